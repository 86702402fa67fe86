/*
 * Direction of a handling pass, passed by MsgHandleRunnable to MsgHandleUtil.handle.
 */
package cn.syvatec.realestate.enums;

/**
 *  字符转换
 */
public enum DesensitizerMethod {
    desensitize, //脱敏
    reduction
}
