/*
 * Carries six String values, qxdm, bdcdyh, ywh, djlx, qszt and bmc, through plain getters and
 * setters with no validation or persistence mapping.
 */
package cn.syvatec.realestate.supervise.platform.model.consistency;

public class AccessDataBaseObject {
    /**
     * Every field starts null and the setters accept null or empty text, so calling equals on a
     * field that was never set throws a NullPointerException.
     */
    private String qxdm;
    private String bdcdyh;
    private String ywh;
    private String djlx;
    private String qszt;
    private String bmc;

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

    public String getYwh() {
        return ywh;
    }

    public void setYwh(String ywh) {
        this.ywh = ywh;
    }

    public String getDjlx() {
        return djlx;
    }

    public void setDjlx(String djlx) {
        this.djlx = djlx;
    }

    public String getQszt() {
        return qszt;
    }

    public void setQszt(String qszt) {
        this.qszt = qszt;
    }

    public String getBmc() {
        return bmc;
    }

    public void setBmc(String bmc) {
        this.bmc = bmc;
    }
}
