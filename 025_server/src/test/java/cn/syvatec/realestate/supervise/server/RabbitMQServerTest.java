/*
 * Starts the whole server with the rabbitMQ profile, quartz turned off and an in-memory H2
 * database in Oracle mode. Before that, a static initialiser launches a private rabbitmq-server
 * and stores its address in supervise.server.rabbitmq.addresses. The single test declares the
 * client's queue and publishes a message as client 320104. It then expects the reply on that queue
 * and the entity in ba_zdjbxx. A JVM shutdown hook stops the broker.
 */
package cn.syvatec.realestate.supervise.server;

import cn.syvatec.realestate.supervise.model.MessageServer;
import com.alibaba.fastjson.JSON;
import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.amqp.core.Binding;
import org.springframework.amqp.core.BindingBuilder;
import org.springframework.amqp.core.DirectExchange;
import org.springframework.amqp.core.Message;
import org.springframework.amqp.core.Queue;
import org.springframework.amqp.rabbit.connection.ConnectionFactory;
import org.springframework.amqp.rabbit.core.RabbitAdmin;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit4.SpringRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * With profile rabbitMQ the server takes the clients' messages from its queue and answers on the client's queue.
 * A RabbitMQ broker (Debian's rabbitmq-server) runs for the test in its own folder and port.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = {"spring.profiles.active=rabbitMQ",
        "quartz.autoStartup=false", "spring.datasource.url=jdbc:h2:mem:server_rabbit;MODE=Oracle;DB_CLOSE_DELAY=-1"})
public class RabbitMQServerTest {

    static {
        // This runs at class initialisation, so the broker starts once for the class. A start
        // failure becomes an unchecked exception, and the class then fails to initialise.
        try {
            System.setProperty("supervise.server.rabbitmq.addresses", "127.0.0.1:" + startRabbitMQ());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Autowired
    ConnectionFactory connectionFactory;
    @Autowired
    JdbcTemplate jdbc;

    @Test
    public void storesAClientsMessageAndAnswersOnItsQueue() throws Exception {
        RabbitAdmin admin = new RabbitAdmin(connectionFactory);
        // The queue and its binding use the client code 320104, the same code Clients.message
        // writes as the queue name, so the answer is looked for there.
        Queue clientQueue = new Queue("320104");
        admin.declareQueue(clientQueue);
        Binding binding = BindingBuilder.bind(clientQueue).to(new DirectExchange("exchange")).with("320104");
        admin.declareBinding(binding);
        RabbitTemplate template = new RabbitTemplate(connectionFactory);
        // Published on exchange with routing key SUPERVISE_SERVER, the key that the server's own
        // queue is expected to be bound under.
        template.convertAndSend("exchange", "SUPERVISE_SERVER", Clients.message("320104", Clients.file("BizR.xml", "1000101",
                "<BaZdjbxx id=\"R1\" bdcdyh=\"320104001001GB00001W00000000\"/>")).getBytes(StandardCharsets.UTF_8));
        // receive waits at most 60000 ms and returns null on timeout, which assertNotNull reports
        // as a failure.
        Message answer = template.receive("320104", 60000);
        assertNotNull(answer);
        MessageServer reply = JSON.parseObject(new String(answer.getBody(), StandardCharsets.UTF_8), MessageServer.class);
        assertEquals("BizR.xml", reply.getRespond().getFileName());
        // The BaZdjbxx element with id R1 must have become exactly one ba_zdjbxx row.
        assertEquals(1, (int) jdbc.queryForObject("select count(*) from ba_zdjbxx where id = 'R1'", Integer.class));
    }

    /** A broker of its own (node, port, folder), stopped when the tests end. */
    private static int startRabbitMQ() throws Exception {
        int port;
        // Port 0 lets the system pick a free port; the socket is closed at once so the broker can
        // bind that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Path dir = Files.createTempDirectory("rabbitmq");
        // the broker runs as the rabbitmq user when started by root
        Files.setPosixFilePermissions(dir, PosixFilePermissions.fromString("rwxrwxrwx"));
        Files.write(dir.resolve("enabled_plugins"), "[].".getBytes(StandardCharsets.UTF_8));
        // The file is made readable by every user for the same reason as the folder permissions.
        dir.resolve("enabled_plugins").toFile().setReadable(true, false);
        // The port is part of the node name, so brokers from concurrent runs get distinct names.
        final String node = "rabbit025-" + port + "@localhost";
        ProcessBuilder builder = new ProcessBuilder("rabbitmq-server").redirectErrorStream(true)
                .redirectOutput(dir.resolve("server.log").toFile());
        Map<String, String> env = builder.environment();
        env.put("RABBITMQ_NODENAME", node);
        env.put("RABBITMQ_NODE_IP_ADDRESS", "127.0.0.1");
        env.put("RABBITMQ_NODE_PORT", Integer.toString(port));
        // The distribution port sits next to the AMQP port: 50000 gives 50001, and 65535, which
        // has no port above it, gives 65534.
        env.put("RABBITMQ_DIST_PORT", Integer.toString(port + 1 > 65535 ? port - 1 : port + 1));
        // Data, logs, plugins and feature flags all live in the temp folder, apart from any
        // system-wide broker.
        env.put("RABBITMQ_MNESIA_BASE", dir.resolve("mnesia").toString());
        env.put("RABBITMQ_LOG_BASE", dir.resolve("log").toString());
        env.put("RABBITMQ_ENABLED_PLUGINS_FILE", dir.resolve("enabled_plugins").toString());
        env.put("RABBITMQ_FEATURE_FLAGS_FILE", dir.resolve("feature_flags").toString());
        // The value - sends the broker log to standard output, which the builder redirects into
        // server.log.
        env.put("RABBITMQ_LOGS", "-");
        final Process server = builder.start();
        // At JVM exit, rabbitmqctl stops the node by name and the hook waits for it. The process
        // is destroyed only if that command cannot be started or waited on.
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                new ProcessBuilder("rabbitmqctl", "-n", node, "stop").redirectErrorStream(true)
                        .redirectOutput(new File(dir.toFile(), "stop.log")).start().waitFor();
            } catch (Exception e) {
                server.destroy();
            }
        }));
        // Probes the port every 500 ms for up to 90 seconds. A broker that exits early ends the
        // wait at once, and the error names the log path.
        long end = System.currentTimeMillis() + 90000;
        while (true) {
            try (Socket socket = new Socket("127.0.0.1", port)) {
                return port;
            } catch (Exception e) {
                if (System.currentTimeMillis() > end || !server.isAlive()) {
                    throw new IllegalStateException("rabbitmq-server did not start, see " + dir.resolve("server.log"), e);
                }
                Thread.sleep(500);
            }
        }
    }
}
