/*
 * Holds one ba_fdcq1 row for JPA and the same data as XML for JAXB, both bound through the fields,
 * so names follow the field names and the getters and setters only return or store values. Every
 * field is persisted, since none is @Transient. Fields with @XmlAttribute become attributes, and
 * sjgxsj, bwmc and sqlx become child elements. dytdmj, fttdmj and fdcjyjg are Strings, so no
 * parsing, rounding or unit handling happens in this class. tdsyqr carries @encrypt, and id, ywh,
 * qxdm, ssywh, bwmc and sqlx carry their own reflect markers.
 */
package cn.syvatec.realestate.supervise.entity;

import cn.syvatec.realestate.supervise.core.reflect.bwmc;
import cn.syvatec.realestate.supervise.core.reflect.encrypt;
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
 * 房地产权1
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlType
@Entity
@Table(name = "ba_fdcq1")
public class BaFdcq1 implements Serializable {

    /**
     * String key with no generator, so setId must run before persist; the value is also written as
     * an XML attribute.
     */
    @Id
    @id
    @XmlAttribute
    private String id;


    @XmlAttribute
    private String ysdm;


    /**
     * Column and XML attribute with no marker; its value is stored unchanged, null allowed.
     */
    @XmlAttribute
    private String bdcdyh;


    /**
     * 业务号
     */
    @ywh
    @XmlAttribute
    private
    @Nullable
    String ywh;


    /**
     * 权利类型
     */

    @XmlAttribute
    private String qllx;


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
     * 房地坐落
     */
    @XmlAttribute
    private String fdzl;


    /**
     * 土地所有权人
     */
    @encrypt
    @XmlAttribute
    private String tdsyqr;


    /**
     * 独用土地面积
     */
    @XmlAttribute
    private
    @Nullable
    String dytdmj;


    /**
     * 分摊土地面积
     */
    @XmlAttribute
    private
    @Nullable
    String fttdmj;


    /**
     * 土地使用权起始时间
     */
    @XmlAttribute
    private Date tdsyqssj;


    /**
     * 土地使用权结束时间
     */
    @XmlAttribute
    private Date tdsyjssj;


    /**
     * 房地产交易价格
     */
    @XmlAttribute
    private
    @Nullable
    String fdcjyjg;


    /**
     * 不动产权证号
     */
    @XmlAttribute
    private
    @Nullable
    String bdcqzh;


    /**
     * 区县代码
     */
    @qxdm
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

    @XmlAttribute
    private
    @Nullable
    String fcfht;


    /**
     * 权属状态
     */

    @XmlAttribute
    private String qszt;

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
    @ssywh
    @XmlAttribute
    private String ssywh;


    /**
     * 土地使用权期限
     */
    @XmlAttribute
    private String tdsyqx;


    /**
     * 单位
     */
    @XmlAttribute
    private String jedw;


    /**
     * 用途
     */
    @XmlAttribute
    private String yt;

    @sqlx
    private String sqlx;

    /**
     * Returns the field unchanged; null if never set or loaded.
     */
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

    public String getTdsyqx() {
        return tdsyqx;
    }

    public void setTdsyqx(String tdsyqx) {
        this.tdsyqx = tdsyqx;
    }

    public String getJedw() {
        return jedw;
    }

    public void setJedw(String jedw) {
        this.jedw = jedw;
    }

    public String getYt() {
        return yt;
    }

    public void setYt(String yt) {
        this.yt = yt;
    }

    public String getBwmc() {
        return bwmc;
    }

    public void setBwmc(String bwmc) {
        this.bwmc = bwmc;
    }

    /**
     * Returns the held Date itself, so mutating it alters this entity's sjgxsj.
     */
    public Date getSjgxsj() {
        return sjgxsj;
    }

    public void setSjgxsj(Date sjgxsj) {
        this.sjgxsj = sjgxsj;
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

    public String getFdzl() {
        return fdzl;
    }

    public String getTdsyqr() {
        return tdsyqr;
    }

    public String getDytdmj() {
        return dytdmj;
    }

    public String getFttdmj() {
        return fttdmj;
    }

    /**
     * Returns the entity's own Date; no check orders tdsyqssj against tdsyjssj.
     */
    public Date getTdsyqssj() {
        return tdsyqssj;
    }

    public Date getTdsyjssj() {
        return tdsyjssj;
    }

    /**
     * fdcjyjg comes back exactly as stored; no numeric conversion or formatting is applied.
     */
    public String getFdcjyjg() {
        return fdcjyjg;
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

    public void setFdzl(String fdzl) {
        this.fdzl = fdzl;
    }

    public void setTdsyqr(String tdsyqr) {
        this.tdsyqr = tdsyqr;
    }

    /**
     * Accepts any String, including non-numeric text, empty strings and null.
     */
    public void setDytdmj(String dytdmj) {
        this.dytdmj = dytdmj;
    }

    public void setFttdmj(String fttdmj) {
        this.fttdmj = fttdmj;
    }

    /**
     * Stores the caller's Date by reference, so later changes to that object show up here.
     */
    public void setTdsyqssj(Date tdsyqssj) {
        this.tdsyqssj = tdsyqssj;
    }

    public void setTdsyjssj(Date tdsyjssj) {
        this.tdsyjssj = tdsyjssj;
    }

    public void setFdcjyjg(String fdcjyjg) {
        this.fdcjyjg = fdcjyjg;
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
     * Declared out of field order, which has no effect because both frameworks bind through the
     * fcfht field, not through these accessors.
     */
    public String getFcfht() {
        return fcfht;
    }

    public void setFcfht(String fcfht) {
        this.fcfht = fcfht;
    }

    public void setQszt(String qszt) {
        this.qszt = qszt;
    }


    /**
     * Null until setId runs or JPA loads the row.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
