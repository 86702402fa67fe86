/*
 * Runs a RocketMQ push consumer when the rocketMQ profile is active. It receives server replies on
 * the client topic and stores each embedded Respond through SaveFinalMessage. The consumer is
 * built and started once after injection from the configured group, name server address, topic and
 * tag. The listener registered on it reads each message body as UTF-8 JSON into a MessageServer
 * and passes the Respond on with the server queue name. A batch is confirmed or retried as a
 * whole.
 */
package cn.syvatec.realestate.supervise.client.rocketmq;

import cn.syvatec.realestate.supervise.client.file.SaveFinalMessage;
import cn.syvatec.realestate.supervise.model.MessageServer;
import cn.syvatec.realestate.supervise.model.Respond;

import com.alibaba.fastjson.JSON;
import com.alibaba.rocketmq.client.consumer.DefaultMQPushConsumer;
import com.alibaba.rocketmq.client.consumer.listener.ConsumeConcurrentlyContext;
import com.alibaba.rocketmq.client.consumer.listener.ConsumeConcurrentlyStatus;
import com.alibaba.rocketmq.client.consumer.listener.MessageListenerConcurrently;
import com.alibaba.rocketmq.common.message.MessageExt;

import java.util.List;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Profile;
import org.springframework.stereotype.Component;

/**
 * @Title 初始化ConsumerMsg功能类
 */
@Component
@Profile("rocketMQ")
public class ConsumerMsg {
    private static final Logger logger     = LoggerFactory.getLogger(ConsumerMsg.class);
    /**
     * Created in init and shared with registerMsgListener, which may only run after this field is
     * assigned; an earlier call meets a null consumer.
     */
    private DefaultMQPushConsumer consumer;
    @Value("${custom.rocketMQ.clientGroupName}")
    private String              groupName;
    @Value("${custom.rocketMQ.ip}")
    private String              ipAddress;
    @Value("${custom.rocketMQ.topicClient}")
    private String              clientTopic;
    @Value("${custom.rocketMQ.tag}")
    private String tag;                                          //标签

    @Autowired
    SaveFinalMessage saveFinalMessage;

    /**
     *init方法 初始化消费者
     */
    @PostConstruct
    public void init(){
        try {
            // Listener registration must come before start(). Any failure here is logged and rethrown,
            // so the bean is not created with a consumer that is not running.
            consumer =  new DefaultMQPushConsumer(groupName);
            consumer.setNamesrvAddr(ipAddress);
            // The tag is the subscription expression, so only messages whose tag matches it are
            // delivered to this consumer.
            consumer.subscribe(clientTopic, tag);
            registerMsgListener();
            consumer.start();
        }catch (Exception e){
            logger.error("初始化客户端消费者服务异常！{}",e.getMessage());
            throw new IllegalStateException("初始化客户端消费者服务异常", e);
        }
    }

    public void registerMsgListener() {
        consumer.registerMessageListener(new MessageListenerConcurrently() {

            @Override
            public ConsumeConcurrentlyStatus consumeMessage(List<MessageExt> msgs, ConsumeConcurrentlyContext context) {
                // A failure on any message returns RECONSUME_LATER for the whole batch. Messages
                // earlier in the same batch that were already saved are then delivered again, and
                // saveResponseMessage sees them a second time.
                for (MessageExt messageExt : msgs) {
                    try {
                        MessageServer rec_message = JSON.parseObject(new String(messageExt.getBody(), "UTF-8"), MessageServer.class);
                        Respond respondMessage = rec_message.getRespond();
                        // A reply with no Respond is skipped, yet it still counts as consumed.
                        if (respondMessage != null) {
                            saveFinalMessage.saveResponseMessage(respondMessage, rec_message.getServerQueue());
                        }
                    } catch (Exception e) {
                        logger.error("报文转换错误:{}", e.getMessage());
                        return ConsumeConcurrentlyStatus.RECONSUME_LATER;
                    }
                }
                //返回消费状态
                //CONSUME_SUCCESS 成功
                //RECONSUME_LATER 消费失败，需要稍后重新消费

                return ConsumeConcurrentlyStatus.CONSUME_SUCCESS;
            }
        });
    }
}
