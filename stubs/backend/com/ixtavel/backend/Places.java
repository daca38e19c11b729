// Part of the stand-in backend (Backend): places, geo-fences and favourite locations.
package com.ixtavel.backend;

public class Places {

    static void register(Backend backend) {
        // GET api/geo-fencings: the service area's geo-fences.
        backend.route("GET", "api/geo-fencings", request -> {
            backend.user(request);
            return Backend.data(backend.table("geo_fencings").all());
        });
    }
}
