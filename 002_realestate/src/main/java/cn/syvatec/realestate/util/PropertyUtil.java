/*
 * Locates configuration files under catalina.home/egov-home/bdc/conf and reads them as UTF-8
 * Properties. readEgovProperty loads egov.properties through readProperty, then for each field
 * carrying PropertiesAttribute picks a typed getter by the field's type and writes the result by
 * reflection. The typed getters share one rule: a missing, empty or unparsable value yields the
 * supplied default.
 */
package cn.syvatec.realestate.util;

import cn.syvatec.realestate.annotations.PropertiesAttribute;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Properties;

import org.apache.commons.lang3.StringUtils;

/**
 * 属性配置文件工具类
 * @ClassName cn.syvatec.realestate.util.PropertyUtil
*/
public class PropertyUtil {
    // 扩展：相对路径等使用
    private static String TOMCAT_PATH = System.getProperty("catalina.home");
    /**
     * With catalina.home set to /srv/t and a Unix separator this is /srv/t/egov-home/bdc/conf;
     * when the property is unset, the concatenation starts with the text null.
     */
    public static String TOMCAT_EGOV_PATH = TOMCAT_PATH + File.separator + "egov-home" + File.separator +"bdc" + File.separator + "conf";
    private static String TOMCAT_EGOV_PROPERTY_PATH = TOMCAT_EGOV_PATH + File.separator + "egov.properties";

    /**
     * @Description 配置文件绝对路径
     * @param path
     * @return java.lang.String
     */
    public static String getPropertyPath(String path){
        return getEgovPropertyPath(null, path);
    }

    /**
     * @Description 返回server目录下配置文件路径
     * @param propertyName
     * @return java.lang.String
     */
    public static String getServerPropertyPath(String propertyName){
        return getEgovPropertyPath("server", propertyName);
    }

    /**
     * @Description getEgovPropertyPath
     * @param systemName
     * @param propertyName
     * @return java.lang.String
     */
    public static String getEgovPropertyPath(String systemName, String propertyName){
        // The separator after the base is always added, so two blank arguments yield the conf
        // directory with a trailing separator, and ("server", "x.properties") yields
        // conf/server/x.properties.
        String path = TOMCAT_EGOV_PATH + File.separator;
        if (StringUtils.isNotBlank(systemName)) {
            path += systemName + File.separator;
        }
        if (StringUtils.isNotBlank(propertyName)) {
            path += propertyName;
        }
        return path;
    }

    /**
     * @Description 读取properties配置文件
     * @param path 文件路径
     * @return Properties
     */
    public static Properties readProperty(String path) {
        Properties props = null;
        // Wrapping the stream in a UTF-8 reader lets non-ASCII values load intact, since
        // Properties.load on a raw stream assumes ISO-8859-1. try-with-resources closes the file
        // on every path.
        try (InputStreamReader in = new InputStreamReader(new FileInputStream(path), Charsets.CHARSET_UTF8)){
            props = new Properties();
            props.load(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Null when the file cannot be opened; if load fails partway, the partly filled object is
        // returned instead.
        return props;
    }

    /**
     * 读取egov 配置文件
     * @Description
     * @param clz
     * @return void
     */
    public static void readEgovProperty(Class clz){
        Properties properties = readProperty(TOMCAT_EGOV_PROPERTY_PATH);
        if(null != properties){
            // Only fields declared on clz itself are visited, not inherited ones.
            Field[] fields = clz.getDeclaredFields();
            for (Field field : fields) {
                Type type = field.getType();
                PropertiesAttribute propAttr = field.getAnnotation(PropertiesAttribute.class);
                if(null != propAttr){
                    String attr = propAttr.attributeName();
                    try {
                        // null is passed as the target, so only static fields can be written; an
                        // absent or bad value becomes 0, false, 0L or 0F.
                        if (int.class.equals(type)) {
                            field.setInt(null, getIntProperty(attr, 0, properties));
                        } else if (boolean.class.equals(type)){
                            field.setBoolean(null, getBooleanProperty(attr, false, properties));
                        } else if (long.class.equals(type)) {
                            field.setLong(null, getLongProperty(attr, 0L, properties));
                        } else if (float.class.equals(type)) {
                            field.setFloat(null, getFloatProperty(attr, 0F, properties));
                        } else {
                            // Every other field type receives the raw string, or null for a
                            // missing key, so such fields must accept a String.
                            field.set(null, properties.getProperty(attr, null));
                        }
                    } catch (IllegalAccessException e) {
                        // An inaccessible field is reported and skipped, and the loop goes on with
                        // the next field.
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * @Description getIntProperty
     * @param key
     * @param defaultValue
     * @param properties
     * @return int
     */
    public static int getIntProperty(String key, int defaultValue,  Properties properties){
        // Only the key is trimmed. Properties keeps trailing spaces of a value, so "80 " fails to
        // parse, prints a stack trace and returns defaultValue.
        String property = properties.getProperty(StringUtils.trim(key));
        int value = defaultValue;
        try{
            if(StringUtils.isNotEmpty(property)){
                value = Integer.parseInt(property);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * @Description getLongProperty
     * @param key
     * @param defaultValue
     * @param properties
     * @return java.lang.Long
     */
    public static Long getLongProperty(String key, Long defaultValue, Properties properties) {
        String property = properties.getProperty(StringUtils.trim(key));
        // defaultValue may be null, and it is then returned for a missing key; readEgovProperty
        // passes 0L so setLong can unbox it.
        Long result = defaultValue;
        try{
            if(StringUtils.isNotEmpty(property)){
                result = Long.parseLong(property);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * @Description getFloatProperty
     * @param key
     * @param defaultValue
     * @param properties
     * @return java.lang.Float
     */
    public static Float getFloatProperty(String key, Float defaultValue, Properties properties) {
        String property = properties.getProperty(StringUtils.trim(key));
        Float result = defaultValue;
        try{
            if(StringUtils.isNotEmpty(property)){
                // Unlike the int and long getters, Float.parseFloat ignores surrounding whitespace
                // and accepts forms such as "1e3" or "2.5f".
                result = Float.parseFloat(property);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * @Description getBooleanProperty
     * @param key
     * @param defaultValue
     * @param properties
     * @return java.lang.Boolean
     */
    public static Boolean getBooleanProperty(String key, Boolean defaultValue, Properties properties) {
        String property = properties.getProperty(StringUtils.trim(key));
        Boolean result = defaultValue;
        try{
            if(StringUtils.isNotEmpty(property)){
                // parseBoolean gives true only for "true" in any letter case, and false for
                // anything else, such as "yes" or "1".
                result = Boolean.parseBoolean(property);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }

}
