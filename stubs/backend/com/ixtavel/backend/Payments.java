// Part of the stand-in backend (Backend): cards, coupons and the wallet.
package com.ixtavel.backend;

import java.util.List;
import java.util.Map;

public class Payments {

    static void register(Backend backend) {
        // GET api/cards: the signed-in user's cards, one page.
        backend.route("GET", "api/cards", request -> {
            Map<String, Object> answer = Backend.data(backend.table("cards").where("user_id", backend.user(request).get("id")));
            answer.put("current_page", 1);
            answer.put("last_page", 1);
            answer.put("total", ((List<?>) answer.get("data")).size());
            return answer;
        });
        // GET api/promocode-usages: the signed-in user's coupons.
        backend.route("GET", "api/promocode-usages", request ->
                Backend.data(backend.table("promocode_usages").where("user_id", backend.user(request).get("id"))));
    }
}
