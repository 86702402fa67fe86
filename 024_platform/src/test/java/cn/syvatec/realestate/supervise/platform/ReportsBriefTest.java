/*
 * Spring Boot integration tests for the monthly brief job, the /jobBrief endpoints and the access
 * evaluation, run against the test database through MockMvc and JdbcTemplate. The job tests pass a
 * switch and an output folder to JobBriefQuartz.execute as system properties. They then read the
 * newest BA_GZJBXX record to find the written file and compare its text with counts queried
 * directly from the registration tables. Tests that add rows delete them in finally blocks,
 * because the Spring context and its data are shared with the other test classes and the
 * issue-number checks depend on which records exist.
 */
package cn.syvatec.realestate.supervise.platform;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import cn.syvatec.realestate.supervise.platform.dao.JobBriefMapper;
import cn.syvatec.realestate.supervise.platform.quartz.JobBriefQuartz;
import cn.syvatec.realestate.supervise.platform.service.JrdbzlpjService;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;

/**
 * Monthly work brief: the job writes the Word brief of last month's registrations and its record, which
 * /jobBrief lists, downloads and previews as PDF.
 */
@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureMockMvc
public class ReportsBriefTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private JobBriefQuartz jobBriefQuartz;

    @Autowired
    private JobBriefMapper jobBriefMapper;

    @Autowired
    private JrdbzlpjService jrdbzlpjService;

    @Test
    public void briefJobWritesLastMonthsBriefWithTheNextIssueNumber() throws Exception {
        // A new temporary folder per run, so each brief is written into an empty folder.
        File dir = Files.createTempDirectory("jobBrief").toFile();
        // The switch and the output folder are set only around execute; clearing them in finally
        // keeps them out of the other tests of the shared context even when the job throws.
        System.setProperty("platform.jobBrief.quartz.flag", "true");
        System.setProperty("platform.jobBrief.quartz.filePath", dir.getPath() + File.separator);
        try {
            jobBriefQuartz.execute();
        } finally {
            System.clearProperty("platform.jobBrief.quartz.flag");
            System.clearProperty("platform.jobBrief.quartz.filePath");
        }
        // The job's record is taken as the one with the highest QS, and 3 is the issue number this
        // run is expected to get.
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM BA_GZJBXX WHERE QS = (SELECT MAX(QS) FROM BA_GZJBXX)");
        assertEquals(3, ((Number) row.get("QS")).intValue());
        File doc = new File((String) row.get("FILEPATH"));
        // The brief is read as UTF-8 text, so the checks below match its raw WordprocessingML
        // markup, such as the <w:t> runs.
        String text = new String(Files.readAllBytes(doc.toPath()), StandardCharsets.UTF_8);
        // Last month's house registrations are counted independently; both sides are formatted
        // yyyy-MM, so a run in March 2024 counts DJSJ values falling in 2024-02.
        int houses = jdbc.queryForObject("SELECT COUNT(1) FROM BA_FDCQ2 WHERE TO_CHAR(DJSJ, 'yyyy-MM') = TO_CHAR(ADD_MONTHS(SYSDATE, -1), 'yyyy-MM')", Integer.class);
        assertTrue(text.contains("不动产登记工作简报（第3期）"));
        // The trailing < pins the end of the number, so a count of 12 cannot pass against 123 in
        // the document.
        assertTrue(text.contains("fwdbl：" + houses + "<"));
        assertTrue(text.contains("<w:t>南通市</w:t>"));

        String id = (String) row.get("ID");
        // The new record must be the first row of the listing.
        mvc.perform(get("/jobBrief/getGzjbxx")).andExpect(status().isOk()).andExpect(jsonPath("$.rows[0].ID").value(id));
        byte[] body = mvc.perform(get("/jobBrief/downloadDoc").param("id", id)).andReturn().getResponse().getContentAsByteArray();
        // The download must be the stored file, byte for byte.
        assertArrayEquals(Files.readAllBytes(doc.toPath()), body);
        // Downloading must also stamp XZSJ on the record.
        assertTrue(jdbc.queryForObject("SELECT XZSJ FROM BA_GZJBXX WHERE ID = ?", Object.class, id) != null);
        byte[] pdf = mvc.perform(get("/jobBrief/previewDoc").param("id", id)).andReturn().getResponse().getContentAsByteArray();
        // A PDF starts with %PDF, so the first four bytes show that the preview was converted and
        // is not the Word file.
        assertEquals("%PDF", new String(pdf, 0, 4, StandardCharsets.US_ASCII));
    }

    @Test
    public void briefTablesShowTheLastKindOfAnOddNumberOfKinds() throws Exception {
        // a third kind of house registered last month: the kinds table gets a half row
        jdbc.update("INSERT INTO BA_FDCQ2 (ID, BDCDYH, YWH, QLLX, DJLX, FWXZ, JZMJ, QXDM, DJSJ) VALUES "
                + "('fdx9', '320102001001GB00099F00010001', 'YWHX9', '4', '100', 'X9', 90, '320102', ADD_MONTHS(SYSDATE, -1))");
        // Same setup as the first job test, in its own temporary folder.
        File dir = Files.createTempDirectory("jobBriefOdd").toFile();
        System.setProperty("platform.jobBrief.quartz.flag", "true");
        System.setProperty("platform.jobBrief.quartz.filePath", dir.getPath() + File.separator);
        // The id stays null until the record is found, so if execute fails first, the cleanup's
        // DELETE matches nothing.
        String id = null;
        try {
            jobBriefQuartz.execute();
            Map<String, Object> row = jdbc.queryForMap("SELECT * FROM BA_GZJBXX WHERE QS = (SELECT MAX(QS) FROM BA_GZJBXX)");
            id = (String) row.get("ID");
            String text = new String(Files.readAllBytes(new File((String) row.get("FILEPATH")).toPath()), StandardCharsets.UTF_8);
            // The extra kind must show as a cell of its own in the kinds table, even though it
            // fills only half a row.
            assertTrue(text.contains("<w:t>X9</w:t>"));
        } finally {
            System.clearProperty("platform.jobBrief.quartz.flag");
            System.clearProperty("platform.jobBrief.quartz.filePath");
            // Both the inserted registration and the brief's record are removed, so a later run
            // still sees the same highest issue number.
            jdbc.update("DELETE FROM BA_FDCQ2 WHERE ID = 'fdx9'");
            jdbc.update("DELETE FROM BA_GZJBXX WHERE ID = ?", id);
        }
    }

    @Test
    public void monthsRollOverTheYearAndEmptyPeriodsCountNothing() throws Exception {
        // One month back from January crosses into December of the previous year.
        assertEquals("2023-12", JobBriefQuartz.getDate("2024-01", 0, 1));
        // With 1 as the second argument, the month is also a year earlier: 2024-03 gives 2023-02.
        assertEquals("2023-02", JobBriefQuartz.getDate("2024-03", 1, 1));
        // before any registration: no stock, no sales, a stock cycle of 0
        assertEquals(0d, jobBriefMapper.getSpfkcmj("", "2000-01-01", ""), 0);
        // An empty cycle comes back as the string 0, not as null or a number.
        assertEquals("0", jobBriefMapper.getQkczq("", "2000-01-01", ""));
        assertEquals(0, jobBriefMapper.getCountFwdbl("2000-01-01", "2000-02-01", "", ""));
    }

    @Test
    public void accessQualityOfTheBriefScoresEachCityAndFlagsTheSummaryLikeTheCities() throws Exception {
        // Yancheng in January 2001: 9 messages for 10 registrations logged
        jdbc.update("INSERT INTO TJ_JRRZPJ (ID, QXDM, TJSJ, DBRZDBL, SBBJ, SBDBBJ) VALUES ('rq9', '320902', '2001-01-15', 10, 1, 1)");
        // Nine ba_rzjl rows, RQ90 to RQ98, with the same district code and a time inside the
        // period, against the 10 held in DBRZDBL.
        for (int i = 0; i < 9; i++) {
            jdbc.update("INSERT INTO ba_rzjl (ID, BWXZQDM, CZSJ, YWH, RKJG) VALUES (?, '320902', TIMESTAMP '2001-01-15 10:00:00', ?, '成功')", "RQ9" + i, "YWHRQ9" + i);
        }
        try {
            Map<String, String> param = new HashMap<>();
            param.put("kssj", "2001-01-01");
            param.put("jssj", "2001-02-01");
            param.put("qhdm", "320000");
            // The result's first row is the summary, and the cities follow it.
            List<Map<String, String>> rows = jrdbzlpjService.getBzJrzlpjData(param);
            // findFirst().get() throws NoSuchElementException if no row is named 盐城市, which fails
            // the test.
            Map<String, String> yancheng = rows.stream().filter(r -> "盐城市".equals(r.get("QHMC"))).findFirst().get();
            assertEquals("100", yancheng.get("SXYZXPF"));
            assertEquals("否", yancheng.get("SFZCSCYW"));
            // the summary sums the cities, and uploads came in: not flagged
            assertEquals("9", rows.get(0).get("XZJRBWL"));
            assertEquals("否", rows.get(0).get("SFZCSCYW"));
            assertEquals("否", rows.get(0).get("SFWZCSBDBRZ"));
        } finally {
            // Both inserts are removed even when an assertion above fails.
            jdbc.update("DELETE FROM ba_rzjl WHERE ID LIKE 'RQ9%'");
            jdbc.update("DELETE FROM TJ_JRRZPJ WHERE ID = 'rq9'");
        }
        // nothing uploaded anywhere: every city is flagged, and so is the summary
        Map<String, String> param = new HashMap<>();
        param.put("kssj", "2000-01-01");
        param.put("jssj", "2000-02-01");
        param.put("qhdm", "320000");
        List<Map<String, String>> rows = jrdbzlpjService.getBzJrzlpjData(param);
        // rows.get(1) is the first city after the summary row.
        assertEquals("是", rows.get(1).get("SFZCSCYW"));
        assertEquals("是", rows.get(0).get("SFZCSCYW"));
        assertEquals("是", rows.get(0).get("SFWZCSBDBRZ"));
    }

    @Test
    public void accessEvaluationTableCountsACityWithoutCountiesAsZero() throws Exception {
        // A city under 320000 with no counties below it.
        jdbc.update("INSERT INTO XT_REGION (REGION_ID, QHDM, QHMC, QHJB, FDM) VALUES ('321000', '321000', '扬州市', '市级', '320000')");
        try {
            // A JsonPath filter yields a list, hence contains(0): exactly one match, and its value
            // is 0.
            mvc.perform(get("/bdcdjzlsj/getTableData").param("kssj", "2026-03-01").param("jssj", "2026-03-31"))
                    .andExpect(status().isOk())
                    .andExpect(jsonPath("$.data[?(@.qhdm == '321000')].sjjrdbl").value(org.hamcrest.Matchers.contains(0)));
        } finally {
            jdbc.update("DELETE FROM XT_REGION WHERE REGION_ID = '321000'");
        }
    }

    @Test
    public void createWritesTheAccessAndConsistencyBulletinOfThePeriod() throws Exception {
        File dir = Files.createTempDirectory("bulletin").toFile();
        // The bulletin's output folder is passed as a system property.
        System.setProperty("file.bdcdjzlsjyzx.path", dir.getPath() + File.separator);
        try {
            mvc.perform(get("/jobBrief/create").param("kssj", "2026-03-01").param("jssj", "2026-03-31"))
                    .andExpect(jsonPath("$.code").value("success"));
            // The record may appear only after the response, so this polls up to 100 times at 100
            // ms, about 10 seconds; if it never appears, queryForObject below throws on the empty
            // result.
            for (int i = 0; i < 100 && jdbc.queryForObject("SELECT COUNT(1) FROM BA_GZJBXX WHERE TJSJD = '20260301-20260331'", Integer.class) == 0; i++) {
                Thread.sleep(100);
            }
        } finally {
            // The folder property is cleared only after the polling ends.
            System.clearProperty("file.bdcdjzlsjyzx.path");
        }
        // TJSJD is the request's two dates without dashes, joined by a hyphen.
        String path = jdbc.queryForObject("SELECT FILEPATH FROM BA_GZJBXX WHERE TJSJD = '20260301-20260331'", String.class);
        String text = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        assertTrue(text.contains("统计时段：2026年03月01日至2026年03月31日"));
        // the districts with the most overdue write-offs, without a separator after the last one
        String overdue = text.substring(text.indexOf("bdxzycqslqx："));
        // The value runs up to the next tag.
        overdue = overdue.substring(0, overdue.indexOf("<"));
        assertTrue(overdue, overdue.endsWith("）"));
        // Listing from 2000-01-01 must put this bulletin first.
        mvc.perform(get("/jobBrief/getScwdXx").param("kssj", "2000-01-01"))
                .andExpect(jsonPath("$.rows[0].TJSJD").value("20260301-20260331"));
    }
}
