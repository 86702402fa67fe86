package cn.syvatec.realestate.commons.utils;

import java.io.File;
import java.util.Properties;

import org.apache.commons.lang3.StringUtils;

public class PropertyUtil {
    private static String TOMCAT_PATH = System.getProperty("catalina.home");
    public static String TOMCAT_EGOV_PATH = TOMCAT_PATH + File.separator + "egov-home" + File.separator + "bdc" + File.separator + "conf";
    private static String TOMCAT_EGOV_PROPERTY_PATH = TOMCAT_EGOV_PATH + File.separator + "egov.properties";

    /**
     * 获取配置文件路径
     *
     * @param path
     * @return
     */
    public static String getPropertyPath(String path) {
        return getEgovPropertyPath(null, path);
    }

    /**
     * 获取server目录下配置文件路径
     *
     * @param propertyName
     * @return
     */
    public static String getServerPropertyPath(String propertyName) {
        return getEgovPropertyPath("server", propertyName);
    }

    /**
     * 获取配置文件路径
     *
     * @param systemName   自定义跟目录，如server等，为空表示直接在conf目录下
     * @param propertyName 配置文件名，为空表示，仅获取所在配置文件的根目录
     * @return 路径
     */
    public static String getEgovPropertyPath(String systemName, String propertyName) {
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
     * 获取property对应int型的值
     *
     * @param key          属性
     * @param defaultValue 默认值
     * @param properties   配置的属性文件
     * @return property对应int型的值 或 默认值
     */
    public static int getIntProperty(String key, int defaultValue, Properties properties) {
        String property = properties.getProperty(StringUtils.trim(key));
        int value = defaultValue;

        try {
            if (StringUtils.isNotEmpty(property)) {
                value = Integer.parseInt(property);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 获取property对应long型的值
     *
     * @param key          属性
     * @param defaultValue 默认值
     * @param properties   配置的属性文件
     * @return property对应long型的值 或 默认值
     */
    public static Long getLongProperty(String key, Long defaultValue, Properties properties) {
        String property = properties.getProperty(StringUtils.trim(key));
        Long result = defaultValue;

        try {
            if (StringUtils.isNotEmpty(property)) {
                result = Long.parseLong(property);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 获取property对应float型的值
     *
     * @param key          属性
     * @param defaultValue 默认值
     * @param properties   配置的属性文件
     * @return property对应float型的值 或 默认值
     */
    public static Float getFloatProperty(String key, Float defaultValue, Properties properties) {
        String property = properties.getProperty(StringUtils.trim(key));
        Float result = defaultValue;

        try {
            if (StringUtils.isNotEmpty(property)) {
                result = Float.parseFloat(property);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取property对应Boolean型的值
     *
     * @param key          属性
     * @param defaultValue 默认值
     * @param properties   配置的属性文件
     * @return property对应Boolean型的值 或 默认值
     */
    public static Boolean getBooleanProperty(String key, Boolean defaultValue, Properties properties) {
        String property = properties.getProperty(StringUtils.trim(key));
        Boolean result = defaultValue;

        try {
            if (StringUtils.isNotEmpty(property)) {
                result = Boolean.parseBoolean(property);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }

}
