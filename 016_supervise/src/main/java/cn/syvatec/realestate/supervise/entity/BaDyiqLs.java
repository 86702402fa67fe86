/*
 * Holds one ba_dyiq_ls row with the same fields, types and XML attribute layout as BaDyiq, mapped
 * by JPA and JAXB through the fields themselves. Two fields differ in markers: qxdm has no @qxdm
 * and ssywh has no @ssywh here, while @id, @ywh, @encrypt, @bwmc and @sqlx sit on the same fields
 * as in BaDyiq. Every field has a getter and setter that only return or store the value.
 * xydqlrzjzh is @Transient, so it appears in the XML but not in the table.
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
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 地役权
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlType
@Entity
@Table(name = "ba_dyiq_ls")
public class BaDyiqLs implements Serializable {

    @Id
    @id
    @XmlAttribute
    private String id;


    /**
     * Mapped column and XML attribute without any marker annotation; a null value is stored as
     * null and left out of the marshalled attributes.
     */
    @XmlAttribute
    private String ysdm;

    /**
     * 业务号
     */
    @ywh
    @XmlAttribute
    private
    @Nullable
    String ywh;


    /**
     * 供役地不动产单元号
     */
    @XmlAttribute
    private String gydbdcdyh;


    /**
     * 供役地权利人
     */
    @encrypt
    @XmlAttribute
    private String gydqlr;


    /**
     * 供役地权利人证件种类
     */
    @XmlAttribute
    private
    @Nullable
    String gydqlrzjzl;

    /**
     * 供役地权利人证件号
     */
    @encrypt
    @XmlAttribute
    private
    @Nullable
    String gydqlrzjh;

    /**
     * 需役地不动产单元号
     */
    @XmlAttribute
    private String xydbdcdyh;

    /**
     * 需役地坐落
     */
    @XmlAttribute
    private String xydzl;

    /**
     * 需役地权利人
     */
    @encrypt
    @XmlAttribute
    private String xydqlr;


    /**
     * 需役地权利人证件种类
     */

    @XmlAttribute
    private
    @Nullable
    String xydqlrzjzl;


    /**
     * 需役地权利人证件号
     */
    @encrypt
    @XmlAttribute
    private
    @Nullable
    String xydqlrzjh;


    /**
     * 登记类型
     */

    @XmlAttribute
    private String djlx;


    /**
     * 登记原因
     */

    @XmlAttribute
    private String djyy;

    /**
     * 地役权内容
     */

    @XmlAttribute
    private String dyqnr;


    /**
     * 不动产登记证明号
     */

    @XmlAttribute
    private String bdcdjzmh;

    /**
     * 权利起始时间
     */
    @XmlAttribute
    private
    @Nullable
    Date qlqssj;


    /**
     * 权利结束时间
     */
    @XmlAttribute
    private
    @Nullable
    Date qljssj;


    /**
     * 区县代码
     */

    @XmlAttribute
    private String qxdm;


    /**
     * 登记机构
     */
    @XmlAttribute
    private String djjg;


    /**
     * 登簿人
     */


    @XmlAttribute
    private String dbr;


    /**
     * 登簿时间
     */


    @XmlAttribute
    private Date djsj;

    /**
     * 附记
     */
    @XmlAttribute
    private
    @Nullable
    String fj;


    /**
     * 权属状态
     */

    @XmlAttribute
    private String qszt;


    @Transient
    @XmlAttribute
    private String xydqlrzjzh;


    /**
     * 数据更新时间
     */

    private
    @Nullable
    Date sjgxsj;


    @bwmc
    private String bwmc;


    /**
     * 所属业务号
     */

    @XmlAttribute
    private String ssywh;


    /**
     * 权利期限
     */
    @XmlAttribute
    private String qlqx;

    /**
     * Unannotated, yet both frameworks' defaults persist it as a column and marshal it as an
     * element.
     */
    private String zxbwmc;

    @sqlx
    private String sqlx;

    /**
     * Plain read of the field with no conversion or default.
     */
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

    public String getSsywh() {
        return ssywh;
    }

    public void setSsywh(String ssywh) {
        this.ssywh = ssywh;
    }

    public String getQlqx() {
        return qlqx;
    }

    public void setQlqx(String qlqx) {
        this.qlqx = qlqx;
    }

    public String getBwmc() {
        return bwmc;
    }

    public void setBwmc(String bwmc) {
        this.bwmc = bwmc;
    }

    /**
     * Returns the entity's own Date object; mutating it changes sjgxsj in place.
     */
    public Date getSjgxsj() {
        return sjgxsj;
    }

    /**
     * Keeps the passed Date by reference rather than copying it.
     */
    public void setSjgxsj(Date sjgxsj) {
        this.sjgxsj = sjgxsj;
    }

    public String getYsdm() {
        return ysdm;
    }

    public String getYwh() {
        return ywh;
    }

    public String getGydbdcdyh() {
        return gydbdcdyh;
    }

    public String getGydqlr() {
        return gydqlr;
    }

    public String getGydqlrzjzl() {
        return gydqlrzjzl;
    }

    public String getGydqlrzjh() {
        return gydqlrzjh;
    }

    public String getXydbdcdyh() {
        return xydbdcdyh;
    }

    public String getXydzl() {
        return xydzl;
    }

    public String getXydqlr() {
        return xydqlr;
    }

    public String getXydqlrzjzl() {
        return xydqlrzjzl;
    }

    public String getXydqlrzjh() {
        return xydqlrzjh;
    }

    public String getDjlx() {
        return djlx;
    }

    public String getDjyy() {
        return djyy;
    }

    public String getDyqnr() {
        return dyqnr;
    }

    public String getBdcdjzmh() {
        return bdcdjzmh;
    }

    /**
     * qlqssj and qljssj are returned independently; no check ties one to the other.
     */
    public Date getQlqssj() {
        return qlqssj;
    }

    public Date getQljssj() {
        return qljssj;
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

    /**
     * Setters assign the argument directly and accept null, empty strings and any length without
     * checks.
     */
    public void setYsdm(String ysdm) {
        this.ysdm = ysdm;
    }

    public void setYwh(String ywh) {
        this.ywh = ywh;
    }

    public void setGydbdcdyh(String gydbdcdyh) {
        this.gydbdcdyh = gydbdcdyh;
    }

    public void setGydqlr(String gydqlr) {
        this.gydqlr = gydqlr;
    }

    public void setGydqlrzjzl(String gydqlrzjzl) {
        this.gydqlrzjzl = gydqlrzjzl;
    }

    public void setGydqlrzjh(String gydqlrzjh) {
        this.gydqlrzjh = gydqlrzjh;
    }

    public void setXydbdcdyh(String xydbdcdyh) {
        this.xydbdcdyh = xydbdcdyh;
    }

    public void setXydzl(String xydzl) {
        this.xydzl = xydzl;
    }

    public void setXydqlr(String xydqlr) {
        this.xydqlr = xydqlr;
    }

    public void setXydqlrzjzl(String xydqlrzjzl) {
        this.xydqlrzjzl = xydqlrzjzl;
    }

    public void setXydqlrzjh(String xydqlrzjh) {
        this.xydqlrzjh = xydqlrzjh;
    }

    public void setDjlx(String djlx) {
        this.djlx = djlx;
    }

    public void setDjyy(String djyy) {
        this.djyy = djyy;
    }

    public void setDyqnr(String dyqnr) {
        this.dyqnr = dyqnr;
    }

    public void setBdcdjzmh(String bdcdjzmh) {
        this.bdcdjzmh = bdcdjzmh;
    }

    public void setQlqssj(Date qlqssj) {
        this.qlqssj = qlqssj;
    }

    public void setQljssj(Date qljssj) {
        this.qljssj = qljssj;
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


    /**
     * Null until setId is called or JPA populates the entity from ba_dyiq_ls.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getXydqlrzjzh() {
        return xydqlrzjzh;
    }

    public void setXydqlrzjzh(String xydqlrzjzh) {
        this.xydqlrzjzh = xydqlrzjzh;
    }
}
