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
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public class Backend {

    /** Thrown by a route to answer with an HTTP error. */
    public static class HttpError extends RuntimeException {
        final int code;

        public HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its method, path below the host segment, query and JSON body. */
    public static class Request {
        public final String method;
        public final String host;
        public final String path;
        public final Map<String, List<String>> query;
        public final String body;
        public final String authorization;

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
    }

    interface Route {
        Object handle(Request request);
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();
    /** Each request served, as "METHOD host/path", in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** The public settings (key to value), from settings.json; tests may change them. */
    public final Map<String, String> settings = new ConcurrentHashMap<>();

    private Backend(int port) throws IOException {
        try (InputStream in = Backend.class.getResourceAsStream("settings.json")) {
            settings.putAll(GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<LinkedHashMap<String, String>>() {}.getType()));
        }
        routes.put("GET api/settings/public", this::publicSettings);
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

    public void stop() {
        server.stop(0);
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
            Route route = routes.get(request.method + " " + request.path.replaceFirst("/$", ""));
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
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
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
        System.out.println("backend at " + backend.url());
    }
}
