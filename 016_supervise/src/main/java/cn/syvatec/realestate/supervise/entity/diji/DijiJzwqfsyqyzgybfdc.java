/*
 * Represents one row of table DIJI_JZWQFSYQYZGYBFDC with twenty-seven fields, persisted by JPA and
 * marshalled by JAXB as attributes of a root element dijiJzwqfsyqyzgybfdc. Twenty-five fields are
 * Strings, and two, tbrq and shrq, are java.util.Date values that JAXB writes in xs:dateTime form.
 * Field-level JAXB access means the getters and setters, which pass values through unchanged, have
 * no effect on the XML, and a null field simply drops its attribute. The class does not implement
 * Serializable.
 */
package cn.syvatec.realestate.supervise.entity.diji;

import cn.syvatec.realestate.supervise.core.reflect.id;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlRootElement
@XmlType
@Entity
@Table(name = "DIJI_JZWQFSYQYZGYBFDC")
public class DijiJzwqfsyqyzgybfdc {
    /**
     * Primary key with no generation strategy declared. Like the other fields it appears as an XML
     * attribute, so it is absent from the element when null.
     */
    @XmlAttribute
    @Id
    @id
    private String id;//主键ID
    @XmlAttribute
    private String ysdm;
    @XmlAttribute
    private String zddm;//宗地代码
    @XmlAttribute
    private String xmmc;//项目名称
    @XmlAttribute
    private String zzs;
    @XmlAttribute
    private String bdcdyh;//不动产单元号
    @XmlAttribute
    private String zh;
    @XmlAttribute
    private String hh;//户号
    @XmlAttribute
    private String szc;
    @XmlAttribute
    private String gybfmc;//共有部分名称
    /**
     * The shared area is held as a String, so values such as "35.6" and "35.60" stay distinct
     * text. Any sum or comparison of areas needs the text parsed first.
     */
    @XmlAttribute
    private String gyjzmj;//共有建筑面积
    @XmlAttribute
    private String gybfsm;//共有部分说明
    @XmlAttribute
    private String tbr;//填报人
    /**
     * tbrq and shrq are independent Date fields. Nothing here checks that the review date follows
     * the fill-in date, or that either one is set.
     */
    @XmlAttribute
    private Date tbrq;//填报日期
    @XmlAttribute
    private String gybfdcb;
    @XmlAttribute
    private String shyj;//审核意见
    @XmlAttribute
    private String shr;//审核人
    @XmlAttribute
    private Date shrq;//审核日期
    @XmlAttribute
    private String dcshb;
    @XmlAttribute
    private String qxdm;//区县代码
    @XmlAttribute
    private String djlx;//登记类型
    /**
     * ybdcdyh is a separate String from bdcdyh, and nothing in this class links, compares or
     * validates the two unit numbers.
     */
    @XmlAttribute
    private String ybdcdyh;//原不动产单元号
    @XmlAttribute
    private String bdcdyb;
    @XmlAttribute
    private String ydyhfldm;//用地用海分类代码
    @XmlAttribute
    private String fj;//附件
    /**
     * zt and djzt are two distinct status strings with no fixed set of allowed values in this
     * class, so any string or null is accepted.
     */
    @XmlAttribute
    private String zt;//状态
    @XmlAttribute
    private String djzt;//登记状态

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

    public String getZddm() {
        return zddm;
    }

    public void setZddm(String zddm) {
        this.zddm = zddm;
    }

    public String getXmmc() {
        return xmmc;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public String getZzs() {
        return zzs;
    }

    public void setZzs(String zzs) {
        this.zzs = zzs;
    }

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public String getZh() {
        return zh;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }

    public String getHh() {
        return hh;
    }

    public void setHh(String hh) {
        this.hh = hh;
    }

    public String getSzc() {
        return szc;
    }

    public void setSzc(String szc) {
        this.szc = szc;
    }

    public String getGybfmc() {
        return gybfmc;
    }

    public void setGybfmc(String gybfmc) {
        this.gybfmc = gybfmc;
    }

    public String getGyjzmj() {
        return gyjzmj;
    }

    public void setGyjzmj(String gyjzmj) {
        this.gyjzmj = gyjzmj;
    }

    public String getGybfsm() {
        return gybfsm;
    }

    public void setGybfsm(String gybfsm) {
        this.gybfsm = gybfsm;
    }

    public String getTbr() {
        return tbr;
    }

    public void setTbr(String tbr) {
        this.tbr = tbr;
    }

    /**
     * Returns the stored Date object itself, so a caller changing it with setTime alters tbrq.
     * getShrq and both Date setters likewise share the caller's instance rather than copying it.
     */
    public Date getTbrq() {
        return tbrq;
    }

    public void setTbrq(Date tbrq) {
        this.tbrq = tbrq;
    }

    public String getGybfdcb() {
        return gybfdcb;
    }

    public void setGybfdcb(String gybfdcb) {
        this.gybfdcb = gybfdcb;
    }

    public String getShyj() {
        return shyj;
    }

    public void setShyj(String shyj) {
        this.shyj = shyj;
    }

    public String getShr() {
        return shr;
    }

    public void setShr(String shr) {
        this.shr = shr;
    }

    public Date getShrq() {
        return shrq;
    }

    public void setShrq(Date shrq) {
        this.shrq = shrq;
    }

    public String getDcshb() {
        return dcshb;
    }

    public void setDcshb(String dcshb) {
        this.dcshb = dcshb;
    }

    public String getQxdm() {
        return qxdm;
    }

    public void setQxdm(String qxdm) {
        this.qxdm = qxdm;
    }

    public String getDjlx() {
        return djlx;
    }

    public void setDjlx(String djlx) {
        this.djlx = djlx;
    }

    public String getYbdcdyh() {
        return ybdcdyh;
    }

    public void setYbdcdyh(String ybdcdyh) {
        this.ybdcdyh = ybdcdyh;
    }

    public String getBdcdyb() {
        return bdcdyb;
    }

    public void setBdcdyb(String bdcdyb) {
        this.bdcdyb = bdcdyb;
    }

    public String getYdyhfldm() {
        return ydyhfldm;
    }

    public void setYdyhfldm(String ydyhfldm) {
        this.ydyhfldm = ydyhfldm;
    }

    public String getFj() {
        return fj;
    }

    public void setFj(String fj) {
        this.fj = fj;
    }

    public String getZt() {
        return zt;
    }

    public void setZt(String zt) {
        this.zt = zt;
    }

    public String getDjzt() {
        return djzt;
    }

    public void setDjzt(String djzt) {
        this.djzt = djzt;
    }
}
