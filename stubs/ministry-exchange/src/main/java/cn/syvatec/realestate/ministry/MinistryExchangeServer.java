/*
 * Stand-in for the ministry's (and the province's) registration-log web service: the SOAP operation
 * exchangeInfo(args0) of namespace http://loushang.ws, which 025's JrrzServiceImpl calls. It keeps every
 * registration log it accepts.
 */
package cn.syvatec.realestate.ministry;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * POST /services/exchangeInfo takes the SOAP call; its args0 is an &lt;AccessLogs&gt; document. Each
 * &lt;AccessLog&gt; needs AreaCode and AccessDate (yyyyMMdd); then the answer is "success" and the logs are
 * kept, else the answer names the fault. GET /services/exchangeInfo/logs lists the kept logs, one
 * "AreaCode AccessDate AreaName" a line.
 */
public class MinistryExchangeServer {

    private static final String NS = "http://loushang.ws";

    private final HttpServer server;
    private final List<String> logs = new CopyOnWriteArrayList<String>();

    private MinistryExchangeServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/services/exchangeInfo", this::handle);
        server.createContext("/services/checkCenter", new CheckCenterService()::handle);
        server.start();
    }

    /** Starts on 127.0.0.1; port 0 takes a free one. */
    public static MinistryExchangeServer start(int port) throws IOException {
        return new MinistryExchangeServer(port);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The logs accepted so far: "AreaCode AccessDate AreaName". */
    public List<String> getLogs() {
        return new ArrayList<String>(logs);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        if ("GET".equals(exchange.getRequestMethod()) && exchange.getRequestURI().getPath().endsWith("/logs")) {
            StringBuilder sb = new StringBuilder();
            for (String log : logs) {
                sb.append(log).append('\n');
            }
            send(exchange, 200, "text/plain; charset=UTF-8", sb.toString());
            return;
        }
        byte[] body = readAll(exchange.getRequestBody());
        String envelopeNs = "http://schemas.xmlsoap.org/soap/envelope/";
        String answer;
        try {
            Document request = parse(new InputSource(new ByteArrayInputStream(body)));
            envelopeNs = request.getDocumentElement().getNamespaceURI();
            NodeList args = request.getElementsByTagNameNS("*", "args0");
            answer = args.getLength() == 0 ? "fail: no args0" : accept(args.item(0).getTextContent());
        } catch (Exception e) {
            answer = "fail: not a SOAP call: " + e.getMessage();
        }
        String contentType = envelopeNs.contains("2003/05") ? "application/soap+xml; charset=UTF-8" : "text/xml; charset=UTF-8";
        send(exchange, 200, contentType, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<soapenv:Envelope xmlns:soapenv=\"" + envelopeNs + "\"><soapenv:Body>"
                + "<ns:exchangeInfoResponse xmlns:ns=\"" + NS + "\"><ns:return>" + escape(answer) + "</ns:return>"
                + "</ns:exchangeInfoResponse></soapenv:Body></soapenv:Envelope>");
    }

    private String accept(String xml) {
        Document document;
        try {
            document = parse(new InputSource(new StringReader(xml)));
        } catch (Exception e) {
            return "fail: args0 is no XML: " + e.getMessage();
        }
        if (!"AccessLogs".equals(document.getDocumentElement().getNodeName())) {
            return "fail: root is not AccessLogs";
        }
        NodeList list = document.getElementsByTagName("AccessLog");
        if (list.getLength() == 0) {
            return "fail: no AccessLog";
        }
        List<String> accepted = new ArrayList<String>();
        for (int i = 0; i < list.getLength(); i++) {
            Element log = (Element) list.item(i);
            String areaCode = log.getAttribute("AreaCode");
            String accessDate = log.getAttribute("AccessDate");
            if (areaCode.isEmpty() || !accessDate.matches("\\d{8}")) {
                return "fail: AccessLog " + (i + 1) + " needs AreaCode and AccessDate (yyyyMMdd)";
            }
            accepted.add(areaCode + " " + accessDate + " " + log.getAttribute("AreaName"));
        }
        logs.addAll(accepted);
        return "success";
    }

    private static Document parse(InputSource source) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        return factory.newDocumentBuilder().parse(source);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String contentType, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18025;
        MinistryExchangeServer server = start(port);
        System.out.println("ministry exchangeInfo stand-in on http://127.0.0.1:" + server.getPort() + "/services/exchangeInfo");
    }
}
