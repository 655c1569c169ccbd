package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the subscription/login server (not rebuilt). It answers signin, purchase and
 * getsubcription under /iap-subcription/rest/ and never grants a subscription: sign-in and the
 * subscription look-up answer status 514 (no subscription), a purchase 513 (not verified).
 * Listens on 127.0.0.1.
 *
 * Command line: java SubscriptionStubServer.java [port]
 */
public final class SubscriptionStubServer {
    public static final String PATH = "/iap-subcription/rest/";

    private final HttpServer server;
    /** Each call as "endpoint?query body", in arrival order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    private SubscriptionStubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, this::handle);
        server.start();
    }

    /** Starts on 127.0.0.1:port (0 = a free port). */
    public static SubscriptionStubServer start(int port) throws IOException {
        return new SubscriptionStubServer(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL the app's subscription client takes as its setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        SubscriptionStubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
        System.out.println("Subscription stand-in on " + s.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        String endpoint = ex.getRequestURI().getPath().substring(PATH.length());
        String body;
        try (InputStream in = ex.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        requests.add(endpoint + "?" + ex.getRequestURI().getRawQuery() + " " + body);
        int code;
        String status;
        String message;
        switch (endpoint) {
            case "signin":
            case "getsubcription":
                code = 200;
                status = "514";
                message = "No subscription for this account";
                break;
            case "purchase":
                code = 200;
                status = "513";
                message = "Purchase not verified";
                break;
            default:
                code = 404;
                status = "404";
                message = "Unknown endpoint";
        }
        byte[] out = ("{\"status\":" + status + ",\"message\":\"" + message + "\",\"data\":null,\"dataError\":null}")
                .getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
