/*
 * Stand-in for the Ministry of Natural Resources' check centre (namespace http://center.api.check.bdc.inspur.com) that
 * the exchange platform's (023) task job calls at exchange.naturalResources.url: getServerTime and getTask.
 */
package cn.syvatec.realestate.ministry;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.Properties;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * POST /services/checkCenter takes the SOAP calls, answered from ministry-check.properties: getServerTime(userID)
 * answers the centre's time (yyyyMMddHHmmss) to a province it knows, blank to others; getTask(oraganID, token, taskCode)
 * answers {"statusCode":"0000","message":{"task":"<the task, Base64>"}} for a task it holds and a known province with a
 * token, 0002 without a token, 0003 for an unknown task (their message {"info"}). The real centre sends the task encrypted for the province's
 * RSA key; the code's key (CKInfoServiceImpl) is a placeholder, so nothing can make a task it decrypts.
 */
public class CheckCenterService {

    private static final String NS = "http://center.api.check.bdc.inspur.com";

    private final Properties data = new Properties();

    public CheckCenterService() throws IOException {
        try (InputStream in = CheckCenterService.class.getResourceAsStream("/ministry-check.properties")) {
            data.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
    }

    public void handle(HttpExchange exchange) throws IOException {
        String operation = "";
        String answer;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Element body = child(factory.newDocumentBuilder().parse(new InputSource(exchange.getRequestBody())).getDocumentElement(), "Body");
            Element call = child(body, null);
            operation = call.getLocalName();
            boolean known = Arrays.asList(data.getProperty("organs", "").split(",")).contains(arg(call, "oraganID") + arg(call, "userID"));
            if ("getServerTime".equals(operation)) {
                answer = known ? new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) : "";
            } else if ("getTask".equals(operation)) {
                String task = data.getProperty("task." + arg(call, "taskCode"));
                if (!known || arg(call, "token").isEmpty()) {
                    answer = "{\"statusCode\":\"0002\",\"message\":{\"info\":\"令牌无效\"}}";
                } else if (task == null) {
                    answer = "{\"statusCode\":\"0003\",\"message\":{\"info\":\"任务不存在\"}}";
                } else {
                    answer = "{\"statusCode\":\"0000\",\"message\":{\"task\":\""
                            + Base64.getEncoder().encodeToString(task.getBytes(StandardCharsets.UTF_8)) + "\"}}";
                }
            } else {
                answer = "{\"statusCode\":\"0001\",\"message\":{\"info\":\"unknown operation " + operation + "\"}}";
            }
        } catch (Exception e) {
            answer = "{\"statusCode\":\"0001\",\"message\":{\"info\":\"not a SOAP call\"}}";
        }
        byte[] bytes = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<soapenv:Body><ns:" + operation + "Response xmlns:ns=\"" + NS + "\"><ns:return>"
                + answer.replace("&", "&amp;").replace("<", "&lt;") + "</ns:return></ns:" + operation + "Response>"
                + "</soapenv:Body></soapenv:Envelope>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String arg(Element call, String name) {
        Element value = child(call, name);
        return value == null ? "" : value.getTextContent().trim();
    }

    private static Element child(Element parent, String localName) {
        for (Node node = parent == null ? null : parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && (localName == null || localName.equals(node.getLocalName()))) {
                return (Element) node;
            }
        }
        return null;
    }
}
