/*
 * Pairs one house's FwDTO details with its FwStatusDTO values so both travel as a single list
 * element. Either half may be null, and toString nests each half's own toString output.
 */
package cn.syvatec.realestate.domain.building.entity.lpbCx;

import io.swagger.annotations.ApiModelProperty;

public class FwhsResourceDTO {
    @ApiModelProperty("房屋信息")
    private FwDTO info;
    @ApiModelProperty("房屋状态信息")
    private FwStatusDTO status;

    public FwDTO getInfo() {
        return info;
    }

    public void setInfo(FwDTO info) {
        this.info = info;
    }

    public FwStatusDTO getStatus() {
        return status;
    }

    public void setStatus(FwStatusDTO status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "FwhsResourceDTO{" +
                "info=" + info +
                ", status=" + status +
                '}';
    }
}
