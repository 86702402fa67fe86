/*
 * Holds one historical property-right record with the same data fields as BaFdcq3, mapped by JPA
 * to table ba_fdcq3_ls and by JAXB to a root element named baFdcq3Ls. JPA and JAXB both use field
 * access, so the accessors here matter only to application code. Attributes come from
 * @XmlAttribute fields, and sjgxsj, bwmc and sqlx become child elements. Unlike BaFdcq3, qxdm and
 * ssywh carry no custom markers here; id, ywh, bwmc and sqlx keep theirs.
 */
package cn.syvatec.realestate.supervise.entity;

import cn.syvatec.realestate.supervise.core.reflect.bwmc;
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
 * 房地产权历史表
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlType
@Entity
@Table(name = "ba_fdcq3_ls")
public class BaFdcq3Ls implements Serializable {

    /**
     * ID
     */
    @XmlAttribute
    @Id
    @id
    private String id;

    /**
     * 要素代码
     */
    @XmlAttribute
    private String ysdm;
    /**
     * 不动产单元号
     */
    @XmlAttribute
    private String bdcdyh;
    /**
     * 业务号
     */
    @XmlAttribute
    @ywh
    @Nullable
    private String ywh;
    /**
     * 权利类型
     */
    @XmlAttribute
    private String qllx;
    /**
     * 建构筑物编号
     */
    @XmlAttribute
    private String jgzwbh;
    /**
     * 建构筑物名称
     */
    @XmlAttribute
    private String jgzwmc;
    /**
     * 建构筑物数量
     */
    @XmlAttribute
    private int jgzwsl;
    /**
     * 建构筑物面积
     */
    @XmlAttribute
    private String jgzwmj;
    /**
     * 分摊土地面积
     */
    @XmlAttribute
    @Nullable
    private String fttdmj;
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
     * 登记时间
     */
    @XmlAttribute
    private Date djsj;
    /**
     * 附记
     */
    @XmlAttribute
    @Nullable
    private String fj;
    /**
     * 权属状态
     */
    @XmlAttribute
    private String qszt;
    /**
     * 数据更新时间
     */
    @Nullable
    private Date sjgxsj;
    @bwmc
    private String bwmc;

    @XmlAttribute
    private String ssywh;

    /**
     * 登记类型
     */
    @XmlAttribute
    private String djlx;

    /**
     * Marshalled as a child element for the same reason as bwmc.
     */
    @sqlx
    private String sqlx;

    public String getSqlx() {
        return sqlx;
    }

    public void setSqlx(String sqlx) {
        this.sqlx = sqlx;
    }

    /**
     * Plain assignment, and null is accepted. JAXB omits the ssywh attribute while the value is
     * null.
     */
    public void setSsywh(String ssywh) {
        this.ssywh = ssywh;
    }

    public String getSsywh() {
        return ssywh;
    }

    public String getDjlx() {
        return djlx;
    }

    public void setDjlx(String djlx) {
        this.djlx = djlx;
    }

    public String getBwmc() {
        return bwmc;
    }

    public void setBwmc(String bwmc) {
        this.bwmc = bwmc;
    }

    /**
     * Returns the field's own Date instance, so mutations through it reach this entity.
     */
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

    public String getQllx() {
        return qllx;
    }

    public String getJgzwbh() {
        return jgzwbh;
    }

    public String getJgzwmc() {
        return jgzwmc;
    }

    /**
     * Primitive int, so a record never given a count reports 0.
     */
    public int getJgzwsl() {
        return jgzwsl;
    }

    public String getJgzwmj() {
        return jgzwmj;
    }

    public String getFttdmj() {
        return fttdmj;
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

    public void setQllx(String qllx) {
        this.qllx = qllx;
    }

    public void setJgzwbh(String jgzwbh) {
        this.jgzwbh = jgzwbh;
    }

    public void setJgzwmc(String jgzwmc) {
        this.jgzwmc = jgzwmc;
    }

    /**
     * No range check, so negative or zero counts are stored as passed.
     */
    public void setJgzwsl(int jgzwsl) {
        this.jgzwsl = jgzwsl;
    }

    public void setJgzwmj(String jgzwmj) {
        this.jgzwmj = jgzwmj;
    }

    public void setFttdmj(String fttdmj) {
        this.fttdmj = fttdmj;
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

    /**
     * Stores the status as given, with no check against allowed codes.
     */
    public void setQszt(String qszt) {
        this.qszt = qszt;
    }
}
