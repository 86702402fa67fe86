/*
 * Holds one row of the ba_tdsyq_ls table as a plain mutable record. JPA maps its fields to columns
 * and JAXB maps the same fields to XML, both through field access. Fields annotated @XmlAttribute
 * become attributes of a single root element, while the few without it still bind as child
 * elements. No method does more than read or write one field, so instances enforce no rules and
 * callers must do any validation.
 */
package cn.syvatec.realestate.supervise.entity;

import cn.syvatec.realestate.supervise.core.reflect.bwmc;
import cn.syvatec.realestate.supervise.core.reflect.id;
import cn.syvatec.realestate.supervise.core.reflect.sqlx;
import cn.syvatec.realestate.supervise.core.reflect.ywh;

import com.sun.istack.internal.Nullable;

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
 * With no names given, JAXB derives the root element and type name from the class, so BaTdsyqLs
 * becomes baTdsyqLs. Both JAXB and JPA need a no-argument constructor, and the implicit one serves
 * here, so adding any constructor means also declaring one with no arguments.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlType
@Entity
@Table(name = "ba_tdsyq_ls")
public class BaTdsyqLs implements Serializable {
    @id
    @Id
    @XmlAttribute
    private String id;
    @XmlAttribute
    private String ysdm;
    @XmlAttribute
    private String zddm;
    @XmlAttribute
    private String bdcdyh;
    @XmlAttribute
    @ywh
    @Nullable
    private String ywh;
    @XmlAttribute
    private String qllx;
    @XmlAttribute
    private String djlx;
    @XmlAttribute
    private String djyy;
    @XmlAttribute
    private String mjdw;
    /**
     * The values from nydmj through wlydmj are Strings, so nothing here checks that they parse as
     * numbers; callers that compute with them must parse them first and handle null.
     */
    @XmlAttribute
    @Nullable
    private String nydmj;
    @XmlAttribute
    @Nullable
    private String gdmj;
    @XmlAttribute
    @Nullable
    private String ldmj;
    @XmlAttribute
    @Nullable
    private String cdmj;
    @XmlAttribute
    @Nullable
    private String qtnydmj;
    @XmlAttribute
    @Nullable
    private String jsydmj;
    @XmlAttribute
    @Nullable
    private String wlydmj;
    @XmlAttribute
    private String bdcqzh;
    @XmlAttribute
    private String qxdm;
    @XmlAttribute
    private String djjg;
    @XmlAttribute
    private String dbr;
    /**
     * JAXB writes a java.util.Date as xsd:dateTime text inside the attribute.
     */
    @XmlAttribute
    private Date djsj;
    @XmlAttribute
    @Nullable
    private String fj;
    @XmlAttribute
    private String qszt;
    @Nullable
    private Date sjgxsj;
    /**
     * bwmc and sqlx below carry only marker annotations from the core.reflect package, so JAXB
     * writes them as child elements and JPA maps them to columns like any other field.
     */
    @bwmc
    private String bwmc;
    @XmlAttribute
    private String ssywh;
    @XmlAttribute
    private String yt;

    @sqlx
    private String sqlx;

    public String getSqlx() {
        return sqlx;
    }

    public void setSqlx(String sqlx) {
        this.sqlx = sqlx;
    }

    public String getSsywh() {
        return ssywh;
    }

    public void setSsywh(String ssywh) {
        this.ssywh = ssywh;
    }

    public String getYt() {
        return yt;
    }

    public void setYt(String yt) {
        this.yt = yt;
    }

    public String getBwmc() {
        return bwmc;
    }

    public void setBwmc(String bwmc) {
        this.bwmc = bwmc;
    }

    /**
     * Returns the stored Date object itself, so a caller that mutates it changes this entity too;
     * getDjsj behaves the same way.
     */
    public Date getSjgxsj() {
        return sjgxsj;
    }

    public void setSjgxsj(Date sjgxsj) {
        this.sjgxsj = sjgxsj;
    }

    public String getYsdm() {
        return ysdm;
    }

    public String getZddm() {
        return zddm;
    }

    public String getBdcdyh() {
        return bdcdyh;
    }

    public String getYwh() {
        return ywh;
    }

    public String getQllx() {
        return qllx;
    }

    public String getDjlx() {
        return djlx;
    }

    public String getDjyy() {
        return djyy;
    }

    public String getMjdw() {
        return mjdw;
    }

    public String getNydmj() {
        return nydmj;
    }

    public String getGdmj() {
        return gdmj;
    }

    public String getLdmj() {
        return ldmj;
    }

    public String getCdmj() {
        return cdmj;
    }

    public String getQtnydmj() {
        return qtnydmj;
    }

    public String getJsydmj() {
        return jsydmj;
    }

    public String getWlydmj() {
        return wlydmj;
    }

    public String getBdcqzh() {
        return bdcqzh;
    }

    public String getQxdm() {
        return qxdm;
    }

    public String getDjjg() {
        return djjg;
    }

    public String getDbr() {
        return dbr;
    }

    public Date getDjsj() {
        return djsj;
    }

    public String getFj() {
        return fj;
    }

    public String getQszt() {
        return qszt;
    }

    public void setYsdm(String ysdm) {
        this.ysdm = ysdm;
    }

    public void setZddm(String zddm) {
        this.zddm = zddm;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public void setYwh(String ywh) {
        this.ywh = ywh;
    }

    public void setQllx(String qllx) {
        this.qllx = qllx;
    }

    public void setDjlx(String djlx) {
        this.djlx = djlx;
    }

    public void setDjyy(String djyy) {
        this.djyy = djyy;
    }

    public void setMjdw(String mjdw) {
        this.mjdw = mjdw;
    }

    public void setNydmj(String nydmj) {
        this.nydmj = nydmj;
    }

    public void setGdmj(String gdmj) {
        this.gdmj = gdmj;
    }

    public void setLdmj(String ldmj) {
        this.ldmj = ldmj;
    }

    public void setCdmj(String cdmj) {
        this.cdmj = cdmj;
    }

    public void setQtnydmj(String qtnydmj) {
        this.qtnydmj = qtnydmj;
    }

    public void setJsydmj(String jsydmj) {
        this.jsydmj = jsydmj;
    }

    public void setWlydmj(String wlydmj) {
        this.wlydmj = wlydmj;
    }

    public void setBdcqzh(String bdcqzh) {
        this.bdcqzh = bdcqzh;
    }

    public void setQxdm(String qxdm) {
        this.qxdm = qxdm;
    }

    public void setDjjg(String djjg) {
        this.djjg = djjg;
    }

    public void setDbr(String dbr) {
        this.dbr = dbr;
    }

    public void setDjsj(Date djsj) {
        this.djsj = djsj;
    }

    public void setFj(String fj) {
        this.fj = fj;
    }

    public void setQszt(String qszt) {
        this.qszt = qszt;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
