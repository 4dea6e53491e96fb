// Stand-in for the car-wash API server, used by the tests and the start command:
// the HTTP side (routing, request parsing, replies, placeholder photos) on com.sun.net.httpserver.
package apistub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import org.json.JSONObject;

public class ApiServer {

    private final HttpServer server;
    private final ExecutorService pool;
    private final ApiData data;

    private ApiServer(HttpServer server, ExecutorService pool, ApiData data) {
        this.server = server;
        this.pool = pool;
        this.data = data;
    }

    /** Starts on 127.0.0.1; port 0 picks a free port, a null seedPath means stubs/apistub/seed.json. */
    public static ApiServer start(int port, String seedPath) throws IOException {
        ApiData data = new ApiData(Path.of(seedPath == null ? "stubs/apistub/seed.json" : seedPath));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        ExecutorService pool = Executors.newFixedThreadPool(4);
        ApiServer api = new ApiServer(server, pool, data);
        server.createContext("/", api::handle);
        server.setExecutor(pool);
        server.start();
        return api;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String apiBase() {
        return photoHost() + "/api/";
    }

    public String photoHost() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        ApiServer api = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? args[1] : null);
        Runtime.getRuntime().addShutdownHook(new Thread(api::stop));
        System.out.println(api.apiBase());
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
            if (method.equals("GET") && path.matches("/photos/[\\w.-]+\\.png") && data.photoPaths().contains(path)) {
                send(ex, 200, "image/png", placeholder(path));
            } else if (path.startsWith("/api/")) {
                String route = path.substring(5).replaceAll("/+$", "");
                Object reply;
                synchronized (data) {
                    reply = method.equals("POST") ? post(route, body(ex)) : method.equals("GET") ? get(route, query(ex)) : null;
                }
                if (reply == null) {
                    text(ex, 404, "Not found");
                } else if (reply instanceof String) {
                    send(ex, 200, "text/html; charset=utf-8", ((String) reply).getBytes(StandardCharsets.UTF_8));
                } else {
                    json(ex, 200, (Map<?, ?>) reply);
                }
            } else {
                text(ex, 404, "Not found");
            }
        } catch (ApiData.Fail f) {
            if (f.status == 403) json(ex, 403, ApiData.refuse(f.getMessage()));
            else text(ex, f.status, f.getMessage());
        } catch (RuntimeException e) {
            text(ex, 500, "Server error: " + e);
        } finally {
            ex.close();
        }
    }

    /** The reply for a GET: a Map (sent as JSON), a String (an HTML page) or null (not found). */
    private Object get(String route, Map<String, String> q) {
        String host = photoHost();
        switch (route) {
            case "towns": return ApiData.obj("data", data.towns);
            case "services": return ApiData.obj("data", data.services);
            case "carwashes": return data.carwashes(q, host);
            case "carwash": return data.carwash(q, host);
            case "carwash_times": return data.carwashTimes(q);
            case "comments": return data.comments(q);
            case "reserves": return data.reserves(q);
            case "carwash_reserves": return data.carwashReserves(q);
            case "help_blocks": return ApiData.obj("data", data.articles);
            default:
                return route.startsWith("block/") ? helpPage(data.article(route.substring(6))) : null;
        }
    }

    private Object post(String route, JSONObject body) {
        switch (route) {
            case "auth/login": return data.login(body);
            case "auth/logout": return data.logout(body);
            case "book": return data.book(body);
            case "device": return data.device(body);
            case "notify": return data.notifySetting(body);
            case "comment": return data.comment(body);
            default: return null;
        }
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static JSONObject body(HttpExchange ex) throws IOException {
        JSONObject body = ApiData.parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        if (body == null) throw new ApiData.Fail(400, "Bad request: the body is not a JSON object");
        return body;
    }

    private static String helpPage(JSONObject a) {
        String title = escape(a.optString("title"));
        StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>")
                .append(title).append("</title></head>\n<body><h1>").append(title).append("</h1>\n");
        for (String p : a.optString("content").split("\n")) {
            if (!p.isBlank()) html.append("<p>").append(escape(p.trim())).append("</p>\n");
        }
        return html.append("</body></html>\n").toString();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A 64x48 PNG of one colour, chosen from the path's hash. */
    private static byte[] placeholder(String path) throws IOException {
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f);
        for (int y = 0; y < 48; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void json(HttpExchange ex, int status, Map<?, ?> body) throws IOException {
        String text = new JSONObject(body).toString();
        send(ex, status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void text(HttpExchange ex, int status, String body) throws IOException {
        send(ex, status, "text/plain; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
