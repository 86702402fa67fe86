/*
 * Test helpers that act as a county client. file wraps XML data in a registration file. message
 * packs one file, or none, into the encrypted client payload. send publishes that payload with the
 * area code as its tag, and replies gathers the server's answers for that tag. Tests send on
 * SERVER_TOPIC and read CLIENT_TOPIC under the same area code.
 */
package cn.syvatec.realestate.supervise.server;

import cn.syvatec.realestate.supervise.aes.AESUtil;
import cn.syvatec.realestate.supervise.model.FileMessage;
import cn.syvatec.realestate.supervise.model.MessageClient;
import cn.syvatec.realestate.supervise.model.MessageServer;
import com.alibaba.fastjson.JSON;
import com.alibaba.rocketmq.client.consumer.DefaultMQPushConsumer;
import com.alibaba.rocketmq.client.consumer.listener.ConsumeConcurrentlyStatus;
import com.alibaba.rocketmq.client.consumer.listener.MessageListenerConcurrently;
import com.alibaba.rocketmq.client.producer.DefaultMQProducer;
import com.alibaba.rocketmq.common.consumer.ConsumeFromWhere;
import com.alibaba.rocketmq.common.message.Message;
import com.alibaba.rocketmq.common.message.MessageExt;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * What a county client does on RocketMQ: sends encrypted MessageClient JSON, reads the server's replies.
 */
final class Clients {
    static final String SERVER_TOPIC = "SUPERVISE_SERVER";
    static final String CLIENT_TOPIC = "SUPERVISE_CLIENT";

    private Clients() {
    }

    static void send(String namesrv, String topic, String tag, String body) throws Exception {
        // A producer is started and shut down for each send, so no connection is shared between
        // calls.
        DefaultMQProducer producer = new DefaultMQProducer("TEST_CLIENT_PRODUCER");
        producer.setNamesrvAddr(namesrv);
        producer.start();
        try {
            producer.send(new Message(topic, tag, body.getBytes(StandardCharsets.UTF_8)));
        } finally {
            producer.shutdown();
        }
    }

    /** A client's message (from: its code) with one registration file, or none (a heartbeat). */
    static String message(String from, FileMessage file) {
        MessageClient client = new MessageClient();
        // from fills both form and queueName; the RabbitMQ test reads its answer from a queue
        // named with this code.
        client.setForm(from);
        client.setQueueName(from);
        client.setServerName("server");
        if (file != null) {
            client.getMessageContents().add(file);
        }
        // The client object becomes fastjson text, which AESUtil.encryptXml encrypts; send carries
        // the result.
        return new AESUtil().encryptXml(JSON.toJSONString(client));
    }

    static FileMessage file(String fileName, String recType, String data) {
        FileMessage file = new FileMessage();
        file.setFileName(fileName);
        file.setRectype(recType);
        // Every file claims area 320102, both in the FileMessage and in its Head, whichever client
        // sends it.
        file.setAreaCode("320102");
        file.setBizMsgId(fileName);
        // data is spliced in unescaped, so callers pass ready-made elements. The file name doubles
        // as BizMsgID, which tests compare with the reply.
        file.setContent(("<Message><Head><BizMsgID>" + fileName + "</BizMsgID><RecType>" + recType + "</RecType>"
                + "<AreaCode>320102</AreaCode></Head><Data>" + data + "</Data></Message>").getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** The replies to the client tagged tag, as they come. */
    static BlockingQueue<MessageServer> replies(String namesrv, String tag) throws Exception {
        final BlockingQueue<MessageServer> replies = new LinkedBlockingQueue<MessageServer>();
        // The group name includes the tag, so each tag subscribes as its own consumer group.
        DefaultMQPushConsumer consumer = new DefaultMQPushConsumer("TEST_CLIENT_CONSUMER_" + tag);
        consumer.setNamesrvAddr(namesrv);
        // A new group starts at the oldest stored message, so replies published before it started
        // can still be read.
        consumer.setConsumeFromWhere(ConsumeFromWhere.CONSUME_FROM_FIRST_OFFSET);
        consumer.subscribe(CLIENT_TOPIC, tag);
        consumer.registerMessageListener((MessageListenerConcurrently) (msgs, context) -> {
            for (MessageExt msg : msgs) {
                MessageServer reply = JSON.parseObject(new String(msg.getBody(), StandardCharsets.UTF_8), MessageServer.class);
                // Only messages that carry a respond part are queued; all others are acknowledged
                // and dropped.
                if (reply.getRespond() != null) {
                    replies.add(reply);
                }
            }
            return ConsumeConcurrentlyStatus.CONSUME_SUCCESS;
        });
        consumer.start();
        return replies;
    }
}
