// Part of the stand-in backend (Backend): the users' identity documents and guests.
package com.ixtavel.backend;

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
        String name = Backend.text(user.get("first_name")) + " " + Backend.text(user.get("last_name"));
        String scanned = Backend.text(fields.get("first_name")) + " " + Backend.text(fields.get("last_name"));
        return name.isBlank() || name.trim().equalsIgnoreCase(scanned.trim()) ? null : "document_information_miss_match";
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
