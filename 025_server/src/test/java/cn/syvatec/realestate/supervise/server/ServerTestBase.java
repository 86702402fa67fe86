package cn.syvatec.realestate.supervise.server;

import cn.syvatec.realestate.ministry.MinistryExchangeServer;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Callable;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit4.SpringRunner;

/**
 * The server's own context on H2 (one for all tests, jobs' triggers off), with the ministry's web service
 * stand-in in process and a RocketMQ name server and broker (stubs/rocketmq-server) in their own process.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = "quartz.autoStartup=false")
public abstract class ServerTestBase {

    static final MinistryExchangeServer MINISTRY;
    static final String NAMESRV;

    static {
        try {
            MINISTRY = MinistryExchangeServer.start(0);
            System.setProperty("webService.url", "http://127.0.0.1:" + MINISTRY.getPort() + "/services/exchangeInfo");
            System.setProperty("supersive.jrrz.area.code", "320199");
            NAMESRV = startRocketMQ();
            System.setProperty("supervise.server.rocketmq.ip", NAMESRV);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Autowired
    protected JdbcTemplate jdbc;

    protected int count(String sql, Object... args) {
        return jdbc.queryForObject(sql, Integer.class, args);
    }

    /** Waits up to 60 s until the condition holds. */
    protected static boolean await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(200);
        }
        return true;
    }

    /** Name server and broker in their own process (their Netty 4.0 does not share a JVM with Tomcat's). */
    private static String startRocketMQ() throws Exception {
        int namesrvPort = freePortPair();
        int brokerPort = freePortPair();
        Path store = Files.createTempDirectory("rocketmq");
        Path jar = Paths.get("..", "stubs", "rocketmq-server", "target", "rocketmq-server-1.0-SNAPSHOT-exec.jar");
        final Process server = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-Drocketmq.broker.port=" + brokerPort, "-jar", jar.toString(), Integer.toString(namesrvPort), store.toString())
                .redirectErrorStream(true).redirectOutput(store.resolve("server.log").toFile()).start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        String address = "127.0.0.1:" + namesrvPort;
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            try {
                // the topics exist once something was sent to them
                Clients.send(address, Clients.SERVER_TOPIC, "-", "-");
                Clients.send(address, Clients.CLIENT_TOPIC, "-", "{}");
                return address;
            } catch (Exception e) {
                if (System.currentTimeMillis() > end || !server.isAlive()) {
                    throw e;
                }
                Thread.sleep(500);
            }
        }
    }

    /** A free port whose next port is free too (the broker's HA port). */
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
}
