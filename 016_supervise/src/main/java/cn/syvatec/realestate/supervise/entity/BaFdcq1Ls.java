/*
 * Holds one record of the ba_fdcq1_ls table as a mutable bean that JPA persists and JAXB writes as
 * an XML root element. Both frameworks read and write the fields directly, so the getter and
 * setter pairs are plain pass-throughs with no checks and no shared state, and they can be called
 * in any order. Most fields become XML attributes. The markers from the core reflect package on
 * id, ywh, tdsyqr, bwmc and sqlx take effect only through whatever code reads them.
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
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With FIELD access, every non-static, non-transient field is bound. A field added without
 * XmlAttribute still appears in the XML, as a child element. Since there are no Column
 * annotations, column names default to the field names, so renaming a field also renames its
 * column and its XML attribute.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlType
@Entity
@Table(name = "ba_fdcq1_ls")
public class BaFdcq1Ls implements Serializable {

    /**
     * The primary key has no generation strategy, so the caller must assign it before persisting.
     * Two instances with the same id stand for the same row.
     */
    @XmlAttribute
    @Id
    @id
    private String id;
    @XmlAttribute
    private String ysdm;//元数据码
    @XmlAttribute
    private String bdcdyh;//不动产单元号
    @XmlAttribute
    @ywh
    @Nullable
    private String ywh;//业务号
    @XmlAttribute
    private String qllx;//权利类型
    @XmlAttribute
    private String djlx;//登记类型
    @XmlAttribute
    private String djyy;//登记原因
    @XmlAttribute
    private String fdzl;//房地坐落
    @XmlAttribute
    @encrypt
    private String tdsyqr;//土地使用权人
    @XmlAttribute
    @Nullable
    private String dytdmj;//独用土地面积
    @XmlAttribute
    @Nullable
    private String fttdmj;//分摊土地面积
    /**
     * JAXB writes these java.util.Date values as xs:dateTime text. Nothing here checks that the
     * start date comes before the end date.
     */
    @XmlAttribute
    private Date tdsyqssj;//土地使用权实始时间
    @XmlAttribute
    private Date tdsyjssj;//土地使用权结束时间
    @XmlAttribute
    @Nullable
    private String fdcjyjg;//房地产交易价格
    @XmlAttribute
    @Nullable
    private String bdcqzh;//不动产权证号
    @XmlAttribute
    private String qxdm;//区县代码
    @XmlAttribute
    private String djjg;//登记机构
    @XmlAttribute
    private String dbr;//登簿人
    @XmlAttribute
    private Date djsj;//登记时间
    @XmlAttribute
    @Nullable
    private String fj;//备注
    @XmlAttribute
    @Nullable
    private String fcfht;//房产分户图
    @XmlAttribute
    private String qszt;//有效标识
    @Nullable
    private Date sjgxsj;
    @bwmc
    private String bwmc;
    /**
     * JPA and JAXB set fields directly, so any logic added to an accessor would not run when rows
     * are loaded or XML is unmarshalled.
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

    /**
     * Placing this field after its accessors does not change its column or XML attribute mapping.
     */
    @XmlAttribute
    private String ssywh;

    public String getTdsyqx() {
        return tdsyqx;
    }

    public void setTdsyqx(String tdsyqx) {
        this.tdsyqx = tdsyqx;
    }

    @XmlAttribute
    private String tdsyqx;

    public String getJedw() {
        return jedw;
    }

    public void setJedw(String jedw) {
        this.jedw = jedw;
    }

    @XmlAttribute
    private String jedw;

    public String getYt() {
        return yt;
    }

    public void setYt(String yt) {
        this.yt = yt;
    }

    @XmlAttribute
    private String yt;

    /**
     * The field has the same name as its annotation type. The annotation resolves to the imported
     * type, and the field is reached through getSqlx and setSqlx.
     */
    @sqlx
    private String sqlx;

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

    public Date getTdsyqssj() {
        return tdsyqssj;
    }

    public Date getTdsyjssj() {
        return tdsyjssj;
    }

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

    public void setDytdmj(String dytdmj) {
        this.dytdmj = dytdmj;
    }

    public void setFttdmj(String fttdmj) {
        this.fttdmj = fttdmj;
    }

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
     * JPA reads the id field itself, so these accessors serve application code. JPA does not allow
     * the key of an instance it already manages to be changed.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
