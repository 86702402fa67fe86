/*
 * Carries one row of detail results as ten String fields, each set and read through a plain getter
 * and setter pair, with Swagger labels from ApiModelProperty. Nothing here converts or validates
 * values, so whatever a caller sets is exactly what the getter returns and what toString prints.
 */
package cn.syvatec.realestate.domain.exchange.entity.zxbjmxxxCx;

import io.swagger.annotations.ApiModelProperty;

public class ZxbjmxxxCxDTO {
    @ApiModelProperty("创建人")
    private String cjr;
    
    @ApiModelProperty("权利人")
    private String qlr;
    
    @ApiModelProperty("坐落")
    private String zl;
    
    @ApiModelProperty("不动产单元号")
    private String bdcdyh;
    
    @ApiModelProperty("办件来源")
    private String bjly;
    
    @ApiModelProperty("业务号")
    private String bh;
    
    @ApiModelProperty("申请类型")
    private String sqlx;
    
    /**
     * Both times below are Strings, not date types, so their format is whatever the producer
     * supplies; nothing here parses, compares or orders them.
     */
    @ApiModelProperty("办结时间")
    private String bjsj;
    
    @ApiModelProperty("创建时间")
    private String cjsj;
    
    /**
     * Kept separately from sqlx: setting one never updates the other, so a caller that needs both
     * must fill both.
     */
    @ApiModelProperty("申请类型名称")
    private String sqlxmc;
    
    public String getCjr() {
        return cjr;
    }
    
    public void setCjr(String cjr) {
        this.cjr = cjr;
    }
    
    public String getQlr() {
        return qlr;
    }
    
    public void setQlr(String qlr) {
        this.qlr = qlr;
    }
    
    public String getZl() {
        return zl;
    }
    
    public void setZl(String zl) {
        this.zl = zl;
    }
    
    public String getBdcdyh() {
        return bdcdyh;
    }
    
    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }
    
    public String getBjly() {
        return bjly;
    }
    
    public void setBjly(String bjly) {
        this.bjly = bjly;
    }
    
    public String getBh() {
        return bh;
    }
    
    public void setBh(String bh) {
        this.bh = bh;
    }
    
    public String getSqlx() {
        return sqlx;
    }
    
    public void setSqlx(String sqlx) {
        this.sqlx = sqlx;
    }
    
    public String getBjsj() {
        return bjsj;
    }
    
    public void setBjsj(String bjsj) {
        this.bjsj = bjsj;
    }
    
    public String getCjsj() {
        return cjsj;
    }
    
    public void setCjsj(String cjsj) {
        this.cjsj = cjsj;
    }
    
    public String getSqlxmc() {
        return sqlxmc;
    }
    
    public void setSqlxmc(String sqlxmc) {
        this.sqlxmc = sqlxmc;
    }
    
    @Override
    public String toString() {
        // Lists every field in declaration order, each wrapped in single quotes; a null field
        // prints as cjr='null', because string concatenation renders null as that text.
        return "ZxbjmxxxCxDTO{" +
                "cjr='" + cjr + '\'' +
                ", qlr='" + qlr + '\'' +
                ", zl='" + zl + '\'' +
                ", bdcdyh='" + bdcdyh + '\'' +
                ", bjly='" + bjly + '\'' +
                ", bh='" + bh + '\'' +
                ", sqlx='" + sqlx + '\'' +
                ", bjsj='" + bjsj + '\'' +
                ", cjsj='" + cjsj + '\'' +
                ", sqlxmc='" + sqlxmc + '\'' +
                '}';
    }
}
