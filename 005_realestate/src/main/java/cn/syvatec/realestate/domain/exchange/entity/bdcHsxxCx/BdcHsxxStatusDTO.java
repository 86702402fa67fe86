/*
 * Holds a set of status values as boxed Integers, each with a plain getter and setter and no range
 * checks. Because the fields are Integer rather than int, an unset value stays null instead of
 * defaulting to 0. Readers must tell "not provided" apart from zero.
 */
package cn.syvatec.realestate.domain.exchange.entity.bdcHsxxCx;

import io.swagger.annotations.ApiModelProperty;

public class BdcHsxxStatusDTO {
    /**
     * Unboxing any of these fields into an int, for example in "if (getCf() > 0)", throws
     * NullPointerException when the field was never set. Compare with null first.
     */
    @ApiModelProperty(value = "异议")
    private Integer yy;
    @ApiModelProperty(value = "查封")
    private Integer cf;
    @ApiModelProperty(value = "登记状态")
    private Integer dj;
    @ApiModelProperty(value = "可售")
    private Integer ks;
    @ApiModelProperty(value = "预抵押")
    private Integer ydya;
    @ApiModelProperty(value = "抵押")
    private Integer dya;
    @ApiModelProperty(value = "预告")
    private Integer yg;
    @ApiModelProperty(value = "产权")
    private Integer cq;
    @ApiModelProperty(value = "锁定")
    private Integer sd;
    /**
     * The annotation describes zjgcdy as a count. The class does not limit it or any other field,
     * so negative or large values are stored unchanged.
     */
    @ApiModelProperty(value = "现势在建工程抵押次数")
    private Integer zjgcdy;
    @ApiModelProperty(value = "地役")
    private Integer dyi;
    @ApiModelProperty(value = "已售")
    private Integer ys;
    @ApiModelProperty(value = "预查封")
    private Integer ycf;

    /**
     * zx is the only status field without an ApiModelProperty annotation, so it has no description
     * in the generated Swagger model.
     */
    private Integer zx;

    public Integer getYy() {
        return yy;
    }

    public void setYy(Integer yy) {
        this.yy = yy;
    }

    public Integer getCf() {
        return cf;
    }

    public void setCf(Integer cf) {
        this.cf = cf;
    }

    public Integer getDj() {
        return dj;
    }

    public void setDj(Integer dj) {
        this.dj = dj;
    }

    public Integer getKs() {
        return ks;
    }

    public void setKs(Integer ks) {
        this.ks = ks;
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

    public Integer getYg() {
        return yg;
    }

    public void setYg(Integer yg) {
        this.yg = yg;
    }

    public Integer getCq() {
        return cq;
    }

    public void setCq(Integer cq) {
        this.cq = cq;
    }

    public Integer getSd() {
        return sd;
    }

    public void setSd(Integer sd) {
        this.sd = sd;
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

    public Integer getYs() {
        return ys;
    }

    public void setYs(Integer ys) {
        this.ys = ys;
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

    @Override
    public String toString() {
        // Integer values are printed without quotes, so an unset field shows as zx=null and a zero
        // shows as zx=0. This makes the two cases easy to tell apart in logs.
        return "BdcHsxxStatusDTO{" +
                "yy=" + yy +
                ", cf=" + cf +
                ", dj=" + dj +
                ", ks=" + ks +
                ", ydya=" + ydya +
                ", dya=" + dya +
                ", yg=" + yg +
                ", cq=" + cq +
                ", sd=" + sd +
                ", zjgcdy=" + zjgcdy +
                ", dyi=" + dyi +
                ", ys=" + ys +
                ", ycf=" + ycf +
                ", zx=" + zx +
                '}';
    }
}
