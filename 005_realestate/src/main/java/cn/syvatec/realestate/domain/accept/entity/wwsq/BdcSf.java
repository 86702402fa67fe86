/*
 * Holds one fee record of an application as a plain bean: a list of BdcSfxm items, the fee time
 * and totals, payer details, payment and invoice data, and a set of Integer flags and codes.
 * BdcSljbxx carries a list of these records in its sfxx field, and BdcWwQl exposes the same kind
 * of list. Each setter stores its argument unchanged and each getter returns the stored field, so
 * no member checks, converts or defaults a value. Any field that is never set stays null.
 */
package cn.syvatec.realestate.domain.accept.entity.wwsq;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

public class BdcSf {

    /**
     * The setter keeps the caller's list itself rather than a copy, so items added to or removed
     * from that list later are seen through getSfxm. The field is null until it is set.
     */
    @ApiModelProperty(value = "收费项目")
    private List<BdcSfxm> sfxm;

    /**
     * Date objects are mutable and are stored by reference, so changing the passed Date afterwards
     * also changes this record's time.
     */
    @ApiModelProperty(value = "收费时间")
    private Date sfsj;

    @ApiModelProperty(value = "金额单位")
    private String jedw;

    /**
     * Both hj and hsje are boxed Double values, so null means not given and must be checked before
     * unboxing in arithmetic. hj is stored as given and is not computed from the sfxm items.
     */
    @ApiModelProperty(value = "合计")
    private Double hj;

    @ApiModelProperty(value = "备注")
    private String bz;

    @ApiModelProperty(value = "核收金额")
    private Double hsje;

    @ApiModelProperty(value = "权利人类别")
    private String qlrlb;

    @ApiModelProperty(value = "缴费人姓名")
    private String jfrxm;

    @ApiModelProperty(value = "缴费人电话")
    private String jfrdh;

    @ApiModelProperty(value = "付款人开户银行")
    private String fkrkhyh;

    /**
     * Status codes such as sfzt are kept as Integer with no range check, so callers must handle
     * null as well as any value outside the codes they expect.
     */
    @ApiModelProperty(value = "收费状态")
    private Integer sfzt;

    @ApiModelProperty(value = "发票号")
    private String fph;

    @ApiModelProperty(value = "缴款方式")
    private String jkfs;

    /**
     * jfsbm and jfsewmurl are free strings, and no format or link check is made when they are set.
     */
    @ApiModelProperty(value = "缴费书编码(缴费清单单号)")
    private String jfsbm;

    @ApiModelProperty(value = "缴费书二维码url")
    private String jfsewmurl;

    @ApiModelProperty(value = "义务人")
    private String ywr;

    @ApiModelProperty(value = "银行缴库入库状态")
    private Integer yhjkrkzt;

    /**
     * Per the annotation, 1 marks an invoiced record, but the field accepts any other Integer or
     * null. Tests should compare against 1 with a null-safe check such as Objects.equals.
     */
    @ApiModelProperty(value = "是否开票（1：已开票）")
    private Integer sfkp;

    @ApiModelProperty(value = "小微类型")
    private String xwlx;

    /**
     * Only the value 1 is documented here. As with sfkp, compare null-safely, because an unset
     * flag is null rather than 0.
     */
    @ApiModelProperty(value = "是否月结（1：月结）")
    private Integer sfyj;

    @ApiModelProperty(value = "是否线上缴费")
    private Integer sfxsjf;

    /**
     * jkrksj and jkrq are separate Date fields kept by reference, and nothing here orders them or
     * fills one from the other.
     */
    @ApiModelProperty(value = "缴库入库时间")
    private Date jkrksj;

    @ApiModelProperty(value = "缴款日期")
    private Date jkrq;

    @ApiModelProperty(value = "缴款渠道")
    private String jkqd;

    @ApiModelProperty(value = "减免原因")
    private String jmyy;

    @ApiModelProperty(value = "减免事由")
    private String jmsy;

    @ApiModelProperty(value = "是否小微企业")
    private Integer xwqy;

    @ApiModelProperty(value = "是否减免")
    private Integer sfjm;

    @ApiModelProperty(value = "是否一次支付")
    private Integer sfyczf;

    /**
     * hyzfjftj takes the codes 1 to 4 listed in its annotation, and hyzfjflx takes the codes 1 to
     * 3 listed on the next field. Neither setter rejects other numbers.
     */
    @ApiModelProperty(value = "合一支付缴费途径1.商业银行，2. 合一支付，3.线下缴费，4.互联网")
    private Integer hyzfjftj;

    @ApiModelProperty(value = "合一支付缴费类型 1.登记费 2.税费统缴 3.税")
    private Integer hyzfjflx;

    /**
     * Returns the stored list itself, so callers that modify it change this record. The result may
     * be null.
     */
    public List<BdcSfxm> getSfxm() {
        return sfxm;
    }

    public void setSfxm(List<BdcSfxm> sfxm) {
        this.sfxm = sfxm;
    }

    public Date getSfsj() {
        return sfsj;
    }

    public void setSfsj(Date sfsj) {
        this.sfsj = sfsj;
    }

    public String getJedw() {
        return jedw;
    }

    public void setJedw(String jedw) {
        this.jedw = jedw;
    }

    public Double getHj() {
        return hj;
    }

    public void setHj(Double hj) {
        this.hj = hj;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public Double getHsje() {
        return hsje;
    }

    public void setHsje(Double hsje) {
        this.hsje = hsje;
    }

    public String getQlrlb() {
        return qlrlb;
    }

    public void setQlrlb(String qlrlb) {
        this.qlrlb = qlrlb;
    }

    public String getJfrxm() {
        return jfrxm;
    }

    public void setJfrxm(String jfrxm) {
        this.jfrxm = jfrxm;
    }

    public String getJfrdh() {
        return jfrdh;
    }

    public void setJfrdh(String jfrdh) {
        this.jfrdh = jfrdh;
    }

    public String getFkrkhyh() {
        return fkrkhyh;
    }

    public void setFkrkhyh(String fkrkhyh) {
        this.fkrkhyh = fkrkhyh;
    }

    public Integer getSfzt() {
        return sfzt;
    }

    public void setSfzt(Integer sfzt) {
        this.sfzt = sfzt;
    }

    public String getFph() {
        return fph;
    }

    public void setFph(String fph) {
        this.fph = fph;
    }

    public String getJkfs() {
        return jkfs;
    }

    public void setJkfs(String jkfs) {
        this.jkfs = jkfs;
    }

    public String getJfsbm() {
        return jfsbm;
    }

    public void setJfsbm(String jfsbm) {
        this.jfsbm = jfsbm;
    }

    public String getJfsewmurl() {
        return jfsewmurl;
    }

    public void setJfsewmurl(String jfsewmurl) {
        this.jfsewmurl = jfsewmurl;
    }

    public String getYwr() {
        return ywr;
    }

    public void setYwr(String ywr) {
        this.ywr = ywr;
    }

    public Integer getYhjkrkzt() {
        return yhjkrkzt;
    }

    public void setYhjkrkzt(Integer yhjkrkzt) {
        this.yhjkrkzt = yhjkrkzt;
    }

    public Integer getSfkp() {
        return sfkp;
    }

    public void setSfkp(Integer sfkp) {
        this.sfkp = sfkp;
    }

    public String getXwlx() {
        return xwlx;
    }

    public void setXwlx(String xwlx) {
        this.xwlx = xwlx;
    }

    public Integer getSfyj() {
        return sfyj;
    }

    public void setSfyj(Integer sfyj) {
        this.sfyj = sfyj;
    }

    public Integer getSfxsjf() {
        return sfxsjf;
    }

    public void setSfxsjf(Integer sfxsjf) {
        this.sfxsjf = sfxsjf;
    }

    public Date getJkrksj() {
        return jkrksj;
    }

    public void setJkrksj(Date jkrksj) {
        this.jkrksj = jkrksj;
    }

    public Date getJkrq() {
        return jkrq;
    }

    public void setJkrq(Date jkrq) {
        this.jkrq = jkrq;
    }

    public String getJkqd() {
        return jkqd;
    }

    public void setJkqd(String jkqd) {
        this.jkqd = jkqd;
    }

    public String getJmyy() {
        return jmyy;
    }

    public void setJmyy(String jmyy) {
        this.jmyy = jmyy;
    }

    public String getJmsy() {
        return jmsy;
    }

    public void setJmsy(String jmsy) {
        this.jmsy = jmsy;
    }

    public Integer getXwqy() {
        return xwqy;
    }

    public void setXwqy(Integer xwqy) {
        this.xwqy = xwqy;
    }

    public Integer getSfjm() {
        return sfjm;
    }

    public void setSfjm(Integer sfjm) {
        this.sfjm = sfjm;
    }

    public Integer getSfyczf() {
        return sfyczf;
    }

    public void setSfyczf(Integer sfyczf) {
        this.sfyczf = sfyczf;
    }

    public Integer getHyzfjftj() {
        return hyzfjftj;
    }

    public void setHyzfjftj(Integer hyzfjftj) {
        this.hyzfjftj = hyzfjftj;
    }

    public Integer getHyzfjflx() {
        return hyzfjflx;
    }

    public void setHyzfjflx(Integer hyzfjflx) {
        this.hyzfjflx = hyzfjflx;
    }
}
