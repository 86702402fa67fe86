/*
 * Mutable response holder with eight String fields, two of which, slbh and ghlx, have the same
 * names as the fields in BdcSdqghReqDTO. Every setter stores its argument as given with no check,
 * and each getter returns the stored value, so an unset field reads as null.
 */
package cn.syvatec.realestate.domain.exchange.entity.cxsdqghjd.response;

import io.swagger.annotations.ApiModelProperty;

/**
 * 调取过户结点对应的信息-返回结构
 */

public class BdcSdqghRespDTO {
    @ApiModelProperty(value = "受理编号")
    private String slbh;
    @ApiModelProperty(value = "过户类型")
    private String ghlx;
    /**
     * ghlxmc is a separate field from ghlx, and nothing here keeps the two consistent, so each
     * must be set on its own.
     */
    @ApiModelProperty(value = "过户类型名称")
    private String ghlxmc;
    @ApiModelProperty(value = "户主名称")
    private String hzmc;
    @ApiModelProperty(value = "过户结果")
    private String ghjg;
    @ApiModelProperty(value = "户主坐落")
    private String zl;
    /**
     * xhzmc and hzmc are independent, and setting one leaves the other unchanged.
     */
    @ApiModelProperty(value = "新户主名称")
    private String xhzmc;
    @ApiModelProperty(value = "户号")
    private String hh;

    public String getSlbh() {
        return slbh;
    }

    public void setSlbh(String slbh) {
        this.slbh = slbh;
    }

    public String getGhlx() {
        return ghlx;
    }

    public void setGhlx(String ghlx) {
        this.ghlx = ghlx;
    }

    public String getGhlxmc() {
        return ghlxmc;
    }

    public void setGhlxmc(String ghlxmc) {
        this.ghlxmc = ghlxmc;
    }

    public String getHzmc() {
        return hzmc;
    }

    public void setHzmc(String hzmc) {
        this.hzmc = hzmc;
    }

    public String getGhjg() {
        return ghjg;
    }

    public void setGhjg(String ghjg) {
        this.ghjg = ghjg;
    }

    public String getZl() {
        return zl;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }

    public String getXhzmc() {
        return xhzmc;
    }

    public void setXhzmc(String xhzmc) {
        this.xhzmc = xhzmc;
    }

    public String getHh() {
        return hh;
    }

    public void setHh(String hh) {
        this.hh = hh;
    }

    @Override
    public String toString() {
        // Fields appear in declaration order, each wrapped in single quotes, so an unset field
        // shows as ghjg='null' rather than being left out.
        return "BdcSdqghRespDTO{" +
                "slbh='" + slbh + '\'' +
                ", ghlx='" + ghlx + '\'' +
                ", ghlxmc='" + ghlxmc + '\'' +
                ", hzmc='" + hzmc + '\'' +
                ", ghjg='" + ghjg + '\'' +
                ", zl='" + zl + '\'' +
                ", xhzmc='" + xhzmc + '\'' +
                ", hh='" + hh + '\'' +
                '}';
    }
}
