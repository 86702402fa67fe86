/*
 * Carries the three string inputs of the unit-plan (户室图) query: unit number, project id and
 * management code. It is a Swagger-documented bean with plain getters and setters. No field is
 * validated or defaulted, so any of them may be null.
 */
package cn.syvatec.realestate.domain.exchange.entity.BdcHstRequest;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "3.4.11\t户室图查询接口入参")
public class BdcHstRequest {
    @ApiModelProperty("不动产单元号")
    private String bdcdyh;

    @ApiModelProperty("项目id")
    private String proid;

    @ApiModelProperty("权籍管理代码")
    private String qjgldm;

    public String getQjgldm() {
        return qjgldm;
    }

    public void setQjgldm(String qjgldm) {
        this.qjgldm = qjgldm;
    }

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    @Override
    public String toString() {
        // Prints every field inside quotes, so a null field shows as 'null' and looks the same as
        // the literal string "null".
        return "BdcHstRequest{" +
                "bdcdyh='" + bdcdyh + '\'' +
                ", proid='" + proid + '\'' +
                ", qjgldm='" + qjgldm + '\'' +
                '}';
    }
}
