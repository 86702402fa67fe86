/*
 * Thin pass-throughs to XmlUtils that read XML into an instance of a given class, write an object
 * out as UTF-8 XML and decode its Base64 text fields.
 */
package cn.syvatec.realestate.supervise.court.utils;

import cn.syvatec.estateplat.core.support.xml.XmlUtils;

import java.io.Reader;

/**
 * 报文对象与 XML 的转换（JAXB）。
 */
public class XmlEntityConvertUtil {

    public static Object xmlToEntity(Class<?> type, Reader reader) {
        return XmlUtils.xmlToEntity(type, reader);
    }

    public static String entityToXml(Object entity) {
        // A new XmlUtils is built for the entity's runtime class on each call; a null entity fails
        // at getClass.
        return new XmlUtils(new Class<?>[]{entity.getClass()}).entityToXml(entity, "UTF-8");
    }

    /** 对象中 UTF-8 Base64 的文本字段解码（在原对象上）。 */
    public static Object getDecodeByObj(Object entity) {
        return XmlUtils.getDecodeByObj(entity);
    }
}
