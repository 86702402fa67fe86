/*
 * Carries the input of a tax-payment status update as a plain mutable bean. A caller fills it
 * through the setters and reads it back through the getters, with no validation, defaults or
 * cross-field checks in between. The Swagger annotations only describe the fields for API
 * documentation and change no behaviour.
 */
package cn.syvatec.realestate.domain.accept.entity.ykq.tzwszt;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * 完税状态入参
 */
public class YkqWsztRequest {
    @ApiModelProperty("区县代码")
    private String qxdm;
    @ApiModelProperty("受理编号")
    private String slbh;
    @ApiModelProperty("完税状态")
    private String wszt;
    /**
     * The setters for the two Date fields store the caller's own reference, so changing that Date
     * object later also changes what this request returns.
     */
    @ApiModelProperty("核税时间")
    private Date hssj;
    @ApiModelProperty("完税时间")
    private Date wssj;
    /**
     * Amounts are boxed Double, so null stands for a missing value and is distinct from 0.0.
     * Unboxing an unset one into a primitive double throws NullPointerException.
     */
    @ApiModelProperty("转让方税金")
    private Double zrfsj;
    @ApiModelProperty("承受方税金")
    private Double csfsj;
    /**
     * Kept as a String, and nothing here restricts it to the documented 1 or 0. Nothing in this
     * class ties pgjz to this flag either.
     */
    @ApiModelProperty("是否有评估价,1是、0否")
    private String sfpgj;
    @ApiModelProperty("房产评估价值")
    private Double pgjz;
    @ApiModelProperty("处理人")
    private String clr;
    @ApiModelProperty("备注")
    private String bz;

    public String getQxdm() {
        return qxdm;
    }

    public void setQxdm(String qxdm) {
        this.qxdm = qxdm;
    }

    public String getSlbh() {
        return slbh;
    }

    public void setSlbh(String slbh) {
        this.slbh = slbh;
    }

    public String getWszt() {
        return wszt;
    }

    public void setWszt(String wszt) {
        this.wszt = wszt;
    }

    public Date getHssj() {
        return hssj;
    }

    public void setHssj(Date hssj) {
        this.hssj = hssj;
    }

    public Date getWssj() {
        return wssj;
    }

    public void setWssj(Date wssj) {
        this.wssj = wssj;
    }

    public Double getZrfsj() {
        return zrfsj;
    }

    public void setZrfsj(Double zrfsj) {
        this.zrfsj = zrfsj;
    }

    public Double getCsfsj() {
        return csfsj;
    }

    public void setCsfsj(Double csfsj) {
        this.csfsj = csfsj;
    }

    public String getSfpgj() {
        return sfpgj;
    }

    public void setSfpgj(String sfpgj) {
        this.sfpgj = sfpgj;
    }

    public Double getPgjz() {
        return pgjz;
    }

    public void setPgjz(Double pgjz) {
        this.pgjz = pgjz;
    }

    public String getClr() {
        return clr;
    }

    public void setClr(String clr) {
        this.clr = clr;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }
}
