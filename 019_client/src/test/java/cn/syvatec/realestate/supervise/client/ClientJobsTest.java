/*
 * Gives the client real Redis and RocketMQ processes. A consumer on the server topic decrypts each
 * client message into SENT, and the tests call the jobs directly, then check SENT, the response
 * folder and the Redis sets. The static block runs before the Spring context, so the ports and
 * paths it puts in system properties are what the context's placeholders resolve. One Redis
 * subscriber thread is started before the first test. Every test shares the same SENT queue,
 * directories, Redis sets and brokers.
 */
package cn.syvatec.realestate.supervise.client;

import cn.syvatec.realestate.supervise.aes.AESUtil;
import cn.syvatec.realestate.supervise.client.file.ScheduledGetFileTasks;
import cn.syvatec.realestate.supervise.client.omsg.ScheduledSendMsgRocketmqTasks;
import cn.syvatec.realestate.supervise.client.scanfile.GetFileByRedis;
import cn.syvatec.realestate.supervise.client.scanfile.GetFileRun;
import cn.syvatec.realestate.supervise.model.MessageClient;
import cn.syvatec.realestate.supervise.model.MessageServer;
import cn.syvatec.realestate.supervise.model.Respond;
import com.alibaba.fastjson.JSON;
import com.alibaba.rocketmq.client.consumer.DefaultMQPushConsumer;
import com.alibaba.rocketmq.client.consumer.listener.ConsumeConcurrentlyStatus;
import com.alibaba.rocketmq.client.consumer.listener.MessageListenerConcurrently;
import com.alibaba.rocketmq.client.producer.DefaultMQProducer;
import com.alibaba.rocketmq.common.consumer.ConsumeFromWhere;
import com.alibaba.rocketmq.common.message.Message;
import com.alibaba.rocketmq.common.message.MessageExt;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.mock.mockito.MockBean;
import org.springframework.test.context.junit4.SpringRunner;
import redis.clients.jedis.Jedis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The client's context with Redis (redis-server) and a RocketMQ name server and broker (stubs/rocketmq-server)
 * in their own processes; the test stands for the exchange server. The Redis subscription, which blocks,
 * runs on its own thread instead of the start runner; the jobs' triggers are far off and the tests run them.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(properties = {"CronTime=0 0 0 1 1 ? 2099", "OmsgCronTime=0 0 0 1 1 ? 2099"})
public class ClientJobsTest {

    private static final String SERVER_TOPIC = "SUPERVISE_SERVER";
    private static final String CLIENT_TOPIC = "SUPERVISE_CLIENT";
    // One temporary directory per JVM, holding the source, response and fail folders, the server
    // logs and the RocketMQ store.
    private static final Path DATA;
    private static final String NAMESRV;
    /** what the client sent to the server */
    private static final BlockingQueue<MessageClient> SENT = new LinkedBlockingQueue<MessageClient>();

    static {
        try {
            DATA = Files.createTempDirectory("client");
            // Set as system properties so that the client's @Value placeholders and the Redis port
            // below resolve to these test locations.
            System.setProperty("custom.redis.sourcePath", DATA.resolve("source").toString());
            System.setProperty("custom.response.path", DATA.resolve("response").toString());
            System.setProperty("custom.response.fail.path", DATA.resolve("fail").toString());
            Files.createDirectories(DATA.resolve("source"));
            int redisPort = Servers.freePort(false);
            // Bound to loopback, with an empty --save and appendonly off, so this Redis writes no
            // RDB or AOF files.
            Servers.start(DATA.resolve("redis.log"), "redis-server", "--port", Integer.toString(redisPort), "--bind", "127.0.0.1",
                    "--save", "", "--appendonly", "no");
            System.setProperty("custom.redis.port", Integer.toString(redisPort));
            NAMESRV = startRocketMQ();
            System.setProperty("custom.rocketMQ.ip", NAMESRV);
            DefaultMQPushConsumer server = new DefaultMQPushConsumer("TEST_SERVER_CONSUMER");
            server.setNamesrvAddr(NAMESRV);
            // The topics were created by probe messages before this group first subscribed.
            // Reading from the first offset lets it see messages sent before it started, the probe
            // included.
            server.setConsumeFromWhere(ConsumeFromWhere.CONSUME_FROM_FIRST_OFFSET);
            server.subscribe(SERVER_TOPIC, "*");
            server.registerMessageListener((MessageListenerConcurrently) (msgs, context) -> {
                for (MessageExt msg : msgs) {
                    String body = new String(msg.getBody(), StandardCharsets.UTF_8);
                    // Skips the "-" probe sent by startRocketMQ, which is not an encrypted
                    // payload.
                    if (!"-".equals(body)) {
                        SENT.add(JSON.parseObject(new AESUtil().decryptXML(body), MessageClient.class));
                    }
                }
                return ConsumeConcurrentlyStatus.CONSUME_SUCCESS;
            });
            server.start();
        } catch (Exception e) {
            // A static initializer that throws fails class initialisation, so every test in the
            // class then errors.
            throw new IllegalStateException(e);
        }
    }

    // Replaced by a Mockito mock whose methods do nothing, so the start-up work of GetFileRun does
    // not run in the context.
    @MockBean
    GetFileRun getFileRun;
    @Autowired
    GetFileByRedis getFileByRedis;
    @Autowired
    ScheduledGetFileTasks scheduledGetFileTasks;
    @Autowired
    ScheduledSendMsgRocketmqTasks scheduledSendMsgRocketmqTasks;

    // Static, because JUnit builds a new instance for each test. Only the first @Before starts the
    // subscriber.
    private static boolean subscribed;

    @Before
    public void subscribe() throws Exception {
        if (!subscribed) {
            subscribed = true;
            // setFileServices blocks while subscribed. A daemon thread keeps it from holding the
            // JVM open when the tests end.
            Thread thread = new Thread(getFileByRedis::setFileServices);
            thread.setDaemon(true);
            thread.start();
            try (Jedis jedis = redis()) {
                long end = System.currentTimeMillis() + 30000;
                // PUBSUB NUMSUB gives the count as a string. The loop polls every 100 ms for up to
                // 30 s and does not fail on timeout; later waits in the tests report it instead.
                while (jedis.pubsubNumSub(SERVER_TOPIC).get(SERVER_TOPIC).equals("0") && System.currentTimeMillis() < end) {
                    Thread.sleep(100);
                }
            }
        }
    }

    @Test
    public void sendsTheMessagesOfTheSourceFolderToTheServer() throws Exception {
        // An empty DigitalSign is blank, so only the BizMsgID set is consulted for this file.
        Path file = source("Biz1.xml", "B-1", "");
        scheduledGetFileTasks.getFileSchedule();
        MessageClient sent = next("Biz1.xml");
        // The sender is expected to be the AreaCode written by source().
        assertEquals("320102", sent.getForm());
        assertEquals("B-1", sent.getMessageContents().get(0).getBizMsgId());
        assertEquals("1000101", sent.getMessageContents().get(0).getRectype());
        assertTrue(new String(sent.getMessageContents().get(0).getContent(), StandardCharsets.UTF_8).contains("<BaZdjbxx"));
        assertFalse(Files.exists(file));
    }

    @Test
    public void answersARepeatedMessageItselfAndSendsNothing() throws Exception {
        // Biz2 and Biz3 have different BizMsgIDs but share SIGN-2, so the second is caught only by
        // the signature set.
        source("Biz2.xml", "B-2", "SIGN-2");
        scheduledGetFileTasks.getFileSchedule();
        assertNotNull(next("Biz2.xml"));
        source("Biz3.xml", "B-3", "SIGN-2");
        scheduledGetFileTasks.getFileSchedule();
        // Read at once, without waiting, since the duplicate branch writes no message to the
        // server.
        String reply = new String(Files.readAllBytes(DATA.resolve("response").resolve("Rep3.xml")), StandardCharsets.UTF_8);
        assertTrue(reply.contains("<ResponseCode>2021</ResponseCode>"));
        try (Jedis jedis = redis()) {
            // B-3 was added and then removed. A later message with that ID is therefore not taken
            // for a duplicate.
            assertFalse(jedis.sismember("FILE_BIZ_MSG_ID", "B-3"));
        }
    }

    @Test
    public void answersARepeatedMessageWithoutBizMsgId() throws Exception {
        source("Biz5.xml", "B-5", "SIGN-5");
        scheduledGetFileTasks.getFileSchedule();
        assertNotNull(next("Biz5.xml"));
        // With a null ID the BizMsgID element is left out, so head.get returns null, the ID check
        // is skipped and SIGN-5 alone decides.
        Path file = source("Biz6.xml", null, "SIGN-5");
        scheduledGetFileTasks.getFileSchedule();
        String reply = new String(Files.readAllBytes(DATA.resolve("response").resolve("Rep6.xml")), StandardCharsets.UTF_8);
        assertTrue(reply.contains("<ResponseCode>2021</ResponseCode>"));
        assertFalse(Files.exists(file));
    }

    @Test
    public void keepsTheServersAnswers() throws Exception {
        Respond respond = new Respond();
        respond.setFileName("Biz4.xml");
        respond.setBizMsgID("B-4");
        respond.setSuccessFlag("1");
        respond.setResponseCode("0000");
        MessageServer answer = new MessageServer();
        answer.setRespond(respond);
        // The test acts as the server: it answers on the client topic, tagged with the area code,
        // and then polls up to 60 s for the client to write Rep4.xml.
        send(CLIENT_TOPIC, "320102", JSON.toJSONString(answer));
        File rep = DATA.resolve("response").resolve("Rep4.xml").toFile();
        long end = System.currentTimeMillis() + 60000;
        while (!rep.exists() && System.currentTimeMillis() < end) {
            Thread.sleep(200);
        }
        assertTrue(new String(Files.readAllBytes(rep.toPath()), StandardCharsets.UTF_8).contains("<BizMsgID>B-4</BizMsgID>"));
    }

    @Test
    public void sendsAHeartbeat() throws Exception {
        // A heartbeat carries no message contents, which is what next(null) matches.
        scheduledSendMsgRocketmqTasks.sendMsgSchedule();
        MessageClient heartbeat = next(null);
        assertEquals("320102", heartbeat.getForm());
        assertTrue(heartbeat.getMessageContents().isEmpty());
    }

    /** The next message the server got with that file (null: with none), waiting up to 60 s. */
    private static MessageClient next(String fileName) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end) {
            MessageClient sent = SENT.poll(1, TimeUnit.SECONDS);
            // A message from another test does not match. It goes back to the tail of the shared
            // queue, so each test finds only its own message, in whatever order they arrive.
            if (sent != null && (fileName == null ? sent.getMessageContents().isEmpty()
                    : !sent.getMessageContents().isEmpty() && fileName.equals(sent.getMessageContents().get(0).getFileName()))) {
                return sent;
            }
            if (sent != null) {
                SENT.add(sent);
            }
        }
        throw new AssertionError("nothing sent for " + fileName);
    }

    private static Path source(String name, String bizMsgId, String sign) throws Exception {
        // For bizMsgId "B-1" and sign "", this yields a Head with BizMsgID B-1, RecType, AreaCode
        // and an empty DigitalSign element.
        String xml = "<Message><Head>" + (bizMsgId == null ? "" : "<BizMsgID>" + bizMsgId + "</BizMsgID>")
                + "<RecType>1000101</RecType><AreaCode>320102</AreaCode>"
                + "<DigitalSign>" + sign + "</DigitalSign><CreateDate>2026-12-16 10:00:00</CreateDate></Head>"
                + "<Data><BaZdjbxx id=\"" + bizMsgId + "\"/></Data></Message>";
        return Files.write(DATA.resolve("source").resolve(name), xml.getBytes(StandardCharsets.UTF_8));
    }

    private static Jedis redis() {
        // A new connection on each call. Callers close it with try-with-resources.
        return new Jedis("127.0.0.1", Integer.getInteger("custom.redis.port"));
    }

    private static void send(String topic, String tag, String body) throws Exception {
        // Started and shut down for each send, so no producer outlives a test.
        DefaultMQProducer producer = new DefaultMQProducer("TEST_SERVER_PRODUCER");
        producer.setNamesrvAddr(NAMESRV);
        producer.start();
        try {
            producer.send(new Message(topic, tag, body.getBytes(StandardCharsets.UTF_8)));
        } finally {
            producer.shutdown();
        }
    }

    /** Name server and broker in their own process; both topics exist once something was sent to them. */
    private static String startRocketMQ() throws Exception {
        int namesrvPort = Servers.freePort(true);
        int brokerPort = Servers.freePort(true);
        // Resolved against the working directory, so the stub server's jar must already be built
        // in the sibling stubs module.
        Path jar = Paths.get("..", "stubs", "rocketmq-server", "target", "rocketmq-server-1.0-SNAPSHOT-exec.jar");
        Process server = Servers.start(DATA.resolve("rocketmq.log"), Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-Drocketmq.broker.port=" + brokerPort, "-jar", jar.toString(), Integer.toString(namesrvPort),
                DATA.resolve("rocketmq").toString());
        String address = "127.0.0.1:" + namesrvPort;
        long end = System.currentTimeMillis() + 60000;
        // The name server and broker take a while to come up. Each failed attempt is retried every
        // 500 ms, and the last exception is rethrown after 60 s or as soon as the process has
        // exited.
        while (true) {
            try {
                DefaultMQProducer producer = new DefaultMQProducer("TEST_TOPICS");
                producer.setNamesrvAddr(address);
                producer.start();
                try {
                    producer.send(new Message(SERVER_TOPIC, "-", "-".getBytes(StandardCharsets.UTF_8)));
                    producer.send(new Message(CLIENT_TOPIC, "-", "{}".getBytes(StandardCharsets.UTF_8)));
                } finally {
                    producer.shutdown();
                }
                return address;
            } catch (Exception e) {
                if (System.currentTimeMillis() > end || !server.isAlive()) {
                    throw e;
                }
                Thread.sleep(500);
            }
        }
    }

}
