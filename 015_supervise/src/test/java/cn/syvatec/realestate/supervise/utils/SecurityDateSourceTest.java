/*
 * Sets an AESSecutiryUtil-encrypted password on a SecurityDateSource and expects the plain text
 * back from getPassword, then sets text that does not decrypt and expects an empty string.
 */
package cn.syvatec.realestate.supervise.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SecurityDateSourceTest {

    @Test
    public void thePoolGetsTheDecryptedPasswordOrAnEmptyOne() {
        SecurityDateSource dataSource = new SecurityDateSource();
        dataSource.setPassword(AESSecutiryUtil.encrypt("s3cret"));
        assertEquals("s3cret", dataSource.getPassword());
        dataSource.setPassword("s3cret");
        assertEquals("", dataSource.getPassword());
    }
}
