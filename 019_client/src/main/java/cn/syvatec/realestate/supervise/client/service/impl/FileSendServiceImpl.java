/*
 * Forwards documents published on a Redis channel to the supervision server over RocketMQ or
 * RabbitMQ. onMessage parses the published JSON into a DocumentInfo and reads the XML Head fields
 * into a FileMessage. It wraps that in a MessageClient filled from this instance's client
 * settings, turns it into JSON, encrypts it with AESUtil and sends it with the transport that
 * matches the active profile. If sending throws, the document's digital sign and BizMsgID are
 * removed from two Redis sets and the raw XML is written back under sourcePath. Client settings
 * arrive through the setters, and producers are fetched lazily from the statically held
 * ApplicationContext.
 */
package cn.syvatec.realestate.supervise.client.service.impl;

import cn.syvatec.estateplat.utils.CalendarUtil;
import cn.syvatec.realestate.supervise.aes.AESUtil;
import cn.syvatec.realestate.supervise.client.common.CommonConfiguration;
import cn.syvatec.realestate.supervise.client.rabbitmq.CustomCorrelationData;
import cn.syvatec.realestate.supervise.client.rabbitmq.SendMessage;
import cn.syvatec.realestate.supervise.client.rocketmq.ProducerMsg;
import cn.syvatec.realestate.supervise.model.DocumentInfo;
import cn.syvatec.realestate.supervise.model.FileMessage;
import cn.syvatec.realestate.supervise.model.MessageClient;
import cn.syvatec.realestate.supervise.utils.TimeUtils;
import cn.syvatec.realestate.supervise.utils.XmlUtil;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.io.Files;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.DocumentException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPubSub;

/**
 * @description FileSendServiceImpl类
 */
public class FileSendServiceImpl extends JedisPubSub implements CommonConfiguration,ApplicationContextAware {
    private static final Logger logger         = LoggerFactory.getLogger(FileSendServiceImpl.class);
    /**
     * Name of the Redis set from which a failed document's DigitalSign is removed.
     */
    private static final String FILES_SIGN     = "FILE_SIGN";
    /**
     * Name of the Redis set from which a failed document's BizMsgID is removed.
     */
    private static final String FILES_BIZ      = "FILE_BIZ_MSG_ID";
    /**
     * Static, so one context is shared by every instance and the last setApplicationContext call
     * wins. The lazy producer lookups in onMessage need it set first.
     */
    private static ApplicationContext      applicationContext;
    AESUtil               aesUtil = new AESUtil();
    /**
     * Command connection used for srem, injected under a different qualifier from the subscriber
     * connection GetFileByRedis blocks in. Redis accepts only subscription commands on a
     * subscribed connection.
     */
    @Autowired
    @Qualifier("jedis")
    Jedis                          jedis;
    private String                 getFilePath;
    private String                 backFilePath;
    /**
     * Serves three roles: the channel whose messages are handled, the RabbitMQ routing key, and
     * the first part of the file path.
     */
    private String                 queueName;
    private String                 clientCode;
    private String                 from;
    private String                 serverName;
    /**
     * Looked up from the context on the first RabbitMQ send unless set beforehand, then reused.
     */
    private SendMessage            sendMessage;
    private String                 password;
    /**
     * Looked up from the context on the first RocketMQ send, then reused for later messages.
     */
    private ProducerMsg         producerMsg;
    /**
     * Only the exact values rocketMQ and rabbitMQ pick a transport in onMessage.
     */
    @Value("${spring.profiles.active}")
    private String profile;
    /**
     * Directory that receives the raw XML of documents whose send failed.
     */
    @Value("${custom.redis.sourcePath}")
    private String sourcePath;

    public static ApplicationContext getApplicationContext() {
        return applicationContext;
    }

    public  void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        FileSendServiceImpl.applicationContext = applicationContext;
    }

    /**
     * Jedis calls this on the subscriber thread for each published message. The payload is parsed
     * as DocumentInfo JSON before the channel is checked, and messages on any other channel are
     * then ignored.
     */
    @Override
    public void onMessage(String channel, String fileString) {
        List<FileMessage> fileContents = new ArrayList<FileMessage>();
        DocumentInfo documentInfo = JSON.parseObject(fileString,DocumentInfo.class);
        String fileContent = documentInfo.getContent();
        if(channel.equals(queueName)) {
            MessageClient messageClient = new MessageClient();
            // The client code, not queueName, becomes the MessageClient's queue name. from,
            // serverName and password are copied unchanged.
            messageClient.setQueueName(clientCode);
            messageClient.setForm(from);
            messageClient.setServerName(serverName);
            messageClient.setSendTime(new Date());
            messageClient.setPassword(password);
            FileMessage fileMessage = new FileMessage();
            fileMessage.setEncode("UTF-8");
            String fileName = documentInfo.getFileName();
            // Both stay null if the Head cannot be parsed. In that case no header field is set, no
            // exchange mode is set, and areacode stays null for the path and the RocketMQ tag.
            Map<String, String> head = null;
            String areacode = null;
            //解析报文Head节点
            try {
                // head is a map keyed by Head field names, which the lookups below read. An XML
                // error is logged and processing continues with head null.
                head = XmlUtil.getParamValueByElement(fileContent, "Head");
            } catch (DocumentException e) {
               logger.error("FileSendServiceImpl.handleFileUpload.DocumentException in!{}",e.getMessage());
            }
            if (head != null){
                // The first five fields are skipped only when null, so an empty value is still
                // copied. The fields from RecFlowID on are skipped when blank.
                String bizMsgNumber = head.get("BizMsgID");
                if(bizMsgNumber!=null) {
                    fileMessage.setBizMsgId(bizMsgNumber);//2
                }
                String recType = head.get("RecType");
                if(recType!=null) {
                    fileMessage.setRectype(recType);
                }
                String estateNum = head.get("EstateNum");
                if(estateNum!=null) {
                    fileMessage.setEstateNum(estateNum);
                }
                areacode =  head.get("AreaCode");
                if(areacode!=null){
                    fileMessage.setAreaCode(areacode);//1
                }
                String sign = head.get("DigitalSign");
                if(sign!=null){
                    fileMessage.setSign(sign);//3
                }
                String recFlowId = head.get("RecFlowID");
                if(StringUtils.isNotBlank(recFlowId)){
                    fileMessage.setRecFlowID(recFlowId);
                }
                //登记交换方式，缺省为1
                String exchangeMode = head.get("ExchangeMode");
                if(StringUtils.isNotBlank(exchangeMode)){
                    fileMessage.setExchangeMode(exchangeMode);
                }else{
                    // Defaulting happens only inside this branch, so a message whose Head could
                    // not be read gets no exchange mode.
                    fileMessage.setExchangeMode("1");
                }
                String logoutRecFlowID = head.get("LogoutRecFlowID");
                if(StringUtils.isNotBlank(logoutRecFlowID)){
                    fileMessage.setLogoutRecFlowID(logoutRecFlowID);
                }
                String preCertID = head.get("PreCertID");
                if(StringUtils.isNotBlank(preCertID)){
                    fileMessage.setPreCertID(preCertID);
                }
                String preEstateNum = head.get("PreEstateNum");
                if(StringUtils.isNotBlank(preEstateNum)){
                    fileMessage.setPreEstateNum(preEstateNum);
                }
                String ASID = head.get("ASID");
                if(StringUtils.isNotBlank(ASID)){
                    fileMessage.setASID(ASID);
                }
                String rightType = head.get("RightType");
                if(StringUtils.isNotBlank(rightType)){
                    fileMessage.setRightType(rightType);
                }
                String regType = head.get("RegType");
                if(StringUtils.isNotBlank(regType)){
                    fileMessage.setRegType(regType);
                }
                String createDate = head.get("CreateDate");
                if(StringUtils.isNotBlank(createDate)){
                    // The CreateDate text is converted to a Date through CalendarUtil before it is
                    // stored.
                    fileMessage.setCreateDate(CalendarUtil.formatObjectToDate(createDate));
                }
                String regOrgID = head.get("RegOrgID");
                if(StringUtils.isNotBlank(regOrgID)){
                    fileMessage.setRegOrgID(regOrgID);
                }
                String parcelID = head.get("ParcelID");
                if(StringUtils.isNotBlank(parcelID)){
                    fileMessage.setParcelID(parcelID);
                }
                String certCount = head.get("CertCount");
                if(StringUtils.isNotBlank(certCount)){
                    fileMessage.setCertCount(certCount);
                }
                String proofCount = head.get("ProofCount");
                if(StringUtils.isNotBlank(proofCount)){
                    fileMessage.setProofCount(proofCount);
                }
            }
            // The path is queueName/areacode/fileName. For example, queue Q1, area code 320100 and
            // file a.xml give Q1/320100/a.xml. A missing area code appears as the text null.
            fileMessage.setPath(queueName + "/" + areacode + "/" + fileName);
            fileMessage.setFileName(fileName);//4
            //设置文件发送失败的原因
            if (!documentInfo.isResult()){
                // A failed document carries its response text as the result; otherwise the result
                // is the literal string true.
                fileMessage.setResult(documentInfo.getResponseContent());
            }else{
                fileMessage.setResult("true");
            }
            try {
                fileMessage.setContent(fileContent.getBytes("UTF-8"));//5 消息内容转码
            } catch (UnsupportedEncodingException e) {
                logger.error("客户端消息内容转换异常！");
            }
            List<String> dirs = Lists.newArrayList();
            //赋值获取源文件路径
            dirs.add(queueName);
            dirs.add(areacode);
            fileContents.add(fileMessage);
            //赋值文件备份路径
            Map<String, String> doc = Maps.newHashMap();
            doc.put(documentInfo.getFileName(), documentInfo.toString());
            if (!fileContents.isEmpty()) {
                messageClient.setMessageContents(fileContents);
                // The whole MessageClient, header fields and content included, becomes one
                // encrypted JSON string for RocketMQ. The RabbitMQ branch encrypts the same JSON
                // again for its own call.
                String msg = aesUtil.encryptXml(JSON.toJSONString(messageClient));//将整个对象转json加密
                try {
                    if(StringUtils.equals(profile,"rocketMQ")) {
                        if(null==producerMsg){
                            // This needs setApplicationContext to have run first. Otherwise the
                            // context is null here and the failure lands in the catch below.
                            producerMsg =  getApplicationContext().getBean(ProducerMsg.class);
                        }
                        // Synchronous send with the file name as key and the area code as tag. Any
                        // exception from it goes to the catch below.
                        producerMsg.sendMsg(msg,fileName,areacode);
                    }

                    if(StringUtils.equals(profile,"rabbitMQ")) {
                        //获取消息生产者
                        if(null==sendMessage){
                            sendMessage =  getApplicationContext().getBean(SendMessage.class);
                        }
                        // The correlation data carries the Head map, the raw XML and the file name
                        // with the send, under a random UUID.
                        CustomCorrelationData customCorrelationData = new CustomCorrelationData(UUID.randomUUID().toString());
                        customCorrelationData.setHead(head);
                        customCorrelationData.setFileContent(fileContent);
                        customCorrelationData.setFileName(fileName);
                        // Sent to the exchange named exchange, with queueName as the routing key.
                        sendMessage.sendDirectMsg("exchange", aesUtil.encryptXml(JSON.toJSONString(messageClient)), queueName,customCorrelationData);
                    }
                    // These log lines run after either branch returns without throwing.
                    logger.info("消息发送方客户端编码: " + messageClient.getForm());
                    logger.info("消息发送到队列编号为: " + queueName);
                    logger.info("消息发送到serverName为: " + messageClient.getServerName());
                    logger.info("消息发送时间为:" + TimeUtils.getTimeStr(new Date(), "yyyy-MM-dd HH:mm:ss"));
                    for (FileMessage file : messageClient.getMessageContents()) {
                        logger.info("已发消息: " + file.getFileName());
                    }
                } catch (Exception e) {
                    logger.error("客户端发送消息异常,{},FileName:{}", e, fileName);
                    //报文发送至消息队列异常则将报文源数据写入源路径
                    if (head != null) {
                        String sign = head.get("DigitalSign");
                        String bizMsgNumber = head.get("BizMsgID");
                        if (sign != null) {
                            jedis.srem(FILES_SIGN,sign);
                        }
                        if (bizMsgNumber != null) {
                            jedis.srem(FILES_BIZ,bizMsgNumber);
                        }
                    }
                    // Writes the original XML, not the encrypted message, under sourcePath with
                    // the original file name.
                    writeFile(fileContent,fileName);
                }
            } else {
                logger.info("消息发送失败队列为空!");
            }
        }
    }

    /**
     * 写入给地址失败的源文件
     * @param fileString
     * @param fileName
     */
    private void writeFile(String fileString, String fileName) {
        try {
            // fileName comes from the published message, so the target's canonical path is checked
            // against sourcePath before anything is written.
            File target = new File(sourcePath+"/"+fileName);
            String basePath = new File(sourcePath+"/").getCanonicalPath();
            // The trailing separator makes the prefix check exact: without it, base /data/src
            // would also accept /data/src2/a.xml.
            if (!basePath.endsWith(File.separator)) {
                basePath = basePath + File.separator;
            }
            // A name such as ../a.xml resolves outside the base, so it is logged and skipped.
            if (!target.getCanonicalPath().startsWith(basePath)) {
                logger.error("消息发送失败,写到源路径失败:{}",fileName);
                return;
            }
            // Guava Files.write replaces any existing file with the same name.
            Files.write(fileString.getBytes("UTF-8"),target);
        } catch (IOException e) {
            // An IO failure is only logged, and this method then keeps no copy of the document.
            logger.error("消息发送失败,写到源路径失败:{}",fileName,e);
        }
    }


    /**
     * @return the getFilePath
     */
    public String getGetFilePath() {
        return getFilePath;
    }

    /**
     * @param getFilePath
     *            the getFilePath to set
     */
    public void setGetFilePath(String getFilePath) {
        this.getFilePath = getFilePath;
    }

    /**
     * @return the backFilePath
     */
    public String getBackFilePath() {
        return backFilePath;
    }

    /**
     * @param backFilePath
     *            the backFilePath to set
     */
    public void setBackFilePath(String backFilePath) {
        this.backFilePath = backFilePath;
    }

    /**
     * @return the queueName
     */
    public String getQueueName() {
        return queueName;
    }

    /**
     * @param queueName
     *            the queueName to set
     */
    public void setQueueName(String queueName) {
        // This is also the channel GetFileByRedis subscribes this service to. Changing it after
        // subscribing makes onMessage ignore that channel's messages.
        this.queueName = queueName;
    }

    /**
     * @return the clientCode
     */
    public String getClientCode() {
        return clientCode;
    }

    /**
     * @param clientCode
     *            the clientCode to set
     */
    public void setClientCode(String clientCode) {
        // Sent as the MessageClient queue name.
        this.clientCode = clientCode;
    }

    /**
     * @return the from
     */
    public String getFrom() {
        return from;
    }

    /**
     * @param from
     *            the from to set
     */
    public void setFrom(String from) {
        // Sent as the MessageClient form field.
        this.from = from;
    }

    /**
     * @return the serverName
     */
    public String getServerName() {
        return serverName;
    }

    /**
     * @param serverName
     *            the serverName to set
     */
    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public SendMessage getSendMessage() {
        return sendMessage;
    }

    public void setSendMessage(SendMessage sendMessage) {
        this.sendMessage = sendMessage;
    }

    /**
     * @return the password
     */
    public String getPassword() {
        return password;
    }

    /**
     * @param password
     *            the password to set
     */
    public void setPassword(String password) {
        // Placed in the MessageClient, so it travels inside the encrypted JSON.
        this.password = password;
    }
}
