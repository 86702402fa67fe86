/*
 * A plain mutable bean mapped both as a JPA entity on table ba_hysyq and as a JAXB root element.
 * Access is field-based, so the private fields are what get persisted and marshalled. Getters and
 * setters each touch exactly one field and never validate or convert, so callers own all
 * consistency between fields. Every field except sjgxsj, bwmc and sqlx is an XML attribute; those
 * three become child elements. Project markers from core.reflect tag id, ywh, qxdm, bwmc, ssywh
 * and sqlx.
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
 * <p>用于存储海域使用权登记信息。
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlType
@Entity
@Table(name = "ba_hysyq")
public class BaHysyq implements Serializable {
	/**
	 * Assigned key with no generator: setId must supply a value before persist, and the same value
	 * is emitted as the id attribute.
	 */
	@XmlAttribute
    @Id
    @id
    private String id;

	@XmlAttribute
	private String ysdm;
	/**
	 * zhhddm has no counterpart in the BaGjzwsyq classes; it is a plain String attribute with no
	 * marker.
	 */
	@XmlAttribute
	private String zhhddm;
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
	/**
	 * Held as a String, unlike the float tdhysymj and gjzwmj of BaGjzwsyq, so any text is accepted
	 * and no numeric handling happens here.
	 */
	@XmlAttribute
    @Nullable
	private String syqmj;
	/**
	 * JAXB binds java.util.Date attributes as xs:dateTime; when the attribute is absent from the
	 * XML, the field stays null.
	 */
	@XmlAttribute
    @Nullable
	private Date syqqssj;
	@XmlAttribute
    @Nullable
	private Date syqjssj;
	@XmlAttribute
    @Nullable
    private String syjze;
	@XmlAttribute
    @Nullable
	private String syjbzyj;
	@XmlAttribute
    @Nullable
	private String syjjnqk;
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
	private String qszt;
    @Nullable
	private Date sjgxsj;
	@bwmc
	private String bwmc;
	@XmlAttribute
	@ssywh
	private String ssywh;
	/**
	 * syqqx, jedw, syjjkpz and hyglh are unmarked String attributes, bound like the rest and null
	 * until set.
	 */
	@XmlAttribute
	private String syqqx;
	@XmlAttribute
	private String jedw;
	@XmlAttribute
	private String syjjkpz;
	@XmlAttribute
	private String hyglh;
    @sqlx
    private String sqlx;

	/**
	 * Required no-argument constructor: JPA and JAXB instantiate through it before populating
	 * fields.
	 */
	public BaHysyq() {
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
	public String getSyqqx() {
        return syqqx;
    }

    public void setSyqqx(String syqqx) {
        this.syqqx = syqqx;
    }

    @SuppressWarnings("unused")
    public String getJedw() {
        return jedw;
    }

    public void setJedw(String jedw) {
        this.jedw = jedw;
    }

    @SuppressWarnings("unused")
    public String getSyjjkpz() {
        return syjjkpz;
    }

    public void setSyjjkpz(String syjjkpz) {
        this.syjjkpz = syjjkpz;
    }

    @SuppressWarnings("unused")
    public String getHyglh() {
        return hyglh;
    }

    public void setHyglh(String hyglh) {
        this.hyglh = hyglh;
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
	 * Keeps the caller's Date reference rather than a copy, as do setSyqqssj, setSyqjssj and
	 * setDjsj.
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
    public String getZhhddm() {
		return zhhddm;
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
    public String getSyqmj() {
		return syqmj;
	}

	@SuppressWarnings("unused")
    public Date getSyqqssj() {
		return syqqssj;
	}

	@SuppressWarnings("unused")
    public Date getSyqjssj() {
		return syqjssj;
	}

	@SuppressWarnings("unused")
    public String getSyjze() {
		return syjze;
	}

	@SuppressWarnings("unused")
    public String getSyjbzyj() {
		return syjbzyj;
	}

	@SuppressWarnings("unused")
    public String getSyjjnqk() {
		return syjjnqk;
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
    public String getQszt() {
		return qszt;
	}

	public void setYsdm(String ysdm) {
		this.ysdm = ysdm;
	}

	public void setZhhddm(String zhhddm) {
		this.zhhddm = zhhddm;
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

	/**
	 * Stores the text verbatim with no parsing.
	 */
	public void setSyqmj(String syqmj) {
		this.syqmj = syqmj;
	}

	public void setSyqqssj(Date syqqssj) {
		this.syqqssj = syqqssj;
	}

	public void setSyqjssj(Date syqjssj) {
		this.syqjssj = syqjssj;
	}

	public void setSyjze(String syjze) {
		this.syjze = syjze;
	}

	public void setSyjbzyj(String syjbzyj) {
		this.syjbzyj = syjbzyj;
	}

	public void setSyjjnqk(String syjjnqk) {
		this.syjjnqk = syjjnqk;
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
	 * Each setter writes one field independently, so call order does not matter. Because every
	 * field here is a String or Date, any field left unset stays null.
	 */
	public void setQszt(String qszt) {
		this.qszt = qszt;
	}

}
