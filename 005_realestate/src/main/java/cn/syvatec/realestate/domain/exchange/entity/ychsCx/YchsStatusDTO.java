/*
 * Carries status values for one predicted unit as boxed Integers; per the annotations these range
 * from counts of records to yes/no markers. Boxing lets a field be null when the source gives no
 * value, which is distinct from 0. The class only stores and prints these values and defines no
 * meaning for the numbers.
 */
package cn.syvatec.realestate.domain.exchange.entity.ychsCx;

import io.swagger.annotations.ApiModelProperty;

/**
 * 预测户室状态实体
 */
public class YchsStatusDTO {
    /**
     * Count fields such as yy and cf are not checked against negative values, and any of them may
     * be null.
     */
    @ApiModelProperty(value = "异议次数")
    private Integer yy;
    @ApiModelProperty(value = "查封次数")
    private Integer cf;
    /**
     * dj, ks, cq, sd, ys and zx are labelled as yes/no questions but typed Integer, and this class
     * sets no rule for which number means yes, so compare against the values the producer uses.
     */
    @ApiModelProperty(value = "是否登记")
    private Integer dj;
    @ApiModelProperty(value = "是否可售")
    private Integer ks;
    @ApiModelProperty(value = "预抵押次数")
    private Integer ydya;
    @ApiModelProperty(value = "抵押次数")
    private Integer dya;
    @ApiModelProperty(value = "预告次数")
    private Integer yg;
    @ApiModelProperty(value = "是否草签")
    private Integer cq;
    @ApiModelProperty(value = "是否锁定")
    private Integer sd;
    @ApiModelProperty(value = "在建工程抵押次数")
    private Integer zjgcdy;
    @ApiModelProperty(value = "地役次数")
    private Integer dyi;
    @ApiModelProperty(value = "是否已售")
    private Integer ys;
    @ApiModelProperty(value = "预查封次数")
    private Integer ycf;
    @ApiModelProperty(value = "是否注销")
    private Integer zx;

    /**
     * Getters return the boxed value, so assigning a null result to an int, as in int n =
     * s.getCf(), throws NullPointerException; check for null or supply a default first.
     */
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

    /**
     * Prints the raw numbers unquoted in declaration order, with null for unset fields.
     */
    @Override
    public String toString() {
        return "YchsStatusDTO{" +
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
