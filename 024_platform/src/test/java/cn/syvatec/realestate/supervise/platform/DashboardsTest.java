/*
 * Exercises the dashboard endpoints and scheduled jobs against the seeded database, checking
 * counts, shares and rankings per region. Most tests call an endpoint through MockMvc and compare
 * JSON paths. The job tests call execute directly and read the rows it wrote through JdbcTemplate.
 * Tests that depend on remote services start a local HttpServer on a free port, point the code at
 * it through a reflected field or a URL row in GX_YSHJ_JKDZ, and stop the server in finally. Rows
 * inserted for a single test are deleted in finally, so the seeded figures stay as the other tests
 * expect.
 */
package cn.syvatec.realestate.supervise.platform;

import static org.hamcrest.Matchers.hasSize;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import cn.syvatec.realestate.supervise.platform.main.LdzmNew;
import cn.syvatec.realestate.supervise.platform.quartz.JrzlpjQuartz;
import cn.syvatec.realestate.supervise.platform.thread.YshjajscjsTask;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;

/**
 * Dashboards: the leader cockpit, the new leader desktop and their jobs, on the seeded tables (320000 with the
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

    /**
     * The job beans are called directly, outside any schedule.
     */
    @Autowired
    private LdzmNew ldzmNew;

    /**
     * The controller is injected only to reach its jrzlUrl and jrzlXqUrl fields, which the
     * access-server test swaps.
     */
    @Autowired
    private cn.syvatec.realestate.supervise.platform.web.LdzmNewController ldzmNewController;

    @Autowired
    private JrzlpjQuartz jrzlpjQuartz;

    @Autowired
    private YshjajscjsTask yshjajscjsTask;

    @Test
    public void cockpitCountsCertificatesPerCityOfTheProvince() throws Exception {
        // The total of 5 spread over the four fzl entries gives the expected average of 1.25. The
        // first entry is Nanjing, with ZSL 2 and ZML 1.
        mvc.perform(get("/api/v1/ldzm/countFzl"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.total").value(5))
                .andExpect(jsonPath("$.avgfzl").value(1.25))
                .andExpect(jsonPath("$.fzl", hasSize(4)))
                .andExpect(jsonPath("$.fzl[0].QHMC").value("南京市"))
                .andExpect(jsonPath("$.fzl[0].ZSL").value(2))
                .andExpect(jsonPath("$.fzl[0].ZML").value(1));
    }

    @Test
    public void cockpitFillsCitiesWithoutRuleResultsWithZero() throws Exception {
        // Every list keeps four cities. The third city's first rule total is expected as 0 rather
        // than being absent.
        mvc.perform(get("/api/v1/ldzm/getRuleResultByParam"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$", hasSize(4)))
                .andExpect(jsonPath("$[1].QHMC").value("无锡市"))
                .andExpect(jsonPath("$[1].ruleList[2].TYPE_NAME").value("一致性"))
                .andExpect(jsonPath("$[1].ruleList[2].TOTAL").value(1))
                .andExpect(jsonPath("$[2].ruleList[0].TOTAL").value(0));
    }

    @Test
    public void cockpitCountsOneCityByItsCounties() throws Exception {
        // Passing one city code switches the breakdown to its counties. Xuanwu comes first in cf
        // at 15, matching cfzj 15, and the second county in dy carries the whole 80 of dyzj.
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
        // The desktop overview returns its figures as strings, so they are compared as "2", "3"
        // and "1".
        mvc.perform(get("/api/v1/LdzmNew/getYwgkTj"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.fwqy").value("2"))
                .andExpect(jsonPath("$.zsl").value("3"))
                .andExpect(jsonPath("$.jrfw").value("3"))
                .andExpect(jsonPath("$.dyaqsl").value("1"))
                .andExpect(jsonPath("$.dyaqzx").value("1"));
        // Per-city detail for today: Nanjing received 3 messages with 1 failed response, and the
        // second city has 1 failed report.
        mvc.perform(get("/api/v1/LdzmNew/getJrSbgkXq"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$[0].qhmc").value("南京市"))
                .andExpect(jsonPath("$[0].jrzsSum").value(3))
                .andExpect(jsonPath("$[0].responseFailSum").value(1))
                .andExpect(jsonPath("$[1].reportFialSum").value(1));
    }

    @Test
    public void desktopTakesTheProvinceFiguresFromTheAccessServer() throws Exception {
        // the access server's messages of today: the province's total and per city
        HttpServer access = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Any path other than /jrzl gets the per-city list, so /jrzlXq receives Nanjing with 3
        // messages.
        access.createContext("/", exchange -> QueryServicesTest.reply(exchange, exchange.getRequestURI().getPath().equals("/jrzl")
                ? "{\"ZSL\":5}" : "[{\"QHDM\":\"320100\",\"QHMC\":\"南京市\",\"ZSL\":3}]"));
        access.start();
        // The bean may be a proxy. Unwrapping it makes setField change the fields of the object
        // that actually serves the requests.
        Object controller = org.springframework.test.util.AopTestUtils.getTargetObject(ldzmNewController);
        String url = "http://127.0.0.1:" + access.getAddress().getPort();
        org.springframework.test.util.ReflectionTestUtils.setField(controller, "jrzlUrl", url + "/jrzl");
        org.springframework.test.util.ReflectionTestUtils.setField(controller, "jrzlXqUrl", url + "/jrzlXq");
        try {
            // The fake server sends ZSL as the number 5, but the endpoint must return the string
            // "5". ZJRBWL must equal the row count of ba_rzjl read when the assertion runs.
            mvc.perform(get("/api/v1/LdzmNew/getJrzlData")).andExpect(jsonPath("$.ZSL").value("5"))
                    .andExpect(jsonPath("$.ZJRBWL").value(String.valueOf(jdbc.queryForObject("SELECT COUNT(1) FROM ba_rzjl", Integer.class))));
            mvc.perform(get("/api/v1/LdzmNew/getJrzlXqData")).andExpect(jsonPath("$[0].QHMC").value("南京市"))
                    .andExpect(jsonPath("$[0].ZSL").value("3"));
        } finally {
            // Puts back the URLs from the application configuration so that later tests reach the
            // configured addresses again.
            org.springframework.test.util.ReflectionTestUtils.setField(controller, "jrzlUrl", com.gtis.config.AppConfig.getProperty("server.jrzl.url"));
            org.springframework.test.util.ReflectionTestUtils.setField(controller, "jrzlXqUrl", com.gtis.config.AppConfig.getProperty("server.jrzlXq.url"));
            access.stop(0);
        }
    }

    @Test
    public void desktopTimelinessSharesOfTheMessages() throws Exception {
        // 5 of 8 gives 62.50%, and 12.50% is 1 of the same 8. The shares are formatted with two
        // decimals and a percent sign.
        mvc.perform(get("/api/v1/LdzmNew/getJrjsxBySql"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.JRDBL1").value("5"))
                .andExpect(jsonPath("$.JRDBL1ZB").value("62.50%"))
                .andExpect(jsonPath("$.JRDBL3ZB").value("12.50%"));
    }

    @Test
    public void ldzmNewJobStoresTodaysMessagesPerCounty() {
        // The job writes today's per-county message counts into TJ_JRBW. Summing the Nanjing
        // counties, whose codes start with 3201, for today gives 3.
        ldzmNew.execute();
        assertEquals(Integer.valueOf(3), jdbc.queryForObject(
                "SELECT SUM(CAST(JRSL AS INT)) FROM TJ_JRBW WHERE QXDM LIKE '3201%' AND TJSJ = TRUNC(SYSDATE)", Integer.class));
    }

    @Test
    public void accessQualityJobScoresYesterdayOfEachCityOnlyWhenSwitchedOn() {
        // With the flag unset, the job writes no scores for yesterday. The property switches it on
        // only inside the try, and clearing it in finally keeps later runs switched off.
        jrzlpjQuartz.execute();
        assertEquals(Integer.valueOf(0), jdbc.queryForObject("SELECT COUNT(1) FROM TJ_JRDBZLPJ WHERE TJSJ = TRUNC(SYSDATE) - 1", Integer.class));
        System.setProperty("platform.jrzlpj.quartz.flag", "true");
        try {
            jrzlpjQuartz.execute();
        } finally {
            System.clearProperty("platform.jrzlpj.quartz.flag");
        }
        // Nanjing: 17 registrations logged, 1 message: ratio far below 1 scores 10; Wuxi: nothing at all scores 100
        Map<String, Object> nanjing = jdbc.queryForMap("SELECT * FROM TJ_JRDBZLPJ WHERE QHDM = '320100' AND TJSJ = TRUNC(SYSDATE) - 1");
        assertEquals("17", nanjing.get("XZDBRZL"));
        assertEquals("1", nanjing.get("XZJRBWL"));
        assertEquals("10", nanjing.get("ZHPF"));
        // Wuxi has neither registrations nor messages and still receives the full score of 100.
        assertEquals("100", jdbc.queryForObject("SELECT ZHPF FROM TJ_JRDBZLPJ WHERE QHDM = '320200' AND TJSJ = TRUNC(SYSDATE) - 1", String.class));
    }

    @Test
    public void accessQualityScoresNineMessagesForTenRegistrationsAsFull() {
        // 9 over 10 is exactly the lower end of the full-score band (and 11 over 10 the upper end)
        Object job = org.springframework.test.util.AopTestUtils.getTargetObject(jrzlpjQuartz);
        // getSxyzxpf is called reflectively on the unwrapped bean with 10 registrations. With 9
        // messages the ratio is 0.9, and with 11 it is 1.1; both must score "100".
        assertEquals("100", org.springframework.test.util.ReflectionTestUtils.invokeMethod(job, "getSxyzxpf", 10, 9));
        assertEquals("100", org.springframework.test.util.ReflectionTestUtils.invokeMethod(job, "getSxyzxpf", 10, 11));
    }

    @Test
    public void handlingDurationThreadsCountHalfDaysWithoutRestDays() {
        // The thread fills GX_YSHJ_ESFBLSCTJ with durations counted in half days, which are read
        // back below per seeded ID.
        yshjajscjsTask.execute();
        // Monday 9:00 to Wednesday 15:00 is 3 days, plus a mortgage in one morning and afternoon 1 day
        assertEquals(4.0, jdbc.queryForObject("SELECT ZSC FROM GX_YSHJ_ESFBLSCTJ WHERE ID = 'ys1'", Double.class), 0);
        // Friday afternoon to Monday morning of one merged flow: half a day each end, the weekend counts nothing
        assertEquals(1.0, jdbc.queryForObject("SELECT ZSC FROM GX_YSHJ_ESFBLSCTJ WHERE ID = 'ys2'", Double.class), 0);
        // For ys3, ZYBLSC comes out as a single half day, 0.5.
        assertEquals(0.5, jdbc.queryForObject("SELECT ZYBLSC FROM GX_YSHJ_ESFBLSCTJ WHERE ID = 'ys3'", Double.class), 0);
    }

    @Test
    public void preReviewDesktopAddsUpTheCountiesAnswers() throws Exception {
        // each county's registration system answers its own case counts (here: the county code's last digit)
        HttpServer counties = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        counties.createContext("/bjhjtj", exchange -> {
            // Reads the final character of the query string as a digit, so a query ending in
            // 320205 answers 本期 with 5.
            int n = exchange.getRequestURI().getQuery().charAt(exchange.getRequestURI().getQuery().length() - 1) - '0';
            byte[] body = ("[{\"name\":\"本期\",\"num\":" + n + "},{\"name\":\"同期\",\"num\":1}]").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        counties.start();
        try {
            // Points every interface row of type 2 at the fake server, with the URL ending in
            // sjwd= so that the value appended by the platform becomes the query.
            jdbc.update("UPDATE GX_YSHJ_JKDZ SET URL = ? WHERE LX = '2'", "http://127.0.0.1:" + counties.getAddress().getPort() + "/bjhjtj?sjwd=");
            // Two counties answering 2 and 5 sum to 7 for 本期, and their two 同期 answers of 1 sum to
            // 2.
            mvc.perform(post("/api/v1/bzyshj/getBzBjhjtj").contentType(MediaType.APPLICATION_JSON)
                    .content("{\"sjwd\":\"1\",\"qhdm\":\"320000\",\"sfsbj\":\"0\"}"))
                    .andExpect(status().isOk())
                    .andExpect(jsonPath("$[0].num").value(2 + 5))
                    .andExpect(jsonPath("$[1].num").value(2));
        } finally {
            counties.stop(0);
        }
        // This runs after the fake server has stopped, so its first value of 20 and its share of
        // 70.00% do not come from the fake counties.
        mvc.perform(post("/api/v1/bzyshj/getBzXxgxqk").contentType(MediaType.APPLICATION_JSON)
                .content("{\"sjwd\":\"1\",\"qhdm\":\"320000\",\"sfsbj\":\"0\"}"))
                .andExpect(jsonPath("$[0].value").value(20))
                .andExpect(jsonPath("$[0].percent").value("70.00%"));
    }

    @Test
    public void preReviewDesktopStillAddsUpTheOtherCountiesWhenOneDoesNotAnswer() throws Exception {
        HttpServer counties = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        counties.createContext("/bjhjtj", exchange -> QueryServicesTest.reply(exchange, "[{\"name\":\"本期\",\"num\":5},{\"name\":\"同期\",\"num\":1}]"));
        counties.start();
        int closed;
        // Binding port 0 and closing the socket at once leaves a port with nothing listening, so
        // the first county's call fails to connect.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        try {
            // the first county (320102) is down, the second (320205) answers
            jdbc.update("UPDATE GX_YSHJ_JKDZ SET URL = ? WHERE ID = 'jk1'", "http://127.0.0.1:" + closed + "/bjhjtj?sjwd=");
            jdbc.update("UPDATE GX_YSHJ_JKDZ SET URL = ? WHERE ID = 'jk2'", "http://127.0.0.1:" + counties.getAddress().getPort() + "/bjhjtj?sjwd=");
            // Only 320205 answers, so the sums are its own 5 and 1. The status stays 200 even
            // though one county failed.
            mvc.perform(post("/api/v1/bzyshj/getBzBjhjtj").contentType(MediaType.APPLICATION_JSON)
                    .content("{\"sjwd\":\"1\",\"qhdm\":\"320000\",\"sfsbj\":\"0\"}"))
                    .andExpect(status().isOk())
                    .andExpect(jsonPath("$[0].num").value(5))
                    .andExpect(jsonPath("$[1].num").value(1));
        } finally {
            counties.stop(0);
        }
    }

    @Test
    public void preReviewCaseVolumeAveragesTheInternetShareOverTheCounties() throws Exception {
        // a third county stores its figures: the internet share of the day is (40 + 20 + 30) / 3
        jdbc.update("INSERT INTO GX_YSHJ_JGSJTJ (ID, TJLX, SJWD, QHDM, JGSJ) VALUES ('js9', '办件量', '1', '320206', ?)",
                "[{\"name\":\"办件量\",\"data\":[{\"date\":\"2026-12-14\",\"value\":1},{\"date\":\"2026-12-15\",\"value\":2}]},"
                + "{\"name\":\"互联网+占比\",\"data\":[{\"date\":\"2026-12-14\",\"value\":30},{\"date\":\"2026-12-15\",\"value\":0}]}]");
        try {
            // Dates are shortened to month and day. Both days of the internet share are expected
            // at 30.0, and the first case-volume value at 9.
            mvc.perform(post("/api/v1/bzyshj/getBzBjltj").contentType(MediaType.APPLICATION_JSON)
                    .content("{\"sjwd\":\"1\",\"qhdm\":\"320000\",\"sfsbj\":\"0\"}"))
                    .andExpect(status().isOk())
                    .andExpect(jsonPath("$[0].data[0].value").value(9))
                    .andExpect(jsonPath("$[1].data[0].date").value("12-14"))
                    .andExpect(jsonPath("$[1].data[0].value").value(30.0))
                    .andExpect(jsonPath("$[1].data[1].value").value(30.0));
        } finally {
            // Deleting the extra county row in finally leaves the other tests with the seeded
            // counties only.
            jdbc.update("DELETE FROM GX_YSHJ_JGSJTJ WHERE ID = 'js9'");
        }
    }

    @Test
    public void preReviewDesktopCountsTheProvincesCertificatesInItsCities() throws Exception {
        // Both endpoints take only qhdm. For 320000 they return SL 9 and SL 2, added up over its
        // cities.
        mvc.perform(post("/api/v1/bzyshj/getBzfzlZs").contentType(MediaType.APPLICATION_JSON).content("{\"qhdm\":\"320000\"}"))
                .andExpect(jsonPath("$.SL").value(9));
        mvc.perform(post("/api/v1/bzyshj/getBzDrfzlZm").contentType(MediaType.APPLICATION_JSON).content("{\"qhdm\":\"320000\"}"))
                .andExpect(jsonPath("$.SL").value(2));
    }

    @Test
    public void preReviewTimeLimitsRankTheSlowestTypeFirst() throws Exception {
        // The wide kssj to jssj range admits every seeded record. Second-hand transfer, with code
        // 1, ranks first at 66.7, ahead of the next type at 100.0.
        mvc.perform(post("/api/v1/bzyshj/getBzYshjBlsx").contentType(MediaType.APPLICATION_JSON)
                .content("{\"sjwd\":\"1\",\"qhdm\":\"320000\",\"sfsbj\":\"0\",\"kssj\":\"2000-01-01\",\"jssj\":\"2999-12-31\"}"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$[0].title").value("二手房转移登记"))
                .andExpect(jsonPath("$[0].num").value(66.7))
                .andExpect(jsonPath("$[0].code").value(1))
                .andExpect(jsonPath("$[1].num").value(100.0));
    }

    @Test
    public void mortgageAnalysisPutsTermsInTheirSlots() throws Exception {
        // Loan terms fill fixed slots: the first is the over-5-years term, slot 2 stays absent and
        // slot 4 holds "300". The second natural-person mortgage entry carries sort 2.
        mvc.perform(post("/api/v1/bzdyrz/getBzDyrzZydyr").contentType(MediaType.APPLICATION_JSON)
                .content("{\"sjwd\":\"1\",\"qhdm\":\"320000\"}"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.zydkqxfx[0].axis").value("长期>5年"))
                .andExpect(jsonPath("$.zydkqxfx[2]").doesNotExist())
                .andExpect(jsonPath("$.zydkqxfx[4].data").value("300"))
                .andExpect(jsonPath("$.zrrdyfx[1].sort").value(2));
        // The axis labels of the housing transaction analysis are year-month strings.
        mvc.perform(post("/api/v1/bzjzsp/getBzJzsp").contentType(MediaType.APPLICATION_JSON)
                .content("{\"sjwd\":\"1\",\"qhdm\":\"320000\"}"))
                .andExpect(jsonPath("$.fwjyfx.fwjydjfx[0].axis").value("2026-10"));
    }

    @Test
    public void housingAnalysisGivesEachHouseholdTypeItsShare() throws Exception {
        // Two rows of indicator 14 with SJWD 2 carry counts 1 and 2. They give the shares 1/3 =
        // 33.33 and 2/3 = 66.67, rounded to two places.
        jdbc.update("INSERT INTO TJ_ZBJG (ID, ZBLX, ZBID, SJWD, QHDM, ZBNR, PX) VALUES ('zh1', 'JZSP', '14', '2', '320000', ?, 1)",
                "{\"data\":[{\"axis\":\"90平方米以下\",\"name\":\"住宅交易户型\",\"num\":\"1\"}]}");
        jdbc.update("INSERT INTO TJ_ZBJG (ID, ZBLX, ZBID, SJWD, QHDM, ZBNR, PX) VALUES ('zh2', 'JZSP', '14', '2', '320000', ?, 2)",
                "{\"data\":[{\"axis\":\"90-120平方米\",\"name\":\"住宅交易户型\",\"num\":\"2\"}]}");
        try {
            mvc.perform(post("/api/v1/bzjzsp/getBzJzsp").contentType(MediaType.APPLICATION_JSON)
                    .content("{\"sjwd\":\"2\",\"qhdm\":\"320000\"}"))
                    .andExpect(status().isOk())
                    .andExpect(jsonPath("$.zzjyhxfx[0].value").value("33.33"))
                    .andExpect(jsonPath("$.zzjyhxfx[1].value").value("66.67"));
        } finally {
            // Removes both rows even when an assertion fails.
            jdbc.update("DELETE FROM TJ_ZBJG WHERE ID IN ('zh1', 'zh2')");
        }
    }

    @Test
    public void mortgageAnalysisKeepsTheFirstRatesAndNeedsNoMortgagorRanking() throws Exception {
        // the week's indicators: the rates twice, no mortgagor amounts (indicator 9)
        jdbc.update("INSERT INTO TJ_ZBJG (ID, ZBLX, ZBID, SJWD, QHDM, ZBNR, PX) VALUES ('zw1', 'DYRZ', '6', '2', '320000', ?, 1)",
                "{\"data\":[{\"DYCFL\":\"2\",\"DYL\":\"8\"}]}");
        jdbc.update("INSERT INTO TJ_ZBJG (ID, ZBLX, ZBID, SJWD, QHDM, ZBNR, PX) VALUES ('zw2', 'DYRZ', '6', '2', '320000', ?, 2)",
                "{\"data\":[{\"DYCFL\":\"3\",\"DYL\":\"9\"}]}");
        try {
            // dyfx takes DYL 8 and DYCFL 2 from the first row (PX 1) and ignores the 9 and 3 of
            // the second row. With no rows for indicator 9, the call still returns 200.
            mvc.perform(post("/api/v1/bzdyrz/getBzDyrzZydyr").contentType(MediaType.APPLICATION_JSON)
                    .content("{\"sjwd\":\"2\",\"qhdm\":\"320000\"}"))
                    .andExpect(status().isOk())
                    .andExpect(jsonPath("$.dyfx[0].value").value("8%"))
                    .andExpect(jsonPath("$.dyfx[1].value").value("2%"));
        } finally {
            jdbc.update("DELETE FROM TJ_ZBJG WHERE ID IN ('zw1', 'zw2')");
        }
    }

    @Test
    public void consistencyScreenRanksTheCitiesOfTheLastRun() throws Exception {
        // The screen ranks Nanjing first, and the spmxx and countryMap values are strings with two
        // decimals.
        mvc.perform(get("/api/v1/screen/getScreenData"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.pmxx[0].name").value("南京市"))
                .andExpect(jsonPath("$.spmxx[1].value").value("94.80"))
                .andExpect(jsonPath("$.countryMap.data[0].ZLYZL").value("97.50"));
        // The table adds a percent sign to the rates and nests each city's counties under
        // children.
        mvc.perform(get("/api/v1/screen/getConsistencyTableData"))
                .andExpect(jsonPath("$[0].BBD_YZL").value("97.50%"))
                .andExpect(jsonPath("$[1].QHMC").value("南京市"))
                .andExpect(jsonPath("$[1].children[0].QHMC").value("玄武区"));
    }

    @Test
    public void forestHomeGivesEveryCityABarEvenWithoutRights() throws Exception {
        // Nantong is the third bar on the y axis and has a seriesDataL value of 0, so a city with
        // no rights still gets a bar.
        mvc.perform(get("/lqcbjyq/countLqCbjyqJrl"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data.yAxisData[2]").value("南通市"))
                .andExpect(jsonPath("$.data.seriesDataMap[0].value").value(2))
                .andExpect(jsonPath("$.data.seriesDataL[2]").value(0));
    }

    @Test
    public void nantongScreenSortsCitiesByCasesAndPricesTheirDwellings() throws Exception {
        // For one month Nantong leads with bjzl 3, of which xsyw is 2. Counts come back as
        // strings.
        mvc.perform(get("/ntjgdp/getNtJgdpBjl").param("kssj", "2026-11-01").param("jssj", "2026-11-30"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.bjlfx[0].qhmc").value("南通市"))
                .andExpect(jsonPath("$.bjlfx[0].xsyw").value("2"))
                .andExpect(jsonPath("$.bjlfx[0].bjzl").value("3"));
        // Dwelling prices are formatted with two decimals, and a city without a new-home price
        // gets an empty string.
        mvc.perform(get("/ntjgdp/getNtJgdpJyjj"))
                .andExpect(jsonPath("$.jyjjfx[2].ysfjj").value("15000.00"))
                .andExpect(jsonPath("$.jyjjfx[2].esfjj").value("10200.00"))
                .andExpect(jsonPath("$.jyjjfx[1].ysfjj").value(""));
    }

    @Test
    public void desktopRegionOverviewCountsMortgageCancellations() throws Exception {
        // Wuxi, the second region, has one mortgage cancellation, returned as a string.
        mvc.perform(get("/api/v1/LdzmNew/getYwgkTjQk"))
                .andExpect(jsonPath("$[1].qhmc").value("无锡市"))
                .andExpect(jsonPath("$[1].dyaqzx").value("1"));
    }

    @Test
    public void desktopCountsASingleDayOnce() throws Exception {
        // With kssj equal to jssj, the single day is counted once, so Xuanwu's value is 1.
        mvc.perform(get("/api/v1/LdzmNew/getJrwdxJk").param("kssj", "2020-06-01").param("jssj", "2020-06-01"))
                .andExpect(jsonPath("$.dbrz[0].qxmc").value("玄武区"))
                .andExpect(jsonPath("$.dbrz[0].value").value(1));
    }
}
