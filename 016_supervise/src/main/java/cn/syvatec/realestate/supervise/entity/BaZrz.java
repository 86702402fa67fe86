/*
 * Holds one row of the ba_zrz table as a mutable bean that JPA maps and JAXB binds. JAXB reads the
 * private fields directly and writes each one as an XML attribute of the root element. No getter
 * or setter validates or converts anything; each one only reads or replaces its field. BaZrzLs
 * declares the same field names and types, so a record can be copied between the two by pairing
 * matching getters and setters.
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
 * 自然幢
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlType
@Entity
@Table(name = "ba_zrz")
public class BaZrz implements Serializable {
    @XmlAttribute
    @Id
    @id
    private String id;
    @XmlAttribute
    private String ysdm;
    @XmlAttribute
    @bdcdyh
    private String bdcdyh;
    @XmlAttribute
    private String zddm;
    @XmlAttribute
    private String zrzh;
    @XmlAttribute
    private String xmmc;
    @XmlAttribute
    private String jzwmc;
    @XmlAttribute
    private String zl;
    /**
     * zts through scjzmj are Strings, so values are stored exactly as given and any arithmetic
     * needs the caller to parse them first. An empty string or null passes through unchanged.
     */
    @XmlAttribute
    private String zts;
    @XmlAttribute
    private String dscs;
    @XmlAttribute
    private String dxcs;
    @XmlAttribute
    private String ghyt;
    @XmlAttribute
    private String fwjg;
    @XmlAttribute
    private String zzdmj;
    @XmlAttribute
    private String zydmj;
    @XmlAttribute
    private String scjzmj;
    @XmlAttribute
    @qxdm
    private String qxdm;
    @XmlAttribute
    @bwmc
    private String bwmc;
    /**
     * The only Date field; JAXB writes it with its built-in Date conversion.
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

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public String getZddm() {
        return zddm;
    }

    public void setZddm(String zddm) {
        this.zddm = zddm;
    }

    public String getZrzh() {
        return zrzh;
    }

    public void setZrzh(String zrzh) {
        this.zrzh = zrzh;
    }

    public String getXmmc() {
        return xmmc;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public String getJzwmc() {
        return jzwmc;
    }

    public void setJzwmc(String jzwmc) {
        this.jzwmc = jzwmc;
    }

    public String getZl() {
        return zl;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }

    public String getZts() {
        return zts;
    }

    public void setZts(String zts) {
        this.zts = zts;
    }

    public String getDscs() {
        return dscs;
    }

    public void setDscs(String dscs) {
        this.dscs = dscs;
    }

    public String getDxcs() {
        return dxcs;
    }

    public void setDxcs(String dxcs) {
        this.dxcs = dxcs;
    }

    public String getGhyt() {
        return ghyt;
    }

    public void setGhyt(String ghyt) {
        this.ghyt = ghyt;
    }

    public String getFwjg() {
        return fwjg;
    }

    public void setFwjg(String fwjg) {
        this.fwjg = fwjg;
    }

    public String getZzdmj() {
        return zzdmj;
    }

    public void setZzdmj(String zzdmj) {
        this.zzdmj = zzdmj;
    }

    public String getZydmj() {
        return zydmj;
    }

    public void setZydmj(String zydmj) {
        this.zydmj = zydmj;
    }

    public String getScjzmj() {
        return scjzmj;
    }

    public void setScjzmj(String scjzmj) {
        this.scjzmj = scjzmj;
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
     * Hands back the same Date instance, not a copy, so mutating it alters this object's state.
     */
    public Date getSjgxsj() {
        return sjgxsj;
    }

    public void setSjgxsj(Date sjgxsj) {
        this.sjgxsj = sjgxsj;
    }
}
