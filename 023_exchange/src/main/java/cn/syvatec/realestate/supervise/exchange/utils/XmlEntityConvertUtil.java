/*
 * Creates a JAXBContext on every call, then either unmarshals a Reader into an instance of the
 * given class or marshals an object to a String. A JAXBException is rethrown as
 * IllegalArgumentException naming the class.
 */
package cn.syvatec.realestate.supervise.exchange.utils;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import java.io.Reader;
import java.io.StringWriter;

/**
 * JAXB 注解实体与 XML 文本的相互转换
 */
public class XmlEntityConvertUtil {

    public static Object xmlToEntity(Class<?> type, Reader reader) {
        try {
            return JAXBContext.newInstance(type).createUnmarshaller().unmarshal(reader);
        } catch (JAXBException e) {
            throw new IllegalArgumentException("XML转换为" + type.getSimpleName() + "失败", e);
        }
    }

    public static String entityToXml(Object entity) {
        try {
            Marshaller marshaller = JAXBContext.newInstance(entity.getClass()).createMarshaller();
            // The encoding setting goes into the XML declaration only; the result is a Java
            // String, and its bytes are fixed only when the caller writes it out.
            marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
            StringWriter writer = new StringWriter();
            marshaller.marshal(entity, writer);
            return writer.toString();
        } catch (JAXBException e) {
            throw new IllegalArgumentException(entity.getClass().getSimpleName() + "转换为XML失败", e);
        }
    }
}
