/*
 * Holds one GX_CXRWJS row with id as its @Id key. Like GxCxjgfk it carries sqdh and xzqhdm, with
 * jssj as a Date and jszt as a String.
 */
package cn.syvatec.realestate.supervise.exchange.entity;

import javax.persistence.Id;
import javax.persistence.Table;
import java.io.Serializable;
import java.util.Date;

@Table(name = "GX_CXRWJS")
public class GxCxrwjs implements Serializable {

    @Id
    private String id;
    /**
     * sqdh shares its name with GxCxsq's key field, but nothing here links the two.
     */
    private String sqdh;
    private String xzqhdm;
    private Date jssj;
    private String jszt;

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

    public Date getJssj() {
        return jssj;
    }

    public void setJssj(Date jssj) {
        this.jssj = jssj;
    }

    public String getJszt() {
        return jszt;
    }

    public void setJszt(String jszt) {
        this.jszt = jszt;
    }
}
