/*
 * Holds the input for pushing a payment status for one statement number as four String fields.
 * Each field has a plain getter and setter, and a toString renders all four.
 */
package cn.syvatec.realestate.domain.accept.entity.ykq.yjdhjfzt;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 月结单号缴费状态入参
 */
@ApiModel(description = "推送月结单号缴费状态入参")
public class YkqYjdhJfztRequest {

    @ApiModelProperty("月结单号")
    private String yjdh;
    @ApiModelProperty("缴费状态")
    private String jfzt;
    @ApiModelProperty("缴款状态")
    private String jkzt;
    @ApiModelProperty("缴款识别码")
    private String jksbm;

    public String getYjdh() {
        return yjdh;
    }

    public void setYjdh(String yjdh) {
        this.yjdh = yjdh;
    }

    public String getJfzt() {
        return jfzt;
    }

    public void setJfzt(String jfzt) {
        this.jfzt = jfzt;
    }

    public String getJkzt() {
        return jkzt;
    }

    public void setJkzt(String jkzt) {
        this.jkzt = jkzt;
    }

    public String getJksbm() {
        return jksbm;
    }

    public void setJksbm(String jksbm) {
        this.jksbm = jksbm;
    }

    @Override
    public String toString() {
        // Each field is wrapped in single quotes without a null check. So yjdh="A1" with the rest
        // unset gives YkqYjdhJfztRequest{yjdh='A1', jfzt='null', jkzt='null', jksbm='null'}, where
        // an unset field looks the same as the literal text null.
        return "YkqYjdhJfztRequest{" +
                "yjdh='" + yjdh + '\'' +
                ", jfzt='" + jfzt + '\'' +
                ", jkzt='" + jkzt + '\'' +
                ", jksbm='" + jksbm + '\'' +
                '}';
    }
}
