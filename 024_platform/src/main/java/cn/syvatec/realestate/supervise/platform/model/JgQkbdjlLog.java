/*
 * Holds one row bound to table JG_QKBDJL_LOG: five Strings keyed by id, with plain getters and
 * setters.
 */
package cn.syvatec.realestate.supervise.platform.model;

import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "JG_QKBDJL_LOG")
public class JgQkbdjlLog {
    private String bdzt;
    @Id
    private String id;
    private String xzqdm;
    private String tablename;
    /**
     * bdsj is a String, not a Date, so its format is whatever the writer puts in, and sorting on
     * it is textual.
     */
    private String bdsj;

    public String getBdzt() {
        return bdzt;
    }

    public void setBdzt(String bdzt) {
        this.bdzt = bdzt;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getXzqdm() {
        return xzqdm;
    }

    public void setXzqdm(String xzqdm) {
        this.xzqdm = xzqdm;
    }

    public String getTablename() {
        return tablename;
    }

    public void setTablename(String tablename) {
        this.tablename = tablename;
    }

    public String getBdsj() {
        return bdsj;
    }

    public void setBdsj(String bdsj) {
        this.bdsj = bdsj;
    }
}
