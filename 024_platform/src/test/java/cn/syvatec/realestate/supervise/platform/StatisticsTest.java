/*
 * Integration tests for the statistics, export and supervision endpoints, run in the full Spring
 * Boot context through MockMvc against a seeded database. They use Oracle-style SQL through
 * JdbcTemplate both to compute expected figures and to check stored rows. JSON answers are checked
 * with jsonPath, and spreadsheet downloads are parsed with POI to check sheet names, row counts
 * and cells. Some tests stand up local HttpServer instances and write a temporary config folder
 * named by the egov.conf system property; the property is cleared in finally. Tests that rebuild
 * or insert rows are @Transactional so their writes roll back. Tests that call
 * QueryServicesTest.signIn clear the security context afterwards.
 */
package cn.syvatec.realestate.supervise.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.sun.net.httpserver.HttpServer;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.transaction.annotation.Transactional;

import cn.syvatec.realestate.supervise.platform.main.CheckJob;
import cn.syvatec.realestate.supervise.platform.main.ComprehensiveQuery;
import cn.syvatec.realestate.supervise.platform.utils.DateUtil;
import org.springframework.test.web.servlet.MockMvc;

/**
 * Case-volume, mortgage, seizure, node and overdue statistics answer from the seeded statistic tables.
 */
@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureMockMvc
public class StatisticsTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * The job is called directly, so the rebuild runs inside the test's transaction and is undone
     * with it.
     */
    @Autowired
    private CheckJob checkJob;

    @Autowired
    private ComprehensiveQuery comprehensiveQuery;

    @Test
    public void caseVolumeStatisticsCountPerChildRegionAndType() throws Exception {
        // Nantong's counties: certificates and proofs of 崇川区 (bjl1, bjl2, bjl6) and 通州区 (bjl3)
        mvc.perform(get("/tjbjl/getZszmBjlByMap").param("xzq", "320600"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$[0].QHMC").value("崇川区"))
                .andExpect(jsonPath("$[0].ZSL").value("142"))
                .andExpect(jsonPath("$[1].ZML").value("10"));
        // mortgages of 2023 per mortgaged-unit kind, every kind present for every city
        mvc.perform(get("/tjbjl/getBdcDyaByXzqDybdclx").param("year", "2023").param("xzq", "320000"))
                .andExpect(jsonPath("$[?(@.TITLE.ID == '320600')]['2'].SJJE").value("1500000"))
                .andExpect(jsonPath("$[?(@.TITLE.ID == '320100')]['4'].BJL").value("1"));
        // seizures of Nantong: 崇川区 holds one of each kind, the second released
        mvc.perform(get("/tjbjl/getCfxxByXzqBdclxCflx").param("xzq", "320600"))
                .andExpect(jsonPath("$[0].TITLE.MC").value("崇川区"))
                .andExpect(jsonPath("$[0].cfxxlist1[0].cfxxlist2[1].MC").value("轮候查封"))
                .andExpect(jsonPath("$[0].cfxxlist1[0].cfxxlist2[1].ZXS").value(1));
        // The yearly mortgage export is returned as a byte stream. It must open as an XLSX
        // workbook with the summary sheet first.
        byte[] xlsx = mvc.perform(get("/tjbjl/export").param("year", "2023"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(xlsx))) {
            assertEquals("不动产抵押登记季度数据统计汇总表", wb.getSheetName(0));
            // getLastRowNum is zero-based, so at least 8 means at least nine rows were written.
            assertTrue(wb.getSheetAt(0).getLastRowNum() >= 8);
        }
    }

    @Test
    public void certificateFormUseListsTheChildRegionsWithTheirForms() throws Exception {
        // TJ_ZSSYQK p2sy3: 玄武区 collected 140 certificate forms, used 130, voided 3, so 7 unused
        mvc.perform(get("/tjbjl/getZssyqkData").param("xzq", "320100").param("kssj", "2023-01-01").param("jssj", "2023-12-31")
                .param("timeFormat", "year-format"))
                .andExpect(jsonPath("$[0].qhmc").value("玄武区"))
                .andExpect(jsonPath("$[0].zsylqs").value("140"))
                .andExpect(jsonPath("$[0].zswsys").value("7"));
        // Without a region the export lists cities. Its third row (index 2) is Nanjing's, and
        // column 7 holds the unused count as text: 140 collected − 130 used − 3 voided = 7.
        byte[] xlsx = mvc.perform(get("/tjbjl/exportZssyqk").param("kssj", "2023-01-01").param("jssj", "2023-12-31"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(xlsx))) {
            assertEquals("南京市", wb.getSheetAt(0).getRow(2).getCell(0).getStringCellValue());
            assertEquals("7", wb.getSheetAt(0).getRow(2).getCell(7).getStringCellValue());
        }
    }

    @Test
    public void summaryOfCertificatesIsStoredAsAnSmsText() throws Exception {
        // This test is not transactional, and the stored SMS text stays after it, so the count is
        // taken first and only growth by one is checked.
        int before = jdbc.queryForObject("SELECT COUNT(1) FROM TJ_DXNR", Integer.class);
        mvc.perform(get("/tjbjl/tsZszmBjlByMap").param("xzq", "320600").param("timeFormat", "month-format")
                .param("kssj", "2023-01-01").param("jssj", "2023-12-31"))
                .andExpect(jsonPath("$").value(true));
        assertEquals(before + 1, (int) jdbc.queryForObject("SELECT COUNT(1) FROM TJ_DXNR", Integer.class));
        // The newest text is picked by GXSJ, with DXID breaking ties, so the row this request just
        // stored is read.
        String text = jdbc.queryForObject("SELECT DXNR FROM TJ_DXNR ORDER BY GXSJ DESC, DXID FETCH FIRST 1 ROWS ONLY", String.class);
        // The text itself is the failure message. month-format turns the asked days into a
        // year-month span in the wording.
        assertTrue(text, text.contains("统计时间为2023-01至2023-12") && text.contains("崇川区130本"));
    }

    @Test
    public void flowLedgerAndNodeWorkloadListTheNodesOfTheCases() throws Exception {
        // For Nantong with sfcq set to 1, only one node row remains, at the review node.
        mvc.perform(post("/queryData/getLcjktzData").param("xzq", "320600").param("sfcq", "1"))
                .andExpect(jsonPath("$.records").value(1))
                .andExpect(jsonPath("$.rows[0].LCJDMC").value("审核"));
        // The province-wide pie splits the seeded nodes into 2 counted as cq and 1 as wcq.
        mvc.perform(post("/queryData/getLcjktzPieData").param("xzq", "320000"))
                .andExpect(jsonPath("$.pie1.cq").value(2))
                .andExpect(jsonPath("$.pie1.wcq").value(1));
        // The department filter keeps two rows for 崇川区, and the second is the case checked by its
        // acceptance number.
        mvc.perform(post("/queryData/queryNodeBjlPageJson").param("xzq", "320602").param("bjbm", "受理科"))
                .andExpect(jsonPath("$.records").value(2))
                .andExpect(jsonPath("$.rows[1].SLH").value("YWH2023050002"));
        // the export without a region takes region.qhdm (江苏省): the same four nodes as the page without a region
        byte[] xlsx = mvc.perform(get("/Excel/exportNodeBjl")).andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(xlsx))) {
            // Row 0 is the heading, so a last row index of 4 means four node rows.
            assertEquals(4, wb.getSheetAt(0).getLastRowNum());
            // Three cells of the first data row are joined with "|", so one assertion reports case
            // number, node and handler together.
            assertEquals("YWH2023060003|登簿|赵登簿", wb.getSheetAt(0).getRow(1).getCell(0).getStringCellValue() + "|"
                    + wb.getSheetAt(0).getRow(1).getCell(2).getStringCellValue() + "|" + wb.getSheetAt(0).getRow(1).getCell(6).getStringCellValue());
        }
        mvc.perform(post("/queryData/getBjxlJgTz").param("fdm", "320600").param("slkssj", "2023-05-01"))
                .andExpect(jsonPath("$.records").value(1))
                .andExpect(jsonPath("$.rows[0].BJSC").value("4"));
    }

    /** the node workload export reads its template from an absolute egov.conf folder too */
    @Test
    public void nodeWorkloadExportReadsItsTemplateFromAnAbsoluteConfFolder() throws Exception {
        // The folder is given as a file: URL of the absolute conf path with a trailing slash. The
        // export must find its template there just as it does under the default location.
        System.setProperty("egov.conf", "file:" + new File("conf").getAbsolutePath() + "/");
        try {
            byte[] xlsx = mvc.perform(get("/Excel/exportNodeBjl")).andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray();
            try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(xlsx))) {
                assertEquals("日常办件统计", wb.getSheetName(0));
            }
        } finally {
            // Cleared in finally so later exports go back to the default template location.
            System.clearProperty("egov.conf");
        }
    }

    @Test
    public void departmentWorkloadAveragesTheHandlingTimesOfItsDepartments() throws Exception {
        // 审核科's transfers (p2bm1) took 2.5 days on average
        mvc.perform(post("/queryData/queryGzjxData").param("departmentName", "审核科"))
                .andExpect(jsonPath("$[?(@.DJLX == '转移登记')].PJBJSC").value(2.5));
    }

    @Test
    public void handlingTimesOfACountyAreNamedAfterIt() throws Exception {
        // a county has no child regions: its own row is shown under its name
        mvc.perform(get("/tjbjl/getBjscData").param("xzq", "320602").param("xzqMc", "崇川区"))
                .andExpect(jsonPath("$['崇川区'].YJXZQ").value("崇川区"));
    }

    @Test
    public void unitStatisticsOfNantongGiveItsCentralDistrictTheCityCode() throws Exception {
        // The jsonPath filter selects 崇川区's row by its TITLE.ID and expects the city code in QHDM.
        mvc.perform(get("/tjbjl/getrwzltj").param("xzq", "320600"))
                .andExpect(jsonPath("$[?(@.TITLE.ID == '320602')].QHDM").value("320600"));
    }

    @Test
    public void dateSpanAndRegionLevelBoundTheCounts() throws Exception {
        // a county has no child regions: the per-child lists are empty, so no SMS text is written
        mvc.perform(get("/tjbjl/getZszmBjlByMap").param("xzq", "320602")).andExpect(jsonPath("$.length()").value(0));
        // The same county yields no per-child rows, so the SMS endpoint answers false and stores
        // nothing.
        mvc.perform(get("/tjbjl/tsZszmBjlByMap").param("xzq", "320602")).andExpect(jsonPath("$").value(false));
        // a month span keeps the rows of its months only (bjl4 of 2023-06 in 南京市, not bjl5 of 2022)
        mvc.perform(get("/tjbjl/getBjlByMap").param("kssj", "2023-06").param("jssj", "2023-06"))
                .andExpect(jsonPath("$[?(@.QHDM == '320100')].BJL").value("150"));
        // a year span before all mortgages gives zeros
        mvc.perform(post("/queryData/queryLzqkData").param("xzq", "320600").param("kssj", "2010-01-01").param("jssj", "2010-12-31"))
                .andExpect(jsonPath("$[0].DYZS").value("0"));
    }

    @Test
    @Transactional
    public void extractionRebuildsTheStatisticTablesFromTheReportedRegistrations() throws Exception {
        // Running the extraction inside @Transactional lets it clear and refill the statistic
        // tables. The rollback brings back the seeded rows (such as bjl1) that other tests read.
        checkJob.execute();
        // 崇川区's transfer of 2023 was registered 8 days after its application, over the 5 days of ZD_CQSX; one certificate of 98.5 m²
        assertEquals("1/1/8.00/320600/1/0/98.5", jdbc.queryForObject("SELECT BJL || '/' || CQL || '/' || TO_CHAR(PJBJSC, 'FM0.00') || '/' || YJXZQ"
                + " || '/' || ZSL || '/' || ZML || '/' || SJMJ FROM TJ_BDCBJL WHERE TJNF = '2023' AND DJLX = '200' AND EJXZQ = '320602'", String.class));
        // the land-use rights of BA_JSYDSYQ are land units; the pages reading the rebuilt tables answer
        assertEquals(jdbc.queryForObject("SELECT COUNT(DISTINCT BDCDYH) FROM BA_JSYDSYQ WHERE QSZT = '1'", Integer.class),
                jdbc.queryForObject("SELECT COUNT(1) FROM TJ_BDCDY WHERE BDCLX = 'TD'", Integer.class));
        // The index page only has to render against the rebuilt tables.
        mvc.perform(get("/query/index")).andExpect(status().isOk());
        // Nantong's 7 current house ownerships, each a row of the housing export
        byte[] xlsx = mvc.perform(get("/query/bdcZfExport").param("currRegion", "320600")).andExpect(status().isOk())
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(xlsx))) {
            // Below the heading row there must be exactly 7 rows.
            assertEquals(7, wb.getSheetAt(0).getLastRowNum());
        }
        // The seeded row bjl1 is gone after the job, which shows the table was emptied before it
        // was refilled.
        assertEquals(0, (int) jdbc.queryForObject("SELECT COUNT(1) FROM TJ_BDCBJL WHERE TJID = 'bjl1'", Integer.class));
        // Each house right with a certificate number must yield one certificate row, and each
        // current house right one housing row.
        assertEquals(jdbc.queryForObject("SELECT COUNT(1) FROM BA_FDCQ2 WHERE BDCQZH IS NOT NULL", Integer.class),
                jdbc.queryForObject("SELECT COUNT(1) FROM TJ_BDCQZS", Integer.class));
        assertEquals("李四", jdbc.queryForObject("SELECT YWRMC FROM TJ_BDCQZM WHERE BDCDYH = '320602001001GB00001F00010002'", String.class));
        assertEquals(jdbc.queryForObject("SELECT COUNT(1) FROM BA_FDCQ2 WHERE QSZT = '1'", Integer.class),
                jdbc.queryForObject("SELECT COUNT(1) FROM TJ_ZFQK", Integer.class));
    }

    @Test
    public void overdueSupervisionCountsOverdueNodesAndCases() throws Exception {
        // For 崇川区 two node rows come back. The second is the review node, whose ratio is shown
        // with one decimal and a percent sign.
        mvc.perform(get("/api/v1/cqjg/fetch-jdtj-table1-data").param("qhdm", "320602"))
                .andExpect(jsonPath("$.records").value(2))
                .andExpect(jsonPath("$.rows[1].JDMC").value("审核"))
                .andExpect(jsonPath("$.rows[1].BL").value("100.0%"));
        // The case table over the year reports 3 cases in total, with its ratio also shown with
        // one decimal.
        mvc.perform(get("/api/v1/cqjg/fetch-ajtj-table1-data").param("kssj", "2023-01-01").param("jssj", "2023-12-31"))
                .andExpect(jsonPath("$.data[0].BJZS").value("3"))
                .andExpect(jsonPath("$.data[0].BL").value("66.7%"));
        // Nantong: the outlet's project accepted three days ago is past its promised time; its handlers come from its nodes
        mvc.perform(get("/api/v1/cqjg/getNtCqjgDetail").param("djjgdm", "320602001").param("qhdm", "320602"))
                .andExpect(jsonPath("$.records").value(1))
                .andExpect(jsonPath("$.rows[0].SLR").value("王受理"));
        // 南通市 counts the projects of its counties accepted this month
        QueryServicesTest.signIn("admin", "320000", "省级");
        try {
            // The expected count is computed live because it depends on today's month. NVL treats
            // a project not yet registered as registered now, so it counts as overdue once its
            // promised time has passed.
            mvc.perform(get("/api/v1/cqjg/getNtCqjgInfo").param("qhmc", "南通市")).andExpect(jsonPath("$.jbxxData.CQBJL").value(
                    jdbc.queryForObject("SELECT TO_CHAR(COUNT(1)) FROM bdc_xm WHERE QXDM IN ('320602', '320612')"
                            + " AND NVL(DJSJ, SYSDATE) > CNSJ AND TO_CHAR(SLSJ, 'yyyy-mm') = TO_CHAR(SYSDATE, 'yyyy-mm')", String.class)));
        } finally {
            org.springframework.security.core.context.SecurityContextHolder.clearContext();
        }
        // The second overdue table exports two handler rows, and the first handler is checked by
        // name.
        byte[] xlsx = mvc.perform(get("/api/v1/cqjg/export-excel-table2")).andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(xlsx))) {
            assertEquals(2, wb.getSheetAt(0).getLastRowNum());
            assertEquals("赵登簿", wb.getSheetAt(0).getRow(1).getCell(0).getStringCellValue());
        }
    }

    @Test
    public void quarterlyStatisticsAreStoredUnderTheQuarterAndRead() throws Exception {
        // Not transactional: the quarterly row is stored under the current year-month and stays.
        // It is looked up by that key, not by a count.
        comprehensiveQuery.saveQuaterData();
        String month = new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date());
        // the closing figure of the quarter: the mortgages in force today
        String inForce = jdbc.queryForObject("SELECT TO_CHAR(COUNT(1)) FROM BA_DYAQ WHERE DJSJ <= SYSDATE AND ZXSJ IS NULL", String.class);
        // QMDJ must equal the mortgages registered by today and not cancelled, counted in the same
        // query.
        assertEquals(inForce, jdbc.queryForObject("SELECT QMDJ FROM BDC_ZH_TJXX WHERE NFJD = ?", String.class, month));
        // A start day in the current month reads the row just stored. Its opening certificate
        // figure zsqc is "0".
        mvc.perform(get("/ComprehensiveQuery/getTjData").param("kssj", month + "-01"))
                .andExpect(jsonPath("$.qmdj").value(inForce))
                .andExpect(jsonPath("$.zsqc").value("0"));
    }

    @Test
    @Transactional
    public void aPastQuarterShowsItsOwnOpeningFigures() throws Exception {
        // One row for 2023-06 and one under the key DateUtil.getQuarter gives. Asking from
        // 2023-06-01 must return the first row's 5, not the current 9.
        jdbc.update("INSERT INTO BDC_ZH_TJXX (NFJD, ZSQC) VALUES ('2023-06', '5')");
        jdbc.update("INSERT INTO BDC_ZH_TJXX (NFJD, ZSQC) VALUES (?, '9')", DateUtil.getQuarter());
        mvc.perform(get("/ComprehensiveQuery/getTjData").param("kssj", "2023-06-01")).andExpect(jsonPath("$.zsqc").value("5"));
    }

    @Test
    @Transactional
    public void quarterlyStatisticsCountTheMortgagesAddedInTheQuarter() throws Exception {
        // A mortgage of area 12.5 registered today must fall into the current quarter's added
        // area.
        jdbc.update("INSERT INTO BA_DYAQ (ID, BDCDYH, YWH, DYBDCLX, DJLX, DYMJ, QXDM, DJSJ, QSZT) VALUES ('p2q1',"
                + " '320602001001GB00001F00010009', 'P2Q1', '2', '100', 12.5, '320602', TRUNC(SYSDATE), '1')");
        comprehensiveQuery.saveQuaterData();
        String kssj = DateUtil.getDateFormat(DateUtil.getNowQuarterStartTime(), "yyyy-MM") + "-01";
        // The expected sum runs from the first day of the quarter's first month through the end of
        // today. TO_CHAR makes it comparable to the stored text.
        String added = jdbc.queryForObject("SELECT TO_CHAR(NVL(SUM(DYMJ), 0)) FROM BA_DYAQ WHERE DJSJ >= TO_DATE(?, 'yyyy-mm-dd')"
                + " AND DJSJ < TRUNC(SYSDATE) + 1", String.class, kssj);
        assertEquals(added, jdbc.queryForObject("SELECT MJQNZJ FROM BDC_ZH_TJXX WHERE NFJD = ?", String.class,
                DateUtil.getDateFormat(new java.util.Date(), "yyyy-MM")));
    }

    @Test
    public void nodeStatisticsCountTheCasesAndAskTheLocalRegistrationSystem() throws Exception {
        // The June node counts are grouped per county: 崇川区 has one case at TH and the second
        // county one at GQ.
        mvc.perform(get("/tjdjjd/getJdslTj").param("kssj", "2023-06-01").param("jssj", "2023-06-30"))
                .andExpect(jsonPath("$[0].TITLE.MC").value("崇川区"))
                .andExpect(jsonPath("$[0].TH.SL").value(1))
                .andExpect(jsonPath("$[1].GQ.SL").value(1));
        // Nantong's registration system (jcsj_nt.xml under egov.conf) answers the departments' interface calls by code
        HttpServer system = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // /token hands out t1. Any other path answers data only when the query string is exactly
        // access_token=t1, which proves the token was passed on; otherwise it answers an empty
        // object.
        system.createContext("/", exchange -> QueryServicesTest.reply(exchange, exchange.getRequestURI().getPath().equals("/token")
                ? "{\"access_token\":\"t1\"}"
                : exchange.getRequestURI().getQuery().equals("access_token=t1") ? "{\"code\":\"1\",\"data\":[{\"bmmc\":\"02\",\"dycs\":7}]}" : "{}"));
        system.start();
        File conf = Files.createTempDirectory("p2conf").toFile();
        String url = "http://127.0.0.1:" + system.getAddress().getPort();
        new File(conf, "platform").mkdirs();
        // Only region 320000 is configured, with the token and department endpoints pointing at
        // the fake system. The other endpoints are present but empty.
        Files.write(new File(conf, "platform/jcsj_nt.xml").toPath(), ("<config><region id=\"320000\"><token>" + url + "/token</token><bmjkdz>"
                + url + "/bmjc</bmjkdz>" + "<xsxxdz/><cyywdz/><dyjdcxdz/><ydbbtjcxdz/><hlwywltjdz/><ychfdz/><zydydz/><ywsldz/><jdjfjfzdz/>"
                + "<tokenXdz/><tokenXuserid/></region></config>").getBytes(StandardCharsets.UTF_8));
        // The property must be set before the request, because the config file is located through
        // it at call time.
        System.setProperty("egov.conf", "file:/" + conf.getAbsolutePath() + "/");
        try {
            mvc.perform(get("/tjdjjd/getBmjc"))
                    .andExpect(jsonPath("$[0].TITLE.MC").value("税务局"))
                    .andExpect(jsonPath("$[0].JCL.SL").value(7));
        } finally {
            System.clearProperty("egov.conf");
            system.stop(0);
        }
    }

    @Test
    public void nodeStatisticsOfARegionWithoutItsSystemAreEmpty() throws Exception {
        // 南京市 has no entry in conf/platform/jcsj_nt.xml: nothing is asked and nothing listed
        mvc.perform(get("/tjdjjd/getBmjc").param("selectCity", "320100")).andExpect(jsonPath("$.length()").value(0));
        // The detail page for the same unconfigured city is empty as well.
        mvc.perform(get("/tjdjjd/getBmjcDetail").param("selectCity", "320100").param("bmmc", "税务局")).andExpect(jsonPath("$.length()").value(0));
    }

    @Test
    public void caseDetailsGiveTheNodesFilesAndRegistrationBodiesOfTheCase() throws Exception {
        // The node handler of case p2in3 comes from its node rows.
        mvc.perform(get("/tjdjjd/getJdxx").param("internalNo", "p2in3")).andExpect(jsonPath("$[0].USER_NAME").value("刘洋"));
        QueryServicesTest.signIn("admin", "320000", "省级");
        try {
            // The second registration body listed under Nantong is checked by name.
            mvc.perform(get("/tjdjjd/getDjjg").param("qhdm", "320600")).andExpect(jsonPath("$[1].DJJGMC").value("通州区不动产登记中心"));
        } finally {
            org.springframework.security.core.context.SecurityContextHolder.clearContext();
        }
        // the case's county (通州区, from its node) names the registration system of jcsj_zhaotong.xml that lists its files
        HttpServer system = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // This system's token sits under data.token, and its file list is accepted with head.code
        // 0000.
        system.createContext("/", exchange -> QueryServicesTest.reply(exchange, exchange.getRequestURI().getPath().equals("/token")
                ? "{\"data\":{\"token\":\"t1\"}}" : "{\"head\":{\"code\":\"0000\"},\"data\":[{\"wjmc\":\"申请书.pdf\",\"wjwybs\":\"w1\"}]}"));
        system.start();
        File conf = Files.createTempDirectory("p2conf").toFile();
        String url = "http://127.0.0.1:" + system.getAddress().getPort();
        new File(conf, "platform").mkdirs();
        // The region id 320612 matches the county of the case's node, so this file is chosen for
        // the lookup.
        Files.write(new File(conf, "platform/jcsj_zhaotong.xml").toPath(), ("<config><region id=\"320612\"><token>" + url + "/token</token><hqwjml>"
                + url + "/wjml</hqwjml><hqwjdz/><yfjip/><thwfjip/></region></config>").getBytes(StandardCharsets.UTF_8));
        System.setProperty("egov.conf", "file:" + conf.getAbsolutePath() + "/");
        try {
            // The file name wjmc of the first entry is listed as its title.
            mvc.perform(get("/tjdjjd/getFjList").param("internalNo", "p2in3")).andExpect(jsonPath("$[0].title").value("申请书.pdf"));
        } finally {
            System.clearProperty("egov.conf");
            system.stop(0);
        }
    }

    @Test
    public void monitoringChartsAndDatabaseFileLogsAnswerPerRegion() throws Exception {
        // mortgages of 2023 per city: 崇川区's first mortgage registrations (bjl2) in Nantong
        mvc.perform(get("/jcpt/getAllForJcpt").param("year", "2023"))
                .andExpect(jsonPath("$.DY[?(@.QHMC == '南通市')].SJJE").value("52000000"))
                .andExpect(jsonPath("$.TEXT[0].BJL").value("80"));
        // 南京市's registration districts: 玄武区's (bjl4) and 鼓楼区's (bjl5, bjl7)
        mvc.perform(get("/jcpt/getDjqBjlByMap").param("qhdm", "320100"))
                .andExpect(jsonPath("$[0].BJL").value("150"))
                .andExpect(jsonPath("$[1].BJL").value("60"));
        // One registration district's yearly counts come back per row, and the second row holds 8.
        mvc.perform(get("/jcpt/getDjzqBjlByMap").param("year", "2023").param("djqdm", "530602001"))
                .andExpect(jsonPath("$[1].BJL").value("8"));
        // Nantong's counties both reported: the city shows their latest times; Nanjing's 玄武区 did not
        mvc.perform(get("/tjMdbRzjl/fetch-data").param("fdm", "320000"))
                .andExpect(jsonPath("$.data[?(@.QHMC == '南通市')].BBSJ").value("2026-12-02 09:10:00"))
                .andExpect(jsonPath("$.data[?(@.QHMC == '南京市')].BBSJ").value(""));
    }

    @Test
    public void relocationHousingStatisticsRollTheCountiesUpIntoTheirCity() throws Exception {
        // 崇川区 60 + 12 and 通州区 40 + 8 houses with certificates make 南通市's 120
        mvc.perform(get("/Migrationtj/queryData").param("kssj", "2020-01-01").param("jssj", "2026-12-31"))
                .andExpect(jsonPath("$[?(@.QHMC == '崇川区')].ZTYFZTS").value("72"))
                .andExpect(jsonPath("$[?(@.QHMC == '南通市')].ZTYFZTS").value("120"));
        // This export is the older binary XLS format, so HSSFWorkbook reads it. Row 8 is the first
        // county row checked.
        byte[] xls = mvc.perform(get("/Migrationtj/exportYmtj")).andReturn().getResponse().getContentAsByteArray();
        try (org.apache.poi.hssf.usermodel.HSSFWorkbook wb = new org.apache.poi.hssf.usermodel.HSSFWorkbook(new ByteArrayInputStream(xls))) {
            assertEquals("崇川区", wb.getSheetAt(0).getRow(8).getCell(1).getStringCellValue());
        }
    }

    @Test
    @Transactional
    public void comprehensiveStatisticsMadeOnRequestCountTheCurrentQuarter() throws Exception {
        // A mortgage of area 7.5 registered today must be counted into the current quarter.
        jdbc.update("INSERT INTO BA_DYAQ (ID, BDCDYH, YWH, DYBDCLX, DJLX, DYMJ, QXDM, DJSJ, QSZT) VALUES ('h1q1',"
                + " '320602001001GB00001F00010019', 'H1Q1', '2', '100', 7.5, '320602', TRUNC(SYSDATE), '1')");
        String month = DateUtil.getDateFormat(new java.util.Date(), "yyyy-MM");
        // The current month's row is deleted so that getAllData has to create it anew.
        jdbc.update("DELETE FROM BDC_ZH_TJXX WHERE NFJD = ?", month);
        // No expectation is set on the response; the check is the row this request stores.
        mvc.perform(get("/ComprehensiveQuery/getAllData"));
        String kssj = DateUtil.getDateFormat(DateUtil.getNowQuarterStartTime(), "yyyy-MM") + "-01";
        String added = jdbc.queryForObject("SELECT TO_CHAR(NVL(SUM(DYMJ), 0)) FROM BA_DYAQ WHERE DJSJ >= TO_DATE(?, 'yyyy-mm-dd')"
                + " AND DJSJ < TRUNC(SYSDATE) + 1", String.class, kssj);
        assertEquals(added, jdbc.queryForObject("SELECT MJQNZJ FROM BDC_ZH_TJXX WHERE NFJD = ?", String.class, month));
    }

    @Test
    public void mdbImportOfACountyWithoutRowsIsEmpty() throws Exception {
        // A county code with no import rows still answers 200, with an empty data array.
        mvc.perform(get("/tjMdbRzjl/fetch-data").param("fdm", "320000").param("qxdm", "320999"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data").isEmpty());
    }

    @Test
    public void seizureExportOfOneSeizureTypeListsARowPerCounty() throws Exception {
        // cflx 1 restricts the export to one seizure type, giving one row per county, two in all.
        byte[] xlsx = mvc.perform(get("/tjbjl/exportCfxx").param("xzq", "320600").param("cflx", "1"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(xlsx))) {
            assertEquals(2, wb.getSheetAt(0).getLastRowNum());
            assertEquals("查封", wb.getSheetAt(0).getRow(1).getCell(1).getStringCellValue());
        }
    }

    /** a chart export whose file is gone answers with an error, not an empty download */
    @Test
    public void downloadOfAMissingChartExportIsAnError() throws Exception {
        // A missing export file must give a 500 rather than an empty 200 download.
        mvc.perform(get("/Excel/export").param("filePath", "target/no-such-export.xls"))
                .andExpect(status().isInternalServerError());
    }

    /** the chart export's download gives the workbook it saved in its folder, and no other file */
    @Test
    public void downloadGivesTheSavedChartExportOnly() throws Exception {
        // The export saves under a folder named "D:". mkdir must create it here, so the test fails
        // if it already exists, and the finally block deletes it with its contents.
        File folder = new File("D:");
        assertTrue(folder.mkdir());
        try {
            // The export answers JSON whose filePath is then passed to the download endpoint.
            String filePath = com.jayway.jsonpath.JsonPath.read(mvc.perform(post("/Excel/exportBjl").param("kssj", "2023-01-01")
                    .param("jssj", "2023-12-31")).andReturn().getResponse().getContentAsString(), "$.filePath");
            byte[] xlsx = mvc.perform(get("/Excel/export").param("filePath", filePath))
                    .andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray();
            try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(xlsx))) {
                assertEquals("echarts", wb.getSheetName(0));
            }
            // A path outside the export folder, here the project's pom.xml, must be refused with
            // 500.
            mvc.perform(get("/Excel/export").param("filePath", "pom.xml"))
                    .andExpect(status().isInternalServerError());
        } finally {
            org.apache.commons.io.FileUtils.deleteDirectory(folder);
        }
    }

    /** the seizure export puts the total, the released and the expired unreleased seizures under their own headings */
    @Test
    public void seizureExportFillsEachCountColumnWithItsOwnFigure() throws Exception {
        // 崇川区, 查封: one seizure, not released, its term ended in 2024
        byte[] xlsx = mvc.perform(get("/tjbjl/exportCfxx").param("xzq", "320600"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(xlsx))) {
            // Row 1 is 崇川区's seizure row. Cells 2, 3 and 4 hold the total 1, the released 0 and
            // the expired unreleased 1.
            org.apache.poi.ss.usermodel.Row row = wb.getSheetAt(0).getRow(1);
            assertEquals("查封", row.getCell(1).getStringCellValue());
            assertEquals("1", row.getCell(2).getStringCellValue());
            assertEquals("0", row.getCell(3).getStringCellValue());
            assertEquals("1", row.getCell(4).getStringCellValue());
        }
    }
}
