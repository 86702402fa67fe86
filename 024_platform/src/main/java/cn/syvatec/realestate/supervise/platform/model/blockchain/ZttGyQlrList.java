package cn.syvatec.realestate.supervise.platform.model.blockchain;

/**
 * 权利人（ZTT_GY_QLR）: one owner of a certificate on the blockchain.
 */
public class ZttGyQlrList {
    private String qlrmc;
    private String zjh;

    public String getQlrmc() {
        return qlrmc;
    }

    public void setQlrmc(String qlrmc) {
        this.qlrmc = qlrmc;
    }

    public String getZjh() {
        return zjh;
    }

    public void setZjh(String zjh) {
        this.zjh = zjh;
    }
}
