/*
 * Holds one row of the JG_YJBB_XX table as a mutable bean with 25 String fields. Each field has a
 * getter that returns it and a setter that overwrites it, with no checks, conversions or derived
 * values. Values go in through the setters and come out through the getters. No field depends on
 * another, so setters may be called in any order and any field may be left unset.
 */
package cn.syvatec.realestate.supervise.entity;

import javax.persistence.Table;

import javax.persistence.Id;

/**
 * No field carries a column annotation, so the standard javax.persistence default applies: each
 * column name is taken from its field name. Renaming a field therefore changes the column it maps
 * to.
 */
@Table(name = "JG_YJBB_XX")
public class JgYjbbxx {
    /**
     * Marks bbxxid as the identifier with the javax.persistence Id annotation, the same library
     * used for Table. Keep this in mind before moving either annotation to another library.
     * Nothing in this class generates the value; it stays null until setBbxxid is called.
     */
    @Id
    private String bbxxid;
    /**
     * This field and every field after it has no annotation and is a plain String. Any value,
     * including null or an empty string, is stored exactly as given, and no length or format is
     * enforced.
     */
    private String tbdw;
    private String tbsj;
    private String xxptmc;
    private String xxfgfw;
    private String ssdw;
    private String lxr;
    private String zw;
    private String gddh;
    private String yddh;
    private String bblx;
    private String qkfl;
    private String kssj;
    private String jssj;
    private String yxsjlx;
    private String yxfw;
    private String bbnr;
    private String sfyyjya;
    private String czcs;
    private String cznr;
    private String sjgz;
    private String dcjg;
    private String bz;
    private String qkflqt;
    private String yxfwqt;

    /**
     * Returns the stored reference itself rather than a copy. String is immutable, so a caller
     * cannot change this object's state through the returned value.
     */
    public String getBbxxid() {
        return bbxxid;
    }

    /**
     * Accepts null and replaces any earlier value. Nothing here checks that the identifier is
     * non-empty or distinct from other rows.
     */
    public void setBbxxid(final String bbxxid) {
        this.bbxxid = bbxxid;
    }

    public String getTbdw() {
        return tbdw;
    }

    public void setTbdw(final String tbdw) {
        this.tbdw = tbdw;
    }

    public String getTbsj() {
        return tbsj;
    }

    public void setTbsj(final String tbsj) {
        this.tbsj = tbsj;
    }

    public String getXxptmc() {
        return xxptmc;
    }

    public void setXxptmc(final String xxptmc) {
        this.xxptmc = xxptmc;
    }

    public String getXxfgfw() {
        return xxfgfw;
    }

    public void setXxfgfw(final String xxfgfw) {
        this.xxfgfw = xxfgfw;
    }

    public String getSsdw() {
        return ssdw;
    }

    public void setSsdw(final String ssdw) {
        this.ssdw = ssdw;
    }

    public String getLxr() {
        return lxr;
    }

    public void setLxr(final String lxr) {
        this.lxr = lxr;
    }

    public String getZw() {
        return zw;
    }

    public void setZw(final String zw) {
        this.zw = zw;
    }

    public String getGddh() {
        return gddh;
    }

    public void setGddh(final String gddh) {
        this.gddh = gddh;
    }

    public String getYddh() {
        return yddh;
    }

    public void setYddh(final String yddh) {
        this.yddh = yddh;
    }

    public String getBblx() {
        return bblx;
    }

    public void setBblx(final String bblx) {
        this.bblx = bblx;
    }

    public String getQkfl() {
        return qkfl;
    }

    public void setQkfl(final String qkfl) {
        this.qkfl = qkfl;
    }

    public String getKssj() {
        return kssj;
    }

    public void setKssj(final String kssj) {
        this.kssj = kssj;
    }

    public String getJssj() {
        return jssj;
    }

    public void setJssj(final String jssj) {
        this.jssj = jssj;
    }

    public String getYxsjlx() {
        return yxsjlx;
    }

    public void setYxsjlx(final String yxsjlx) {
        this.yxsjlx = yxsjlx;
    }

    public String getYxfw() {
        return yxfw;
    }

    public void setYxfw(final String yxfw) {
        this.yxfw = yxfw;
    }

    public String getBbnr() {
        return bbnr;
    }

    public void setBbnr(final String bbnr) {
        this.bbnr = bbnr;
    }

    public String getSfyyjya() {
        return sfyyjya;
    }

    public void setSfyyjya(final String sfyyjya) {
        this.sfyyjya = sfyyjya;
    }

    public String getCzcs() {
        return czcs;
    }

    public void setCzcs(final String czcs) {
        this.czcs = czcs;
    }

    public String getCznr() {
        return cznr;
    }

    public void setCznr(final String cznr) {
        this.cznr = cznr;
    }

    public String getSjgz() {
        return sjgz;
    }

    public void setSjgz(final String sjgz) {
        this.sjgz = sjgz;
    }

    public String getDcjg() {
        return dcjg;
    }

    public void setDcjg(final String dcjg) {
        this.dcjg = dcjg;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(final String bz) {
        this.bz = bz;
    }

    /**
     * qkflqt is stored separately from qkfl. Setting either one leaves the other unchanged, so a
     * caller that needs both must set both.
     */
    public String getQkflqt() {
        return qkflqt;
    }

    public void setQkflqt(final String qkflqt) {
        this.qkflqt = qkflqt;
    }

    /**
     * Like qkflqt, yxfwqt is independent of yxfw, and neither setter reads or clears the other
     * field.
     */
    public String getYxfwqt() {
        return yxfwqt;
    }

    /**
     * Each setter returns void, as this one does, so setter calls cannot be chained on one
     * expression.
     */
    public void setYxfwqt(final String yxfwqt) {
        this.yxfwqt = yxfwqt;
    }
}
