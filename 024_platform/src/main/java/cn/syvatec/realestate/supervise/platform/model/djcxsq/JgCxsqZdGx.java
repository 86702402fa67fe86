/*
 * Row bound to table JG_CXSQ_ZD_GX, holding an id key and two plain strings, cxsqid and zddm.
 * Nothing here stops the same cxsqid and zddm pair from being stored twice under different ids.
 */
package cn.syvatec.realestate.supervise.platform.model.djcxsq;

import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "JG_CXSQ_ZD_GX")
public class JgCxsqZdGx {
    @Id
    private String id;
    private String cxsqid;
    private String zddm;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCxsqid() {
        return cxsqid;
    }

    public void setCxsqid(String cxsqid) {
        this.cxsqid = cxsqid;
    }

    public String getZddm() {
        return zddm;
    }

    public void setZddm(String zddm) {
        this.zddm = zddm;
    }
}
