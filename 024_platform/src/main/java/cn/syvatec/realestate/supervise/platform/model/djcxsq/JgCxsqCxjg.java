/*
 * Row bound by javax.persistence annotations to table JG_CXSQ_CXJG and keyed by id. Apart from
 * djsj, a Date, every field is a String, so values are stored as given, without parsing or
 * validation.
 */
package cn.syvatec.realestate.supervise.platform.model.djcxsq;

import java.util.Date;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "JG_CXSQ_CXJG")
public class JgCxsqCxjg {
    @Id
    private String id;
    /**
     * A plain string with no relation annotation, so any link it makes to another table is kept
     * only by the code that sets it.
     */
    private String cxsqid;
    private String syqx;
    /**
     * The only Date field. It is stored by reference, so a later change to the passed instance
     * also changes what getDjsj returns.
     */
    private Date djsj;
    private String qlr;
    /**
     * bdcdyh, bdcqzh, qllx and qszt share names and String types with fields of the GxPe records,
     * and djsj matches their Date field.
     */
    private String bdcdyh;
    private String bdcqzh;
    private String gyqk;
    private String zl;
    private String qllx;
    private String yt;
    private String mj;
    private String djjg;
    private String xzqh;
    private String fj;
    private String qszt;
    /**
     * Like the other String columns, it takes any text or null; this class enforces no allowed
     * values.
     */
    private String xzzt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCxsqid() {
        return cxsqid;
    }

    public void setCxsqid(String cxsqid) {
        this.cxsqid = cxsqid;
    }

    public String getSyqx() {
        return syqx;
    }

    public void setSyqx(String syqx) {
        this.syqx = syqx;
    }

    public Date getDjsj() {
        return djsj;
    }

    public void setDjsj(Date djsj) {
        this.djsj = djsj;
    }

    public String getQlr() {
        return qlr;
    }

    public void setQlr(String qlr) {
        this.qlr = qlr;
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

    public String getGyqk() {
        return gyqk;
    }

    public void setGyqk(String gyqk) {
        this.gyqk = gyqk;
    }

    public String getZl() {
        return zl;
    }

    public void setZl(String zl) {
        this.zl = zl;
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

    public String getMj() {
        return mj;
    }

    public void setMj(String mj) {
        this.mj = mj;
    }

    public String getDjjg() {
        return djjg;
    }

    public void setDjjg(String djjg) {
        this.djjg = djjg;
    }

    public String getXzqh() {
        return xzqh;
    }

    public void setXzqh(String xzqh) {
        this.xzqh = xzqh;
    }

    public String getFj() {
        return fj;
    }

    public void setFj(String fj) {
        this.fj = fj;
    }

    public String getQszt() {
        return qszt;
    }

    public void setQszt(String qszt) {
        this.qszt = qszt;
    }

    public String getXzzt() {
        return xzzt;
    }

    public void setXzzt(String xzzt) {
        this.xzzt = xzzt;
    }
}
