// Part of the stand-in backend (Backend): the rides. Requests with their offers, the drivers
// (providers) with a service type and a position, the status poll the app runs, and the driver
// side: what a driver's app would do (go online, offer, accept, move, change a ride's status),
// as Java methods for tests and tries.
package com.ixtavel.backend;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

public class Rides {

    /** The statuses of a ride that the status poll still reports. */
    static final List<String> ACTIVE = List.of("SEARCHING", "STARTED", "ARRIVED", "PICKEDUP", "DROPPED", "COMPLETED");

    private final Backend backend;
    public final Backend.Table requests;
    public final Backend.Table offers;
    public final Backend.Table drivers;
    public final Backend.Table serviceTypes;

    Rides(Backend backend) throws IOException {
        this.backend = backend;
        requests = backend.table("user_requests");
        offers = backend.table("user_request_offers");
        drivers = backend.table("providers");
        serviceTypes = backend.table("service_types");
        try (InputStream in = Rides.class.getResourceAsStream("service_types.json")) {
            List<Map<String, Object>> types = Backend.GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<List<LinkedHashMap<String, Object>>>() {}.getType());
            types.forEach(serviceTypes::insert);
        }
        backend.route("GET", "api/mat-offer/user-requests/check", this::check);
    }

    /**
     * GET api/mat-offer/user-requests/check: the user's ride in progress (none, or one whose rating
     * is still due), with the server's time.
     */
    private Object check(Backend.Request request) {
        Map<String, Object> user = backend.user(request);
        List<Object> data = new ArrayList<>();
        Map<String, Object> ride = current(user.get("id"));
        if (ride != null) {
            data.add(view(ride));
        }
        Map<String, Object> answer = Backend.data(data);
        answer.put("dateTime", Backend.now());
        answer.put("_time", System.currentTimeMillis());
        return answer;
    }

    /** The user's ride that is still in progress or not yet rated, or null. */
    public Map<String, Object> current(Object userId) {
        for (Map<String, Object> ride : requests.where("user_id", userId)) {
            if (ACTIVE.contains(ride.get("status")) && !Boolean.TRUE.equals(ride.get("user_rated"))) {
                return ride;
            }
        }
        return null;
    }

    /**
     * A new request of the user in SEARCHING, from the fields the app sent: its points named from
     * their coordinates where the app sent no address, and on a fare offer its fare_offer the user's
     * first offer.
     */
    public Map<String, Object> createRequest(Map<String, Object> user, Map<String, Object> fields) {
        Map<String, Object> ride = new LinkedHashMap<>(fields);
        ride.put("user_id", user.get("id"));
        ride.put("provider_id", null);
        ride.put("status", "SEARCHING");
        ride.putIfAbsent("type", "normal");
        for (String point : new String[]{"s_", "d_"}) {
            if (Backend.text(ride.get(point + "address")).isEmpty() && ride.get(point + "latitude") != null) {
                ride.put(point + "address", Places.address(Sockets.number(ride.get(point + "latitude")),
                        Sockets.number(ride.get(point + "longitude"))));
            }
        }
        ride.putIfAbsent("payment_mode", user.get("payment_mode"));
        ride.put("otp", String.valueOf(ThreadLocalRandom.current().nextInt(1000, 10000)));
        ride.put("user_rated", false);
        ride.put("created_at", Backend.now());
        Map<String, Object> stored = requests.insert(ride);
        stored.put("booking_id", "IXT" + (100000 + (int) stored.get("id")));
        if ("fare_offer".equals(ride.get("type")) && ride.get("fare_offer") != null) {
            Map<String, Object> offer = offer(stored, null, Sockets.number(ride.get("fare_offer")), "USER");
            offer.put("message", ride.get("offer_message"));
            offers.insert(offer);
        }
        return stored;
    }

    /** A ride as the app reads it: the request with its driver, service, offers, payment and rating. */
    public Map<String, Object> view(Map<String, Object> ride) {
        Map<String, Object> shown = new LinkedHashMap<>(ride);
        Map<String, Object> driver = drivers.get(ride.get("provider_id"));
        shown.put("Provider", driver == null ? null : provider(driver));
        shown.put("ServiceType", serviceType(ride.get("service_type_id")));
        shown.put("ProviderService", driver == null ? null : providerService(driver));
        List<Object> rideOffers = new ArrayList<>();
        for (Map<String, Object> offer : offers.where("user_request_id", ride.get("id"))) {
            rideOffers.add(offerView(offer));
        }
        shown.put("UserRequestOffers", rideOffers);
        shown.put("UserRequestPayment", Trips.payment(backend, ride.get("id")));
        List<Map<String, Object>> ratings = backend.table("user_request_ratings").where("request_id", ride.get("id"));
        shown.put("UserRequestRating", ratings.isEmpty() ? null : ratings.get(0));
        shown.put("Promocode", backend.table("promocodes").get(ride.get("promocode_id")));
        return shown;
    }

    /** An offer as the app reads it, with its driver. */
    public Map<String, Object> offerView(Map<String, Object> offer) {
        Map<String, Object> shown = new LinkedHashMap<>(offer);
        Map<String, Object> driver = drivers.get(offer.get("provider_id"));
        shown.put("Provider", driver == null ? null : provider(driver));
        shown.put("ProviderService", driver == null ? null : providerService(driver));
        return shown;
    }

    private static Map<String, Object> provider(Map<String, Object> driver) {
        Map<String, Object> shown = new LinkedHashMap<>(driver);
        shown.remove("service_type_id");
        shown.remove("service_number");
        shown.remove("service_model");
        shown.remove("service_model_line");
        shown.remove("service_model_year");
        return shown;
    }

    private static Map<String, Object> providerService(Map<String, Object> driver) {
        Map<String, Object> service = new LinkedHashMap<>();
        service.put("id", driver.get("id"));
        service.put("provider_id", driver.get("id"));
        service.put("service_type_id", driver.get("service_type_id"));
        service.put("status", "active");
        service.put("service_number", driver.get("service_number"));
        for (String key : new String[]{"service_model", "service_model_line", "service_model_year"}) {
            service.put(key, driver.get(key));
        }
        return service;
    }

    /** The service type with that id (or name), or an empty map. */
    public Map<String, Object> serviceType(Object idOrName) {
        Map<String, Object> type = serviceTypes.get(idOrName);
        if (type == null) {
            List<Map<String, Object>> named = serviceTypes.where("name", idOrName);
            type = named.isEmpty() ? null : named.get(0);
        }
        return type == null ? new LinkedHashMap<>() : type;
    }

    /** The fare of a ride of that service type: its fixed part, its price a km and a minute. */
    public static double fare(Map<String, Object> serviceType, double km, double minutes) {
        return Math.round(Sockets.number(serviceType.get("fixed")) + Sockets.number(serviceType.get("price")) * km
                + Sockets.number(serviceType.get("minute")) * minutes);
    }

    /** Great-circle distance in km. */
    public static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    public List<Map<String, Object>> onlineDrivers() {
        return drivers.where("status", "active");
    }

    // ---- the driver side: what a driver's app would do ----

    /** A driver of that service type (name) goes online at the position. */
    public Map<String, Object> driverOnline(String firstName, String serviceType, double latitude, double longitude) {
        Map<String, Object> driver = new LinkedHashMap<>();
        driver.put("first_name", firstName);
        driver.put("last_name", "Driver");
        driver.put("email", firstName.toLowerCase() + "@drivers.example");
        driver.put("mobile", "300" + ThreadLocalRandom.current().nextInt(1000000, 10000000));
        driver.put("avatar", null);
        driver.put("rating", "4.80");
        driver.put("status", "active");
        driver.put("latitude", latitude);
        driver.put("longitude", longitude);
        driver.put("service_type_id", serviceType(serviceType).get("id"));
        driver.put("service_number", "ABC" + ThreadLocalRandom.current().nextInt(100, 1000));
        driver.put("service_model", "Chevrolet");
        driver.put("service_model_line", "Sail");
        driver.put("service_model_year", "2019");
        return drivers.insert(driver);
    }

    public void driverOffline(Object driverId) {
        drivers.get(driverId).put("status", "offline");
    }

    /** The driver offers to take the request for that amount. */
    public Map<String, Object> makeOffer(Object requestId, Object driverId, double amount) {
        return offers.insert(offer(requests.get(requestId), drivers.get(driverId).get("id"), amount, "PROVIDER"));
    }

    /** An open (SENT) offer on the ride by the user or a driver (provider id), not yet stored. */
    static Map<String, Object> offer(Map<String, Object> ride, Object providerId, double amount, String offeredBy) {
        Map<String, Object> offer = new LinkedHashMap<>();
        offer.put("user_request_id", ride.get("id"));
        offer.put("provider_id", providerId);
        offer.put("user_id", ride.get("user_id"));
        offer.put("amount", amount);
        offer.put("offered_by", offeredBy);
        offer.put("status", "SENT");
        offer.put("message", null);
        offer.put("created_at", Backend.now());
        return offer;
    }

    /** The user's open offer on the ride, or null. */
    public Map<String, Object> userOffer(Object requestId) {
        for (Map<String, Object> offer : offers.where("user_request_id", requestId)) {
            if ("USER".equals(offer.get("offered_by")) && "SENT".equals(offer.get("status"))) {
                return offer;
            }
        }
        return null;
    }

    /**
     * The driver takes the request: the trip starts at the amount agreed, the driver's offer that
     * the user accepted or else the user's own open offer, if any.
     */
    public Map<String, Object> accept(Object requestId, Object driverId) {
        Map<String, Object> ride = requests.get(requestId);
        if (!"SEARCHING".equals(ride.get("status"))) {
            throw new Backend.HttpError(409, "request_not_searching");
        }
        Map<String, Object> userOffer = userOffer(ride.get("id"));
        if (ride.get("amount") == null && userOffer != null) {
            userOffer.put("status", "ACCEPTED");
            ride.put("amount", userOffer.get("amount"));
        }
        Map<String, Object> driver = drivers.get(driverId);
        ride.put("provider_id", driver.get("id"));
        ride.put("status", "STARTED");
        driver.put("status", "riding");
        return ride;
    }

    /** The driver's car moves: its trip's listeners get the position on the socket. */
    public void move(Object driverId, double latitude, double longitude) {
        Map<String, Object> driver = drivers.get(driverId);
        driver.put("latitude", latitude);
        driver.put("longitude", longitude);
        backend.sockets.providerMoved(driver);
    }

    /**
     * The driver changes the ride's status (ARRIVED, PICKEDUP, DROPPED, COMPLETED, ...). At DROPPED
     * the fare is the amount agreed on an offer, else computed from the route's length, the time
     * taken and the service type's prices.
     */
    public Map<String, Object> status(Object requestId, String status) {
        Map<String, Object> ride = requests.get(requestId);
        ride.put("status", status);
        if ("PICKEDUP".equals(status)) {
            ride.put("started_at", Backend.now());
            ride.put("picked_up_millis", System.currentTimeMillis());
        }
        if ("DROPPED".equals(status)) {
            ride.put("finished_at", Backend.now());
            double km = distanceKm(Sockets.number(ride.get("s_latitude")), Sockets.number(ride.get("s_longitude")),
                    Sockets.number(ride.get("d_latitude")), Sockets.number(ride.get("d_longitude")));
            Object start = ride.get("picked_up_millis");
            double minutes = start == null ? 0 : (System.currentTimeMillis() - ((Number) start).longValue()) / 60000.0;
            ride.put("distance", Math.round(km * 100) / 100.0);
            ride.put("fare", ride.get("amount") != null ? Sockets.number(ride.get("amount"))
                    : fare(serviceType(ride.get("service_type_id")), km, minutes));
        }
        if ("COMPLETED".equals(status) || "CANCELLED".equals(status)) {
            Map<String, Object> driver = drivers.get(ride.get("provider_id"));
            if (driver != null) {
                driver.put("status", "active");
            }
        }
        return ride;
    }
}
