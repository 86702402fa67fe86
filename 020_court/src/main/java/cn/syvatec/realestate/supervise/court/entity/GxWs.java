/*
 * Plain bean for one GX_WS row keyed by id, returned in lists by GxWsMapper.getWsBySqdhWs and
 * GxCxsqMapper.getAllCxsqByWs; every field is a String.
 */
package cn.syvatec.realestate.supervise.court.entity;

import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "GX_WS")
public class GxWs {
    @Id
    private String id;
    private String cxsqdh;
    private String wsbh;
    private String zt;
    /**
     * xh is kept as a String, the type that getWsMaxXh returns, so numeric order needs parsing: as
     * text, "10" sorts before "9".
     */
    private String xh;
    private String wjlj;
    private String wjmc;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCxsqdh() {
        return cxsqdh;
    }

    public void setCxsqdh(String cxsqdh) {
        this.cxsqdh = cxsqdh;
    }

    public String getWsbh() {
        return wsbh;
    }

    public void setWsbh(String wsbh) {
        this.wsbh = wsbh;
    }

    public String getZt() {
        return zt;
    }

    public void setZt(String zt) {
        this.zt = zt;
    }

    public String getXh() {
        return xh;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public String getWjlj() {
        return wjlj;
    }

    public void setWjlj(String wjlj) {
        this.wjlj = wjlj;
    }

    public String getWjmc() {
        return wjmc;
    }

    public void setWjmc(String wjmc) {
        this.wjmc = wjmc;
    }
}
