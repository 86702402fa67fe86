/*
 * Sends a client message under the rabbitMQ profile. Each call builds a MessageClient with the
 * configured sender code, server name, password and send time. It turns that into JSON with
 * fastjson, encrypts it with AESUtil.encryptXml, and passes it to the "rabbitmq1SendMessage"
 * bean's sendDirectMsg with the exchange name "exchange" and queueName. ScheduledSendOMsgConf
 * invokes sendMsgSchedule on its cron schedule.
 */
package cn.syvatec.realestate.supervise.client.omsg;

import cn.syvatec.realestate.supervise.aes.AESUtil;
import cn.syvatec.realestate.supervise.client.common.CommonConfiguration;
import cn.syvatec.realestate.supervise.client.rabbitmq.CustomCorrelationData;
import cn.syvatec.realestate.supervise.client.rabbitmq.SendMessage;
import cn.syvatec.realestate.supervise.model.MessageClient;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Profile;
import org.springframework.stereotype.Component;

@Component
@Profile("rabbitMQ")
public class ScheduledSendOMsgTasks implements CommonConfiguration {

    private static final Logger logger = LoggerFactory.getLogger(ScheduledSendOMsgTasks.class);
    AESUtil aesUtil = new AESUtil();
    @Value("${custom.rabbitmq.rabbitmq1.serverQueue}")
    private String queueName = "";

    @Value("${custom.rabbitmq.rabbitmq1.adminFrom}")
    private String from = "";

    @Value("${custom.rabbitmq.rabbitmq1.adminServerName}")
    private String serverName = "";

    @Value("${custom.rabbitmq.rabbitmq1.adminPassword}")
    private String password = "";


    @Autowired
    @Qualifier("rabbitmq1SendMessage")
    private SendMessage sendMessage;

    /**
     * The method is declared to throw Exception and has no catch around the send, so encryption or
     * send failures reach the scheduled job.
     */
    public void sendMsgSchedule() throws Exception {
        logger.info("sendMsgSchedule");
        String messageContent = "messageContent";
        MessageClient messageClient = new MessageClient();
        messageClient.setForm(from);
        messageClient.setServerName(serverName);
        messageClient.setSendTime(new Date());
        messageClient.setPassword(password);
        try {
            messageContent = new String(messageContent.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            logger.error("客户端消息内容转换异常！");
        }
        // The logged content is the literal string, not the payload, which is the encrypted
        // messageClient.
        logger.info("---------消息内容--------: " + messageContent);
        if (!messageContent.isEmpty()) {
            // Each send gets a new correlation object keyed by a random UUID, so no two messages
            // share an id.
            CustomCorrelationData customCorrelationData = new CustomCorrelationData(UUID.randomUUID().toString());
            sendMessage.sendDirectMsg("exchange", aesUtil.encryptXml(JSON.toJSONString(messageClient)),queueName,customCorrelationData);
            logger.info("消息发送方客户端编码: " + from);
            logger.info("消息发送到队列编号为: " + queueName);
            logger.info("消息发送到serverName为: " + serverName);
            // The formatter is local to each call, so overlapping runs of the concurrent job never
            // share one SimpleDateFormat.
            SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            logger.info("消息发送时间为:" + time.format(new Date()));
        } else{
            logger.info("消息发送失败队列为空!");
        }
    }
}
