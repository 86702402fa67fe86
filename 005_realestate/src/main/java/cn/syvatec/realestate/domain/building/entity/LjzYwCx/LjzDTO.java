/*
 * Holds one record of building-level data as a flat bean of thirty-nine String fields, each
 * captioned by a Swagger @ApiModelProperty so it appears under that label in generated API
 * documentation. No field is typed as a number or a date: areas, floor counts, unit totals and
 * dates all travel as text, so any caller that needs arithmetic or comparison parses them itself
 * and treats null as absent. State changes only through the paired getters and setters, which
 * neither validate nor convert, and toString renders every field in declaration order for logging.
 */
package cn.syvatec.realestate.domain.building.entity.LjzYwCx;

import io.swagger.annotations.ApiModelProperty;

/**
 * Mutable, with only the implicit no-argument constructor, so an instance starts with every field
 * null and is filled one setter at a time; no field is final and nothing checks that related
 * fields agree with each other.
 */
public class LjzDTO {

    //逻辑幢主键
    @ApiModelProperty(value = "逻辑幢主键")
    private String fw_dcb_index;

    /**
     * Unlike its neighbours this field has no line comment, only the Swagger caption; LjzRequest
     * declares a field with the same name and caption.
     */
    @ApiModelProperty(value = "隶属宗地")
    private String lszd;

    //不动产单元号
    @ApiModelProperty(value = "不动产单元号")
    private String bdcdyh;
    //房屋层数
    @ApiModelProperty(value = "房屋层数")
    private String fwcs;
    //坐落地址
    @ApiModelProperty(value = "坐落地址")
    private String zldz;

    //房屋结构
    @ApiModelProperty(value = "房屋结构")
    private String fwjg2;
    //总占地面积
    @ApiModelProperty(value = "总占地面积")
    private String zzdmj;
    //项目名称
    @ApiModelProperty(value = "项目名称")
    private String xmmc;
    //实测其他面积
    @ApiModelProperty(value = "实测其他面积")
    private String scqtmj;
    //总套数
    @ApiModelProperty(value = "总套数")
    private String zts;

    //房屋状态
    @ApiModelProperty(value = "房屋状态")
    private String fwzt;
    //不动产单元房屋类型
    @ApiModelProperty(value = "不动产单元房屋类型")
    private String bdcdyfwlx;
    //房屋结构
    @ApiModelProperty(value = "房屋结构")
    private String fwjg;
    //栋号
    @ApiModelProperty(value = "栋号")
    private String dh;
    //不动产状态
    @ApiModelProperty(value = "不动产状态")
    private String bdczt;

    //竣工日期
    @ApiModelProperty(value = "竣工日期")
    private String jgrq;
    //幢用地面积
    @ApiModelProperty(value = "幢用地面积")
    private String zydmj;
    //地上层数
    @ApiModelProperty(value = "地上层数")
    private String dscs;
    //房屋用途3
    @ApiModelProperty(value = "房屋用途3")
    private String fwyt3;
    //房屋用途2
    @ApiModelProperty(value = "房屋用途2")
    private String fwyt2;

    //房屋名称
    @ApiModelProperty(value = "房屋名称")
    private String fwmc;
    //备注
    @ApiModelProperty(value = "备注")
    private String bz;
    //要素代码
    @ApiModelProperty(value = "要素代码")
    private String ysdm;
    //房屋用途
    @ApiModelProperty(value = "房屋用途")
    private String fwyt;
    //逻辑幢号
    @ApiModelProperty(value = "逻辑幢号")
    private String ljzh;

    //实测地下面积
    @ApiModelProperty(value = "实测地下面积")
    private String scdxmj;
    //实测建筑面积
    @ApiModelProperty(value = "实测建筑面积")
    private String scjzmj;
    //自然幢号
    @ApiModelProperty(value = "自然幢号")
    private String zrzh;
    //门牌号
    @ApiModelProperty(value = "门牌号")
    private String mph;
    //预测地下面积
    @ApiModelProperty(value = "预测地下面积")
    private String ycdxmj;

    //预测建筑面积
    @ApiModelProperty(value = "预测建筑面积")
    private String ycjzmj;
    //预测其他面积
    @ApiModelProperty(value = "预测其他面积")
    private String ycqtmj;
    //地下层数
    @ApiModelProperty(value = "地下层数")
    private String dxcs;
    //建筑物用途
    @ApiModelProperty(value = "建筑物用途")
    private String jzwzt;
    //房屋结构3
    @ApiModelProperty(value = "房屋结构3")
    private String fwjg3;

    //房屋项目信息主键
    @ApiModelProperty(value = "房屋项目信息主键")
    private String fw_xmxx_index;
    //更新日期
    @ApiModelProperty(value = "更新日期")
    private String gxrq;
    //状态日期
    @ApiModelProperty(value = "状态日期")
    private String ztrq;
    //房屋结构名称
    @ApiModelProperty(value = "房屋结构名称")
    private String fwjgmc;


    /**
     * Returns the key exactly as last set, or null if setFw_dcb_index was never called; nothing
     * here checks its format or uniqueness.
     */
    public String getFw_dcb_index() {
        return fw_dcb_index;
    }

    /**
     * Stores the given reference as is, with no trimming or blank check, so passing null clears
     * the key.
     */
    public void setFw_dcb_index(String fw_dcb_index) {
        this.fw_dcb_index = fw_dcb_index;
    }

    public String getLszd() {
        return lszd;
    }

    public void setLszd(String lszd) {
        this.lszd = lszd;
    }

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public String getFwcs() {
        return fwcs;
    }

    public void setFwcs(String fwcs) {
        this.fwcs = fwcs;
    }

    public String getZldz() {
        return zldz;
    }

    public void setZldz(String zldz) {
        this.zldz = zldz;
    }

    public String getFwjg2() {
        return fwjg2;
    }

    public void setFwjg2(String fwjg2) {
        this.fwjg2 = fwjg2;
    }

    /**
     * The area comes back as the text that was set, for example "123.45"; summing it with other
     * areas means parsing it first and handling null or non-numeric text at the call site.
     */
    public String getZzdmj() {
        return zzdmj;
    }

    public void setZzdmj(String zzdmj) {
        this.zzdmj = zzdmj;
    }

    public String getXmmc() {
        return xmmc;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public String getScqtmj() {
        return scqtmj;
    }

    public void setScqtmj(String scqtmj) {
        this.scqtmj = scqtmj;
    }

    /**
     * The unit total is text too: "12" and "012" are different values here, and any count check
     * happens outside this class.
     */
    public String getZts() {
        return zts;
    }

    public void setZts(String zts) {
        this.zts = zts;
    }

    public String getFwzt() {
        return fwzt;
    }

    public void setFwzt(String fwzt) {
        this.fwzt = fwzt;
    }

    public String getBdcdyfwlx() {
        return bdcdyfwlx;
    }

    public void setBdcdyfwlx(String bdcdyfwlx) {
        this.bdcdyfwlx = bdcdyfwlx;
    }

    /**
     * fwjg, fwjg2, fwjg3 and fwjgmc are four independent fields; setting one never fills or
     * overwrites the others, so a record can hold a code in fwjg while fwjgmc stays null.
     */
    public String getFwjg() {
        return fwjg;
    }

    public void setFwjg(String fwjg) {
        this.fwjg = fwjg;
    }

    public String getDh() {
        return dh;
    }

    public void setDh(String dh) {
        this.dh = dh;
    }

    public String getBdczt() {
        return bdczt;
    }

    public void setBdczt(String bdczt) {
        this.bdczt = bdczt;
    }

    /**
     * The completion date is held as a plain string with no format enforced, so sorting these
     * values only gives date order if every writer uses the same zero-padded layout.
     */
    public String getJgrq() {
        return jgrq;
    }

    public void setJgrq(String jgrq) {
        this.jgrq = jgrq;
    }

    public String getZydmj() {
        return zydmj;
    }

    public void setZydmj(String zydmj) {
        this.zydmj = zydmj;
    }

    /**
     * Floor counts are not derived from one another: setting dscs to "5" and dxcs to "1" leaves
     * fwcs null, and nothing checks that fwcs equals their sum.
     */
    public String getDscs() {
        return dscs;
    }

    public void setDscs(String dscs) {
        this.dscs = dscs;
    }

    /**
     * fwyt, fwyt2 and fwyt3 are separate slots with no fallback between them; reading fwyt3 never
     * returns the value of fwyt.
     */
    public String getFwyt3() {
        return fwyt3;
    }

    public void setFwyt3(String fwyt3) {
        this.fwyt3 = fwyt3;
    }

    public String getFwyt2() {
        return fwyt2;
    }

    public void setFwyt2(String fwyt2) {
        this.fwyt2 = fwyt2;
    }

    public String getFwmc() {
        return fwmc;
    }

    public void setFwmc(String fwmc) {
        this.fwmc = fwmc;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getYsdm() {
        return ysdm;
    }

    public void setYsdm(String ysdm) {
        this.ysdm = ysdm;
    }

    public String getFwyt() {
        return fwyt;
    }

    public void setFwyt(String fwyt) {
        this.fwyt = fwyt;
    }

    public String getLjzh() {
        return ljzh;
    }

    public void setLjzh(String ljzh) {
        this.ljzh = ljzh;
    }

    public String getScdxmj() {
        return scdxmj;
    }

    public void setScdxmj(String scdxmj) {
        this.scdxmj = scdxmj;
    }

    /**
     * Measured areas (sc prefix) and predicted areas (yc prefix) are kept side by side; setting
     * one never replaces the other, so a record may carry both for the same building.
     */
    public String getScjzmj() {
        return scjzmj;
    }

    public void setScjzmj(String scjzmj) {
        this.scjzmj = scjzmj;
    }

    public String getZrzh() {
        return zrzh;
    }

    public void setZrzh(String zrzh) {
        this.zrzh = zrzh;
    }

    public String getMph() {
        return mph;
    }

    public void setMph(String mph) {
        this.mph = mph;
    }

    public String getYcdxmj() {
        return ycdxmj;
    }

    public void setYcdxmj(String ycdxmj) {
        this.ycdxmj = ycdxmj;
    }

    public String getYcjzmj() {
        return ycjzmj;
    }

    public void setYcjzmj(String ycjzmj) {
        this.ycjzmj = ycjzmj;
    }

    public String getYcqtmj() {
        return ycqtmj;
    }

    public void setYcqtmj(String ycqtmj) {
        this.ycqtmj = ycqtmj;
    }

    public String getDxcs() {
        return dxcs;
    }

    public void setDxcs(String dxcs) {
        this.dxcs = dxcs;
    }

    public String getJzwzt() {
        return jzwzt;
    }

    public void setJzwzt(String jzwzt) {
        this.jzwzt = jzwzt;
    }

    public String getFwjg3() {
        return fwjg3;
    }

    public void setFwjg3(String fwjg3) {
        this.fwjg3 = fwjg3;
    }

    public String getFw_xmxx_index() {
        return fw_xmxx_index;
    }

    public void setFw_xmxx_index(String fw_xmxx_index) {
        this.fw_xmxx_index = fw_xmxx_index;
    }

    /**
     * The update date and the status date (ztrq) are independent strings; neither is set
     * automatically when another field changes.
     */
    public String getGxrq() {
        return gxrq;
    }

    public void setGxrq(String gxrq) {
        this.gxrq = gxrq;
    }

    public String getZtrq() {
        return ztrq;
    }

    public void setZtrq(String ztrq) {
        this.ztrq = ztrq;
    }

    public String getFwjgmc() {
        return fwjgmc;
    }

    public void setFwjgmc(String fwjgmc) {
        this.fwjgmc = fwjgmc;
    }

    /**
     * Joins all thirty-nine fields as name='value' in declaration order, so a null field prints as
     * name='null', the same output as the four-letter string "null"; with only dh set to "3" the
     * result starts LjzDTO{fw_dcb_index='null', lszd='null', and contains dh='3'.
     */
    @Override
    public String toString() {
        return "LjzDTO{" +
                "fw_dcb_index='" + fw_dcb_index + '\'' +
                ", lszd='" + lszd + '\'' +
                ", bdcdyh='" + bdcdyh + '\'' +
                ", fwcs='" + fwcs + '\'' +
                ", zldz='" + zldz + '\'' +
                ", fwjg2='" + fwjg2 + '\'' +
                ", zzdmj='" + zzdmj + '\'' +
                ", xmmc='" + xmmc + '\'' +
                ", scqtmj='" + scqtmj + '\'' +
                ", zts='" + zts + '\'' +
                ", fwzt='" + fwzt + '\'' +
                ", bdcdyfwlx='" + bdcdyfwlx + '\'' +
                ", fwjg='" + fwjg + '\'' +
                ", dh='" + dh + '\'' +
                ", bdczt='" + bdczt + '\'' +
                ", jgrq='" + jgrq + '\'' +
                ", zydmj='" + zydmj + '\'' +
                ", dscs='" + dscs + '\'' +
                ", fwyt3='" + fwyt3 + '\'' +
                ", fwyt2='" + fwyt2 + '\'' +
                ", fwmc='" + fwmc + '\'' +
                ", bz='" + bz + '\'' +
                ", ysdm='" + ysdm + '\'' +
                ", fwyt='" + fwyt + '\'' +
                ", ljzh='" + ljzh + '\'' +
                ", scdxmj='" + scdxmj + '\'' +
                ", scjzmj='" + scjzmj + '\'' +
                ", zrzh='" + zrzh + '\'' +
                ", mph='" + mph + '\'' +
                ", ycdxmj='" + ycdxmj + '\'' +
                ", ycjzmj='" + ycjzmj + '\'' +
                ", ycqtmj='" + ycqtmj + '\'' +
                ", dxcs='" + dxcs + '\'' +
                ", jzwzt='" + jzwzt + '\'' +
                ", fwjg3='" + fwjg3 + '\'' +
                ", fw_xmxx_index='" + fw_xmxx_index + '\'' +
                ", gxrq='" + gxrq + '\'' +
                ", ztrq='" + ztrq + '\'' +
                ", fwjgmc='" + fwjgmc + '\'' +
                '}';
    }
}
