package cn.syvatec.realestate.util;

import org.apache.commons.codec.digest.DigestUtils;

import java.security.NoSuchAlgorithmException;

/**
 * SHA-256 digests.
 */
public final class Sha256Util {

    private Sha256Util() {
    }

    /**
     * The SHA-256 digest of the text's UTF-8 bytes, in lower-case hex.
     */
    public static String toSHA256(String text) throws NoSuchAlgorithmException {
        return DigestUtils.sha256Hex(text);
    }
}
