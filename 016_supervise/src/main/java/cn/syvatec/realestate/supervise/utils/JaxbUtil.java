/*
 * Converts JAXB-annotated objects to indented XML text and back, building a new JAXBContext on
 * every call and rethrowing each JAXB failure as IllegalArgumentException with the cause kept.
 */
package cn.syvatec.realestate.supervise.utils;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

/**
 * JAXB 对象与 XML 互转
 */
public class JaxbUtil {

    public static String convertToXml(Object obj) {
        try {
            // The context comes from the object's runtime class, so a subclass is marshalled as
            // itself; a null obj throws NullPointerException.
            Marshaller marshaller = JAXBContext.newInstance(obj.getClass()).createMarshaller();
            marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
            // With a Writer target this only sets the encoding named in the XML declaration; the
            // result is a Java String.
            marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
            StringWriter writer = new StringWriter();
            marshaller.marshal(obj, writer);
            return writer.toString();
        } catch (JAXBException e) {
            throw new IllegalArgumentException("XML转换失败: " + e.getMessage(), e);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T converyToJavaBean(String xml, Class<T> c) {
        try {
            Unmarshaller unmarshaller = JAXBContext.newInstance(c).createUnmarshaller();
            // The cast is unchecked, so a root element bound to another class surfaces as
            // ClassCastException where the caller uses the result.
            return (T) unmarshaller.unmarshal(new StringReader(xml));
        } catch (JAXBException e) {
            throw new IllegalArgumentException("XML解析失败: " + e.getMessage(), e);
        }
    }
}
