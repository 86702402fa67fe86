/*
 * Decodes Base64 text with the MIME decoder, which ignores characters outside the Base64 alphabet
 * such as line breaks. Null, empty or whitespace-only input returns null.
 */
package cn.syvatec.realestate.wjgl.utils;

import java.util.Base64;

import org.apache.commons.lang3.StringUtils;

/**
 * Base64 解码
 */
public class Base64Util {

    /**
     * Base64字符串转byte, 空串返回null
     */
    public static byte[] decodeBase64StrToByte(String base64Str) {
        if (StringUtils.isBlank(base64Str)) {
            return null;
        }
        return Base64.getMimeDecoder().decode(base64Str);
    }

    private Base64Util() {
    }
}
