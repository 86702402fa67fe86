/*
 * Root XML element of a property-query response that nests a BdcxxHead and a BdcxxData body,
 * written with head first and then data.
 */
package cn.syvatec.realestate.supervise.platform.model.querybdcmodel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 不动产查询返回信息XML顶层节点
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlType(propOrder={"head","data"})
public class BdcxxResponseContent {
    // FIELD access makes JAXB read and write these private fields directly, so the accessors below
    // play no part in marshalling.
    private BdcxxHead head;
    private BdcxxData data;

    public BdcxxHead getHead() {
        return head;
    }

    public void setHead(BdcxxHead head) {
        this.head = head;
    }

    public BdcxxData getData() {
        return data;
    }

    public void setData(BdcxxData data) {
        this.data = data;
    }
}
