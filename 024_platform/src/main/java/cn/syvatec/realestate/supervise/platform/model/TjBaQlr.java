/*
 * Wraps a single String, qlrmc, with a plain getter and setter.
 */
package cn.syvatec.realestate.supervise.platform.model;

public class TjBaQlr {
    private String qlrmc;

    public String getQlrmc() {
        return qlrmc;
    }

    public void setQlrmc(String qlrmc) {
        this.qlrmc = qlrmc;
    }
}
