package cn.syvatec.realestate.supervise.platform;

import static org.hamcrest.Matchers.hasSize;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import cn.syvatec.realestate.supervise.platform.main.LdzmNew;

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
}
