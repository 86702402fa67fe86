/*
 * A property-ownership rights record that extends QlxxCommon. It adds a registration reason, a
 * payment method, a location, a contract number, a transaction price, filing and signing dates, a
 * note, two Integer flags and a tax housing number. Every accessor reads or writes its field
 * directly, and the class has no validation or derived values.
 */
package cn.syvatec.realestate.domain.accept.entity;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

public class Fwsyq extends QlxxCommon {
    @ApiModelProperty("登记原因")
    private String djyy;
    @ApiModelProperty("付款方式")
    private String fkfs;
    @ApiModelProperty("坐落")
    private String zl;
    @ApiModelProperty("合同编号")
    private String htbh;
    /**
     * Stored as a Double, so a decimal price such as 0.1 is not exact, and null or negative values
     * are accepted.
     */
    @ApiModelProperty("交易价格")
    private Double jyjg;
    /**
     * The setter keeps the caller's Date reference, so changing that Date afterwards changes this
     * record too.
     */
    @ApiModelProperty("备案日期")
    private Date barq;
    @ApiModelProperty("合同签订日期")
    private Date htqdrq;
    @ApiModelProperty("附记")
    private String fj;
    /**
     * Kept as an Integer rather than a boolean, so null means unset and any code value is stored
     * unchanged.
     */
    @ApiModelProperty("是否增值税减免")
    private Integer zzsjm;
    @ApiModelProperty("是否税费托管")
    private Integer sfsftg;
    @ApiModelProperty("税务房源编号")
    private String swfwbh;

    public String getHtbh() {
        return htbh;
    }

    public void setHtbh(String htbh) {
        this.htbh = htbh;
    }

    public String getDjyy() {
        return djyy;
    }

    public void setDjyy(String djyy) {
        this.djyy = djyy;
    }

    public String getFkfs() {
        return fkfs;
    }

    public void setFkfs(String fkfs) {
        this.fkfs = fkfs;
    }

    public String getZl() {
        return zl;
    }

    public void setZl(String zl) {
        this.zl = zl;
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
}
