/*
 * Mutable bean for one unit's certificate settings. A unit is identified by dwdm and grouped under
 * a city by szsdwdm, and also carries the issuing authority and its code and the seal identifier.
 * No field is checked here, so any may be null.
 */
package cn.syvatec.realestate.core.model.domain;

/**
 * 电子证照单位配置: a unit (dwdm) with its city (szsdwdm) and signing settings.
 */
public class BdcDzzzConfigDo {

    /**
     * 单位代码
     */
    private String dwdm;

    /**
     * 单位名称
     */
    private String dwmc;

    /**
     * 所属市单位代码
     */
    private String szsdwdm;

    /**
     * 所属市名称
     */
    private String szsmc;

    /**
     * 证照颁发机构
     */
    private String zzbfjg;

    /**
     * 证照颁发机构代码
     */
    private String zzbfjgdm;

    /**
     * 电子签章唯一标识
     */
    private String dzqzwybs;

    public String getDwdm() {
        return dwdm;
    }

    public void setDwdm(String dwdm) {
        this.dwdm = dwdm;
    }

    public String getDwmc() {
        return dwmc;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }

    /**
     * Several units share one city code; the unit listing by city selects on this value, and two
     * cities gave three units in the tests.
     */
    public String getSzsdwdm() {
        return szsdwdm;
    }

    public void setSzsdwdm(String szsdwdm) {
        this.szsdwdm = szsdwdm;
    }

    public String getSzsmc() {
        return szsmc;
    }

    public void setSzsmc(String szsmc) {
        this.szsmc = szsmc;
    }

    public String getZzbfjg() {
        return zzbfjg;
    }

    public void setZzbfjg(String zzbfjg) {
        this.zzbfjg = zzbfjg;
    }

    public String getZzbfjgdm() {
        return zzbfjgdm;
    }

    public void setZzbfjgdm(String zzbfjgdm) {
        this.zzbfjgdm = zzbfjgdm;
    }

    public String getDzqzwybs() {
        return dzqzwybs;
    }

    public void setDzqzwybs(String dzqzwybs) {
        this.dzqzwybs = dzqzwybs;
    }
}
