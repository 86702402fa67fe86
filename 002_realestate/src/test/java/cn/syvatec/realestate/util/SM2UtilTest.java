/*
 * Round-trips SM2 encryption and signing through SM2Util, with keys passed as Base64 strings. It
 * also checks the null or false answers for a wrong key, changed content or ID, a signature that
 * isn't DER, empty input and a blank key.
 */
package cn.syvatec.realestate.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.syvatec.realestate.core.model.encrypt.SM2KeyPair;

import org.junit.Test;

public class SM2UtilTest {

    private final SM2KeyPair keyPair = SM2Util.getKeyPair();
    /**
     * The public key is the uncompressed point encoding; the private key is the BigInteger's
     * two's-complement bytes; both are Base64-encoded.
     */
    private final String pub = Base64Util.encodeByteToBase64Str(keyPair.getPublicKey().getEncoded(false));
    private final String pri = Base64Util.encodeByteToBase64Str(keyPair.getPrivateKey().toByteArray());

    @Test
    public void encryptDecryptRoundTripWithBase64Keys() {
        String cipher = SM2Util.encrypt("不动产权证 230000", pub);
        assertEquals("不动产权证 230000", SM2Util.decrypt(cipher, pri));
        String otherPri = Base64Util.encodeByteToBase64Str(SM2Util.getKeyPair().getPrivateKey().toByteArray());
        // The private key of a fresh pair can't decrypt, and the call returns null instead of
        // throwing.
        assertNull(SM2Util.decrypt(cipher, otherPri));
        assertNull(SM2Util.encrypt("", pub));
        assertNull(SM2Util.decrypt(cipher, " "));
    }

    @Test
    public void signVerifiesOnlyTheSameContentAndId() {
        String sign = SM2Util.SM2Sign("zzbs=1", "1234567812345678", pub, pri);
        assertTrue(SM2Util.SM2Verify("zzbs=1", sign, "1234567812345678", pub));
        assertFalse(SM2Util.SM2Verify("zzbs=2", sign, "1234567812345678", pub));
        assertFalse(SM2Util.SM2Verify("zzbs=1", sign, "other", pub));
        // This is valid Base64 but not a DER signature, so verification returns false.
        assertFalse(SM2Util.SM2Verify("zzbs=1", "bm90IGEgc2lnbmF0dXJl", "1234567812345678", pub));
        // An empty user ID makes signing return null.
        assertNull(SM2Util.SM2Sign("zzbs=1", "", pub, pri));
    }
}
