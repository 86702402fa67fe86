package cn.syvatec.realestate.web;

import com.alibaba.rocketmq.client.producer.DefaultMQProducer;
import com.alibaba.rocketmq.common.message.Message;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;

import javax.sql.DataSource;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * The program's own context on its H2 databases (one context for all program tests), with the three databases at
 * hand to check what the jobs wrote. A RocketMQ name server and broker run beside it for the push consumer; the
 * consumer's topic exists before the context starts.
 */
@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureMockMvc
public abstract class ProgramTestBase {

    static final String TOPIC = "DZZZ_DZZW_TS_TOPICKEY";

    static final String TAG = "DZZZ_DZZW_TS_TOPICKEY_TAG";

    static {
        try {
            startRocketMQ();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Autowired
    protected MockMvc mvc;

    @Autowired
    private DataSource dataSource;

    @Autowired
    @Qualifier("dataSourceZw")
    private DataSource dataSourceZw;

    @Autowired
    @Qualifier("dataSourceYsj")
    private DataSource dataSourceYsj;

    protected JdbcTemplate dzzz() {
        return new JdbcTemplate(dataSource);
    }

    protected JdbcTemplate zw() {
        return new JdbcTemplate(dataSourceZw);
    }

    protected JdbcTemplate ysj() {
        return new JdbcTemplate(dataSourceYsj);
    }

    /**
     * Starts the name server and broker of stubs/rocketmq-server in their own process (their Netty 4.0 does not
     * share a JVM with the program's Netty 4.1) and sends a first message, so that the topic exists.
     */
    private static void startRocketMQ() throws Exception {
        int namesrvPort = freePortPair();
        int brokerPort = freePortPair();
        Path store = Files.createTempDirectory("rocketmq");
        Path jar = Paths.get("..", "stubs", "rocketmq-server", "target", "rocketmq-server-1.0-SNAPSHOT-exec.jar");
        final Process server = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-Drocketmq.broker.port=" + brokerPort,
                "-jar", jar.toString(), Integer.toString(namesrvPort), store.toString())
                .redirectErrorStream(true).redirectOutput(store.resolve("server.log").toFile()).start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        System.setProperty("rocketmq.namesrvAddr", "127.0.0.1:" + namesrvPort);
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            try {
                send("-");
                return;
            } catch (Exception e) {
                if (System.currentTimeMillis() > end || !server.isAlive()) {
                    throw e;
                }
                Thread.sleep(500);
            }
        }
    }

    /**
     * Sends a push request for the certificate zzbs.
     */
    static void send(String zzbs) throws Exception {
        DefaultMQProducer producer = new DefaultMQProducer("DZZZ_TEST_PRODUCER");
        producer.setNamesrvAddr(System.getProperty("rocketmq.namesrvAddr"));
        producer.start();
        try {
            producer.send(new Message(TOPIC, TAG, zzbs.getBytes(StandardCharsets.UTF_8)));
        } finally {
            producer.shutdown();
        }
    }

    /**
     * A free port whose next port is free too (the broker's HA port).
     */
    private static int freePortPair() throws Exception {
        while (true) {
            int port;
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            try (ServerSocket next = new ServerSocket(port + 1)) {
                return port;
            } catch (Exception e) {
                // taken: try another
            }
        }
    }

    protected int count(JdbcTemplate jdbc, String sql, Object... args) {
        return jdbc.queryForObject(sql, Integer.class, args);
    }
}
