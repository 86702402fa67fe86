/*
 * Drives the platform's query, statistics and import/export routes through MockMvc against the
 * seeded database, checking JSON paths, rows read back through JdbcTemplate and cells of returned
 * workbooks. Outside systems the routes call are answered by in-process servers whose addresses
 * reach the platform through system properties, egov.conf folders written to temp directories, or
 * bean fields set by reflection; each test undoes its own settings in a finally block. Users go
 * straight into the security context through signIn, and two @After methods sign out and remove
 * uploads. Background work is awaited by polling the database up to fifty times at 100 ms.
 */
package cn.syvatec.realestate.supervise.platform;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.entity.XtUser;

import java.io.ByteArrayInputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.security.authentication.TestingAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;

/**
 * Query services and data exchange: the comprehensive query, the registration query authorisation and its
 * async search, on the seeded BA_* and JG_CXSQ_* tables.
 */
@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureMockMvc
public class QueryServicesTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Called directly, without HTTP, for saving ledger rows and for reading a ledger workbook from
     * a file path.
     */
    @Autowired
    private cn.syvatec.realestate.supervise.platform.service.JgDytzService jgDytzService;

    /**
     * Run directly through execute(); its exchangeBdcQueryUrl field is overwritten to reach the
     * local exchange server.
     */
    @Autowired
    private cn.syvatec.realestate.supervise.platform.main.RealTimeQueryJob realTimeQueryJob;

    /**
     * Its exchangeBdcQueryUrl field is overwritten like the job's, so the Yancheng route asks the
     * same local exchange.
     */
    @Autowired
    private cn.syvatec.realestate.supervise.platform.service.YcRealTimeQueryService ycRealTimeQueryService;

    /** Signs in a user of the given region level (the portal's user, as the cookie would give it). */
    static void signIn(String userId, String qhdm, String level) {
        // Builds a UserAuthDTO shaped like the portal's validUser answer, with the id used as
        // login name and user name and a single region map holding qhdm and level.
        UserAuthDTO user = new UserAuthDTO();
        XtUser xtUser = new XtUser();
        xtUser.setUserId(userId);
        xtUser.setUserName(userId);
        user.setXtUser(xtUser);
        user.setUsername(userId);
        Map<String, Object> region = new java.util.HashMap<>();
        region.put("qhdm", qhdm);
        region.put("level", level);
        // Copied into an ArrayList so the region list can be modified, which
        // Collections.singletonList would not allow.
        user.setRegions(new java.util.ArrayList<>(Collections.singletonList(region)));
        // TestingAuthenticationToken with null credentials puts the user as principal into the
        // current thread's context, and MockMvc runs the controllers on that same thread.
        SecurityContextHolder.getContext().setAuthentication(new TestingAuthenticationToken(user, null));
    }

    @After
    public void signOut() {
        // Runs after every test, so a user signed in by one test never carries over; tests that
        // never call signIn run without any authentication.
        SecurityContextHolder.clearContext();
    }

    /** the cadre and Zhaotong imports keep their uploads in the servlet context's folder: here src/main/webapp */
    @After
    public void dropUploads() throws Exception {
        // deleteDirectory throws when the upload folder is absent, and that would fail tests that
        // never uploaded.
        org.apache.commons.io.FileUtils.deleteDirectory(new java.io.File("src/main/webapp/upload"));
        // File.delete removes src/main/webapp only if it is now empty, so a webapp folder that
        // holds other files stays.
        new java.io.File("src/main/webapp").delete();
    }

    @Test
    public void comprehensiveQueryFindsRightsByRegionTypeAndHolder() throws Exception {
        // A provincial user may ask for any city range.
        signIn("u-admin", "320000", "省级");
        // City 320600, houses only and a location filter on 通州区 leave exactly one right.
        mvc.perform(get("/zhcx").param("cxfw", "320600").param("qllx", "fw").param("zl", "通州区"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.records").value(1))
                .andExpect(jsonPath("$.rows[0].BDCDYH").value("320612007020GB00005F00010001"))
                .andExpect(jsonPath("$.rows[0].QHMC").value("通州区"));
        // With no range given, a search by holder name and id number finds one right; QLRMC lists
        // all its holders joined by a comma.
        mvc.perform(get("/zhcx").param("xm", "张三").param("zjhm", "320602198001010011"))
                .andExpect(jsonPath("$.records").value(1))
                .andExpect(jsonPath("$.rows[0].QLRMC").value("张三,张小三"));
        // a county user queries only the own county, whatever range is asked
        signIn("u-xuanwu", "320102", "县级");
        // The county user asks for city 320600, yet every row returned must carry the county's own
        // code 320102.
        mvc.perform(get("/zhcx").param("cxfw", "320600"))
                .andExpect(jsonPath("$.rows[*].QXDM").value(org.hamcrest.Matchers.everyItem(org.hamcrest.Matchers.is("320102"))));
    }

    @Test
    public void comprehensiveQueryExportsTheChosenColumns() throws Exception {
        signIn("u-admin", "320000", "省级");
        // qlarr, qlrarr and xzqlarr pick the columns, and they are laid out in parameter order:
        // cqzl 0, cqbdcdyh 1, qlrmc 2, dyqr 3, cfjg 4.
        byte[] xlsx = mvc.perform(get("/zhcx/export").param("cxfw", "320100").param("bdcdyh", "320102003004")
                .param("qlarr", "cqzl,cqbdcdyh").param("qlrarr", "qlrmc").param("xzqlarr", "dyqr,cfjg"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(xlsx))) {
            // Row index 1 holds the headings, and the first data row follows at index 2; cell 3 is
            // therefore the mortgagee column dyqr.
            assertEquals("坐落", wb.getSheetAt(0).getRow(1).getCell(0).getStringCellValue());
            assertEquals("南京市玄武区中山路8号", wb.getSheetAt(0).getRow(2).getCell(0).getStringCellValue());
            assertEquals("中国建设银行南京分行", wb.getSheetAt(0).getRow(2).getCell(3).getStringCellValue());
        }
    }

    @Test
    public void queryAuthorisationListsApprovesAndSearchesInTheBackground() throws Exception {
        signIn("u-admin", "320000", "省级");
        // The provincial user's type is answered as "1", the value then passed as yhlx.
        mvc.perform(get("/api/v1/djcxsq/getUserType")).andExpect(jsonPath("$.msg").value("1"));
        // CXFW joins the application's city names, and CXRQ joins the two ends of its period with
        // 至.
        mvc.perform(get("/api/v1/djcxsq/getDjCxsqXxByPage").param("yhlx", "1"))
                .andExpect(jsonPath("$.rows[0].ID").value("cxsq1"))
                .andExpect(jsonPath("$.rows[0].CXFW").value("南京市,南通市"))
                .andExpect(jsonPath("$.rows[0].CXRQ").value("2024-01-01至2024-12-31"));
        // Results already stored for the other application cxsq2 are paged: two rows.
        mvc.perform(get("/api/v1/djcxsq/getDjCxsqJgByPage").param("cxsqid", "cxsq2"))
                .andExpect(jsonPath("$.records").value(2))
                .andExpect(jsonPath("$.rows[0].qlr").value("孙七"));
        // Approving cxsq1 with shzt 1 and the chosen fields answers 0000 while the search itself
        // runs in the background.
        mvc.perform(post("/api/v1/djcxsq/spDjCxsqXxzd").param("cxsqid", "cxsq1").param("cxzds", "bdcdyh,qlrmc,xzzt")
                .param("shzt", "1")).andExpect(jsonPath("$.code").value("0000"));
        List<Map<String, Object>> found = null;
        // Polls up to fifty times at 100 ms, about five seconds, until both result rows of cxsq1
        // are stored.
        for (int i = 0; i < 50 && (found == null || found.size() < 2); i++) {
            Thread.sleep(100);
            found = jdbc.queryForList("SELECT BDCDYH, XZZT, ZL FROM JG_CXSQ_CXJG WHERE CXSQID = 'cxsq1' ORDER BY BDCDYH");
        }
        assertEquals(2, found.size());
        assertEquals("320106005030GB00007F00020002", found.get(0).get("BDCDYH"));
        assertEquals("ZC", found.get(0).get("XZZT"));
        // ZL stays null because zl was not among the approved fields bdcdyh, qlrmc and xzzt.
        assertEquals(null, found.get(0).get("ZL"));
        // The approval state is written to the application row itself.
        assertEquals("1", jdbc.queryForObject("SELECT SHZT FROM JG_CXSQ_SQXX WHERE ID = 'cxsq1'", String.class));
    }
    @Test
    public void planningListPagesTheTransactionsOfTheParcelsWithBuyersAndSellers() throws Exception {
        // The route takes its query as Base64 of a JSON object with bdcdyList and kssj.
        String param = java.util.Base64.getEncoder().encodeToString(
                "{\"bdcdyList\":[\"320106005030GB00007W00000000\",\"320612007020GB00005W00000000\"],\"kssj\":\"2024-01-01\"}"
                        .getBytes("UTF-8"));
        // Two transactions of the two parcels; QLR is compared against the value exactly as
        // stored, and PJJG comes back as a number.
        mvc.perform(get("/api/v1/jgGhbz/getGhbzData").param("param", param))
                .andExpect(jsonPath("$.records").value(2))
                .andExpect(jsonPath("$.rows[0].QLR").value("b6fec92fe47b20ecf9bf4232c344a590"))
                .andExpect(jsonPath("$.rows[0].YWR").value("吴十二"))
                .andExpect(jsonPath("$.rows[0].PJJG").value(30000));
        // The count route reports the same two transactions as JYTS.
        mvc.perform(get("/api/v1/jgGhbz/countGhbzData").param("param", param))
                .andExpect(jsonPath("$.JYTS").value(2));
        // a parcel whose house was registered without a price has no transactions
        String unpriced = java.util.Base64.getEncoder().encodeToString("{\"bdcdyList\":[\"320612101001GB00602W00000000\"]}".getBytes("UTF-8"));
        // A parcel whose house has no price yields no rows; the count answers zero for both JYTS
        // and PJJG.
        mvc.perform(get("/api/v1/jgGhbz/getGhbzData").param("param", unpriced)).andExpect(jsonPath("$.records").value(0));
        mvc.perform(get("/api/v1/jgGhbz/countGhbzData").param("param", unpriced))
                .andExpect(jsonPath("$.JYTS").value(0)).andExpect(jsonPath("$.PJJG").value(0));
        // The export takes the units as a plain comma-separated list, not Base64, and its sheet
        // has three rows in all, the one at index 1 naming the registration type.
        byte[] xlsx = mvc.perform(get("/api/v1/jgGhbz/export")
                .param("bdcdyList", "320106005030GB00007W00000000,320106005030GB00007F00020002"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(xlsx))) {
            assertEquals(3, wb.getSheetAt(0).getPhysicalNumberOfRows());
            assertEquals("转移登记", wb.getSheetAt(0).getRow(1).getCell(0).getStringCellValue());
        }
    }

    @Test
    public void comprehensiveQueryReadsTheRegionTypesAndPersonOfTheFilledTemplate() throws Exception {
        // The import runs as the provincial user.
        signIn("u-admin", "320000", "省级");
        // filled as a user fills it: the region, 房屋, and the person's name, id kind and id number in row seven
        XSSFWorkbook in = new XSSFWorkbook(new java.io.FileInputStream("conf/platform/model_zhcx.xlsx"));
        // Row index 4, the template's fifth row, holds the region in cell 0 and the type flags
        // after it; 是 in cell 2 asks for houses.
        in.getSheetAt(0).getRow(4).getCell(0).setCellValue("南通市");
        in.getSheetAt(0).getRow(4).getCell(2).setCellValue("是");
        String[] person = {"张三", "身份证", "320602198001010011"};
        // getCell expects the template to have cells 0 to 2 in row index 6 already, otherwise it
        // returns null and setCellValue throws.
        for (int c = 0; c < person.length; c++) {
            in.getSheetAt(0).getRow(6).getCell(c).setCellValue(person[c]);
        }
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        in.write(bytes);
        // The one right found lies in county 320602 of 南通市, the region given in the template.
        upload("/zhcx/importExcel", "zhcx.xlsx", bytes.toByteArray())
                .andExpect(jsonPath("$.records").value(1))
                .andExpect(jsonPath("$.rows[0].QLRMC").value("张三,张小三"))
                .andExpect(jsonPath("$.rows[0].QXDM").value("320602"));
    }

    @Test
    public void supplementaryRecordsAreSavedAndUpdated() throws Exception {
        // The v2 routes take JSON bodies and are called without a signed-in user.
        mvc.perform(post("/api/v2/saveJgQxzlsjbd").contentType(org.springframework.http.MediaType.APPLICATION_JSON)
                .content("{\"id\":\"bd1\",\"qxdm\":\"320102\",\"qhmc\":\"玄武区\",\"cysl\":\"3\",\"bdlx\":\"1\"}"))
                .andExpect(jsonPath("$.code").value("0000"));
        // The same id bd1 with cysl 5 must update the stored row: the check below reads one CYSL
        // of "5", and queryForObject would throw on two rows.
        mvc.perform(post("/api/v2/saveJgQxzlsjbd").contentType(org.springframework.http.MediaType.APPLICATION_JSON)
                .content("{\"id\":\"bd1\",\"qxdm\":\"320102\",\"qhmc\":\"玄武区\",\"cysl\":\"5\",\"bdlx\":\"1\"}"));
        // The change record refers to bd1 through zlid.
        mvc.perform(post("/api/v2/saveJzcxsjbdjl").contentType(org.springframework.http.MediaType.APPLICATION_JSON)
                .content("{\"id\":\"jl1\",\"zlid\":\"bd1\",\"byzzd\":\"ZL\",\"ysj\":\"a\",\"xsj\":\"b\"}"))
                .andExpect(jsonPath("$.code").value("0000"));
        assertEquals("5", jdbc.queryForObject("SELECT CYSL FROM JG_QXZLSJBD WHERE ID = 'bd1'", String.class));
        assertEquals("ZL", jdbc.queryForObject("SELECT BYZZD FROM JG_JZCXSJBDJL WHERE ID = 'jl1'", String.class));
    }
    @Test
    public void relocationListImportsMarksFiledCertificatesPagesAndExports() throws Exception {
        // sheetOf turns the empty middle array into an empty row; the person's row holds name, id,
        // certificate number, three blanks, then serial 7, city and county in columns 6 to 8.
        byte[] list = sheetOf(new XSSFWorkbook(), new String[][]{{"安置人员", "身份证", "不动产权证号", "", "", "", "序号", "盟市", "旗县"}, {},
                {"周八", "320612197806060066", "苏（2023）南通市不动产权第0000101号", "", "", "", "7", "南通市", "崇川区"}});
        // A null content type is accepted by MockMultipartFile; the route only needs the bytes.
        mvc.perform(org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload("/fpbqaz/import")
                .file(new org.springframework.mock.web.MockMultipartFile("file", "fp.xlsx", null, list)))
                .andExpect(status().isOk());
        // Paged by city 南通市, two rows come back, the imported person first; sfsb 是 shows the
        // certificate was found filed at import.
        mvc.perform(post("/fpbqaz/getFpbqazByPage").param("page", "1").param("limit", "10").param("cityDwmc", "南通市"))
                .andExpect(jsonPath("$.records").value(2))
                .andExpect(jsonPath("$.rows[0].azryxm").value("周八"))
                .andExpect(jsonPath("$.rows[0].sfsb").value("是"));
        // The export is filtered by 南京市, and row index 3, cell 3 holds a person of the seeded
        // data.
        byte[] xlsx = mvc.perform(get("/fpbqaz/export").param("cityDwmc", "南京市"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(xlsx))) {
            assertEquals("钱十一", wb.getSheetAt(0).getRow(3).getCell(3).getStringCellValue());
        }
    }
    @Test
    public void relocationStatusIsCheckedAgainOnTheStoredRows() throws Exception {
        // 钱十一's certificate, not filed at the import, is filed now
        jdbc.update("INSERT INTO BA_FDCQ2 (ID, BDCDYH, YWH, BDCQZH, QXDM, QSZT) VALUES ('fp2fd', '320106005030GB00099F00010001', "
                + "'YWHFP2', '苏(2024)南京市不动产权第0089999号', '320106', '1')");
        // The finally block removes the inserted certificate and resets SFSB, so the seeded state
        // holds for the other tests whatever the outcome.
        try {
            // The re-check runs over the stored rows of 南京市/鼓楼区 and answers code 0.
            mvc.perform(get("/fpbqaz/updateFpbqazSbzt").param("cityDwmc", "南京市").param("areaDwmc", "鼓楼区"))
                    .andExpect(jsonPath("$.code").value(0));
            // The person imported as not filed is now marked 是.
            assertEquals("是", jdbc.queryForObject("SELECT SFSB FROM FPBQAZDO WHERE ID = 'fp2'", String.class));
            // The re-check updates in place: there is still a single row with serial 2 in 南京市.
            assertEquals(1, (int) jdbc.queryForObject("SELECT COUNT(1) FROM FPBQAZDO WHERE XH = '2' AND MS = '南京市'", Integer.class));
        } finally {
            jdbc.update("DELETE FROM BA_FDCQ2 WHERE ID = 'fp2fd'");
            jdbc.update("UPDATE FPBQAZDO SET SFSB = '否' WHERE ID = 'fp2'");
        }
    }

    @Test
    public void legacyProjectsCountTheirParcelsRightsImportExportAndDelete() throws Exception {
        // The counts for city 320100 are recomputed before they are paged.
        mvc.perform(get("/bznyl/updateDataBznyl").param("cityDwmc", "320100")).andExpect(status().isOk());
        // Two projects in the city; the second has no registered parcels (scsl 0), and the ratios
        // come back as percentage strings.
        mvc.perform(post("/bznyl/getBznylByPage").param("page", "1").param("limit", "10").param("cityDwmc", "320100"))
                .andExpect(jsonPath("$.records").value(2))
                .andExpect(jsonPath("$.rows[0].scsl").value(1))
                .andExpect(jsonPath("$.rows[0].scsbl").value("50%"))
                .andExpect(jsonPath("$.rows[0].fhsbl").value("25%"))
                .andExpect(jsonPath("$.rows[0].ygfhzsl").value(1))
                .andExpect(jsonPath("$.rows[1].scsl").value(0));
        // columns in the order of BznylDo's fields: scdjts 1, fhcqts 4, xh 12, xmmc 13, qx 17; three header rows
        XSSFWorkbook in = new XSSFWorkbook();
        // Row index 3 follows the three header rows at indexes 0 to 2, which the import skips.
        org.apache.poi.ss.usermodel.Row row = in.createSheet("s").createRow(3);
        // Laid out as the comment above: index 1 scdjts 5, index 4 fhcqts 8, index 12 serial 3,
        // index 13 project name, index 17 county.
        String[] cells = {"", "5", "", "", "8", "", "", "", "", "", "", "", "3", "新城花园", "", "", "", "鼓楼区"};
        for (int c = 0; c < cells.length; c++) {
            row.createCell(c).setCellValue(cells[c]);
        }
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        in.write(bytes);
        // The city code goes as a separate parameter cityDwdm, not inside the sheet.
        mvc.perform(org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload("/bznyl/import")
                .file(new org.springframework.mock.web.MockMultipartFile("file", "bz.xlsx", null, bytes.toByteArray()))
                .param("cityDwdm", "320100")).andExpect(status().isOk());
        // The key DWDMXH joins city code and serial with an underscore: 320100, "_", 3 gives
        // 320100_3.
        assertEquals("新城花园", jdbc.queryForObject("SELECT XMMC FROM BZNYL_DO WHERE DWDMXH = '320100_3'", String.class));
        // The title in row 0 is the given cityName followed by the fixed table name, and row index
        // 5 holds the 合计 total.
        byte[] xlsx = mvc.perform(get("/bznyl/export").param("cityDwmc", "320100").param("cityName", "南京市"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(xlsx))) {
            assertEquals("南京市遗留项目基本信息统计表", wb.getSheetAt(0).getRow(0).getCell(0).getStringCellValue());
            assertEquals("合计", wb.getSheetAt(0).getRow(5).getCell(0).getStringCellValue());
        }
        // Deletes by city code and county name; the check looks only at the table, not at the
        // response.
        mvc.perform(get("/bznyl/deleteBznyl").param("cityDwmc", "320600").param("areaDwmc", "通州区"));
        assertEquals(0, (int) jdbc.queryForObject("SELECT COUNT(1) FROM BZNYL_DJH_DO WHERE QX = '通州区'", Integer.class));
    }
    @Test
    public void mortgageLedgerListsTheUsersRegionsSavesOnceAndExportsTheTemplate() throws Exception {
        // No user is signed in here; the quarterly summary for year 2024, quarter 3 has three
        // rows.
        mvc.perform(get("/api/v1/bdcdy/getDyhzData").param("tjn", "2024").param("tjjd", "3"))
                .andExpect(jsonPath("$.data.records").value(3));
        // The county user sees only its own county's platform: one row.
        signIn("u-xuanwu", "320102", "县级");
        mvc.perform(get("/api/v1/bdcdy/getZfcbdyData").param("tjn", "2024").param("tjjd", "3"))
                .andExpect(jsonPath("$.data.records").value(1))
                .andExpect(jsonPath("$.data.rows[0].zfrzptmc").value("玄武城建集团"));
        // Cleared before the direct service calls, so they run without a signed-in user.
        signOut();
        cn.syvatec.realestate.supervise.entity.TjBdcdydjsjhz row = new cn.syvatec.realestate.supervise.entity.TjBdcdydjsjhz();
        row.setTjn("2024");
        row.setTjjd("2");
        row.setEjxzq("南通市");
        row.setYjxzq("通州区");
        row.setJddyjs("1");
        // Both calls carry the same year, quarter and regions.
        jgDytzService.saveOrUpdateDyhz(row);
        row.setJddyjs("4");
        // The second call must update the first row: LISTAGG over every row of that quarter gives
        // "4" only if one row exists, while an inserted second row would give "1,4" or "4,1".
        jgDytzService.saveOrUpdateDyhz(row);
        assertEquals("4", jdbc.queryForObject("SELECT LISTAGG(JDDYJS, ',') WITHIN GROUP (ORDER BY ID) FROM TJ_BDCDYDJSJHZ"
                + " WHERE TJN = '2024' AND TJJD = '2'", String.class));
        // The template export for quarter 3 is filled partly with text cells and partly with
        // numeric ones.
        byte[] xlsx = mvc.perform(get("/api/v1/bdcdy/exportExcel").param("tjn", "2024").param("tjjd", "3"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(xlsx))) {
            assertEquals("5", wb.getSheetAt(0).getRow(6).getCell(2).getStringCellValue());
            // Parsed as a double so that "17" and "17.0" both pass; row index 13 is read as a
            // number.
            assertEquals(17, Double.parseDouble(wb.getSheetAt(0).getRow(8).getCell(2).getStringCellValue()), 0);
            assertEquals(24, wb.getSheetAt(0).getRow(13).getCell(2).getNumericCellValue(), 0);
            assertEquals("崇川城投", wb.getSheetAt(1).getRow(10).getCell(2).getStringCellValue());
        }
    }
    @Test
    public void mortgageLedgerImportOfACountyTakesItsPlatformsAndKeepsNothingOfARefusedFile() throws Exception {
        // The caller's region list passed straight to resolveExcel: one county map with code, name
        // and level.
        Map<String, Object> xuanwu = new java.util.HashMap<>();
        xuanwu.put("qhdm", "320102");
        xuanwu.put("qhmc", "玄武区");
        xuanwu.put("level", "县级");
        List<Map<String, Object>> regions = Collections.singletonList(xuanwu);
        // The finally block deletes every row filed by 填报甲 or 填报乙 from all three ledger tables,
        // whether the assertions pass or not.
        try {
            // two platforms of the own county on the second sheet
            assertEquals("success", jgDytzService.resolveExcel(dyjbOf("玄武区"), "填报甲", regions).get("code"));
            // Both platform rows of the second sheet are stored under the filer 填报甲.
            assertEquals(2, (int) jdbc.queryForObject("SELECT COUNT(1) FROM TJ_ZFRZPTCBTDDYJD WHERE TBR = '填报甲'", Integer.class));
            // a second sheet naming another county refuses the file, its first sheet included
            assertEquals("fail", jgDytzService.resolveExcel(dyjbOf("鼓楼区"), "填报乙", regions).get("code"));
            // The first sheet of the refused file was valid, yet none of its rows is kept.
            assertEquals(0, (int) jdbc.queryForObject("SELECT COUNT(1) FROM TJ_BDCDYDJSJHZ WHERE TBR = '填报乙'", Integer.class));
        } finally {
            // The table names are fixed constants joined into the SQL; the filer names stay inside
            // the literal.
            for (String table : new String[]{"TJ_BDCDYDJSJHZ", "TJ_ZFRZPTCBTDDYJD", "TJ_GYCZZZYDDYJD"}) {
                jdbc.update("DELETE FROM " + table + " WHERE TBR IN ('填报甲', '填报乙')");
            }
        }
    }

    /** a county's quarterly mortgage ledger: a row on the first and third sheets, two platforms on the second */
    private static String dyjbOf(String secondCounty) throws java.io.IOException {
        // Each sheet gets its title in row 0, merged across columns 0 to 10, and data from row
        // index 5.
        String[] titles = {"不动产抵押登记数据汇总季度报表一（总表）", "不动产抵押登记数据汇总季度报表二", "不动产抵押登记数据汇总季度报表三"};
        // Sheets one and three have eleven cells per row and sheet two thirteen; only the county
        // of sheet two's second row varies.
        String[][][] rows = {{{"南京市", "玄武区", "1", "2", "3", "0", "0", "0", "0", "0", "0"}},
                {{"南京市", "玄武区", "玄武城建集团", "1", "2", "0", "0", "3", "", "0", "0", "0", ""},
                        {"南京市", secondCounty, "玄武交通集团", "1", "4", "0", "0", "5", "", "0", "0", "0", ""}},
                {{"南京市", "玄武区", "1", "2", "0", "0", "3", "0", "0", "0", "0"}}};
        try (XSSFWorkbook book = new XSSFWorkbook()) {
            for (int s = 0; s < titles.length; s++) {
                org.apache.poi.ss.usermodel.Sheet sheet = book.createSheet("s" + s);
                sheet.createRow(0).createCell(0).setCellValue(titles[s]);
                // The merge spans row 0, columns A to K.
                sheet.addMergedRegion(new org.apache.poi.ss.util.CellRangeAddress(0, 0, 0, 10));
                for (int r = 0; r < rows[s].length; r++) {
                    // r = 0 lands on row index 5 and r = 1 on index 6.
                    org.apache.poi.ss.usermodel.Row row = sheet.createRow(5 + r);
                    for (int c = 0; c < rows[s][r].length; c++) {
                        row.createCell(c).setCellValue(rows[s][r][c]);
                    }
                }
            }
            // resolveExcel takes a file path, so the workbook goes into a temp file that is
            // removed when the JVM exits.
            java.io.File file = java.io.File.createTempFile("dyjb", ".xlsx");
            file.deleteOnExit();
            try (java.io.OutputStream out = new java.io.FileOutputStream(file)) {
                book.write(out);
            }
            return file.getAbsolutePath();
        }
    }

    @Test
    public void initialRegistrationBatchAsksTheCountysSystemPerPersonAndExports() throws Exception {
        // the county's registration system, answered here; egov.conf points at a copy of the settings naming it
        com.sun.net.httpserver.HttpServer county = com.sun.net.httpserver.HttpServer.create(
                new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        // The token route answers access_token t1.
        county.createContext("/sharing/token", ex -> reply(ex, "{\"access_token\":\"t1\"}"));
        // Every query gets one house with reason 赠与 and two holders, the searched person and a
        // co-owner.
        county.createContext("/registration/bdcxxcx", ex -> reply(ex, "{\"code\":\"1\",\"data\":[{\"fwxx\":[{\"zl\":"
                + "\"南京市玄武区中山路8号\",\"jzmj\":\"88\",\"jysj\":\"2023-06-18 10:20:00\",\"ghyt\":\"住宅\",\"djyy\":"
                + "\"赠与\",\"fwxz\":\"市场化商品房\",\"qlrlb\":\"权利人\",\"qlrxx\":[{\"qlrmc\":\"赵六\"},{\"qlrmc\":\"钱小红\"}]}]}]}"));
        // A temp conf folder whose platform/djjkxx_nt.xml maps county 320102 to the local token
        // and query URLs; the other URL elements are left empty.
        java.io.File conf = java.nio.file.Files.createTempDirectory("p8conf").toFile();
        new java.io.File(conf, "platform").mkdirs();
        String url = "http://127.0.0.1:" + county.getAddress().getPort() + "/registration/";
        java.nio.file.Files.write(new java.io.File(conf, "platform/djjkxx_nt.xml").toPath(), ("<djjkxx><qx id=\"320102\"><tokenurl>"
                + "http://127.0.0.1:" + county.getAddress().getPort() + "/sharing/token</tokenurl><bdcxxcxurl>" + url + "bdcxxcx?access_token=</bdcxxcxurl><jyjjtokenurl/><jyjjurl/>"
                + "<zszmlurl/><bjlurl/><xscxlurl/><gxtjjkurl/><zdygjtokenurl/><xxcxlurl/></qx></djjkxx>").getBytes("UTF-8"));
        // The setting is a file URL with a trailing slash, cleared in the finally block below.
        System.setProperty("egov.conf", "file:/" + conf.getAbsolutePath() + "/");
        // Started only after the settings file is written.
        county.start();
        try {
            XSSFWorkbook in = new XSSFWorkbook();
            // Row index 3 holds serial, name, sex, id number, county and filing day.
            org.apache.poi.ss.usermodel.Row row = in.createSheet("s").createRow(3);
            String[] cells = {"1", "赵六", "男", "320102199004040044", "玄武区", "2024-12-01"};
            for (int c = 0; c < cells.length; c++) {
                row.createCell(c).setCellValue(cells[c]);
            }
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            in.write(bytes);
            // The route takes the part theFile and answers success before the per-person queries
            // are done.
            mvc.perform(org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload("/api/v1/gbcxdjxx/importExcel")
                    .file(new org.springframework.mock.web.MockMultipartFile("theFile", "gb.xlsx", null, bytes.toByteArray())))
                    .andExpect(jsonPath("$.code").value("success"));
            // The batch is found through its filing day TBSJ, taken from the sheet.
            String sql = "SELECT C.BZ FROM JG_GBCX_CXJG C JOIN JG_GBCX_JBXX J ON C.JBXXID = J.ID WHERE J.TBSJ = '2024-12-01'";
            List<String> bz = null;
            // Polls up to fifty times at 100 ms until a result row exists.
            for (int i = 0; i < 50 && (bz == null || bz.isEmpty()); i++) {
                Thread.sleep(100);
                bz = jdbc.queryForList(sql, String.class);
            }
            // BZ names the co-owner, then notes that no price was found in the registration data.
            assertEquals("与钱小红共有。经查询，登记资料中无交易价格等信息", bz.get(0));
            // FCLY is derived from the reason 赠与 as 接受赠与.
            assertEquals("接受赠与", jdbc.queryForObject(sql.replace("C.BZ", "C.FCLY"), String.class));
        } finally {
            System.clearProperty("egov.conf");
            county.stop(0);
        }
        // The seeded batch pch has three rows, the third noted as having no registration info.
        mvc.perform(get("/api/v1/gbcxdjxx/getGbcxDjxxByPage").param("pch", "20240901100000"))
                .andExpect(jsonPath("$.records").value(3))
                .andExpect(jsonPath("$.rows[2].BZ").value("经查询，无相关登记信息"));
        // In the export, row index 4's name cell is empty while rows 3 and 4 carry 出售 and 购买 in
        // column 6.
        byte[] xlsx = mvc.perform(get("/api/v1/gbcxdjxx/exportExcel").param("pch", "20240901100000"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(xlsx))) {
            assertEquals("赵六", wb.getSheetAt(0).getRow(3).getCell(1).getStringCellValue());
            assertEquals("", wb.getSheetAt(0).getRow(4).getCell(1).getStringCellValue());
            assertEquals("出售", wb.getSheetAt(0).getRow(3).getCell(6).getStringCellValue());
            assertEquals("购买", wb.getSheetAt(0).getRow(4).getCell(6).getStringCellValue());
        }
    }

    @Test
    public void initialRegistrationBatchTakesNumberedRowsAcrossABlankOne() throws Exception {
        // serial numbers typed as numbers, and a blank row between the two persons
        XSSFWorkbook in = new XSSFWorkbook();
        org.apache.poi.ss.usermodel.Sheet sheet = in.createSheet("s");
        String[][] persons = {{"赵六", "男", "320102199004040044", "玄武区", "2024-12-02"}, {"孙七", "女", "320106198505050055", "鼓楼区", "2024-12-02"}};
        for (int p = 0; p < persons.length; p++) {
            // 3 + 2 * p puts the persons on rows 3 and 5, leaving row 4 blank.
            org.apache.poi.ss.usermodel.Row row = sheet.createRow(3 + 2 * p);
            // The serial goes in as a numeric cell, 1.0 and 2.0, not as text.
            row.createCell(0).setCellValue(p + 1);
            for (int c = 0; c < persons[p].length; c++) {
                row.createCell(c + 1).setCellValue(persons[p][c]);
            }
        }
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        in.write(bytes);
        mvc.perform(org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload("/api/v1/gbcxdjxx/importExcel")
                .file(new org.springframework.mock.web.MockMultipartFile("theFile", "gb.xlsx", null, bytes.toByteArray())))
                .andExpect(jsonPath("$.code").value("success"));
        // The stored serials join to "1,2": numeric cells are read as whole numbers, and the blank
        // row does not end the read.
        assertEquals("1,2", jdbc.queryForObject("SELECT LISTAGG(XH, ',') WITHIN GROUP (ORDER BY XH) FROM JG_GBCX_JBXX WHERE TBSJ = '2024-12-02'", String.class));
    }

    static void reply(com.sun.net.httpserver.HttpExchange ex, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes("UTF-8");
        // The JSON content type includes the charset, so the Chinese text is decoded as UTF-8.
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        // The body length is known, so the response is sent with a fixed Content-Length.
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
        // close ends the exchange; without it the client would wait for the response to finish.
        ex.close();
    }
    @Test
    public void ownershipOfPersonsAndCompaniesIsSearchedInTheSecondDatabaseAndExported() throws Exception {
        // Found in the second database: one right, with the co-owner in GYRXM and XZZT exactly as
        // returned, trailing space included.
        mvc.perform(get("/grqyQsxx").param("xm", "赵六").param("zjhm", "320102199004040044"))
                .andExpect(jsonPath("$.records").value(1))
                .andExpect(jsonPath("$.rows[0].QLRMC").value("赵六"))
                .andExpect(jsonPath("$.rows[0].GYRXM").value("钱小红"))
                .andExpect(jsonPath("$.rows[0].SLBH").value("SL2023060001"))
                .andExpect(jsonPath("$.rows[0].XZZT").value("抵押 "));
        // The export takes the id number as zjh, not zjhm.
        byte[] xlsx = mvc.perform(get("/grqyQsxx/export").param("xm", "周八").param("zjh", "320612197806060066"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(xlsx))) {
            assertEquals("周八", wb.getSheetAt(0).getRow(1).getCell(0).getStringCellValue());
            // cellOf finds the 预告信息 column by its heading; the value joins certificate number,
            // holder and day with spaces.
            assertEquals("苏(2023)南通市不动产证明第0079999号 周八 2023-11-02", cellOf(wb, 1, "预告信息"));
        }
    }

    @Test
    public void ownershipOfTwoSearchedCoOwnersNamesTheOtherOnceAsCoOwner() throws Exception {
        // Names and ids are paired by position; two co-owners searched together give one row, each
        // naming the other once.
        mvc.perform(get("/grqyQsxx").param("xm", "赵六,钱小红").param("zjhm", "320102199004040044,320102199105050055"))
                .andExpect(jsonPath("$.records").value(1))
                .andExpect(jsonPath("$.rows[0].QLRMC").value("钱小红"))
                .andExpect(jsonPath("$.rows[0].GYRXM").value("赵六"));
    }

    @Test
    public void ownershipListReadsThePersonsAfterABlankRow() throws Exception {
        // Rows are title, empty, headings, a person, no row at all (null), then a person; the
        // import reads past the gap.
        byte[] xlsx = sheetOf(new XSSFWorkbook(), new String[][]{{"权属查询"}, {}, {"序号", "姓名", "性别", "证件号"},
                {"1", "赵六", "男", "320102199004040044"}, null, {"2", "周八", "男", "320612197806060066"}});
        // xm echoes the names read, each followed by a comma.
        upload("/grqyQsxx/importExcel", "qs.xlsx", xlsx)
                .andExpect(jsonPath("$.records").value(2))
                .andExpect(jsonPath("$.xm").value("赵六,周八,"));
    }

    /** Posts theFile to an import route, stored as CommonsMultipartFile does: over the empty folder the controller makes at its path. */
    private org.springframework.test.web.servlet.ResultActions upload(String route, String name, byte[] bytes) throws Exception {
        // MockMultipartFile is subclassed so transferTo first deletes the empty folder the
        // controller made at the target path; File.delete removes an empty folder, and the file is
        // then written in its place.
        return mvc.perform(org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload(route)
                .file(new org.springframework.mock.web.MockMultipartFile("theFile", name, null, bytes) {
                    @Override
                    public void transferTo(java.io.File dest) throws java.io.IOException {
                        dest.delete();
                        super.transferTo(dest);
                    }
                }));
    }

    private static String cellOf(XSSFWorkbook wb, int row, String heading) {
        // Row 0 holds the headings; getLastCellNum is one past the last cell index.
        org.apache.poi.ss.usermodel.Row head = wb.getSheetAt(0).getRow(0);
        for (int i = 0; i < head.getLastCellNum(); i++) {
            // Every heading cell up to the last must exist, since a missing cell returns null and
            // throws here.
            if (heading.equals(head.getCell(i).getStringCellValue())) {
                return wb.getSheetAt(0).getRow(row).getCell(i).getStringCellValue();
            }
        }
        // null when no heading matches.
        return null;
    }
    @Test
    public void realTimeQueryJobAndYanchengQueryAskTheExchangePlatform() throws Exception {
        // the exchange platform (023): its token, and a real-time query that finds 王五's house and refuses others
        com.sun.net.httpserver.HttpServer exchange = com.sun.net.httpserver.HttpServer.create(
                new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        // The token route answers code 0000 with token tk.
        exchange.createContext("/api/v1/bdc/token", ex -> reply(ex, "{\"code\":\"0000\",\"data\":{\"token\":\"tk\"}}"));
        // Scanner with the \A delimiter reads the whole form body in one token, which is then
        // URL-decoded.
        exchange.createContext("/api/v1/bdc/query/realtime", ex -> {
            String form = java.net.URLDecoder.decode(new java.util.Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A").next(), "UTF-8");
            // Queries without 王五 get error 1001; 王五's answer has one right with GHYT code 10, one
            // mortgage and no advance notice.
            reply(ex, !form.contains("王五") ? "{\"head\":{\"code\":\"1001\",\"msg\":\"必填参数未传\"}}"
                    : "{\"head\":{\"code\":\"0000\"},\"data\":{\"cxsqdh\":\"CX1\",\"cxsqjg\":{\"fdcq\":[{\"BDCDYH\":\"u1\","
                    + "\"ZL\":\"玄武区北京东路1号\",\"GHYT\":\"10\",\"QSZT\":\"1\"}],\"dyaq\":[{\"BDCDYH\":\"u1\",\"DYQR\":\"某银行\"}],"
                    + "\"ygdj\":[]}}}");
        });
        exchange.start();
        String url = "http://127.0.0.1:" + exchange.getAddress().getPort();
        // AopTestUtils unwraps a Spring proxy to the target bean, so the field is set on the
        // object that actually runs.
        org.springframework.test.util.ReflectionTestUtils.setField(
                (Object) org.springframework.test.util.AopTestUtils.getTargetObject(realTimeQueryJob), "exchangeBdcQueryUrl", url);
        org.springframework.test.util.ReflectionTestUtils.setField(
                (Object) org.springframework.test.util.AopTestUtils.getTargetObject(ycRealTimeQueryService), "exchangeBdcQueryUrl", url);
        try {
            // The job runs only with this flag set to true, and the flag is cleared in the finally
            // block.
            System.setProperty("platform.realtime.quartz.flag", "true");
            realTimeQueryJob.execute();
            // Polls up to fifty times at 100 ms until both hy1 and hy2 carry a query time.
            String sql = "SELECT COUNT(1) FROM JG_HYQC WHERE XH IN ('hy1', 'hy2') AND CXSJ IS NOT NULL";
            for (int i = 0; i < 50 && jdbc.queryForObject(sql, Integer.class) < 2; i++) {
                Thread.sleep(100);
            }
            // hy1 is answered: CXZT 1, ZFDJZT 1 and query number CX1, joined with "|".
            assertEquals("1|1|CX1", jdbc.queryForObject("SELECT CXZT || '|' || ZFDJZT || '|' || CXSQDH FROM JG_HYQC WHERE XH = 'hy1'", String.class));
            // hy2 was refused by the exchange, so its CXZT stays 0.
            assertEquals("0", jdbc.queryForObject("SELECT CXZT FROM JG_HYQC WHERE XH = 'hy2'", String.class));
            // The Yancheng route maps GHYT code 10 to 住宅 and attaches the mortgages as DYAQ.
            mvc.perform(post("/ycjqcx/getRealTimeTable").param("xm", "王五").param("zjzl", "1").param("zjhm", "320102199001011234")
                    .param("qhdm", "320102").param("page", "1").param("rows", "10"))
                    .andExpect(jsonPath("$.total").value(1))
                    .andExpect(jsonPath("$.data[0].GHYT").value("住宅"))
                    .andExpect(jsonPath("$.data[0].DYAQ[0].DYQR").value("某银行"));
        } finally {
            System.clearProperty("platform.realtime.quartz.flag");
            exchange.stop(0);
        }
        // Read from the database after the exchange is stopped: the first field relation is 抵押权人.
        mvc.perform(get("/ycjqcx/getGxJgcczdRel")).andExpect(jsonPath("$[0].ZDMC").value("抵押权人"));
    }
    @Test
    public void blockchainCertificateQueryNamesUseAndRegion() throws Exception {
        com.sun.net.httpserver.HttpServer chain = com.sun.net.httpserver.HttpServer.create(
                new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        // data is a JSON string nested inside the JSON; its ghyt 20 comes back as 商业 and areaCode
        // 320102 as 玄武区.
        chain.createContext("/rest/v1/chain/invoke", ex -> reply(ex, "{\"code\":200,\"data\":\"{\\\"DataList\\\":[{\\\"headModel\\\":"
                + "{\\\"estateNum\\\":\\\"u1\\\",\\\"preCertID\\\":\\\"苏(2023)南京市不动产权第1号\\\",\\\"recFlowID\\\":\\\"Y1\\\","
                + "\\\"areaCode\\\":\\\"320102\\\"},\\\"dataModel\\\":{\\\"qltFwFdcqYzList\\\":[{\\\"ghyt\\\":\\\"20\\\"}]}}]}\"}"));
        chain.start();
        // The route reads the chain's address from this property.
        System.setProperty("BlockchainCertificateInterfaceAddress", "http://127.0.0.1:" + chain.getAddress().getPort());
        try {
            mvc.perform(get("/api/v1/bcci/fetch-zscx-table-data").param("bdcdyh", "u1"))
                    .andExpect(jsonPath("$.records").value(1))
                    .andExpect(jsonPath("$.rows[0].GHYT").value("商业"))
                    .andExpect(jsonPath("$.rows[0].XZQ").value("玄武区"))
                    .andExpect(jsonPath("$.rows[0].ZSTYPE").value("不动产权证书"));
        } finally {
            System.clearProperty("BlockchainCertificateInterfaceAddress");
            chain.stop(0);
        }
    }
    @Test
    public void blockchainCertificateQueryGivesNoRowsWhenTheChainFails() throws Exception {
        com.sun.net.httpserver.HttpServer chain = com.sun.net.httpserver.HttpServer.create(
                new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        // The chain answers 500 with no body.
        chain.createContext("/rest/v1/chain/invoke", ex -> {
            ex.sendResponseHeaders(500, -1);
            ex.close();
        });
        chain.start();
        System.setProperty("BlockchainCertificateInterfaceAddress", "http://127.0.0.1:" + chain.getAddress().getPort());
        try {
            // The failure still gives HTTP 200, with status "0" and zero rows.
            mvc.perform(get("/api/v1/bcci/fetch-zscx-table-data").param("bdcdyh", "u1"))
                    .andExpect(status().isOk())
                    .andExpect(jsonPath("$.status").value("0"))
                    .andExpect(jsonPath("$.records").value(0));
        } finally {
            System.clearProperty("BlockchainCertificateInterfaceAddress");
            chain.stop(0);
        }
    }
    @Test
    public void eLicenceIsFetchedByItsIdAndAnUnknownCertificateGivesNone() throws Exception {
        com.sun.net.httpserver.HttpServer county = com.sun.net.httpserver.HttpServer.create(
                new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        county.createContext("/sharing/token", ex -> reply(ex, "{\"access_token\":\"t1\"}"));
        // The query finds a licence only when the body holds 0000201, and otherwise answers status
        // 1.
        county.createContext("/dzzz/dzzzcx", ex -> reply(ex, new java.util.Scanner(ex.getRequestBody(), "UTF-8")
                .useDelimiter("\\A").next().contains("0000201") ? "{\"head\":{\"status\":\"0\"},\"data\":[{\"zzbs\":\"Z1\"}]}"
                : "{\"head\":{\"status\":\"1\"}}"));
        // The download's content is compared unchanged with the base64 field of the answer.
        county.createContext("/dzzz/dzzzxz", ex -> reply(ex, "{\"head\":{\"status\":\"0\"},\"data\":{\"content\":\"JVBERi0x\"}}"));
        county.start();
        java.io.File conf = java.nio.file.Files.createTempDirectory("p8dzzz").toFile();
        new java.io.File(conf, "platform").mkdirs();
        String url = "http://127.0.0.1:" + county.getAddress().getPort();
        // dzzz_nt.xml maps county 320102 to the local token, query and download URLs.
        java.nio.file.Files.write(new java.io.File(conf, "platform/dzzz_nt.xml").toPath(), ("<dzzz><qx id=\"320102\"><token>" + url
                + "/sharing/token</token><dzzzcx>" + url + "/dzzz/dzzzcx</dzzzcx><dzzzxz>" + url + "/dzzz/dzzzxz</dzzzxz>"
                + "<yymc>p</yymc><qszmpdf/></qx></dzzz>").getBytes("UTF-8"));
        System.setProperty("egov.conf", "file:/" + conf.getAbsolutePath() + "/");
        try {
            // A certificate number containing 0000201 is found, and the answer carries code 0000
            // and the content.
            mvc.perform(post("/zhcx/dzzzcx").param("qhdm", "320102").param("bdcqzh", "苏(2023)南京市不动产权第0000201号"))
                    .andExpect(jsonPath("$.code").value("0000"))
                    .andExpect(jsonPath("$.base64").value("JVBERi0x"));
            // Any other number gives code 0001.
            mvc.perform(post("/zhcx/dzzzcx").param("qhdm", "320102").param("bdcqzh", "苏(2023)南京市不动产权第9号"))
                    .andExpect(jsonPath("$.code").value("0001"));
        } finally {
            System.clearProperty("egov.conf");
            county.stop(0);
        }
    }
    /** the last query the people query below was asked */
    private static volatile String peopleAsked;

    /**
     * The exchange's people query (stubs/people-exchange), answered here on a plain socket, as the query comes as raw
     * JSON in the request line, which the JDK's HttpServer refuses: its token "tk", and for 赵六 (with that token) the
     * seeded answer ZT20240901001; no one else is found.
     */
    private static java.net.ServerSocket peopleQuery() throws Exception {
        // Bound to the loopback address on a free port with a backlog of 50.
        java.net.ServerSocket server = new java.net.ServerSocket(0, 50, java.net.InetAddress.getByName("127.0.0.1"));
        // Handles one connection at a time until the server socket is closed; try-with-resources
        // closes each connection.
        new Thread(() -> {
            while (!server.isClosed()) {
                try (java.net.Socket socket = server.accept()) {
                    java.io.BufferedReader in = new java.io.BufferedReader(new java.io.InputStreamReader(socket.getInputStream(), "UTF-8"));
                    // The query JSON sits in the request line, so the whole line is URL-decoded to
                    // be matched below.
                    String line = java.net.URLDecoder.decode(in.readLine(), "UTF-8");
                    int length = 0;
                    // Reads headers up to the blank line, keeping Content-Length; 15 is the length
                    // of "content-length:", so "Content-Length: 42" gives 42.
                    for (String h = in.readLine(); !h.isEmpty(); h = in.readLine()) {
                        length = h.toLowerCase().startsWith("content-length:") ? Integer.parseInt(h.substring(15).trim()) : length;
                    }
                    // The body is read and thrown away; only the request line counts.
                    in.read(new char[length]);
                    // The token POST gets tk; otherwise a line without token tk gets 2002, a line
                    // without the one known id gets 1001 查无此人, and the rest get the seeded query
                    // number.
                    String body = line.startsWith("POST /token") ? "{\"data\":{\"token\":\"tk\"}}"
                            : !line.contains("\"token\":\"tk\"") ? "{\"head\":{\"code\":\"2002\",\"msg\":\"token无效\"}}"
                            : !line.contains("320102199004040044") ? "{\"head\":{\"code\":\"1001\",\"msg\":\"查无此人\"}}"
                            : "{\"head\":{\"code\":\"0000\"},\"data\":{\"cxsqdh\":\"ZT20240901001\"}}";
                    // Only GET lines are kept, so the token POST never overwrites the last query
                    // asked.
                    peopleAsked = line.startsWith("GET") ? line : peopleAsked;
                    byte[] bytes = body.getBytes("UTF-8");
                    java.io.OutputStream out = socket.getOutputStream();
                    // Connection: close with an exact length lets the client read the body and
                    // finish.
                    out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json;charset=UTF-8\r\nContent-Length: " + bytes.length
                            + "\r\nConnection: close\r\n\r\n").getBytes("UTF-8"));
                    out.write(bytes);
                    out.flush();
                } catch (java.io.IOException e) {
                    // closed
                }
            }
        }).start();
        String url = "http://127.0.0.1:" + server.getLocalPort();
        // The platform reads both addresses from these properties; the people URL ends at gxData=
        // for the JSON to follow.
        System.setProperty("platform.zhcx.token.url", url + "/token");
        System.setProperty("platform.httpExchange.people.url", url + "/people?gxData=");
        return server;
    }

    private static void stop(java.net.ServerSocket server) throws java.io.IOException {
        // Cleared before the socket is closed; the closing makes accept throw and ends the handler
        // thread's loop.
        System.clearProperty("platform.zhcx.token.url");
        System.clearProperty("platform.httpExchange.people.url");
        server.close();
    }

    @Test
    public void cadreQueryAsksThePeopleQueryForOneOrAnExcelListAndPagesItsAnswers() throws Exception {
        // The finally block clears the properties and closes the socket whatever the outcome.
        java.net.ServerSocket people = peopleQuery();
        try {
            // One person's query answers two rights; QSZT and QLRZJZL come back as text.
            mvc.perform(get("/gbcx").param("xm", "赵六").param("zjhm", "320102199004040044"))
                    .andExpect(jsonPath("$.records").value(2))
                    .andExpect(jsonPath("$.rows[0].QLRZJH").value("320102199004040044"))
                    .andExpect(jsonPath("$.rows[0].QSZT").value("现势"))
                    .andExpect(jsonPath("$.rows[0].QLRZJZL").value("身份证"));
            // the whole province when no region is asked, with the fixed institution and business type
            assertEquals(true, peopleAsked.contains("\"cxqy\":\"320000all\"") && peopleAsked.contains("\"cxjgbs\":\"jgpt320000\""));
            // An .xls workbook: title, headings, a named person, and a row with an id but no name.
            byte[] xls = sheetOf(new org.apache.poi.hssf.usermodel.HSSFWorkbook(),
                    new String[][]{{"干部查询"}, {"序号", "姓名", "性别", "身份证号"}, {"1", "赵六", "男", "320102199004040044"}, {"2", "", "女", "320612198809090099"}});
            // The second row of the answer is a right of the named person.
            mvc.perform(org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload("/gbcx/importExcel")
                    .file(new org.springframework.mock.web.MockMultipartFile("theFile", "gb.xls", null, xls)))
                    .andExpect(jsonPath("$.records").value(2))
                    .andExpect(jsonPath("$.rows[1].ZL").value("南京市玄武区中山路10号"));
            // a row without a name is left out of the request
            assertEquals(false, peopleAsked.contains("320612198809090099"));
            // The same .xls bytes sent under the name gb.xlsx answer fail.
            mvc.perform(org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload("/gbcx/importExcel")
                    .file(new org.springframework.mock.web.MockMultipartFile("theFile", "gb.xlsx", null, xls)))
                    .andExpect(jsonPath("$.code").value("fail"));
            // The exchange's 1001 error surfaces as a NestedServletException whose cause's message
            // ends with 查无此人; reaching fail() means no exception was thrown.
            try {
                mvc.perform(get("/gbcx").param("xm", "孙七").param("zjhm", "320612198809090099"));
                org.junit.Assert.fail();
            } catch (org.springframework.web.util.NestedServletException e) {
                org.junit.Assert.assertThat(e.getCause().getMessage(), org.hamcrest.Matchers.endsWith("查无此人"));
            }
        } finally {
            stop(people);
        }
    }
    @Test
    public void zhaotongQueryListsTheRightsWithTheirRestrictionsFromTheExcelListAndExportsThem() throws Exception {
        java.net.ServerSocket people = peopleQuery();
        try {
            // cxfw 320100 is sent as the query region cxqy, and the chosen types fw, dy, cf and yy
            // bring the mortgages, seizures and objection flag.
            mvc.perform(get("/zhcxZt").param("xm", "赵六").param("zjhm", "320102199004040044").param("zjzl", "1")
                    .param("cxfw", "320100").param("qllx", "fw,dy,cf,yy"))
                    .andExpect(jsonPath("$.records").value(1))
                    .andExpect(jsonPath("$.rows[0].QLRZJH").value("320102199004040044"))
                    .andExpect(jsonPath("$.rows[0].QHDM").value("320100"))
                    .andExpect(jsonPath("$.rows[0].FWYT").value("成套住宅"))
                    .andExpect(jsonPath("$.rows[0].txqzList[0].DYFS").value("一般抵押"))
                    .andExpect(jsonPath("$.rows[0].xzqlList[0].CFJG").value("南京市玄武区人民法院"))
                    .andExpect(jsonPath("$.rows[0].sfyyRows").value("是"));
            assertEquals(true, peopleAsked.contains("\"cxqy\":\"320100\""));
            // the template's region row (南京市) and type flags (土地, 抵押), one person from row seven
            XSSFWorkbook in = new XSSFWorkbook(new java.io.FileInputStream("conf/platform/model_zhcx.xlsx"));
            // createCell replaces the template's cells in row index 4: region in 0, 是 in 1 (土地)
            // and in 8 (抵押).
            String[] flags = {"南京市", "是", "", "", "", "", "", "", "是", "", ""};
            for (int c = 0; c < flags.length; c++) {
                in.getSheetAt(0).getRow(4).createCell(c).setCellValue(flags[c]);
            }
            // createRow replaces the template's row index 6 with only the three person cells.
            org.apache.poi.ss.usermodel.Row person = in.getSheetAt(0).createRow(6);
            person.createCell(0).setCellValue("赵六");
            person.createCell(1).setCellValue("身份证");
            person.createCell(2).setCellValue("320102199004040044");
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            in.write(bytes);
            // QLRZJZL comes back as the code "1", not as 身份证.
            upload("/zhcxZt/importExcel", "zt.xlsx", bytes.toByteArray())
                    .andExpect(jsonPath("$.records").value(2))
                    .andExpect(jsonPath("$.rows[0].QLRZJZL").value("1"))
                    .andExpect(jsonPath("$.rows[0].txqzList.length()").value(2))
                    .andExpect(jsonPath("$.rows[1].TDQLXZ").value("出让"));
            assertEquals(true, peopleAsked.contains("\"cxqy\":\"320100\""));
        } finally {
            stop(people);
        }
        // Runs after the people query is stopped; the columns follow parameter order qlrmc 0,
        // qlrzjh 1, zl 2, fwyt 3, dyqr 4, dyqx 5, cfjg 6.
        byte[] xlsx = mvc.perform(get("/zhcxZt/export").param("cxsqdh", "ZT20240901001").param("qllx", "fw,dy")
                .param("qlrarr", "qlrmc,qlrzjh").param("qlarr", "zl,fwyt").param("xzqlarr", "dyqr,dyqx,cfjg"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(xlsx))) {
            org.apache.poi.ss.usermodel.Sheet sheet = wb.getSheetAt(0);
            // dyqx lands at index 5, headed 抵押期限, and the cells below hold the term's start and
            // end joined by 至.
            assertEquals("抵押期限", sheet.getRow(0).getCell(5).getStringCellValue());
            assertEquals("320102199004040044", sheet.getRow(1).getCell(1).getStringCellValue());
            assertEquals("2024-03-01至2024-09-30", sheet.getRow(2).getCell(5).getStringCellValue());
            // the house's two mortgage rows share its merged cells; seizures were not asked
            assertEquals("A2:A3", sheet.getMergedRegion(0).formatAsString());
            // cfjg in column 6 stays empty because cf is not among the types asked.
            assertEquals("", sheet.getRow(1).getCell(6).getStringCellValue());
        }
        // The template download has 查询区域 in row index 3.
        byte[] template = mvc.perform(get("/zhcxZt/downTemplate")).andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(template))) {
            assertEquals("查询区域", wb.getSheetAt(0).getRow(3).getCell(0).getStringCellValue());
        }
    }

    /** the comprehensive query's template is read from an absolute egov.conf folder too */
    @Test
    public void comprehensiveQueryTemplateIsReadFromAnAbsoluteConfFolder() throws Exception {
        // An absolute file URL to the module's own conf folder, cleared in the finally block.
        System.setProperty("egov.conf", "file:" + new java.io.File("conf").getAbsolutePath() + "/");
        try {
            byte[] template = mvc.perform(get("/zhcx/downTemplate")).andReturn().getResponse().getContentAsByteArray();
            try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(template))) {
                assertEquals("查询区域", wb.getSheetAt(0).getRow(3).getCell(0).getStringCellValue());
            }
        } finally {
            System.clearProperty("egov.conf");
        }
    }

    /** Zhaotong's comprehensive query template is read from an absolute egov.conf folder too */
    @Test
    public void zhaotongQueryTemplateIsReadFromAnAbsoluteConfFolder() throws Exception {
        // Same absolute conf folder, read for the Zhaotong template.
        System.setProperty("egov.conf", "file:" + new java.io.File("conf").getAbsolutePath() + "/");
        try {
            byte[] template = mvc.perform(get("/zhcxZt/downTemplate")).andReturn().getResponse().getContentAsByteArray();
            try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(template))) {
                assertEquals("查询区域", wb.getSheetAt(0).getRow(3).getCell(0).getStringCellValue());
            }
        } finally {
            System.clearProperty("egov.conf");
        }
    }

    /** a comprehensive query template that is not there answers with an error, not an empty download */
    @Test
    public void comprehensiveQueryTemplateThatIsMissingIsAnError() throws Exception {
        // An empty temp folder has no template, so the download must answer 500.
        java.io.File conf = java.nio.file.Files.createTempDirectory("h5conf").toFile();
        System.setProperty("egov.conf", "file:" + conf.getAbsolutePath() + "/");
        try {
            mvc.perform(get("/zhcx/downTemplate")).andExpect(status().isInternalServerError());
        } finally {
            System.clearProperty("egov.conf");
            // The folder is still empty, so File.delete removes it.
            conf.delete();
        }
    }

    @Test
    public void zhaotongQueryByAQueryNumberSkipsTheExchangeFiltersByTypeAndCountsMortgageTerms() throws Exception {
        // A query number skips the exchange: type td alone gives the land right without txqzList.
        mvc.perform(get("/zhcxZt").param("xm", "赵六").param("cxsqdh", "ZT20240901001").param("qllx", "td"))
                .andExpect(jsonPath("$.records").value(1))
                .andExpect(jsonPath("$.rows[0].BDCDYH").value("320102003005GB00009W00000000"))
                .andExpect(jsonPath("$.rows[0].txqzList").doesNotExist());
        // a term within one year counts its months, else only the years
        mvc.perform(get("/zhcxZt").param("xm", "赵六").param("cxsqdh", "ZT20240901001").param("qllx", "dy"))
                .andExpect(jsonPath("$.records").value(1))
                .andExpect(jsonPath("$.rows[0].txqzList[0].ZWLXSJ").value("20年"))
                .andExpect(jsonPath("$.rows[0].txqzList[1].ZWLXSJ").value("6月"));
        // Export by record id zt2 with the columns bdcqzh and djsj: a heading row and one data
        // row, with djsj in column 1.
        byte[] xlsx = mvc.perform(get("/zhcxZt/export").param("ids", "zt2").param("qlarr", "bdcqzh,djsj"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(xlsx))) {
            assertEquals(2, wb.getSheetAt(0).getPhysicalNumberOfRows());
            assertEquals("2021-03-01", wb.getSheetAt(0).getRow(1).getCell(1).getStringCellValue());
        }
    }
    @Test
    public void cadreQueryExportsTheAnswersOfAQueryNumberWithDecryptedIdNumbers() throws Exception {
        // The export for the seeded query number writes the id number in plain text in column 1.
        byte[] xlsx = mvc.perform(get("/gbcx/export").param("cxsqdh", "GB20240901001"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(xlsx))) {
            assertEquals("320612198809090099", wb.getSheetAt(0).getRow(1).getCell(1).getStringCellValue());
            assertEquals("孙七", wb.getSheetAt(0).getRow(2).getCell(0).getStringCellValue());
            // Column 8 of the second data row gives the status 历史.
            assertEquals("历史", wb.getSheetAt(0).getRow(2).getCell(8).getStringCellValue());
        }
    }

    /** the rows on one sheet of the workbook, as the bytes of its file (a null row is left out) */
    private static byte[] sheetOf(org.apache.poi.ss.usermodel.Workbook book, String[][] rows) throws java.io.IOException {
        // Each array index becomes the same row index; a null entry leaves that row missing, so
        // {null, null, null, a, b} puts a and b on rows 3 and 4.
        org.apache.poi.ss.usermodel.Sheet sheet = book.createSheet("s");
        for (int r = 0; r < rows.length; r++) {
            if (rows[r] == null) {
                continue;
            }
            org.apache.poi.ss.usermodel.Row row = sheet.createRow(r);
            for (int c = 0; c < rows[r].length; c++) {
                row.createCell(c).setCellValue(rows[r][c]);
            }
        }
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        // Written in the workbook's own format, .xlsx for XSSF and .xls for HSSF.
        book.write(bytes);
        return bytes.toByteArray();
    }

    /** a county that answers a person's query with an error code leaves that person unanswered, not "no registration info" */
    @Test
    public void initialRegistrationQueryAnsweredWithAnErrorCodeIsNoFinding() throws Exception {
        com.sun.net.httpserver.HttpServer county = com.sun.net.httpserver.HttpServer.create(
                new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        county.createContext("/sharing/token", ex -> reply(ex, "{\"access_token\":\"t1\"}"));
        // Bodies holding the first person's name get code 0, an error; any other person gets one
        // house.
        county.createContext("/registration/bdcxxcx", ex -> {
            String body = org.apache.commons.io.IOUtils.toString(ex.getRequestBody(), "UTF-8");
            reply(ex, body.contains("赵六") ? "{\"code\":\"0\",\"msg\":\"参数有误\"}" : "{\"code\":\"1\",\"data\":[{\"fwxx\":"
                    + "[{\"zl\":\"南京市玄武区长江路3号\",\"jzmj\":\"65\",\"qlrlb\":\"权利人\"}]}]}");
        });
        java.io.File conf = java.nio.file.Files.createTempDirectory("p8conf").toFile();
        new java.io.File(conf, "platform").mkdirs();
        String base = "http://127.0.0.1:" + county.getAddress().getPort();
        java.nio.file.Files.write(new java.io.File(conf, "platform/djjkxx_nt.xml").toPath(), ("<djjkxx><qx id=\"320102\"><tokenurl>" + base
                + "/sharing/token</tokenurl><bdcxxcxurl>" + base + "/registration/bdcxxcx?access_token=</bdcxxcxurl><jyjjtokenurl/><jyjjurl/>"
                + "<zszmlurl/><bjlurl/><xscxlurl/><gxtjjkurl/><zdygjtokenurl/><xxcxlurl/></qx></djjkxx>").getBytes("UTF-8"));
        System.setProperty("egov.conf", "file:/" + conf.getAbsolutePath() + "/");
        county.start();
        try {
            // Three null rows put the two persons on row indexes 3 and 4.
            byte[] xlsx = sheetOf(new XSSFWorkbook(), new String[][] {null, null, null,
                    {"1", "赵六", "男", "320102199004040044", "玄武区", "2024-12-03"},
                    {"2", "孙七", "女", "320106198505050055", "玄武区", "2024-12-03"}});
            mvc.perform(org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload("/api/v1/gbcxdjxx/importExcel")
                    .file(new org.springframework.mock.web.MockMultipartFile("theFile", "gb.xlsx", null, xlsx)))
                    .andExpect(jsonPath("$.code").value("success"));
            // Counts the result rows of the batch filed that day for one person, by name.
            String sql = "SELECT COUNT(1) FROM JG_GBCX_CXJG C JOIN JG_GBCX_JBXX J ON C.JBXXID = J.ID WHERE J.TBSJ = '2024-12-03' AND J.CXRMC = ?";
            // the persons are asked in turn: once 孙七 is answered, 赵六's query is over
            for (int i = 0; i < 50 && jdbc.queryForObject(sql, Integer.class, "孙七") == 0; i++) {
                Thread.sleep(100);
            }
            // The second person's result is stored.
            org.junit.Assert.assertTrue(jdbc.queryForObject(sql, Integer.class, "孙七") > 0);
            // The first person, answered with an error code, has no result row at all.
            assertEquals(0, (int) jdbc.queryForObject(sql, Integer.class, "赵六"));
        } finally {
            System.clearProperty("egov.conf");
            county.stop(0);
        }
    }

    @Test
    public void comprehensiveQueryReadsAFilledTemplateWhoseBlankCellsAreLeftOut() throws Exception {
        // The import runs as the provincial user.
        signIn("u-admin", "320000", "省级");
        // the person's name, id kind and id number in row seven; the other cells of the row left empty, not written
        XSSFWorkbook in = new XSSFWorkbook(new java.io.FileInputStream("conf/platform/model_zhcx.xlsx"));
        in.getSheetAt(0).getRow(4).getCell(0).setCellValue("南通市");
        in.getSheetAt(0).getRow(4).getCell(2).setCellValue("是");
        org.apache.poi.ss.usermodel.Row person = in.getSheetAt(0).getRow(6);
        String[] filled = {"张三", "身份证", "320602198001010011"};
        for (int c = 0; c < filled.length; c++) {
            person.getCell(c).setCellValue(filled[c]);
        }
        // Cells 3 to 7 are removed so they are absent rather than blank; removeCell throws if the
        // template lacks one of them.
        for (int c = filled.length; c < 8; c++) {
            person.removeCell(person.getCell(c));
        }
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        in.write(bytes);
        // The import still reads the person from the three cells that remain.
        upload("/zhcx/importExcel", "zhcx.xlsx", bytes.toByteArray())
                .andExpect(jsonPath("$.records").value(1))
                .andExpect(jsonPath("$.rows[0].QLRMC").value("张三,张小三"));
    }

    @Test
    public void zhaotongQueryReadsAListWhoseEmptyTypeFlagsAreLeftOut() throws Exception {
        java.net.ServerSocket people = peopleQuery();
        try {
            // the region row holds only the region (南京市) and the two types asked (土地, 抵押); one person in row seven
            XSSFWorkbook in = new XSSFWorkbook(new java.io.FileInputStream("conf/platform/model_zhcx.xlsx"));
            // createRow replaces the template's region row with cells 0, 1 and 8 only; the cells
            // in between are absent.
            org.apache.poi.ss.usermodel.Row region = in.getSheetAt(0).createRow(4);
            region.createCell(0).setCellValue("南京市");
            region.createCell(1).setCellValue("是");
            region.createCell(8).setCellValue("是");
            // createRow replaces row index 6 with just the name, id kind and id number.
            org.apache.poi.ss.usermodel.Row person = in.getSheetAt(0).createRow(6);
            person.createCell(0).setCellValue("赵六");
            person.createCell(1).setCellValue("身份证");
            person.createCell(2).setCellValue("320102199004040044");
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            in.write(bytes);
            // The sparse rows are read like full ones: two rights, the first with its two
            // mortgages.
            upload("/zhcxZt/importExcel", "zt.xlsx", bytes.toByteArray())
                    .andExpect(jsonPath("$.records").value(2))
                    .andExpect(jsonPath("$.rows[0].txqzList.length()").value(2));
        } finally {
            stop(people);
        }
    }
}
