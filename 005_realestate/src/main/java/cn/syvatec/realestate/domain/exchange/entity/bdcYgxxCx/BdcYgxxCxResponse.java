/*
 * Response wrapper that describes one unit through seven string fields and nests the related
 * BdcYgxxCxDTO entries in ygList. Every field starts null, and the accessors store and return
 * values without checks or copies.
 */
package cn.syvatec.realestate.domain.exchange.entity.bdcYgxxCx;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * @description 预告信息查询返回DTO
 */
@ApiModel(description = "预告信息查询返回DTO")
public class BdcYgxxCxResponse {
    /**
     * fastjson's serialize = false leaves bdcqzh out of JSON that fastjson writes. The value can
     * still be set and read in Java and still appears in toString, but callers that receive the
     * fastjson output never see it.
     */
    @ApiModelProperty("不动产权证号")
    @JSONField(serialize = false)
    private String bdcqzh;
    @ApiModelProperty("不动产单元号")
    private String bdcdyh;
    @ApiModelProperty("坐落")
    private String zl;
    @ApiModelProperty("面积")
    private String mj;
    /**
     * sfdy and sfcf are free strings, not booleans, so whoever fills them decides which values
     * mean yes or no; this class does not.
     */
    @ApiModelProperty("是否抵押")
    private String sfdy;
    @ApiModelProperty("是否查封")
    private String sfcf;
    @ApiModelProperty("证明来源")
    private String zmly;
    /**
     * The list reference is kept exactly as passed to setYgList, so an empty list and null are
     * both possible and stay distinct.
     */
    @ApiModelProperty("预告信息")
    private List<BdcYgxxCxDTO> ygList;

    public String getBdcqzh() {
        return bdcqzh;
    }

    public void setBdcqzh(String bdcqzh) {
        this.bdcqzh = bdcqzh;
    }

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public String getZl() {
        return zl;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }

    public String getMj() {
        return mj;
    }

    public void setMj(String mj) {
        this.mj = mj;
    }

    public String getSfdy() {
        return sfdy;
    }

    public void setSfdy(String sfdy) {
        this.sfdy = sfdy;
    }

    public String getSfcf() {
        return sfcf;
    }

    public void setSfcf(String sfcf) {
        this.sfcf = sfcf;
    }

    public String getZmly() {
        return zmly;
    }

    public void setZmly(String zmly) {
        this.zmly = zmly;
    }

    public List<BdcYgxxCxDTO> getYgList() {
        return ygList;
    }

    public void setYgList(List<BdcYgxxCxDTO> ygList) {
        this.ygList = ygList;
    }

    @Override
    public String toString() {
        return "BdcYgxxCxResponse{" +
                "bdcqzh='" + bdcqzh + '\'' +
                ", bdcdyh='" + bdcdyh + '\'' +
                ", zl='" + zl + '\'' +
                ", mj='" + mj + '\'' +
                ", sfdy='" + sfdy + '\'' +
                ", sfcf='" + sfcf + '\'' +
                ", zmly='" + zmly + '\'' +
                ", ygList=" + ygList +
                '}';
    }
}
