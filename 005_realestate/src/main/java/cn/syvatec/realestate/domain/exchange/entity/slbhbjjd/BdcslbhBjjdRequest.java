/*
 * Carries the input for the progress query named in its ApiModel: two acceptance-number fields, a
 * single id number, a list of id numbers and an applicant name. This class enforces none of them,
 * so any combination, including all null, can be built.
 */
package cn.syvatec.realestate.domain.exchange.entity.slbhbjjd;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(description = "3.4.2	根据受理编号获取办件进度与办件节点接口 入参")
public class BdcslbhBjjdRequest {
    @ApiModelProperty("外网受理编号")
    private String wwslbh;
    @ApiModelProperty("内网受理编号")
    private String slbh;
    @ApiModelProperty("申请人证件号")
    private String qlrzjh;
    /**
     * The single id number and this list are separate fields; setting one does not fill the other,
     * and the list is stored and returned by reference, not copied.
     */
    @ApiModelProperty("申请人证件号List")
    private List<String> qlrzjhList;
    @ApiModelProperty("申请人")
    private String qlr;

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

    public String getWwslbh() {
        return wwslbh;
    }

    public void setWwslbh(String wwslbh) {
        this.wwslbh = wwslbh;
    }

    public String getSlbh() {
        return slbh;
    }

    public void setSlbh(String slbh) {
        this.slbh = slbh;
    }

    public String getQlrzjh() {
        return qlrzjh;
    }

    public void setQlrzjh(String qlrzjh) {
        this.qlrzjh = qlrzjh;
    }

    @Override
    public String toString() {
        // The list prints through List.toString, so its elements appear in square brackets, comma
        // separated.
        return "BdcslbhBjjdRequest{" +
                "wwslbh='" + wwslbh + '\'' +
                ", slbh='" + slbh + '\'' +
                ", qlrzjh='" + qlrzjh + '\'' +
                ", qlrzjhList=" + qlrzjhList +
                ", qlr='" + qlr + '\'' +
                '}';
    }
}
