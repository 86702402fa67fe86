/*
 * Holds thirteen String fields with plain accessors for one submitted form, with no checks. lzbh,
 * sqdw, cydw, lxr and gldwyj match String fields in ZsSqxx. yzrwsj, lqpzsj, zssqsldy, zssqsljc and
 * zmsqsl match Date or Integer fields there, so they need conversion before any copy.
 */
package cn.syvatec.realestate.supervise.certificate.model;

/**
 * 领取凭证（页面提交）
 */
public class Lqpz {
    private String lzbh;
    private String sqdw;
    private String cydw;
    private String yzrwsj;
    /**
     * lqpzsj is text here but a Date in ZsSqxx. A null value, or text in a format other than the
     * one the converter expects, fails to parse.
     */
    private String lqpzsj;
    private String zssqsldy;
    private String zssqsljc;
    private String zmsqsl;
    private String zsbhzs;
    private String zsbhzm;
    /**
     * lxr matches a ZsSqxx field by name. ZsSqxx has lxdh but no lxfs, so name-based copying skips
     * lxfs.
     */
    private String lxr;
    private String lxfs;
    private String gldwyj;

    public String getLzbh() {
        return lzbh;
    }

    public void setLzbh(String lzbh) {
        this.lzbh = lzbh;
    }

    public String getSqdw() {
        return sqdw;
    }

    public void setSqdw(String sqdw) {
        this.sqdw = sqdw;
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

    public String getLqpzsj() {
        return lqpzsj;
    }

    public void setLqpzsj(String lqpzsj) {
        this.lqpzsj = lqpzsj;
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

    public String getLxr() {
        return lxr;
    }

    public void setLxr(String lxr) {
        this.lxr = lxr;
    }

    public String getLxfs() {
        return lxfs;
    }

    public void setLxfs(String lxfs) {
        this.lxfs = lxfs;
    }

    public String getGldwyj() {
        return gldwyj;
    }

    public void setGldwyj(String gldwyj) {
        this.gldwyj = gldwyj;
    }
}
