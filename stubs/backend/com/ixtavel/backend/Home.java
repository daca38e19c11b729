// Part of the stand-in backend (Backend): the home screen's advertisements (banners).
package com.ixtavel.backend;

import java.util.LinkedHashMap;
import java.util.Map;

public class Home {

    static void register(Backend backend) {
        // GET api/advertisements: the banners, in the order they were put on.
        backend.route("GET", "api/advertisements", request -> {
            backend.user(request);
            return Backend.data(backend.table("advertisements").all());
        });
    }

    /** Puts a banner on (what the backend's admin would do). */
    public static Map<String, Object> advertise(Backend backend, String title, String description, String link) {
        Map<String, Object> banner = new LinkedHashMap<>();
        banner.put("title", title);
        banner.put("description", description);
        banner.put("link", link);
        banner.put("layout", "default");
        banner.put("attachment", null);
        return backend.table("advertisements").insert(banner);
    }
}
