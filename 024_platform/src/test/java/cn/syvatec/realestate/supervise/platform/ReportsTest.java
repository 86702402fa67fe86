/*
 * Spring Boot integration tests of the per-region report endpoints and their Excel, zip and log
 * output, called through MockMvc with a platform_token cookie. A fake portal on a local port
 * answers validUser, so the token decides whether a request acts as a provincial user or as the
 * county user of 320612; a test Redis runs for the whole class. JSON answers are checked with
 * JsonPath and exported workbooks are opened with Apache POI. Several tests add rows, system
 * properties or fake HTTP services and remove them in finally blocks, so the other tests of the
 * shared Spring context see the original state.
 */
package cn.syvatec.realestate.supervise.platform;

import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasSize;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.sun.net.httpserver.HttpServer;
import cn.syvatec.realestate.supervise.utils.JedisPoolUtil;
import java.io.ByteArrayInputStream;
import java.util.zip.ZipInputStream;
import redis.clients.jedis.Jedis;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import javax.servlet.http.Cookie;
import org.apache.commons.io.IOUtils;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import cn.syvatec.realestate.supervise.platform.quartz.EtlPjxxQuartz;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.web.util.NestedServletException;

/**
 * The single reports count per region from the district registration tables and fill their Excel templates.
 */
@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureMockMvc
public class ReportsTest {

    /**
     * Started once when the class loads and stopped in stopPortalAndRedis.
     */
    private static HttpServer portal;

    /** the portal's validUser: token "tongzhou" is the county user of 320612, any other a provincial user */
    static {
        try {
            // Port 0 lets the system choose a free port, which is then published as portal.url.
            portal = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            portal.createContext("/", exchange -> {
                // The form body is URL-decoded before the token is looked up.
                String body = URLDecoder.decode(IOUtils.toString(exchange.getRequestBody(), "UTF-8"), "UTF-8");
                String answer = "";
                if (exchange.getRequestURI().getPath().endsWith("/validUser")) {
                    // Everything after the first token= up to the end of the body is taken as the
                    // token, so the token has to be the last field sent.
                    String token = body.substring(body.indexOf("token=") + 6);
                    // The region text closes the qhdm string itself, so the answer for tongzhou
                    // reads "qhdm":"320612","level":"县级", and for any other token 320000 at 省级.
                    String region = "tongzhou".equals(token) ? "320612\",\"level\":\"县级" : "320000\",\"level\":\"省级";
                    answer = "{\"username\":\"" + token + "\",\"regions\":[{\"qhdm\":\"" + region + "\"}]}";
                }
                byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
                // A length of -1 tells HttpServer to send no body, which happens for every path
                // other than validUser.
                exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            });
            portal.start();
            // Requests reach the fake portal only while this property is set.
            System.setProperty("portal.url", "http://127.0.0.1:" + portal.getAddress().getPort());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Yancheng's cache: a redis-server of this class on a free port */
    @BeforeClass
    public static void startRedis() throws Exception {
        TestRedis.start("redis-p3.log");
    }

    /** the other test classes of the shared context run without this portal and this Redis */
    @AfterClass
    public static void stopPortalAndRedis() throws Exception {
        // Clearing the property and stopping both servers keeps later test classes from reaching
        // them.
        System.clearProperty("portal.url");
        portal.stop(0);
        TestRedis.stop();
    }

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private EtlPjxxQuartz etlPjxxQuartz;

    private ResultActions call(MockHttpServletRequestBuilder request) throws Exception {
        // admin-token is not tongzhou, so the portal answers it as the provincial user.
        return call(request, "admin-token");
    }

    private ResultActions call(MockHttpServletRequestBuilder request, String token) throws Exception {
        return mvc.perform(request.cookie(new Cookie("platform_token", token)));
    }

    /** the text of a cell of the first sheet of the exported workbook */
    private String cell(MockHttpServletRequestBuilder export, int row, int col) throws Exception {
        // The export is made as the provincial user.
        byte[] bytes = call(export).andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(bytes))) {
            // getRow and getCell give null for an absent row or cell, and getStringCellValue
            // throws on a numeric cell, so this helper only reads cells that hold text.
            return wb.getSheetAt(0).getRow(row).getCell(col).getStringCellValue();
        }
    }

    /** the workbook of a Yancheng export (cxfw) of 2023, the only entry of its zip */
    private XSSFWorkbook zipped(String cxfw) throws Exception {
        // The Yancheng export answers with a zip even though it holds a single workbook.
        byte[] zip = call(get("/api/v1/jyfx/exportYcjytj").param("kssj", "2023-01-01").param("jssj", "2023-12-31").param("cxfw", cxfw))
                .andReturn().getResponse().getContentAsByteArray();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            // After getNextEntry, the stream reads only that entry, and POI takes it as the
            // workbook.
            in.getNextEntry();
            return new XSSFWorkbook(in);
        }
    }

    @Test
    public void registrationTypeCasesPerDistrictOnlineAndOffline() throws Exception {
        call(post("/djlxbjltj/getDjlxbjltjXx").param("kssj", "2023-01-01").param("jssj", "2023-12-31"))
                .andExpect(jsonPath("$[1].qhmc").value("玄武区")).andExpect(jsonPath("$[1].djlx").value("转移登记"))
                .andExpect(jsonPath("$[1].xsbjl").value("1")).andExpect(jsonPath("$[1].xxbjl").value("0"));
        // a county user sees only the county
        call(post("/djlxbjltj/getDjlxbjltjXx").param("qhdm", "320100"), "tongzhou")
                .andExpect(jsonPath("$", hasSize(9))).andExpect(jsonPath("$[0].qhmc").value("通州区"))
                .andExpect(jsonPath("$[0].zbjl").value("1")).andExpect(jsonPath("$[1].zbjl").value("1"));
        // Row 2, column 2 of the export for 320600 must hold 5.
        assertEquals("5", cell(get("/djlxbjltj/djlxbjltjXxExport").param("qhdm", "320600"), 2, 2));
        call(post("/djlxbjltj/getDjywDetailInfo").param("qhdm", "320600").param("lcmc", "商品房买卖转移登记"))
                .andExpect(jsonPath("$.data", hasSize(4))).andExpect(jsonPath("$.data[2].QLRMC").value("周一"));
        call(post("/djlxbjltj/getDjywbjltj").param("qhdm", "320106"))
                .andExpect(jsonPath("$[0].QHMC").value("鼓楼区")).andExpect(jsonPath("$[0].LCMC").value("存量房按揭"));
    }

    @Test
    public void newBusinessByTypeForCitiesAndCounties() throws Exception {
        // The province row comes first, then each city with its counties as children.
        call(get("/api/v1/djlxtj/getDjlxTjTableData").param("kssj", "2023-01-01").param("jssj", "2023-12-31"))
                .andExpect(jsonPath("$.data[0].QHMC").value("江苏省"))
                .andExpect(jsonPath("$.data[1].QHMC").value("南京市")).andExpect(jsonPath("$.data[1].ZSL").value(5))
                .andExpect(jsonPath("$.data[1].children[0].HZ").value(1))
                .andExpect(jsonPath("$.data[3].QHMC").value("南通市")).andExpect(jsonPath("$.data[3].ZSL").value(7));
        assertEquals("7", cell(get("/api/v1/djlxtj/exportDjlxTjTableData").param("kssj", "2023-01-01")
                .param("jssj", "2023-12-31"), 6, 2));
    }

    @Test
    public void quarterFiguresWithPreviousQuarterAndYear() throws Exception {
        // Quarter 1 of 2023 must give 5 cases, and the ratio comes back as a formatted percentage
        // string.
        call(get("/ywzhtj/getYwtjData").param("year", "2023").param("quarter", "1"))
                .andExpect(jsonPath("$.JDYWZL").value(5)).andExpect(jsonPath("$.JDYWZLTB").value("150.00%"))
                .andExpect(jsonPath("$.JDDYDJYWL").value(2)).andExpect(jsonPath("$.JDZSL").value(3));
        // A year without cases gives zero and a ratio of 0.00% rather than an error.
        call(get("/ywzhtj/getYwtjData").param("year", "2021").param("quarter", "1"))
                .andExpect(jsonPath("$.JDYWZL").value(0)).andExpect(jsonPath("$.JDYWZLHB").value("0.00%"));
        assertEquals("5", cell(get("/ywzhtj/export").param("year", "2023").param("quarter", "1"), 4, 3));
    }

    @Test
    public void handlingTimesAddTodayOnlyWhenThePeriodEndsToday() throws Exception {
        // With no jssj, the period is open up to today; hasItem is needed because a JsonPath
        // filter yields a list.
        call(get("/tjyw/blsj").param("kssj", "2023-01-01"))
                .andExpect(jsonPath("$[?(@.qhmc == '江苏省')].ywzl").value(hasItem(20)))
                .andExpect(jsonPath("$[?(@.qhmc == '江苏省')].zdblsx").value(hasItem(5.0)));
        // Ending the period on 2023-06-30, the province counts 8 cases instead of 20.
        call(get("/tjyw/blsj").param("kssj", "2023-01-01").param("jssj", "2023-06-30"))
                .andExpect(jsonPath("$[?(@.qhmc == '江苏省')].ywzl").value(hasItem(8)))
                .andExpect(jsonPath("$[?(@.qhmc == '江苏省')].ywzlsi").value(hasItem(2)));
        // the province and its cities, then every county of each city (0 without cases), under the template's names
        byte[] tjyw = call(get("/tjyw/export").param("kssj", "2023-01-01").param("jssj", "2023-12-31"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(tjyw))) {
            // Ending at 2023-12-31, the export's province total is 14, against 20 for the open
            // period above.
            assertEquals("江苏省", wb.getSheetAt(0).getRow(3).getCell(0).getStringCellValue());
            assertEquals(14, (int) wb.getSheetAt(0).getRow(3).getCell(2).getNumericCellValue());
            assertEquals("南通市", wb.getSheetAt(0).getRow(6).getCell(1).getStringCellValue());
            assertEquals(7, (int) wb.getSheetAt(0).getRow(6).getCell(2).getNumericCellValue());
            // The second sheet lists the counties, with 业务总量 as the header in row 2.
            assertEquals("业务总量", wb.getSheetAt(1).getRow(2).getCell(3).getStringCellValue());
            assertEquals("玄武区", wb.getSheetAt(1).getRow(3).getCell(2).getStringCellValue());
            assertEquals(3, (int) wb.getSheetAt(1).getRow(3).getCell(3).getNumericCellValue());
            assertEquals("秦淮区", wb.getSheetAt(1).getRow(4).getCell(2).getStringCellValue());
            assertEquals(0, (int) wb.getSheetAt(1).getRow(4).getCell(3).getNumericCellValue());
        }
        call(get("/ywblsc/getYwblscPages").param("dsqh", "320600").param("blsc", "2"))
                .andExpect(jsonPath("$.records").value(5)).andExpect(jsonPath("$.rows[0].YWH").value("SL06320612"));
        // The export shows the same first case in row 2, column 1.
        assertEquals("SL06320612", cell(get("/ywblsc/exportTableData").param("dsqh", "320600").param("blsc", "2"), 2, 1));
        call(post("/ztdjlxblsctj/getZtdjlxblsctj").param("qhdm", "320600"))
                .andExpect(jsonPath("$[0].qhmc").value("崇川区")).andExpect(jsonPath("$[0].zydjbjl").value("4"))
                .andExpect(jsonPath("$[0].scdjpjblsc").value("2.00"));
    }

    @Test
    public void transferMortgageOneChargeInternetAndHandOverReportsPerCity() throws Exception {
        // qhdm all asks for every city.
        call(post("/dyzytj/tzsj").param("qhdm", "all"))
                .andExpect(jsonPath("$[0].qhmc").value("南京市")).andExpect(jsonPath("$[0].spfzydjywl").value("1"))
                .andExpect(jsonPath("$[2].spfzhajywl").value("1"));
        call(post("/ychf/htbjltj").param("qhdm", "all"))
                .andExpect(jsonPath("$[2].qhmc").value("南通市")).andExpect(jsonPath("$[2].xssl").value("3"))
                .andExpect(jsonPath("$[2].zsl").value("5"));
        call(post("/hlwxs/getHlwbdcdjywltj").param("qhdm", "all"))
                .andExpect(jsonPath("$[2].spfajXssl").value(2)).andExpect(jsonPath("$[2].ygydyHlwsl").value(1));
        call(post("/jfjdfz/getJfjdjfzTable").param("qhdm", "all"))
                .andExpect(jsonPath("$[0].qhmc").value("南通市")).andExpect(jsonPath("$[0].jfjjzywl").value("2"));
        assertEquals("南通市", cell(get("/ychf/ychfExport").param("qhdm", "all"), 4, 0));
        assertEquals("南京市", cell(get("/dyzytj/export").param("qhdm", "all"), 2, 0));
    }

    @Test
    public void hallAndStaffReports() throws Exception {
        call(post("/ydbbcx/getYdbbcxByPage").param("kssj", "2023-01-01").param("jssj", "2023-12-31"))
                .andExpect(jsonPath("$[0].bdcdjdtmc").value("南京市不动产登记中心")).andExpect(jsonPath("$[0].dbzl").value("5"))
                .andExpect(jsonPath("$[2].ygdjbfzml").value("1"));
        // djjg filters by the text 南通, and the single matching row must show 66.67%.
        call(post("/bdcdjywslcx/getYwslTable").param("djjg", "南通"))
                .andExpect(jsonPath("$", hasSize(1))).andExpect(jsonPath("$[0].ywlzb").value("66.67%"));
        call(post("/jxpgtj/getJxpgtjXx").param("regions", "320600").param("kssj", "2023-01-01").param("jssj", "2023-12-31"))
                .andExpect(jsonPath("$[0].XM").value("张登")).andExpect(jsonPath("$[0].DBL").value("4"));
        MockHttpServletRequestBuilder jxpg = get("/jxpgtj/jxpgtjXxExport").param("regions", "320600")
                .param("kssj", "2023-01-01").param("jssj", "2023-12-31");
        // The export's header sits in row 2 and the first staff member's figure right below it.
        assertEquals("登簿量", cell(jxpg, 2, 3));
        assertEquals("4", cell(jxpg, 3, 3));
        // Without parameters, the hall export still fills row 5 with DT320102.
        assertEquals("DT320102", cell(get("/ydbbcx/ydbbcxExport"), 5, 2));
    }

    /** a report whose export cannot be filled (more halls than the template's rows) answers with an error, not an empty file */
    @Test
    public void failedExportIsAnError() throws Exception {
        // 130 extra halls in 320602, DTX000 to DTX129, push the export past the template's rows.
        for (int i = 0; i < 130; i++) {
            jdbc.update("INSERT INTO JG_BDCDJDT (BDCDJDTBH, BDCDJDTMC, QXDM) VALUES (?, '测试大厅', '320602')", String.format("DTX%03d", i));
        }
        try {
            call(get("/ydbbcx/ydbbcxExport"));
            // fail throws AssertionError, which the catch below does not take, so an export that
            // succeeds fails the test.
            fail("the export of 134 halls into a template of 120 rows must fail");
        } catch (NestedServletException e) {
            // MockMvc wraps the controller's exception, and its cause must be an
            // IllegalStateException.
            assertTrue(e.getCause() instanceof IllegalStateException);
        } finally {
            // The extra halls are removed even when the assertion fails.
            jdbc.update("DELETE FROM JG_BDCDJDT WHERE BDCDJDTBH LIKE 'DTX%'");
        }
    }

    @Test
    public void provinceTablesSumTheirCities() throws Exception {
        call(get("/gjzdxxfhqk/getQktjData").param("kssj", "2023-01-01").param("jssj", "2023-12-31"))
                .andExpect(jsonPath("$.data[0].scdjzsl").value(165)).andExpect(jsonPath("$.data[1].qhmc").value("南京市"));
        call(get("/bdcdjzlsj/getTableData").param("kssj", "2023-01-01").param("jssj", "2023-12-31"))
                .andExpect(jsonPath("$.data[0].sjjrdbl").value(390));
        // Without jssj the count runs past 2023 and reaches 410; capped at 2023-12-31, it is 390.
        call(get("/ptjrjcfk/getTableData").param("kssj", "2023-01-01"))
                .andExpect(jsonPath("$.data[0].jrrzzsl").value(410));
        call(get("/ptjrjcfk/getTableData").param("kssj", "2023-01-01").param("jssj", "2023-12-31"))
                .andExpect(jsonPath("$.data[0].jrrzzsl").value(390));
        call(get("/qssjtj/getTableData")).andExpect(jsonPath("$.data[0].dyaqqlsl").value(620));
        // FDCQ2SL comes back as a string, and the children hold the counties.
        call(get("/qlbdtj/show")).andExpect(jsonPath("$[0].FDCQ2SL").value("608"))
                .andExpect(jsonPath("$[0].children[0].QHMC").value("玄武区"));
        call(post("/bdcdjsj/getJdsjByPage").param("page", "1").param("rows", "10").param("selectCity", "all"))
                .andExpect(jsonPath("$.data.rows[0].cttdytjDyje").value("2000"))
                .andExpect(jsonPath("$.data.rows[0].gyldytjDyje").value("2000"));
        assertEquals("南京市", cell(get("/qlbdtj/export"), 1, 0));
        assertEquals("入库时间", cell(get("/qlbdtj/export"), 0, 1));
    }

    /** a city without counties has no rows: the province sums the others, and the exports leave its row empty */
    @Test
    public void provinceTablesWithACityWithoutCounties() throws Exception {
        // A city with no counties under it.
        jdbc.update("INSERT INTO XT_REGION (REGION_ID, QHDM, QHMC, QHJB, FDM) VALUES ('320300', '320300', '徐州市', '市级', '320000')");
        try {
            // The province totals must stay as in provinceTablesSumTheirCities.
            call(get("/gjzdxxfhqk/getQktjData").param("kssj", "2023-01-01").param("jssj", "2023-12-31"))
                    .andExpect(jsonPath("$.data[0].scdjzsl").value(165));
            call(get("/ptjrjcfk/getTableData").param("kssj", "2023-01-01").param("jssj", "2023-12-31"))
                    .andExpect(jsonPath("$.data[0].jrrzzsl").value(390));
            call(get("/qssjtj/getTableData")).andExpect(jsonPath("$.data[0].dyaqqlsl").value(620));
            // Each of the three exports must still produce more than one sheet.
            for (MockHttpServletRequestBuilder export : new MockHttpServletRequestBuilder[] {
                    get("/gjzdxxfhqk/exportQktjData").param("kssj", "2023-01-01").param("jssj", "2023-12-31"),
                    get("/ptjrjcfk/exportTableData").param("kssj", "2023-01-01").param("jssj", "2023-12-31"),
                    get("/qssjtj/exportTableData")}) {
                byte[] bytes = call(export).andReturn().getResponse().getContentAsByteArray();
                try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(bytes))) {
                    assertTrue(wb.getNumberOfSheets() > 1);
                }
            }
        } finally {
            jdbc.update("DELETE FROM XT_REGION WHERE REGION_ID = '320300'");
        }
    }

    @Test
    public void evaluationsPerStaffRegionAndOutlet() throws Exception {
        // The three arrays line up by index: staff names, satisfied counts and dissatisfied
        // counts.
        call(get("/api/v1/pjxxtj/getPjxxBlryTj").param("xzqmc", "崇川区"))
                .andExpect(jsonPath("$.blry[0]").value("王敏")).andExpect(jsonPath("$.myCount[0]").value(1))
                .andExpect(jsonPath("$.bmyCount[1]").value(1));
        call(get("/api/v1/pjxxtj/getPjxxTjByDate").param("xzqdm", "320600"))
                .andExpect(jsonPath("$.qhmc[0]").value("南通市")).andExpect(jsonPath("$.myCount[0]").value(2));
        call(get("/api/v1/pjxxtj/getPjxxInfo").param("qhmc", "崇川区"))
                .andExpect(jsonPath("$[0].WDBS").value("WD320602A")).andExpect(jsonPath("$[0].MYD").value("50.0%"))
                .andExpect(jsonPath("$[1].PJL").value("0.0%"));
        call(get("/api/v1/pjxxtj/getPjxxJbxx").param("qhmc", "南通市"))
                .andExpect(jsonPath("$.jbxxData.MYL").value("25.0")).andExpect(jsonPath("$.jbxxData.MYLUP").value("0"));
        call(get("/api/v1/pjxxtj/getPjxxDetail").param("wdbs", "WD320602A"))
                .andExpect(jsonPath("$.rows[0].BMYYY").value("等候时间长"));
        // The county user sees exactly one outlet.
        call(get("/api/v1/pjxxtj/getWdmcList"), "tongzhou").andExpect(jsonPath("$", hasSize(1)));
    }

    /** asked for this month so far, an outlet is "up" only against last month's own figures */
    @Test
    public void outletBelowLastMonthIsNotUp() throws Exception {
        // Dates come from the clock, so this month runs from its first day to today.
        java.time.LocalDate today = java.time.LocalDate.now();
        // A rated evaluation for the outlet WD320602B, dated one month before now.
        jdbc.update("INSERT INTO JG_ELT_PJXX (ID, YWBH, JDMC, MYD, PJSJ, WDBS, XZQDM) VALUES ('p3last', 'SLLAST', '受理', '满意', "
                + "DATEADD('MONTH', -1, SYSDATE), 'WD320602B', '320602')");
        try {
            // this month: WD320602B's only case is not rated (0%); last month it was rated (100%)
            call(get("/api/v1/pjxxtj/getPjxxInfo").param("qhmc", "崇川区")
                    .param("kssj", today.withDayOfMonth(1).toString()).param("jssj", today.toString()))
                    .andExpect(jsonPath("$[1].WDBS").value("WD320602B")).andExpect(jsonPath("$[1].SFUP").value("0"));
        } finally {
            jdbc.update("DELETE FROM JG_ELT_PJXX WHERE ID = 'p3last'");
        }
    }

    /** EtlPjxxQuartz runs for Nantong (320600) only, with its switch on, and stores what the evaluation system gives */
    @Test
    public void evaluationJobStoresYesterdaysEvaluations() throws Exception {
        // A fake evaluation system on a free port; the job is given its address only after the
        // first run.
        HttpServer pj = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        pj.createContext("/", exchange -> {
            // The request body is read as GBK, and the answer is encoded in GBK too.
            String body = IOUtils.toString(exchange.getRequestBody(), "GBK");
            // Pulls the digits of xzqdm out of the request; if the pattern does not match,
            // replaceAll returns the body unchanged.
            String qx = body.replaceAll(".*\"xzqdm\":\"(\\d+)\".*", "$1");
            // The code asked for is echoed into ywbh and wdbs, so each stored row shows which code
            // was requested, for example JOB320612 and WD320612.
            String answer = "{\"head\":{\"code\":\"0000\"},\"data\":{\"eltpjxxList\":[{\"ywbh\":\"JOB" + qx
                    + "\",\"jdmc\":\"受理\",\"myd\":\"满意\",\"pjsj\":\"2026-01-05 10:00:00\",\"wdbs\":\"WD" + qx + "\"}]}}";
            byte[] bytes = answer.getBytes("GBK");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        pj.start();
        try {
            // With the switch and URL unset, the run must store nothing.
            etlPjxxQuartz.handle();
            assertEquals(0, (int) jdbc.queryForObject("SELECT COUNT(1) FROM JG_ELT_PJXX WHERE YWBH LIKE 'JOB%'", Integer.class));
            // Points the job at the fake, switches it on and fixes the region to 320600.
            System.setProperty("platform.eltpjxx.quartz.pjxxUrl", "http://127.0.0.1:" + pj.getAddress().getPort());
            System.setProperty("platform.eltpjxx.quartz.flag", "true");
            System.setProperty("region.qhdm", "320600");
            etlPjxxQuartz.handle();
            // 崇川区 is asked for as 320601 and stored under its own code
            assertEquals("320602", jdbc.queryForObject("SELECT XZQDM FROM JG_ELT_PJXX WHERE YWBH = 'JOB320601'", String.class));
            assertEquals(1, (int) jdbc.queryForObject("SELECT COUNT(1) FROM JG_ELT_PJXX WHERE YWBH = 'JOB320612'", Integer.class));
        } finally {
            System.clearProperty("platform.eltpjxx.quartz.pjxxUrl");
            System.clearProperty("platform.eltpjxx.quartz.flag");
            System.clearProperty("region.qhdm");
            // The stored rows and the properties are removed even when an assertion fails.
            jdbc.update("DELETE FROM JG_ELT_PJXX WHERE YWBH LIKE 'JOB%'");
            pj.stop(0);
        }
    }

    @Test
    public void homeBuyersByOriginSexAndAge() throws Exception {
        call(get("/api/v1/data/sourcebuyers/countSourceFromProvince").param("qhdm", "320100"))
                .andExpect(jsonPath("$.data[0][0]").value("南京市"))
                .andExpect(jsonPath("$.data[0][1]", hasSize(3)))
                .andExpect(jsonPath("$.data[0][1][0][1].name").value("江苏省"));
        // djsj takes a year here, and the value comes back as a string.
        call(get("/api/v1/data/sourcebuyers/countSourceFromCity").param("qhdm", "320000").param("djsj", "2023"))
                .andExpect(jsonPath("$.data[0][1][0][1].name").value("南通市"))
                .andExpect(jsonPath("$.data[0][1][0][1].value").value("2"));
        call(get("/api/v1/data/sourcebuyers/getResultBuyHouseBySex").param("xzqdm", "320600"))
                .andExpect(jsonPath("$[0].XB").value("女")).andExpect(jsonPath("$[0].ZRS").value("1"));
        call(get("/api/v1/data/sourcebuyers/getResultBuyHouseByAge").param("yjxzq", "320600"))
                .andExpect(jsonPath("$[0].AGE").value("30")).andExpect(jsonPath("$[2].AGE").value("60"));
        call(get("/api/v1/data/sourcebuyers/getAllResultBuyHouseByProvince").param("date", "2023"))
                .andExpect(jsonPath("$[0].QHMC").value("南京市")).andExpect(jsonPath("$[0].ZGGFSL").value("4"))
                .andExpect(jsonPath("$[0].TwoBuy").value("2")).andExpect(jsonPath("$[1].QHMC").value("南通市"));
    }

    @Test
    public void nantongQueryAnalysisAndSharedTableCounts() throws Exception {
        call(get("/ntcxfx/wlryfx")).andExpect(jsonPath("$[0].MC").value("合肥市"));
        call(get("/ntcxfx/qyfx")).andExpect(jsonPath("$[0].TITLE.MC").value("崇川区"));
        call(get("/ntcxfx/sjdfx").param("tjnx", "1").param("kssj", "2022"))
                .andExpect(jsonPath("$[0].TITLE.MC").value("2022")).andExpect(jsonPath("$[0].BJL.SL").value(1));
        call(get("/ntcxfx/kfsfx").param("kfsmc", "城建").param("kssj", "2023"))
                .andExpect(jsonPath("$", hasSize(2))).andExpect(jsonPath("$[1].TITLE.MC").value("历史"));
        // The bdcdj database must list three tables.
        call(get("/ntgxjktj/queryBdcTableList").param("databaseName", "bdcdj")).andExpect(jsonPath("$", hasSize(3)));
        call(get("/ntgxjktj/queryBdcTbsjbd").param("xzq", "320612").param("databaseName", "bdcsl"))
                .andExpect(jsonPath("$[0].databaseName").value("受理库")).andExpect(jsonPath("$[0].sjc").value("0"));
        call(get("/ntgxjktj/queryBdcXmTbsjbd").param("kssj", "2023-01-01").param("jssj", "2023-12-31"))
                .andExpect(jsonPath("$", hasSize(2))).andExpect(jsonPath("$[0].qhmc").value("崇川区"));
    }

    @Test
    public void yanchengTransactionsPerZoneCachedAndZipped() throws Exception {
        call(get("/api/v1/jyfx/getXjspfZydj").param("kssj", "2023-01-01").param("jssj", "2023-12-31"))
                .andExpect(jsonPath("$.data[0].ghpqmc").value("城东片区")).andExpect(jsonPath("$.data[0].spfmj").value(100.5))
                .andExpect(jsonPath("$.data[2].ghpqmc").value("小计")).andExpect(jsonPath("$.data[2].spfsl").value(2));
        // The answer must also be cached in Redis, under a key made of both dates as
        // yyyyMMddHHmmss.
        try (Jedis jedis = JedisPoolUtil.getJedis()) {
            assertEquals(true, jedis.get("zydj_20230101000000_20231231000000").contains("城北片区"));
        }
        call(get("/api/v1/jyfx/getSpfXmDyqk").param("kssj", "2023-01-01").param("jssj", "2023-06-30").param("qxdm", "320902"))
                .andExpect(jsonPath("$.xmData[0].xmmc").value("东城花园")).andExpect(jsonPath("$.xmData[0].dqdyje").value(3000.0))
                // 北城佳苑's mortgage was cancelled before the period ended
                .andExpect(jsonPath("$.xmData[1].xmmc").value("北城佳苑")).andExpect(jsonPath("$.xmData[1].qmdymj").value(0.0));
        call(get("/api/v1/jyfx/getYcGhpq").param("xzqdm", "320902")).andExpect(jsonPath("$", hasSize(2)));
        // cxfw 01 gives a zip whose entry is the transfer workbook.
        byte[] zip = call(get("/api/v1/jyfx/exportYcjytj").param("kssj", "2023-01-01").param("jssj", "2023-12-31").param("cxfw", "01"))
                .andReturn().getResponse().getContentAsByteArray();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            assertEquals("商品房存量房转移登记.xlsx", in.getNextEntry().getName());
            try (XSSFWorkbook wb = new XSSFWorkbook(in)) {
                assertEquals("城东片区", wb.getSheetAt(0).getRow(3).getCell(1).getStringCellValue());
            }
        }
        // the stock and mortgage exports fill a fourth sheet: the zones' new parcels and the mortgaged projects
        try (XSSFWorkbook jbqk = zipped("03"); XSSFWorkbook dyqk = zipped("04")) {
            assertEquals("累计数量", jbqk.getSheetAt(3).getRow(2).getCell(3).getStringCellValue());
            assertEquals(1, (int) jbqk.getSheetAt(3).getRow(3).getCell(3).getNumericCellValue());
            assertEquals("项目名称", dyqk.getSheetAt(3).getRow(1).getCell(1).getStringCellValue());
            assertEquals("东城花园", dyqk.getSheetAt(3).getRow(3).getCell(1).getStringCellValue());
        }
    }

    /** a configured template path names the folder of the five Yancheng templates, each export takes its own */
    @Test
    public void yanchengExportsTakeTheirTemplatesFromTheConfiguredFolder() throws Exception {
        // The absolute path of the zydj template, given with a file: prefix.
        String zydj = new java.io.File("conf/platform/ycjyfx/zydj.xlsx").getAbsolutePath();
        System.setProperty("ycjyfx.model.filepath", "file:" + zydj);
        try (XSSFWorkbook jbqk = zipped("03"); XSSFWorkbook dyqk = zipped("04")) {
            assertEquals("累计数量", jbqk.getSheetAt(3).getRow(2).getCell(3).getStringCellValue());
            assertEquals("项目名称", dyqk.getSheetAt(3).getRow(1).getCell(1).getStringCellValue());
        } finally {
            System.clearProperty("ycjyfx.model.filepath");
        }
    }

    /** Yancheng's home page (city fixed to 320900): case volume, unit areas and mortgages of its two districts */
    @Test
    public void yanchengHomePageOfItsDistricts() throws Exception {
        // The two districts come back in this order, with their volumes as strings.
        call(get("/JgYcIndex/getBjzlTj").param("kssj", "2023-01-01").param("jssj", "2023-12-31"))
                .andExpect(jsonPath("$[0].name").value("亭湖区")).andExpect(jsonPath("$[0].value").value("100"))
                .andExpect(jsonPath("$[1].name").value("盐都区")).andExpect(jsonPath("$[1].value").value("45"));
        call(get("/JgYcIndex/getBdcdyTJ").param("kssj", "2023-01-01").param("jssj", "2023-12-31"))
                .andExpect(jsonPath("$.data", hasSize(6))).andExpect(jsonPath("$.data[?(@.TYPE_NAME=='土地房屋')].TOTAL", hasItem("180.5")))
                .andExpect(jsonPath("$.data[?(@.TYPE_NAME=='土地')].TOTAL", hasItem("1500")));
        // 亭湖区: two mortgages of land and house, one of them cancelled in October
        call(get("/JgYcIndex/getDyzxTj").param("kssj", "2023-01-01").param("jssj", "2023-12-31").param("Maptype", "2"))
                .andExpect(jsonPath("$.count").value(2)).andExpect(jsonPath("$.data[0].QHMC").value("亭湖区"))
                .andExpect(jsonPath("$.data[0].DYSL").value("2")).andExpect(jsonPath("$.data[0].ZXDYSL").value("1"));
        // The tjlx value qxdmAndDybdclx groups by district and then by kind, so the kind key '1'
        // is read with bracket notation.
        call(get("/JgYcIndex/getDyHzTj").param("tjlx", "qxdmAndDybdclx").param("kssj", "2023-01-01").param("jssj", "2023-12-31"))
                .andExpect(jsonPath("$[1].TITLE.MC").value("盐都区")).andExpect(jsonPath("$[1]['1'].DYJE").value("2000000"));
    }

    /** the internet registration service (token, on-line queries) answered by a fake; its address from djjkxx_nt.xml */
    @Test
    public void onlineShareOfEachCityWithItsOnlineQueries() throws Exception {
        // A fake internet registration service on a free port.
        HttpServer hlw = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        hlw.createContext("/", exchange -> {
            String body = IOUtils.toString(exchange.getRequestBody(), "UTF-8");
            // The token path answers with token t1; any other path answers zs 7 when the body
            // mentions 320600, and 0 otherwise.
            String answer = exchange.getRequestURI().getPath().endsWith("/token") ? "{\"head\":{\"access_token\":\"t1\"}}"
                    : "{\"data\":{\"zs\":" + (body.contains("320600") ? 7 : 0) + "}}";
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        hlw.start();
        java.nio.file.Path conf = java.nio.file.Files.createTempDirectory("p3conf");
        java.nio.file.Files.createDirectories(conf.resolve("platform"));
        String xml = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("conf/platform/djjkxx_nt.xml")), "UTF-8");
        java.nio.file.Files.write(conf.resolve("platform/djjkxx_nt.xml"),
                xml.replace("127.0.0.1:18026", "127.0.0.1:" + hlw.getAddress().getPort()).getBytes("UTF-8"));
        // The export template is copied too, because egov.conf now points at this folder.
        java.nio.file.Files.copy(java.nio.file.Paths.get("conf/platform/model_xsxxyezb.xlsx"), conf.resolve("platform/model_xsxxyezb.xlsx"));
        try {
            // egov.conf and the token URL are set only for this test and cleared in finally.
            System.setProperty("egov.conf", "file:/" + conf.toAbsolutePath() + "/");
            System.setProperty("platform.ntjgdp.hlw.token.url", "http://127.0.0.1:" + hlw.getAddress().getPort() + "/token");
            call(post("/bdcdjxsxxtezb/getYwzbTable").param("kssj", "2023-01-01").param("jssj", "2023-12-31"))
                    // Nantong's own row is the city proper (市本级), first
                    .andExpect(jsonPath("$[0].qhmc").value("市本级")).andExpect(jsonPath("$[0].zlcxlxs").value(7))
                    .andExpect(jsonPath("$[0].spfzylzb").value("50.00%"))
                    .andExpect(jsonPath("$[1].qhmc").value("南京市")).andExpect(jsonPath("$[1].ywzlxs").value(2));
            // Row 4, column 22 of the export must hold the 7 on-line queries.
            assertEquals("7", cell(get("/bdcdjxsxxtezb/export").param("kssj", "2023-01-01").param("jssj", "2023-12-31"), 4, 22));
            // the Nantong big screen asks the same service for each city's on-line queries
            call(get("/ntjgdp/getNtJgdpXsxxcxl").param("kssj", "2023-01-01").param("jssj", "2023-12-31"))
                    .andExpect(jsonPath("$.xsxxcxl[?(@.qhmc == '南通市')].xscxl", hasItem("7")));
        } finally {
            System.clearProperty("egov.conf");
            System.clearProperty("platform.ntjgdp.hlw.token.url");
            hlw.stop(0);
        }
    }

    @Test
    public void registrationDetailsOfACountyUserStayInTheCounty() throws Exception {
        call(post("/djlxbjltj/getDjywDetailInfo").param("qhdm", "320600").param("lcmc", "商品房买卖转移登记"), "tongzhou")
                .andExpect(jsonPath("$.data", hasSize(1))).andExpect(jsonPath("$.data[0].QXDM").value("320612"));
    }

    /** an export that succeeds is recorded in the operation log */
    @Test
    public void successfulExportIsInTheOperationLog() throws Exception {
        // The logback logger of OperationalLogUtil gets an in-memory appender, so the test can
        // read what the export logged.
        ch.qos.logback.classic.Logger operationLog = (ch.qos.logback.classic.Logger) org.slf4j.LoggerFactory
                .getLogger(cn.syvatec.realestate.supervise.utils.OperationalLogUtil.class);
        ch.qos.logback.core.read.ListAppender<ch.qos.logback.classic.spi.ILoggingEvent> logged = new ch.qos.logback.core.read.ListAppender<>();
        logged.start();
        operationLog.addAppender(logged);
        try {
            assertEquals("南通市", cell(get("/ychf/ychfExport").param("qhdm", "all"), 4, 0));
        } finally {
            // Detached in finally so the appender stops collecting once this test ends.
            operationLog.detachAppender(logged);
        }
        // One logged line must carry the count 1 and the report's name, with a space on each side.
        assertTrue(logged.list.stream().anyMatch(e -> e.getFormattedMessage().contains(" 1 一次收费后台分账办结量统计 ")));
    }

    /** a region whose on-line queries cannot be counted makes the table an error, not a table without it and its total */
    @Test
    public void onlineShareWithARegionFailingIsAnError() throws Exception {
        HttpServer hlw = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        hlw.createContext("/", exchange -> {
            // The token path succeeds, while every other path answers 503 with busy.
            boolean token = exchange.getRequestURI().getPath().endsWith("/token");
            byte[] bytes = (token ? "{\"head\":{\"access_token\":\"t1\"}}" : "busy").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(token ? 200 : 503, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        hlw.start();
        java.nio.file.Path conf = java.nio.file.Files.createTempDirectory("p3conf");
        java.nio.file.Files.createDirectories(conf.resolve("platform"));
        String xml = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("conf/platform/djjkxx_nt.xml")), "UTF-8");
        java.nio.file.Files.write(conf.resolve("platform/djjkxx_nt.xml"),
                xml.replace("127.0.0.1:18026", "127.0.0.1:" + hlw.getAddress().getPort()).getBytes("UTF-8"));
        try {
            System.setProperty("egov.conf", "file:/" + conf.toAbsolutePath() + "/");
            System.setProperty("platform.ntjgdp.hlw.token.url", "http://127.0.0.1:" + hlw.getAddress().getPort() + "/token");
            // The request must throw; reaching fail means a table was answered.
            call(post("/bdcdjxsxxtezb/getYwzbTable").param("kssj", "2023-01-01").param("jssj", "2023-12-31"));
            fail("a table without the regions whose count failed must not be answered");
        } catch (NestedServletException e) {
            // The cause's message must name the path and the status.
            assertTrue(e.getCause().getMessage().contains("/registration/xscxl answered 503"));
        } finally {
            System.clearProperty("egov.conf");
            System.clearProperty("platform.ntjgdp.hlw.token.url");
            hlw.stop(0);
        }
    }

    /** the registration-type export of a county that has no template of its own answers with an error, not an empty file */
    @Test
    public void registrationTypeExportWithoutItsTemplateIsAnError() throws Exception {
        try {
            // tongzhou is the user of 320612, and there is no template for that county.
            call(get("/djlxbjltj/djlxbjltjXxExport").param("kssj", "2023-01-01").param("jssj", "2023-12-31"), "tongzhou");
            fail("there is no djlxbjltj_model_320612.xlsx to fill");
        } catch (NestedServletException e) {
            assertTrue(e.getCause() instanceof IllegalStateException);
        }
    }
}
