/*
 * Holds one row of the ba_ygdj_ls table with the same fields, types and XML bindings as BaYgdj,
 * mapped to columns by JPA and to XML by JAXB through field access. The marker annotations differ:
 * qxdm has no @qxdm marker, and ssywh and zxygywh carry @ywh, so three fields here bear @ywh.
 * Apart from those markers, every method only reads or writes one field, with no validation or
 * conversion.
 */
package cn.syvatec.realestate.supervise.entity;

import cn.syvatec.realestate.supervise.core.reflect.bwmc;
import cn.syvatec.realestate.supervise.core.reflect.encrypt;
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
 * JAXB derives the element name baYgdjLs from the class name. The table name is fixed explicitly,
 * while the JPA entity name used in queries defaults to BaYgdjLs.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlType
@Entity
@Table(name = "ba_ygdj_ls")
public class BaYgdjLs implements Serializable {
    @XmlAttribute
    private String ysdm;
    @XmlAttribute
    private String bdcdyh;
    @XmlAttribute
    @ywh
    @Nullable
    private String ywh;
    @XmlAttribute
    private String bdczl;
    @XmlAttribute
    @encrypt
    private String ywr;
    @XmlAttribute
    @Nullable
    private String ywrzjzl;
    @XmlAttribute
    @Nullable
    @encrypt
    private String ywrzjh;
    @XmlAttribute
    private String ygdjzl;
    @XmlAttribute
    private String djlx;
    @XmlAttribute
    private String djyy;
    @XmlAttribute
    private String tdsyqr;
    @XmlAttribute
    @Nullable
    private String ghyt;
    @XmlAttribute
    @Nullable
    private String fwxz;
    @XmlAttribute
    @Nullable
    private String fwjg;
    @XmlAttribute
    private String szc;
    @XmlAttribute
    private String zcs;
    /**
     * jzmj is a primitive float that defaults to 0.0, so an unset value cannot be told apart from
     * a real zero, and JAXB writes it on every marshal.
     */
    @XmlAttribute
    private float jzmj;
    @XmlAttribute
    @Nullable
    private String qdjg;
    @XmlAttribute
    private String bdcdjzmh;
    @XmlAttribute
    private String qxdm;
    @XmlAttribute
    private String djjg;
    @XmlAttribute
    private String dbr;
    @XmlAttribute
    private Date djsj;
    @XmlAttribute
    @Nullable
    private String fj;
    @XmlAttribute
    private String qszt;
    @XmlAttribute
    @id
    @Id
    private String id;
    @XmlAttribute
    @ywh
    @Nullable
    private String ssywh;

    @XmlAttribute
    @ywh
    @Nullable
    private String zxygywh;

    @XmlAttribute
    @Nullable
    private String zxygyy;

    /**
     * zxsj is a nullable Date: when it is null JAXB omits the attribute, and otherwise JAXB writes
     * it as xsd:dateTime text.
     */
    @XmlAttribute
    @Nullable
    private Date zxsj;

    @Nullable
    private Date sjgxsj;

    @bwmc
    private String bwmc;

    @XmlAttribute
    private String ytmc;
    @XmlAttribute
    private String fwxzmc;
    @XmlAttribute
    private String jedw;
    @XmlAttribute
    private String dbfw;
    @XmlAttribute
    private String sfczjzhxz;


    private String zxbwmc;
    @sqlx
    private String sqlx;

    public String getSqlx() {
        return sqlx;
    }

    public void setSqlx(String sqlx) {
        this.sqlx = sqlx;
    }

    public String getZxbwmc() {
        return zxbwmc;
    }

    public void setZxbwmc(String zxbwmc) {
        this.zxbwmc = zxbwmc;
    }

    public String getYtmc() {
        return ytmc;
    }

    public void setYtmc(String ytmc) {
        this.ytmc = ytmc;
    }
    public String getFwxzmc() {
        return fwxzmc;
    }

    public void setFwxzmc(String fwxzmc) {
        this.fwxzmc = fwxzmc;
    }

    public String getJedw() {
        return jedw;
    }

    public void setJedw(String jedw) {
        this.jedw = jedw;
    }

    public String getDbfw() {
        return dbfw;
    }

    public void setDbfw(String dbfw) {
        this.dbfw = dbfw;
    }

    public String getSfczjzhxz() {
        return sfczjzhxz;
    }

    public void setSfczjzhxz(String sfczjzhxz) {
        this.sfczjzhxz = sfczjzhxz;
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

    public String getBdczl() {
        return bdczl;
    }

    public String getYwr() {
        return ywr;
    }

    public String getYwrzjzl() {
        return ywrzjzl;
    }

    public String getYwrzjh() {
        return ywrzjh;
    }

    public String getYgdjzl() {
        return ygdjzl;
    }

    public String getDjlx() {
        return djlx;
    }

    public String getDjyy() {
        return djyy;
    }

    public String getTdsyqr() {
        return tdsyqr;
    }

    public String getGhyt() {
        return ghyt;
    }

    public String getFwxz() {
        return fwxz;
    }

    public String getFwjg() {
        return fwjg;
    }

    public String getSzc() {
        return szc;
    }

    public String getZcs() {
        return zcs;
    }

    public float getJzmj() {
        return jzmj;
    }

    public String getQdjg() {
        return qdjg;
    }

    public String getBdcdjzmh() {
        return bdcdjzmh;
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

    public void setBdczl(String bdczl) {
        this.bdczl = bdczl;
    }

    public void setYwr(String ywr) {
        this.ywr = ywr;
    }

    public void setYwrzjzl(String ywrzjzl) {
        this.ywrzjzl = ywrzjzl;
    }

    public void setYwrzjh(String ywrzjh) {
        this.ywrzjh = ywrzjh;
    }

    public void setYgdjzl(String ygdjzl) {
        this.ygdjzl = ygdjzl;
    }

    public void setDjlx(String djlx) {
        this.djlx = djlx;
    }

    public void setDjyy(String djyy) {
        this.djyy = djyy;
    }

    public void setTdsyqr(String tdsyqr) {
        this.tdsyqr = tdsyqr;
    }

    public void setGhyt(String ghyt) {
        this.ghyt = ghyt;
    }

    public void setFwxz(String fwxz) {
        this.fwxz = fwxz;
    }

    public void setFwjg(String fwjg) {
        this.fwjg = fwjg;
    }

    public void setSzc(String szc) {
        this.szc = szc;
    }

    public void setZcs(String zcs) {
        this.zcs = zcs;
    }

    public void setJzmj(float jzmj) {
        this.jzmj = jzmj;
    }

    public void setQdjg(String qdjg) {
        this.qdjg = qdjg;
    }

    public void setBdcdjzmh(String bdcdjzmh) {
        this.bdcdjzmh = bdcdjzmh;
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

    public String getSsywh() {
        return ssywh;
    }

    /**
     * The parameter is named differently from the field, but the value is stored in ssywh
     * unchanged, and getSsywh returns it.
     */
    public void setSsywh(String scywh) {
        this.ssywh = scywh;
    }

    public String getZxygywh() {
        return zxygywh;
    }

    public void setZxygywh(String zxygywh) {
        this.zxygywh = zxygywh;
    }

    public String getZxygyy() {
        return zxygyy;
    }

    public void setZxygyy(String zxygyy) {
        this.zxygyy = zxygyy;
    }

    /**
     * Returns the stored Date itself rather than a copy, so changes made through the result show
     * up in this entity; getDjsj and getSjgxsj behave the same way.
     */
    public Date getZxsj() {
        return zxsj;
    }

    public void setZxsj(Date zxsj) {
        this.zxsj = zxsj;
    }


}
