/*
 * Builds and starts the RocketMQ push consumer that feeds messages on the configured topic and tag
 * to RocketMQDzzwTsConsume. The name server address, thread counts and batch size come from
 * RocketMQProperties. The consumer group and the subscription come from Constants.
 */
package cn.syvatec.realestate.core.support.config.rocketmq;

import cn.syvatec.realestate.util.Constants;

import com.alibaba.rocketmq.client.consumer.DefaultMQPushConsumer;
import com.alibaba.rocketmq.client.exception.MQClientException;
import com.alibaba.rocketmq.common.consumer.ConsumeFromWhere;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class RocketMQConfig {
    private final Logger logger = LoggerFactory.getLogger(getClass());
    @Autowired
    private RocketMQProperties rocketMQProperties;
    @Autowired
    private RocketMQDzzwTsConsume rocketMQDzzwTsConsume;

    @PostConstruct
    public void init() {
        // Logs the bound properties at startup, so the name server and thread settings can be
        // checked.
        logger.info("RocketMQ:配置信息:" + rocketMQProperties);
    }

    /**
     * 电子政务推送消息消费者
     *
     * @return 消费者对象
     * @throws MQClientException 异常
     */
    @Bean
    public DefaultMQPushConsumer dzzwTsMQPushConsumer() throws MQClientException {
        // The consumer is started inside this bean method, so a start or subscription failure
        // surfaces as a bean creation failure through MQClientException.
        DefaultMQPushConsumer consumer = new DefaultMQPushConsumer(Constants.DZZZ_GROUPNAME_DZZW_TS);
        consumer.setNamesrvAddr(rocketMQProperties.getNamesrvAddr());
        consumer.setConsumeThreadMin(rocketMQProperties.getConsumeThreadMin());
        consumer.setConsumeThreadMax(rocketMQProperties.getConsumeThreadMax());
        consumer.registerMessageListener(rocketMQDzzwTsConsume);
        // Reading from the first offset applies only when this group has no stored offset; after
        // that, consumption resumes where the group left off.
        consumer.setConsumeFromWhere(ConsumeFromWhere.CONSUME_FROM_FIRST_OFFSET);

        /**
         * 设置一次消费消息的条数
         */
        consumer.setConsumeMessageBatchMaxSize(rocketMQProperties.getConsumeMessageBatchMaxSize());

        consumer.subscribe(Constants.DZZZ_DZZW_TS_TOPICKEY, Constants.DZZZ_DZZW_TS_TOPICKEY_TAG);
        consumer.start();

        logger.info("dzzwTsMQPushConsumer is starting....");
        return consumer;
    }
}
