package cn.syvatec.realestate.util;

import cn.hutool.core.codec.Base64;
import cn.hutool.crypto.SmUtil;
import cn.hutool.crypto.asymmetric.KeyType;
import cn.hutool.crypto.asymmetric.SM2;

import java.util.HashMap;
import java.util.Map;

/**
 * sm2加密 解密
 * 签名验签
 * @ClassName cn.syvatec.realestate.util.SM2UtilHtool
*/
public class SM2UtilHtool {
    /**
     * 密钥对生成
     * @return
     */
    public static Map getKeyPair() {
        // Both values are Base64 strings under the keys "public_key" and "private_key", which the
        // other methods here expect.
        Map<String, String> keyMap = new HashMap<String, String>(4);
        SM2 sm2 = SmUtil.sm2();
        String pubk = sm2.getPublicKeyBase64();
        String prik = sm2.getPrivateKeyBase64();
        keyMap.put("public_key", pubk);
        keyMap.put("private_key", prik);
        return keyMap;
    }

    /**
     * sm2加密
     *
     * @param inputStr
     * @param publicKeyStr 公钥
     * @return
     */
    public static String encrypt(String inputStr, String publicKeyStr) {
        // A new SM2 instance is built on each call from the Base64 public key. The string is
        // encrypted as UTF-8 and the ciphertext returned as Base64.
        SM2 sm2 = SmUtil.sm2(null, Base64.decode(publicKeyStr));
        return Base64.encode(sm2.encrypt(inputStr, KeyType.PublicKey));
    }

    /**
     * SM2解密
     *
     * @param encryptData   需解密的Base64字符串
     * @param privateKeyStr 私钥
     * @return
     */
    public static String decrypt(String encryptData, String privateKeyStr) {
        SM2 sm2 = SmUtil.sm2(Base64.decode(privateKeyStr), null);
        // The plaintext is decoded as UTF-8, which matches how encrypt encodes it.
        return cn.hutool.core.util.StrUtil.utf8Str(sm2.decrypt(Base64.decode(encryptData), KeyType.PrivateKey));
    }

    /**
     * 公钥验签
     *
     * @param M            签名串
     * @param signature    签名
     * @param IDA          公钥用户ID
     * @param publicKeyStr 公钥
     * @return
     */
    public static boolean verifySign(String M, String signature, String IDA, String publicKeyStr) {
        SM2 sm2 = SmUtil.sm2(null, Base64.decode(publicKeyStr));
        // M and IDA are taken as UTF-8 bytes. Verification succeeds only when the signer used the
        // same M and IDA.
        return sm2.verify(cn.hutool.core.util.StrUtil.utf8Bytes(M), Base64.decode(signature), cn.hutool.core.util.StrUtil.utf8Bytes(IDA));
    }

    /**
     * 私钥签名
     *
     * @param M             签名串
     * @param IDA           用户ID
     * @param publicKeyStr  公钥
     * @param privateKeyStr 私钥
     * @return
     */
    public static String sign(String M, String IDA, String publicKeyStr, String privateKeyStr) {
        // Both keys are decoded from Base64 and the signature is returned as Base64.
        SM2 sm2 = SmUtil.sm2(Base64.decode(privateKeyStr), Base64.decode(publicKeyStr));
        return Base64.encode(sm2.sign(cn.hutool.core.util.StrUtil.utf8Bytes(M), cn.hutool.core.util.StrUtil.utf8Bytes(IDA)));
    }

    private SM2UtilHtool() {
    }
}
