/*
 * Holds an encrypted share request: a head map and data as a single String, both null until set.
 * Nothing in this class encrypts or decrypts data.
 */
package cn.syvatec.realestate.supervise.model;

import java.io.Serializable;
import java.util.Map;

/**
 * 加密的共享请求：请求头和加密后的请求体
 */
public class GxEncReqData implements Serializable {
    private Map<String, Object> head;
    private String data;

    public Map<String, Object> getHead() {
        return head;
    }

    public void setHead(Map<String, Object> head) {
        this.head = head;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
