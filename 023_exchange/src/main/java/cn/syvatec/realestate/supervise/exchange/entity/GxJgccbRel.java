/*
 * Holds one GX_JGCCB_REL row keyed by relid that ties a bdm to a cxjgbs and ywlbdm pair.
 * GxYwlbMapper.getJgccbInfos lists these for a pair, and delJgccb deletes by map keys.
 */
package cn.syvatec.realestate.supervise.exchange.entity;

import javax.persistence.Id;
import javax.persistence.Table;
import java.io.Serializable;

@Table(name = "GX_JGCCB_REL")
public class GxJgccbRel implements Serializable {

    @Id
    private String relid;
    private String ywlbdm;
    private String cxjgbs;
    /**
     * bdm is the value that, with the same pair, selects GxJgcczdRel rows through getJgcczdInfos.
     */
    private String bdm;

    public String getRelid() {
        return relid;
    }

    public void setRelid(String relid) {
        this.relid = relid;
    }

    public String getYwlbdm() {
        return ywlbdm;
    }

    public void setYwlbdm(String ywlbdm) {
        this.ywlbdm = ywlbdm;
    }

    public String getCxjgbs() {
        return cxjgbs;
    }

    public void setCxjgbs(String cxjgbs) {
        this.cxjgbs = cxjgbs;
    }

    public String getBdm() {
        return bdm;
    }

    public void setBdm(String bdm) {
        this.bdm = bdm;
    }

    @Override
    public String toString() {
        return "GxJgccbRel{" +
                "relid='" + relid + '\'' +
                ", cxjgbs='" + cxjgbs + '\'' +
                ", ywlbdm='" + ywlbdm + '\'' +
                ", bdm='" + bdm + '\'' +
                '}';
    }
}
