// Stand-in for the app's REST back end (app.api.DoctorApi), used because the real server can't be had:
// a small HTTP server on localhost serving the endpoints under /api/, with in-memory state seeded from
// backend/seed.json. Every answer is the app's envelope {status, message, data}; status 200 in the body
// means success. Other parts register their endpoints in the route table the same way AuthRoutes does.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BackendServer {

    public interface Handler {
        JsonObject handle(Req req) throws Exception;
    }

    /** One uploaded multipart file. */
    public static final class Upload {
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        Upload(String filename, String contentType, byte[] bytes) {
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** A parsed request: query, form/multipart fields, files, path parameters and the signed-in doctor. */
    public static final class Req {
        public final String method;
        public final String path;
        public final Headers headers;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> form = new LinkedHashMap<>();
        public final Map<String, String> pathParams = new LinkedHashMap<>();
        public final Map<String, List<Upload>> files = new LinkedHashMap<>();
        public String body = "";
        public String token;
        public JsonObject user;

        Req(String method, String path, Headers headers) {
            this.method = method;
            this.path = path;
            this.headers = headers;
        }

        /** A field from the body, then the path, then the query; null when absent. */
        public String param(String name) {
            String v = form.get(name);
            if (v == null) v = pathParams.get(name);
            if (v == null) v = query.get(name);
            return v;
        }

        public String param(String name, String def) {
            String v = param(name);
            return v == null ? def : v;
        }

        /** Values sent as name[0], name[1], ... in order. */
        public List<String> indexed(String name) {
            List<String> out = new ArrayList<>();
            for (Map.Entry<String, String> e : form.entrySet()) {
                if (e.getKey().startsWith(name + "[")) out.add(e.getValue());
            }
            return out;
        }
    }

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public final Store store;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Map<String, Boolean> needsAuth = new LinkedHashMap<>();
    /** The last request each route key ("VERB path") was asked, as the app sent it. */
    public final Map<String, Req> lastRequest = new ConcurrentHashMap<>();
    private HttpServer http;
    // A test that needs some answers in before another's holds that other's route (hold), then lets its
    // answers go (release): the held route's requests are served at once but their answers wait, while
    // other routes are answered meanwhile. The test's thread and the server's share these under the
    // lock of waiting.
    private final List<String> held = new ArrayList<>();
    private final List<Held> waiting = new ArrayList<>();

    /** An answer computed for a held route and not sent yet. */
    private static final class Held {
        final String key;
        final HttpExchange ex;
        final String request;
        final int httpStatus;
        final JsonObject reply;

        Held(String key, HttpExchange ex, String request, int httpStatus, JsonObject reply) {
            this.key = key;
            this.ex = ex;
            this.request = request;
            this.httpStatus = httpStatus;
            this.reply = reply;
        }
    }

    public BackendServer(Store store) {
        this.store = store;
        AuthRoutes.register(this);
        ForumRoutes.register(this);
        CallRoutes.register(this);
        NotificationRoutes.register(this);
        SearchRoutes.register(this);
        ChatRoutes.register(this);
        ProfileRoutes.register(this);
        ConsultationRoutes.register(this);
        InhouseRoutes.register(this);
        ArticleRoutes.register(this);
    }

    /** Registers an endpoint that needs a signed-in doctor; key is "VERB path", path may hold {name} parts. */
    public void on(String key, Handler handler) {
        routes.put(key, handler);
        needsAuth.put(key, true);
    }

    /** Registers an endpoint that answers without a token (a valid token still fills req.user). */
    public void open(String key, Handler handler) {
        routes.put(key, handler);
        needsAuth.put(key, false);
    }

    /** Keeps back the answers to the route key ("VERB path") until release(key). */
    public void hold(String key) {
        synchronized (waiting) {
            held.add(key);
        }
    }

    /** Sends the answers held back for the route key, in the order they were asked, and holds it no more. */
    public void release(String key) throws IOException {
        List<Held> go = new ArrayList<>();
        synchronized (waiting) {
            held.remove(key);
            for (Held w : waiting) if (w.key.equals(key)) go.add(w);
            waiting.removeAll(go);
        }
        for (Held w : go) answer(w.ex, w.request, w.httpStatus, w.reply);
    }

    public static JsonObject ok(String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 200);
        o.addProperty("message", message);
        if (data != null) o.add("data", data);
        return o;
    }

    public static JsonObject fail(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    public static void log(String line) {
        System.out.println("[backend] " + line);
        System.out.flush();
    }

    public static HttpServer start(int port) throws IOException {
        return new BackendServer(Store.load()).listen(port);
    }

    public HttpServer listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // One thread: handlers run one at a time, so the in-memory state needs no locks.
        http.setExecutor(null);
        http.createContext("/", this::serve);
        http.start();
        return http;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = start(port);
        log("listening on http://127.0.0.1:" + server.getAddress().getPort() + "/api/");
    }

    private void serve(HttpExchange ex) throws IOException {
        int httpStatus = 200;
        JsonObject reply;
        String key = null;
        String method = ex.getRequestMethod();
        String raw = ex.getRequestURI().getRawPath();
        if (!raw.startsWith("/api/") && ChatRoutes.serveMedia(ex)) return;
        if (!raw.startsWith("/api/") && ArticleRoutes.serveTranslate(ex)) return;
        if (!raw.startsWith("/api/") && ConsultationRoutes.serveLabFile(ex, store)) return;
        try {
            if (!raw.startsWith("/api/")) {
                httpStatus = 404;
                reply = fail(404, "Not found");
            } else {
                Req req = new Req(method, decode(raw.substring(5)), ex.getRequestHeaders());
                parseParams(ex.getRequestURI().getRawQuery(), req.query);
                readBody(ex, req);
                key = match(req);
                if (key != null) lastRequest.put(key, req);
                authenticate(req);
                if (key == null) {
                    httpStatus = 404;
                    reply = fail(404, "No route for " + method + " " + req.path);
                } else if (needsAuth.get(key) && req.user == null) {
                    httpStatus = 403;
                    reply = fail(403, "Unauthenticated.");
                } else {
                    reply = routes.get(key).handle(req);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            httpStatus = 500;
            reply = fail(500, String.valueOf(e));
        }
        synchronized (waiting) {
            if (held.contains(key)) {
                waiting.add(new Held(key, ex, method + " " + raw, httpStatus, reply));
                return;
            }
        }
        answer(ex, method + " " + raw, httpStatus, reply);
    }

    private static void answer(HttpExchange ex, String request, int httpStatus, JsonObject reply) throws IOException {
        log(request + " -> " + httpStatus + "/" + reply.get("status"));
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(httpStatus, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Finds the route key for the request, filling req.pathParams for {name} segments. */
    private String match(Req req) {
        String exact = req.method + " " + req.path;
        if (routes.containsKey(exact)) return exact;
        String[] parts = req.path.split("/");
        for (String key : routes.keySet()) {
            if (!key.startsWith(req.method + " ") || !key.contains("{")) continue;
            String[] pattern = key.substring(req.method.length() + 1).split("/");
            if (pattern.length != parts.length) continue;
            Map<String, String> found = new LinkedHashMap<>();
            boolean same = true;
            for (int i = 0; i < parts.length && same; i++) {
                if (pattern[i].startsWith("{")) found.put(pattern[i].substring(1, pattern[i].length() - 1), parts[i]);
                else same = pattern[i].equals(parts[i]);
            }
            if (same) {
                req.pathParams.putAll(found);
                return key;
            }
        }
        return null;
    }

    /** Reads "Authorization: <token_type> <access_token>" and looks the token up. */
    private void authenticate(Req req) {
        String header = req.headers.getFirst("Authorization");
        if (header == null) return;
        String[] parts = header.trim().split(" +");
        if (parts.length != 2 || !parts[0].equalsIgnoreCase(Store.TOKEN_TYPE)) return;
        req.user = store.userForToken(parts[1]);
        if (req.user != null) req.token = parts[1];
    }

    private static void readBody(HttpExchange ex, Req req) throws IOException {
        byte[] bytes;
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
            bytes = buf.toByteArray();
        }
        String type = req.headers.getFirst("Content-Type");
        if (type == null) type = "";
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseParams(new String(bytes, StandardCharsets.UTF_8), req.form);
        } else if (type.startsWith("multipart/")) {
            parseMultipart(bytes, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), req);
        } else {
            req.body = new String(bytes, StandardCharsets.UTF_8);
        }
    }

    private static void parseParams(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) into.put(decode(pair), "");
            else into.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** Splits a multipart body on its boundary; parts with a filename become uploads, the rest fields. */
    private static void parseMultipart(byte[] bytes, String boundary, Req req) {
        // ISO-8859-1 keeps one char per byte, so offsets map straight back to the bytes.
        String all = new String(bytes, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int pos = all.indexOf(delimiter);
        while (pos >= 0) {
            int start = pos + delimiter.length();
            if (all.startsWith("--", start)) break;
            int next = all.indexOf("\r\n" + delimiter, start);
            if (next < 0) break;
            String part = all.substring(start + 2, next);
            int split = part.indexOf("\r\n\r\n");
            String head = part.substring(0, Math.max(split, 0));
            String content = split < 0 ? "" : part.substring(split + 4);
            String name = headerParam(head, "name");
            String filename = headerParam(head, "filename");
            if (name != null && filename != null) {
                String ctype = null;
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) ctype = line.substring(13).trim();
                }
                req.files.computeIfAbsent(name, k -> new ArrayList<>())
                        .add(new Upload(filename, ctype, content.getBytes(StandardCharsets.ISO_8859_1)));
            } else if (name != null) {
                req.form.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
            pos = next + 2;
        }
    }

    private static String headerParam(String head, String key) {
        int i = head.indexOf("; " + key + "=\"");
        if (i < 0) return null;
        int from = i + key.length() + 4;
        return head.substring(from, head.indexOf('"', from));
    }
}
