// Part of the stand-in backend (Backend): notifications, referrals, roulette, help and the
// account's settings (e-mail verification, password, linked social accounts), and the pages the
// app shows in a WebView (terms, privacy policy, rental contract).
package com.ixtavel.backend;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

public class Account {

    /** Notifications a page holds. */
    static final int PAGE = 10;
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    /** The pages' texts: the rider's terms, the privacy policy and the rental contract's terms. */
    private static final String TERMS = "Ixtavel puts riders in touch with drivers who rent them their vehicle, driven by "
            + "themselves, for each trip requested in the app, at the fare agreed there. The rider may cancel until "
            + "picked up, pays the fare in cash, by card or from the wallet, and rates the driver after the trip.";
    private static final String PRIVACY = "Ixtavel keeps the rider's name, mobile number, e-mail, identity document and "
            + "trips to arrange the trips and answer the rider. The rider's location is shared with the trip's driver "
            + "while it lasts. A rider may ask for the account to be reset or removed.";
    private static final String CONTRACT = "The driver (lessor) rents the vehicle, driven by the driver, to the rider "
            + "(lessee) for the trip from the pickup to the destination chosen in the app, at the fare agreed there; "
            + "the driver keeps the vehicle insured and in order.";

    static void register(Backend backend) {
        // GET api/user-notifications/count/unseen: how many of the user's notifications are unseen.
        backend.route("GET", "api/user-notifications/count/unseen", request -> {
            Object userId = backend.user(request).get("id");
            long count = backend.table("user_notifications").where(n -> Backend.text(userId).equals(Backend.text(n.get("user_id")))
                    && n.get("last_seen_at") == null).size();
            return Map.of("count", count);
        });
        // GET api/user-notifications?page&sortBy=id:DESC: one page of the user's notifications.
        backend.route("GET", "api/user-notifications", request -> {
            List<Map<String, Object>> all = backend.table("user_notifications").where("user_id", backend.user(request).get("id"));
            if ("id:DESC".equals(request.param("sortBy"))) {
                all.sort(Comparator.comparing(n -> -(int) n.get("id")));
            }
            int page = request.param("page") == null ? 1 : Integer.parseInt(request.param("page"));
            Map<String, Object> answer = Backend.data(all.subList(Math.min(all.size(), (page - 1) * PAGE), Math.min(all.size(), page * PAGE)));
            answer.put("current_page", page);
            answer.put("last_page", Math.max(1, (all.size() + PAGE - 1) / PAGE));
            answer.put("total", all.size());
            return answer;
        });
        // GET api/user-notifications/{id}: one of the user's notifications, which now counts as seen.
        backend.route("GET", "api/user-notifications/{id}", request -> {
            Map<String, Object> notification = own(backend, request, "user_notifications", request.path("id"), "user_id");
            if (notification.get("last_seen_at") == null) {
                notification.put("last_seen_at", Backend.now());
            }
            return Backend.data(notification);
        });
        // POST api/email-verifications?email: sends the user a link that verifies that address.
        backend.route("POST", "api/email-verifications", request -> {
            Map<String, Object> user = backend.user(request);
            String email = request.field("email");
            if (!EMAIL.matcher(email).matches()) {
                throw new Backend.HttpError(422, "invalid_email");
            }
            Map<String, Object> mail = new LinkedHashMap<>();
            mail.put("user_id", user.get("id"));
            mail.put("email", email);
            mail.put("token", UUID.randomUUID().toString());
            backend.table("email_verifications").insert(mail);
            return Map.of("message", "sent", "email", email);
        });
        // GET api/email-verifications/{token}: the mailed link; the address becomes the user's, verified.
        backend.route("GET", "api/email-verifications/{token}", request -> {
            List<Map<String, Object>> mails = backend.table("email_verifications").where("token", request.path("token"));
            if (mails.isEmpty()) {
                throw new Backend.HttpError(404, "not_found");
            }
            Map<String, Object> user = backend.table("users").get(mails.get(0).get("user_id"));
            user.put("email", mails.get(0).get("email"));
            user.put("is_email_verified", true);
            user.put("email_verified_at", Backend.now());
            return Backend.data(Backend.publicUser(user));
        });
        // POST php/user/change/password: old_password must match; password and its confirmation must agree.
        backend.route("POST", "php/user/change/password", request -> {
            Map<String, Object> user = backend.user(request);
            Map<String, Object> fields = request.fields();
            if (!Backend.text(user.get("password")).equals(Backend.text(fields.get("old_password")))) {
                throw new Backend.HttpError(422, "The current password is incorrect");
            }
            String password = Backend.text(fields.get("password"));
            if (password.length() < 6 || !password.equals(Backend.text(fields.get("password_confirmation")))) {
                throw new Backend.HttpError(422, "The password confirmation does not match");
            }
            user.put("password", password);
            return Map.of("message", "Password updated");
        });
        // POST api/auth/link/user/social/: links the account whose provider token is given.
        backend.route("POST", "api/auth/link/user/social", request -> {
            Map<String, Object> user = backend.user(request);
            String social = request.field("social");
            List<Map<String, Object>> accounts = Auth.socialAccounts(backend, social, request.field("accessToken"));
            if (accounts.isEmpty()) {
                throw new Backend.HttpError(422, "invalid_token");
            }
            Object socialId = accounts.get(0).get("social_id");
            String key = social + "_social_id";
            if (!backend.table("users").where(u -> u != user && Backend.text(socialId).equals(Backend.text(u.get(key)))).isEmpty()) {
                throw new Backend.HttpError(409, "already_linked");
            }
            user.put(key, socialId);
            return link(user, "link", social, socialId);
        });
        // PUT api/users/{id}/unlink/{social}?social_id: removes the user's link to that provider.
        backend.route("PUT", "api/users/{id}/unlink/{social}", request -> {
            Map<String, Object> user = backend.user(request);
            String key = request.path("social") + "_social_id";
            if (!Backend.text(user.get("id")).equals(request.path("id")) || Backend.text(user.get(key)).isEmpty()) {
                throw new Backend.HttpError(422, "not_linked");
            }
            return link(user, "unlink", request.path("social"), user.put(key, null));
        });
        // GET php/user/help: the support contacts, from the settings.
        backend.settings.putIfAbsent("contact_number", "573001234567");
        backend.settings.putIfAbsent("contact_email", "support@ixtavel.example");
        backend.route("GET", "php/user/help", request -> Map.of("contact_number", backend.settings.get("contact_number"),
                "contact_email", backend.settings.get("contact_email")));
        registerReferrals(backend);
        registerRoulette(backend);
        registerPages(backend);
    }

    /** The row of the table with that id when the signed-in user owns it (owner field), else 404. */
    static Map<String, Object> own(Backend backend, Backend.Request request, String table, Object id, String owner) {
        Map<String, Object> row = backend.table(table).get(id);
        if (row == null || !Backend.text(row.get(owner)).equals(Backend.text(backend.user(request).get("id")))) {
            throw new Backend.HttpError(404, "not_found");
        }
        return row;
    }

    private static Map<String, Object> link(Map<String, Object> user, String action, String social, Object socialId) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", user.get("id"));
        data.put("action", action);
        data.put("social", social);
        data.put("social_id", socialId);
        return Backend.data(data);
    }

    /** A notification for the user from the sender (CEO, CFO, CTO or another), unseen. */
    public static Map<String, Object> notify(Backend backend, Object userId, String title, String content, String behalfOf) {
        Map<String, Object> notification = new LinkedHashMap<>();
        notification.put("user_id", userId);
        notification.put("title", title);
        notification.put("content", content);
        notification.put("behalf_of", behalfOf);
        notification.put("last_seen_at", null);
        notification.put("created_at", Backend.now());
        return backend.table("user_notifications").insert(notification);
    }

    /** A new promocode the backend holds, of that category, with a code of its own, till the year's end. */
    private static Map<String, Object> promocode(Backend backend, int discount, String discountType, String category) {
        Map<String, Object> promocode = new LinkedHashMap<>();
        promocode.put("promo_code", category.toUpperCase() + UUID.randomUUID().toString().substring(0, 6).toUpperCase());
        promocode.put("category", category);
        promocode.put("discount", discount);
        promocode.put("discount_type", discountType);
        promocode.put("expiration", Backend.now().substring(0, 4) + "-12-31T23:59:59.000Z");
        promocode.put("status", "ADDED");
        promocode.put("created_at", Backend.now());
        return backend.table("promocodes").insert(promocode);
    }

    /** A coupon the user holds: a promocode and its usage (table promocode_usages). */
    static Map<String, Object> coupon(Backend backend, Object userId, int discount, String discountType, String category) {
        Map<String, Object> promocode = promocode(backend, discount, discountType, category);
        Map<String, Object> usage = new LinkedHashMap<>();
        usage.put("promocode_id", promocode.get("id"));
        usage.put("user_id", userId);
        usage.put("user_request_id", null);
        usage.put("status", "added");
        usage.put("priority", backend.table("promocode_usages").where("user_id", userId).size() + 1);
        usage.put("created_at", Backend.now());
        usage.put("Promocode", promocode);
        backend.table("promocode_usages").insert(usage);
        return promocode;
    }

    private static void registerReferrals(Backend backend) {
        // GET api/referrals?where_status: the signed-in user's referrals, with the referee's completed rides.
        backend.route("GET", "api/referrals", request -> {
            List<Map<String, Object>> shown = new ArrayList<>();
            for (Map<String, Object> referral : backend.table("referrals").where("referrer_id", backend.user(request).get("id"))) {
                Map<String, Object> view = referral(backend, referral);
                if (request.param("where_status") == null || request.param("where_status").equals(view.get("status"))) {
                    shown.add(view);
                }
            }
            return Backend.data(shown);
        });
        // PUT api/referrals/{id}/get-reward: once the referee rode enough, the reward becomes a
        // promocode the backend holds, whose code the user then adds (the reward card opens it).
        backend.route("PUT", "api/referrals/{id}/get-reward", request -> {
            Map<String, Object> referral = own(backend, request, "referrals", request.path("id"), "referrer_id");
            Map<String, Object> view = referral(backend, referral);
            if (!"riding".equals(view.get("status")) || ((List<?>) view.get("ReferralUserRequestPivots")).size()
                    < (int) referral.get("referrer_rides_required")) {
                throw new Backend.HttpError(422, "reward_not_available");
            }
            Map<String, Object> promocode = promocode(backend, (int) referral.get("referrer_bonus_amount"),
                    Backend.text(referral.get("referrer_bonus_type")), "referral");
            referral.put("promocode_id", promocode.get("id"));
            referral.put("completed_at", Backend.now());
            return Backend.data(referral(backend, referral));
        });
    }

    /** A referral as the app reads it: its status from the referee's completed rides and the reward. */
    private static Map<String, Object> referral(Backend backend, Map<String, Object> referral) {
        Map<String, Object> view = new LinkedHashMap<>(referral);
        List<Map<String, Object>> pivots = new ArrayList<>();
        for (Map<String, Object> ride : backend.table("user_requests").where(r -> Backend.text(referral.get("referee_id"))
                .equals(Backend.text(r.get("user_id"))) && "COMPLETED".equals(r.get("status")))) {
            pivots.add(Map.of("referral_id", referral.get("id"), "user_request_id", ride.get("id")));
        }
        view.put("ReferralUserRequestPivots", pivots);
        view.put("RefereeUser", Backend.publicUser(backend.table("users").get(referral.get("referee_id"))));
        view.put("RefereeProvider", null);
        view.put("Promocode", backend.table("promocodes").get(referral.get("promocode_id")));
        view.put("status", referral.get("completed_at") != null ? "completed" : pivots.isEmpty() ? "accepted" : "riding");
        return view;
    }

    /** The referral a sign-up with the referrer's code makes: a reward after the referee's rides. */
    public static Map<String, Object> refer(Backend backend, Object referrerId, Object refereeId, int ridesRequired, int amount) {
        Map<String, Object> referral = new LinkedHashMap<>();
        referral.put("referrer_id", referrerId);
        referral.put("referrer_type", "user");
        referral.put("referee_id", refereeId);
        referral.put("referee_type", "user");
        referral.put("referrer_rides_required", ridesRequired);
        referral.put("referrer_bonus_amount", amount);
        referral.put("referrer_bonus_type", "amount");
        referral.put("promocode_id", null);
        referral.put("completed_at", null);
        referral.put("created_at", Backend.now());
        return backend.table("referrals").insert(referral);
    }

    private static void registerPages(Backend backend) {
        // GET mat/doc/terms-arrendatario and mat/doc/privacy (TermsActivity), privacy on the node
        // service (PrivacyActivity): the rider's terms and the privacy policy.
        backend.route("GET", "mat/doc/terms-arrendatario", request -> page("Terms and conditions", TERMS));
        backend.route("GET", "mat/doc/privacy", request -> page("Privacy policy", PRIVACY));
        backend.route("GET", "privacy", request -> page("Privacy policy", PRIVACY));
        // GET mat/contrato-arrendamiento-generico: the rental contract before there is a ride.
        backend.route("GET", "mat/contrato-arrendamiento-generico", request -> page("Rental contract", CONTRACT));
        // GET mat/contrato-arrendamiento/{id}/{token}: the contract of the ride {id} of the user whose
        // session token is {token} (a WebView sends no Authorization header): its parties and trip.
        backend.route("GET", "mat/contrato-arrendamiento/{id}/{token}", request -> {
            Map<String, Object> ride = own(backend, new Backend.Request(request.method, request.host, request.path, request.query,
                    null, "Bearer " + request.path("token")), "user_requests", request.path("id"), "user_id");
            Map<String, Object> driver = backend.rides.drivers.get(ride.get("provider_id"));
            return page("Rental contract", "Booking " + ride.get("booking_id") + " of " + ride.get("created_at"),
                    "Rider (lessee): " + name(backend.table("users").get(ride.get("user_id"))),
                    "Driver (lessor): " + (driver == null ? "" : name(driver) + ", " + driver.get("service_model") + " " + driver.get("service_number")),
                    "Trip: from " + place(ride, "s_") + " to " + place(ride, "d_"),
                    "Fare: COP " + Backend.text(ride.get("fare") != null ? ride.get("fare") : ride.get("fare_offer")), CONTRACT);
        });
    }

    /** An HTML page: the title, then each paragraph, escaped. */
    private static String page(String title, String... paragraphs) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + escape(title) + "</title></head><body><h1>"
                + escape(title) + "</h1>");
        for (String paragraph : paragraphs) {
            html.append("<p>").append(escape(paragraph)).append("</p>");
        }
        return html.append("</body></html>").toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String name(Map<String, Object> person) {
        return Backend.text(person.get("first_name")) + " " + Backend.text(person.get("last_name"));
    }

    /** The ride's pickup ("s_") or destination ("d_"): its address, or its coordinates without one. */
    private static String place(Map<String, Object> ride, String prefix) {
        String address = Backend.text(ride.get(prefix + "address"));
        return address.isEmpty() ? ride.get(prefix + "latitude") + ", " + ride.get(prefix + "longitude") : address;
    }

    private static void registerRoulette(Backend backend) {
        // GET api/roulettes/current: the active roulette with its pieces and the user's spin record.
        backend.route("GET", "api/roulettes/current", request -> {
            Map<String, Object> user = backend.user(request);
            List<Map<String, Object>> active = backend.table("roulettes").where("active", true);
            if (active.isEmpty()) {
                return Backend.data(null);
            }
            Map<String, Object> roulette = new LinkedHashMap<>(active.get(0));
            roulette.put("RoulettePieces", backend.table("roulette_pieces").where("roulette_id", roulette.get("id")));
            roulette.put("UserRouletteInstance", instance(backend, roulette, user.get("id")));
            return Backend.data(roulette);
        });
        // POST api/user-roulette-spins?roulette_piece_id&instance_id&roulette_id: the user's spin
        // landed on that piece; a discount piece becomes the user's coupon. One spin per period.
        backend.route("POST", "api/user-roulette-spins", request -> {
            Map<String, Object> instance = own(backend, request, "user_roulette_instances", request.field("instance_id"), "user_id");
            Map<String, Object> piece = backend.table("roulette_pieces").get(request.field("roulette_piece_id"));
            if (piece == null || !Backend.text(piece.get("roulette_id")).equals(Backend.text(instance.get("roulette_id")))) {
                throw new Backend.HttpError(422, "invalid_piece");
            }
            if (instance.get("last_spin_at") != null && Instant.now().isBefore(nextSpin(instance))) {
                throw new Backend.HttpError(422, "spin_not_allowed_yet");
            }
            instance.put("last_spin_at", Backend.now());
            Map<String, Object> spin = new LinkedHashMap<>();
            spin.put("userId", instance.get("user_id"));
            spin.put("roulette_id", instance.get("roulette_id"));
            spin.put("instance_id", instance.get("id"));
            spin.put("roulette_piece_id", piece.get("id"));
            spin.put("promocode_id", (int) piece.get("discount") > 0 ? coupon(backend, instance.get("user_id"),
                    (int) piece.get("discount"), Backend.text(piece.get("discount_type")), "roulette").get("id") : null);
            spin.put("created_at", Backend.now());
            return Backend.data(backend.table("user_roulette_spins").insert(spin));
        });
    }

    /** The user's spin record on the roulette, made on first sight. */
    private static Map<String, Object> instance(Backend backend, Map<String, Object> roulette, Object userId) {
        for (Map<String, Object> instance : backend.table("user_roulette_instances").where("user_id", userId)) {
            if (Backend.text(instance.get("roulette_id")).equals(Backend.text(roulette.get("id")))) {
                return instance;
            }
        }
        Map<String, Object> instance = new LinkedHashMap<>();
        instance.put("user_id", userId);
        instance.put("roulette_id", roulette.get("id"));
        instance.put("allow_spin_every", roulette.get("allow_user_spin_every"));
        instance.put("allow_spin_every_count", roulette.get("allow_user_spin_every_count"));
        instance.put("last_spin_at", null);
        instance.put("status", "active");
        instance.put("created_at", Backend.now());
        return backend.table("user_roulette_instances").insert(instance);
    }

    /** When the user may spin again: the last spin plus the allowed count of hours, days or weeks. */
    private static Instant nextSpin(Map<String, Object> instance) {
        String every = Backend.text(instance.get("allow_spin_every"));
        ChronoUnit unit = "day".equalsIgnoreCase(every) ? ChronoUnit.DAYS : "week".equalsIgnoreCase(every) ? ChronoUnit.WEEKS : ChronoUnit.HOURS;
        return Instant.parse(Backend.text(instance.get("last_spin_at")))
                .plus(unit.getDuration().multipliedBy((int) instance.get("allow_spin_every_count")));
    }

    /** An active roulette with its pieces (content, discount in pesos or 0 for none), spins allowed every hour. */
    public static Map<String, Object> roulette(Backend backend, Object[][] pieces) {
        Map<String, Object> roulette = new LinkedHashMap<>();
        roulette.put("active", true);
        roulette.put("rpm", 2);
        roulette.put("alt_color", true);
        roulette.put("color1", "#7B1FA2");
        roulette.put("color2", "#FFC107");
        roulette.put("border_color", "#FFFFFF");
        roulette.put("back_image", null);
        roulette.put("selector_image", null);
        roulette.put("front_faded_image", null);
        roulette.put("allow_user_spin_every", "hour");
        roulette.put("allow_user_spin_every_count", 1);
        roulette = backend.table("roulettes").insert(roulette);
        for (Object[] piece : pieces) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("roulette_id", roulette.get("id"));
            row.put("content", piece[0]);
            row.put("discount", piece[1]);
            row.put("discount_type", "amount");
            row.put("color1", "#7B1FA2");
            row.put("color2", "#FFC107");
            row.put("font_color", "#FFFFFF");
            backend.table("roulette_pieces").insert(row);
        }
        return roulette;
    }
}
