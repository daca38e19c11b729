// Part of the stand-in backend (Backend): notifications, referrals, roulette, help and the
// account's settings.
package com.ixtavel.backend;

import java.util.List;
import java.util.Map;

public class Account {

    static void register(Backend backend) {
        // GET api/user-notifications/count/unseen: how many of the user's notifications are unseen.
        backend.route("GET", "api/user-notifications/count/unseen", request -> {
            Object userId = backend.user(request).get("id");
            long count = backend.table("user_notifications").where(n -> Backend.text(userId).equals(Backend.text(n.get("user_id")))
                    && !Boolean.TRUE.equals(n.get("seen"))).size();
            return Map.of("count", count);
        });
        // GET api/roulettes/current: the active roulette, or none.
        backend.route("GET", "api/roulettes/current", request -> {
            backend.user(request);
            List<Map<String, Object>> active = backend.table("roulettes").where("active", true);
            return Backend.data(active.isEmpty() ? null : active.get(0));
        });
    }
}
