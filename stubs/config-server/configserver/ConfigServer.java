// Stand-in for the greeting-card app's config server (POST /cards/Update), which can't be had.
// It serves the card catalogues from data files beside it (data/<app>/<lang>.json, with every
// "{base}" replaced by this server's own http://localhost:<port>) and placeholder images from
// data/images/. JDK only; run from the repo root: java stubs/config-server/configserver/ConfigServer.java 0
package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ConfigServer {

    private static final Pattern SAFE_NAME = Pattern.compile("[A-Za-z0-9._-]+");
    private static final Pattern BOUNDARY = Pattern.compile("boundary=(?:\"([^\"]+)\"|([^;\\s]+))");
    private static final Pattern PART_NAME = Pattern.compile("[;\\s]name=\"([^\"]*)\"");

    private ConfigServer() {
    }

    /** Binds localhost:port (0 = any free port), starts serving dataDir and returns the server. */
    public static HttpServer start(int port, Path dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "config-server");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", exchange -> {
            try (exchange) {
                handle(exchange, dataDir, server.getAddress().getPort());
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path dataDir = Path.of(args.length > 1 ? args[1] : "stubs/config-server/data");
        HttpServer server = start(port, dataDir);
        System.out.println("port " + server.getAddress().getPort());
        System.out.flush();
        Thread.currentThread().join(); // the server threads are daemons; keep the JVM alive
    }

    private static void handle(HttpExchange ex, Path dataDir, int port) throws IOException {
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        if (path.equals("/cards/Update")) {
            if (!method.equals("POST")) {
                send(ex, 405, "text/plain; charset=utf-8", "method not allowed");
                return;
            }
            Map<String, String> parts = parseMultipart(ex);
            if (parts == null || !parts.keySet().containsAll(List.of("app", "lang", "p", "api"))) {
                send(ex, 400, "text/plain; charset=utf-8", "expected multipart parts app, lang, p, api");
                return;
            }
            String app = parts.get("app").trim();
            String lang = parts.get("lang").trim();
            if (!isSafe(app) || !isSafe(lang)) {
                send(ex, 400, "text/plain; charset=utf-8", "bad app or lang");
                return;
            }
            Path file = dataDir.resolve(app).resolve(lang + ".json");
            if (!Files.isRegularFile(file)) {
                send(ex, 404, "text/plain; charset=utf-8", "no catalogue for " + app + "/" + lang);
                return;
            }
            String json = Files.readString(file, StandardCharsets.UTF_8)
                    .replace("{base}", "http://localhost:" + port);
            send(ex, 200, "application/json; charset=utf-8", json);
        } else if (path.startsWith("/images/") && method.equals("GET")) {
            String name = path.substring("/images/".length());
            Path file = dataDir.resolve("images").resolve(name);
            if (!isSafe(name) || !Files.isRegularFile(file)) {
                send(ex, 404, "text/plain; charset=utf-8", "not found");
                return;
            }
            String type = name.endsWith(".gif") ? "image/gif" : "image/png";
            send(ex, 200, type, Files.readAllBytes(file));
        } else {
            send(ex, 404, "text/plain; charset=utf-8", "not found");
        }
    }

    private static boolean isSafe(String name) {
        return SAFE_NAME.matcher(name).matches() && !name.equals(".") && !name.equals("..");
    }

    /** Returns the form-data parts as name to UTF-8 value, or null if the request is not multipart. */
    private static Map<String, String> parseMultipart(HttpExchange ex) throws IOException {
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        if (contentType == null || !contentType.toLowerCase().startsWith("multipart/form-data")) {
            return null;
        }
        Matcher m = BOUNDARY.matcher(contentType);
        if (!m.find()) {
            return null;
        }
        String boundary = m.group(1) != null ? m.group(1) : m.group(2);
        // ISO-8859-1 maps bytes 1:1 to chars, so splitting is byte-exact; values are decoded as UTF-8 later.
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        Map<String, String> parts = new HashMap<>();
        for (String section : body.split(Pattern.quote("--" + boundary))) {
            int headerEnd = section.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue; // preamble or the closing "--"
            }
            String headers = section.substring(0, headerEnd);
            String value = section.substring(headerEnd + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            for (String header : headers.split("\r\n")) {
                if (header.toLowerCase().startsWith("content-disposition:")) {
                    Matcher n = PART_NAME.matcher(header);
                    if (n.find()) {
                        String name = new String(n.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                        parts.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                    }
                }
            }
        }
        return parts;
    }

    private static void send(HttpExchange ex, int status, String contentType, String body) throws IOException {
        send(ex, status, contentType, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
