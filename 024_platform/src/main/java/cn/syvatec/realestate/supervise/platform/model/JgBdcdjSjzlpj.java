/*
 * Holds seventeen Integer counters for one result, each exposed through a getter and setter. No
 * method adds, compares or checks them, so totals, ratios and consistency between fields are left
 * to the caller.
 */
package cn.syvatec.realestate.supervise.platform.model;

public class JgBdcdjSjzlpj {
    /**
     * Every field is a boxed Integer that starts null; unboxing a null one in int arithmetic
     * throws a NullPointerException, so callers need to default missing values first.
     */
    private Integer jrzl;
    private Integer jssl;
    /**
     * sfyc is an Integer rather than a boolean, so any flag meaning rests on the values callers
     * write.
     */
    private Integer sfyc;
    /**
     * ts is an Integer like the others; no unit or range is enforced here.
     */
    private Integer ts;
    private Integer jrsbsl;
    private Integer dbsl;
    /**
     * jzcx and dzzz fields come in matching bdsl and byzsl pairs, declared in interleaved order.
     */
    private Integer jzcxbdsl;
    private Integer dzzzbdsl;
    private Integer jzcxbyzsl;
    private Integer dzzzbyzsl;
    /**
     * zlbd and jcbd fields likewise pair up across the yxzsl, xyxzsl and jsxzsl suffixes.
     */
    private Integer zlbdyxzsl;
    private Integer jcbdyxzsl;
    private Integer zlbdxyxzsl;
    private Integer jcbdxyxzsl;
    private Integer zlbdjsxzsl;
    private Integer jcbdjsxzsl;
    /**
     * jzcxycs has no dzzz counterpart in this class.
     */
    private Integer jzcxycs;

    public Integer getJrzl() {
        return jrzl;
    }

    public void setJrzl(Integer jrzl) {
        this.jrzl = jrzl;
    }

    public Integer getJssl() {
        return jssl;
    }

    public void setJssl(Integer jssl) {
        this.jssl = jssl;
    }

    public Integer getSfyc() {
        return sfyc;
    }

    public void setSfyc(Integer sfyc) {
        this.sfyc = sfyc;
    }

    public Integer getTs() {
        return ts;
    }

    public void setTs(Integer ts) {
        this.ts = ts;
    }

    public Integer getJrsbsl() {
        return jrsbsl;
    }

    public void setJrsbsl(Integer jrsbsl) {
        this.jrsbsl = jrsbsl;
    }

    public Integer getDbsl() {
        return dbsl;
    }

    public void setDbsl(Integer dbsl) {
        this.dbsl = dbsl;
    }

    public Integer getJzcxbdsl() {
        return jzcxbdsl;
    }

    public void setJzcxbdsl(Integer jzcxbdsl) {
        this.jzcxbdsl = jzcxbdsl;
    }

    public Integer getDzzzbdsl() {
        return dzzzbdsl;
    }

    public void setDzzzbdsl(Integer dzzzbdsl) {
        this.dzzzbdsl = dzzzbdsl;
    }

    public Integer getJzcxbyzsl() {
        return jzcxbyzsl;
    }

    public void setJzcxbyzsl(Integer jzcxbyzsl) {
        this.jzcxbyzsl = jzcxbyzsl;
    }

    public Integer getDzzzbyzsl() {
        return dzzzbyzsl;
    }

    public void setDzzzbyzsl(Integer dzzzbyzsl) {
        this.dzzzbyzsl = dzzzbyzsl;
    }

    public Integer getZlbdyxzsl() {
        return zlbdyxzsl;
    }

    public void setZlbdyxzsl(Integer zlbdyxzsl) {
        this.zlbdyxzsl = zlbdyxzsl;
    }

    public Integer getJcbdyxzsl() {
        return jcbdyxzsl;
    }

    public void setJcbdyxzsl(Integer jcbdyxzsl) {
        this.jcbdyxzsl = jcbdyxzsl;
    }

    public Integer getZlbdxyxzsl() {
        return zlbdxyxzsl;
    }

    public void setZlbdxyxzsl(Integer zlbdxyxzsl) {
        this.zlbdxyxzsl = zlbdxyxzsl;
    }

    public Integer getJcbdxyxzsl() {
        return jcbdxyxzsl;
    }

    public void setJcbdxyxzsl(Integer jcbdxyxzsl) {
        this.jcbdxyxzsl = jcbdxyxzsl;
    }

    public Integer getZlbdjsxzsl() {
        return zlbdjsxzsl;
    }

    public void setZlbdjsxzsl(Integer zlbdjsxzsl) {
        this.zlbdjsxzsl = zlbdjsxzsl;
    }

    public Integer getJcbdjsxzsl() {
        return jcbdjsxzsl;
    }

    public void setJcbdjsxzsl(Integer jcbdjsxzsl) {
        this.jcbdjsxzsl = jcbdjsxzsl;
    }

    public Integer getJzcxycs() {
        return jzcxycs;
    }

    public void setJzcxycs(Integer jzcxycs) {
        this.jzcxycs = jzcxycs;
    }
}
