/*
 * Holds one shared string constant, read through the class name without instantiation.
 */
package cn.syvatec.realestate.supervise.constant;

public class Constant {
    /** 基础支撑平台 */
    public static final String PORTAL = "基础支撑平台";
}
