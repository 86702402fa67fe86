/*
 * Thin wrapper around SM2Utils for key-pair generation and string encryption and decryption.
 */
package cn.syvatec.realestate.commons.utils;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class SM2Util {
    /**
     * 公钥
     */
    public static final String PUBLIC_KEY = "publicKeyBase64Str";
    /**
     * 私钥
     */
    public static final String PRIVATE_KEY = "privateKeyBase64Str";

    private SM2Util() {
    }

    /**
     * 生成公私钥对
     */
    public static Map<String, Object> generateKeyPairMap() {
        return SM2Utils.generateKeyPairMap();
    }

    /**
     * 加密
     *
     * @param inputStr      加密内容
     * @param publicKeyStr  公钥
     * @param privateKeyStr 私钥
     * @return
     */
    public static String encrypt(String inputStr, String publicKeyStr, String privateKeyStr) {
        String result = null;
        // All three strings must be non-blank or null is returned, yet only the public key is
        // passed on for encryption.
        if (StringUtils.isNotBlank(inputStr) && StringUtils.isNotBlank(publicKeyStr) && StringUtils.isNotBlank(privateKeyStr)) {
            result = SM2Utils.encrypt(inputStr, publicKeyStr);
        }
        return result;
    }

    /**
     * 解密
     *
     * @param encryptData   待解密内容
     * @param publicKeyStr  公钥
     * @param privateKeyStr 私钥
     * @return
     */
    public static String decrypt(String encryptData, String publicKeyStr, String privateKeyStr) {
        String result = null;
        // Decryption likewise needs all three arguments non-blank but uses only the private key;
        // otherwise it returns null.
        if (StringUtils.isNotBlank(encryptData) && StringUtils.isNotBlank(publicKeyStr) && StringUtils.isNotBlank(privateKeyStr)) {
            result = SM2Utils.decrypt(encryptData, privateKeyStr);
        }
        return result;
    }


}
