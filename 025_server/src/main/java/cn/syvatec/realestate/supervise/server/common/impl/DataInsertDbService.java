/*
 * Handles one decrypted client message in two calls that must come in this order. dataHandle
 * writes each message file through the service registered for its RecType and records failures in
 * dataErrors. serviceHandle then runs the enabled checks, merges both kinds of error per file,
 * builds a Respond, saves a log row through InsertRZJLDao and sends the reply. dataErrors lives on
 * the instance, so one instance serves one message. The reply goes through RocketMQ when a
 * ProducerMsg bean exists, otherwise through RabbitMQ when a rabbitTemplate bean exists.
 */
package cn.syvatec.realestate.supervise.server.common.impl;

import cn.syvatec.realestate.supervise.model.FileMessage;
import cn.syvatec.realestate.supervise.model.MessageClient;
import cn.syvatec.realestate.supervise.model.MessageServer;
import cn.syvatec.realestate.supervise.model.Respond;
import cn.syvatec.realestate.supervise.server.dao.InsertRZJLDao;
import cn.syvatec.realestate.supervise.server.entity.Rzjl;
import cn.syvatec.realestate.supervise.server.rocketmq.ProducerMsg;
import cn.syvatec.realestate.supervise.server.service.impl.AbstractServeDetail;
import cn.syvatec.realestate.supervise.server.service.impl.ServeRegister;
import com.alibaba.fastjson.JSON;
import com.gtis.common.util.UUIDGenerator;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * 处理一条客户端消息：报文数据按业务编码入库（dataHandle），再做报文检查、记录接入日志并给客户端回复响应（serviceHandle）。
 * 每条消息一个实例（prototype）。
 */
@Component
@Scope("prototype")
public class DataInsertDbService {
    private static final Logger LOGGER = LoggerFactory.getLogger(DataInsertDbService.class);

    @Autowired
    ServeRegister serveRegister;
    @Autowired
    List<AbstractCheckMessage> checkMessages;
    @Autowired
    CheckResultManage checkResultManage;
    @Autowired
    InsertRZJLDao insertRZJLDao;
    @Autowired
    ApplicationContext applicationContext;
    /**
     * Optional bean; whether it is present decides which reply path serviceHandle takes.
     */
    @Autowired(required = false)
    ProducerMsg producerMsg;
    /**
     * 回复走RabbitMQ时（没有RocketMQ生产者）的交换机
     */
    @Value("${supervise.server.rabbitmq.exchange:exchange}")
    String rabbitExchange;

    private MessageClient messageClient;
    /**
     * 入库失败的报文：文件名 -> "编码:说明"
     */
    private final Map<String, String> dataErrors = new HashMap<String, String>();

    public void setMessageClient(MessageClient messageClient) {
        this.messageClient = messageClient;
    }

    /**
     * 数据入库：按报文的业务编码(RecType)找到处理服务，写入报文数据
     */
    public void dataHandle() {
        for (FileMessage fileMessage : messageClient.getMessageContents()) {
            // A RecType with no registered service is recorded under code 2022 and the file is
            // skipped; the remaining files are still processed.
            AbstractServeDetail serveDetail = serveRegister.getRegisterServeDetail().get(fileMessage.getRectype());
            if (serveDetail == null) {
                dataErrors.put(fileMessage.getFileName(), "2022:未知的业务编码:" + fileMessage.getRectype());
                continue;
            }
            try {
                serveDetail.serve(fileMessage);
            } catch (Exception e) {
                LOGGER.error("报文入库失败:{}", fileMessage.getFileName(), e);
                dataErrors.put(fileMessage.getFileName(), "3001:数据入库失败:" + e.getMessage());
            }
        }
    }

    /**
     * 报文检查，记录接入日志(ba_rzjl)，并把每个报文的响应发回客户端
     */
    public void serviceHandle() {
        // CheckResultManage is a shared component, so results left by an earlier message are
        // cleared before this message's checks run. Each enabled check is reset with initAndClear
        // before checkMessage.
        checkResultManage.clear();
        for (AbstractCheckMessage check : checkMessages) {
            if (check.isEnabled()) {
                check.initAndClear();
                check.checkMessage(messageClient);
            }
        }
        for (FileMessage fileMessage : messageClient.getMessageContents()) {
            List<String> errors = new ArrayList<String>();
            // The data error, when present, goes first in the list, so its code becomes the
            // response code.
            if (dataErrors.containsKey(fileMessage.getFileName())) {
                errors.add(dataErrors.get(fileMessage.getFileName()));
            }
            errors.addAll(checkResultManage.getErrors(fileMessage.getFileName()));
            Respond respond = respond(fileMessage, errors);
            saveRzjl(fileMessage, respond);
            MessageServer messageServer = new MessageServer();
            messageServer.setServerQueue(messageClient.getQueueName());
            messageServer.setBackInfo(respond.getResponseInfo());
            messageServer.setRespond(respond);
            // When neither bean is present, no reply is sent, but the log row has already been
            // saved.
            if (producerMsg != null) {
                // StringUtils.replace swaps every "Biz" in the file name for "Rep" before the name
                // is passed along with the client's form code.
                producerMsg.sendMsg(JSON.toJSONString(messageServer), messageClient.getForm(),
                        StringUtils.replace(fileMessage.getFileName(), "Biz", "Rep"));
            } else if (applicationContext.containsBean("rabbitTemplate")) {
                // 客户端队列以其编码为路由键绑定在同一交换机上
                RabbitTemplate rabbitTemplate = applicationContext.getBean("rabbitTemplate", RabbitTemplate.class);
                // The routing key is the client's queue name, and the body is the UTF-8 bytes of
                // the JSON text.
                rabbitTemplate.convertAndSend(rabbitExchange, messageClient.getQueueName(),
                        JSON.toJSONString(messageServer).getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    /**
     * An empty error list gives flag 1, code 0000 and a fixed text. Otherwise the flag is 2, the
     * code is the text before the first ':' of the first error, and the info is all errors joined
     * with ';'. For example, ["3001:数据入库失败:x", "2022:y"] gives code 3001 and info
     * "3001:数据入库失败:x;2022:y". A first error without ':' becomes the code whole.
     */
    private Respond respond(FileMessage fileMessage, List<String> errors) {
        Respond respond = new Respond();
        respond.setBizMsgID(fileMessage.getBizMsgId());
        respond.setFileName(fileMessage.getFileName());
        respond.setAreaCode(fileMessage.getAreaCode());
        respond.setServerName(messageClient.getServerName());
        if (errors.isEmpty()) {
            respond.setSuccessFlag("1");
            respond.setResponseCode("0000");
            respond.setResponseInfo("数据已上传到服务器!");
        } else {
            String first = errors.get(0);
            respond.setSuccessFlag("2");
            respond.setResponseCode(StringUtils.substringBefore(first, ":"));
            respond.setResponseInfo(StringUtils.join(errors, ";"));
        }
        return respond;
    }

    /**
     * Writes one log row per file. bwjcjg copies the success flag (1 or 2), rkjg is "0" when
     * dataHandle recorded a failure for the file and "1" otherwise, and xybm copies the response
     * code. A file that stored fine but failed a check therefore gets rkjg 1 with bwjcjg 2.
     */
    private void saveRzjl(FileMessage fileMessage, Respond respond) {
        Rzjl rzjl = new Rzjl();
        rzjl.setId(UUIDGenerator.generate18());
        rzjl.setJrxzqdm(messageClient.getForm());
        rzjl.setBwxzqdm(fileMessage.getAreaCode());
        rzjl.setYwbm(fileMessage.getRectype());
        rzjl.setYwbwid(fileMessage.getBizMsgId());
        rzjl.setFilename(fileMessage.getFileName());
        rzjl.setBwlj(fileMessage.getPath());
        rzjl.setCzsj(new Date());
        rzjl.setBwjcjg(respond.getSuccessFlag());
        rzjl.setRkjg(dataErrors.containsKey(fileMessage.getFileName()) ? "0" : "1");
        rzjl.setXybm(respond.getResponseCode());
        insertRZJLDao.insertRzjl(rzjl);
    }
}
