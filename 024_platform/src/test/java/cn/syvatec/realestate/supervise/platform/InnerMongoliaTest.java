/*
 * Drives the Inner Mongolia routes end to end through MockMvc and checks both the JSON or model
 * each route returns and the rows it leaves in the database, read back with the count helper.
 * Excel responses are opened with Apache POI through the cell helper, and uploads are built with
 * the xlsx helper. Some tests change shared state first: system properties, the Spring Security
 * context, or extra inserted rows. Each test that sets a property or an authentication undoes it
 * in a finally block, so the next test runs against the usual configuration whatever happened
 * before.
 */
package cn.syvatec.realestate.supervise.platform;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasSize;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;

import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.entity.XtUser;
import cn.syvatec.realestate.supervise.platform.model.report.NmgYlxmLjzQo;
import cn.syvatec.realestate.supervise.platform.quartz.NmgFdcYlxmSjglQuartz;

import java.io.ByteArrayInputStream;
import java.util.List;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import org.hamcrest.Matchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

/**
 * The Inner Mongolia pages on the seeded 150000 tables.
 */
@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureMockMvc
public class InnerMongoliaTest {

    /**
     * Runs requests against the full application context without a servlet container.
     */
    @Autowired
    private MockMvc mvc;

    /**
     * Used to read the database after a route has run and to insert extra rows before one runs.
     */
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * The scheduled job bean, called directly so its effect can be checked without waiting for a
     * trigger.
     */
    @Autowired
    private NmgFdcYlxmSjglQuartz nmgFdcYlxmSjglQuartz;

    /** A cell of the first sheet of the Excel file a route sends. */
    private static String cell(ResultActions result, int row, int col) throws Exception {
        // Parses the whole response body as an xlsx workbook, closed by try-with-resources.
        // Because the bytes are read from the response on each call, the same ResultActions can be
        // read more than once. POI returns null for a row or cell that was never written, so a
        // missing row or cell ends in a NullPointerException here rather than a matcher message.
        try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(result.andReturn().getResponse().getContentAsByteArray()))) {
            return wb.getSheetAt(0).getRow(row).getCell(col).toString();
        }
    }

    /**
     * Expects a single numeric value, so it is meant for COUNT queries, which always return one
     * row even when nothing matches.
     */
    private int count(String sql) {
        return jdbc.queryForObject(sql, Integer.class);
    }

    @Test
    public void legacyProjectsAreListedRatedAndExported() throws Exception {
        // The paged list for one city by name; records holds the total count and rows the current
        // page.
        mvc.perform(post("/NmgFdcYlxm/getNmgFdcYlxmByPage").param("page", "1").param("limit", "10").param("cityDwmc", "呼和浩特市"))
                .andExpect(jsonPath("$.records").value(2))
                .andExpect(jsonPath("$.rows[0].xmmc").value("新城花园"));
        // After the update route, ylxm1 is expected to have gained its household count, completion
        // flag and rate, while ylxm2 keeps a null rate.
        mvc.perform(get("/NmgFdcYlxm/updateDataNmgFdcYlxm").param("cityDwmc", "呼和浩特市").param("areaDwmc", "新城区"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(1, count("SELECT COUNT(1) FROM NMG_YLXM_150000 WHERE ID = 'ylxm1' AND FCFHSL = 1 AND SFWCSC = '是' AND SJFHL IS NOT NULL"));
        assertEquals(1, count("SELECT COUNT(1) FROM NMG_YLXM_150000 WHERE ID = 'ylxm2' AND SJFHL IS NULL"));
        // Here cityName carries the name and cityDwmc the code; the project name is expected in
        // the third row, fifth column of the first sheet.
        assertEquals("新城花园", cell(mvc.perform(get("/NmgFdcYlxm/export").param("cityName", "呼和浩特市").param("cityDwmc", "150100")), 2, 4));
        // a city is required
        mvc.perform(get("/NmgFdcYlxm/updateDataNmgFdcYlxm")).andExpect(jsonPath("$.code").value(1));
    }

    @Test
    public void buildingsShowTheirFiledAndPendingHouseholds() throws Exception {
        // The building list comes back as the ljzList model attribute, so it is cast from the raw
        // model map before its first entry is checked.
        List<NmgYlxmLjzQo> ljz = (List<NmgYlxmLjzQo>) mvc.perform(get("/NmgFdcYlxm/nmgFdcYlxmfLjz").param("xmxh", "HH001"))
                .andExpect(model().attribute("xmmc", "新城花园")).andReturn().getModelAndView().getModel().get("ljzList");
        assertEquals("ljz1", ljz.get(0).getLjzid());
        assertEquals(Integer.valueOf(3), ljz.get(0).getLlts());
        assertEquals(Integer.valueOf(1), ljz.get(0).getFcfhsl());
        // For building ljz2 the page reports its household counts and embeds the house names in
        // the dataString attribute.
        mvc.perform(get("/NmgFdcYlxm/nmgFdcYlxmfFwhs").param("ljzid", "ljz2"))
                .andExpect(model().attribute("llts", 1)).andExpect(model().attribute("wsbsl", 1))
                .andExpect(model().attribute("dataString", Matchers.containsString("新城花园2幢201")));
        // An unknown project number still answers, with an info field instead of a list.
        mvc.perform(get("/NmgFdcYlxm/getNmgFdcYlxmLjzList").param("xmxh", "nope"))
                .andExpect(jsonPath("$.info").exists());
        mvc.perform(post("/NmgYlxmLjz/getYlxmLjzPagesJson").param("page", "1").param("limit", "10").param("cityDwdm", "150100"))
                .andExpect(jsonPath("$.records").value(2));
    }

    @Test
    public void legacyProjectJobNumbersCadastresAndTakesTheirUnits() {
        // The job reads this flag, so it is set only around the direct call and cleared in
        // finally, even if handle() throws.
        System.setProperty("platform.nmgFdcYlxm.quartz.flag", "true");
        try {
            nmgFdcYlxmSjglQuartz.handle();
        } finally {
            System.clearProperty("platform.nmgFdcYlxm.quartz.flag");
        }
        // The project number in NMG_YLXM_DJH carries a version suffix, _1.0 here.
        assertEquals(1, count("SELECT COUNT(1) FROM NMG_YLXM_DJH WHERE DJH = '150102001001GB00001' AND XMXH = 'HH001_1.0'"));
        // only 住宅1 records are numbered
        assertEquals(0, count("SELECT COUNT(1) FROM NMG_YLXM_DJH WHERE DJH = '150202003001GB00003'"));
        // the unreported unit becomes a filed one, a new unit is added, a notice-only cadastre gives a notice unit
        assertEquals(1, count("SELECT COUNT(1) FROM NMG_YLXM WHERE ID = 'ny2' AND SFSB = '是' AND BDCQZH IS NOT NULL"));
        // A new unit is expected to have been inserted for this unit number, marked as filed.
        assertEquals(1, count("SELECT COUNT(1) FROM NMG_YLXM WHERE BDCDYH = '150102001001GB00001F00010002' AND SFSB = '是'"));
        // A cadastre that only has a notice gives a unit marked as a notice household rather than
        // as filed.
        assertEquals(1, count("SELECT COUNT(1) FROM NMG_YLXM WHERE BDCDYH = '150105002001GB00002F00010001' AND SFSB = '是预告分户'"));
    }

    @Test
    public void collectiveLandAndHomesteadStatisticsMergeTheMonthlyReport() throws Exception {
        // The monthly list is filtered by the cut-off date and reports the region name in
        // upper-case keys.
        mvc.perform(post("/NmgJtjsytTj/getJtjsydYjByPage").param("page", "1").param("limit", "10").param("jzsj", "2024-01-31"))
                .andExpect(jsonPath("$.records").value(1)).andExpect(jsonPath("$.rows[0].QHMC").value("新城区"));
        mvc.perform(post("/NmgJtjsytTj/getZjdTjByPage").param("page", "1").param("limit", "10"))
                .andExpect(jsonPath("$.records").value(2));
        // the report's rows pair with the statistics by region code; the unknown region is left out
        byte[] report = xlsx(4, new String[]{"150102", "", "", "", "", "", "", "", "20", "9", "5000", "1300"},
                new String[]{"159999", "", "", "", "", "", "", "", "1", "1", "1", "1"});
        // The export route answers JSON with a message and the workbook Base64-encoded in its data
        // field, not a file.
        String data = mvc.perform(fileUpload("/NmgJtjsytTj/export").file(new MockMultipartFile("file", "ybb.xlsx", null, report)).param("jzsj", "2024-02-29"))
                .andExpect(jsonPath("$.msg").value("导出成功")).andReturn().getResponse().getContentAsString();
        // Decodes the data field back into the xlsx bytes of the merged report.
        byte[] out = java.util.Base64.getDecoder().decode(com.alibaba.fastjson.JSON.parseObject(data).getString("data"));
        try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(out))) {
            assertEquals("150102", wb.getSheetAt(0).getRow(2).getCell(0).toString());
            // The first report row's value 20 is expected in column 10 of the output's third row,
            // next to its region code in column 0.
            assertEquals("20", wb.getSheetAt(0).getRow(2).getCell(10).toString());
            // POI gives null for a row never written, which shows the unpaired region made no row.
            assertEquals(null, wb.getSheetAt(0).getRow(3));
        }
        // The import reads a sheet with one header row and records the region with its type in
        // TJ_CLSJGXSJ under the ID region code plus type, 150203jtjsyd here.
        mvc.perform(fileUpload("/NmgJtjsytTj/import").file(new MockMultipartFile("file", "tj.xlsx", null, xlsx(1, new String[]{"150203"}))).param("lx", "jtjsyd"))
                .andExpect(jsonPath("$.msg").value("导入成功"));
        assertEquals(1, count("SELECT COUNT(1) FROM TJ_CLSJGXSJ WHERE ID = '150203jtjsyd'"));
    }

    @Test
    public void countyRegistrationsAreRebuiltFromTheRights() throws Exception {
        // The rebuild must run first: the paged list that follows reads what it wrote.
        mvc.perform(post("/NmgJtjsytTj/qqdjsjyjgx")).andExpect(jsonPath("$.code").value(200));
        // The first row is the county 150102 with its counts by right type and sequence number 1.
        mvc.perform(post("/NmgJtjsytTj/getGqxdjTjByPage").param("page", "1").param("limit", "10"))
                .andExpect(jsonPath("$.records").value(103))
                .andExpect(jsonPath("$.rows[0].QHDM").value("150102"))
                .andExpect(jsonPath("$.rows[0].GYJSYDSYQFWSYQ").value("1"))
                .andExpect(jsonPath("$.rows[0].JTJSYD").value("1"))
                .andExpect(jsonPath("$.rows[0].XH").value(1));
        mvc.perform(get("/NmgJtjsytTj/gqxdjtjList")).andExpect(model().attribute("minDate", "2024-01-31"));
    }

    @Test
    public void forestStatisticsCountCertificatesPerCityAndRightType() throws Exception {
        // The answer is an array with one entry per city, each holding a TITLE and an object per
        // right-type code such as '11' with its NUM.
        mvc.perform(post("/nmgLqTtj/getrwzltjForLq").param("xzq", "150000"))
                .andExpect(jsonPath("$[0].TITLE.MC").value("呼和浩特市")).andExpect(jsonPath("$[0]['11'].NUM").value(1))
                .andExpect(jsonPath("$[1]['11'].NUM").value(1));
        // A JSONPath filter yields a list, so hasItem checks the city's serialised cell among the
        // matches.
        mvc.perform(post("/nmgLqTtj/getBdcdyDataForLq").param("xzq", "150000"))
                .andExpect(jsonPath("$[?(@.ID == '11')]['包头市']", Matchers.hasItem(Matchers.containsString("\"NUM\":\"1\""))))
                .andExpect(jsonPath("$[?(@.TITLE == '合计')]['呼和浩特市']", Matchers.hasItem(Matchers.containsString("\"NUM\":\"1\""))));
    }

    @Test
    public void forestCertificatesAndProofsAreQueriedAndCounted() throws Exception {
        // a city code selects its counties' rows, a county code its own
        mvc.perform(get("/NmgLqBdcZsQuery/getBdcZsPagesJson").param("yjxzq", "150100"))
                .andExpect(jsonPath("$.records").value(2));
        // A county code narrows the list to that county's certificates.
        mvc.perform(get("/NmgLqBdcZsQuery/getBdcZsPagesJson").param("yjxzq", "150202"))
                .andExpect(jsonPath("$.rows[0].bdcqzh").value("蒙(2024)包头市不动产权第2000001号"));
        mvc.perform(get("/NmgLqBdcZsQuery/getBdcZmPagesJson").param("bdczmh", "包头"))
                .andExpect(jsonPath("$.records").value(1));
        // Yearly counts of certificates and proofs per city for the given range; the counts come
        // back as strings.
        mvc.perform(get("/NmgLqBdcZsQuery/getLqBdcZsZmTj").param("xzq", "150000").param("kssj", "2023-01-01")
                        .param("jssj", "2023-12-31").param("timeFormat", "year-format"))
                .andExpect(jsonPath("$[0].QHMC").value("呼和浩特市")).andExpect(jsonPath("$[0].ZSL").value("2"))
                .andExpect(jsonPath("$[0].ZML").value("1")).andExpect(jsonPath("$[1].ZSL").value("0"));
        // The right-holder types for a business type come back joined with commas.
        mvc.perform(get("/NmgLqBdcZsQuery/qlzts").param("ywlx", "2")).andExpect(jsonPath("$.ywlx").value("林木所有权人,林地使用权人"));
    }

    @Test
    public void emptyFieldRatesPerCounty() throws Exception {
        // Per-county empty-field rates for one city and period; rates and codes come back as
        // strings.
        mvc.perform(post("/kxl/getZsgjzDataByMap").param("yjxzq", "150100").param("kssj", "2023-01-01").param("jssj", "2023-12-31"))
                .andExpect(jsonPath("$[0].qxmc").value("新城区")).andExpect(jsonPath("$[0].gyqkqsz").value("1"))
                .andExpect(jsonPath("$[0].qlrmcqsz").value("0")).andExpect(jsonPath("$[1].qxdm").value("150105"));
        // The table list for a city is only checked for having a table name.
        mvc.perform(get("/kxl/queryDbxxFhData").param("dsdm", "150100")).andExpect(jsonPath("$[0].tablename").exists());
    }

    /**
     * Called directly to test the banding logic without the database.
     */
    @Autowired
    private cn.syvatec.realestate.supervise.platform.service.BdcKxlService bdcKxlService;

    @Test
    public void emptyFieldBandListsEachCountyUnderItsOwnCity() {
        // Raw Map is used because the service method takes a list of raw maps.
        List<java.util.Map> rows = new java.util.ArrayList<>();
        // Each entry is city, county and the value put under FDCQ2GHYTQSZ; the two Hohhot counties
        // are not next to each other.
        String[][] counties = {{"呼和浩特市", "新城区", "45"}, {"包头市", "东河区", "50"}, {"呼和浩特市", "回民区", "40"}};
        for (String[] county : counties) {
            java.util.Map<String, Object> row = new java.util.HashMap<>();
            // The other rate fields are set to 0 so they are present in each row.
            for (String key : new String[]{"HXXFWYTQSZ", "HXXYTMCQSZ", "HXXFWLXQSZ", "QLRBDCQZHQSZ", "QLRGYQKQSZ", "CFDJCFFWQSZ"}) {
                row.put(key, 0);
            }
            row.put("FDMMC", county[0]);
            row.put("QXMC", county[1]);
            row.put("FDCQ2GHYTQSZ", Double.valueOf(county[2]));
            rows.add(row);
        }
        // With bounds 30.0 and 60.0, the values 45, 50 and 40 all lie between them and all three
        // counties are listed. The expected text groups counties under their city in order of
        // first appearance: Hohhot's two counties joined by 、, then ;    and Baotou.
        assertEquals("呼和浩特市：新城区、回民区;    包头市：东河区", bdcKxlService.getDbxxFhCalculationData(30.0, 60.0, rows).get(0));
    }

    @Test
    public void legacyProjectClassesAreCountedPerCountyAndListed() throws Exception {
        // This route reads the signed-in user, so an authentication whose principal wraps an
        // XtUser with id admin is put into the security context.
        XtUser xtUser = new XtUser();
        xtUser.setUserId("admin");
        UserAuthDTO user = new UserAuthDTO();
        user.setXtUser(xtUser);
        SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken(user, null));
        try {
            // Filters by region code return lists, hence contains(...) around each single expected
            // value.
            mvc.perform(post("/ylxmfl/countYlxmflByPage").param("page", "1").param("limit", "20"))
                    .andExpect(jsonPath("$.rows[?(@.QHDM == '150102')].SCZZ1").value(contains(1)))
                    .andExpect(jsonPath("$.rows[?(@.QHDM == '150102')].FHZZ1").value(contains(2)))
                    .andExpect(jsonPath("$.rows[?(@.QHDM == '150203')].SCGY").value(contains(1)))
                    // the cities come with their counties, the page sums the counties into them
                    .andExpect(jsonPath("$.rows[?(@.QHDM == '150100')].FDM").value(contains("150000")));
        } finally {
            // The security context is thread-bound and would otherwise leak into later tests on
            // this thread.
            SecurityContextHolder.clearContext();
        }
        // Lists the households of one project class and record type.
        mvc.perform(post("/ylxmfl/listYlxmflZz1ByPage").param("page", "1").param("limit", "10").param("ylxmfl", "lsyl_zz1").param("ylxmlx", "fh"))
                .andExpect(jsonPath("$.records").value(2));
        // per-household records without a first registration: only the notice-only cadastre of Saihan has none, and it has no 200 either
        mvc.perform(get("/ylxmfljg/countYlxmTotal").param("areaDwdm", "150102,150105"))
                .andExpect(jsonPath("$.data.scsl").value(1)).andExpect(jsonPath("$.data.fhsl").value(2))
                .andExpect(jsonPath("$.data.scwfhsl").value("0")).andExpect(jsonPath("$.data.fhwsbscsl").value("0"));
        // The trend series for the range has twelve entries, with values at indexes 2 and 3.
        mvc.perform(get("/ylxmfljg/countYlxmBlqs").param("kssj", "2023-01-01").param("jssj", "2023-12-31"))
                .andExpect(jsonPath("$.data.seriesData", hasSize(12))).andExpect(jsonPath("$.data.seriesData[2]").value(1))
                .andExpect(jsonPath("$.data.seriesData[3]").value(2));
        // The bar chart's first category is a county name.
        mvc.perform(get("/ylxmfljg/countYlxmBar")).andExpect(jsonPath("$.data.xAxisData[0]").value("新城区"));
    }

    @Test
    public void comparisonLedgersListPendingRowsAndTheCountiesReports() throws Exception {
        // NMQS2 is written off already
        mvc.perform(get("/NmgQsDbTz/nmgGetWxzqsxx").param("page", "1").param("limit", "10").param("area", "150100"))
                .andExpect(jsonPath("$.records").value(1)).andExpect(jsonPath("$.rows[0].QHMC").value("新城区"));
        // A city with no pending local rows gives zero records rather than an error.
        mvc.perform(get("/NmgQsDbTz/nmgGetJgDfqsxx").param("page", "1").param("limit", "10").param("area", "150200"))
                .andExpect(jsonPath("$.records").value(0));
        mvc.perform(get("/NmgQsDbTz/nmgGetJgDfqsxx").param("page", "1").param("limit", "10").param("area", "150100"))
                .andExpect(jsonPath("$.records").value(1)).andExpect(jsonPath("$.rows[0].QSLX").value("FDCQ2"));
        // Lists the counties that have not reported for the city.
        mvc.perform(get("/NmgQsDbTz/nmgGetWxzztbyzxx").param("page", "1").param("limit", "10").param("area", "150100"))
                .andExpect(jsonPath("$.rows[0].QHMC").value("赛罕区"));
        // the city's times stay blank while any of its counties has not reported
        mvc.perform(get("/NmgQsDbTz/nmgGetQkrkxx").param("fdm", "150100"))
                .andExpect(jsonPath("$.data[0].QHMC").value("呼和浩特市"))
                .andExpect(jsonPath("$.data[0].RKSJ").value(""))
                .andExpect(jsonPath("$.data[0].children[0].RKSJ").value("2024-01-05 10:00:00"))
                .andExpect(jsonPath("$.data[0].children[0].XH").value("01"));
        // The page model carries the list of five source tables.
        mvc.perform(get("/NmgQsDbTz/bqsList")).andExpect(model().attribute("lybList", hasSize(5)));
    }

    @Test
    public void overdueWriteOffsAreCountedPerCityAndCounty() throws Exception {
        // Baotou: BTW3 written off, BTW1 pending for 2 days, BTW2 for 12
        jdbc.update("INSERT INTO JG_WXZBWXX_150200 (ID, QXDM, DJSJ) VALUES ('BTW1', '150202', SYSDATE - 2), ('BTW2', '150203', SYSDATE - 12)");
        jdbc.update("INSERT INTO JG_LSWXZBWXX_150200 (ID, QXDM, DJSJ) VALUES ('BTW1', '150202', SYSDATE - 2), ('BTW3', '150202', SYSDATE - 20)");
        // Filters by region code yield lists, so each expected city or county value is wrapped in
        // contains(...).
        mvc.perform(post("/xzCqJg/getNmgXzJgData").param("fdm", "150200"))
                .andExpect(jsonPath("$.data[?(@.QHDM == '150200')].XXZZSL").value(contains(3)))
                .andExpect(jsonPath("$.data[?(@.QHDM == '150200')].WXZSL3").value(contains(1)))
                .andExpect(jsonPath("$.data[?(@.QHDM == '150200')].WXZSL10").value(contains(1)))
                .andExpect(jsonPath("$.data[?(@.QHDM == '150202')].YXZSLZB").value(contains("50.0%")));
        // the city's per-county export: a sheet named after each county
        byte[] xlsx = mvc.perform(get("/xzCqJg/exportMore").param("fdm", "150200")).andReturn().getResponse().getContentAsByteArray();
        // The per-county export holds one sheet per county, named after it, with Donghe first and
        // Kundulun second.
        try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(xlsx))) {
            assertEquals("东河区", wb.getSheetName(0));
            assertEquals("昆都仑区", wb.getSheetName(1));
        }
    }

    @Test
    public void sharingDepartmentsAndTheirOfflineCsvExport() throws Exception {
        // A search by department name finds the public security department by its code.
        mvc.perform(get("/nmgGxbm/getGxbmPagesJson").param("mc", "公安")).andExpect(jsonPath("$.rows[0].dm").value("gaj"));
        // a department needs its database user before any Oracle DDL is tried
        mvc.perform(post("/nmgGxbm/saveOrUpdate").contentType("application/json").content("{\"dm\":\"swj\",\"mc\":\"税务局\"}")).andExpect(jsonPath("$.msg").value("数据库用户名称不可为空！"));
        // Lists the tables of a schema; the sharing-department table must be among them.
        mvc.perform(post("/NmgLxDcGx/getTable").param("dbName", "public")).andExpect(jsonPath("$[?(@.TABLE_NAME == 'ZD_GXBM')]").exists());
        // The CSV is written under this path, so a fresh temporary directory is used and the
        // property is cleared afterwards.
        System.setProperty("platform.gxdc.path", java.nio.file.Files.createTempDirectory("gxdc").toString());
        try {
            mvc.perform(post("/NmgLxDcGx/expCsv").param("dbname", "PUBLIC").param("table", "ZD_FWLX").param("gxbm", "gaj"))
                    .andExpect(jsonPath("$.code").value(200));
        } finally {
            System.clearProperty("platform.gxdc.path");
        }
        // A successful export leaves a record naming the schema and table, the state and the CSV
        // format.
        assertEquals(1, count("SELECT COUNT(1) FROM TJ_GXDCJL WHERE DCXX = 'PUBLIC.ZD_FWLX' AND DCZT = '导出成功' AND DCGS = 'CSV'"));
        // The export records list the department's name for each record.
        mvc.perform(post("/NmgLxDcGx/getGxJlByPage").param("page", "1").param("limit", "10"))
                .andExpect(jsonPath("$.rows[?(@.DCID == 'NMDC2')].DCBMMC").value(contains("民政局")));
    }

    @Test
    public void reportedAndPendingMessagesOfACounty() throws Exception {
        // a county reads its city's tables: pending and written-off (XZZT 1) messages, then only the pending ones
        mvc.perform(get("/nmgXzbw/cxsbbw").param("limit", "10").param("yjxzq", "150102").param("currRegion", "150102"))
                .andExpect(jsonPath("$.records").value(2))
                .andExpect(jsonPath("$.rows[?(@.ID == 'NMY1')].XZZT").value(contains("1")));
        // The same county sees only the pending message in this list.
        mvc.perform(get("/nmgXzbw/cxwsbbw").param("limit", "10").param("yjxzq", "150102").param("currRegion", "150102"))
                .andExpect(jsonPath("$.records").value(1))
                .andExpect(jsonPath("$.rows[0].ID").value("NMW1"));
    }

    @Test
    public void buildingsOfAParcelByUnitNumberOrByNaturalBuilding() throws Exception {
        // The list page is opened with a parcel code in its model.
        mvc.perform(get("/NmgLjz/list")).andExpect(model().attribute("zddm", "112233"));
        // By default, two buildings of the parcel are listed, in this order.
        mvc.perform(get("/NmgLjz/getLjzData").param("limit", "10").param("zddm", "150102001001GB00001"))
                .andExpect(jsonPath("$.rows[*].ID", contains("nmljz1", "nmljz2")));
        // With the query type set to BSM the same parcel yields a third building as well; the
        // property is cleared in finally.
        System.setProperty("nmg.ljzcx.type", "BSM");
        try {
            mvc.perform(get("/NmgLjz/getLjzData").param("limit", "10").param("zddm", "150102001001GB00001"))
                    .andExpect(jsonPath("$.rows[*].ID", contains("nmljz1", "nmljz2", "nmljz3")));
        } finally {
            System.clearProperty("nmg.ljzcx.type");
        }
        // no parcel, no list
        mvc.perform(get("/NmgLjz/getLjzData")).andExpect(jsonPath("$", hasSize(0)));
    }

    @Test
    public void emptyFieldRatesOfEachTableAreExportedSheetBySheet() throws Exception {
        // Right-table counts per county of the city, naming each right table.
        mvc.perform(post("/kxl/getGqlbslDataByMap").param("yjxzq", "150100"))
                .andExpect(jsonPath("$[0].qxmc").value("新城区")).andExpect(jsonPath("$[0].qlb").value("BA_FDCQ2"));
        // One workbook with one sheet per statistic, looked up here by sheet name, each with its
        // data from the third row.
        byte[] xlsx = mvc.perform(get("/kxl/exportKxlAll").param("yjxzq", "150100")).andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(xlsx))) {
            assertEquals("BA_FDCQ2", wb.getSheet("各权利表数量统计表").getRow(2).getCell(2).toString());
            assertEquals("新城区", wb.getSheet("部关键字统计").getRow(2).getCell(0).toString());
        }
    }

    @Test
    public void legacyProjectClassListsAreExported() throws Exception {
        // Exports the first class of legacy projects for a year's range.
        ResultActions list = mvc.perform(get("/ylxmfl/exportYlxmflList").param("ylxmfl", "lsyl_zz1")
                .param("kssj", "2023-01-01").param("jssj", "2023-12-31"));
        // Third row, third column holds a unit number; sixth row, fifth column holds a house
        // location.
        assertEquals("150102001001GB00001F00010000", cell(list, 2, 2));
        assertEquals("赛罕家园2幢201", cell(list, 5, 4));
        // The pending-filing list of the 'sc' type gives a building name in its first data row.
        assertEquals("新城花园1幢", cell(mvc.perform(get("/ylxmfl/exportYlxmflJgList").param("ylxmlx", "sc")), 2, 4));
    }

    @Test
    public void certificatesOfACityAreListedAndExported() throws Exception {
        // Every listed certificate keeps the requested city code.
        mvc.perform(get("/NmgBdcZsQuery/getBdcZsPagesJson").param("yjxzq", "150100"))
                .andExpect(jsonPath("$.rows[?(@.zsid == 'nmlq2')].qlrmc").value(contains("李林")))
                .andExpect(jsonPath("$.rows[*].yjxzq", Matchers.everyItem(Matchers.is("150100"))));
        // The export's second row holds the city code in its eighth column.
        assertEquals("150100", cell(mvc.perform(get("/NmgBdcZsQuery/bdcZsExport").param("yjxzq", "150100").param("currRegion", "150100")), 1, 7));
    }

    @Test
    public void forestRuleIsConfiguredWithItsDecodedSql() throws Exception {
        // A rule is inserted first so the configure route has a row with this ID to update.
        jdbc.update("INSERT INTO jg_rule (ID, RULETYPE, RULECODE, RULENAME, RUNTYPE, RULESTATE) VALUES ('nmr1', '1', 'LQ001', '林权权利人', 'SQL', '0')");
        // The route takes the SQL Base64-encoded in UTF-8; the assertion below shows it stores the
        // decoded text.
        String sql = java.util.Base64.getEncoder().encodeToString("SELECT 1 FROM DUAL".getBytes("UTF-8"));
        mvc.perform(post("/NmgJgRule/configureInfo").param("id", "nmr1").param("ruleMessage", "林权权利人为空").param("ruleSql", sql))
                .andExpect(jsonPath("$.code").value("success"));
        assertEquals("SELECT 1 FROM DUAL", jdbc.queryForObject("SELECT RULESQL FROM jg_rule WHERE ID = 'nmr1'", String.class));
        // Without a message and SQL the route refuses with a parameter error.
        mvc.perform(post("/NmgJgRule/configureInfo").param("id", "nmr1")).andExpect(jsonPath("$.msg").value("参数不全!"));
    }

    /** An Excel file of the given header rows followed by the rows. */
    private static byte[] xlsx(int headRows, String[]... rows) throws Exception {
        // Both the workbook and the stream are closed when the method returns.
        try (XSSFWorkbook wb = new XSSFWorkbook(); java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream()) {
            org.apache.poi.ss.usermodel.Sheet sheet = wb.createSheet();
            // Header rows hold only the text head in their first cell; xlsx(4, a, b) puts head in
            // rows 0 to 3, a at row 4 and b at row 5.
            for (int i = 0; i < headRows; i++) {
                sheet.createRow(i).createCell(0).setCellValue("head");
            }
            // Cells are written as strings, including numbers such as 20.
            for (int r = 0; r < rows.length; r++) {
                org.apache.poi.ss.usermodel.Row row = sheet.createRow(headRows + r);
                for (int c = 0; c < rows[r].length; c++) {
                    row.createCell(c).setCellValue(rows[r][c]);
                }
            }
            // The workbook is written before toByteArray, so the bytes are a complete file.
            wb.write(out);
            return out.toByteArray();
        }
    }

    @Test
    public void testRowsGoIntoTheTempHousingAndHolderTables() throws Exception {
        // The route inserts the given number of test rows for one county and reports the count as
        // plain text.
        mvc.perform(get("/NmgTest/insetNmgTjZfqk").param("row", "2").param("dwdm", "150102"))
                .andExpect(content().string("执行完成，总计执行 2 条！"));
        // The city code is expected to be derived from the county: 150102 gives 150100.
        assertEquals(2, count("SELECT COUNT(1) FROM TJ_ZFQK_TEMP WHERE EJXZQ = '150102' AND YJXZQ = '150100'"));
        // Each inserted housing row has a holder row with the same JLID.
        assertEquals(2, count("SELECT COUNT(1) FROM TJ_BA_QLR_TEMP WHERE JLID IN (SELECT JLID FROM TJ_ZFQK_TEMP)"));
    }

    @Test
    public void certificatePagesKeepToTheGivenRegionsWithoutADistrict() throws Exception {
        // Without a yjxzq filter the regions in currRegion bound the list, so every row is from
        // 150200.
        mvc.perform(get("/NmgBdcZsQuery/getBdcZsPagesJson").param("currRegion", "150200"))
                .andExpect(jsonPath("$.rows[0].yjxzq").value("150200"))
                .andExpect(jsonPath("$.rows[*].yjxzq", Matchers.everyItem(Matchers.is("150200"))));
    }

    @Test
    public void legacyProjectCityAndTotalRowsSumThePreSaleColumns() throws Exception {
        // the portal's regions: Hohhot as the user's city and as a city of the province total
        com.sun.net.httpserver.HttpServer portal = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        // Answers every path with one region whose parent is the province code.
        portal.createContext("/", exchange -> {
            byte[] bytes = "[{\"qhdm\":\"150100\",\"fdm\":\"150000\"}]".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        portal.start();
        // Points the application at the stub for the duration of this test.
        System.setProperty("portal.url", "http://127.0.0.1:" + portal.getAddress().getPort());
        XtUser xtUser = new XtUser();
        xtUser.setUserId("admin");
        UserAuthDTO user = new UserAuthDTO();
        user.setXtUser(xtUser);
        SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken(user, null));
        try {
            // Saihan's pre-sale notice of 76 square metres
            mvc.perform(post("/ylxmfl/countYlxmflByPage").param("page", "1").param("limit", "40"))
                    .andExpect(jsonPath("$.rows[?(@.QHDM == '150100')].YGZZ1MJ").value(contains(76)))
                    .andExpect(jsonPath("$.rows[?(@.QHMC == '合计')].YGZZ1").value(contains(1)))
                    .andExpect(jsonPath("$.rows[?(@.QHMC == '合计')].YGZZ1MJ").value(contains(76)));
        } finally {
            // Clears the user, the portal address and the stub server in finally so no later test
            // sees them.
            SecurityContextHolder.clearContext();
            System.clearProperty("portal.url");
            portal.stop(0);
        }
    }
}
