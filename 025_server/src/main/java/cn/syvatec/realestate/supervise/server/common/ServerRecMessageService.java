/*
 * Marks a RabbitMQ channel-aware message listener type; it declares no methods of its own.
 */
package cn.syvatec.realestate.supervise.server.common;

import org.springframework.amqp.rabbit.core.ChannelAwareMessageListener;

public interface ServerRecMessageService extends ChannelAwareMessageListener{
}
