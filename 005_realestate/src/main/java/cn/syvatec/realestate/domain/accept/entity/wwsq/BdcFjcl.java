/*
 * Groups one kind of submitted material with its counts and the list of attachment files that
 * belong to it; it holds data only and does no validation.
 */
package cn.syvatec.realestate.domain.accept.entity.wwsq;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class BdcFjcl {
    @ApiModelProperty(value = "材料名称")
    private String clmc;
    @ApiModelProperty(value = "份数")
    private Integer fs;
    @ApiModelProperty(value = "页数")
    private Integer ys;
    @ApiModelProperty(value = "附件信息")
    private List<BdcFile> fjxx;

    public String getClmc() {
        return clmc;
    }

    public void setClmc(String clmc) {
        this.clmc = clmc;
    }

    public Integer getFs() {
        return fs;
    }

    public void setFs(Integer fs) {
        this.fs = fs;
    }

    public Integer getYs() {
        return ys;
    }

    public void setYs(Integer ys) {
        this.ys = ys;
    }

    public List<BdcFile> getFjxx() {
        return fjxx;
    }

    public void setFjxx(List<BdcFile> fjxx) {
        this.fjxx = fjxx;
    }

    @Override
    public String toString() {
        // The integer counts are printed inside quotes like strings. fjxx is rendered through the
        // list's own toString, which calls BdcFile.toString for each element, or prints null when
        // the list is unset.
        return "BdcFjclDTO{" +
                "clmc='" + clmc + '\'' +
                ", fs='" + fs + '\'' +
                ", ys='" + ys + '\'' +
                ", fjxx=" + fjxx +
                '}';
    }
}
