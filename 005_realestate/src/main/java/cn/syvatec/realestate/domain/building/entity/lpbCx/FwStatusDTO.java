/*
 * Carries eleven status values for one house as Integer fields with plain accessors and Swagger
 * labels. Because each is a wrapper, a value can be null as well as 0. Unboxing one into an int
 * without a null check throws a NullPointerException. toString prints every field in declaration
 * order, with null ones shown as null.
 */
package cn.syvatec.realestate.domain.building.entity.lpbCx;

import io.swagger.annotations.ApiModelProperty;

/**
 * 房屋状态信息
 */
public class FwStatusDTO {
    /**
     * No range is enforced on any field, so whether a value acts as a flag or a count is left to
     * the code that fills it.
     */
    @ApiModelProperty("异议")
    private Integer yy;
    @ApiModelProperty("锁定")
    private Integer sd;
    @ApiModelProperty("查封")
    private Integer cf;
    @ApiModelProperty("在建工程抵押")
    private Integer zjgcdy;
    @ApiModelProperty("地役")
    private Integer dyi;
    @ApiModelProperty("冻结")
    private Integer dj;
    @ApiModelProperty("预抵押")
    private Integer ydya;
    @ApiModelProperty("抵押")
    private Integer dya;
    @ApiModelProperty("预查封")
    private Integer ycf;
    /**
     * Comparing two of these fields with == compares Integer objects, which is reliable only
     * inside the cached range of -128 to 127; equals or intValue compares the values themselves.
     */
    @ApiModelProperty("注销")
    private Integer zx;
    @ApiModelProperty("预告")
    private Integer yg;

    public Integer getYy() {
        return yy;
    }

    public void setYy(Integer yy) {
        this.yy = yy;
    }

    public Integer getSd() {
        return sd;
    }

    public void setSd(Integer sd) {
        this.sd = sd;
    }

    public Integer getCf() {
        return cf;
    }

    public void setCf(Integer cf) {
        this.cf = cf;
    }

    public Integer getZjgcdy() {
        return zjgcdy;
    }

    public void setZjgcdy(Integer zjgcdy) {
        this.zjgcdy = zjgcdy;
    }

    public Integer getDyi() {
        return dyi;
    }

    public void setDyi(Integer dyi) {
        this.dyi = dyi;
    }

    public Integer getDj() {
        return dj;
    }

    public void setDj(Integer dj) {
        this.dj = dj;
    }

    public Integer getYdya() {
        return ydya;
    }

    public void setYdya(Integer ydya) {
        this.ydya = ydya;
    }

    public Integer getDya() {
        return dya;
    }

    public void setDya(Integer dya) {
        this.dya = dya;
    }

    public Integer getYcf() {
        return ycf;
    }

    public void setYcf(Integer ycf) {
        this.ycf = ycf;
    }

    public Integer getZx() {
        return zx;
    }

    public void setZx(Integer zx) {
        this.zx = zx;
    }

    public Integer getYg() {
        return yg;
    }

    public void setYg(Integer yg) {
        this.yg = yg;
    }

    @Override
    public String toString() {
        return "FwStatusDTO{" +
                "yy=" + yy +
                ", sd=" + sd +
                ", cf=" + cf +
                ", zjgcdy=" + zjgcdy +
                ", dyi=" + dyi +
                ", dj=" + dj +
                ", ydya=" + ydya +
                ", dya=" + dya +
                ", ycf=" + ycf +
                ", zx=" + zx +
                ", yg=" + yg +
                '}';
    }
}
