/*
 * Holds one record as a plain mutable bean that is both a JPA entity on table ba_gjzwsyq and a
 * JAXB root element. Access is field-based for both mappings, so the private fields themselves are
 * persisted and marshalled. The getters and setters each read or overwrite one field, with no
 * validation, conversion or cross-field checks. Fields marked @XmlAttribute appear as attributes
 * of the root element, while sjgxsj, bwmc and sqlx have no such mark and are bound as child
 * elements. Project annotations from core.reflect tag six fields: id, ywh, qxdm, bwmc, ssywh and
 * sqlx.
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
 * FIELD access makes JAXB read and write the fields directly. Renaming a getter does not change
 * the XML, but renaming a field changes both the XML attribute name and, by default, the persisted
 * column.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlType
@Entity
@Table(name = "ba_gjzwsyq")
public class BaGjzwsyq implements Serializable {
	/**
	 * Primary key with no generator declared, so setId must supply a value before the entity is
	 * persisted. The same value is written as the id attribute in XML.
	 */
	@XmlAttribute
    @Id
    @id
    private String id;

	@XmlAttribute
	private String ysdm;
	@XmlAttribute
	private String bdcdyh;
	@XmlAttribute
	@ywh
    @Nullable
	private String ywh;
	@XmlAttribute
	private String qllx;
	@XmlAttribute
	private String djlx;
	@XmlAttribute
	private String djyy;
	@XmlAttribute
	private String zl;
	@XmlAttribute
	private String tdhysyqr;
	/**
	 * Primitive float: a missing XML attribute or a setter that is never called leaves it at 0.0f.
	 * It can never be null, so a zero cannot be told apart from an absent value; gjzwmj behaves
	 * the same.
	 */
	@XmlAttribute
	private float tdhysymj;
	@XmlAttribute
    @Nullable
	private Date tdhysyqssj;
	@XmlAttribute
    @Nullable
	private Date tdhysyjssj;
	@XmlAttribute
	private String gjzwlx;
	@XmlAttribute
	private String gjzwghyt;
	@XmlAttribute
	private float gjzwmj;
	/**
	 * Kept as a String, unlike the Date-typed time fields, so whatever text is set is stored and
	 * emitted unchanged with no date parsing.
	 */
	@XmlAttribute
    @Nullable
	private String jgsj;
	@XmlAttribute
	private String bdcqzh;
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
    @Nullable
	private String gjzwpmt;
	@XmlAttribute
	private String qszt;
    @Nullable
	private Date sjgxsj;
	@bwmc
	private String bwmc;
	@XmlAttribute
	@ssywh
	private String ssywh;
	@XmlAttribute
	private String tdhysyqx;

	@sqlx
	private String sqlx;

	/**
	 * JPA and JAXB instantiate the class through this public no-argument constructor before
	 * filling fields. Removing it, or leaving only constructors with arguments, breaks loading and
	 * unmarshalling.
	 */
	public BaGjzwsyq() {
	}

	@SuppressWarnings("unused")
    public String getSqlx() {
    	return sqlx;
	}

	@SuppressWarnings("unused")
    public void setSqlx(String sqlx) {
    	this.sqlx = sqlx;
	}

	@SuppressWarnings("unused")
    public String getSsywh() {
        return ssywh;
    }

    public void setSsywh(String ssywh) {
        this.ssywh = ssywh;
    }

    @SuppressWarnings("unused")
    public String getTdhysyqx() {
        return tdhysyqx;
    }

    public void setTdhysyqx(String tdhysyqx) {
        this.tdhysyqx = tdhysyqx;
    }

	@SuppressWarnings("unused")
    public String getBwmc() {
        return bwmc;
    }

    public void setBwmc(String bwmc) {
        this.bwmc = bwmc;
    }

    @SuppressWarnings("unused")
	public Date getSjgxsj() {
		return sjgxsj;
	}

	/**
	 * Stores the caller's Date reference as is, so mutating that Date afterwards also changes this
	 * entity; every Date setter here does the same.
	 */
	public void setSjgxsj(Date sjgxsj) {
		this.sjgxsj = sjgxsj;
	}
    @SuppressWarnings("unused")
	public String getId(){
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}

	@SuppressWarnings("unused")
    public String getYsdm() {
		return ysdm;
	}
	@SuppressWarnings("unused")
    public String getBdcdyh() {
		return bdcdyh;
	}

    public String getYwh() {
        return ywh;
    }
    @SuppressWarnings("unused")
    public String getQllx() {
		return qllx;
	}
	@SuppressWarnings("unused")
    public String getDjlx() {
		return djlx;
	}
	@SuppressWarnings("unused")
    public String getDjyy() {
		return djyy;
	}
	@SuppressWarnings("unused")
    public String getZl() {
		return zl;
	}
	@SuppressWarnings("unused")
    public String getTdhysyqr() {
		return tdhysyqr;
	}
	@SuppressWarnings("unused")
    public float getTdhysymj() {
		return tdhysymj;
	}
    @SuppressWarnings("unused")
    public Date getTdhysyqssj() {
		return tdhysyqssj;
	}
	@SuppressWarnings("unused")
    public Date getTdhysyjssj() {
		return tdhysyjssj;
	}
	@SuppressWarnings("unused")
    public String getGjzwlx() {
		return gjzwlx;
	}
	@SuppressWarnings("unused")
    public String getGjzwghyt() {
		return gjzwghyt;
	}
	@SuppressWarnings("unused")
    public float getGjzwmj() {
		return gjzwmj;
	}
	@SuppressWarnings("unused")
    public String getJgsj() {
		return jgsj;
	}
	@SuppressWarnings("unused")
    public String getBdcqzh() {
		return bdcqzh;
	}
	@SuppressWarnings("unused")
    public String getQxdm() {
		return qxdm;
	}
	@SuppressWarnings("unused")
    public String getDjjg() {
		return djjg;
	}
	@SuppressWarnings("unused")
    public String getDbr() {
		return dbr;
	}
	@SuppressWarnings("unused")
    public Date getDjsj() {
		return djsj;
	}
	@SuppressWarnings("unused")
    public String getFj() {
		return fj;
	}
	@SuppressWarnings("unused")
    public String getGjzwpmt() {
		return gjzwpmt;
	}
	@SuppressWarnings("unused")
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

	public void setTdhysyqr(String tdhysyqr) {
		this.tdhysyqr = tdhysyqr;
	}

	/**
	 * Accepts any float, including negative values or NaN, with no range check.
	 */
	public void setTdhysymj(float tdhysymj) {
		this.tdhysymj = tdhysymj;
	}

	public void setTdhysyqssj(Date tdhysyqssj) {
		this.tdhysyqssj = tdhysyqssj;
	}

	public void setTdhysyjssj(Date tdhysyjssj) {
		this.tdhysyjssj = tdhysyjssj;
	}

	public void setGjzwlx(String gjzwlx) {
		this.gjzwlx = gjzwlx;
	}

	public void setGjzwghyt(String gjzwghyt) {
		this.gjzwghyt = gjzwghyt;
	}

	public void setGjzwmj(float gjzwmj) {
		this.gjzwmj = gjzwmj;
	}

	public void setJgsj(String jgsj) {
		this.jgsj = jgsj;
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

	public void setGjzwpmt(String gjzwpmt) {
		this.gjzwpmt = gjzwpmt;
	}

	/**
	 * Like every other setter, it overwrites a single field and returns nothing, so setters may be
	 * called in any order.
	 */
	public void setQszt(String qszt) {
		this.qszt = qszt;
	}

}
