/*
 * Serializable dictionary row keyed by zzlxdm. It holds zzlxmc, zzdyjg, zzdyjgdm, zzdyjgjb and the
 * glsxmc/glsxdm pair, all as Strings with plain accessors.
 */
package cn.syvatec.realestate.core.model.domain;

import java.io.Serializable;

/** 电子证照类型字典表
 *
 */
public class BdcDzzzZdZzlxDO implements Serializable{


    private static final long serialVersionUID = -2288793763816355951L;

    //证照类型代码
    private String zzlxdm;
    //证照类型名称
    private String zzlxmc;
    //证照模板，就是判断证照证照编号是 几段
    private String zzdyjg;
    //证照制作者代码
    private String zzdyjgdm;
    //证照制作者等级
    private String zzdyjgjb;
    /**
     * glsxmc and glsxdm are set separately; nothing ties the name to the code.
     */
    private String glsxmc;
    private String glsxdm;

    public String getZzlxdm() {
        return zzlxdm;
    }

    public void setZzlxdm(String zzlxdm) {
        this.zzlxdm = zzlxdm;
    }

    public String getZzlxmc() {
        return zzlxmc;
    }

    public void setZzlxmc(String zzlxmc) {
        this.zzlxmc = zzlxmc;
    }

    public String getZzdyjg() {
        return zzdyjg;
    }

    /**
     * zzdyjg is kept as free text; whatever number of segments it describes is not parsed or
     * checked by this class.
     */
    public void setZzdyjg(String zzdyjg) {
        this.zzdyjg = zzdyjg;
    }

    public String getZzdyjgdm() {
        return zzdyjgdm;
    }

    public void setZzdyjgdm(String zzdyjgdm) {
        this.zzdyjgdm = zzdyjgdm;
    }

    public String getZzdyjgjb() {
        return zzdyjgjb;
    }

    public void setZzdyjgjb(String zzdyjgjb) {
        this.zzdyjgjb = zzdyjgjb;
    }

    public String getGlsxmc() {
        return glsxmc;
    }

    public void setGlsxmc(String glsxmc) {
        this.glsxmc = glsxmc;
    }

    public String getGlsxdm() {
        return glsxdm;
    }

    public void setGlsxdm(String glsxdm) {
        this.glsxdm = glsxdm;
    }
}
