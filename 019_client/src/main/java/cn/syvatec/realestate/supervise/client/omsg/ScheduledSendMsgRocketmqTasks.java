/*
 * Sends a heartbeat under the rocketMQ profile. Each call fills a MessageClient with the
 * configured client code and name and the current time, turns it into JSON with fastjson, encrypts
 * it with AESUtil.encryptXml and hands it to ProducerMsg.sendMsg with two empty strings.
 * ScheduledSendMsgRokcetmqConf runs sendMsgSchedule on its cron schedule.
 */
package cn.syvatec.realestate.supervise.client.omsg;

import cn.syvatec.realestate.supervise.aes.AESUtil;
import cn.syvatec.realestate.supervise.client.common.CommonConfiguration;
import cn.syvatec.realestate.supervise.client.rocketmq.ProducerMsg;
import cn.syvatec.realestate.supervise.model.MessageClient;
import cn.syvatec.realestate.supervise.utils.TimeUtils;

import com.alibaba.fastjson.JSON;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Profile;
import org.springframework.stereotype.Component;

@Component
@Profile("rocketMQ")
public class ScheduledSendMsgRocketmqTasks implements CommonConfiguration {

    private static final Logger logger = LoggerFactory.getLogger(ScheduledSendMsgRocketmqTasks.class);
    AESUtil aesUtil = new AESUtil();
    /**
     * Spring replaces these empty defaults with the injected properties when it creates the bean.
     */
    @Value("${custom.rocketMQ.clientCode}")
    private String from = "";

    @Value("${custom.rocketMQ.clientName}")
    private String serverName = "";



   @Autowired
   private ProducerMsg sendMessage;

    public void sendMsgSchedule(){
        logger.info("sendMsgSchedule");
        // This literal is only logged; the payload sent is the encrypted messageClient.
        String messageContent = "messageContent";
        MessageClient messageClient = new MessageClient();
        try {
            messageClient.setForm(from);
            messageClient.setServerName(serverName);
            messageClient.setSendTime(new Date());
            messageContent = new String(messageContent.getBytes("UTF-8"));
            if (!messageContent.isEmpty()) {
                sendMessage.sendMsg(aesUtil.encryptXml(JSON.toJSONString(messageClient)),"","");
                logger.info("MQ心跳消息内容:{} ",messageContent);
                logger.info("消息发送方客户端编码:" + from);
                logger.info("消息发送到serverName为:" + serverName);
                logger.info("消息发送时间为:" + TimeUtils.getTimeStr(new Date(), "yyyy-MM-dd HH:mm:ss"));
            } else {
                logger.info("消息发送失败队列为空!");
            }
        } catch (Exception e) {
            logger.error("客户端心跳消息内容转换异常!{}", e);
        }
    }

}
