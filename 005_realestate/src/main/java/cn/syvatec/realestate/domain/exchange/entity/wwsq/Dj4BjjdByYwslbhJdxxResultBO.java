/*
 * Holds one progress node of a handled case: its name, status, completion and start times,
 * handling staff and jdsx, all as Strings. Lombok's @Data adds equals, hashCode and toString,
 * while the explicit getters and setters take the place of the ones it would generate.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;

@Data
public class Dj4BjjdByYwslbhJdxxResultBO {
    /** 节点名称 */
    private String jdmc;
    /** 节点状态 */
    private String jdzt;
    /** 节点办结时间 */
    private String jdbjsj;

    /**
     * Unlike its neighbours this field carries no description; like them it is an unchecked
     * String, null until set.
     */
    private String jdsx;
    /** 节点开始时间 */
    private String jdkssj;
    /** 办理人员 */
    private String blry;

    public void setJdmc(String jdmc) {
        this.jdmc = jdmc;
    }

    public void setJdzt(String jdzt) {
        this.jdzt = jdzt;
    }

    public void setJdbjsj(String jdbjsj) {
        this.jdbjsj = jdbjsj;
    }

    public void setJdsx(String jdsx) {
        this.jdsx = jdsx;
    }

    public void setJdkssj(String jdkssj) {
        this.jdkssj = jdkssj;
    }

    public void setBlry(String blry) {
        this.blry = blry;
    }

    public String getJdmc() {
        return jdmc;
    }

    public String getJdzt() {
        return jdzt;
    }

    public String getJdbjsj() {
        return jdbjsj;
    }

    public String getJdsx() {
        return jdsx;
    }

    public String getJdkssj() {
        return jdkssj;
    }

    public String getBlry() {
        return blry;
    }
}
