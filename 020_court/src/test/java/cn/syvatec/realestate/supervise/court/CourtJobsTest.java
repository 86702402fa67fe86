/*
 * Runs the court jobs end to end against three local servers that the static block starts: a court
 * web service seeded from JSON, an Elasticsearch node and an HTTP server answering as the sharing
 * system. Their addresses reach the application as system properties. The tests then check the
 * rows in the in-memory H2 database, the files under HOME and the state that courtState reads back
 * from the court service. The database, the folders and the servers last for the whole class, so
 * one test's rows and files stay visible to the others.
 */
package cn.syvatec.realestate.supervise.court;

import cn.syvatec.realestate.court.CourtWebService;
import cn.syvatec.realestate.elasticsearch.ElasticsearchServer;
import cn.syvatec.realestate.supervise.court.common.checkJob;
import cn.syvatec.realestate.supervise.court.service.EsService;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit4.SpringRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The court jobs against the courts' web services (stubs/court-webservice), an Elasticsearch 2.4.6 node
 * (stubs/elasticsearch-server) and, for the feedback, a sharing system that answers the results held below.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = {
        "job.checkJob.executeSgy.cron=", "job.checkJob.executeZgy.cron=", "job.checkJob.executeSgyFeed.cron=",
        "job.checkJob.executeZgyFeed.cron=", "job.checkJob.excuteSgyCxWs.cron=", "job.checkJob.excuteSgyZjInfo.cron=",
        "spring.datasource.url=jdbc:h2:mem:court;MODE=Oracle;DB_CLOSE_DELAY=-1", "spring.datasource.initialize=true"})
public class CourtJobsTest {

    // Named with System.nanoTime, so each run gets a fresh folder for the Elasticsearch data and
    // the saved files.
    private static final File HOME = new File(System.getProperty("java.io.tmpdir"), "court-test-" + System.nanoTime());
    private static String court;
    /** the sharing system's results by request number, and the unit lists it was asked for */
    private static final Map<String, String> RESULTS = new HashMap<>();
    // The server's handler thread appends the first request number of each unit-list call here;
    // the tests read it only after the job that makes those calls has returned.
    private static final StringBuilder UNFEEDS_ASKED = new StringBuilder();

    static {
        try {
            ElasticsearchServer.start(9300, 0, new File(HOME, "es").getPath());
            // The document body is Base64 of plain text, so the saved file can be checked by
            // reading it back as that text.
            String pdf = Base64.getEncoder().encodeToString("%PDF-1.4 notice".getBytes(StandardCharsets.UTF_8));
            String card = Base64.getEncoder().encodeToString(new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, (byte) 0xff, (byte) 0xd9});
            // Seed data in single quotes, which fastjson accepts: account sgy holds two requests,
            // one document for WS01 and certificate data for SGY01 and SGY03 (SGY03 has only the
            // gzz part); account zgy has no requests.
            String data = "{'sgy':{'username':'bdc_sgy','password':'sgy123','requests':["
                    + "{'cxqqdh':'SGY01','cbr':'王法官','fymc':'省高院','ah':'(2026)黑执1号','wsbh':'WS01','xm':'张三','zjh':'230102198001010011','zjzl':'1'},"
                    + "{'cxqqdh':'SGY02','cbr':'王法官','fymc':'省高院','ah':'(2026)黑执2号','wsbh':'WS02','xm':'李四','zjh':'230102198001010022','zjzl':'1'}],"
                    + "'documents':{'WS01':[{'xh':'1','wjmc':'协助查询通知书','wjlx':'pdf','wsnr':'" + pdf + "'}]},"
                    + "'officers':{'SGY01':{'gzzbm':'GZZ01','gzz':'" + card + "','gzzwjgs':'jpg','gwzbm':'GWZ01','gwz':'" + card + "','gwzwjgs':'2'},"
                    + "'SGY03':{'gzzbm':'GZZ03','gzz':'" + card + "','gzzwjgs':'jpg'}}},"
                    + "'zgy':{'username':'bdc_zgy','password':'wrong'}}";
            // The return value of start(0) becomes the port of the base URL that every court
            // setting below shares.
            court = "http://127.0.0.1:" + new CourtWebService(JSON.parseObject(data)).start(0) + "/court/";
            // Spring's environment reads system properties ahead of application properties, so
            // these point the sgy and zgy clients at the local court service.
            System.setProperty("sgyWebService.url", court + "sgy");
            System.setProperty("zgyWebService.cxUrl", court + "zgy");
            System.setProperty("zgyWebService.wsUrl", court + "zgy");

            HttpServer exchange = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            exchange.createContext("/", http -> {
                // The \A delimiter makes the first token the whole body; whatever follows
                // 'gxData=' is URL-decoded and parsed as JSON.
                String form = new Scanner(http.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
                JSONObject gxData = JSON.parseObject(URLDecoder.decode(form.substring(form.indexOf("gxData=") + 7), "UTF-8"));
                String path = http.getRequestURI().getPath();
                String answer;
                // The route is chosen by path suffix; a token request is answered with 'T-'
                // followed by the username it carried.
                if (path.endsWith("/token")) {
                    answer = "{'head':{'code':'0000'},'data':{'token':'T-" + gxData.getJSONObject("data").getString("username") + "'}}";
                } else if (path.endsWith("/apply-result")) {
                    String cxsqdh = gxData.getJSONObject("data").getString("cxsqdh");
                    // A request number with no stored result gets an empty cxsqjg array, which is
                    // what SGY99 receives.
                    answer = "{'head':{'code':'0000'},'data':{'cxsqdh':'" + cxsqdh + "','cxsqjg':[" + RESULTS.getOrDefault(cxsqdh, "") + "]}}";
                } else {
                    // Any other path is treated as the unit-list call: only the first number in
                    // cxsqdhlist is recorded, and each answer holds one unit.
                    String asked = gxData.getJSONObject("data").getJSONArray("cxsqdhlist").getString(0);
                    UNFEEDS_ASKED.append(asked);
                    answer = "{'head':{'code':'0000'},'data':{'unfeedResultList':[{'cxsqdh':'" + asked + "','dwlist':[{'xh':'1','xzqhdm':'230100','dwmc':'哈尔滨市不动产登记中心'}]}]}}";
                }
                // Parsing and re-serialising turns the single-quoted answer into standard
                // double-quoted JSON, sent with its exact byte length.
                byte[] bytes = JSON.parseObject(answer).toJSONString().getBytes(StandardCharsets.UTF_8);
                http.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = http.getResponseBody()) {
                    out.write(bytes);
                }
            });
            exchange.start();
            // The three exchange URLs share this base; the tests expect saved documents and
            // certificates under HOME/files.
            String base = "http://127.0.0.1:" + exchange.getAddress().getPort() + "/api/v1/bdc";
            System.setProperty("exchange.getToken.url", base + "/token");
            System.setProperty("exchange.applyResult.url", base + "/query/apply-result");
            System.setProperty("exchange.unfeeds.url", base + "/query/commit/unfeeds");
            System.setProperty("exchange.file.path", new File(HOME, "files").getPath());
        } catch (IOException e) {
            // A failed start aborts class initialisation, so every test in the class fails.
            throw new IllegalStateException(e);
        }
    }

    @Autowired
    private checkJob jobs;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private EsService esService;

    // Fetched again on each call, since the jobs change the court service's state between reads.
    private static JSONObject courtState(String name) throws IOException {
        try (InputStream in = new URL(court + name + "/state").openStream()) {
            return JSON.parseObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
    }

    @Test
    public void requestsDocumentsAndCertificatesComeFromTheCourt() throws Exception {
        // executeSgy must store SGY01 with cxjgbs 'fy001' and cxzt '0', and write exactly one
        // gx_jk_rz row with jkmc '14'.
        jobs.executeSgy();
        assertEquals("王法官", jdbc.queryForObject("select cbrxm from gx_cxsq where sqdh = 'SGY01' and cxjgbs = 'fy001' and cxzt = '0'", String.class));
        assertEquals(Integer.valueOf(1), jdbc.queryForObject("select count(*) from gx_jk_rz where jkmc = '14'", Integer.class));
        // the request is indexed for the sharing system (searchable once the index refreshes, within a second)
        String indexed = "";
        // At most 100 tries 100 ms apart, so the index has up to 10 seconds.
        for (int i = 0; i < 100 && indexed.isEmpty(); i++) {
            Thread.sleep(100);
            indexed = esService.getData("SGY01");
        }
        assertTrue(indexed, indexed.contains("230102198001010011"));

        // Runs after executeSgy has stored SGY01; the saved path must end with wjmc, a dot and
        // wjlx.
        jobs.excuteSgyCxWs();
        String wjlj = jdbc.queryForObject("select wjlj from gx_ws where cxsqdh = 'SGY01' and wsbh = 'WS01' and zt = '1'", String.class);
        assertTrue(wjlj, wjlj.endsWith("协助查询通知书.pdf"));
        assertEquals("%PDF-1.4 notice", new String(Files.readAllBytes(new File(wjlj).toPath()), StandardCharsets.UTF_8));

        // Each certificate lands in its own folder holding gzznr and gwznr files, and the row is
        // expected with ZT '1'.
        jobs.excuteSgyZjInfo();
        Map<String, Object> cbr = jdbc.queryForMap("select * from gx_cbrxx where gzzbh = 'GZZ01'");
        assertEquals("1", cbr.get("ZT"));
        assertTrue(new File((String) cbr.get("GZZWJLJ"), "gzznr.jpg").isFile());
        // the court's type "2" is the dictionary's jpg
        assertTrue(new File((String) cbr.get("GWZWJLJ"), "gwznr.jpg").isFile());
    }

    @Test
    public void aCertificateThatCannotBeSavedIsFetchedAgain() throws Exception {
        // SGY03 is inserted directly, because the court service lists only SGY01 and SGY02 as
        // requests.
        jdbc.update("insert into gx_cxsq (sqdh, cxjgbs, ywlbdm, cxzt, cbrxm) values ('SGY03', 'fy001', 'bdc', '0', '赵法官')");
        // a file stands where the officer's folder goes, so the card cannot be saved
        File folder = new File(HOME, "files/cbrzj/fy001/GZZ03");
        // The parent may already exist from another test, hence the isDirectory alternative.
        assertTrue(folder.getParentFile().mkdirs() || folder.getParentFile().isDirectory());
        Files.write(folder.toPath(), new byte[0]);
        jobs.excuteSgyZjInfo();
        // No row with zt '1' after the failed save, so the next run tries again.
        assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from gx_cbrxx where gzzbh = 'GZZ03' and zt = '1'", Integer.class));
        // once the folder can be made, the next run saves it
        Files.delete(folder.toPath());
        jobs.excuteSgyZjInfo();
        String gzzwjlj = jdbc.queryForObject("select gzzwjlj from gx_cbrxx where gzzbh = 'GZZ03' and zt = '1'", String.class);
        assertTrue(new File(gzzwjlj, "gzznr.jpg").isFile());
    }

    @Test
    public void wrongAccountFetchesNothing() {
        // zgy has no requests in the seed data, and its account carries the password 'wrong'; no
        // rows with cxjgbs 'supremecourt' may appear.
        jobs.executeZgy();
        assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from gx_cxsq where cxjgbs = 'supremecourt'", Integer.class));
    }

    @Test
    public void resultsAreFedBackAndUnknownRequestsReset() throws Exception {
        // requests whose results a county has fed back to the sharing system
        for (String sqdh : new String[]{"SGY02", "SGY99"}) {
            // Both requests get a gx_cxjgfk row keyed by their own number with jgzt '0000'; only
            // SGY02 is known to the court service.
            jdbc.update("insert into gx_cxsq (sqdh, cxjgbs, ywlbdm, cxzt) values (?, 'fy001', 'bdc', '0')", sqdh);
            jdbc.update("insert into gx_cxjgfk (id, sqdh, xzqhdm, jgzt) values (?, ?, '230102', '0000')", sqdh, sqdh);
        }
        // only the current right (QSZT 1) goes to the court
        RESULTS.put("SGY02", "{'wsbh':'WS02','fdcq':[{'BDCDYH':'230102001001GB00001F00010001','QLR':'张三','ZL':'道里区安静街1号','QSZT':'1'},"
                + "{'BDCDYH':'230102001001GB00001F00010002','QLR':'张三','QSZT':'2'}],'cfdj':[]}");
        // One run feeds both checks below: the results sent to the court and the unit list
        // requested for SGY02.
        jobs.executeSgyFeed();

        // FDCQ is read as one object, matching the single right that survives the filter.
        JSONObject fed = courtState("sgy").getJSONObject("feedback").getJSONObject("SGY02");
        assertEquals("0000", fed.getString("RESULT"));
        assertEquals("230102001001GB00001F00010001", fed.getJSONObject("FDCQLIST").getJSONObject("FDCQ").getString("BDCDYH"));
        // the court knows no SGY99: it is put back for the next extraction
        assertEquals("0", jdbc.queryForObject("select cxzt from gx_cxsq where sqdh = 'SGY99'", String.class));
        // the accepted request's units are fed back too
        assertTrue(UNFEEDS_ASKED.toString(), UNFEEDS_ASKED.toString().contains("SGY02"));
        // The unit name from the exchange server must reach the court's unfeeds record unchanged.
        assertEquals("哈尔滨市不动产登记中心", courtState("sgy").getJSONObject("unfeeds").getJSONObject("SGY02")
                .getJSONObject("DWLIST").getJSONObject("DWXX").getString("DWMC"));
    }
}
