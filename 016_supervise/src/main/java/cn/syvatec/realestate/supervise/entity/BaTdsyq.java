/*
 * Holds one land ownership registration record: parcel and unit codes, right type, registration
 * type and reason, an area breakdown with its unit, certificate number, region, registering body,
 * registrar, registration time, remarks and ownership status. It is a JPA entity on table ba_tdsyq
 * and a JAXB root element baTdsyq, both bound to fields, so the plain getters and setters serve
 * only application code. Unlike the applicant entities it has no @encrypt fields and adds an
 * @ssywh marker, while bdcdyh carries no marker here.
 */
package cn.syvatec.realestate.supervise.entity;

import cn.syvatec.realestate.supervise.core.reflect.bwmc;
import cn.syvatec.realestate.supervise.core.reflect.id;
import cn.syvatec.realestate.supervise.core.reflect.qxdm;
import cn.syvatec.realestate.supervise.core.reflect.sqlx;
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
 * @description 不动产数据库专用实体类 土地所有权
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlType
@Entity
@Table(name = "ba_tdsyq")
public class BaTdsyq implements Serializable {
    @XmlAttribute
    @id
    @Id
    private String id;
    //原始数据代码
    @XmlAttribute
    private String ysdm;
    //宗地代码
    @XmlAttribute
    private String zddm;
    //不动产单元号
    @XmlAttribute
    private String bdcdyh;
    //业务号
    @XmlAttribute
    @ywh
    @Nullable
    private String ywh;
    //权利类型
    @XmlAttribute
    private String qllx;
    //登记类型
    @XmlAttribute
    private String djlx;
    //登记原因
    @XmlAttribute
    private String djyy;
    //面积单位
    @XmlAttribute
    private String mjdw;
    //农用地面积
    @XmlAttribute
    @Nullable
    private String nydmj;
    //耕地面积
    @XmlAttribute
    @Nullable
    private String gdmj;
    //林地面积
    @XmlAttribute
    @Nullable
    private String ldmj;
    //草地面积
    @XmlAttribute
    @Nullable
    private String cdmj;
    //其它农用地面积
    @XmlAttribute
    @Nullable
    private String qtnydmj;
    //建设用地面积
    @XmlAttribute
    @Nullable
    private String jsydmj;
    //未利用地面积
    @XmlAttribute
    @Nullable
    private String wlydmj;
    //不动产权证号
    @XmlAttribute
    private String bdcqzh;
    //行政区
    @XmlAttribute
    @qxdm
    private String qxdm;
    //登记机构
    @XmlAttribute
    private String djjg;
    //登簿人
    @XmlAttribute
    private String dbr;
    //登记时间
    @XmlAttribute
    private Date djsj;
    //附记
    @XmlAttribute
    @Nullable
    private String fj;
    //权属状态
    @XmlAttribute
    private String qszt;
    //数据更新时间
    @Nullable
    private Date sjgxsj;
    @bwmc
    private String bwmc;
    //所属业务号
    @XmlAttribute
    @ssywh
    private String ssywh;
    //用途
    @XmlAttribute
    private String yt;

    //申请类型
    @sqlx
    private String sqlx;

    /**
     * @return the sqlx
     */
    public String getSqlx() {
        // Returns the @sqlx-tagged value as held, possibly null.
        return sqlx;
    }

    /**
     * @param sqlx the sqlx
     */
    public void setSqlx(String sqlx) {
        this.sqlx = sqlx;
    }

    /**
     * @return the ssywh
     */
    public String getSsywh() {
        // ssywh carries the @ssywh marker while ywh keeps @ywh. In this class ywh is also
        // @Nullable, unlike in the applicant entities.
        return ssywh;
    }

    /**
     * @param ssywh the ssywh
     */
    public void setSsywh(String ssywh) {
        this.ssywh = ssywh;
    }

    /**
     * @return the yt
     */
    public String getYt() {
        return yt;
    }

    /**
     * @param yt the yt
     */
    public void setYt(String yt) {
        this.yt = yt;
    }

    /**
     * @return the bwmc
     */
    public String getBwmc() {
        return bwmc;
    }

    /**
     * @param bwmc the bwmc
     */
    public void setBwmc(String bwmc) {
        this.bwmc = bwmc;
    }

    /**
     * @return the sjgxsj
     */
    public Date getSjgxsj() {
        // sjgxsj is an XML element rather than an attribute and may be null.
        return sjgxsj;
    }

    /**
     * @param sjgxsj the sjgxsj
     */
    public void setSjgxsj(Date sjgxsj) {
        this.sjgxsj = sjgxsj;
    }

    //Getter and Setter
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

    /**
     * Areas are strings, so no number format, sign or range is enforced; for example "abc" is
     * stored as given, and mjdw alone names the unit.
     */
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

    /**
     * No sum or consistency between nydmj and gdmj, ldmj, cdmj and qtnydmj is computed or checked
     * in this class.
     */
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

    /**
     * djsj is a Date written as an XML attribute in xs:dateTime form. The held object is returned,
     * not a copy.
     */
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

    /**
     * Stores the key unchanged. JPA loads write the field directly rather than calling this
     * setter.
     */
    public void setId(String id) {
        this.id = id;
    }
}
