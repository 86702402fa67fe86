/*
 * Root for a MESSAGE document: HEAD maps to Head and DATA to Data, whose BDCFKLIST holds the
 * result records. Either child may be null. WfkMessage and CxBdcQlMessageModel use the same root
 * name, so the element name alone does not tell which class a document maps to.
 */
package cn.syvatec.realestate.supervise.court.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 查询结果反馈报文（feedBdcQL）
 */
@XmlRootElement(name = "MESSAGE")
@XmlAccessorType(XmlAccessType.FIELD)
public class Message {
    @XmlElement(name = "HEAD")
    private Head head;
    @XmlElement(name = "DATA")
    private Data data;

    public Head getHead() {
        return head;
    }

    public void setHead(Head head) {
        this.head = head;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
