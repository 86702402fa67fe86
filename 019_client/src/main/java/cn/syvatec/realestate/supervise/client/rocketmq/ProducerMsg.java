/*
 * Sends encrypted client messages to the server topic over RocketMQ when the rocketMQ profile is
 * active. init builds and starts one producer after injection. sendMsg builds a message whose tag
 * is the area code and whose key is the file name when one is given. It then sends the message
 * synchronously to a queue chosen from the configured queue number.
 */
package cn.syvatec.realestate.supervise.client.rocketmq;

import com.alibaba.rocketmq.client.exception.MQBrokerException;
import com.alibaba.rocketmq.client.exception.MQClientException;
import com.alibaba.rocketmq.client.producer.DefaultMQProducer;
import com.alibaba.rocketmq.client.producer.MessageQueueSelector;
import com.alibaba.rocketmq.common.message.Message;
import com.alibaba.rocketmq.common.message.MessageQueue;
import com.alibaba.rocketmq.remoting.exception.RemotingException;

import java.io.UnsupportedEncodingException;
import java.util.List;

import javax.annotation.PostConstruct;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Profile;
import org.springframework.stereotype.Component;

/**
 *@Title 生产者服务 向自定的服务端发送指定的队列
 */
@Component
@Profile("rocketMQ")
public class ProducerMsg {
    private static final Logger logger = LoggerFactory.getLogger(ProducerMsg.class);
    private DefaultMQProducer producer;
    @Value("${custom.rocketMQ.serverGroupName}")
    private String              groupName;                          //生产者组
    @Value("${custom.rocketMQ.ip}")
    private String              ipAddress;                         //ip地址
    @Value("${custom.rocketMQ.topicServer}")
    private String              serverTopic;                           //topic 关键字
    @Value("${custom.rocketMQ.queue}")
    private int                 queue;                          //队列

    /**
     * 初始化生产者MQ服务
     */
    @PostConstruct
    private void init() {
        try {
            producer = new DefaultMQProducer(groupName);
            producer.setNamesrvAddr(ipAddress);
            // With no retries, a failed send throws straight to the caller, FileSendServiceImpl,
            // which then writes the document back to disk.
            producer.setRetryTimesWhenSendFailed(0);
            // Caps each message at 1024 * 5000 = 5,120,000 bytes.
            producer.setMaxMessageSize(1024 * 5000);
            producer.start();
            logger.info("初始化mq成功：生产者组名称：{}，mq地址：{}", groupName, ipAddress);
        }catch (MQClientException e){
            logger.error("初始化mq异常：{}", e.getMessage());
        }
    }

    public void sendMsg(String msgContent,String fileName,String areaCode)
            throws UnsupportedEncodingException, RemotingException, MQClientException, InterruptedException, MQBrokerException {
        Message msg = new Message(serverTopic,
                // Tag
                areaCode,
                // Keys
                areaCode,
                // Message body
                msgContent.getBytes("UTF-8")
        );
        // Keys starts as the area code and is replaced by the file name only when the file name is
        // not blank.
        if(StringUtils.isNotBlank(fileName)){
            msg.setKeys(fileName);
        }
        producer.send(msg, new MessageQueueSelector() {
            @Override
            public MessageQueue select(List<MessageQueue> mqs, Message msg, Object arg) {
                // arg is the queue field boxed as an Integer, so every message lands on the same
                // queue. For example, queue 5 with 4 queues gives 5 % 4 = 1, which picks the
                // second queue.
                Integer id = (Integer) arg;
                int index = id % mqs.size();
                return mqs.get(index);
            }
        }, queue);
    }

}
