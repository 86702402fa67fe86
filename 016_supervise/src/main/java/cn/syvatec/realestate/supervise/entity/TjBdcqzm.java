/*
 * Holds one row of table tj_bdcqzm keyed by zsid: String fields plus the djsj Date, with accessors
 * that only read and assign. Its 16 fields match those of TjSxBdcqzm, mapped to tj_sx_bdcqzm, in
 * name and type. Copying between the two by property name therefore moves every value. Only @Table
 * and @Id serve as mapping hints.
 */
package cn.syvatec.realestate.supervise.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 不动产登记证明统计
 */
@Table(name = "tj_bdcqzm")
public class TjBdcqzm implements Serializable {
    /**
     * zsid is the key and is set by the caller; a new instance leaves it null.
     */
    @Id
    private String zsid;
    private String bdcqzh;
    private String bdcdyh;
    private String zl;
    private String ywlx;
    /**
     * Two name-and-number pairs sit side by side: qlrmc with qlrzjh, and ywrmc with ywrzjh. They
     * are independent fields, and nothing keeps either pair filled together.
     */
    private String qlrmc;
    private String qlrzjh;
    private String ywrmc;
    private String ywrzjh;
    private String djjg;
    /**
     * djsj is held as a Date, so it can be compared directly, while every other field, qszt
     * included, is a String.
     */
    private Date djsj;
    private String qszt;
    private String fj;
    private String qhmc;
    private String yjxzq;
    private String ejxzq;

    public String getZsid() {
        return zsid;
    }

    public void setZsid(String zsid) {
        this.zsid = zsid;
    }

    public String getBdcqzh() {
        return bdcqzh;
    }

    public void setBdcqzh(String bdcqzh) {
        this.bdcqzh = bdcqzh;
    }

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public String getZl() {
        return zl;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }

    public String getYwlx() {
        return ywlx;
    }

    public void setYwlx(String ywlx) {
        this.ywlx = ywlx;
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

    public String getYwrmc() {
        return ywrmc;
    }

    public void setYwrmc(String ywrmc) {
        this.ywrmc = ywrmc;
    }

    public String getYwrzjh() {
        return ywrzjh;
    }

    public void setYwrzjh(String ywrzjh) {
        this.ywrzjh = ywrzjh;
    }

    public String getDjjg() {
        return djjg;
    }

    public void setDjjg(String djjg) {
        this.djjg = djjg;
    }

    public Date getDjsj() {
        return djsj;
    }

    public void setDjsj(Date djsj) {
        this.djsj = djsj;
    }

    public String getQszt() {
        return qszt;
    }

    public void setQszt(String qszt) {
        this.qszt = qszt;
    }

    public String getFj() {
        return fj;
    }

    public void setFj(String fj) {
        this.fj = fj;
    }

    public String getQhmc() {
        return qhmc;
    }

    public void setQhmc(String qhmc) {
        this.qhmc = qhmc;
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
