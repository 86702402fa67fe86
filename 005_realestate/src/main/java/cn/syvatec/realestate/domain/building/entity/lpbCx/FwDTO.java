/*
 * Describes one house through fourteen properties, every one typed Bz, held in private fields with
 * a plain getter and setter each and labelled for Swagger docs. No field is set at construction.
 * Each stays null until its setter runs, so a reader must expect any of them to be missing.
 * toString joins the fields in declaration order by string concatenation. A null field prints as
 * null, and a set one prints whatever Bz's own toString returns.
 */
package cn.syvatec.realestate.domain.building.entity.lpbCx;

import io.swagger.annotations.ApiModelProperty;

/**
 * 房屋信息必需属性
 */
public class FwDTO {
    @ApiModelProperty("合并方向")
    private Bz hbfx;
    @ApiModelProperty("合并户室")
    private Bz hbhs;
    @ApiModelProperty("房屋户室主键")
    private Bz fwHsIndex;
    @ApiModelProperty("不动产单元号")
    private Bz bdcdyh;
    @ApiModelProperty("房屋编码")
    private Bz fwbm;
    /**
     * wlcs and dycs share their names with the floor fields on CfwDTO, but there they are Strings
     * and here they are Bz, so the two are not directly assignable to each other.
     */
    @ApiModelProperty("物理层数")
    private Bz wlcs;
    @ApiModelProperty("定义层数")
    private Bz dycs;
    @ApiModelProperty("房间号")
    private Bz fjh;
    @ApiModelProperty("顺序号")
    private Bz sxh;
    @ApiModelProperty("坐落")
    private Bz zl;
    /**
     * dyh likewise shares its name with the String dyh on DyFwDTO, which is what orders units;
     * this Bz field plays no part in that ordering.
     */
    @ApiModelProperty("单元号")
    private Bz dyh;
    /**
     * jzmj is a Bz like the rest, not a numeric type, so summing or comparing it depends on how
     * that type exposes its value.
     */
    @ApiModelProperty("建筑面积")
    private Bz jzmj;
    @ApiModelProperty("规划用途")
    private Bz ghyt;
    @ApiModelProperty("房屋类型")
    private Bz fwlx;

    public Bz getHbfx() {
        return hbfx;
    }

    public void setHbfx(Bz hbfx) {
        this.hbfx = hbfx;
    }

    public Bz getHbhs() {
        return hbhs;
    }

    public void setHbhs(Bz hbhs) {
        this.hbhs = hbhs;
    }

    public Bz getFwHsIndex() {
        return fwHsIndex;
    }

    public void setFwHsIndex(Bz fwHsIndex) {
        this.fwHsIndex = fwHsIndex;
    }

    public Bz getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(Bz bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public Bz getFwbm() {
        return fwbm;
    }

    public void setFwbm(Bz fwbm) {
        this.fwbm = fwbm;
    }

    public Bz getWlcs() {
        return wlcs;
    }

    public void setWlcs(Bz wlcs) {
        this.wlcs = wlcs;
    }

    public Bz getDycs() {
        return dycs;
    }

    public void setDycs(Bz dycs) {
        this.dycs = dycs;
    }

    public Bz getFjh() {
        return fjh;
    }

    public void setFjh(Bz fjh) {
        this.fjh = fjh;
    }

    public Bz getSxh() {
        return sxh;
    }

    public void setSxh(Bz sxh) {
        this.sxh = sxh;
    }

    public Bz getZl() {
        return zl;
    }

    public void setZl(Bz zl) {
        this.zl = zl;
    }

    public Bz getDyh() {
        return dyh;
    }

    public void setDyh(Bz dyh) {
        this.dyh = dyh;
    }

    public Bz getJzmj() {
        return jzmj;
    }

    public void setJzmj(Bz jzmj) {
        this.jzmj = jzmj;
    }

    public Bz getGhyt() {
        return ghyt;
    }

    public void setGhyt(Bz ghyt) {
        this.ghyt = ghyt;
    }

    public Bz getFwlx() {
        return fwlx;
    }

    public void setFwlx(Bz fwlx) {
        this.fwlx = fwlx;
    }

    @Override
    public String toString() {
        return "FwDTO{" +
                "hbfx=" + hbfx +
                ", hbhs=" + hbhs +
                ", fwHsIndex=" + fwHsIndex +
                ", bdcdyh=" + bdcdyh +
                ", fwbm=" + fwbm +
                ", wlcs=" + wlcs +
                ", dycs=" + dycs +
                ", fjh=" + fjh +
                ", sxh=" + sxh +
                ", zl=" + zl +
                ", dyh=" + dyh +
                ", jzmj=" + jzmj +
                ", ghyt=" + ghyt +
                ", fwlx=" + fwlx +
                '}';
    }
}
