/*
 * Holds seven String values and a list of GrdacxJzqr objects, all reached through plain getters
 * and setters with no checks. No toString is declared, so printing one gives Object's class name
 * and hash form rather than its field values, unlike the GrdacxJzqr elements it holds.
 */
package cn.syvatec.realestate.domain.exchange.entity.grdacx;

import java.util.List;

public class GrdacxJzqxx {
    private String djsj;
    private String jzfw;
    private String fj;
    private String jzhtbh;
    private String bdczmh;
    private String jzqkssj;
    private String jzqjssj;
    /**
     * Null until setJzqrxx runs. The setter stores the caller's list reference and the getter
     * returns that same reference, so a change made through either one is seen by the other.
     */
    private List<GrdacxJzqr> jzqrxx;

    public String getDjsj() {
        return djsj;
    }

    public void setDjsj(String djsj) {
        this.djsj = djsj;
    }

    public String getJzfw() {
        return jzfw;
    }

    public void setJzfw(String jzfw) {
        this.jzfw = jzfw;
    }

    public String getFj() {
        return fj;
    }

    public void setFj(String fj) {
        this.fj = fj;
    }

    public String getJzhtbh() {
        return jzhtbh;
    }

    public void setJzhtbh(String jzhtbh) {
        this.jzhtbh = jzhtbh;
    }

    public String getBdczmh() {
        return bdczmh;
    }

    public void setBdczmh(String bdczmh) {
        this.bdczmh = bdczmh;
    }

    public String getJzqkssj() {
        return jzqkssj;
    }

    public void setJzqkssj(String jzqkssj) {
        this.jzqkssj = jzqkssj;
    }

    public String getJzqjssj() {
        return jzqjssj;
    }

    public void setJzqjssj(String jzqjssj) {
        this.jzqjssj = jzqjssj;
    }

    public List<GrdacxJzqr> getJzqrxx() {
        return jzqrxx;
    }

    public void setJzqrxx(List<GrdacxJzqr> jzqrxx) {
        this.jzqrxx = jzqrxx;
    }
}
