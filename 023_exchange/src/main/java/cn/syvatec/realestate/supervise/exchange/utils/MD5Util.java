/*
 * Wraps commons-codec md5Hex and returns null for a null input instead of throwing.
 */
package cn.syvatec.realestate.supervise.exchange.utils;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * MD5 摘要
 */
public class MD5Util {

    /**
     * 字符串（UTF-8）的 MD5，32 位小写十六进制
     */
    public static String getStringMD5(String str) {
        return str == null ? null : DigestUtils.md5Hex(str);
    }
}
