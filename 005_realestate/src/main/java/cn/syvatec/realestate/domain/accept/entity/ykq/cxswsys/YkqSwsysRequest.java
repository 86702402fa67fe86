/*
 * Request parameters for a query that the Swagger description names as tax three-element
 * information. It holds three strings with plain accessors and a toString.
 */
package cn.syvatec.realestate.domain.accept.entity.ykq.cxswsys;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "查询税务三要素信息请求参数")
public class YkqSwsysRequest {

    @ApiModelProperty(value = "受理编号")
    private String slbh;

    @ApiModelProperty(value ="是否月结")
    private String sfyj;

    @ApiModelProperty(value ="fwuuid")
    private String fwuuid;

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

    public String getFwuuid() {
        return fwuuid;
    }

    public void setFwuuid(String fwuuid) {
        this.fwuuid = fwuuid;
    }

    /**
     * Each field is wrapped in single quotes. A null field is printed as 'null' by string
     * concatenation, so an unset value and the literal text "null" look the same.
     */
    @Override
    public String toString() {
        return "YkqSwsysRequest{" +
                "slbh='" + slbh + '\'' +
                ", sfyj='" + sfyj + '\'' +
                ", fwuuid='" + fwuuid + '\'' +
                '}';
    }
}
