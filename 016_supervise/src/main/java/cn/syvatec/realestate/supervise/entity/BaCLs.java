/*
 * Mirrors the field layout of BaC but maps to table ba_c_ls and binds to an XML root element named
 * baCLs by default. Compared with BaC it adds cjzmj and does not implement Serializable. It also
 * leaves the qxdm and bdcdyh fields without their reflect markers. FIELD access means JAXB reads
 * fields, not accessors; @XmlAttribute fields become attributes and the rest become child
 * elements.
 */
package cn.syvatec.realestate.supervise.entity;

import cn.syvatec.realestate.supervise.core.reflect.bwmc;
import cn.syvatec.realestate.supervise.core.reflect.id;
import cn.syvatec.realestate.supervise.core.reflect.ywh;

import com.sun.istack.internal.Nullable;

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
 * C实体
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlType
@Entity
@Table(name = "ba_c_ls")
public class BaCLs {
    /**
     * Serves as the JPA key, an XML attribute and the field tagged with the reflect id marker; the
     * caller must assign it, since no generator is declared.
     */
    @XmlAttribute
    @Id
    @id
    private String id;//ID
    @XmlAttribute
    private String ch;
    @XmlAttribute
    private String zrzh;//自然幢号
    @XmlAttribute
    private String ysdm;//YSDM
    @XmlAttribute
    @Nullable
    private String sjc;
    @XmlAttribute
    @Nullable
    private String myc;
    /**
     * cjzmj is the field BaC does not have; like its neighbours it is a nullable String attribute,
     * so a missing value simply omits the attribute.
     */
    @XmlAttribute
    @Nullable
    private String cjzmj;
    @XmlAttribute
    @Nullable
    private String cgyjzmj;//CGYJZMJ
    @XmlAttribute
    @Nullable
    private String cg;//层高
    @XmlAttribute
    @Nullable
    private String sptymj;
    @XmlAttribute
    private String zrzbh;
    /**
     * qxdm carries no reflect qxdm marker here, unlike the same field in BaC, so code that finds
     * fields by that marker will not find one in this class.
     */
    @XmlAttribute
    @Nullable
    private String qxdm;
    /**
     * sjgxsj is not an attribute, so JAXB writes it as a child element holding an xs:dateTime
     * value.
     */
    @Nullable
    private Date sjgxsj;//时间戳
    @ywh
    private String ywh;
    private String bdcdyh;
    @bwmc
    private String bwmc;
    @XmlAttribute
    private String zrzbsm;
    @XmlAttribute
    private String ljzh;

    public String getZrzbsm() {
        return zrzbsm;
    }

    public void setZrzbsm(String zrzbsm) {
        this.zrzbsm = zrzbsm;
    }

    public String getLjzh() {
        return ljzh;
    }

    public void setLjzh(String ljzh) {
        this.ljzh = ljzh;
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

    public String getCh() {
        return ch;
    }

    public String getZrzh() {
        return zrzh;
    }

    public String getYsdm() {
        return ysdm;
    }

    public String getSjc() {
        return sjc;
    }

    public String getMyc() {
        return myc;
    }

    public String getCjzmj() {
        return cjzmj;
    }

    public String getCgyjzmj() {
        return cgyjzmj;
    }

    public String getCg() {
        return cg;
    }

    public String getSptymj() {
        return sptymj;
    }

    public void setCh(String ch) {
        this.ch = ch;
    }

    public void setZrzh(String zrzh) {
        this.zrzh = zrzh;
    }

    public void setYsdm(String ysdm) {
        this.ysdm = ysdm;
    }

    public void setSjc(String sjc) {
        this.sjc = sjc;
    }

    public void setMyc(String myc) {
        this.myc = myc;
    }

    public void setCjzmj(String cjzmj) {
        this.cjzmj = cjzmj;
    }

    public void setCgyjzmj(String cgyjzmj) {
        this.cgyjzmj = cgyjzmj;
    }

    public void setCg(String cg) {
        this.cg = cg;
    }

    public void setSptymj(String sptymj) {
        this.sptymj = sptymj;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getZrzbh() {
        return zrzbh;
    }

    public void setZrzbh(String zrzbh) {
        this.zrzbh = zrzbh;
    }

    public String getQxdm() {
        return qxdm;
    }

    public void setQxdm(String qxdm) {
        this.qxdm = qxdm;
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

    /**
     * Each accessor only reads or replaces its field, so all conversion of these text values is
     * left to the caller.
     */
    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

}
