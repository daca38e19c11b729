// Part of the stand-in backend (Backend): the users' identity documents and guests.
package com.ixtavel.backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Documents {

    /** The statuses of a document that the app takes as validated. */
    static final Set<String> VALIDATED = Set.of("ASSESSING", "NEEDS_MANUAL_VERIFICATION", "ACTIVE");

    static void register(Backend backend) {
        // GET api/user-documents: the signed-in user's documents, newest first.
        backend.route("GET", "api/user-documents", request -> {
            List<Map<String, Object>> documents =
                    backend.table("user_documents").where("user_id", backend.user(request).get("id"));
            Collections.reverse(documents);
            return Backend.data(documents);
        });
        // POST api/user-documents/{id}/legal-validation: checks the scanned document against the
        // user (name) and the other accounts (number); an accepted one becomes ACTIVE.
        backend.route("POST", "api/user-documents/{id}/legal-validation", request -> {
            Map<String, Object> user = backend.user(request);
            Map<String, Object> document = backend.table("user_documents").get(request.path("id"));
            if (document == null || !Backend.text(document.get("user_id")).equals(Backend.text(user.get("id")))) {
                throw new Backend.HttpError(404, "document not found");
            }
            Map<String, Object> fields = request.fields();
            document.put("failure_reason", refusal(backend, user, fields));
            document.put("status", document.get("failure_reason") == null ? "ACTIVE" : "REJECTED");
            document.put("updated_at", Backend.now());
            if (document.get("failure_reason") == null) {
                document.put("document_code", fields.get("document_type"));
                document.put("unique_id", fields.get("document_number"));
                document.put("first_name", fields.get("first_name"));
                document.put("last_name", fields.get("last_name"));
                document.put("url", fields.get("url"));
                if (Backend.text(user.get("first_name")).isEmpty()) {
                    user.put("first_name", fields.get("first_name"));
                    user.put("last_name", fields.get("last_name"));
                }
            }
            return Backend.data(document);
        });
        registerGuests(backend);
    }

    /** The guests of the signed-in user (other riders), as rows of "user_request_guests". */
    static void registerGuests(Backend backend) {
        // GET api/user-request-guests: the user's guests, each with its Guest or GuestUser.
        backend.route("GET", "api/user-request-guests", request -> {
            List<Object> guests = new ArrayList<>();
            for (Map<String, Object> row : backend.table("user_request_guests").where("user_id", backend.user(request).get("id"))) {
                Map<String, Object> shown = guestView(backend, row);
                shown.put("GuestUser", shown.remove("User"));
                guests.add(shown);
            }
            return Backend.data(guests);
        });
        // POST api/user-request-guests: adds the other rider. A document validated on an account
        // makes that account the guest (its name must match: 404 otherwise); the user's own
        // document is refused (409); missing data is 400.
        backend.route("POST", "api/user-request-guests", request -> {
            Map<String, Object> user = backend.user(request);
            Map<String, Object> fields = request.fields();
            for (String key : new String[]{"first_name", "last_name", "unique_id", "mobile"}) {
                if (Backend.text(fields.get(key)).isBlank()) {
                    throw new Backend.HttpError(400, key + " missing");
                }
            }
            String number = Backend.text(fields.get("unique_id"));
            List<Map<String, Object>> owners = backend.table("user_documents").where(d -> number.equals(Backend.text(d.get("unique_id")))
                    && VALIDATED.contains(Backend.text(d.get("status"))));
            if (owners.stream().anyMatch(d -> Backend.text(d.get("user_id")).equals(Backend.text(user.get("id"))))) {
                throw new Backend.HttpError(409, "document_is_the_users_own");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_id", user.get("id"));
            row.put("country_code", fields.get("country_code"));
            row.put("mobile", fields.get("mobile"));
            if (!owners.isEmpty()) {
                Map<String, Object> owner = backend.table("users").get(owners.get(0).get("user_id"));
                if (!sameName(owner, fields)) {
                    throw new Backend.HttpError(404, "document_information_miss_match");
                }
                row.put("guest_user_id", owner.get("id"));
            } else {
                Map<String, Object> guest = new LinkedHashMap<>();
                guest.put("user_id", user.get("id"));
                for (String key : new String[]{"first_name", "last_name", "document_code", "unique_id", "document_origin"}) {
                    guest.put(key, fields.get(key));
                }
                guest.put("created_at", Backend.now());
                row.put("guest_id", backend.table("guests").insert(guest).get("id"));
            }
            row.put("created_at", Backend.now());
            row.put("updated_at", Backend.now());
            return Backend.data(guestView(backend, backend.table("user_request_guests").insert(row)));
        });
    }

    /** A guest row with its Guest (a rider without an account) or User (one with an account, and its documents). */
    static Map<String, Object> guestView(Backend backend, Map<String, Object> row) {
        Map<String, Object> shown = new LinkedHashMap<>(row);
        shown.put("Guest", backend.table("guests").get(row.get("guest_id")));
        Map<String, Object> account = backend.table("users").get(row.get("guest_user_id"));
        if (account != null) {
            account = Backend.publicUser(account);
            account.put("Documents", backend.table("user_documents").where("user_id", account.get("id")));
        }
        shown.put("User", account);
        return shown;
    }

    /**
     * Why the document can't be the user's: a number validated on another account, or a name other
     * than the user's (when the user has one); null when it can.
     */
    static String refusal(Backend backend, Map<String, Object> user, Map<String, Object> fields) {
        String number = Backend.text(fields.get("document_number"));
        boolean taken = backend.table("user_documents").where(d -> number.equals(Backend.text(d.get("unique_id")))
                && VALIDATED.contains(Backend.text(d.get("status"))) && !Backend.text(d.get("user_id")).equals(Backend.text(user.get("id"))))
                .size() > 0;
        if (taken) {
            return "document_exists_in_another_account";
        }
        return sameName(user, fields) ? null : "document_information_miss_match";
    }

    /** Whether the first_name and last_name fields are the user's name (any name for a user without one). */
    static boolean sameName(Map<String, Object> user, Map<String, Object> fields) {
        String name = Backend.text(user.get("first_name")) + " " + Backend.text(user.get("last_name"));
        String given = Backend.text(fields.get("first_name")) + " " + Backend.text(fields.get("last_name"));
        return name.isBlank() || name.trim().equalsIgnoreCase(given.trim());
    }

    /** A document not validated yet, made for a new user: the one its validation fills. */
    static Map<String, Object> pending(Backend backend, Object userId) {
        Map<String, Object> document = new LinkedHashMap<>();
        document.put("user_id", userId);
        document.put("document_code", null);
        document.put("unique_id", null);
        document.put("status", "PENDING");
        document.put("failure_reason", null);
        document.put("created_at", Backend.now());
        return backend.table("user_documents").insert(document);
    }
}
