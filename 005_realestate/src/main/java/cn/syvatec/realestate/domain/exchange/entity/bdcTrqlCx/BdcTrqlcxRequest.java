/*
 * Holds the query inputs for one lookup as a plain mutable bean. Each field starts as null and is
 * read or written directly through its getter and setter. qxdm is the only multi-valued input. The
 * class does not check whether any field is filled in, so it leaves required-field rules to the
 * code that consumes it.
 */
package cn.syvatec.realestate.domain.exchange.entity.bdcTrqlCx;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(description = "3.4.1\t查询他人权利信息接口入参")
public class BdcTrqlcxRequest {

    @ApiModelProperty(value = "坐落")
    private String zl;
    @ApiModelProperty(value = "不动产单元号")
    private String bdcdyh;
    @ApiModelProperty(value = "不动产权证号")
    private String bdcqzh;
    @ApiModelProperty(value = "小区名称")
    private String xqmc;
    @ApiModelProperty(value = "幢号")
    private String zh;
    @ApiModelProperty(value = "房间号")
    private String fjh;
    @ApiModelProperty(value = "权籍管理代码")
    private String qjgldm;
    @ApiModelProperty(value = "fwk")
    private String fwk;
    /**
     * setQxdm keeps the given list reference without copying it. A null list and an empty list are
     * stored as different values, so code reading qxdm has to handle both.
     */
    @ApiModelProperty(value = "qxdm")
    private List<String> qxdm;

    /**
     * The getters and setters are declared in a different order from the fields, but each pair
     * touches only its own field, so the order has no effect.
     */
    public List<String> getQxdm() {
        return qxdm;
    }

    public void setQxdm(List<String> qxdm) {
        this.qxdm = qxdm;
    }

    public String getFwk() {
        return fwk;
    }

    public void setFwk(String fwk) {
        this.fwk = fwk;
    }

    public String getQjgldm() {
        return qjgldm;
    }

    public void setQjgldm(String qjgldm) {
        this.qjgldm = qjgldm;
    }

    public String getXqmc() {
        return xqmc;
    }

    public void setXqmc(String xqmc) {
        this.xqmc = xqmc;
    }

    public String getZh() {
        return zh;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }

    public String getFjh() {
        return fjh;
    }

    public void setFjh(String fjh) {
        this.fjh = fjh;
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

    public String getBdcqzh() {
        return bdcqzh;
    }

    public void setBdcqzh(String bdcqzh) {
        this.bdcqzh = bdcqzh;
    }

    @Override
    public String toString() {
        // String fields print in single quotes, while qxdm uses the list's own toString with no
        // quotes. For example, zl unset and qxdm holding "a" and "b" prints zl='null' and qxdm=[a,
        // b], and an unset qxdm prints qxdm=null.
        return "BdcTrqlcxRequest{" +
                "zl='" + zl + '\'' +
                ", bdcdyh='" + bdcdyh + '\'' +
                ", bdcqzh='" + bdcqzh + '\'' +
                ", xqmc='" + xqmc + '\'' +
                ", zh='" + zh + '\'' +
                ", fjh='" + fjh + '\'' +
                ", qjgldm='" + qjgldm + '\'' +
                ", fwk='" + fwk + '\'' +
                ", qxdm=" + qxdm +
                '}';
    }
}
