/*
 * Holds the details of one transfer request as plain properties: a type code, paired original and
 * new account identifiers and holder names, a choice for handling the remaining balance, and
 * fields for a check result, its details and a handling status. No method validates or derives
 * anything, so callers must check the values themselves.
 */
package cn.syvatec.realestate.domain.accept.entity.wwsq;

import io.swagger.annotations.ApiModelProperty;

/**
 * There is no toString override, so logging an instance shows only the default class-and-hash
 * form, not these values.
 */
public class BdcGhxx  {
    /**
     * Flags and codes like this one are boxed Integers, so an absent value reads as null rather
     * than 0, and callers that unbox them must guard against null.
     */
    @ApiModelProperty(value = "过户类型 GhYwlxEnum枚举")
    private Integer ywlx;
    @ApiModelProperty(value = "是否办理过户")
    private Integer sfbl;
    @ApiModelProperty(value = "原户号")
    private String hh;
    @ApiModelProperty(value = "新户号")
    private String xhh;
    @ApiModelProperty(value = "过户坐落")
    private String zl;
    @ApiModelProperty(value = "原户主名称")
    private String hzmc;
    @ApiModelProperty(value = "新户主名称")
    private String xhzmc;
    /**
     * Unlike the neighbouring flags this one is a String, so comparisons must use its text form
     * rather than an integer code.
     */
    @ApiModelProperty(name = "是否峰谷用电,业务类型为电时使用")
    private String sffgyd;
    /**
     * Only codes 1 and 2 are documented; nothing in this class rejects other values.
     */
    @ApiModelProperty(value = "余额处理方式 1:转给新户主 2：退回原户主")
    private Integer yeclfs;
    @ApiModelProperty(value = "原户主收款账号")
    private String yhzskzh;
    @ApiModelProperty(value = "原户主开户银行")
    private String yhzkhyh;
    @ApiModelProperty(value = "核验结果")
    private Integer hyjg;
    @ApiModelProperty(value = "核验详情")
    private String hyxq;
    @ApiModelProperty(value = "办理状态")
    private Integer blzt;
    @ApiModelProperty("第三方服务服务标识码")
    private String dsffwbsm;

    public Integer getHyjg() {
        return hyjg;
    }

    public void setHyjg(Integer hyjg) {
        this.hyjg = hyjg;
    }

    public String getHyxq() {
        return hyxq;
    }

    public void setHyxq(String hyxq) {
        this.hyxq = hyxq;
    }

    public Integer getBlzt() {
        return blzt;
    }

    public void setBlzt(Integer blzt) {
        this.blzt = blzt;
    }

    public String getDsffwbsm() {
        return dsffwbsm;
    }

    public void setDsffwbsm(String dsffwbsm) {
        this.dsffwbsm = dsffwbsm;
    }

    public Integer getYwlx() {
        return ywlx;
    }

    public void setYwlx(Integer ywlx) {
        this.ywlx = ywlx;
    }

    public Integer getSfbl() {
        return sfbl;
    }

    public void setSfbl(Integer sfbl) {
        this.sfbl = sfbl;
    }

    public String getHh() {
        return hh;
    }

    public void setHh(String hh) {
        this.hh = hh;
    }

    public String getXhh() {
        return xhh;
    }

    public void setXhh(String xhh) {
        this.xhh = xhh;
    }

    public String getZl() {
        return zl;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }

    public String getHzmc() {
        return hzmc;
    }

    public void setHzmc(String hzmc) {
        this.hzmc = hzmc;
    }

    public String getXhzmc() {
        return xhzmc;
    }

    public void setXhzmc(String xhzmc) {
        this.xhzmc = xhzmc;
    }

    public String getSffgyd() {
        return sffgyd;
    }

    public void setSffgyd(String sffgyd) {
        this.sffgyd = sffgyd;
    }

    public Integer getYeclfs() {
        return yeclfs;
    }

    public void setYeclfs(Integer yeclfs) {
        this.yeclfs = yeclfs;
    }

    public String getYhzskzh() {
        return yhzskzh;
    }

    public void setYhzskzh(String yhzskzh) {
        this.yhzskzh = yhzskzh;
    }

    public String getYhzkhyh() {
        return yhzkhyh;
    }

    public void setYhzkhyh(String yhzkhyh) {
        this.yhzkhyh = yhzkhyh;
    }
}
