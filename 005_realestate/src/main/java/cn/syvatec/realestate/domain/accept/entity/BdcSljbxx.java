/*
 * Carries the header of an externally submitted acceptance request. It holds identifiers, dates,
 * department fields, pre-review details, and nested lists of materials (BdcSjcl), fees (BdcSf) and
 * rights (BdcQlxx). Getters and setters pass values straight through. The only logic is the static
 * checkRequired, which throws AppException for a null request or one whose ywh or sqdjlx is blank.
 * The BdcYwlc constructor that takes a BdcSljbxx reads sqdjlx, slr and yybmdm from it, so sqdjlx
 * becomes that object's gzldyid and yybmdm becomes its roleCode.
 */
package cn.syvatec.realestate.domain.accept.entity;

import cn.syvatec.realestate.domain.accept.entity.wwsq.BdcSf;
import cn.syvatec.realestate.common.core.ex.AppException;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class BdcSljbxx {

    /**
     * Required: checkRequired rejects a null, empty or whitespace-only value.
     */
    @ApiModelProperty("业务号")
    private String ywh;
    /**
     * Required by checkRequired, and copied into gzldyid by the BdcYwlc(BdcSljbxx) constructor.
     */
    @ApiModelProperty("业务内网流程类型")
    private String sqdjlx;
    @ApiModelProperty("受理人")
    private String slr;
    @ApiModelProperty("申请时间")
    private Date sqsj;
    /**
     * Copied into roleCode by the BdcYwlc(BdcSljbxx) constructor.
     */
    @ApiModelProperty("预约部门代码")
    private String yybmdm;
    @ApiModelProperty("受理来源")
    private Integer slly;
    @ApiModelProperty("预约开始时间")
    private Date yykssj;
    @ApiModelProperty("预约结束时间")
    private Date yyjssj;
    @ApiModelProperty("申请部门名称")
    private String sqbmmc;
    @ApiModelProperty("业务类型")
    private String ywlx;
    @ApiModelProperty("预审人")
    private String ysr;
    @ApiModelProperty("预审时间")
    private Date ysjj;
    @ApiModelProperty("预审意见")
    private String ysyj;
    @ApiModelProperty("收件材料")
    private List<BdcSjcl> sjcl;
    @ApiModelProperty("收费信息")
    private List<BdcSf> sfxx;
    @ApiModelProperty("权利信息")
    private List<BdcQlxx> qlxx;


    public String getYwh() {
        return ywh;
    }

    public void setYwh(String ywh) {
        this.ywh = ywh;
    }

    public String getSqdjlx() {
        return sqdjlx;
    }

    public void setSqdjlx(String sqdjlx) {
        this.sqdjlx = sqdjlx;
    }

    public String getSlr() {
        return slr;
    }

    public void setSlr(String slr) {
        this.slr = slr;
    }

    public Date getSqsj() {
        return sqsj;
    }

    public void setSqsj(Date sqsj) {
        this.sqsj = sqsj;
    }

    public String getYybmdm() {
        return yybmdm;
    }

    public void setYybmdm(String yybmdm) {
        this.yybmdm = yybmdm;
    }

    public Integer getSlly() {
        return slly;
    }

    public void setSlly(Integer slly) {
        this.slly = slly;
    }

    public Date getYykssj() {
        return yykssj;
    }

    public void setYykssj(Date yykssj) {
        this.yykssj = yykssj;
    }

    public Date getYyjssj() {
        return yyjssj;
    }

    public void setYyjssj(Date yyjssj) {
        this.yyjssj = yyjssj;
    }

    public String getSqbmmc() {
        return sqbmmc;
    }

    public void setSqbmmc(String sqbmmc) {
        this.sqbmmc = sqbmmc;
    }

    public String getYwlx() {
        return ywlx;
    }

    public void setYwlx(String ywlx) {
        this.ywlx = ywlx;
    }

    public String getYsr() {
        return ysr;
    }

    public void setYsr(String ysr) {
        this.ysr = ysr;
    }

    public Date getYsjj() {
        return ysjj;
    }

    public void setYsjj(Date ysjj) {
        this.ysjj = ysjj;
    }

    public String getYsyj() {
        return ysyj;
    }

    public void setYsyj(String ysyj) {
        this.ysyj = ysyj;
    }

    public List<BdcSjcl> getSjcl() {
        return sjcl;
    }

    public void setSjcl(List<BdcSjcl> sjcl) {
        this.sjcl = sjcl;
    }

    public List<BdcSf> getSfxx() {
        return sfxx;
    }

    public void setSfxx(List<BdcSf> sfxx) {
        this.sfxx = sfxx;
    }

    public List<BdcQlxx> getQlxx() {
        return qlxx;
    }

    public void setQlxx(List<BdcQlxx> qlxx) {
        this.qlxx = qlxx;
    }

    /**
     * A static method, so it can also reject a null argument. It returns normally only when both
     * ywh and sqdjlx contain non-whitespace text, and it checks no other field.
     */
    public static void checkRequired(BdcSljbxx bdcSljbxx) {
        // The null test comes first, so the getters are never called on null.
        // StringUtils.isAnyBlank treats null, empty and whitespace-only strings as blank, so ywh =
        // "  " fails just as ywh = null does.
        if (bdcSljbxx == null || StringUtils.isAnyBlank(bdcSljbxx.getYwh(), bdcSljbxx.getSqdjlx())) {
            throw new AppException("外网创建接口入参缺失必要参数:ywh,sqdjlx");
        }
    }
}
