/*
 * Runs the client under the rabbitMQ profile against a Redis server and a RabbitMQ broker that the
 * static block starts, passing their ports and the data folders in as system properties. The first
 * test drops a file into the source folder, triggers a scan, takes the client's encrypted message
 * off the server queue, answers through the exchange under the queue name that message carries,
 * and waits for the response file. The second test publishes a DocumentInfo over Redis straight to
 * the rabbitmq0 sender and checks that the message carries that connection's settings. Both tests
 * share one broker, one Redis and one temp folder.
 */
package cn.syvatec.realestate.supervise.client;

import cn.syvatec.realestate.supervise.aes.AESUtil;
import cn.syvatec.realestate.supervise.client.file.ScheduledGetFileTasks;
import cn.syvatec.realestate.supervise.client.scanfile.GetFileByRedis;
import cn.syvatec.realestate.supervise.client.scanfile.GetFileRun;
import cn.syvatec.realestate.supervise.client.service.impl.FileSendServiceImpl;
import cn.syvatec.realestate.supervise.model.DocumentInfo;
import cn.syvatec.realestate.supervise.model.MessageClient;
import cn.syvatec.realestate.supervise.model.MessageServer;
import cn.syvatec.realestate.supervise.model.Respond;
import com.alibaba.fastjson.JSON;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.amqp.core.BindingBuilder;
import org.springframework.amqp.core.DirectExchange;
import org.springframework.amqp.core.Message;
import org.springframework.amqp.core.Queue;
import org.springframework.amqp.rabbit.connection.CachingConnectionFactory;
import org.springframework.amqp.rabbit.core.RabbitAdmin;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.mock.mockito.MockBean;
import org.springframework.context.ApplicationContext;
import org.springframework.test.context.junit4.SpringRunner;
import redis.clients.jedis.Jedis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * With profile rabbitMQ the client sends to the server's queue and keeps the answers from its own queue; Redis and a
 * RabbitMQ broker run in their own processes, the test stands for the exchange server.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(properties = {"spring.profiles.active=rabbitMQ", "CronTime=0 0 0 1 1 ? 2099", "OmsgCronTime=0 0 0 1 1 ? 2099"})
public class ClientRabbitMQTest {

    // Temp folder holding the source and response folders, the Redis log and all of the broker's
    // files.
    private static final Path DATA;
    // AMQP port returned by startRabbitMQ; each test opens its own CachingConnectionFactory on it.
    private static final int RABBIT_PORT;

    static {
        // System properties rank above application.properties in Spring Boot, and they are set
        // when the class is initialized, so they are in place before the test context is built.
        try {
            DATA = Files.createTempDirectory("client-rabbit");
            // sourcePath is where the first test writes BizR1.xml, and response.path is where it
            // expects RepR1.xml.
            System.setProperty("custom.redis.sourcePath", DATA.resolve("source").toString());
            System.setProperty("custom.response.path", DATA.resolve("response").toString());
            // Only source is created here; response is left alone, so RepR1.xml can appear only
            // after the client side creates that folder.
            Files.createDirectories(DATA.resolve("source"));
            // The --save "" and --appendonly no options turn off snapshots and the append-only
            // file, so this Redis writes no data to disk.
            int redisPort = Servers.freePort(false);
            Servers.start(DATA.resolve("redis.log"), "redis-server", "--port", Integer.toString(redisPort), "--bind", "127.0.0.1",
                    "--save", "", "--appendonly", "no");
            System.setProperty("custom.redis.port", Integer.toString(redisPort));
            // Blocks until the broker accepts TCP connections; if it does not, the exception is
            // rethrown by the catch below and class initialization fails.
            RABBIT_PORT = Servers.startRabbitMQ(DATA);
            // Only the address of rabbitmq1 is set here, which points it at the local broker.
            System.setProperty("custom.rabbitmq.rabbitmq1.addresses", "127.0.0.1:" + RABBIT_PORT);
            // a second connection, named before the first one of application.properties
            System.setProperty("custom.rabbitmq.names", "rabbitmq0,rabbitmq1");
            // rabbitmq0 gets a complete set of settings. Its clientQueue and adminFrom are both
            // 320103, which the second test expects back as the message's queue name and from
            // field, and its serverQueue SUPERVISE_SERVER_0 is the queue that test reads.
            String[][] second = {{"addresses", "127.0.0.1:" + RABBIT_PORT}, {"userName", "guest"}, {"password", "guest"},
                    {"virtualHost", "/"}, {"exchange", "exchange"}, {"clientQueue", "320103"}, {"serverQueue", "SUPERVISE_SERVER_0"},
                    {"publisherConfirms", "true"}, {"adminFrom", "320103"}, {"adminServerName", "server"}, {"adminPassword", ""}};
            // Each pair becomes one property; for example, {"clientQueue", "320103"} sets
            // custom.rabbitmq.rabbitmq0.clientQueue=320103.
            for (String[] setting : second) {
                System.setProperty("custom.rabbitmq.rabbitmq0." + setting[0], setting[1]);
            }
        } catch (Exception e) {
            // A static initializer may not throw checked exceptions, and the final fields must be
            // assigned unless the block ends abruptly, so any failure is rethrown unchecked and
            // fails the whole class.
            throw new IllegalStateException(e);
        }
    }

    // The context holds a Mockito mock in place of the GetFileRun bean, so its real methods do not
    // run in these tests.
    @MockBean
    GetFileRun getFileRun;
    @Autowired
    GetFileByRedis getFileByRedis;
    @Autowired
    ScheduledGetFileTasks scheduledGetFileTasks;
    @Autowired
    ApplicationContext context;

    // Trace: BizR1.xml with BizMsgID R-1 goes into the source folder and the client's message
    // arrives on SUPERVISE_SERVER. The test answers with a Respond for the same file and ID, and
    // passes once response/RepR1.xml exists and contains <BizMsgID>R-1</BizMsgID>.
    @Test
    public void sendsToTheServersQueueAndKeepsItsAnswer() throws Exception {
        CachingConnectionFactory connectionFactory = new CachingConnectionFactory("127.0.0.1", RABBIT_PORT);
        // The queue must be bound before the client sends, because a direct exchange drops any
        // message whose routing key matches no binding.
        declareServerQueue(connectionFactory, "SUPERVISE_SERVER");
        // setFileServices blocks while it listens on Redis, so it runs on its own daemon thread,
        // which does not keep the JVM alive after the tests end.
        Thread subscriber = new Thread(getFileByRedis::setFileServices);
        subscriber.setDaemon(true);
        subscriber.start();
        try (Jedis jedis = new Jedis("127.0.0.1", Integer.getInteger("custom.redis.port"))) {
            // Redis pub/sub delivers only to subscribers present at publish time, so the test
            // waits until the SUPERVISE_SERVER channel has one before it scans any file.
            awaitSubscriber(jedis, "SUPERVISE_SERVER");
        }
        // The file is written before getFileSchedule runs so that this scan finds it.
        Files.write(DATA.resolve("source").resolve("BizR1.xml"), ("<Message><Head><BizMsgID>R-1</BizMsgID><RecType>1000101</RecType>"
                + "<AreaCode>320102</AreaCode></Head><Data/></Message>").getBytes(StandardCharsets.UTF_8));
        scheduledGetFileTasks.getFileSchedule();

        RabbitTemplate template = new RabbitTemplate(connectionFactory);
        // Waits up to 60 s; null means nothing reached the queue in that time, and assertNotNull
        // then reports the failure.
        Message sent = template.receive("SUPERVISE_SERVER", 60000);
        assertNotNull(sent);
        // The body is AES-encrypted text; decryptXML turns it back into JSON, which fastjson then
        // maps onto MessageClient.
        MessageClient message = JSON.parseObject(new AESUtil().decryptXML(new String(sent.getBody(), StandardCharsets.UTF_8)), MessageClient.class);
        assertEquals("BizR1.xml", message.getMessageContents().get(0).getFileName());

        Respond respond = new Respond();
        respond.setFileName("BizR1.xml");
        respond.setBizMsgID("R-1");
        MessageServer answer = new MessageServer();
        answer.setRespond(respond);
        // The answer is sent as plain JSON bytes without encryption, routed by the queue name the
        // client put in its own message.
        template.convertAndSend("exchange", message.getQueueName(), JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8));
        File rep = DATA.resolve("response").resolve("RepR1.xml").toFile();
        // Polls every 200 ms for up to 60 s. If the file never appears, readAllBytes throws
        // NoSuchFileException and the test errors instead of failing the assertion.
        long end = System.currentTimeMillis() + 60000;
        while (!rep.exists() && System.currentTimeMillis() < end) {
            Thread.sleep(200);
        }
        assertTrue(new String(Files.readAllBytes(rep.toPath()), StandardCharsets.UTF_8).contains("<BizMsgID>R-1</BizMsgID>"));
        connectionFactory.destroy();
    }

    // Follows the same path through rabbitmq0 but skips the file scan: a DocumentInfo for
    // BizR2.xml is published on Redis straight to that connection's sender, and the message must
    // reach SUPERVISE_SERVER_0.
    @Test
    public void eachRabbitNameSendsFilesWithItsOwnSettings() throws Exception {
        CachingConnectionFactory connectionFactory = new CachingConnectionFactory("127.0.0.1", RABBIT_PORT);
        declareServerQueue(connectionFactory, "SUPERVISE_SERVER_0");
        // There is one sender bean per configured connection name; it is looked up under the name
        // rabbitmq0FileSever exactly as spelled, and the cast holds only if that bean is a
        // FileSendServiceImpl.
        FileSendServiceImpl fileSever = (FileSendServiceImpl) context.getBean("rabbitmq0FileSever");
        int redisPort = Integer.getInteger("custom.redis.port");
        // The sender is itself the Redis listener passed to subscribe, on the channel that
        // getQueueName returns; subscribe blocks, so it runs on a daemon thread.
        Thread subscriber = new Thread(() -> new Jedis("127.0.0.1", redisPort).subscribe(fileSever, fileSever.getQueueName()));
        subscriber.setDaemon(true);
        subscriber.start();
        try (Jedis jedis = new Jedis("127.0.0.1", redisPort)) {
            // A publish made before the subscription exists would be lost, because Redis keeps no
            // pub/sub backlog.
            awaitSubscriber(jedis, "SUPERVISE_SERVER_0");
            DocumentInfo document = new DocumentInfo();
            document.setFileName("BizR2.xml");
            document.setContent("<Message><Head><BizMsgID>R-2</BizMsgID><RecType>1000101</RecType><AreaCode>320103</AreaCode></Head>"
                    + "<Data/></Message>");
            document.setResult(true);
            jedis.publish("SUPERVISE_SERVER_0", JSON.toJSONString(document));
        }

        Message sent = new RabbitTemplate(connectionFactory).receive("SUPERVISE_SERVER_0", 60000);
        assertNotNull(sent);
        MessageClient message = JSON.parseObject(new AESUtil().decryptXML(new String(sent.getBody(), StandardCharsets.UTF_8)), MessageClient.class);
        assertEquals("BizR2.xml", message.getMessageContents().get(0).getFileName());
        // Both values are rabbitmq0 settings from the static block: 320103 is its clientQueue here
        // and its adminFrom in the next assertion.
        assertEquals("320103", message.getQueueName());
        assertEquals("320103", message.getForm());
        connectionFactory.destroy();
    }

    /** the server's queue, bound to the exchange under its own name */
    private static void declareServerQueue(CachingConnectionFactory connectionFactory, String name) {
        // Declares only the queue and its binding, so the direct exchange named "exchange" must
        // already exist on the broker or the binding is refused. Queue(name) is durable and stays
        // on the broker for the rest of the run.
        RabbitAdmin admin = new RabbitAdmin(connectionFactory);
        Queue serverQueue = new Queue(name);
        admin.declareQueue(serverQueue);
        // The routing key equals the queue name, so anything published to "exchange" with key
        // SUPERVISE_SERVER or SUPERVISE_SERVER_0 lands in the queue of that name.
        admin.declareBinding(BindingBuilder.bind(serverQueue).to(new DirectExchange("exchange")).with(name));
    }

    /** waits up to 30 s until the file sender listens on the Redis channel */
    private static void awaitSubscriber(Jedis jedis, String channel) throws InterruptedException {
        // Gives up silently after 30 s; a subscriber that never appears shows up later as the 60 s
        // receive returning null.
        long end = System.currentTimeMillis() + 30000;
        // pubsubNumSub returns the subscriber count for each channel as text, which is why the
        // count is compared with "0".
        while ("0".equals(jedis.pubsubNumSub(channel).get(channel)) && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
    }
}
