package cn.syvatec.realestate.supervise.entity;

import cn.syvatec.realestate.supervise.core.reflect.bwmc;
import cn.syvatec.realestate.supervise.core.reflect.id;
import cn.syvatec.realestate.supervise.core.reflect.qxdm;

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
 * 线状定着物
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlType
@Entity
@Table(name = "ba_xzdzw")
public class BaXzdzw implements Serializable {
    @XmlAttribute
    @Id
    @id
    private String id;
    /**
     * 标识码
     */
    @XmlAttribute
    @Nullable
    private String bsm;
    /**
     * 要素代码
     */
    @XmlAttribute
    @Nullable
    private String ysdm;
    /**
     * 不动产单元号
     */
    @XmlAttribute
    @Nullable
    private String bdcdyh;
    /**
     * 宗地宗海代码
     */
    @XmlAttribute
    @Nullable
    private String zdzhdm;
    /**
     * 线状定着物类型
     */
    @XmlAttribute
    @Nullable
    private String xzdzwlx;
    /**
     * 定着物名称
     */
    @XmlAttribute
    @Nullable
    private String dzwmc;
    /**
     * 面积单位
     */
    @XmlAttribute
    @Nullable
    private String mjdw;
    /**
     * 面积
     */
    @XmlAttribute
    @Nullable
    private String mj;
    /**
     * 档案号
     */
    @XmlAttribute
    @Nullable
    private String dah;
    /**
     * 状态
     */
    @XmlAttribute
    @Nullable
    private String zt;
    /**
     * 行政区代码
     */
    @XmlAttribute
    @qxdm
    @Nullable
    private String qxdm;
    @Nullable
    private Date sjgxsj;

    //报文名称
    @bwmc
    private String bwmc;

    public String getBwmc() {
        return bwmc;
    }

    public void setBwmc(String bwmc) {
        this.bwmc = bwmc;
    }

    /**
     * Returns the stored Date itself, not a copy, so changes through it alter this entity.
     */
    public Date getSjgxsj() {
        return sjgxsj;
    }

    /**
     * Keeps the caller's Date instance, so later changes to that object show up here.
     */
    public void setSjgxsj(Date sjgxsj) {
        this.sjgxsj = sjgxsj;
    }

    /**
     * 获取id
     *
     * @return id id
     */
    public String getId() {
        // No check is made here. A null or duplicate id surfaces only when the persistence
        // provider writes the row.
        return id;
    }

    /**
     * 设置id
     *
     * @param id id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 获取标识码
     *
     * @return bsm 标识码
     */
    public String getBsm() {
        return bsm;
    }

    /**
     * 设置标识码
     *
     * @param bsm 标识码
     */
    public void setBsm(String bsm) {
        this.bsm = bsm;
    }

    /**
     * 获取要素代码
     *
     * @return ysdm 要素代码
     */
    public String getYsdm() {
        return ysdm;
    }

    /**
     * 设置要素代码
     *
     * @param ysdm 要素代码
     */
    public void setYsdm(String ysdm) {
        this.ysdm = ysdm;
    }

    /**
     * 获取不动产单元号
     *
     * @return bdcdyh 不动产单元号
     */
    public String getBdcdyh() {
        return bdcdyh;
    }

    /**
     * 设置不动产单元号
     *
     * @param bdcdyh 不动产单元号
     */
    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    /**
     * 获取宗地宗海代码
     *
     * @return zdzhdm 宗地宗海代码
     */
    public String getZdzhdm() {
        return zdzhdm;
    }

    /**
     * 设置宗地宗海代码
     *
     * @param zdzhdm 宗地宗海代码
     */
    public void setZdzhdm(String zdzhdm) {
        this.zdzhdm = zdzhdm;
    }

    /**
     * 获取线状定着物类型
     *
     * @return xzdzwlx 线状定着物类型
     */
    public String getXzdzwlx() {
        return xzdzwlx;
    }

    /**
     * 设置线状定着物类型
     *
     * @param xzdzwlx 线状定着物类型
     */
    public void setXzdzwlx(String xzdzwlx) {
        this.xzdzwlx = xzdzwlx;
    }

    /**
     * 获取定着物名称
     *
     * @return dzwmc 定着物名称
     */
    public String getDzwmc() {
        return dzwmc;
    }

    /**
     * 设置定着物名称
     *
     * @param dzwmc 定着物名称
     */
    public void setDzwmc(String dzwmc) {
        this.dzwmc = dzwmc;
    }

    /**
     * 获取面积单位
     *
     * @return mjdw 面积单位
     */
    public String getMjdw() {
        return mjdw;
    }

    /**
     * 设置面积单位
     *
     * @param mjdw 面积单位
     */
    public void setMjdw(String mjdw) {
        this.mjdw = mjdw;
    }

    /**
     * 获取面积
     *
     * @return mj 面积
     */
    public String getMj() {
        // The area stays as text in the unit named by mjdw. It is never parsed or checked as a
        // number here.
        return mj;
    }

    /**
     * 设置面积
     *
     * @param mj 面积
     */
    public void setMj(String mj) {
        this.mj = mj;
    }

    /**
     * 获取档案号
     *
     * @return dah 档案号
     */
    public String getDah() {
        return dah;
    }

    /**
     * 设置档案号
     *
     * @param dah 档案号
     */
    public void setDah(String dah) {
        this.dah = dah;
    }

    /**
     * 获取状态
     *
     * @return zt 状态
     */
    public String getZt() {
        return zt;
    }

    /**
     * 设置状态
     *
     * @param zt 状态
     */
    public void setZt(String zt) {
        this.zt = zt;
    }

    /**
     * 获取行政区代码
     *
     * @return qxdm 行政区代码
     */
    public String getQxdm() {
        // qxdm carries the @qxdm marker in this class but not in BaXzdzwLs.
        return qxdm;
    }

    /**
     * 设置行政区代码
     *
     * @param qxdm 行政区代码
     */
    public void setQxdm(String qxdm) {
        this.qxdm = qxdm;
    }
}
