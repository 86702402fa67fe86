/*
 * Decodes Base64 with the MIME decoder, which skips line breaks, and reads the resulting bytes as
 * UTF-8 text.
 */
package cn.syvatec.realestate.supervise.exchange.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Base64 字符串解码
 */
public class Base64Util {

    public static String decodeBase64StrToStr(String base64Str) {
        return new String(Base64.getMimeDecoder().decode(base64Str), StandardCharsets.UTF_8);
    }
}
