/*
 * Wraps hutool's SM2 for key generation, encryption and decryption. Keys and ciphertext are
 * exchanged as Base64 and plain text as UTF-8. Each call builds its own SM2 instance, so nothing
 * is shared between calls.
 */
package cn.syvatec.realestate.commons.utils;

import cn.hutool.core.codec.Base64;
import cn.hutool.core.util.StrUtil;
import cn.hutool.crypto.SmUtil;
import cn.hutool.crypto.asymmetric.KeyType;
import cn.hutool.crypto.asymmetric.SM2;

import java.util.HashMap;
import java.util.Map;

/**
 * SM2 (hutool) 密钥生成 加密 解密, 公私钥与密文均为Base64
 */
public class SM2Utils {

    private SM2Utils() {
    }

    /**
     * 生成公私钥对, 键为 SM2Util.PUBLIC_KEY / SM2Util.PRIVATE_KEY
     */
    public static Map<String, Object> generateKeyPairMap() {
        SM2 sm2 = SmUtil.sm2();
        Map<String, Object> keyMap = new HashMap<>(4);
        // The map keys are constants of SM2Util, so callers look the keys up through that class.
        keyMap.put(SM2Util.PUBLIC_KEY, sm2.getPublicKeyBase64());
        keyMap.put(SM2Util.PRIVATE_KEY, sm2.getPrivateKeyBase64());
        return keyMap;
    }

    public static String encrypt(String input, String publicKey) {
        // Encryption builds the instance from the decoded public key alone; decryption builds it
        // from the private key alone.
        SM2 sm2 = SmUtil.sm2(null, Base64.decode(publicKey));
        return Base64.encode(sm2.encrypt(StrUtil.utf8Bytes(input), KeyType.PublicKey));
    }

    public static String decrypt(String data, String privateKey) {
        SM2 sm2 = SmUtil.sm2(Base64.decode(privateKey), null);
        return StrUtil.utf8Str(sm2.decrypt(Base64.decode(data), KeyType.PrivateKey));
    }
}
