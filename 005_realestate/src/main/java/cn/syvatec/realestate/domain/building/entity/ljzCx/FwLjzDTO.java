/*
 * Carries one record of nine String properties, each with a plain getter and setter and a Swagger
 * ApiModelProperty label for the generated API docs. Nothing is checked or converted. Every field
 * starts as null and keeps whatever its setter last stored, including null or blank text. toString
 * reports all nine in declaration order.
 */
package cn.syvatec.realestate.domain.building.entity.ljzCx;

import io.swagger.annotations.ApiModelProperty;

/**
 * 房屋逻辑幢对象属性
 */
public class FwLjzDTO {
    @ApiModelProperty("逻辑幢主键")
    private String fw_dcb_index;
    @ApiModelProperty("隶属宗地")
    private String lszd;
    @ApiModelProperty("不动产单元号")
    private String bdcdyh;
    @ApiModelProperty("房屋层数")
    private String fwcs;
    @ApiModelProperty("坐落地址")
    private String zldz;
    @ApiModelProperty("逻辑幢号")
    private String ljzh;
    @ApiModelProperty("自然幢号")
    private String zrzh;
    @ApiModelProperty("栋号")
    private String dh;
    @ApiModelProperty("项目名称")
    private String xmmc;

    public String getFw_dcb_index() {
        return fw_dcb_index;
    }

    public void setFw_dcb_index(String fw_dcb_index) {
        this.fw_dcb_index = fw_dcb_index;
    }

    public String getLszd() {
        return lszd;
    }

    public void setLszd(String lszd) {
        this.lszd = lszd;
    }

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public String getFwcs() {
        return fwcs;
    }

    public void setFwcs(String fwcs) {
        this.fwcs = fwcs;
    }

    public String getZldz() {
        return zldz;
    }

    public void setZldz(String zldz) {
        this.zldz = zldz;
    }

    public String getLjzh() {
        return ljzh;
    }

    public String getZrzh() {
        return zrzh;
    }

    public void setZrzh(String zrzh) {
        this.zrzh = zrzh;
    }

    /**
     * setLjzh sits after the zrzh accessors rather than next to getLjzh, and member order has no
     * effect on behaviour.
     */
    public void setLjzh(String ljzh) {
        this.ljzh = ljzh;
    }

    public String getDh() {
        return dh;
    }

    public void setDh(String dh) {
        this.dh = dh;
    }

    public String getXmmc() {
        return xmmc;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so a null field prints as 'null' and reads the
        // same as a field holding the literal text null.
        return "FwLjzDTO{" +
                "fw_dcb_index='" + fw_dcb_index + '\'' +
                ", lszd='" + lszd + '\'' +
                ", bdcdyh='" + bdcdyh + '\'' +
                ", fwcs='" + fwcs + '\'' +
                ", zldz='" + zldz + '\'' +
                ", ljzh='" + ljzh + '\'' +
                ", zrzh='" + zrzh + '\'' +
                ", dh='" + dh + '\'' +
                ", xmmc='" + xmmc + '\'' +
                '}';
    }
}
