/*
 * Pairs one BdcSlSfxxDO with a list of BdcSlSfxmDO items, which the Swagger annotations label as
 * fee information and fee item information. Both fields start null, and the setters keep the
 * passed references rather than copies.
 */
package cn.syvatec.realestate.domain.accept.entity.ykq.jsjfzt;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class BdcSlSfxxDTO {
    @ApiModelProperty("收费信息")
    private BdcSlSfxxDO bdcSlSfxxDO;
    @ApiModelProperty("收费项目信息")
    private List<BdcSlSfxmDO> bdcSlSfxmDOS;

    public BdcSlSfxxDTO() {
    }

    public BdcSlSfxxDO getBdcSlSfxxDO() {
        return bdcSlSfxxDO;
    }

    public void setBdcSlSfxxDO(BdcSlSfxxDO bdcSlSfxxDO) {
        this.bdcSlSfxxDO = bdcSlSfxxDO;
    }

    public List<BdcSlSfxmDO> getBdcSlSfxmDOS() {
        return bdcSlSfxmDOS;
    }

    public void setBdcSlSfxmDOS(List<BdcSlSfxmDO> bdcSlSfxmDOS) {
        this.bdcSlSfxmDOS = bdcSlSfxmDOS;
    }

    @Override
    public String toString() {
        return "BdcSlSfxxDTO{" +
                "bdcSlSfxxDO=" + bdcSlSfxxDO +
                ", bdcSlSfxmDOS=" + bdcSlSfxmDOS +
                '}';
    }
}
