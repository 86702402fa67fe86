/*
 * Holds one GX_CXSQ row. Its @Id key is sqdh rather than a generic id, which is the field name
 * GxCxjgfk and GxCxrwjs carry alongside their own id keys. sqsj and cxjgsj are Dates and all other
 * fields are Strings. No toString or serialVersionUID is declared.
 */
package cn.syvatec.realestate.supervise.exchange.entity;

import javax.persistence.Id;
import javax.persistence.Table;
import java.io.Serializable;
import java.util.Date;

@Table(name = "GX_CXSQ")
public class GxCxsq implements Serializable {

    /**
     * Declared apart from the other fields, with no annotation; GxCbrxx has a field of the same
     * name.
     */
    private String gzzbh;


    private String cxzt;
    private Date sqsj;
    private String cxjgbs;
    private String xzqhdm;
    private String ywlbdm;
    private String cxfw;
    private String cxlb;
    /**
     * Any lookup or update by key must use sqdh, since this class has no field named id.
     */
    @Id
    private String sqdh;
    private String cxdw;
    private String rwqx;
    private String xz;
    /**
     * A Date like sqsj, so callers compare these two fields as instants, not as text.
     */
    private Date cxjgsj;

    public String getCxzt() {
        return cxzt;
    }

    public void setCxzt(String cxzt) {
        this.cxzt = cxzt;
    }

    public Date getSqsj() {
        return sqsj;
    }

    public void setSqsj(Date sqsj) {
        this.sqsj = sqsj;
    }

    public String getCxjgbs() {
        return cxjgbs;
    }

    public void setCxjgbs(String cxjgbs) {
        this.cxjgbs = cxjgbs;
    }

    public String getXzqhdm() {
        return xzqhdm;
    }

    public void setXzqhdm(String xzqhdm) {
        this.xzqhdm = xzqhdm;
    }

    public String getYwlbdm() {
        return ywlbdm;
    }

    public void setYwlbdm(String ywlbdm) {
        this.ywlbdm = ywlbdm;
    }

    public String getCxfw() {
        return cxfw;
    }

    public void setCxfw(String cxfw) {
        this.cxfw = cxfw;
    }

    public String getCxlb() {
        return cxlb;
    }

    public void setCxlb(String cxlb) {
        this.cxlb = cxlb;
    }

    public String getSqdh() {
        return sqdh;
    }

    public void setSqdh(String sqdh) {
        this.sqdh = sqdh;
    }

    public String getCxdw() {
        return cxdw;
    }

    public void setCxdw(String cxdw) {
        this.cxdw = cxdw;
    }

    public String getRwqx() {
        return rwqx;
    }

    public void setRwqx(String rwqx) {
        this.rwqx = rwqx;
    }

    public String getXz() {
        return xz;
    }

    public void setXz(String xz) {
        this.xz = xz;
    }

    public Date getCxjgsj() {
        return cxjgsj;
    }

    public void setCxjgsj(Date cxjgsj) {
        this.cxjgsj = cxjgsj;
    }

    public String getGzzbh() {
        return gzzbh;
    }

    public void setGzzbh(String gzzbh) {
        this.gzzbh = gzzbh;
    }
}
