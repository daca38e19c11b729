// Part of the stand-in backend (Backend): places, geo-fences and favourite locations.
package com.ixtavel.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Places {

    /** The service area (the city's fence) and a mall with its exit points, as lat/lng corners. */
    private static final double[][] CITY = {{4.45, -74.23}, {4.45, -73.99}, {4.84, -73.99}, {4.84, -74.23}};
    private static final double[][] MALL = {{4.6660, -74.0540}, {4.6660, -74.0520}, {4.6675, -74.0520}, {4.6675, -74.0540}};

    static void register(Backend backend) {
        fence(backend, "city", "Bogotá", CITY);
        Map<String, Object> mall = fence(backend, "mall", "Centro Comercial Andino", MALL);
        exit(backend, mall, "Entrada Carrera 11", "1", 4.6668, -74.0540);
        exit(backend, mall, "Entrada Calle 82", null, 4.6675, -74.0528);

        // GET api/geo-fencings: the geo-fences of the types asked (in_type[n]), with their exit
        // points when with[] names GeoFencingPoints.
        backend.route("GET", "api/geo-fencings", request -> {
            backend.user(request);
            List<String> types = new ArrayList<>();
            request.query.forEach((key, values) -> {
                if (key.startsWith("in_type[")) {
                    types.addAll(values);
                }
            });
            boolean points = String.valueOf(request.query.get("with[]")).contains("GeoFencingPoints");
            List<Object> data = new ArrayList<>();
            for (Map<String, Object> row : backend.table("geo_fencings").where(r -> types.isEmpty() || types.contains(r.get("type")))) {
                Map<String, Object> shown = new LinkedHashMap<>(row);
                if (points) {
                    shown.put("GeoFencingPoints", backend.table("geo_fencing_points").where("geo_fencing_id", row.get("id")));
                }
                data.add(shown);
            }
            return Backend.data(data);
        });
    }

    private static Map<String, Object> fence(Backend backend, String type, String name, double[][] corners) {
        List<Map<String, Double>> ranges = new ArrayList<>();
        for (double[] corner : corners) {
            ranges.add(Map.of("lat", corner[0], "lng", corner[1]));
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("type", type);
        row.put("city_name", name);
        row.put("ranges", Backend.GSON.toJson(ranges));
        return backend.table("geo_fencings").insert(row);
    }

    private static void exit(Backend backend, Map<String, Object> fence, String name, String level, double lat, double lng) {
        Map<String, Object> point = new LinkedHashMap<>();
        point.put("geo_fencing_id", fence.get("id"));
        point.put("name", name);
        point.put("level", level);
        point.put("latitude", lat);
        point.put("longitude", lng);
        backend.table("geo_fencing_points").insert(point);
    }

    /** Whether the point lies inside the service area: one of the city fences. */
    public static boolean inServiceArea(Backend backend, double lat, double lng) {
        for (Map<String, Object> fence : backend.table("geo_fencings").where("type", "city")) {
            List<Map<String, Double>> ranges = Backend.GSON.fromJson((String) fence.get("ranges"),
                    new com.google.gson.reflect.TypeToken<List<Map<String, Double>>>() {}.getType());
            boolean inside = false;
            for (int i = 0, j = ranges.size() - 1; i < ranges.size(); j = i++) {
                double yi = ranges.get(i).get("lat"), xi = ranges.get(i).get("lng");
                double yj = ranges.get(j).get("lat"), xj = ranges.get(j).get("lng");
                if ((yi > lat) != (yj > lat) && lng < (xj - xi) * (lat - yi) / (yj - yi) + xi) {
                    inside = !inside;
                }
            }
            if (inside) {
                return true;
            }
        }
        return false;
    }
}
