/*
 * Pairs two Strings, gzid and tsxx, with plain getters and setters; both start null and have no
 * checks.
 */
package cn.syvatec.realestate.supervise.platform.model;

public class JgGzxx {
    private String gzid;
    private String tsxx;

    public String getGzid() {
        return gzid;
    }

    public void setGzid(String gzid) {
        this.gzid = gzid;
    }

    public String getTsxx() {
        return tsxx;
    }

    public void setTsxx(String tsxx) {
        this.tsxx = tsxx;
    }
}
