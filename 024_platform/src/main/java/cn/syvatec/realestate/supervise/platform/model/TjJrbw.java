/*
 * Holds one row of a per-region count with its statistics time. The class carries a
 * javax.persistence @Table naming TJ_JRBW but no @Entity or @Id, so the table name takes effect
 * only where some code reads that annotation.
 */
package cn.syvatec.realestate.supervise.platform.model;

import java.util.Date;

import javax.persistence.Table;

/**
 * 待办入账-进入办文量统计
 */
@Table(name = "TJ_JRBW")
public class TjJrbw {

    // 主键
    private String id;
    // qxdm，区县代码
    private String qxdm;
    // 名称
    private String qhmc;
    // 进入办文量
    private String jrsl;
    // 统计时间
    private Date tjsj;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQxdm() {
        return qxdm;
    }

    public void setQxdm(String qxdm) {
        this.qxdm = qxdm;
    }

    /**
     * jrsl is kept as a String, so any total needs the caller to parse it first.
     */
    public String getJrsl() {
        return jrsl;
    }

    public void setJrsl(String jrsl) {
        this.jrsl = jrsl;
    }

    public Date getTjsj() {
        return tjsj;
    }

    public void setTjsj(Date tjsj) {
        this.tjsj = tjsj;
    }

    public String getQhmc() {
        return qhmc;
    }

    public void setQhmc(String qhmc) {
        this.qhmc = qhmc;
    }
}
