/*
 * Holds one row of table ba_h_ls with the same fields, annotations and accessors as BaH, but as
 * its own class rather than a subclass. Moving data between BaH and BaHLs therefore means copying
 * each field through its setter. A field added to one class has to be added to the other by hand
 * to keep the two tables aligned. Every field is an XML attribute, and JPA and JAXB both bind the
 * fields directly, so the accessors carry no behaviour.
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
 * 户历史
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlType
@Entity
@Table(name = "ba_h_ls")
public class BaHLs implements Serializable {
    /**
     * id is not generated. Each row needs a caller-set value that differs from every other row's,
     * even when it records the same bdcdyh as an earlier row.
     */
    @XmlAttribute
    @Id
    @id
    private String id;
    @XmlAttribute
    private String ysdm;
    @XmlAttribute
    @bdcdyh
    private String bdcdyh;
    /**
     * zrzh and ljzh have no JPA relationship annotations, so they are stored as text only, and a
     * value with no matching row elsewhere is still accepted.
     */
    @XmlAttribute
    private String zrzh;
    @XmlAttribute
    private String ljzh;
    @XmlAttribute
    private String ch;
    @XmlAttribute
    private String hh;
    @XmlAttribute
    private String shbw;
    @XmlAttribute
    private String zl;
    @XmlAttribute
    private String hx;
    @XmlAttribute
    private String hxjg;
    /**
     * The three fwyt columns are filled independently, and any of them may be null; a null one is
     * simply left out of the XML.
     */
    @XmlAttribute
    private String fwyt1;
    @XmlAttribute
    private String fwyt2;
    @XmlAttribute
    private String fwyt3;
    /**
     * These three values are kept as strings with no numeric check, so whatever text is set, "abc"
     * included, is persisted as is.
     */
    @XmlAttribute
    private String scjzmj;
    @XmlAttribute
    private String sctnjzmj;
    @XmlAttribute
    private String scftjzmj;
    @XmlAttribute
    private String fwlx;
    @XmlAttribute
    private String fwxz;
    @XmlAttribute
    @qxdm
    private String qxdm;
    @XmlAttribute
    @bwmc
    private String bwmc;
    /**
     * A null sjgxsj persists as a null column and leaves no attribute in the XML output.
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

    public String getZrzh() {
        return zrzh;
    }

    public void setZrzh(String zrzh) {
        this.zrzh = zrzh;
    }

    public String getLjzh() {
        return ljzh;
    }

    public void setLjzh(String ljzh) {
        this.ljzh = ljzh;
    }

    public String getCh() {
        return ch;
    }

    public void setCh(String ch) {
        this.ch = ch;
    }

    public String getHh() {
        return hh;
    }

    public void setHh(String hh) {
        this.hh = hh;
    }

    public String getShbw() {
        return shbw;
    }

    public void setShbw(String shbw) {
        this.shbw = shbw;
    }

    public String getZl() {
        return zl;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }

    public String getHx() {
        return hx;
    }

    public void setHx(String hx) {
        this.hx = hx;
    }

    public String getHxjg() {
        return hxjg;
    }

    public void setHxjg(String hxjg) {
        this.hxjg = hxjg;
    }

    public String getFwyt1() {
        return fwyt1;
    }

    public void setFwyt1(String fwyt1) {
        this.fwyt1 = fwyt1;
    }

    public String getFwyt2() {
        return fwyt2;
    }

    public void setFwyt2(String fwyt2) {
        this.fwyt2 = fwyt2;
    }

    public String getFwyt3() {
        return fwyt3;
    }

    public void setFwyt3(String fwyt3) {
        this.fwyt3 = fwyt3;
    }

    public String getScjzmj() {
        return scjzmj;
    }

    public void setScjzmj(String scjzmj) {
        this.scjzmj = scjzmj;
    }

    public String getSctnjzmj() {
        return sctnjzmj;
    }

    public void setSctnjzmj(String sctnjzmj) {
        this.sctnjzmj = sctnjzmj;
    }

    public String getScftjzmj() {
        return scftjzmj;
    }

    public void setScftjzmj(String scftjzmj) {
        this.scftjzmj = scftjzmj;
    }

    public String getFwlx() {
        return fwlx;
    }

    public void setFwlx(String fwlx) {
        this.fwlx = fwlx;
    }

    public String getFwxz() {
        return fwxz;
    }

    public void setFwxz(String fwxz) {
        this.fwxz = fwxz;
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

    public void setSjgxsj(Date sjgxsj) {
        this.sjgxsj = sjgxsj;
    }
}
