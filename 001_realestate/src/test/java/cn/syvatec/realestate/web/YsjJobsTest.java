/*
 * Drives the /ysj endpoints with MockMvc and checks the results in two databases: ysj() holds the
 * exchange table and dzzz() the push records. A push can carry the whole certificate as JSON or
 * only its zzbs. The batch push by city runs in the background, so its test polls. Listing,
 * statistics and the two page views are read back from seed data, and failures still return HTTP
 * 200 with the error in the envelope head.
 */
package cn.syvatec.realestate.web;

import org.junit.Test;
import org.springframework.http.MediaType;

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
 * /ysj: push to the business bureau, its list, statistics and pages; errors as the JSON envelope.
 */
public class YsjJobsTest extends ProgramTestBase {

    @Test
    public void pushesACertificateGivenAsJsonOrByItsId() throws Exception {
        // Only dwdm identifies the place, and the stored row takes its city name from it: 320104
        // gives 南京市.
        mvc.perform(post("/ysj/ts").contentType(MediaType.APPLICATION_JSON)
                .content("{\"zzbs\":\"ZZBS9001\",\"zzzt\":1,\"dwdm\":\"320104\",\"zzlxdm\":\"11100000MB03271699022\","
                        + "\"qlqtzk\":\"甲\",\"qt\":\"乙\",\"zl\":\"中华路9号\"}"))
                .andExpect(jsonPath("$.head.status").value("0000"));
        Map<String, Object> row = ysj().queryForMap("select * from ybk_zrzyt_zzmlydzzm where zl = '中华路9号'");
        assertEquals("南京市", row.get("SZSMC"));
        // QLQTZK holds 乙, the value sent as qt, not the 甲 sent as qlqtzk, so these two inputs are
        // not stored one-to-one by name.
        assertEquals("乙", row.get("QLQTZK"));
        // New rows get operation code i and an ID of exactly 32 lowercase hex digits.
        assertEquals("i", row.get("CD_OPERATION"));
        assertTrue(((String) row.get("ID")).matches("[0-9a-f]{32}"));
        // Each successful push also leaves one record, keyed by zzbs, in the e-certificate
        // database.
        assertEquals(1, count(dzzz(), "select count(*) from bdc_dzzz_ysjtsxx where zzbs = 'ZZBS9001'"));

        // Given only zzbs, the server loads ZZBS0001 from stored data; the owner 张三 appearing in
        // the exchange table shows the lookup worked.
        mvc.perform(post("/ysj/ts?zzbs=ZZBS0001")).andExpect(jsonPath("$.head.status").value("0000"));
        assertEquals("张三", ysj().queryForObject("select qlr from ybk_zrzyt_zzmlydzzm where zl = '玄武区中山路1号'", String.class));
    }

    @Test
    public void aBadRequestBecomesTheErrorEnvelope() throws Exception {
        // A body that is not JSON still gets HTTP 200, with status 0001 and message code 1001 in
        // the head.
        mvc.perform(post("/ysj/ts").contentType(MediaType.APPLICATION_JSON).content("not json"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.head.status").value("0001"))
                .andExpect(jsonPath("$.head.message").value("1001"));
    }

    @Test
    public void pushesAllMatchingInTheBackground() throws Exception {
        mvc.perform(post("/ysj/stand/ts").param("szsdwdm", "320200")).andExpect(jsonPath("$.head.status").value("0000"));
        // The endpoint answers before the work ends, so the test polls the push record every 100
        // ms for up to 10 seconds.
        long end = System.currentTimeMillis() + 10000;
        while (count(dzzz(), "select count(*) from bdc_dzzz_ysjtsxx where zzbs = 'ZZBS0003'") == 0
                && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        // If the wait timed out, this count is 0 and the test fails here.
        assertEquals(1, count(ysj(), "select count(*) from ybk_zrzyt_zzmlydzzm where bdcdyh = '320205001003GB00003F00030003'"));
    }

    @Test
    public void listsCountsAndShowsPages() throws Exception {
        mvc.perform(post("/ysj/listDzzzYsjTsByPage").param("page", "1").param("size", "10").param("tszt", "1")
                .param("szsdwdm", "320100"))
                .andExpect(jsonPath("$.rows[?(@.zzbs == 'ZZBS0002')]").exists());
        // Statistics are grouped by city: 南京市 counts 3 certificates in the seed data.
        mvc.perform(post("/ysj/getDzzzYsjtsxxStatistic").param("szsdwdms", "320100"))
                .andExpect(jsonPath("$[0].szsmc").value("南京市")).andExpect(jsonPath("$[0].zzsl").value(3));
        // Both pages are rendered with unit data: the list page names 哈尔滨市, and the statistics
        // page contains code 320200.
        mvc.perform(get("/ysj/toDzzzYsjTsList")).andExpect(status().isOk()).andExpect(content().string(containsString("哈尔滨市")));
        mvc.perform(get("/ysj/toDzzzYsjTsStatistic")).andExpect(status().isOk())
                .andExpect(content().string(containsString("320200")));
    }
}
