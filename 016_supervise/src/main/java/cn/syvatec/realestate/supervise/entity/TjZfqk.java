/*
 * Carries one row of the table named by @Table, tj_zfqk, with jlid marked by @Id as its key. Every
 * field has a bare getter and setter with no checks, defaults or conversion, so an unset field
 * reads as null and a value comes back exactly as it was stored. mj and jyjg are BigDecimal and
 * djsj is a Date; all the other fields are Strings.
 */
package cn.syvatec.realestate.supervise.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 住房情况统计
 */
@Table(name = "tj_zfqk")
public class TjZfqk implements Serializable {
    @Id
    private String jlid;
    private String bdcdyh;
    private String bdcqzh;
    private String zl;
    private String qlrmc;
    private String qlrzjh;
    private String xzzt;
    /**
     * BigDecimal keeps the scale it was given, so 12.50 and 12.5 are not equal under equals but
     * are equal under compareTo; compare amounts with compareTo.
     */
    private BigDecimal mj;
    private String yt;
    private Date djsj;
    private String qszt;
    private BigDecimal jyjg;
    private String yjxzq;
    private String ejxzq;

    public String getJlid() {
        return jlid;
    }

    public void setJlid(String jlid) {
        this.jlid = jlid;
    }

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public String getBdcqzh() {
        return bdcqzh;
    }

    public void setBdcqzh(String bdcqzh) {
        this.bdcqzh = bdcqzh;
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

    public BigDecimal getMj() {
        return mj;
    }

    public void setMj(BigDecimal mj) {
        this.mj = mj;
    }

    public String getYt() {
        return yt;
    }

    public void setYt(String yt) {
        this.yt = yt;
    }

    public Date getDjsj() {
        return djsj;
    }

    /**
     * The setter keeps the caller's Date object itself, so changing that Date afterwards also
     * changes this row's djsj.
     */
    public void setDjsj(Date djsj) {
        this.djsj = djsj;
    }

    public String getQszt() {
        return qszt;
    }

    public void setQszt(String qszt) {
        this.qszt = qszt;
    }

    public BigDecimal getJyjg() {
        return jyjg;
    }

    public void setJyjg(BigDecimal jyjg) {
        this.jyjg = jyjg;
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
}
