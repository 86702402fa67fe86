/*
 * Row bean for the GX_RC_ZD table that pairs an ywlbdm with a zddm under its own @Id string key.
 */
package cn.syvatec.realestate.supervise.exchange.entity;

import javax.persistence.Id;
import javax.persistence.Table;
import java.io.Serializable;

@Table(name = "GX_RC_ZD")
public class GxRcZd implements Serializable {

    @Id
    private String id;
    private String ywlbdm;
    private String zddm;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getYwlbdm() {
        return ywlbdm;
    }

    public void setYwlbdm(String ywlbdm) {
        this.ywlbdm = ywlbdm;
    }

    public String getZddm() {
        return zddm;
    }

    public void setZddm(String zddm) {
        this.zddm = zddm;
    }

    @Override
    public String toString() {
        // Each field is printed inside single quotes. A null field shows as the text null inside
        // the quotes, for example id='null', because string concatenation turns null into "null".
        return "GxRcZd{" +
                "id='" + id + '\'' +
                ", ywlbdm='" + ywlbdm + '\'' +
                ", zddm='" + zddm + '\'' +
                '}';
    }
}
