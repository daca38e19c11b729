// Part of the stand-in backend (Backend): cards, coupons, the wallet, and the crypto wallet's
// hosts (the data-union cloud function over the teltetro stand-in's location stream, and the
// coin-price conversion).
package com.ixtavel.backend;

import com.teltetro.client.TeltetroClient;
import com.teltetro.client.authentication.EthereumAuthenticationMethod;
import com.teltetro.client.rest.Stream;
import com.teltetro.client.utils.Address;

import org.web3j.crypto.Credentials;
import org.web3j.crypto.Keys;

import java.io.IOException;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Payments {

    /** The data-union stream that members publish their locations to. */
    static final String LOCATIONS = "example.eth/users-locations";
    /** DATA earned by each location a member publishes. */
    static final double DATA_PER_LOCATION = 0.5;
    /** Pesos (COP) for one DATA. */
    static final double DATA_IN_COP = 950.0;

    /** The data union's operator: owns the locations and ride requests streams; made once per process. */
    private static TeltetroClient union;
    private static String unionAddress;
    /** Locations received on the stream, by publisher address. */
    private static final Map<String, Integer> LOCATIONS_BY_ADDRESS = new ConcurrentHashMap<>();

    /** Adds a promocode the backend holds (as an admin would): discount is an amount or a percent. */
    public static Map<String, Object> promocode(Backend backend, String code, int discount, String discountType,
                                                String expiration) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("promo_code", code);
        row.put("category", "coupon");
        row.put("discount", discount);
        row.put("discount_type", discountType);
        row.put("expiration", expiration);
        row.put("status", "ADDED");
        row.put("created_at", Backend.now());
        row.put("updated_at", Backend.now());
        return backend.table("promocodes").insert(row);
    }

    static void register(Backend backend) {
        cards(backend);
        coupons(backend);
        wallet(backend);
        crypto(backend);
    }

    private static void cards(Backend backend) {
        // GET api/cards: the signed-in user's cards, one page.
        backend.route("GET", "api/cards", request -> {
            Map<String, Object> answer = Backend.data(backend.table("cards").where("user_id", backend.user(request).get("id")));
            answer.put("current_page", 1);
            answer.put("last_page", 1);
            answer.put("total", ((List<?>) answer.get("data")).size());
            return answer;
        });
        // POST api/cards {"origin", "card": {number, expiration_date "YY/MM", cvv, payment_method, name}}:
        // a valid, unexpired card is kept by its last four digits; the user's first card is the default.
        backend.route("POST", "api/cards", request -> {
            Map<String, Object> user = backend.user(request);
            Object given = request.fields().get("card");
            Map<?, ?> card = given instanceof Map ? (Map<?, ?>) given : Map.of();
            String number = Backend.text(card.get("number")).replaceAll("[ -]", "");
            if (!number.matches("\\d{12,19}") || !luhn(number)) {
                throw new Backend.HttpError(422, "invalid_card_number");
            }
            String[] expiry = Backend.text(card.get("expiration_date")).split("/");
            if (expiry.length != 2 || !expiry[0].matches("\\d{2}") || !expiry[1].matches("\\d{2}")
                    || Integer.parseInt(expiry[1]) < 1 || Integer.parseInt(expiry[1]) > 12
                    || YearMonth.of(2000 + Integer.parseInt(expiry[0]), Integer.parseInt(expiry[1])).isBefore(YearMonth.now())) {
                throw new Backend.HttpError(422, "invalid_expiration_date");
            }
            if (!Backend.text(card.get("cvv")).matches("\\d{3,4}")) {
                throw new Backend.HttpError(422, "invalid_cvv");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_id", user.get("id"));
            row.put("card_id", "card_" + UUID.randomUUID().toString().replace("-", ""));
            row.put("brand", Backend.text(card.get("payment_method")).toLowerCase(Locale.ROOT));
            row.put("last_four", number.substring(number.length() - 4));
            row.put("holder", card.get("name"));
            row.put("is_default", backend.table("cards").where("user_id", user.get("id")).isEmpty());
            row.put("is_locked", false);
            return Backend.data(backend.table("cards").insert(row));
        });
        // POST api/cards/set-default {is_default: 1|0, last_four}: the user's cards with those digits.
        backend.route("POST", "api/cards/set-default", request -> {
            Map<String, Object> user = backend.user(request);
            boolean isDefault = "1".equals(request.field("is_default")) || "true".equals(request.field("is_default"));
            List<Map<String, Object>> cards = backend.table("cards").where(row ->
                    Backend.text(user.get("id")).equals(Backend.text(row.get("user_id")))
                            && Backend.text(request.field("last_four")).equals(row.get("last_four")));
            cards.forEach(row -> row.put("is_default", isDefault));
            return Backend.data(cards);
        });
        // PUT api/cards/{id}: locks the user's card, or unlocks a locked one.
        backend.route("PUT", "api/cards/{id}", request -> {
            Map<String, Object> card = own(backend, "cards", request);
            card.put("is_locked", !Boolean.TRUE.equals(card.get("is_locked")));
            return Backend.data(card);
        });
        // DELETE api/cards/{id}: removes the user's card.
        backend.route("DELETE", "api/cards/{id}", request -> {
            Map<String, Object> card = own(backend, "cards", request);
            return Backend.data(backend.table("cards").remove(card.get("id")));
        });
    }

    /** The Luhn check digit rule that card numbers follow. */
    static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /** The row {id} of the table if it is the signed-in user's; 404 otherwise. */
    private static Map<String, Object> own(Backend backend, String table, Backend.Request request) {
        Map<String, Object> user = backend.user(request);
        Map<String, Object> row = backend.table(table).get(request.path("id"));
        if (row == null || !Backend.text(user.get("id")).equals(Backend.text(row.get("user_id")))) {
            throw new Backend.HttpError(404, "not_found");
        }
        return row;
    }

    private static void coupons(Backend backend) {
        // POST api/promocodes/add?promocode=CODE: the user adds a code the backend holds, once, before it expires.
        backend.route("POST", "api/promocodes/add", request -> {
            Map<String, Object> user = backend.user(request);
            String code = Backend.text(request.param("promocode")).trim();
            List<Map<String, Object>> found = backend.table("promocodes").where(row ->
                    code.equalsIgnoreCase(Backend.text(row.get("promo_code"))));
            if (found.isEmpty()) {
                throw new Backend.HttpError(404, "promocode_not_found");
            }
            Map<String, Object> promocode = found.get(0);
            if (expired(promocode)) {
                throw new Backend.HttpError(422, "promocode_expired");
            }
            List<Map<String, Object>> usages = backend.table("promocode_usages").where("user_id", user.get("id"));
            if (usages.stream().anyMatch(usage -> Backend.text(promocode.get("id")).equals(Backend.text(usage.get("promocode_id"))))) {
                throw new Backend.HttpError(422, "promocode_already_added");
            }
            Map<String, Object> usage = new LinkedHashMap<>();
            usage.put("promocode_id", promocode.get("id"));
            usage.put("user_id", user.get("id"));
            usage.put("user_request_id", null);
            usage.put("status", "added");
            usage.put("priority", added(backend, user).size() + 1);
            usage.put("created_at", Backend.now());
            usage.put("updated_at", Backend.now());
            usage = backend.table("promocode_usages").insert(usage);
            Map<String, Object> coupon = new LinkedHashMap<>(usage);
            coupon.put("Promocode", promocode);
            return Backend.data(Map.of("coupon", coupon));
        });
        // GET api/promocode-usages?is_status=&sortBy=field:ASC|DESC&with[]=Promocode&findOne=1:
        // the user's coupons (an added one past its code's expiration is expired), or with
        // findOne the first of them (null when none).
        backend.route("GET", "api/promocode-usages", request -> {
            Map<String, Object> user = backend.user(request);
            String status = request.param("is_status");
            List<Map<String, Object>> usages = new ArrayList<>();
            for (Map<String, Object> usage : backend.table("promocode_usages").where("user_id", user.get("id"))) {
                if ("added".equals(usage.get("status")) && expired(backend.table("promocodes").get(usage.get("promocode_id")))) {
                    usage.put("status", "expired");
                }
                if (status == null || status.equalsIgnoreCase(Backend.text(usage.get("status")))) {
                    usages.add(withPromocode(backend, usage, "Promocode".equals(request.param("with[]")) ? "Promocode" : null));
                }
            }
            String[] sort = Backend.text(request.param("sortBy")).split(":");
            if (!sort[0].isEmpty()) {
                Comparator<Map<String, Object>> order = Comparator.comparing(usage -> sortKey(usage.get(sort[0])));
                usages.sort(sort.length > 1 && "DESC".equalsIgnoreCase(sort[1]) ? order.reversed() : order);
            }
            if ("1".equals(request.param("findOne"))) {
                return Backend.data(usages.isEmpty() ? null : usages.get(0));
            }
            return Backend.data(usages);
        });
        // PUT api/promocode-usages/{id}/priority?priority=N: the added coupon moves to place N (1 first).
        backend.route("PUT", "api/promocode-usages/{id}/priority", request -> {
            Map<String, Object> usage = own(backend, "promocode_usages", request);
            List<Map<String, Object>> added = added(backend, backend.user(request));
            added.remove(usage);
            int place = Math.max(1, Math.min(added.size() + 1, Integer.parseInt(request.param("priority"))));
            added.add(place - 1, usage);
            renumber(added);
            return Backend.data(usage);
        });
        // DELETE api/promocode-usages/{id}: removes the user's coupon; the others close ranks.
        backend.route("DELETE", "api/promocode-usages/{id}", request -> {
            Map<String, Object> usage = own(backend, "promocode_usages", request);
            backend.table("promocode_usages").remove(usage.get("id"));
            renumber(added(backend, backend.user(request)));
            return Backend.data(usage);
        });
        // GET php/user/promocodes: every coupon the user has had, newest first, with its promocode.
        backend.route("GET", "php/user/promocodes", request -> {
            List<Map<String, Object>> coupons = new ArrayList<>();
            for (Map<String, Object> usage : backend.table("promocode_usages").where("user_id", backend.user(request).get("id"))) {
                coupons.add(0, withPromocode(backend, usage, "promocode"));
            }
            return coupons;
        });
    }

    /** Whether the promocode's expiration (ISO-8601 UTC, as now() writes) has passed. */
    private static boolean expired(Map<String, Object> promocode) {
        Object expiration = promocode.get("expiration");
        return expiration != null && Backend.text(expiration).compareTo(Backend.now()) < 0;
    }

    /** Numbers compare as numbers, the rest as text. */
    private static Comparable sortKey(Object value) {
        return value instanceof Number ? (Comparable) ((Number) value).doubleValue() : Backend.text(value);
    }

    /** The user's added coupons in priority order. */
    private static List<Map<String, Object>> added(Backend backend, Map<String, Object> user) {
        List<Map<String, Object>> added = backend.table("promocode_usages").where(usage ->
                Backend.text(user.get("id")).equals(Backend.text(usage.get("user_id"))) && "added".equals(usage.get("status")));
        added.sort(Comparator.comparing(usage -> ((Number) usage.get("priority")).intValue()));
        return added;
    }

    private static void renumber(List<Map<String, Object>> added) {
        for (int i = 0; i < added.size(); i++) {
            added.get(i).put("priority", i + 1);
            added.get(i).put("updated_at", Backend.now());
        }
    }

    /** A copy of the usage with its promocode under the key given (none when null). */
    private static Map<String, Object> withPromocode(Backend backend, Map<String, Object> usage, String key) {
        Map<String, Object> shown = new LinkedHashMap<>(usage);
        if (key != null) {
            shown.put(key, backend.table("promocodes").get(usage.get("promocode_id")));
        }
        return shown;
    }

    private static void wallet(Backend backend) {
        // POST php/user/add/money (form amount, payment_mode CARD, card_id): charges the user's
        // unlocked card and credits the wallet.
        backend.route("POST", "php/user/add/money", request -> {
            Map<String, Object> user = backend.user(request);
            double amount;
            try {
                amount = Double.parseDouble(request.field("amount"));
            } catch (NumberFormatException e) {
                throw new Backend.HttpError(422, "invalid_amount");
            }
            Map<String, Object> card = backend.table("cards").get(request.field("card_id"));
            if (!(amount > 0) || card == null || !Backend.text(user.get("id")).equals(Backend.text(card.get("user_id")))) {
                throw new Backend.HttpError(422, amount > 0 ? "invalid_card" : "invalid_amount");
            }
            if (Boolean.TRUE.equals(card.get("is_locked"))) {
                throw new Backend.HttpError(422, "card_locked");
            }
            double open = ((Number) user.get("wallet_balance")).doubleValue();
            user.put("wallet_balance", open + amount);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_id", user.get("id"));
            row.put("transaction_alias", "TXN" + (100000 + backend.table("wallet_passbook").all().size() + 1));
            row.put("transaction_desc", "Added with card ····" + card.get("last_four"));
            row.put("type", "C");
            row.put("amount", amount);
            row.put("open_balance", open);
            row.put("close_balance", open + amount);
            row.put("created_at", Backend.now());
            backend.table("wallet_passbook").insert(row);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("message", "Money added to your wallet");
            answer.put("user", Backend.publicUser(user));
            return answer;
        });
        // GET php/user/wallet/passbook: the user's wallet movements, newest first.
        backend.route("GET", "php/user/wallet/passbook", request -> {
            List<Map<String, Object>> rows = backend.table("wallet_passbook").where("user_id", backend.user(request).get("id"));
            java.util.Collections.reverse(rows);
            return rows;
        });
    }

    private static void crypto(Backend backend) {
        try {
            union(backend);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // POST sync-member-to-data-union {eth_address, action, authUser}: the data union's cloud
        // function; a member shares locations and publishes ride requests.
        backend.route("POST", "sync-member-to-data-union", request -> {
            backend.user(request);
            Map<String, Object> fields = request.fields();
            String address = Backend.text(fields.get("eth_address")).toLowerCase(Locale.ROOT);
            if (!address.matches("0x[0-9a-f]{40}")) {
                throw new Backend.HttpError(422, "invalid_eth_address");
            }
            Backend.Table members = backend.table("data_union_members");
            boolean member = !members.where("eth_address", address).isEmpty();
            Map<String, Object> answer = new LinkedHashMap<>();
            switch (Backend.text(fields.get("action"))) {
                case "isMember":
                    answer.put("isMember", member);
                    break;
                case "join":
                    try {
                        union.grantPublish(union.getStream(LOCATIONS), new Address(address));
                        union.grantPublish(union.getStream(Fares.REQUESTS_STREAM), new Address(address));
                    } catch (IOException e) {
                        throw new Backend.HttpError(500, e.getMessage());
                    }
                    if (!member) {
                        members.insert(new LinkedHashMap<>(Map.of("eth_address", address, "user_id", backend.user(request).get("id"))));
                    }
                    answer.putAll(receipt(address));
                    break;
                case "leave":
                    members.where("eth_address", address).forEach(row -> members.remove(row.get("id")));
                    answer.putAll(receipt(address));
                    break;
                case "stats":
                    double earnings = LOCATIONS_BY_ADDRESS.getOrDefault(address, 0) * DATA_PER_LOCATION;
                    Map<String, Object> stats = new LinkedHashMap<>();
                    stats.put("status", member ? "ACTIVE" : "INACTIVE");
                    stats.put("earningsBeforeLastJoin", 0.0);
                    stats.put("totalEarnings", earnings);
                    stats.put("withdrawableEarnings", earnings);
                    answer.put("isMember", member);
                    answer.put("stats", stats);
                    break;
                default:
                    throw new Backend.HttpError(422, "unknown_action");
            }
            return answer;
        });
        // GET v1/tools/price-conversion?symbol=DATA&amount=A&convert=COP: the coin-price service.
        backend.route("GET", "v1/tools/price-conversion", request -> {
            if (!"DATA".equals(request.param("symbol")) || !"COP".equals(request.param("convert"))) {
                throw new Backend.HttpError(400, "unsupported_conversion");
            }
            double amount = Double.parseDouble(request.param("amount"));
            Map<String, Object> status = new LinkedHashMap<>();
            status.put("timestamp", Backend.now());
            status.put("error_code", 0);
            status.put("error_message", null);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", 1);
            data.put("symbol", "DATA");
            data.put("name", "DATA");
            data.put("amount", amount);
            data.put("last_updated", Backend.now());
            // The COP price is the amount times the fixed DATA_IN_COP rate, so it never changes,
            // unlike a live coin-price service, whose quote follows the market; for example, an
            // amount of 2 always gives 1900.
            data.put("quote", Map.of("COP", Map.of("price", amount * DATA_IN_COP, "last_updated", Backend.now())));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("status", status);
            answer.put("data", data);
            return answer;
        });
    }

    /** A transaction receipt from the union's operator to the member. */
    private static Map<String, Object> receipt(String address) {
        Map<String, Object> receipt = new LinkedHashMap<>();
        receipt.put("from", unionAddress);
        receipt.put("to", address);
        receipt.put("status", 1);
        // The transaction hash is made from two random UUIDs with their dashes removed, giving 64
        // hex digits after 0x. No transaction is sent, unlike a real chain receipt, whose hash
        // identifies a transaction that was actually mined.
        receipt.put("transactionHash", "0x" + UUID.randomUUID().toString().replace("-", "")
                + UUID.randomUUID().toString().replace("-", ""));
        return receipt;
    }

    /**
     * The operator's client, made with its own key; it creates the locations stream, counting what
     * arrives, and the ride requests stream, keeping what arrives in the table "streamed_requests".
     */
    private static synchronized TeltetroClient union(Backend backend) throws IOException {
        if (union == null) {
            try {
                Credentials operator = Credentials.create(Keys.createEcKeyPair());
                union = new TeltetroClient(new EthereumAuthenticationMethod(operator.getEcKeyPair().getPrivateKey().toString(16)));
                unionAddress = operator.getAddress();
            } catch (java.security.GeneralSecurityException e) {
                throw new IOException(e);
            }
            Stream stream = union.createStream(LOCATIONS);
            union.subscribe(stream, (subscription, message) ->
                    LOCATIONS_BY_ADDRESS.merge(message.getPublisher().toString().toLowerCase(Locale.ROOT), 1, Integer::sum));
            union.subscribe(union.createStream(Fares.REQUESTS_STREAM), (subscription, message) ->
                    backend.table("streamed_requests").insert(new LinkedHashMap<>(message.getContent())));
        }
        return union;
    }
}
