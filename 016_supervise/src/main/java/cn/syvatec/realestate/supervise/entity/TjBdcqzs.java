/*
 * Holds one row of table tj_bdcqzs keyed by zsid: String fields plus the djsj Date, exposed
 * through accessors that only read and assign. Its 23 fields have the same names and types as
 * those of TjSxBdcqzs on tj_sx_bdcqzs, so a property copy by name fills one from the other
 * completely. Compared with TjBdcqzm, it lacks ywlx and the ywr pair. It adds xzzt, qllx, yt,
 * fwyt, tdyt, sjmj, the three sy fields and gyqk. Only @Table and @Id give mapping hints.
 */
package cn.syvatec.realestate.supervise.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 不动产权证书统计
 */
@Table(name = "tj_bdcqzs")
public class TjBdcqzs implements Serializable {
    /**
     * The key is supplied by the caller through setZsid; nothing here generates it.
     */
    @Id
    private String zsid;
    private String bdcqzh;
    private String bdcdyh;
    private String zl;
    private String qlrmc;
    private String qlrzjh;
    private String xzzt;
    private String qllx;
    private String yt;
    private String fwyt;
    private String tdyt;
    /**
     * sjmj is text, so area totals need parsing, and a non-numeric value is not caught here.
     */
    private String sjmj;
    /**
     * syqssj and syjssj are Strings, unlike the djsj Date below, so comparing them as dates needs
     * parsing first. syqx beside them is also text and is stored as given, not computed from them.
     */
    private String syqssj;
    private String syjssj;
    private String syqx;
    private String gyqk;
    private String djjg;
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

    public String getQllx() {
        return qllx;
    }

    public void setQllx(String qllx) {
        this.qllx = qllx;
    }

    public String getYt() {
        return yt;
    }

    public void setYt(String yt) {
        this.yt = yt;
    }

    public String getFwyt() {
        return fwyt;
    }

    public void setFwyt(String fwyt) {
        this.fwyt = fwyt;
    }

    public String getTdyt() {
        return tdyt;
    }

    public void setTdyt(String tdyt) {
        this.tdyt = tdyt;
    }

    public String getSjmj() {
        return sjmj;
    }

    public void setSjmj(String sjmj) {
        this.sjmj = sjmj;
    }

    public String getSyqssj() {
        return syqssj;
    }

    public void setSyqssj(String syqssj) {
        this.syqssj = syqssj;
    }

    public String getSyjssj() {
        return syjssj;
    }

    public void setSyjssj(String syjssj) {
        this.syjssj = syjssj;
    }

    public String getSyqx() {
        return syqx;
    }

    public void setSyqx(String syqx) {
        this.syqx = syqx;
    }

    public String getGyqk() {
        return gyqk;
    }

    public void setGyqk(String gyqk) {
        this.gyqk = gyqk;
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
