/*
 * Tests the rules service end to end through MockMvc, against its own application context and
 * database. Before that context starts, the building app is launched in-process on a free port and
 * registered as the building-app discovery instance, then closed after all tests. The tests rely
 * on seeded rows: the two units below, rule YWGZ001, projects XM001 and XM002, and the login lwry.
 * A test that inserts rows deletes them in a finally block, so the other tests see the seeded
 * state whatever the order.
 */
package cn.syvatec.realestate.rules;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.hasSize;
import static org.hamcrest.Matchers.not;
import static org.hamcrest.Matchers.startsWith;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import cn.syvatec.stubs.building.BuildingApp;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.web.context.WebServerApplicationContext;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

/**
 * The rules service's jobs through its own context on H2, with the building-app stand-in run in-process.
 */
@SpringBootTest
@AutoConfigureMockMvc
class RulesAppTest {

    /**
     * Base path prefixed to every request URL.
     */
    private static final String U = "/realestate-rules/rest/v1.0";
    /**
     * In the seeded data this unit has a seizure, a lock and an objection.
     */
    private static final String SEIZED = "320102001001GB00001F00010001";
    /**
     * This unit's seizure is recorded as lifted. The forced check still reports its parcel's
     * seizure and a cadastral seizure from the building app.
     */
    private static final String LIFTED = "320102001001GB00001F00010002";

    /**
     * Static because the DynamicPropertySource method runs statically before the test context
     * exists; the same app and port serve every test.
     */
    private static ConfigurableApplicationContext building;
    private static int buildingPort;

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @DynamicPropertySource
    static void buildingApp(DynamicPropertyRegistry registry) {
        // Port 0 makes the web server pick a free port, which is then read back from the running
        // server.
        building = new SpringApplicationBuilder(BuildingApp.class)
                .run("--spring.config.name=building", "--server.port=0");
        buildingPort = ((WebServerApplicationContext) building).getWebServer().getPort();
        // The supplier builds the URI from the port already known at this point, so the rules
        // context resolves building-app to this in-process server.
        registry.add("spring.cloud.discovery.client.simple.instances.building-app[0].uri", () -> "http://127.0.0.1:" + buildingPort);
    }

    @AfterAll
    static void stopBuildingApp() {
        // Shuts the building app down once, after the last test.
        building.close();
    }

    /**
     * Sends the body as JSON to the base path plus url and returns the result for chained
     * expectations.
     */
    private ResultActions postJson(String url, String json) throws Exception {
        return mvc.perform(post(U + url).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    @Test
    void combinationRunsItsRuleOnTheUnitsData() throws Exception {
        // yzms cfyz selects the combination or combinations whose condition matches it. For SEIZED
        // exactly one prompt comes back, carrying the seizure text and the request's yzms.
        postJson("/bdcGzZh/listBdcGzyzTsxx", "{\"yzms\":\"cfyz\",\"bdcgzyzsjdtolist\":[{\"bdcdyh\":\"" + SEIZED + "\"}]}")
                .andExpect(status().isOk())
                .andExpect(jsonPath("$", hasSize(1)))
                .andExpect(jsonPath("$[0].tsxx").value("该不动产单元存在查封"))
                .andExpect(jsonPath("$[0].yzms").value("cfyz"));
        // the seizure of this unit is lifted: the rule's data is empty and it does not fire
        postJson("/bdcGzZh/listBdcGzyzTsxx", "{\"yzms\":\"cfyz\",\"bdcgzyzsjdtolist\":[{\"bdcdyh\":\"" + LIFTED + "\"}]}")
                .andExpect(jsonPath("$", hasSize(0)));
        // no combination's condition matches
        postJson("/bdcGzZh/listBdcGzyzTsxx", "{\"yzms\":\"none\",\"bdcgzyzsjdtolist\":[{\"bdcdyh\":\"" + SEIZED + "\"}]}")
                .andExpect(jsonPath("$", hasSize(0)));
    }

    @Test
    void everyMatchingCombinationRunsItsRules() throws Exception {
        // A second combination with the same cfyz condition, linked to the same rule YWGZ001,
        // makes the rule run once per combination, so the prompt is expected twice.
        jdbc.update("insert into bdc_gz_zh (zhid, gzzhmc, gztj) values ('ZH009', '查封验证2', 'BdcGzZhQO(yzms == \"cfyz\")')");
        jdbc.update("insert into bdc_gz_zh_gx (gxid, zhid, ywgzid) values ('GX009', 'ZH009', 'YWGZ001')");
        try {
            postJson("/bdcGzZh/listBdcGzyzTsxx", "{\"yzms\":\"cfyz\",\"bdcgzyzsjdtolist\":[{\"bdcdyh\":\"" + SEIZED + "\"}]}")
                    .andExpect(jsonPath("$", hasSize(2)));
        } finally {
            // The link is deleted before its combination, and both deletions run in finally so
            // that the single-prompt test keeps its expectation.
            jdbc.update("delete from bdc_gz_zh_gx where gxid = 'GX009'");
            jdbc.update("delete from bdc_gz_zh where zhid = 'ZH009'");
        }
    }

    @Test
    void singleRuleReadsItsDataFromAnUrl() throws Exception {
        // sjlylx 2 makes sjsql a URL, passed here as a bind value that points at the building app.
        // The condition List(size == 2) fires only when that URL returns exactly two JSON objects
        // for DCB001. The consequence adds one empty prompt, so one result means the URL returned
        // two objects.
        jdbc.update("insert into bdc_gz_ywgz (ywgzid, gzmc, gztj, sjlylx, sjsql, tsxx) values ('URL1', 'url', 'List(size == 2)', '2', ?,"
                + " 'bdcGzyzTsxxList.add(new BdcGzyzTsxxDTO());')", "http://127.0.0.1:" + buildingPort + "/building/rest/v1.0/fwHs/listFwhsByFwDcbIndex?fwDcbIndex=DCB001");
        try {
            postJson("/bdcGzZh/bdcGzyzTsxx/URL1", "{\"bdcgzyzsjdtolist\":[{\"xmid\":\"XM001\"}]}").andExpect(jsonPath("$", hasSize(1)));
        } finally {
            jdbc.update("delete from bdc_gz_ywgz where ywgzid = 'URL1'");
        }
    }

    @Test
    void otherValidationPicksTheCombinationByMarkAndFillsTheKeys() throws Exception {
        // yzbsm dysd picks the combination by its mark. This endpoint returns a single prompt
        // object, not a list, and it carries back the request's yzms.
        postJson("/bdcGzQtYz/queryBdcGzQtyzTsxx", "{\"yzbsm\":\"dysd\",\"yzms\":\"qt\",\"bdcgzyzsjmap\":{\"bdcdyh\":\"" + SEIZED + "\"}}")
                .andExpect(jsonPath("$.tsxx").value("该不动产单元存在锁定"))
                .andExpect(jsonPath("$.yzms").value("qt"));
        // For LIFTED no rule fires and no prompt object is built, so the response body is empty.
        postJson("/bdcGzQtYz/queryBdcGzQtyzTsxx", "{\"yzbsm\":\"dysd\",\"bdcgzyzsjmap\":{\"bdcdyh\":\"" + LIFTED + "\"}}")
                .andExpect(content().string(""));
    }

    @Test
    void otherValidationReadsAKeyWithAnApostropheAsItIs() throws Exception {
        // The doubled quote is SQL escaping, so the stored name is O'Brien.
        jdbc.update("insert into bdc_qlr (qlrid, xmid, qlrmc) values ('QLR010', 'XM010', 'O''Brien')");
        // The data SQL compares against the quoted placeholder '#qlrmc', which takes the value of
        // the qlrmc key. The test expects the apostrophe in O'Brien to leave the query intact, so
        // that the row is found and the rule fires.
        jdbc.update("insert into bdc_gz_ywgz (ywgzid, gzmc, gztj, sjlylx, sjsql, tsxx) values ('YWGZ010', '权利人', 'List(size > 0)', '1',"
                + " 'select qlrid from bdc_qlr where qlrmc = ''#qlrmc''',"
                + " 'BdcGzyzTsxxDTO bdcGzyzTsxx = new BdcGzyzTsxxDTO(); bdcGzyzTsxx.setTsxx(\"权利人已登记\"); bdcGzyzTsxxList.add(bdcGzyzTsxx);')");
        // The condition String(this == "qlr") matches when the yzbsm value is qlr, which ties this
        // combination to the request below.
        jdbc.update("insert into bdc_gz_zh (zhid, gzzhmc, gztj) values ('ZH010', '权利人验证', 'String(this == \"qlr\")')");
        jdbc.update("insert into bdc_gz_zh_gx (gxid, zhid, ywgzid) values ('GX010', 'ZH010', 'YWGZ010')");
        try {
            postJson("/bdcGzQtYz/queryBdcGzQtyzTsxx", "{\"yzbsm\":\"qlr\",\"bdcgzyzsjmap\":{\"qlrmc\":\"O'Brien\"}}")
                    .andExpect(status().isOk())
                    .andExpect(jsonPath("$.tsxx").value("权利人已登记"));
        } finally {
            jdbc.update("delete from bdc_gz_zh_gx where gxid = 'GX010'");
            jdbc.update("delete from bdc_gz_zh where zhid = 'ZH010'");
            jdbc.update("delete from bdc_gz_ywgz where ywgzid = 'YWGZ010'");
            jdbc.update("delete from bdc_qlr where qlrid = 'QLR010'");
        }
    }

    @Test
    void forcedValidationFindsSeizuresLocksAndObjectionsAndDropsExceptions() throws Exception {
        // Request for SEIZED under process definition LC01. It expects the seizure to carry its
        // document number, exactly one lock and one objection, and a certificate lock whose qlid
        // is ZSSD001.
        String qo = "{\"gzldyid\":\"LC01\",\"bdcgzyzsjdtolist\":[{\"bdcdyh\":\"" + SEIZED + "\",\"xmid\":\"XM001\"}]}";
        postJson("/bdcGzQzyz/listForceValidateCheckInfo", qo)
                .andExpect(jsonPath("$[?(@.tsxx == '该不动产单元存在查封')].cfwh").value("(2024)苏0102执001号"))
                .andExpect(jsonPath("$[?(@.tsxx == '该不动产单元存在锁定')]", hasSize(1)))
                .andExpect(jsonPath("$[?(@.tsxx == '该不动产单元存在异议')]", hasSize(1)))
                .andExpect(jsonPath("$[?(@.tsxx == '该证书存在锁定')].qlid").value("ZSSD001"));
        // the other unit: its parcel's seizure and the building-app's cadastral seizure
        postJson("/bdcGzQzyz/listForceValidateCheckInfo", "{\"bdcgzyzsjdtolist\":[{\"bdcdyh\":\"" + LIFTED + "\",\"xmid\":\"XM002\"}]}")
                .andExpect(jsonPath("$[?(@.tsxx == '该不动产单元在权籍存在查封')]", hasSize(1)))
                .andExpect(jsonPath("$[?(@.tsxx == '该不动产单元存在查封')]", hasSize(0)));
        // a seizure number excepted for process LC01 is no longer reported
        jdbc.update("insert into bdc_gz_xzyzlw (lwid, lwwh, gzldyid) values ('LW1', '(2024)苏0102执001号', 'LC01')");
        try {
            // With the exception row for this document number under LC01, every cf result
            // disappears while the sd results stay, so an exception hides only the matching
            // seizure.
            postJson("/bdcGzQzyz/listForceValidateCheckInfo", qo)
                    .andExpect(jsonPath("$[?(@.qzyzms == 'cf')]", hasSize(0)))
                    .andExpect(jsonPath("$[?(@.qzyzms == 'sd')]", not(hasSize(0))));
        } finally {
            jdbc.update("delete from bdc_gz_xzyzlw where lwid = 'LW1'");
        }
        // a second rights holder whose certificate is not locked leaves the first one's lock reported
        jdbc.update("insert into bdc_qlr (qlrid, xmid, qlrmc, zjh, qlrlb, sxh, zsid) values ('QLR009', 'XM001', '王五', '320102198001010099', '1', 2, 'ZS009')");
        try {
            // A second rights holder on XM001, whose certificate ZS009 is not locked, must not
            // hide the first holder's certificate lock.
            postJson("/bdcGzQzyz/listForceValidateCheckInfo", qo)
                    .andExpect(jsonPath("$[?(@.tsxx == '该证书存在锁定')].qlid").value("ZSSD001"));
        } finally {
            jdbc.update("delete from bdc_qlr where qlrid = 'QLR009'");
        }
    }

    @Test
    void forcedValidationOfAProcessTakesItsDefinitionFromTheWorkflow() throws Exception {
        // GZL001 is an instance of CLF001 in the workflow stand-in's seed data
        mvc.perform(get(U + "/bdcGzQzyz/listForceValidateCheckInfoForTrans").param("processInsId", "GZL001"))
                .andExpect(jsonPath("$[?(@.cfwh == '(2024)苏0102执001号')]", not(hasSize(0))));
        // This exception row is keyed by CLF001, the definition of process instance GZL001. The
        // seizure disappearing below therefore shows the definition was resolved from the instance
        // id.
        jdbc.update("insert into bdc_gz_xzyzlw (lwid, lwwh, gzldyid) values ('LW2', '(2024)苏0102执001号', 'CLF001')");
        try {
            mvc.perform(get(U + "/bdcGzQzyz/listForceValidateCheckInfoForTrans").param("processInsId", "GZL001"))
                    .andExpect(jsonPath("$[?(@.cfwh == '(2024)苏0102执001号')]", hasSize(0)))
                    .andExpect(jsonPath("$[?(@.qzyzms == 'sd')]", not(hasSize(0))));
        } finally {
            jdbc.update("delete from bdc_gz_xzyzlw where lwid = 'LW2'");
        }
    }

    @Test
    void businessRuleCrudAndPaging() throws Exception {
        // Insert replies 201 and returns the saved rule, from which the generated ywgzid is read
        // for the later steps.
        String id = com.jayway.jsonpath.JsonPath.read(postJson("/bdcGzYwgz/insertBdcGzYwgz",
                "{\"gzmc\":\"测试规则\",\"sjlylx\":\"1\",\"sjsql\":\"select 1 from dual\",\"gztj\":\"List()\",\"tsxx\":\"\"}")
                .andExpect(status().isCreated()).andReturn().getResponse().getContentAsString(), "$.ywgzid");
        // The update sends only ywgzid and gzmc. It returns the row count 1 and leaves sjsql
        // unchanged, as the paged check below confirms.
        postJson("/bdcGzYwgz/updateBdcGzYwgz", "{\"ywgzid\":\"" + id + "\",\"gzmc\":\"测试规则2\"}").andExpect(content().string("1"));
        // The filter 测试 on page 0 of size 10 is expected to match exactly this rule among the
        // seeded rows.
        mvc.perform(get(U + "/bdcGzYwgz/listBdcGzYwgzByPageJson").param("gzmc", "测试").param("page", "0").param("size", "10"))
                .andExpect(jsonPath("$.totalElements").value(1))
                .andExpect(jsonPath("$.content[0].gzmc").value("测试规则2"))
                .andExpect(jsonPath("$.content[0].sjsql").value("select 1 from dual"));
        mvc.perform(get(U + "/bdcGzYwgz/listBdcGzywgzMcAndId")).andExpect(jsonPath("$[?(@.ywgzid == '" + id + "')].gzmc").value("测试规则2"));
        // Delete replies 204, and the read that follows returns an empty body because no row is
        // left.
        mvc.perform(delete(U + "/bdcGzYwgz/deleteBdcGzYwgzByYwgzid/" + id)).andExpect(status().isNoContent());
        mvc.perform(get(U + "/bdcGzYwgz/queryBdcGzYwgzByYwgzid/" + id)).andExpect(content().string(""));
        // an update without the key is refused
        postJson("/bdcGzYwgz/updateBdcGzYwgz", "{\"gzmc\":\"x\"}").andExpect(status().isBadRequest());
    }

    @Test
    void combinationAndRelationCrud() throws Exception {
        // In the Java string, \\\" becomes \" in the JSON and " in the stored condition
        // BdcGzZhQO(yzms == "t").
        String zhid = com.jayway.jsonpath.JsonPath.read(postJson("/bdcGzZh/insertBdcGzZh",
                "{\"gzzhmc\":\"测试组合\",\"gztj\":\"BdcGzZhQO(yzms == \\\"t\\\")\"}").andReturn().getResponse().getContentAsString(), "$.zhid");
        postJson("/bdcGzZhGx/insertBdcGzZhGx", "{\"zhid\":\"" + zhid + "\",\"ywgzid\":\"YWGZ001\"}").andExpect(status().isCreated());
        mvc.perform(get(U + "/bdcGzZhGx/listBdcGzZhGxByZhid/" + zhid)).andExpect(jsonPath("$[0].ywgzid").value("YWGZ001"));
        mvc.perform(get(U + "/bdcGzZh/listBdcGzZhByPageJson").param("gzzhmc", "测试"))
                .andExpect(jsonPath("$.content[0].zhid").value(zhid));
        // Relations are removed before their combination. Afterwards both the relation list and
        // the combination lookup come back empty.
        mvc.perform(delete(U + "/bdcGzZhGx/deleteBdcGzZhGxByZhid/" + zhid)).andExpect(status().isNoContent());
        mvc.perform(delete(U + "/bdcGzZh/deleteBdcGzZhByZhid/" + zhid)).andExpect(status().isNoContent());
        mvc.perform(get(U + "/bdcGzZhGx/listBdcGzZhGxByZhid/" + zhid)).andExpect(jsonPath("$", hasSize(0)));
        mvc.perform(get(U + "/bdcGzZh/queryBdcGzZhByZhid/" + zhid)).andExpect(content().string(""));
    }

    @Test
    void checksCompileTheRulesAndTheSql() throws Exception {
        // A condition and consequence that compile give an empty JSON object, meaning there is no
        // msg.
        postJson("/bdcGzCheck/checkBdcGzRules", "{\"gzmc\":\"r\",\"sjlylx\":\"1\",\"sjsql\":\"select 1 from dual\","
                + "\"gztj\":\"List(size > 0)\",\"tsxx\":\"bdcGzyzTsxxList.add(new BdcGzyzTsxxDTO());\"}")
                .andExpect(content().json("{}"));
        // An unknown fact type fails to compile, and msg carries the prefix for a single rule.
        postJson("/bdcGzCheck/checkBdcGzRules", "{\"gzmc\":\"r\",\"sjlylx\":\"1\",\"sjsql\":\"select 1 from dual\","
                + "\"gztj\":\"NoSuchType()\",\"tsxx\":\"\"}")
                .andExpect(jsonPath("$.msg", startsWith("业务规则条件有误")));
        // A syntax error in a combination condition surfaces the Drools parser text inside msg.
        postJson("/bdcGzCheck/checkBdcGzZhRules", "{\"gztj\":\"BdcGzZhQO(yzms == )\"}")
                .andExpect(jsonPath("$.msg", containsString("no viable alternative")));
        // A runnable SQL statement gets 204, and one naming a missing table gets 500.
        mvc.perform(get(U + "/bdcGzZh/checkSjSql/select xmid from bdc_xm")).andExpect(status().isNoContent());
        mvc.perform(get(U + "/bdcGzZh/checkSjSql/select nothing from nowhere")).andExpect(status().isInternalServerError());
    }

    @Test
    void exceptionPersonnelLoginAndMaintenance() throws Exception {
        // Seeded login lwry with password lwry123 succeeds, and the same name with a wrong
        // password fails.
        mvc.perform(get(U + "/bdcGzLwry/checkLogin").param("czry", "lwry").param("czrymm", "lwry123"))
                .andExpect(jsonPath("$.sfdl").value(true));
        mvc.perform(get(U + "/bdcGzLwry/checkLogin").param("czry", "lwry").param("czrymm", "wrong"))
                .andExpect(jsonPath("$.sfdl").value(false));
        postJson("/bdcGzLwry/insertBdcLwRy", "{\"bmdid\":\"B2\",\"czry\":\"wang wu\",\"czrymm\":\"p\"}").andExpect(status().isCreated());
        // The stored name is wang wu, yet the filter " wang wu " finds nothing. After the update
        // to wangwu the same filter finds B2, so the list query is expected to compare against the
        // parameter with its spaces removed.
        mvc.perform(get(U + "/bdcGzLwry/bdcLwRyPage").param("czry", " wang wu "))
                .andExpect(jsonPath("$.content", hasSize(0)));
        postJson("/bdcGzLwry/updateBdcLwRy", "{\"bmdid\":\"B2\",\"czry\":\"wangwu\"}").andExpect(content().string("1"));
        mvc.perform(get(U + "/bdcGzLwry/bdcLwRyPage").param("czry", " wang wu "))
                .andExpect(jsonPath("$.content[0].bmdid").value("B2"));
        mvc.perform(delete(U + "/bdcGzLwry/deleteBdcLwRy/B2")).andExpect(status().isNoContent());
        // After B2 is deleted, logging in with its name and password fails.
        mvc.perform(get(U + "/bdcGzLwry/checkLogin").param("czry", "wangwu").param("czrymm", "p"))
                .andExpect(jsonPath("$.sfdl").value(false));
    }
}
