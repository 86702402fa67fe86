/*
 * A SimpleMessageListenerContainer preset to one consumer, manual acknowledgement and an exposed
 * listener channel. The ChannelAwareMessageListener must therefore ack or reject each message
 * itself on the channel it receives. The full constructor also attaches the queue and listener.
 * The short constructor leaves both to be set later, the listener through the chaining
 * setListener.
 */
package cn.syvatec.realestate.supervise.server.rabbitmq;

import org.springframework.amqp.core.AbstractExchange;
import org.springframework.amqp.core.AcknowledgeMode;
import org.springframework.amqp.core.BindingBuilder;
import org.springframework.amqp.core.Queue;
import org.springframework.amqp.rabbit.connection.ConnectionFactory;
import org.springframework.amqp.rabbit.core.ChannelAwareMessageListener;
import org.springframework.amqp.rabbit.listener.SimpleMessageListenerContainer;

public class MessageListenerContainer extends SimpleMessageListenerContainer {
    public static final String SERVICE = "sprigboot-test";

    /**
     * Holds the queue given to the full constructor; stays null when the short constructor is
     * used.
     */
    Queue queue;

    public MessageListenerContainer(ConnectionFactory connectionFactory, Queue queue, ChannelAwareMessageListener listener, AbstractExchange exchange) {
        super(connectionFactory);

        setQueues(queue);
        this.queue = queue;

        setExposeListenerChannel(true);
        // Maximum and initial consumers are both 1, so messages are handled on a single consumer
        // thread.
        setMaxConcurrentConsumers(1);
        setConcurrentConsumers(1);

        setAcknowledgeMode(AcknowledgeMode.MANUAL);
        setMessageListener(listener);
        BindingBuilder.bind(queue).to(exchange).with(SERVICE);
    }

    public MessageListenerContainer(ConnectionFactory connectionFactory) {
        super(connectionFactory);

        setExposeListenerChannel(true);
        setMaxConcurrentConsumers(1);
        setConcurrentConsumers(1);

        setAcknowledgeMode(AcknowledgeMode.MANUAL);
    }

    public MessageListenerContainer setListener(ChannelAwareMessageListener listener) {
        setMessageListener(listener);
        return this;
    }
}
