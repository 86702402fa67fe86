/*
 * Spring Boot integration tests for the quarterly report job, its /jobQuarter endpoints and the
 * mappers behind the report. The job test switches the job on and sets its output folder through
 * system properties around execute. It then reads the newest BA_BZJDBGXX record, extracts the
 * .docx text with Apache POI and compares it with a count queried directly. The second test checks
 * the month arithmetic of QuartzDateUtil and what the mappers return for periods without data.
 */
package cn.syvatec.realestate.supervise.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import cn.syvatec.realestate.supervise.platform.dao.JobQuarterDyrzMapper;
import cn.syvatec.realestate.supervise.platform.dao.JobQuarterMapper;
import cn.syvatec.realestate.supervise.platform.quartz.JobQuarterQuartz;
import cn.syvatec.realestate.supervise.platform.utils.QuartzDateUtil;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;

/**
 * Quarterly report: the job writes the report (.docx) of the registrations and mortgages and its record, which
 * /jobQuarter lists, downloads and previews as PDF.
 */
@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureMockMvc
public class ReportsQuarterTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private JobQuarterQuartz jobQuarterQuartz;

    @Autowired
    private JobQuarterMapper jobQuarterMapper;

    @Autowired
    private JobQuarterDyrzMapper jobQuarterDyrzMapper;

    @Test
    public void quarterJobWritesTheReportAsDocxWithTheNextIssueNumber() throws Exception {
        // Each run writes into a new temporary folder.
        File dir = Files.createTempDirectory("jobQuarter").toFile();
        // Cleared in finally so the switch and folder do not outlive this test in the shared
        // context.
        System.setProperty("platform.jobQuarter.quartz.flag", "true");
        System.setProperty("platform.jobQuarter.quartz.filePath", dir.getPath() + File.separator);
        try {
            jobQuarterQuartz.execute();
        } finally {
            System.clearProperty("platform.jobQuarter.quartz.flag");
            System.clearProperty("platform.jobQuarter.quartz.filePath");
        }
        // The newest record is the one with the highest QS, and 3 is the issue this run should
        // get.
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM BA_BZJDBGXX WHERE QS = (SELECT MAX(QS) FROM BA_BZJDBGXX)");
        assertEquals(3, ((Number) row.get("QS")).intValue());
        String text;
        // A .docx is a zip archive, so its text is taken out through POI rather than read as raw
        // bytes.
        try (XWPFWordExtractor extractor = new XWPFWordExtractor(new XWPFDocument(new FileInputStream((String) row.get("FILEPATH"))))) {
            text = extractor.getText();
        }
        // Counts DJSJ before the first day of the current month: on 2024-02-15, TRUNC(SYSDATE)
        // minus 15 plus 1 is 2024-02-01.
        int houseMortgages = jdbc.queryForObject("SELECT COUNT(1) FROM BA_DYAQ WHERE DYBDCLX = '2' AND DJSJ < TRUNC(SYSDATE) - EXTRACT(DAY FROM SYSDATE) + 1", Integer.class);
        assertTrue(text.contains("不动产登记数据统计分析报告（第3期）"));
        // The extractor ends each paragraph with a newline, so the newline pins the end of the
        // number.
        assertTrue(text.contains("fwdysl：" + houseMortgages + "\n"));

        String id = (String) row.get("ID");
        // The new record must lead the listing.
        mvc.perform(get("/jobQuarter/getJdbgxx")).andExpect(jsonPath("$.rows[0].ID").value(id));
        byte[] body = mvc.perform(get("/jobQuarter/downloadDoc").param("id", id)).andReturn().getResponse().getContentAsByteArray();
        // Every zip file, a .docx included, starts with the bytes PK.
        assertEquals("PK", new String(body, 0, 2, StandardCharsets.US_ASCII));
        byte[] pdf = mvc.perform(get("/jobQuarter/previewDoc").param("id", id)).andReturn().getResponse().getContentAsByteArray();
        // The preview is converted to PDF, which starts with %PDF.
        assertEquals("%PDF", new String(pdf, 0, 4, StandardCharsets.US_ASCII));
    }

    @Test
    public void quarterStartsRollIntoLastYearAndEmptyPeriodsAreZeroOrBlank() throws Exception {
        // a run in February 2024: the quarter runs from 2023-11 and the previous one from 2023-08
        assertEquals("2023-11", QuartzDateUtil.getDate("2024-02", 0, 3));
        assertEquals("2023-08", QuartzDateUtil.getDate("2024-02", 0, 6));
        // The count can come back as any Number type, so it is compared as a long.
        assertEquals(0L, ((Number) jobQuarterDyrzMapper.getFwDyxx("1990-01", "1990-04", "").get("FWDYSL")).longValue());
        // A period without totals gives an empty list, not rows of zeros.
        assertTrue(jobQuarterMapper.getSumDblByDate("1990-01-01", "1990-04-01").isEmpty());
        // no sales in the half year: no cycle (the report shows "/")
        assertNull(jobQuarterMapper.getQkczq("", "", "", "1990-01-01", "1990-07-01"));
        // the top mortgagee of an empty quarter is no row at all
        assertNull(jobQuarterDyrzMapper.getZgBdcsl("1990-01", "1990-04"));
    }
}
