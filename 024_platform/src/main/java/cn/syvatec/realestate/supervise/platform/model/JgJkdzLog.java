/*
 * Records one log entry: eight String fields, a Date cssj and an Integer wlys, with plain getters
 * and setters and no validation.
 */
package cn.syvatec.realestate.supervise.platform.model;

import java.util.Date;

public class JgJkdzLog {
    private String id;
    private String cxcs;
    private String jkdz;
    private String qqzt;
    private String cxjg;
    /**
     * cssj is stored and returned by reference, so mutating the returned Date changes this entry.
     */
    private Date cssj;
    private String dwdm;
    private String jkmc;
    /**
     * wlys is a boxed Integer; it may be null, and unboxing it then throws a NullPointerException.
     */
    private Integer wlys;
    private String zdzt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCxcs() {
        return cxcs;
    }

    public void setCxcs(String cxcs) {
        this.cxcs = cxcs;
    }

    public String getJkdz() {
        return jkdz;
    }

    public void setJkdz(String jkdz) {
        this.jkdz = jkdz;
    }

    public String getQqzt() {
        return qqzt;
    }

    public void setQqzt(String qqzt) {
        this.qqzt = qqzt;
    }

    public String getCxjg() {
        return cxjg;
    }

    public void setCxjg(String cxjg) {
        this.cxjg = cxjg;
    }

    public Date getCssj() {
        return cssj;
    }

    public void setCssj(Date cssj) {
        this.cssj = cssj;
    }

    public String getDwdm() {
        return dwdm;
    }

    public void setDwdm(String dwdm) {
        this.dwdm = dwdm;
    }

    public String getJkmc() {
        return jkmc;
    }

    public void setJkmc(String jkmc) {
        this.jkmc = jkmc;
    }

    public Integer getWlys() {
        return wlys;
    }

    public void setWlys(Integer wlys) {
        this.wlys = wlys;
    }

    public String getZdzt() {
        return zdzt;
    }

    public void setZdzt(String zdzt) {
        this.zdzt = zdzt;
    }
}
