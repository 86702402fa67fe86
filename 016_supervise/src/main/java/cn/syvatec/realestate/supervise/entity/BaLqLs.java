/*
 * Holds one ba_lq_ls row, whose fields map to table columns and, through JAXB, to the baLqLs
 * element. Most fields are XML attributes, but sjgxsj and bwmc have no @XmlAttribute; under FIELD
 * access JAXB still binds them, as child elements rather than attributes. The @Nullable marks come
 * from com.sun.istack.internal, and neither JPA nor JAXB acts on them. Every reference-typed field
 * may therefore hold null whether it is marked or not, while the float and int fields always hold
 * a number. The accessors are plain reads and writes with no checks.
 */
package cn.syvatec.realestate.supervise.entity;

import cn.syvatec.realestate.supervise.core.reflect.bwmc;
import cn.syvatec.realestate.supervise.core.reflect.id;
import cn.syvatec.realestate.supervise.core.reflect.qxdm;
import cn.syvatec.realestate.supervise.core.reflect.ssywh;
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
 * Maps table ba_lq_ls, the history rows of ba_lq, with root element "baLqLs". Field access applies, so each field name is both the
 * column name and the attribute name, and a rename changes both.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlType
@Entity
@Table(name = "ba_lq_ls")
public class BaLqLs implements Serializable{
/*
* 林权表
* */




    @XmlAttribute
    private String ysdm;
    @XmlAttribute
    private String bdcdyh;
    @ywh
    @XmlAttribute
    @Nullable
    private String ywh;
    @XmlAttribute
    private String qllx;
    @XmlAttribute
    private String djlx;
    @XmlAttribute
    private String djyy;
    @XmlAttribute
    private String fbf;
    /**
     * syqmj is a primitive float, so an unset value reads as 0.0 and never as null. It keeps about
     * seven significant digits, so 1234567.89 becomes 1234567.9.
     */
    @XmlAttribute
    private float syqmj;
    @XmlAttribute
    private Date ldsyqssj;
    @XmlAttribute
    @Nullable
    private Date ldsyjssj;
    @XmlAttribute
    @Nullable
    private String ldsyqxz;
    @XmlAttribute
    @Nullable
    private String sllmsyqr1;
    @XmlAttribute
    @Nullable
    private String sllmsyqr2;
    @XmlAttribute
    private String zysz;
    /**
     * zs and zlnd are primitive int: unset means 0, a NULL column cannot be loaded into them as
     * null, and the XML attribute is always written.
     */
    @XmlAttribute
    private int zs;
    @XmlAttribute
    private String lz;
    @XmlAttribute
    private String qy;
    @XmlAttribute
    private int zlnd;
    @XmlAttribute
    private String lb;
    @XmlAttribute
    private String xb;
    @XmlAttribute
    @Nullable
    private String xdm;
    @XmlAttribute
    private String bdcqzh;
    @XmlAttribute
    @qxdm
    private String qxdm;
    @XmlAttribute
    private String djjg;
    @XmlAttribute
    private String dbr;
    @XmlAttribute
    private Date djsj;
    @Nullable
    @XmlAttribute
    private String fj;
    @XmlAttribute
    private String qszt;
    @XmlAttribute
    @Id
    @id
    private String id;
    @Nullable
    private Date sjgxsj;

    @bwmc
    private String bwmc;
    @ssywh
    @XmlAttribute
    private String ssywh;
    @XmlAttribute
    private String fbfdm;
    @XmlAttribute
    private String ldsyqx;
    @XmlAttribute
    private String sllb;
    /**
     * These accessors sit before the remaining ones only by placement. Order does not affect the
     * mapping.
     */
    public String getSsywh() {
        return ssywh;
    }

    public void setSsywh(String ssywh) {
        this.ssywh = ssywh;
    }

    public String getFbfdm() {
        return fbfdm;
    }

    public void setFbfdm(String fbfdm) {
        this.fbfdm = fbfdm;
    }

    public String getLdsyqx() {
        return ldsyqx;
    }

    public void setLdsyqx(String ldsyqx) {
        this.ldsyqx = ldsyqx;
    }

    public String getSllb() {
        return sllb;
    }

    public void setSllb(String sllb) {
        this.sllb = sllb;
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
     * Stores the caller's Date reference, so mutating that Date afterwards changes this entity's
     * value too.
     */
    public void setSjgxsj(Date sjgxsj) {
        this.sjgxsj = sjgxsj;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getYsdm() {
        return ysdm;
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

    public String getFbf() {
        return fbf;
    }

    public float getSyqmj() {
        return syqmj;
    }

    public Date getLdsyqssj() {
        return ldsyqssj;
    }

    /**
     * Returns the stored Date object itself, so a caller that mutates it changes this entity as
     * well.
     */
    public Date getLdsyjssj() {
        return ldsyjssj;
    }

    public String getLdsyqxz() {
        return ldsyqxz;
    }

    public String getSllmsyqr1() {
        return sllmsyqr1;
    }

    public String getSllmsyqr2() {
        return sllmsyqr2;
    }

    public String getZysz() {
        return zysz;
    }

    public int getZs() {
        return zs;
    }

    public String getLz() {
        return lz;
    }

    public String getQy() {
        return qy;
    }

    public int getZlnd() {
        return zlnd;
    }

    public String getLb() {
        return lb;
    }

    public String getXb() {
        return xb;
    }

    public String getXdm() {
        return xdm;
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

    public void setFbf(String fbf) {
        this.fbf = fbf;
    }

    /**
     * Takes a float, so a double argument needs a cast or an f suffix: setSyqmj(12.5) does not
     * compile, but setSyqmj(12.5f) does.
     */
    public void setSyqmj(float syqmj) {
        this.syqmj = syqmj;
    }

    public void setLdsyqssj(Date ldsyqssj) {
        this.ldsyqssj = ldsyqssj;
    }

    public void setLdsyjssj(Date ldsyjssj) {
        this.ldsyjssj = ldsyjssj;
    }

    public void setLdsyqxz(String ldsyqxz) {
        this.ldsyqxz = ldsyqxz;
    }

    public void setSllmsyqr1(String sllmsyqr1) {
        this.sllmsyqr1 = sllmsyqr1;
    }

    public void setSllmsyqr2(String sllmsyqr2) {
        this.sllmsyqr2 = sllmsyqr2;
    }

    public void setZysz(String zysz) {
        this.zysz = zysz;
    }

    public void setZs(int zs) {
        this.zs = zs;
    }

    public void setLz(String lz) {
        this.lz = lz;
    }

    public void setQy(String qy) {
        this.qy = qy;
    }

    public void setZlnd(int zlnd) {
        this.zlnd = zlnd;
    }

    public void setLb(String lb) {
        this.lb = lb;
    }

    public void setXb(String xb) {
        this.xb = xb;
    }

    public void setXdm(String xdm) {
        this.xdm = xdm;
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
}
