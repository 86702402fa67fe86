/*
 * Stand-in for Pentaho Kettle (not on Maven Central), only the members 022_etl calls. A transformation (.ktr)
 * runs its "ExecSQL" steps over JDBC on their connections; a job (.kjb) runs its TRANS entries (.ktr files).
 */
package org.pentaho.di.trans;

import org.pentaho.di.core.exception.KettleXMLException;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import javax.xml.parsers.DocumentBuilderFactory;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Reading of Kettle's XML files. */
public class KettleXml {

    public static Element read(File file) throws KettleXMLException {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            return factory.newDocumentBuilder().parse(file).getDocumentElement();
        } catch (Exception e) {
            throw new KettleXMLException("不能读取 " + file + ": " + e.getMessage(), e);
        }
    }

    /** The direct children named so, also those one level down in the wrapper named wrapper (entries, steps). */
    public static List<Element> children(Element parent, String name, String wrapper) {
        List<Element> found = new ArrayList<>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                if (name.equals(n.getNodeName())) {
                    found.add((Element) n);
                } else if (n.getNodeName().equals(wrapper)) {
                    for (Node m = n.getFirstChild(); m != null; m = m.getNextSibling()) {
                        if (m instanceof Element && name.equals(m.getNodeName())) {
                            found.add((Element) m);
                        }
                    }
                }
            }
        }
        return found;
    }

    public static String text(Element parent, String name) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && name.equals(n.getNodeName())) {
                return n.getTextContent().trim();
            }
        }
        return null;
    }
}
