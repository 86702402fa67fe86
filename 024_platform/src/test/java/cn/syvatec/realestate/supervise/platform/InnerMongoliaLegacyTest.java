/*
 * Runs the legacy-project endpoints end to end through MockMvc against the seeded database. Each
 * test checks JSON, model attributes, views or a generated workbook, and uses JdbcTemplate to read
 * back what the requests wrote. The household-split test depends on call order: the pre-check
 * passes, the paged query leaves 9 stored rows for the period, and the same pre-check then returns
 * false. The household test adds, reads, edits and deletes one row, taking its generated id from
 * the table after the add. The import tests build their spreadsheets in memory with the xlsx
 * helper and upload them as multipart files.
 */
package cn.syvatec.realestate.supervise.platform;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.util.Base64;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.hamcrest.Matchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;

/**
 * Legacy projects: household-split progress (/ylxmfhjz), households of a building, the building and household
 * imports, the index pages.
 */
@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureMockMvc
public class InnerMongoliaLegacyTest {

    /**
     * Sends requests through the dispatcher servlet in-process, so no HTTP server is started.
     */
    @Autowired
    private MockMvc mvc;

    /**
     * Reaches the application's own DataSource, so queries see the rows the controllers wrote.
     */
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * A COUNT query always returns exactly one row, so queryForObject yields a single Integer that
     * unboxes into the int result.
     */
    private int count(String sql) {
        return jdbc.queryForObject(sql, Integer.class);
    }

    /** The page's encoding of xmmc and zl: URL-encoded, then Base64. */
    private static String encoded(String text) throws Exception {
        // Matches the page's two-step encoding so the controller decodes a value the way a browser
        // would send it: URL-encoding first (a space becomes '+'), then Base64 of the resulting
        // ASCII bytes.
        return Base64.getEncoder().encodeToString(URLEncoder.encode(text, "UTF-8").getBytes("UTF-8"));
    }

    @Test
    public void householdSplitProgressIsComputedSavedAndExported() throws Exception {
        // Holds name/value pairs reused by every request: indexes 0/1 are the start date, 2/3 the
        // end date and 4/5 the region code.
        String[] period = {"kssj", "2023-05-01", "jssj", "2023-12-31", "qhdm", "150100"};
        mvc.perform(get("/ylxmfhjz/list")).andExpect(view().name("/query/nm/ylxmfhjzList")).andExpect(model().attributeExists("cities"));
        // The pre-check must return flage true while nothing is stored yet for this period and
        // region.
        mvc.perform(post("/ylxmfhjz/getModDataYz").param(period[0], period[1]).param(period[2], period[3]).param(period[4], period[5]))
                .andExpect(jsonPath("$.flage").value(true));
        // 新城区: 2 household registrations up to jssj, 1 of them before kssj
        mvc.perform(post("/ylxmfhjz/getModDataByPage").param(period[0], period[1]).param(period[2], period[3]).param(period[4], period[5]))
                .andExpect(jsonPath("$.rows[0].XH").value("合计")).andExpect(jsonPath("$.rows[0].KFSSCDJ").value(14))
                .andExpect(jsonPath("$.rows[1].QHMC").value("新城区")).andExpect(jsonPath("$.rows[1].BDCFHSL").value(2))
                .andExpect(jsonPath("$.rows[1].SQFHL").value(1)).andExpect(jsonPath("$.rows[1].ZJFHL").value(1))
                .andExpect(jsonPath("$.rows[?(@.QHMC == '赛罕区')].JYGHKFHBL").value(Matchers.contains("12.5%")));
        // After the paged query, 9 rows exist for this start date and region, and the repeated
        // pre-check below must now return false.
        assertEquals(9, count("SELECT COUNT(1) FROM NMG_YLXM_FHJZ WHERE KSSJ = '2023-05-01' AND CXQHDM = '150100'"));
        mvc.perform(post("/ylxmfhjz/getModDataYz").param(period[0], period[1]).param(period[2], period[3]).param(period[4], period[5]))
                .andExpect(jsonPath("$.flage").value(false));
        // The export takes the same three parameters and returns the workbook as raw bytes, which
        // are parsed back with POI.
        byte[] xlsx = mvc.perform(get("/ylxmfhjz/export").param(period[0], period[1]).param(period[2], period[3]).param(period[4], period[5]))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(xlsx))) {
            // The fourth row, second column holds the first district, the same one that follows
            // the total row in the JSON.
            assertEquals("新城区", wb.getSheetAt(0).getRow(3).getCell(1).toString());
            // The title cell in the first row embeds both dates of the period.
            assertEquals("自治区系统复核登记进展（2023-05-01至2023-12-31）", wb.getSheetAt(0).getRow(0).getCell(0).toString());
        }
        // without both dates there is no data
        mvc.perform(post("/ylxmfhjz/getModDataByPage").param("kssj", "2023-05-01")).andExpect(content().string("false"));
    }

    /**
     * Unlike the counts, SJFHBL comes back as text with two decimals and a percent sign, for
     * example 7.14%.
     */
    @Test
    public void savedProgressTakesPrecedenceAndIsSummed() throws Exception {
        // the saved 东河区 row has 1 household, the tables none; the total keeps the saved earlier splits
        mvc.perform(post("/ylxmfhjz/getModDataByPage").param("kssj", "2022-01-01").param("jssj", "2022-12-31").param("qhdm", "150200"))
                .andExpect(jsonPath("$.rows[1].TS").value(1))
                .andExpect(jsonPath("$.rows[0].SQFHL").value(1)).andExpect(jsonPath("$.rows[0].ZJFHL").value(0))
                .andExpect(jsonPath("$.rows[0].SJFHBL").value("7.14%"));
        // without a region: one row per city of the projects
        mvc.perform(post("/ylxmfhjz/getModDataByPage").param("kssj", "2021-01-01").param("jssj", "2021-12-31"))
                .andExpect(jsonPath("$.rows[1].QHMC").value("呼和浩特市")).andExpect(jsonPath("$.rows[2].QHMC").value("包头市"));
    }

    @Test
    public void householdsOfALegacyBuildingAreAddedEditedAndDeleted() throws Exception {
        // With no fwhsid the endpoint adds a household; xmmc and zl must be sent encoded, and the
        // reply is "1".
        mvc.perform(post("/NmgFdcYlxm/editaddNmgFdcYlfwhs").param("ljzid", "lhljz1").param("xmxh", "BT002")
                        .param("xmmc", encoded("钢城家园")).param("zl", encoded("钢城家园1幢103")))
                .andExpect(content().string("1"));
        // The id is generated on the server, so it is looked up by the unique address;
        // queryForObject fails if zero or several rows match.
        String fwhsid = jdbc.queryForObject("SELECT FWHSID FROM NMG_YLXM_FWHS WHERE ZL = '钢城家园1幢103'", String.class);
        // With the new household added, the building's page reports llts 3 and takes the project
        // name as xqmc.
        mvc.perform(get("/NmgFdcYlxm/nmgFdcYlxmfFwhs").param("ljzid", "lhljz1"))
                .andExpect(model().attribute("llts", 3)).andExpect(model().attribute("xqmc", "钢城家园"));
        // Passing fwhsid makes the same endpoint update the row; xmxh is omitted here, yet the
        // next check still finds BT002.
        mvc.perform(post("/NmgFdcYlxm/editaddNmgFdcYlfwhs").param("fwhsid", fwhsid).param("ljzid", "lhljz1")
                        .param("xmmc", encoded("钢城家园")).param("zl", encoded("钢城家园1幢104")))
                .andExpect(content().string("1"));
        mvc.perform(post("/NmgFdcYlxm/getNmgFdcYlfwhsByid").param("fwhsid", fwhsid))
                .andExpect(jsonPath("$.zl").value("钢城家园1幢104")).andExpect(jsonPath("$.xmxh").value("BT002"));
        // The form HTML must contain the edited address and a space-separated text that starts
        // with the building id and the project name.
        mvc.perform(get("/NmgFdcYlxm/add").param("fwhsid", fwhsid).param("ljzid", "lhljz1"))
                .andExpect(content().string(Matchers.containsString("钢城家园1幢104")))
                .andExpect(content().string(Matchers.containsString("lhljz1 钢城家园 1 钢城家园1幢")));
        // The list endpoint answers with JSON whose url points back to the building's households
        // page.
        mvc.perform(get("/NmgFdcYlxm/getNmgFdcYlxmFwhsList").param("ljzid", "lhljz1"))
                .andExpect(jsonPath("$.url").value(Matchers.endsWith("/NmgFdcYlxm/nmgFdcYlxmfFwhs?ljzid=lhljz1")));
        mvc.perform(post("/NmgFdcYlxm/delNmgFdcYlfwhs").param("fwhsid", fwhsid)).andExpect(content().string("1"));
        // The delete must actually remove the row, not just return 1.
        assertEquals(0, count("SELECT COUNT(1) FROM NMG_YLXM_FWHS WHERE FWHSID = '" + fwhsid + "'"));
        // no id, nothing deleted
        mvc.perform(post("/NmgFdcYlxm/delNmgFdcYlfwhs")).andExpect(content().string("-1"));
    }

    @Test
    public void buildingsAndTheirHouseholdsAreImportedFromExcel() throws Exception {
        // Builds two building rows; 6, 12 and 900.5 become numeric cells, the null cell is left
        // out, and column 11 carries the project name.
        byte[] ljz = xlsx(new Object[]{"", "昆都仑区", "150203", "2", "2", "钢城家园2幢", 6, 12, 900.5, "", null, "钢城家园"},
                new Object[]{"", "昆都仑区", "150203", "3", "3", "钢城家园3幢", 5, 10, 800, "", null, "钢城家园"});
        // code 0 means the import succeeded; xmmc and xmxh attach the buildings to the project.
        mvc.perform(fileUpload("/NmgYlxmLjz/importLjz").file(new MockMultipartFile("file", "ljz.xlsx", null, ljz))
                        .param("xmmc", "钢城家园").param("xmxh", "BT002"))
                .andExpect(jsonPath("$.code").value(0));
        // Three buildings for BT002: one already seeded plus the two imported. The third shows
        // fwzts 10, the value in column 7 of the second uploaded row.
        mvc.perform(post("/NmgYlxmLjz/getYlxmLjzPagesJson").param("page", "1").param("limit", "10").param("xmxh", "BT002"))
                .andExpect(jsonPath("$.records").value(3)).andExpect(jsonPath("$.rows[2].fwzts").value(10));
        // The generated building id is found by the imported address so the household import can
        // target it.
        String ljzid = jdbc.queryForObject("SELECT LJZID FROM NMG_YLXM_LJZ WHERE ZL = '钢城家园3幢'", String.class);
        // Household rows fill only column 8, the address, and leave the other cells as empty
        // strings.
        byte[] lpb = xlsx(new Object[]{"", "", "", "", "", "", "", "", "钢城家园3幢101"},
                new Object[]{"", "", "", "", "", "", "", "", "钢城家园3幢102"});
        mvc.perform(fileUpload("/NmgYlxmLjz/importLpb").file(new MockMultipartFile("file", "lpb.xlsx", null, lpb)).param("ljzid", ljzid)
                        .param("xmmc", "钢城家园").param("xmxh", "BT002").param("xzqmc", "昆都仑区").param("xzqdm", "150203")
                        .param("dh", "3").param("xh", "3"))
                .andExpect(jsonPath("$.code").value(0));
        // Both uploaded households are stored under that building and project.
        assertEquals(2, count("SELECT COUNT(1) FROM NMG_YLXM_FWHS WHERE LJZID = '" + ljzid + "' AND XMXH = 'BT002' AND ZL LIKE '钢城家园3幢%'"));
        // the project and the building are required
        mvc.perform(fileUpload("/NmgYlxmLjz/importLjz").file(new MockMultipartFile("file", "ljz.xlsx", null, ljz))
                        .param("xmmc", "").param("xmxh", "BT002"))
                .andExpect(jsonPath("$.msg").value("请先选择要导入的项目名称！"));
        // A whitespace-only building id is rejected with the building-id message, although every
        // other field is empty too.
        mvc.perform(fileUpload("/NmgYlxmLjz/importLpb").file(new MockMultipartFile("file", "lpb.xlsx", null, lpb)).param("ljzid", " ")
                        .param("xmmc", "").param("xmxh", "").param("xzqmc", "").param("xzqdm", "").param("dh", "").param("xh", ""))
                .andExpect(jsonPath("$.msg").value("逻辑幢ID不可为空！"));
    }

    @Test
    public void legacyProjectIndexPages() throws Exception {
        // Two index pages map to two different views.
        mvc.perform(get("/nmgYlxm/index")).andExpect(view().name("/query/nm/nmgYlxmIndex"));
        mvc.perform(get("/nmgYlxm/index2")).andExpect(view().name("/query/nm/nmgYlxmIndex_2"));
    }

    /** An Excel file of one header row followed by the rows. */
    private static byte[] xlsx(Object[]... rows) throws Exception {
        // Closes the workbook and the stream together once the bytes have been taken.
        try (XSSFWorkbook wb = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Sheet sheet = wb.createSheet();
            // Row 0 is a header, so data rows start at index 1, for imports that skip the first
            // row.
            sheet.createRow(0).createCell(0).setCellValue("head");
            for (int r = 0; r < rows.length; r++) {
                Row row = sheet.createRow(r + 1);
                for (int c = 0; c < rows[r].length; c++) {
                    // Numbers become numeric cells through doubleValue (6 is stored as 6.0),
                    // strings become text cells, and null leaves the cell absent, which differs
                    // from an empty-string cell.
                    if (rows[r][c] instanceof Number) {
                        row.createCell(c).setCellValue(((Number) rows[r][c]).doubleValue());
                    } else if (rows[r][c] != null) {
                        row.createCell(c).setCellValue((String) rows[r][c]);
                    }
                }
            }
            // Writes the workbook before toByteArray so the returned bytes hold the complete file.
            wb.write(out);
            return out.toByteArray();
        }
    }
}
