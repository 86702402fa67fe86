/*
 * Gathers the fields that Dyaq, Fwsyq and Lq inherit: the unit, location, applicant, relation,
 * certificate, material, fee, tax, delivery and collection data. It carries no @JsonTypeInfo of
 * its own, so the subclasses' annotations decide the type tag. Like its subclasses, it only stores
 * and returns values, with no checks or defaults.
 */
package cn.syvatec.realestate.domain.accept.entity.wwsq;

import cn.syvatec.realestate.domain.accept.entity.BdcWlxx;
import cn.syvatec.realestate.domain.accept.entity.BdcLzxx;
import cn.syvatec.realestate.domain.accept.entity.BdcHsxx;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * @description 权利信息的通用实体
 */
public class QlxxCommon {
    @ApiModelProperty("不动产单元号")
    private String bdcdyh;
    @ApiModelProperty("申请分别持证 1:是 0：否")
    private Integer sqfbcz;
    @ApiModelProperty("坐落")
    private String zl;
    @ApiModelProperty("权籍管理代码")
    private String qjgldm;
    /**
     * The order number is an Integer and is null when absent. Nothing here keeps it unique or in
     * sequence across several records.
     */
    @ApiModelProperty("顺序号")
    private Integer sxh;
    /**
     * Every list field in this class starts as null, not empty. Each getter hands back the stored
     * list itself, so edits by a caller change this object.
     */
    @ApiModelProperty("权利人信息")
    private List<BdcQlrxx> qlrxx;
    @ApiModelProperty("权利关系")
    private List<BdcQlgx> qlgx;
    @ApiModelProperty("外联证书信息")
    private List<BdcWlzsgx> wlzsxx;
    @ApiModelProperty("收件材料")
    private List<BdcSjcl> sjcl;
    @ApiModelProperty("收费信息")
    private List<BdcSf> sfxx;
    @ApiModelProperty("核税信息")
    private List<BdcHsxx> hsxx;
    /**
     * These two are single objects rather than lists, so each instance holds at most one of each.
     */
    @ApiModelProperty("物流信息")
    private BdcWlxx wlxx;
    @ApiModelProperty("领证信息")
    private BdcLzxx lzxx;
    @ApiModelProperty("登记原因")
    private String djyy;
    @ApiModelProperty("备注")
    private String bz;

    public List<BdcWlzsgx> getWlzsxx() {
        return wlzsxx;
    }

    public void setWlzsxx(List<BdcWlzsgx> wlzsxx) {
        this.wlzsxx = wlzsxx;
    }

    public List<BdcQlrxx> getQlrxx() {
        return qlrxx;
    }

    public void setQlrxx(List<BdcQlrxx> qlrxx) {
        this.qlrxx = qlrxx;
    }

    public List<BdcQlgx> getQlgx() {
        return qlgx;
    }

    public void setQlgx(List<BdcQlgx> qlgx) {
        this.qlgx = qlgx;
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

    public List<BdcHsxx> getHsxx() {
        return hsxx;
    }

    public void setHsxx(List<BdcHsxx> hsxx) {
        this.hsxx = hsxx;
    }

    public BdcWlxx getWlxx() {
        return wlxx;
    }

    public void setWlxx(BdcWlxx wlxx) {
        this.wlxx = wlxx;
    }

    public BdcLzxx getLzxx() {
        return lzxx;
    }

    public void setLzxx(BdcLzxx lzxx) {
        this.lzxx = lzxx;
    }

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public String getQjgldm() {
        return qjgldm;
    }
    
    public void setQjgldm(String qjgldm) {
        this.qjgldm = qjgldm;
    }
    
    public Integer getSxh() {
        return sxh;
    }
    
    public void setSxh(Integer sxh) {
        this.sxh = sxh;
    }
    
    public String getDjyy() {
        return djyy;
    }
    
    public void setDjyy(String djyy) {
        this.djyy = djyy;
    }
    
    public String getZl() {
        return zl;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    /**
     * The flag is held as an Integer, and its 1/0 meaning exists only in the annotation. Other
     * values and null are stored unchecked.
     */
    public Integer getSqfbcz() {
        return sqfbcz;
    }

    public void setSqfbcz(Integer sqfbcz) {
        this.sqfbcz = sqfbcz;
    }
}
