/*
 * Reads XML with dom4j or with the JDK DOM parser, and each parser is set to reject any document
 * that has a DOCTYPE declaration. getParamValueByElement and getDzzzXfQxConfig share reader(),
 * which builds a new SAXReader on every call, so callers share no parser state. getTextByXpath
 * builds its own DocumentBuilderFactory. A failed parse shows up differently in each method: as a
 * DocumentException from the element reader, as null from the XPath lookup, and as an
 * IllegalStateException from the configuration reader.
 */
package cn.syvatec.realestate.supervise.utils;

import com.gtis.config.AppConfig;

import java.io.File;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * XML 读取
 */
public class XmlUtil {

    private static final Logger LOGGER = LoggerFactory.getLogger(XmlUtil.class);

    /**
     * The child elements of the root's element parentElement, as name to trimmed text; empty when the
     * root has no such element.
     */
    public static Map<String, String> getParamValueByElement(String xml, String parentElement) throws DocumentException {
        Map<String, String> data = new LinkedHashMap<>();
        // Only direct children of the root are searched, and element(name) gives the first child
        // with that name, so later siblings with the same name are ignored.
        Element parent = reader().read(new StringReader(xml)).getRootElement().element(parentElement);
        if (parent != null) {
            for (Iterator<?> it = parent.elementIterator(); it.hasNext(); ) {
                Element element = (Element) it.next();
                // The LinkedHashMap keeps document order. A repeated child name keeps its first
                // position but takes the last text, e.g. <a>1</a><a>2</a> gives a=2.
                data.put(element.getName().trim(), element.getText().trim());
            }
        }
        return data;
    }

    /**
     * The text of the node the XPath expression selects; null when it selects none or the text is
     * not XML.
     */
    public static String getTextByXpath(String xpath, String xml) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // A document that carries a DOCTYPE makes the parse throw, which lands in the catch
            // below and gives null.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            org.w3c.dom.Document document = factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
            // XPathConstants.NODE takes only the first selected node in document order, and
            // getTextContent joins the text of all its descendants.
            Node node = (Node) XPathFactory.newInstance().newXPath().evaluate(xpath, document, XPathConstants.NODE);
            return node != null ? node.getTextContent() : null;
        } catch (Exception e) {
            LOGGER.error("getTextByXpath {}", e.getMessage());
            return null;
        }
    }

    /**
     * 电子证照下发权限配置：文件 egov.conf + platform/dzzz_xfqx.xml，形如
     * {@code <config><group id="1"><dwdm>320100</dwdm><dwdm>320200</dwdm></group></config>}，
     * 返回每组 id 与其单位代码。As with the other configuration files, the part of the path up to its
     * first "/" is dropped.
     */
    public static Map<String, List<String>> getDzzzXfQxConfig() {
        String filePath = AppConfig.getProperty("egov.conf") + "platform/dzzz_xfqx.xml";
        // Everything up to and including the first '/' is cut, e.g.
        // "file:/conf/platform/dzzz_xfqx.xml" becomes "conf/platform/dzzz_xfqx.xml".
        filePath = filePath.substring(filePath.indexOf("/") + 1);
        Document document;
        try {
            document = reader().read(new File(filePath));
        } catch (DocumentException e) {
            throw new IllegalStateException("读取xml配置文件出错: " + filePath, e);
        }
        Map<String, List<String>> config = new LinkedHashMap<>();
        // Every child of the root counts as a group whatever its name, and every child of a group
        // counts as a code.
        for (Iterator<?> groups = document.getRootElement().elementIterator(); groups.hasNext(); ) {
            Element group = (Element) groups.next();
            List<String> codes = new ArrayList<>();
            for (Iterator<?> it = group.elementIterator(); it.hasNext(); ) {
                codes.add(((Element) it.next()).getTextTrim());
            }
            // A group without an id attribute is stored under the null key. Groups with the same
            // id overwrite each other, and the later list wins.
            config.put(group.attributeValue("id"), codes);
        }
        return config;
    }

    /**
     * A new reader is made per call. If the parser does not accept the DOCTYPE feature, the
     * SAXException is rethrown as a DocumentException, so callers deal with only one exception
     * type.
     */
    private static SAXReader reader() throws DocumentException {
        SAXReader reader = new SAXReader();
        try {
            reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (SAXException e) {
            throw new DocumentException(e.getMessage(), e);
        }
        return reader;
    }
}
