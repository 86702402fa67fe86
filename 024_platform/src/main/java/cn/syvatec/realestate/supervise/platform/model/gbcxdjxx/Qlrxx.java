/*
 * Holds one name string; Fwxx keeps a list of these in its qlrxx field.
 */
package cn.syvatec.realestate.supervise.platform.model.gbcxdjxx;

public class Qlrxx {
    private String qlrmc;

    public String getQlrmc() {
        return qlrmc;
    }

    public void setQlrmc(String qlrmc) {
        this.qlrmc = qlrmc;
    }
}
