/*
 * Groups two lists of rights records, Fwsyq entries and Dyaq entries, both subclasses of
 * QlxxCommon. The setters store the caller's list reference and the getters return it directly, so
 * either list may be null or shared.
 */
package cn.syvatec.realestate.domain.accept.entity;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class BdcQlxx {
    @ApiModelProperty("房屋所有权")
    private List<Fwsyq> fwsyq;
    @ApiModelProperty("抵押权")
    private List<Dyaq> dyaq;

    public List<Fwsyq> getFwsyq() {
        return fwsyq;
    }

    public void setFwsyq(List<Fwsyq> fwsyq) {
        this.fwsyq = fwsyq;
    }

    public List<Dyaq> getDyaq() {
        return dyaq;
    }

    public void setDyaq(List<Dyaq> dyaq) {
        this.dyaq = dyaq;
    }
}
