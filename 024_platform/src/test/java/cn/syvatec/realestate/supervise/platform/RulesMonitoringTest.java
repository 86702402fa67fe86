/*
 * Drives the supervision platform through MockMvc requests against the running Spring context,
 * then checks what the requests did by querying the same database directly with JdbcTemplate. Rule
 * runs finish in the background, so after starting one each test either waits on RuleExcuteQue
 * through awaitRun or polls a table until the expected rows appear. Several tests point the
 * application at a local com.sun HttpServer or a temporary folder by setting JVM system
 * properties. They clear those properties, stop the servers and delete the rows they added in
 * finally blocks. The class has no transaction annotation, so every write commits and rows a test
 * leaves changed stay visible to the tests that run after it.
 */
package cn.syvatec.realestate.supervise.platform;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import cn.syvatec.realestate.supervise.platform.main.CheckJob;
import cn.syvatec.realestate.supervise.platform.quartz.SelfInspection;
import cn.syvatec.realestate.supervise.platform.service.MonitorService;
import cn.syvatec.realestate.supervise.platform.service.TjXtjkService;
import cn.syvatec.realestate.supervise.platform.utils.RuleExcuteQue;
import cn.syvatec.realestate.supervise.platform.utils.XmlUtil;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.hamcrest.Matchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;

/**
 * Supervision rules (CRUD, run now into jg_result), their logs and results, monitoring and the jobs, on the
 * seeded tables (320000 with the cities 320100 and 320600).
 */
@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureMockMvc
public class RulesMonitoringTest {

    /**
     * Sends requests to the application's controllers inside the test JVM, with no network
     * listener, and exposes the JSON body to the jsonPath matchers.
     */
    @Autowired
    private MockMvc mvc;

    /**
     * Used both to arrange rows before a request and to verify them after it. Writes commit at
     * once, so cleanup has to be done by hand.
     */
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Lets a test call the rule job's body directly instead of waiting for its schedule.
     */
    @Autowired
    private CheckJob checkJob;

    /**
     * Lets a test start the self inspection directly and then poll jg_result for what it stored.
     */
    @Autowired
    private SelfInspection selfInspection;

    /**
     * Lets a test run the connectivity probe of the monitored systems on demand.
     */
    @Autowired
    private TjXtjkService tjXtjkService;

    /**
     * Lets a test call the per-rule counting query without going through a controller.
     */
    @Autowired
    private MonitorService monitorService;

    /**
     * queryForObject demands exactly one row, so the SQL must return a single value. Several
     * callers read a column such as IRREGULARITYNUM instead of a COUNT, which only works while one
     * row matches. A NULL result would fail when it is unboxed to int.
     */
    private int count(String sql, Object... args) {
        return jdbc.queryForObject(sql, Integer.class, args);
    }

    /** waits until the rule's run has left the queue of running rules */
    private void awaitRun(String ruleCode) throws InterruptedException {
        // Polls at most 100 times with 100 ms pauses, about 10 seconds in all, and then returns
        // without an error, so a run that is still going shows up as a failed assertion. If the
        // code is not marked running at the first check, the method returns at once.
        for (int i = 0; i < 100 && RuleExcuteQue.getRuleExcuteQueInstance().isRunning(ruleCode); i++) {
            Thread.sleep(100);
        }
    }

    /**
     * The rule code GFX599 must not exist beforehand, because the second add is expected to be
     * refused as a duplicate and the id lookup needs a single row.
     */
    @Test
    public void rulesAreAddedEditedSwitchedAndDeleted() throws Exception {
        // The first add must succeed. The second, with the same code and another name, must return
        // the duplicate-code message, which shows that the duplicate check is made on the code
        // alone.
        mvc.perform(post("/api/v1/jgRule/add").param("ruleType", "2").param("ruleCode", "GFX599").param("ruleName", "测试规则")
                .param("runType", "SQL").param("ruleLevel", "2")).andExpect(jsonPath("$.code").value("success"));
        mvc.perform(post("/api/v1/jgRule/add").param("ruleType", "2").param("ruleCode", "GFX599").param("ruleName", "重复")
                .param("runType", "SQL").param("ruleLevel", "2")).andExpect(jsonPath("$.msg").value("规则编码已存在!"));
        // The add response carries no id, so the id is read back from the table. queryForObject
        // fails if a GFX599 row was left over from an earlier run.
        String id = jdbc.queryForObject("SELECT ID FROM jg_rule WHERE RULECODE = 'GFX599'", String.class);
        // Stores the message template with its ${YWH} placeholder, together with a SQL whose
        // column aliases XZQDM, YWH, BDCDYH and DJSJ give the shape the run reads. The query below
        // expects the template back unchanged.
        mvc.perform(post("/api/v1/jgRule/configureInfo").param("id", id).param("ruleMessage", "业务${YWH}")
                .param("ruleSql", "SELECT QXDM XZQDM, YWH, BDCDYH, DJSJ FROM TJ_BDCXM")).andExpect(jsonPath("$.code").value("success"));
        // Switches the rule to state 0. The query then checks that state, the level name for level
        // 2, and the stored template.
        mvc.perform(post("/api/v1/jgRule/editState").param("id", id).param("ruleState", "0")).andExpect(jsonPath("$.code").value("success"));
        mvc.perform(get("/api/v1/jgRule/query").param("ruleCode", "GFX599"))
                .andExpect(jsonPath("$.rows[0].RULESTATE").value("0"))
                .andExpect(jsonPath("$.rows[0].RULELEVELNAME").value("一般"))
                .andExpect(jsonPath("$.rows[0].RULEMESSAGE").value("业务${YWH}"));
        // a disabled rule does not run
        mvc.perform(post("/api/v1/jgRule/run").param("ruleCode", "GFX599")).andExpect(jsonPath("$.msg").value("该规则编码已被禁用！"));
        // Deletes by id. The count that follows expects no row left for the code.
        mvc.perform(post("/api/v1/jgRule/delete").param("id", id)).andExpect(jsonPath("$.code").value("success"));
        assertEquals(0, count("SELECT COUNT(1) FROM jg_rule WHERE RULECODE = 'GFX599'"));
        // Expects the level list to start with the entry named 重要.
        mvc.perform(get("/api/v1/jgRule/getRuleLevel")).andExpect(jsonPath("$.data[0].MC").value("重要"));
    }

    /**
     * The count assertions rely on the rule's parameter TS=5 and on the seeded projects, and the
     * second run checks that findings are not stored twice.
     */
    @Test
    public void runningARuleStoresItsResultsOnceAndLogsTheRun() throws Exception {
        // Clears the earlier results of GFX501 so that both counts measure only this test's runs.
        jdbc.update("DELETE FROM jg_result WHERE RULECODE = 'GFX501'");
        mvc.perform(post("/api/v1/jgRule/run").param("ruleCode", "GFX501")).andExpect(jsonPath("$.code").value("success"));
        awaitRun("GFX501");
        // TS=5 from the rule's parameter: the projects registered more than 5 days after acceptance
        assertEquals(2, count("SELECT COUNT(1) FROM jg_result WHERE RULECODE = 'GFX501'"));
        assertEquals("业务YWH2022080004受理后超过规定天数登簿", jdbc.queryForObject(
                "SELECT CHECKMESSAGE FROM jg_result WHERE RULECODE = 'GFX501' AND CHECKREGION = '320106'", String.class));
        // count() returns the value of IRREGULARITYNUM here, not a row count: the rule row is
        // expected to record the 2 findings of the run.
        assertEquals(2, count("SELECT IRREGULARITYNUM FROM jg_rule WHERE RULECODE = 'GFX501'"));
        // a second run finds the same businesses and adds nothing
        jdbc.update("DELETE FROM jg_rule_log WHERE RULECODE = 'GFX501'");
        // The log was emptied just before, so the log row read below belongs to this second run.
        // Its IRREGULARITYNUM of 0 shows that the businesses already stored were not counted
        // again, while jg_result still holds 2 rows.
        mvc.perform(post("/api/v1/jgRule/run").param("ruleCode", "GFX501")).andExpect(jsonPath("$.code").value("success"));
        awaitRun("GFX501");
        assertEquals(2, count("SELECT COUNT(1) FROM jg_result WHERE RULECODE = 'GFX501'"));
        assertEquals(0, count("SELECT IRREGULARITYNUM FROM jg_rule_log WHERE RULECODE = 'GFX501'"));
        // Lists results for region 320106 from kssj onward and expects GFX501 among their rule
        // codes.
        mvc.perform(get("/api/v1/jgRule/queryResult").param("qhdm", "320106").param("kssj", "2000-01-01"))
                .andExpect(jsonPath("$.rows[*].RULECODE", Matchers.hasItem("GFX501")));
    }

    /**
     * Runs the supply check and the planning check on the same parcel and compares the messages
     * each one stored.
     */
    @Test
    public void landRulesIntersectTheParcelWithTheGisLayers() throws Exception {
        // Both runs are started before either is awaited, so they may work at the same time.
        mvc.perform(post("/api/v1/jgRule/run").param("ruleCode", "GDLD")).andExpect(jsonPath("$.code").value("success"));
        mvc.perform(post("/api/v1/jgRule/run").param("ruleCode", "GHYD")).andExpect(jsonPath("$.code").value("success"));
        // Each code is awaited on its own, since both have to leave the queue before the results
        // are read.
        awaitRun("GDLD");
        awaitRun("GHYD");
        // same area, but another land user: reported; half of the parcel outside the planning area: reported
        assertEquals("单元320106005006GB00020W00000000与供地图层（用地单位南京某实业公司，用途工业用地）不一致",
                jdbc.queryForObject("SELECT CHECKMESSAGE FROM jg_result WHERE RULECODE = 'GDLD'", String.class));
        // queryForObject needs exactly one jg_result row for each code; the results of these codes
        // are not deleted before the runs here.
        assertEquals("单元320106005006GB00020W00000000超出规划用地鼓楼区工业用地规划",
                jdbc.queryForObject("SELECT CHECKMESSAGE FROM jg_result WHERE RULECODE = 'GHYD'", String.class));
    }

    /**
     * Gives a rule whose single result row violates a check constraint on jg_result, so the run
     * reaches the insert and the insert fails.
     */
    @Test
    public void aRunWhoseResultsCannotBeStoredIsLoggedAsFailed() throws Exception {
        // the database refuses the result: the results' insert fails
        jdbc.update("INSERT INTO jg_rule (ID, RULETYPE, RULECODE, RULENAME, RUNTYPE, RULEMESSAGE, RULESQL, RULESTATE) VALUES ('t5r1', '2', 'T5BAD', '拒收', 'SQL', '业务${YWH}', "
                + "'SELECT ''320102'' XZQDM, ''T5YWH1'' YWH, ''320102001001GB00001F00010001'' BDCDYH FROM DUAL', '1')");
        // The constraint rejects exactly the YWH that the rule's SQL selects from DUAL; the
        // doubled quotes in the INSERT above are the SQL escape for quotes inside the RULESQL
        // literal. The run request itself is still expected to answer success, so the failure can
        // only be seen in the log.
        jdbc.execute("ALTER TABLE jg_result ADD CONSTRAINT T5_REFUSE CHECK (YWH <> 'T5YWH1')");
        try {
            mvc.perform(post("/api/v1/jgRule/run").param("ruleCode", "T5BAD")).andExpect(jsonPath("$.code").value("success"));
            awaitRun("T5BAD");
            // Expects the log row of the run to carry RULESTATE 3. The lookup needs a single log
            // row for T5BAD, which the cleanup below keeps true across runs.
            assertEquals("3", jdbc.queryForObject("SELECT RULESTATE FROM jg_rule_log WHERE RULECODE = 'T5BAD'", String.class));
        } finally {
            // The constraint is dropped first so that no later test has its results refused, then
            // the log and the rule rows are removed.
            jdbc.execute("ALTER TABLE jg_result DROP CONSTRAINT T5_REFUSE");
            jdbc.update("DELETE FROM jg_rule_log WHERE RULECODE = 'T5BAD'");
            jdbc.update("DELETE FROM jg_rule WHERE RULECODE = 'T5BAD'");
        }
    }

    @Test
    public void withShardingAnUnreachableServerFailsTheRun() throws Exception {
        jdbc.update("INSERT INTO jg_rule (ID, RULETYPE, RULECODE, RULENAME, RUNTYPE, RULEMESSAGE, RULESQL, RULESTATE) VALUES ('t5r2', '2', 'T5SHD', '分片', 'SQL', '业务${YWH}', "
                + "'SELECT QXDM XZQDM, YWH, BDCDYH, DJSJ FROM TJ_BDCXM', '1')");
        // Binds port 0 to get a free port and closes the socket at once, so nothing is listening
        // there when the run connects and the connection is refused.
        int port;
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // Set after the context has started. The expected failure depends on the run reading these
        // properties when it happens.
        System.setProperty("platform.sharding.enable", "true");
        System.setProperty("sharding.server.excuteSQLRule.url", "http://127.0.0.1:" + port + "/excuteSQLRule");
        try {
            mvc.perform(post("/api/v1/jgRule/run").param("ruleCode", "T5SHD")).andExpect(jsonPath("$.code").value("success"));
            awaitRun("T5SHD");
            assertEquals("3", jdbc.queryForObject("SELECT RULESTATE FROM jg_rule_log WHERE RULECODE = 'T5SHD'", String.class));
        } finally {
            // Both properties are cleared so that later runs execute their SQL locally again.
            System.clearProperty("platform.sharding.enable");
            System.clearProperty("sharding.server.excuteSQLRule.url");
            jdbc.update("DELETE FROM jg_rule_log WHERE RULECODE = 'T5SHD'");
            jdbc.update("DELETE FROM jg_rule WHERE RULECODE = 'T5SHD'");
        }
    }

    @Test
    public void ruleResultsAreCountedPerRuleWithoutARegion() throws Exception {
        // An empty map applies no region filter. The cast to Object lets hasEntry match the
        // Map<String, Object> rows, and the expectation is that one row carries RULECODE YZX001.
        org.junit.Assert.assertThat(monitorService.getDjjgDataByRuleName(new java.util.HashMap<>()),
                Matchers.hasItem(Matchers.hasEntry("RULECODE", (Object) "YZX001")));
    }

    @Test
    public void ruleLogsAndResultsAreListedByRegionAndExported() throws Exception {
        // everyItem checks that the ruleStatue filter really narrows the list, not just that
        // GFX502 is present.
        mvc.perform(get("/api/v1/monitorData/getLog").param("ruleStatue", "3"))
                .andExpect(jsonPath("$.rows[*].ruleCode", Matchers.hasItem("GFX502")))
                .andExpect(jsonPath("$.rows[*].ruleState", Matchers.everyItem(Matchers.is("3"))));
        // a city (320600): the results of its counties, with the city's and the county's names
        mvc.perform(get("/api/v1/monitorData/getRuleResult").param("qhdm", "320600").param("ruleType", "3"))
                .andExpect(jsonPath("$.rows[*].ID", Matchers.hasItems("p5j2", "p5j3")))
                .andExpect(jsonPath("$.rows[0].CITY").value("南通市"))
                .andExpect(jsonPath("$.rows[0].QHMC").value("崇川区"));
        // statistics detail: registration dates
        mvc.perform(get("/api/v1/monitorData/getRuleResult").param("qhdm", "320602").param("isDetail", "1")
                .param("kssj", "2023-05").param("jssj", "2023-06-30"))
                .andExpect(jsonPath("$.rows[*].ID", Matchers.contains("p5j3")));
        // The export is checked only for status 200, not for its content.
        mvc.perform(get("/api/v1/monitorData/exportLog"))
                .andExpect(org.springframework.test.web.servlet.result.MockMvcResultMatchers.status().isOk());
    }

    @Test
    public void checkResultsAreAnsweredForwardedAndCarryAttachments() throws Exception {
        // contains() requires exactly these two attachment names in this order. The deletion below
        // leaves one of them.
        mvc.perform(get("/api/v1/monitorData/getCheckResultById").param("id", "p5j2"))
                .andExpect(jsonPath("$.info.ruleCode").value("YZX001"))
                .andExpect(jsonPath("$.attachment[*].fileName", Matchers.contains("核查说明", "现场照片")));
        // The response is not inspected; the opinion is read back from the table instead.
        mvc.perform(post("/api/v1/monitorData/editOpinion").param("id", "p5j3").param("opinion", "已核实"));
        assertEquals("已核实", jdbc.queryForObject("SELECT REGIONOPINION FROM jg_result WHERE ID = 'p5j3'", String.class));
        // The parameter is named with brackets, idList[], and carries two values in one request.
        // The forwarded rows stay changed after the test.
        mvc.perform(post("/api/v1/monitorData/batchForward").param("idList[]", "p5j1", "p5j3").param("resultState", "1")
                .param("replayOpinion", "请核查")).andExpect(jsonPath("$.code").value("success"));
        assertEquals(2, count("SELECT COUNT(1) FROM jg_result WHERE ID IN ('p5j1', 'p5j3') AND RESULTSTATE = '1' AND REPLAYOPINION = '请核查'"));
        // p5j3 was forwarded as well, but the results test lists it under city 320600, so
        // filtering on 320100 is expected to leave only p5j1.
        mvc.perform(get("/api/v1/monitorData/getCheckResult").param("qhdm", "320100").param("resultState", "1"))
                .andExpect(jsonPath("$.rows[*].ID", Matchers.contains("p5j1")));
        // The rename is not verified. The attachment is then deleted, and p5j2 had two
        // attachments, so one is expected to remain.
        mvc.perform(post("/api/v1/monitorData/editFileName").param("id", "p5a2").param("fileName", "照片"));
        mvc.perform(post("/api/v1/monitorData/deleteAttachment").param("id", "p5a2")).andExpect(jsonPath("$.code").value("success"));
        assertEquals(1, count("SELECT COUNT(1) FROM jg_result_attachment WHERE RESULTID = 'p5j2'"));
    }

    @Test
    public void dictionariesAreListedAddedChangedAndDeleted() throws Exception {
        // Reads the level dictionary through the generic dictionary route: two records, with 一般
        // second.
        mvc.perform(get("/api/v1/monitorData/getZdData").param("tableName", "jg_rule_level"))
                .andExpect(jsonPath("$.records").value(2))
                .andExpect(jsonPath("$.rows[1].MC").value("一般"));
        // The table name is given in upper case here and in lower case for the read above; both
        // are expected to reach the same table.
        mvc.perform(post("/api/v1/monitorData/addZd").param("tableName", "JG_RULE_LEVEL").param("dm", "9").param("mc", "提示"))
                .andExpect(jsonPath("$.code").value("success"));
        // Adding the same dm again must be refused with the existing-entry message.
        mvc.perform(post("/api/v1/monitorData/addZd").param("tableName", "JG_RULE_LEVEL").param("dm", "9").param("mc", "提示"))
                .andExpect(jsonPath("$.msg").value("该字典项已经存在"));
        // oldDm names the row to change. The response is ignored and the new name is checked in
        // the table.
        mvc.perform(post("/api/v1/monitorData/updateZd").param("tableName", "JG_RULE_LEVEL").param("dm", "9").param("mc", "提醒").param("oldDm", "9"));
        assertEquals("提醒", jdbc.queryForObject("SELECT MC FROM JG_RULE_LEVEL WHERE DM = '9'", String.class));
        // Removing entry 9 restores the dictionary to its two seeded entries.
        mvc.perform(post("/api/v1/monitorData/deleteZd").param("tableName", "JG_RULE_LEVEL").param("dm", "9"))
                .andExpect(jsonPath("$.code").value("success"));
        // A table outside the dictionaries is refused, even though the request has the same form.
        mvc.perform(post("/api/v1/monitorData/addZd").param("tableName", "XT_USER").param("dm", "1"))
                .andExpect(jsonPath("$.msg").value("该字典表不存在"));
    }

    @Test
    public void certificateAndBusinessMonitoringCountPerRegion() throws Exception {
        // contains() fixes both the order and the number of rows: the city first, then its three
        // counties, including one without certificates.
        mvc.perform(get("/monitorData/getZsjgData").param("xzq", "320100").param("xtjb", "市级"))
                .andExpect(jsonPath("$[0].QHDM").value("320100"))
                // the city's row, then one per county, with or without certificates
                .andExpect(jsonPath("$[*].QHDM", Matchers.contains("320100", "320102", "320104", "320106")));
        // Pages the certificates of county 320106 at the county level (mark ejxzq) and expects the
        // seeded certificate number first.
        mvc.perform(get("/monitorData/getZsjgPageData").param("xzq", "320106").param("mark", "ejxzq"))
                .andExpect(jsonPath("$.rows[0].BDCQZH").value("苏(2022)南京市不动产权第0000301号"));
        // For 320600 and check type 3, YZX001 is expected to be the only check kind listed, with a
        // total of 2.
        mvc.perform(get("/monitorData/getDjywData").param("xzq", "320600").param("jcdl", "3"))
                .andExpect(jsonPath("$.dataList[0].JCXL").value("YZX001"))
                .andExpect(jsonPath("$.dataList[0].TOTAL").value(2))
                .andExpect(jsonPath("$.jclxList", Matchers.contains("YZX001")));
        // Lists the check kinds of type 3 and expects both GDLD and YZX001 among them.
        mvc.perform(get("/monitorData/getJcxl").param("jcdl", "3")).andExpect(jsonPath("$[*].JCXL", Matchers.hasItems("GDLD", "YZX001")));
    }

    @Test
    public void responseLevelsAndMonitoredSystemsAreKept() throws Exception {
        // The route answers in plain text, so the body is compared as a string: true on success.
        mvc.perform(post("/monitorData/saveXydj").param("dj", "差").param("fz", "30"))
                .andExpect(org.springframework.test.web.servlet.result.MockMvcResultMatchers.content().string("true"));
        // The same grade with another score is still refused, and the count below confirms that no
        // second row was written.
        mvc.perform(post("/monitorData/saveXydj").param("dj", "差").param("fz", "20"))
                .andExpect(org.springframework.test.web.servlet.result.MockMvcResultMatchers.content().string("该等级已经存在"));
        assertEquals(1, count("SELECT COUNT(1) FROM ZD_XYDJ WHERE DJ = '差'"));
        // Expects the grades in this fixed order. The delete that follows restores the table,
        // though its response is not checked.
        mvc.perform(get("/monitorData/getXydjData")).andExpect(jsonPath("$.rows[*].DJ", Matchers.contains("优", "良", "差")));
        mvc.perform(post("/monitorData/deleteXydj").param("dj", "差"));
        // a response time level: 60 < XYSJ <= 90 is 优
        jdbc.update("UPDATE TJ_XTJK SET XYSJ = CASE XTBM WHEN 'p5xt1' THEN '75' ELSE '5' END WHERE XTBM IN ('p5xt1', 'p5xt2')");
        // With the band ending at 90, p5xt1 at 75 falls inside and p5xt2 at 5 falls outside, so
        // only p5xt1 is listed, with DKTS as the string 0. The XYSJ values set above are not
        // restored.
        mvc.perform(get("/queryData/getXtjkTjPageJson").param("xydj", "90").param("kssj", "2023-07-01").param("jssj", "2023-07-31"))
                .andExpect(jsonPath("$.rows[*].XTBM", Matchers.contains("p5xt1")))
                .andExpect(jsonPath("$.rows[0].DKTS").value("0"));
        // Expects two records for xtbm xt1.
        mvc.perform(get("/queryData/getXtjkDkTjPageJson").param("xtbm", "xt1"))
                .andExpect(jsonPath("$.records").value(2));
    }

    @Test
    public void ruleJobRunsEveryActiveRuleWhenSwitchedOn() throws Exception {
        // Clears the GFX502 results so that the count before and after the switch is measured from
        // zero.
        jdbc.update("DELETE FROM jg_result WHERE RULECODE = 'GFX502'");
        // With excute.quart unset, the job is expected to store nothing.
        checkJob.ruleExcute();
        assertEquals(0, count("SELECT COUNT(1) FROM jg_result WHERE RULECODE = 'GFX502'"));
        // The property is cleared in finally, so the switch only affects the second call.
        System.setProperty("excute.quart", "true");
        try {
            checkJob.ruleExcute();
        } finally {
            System.clearProperty("excute.quart");
        }
        // Waits for every rule code in turn, each up to about 10 seconds, because the job starts
        // all active rules.
        for (String ruleCode : jdbc.queryForList("SELECT RULECODE FROM jg_rule", String.class)) {
            awaitRun(ruleCode);
        }
        // Exactly one result is expected for YWH2023050002, so the business is stored once.
        assertEquals(1, count("SELECT COUNT(1) FROM jg_result WHERE RULECODE = 'GFX502' AND YWH = 'YWH2023050002'"));
        // the disabled rule did not run
        assertEquals(0, count("SELECT COUNT(1) FROM jg_rule_log WHERE RULECODE = 'GFX503'"));
        // the seeded rules ran their SQL
        assertEquals(3, count("SELECT COUNT(DISTINCT RULECODE) FROM jg_rule_log WHERE RULECODE IN ('WZX001', 'GFX001', 'YZX001') AND RULESTATE = '2'"));
    }

    @Test
    public void selfInspectionReportsTodaysBusinessesWithoutAPreviousOne() throws Exception {
        // Only starts the inspection. Its results appear later and are found by polling for the
        // rule code 111.
        selfInspection.getContent();
        // Stops polling once two rows exist, or after about 10 seconds.
        for (int i = 0; i < 100 && count("SELECT COUNT(1) FROM jg_result WHERE RULECODE = '111'") < 2; i++) {
            Thread.sleep(100);
        }
        // The extra pause lets a late third insert land, so the list comparison below would also
        // catch rows beyond the expected two.
        Thread.sleep(300);
        // p5YW01 and p5YW03 have the earlier business p5YW00 on their unit; p5YW02 and p5YW04 have none
        assertEquals(java.util.Arrays.asList("p5YW02", "p5YW04"),
                jdbc.queryForList("SELECT YWH FROM jg_result WHERE RULECODE = '111' ORDER BY YWH", String.class));
    }

    @Test
    public void connectivityCheckProbesThePortAndTheHttpInterface() throws Exception {
        // Port 0 takes a free port, and backlog 0 leaves the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The length 2 matches the two bytes of "ok" written next.
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("ok".getBytes());
            exchange.close();
        });
        server.start();
        int port = server.getAddress().getPort();
        // XTDK gets the server's port so that the port probe finds it open. XTZT and XYSJ are
        // nulled so that the poll below only sees values written by this probe.
        jdbc.update("UPDATE TJ_XTJK SET XTZT = NULL, XYSJ = NULL, XTDK = ? WHERE XTBM = 'p5xt1'", String.valueOf(port));
        jdbc.update("UPDATE TJ_XTJK SET XTZT = NULL WHERE XTBM = 'p5xt2'");
        // base.url sends the probed interfaces to the local server.
        System.setProperty("base.url", "http://127.0.0.1:" + port);
        try {
            tjXtjkService.updateTjXtjk();
            // Waits until both systems have a fresh XTZT, or about 10 seconds.
            for (int i = 0; i < 100 && count("SELECT COUNT(1) FROM TJ_XTJK WHERE XTBM IN ('p5xt1', 'p5xt2') AND XTZT IS NOT NULL") < 2; i++) {
                Thread.sleep(100);
            }
        } finally {
            // Properties are cleared and the server stopped before the assertions, since those
            // read only the table.
            System.clearProperty("base.url");
            server.stop(0);
        }
        // "0": the port opened and the interface answered 200, with its time in ms
        assertEquals("0", jdbc.queryForObject("SELECT XTZT FROM TJ_XTJK WHERE XTBM = 'p5xt1'", String.class));
        // p5xt2 is expected to be up and to have a response time stored.
        assertEquals(1, count("SELECT COUNT(1) FROM TJ_XTJK WHERE XTBM = 'p5xt2' AND XTZT = '0' AND XYSJ IS NOT NULL"));
    }

    @Test
    public void connectivityCheckReportsAnUnreachableInterfaceAsDown() throws Exception {
        // "/down" drops the connection without an answer; every other path answers 200
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A request whose path starts with /down is closed without any response headers, so the
        // client sees the connection end without an answer.
        server.createContext("/", exchange -> {
            if (exchange.getRequestURI().getPath().startsWith("/down")) {
                exchange.close();
                return;
            }
            // Any other path answers 200 with two bytes.
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("ok".getBytes());
            exchange.close();
        });
        server.start();
        // Resets p5xt2 so that its status comes from this probe.
        jdbc.update("UPDATE TJ_XTJK SET XTZT = NULL, XYSJ = NULL WHERE XTBM = 'p5xt2'");
        // probed at the same time as p5xt2: one more interface that answers and one that does not
        jdbc.update("INSERT INTO TJ_XTJK (XTBM, XTMC, XTDZ, QHDM, JKFS, QQFF) VALUES ('t5xt1', '通州区登记系统接口', '/up', '320612', '1', 'get')");
        // Both added interfaces belong to 320612. They differ only in path: /up is answered and
        // /down is not.
        jdbc.update("INSERT INTO TJ_XTJK (XTBM, XTMC, XTDZ, QHDM, JKFS, QQFF) VALUES ('t5xt2', '停机的接口', '/down', '320612', '1', 'get')");
        System.setProperty("base.url", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            tjXtjkService.updateTjXtjk();
            // Waits for all three statuses. LISTAGG then orders them by XTBM as p5xt2, t5xt1,
            // t5xt2, so the expected string "0|0|1" means the first two answered and the last did
            // not.
            for (int i = 0; i < 100 && count("SELECT COUNT(1) FROM TJ_XTJK WHERE XTBM IN ('p5xt2', 't5xt1', 't5xt2') AND XTZT IS NOT NULL") < 3; i++) {
                Thread.sleep(100);
            }
            // "1": the interface did not answer, and no response time; the others answered
            assertEquals("0|0|1", jdbc.queryForObject("SELECT LISTAGG(XTZT, '|') WITHIN GROUP (ORDER BY XTBM) FROM TJ_XTJK WHERE XTBM IN ('p5xt2', 't5xt1', 't5xt2')", String.class));
            // The interface that did not answer must have no response time stored.
            assertEquals(1, count("SELECT COUNT(1) FROM TJ_XTJK WHERE XTBM = 't5xt2' AND XYSJ IS NULL"));
        } finally {
            System.clearProperty("base.url");
            server.stop(0);
            // Only the two added rows are deleted. p5xt2 keeps the status written by this probe.
            jdbc.update("DELETE FROM TJ_XTJK WHERE XTBM IN ('t5xt1', 't5xt2')");
        }
    }

    @Test
    public void checkLogsCountPerCityAndRuleOfTheCheckType() throws Exception {
        // The rows are keyed by rule name, and NUM values are strings. The first row belongs to
        // city 320100, and the second row's counts differ per rule.
        mvc.perform(get("/rule/getRzByGzType").param("gzType", "1"))
                .andExpect(jsonPath("$[0].TITLE.ID").value("320100"))
                .andExpect(jsonPath("$[0]['权利人证件号缺失'].NUM").value("2"))
                .andExpect(jsonPath("$[1]['权利人证件号缺失'].NUM").value("0"))
                .andExpect(jsonPath("$[1]['坐落为空'].NUM").value("1"));
    }

    @Test
    public void videoDevicesOfRegistrationCentresAreKept() throws Exception {
        // Lists the registration centres of 320602 and expects the 崇川 centre first.
        mvc.perform(get("/api/v1/jgVideo/getRegisCenter").param("qhdm", "320602"))
                .andExpect(jsonPath("$.data.rows[0].regisName").value("崇川区不动产登记中心"));
        // The first device has no id and is attached to p5dj2. The second carries the id p5sb2
        // under p5dj1 with a new name, and the listing below expects that name beside the seeded
        // camera.
        mvc.perform(post("/api/v1/jgVideo/addDevice").contentType(org.springframework.http.MediaType.APPLICATION_JSON)
                .content("[{\"regisId\":\"p5dj2\",\"deviceName\":\"通州摄像头\",\"deviceType\":\"1\"},{\"id\":\"p5sb2\",\"regisId\":\"p5dj1\",\"deviceName\":\"崇川录像机2\"}]"))
                .andExpect(jsonPath("$.code").value("success"));
        // containsInAnyOrder requires exactly these two devices for p5dj1.
        mvc.perform(get("/api/v1/jgVideo/getRegisCenterById").param("id", "p5dj1"))
                .andExpect(jsonPath("$.deviceList[*].deviceName", Matchers.containsInAnyOrder("崇川受理窗口摄像头", "崇川录像机2")));
        // Deleting the centre p5dj2 is expected to also remove its devices, including the one just
        // added.
        mvc.perform(post("/api/v1/jgVideo/deleteRegisCenterById").param("id", "p5dj2")).andExpect(jsonPath("$.code").value("success"));
        assertEquals(0, count("SELECT COUNT(1) FROM jg_device WHERE REGISID = 'p5dj2'"));
        mvc.perform(get("/api/v1/jgVideo/getProvinceAndCity"))
                .andExpect(jsonPath("$.city[*].QHDM", Matchers.hasItems("320100", "320600")));
    }

    /** a county user's city is the region this installation serves (region.qhdm, 320000 here) */
    @Test
    public void countyUserOfTheVideoPagesGetsTheConfiguredRegionAsCity() throws Exception {
        // Signs in as a county-level user of 320602 through the helper of QueryServicesTest.
        QueryServicesTest.signIn("h5user", "320602", "县级");
        try {
            mvc.perform(get("/api/v1/jgNtVideo/getRegionInfo"))
                    .andExpect(jsonPath("$.cityQhdm").value("320000"))
                    .andExpect(jsonPath("$.cityQhmc").value("江苏省"))
                    .andExpect(jsonPath("$.qhjb").value("县级"));
        } finally {
            // Clears the security context so that later tests do not run as this user.
            org.springframework.security.core.context.SecurityContextHolder.clearContext();
        }
    }

    @Test
    public void interfaceCallsAreListedAndExported() throws Exception {
        // qhmc 崇川 is part of a region name. The first row is expected to show the 120 stored for
        // that call.
        mvc.perform(get("/api/v1/jgjkyzx/getInterfaceMonitorData").param("qhmc", "崇川").param("kssj", "2023-07-01"))
                .andExpect(jsonPath("$.rows[0].JKMC").value("不动产单元查询"))
                .andExpect(jsonPath("$.rows[0].WLYS").value(120));
        // Exports the calls with qqzt 0 and checks only for status 200.
        mvc.perform(get("/api/v1/jgjkyzx/exportInterfaceMonitorData").param("qqzt", "0"))
                .andExpect(org.springframework.test.web.servlet.result.MockMvcResultMatchers.status().isOk());
    }

    @Test
    public void alertReportsAreReturnedAndExportedToWord() throws Exception {
        // Returns the report with reason 内容不全. The response is ignored and ZFZT is read back
        // instead.
        mvc.perform(post("/gzbb/updjbb").param("ywid", "p5yw2").param("zflx", "1").param("thyy", "内容不全"));
        assertEquals("1", jdbc.queryForObject("SELECT ZFZT FROM JG_YJBB WHERE YWID = 'p5yw2'", String.class));
        // The Word export is read as text. The assertions expect the choice names the form refers
        // to, joined with 、.
        String doc = mvc.perform(get("/gzbb/exportWord").param("bbxxid", "p5bb1").param("xzqdm", "320600"))
                .andReturn().getResponse().getContentAsString();
        // the form's positions become the choices' names
        org.junit.Assert.assertThat(doc, Matchers.allOf(Matchers.containsString("网络中断、数据库故障"),
                Matchers.containsString("崇川区、通州区"), Matchers.containsString("南通市不动产登记中心")));
        // Lists the attachments of p5yw1 and expects 断电说明 first.
        mvc.perform(get("/gzbb/obtainAllFjxx").param("ywid", "p5yw1")).andExpect(jsonPath("$[0].fileName").value("断电说明"));
    }

    @Test
    public void alertReportsAreDeleted() throws Exception {
        // Adds an info row and a business row pointing to it, so that one call with both keys
        // removes a linked pair.
        jdbc.update("INSERT INTO JG_YJBB_XX (BBXXID, TBDW) VALUES ('t29bb', '南京市不动产登记中心')");
        jdbc.update("INSERT INTO JG_YJBB (YWID, XZQDM, BBXXID) VALUES ('t29yw', '320100', 't29bb')");
        // The answer uses the key message, not msg as the other routes do.
        mvc.perform(post("/gzbb/del").param("bbxxid", "t29bb").param("ywid", "t29yw")).andExpect(jsonPath("$.message").value("success"));
        // The sum of the two counts is 0 only if both rows are gone.
        assertEquals(0, count("SELECT COUNT(1) FROM JG_YJBB_XX WHERE BBXXID = 't29bb'") + count("SELECT COUNT(1) FROM JG_YJBB WHERE YWID = 't29yw'"));
    }

    @Test
    public void alertReportDeletionThatMissesAKeyKeepsTheOtherRow() throws Exception {
        // Only the info row exists; the ywid t5none matches no row.
        jdbc.update("INSERT INTO JG_YJBB_XX (BBXXID, TBDW) VALUES ('t5bb', '南京市不动产登记中心')");
        try {
            // The call is expected to answer error and to keep the info row, so a missing business
            // row does not let the info row be removed alone.
            mvc.perform(post("/gzbb/del").param("bbxxid", "t5bb").param("ywid", "t5none")).andExpect(jsonPath("$.message").value("error"));
            assertEquals(1, count("SELECT COUNT(1) FROM JG_YJBB_XX WHERE BBXXID = 't5bb'"));
        } finally {
            // Removes the info row that the failed delete kept.
            jdbc.update("DELETE FROM JG_YJBB_XX WHERE BBXXID = 't5bb'");
        }
    }

    @Test
    public void extractedRegistrationsAreListedWithTheirChecks() throws Exception {
        // Lists batch 202307010001 for djlx 200 and log id p5zj1: two records, with YWH2023030001
        // first.
        mvc.perform(get("/api/v1/data/extraction/getExtractionData").param("cqpc", "202307010001").param("djlx", "200").param("id", "p5zj1"))
                .andExpect(jsonPath("$.records").value(2))
                .andExpect(jsonPath("$.rows[0].BH").value("YWH2023030001"));
        // Read after the listing that carried id p5zj1; the stored value matches the two records
        // listed.
        assertEquals("2", jdbc.queryForObject("SELECT CQZL FROM JG_SJZJ_LOG WHERE ID = 'p5zj1'", String.class));
        // djlx is a comma-separated list. Region 320100 with zjzt 0 is expected to give exactly
        // YWH2022080004.
        mvc.perform(get("/api/v1/data/extraction/getChechResult").param("djlx", "100,200").param("qhdm", "320100").param("zjzt", "0"))
                .andExpect(jsonPath("$.rows[*].BH", Matchers.contains("YWH2022080004")));
        // Reads one check result and expects the opinion 无误.
        mvc.perform(get("/api/v1/data/extraction/getCheckResultById").param("id", "p5cq1")).andExpect(jsonPath("$.ZJYJ").value("无误"));
        // Expects 转移登记 as the second registration type.
        mvc.perform(get("/api/v1/data/extraction/getDjlx")).andExpect(jsonPath("$[1].MC").value("转移登记"));
    }

    @Test
    public void extractionExportsReadTheTemplateFromAnAbsoluteConfFolder() throws Exception {
        // A file: URL to the absolute conf folder, with its trailing slash, so that the template
        // is found outside the classpath.
        System.setProperty("egov.conf", "file:" + new java.io.File("conf").getAbsolutePath() + "/");
        try {
            for (org.springframework.test.web.servlet.RequestBuilder export : java.util.Arrays.asList(
                    get("/api/v1/data/extraction/exportExtractionData").param("djlx", "100,200").param("djlxmc", "首次登记,转移登记").param("cqpc", "202307010001"),
                    get("/api/v1/data/extraction/exportCheckResult").param("djlx", "100,200").param("djlxmc", "首次登记,转移登记"),
                    get("/api/v1/data/extraction/exportLog"))) {
                // Each export is read as raw bytes. The two bytes PK begin every zip file, and
                // xlsx is one. ISO-8859-1 maps each byte to one character, and Math.min keeps an
                // empty body from throwing, so it fails the comparison instead.
                byte[] xlsx = mvc.perform(export).andReturn().getResponse().getContentAsByteArray();
                // an xlsx file is a zip archive
                assertEquals("PK", new String(xlsx, 0, Math.min(2, xlsx.length), "ISO-8859-1"));
            }
        } finally {
            System.clearProperty("egov.conf");
        }
    }

    @Test
    public void dataQualityIsEvaluatedPerCityAndCounty() throws Exception {
        // the province's own row first (region.level 省级), then its cities with their counties
        mvc.perform(get("/api/v1/djsjzlpj/getDjsjzlpj").param("kssj", "2023-07-01").param("jssj", "2023-07-31"))
                .andExpect(jsonPath("$[0].qhdm").value("320000"))
                .andExpect(jsonPath("$[?(@.qhdm == '320600')].children[*].qhdm", Matchers.hasItem("320602")));
        // hcjg 2 is expected to be listed as 异常 below. The route answers with code 0000, not
        // success.
        mvc.perform(post("/api/v1/djsjzlpj/saveJkwdXx").param("sjdm", "320100").param("qxdm", "320106").param("rq", "2023-07-05")
                .param("jklx", "1").param("hcjg", "2").param("ycqksm", "无响应")).andExpect(jsonPath("$.code").value("0000"));
        // Reads back the saved row for county 320106.
        mvc.perform(get("/api/v1/djsjzlpj/getJkwdxInfoByPage").param("qxdm", "320106"))
                .andExpect(jsonPath("$.rows[0].HCJGMC").value("异常"));
        // Requires a single JG_JKWDX row for 320106, the one just saved.
        String id = jdbc.queryForObject("SELECT ID FROM JG_JKWDX WHERE QXDM = '320106'", String.class);
        // The delete takes a JSON array of ids.
        mvc.perform(post("/api/v1/djsjzlpj/delJkwxdXx").contentType(org.springframework.http.MediaType.APPLICATION_JSON)
                .content("[\"" + id + "\"]")).andExpect(jsonPath("$.code").value("0000"));
        // No row may remain for the county.
        assertEquals(0, count("SELECT COUNT(1) FROM JG_JKWDX WHERE QXDM = '320106'"));
    }

    @Test
    public void qualityOfTheCurrentQuarterScoresTheCertificateConsistency() throws Exception {
        // Builds the current quarter's start from today, so the rows and the request window move
        // with the calendar.
        java.time.LocalDate now = java.time.LocalDate.now();
        // (month − 1) / 3 * 3 + 1 gives the quarter's first month. For month 8: 7 / 3 = 2, then 2
        // * 3 + 1 = 7, so day 1 of month 7.
        java.time.LocalDate start = now.withMonth((now.getMonthValue() - 1) / 3 * 3 + 1).withDayOfMonth(1);
        // this quarter: 9 of 10 boundaries as they are (pf6); last quarter: 18 of 20 certificates consistent (pf9), 18 not returned (pf10)
        jdbc.update("INSERT INTO TJ_SJZLPJ (ID, SJDM, QXDM, RQ, JCBDXYXZSL, JCBDJSXZSL) VALUES ('t5pj1', '320100', '320102', ?, 10, 9)", start.toString());
        // minusMonths(3) puts this row in the quarter before, outside the requested window, since
        // the expected pf9 and pf10 come from it.
        jdbc.update("INSERT INTO TJ_SJZLPJ (ID, SJDM, QXDM, RQ, QKBDSL, QSSL) VALUES ('t5pj2', '320100', '320102', ?, 20, 18)", start.minusMonths(3).toString());
        try {
            // The path filters the city, then its county. Filters always yield lists, so the
            // values are matched with contains().
            String county = "$[?(@.qhdm == '320100')].children[?(@.qhdm == '320102')].";
            // The window ends one day before the next quarter starts: a quarter starting on day 1
            // of month 7 ends on day 30 of month 9.
            mvc.perform(get("/api/v1/djsjzlpj/getDjsjzlpj").param("kssj", start.toString()).param("jssj", start.plusMonths(3).minusDays(1).toString()))
                    .andExpect(jsonPath(county + "pf6", Matchers.contains("10")))
                    .andExpect(jsonPath(county + "pf9", Matchers.contains("9")))
                    .andExpect(jsonPath(county + "pf10", Matchers.contains("5")));
        } finally {
            // Removes both quality rows so that later evaluations see the seeded data only.
            jdbc.update("DELETE FROM TJ_SJZLPJ WHERE ID IN ('t5pj1', 't5pj2')");
        }
    }

    @Test
    public void xmlSettingsAreReadFromAnAbsoluteConfFolder() throws Exception {
        // Points egov.conf at the absolute conf folder, as the export test does.
        System.setProperty("egov.conf", "file:" + new java.io.File("conf").getAbsolutePath() + "/");
        try {
            // getConfig("320000") is expected to return the token URL from the conf folder.
            assertEquals("http://127.0.0.1:18026/nt/token?client_id=supervise", XmlUtil.getConfig("320000").get("token"));
            // Only checks that the key exists in each map.
            org.junit.Assert.assertTrue(XmlUtil.getDjjkxxConfig("320102").containsKey("tokenurl"));
            org.junit.Assert.assertTrue(XmlUtil.getDzzzJkConfig("320102").containsKey("dzzzcx"));
        } finally {
            System.clearProperty("egov.conf");
        }
    }

    @Test
    public void interfaceStabilitySheetIsImported() throws Exception {
        // Builds the xlsx workbook in memory and posts it without a file on disk.
        java.io.ByteArrayOutputStream sheet = new java.io.ByteArrayOutputStream();
        try (org.apache.poi.xssf.usermodel.XSSFWorkbook wb = new org.apache.poi.xssf.usermodel.XSSFWorkbook()) {
            org.apache.poi.ss.usermodel.Sheet first = wb.createSheet();
            // A header row and two data rows in the order the import reads them. The empty date
            // strings are replaced by real date cells below.
            String[][] rows = {{"区县", "接口类型", "日期", "异常情况说明", "核查结果"}, {"崇川区", "办件进度", "", "无", "正常"}, {"通州区", "12345投诉工单", "", "超时", "异常"}};
            for (int i = 0; i < rows.length; i++) {
                org.apache.poi.ss.usermodel.Row row = first.createRow(i);
                for (int j = 0; j < rows[i].length; j++) {
                    row.createCell(j).setCellValue(rows[i][j]);
                }
                // Data rows only: the day of each date is the row index, so row 2, 通州区, gets the
                // day that the final assertion looks up.
                if (i > 0) {
                    row.getCell(2).setCellValue(java.sql.Date.valueOf("2026-12-0" + i));
                }
            }
            // The workbook has to be written before the stream is used as the file part.
            wb.write(sheet);
        }
        // multipart parsed by the application's resolver, so the route gets its CommonsMultipartFile
        java.io.ByteArrayOutputStream body = new java.io.ByteArrayOutputStream();
        // A hand-written multipart body with boundary b29: part headers, a blank line, the file
        // bytes, then the closing delimiter ending in --.
        body.write(("--b29\r\nContent-Disposition: form-data; name=\"theFile\"; filename=\"t29jkwd.xlsx\"\r\n\r\n").getBytes("UTF-8"));
        body.write(sheet.toByteArray());
        body.write("\r\n--b29--\r\n".getBytes("UTF-8"));
        try {
            // Both data rows are expected to be imported.
            mvc.perform(post("/api/v1/djsjzlpj/importExl").contentType("multipart/form-data; boundary=b29").content(body.toByteArray()))
                    .andExpect(jsonPath("$.msg").value("成功导入2条"));
        } finally {
            // The import leaves a copy under conf/platform/tempFile, relative to the working
            // directory, and the test removes it.
            new java.io.File("conf/platform/tempFile/t29jkwd.xlsx").delete();
        }
        // The 通州区 row is expected with county 320612 under city 320600, JKLX 2 for 12345投诉工单, and
        // HCJG 2 for 异常, the same code shown as 异常 in the quality test.
        assertEquals(1, count("SELECT COUNT(1) FROM JG_JKWDX WHERE QXDM = '320612' AND SJDM = '320600' AND JKLX = '2' AND HCJG = '2' AND RQ = '2026-12-02'"));
    }

    @Test
    public void batchExceptionMarksTheResultsTheAccessServerMarked() throws Exception {
        // Plays the access server that the batch exception calls.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/sflw", exchange -> {
            String body = new String(org.springframework.util.StreamUtils.copyToByteArray(exchange.getRequestBody()), "UTF-8");
            // Answers code 1 only when the JSON body names YW005 and carries "sflw":"1"; any other
            // request gets code 0.
            QueryServicesTest.reply(exchange, "{\"code\":\"" + (body.contains("YW005") && body.contains("\"sflw\":\"1\"") ? "1" : "0") + "\"}");
        });
        server.start();
        // Points the application at the local /sflw route.
        System.setProperty("sflw.server.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/sflw");
        try {
            // idList[] and ywh[] carry the result id and its business number side by side.
            mvc.perform(post("/api/v1/monitorData/batchException").param("idList[]", "jr4").param("ywh[]", "YW005").param("sflw", "1")
                    .param("replayOpinion", "确属例外")).andExpect(jsonPath("$.code").value("success"));
            // || is string concatenation in SQL, so one query checks both state 3 and the opinion.
            assertEquals("3|确属例外", jdbc.queryForObject("SELECT RESULTSTATE || '|' || REPLAYOPINION FROM jg_result WHERE ID = 'jr4'", String.class));
        } finally {
            System.clearProperty("sflw.server.url");
            server.stop(0);
            // Restores jr4 to state 0 with no opinion, so the batch can be run again.
            jdbc.update("UPDATE jg_result SET RESULTSTATE = '0', REPLAYOPINION = NULL WHERE ID = 'jr4'");
        }
    }

    @Test
    public void withShardingTheRuleSqlGoesToTheShardingServer() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Plays the sharding server. It returns one row only when the body holds the rule's
        // condition JGBS = '0' and the region 3201, so a stored row proves that both were sent.
        server.createContext("/excuteSQLRule", exchange -> {
            String body = new String(org.springframework.util.StreamUtils.copyToByteArray(exchange.getRequestBody()), "UTF-8");
            // the rule itself (its SQL and parameter) reaches the server, with the region of the run
            String rows = body.contains("JGBS = '0'") && body.contains("\"xzqdm\":\"3201\"")
                    ? "[{\"XZQDM\":\"320104\",\"YWH\":\"YWH-SHARD-1\",\"BDCDYH\":\"320104001001GB00001F00010001\"}]" : "[]";
            // data holds the rows, in the same shape a local SQL would give.
            byte[] answer = ("{\"code\":\"0000\",\"data\":" + rows + "}").getBytes("UTF-8");
            // The content length is the byte length of the UTF-8 answer, not its character count.
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        System.setProperty("platform.sharding.enable", "true");
        System.setProperty("sharding.server.excuteSQLRule.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/excuteSQLRule");
        try {
            // Starts every rule of type 2 for region 3201. The response is not checked; the poll
            // waits up to about 10 seconds for the row to appear.
            mvc.perform(post("/api/v1/jgRule/runRule").param("ruleType", "2").param("qhdm", "3201"));
            for (int i = 0; i < 100 && count("SELECT COUNT(1) FROM jg_result WHERE YWH = 'YWH-SHARD-1'") == 0; i++) {
                Thread.sleep(100);
            }
        } finally {
            System.clearProperty("platform.sharding.enable");
            System.clearProperty("sharding.server.excuteSQLRule.url");
            server.stop(0);
        }
        // The row the server returned has to be stored under the rule whose SQL matched, GFX502.
        assertEquals("GFX502", jdbc.queryForObject("SELECT RULECODE FROM jg_result WHERE YWH = 'YWH-SHARD-1'", String.class));
    }

    @Test
    public void interfaceStabilitySheetIsImportedBeforeTheTempFolderExists() throws Exception {
        // A multipart body holding an empty workbook; only the saving of the upload is checked.
        java.io.ByteArrayOutputStream body = new java.io.ByteArrayOutputStream();
        body.write(("--b29\r\nContent-Disposition: form-data; name=\"theFile\"; filename=\"h1jkwd.xlsx\"\r\n\r\n").getBytes("UTF-8"));
        try (org.apache.poi.xssf.usermodel.XSSFWorkbook wb = new org.apache.poi.xssf.usermodel.XSSFWorkbook()) {
            wb.createSheet();
            wb.write(body);
        }
        body.write("\r\n--b29--\r\n".getBytes("UTF-8"));
        // A fresh temporary conf folder has no platform/tempFile yet, so the import has to create
        // it.
        java.io.File conf = java.nio.file.Files.createTempDirectory("h1conf").toFile();
        System.setProperty("egov.conf", "file:" + conf.getPath() + "/");
        try {
            // The response is ignored. The file left in the folder shows that the upload was
            // saved.
            mvc.perform(post("/api/v1/djsjzlpj/importExl").contentType("multipart/form-data; boundary=b29").content(body.toByteArray()));
            org.junit.Assert.assertTrue(new java.io.File(conf, "platform/tempFile/h1jkwd.xlsx").isFile());
        } finally {
            System.clearProperty("egov.conf");
            // Clears the property and removes the whole temporary folder.
            org.springframework.util.FileSystemUtils.deleteRecursively(conf);
        }
    }

    @Test
    public void alertReportAttachmentsOfTheSameNameKeepTheirOwnContent() throws Exception {
        // Uploads go to a temporary folder, so files of the same name can be read back and
        // compared.
        java.io.File upload = java.nio.file.Files.createTempDirectory("h1upload").toFile();
        System.setProperty("fileUploadPath", upload.getPath());
        // Signs in as a city user of 320600 for the upload route.
        QueryServicesTest.signIn("h1user", "320600", "市级");
        try {
            // Two uploads with the same file name h1.txt and different contents.
            for (String text : new String[] {"first", "second"}) {
                String body = "--b29\r\nContent-Disposition: form-data; name=\"file\"; filename=\"h1.txt\"\r\n\r\n" + text + "\r\n--b29--\r\n";
                mvc.perform(post("/gzbb/upload").param("ywid", "h1yw").contentType("multipart/form-data; boundary=b29").content(body.getBytes("UTF-8")));
            }
            java.util.Set<String> contents = new java.util.HashSet<>();
            // The part of FILEURL after /upload/, whose 8 characters are skipped, is taken as the
            // path inside the upload folder; a URL ending in /upload/x/h1.txt gives x/h1.txt.
            for (String url : jdbc.queryForList("SELECT FILEURL FROM jg_yjbb_fjxx WHERE YWID = 'h1yw'", String.class)) {
                contents.add(new String(java.nio.file.Files.readAllBytes(new java.io.File(upload, url.substring(url.indexOf("/upload/") + 8)).toPath()), "UTF-8"));
            }
            // Comparing sets is enough: if one file overwrote the other, both reads would return
            // the same text and the set would hold one element.
            assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("first", "second")), contents);
        } finally {
            // Signs out, clears the property, and removes the attachment rows and the folder.
            org.springframework.security.core.context.SecurityContextHolder.clearContext();
            System.clearProperty("fileUploadPath");
            jdbc.update("DELETE FROM jg_yjbb_fjxx WHERE YWID = 'h1yw'");
            org.springframework.util.FileSystemUtils.deleteRecursively(upload);
        }
    }

    /**
     * kssj uses slashes instead of dashes, so the request must fail with the date-format message.
     */
    @Test
    public void runRuleRefusesADateNotInYearMonthDayForm() throws Exception {
        // no rule runs without its date bounds
        mvc.perform(post("/api/v1/jgRule/runRule").param("ruleType", "2").param("kssj", "2023/01/01"))
                .andExpect(jsonPath("$.code").value("fail"))
                .andExpect(jsonPath("$.msg").value("日期格式错误!"));
    }

    @Test
    public void aParcelWhoseBoundaryCannotBeReadDoesNotStopTheSupplyCheckOfTheOthers() throws Exception {
        // Shares the helper below with the planning check.
        assertAParcelWhoseBoundaryCannotBeReadDoesNotStop("GDLD");
    }

    @Test
    public void aParcelWhoseBoundaryCannotBeReadDoesNotStopThePlanningCheckOfTheOthers() throws Exception {
        // The same scenario for the planning rule.
        assertAParcelWhoseBoundaryCannotBeReadDoesNotStop("GHYD");
    }

    /**
     * Adds a parcel with an unreadable boundary ahead of the seeded one, runs the rule, and
     * expects the seeded parcel still to get its single result.
     */
    private void assertAParcelWhoseBoundaryCannotBeReadDoesNotStop(String ruleCode) throws Exception {
        // a parcel ahead of the seeded one whose boundary point has a number that is not a number
        jdbc.update("INSERT INTO TJ_BDCDY (BDCDYID, BDCDYH, BDCLX, YJXZQ, EJXZQ) VALUES ('h2gd', '320106005006GB00019W00000000', 'TD', '320100', '320106')");
        jdbc.update("INSERT INTO TJ_BDCXM (XMID, YWH, BDCDYH, QXDM) VALUES ('h2gdxm', 'YWHH2GD', '320106005006GB00019W00000000', '320106')");
        // The point's XH is A, a value that cannot be read as a number.
        jdbc.update("INSERT INTO ba_zdk103 (ID, BDCDYH, XH, XZB, YZB, QXDM) VALUES ('h2z1', '320106005006GB00019W00000000', 'A', '0', '0', '320106')");
        // Clears the rule's results so that the count reflects only this run.
        jdbc.update("DELETE FROM jg_result WHERE RULECODE = ?", ruleCode);
        try {
            mvc.perform(post("/api/v1/jgRule/run").param("ruleCode", ruleCode)).andExpect(jsonPath("$.code").value("success"));
            awaitRun(ruleCode);
            // Exactly one result is expected for the seeded parcel, so the run went on past the
            // broken one.
            assertEquals(1, count("SELECT COUNT(1) FROM jg_result WHERE RULECODE = ? AND BDCDYH = '320106005006GB00020W00000000'", ruleCode));
        } finally {
            // Removes the added rows in reverse order: points, then project, then unit.
            jdbc.update("DELETE FROM ba_zdk103 WHERE ID = 'h2z1'");
            jdbc.update("DELETE FROM TJ_BDCXM WHERE XMID = 'h2gdxm'");
            jdbc.update("DELETE FROM TJ_BDCDY WHERE BDCDYID = 'h2gd'");
        }
    }
}
