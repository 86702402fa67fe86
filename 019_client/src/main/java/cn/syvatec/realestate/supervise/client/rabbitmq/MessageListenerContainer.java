/*
 * Sets up a Spring AMQP listener container that runs at most one consumer thread and uses manual
 * acknowledgement, so deliveries are handled one at a time and the listener must acknowledge each
 * one itself. It also keeps the queue given to setQueues so that getQueues can return it; the
 * field is null until then.
 */
package cn.syvatec.realestate.supervise.client.rabbitmq;

import org.springframework.amqp.core.AcknowledgeMode;
import org.springframework.amqp.core.Queue;
import org.springframework.amqp.rabbit.connection.ConnectionFactory;
import org.springframework.amqp.rabbit.core.ChannelAwareMessageListener;
import org.springframework.amqp.rabbit.listener.SimpleMessageListenerContainer;

/**
 * 消息队列的监听处理类
 * 描述 ：设置最大的并发接收数为1
 */
public class MessageListenerContainer extends SimpleMessageListenerContainer{

    public Queue queue;

    public MessageListenerContainer(ConnectionFactory connectionFactory){
        super(connectionFactory);
        // Exposing the listener channel gives a channel-aware listener the consumer's own channel,
        // which it needs in order to acknowledge in manual mode.
        this.setExposeListenerChannel(true);
        /** 设置消息接收者最大线程数 */
        this.setMaxConcurrentConsumers(1);
        /** 配置一个spring-rabbitMq的并发的消费者在RabbitMQ的容器中 */
        this.setConcurrentConsumers(1);
        /** manual代表手动接收 */
        this.setAcknowledgeMode(AcknowledgeMode.MANUAL);
    }

    /**
     * 设置监听器，此处为channel形式的，可以进行其他操作，像删除
     * @param listener
     * @return
     */
    public MessageListenerContainer setListener(ChannelAwareMessageListener listener){

        this.setMessageListener(listener);
        return this;

    }

    public org.springframework.amqp.core.Queue getQueues() {
        return queue;
    }

    public void setQueues(Queue queue) {
        this.queue = queue;
        super.setQueues(queue);
    }
}
