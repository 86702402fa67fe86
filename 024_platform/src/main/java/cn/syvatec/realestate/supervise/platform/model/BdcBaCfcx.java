/*
 * Extends BaCfdj with two extra String fields, zl and qhmc. Each is marked with JAXB
 * @XmlAttribute, so it is bound as an XML attribute, and each has a plain getter and setter.
 */
package cn.syvatec.realestate.supervise.platform.model;

import cn.syvatec.realestate.supervise.entity.BaCfdj;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * 查封登记查询结果，附带坐落和区划名称
 */
public class BdcBaCfcx extends BaCfdj {

    @XmlAttribute
    private String zl;

    @XmlAttribute
    private String qhmc;

    public String getQhmc() {
        return qhmc;
    }

    public void setQhmc(String qhmc) {
        this.qhmc = qhmc;
    }

    public String getZl() {
        return zl;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }
}
