/*
 * Carries the filter values of a query as a flat bean: single-value strings, two string lists and
 * one boolean flag. Each field is read or written through a plain getter and setter pair with no
 * checks, trimming or defaults, and toString joins every field into one string. Nothing here
 * decides which filters must be present or how they combine; that rests with the code that fills
 * or reads the bean.
 */
package cn.syvatec.realestate.domain.exchange.entity.wqhtCx;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 功能：外网合同查询-入参
 */
public class WqhtCxRequest {
    @ApiModelProperty(value ="合同编号")
    private String htbh;
    @ApiModelProperty(value ="合同类型")
    private String htlx;
    @ApiModelProperty(value ="权利人")
    private String qlr;
    @ApiModelProperty(value ="权利人证件号")
    private String qlrzjh;
    /**
     * qlrzjhList is stored apart from qlrzjh. Setting one leaves the other untouched, so both may
     * be filled at once.
     */
    @ApiModelProperty(value ="申请人证件号List")
    private List<String> qlrzjhList;
    @ApiModelProperty(value ="产权证号")
    private String cqzh;
    @ApiModelProperty(value = "qxdm")
    private List<String> qxdm;
    /**
     * A primitive boolean, so an unset flag reads as false through isSfyglyw and can never be
     * null.
     */
    @ApiModelProperty(value = "是否预告类业务")
    private boolean sfyglyw;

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

    public String getHtbh() {
        return htbh;
    }

    public void setHtbh(String htbh) {
        this.htbh = htbh;
    }

    public String getHtlx() {
        return htlx;
    }

    public void setHtlx(String htlx) {
        this.htlx = htlx;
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

    public String getCqzh() {
        return cqzh;
    }

    public void setCqzh(String cqzh) {
        this.cqzh = cqzh;
    }

    public boolean isSfyglyw() {
        return sfyglyw;
    }

    public void setSfyglyw(boolean sfyglyw) {
        this.sfyglyw = sfyglyw;
    }

    @Override
    public String toString() {
        return "WqhtCxRequest{" +
                "htbh='" + htbh + '\'' +
                ", htlx='" + htlx + '\'' +
                ", qlr='" + qlr + '\'' +
                ", qlrzjh='" + qlrzjh + '\'' +
                ", qlrzjhList=" + qlrzjhList +
                ", cqzh='" + cqzh + '\'' +
                ", qxdm=" + qxdm +
                ", sfyglyw=" + sfyglyw +
                '}';
    }
}
