/*
 * Stands for the courts' property-query web services (省高院 and 最高院, the court software's SOAP services) that the
 * court jobs (020) call. Each court is served at /court/<court> (SOAP 1.1, the parameters as children of the method
 * element, the answer as the text of its first child). Texts go both ways as Base64 of an XML document whose element
 * values are again UTF-8 Base64. It answers from what it holds: the courts' accounts, their pending query requests,
 * the documents by number and the officers' certificates by request; feedback marks a request as answered.
 * Plain HTTP beside it: GET /court/<court>/state (what it holds and received, JSON).
 */
package cn.syvatec.realestate.court;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import javax.xml.parsers.DocumentBuilderFactory;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CourtWebService {

    private static final Pattern NODE_TEXT = Pattern.compile(">([^<]*[^<\\s][^<]*)<");

    /** court name → its data: username, password, requests[], documents{wsbh: []}, officers{cxqqdh: {}} */
    private final Map<String, JSONObject> courts = new LinkedHashMap<>();
    private HttpServer server;

    public CourtWebService(JSONObject data) {
        for (String court : data.keySet()) {
            JSONObject c = data.getJSONObject(court);
            for (String key : new String[]{"requests"}) {
                if (c.getJSONArray(key) == null) {
                    c.put(key, new JSONArray());
                }
            }
            for (String key : new String[]{"documents", "officers", "feedback", "unfeeds"}) {
                if (c.getJSONObject(key) == null) {
                    c.put(key, new JSONObject());
                }
            }
            courts.put(court, c);
        }
    }

    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/court/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        JSONObject court = path.length > 2 ? courts.get(path[2]) : null;
        String body = read(exchange.getRequestBody());
        int status = 200;
        String answer;
        String type = "text/xml; charset=UTF-8";
        synchronized (this) {
            if (court == null) {
                status = 404;
                answer = "no such court";
            } else if (path.length > 3 && "state".equals(path[3])) {
                answer = court.toJSONString();
                type = "application/json; charset=UTF-8";
            } else {
                try {
                    Element call = firstChild(firstChild(parse(body), "Body"), null);
                    Map<String, String> params = new LinkedHashMap<>();
                    for (Node n = call.getFirstChild(); n != null; n = n.getNextSibling()) {
                        if (n instanceof Element) {
                            params.put(n.getLocalName(), n.getTextContent());
                        }
                    }
                    answer = soap(call.getLocalName(), call.getNamespaceURI(), answer(court, call.getLocalName(), params));
                } catch (Exception e) {
                    status = 500;
                    // SOAP 1.1 requires both a faultcode and a faultstring element in every Fault,
                    // but this stub's fault carries only faultstring, so a client that reads the
                    // fault code finds none here.
                    answer = "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><soap:Fault>"
                            + "<faultstring>" + escape(String.valueOf(e.getMessage())) + "</faultstring></soap:Fault></soap:Body></soap:Envelope>";
                }
            }
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The answer text of a call: Basic64 of the node-encoded answer XML, or of an ErrorMSG. */
    String answer(JSONObject court, String method, Map<String, String> params) throws Exception {
        String marker = params.containsKey("usermarker") ? params.get("usermarker") : params.get("arg0");
        Element user = parse(decodeNodes(basic64Decode(marker)));
        if (!court.getString("username").equals(text(user, "USERNAME")) || !court.getString("password").equals(text(user, "PASSWORD"))) {
            return error(method, "用户名或密码错误");
        }
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        if ("cxBdcQL".equals(method)) {
            xml.append("<MESSAGE><DATA><CXQQLIST>");
            for (Object o : court.getJSONArray("requests")) {
                JSONObject request = (JSONObject) o;
                if (!court.getJSONObject("feedback").containsKey(request.getString("cxqqdh"))) {
                    xml.append("<CXQQ>").append(elements(request, "cxqqdh", "cbr", "fymc", "ah", "wsbh", "xm", "zjh", "zjzl")).append("</CXQQ>");
                }
            }
            xml.append("</CXQQLIST></DATA></MESSAGE>");
        } else if ("feedBdcQL".equals(method) || "unfeedQL".equals(method)) {
            boolean feed = "feedBdcQL".equals(method);
            Element message = parse(decodeNodes(basic64Decode(params.get("feedbackinfo"))));
            xml.append("<RESULTLIST><CXJGLIST>");
            for (Element result : descendants(message, feed ? "BDCCXJG" : "UNFEEDDWJG")) {
                String cxqqdh = text(result, "CXQQDH");
                JSONObject received = court.getJSONObject(feed ? "feedback" : "unfeeds");
                String outcome = "success";
                String msg = "";
                if (find(court, cxqqdh) == null) {
                    outcome = "fail";
                    msg = "无此查询请求";
                } else if (feed && received.containsKey(cxqqdh)) {
                    outcome = "fail";
                    msg = "已经反馈, 不能再次反馈";
                } else {
                    received.put(cxqqdh, toJson(result));
                }
                xml.append("<JG><CXQQDH>").append(escape(cxqqdh)).append("</CXQQDH><RESULT>").append(outcome)
                        .append("</RESULT><MSG>").append(escape(msg)).append("</MSG></JG>");
            }
            xml.append("</CXJGLIST></RESULTLIST>");
        } else if ("cxwsInfo".equals(method)) {
            String wsbh = text(parse(decodeNodes(basic64Decode(params.get("wsbhinfo")))), "WSBH");
            JSONArray documents = court.getJSONObject("documents").getJSONArray(wsbh);
            if (documents == null) {
                return error(method, "无此文书: " + wsbh);
            }
            xml.append("<WSXXLIST>");
            for (Object o : documents) {
                JSONObject document = (JSONObject) o;
                document.put("wsbh", wsbh);
                xml.append("<WSXX>").append(elements(document, "wsbh", "wsnr", "wjlx", "wjmc", "xh")).append("</WSXX>");
            }
            xml.append("</WSXXLIST>");
        } else if ("zjInfo".equals(method)) {
            String cxqqdh = text(parse(decodeNodes(basic64Decode(params.get("arg1")))), "CXQQDH");
            JSONObject officer = court.getJSONObject("officers").getJSONObject(cxqqdh);
            if (officer == null) {
                return error(method, "无此查询请求的承办人证件: " + cxqqdh);
            }
            officer.put("cxqqdh", cxqqdh);
            xml.append("<FGXXLIST><FGXX>").append(elements(officer, "cxqqdh", "gzz", "gzzbm", "gzzwjgs", "gwz", "gwzbm", "gwzwjgs"))
                    .append("</FGXX></FGXXLIST>");
        } else {
            return error(method, "不支持的方法: " + method);
        }
        return basic64Encode(encodeNodes(xml.toString()));
    }

    private static JSONObject find(JSONObject court, String cxqqdh) {
        for (Object o : court.getJSONArray("requests")) {
            if (((JSONObject) o).getString("cxqqdh").equals(cxqqdh)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** The court's error answer: the message as UTF-8 Base64 in an ErrorMSG attribute (queries) or element. */
    private static String error(String method, String message) {
        String msg = Base64.getEncoder().encodeToString(message.getBytes(StandardCharsets.UTF_8));
        String xml = "cxBdcQL".equals(method) || "cxwsInfo".equals(method) || "zjInfo".equals(method)
                ? "<?xml version=\"1.0\" encoding=\"UTF-8\"?><ERROR ErrorMSG=\"" + msg + "\" />"
                : "<?xml version=\"1.0\" encoding=\"UTF-8\"?><ERROR><ErrorMSG>" + msg + "</ErrorMSG></ERROR>";
        return basic64Encode(xml);
    }

    private static String elements(JSONObject values, String... names) {
        StringBuilder xml = new StringBuilder();
        for (String name : names) {
            String value = values.getString(name);
            String tag = name.toUpperCase();
            xml.append('<').append(tag).append('>').append(value == null ? "" : escape(value)).append("</").append(tag).append('>');
        }
        return xml.toString();
    }

    private static JSONObject toJson(Element element) {
        JSONObject json = new JSONObject(true);
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                boolean leaf = firstChild((Element) n, null) == null;
                Object value = leaf ? n.getTextContent() : toJson((Element) n);
                Object old = json.get(n.getNodeName());
                if (old == null) {
                    json.put(n.getNodeName(), value);
                } else {
                    JSONArray array = old instanceof JSONArray ? (JSONArray) old : new JSONArray();
                    if (array != old) {
                        array.add(old);
                        json.put(n.getNodeName(), array);
                    }
                    array.add(value);
                }
            }
        }
        return json;
    }

    private static String soap(String method, String namespace, String text) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<soap:Body><ns:" + method + "Response xmlns:ns=\"" + escape(namespace == null ? "" : namespace) + "\"><return>"
                + escape(text) + "</return></ns:" + method + "Response></soap:Body></soap:Envelope>";
    }

    static String basic64Encode(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    static String basic64Decode(String text) {
        return new String(Base64.getMimeDecoder().decode(text == null ? "" : text.trim()), StandardCharsets.UTF_8);
    }

    static String encodeNodes(String xml) {
        Matcher matcher = NODE_TEXT.matcher(xml);
        StringBuffer out = new StringBuffer();
        while (matcher.find()) {
            String text = matcher.group(1).replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
            matcher.appendReplacement(out, Matcher.quoteReplacement(">" + Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8)) + "<"));
        }
        matcher.appendTail(out);
        return out.toString();
    }

    static String decodeNodes(String xml) {
        Matcher matcher = NODE_TEXT.matcher(xml);
        StringBuffer out = new StringBuffer();
        while (matcher.find()) {
            String value;
            try {
                value = escape(new String(Base64.getDecoder().decode(matcher.group(1).trim()), StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                value = matcher.group(1);
            }
            matcher.appendReplacement(out, Matcher.quoteReplacement(">" + value + "<"));
        }
        matcher.appendTail(out);
        return out.toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static Element parse(String xml) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        return factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
    }

    private static Element firstChild(Element parent, String localName) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (localName == null || localName.equals(n.getLocalName()))) {
                return (Element) n;
            }
        }
        return null;
    }

    private static List<Element> descendants(Element parent, String name) {
        List<Element> found = new ArrayList<>();
        NodeList list = parent.getElementsByTagName(name);
        for (int i = 0; i < list.getLength(); i++) {
            found.add((Element) list.item(i));
        }
        return found;
    }

    private static String text(Element parent, String name) {
        NodeList list = parent.getElementsByTagName(name);
        return list.getLength() == 0 ? null : list.item(0).getTextContent();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toString("UTF-8");
    }

    /** Arguments: [port [data.json]]; defaults 9020 and the court-data.json in the jar. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 9020;
        String data;
        if (args.length > 1) {
            data = new String(Files.readAllBytes(new File(args[1]).toPath()), StandardCharsets.UTF_8);
        } else {
            try (InputStream in = CourtWebService.class.getResourceAsStream("/court-data.json")) {
                data = read(in);
            }
        }
        CourtWebService service = new CourtWebService(JSON.parseObject(data));
        service.start(port);
        System.out.println("court web services on http://127.0.0.1:" + port + "/court/" + String.join(", /court/", service.courts.keySet()));
    }
}
