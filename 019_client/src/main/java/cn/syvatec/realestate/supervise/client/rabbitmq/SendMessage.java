/*
 * Publishes text messages through an injected RabbitTemplate and handles the broker's publish
 * confirms for them. setRabbitTemplate must run before any send, since it stores the template and
 * registers this object as its confirm callback. A positive confirm is only logged. A negative one
 * carrying a CustomCorrelationData removes the file's signature and business message ID from two
 * Redis sets and writes the file content back under the source path.
 */
package cn.syvatec.realestate.supervise.client.rabbitmq;

import com.google.common.io.Files;

import java.io.File;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.amqp.rabbit.support.CorrelationData;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;

import redis.clients.jedis.Jedis;

/**
 * mq发送消息类
 * 描述 ：发布消息时指定一个CustomCorrelationData对象，用来跟踪发布数据的发送结果，
 *      ConfirmCallback接口定义了消息被确认时的回调结果，
 *      发送失败时从redis中移除签名和业务报文ID，并将文件写回源路径
 */
public class SendMessage implements RabbitTemplate.ConfirmCallback{

    private static final Logger logger = LoggerFactory.getLogger(SendMessage.class);

    private static final String FILES_SIGN = "FILE_SIGN";

    private static final String FILES_BIZ = "FILE_BIZ_MSG_ID";

    private RabbitTemplate rabbitTemplate;

    @Autowired
    @Qualifier("jedis")
    Jedis jedis;

    @Value("${custom.redis.sourcePath}")
    private String sourcePath;

    /**
     * 发布消息到指定交换器和路由key
     * @param exchange 交换器名
     * @param message 消息内容
     * @param queueName 路由key
     * @param correlationData 消息关联数据
     */
    public void sendDirectMsg(String exchange,String message,String queueName,CustomCorrelationData correlationData){
        // The queue name serves as the routing key, and the correlation data is what confirm later
        // receives for this message.
        rabbitTemplate.convertAndSend(exchange,queueName,message,correlationData);
    }

    /**
     * 实现消息被确认回调接口
     * @param correlationData 相关数据
     * @param ack true代表消息被成功确认，false代表失败
     * @param cause 失败原因
     */
    @Override
    public void confirm(CorrelationData correlationData,boolean ack,String cause){
        if(ack){
            logger.info("消息发送成功确认");
        }else{
            logger.info("消息发送失败确认:"+cause);
            // The cast lets null through to the check below, but correlation data of another
            // CorrelationData type throws ClassCastException here.
            CustomCorrelationData customCorrelationData = ((CustomCorrelationData) correlationData);
            if (customCorrelationData!=null) {
                logger.info("客户端发送消息失败,FileName:{}",customCorrelationData.getFileName());
                // Both header values must be Strings, or reading them throws.
                String sign = customCorrelationData.getHead().get("DigitalSign");
                String bizMsgNumber = customCorrelationData.getHead().get("BizMsgID");
                if (sign != null) {
                    // Each removal runs only when its header value is present; srem of a value not
                    // in the set changes nothing.
                    jedis.srem(FILES_SIGN, sign);
                }
                if (bizMsgNumber != null) {
                    jedis.srem(FILES_BIZ,bizMsgNumber);
                }
                // The write replaces any file of that name under sourcePath. Only IOException is
                // caught, so null content throws NullPointerException out of this callback.
                writeFile(customCorrelationData.getFileContent(),customCorrelationData.getFileName());
            }

        }
    }

    public RabbitTemplate getRabbitTemplate() {
        return rabbitTemplate;
    }

    /**
     * 由spring按属性注入rabbitTemplate，同时注册本类为确认回调
     * @param rabbitTemplate
     */
    public void setRabbitTemplate(RabbitTemplate rabbitTemplate) {
        this.rabbitTemplate = rabbitTemplate;
        rabbitTemplate.setConfirmCallback(this);
    }

    private  void writeFile(String fileString, String fileName){
        try {
            Files.write(fileString.getBytes("UTF-8"), new File(sourcePath+"/"+fileName));
        } catch (IOException e) {
            logger.error("消息发送失败,写到源路径失败:{}",fileName,e);
        }
    }
}
