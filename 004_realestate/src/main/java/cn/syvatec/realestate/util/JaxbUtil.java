/*
 * Converts between Java objects and XML with JAXB, creating a new JAXBContext for the given class
 * on every call. Marshalling emits indented XML that StringUtil.byteToStrUtf8 turns into a String,
 * while unmarshalling reads through a StAX reader configured before parsing. The two directions
 * fail differently: javaToxml throws, xmlTojava returns null.
 */
package cn.syvatec.realestate.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class JaxbUtil {

    /**
     * If marshalling fails, an IllegalStateException wrapping the cause is thrown and no partial
     * output is returned.
     */
    public static String javaToxml(Object obj) {
        ByteArrayOutputStream baops = new ByteArrayOutputStream();
        try {
            // A null obj throws NullPointerException here, which the JAXBException catch does not
            // intercept.
            JAXBContext context = JAXBContext.newInstance(obj.getClass());
            Marshaller marshaller = context.createMarshaller();
            marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
            marshaller.marshal(obj, baops);
        } catch (JAXBException e) {
            throw new IllegalStateException(e);
        }
        return StringUtil.byteToStrUtf8(baops.toByteArray());
    }

    public static Object xmlTojava(Class<?> clz, byte[] bytes) {
        Object obj = null;
        try {
            JAXBContext context = JAXBContext.newInstance(clz);
            Unmarshaller unmarshaller = context.createUnmarshaller();
            ByteArrayInputStream ops = new ByteArrayInputStream(bytes);
            // parse without DTDs or external entities
            XMLInputFactory xif = XMLInputFactory.newFactory();
            xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
            xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
            XMLStreamReader reader = xif.createXMLStreamReader(ops);
            // The factory settings above only apply because parsing goes through this reader
            // rather than the raw bytes; a JAXB or stream error is printed and leaves obj null.
            obj = unmarshaller.unmarshal(reader);
        } catch (JAXBException | XMLStreamException e) {
            e.printStackTrace();
        }
        return obj;
    }
}
