/*
 * Carries seven String values, each read and written through a plain getter and setter pair with
 * no checks, defaults or derived values; instances do nothing on their own and only move data
 * between the code that fills them and the code that reads them.
 */
package cn.syvatec.realestate.supervise.platform.model;

public class BaDycx {
    /**
     * Each field starts null and stays null until its setter runs.
     */
    private String dyqr;
    private String dyr;
    private String bdcdjzmh;
    private String bdcdyh;
    private String zl;
    private String qszt;
    private String qhmc;

    public String getDyqr() {
        return dyqr;
    }

    public void setDyqr(String dyqr) {
        this.dyqr = dyqr;
    }

    public String getDyr() {
        return dyr;
    }

    public void setDyr(String dyr) {
        this.dyr = dyr;
    }

    public String getBdcdjzmh() {
        return bdcdjzmh;
    }

    public void setBdcdjzmh(String bdcdjzmh) {
        this.bdcdjzmh = bdcdjzmh;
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

    public String getQszt() {
        return qszt;
    }

    public void setQszt(String qszt) {
        this.qszt = qszt;
    }

    public String getQhmc() {
        return qhmc;
    }

    public void setQhmc(String qhmc) {
        this.qhmc = qhmc;
    }
}
