/*
 * The private-key operations share three package helpers that RSAUtils also uses: privateKey
 * parses the key, blockSize gives the modulus length in bytes, and doFinal runs one Cipher over
 * the data block by block and joins the outputs.
 */
package cn.syvatec.realestate.supervise.exchange.utils;

import javax.crypto.Cipher;
import java.io.ByteArrayOutputStream;
import java.security.Key;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.interfaces.RSAKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

/**
 * RSA 私钥加密、解密与签名（密钥为 Base64 编码的 PKCS#8），数据按密钥长度分段处理。
 */
public class RSAUtil {

    public static final String SIGNATURE_ALGORITHM = "SHA1withRSA";

    public static byte[] encryptByPrivateKey(byte[] data, String privateKey) throws Exception {
        PrivateKey key = privateKey(privateKey);
        // Encryption chunks are 11 bytes shorter than the modulus, which is the PKCS#1 v1.5
        // padding overhead. With a 1024-bit key the blocks are 128 bytes and the chunks 117 bytes,
        // so 300 bytes of input become chunks of 117, 117 and 66 bytes and 384 bytes of output.
        return doFinal(Cipher.ENCRYPT_MODE, key, data, blockSize(key) - 11);
    }

    public static byte[] decryptByPrivateKey(byte[] data, String privateKey) throws Exception {
        PrivateKey key = privateKey(privateKey);
        // Decryption reads whole modulus-sized blocks, so the input length must be a multiple of
        // that size, for example 384 bytes for three 128-byte blocks.
        return doFinal(Cipher.DECRYPT_MODE, key, data, blockSize(key));
    }

    /**
     * 私钥签名，Base64 编码
     */
    public static String sign(byte[] data, String privateKey) throws Exception {
        Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
        signature.initSign(privateKey(privateKey));
        signature.update(data);
        return Base64.getEncoder().encodeToString(signature.sign());
    }

    static PrivateKey privateKey(String privateKey) throws Exception {
        byte[] keyBytes = Base64.getMimeDecoder().decode(privateKey);
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
    }

    static int blockSize(Key key) {
        // Rounds bits up to whole bytes: a 2048-bit modulus gives 256, and a 1023-bit modulus
        // still gives 128.
        return (((RSAKey) key).getModulus().bitLength() + 7) / 8;
    }

    static byte[] doFinal(int mode, Key key, byte[] data, int block) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(mode, key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Empty data skips the loop and returns an empty array without touching the cipher; the
        // last chunk may be shorter than block.
        for (int offset = 0; offset < data.length; offset += block) {
            out.write(cipher.doFinal(data, offset, Math.min(block, data.length - offset)));
        }
        return out.toByteArray();
    }
}
