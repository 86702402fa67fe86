/*
 * JUnit 4 checks that SM4Util's ECB round trips work in both Base64 and hex.
 */
package cn.syvatec.realestate.commons.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class SM4UtilTest {

    @Test
    public void encryptedValuesDecryptToThePlainText() {
        String base64 = SM4Util.encryptData_ECB("黑龙江 230000", SM4Util.BASE64_STR);
        assertNotEquals("黑龙江 230000", base64);
        assertEquals("黑龙江 230000", SM4Util.decryptData_ECB(base64, SM4Util.BASE64_STR));
        // The one-argument overload matches the Base64 result, so Base64 is its default and the
        // output repeats for the same input and key.
        assertEquals(base64, SM4Util.encryptData_ECB("黑龙江 230000"));
        assertEquals("abc", SM4Util.decryptData_ECB(SM4Util.encryptData_ECB("abc")));
        String hex = SM4Util.encryptData_ECB("abc", SM4Util.HEX_STR);
        assertEquals("abc", SM4Util.decryptData_ECB(hex, SM4Util.HEX_STR));
    }

    /**
     * A blank string is rejected with IllegalArgumentException.
     */
    @Test(expected = IllegalArgumentException.class)
    public void blankValueIsRejected() {
        SM4Util.encryptData_ECB(" ", SM4Util.BASE64_STR);
    }
}
