/*
 * Carries optional search criteria for building lookups as twelve String fields, each captioned
 * for Swagger documentation. Four captions mark fuzzy counterparts (zlmh, dhmh, lszdmh, zdqlrmh)
 * to exact fields, and the shown code holds both kinds without linking them.
 */
package cn.syvatec.realestate.domain.building.entity.LjzYwCx;

import io.swagger.annotations.ApiModelProperty;

/**
 * Mutable, with only the implicit no-argument constructor; every criterion starts null, and a
 * setter stores the given value without trimming or validation.
 */
public class LjzRequest {
    @ApiModelProperty(value = "坐落")
    private String zldz;

    @ApiModelProperty(value = "栋号")
    private String dh;

    @ApiModelProperty(value = "隶属宗地")
    private String lszd;

    @ApiModelProperty(value = "宗地权利人名称")
    private String zdqlr;

    /**
     * Kept apart from zldz: setting one never copies into the other, so a request can carry an
     * exact and a fuzzy location at once, and a reader of the request decides how to combine them.
     */
    @ApiModelProperty(value = "坐落模糊")
    private String zlmh;

    @ApiModelProperty(value = "栋号模糊")
    private String dhmh;

    @ApiModelProperty(value = "隶属宗地模糊")
    private String lszdmh;

    @ApiModelProperty(value = "宗地权利人名称模糊")
    private String zdqlrmh;

    @ApiModelProperty(value = "房屋名称")
    private String fwmc;

    @ApiModelProperty(value = "权籍关联代码")
    private String qjgldm;

    @ApiModelProperty(value = "行政区代码")
    private String xzqdm;

    @ApiModelProperty(value = "自然幢号")
    private String zrzh;

    public String getZldz() {
        return zldz;
    }

    public void setZldz(String zldz) {
        this.zldz = zldz;
    }

    public String getDh() {
        return dh;
    }

    public void setDh(String dh) {
        this.dh = dh;
    }

    public String getLszd() {
        return lszd;
    }

    public void setLszd(String lszd) {
        this.lszd = lszd;
    }

    public String getZdqlr() {
        return zdqlr;
    }

    public void setZdqlr(String zdqlr) {
        this.zdqlr = zdqlr;
    }

    public String getZlmh() {
        return zlmh;
    }

    public void setZlmh(String zlmh) {
        this.zlmh = zlmh;
    }

    public String getDhmh() {
        return dhmh;
    }

    public void setDhmh(String dhmh) {
        this.dhmh = dhmh;
    }

    public String getLszdmh() {
        return lszdmh;
    }

    public void setLszdmh(String lszdmh) {
        this.lszdmh = lszdmh;
    }

    public String getZdqlrmh() {
        return zdqlrmh;
    }

    public void setZdqlrmh(String zdqlrmh) {
        this.zdqlrmh = zdqlrmh;
    }

    public String getFwmc() {
        return fwmc;
    }

    public void setFwmc(String fwmc) {
        this.fwmc = fwmc;
    }

    /**
     * Returned as set, with no format check on the code.
     */
    public String getQjgldm() {
        return qjgldm;
    }

    public void setQjgldm(String qjgldm) {
        this.qjgldm = qjgldm;
    }

    public String getXzqdm() {
        return xzqdm;
    }

    public void setXzqdm(String xzqdm) {
        this.xzqdm = xzqdm;
    }

    public String getZrzh() {
        return zrzh;
    }

    public void setZrzh(String zrzh) {
        this.zrzh = zrzh;
    }
}
