/*
 * Carries the transaction, tax, transfer and acceptance data documented as house-ownership data,
 * on top of the shared QlxxCommon fields. Each accessor only stores or returns its field. Because
 * Jackson tags the JSON with the fully qualified class name in "@Clazz", moving or renaming this
 * class changes that value. JSON written under the old name then no longer resolves to this class.
 * Payloads without the property fall back to this class through defaultImpl.
 */
package cn.syvatec.realestate.domain.accept.entity.wwsq;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

/**
 * @description 房屋所有权信息
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "@Clazz", defaultImpl = Fwsyq.class)
public class Fwsyq extends QlxxCommon implements BdcWwQl {
    @ApiModelProperty("付款方式")
    private String fkfs;
    @ApiModelProperty("合同编号")
    private String htbh;
    /**
     * The price is a Double, so it inherits floating-point rounding: 0.1 + 0.2 yields
     * 0.30000000000000004. Exact money arithmetic would need conversion elsewhere.
     */
    @ApiModelProperty("交易价格")
    private Double jyjg;
    @ApiModelProperty("备案日期")
    private Date barq;
    @ApiModelProperty("合同签订日期")
    private Date htqdrq;
    @ApiModelProperty("附记")
    private String fj;
    @ApiModelProperty("是否增值税减免")
    private Integer zzsjm;
    /**
     * The 1/0 flags in this block are plain Integer values. The documented meanings are not
     * enforced, so any other number passes through unchanged. A flag that is absent stays null and
     * throws NullPointerException when unboxed to int.
     */
    @ApiModelProperty("是否税费托管 1:是 0：否")
    private Integer sfsftg;
    @ApiModelProperty("税务房源编号")
    private String swfwbh;
    @ApiModelProperty("是否主房 1：是 0：否")
    private Integer sfzf;
    @ApiModelProperty("是否涉税 1:是 0：否")
    private Integer sfss;
    @ApiModelProperty("是否一次支付 1:是 0：否")
    private Integer sfycjf;
    @ApiModelProperty("是否交房即发证 1:是 0：否")
    private Integer jfjfz;
    @ApiModelProperty("交房即发证备注")
    private String jfjfzbz;
    @ApiModelProperty("是否摇号限售房源（1 是，0 否）")
    private Integer sfyhfy;
    @ApiModelProperty(value = "土地使用起始时间",example = "2018-10-01 12:18:48")
    private Date tdsyqssj;
    @ApiModelProperty(value = "土地使用结束时间",example = "2018-10-01 12:18:48")
    private Date tdsyjssj;
    /**
     * Unlike the neighbouring time fields this one is a String. Jackson keeps whatever text
     * arrives, and no date parsing or validation is applied.
     */
    @ApiModelProperty("竣工时间")
    private String jgsj;
    @ApiModelProperty("推送税务返回的唯一标识")
    private String fwuuid;
    @ApiModelProperty("差额征收 1:差额征收 0:全额征收")
    private Integer gscezs;
    @ApiModelProperty("预售许可证号")
    private String ysxkzh;
    @ApiModelProperty("规划许可证号")
    private String ghxkzh;
    @ApiModelProperty("规划验收证明编号")
    private String ghyszmbh;
    @ApiModelProperty("竣工验收备案证明")
    private String jgysbazm;
    /**
     * These two are Date fields, and the annotation example is documentation only. Nothing relates
     * them to each other or to the other dates on this class.
     */
    @ApiModelProperty(value = "竣工验收备案时间",example = "2018-10-01 12:18:48")
    private Date jgysbasj;
    @ApiModelProperty(value = "规划验收时间",example = "2018-10-01 12:18:48")
    private Date ghyssj;

    /**
     * All three lists start as null rather than empty. Callers must check before iterating.
     */
    @ApiModelProperty("发票信息")
    private List<BdcFp> fpxx;
    @ApiModelProperty("税票信息")
    private List<BdcSp> spxx;
    @ApiModelProperty("水电气过户信息")
    private List<BdcGhxx> ghxx;

    /**
     * This field is declared on its own here and in Dyaq, because QlxxCommon does not define it.
     * Each class keeps a separate value.
     */
    public String getHtbh() {
        return htbh;
    }

    public void setHtbh(String htbh) {
        this.htbh = htbh;
    }

    public String getFkfs() {
        return fkfs;
    }
    
    public void setFkfs(String fkfs) {
        this.fkfs = fkfs;
    }
    
    public Double getJyjg() {
        return jyjg;
    }
    
    public void setJyjg(Double jyjg) {
        this.jyjg = jyjg;
    }
    
    public Date getBarq() {
        return barq;
    }
    
    public void setBarq(Date barq) {
        this.barq = barq;
    }
    
    public Date getHtqdrq() {
        return htqdrq;
    }
    
    public void setHtqdrq(Date htqdrq) {
        this.htqdrq = htqdrq;
    }
    
    public String getFj() {
        return fj;
    }
    
    public void setFj(String fj) {
        this.fj = fj;
    }
    
    public Integer getZzsjm() {
        return zzsjm;
    }
    
    public void setZzsjm(Integer zzsjm) {
        this.zzsjm = zzsjm;
    }
    
    public Integer getSfsftg() {
        return sfsftg;
    }
    
    public void setSfsftg(Integer sfsftg) {
        this.sfsftg = sfsftg;
    }
    
    public String getSwfwbh() {
        return swfwbh;
    }
    
    public void setSwfwbh(String swfwbh) {
        this.swfwbh = swfwbh;
    }
    
    public Integer getSfzf() {
        return sfzf;
    }
    
    public void setSfzf(Integer sfzf) {
        this.sfzf = sfzf;
    }
    
    public Integer getSfss() {
        return sfss;
    }
    
    public void setSfss(Integer sfss) {
        this.sfss = sfss;
    }
    
    public Integer getSfycjf() {
        return sfycjf;
    }
    
    public void setSfycjf(Integer sfycjf) {
        this.sfycjf = sfycjf;
    }
    
    public Integer getJfjfz() {
        return jfjfz;
    }
    
    public void setJfjfz(Integer jfjfz) {
        this.jfjfz = jfjfz;
    }
    
    public String getJfjfzbz() {
        return jfjfzbz;
    }
    
    public void setJfjfzbz(String jfjfzbz) {
        this.jfjfzbz = jfjfzbz;
    }
    
    public Integer getSfyhfy() {
        return sfyhfy;
    }
    
    public void setSfyhfy(Integer sfyhfy) {
        this.sfyhfy = sfyhfy;
    }
    
    public Date getTdsyqssj() {
        return tdsyqssj;
    }
    
    public void setTdsyqssj(Date tdsyqssj) {
        this.tdsyqssj = tdsyqssj;
    }
    
    public Date getTdsyjssj() {
        return tdsyjssj;
    }
    
    public void setTdsyjssj(Date tdsyjssj) {
        this.tdsyjssj = tdsyjssj;
    }

    public String getJgsj() {
        return jgsj;
    }
    
    public void setJgsj(String jgsj) {
        this.jgsj = jgsj;
    }
    
    public String getFwuuid() {
        return fwuuid;
    }
    
    public void setFwuuid(String fwuuid) {
        this.fwuuid = fwuuid;
    }

    public List<BdcFp> getFpxx() {
        return fpxx;
    }

    public void setFpxx(List<BdcFp> fpxx) {
        this.fpxx = fpxx;
    }

    public List<BdcGhxx> getGhxx() {
        return ghxx;
    }

    public void setGhxx(List<BdcGhxx> ghxx) {
        this.ghxx = ghxx;
    }

    public Integer getGscezs() {
        return gscezs;
    }

    public void setGscezs(Integer gscezs) {
        this.gscezs = gscezs;
    }

    public String getYsxkzh() {
        return ysxkzh;
    }

    public void setYsxkzh(String ysxkzh) {
        this.ysxkzh = ysxkzh;
    }

    public String getGhxkzh() {
        return ghxkzh;
    }

    public void setGhxkzh(String ghxkzh) {
        this.ghxkzh = ghxkzh;
    }

    public String getGhyszmbh() {
        return ghyszmbh;
    }

    public void setGhyszmbh(String ghyszmbh) {
        this.ghyszmbh = ghyszmbh;
    }

    public String getJgysbazm() {
        return jgysbazm;
    }

    public void setJgysbazm(String jgysbazm) {
        this.jgysbazm = jgysbazm;
    }

    public Date getJgysbasj() {
        return jgysbasj;
    }

    public void setJgysbasj(Date jgysbasj) {
        this.jgysbasj = jgysbasj;
    }

    public Date getGhyssj() {
        return ghyssj;
    }

    public void setGhyssj(Date ghyssj) {
        this.ghyssj = ghyssj;
    }

    /**
     * Returns the stored list itself, not a copy. Entries added by a caller become part of what
     * this entity serializes.
     */
    public List<BdcSp> getSpxx() {
        return spxx;
    }

    public void setSpxx(List<BdcSp> spxx) {
        this.spxx = spxx;
    }
}
