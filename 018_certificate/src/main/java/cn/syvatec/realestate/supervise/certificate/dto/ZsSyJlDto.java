/*
 * Holds four String query conditions, bmid, bmmc and the kssj and jssj pair, without the xfbh
 * field of the other two condition classes; nothing is parsed or checked, so unset fields stay
 * null.
 */
package cn.syvatec.realestate.supervise.certificate.dto;

/**
 * 证书使用记录查询条件
 */
public class ZsSyJlDto {
    private String bmid;
    private String bmmc;
    private String kssj;
    private String jssj;

    public String getBmid() {
        return bmid;
    }

    public void setBmid(String bmid) {
        this.bmid = bmid;
    }

    public String getBmmc() {
        return bmmc;
    }

    public void setBmmc(String bmmc) {
        this.bmmc = bmmc;
    }

    public String getKssj() {
        return kssj;
    }

    public void setKssj(String kssj) {
        this.kssj = kssj;
    }

    public String getJssj() {
        return jssj;
    }

    public void setJssj(String jssj) {
        this.jssj = jssj;
    }
}
