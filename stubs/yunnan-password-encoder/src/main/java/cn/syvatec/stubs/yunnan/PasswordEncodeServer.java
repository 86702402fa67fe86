package cn.syvatec.stubs.yunnan;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.util.encoders.Hex;

/**
 * Stand-in for Yunnan's password-encoding service (安全口令机), which the admin console (006) calls when
 * password.encode.type=YUNNAN. POST /encode with the password as the body (text, UTF-8) answers
 * {"code":0,"msg":"success","data":"<SM3 hash of the body, lower-case hex>"}.
 * Start: java -jar yunnan-password-encoder-1.0-SNAPSHOT-exec.jar [port], default 127.0.0.1:18006.
 */
public class PasswordEncodeServer {

    public static final String PATH = "/encode";

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18006;
        HttpServer server = start(port);
        System.out.println("Yunnan password encoder listening on http://127.0.0.1:" + server.getAddress().getPort() + PATH);
    }

    /** Starts the service on 127.0.0.1 (port 0 picks a free one) and returns it running. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PATH, PasswordEncodeServer::handle);
        server.start();
        return server;
    }

    static String sm3Hex(byte[] input) {
        SM3Digest digest = new SM3Digest();
        digest.update(input, 0, input.length);
        byte[] out = new byte[digest.getDigestSize()];
        digest.doFinal(out, 0);
        return Hex.toHexString(out);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String body;
        int status;
        if ("POST".equals(exchange.getRequestMethod())) {
            status = 200;
            body = "{\"code\":0,\"msg\":\"success\",\"data\":\"" + sm3Hex(readAll(exchange.getRequestBody())) + "\"}";
        } else {
            status = 405;
            body = "{\"code\":1,\"msg\":\"POST the password as the request body\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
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
