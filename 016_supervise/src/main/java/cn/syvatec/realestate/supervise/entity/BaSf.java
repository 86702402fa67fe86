/*
 * Maps one record to table ba_sf through JPA and to an XML element through JAXB, so the same
 * instance can be loaded, saved and marshalled. Both frameworks work on the fields directly: JAXB
 * because of FIELD access, and JPA because @Id sits on a field. The getters and setters below
 * therefore serve only other callers, and logic put in them changes neither the stored row nor the
 * XML. Fields are also tagged with the ywh, id, qxdm and bwmc marker annotations from the reflect
 * package.
 */
package cn.syvatec.realestate.supervise.entity;

import cn.syvatec.realestate.supervise.core.reflect.bwmc;
import cn.syvatec.realestate.supervise.core.reflect.id;
import cn.syvatec.realestate.supervise.core.reflect.qxdm;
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
 * XmlRootElement with no name takes the element name baSf from the class. Under FIELD access every
 * non-static, non-transient field is bound, so fields marked XmlAttribute become attributes and
 * the unmarked sjgxsj and bwmc become child elements.
 */
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlRootElement
@XmlType
@Entity
@Table(name = "ba_sf")
public class BaSf implements Serializable {

    //    业务号
    @XmlAttribute
    @ywh
    private String ywh;
    //    预算代码
    @XmlAttribute
    private String ysdm;
    //    缴费人员
    @XmlAttribute
    private String jfry;
    //    缴费日期
    @XmlAttribute
    private Date jfrq;
    //    收费科目名称
    @XmlAttribute
    private String sfkmmc;
    //    收费二级收费
    @XmlAttribute
    private String sfewsf;
    //    收费基数
    @XmlAttribute
    @Nullable
    private String sfjs;
    //    收费类型
    @XmlAttribute
    private String sflx;
    //    预算金额
    @XmlAttribute
    private float ysje;
    //    折扣后应收金额
    @XmlAttribute
    @Nullable
    private String zkhysje;
    //    收费人员
    @XmlAttribute
    private String sfry;
    //    收费日期
    @XmlAttribute
    private Date sfrq;
    /**
     * fff and sjffr follow the same rule as the commented fields: with no Column or name override,
     * the field name is both the column name and the XML attribute name.
     */
    @XmlAttribute
    private String fff;
    @XmlAttribute
    private String sjffr;
    //    实收金额
    @XmlAttribute
    private float ssje;
    //    收费单位
    @XmlAttribute
    private String sfdw;

    //    主键
    @XmlAttribute
    @Id
    @id
    private String id;
    //  行政区划
    @XmlAttribute
    @qxdm
    @Nullable
    private String qxdm;
    //  数据更新时间
    @Nullable
    private Date sjgxsj;

    //    报文名称
    @bwmc
    private String bwmc;

    /**
     * bz is bound like the other attributes; as a String with no default it stays null until set.
     */
    @XmlAttribute
    private String bz;

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getBwmc() {
        return bwmc;
    }

    public void setBwmc(String bwmc) {
        this.bwmc = bwmc;
    }

    /**
     * The Nullable marker on sjgxsj only documents that it may be absent. JPA and JAXB do not read
     * it, so it does not change how the column or element is mapped.
     */
    public Date getSjgxsj() {
        return sjgxsj;
    }

    public void setSjgxsj(Date sjgxsj) {
        this.sjgxsj = sjgxsj;
    }

    /**
     * No generator is declared for id, so the application must assign it through setId before the
     * entity is persisted.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getYwh() {
        return this.ywh;
    }

    public String getYsdm() {
        return this.ysdm;
    }

    public String getJfry() {
        return this.jfry;
    }

    public Date getJfrq() {
        return this.jfrq;
    }

    public String getSfkmmc() {
        return this.sfkmmc;
    }

    public String getSfewsf() {
        return this.sfewsf;
    }

    public String getSfjs() {
        return this.sfjs;
    }

    public String getSflx() {
        return this.sflx;
    }

    /**
     * ysje and ssje are primitive floats, so an amount that was never set, or that is missing from
     * the XML, reads as 0 rather than null.
     */
    public float getYsje() {
        return this.ysje;
    }

    /**
     * zkhysje is kept as text, unlike the float ysje, so it can be null and a caller must parse it
     * before doing any arithmetic.
     */
    public String getZkhysje() {
        return this.zkhysje;
    }

    public String getSfry() {
        return this.sfry;
    }

    public Date getSfrq() {
        return this.sfrq;
    }

    public String getFff() {
        return this.fff;
    }

    public String getSjffr() {
        return this.sjffr;
    }

    public float getSsje() {
        return this.ssje;
    }

    public String getSfdw() {
        return this.sfdw;
    }


    public void setYwh(String ywh) {
        this.ywh = ywh;
    }

    public void setYsdm(String ysdm) {
        this.ysdm = ysdm;
    }

    public void setJfry(String jfry) {
        this.jfry = jfry;
    }

    public void setJfrq(Date jfrq) {
        this.jfrq = jfrq;
    }

    public void setSfkmmc(String sfkmmc) {
        this.sfkmmc = sfkmmc;
    }

    public void setSfewsf(String sfewsf) {
        this.sfewsf = sfewsf;
    }

    public void setSfjs(String sfjs) {
        this.sfjs = sfjs;
    }

    public void setSflx(String sflx) {
        this.sflx = sflx;
    }

    public void setYsje(float ysje) {
        this.ysje = ysje;
    }

    public void setZkhysje(String zkhysje) {
        this.zkhysje = zkhysje;
    }

    public void setSfry(String sfry) {
        this.sfry = sfry;
    }

    public void setSfrq(Date sfrq) {
        this.sfrq = sfrq;
    }

    public void setFff(String fff) {
        this.fff = fff;
    }

    public void setSjffr(String sjffr) {
        this.sjffr = sjffr;
    }

    public void setSsje(float ssje) {
        this.ssje = ssje;
    }

    public void setSfdw(String sfdw) {
        this.sfdw = sfdw;
    }

    /**
     * qxdm carries the qxdm marker here, while BaSfLs maps the same field without it.
     */
    public String getQxdm() {
        return qxdm;
    }

    public void setQxdm(String qxdm) {
        this.qxdm = qxdm;
    }
}
