/*
 * Holds the same objection registration record as BaYydj, but as a separate JPA entity mapped to
 * table ba_yydj_ls. It has the same fields, XML binding and plain accessors. Fields with
 * XmlAttribute become root-element attributes under JAXB field access, while sjgxsj, bwmc, zxbwmc
 * and sqlx are bound as child elements. Unlike BaYydj, qxdm and ssywh carry no core.reflect marker
 * here, so anything that looks for those markers finds them only on BaYydj. Values move in and out
 * only through the getters and setters.
 */
package cn.syvatec.realestate.supervise.entity;

import cn.syvatec.realestate.supervise.core.reflect.bwmc;
import cn.syvatec.realestate.supervise.core.reflect.id;
import cn.syvatec.realestate.supervise.core.reflect.sqlx;
import cn.syvatec.realestate.supervise.core.reflect.ywh;
import cn.syvatec.realestate.supervise.core.reflect.zxyyywh;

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

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlType
@Entity
@Table(name = "ba_yydj_ls")
public class BaYydjLs implements Serializable {
    @XmlAttribute
    private String ysdm; // 要素代码
    @XmlAttribute
    private String bdcdyh; // 不动产单元号
    /**
     * The ywh marker and Nullable both tag this field; Nullable enforces nothing, so ywh may be
     * stored as null.
     */
    @XmlAttribute
    @ywh
    @Nullable
    private String ywh; // 业务号
    @XmlAttribute
    private String yysx; // 异议事项
    @XmlAttribute
    private String bdcdjzmh; // 不动产登记证明号
    /**
     * qxdm is a plain XML attribute here, without the qxdm marker that the same field carries in
     * BaYydj.
     */
    @XmlAttribute
    private String qxdm; // 区县代码
    @XmlAttribute
    private String djjg; // 登记机构
    @XmlAttribute
    private String dbr; // 登簿人
    @XmlAttribute
    private Date djsj; // 登记时间
    /**
     * zxyyywh through fj hold the cancellation side of the record and are all marked Nullable,
     * unlike the registration fields above.
     */
    @XmlAttribute
    @zxyyywh
    @Nullable
    private String zxyyywh; // 注销异议业务号
    @XmlAttribute
    @Nullable
    private String zxyyyy; // 注销异议原因
    @XmlAttribute
    @Nullable
    private String zxyydbr; // 注销异议登簿人
    @XmlAttribute
    @Nullable
    private Date zxyydjsj; // 注销异议登记时间
    @XmlAttribute
    @Nullable
    private String fj; // 附记
    @XmlAttribute
    private String qszt;
    /**
     * Serves as both the JPA primary key and an XML attribute; the lowercase id is the
     * core.reflect marker, not javax.persistence.Id.
     */
    @XmlAttribute
    @id
    @Id
    private String id;
    @Nullable
    private Date sjgxsj;
    @bwmc
    private String bwmc;
    /**
     * ssywh lacks the ssywh marker used in BaYydj and is bound only as an XML attribute.
     */
    @XmlAttribute
    private String ssywh;
    /**
     * zxbwmc has no annotations, so JPA persists it by default and JAXB writes it as a child
     * element.
     */
    private String zxbwmc;
    @sqlx
    private String sqlx;

    /**
     * The accessors assign and return references directly, without validation or defensive copies.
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

    public String getYysx() {
        return yysx;
    }

    public String getBdcdjzmh() {
        return bdcdjzmh;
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

    /**
     * Returns the internal Date, so mutating the result changes this record's djsj.
     */
    public Date getDjsj() {
        return djsj;
    }

    public String getZxyyywh() {
        return zxyyywh;
    }

    public String getZxyyyy() {
        return zxyyyy;
    }

    public String getZxyydbr() {
        return zxyydbr;
    }

    public Date getZxyydjsj() {
        return zxyydjsj;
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

    public void setYysx(String yysx) {
        this.yysx = yysx;
    }

    public void setBdcdjzmh(String bdcdjzmh) {
        this.bdcdjzmh = bdcdjzmh;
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

    /**
     * Stores the given Date reference as-is; a null clears the registration time.
     */
    public void setDjsj(Date djsj) {
        this.djsj = djsj;
    }

    public void setZxyyywh(String zxyyywh) {
        this.zxyyywh = zxyyywh;
    }

    public void setZxyyyy(String zxyyyy) {
        this.zxyyyy = zxyyyy;
    }

    public void setZxyydbr(String zxyydbr) {
        this.zxyydbr = zxyydbr;
    }

    public void setZxyydjsj(Date zxyydjsj) {
        this.zxyydjsj = zxyydjsj;
    }

    public void setFj(String fj) {
        this.fj = fj;
    }

    /**
     * Only the field is replaced; a qszt value does not check or change any other field.
     */
    public void setQszt(String qszt) {
        this.qszt = qszt;
    }
}
