/*
 * Holds three String fields, id, qxdm and tablename, each with a plain getter and setter. It
 * shares id and qxdm with JgDrzlcyxd but carries a String tablename where that class has a Date.
 */
package cn.syvatec.realestate.supervise.platform.model.bwxz;

public class JgLjzlcyxd {
    private String id;
    private String qxdm;
    private String tablename;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQxdm() {
        return qxdm;
    }

    public void setQxdm(String qxdm) {
        this.qxdm = qxdm;
    }

    public String getTablename() {
        return tablename;
    }

    public void setTablename(String tablename) {
        this.tablename = tablename;
    }
}
