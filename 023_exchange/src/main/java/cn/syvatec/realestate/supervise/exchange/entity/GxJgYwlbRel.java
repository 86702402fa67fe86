/*
 * Holds one GX_JG_YWLB_REL row pairing a cxjgbs with a ywlbdm, keyed by relid.
 * GxYwlbMapper.getJgywlb returns one by that pair, or null when the pair is absent.
 */
package cn.syvatec.realestate.supervise.exchange.entity;

import javax.persistence.Id;
import javax.persistence.Table;
import java.io.Serializable;

@Table(name = "GX_JG_YWLB_REL")
public class GxJgYwlbRel implements Serializable {

    @Id
    private String relid;
    private String cxjgbs;
    private String ywlbdm;

    public String getRelid() {
        return relid;
    }

    public void setRelid(String relid) {
        this.relid = relid;
    }

    public String getCxjgbs() {
        return cxjgbs;
    }

    public void setCxjgbs(String cxjgbs) {
        this.cxjgbs = cxjgbs;
    }

    public String getYwlbdm() {
        return ywlbdm;
    }

    public void setYwlbdm(String ywlbdm) {
        this.ywlbdm = ywlbdm;
    }

    /**
     * Prints all three fields.
     */
    @Override
    public String toString() {
        return "GxJgYwlbRel{" +
                "relid='" + relid + '\'' +
                ", cxjgbs='" + cxjgbs + '\'' +
                ", ywlbdm='" + ywlbdm + '\'' +
                '}';
    }
}
