/*
 * Builds a SOAP 1.1 request as text, sends it with HttpURLConnection, and extracts one text value
 * from the answer. sendRequest escapes the values and assembles the envelope. post sends it and
 * collects the raw bytes, turning an HTTP error status into IOException. returnText parses the
 * bytes and walks from Body to its first element, then to that element's first child element.
 * axis2sendRequest only pairs its two arrays into an ordered map before taking the same path.
 */
package cn.syvatec.realestate.supervise.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.lang3.StringEscapeUtils;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * SOAP 1.1 调用：把参数作为操作元素（在服务命名空间内）的子元素发出，返回响应中第一个返回元素的文本。
 * A service that cannot be reached or answers with a fault fails with IllegalStateException.
 */
public class WebServiceUtil {

    private static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";

    public static String sendRequest(String url, String nameSpace, String method, Map<String, ?> params) {
        StringBuilder body = new StringBuilder();
        // The namespace and parameter values are XML-escaped, but the method and parameter names
        // are inserted as given, so they must already be valid element names.
        body.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>")
                .append("<soapenv:Envelope xmlns:soapenv=\"").append(SOAP_NS).append("\" xmlns:ns=\"")
                .append(StringEscapeUtils.escapeXml10(nameSpace)).append("\"><soapenv:Body><ns:").append(method).append('>');
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                // Null becomes an empty element and other values use toString, so an entry id=7 is
                // sent as <ns:id>7</ns:id>.
                String value = entry.getValue() == null ? "" : StringEscapeUtils.escapeXml10(entry.getValue().toString());
                body.append("<ns:").append(entry.getKey()).append('>').append(value)
                        .append("</ns:").append(entry.getKey()).append('>');
            }
        }
        body.append("</ns:").append(method).append("></soapenv:Body></soapenv:Envelope>");
        try {
            return returnText(post(url, nameSpace + (nameSpace.endsWith("/") ? "" : "/") + method, body.toString()));
        } catch (IOException e) {
            throw new IllegalStateException("调用WebService失败: " + url + " " + method + ": " + e.getMessage(), e);
        }
    }

    /**
     * The same call with the parameter names and values given as two arrays of equal length.
     */
    public static String axis2sendRequest(String url, String nameSpace, String method, Object[] values, String[] keys) {
        Map<String, Object> params = new LinkedHashMap<>();
        // The loop runs over keys, so values needs at least that many entries. The LinkedHashMap
        // keeps the given order in the envelope, and a repeated key keeps its first position but
        // takes the last value.
        for (int i = 0; i < keys.length; i++) {
            params.put(keys[i], values[i]);
        }
        return sendRequest(url, nameSpace, method, params);
    }

    private static byte[] post(String url, String soapAction, String envelope) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
        // SOAP 1.1 carries the action as a quoted string.
        connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(envelope.getBytes(StandardCharsets.UTF_8));
        }
        int status = connection.getResponseCode();
        // At 400 and above the body is read from the error stream, so a fault's text reaches the
        // exception message; that stream can be null, which the check below allows for.
        InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (in != null) {
            try (InputStream stream = in) {
                byte[] buffer = new byte[8192];
                // read returns -1 at end of stream; with a non-empty buffer a blocking stream does
                // not return 0, so stopping on 0 loses nothing.
                for (int n; (n = stream.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
            }
        }
        if (status >= 400) {
            // The error body is decoded as UTF-8 whatever charset the server declares.
            throw new IOException(url + " answered " + status + ": " + bytes.toString("UTF-8"));
        }
        return bytes.toByteArray();
    }

    private static String returnText(byte[] response) throws IOException {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            // A response carrying a DOCTYPE fails to parse and is reported as not being a SOAP
            // response.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Element root = factory.newDocumentBuilder().parse(new ByteArrayInputStream(response)).getDocumentElement();
            // Body is matched by local name only, so any prefix or envelope namespace is accepted.
            Element bodyElement = firstChild(root, "Body");
            // Both lookups skip text and comment nodes; a missing or element-free Body yields null
            // rather than an error.
            Element answer = bodyElement == null ? null : firstChild(bodyElement, null);
            if (answer == null) {
                return null;
            }
            Element returned = firstChild(answer, null);
            // The return element's full text, including text inside nested elements, is returned;
            // when the response element has no child element its own text is used, so
            // <ns:queryResponse>ok</ns:queryResponse> gives "ok".
            return returned != null ? returned.getTextContent() : answer.getTextContent();
        } catch (IOException e) {
            // IOExceptions pass through unwrapped; parser setup and SAX errors become IOException
            // instead.
            throw e;
        } catch (Exception e) {
            throw new IOException("不是SOAP响应: " + e.getMessage(), e);
        }
    }

    /**
     * A null localName matches the first child element of any name.
     */
    private static Element firstChild(Element parent, String localName) {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && (localName == null || localName.equals(node.getLocalName()))) {
                return (Element) node;
            }
        }
        return null;
    }
}
