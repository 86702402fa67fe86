/*
 * Runs the cadre housing query through MockMvc against a local HTTP server that stands in for each
 * region's housing check. Two system properties point regions 320100 and 320600 at that server.
 * The test then checks the house row that 320100 returns and the tip counting the queried and
 * failed regions. Finally it clears the properties and stops the server.
 */
package cn.syvatec.realestate.supervise.platform;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.IOUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;

import com.sun.net.httpserver.HttpServer;

/**
 * Cadre housing query (/queryfun/querygbdata): each region under region.qhdm with a housing check (its
 * &lt;qhdm&gt;.zfcx.url) is asked for the person's houses; a region that answers unsuccessfully is counted as failed.
 * A fake of the regions' checks answers Nanjing with one house and Nantong with a failure.
 */
@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureMockMvc
public class CadreHousingQueryTest {

    @Autowired
    private MockMvc mvc;

    @Test
    public void housesOfTheRegionsAnsweringAndTheFailedOnesCounted() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/zfcx/", exchange -> {
            String asked = IOUtils.toString(exchange.getRequestBody(), StandardCharsets.UTF_8);
            // Only a request whose path ends in 320100 and whose body contains the queried
            // identity number gets the success reply with one house. The 320600 request, and any
            // other request, gets success false.
            String body = exchange.getRequestURI().getPath().endsWith("320100") && asked.contains("320102199004040044")
                    ? "{\"success\":true,\"data\":{\"fwlist\":[{\"bdcdyh\":\"320102003004GB00010F00020003\",\"fwzl\":\"玄武区中山路8号\","
                    + "\"mj\":88,\"qszt\":\"1\",\"qlrxxlist\":[{\"qlr\":\"赵六\",\"bdcqzh\":\"苏(2023)0000201\"}]}]}}"
                    : "{\"success\":false}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/zfcx/";
        try {
            System.setProperty("320100.zfcx.url", base + "320100");
            System.setProperty("320600.zfcx.url", base + "320600");
            // The tip reads 2 regions queried and 1 failed: 320100 succeeds, while 320600 answers
            // success false.
            mvc.perform(get("/queryfun/querygbdata").param("qlrmc", "赵六").param("qlrzjh", "320102199004040044"))
                    .andExpect(jsonPath("$.rows[0].bdcdyh").value("320102003004GB00010F00020003"))
                    .andExpect(jsonPath("$.rows[0].qlr").value("赵六"))
                    .andExpect(jsonPath("$.tip").value("已查询2个市县，其中1个市县查询失败，请联系管理员。"));
        } finally {
            // Cleared in finally so that the regions do not stay pointed at the stopped server in
            // later tests.
            System.clearProperty("320100.zfcx.url");
            System.clearProperty("320600.zfcx.url");
            server.stop(0);
        }
    }
}
