/*
 * Query-condition carrier in which each criterion is a nullable field set on its own. It holds
 * both a single qlrzjh and a list qlrzjhList, and nothing here requires either one to be present
 * or the two to agree.
 */
package cn.syvatec.realestate.domain.exchange.entity.fwtc;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 房屋套次查询条件封装
 */
@ApiModel(description = "3.4.32\t房屋套次查询")
public class BdcFwtcQO {
    @ApiModelProperty(value = "权利人名称")
    private String qlr;
    @ApiModelProperty(value = "权利人证件号")
    private String qlrzjh;
    @ApiModelProperty(value = "权利人证件号集合")
    private List<String> qlrzjhList;
    @ApiModelProperty(value = "规划用途集合集合")
    private List<String> ghytList;
    @ApiModelProperty(value = "权属状态")
    private String qszt;
    @ApiModelProperty(value = "qxdm")
    private List<String> qxdm;

    /**
     * No field is initialised, so an unset list stays null rather than empty, and a consumer must
     * test for null before iterating qxdm, ghytList or qlrzjhList.
     */
    public List<String> getQxdm() {
        return qxdm;
    }

    public void setQxdm(List<String> qxdm) {
        this.qxdm = qxdm;
    }

    public String getQszt() {
        return qszt;
    }

    public void setQszt(String qszt) {
        this.qszt = qszt;
    }

    public List<String> getGhytList() {
        return ghytList;
    }

    public void setGhytList(List<String> ghytList) {
        this.ghytList = ghytList;
    }

    public List<String> getQlrzjhList() {
        return qlrzjhList;
    }

    public void setQlrzjhList(List<String> qlrzjhList) {
        this.qlrzjhList = qlrzjhList;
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

    @Override
    public String toString() {
        // Lists print through their own toString: for example, a ghytList holding "10" and "11"
        // gives ghytList=[10, 11], and an unset list gives qxdm=null.
        return "BdcFwtcQO{" +
                "qlr='" + qlr + '\'' +
                ", qlrzjh='" + qlrzjh + '\'' +
                ", qlrzjhList=" + qlrzjhList +
                ", ghytList=" + ghytList +
                ", qszt='" + qszt + '\'' +
                ", qxdm=" + qxdm +
                '}';
    }
}
