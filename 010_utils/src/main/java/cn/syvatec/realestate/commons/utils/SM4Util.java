/*
 * Encrypts and decrypts strings with SM4 in ECB mode with PKCS5 padding, using the class-level
 * secretKey. Text is converted to bytes as GBK, and ciphertext travels as Base64 or hex.
 */
package cn.syvatec.realestate.commons.utils;

import cn.syvatec.realestate.commons.model.exception.AppException;
import cn.hutool.core.codec.Base64;
import cn.hutool.core.lang.Assert;
import cn.hutool.core.util.HexUtil;
import cn.hutool.crypto.symmetric.SymmetricCrypto;

import java.io.UnsupportedEncodingException;

public class SM4Util {

    private static String secretKey = "CHANGE_ME_SM4KEY";
    private static String algorithm = "SM4/ECB/PKCS5Padding";

    public static String BASE64_STR = "BASE64";

    public static String HEX_STR = "HEX";

    /**
     * @param plainText 待加密字符串
     * @param type      encrypt 输出的加密字符串类型 BASE64|HEX
     * @return
     */
    public static String encryptData_ECB(String plainText, String type) {

        // A blank input makes hutool's Assert throw IllegalArgumentException before any crypto
        // work starts.
        Assert.notBlank(plainText, "SM4加密值不可为空");
        // A new cipher is built on every call from secretKey's bytes in the platform default
        // charset.
        SymmetricCrypto sm4 = new SymmetricCrypto(algorithm, secretKey.getBytes());
        // Only "BASE64" and "HEX" are recognised; any other type returns null.
        if (type.equals(BASE64_STR)) {
            return sm4.encryptBase64(plainText, "GBK");
        } else if (type.equals(HEX_STR)) {
            return sm4.encryptHex(plainText, "GBK");
        }
        return null;
    }

    public static String encryptData_ECB(String plainText) {
        return encryptData_ECB(plainText, BASE64_STR);
    }

    /**
     * @param cipherText 待解密字符串
     * @param type       待解密字符串类型 BASE64|HEX
     * @return
     */
    public static String decryptData_ECB(String cipherText, String type) {
        Assert.notBlank(cipherText, "SM4解密值不可为空");
        SymmetricCrypto sm4 = new SymmetricCrypto(algorithm, secretKey.getBytes());
        byte[] bytes;
        // Any type other than "HEX" is decoded as Base64, so decryption must be given the same
        // type that encryption produced.
        if (type.equals(HEX_STR)) {
            bytes = HexUtil.decodeHex(cipherText);
        } else {
            bytes = Base64.decode(cipherText);
        }
        try {
            // The decrypted bytes are read as GBK to mirror encryption. A missing charset is
            // rethrown as AppException.
            return new String(sm4.decrypt(bytes), "GBK");
        } catch (UnsupportedEncodingException e) {
            throw new AppException("SM4解密失败");
        }
    }

    public static String decryptData_ECB(String cipherText) {
        return decryptData_ECB(cipherText, BASE64_STR);
    }
}
