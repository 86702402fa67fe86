/*
 * Serializable pair of two Strings, zzid and glbdcqzh, with plain accessors. Nothing here stops
 * the same zzid from appearing in several instances.
 */
package cn.syvatec.realestate.core.model.domain;

import java.io.Serializable;

/**
 * 证照和不动产权证
 *
 */
public class BdcDzzzGlbdcqzhDO implements Serializable {
    private static final long serialVersionUID = 2027049847178593246L;
    //证照Id
    private String zzid;
    //关联不动产权证号
    private String glbdcqzh;

    public String getZzid() {
        return zzid;
    }

    public void setZzid(String zzid) {
        this.zzid = zzid;
    }

    public String getGlbdcqzh() {
        return glbdcqzh;
    }

    public void setGlbdcqzh(String glbdcqzh) {
        this.glbdcqzh = glbdcqzh;
    }
}
