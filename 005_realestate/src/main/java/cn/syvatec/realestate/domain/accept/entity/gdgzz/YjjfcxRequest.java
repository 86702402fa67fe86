/*
 * Carries the filters for a monthly-settlement payment query as mutable fields with plain
 * accessors and a toString for logging. The filters cover a time range, a bank name with a match
 * mode, charge status, district codes, case and workflow identifiers, and a node name. Its sixteen
 * fields match the first sixteen of GdgYjSfxxQO by name and type, but no code here copies between
 * the two. Nothing is validated or defaulted, so every field may be null.
 */
package cn.syvatec.realestate.domain.accept.entity.gdgzz;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class YjjfcxRequest {
    /**
     * kssj and jssj are plain Strings, so the date format and whether the range is inclusive are
     * left to whoever reads them.
     */
    @ApiModelProperty("开始时间")
    private String kssj;
    @ApiModelProperty("结束时间")
    private String jssj;
    @ApiModelProperty("银行名称")
    private String yhmc;
    /**
     * Per its label, 0 asks for an exact bank-name match and 1 for a full fuzzy match. The field
     * is a String, so callers send "0" or "1" as text, and nothing here rejects other values.
     */
    @ApiModelProperty("银行名称模糊类型: 0 精确， 1 全模糊")
    private String yhmcmhlx;
    /**
     * As a boxed Integer it can stay null when no charge status is given, which keeps that case
     * distinct from the labelled codes 2 and 1.
     */
    @ApiModelProperty("收费状态 2：已收费 1：未收费")
    private Integer sfzt;
    @ApiModelProperty("区县代码")
    private String qxdm;
    /**
     * Shares its label with qxdm, and the class sets no rule for which one wins when both a single
     * code and this list are supplied.
     */
    @ApiModelProperty("区县代码")
    private List<String> qxdmList;
    @ApiModelProperty("权籍管理代码")
    private String qjgldm;
    @ApiModelProperty("月结单号")
    private String yjdh;
    @ApiModelProperty("受理编号")
    private String slbh;
    @ApiModelProperty("工作流定义ids")
    private String gzldyids;
    /**
     * The getter hands back the stored list itself, not a copy, so changes a caller makes to it
     * are seen by this object.
     */
    @ApiModelProperty("项目ID集合")
    private List<String> xmidList;
    @ApiModelProperty("流程名称")
    private String lcmc;
    @ApiModelProperty("是否可以月结操作")
    private Integer sfkyyjcz;
    @ApiModelProperty("是否月结")
    private Integer sfyj;
    @ApiModelProperty("节点名称")
    private String jdmc;

    public String getKssj() {
        return kssj;
    }

    public void setKssj(String kssj) {
        this.kssj = kssj;
    }

    public String getJssj() {
        return jssj;
    }

    public void setJssj(String jssj) {
        this.jssj = jssj;
    }

    public String getYhmc() {
        return yhmc;
    }

    public void setYhmc(String yhmc) {
        this.yhmc = yhmc;
    }

    public String getYhmcmhlx() {
        return yhmcmhlx;
    }

    public void setYhmcmhlx(String yhmcmhlx) {
        this.yhmcmhlx = yhmcmhlx;
    }

    public Integer getSfzt() {
        return sfzt;
    }

    public void setSfzt(Integer sfzt) {
        this.sfzt = sfzt;
    }

    public String getQxdm() {
        return qxdm;
    }

    public void setQxdm(String qxdm) {
        this.qxdm = qxdm;
    }

    public List<String> getQxdmList() {
        return qxdmList;
    }

    public void setQxdmList(List<String> qxdmList) {
        this.qxdmList = qxdmList;
    }

    public String getQjgldm() {
        return qjgldm;
    }

    public void setQjgldm(String qjgldm) {
        this.qjgldm = qjgldm;
    }

    public String getYjdh() {
        return yjdh;
    }

    public void setYjdh(String yjdh) {
        this.yjdh = yjdh;
    }

    public String getSlbh() {
        return slbh;
    }

    public void setSlbh(String slbh) {
        this.slbh = slbh;
    }

    public String getGzldyids() {
        return gzldyids;
    }

    public void setGzldyids(String gzldyids) {
        this.gzldyids = gzldyids;
    }

    public List<String> getXmidList() {
        return xmidList;
    }

    public void setXmidList(List<String> xmidList) {
        this.xmidList = xmidList;
    }

    public String getLcmc() {
        return lcmc;
    }

    public void setLcmc(String lcmc) {
        this.lcmc = lcmc;
    }

    public Integer getSfkyyjcz() {
        return sfkyyjcz;
    }

    public void setSfkyyjcz(Integer sfkyyjcz) {
        this.sfkyyjcz = sfkyyjcz;
    }

    public Integer getSfyj() {
        return sfyj;
    }

    public void setSfyj(Integer sfyj) {
        this.sfyj = sfyj;
    }

    public String getJdmc() {
        return jdmc;
    }

    public void setJdmc(String jdmc) {
        this.jdmc = jdmc;
    }

    @Override
    public String toString() {
        // String fields are quoted while Integer and List fields are not. Lists print through
        // their own toString, and any null prints as null.
        return "YjjfcxRequest{" +
                "kssj='" + kssj + '\'' +
                ", jssj='" + jssj + '\'' +
                ", yhmc='" + yhmc + '\'' +
                ", yhmcmhlx='" + yhmcmhlx + '\'' +
                ", sfzt=" + sfzt +
                ", qxdm='" + qxdm + '\'' +
                ", qxdmList=" + qxdmList +
                ", qjgldm='" + qjgldm + '\'' +
                ", yjdh='" + yjdh + '\'' +
                ", slbh='" + slbh + '\'' +
                ", gzldyids='" + gzldyids + '\'' +
                ", xmidList=" + xmidList +
                ", lcmc='" + lcmc + '\'' +
                ", sfkyyjcz=" + sfkyyjcz +
                ", sfyj=" + sfyj +
                ", jdmc='" + jdmc + '\'' +
                '}';
    }
}
