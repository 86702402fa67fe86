/*
 * Holds one region's statistics and, through children, the statistics of the regions below it,
 * forming a tree of the same type. Region identity fields and the zb fields are Strings, while the
 * sl fields are boxed Integers that start as null. Accessors store and return values and
 * references unchanged; nothing here computes totals or ratios, so each zb field must be filled in
 * by the caller.
 */
package cn.syvatec.realestate.supervise.platform.model;

import java.util.List;

/**
 * 按区划汇总的统计信息，children为下级区划
 */
public class BdcdjZdfhtjxx {
    private String qhmc;
    private String qhdm;
    private String qhjb;
    private String fdm;
    /**
     * Boxed Integer: null until set. Unboxing a null count into an int throws
     * NullPointerException, so check it before doing arithmetic.
     */
    private Integer scdjzsl;
    private Integer bdcqzsl;
    private Integer qtghytsl;
    /**
     * Stored as text, so a ratio arrives already formatted, and its format is whatever the caller
     * supplies.
     */
    private String ghytzb;
    private Integer qtbdcqzhsl;
    private String bdcqzhzb;
    private Integer qtqllxsl;
    private String qllxzb;
    private Integer qtdjlxsl;
    private String djlxzb;
    private Integer dyqzsl;
    private Integer dyqqtqtdjsl;
    private String dyqqtdjzb;
    /**
     * Null until set, not an empty list, so code walking the tree must test for null at each
     * level. The depth is limited only by what callers build.
     */
    private List<BdcdjZdfhtjxx> children;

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

    public String getQhjb() {
        return qhjb;
    }

    public void setQhjb(String qhjb) {
        this.qhjb = qhjb;
    }

    public String getFdm() {
        return fdm;
    }

    public void setFdm(String fdm) {
        this.fdm = fdm;
    }

    public Integer getScdjzsl() {
        return scdjzsl;
    }

    public void setScdjzsl(Integer scdjzsl) {
        this.scdjzsl = scdjzsl;
    }

    public Integer getBdcqzsl() {
        return bdcqzsl;
    }

    public void setBdcqzsl(Integer bdcqzsl) {
        this.bdcqzsl = bdcqzsl;
    }

    public Integer getQtghytsl() {
        return qtghytsl;
    }

    public void setQtghytsl(Integer qtghytsl) {
        this.qtghytsl = qtghytsl;
    }

    public String getGhytzb() {
        return ghytzb;
    }

    public void setGhytzb(String ghytzb) {
        this.ghytzb = ghytzb;
    }

    public Integer getQtbdcqzhsl() {
        return qtbdcqzhsl;
    }

    public void setQtbdcqzhsl(Integer qtbdcqzhsl) {
        this.qtbdcqzhsl = qtbdcqzhsl;
    }

    public String getBdcqzhzb() {
        return bdcqzhzb;
    }

    public void setBdcqzhzb(String bdcqzhzb) {
        this.bdcqzhzb = bdcqzhzb;
    }

    public Integer getQtqllxsl() {
        return qtqllxsl;
    }

    public void setQtqllxsl(Integer qtqllxsl) {
        this.qtqllxsl = qtqllxsl;
    }

    public String getQllxzb() {
        return qllxzb;
    }

    public void setQllxzb(String qllxzb) {
        this.qllxzb = qllxzb;
    }

    public Integer getQtdjlxsl() {
        return qtdjlxsl;
    }

    public void setQtdjlxsl(Integer qtdjlxsl) {
        this.qtdjlxsl = qtdjlxsl;
    }

    public String getDjlxzb() {
        return djlxzb;
    }

    public void setDjlxzb(String djlxzb) {
        this.djlxzb = djlxzb;
    }

    public Integer getDyqzsl() {
        return dyqzsl;
    }

    public void setDyqzsl(Integer dyqzsl) {
        this.dyqzsl = dyqzsl;
    }

    public Integer getDyqqtqtdjsl() {
        return dyqqtqtdjsl;
    }

    public void setDyqqtqtdjsl(Integer dyqqtqtdjsl) {
        this.dyqqtqtdjsl = dyqqtqtdjsl;
    }

    public String getDyqqtdjzb() {
        return dyqqtdjzb;
    }

    public void setDyqqtdjzb(String dyqqtdjzb) {
        this.dyqqtdjzb = dyqqtdjzb;
    }

    /**
     * Returns the stored list itself, so adding or removing elements through it changes this
     * object's children.
     */
    public List<BdcdjZdfhtjxx> getChildren() {
        return children;
    }

    /**
     * Keeps the given reference without copying, so later changes to that list by the caller show
     * up here.
     */
    public void setChildren(List<BdcdjZdfhtjxx> children) {
        this.children = children;
    }
}
