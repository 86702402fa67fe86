/*
 * Bundles one BdcSlHsxxDO with a list of BdcSlHsxxMxDO details, labelled in the Swagger
 * annotations as tax assessment information and its details, and both start null. The setters
 * store the given references, so changing a list after setting it, or through the getter, changes
 * what this object holds and prints.
 */
package cn.syvatec.realestate.domain.accept.entity.ykq.jsjfzt;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class BdcSlSwxxDTO {
    @ApiModelProperty("核税信息明细")
    private List<BdcSlHsxxMxDO> bdcSlHsxxMxDOList;
    @ApiModelProperty("核税信息")
    private BdcSlHsxxDO bdcSlHsxxDO;


    public BdcSlSwxxDTO() {
    }

    public List<BdcSlHsxxMxDO> getBdcSlHsxxMxDOList() {
        return bdcSlHsxxMxDOList;
    }

    public void setBdcSlHsxxMxDOList(List<BdcSlHsxxMxDO> bdcSlHsxxMxDOList) {
        this.bdcSlHsxxMxDOList = bdcSlHsxxMxDOList;
    }

    public BdcSlHsxxDO getBdcSlHsxxDO() {
        return bdcSlHsxxDO;
    }

    public void setBdcSlHsxxDO(BdcSlHsxxDO bdcSlHsxxDO) {
        this.bdcSlHsxxDO = bdcSlHsxxDO;
    }

    @Override
    public String toString() {
        return "BdcSlSwxxDTO{" +
                "bdcSlHsxxMxDOList=" + bdcSlHsxxMxDOList +
                ", bdcSlHsxxDO=" + bdcSlHsxxDO +
                '}';
    }
}
