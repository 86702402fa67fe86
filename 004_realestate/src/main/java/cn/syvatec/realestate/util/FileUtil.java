/*
 * Loads XML bytes from a filesystem path or the classpath resource logback_desensitizer.xml and
 * unmarshals them into DesensitizerProperties via JaxbUtil.xmlTojava. Any failure (missing source,
 * read error, bad XML) yields null, not an exception.
 */
package cn.syvatec.realestate.util;

import cn.syvatec.realestate.model.DesensitizerProperties;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.apache.commons.io.IOUtils;

public class FileUtil {
    /**
     * Reads the whole file into memory; on an IOException, such as a missing path, the stack trace
     * is printed and null is returned.
     */
    public static byte[] getFile(String filePath) {
        byte[] b = null;
        try (InputStream inputStream = new FileInputStream(new File(filePath))) {
            b = IOUtils.toByteArray(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return b;
    }

    public static DesensitizerProperties getDesensitizerProperties() {
        // The class loader resolves the name from the classpath root; a missing resource gives a
        // null URL and so a null result.
        URL url = FileUtil.class.getClassLoader().getResource("logback_desensitizer.xml");
        if (null != url) {
            byte[] bytes;
            try (InputStream inputStream = url.openStream()) {
                bytes = IOUtils.toByteArray(inputStream);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            return (DesensitizerProperties) JaxbUtil.xmlTojava(DesensitizerProperties.class, bytes);
        }
        return null;
    }

    public static DesensitizerProperties getDesensitizerProperties(String filePath) {
        byte[] bytes = getFile(filePath);
        if (null != bytes) {
            return (DesensitizerProperties) JaxbUtil.xmlTojava(DesensitizerProperties.class, bytes);
        }
        return null;
    }

}
