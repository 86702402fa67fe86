/*
 * Converts text to Base64 RSA cipher text and back, rebuilding the needed key from its setting on
 * every call. Blank input passes through unchanged in both directions. Any failure, including a
 * missing key setting, reaches the caller as IllegalStateException.
 */
package cn.syvatec.realestate.supervise.platform.utils;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

import com.gtis.config.AppConfig;
import org.apache.commons.lang3.StringUtils;

/**
 * RSA for the passwords of the sharing departments' databases: encrypted with the public key
 * (setting platform.rsa.publicKey, Base64 X.509), decrypted with the private key
 * (platform.rsa.privateKey, Base64 PKCS#8); the cipher text is Base64.
 */
public class RSAUtils {

    public static String encryptedDataOnJava(String data) {
        if (StringUtils.isBlank(data)) {
            return data;
        }
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(key("platform.rsa.publicKey")));
            // PKCS#1 v1.5 padding encrypts one block, so the UTF-8 bytes must fit the key size
            // minus 11 bytes, e.g. 245 bytes for a 2048-bit key.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return Base64.getEncoder().encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException("RSA加密失败", e);
        }
    }

    public static String decryptDataOnJava(String data) {
        if (StringUtils.isBlank(data)) {
            return data;
        }
        try {
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(key("platform.rsa.privateKey")));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            // Decryption must use the same transformation; a wrong key or altered cipher text
            // makes doFinal throw, which the catch below turns into IllegalStateException.
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("RSA解密失败", e);
        }
    }

    /**
     * A missing setting throws inside the caller's try, so it reaches the caller wrapped again as
     * the encrypt or decrypt failure, with this message in the cause.
     */
    private static byte[] key(String setting) {
        String value = AppConfig.getProperty(setting);
        if (StringUtils.isBlank(value)) {
            throw new IllegalStateException("未配置 " + setting);
        }
        // trim allows surrounding whitespace in the setting, but the basic decoder rejects line
        // breaks inside the value.
        return Base64.getDecoder().decode(value.trim());
    }
}
