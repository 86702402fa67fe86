/*
 * Covers the monthly registration statistics, the county and city export of /NmgJtjsytTj, and the
 * housing query of a person, run through MockMvc on seeded tables. Queries driven by a list of
 * persons work in two steps. sheet builds an xls or xlsx workbook in memory, stored writes it into
 * the servlet context's upload folder, and only the file name is passed to the endpoint.
 * removeStoredLists deletes that folder after every test. formatDate is called directly as a
 * static method. One test runs under @Transactional, so its table rewrite is rolled back when it
 * ends.
 */
package cn.syvatec.realestate.supervise.platform;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.hamcrest.Matchers;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.util.FileSystemUtils;
import org.springframework.web.context.WebApplicationContext;

import cn.syvatec.realestate.supervise.platform.web.nmg.NmgYbtjController;

/**
 * The monthly registration statistics (/NmgYbtj) and the housing query (/NmgZfqk) on the seeded 150000 tables.
 */
@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureMockMvc
public class InnerMongoliaStatisticsTest {

    /**
     * Sends requests to the controllers in-process.
     */
    @Autowired
    private MockMvc mvc;

    /**
     * Needed only to resolve the real path of the upload folder.
     */
    @Autowired
    private WebApplicationContext context;

    /**
     * Used to compute expected totals and to rewrite a table inside a rolled-back transaction.
     */
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * The person whose records are queried by number: nmzf1 and nmzf2 with sfzzh false, three
     * records with sfzzh true.
     */
    private static final String WANG = "150102198001010011";

    /**
     * The second person: nmzf4, and nmzf5 in region 150781.
     */
    private static final String ZHAO = "150202198505050044";

    /**
     * The caller owns the returned workbook and closes it with try-with-resources.
     */
    private XSSFWorkbook workbook(byte[] bytes) throws Exception {
        return new XSSFWorkbook(new ByteArrayInputStream(bytes));
    }

    @Test
    public void monthlyRegistrationsWithYearTotalsAndPerCity() throws Exception {
        // The page fills a default start month ending in -01.
        mvc.perform(get("/NmgYbtj/bdcdjqkdq")).andExpect(model().attribute("kssj", Matchers.endsWith("-01")));
        // Each year row is followed by its months, and only months with registrations appear. Year
        // rows carry their sums as strings ("4") while month rows carry numbers (2).
        mvc.perform(post("/NmgYbtj/getYbtjBdcdjQkByPage").param("page", "1").param("limit", "20").param("kssj", "2023-01").param("jssj", "2024-12"))
                .andExpect(jsonPath("$.rows[*].DJSJGSH", Matchers.contains("2023年", "03月", "05月", "08月", "09月", "2024年", "02月", "03月")))
                .andExpect(jsonPath("$.rows[0].YWZL").value("4")).andExpect(jsonPath("$.rows[0].SCDJSL").value("2"))
                .andExpect(jsonPath("$.rows[0].JSYDSYQFWSYQSL").value("3")).andExpect(jsonPath("$.rows[0].ZSSL").value("2"))
                .andExpect(jsonPath("$.rows[1].YWZL").value(2)).andExpect(jsonPath("$.rows[1].ZSSL").value(1))
                .andExpect(jsonPath("$.rows[5].DYDJSL").value("1")).andExpect(jsonPath("$.rows[5].ZMSL").value("1"));
        // For the region view there are 13 rows: the range total labelled 2023年1-12月 first, then
        // one row per region; the last region has YWZL 0.
        mvc.perform(post("/NmgYbtj/getYbtjBdcdjQkforDqByPage").param("page", "1").param("kssj", "2023-01").param("jssj", "2023-12"))
                .andExpect(jsonPath("$.rows", Matchers.hasSize(13))).andExpect(jsonPath("$.rows[0].QHMC").value("2023年1-12月"))
                .andExpect(jsonPath("$.rows[1].QHMC").value("呼和浩特市")).andExpect(jsonPath("$.rows[12].YWZL").value(0))
                .andExpect(jsonPath("$.rows[0].YWZL").value("4")).andExpect(jsonPath("$.rows[1].YWZL").value(3))
                .andExpect(jsonPath("$.rows[1].ZMSL").value(1)).andExpect(jsonPath("$.rows[2].JSYDSYQFWSYQSL").value(1));
        byte[] xlsx = mvc.perform(get("/NmgYbtj/exportAll").param("kssj", "2024-01").param("jssj", "2024-12"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook wb = workbook(xlsx)) {
            // On this sheet the data starts at row index 2 with the year row; its month rows
            // follow, so 03月 is at index 4.
            Sheet months = wb.getSheet("不动产登记情况2");
            assertEquals("2024年", months.getRow(2).getCell(0).toString());
            assertEquals("1", months.getRow(2).getCell(1).toString());
            assertEquals("03月", months.getRow(4).getCell(0).toString());
            // The per-region sheet lists the cities from row index 3.
            assertEquals("呼和浩特市", wb.getSheet("不动产登记情况——按地区分类").getRow(3).getCell(0).toString());
        }
    }

    @Test
    public void theRangeLabelOfTheTotalRow() {
        // When start and end are equal, the label names that single month.
        assertEquals("2024年3月", NmgYbtjController.formatDate("2024-03", "2024-03"));
        // When the start is later than the end, the label names the start month alone.
        assertEquals("2024年5月", NmgYbtjController.formatDate("2024-05", "2024-03"));
    }

    @Test
    public void countyAndCityRegistrationsExportedToExcel() throws Exception {
        // The export below is requested only after this call has answered code 200.
        mvc.perform(post("/NmgJtjsytTj/qqdjsjyjgx")).andExpect(jsonPath("$.code").value(200));
        byte[] out = mvc.perform(get("/NmgJtjsytTj/exportGqx").param("jzsj", "2024-01-31")).andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook wb = workbook(out)) {
            // the cities with their totals on the first sheet, the counties and cities by code on the second
            Sheet sheet = wb.getSheetAt(0);
            assertEquals("呼和浩特市", sheet.getRow(3).getCell(2).toString());
            // Column 15 of a city row must equal the count of TJ_BDCQLLX rows whose county has
            // that city as parent code (FDM) in XT_REGION.
            assertEquals((int) jdbc.queryForObject("SELECT COUNT(1) FROM TJ_BDCQLLX WHERE QXDM IN (SELECT QHDM FROM XT_REGION WHERE FDM = '150100')", Integer.class),
                    (int) sheet.getRow(3).getCell(15).getNumericCellValue());
            // getLastRowNum is zero-based, so 14 means 15 rows on the first sheet; 117 on the
            // second means 118 rows.
            assertEquals(14, sheet.getLastRowNum());
            sheet = wb.getSheetAt(1);
            assertEquals("新城区", sheet.getRow(4).getCell(2).toString());
            assertEquals(117, sheet.getLastRowNum());
            // Manzhouli, 67th of the list, changes places with the 71st
            assertEquals("150785", sheet.getRow(69).getCell(1).toString());
            assertEquals("150781", sheet.getRow(73).getCell(1).toString());
        }
    }

    @Test
    public void housingOfAPersonByIdNumberRegionAndState() throws Exception {
        // The page exposes regionQhdm as 320000.
        mvc.perform(get("/NmgZfqk/queryNmgZfqk")).andExpect(view().name("/query/NmgBdcZfqkList"))
                .andExpect(model().attribute("regionQhdm", "320000"));
        // With sfzzh false only the exact number matches, giving 2 records; gyqr names the
        // co-owner, and several uses are joined with 、.
        mvc.perform(get("/NmgZfqk/getNmgZfqkPagesJson").param("page", "1").param("limit", "10").param("qlrzjh", WANG).param("sfzzh", "false"))
                .andExpect(jsonPath("$.records").value(2))
                .andExpect(jsonPath("$.rows[0].jlid").value("nmzf1")).andExpect(jsonPath("$.rows[0].gyqr").value("李二"))
                .andExpect(jsonPath("$.rows[0].yt").value("住宅")).andExpect(jsonPath("$.rows[1].yt").value("住宅、商业"));
        // the old 15-digit number of the same person too; the right state; Manzhouli, taken as a city without the portal
        mvc.perform(get("/NmgZfqk/getNmgZfqkPagesJson").param("qlrzjh", WANG).param("sfzzh", "true"))
                .andExpect(jsonPath("$.records").value(3));
        // Narrowing by name and qszt 2 leaves only nmzf3.
        mvc.perform(get("/NmgZfqk/getNmgZfqkPagesJson").param("qlrmc", "王一").param("qlrzjh", WANG).param("sfzzh", "true").param("qszt", "2"))
                .andExpect(jsonPath("$.rows[*].jlid", Matchers.contains("nmzf3")));
        // yjxzq restricts the result to one region, leaving nmzf5.
        mvc.perform(get("/NmgZfqk/getNmgZfqkPagesJson").param("qlrzjh", ZHAO).param("sfzzh", "false").param("yjxzq", "150781"))
                .andExpect(jsonPath("$.rows[*].jlid", Matchers.contains("nmzf5")));
    }

    @Test
    public void housingOfTheListedPersonsFromXlsxAndXls() throws Exception {
        // The first row has no name but has a number, which the xlsx endpoint accepts.
        String xlsx = stored(sheet(new XSSFWorkbook(), new String[]{"", WANG}, new String[]{"赵四", ZHAO}));
        // Results follow the order of the persons in the file: WANG's nmzf1 and nmzf2, then ZHAO's
        // nmzf5 and nmzf4.
        mvc.perform(get("/NmgZfqk/zfcxReadXlsx").param("fileName", xlsx).param("sfzzh", "false").param("limit", "10"))
                .andExpect(jsonPath("$.rows[*].jlid", Matchers.contains("nmzf1", "nmzf2", "nmzf5", "nmzf4")));
        // With sfzzh true the count grows from 4 to 5 records.
        mvc.perform(get("/NmgZfqk/zfcxReadXlsx").param("fileName", xlsx).param("sfzzh", "true"))
                .andExpect(jsonPath("$.records").value(5));
        mvc.perform(get("/NmgZfqk/zfcxReadXlsx").param("fileName", xlsx).param("sfzzh", "true").param("yjxzq", "150781"))
                .andExpect(jsonPath("$.rows[*].jlid", Matchers.contains("nmzf5")));
        // an ID number is required on every row
        mvc.perform(get("/NmgZfqk/zfcxReadXlsx").param("fileName", stored(sheet(new XSSFWorkbook(), new String[]{"王一", ""}))).param("sfzzh", "false"))
                .andExpect(jsonPath("$.msg").value("权利人证件号不得为空！"));
        // The xls endpoint filters by currRegion, a comma-separated list of codes: 150100,150200
        // gives three records and 150105,150781 gives only nmzf5.
        String xls = stored(sheet(new HSSFWorkbook(), new String[]{"王一", WANG}, new String[]{"赵四", ZHAO}));
        mvc.perform(get("/NmgZfqk/zfcxReadXls").param("fileName", xls).param("currRegion", "150100,150200"))
                .andExpect(jsonPath("$.rows[*].jlid", Matchers.contains("nmzf1", "nmzf2", "nmzf4")));
        mvc.perform(get("/NmgZfqk/zfcxReadXls").param("fileName", xls).param("currRegion", "150105,150781"))
                .andExpect(jsonPath("$.rows[*].jlid", Matchers.contains("nmzf5")));
        // a name is required on every row
        mvc.perform(get("/NmgZfqk/zfcxReadXls").param("fileName", stored(sheet(new HSSFWorkbook(), new String[]{"", WANG}))))
                .andExpect(jsonPath("$.msg").value("权利人不得为空！"));
    }

    @Test
    public void housingQueryExportedToExcel() throws Exception {
        // The export by number with sfzzh true puts data rows from index 2. Column 0 holds a
        // numeric serial, column 2 the number, column 3 the co-owner and column 12 the region. The
        // empty row 5 confirms exactly three records.
        byte[] out = mvc.perform(get("/NmgZfqk/zfcxExport").param("qlrzjh", WANG).param("sfzzh", "true"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook wb = workbook(out)) {
            Sheet sheet = wb.getSheetAt(0);
            assertEquals(1, (int) sheet.getRow(2).getCell(0).getNumericCellValue());
            assertEquals(WANG, sheet.getRow(2).getCell(2).toString());
            assertEquals("李二", sheet.getRow(2).getCell(3).toString());
            assertEquals("150100", sheet.getRow(2).getCell(12).toString());
            assertEquals("150102800101001", sheet.getRow(4).getCell(2).toString());
            assertEquals(null, sheet.getRow(5));
        }
        // An export from a stored list, limited by yjxzq, leaves a single row, with the
        // certificate number in column 4.
        out = mvc.perform(get("/NmgZfqk/zfcxExport").param("fileName", stored(sheet(new XSSFWorkbook(), new String[]{"赵四", ZHAO}))).param("sfzzh", "false")
                        .param("yjxzq", "150781"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook wb = workbook(out)) {
            assertEquals("蒙(2022)满洲里市不动产权第0000501号", wb.getSheetAt(0).getRow(2).getCell(4).toString());
            assertEquals(null, wb.getSheetAt(0).getRow(3));
        }
    }

    /** A list of persons as /Excel/upload stores it: a file in the upload folder, given by its name. */
    private String stored(byte[] file) throws Exception {
        // mkdirs creates the folder if needed, since it is deleted after each test.
        File dir = uploadDir();
        dir.mkdirs();
        // The name is unique per call and always ends in .xls, even for xlsx bytes; the endpoint
        // that reads the file decides how it is parsed.
        File stored = File.createTempFile("persons", ".xls", dir);
        Files.write(stored.toPath(), file);
        // Only the name is returned because the endpoints resolve it inside the upload folder.
        return stored.getName();
    }

    private File uploadDir() {
        return new File(context.getServletContext().getRealPath("/upload"));
    }

    @After
    public void removeStoredLists() {
        // Runs after every test: deletes the upload folder, then its parent if that is left empty.
        File dir = uploadDir();
        FileSystemUtils.deleteRecursively(dir);
        String[] left = dir.getParentFile().list();
        if (left != null && left.length == 0) {
            dir.getParentFile().delete();
        }
    }

    /** A workbook of a header row and the rows (name, ID number). */
    private static byte[] sheet(Workbook wb, String[]... rows) throws Exception {
        // The given workbook is closed along with the stream, so both HSSF and XSSF instances can
        // be passed in.
        try (Workbook w = wb; ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Sheet sheet = w.createSheet();
            // Row 0 is the header, so persons start at index 1, with the name in column 0 and the
            // ID number in column 1.
            sheet.createRow(0).createCell(0).setCellValue("权利人");
            for (int r = 0; r < rows.length; r++) {
                org.apache.poi.ss.usermodel.Row row = sheet.createRow(r + 1);
                for (int c = 0; c < rows[r].length; c++) {
                    row.createCell(c).setCellValue(rows[r][c]);
                }
            }
            w.write(out);
            return out.toByteArray();
        }
    }

    @Test
    public void monthlyExportOfARangeWithoutRegistrationsIsStillAWorkbook() throws Exception {
        // No registrations exist in 2030, yet the region sheet still lists the cities.
        byte[] xlsx = mvc.perform(get("/NmgYbtj/exportAll").param("kssj", "2030-01").param("jssj", "2030-12"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook wb = workbook(xlsx)) {
            assertEquals("呼和浩特市", wb.getSheet("不动产登记情况——按地区分类").getRow(3).getCell(0).toString());
        }
    }

    @Test
    public void housingOfAListThatCannotBeReadIsRefused() throws Exception {
        // A file name missing from the upload folder is answered with the read-failure message
        // instead of an empty result.
        mvc.perform(get("/NmgZfqk/zfcxReadXls").param("fileName", "missing.xls"))
                .andExpect(jsonPath("$.msg").value("查询条件读取失败！"));
    }

    @Test
    @org.springframework.transaction.annotation.Transactional
    public void countyExportOfAShortListIsStillAWorkbook() throws Exception {
        // Leaves TJ_DJCLSJ with one county row; the export still builds its second sheet, and that
        // county appears at row index 4.
        jdbc.update("DELETE FROM TJ_DJCLSJ");
        jdbc.update("INSERT INTO TJ_DJCLSJ (QHDM, QHMC, FDM, JTJSYD) VALUES ('150102', '新城区', '150100', '1')");
        byte[] out = mvc.perform(get("/NmgJtjsytTj/exportGqx").param("jzsj", "2024-01-31")).andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook wb = workbook(out)) {
            assertEquals("新城区", wb.getSheetAt(1).getRow(4).getCell(2).toString());
        }
    }
}
