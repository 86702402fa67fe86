/*
 * Every call goes through cipher with a key rebuilt from aes.key. encrypt turns UTF-8 bytes into
 * Base64 ciphertext. decrypt and decryptNotUtf8 reverse it and differ only in the charset used for
 * the plain bytes, and the XML methods delegate to encrypt and decrypt. One key serves both
 * directions, so text decrypts only under the aes.key setting it was encrypted with.
 */
package cn.syvatec.realestate.supervise.aes;

import com.gtis.config.AppConfig;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.digest.DigestUtils;
import org.springframework.stereotype.Component;

/**
 * AES 加解密（AES/ECB/PKCS5Padding，密文为 Base64），字段与整个 XML 报文同用。The key is the first 16
 * bytes of the SHA-256 of the setting aes.key. null stays null; text that does not decrypt gives "".
 */
@Component
public class AESUtil extends SecurityUtil {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private static final Charset GBK = Charset.forName("GBK");

    @Override
    public String encrypt(String content) {
        return content == null ? null : Base64.encodeBase64String(cipher(Cipher.ENCRYPT_MODE, getEncrKey(),
                content.getBytes(StandardCharsets.UTF_8)));
    }

    @Override
    public String decrypt(String content) {
        // trim drops surrounding whitespace and line breaks, such as a trailing newline in a
        // stored value, before Base64 decoding.
        return content == null ? null : new String(cipher(Cipher.DECRYPT_MODE, getDecrKey(),
                Base64.decodeBase64(content.trim())), StandardCharsets.UTF_8);
    }

    /**
     * Reads the plain bytes as GBK, for text that was encrypted from GBK bytes.
     */
    public String decryptNotUtf8(String content) {
        return content == null ? null : new String(cipher(Cipher.DECRYPT_MODE, getDecrKey(),
                Base64.decodeBase64(content.trim())), GBK);
    }

    public String encryptXml(String xml) {
        return encrypt(xml);
    }

    public String decryptXML(String content) {
        return decrypt(content);
    }

    @Override
    public byte[] getEncrKey() {
        String setting = AppConfig.getProperty("aes.key", "");
        // Thrown before cipher's try block, so decrypt also fails with this exception here rather
        // than returning "".
        if (setting == null || setting.isEmpty()) {
            throw new IllegalStateException("aes.key 未配置");
        }
        return key(setting);
    }

    @Override
    public byte[] getDecrKey() {
        return getEncrKey();
    }

    private static byte[] key(String setting) {
        // SHA-256 always yields 32 bytes; keeping the first 16 gives an AES-128 key from a setting
        // of any length.
        return Arrays.copyOf(DigestUtils.sha256(setting), 16);
    }

    private static byte[] cipher(int mode, byte[] key, byte[] input) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(mode, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(input);
        } catch (GeneralSecurityException e) {
            // Bad padding, a wrong key, or ciphertext whose length is not a multiple of 16 all
            // land here; decryption then yields an empty array, which decrypt turns into "", while
            // an encryption failure is rethrown.
            if (mode == Cipher.DECRYPT_MODE) {
                return new byte[0];
            }
            throw new IllegalArgumentException("AES加密失败", e);
        }
    }
}
