/*
 * Creates these beans only under the rabbitMQ profile. Names come from properties, with
 * SUPERVISE_SERVER and exchange as defaults. DataInsertDbService reads the same exchange property,
 * so by default replies go out through the same exchange that requests arrive on.
 */
package cn.syvatec.realestate.supervise.server.rabbitmq;

import cn.syvatec.realestate.supervise.server.common.ServerRecMessageService;
import org.springframework.amqp.core.Binding;
import org.springframework.amqp.core.BindingBuilder;
import org.springframework.amqp.core.DirectExchange;
import org.springframework.amqp.core.Queue;
import org.springframework.amqp.rabbit.connection.ConnectionFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Profile;

/**
 * 服务端接收：客户端发到交换机(supervise.server.rabbitmq.exchange)、路由键为服务端队列名的消息进入服务端队列
 * (supervise.server.rabbitmq.queue)，由 ServerRecMessageService 处理（手动确认）。
 */
@Configuration
@Profile("rabbitMQ")
public class ReceiveConfig {

    @Bean
    public Queue serverQueue(@Value("${supervise.server.rabbitmq.queue:SUPERVISE_SERVER}") String name) {
        // The single-argument Queue constructor gives a durable, non-exclusive queue that is not
        // auto-deleted.
        return new Queue(name);
    }

    @Bean
    public DirectExchange serverExchange(@Value("${supervise.server.rabbitmq.exchange:exchange}") String name) {
        // The single-argument DirectExchange constructor gives a durable exchange that is not
        // auto-deleted.
        return new DirectExchange(name);
    }

    @Bean
    public Binding serverBinding(Queue serverQueue, DirectExchange serverExchange) {
        // A direct exchange matches the key exactly. With the defaults, key SUPERVISE_SERVER on
        // exchange "exchange" reaches queue SUPERVISE_SERVER, and any other key does not.
        return BindingBuilder.bind(serverQueue).to(serverExchange).with(serverQueue.getName());
    }

    @Bean
    public MessageListenerContainer serverListenerContainer(ConnectionFactory connectionFactory, Queue serverQueue,
                                                            ServerRecMessageService listener, DirectExchange serverExchange) {
        // The container is handed the same queue and exchange beans declared above, together with
        // the ServerRecMessageService listener.
        return new MessageListenerContainer(connectionFactory, serverQueue, listener, serverExchange);
    }
}
