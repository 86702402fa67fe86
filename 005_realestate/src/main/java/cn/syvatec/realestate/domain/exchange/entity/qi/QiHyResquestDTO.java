/*
 * Request payload for the same lookup, carrying a household number, a third-party service
 * identifier and a registry management code as plain String fields with getters and setters.
 */
package cn.syvatec.realestate.domain.exchange.entity.qi;

import io.swagger.annotations.ApiModelProperty;

public class QiHyResquestDTO {
    @ApiModelProperty("户号")
    private String  consno;
    @ApiModelProperty("第三方服务标识码")
    private String  dsffwbsm;
    @ApiModelProperty("权籍管理代码")
    private String  qjgldm;

    public String getConsno() {
        return consno;
    }

    public void setConsno(String consno) {
        this.consno = consno;
    }

    public String getDsffwbsm() {
        return dsffwbsm;
    }

    public void setDsffwbsm(String dsffwbsm) {
        this.dsffwbsm = dsffwbsm;
    }

    public String getQjgldm() {
        return qjgldm;
    }

    public void setQjgldm(String qjgldm) {
        this.qjgldm = qjgldm;
    }

    @Override
    public String toString() {
        // Every field is quoted in the output, so an unset field prints as 'null' rather than
        // being left out.
        return "SdqHyReqDTO{" +
                "consno='" + consno + '\'' +
                ", dsffwbsm='" + dsffwbsm + '\'' +
                ", qjgldm='" + qjgldm + '\'' +
                '}';
    }
}
