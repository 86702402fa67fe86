/*
 * Holds one region's row of check-feedback counts and a success-rate string, and nests further
 * rows of the same type through children, so a whole report forms a tree. Plain getters and
 * setters read and replace each field with no checks, so any field, including children, may be
 * null. Value equality covers every field and recurses through the subtree.
 */
package cn.syvatec.realestate.supervise.platform.model;

import java.util.List;
import java.util.Objects;

/**
 * ptjrjcfk 平台进入检查反馈表
 *
 */
public class Ptjrjcfk {
    // 区划名称
    private String qhmc;
    // 区县代码
    private String qhdm;

    // 区划级别
    private String qhjb;

    // 分代码
    private String fdm;

    //待办事项未处理数
    private Integer dbslwlts;
    //未检入待办入账条数
    private Integer wjrdbrzts;
    //待办入账当天未处理条数
    private Integer dbrzdblwlts;
    //检入入账总数量
    private Integer jrrzzsl;
    //检入入账成功数量
    private Integer jrrzcgsl;
    //检入入账失败数量
    private Integer jrrzsbsl;
    //成功率
    private String cgl;
    //未按时处理待办入账条数
    private Integer wasscdbrzts;

    /**
     * Child rows of the same type; null and an empty list are different values for equals, so a
     * leaf built with one will not equal a leaf built with the other.
     */
    private List<Ptjrjcfk> children;

    public List<Ptjrjcfk> getChildren() {
        return children;
    }

    /**
     * Stores the caller's list reference as it is, so later changes to that list also change this
     * node and its hash code.
     */
    public void setChildren(List<Ptjrjcfk> children) {
        this.children = children;
    }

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

    public Integer getDbslwlts() {
        return dbslwlts;
    }

    public void setDbslwlts(Integer dbslwlts) {
        this.dbslwlts = dbslwlts;
    }

    public Integer getWjrdbrzts() {
        return wjrdbrzts;
    }

    public void setWjrdbrzts(Integer wjrdbrzts) {
        this.wjrdbrzts = wjrdbrzts;
    }

    public Integer getDbrzdblwlts() {
        return dbrzdblwlts;
    }

    public void setDbrzdblwlts(Integer dbrzdblwlts) {
        this.dbrzdblwlts = dbrzdblwlts;
    }

    public Integer getJrrzzsl() {
        return jrrzzsl;
    }

    public void setJrrzzsl(Integer jrrzzsl) {
        this.jrrzzsl = jrrzzsl;
    }

    public Integer getJrrzcgsl() {
        return jrrzcgsl;
    }

    public void setJrrzcgsl(Integer jrrzcgsl) {
        this.jrrzcgsl = jrrzcgsl;
    }

    public Integer getJrrzsbsl() {
        return jrrzsbsl;
    }

    public void setJrrzsbsl(Integer jrrzsbsl) {
        this.jrrzsbsl = jrrzsbsl;
    }

    public String getCgl() {
        return cgl;
    }

    public void setCgl(String cgl) {
        this.cgl = cgl;
    }

    public Integer getWasscdbrzts() {
        return wasscdbrzts;
    }

    public void setWasscdbrzts(Integer wasscdbrzts) {
        this.wasscdbrzts = wasscdbrzts;
    }

    /**
     * Two rows are equal only when all thirteen fields match, with a null matching a null through
     * Objects.equals; children is compared with List.equals, which calls equals on each child in
     * order, so whole subtrees are compared. Using getClass rather than instanceof means a
     * subclass instance is never equal to a plain one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Ptjrjcfk ptjrjcfk = (Ptjrjcfk) o;
        return Objects.equals(qhmc, ptjrjcfk.qhmc) &&
                Objects.equals(qhdm, ptjrjcfk.qhdm) &&
                Objects.equals(qhjb, ptjrjcfk.qhjb) &&
                Objects.equals(fdm, ptjrjcfk.fdm) &&
                Objects.equals(dbslwlts, ptjrjcfk.dbslwlts) &&
                Objects.equals(wjrdbrzts, ptjrjcfk.wjrdbrzts) &&
                Objects.equals(dbrzdblwlts, ptjrjcfk.dbrzdblwlts) &&
                Objects.equals(jrrzzsl, ptjrjcfk.jrrzzsl) &&
                Objects.equals(jrrzcgsl, ptjrjcfk.jrrzcgsl) &&
                Objects.equals(jrrzsbsl, ptjrjcfk.jrrzsbsl) &&
                Objects.equals(wasscdbrzts,ptjrjcfk.wasscdbrzts)&&
                Objects.equals(cgl, ptjrjcfk.cgl) &&
                Objects.equals(children, ptjrjcfk.children);
    }

    /**
     * Hashes the same thirteen fields as equals, so equal rows share a hash; the argument order
     * differs from equals (cgl before wasscdbrzts), but only the set of fields matters. Because
     * children is included, a row kept in a HashSet or used as a HashMap key must not have its
     * fields or subtree changed afterwards.
     */
    @Override
    public int hashCode() {
        return Objects.hash(qhmc, qhdm, qhjb, fdm, dbslwlts, wjrdbrzts, dbrzdblwlts,
                jrrzzsl, jrrzcgsl, jrrzsbsl, cgl,wasscdbrzts, children);
    }

}
