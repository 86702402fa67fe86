/*
 * A mutable holder for the values of a submitted print application: fifteen private String fields,
 * each with a plain getter and setter. Nothing is validated, so any field left unset reads back as
 * null.
 */
package cn.syvatec.realestate.supervise.certificate.model;

/**
 * 印制申请表（页面提交）
 */
public class Sqxx {
    /**
     * Every field is a String, including the counts zssqsldy and zmsqsl (listed as certificate and
     * proof quantities in the range export) and the time sqsj. Callers must parse these before
     * doing arithmetic or storing them. The ZsSqxx entity differs here: it takes a java.util.Date
     * for sqsj, while this class enforces no format at all.
     */
    private String sqbh;
    private String sqdw;
    private String lxr;
    private String lxdh;
    private String zssqsldy;
    private String zmsqsl;
    private String sqdwyj;
    private String sqsj;
    private String yzrwbh;
    private String cydw;
    private String zsdybh;
    private String zmbh;
    private String yzrwsj;
    private String yzyq;
    private String gldwyj;

    public String getSqbh() {
        return sqbh;
    }

    public void setSqbh(String sqbh) {
        this.sqbh = sqbh;
    }

    public String getSqdw() {
        return sqdw;
    }

    public void setSqdw(String sqdw) {
        this.sqdw = sqdw;
    }

    public String getLxr() {
        return lxr;
    }

    public void setLxr(String lxr) {
        this.lxr = lxr;
    }

    public String getLxdh() {
        return lxdh;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public String getZssqsldy() {
        return zssqsldy;
    }

    public void setZssqsldy(String zssqsldy) {
        this.zssqsldy = zssqsldy;
    }

    public String getZmsqsl() {
        return zmsqsl;
    }

    public void setZmsqsl(String zmsqsl) {
        this.zmsqsl = zmsqsl;
    }

    public String getSqdwyj() {
        return sqdwyj;
    }

    public void setSqdwyj(String sqdwyj) {
        this.sqdwyj = sqdwyj;
    }

    public String getSqsj() {
        return sqsj;
    }

    public void setSqsj(String sqsj) {
        this.sqsj = sqsj;
    }

    public String getYzrwbh() {
        return yzrwbh;
    }

    public void setYzrwbh(String yzrwbh) {
        this.yzrwbh = yzrwbh;
    }

    public String getCydw() {
        return cydw;
    }

    public void setCydw(String cydw) {
        this.cydw = cydw;
    }

    public String getZsdybh() {
        return zsdybh;
    }

    public void setZsdybh(String zsdybh) {
        this.zsdybh = zsdybh;
    }

    public String getZmbh() {
        return zmbh;
    }

    public void setZmbh(String zmbh) {
        this.zmbh = zmbh;
    }

    public String getYzrwsj() {
        return yzrwsj;
    }

    public void setYzrwsj(String yzrwsj) {
        this.yzrwsj = yzrwsj;
    }

    public String getYzyq() {
        return yzyq;
    }

    public void setYzyq(String yzyq) {
        this.yzyq = yzyq;
    }

    public String getGldwyj() {
        return gldwyj;
    }

    public void setGldwyj(String gldwyj) {
        this.gldwyj = gldwyj;
    }
}
