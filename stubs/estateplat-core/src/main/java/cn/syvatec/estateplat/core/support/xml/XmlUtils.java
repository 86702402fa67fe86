/*
 * Stand-in for cn.syvatec.estateplat.core.support.xml.XmlUtils, the maker's JAXB helper (not on Maven Central):
 * objects to XML and back, and decoding of UTF-8 Base64 field values.
 */
package cn.syvatec.estateplat.core.support.xml;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import java.io.Reader;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class XmlUtils {

    private final JAXBContext context;

    public XmlUtils(Class<?>[] classes) {
        try {
            this.context = JAXBContext.newInstance(classes);
        } catch (JAXBException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The object as an XML document in the given encoding. */
    public String entityToXml(Object entity, String encoding) {
        try {
            Marshaller marshaller = context.createMarshaller();
            marshaller.setProperty(Marshaller.JAXB_ENCODING, encoding);
            marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
            StringWriter writer = new StringWriter();
            marshaller.marshal(entity, writer);
            return writer.toString();
        } catch (JAXBException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The XML read into an object of the class. */
    public static Object xmlToEntity(Class<?> type, Reader reader) {
        try {
            return JAXBContext.newInstance(type).createUnmarshaller().unmarshal(reader);
        } catch (JAXBException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * The object with each text field that holds UTF-8 Base64 replaced by its decoded text; other fields stay.
     */
    public static Object getDecodeByObj(Object entity) {
        if (entity == null) {
            return null;
        }
        for (Class<?> c = entity.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getType() != String.class || Modifier.isStatic(field.getModifiers())
                        || Modifier.isFinal(field.getModifiers())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    String value = (String) field.get(entity);
                    if (value != null && !value.isEmpty()) {
                        field.set(entity, new String(Base64.getDecoder().decode(value.replaceAll("\\s", "")), StandardCharsets.UTF_8));
                    }
                } catch (IllegalArgumentException e) {
                    // not Base64: the text stays as it is
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return entity;
    }
}
