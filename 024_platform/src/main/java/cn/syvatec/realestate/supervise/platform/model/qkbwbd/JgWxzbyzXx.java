/*
 * Holds one record with a String id, xzy, a Date xzsj and four more String fields. It carries no
 * persistence annotations, unlike the table-mapped classes with @Table.
 */
package cn.syvatec.realestate.supervise.platform.model.qkbwbd;

import java.util.Date;

public class JgWxzbyzXx {
    private String id;
    private String xzy;
    private Date xzsj;
    /**
     * tablename holds a table name as data; nothing here checks it against real tables.
     */
    private String tablename;
    private String lybm;
    private String byzlx;
    private String byzlxh;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getXzy() {
        return xzy;
    }

    public void setXzy(String xzy) {
        this.xzy = xzy;
    }

    public Date getXzsj() {
        return xzsj;
    }

    /**
     * Stores the caller's Date object itself, and Date is mutable, so changing that Date later
     * also changes this record's xzsj.
     */
    public void setXzsj(Date xzsj) {
        this.xzsj = xzsj;
    }

    public String getTablename() {
        return tablename;
    }

    public void setTablename(String tablename) {
        this.tablename = tablename;
    }

    public String getLybm() {
        return lybm;
    }

    public void setLybm(String lybm) {
        this.lybm = lybm;
    }

    public String getByzlx() {
        return byzlx;
    }

    public void setByzlx(String byzlx) {
        this.byzlx = byzlx;
    }

    public String getByzlxh() {
        return byzlxh;
    }

    public void setByzlxh(String byzlxh) {
        this.byzlxh = byzlxh;
    }
}
