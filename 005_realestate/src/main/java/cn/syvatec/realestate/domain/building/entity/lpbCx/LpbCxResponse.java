/*
 * Bundles one building-table reply: unit headers, floor labels, floor rows of per-unit houses, and
 * a separate list of houses. No list is sorted, copied or checked here. Setters store the caller's
 * list and getters return that same reference, so changes made through a returned list show up in
 * this object.
 */
package cn.syvatec.realestate.domain.building.entity.lpbCx;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 楼盘表响应体
 */
public class LpbCxResponse {
    @ApiModelProperty("单元信息")
    private List<DyDTO> dyList;
    @ApiModelProperty("层信息")
    private List<String> cList;
    @ApiModelProperty("层房屋信息")
    private List<CfwDTO> cFwList;
    @ApiModelProperty("房屋合并信息")
    private List<FwhsResourceDTO> upDownMergeFwList;

    public List<DyDTO> getDyList() {
        return dyList;
    }

    public void setDyList(List<DyDTO> dyList) {
        this.dyList = dyList;
    }

    public List<String> getcList() {
        return cList;
    }

    public void setcList(List<String> cList) {
        this.cList = cList;
    }

    public List<CfwDTO> getcFwList() {
        return cFwList;
    }

    public void setcFwList(List<CfwDTO> cFwList) {
        this.cFwList = cFwList;
    }

    public List<FwhsResourceDTO> getUpDownMergeFwList() {
        return upDownMergeFwList;
    }

    public void setUpDownMergeFwList(List<FwhsResourceDTO> upDownMergeFwList) {
        this.upDownMergeFwList = upDownMergeFwList;
    }
}
