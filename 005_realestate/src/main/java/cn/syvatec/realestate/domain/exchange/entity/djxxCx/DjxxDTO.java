/*
 * Mutable holder for one registration record. It has String fields for location, areas, uses,
 * dates and floors, four Integer fields (cf, dya, ydya and ycf), and a list of DjxxQlr entries.
 * Nothing is parsed or checked here, so areas such as zdzhmj and dates such as jgrq stay as
 * Strings in whatever format the sender used. Each getter returns the field as stored, and unset
 * fields read as null.
 */
package cn.syvatec.realestate.domain.exchange.entity.djxxCx;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 登记信息
 */

public class DjxxDTO {
    /**
     * bdcdyid and bdcdyh are two separate identifiers. This class keeps no link between them and
     * accepts either one without the other.
     */
    @ApiModelProperty(value = "不动产单元id")
    private String bdcdyid;
    @ApiModelProperty(value = "不动产单元号")
    private String bdcdyh;
    @ApiModelProperty(value = "坐落")
    private String zl;
    @ApiModelProperty(value = "不动产类型")
    private String bdclx;
    /**
     * zdzhmj and dzwmj are Strings, so no numeric range or unit is enforced, and both a value such
     * as "120.5" and a blank string are accepted.
     */
    @ApiModelProperty(value = "宗地宗海面积")
    private String zdzhmj;
    @ApiModelProperty(value = "定着物面积")
    private String dzwmj;
    @ApiModelProperty(value = "宗地宗海用途")
    private String zdzhyt;
    @ApiModelProperty(value = "规划用途")
    private String ghyt;
    /**
     * yhlx, gzwlx and lz sit alongside house fields such as fwjg, and nothing here ties which
     * fields are filled to the value of bdclx.
     */
    @ApiModelProperty(value = "用海类型")
    private String yhlx;
    @ApiModelProperty(value = "构筑物类型")
    private String gzwlx;
    @ApiModelProperty(value = "林种")
    private String lz;
    @ApiModelProperty(value = "备注")
    private String bz;
    @ApiModelProperty(value = "宗地宗海权利性质")
    private String zdzhqlxz;
    @ApiModelProperty(value = "房屋结构")
    private String fwjg;
    /**
     * jgrq holds the date as text with no format check, so any ordering by date needs the value
     * parsed first; plain string comparison orders by characters.
     */
    @ApiModelProperty(value = "竣工日期")
    private String jgrq;
    /**
     * zcs and szc are both text, so nothing here ensures that szc does not exceed zcs.
     */
    @ApiModelProperty(value = "总层数")
    private String zcs;
    @ApiModelProperty(value = "所在层")
    private String szc;
    /**
     * tdsyksqx and tdsyjsqx are set independently, and this class does not check that the start
     * comes before the end.
     */
    @ApiModelProperty(value = "土地使用开始期限")
    private String tdsyksqx;
    @ApiModelProperty(value = "土地使用结束期限")
    private String tdsyjsqx;
    /**
     * qlrlist is null when unset, which is not the same as an empty list, so code reading it must
     * handle both cases.
     */
    @ApiModelProperty(value = "权利人")
    private List<DjxxQlr> qlrlist;
    @ApiModelProperty(value = "房间号")
    private String fjh;
    /**
     * cf, dya, ydya and ycf are Integer rather than int, so an unset value is null, and unboxing
     * it into an int throws NullPointerException.
     */
    @ApiModelProperty(value = "查封")
    private Integer cf;
    @ApiModelProperty(value = "抵押")
    private Integer dya;
    @ApiModelProperty(value = "预抵押")
    private Integer ydya;
    @ApiModelProperty(value = "预查封")
    private Integer ycf;
    @ApiModelProperty(value = "房屋性质")
    private String fwxz;
    @ApiModelProperty(value = "房屋类型")
    private String fwlx;

    public Integer getCf() {
        return cf;
    }

    public void setCf(Integer cf) {
        this.cf = cf;
    }

    public Integer getDya() {
        return dya;
    }

    public void setDya(Integer dya) {
        this.dya = dya;
    }

    public Integer getYdya() {
        return ydya;
    }

    public void setYdya(Integer ydya) {
        this.ydya = ydya;
    }

    public Integer getYcf() {
        return ycf;
    }

    public void setYcf(Integer ycf) {
        this.ycf = ycf;
    }

    public String getBdcdyid() {
        return bdcdyid;
    }

    public void setBdcdyid(String bdcdyid) {
        this.bdcdyid = bdcdyid;
    }

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public String getZl() {
        return zl;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }

    public String getBdclx() {
        return bdclx;
    }

    public void setBdclx(String bdclx) {
        this.bdclx = bdclx;
    }

    public String getZdzhmj() {
        return zdzhmj;
    }

    public void setZdzhmj(String zdzhmj) {
        this.zdzhmj = zdzhmj;
    }

    public String getDzwmj() {
        return dzwmj;
    }

    public void setDzwmj(String dzwmj) {
        this.dzwmj = dzwmj;
    }

    public String getZdzhyt() {
        return zdzhyt;
    }

    public void setZdzhyt(String zdzhyt) {
        this.zdzhyt = zdzhyt;
    }

    public String getGhyt() {
        return ghyt;
    }

    public void setGhyt(String ghyt) {
        this.ghyt = ghyt;
    }

    public String getYhlx() {
        return yhlx;
    }

    public void setYhlx(String yhlx) {
        this.yhlx = yhlx;
    }

    public String getGzwlx() {
        return gzwlx;
    }

    public void setGzwlx(String gzwlx) {
        this.gzwlx = gzwlx;
    }

    public String getLz() {
        return lz;
    }

    public void setLz(String lz) {
        this.lz = lz;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getZdzhqlxz() {
        return zdzhqlxz;
    }

    public void setZdzhqlxz(String zdzhqlxz) {
        this.zdzhqlxz = zdzhqlxz;
    }

    public String getFwjg() {
        return fwjg;
    }

    public void setFwjg(String fwjg) {
        this.fwjg = fwjg;
    }

    public String getJgrq() {
        return jgrq;
    }

    public void setJgrq(String jgrq) {
        this.jgrq = jgrq;
    }

    public String getZcs() {
        return zcs;
    }

    public void setZcs(String zcs) {
        this.zcs = zcs;
    }

    public String getSzc() {
        return szc;
    }

    public void setSzc(String szc) {
        this.szc = szc;
    }

    public String getTdsyksqx() {
        return tdsyksqx;
    }

    public void setTdsyksqx(String tdsyksqx) {
        this.tdsyksqx = tdsyksqx;
    }

    public String getTdsyjsqx() {
        return tdsyjsqx;
    }

    public void setTdsyjsqx(String tdsyjsqx) {
        this.tdsyjsqx = tdsyjsqx;
    }

    /**
     * Returns the stored list itself, so a caller that adds to or removes from it changes this
     * object's contents.
     */
    public List<DjxxQlr> getQlrlist() {
        return qlrlist;
    }

    /**
     * Stores the caller's list rather than a copy, so later changes to that list show through
     * getQlrlist and toString.
     */
    public void setQlrlist(List<DjxxQlr> qlrlist) {
        this.qlrlist = qlrlist;
    }

    public String getFjh() {
        return fjh;
    }

    public void setFjh(String fjh) {
        this.fjh = fjh;
    }

    public String getFwxz() {
        return fwxz;
    }

    public void setFwxz(String fwxz) {
        this.fwxz = fwxz;
    }

    public String getFwlx() {
        return fwlx;
    }

    public void setFwlx(String fwlx) {
        this.fwlx = fwlx;
    }

    @Override
    public String toString() {
        // String fields print inside single quotes, while qlrlist and the four Integer fields
        // print bare, for example cf=1 or cf=null. qlrlist prints through the list's own toString,
        // and because DjxxQlr declares no toString, each entry appears in the default Object form
        // of class name and hash.
        return "DjxxDTO{" +
                "bdcdyid='" + bdcdyid + '\'' +
                ", bdcdyh='" + bdcdyh + '\'' +
                ", zl='" + zl + '\'' +
                ", bdclx='" + bdclx + '\'' +
                ", zdzhmj='" + zdzhmj + '\'' +
                ", dzwmj='" + dzwmj + '\'' +
                ", zdzhyt='" + zdzhyt + '\'' +
                ", ghyt='" + ghyt + '\'' +
                ", yhlx='" + yhlx + '\'' +
                ", gzwlx='" + gzwlx + '\'' +
                ", lz='" + lz + '\'' +
                ", bz='" + bz + '\'' +
                ", zdzhqlxz='" + zdzhqlxz + '\'' +
                ", fwjg='" + fwjg + '\'' +
                ", jgrq='" + jgrq + '\'' +
                ", zcs='" + zcs + '\'' +
                ", szc='" + szc + '\'' +
                ", tdsyksqx='" + tdsyksqx + '\'' +
                ", tdsyjsqx='" + tdsyjsqx + '\'' +
                ", qlrlist=" + qlrlist +
                ", fjh='" + fjh + '\'' +
                ", cf=" + cf +
                ", dya=" + dya +
                ", ydya=" + ydya +
                ", ycf=" + ycf +
                ", fwxz='" + fwxz + '\'' +
                ", fwlx='" + fwlx + '\'' +
                '}';
    }
}
