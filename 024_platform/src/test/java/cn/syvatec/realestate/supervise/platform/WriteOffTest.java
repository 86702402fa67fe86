/*
 * Exercises the platform's write-off and consistency features end to end: routes are called
 * through MockMvc, scheduled jobs are run by calling their handlers directly, and outcomes are
 * checked with SQL counts on the seeded per-city tables. A private Redis is started once for the
 * class and stopped after it. After each test the security context and the job switch properties
 * are cleared, so a job stays off unless its test sets its property. Jobs that call the access
 * server reach a loopback HttpServer through server.url, and asynchronous work is awaited by
 * polling a count every 100 ms up to a cap.
 */
package cn.syvatec.realestate.supervise.platform;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.entity.XtUser;

import cn.syvatec.realestate.supervise.platform.quartz.BwXzbcQuartz;
import cn.syvatec.realestate.supervise.platform.quartz.BwqkdbQuartz;
import cn.syvatec.realestate.supervise.platform.quartz.BwqkxzTjQuartz;
import cn.syvatec.realestate.supervise.platform.quartz.BwrzldbQuartz;
import cn.syvatec.realestate.supervise.platform.quartz.BwrzlxzTjQuartz;
import cn.syvatec.realestate.supervise.platform.quartz.ConsistencyQuartz;
import cn.syvatec.realestate.supervise.platform.quartz.QxsbxzQuartz;
import cn.syvatec.realestate.supervise.platform.quartz.RedisCleanQuartz;
import cn.syvatec.realestate.supervise.platform.service.BwrzldbService;
import cn.syvatec.realestate.supervise.platform.service.impl.BwrzldbServiceImpl;
import cn.syvatec.realestate.supervise.utils.JedisPoolUtil;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.hamcrest.Matchers;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;
import redis.clients.jedis.Jedis;

/**
 * Message write-off and consistency, through the platform's routes on the seeded per-city tables.
 */
@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureMockMvc
public class WriteOffTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * The jobs are injected so tests can run them at once instead of waiting for their schedule;
     * each one reads its own system property as a switch.
     */
    @Autowired
    private BwXzbcQuartz bwXzbcQuartz;
    @Autowired
    private QxsbxzQuartz qxsbxzQuartz;
    @Autowired
    private BwrzldbQuartz bwrzldbQuartz;
    @Autowired
    private BwrzlxzTjQuartz bwrzlxzTjQuartz;
    @Autowired
    private RedisCleanQuartz redisCleanQuartz;
    @Autowired
    private ConsistencyQuartz consistencyQuartz;
    @Autowired
    private BwqkdbQuartz bwqkdbQuartz;
    @Autowired
    private BwqkxzTjQuartz bwqkxzTjQuartz;
    /**
     * Injected as the service interface, possibly wrapped in a Spring proxy; one test unwraps it
     * to reach the implementation class.
     */
    @Autowired
    private BwrzldbService bwrzldbService;

    /** The run markers of the jobs live in a Redis of the test's own (redis-server on a free port). */
    @BeforeClass
    public static void startRedis() throws Exception {
        // The redis-server output goes to this file under target/, so a failing start can be
        // looked at after the build.
        TestRedis.start("redis-p7.log");
    }

    @AfterClass
    public static void stopRedis() throws Exception {
        // Stopping also clears redis.port and drops the Jedis pool, so later test classes in the
        // shared context do not reach this stopped server.
        TestRedis.stop();
    }

    @After
    public void signOut() {
        // Without this, the user set by signIn would stay on the thread and later tests would run
        // signed in.
        SecurityContextHolder.clearContext();
        // Every job switch and date property a test may set, plus server.url, is listed here; a
        // new property set in a test must be added too, or it would leak into the tests that
        // follow.
        for (String key : new String[] {"platform.failbwxz.quartz.flag", "platform.failbwxzqk.quartz.flag",
                "platform.yzxfailbwxz.quartz.flag", "platform.bwrzsjdb.quartz.flag", "platform.bwrzsjdb.quartz.date",
                "platform.bwrzxztj.quartz.flag", "platform.bwrzxztj.quartz.date", "platform.redisclean.quartz.flag",
                "comparison.dzzz.quart.flag", "platform.bwqksjdb.quartz.flag", "platform.bwqkxztj.quartz.flag",
                "comparison.jzcx.quart.flag",
                "server.url"}) {
            System.clearProperty(key);
        }
    }

    /**
     * Puts a user into the security context, so the check routes can read the reviewer's name; the
     * principal is the DTO, with no credentials.
     */
    private void signIn() {
        XtUser xtUser = new XtUser();
        xtUser.setUserName("省级管理员");
        UserAuthDTO user = new UserAuthDTO();
        user.setXtUser(xtUser);
        SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken(user, null));
    }

    /**
     * COUNT queries always return one row, so queryForObject yields one Integer, which is unboxed
     * to int.
     */
    private int count(String sql, Object... args) {
        return jdbc.queryForObject(sql, Integer.class, args);
    }

    @Test
    public void unreportedMessagesOfACountyComeFromItsCityTable() throws Exception {
        // Both region parameters name a county; the expected two rows come from its city's table,
        // and the first row carries the county name.
        mvc.perform(get("/xzbw/cxwsbbw").param("yjxzq", "320102").param("currRegion", "320102"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.records").value(2))
                .andExpect(jsonPath("$.rows[*].BWID", Matchers.containsInAnyOrder("BW1001", "BW1003")))
                .andExpect(jsonPath("$.rows[0].QHMC").value("玄武区"));
        // The reported list of another county is checked by its ids only, in any order.
        mvc.perform(get("/xzbw/cxsbbw").param("yjxzq", "320104").param("currRegion", "320104"))
                .andExpect(jsonPath("$.rows[*].BWID", Matchers.containsInAnyOrder("BW1002", "BW0902")));
    }

    @Test
    public void perCityListsTakeOnlyWordCharactersAsTableSuffix() throws Exception {
        // A clean six-digit area is used as the table suffix, so the city's own row is among the
        // results.
        mvc.perform(get("/api/v1/JgWxzqsxx/getWxzqsxx").param("area", "320100"))
                .andExpect(jsonPath("$.rows[*].ID", Matchers.hasItem("QS1002")));
        // a suffix with other characters falls back to region.qhdm (320000)
        mvc.perform(get("/api/v1/JgWxzqsxx/getWxzqsxx").param("area", "320100 UNION").param("xzqdm", "320205"))
                .andExpect(jsonPath("$.records").value(1))
                .andExpect(jsonPath("$.rows[0].ID").value("QS0002"));
        mvc.perform(get("/api/v1/JgWxzztbyzxx/getWxzztbyzxx").param("qslx", "2"))
                .andExpect(jsonPath("$.rows[0].ID").value("ZT0002"));
        // The semicolon is also not a word character, so this request falls back like the one
        // above and expects two records.
        mvc.perform(get("/api/v1/JgDfqsxx/getJgDfqsxx").param("area", "3200;00"))
                .andExpect(jsonPath("$.records").value(2));
        // One county query returns rows of three kinds of pending records together, matched in any
        // order.
        mvc.perform(get("/api/v1/qlbdqsXx/getQlbdXx").param("qxdm", "320205"))
                .andExpect(jsonPath("$.rows[*].ID", Matchers.containsInAnyOrder("QS0002", "DF0002", "ZT0002")));
    }

    @Test
    public void writeOffStatisticsCountEachCityAndItsCounties() throws Exception {
        // A jsonPath filter always yields a list, which is why a single city's values are matched
        // with Matchers.contains; the share is compared as formatted text with two decimals and a
        // percent sign.
        mvc.perform(get("/api/v1/bwxztj/getBwxzTjTableData").param("kssj", "2026-01-01").param("jssj", "2026-12-31"))
                .andExpect(jsonPath("$[?(@.qhmc == '南京市')].xxzsl").value(Matchers.contains(5)))
                .andExpect(jsonPath("$[?(@.qhmc == '南京市')].yxzzb").value(Matchers.contains("40.00%")))
                .andExpect(jsonPath("$[?(@.qhmc == '南京市')].children[*].qhmc", Matchers.hasItem("玄武区")));
        // The export is checked only by its download header naming an .xlsx file.
        mvc.perform(get("/api/v1/bwxztj/exportBwxzTjTableData"))
                .andExpect(header().string("Content-Disposition", Matchers.containsString(".xlsx")));
    }

    @Test
    public void messageWriteOffMovesTheRowToTheWrittenOffTable() throws Exception {
        // The message id carries the write-off mark, so the route moves the row out of the pending
        // table into the written-off one, with XZY set to 2.
        mvc.perform(post("/api/v1/sjyzx/bwxz").contentType(MediaType.APPLICATION_JSON)
                .content("{\"bwid\":\"BBXZBW1002\",\"ywh\":\"YWH1002\",\"qhdm\":\"320104\"}"))
                .andExpect(jsonPath("$.code").value("0000"));
        assertEquals(0, count("SELECT COUNT(1) FROM JG_WXZBWXX_320100 WHERE ID = 'W1002'"));
        assertEquals(1, count("SELECT COUNT(1) FROM JG_YXZBWXX_320100 WHERE ID = 'W1002' AND XZY = '2'"));
        // A write-off by kind, number and table name; the named table is a clean name, so the
        // matching row reaches its written-off counterpart.
        mvc.perform(post("/api/v1/sjyzx/qkbwxz").contentType(MediaType.APPLICATION_JSON)
                .content("{\"lx\":\"2\",\"lxh\":\"苏(2026)南京市不动产证明第0001302号\",\"bm\":\"JG_WXZZTBYZ_320100\"}"))
                .andExpect(jsonPath("$.code").value("0000"));
        assertEquals(1, count("SELECT COUNT(1) FROM JG_YXZZTBYZ_320100 WHERE ID = 'ZT1002'"));
        // a table name with other characters is refused
        mvc.perform(post("/api/v1/sjyzx/qkbwxz").contentType(MediaType.APPLICATION_JSON)
                .content("{\"lx\":\"1\",\"lxh\":\"x\",\"bm\":\"JG_WXZQS_320100 T\"}"))
                .andExpect(jsonPath("$.code").value("0002"));
    }

    @Test
    public void consistencyResultsAreListedCheckedAndWrittenOff() throws Exception {
        // State 2 lists one result; its details are then fetched by its id as byzsjid and hold two
        // lines.
        mvc.perform(get("/api/v1/jgSjYzx/queryYzxBdxx").param("state", "2"))
                .andExpect(jsonPath("$.records").value(1))
                .andExpect(jsonPath("$.rows[0].ID").value("B0001"));
        mvc.perform(get("/api/v1/jgSjYzx/queryYzxBdMx").param("byzsjid", "B0001"))
                .andExpect(jsonPath("$.records").value(2));
        // In the state 5 list the filter picks result Q0001 and expects the id of its reported
        // write-off next to it.
        mvc.perform(get("/api/v1/jgSjYzx/queryYzxBdxx").param("state", "5"))
                .andExpect(jsonPath("$.rows[?(@.ID == 'Q0001')].XZID").value(Matchers.contains("X0001")));
        // Must come before the check: the check stores the signed-in user's name as reviewer,
        // which the count below looks for.
        signIn();
        mvc.perform(post("/api/v1/jgSjYzx/check").param("id", "Q0002").param("shqk", "2").param("shjg", "1").param("shyj", "ok"))
                .andExpect(jsonPath("$.code").value("success"));
        assertEquals(1, count("SELECT COUNT(1) FROM JG_YXZ_SJQSSJ WHERE ID = 'Q0002' AND SHR = '省级管理员'"));
        // Checking a reported write-off with result 1 sets its ZBDZT to 0 and SHZT to 1.
        mvc.perform(post("/api/v1/jgSjYzx/checkBbd").param("id", "X0002").param("shjg", "1"))
                .andExpect(jsonPath("$.code").value("success"));
        assertEquals(1, count("SELECT COUNT(1) FROM JG_QXXZXX WHERE ID = 'X0002' AND ZBDZT = '0' AND SHZT = '1'"));
        // Only the HTTP status is checked here; the effect is that the row moves from JG_BYZSJ to
        // JG_YXZ_BYZSJ.
        mvc.perform(post("/api/v1/yzxxz/byzxz").contentType(MediaType.APPLICATION_JSON).content("{\"id\":\"B0002\"}"))
                .andExpect(status().isOk());
        assertEquals(0, count("SELECT COUNT(1) FROM JG_BYZSJ WHERE ID = 'B0002'"));
        assertEquals(1, count("SELECT COUNT(1) FROM JG_YXZ_BYZSJ WHERE ID = 'B0002'"));
    }

    @Test
    public void consistencyResultDetailAnswersItsTimesAsText() throws Exception {
        // The five parameters identify one result, and its time columns must come back as text in
        // yyyy-MM-dd HH:mm:ss form rather than as numbers.
        mvc.perform(get("/api/v1/jgSjYzx/detail").param("ywh", "YWH1201").param("bdcdyh", "320104001001GB00012F00010001")
                .param("bdcqzh", "苏(2026)南京市不动产权第0001201号").param("bdlx", "1"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.ID").value("B0001"))
                .andExpect(jsonPath("$.BDSJ").value("2026-12-15 01:00:00"))
                .andExpect(jsonPath("$.DJSJ").value("2026-12-03 09:00:00"));
    }

    @Test
    public void reportedWriteOffIsRefusedTwiceAndWhenNothingMatches() throws Exception {
        // The body is JSON whose data field is a string that holds a JSON array, hence the double
        // escaping of every inner quote.
        String body = "{\"data\":\"[{\\\"qxdm\\\":\\\"320102\\\",\\\"ywh\\\":\\\"YWH1101\\\",\\\"bdcdyh\\\":\\\"320102001001GB00011F00010001\\\","
                + "\\\"bdcqzh\\\":\\\"苏(2026)南京市不动产权第0001101号\\\",\\\"bdlx\\\":\\\"1\\\",\\\"sjsm\\\":\\\"补录\\\",\\\"zbdzt\\\":\\\"1\\\"}]\"}";
        // A first report is accepted with code 0000 and leaves a history row of type 2.
        mvc.perform(post("/api/v1/consistency/report-write-off").contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(jsonPath("$.code").value("0000"));
        assertEquals(1, count("SELECT COUNT(1) FROM JG_QXXZXX_LS WHERE ID = 'X0001' AND SHLX = '2'"));
        // The move of Q0001 into the written-off table happens asynchronously: the loop polls
        // every 100 ms for at most 50 tries, about five seconds.
        for (int i = 0; i < 50 && count("SELECT COUNT(1) FROM JG_YXZ_SJQSSJ WHERE ID = 'Q0001'") == 0; i++) {
            Thread.sleep(100);
        }
        assertEquals(0, count("SELECT COUNT(1) FROM JG_SJQSSJ WHERE ID = 'Q0001'"));
        // Sending the same report again is refused with 1002.
        mvc.perform(post("/api/v1/consistency/report-write-off").contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(jsonPath("$.code").value("1002"));
        // The same report with zbdzt changed from 1 to 2 matches nothing and gets 1004.
        mvc.perform(post("/api/v1/consistency/report-write-off").contentType(MediaType.APPLICATION_JSON)
                .content(body.replace("\\\"zbdzt\\\":\\\"1\\\"", "\\\"zbdzt\\\":\\\"2\\\"")))
                .andExpect(jsonPath("$.code").value("1004"));
        // An empty array in data is answered with 1003.
        mvc.perform(post("/api/v1/consistency/report-write-off").contentType(MediaType.APPLICATION_JSON).content("{\"data\":\"[]\"}"))
                .andExpect(jsonPath("$.code").value("1003"));
    }

    @Test
    public void compensationJobsRetryTheFailedWriteOffs() {
        // Run first with its switch property unset, the job must leave the failed row F0001 in
        // place.
        bwXzbcQuartz.failMessageCompensation();
        assertEquals("switched off", 1, count("SELECT COUNT(1) FROM BA_FAILXZBWXX WHERE ID = 'F0001'"));
        // All three compensation switches are turned on before the three jobs run; signOut clears
        // them afterwards.
        System.setProperty("platform.failbwxz.quartz.flag", "true");
        System.setProperty("platform.failbwxzqk.quartz.flag", "true");
        System.setProperty("platform.yzxfailbwxz.quartz.flag", "true");
        bwXzbcQuartz.failMessageCompensation();
        bwXzbcQuartz.failQkMessageCompensation();
        bwXzbcQuartz.yzxFailMessageCompensation();
        // a message id with the write-off mark (BBXZ) is written off; one without it stays failed
        assertEquals(1, count("SELECT COUNT(1) FROM JG_YXZBWXX_320200 WHERE ID = 'W2002' AND XZY = '2'"));
        // F0001 carried the write-off mark and is gone, while F0002, which lacks it, is still
        // listed as failed.
        assertEquals(0, count("SELECT COUNT(1) FROM BA_FAILXZBWXX WHERE ID = 'F0001'"));
        assertEquals(1, count("SELECT COUNT(1) FROM BA_FAILXZBWXX WHERE ID = 'F0002'"));
        // The three asserts that follow check the outcome of the other two compensation jobs.
        assertEquals(1, count("SELECT COUNT(1) FROM JG_YXZQS_320100 WHERE ID = 'QS1001'"));
        assertEquals(1, count("SELECT COUNT(1) FROM BA_FAILXZBWXX_QK WHERE ID = 'FQ002'"));
        assertEquals(0, count("SELECT COUNT(1) FROM JG_SJQSSJ WHERE ID = 'Q0003'"));
        assertEquals(1, count("SELECT COUNT(1) FROM JG_YXZ_BYZSJ WHERE ID = 'B0003'"));
        assertEquals(1, count("SELECT COUNT(1) FROM BA_YZXFAILXZBWXX"));
    }

    @Test
    public void failedReportedWriteOffsAreTriedAgain() {
        // This job runs without a switch property being set; its update lands asynchronously, so
        // the count is polled, with a cap of about five seconds.
        qxsbxzQuartz.handle();
        for (int i = 0; i < 50 && count("SELECT COUNT(1) FROM JG_QXXZXX WHERE ID = 'X0002' AND XZZT = '1'") == 0; i++) {
            sleep();
        }
        assertEquals(1, count("SELECT COUNT(1) FROM JG_QXXZXX WHERE ID = 'X0002' AND XZZT = '1'"));
    }

    @Test
    public void dailyComparisonListsTheMessagesThatDifferFromTheProvince() {
        // The date property picks the day the comparison works on.
        System.setProperty("platform.bwrzsjdb.quartz.flag", "true");
        System.setProperty("platform.bwrzsjdb.quartz.date", "2026-12-14");
        bwrzldbQuartz.handle();
        // refused at the check (1), refused at storage (2), registered but never reported (3)
        assertEquals(1, count("SELECT COUNT(1) FROM JG_LSWXZBWXX_320200 WHERE BWID = 'BW2301' AND XZBWLX = '1' AND XYXXMS LIKE '%缺少权利人'"));
        assertEquals(1, count("SELECT COUNT(1) FROM JG_LSWXZBWXX_320200 WHERE BWID = 'BW2401' AND XZBWLX = '2'"));
        assertEquals(1, count("SELECT COUNT(1) FROM JG_LSWXZBWXX_320200 WHERE YWH = 'YWH2501' AND XZBWLX = '3'"));
        // a registration pushed again for an earlier day replaces that day's rows
        assertEquals(0, count("SELECT COUNT(1) FROM JG_WXZBWXX_320200 WHERE ID = 'W2004'"));
    }

    @Test
    public void dailyWriteOffReportsPendingMessagesAndCountsTheDay() throws Exception {
        // Stands in for the province's access server on the write-off path; stopped in finally, so
        // its port is released even when the job fails.
        HttpServer access = accessServer("/bwrzldb/bwxz");
        try {
            // The job takes the access server address from server.url, here the loopback port the
            // HttpServer was given.
            System.setProperty("server.url", "http://127.0.0.1:" + access.getAddress().getPort());
            System.setProperty("platform.bwrzxztj.quartz.flag", "true");
            System.setProperty("platform.bwrzxztj.quartz.date", "2026-12-14");
            bwrzlxzTjQuartz.handle();
        } finally {
            access.stop(0);
        }
        // the province no longer lists W2003: written off here; YWH2301 is still listed: reported (XZZT 2)
        assertEquals(1, count("SELECT COUNT(1) FROM JG_YXZBWXX_320200 WHERE ID = 'W2003'"));
        // W2001 is a pending row the job must leave untouched.
        assertEquals(1, count("SELECT COUNT(1) FROM JG_WXZBWXX_320200 WHERE YWH = 'YWH2301' AND XZZT = '2'"));
        assertEquals(1, count("SELECT COUNT(1) FROM JG_WXZBWXX_320200 WHERE ID = 'W2001'"));
        // The day's count in the statistics table must equal the number of log rows of the same
        // county and day.
        assertEquals(count("SELECT COUNT(1) FROM BA_RZJL WHERE BWXZQDM = '320205' AND TO_CHAR(CZSJ, 'yyyy-MM-dd') = '2026-12-14'"),
                count("SELECT JSZL FROM TJ_DRZLSLBD_SJ WHERE QXDM = '320205' AND RQ = DATE '2026-12-14'"));
    }

    @Test
    public void dailyStatisticsRunAgainTheSameDayKeepTheDiffsOfTheCountiesDone() {
        // an earlier run today finished Xishan and stored its daily diff
        String done = "DATA_STATISTICS_SIGN_" + new SimpleDateFormat("yyyyMMdd").format(new Date());
        // A stored diff row for the county, which a rerun must not remove.
        jdbc.update("INSERT INTO JGDRZLCYXD (ID, QXDM, RQ) VALUES ('DR0001', '320205', DATE '2026-12-14')");
        Jedis jedis = JedisPoolUtil.getJedis();
        try {
            // Marks the county as already done today.
            jedis.sadd(done, "320205");
            // The proxy is unwrapped because dataCompareStatistics is called on
            // BwrzldbServiceImpl, which the injected interface type does not show.
            BwrzldbServiceImpl service = org.springframework.test.util.AopTestUtils.getTargetObject(bwrzldbService);
            service.dataCompareStatistics("2026-12-15");
            // the rerun skips Xishan and keeps its daily diff
            assertEquals(1, count("SELECT COUNT(1) FROM JGDRZLCYXD WHERE ID = 'DR0001'"));
        } finally {
            // Cleanup removes the Redis set, returns the connection and deletes the inserted row,
            // so other tests see the seeded data unchanged.
            jedis.del(done);
            JedisPoolUtil.closeJedis(jedis);
            jdbc.update("DELETE FROM JGDRZLCYXD WHERE ID = 'DR0001'");
        }
    }

    @Test
    public void redisCleaningDropsMarkersOlderThanAWeek() {
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        Jedis jedis = JedisPoolUtil.getJedis();
        try {
            // One marker with an old date and one with today's, under the same key prefix;
            // cleaning must drop only the old one.
            jedis.sadd("LJ_CANCEL_SIGN_20200101", "320100");
            jedis.sadd("LJ_CANCEL_SIGN_" + today, "320100");
            // This switch is cleared by signOut.
            System.setProperty("platform.redisclean.quartz.flag", "true");
            redisCleanQuartz.handle();
            assertEquals(false, jedis.exists("LJ_CANCEL_SIGN_20200101"));
            assertEquals(true, jedis.exists("LJ_CANCEL_SIGN_" + today));
        } finally {
            // Only the connection is returned; today's marker key is left in Redis.
            JedisPoolUtil.closeJedis(jedis);
        }
    }

    @Test
    public void eLicenceComparisonRecordsConsistentDifferingAndMissingLicences() {
        System.setProperty("comparison.dzzz.quart.flag", "true");
        consistencyQuartz.dzzzComparison();
        // Because of operator precedence the loop goes on while either check is still unmet and i
        // is below 100: at least three compared records, and the city reconciliation row. At most
        // about ten seconds.
        for (int i = 0; i < 100 && count("SELECT COUNT(1) FROM JG_DZZZBDJL WHERE BDJG IS NOT NULL") < 3
                || i < 100 && count("SELECT COUNT(1) FROM JG_BDZDMXSJ_320100 WHERE BDCQZH = '苏(2026)南京市不动产权第0003002号'") == 0; i++) {
            sleep();
        }
        assertEquals("1", jdbc.queryForObject("SELECT BDJG FROM JG_DZZZBDJL WHERE BDCQZH = '苏(2026)南京市不动产权第0003001号'", String.class));
        // filed under another unit number: a mismatch of the unit number, and a line of the city's reconciliation list
        assertEquals("0", jdbc.queryForObject("SELECT BDJG FROM JG_DZZZBDJL WHERE BDCQZH = '苏(2026)南京市不动产权第0003002号'", String.class));
        assertEquals(1, count("SELECT COUNT(1) FROM JG_BYZSJ B JOIN JG_BYZZDMX M ON M.BYZSJID = B.ID WHERE B.BDCQZH = '苏(2026)南京市不动产权第0003002号' AND M.ZDDM = 'bdcdyh' AND M.SJZ = '320104001001GB00039F00010001'"));
        assertEquals(1, count("SELECT COUNT(1) FROM JG_BDZDMXSJ_320100 WHERE BDCQZH = '苏(2026)南京市不动产权第0003002号' AND BDZT = '0'"));
        // not filed at all: missing
        assertEquals(1, count("SELECT COUNT(1) FROM JG_SJQSSJ WHERE BDCQZH = '苏(2026)无锡市不动产权第0003003号' AND BDLX = '2'"));
    }

    @Test
    public void fullComparisonListsTheDifferencesAndWritesThemOffAtTheAccessServer() throws Exception {
        System.setProperty("platform.bwqksjdb.quartz.flag", "true");
        // The full comparison writes its differences into the city's list tables, asserted below
        // by type and source table.
        bwqkdbQuartz.handle();
        // only in the province (H, FDCQ2), only filed (BA_H), status differs (H, DYAQ); the county is marked compared
        assertEquals(1, count("SELECT COUNT(1) FROM JG_LSWXZQS_320100 WHERE QSLX = '1' AND QSLXH = '320102001001GB00006F00010001' AND LYBM = 'H'"));
        assertEquals(1, count("SELECT COUNT(1) FROM JG_LSWXZQS_320100 WHERE QSLX = '3' AND QSLXH = '苏(2026)南京市不动产权第0004005号'"));
        assertEquals(1, count("SELECT COUNT(1) FROM JG_LSWXZDFQS_320100 WHERE QSLXH = '320102001001GB00043F00010001' AND LYBM = 'BA_H'"));
        assertEquals(1, count("SELECT COUNT(1) FROM JG_LSWXZZTBYZ_320100 WHERE BYZLX = '2' AND BYZLXH = '苏(2026)南京市不动产证明第0003011号'"));
        assertEquals(1, count("SELECT COUNT(1) FROM JG_MDB_RZJL WHERE ID = 'MDB001' AND BDZT = '1'"));
        // County 320104 gets no log row from this run.
        assertEquals(0, count("SELECT COUNT(1) FROM JG_QKBDJL_LOG WHERE XZQDM = '320104'"));

        HttpServer access = accessServer("/bwrzldb/qkbwxz");
        try {
            System.setProperty("server.url", "http://127.0.0.1:" + access.getAddress().getPort());
            System.setProperty("platform.bwqkxztj.quartz.flag", "true");
            bwqkxzTjQuartz.handle();
        } finally {
            access.stop(0);
        }
        // the unit carried by a message is written off; the certificate no message carried stays pending
        assertEquals(1, count("SELECT COUNT(1) FROM JG_YXZQS_320100 WHERE QSLXH = '320102001001GB00006F00010001' AND LYBM = 'H' AND XZY = '1'"));
        assertEquals(1, count("SELECT COUNT(1) FROM JG_WXZQS_320100 WHERE QSLXH = '苏(2026)南京市不动产权第0004005号'"));
        assertEquals(1, count("SELECT COUNT(1) FROM JG_WXZZTBYZ_320100 WHERE BYZLXH = '苏(2026)南京市不动产证明第0003011号'"));
    }

    @Test
    public void realTimeQueryComparisonRecordsAFailedQueryWhenTheExchangeDoesNotAnswer() {
        // The default locale is kept so the finally block can put it back; the job runs with it
        // set to CHINA.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.CHINA);
        // The property name ends with today's weekday in lower-case English, for example
        // comparison.jzcx.quart.qxdm.friday, since the job reads the county to check from the
        // property of the current day.
        String day = "comparison.jzcx.quart.qxdm." + new SimpleDateFormat("EEEE", Locale.ENGLISH).format(new Date()).toLowerCase(Locale.ENGLISH);
        try {
            System.setProperty("comparison.jzcx.quart.flag", "true");
            System.setProperty(day, "320102");
            consistencyQuartz.realTimeQueryComparison();
        } finally {
            // The weekday property is cleared here because signOut's list does not hold it.
            System.clearProperty(day);
            Locale.setDefault(locale);
        }
        // The failed-query log row is matched by its status 0 and by the unit number inside its
        // query parameters.
        String logged = "SELECT COUNT(1) FROM JGJKDZLOG WHERE QQZT = '0' AND CXCS LIKE '%320102001001GB00031F00010001%'";
        for (int i = 0; i < 100 && count(logged) == 0; i++) {
            sleep();
        }
        // 张三 of Xuanwu was picked; no exchange platform answers here: the query counts as failed and is logged
        assertEquals("3", jdbc.queryForObject("SELECT BDJG FROM JG_JZCXBDJL WHERE QLRMC = '8c51a13a39380fe3267fad5359373fe1'", String.class));
        assertEquals(1, count(logged));
    }

    /** Stands for the access server's write-off endpoint: every message is written off. */
    private static HttpServer accessServer(String path) throws java.io.IOException {
        // Port 0 on loopback lets the system pick a free port; the returned server's address tells
        // which one.
        HttpServer access = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        access.createContext(path, exchange -> {
            // Every request gets the same success body, whatever it sends.
            byte[] answer = "{\"code\":\"0000\",\"msg\":\"销账成功\"}".getBytes(StandardCharsets.UTF_8);
            // The length passed is the UTF-8 byte count, not the character count, because the body
            // holds multi-byte characters.
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        access.start();
        return access;
    }

    /**
     * Waits 100 ms; if interrupted it sets the thread's interrupt flag again and returns, so a
     * polling loop ends only by its own count.
     */
    private static void sleep() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Test
    public void reportedWriteOffOfAResultAlreadyWrittenOffIsRefused() throws Exception {
        // the result is still listed as differing, and a write-off of it is stored already
        String cols = " (ID, QXDM, BYZZD, YWH, DJLX, QLLX, BDCDYH, BDCQZH, BDLX, BDSJ) VALUES (?, '320205', 'qszt', 'YWH2901', '200', '4',"
                + " '320205001001GB00029F00010001', '苏(2026)无锡市不动产权第0002901号', '1', TIMESTAMP '2026-12-15 01:00:00')";
        jdbc.update("INSERT INTO JG_BYZSJ" + cols, "h1b1");
        jdbc.update("INSERT INTO JG_YXZ_BYZSJ" + cols, "h1b2");
        String body = "{\"data\":\"[{\\\"qxdm\\\":\\\"320205\\\",\\\"ywh\\\":\\\"YWH2901\\\",\\\"bdcdyh\\\":\\\"320205001001GB00029F00010001\\\","
                + "\\\"bdcqzh\\\":\\\"苏(2026)无锡市不动产权第0002901号\\\",\\\"bdlx\\\":\\\"1\\\",\\\"sjsm\\\":\\\"补录\\\",\\\"zbdzt\\\":\\\"1\\\"}]\"}";
        try {
            // The result is already written off, so the report gets 1002 and must create no
            // reported write-off row.
            mvc.perform(post("/api/v1/consistency/report-write-off").contentType(MediaType.APPLICATION_JSON).content(body))
                    .andExpect(jsonPath("$.code").value("1002"));
            assertEquals(0, count("SELECT COUNT(1) FROM JG_QXXZXX WHERE YWH = 'YWH2901'"));
        } finally {
            // Rows are removed by YWH in finally, whether the asserts pass or fail.
            jdbc.update("DELETE FROM JG_BYZSJ WHERE YWH = 'YWH2901'");
            jdbc.update("DELETE FROM JG_YXZ_BYZSJ WHERE YWH = 'YWH2901'");
            jdbc.update("DELETE FROM JG_QXXZXX WHERE YWH = 'YWH2901'");
        }
    }
}
