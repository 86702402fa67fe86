/*
 * Runs the application on a fixed port against in-memory H2 in Oracle mode, with an embedded
 * search node and a broker process that startServers starts once and stopServers ends. Their
 * addresses reach the application as system properties set before the context is built, and the
 * context and database then last for every test, so rows left by one test are seen by the next.
 * Most tests log in through token(), post gxData through MockMvc and read the code in the JSON
 * answer. Small HttpServer instances answer as banks, counties, portal and departments.
 */
package cn.syvatec.realestate.supervise.exchange;

import cn.syvatec.realestate.supervise.exchange.common.checkJob;
import cn.syvatec.realestate.supervise.exchange.service.BankCollateralChangePushService;
import cn.syvatec.realestate.supervise.exchange.service.impl.CheckRuleServiceImpl;
import cn.syvatec.realestate.supervise.exchange.service.impl.ExcHandleCommitResultServiceImpl;
import cn.syvatec.realestate.supervise.model.GxRespData;
import cn.syvatec.realestate.supervise.exchange.utils.ExtractExcuteQue;
import cn.syvatec.realestate.supervise.exchange.web.ExtractData;
import com.alibaba.rocketmq.client.producer.DefaultMQProducer;
import com.alibaba.rocketmq.common.message.Message;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.elasticsearch.common.settings.Settings;
import org.elasticsearch.node.Node;
import org.elasticsearch.node.NodeBuilder;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.context.embedded.LocalServerPort;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.util.StreamUtils;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.servlet.http.Cookie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * The exchange platform's API on H2 with its seed data and an Elasticsearch node:
 * an institution registers a query, a county takes a token and the token guards the calls.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT,
        properties = "spring.datasource.url=jdbc:h2:mem:exchange;MODE=Oracle;DB_CLOSE_DELAY=-1")
@AutoConfigureMockMvc
public class ExchangeApplicationTest {

    /**
     * Password of the seeded county account xuanwu, as token() and the city jobs'
     * exchange.token.password both send it; every accepted login in these tests depends on this
     * exact text.
     */
    private static final String MD5_123456 = "e10adc3949ba59abbe56e057f20f883e";

    /**
     * Shared by all tests: opened in startServers, closed in stopServers, and refreshed by tests
     * that must see newly indexed requests at once.
     */
    private static Node esNode;

    /**
     * Broker running in a separate JVM; stopServers ends it, first normally and then by force
     * after 30 seconds.
     */
    private static Process rocketMQ;

    /**
     * Chosen before the context starts so that portal.url can name it, but only
     * operationsAreLoggedUnderTheSignedInUser binds a server there; at other times nothing listens
     * on this port.
     */
    private static int portalPort;

    @Autowired
    private MockMvc mockMvc;

    /**
     * With DEFINED_PORT this is the server.port set in startServers; the tests that need a real
     * socket (a chunked body, SOAP) connect to it instead of going through MockMvc.
     */
    @LocalServerPort
    private int port;

    @Autowired
    private ExtractData extractData;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /**
     * The services and jobs injected below are called directly, so tests start push, job, check
     * and extraction steps themselves and then observe the database.
     */
    @Autowired
    private BankCollateralChangePushService bankCollateralChangePushService;

    @Autowired
    private checkJob checkJob;

    @Autowired
    private CheckRuleServiceImpl checkRuleService;

    @Autowired
    private ExcHandleCommitResultServiceImpl excHandleCommitResultService;

    /**
     * An Elasticsearch 2.4.6 node of the test's own on 127.0.0.2 (the client's port, 9300, is fixed in the code and
     * may be taken on 127.0.0.1 by a node of another program).
     */
    @BeforeClass
    public static void startServers() throws Exception {
        // Properties are set here because @BeforeClass runs before SpringRunner prepares the test
        // instance and builds the context, and system properties take precedence over
        // application.properties in Spring's environment.
        System.setProperty("exchange.es.ip", "127.0.0.2");
        System.setProperty("extract.data.isopen", "true");
        // Files written by the application land under target, where handlerOfQueryIsRegistered
        // looks for the saved work card.
        System.setProperty("exchange.file.path", "target/exchange-files");
        portalPort = freePort(1);
        System.setProperty("portal.url", "http://127.0.0.1:" + portalPort + "/portal");
        // the city jobs pull from this program itself, as county 320102
        String province = "http://127.0.0.1:" + freePort(1);
        System.setProperty("server.port", province.substring(province.lastIndexOf(':') + 1));
        System.setProperty("exchange.xzqdm", "320102");
        // County code and account that the city jobs log in with; they match what token() sends,
        // so the jobs and the tests share one login.
        System.setProperty("exchange.token.username", "xuanwu");
        System.setProperty("exchange.token.password", MD5_123456);
        // Each pair becomes one URL property under the province base. For example, {apply,
        // /query/receive/apply} sets exchange.apply.url to the base plus
        // /api/v1/bdc/query/receive/apply.
        for (String[] url : new String[][]{{"getToken", "/token"}, {"apply", "/query/receive/apply"},
                {"commit.apply", "/query/commit/apply"}, {"commit", "/query/commit/result"}, {"doc", "/query/receive/doc"}}) {
            System.setProperty("exchange." + url[0] + ".url", province + "/api/v1/bdc" + url[1]);
        }
        esNode = NodeBuilder.nodeBuilder().settings(Settings.settingsBuilder()
                .put("path.home", "target/es-data").put("cluster.name", "exchange-test")
                .put("network.host", "127.0.0.2").put("transport.tcp.port", 9300).put("http.enabled", false)
                .put("discovery.zen.ping.multicast.enabled", false)).node();
        // Blocks until the cluster reports at least yellow health, so the first test does not meet
        // a node that cannot yet take writes.
        esNode.client().admin().cluster().prepareHealth().setWaitForYellowStatus().get();
        startRocketMQ();
    }

    /**
     * A RocketMQ name server and broker for the bank push: stubs/rocketmq-server on free ports in its own process (its
     * Netty 4.0 does not share a JVM with the program's Netty 4.1), and a first message so that the topic exists when
     * the program's consumer subscribes.
     */
    private static void startRocketMQ() throws Exception {
        // The name server needs one port. The broker gets the last of three consecutive free
        // ports, so the two ports just below it were also free when they were checked.
        int namesrvPort = freePort(1);
        int brokerPort = freePort(3) + 2;
        // A fresh temporary directory per run holds the broker's store and, in server.log, its
        // merged standard output and error.
        Path store = Files.createTempDirectory("rocketmq");
        // Resolved against the working directory, so the stub jar must already be built one level
        // above it before the tests run.
        Path jar = Paths.get("..", "stubs", "rocketmq-server", "target", "rocketmq-server-1.0-SNAPSHOT-exec.jar");
        // Starts the same java executable as the test JVM, passing the broker port as a system
        // property and the name-server port and store directory as arguments.
        rocketMQ = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-Drocketmq.broker.port=" + brokerPort, "-jar", jar.toString(), Integer.toString(namesrvPort), store.toString())
                .redirectErrorStream(true).redirectOutput(store.resolve("server.log").toFile()).start();
        String namesrv = "127.0.0.1:" + namesrvPort;
        // Published before the context starts, so the application connects to this name server.
        System.setProperty("supervise.exchange.rocketmq.ip", namesrv);
        DefaultMQProducer producer = new DefaultMQProducer("exchange-test");
        producer.setNamesrvAddr(namesrv);
        producer.start();
        try {
            // Retries the send every 500 ms for up to 60 seconds while the child process starts
            // up; once the deadline passes or the process has died, the last failure is rethrown.
            long end = System.currentTimeMillis() + 60000;
            while (true) {
                try {
                    producer.send(new Message("exchangeBankPush", "-".getBytes(StandardCharsets.UTF_8)));
                    return;
                } catch (Exception e) {
                    if (System.currentTimeMillis() > end || !rocketMQ.isAlive()) {
                        throw e;
                    }
                    Thread.sleep(500);
                }
            }
        } finally {
            // The producer is needed only for this first message and is shut down whether or not
            // the send succeeded.
            producer.shutdown();
        }
    }

    /** The first of count free consecutive ports. */
    private static int freePort(int count) throws IOException {
        // Loops until a whole run of count ports passes the check.
        while (true) {
            int first;
            // Port 0 lets the operating system choose a port; the socket closes at the end of the
            // try, which leaves the port number to be probed and returned.
            try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
                first = socket.getLocalPort();
            }
            // Keeps the run inside the port range: with first 65533 and count 3 the sum is 65536,
            // which is not below 65535, so the loop draws another port.
            boolean free = first + count < 65535;
            // Probes each following port by binding it; the first bind failure marks the run as
            // taken and ends the probing, and a count of 1 skips the loop entirely.
            for (int i = 1; i < count && free; i++) {
                try (ServerSocket socket = new ServerSocket(first + i, 1, InetAddress.getByName("127.0.0.1"))) {
                    free = true;
                } catch (IOException e) {
                    free = false;
                }
            }
            if (free) {
                return first;
            }
        }
    }

    @AfterClass
    public static void stopServers() throws InterruptedException {
        // Stops the search node first, then asks the broker process to end and waits up to 30
        // seconds before killing it.
        esNode.close();
        rocketMQ.destroy();
        if (!rocketMQ.waitFor(30, TimeUnit.SECONDS)) {
            rocketMQ.destroyForcibly();
        }
    }

    /**
     * Application errors arrive as a code inside an HTTP 200 JSON body, so the status check only
     * catches failures outside that protocol. Endpoints that answer with a JSON array are called
     * through mockMvc directly, because parseObject expects an object.
     */
    private JSONObject call(String url, String gxData) throws Exception {
        String body = mockMvc.perform(post(url).param("gxData", gxData))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        return JSON.parseObject(body);
    }

    /**
     * Logs in as county 320102 with account xuanwu. It returns the token on code 0000 and
     * otherwise the code itself, so callers can compare the result with an error code such as
     * 2009.
     */
    private String token(String password) throws Exception {
        JSONObject resp = call("/api/v1/bdc/token", "{\"head\":{\"xzqdm\":\"320102\"},"
                + "\"data\":{\"username\":\"xuanwu\",\"password\":\"" + password + "\"}}");
        return resp.getString("code").equals("0000") ? resp.getJSONObject("data").getString("token") : resp.getString("code");
    }

    @Test
    public void countyTakesTokenWithItsAccount() throws Exception {
        String token = token(MD5_123456);
        // A returned error code would be four characters long, so a 32-character result also shows
        // that the login succeeded.
        assertEquals(32, token.length());
        // A wrong password makes token() return 2009 instead of a token.
        assertEquals("2009", token("wrong"));
        // another login with the same account leaves the first token valid
        token(MD5_123456);
        // The apply lacks wsbh, so it draws 2008, the code queryWithoutDocumentNumberIsRefused
        // expects. Getting that code instead of 2002 shows the first token still passed the token
        // check after the second login.
        assertEquals("2008", call("/api/v1/bdc/query/apply", "{\"head\":{\"cxjgbs\":\"fy001\",\"token\":\"" + token
                + "\"},\"data\":{\"cxywlb\":\"bdc-realTimeQuery\",\"cxywcs\":[{\"xm\":\"王五\"}]}}").getString("code"));
    }

    @Test
    public void institutionRegistersQuery() throws Exception {
        String token = token(MD5_123456);
        // One parameter set, with wsbh, name, id number and cxqy, for institution fy001 on county
        // 320102.
        JSONObject resp = call("/api/v1/bdc/query/apply", "{\"head\":{\"cxjgbs\":\"fy001\",\"xzqdm\":\"320102\",\"token\":\""
                + token + "\"},\"data\":{\"cxywlb\":\"bdc-realTimeQuery\",\"cxywcs\":[{\"wsbh\":\"ws-1\",\"xm\":\"王五\","
                + "\"zjhm\":\"320102199001011234\",\"cxqy\":\"320102\"}]}}");
        // The whole response serves as the failure message, so an unexpected code shows its msg in
        // the test report.
        assertEquals(resp.toJSONString(), "0000", resp.getString("code"));
        // The answer's data must carry a non-empty cxsqdh, the number other calls use to refer to
        // this request.
        assertTrue(resp.getJSONObject("data").getString("cxsqdh").length() > 0);
    }

    /**
     * The whole exchange: the institution registers a query, the county pulls it, feeds back a result row, and the
     * institution collects the fields configured for it.
     */
    @Test
    public void countyAnswersAndInstitutionCollects() throws Exception {
        String token = token(MD5_123456);
        // Registers a request and keeps its cxsqdh for all later calls of this test.
        String apply = call("/api/v1/bdc/query/apply", "{\"head\":{\"cxjgbs\":\"fy001\",\"token\":\"" + token + "\"},"
                + "\"data\":{\"cxywlb\":\"bdc-realTimeQuery\",\"cxywcs\":[{\"wsbh\":\"ws-2\",\"xm\":\"赵六\",\"cxqy\":\"320102\"}]}}")
                .getJSONObject("data").getString("cxsqdh");
        // the index shows new documents after its refresh (every second)
        esNode.client().admin().indices().prepareRefresh().get();

        // The same unfeeds body is sent before and after the county's feedback: the county's name
        // appears while the request is unanswered and must be gone once the result is committed.
        String unfeeds = "{\"head\":{\"cxjgbs\":\"fy001\",\"token\":\"" + token + "\"},\"data\":{\"cxsqdhlist\":[\"" + apply + "\"]}}";
        assertTrue(call("/api/v1/bdc/query/commit/unfeeds", unfeeds).toJSONString().contains("玄武区"));

        // The county's pull sends its code and an empty data object; the answer lists the county's
        // requests with their parameters.
        String county = "{\"head\":{\"xzqdm\":\"320102\",\"token\":\"" + token + "\"},\"data\":{}}";
        JSONObject tasks = call("/api/v1/bdc/query/receive/apply", county);
        JSONObject task = null;
        // Scans the list because earlier tests leave other requests for the same county; if this
        // request is absent, task stays null and the next line fails with NullPointerException.
        for (Object item : tasks.getJSONArray("data")) {
            if (apply.equals(((JSONObject) item).getString("cxsqdh"))) {
                task = (JSONObject) item;
            }
        }
        assertEquals("赵六", task.getJSONArray("cxywcs").getJSONObject(0).getString("xm"));

        // One result for the request: a qlxx row with bdcqzh, qlr and zl, plus empty fdcq and ygdj
        // lists.
        String commit = "{\"head\":{\"xzqdm\":\"320102\",\"token\":\"" + token + "\"},\"data\":[{\"cxsqdh\":\"" + apply
                + "\",\"cxsqjg\":[{\"wsbh\":\"ws-2\",\"qlxx\":[{\"bdcqzh\":\"苏(2020)南京市不动产权第0000001号\","
                + "\"qlr\":\"赵六\",\"zl\":\"玄武区北京东路1号\"}],\"fdcq\":[],\"ygdj\":[]}]}]}";
        // Called through mockMvc directly because the answer is a JSON array with one entry per
        // committed request.
        String committed = mockMvc.perform(post("/api/v1/bdc/query/commit/result").param("gxData", commit))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        assertEquals(committed, "0000", JSON.parseArray(committed).getJSONObject(0).getString("code"));
        assertTrue(!call("/api/v1/bdc/query/commit/unfeeds", unfeeds).toJSONString().contains("玄武区"));

        // Paging (page 1, size 10) travels in the head; the collected result must contain the
        // bdcqzh that the county committed.
        JSONObject result = call("/api/v1/bdc/query/apply-result", "{\"head\":{\"cxjgbs\":\"fy001\",\"token\":\""
                + token + "\",\"page\":1,\"size\":10},\"data\":{\"cxsqdh\":\"" + apply + "\"}}");
        assertEquals(result.toJSONString(), "0000", result.getString("code"));
        assertTrue(result.toJSONString(), result.toJSONString().contains("苏(2020)南京市不动产权第0000001号"));
    }

    /** A county's result row with a mandatory field left blank is refused as blank, not also as lacking the field. */
    @Test
    public void blankMandatoryFieldIsReportedAsBlank() throws Exception {
        String token = token(MD5_123456);
        String apply = call("/api/v1/bdc/query/apply", "{\"head\":{\"cxjgbs\":\"fy001\",\"token\":\"" + token + "\"},"
                + "\"data\":{\"cxywlb\":\"bdc-realTimeQuery\",\"cxywcs\":[{\"wsbh\":\"ws-6\",\"xm\":\"孙八\",\"cxqy\":\"320102\"}]}}")
                .getJSONObject("data").getString("cxsqdh");
        // Same shape as a good feedback, but bdcqzh is an empty string while qlr and zl are
        // filled.
        String commit = "{\"head\":{\"xzqdm\":\"320102\",\"token\":\"" + token + "\"},\"data\":[{\"cxsqdh\":\"" + apply
                + "\",\"cxsqjg\":[{\"wsbh\":\"ws-6\",\"qlxx\":[{\"bdcqzh\":\"\",\"qlr\":\"孙八\",\"zl\":\"玄武区中山路1号\"}],"
                + "\"fdcq\":[],\"ygdj\":[]}]}]}";
        String committed = mockMvc.perform(post("/api/v1/bdc/query/commit/result").param("gxData", commit))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        JSONObject answer = JSON.parseArray(committed).getJSONObject(0);
        // The entry for the request must carry 2005, and its msg is checked both for the
        // blank-field text and for the absence of the missing-field word.
        assertEquals(committed, "2005", answer.getString("code"));
        assertTrue(committed, answer.getString("msg").contains("不动产权证号不能为空!"));
        assertTrue(committed, !answer.getString("msg").contains("缺失"));
    }

    /** The institution sends the document of a query; the county fetches it with the request. */
    @Test
    public void documentGoesFromInstitutionToCounty() throws Exception {
        String token = token(MD5_123456);
        String apply = call("/api/v1/bdc/query/apply", "{\"head\":{\"cxjgbs\":\"fy001\",\"token\":\"" + token + "\"},"
                + "\"data\":{\"cxywlb\":\"bdc-realTimeQuery\",\"cxywcs\":[{\"wsbh\":\"ws-4\",\"cxqy\":\"320102\"}]}}")
                .getJSONObject("data").getString("cxsqdh");
        // The document body is the Base64 text of a short UTF-8 string, sent as wsnr with sequence
        // number xh 1.
        String content = Base64.getEncoder().encodeToString("%PDF-1.4 协助查询通知书".getBytes(StandardCharsets.UTF_8));
        JSONObject sent = call("/api/v1/bdc/query/doc", "{\"head\":{\"cxjgbs\":\"fy001\",\"token\":\"" + token + "\"},\"data\":{"
                + "\"cxsqdh\":\"" + apply + "\",\"wsbh\":\"ws-4\",\"xh\":\"1\",\"wjmc\":\"xcts\",\"wjlx\":\"pdf\",\"wsnr\":\"" + content + "\"}}");
        assertEquals(sent.toJSONString(), "0000", sent.getString("code"));
        // The county asks by cxsqdh and wsbh, and the document comes back in data.cxjg.
        JSONObject doc = call("/api/v1/bdc/query/receive/doc", "{\"head\":{\"xzqdm\":\"320102\",\"token\":\"" + token + "\"},"
                + "\"data\":{\"cxsqdh\":\"" + apply + "\",\"wsbh\":\"ws-4\"}}");
        // Whitespace is stripped before comparing, so a returned Base64 text broken into lines
        // still equals what was sent.
        assertEquals(doc.toJSONString(), content, doc.getJSONObject("data").getJSONArray("cxjg").getJSONObject(0).getString("wsnr").replaceAll("\\s", ""));
    }

    /**
     * The institution names the handler of a query with the work card's file, which is kept under the handlers' folder;
     * a card number leading out of that folder and an unknown query are refused.
     */
    @Test
    public void handlerOfQueryIsRegistered() throws Exception {
        String token = token(MD5_123456);
        String apply = call("/api/v1/bdc/query/apply", "{\"head\":{\"cxjgbs\":\"fy001\",\"token\":\"" + token + "\"},"
                + "\"data\":{\"cxywlb\":\"bdc-realTimeQuery\",\"cxywcs\":[{\"wsbh\":\"ws-5\",\"cxqy\":\"320102\"}]}}")
                .getJSONObject("data").getString("cxsqdh");
        String card = Base64.getEncoder().encodeToString("card".getBytes(StandardCharsets.UTF_8));
        // Common prefix of the three calls below; it ends inside the data object, so each call
        // appends its own cxsqdh and gzzbh.
        String head = "{\"head\":{\"cxjgbs\":\"fy001\",\"token\":\"" + token + "\"},\"data\":{\"cbrmc\":\"郑法官\",\"gzzwjgs\":\"jpg\","
                + "\"gzznr\":\"" + card + "\",";
        JSONObject resp = call("/api/v1/bdc/query/applicant", head + "\"cxsqdh\":\"" + apply + "\",\"gzzbh\":\"GZ-001\"}}");
        assertEquals(resp.toJSONString(), "0000", resp.getString("code"));
        // The gzzbh is stored on the request's row in gx_cxsq.
        assertEquals("GZ-001", jdbcTemplate.queryForObject("select gzzbh from gx_cxsq where sqdh = ?", String.class, apply));
        // The card is saved as cbrzj, then cxjgbs, then gzzbh, then gzznr with the gzzwjgs
        // extension, all under exchange.file.path, which is target here.
        assertTrue(Files.exists(Paths.get("target/exchange-files/cbrzj/fy001/GZ-001/gzznr.jpg")));

        // The codes are 2017 for a gzzbh that climbs two folders up and 2006 for a request number
        // that does not exist.
        assertEquals("2017", call("/api/v1/bdc/query/applicant", head + "\"cxsqdh\":\"" + apply + "\",\"gzzbh\":\"../../x\"}}").getString("code"));
        assertEquals("2006", call("/api/v1/bdc/query/applicant", head + "\"cxsqdh\":\"nope\",\"gzzbh\":\"GZ-002\"}}").getString("code"));
    }

    @Test
    public void queryWithoutDocumentNumberIsRefused() throws Exception {
        String token = token(MD5_123456);
        // Only xm is given, with no wsbh, and the refusal code is 2008.
        JSONObject resp = call("/api/v1/bdc/query/apply", "{\"head\":{\"cxjgbs\":\"fy001\",\"token\":\"" + token
                + "\"},\"data\":{\"cxywlb\":\"bdc-realTimeQuery\",\"cxywcs\":[{\"xm\":\"王五\"}]}}");
        assertEquals("2008", resp.getString("code"));
    }

    @Test
    public void callsWithoutValidTokenAreRefused() throws Exception {
        // Token nope was never issued, so the call is refused with 2002.
        JSONObject resp = call("/api/v1/bdc/query/receive/apply", "{\"head\":{\"xzqdm\":\"320102\",\"token\":\"nope\"},\"data\":{}}");
        assertEquals("2002", resp.getString("code"));
    }

    @Test
    public void unknownCountyIsRefusedBeforeTheToken() throws Exception {
        // The account and password are valid; only the county code 999999 is unknown, and that
        // alone yields 2003.
        JSONObject resp = call("/api/v1/bdc/token", "{\"head\":{\"xzqdm\":\"999999\"},"
                + "\"data\":{\"username\":\"xuanwu\",\"password\":\"" + MD5_123456 + "\"}}");
        assertEquals("2003", resp.getString("code"));
    }

    /** A call without gxData is refused; an institution asking with its province's code (024) takes a token. */
    @Test
    public void blankCallIsRefusedAndInstitutionTakesTokenForItsProvince() throws Exception {
        // An empty gxData gives 2003; the second login sends the province code 320000 together
        // with cxjgbs fy001 and must succeed with 0000.
        assertEquals("2003", call("/api/v1/bdc/token", "").getString("code"));
        JSONObject resp = call("/api/v1/bdc/token", "{\"head\":{\"xzqdm\":\"320000\",\"cxjgbs\":\"fy001\"},"
                + "\"data\":{\"username\":\"xuanwu\",\"password\":\"" + MD5_123456 + "\"}}");
        assertEquals(resp.toJSONString(), "0000", resp.getString("code"));
    }

    @Test
    public void connectedCountyGetsAccountAndIsListed() throws Exception {
        // Adds county 320104 with account qinhuai through the configuration page; the controller
        // answers with the JSON string success, quotes included.
        String added = mockMvc.perform(post("/jrqxpz/add").param("xzqhdm", "320104").param("xzqhmc", "秦淮区")
                .param("jryhm", "qinhuai").param("jrmm", "secret").param("fzr", "钱七").param("bz", ""))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        assertEquals("\"success\"", added);
        // Logs in as the new county with its new account; code 0000 shows the account was stored
        // together with the county.
        JSONObject resp = call("/api/v1/bdc/token", "{\"head\":{\"xzqdm\":\"320104\"},"
                + "\"data\":{\"username\":\"qinhuai\",\"password\":\"5eb65d433a752f20d1da4eb86c784c8a\"}}");
        assertEquals("0000", resp.getString("code"));
        // Searches the county list by part of the county name and expects the new account on the
        // page.
        String page = mockMvc.perform(get("/jrqxpz/getQxxxPageJson").param("xzqhmc", "秦淮").param("page", "1").param("rows", "10"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        assertTrue(page, page.contains("qinhuai"));
    }

    @Test
    public void banksCollateralIsListedPerBankAndOverAll() throws Exception {
        // Runs once with the seeded bank code and once with an empty code, which covers all banks;
        // both pages must show the seeded address.
        for (String bank : new String[]{"icbc", ""}) {
            String page = mockMvc.perform(get("/ypxx/obtainYpxxList").param("yhzhdm", bank).param("zl", "北京东路")
                    .param("page", "1").param("rows", "10")).andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
            assertTrue(page, page.contains("玄武区北京东路1号"));
        }
    }

    /**
     * A push record that failed is pushed to its bank again by hand: it goes through RocketMQ, and the bank's answer
     * marks it sent.
     */
    @Test
    public void collateralChangeIsPushedToTheBank() throws Exception {
        // The bank server starts first, so its address is in gx_zd_yhzh before the push is sent.
        HttpServer bank = startBank();
        try {
            // A push record in state 0 for the seeded bank and unit, which the resend below should
            // move to state 1.
            jdbcTemplate.update("insert into gx_yhyptsqk (tsqkid, yhzhdm, ywlx, bdcdyh, tszt) values ('ts-1', 'icbc', 'DYSCDJ', '320102001001GB00001F00010001', '0')");
            String change = "[{\"tsqkid\":\"ts-1\",\"yhzhdm\":\"icbc\",\"ywlx\":\"DYSCDJ\",\"djlx\":\"抵押首次登记\","
                    + "\"bdcdyh\":\"320102001001GB00001F00010001\",\"zl\":\"玄武区北京东路1号\",\"djsj\":\"2026-01-05 10:00:00\"}]";
            // The resend takes a JSON array in the request body, not gxData, and its tsqkid
            // matches the row inserted above.
            mockMvc.perform(post("/yhdy/BankPushBankCollateralChangeInfo").contentType(MediaType.APPLICATION_JSON).content(change))
                    .andExpect(status().isOk());
            String tszt = null;
            // The push travels through the broker, so the test polls every 300 ms for up to 30
            // seconds until tszt reads 1, then asserts on the last value read.
            for (long end = System.currentTimeMillis() + 30000; !"1".equals(tszt) && System.currentTimeMillis() < end; Thread.sleep(300)) {
                tszt = jdbcTemplate.queryForObject("select tszt from gx_yhyptsqk where tsqkid = 'ts-1'", String.class);
            }
            assertEquals("1", tszt);
        } finally {
            // Stopping the server in finally frees it even when the assertion fails; the bank
            // address written by startBank stays in the table.
            bank.stop(0);
        }
    }

    /** A bank (small HTTP server of the test) at icbc's address: it takes a change that names its unit. */
    private HttpServer startBank() throws IOException {
        // Port 0 gives a free port, and the address written to gx_zd_yhzh is built from the port
        // actually bound.
        HttpServer bank = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        bank.createContext("/icbc", exchange -> {
            JSONObject change = JSON.parseObject(StreamUtils.copyToString(exchange.getRequestBody(), StandardCharsets.UTF_8));
            // Answers status 0 when the change's data object carries bdcdyh and 1 otherwise; a
            // body without data makes the handler throw.
            boolean known = change.getJSONObject("data").getString("bdcdyh") != null;
            answer(exchange, "{\"head\":{\"status\":\"" + (known ? "0" : "1") + "\",\"message\":\"ok\"}}");
        });
        bank.start();
        // Points the seeded bank's jkdz at this server. The row keeps this address after the test,
        // so each test that needs the bank calls startBank again.
        jdbcTemplate.update("update gx_zd_yhzh set jkdz = ? where zhdm = 'icbc'", "http://127.0.0.1:" + bank.getAddress().getPort() + "/icbc");
        return bank;
    }

    /**
     * The registration changes of January 2026 go to the bank holding the unit: the seizure of its collateral's unit and
     * the cancellation of its mortgage (the seed's bdc_xm / bdc_dyaq), each at the bank's address.
     */
    @Test
    public void registrationChangesArePushedToTheBankHoldingTheUnit() throws Exception {
        HttpServer bank = startBank();
        try {
            // Calls the push service directly for a one-month window that covers the seeded
            // registrations.
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            bankCollateralChangePushService.pushBankCollateralChangeInfo(day.parse("2026-01-01"), day.parse("2026-02-01"));
            // Counts sent pushes for the two seeded business numbers; the loop waits up to 30
            // seconds for both to reach tszt 1.
            String sent = "select count(1) from gx_yhyptsqk where yhzhdm = 'icbc' and tszt = '1' and ywh in ('YW-CF-1', 'YW-ZX-1')";
            for (long end = System.currentTimeMillis() + 30000; jdbcTemplate.queryForObject(sent, Integer.class) < 2
                    && System.currentTimeMillis() < end; Thread.sleep(300)) {
            }
            assertEquals(2, (int) jdbcTemplate.queryForObject(sent, Integer.class));
        } finally {
            bank.stop(0);
        }
    }

    /** A bank's collateral extracted by hand for two days: its mortgages there, the one of two units as two rows. */
    @Test
    public void banksCollateralIsExtractedFromTheRegistration() throws Exception {
        // Starts an extraction for two days and one bank; its rows appear later, so the loop below
        // polls for them.
        mockMvc.perform(get("/ypxx/yhYpxxExtract").param("kssj", "2026-01-05").param("jssj", "2026-01-06").param("zhdm", "icbc"))
                .andExpect(status().isOk());
        // Three rows are expected from zz-2 and zz-3 together, and the unit ending in 0004 must
        // appear exactly once.
        String rows = "select count(1) from gx_yhypxx where zhdm = 'icbc' and zzbs in ('zz-2', 'zz-3')";
        for (long end = System.currentTimeMillis() + 30000; jdbcTemplate.queryForObject(rows, Integer.class) < 3
                && System.currentTimeMillis() < end; Thread.sleep(300)) {
        }
        assertEquals(3, (int) jdbcTemplate.queryForObject(rows, Integer.class));
        assertEquals(1, (int) jdbcTemplate.queryForObject("select count(1) from gx_yhypxx where bdcdyh = '320102001001GB00001F00010004'", Integer.class));
    }

    /** A failed extraction run again by hand that now succeeds no longer keeps its old failure reason. */
    @Test
    public void supplementedExtractionDropsTheOldFailureReason() throws Exception {
        // Seeds a failed run (cqzt 0) with a reason text, which the successful supplement must
        // clear.
        jdbcTemplate.update("insert into gx_yhypcqqk (cqqkid, cqkssj, cqjssj, sjly, cqzt, cqsbyy, zhdm) values ('cq-1', "
                + "timestamp '2026-01-05 00:00:00', timestamp '2026-01-06 00:00:00', '1', '0', 'old failure', 'icbc')");
        // Waits up to 30 seconds until ExtractExcuteQue no longer marks the bank as running, so
        // the supplementary run starts on an idle bank.
        for (long end = System.currentTimeMillis() + 30000; ExtractExcuteQue.getExtractExcuteQueInstance().isRunning("icbc")
                && System.currentTimeMillis() < end; Thread.sleep(300)) {
        }
        // The supplement names the same cqqkid, bank, source and time window as the seeded row.
        mockMvc.perform(post("/bankdyxx/yhYpxxSpplementExtract").contentType(MediaType.APPLICATION_JSON).content(
                "[{\"cqqkid\":\"cq-1\",\"zhdm\":\"icbc\",\"sjly\":\"1\",\"cqkssj\":\"2026-01-05 00:00:00\","
                        + "\"cqjssj\":\"2026-01-06 00:00:00\"}]")).andExpect(status().isOk());
        String cqzt = null;
        // Polls until cqzt is 1, which shows the run finished and updated the seeded row.
        for (long end = System.currentTimeMillis() + 30000; !"1".equals(cqzt) && System.currentTimeMillis() < end; Thread.sleep(300)) {
            cqzt = jdbcTemplate.queryForObject("select cqzt from gx_yhypcqqk where cqqkid = 'cq-1'", String.class);
        }
        assertEquals("1", cqzt);
        String cqsbyy = jdbcTemplate.queryForObject("select cqsbyy from gx_yhypcqqk where cqqkid = 'cq-1'", String.class);
        // Either null or an empty string counts as a cleared reason.
        assertTrue(cqsbyy, cqsbyy == null || cqsbyy.isEmpty());
    }

    /**
     * A city installation (this program, county 320102) pulls the requests from the province, fetches their documents
     * and feeds the results back: each step reads the province's answer at head.code.
     */
    @Test
    public void cityPullsRequestsFetchesDocumentsAndFeedsBack() throws Exception {
        String token = token(MD5_123456);
        // Registers two requests; the first gets a document and a feedback, and the second stays
        // unanswered.
        String[] applies = new String[2];
        for (int i = 0; i < 2; i++) {
            applies[i] = call("/api/v1/bdc/query/apply", "{\"head\":{\"cxjgbs\":\"fy001\",\"token\":\"" + token + "\"},\"data\":{"
                    + "\"cxywlb\":\"bdc-realTimeQuery\",\"cxywcs\":[{\"wsbh\":\"ws-c\",\"cxqy\":\"320102\"}]}}").getJSONObject("data").getString("cxsqdh");
        }
        String apply = applies[0];
        String pdf = Base64.getEncoder().encodeToString("%PDF-1.4 city".getBytes(StandardCharsets.UTF_8));
        // The first request gets a document, so executeReceiveDoc has something to fetch.
        call("/api/v1/bdc/query/doc", "{\"head\":{\"cxjgbs\":\"fy001\",\"token\":\"" + token + "\"},\"data\":{\"cxsqdh\":\"" + apply
                + "\",\"wsbh\":\"ws-c\",\"xh\":\"1\",\"wjmc\":\"xcts\",\"wjlx\":\"pdf\",\"wsnr\":\"" + pdf + "\"}}");
        // a county feeds back the first request (the city jobs take their own token after it)
        mockMvc.perform(post("/api/v1/bdc/query/commit/result").param("gxData", "{\"head\":{\"xzqdm\":\"320102\",\"token\":\"" + token
                + "\"},\"data\":[{\"cxsqdh\":\"" + apply + "\",\"cxsqjg\":[{\"wsbh\":\"ws-c\",\"qlxx\":[{\"bdcqzh\":\"苏(2026)南京市不动产权第0000005号\",\"qlr\":\"钱七\",\"zl\":\"玄武区中山路5号\"}],\"fdcq\":[],\"ygdj\":[]}]}]}"))
                .andExpect(status().isOk());
        // Refreshes so that the search index shows the new requests and the feedback before the
        // jobs read it.
        esNode.client().admin().indices().prepareRefresh().get();

        // Log rows with jkmc 18 are counted before and after the pull, and exactly one more row
        // must follow executeApply.
        String pulled = "select count(1) from gx_jk_rz where jkmc = '18'";
        int before = jdbcTemplate.queryForObject(pulled, Integer.class);
        checkJob.executeApply();
        assertEquals(before + 1, (int) jdbcTemplate.queryForObject(pulled, Integer.class));

        // the city's copy of the request (here the same row) has not got its document yet
        jdbcTemplate.update("update gx_ws set zt = null where cxsqdh = ?", apply);
        // With zt cleared, the job fetches the document and sets zt back to 1.
        checkJob.executeReceiveDoc();
        assertEquals("1", jdbcTemplate.queryForObject("select zt from gx_ws where cxsqdh = ?", String.class, apply));

        // the province (the same database) has the county's feedback already: its answer 2013 (head.code, head.sqdh)
        // marks the city's request 5
        checkJob.executeCommitResult();
        assertEquals("5", jdbcTemplate.queryForObject("select cxzt from gx_cxsq where sqdh = ?", String.class, apply));
    }

    /** The pages' lists: the interface log page's users and operation types. */
    @Test
    public void interfaceLogPageListsOperationTypes() throws Exception {
        // The interface log page renders operation type 1 as an option in its list.
        String html = mockMvc.perform(get("/jkrz")).andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        assertTrue(html, html.contains("<option value=\"1\">接入区县配置</option>"));
    }

    /** The trend chart counts an institution's requests of this month; the monitoring chart those of a day. */
    @Test
    public void requestsAreChartedPerInstitution() throws Exception {
        // Adds one request now, so both this month's count and today's count are at least one.
        call("/api/v1/bdc/query/apply", "{\"head\":{\"cxjgbs\":\"fy001\",\"token\":\"" + token(MD5_123456) + "\"},"
                + "\"data\":{\"cxywlb\":\"bdc-realTimeQuery\",\"cxywcs\":[{\"wsbh\":\"ws-t\",\"cxqy\":\"320102\"}]}}");
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The expected numbers are counted straight from gx_cxsq with to_char, which H2 accepts in
        // Oracle mode.
        int monthly = jdbcTemplate.queryForObject("select count(1) from gx_cxsq where cxjgbs = 'fy001' and to_char(sqsj, 'yyyy-MM') = ?", Integer.class, month);
        int daily = jdbcTemplate.queryForObject("select count(1) from gx_cxsq where cxjgbs = 'fy001' and to_char(sqsj, 'yyyy-MM-dd') = ?", Integer.class, today);
        JSONObject trend = JSON.parseObject(mockMvc.perform(get("/index/fetch-echarts-qsfxdata")).andReturn().getResponse().getContentAsString());
        // Index 11, the twelfth point of the institution's series, is compared with this month's
        // count.
        assertEquals(monthly, trend.getJSONObject("seriesData").getJSONArray("南京市中级人民法院").getIntValue(11));
        JSONObject chart = JSON.parseObject(mockMvc.perform(get("/gxbmjk/query").param("kssj", today).param("jssj", today))
                .andReturn().getResponse().getContentAsString());
        // The institution's position in firStaKeyList selects its value in the day's request
        // series.
        int fy001 = chart.getJSONArray("firStaKeyList").indexOf("南京市中级人民法院");
        assertEquals(daily, chart.getJSONObject("firStaValMap").getJSONArray("申请查询量").getIntValue(fy001));
        // The second chart gives the institution one point for the day, at index 0.
        assertEquals(daily, chart.getJSONObject("secondYList").getJSONArray("南京市中级人民法院").getIntValue(0));
    }

    /** A business type gets a new output table and field: the table is created (DDL) and takes rows with the field. */
    @Test
    public void outputTableAndFieldAreCreated() throws Exception {
        // Adds table cfxx under business type bdc-realtimequery, then a varchar2 field CFWH of
        // length 100 with sfbt 0.
        mockMvc.perform(post("/gxyw/addccb").param("ywlbdm", "bdc-realtimequery").param("bdm", "cfxx").param("bms", "查封信息"))
                .andExpect(status().isOk());
        mockMvc.perform(post("/gxyw/addcczd").param("bdm", "cfxx").param("zddm", "CFWH").param("zdmc", "查封文号")
                .param("zdlx", "varchar2").param("zdcd", "100").param("sfbt", "0").param("zdms", "查封文号")).andExpect(status().isOk());
        // The insert shows that the physical table is gx_cfxx and that the new column exists.
        jdbcTemplate.update("insert into gx_cfxx (id, sqdh, wsbh, cfwh) values ('1', 'sq', 'ws', '宁法(2026)1号')");
        assertEquals("宁法(2026)1号", jdbcTemplate.queryForObject("select cfwh from gx_cfxx", String.class));
        // Asking for cfwh in lower case must answer fail although the field was added as CFWH, so
        // the existence check does not depend on case.
        String fields = mockMvc.perform(get("/gxyw/checkCczdExist").param("bdm", "cfxx").param("zddm", "cfwh"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        assertTrue(fields, fields.contains("fail"));
    }

    /** Renaming an output table to a code that another table of the business type has is refused and moves no field. */
    @Test
    public void outputTableRenamedToTakenCodeKeepsItsFields() throws Exception {
        // Counts each table's fields before the attempted rename, so they can be compared
        // afterwards.
        String count = "select count(*) from gx_bzd_rel where bdm = ?";
        int qlxx = jdbcTemplate.queryForObject(count, Integer.class, "qlxx");
        int fdcq = jdbcTemplate.queryForObject(count, Integer.class, "fdcq");
        // Tries to rename the qlxx table (id ywlbb-qlxx) to fdcq, a code its business type already
        // uses; message 1 is the refusal.
        String answer = mockMvc.perform(post("/gxyw/updccb").param("id", "ywlbb-qlxx").param("ywlbdm", "bdc-realtimequery")
                .param("bdm", "fdcq").param("bms", "权利信息")).andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        assertEquals("1", JSON.parseObject(answer).getString("message"));
        assertEquals(qlxx, (int) jdbcTemplate.queryForObject(count, Integer.class, "qlxx"));
        assertEquals(fdcq, (int) jdbcTemplate.queryForObject(count, Integer.class, "fdcq"));
    }

    /**
     * The operation log: users signed in at the portal (a small HTTP server of the test that knows them by their
     * tokens) add and delete a business type; the log keeps each operation under its user's name, which the log
     * page's user list offers.
     */
    @Test
    public void operationsAreLoggedUnderTheSignedInUser() throws Exception {
        // A LinkedHashMap keeps insertion order, so getAllXtUser lists the administrator first,
        // matching the option order asserted on the log page.
        Map<String, String> users = new LinkedHashMap<>();
        users.put("admin-token", "省级管理员");
        users.put("nanjing-token", "南京市用户");
        // Binds the port chosen at start-up, so the application's portal.url reaches this server.
        HttpServer portal = HttpServer.create(new InetSocketAddress("127.0.0.1", portalPort), 0);
        portal.createContext("/portal/validUser", exchange -> {
            // URL-decodes the posted body and drops its first six characters before the lookup, so
            // the token must follow a six-character prefix; an unknown token gets an empty body.
            String name = users.get(URLDecoder.decode(StreamUtils.copyToString(exchange.getRequestBody(), StandardCharsets.UTF_8), "UTF-8").substring(6));
            answer(exchange, name == null ? "" : "{\"username\":\"" + name + "\",\"xtUser\":{\"userName\":\"" + name + "\"}}");
        });
        portal.createContext("/portal/getAllXtUser", exchange -> {
            JSONArray all = new JSONArray();
            // Lists each user with USERID u- plus its token and USERNAME set to its display name.
            users.forEach((token, name) -> all.add(new JSONObject().fluentPut("USERID", "u-" + token).fluentPut("USERNAME", name)));
            answer(exchange, all.toJSONString());
        });
        portal.start();
        try {
            // The platform_token cookie carries the portal token that names the user of each
            // operation.
            mockMvc.perform(post("/gxyw/addywlb").cookie(new Cookie("platform_token", "admin-token"))
                    .param("ywlbdm", "log-test").param("ywlbmc", "日志测试")).andExpect(status().isOk());
            // The delete needs the id of the row just created.
            String id = jdbcTemplate.queryForObject("select id from gx_ywlb where ywlbdm = 'log-test'", String.class);
            mockMvc.perform(post("/gxyw/delywlb").cookie(new Cookie("platform_token", "nanjing-token"))
                    .param("id", id).param("mc", "日志测试")).andExpect(status().isOk());
            // Each entry holds the user name, the expected start of czcs and a fragment that czcs
            // must contain.
            for (String[] logged : new String[][]{{"省级管理员", "添加业务类别", "ywlbdm='log-test', ywlbmc='日志测试'"}, {"南京市用户", "删除业务类别", "业务类别名称：日志测试"}}) {
                JSONArray rows = JSON.parseObject(mockMvc.perform(get("/cxrz/getCxrzPagesJson").param("user", logged[0]))
                        .andReturn().getResponse().getContentAsString()).getJSONArray("rows");
                // Exactly one log row per user, which also shows that the two operations were
                // logged under different users.
                assertEquals(rows.toJSONString(), 1, rows.size());
                assertTrue(rows.toJSONString(), rows.getJSONObject(0).getString("czcs").startsWith(logged[1]));
                assertEquals("业务类别配置", rows.getJSONObject(0).getString("czlxmc"));
                assertTrue(rows.toJSONString(), rows.getJSONObject(0).getString("czcs").contains(logged[2]));
            }
            String html = mockMvc.perform(get("/cxrz").cookie(new Cookie("platform_token", "admin-token")))
                    .andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
            // The user options appear in the order the portal listed them.
            assertTrue(html, html.contains("<option value=\"省级管理员\">省级管理员</option><option value=\"南京市用户\">南京市用户</option>"));
            assertTrue(html, html.contains("<option value=\"4\">机构出参配置</option>"));
        } finally {
            portal.stop(0);
        }
    }

    /** The institution output page offers the business types of the setting bdcjgbs and lists the accessed institutions. */
    @Test
    public void outputPageOffersBusinessTypesAndInstitutions() throws Exception {
        // The page's select offers the gzbm_realtime business type, and the institutions' list
        // includes fy001.
        String html = mockMvc.perform(get("/gxzd")).andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        assertTrue(html, html.contains("<option value=\"gzbm_realtime\">公证部门实时查询</option>"));
        String institutions = mockMvc.perform(get("/gxzd/getGxJgxx")).andReturn().getResponse().getContentAsString();
        assertTrue(institutions, institutions.contains("\"cxjgbs\":\"fy001\""));
    }

    @Test
    public void monitoringPageShowsInstitutions() throws Exception {
        // The page must contain the seeded name of institution fy001.
        String html = mockMvc.perform(get("/sqcx")).andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        assertTrue(html, html.contains("南京市中级人民法院"));
    }

    /** A realtime query: the county (a small HTTP server of the test) answers at once and the rows come back. */
    @Test
    public void realtimeQueryAsksTheCountyAtOnce() throws Exception {
        // Uses a free port; the county URL in gx_qx_url is redirected here and restored in
        // finally.
        HttpServer county = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        county.createContext("/realtime", exchange -> {
            JSONObject request = JSON.parseObject(StreamUtils.copyToString(exchange.getRequestBody(), StandardCharsets.UTF_8));
            // Echoes the request's cxsqdh, so the answer refers to the request the application
            // just created.
            String cxsqdh = request.getJSONArray("data").getJSONObject(0).getString("cxsqdh");
            String answer = "{\"head\":{\"code\":\"0000\",\"xzqdm\":\"320102\"},\"data\":[{\"cxsqdh\":\"" + cxsqdh
                    + "\",\"cxsqjg\":[{\"wsbh\":\"w\",\"qlxx\":[{\"bdcqzh\":\"苏(2021)南京市不动产权第0000002号\",\"qlr\":\"周九\"}],"
                    + "\"fdcq\":[{\"bdcdyh\":\"u2\",\"fdzl\":\"玄武区中山路2号\",\"ghyt\":\"10\"}],\"ygdj\":[]}]}]}";
            answer(exchange, answer);
        });
        county.start();
        try {
            jdbcTemplate.update("update gx_qx_url set url = ? where jrxzqhdm = '320102'", "http://127.0.0.1:" + county.getAddress().getPort() + "/realtime");
            JSONObject resp = call("/api/v1/bdc/query/realtime", "{\"head\":{\"cxjgbs\":\"fy001\",\"ywlbdm\":\"bdc-realTimeQuery\","
                    + "\"token\":\"" + token(MD5_123456) + "\"},\"data\":{\"xm\":\"周九\",\"zjhm\":\"320102198001011111\",\"cxqy\":\"320102\"}}");
            assertEquals(resp.toJSONString(), "0000", resp.getString("code"));
            // Result fields come back with upper-case names, here QLR.
            assertEquals("周九", resp.getJSONObject("data").getJSONObject("cxsqjg").getJSONArray("qlxx").getJSONObject(0).getString("QLR"));
            // the supervision platform (024) reads its houses (fdcq) and pre-registrations (ygdj), absent fields blank
            JSONObject cxsqjg = resp.getJSONObject("data").getJSONObject("cxsqjg");
            JSONObject house = cxsqjg.getJSONArray("fdcq").getJSONObject(0);
            // Joins four fields with a bar so that one assertion checks them all. The empty last
            // segment requires BDCQZH to be an empty string, since a null would print as null.
            assertEquals("u2|玄武区中山路2号|10|", house.getString("BDCDYH") + "|" + house.getString("FDZL") + "|"
                    + house.getString("GHYT") + "|" + house.getString("BDCQZH"));
            assertEquals(0, cxsqjg.getJSONArray("ygdj").size());
        } finally {
            // Restores the seeded county address whatever the outcome.
            jdbcTemplate.update("update gx_qx_url set url = 'http://127.0.0.1:18026/county/320102/realtime' where jrxzqhdm = '320102'");
            county.stop(0);
        }
    }

    /** The realtime query passes the scope that the institution gives in its data on to the county. */
    @Test
    public void realtimeQueryPassesTheScopeToTheCounty() throws Exception {
        // A one-element array lets the handler lambda pass the forwarded cxfw back to the test.
        String[] scope = new String[1];
        HttpServer county = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        county.createContext("/realtime", exchange -> {
            scope[0] = JSON.parseObject(StreamUtils.copyToString(exchange.getRequestBody(), StandardCharsets.UTF_8))
                    .getJSONArray("data").getJSONObject(0).getString("cxfw");
            // Answers 0100 with no data; only the forwarded scope is checked.
            answer(exchange, "{\"head\":{\"code\":\"0100\",\"msg\":\"none\"},\"data\":[]}");
        });
        county.start();
        try {
            jdbcTemplate.update("update gx_qx_url set url = ? where jrxzqhdm = '320102'", "http://127.0.0.1:" + county.getAddress().getPort() + "/realtime");
            call("/api/v1/bdc/query/realtime", "{\"head\":{\"cxjgbs\":\"fy001\",\"ywlbdm\":\"bdc-realTimeQuery\",\"token\":\""
                    + token(MD5_123456) + "\"},\"data\":{\"xm\":\"周九\",\"zjhm\":\"320102198001011111\",\"cxqy\":\"320102\",\"cxfw\":\"2\"}}");
            assertEquals("2", scope[0]);
        } finally {
            jdbcTemplate.update("update gx_qx_url set url = 'http://127.0.0.1:18026/county/320102/realtime' where jrxzqhdm = '320102'");
            county.stop(0);
        }
    }

    /** The notary office's XML query sent in chunks, without a length, is read and answered. */
    @Test
    public void chunkedNotaryQueryIsAnswered() throws Exception {
        // Opens a real connection to the running server, because the chunked transfer must go
        // through the HTTP connector and not MockMvc.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/api/v1/bdc/query/gzbm").openConnection();
        connection.setDoOutput(true);
        // Uses 16-byte chunks and no Content-Length, so the body arrives in many pieces.
        connection.setChunkedStreamingMode(16);
        connection.setRequestProperty("Content-Type", "application/xml");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("<Message><Head><cxrzjh>320102198001010001</cxrzjh><createTime>20260110120000</createTime><cxbm>gz001</cxbm>"
                    + "</Head><Data></Data></Message>").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
        String answer = StreamUtils.copyToString(connection.getInputStream(), StandardCharsets.UTF_8);
        // An empty Data element yields responseCode 0100.
        assertTrue(answer, answer.contains("<responseCode>0100</responseCode>"));
    }

    /** The notary office's XML query: the county (a small HTTP server of the test) answers, its rights come back as ZS. */
    @Test
    public void notaryQueryAnswersTheCountysCertificates() throws Exception {
        HttpServer county = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        county.createContext("/realtime", exchange -> {
            // Reads the first data entry and echoes its cxsqdh, and its xm as qlr.
            JSONObject query = JSON.parseObject(StreamUtils.copyToString(exchange.getRequestBody(), StandardCharsets.UTF_8)).getJSONArray("data").getJSONObject(0);
            answer(exchange, "{\"head\":{\"code\":\"0000\"},\"data\":[{\"cxsqdh\":\"" + query.getString("cxsqdh") + "\",\"cxsqjg\":[{\"wsbh\":\"w\","
                    + "\"qlxx\":[{\"bdcqzh\":\"苏(2022)南京市不动产权第0100003号\",\"qlr\":\"" + query.getString("xm") + "\"}]}]}]}");
        });
        county.start();
        try {
            jdbcTemplate.update("update gx_qx_url set url = ? where jrxzqhdm = '320102'", "http://127.0.0.1:" + county.getAddress().getPort() + "/realtime");
            String xml = "<Message><Head><cxrzjh>320102198001010000</cxrzjh><createTime>20260110120000</createTime><cxbm>gz001</cxbm></Head>"
                    + "<Data><bdccxqqList><bdccxjg><qxdh>GZ-T-1</qxdh><cxqy>320102</cxqy><xm>赵六</xm></bdccxjg></bdccxqqList></Data></Message>";
            // The XML body is sent as UTF-8 bytes with an XML content type.
            String answer = mockMvc.perform(post("/api/v1/bdc/query/gzbm").contentType(MediaType.APPLICATION_XML).content(xml.getBytes(StandardCharsets.UTF_8)))
                    .andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
            // The answer must carry 0000 and a ZS element holding the county's bdcqzh and the
            // queried name as qlr.
            assertTrue(answer, answer.contains("<responseCode>0000</responseCode>") && answer.contains("<ZS><bdcqzh>苏(2022)南京市不动产权第0100003号</bdcqzh><qlr>赵六</qlr>"));
        } finally {
            jdbcTemplate.update("update gx_qx_url set url = 'http://127.0.0.1:18026/county/320102/realtime' where jrxzqhdm = '320102'");
            county.stop(0);
        }
    }

    /** The notary's and the market regulator's XML queries of an institution that is not registered ask no county. */
    @Test
    public void departmentQueryOfUnregisteredInstitutionAsksNoCounty() throws Exception {
        // Counts the county's calls from the handler thread; the count must stay at 0.
        int[] asked = new int[1];
        HttpServer county = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        county.createContext("/realtime", exchange -> {
            asked[0]++;
            answer(exchange, "{\"head\":{\"code\":\"0000\"},\"data\":[]}");
        });
        county.start();
        try {
            jdbcTemplate.update("update gx_qx_url set url = ? where jrxzqhdm = '320102'", "http://127.0.0.1:" + county.getAddress().getPort() + "/realtime");
            // Both routes are tried with the department code xx001, which has no institution
            // record.
            for (String route : new String[]{"gzbm", "gsbm"}) {
                String xml = "<Message><Head><cxrzjh>320102198001010000</cxrzjh><createTime>20260110120000</createTime><cxbm>xx001</cxbm></Head>"
                        + "<Data><bdccxqqList><bdccxjg><qxdh>XX-" + route + "</qxdh><cxqy>320102</cxqy><xm>赵六</xm><zjhm>320102198001011111</zjhm>"
                        + "</bdccxjg></bdccxqqList></Data></Message>";
                String answer = mockMvc.perform(post("/api/v1/bdc/query/" + route).contentType(MediaType.APPLICATION_XML).content(xml.getBytes(StandardCharsets.UTF_8)))
                        .andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
                // The refusal code 2003 is reported in responseInfo.
                assertTrue(answer, answer.contains("<responseInfo>2003</responseInfo>"));
            }
            assertEquals(0, asked[0]);
        } finally {
            jdbcTemplate.update("update gx_qx_url set url = 'http://127.0.0.1:18026/county/320102/realtime' where jrxzqhdm = '320102'");
            county.stop(0);
        }
    }

    /** An openid, which the counties accept as the platform's credential, is issued on a valid token only. */
    @Test
    public void openidIsIssuedOnValidTokenOnly() throws Exception {
        // Without gxData the openid call is refused with 2002.
        String refused = mockMvc.perform(get("/api/v1/bdc/openid")).andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        assertEquals(refused, "2002", JSON.parseObject(refused).getString("code"));
        // The body of the answer is the openid itself, used unchanged in the credential path.
        String openid = mockMvc.perform(get("/api/v1/bdc/openid").param("gxData", "{\"head\":{\"token\":\"" + token(MD5_123456) + "\"}}"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        String valid = mockMvc.perform(get("/api/v1/bdc/credential/" + openid)).andReturn().getResponse().getContentAsString();
        // data.valid 1 marks the openid as accepted.
        assertEquals(valid, "1", JSON.parseObject(valid).getJSONObject("data").getString("valid"));
    }

    /** An institution without a record is not one whose feedback is withheld. */
    @Test
    public void institutionWithoutRecordIsNotWithheld() {
        // xx001 has no institution record, and the check must answer false for it.
        assertFalse(checkRuleService.getJgxxSfxz("xx001"));
    }

    /** Collecting the results of a request whose institution's record is gone is refused as for an unknown institution. */
    @Test
    public void resultsOfRequestWithoutInstitutionRecordAreRefused() {
        // Inserts a request and its ws row for institution xx002, which has no record; sysdate
        // works because of Oracle mode.
        jdbcTemplate.update("insert into gx_cxsq (sqdh, cxjgbs, cxzt, sqsj, ywlbdm) values ('XX-0001', 'xx002', '0', sysdate, 'bdc')");
        jdbcTemplate.update("insert into gx_ws (id, cxsqdh, wsbh, chqy) values ('ws-xx-0001', 'XX-0001', 'W-XX-1', '320102')");
        try {
            // Calls the service directly with the institution's head and the request number.
            GxRespData resp = excHandleCommitResultService.handle("{\"head\":{\"cxjgbs\":\"xx002\"},\"data\":{\"cxsqdh\":\"XX-0001\"}}");
            assertEquals("2003", resp.getCode());
        } finally {
            // Deletes the child ws row before the request row, whatever the outcome.
            jdbcTemplate.update("delete from gx_ws where cxsqdh = 'XX-0001'");
            jdbcTemplate.update("delete from gx_cxsq where sqdh = 'XX-0001'");
        }
    }

    /**
     * A county asks another department through a business-type plug-in (the big-data platform's identity check): the
     * plug-in takes a Bearer token and forwards the parameters to the address configured for the type.
     */
    @Test
    public void countyQueriesAnotherDepartment() throws Exception {
        HttpServer platform = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The token endpoint always hands out zw-token.
        platform.createContext("/token", exchange -> answer(exchange, "{\"access_token\":\"zw-token\"}"));
        platform.createContext("/idcheck", exchange -> {
            JSONObject request = JSON.parseObject(StreamUtils.copyToString(exchange.getRequestBody(), StandardCharsets.UTF_8));
            // Answers status 0000 only when the Authorization header carries Bearer zw-token, and
            // 2002 otherwise; the first xm is echoed back.
            boolean authorized = "Bearer zw-token".equals(exchange.getRequestHeaders().getFirst("Authorization"));
            String name = request.getJSONArray("datalist").getJSONObject(0).getString("xm");
            answer(exchange, "{\"status\":\"" + (authorized ? "0000" : "2002") + "\",\"msg\":\"ok\",\"data\":[{\"xm\":\"" + name + "\",\"jg\":\"一致\"}]}");
        });
        platform.start();
        String base = "http://127.0.0.1:" + platform.getAddress().getPort();
        // Set after the context has started; getToken looks zw.token.url up through AppConfig on
        // each call.
        System.setProperty("zw.token.url", base + "/token");
        try {
            // Points the business type's ywlbdz at the test server; finally restores the seeded
            // address.
            jdbcTemplate.update("update gx_ywlb set ywlbdz = ? where ywlbdm = 'zw-police-id-check'", base + "/idcheck");
            JSONObject resp = call("/api/v1/other-subject/query/apply", "{\"head\":{\"xzqdm\":\"320102\",\"token\":\""
                    + token(MD5_123456) + "\"},\"data\":{\"cxywlb\":\"zw-police-id-check\",\"cxywcs\":[{\"xm\":\"吴十\",\"sfzh\":\"320102199001012222\"}]}}");
            // head.status 0000 shows the plug-in sent the Bearer token the server expects.
            assertEquals(resp.toJSONString(), "0000", resp.getJSONObject("head").getString("status"));
            assertEquals("吴十", resp.getJSONObject("data").getJSONArray("cxjg").getJSONObject(0).getString("xm"));
        } finally {
            jdbcTemplate.update("update gx_ywlb set ywlbdz = 'http://127.0.0.1:18030/zw/police-id-check' where ywlbdm = 'zw-police-id-check'");
            System.clearProperty("zw.token.url");
            platform.stop(0);
        }
    }

    /** A department answers with an error page instead of JSON: the county gets the interface error 4001. */
    @Test
    public void unreadableDepartmentAnswersAreInterfaceErrors() throws Exception {
        // the big-data platform's identity check, and the sea-area service
        assertErrorPageIsInterfaceError("zw-police-id-check", "zw.token.url", "{\"access_token\":\"zw-token\"}",
                "{\"xm\":\"吴十\",\"sfzh\":\"320102199001012222\"}", "http://127.0.0.1:18030/zw/police-id-check");
        // The sea-area token service answers with a bare JSON string instead of an object.
        assertErrorPageIsInterfaceError("sea-hysyq", "hy.token.url", "\"hy-token\"",
                "{\"hyqzh\":\"国海证2021320002号\"}", "http://127.0.0.1:18030/hy/hysyq");
    }

    /**
     * Starts a department that hands out the given token reply but answers the query with an HTML
     * error page, then restores the business type's address and clears the token property in
     * finally.
     */
    private void assertErrorPageIsInterfaceError(String ywlbdm, String tokenUrl, String tokenReply, String cxywcs, String address) throws Exception {
        HttpServer department = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        department.createContext("/token", exchange -> answer(exchange, tokenReply));
        department.createContext("/query", exchange -> answer(exchange, "<html><body>502 Bad Gateway</body></html>"));
        department.start();
        String base = "http://127.0.0.1:" + department.getAddress().getPort();
        System.setProperty(tokenUrl, base + "/token");
        try {
            jdbcTemplate.update("update gx_ywlb set ywlbdz = ? where ywlbdm = ?", base + "/query", ywlbdm);
            JSONObject resp = call("/api/v1/other-subject/query/apply", "{\"head\":{\"xzqdm\":\"320102\",\"token\":\""
                    + token(MD5_123456) + "\"},\"data\":{\"cxywlb\":\"" + ywlbdm + "\",\"cxywcs\":[" + cxywcs + "]}}");
            // The unreadable reply must become 4001, whichever business type asked.
            assertEquals(resp.toJSONString(), "4001", resp.getString("code"));
        } finally {
            jdbcTemplate.update("update gx_ywlb set ywlbdz = ? where ywlbdm = ?", address, ywlbdm);
            System.clearProperty(tokenUrl);
            department.stop(0);
        }
    }

    /**
     * The social-affairs query: a parameter sent as null is refused as wrong input (3014), and a reply of the department
     * without a result is its service error (2011).
     */
    @Test
    public void socialQueryReportsMissingValueAndFailedReply() throws Exception {
        HttpServer civil = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        civil.createContext("/token", exchange -> answer(exchange, "{\"access_token\":\"civil-token\"}"));
        civil.createContext("/social", exchange -> answer(exchange, "{\"status\":\"500\",\"msg\":\"服务暂不可用\"}"));
        civil.start();
        String base = "http://127.0.0.1:" + civil.getAddress().getPort();
        // The social plug-in's token address, cleared in finally.
        System.setProperty("accessTokenURL", base + "/token");
        // Adds business type social and its only input field sfzh; finally deletes both rows, the
        // field row first.
        jdbcTemplate.update("insert into gx_ywlb (id, ywlbdm, ywlbmc, ywlbzt, ywlbdz, cjsj) values ('yw-social-test', 'social', '社保信息', '1', ?, sysdate)", base + "/social");
        jdbcTemplate.update("insert into gx_rc_zd (id, ywlbdm, zddm) values ('rczd-social-test', 'social', 'sfzh')");
        try {
            String head = "{\"head\":{\"xzqdm\":\"320102\",\"token\":\"" + token(MD5_123456) + "\"},\"data\":{\"cxywlb\":\"social\",";
            JSONObject resp = call("/api/v1/other-subject/query/apply", head + "\"cxywcs\":[{\"sfzh\":null}]}}");
            assertEquals(resp.toJSONString(), "3014", resp.getString("code"));
            resp = call("/api/v1/other-subject/query/apply", head + "\"cxywcs\":[{\"sfzh\":\"320102199001013333\"}]}}");
            assertEquals(resp.toJSONString(), "2011", resp.getString("code"));
        } finally {
            jdbcTemplate.update("delete from gx_rc_zd where id = 'rczd-social-test'");
            jdbcTemplate.update("delete from gx_ywlb where id = 'yw-social-test'");
            System.clearProperty("accessTokenURL");
            civil.stop(0);
        }
    }

    /**
     * Always answers HTTP 200 with an exact Content-Length, and closing the exchange finishes the
     * response, so every failure these servers simulate is carried in the body.
     */
    private static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    @Test
    public void dailyStatisticsCountTheRequests() throws Exception {
        String token = token(MD5_123456);
        // Adds one more request for fy001 before the extraction.
        call("/api/v1/bdc/query/apply", "{\"head\":{\"cxjgbs\":\"fy001\",\"token\":\"" + token + "\"},"
                + "\"data\":{\"cxywlb\":\"bdc-realTimeQuery\",\"cxywcs\":[{\"wsbh\":\"ws-3\",\"cxqy\":\"320102\"}]}}");
        // Runs the daily extraction directly.
        extractData.extractData();
        int requests = jdbcTemplate.queryForObject("select count(1) from gx_cxsq where cxjgbs = 'fy001'", Integer.class);
        // The sum of zl in tj_gxywl must equal the number of fy001 requests in gx_cxsq, including
        // those left by earlier tests.
        assertEquals(requests, (int) jdbcTemplate.queryForObject("select sum(zl) from tj_gxywl where cxjgbs = 'fy001'", Integer.class));

        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String chart = mockMvc.perform(get("/gxbmjk/v2/query").param("kssj", today).param("jssj", today))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        // The v2 chart for today must give the same total at the first point of its request
        // series.
        assertEquals(chart, requests, JSON.parseObject(chart).getJSONObject("firStaValMap").getJSONArray("申请查询量").getIntValue(0));
    }

    /** County monitoring: the counties' table and its Excel export on the template conf/exchange/model.xlsx. */
    @Test
    public void countyMonitoringIsShownAndExported() throws Exception {
        String table = mockMvc.perform(get("/qxjk/tableStatis")).andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        assertTrue(table, table.contains("320102"));
        byte[] excel = mockMvc.perform(get("/export/top")).andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(excel))) {
            // The second row, second column of the first sheet must hold the county code.
            assertEquals("320102", workbook.getSheetAt(0).getRow(1).getCell(1).getStringCellValue());
        }
    }

    /** The Ministry's task notice over SOAP: a new task is taken (0000), the same task again is refused (0001). */
    @Test
    public void ministryTaskNoticeIsTakenOnce() throws Exception {
        assertTrue(soapTaskNotice("T-2026-1").contains("0000"));
        assertTrue(soapTaskNotice("T-2026-1").contains("0001"));
        // no token for the Ministry (its RSA key in CKInfoServiceImpl is a placeholder): the task waits to be fetched again
        assertEquals("2", jdbcTemplate.queryForObject("select rwzt from gx_notice where rwbh = 'T-2026-1'", String.class));
    }

    private String soapTaskNotice(String taskCode) throws Exception {
        // Builds a SOAP 1.1 envelope that calls getTaskNotice with the task code as in0.
        String envelope = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" "
                + "xmlns:p=\"http://provice.api.check.bdc.inspur.com\"><soapenv:Body><p:getTaskNotice><p:in0>" + taskCode
                + "</p:in0></p:getTaskNotice></soapenv:Body></soapenv:Envelope>";
        // Posted over a real connection to /services/ckInfoService, with the SOAPAction header
        // urn:getTaskNotice.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/services/ckInfoService").openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "text/xml;charset=UTF-8");
        connection.setRequestProperty("SOAPAction", "urn:getTaskNotice");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(envelope.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
        return StreamUtils.copyToString(connection.getInputStream(), StandardCharsets.UTF_8);
    }

    @Test
    public void leaderDeskCountsRequests() throws Exception {
        // Only the region code is sent, with no end date.
        String body = mockMvc.perform(get("/leader-desk/get-cxsq-count").param("xzqhdm", "320102"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        // The answer's data object must contain a total entry.
        assertTrue(body, JSON.parseObject(body).getJSONObject("data").containsKey("total"));
    }

    /** A document file that cannot be read is reported with the code of the other document file errors (2009). */
    @Test
    public void missingDocumentFileIsReportedAsFileError() {
        try {
            // Points at a file name in the temporary directory that is expected not to exist.
            cn.syvatec.realestate.supervise.exchange.utils.FileUtil.getByteArray(
                    Paths.get(System.getProperty("java.io.tmpdir"), "no-such-document.pdf").toString());
            // Reaching this line means no error was raised.
            org.junit.Assert.fail("no error reported");
        } catch (cn.syvatec.realestate.core.support.ex.AppException e) {
            assertEquals(2009, e.getCode());
        }
    }
}
