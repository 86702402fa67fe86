/*
 * Holds one history row of a mortgage-right record, mapped by JPA to the table ba_dyaq_ls and
 * bound by JAXB to XML. JAXB reads the fields directly because of @XmlAccessorType(FIELD), so
 * every instance field is bound: fields with @XmlAttribute become attributes of the root element
 * and the others become child elements. @Id sits on a field, so JPA also uses field access and
 * persists every field unless it is marked otherwise. The lowercase annotations such as @id,
 * @ssywh, @ywh, @encrypt, @zxdyywh, @qxdm and @bwmc only tag fields. The getters and setters read
 * and write the fields with no checks or conversion.
 */
package cn.syvatec.realestate.supervise.entity;

import cn.syvatec.realestate.supervise.core.reflect.bwmc;
import cn.syvatec.realestate.supervise.core.reflect.encrypt;
import cn.syvatec.realestate.supervise.core.reflect.id;
import cn.syvatec.realestate.supervise.core.reflect.qxdm;
import cn.syvatec.realestate.supervise.core.reflect.ssywh;
import cn.syvatec.realestate.supervise.core.reflect.ywh;
import cn.syvatec.realestate.supervise.core.reflect.zxdyywh;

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
 * ba_dyaq_ls entity: the history rows of ba_dyaq.
 */
@javax.xml.bind.annotation.XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlType
@Entity
@Table(name = "ba_dyaq_ls")
public class BaDyaqLs implements Serializable {
    @XmlAttribute
    @Id
    @id
    private String id;
    @XmlAttribute
    @ssywh
    @Nullable
    private String ssywh;
    @XmlAttribute
    private String dyjelx;
    @XmlAttribute
    private String ysdm;
    @XmlAttribute
    private String bdcdyh;
    @XmlAttribute
    @ywh
    @Nullable
    private String ywh;
    @XmlAttribute
    private String dybdclx;
    @XmlAttribute
    @encrypt
    private String dyr;
    @XmlAttribute
    private String dyfs;
    @XmlAttribute
    private String djlx;
    @XmlAttribute
    private String djyy;
    @XmlAttribute
    @Nullable
    private String zjjzwzl;
    @XmlAttribute
    @Nullable
    private String zjjzwdyfw;
    /**
     * Primitive float, so an unset amount reads as 0.0 rather than null, and JAXB always writes
     * this attribute, even when it is 0.0.
     */
    @XmlAttribute
    private float bdbzzqse;
    /**
     * JAXB writes java.util.Date values bound as attributes in xsd:dateTime lexical form; the same
     * holds for zwlxjssj, zxsj and djsj.
     */
    @XmlAttribute
    private Date zwlxqssj;
    @XmlAttribute
    private Date zwlxjssj;
    @XmlAttribute
    @Nullable
    private String zgzqqdss;
    /**
     * Primitive float, so it holds 0.0 until set and can never be null.
     */
    @XmlAttribute
    @Nullable
    private float zgzqse;
    @XmlAttribute
    @zxdyywh
    @Nullable
    private String zxdyywh;
    @XmlAttribute
    @Nullable
    private String zxdyyy;
    @XmlAttribute
    private Date zxsj;
    @XmlAttribute
    private String bdcdjzmh;
    @XmlAttribute
    @qxdm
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
    @Nullable
    private Date sjgxsj;
    @bwmc
    private String bwmc;
    @XmlAttribute
    private String dyrlx;
    @XmlAttribute
    private String dyqsw;
    @XmlAttribute
    private String sfygdj;
    /**
     * Primitive float, so an unset area reads as 0.0.
     */
    @XmlAttribute
    @Nullable
    private float dymj;
    @XmlAttribute
    private String mjdw;
    @XmlAttribute
    private String bz;
    @XmlAttribute
    private String jedw;
    @XmlAttribute
    private String dbfw;
    @XmlAttribute
    private String dyqx;
    @XmlAttribute
    private String sfczjzhxz;
    @XmlAttribute
    private String zxdbr;

    /**
     * Carries neither JAXB nor JPA annotations, yet field access still makes it an XML child
     * element and a persisted field by default.
     */
    private String zxbwmc;// 注销补录库名

    public String getZxbwmc() {
        return zxbwmc;
    }

    public void setZxbwmc(String zxbwmc) {
        this.zxbwmc = zxbwmc;
    }

    public String getDyrlx() {
        return dyrlx;
    }

    public void setDyrlx(String dyrlx) {
        this.dyrlx = dyrlx;
    }

    public String getDyqsw() {
        return dyqsw;
    }

    public void setDyqsw(String dyqsw) {
        this.dyqsw = dyqsw;
    }

    public String getSfygdj() {
        return sfygdj;
    }

    public void setSfygdj(String sfygdj) {
        this.sfygdj = sfygdj;
    }

    /**
     * Returns 0.0 when dymj was never set, because the field is a primitive float.
     */
    public float getDymj() {
        return dymj;
    }

    public void setDymj(float dymj) {
        this.dymj = dymj;
    }

    public String getMjdw() {
        return mjdw;
    }

    public void setMjdw(String mjdw) {
        this.mjdw = mjdw;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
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

    public String getDyqx() {
        return dyqx;
    }

    public void setDyqx(String dyqx) {
        this.dyqx = dyqx;
    }

    public String getSfczjzhxz() {
        return sfczjzhxz;
    }

    public void setSfczjzhxz(String sfczjzhxz) {
        this.sfczjzhxz = sfczjzhxz;
    }

    public String getZxdbr() {
        return zxdbr;
    }

    public void setZxdbr(String zxdbr) {
        this.zxdbr = zxdbr;
    }

    public String getBwmc() {
        return bwmc;
    }

    public void setBwmc(String bwmc) {
        this.bwmc = bwmc;
    }

    /**
     * Returns the stored Date object itself, not a copy, so changing the returned value changes
     * this entity.
     */
    public Date getSjgxsj() {
        return sjgxsj;
    }

    public void setSjgxsj(Date sjgxsj) {
        this.sjgxsj = sjgxsj;
    }

    /**
     * 要素代码
     */
    public String getYsdm() {
        return ysdm;
    }

    /**
     * 不动产单元号
     */
    public String getBdcdyh() {
        return bdcdyh;
    }

    /**
     * 业务号
     */
    public String getYwh() {
        return ywh;
    }

    /**
     * 抵押不动产类型
     */
    public String getDybdclx() {
        return dybdclx;
    }

    /**
     * 抵押人
     */
    public String getDyr() {
        return dyr;
    }

    /**
     * 抵押方式
     */
    public String getDyfs() {
        return dyfs;
    }

    /**
     * 登记类型
     */
    public String getDjlx() {
        return djlx;
    }

    /**
     * 登记原因
     */
    public String getDjyy() {
        return djyy;
    }

    /**
     * 被抵押建筑物坐落
     */
    public String getZjjzwzl() {
        return zjjzwzl;
    }

    /**
     * 被抵押建筑物抵押范围
     */
    public String getZjjzwdyfw() {
        return zjjzwdyfw;
    }

    /**
     * 被担保主债权数额
     */
    public float getBdbzzqse() {
        // Returns 0.0 for an amount that was never set.
        return bdbzzqse;
    }



    /**
     * 最高债权确定事实
     */
    public String getZgzqqdss() {
        return zgzqqdss;
    }

    /**
     * 最高债权确定数额
     */
    public float getZgzqse() {
        // Returns 0.0 for an amount that was never set, since zgzqse is a primitive float.
        return zgzqse;
    }

    /**
     * 注销抵押业务号
     */
    public String getZxdyywh() {
        return zxdyywh;
    }

    /**
     * 注销抵押原因
     */
    public String getZxdyyy() {
        return zxdyyy;
    }

    /**
     * 注销时间
     */
    public Date getZxsj() {
        return zxsj;
    }

    /**
     * 不动产登记证明号
     */
    public String getBdcdjzmh() {
        return bdcdjzmh;
    }

    /**
     * 区县代码
     */
    public String getQxdm() {
        return qxdm;
    }

    /**
     * 登记机构
     */
    public String getDjjg() {
        return djjg;
    }

    /**
     * 登簿人
     */
    public String getDbr() {
        return dbr;
    }

    /**
     * 登簿时间
     */
    public Date getDjsj() {
        return djsj;
    }

    /**
     * 附记
     */
    public String getFj() {
        return fj;
    }

    /**
     * 权利状态
     */
    public String getQszt() {
        return qszt;
    }

    /**
     * 要素代码
     */
    public void setYsdm(String ysdm) {
        this.ysdm = ysdm;
    }

    /**
     * 不动产单元号
     */
    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    /**
     * 业务号
     */
    public void setYwh(String ywh) {
        this.ywh = ywh;
    }

    /**
     * 抵押不动产类型
     */
    public void setDybdclx(String dybdclx) {
        this.dybdclx = dybdclx;
    }

    /**
     * 抵押人
     */
    public void setDyr(String dyr) {
        this.dyr = dyr;
    }

    /**
     * 抵押方式
     */
    public void setDyfs(String dyfs) {
        this.dyfs = dyfs;
    }

    /**
     * 登记类型
     */
    public void setDjlx(String djlx) {
        this.djlx = djlx;
    }

    /**
     * 登记原因
     */
    public void setDjyy(String djyy) {
        this.djyy = djyy;
    }

    /**
     * 被抵押建筑物坐落
     */
    public void setZjjzwzl(String zjjzwzl) {
        this.zjjzwzl = zjjzwzl;
    }

    /**
     * 被抵押建筑物抵押范围
     */
    public void setZjjzwdyfw(String zjjzwdyfw) {
        this.zjjzwdyfw = zjjzwdyfw;
    }

    /**
     * 被担保主债权数额
     */
    public void setBdbzzqse(float bdbzzqse) {
        this.bdbzzqse = bdbzzqse;
    }



    /**
     * 最高债权确定事实
     */
    public void setZgzqqdss(String zgzqqdss) {
        this.zgzqqdss = zgzqqdss;
    }

    /**
     * 最高债权确定数额
     */
    public void setZgzqse(float zgzqse) {
        this.zgzqse = zgzqse;
    }

    /**
     * 注销抵押业务号
     */
    public void setZxdyywh(String zxdyywh) {
        this.zxdyywh = zxdyywh;
    }

    /**
     * 注销抵押原因
     */
    public void setZxdyyy(String zxdyyy) {
        this.zxdyyy = zxdyyy;
    }

    /**
     * 注销时间
     */
    public void setZxsj(Date zxsj) {
        this.zxsj = zxsj;
    }

    /**
     * 不动产登记证明号
     */
    public void setBdcdjzmh(String bdcdjzmh) {
        this.bdcdjzmh = bdcdjzmh;
    }

    /**
     * 区县代码
     */
    public void setQxdm(String qxdm) {
        this.qxdm = qxdm;
    }

    /**
     * 登记机构
     */
    public void setDjjg(String djjg) {
        this.djjg = djjg;
    }

    /**
     * 登簿人
     */
    public void setDbr(String dbr) {
        this.dbr = dbr;
    }

    /**
     * 登簿时间
     */
    public void setDjsj(Date djsj) {
        this.djsj = djsj;
    }

    /**
     * 附记
     */
    public void setFj(String fj) {
        this.fj = fj;
    }

    /**
     * 权利状态
     */
    public void setQszt(String qszt) {
        this.qszt = qszt;
    }

    /**
     * 债务履行起始日期
     */
    public Date getZwlxqssj() {
        // Returns the stored Date object itself, so a caller that changes it also changes the
        // entity's start date.
        return zwlxqssj;
    }

    /**
     * 债务履行起始日期
     */
    public void setZwlxqssj(Date zwlxqssj) {
        this.zwlxqssj = zwlxqssj;
    }

    /**
     * 债务履行截止日期
     */
    public Date getZwlxjssj() {
        // Returns the stored Date object itself, shared with the entity rather than copied.
        return zwlxjssj;
    }

    /**
     * 债务履行截止日期
     */
    public void setZwlxjssj(Date zwlxjssj) {
        this.zwlxjssj = zwlxjssj;
    }

    /**
     * ID.
     *
     * @return id
     */
    public String getId() {
        // Null until setId is called, since no value is generated here.
        return id;
    }

    /**
     * set ID.
     *
     * @param id id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 所属业务号.
     *
     * @return ssywh
     */
    public String getSsywh() {
        // Returns the value tagged by @ssywh, which is null until setSsywh is called.
        return ssywh;
    }

    /**
     * 所属业务号.
     *
     * @param ssywh ssywh
     */
    public void setSsywh(String ssywh) {
        // Stores the reference as given; there is no check for a blank or null value.
        this.ssywh = ssywh;
    }

    /**
     * dyjelx is a plain attribute field with no marker; it comes back exactly as stored.
     */
    public String getDyjelx() {
        return dyjelx;
    }

    public void setDyjelx(String dyjelx) {
        this.dyjelx = dyjelx;
    }


}
