/*
 * Round-trips text through YwApi's SM4 and SM2 helpers and checks the signature text built from an
 * entity. The connection is opened once before all the tests and closed after them.
 */
package cn.syvatec.realestate.supervise.model.yw_encrypt;

import cn.syvatec.realestate.supervise.entity.XtRoleRegionRel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class YwApiTest {

    @BeforeClass
    public static void connect() {
        YwApi.getConnect();
    }

    @AfterClass
    public static void close() {
        YwApi.close();
    }

    @Test
    public void sm4HexAndBase64RoundTripAndLeavePrefixedTextAlone() {
        String cipher = YwApi.sm4EncryptHexStr("张三,320102199001011234");
        // Comma-separated text is encrypted part by part, so two parts go in and two come out, and
        // the second part starts with YwApi.prefix.
        assertEquals(2, cipher.split(",").length);
        assertTrue(cipher.split(",")[1].startsWith(YwApi.prefix));
        assertEquals("张三,320102199001011234", YwApi.sm4DecryptHexStr(cipher));
        // Text that already carries the prefix comes back unchanged from encryption, and text
        // without it decrypts to itself.
        assertEquals(cipher, YwApi.sm4EncryptHexStr(cipher));
        assertEquals("plain", YwApi.sm4DecryptHexStr("plain"));

        String base64 = YwApi.sm4EncryptBase64Str("不动产单元");
        assertTrue(base64.startsWith(YwApi.prefix));
        assertEquals("不动产单元", YwApi.sm4DecryptBase64tr(base64));
    }

    @Test
    public void sm2EncryptsDecryptsSignsAndVerifies() {
        String cipher = YwApi.sm2EncryptHexStr("320102");
        assertNotEquals("320102", cipher);
        assertEquals("320102", YwApi.sm2DecryptHexStr(cipher));

        String signature = YwApi.sm2Sign("BDCDYH=1&YWH=2");
        assertTrue(signature.startsWith(YwApi.prefix));
        assertTrue(YwApi.sm2VerifySign("BDCDYH=1&YWH=2", signature));
        // Changing one value in the signed text makes the check fail.
        assertFalse(YwApi.sm2VerifySign("BDCDYH=1&YWH=3", signature));
    }

    @Test
    public void signTextJoinsOnlyMarkedNonNullFields() {
        XtRoleRegionRel rel = new XtRoleRegionRel();
        // rxrId is set but missing from the result, so only some fields are marked for signing. A
        // null marked field is left out together with its & separator.
        rel.setRxrId("x");
        rel.setRoleId("r1");
        assertEquals("ROLEID=r1", YwApi.getObjectSignStr(rel));
        rel.setRegionId("320100");
        assertEquals("ROLEID=r1&REGIONID=320100", YwApi.getObjectSignStr(rel));
    }
}
