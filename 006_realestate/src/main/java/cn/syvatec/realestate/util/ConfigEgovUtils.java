package cn.syvatec.realestate.util;

import cn.syvatec.realestate.annotations.PropertiesAttribute;

/**
  * 配置文件相关数据
 */
public class ConfigEgovUtils {
    /**
     * 电子证照服务地址
     */
    @PropertiesAttribute(attributeName = "electronic-config.url")
    public static String ELECTRONIC_CONFIG_URL;

}
