// Part of the stand-in backend (Backend): the users' identity documents and guests.
package com.ixtavel.backend;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Documents {

    static void register(Backend backend) {
        // GET api/user-documents: the signed-in user's documents, newest first.
        backend.route("GET", "api/user-documents", request -> {
            List<Map<String, Object>> documents =
                    backend.table("user_documents").where("user_id", backend.user(request).get("id"));
            Collections.reverse(documents);
            return Backend.data(documents);
        });
    }
}
