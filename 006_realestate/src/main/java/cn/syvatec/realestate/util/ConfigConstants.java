/*
 * Shared string constants; UserDetailsServiceImpl compares user ids with STRING_ZERO to recognise
 * the built-in administrator.
 */
package cn.syvatec.realestate.util;

/**
 * @description 配置常量
 */
public class ConfigConstants {

    /**
     * 电子证照配置信息获取
     */
    public static String ELECTRONIC_CONFIG = "electronic-config";

    /**
     * 数值常量
     */
    public static String STRING_ZERO = "0";
    public static String STRING_ONE = "1";
    public static String OPERATION_MODIFY = "modify";
}
