// Stand-in for the app's backend (the REST API at the base URL, the node backend and the other
// hosts the app calls): a small in-memory server on this machine. The app reaches it through the
// "ixtavel.host" setting (APIClient.url), which puts the original host as the first path segment,
// e.g. http://127.0.0.1:PORT/api.example/api/settings/public.
package com.ixtavel.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

public class Backend {

    /** Thrown by a route to answer with an HTTP error. */
    public static class HttpError extends RuntimeException {
        final int code;

        public HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its method, path below the host segment, query and JSON or form body. */
    public static class Request {
        public final String method;
        public final String host;
        public final String path;
        public final Map<String, List<String>> query;
        public final String body;
        public final String authorization;
        /** The values of the route's {name} segments. */
        public final Map<String, String> pathParams = new HashMap<>();

        Request(String method, String host, String path, Map<String, List<String>> query, String body,
                String authorization) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.query = query;
            this.body = body;
            this.authorization = authorization;
        }

        public String param(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        public String path(String name) {
            return pathParams.get(name);
        }

        /** The body's fields (JSON object or form), then the query's, as one map. */
        public Map<String, Object> fields() {
            Map<String, Object> fields = new LinkedHashMap<>();
            query.forEach((key, values) -> fields.put(key, values.size() == 1 ? values.get(0) : values));
            String text = body == null ? "" : body.trim();
            if (text.startsWith("{")) {
                fields.putAll(GSON.fromJson(text, new TypeToken<LinkedHashMap<String, Object>>() {}.getType()));
            } else if (!text.isEmpty()) {
                parseQuery(text).forEach((key, values) -> fields.put(key, values.size() == 1 ? values.get(0) : values));
            }
            return fields;
        }

        /** A field of fields() as text (a whole number without ".0"), or null. */
        public String field(String name) {
            return text(fields().get(name));
        }
    }

    /** A route's answer is sent as JSON, or as an HTML page when it is a String. */
    public interface Route {
        Object handle(Request request);
    }

    /** An in-memory table: rows are JSON objects with an "id" given on insert. */
    public static class Table {
        private final AtomicInteger next = new AtomicInteger(1);
        private final Map<Integer, Map<String, Object>> rows = new ConcurrentSkipListMap<>();

        public Map<String, Object> insert(Map<String, Object> row) {
            int id = next.getAndIncrement();
            Map<String, Object> stored = new LinkedHashMap<>();
            stored.put("id", id);
            stored.putAll(row);
            stored.put("id", id);
            rows.put(id, stored);
            return stored;
        }

        /** The row, or null; the id may be text. */
        public Map<String, Object> get(Object id) {
            try {
                return rows.get(Integer.parseInt(text(id)));
            } catch (NumberFormatException e) {
                return null;
            }
        }

        public Map<String, Object> remove(Object id) {
            Map<String, Object> row = get(id);
            if (row != null) {
                rows.remove(row.get("id"));
            }
            return row;
        }

        public List<Map<String, Object>> all() {
            return new ArrayList<>(rows.values());
        }

        public List<Map<String, Object>> where(Predicate<Map<String, Object>> condition) {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> row : rows.values()) {
                if (condition.test(row)) {
                    found.add(row);
                }
            }
            return found;
        }

        /** The rows whose field has the value, compared as text. */
        public List<Map<String, Object>> where(String field, Object value) {
            return where(row -> text(value).equals(text(row.get(field))));
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Table> tables = new ConcurrentHashMap<>();
    /** Session tokens issued, to the user's id. */
    private final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    /** The socket.io server (Sockets). */
    public final Sockets sockets;
    /** The rides: requests, offers and the driver side (Rides). */
    public final Rides rides;
    /** Each request served, as "METHOD host/path" (socket.io events as "SOCKET event"), in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** The public settings (key to value), from settings.json; tests may change them. */
    public final Map<String, String> settings = new ConcurrentHashMap<>();

    private Backend(int port) throws IOException {
        try (InputStream in = Backend.class.getResourceAsStream("settings.json")) {
            settings.putAll(GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<LinkedHashMap<String, String>>() {}.getType()));
        }
        route("GET", "api/settings/public", this::publicSettings);
        route("GET", "api/users/{id}", this::getUser);
        route("PUT", "api/users/{id}", this::putUser);
        rides = new Rides(this);
        Home.register(this);
        Auth.register(this);
        Documents.register(this);
        Places.register(this);
        Fares.register(this);
        Trips.register(this);
        Payments.register(this);
        Account.register(this);
        sockets = new Sockets(this);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts the backend on the port given, or on a free one for 0. */
    public static Backend start(int port) throws IOException {
        return new Backend(port);
    }

    /** The value for the app's "ixtavel.host" setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The value for the app's "ixtavel.socket" setting. */
    public String socketUrl() {
        return "http://127.0.0.1:" + sockets.port() + "/";
    }

    public void stop() {
        sockets.stop();
        server.stop(0);
    }

    /** Adds a route; the pattern is a path below the host whose {name} segments match any value. */
    public void route(String method, String pattern, Route route) {
        routes.put(method + " " + pattern, route);
    }

    private Route find(Request request) {
        String path = request.path.replaceFirst("/$", "");
        Route exact = routes.get(request.method + " " + path);
        if (exact != null) {
            return exact;
        }
        String[] segments = path.split("/");
        for (Map.Entry<String, Route> entry : routes.entrySet()) {
            String[] key = entry.getKey().split(" ", 2);
            String[] pattern = key[1].split("/");
            if (!key[0].equals(request.method) || pattern.length != segments.length) {
                continue;
            }
            Map<String, String> values = new HashMap<>();
            boolean match = true;
            for (int i = 0; i < pattern.length && match; i++) {
                if (pattern[i].startsWith("{") && pattern[i].endsWith("}")) {
                    values.put(pattern[i].substring(1, pattern[i].length() - 1),
                            URLDecoder.decode(segments[i], StandardCharsets.UTF_8));
                } else {
                    match = pattern[i].equals(segments[i]);
                }
            }
            if (match) {
                request.pathParams.putAll(values);
                return entry.getValue();
            }
        }
        return null;
    }

    /** The named in-memory table, made on first use. */
    public Table table(String name) {
        return tables.computeIfAbsent(name, n -> new Table());
    }

    /** A new user with the given fields (mobile, first_name, ...); wallet and referral code set. */
    public Map<String, Object> createUser(Map<String, Object> fields) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("first_name", "");
        user.put("last_name", "");
        user.put("email", null);
        user.put("picture", null);
        user.put("rating", "5.00");
        user.put("payment_mode", "CASH");
        user.put("wallet_balance", 0.0);
        user.put("currency", "$");
        user.put("country_code", "57");
        user.put("is_email_verified", false);
        user.put("blocked", false);
        user.putAll(fields);
        Map<String, Object> stored = table("users").insert(user);
        stored.putIfAbsent("referral_code", "IX" + (1000 + (int) stored.get("id")));
        stored.put("created_at", now());
        return stored;
    }

    /** The user with that mobile number, or null. */
    public Map<String, Object> userByMobile(String mobile) {
        List<Map<String, Object>> found = table("users").where("mobile", mobile);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Issues a new session token for the user. */
    public String issueToken(Object userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, Integer.parseInt(text(userId)));
        return token;
    }

    /**
     * The user whose session token the request carries: 401 when it carries none or an unknown
     * one, 403 "authentication_failed" when the user is blocked.
     */
    public Map<String, Object> user(Request request) {
        String header = request.authorization;
        Integer id = header == null || !header.startsWith("Bearer ") ? null : tokens.get(header.substring(7).trim());
        Map<String, Object> user = id == null ? null : table("users").get(id);
        if (user == null) {
            throw new HttpError(401, "Unauthenticated.");
        }
        if (Boolean.TRUE.equals(user.get("blocked"))) {
            throw new HttpError(403, "authentication_failed");
        }
        return user;
    }

    /** A user as the app reads it: the stored fields less the secrets. */
    public static Map<String, Object> publicUser(Map<String, Object> user) {
        Map<String, Object> shown = new LinkedHashMap<>(user);
        shown.remove("password");
        shown.remove("blocked");
        return shown;
    }

    /** GET api/users/{id}: the signed-in user's own record. */
    private Object getUser(Request request) {
        Map<String, Object> user = ownUser(request);
        return Map.of("data", publicUser(user));
    }

    /** PUT api/users/{id} (node backend): changes the given fields of the signed-in user. */
    private Object putUser(Request request) {
        Map<String, Object> user = ownUser(request);
        Map<String, Object> fields = request.fields();
        for (String key : new String[]{"id", "password", "blocked", "wallet_balance", "referral_code"}) {
            fields.remove(key);
        }
        user.putAll(fields);
        return Map.of("data", publicUser(user));
    }

    private Map<String, Object> ownUser(Request request) {
        Map<String, Object> user = user(request);
        if (!text(user.get("id")).equals(request.path("id"))) {
            throw new HttpError(403, "forbidden");
        }
        return user;
    }

    /** A value as text: a whole number without ".0", null as "". */
    public static String text(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return String.valueOf(value);
    }

    /** A JSON list answer: {"data": [...]} */
    public static Map<String, Object> data(Object value) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("data", value);
        return answer;
    }

    private void serve(HttpExchange exchange) throws IOException {
        int code = 200;
        Object answer;
        try {
            String[] parts = exchange.getRequestURI().getRawPath().replaceFirst("^/", "").split("/", 2);
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Request request = new Request(exchange.getRequestMethod(), parts[0], parts.length > 1 ? parts[1] : "",
                    parseQuery(exchange.getRequestURI().getRawQuery()), body,
                    exchange.getRequestHeaders().getFirst("Authorization"));
            requests.add(request.method + " " + request.host + "/" + request.path);
            Route route = find(request);
            if (route == null) {
                throw new HttpError(404, "no route " + request.method + " " + request.path);
            }
            answer = route.handle(request);
        } catch (HttpError e) {
            code = e.code;
            answer = Map.of("error", e.getMessage(), "message", e.getMessage());
        } catch (RuntimeException e) {
            code = 500;
            answer = Map.of("error", String.valueOf(e), "message", String.valueOf(e));
        }
        byte[] bytes = (answer instanceof String ? (String) answer : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer instanceof String ? "text/html; charset=utf-8" : "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> query = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return query;
        }
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            String key = URLDecoder.decode(kv[0], StandardCharsets.UTF_8);
            String value = kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
            query.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return query;
    }

    static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    /** GET api/settings/public: the settings named by in_key[] (all of them, in that order), or by is_key. */
    private Object publicSettings(Request request) {
        Map<String, Object> answer = new LinkedHashMap<>();
        List<String> keys = request.query.get("in_key[]");
        if (keys != null) {
            List<Map<String, String>> data = new ArrayList<>();
            for (String key : keys) {
                if (settings.containsKey(key)) {
                    data.add(setting(key));
                }
            }
            answer.put("data", data);
        } else {
            String key = request.param("is_key");
            if (key == null || !settings.containsKey(key)) {
                throw new HttpError(404, "setting not found");
            }
            answer.put("data", setting(key));
        }
        answer.put("now", now());
        return answer;
    }

    private Map<String, String> setting(String key) {
        Map<String, String> entry = new LinkedHashMap<>();
        entry.put("key", key);
        entry.put("value", settings.get(key));
        return entry;
    }

    /** Runs the backend until the process ends: java ... com.ixtavel.backend.Backend [port]. */
    public static void main(String[] args) throws IOException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend at " + backend.url() + ", socket.io at " + backend.socketUrl());
    }
}
