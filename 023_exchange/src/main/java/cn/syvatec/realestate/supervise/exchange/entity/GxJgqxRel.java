/*
 * Holds one GX_JGQX_REL row keyed by id, pairing a cxjgbs value (a field GxJg also carries) with
 * an xzqhdm value (a field GxQx also carries). Nothing in this class checks that either value
 * exists.
 */
package cn.syvatec.realestate.supervise.exchange.entity;

import javax.persistence.Id;
import javax.persistence.Table;
import java.io.Serializable;

@Table(name = "GX_JGQX_REL")
public class GxJgqxRel implements Serializable {

    @Id
    private String id;
    private String cxjgbs;
    private String xzqhdm;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    /**
     * Prints all three fields.
     */
    @Override
    public String toString() {
        return "GxJgqxRel{" +
                "id='" + id + '\'' +
                ", cxjgbs='" + cxjgbs + '\'' +
                ", xzqhdm='" + xzqhdm + '\'' +
                '}';
    }
}
