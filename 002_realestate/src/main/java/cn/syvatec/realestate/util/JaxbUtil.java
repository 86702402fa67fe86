/*
 * Converts JAXB-annotated objects to indented UTF-8 XML text and parses XML bytes back into an
 * object of a given class. Each call builds its own JAXBContext, so nothing is cached or shared
 * between calls. A parse failure prints the stack trace and yields null.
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

/**
 * JaxbUtil
 * @ClassName cn.syvatec.realestate.util.JaxbUtil
*/
public class JaxbUtil {

    /**
     * @Description java对象转换成xml
     * @Param o  java对象
     * @return java.lang.String xml字符串
     */
    public static String javaToxml(Object o) {
        // If marshalling fails, an IllegalStateException wrapping the cause is thrown and no
        // partial output is returned.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // The context comes from the runtime class of o, so o must be non-null and its class
            // must be bindable by JAXB.
            JAXBContext context = JAXBContext.newInstance(o.getClass());

            Marshaller marshaller = context.createMarshaller();
            marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);

            marshaller.marshal(o, out);
        } catch (JAXBException e) {
            throw new IllegalStateException(e);
        }
        // JAXB marshallers write UTF-8 unless told otherwise, so decoding with UTF-8 here matches
        // the bytes written.
        return new String(out.toByteArray(), Charsets.CHARSET_UTF8);
    }

    /**
     * @Description xml转换成java对象
     * @Param c  java对象类
     * @Param data  xml字符串byte数组
     * @return java.lang.Object
     */
    public static Object xmlTojava(Class<?> c,byte[] data){
        Object o = null;
        try {
            JAXBContext context = JAXBContext.newInstance(c);

            Unmarshaller unmarshaller = context.createUnmarshaller();
            ByteArrayInputStream inputStream = new ByteArrayInputStream(data);
            // 禁用DTD和外部实体，防止XXE
            XMLInputFactory xmlInputFactory = XMLInputFactory.newFactory();
            xmlInputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
            xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
            XMLStreamReader xmlStreamReader = xmlInputFactory.createXMLStreamReader(inputStream);
            // Unmarshalling through the configured stream reader, not the raw stream, is what
            // makes the factory settings apply to this parse.
            o = unmarshaller.unmarshal(xmlStreamReader);
        } catch (JAXBException | XMLStreamException e) {
            e.printStackTrace();
        }
        // Callers cast the result to c themselves.
        return o;
    }

}
