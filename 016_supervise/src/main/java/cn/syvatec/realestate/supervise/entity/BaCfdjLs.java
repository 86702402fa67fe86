/*
 * Holds rows of ba_cfdj_ls with the same fields, types and markers as BaCfdj, one for one, so a
 * BaCfdj copies over through matching getters and setters. JPA persists it by field, since @Id
 * sits on a field. JAXB marshals it with FIELD access to one element, baCfdjLs by default, whose
 * attributes are all the fields. The accessors only assign and return, with no checks, copies or
 * conversions.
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
 * 查封登记历史
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlType
@Entity
@Table(name = "ba_cfdj_ls")
public class BaCfdjLs implements Serializable {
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
    private String djlx;
    @XmlAttribute
    private String cfjg;
    @XmlAttribute
    private String cflx;
    @XmlAttribute
    private String cfwj;
    @XmlAttribute
    private String cfwh;
    /**
     * cfqssj and cfjssj are plain strings, so whatever text is set is stored and written
     * unchanged; only djsj, jfdjsj and sjgxsj are Dates.
     */
    @XmlAttribute
    private String cfqssj;
    @XmlAttribute
    private String cfjssj;
    @XmlAttribute
    private String cffw;
    @XmlAttribute
    private String qszt;
    @XmlAttribute
    private String djjg;
    @XmlAttribute
    private String dbr;
    /**
     * JAXB writes Date attributes as xsd:dateTime values, and a null Date is omitted.
     */
    @XmlAttribute
    private Date djsj;
    @XmlAttribute
    private String jfywh;
    @XmlAttribute
    private String jfjg;
    @XmlAttribute
    private String jfwj;
    @XmlAttribute
    private String jfwh;
    @XmlAttribute
    private String jfdbr;
    @XmlAttribute
    private Date jfdjsj;
    @XmlAttribute
    private String fj;
    @XmlAttribute
    @qxdm
    private String qxdm;
    @XmlAttribute
    @bwmc
    private String bwmc;
    @XmlAttribute
    private Date sjgxsj;

    /**
     * JPA and JAXB both go through the fields, so code placed in this getter would not affect what
     * is saved or marshalled.
     */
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

    public String getDjlx() {
        return djlx;
    }

    public void setDjlx(String djlx) {
        this.djlx = djlx;
    }

    public String getCfjg() {
        return cfjg;
    }

    public void setCfjg(String cfjg) {
        this.cfjg = cfjg;
    }

    public String getCflx() {
        return cflx;
    }

    public void setCflx(String cflx) {
        this.cflx = cflx;
    }

    public String getCfwj() {
        return cfwj;
    }

    public void setCfwj(String cfwj) {
        this.cfwj = cfwj;
    }

    public String getCfwh() {
        return cfwh;
    }

    public void setCfwh(String cfwh) {
        this.cfwh = cfwh;
    }

    public String getCfqssj() {
        return cfqssj;
    }

    public void setCfqssj(String cfqssj) {
        this.cfqssj = cfqssj;
    }

    public String getCfjssj() {
        return cfjssj;
    }

    public void setCfjssj(String cfjssj) {
        this.cfjssj = cfjssj;
    }

    public String getCffw() {
        return cffw;
    }

    public void setCffw(String cffw) {
        this.cffw = cffw;
    }

    public String getQszt() {
        return qszt;
    }

    public void setQszt(String qszt) {
        this.qszt = qszt;
    }

    public String getDjjg() {
        return djjg;
    }

    public void setDjjg(String djjg) {
        this.djjg = djjg;
    }

    public String getDbr() {
        return dbr;
    }

    public void setDbr(String dbr) {
        this.dbr = dbr;
    }

    /**
     * The returned Date is the one the entity holds, not a copy.
     */
    public Date getDjsj() {
        return djsj;
    }

    /**
     * Stores the given Date by reference; altering that object afterwards alters the entity.
     */
    public void setDjsj(Date djsj) {
        this.djsj = djsj;
    }

    public String getJfywh() {
        return jfywh;
    }

    public void setJfywh(String jfywh) {
        this.jfywh = jfywh;
    }

    public String getJfjg() {
        return jfjg;
    }

    public void setJfjg(String jfjg) {
        this.jfjg = jfjg;
    }

    public String getJfwj() {
        return jfwj;
    }

    public void setJfwj(String jfwj) {
        this.jfwj = jfwj;
    }

    public String getJfwh() {
        return jfwh;
    }

    public void setJfwh(String jfwh) {
        this.jfwh = jfwh;
    }

    public String getJfdbr() {
        return jfdbr;
    }

    public void setJfdbr(String jfdbr) {
        this.jfdbr = jfdbr;
    }

    public Date getJfdjsj() {
        return jfdjsj;
    }

    /**
     * jfdjsj keeps the reference in the same way as djsj.
     */
    public void setJfdjsj(Date jfdjsj) {
        this.jfdjsj = jfdjsj;
    }

    public String getFj() {
        return fj;
    }

    public void setFj(String fj) {
        this.fj = fj;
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
     * sjgxsj is held by reference like the other Date fields.
     */
    public void setSjgxsj(Date sjgxsj) {
        this.sjgxsj = sjgxsj;
    }
}
