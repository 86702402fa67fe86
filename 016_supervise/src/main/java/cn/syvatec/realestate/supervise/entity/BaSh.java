/*
 * Maps one record to table ba_sh through JPA and to the JAXB root element baSh. Both frameworks
 * use the fields directly rather than the accessors below. The id, ywh, qxdm and bwmc fields carry
 * the project's marker annotations; sxh is a primitive int and the two time fields are
 * java.util.Date.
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
 * Fields with XmlAttribute become attributes. sjgxsj and bwmc lack it but are still bound under
 * FIELD access, so they appear as child elements.
 */
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlRootElement
@XmlType
@Entity
@Table(name = "ba_sh")
public class BaSh implements Serializable {
    //  当前审核表的主键
    @id
    @Id
    @XmlAttribute
    private String id;
    //  业务号
    @XmlAttribute
    @ywh
    private String ywh;
    //  预算代码
    @XmlAttribute
    private String ysdm;
    //  阶段名称
    @XmlAttribute
    private String jdmc;
    //  审核顺序号
    @XmlAttribute
    private int sxh;
    //  审核人员姓名
    @XmlAttribute
    private String shryxm;
    //  审核开始时间
    @XmlAttribute
    private Date shkssj;
    //  审核结束时间
    @XmlAttribute
    private Date shjssj;
    //  审核意见
    @XmlAttribute
    private String shyj;
    //  审核结果
    @XmlAttribute
    private String czjg;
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
     * bz has no name override, so it is both column bz and attribute bz, and it stays null until
     * set.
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
     * The Nullable marker on sjgxsj is not read by JPA or JAXB and only documents that the value
     * may be missing.
     */
    public Date getSjgxsj() {
        return sjgxsj;
    }

    public void setSjgxsj(Date sjgxsj) {
        this.sjgxsj = sjgxsj;
    }


    public String getYwh() {
        return this.ywh;
    }

    public String getYsdm() {
        return this.ysdm;
    }

    public String getJdmc() {
        return this.jdmc;
    }

    /**
     * sxh is a primitive int, so an unset order number reads as 0 and cannot be null, either in
     * Java or in the marshalled attribute.
     */
    public int getSxh() {
        return this.sxh;
    }

    public String getShryxm() {
        return this.shryxm;
    }

    public Date getShkssj() {
        return this.shkssj;
    }

    public Date getShjssj() {
        return this.shjssj;
    }

    public String getShyj() {
        return this.shyj;
    }

    public String getCzjg() {
        return this.czjg;
    }

    public void setYwh(String ywh) {
        this.ywh = ywh;
    }

    public void setYsdm(String ysdm) {
        this.ysdm = ysdm;
    }

    public void setJdmc(String jdmc) {
        this.jdmc = jdmc;
    }

    public void setSxh(int sxh) {
        this.sxh = sxh;
    }

    public void setShryxm(String shryxm) {
        this.shryxm = shryxm;
    }

    public void setShkssj(Date shkssj) {
        this.shkssj = shkssj;
    }

    public void setShjssj(Date shjssj) {
        this.shjssj = shjssj;
    }

    public void setShyj(String shyj) {
        this.shyj = shyj;
    }

    public void setCzjg(String czjg) {
        this.czjg = czjg;
    }

    /**
     * With no generator on id, it must be supplied through setId before persisting.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * qxdm carries the qxdm marker here, while BaShLs maps the same field without it.
     */
    public String getQxdm() {
        return qxdm;
    }

    public void setQxdm(String qxdm) {
        this.qxdm = qxdm;
    }
}
