/*
 * Holds shared string constants; the fields are static but not final, so any code can reassign
 * them.
 */
package cn.syvatec.realestate.wjgl.utils;

/**
 * 配置常量类
 *
 */
public class ConfigConstants {
    public static String ELECTRONIC_CONFIG = "electronic-wjscxz";
    public static String STRING_ZERO = "0";
    public static String STRING_ONE = "1";
    public static String OPERATION_MODIFY = "modify";
}
