/*
 * One row of six String properties: the labels qhmc, ghpqmc, xmmc and zl, plus cfmj and cfcs, with
 * no checks or derived values.
 */
package cn.syvatec.realestate.supervise.platform.model.ycbdc;

public class TjYcBdcYcfmx {
    private String qhmc;
    private String ghpqmc;
    private String xmmc;
    private String zl;
    /**
     * cfmj and cfcs are kept as text, not numbers, so they must be parsed before any sum or
     * comparison.
     */
    private String cfmj;
    private String cfcs;

    public String getQhmc() {
        return qhmc;
    }

    public void setQhmc(String qhmc) {
        this.qhmc = qhmc;
    }

    public String getGhpqmc() {
        return ghpqmc;
    }

    public void setGhpqmc(String ghpqmc) {
        this.ghpqmc = ghpqmc;
    }

    public String getXmmc() {
        return xmmc;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public String getZl() {
        return zl;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }

    public String getCfmj() {
        return cfmj;
    }

    public void setCfmj(String cfmj) {
        this.cfmj = cfmj;
    }

    public String getCfcs() {
        return cfcs;
    }

    public void setCfcs(String cfcs) {
        this.cfcs = cfcs;
    }
}
