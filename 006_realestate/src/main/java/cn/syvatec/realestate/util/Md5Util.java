/*
 * Gives the MD5 of a string's UTF-8 bytes as 32 lowercase hex characters, returning null for null.
 */
package cn.syvatec.realestate.util;

import java.nio.charset.StandardCharsets;

import org.springframework.util.DigestUtils;

/**
 * MD5 摘要，32 位小写十六进制
 */
public class Md5Util {

    public static String Build(String str) {
        if (null == str) {
            return null;
        }
        return DigestUtils.md5DigestAsHex(str.getBytes(StandardCharsets.UTF_8));
    }
}
