/*
 * Holds one historical property-right record, mapped by JPA to the table ba_fdcq2_ls and by JAXB
 * to a root element named baFdcq2Ls. Since @Id sits on a field, JPA uses field access, and
 * XmlAccessType.FIELD makes JAXB bind fields as well, so both providers read and write the private
 * fields directly and the accessors below serve application code. Each @XmlAttribute field becomes
 * an attribute named after the field, while sjgxsj, bwmc and sqlx, which lack it, are still bound
 * under FIELD access as child elements. Custom markers from the core.reflect package (id, ywh,
 * encrypt, bwmc, sqlx) are declared on some fields, but this class never reads them.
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
 * 房地产权历史表
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlType
@Entity
@Table(name = "ba_fdcq2_ls")
public class BaFdcq2Ls implements Serializable {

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
     * 土地使用权人
     */
    @XmlAttribute
    @encrypt
    private String tdsyqr;
    /**
     * 独用土地面积
     */
    @XmlAttribute
    @Nullable
    private String dytdmj;
    /**
     * 分摊土地面积
     */
    @XmlAttribute
    @Nullable
    private String fttdmj;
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
    @Nullable
    private String fdcjyjg;
    /**
     * 规划用途
     */
    @XmlAttribute
    private String ghyt;
    /**
     * 房屋性质
     */
    @XmlAttribute
    @Nullable
    private String fwxz;
    /**
     * 房屋结构
     */
    @XmlAttribute
    @Nullable
    private String fwjg;
    /**
     * 房屋所在层
     */
    @XmlAttribute
    private String szc;
    /**
     * 总层数
     */
    @XmlAttribute
    private String zcs;
    /**
     * 建筑面积
     */
    @XmlAttribute
    private float jzmj;
    /**
     * 专有建筑面积
     */
    @XmlAttribute
    private float zyjzmj;
    /**
     * 分摊建筑面积
     */
    @XmlAttribute
    private float ftjzmj;
    /**
     * 竣工时间
     */
    @XmlAttribute
    @Nullable
    private String jgsj;
    /**
     * 不动产权证号
     */
    @XmlAttribute
    @Nullable
    private String bdcqzh;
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
     * 土地使用期限
     */
    @XmlAttribute
    private String tdsyqx;

    /**
     * 金额单位
     */
    @XmlAttribute
    private String jedw;

    /**
     * 用途名称
     */
    @XmlAttribute
    private String ytmc;

    /**
     * 批准用途
     */
    @XmlAttribute
    private String pzyt;

    /**
     * 实际用途
     */
    @XmlAttribute
    private String sjyt;

    /**
     * 房屋性质名称
     */
    @XmlAttribute
    private String fwxzmc;

    /**
     * 用途
     */
    @XmlAttribute
    private String yt;

    /**
     * A plain String bound as an attribute named fytz and stored like the other unmarked fields.
     * JAXB omits the attribute while the value is null.
     */
    @XmlAttribute
    private String fytz;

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

    public String getYtmc() {
        return ytmc;
    }

    public void setYtmc(String ytmc) {
        this.ytmc = ytmc;
    }

    public String getPzyt() {
        return pzyt;
    }

    public void setPzyt(String pzyt) {
        this.pzyt = pzyt;
    }

    public String getSjyt() {
        return sjyt;
    }

    public void setSjyt(String sjyt) {
        this.sjyt = sjyt;
    }

    public String getFwxzmc() {
        return fwxzmc;
    }

    public void setFwxzmc(String fwxzmc) {
        this.fwxzmc = fwxzmc;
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
     * Returns the stored Date instance itself, so changes made to the returned object show up in
     * this entity.
     */
    public Date getSjgxsj() {
        return sjgxsj;
    }

    /**
     * Keeps the caller's Date reference as given. Null is accepted, and JAXB then leaves out the
     * sjgxsj child element.
     */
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

    public String getGhyt() {
        return ghyt;
    }

    public String getFwxz() {
        return fwxz;
    }

    public String getFwjg() {
        return fwjg;
    }

    public String getSzc() {
        return szc;
    }

    /**
     * Primitive float, so a new instance returns 0.0 until set, and 0.0 reads the same as never
     * set. The same holds for zyjzmj and ftjzmj.
     */
    public float getJzmj() {
        return jzmj;
    }

    public float getZyjzmj() {
        return zyjzmj;
    }

    public float getFtjzmj() {
        return ftjzmj;
    }

    public String getJgsj() {
        return jgsj;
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

    public void setGhyt(String ghyt) {
        this.ghyt = ghyt;
    }

    public void setFwxz(String fwxz) {
        this.fwxz = fwxz;
    }

    public void setFwjg(String fwjg) {
        this.fwjg = fwjg;
    }

    public void setSzc(String szc) {
        this.szc = szc;
    }

    public String getZcs() {
        return zcs;
    }

    public void setZcs(String zcs) {
        this.zcs = zcs;
    }

    /**
     * A float keeps about seven significant digits. For example 123456.78 sits between steps of
     * 0.0078125 at that size, so it is stored as 123456.78125.
     */
    public void setJzmj(float jzmj) {
        this.jzmj = jzmj;
    }

    public void setZyjzmj(float zyjzmj) {
        this.zyjzmj = zyjzmj;
    }

    public void setFtjzmj(float ftjzmj) {
        this.ftjzmj = ftjzmj;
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

    /**
     * Stores the reference without copying or checking. JAXB writes a java.util.Date as an
     * xsd:dateTime string when marshalling.
     */
    public void setDjsj(Date djsj) {
        this.djsj = djsj;
    }

    public void setFj(String fj) {
        this.fj = fj;
    }

    public void setQszt(String qszt) {
        this.qszt = qszt;
    }

    public String getFytz() {
        return fytz;
    }

    /**
     * Accepts any String, including null or empty, with no check on format or length.
     */
    public void setFytz(String fytz) {
        this.fytz = fytz;
    }
}
