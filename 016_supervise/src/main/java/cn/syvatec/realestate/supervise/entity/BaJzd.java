/*
 * Holds one row of table ba_jzd as a field-bound bean for JPA and JAXB, with paired accessors and
 * no logic. Every field is an @XmlAttribute, so an instance marshals to one element, by default
 * <baJzd .../>, carrying its non-null fields as attributes. Both frameworks read the fields
 * directly, and the accessors only copy values in and out.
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
 * 界址点
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlType
@Entity
@Table(name = "ba_jzd")
public class BaJzd implements Serializable {
    /**
     * id has no generated-value strategy. It must be set before persisting, and a duplicate fails
     * on the primary key.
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
     * zdzhdm is a plain string with no JPA relationship, so nothing checks that it matches a row
     * in another table.
     */
    @XmlAttribute
    private String zdzhdm;
    @XmlAttribute
    private String jzdh;
    /**
     * sxh is a String, so any ordering done on it sorts as text: "10" comes before "2" unless the
     * values are zero-padded.
     */
    @XmlAttribute
    private String sxh;
    @XmlAttribute
    private String jblx;
    @XmlAttribute
    private String jzdlx;
    /**
     * xzb and yzb are kept as text, so nothing parses them as numbers, and the precision the
     * caller writes is the precision stored.
     */
    @XmlAttribute
    private String xzb;
    @XmlAttribute
    private String yzb;
    @XmlAttribute
    @qxdm
    private String qxdm;
    @XmlAttribute
    @bwmc
    private String bwmc;
    /**
     * sjgxsj is an xs:dateTime attribute. The getter returns the stored mutable Date instance.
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

    public String getZdzhdm() {
        return zdzhdm;
    }

    public void setZdzhdm(String zdzhdm) {
        this.zdzhdm = zdzhdm;
    }

    public String getJzdh() {
        return jzdh;
    }

    public void setJzdh(String jzdh) {
        this.jzdh = jzdh;
    }

    public String getSxh() {
        return sxh;
    }

    public void setSxh(String sxh) {
        this.sxh = sxh;
    }

    public String getJblx() {
        return jblx;
    }

    public void setJblx(String jblx) {
        this.jblx = jblx;
    }

    public String getJzdlx() {
        return jzdlx;
    }

    public void setJzdlx(String jzdlx) {
        this.jzdlx = jzdlx;
    }

    public String getXzb() {
        return xzb;
    }

    public void setXzb(String xzb) {
        this.xzb = xzb;
    }

    public String getYzb() {
        return yzb;
    }

    public void setYzb(String yzb) {
        this.yzb = yzb;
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
