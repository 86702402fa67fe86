/*
 * Query parameters for the search labelled 3.4.31: a name, a single ID number, a list of ID
 * numbers and a list of qxdm codes, each with a plain getter and setter. No code here chooses
 * between gxrzjh and gxrzjhList, so either or both may be set or left null independently.
 */
package cn.syvatec.realestate.domain.exchange.entity.bdcYgxxCx;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * @description 3.4.31	预告信息查询QO
 */
@ApiModel(description = "3.4.31\t预告信息查询QO")
public class BdcYgxxCxQO {
    @ApiModelProperty("权利人")
    private String gxrmc;
    @ApiModelProperty("权利人证件号")
    private String gxrzjh;
    /**
     * Both lists are stored as given, with no copy and no null check, and toString prints them
     * through List.toString, for example [a, b].
     */
    @ApiModelProperty("权利人证件号List")
    private List<String> gxrzjhList;
    @ApiModelProperty("qxdm")
    private List<String> qxdm;

    public List<String> getGxrzjhList() {
        return gxrzjhList;
    }

    public void setGxrzjhList(List<String> gxrzjhList) {
        this.gxrzjhList = gxrzjhList;
    }

    public List<String> getQxdm() {
        return qxdm;
    }

    public void setQxdm(List<String> qxdm) {
        this.qxdm = qxdm;
    }

    public String getGxrmc() {
        return gxrmc;
    }

    public void setGxrmc(String gxrmc) {
        this.gxrmc = gxrmc;
    }

    public String getGxrzjh() {
        return gxrzjh;
    }

    public void setGxrzjh(String gxrzjh) {
        this.gxrzjh = gxrzjh;
    }

    @Override
    public String toString() {
        return "BdcYgxxCxQO{" +
                "gxrmc='" + gxrmc + '\'' +
                ", gxrzjh='" + gxrzjh + '\'' +
                ", gxrzjhList=" + gxrzjhList +
                ", qxdm=" + qxdm +
                '}';
    }
}
