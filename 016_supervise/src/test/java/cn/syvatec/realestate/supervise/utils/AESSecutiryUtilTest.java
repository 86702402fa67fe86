/*
 * Checks that AESSecutiryUtil encrypts to lowercase hex that decrypts back. Decrypting text that
 * is not hex, or hex cut short by one byte, returns the very literal "" instead of throwing.
 */
package cn.syvatec.realestate.supervise.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class AESSecutiryUtilTest {

    @Test
    public void hexRoundTripAndEmptyTextForWhatDoesNotDecrypt() {
        String cipher = AESSecutiryUtil.encrypt("示例金融机构");
        assertTrue(cipher.matches("[0-9a-f]+"));
        assertEquals("示例金融机构", AESSecutiryUtil.decrypt(cipher));
        // callers test a failed decryption with == ""
        assertSame("", AESSecutiryUtil.decrypt("not hex"));
        assertSame("", AESSecutiryUtil.decrypt(cipher.substring(2)));
    }
}
