/*
 * Under the rocketMQ profile, this holds one RocketMQ producer, started in init and shut down in
 * destroy, that sends reply messages on the configured client topic. sendMsg sends asynchronously.
 * Its consumerTopic argument becomes the message tag, so receivers can filter by it, and
 * RepFileName becomes the message key. The application context handed over by Spring is only
 * stored and returned.
 */
package cn.syvatec.realestate.supervise.server.rocketmq;

import com.alibaba.rocketmq.client.exception.MQClientException;
import com.alibaba.rocketmq.client.producer.DefaultMQProducer;
import com.alibaba.rocketmq.client.producer.SendCallback;
import com.alibaba.rocketmq.client.producer.SendResult;
import com.alibaba.rocketmq.common.message.Message;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.annotation.Profile;
import org.springframework.stereotype.Component;

/**
 * 本地服务端生产者
 */
@Component
@Profile("rocketMQ")
public class ProducerMsg implements ApplicationContextAware {
    private static final Logger LOGGER = LoggerFactory.getLogger(ProducerMsg.class);

    private DefaultMQProducer producer;

    @Value("${supervise.server.rocketmq.clientGroupName}")
    private String groupName;

    @Value("${supervise.server.rocketmq.ip}")
    private String ipAddress;

    @Value("${supervise.server.rocketmq.topciClient}")
    private String clientTopic;

    private ApplicationContext applicationContext;

    @PostConstruct
    private void init() {
        try {
            producer = new DefaultMQProducer(groupName);
            producer.setNamesrvAddr(ipAddress);
            // A failed start is only logged, which leaves the producer created but not started.
            producer.start();
            LOGGER.info("初始化mq成功：生产者组名称：{}，mq地址：{}", groupName, ipAddress);
        } catch (MQClientException e) {
            LOGGER.error("初始化mq异常：{}", e);
        }
    }

    @PreDestroy
    private void destroy() {
        // The producer is assigned before start is called, so it is non-null here even when start
        // failed.
        producer.shutdown();
    }

    /**
     * 服务端发消息
     *
     * @param msgContent
     * @param consumerTopic
     * @param RepFileName
     */
    public void sendMsg(String msgContent, String consumerTopic, String RepFileName) {
        try {
            // The three-argument Message constructor takes topic, tags and body, so consumerTopic
            // travels as the tag; a null msgContent throws here and is caught below.
            Message msg = new Message(clientTopic, consumerTopic, msgContent.getBytes("UTF-8"));
            msg.setKeys(RepFileName);
            // The callback form returns at once and reports the outcome later on a client thread;
            // the surrounding catch only sees errors raised while submitting.
            producer.send(msg, new SendCallback() {
                @Override
                public void onSuccess(SendResult sendResult) {
                    LOGGER.info("发送响应消息成功!");
                }

                @Override
                public void onException(Throwable e) {
                    // Asynchronous send failures are logged and not retried.
                    LOGGER.info("发送消息异常!{}", e);
                }
            });
        } catch (Exception e) {
            LOGGER.error("客户端发送消息异常！异常信息:{}", e);
        }
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        // Called by Spring once, while the bean is created.
        this.applicationContext = applicationContext;
    }

    public ApplicationContext getApplicationContext() {
        return applicationContext;
    }
}
