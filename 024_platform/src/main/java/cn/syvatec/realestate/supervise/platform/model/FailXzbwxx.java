/*
 * Carries seven String values, id, ywh, qhdm, bwid, bdcdyh, qllx and djlx, through plain getters
 * and setters; nothing here validates, trims or links them, and each stays null until set.
 */
package cn.syvatec.realestate.supervise.platform.model;

public class FailXzbwxx {
    private String id;
    private String ywh;
    private String qhdm;
    private String bwid;
    private String bdcdyh;
    private String qllx;
    private String djlx;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getYwh() {
        return ywh;
    }

    public void setYwh(String ywh) {
        this.ywh = ywh;
    }

    public String getQhdm() {
        return qhdm;
    }

    public void setQhdm(String qhdm) {
        this.qhdm = qhdm;
    }

    public String getBwid() {
        return bwid;
    }

    public void setBwid(String bwid) {
        this.bwid = bwid;
    }

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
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
