/*
 * Mutable request holder carrying slbh and ghlx. Setters store values without any check, so either
 * field may be null or empty.
 */
package cn.syvatec.realestate.domain.exchange.entity.cxsdqghjd.request;

import io.swagger.annotations.ApiModelProperty;

/**
 * 调取过户结点信息的请求参数
 */

public class BdcSdqghReqDTO {
    @ApiModelProperty(value = "受理编号")
    private String slbh;
    @ApiModelProperty(value = "过户/业务类型")
    private String ghlx;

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

    @Override
    public String toString() {
        // A null field prints as the text null inside the quotes, for example slbh='null', so this
        // output cannot tell null from the literal string.
        return "BdcSdqghReqDTO{" +
                "slbh='" + slbh + '\'' +
                ", ghlx='" + ghlx + '\'' +
                '}';
    }
}
