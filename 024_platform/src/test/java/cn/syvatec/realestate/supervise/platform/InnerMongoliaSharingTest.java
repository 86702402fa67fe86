/*
 * Tests the sharing dashboards, the quarterly missing-field check-up and the registration
 * statistics through MockMvc on seeded tables. Results are read from model attributes, from JSON
 * strings parsed with fastjson, through JsonPath filters, or from exported workbooks. The row
 * helper finds an exported row by a key cell, so assertions depend on codes rather than on row
 * positions. One test switches a sharing category off through its endpoint and restores it in a
 * finally block, because the change stays in the shared database for the tests that follow.
 */
package cn.syvatec.realestate.supervise.platform;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.empty;
import static org.hamcrest.Matchers.hasSize;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.io.ByteArrayInputStream;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The sharing statistics, the quarterly check-up of missing fields and the registration statistics of Inner
 * Mongolia on the seeded tables.
 */
@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureMockMvc
public class InnerMongoliaSharingTest {

    /**
     * Sends requests to the controllers in-process.
     */
    @Autowired
    private MockMvc mvc;

    /**
     * Used to check and restore the dictionary row that one test changes.
     */
    @Autowired
    private JdbcTemplate jdbc;

    /** The cells (as text) of the row of a sheet whose column col holds value, or null. */
    private static String[] row(byte[] xlsx, String sheetName, int col, String value) throws Exception {
        // Opens the bytes as xlsx and uses the first sheet when sheetName is null, otherwise the
        // sheet with that name.
        try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(xlsx))) {
            Sheet sheet = sheetName == null ? wb.getSheetAt(0) : wb.getSheet(sheetName);
            for (Row row : sheet) {
                // Rows without a cell in column col are skipped; the first row whose cell prints
                // as value is returned, and null if none matches.
                if (row.getCell(col) != null && value.equals(row.getCell(col).toString())) {
                    // getLastCellNum is one past the last cell index, so cells at 0..5 give an
                    // array of 6; missing cells stay null.
                    String[] cells = new String[row.getLastCellNum()];
                    for (int i = 0; i < cells.length; i++) {
                        cells[i] = row.getCell(i) == null ? null : row.getCell(i).toString();
                    }
                    return cells;
                }
            }
            return null;
        }
    }

    @Test
    public void sharingIndexCountsOnlyTheSwitchedOnCategories() throws Exception {
        // With FWSL false, four categories are switched on in the dictionary and the model is read
        // back for the checks that follow.
        Map<String, Object> model = mvc.perform(get("/NmgGxSj/Index").param("FWSL", "false"))
                .andExpect(model().attribute("checkBoxListTrue", hasSize(4)))
                .andReturn().getModelAndView().getModel();
        // ZSL is the grand total across all categories, 316.
        assertEquals("316", String.valueOf(((Map) model.get("LqZgxAndZgx")).get("ZSL")));
        // without the houses: gaj 37 + 28, mzj 11 + 10
        JSONArray top = JSON.parseArray((String) model.get("GxSjTop"));
        // GxSjTop is a JSON string sorted with the largest department first: gaj with 37 + 28 =
        // 65, then 21.
        assertEquals("gaj", top.getJSONObject(0).getString("DM"));
        assertEquals(65, top.getJSONObject(0).getIntValue("SL"));
        assertEquals(21, top.getJSONObject(1).getIntValue("SL"));
        // GxSjZb has three category shares; TDSL comes first at 75.58 percent, compared within
        // 0.001.
        JSONArray zb = JSON.parseArray((String) model.get("GxSjZb"));
        assertEquals(3, zb.size());
        assertEquals("TDSL", zb.getJSONObject(0).getString("DM"));
        assertEquals(75.58, zb.getJSONObject(0).getDoubleValue("ZB"), 0.001);
        // GxSjZqs is the monthly trend keyed by YF in year-month form, starting with 2024-01 at
        // 48.
        JSONArray zqs = JSON.parseArray((String) model.get("GxSjZqs"));
        assertEquals("2024-01", zqs.getJSONObject(0).getString("YF"));
        assertEquals(48, zqs.getJSONObject(0).getIntValue("SL"));
        assertEquals(38, zqs.getJSONObject(1).getIntValue("SL"));
        // AllData has one row per city; 呼和浩特市 comes first with ZSL 208.
        JSONArray all = JSON.parseArray((String) model.get("AllData"));
        assertEquals("呼和浩特市", all.getJSONObject(0).getString("QHMC"));
        assertEquals(208, all.getJSONObject(0).getIntValue("ZSL"));

        // Switching QTSL off must answer code 200 and write the text "false" into TYPE.
        mvc.perform(post("/NmgGxSj/updateCheckBox").param("value", "QTSL").param("isChecked", "false"))
                .andExpect(jsonPath("$.code").value(200));
        // The finally block puts TYPE back to 'true' even when the assertion fails, so later tests
        // see the category switched on.
        try {
            assertEquals("false", jdbc.queryForObject("SELECT TYPE FROM ZD_GXSJLX WHERE DM = 'QTSL'", String.class));
        } finally {
            jdbc.update("UPDATE ZD_GXSJLX SET TYPE = 'true' WHERE DM = 'QTSL'");
        }
    }

    @Test
    public void sharingDepartmentsWithTheirExportCounts() throws Exception {
        // The department page resolves to its view, and getAllDate returns a JSON array with each
        // department's name and DCSL export count.
        mvc.perform(get("/NmgGxZySjZs/list")).andExpect(view().name("/query/nm/nmgGxZySjZs"));
        mvc.perform(post("/NmgGxZySjZs/getAllDate"))
                .andExpect(jsonPath("$[?(@.DM == 'mzj')].DCSL").value(contains(1)))
                .andExpect(jsonPath("$[?(@.DM == 'gaj')].MC").value(contains("公安局")));
        // the paged list of the same departments (getAllDateByPage)
        mvc.perform(post("/NmgLxDcGx/getAllDate").param("page", "1").param("limit", "10"))
                .andExpect(jsonPath("$.rows[?(@.DM == 'mzj')].MC").value(contains("民政局")));
    }

    @Test
    public void quarterlyCheckUpListsCountiesMissingMoreThanAThird() throws Exception {
        // bm selects the list. 150102 is listed with QSBL 33.33% as formatted text, and 150202
        // must not appear at all.
        mvc.perform(post("/NmgJdtj/getData").param("bm", "fdcjyjgqs").param("kssj", "2024-01-01").param("jssj", "2024-12-31"))
                .andExpect(jsonPath("$.data[?(@.QXDM == '150102')].QSBL").value(contains("33.33%")))
                .andExpect(jsonPath("$.data[?(@.QXDM == '150202')]").value(empty()));
        // from February on Xincheng's houses all carry a price
        mvc.perform(post("/NmgJdtj/getData").param("bm", "fdcjyjgqs").param("kssj", "2024-02-01").param("jssj", "2024-12-31"))
                .andExpect(jsonPath("$.data[?(@.QXDM == '150102')]").value(empty()));
        // only granted land counts for the end date: Kundulun's allocated land has none
        mvc.perform(post("/NmgJdtj/getData").param("bm", "crtdsyqjssjqs").param("kssj", "2024-01-01").param("jssj", "2024-12-31"))
                .andExpect(jsonPath("$.data[?(@.QXDM == '150105')].QSS").value(contains(1)))
                .andExpect(jsonPath("$.data[?(@.QXDM == '150203')]").value(empty()));
        // a type 其他 counts as missing, a type outside the dictionary in the other list
        mvc.perform(post("/NmgJdtj/getData").param("bm", "dybdclxqsbl").param("kssj", "2024-01-01").param("jssj", "2024-12-31"))
                .andExpect(jsonPath("$.data[?(@.QXDM == '150102')].QXMC").value(contains("新城区")))
                .andExpect(jsonPath("$.data[?(@.QXDM == '150202')]").value(empty()));
        // The other-type list reports 150202 at 50.00%, while 150102, listed by the previous call,
        // is absent here.
        mvc.perform(post("/NmgJdtj/getData").param("bm", "dybdclxqsblfzdx").param("kssj", "2024-01-01").param("jssj", "2024-12-31"))
                .andExpect(jsonPath("$.data[?(@.QXDM == '150202')].QSBL").value(contains("50.00%")))
                .andExpect(jsonPath("$.data[?(@.QXDM == '150102')]").value(empty()));
        // an unknown list is an error, not an empty list
        try {
            // bm is resolved as a method name, so an unknown value surfaces as
            // NoSuchMethodException two causes below the NestedServletException.
            mvc.perform(post("/NmgJdtj/getData").param("bm", "nope"));
            // Reaching this line means no exception was thrown, which fails the test.
            org.junit.Assert.fail();
        } catch (org.springframework.web.util.NestedServletException e) {
            assertEquals(NoSuchMethodException.class, e.getCause().getCause().getClass());
        }

        // Without bm the export writes every list, one sheet each, named after the list's title.
        byte[] xlsx = mvc.perform(get("/NmgJdtj/exportAll").param("kssj", "2024-01-01").param("jssj", "2024-12-31"))
                .andReturn().getResponse().getContentAsByteArray();
        // In each sheet the county code is in column 2 and the name in column 1.
        assertEquals("新城区", row(xlsx, "抵押金额缺失比例超过30%", 2, "150102")[1]);
        // The missing percentage sits in column 5 of the same row.
        assertEquals("50.00%", row(xlsx, "“房屋性质”缺失比例超过30%", 2, "150202")[5]);
    }

    @Test
    public void registrationStatisticsPerCountyCityAndRegion() throws Exception {
        // Keys such as zds-1 contain a hyphen and therefore need bracket notation in the JsonPath;
        // values come back as strings, for example "1200.5".
        mvc.perform(get("/nmgDjData/index")).andExpect(view().name("/query/nmgDjData"));
        // two first registrations on one Xincheng parcel, a Saihan transfer, a Donghe mortgage
        mvc.perform(get("/nmgDjData/getDjData").param("kssj", "2024-03-01").param("jssj", "2024-03-31"))
                .andExpect(jsonPath("$[0].xzqmc").value("自治区（总计）"))
                .andExpect(jsonPath("$[?(@.dwdm == '150102')]['zds-1']").value(contains("1")))
                .andExpect(jsonPath("$[?(@.dwdm == '150102')]['zdmj-1']").value(contains("1200.5")))
                .andExpect(jsonPath("$[?(@.dwdm == '150102')]['fwmj-1']").value(contains("178.5")))
                .andExpect(jsonPath("$[?(@.dwdm == '150102')].zszl").value(contains("2")))
                .andExpect(jsonPath("$[?(@.dwdm == '150202')]['dyje-10']").value(contains("50")))
                .andExpect(jsonPath("$[?(@.dwdm == '150202')].zmzl").value(contains("1")));
        // a city: its counties and their subtotal; a county: its row alone
        mvc.perform(get("/nmgDjData/getDjData").param("kssj", "2024-03-01").param("jssj", "2024-03-31").param("city", "150100"))
                .andExpect(jsonPath("$", hasSize(10))).andExpect(jsonPath("$[0].dwdm").value("150102"))
                .andExpect(jsonPath("$[9].xzqmc").value("呼和浩特市（小计）")).andExpect(jsonPath("$[9].zszl").value("3"));
        // With a county the result holds that single row; qllx F filters by right type, and no
        // dates are given here.
        mvc.perform(get("/nmgDjData/getDjData").param("city", "150100").param("county", "150105").param("qllx", "F"))
                .andExpect(jsonPath("$[*].dwdm", contains("150105"))).andExpect(jsonPath("$[0]['zds-2']").value("1"));
        // The export for city 150200 is searched by name in column 0, so row order does not
        // matter.
        byte[] xlsx = mvc.perform(get("/nmgDjData/djDataExport").param("fileName", "登记数据统计（2024年3月）")
                        .param("kssj", "2024-03-01").param("jssj", "2024-03-31").param("city", "150200"))
                .andReturn().getResponse().getContentAsByteArray();
        String[] donghe = row(xlsx, null, 0, "东河区");
        assertEquals("1", donghe[2]);
        // Column 34 holds 50, the same Donghe mortgage amount that the JSON reports as dyje-10.
        assertEquals("50", donghe[34]);
    }
}
