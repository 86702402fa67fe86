/*
 * Holds one node of a tree: names and codes as Strings, two primitive double values, several
 * Integer counts, Double shares and a list of child nodes of the same type. Nothing here computes
 * a value, share or count, and nothing links children to parents beyond the list the caller sets.
 */
package cn.syvatec.realestate.supervise.platform.model;

import java.util.List;

/**
 * 评价得分情况: one region's access-quality scores as the supervise server (025, server.jrqsdfqk*.url) answers them.
 */
public class Pjdfqk {
    private String xzqhmc;
    private String qhdm;
    private String fdm;
    private String qhjb;
    /**
     * bqdf and sqdf are primitive doubles, so they default to 0.0 and can never be null, unlike
     * the boxed fields below; a missing value and a real zero look the same.
     */
    private double bqdf;
    private double sqdf;
    /**
     * The five count fields are boxed Integers that start null; unboxing a null one throws a
     * NullPointerException.
     */
    private Integer manfengs;
    private Integer sdgegs;
    private Integer zdgs;
    private Integer jigegs;
    private Integer linfengs;
    /**
     * jrdbl1zb, jrdbl2zb and jrdbl3zb are boxed Double values, so each may be null.
     */
    private Double jrdbl1zb;
    private Double jrdbl2zb;
    private Double jrdbl3zb;
    /**
     * bq and sq fields come in matching pairs: bqsbcg with sqsbcg and bqsbsb with sqsbsb, just as
     * zb pairs with sqzb and bqdf with sqdf.
     */
    private Integer bqsbcg;
    private Integer bqsbsb;
    private Integer sqsbcg;
    private Integer sqsbsb;
    private Double zb;
    private Double sqzb;
    /**
     * childrens holds nodes of this same class, so the tree can nest to any depth; the setter
     * keeps the list passed in, so later changes to it show up here, and the field stays null
     * until set.
     */
    private List<Pjdfqk> childrens;

    public String getXzqhmc() {
        return xzqhmc;
    }

    public void setXzqhmc(String xzqhmc) {
        this.xzqhmc = xzqhmc;
    }

    public String getQhdm() {
        return qhdm;
    }

    public void setQhdm(String qhdm) {
        this.qhdm = qhdm;
    }

    public String getFdm() {
        return fdm;
    }

    public void setFdm(String fdm) {
        this.fdm = fdm;
    }

    public String getQhjb() {
        return qhjb;
    }

    public void setQhjb(String qhjb) {
        this.qhjb = qhjb;
    }

    public double getBqdf() {
        return bqdf;
    }

    public void setBqdf(double bqdf) {
        this.bqdf = bqdf;
    }

    public double getSqdf() {
        return sqdf;
    }

    public void setSqdf(double sqdf) {
        this.sqdf = sqdf;
    }

    public Integer getManfengs() {
        return manfengs;
    }

    public void setManfengs(Integer manfengs) {
        this.manfengs = manfengs;
    }

    public Integer getSdgegs() {
        return sdgegs;
    }

    public void setSdgegs(Integer sdgegs) {
        this.sdgegs = sdgegs;
    }

    public Integer getZdgs() {
        return zdgs;
    }

    public void setZdgs(Integer zdgs) {
        this.zdgs = zdgs;
    }

    public Integer getJigegs() {
        return jigegs;
    }

    public void setJigegs(Integer jigegs) {
        this.jigegs = jigegs;
    }

    public Integer getLinfengs() {
        return linfengs;
    }

    public void setLinfengs(Integer linfengs) {
        this.linfengs = linfengs;
    }

    public Double getJrdbl1zb() {
        return jrdbl1zb;
    }

    public void setJrdbl1zb(Double jrdbl1zb) {
        this.jrdbl1zb = jrdbl1zb;
    }

    public Double getJrdbl2zb() {
        return jrdbl2zb;
    }

    public void setJrdbl2zb(Double jrdbl2zb) {
        this.jrdbl2zb = jrdbl2zb;
    }

    public Double getJrdbl3zb() {
        return jrdbl3zb;
    }

    public void setJrdbl3zb(Double jrdbl3zb) {
        this.jrdbl3zb = jrdbl3zb;
    }

    public Integer getBqsbcg() {
        return bqsbcg;
    }

    public void setBqsbcg(Integer bqsbcg) {
        this.bqsbcg = bqsbcg;
    }

    public Integer getBqsbsb() {
        return bqsbsb;
    }

    public void setBqsbsb(Integer bqsbsb) {
        this.bqsbsb = bqsbsb;
    }

    public Integer getSqsbcg() {
        return sqsbcg;
    }

    public void setSqsbcg(Integer sqsbcg) {
        this.sqsbcg = sqsbcg;
    }

    public Integer getSqsbsb() {
        return sqsbsb;
    }

    public void setSqsbsb(Integer sqsbsb) {
        this.sqsbsb = sqsbsb;
    }

    public Double getZb() {
        return zb;
    }

    public void setZb(Double zb) {
        this.zb = zb;
    }

    public Double getSqzb() {
        return sqzb;
    }

    public void setSqzb(Double sqzb) {
        this.sqzb = sqzb;
    }

    public List<Pjdfqk> getChildrens() {
        return childrens;
    }

    public void setChildrens(List<Pjdfqk> childrens) {
        this.childrens = childrens;
    }
}
