package cn.syvatec.realestate.supervise.platform;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import cn.syvatec.realestate.supervise.platform.utils.RuleExcuteQue;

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
 * P5: supervision rules (CRUD, run now into jg_result), their logs and results, monitoring and the jobs, on the
 * seeded tables (320000 with the cities 320100 and 320600).
 */
@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureMockMvc
public class RulesMonitoringTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    private int count(String sql, Object... args) {
        return jdbc.queryForObject(sql, Integer.class, args);
    }

    /** waits until the rule's run has left the queue of running rules */
    private void awaitRun(String ruleCode) throws InterruptedException {
        for (int i = 0; i < 100 && RuleExcuteQue.getRuleExcuteQueInstance().isRunning(ruleCode); i++) {
            Thread.sleep(100);
        }
    }

    @Test
    public void rulesAreAddedEditedSwitchedAndDeleted() throws Exception {
        mvc.perform(post("/api/v1/jgRule/add").param("ruleType", "2").param("ruleCode", "GFX599").param("ruleName", "测试规则")
                .param("runType", "SQL").param("ruleLevel", "2")).andExpect(jsonPath("$.code").value("success"));
        mvc.perform(post("/api/v1/jgRule/add").param("ruleType", "2").param("ruleCode", "GFX599").param("ruleName", "重复")
                .param("runType", "SQL").param("ruleLevel", "2")).andExpect(jsonPath("$.msg").value("规则编码已存在!"));
        String id = jdbc.queryForObject("SELECT ID FROM jg_rule WHERE RULECODE = 'GFX599'", String.class);
        mvc.perform(post("/api/v1/jgRule/configureInfo").param("id", id).param("ruleMessage", "业务${YWH}")
                .param("ruleSql", "SELECT QXDM XZQDM, YWH, BDCDYH, DJSJ FROM TJ_BDCXM")).andExpect(jsonPath("$.code").value("success"));
        mvc.perform(post("/api/v1/jgRule/editState").param("id", id).param("ruleState", "0")).andExpect(jsonPath("$.code").value("success"));
        mvc.perform(get("/api/v1/jgRule/query").param("ruleCode", "GFX599"))
                .andExpect(jsonPath("$.rows[0].RULESTATE").value("0"))
                .andExpect(jsonPath("$.rows[0].RULELEVELNAME").value("一般"))
                .andExpect(jsonPath("$.rows[0].RULEMESSAGE").value("业务${YWH}"));
        // a disabled rule does not run
        mvc.perform(post("/api/v1/jgRule/run").param("ruleCode", "GFX599")).andExpect(jsonPath("$.msg").value("该规则编码已被禁用！"));
        mvc.perform(post("/api/v1/jgRule/delete").param("id", id)).andExpect(jsonPath("$.code").value("success"));
        assertEquals(0, count("SELECT COUNT(1) FROM jg_rule WHERE RULECODE = 'GFX599'"));
        mvc.perform(get("/api/v1/jgRule/getRuleLevel")).andExpect(jsonPath("$.data[0].MC").value("重要"));
    }

    @Test
    public void runningARuleStoresItsResultsOnceAndLogsTheRun() throws Exception {
        mvc.perform(post("/api/v1/jgRule/run").param("ruleCode", "GFX501")).andExpect(jsonPath("$.code").value("success"));
        awaitRun("GFX501");
        // TS=5 from the rule's parameter: the projects registered more than 5 days after acceptance
        assertEquals(2, count("SELECT COUNT(1) FROM jg_result WHERE RULECODE = 'GFX501'"));
        assertEquals("业务YWH2022080004受理后超过规定天数登簿", jdbc.queryForObject(
                "SELECT CHECKMESSAGE FROM jg_result WHERE RULECODE = 'GFX501' AND CHECKREGION = '320106'", String.class));
        assertEquals(2, count("SELECT IRREGULARITYNUM FROM jg_rule WHERE RULECODE = 'GFX501'"));
        // a second run finds the same businesses and adds nothing
        jdbc.update("DELETE FROM jg_rule_log WHERE RULECODE = 'GFX501'");
        mvc.perform(post("/api/v1/jgRule/run").param("ruleCode", "GFX501")).andExpect(jsonPath("$.code").value("success"));
        awaitRun("GFX501");
        assertEquals(2, count("SELECT COUNT(1) FROM jg_result WHERE RULECODE = 'GFX501'"));
        assertEquals(0, count("SELECT IRREGULARITYNUM FROM jg_rule_log WHERE RULECODE = 'GFX501'"));
        mvc.perform(get("/api/v1/jgRule/queryResult").param("qhdm", "320106").param("kssj", "2000-01-01"))
                .andExpect(jsonPath("$.rows[*].RULECODE", Matchers.hasItem("GFX501")));
    }

    @Test
    public void landRulesIntersectTheParcelWithTheGisLayers() throws Exception {
        mvc.perform(post("/api/v1/jgRule/run").param("ruleCode", "GDLD")).andExpect(jsonPath("$.code").value("success"));
        mvc.perform(post("/api/v1/jgRule/run").param("ruleCode", "GHYD")).andExpect(jsonPath("$.code").value("success"));
        awaitRun("GDLD");
        awaitRun("GHYD");
        // same area, but another land user: reported; half of the parcel outside the planning area: reported
        assertEquals("单元320106005006GB00020W00000000与供地图层（用地单位南京某实业公司，用途工业用地）不一致",
                jdbc.queryForObject("SELECT CHECKMESSAGE FROM jg_result WHERE RULECODE = 'GDLD'", String.class));
        assertEquals("单元320106005006GB00020W00000000超出规划用地鼓楼区工业用地规划",
                jdbc.queryForObject("SELECT CHECKMESSAGE FROM jg_result WHERE RULECODE = 'GHYD'", String.class));
    }
}
