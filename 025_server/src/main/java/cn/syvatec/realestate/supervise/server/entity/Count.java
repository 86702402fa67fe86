/*
 * Serializable value holder for one statistics row. It computes nothing, so cgl is not derived
 * from cgsl and zsl and must be set by whoever fills the object.
 */
package cn.syvatec.realestate.supervise.server.entity;

import java.io.Serializable;

public class Count implements Serializable {
    private String jrdmc;
    private String jrddm;
    private String ywmc;
    private String ywbm;
    /**
     * cgsl and zsl are Strings, so comparing or dividing them needs parsing first.
     */
    private String cgsl;
    private String zsl;
    /**
     * xh is the only primitive field and stays 0 until set; the other fields start as null.
     */
    private int xh;
    private String cgl;
    private String qxdmmc;

    public String getJrdmc() {
        return jrdmc;
    }

    public void setJrdmc(String jrdmc) {
        this.jrdmc = jrdmc;
    }

    public String getJrddm() {
        return jrddm;
    }

    public void setJrddm(String jrddm) {
        this.jrddm = jrddm;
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

    public String getQxdmmc() {
        return qxdmmc;
    }

    public void setQxdmmc(String qxdmmc) {
        this.qxdmmc = qxdmmc;
    }
}
