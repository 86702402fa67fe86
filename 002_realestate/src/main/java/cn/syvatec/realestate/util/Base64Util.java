package cn.syvatec.realestate.util;

import java.util.Base64;

import org.apache.commons.lang3.StringUtils;

/**
 * Base64 编码 解码
 * @ClassName cn.syvatec.realestate.util.Base64Util
*/
public class Base64Util {

    /**
     * @Description Base64字符串转byte, 空串返回null
     * @param base64Str Base64字符串
     * @return byte[]
     */
    public static byte[] decodeBase64StrToByte(String base64Str) {
        if (StringUtils.isBlank(base64Str)) {
            return null;
        }
        return Base64.getMimeDecoder().decode(base64Str);
    }

    /**
     * @Description byte转Base64字符串, null返回null
     * @param bytes 字节
     * @return java.lang.String
     */
    public static String encodeByteToBase64Str(byte[] bytes) {
        if (null == bytes) {
            return null;
        }
        return Base64.getEncoder().encodeToString(bytes);
    }

    private Base64Util() {}
}
