/*
 * Holds the fields documented as mortgage-right data and adds them to the shared fields inherited
 * from QlxxCommon. Every getter and setter only passes values through, with no checks or defaults.
 * The class-level @JsonTypeInfo makes Jackson write the fully qualified class name into an
 * "@Clazz" property and read it back to pick the class. When that property is missing, Jackson
 * uses this class.
 */
package cn.syvatec.realestate.domain.accept.entity.wwsq;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

/**
 * @description 抵押权信息
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "@Clazz", defaultImpl = Dyaq.class)
public class Dyaq extends QlxxCommon implements BdcWwQl {
    /**
     * Both time-span fields are java.util.Date, and nothing checks that the start comes before the
     * end. The example in the annotation only feeds the API documentation and does not set how
     * Jackson parses or writes the value.
     */
    @ApiModelProperty(value = "债务履行起始时间",example = "2018-10-01 12:18:48")
    private Date zwlxqssj;
    @ApiModelProperty(value = "债务履行结束时间",example = "2018-10-01 12:18:48")
    private Date zwlxjssj;
    @ApiModelProperty("抵押方式")
    private Integer dyfs;
    /**
     * This and the other Double amounts are binary floating point, so 0.1 + 0.2 gives
     * 0.30000000000000004 and sums can drift. A null value means the amount was not sent.
     */
    @ApiModelProperty("被担保主债权数额")
    private Double bdbzzqse;
    @ApiModelProperty("担保范围")
    private String dbfw;
    @ApiModelProperty("附记")
    private String fj;
    /**
     * Because the type is a boxed Integer, an absent value stays null. Assigning it to an int
     * unboxes it and throws NullPointerException.
     */
    @ApiModelProperty("禁止转让")
    private Integer jzzr;
    @ApiModelProperty("最高债权额")
    private Double zgzqe;
    @ApiModelProperty("贷款方式")
    private String dkfs;
    @ApiModelProperty("抵押金额类型")
    private Integer dyjelx;
    @ApiModelProperty("抵押顺位")
    private Integer dysw;
    @ApiModelProperty("房屋评估价格")
    private Double fwpgjg;
    @ApiModelProperty("土地评估价格")
    private Double tdpgjg;
    @ApiModelProperty("合同编号")
    private String htbh;
    /**
     * The list reference is stored and returned as is, so changes made through getZwrxx alter this
     * entity. It is null until set.
     */
    @ApiModelProperty("债务人信息")
    private List<BdcZwr> zwrxx;
    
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

    public List<BdcZwr> getZwrxx() {
        return zwrxx;
    }

    public void setZwrxx(List<BdcZwr> zwrxx) {
        this.zwrxx = zwrxx;
    }

    public String getHtbh() {
        return htbh;
    }

    public void setHtbh(String htbh) {
        this.htbh = htbh;
    }
}
