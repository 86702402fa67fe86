/*
 * Holds two String fields, ghyt and qszt, each read and written through a plain getter and setter
 * with no checks.
 */
package cn.syvatec.realestate.supervise.platform.model.blockchain;

public class QltFwFdcqYzList {
    private String ghyt;
    private String qszt;

    public String getGhyt() {
        return ghyt;
    }

    public void setGhyt(String ghyt) {
        this.ghyt = ghyt;
    }

    public String getQszt() {
        return qszt;
    }

    public void setQszt(String qszt) {
        this.qszt = qszt;
    }
}
