/*
 * Holds three Strings, bdcdyh, ywh and sqlx, through getters and setters.
 */
package cn.syvatec.realestate.supervise.platform.model;

public class Main {
    private String bdcdyh;
    private String ywh;
    private String sqlx;

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public String getYwh() {
        return ywh;
    }

    public void setYwh(String ywh) {
        this.ywh = ywh;
    }
    /**
     * This getter is spelled getsqlx with a lower-case s, unlike setSqlx; callers must use that
     * exact name.
     */
    public String getsqlx() {
        return sqlx;
    }

    public void setSqlx(String sqlx) {
        this.sqlx = sqlx;
    }
}
