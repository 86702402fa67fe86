/*
 * Holds six String query conditions behind plain getters and setters, with no parsing or checks,
 * so each field keeps what was set and is null until set.
 */
package cn.syvatec.realestate.supervise.certificate.dto;

/**
 * 证书领取记录查询条件
 */
public class ZsLqJlDto {
    private String bmid;
    private String bmmc;
    /**
     * cydwbm is the one condition here that ZsHsJlDto lacks; the other five share its names and
     * String type, so a change to one class may need the same change in the other.
     */
    private String cydwbm;
    private String xfbh;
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

    public String getCydwbm() {
        return cydwbm;
    }

    public void setCydwbm(String cydwbm) {
        this.cydwbm = cydwbm;
    }

    public String getXfbh() {
        return xfbh;
    }

    public void setXfbh(String xfbh) {
        this.xfbh = xfbh;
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
