// Part of the stand-in backend (Backend): offers, the trip, chat, invoice, rating and trip history.
// The driver's part of the invoice (bank accounts, writing and confirming the payment) is here as
// Java methods for tests and tries, beside the driver side in Rides.
package com.ixtavel.backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Trips {

    /** The statuses in which the user may still cancel a ride. */
    static final List<String> CANCELLABLE = List.of("SEARCHING", "SCHEDULED", "STARTED", "ARRIVED");

    private final Backend backend;
    private final Rides rides;

    private Trips(Backend backend) {
        this.backend = backend;
        this.rides = backend.rides;
    }

    static void register(Backend backend) {
        Trips trips = new Trips(backend);
        backend.route("POST", "api/user-request-offers", trips::counterOffer);
        backend.route("PUT", "api/user-request-offers/{id}/accept", request -> trips.answerOffer(request, true));
        backend.route("PUT", "api/user-request-offers/{id}/reject", request -> trips.answerOffer(request, false));
        backend.route("PUT", "api/mat-offer/user-requests/{id}/cancel", request ->
                trips.cancel(trips.ownRide(request, request.path("id")), request.field("cancel_reason")));
        backend.route("POST", "php/user/cancel/request", request ->
                trips.cancel(trips.ownRide(request, request.field("request_id")), request.field("cancel_reason")));
        backend.route("PUT", "api/user-requests/{id}/origin", request -> trips.move(request, "s_"));
        backend.route("PUT", "api/user-requests/{id}/destination", request -> trips.move(request, "d_"));
        backend.route("PUT", "api/user-requests/{id}/payment-method", trips::paymentMethod);
        backend.route("PUT", "api/user-requests/{id}/tip", trips::tip);
        backend.route("GET", "api/provider-bank-accounts", trips::bankAccounts);
        backend.route("POST", "api/chats", trips::chat);
        backend.route("POST", "api/user-request-ratings", trips::rate);
        backend.route("GET", "api/user-requests", trips::history);
        backend.route("GET", "api/user-requests/{id}", request ->
                Backend.data(trips.rides.view(trips.ownRide(request, request.path("id")))));
        backend.route("GET", "php/user/upcoming/trips", trips::upcoming);
    }

    /** The signed-in user's ride with that id: 404 when there is none, 403 when it is another's. */
    private Map<String, Object> ownRide(Backend.Request request, Object id) {
        Map<String, Object> user = backend.user(request);
        Map<String, Object> ride = rides.requests.get(id);
        if (ride == null) {
            throw new Backend.HttpError(404, "request_not_found");
        }
        if (!Backend.text(ride.get("user_id")).equals(Backend.text(user.get("id")))) {
            throw new Backend.HttpError(403, "forbidden");
        }
        return ride;
    }

    /**
     * POST api/user-request-offers: the user raises the offer on a ride still searching; the new
     * amount and message update the user's open offer (the one the request made).
     */
    private Object counterOffer(Backend.Request request) {
        Map<String, Object> ride = ownRide(request, request.field("user_request_id"));
        if (!"SEARCHING".equals(ride.get("status"))) {
            throw new Backend.HttpError(409, "request_not_searching");
        }
        double amount = Sockets.number(request.field("amount"));
        if (amount <= 0) {
            throw new Backend.HttpError(422, "amount_invalid");
        }
        Map<String, Object> offer = rides.userOffer(ride.get("id"));
        if (offer == null) {
            offer = rides.offers.insert(Rides.offer(ride, null, amount, "USER"));
        }
        offer.put("amount", amount);
        offer.put("message", request.field("message").isEmpty() ? null : request.field("message"));
        offer.put("created_at", Backend.now());
        ride.put("fare_offer", (int) amount);
        return Backend.data(rides.offerView(offer));
    }

    /**
     * PUT api/user-request-offers/{id}/accept|reject: the user answers a driver's offer on a ride
     * still searching. Accepting gives the ride to that driver at the offered amount.
     */
    private Object answerOffer(Backend.Request request, boolean accept) {
        Map<String, Object> offer = rides.offers.get(request.path("id"));
        if (offer == null) {
            throw new Backend.HttpError(404, "offer_not_found");
        }
        Map<String, Object> ride = ownRide(request, offer.get("user_request_id"));
        if (!"PROVIDER".equals(offer.get("offered_by")) || !"SENT".equals(offer.get("status"))
                || !"SEARCHING".equals(ride.get("status"))) {
            throw new Backend.HttpError(409, "offer_not_open");
        }
        offer.put("status", accept ? "ACCEPTED" : "REJECTED");
        if (accept) {
            ride.put("amount", offer.get("amount"));
            rides.accept(ride.get("id"), offer.get("provider_id"));
        }
        return Backend.data(rides.offerView(offer));
    }

    /** Cancels the user's ride with the reason given, while the driver has not picked the user up. */
    private Object cancel(Map<String, Object> ride, String reason) {
        if (!CANCELLABLE.contains(ride.get("status"))) {
            throw new Backend.HttpError(409, "request_not_cancellable");
        }
        ride.put("cancelled_by", "USER");
        ride.put("cancel_reason", reason);
        rides.status(ride.get("id"), "CANCELLED");
        return Backend.data(rides.view(ride));
    }

    /** PUT api/user-requests/{id}/origin|destination: the ride's point ("s_" or "d_") moves. */
    private Object move(Backend.Request request, String point) {
        Map<String, Object> ride = ownRide(request, request.path("id"));
        if (!CANCELLABLE.contains(ride.get("status")) && !"PICKEDUP".equals(ride.get("status"))) {
            throw new Backend.HttpError(409, "request_finished");
        }
        Map<String, Object> fields = request.fields();
        for (String key : new String[]{"latitude", "longitude", "address"}) {
            if (fields.get(point + key) == null) {
                throw new Backend.HttpError(422, point + key + "_required");
            }
        }
        for (String key : new String[]{"latitude", "longitude"}) {
            ride.put(point + key, Sockets.number(fields.get(point + key)));
        }
        ride.put(point + "address", fields.get(point + "address"));
        return Backend.data(rides.view(ride));
    }

    /** PUT api/user-requests/{id}/payment-method?payment_mode=...: how the user pays the ride. */
    private Object paymentMethod(Backend.Request request) {
        Map<String, Object> ride = ownRide(request, request.path("id"));
        String mode = request.field("payment_mode");
        if (!List.of("CASH", "NEQUI", "DAVIPLATA", "CARD").contains(mode.toUpperCase())) {
            throw new Backend.HttpError(422, "payment_mode_invalid");
        }
        ride.put("payment_mode", mode.toUpperCase());
        Map<String, Object> payment = payment(ride);
        if (payment != null) {
            payment.put("payment_mode", mode.toUpperCase());
        }
        return Backend.data(rides.view(ride));
    }

    /** PUT api/user-requests/{id}/tip?tip=...: the tip for the driver, added to the total. */
    private Object tip(Backend.Request request) {
        Map<String, Object> ride = ownRide(request, request.path("id"));
        double tip = Sockets.number(request.field("tip"));
        if (tip < 0) {
            throw new Backend.HttpError(422, "tip_invalid");
        }
        ride.put("tip", tip);
        Map<String, Object> payment = payment(ride);
        if (payment != null) {
            payment.put("tip", tip);
            payment.put("total", Sockets.number(payment.get("payable")) + tip);
        }
        return Backend.data(rides.view(ride));
    }

    /** GET api/provider-bank-accounts?is_provider_id=...&is_accept_payments=1: a driver's accounts. */
    private Object bankAccounts(Backend.Request request) {
        backend.user(request);
        String accepts = request.param("is_accept_payments");
        return Backend.data(backend.table("provider_bank_accounts").where(account ->
                Backend.text(account.get("provider_id")).equals(request.param("is_provider_id"))
                        && (accepts == null || "1".equals(accepts) == Boolean.TRUE.equals(account.get("is_accept_payments")))));
    }

    /** POST api/chats: the user wrote in a ride's chat; the driver is told (kept as a push). */
    private Object chat(Backend.Request request) {
        Map<String, Object> user = backend.user(request);
        Map<String, Object> push = new LinkedHashMap<>(request.fields());
        push.put("user_id", user.get("id"));
        push.put("created_at", Backend.now());
        return Backend.data(backend.table("chats").insert(push));
    }

    /** POST api/user-request-ratings: the user rates the driver of a finished ride, 1 to 5 stars. */
    private Object rate(Backend.Request request) {
        Map<String, Object> ride = ownRide(request, request.field("user_request_id"));
        if (!List.of("DROPPED", "COMPLETED").contains(ride.get("status")) || Boolean.TRUE.equals(ride.get("user_rated"))) {
            throw new Backend.HttpError(409, "request_not_ratable");
        }
        double stars = Sockets.number(request.field("user_rating"));
        if (stars < 1 || stars > 5) {
            throw new Backend.HttpError(422, "user_rating_invalid");
        }
        Map<String, Object> rating = new LinkedHashMap<>();
        rating.put("request_id", ride.get("id"));
        rating.put("user_id", ride.get("user_id"));
        rating.put("provider_id", ride.get("provider_id"));
        rating.put("user_rating", (int) stars);
        rating.put("user_comment", request.field("user_comment"));
        rating.put("provider_rating", null);
        ride.put("user_rated", true);
        return Backend.data(backend.table("user_request_ratings").insert(rating));
    }

    /** GET api/user-requests?in_status[]=...: the user's rides in those statuses, newest first. */
    private Object history(Backend.Request request) {
        Map<String, Object> user = backend.user(request);
        List<String> statuses = request.query.getOrDefault("in_status[]", List.of());
        List<Object> trips = new ArrayList<>();
        for (Map<String, Object> ride : rides.requests.where("user_id", user.get("id"))) {
            if (statuses.isEmpty() || statuses.contains(Backend.text(ride.get("status")))) {
                trips.add(rides.view(ride));
            }
        }
        Collections.reverse(trips);
        return Backend.data(trips);
    }

    /** GET php/user/upcoming/trips: the user's rides booked for later, soonest first (a bare list). */
    private Object upcoming(Backend.Request request) {
        Map<String, Object> user = backend.user(request);
        List<Map<String, Object>> booked = rides.requests.where(ride ->
                Backend.text(user.get("id")).equals(Backend.text(ride.get("user_id"))) && "SCHEDULED".equals(ride.get("status")));
        booked.sort((a, b) -> Backend.text(a.get("schedule_at")).compareTo(Backend.text(b.get("schedule_at"))));
        List<Object> trips = new ArrayList<>();
        booked.forEach(ride -> trips.add(rides.view(ride)));
        return trips;
    }

    /** The ride's payment as the driver wrote it, or null. */
    static Map<String, Object> payment(Backend backend, Object requestId) {
        List<Map<String, Object>> found = backend.table("user_request_payments").where("request_id", requestId);
        return found.isEmpty() ? null : found.get(0);
    }

    private Map<String, Object> payment(Map<String, Object> ride) {
        return payment(backend, ride.get("id"));
    }

    // ---- the driver side of the invoice ----

    /** The driver's bank account (Nequi, Daviplata, ...) that takes the riders' payments. */
    public static Map<String, Object> bankAccount(Backend backend, Object driverId, String bankName, String number) {
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("provider_id", backend.rides.drivers.get(driverId).get("id"));
        account.put("bank_name", bankName);
        account.put("account_number", number);
        account.put("account_type", "savings");
        account.put("holder_name", backend.rides.drivers.get(driverId).get("first_name"));
        account.put("is_accept_payments", true);
        return backend.table("provider_bank_accounts").insert(account);
    }

    /**
     * The driver writes the payment of a dropped ride: its fare (set at DROPPED) less the discount
     * of the ride's coupon (a percent of the fare, rounded, or an amount up to the fare), and the tip.
     */
    public static Map<String, Object> writePayment(Backend backend, Object requestId) {
        Map<String, Object> ride = backend.rides.requests.get(requestId);
        double fare = Sockets.number(ride.get("fare"));
        double tip = ride.get("tip") == null ? 0 : Sockets.number(ride.get("tip"));
        Map<String, Object> promocode = backend.table("promocodes").get(ride.get("promocode_id"));
        double discount = promocode == null ? 0 : "percent".equals(promocode.get("discount_type"))
                ? Math.round(fare * Sockets.number(promocode.get("discount")) / 100)
                : Math.min(Sockets.number(promocode.get("discount")), fare);
        Map<String, Object> payment = new LinkedHashMap<>();
        payment.put("request_id", ride.get("id"));
        payment.put("payment_mode", Backend.text(ride.get("payment_mode")).toUpperCase());
        payment.put("distance", ride.get("distance"));
        Object pickedUp = ride.get("picked_up_millis");
        payment.put("minute", pickedUp == null ? "0"
                : String.valueOf((System.currentTimeMillis() - ((Number) pickedUp).longValue()) / 60000));
        payment.put("base_fare", fare);
        payment.put("discount", discount);
        payment.put("tip", tip);
        payment.put("payable", fare - discount);
        payment.put("total", fare - discount + tip);
        payment.put("payment_confirmed", false);
        return backend.table("user_request_payments").insert(payment);
    }

    /** The driver confirms the payment was received: the ride is COMPLETED and can be rated. */
    public static void confirmPayment(Backend backend, Object requestId) {
        payment(backend, requestId).put("payment_confirmed", true);
        backend.rides.status(requestId, "COMPLETED");
    }

    /** The driver cancels the ride. */
    public static void driverCancel(Backend backend, Object requestId, String reason) {
        Map<String, Object> ride = backend.rides.requests.get(requestId);
        ride.put("cancelled_by", "PROVIDER");
        ride.put("cancel_reason", reason);
        backend.rides.status(requestId, "CANCELLED");
    }
}
