/*
 * Mutable holder for one entry of DjxxDTO's qlrlist, with nine String fields and no toString,
 * equals or hashCode override. Two entries with equal fields therefore stay distinct in a list and
 * print in the default Object form. Setters keep values as given, null included.
 */
package cn.syvatec.realestate.domain.exchange.entity.djxxCx;

import io.swagger.annotations.ApiModelProperty;

/**
 * 登记信息权利人
 */

public class DjxxQlr {
    /**
     * The three qlrfddbr fields are a group separate from qlr, qlrsfzjzl and qlrzjh. Nothing here
     * requires them to be filled together or only for certain qlrlx values.
     */
    @ApiModelProperty(value = "权利人法定代表人")
    private String qlrfddbr;
    @ApiModelProperty(value = "权利人法定代表人证件种类")
    private String qlrfddbrzjzl;
    @ApiModelProperty(value = "权利人法定代表人证件号")
    private String qlrfddbrzjh;
    @ApiModelProperty(value = "权利人名称")
    private String qlr;
    @ApiModelProperty(value = "权利人身份证件种类")
    private String qlrsfzjzl;
    @ApiModelProperty(value = "联系电话")
    private String qlrlxdh;
    /**
     * gyfs is plain text, and no check ties it to how many entries the owning qlrlist holds.
     */
    @ApiModelProperty(value = "共有方式")
    private String gyfs;
    /**
     * qlrzjh is kept as a String, so leading zeros and letters are preserved unchanged.
     */
    @ApiModelProperty(value = "权利人证件号")
    private String qlrzjh;
    @ApiModelProperty(value = "权利人类型")
    private String qlrlx;

    public String getQlrfddbr() {
        return qlrfddbr;
    }

    public void setQlrfddbr(String qlrfddbr) {
        this.qlrfddbr = qlrfddbr;
    }

    public String getQlrfddbrzjzl() {
        return qlrfddbrzjzl;
    }

    public void setQlrfddbrzjzl(String qlrfddbrzjzl) {
        this.qlrfddbrzjzl = qlrfddbrzjzl;
    }

    public String getQlrfddbrzjh() {
        return qlrfddbrzjh;
    }

    public void setQlrfddbrzjh(String qlrfddbrzjh) {
        this.qlrfddbrzjh = qlrfddbrzjh;
    }

    public String getQlr() {
        return qlr;
    }

    public void setQlr(String qlr) {
        this.qlr = qlr;
    }

    public String getQlrsfzjzl() {
        return qlrsfzjzl;
    }

    public void setQlrsfzjzl(String qlrsfzjzl) {
        this.qlrsfzjzl = qlrsfzjzl;
    }

    public String getQlrlxdh() {
        return qlrlxdh;
    }

    public void setQlrlxdh(String qlrlxdh) {
        this.qlrlxdh = qlrlxdh;
    }

    public String getGyfs() {
        return gyfs;
    }

    public void setGyfs(String gyfs) {
        this.gyfs = gyfs;
    }

    public String getQlrzjh() {
        return qlrzjh;
    }

    public void setQlrzjh(String qlrzjh) {
        this.qlrzjh = qlrzjh;
    }

    public String getQlrlx() {
        return qlrlx;
    }

    public void setQlrlx(String qlrlx) {
        this.qlrlx = qlrlx;
    }
}
