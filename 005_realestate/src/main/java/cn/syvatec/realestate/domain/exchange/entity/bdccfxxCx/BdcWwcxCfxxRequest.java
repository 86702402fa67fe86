/*
 * Counterpart to BdcWwcxCfxxDTO with twelve fields. Eleven of them share name and type with fields
 * of that DTO, and the twelfth, qxdm, is a list of strings. Each field has a plain getter and
 * setter with no validation, so any combination may be null, and nothing here marks a field as
 * required.
 */
package cn.syvatec.realestate.domain.exchange.entity.bdccfxxCx;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * @Description: 查封查询接口入参
 */
@ApiModel(description = "查封查询接口入参")
public class BdcWwcxCfxxRequest {
  
    @ApiModelProperty(value = "查封文号")
    private String cfwh;

    @ApiModelProperty(value = "被查封人")
    private String bcfr;

    @ApiModelProperty(value = "不动产权证号")
    private String bdcqzh;

    /**
     * qxdm is the only list in this class; it is stored by reference and printed via
     * List.toString.
     */
    @ApiModelProperty(value = "qxdm")
    private List<String> qxdm;

    @ApiModelProperty(value = "查封机构")
    private String cfjg;

    /**
     * Public like the DTO's zdmj, so direct field access and the accessors read and write the same
     * value.
     */
    @ApiModelProperty(value = "宗地面积")
    public String zdmj;

    /**
     * Boxed Double: it stays null when unset, so unboxing getFwmj() into a double would throw
     * NullPointerException.
     */
    @ApiModelProperty(value = "房屋面积")
    private Double fwmj;

    @ApiModelProperty(value = "宗地用途代码")
    private String zdyt;

    @ApiModelProperty(value = "权利性质")
    private String qlxz;

    @ApiModelProperty(value = "土地使用开始期限")
    private String tdsyksqx;

    @ApiModelProperty(value = "土地使用结束期限")
    private String tdsyjsqx;

    @ApiModelProperty(value = "执行申请人")
    private String zxsqr;

    public List<String> getQxdm() {
        return qxdm;
    }

    public void setQxdm(List<String> qxdm) {
        this.qxdm = qxdm;
    }

    public String getCfwh() {
        return cfwh;
    }

    public void setCfwh(String cfwh) {
        this.cfwh = cfwh;
    }

    public String getBcfr() {
        return bcfr;
    }

    public void setBcfr(String bcfr) {
        this.bcfr = bcfr;
    }

    public String getBdcqzh() {
        return bdcqzh;
    }

    public void setBdcqzh(String bdcqzh) {
        this.bdcqzh = bdcqzh;
    }

    public String getCfjg() {
        return cfjg;
    }

    public void setCfjg(String cfjg) {
        this.cfjg = cfjg;
    }

    public String getZdmj() {
        return zdmj;
    }

    public void setZdmj(String zdmj) {
        this.zdmj = zdmj;
    }

    public Double getFwmj() {
        return fwmj;
    }

    public void setFwmj(Double fwmj) {
        this.fwmj = fwmj;
    }

    public String getZdyt() {
        return zdyt;
    }

    public void setZdyt(String zdyt) {
        this.zdyt = zdyt;
    }

    public String getQlxz() {
        return qlxz;
    }

    public void setQlxz(String qlxz) {
        this.qlxz = qlxz;
    }

    public String getTdsyksqx() {
        return tdsyksqx;
    }

    public void setTdsyksqx(String tdsyksqx) {
        this.tdsyksqx = tdsyksqx;
    }

    public String getTdsyjsqx() {
        return tdsyjsqx;
    }

    public void setTdsyjsqx(String tdsyjsqx) {
        this.tdsyjsqx = tdsyjsqx;
    }

    public String getZxsqr() {
        return zxsqr;
    }

    public void setZxsqr(String zxsqr) {
        this.zxsqr = zxsqr;
    }

    /**
     * Output follows declaration order rather than accessor order. For example, a fresh instance
     * yields BdcWwcxCfxxRequest{cfwh='null', bcfr='null', bdcqzh='null', qxdm=null, and so on.
     */
    @Override
    public String toString() {
        return "BdcWwcxCfxxRequest{" +
                "cfwh='" + cfwh + '\'' +
                ", bcfr='" + bcfr + '\'' +
                ", bdcqzh='" + bdcqzh + '\'' +
                ", qxdm=" + qxdm +
                ", cfjg='" + cfjg + '\'' +
                ", zdmj='" + zdmj + '\'' +
                ", fwmj=" + fwmj +
                ", zdyt='" + zdyt + '\'' +
                ", qlxz='" + qlxz + '\'' +
                ", tdsyksqx=" + tdsyksqx +
                ", tdsyjsqx=" + tdsyjsqx +
                ", zxsqr='" + zxsqr + '\'' +
                '}';
    }
}
