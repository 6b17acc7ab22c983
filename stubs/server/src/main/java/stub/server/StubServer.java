/*
 * Stand-in for the app's back-end servers (local runs and tests only): one small HTTP server on
 * 127.0.0.1 that serves every API path the app calls, by path alone, from in-memory state seeded
 * from seed.json, and the realtime websocket on the same port. This file holds the router, the HTTP
 * plumbing, the web payment pages and the wiring of the services (Listing, Pricing, Orders, Auth,
 * Geo, Gateway).
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public final class StubServer {

    /** Path prefix of the app's relative (Retrofit base URL) endpoints; also served without it. */
    static final String BASE_PREFIX = "/debug-api";

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final String baseUrl;
    private final List<Route> routes = new ArrayList<>();

    final JsonObject seed;
    final Auth auth;
    final Geo geo;
    final Listing listing;
    final Pricing pricing;
    final Orders orders;
    final Gateway gateway;
    final Realtime realtime;

    private StubServer(int port) throws IOException {
        // The public port belongs to Realtime, which passes plain HTTP on to this server behind it.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 64);
        ServerSocket front = new ServerSocket(port, 64, InetAddress.getByName("127.0.0.1"));
        baseUrl = "http://127.0.0.1:" + front.getLocalPort();
        try (InputStream in = StubServer.class.getResourceAsStream("/seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        auth = new Auth(this);
        geo = new Geo(this);
        listing = new Listing(this);
        pricing = new Pricing(this);
        orders = new Orders(this);
        gateway = new Gateway(this);
        realtime = new Realtime(this, front, http.getAddress().getPort());
        auth.routes();
        geo.routes();
        listing.routes();
        orders.routes();
        gateway.routes();
        on("GET", "/img/{name}", r -> image(r.p(1)));
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(8));
        http.start();
    }

    /** Starts a server on the given port (0 = a free port) bound to 127.0.0.1. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start stub server on port " + port, e);
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    /** Websocket URL of the realtime channel (the port of baseUrl()), e.g. ws://127.0.0.1:PORT/connection/websocket. */
    public String realtimeUrl() {
        return realtime.url();
    }

    public void stop() {
        realtime.stop();
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    /** Test hook: the last SMS code issued for a phone (digits only are compared), or null. */
    public String lastSmsCode(String phone) {
        return auth.lastSmsCode(phone);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = start(port);
        System.out.println(server.baseUrl());
        System.out.println("realtime: " + server.realtimeUrl());
    }

    // ---------------------------------------------------------------- routing

    interface Handler extends Function<Req, Resp> {
    }

    private record Route(String method, Pattern pattern, Handler handler) {
    }

    /** Registers a handler; {name} matches one path segment, and a trailing slash is optional. */
    void on(String method, String path, Handler handler) {
        String trimmed = path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        StringBuilder rx = new StringBuilder();
        Matcher m = Pattern.compile("\\{[^}]+}").matcher(trimmed);
        int last = 0;
        while (m.find()) {
            rx.append(Pattern.quote(trimmed.substring(last, m.start()))).append("([^/]+)");
            last = m.end();
        }
        rx.append(Pattern.quote(trimmed.substring(last))).append("/?");
        routes.add(new Route(method, Pattern.compile(rx.toString()), handler));
    }

    private void handle(HttpExchange ex) throws IOException {
        Resp resp;
        try {
            Req req = new Req(ex);
            resp = dispatch(req, req.path);
            if (resp == null && req.path.startsWith(BASE_PREFIX + "/")) {
                resp = dispatch(req, req.path.substring(BASE_PREFIX.length()));
            }
            if (resp == null) {
                resp = Resp.error(404, "detail", "Not found: " + req.method + " " + req.path);
            }
        } catch (ApiException e) {
            resp = e.resp;
        } catch (NumberFormatException e) {
            resp = Resp.error(404, "detail", "Not found: " + e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            resp = Resp.error(500, "detail", "Server error: " + e);
        }
        byte[] body = resp.body == null ? new byte[0] : resp.body;
        ex.getResponseHeaders().set("Content-Type", resp.contentType);
        resp.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        boolean noBody = resp.status == 204 || body.length == 0 || "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(resp.status, noBody ? -1 : body.length);
        if (!noBody) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    private Resp dispatch(Req req, String path) {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equals(req.method)) {
                continue;
            }
            req.groups = new String[m.groupCount() + 1];
            for (int i = 1; i <= m.groupCount(); i++) {
                req.groups[i] = URLDecoder.decode(m.group(i), StandardCharsets.UTF_8);
            }
            return route.handler.apply(req);
        }
        return pathKnown ? Resp.error(405, "detail", "Method \"" + req.method + "\" not allowed.") : null;
    }

    // ---------------------------------------------------------------- request / response

    static final class Req {
        final String method;
        final String path;
        final Map<String, String> query = new LinkedHashMap<>();
        final HttpExchange ex;
        final byte[] body;
        String[] groups = new String[0];
        private JsonObject json;
        private Map<String, String> form;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            this.method = ex.getRequestMethod();
            this.path = ex.getRequestURI().getRawPath() == null ? "/" : ex.getRequestURI().getPath();
            parsePairs(ex.getRequestURI().getRawQuery(), query);
            try (InputStream in = ex.getRequestBody()) {
                this.body = in.readAllBytes();
            }
        }

        String p(int i) {
            return groups[i];
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        String q(String name) {
            return query.get(name);
        }

        String q(String name, String def) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? def : v;
        }

        int qi(String name, int def) {
            try {
                return Integer.parseInt(q(name, String.valueOf(def)).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        Double qd(String name) {
            try {
                String v = q(name);
                return v == null || v.isBlank() ? null : Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The JSON body, or the form fields as a JSON object, or an empty object. */
        JsonObject json() {
            if (json == null) {
                String t = text().trim();
                if (t.startsWith("{")) {
                    json = JsonParser.parseString(t).getAsJsonObject();
                } else {
                    json = new JsonObject();
                    form().forEach(json::addProperty);
                }
            }
            return json;
        }

        Map<String, String> form() {
            if (form == null) {
                form = new LinkedHashMap<>();
                if (!text().trim().startsWith("{")) {
                    parsePairs(text(), form);
                }
            }
            return form;
        }

        private static void parsePairs(String raw, Map<String, String> into) {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
    }

    static final class Resp {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Resp(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Resp json(JsonElement e) {
            return json(200, e);
        }

        static Resp json(int status, JsonElement e) {
            return new Resp(status, "application/json; charset=utf-8", GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
        }

        static Resp ok() {
            return json(200, new JsonObject());
        }

        static Resp noContent() {
            return new Resp(204, "application/json", null);
        }

        static Resp html(String html) {
            return new Resp(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }

        /** Error body in the shape the app's ApiError reads: a string or a one-item list per key. */
        static Resp error(int status, String key, Object message) {
            JsonObject o = new JsonObject();
            if (message instanceof JsonElement e) {
                o.add(key, e);
            } else if (List.of("detail", "error", "error_message", "message", "result").contains(key)) {
                o.addProperty(key, String.valueOf(message));
            } else {
                JsonArray a = new JsonArray();
                a.add(String.valueOf(message));
                o.add(key, a);
            }
            return json(status, o);
        }
    }

    /** Thrown by services to end a request with the given response. */
    static final class ApiException extends RuntimeException {
        final transient Resp resp;

        ApiException(Resp resp) {
            super(null, null, false, false);
            this.resp = resp;
        }

        static ApiException of(int status, String key, Object message) {
            return new ApiException(Resp.error(status, key, message));
        }
    }

    // ---------------------------------------------------------------- JSON helpers

    /** Builds a JSON object from key/value pairs; values may be JSON, strings, numbers, booleans or null. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], el(kv[i + 1]));
        }
        return o;
    }

    static JsonArray arr(Iterable<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) {
            a.add(el(item));
        }
        return a;
    }

    static JsonElement el(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        } else if (v instanceof JsonElement e) {
            return e;
        } else if (v instanceof Number n) {
            return new JsonPrimitive(n);
        } else if (v instanceof Boolean b) {
            return new JsonPrimitive(b);
        } else if (v instanceof Iterable<?> it) {
            return arr(it);
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    static String str(JsonObject o, String key, String def) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? def : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String key, int def) {
        try {
            String s = str(o, key, null);
            return s == null || s.isBlank() ? def : (int) Math.round(Double.parseDouble(s));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static double dbl(JsonObject o, String key, double def) {
        try {
            String s = str(o, key, null);
            return s == null || s.isBlank() ? def : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static boolean bool(JsonObject o, String key, boolean def) {
        String s = str(o, key, null);
        return s == null ? def : s.equals("true") || s.equals("1");
    }

    static JsonArray list(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static JsonObject child(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** One page of items in the paging shape most list endpoints share. */
    static JsonObject page(List<? extends JsonElement> all, int page, int limit) {
        int p = Math.max(page, 1);
        int l = Math.max(limit, 1);
        int from = Math.min((p - 1) * l, all.size());
        int to = Math.min(from + l, all.size());
        return obj("total_count", all.size(), "total_page", (all.size() + l - 1) / l, "current_page", p,
                "limit", l, "result", arr(all.subList(from, to)));
    }

    /** Absolute URL on this server for a seeded path such as "/img/x.png". */
    String url(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : baseUrl + path;
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A small page with a title, a text and action links, used by the web payment pages. */
    static String page(String title, String text, String... linkPairs) {
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>").append(esc(title))
                .append("</title></head><body style=\"font-family:sans-serif;padding:16px\"><h2>").append(esc(title))
                .append("</h2><p>").append(esc(text)).append("</p>");
        for (int i = 0; i + 1 < linkPairs.length; i += 2) {
            sb.append("<p><a id=\"").append(esc(linkPairs[i].toLowerCase().replace(' ', '-'))).append("\" href=\"")
                    .append(esc(linkPairs[i + 1])).append("\" style=\"display:inline-block;padding:12px 24px;")
                    .append("border:1px solid #333;text-decoration:none\">").append(esc(linkPairs[i])).append("</a></p>");
        }
        return sb.append("</body></html>").toString();
    }

    /** A plain solid-colour PNG whose colour follows the name, standing in for seeded pictures. */
    private Resp image(String name) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = (name.hashCode() & 0x7f7f7f) | 0x404040;
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Resp(200, "image/png", out.toByteArray());
    }
}
