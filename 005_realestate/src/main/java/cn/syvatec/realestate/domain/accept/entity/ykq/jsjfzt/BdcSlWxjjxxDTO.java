/*
 * Pairs one BdcSlWxjjxxDO with a list of BdcSlWxjjxmDO rows, which the Swagger annotations label
 * as maintenance fund information and maintenance fund item information. Both start null, and the
 * setters keep the passed references. toString prints each field through its own toString, or as
 * null when unset.
 */
package cn.syvatec.realestate.domain.accept.entity.ykq.jsjfzt;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class BdcSlWxjjxxDTO {
    @ApiModelProperty("维修资金信息")
    private BdcSlWxjjxxDO bdcSlWxjjxxDO;
    @ApiModelProperty("维修资金项目信息")
    private List<BdcSlWxjjxmDO> bdcSlWxjjxmDOS;

    public BdcSlWxjjxxDTO() {
    }

    public BdcSlWxjjxxDO getBdcSlWxjjxxDO() {
        return bdcSlWxjjxxDO;
    }

    public void setBdcSlWxjjxxDO(BdcSlWxjjxxDO bdcSlWxjjxxDO) {
        this.bdcSlWxjjxxDO = bdcSlWxjjxxDO;
    }

    public List<BdcSlWxjjxmDO> getBdcSlWxjjxmDOS() {
        return bdcSlWxjjxmDOS;
    }

    public void setBdcSlWxjjxmDOS(List<BdcSlWxjjxmDO> bdcSlWxjjxmDOS) {
        this.bdcSlWxjjxmDOS = bdcSlWxjjxmDOS;
    }

    @Override
    public String toString() {
        return "BdcSlWxjjxxDTO{" +
                "bdcSlWxjjxxDO=" + bdcSlWxjjxxDO +
                ", bdcSlWxjjxmDOS=" + bdcSlWxjjxmDOS +
                '}';
    }
}
