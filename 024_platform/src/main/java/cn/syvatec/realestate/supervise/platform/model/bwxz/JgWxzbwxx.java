/*
 * Holds sixteen values behind plain getters and setters, all Strings except djsj, which is a Date.
 * It mirrors most of JgLsWxzbwxx, where rq, rksj, jrsj and dbxdjssj are Dates; here they are
 * Strings, so whatever text a caller writes is kept as is and nothing parses or checks it.
 */
package cn.syvatec.realestate.supervise.platform.model.bwxz;

import java.util.Date;

public class JgWxzbwxx {
    /**
     * These four Strings share names with Date fields in JgLsWxzbwxx; compared as Strings they
     * order by characters, so "9" sorts after "10" unless every value has the same fixed width.
     */
    private String rq;
    /**
     * djsj is the only Date field; it is stored and returned as the same instance and has no field
     * of the same name in JgLsWxzbwxx.
     */
    private Date djsj;
    private String rksj;
    private String jrsj;
    private String dbxdjssj;
    /**
     * No field carries a key annotation, so the class defines no identity of its own; equals and
     * hashCode come from Object.
     */
    private String id;
    private String qxdm;
    private String ywh;
    private String bdcdyh;
    private String tablename;
    private String xzzt;
    private String zszmh;
    private String xzbwlx;
    private String bwid;
    private String qllx;
    private String djlx;

    public String getRq() {
        return rq;
    }

    public void setRq(String rq) {
        this.rq = rq;
    }

    public Date getDjsj() {
        return djsj;
    }

    public void setDjsj(Date djsj) {
        this.djsj = djsj;
    }

    public String getRksj() {
        return rksj;
    }

    public void setRksj(String rksj) {
        this.rksj = rksj;
    }

    public String getJrsj() {
        return jrsj;
    }

    public void setJrsj(String jrsj) {
        this.jrsj = jrsj;
    }

    public String getDbxdjssj() {
        return dbxdjssj;
    }

    public void setDbxdjssj(String dbxdjssj) {
        this.dbxdjssj = dbxdjssj;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQxdm() {
        return qxdm;
    }

    public void setQxdm(String qxdm) {
        this.qxdm = qxdm;
    }

    public String getYwh() {
        return ywh;
    }

    public void setYwh(String ywh) {
        this.ywh = ywh;
    }

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public String getTablename() {
        return tablename;
    }

    public void setTablename(String tablename) {
        this.tablename = tablename;
    }

    public String getXzzt() {
        return xzzt;
    }

    public void setXzzt(String xzzt) {
        this.xzzt = xzzt;
    }

    public String getZszmh() {
        return zszmh;
    }

    public void setZszmh(String zszmh) {
        this.zszmh = zszmh;
    }

    public String getXzbwlx() {
        return xzbwlx;
    }

    public void setXzbwlx(String xzbwlx) {
        this.xzbwlx = xzbwlx;
    }

    public String getBwid() {
        return bwid;
    }

    public void setBwid(String bwid) {
        this.bwid = bwid;
    }

    public String getQllx() {
        return qllx;
    }

    public void setQllx(String qllx) {
        this.qllx = qllx;
    }

    public String getDjlx() {
        return djlx;
    }

    public void setDjlx(String djlx) {
        this.djlx = djlx;
    }
}
