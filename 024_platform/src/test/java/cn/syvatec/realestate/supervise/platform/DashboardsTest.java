package cn.syvatec.realestate.supervise.platform;

import static org.hamcrest.Matchers.hasSize;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import cn.syvatec.realestate.supervise.platform.main.LdzmNew;
import cn.syvatec.realestate.supervise.platform.quartz.JrzlpjQuartz;
import cn.syvatec.realestate.supervise.platform.thread.YshjajscjsTask;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;

/**
 * P4 dashboards: the leader cockpit, the new leader desktop and their jobs, on the seeded tables (320000 with the
 * cities 320100, 320200, 320600).
 */
@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureMockMvc
public class DashboardsTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private LdzmNew ldzmNew;

    @Autowired
    private JrzlpjQuartz jrzlpjQuartz;

    @Autowired
    private YshjajscjsTask yshjajscjsTask;

    @Test
    public void cockpitCountsCertificatesPerCityOfTheProvince() throws Exception {
        mvc.perform(get("/api/v1/ldzm/countFzl"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.total").value(5))
                .andExpect(jsonPath("$.avgfzl").value(1.67))
                .andExpect(jsonPath("$.fzl", hasSize(3)))
                .andExpect(jsonPath("$.fzl[0].QHMC").value("南京市"))
                .andExpect(jsonPath("$.fzl[0].ZSL").value(2))
                .andExpect(jsonPath("$.fzl[0].ZML").value(1));
    }

    @Test
    public void cockpitFillsCitiesWithoutRuleResultsWithZero() throws Exception {
        mvc.perform(get("/api/v1/ldzm/getRuleResultByParam"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$", hasSize(3)))
                .andExpect(jsonPath("$[1].QHMC").value("无锡市"))
                .andExpect(jsonPath("$[1].ruleList[2].TYPE_NAME").value("一致性"))
                .andExpect(jsonPath("$[1].ruleList[2].TOTAL").value(1))
                .andExpect(jsonPath("$[2].ruleList[0].TOTAL").value(0));
    }

    @Test
    public void cockpitCountsOneCityByItsCounties() throws Exception {
        mvc.perform(get("/api/v1/ldzm/countCfDy").param("xzq", "320100"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.cfzj").value(15))
                .andExpect(jsonPath("$.dyzj").value(80))
                .andExpect(jsonPath("$.cf[0].QHMC").value("玄武区"))
                .andExpect(jsonPath("$.cf[0].BJL").value(15))
                .andExpect(jsonPath("$.dy[1].BJL").value(80));
    }

    @Test
    public void desktopCountsTodaysFigures() throws Exception {
        mvc.perform(get("/api/v1/LdzmNew/getYwgkTj"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.fwqy").value("2"))
                .andExpect(jsonPath("$.zsl").value("3"))
                .andExpect(jsonPath("$.jrfw").value("3"))
                .andExpect(jsonPath("$.dyaqsl").value("1"))
                .andExpect(jsonPath("$.dyaqzx").value("1"));
        mvc.perform(get("/api/v1/LdzmNew/getJrSbgkXq"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$[0].qhmc").value("南京市"))
                .andExpect(jsonPath("$[0].jrzsSum").value(3))
                .andExpect(jsonPath("$[0].responseFailSum").value(1))
                .andExpect(jsonPath("$[1].reportFialSum").value(1));
    }

    @Test
    public void desktopTimelinessSharesOfTheMessages() throws Exception {
        mvc.perform(get("/api/v1/LdzmNew/getJrjsxBySql"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.JRDBL1").value("5"))
                .andExpect(jsonPath("$.JRDBL1ZB").value("62.50%"))
                .andExpect(jsonPath("$.JRDBL3ZB").value("12.50%"));
    }

    @Test
    public void ldzmNewJobStoresTodaysMessagesPerCounty() {
        ldzmNew.execute();
        assertEquals(Integer.valueOf(3), jdbc.queryForObject(
                "SELECT SUM(CAST(JRSL AS INT)) FROM TJ_JRBW WHERE QXDM LIKE '3201%' AND TJSJ = TRUNC(SYSDATE)", Integer.class));
    }

    @Test
    public void accessQualityJobScoresYesterdayOfEachCityOnlyWhenSwitchedOn() {
        jrzlpjQuartz.execute();
        assertEquals(Integer.valueOf(0), jdbc.queryForObject("SELECT COUNT(1) FROM TJ_JRDBZLPJ", Integer.class));
        System.setProperty("platform.jrzlpj.quartz.flag", "true");
        try {
            jrzlpjQuartz.execute();
        } finally {
            System.clearProperty("platform.jrzlpj.quartz.flag");
        }
        // Nanjing: 17 registrations logged, 1 message: ratio far below 1 scores 10; Wuxi: nothing at all scores 100
        Map<String, Object> nanjing = jdbc.queryForMap("SELECT * FROM TJ_JRDBZLPJ WHERE QHDM = '320100'");
        assertEquals("17", nanjing.get("XZDBRZL"));
        assertEquals("1", nanjing.get("XZJRBWL"));
        assertEquals("10", nanjing.get("ZHPF"));
        assertEquals("100", jdbc.queryForObject("SELECT ZHPF FROM TJ_JRDBZLPJ WHERE QHDM = '320200'", String.class));
    }

    @Test
    public void handlingDurationThreadsCountHalfDaysWithoutRestDays() {
        yshjajscjsTask.execute();
        // Monday 9:00 to Wednesday 15:00 is 3 days, plus a mortgage in one morning and afternoon 1 day
        assertEquals(4.0, jdbc.queryForObject("SELECT ZSC FROM GX_YSHJ_ESFBLSCTJ WHERE ID = 'ys1'", Double.class), 0);
        // Friday afternoon to Monday morning of one merged flow: half a day each end, the weekend counts nothing
        assertEquals(1.0, jdbc.queryForObject("SELECT ZSC FROM GX_YSHJ_ESFBLSCTJ WHERE ID = 'ys2'", Double.class), 0);
        assertEquals(0.5, jdbc.queryForObject("SELECT ZYBLSC FROM GX_YSHJ_ESFBLSCTJ WHERE ID = 'ys3'", Double.class), 0);
    }
}
