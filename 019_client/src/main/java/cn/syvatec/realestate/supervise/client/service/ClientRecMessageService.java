/*
 * Declares the client's RabbitMQ reply listener, which is also handed the channel so it can
 * acknowledge manually.
 */
package cn.syvatec.realestate.supervise.client.service;

import org.springframework.amqp.rabbit.core.ChannelAwareMessageListener;
import org.springframework.stereotype.Service;

@Service
public interface ClientRecMessageService extends ChannelAwareMessageListener{
}
