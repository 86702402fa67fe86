/*
 * Holds a return (退件) notice for one acceptance number. It carries the district code, the
 * approving department's code and name, the step name, the channel, the reason and the time. Every
 * field is a String, stored and returned unchanged with no validation, and toString prints all
 * eight.
 */
package cn.syvatec.realestate.domain.accept.entity.ykq.tztjxx;

import io.swagger.annotations.ApiModelProperty;

public class YkqTjxxRequest {

    @ApiModelProperty("受理编号")
    private String slbh;

    @ApiModelProperty("区县代码")
    private String qxdm;

    /**
     * Goes with spbmmc as the approving department's code and name. The class does not check that
     * the two match or are both present.
     */
    @ApiModelProperty("审批部门机构代码")
    private String spbmjgdm;

    @ApiModelProperty("审批部门名称")
    private String spbmmc;

    @ApiModelProperty("环节名称")
    private String jdmc;

    @ApiModelProperty("退件渠道")
    private String thqd;

    @ApiModelProperty("退回原因")
    private String thyy;

    /**
     * A String with no stated pattern, unlike the Date used for the correction time. Any parsing
     * and its failures are left to whoever reads the value.
     */
    @ApiModelProperty("退件时间")
    private String thsj;

    public String getSlbh() {
        return slbh;
    }

    public void setSlbh(String slbh) {
        this.slbh = slbh;
    }

    public String getQxdm() {
        return qxdm;
    }

    public void setQxdm(String qxdm) {
        this.qxdm = qxdm;
    }

    public String getSpbmjgdm() {
        return spbmjgdm;
    }

    public void setSpbmjgdm(String spbmjgdm) {
        this.spbmjgdm = spbmjgdm;
    }

    public String getSpbmmc() {
        return spbmmc;
    }

    public void setSpbmmc(String spbmmc) {
        this.spbmmc = spbmmc;
    }

    public String getJdmc() {
        return jdmc;
    }

    public void setJdmc(String jdmc) {
        this.jdmc = jdmc;
    }

    public String getThqd() {
        return thqd;
    }

    public void setThqd(String thqd) {
        this.thqd = thqd;
    }

    public String getThyy() {
        return thyy;
    }

    public void setThyy(String thyy) {
        this.thyy = thyy;
    }

    /**
     * Returns the raw text exactly as it was set, including null or an empty string.
     */
    public String getThsj() {
        return thsj;
    }

    public void setThsj(String thsj) {
        this.thsj = thsj;
    }

    @Override
    public String toString() {
        // Every field is quoted, so a missing time prints as thsj='null'. That looks the same as
        // the literal text "null" having been sent.
        return "YkqTjxxRequest{" +
                "slbh='" + slbh + '\'' +
                ", qxdm='" + qxdm + '\'' +
                ", spbmjgdm='" + spbmjgdm + '\'' +
                ", spbmmc='" + spbmmc + '\'' +
                ", jdmc='" + jdmc + '\'' +
                ", thqd='" + thqd + '\'' +
                ", thyy='" + thyy + '\'' +
                ", thsj='" + thsj + '\'' +
                '}';
    }
}
