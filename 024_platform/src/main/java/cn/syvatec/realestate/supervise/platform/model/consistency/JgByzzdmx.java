/*
 * Maps to table JG_BYZZDMX via @Table, holding an id key and seven String columns, byzsjid, bmc,
 * zddm, bzz, sjz, byzlx and xzqdm, each with a plain getter and setter.
 */
package cn.syvatec.realestate.supervise.platform.model.consistency;

import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "JG_BYZZDMX")
public class JgByzzdmx {
    @Id
    private String id;
    /**
     * byzsjid is a plain String column with no relation annotation, so any link to JgByzsj rows
     * rests only on the values stored.
     */
    private String byzsjid;
    private String bmc;
    private String zddm;
    /**
     * bzz and sjz are both Strings, so comparing them uses String equality, under which, for
     * example, "1.0" and "1" differ.
     */
    private String bzz;
    private String sjz;
    private String byzlx;
    private String xzqdm;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getByzsjid() {
        return byzsjid;
    }

    public void setByzsjid(String byzsjid) {
        this.byzsjid = byzsjid;
    }

    public String getBmc() {
        return bmc;
    }

    public void setBmc(String bmc) {
        this.bmc = bmc;
    }

    public String getZddm() {
        return zddm;
    }

    public void setZddm(String zddm) {
        this.zddm = zddm;
    }

    public String getBzz() {
        return bzz;
    }

    public void setBzz(String bzz) {
        this.bzz = bzz;
    }

    public String getSjz() {
        return sjz;
    }

    public void setSjz(String sjz) {
        this.sjz = sjz;
    }

    public String getByzlx() {
        return byzlx;
    }

    public void setByzlx(String byzlx) {
        this.byzlx = byzlx;
    }

    public String getXzqdm() {
        return xzqdm;
    }

    public void setXzqdm(String xzqdm) {
        this.xzqdm = xzqdm;
    }
}
