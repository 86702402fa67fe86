/*
 * Describes one received material of an application: its name, the page count ys and the copy
 * count fs as nullable Integers, and a list of BdcFjxx attachment records. BdcSljbxx and BdcWwQl
 * both carry lists of these.
 */
package cn.syvatec.realestate.domain.accept.entity.wwsq;

import cn.syvatec.realestate.domain.accept.entity.BdcFjxx;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class BdcSjcl {
    @ApiModelProperty(value = "收件材料名称")
    private String sjclmc;

    @ApiModelProperty(value = "页数")
    private Integer ys;

    @ApiModelProperty(value = "份数")
    private Integer fs;

    /**
     * The setter keeps the passed list by reference, so later changes to that list show through
     * getFjxx.
     */
    @ApiModelProperty(value = "附件信息")
    private List<BdcFjxx> fjxx;

    public String getSjclmc() {
        return sjclmc;
    }

    public void setSjclmc(String sjclmc) {
        this.sjclmc = sjclmc;
    }

    public Integer getYs() {
        return ys;
    }

    public void setYs(Integer ys) {
        this.ys = ys;
    }

    public Integer getFs() {
        return fs;
    }

    public void setFs(Integer fs) {
        this.fs = fs;
    }

    public List<BdcFjxx> getFjxx() {
        return fjxx;
    }

    public void setFjxx(List<BdcFjxx> fjxx) {
        this.fjxx = fjxx;
    }
}
