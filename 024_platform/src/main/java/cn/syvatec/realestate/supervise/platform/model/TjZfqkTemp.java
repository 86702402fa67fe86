/*
 * Maps to table TJ_ZFQK_TEMP via @Table and holds one row: String columns, two Double amounts and
 * one Date, each behind a plain getter and setter. The key is jlid, a field name that TjBaQlrTemp
 * also carries as an ordinary column.
 */
package cn.syvatec.realestate.supervise.platform.model;

import java.util.Date;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "TJ_ZFQK_TEMP")
public class TjZfqkTemp {
    @Id
    private String jlid;
    private String bdcdyh;
    private String zl;
    private String bdcqzh;
    /**
     * mj and jyjg are boxed Doubles: they stay null when unset, and unboxing them to double in
     * arithmetic throws a NullPointerException.
     */
    private Double mj;
    private String yt;
    private String qszt;
    private Double jyjg;
    private String yjxzq;
    private String ejxzq;
    private String djlx;
    private Date djsj;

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

    public String getZl() {
        return zl;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }

    public String getBdcqzh() {
        return bdcqzh;
    }

    public void setBdcqzh(String bdcqzh) {
        this.bdcqzh = bdcqzh;
    }

    public Double getMj() {
        return mj;
    }

    public void setMj(Double mj) {
        this.mj = mj;
    }

    public String getYt() {
        return yt;
    }

    public void setYt(String yt) {
        this.yt = yt;
    }

    public String getQszt() {
        return qszt;
    }

    public void setQszt(String qszt) {
        this.qszt = qszt;
    }

    public Double getJyjg() {
        return jyjg;
    }

    public void setJyjg(Double jyjg) {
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

    public String getDjlx() {
        return djlx;
    }

    public void setDjlx(String djlx) {
        this.djlx = djlx;
    }

    public Date getDjsj() {
        return djsj;
    }

    /**
     * The Date is stored as passed, not copied, and the getter hands back that same instance, so
     * changing it later alters this object.
     */
    public void setDjsj(Date djsj) {
        this.djsj = djsj;
    }
}
