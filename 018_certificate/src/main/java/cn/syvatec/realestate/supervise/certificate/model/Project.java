/*
 * A plain mutable data holder for one row of the project list: thirteen private fields, each
 * reached only through its own getter and setter. None of the accessors checks or defaults
 * anything, so any field that was never set reads back as null. Eleven fields are Strings and two
 * are Dates.
 */
package cn.syvatec.realestate.supervise.certificate.model;

import java.util.Date;

/**
 * 待办/已办项目
 */
public class Project {
    private String proid;
    private String xmmc;
    private String xmzt;
    private String cjr;
    private String sqbh;
    private String sqdw;
    private String bmmc;
    private String dqjd;
    private String jdmc;
    private String hdzt;
    private String lsid;
    /**
     * The two Date fields keep the very instance the setter received and hand the same reference
     * back, so changing that Date object afterwards also changes what getCjsj and getHdcjsj
     * return.
     */
    private Date cjsj;
    private Date hdcjsj;

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getXmmc() {
        return xmmc;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public String getXmzt() {
        return xmzt;
    }

    public void setXmzt(String xmzt) {
        this.xmzt = xmzt;
    }

    public String getCjr() {
        return cjr;
    }

    public void setCjr(String cjr) {
        this.cjr = cjr;
    }

    public String getSqbh() {
        return sqbh;
    }

    public void setSqbh(String sqbh) {
        this.sqbh = sqbh;
    }

    public String getSqdw() {
        return sqdw;
    }

    public void setSqdw(String sqdw) {
        this.sqdw = sqdw;
    }

    public String getBmmc() {
        return bmmc;
    }

    public void setBmmc(String bmmc) {
        this.bmmc = bmmc;
    }

    public String getDqjd() {
        return dqjd;
    }

    public void setDqjd(String dqjd) {
        this.dqjd = dqjd;
    }

    public String getJdmc() {
        return jdmc;
    }

    public void setJdmc(String jdmc) {
        this.jdmc = jdmc;
    }

    public String getHdzt() {
        return hdzt;
    }

    public void setHdzt(String hdzt) {
        this.hdzt = hdzt;
    }

    public String getLsid() {
        return lsid;
    }

    public void setLsid(String lsid) {
        this.lsid = lsid;
    }

    public Date getCjsj() {
        return cjsj;
    }

    public void setCjsj(Date cjsj) {
        this.cjsj = cjsj;
    }

    public Date getHdcjsj() {
        return hdcjsj;
    }

    public void setHdcjsj(Date hdcjsj) {
        this.hdcjsj = hdcjsj;
    }
}
