/*
 * Mutable request holding spxtywh and reason, with ApiModel and ApiModelProperty annotations
 * describing it to the API model. Setters keep whatever is passed, null included.
 */
package cn.syvatec.realestate.domain.exchange.entity.deltask;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value = "BdcDelTaskRequest", description = "3.4.46  互联网撤件通知，内网删件Request")
public class BdcDelTaskRequest {
    @ApiModelProperty(value = "外网业务号")
    private String spxtywh;
    @ApiModelProperty(value = "删件原因")
    private String reason;

    public String getSpxtywh() {
        return spxtywh;
    }

    public void setSpxtywh(String spxtywh) {
        this.spxtywh = spxtywh;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        // An unset reason prints as reason='null', so this output cannot tell null from the
        // literal text null.
        return "BdcDelTaskRequest{" +
                "spxtywh='" + spxtywh + '\'' +
                ", reason='" + reason + '\'' +
                '}';
    }
}
