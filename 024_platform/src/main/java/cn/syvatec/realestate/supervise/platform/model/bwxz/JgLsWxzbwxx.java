/*
 * Holds nineteen values behind plain getters and setters, mostly Strings plus five Date fields. It
 * shares most field names with JgWxzbwxx, but there rq, rksj, jrsj and dbxdjssj are Strings while
 * here they are Dates, so a value moved between the two needs a conversion in one direction or the
 * other.
 */
package cn.syvatec.realestate.supervise.platform.model.bwxz;

import java.util.Date;

public class JgLsWxzbwxx {
    private String ywh;
    private String qxdm;
    private String tablename;
    /**
     * rq, dbxdjssj, jrsj, rksj and cjsj are Dates kept as the instance passed in, so mutating one
     * after set or get changes this object too.
     */
    private Date rq;
    /**
     * id is an ordinary field here; the class carries no persistence annotations and inherits
     * equals and hashCode from Object.
     */
    private String id;
    private Date dbxdjssj;
    private String xzbwlx;
    private String bdcdyh;
    private String bwid;
    /**
     * xybm, xyxxms, rzy and cjsj have no field of the same name in JgWxzbwxx, while its djsj has
     * none here, so those values have no matching field when mapping between the two.
     */
    private String zszmh;
    private String xybm;
    private String xyxxms;
    private Date jrsj;
    private Date rksj;
    private String xzzt;
    private String rzy;
    private Date cjsj;
    private String djlx;
    private String qllx;

    public String getYwh() {
        return ywh;
    }

    public void setYwh(String ywh) {
        this.ywh = ywh;
    }

    public String getQxdm() {
        return qxdm;
    }

    public void setQxdm(String qxdm) {
        this.qxdm = qxdm;
    }

    public String getTablename() {
        return tablename;
    }

    public void setTablename(String tablename) {
        this.tablename = tablename;
    }

    public Date getRq() {
        return rq;
    }

    public void setRq(Date rq) {
        this.rq = rq;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Date getDbxdjssj() {
        return dbxdjssj;
    }

    public void setDbxdjssj(Date dbxdjssj) {
        this.dbxdjssj = dbxdjssj;
    }

    public String getXzbwlx() {
        return xzbwlx;
    }

    public void setXzbwlx(String xzbwlx) {
        this.xzbwlx = xzbwlx;
    }

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public String getBwid() {
        return bwid;
    }

    public void setBwid(String bwid) {
        this.bwid = bwid;
    }

    public String getZszmh() {
        return zszmh;
    }

    public void setZszmh(String zszmh) {
        this.zszmh = zszmh;
    }

    public String getXybm() {
        return xybm;
    }

    public void setXybm(String xybm) {
        this.xybm = xybm;
    }

    public String getXyxxms() {
        return xyxxms;
    }

    public void setXyxxms(String xyxxms) {
        this.xyxxms = xyxxms;
    }

    public Date getJrsj() {
        return jrsj;
    }

    public void setJrsj(Date jrsj) {
        this.jrsj = jrsj;
    }

    public Date getRksj() {
        return rksj;
    }

    public void setRksj(Date rksj) {
        this.rksj = rksj;
    }

    public String getXzzt() {
        return xzzt;
    }

    public void setXzzt(String xzzt) {
        this.xzzt = xzzt;
    }

    public String getRzy() {
        return rzy;
    }

    public void setRzy(String rzy) {
        this.rzy = rzy;
    }

    public Date getCjsj() {
        return cjsj;
    }

    public void setCjsj(Date cjsj) {
        this.cjsj = cjsj;
    }

    public String getDjlx() {
        return djlx;
    }

    public void setDjlx(String djlx) {
        this.djlx = djlx;
    }

    public String getQllx() {
        return qllx;
    }

    public void setQllx(String qllx) {
        this.qllx = qllx;
    }
}
