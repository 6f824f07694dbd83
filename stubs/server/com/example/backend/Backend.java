// Stands in for the platform's backend server (paths under /sx/api), with in-memory state.
package com.example.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small HTTP server on 127.0.0.1. Paths below /sx/api go to the routes that the areas
 * (Areas.create()) register: an exact path first, else the longest matching prefix. Requests are
 * served one at a time, so areas need no locking. Every request is recorded.
 */
public class Backend {
    public static final String ROOT = "/sx";
    public static final String API = ROOT + "/api";

    private final int requestedPort;
    private HttpServer server;
    private ExecutorService executor;
    private volatile Map<String, Route> exact = new LinkedHashMap<>();
    private volatile Map<String, Route> prefixes = new LinkedHashMap<>();
    private volatile List<Area> areas = new ArrayList<>();
    private final List<ApiRequest> requests = new CopyOnWriteArrayList<>();

    /** port 0 picks a free port. */
    public Backend(int port) {
        this.requestedPort = port;
        reset();
    }

    public Backend() {
        this(0);
    }

    /** Runs alone: java com.example.backend.Backend [port] */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Backend backend = new Backend(port);
        backend.start();
        System.out.println("Backend stand-in at " + backend.baseUrl());
    }

    public synchronized Backend start() throws IOException {
        if (server != null) {
            return this;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), requestedPort), 0);
        executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public int port() {
        if (server == null) {
            throw new IllegalStateException("not started");
        }
        return server.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT/sx/api (what the app's ApiConfig.apiUrl takes) */
    public String baseUrl() {
        return rootUrl() + "/api";
    }

    /** http://127.0.0.1:PORT/sx (what the app's ApiConfig.baseUrl takes) */
    public String rootUrl() {
        return "http://127.0.0.1:" + port() + ROOT;
    }

    /**
     * Fresh areas with their seeded state, routes registered again; the record is cleared.
     * Safe while running.
     */
    public synchronized void reset() {
        Map<String, Route> oldExact = exact;
        Map<String, Route> oldPrefixes = prefixes;
        exact = new LinkedHashMap<>();
        prefixes = new LinkedHashMap<>();
        List<Area> created = Areas.create();
        try {
            for (Area area : created) {
                area.register(this);
            }
        } catch (RuntimeException e) {
            exact = oldExact;
            prefixes = oldPrefixes;
            throw e;
        }
        areas = created;
        requests.clear();
    }

    // ---- for areas

    /** A route for exactly this path below /sx/api, e.g. "/user/login". */
    public void route(String path, Route route) {
        if (exact.put(path, route) != null) {
            throw new IllegalStateException("route registered twice: " + path);
        }
    }

    /**
     * A route for every path below /sx/api that starts with this prefix, e.g.
     * "/consignor/reSendOrderDetailPushMsg/"; the handler reads the remainder from req.rest.
     */
    public void prefix(String prefix, Route route) {
        if (prefixes.put(prefix, route) != null) {
            throw new IllegalStateException("prefix registered twice: " + prefix);
        }
    }

    /** The current instance of an area, e.g. to read another area's state. */
    public <T extends Area> T area(Class<T> type) {
        for (Area area : areas) {
            if (type.isInstance(area)) {
                return type.cast(area);
            }
        }
        throw new IllegalArgumentException("no area " + type.getName());
    }

    // ---- for tests

    /** Every request since start or reset, oldest first. */
    public List<ApiRequest> requests() {
        return new ArrayList<>(requests);
    }

    /** The requests to one path (below /sx/api), oldest first. */
    public List<ApiRequest> requests(String path) {
        List<ApiRequest> list = new ArrayList<>();
        for (ApiRequest request : requests) {
            if (request.path.equals(path)) {
                list.add(request);
            }
        }
        return list;
    }

    /** The latest request to a path, or null. */
    public ApiRequest lastRequest(String path) {
        List<ApiRequest> list = requests(path);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    public void clearRequests() {
        requests.clear();
    }

    // ---- serving

    private void serve(HttpExchange exchange) throws IOException {
        Answer answer;
        try {
            answer = dispatch(exchange);
        } catch (Exception e) {
            e.printStackTrace();
            answer = Answer.httpError(500, String.valueOf(e));
        }
        byte[] bytes = answer.bytes();
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        exchange.close();
    }

    private Answer dispatch(HttpExchange exchange) throws Exception {
        String fullPath = exchange.getRequestURI().getPath();
        // WeChat's paths (WeChatArea) are at the root, as on WeChat's own host
        boolean weChat = fullPath.startsWith("/sns/");
        if (!fullPath.startsWith(API + "/") && !weChat) {
            return Answer.httpError(404, "not found: " + fullPath);
        }
        String path = weChat ? fullPath : fullPath.substring(API.length());
        String rest = "";
        Route route = exact.get(path);
        if (route == null) {
            String best = null;
            for (String prefix : prefixes.keySet()) {
                if (path.startsWith(prefix) && (best == null || prefix.length() > best.length())) {
                    best = prefix;
                }
            }
            if (best != null) {
                route = prefixes.get(best);
                rest = path.substring(best.length());
            }
        }

        Map<String, String> params = new LinkedHashMap<>();
        Map<String, UploadedFile> files = new LinkedHashMap<>();
        parseQuery(exchange.getRequestURI().getRawQuery(), params);
        String contentType = header(exchange, "Content-Type");
        byte[] raw = readAll(exchange.getRequestBody());
        String body = "";
        String type = contentType.toLowerCase();
        if (type.startsWith("multipart/")) {
            Multipart.parse(raw, contentType, params, files);
        } else {
            body = new String(raw, StandardCharsets.UTF_8);
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(body, params);
            } else if (type.contains("json")) {
                ApiRequest.putJsonFields(body, params);
            }
        }
        ApiRequest request = new ApiRequest(exchange.getRequestMethod(), path, rest,
                header(exchange, "x-auth-token"), contentType, body, params, files);
        requests.add(request);
        if (route == null) {
            return Answer.httpError(404, "no route: " + path);
        }
        Answer answer = route.handle(request);
        return answer != null ? answer : Answer.httpError(500, "no answer: " + path);
    }

    private static String header(HttpExchange exchange, String name) {
        String value = exchange.getRequestHeaders().getFirst(name);
        return value == null ? "" : value;
    }

    /** a=1&b=2 (query or form body) into params; later values of a name win. */
    static void parseQuery(String query, Map<String, String> params) throws UnsupportedEncodingException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
