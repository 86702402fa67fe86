/*
 * Holds the query filters for monthly-settlement fee records together with yjsfxxList, the rows a
 * user ticked for settlement, held as GdgYjSfxxDTO objects. The first sixteen fields repeat
 * YjjfcxRequest by name and type. The accessors are plain, appear in a different order from the
 * fields, and contain no logic beyond get and set. There is no toString override, so logging this
 * object prints only the default class-and-hash form.
 */
package cn.syvatec.realestate.domain.accept.entity.gdgzz.scyjdh;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * The value attribute registers the Swagger model as BdcYjSfxxQO, so the API docs show that name
 * instead of the class name.
 */
@ApiModel(value = "BdcYjSfxxQO", description = "受理银行月结缴费查询QO")
public class GdgYjSfxxQO {
    @ApiModelProperty("开始时间")
    private String kssj;
    @ApiModelProperty("结束时间")
    private String jssj;
    @ApiModelProperty("银行名称")
    private String yhmc;
    /**
     * Same coding as in YjjfcxRequest: the String "0" means exact and "1" means full fuzzy
     * bank-name matching, and neither value is checked here.
     */
    @ApiModelProperty("银行名称模糊类型: 0 精确， 1 全模糊")
    private String yhmcmhlx;
    @ApiModelProperty("收费状态 2：已收费 1：未收费")
    private Integer sfzt;
    @ApiModelProperty("区县代码")
    private String qxdm;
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
     * Both xmidList and yjsfxxList are stored and returned by reference, so a caller's later edits
     * to a list passed in change this object's state.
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
    /**
     * Null and an empty list are both accepted, and nothing here requires that any row be ticked
     * or checks the rows against the other filters.
     */
    @ApiModelProperty("勾选的需要月结的数据")
    private List<GdgYjSfxxDTO> yjsfxxList;

    public String getLcmc() {
        return lcmc;
    }

    public void setLcmc(String lcmc) {
        this.lcmc = lcmc;
    }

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

    public Integer getSfkyyjcz() {
        return sfkyyjcz;
    }

    public void setSfkyyjcz(Integer sfkyyjcz) {
        this.sfkyyjcz = sfkyyjcz;
    }

    public String getYhmcmhlx() {
        return yhmcmhlx;
    }

    public void setYhmcmhlx(String yhmcmhlx) {
        this.yhmcmhlx = yhmcmhlx;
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

    public String getQjgldm() {
        return qjgldm;
    }

    public void setQjgldm(String qjgldm) {
        this.qjgldm = qjgldm;
    }

    public List<String> getQxdmList() {
        return qxdmList;
    }

    public void setQxdmList(List<String> qxdmList) {
        this.qxdmList = qxdmList;
    }

    public List<GdgYjSfxxDTO> getYjsfxxList() {
        return yjsfxxList;
    }

    public void setYjsfxxList(List<GdgYjSfxxDTO> yjsfxxList) {
        this.yjsfxxList = yjsfxxList;
    }
}
