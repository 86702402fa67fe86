/*
 * Holds an rwxxid and a wtlxdm together with a Date sjgxsj and its own id. It is a serializable
 * bean with no table mapping annotations.
 */
package cn.syvatec.realestate.supervise.entity;

import java.io.Serializable;
import java.util.Date;

public class RwWtlxGx implements Serializable {
    private static final long serialVersionUID = 971703679159563944L;

    private String id;

    private String rwxxid;

    private String wtlxdm;

    /**
     * sjgxsj is a mutable Date and the getter returns the same object, so changes made through it
     * alter this record.
     */
    private Date sjgxsj;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRwxxid() {
        return rwxxid;
    }

    public void setRwxxid(String rwxxid) {
        this.rwxxid = rwxxid;
    }

    public String getWtlxdm() {
        return wtlxdm;
    }

    public void setWtlxdm(String wtlxdm) {
        this.wtlxdm = wtlxdm;
    }

    public Date getSjgxsj() {
        return sjgxsj;
    }

    public void setSjgxsj(Date sjgxsj) {
        this.sjgxsj = sjgxsj;
    }
}
