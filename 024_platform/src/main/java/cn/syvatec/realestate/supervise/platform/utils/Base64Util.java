package cn.syvatec.realestate.supervise.platform.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.apache.commons.lang3.StringUtils;

/**
 * Base64 text parameters sent by the pages.
 */
public class Base64Util {

    /**
     * Decodes a Base64 (UTF-8) string; a blank value stays as it is.
     */
    public static String decodeBase64StrToStr(String str) {
        if (StringUtils.isBlank(str)) {
            return str;
        }
        return new String(Base64.getDecoder().decode(str.trim()), StandardCharsets.UTF_8);
    }
}
