/*
 * Holds five String values, qlrmc, qlrzjh, bdcdyh, bdcqzh and zl. It has no annotations, so it
 * maps to no table of its own and holds whatever its setters are given.
 */
package cn.syvatec.realestate.supervise.platform.model.report;

public class TjYlxmfl {
    private String qlrmc;
    /**
     * Nothing checks qlrzjh's format; empty and null both pass.
     */
    private String qlrzjh;
    private String bdcdyh;
    private String bdcqzh;
    private String zl;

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

    public String getZl() {
        return zl;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }
}
