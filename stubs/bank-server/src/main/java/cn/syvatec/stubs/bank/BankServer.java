package cn.syvatec.stubs.bank;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the banks' interfaces that receive the exchange platform's (023) collateral-change pushes: the RocketMQ
 * consumer POSTs {"data":{"ywlx","djlx","djsj","bdcdyh","zl"}} to the bank's address (gx_zd_yhzh.jkdz),
 * /bank/&lt;zhdm&gt;, and reads head.status ("0" taken) and head.message.
 * A bank of its data file (bank-server.properties in the jar, or a file given: zhdm=name) takes a push that names the
 * unit, the business type and the registration time, and keeps it; GET /bank/&lt;zhdm&gt; lists what it took.
 * Start: java -jar bank-server-1.0-SNAPSHOT-exec.jar [port [banks.properties]], default 127.0.0.1:18023.
 */
public class BankServer {

    private final Properties banks = new Properties();
    private final Map<String, JSONArray> received = new ConcurrentHashMap<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18023;
        BankServer bank = new BankServer();
        try (InputStream in = args.length > 1 ? new FileInputStream(args[1]) : BankServer.class.getResourceAsStream("/bank-server.properties")) {
            bank.banks.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/bank/", bank::handle);
        server.start();
        System.out.println("Bank stand-in listening on http://127.0.0.1:" + port + "/bank/<zhdm> for " + bank.banks.keySet());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String zhdm = exchange.getRequestURI().getPath().substring("/bank/".length());
        String answer;
        if (!banks.containsKey(zhdm)) {
            answer = head("1", "unknown bank " + zhdm);
        } else if ("GET".equals(exchange.getRequestMethod())) {
            answer = JSON.toJSONString(received.getOrDefault(zhdm, new JSONArray()));
        } else {
            JSONObject body = JSON.parseObject(readAll(exchange.getRequestBody()));
            JSONObject data = body == null ? null : body.getJSONObject("data");
            if (data == null || isBlank(data.getString("bdcdyh")) || isBlank(data.getString("ywlx")) || isBlank(data.getString("djsj"))) {
                answer = head("1", "data.bdcdyh, data.ywlx and data.djsj are required");
            } else {
                received.computeIfAbsent(zhdm, k -> new JSONArray()).add(data);
                answer = head("0", banks.getProperty(zhdm) + " received " + data.getString("bdcdyh"));
            }
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String head(String status, String message) {
        JSONObject head = new JSONObject();
        head.put("status", status);
        head.put("message", message);
        JSONObject answer = new JSONObject();
        answer.put("head", head);
        return answer.toJSONString();
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
