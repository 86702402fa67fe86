/*
 * Holds the same fields as BaDzdzw, with the same names and types, but maps them to table
 * ba_dzdzw_ls. Binding works the same way: JPA and JAXB both read the fields directly, and the
 * accessors only expose those fields to other code. Unlike BaDzdzw, its qxdm field has no custom
 * qxdm marker.
 */
package cn.syvatec.realestate.supervise.entity;

import cn.syvatec.realestate.supervise.core.reflect.bwmc;
import cn.syvatec.realestate.supervise.core.reflect.id;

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
 * Binding is by field, so the XML shape follows the field list below and not the accessor methods.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlType
@Entity
@Table(name = "ba_dzdzw_ls")
public class BaDzdzwLs implements Serializable {

    /**
     * No generator is declared, so the caller must assign this key before persisting, and the
     * custom id annotation marks the same field.
     */
    @XmlAttribute
    @Id
    @id
    private String id;

    @XmlAttribute
    @Nullable
    private String bdcdyh;

    @XmlAttribute
    @Nullable
    private String bsm;

    @XmlAttribute
    @Nullable
    private String dzwmc;

    @XmlAttribute
    @Nullable
    private String ysdm;

    @XmlAttribute
    @Nullable
    private String dzdzwlx;

    @XmlAttribute
    @Nullable
    private String zdzhdm;

    @XmlAttribute
    @Nullable
    private String mjdw;

    @XmlAttribute
    @Nullable
    private String mj;

    @XmlAttribute
    @Nullable
    private String dah;

    @XmlAttribute
    @Nullable
    private String zt;

    /**
     * Unlike the matching field in BaDzdzw, this one lacks the custom qxdm annotation, so the two
     * classes differ here even though their columns and XML attributes match.
     */
    @XmlAttribute
    @Nullable
    private String qxdm;

    @Nullable
    private java.util.Date sjgxsj;

    @bwmc
    private String bwmc;

    /**
     * JPA and JAXB need this no-argument constructor to create instances when loading rows or
     * reading XML.
     */
    public BaDzdzwLs() {

    }

    public String getBwmc() {
        return bwmc;
    }

    public void setBwmc(String bwmc) {
        this.bwmc = bwmc;
    }

    /**
     * Hands back the stored Date object rather than a copy, and the setter keeps the caller's
     * object, so both sides share one mutable value.
     */
    public Date getSjgxsj() {
        return sjgxsj;
    }

    public void setSjgxsj(Date sjgxsj) {
        this.sjgxsj = sjgxsj;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getBdcdyh() {
        return this.bdcdyh;
    }

    public void setBdcdyh(String value) {
        this.bdcdyh = value;
    }

    public String getBsm() {
        return this.bsm;
    }

    public void setBsm(String value) {
        this.bsm = value;
    }

    public String getDzwmc() {
        return this.dzwmc;
    }

    public void setDzwmc(String value) {
        this.dzwmc = value;
    }

    public String getYsdm() {
        return this.ysdm;
    }

    public void setYsdm(String value) {
        this.ysdm = value;
    }

    public String getDzdzwlx() {
        return this.dzdzwlx;
    }

    public void setDzdzwlx(String value) {
        this.dzdzwlx = value;
    }

    public String getZdzhdm() {
        return this.zdzhdm;
    }

    public void setZdzhdm(String value) {
        this.zdzhdm = value;
    }

    public String getMjdw() {
        return this.mjdw;
    }

    public void setMjdw(String value) {
        this.mjdw = value;
    }

    public String getMj() {
        return this.mj;
    }

    public void setMj(String value) {
        this.mj = value;
    }

    public String getDah() {
        return this.dah;
    }

    public void setDah(String value) {
        this.dah = value;
    }

    public String getZt() {
        return this.zt;
    }

    public void setZt(String value) {
        this.zt = value;
    }

    public String getQxdm() {
        return this.qxdm;
    }

    public void setQxdm(String value) {
        this.qxdm = value;
    }

}
