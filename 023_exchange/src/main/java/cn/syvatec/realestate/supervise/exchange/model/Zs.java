/*
 * Serializable bean of five string fields with plain getters and setters; no field is parsed or
 * validated, so every value passes through exactly as it was set.
 */
package cn.syvatec.realestate.supervise.exchange.model;

import java.io.Serializable;

/**
 * 实时查询反馈的一条证书记录（由结果表的行转换而来）。
 */
public class Zs implements Serializable {

    private String bdcqzh;

    private String bdcdyh;

    private String qlr;

    private String zl;

    /**
     * A string, not a date: formatting is left to whoever fills the record, and an empty or null
     * value passes through unchanged.
     */
    private String djsj;

    public String getBdcqzh() {
        return bdcqzh;
    }

    public void setBdcqzh(String bdcqzh) {
        this.bdcqzh = bdcqzh;
    }

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public String getQlr() {
        return qlr;
    }

    public void setQlr(String qlr) {
        this.qlr = qlr;
    }

    public String getZl() {
        return zl;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }

    public String getDjsj() {
        return djsj;
    }

    public void setDjsj(String djsj) {
        this.djsj = djsj;
    }
}
