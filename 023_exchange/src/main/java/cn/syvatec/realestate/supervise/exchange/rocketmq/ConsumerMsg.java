/*
 * Consumes bank collateral change messages from RocketMQ in the province profile and pushes each
 * one over HTTP to the address carried in the message. The consumer is created and subscribed when
 * the bean is built, but its listener is registered and it is started only on the first context
 * refresh. For each message it decodes a Base64 JSON body and loads the matching GxYhyptsqk push
 * record. It posts the change fields, then stores the push outcome on that record through the
 * shared EntityMapper.
 */
package cn.syvatec.realestate.supervise.exchange.rocketmq;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.estateplat.utils.CalendarUtil;
import cn.syvatec.realestate.supervise.exchange.entity.GxYhyptsqk;
import cn.syvatec.realestate.supervise.exchange.entity.Response;
import cn.syvatec.realestate.supervise.exchange.model.BankCollateralChangeInfo;
import cn.syvatec.realestate.supervise.exchange.utils.Base64Util;
import cn.syvatec.realestate.supervise.utils.HttpClientUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.rocketmq.client.consumer.DefaultMQPushConsumer;
import com.alibaba.rocketmq.client.consumer.listener.ConsumeOrderlyContext;
import com.alibaba.rocketmq.client.consumer.listener.ConsumeOrderlyStatus;
import com.alibaba.rocketmq.client.consumer.listener.MessageListenerOrderly;
import com.alibaba.rocketmq.client.exception.MQClientException;
import com.alibaba.rocketmq.common.consumer.ConsumeFromWhere;
import com.alibaba.rocketmq.common.message.MessageExt;
import com.gtis.config.AppConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.context.annotation.Profile;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.stereotype.Component;

/**
 * The class receives every application event but acts only on ContextRefreshedEvent.
 */
@Component
@Profile("province")
public class ConsumerMsg implements ApplicationListener<ApplicationEvent> {
    @Autowired
    private EntityMapper entityMapper;
    private static final Logger LOGGER = LoggerFactory.getLogger(ConsumerMsg.class);

    private DefaultMQPushConsumer consumer;

    /**
     * These three keys are the same ones ProducerMsg reads, so under this profile both sides use
     * the same group name, name server and topic.
     */
    String groupName = AppConfig.getProperty("supervise.exchange.rocketmq.groupName");
    String ipAddress = AppConfig.getProperty("supervise.exchange.rocketmq.ip");
    String topicName = AppConfig.getProperty("supervise.exchange.rocketmq.topic");

    /**
     * Guards registration and start so they happen once, even if the context is refreshed more
     * than once.
     */
    private boolean flag = false;



    @PostConstruct
    public void init() {
        try {
            // The consumer is configured here but not started; start happens in onApplicationEvent
            // after a listener exists. If construction throws, consumer stays null and only a log
            // entry records it.
            consumer = new DefaultMQPushConsumer(groupName);
            consumer.setNamesrvAddr(ipAddress);
            // 设置Consumer第一次启动是从队列头部开始消费还是队列尾部开始消费
            // 如果非第一次启动，那么按照上次消费的位置继续消费
            consumer.setConsumeFromWhere(ConsumeFromWhere.CONSUME_FROM_FIRST_OFFSET);
            // The "*" expression accepts every tag on the topic.
            consumer.subscribe(topicName, "*");
        } catch (Exception e) {
            LOGGER.error("初始化服务端消费者服务异常！{}", e);
        }
    }

    @PreDestroy
    public void destroy() {
        // consumer can be null when init failed before assignment.
        if (consumer != null) {
            consumer.shutdown();
        }
    }

    /**
     * Must run before consumer.start(), because RocketMQ refuses to start a push consumer without
     * a listener.
     */
    public void registerMessageListener() {
        // With an orderly listener, messages from one queue are handed over one batch at a time,
        // in queue order.
        consumer.registerMessageListener(new MessageListenerOrderly() {
            @Override
            public ConsumeOrderlyStatus consumeMessage(List<MessageExt> msgs, ConsumeOrderlyContext context) {
                try {
                    if (CollectionUtils.isNotEmpty(msgs)) {
                        for (MessageExt messageExt : msgs) {
                            // The body is read as UTF-8 text holding Base64. It is decoded to a
                            // JSON string and then mapped onto BankCollateralChangeInfo.
                            String base64Str = new String(messageExt.getBody(), "UTF-8");
                            BankCollateralChangeInfo bankCollateralChangeInfo = JSON.parseObject(Base64Util.decodeBase64StrToStr(base64Str), BankCollateralChangeInfo.class);
                            // Messages with no tsqkid, or with no matching record at 161–162, are
                            // skipped without any database write.
                            if (bankCollateralChangeInfo != null && StringUtils.isNotBlank(bankCollateralChangeInfo.getTsqkid())) {
                                GxYhyptsqk gxYhyptsqk = entityMapper.selectByPrimaryKey(GxYhyptsqk.class, bankCollateralChangeInfo.getTsqkid());
                                if (gxYhyptsqk != null) {
                                    // The posted body nests the change fields under a "data" key,
                                    // so the JSON takes the form
                                    // {"data":{"ywlx":…,"djlx":…,"djsj":…,"bdcdyh":…,"zl":…}}.
                                    Map<String, Object> paramMap = new HashMap<>();
                                    Map<String, Object> param = new HashMap<>();
                                    paramMap.put("ywlx", bankCollateralChangeInfo.getYwlx());
                                    paramMap.put("djlx", bankCollateralChangeInfo.getDjlx());
                                    // djsj is turned into text with the shared sdf_HMS formatter
                                    // before sending.
                                    paramMap.put("djsj", CalendarUtil.sdf_HMS.format(bankCollateralChangeInfo.getDjsj()));
                                    paramMap.put("bdcdyh", bankCollateralChangeInfo.getBdcdyh());
                                    paramMap.put("zl", bankCollateralChangeInfo.getZl());
                                    param.put("data", paramMap);
                                    Map<String, String> headers = new HashMap<>();
                                    // The status defaults to "0" before the call, so every path
                                    // except an explicit success leaves the record marked not
                                    // pushed.
                                    gxYhyptsqk.setTszt("0");
                                    try {
                                        // The request goes to the tsjkdz URL from the message
                                        // itself, with no extra headers.
                                        String resultJson = HttpClientUtil.sendHttpClient(bankCollateralChangeInfo.getTsjkdz(), param, headers);
                                        if (StringUtils.isNotBlank(resultJson)) {
                                            Response response = JSON.parseObject(resultJson, Response.class);
                                            if (response != null) {
                                                // Only a head status of "0" counts as success. For
                                                // example, status "0" sets tszt to "1", while status
                                                // "1" with message "x" keeps tszt "0" and stores "x"
                                                // as the failure reason.
                                                if (StringUtils.equals(response.getHead().getStatus(), "0")) {
                                                    gxYhyptsqk.setTszt("1");
                                                } else {
                                                    gxYhyptsqk.setTssbyy(response.getHead().getMessage());
                                                }
                                            }
                                        }
                                        // The raw response is logged even when it is blank.
                                        LOGGER.info("订阅队列" + resultJson);
                                    } catch (Exception e) {
                                        // If the HTTP call or parsing fails, the error is only
                                        // logged. tssbyy is not filled from the exception, and the
                                        // record is still saved below with tszt "0".
                                        LOGGER.error(e.getMessage());
                                    }
                                    // Saving uses tsqkid as the key, so repeated deliveries for
                                    // one id overwrite the same row.
                                    entityMapper.saveOrUpdate(gxYhyptsqk, gxYhyptsqk.getTsqkid());
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    LOGGER.error(e.getMessage());
                }
                // SUCCESS is returned on every path, including after a caught exception, so the
                // broker does not redeliver these messages.
                return ConsumeOrderlyStatus.SUCCESS;
            }

        });
    }


    @Override
    public void onApplicationEvent(ApplicationEvent event) {
        if (event instanceof ContextRefreshedEvent) {
            if (!flag) {
                flag = true;
                // 注册消息监听者
                registerMessageListener();
                try {
                    // A start failure is only logged, and the flag stays true, so later refreshes
                    // do not retry.
                    consumer.start();
                } catch (MQClientException e) {
                    LOGGER.error("中心端MQ消费者启动异常！{}", e);
                }
            }
        }
    }
}
