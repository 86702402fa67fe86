/*
 * Holds a query's filter values as eight optional Strings with plain accessors and Swagger labels.
 * Three of them, ljzh, zl and lszd, each have a sibling whose name adds mh, which gives two
 * separate slots per value. Nothing here links a pair or stops both slots from being set at once,
 * so the code that reads the request decides which one applies. Unset fields stay null.
 */
package cn.syvatec.realestate.domain.building.entity.ljzCx;

import io.swagger.annotations.ApiModelProperty;

public class FwLjzRequest {
    @ApiModelProperty("隶属宗地")
    private String lszd;
    @ApiModelProperty("宗地权利人")
    private String zdqlr;
    @ApiModelProperty("幢号")
    private String ljzh;
    @ApiModelProperty("坐落")
    private String zl;
    @ApiModelProperty("权籍管理代码")
    private String qjgldm;
    @ApiModelProperty("幢号模糊")
    private String ljzhmh;
    @ApiModelProperty("坐落模糊")
    private String zlmh;
    @ApiModelProperty("隶属宗地模糊")
    private String lszdmh;

    /**
     * The mh accessors come before the others even though their fields are declared last, and
     * member order changes nothing.
     */
    public String getLjzhmh() {
        return ljzhmh;
    }

    public void setLjzhmh(String ljzhmh) {
        this.ljzhmh = ljzhmh;
    }

    public String getZlmh() {
        return zlmh;
    }

    public void setZlmh(String zlmh) {
        this.zlmh = zlmh;
    }

    public String getLszdmh() {
        return lszdmh;
    }

    public void setLszdmh(String lszdmh) {
        this.lszdmh = lszdmh;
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

    public String getLjzh() {
        return ljzh;
    }

    public void setLjzh(String ljzh) {
        this.ljzh = ljzh;
    }

    public String getZl() {
        return zl;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }

    public String getQjgldm() {
        return qjgldm;
    }

    public void setQjgldm(String qjgldm) {
        this.qjgldm = qjgldm;
    }

    @Override
    public String toString() {
        // Fields print in declaration order, the five plain ones first and the three mh ones last,
        // and a null field prints as 'null'.
        return "FwLjzRequest{" +
                "lszd='" + lszd + '\'' +
                ", zdqlr='" + zdqlr + '\'' +
                ", ljzh='" + ljzh + '\'' +
                ", zl='" + zl + '\'' +
                ", qjgldm='" + qjgldm + '\'' +
                ", ljzhmh='" + ljzhmh + '\'' +
                ", zlmh='" + zlmh + '\'' +
                ", lszdmh='" + lszdmh + '\'' +
                '}';
    }
}
