/*
 * Models the payment-status notice pushed in from outside, as the class description says. It
 * carries a payment type, a number whose meaning depends on the monthly-settlement flag, a status,
 * and three lists of fee, tax and maintenance-fund detail. Getters and setters store and return
 * values unchanged with no checks, so nulls and any text pass straight through.
 */
package cn.syvatec.realestate.domain.accept.entity.ykq.jsjfzt;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * @Description 接收一卡清推送缴费状态入参
 */
@ApiModel(description = "接收一卡清推送缴费状态入参")
public class YkqJsJfztRequest {

    /**
     * The annotation lists "dk" and "ccb" as the expected codes, but nothing here limits the value
     * to those two.
     */
    @ApiModelProperty(value = "缴费类型，德宽为：dk， 银行为：ccb")
    private String jftype;

    /**
     * Read together with sfyj: with sfyj "1" this is a monthly statement number, with "0" an
     * acceptance number. The class does not enforce this pairing.
     */
    @ApiModelProperty(value = "sfyj=1时，为月结单号， sfyj=0时，为受理编号")
    private String slbh;

    /**
     * Held as a String rather than a boolean, so values other than "1" or "0", or null, are stored
     * as given.
     */
    @ApiModelProperty(value = "是否月结，1是月结，0非月结")
    private String sfyj;

    @ApiModelProperty(value = "缴费状态")
    private String jfzt;

    @ApiModelProperty(value = "收费信息DTO")
    private List<BdcSlSfxxDTO> bdcSfxxDTOS;

    @ApiModelProperty(value = "税务信息DTO")
    private List<BdcSlSwxxDTO> bdcSwxxDTOS;

    @ApiModelProperty(value = "维修基金DTO")
    private List<BdcSlWxjjxxDTO> bdcWxjjxxDTOS;

    public String getJftype() {
        return jftype;
    }

    public void setJftype(String jftype) {
        this.jftype = jftype;
    }

    public String getSlbh() {
        return slbh;
    }

    public void setSlbh(String slbh) {
        this.slbh = slbh;
    }

    public String getSfyj() {
        return sfyj;
    }

    public void setSfyj(String sfyj) {
        this.sfyj = sfyj;
    }

    public String getJfzt() {
        return jfzt;
    }

    public void setJfzt(String jfzt) {
        this.jfzt = jfzt;
    }

    /**
     * Returns the stored list reference itself, so adding to or removing from it changes this
     * request.
     */
    public List<BdcSlSfxxDTO> getBdcSfxxDTOS() {
        return bdcSfxxDTOS;
    }

    /**
     * Stores the caller's list reference, not a copy.
     */
    public void setBdcSfxxDTOS(List<BdcSlSfxxDTO> bdcSfxxDTOS) {
        this.bdcSfxxDTOS = bdcSfxxDTOS;
    }

    public List<BdcSlSwxxDTO> getBdcSwxxDTOS() {
        return bdcSwxxDTOS;
    }

    public void setBdcSwxxDTOS(List<BdcSlSwxxDTO> bdcSwxxDTOS) {
        this.bdcSwxxDTOS = bdcSwxxDTOS;
    }

    public List<BdcSlWxjjxxDTO> getBdcWxjjxxDTOS() {
        return bdcWxjjxxDTOS;
    }

    public void setBdcWxjjxxDTOS(List<BdcSlWxjjxxDTO> bdcWxjjxxDTOS) {
        this.bdcWxjjxxDTOS = bdcWxjjxxDTOS;
    }

    @Override
    public String toString() {
        // A null string field prints as jftype='null' inside quotes, while a null list prints as
        // bdcSfxxDTOS=null without quotes. Non-null lists print through their elements' own
        // toString.
        return "YkqJsJfztRequest{" +
                "jftype='" + jftype + '\'' +
                ", slbh='" + slbh + '\'' +
                ", sfyj='" + sfyj + '\'' +
                ", jfzt='" + jfzt + '\'' +
                ", bdcSfxxDTOS=" + bdcSfxxDTOS +
                ", bdcSwxxDTOS=" + bdcSwxxDTOS +
                ", bdcWxjjxxDTOS=" + bdcWxjjxxDTOS +
                '}';
    }
}
