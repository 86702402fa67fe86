/*
 * Maps one row of table ba_yhydzb through JPA and one baYhydzb XML element through JAXB, with
 * every field an attribute bound directly rather than through the accessors. Only id, qxdm and
 * bwmc carry core.reflect markers; the class has neither bdcdyh nor ywh.
 */
package cn.syvatec.realestate.supervise.entity;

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
 * 用海、用岛坐标
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlType
@Entity
@Table(name = "ba_yhydzb")
public class BaYhydzb implements Serializable {
    /**
     * Caller-assigned String key; no generator is declared.
     */
    @XmlAttribute
    @Id
    @id
    private String id;
    @XmlAttribute
    private String ysdm;
    @XmlAttribute
    private String zhdm;
    @XmlAttribute
    private String zhhddm;
    /**
     * xh, bw, dj and jd are plain Strings, so nothing parses them. Any sort on xh compares text,
     * putting '10' before '9'.
     */
    @XmlAttribute
    private String xh;
    @XmlAttribute
    private String bw;
    @XmlAttribute
    private String dj;
    @XmlAttribute
    private String jd;
    /**
     * Marked with qxdm from core.reflect; the fields from ysdm through jd have no such marker.
     */
    @XmlAttribute
    @qxdm
    private String qxdm;
    @XmlAttribute
    @bwmc
    private String bwmc;
    /**
     * A null value leaves this attribute out of the XML; otherwise JAXB writes it as xsd:dateTime.
     */
    @XmlAttribute
    private Date sjgxsj;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getYsdm() {
        return ysdm;
    }

    public void setYsdm(String ysdm) {
        this.ysdm = ysdm;
    }

    public String getZhdm() {
        return zhdm;
    }

    public void setZhdm(String zhdm) {
        this.zhdm = zhdm;
    }

    public String getZhhddm() {
        return zhhddm;
    }

    public void setZhhddm(String zhhddm) {
        this.zhhddm = zhhddm;
    }

    public String getXh() {
        return xh;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public String getBw() {
        return bw;
    }

    public void setBw(String bw) {
        this.bw = bw;
    }

    public String getDj() {
        return dj;
    }

    public void setDj(String dj) {
        this.dj = dj;
    }

    public String getJd() {
        return jd;
    }

    public void setJd(String jd) {
        this.jd = jd;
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
     * Returns the same Date object that is stored, so mutations by the caller reach this entity.
     */
    public Date getSjgxsj() {
        return sjgxsj;
    }

    /**
     * Only assigns; this class never fills in sjgxsj automatically.
     */
    public void setSjgxsj(Date sjgxsj) {
        this.sjgxsj = sjgxsj;
    }
}
