// Part of the stand-in backend (Backend): sign-up and sign-in. Codes sent to a phone are kept as
// the messages sent, in the table "sent_messages" (to, mobile, channel, otp, text). The table
// "social_tokens" (social, accessToken, social_id, email, name) stands for the Facebook and Google
// servers that tell whose account a token is: a test hands an account over to them as it hands it
// to the device.
package com.ixtavel.backend;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Auth {

    /** Seconds a user waits before another code is sent. */
    static final int SECONDS_TO_WAIT = 120;

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(Backend backend) {
        // GET api/auth/v2/pre/user: the user with that mobile number, or null for a new number.
        backend.route("GET", "api/auth/v2/pre/user", request -> {
            Map<String, Object> user = backend.userByMobile(request.param("mobile"));
            return Backend.data(user == null ? null : nodeUser(backend, user));
        });
        // POST api/auth/v2/user: sends a new code to the phone by the channel asked for.
        backend.route("POST", "api/auth/v2/user", request -> {
            Map<String, Object> fields = request.fields();
            int length = fields.get("otp_length") == null ? 4 : Integer.parseInt(Backend.text(fields.get("otp_length")));
            return sendCode(backend, fields, Backend.text(fields.get("otp_destination")), digits(length));
        });
        // GET api/auth/user: sends a new code by SMS to a registered mobile number; 404 for another.
        backend.route("GET", "api/auth/user", request -> {
            Map<String, Object> user = backend.userByMobile(request.param("mobile"));
            if (user == null) {
                throw new Backend.HttpError(404, "user_not_found");
            }
            return sendCode(backend, user, "sms", digits(4));
        });
        // POST api/signup/user: a new user with the given names, e-mail and mobile number, who
        // then signs in with the code sent to it; 409 when either is taken.
        backend.route("POST", "api/signup/user", request -> {
            Map<String, Object> fields = request.fields();
            String email = Backend.text(fields.get("email")).trim();
            String mobile = Backend.text(fields.get("mobile")).trim();
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new Backend.HttpError(422, "invalid_email");
            }
            if (!mobile.matches("\\d{7,12}")) {
                throw new Backend.HttpError(422, "invalid_phone_number");
            }
            if (backend.userByMobile(mobile) != null || !backend.table("users").where(u -> email.equalsIgnoreCase(Backend.text(u.get("email")))).isEmpty()) {
                throw new Backend.HttpError(409, "email_or_phone_already_registered");
            }
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("first_name", fields.get("firstName"));
            user.put("last_name", fields.get("lastName"));
            user.put("email", email);
            user.put("mobile", mobile);
            user.put("country_code", Backend.text(fields.get("countryCode")).replace("+", ""));
            user.put("password", fields.get("password"));
            user = backend.createUser(user);
            Documents.pending(backend, user.get("id"));
            sendCode(backend, user, "sms", digits(4));
            Map<String, Object> answer = Backend.publicUser(user);
            answer.put("message", "registered");
            return answer;
        });
        // POST php/user/forgot/password: e-mails a reset code to the user of the mobile number and
        // answers the user with it (the app checks the typed code against it); 404 for another.
        backend.route("POST", "php/user/forgot/password", request -> {
            Map<String, Object> user = backend.userByMobile(request.field("mobile"));
            if (user == null || user.get("email") == null) {
                throw new Backend.HttpError(404, "user_not_found");
            }
            Map<String, Object> message = new LinkedHashMap<>();
            message.put("to", user.get("email"));
            message.put("user_id", user.get("id"));
            message.put("channel", "email");
            message.put("otp", String.valueOf(1000 + RANDOM.nextInt(9000)));
            message.put("text", "Ixtavel: your password reset code is " + message.get("otp"));
            backend.table("sent_messages").insert(message);
            Map<String, Object> shown = new LinkedHashMap<>();
            shown.put("id", user.get("id"));
            shown.put("email", user.get("email"));
            shown.put("otp", Integer.parseInt((String) message.get("otp")));
            return Map.of("message", "Reset code sent to " + user.get("email"), "user", shown);
        });
        // POST php/user/reset/password: the new password of a user, with the reset code sent to
        // that user and not used yet.
        backend.route("POST", "php/user/reset/password", request -> {
            Map<String, Object> user = backend.table("users").get(request.field("id"));
            List<Map<String, Object>> codes = backend.table("sent_messages").where(m -> "email".equals(m.get("channel"))
                    && m.get("used") == null && user != null && Backend.text(user.get("id")).equals(Backend.text(m.get("user_id")))
                    && Backend.text(m.get("otp")).equals(request.field("otp")));
            String password = Backend.text(request.field("password"));
            if (codes.isEmpty() || password.length() < 6 || !password.equals(request.field("password_confirmation"))) {
                throw new Backend.HttpError(422, "password_not_reset");
            }
            codes.forEach(code -> code.put("used", Backend.now()));
            user.put("password", password);
            return Map.of("message", "Password updated");
        });
        // PUT api/users/{id}/reset: removes the signed-in user's identity documents (the account
        // recovery gate's last try failed); the user validates a new one.
        backend.route("PUT", "api/users/{id}/reset", request -> {
            Map<String, Object> user = backend.user(request);
            if (!Backend.text(user.get("id")).equals(request.path("id"))) {
                throw new Backend.HttpError(403, "forbidden");
            }
            backend.table("user_documents").where("user_id", user.get("id")).forEach(d -> backend.table("user_documents").remove(d.get("id")));
            return Backend.data(Documents.pending(backend, user.get("id")));
        });
        // POST api/auth/v2/user/social/{type}: a session for the user linked to the token's
        // account; for an account linked to no user, the key with which a phone sign-in links it.
        backend.route("POST", "api/auth/v2/user/social/{type}", request -> {
            String social = request.path("type");
            List<Map<String, Object>> accounts = socialAccounts(backend, social, request.field("accessToken"));
            if (accounts.isEmpty()) {
                throw new Backend.HttpError(401, "invalid_social_token");
            }
            Object socialId = accounts.get(0).get("social_id");
            List<Map<String, Object>> linked = backend.table("users").where(social + "_social_id", socialId);
            if (!linked.isEmpty()) {
                return session(backend, linked.get(0), false);
            }
            Map<String, Object> link = new LinkedHashMap<>(accounts.get(0));
            link.remove("id");
            link.put("CONNECTION_KEY", UUID.randomUUID().toString());
            backend.table("social_links").insert(link);
            link.remove("accessToken");
            return Backend.data(link);
        });
        // POST user/check/mobile: whether a user has the mobile number (username).
        backend.route("POST", "user/check/mobile", request -> {
            boolean known = backend.userByMobile(request.field("username")) != null;
            return Map.of("status", known, "message", known ? "Mobile already registered" : "Mobile not registered");
        });
        // POST php/user/send/otp: sends a new code by SMS to the mobile number (username).
        backend.route("POST", "php/user/send/otp", request -> {
            Map<String, Object> phone = new LinkedHashMap<>();
            phone.put("mobile", request.field("username"));
            phone.put("country_code", request.field("country_code"));
            sendCode(backend, phone, "sms", digits(4));
            return Map.of("message", "Code sent to " + request.field("username"));
        });
        // POST php/user/voice/sms: calls the phone (username) and speaks a new code.
        backend.route("POST", "php/user/voice/sms", request -> {
            String mobile = request.field("username");
            Map<String, Object> previous = lastCode(backend, mobile);
            Map<String, Object> phone = new LinkedHashMap<>();
            phone.put("mobile", mobile);
            phone.put("country_code", previous == null ? "" : previous.get("country_code"));
            sendCode(backend, phone, "voice", digits(4));
            return Map.of("message", "Calling " + phone.get("country_code") + mobile);
        });
        // POST api/auth/user/verify/otp: the last code sent to the mobile signs in its user, made
        // on the first sign-in; a wrong code is refused with 403 "otp_didnt_match".
        backend.route("POST", "api/auth/user/verify/otp", request -> {
            String mobile = request.field("mobile");
            Map<String, Object> sent = lastCode(backend, mobile);
            if (sent == null || sent.get("used") != null || !Backend.text(sent.get("otp")).equals(request.field("otp"))) {
                throw new Backend.HttpError(403, "otp_didnt_match");
            }
            sent.put("used", Backend.now());
            Map<String, Object> user = backend.userByMobile(mobile);
            boolean created = user == null;
            if (created) {
                Map<String, Object> fields = new LinkedHashMap<>();
                fields.put("mobile", mobile);
                fields.put("country_code", Backend.text(sent.get("country_code")));
                user = backend.createUser(fields);
                Documents.pending(backend, user.get("id"));
            }
            link(backend, user, sent);
            if (request.field("one_signal_player_id") != null) {
                user.put("one_signal_player_id", request.field("one_signal_player_id"));
            }
            return session(backend, user, created);
        });
    }

    /** Links the social account whose key the code was asked with (if any) to the user. */
    static void link(Backend backend, Map<String, Object> user, Map<String, Object> sent) {
        List<Map<String, Object>> links = backend.table("social_links").where("CONNECTION_KEY", sent.get("CONNECTION_KEY"));
        if (sent.get("CONNECTION_KEY") == null || links.isEmpty()
                || !Backend.text(links.get(0).get("social_id")).equals(Backend.text(sent.get("social_id")))) {
            return;
        }
        Map<String, Object> link = backend.table("social_links").remove(links.get(0).get("id"));
        user.put(link.get("social") + "_social_id", link.get("social_id"));
        user.put("login_by", link.get("social"));
        if (user.get("email") == null) {
            user.put("email", link.get("email"));
        }
    }

    /** A random code of that many digits. */
    static String digits(int length) {
        StringBuilder otp = new StringBuilder();
        for (int i = 0; i < length; i++) {
            otp.append(RANDOM.nextInt(10));
        }
        return otp.toString();
    }

    /** The provider's account (a row of "social_tokens") whose token is given, if any. */
    static List<Map<String, Object>> socialAccounts(Backend backend, String social, String accessToken) {
        return backend.table("social_tokens").where(t -> social.equals(t.get("social"))
                && Backend.text(t.get("accessToken")).equals(accessToken));
    }

    /**
     * Sends the code to the phone (mobile, country_code of the fields, and a social link's
     * social, social_id, CONNECTION_KEY if any): a row of "sent_messages". Answers how long the
     * user waits before another code: {"data": {seconds_to_wait, diff}}.
     */
    static Map<String, Object> sendCode(Backend backend, Map<String, Object> fields, String channel, String otp) {
        String mobile = Backend.text(fields.get("mobile"));
        if (!mobile.matches("\\d{7,12}")) {
            throw new Backend.HttpError(400, "mobile not valid");
        }
        Map<String, Object> previous = lastCode(backend, mobile);
        String countryCode = Backend.text(fields.get("country_code")).replace("+", "");
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("to", countryCode + mobile);
        message.put("country_code", countryCode);
        message.put("mobile", mobile);
        message.put("channel", channel);
        message.put("otp", otp);
        message.put("text", "Ixtavel: your code is " + otp);
        message.put("sent_at", System.currentTimeMillis());
        for (String key : new String[]{"social", "social_id", "CONNECTION_KEY"}) {
            message.put(key, fields.get(key));
        }
        backend.table("sent_messages").insert(message);
        Map<String, Object> wait = new LinkedHashMap<>();
        wait.put("seconds_to_wait", SECONDS_TO_WAIT);
        wait.put("diff", previous == null ? 0 : (System.currentTimeMillis() - (long) previous.get("sent_at")) / 1000);
        return Backend.data(wait);
    }

    /** The last code sent to the mobile number, or null. */
    static Map<String, Object> lastCode(Backend backend, String mobile) {
        List<Map<String, Object>> sent = backend.table("sent_messages").where("mobile", mobile);
        return sent.isEmpty() ? null : sent.get(sent.size() - 1);
    }

    /** A new session for the user: {"data": {token, userId, user, is_new_account}}. */
    static Map<String, Object> session(Backend backend, Map<String, Object> user, boolean created) {
        Map<String, Object> login = new LinkedHashMap<>();
        login.put("token", backend.issueToken(user.get("id")));
        login.put("userId", Backend.text(user.get("id")));
        login.put("user", nodeUser(backend, user));
        login.put("is_new_account", created);
        login.put("verified", true);
        return Backend.data(login);
    }

    /** A user as the node backend shows it: the public fields and its documents. */
    static Map<String, Object> nodeUser(Backend backend, Map<String, Object> user) {
        Map<String, Object> shown = Backend.publicUser(user);
        shown.put("documents", backend.table("user_documents").where("user_id", user.get("id")));
        return shown;
    }
}
