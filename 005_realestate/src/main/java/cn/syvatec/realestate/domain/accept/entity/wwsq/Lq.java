/*
 * Holds the fields documented as forest-right data on top of the shared QlxxCommon fields. Its
 * getters and setters only copy values in and out. It uses the same "@Clazz" class-name tagging,
 * with a fallback to itself, as the sibling classes.
 */
package cn.syvatec.realestate.domain.accept.entity.wwsq;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * @description 林权信息
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "@Clazz", defaultImpl = Lq.class)
public class Lq extends QlxxCommon implements BdcWwQl {
    @ApiModelProperty("林种")
    private Integer lz;
    /**
     * Nothing checks that the start date precedes the end date. Any pair, including nulls, is
     * accepted.
     */
    @ApiModelProperty(value = "林地使用（承包）起始时间",example = "2018-10-01 12:18:48")
    private Date ldsyqssj;
    @ApiModelProperty(value = "林地使用（承包）结束时间",example = "2018-10-01 12:18:48")
    private Date ldsyjssj;
    @ApiModelProperty("林班")
    private String lb;
    @ApiModelProperty("小班")
    private String xb;
    /**
     * The year and the count are boxed Integers with no range check. Negative values are stored as
     * given, and null throws NullPointerException if unboxed.
     */
    @ApiModelProperty("造林年度")
    private Integer zlnd;
    @ApiModelProperty("主要树种")
    private String zysz;
    @ApiModelProperty("株数")
    private Integer zs;
    @ApiModelProperty("附记")
    private String fj;
    @ApiModelProperty("森林类别")
    private String sllb;
    @ApiModelProperty("小地名")
    private String xdm;
    /**
     * Like the other integer code fields here, this is kept as a raw number. No mapping to a
     * meaning or validation happens in this class.
     */
    @ApiModelProperty("起源")
    private Integer qy;
    
    public Integer getLz() {
        return lz;
    }
    
    public void setLz(Integer lz) {
        this.lz = lz;
    }
    
    public Date getLdsyqssj() {
        return ldsyqssj;
    }
    
    public void setLdsyqssj(Date ldsyqssj) {
        this.ldsyqssj = ldsyqssj;
    }
    
    public Date getLdsyjssj() {
        return ldsyjssj;
    }
    
    public void setLdsyjssj(Date ldsyjssj) {
        this.ldsyjssj = ldsyjssj;
    }
    
    public String getLb() {
        return lb;
    }
    
    public void setLb(String lb) {
        this.lb = lb;
    }
    
    public String getXb() {
        return xb;
    }
    
    public void setXb(String xb) {
        this.xb = xb;
    }
    
    public Integer getZlnd() {
        return zlnd;
    }
    
    public void setZlnd(Integer zlnd) {
        this.zlnd = zlnd;
    }
    
    public String getZysz() {
        return zysz;
    }
    
    public void setZysz(String zysz) {
        this.zysz = zysz;
    }
    
    public Integer getZs() {
        return zs;
    }
    
    public void setZs(Integer zs) {
        this.zs = zs;
    }
    
    public String getFj() {
        return fj;
    }
    
    public void setFj(String fj) {
        this.fj = fj;
    }
    
    public String getSllb() {
        return sllb;
    }
    
    public void setSllb(String sllb) {
        this.sllb = sllb;
    }
    
    public String getXdm() {
        return xdm;
    }
    
    public void setXdm(String xdm) {
        this.xdm = xdm;
    }
    
    public Integer getQy() {
        return qy;
    }
    
    public void setQy(Integer qy) {
        this.qy = qy;
    }
    
}
