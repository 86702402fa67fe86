/*
 * Holds one predicted-unit record returned by a unit query as a plain mutable bean, with a default
 * constructor, a getter and setter for each field, and a toString that prints every field. Every
 * field is a String, so numbers, areas and dates arrive and leave as text with no parsing or range
 * check here. The ApiModelProperty labels only feed Swagger API documentation and change no
 * runtime behaviour. An instance travels as the info part of YchsResponse, alongside a
 * YchsStatusDTO.
 */
package cn.syvatec.realestate.domain.exchange.entity.ychsCx;

import io.swagger.annotations.ApiModelProperty;

/**
 * 预测户室查询返回实体
 */
public class YchsInfoDTO {
    /**
     * The annotation marks fwHsIndex as the unit's primary key, but nothing here requires it to be
     * set or unique; a freshly built object has it null like every other field.
     */
    @ApiModelProperty(value = "户室主键")
    private String fwHsIndex;
    @ApiModelProperty(value = "不动产单元号")
    private String bdcdyh;
    @ApiModelProperty(value = "房屋编码")
    private String fwbm;
    /**
     * ysfwbm and fwbm are independent strings, so setting one never updates the other.
     */
    @ApiModelProperty(value = "预售房屋编码")
    private String ysfwbm;
    /**
     * wlcs and dycs are floor values held as text, so a caller that compares or sorts them must
     * parse them first; as strings "10" sorts before "9".
     */
    @ApiModelProperty(value = "物理层数")
    private String wlcs;
    @ApiModelProperty(value = "定义层数")
    private String dycs;
    @ApiModelProperty(value = "房间号")
    private String fjh;
    @ApiModelProperty(value = "顺序号")
    private String sxh;
    @ApiModelProperty(value = "坐落")
    private String zl;
    @ApiModelProperty(value = "单元号")
    private String dyh;
    /**
     * scjzmj and ycjzmj are areas held as strings, so any arithmetic needs a parse such as new
     * BigDecimal("89.50"), which throws NumberFormatException on empty or non-numeric text.
     */
    @ApiModelProperty(value = "实测建筑面积")
    private String scjzmj;
    @ApiModelProperty(value = "预测建筑面积")
    private String ycjzmj;
    /**
     * Several values come as code and name pairs: ghyt with ghytmc, fwlx with fwlxmc, fwjgdm with
     * fwjgmc, qlxzdm with qlxzmc, and zdytdm with zdytmc. The bean does not link them, so a caller
     * that changes a code must also set the matching name.
     */
    @ApiModelProperty(value = "规划用途")
    private String ghyt;
    @ApiModelProperty(value = "房屋类型")
    private String fwlx;
    @ApiModelProperty(value = "合并方向")
    private String hbfx;
    /**
     * hbhs is labelled as a count but is typed String, so a missing value is null rather than
     * zero.
     */
    @ApiModelProperty(value = "合并户数")
    private String hbhs;
    @ApiModelProperty(value = "房屋性质")
    private String fwxz;
    @ApiModelProperty(value = "规划用途名称")
    private String ghytmc;
    @ApiModelProperty(value = "房屋类型名称")
    private String fwlxmc;
    @ApiModelProperty(value = "总层数")
    private String zcs;
    @ApiModelProperty(value = "所在层")
    private String szc;
    @ApiModelProperty(value = "房屋结构代码")
    private String fwjgdm;
    @ApiModelProperty(value = "房屋结构名称")
    private String fwjgmc;
    @ApiModelProperty(value = "土地使用权人")
    private String tdsyqr;
    @ApiModelProperty(value = "宗地面积")
    private String zdmj;
    @ApiModelProperty(value = "权利性质代码")
    private String qlxzdm;
    @ApiModelProperty(value = "权利性质名称")
    private String qlxzmc;
    @ApiModelProperty(value = "宗地用途代码")
    private String zdytdm;
    @ApiModelProperty(value = "宗地用途名称")
    private String zdytmc;
    /**
     * tdsyqssj and tdsyjssj are dates carried as plain strings; the bean applies no date format,
     * so parsing or ordering them depends on the text the source supplies.
     */
    @ApiModelProperty(value = "土地使用起始时间")
    private String tdsyqssj;
    @ApiModelProperty(value = "土地使用结束时间")
    private String tdsyjssj;
    @ApiModelProperty(value = "附记")
    private String fj;
    /**
     * houseid and qjgldm are further identifiers kept apart from fwHsIndex and bdcdyh; no method
     * here relates them to each other.
     */
    @ApiModelProperty(value = "房屋id")
    private String houseid;
    @ApiModelProperty(value = "权籍关联代码")
    private String qjgldm;

    /**
     * Each accessor reads or writes its field directly with no validation, so null and empty
     * strings are stored exactly as given.
     */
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

    public String getHbfx() {
        return hbfx;
    }

    public void setHbfx(String hbfx) {
        this.hbfx = hbfx;
    }

    public String getHbhs() {
        return hbhs;
    }

    public void setHbhs(String hbhs) {
        this.hbhs = hbhs;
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

    public String getFwjgdm() {
        return fwjgdm;
    }

    public void setFwjgdm(String fwjgdm) {
        this.fwjgdm = fwjgdm;
    }

    public String getFwjgmc() {
        return fwjgmc;
    }

    public void setFwjgmc(String fwjgmc) {
        this.fwjgmc = fwjgmc;
    }

    public String getTdsyqr() {
        return tdsyqr;
    }

    public void setTdsyqr(String tdsyqr) {
        this.tdsyqr = tdsyqr;
    }

    public String getZdmj() {
        return zdmj;
    }

    public void setZdmj(String zdmj) {
        this.zdmj = zdmj;
    }

    public String getQlxzdm() {
        return qlxzdm;
    }

    public void setQlxzdm(String qlxzdm) {
        this.qlxzdm = qlxzdm;
    }

    public String getQlxzmc() {
        return qlxzmc;
    }

    public void setQlxzmc(String qlxzmc) {
        this.qlxzmc = qlxzmc;
    }

    public String getZdytdm() {
        return zdytdm;
    }

    public void setZdytdm(String zdytdm) {
        this.zdytdm = zdytdm;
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

    public String getFj() {
        return fj;
    }

    public void setFj(String fj) {
        this.fj = fj;
    }

    public String getHouseid() {
        return houseid;
    }

    public void setHouseid(String houseid) {
        this.houseid = houseid;
    }

    public String getQjgldm() {
        return qjgldm;
    }

    public void setQjgldm(String qjgldm) {
        this.qjgldm = qjgldm;
    }

    /**
     * Prints every field in declaration order and wraps each value in single quotes. Java string
     * concatenation renders a null field as 'null', so in logs an unset field looks the same as
     * the literal text null.
     */
    @Override
    public String toString() {
        return "YchsInfoDTO{" +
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
                ", hbfx='" + hbfx + '\'' +
                ", hbhs='" + hbhs + '\'' +
                ", fwxz='" + fwxz + '\'' +
                ", ghytmc='" + ghytmc + '\'' +
                ", fwlxmc='" + fwlxmc + '\'' +
                ", zcs='" + zcs + '\'' +
                ", szc='" + szc + '\'' +
                ", fwjgdm='" + fwjgdm + '\'' +
                ", fwjgmc='" + fwjgmc + '\'' +
                ", tdsyqr='" + tdsyqr + '\'' +
                ", zdmj='" + zdmj + '\'' +
                ", qlxzdm='" + qlxzdm + '\'' +
                ", qlxzmc='" + qlxzmc + '\'' +
                ", zdytdm='" + zdytdm + '\'' +
                ", zdytmc='" + zdytmc + '\'' +
                ", tdsyqssj='" + tdsyqssj + '\'' +
                ", tdsyjssj='" + tdsyjssj + '\'' +
                ", fj='" + fj + '\'' +
                ", houseid='" + houseid + '\'' +
                ", qjgldm='" + qjgldm + '\'' +
                '}';
    }
}
