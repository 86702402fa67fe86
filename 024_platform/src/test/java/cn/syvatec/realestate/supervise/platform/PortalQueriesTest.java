/*
 * Checks the /query routes and related pages through MockMvc: paged JSON lists filtered by region,
 * dates and holder, overview pages read from their model, and Excel exports opened with Apache
 * POI. Tests that insert extra rows are @Transactional, so Spring rolls their changes back after
 * the test. The cellOf helper finds a column by its heading in the first row, so export checks do
 * not depend on column order. Several tests change shared state, a system property or a controller
 * field, and restore the property in finally.
 */
package cn.syvatec.realestate.supervise.platform;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.transaction.annotation.Transactional;

/**
 * The registration queries of /query answer from the seeded statistic tables.
 */
@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureMockMvc
public class PortalQueriesTest {

    /**
     * Sends requests into the application without a servlet container.
     */
    @Autowired
    private MockMvc mvc;

    /**
     * Used to insert or delete rows before a route is called.
     */
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    public void unitQueryPagesTheUnitsOfTheGivenRegions() throws Exception {
        // currRegion takes a comma-separated list of region codes.
        mvc.perform(get("/query/getBdcdyPagesJson").param("currRegion", "320100,320602").param("bdclx", "TDFW"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.records").value(3))
                .andExpect(jsonPath("$.rows[0].bdcdyh").value("320102003004GB00010F00020003"))
                .andExpect(jsonPath("$.rows[0].qlrmc").value("赵六"));
    }

    @Test
    public void certificateProofProjectRightAndHousingQueriesListRows() throws Exception {
        mvc.perform(get("/query/getBdcdyzsPagesJson").param("yjxzq", "320106"))
                .andExpect(jsonPath("$.rows[0].bdcqzh").value("苏(2022)南京市不动产权第0000301号"));
        mvc.perform(get("/query/getBdcdyzmPagesJson").param("currRegion", "320600"))
                .andExpect(jsonPath("$.records").value(2));
        // A registration date range; only one project falls inside it.
        mvc.perform(get("/query/getBdcxmPagesJson").param("currRegion", "320100").param("djkssj", "2023-01-01")
                .param("djjssj", "2023-06-18"))
                .andExpect(jsonPath("$.records").value(1))
                .andExpect(jsonPath("$.rows[0].YWH").value("YWH2023060003"));
        // The right type code is answered with its name in QLLXMC.
        mvc.perform(get("/query/getBdcqllxPagesJson").param("qllx", "37"))
                .andExpect(jsonPath("$.rows[0].QLLXMC").value("抵押权"));
        // Several uses of one holder's houses are joined with 、 in yt.
        mvc.perform(get("/query/getZfPagesJson").param("qlrzjh", "320102199004040044").param("currRegion", "320100"))
                .andExpect(jsonPath("$.rows[0].yt").value("住宅、商业"));
        mvc.perform(get("/query/getGbPagesJson").param("currRegion", "320600"))
                .andExpect(jsonPath("$.records").value(1));
        mvc.perform(get("/query/getLogPagesJson").param("beginDate", "2023-06-02").param("endDate", "2023-06-05"))
                .andExpect(jsonPath("$.records").value(2));
    }

    @Test
    public void overviewPagesSumTheCaseVolumes() throws Exception {
        // maxNum is a string while sjzje is a Double, so each expectation must match its type.
        mvc.perform(get("/query/index"))
                .andExpect(status().isOk())
                .andExpect(model().attribute("maxNum", "142"))
                .andExpect(model().attribute("sjzje", 800.0));
        // BigDecimal equality also compares scale, so 18 and 18.0 would not match.
        mvc.perform(get("/regulation"))
                .andExpect(model().attribute("zsl", "30"))
                .andExpect(model().attribute("tdZsl", new java.math.BigDecimal("18")));
        mvc.perform(get("/query/bmbjl"))
                .andExpect(model().attribute("bmmcListJson", org.hamcrest.Matchers.containsString("受理科")));
        mvc.perform(get("/query/xtjktz"))
                .andExpect(model().attribute("xydjList", org.hamcrest.Matchers.hasSize(2)));
    }

    @Test
    public void exportsFillTheExcelTemplates() throws Exception {
        // The unit export is read by heading, with its first data row at row 1.
        byte[] units = mvc.perform(get("/query/bdcdyExport").param("currRegion", "320600").param("bdclx", "HY"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(units))) {
            assertEquals("320612007008GH00001W00000000", cellOf(wb, 1, "不动产单元号"));
        }
        // The cadre export has its first data row at row 3, so it is read by position.
        byte[] cadres = mvc.perform(get("/query/gBExport").param("currRegion", "320100"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(cadres))) {
            assertEquals("赵六", wb.getSheetAt(0).getRow(3).getCell(1).getStringCellValue());
        }
    }

    /**
     * The transaction rolls back the extra house after the test.
     */
    @Test
    @Transactional
    public void housingExportKeepsTheHousesAfterOneWithoutAPrice() throws Exception {
        // zf0 has no price (a first registration) and sorts first; zf3 still follows it
        jdbc.update("INSERT INTO TJ_ZFQK (JLID, BDCDYH, ZL, QLRMC, QLRZJH, MJ, YT, DJSJ, QSZT, SFGB, YJXZQ, EJXZQ) VALUES ('zf0',"
                + " '320102003004GB00010F00020009', '南京市玄武区中山路9号', '钱七', '000000000000000000', 66, '10', DATE '2023-02-01', '1', '0', '320100', '320102')");
        // zf0 has no price and sorts first; the export must still go on to the next house.
        byte[] houses = mvc.perform(get("/query/bdcZfExport").param("currRegion", "320100"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(houses))) {
            // getLastRowNum is zero-based: 2 means the heading plus two data rows.
            assertEquals(2, wb.getSheetAt(0).getLastRowNum());
            // The house without a price gives an empty price cell.
            assertEquals("", cellOf(wb, 1, "交易价格"));
            assertEquals("南京市玄武区中山路8号", cellOf(wb, 2, "坐落"));
        }
    }

    @Test
    @Transactional
    public void forestUnitExportKeepsTheUnitsAfterOneWithOnlyCommasAsHolders() throws Exception {
        // A holder name of only a comma is the case under test.
        jdbc.update("INSERT INTO TJ_BDCDY (BDCDYID, BDCDYH, BDCLX, ZL, QLRMC, DJZT, YJXZQ, EJXZQ) VALUES ('p1lq0',"
                + " '320102011012JC00005W00000000', 'TDSL', '南京市玄武区紫金山林地', ',', '1', '320100', '320102')");
        byte[] units = mvc.perform(get("/query/bdcdyExportForLq").param("currRegion", "320100"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(units))) {
            assertEquals(2, wb.getSheetAt(0).getLastRowNum());
            // The comma-only holder comes out blank, and the next unit still follows with its
            // holder.
            assertEquals("", cellOf(wb, 1, "权利人"));
            assertEquals("陈十", cellOf(wb, 2, "权利人"));
        }
    }

    @Test
    @Transactional
    public void certificateExportKeepsTheCertificatesAfterOneWithOnlyCommasAsHolders() throws Exception {
        // A certificate whose holder is only a comma, inserted for the export below and rolled
        // back afterwards.
        jdbc.update("INSERT INTO TJ_BDCQZS (ZSID, BDCQZH, BDCDYH, ZL, QLRMC, QLLX, DJSJ, QSZT, QHMC, YJXZQ, EJXZQ) VALUES ('p1zs0',"
                + " '苏(2024)南京市不动产权第0000001号', '320106005006GB00021W00000000', '南京市鼓楼区北京西路4号', ',', '3', DATE '2024-01-02', '1', '鼓楼区', '320100', '320106')");
        byte[] certificates = mvc.perform(get("/query/bdczsExport").param("currRegion", "320100").param("yjxzq", "320106"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(certificates))) {
            // The comma-only holder is blank and the next certificate follows it.
            assertEquals("", cellOf(wb, 1, "权利人"));
            assertEquals("苏(2022)南京市不动产权第0000301号", cellOf(wb, 2, "产权证号"));
        }
    }

    @Test
    public void seizureAndMortgageQueriesFollowTheRegionTree() throws Exception {
        // A province code covers its cities' rows; qszt narrows to one state.
        mvc.perform(get("/queryCfcx/getCfcxPagesJson").param("currRegion", "320000").param("qszt", "1"))
                .andExpect(jsonPath("$.records").value(2))
                .andExpect(jsonPath("$.rows[0].zl").value("南京市玄武区中山路8号"));
        mvc.perform(get("/queryCfcx/getCfcxPagesJson").param("currRegion", "320600"))
                .andExpect(jsonPath("$.rows[0].cfwh").value("(2022)苏0602执78号"));
        mvc.perform(get("/queryDycx/getDycxPagesJson").param("currRegion", "320100"))
                .andExpect(jsonPath("$.rows[0].dyqr").value("中国建设银行南京分行"));
        // The answer is keyed by region title and then by type 2 with the seizure count CFSL, as a
        // string.
        mvc.perform(get("/queryCfData/querySealUpDataByTjlx").param("xzq", "320100"))
                .andExpect(jsonPath("$[?(@.TITLE.ID == '320102')].2.CFSL").value("1"));
    }

    @Test
    public void registerBookPagesTheRightsOfAUnitWithTheirHolders() throws Exception {
        // One right table of a unit, paged four at a time; later rows show the history state.
        mvc.perform(get("/djb/getDjbQlPageData").param("bdcdyh", "320602001001GB00001F00010001")
                .param("voName", "BaFdcq2").param("pageNum", "1").param("limit", "4"))
                .andExpect(jsonPath("$[0].BDCQZH").value("苏(2023)南通市不动产权第0000101号"))
                .andExpect(jsonPath("$[0].FWJG").value("钢和钢筋混凝土结构"))
                .andExpect(jsonPath("$[1].QSZT").value("历史"));
    }

    @Test
    public void buildingTableShowsEachFloorsHousesWithHoldersAndStates() throws Exception {
        // The view model reports the building's floor count and houses per floor.
        mvc.perform(get("/estateplat/view").param("ljzh", "320602001001GB00001F0001"))
                .andExpect(model().attribute("cs", 3))
                .andExpect(model().attribute("chs", 1));
        // Each house's data carries its holder, right kinds and registration state.
        mvc.perform(get("/estateplat/fetch-estateplat-data").param("ljzh", "320602001001GB00001F0001")
                .param("ch", "1").param("chs", "8"))
                .andExpect(jsonPath("$.data[1].hData.qlrmc").value("无"))
                .andExpect(jsonPath("$.data[0].hData.djzt").value("DJ"))
                .andExpect(jsonPath("$.data[1].hData.qlxzList[0]").value("DY"))
                .andExpect(jsonPath("$.data[1].hData.djzt").value("ZX"));
    }

    @Test
    public void unitTabsParcelAndSeaZonePagesAndMapStatistics() throws Exception {
        // The tabs shown follow the right tables in qlzts: parcel and mortgage on, seizure off.
        mvc.perform(get("/query/searchTab").param("bdcdyh", "320602001001GB00001F00010001").param("qlzts", "BA_FDCQ2,BA_DYAQ"))
                .andExpect(model().attribute("zdjbxx", true))
                .andExpect(model().attribute("dyxx", true))
                .andExpect(model().attribute("cfxx", false));
        // ly names the table the right is read from; the model carries its fields.
        mvc.perform(get("/query/getQlxx").param("bdcdyh", "320102003004GB00010F00020003").param("qlid", "cf1").param("ly", "ba_cfdj"))
                .andExpect(model().attribute("CFQSSJ", "2023-08-01"))
                .andExpect(model().attribute("CFWH", "(2023)苏0102执123号"));
        mvc.perform(get("/djb/showZh").param("bdcdyh", "320612007008GH00001W00000000"))
                .andExpect(model().attribute("yhzkList", org.hamcrest.Matchers.hasSize(2)));
        // The units are passed as a JSON array in the data parameter.
        String units = "[{\"BDCDYH\":\"320102003004GB00010W00000000\"}]";
        mvc.perform(get("/query/getZdQlSl").param("data", units))
                .andExpect(jsonPath("$.qlSlMap.DYAQSL").value(1));
        // Land use per year for a county of the city.
        mvc.perform(get("/tdyt/getTdytByMap").param("yjxzq", "320100").param("erxzq", "320106"))
                .andExpect(jsonPath("$[0].nf").value("2022"))
                .andExpect(jsonPath("$[0].ctdzdzs").value(1));
    }

    @Test
    public void regionTreeInclusiveDayEndsAndNoRegionAtAll() throws Exception {
        // a province's regions take its cities' units; a county code keeps its own
        mvc.perform(get("/query/getBdcdyPagesJson").param("currRegion", "320000").param("zl", "通州区"))
                .andExpect(jsonPath("$.records").value(2));
        mvc.perform(get("/query/getBdcdyPagesJson").param("currRegion", "320000").param("yjxzq", "320612").param("bdclx", "HY"))
                .andExpect(jsonPath("$.rows[0].ejxzq").value("320612"));
        // the end day counts whole: a right registered on the end day is found
        mvc.perform(get("/query/getBdcqllxPagesJson").param("djkssj", "2023-05-12").param("djjssj", "2023-05-12"))
                .andExpect(jsonPath("$.records").value(1))
                .andExpect(jsonPath("$.rows[0].QLID").value("ql2"));
        // nobody signed in and no region asked: nothing is listed
        mvc.perform(get("/query/getBdcdyPagesJson"))
                .andExpect(jsonPath("$.records").value(0));
    }

    /**
     * Looks up the column whose heading in row 0 equals the given text and reads that column in
     * the given row of the first sheet. Returns null when no heading matches. Every heading and
     * the cell read must be text, since POI's getStringCellValue throws on a numeric cell.
     */
    private static String cellOf(XSSFWorkbook wb, int row, String heading) {
        org.apache.poi.ss.usermodel.Row head = wb.getSheetAt(0).getRow(0);
        for (int i = 0; i < head.getLastCellNum(); i++) {
            if (heading.equals(head.getCell(i).getStringCellValue())) {
                return wb.getSheetAt(0).getRow(row).getCell(i).getStringCellValue();
            }
        }
        return null;
    }

    /**
     * Needed to reset a field the controller keeps between requests.
     */
    @Autowired
    private cn.syvatec.realestate.supervise.platform.web.QueryController queryControllerOfIndexPage;

    @Test
    @Transactional
    public void indexPageShowsNoMortgageAmountWhenNoMortgageWasRegistered() throws Exception {
        // Removing these rows leaves the index page no mortgage amount to read; the delete is
        // rolled back after the test.
        jdbc.update("DELETE FROM TJ_BDCBJL WHERE DJLX = '900'");
        // as on a fresh start: the page has read no amount before
        org.springframework.test.util.ReflectionTestUtils.setField(queryControllerOfIndexPage, "sjzje", null);
        mvc.perform(get("/query/index"))
                .andExpect(status().isOk())
                .andExpect(model().attribute("sjzje", 0.0));
    }

    /** a forest unit search by holder whose name cannot be encrypted answers an error, not every unit of the region */
    @Test
    public void forestUnitSearchByHolderFailsWhenTheNameCannotBeEncrypted() throws Exception {
        // AES on without a key: encrypting the searched name throws
        System.setProperty("aes.decrypt", "true");
        // With encryption on and an empty key, encrypting the holder name throws.
        System.setProperty("security.aes.key", "");
        try {
            // MockMvc wraps an exception thrown by the handler in NestedServletException.
            mvc.perform(get("/query/getBdcdyForLq").param("qlrmc", "陈十").param("currRegion", "320600"));
            // Reaching this line means the search ran without its holder filter.
            org.junit.Assert.fail("the search must not run without its holder filter");
        } catch (org.springframework.web.util.NestedServletException e) {
            org.junit.Assert.assertTrue(e.getCause() instanceof IllegalStateException);
        } finally {
            System.clearProperty("aes.decrypt");
            System.clearProperty("security.aes.key");
        }
    }

    @Test
    public void cancelledRowsCarryTheirCancelDateInTheRemarkAsWritten() throws Exception {
        // A cancelled row, state 2, with its cancel date and remark as stored.
        java.util.Map<String, Object> row = new java.util.HashMap<>();
        row.put("QSZT", "2");
        row.put("ZXSJ", "2023年05月01日");
        row.put("FJ", "抵押已还清");
        new cn.syvatec.realestate.supervise.platform.utils.PagingUtil().addZxFj(new java.util.ArrayList<>(java.util.Collections.singletonList(row)));
        // The remark gains the cancel marker and the date as written, before the old remark.
        assertEquals("已注销2023年05月01日抵押已还清", row.get("FJ"));
    }
}
