package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the authorization and tracking service that ServiceManager talks to (the real one
 * is a server this project does not have). A small HTTP server on loopback:
 * POST /authorize?code=..&qid=.. grants a non-empty code and refuses an empty one;
 * POST /track keeps the body; GET /track gives back every kept body, one a line.
 * Start: java -cp target/classes standin.ServiceServer PORT
 */
public class ServiceServer {

    public final List<String> tracked = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public ServiceServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/authorize", this::authorize);
        server.createContext("/track", this::track);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void authorize(HttpExchange exchange) throws IOException {
        String code = "";
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("code=")) {
                code = URLDecoder.decode(pair.substring(5), StandardCharsets.UTF_8);
            }
        }
        answer(exchange, code.isEmpty() ? "{\"granted\":false}" : "{\"granted\":true}");
    }

    private void track(HttpExchange exchange) throws IOException {
        if ("POST".equals(exchange.getRequestMethod())) {
            tracked.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            answer(exchange, "{}");
        } else {
            answer(exchange, String.join("\n", tracked));
        }
    }

    private static void answer(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        new ServiceServer(Integer.parseInt(args[0]));
    }
}
