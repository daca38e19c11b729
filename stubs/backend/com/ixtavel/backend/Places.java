// Part of the stand-in backend (Backend): places, geo-fences and favourite locations.
package com.ixtavel.backend;

import com.here.sdk.search.PlaceList;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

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
        // GET api/favourite-locations: with no query, the user's home, work and recent places;
        // with one, the list its filters select (is_type, not_type, notNull_<field>, sortBy).
        backend.route("GET", "api/favourite-locations", request -> {
            List<Map<String, Object>> mine = favourites(backend, request);
            if (request.query.isEmpty()) {
                Map<String, Object> grouped = new LinkedHashMap<>();
                grouped.put("home", first(mine, "home"));
                grouped.put("work", first(mine, "work"));
                List<Map<String, Object>> recent = of(mine, "recent");
                Collections.reverse(recent);
                grouped.put("recent", recent);
                return Backend.data(grouped);
            }
            mine.removeIf(row -> request.query.containsKey("is_type") && !row.get("type").equals(request.param("is_type"))
                    || row.get("type").equals(request.param("not_type")));
            request.query.keySet().stream().filter(key -> key.startsWith("notNull_"))
                    .forEach(key -> mine.removeIf(row -> row.get(key.substring(8)) == null));
            if (String.valueOf(request.param("sortBy")).endsWith(":DESC")) {
                Collections.reverse(mine);
            }
            return Backend.data(mine);
        });
        // POST api/favourite-locations: a new place of the user; a new home or work replaces the
        // old one, and a recent place already kept is not kept twice.
        backend.route("POST", "api/favourite-locations", request -> {
            Map<String, Object> fields = place(request.fields());
            List<Map<String, Object>> mine = favourites(backend, request);
            mine.stream().filter(row -> List.of("home", "work").contains(fields.get("type")) && row.get("type").equals(fields.get("type"))
                    || "recent".equals(fields.get("type")) && Objects.equals(row.get("address"), fields.get("address")))
                    .forEach(row -> backend.table("favourite_locations").remove(row.get("id")));
            fields.put("user_id", backend.user(request).get("id"));
            fields.put("created_at", Backend.now());
            return Backend.data(backend.table("favourite_locations").insert(fields));
        });
        // PUT api/favourite-locations/{id}: changes the user's place with the fields given.
        backend.route("PUT", "api/favourite-locations/{id}", request -> {
            Map<String, Object> row = own(backend, request);
            row.putAll(place(request.fields()));
            return Backend.data(row);
        });
        // DELETE api/favourite-locations/{id}, php/user/location/{id}: removes the user's place.
        Backend.Route remove = request -> Backend.data(backend.table("favourite_locations").remove(own(backend, request).get("id")));
        backend.route("DELETE", "api/favourite-locations/{id}", remove);
        backend.route("DELETE", "php/user/location/{id}", remove);
        // GET php/user/location: the user's places by type (home, work, others, recent).
        backend.route("GET", "php/user/location", request -> {
            List<Map<String, Object>> mine = favourites(backend, request);
            Map<String, Object> grouped = new LinkedHashMap<>();
            for (String type : new String[]{"home", "work", "recent"}) {
                grouped.put(type, of(mine, type));
            }
            mine.removeIf(row -> grouped.containsKey(row.get("type")));
            grouped.put("others", mine);
            return grouped;
        });
    }

    private static List<Map<String, Object>> favourites(Backend backend, Backend.Request request) {
        return backend.table("favourite_locations").where("user_id", backend.user(request).get("id"));
    }

    private static Map<String, Object> own(Backend backend, Backend.Request request) {
        Map<String, Object> row = backend.table("favourite_locations").get(request.path("id"));
        if (row == null || !Backend.text(row.get("user_id")).equals(Backend.text(backend.user(request).get("id")))) {
            throw new Backend.HttpError(404, "favourite_location_not_found");
        }
        return row;
    }

    /** A place's fields from what the app sent, coordinates as numbers. */
    private static Map<String, Object> place(Map<String, Object> fields) {
        Map<String, Object> place = new LinkedHashMap<>();
        for (String key : new String[]{"type", "other_type", "icon", "color", "address", "latitude", "longitude"}) {
            if (fields.containsKey(key)) {
                Object value = fields.get(key);
                place.put(key, key.endsWith("itude") ? Sockets.number(value) : value);
            }
        }
        return place;
    }

    private static List<Map<String, Object>> of(List<Map<String, Object>> rows, String type) {
        List<Map<String, Object>> found = new ArrayList<>(rows);
        found.removeIf(row -> !type.equals(row.get("type")));
        return found;
    }

    private static Map<String, Object> first(List<Map<String, Object>> rows, String type) {
        List<Map<String, Object>> found = of(rows, type);
        return found.isEmpty() ? null : found.get(0);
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

    /** The address of a point as the device's geocoder gives it: the nearest place of the place list (stubs/sdk/places.csv). */
    public static String address(double lat, double lng) {
        try {
            PlaceList.Entry place = PlaceList.all().stream().min(Comparator.comparingDouble(
                    e -> PlaceList.distanceMeters(lat, lng, e.latitude, e.longitude))).get();
            return place.name + ", " + place.address();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
