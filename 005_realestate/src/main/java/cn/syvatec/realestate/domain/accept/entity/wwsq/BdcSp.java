/*
 * Holds the identifiers of one tax receipt as three plain string fields: sphm, nsrsbh and ypzh.
 * Each setter stores its argument unchanged, so any of them may be null or empty.
 */
package cn.syvatec.realestate.domain.accept.entity.wwsq;

import io.swagger.annotations.ApiModelProperty;

public class BdcSp {
    @ApiModelProperty(value = "税票号码")
    private String sphm;

    @ApiModelProperty(value = "纳税人识别号")
    private String nsrsbh;

    @ApiModelProperty(value = "原凭证号")
    private String ypzh;

    public String getSphm() {
        return sphm;
    }

    public void setSphm(String sphm) {
        this.sphm = sphm;
    }

    public String getNsrsbh() {
        return nsrsbh;
    }

    public void setNsrsbh(String nsrsbh) {
        this.nsrsbh = nsrsbh;
    }

    public String getYpzh() {
        return ypzh;
    }

    public void setYpzh(String ypzh) {
        this.ypzh = ypzh;
    }
}
