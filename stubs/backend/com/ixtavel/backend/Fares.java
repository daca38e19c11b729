// Part of the stand-in backend (Backend): service types, fare estimates and ride requests. The data
// union (Payments) owns the stream that members publish ride requests to.
package com.ixtavel.backend;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class Fares {

    /** Average speed in the city, in km/h, for the estimated time of a route. */
    static final double SPEED_KMH = 25;
    /** The range a user may offer, as parts of the estimated fare. */
    static final double MINIMUM = 0.8, MAXIMUM = 1.3;
    /** The hours of the rental packages, and the km each hour of a package includes. */
    static final int[] RENTAL_HOURS = {2, 4, 8};
    static final int RENTAL_KM_AN_HOUR = 10;
    /** The data stream that members publish ride requests to. */
    static final String REQUESTS_STREAM = "ixtavel.eth/user-requests";

    static void register(Backend backend) {
        Rides rides = backend.rides;
        for (Map<String, Object> type : rides.serviceTypes.all()) {
            for (int hours : RENTAL_HOURS) {
                Map<String, Object> rental = new LinkedHashMap<>();
                rental.put("service_type_id", type.get("id"));
                rental.put("hour", String.valueOf(hours));
                rental.put("km", String.valueOf(hours * RENTAL_KM_AN_HOUR));
                rental.put("price", (int) Rides.fare(type, hours * RENTAL_KM_AN_HOUR, hours * 60));
                backend.table("rental_hour_packages").insert(rental);
            }
        }
        // GET api/service-types/mobile: the service types, by priority.
        backend.route("GET", "api/service-types/mobile", request -> {
            backend.user(request);
            List<Map<String, Object>> types = rides.serviceTypes.all();
            types.sort(Comparator.comparingDouble(type -> Sockets.number(type.get("priority"))));
            return Backend.data(types);
        });
        // GET api/service-types/estimated-fare/mobile: each service type's fare for the route; with
        // a service_type, that type's fare too (for a round trip twice the way), or with
        // rental_hours the price of that hour package.
        backend.route("GET", "api/service-types/estimated-fare/mobile", request -> {
            Map<String, Object> user = backend.user(request);
            Map<String, Object> fields = request.fields();
            Map<String, Object> rental = backend.table("rental_hour_packages").get(fields.get("rental_hours"));
            Map<String, Object> data = new LinkedHashMap<>();
            Map<String, Object> answer = Backend.data(data);
            if (rental != null) {
                pickupLatitude(backend, fields);
                answer.putAll(legacy(rental.get("price"), rental.get("km"), rental.get("hour") + " h", rental.get("service_type_id"), user));
                return answer;
            }
            double km = routeKm(backend, fields);
            List<Object> estimates = new ArrayList<>();
            for (Map<String, Object> type : rides.serviceTypes.all()) {
                Map<String, Object> estimate = estimate(type, km);
                estimates.add(estimate);
                if (Backend.text(type.get("id")).equals(fields.get("service_type"))) {
                    double times = "round".equals(fields.get("day")) ? 2 : 1;
                    answer.putAll(legacy(Sockets.number(estimate.get("estimated_fare")) * times, Math.round(km * times),
                            Math.round(Sockets.number(estimate.get("estimated_time")) * times) + " min", type.get("id"), user));
                }
            }
            data.put("estimates", estimates);
            data.put("route_key", UUID.nameUUIDFromBytes(request.query.toString().getBytes()).toString());
            return answer;
        });
        // GET php/user/services: the service types with their rental hour packages.
        backend.route("GET", "php/user/services", request -> {
            backend.user(request);
            List<Object> services = new ArrayList<>();
            for (Map<String, Object> type : rides.serviceTypes.all()) {
                Map<String, Object> service = new LinkedHashMap<>(type);
                service.put("rental_hour_package", backend.table("rental_hour_packages").where("service_type_id", type.get("id")));
                services.add(service);
            }
            return services;
        });
        // POST api/mat-offer/user-requests: a ride request, when a driver of the service type is near.
        backend.route("POST", "api/mat-offer/user-requests", request -> {
            Map<String, Object> user = backend.user(request);
            Map<String, Object> fields = request.fields();
            double km = routeKm(backend, fields);
            List<String> types = new ArrayList<>(List.of(Backend.text(fields.get("service_type_id"))));
            if (fields.get("service_type_ids") instanceof List) {
                ((List<?>) fields.get("service_type_ids")).forEach(id -> types.add(Backend.text(id)));
            }
            double lat = Sockets.number(fields.get("s_latitude")), lng = Sockets.number(fields.get("s_longitude"));
            if (rides.onlineDrivers().stream().noneMatch(driver -> types.contains(Backend.text(driver.get("service_type_id")))
                    && Rides.distanceKm(lat, lng, Sockets.number(driver.get("latitude")),
                    Sockets.number(driver.get("longitude"))) <= Sockets.NEAR_KM)) {
                throw new Backend.HttpError(422, "no_drivers_found");
            }
            return Backend.data(rides.createRequest(user, rideFields(fields, km)));
        });
        // POST php/user/send/request (legacy): a ride request now, or booked for schedule_date
        // (d-M-yyyy) at schedule_time (H:m) or to leave (outstation) at "d-M-yyyy H:m", kept as
        // SCHEDULED with its schedule_at; a rental (rental_hours) has no destination.
        backend.route("POST", "php/user/send/request", request -> {
            Map<String, Object> user = backend.user(request);
            Map<String, Object> fields = request.fields();
            fields.putIfAbsent("service_type_id", fields.get("service_type"));
            Map<String, Object> rental = backend.table("rental_hour_packages").get(fields.get("rental_hours"));
            double km = rental == null ? routeKm(backend, fields) : Sockets.number(rental.get("km"));
            pickupLatitude(backend, fields);
            Object when = fields.get("schedule_date") == null ? fields.get("leave") : fields.get("schedule_date") + " " + fields.get("schedule_time");
            Date at = null;
            try {
                at = when == null ? null : new SimpleDateFormat("d-M-yyyy H:m", Locale.US).parse(String.valueOf(when));
            } catch (ParseException e) {
                throw new Backend.HttpError(422, "invalid_schedule");
            }
            if (at != null && at.before(new Date())) {
                throw new Backend.HttpError(422, "schedule_in_the_past");
            }
            Map<String, Object> ride = rides.createRequest(user, rideFields(fields, km));
            if (at != null) {
                ride.put("status", "SCHEDULED");
                ride.put("schedule_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(at));
            }
            return Backend.data(ride);
        });
    }

    /**
     * The route's length in km from the s_ and d_ coordinates, when both ends are in the service
     * area: a pickup outside it is "service_not_available_at_your_location", a destination outside
     * it "Service is not available at this location." (the answers the app tells apart).
     */
    static double routeKm(Backend backend, Map<String, Object> fields) {
        double sLat = pickupLatitude(backend, fields), sLng = Sockets.number(fields.get("s_longitude"));
        double dLat = Sockets.number(fields.get("d_latitude")), dLng = Sockets.number(fields.get("d_longitude"));
        if (!Places.inServiceArea(backend, dLat, dLng)) {
            throw new Backend.HttpError(500, "Service is not available at this location.");
        }
        return Rides.distanceKm(sLat, sLng, dLat, dLng);
    }

    /** The pickup's latitude, when the pickup is in the service area (a rental has no route). */
    static double pickupLatitude(Backend backend, Map<String, Object> fields) {
        double sLat = Sockets.number(fields.get("s_latitude"));
        if (!Places.inServiceArea(backend, sLat, Sockets.number(fields.get("s_longitude")))) {
            throw new Backend.HttpError(500, "service_not_available_at_your_location");
        }
        return sLat;
    }

    /** A service type's estimate for a route of km: its fare, the time taken and the offer range. */
    static Map<String, Object> estimate(Map<String, Object> type, double km) {
        double minutes = km * 60 / SPEED_KMH;
        double fare = Rides.fare(type, km, minutes);
        Map<String, Object> estimate = new LinkedHashMap<>();
        for (String key : new String[]{"id", "name", "provider_name", "image"}) {
            estimate.put(key, type.get(key));
        }
        estimate.put("estimated_fare", fare);
        estimate.put("estimated_time", Math.round(minutes * 10) / 10.0);
        estimate.put("estimated_distance", Math.round(km * 100) / 100.0);
        estimate.put("estimated_minimum", Math.round(fare * MINIMUM));
        estimate.put("estimated_maximum", Math.round(fare * MAXIMUM));
        estimate.put("airport_fare", false);
        estimate.put("night_fare", false);
        return estimate;
    }

    /** An estimate as the legacy screens read it: the fare, distance and time of one service type. */
    static Map<String, Object> legacy(Object fare, Object km, String time, Object typeId, Map<String, Object> user) {
        Map<String, Object> estimate = new LinkedHashMap<>();
        estimate.put("estimated_fare", Sockets.number(fare));
        estimate.put("distance", Sockets.number(km));
        estimate.put("time", time);
        estimate.put("base_price", Sockets.number(fare));
        estimate.put("tax_price", 0.0);
        estimate.put("service_type", (int) Sockets.number(typeId));
        estimate.put("surge", 0);
        estimate.put("surge_value", "1.0X");
        estimate.put("wallet_balance", user.get("wallet_balance"));
        return estimate;
    }

    /** The request's fields as the ride keeps them: numbers as numbers, the offer as fare_offer. */
    static Map<String, Object> rideFields(Map<String, Object> fields, double km) {
        Map<String, Object> ride = new LinkedHashMap<>(fields);
        for (String key : new String[]{"s_latitude", "s_longitude", "d_latitude", "d_longitude"}) {
            ride.put(key, fields.get(key) == null ? null : Sockets.number(fields.get(key)));
        }
        ride.put("service_type_id", (int) Sockets.number(fields.get("service_type_id")));
        Object offer = ride.remove("offer");
        if (offer instanceof Map && ((Map<?, ?>) offer).get("amount") != null) {
            ride.put("fare_offer", (int) Sockets.number(((Map<?, ?>) offer).get("amount")));
            ride.put("offer_message", ((Map<?, ?>) offer).get("message"));
        }
        ride.put("for_other_rider", "1".equals(Backend.text(fields.get("for_other_rider"))));
        ride.put("distance", Math.round(km));
        ride.put("travel_time", Math.round(km * 60 / SPEED_KMH * 10) / 10.0);
        return ride;
    }
}
