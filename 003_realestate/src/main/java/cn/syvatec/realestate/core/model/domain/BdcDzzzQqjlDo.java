/*
 * Plain holder for one request record: qqid, qqmc, qqbm, a Date qqsj and jkmc, with accessors
 * only. It does not implement Serializable and has no persistence annotations.
 */
package cn.syvatec.realestate.core.model.domain;

import java.util.Date;

public class BdcDzzzQqjlDo {
    /**
     * 请求ID
     */
    private String qqid;
    /**
     * 请求名称
     */
    private String qqmc;
    /**
     * 请求编码
     */
    private String qqbm;
    /**
     * 请求时间
     */
    private Date qqsj;
    /**
     * 技科名称
     */
    private String jkmc;

    public String getQqid() {
        return qqid;
    }

    public void setQqid(String qqid) {
        this.qqid = qqid;
    }

    public String getQqmc() {
        return qqmc;
    }

    public void setQqmc(String qqmc) {
        this.qqmc = qqmc;
    }

    public String getQqbm() {
        return qqbm;
    }

    public void setQqbm(String qqbm) {
        this.qqbm = qqbm;
    }

    /**
     * Returns the stored Date object itself, not a copy, so a caller that changes it changes this
     * record.
     */
    public Date getQqsj() {
        return qqsj;
    }

    public void setQqsj(Date qqsj) {
        this.qqsj = qqsj;
    }

    public String getJkmc() {
        return jkmc;
    }

    public void setJkmc(String jkmc) {
        this.jkmc = jkmc;
    }
}
