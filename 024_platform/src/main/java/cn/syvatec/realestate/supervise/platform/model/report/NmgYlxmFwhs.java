/*
 * Maps one row of table NMG_YLXM_FWHS keyed by fwhsid rather than id, with every column a String.
 * No id property exists, so code written for the other NMG_YLXM classes that calls getId will not
 * compile against this one.
 */
package cn.syvatec.realestate.supervise.platform.model.report;

import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "NMG_YLXM_FWHS")
public class NmgYlxmFwhs {
    @Id
    private String fwhsid;
    /**
     * ljzid is a plain column; nothing here links it to another class.
     */
    private String ljzid;
    private String xmmc;
    private String xmxh;
    private String xzqmc;
    private String xzqdm;
    private String dh;
    private String xh;
    private String zl;

    public String getFwhsid() {
        return fwhsid;
    }

    public void setFwhsid(String fwhsid) {
        this.fwhsid = fwhsid;
    }

    public String getLjzid() {
        return ljzid;
    }

    public void setLjzid(String ljzid) {
        this.ljzid = ljzid;
    }

    public String getXmmc() {
        return xmmc;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public String getXmxh() {
        return xmxh;
    }

    public void setXmxh(String xmxh) {
        this.xmxh = xmxh;
    }

    public String getXzqmc() {
        return xzqmc;
    }

    public void setXzqmc(String xzqmc) {
        this.xzqmc = xzqmc;
    }

    public String getXzqdm() {
        return xzqdm;
    }

    public void setXzqdm(String xzqdm) {
        this.xzqdm = xzqdm;
    }

    public String getDh() {
        return dh;
    }

    public void setDh(String dh) {
        this.dh = dh;
    }

    public String getXh() {
        return xh;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public String getZl() {
        return zl;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }
}
