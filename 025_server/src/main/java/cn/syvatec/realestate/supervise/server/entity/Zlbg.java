/*
 * Serializable value bean with no persistence annotations, holding an int sequence number xh, the
 * strings qxdmmc, ywbm and ywmc, and three more string values zsl, cgsl and cgl.
 */
package cn.syvatec.realestate.supervise.server.entity;

import java.io.Serializable;

public class Zlbg implements Serializable{

    /**
     * This is a primitive int, so an unset xh reads as 0, never null.
     */
    private int xh;
    private String qxdmmc;
    private String ywbm;
    private String ywmc;
    /**
     * zsl, cgsl and cgl are stored as strings, so the bean does no arithmetic and any number
     * formatting is done by whoever sets them.
     */
    private String zsl;
    private String cgsl;
    private String cgl;

    public String getQxdmmc() {
        return qxdmmc;
    }

    public void setQxdmmc(String qxdmmc) {
        this.qxdmmc = qxdmmc;
    }

    public String getYwmc() {
        return ywmc;
    }

    public void setYwmc(String ywmc) {
        this.ywmc = ywmc;
    }

    public String getYwbm() {
        return ywbm;
    }

    public void setYwbm(String ywbm) {
        this.ywbm = ywbm;
    }

    public String getCgsl() {
        return cgsl;
    }

    public void setCgsl(String cgsl) {
        this.cgsl = cgsl;
    }

    public String getZsl() {
        return zsl;
    }

    public void setZsl(String zsl) {
        this.zsl = zsl;
    }

    public int getXh() {
        return xh;
    }

    public void setXh(int xh) {
        this.xh = xh;
    }

    public String getCgl() {
        return cgl;
    }

    public void setCgl(String cgl) {
        this.cgl = cgl;
    }
}
