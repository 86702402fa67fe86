/*
 * Provides public-key counterparts built on the blockSize and doFinal helpers of RSAUtil.
 * encodeByPublic encrypts UTF-8 text in chunks 11 bytes shorter than the modulus, decodeByPublic
 * Base64-decodes its input and reads whole blocks, and publicKey parses an X.509 key from MIME
 * Base64.
 */
package cn.syvatec.realestate.supervise.exchange.utils;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * RSA 公钥加密与解密（公钥为 Base64 编码的 X.509），密文以 Base64 传递。
 */
public class RSAUtils {

    /**
     * 公钥加密 UTF-8 文本，返回 Base64 密文
     */
    public static String encodeByPublic(String data, String publicKey) throws Exception {
        PublicKey key = publicKey(publicKey);
        byte[] encrypted = RSAUtil.doFinal(Cipher.ENCRYPT_MODE, key, data.getBytes(StandardCharsets.UTF_8), RSAUtil.blockSize(key) - 11);
        return Base64.getEncoder().encodeToString(encrypted);
    }

    /**
     * 公钥解密 Base64 密文，返回 UTF-8 文本
     */
    public static String decodeByPublic(String data, String publicKey) throws Exception {
        PublicKey key = publicKey(publicKey);
        byte[] decrypted = RSAUtil.doFinal(Cipher.DECRYPT_MODE, key, Base64.getMimeDecoder().decode(data), RSAUtil.blockSize(key));
        // All blocks are joined before the bytes become text, so a multibyte UTF-8 character split
        // across two blocks still decodes intact.
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    private static PublicKey publicKey(String publicKey) throws Exception {
        byte[] keyBytes = Base64.getMimeDecoder().decode(publicKey);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
    }
}
