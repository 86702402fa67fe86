/*
 * Handles server replies delivered over RabbitMQ. The body is read as UTF-8 JSON into a
 * MessageServer, and any Respond it carries is stored through SaveFinalMessage with the server
 * queue name. Acknowledgement is manual and is done in the finally block, so each delivery is
 * answered with an ack or a nack whatever the parse outcome.
 */
package cn.syvatec.realestate.supervise.client.service.impl;

import cn.syvatec.realestate.supervise.client.file.SaveFinalMessage;
import cn.syvatec.realestate.supervise.client.service.ClientRecMessageService;
import cn.syvatec.realestate.supervise.model.MessageServer;
import cn.syvatec.realestate.supervise.model.Respond;

import com.alibaba.fastjson.JSON;
import com.rabbitmq.client.Channel;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.core.Message;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * @Title 接收服务端响应报文并确认消息
 */
public class ClientRecMessageServiceImpl implements ClientRecMessageService {

    private static final Logger logger = LoggerFactory.getLogger(ClientRecMessageServiceImpl.class);

    @Autowired
    SaveFinalMessage saveFinalMessage;

    @Override
    public void onMessage(Message message,Channel channel) {
        byte[] body = message.getBody();
        Respond respondMessage = null;
        // Set only after parsing and any save have finished without an exception.
        boolean handled = false;
        try {
            MessageServer rec_message = JSON.parseObject(new String(body,"UTF-8"),MessageServer.class);
            respondMessage = rec_message.getRespond();
            // A reply without a Respond still sets handled, so it is acked.
            if(respondMessage!=null) {
                logger.info("响应报文:" + rec_message.getBackInfo());
                saveFinalMessage.saveResponseMessage(respondMessage,rec_message.getServerQueue());
            }
            handled = true;
        } catch (Exception e) {
            logger.error("报文转换错误:{}",e.getMessage());
        }finally {
            try{
                // multiple=true acknowledges every unacknowledged delivery on this channel up to
                // this tag, not only this message.
                // A reply that cannot be read is acknowledged: delivering it again cannot help.
                if (handled || respondMessage == null) {
                    channel.basicAck(message.getMessageProperties().getDeliveryTag(), true);
                } else {
                    channel.basicNack(message.getMessageProperties().getDeliveryTag(), false, true);
                }
            } catch (IOException e) {
                logger.error("消息确认异常:{}",e.getMessage());
            }
        }
    }
}
