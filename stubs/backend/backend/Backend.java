// Stand-in for the app's server (ApiUrls.getBaseUrl()), which can't be had here: a small HTTP
// server on this machine, in memory, seeded from seed.json. Not part of the app.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * The server: start/stop/reset, routing by path prefix (API under /tito/, POST /_reset reloads
 * the seed, anything else is the object store), auth by the Authorization header (a user's
 * token), JSON replies and paging. The areas' routes are in the *Routes classes.
 */
public final class Backend {

    /** One API call: its path rest (after the route's prefix), JSON body or query, and caller. */
    public static final class Call {
        public final HttpExchange exchange;
        public final String rest;
        public final JsonObject body;
        public final Store.User user;

        Call(HttpExchange exchange, String rest, JsonObject body, Store.User user) {
            this.exchange = exchange;
            this.rest = rest;
            this.body = body;
            this.user = user;
        }

        /** A body or query value as text, numbers included; null when absent. */
        public String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        public int num(String key, int fallback) {
            try {
                return Integer.parseInt(str(key).trim());
            } catch (RuntimeException e) {
                return fallback;
            }
        }

        /** The caller named by the token; refused with code 401 when there is none. */
        public Store.User me() {
            if (user == null) {
                throw new Refused(401, "请先登录");
            }
            return user;
        }
    }

    /** A refusal: answered with HTTP 200 and {code, msg, success:false}, as the app reads it. */
    public static final class Refused extends RuntimeException {
        final int code;

        public Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public interface Route {
        Object handle(Call call) throws Exception;
    }

    public static final String API = "/tito/";
    static final Gson GSON = new Gson();
    static final Map<String, Route> ROUTES = new HashMap<>();

    static {
        AccountRoutes.register(ROUTES);
        PageRoutes.register(ROUTES);
        SocialRoutes.register(ROUTES);
        LetterRoutes.register(ROUTES);
        DiaryRoutes.register(ROUTES);
        ShopRoutes.register(ROUTES);
    }

    private static HttpServer server;
    private static int port;
    static Store store;

    /** Starts on the port (0: a free one) and returns it; if already running, keeps that one. */
    public static synchronized int start(int wanted) throws IOException {
        if (server != null) {
            return port;
        }
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", wanted), 0);
        s.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        s.createContext("/", Backend::serve);
        s.start();
        server = s;
        port = s.getAddress().getPort();
        reset();
        return port;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Reloads the seed: every change since is dropped. */
    public static synchronized void reset() {
        store = Store.load(origin());
    }

    /** This server's own address, e.g. http://127.0.0.1:8080: the object store's endpoint. */
    public static String origin() {
        return "http://127.0.0.1:" + port;
    }

    public static void main(String[] args) throws IOException {
        int p = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in: base url http://127.0.0.1:" + p + API
                + ", object store (oss endpoint) http://127.0.0.1:" + p);
    }

    private static void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.equals("/_reset")) {
                reset();
                send(ex, 200, "application/json", GSON.toJson(ok()).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith(API)) {
                api(ex, path.substring(API.length()));
            } else {
                ObjectRoutes.serve(ex, path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void api(HttpExchange ex, String path) throws Exception {
        String key = path;
        Route route = ROUTES.get(key);
        while (route == null && key.contains("/")) {
            key = key.substring(0, key.lastIndexOf('/'));
            route = ROUTES.get(key);
        }
        if (route == null) {
            send(ex, 404, "text/plain", ("no route " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String rest = path.length() > key.length() ? path.substring(key.length() + 1) : "";
        String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        JsonObject body = raw.startsWith("{") ? JsonParser.parseString(raw).getAsJsonObject() : new JsonObject();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                body.addProperty(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        Object reply;
        synchronized (Backend.class) {
            Call call = new Call(ex, rest, body, store.userByToken(ex.getRequestHeaders().getFirst("Authorization")));
            try {
                reply = route.handle(call);
            } catch (Refused r) {
                reply = fail(r.code, r.getMessage());
            }
            reply = GSON.toJson(reply);
        }
        send(ex, 200, "application/json; charset=utf-8", ((String) reply).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    // ---- JSON helpers ----

    /** An ordered JSON object from key, value pairs. */
    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** {code:200, msg, success:true} plus the given pairs. */
    public static Map<String, Object> ok(Object... kv) {
        Map<String, Object> m = map("code", 200, "msg", "成功", "success", true);
        m.putAll(map(kv));
        return m;
    }

    public static Map<String, Object> fail(int code, String msg) {
        return map("code", code, "msg", msg, "success", false);
    }

    /** One page (body's page from 1 and pageSize, default 10) of rows: {code, count, key: rows}. */
    public static <T> Map<String, Object> page(Call call, List<T> all, String key) {
        int size = Math.max(1, call.num("pageSize", 10));
        int from = Math.max(0, (call.num("page", 1) - 1) * size);
        List<T> rows = from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
        return map("code", 200, "count", all.size(), key, new ArrayList<>(rows));
    }
}
