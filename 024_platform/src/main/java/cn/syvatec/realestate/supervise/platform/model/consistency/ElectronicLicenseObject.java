/*
 * Carries seven String values, bdcqzh, qxdm, bdcdyh, zzzt, qllx, fzrq and ywh, through plain
 * accessors. It shares qxdm, bdcdyh and ywh with AccessDataBaseObject.
 */
package cn.syvatec.realestate.supervise.platform.model.consistency;

public class ElectronicLicenseObject {
    private String bdcqzh;
    private String qxdm;
    private String bdcdyh;
    private String zzzt;
    private String qllx;
    /**
     * fzrq is a String rather than a Date, so whatever text is set is kept verbatim and nothing
     * parses or checks its format.
     */
    private String fzrq;
    private String ywh;

    public String getBdcqzh() {
        return bdcqzh;
    }

    public void setBdcqzh(String bdcqzh) {
        this.bdcqzh = bdcqzh;
    }

    public String getQxdm() {
        return qxdm;
    }

    public void setQxdm(String qxdm) {
        this.qxdm = qxdm;
    }

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public String getZzzt() {
        return zzzt;
    }

    public void setZzzt(String zzzt) {
        this.zzzt = zzzt;
    }

    public String getQllx() {
        return qllx;
    }

    public void setQllx(String qllx) {
        this.qllx = qllx;
    }

    public String getFzrq() {
        return fzrq;
    }

    public void setFzrq(String fzrq) {
        this.fzrq = fzrq;
    }

    public String getYwh() {
        return ywh;
    }

    public void setYwh(String ywh) {
        this.ywh = ywh;
    }
}
