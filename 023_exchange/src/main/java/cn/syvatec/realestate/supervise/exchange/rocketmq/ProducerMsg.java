/*
 * Publishes text messages to the configured RocketMQ topic in the province profile. The producer
 * is built and started when the bean is created and shut down when it is destroyed. sendMsg sends
 * asynchronously; if the send fails, the optional GxYhyptsqk record is marked not pushed, the
 * error text is stored, and the record is saved.
 */
package cn.syvatec.realestate.supervise.exchange.rocketmq;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.supervise.exchange.entity.GxYhyptsqk;

import com.alibaba.rocketmq.client.exception.MQClientException;
import com.alibaba.rocketmq.client.producer.DefaultMQProducer;
import com.alibaba.rocketmq.client.producer.SendCallback;
import com.alibaba.rocketmq.client.producer.SendResult;
import com.alibaba.rocketmq.common.message.Message;
import com.gtis.config.AppConfig;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.annotation.Profile;
import org.springframework.stereotype.Component;

/**
 * @Description: 客户端的消息生产者
 */
@Component
@Profile("province")
public class ProducerMsg implements ApplicationContextAware {

    private static final Logger LOGGER = LoggerFactory.getLogger(ProducerMsg.class);

    private DefaultMQProducer producer;
    @Autowired
    private EntityMapper entityMapper;

    /**
     * These use the same property keys as ConsumerMsg, so messages sent here land on the topic
     * that consumer subscribes to.
     */
    private String groupName = AppConfig.getProperty("supervise.exchange.rocketmq.groupName");
    private String ipAddress = AppConfig.getProperty("supervise.exchange.rocketmq.ip");
    private String clientTopic = AppConfig.getProperty("supervise.exchange.rocketmq.topic");
    private ApplicationContext applicationContext;

    @PostConstruct
    private void init() {
        try {
            producer = new DefaultMQProducer(groupName);
            producer.setNamesrvAddr(ipAddress);
            // A start failure is only logged, and the producer object is kept, so later sends go
            // through an unstarted producer.
            producer.start();
            LOGGER.info("初始化mq成功：生产者组名称：{}，mq地址：{}", groupName,ipAddress);
        } catch (MQClientException e) {
            LOGGER.error("初始化mq异常：{}", e);
        }
    }

    @PreDestroy
    private void destroy() {
        if (producer != null) {
            producer.shutdown();
        }
    }


    /**
     * The method returns before the broker answers; the outcome is handled in the callback on a
     * client thread. gxYhyptsqk may be null, in which case failures are only logged.
     */
    public void sendMsg(final GxYhyptsqk gxYhyptsqk, String msgContent) {
        try {
            // The body is UTF-8 bytes of msgContent. ConsumerMsg reads such bodies as Base64 text,
            // so content meant for it must already be Base64-encoded JSON.
            Message msg = new Message(clientTopic, msgContent.getBytes("UTF-8"));
            producer.send(msg, new SendCallback() {
                public void onSuccess(SendResult sendResult) {
                    // Success only logs; it does not change tszt on the record.
                    LOGGER.info("发送响应消息成功!");
                }

                public void onException(Throwable e) {
                    LOGGER.info("发送消息异常!{}", e);
                    if (gxYhyptsqk != null){
                        gxYhyptsqk.setTszt("0");
                        gxYhyptsqk.setTssbyy(e.getMessage());
                        // The record is saved keyed by its tsqkid, with tszt "0" and the exception
                        // message as the failure reason.
                        entityMapper.saveOrUpdate(gxYhyptsqk,gxYhyptsqk.getTsqkid());
                    }
                }
            });
        } catch (Exception e) {
            // Synchronous failures are logged and the record is marked not pushed, as in onException.
            LOGGER.error("客户端发送消息异常！异常信息:{}", e);
            if (gxYhyptsqk != null){
                gxYhyptsqk.setTszt("0");
                gxYhyptsqk.setTssbyy(e.getMessage());
                entityMapper.saveOrUpdate(gxYhyptsqk,gxYhyptsqk.getTsqkid());
            }
        }
    }


    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        // Spring calls this during bean setup; the stored context is returned by
        // getApplicationContext.
        this.applicationContext = applicationContext;
    }

    public ApplicationContext getApplicationContext() {
        return this.applicationContext;
    }
}
