/*
 * Runs the acceptance endpoints against three stub applications, init-app, register-app and
 * exchange-app, each launched as a separate JVM from its built jar before the Spring context
 * starts. The static block picks free ports, starts the processes and waits until each accepts TCP
 * connections. services() then points the simple discovery client at those ports, so Feign calls
 * reach the stubs. The test context uses its own in-memory H2 database, and rows changed inside
 * the stubs are not rolled back by @Transactional.
 */
package cn.syvatec.realestate.accept;

import cn.syvatec.realestate.common.core.domain.BdcQlrDO;
import cn.syvatec.realestate.common.core.domain.BdcXmDO;
import cn.syvatec.realestate.common.core.qo.init.BdcQlrQO;
import cn.syvatec.realestate.common.core.qo.init.BdcXmQO;
import cn.syvatec.realestate.common.core.service.feign.init.BdcQlrFeignService;
import cn.syvatec.realestate.common.core.service.feign.init.BdcXmFeignService;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Paths;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.transaction.annotation.Transactional;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * The jobs that call init-app, register-app and exchange-app, against their stand-ins (stubs/), each started from its
 * executable jar on free ports. The stand-ins keep their changes between tests, so each test uses its own rows.
 */
@SpringBootTest(properties = "spring.datasource.url=jdbc:h2:mem:accept-platform;MODE=Oracle;DB_CLOSE_DELAY=-1")
@AutoConfigureMockMvc
@Transactional
class PlatformServicesTest {
    private static final String A = "/realestate-accept/rest/v1.0/";
    /**
     * Static field initializers run before the static block below, so the ports are already set
     * when the processes are started.
     */
    private static final int INIT = freePort();
    private static final int REGISTER = freePort();
    private static final int EXCHANGE = freePort();

    static {
        int h2 = freePort();
        // init-app also opens its H2 database over TCP on one more free port.
        start("init-app", INIT, "--init.h2.tcp-port=" + h2);
        start("exchange-app", EXCHANGE);
        // register-app's datasource URL points at init-app's database, so register-app is started
        // only once init-app is reachable; exchange-app is started meanwhile.
        await(INIT);
        start("register-app", REGISTER, "--spring.datasource.url=jdbc:h2:tcp://127.0.0.1:" + h2 + "/mem:init;MODE=Oracle");
        await(EXCHANGE);
        await(REGISTER);
    }

    @Autowired
    private MockMvc mvc;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private BdcQlrFeignService qlrService;
    @Autowired
    private BdcXmFeignService xmService;

    @DynamicPropertySource
    static void services(DynamicPropertyRegistry registry) {
        // Each stub is found under its application name through the simple discovery client, using
        // the ports chosen above.
        registry.add("spring.cloud.discovery.client.simple.instances.init-app[0].uri", () -> "http://127.0.0.1:" + INIT);
        registry.add("spring.cloud.discovery.client.simple.instances.register-app[0].uri", () -> "http://127.0.0.1:" + REGISTER);
        registry.add("spring.cloud.discovery.client.simple.instances.exchange-app[0].uri", () -> "http://127.0.0.1:" + EXCHANGE);
    }

    @Test
    void rightsHoldersChangeInInitAppAndTheProjectsNamesInRegisterApp() throws Exception {
        // Updating one rights holder for process LC001 reports 2. The loop then checks through
        // register-app that every project of the process carries the new name.
        mvc.perform(post(A + "bdcSlQlr/updatePlBdcQlr").param("processInsId", "LC001").param("xmid", "XM002")
                .contentType(MediaType.APPLICATION_JSON).content("{\"qlrid\":\"QLR003\",\"qlrmc\":\"张珊\",\"qlrlx\":\"1\"}"))
                .andExpect(content().string("2"));
        BdcXmQO xm = new BdcXmQO();
        xm.setGzlslid("LC001");
        for (BdcXmDO bdcXmDO : xmService.listBdcXm(xm)) {
            assertEquals("张珊", bdcXmDO.getQlr());
        }
        // After the import, init-app holds two rights-holder rows with that number; an unknown
        // number yields HTTP 500 with a message naming it.
        mvc.perform(get(A + "bdcSlQlr/importYyzz/91320100000000003X/LC001").param("djxl", "200")).andExpect(status().isOk());
        BdcQlrQO qlr = new BdcQlrQO();
        qlr.setZjh("91320100000000003X");
        List<BdcQlrDO> imported = qlrService.listBdcQlr(qlr);
        assertEquals(2, imported.size());
        assertEquals("南京安居物业有限公司", imported.get(0).getQlrmc());
        mvc.perform(get(A + "bdcSlQlr/importYyzz/NONE/LC001").param("djxl", "200"))
                .andExpect(status().isInternalServerError()).andExpect(jsonPath("$.msg").value("未查询到营业执照：NONE"));
    }

    @Test
    void landCertificateMatchedInInitAppIsLinked() throws Exception {
        // Linking the land project also copies its certificate number onto XM002, which is checked
        // in the local database.
        mvc.perform(post(A + "bdcSlXmLsgx/insertBdcSlXmLsgxByTdz").param("fcxmid", "XM001").param("tdxmid", "TDXM001")
                .contentType(MediaType.APPLICATION_JSON).content("{\"xmid\":\"XM002\"}"))
                .andExpect(jsonPath("$.yxmid").value("TDXM001")).andExpect(jsonPath("$.sfwlzs").value(1));
        assertEquals("宁国用(2015)第00001号", jdbc.queryForObject("select ybdcqz from bdc_sl_xm where xmid = 'XM002'", String.class));
    }

    @Test
    void contractsPurchaseLimitsAndFundFromTheHousingTradeSystem() throws Exception {
        // The contract fetched for HT002 brings two applicants, and its price then appears in
        // XM002's trade row.
        mvc.perform(get(A + "bdcSlJyxx/queryFcjyHtxxByHtbh").param("htbh", "HT002").param("xmid", "XM002").param("sfck", "false"))
                .andExpect(jsonPath("$.bdcSlSqrDOList.length()").value(2));
        mvc.perform(get(A + "bdcSlJyxx/listBdcSlJyxxByXmid/XM002")).andExpect(jsonPath("$[0].htbh").value("HT002"))
                .andExpect(jsonPath("$[0].jyje").value(1500000.0));
        mvc.perform(get(A + "bdcSlJyxx/queryFcjyXgxx").param("name", "李四").param("cardNo", "320102198501015678"))
                .andExpect(jsonPath("$.data[0].fwts").value(2)).andExpect(jsonPath("$.data[0].sfxg").value(true));
        mvc.perform(get(A + "bdcSlJyxx/queryHfwxzjJnzt").param("xmid", "XM001")).andExpect(content().string("1"));
    }

    @Test
    void taxAssessedFromThePushedContractIsFetchedVoidedAndPaidThroughTheBank() throws Exception {
        // Pushing the process returns data 2 from the stub. getSwxxDk then stores the assessed
        // 30000 locally, whereas getSwxx only returns the answer.
        mvc.perform(get(A + "bdcSw/tsClfSwxx/LC001")).andExpect(jsonPath("$.data").value(2));
        mvc.perform(get(A + "bdcSw/getSwxxDk/XM001/202401010001").param("gxlx", "1"))
                .andExpect(jsonPath("$.wszt").value("0")).andExpect(jsonPath("$.bdcSlHsxxDOList[0].ynse").value(30000.0));
        assertEquals(1, (int) jdbc.queryForObject("select count(1) from bdc_sl_hsxx where xmid = 'XM001' and ynse = 30000", Integer.class));
        mvc.perform(get(A + "bdcSw/getSwxx/XM002/202401010001").param("gxlx", "")).andExpect(jsonPath("$.wszt").value("1"));
        mvc.perform(get(A + "bdcSw/qxzfSwxx/XM001/202401010001")).andExpect(jsonPath("$.data").value(2));
        // Order query and bank deposit run in one call: the result holds two orders and result
        // code 0.
        mvc.perform(get(A + "bdcSw/yhddcxAndJkrk").param("gzlslid", "LC001"))
                .andExpect(jsonPath("$.ddxx.length()").value(2)).andExpect(jsonPath("$.jkrk.code").value("0"));
    }

    private static int freePort() {
        // Binding port 0 lets the operating system choose a free port, which is released when the
        // socket closes and then handed to a stub.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void start(String stub, int port, String... args) {
        // The command is java from the running JDK, then -jar, the jar path relative to the
        // working directory, the server port, and finally any extra arguments.
        String[] command = new String[4 + args.length];
        command[0] = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
        command[1] = "-jar";
        command[2] = Paths.get("..", "stubs", stub, "target", stub + "-1.0-SNAPSHOT-exec.jar").toString();
        command[3] = "--server.port=" + port;
        System.arraycopy(args, 0, command, 4, args.length);
        try {
            // Output and errors of each stub go to a log named after the stub and port in the temp
            // directory. A shutdown hook kills the process when the test JVM exits.
            Process process = new ProcessBuilder(command).redirectErrorStream(true)
                    .redirectOutput(new File(System.getProperty("java.io.tmpdir"), stub + "-" + port + ".log")).start();
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void await(int port) {
        // Polls the port every 300 ms for up to 60 seconds; the assertion fails once the deadline
        // passes with no connection.
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            try (Socket socket = new Socket("127.0.0.1", port)) {
                return;
            } catch (Exception e) {
                assertTrue(System.currentTimeMillis() < end, "stand-in on port " + port + " did not start");
                try {
                    Thread.sleep(300);
                } catch (InterruptedException interrupted) {
                    throw new IllegalStateException(interrupted);
                }
            }
        }
    }
}
