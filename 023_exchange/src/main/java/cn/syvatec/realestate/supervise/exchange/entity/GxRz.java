/*
 * Row bean for the GX_RZ table: an @Id string key plus czlxbm, czyh, the czsj Date and czcs, each
 * with a plain getter and setter.
 */
package cn.syvatec.realestate.supervise.exchange.entity;

import javax.persistence.Id;
import javax.persistence.Table;
import java.io.Serializable;
import java.util.Date;

@Table(name = "GX_RZ")
public class GxRz implements Serializable {

    /**
     * id is the primary key. This class never generates it, so it is null until setId runs.
     */
    @Id
    private String id;
    private String czlxbm;
    private String czyh;
    /**
     * czsj is a mutable java.util.Date, and the getter hands back the same instance the setter
     * stored.
     */
    private Date czsj;
    /**
     * czcs is a single String, so any structured content must already be turned into text before
     * it is stored here.
     */
    private String czcs;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCzlxbm() {
        return czlxbm;
    }

    public void setCzlxbm(String czlxbm) {
        this.czlxbm = czlxbm;
    }

    public String getCzyh() {
        return czyh;
    }

    public void setCzyh(String czyh) {
        this.czyh = czyh;
    }

    public Date getCzsj() {
        return czsj;
    }

    public void setCzsj(Date czsj) {
        this.czsj = czsj;
    }

    public String getCzcs() {
        return czcs;
    }

    public void setCzcs(String czcs) {
        this.czcs = czcs;
    }
}
