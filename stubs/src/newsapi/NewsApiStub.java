/*
 * Stand-in for the news API, which can't be had here: a small HTTP server on this machine that
 * answers the endpoints of news.vn.rest.ApiInterface that the app calls. It answers from the data
 * file stubs/news-api.json, whose top-level keys are the endpoints' paths; under each, an id (the
 * last path segment) maps to its answer: a JSON list, or a string of HTML. Paths under icons/ are
 * the image files of stubs/icons. An unknown endpoint or id gets 404.
 *
 * Run alone: java -cp <test class path> newsapi.NewsApiStub [port]   (default 8089)
 */
package newsapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class NewsApiStub {
    public static final int DEFAULT_PORT = 8089;
    private static final File STUB_DIR = new File("stubs");

    private final HttpServer server;
    private final JsonObject data;

    public NewsApiStub(int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(new File(STUB_DIR, "news-api.json").toPath(), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        int slash = path.lastIndexOf('/');
        String endpoint = slash < 0 ? "" : path.substring(0, slash);
        String id = path.substring(slash + 1);

        if (endpoint.equals("icons")) {
            File icon = new File(new File(STUB_DIR, "icons"), new File(id).getName());
            if (icon.isFile()) {
                send(exchange, 200, "image/png", Files.readAllBytes(icon.toPath()));
            } else {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
            return;
        }

        JsonElement answer = null;
        if (data.has(endpoint)) {
            answer = data.getAsJsonObject(endpoint).get(id);
        }
        if (answer == null) {
            send(exchange, 404, "text/plain", ("Not found: " + path).getBytes(StandardCharsets.UTF_8));
        } else if (answer.isJsonPrimitive()) {
            send(exchange, 200, "text/html; charset=utf-8", answer.getAsString().getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        new NewsApiStub(port);
        System.out.println("News API stub serving on http://127.0.0.1:" + port + "/");
    }
}
