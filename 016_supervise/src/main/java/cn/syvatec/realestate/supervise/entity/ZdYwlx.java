/*
 * Holds one row of zd_ywlx keyed by ywlx, with two more String columns. The column name djdl also
 * appears in ZdCqsx, which is the only shared name between the two beans shown.
 */
package cn.syvatec.realestate.supervise.entity;

import java.io.Serializable;

import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "zd_ywlx")
public class ZdYwlx implements Serializable {
    @Id
    private String ywlx;
    private String djdl;
    private String glbm;

    public String getYwlx() {
        return ywlx;
    }

    public void setYwlx(String ywlx) {
        this.ywlx = ywlx;
    }

    public String getDjdl() {
        return djdl;
    }

    public void setDjdl(String djdl) {
        this.djdl = djdl;
    }

    public String getGlbm() {
        return glbm;
    }

    public void setGlbm(String glbm) {
        this.glbm = glbm;
    }
}
