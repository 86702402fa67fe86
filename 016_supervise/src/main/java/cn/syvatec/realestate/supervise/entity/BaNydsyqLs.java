/*
 * Holds one row of table ba_nydsyq_ls as a plain data carrier. JPA and JAXB both map it from the
 * same private fields: JPA to that table, JAXB to one XML element whose attributes are the fields
 * marked @XmlAttribute. Both frameworks read and write the fields directly, because @Id sits on a
 * field and the accessor type is FIELD, so logic added to a getter or setter would not change what
 * is stored or marshalled. No method computes anything: each getter returns its field and each
 * setter stores its argument unchanged. The ywh, bwmc and sqlx fields also carry marker
 * annotations from the core.reflect package.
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
 * 农用地使用权类
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlType()
@Entity
@Table(name = "ba_nydsyq_ls")
public class BaNydsyqLs implements Serializable{

    /**
     * Column names and XML attribute names both default to the field name, which is all lowercase
     * here, so renaming a field renames its column and its attribute together; the root element
     * name defaults to baNydsyqLs.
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
    @XmlAttribute
    private String zl;	     	// 坐落
    @XmlAttribute
    private String fbfdm;	     	// 发包方代码
    @XmlAttribute
    private String fbfmc;	     	// 发包方名称
    /**
     * A float keeps about seven significant digits: an area of 123456.789 is held as
     * 123456.7890625 and reads back through getCbmj as 123456.79; an area never set reads as 0.0.
     */
    @XmlAttribute
    private float cbmj;	     	// 承包面积
    /**
     * The start date and end date are independent fields, and nothing here checks that cbqssj
     * comes before cbjssj.
     */
    @XmlAttribute
    private Date cbqssj;	     	// 承包起始时间
    @XmlAttribute
    private Date cbjssj;	     	// 承包结束时间
    @XmlAttribute
    private String tdsyqxz;    // 土地使用权性质
    @XmlAttribute
    @Nullable
    private String syttlx;	   	// 水域滩涂类型
    @XmlAttribute
    @Nullable
    private String yzyfs;	      // 养殖业方式
    @XmlAttribute
    @Nullable
    private String cyzl;	        // 草原质量
    @XmlAttribute
    @Nullable
    private int syzcl;	           // 适宜载畜量
    @XmlAttribute
    private String bdcqzh;	    // 不动产权证号
    @XmlAttribute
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
    private String qszt;	    // 权属状态
    /**
     * The key has no generated value, so setId must be given a non-null key before the entity is
     * persisted.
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
    private String ssywh;
    @XmlAttribute
    private String cbqx;
    @XmlAttribute
    private String cbhtbm;
    @XmlAttribute
    private String yt;
    @XmlAttribute
    private String ydyhfl;
    @XmlAttribute
    private String tdcbht;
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

    public String getCbqx() {
        return cbqx;
    }

    public void setCbqx(String cbqx) {
        this.cbqx = cbqx;
    }

    public String getCbhtbm() {
        return cbhtbm;
    }

    public void setCbhtbm(String cbhtbm) {
        this.cbhtbm = cbhtbm;
    }

    public String getYt() {
        return yt;
    }

    public void setYt(String yt) {
        this.yt = yt;
    }

    public String getYdyhfl() {
        return ydyhfl;
    }

    public void setYdyhfl(String ydyhfl) {
        this.ydyhfl = ydyhfl;
    }

    public String getTdcbht() {
        return tdcbht;
    }

    public void setTdcbht(String tdcbht) {
        this.tdcbht = tdcbht;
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

    public String getZl() {
        return zl;
    }

    public String getFbfdm() {
        return fbfdm;
    }

    public String getFbfmc() {
        return fbfmc;
    }

    public float getCbmj() {
        return cbmj;
    }

    /**
     * Returns the stored Date object itself, not a copy, so changing it through the returned
     * reference changes this record.
     */
    public Date getCbqssj() {
        return cbqssj;
    }

    public Date getCbjssj() {
        return cbjssj;
    }

    public String getTdsyqxz() {
        return tdsyqxz;
    }

    public String getSyttlx() {
        return syttlx;
    }

    public String getYzyfs() {
        return yzyfs;
    }

    public String getCyzl() {
        return cyzl;
    }

    /**
     * Returns 0 both when syzcl was set to 0 and when it was never set.
     */
    public int getSyzcl() {
        return syzcl;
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

    public void setZl(String zl) {
        this.zl = zl;
    }

    public void setFbfdm(String fbfdm) {
        this.fbfdm = fbfdm;
    }

    public void setFbfmc(String fbfmc) {
        this.fbfmc = fbfmc;
    }

    /**
     * Stores the value as given, with no range or sign check, so a negative area is kept as is.
     */
    public void setCbmj(float cbmj) {
        this.cbmj = cbmj;
    }

    /**
     * Keeps the caller's Date reference, so later changes to that object show up in this record
     * and in anything persisted or marshalled from it.
     */
    public void setCbqssj(Date cbqssj) {
        this.cbqssj = cbqssj;
    }

    public void setCbjssj(Date cbjssj) {
        this.cbjssj = cbjssj;
    }

    public void setTdsyqxz(String tdsyqxz) {
        this.tdsyqxz = tdsyqxz;
    }

    public void setSyttlx(String syttlx) {
        this.syttlx = syttlx;
    }

    public void setYzyfs(String yzyfs) {
        this.yzyfs = yzyfs;
    }

    public void setCyzl(String cyzl) {
        this.cyzl = cyzl;
    }

    public void setSyzcl(int syzcl) {
        this.syzcl = syzcl;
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

    /**
     * Any String is accepted; no set of allowed status values is enforced here.
     */
    public void setQszt(String qszt) {
        this.qszt = qszt;
    }
}
