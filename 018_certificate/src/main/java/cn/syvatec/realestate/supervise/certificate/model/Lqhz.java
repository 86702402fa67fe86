/*
 * Holds eighteen String fields with plain accessors for one submitted form, with no logic or
 * checks. Many names match ZsSqxx fields, but every value here is text, including those that
 * ZsSqxx keeps as Date or Integer.
 */
package cn.syvatec.realestate.supervise.certificate.model;

/**
 * 领取回执（页面提交）
 */
public class Lqhz {
    private String proid;
    private String sqbh;
    private String lqhzbh;
    private String sqdw;
    /**
     * sqsj, yzrwsj and lqsj are Date fields in ZsSqxx but text here. This class fixes no date
     * format, so whoever converts them must choose one and handle null before parsing.
     */
    private String sqsj;
    private String cydw;
    private String yzrwsj;
    private String lqsj;
    /**
     * zssqsldy, zssqsljc and zmsqsl are Integer in ZsSqxx. Integer.valueOf turns "12" into 12 but
     * throws NumberFormatException on null, "" or "3.0", so blank input needs a check first.
     */
    private String zssqsldy;
    private String zssqsljc;
    private String zmsqsl;
    /**
     * zsbhzs and zsbhzm have no same-named field in ZsSqxx, so name-based copying leaves them
     * behind.
     */
    private String zsbhzs;
    private String zsbhzm;
    /**
     * lqdw and lqdwyjsj also have no counterpart in ZsSqxx. lqr, lqfs and lqdwyj do, and because
     * they are Strings on both sides, they copy unchanged.
     */
    private String lqdw;
    private String lqr;
    private String lqfs;
    private String lqdwyj;
    private String lqdwyjsj;

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getSqbh() {
        return sqbh;
    }

    public void setSqbh(String sqbh) {
        this.sqbh = sqbh;
    }

    public String getLqhzbh() {
        return lqhzbh;
    }

    public void setLqhzbh(String lqhzbh) {
        this.lqhzbh = lqhzbh;
    }

    public String getSqdw() {
        return sqdw;
    }

    public void setSqdw(String sqdw) {
        this.sqdw = sqdw;
    }

    public String getSqsj() {
        return sqsj;
    }

    public void setSqsj(String sqsj) {
        this.sqsj = sqsj;
    }

    public String getCydw() {
        return cydw;
    }

    public void setCydw(String cydw) {
        this.cydw = cydw;
    }

    public String getYzrwsj() {
        return yzrwsj;
    }

    public void setYzrwsj(String yzrwsj) {
        this.yzrwsj = yzrwsj;
    }

    public String getLqsj() {
        return lqsj;
    }

    public void setLqsj(String lqsj) {
        this.lqsj = lqsj;
    }

    public String getZssqsldy() {
        return zssqsldy;
    }

    public void setZssqsldy(String zssqsldy) {
        this.zssqsldy = zssqsldy;
    }

    public String getZssqsljc() {
        return zssqsljc;
    }

    public void setZssqsljc(String zssqsljc) {
        this.zssqsljc = zssqsljc;
    }

    public String getZmsqsl() {
        return zmsqsl;
    }

    public void setZmsqsl(String zmsqsl) {
        this.zmsqsl = zmsqsl;
    }

    public String getZsbhzs() {
        return zsbhzs;
    }

    public void setZsbhzs(String zsbhzs) {
        this.zsbhzs = zsbhzs;
    }

    public String getZsbhzm() {
        return zsbhzm;
    }

    public void setZsbhzm(String zsbhzm) {
        this.zsbhzm = zsbhzm;
    }

    public String getLqdw() {
        return lqdw;
    }

    public void setLqdw(String lqdw) {
        this.lqdw = lqdw;
    }

    public String getLqr() {
        return lqr;
    }

    public void setLqr(String lqr) {
        this.lqr = lqr;
    }

    public String getLqfs() {
        return lqfs;
    }

    public void setLqfs(String lqfs) {
        this.lqfs = lqfs;
    }

    public String getLqdwyj() {
        return lqdwyj;
    }

    public void setLqdwyj(String lqdwyj) {
        this.lqdwyj = lqdwyj;
    }

    public String getLqdwyjsj() {
        return lqdwyjsj;
    }

    public void setLqdwyjsj(String lqdwyjsj) {
        this.lqdwyjsj = lqdwyjsj;
    }
}
