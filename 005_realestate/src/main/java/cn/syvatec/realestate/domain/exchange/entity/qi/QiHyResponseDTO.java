/*
 * Holds the result of a transfer-eligibility lookup for one account holder: name, ID number,
 * address, balance, arrears, whether a transfer is allowed, the accompanying reason text and the
 * withholding relation. It is a plain bean with no logic: each field is filled through its setter
 * and read through its getter, and toString prints all eight fields.
 */
package cn.syvatec.realestate.domain.exchange.entity.qi;

import io.swagger.annotations.ApiModelProperty;

public class QiHyResponseDTO {
    @ApiModelProperty("用户名称")
    private String yhmc;
    @ApiModelProperty("用户证件号")
    private String zjh;
    @ApiModelProperty("用户地址")
    private String yhdz;
    /**
     * Kept as a String, so no parsing, rounding or sign check happens here; callers must convert
     * it before doing arithmetic.
     */
    @ApiModelProperty("账户余额")
    private String zhye;
    @ApiModelProperty("欠费金额")
    private String qfje;
    /**
     * Boxed Boolean, so it stays null until set; unboxing getSfkygh() straight into a boolean
     * throws a NullPointerException in that case.
     */
    @ApiModelProperty("是否可以过户")
    private Boolean sfkygh;
    @ApiModelProperty("不能过户原因，或是过户原因")
    private String resultText;
    @ApiModelProperty("代扣关系，没有的话为无，有的话，显示代扣关系")
    private String daikou;

    public String getYhmc() {
        return yhmc;
    }

    public void setYhmc(String yhmc) {
        this.yhmc = yhmc;
    }

    public String getYhdz() {
        return yhdz;
    }

    public void setYhdz(String yhdz) {
        this.yhdz = yhdz;
    }

    public String getZhye() {
        return zhye;
    }

    public void setZhye(String zhye) {
        this.zhye = zhye;
    }

    public String getQfje() {
        return qfje;
    }

    public void setQfje(String qfje) {
        this.qfje = qfje;
    }

    public String getZjh() {
        return zjh;
    }

    public void setZjh(String zjh) {
        this.zjh = zjh;
    }

    public Boolean getSfkygh() {
        return sfkygh;
    }

    public void setSfkygh(Boolean sfkygh) {
        this.sfkygh = sfkygh;
    }

    public String getResultText() {
        return resultText;
    }

    public void setResultText(String resultText) {
        this.resultText = resultText;
    }

    public String getDaikou() {
        return daikou;
    }

    public void setDaikou(String daikou) {
        this.daikou = daikou;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes but sfkygh is not, so an unset name prints as
        // yhmc='null' and an unset flag as sfkygh=null.
        return "QiHyResponseDTO{" +
                "yhmc='" + yhmc + '\'' +
                ", zjh='" + zjh + '\'' +
                ", yhdz='" + yhdz + '\'' +
                ", zhye='" + zhye + '\'' +
                ", qfje='" + qfje + '\'' +
                ", sfkygh=" + sfkygh +
                ", resultText='" + resultText + '\'' +
                ", daikou='" + daikou + '\'' +
                '}';
    }
}
