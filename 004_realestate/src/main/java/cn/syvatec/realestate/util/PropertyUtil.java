/*
 * Loads java.util.Properties from a file path or a caller-supplied stream and reads typed values
 * from them, with each getter returning the default when the key is absent. Load errors are
 * printed rather than propagated, but a present yet malformed number throws from the numeric
 * getters.
 */
package cn.syvatec.realestate.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

public class PropertyUtil {

    public static Properties readProperty(String fileName) {
        Properties p = null;
        InputStreamReader isr = null;
        try {
            // The file is decoded as GBK, unlike the stream overload, where
            // Properties.load(InputStream) reads ISO 8859-1. If opening fails, p stays null; if
            // load fails midway, a partly filled p is returned.
            isr = new InputStreamReader(new FileInputStream(fileName), "GBK");
            p = new Properties();
            p.load(isr);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (null != isr) {
                    isr.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return p;
    }

    /**
     * The stream is neither closed nor reset here, so the caller keeps ownership of it.
     */
    public static Properties readProperty(InputStream in) {
        Properties p = null;
        try {
            p = new Properties();
            p.load(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return p;
    }

    public static int getIntProperty(String name, int defaultValue, Properties properties) {
        int value;
        String property = properties.getProperty(name);
        if (null != property) {
            // Non-numeric text such as "8080x" throws NumberFormatException, while "8080" gives
            // 8080.
            value = Integer.valueOf(property);
        } else {
            value = defaultValue;
        }
        return value;
    }

    public static Long getLongProperty(String name, Long defaultValue, Properties properties) {
        Long value;
        String property = properties.getProperty(name);
        if (null != property) {
            value = Long.valueOf(property);
        } else {
            value = defaultValue;
        }
        return value;
    }

    public static Float getFloatProperty(String name, Float defaultValue, Properties properties) {
        Float value;
        String property = properties.getProperty(name);
        if (null != property) {
            value = Float.parseFloat(property);
        } else {
            value = defaultValue;
        }
        return value;
    }

    public static Boolean getBooleanProperty(String name, Boolean defaultValue, Properties properties) {
        Boolean value;
        String property = properties.getProperty(name);
        if (null != property) {
            // Only "true" in any letter case yields true; any other text, such as "yes", yields
            // false rather than the default.
            value = Boolean.valueOf(property);
        } else {
            value = defaultValue;
        }
        return value;
    }

    private PropertyUtil() {
    }
}
