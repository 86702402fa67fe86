/*
 * Gathers query criteria as mutable fields: single Strings for holder name, holder ID number,
 * certificate number, location, a second certificate number, a second location and a certificate
 * id, plus lists for several holder ID numbers and for qxdm. Nothing here requires any field or
 * checks that the single and list forms of the holder ID agree. Every field starts null, and
 * setters store what they get.
 */
package cn.syvatec.realestate.domain.exchange.entity.bdcqzsCx;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class BdcqzsCxRequest {

    @ApiModelProperty(value = "权利人名称")
    private String qlr;

    @ApiModelProperty(value = "权利人证件号")
    private String qlrzjh;

    /**
     * The setter keeps the caller's list reference rather than a copy, so later changes to that
     * list show up here and in toString; qxdm behaves the same way.
     */
    @ApiModelProperty(value = "权利人证件号List")
    private List<String> qlrzjhList;

    @ApiModelProperty(value = "不动产权证号")
    private String bdcqzh;

    @ApiModelProperty(value = "坐落")
    private String zl;

    @ApiModelProperty(value = "qxdm")
    private List<String> qxdm;

    /**
     * Shares its ApiModelProperty text with bdcqzh, as zlmh does with zl, so the generated docs
     * describe each pair identically and only the field names tell them apart.
     */
    @ApiModelProperty(value = "不动产权证号")
    private String bdcqzhmh;

    @ApiModelProperty(value = "坐落")
    private String zlmh;

    @ApiModelProperty(value = "证书id")
    private String zsid;

    public String getZsid() {
        return zsid;
    }

    public void setZsid(String zsid) {
        this.zsid = zsid;
    }

    public String getBdcqzhmh() {
        return bdcqzhmh;
    }

    public void setBdcqzhmh(String bdcqzhmh) {
        this.bdcqzhmh = bdcqzhmh;
    }

    public String getZlmh() {
        return zlmh;
    }

    public void setZlmh(String zlmh) {
        this.zlmh = zlmh;
    }

    public List<String> getQlrzjhList() {
        return qlrzjhList;
    }

    public void setQlrzjhList(List<String> qlrzjhList) {
        this.qlrzjhList = qlrzjhList;
    }

    public List<String> getQxdm() {
        return qxdm;
    }

    public void setQxdm(List<String> qxdm) {
        this.qxdm = qxdm;
    }

    public String getZl() {
        return zl;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }

    public String getQlr() {
        return qlr;
    }

    public void setQlr(String qlr) {
        this.qlr = qlr;
    }

    public String getQlrzjh() {
        return qlrzjh;
    }

    public void setQlrzjh(String qlrzjh) {
        this.qlrzjh = qlrzjh;
    }

    public String getBdcqzh() {
        return bdcqzh;
    }

    public void setBdcqzh(String bdcqzh) {
        this.bdcqzh = bdcqzh;
    }

    @Override
    public String toString() {
        // Lists are printed through their own toString without quotes, e.g. qxdm=[a, b], while
        // String fields are quoted, e.g. zsid='null' when unset.
        return "BdcqzsCxRequest{" +
                "qlr='" + qlr + '\'' +
                ", qlrzjh='" + qlrzjh + '\'' +
                ", qlrzjhList=" + qlrzjhList +
                ", bdcqzh='" + bdcqzh + '\'' +
                ", zl='" + zl + '\'' +
                ", qxdm=" + qxdm +
                ", bdcqzhmh='" + bdcqzhmh + '\'' +
                ", zlmh='" + zlmh + '\'' +
                ", zsid='" + zsid + '\'' +
                '}';
    }
}
