/*
 * Models the reply of the progress query described in its ApiModel: a flat set of String fields
 * plus a list of node entries. fastjson leaves the workflow instance id out when serializing, but
 * toString still prints it, so JSON output and log lines differ on that field. No field is
 * validated; every setter stores its argument as given.
 */
package cn.syvatec.realestate.domain.exchange.entity.slbhbjjd;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(description = "3.4.2	根据受理编号获取办件进度与办件节点接口 返回")
public class BdcBjxxResponse {
    @ApiModelProperty("办件状态")
    private String bjzt;
    @ApiModelProperty("办理状态")
    private String blzt;
    @ApiModelProperty("节点信息")
    private List<BdcJdxxDTO> jdxx;
    @ApiModelProperty("业务系统受理编号")
    private String slbh;
    @ApiModelProperty("受理日期")
    private String slrq;
    @ApiModelProperty("申请类型代码")
    private String sqlxdm;
    @ApiModelProperty("申请类型名称")
    private String sqlxmc;
    @ApiModelProperty("申请人")
    private String sqrmc;
    @ApiModelProperty("申请人证件号")
    private String sqrzjh;
    @ApiModelProperty("坐落")
    private String zl;
    @ApiModelProperty("物流单号")
    private String wldh;
    @ApiModelProperty("删除原因")
    private String scyy;
    @ApiModelProperty("工作流实例id")
    @JSONField(serialize = false)
    private String gzlslid;

    public String getScyy() {
        return scyy;
    }

    public void setScyy(String scyy) {
        this.scyy = scyy;
    }

    public String getWldh() {
        return wldh;
    }

    public void setWldh(String wldh) {
        this.wldh = wldh;
    }

    public String getGzlslid() {
        return gzlslid;
    }

    public void setGzlslid(String gzlslid) {
        this.gzlslid = gzlslid;
    }

    public String getBjzt() {
        return bjzt;
    }

    public void setBjzt(String bjzt) {
        this.bjzt = bjzt;
    }

    public String getBlzt() {
        return blzt;
    }

    public void setBlzt(String blzt) {
        this.blzt = blzt;
    }

    public List<BdcJdxxDTO> getJdxx() {
        return jdxx;
    }

    /**
     * Stores the caller's list reference directly, so later changes to that list show up here and
     * through getJdxx.
     */
    public void setJdxx(List<BdcJdxxDTO> jdxx) {
        this.jdxx = jdxx;
    }

    public String getSlbh() {
        return slbh;
    }

    public void setSlbh(String slbh) {
        this.slbh = slbh;
    }

    public String getSlrq() {
        return slrq;
    }

    public void setSlrq(String slrq) {
        this.slrq = slrq;
    }

    public String getSqlxdm() {
        return sqlxdm;
    }

    public void setSqlxdm(String sqlxdm) {
        this.sqlxdm = sqlxdm;
    }

    public String getSqlxmc() {
        return sqlxmc;
    }

    public void setSqlxmc(String sqlxmc) {
        this.sqlxmc = sqlxmc;
    }

    public String getSqrmc() {
        return sqrmc;
    }

    public void setSqrmc(String sqrmc) {
        this.sqrmc = sqrmc;
    }

    public String getSqrzjh() {
        return sqrzjh;
    }

    public void setSqrzjh(String sqrzjh) {
        this.sqrzjh = sqrzjh;
    }

    public String getZl() {
        return zl;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }

    @Override
    public String toString() {
        // Nested node entries print through BdcJdxxDTO.toString, and gzlslid is included even
        // though JSON output hides it.
        return "BdcBjxxResponse{" +
                "bjzt='" + bjzt + '\'' +
                ", blzt='" + blzt + '\'' +
                ", jdxx=" + jdxx +
                ", slbh='" + slbh + '\'' +
                ", slrq='" + slrq + '\'' +
                ", sqlxdm='" + sqlxdm + '\'' +
                ", sqlxmc='" + sqlxmc + '\'' +
                ", sqrmc='" + sqrmc + '\'' +
                ", sqrzjh='" + sqrzjh + '\'' +
                ", zl='" + zl + '\'' +
                ", wldh='" + wldh + '\'' +
                ", gzlslid='" + gzlslid + '\'' +
                '}';
    }
}
