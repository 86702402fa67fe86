package cn.syvatec.stubs.portal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the sign-in portal (门户) that the supervise programs reach at portal.url through 016's
 * SecuritySSOHandleServiceImpl. Each method is a POST (form) or GET (query) to /portal/&lt;method&gt;: validUser (token),
 * validResource (user, token, url), getXzqhOne / getXzqhNext (qhdm), getCurruserRegion / getCurruserGroup (userId),
 * getRegion (param, a JSON query) and getAllXtUser. The answers come
 * from PortalData's data file.
 * Start: java -jar sso-portal-1.0-SNAPSHOT-exec.jar [--portal.port=9016] [--portal.data=file.json]
 * (or the same keys as -D system properties); it listens on 127.0.0.1.
 */
public class PortalServer {

    public static final String PATH = "/portal";

    public static void main(String[] args) throws IOException {
        Map<String, String> settings = new HashMap<>();
        settings.put("portal.port", System.getProperty("portal.port", "9016"));
        settings.put("portal.data", System.getProperty("portal.data", ""));
        for (String arg : args) {
            int eq = arg.indexOf('=');
            if (arg.startsWith("--") && eq > 2) {
                settings.put(arg.substring(2, eq), arg.substring(eq + 1));
            }
        }
        PortalData data = PortalData.load(settings.get("portal.data"));
        HttpServer server = start(Integer.parseInt(settings.get("portal.port")), data);
        System.out.println("Sign-in portal listening on http://127.0.0.1:" + server.getAddress().getPort() + PATH
                + (settings.get("portal.data").isEmpty() ? "" : ", data " + settings.get("portal.data")));
    }

    /** Starts the portal on 127.0.0.1 (port 0 picks a free one) and returns it running. */
    public static HttpServer start(int port, PortalData data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PATH, exchange -> handle(exchange, data));
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange, PortalData data) throws IOException {
        String method = exchange.getRequestURI().getPath().substring(PATH.length()).replaceAll("^/+|/+$", "");
        Map<String, String> form = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), form);
        parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), form);
        String answer = data.answer(method, form);
        byte[] bytes = (answer == null ? "no such method: " + method : answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", (answer != null && (answer.startsWith("{") || answer.startsWith("["))
                ? "application/json" : "text/plain") + ";charset=UTF-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Adds the pairs of a URL-encoded form or query; a name without "=" has a null value. */
    private static void parse(String text, Map<String, String> form) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            if (!name.isEmpty()) {
                form.put(name, eq < 0 ? null : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }
}
