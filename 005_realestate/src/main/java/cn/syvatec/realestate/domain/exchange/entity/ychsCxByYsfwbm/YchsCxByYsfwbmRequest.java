/*
 * A plain request bean with four String fields (ysfwbm, zl, bdcdyh, qjgldm), each read and written
 * through its own getter and setter, with Swagger annotations supplying the labels shown in
 * generated API docs.
 */
package cn.syvatec.realestate.domain.exchange.entity.ychsCxByYsfwbm;

import io.swagger.annotations.ApiModelProperty;

public class YchsCxByYsfwbmRequest {
    @ApiModelProperty(value = "预售房屋编码")
    private String ysfwbm;
    /** 坐落 */
    @ApiModelProperty(value = "坐落")
    private String zl;
    /** 不动产单元号  */
    @ApiModelProperty(value = "不动产单元号")
    private String bdcdyh;
    /** 权籍关联代码 */
    @ApiModelProperty(value = "权籍关联代码")
    private String qjgldm;

    public String getYsfwbm() {
        return ysfwbm;
    }

    /**
     * Setters store whatever they get, null or empty included, and no field is checked or required
     * here.
     */
    public void setYsfwbm(String ysfwbm) {
        this.ysfwbm = ysfwbm;
    }

    public String getZl() {
        return zl;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public String getQjgldm() {
        return qjgldm;
    }

    public void setQjgldm(String qjgldm) {
        this.qjgldm = qjgldm;
    }
}
