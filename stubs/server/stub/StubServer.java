/*
 * Stand-in for the app's backend server, which can't be had here. A small HTTP server on
 * 127.0.0.1 that answers the endpoints RetrofitApiInterface declares, computed from the request
 * and its state: catalog content from stubs/data.json, users, sessions and their records in memory.
 */
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class StubServer {
    /** Answers one request. */
    public interface Handler {
        Reply handle(Request request) throws Exception;
    }

    public static final Gson GSON = new Gson();

    /** The catalog, read from the data file; tests may change it. */
    public final JsonObject data;
    /** Users by phone number. */
    public final Map<String, User> users = java.util.Collections.synchronizedMap(new LinkedHashMap<>());
    /** Paths that answer the given status instead of their data, or drop the connection for 0 (set by tests). */
    public final Map<String, Integer> failing = new ConcurrentHashMap<>();
    /** Paths asked so far, in order. */
    public final java.util.List<String> asked = new java.util.concurrent.CopyOnWriteArrayList<>();

    private final HttpServer http;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();

    public StubServer() throws IOException {
        this(new File(System.getProperty("stub.data", "stubs/data.json")));
    }

    public StubServer(File dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        // Each part of the API registers its routes here.
        CoreRoutes.register(this);
        ProfileRoutes.register(this);
        HomeRoutes.register(this);
        CourseRoutes.register(this);
        ContactRoutes.register(this);
        LoginRoutes.register(this);
        ScoreRoutes.register(this);
    }

    public StubServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The base URL the app's API URL setting points at. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    /** The user a request's session token belongs to, or null. */
    public User userOf(Request request) {
        String token = request.token();
        if (token == null || token.isEmpty()) return null;
        for (User u : users.values()) {
            if (token.equals(u.api_token)) return u;
        }
        return null;
    }

    /** The user with this phone, made when new, with a fresh session token. */
    public User login(String phone) {
        User user = users.computeIfAbsent(phone, p -> new User(p));
        user.api_token = UUID.randomUUID().toString();
        return user;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = new Request(exchange);
            asked.add(request.path);
            Handler handler = routes.get(request.method + " " + request.path);
            Integer fail = failing.get(request.path);
            if (fail != null && fail == 0) {
                exchange.close();
                return;
            } else if (fail != null) {
                reply = Reply.json(fail, "{\"status\":" + fail + ",\"message\":\"خطای سرور\"}");
            } else if (handler == null && request.path.startsWith("files/") && request.path.endsWith(".png")) {
                // Every image the data names is a small placeholder.
                reply = new Reply(200, "image/png", placeholderPng());
            } else if (handler == null) {
                reply = Reply.json(404, "{\"message\":\"not found\"}");
            } else {
                reply = handler.handle(request);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.json(500, "{\"message\":\"" + e + "\"}");
        }
        byte[] body = reply.body;
        if (reply.contentType.startsWith("application/json")) {
            // Data-file URLs name the stand-in's own address as {base}.
            body = new String(body, StandardCharsets.UTF_8).replace("{base}", url()).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A user of the app and what the server keeps for them. */
    public static class User {
        public final String uuid = UUID.randomUUID().toString();
        public final String mobile;
        public String api_token;
        public String first_name = "";
        public String last_name = "";
        public String email = "";
        public String photo = "";
        public int city_id;
        public int gender_id;
        public long wallet;

        User(String mobile) {
            this.mobile = mobile;
        }

        public JsonObject toJson() {
            JsonObject o = GSON.toJsonTree(this).getAsJsonObject();
            o.addProperty("wallet", String.valueOf(wallet));
            return o;
        }
    }

    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public final byte[] body;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
            parse(exchange.getRequestURI().getRawQuery());
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                in.transferTo(buf);
                body = buf.toByteArray();
            }
            String type = headers.getOrDefault("content-type", "");
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8));
            }
        }

        private void parse(String raw) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                params.put(k, v);
            }
        }

        public String param(String name) {
            return params.get(name);
        }

        public int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (Exception e) {
                return fallback;
            }
        }

        /** The bearer token, else the api_token parameter. */
        public String token() {
            String auth = headers.get("authorization");
            if (auth != null && auth.startsWith("Bearer ")) return auth.substring(7);
            return params.get("api_token");
        }
    }

    public static class Reply {
        public final int code;
        public final String contentType;
        public final byte[] body;

        public Reply(int code, String contentType, byte[] body) {
            this.code = code;
            this.contentType = contentType;
            this.body = body;
        }

        public static Reply json(int code, String json) {
            return new Reply(code, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }

        public static Reply json(int code, JsonElement json) {
            return json(code, json.toString());
        }

        public static Reply status(int code, String message) {
            JsonObject o = new JsonObject();
            o.addProperty("status", code);
            o.addProperty("message", message);
            return json(code, o);
        }

        public static Reply unauthorized() {
            return status(401, "لطفا دوباره وارد شوید");
        }
    }

    /** A small image of one colour. */
    public static byte[] placeholderPng() throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 48; y++)
            for (int x = 0; x < 48; x++)
                image.setRGB(x, y, 0x0C76A9);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** One page of a list: {"data": [...], "meta": {"current_page", "last_page", "per_page", "total"}}. */
    public static JsonObject page(com.google.gson.JsonArray all, int page, int perPage) {
        com.google.gson.JsonArray items = new com.google.gson.JsonArray();
        int from = Math.max(0, (page - 1) * perPage);
        for (int i = from; i < Math.min(all.size(), from + perPage); i++) items.add(all.get(i));
        JsonObject meta = new JsonObject();
        meta.addProperty("current_page", page);
        meta.addProperty("last_page", Math.max(1, (all.size() + perPage - 1) / perPage));
        meta.addProperty("per_page", perPage);
        meta.addProperty("total", all.size());
        JsonObject o = new JsonObject();
        o.add("data", items);
        o.add("meta", meta);
        return o;
    }
}
