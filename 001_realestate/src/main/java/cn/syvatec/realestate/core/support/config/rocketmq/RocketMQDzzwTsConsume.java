/*
 * Receives RocketMQ messages whose body is a certificate identifier and forwards it to the
 * e-government push service chosen by the unit code from BdcDzzzPdfUtil. consumeMessage filters by
 * topic and tag, and consume decodes the body as UTF-8 and calls dzzzDzzwTs with "2". Every path
 * returns CONSUME_SUCCESS.
 */
package cn.syvatec.realestate.core.support.config.rocketmq;

import cn.syvatec.realestate.core.service.dzzw.BdcDzzzDzzwConfigService;
import cn.syvatec.realestate.util.BdcDzzzPdfUtil;
import cn.syvatec.realestate.util.Constants;

import com.alibaba.rocketmq.client.consumer.listener.ConsumeConcurrentlyContext;
import com.alibaba.rocketmq.client.consumer.listener.ConsumeConcurrentlyStatus;
import com.alibaba.rocketmq.client.consumer.listener.MessageListenerConcurrently;
import com.alibaba.rocketmq.common.message.MessageExt;

import java.util.List;

import org.apache.commons.codec.Charsets;
import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class RocketMQDzzwTsConsume implements MessageListenerConcurrently {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private BdcDzzzDzzwConfigService bdcDzzzDzzwConfigService;


    public ConsumeConcurrentlyStatus consume(MessageExt messageExt) {
        String zzbs = new String(messageExt.getBody(), Charsets.UTF_8);
        try {
            bdcDzzzDzzwConfigService.getService(BdcDzzzPdfUtil.DZZZ_DWDM).dzzzDzzwTs(zzbs, "2");

        } catch (Exception e) {
            logger.error("RocketMQDzzwTsConsume:consume:Exception",e);
        }
        return ConsumeConcurrentlyStatus.CONSUME_SUCCESS;
    }


    @Override
    public ConsumeConcurrentlyStatus consumeMessage(List<MessageExt> msgs, ConsumeConcurrentlyContext context) {
        if (CollectionUtils.isNotEmpty(msgs)) {
            for (MessageExt messageExt : msgs) {
                // Only the first message in the batch whose topic and tag both match is handed to
                // consume, and its status is returned at once. A batch with no match is
                // acknowledged without processing.
                if (null != messageExt && messageExt.getTopic().equals(Constants.DZZZ_DZZW_TS_TOPICKEY) && messageExt.getTags().equals(Constants.DZZZ_DZZW_TS_TOPICKEY_TAG)) {
                    return consume(messageExt);
                }
            }
        }
        return ConsumeConcurrentlyStatus.CONSUME_SUCCESS;
    }
}
