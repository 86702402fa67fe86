/*
 * Stands in for the portal's HTTP service on a free local port. Each request path names a method,
 * the form body is parsed into a map, and answer() builds a fastjson reply from one fixed user and
 * a fixed list of three regions. The handler counts every request in calls, so tests can prove a
 * request was not made. Constructing it starts serving, url() gives the address, and stop() ends
 * it, after which requests to that address fail.
 */
package cn.syvatec.realestate.supervise.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

/**
 * A portal for the tests on 127.0.0.1: one user (token "t1", user id "u1") and three regions.
 */
public class PortalDouble {

    private final HttpServer server;
    private final List<Map<String, String>> regions = new ArrayList<>();
    /**
     * Counts every request on any path, including those answered with an empty body.
     */
    public int calls;

    public PortalDouble() throws IOException {
        regions.add(region("320000", "江苏省", "1", null));
        regions.add(region("320100", "南京市", "2", "320000"));
        regions.add(region("320200", "无锡市", "2", "320000"));
        // Port 0 lets the system choose a free port, which url() reads back; a backlog of 0 takes
        // the default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            calls++;
            Map<String, String> form = form(exchange.getRequestBody());
            // The leading '/' is dropped, so a request to /validUser selects case validUser, and
            // any other path gets an empty body.
            String method = exchange.getRequestURI().getPath().substring(1);
            byte[] body = answer(method, form).getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer that no body follows; 0 would mean a chunked body of
            // unknown length instead.
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private String answer(String method, Map<String, String> form) {
        switch (method) {
            case "validUser":
                // Only token t1 is known. Any other or missing token gets an empty body, which the
                // tests expect to read as no user.
                if (!"t1".equals(form.get("token"))) {
                    return "";
                }
                Map<String, Object> user = new HashMap<>();
                user.put("username", "zhangsan");
                user.put("isAdmin", false);
                user.put("xtUser", JSON.parseObject("{\"userId\":\"u1\",\"userName\":\"张三\"}"));
                user.put("regions", JSON.parseArray("[{\"qhdm\":\"320100\",\"level\":\"2\"}]"));
                return JSON.toJSONString(user);
            case "getXzqhOne":
                // An unknown code gives the JSON text null, not an empty body.
                return JSON.toJSONString(select("qhdm", form.get("qhdm")).stream().findFirst().orElse(null));
            case "getXzqhNext":
                // Children are matched on fdm, so 320000 gives the two cities in the order they
                // were added.
                return JSON.toJSONString(select("fdm", form.get("qhdm")));
            case "getCurruserRegion":
                // Only user u1 has a region, 320100; any other user gets an empty array.
                return "u1".equals(form.get("userId")) ? JSON.toJSONString(select("qhdm", "320100")) : "[]";
            case "getRegion":
                // The param field carries a JSON object, and only its fdm is used, so other keys
                // such as an ordering flag are ignored.
                JSONObject query = JSON.parseObject(form.get("param"));
                return JSON.toJSONString(select("fdm", query.getString("fdm")));
            default:
                return "";
        }
    }

    private List<Map<String, String>> select(String key, String value) {
        List<Map<String, String>> result = new ArrayList<>();
        for (Map<String, String> region : regions) {
            // A null value matches nothing, so the province, whose fdm is null, is never returned
            // as anyone's child.
            if (value != null && value.equals(region.get(key))) {
                result.add(region);
            }
        }
        return result;
    }

    private static Map<String, String> region(String qhdm, String qhmc, String qhjb, String fdm) {
        Map<String, String> region = new HashMap<>();
        // regionId is built from the code, e.g. 320100 gives R320100.
        region.put("regionId", "R" + qhdm);
        region.put("qhdm", qhdm);
        region.put("qhmc", qhmc);
        region.put("qhjb", qhjb);
        region.put("fdm", fdm);
        return region;
    }

    private static Map<String, String> form(InputStream in) throws IOException {
        Map<String, String> form = new HashMap<>();
        String text;
        // The \A delimiter makes next() return the whole stream as one token. An empty body has no
        // token and gives empty text.
        try (Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            text = scanner.hasNext() ? scanner.next() : "";
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            // Pairs without '=' or with an empty name are skipped, and a repeated name keeps its
            // last value.
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }
}
