/*
 * Maps one row of table ba_slsq_ls, and an XML element named baSlsqLs, with exactly the fields,
 * types and annotations of BaSlsq, so a record copies across one field at a time with no
 * conversion. As in BaSlsq, JPA and JAXB both read and write the fields directly rather than
 * through the accessors.
 */
package cn.syvatec.realestate.supervise.entity;

import cn.syvatec.realestate.supervise.core.reflect.bdcdyh;
import cn.syvatec.realestate.supervise.core.reflect.bwmc;
import cn.syvatec.realestate.supervise.core.reflect.id;
import cn.syvatec.realestate.supervise.core.reflect.qxdm;
import cn.syvatec.realestate.supervise.core.reflect.ywh;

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
 * 受理申请历史
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlType
@Entity
@Table(name = "ba_slsq_ls")
public class BaSlsqLs implements Serializable {
    /**
     * Assigned by the caller, since no generator is declared; a null id cannot be persisted, and a
     * second row with the same id collides with the primary key.
     */
    @XmlAttribute
    @Id
    @id
    private String id;
    @XmlAttribute
    private String ysdm;
    @XmlAttribute
    @ywh
    private String ywh;
    @XmlAttribute
    @bdcdyh
    private String bdcdyh;
    @XmlAttribute
    private String slbh;
    @XmlAttribute
    private String djdl;
    @XmlAttribute
    private String djxl;
    @XmlAttribute
    private String zl;
    @XmlAttribute
    private String qlrmc;
    @XmlAttribute
    private String qlrzjh;
    /**
     * Serialized by JAXB as an xsd:dateTime attribute; a null value drops the attribute from the
     * XML.
     */
    @XmlAttribute
    private Date slsj;
    @XmlAttribute
    private String slry;
    /**
     * qxdm and bwmc, like id, ywh and bdcdyh above, carry markers from core.reflect in addition to
     * their XML binding.
     */
    @XmlAttribute
    @qxdm
    private String qxdm;
    @XmlAttribute
    @bwmc
    private String bwmc;
    @XmlAttribute
    private Date sjgxsj;

    public String getId() {
        return id;
    }

    /**
     * Setters store values as given, with no trimming or checks, so an empty string and null are
     * kept distinct.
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

    public String getYwh() {
        return ywh;
    }

    public void setYwh(String ywh) {
        this.ywh = ywh;
    }

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public String getSlbh() {
        return slbh;
    }

    public void setSlbh(String slbh) {
        this.slbh = slbh;
    }

    public String getDjdl() {
        return djdl;
    }

    public void setDjdl(String djdl) {
        this.djdl = djdl;
    }

    public String getDjxl() {
        return djxl;
    }

    public void setDjxl(String djxl) {
        this.djxl = djxl;
    }

    public String getZl() {
        return zl;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }

    public String getQlrmc() {
        return qlrmc;
    }

    public void setQlrmc(String qlrmc) {
        this.qlrmc = qlrmc;
    }

    public String getQlrzjh() {
        return qlrzjh;
    }

    public void setQlrzjh(String qlrzjh) {
        this.qlrzjh = qlrzjh;
    }

    /**
     * Returns the stored Date instance itself, which the caller then shares with this entity.
     */
    public Date getSlsj() {
        return slsj;
    }

    public void setSlsj(Date slsj) {
        this.slsj = slsj;
    }

    public String getSlry() {
        return slry;
    }

    public void setSlry(String slry) {
        this.slry = slry;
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

    public Date getSjgxsj() {
        return sjgxsj;
    }

    /**
     * Within this class, sjgxsj is set only through this method; no lifecycle callback stamps it.
     */
    public void setSjgxsj(Date sjgxsj) {
        this.sjgxsj = sjgxsj;
    }
}
