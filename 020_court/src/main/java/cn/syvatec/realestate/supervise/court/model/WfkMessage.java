/*
 * Root for a MESSAGE document whose DATA maps to WfkData rather than Data, reaching UnfeeddwList,
 * Unfeeddwjg and Dwxx in turn. It reuses Head, so header fields bind the same way as in Message.
 * Either child is null when absent.
 */
package cn.syvatec.realestate.supervise.court.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 未反馈单位信息报文（unfeedQL）
 */
@XmlRootElement(name = "MESSAGE")
@XmlAccessorType(XmlAccessType.FIELD)
public class WfkMessage {
    @XmlElement(name = "HEAD")
    private Head head;
    @XmlElement(name = "DATA")
    private WfkData data;

    public Head getHead() {
        return head;
    }

    public void setHead(Head head) {
        this.head = head;
    }

    public WfkData getData() {
        return data;
    }

    public void setData(WfkData data) {
        this.data = data;
    }
}
