/*
 * Drives the /dzzw endpoints through MockMvc on the program's shared context and checks what the
 * pushes wrote into the exchange (zw) and certificate (dzzz) databases. The tests cover the list
 * pages, paged JSON lists filtered by area code, a single push by zzbs, a push under the 230000
 * unit code into up_lic_data, and batch pushes by criteria and by error kind. Because the
 * databases are shared across tests, batch tests compare counts with a value read before the call
 * instead of fixed numbers.
 */
package cn.syvatec.realestate.web;

import cn.syvatec.realestate.util.BdcDzzzPdfUtil;
import org.junit.Test;

import java.util.Map;

import static org.hamcrest.Matchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * /dzzw: push to the provincial exchange, its lists and pages.
 */
public class DzzwJobsTest extends ProgramTestBase {

    @Test
    public void pagesShowTheCitiesAndErrorKinds() throws Exception {
        // Only the status, and that the body holds the given text, are checked.
        mvc.perform(get("/dzzw/toDzzwTsList")).andExpect(status().isOk()).andExpect(content().string(containsString("南京市")));
        mvc.perform(get("/dzzw/toDzzwTsJsList")).andExpect(status().isOk()).andExpect(content().string(containsString("无锡市")));
        mvc.perform(get("/dzzw/toDzzwErrorList")).andExpect(status().isOk())
                .andExpect(content().string(containsString("证照标识重复")));
    }

    @Test
    public void listsCertificatesAndErrorsByPage() throws Exception {
        // Five certificates match with no filter; page 2 of size 2 holds two rows, the first being
        // ZZBS0003.
        mvc.perform(post("/dzzw/listDzzwTsByPage").param("page", "2").param("size", "2"))
                .andExpect(jsonPath("$.records").value(5)).andExpect(jsonPath("$.page").value(2))
                .andExpect(jsonPath("$.rows.length()").value(2))
                .andExpect(jsonPath("$.rows[0].zzbs").value("ZZBS0003"));
        // The area code filter leaves one certificate.
        mvc.perform(post("/dzzw/listDzzwTsByPage").param("page", "1").param("size", "10").param("szsdwdm", "320200"))
                .andExpect(jsonPath("$.records").value(1)).andExpect(jsonPath("$.rows[0].zzbs").value("ZZBS0003"));
        mvc.perform(post("/dzzw/listDzzwErrorByPage").param("page", "1").param("size", "10").param("szsdwdm", "320100"))
                .andExpect(jsonPath("$.records").value(1)).andExpect(jsonPath("$.rows[0].zzbs").value("ZZBS0001"))
                .andExpect(jsonPath("$.rows[0].errorRemark").value("01"));
    }

    @Test
    public void pushesOneCertificateToTheSignedIndex() throws Exception {
        // Status 0000 in the response head marks success.
        mvc.perform(post("/dzzw/ts").param("zzbs", "ZZBS0001").param("tsfs", "1"))
                .andExpect(jsonPath("$.head.status").value("0000"));
        Map<String, Object> index = zw().queryForMap("select * from ex_index_0014000060 where ROW_GUID = 'ZZBS0001'");
        assertEquals("ISSUED", index.get("CD_OPERATION"));
        assertEquals("100007801014000060320000", index.get("IMPLEMENT_CODE"));
        assertEquals("320102199001011234", index.get("CZZTDM"));
        // 64 upper-case hex digits, the length of a SHA-256 digest in hex.
        assertTrue(((String) index.get("SIGN_HASH_CODE")).matches("[0-9A-F]{64}"));
        // The index row and exactly one reconciliation row share the push's batch code.
        assertEquals(1, count(zw(), "select count(*) from ex_reconciliation_0014000060 where CD_BATCH = ?", index.get("CD_BATCH")));
        Map<String, Object> record = dzzz().queryForMap("select * from bdc_dzzz_zwtsxx where zzid = 'ZZID1'");
        assertEquals(1, ((Number) record.get("TSZT")).intValue());
        // The push mode given as tsfs is recorded as text.
        assertEquals("1", record.get("TSFS"));

        // An unknown zzbs is answered with message 1001 in the JSON head.
        mvc.perform(post("/dzzw/ts").param("zzbs", "NONE")).andExpect(jsonPath("$.head.message").value("1001"));
    }

    @Test
    public void pushesToHeilongjiangsTable() throws Exception {
        // DZZZ_DWDM is a static field; setting it to 230000 sends this push to up_lic_data. It is
        // restored in finally so later tests in the shared context see the old value.
        String dwdm = BdcDzzzPdfUtil.DZZZ_DWDM;
        BdcDzzzPdfUtil.DZZZ_DWDM = "230000";
        try {
            // The response is not checked here; the written rows are.
            mvc.perform(post("/dzzw/ts").param("zzbs", "ZZBS0003").param("tsfs", "1"));
        } finally {
            BdcDzzzPdfUtil.DZZZ_DWDM = dwdm;
        }
        Map<String, Object> row = zw().queryForMap("select * from up_lic_data where CertificateSourceId = 'ZZBS0003'");
        assertEquals("I", row.get("CD_OPERATION"));
        assertEquals("320205", row.get("CERTIFICATEAREACODE"));
        assertEquals("不动产权证书", row.get("CERTIFICATETYPE"));
        assertEquals("320205197003033456", row.get("CERTIFICATEHOLDERCODE"));
        // The issue date is stored as formatted text, not a date value.
        assertEquals("2024年05月03日", row.get("ISSUEDATE"));
        assertEquals(1, count(dzzz(), "select count(*) from bdc_dzzz_zwtsxx where zzid = 'ZZID3'"));
    }

    @Test
    public void heilongjiangPushesAllMatchingOneByOne() throws Exception {
        String sql = "select count(*) from up_lic_data where CertificateSourceId in ('ZZBS0001', 'ZZBS0002')";
        // Measured first, since other tests in the shared context may already have pushed these
        // certificates.
        int before = count(zw(), sql);
        String dwdm = BdcDzzzPdfUtil.DZZZ_DWDM;
        BdcDzzzPdfUtil.DZZZ_DWDM = "230000";
        try {
            mvc.perform(post("/dzzw/stand/ts").param("bdcqzh", "南京市").param("cjsjjssj", "2024-05-31"))
                    .andExpect(jsonPath("$.head.status").value("0000"));
        } finally {
            BdcDzzzPdfUtil.DZZZ_DWDM = dwdm;
        }
        assertEquals(before + 2, count(zw(), sql));
        // Pushes by criteria record push mode 2.
        assertEquals("2", dzzz().queryForObject("select tsfs from bdc_dzzz_zwtsxx where zzid = 'ZZID2'", String.class));
    }

    @Test
    public void pushesAllMatchingAndTheErrorsAgain() throws Exception {
        int before = count(zw(), "select count(*) from ex_index_0014000060 where ROW_GUID = 'ZZBS0003'");
        mvc.perform(post("/dzzw/stand/ts").param("bdcqzh", "无锡市")).andExpect(jsonPath("$.head.status").value("0000"));
        assertEquals(before + 1, count(zw(), "select count(*) from ex_index_0014000060 where ROW_GUID = 'ZZBS0003'"));
        assertEquals("2", dzzz().queryForObject("select tsfs from bdc_dzzz_zwtsxx where zzid = 'ZZID3'", String.class));

        // Pushing again the certificates with error kind 02 adds one more index row for ZZBS0003.
        mvc.perform(post("/dzzw/stand/error/ts").param("errorRemark", "02")).andExpect(jsonPath("$.head.status").value("0000"));
        assertEquals(before + 2, count(zw(), "select count(*) from ex_index_0014000060 where ROW_GUID = 'ZZBS0003'"));
    }
}
