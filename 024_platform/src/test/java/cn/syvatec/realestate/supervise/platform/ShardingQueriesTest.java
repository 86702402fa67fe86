/*
 * Tests that v2 queries are sent to the sharding index server and that its answer comes back as
 * the page. Before each test, a local HttpServer on a free loopback port stands in for that
 * server, and the private url field of QueryIndexService is pointed at it through reflection. The
 * handler stores the last JSON body it received in an AtomicReference, so a test can check the
 * indexName, matchMap and rangeMap that the service built. After each test the saved url is
 * restored and the server stopped. This matters because the Spring context, and with it the same
 * service bean, can be reused by other test classes.
 */
package cn.syvatec.realestate.supervise.platform;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.commons.io.IOUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.test.web.servlet.MockMvc;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpServer;

import cn.syvatec.realestate.supervise.platform.service.v2.QueryIndexService;

/**
 * v2 queries: the conditions go to the sharding server as one index request and its page comes back as the
 * query's page. A fake sharding server in the test records the request and answers one row.
 */
@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureMockMvc
public class ShardingQueriesTest {

    @Autowired
    private MockMvc mvc;

    /**
     * The bean whose private url field is swapped. The test and the controllers share this one
     * instance, so the swap redirects every v2 query.
     */
    @Autowired
    private QueryIndexService queryIndexService;

    private HttpServer server;

    /**
     * Keeps the service's configured endpoint so stop() can put it back. It is typed Object
     * because ReflectionTestUtils.getField returns Object.
     */
    private Object url;

    /**
     * The handler runs on the HttpServer's own thread while the assertions run on the test thread.
     * The AtomicReference makes the stored request visible across them, and each new request
     * overwrites the last.
     */
    private final AtomicReference<Map<String, Object>> request = new AtomicReference<>();

    @Before
    public void fakeShardingServer() throws Exception {
        // Port 0 lets the system pick a free port, so parallel or repeated runs never clash. A
        // backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/queryIndexByPage", exchange -> {
            // The raw request body is decoded as UTF-8 and parsed into a map, so tests can read
            // its top-level keys and nested objects.
            request.set(JSON.parseObject(IOUtils.toString(exchange.getRequestBody(), StandardCharsets.UTF_8)));
            byte[] body = "{\"records\":1,\"rows\":[{\"ID\":\"xm1\",\"YWH\":\"YWH2023030001\",\"QLRMC\":\"张三\"}]}"
                    .getBytes(StandardCharsets.UTF_8);
            // The length passed must be the byte count, not the string length: each Chinese
            // character takes three bytes in UTF-8.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The original url must be read before it is overwritten, otherwise the restore in stop()
        // would bring back the fake address.
        url = ReflectionTestUtils.getField(queryIndexService, "url");
        ReflectionTestUtils.setField(queryIndexService, "url",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/queryIndexByPage");
    }

    @After
    public void stop() {
        // The url is restored before the server stops, so no later test in the shared context is
        // left pointing at a closed port.
        ReflectionTestUtils.setField(queryIndexService, "url", url);
        server.stop(0);
    }

    @Test
    public void projectQueryAsksTheIndexOfProjectsForTheCountyAndDays() throws Exception {
        mvc.perform(get("/query/v2/getBdcxmPagesJson").param("qxdm", "320602").param("djkssj", "2023-01-01")
                .param("djjssj", "2023-12-31").param("page", "2").param("size", "5"))
                .andExpect(jsonPath("$.records").value(1))
                .andExpect(jsonPath("$.rows[0].YWH").value("YWH2023030001"));
        // The project query must be sent to the sy_bdcxm index, and the county code must arrive as
        // an exact match condition.
        assertEquals("sy_bdcxm", request.get().get("indexName"));
        assertEquals("320602", ((Map) request.get().get("matchMap")).get("qxdm"));
        // rangeMap comes back as a fastjson value of unspecified type, so it is written out and
        // parsed again to reach slsj[0].jssj. The asked end day 2023-12-31 is sent one day later.
        assertEquals("2024-01-01", JSON.parseObject(JSON.toJSONString(request.get().get("rangeMap")))
                .getJSONArray("slsj").getJSONObject(0).getString("jssj"));
    }

    @Test
    public void unitQueryMasksTheHoldersWhenMaskingIsOn() throws Exception {
        // The property is set only around this request and cleared in finally, so masking does not
        // leak into other tests that read the same JVM property.
        System.setProperty("platform.field.desensitization", "true");
        try {
            // The default fake row holds a two-character QLRMC. With masking on, only its first
            // character stays and the rest becomes "*".
            mvc.perform(get("/query/v2/getBdcdyPagesJson").param("page", "1").param("size", "5"))
                    .andExpect(jsonPath("$.rows[0].QLRMC").value("张*"));
        } finally {
            System.clearProperty("platform.field.desensitization");
        }
    }

    @Test
    public void mortgageQueryAnswersTheMortgageesDecrypted() throws Exception {
        // The row's DYQR is encrypted with the same AESSecutiryUtil before it is served, so the
        // expected plain value can only come back if the service decrypts it.
        byte[] body = ("{\"records\":1,\"rows\":[{\"ID\":\"dy1\",\"DYQR\":\""
                + cn.syvatec.realestate.supervise.utils.AESSecutiryUtil.encrypt("中国工商银行南通分行") + "\"}]}")
                .getBytes(StandardCharsets.UTF_8);
        // A second server with a fixed encrypted answer replaces the default one just for this
        // test. @After still restores the saved url and stops the default server.
        HttpServer encrypted = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        encrypted.createContext("/queryIndexByPage", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        encrypted.start();
        ReflectionTestUtils.setField(queryIndexService, "url",
                "http://127.0.0.1:" + encrypted.getAddress().getPort() + "/queryIndexByPage");
        // aes.decrypt switches decryption on for this request only. The finally block clears it
        // and stops the extra server even when the assertion fails.
        System.setProperty("aes.decrypt", "true");
        try {
            mvc.perform(get("/queryDycx/v2/getDycxPagesJson"))
                    .andExpect(jsonPath("$.rows[0].DYQR").value("中国工商银行南通分行"));
        } finally {
            System.clearProperty("aes.decrypt");
            encrypted.stop(0);
        }
    }
}
