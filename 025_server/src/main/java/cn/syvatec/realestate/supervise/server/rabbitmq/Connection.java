package cn.syvatec.realestate.supervise.server.rabbitmq;

import org.springframework.amqp.rabbit.connection.CachingConnectionFactory;
import org.springframework.amqp.rabbit.connection.ConnectionFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * RabbitMQ 连接（supervise.server.rabbitmq.*）
 */
@Configuration
public class Connection {

    @Bean
    public ConnectionFactory connectionFactory(@Value("${supervise.server.rabbitmq.addresses:127.0.0.1:5672}") String addresses,
                                               @Value("${supervise.server.rabbitmq.userName:guest}") String userName,
                                               @Value("${supervise.server.rabbitmq.password:guest}") String password,
                                               @Value("${supervise.server.rabbitmq.virtualHost:/}") String virtualHost) {
        CachingConnectionFactory factory = new CachingConnectionFactory();
        // The addresses value may list several host:port pairs separated by commas.
        factory.setAddresses(addresses);
        factory.setUsername(userName);
        factory.setPassword(password);
        factory.setVirtualHost(virtualHost);
        return factory;
    }
}
