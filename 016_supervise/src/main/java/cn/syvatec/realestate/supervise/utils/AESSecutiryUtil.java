/*
 * Turns text into lowercase hex ciphertext and back with one AES key rebuilt from configuration on
 * each call. The two directions treat trouble differently: encrypt throws IllegalStateException on
 * a cipher failure, while decrypt turns bad ciphertext into an empty string.
 */
package cn.syvatec.realestate.supervise.utils;

import com.gtis.config.AppConfig;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

/**
 * AES 加解密（AES/ECB/PKCS5Padding，密文为小写十六进制）。The key is the first 16 bytes of the SHA-256
 * of the setting security.aes.key.
 */
public class AESSecutiryUtil {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    public static String encrypt(String content) {
        // Null stays null here, whereas decrypt turns null into an empty string.
        if (content == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // A missing security.aes.key setting makes key() throw IllegalStateException, which
            // the catch below does not take.
            cipher.init(Cipher.ENCRYPT_MODE, key());
            // The text is UTF-8 encoded and padded up to whole 16-byte blocks, so 5 bytes give 16
            // bytes (32 hex characters) and exactly 16 bytes give 32 bytes (64 hex characters).
            return Hex.encodeHexString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("AES加密失败", e);
        }
    }

    /**
     * Text that is not hex or was not encrypted with this key gives "".
     */
    public static String decrypt(String content) {
        if (content == null) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key());
            // Whitespace around the hex is trimmed first; an odd-length or non-hex string raises
            // DecoderException and ends in the catch, though a missing key setting still throws.
            return new String(cipher.doFinal(Hex.decodeHex(content.trim().toCharArray())), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | DecoderException e) {
            return "";
        }
    }

    private static SecretKeySpec key() {
        String setting = AppConfig.getProperty("security.aes.key", "");
        if (setting == null || setting.isEmpty()) {
            throw new IllegalStateException("security.aes.key 未配置");
        }
        // SHA-256 yields 32 bytes; keeping the first 16 makes an AES-128 key, so any non-empty
        // setting has a valid key length.
        byte[] hash = DigestUtils.sha256(setting);
        return new SecretKeySpec(Arrays.copyOf(hash, 16), "AES");
    }
}
