/*
 * Holds the three request parameters for an account lookup as plain String fields, with getters,
 * setters and a toString for logging.
 */
package cn.syvatec.realestate.domain.exchange.entity.shui;

import io.swagger.annotations.ApiModelProperty;

public class ShuiHyResquestDTO {

    @ApiModelProperty("户号")
    private String consno;
    @ApiModelProperty("第三方服务标识码")
    private String dsffwbsm;
    @ApiModelProperty("权籍管理代码")
    private String qjgldm;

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
        // The printed prefix is SdqHyReqDTO, not this class's name, so search logs for that label;
        // null fields print as the text null.
        return "SdqHyReqDTO{" +
                "consno='" + consno + '\'' +
                ", dsffwbsm='" + dsffwbsm + '\'' +
                ", qjgldm='" + qjgldm + '\'' +
                '}';
    }
}
