/*
 * Consumes deliveries from the server queue when the rabbitMQ profile is active. Each body is read
 * as UTF-8, decrypted with AESUtil and parsed as a MessageClient. A message carrying file contents
 * is stored, checked and answered through DataInsertDbService; one without contents only updates
 * the sending client's heartbeat status. Every delivery is acknowledged in the finally block,
 * whether handling succeeded or not.
 */
package cn.syvatec.realestate.supervise.server.common.impl;

import cn.syvatec.realestate.supervise.aes.AESUtil;
import cn.syvatec.realestate.supervise.model.MessageClient;
import cn.syvatec.realestate.supervise.server.common.ServerRecMessageService;
import cn.syvatec.realestate.supervise.server.service.HeartbeatService;
import cn.syvatec.realestate.supervise.server.utils.BeanUtils;
import com.alibaba.fastjson.JSON;
import com.google.common.collect.Maps;
import com.rabbitmq.client.Channel;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.core.Message;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Profile;
import org.springframework.stereotype.Component;

/**
 * 服务端RabbitMQ消费者：客户端消息解密后入库、检查并回复；没有报文的消息是客户端心跳。每条消息处理后确认。
 */
@Component
@Profile("rabbitMQ")
public class ServerRecMessageServiceImpl implements ServerRecMessageService {
    private static final Logger LOGGER = LoggerFactory.getLogger(ServerRecMessageServiceImpl.class);

    @Autowired
    AESUtil aesUtil;
    @Autowired
    HeartbeatService heartbeatService;

    @Override
    public void onMessage(Message message, Channel channel) throws IOException {
        try {
            String text = aesUtil.decryptXML(new String(message.getBody(), StandardCharsets.UTF_8));
            // Blank decrypted text is ignored, yet the delivery is still acknowledged below.
            if (StringUtils.isNotBlank(text)) {
                MessageClient messageClient = JSON.parseObject(text, MessageClient.class);
                if (CollectionUtils.isNotEmpty(messageClient.getMessageContents())) {
                    // Only the first file name is logged, even when the message carries several
                    // files.
                    LOGGER.info("服务端收到消息:{}", messageClient.getMessageContents().get(0).getFileName());
                    // DataInsertDbService keeps per-message state, so each message gets its own
                    // instance here, and dataHandle must run before serviceHandle.
                    DataInsertDbService dataInsertDbService = (DataInsertDbService) BeanUtils.getDataInsertDbService();
                    dataInsertDbService.setMessageClient(messageClient);
                    dataInsertDbService.dataHandle();
                    dataInsertDbService.serviceHandle();
                } else {
                    Map<String, Object> param = Maps.newHashMap();
                    // The heartbeat update is keyed by the client code passed under "khdbm".
                    param.put("khdbm", messageClient.getForm());
                    heartbeatService.updateBaJrdStatus(param);
                }
            }
        } catch (Exception e) {
            // Exceptions are logged and swallowed, and the finally block still acknowledges the
            // delivery, so a failing message is not requeued.
            LOGGER.error("服务端处理消息异常", e);
        } finally {
            // With multiple set to false, only this delivery tag is acknowledged.
            channel.basicAck(message.getMessageProperties().getDeliveryTag(), false);
        }
    }
}
