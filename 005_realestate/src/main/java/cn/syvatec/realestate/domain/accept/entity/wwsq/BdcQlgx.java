/*
 * Pairs an original project identifier with an original certificate number as a plain bean with no
 * checks, so either value may be null or blank.
 */
package cn.syvatec.realestate.domain.accept.entity.wwsq;

import io.swagger.annotations.ApiModelProperty;

public class BdcQlgx {
    @ApiModelProperty(value = "原项目ID")
    private String yxmid;
    @ApiModelProperty(value = "原证号")
    private String ycqzh;

    public String getYxmid() {
        return yxmid;
    }

    public void setYxmid(String yxmid) {
        this.yxmid = yxmid;
    }

    public String getYcqzh() {
        return ycqzh;
    }

    public void setYcqzh(String ycqzh) {
        this.ycqzh = ycqzh;
    }
}
