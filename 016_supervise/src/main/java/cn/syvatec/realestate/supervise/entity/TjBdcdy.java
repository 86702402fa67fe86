/*
 * Holds one row of table tj_bdcdy keyed by bdcdyid: a flat set of String fields plus the djsj
 * Date. The getters and setters neither check nor convert. Only @Table and @Id give mapping hints;
 * the other fields carry no annotation.
 */
package cn.syvatec.realestate.supervise.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 不动产单元统计
 */
@Table(name = "tj_bdcdy")
public class TjBdcdy implements Serializable {
    /**
     * The key is a String supplied through setBdcdyid. Nothing here generates it, so it is null on
     * a new instance until set.
     */
    @Id
    private String bdcdyid;
    private String bdcdyh;
    private String bdclx;
    private String zl;
    private String qlrmc;
    private String qlrzjh;
    private String xzzt;
    /**
     * mj is kept as text, not as a number. Any sum or comparison on it must parse it first, and a
     * blank or non-numeric value is not rejected here.
     */
    private String mj;
    private String yt;
    private String djzt;
    /**
     * yjxzq and ejxzq appear with the same names and String type in TjBdcqzs, TjBdcqzm and both
     * quarterly classes, so rows from these tables can be matched on that pair.
     */
    private String yjxzq;
    private String ejxzq;
    private Date djsj;

    public String getBdcdyid() {
        return bdcdyid;
    }

    public void setBdcdyid(String bdcdyid) {
        this.bdcdyid = bdcdyid;
    }

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public String getBdclx() {
        return bdclx;
    }

    public void setBdclx(String bdclx) {
        this.bdclx = bdclx;
    }

    public String getZl() {
        return zl;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }

    public String getQlrmc() {
        return qlrmc;
    }

    public void setQlrmc(String qlrmc) {
        this.qlrmc = qlrmc;
    }

    public String getQlrzjh() {
        return qlrzjh;
    }

    public void setQlrzjh(String qlrzjh) {
        this.qlrzjh = qlrzjh;
    }

    public String getXzzt() {
        return xzzt;
    }

    public void setXzzt(String xzzt) {
        this.xzzt = xzzt;
    }

    public String getMj() {
        return mj;
    }

    public void setMj(String mj) {
        this.mj = mj;
    }

    public String getYt() {
        return yt;
    }

    public void setYt(String yt) {
        this.yt = yt;
    }

    public String getDjzt() {
        return djzt;
    }

    public void setDjzt(String djzt) {
        this.djzt = djzt;
    }

    public String getYjxzq() {
        return yjxzq;
    }

    public void setYjxzq(String yjxzq) {
        this.yjxzq = yjxzq;
    }

    public String getEjxzq() {
        return ejxzq;
    }

    public void setEjxzq(String ejxzq) {
        this.ejxzq = ejxzq;
    }

    public Date getDjsj() {
        return djsj;
    }

    public void setDjsj(Date djsj) {
        this.djsj = djsj;
    }
}
