/*
 * CorrelationData that carries, besides the id given to the constructor, the message's parsed
 * head, its raw content and its file name. These are plain mutable fields set after construction
 * and null until set.
 */
package cn.syvatec.realestate.supervise.client.rabbitmq;

import java.util.Map;
import org.springframework.amqp.rabbit.support.CorrelationData;

/**
 * 随消息发送的关联数据：报文头、报文内容与文件名，发送未确认时用来退回报文
 */
public class CustomCorrelationData extends CorrelationData {
    private Map<String, String> head;
    private String fileContent;
    private String fileName;

    public CustomCorrelationData(String id) {
        super(id);
    }

    public Map<String, String> getHead() {
        return head;
    }

    public void setHead(Map<String, String> head) {
        this.head = head;
    }

    public String getFileContent() {
        return fileContent;
    }

    public void setFileContent(String fileContent) {
        this.fileContent = fileContent;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
