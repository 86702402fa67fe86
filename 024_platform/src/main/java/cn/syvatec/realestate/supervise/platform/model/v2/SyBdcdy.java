/*
 * Two plain string properties, qlrmc and qlrzjh, with getters and setters; nothing is checked or
 * trimmed.
 */
package cn.syvatec.realestate.supervise.platform.model.v2;

public class SyBdcdy {
    private String qlrmc;
    private String qlrzjh;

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
}
