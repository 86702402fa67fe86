/*
 * Holds a server reply: serverQueue and backInfo as Strings, plus a Respond object. All three
 * start null and are stored and returned exactly as given.
 */
package cn.syvatec.realestate.supervise.model;

import java.io.Serializable;

/**
 * 服务端回给客户端的消息：回执、回执所属队列和原报文
 */
public class MessageServer implements Serializable {
    private String serverQueue;
    private String backInfo;
    private Respond respond;

    public String getServerQueue() {
        return serverQueue;
    }

    public void setServerQueue(String serverQueue) {
        this.serverQueue = serverQueue;
    }

    public String getBackInfo() {
        return backInfo;
    }

    public void setBackInfo(String backInfo) {
        this.backInfo = backInfo;
    }

    public Respond getRespond() {
        return respond;
    }

    public void setRespond(Respond respond) {
        this.respond = respond;
    }
}
