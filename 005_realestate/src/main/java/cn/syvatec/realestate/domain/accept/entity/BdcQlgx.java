/*
 * A plain mutable bean that holds two string identifiers, yxmid and ycqzh. Each has a getter and a
 * setter with no validation, and the Swagger annotations only document the fields for the API.
 */
package cn.syvatec.realestate.domain.accept.entity;

import io.swagger.annotations.ApiModelProperty;

public class BdcQlgx {
    @ApiModelProperty("原项目ID")
    private String yxmid;
    @ApiModelProperty("原证号")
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
