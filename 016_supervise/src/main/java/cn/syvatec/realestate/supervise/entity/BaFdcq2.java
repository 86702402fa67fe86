/*
 * Holds one ba_fdcq2 record that JPA persists and JAXB marshals; getter/setter pairs are its only
 * behaviour. Under FIELD access JAXB binds the fields directly. The @XmlAttribute ones become
 * attributes of the root element, while sjgxsj and bwmc, which lack it, are bound as child
 * elements; JPA maps every non-static field to a column by default. Area figures come in two
 * kinds: dytdmj and fttdmj are free-form Strings, while jzmj, zyjzmj and ftjzmj are primitive
 * floats. jgsj is a String, while the land-use period bounds are Dates. With no declared
 * serialVersionUID, Java serialization derives one from the class shape, so adding or removing a
 * field changes it.
 */
package cn.syvatec.realestate.supervise.entity;

import cn.syvatec.realestate.supervise.core.reflect.bwmc;
import cn.syvatec.realestate.supervise.core.reflect.encrypt;
import cn.syvatec.realestate.supervise.core.reflect.id;
import cn.syvatec.realestate.supervise.core.reflect.qxdm;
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
 * FdcqEntity entity.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlType
@Entity
@Table(name = "ba_fdcq2")
public class BaFdcq2 implements Serializable {
    @XmlAttribute
    @Id
    @id
    private String id;
    /**
     * Plain String attribute: null leaves it out of the marshalled XML, and a missing attribute
     * leaves it null on unmarshal.
     */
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
    private String fdzl;
    @XmlAttribute
    @encrypt
    private String tdsyqr;
    /**
     * Held as a String rather than a number, so no parsing or unit check happens here. Compare the
     * float jzmj below, which JAXB always writes, even as 0.0.
     */
    @XmlAttribute
    @Nullable
    private String dytdmj;
    @XmlAttribute
    @Nullable
    private String fttdmj;
    /**
     * Maps to xs:dateTime in XML; nothing keeps it earlier than tdsyjssj.
     */
    @XmlAttribute
    private Date tdsyqssj;
    @XmlAttribute
    private Date tdsyjssj;
    @XmlAttribute
    @Nullable
    private String fdcjyjg;
    @XmlAttribute
    private String ghyt;
    @XmlAttribute
    @Nullable
    private String fwxz;
    @XmlAttribute
    @Nullable
    private String fwjg;
    @XmlAttribute
    private String szc;
    @XmlAttribute
    private String zcs;
    /**
     * Primitive float: defaults to 0.0f and is never null, so it is always written as an
     * attribute, e.g. jzmj="0.0" when unset. About seven significant digits are kept, so
     * 98765.4321 is held as 98765.43.
     */
    @XmlAttribute
    private float jzmj;
    /**
     * No relation such as zyjzmj + ftjzmj = jzmj is enforced by this class.
     */
    @XmlAttribute
    private float zyjzmj;
    @XmlAttribute
    private float ftjzmj;
    /**
     * Held as a String, unlike the Date fields, so its format is whatever the setter receives, and
     * JAXB writes it verbatim.
     */
    @XmlAttribute
    @Nullable
    private String jgsj;
    @XmlAttribute
    @Nullable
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
    @XmlAttribute
    private String tdsyqx;
    @XmlAttribute
    private String jedw;
    @XmlAttribute
    private String ytmc;
    @XmlAttribute
    private String pzyt;
    @XmlAttribute
    private String sjyt;

    @XmlAttribute
    private String fwxzmc;
    @XmlAttribute
    private String yt;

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

    public Date getSjgxsj() {
        return sjgxsj;
    }

    public void setSjgxsj(Date sjgxsj) {
        this.sjgxsj = sjgxsj;
    }

    /**
     * 权利ID.
     *
     * @return id
     */
    public String getId() {
        return id;
    }

    /**
     * 权利ID.
     *
     * @param id id
     */
    public void setId(String id) {
        // JPA does not allow the application to change the primary key of a managed entity, so
        // call this before the first persist.
        this.id = id;
    }

    /**
     * 要素代码.
     *
     * @return ysdm
     */
    public String getYsdm() {
        return ysdm;
    }

    /**
     * 不动产单元号.
     *
     * @return bdcdyh
     */
    public String getBdcdyh() {
        return bdcdyh;
    }

    /**
     * 业务号.
     *
     * @return ywh
     */
    public String getYwh() {
        return ywh;
    }

    /**
     * 权利类型.
     *
     * @return qllx
     */
    public String getQllx() {
        return qllx;
    }

    /**
     * 登记类型.
     *
     * @return djlx
     */
    public String getDjlx() {
        return djlx;
    }

    /**
     * 登记原因.
     *
     * @return djyy
     */
    public String getDjyy() {
        return djyy;
    }

    /**
     * 房地坐落.
     *
     * @return fdzl
     */
    public String getFdzl() {
        return fdzl;
    }

    /**
     * 土地使用权人.
     *
     * @return tdsyqr
     */
    public String getTdsyqr() {
        return tdsyqr;
    }

    /**
     * 抵押土地面积.
     *
     * @return dytdmj
     */
    public String getDytdmj() {
        return dytdmj;
    }

    /**
     * 分摊土地面积.
     *
     * @return fttdmj
     */
    public String getFttdmj() {
        return fttdmj;
    }


    /**
     * 土地使用权开始时间.
     *
     * @return tdsyqssj
     */
    public Date getTdsyqssj() {
        // Returns the held Date instance itself, so a caller's changes to it alter this record.
        return tdsyqssj;
    }

    /**
     * 土地使用权结束时间.
     *
     * @return tdsyjssj
     */
    public Date getTdsyjssj() {
        return tdsyjssj;
    }

    /**
     * 房地产交易价格.
     *
     * @return fdcjyjg
     */
    public String getFdcjyjg() {
        return fdcjyjg;
    }

    /**
     * 规划用途.
     *
     * @return ghyt
     */
    public String getGhyt() {
        return ghyt;
    }

    /**
     * 房屋性质.
     *
     * @return fwxz
     */
    public String getFwxz() {
        return fwxz;
    }

    /**
     * 房屋结构.
     *
     * @return fwjg
     */
    public String getFwjg() {
        return fwjg;
    }

    /**
     * 所在层.
     *
     * @return szc
     */
    public String getSzc() {
        return szc;
    }

    /**
     * 建筑面积.
     *
     * @return jzmj
     */
    public float getJzmj() {
        return jzmj;
    }

    /**
     * 专用建筑面积.
     *
     * @return zyjzmj
     */
    public float getZyjzmj() {
        return zyjzmj;
    }

    /**
     * 分摊建筑面积.
     *
     * @return ftjzmj
     */
    public float getFtjzmj() {
        return ftjzmj;
    }


    /**
     * 竣工时间.
     *
     * @return jgsj
     */
    public String getJgsj() {
        return jgsj;
    }

    /**
     * 不动产权证号.
     *
     * @return bdcqzh
     */
    public String getBdcqzh() {
        return bdcqzh;
    }

    /**
     * 区县代码.
     *
     * @return qxdm
     */
    public String getQxdm() {
        return qxdm;
    }

    /**
     * 登记机构.
     *
     * @return djjg
     */
    public String getDjjg() {
        return djjg;
    }

    /**
     * 登簿人.
     *
     * @return dbr
     */
    public String getDbr() {
        return dbr;
    }

    /**
     * 登簿时间.
     *
     * @return djsj
     */
    public Date getDjsj() {
        // The same shared instance that djsj holds; no defensive copy is made.
        return djsj;
    }

    /**
     * 附记.
     *
     * @return fj
     */
    public String getFj() {
        return fj;
    }

    /**
     * 权利状态.
     *
     * @return qszt
     */
    public String getQszt() {
        return qszt;
    }

    /**
     * 要素代码.
     *
     * @param ysdm ysdm
     */
    public void setYsdm(String ysdm) {
        this.ysdm = ysdm;
    }

    /**
     * 不动产单元号.
     *
     * @param bdcdyh bdcdyh
     */
    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    /**
     * 业务号.
     *
     * @param ywh ywh
     */
    public void setYwh(String ywh) {
        this.ywh = ywh;
    }

    /**
     * 权利类型.
     *
     * @param qllx qllx
     */
    public void setQllx(String qllx) {
        this.qllx = qllx;
    }

    /**
     * 登记类型.
     *
     * @param djlx djlx
     */
    public void setDjlx(String djlx) {
        this.djlx = djlx;
    }

    /**
     * 登记原因.
     *
     * @param djyy djyy
     */
    public void setDjyy(String djyy) {
        this.djyy = djyy;
    }

    /**
     * 房地坐落.
     *
     * @param fdzl fdzl
     */
    public void setFdzl(String fdzl) {
        this.fdzl = fdzl;
    }

    /**
     * 土地使用权人.
     *
     * @param tdsyqr tdsyqr
     */
    public void setTdsyqr(String tdsyqr) {
        // Stores the String unchanged; the @encrypt annotation on the field has no effect inside
        // this setter.
        this.tdsyqr = tdsyqr;
    }

    /**
     * 抵押土地面积.
     *
     * @param dytdmj dytdmj
     */
    public void setDytdmj(String dytdmj) {
        // Any String is accepted, including one that is not a number.
        this.dytdmj = dytdmj;
    }

    /**
     * 分摊土地面积.
     *
     * @param fttdmj fttdmj
     */
    public void setFttdmj(String fttdmj) {
        this.fttdmj = fttdmj;
    }

    /**
     * 土地使用权开始时间.
     *
     * @param tdsyqssj tdsyqssj
     */
    public void setTdsyqssj(Date tdsyqssj) {
        // Stores the caller's reference, so mutating that Date afterwards changes this record too.
        this.tdsyqssj = tdsyqssj;
    }

    /**
     * 土地使用权结束时间.
     *
     * @param tdsyjssj tdsyjssj
     */
    public void setTdsyjssj(Date tdsyjssj) {
        this.tdsyjssj = tdsyjssj;
    }

    /**
     * 房地产交易价格.
     *
     * @param fdcjyjg fdcjyjg
     */
    public void setFdcjyjg(String fdcjyjg) {
        this.fdcjyjg = fdcjyjg;
    }

    /**
     * 规划用途.
     *
     * @param ghyt ghyt
     */
    public void setGhyt(String ghyt) {
        this.ghyt = ghyt;
    }

    /**
     * 房屋性质.
     *
     * @param fwxz fwxz
     */
    public void setFwxz(String fwxz) {
        this.fwxz = fwxz;
    }

    /**
     * 房屋结构.
     *
     * @param fwjg fwjg
     */
    public void setFwjg(String fwjg) {
        this.fwjg = fwjg;
    }

    /**
     * 所在层.
     *
     * @param szc szc
     */
    public void setSzc(String szc) {
        this.szc = szc;
    }

    /**
     * 总层数.
     *
     * @return zcs
     */
    public String getZcs() {
        return zcs;
    }

    /**
     * 总层数.
     *
     * @param zcs zcs
     */
    public void setZcs(String zcs) {
        // Held as a String like szc, so comparing a floor with the floor count numerically needs
        // parsing by the caller.
        this.zcs = zcs;
    }

    /**
     * 建筑面积.
     *
     * @param jzmj jzmj
     */
    public void setJzmj(float jzmj) {
        // Any float is accepted, including negatives and NaN, which JAXB writes out as NaN.
        this.jzmj = jzmj;
    }

    /**
     * 专用建筑面积.
     *
     * @param zyjzmj zyjzmj
     */
    public void setZyjzmj(float zyjzmj) {
        this.zyjzmj = zyjzmj;
    }

    /**
     * 分摊建筑面积.
     *
     * @param ftjzmj ftjzmj
     */
    public void setFtjzmj(float ftjzmj) {
        this.ftjzmj = ftjzmj;
    }

    /**
     * 竣工时间.
     *
     * @param jgsj jgsj
     */
    public void setJgsj(String jgsj) {
        this.jgsj = jgsj;
    }

    /**
     * 不动产权证号.
     *
     * @param bdcqzh bdcqzh
     */
    public void setBdcqzh(String bdcqzh) {
        this.bdcqzh = bdcqzh;
    }

    /**
     * 区县代码.
     *
     * @param qxdm qxdm
     */
    public void setQxdm(String qxdm) {
        this.qxdm = qxdm;
    }

    /**
     * 登记机构.
     *
     * @param djjg djjg
     */
    public void setDjjg(String djjg) {
        this.djjg = djjg;
    }

    /**
     * 登簿人.
     *
     * @param dbr dbr
     */
    public void setDbr(String dbr) {
        this.dbr = dbr;
    }

    /**
     * 登簿时间.
     *
     * @param djsj djsj
     */
    public void setDjsj(Date djsj) {
        this.djsj = djsj;
    }

    /**
     * 附记.
     *
     * @param fj fj
     */
    public void setFj(String fj) {
        this.fj = fj;
    }

    /**
     * 权利状态.
     *
     * @param qszt qszt
     */
    public void setQszt(String qszt) {
        // Accepts any String; no list of allowed states is checked here.
        this.qszt = qszt;
    }
}
