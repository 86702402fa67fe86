/*
 * Maps one row of table NMG_YLXM_DJH keyed by id; xh alone is a Float, and the rest are Strings.
 */
package cn.syvatec.realestate.supervise.platform.model.report;

import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "NMG_YLXM_DJH")
public class NmgYlxmDjh {
    /**
     * Float holds integers exactly only up to 16,777,216, so 16,777,217 stored here reads back as
     * 16,777,216. An unset xh is null, so unboxing it throws.
     */
    private Float xh;
    @Id
    private String id;
    private String xmxh;
    private String djh;
    private String xzqdm;
    private String xzqmc;
    private String xmmc;

    public Float getXh() {
        return xh;
    }

    public void setXh(Float xh) {
        this.xh = xh;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getXmxh() {
        return xmxh;
    }

    public void setXmxh(String xmxh) {
        this.xmxh = xmxh;
    }

    public String getDjh() {
        return djh;
    }

    public void setDjh(String djh) {
        this.djh = djh;
    }

    public String getXzqdm() {
        return xzqdm;
    }

    public void setXzqdm(String xzqdm) {
        this.xzqdm = xzqdm;
    }

    public String getXzqmc() {
        return xzqmc;
    }

    public void setXzqmc(String xzqmc) {
        this.xzqmc = xzqmc;
    }

    public String getXmmc() {
        return xmmc;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }
}
