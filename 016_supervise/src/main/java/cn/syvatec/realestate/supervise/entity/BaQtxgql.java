/*
 * Holds one row of table ba_qtxgql, mapped by JPA to that table and by JAXB to one XML element.
 * Both frameworks read the private fields directly, because @Id is on a field and the access type
 * is FIELD. Alongside the registration data, a single class carries both the water-extraction
 * fields and the exploration and mining fields named in its comments, most of them nullable. Each
 * getter returns its field and each setter stores its argument unchanged. Of the fields it shares
 * with BaQtxgqlLs, this class additionally tags qxdm and ssywh with core.reflect markers.
 */
package cn.syvatec.realestate.supervise.entity;

import cn.syvatec.realestate.supervise.core.reflect.bwmc;
import cn.syvatec.realestate.supervise.core.reflect.id;
import cn.syvatec.realestate.supervise.core.reflect.qxdm;
import cn.syvatec.realestate.supervise.core.reflect.sqlx;
import cn.syvatec.realestate.supervise.core.reflect.ssywh;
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
 * 其它相关权利类
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlType()
@Entity
@Table(name = "ba_qtxgql")
public class BaQtxgql implements Serializable {
    /**
     * Field names double as column names and XML attribute names, so renaming a field changes
     * both; the root element name defaults to baQtxgql.
     */
    @XmlAttribute
    private String ysdm;	     	// 要素代码
    @XmlAttribute
    private String bdcdyh;	    // 不动产单元号
    @XmlAttribute
    @ywh
    @Nullable
    private String ywh;	     	// 业务号
    @XmlAttribute
    private String qllx;	     	// 权利类型
    @XmlAttribute
    private String djlx;	     	// 登记类型
    @XmlAttribute
    private String djyy;	     	// 登记原因
    /**
     * qlqssj and qljssj may each be null, and no check ties the start to the end.
     */
    @XmlAttribute
    @Nullable
    private Date qlqssj;	     	// 权利起始时间
    @XmlAttribute
    @Nullable
    private Date qljssj;	     	// 权利结束时间
    @XmlAttribute
    @Nullable
    private String qsfs;	   	// 取水方式
    @XmlAttribute
    @Nullable
    private String sylx;	      // 水源类型
    @XmlAttribute
    @Nullable
    private float qsl;	        // 取水量
    @XmlAttribute
    @Nullable
    private String qsyt;	    // 取水用途
    /**
     * Float precision limits large areas: 1048576.3 is held as 1048576.25, because floats near
     * 2^20 are spaced 0.125 apart.
     */
    @XmlAttribute
    @Nullable
    private float kcmj;	    // 勘查面积
    @XmlAttribute
    @Nullable
    private String kcfs;	    // 开采方式
    @XmlAttribute
    @Nullable
    private String kckz;	    // 开采矿种
    @XmlAttribute
    @Nullable
    private String scgm;	    // 生产规模
    @XmlAttribute
    private String bdcqzh;	    // 不动产权证号
    /**
     * qxdm carries the qxdm marker here, while the same field in BaQtxgqlLs carries none, so the
     * two classes differ in which fields are tagged.
     */
    @XmlAttribute
    @qxdm
    private String qxdm;	    // 区县代码
    @XmlAttribute
    private String djjg;	    // 登记机构
    @XmlAttribute
    private String dbr;	    // 登簿人
    @XmlAttribute
    private Date djsj;	    // 登记时间
    @XmlAttribute
    @Nullable
    private String fj;	    // 附记
    @XmlAttribute
    @Nullable
    private String ft;	    // 附图
    @XmlAttribute
    private String qszt;	    // 权属状态
    /**
     * No generated value is declared, so the caller must assign a non-null id with setId before
     * persisting.
     */
    @XmlAttribute
    @Id
    @id
    private String id;	     	// 主键

    @Nullable
    private Date sjgxsj;
    @bwmc
    private String bwmc;

    @XmlAttribute
    @ssywh
    private String ssywh;
    @XmlAttribute
    private String qlqx;
    @sqlx
    private String sqlx;

    public String getSqlx() {
        return sqlx;
    }

    public void setSqlx(String sqlx) {
        this.sqlx = sqlx;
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

    public String getDjlx() {
        return djlx;
    }

    public String getDjyy() {
        return djyy;
    }

    /**
     * Returns the stored Date itself, so mutating the result mutates this record.
     */
    public Date getQlqssj() {
        return qlqssj;
    }

    public Date getQljssj() {
        return qljssj;
    }

    public String getQsfs() {
        return qsfs;
    }

    public String getSylx() {
        return sylx;
    }

    /**
     * Returns 0.0 both for an explicit zero and for a quantity that was never set.
     */
    public float getQsl() {
        return qsl;
    }

    public String getQsyt() {
        return qsyt;
    }

    public float getKcmj() {
        return kcmj;
    }

    public String getKcfs() {
        return kcfs;
    }

    public String getKckz() {
        return kckz;
    }

    public String getScgm() {
        return scgm;
    }

    public String getBdcqzh() {
        return bdcqzh;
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

    public String getFt() {
        return ft;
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

    public void setDjlx(String djlx) {
        this.djlx = djlx;
    }

    public void setDjyy(String djyy) {
        this.djyy = djyy;
    }

    public void setQlqssj(Date qlqssj) {
        this.qlqssj = qlqssj;
    }

    public void setQljssj(Date qljssj) {
        this.qljssj = qljssj;
    }

    public void setQsfs(String qsfs) {
        this.qsfs = qsfs;
    }

    public void setSylx(String sylx) {
        this.sylx = sylx;
    }

    /**
     * Stores the value with no sign or range check.
     */
    public void setQsl(float qsl) {
        this.qsl = qsl;
    }

    public void setQsyt(String qsyt) {
        this.qsyt = qsyt;
    }

    public void setKcmj(float kcmj) {
        this.kcmj = kcmj;
    }

    public void setKcfs(String kcfs) {
        this.kcfs = kcfs;
    }

    public void setKckz(String kckz) {
        this.kckz = kckz;
    }

    public void setScgm(String scgm) {
        this.scgm = scgm;
    }

    public void setBdcqzh(String bdcqzh) {
        this.bdcqzh = bdcqzh;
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

    public void setFt(String ft) {
        this.ft = ft;
    }

    /**
     * Any String is accepted as the status; no allowed set is enforced.
     */
    public void setQszt(String qszt) {
        this.qszt = qszt;
    }
}
