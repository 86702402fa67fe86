/*
 * Response carrier that pairs String property fields with a list of BdcqzsCxQlrDTO, annotated for
 * Swagger documentation and fastjson serialization. Fields are filled through setters and read
 * through getters. The only behaviour is toString and the serialization switch on xmid.
 */
package cn.syvatec.realestate.domain.exchange.entity.fwtc;

import cn.syvatec.realestate.domain.exchange.entity.bdcqzsCx.BdcqzsCxQlrDTO;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 房屋套次返回数据封装
 */
@ApiModel(description = "3.4.32\t房屋套次查询返回DTO")
public class BdcFwtcDTO {
    /**
     * serialize = false makes fastjson leave xmid out of the JSON it writes. The field can still
     * be set, read and deserialized, and it still appears in toString and in the Swagger model.
     */
    @ApiModelProperty(value = "xmid")
    @JSONField(serialize = false)
    private String xmid;
    @ApiModelProperty(value = "不动产单元号")
    private String bdcdyh;
    @ApiModelProperty(value = "不动产单元号")
    private String bdcqzh;
    @ApiModelProperty(value = "房屋用途")
    private String dzwyt;
    @ApiModelProperty(value = "坐落")
    private String zl;
    /**
     * The area is text, for example "89.50", and is passed through unchanged, so any rounding or
     * unit handling belongs to the caller.
     */
    @ApiModelProperty(value = "建筑面积")
    private String mj;
    @ApiModelProperty(value = "共有方式")
    private String gyfs;
    @ApiModelProperty(value = "权利人信息")
    private List<BdcqzsCxQlrDTO> qlrList;

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public String getBdcqzh() {
        return bdcqzh;
    }

    public void setBdcqzh(String bdcqzh) {
        this.bdcqzh = bdcqzh;
    }

    public String getDzwyt() {
        return dzwyt;
    }

    public void setDzwyt(String dzwyt) {
        this.dzwyt = dzwyt;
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

    public String getGyfs() {
        return gyfs;
    }

    public void setGyfs(String gyfs) {
        this.gyfs = gyfs;
    }

    /**
     * Returns the list reference held in the field, so callers share it with this object; the
     * result is null when the list was never set.
     */
    public List<BdcqzsCxQlrDTO> getQlrList() {
        return qlrList;
    }

    public void setQlrList(List<BdcqzsCxQlrDTO> qlrList) {
        this.qlrList = qlrList;
    }

    public String getXmid() {
        return xmid;
    }

    public void setXmid(String xmid) {
        this.xmid = xmid;
    }

    @Override
    public String toString() {
        // Unlike the JSON output, this string includes xmid, so logs show a value that serialized
        // responses leave out.
        return "BdcFwtcDTO{" +
                "xmid='" + xmid + '\'' +
                ", bdcdyh='" + bdcdyh + '\'' +
                ", bdcqzh='" + bdcqzh + '\'' +
                ", dzwyt='" + dzwyt + '\'' +
                ", zl='" + zl + '\'' +
                ", mj='" + mj + '\'' +
                ", gyfs='" + gyfs + '\'' +
                ", qlrList=" + qlrList +
                '}';
    }
}
