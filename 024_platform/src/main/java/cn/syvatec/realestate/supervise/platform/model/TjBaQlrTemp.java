/*
 * Maps to table TJ_BA_QLR_TEMP through the javax.persistence @Table annotation, with five String
 * columns read and written by plain accessors.
 */
package cn.syvatec.realestate.supervise.platform.model;

import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "TJ_BA_QLR_TEMP")
public class TjBaQlrTemp {
    /**
     * Marked as the primary key, so id needs a distinct value before a row is stored; jlid, which
     * TjZfqkTemp uses as its key, is an ordinary column here.
     */
    @Id
    private String id;
    private String jlid;
    private String qlrmc;
    private String qlrzjh;
    private String xb;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJlid() {
        return jlid;
    }

    public void setJlid(String jlid) {
        this.jlid = jlid;
    }

    public String getQlrmc() {
        return qlrmc;
    }

    public void setQlrmc(String qlrmc) {
        this.qlrmc = qlrmc;
    }

    public String getQlrzjh() {
        return qlrzjh;
    }

    public void setQlrzjh(String qlrzjh) {
        this.qlrzjh = qlrzjh;
    }

    public String getXb() {
        return xb;
    }

    public void setXb(String xb) {
        this.xb = xb;
    }
}
