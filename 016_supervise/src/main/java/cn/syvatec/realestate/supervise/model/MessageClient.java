/*
 * Holds one client-to-server send: server and queue names, a password, form, a send time and the
 * FileMessage entries it carries. The list starts out empty so files can be added at once, though
 * setMessageContents can swap in another list or null.
 */
package cn.syvatec.realestate.supervise.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 客户端发给服务端的消息：发送方、队列、口令和所带的报文文件
 */
public class MessageClient implements Serializable {
    private String serverName;
    private String queueName;
    private String password;
    private String form;
    private Date sendTime;
    private List<FileMessage> messageContents = new ArrayList<>();

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getQueueName() {
        return queueName;
    }

    public void setQueueName(String queueName) {
        this.queueName = queueName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getForm() {
        return form;
    }

    public void setForm(String form) {
        this.form = form;
    }

    public Date getSendTime() {
        return sendTime;
    }

    public void setSendTime(Date sendTime) {
        this.sendTime = sendTime;
    }

    public List<FileMessage> getMessageContents() {
        return messageContents;
    }

    public void setMessageContents(List<FileMessage> messageContents) {
        this.messageContents = messageContents;
    }

    /**
     * The same list as getMessageContents.
     */
    @JSONField(serialize = false)
    public List<FileMessage> getFileMessages() {
        return messageContents;
    }
}
