/*
 * Wraps one shared SM2 instance for key generation, encryption, decryption, signing and
 * verification, and passes every key, ciphertext and signature as Base64 text. Public keys are
 * encoded curve points decoded with SM2.curve, and private keys are the bytes of a BigInteger.
 * Blank required inputs short-circuit to null or false instead of reaching the cipher.
 */
package cn.syvatec.realestate.util;

import cn.syvatec.realestate.core.model.encrypt.SM2;
import cn.syvatec.realestate.core.model.encrypt.SM2KeyPair;
import cn.syvatec.realestate.core.model.encrypt.Signature;

import java.math.BigInteger;

import org.apache.commons.lang3.StringUtils;
import org.bouncycastle.math.ec.ECPoint;

/**
 * sm2加密 解密 签名验签
 * @ClassName cn.syvatec.realestate.util.SM2Util
*/
public class SM2Util {
    /**
     * Every method here uses this one instance.
     */
    private static final SM2 SM_2 = new SM2(false);

    public static SM2KeyPair getKeyPair(){
        return SM_2.generateKeyPair();
    }

    /**
     * SM2加密算法
     * @param inputStr 加密字符串
     * @param publicKeyStr 公钥
     * @return String
     */
    public static String encrypt(String inputStr, String publicKeyStr) {
        String result = null;
        if (StringUtils.isNotBlank(inputStr) && StringUtils.isNotBlank(publicKeyStr)) {
            // decodePoint throws on bytes that are not a valid point encoding, so a malformed key
            // raises an exception rather than returning null.
            ECPoint publicKey = SM2.curve.decodePoint(Base64Util.decodeBase64StrToByte(publicKeyStr));
            byte[] data = SM_2.encrypt(inputStr, publicKey);
            result = Base64Util.encodeByteToBase64Str(data);
        }
        return result;
    }

    /**
     * SM2解密算法
     * @param encryptData 解密字符串
     * @param privateKeyStr 私钥
     * @return String
     */
    public static String decrypt(String  encryptData, String privateKeyStr) {
        String result = null;
        if (StringUtils.isNotBlank(encryptData) && StringUtils.isNotBlank(privateKeyStr)) {
            // The BigInteger constructor reads big-endian two's complement, so key bytes whose
            // first byte is 0x80 or above give a negative number unless a zero byte leads.
            BigInteger privateKey = new BigInteger(Base64Util.decodeBase64StrToByte(privateKeyStr));
            if (null != privateKey) {
                result = SM_2.decrypt(Base64Util.decodeBase64StrToByte(encryptData), privateKey);
            }
        }
        return result;
    }


    /**
     * 签名验证
     * @param M 内容
     * @param signature 签名字符串
     * @param IDA ID
     * @param publicKeyStr 公钥
     * @return boolean
     */
    public static boolean SM2Verify(String M, String signature, String IDA, String publicKeyStr){
        // Only IDA and the public key are checked for blank; M and signature are passed through as
        // given.
        if (StringUtils.isNotBlank(IDA) && StringUtils.isNotBlank(publicKeyStr)) {
            byte[] pubArr = Base64Util.decodeBase64StrToByte(publicKeyStr );
            if(null != pubArr){
                ECPoint publicKey = SM2.curve.decodePoint(pubArr);
                Signature s = Signature.getDecode(Base64Util.decodeBase64StrToByte(signature));
                if(null != s){
                    return SM_2.verify(M, s, IDA, publicKey);
                }
            }
        }
        // Reached when IDA or the key is blank, or when a decode step yields null.
        return false;
    }

    /**
     * 签名
     * @param M 内容
     * @param IDA ID
     * @param publicKeyStr 公钥
     * @param privateKeyStr 私钥
     * @return String
     */
    public static String SM2Sign(String M, String IDA, String publicKeyStr, String privateKeyStr){
        String signStr = null;
        if ( StringUtils.isNotBlank(IDA)) {
            // Only IDA is checked, so both key strings must be present and decodable here.
            Signature signature = SM_2.sign(M, IDA, new SM2KeyPair( SM2.curve.decodePoint(Base64Util.decodeBase64StrToByte(publicKeyStr)) ,
                    new BigInteger(Base64Util.decodeBase64StrToByte(privateKeyStr))));

            if(null != signature){
                signStr = signature.getEncode();
            }
        }
        return signStr;

    }
    private SM2Util() {}
}
