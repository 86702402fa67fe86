/*
 * Holds one house record as a plain mutable bean with no logic. Every field is a String that
 * starts as null, and each has a getter and setter that read or assign it directly. Areas and
 * dates are kept as text, so any parsing, range checking or consistency checking falls to the code
 * that reads them. toString is the only method that reads all the fields together.
 */
package cn.syvatec.realestate.domain.exchange.entity.bdcHsxxCx;

import io.swagger.annotations.ApiModelProperty;

/**
 * The class has no declared constructor, so the default no-argument one exists, and an instance
 * can be filled field by field through its setters.
 */
public class BdcHsxxInfoDTO {
    private String fwHsIndex;

    private String bdcdyh;

    private String fwbm;

    private String ysfwbm;

    private String wlcs;

    private String dycs;

    private String fjh;

    private String sxh;

    private String zl;

    private String dyh;

    /**
     * scjzmj and ycjzmj are text rather than numbers, so the class never checks their format. A
     * caller doing arithmetic must parse them first, and Double.parseDouble throws
     * NumberFormatException on "" or on non-numeric text, so it must be ready for that.
     */
    private String scjzmj;

    private String ycjzmj;

    /**
     * ghyt, fwlx and fwxz each have a matching field ending in mc further down (ghytmc, fwlxmc,
     * fwxzmc). Each setter writes only its own field, so a value and its mc counterpart stay
     * unchanged unless both are set.
     */
    private String ghyt;

    private String fwlx;

    private String fwxz;

    private String ghytmc;

    private String fwlxmc;

    private String zdytmc;

    /**
     * tdsyqssj and tdsyjssj are unparsed strings. Nothing here checks their format or that one
     * comes before the other.
     */
    private String tdsyqssj;

    private String tdsyjssj;

    private String houseid;

    private String fj;

    private String fwxzmc;

    /**
     * This is the only field with an ApiModelProperty annotation, so it is the only one that gets
     * a description in the generated Swagger model.
     */
    @ApiModelProperty(value = "行政区划数字代码")
    private String xzqhszdm;


    public String getYsfwbm() {
        return ysfwbm;
    }

    public void setYsfwbm(String ysfwbm) {
        this.ysfwbm = ysfwbm;
    }

    public String getFwHsIndex() {
        return fwHsIndex;
    }

    public void setFwHsIndex(String fwHsIndex) {
        this.fwHsIndex = fwHsIndex;
    }

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public String getFwbm() {
        return fwbm;
    }

    public void setFwbm(String fwbm) {
        this.fwbm = fwbm;
    }

    public String getWlcs() {
        return wlcs;
    }

    public void setWlcs(String wlcs) {
        this.wlcs = wlcs;
    }

    public String getDycs() {
        return dycs;
    }

    public void setDycs(String dycs) {
        this.dycs = dycs;
    }

    public String getFjh() {
        return fjh;
    }

    public void setFjh(String fjh) {
        this.fjh = fjh;
    }

    public String getSxh() {
        return sxh;
    }

    public void setSxh(String sxh) {
        this.sxh = sxh;
    }

    public String getZl() {
        return zl;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }

    public String getDyh() {
        return dyh;
    }

    public void setDyh(String dyh) {
        this.dyh = dyh;
    }

    public String getScjzmj() {
        return scjzmj;
    }

    public void setScjzmj(String scjzmj) {
        this.scjzmj = scjzmj;
    }

    public String getYcjzmj() {
        return ycjzmj;
    }

    public void setYcjzmj(String ycjzmj) {
        this.ycjzmj = ycjzmj;
    }

    public String getGhyt() {
        return ghyt;
    }

    public void setGhyt(String ghyt) {
        this.ghyt = ghyt;
    }

    public String getFwlx() {
        return fwlx;
    }

    public void setFwlx(String fwlx) {
        this.fwlx = fwlx;
    }

    public String getFwxz() {
        return fwxz;
    }

    public void setFwxz(String fwxz) {
        this.fwxz = fwxz;
    }

    public String getGhytmc() {
        return ghytmc;
    }

    public void setGhytmc(String ghytmc) {
        this.ghytmc = ghytmc;
    }

    public String getFwlxmc() {
        return fwlxmc;
    }

    public void setFwlxmc(String fwlxmc) {
        this.fwlxmc = fwlxmc;
    }

    public String getZdytmc() {
        return zdytmc;
    }

    public void setZdytmc(String zdytmc) {
        this.zdytmc = zdytmc;
    }

    public String getTdsyqssj() {
        return tdsyqssj;
    }

    public void setTdsyqssj(String tdsyqssj) {
        this.tdsyqssj = tdsyqssj;
    }

    public String getTdsyjssj() {
        return tdsyjssj;
    }

    public void setTdsyjssj(String tdsyjssj) {
        this.tdsyjssj = tdsyjssj;
    }

    public String getHouseid() {
        return houseid;
    }

    public void setHouseid(String houseid) {
        this.houseid = houseid;
    }

    public String getFj() {
        return fj;
    }

    public void setFj(String fj) {
        this.fj = fj;
    }

    public String getFwxzmc() {
        return fwxzmc;
    }

    public void setFwxzmc(String fwxzmc) {
        this.fwxzmc = fwxzmc;
    }

    public String getXzqhszdm() {
        return xzqhszdm;
    }

    public void setXzqhszdm(String xzqhszdm) {
        this.xzqhszdm = xzqhszdm;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, and a null field becomes the text null. For
        // example, fjh "101" with zl unset gives fjh='101' and zl='null', so a null and the
        // literal string "null" print the same. Every field is included, including zl and houseid,
        // so logging this writes the whole record.
        return "BdcHsxxInfoDTO{" +
                "fwHsIndex='" + fwHsIndex + '\'' +
                ", bdcdyh='" + bdcdyh + '\'' +
                ", fwbm='" + fwbm + '\'' +
                ", ysfwbm='" + ysfwbm + '\'' +
                ", wlcs='" + wlcs + '\'' +
                ", dycs='" + dycs + '\'' +
                ", fjh='" + fjh + '\'' +
                ", sxh='" + sxh + '\'' +
                ", zl='" + zl + '\'' +
                ", dyh='" + dyh + '\'' +
                ", scjzmj='" + scjzmj + '\'' +
                ", ycjzmj='" + ycjzmj + '\'' +
                ", ghyt='" + ghyt + '\'' +
                ", fwlx='" + fwlx + '\'' +
                ", fwxz='" + fwxz + '\'' +
                ", ghytmc='" + ghytmc + '\'' +
                ", fwlxmc='" + fwlxmc + '\'' +
                ", zdytmc='" + zdytmc + '\'' +
                ", tdsyqssj='" + tdsyqssj + '\'' +
                ", tdsyjssj='" + tdsyjssj + '\'' +
                ", houseid='" + houseid + '\'' +
                ", fj='" + fj + '\'' +
                ", fwxzmc='" + fwxzmc + '\'' +
                ", xzqhszdm='" + xzqhszdm + '\'' +
                '}';
    }
}
