/*
 * Under the rabbitMQ profile, this exposes a RabbitTemplate built on the ConnectionFactory from
 * the imported Connection configuration.
 */
package cn.syvatec.realestate.supervise.server.rabbitmq;

import org.springframework.amqp.rabbit.connection.ConnectionFactory;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.context.annotation.Profile;
import org.springframework.context.annotation.Scope;

@Configuration
@Import(Connection.class)
@Profile("rabbitMQ")
public class SendConfig {
    @Autowired
    ConnectionFactory connectionFactory;

    @Bean
    @Scope("prototype")
    public RabbitTemplate rabbitTemplate() {
        return new RabbitTemplate(connectionFactory);
    }
}
