/*
 * Moves the XML messages found in the source directory onto Redis: each file's Head element is
 * parsed into a DocumentInfo, which is either published as JSON on the channel named by the
 * "FileSever" bean or, as a duplicate, handed to SaveFinalMessage. Two Redis sets, one of
 * BizMsgIDs and one of DigitalSigns, hold what earlier runs have seen. A file that was read and
 * parsed is deleted whichever branch it took. A file that fails to read or parse is logged and
 * kept for the next run.
 */
package cn.syvatec.realestate.supervise.client.file;

import cn.syvatec.realestate.supervise.client.service.impl.FileSendServiceImpl;
import cn.syvatec.realestate.supervise.client.utils.BeanFactoryAwareImpl;
import cn.syvatec.realestate.supervise.model.DocumentInfo;
import cn.syvatec.realestate.supervise.utils.XmlUtil;
import com.alibaba.fastjson.JSON;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import org.apache.commons.lang3.StringUtils;
import org.dom4j.DocumentException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import redis.clients.jedis.Jedis;

/**
 * 定时取报文：custom.redis.sourcePath 下的报文(*.xml，包括发送失败退回的)发布到发送服务订阅的Redis通道。
 * 业务报文流水号(BizMsgID)或数字签名(DigitalSign)已在 FILE_BIZ_MSG_ID / FILE_SIGN 中的，是重复提交：
 * 不发送，直接写重复提交的响应报文。取走的报文从源目录删除。
 */
public class ScheduledGetFileTasks {
    private static final Logger logger = LoggerFactory.getLogger(ScheduledGetFileTasks.class);
    private static final String FILES_SIGN = "FILE_SIGN";
    private static final String FILES_BIZ = "FILE_BIZ_MSG_ID";

    @Autowired
    @Qualifier("jedis")
    Jedis jedis;
    @Autowired
    SaveFinalMessage saveFinalMessage;
    @Value("${custom.redis.sourcePath}")
    private String sourcePath;

    /**
     * Synchronized, so two triggers on this bean never read and delete the same files at the same
     * time.
     */
    public synchronized void getFileSchedule() {
        // listFiles returns null when the directory is missing or cannot be read. The name is
        // lower-cased first, so ".XML" files match too.
        File[] files = new File(sourcePath).listFiles((dir, name) -> name.toLowerCase().endsWith(".xml"));
        if (files == null || files.length == 0) {
            return;
        }
        // Looked up once per run. Every file of the run goes to the same channel, or is answered
        // under its name.
        String queueName = ((FileSendServiceImpl) BeanFactoryAwareImpl.getFileSendService("FileSever")).getQueueName();
        for (File file : files) {
            try {
                String content = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                Map<String, String> head = XmlUtil.getParamValueByElement(content, "Head");
                DocumentInfo documentInfo = new DocumentInfo();
                documentInfo.setFileName(file.getName());
                documentInfo.setContent(content);
                documentInfo.setAreaCode(head.get("AreaCode"));
                documentInfo.setBizMsgId(head.get("BizMsgID"));
                documentInfo.setResult(true);
                String bizMsgId = head.get("BizMsgID");
                String sign = head.get("DigitalSign");
                // SADD returns 0 when the member was already present, so the check and the marking
                // are a single call. A blank or absent BizMsgID skips this check.
                boolean repeated = StringUtils.isNotBlank(bizMsgId) && jedis.sadd(FILES_BIZ, bizMsgId) == 0;
                // Example: B-2/SIGN-2 adds both and is published. B-3/SIGN-2 then adds B-3, but
                // SIGN-2 returns 0, so B-3 is removed again and the file is answered as repeated.
                if (!repeated && StringUtils.isNotBlank(sign) && jedis.sadd(FILES_SIGN, sign) == 0) {
                    if (StringUtils.isNotBlank(bizMsgId)) {
                        jedis.srem(FILES_BIZ, bizMsgId);
                    }
                    repeated = true;
                }
                if (repeated) {
                    saveFinalMessage.saveErrorMessage(documentInfo, "DOUBLE", queueName, null);
                    logger.info("重复提交的报文:{}", file.getName());
                } else {
                    jedis.publish(queueName, JSON.toJSONString(documentInfo));
                    logger.info("已取报文:{}", file.getName());
                }
                // Reached only after publishing or answering, so an exception thrown by either
                // step leaves the file in place.
                Files.delete(file.toPath());
            } catch (IOException | DocumentException e) {
                logger.error("取报文失败:{}", file.getName(), e);
            }
        }
    }
}
