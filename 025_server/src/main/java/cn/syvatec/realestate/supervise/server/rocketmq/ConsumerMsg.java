/*
 * Under the rocketMQ profile, this runs an ordered RocketMQ push consumer for encrypted messages.
 * Each message is decrypted and parsed from JSON into a MessageClient. The result goes either to
 * DataInsertDbService for storage and validation, or to the heartbeat service as a status update
 * for the sending client. The consumer is created and subscribed in init. Its listener is
 * registered and the consumer started only on the first ContextRefreshedEvent, once the whole
 * context exists, and destroy shuts it down.
 */
package cn.syvatec.realestate.supervise.server.rocketmq;

import cn.syvatec.realestate.supervise.aes.AESUtil;
import cn.syvatec.realestate.supervise.model.MessageClient;
import cn.syvatec.realestate.supervise.server.common.impl.DataInsertDbService;
import cn.syvatec.realestate.supervise.server.service.HeartbeatService;
import cn.syvatec.realestate.supervise.server.utils.BeanUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.rocketmq.client.consumer.DefaultMQPushConsumer;
import com.alibaba.rocketmq.client.consumer.listener.ConsumeOrderlyContext;
import com.alibaba.rocketmq.client.consumer.listener.ConsumeOrderlyStatus;
import com.alibaba.rocketmq.client.consumer.listener.MessageListenerOrderly;
import com.alibaba.rocketmq.client.exception.MQClientException;
import com.alibaba.rocketmq.common.consumer.ConsumeFromWhere;
import com.alibaba.rocketmq.common.message.MessageExt;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.elasticsearch.client.transport.NoNodeAvailableException;
import org.mybatis.spring.MyBatisSystemException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.ApplicationEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.context.annotation.Profile;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.dao.RecoverableDataAccessException;
import org.springframework.stereotype.Component;

/**
 * 本地服务端消费者
 */
@Component
@Profile("rocketMQ")
public class ConsumerMsg implements ApplicationListener<ApplicationEvent> {
    private static final Logger LOGGER = LoggerFactory.getLogger(ConsumerMsg.class);
    private DefaultMQPushConsumer consumer;
    //消费者组名称
    @Value("${supervise.server.rocketmq.serverGroupName}")
    String groupName;
    //mq地址
    @Value("${supervise.server.rocketmq.ip}")
    String ipAddress;
    //监听队列名称
    @Value("${supervise.server.rocketmq.topicServer}")
    String topicName;
    @Autowired
    AESUtil aesUtil;

    /**
     * Shared field overwritten for every message; the synchronized block in the listener
     * serializes all access to it.
     */
    MessageClient dataMessage = null;

    @Autowired
    HeartbeatService heartbeatService;

    /**
     * ContextRefreshedEvent can be published more than once, so this flag keeps listener
     * registration and consumer start to a single run.
     */
    private boolean flag = false;

    @PostConstruct
    public void init() {
        try {

            consumer = new DefaultMQPushConsumer(groupName);
            consumer.setNamesrvAddr(ipAddress);
            // Applies when the group has no stored offset; consumption then begins at the earliest
            // retained message.
            consumer.setConsumeFromWhere(ConsumeFromWhere.CONSUME_FROM_FIRST_OFFSET);
            // The tag expression "*" subscribes to every tag of the topic.
            consumer.subscribe(topicName, "*");
        } catch (Exception e) {
            // Failure is only logged and startup continues.
            LOGGER.error("初始化客户端消费者服务异常！{}", e);
        }
    }

    public void registerMessageListener() {
        // With an orderly listener, messages of one queue are processed in sequence, and a
        // suspended queue retries the current message before later ones.
        consumer.registerMessageListener(new MessageListenerOrderly() {
            @Override
            public ConsumeOrderlyStatus consumeMessage(List<MessageExt> msgs, ConsumeOrderlyContext context) {
                //默认msgs里只有一条消息，可以通过设置consumeMessageBatchMaxSize参数来批量接收消息
                synchronized (this) {
                    if (CollectionUtils.isNotEmpty(msgs)) {
                        // Only the first message of the list is processed.
                        MessageExt messageExt = msgs.get(0);
                        // Declared outside the try so the error log can name the file; it stays
                        // empty if the failure comes before the name is read.
                        String filename = "";
                        try {
                            // The body is decoded as UTF-8, then decrypted; a blank result is
                            // skipped and acknowledged with SUCCESS.
                            String tempMessage = aesUtil.decryptXML(new String(messageExt.getBody(), "UTF-8"));
                            if (StringUtils.isNotBlank(tempMessage)) {
                                dataMessage = JSON.parseObject(tempMessage, MessageClient.class);
                                // Non-empty message contents mark a data message; an empty or null
                                // list is treated as a status update from the client identified by
                                // getForm.
                                if (CollectionUtils.isNotEmpty(dataMessage.getMessageContents())) {
                                    // The name of the first file message is used here only for
                                    // logging.
                                    filename = dataMessage.getFileMessages().get(0).getFileName();
                                    LOGGER.info("服务端收到消息:{}", filename);
                                    //消息处理
                                    DataInsertDbService dataInsertDbService = (DataInsertDbService) BeanUtils.getDataInsertDbService();
                                    dataInsertDbService.setMessageClient(dataMessage);
                                    /**
                                     * 数据入库处理
                                     */
                                    dataInsertDbService.dataHandle();

                                    /**
                                     * 数据验证
                                     */
                                    dataInsertDbService.serviceHandle();
                                } else {
                                    //设置监控信息（以便于心跳接口使用）
                                    Map<String, Object> param = Maps.newHashMap();
                                    // The client code from getForm goes under the key khdbm, which
                                    // the heartbeat update reads.
                                    param.put("khdbm", dataMessage.getForm());
                                    heartbeatService.updateBaJrdStatus(param);
                                }
                            }
                        } catch (Exception e) {
                            LOGGER.error("服务端程序验证模块出现严重错误请查证!{},filename:{}", e, filename);
                            // Only these three failures count as transient. For them the queue is
                            // paused briefly and the same message is redelivered. Any other
                            // exception falls through to SUCCESS and the message is dropped after
                            // logging. For example, a JSON parse error returns SUCCESS, while a
                            // RecoverableDataAccessException from the database returns
                            // SUSPEND_CURRENT_QUEUE_A_MOMENT.
                            if (e instanceof NoNodeAvailableException || e instanceof MyBatisSystemException
                                    || e instanceof RecoverableDataAccessException) {
                                return ConsumeOrderlyStatus.SUSPEND_CURRENT_QUEUE_A_MOMENT;
                            }
                        }
                    }
                    // Reached for a processed message, an empty list, a blank decryption or a
                    // non-transient failure.
                    return ConsumeOrderlyStatus.SUCCESS;
                }
            }
        });
    }

    @Override
    public void onApplicationEvent(ApplicationEvent applicationEvent) {
        if (applicationEvent instanceof ContextRefreshedEvent && !flag) {
            flag = true;
            registerMessageListener();
            try {
                consumer.start();
            } catch (MQClientException e) {
                // Start failure is only logged; the application keeps running without consuming.
                LOGGER.error("中心端MQ消费者启动异常！{}", e);
            }
        }
    }

    @PreDestroy
    private void destroy() {
        // Guards against init having failed before the consumer was created.
        if (consumer != null) {
            consumer.shutdown();
        }
    }

}
