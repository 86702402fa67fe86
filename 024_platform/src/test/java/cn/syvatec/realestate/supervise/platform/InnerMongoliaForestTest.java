/*
 * Checks the forest and contract land statistics endpoints against the seeded data under code
 * 150000, one endpoint per test through MockMvc. Most responses are lists of rows keyed by TITLE,
 * whose region columns hold JSON text. They are therefore matched with JSONPath filters and
 * substring checks. One test empties the forest kind dictionary inside a rolled-back transaction
 * to check the error raised without it.
 */
package cn.syvatec.realestate.supervise.platform;

import static org.hamcrest.Matchers.allOf;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.hasEntry;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasKey;
import static org.hamcrest.Matchers.hasSize;
import static org.hamcrest.Matchers.not;
import static org.hamcrest.Matchers.startsWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.util.NestedServletException;

/**
 * Forest and contract land statistics (/nmgLqTtj, /NmgLqbdcdj) on the seeded 150000 tables.
 */
@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureMockMvc
public class InnerMongoliaForestTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @Test
    public void forestCertificatesAreCountedPerForestKindAndRegion() throws Exception {
        // Each TITLE row maps region names to JSON text, with MJ as a two-decimal string and NUM
        // as a string. Hohhot's total is 620.50 over 2 certificates, summed across its forest
        // kinds.
        mvc.perform(post("/nmgLqTtj/getBdcdyDataByLz").param("xzq", "150000"))
                .andExpect(jsonPath("$[0].BDCLX").value("TDSL"))
                .andExpect(jsonPath("$[?(@.TITLE == '防护林')]['包头市']", hasItem(allOf(containsString("\"MJ\":\"300.00\""), containsString("\"NUM\":\"1\"")))))
                .andExpect(jsonPath("$[?(@.TITLE == '用材林')]['呼和浩特市']", hasItem(containsString("\"NUM\":\"1\""))))
                .andExpect(jsonPath("$[?(@.TITLE == '合计')]['呼和浩特市']", hasItem(allOf(containsString("\"MJ\":\"620.50\""), containsString("\"NUM\":\"2\"")))));
        // a city's columns are its counties
        mvc.perform(post("/nmgLqTtj/getBdcdyDataByLz").param("xzq", "150100"))
                .andExpect(jsonPath("$[?(@.TITLE == '防护林')]['新城区']", hasItem(containsString("\"NUM\":\"1\""))))
                .andExpect(jsonPath("$[?(@.TITLE == '防护林')]['赛罕区']", hasItem(containsString("\"NUM\":\"0\""))));
    }

    @Test
    @Transactional
    public void forestKindsNeedTheirDictionary() throws Exception {
        jdbc.update("DELETE FROM ZD_LZ");
        try {
            mvc.perform(post("/nmgLqTtj/getBdcdyDataByLz").param("xzq", "150000"));
            // Reaching this line means the request succeeded without the dictionary, and that
            // fails the test.
            fail();
        } catch (NestedServletException e) {
            // MockMvc wraps the controller's exception in NestedServletException, and its cause
            // carries the message shown to the user.
            assertEquals("获取权利类型字典表数据失败，请重新尝试或联系管理员！", e.getCause().getMessage());
        }
    }

    @Test
    public void contractLandTotalsPerCityAndLandKind() throws Exception {
        // There is one row per city, with a title and one entry per land kind letter. Hohhot's D
        // holds 2 parcels totalling 20.0, and the second city has entries for E and OTHER.
        mvc.perform(post("/nmgLqTtj/getrwzltjForCbjyq").param("xzq", "150000"))
                .andExpect(jsonPath("$[0].TITLE.MC").value("呼和浩特市"))
                .andExpect(jsonPath("$[0].D.NUM").value(2)).andExpect(jsonPath("$[0].D.MJ").value(20.0))
                .andExpect(jsonPath("$[0].F.NUM").value(1))
                .andExpect(jsonPath("$[1].E.NUM").value(1)).andExpect(jsonPath("$[1].OTHER.NUM").value(1));
        // Filtering by bdclx E keeps E but drops the OTHER group.
        mvc.perform(post("/nmgLqTtj/getrwzltjForCbjyq").param("xzq", "150000").param("bdclx", "E"))
                .andExpect(jsonPath("$[1].E.NUM").value(1)).andExpect(jsonPath("$[1]", not(hasKey("OTHER"))));
        // a county code of its own (150781) with no contract land gives no rows
        mvc.perform(post("/nmgLqTtj/getrwzltjForCbjyq").param("xzq", "150781")).andExpect(jsonPath("$", hasSize(0)));
    }

    /**
     * Hohhot's paddy field row holds 20.00 over 2 parcels. Baotou's total of 100.25 over 2 parcels
     * includes its single 其他 parcel.
     */
    @Test
    public void contractLandPerUseAndRegion() throws Exception {
        // uses outside the farmland uses count as 其他
        mvc.perform(post("/nmgLqTtj/getBdcdyDataForCbjyq").param("xzq", "150000"))
                .andExpect(jsonPath("$[?(@.TITLE == '水田')]['呼和浩特市']", hasItem(allOf(containsString("\"MJ\":\"20.00\""), containsString("\"NUM\":\"2\"")))))
                .andExpect(jsonPath("$[?(@.TITLE == '其他')]['包头市']", hasItem(containsString("\"NUM\":\"1\""))))
                .andExpect(jsonPath("$[?(@.TITLE == '合计')]['包头市']", hasItem(allOf(containsString("\"MJ\":\"100.25\""), containsString("\"NUM\":\"2\"")))));
        // tdyt 041 narrows the detail to one land use, listed by its name, with Hohhot as the
        // first-level region.
        mvc.perform(post("/nmgLqTtj/getBdcdyTjForCbjyq").param("xzq", "150000").param("tdyt", "041"))
                .andExpect(jsonPath("$[*].BDCLX", contains("天然牧草地"))).andExpect(jsonPath("$[0].YJXZQ").value("呼和浩特市"));
    }

    @Test
    public void contractLandPerUseAndLandKind() throws Exception {
        // Here the columns are land kinds named by their right type rather than regions.
        mvc.perform(post("/nmgLqTtj/getBdcdyDataByCbjyq").param("xzq", "150000"))
                .andExpect(jsonPath("$[?(@.TITLE == '水田')]['承包经营权(耕地)']", hasItem(containsString("\"NUM\":\"2\""))))
                .andExpect(jsonPath("$[?(@.TITLE == '有林地')]['承包经营权(林地)']", hasItem(containsString("\"MJ\":\"80.25\""))))
                .andExpect(jsonPath("$[?(@.TITLE == '其他')]['其他农用地']", hasItem(containsString("\"NUM\":\"1\""))));
    }

    @Test
    public void contractLandRightsInForcePerRegion() throws Exception {
        // the provincial level reads the same rights; Baotou's only right is historic
        for (String xtjb : new String[]{"市级", "省级"}) {
            // Both levels must give Hohhot 3 rights over 2 right holders, and Baotou 0.
            mvc.perform(post("/nmgLqTtj/getQlTjForCbjyq").param("xzq", "150000").param("xtjb", xtjb))
                    .andExpect(jsonPath("$[0].QHMC").value("呼和浩特市")).andExpect(jsonPath("$[0].NUM").value(3))
                    .andExpect(jsonPath("$[0].QLRS").value(2)).andExpect(jsonPath("$[1].NUM").value(0));
        }
    }

    @Test
    public void registrationCountPageAndSharedForestData() throws Exception {
        // The count page takes its cities from the model, and they must include code 320100.
        mvc.perform(get("/NmgLqbdcdj/count")).andExpect(model().attribute("cities", hasItem(hasEntry("QHDM", "320100"))));
        // The shared-data page puts JSON strings into the model: the totals, a per-department top
        // list headed by a count of 13, a monthly series and a share of 86.67.
        mvc.perform(get("/NmgLqbdcdj/GxSj"))
                .andExpect(model().attribute("LqZgxAndZgxString", allOf(containsString("\"LQZGX\":15"), containsString("\"ZGX\":316"))))
                .andExpect(model().attribute("GxSjTop", startsWith("[{\"MC\":\"公安局\",\"SL\":13}")))
                .andExpect(model().attribute("GxSjZqs", allOf(containsString("\"YF\":\"2024-02\""), containsString("\"SL\":10"))))
                .andExpect(model().attribute("GxSjZb", containsString("\"ZB\":86.67")));
    }

    /**
     * Each per-type list holds four slots in table order, the fourth being mortgage registration.
     * areaDwdm takes comma-separated county codes in place of a kssj to jssj range.
     */
    @Test
    public void forestFarmlandAndGrasslandRegistrationsPerType() throws Exception {
        // 2023: the transfer and the cancellation of 2023 and the 2024 forest row stay out of their slots
        mvc.perform(post("/NmgLqbdcdj/countYlxmBlqs").param("kssj", "2023-01-01").param("jssj", "2023-12-31"))
                .andExpect(jsonPath("$.data.listLdBjl", contains(1, 1, 1, 1)))
                .andExpect(jsonPath("$.data.listLdMj", contains(500.0, 120.5, 500.0, 200.0)))
                .andExpect(jsonPath("$.data.listGdBjl", contains(1, 1, 0, 0)))
                .andExpect(jsonPath("$.data.listCdBjl", contains(1, 0, 0, 1)))
                .andExpect(jsonPath("$.data.tableList[3].ywlx").value("抵押登记"))
                .andExpect(jsonPath("$.data.maxBjl").value(5)).andExpect(jsonPath("$.data.maxMj").value(505.0));
        // counties by code; a forest contract (E) mortgage counts as forest
        mvc.perform(post("/NmgLqbdcdj/countYlxmBlqs").param("areaDwdm", "150202,150203"))
                .andExpect(jsonPath("$.data.listLdBjl", contains(1, 0, 0, 1)))
                .andExpect(jsonPath("$.data.listGdBjl", contains(0, 1, 0, 0)))
                .andExpect(jsonPath("$.data.listCdBjl", contains(0, 0, 0, 0)));
    }
}
