/*
 * Maps one row of table ba_zdjbxx_ls and one baZdjbxxLs XML element, with exactly the fields,
 * types and annotations of BaZdjbxx, so a record can be copied across one field at a time with no
 * conversion. JPA reads the fields directly because @Id is on a field, and JAXB does too under
 * XmlAccessType.FIELD, leaving the accessors for other code. Every value except sjgxsj is a String
 * and passes through unparsed.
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
 * 宗地基本信息历史
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlType
@Entity
@Table(name = "ba_zdjbxx_ls")
public class BaZdjbxxLs implements Serializable {
    /**
     * Caller-assigned key with no generator; a second row with the same id violates the primary
     * key of ba_zdjbxx_ls.
     */
    @XmlAttribute
    @Id
    @id
    private String id;
    @XmlAttribute
    private String ysdm;
    /**
     * Besides id, only bdcdyh, qxdm and bwmc carry core.reflect markers.
     */
    @XmlAttribute
    @bdcdyh
    private String bdcdyh;
    @XmlAttribute
    private String zddm;
    @XmlAttribute
    private String zdtzm;
    @XmlAttribute
    private String zl;
    /**
     * Text rather than a number, so '100' and '100.0' are distinct values, and any sort compares
     * characters, placing '100' before '99'.
     */
    @XmlAttribute
    private String zdmj;
    @XmlAttribute
    private String yt;
    @XmlAttribute
    private String dj;
    @XmlAttribute
    private String jg;
    @XmlAttribute
    private String qllx;
    @XmlAttribute
    private String qlxz;
    @XmlAttribute
    private String qlsdfs;
    /**
     * rjl, jzmd and jzxg are text as well and are persisted exactly as set.
     */
    @XmlAttribute
    private String rjl;
    @XmlAttribute
    private String jzmd;
    @XmlAttribute
    private String jzxg;
    @XmlAttribute
    private String tfh;
    @XmlAttribute
    private String djh;
    /**
     * A null here, as in any field, leaves the attribute out of the XML.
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
     * JAXB writes this as an xsd:dateTime attribute.
     */
    @XmlAttribute
    private Date sjgxsj;

    public String getId() {
        return id;
    }

    /**
     * Setters only assign, so null and empty strings are stored as given; a null id cannot be
     * persisted.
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
     * Getters return the field unchanged, with no default for null.
     */
    public String getZddm() {
        return zddm;
    }

    public void setZddm(String zddm) {
        this.zddm = zddm;
    }

    public String getZdtzm() {
        return zdtzm;
    }

    public void setZdtzm(String zdtzm) {
        this.zdtzm = zdtzm;
    }

    public String getZl() {
        return zl;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }

    public String getZdmj() {
        return zdmj;
    }

    public void setZdmj(String zdmj) {
        this.zdmj = zdmj;
    }

    public String getYt() {
        return yt;
    }

    public void setYt(String yt) {
        this.yt = yt;
    }

    public String getDj() {
        return dj;
    }

    public void setDj(String dj) {
        this.dj = dj;
    }

    public String getJg() {
        return jg;
    }

    public void setJg(String jg) {
        this.jg = jg;
    }

    public String getQllx() {
        return qllx;
    }

    public void setQllx(String qllx) {
        this.qllx = qllx;
    }

    public String getQlxz() {
        return qlxz;
    }

    public void setQlxz(String qlxz) {
        this.qlxz = qlxz;
    }

    public String getQlsdfs() {
        return qlsdfs;
    }

    public void setQlsdfs(String qlsdfs) {
        this.qlsdfs = qlsdfs;
    }

    public String getRjl() {
        return rjl;
    }

    public void setRjl(String rjl) {
        this.rjl = rjl;
    }

    public String getJzmd() {
        return jzmd;
    }

    public void setJzmd(String jzmd) {
        this.jzmd = jzmd;
    }

    public String getJzxg() {
        return jzxg;
    }

    public void setJzxg(String jzxg) {
        this.jzxg = jzxg;
    }

    public String getTfh() {
        return tfh;
    }

    public void setTfh(String tfh) {
        this.tfh = tfh;
    }

    public String getDjh() {
        return djh;
    }

    public void setDjh(String djh) {
        this.djh = djh;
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
     * Returns the stored Date object rather than a copy.
     */
    public Date getSjgxsj() {
        return sjgxsj;
    }

    /**
     * Nothing in this class sets sjgxsj on its own; it holds whatever the caller passes.
     */
    public void setSjgxsj(Date sjgxsj) {
        this.sjgxsj = sjgxsj;
    }
}
