/*
 * Boots the whole decision application on its H2 seed data and calls the chart routes through
 * MockMvc to check the figures they compute; routes that depend on the user read a principal that
 * signIn places in the security context.
 */
package cn.syvatec.realestate.supervise.decision;

import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The decision-support program on H2 with its seed data: each chart's route answers from the tables.
 */
@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureMockMvc
public class DecisionProgramTest {

    @Autowired
    private MockMvc mvc;

    /**
     * Clears the security context after each test so a user signed in by one test is not seen by
     * the next.
     */
    @After
    public void signOut() {
        SecurityContextHolder.clearContext();
    }

    /**
     * Builds user u1 with a single region map of qhdm and level and sets it as the principal; the
     * credentials are null.
     */
    private static void signIn(String qhdm, String level) {
        UserAuthDTO user = new UserAuthDTO();
        user.setUsername("u1");
        Map<String, Object> region = new HashMap<>();
        region.put("qhdm", qhdm);
        region.put("level", level);
        user.setRegions(Collections.singletonList(region));
        SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken(user, null));
    }

    @Test
    public void transactionPricesPerCityWithMonthOnMonthChange() throws Exception {
        // The same 5.56 change for 202403 is expected from both routes, as a number in BHFD and
        // with a percent sign in jgbh_hb; counts and prices come back as strings.
        mvc.perform(get("/bdcjy/getAll"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$[0].TITLE").value("南京市"))
                .andExpect(jsonPath("$[0].DATA[1].DJSJ").value("202403"))
                .andExpect(jsonPath("$[0].DATA[1].BHFD").value("5.56"));
        mvc.perform(get("/TjFwjy/getPageDataByCity").param("djsj", "202403").param("xzq", "320100"))
                .andExpect(jsonPath("$.jysl").value("2"))
                .andExpect(jsonPath("$.fwjj").value("31666.67"))
                .andExpect(jsonPath("$.jgbh_hb").value("5.56%"));
    }

    @Test
    public void buyersBySourceProvince() throws Exception {
        // data[0] pairs a province name with a list of entries whose second element holds name and
        // value; counts arrive as strings.
        mvc.perform(get("/api/v1/data/sourcebuyers/countSourceFromProvince").param("qhdm", "320000"))
                .andExpect(jsonPath("$.code").value("success"))
                .andExpect(jsonPath("$.data[0][0]").value("江苏省"))
                .andExpect(jsonPath("$.data[0][1][0][1].name").value("江苏省"))
                .andExpect(jsonPath("$.data[0][1][0][1].value").value("3"))
                .andExpect(jsonPath("$.data[0][1][1][1].name").value("安徽省"));
        // The bare path renders the query/SourceBuyers view instead of JSON.
        mvc.perform(get("/api/v1/data/sourcebuyers")).andExpect(view().name("query/SourceBuyers"));
    }

    @Test
    public void outletTablePagesWithOverdueShare() throws Exception {
        // Pageable parameters count pages from 1 and take their size from rows, as set in
        // DecisionConfig, so with 3 records and rows 2 the first page holds two and page 2 holds
        // only the third.
        mvc.perform(get("/api/v1/cqjg/fetch-jdtj-table1-data").param("page", "1").param("rows", "2"))
                .andExpect(jsonPath("$.records").value(3))
                .andExpect(jsonPath("$.rows", hasSize(2)));
        mvc.perform(get("/api/v1/cqjg/fetch-jdtj-table1-data").param("page", "2").param("rows", "2"))
                .andExpect(jsonPath("$.rows[0].XM").value("李四"))
                .andExpect(jsonPath("$.rows[0].BL").value("100.0%"));
    }

    @Test
    public void housePriceFittedOverLandPrice() throws Exception {
        // Middata keys are x values written as decimal strings; each fitted y is checked within 1
        // to allow for rounding in the fit.
        mvc.perform(get("/fjdjld/get-nh-data").param("radius", "3000").param("centerLng", "118.78")
                .param("centerLat", "32.04").param("circleFlag", "true"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.Middata['1.0']").value(org.hamcrest.Matchers.closeTo(21000, 1)))
                .andExpect(jsonPath("$.Middata['2.5']").value(org.hamcrest.Matchers.closeTo(41500, 1)));
    }

    @Test
    public void monitoringSummary() throws Exception {
        // Counts come back as strings, and sjkyl as a fraction, 0.25, rather than a percentage.
        mvc.perform(get("/xxhjk/getxxhdata"))
                .andExpect(jsonPath("$.Fwqsumzs").value("2"))
                .andExpect(jsonPath("$.Twentyfoursumzs").value("3"))
                .andExpect(jsonPath("$.sjkyl").value("0.25"));
    }

    @Test
    public void satisfactionOfTheProvinceUsersDefaultCity() throws Exception {
        // With only leve given, a province user gets two rows, the first at MYD 50.00 and level 3.
        signIn("320000", "省级");
        mvc.perform(get("/pjxtmyd/get-myd-jigou").param("leve", "area"))
                .andExpect(jsonPath("$", hasSize(2)))
                .andExpect(jsonPath("$[0].MYD").value("50.00"))
                .andExpect(jsonPath("$[0].level").value("3"));
    }

    @Test
    public void satisfactionWithinTheGivenDays() throws Exception {
        // kssj and jssj bound the range inclusively: the same day as start and end still finds
        // that day's evaluation.
        signIn("320000", "省级");
        // only 2024-03-01's service: one evaluation at WD01, 满意
        mvc.perform(get("/pjxtmyd/get-myd-jigou").param("leve", "area").param("kssj", "2024-03-01").param("jssj", "2024-03-01"))
                .andExpect(jsonPath("$", hasSize(1)))
                .andExpect(jsonPath("$[0].MYD").value("100.00"))
                .andExpect(jsonPath("$[0].level").value("1"));
    }

    @Test
    public void regionLevelOfAUserAndOfAnAdministrator() throws Exception {
        // County user 320102 gets its parent fdm 320100, with xtjb reported as 省级.
        signIn("320102", "县级");
        mvc.perform(get("/bdcjy/checkQhjb"))
                .andExpect(jsonPath("$.xtjb").value("省级"))
                .andExpect(jsonPath("$.qhjb").value("县级"))
                .andExpect(jsonPath("$.fdm").value("320100"));
        // With nobody signed in, the route reports the level 管理员.
        SecurityContextHolder.clearContext();
        mvc.perform(get("/bdcjy/checkQhjb")).andExpect(jsonPath("$.qhjb").value("管理员"));
    }
}
