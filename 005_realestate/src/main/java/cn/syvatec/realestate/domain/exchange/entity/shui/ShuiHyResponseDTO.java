/*
 * Holds one account lookup result in plain fields with paired getters and setters; nothing is
 * checked or converted on the way in or out.
 */
package cn.syvatec.realestate.domain.exchange.entity.shui;

import io.swagger.annotations.ApiModelProperty;

public class ShuiHyResponseDTO {
    @ApiModelProperty("用户名称")
    private String yhmc;
    @ApiModelProperty("用户地址")
    private String yhdz;
    /**
     * Both amounts are Strings, so no numeric format is enforced; parse them before doing
     * arithmetic.
     */
    @ApiModelProperty("账户余额")
    private String zhye;
    @ApiModelProperty("欠费金额")
    private String qfje;
    /**
     * A Boolean wrapper, so null means unset, and unboxing it into a boolean throws
     * NullPointerException.
     */
    @ApiModelProperty("是否欠费")
    private Boolean sfqf;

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

    public Boolean getSfqf() {
        return sfqf;
    }

    public void setSfqf(Boolean sfqf) {
        this.sfqf = sfqf;
    }
}
