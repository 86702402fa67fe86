/*
 * Carries one region's import status, times and counts to BwcxrkMapper, whose
 * updateRkkjsjAndrkjssj and updateRkzt take it as their parameter. It has no persistence
 * annotations; the mapper's SQL reads its properties through the getters. toString builds a
 * readable one-line summary of every field.
 */
package cn.syvatec.realestate.supervise.server.entity;

/**
 * 不完成信息入库表
 */
public class Babwcxrkxx {

    /**
     * 区划代码
     */
    private String qhdm;
    /**
     * 区划名称
     */
    private String qhmc;
    /**
     * 入库状态
     */
    private String rkzt;
    /**
     * 入库开始时间
     */
    private String rkkssj;
    /**
     * 入库结束时间
     */
    private String rkjssj;
    /**
     * 最近入库时间
     */
    private String zjrksj;
    /**
     * 入库失败数量
     */
    private String rksbsl;
    /**
     * 入库成功数量
     */
    private String rkcgsl;
    /**
     * 总数量
     */
    private String zsl;

    /**
     * Every field, counts and times included, is a String, so callers must parse values themselves
     * and allow for null.
     */
    public String getQhdm() {
        return qhdm;
    }

    public String getQhmc() {
        return qhmc;
    }

    public String getRkzt() {
        return rkzt;
    }

    public String getRkkssj() {
        return rkkssj;
    }

    public String getRkjssj() {
        return rkjssj;
    }

    public String getZjrksj() {
        return zjrksj;
    }

    public String getRksbsl() {
        return rksbsl;
    }

    public String getRkcgsl() {
        return rkcgsl;
    }

    public String getZsl() {
        return zsl;
    }

    public void setZsl(String zsl) {
        this.zsl = zsl;
    }

    public void setRkcgsl(String rkcgsl) {
        this.rkcgsl = rkcgsl;
    }

    public void setQhdm(String qhdm) {
        this.qhdm = qhdm;
    }

    public void setQhmc(String qhmc) {
        this.qhmc = qhmc;
    }

    public void setRkzt(String rkzt) {
        this.rkzt = rkzt;
    }

    public void setRkkssj(String rkkssj) {
        this.rkkssj = rkkssj;
    }

    public void setRkjssj(String rkjssj) {
        this.rkjssj = rkjssj;
    }

    public void setZjrksj(String zjrksj) {
        this.zjrksj = zjrksj;
    }

    public void setRksbsl(String rksbsl) {
        this.rksbsl = rksbsl;
    }

    @Override
    public String toString() {
        // Quotes the text and count fields but not the three time fields, and a null field prints
        // as null. For example, qhdm "3201" with rkzt unset gives 区划代码='3201' and 重新入库状态='null'.
        final StringBuilder sb = new StringBuilder("{");
        sb.append("区划代码='").append(qhdm).append('\'');
        sb.append(", 区划名称='").append(qhmc).append('\'');
        sb.append(", 重新入库状态='").append(rkzt).append('\'');
        sb.append(", 入库开始时间=").append(rkkssj);
        sb.append(", 入库结束时间=").append(rkjssj);
        sb.append(", 最近入库时间=").append(zjrksj);
        sb.append(", 入库失败数量='").append(rksbsl).append('\'');
        sb.append(", 入库成功数量='").append(rkcgsl).append('\'');
        sb.append(", 总数量='").append(zsl).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
