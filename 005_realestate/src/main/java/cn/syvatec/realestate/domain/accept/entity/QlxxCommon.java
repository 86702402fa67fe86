/*
 * A plain mutable bean that groups one record's identifying values (two strings and an Integer
 * order number) with five lists of related entries and two single nested objects. Every getter and
 * setter reads or stores the field reference directly, with no copying, defaulting or validation,
 * so every field starts null and may stay null. The Swagger annotations only supply property
 * descriptions for generated API documentation.
 */
package cn.syvatec.realestate.domain.accept.entity;

import cn.syvatec.realestate.domain.accept.entity.wwsq.BdcSf;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class QlxxCommon {
    @ApiModelProperty("不动产单元号")
    private String bdcdyh;

    @ApiModelProperty("权籍管理代码")
    private String qjgldm;

    @ApiModelProperty("顺序号")
    private Integer sxh;

    @ApiModelProperty("权利人信息")
    private List<BdcQlrxx> qlrxx;

    @ApiModelProperty("权利关系")
    private List<BdcQlgx> qlgx;

    @ApiModelProperty("收件材料")
    private List<BdcSjcl> sjcl;

    /**
     * Fee entries use BdcSf from the wwsq subpackage, while the other element types resolve from
     * this package.
     */
    @ApiModelProperty("收费信息")
    private List<BdcSf> sfxx;

    @ApiModelProperty("核税信息")
    private List<BdcHsxx> hsxx;

    @ApiModelProperty("物流信息")
    private BdcWlxx wlxx;

    @ApiModelProperty("领证信息")
    private BdcLzxx lzxx;


    public List<BdcQlrxx> getQlrxx() {
        return qlrxx;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through getQlrxx; the
     * other collection setters behave the same way.
     */
    public void setQlrxx(List<BdcQlrxx> qlrxx) {
        this.qlrxx = qlrxx;
    }

    public List<BdcQlgx> getQlgx() {
        return qlgx;
    }

    public void setQlgx(List<BdcQlgx> qlgx) {
        this.qlgx = qlgx;
    }

    public List<BdcSjcl> getSjcl() {
        return sjcl;
    }

    public void setSjcl(List<BdcSjcl> sjcl) {
        this.sjcl = sjcl;
    }

    public List<BdcSf> getSfxx() {
        return sfxx;
    }

    public void setSfxx(List<BdcSf> sfxx) {
        this.sfxx = sfxx;
    }

    public List<BdcHsxx> getHsxx() {
        return hsxx;
    }

    public void setHsxx(List<BdcHsxx> hsxx) {
        this.hsxx = hsxx;
    }

    public BdcWlxx getWlxx() {
        return wlxx;
    }

    public void setWlxx(BdcWlxx wlxx) {
        this.wlxx = wlxx;
    }

    public BdcLzxx getLzxx() {
        return lzxx;
    }

    public void setLzxx(BdcLzxx lzxx) {
        this.lzxx = lzxx;
    }

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public String getQjgldm() {
        return qjgldm;
    }

    public void setQjgldm(String qjgldm) {
        this.qjgldm = qjgldm;
    }

    public Integer getSxh() {
        return sxh;
    }

    public void setSxh(Integer sxh) {
        this.sxh = sxh;
    }
}
