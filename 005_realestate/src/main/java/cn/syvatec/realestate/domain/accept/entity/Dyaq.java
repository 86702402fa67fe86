/*
 * A mortgage-type rights record that extends QlxxCommon with its own fields. These are a
 * registration reason, the debt period start and end, method and amount-type codes, amounts held
 * as Double, a scope, a note, a transfer flag, a loan mode, a rank and two appraisal values. The
 * accessors pass values through with no checks, and the class does not compare zwlxqssj with
 * zwlxjssj.
 */
package cn.syvatec.realestate.domain.accept.entity;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

public class Dyaq extends QlxxCommon {
    @ApiModelProperty("登记原因")
    private String djyy;
    /**
     * The annotation's example only shapes the Swagger documentation; it does not parse or
     * validate the stored Date.
     */
    @ApiModelProperty(value = "债务履行起始时间",example = "2018-10-01 12:18:48")
    private Date zwlxqssj;
    @ApiModelProperty(value = "债务履行结束时间",example = "2018-10-01 12:18:48")
    private Date zwlxjssj;
    @ApiModelProperty("抵押方式")
    private Integer dyfs;
    /**
     * Stored as a binary Double, so decimal amounts such as 0.1 are not exact, and null, negative
     * or NaN values are accepted as is.
     */
    @ApiModelProperty("被担保主债权数额")
    private Double bdbzzqse;
    @ApiModelProperty("担保范围")
    private String dbfw;
    @ApiModelProperty("附记")
    private String fj;
    /**
     * An Integer code rather than a boolean, so null and any numeric value are stored unchanged.
     */
    @ApiModelProperty("禁止转让")
    private Integer jzzr;
    /**
     * A Double like bdbzzqse, with the same exactness limits for decimal amounts; no relation
     * between the two is enforced.
     */
    @ApiModelProperty("最高债权额")
    private Double zgzqe;
    @ApiModelProperty("贷款方式")
    private String dkfs;
    @ApiModelProperty("抵押金额类型")
    private Integer dyjelx;
    /**
     * A boxed rank with no range or uniqueness check against other Dyaq entries.
     */
    @ApiModelProperty("抵押顺位")
    private Integer dysw;
    @ApiModelProperty("房屋评估价格")
    private Double fwpgjg;
    @ApiModelProperty("土地评估价格")
    private Double tdpgjg;

    public Date getZwlxqssj() {
        return zwlxqssj;
    }

    public void setZwlxqssj(Date zwlxqssj) {
        this.zwlxqssj = zwlxqssj;
    }

    public Date getZwlxjssj() {
        return zwlxjssj;
    }

    public void setZwlxjssj(Date zwlxjssj) {
        this.zwlxjssj = zwlxjssj;
    }

    public String getDjyy() {
        return djyy;
    }

    public void setDjyy(String djyy) {
        this.djyy = djyy;
    }

    public Integer getDyfs() {
        return dyfs;
    }

    public void setDyfs(Integer dyfs) {
        this.dyfs = dyfs;
    }

    public Double getBdbzzqse() {
        return bdbzzqse;
    }

    public void setBdbzzqse(Double bdbzzqse) {
        this.bdbzzqse = bdbzzqse;
    }

    public String getDbfw() {
        return dbfw;
    }

    public void setDbfw(String dbfw) {
        this.dbfw = dbfw;
    }

    public String getFj() {
        return fj;
    }

    public void setFj(String fj) {
        this.fj = fj;
    }

    public Integer getJzzr() {
        return jzzr;
    }

    public void setJzzr(Integer jzzr) {
        this.jzzr = jzzr;
    }

    public Double getZgzqe() {
        return zgzqe;
    }

    public void setZgzqe(Double zgzqe) {
        this.zgzqe = zgzqe;
    }

    public String getDkfs() {
        return dkfs;
    }

    public void setDkfs(String dkfs) {
        this.dkfs = dkfs;
    }

    public Integer getDyjelx() {
        return dyjelx;
    }

    public void setDyjelx(Integer dyjelx) {
        this.dyjelx = dyjelx;
    }

    public Integer getDysw() {
        return dysw;
    }

    public void setDysw(Integer dysw) {
        this.dysw = dysw;
    }

    public Double getFwpgjg() {
        return fwpgjg;
    }

    public void setFwpgjg(Double fwpgjg) {
        this.fwpgjg = fwpgjg;
    }

    public Double getTdpgjg() {
        return tdpgjg;
    }

    public void setTdpgjg(Double tdpgjg) {
        this.tdpgjg = tdpgjg;
    }
}
