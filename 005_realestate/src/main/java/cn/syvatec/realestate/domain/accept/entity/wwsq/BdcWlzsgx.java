/*
 * Links to another certificate by its xmid and its zmh, both plain strings stored and returned
 * unchanged. BdcWwQl exposes a list of these through getWlzsxx.
 */
package cn.syvatec.realestate.domain.accept.entity.wwsq;

import io.swagger.annotations.ApiModelProperty;

public class BdcWlzsgx {

    @ApiModelProperty(value = "外联证书的xmid")
    private String xmid;

    @ApiModelProperty(value = "外联证书的证号")
    private String zmh;

    public String getXmid() {
        return xmid;
    }

    public void setXmid(String xmid) {
        this.xmid = xmid;
    }

    public String getZmh() {
        return zmh;
    }

    public void setZmh(String zmh) {
        this.zmh = zmh;
    }
}
