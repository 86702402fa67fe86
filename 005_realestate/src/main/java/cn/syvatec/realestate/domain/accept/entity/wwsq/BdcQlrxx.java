/*
 * Describes one party in an application: identity and document fields, contact and share data, tax
 * and household flags, optional nested family members and agents, delivery and
 * certificate-collection records, and a separate set of legal-person fields. It is a plain bean
 * whose getters return exactly what was set. It has no defaults, no validation and no toString
 * override.
 */
package cn.syvatec.realestate.domain.accept.entity.wwsq;

import cn.syvatec.realestate.domain.accept.entity.BdcJtcy;
import cn.syvatec.realestate.domain.accept.entity.BdcWlxx;
import cn.syvatec.realestate.domain.accept.entity.BdcLzxx;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class BdcQlrxx {
    @ApiModelProperty(value = "权利人名称")
    private String qlrmc;
    /**
     * Codes like this one are boxed Integers, so an unset value is null, and auto-unboxing it into
     * an int throws a NullPointerException.
     */
    @ApiModelProperty(value = "权利人证件种类")
    private Integer zjzl;
    @ApiModelProperty(value = "证件号")
    private String zjh;
    @ApiModelProperty(value = "权利人类别")
    private Integer qlrlb;
    @ApiModelProperty(value = "权利人类型")
    private Integer qlrlx;
    @ApiModelProperty(value = "联系电话")
    private String dh;
    @ApiModelProperty(value = "共有方式")
    private Integer gyfs;
    /**
     * The share is kept as text here while jyfe is a Double. Nothing in this class ties the two
     * together or checks their format.
     */
    @ApiModelProperty(value = "权利比例")
    private String qlbl;
    @ApiModelProperty(value = "顺序号")
    private Integer sxh;
    /**
     * Held as a String, unlike Integer flags such as sfbdhj, so callers must compare it as text.
     */
    @ApiModelProperty(value = "申报房屋套次")
    private String sbfwtc;
    @ApiModelProperty(value = "是否本地户籍")
    private Integer sfbdhj;
    @ApiModelProperty(value = "婚姻状况")
    private String hyzk;
    @ApiModelProperty(value = "是否税费减免")
    private Integer sfjm;
    @ApiModelProperty(value = "是否直系亲属")
    private Integer sfzxqs;
    /**
     * Both nested lists stay null when the input omits them, so callers that iterate them need a
     * null check first.
     */
    @ApiModelProperty(value = "家庭成员信息")
    private List<BdcJtcy> jtcyxx;
    @ApiModelProperty(value = "代理人信息")
    private List<BdcDlr> dlrxx;
    @ApiModelProperty(value = "物流信息")
    private BdcWlxx wlxx;
    @ApiModelProperty(value = "领证信息")
    private BdcLzxx lzxx;
    @ApiModelProperty(value = "交易份额")
    private Double jyfe;
    /**
     * These four fields form a separate set for a legal person's name, document type, number and
     * phone. Nothing here requires them together or links them to qlrlx.
     */
    @ApiModelProperty(value = "法人名称")
    private String frmc;
    @ApiModelProperty(value = "法人证件种类")
    private Integer frzjzl;
    @ApiModelProperty(value = "法人证件号")
    private String frzjh;
    @ApiModelProperty(value = "法人电话")
    private String frdh;
    @ApiModelProperty(value = "通讯地址")
    private String txdz;

    public String getQlrmc() {
        return qlrmc;
    }

    public void setQlrmc(String qlrmc) {
        this.qlrmc = qlrmc;
    }

    public Integer getZjzl() {
        return zjzl;
    }

    public void setZjzl(Integer zjzl) {
        this.zjzl = zjzl;
    }

    public String getZjh() {
        return zjh;
    }

    public void setZjh(String zjh) {
        this.zjh = zjh;
    }

    public Integer getQlrlb() {
        return qlrlb;
    }

    public void setQlrlb(Integer qlrlb) {
        this.qlrlb = qlrlb;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this object.
     */
    public List<BdcJtcy> getJtcyxx() {
        return jtcyxx;
    }

    public void setJtcyxx(List<BdcJtcy> jtcyxx) {
        this.jtcyxx = jtcyxx;
    }

    public String getDh() {
        return dh;
    }

    public void setDh(String dh) {
        this.dh = dh;
    }

    public Integer getGyfs() {
        return gyfs;
    }

    public void setGyfs(Integer gyfs) {
        this.gyfs = gyfs;
    }

    public Integer getSxh() {
        return sxh;
    }

    public void setSxh(Integer sxh) {
        this.sxh = sxh;
    }

    public Integer getQlrlx() {
        return qlrlx;
    }

    public void setQlrlx(Integer qlrlx) {
        this.qlrlx = qlrlx;
    }

    public String getQlbl() {
        return qlbl;
    }

    public void setQlbl(String qlbl) {
        this.qlbl = qlbl;
    }

    public String getSbfwtc() {
        return sbfwtc;
    }

    public void setSbfwtc(String sbfwtc) {
        this.sbfwtc = sbfwtc;
    }

    public Integer getSfbdhj() {
        return sfbdhj;
    }

    public void setSfbdhj(Integer sfbdhj) {
        this.sfbdhj = sfbdhj;
    }

    public String getHyzk() {
        return hyzk;
    }

    public void setHyzk(String hyzk) {
        this.hyzk = hyzk;
    }

    public Integer getSfjm() {
        return sfjm;
    }

    public void setSfjm(Integer sfjm) {
        this.sfjm = sfjm;
    }

    public List<BdcDlr> getDlrxx() {
        return dlrxx;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through getDlrxx.
     */
    public void setDlrxx(List<BdcDlr> dlrxx) {
        this.dlrxx = dlrxx;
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

    public Integer getSfzxqs() {
        return sfzxqs;
    }

    public void setSfzxqs(Integer sfzxqs) {
        this.sfzxqs = sfzxqs;
    }

    /**
     * A boxed Double: null means unset, and a binary floating-point value may not hold a decimal
     * share exactly.
     */
    public Double getJyfe() {
        return jyfe;
    }

    public void setJyfe(Double jyfe) {
        this.jyfe = jyfe;
    }

    public String getFrmc() {
        return frmc;
    }

    public void setFrmc(String frmc) {
        this.frmc = frmc;
    }

    public Integer getFrzjzl() {
        return frzjzl;
    }

    public void setFrzjzl(Integer frzjzl) {
        this.frzjzl = frzjzl;
    }

    public String getFrzjh() {
        return frzjh;
    }

    public void setFrzjh(String frzjh) {
        this.frzjh = frzjh;
    }

    public String getFrdh() {
        return frdh;
    }

    public void setFrdh(String frdh) {
        this.frdh = frdh;
    }

    public String getTxdz() {
        return txdz;
    }

    public void setTxdz(String txdz) {
        this.txdz = txdz;
    }
}
