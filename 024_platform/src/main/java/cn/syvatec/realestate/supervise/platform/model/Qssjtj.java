/*
 * Carries per-region statistics for thirteen categories, as the field comments list them, with
 * each category counted four ways, and nests rows of the same type through children to form a
 * region tree. The fifty-two counts are boxed Integers in four blocks. The blocks share one
 * category order and differ only by the suffixes qlsl, jrsl, hjsl and byzsl. Every member is a
 * plain accessor with no checks or derived values, so any sum or comparison across blocks is left
 * to the callers.
 */
package cn.syvatec.realestate.supervise.platform.model;

import java.util.List;

/**
 * Unlike Ptjrjcfk, this type does not override equals or hashCode, so two rows with the same
 * counts are distinct keys in a set or map and compare equal only when they are the same object.
 */
public class Qssjtj {
    //区县名称
    private String qhmc;
    //区县代码
    private String qhdm;
    //分代码
    private String fdm;
    //抵押权
    private Integer dyaqqlsl;
    //地役权
    private Integer dyiqqlsl;
    //房地产权1
    private Integer fdcq1qlsl;
    //房地产权2
    private Integer fdcq2qlsl;
    // 海域
    private Integer hqlsl;
    // 建设用地使用权
    private Integer jsydsyqqlsl;
    // 林权
    private Integer lqqlsl;
    // 农用地使用权
    private Integer nydsyqqlsl;
    // 土地所有权
    private Integer tdsyqqlsl;
    // 预告登记
    private Integer ygdjqlsl;
    //异议登记
    private Integer yydjqlsl;
    //宗地基本信息
    private Integer zdjbxxqlsl;
    //自然幢
    private Integer zrzqlsl;
    //抵押权
    private Integer dyaqjrsl;
    //地役权
    private Integer dyiqjrsl;
    //房地产权1
    private Integer fdcq1jrsl;
    //房地产权2
    private Integer fdcq2jrsl;
    //海域
    private Integer hjrsl;
    // 建设用地使用权
    private Integer jsydsyqjrsl;
    // 林权
    private Integer lqjrsl;
    // 农用地使用权
    private Integer nydsyqjrsl;
    // 土地所有权
    private Integer tdsyqjrsl;
    // 预告登记
    private Integer ygdjjrsl;
    //异议登记
    private Integer yydjjrsl;
    //宗地基本信息
    private Integer zdjbxxjrsl;
    //自然幢
    private Integer zrzjrsl;
    //抵押权
    private Integer dyaqhjsl;
    //地役权
    private Integer dyiqhjsl;
    //房地产权1
    private Integer fdcq1hjsl;
    //房地产权2
    private Integer fdcq2hjsl;
    //海域
    private Integer hhjsl;
    // 建设用地使用权
    private Integer jsydsyqhjsl;
    // 林权
    private Integer lqhjsl;
    // 农用地使用权
    private Integer nydsyqhjsl;
    // 土地所有权
    private Integer tdsyqhjsl;
    // 预告登记
    private Integer ygdjhjsl;
    //异议登记
    private Integer yydjhjsl;
    //宗地基本信息
    private Integer zdjbxxhjsl;
    //自然幢
    private Integer zrzhjsl;
    //抵押权
    private Integer dyaqbyzsl;
    //地役权
    private Integer dyiqbyzsl;
    //房地产权1
    private Integer fdcq1byzsl;
    //房地产权2
    private Integer fdcq2byzsl;
    //海域
    private Integer hbyzsl;
    // 建设用地使用权
    private Integer jsydsyqbyzsl;
    // 林权
    private Integer lqbyzsl;
    // 农用地使用权
    private Integer nydsyqbyzsl;
    // 土地所有权
    private Integer tdsyqbyzsl;
    // 预告登记
    private Integer ygdjbyzsl;
    //异议登记
    private Integer yydjbyzsl;
    //宗地基本信息
    private Integer zdjbxxbyzsl;
    //自然幢
    private Integer zrzbyzsl;

    /**
     * Child rows of the same type, each with its own fifty-two counts; nothing here sums them into
     * the parent, so a parent's counts are whatever its setters were given.
     */
    private List<Qssjtj> children;

    /**
     * The accessors follow the JavaBeans pattern in which the property name is the field name, so
     * a bean tool maps getQhmc and setQhmc to the property qhmc.
     */
    public String getQhmc() {
        return qhmc;
    }

    public void setQhmc(String qhmc) {
        this.qhmc = qhmc;
    }

    public String getQhdm() {
        return qhdm;
    }

    public void setQhdm(String qhdm) {
        this.qhdm = qhdm;
    }

    /**
     * fdm sits beside qhdm with no format check or link between them; both are stored exactly as
     * given.
     */
    public String getFdm() {
        return fdm;
    }

    public void setFdm(String fdm) {
        this.fdm = fdm;
    }

    /**
     * First of the qlsl block. Each getter returns the boxed value as stored, which is null until
     * its setter runs, so unboxing it into an int without a null check throws
     * NullPointerException.
     */
    public Integer getDyaqqlsl() {
        return dyaqqlsl;
    }

    public void setDyaqqlsl(Integer dyaqqlsl) {
        this.dyaqqlsl = dyaqqlsl;
    }

    public Integer getDyiqqlsl() {
        return dyiqqlsl;
    }

    public void setDyiqqlsl(Integer dyiqqlsl) {
        this.dyiqqlsl = dyiqqlsl;
    }

    /**
     * The two real-estate-right kinds are kept apart as fdcq1 and fdcq2 in every block; a total
     * across both has to add the two getters.
     */
    public Integer getFdcq1qlsl() {
        return fdcq1qlsl;
    }

    public void setFdcq1qlsl(Integer fdcq1qlsl) {
        this.fdcq1qlsl = fdcq1qlsl;
    }

    public Integer getFdcq2qlsl() {
        return fdcq2qlsl;
    }

    public void setFdcq2qlsl(Integer fdcq2qlsl) {
        this.fdcq2qlsl = fdcq2qlsl;
    }

    /**
     * The sea-area category uses the one-letter stem h, so its four fields are hqlsl, hjrsl, hhjsl
     * and hbyzsl.
     */
    public Integer getHqlsl() {
        return hqlsl;
    }

    public void setHqlsl(Integer hqlsl) {
        this.hqlsl = hqlsl;
    }

    public Integer getJsydsyqqlsl() {
        return jsydsyqqlsl;
    }

    public void setJsydsyqqlsl(Integer jsydsyqqlsl) {
        this.jsydsyqqlsl = jsydsyqqlsl;
    }

    public Integer getLqqlsl() {
        return lqqlsl;
    }

    public void setLqqlsl(Integer lqqlsl) {
        this.lqqlsl = lqqlsl;
    }

    public Integer getNydsyqqlsl() {
        return nydsyqqlsl;
    }

    public void setNydsyqqlsl(Integer nydsyqqlsl) {
        this.nydsyqqlsl = nydsyqqlsl;
    }

    public Integer getTdsyqqlsl() {
        return tdsyqqlsl;
    }

    public void setTdsyqqlsl(Integer tdsyqqlsl) {
        this.tdsyqqlsl = tdsyqqlsl;
    }

    public Integer getYgdjqlsl() {
        return ygdjqlsl;
    }

    public void setYgdjqlsl(Integer ygdjqlsl) {
        this.ygdjqlsl = ygdjqlsl;
    }

    public Integer getYydjqlsl() {
        return yydjqlsl;
    }

    /**
     * Setters accept null, which puts a count back in the unset state rather than at zero.
     */
    public void setYydjqlsl(Integer yydjqlsl) {
        this.yydjqlsl = yydjqlsl;
    }

    public Integer getZdjbxxqlsl() {
        return zdjbxxqlsl;
    }

    public void setZdjbxxqlsl(Integer zdjbxxqlsl) {
        this.zdjbxxqlsl = zdjbxxqlsl;
    }

    public Integer getZrzqlsl() {
        return zrzqlsl;
    }

    public void setZrzqlsl(Integer zrzqlsl) {
        this.zrzqlsl = zrzqlsl;
    }

    /**
     * Start of the jrsl block, in the same thirteen-category order as the qlsl block above; for
     * example, getDyaqjrsl pairs with getDyaqqlsl for the 抵押权 category.
     */
    public Integer getDyaqjrsl() {
        return dyaqjrsl;
    }

    public void setDyaqjrsl(Integer dyaqjrsl) {
        this.dyaqjrsl = dyaqjrsl;
    }

    public Integer getDyiqjrsl() {
        return dyiqjrsl;
    }

    public void setDyiqjrsl(Integer dyiqjrsl) {
        this.dyiqjrsl = dyiqjrsl;
    }

    public Integer getFdcq1jrsl() {
        return fdcq1jrsl;
    }

    public void setFdcq1jrsl(Integer fdcq1jrsl) {
        this.fdcq1jrsl = fdcq1jrsl;
    }

    public Integer getFdcq2jrsl() {
        return fdcq2jrsl;
    }

    public void setFdcq2jrsl(Integer fdcq2jrsl) {
        this.fdcq2jrsl = fdcq2jrsl;
    }

    public Integer getHjrsl() {
        return hjrsl;
    }

    public void setHjrsl(Integer hjrsl) {
        this.hjrsl = hjrsl;
    }

    public Integer getJsydsyqjrsl() {
        return jsydsyqjrsl;
    }

    public void setJsydsyqjrsl(Integer jsydsyqjrsl) {
        this.jsydsyqjrsl = jsydsyqjrsl;
    }

    public Integer getLqjrsl() {
        return lqjrsl;
    }

    public void setLqjrsl(Integer lqjrsl) {
        this.lqjrsl = lqjrsl;
    }

    public Integer getNydsyqjrsl() {
        return nydsyqjrsl;
    }

    public void setNydsyqjrsl(Integer nydsyqjrsl) {
        this.nydsyqjrsl = nydsyqjrsl;
    }

    public Integer getTdsyqjrsl() {
        return tdsyqjrsl;
    }

    public void setTdsyqjrsl(Integer tdsyqjrsl) {
        this.tdsyqjrsl = tdsyqjrsl;
    }

    public Integer getYgdjjrsl() {
        return ygdjjrsl;
    }

    public void setYgdjjrsl(Integer ygdjjrsl) {
        this.ygdjjrsl = ygdjjrsl;
    }

    public Integer getYydjjrsl() {
        return yydjjrsl;
    }

    public void setYydjjrsl(Integer yydjjrsl) {
        this.yydjjrsl = yydjjrsl;
    }

    public Integer getZdjbxxjrsl() {
        return zdjbxxjrsl;
    }

    public void setZdjbxxjrsl(Integer zdjbxxjrsl) {
        this.zdjbxxjrsl = zdjbxxjrsl;
    }

    public Integer getZrzjrsl() {
        return zrzjrsl;
    }

    public void setZrzjrsl(Integer zrzjrsl) {
        this.zrzjrsl = zrzjrsl;
    }

    /**
     * Start of the hjsl block. Its values are stored on their own, so nothing here makes them
     * equal to, or derives them from, the qlsl or jrsl counts of the same category.
     */
    public Integer getDyaqhjsl() {
        return dyaqhjsl;
    }

    public void setDyaqhjsl(Integer dyaqhjsl) {
        this.dyaqhjsl = dyaqhjsl;
    }

    public Integer getDyiqhjsl() {
        return dyiqhjsl;
    }

    public void setDyiqhjsl(Integer dyiqhjsl) {
        this.dyiqhjsl = dyiqhjsl;
    }

    public Integer getFdcq1hjsl() {
        return fdcq1hjsl;
    }

    public void setFdcq1hjsl(Integer fdcq1hjsl) {
        this.fdcq1hjsl = fdcq1hjsl;
    }

    public Integer getFdcq2hjsl() {
        return fdcq2hjsl;
    }

    public void setFdcq2hjsl(Integer fdcq2hjsl) {
        this.fdcq2hjsl = fdcq2hjsl;
    }

    /**
     * Here the stem h meets the suffix hjsl, giving hhjsl; renaming the field would also rename
     * the bean property seen by any tool that reads bean properties.
     */
    public Integer getHhjsl() {
        return hhjsl;
    }

    public void setHhjsl(Integer hhjsl) {
        this.hhjsl = hhjsl;
    }

    public Integer getJsydsyqhjsl() {
        return jsydsyqhjsl;
    }

    public void setJsydsyqhjsl(Integer jsydsyqhjsl) {
        this.jsydsyqhjsl = jsydsyqhjsl;
    }

    public Integer getLqhjsl() {
        return lqhjsl;
    }

    public void setLqhjsl(Integer lqhjsl) {
        this.lqhjsl = lqhjsl;
    }

    public Integer getNydsyqhjsl() {
        return nydsyqhjsl;
    }

    public void setNydsyqhjsl(Integer nydsyqhjsl) {
        this.nydsyqhjsl = nydsyqhjsl;
    }

    public Integer getTdsyqhjsl() {
        return tdsyqhjsl;
    }

    public void setTdsyqhjsl(Integer tdsyqhjsl) {
        this.tdsyqhjsl = tdsyqhjsl;
    }

    public Integer getYgdjhjsl() {
        return ygdjhjsl;
    }

    public void setYgdjhjsl(Integer ygdjhjsl) {
        this.ygdjhjsl = ygdjhjsl;
    }

    public Integer getYydjhjsl() {
        return yydjhjsl;
    }

    public void setYydjhjsl(Integer yydjhjsl) {
        this.yydjhjsl = yydjhjsl;
    }

    public Integer getZdjbxxhjsl() {
        return zdjbxxhjsl;
    }

    public void setZdjbxxhjsl(Integer zdjbxxhjsl) {
        this.zdjbxxhjsl = zdjbxxhjsl;
    }

    public Integer getZrzhjsl() {
        return zrzhjsl;
    }

    public void setZrzhjsl(Integer zrzhjsl) {
        this.zrzhjsl = zrzhjsl;
    }

    /**
     * Start of the byzsl block, the last of the four; with thirteen categories in each block, the
     * class holds fifty-two counters in all.
     */
    public Integer getDyaqbyzsl() {
        return dyaqbyzsl;
    }

    public void setDyaqbyzsl(Integer dyaqbyzsl) {
        this.dyaqbyzsl = dyaqbyzsl;
    }

    public Integer getDyiqbyzsl() {
        return dyiqbyzsl;
    }

    public void setDyiqbyzsl(Integer dyiqbyzsl) {
        this.dyiqbyzsl = dyiqbyzsl;
    }

    public Integer getFdcq1byzsl() {
        return fdcq1byzsl;
    }

    public void setFdcq1byzsl(Integer fdcq1byzsl) {
        this.fdcq1byzsl = fdcq1byzsl;
    }

    public Integer getFdcq2byzsl() {
        return fdcq2byzsl;
    }

    public void setFdcq2byzsl(Integer fdcq2byzsl) {
        this.fdcq2byzsl = fdcq2byzsl;
    }

    public Integer getHbyzsl() {
        return hbyzsl;
    }

    public void setHbyzsl(Integer hbyzsl) {
        this.hbyzsl = hbyzsl;
    }

    public Integer getJsydsyqbyzsl() {
        return jsydsyqbyzsl;
    }

    public void setJsydsyqbyzsl(Integer jsydsyqbyzsl) {
        this.jsydsyqbyzsl = jsydsyqbyzsl;
    }

    public Integer getLqbyzsl() {
        return lqbyzsl;
    }

    public void setLqbyzsl(Integer lqbyzsl) {
        this.lqbyzsl = lqbyzsl;
    }

    public Integer getNydsyqbyzsl() {
        return nydsyqbyzsl;
    }

    public void setNydsyqbyzsl(Integer nydsyqbyzsl) {
        this.nydsyqbyzsl = nydsyqbyzsl;
    }

    public Integer getTdsyqbyzsl() {
        return tdsyqbyzsl;
    }

    public void setTdsyqbyzsl(Integer tdsyqbyzsl) {
        this.tdsyqbyzsl = tdsyqbyzsl;
    }

    public Integer getYgdjbyzsl() {
        return ygdjbyzsl;
    }

    public void setYgdjbyzsl(Integer ygdjbyzsl) {
        this.ygdjbyzsl = ygdjbyzsl;
    }

    public Integer getYydjbyzsl() {
        return yydjbyzsl;
    }

    public void setYydjbyzsl(Integer yydjbyzsl) {
        this.yydjbyzsl = yydjbyzsl;
    }

    public Integer getZdjbxxbyzsl() {
        return zdjbxxbyzsl;
    }

    public void setZdjbxxbyzsl(Integer zdjbxxbyzsl) {
        this.zdjbxxbyzsl = zdjbxxbyzsl;
    }

    /**
     * Last counter of the last block; a new category needs one field plus a getter and setter in
     * each of the four blocks to keep the shared order.
     */
    public Integer getZrzbyzsl() {
        return zrzbyzsl;
    }

    public void setZrzbyzsl(Integer zrzbyzsl) {
        this.zrzbyzsl = zrzbyzsl;
    }

    /**
     * Returns the stored list itself, which stays null until setChildren runs, so a walk over the
     * tree has to check for null as well as for an empty list.
     */
    public List<Qssjtj> getChildren() {
        return children;
    }

    /**
     * Keeps the caller's reference rather than a copy, so adding to that list later adds children
     * to this row.
     */
    public void setChildren(List<Qssjtj> children) {
        this.children = children;
    }
}
