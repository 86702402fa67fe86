/*
 * Maps one row of table ba_zhjbxx through JPA and one baZhjbxx XML element through JAXB, each
 * field becoming an attribute. JPA field access follows from @Id on a field, and JAXB uses the
 * fields under XmlAccessType.FIELD, so neither goes through the accessors. Every value except
 * sjgxsj is a String, kept as set.
 */
package cn.syvatec.realestate.supervise.entity;

import cn.syvatec.realestate.supervise.core.reflect.bdcdyh;
import cn.syvatec.realestate.supervise.core.reflect.bwmc;
import cn.syvatec.realestate.supervise.core.reflect.id;
import cn.syvatec.realestate.supervise.core.reflect.qxdm;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 宗海基本信息
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlType
@Entity
@Table(name = "ba_zhjbxx")
public class BaZhjbxx implements Serializable {
    /**
     * Primary key assigned by the caller; with no generator, a null id cannot be persisted.
     */
    @XmlAttribute
    @Id
    @id
    private String id;
    @XmlAttribute
    private String ysdm;
    /**
     * bdcdyh, qxdm and bwmc are the only fields besides id with core.reflect markers.
     */
    @XmlAttribute
    @bdcdyh
    private String bdcdyh;
    @XmlAttribute
    private String zhdm;
    @XmlAttribute
    private String zhtzm;
    @XmlAttribute
    private String xmmc;
    @XmlAttribute
    private String xmxz;
    /**
     * yhzmj and zhmj are text, so '12.5' and '12.50' are different values and sorting compares
     * characters.
     */
    @XmlAttribute
    private String yhzmj;
    @XmlAttribute
    private String zhmj;
    @XmlAttribute
    private String hdmc;
    @XmlAttribute
    private String hdwz;
    /**
     * yhlxa and yhlxb are separate attributes; setting one leaves the other untouched.
     */
    @XmlAttribute
    private String yhlxa;
    @XmlAttribute
    private String yhlxb;
    @XmlAttribute
    private String yhwzsm;
    /**
     * Like every field, a null sjly is left out of the XML rather than written as an empty
     * attribute.
     */
    @XmlAttribute
    private String sjly;
    @XmlAttribute
    @qxdm
    private String qxdm;
    @XmlAttribute
    @bwmc
    private String bwmc;
    /**
     * Written as an xsd:dateTime attribute by JAXB.
     */
    @XmlAttribute
    private Date sjgxsj;

    public String getId() {
        return id;
    }

    /**
     * Stores whatever is passed, null included; no setter here validates or trims.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getYsdm() {
        return ysdm;
    }

    public void setYsdm(String ysdm) {
        this.ysdm = ysdm;
    }

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    /**
     * Getters return fields unchanged and substitute nothing for null.
     */
    public String getZhdm() {
        return zhdm;
    }

    public void setZhdm(String zhdm) {
        this.zhdm = zhdm;
    }

    public String getZhtzm() {
        return zhtzm;
    }

    public void setZhtzm(String zhtzm) {
        this.zhtzm = zhtzm;
    }

    public String getXmmc() {
        return xmmc;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public String getXmxz() {
        return xmxz;
    }

    public void setXmxz(String xmxz) {
        this.xmxz = xmxz;
    }

    public String getYhzmj() {
        return yhzmj;
    }

    public void setYhzmj(String yhzmj) {
        this.yhzmj = yhzmj;
    }

    public String getZhmj() {
        return zhmj;
    }

    public void setZhmj(String zhmj) {
        this.zhmj = zhmj;
    }

    public String getHdmc() {
        return hdmc;
    }

    public void setHdmc(String hdmc) {
        this.hdmc = hdmc;
    }

    public String getHdwz() {
        return hdwz;
    }

    public void setHdwz(String hdwz) {
        this.hdwz = hdwz;
    }

    public String getYhlxa() {
        return yhlxa;
    }

    public void setYhlxa(String yhlxa) {
        this.yhlxa = yhlxa;
    }

    public String getYhlxb() {
        return yhlxb;
    }

    public void setYhlxb(String yhlxb) {
        this.yhlxb = yhlxb;
    }

    public String getYhwzsm() {
        return yhwzsm;
    }

    public void setYhwzsm(String yhwzsm) {
        this.yhwzsm = yhwzsm;
    }

    public String getSjly() {
        return sjly;
    }

    public void setSjly(String sjly) {
        this.sjly = sjly;
    }

    public String getQxdm() {
        return qxdm;
    }

    public void setQxdm(String qxdm) {
        this.qxdm = qxdm;
    }

    public String getBwmc() {
        return bwmc;
    }

    public void setBwmc(String bwmc) {
        this.bwmc = bwmc;
    }

    /**
     * Returns the stored Date object, so caller changes reach this entity.
     */
    public Date getSjgxsj() {
        return sjgxsj;
    }

    /**
     * Only assigns; this class never sets sjgxsj by itself.
     */
    public void setSjgxsj(Date sjgxsj) {
        this.sjgxsj = sjgxsj;
    }
}
