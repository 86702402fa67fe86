/*
 * Carries one row of the zd_wtlx dictionary, keyed by dm, with mc, fdm and sfyx as Strings. The
 * class enforces nothing about fdm or sfyx: both are stored and returned exactly as given.
 */
package cn.syvatec.realestate.supervise.entity;

import java.io.Serializable;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 问题类型字典
 */
@Table(name = "zd_wtlx")
public class ZdWtlx implements Serializable {
    @Id
    private String dm;
    private String mc;
    private String fdm;
    private String sfyx;

    public String getDm() {
        return dm;
    }

    public void setDm(String dm) {
        this.dm = dm;
    }

    public String getMc() {
        return mc;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public String getFdm() {
        return fdm;
    }

    public void setFdm(String fdm) {
        this.fdm = fdm;
    }

    public String getSfyx() {
        return sfyx;
    }

    public void setSfyx(String sfyx) {
        this.sfyx = sfyx;
    }
}
