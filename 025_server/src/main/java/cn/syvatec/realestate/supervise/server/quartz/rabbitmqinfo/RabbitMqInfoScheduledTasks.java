/*
 * Reads each queue named in supervise.server.rabbitmq.queues through RabbitAdmin on the shared
 * connection factory. For each one it logs the message and consumer counts, or logs that the queue
 * does not exist.
 */
package cn.syvatec.realestate.supervise.server.quartz.rabbitmqinfo;

import java.util.Properties;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.connection.ConnectionFactory;
import org.springframework.amqp.rabbit.core.RabbitAdmin;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

/**
 * 定时记录客户端队列的状态：积压消息数与消费者数
 */
public class RabbitMqInfoScheduledTasks {
    private static final Logger LOGGER = LoggerFactory.getLogger(RabbitMqInfoScheduledTasks.class);

    @Autowired
    ConnectionFactory connectionFactory;
    /**
     * 要查看的队列，逗号分隔
     */
    @Value("${supervise.server.rabbitmq.queues:}")
    String queues;

    public void rabbitMqInfo() {
        RabbitAdmin admin = new RabbitAdmin(connectionFactory);
        // The empty default splits into one blank entry, which is skipped, so no queue is queried.
        // For example, "A, B ,," yields "A" and " B ", which are queried as A and B after
        // trimming.
        for (String queue : queues.split(",")) {
            if (queue.trim().isEmpty()) {
                continue;
            }
            // Returns null when the broker has no queue by that name.
            Properties properties = admin.getQueueProperties(queue.trim());
            if (properties == null) {
                LOGGER.info("队列{}不存在", queue);
            } else {
                LOGGER.info("队列{}: 消息数{}, 消费者数{}", queue, properties.get(RabbitAdmin.QUEUE_MESSAGE_COUNT),
                        properties.get(RabbitAdmin.QUEUE_CONSUMER_COUNT));
            }
        }
    }
}
