/*
 * Holds one unit header as two Strings, colspan and dyh, with plain accessors and a toString that
 * quotes both. colspan is text, so any reader that needs a width must parse it.
 */
package cn.syvatec.realestate.domain.building.entity.lpbCx;

import io.swagger.annotations.ApiModelProperty;

/**
 * 单元
 */
public class DyDTO {
    @ApiModelProperty("单元最大室数")
    private String colspan;
    @ApiModelProperty("单元号")
    private String dyh;

    public String getColspan() {
        return colspan;
    }

    public void setColspan(String colspan) {
        this.colspan = colspan;
    }

    public String getDyh() {
        return dyh;
    }

    public void setDyh(String dyh) {
        this.dyh = dyh;
    }

    @Override
    public String toString() {
        return "DyDTO{" +
                "colspan='" + colspan + '\'' +
                ", dyh='" + dyh + '\'' +
                '}';
    }
}
