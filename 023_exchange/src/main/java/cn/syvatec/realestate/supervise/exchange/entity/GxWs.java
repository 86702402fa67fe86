/*
 * Row bean for GX_WS: an @Id string key plus seven String columns, wsbh, cxsqdh, wjmc, xh, zt,
 * wjlj and chqy. Each has a plain getter and setter, with no validation or derived values.
 */
package cn.syvatec.realestate.supervise.exchange.entity;

import javax.persistence.Id;
import javax.persistence.Table;
import java.io.Serializable;

@Table(name = "GX_WS")
public class GxWs implements Serializable {

    /**
     * id is the primary key. Nothing here generates it, so it stays null until set.
     */
    @Id
    private String id;
    private String wsbh;
    private String cxsqdh;
    private String wjmc;
    /**
     * xh is held as a String, so any ordering by it is textual: "10" sorts before "9" unless the
     * caller converts it to a number.
     */
    private String xh;
    /**
     * zt is free text here, and this class enforces no set of allowed values.
     */
    private String zt;
    private String wjlj;
    private String chqy;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWsbh() {
        return wsbh;
    }

    public void setWsbh(String wsbh) {
        this.wsbh = wsbh;
    }

    public String getCxsqdh() {
        return cxsqdh;
    }

    public void setCxsqdh(String cxsqdh) {
        this.cxsqdh = cxsqdh;
    }

    public String getWjmc() {
        return wjmc;
    }

    public void setWjmc(String wjmc) {
        this.wjmc = wjmc;
    }

    public String getXh() {
        return xh;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public String getZt() {
        return zt;
    }

    public void setZt(String zt) {
        this.zt = zt;
    }

    public String getWjlj() {
        return wjlj;
    }

    public void setWjlj(String wjlj) {
        this.wjlj = wjlj;
    }

    public String getChqy() {
        return chqy;
    }

    public void setChqy(String chqy) {
        this.chqy = chqy;
    }
}
