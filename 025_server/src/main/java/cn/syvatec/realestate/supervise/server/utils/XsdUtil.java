/*
 * Reads a packaged XSD as UTF-8 text. Every failure gives null: a bad code, a missing resource or
 * a read error.
 */
package cn.syvatec.realestate.supervise.server.utils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import org.apache.commons.io.IOUtils;

/**
 * 报文的XSD模板：类路径 xsd/&lt;业务编码&gt;.xsd
 */
public class XsdUtil {

    /**
     * 业务编码的XSD文本，没有时为null
     */
    public static String getTemplateByRecType(String recType) {
        // Only letters and digits pass, so the code cannot add separators such as ../ to the
        // resource path.
        if (recType == null || !recType.matches("[0-9A-Za-z]+")) {
            return null;
        }
        InputStream in = XsdUtil.class.getClassLoader().getResourceAsStream("xsd/" + recType + ".xsd");
        if (in == null) {
            return null;
        }
        try {
            return IOUtils.toString(in, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        } finally {
            // Runs on both the success path and the failure path, so the stream is closed either
            // way.
            IOUtils.closeQuietly(in);
        }
    }
}
