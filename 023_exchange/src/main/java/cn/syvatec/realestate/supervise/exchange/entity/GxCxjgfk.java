/*
 * Holds one GX_CXJGFK row with id as its @Id key. sqdh shares its name with the key field of
 * GxCxsq, but nothing in this class enforces that link, so a row can exist on its own.
 */
package cn.syvatec.realestate.supervise.exchange.entity;

import javax.persistence.Id;
import javax.persistence.Table;
import java.io.Serializable;
import java.util.Date;

@Table(name = "GX_CXJGFK")
public class GxCxjgfk implements Serializable {

    @Id
    private String id;
    private String sqdh;
    private String xzqhdm;
    /**
     * fksj is the only Date field; the rest are Strings, and null passes through unchecked.
     */
    private Date fksj;
    private String jgzt;
    private String ycxx;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSqdh() {
        return sqdh;
    }

    public void setSqdh(String sqdh) {
        this.sqdh = sqdh;
    }

    public String getXzqhdm() {
        return xzqhdm;
    }

    public void setXzqhdm(String xzqhdm) {
        this.xzqhdm = xzqhdm;
    }

    public Date getFksj() {
        return fksj;
    }

    public void setFksj(Date fksj) {
        this.fksj = fksj;
    }

    public String getJgzt() {
        return jgzt;
    }

    public void setJgzt(String jgzt) {
        this.jgzt = jgzt;
    }

    public String getYcxx() {
        return ycxx;
    }

    public void setYcxx(String ycxx) {
        this.ycxx = ycxx;
    }
}
