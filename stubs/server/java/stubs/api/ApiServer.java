// API stand-in for the app's HTTP API (stubs/server); see ApiServer for how it is started.
package stubs.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * API stand-in: a small working replacement of the app's HTTP API on 127.0.0.1. It answers by
 * path, whatever host the app names, form POSTs (also multipart uploads) and the few GETs, with
 * JSON {code, msg, data, info} where code "0" is success.
 * <p>
 * Start: {@code java -cp <test-classes>:<gson.jar> stubs.api.ApiServer [port]} (default 8080), or
 * in a test: {@code ApiServer s = new ApiServer().start(0); s.getPort(); s.getStore(); s.stop();}
 */
public final class ApiServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A non-JSON answer (pictures, pages). */
    static final class Raw {
        final int status;
        final String type;
        final byte[] body;

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    static final class Upload {
        final String field, filename, contentType;
        final byte[] bytes;

        Upload(String field, String filename, String contentType, byte[] bytes) {
            this.field = field;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** One request: its path, its query and form fields together, its uploads and headers. */
    static final class Req {
        final String method, path;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, Upload> files = new LinkedHashMap<>();
        final Headers headers;
        /** "http://host:port" as the app addressed this server, for the absolute URLs it sends. */
        final String base;

        Req(String method, String path, Headers headers) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            String host = headers.getFirst("Host");
            this.base = "http://" + (host == null || host.isEmpty() ? "127.0.0.1" : host);
        }

        String p(String k) {
            String v = params.get(k);
            return v == null ? "" : v.trim();
        }

        int num(String k, int def) {
            try {
                return Integer.parseInt(p(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String header(String k) {
            String v = headers.getFirst(k);
            return v == null ? "" : v.trim();
        }

        String token() {
            return header("access-token");
        }

        String device() {
            String d = header("device-number");
            return d.isEmpty() ? p("device_number") : d;
        }

        Upload file() {
            return files.isEmpty() ? null : files.values().iterator().next();
        }

        String img(String name) {
            return base + "/img/" + name + ".png";
        }
    }

    private final Store store;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Map<String, Handler> prefixes = new LinkedHashMap<>();
    private HttpServer http;
    private ExecutorService pool;
    private boolean verbose;

    public ApiServer() {
        this.store = new Store(Seed.load());
        new AccountApi(store).register(this);
        new ContentApi(store).register(this);
        new UserApi(store).register(this);
    }

    void route(String path, Handler h) {
        routes.put(normalise(path), h);
    }

    void prefix(String path, Handler h) {
        prefixes.put(path, h);
    }

    /** Starts on 127.0.0.1; port 0 picks a free port (see {@link #getPort()}). */
    public synchronized ApiServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(8);
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            pool.shutdownNow();
            http = null;
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    /** The state it keeps; tests use its public hooks (e.g. {@link Store#makeVip}). */
    public Store getStore() {
        return store;
    }

    public ApiServer verbose(boolean on) {
        verbose = on;
        return this;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiServer s = new ApiServer().verbose(true).start(port);
        System.out.println("API stand-in listening on " + s.getBaseUrl());
    }

    static String normalise(String path) {
        String p = path.replaceAll("/{2,}", "/");
        while (p.length() > 1 && p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    private void serve(HttpExchange ex) throws IOException {
        Object out;
        Req r = null;
        try {
            String rawPath = ex.getRequestURI().getRawPath();
            r = new Req(ex.getRequestMethod().toUpperCase(Locale.ROOT), normalise(URLDecoder.decode(rawPath, StandardCharsets.UTF_8)), ex.getRequestHeaders());
            parseQuery(ex.getRequestURI().getRawQuery(), r.params);
            parseBody(ex, r);
            Handler h = routes.get(r.path);
            if (h == null) {
                for (Map.Entry<String, Handler> e : prefixes.entrySet()) {
                    if (r.path.startsWith(e.getKey())) {
                        h = e.getValue();
                        break;
                    }
                }
            }
            if (h == null) {
                out = new Raw(404, "application/json;charset=utf-8", GSON.toJson(err("404", "接口不存在: " + r.path)).getBytes(StandardCharsets.UTF_8));
            } else {
                synchronized (store) {
                    out = h.handle(r);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            out = new Raw(500, "application/json;charset=utf-8", GSON.toJson(err("500", "服务器错误: " + e)).getBytes(StandardCharsets.UTF_8));
        }
        Raw raw = out instanceof Raw ? (Raw) out
                : new Raw(200, "application/json;charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        if (verbose && r != null) {
            String code = out instanceof Map ? String.valueOf(((Map<?, ?>) out).get("code")) : String.valueOf(raw.status);
            System.out.println("[api] " + r.method + " " + r.path + " " + r.params.keySet() + " -> " + code);
        }
        ex.getResponseHeaders().set("Content-Type", raw.type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(raw.status, head ? -1 : raw.body.length);
        if (!head) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(raw.body);
            }
        }
        ex.close();
    }

    static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseBody(HttpExchange ex, Req r) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        if (body.length == 0) return;
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            int b = type.indexOf("boundary=");
            if (b >= 0) parseMultipart(body, type.substring(b + 9).replace("\"", "").split(";")[0].trim(), r);
        } else {
            parseQuery(new String(body, StandardCharsets.UTF_8), r.params);
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the boundary
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next - 2; // CRLF before the next boundary
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > end) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, end));
            String name = attr(headers, "name"), filename = attr(headers, "filename");
            if (filename != null) {
                String ct = "application/octet-stream";
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase(Locale.ROOT).startsWith("content-type:")) ct = line.substring(13).trim();
                }
                r.files.put(name, new Upload(name, filename, ct, content));
            } else if (name != null) {
                r.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- JSON answers

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> ok(Object data) {
        return map("code", "0", "msg", "success", "data", data);
    }

    static Map<String, Object> ok(Object data, Object info) {
        Map<String, Object> m = ok(data);
        m.put("info", info);
        return m;
    }

    static Map<String, Object> err(String code, String msg) {
        return map("code", code, "msg", msg);
    }

    static Map<String, Object> err(String code, String msg, Object data) {
        Map<String, Object> m = err(code, msg);
        m.put("data", data);
        return m;
    }

    static Raw html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h2>" + esc(title) + "</h2>" + body + "</body></html>";
        return new Raw(200, "text/html;charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static <T> List<T> nonNull(List<T> l) {
        return l == null ? List.of() : l;
    }
}
