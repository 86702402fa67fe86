/*
 * A bean for one received-material entry: its name sjclmc, the counts ys and fs, and a list of
 * BdcFjxx. The accessors copy nothing and check nothing.
 */
package cn.syvatec.realestate.domain.accept.entity;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class BdcSjcl {
    @ApiModelProperty("收件材料名称")
    private String sjclmc;
    /**
     * A boxed Integer, so null means unset, and nothing here rejects zero or negative counts;
     * callers that unbox it must handle null.
     */
    @ApiModelProperty("页数")
    private Integer ys;
    @ApiModelProperty("份数")
    private Integer fs;
    @ApiModelProperty("附件信息")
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
