/*
 * Holds query criteria for a property unit as six Strings (location, filing number, holder name,
 * building number, room number, unit number) plus the qxdm list. Each field is mutable and null
 * until set, and nothing here requires a field or validates its content.
 */
package cn.syvatec.realestate.domain.exchange.entity.bdcscdjzmCx;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class BdcscdjzmCxRequest {

    @ApiModelProperty(value = "坐落")
    private String zl;

    @ApiModelProperty(value = "备案单号")
    private String badh;

    @ApiModelProperty(value = "权利人名称")
    private String qlrmc;

    @ApiModelProperty(value = "幢号")
    private String zh;

    @ApiModelProperty(value = "房间号")
    private String fh;

    @ApiModelProperty(value = "不动产单元号")
    private String bdcdyh;

    /**
     * Stores the caller's list reference, not a copy, so the caller's later edits change this
     * request; toString prints it unquoted, e.g. qxdm=[a].
     */
    @ApiModelProperty(value = "qxdm")
    private List<String> qxdm;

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

    public String getBadh() {
        return badh;
    }

    public void setBadh(String badh) {
        this.badh = badh;
    }

    public String getQlrmc() {
        return qlrmc;
    }

    public void setQlrmc(String qlrmc) {
        this.qlrmc = qlrmc;
    }

    public String getZh() {
        return zh;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }

    public String getFh() {
        return fh;
    }

    public void setFh(String fh) {
        this.fh = fh;
    }

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    @Override
    public String toString() {
        // String fields are quoted, and an unset one prints as 'null', so an empty request prints
        // zl='null', badh='null' and so on, ending with qxdm=null.
        return "BdcscdjzmCxRequest{" +
                "zl='" + zl + '\'' +
                ", badh='" + badh + '\'' +
                ", qlrmc='" + qlrmc + '\'' +
                ", zh='" + zh + '\'' +
                ", fh='" + fh + '\'' +
                ", bdcdyh='" + bdcdyh + '\'' +
                ", qxdm=" + qxdm +
                '}';
    }
}
