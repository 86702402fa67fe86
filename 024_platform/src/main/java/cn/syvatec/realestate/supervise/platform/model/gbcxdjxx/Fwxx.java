/*
 * Holds one property record as plain strings plus a list of Qlrxx entries, each carrying a single
 * name string, so one Fwxx owns zero or more Qlrxx. No value is validated or converted, so jzmj,
 * jysj and jyjg stay as text exactly as set.
 */
package cn.syvatec.realestate.supervise.platform.model.gbcxdjxx;

import java.util.List;

public class Fwxx {
    private String zl;
    private String jzmj;
    private String jysj;
    private String jyjg;
    private String ghyt;
    private String djyy;
    private String qlrlb;
    private String fwxz;
    /**
     * Starts null, not empty, so callers that iterate it must check for null first.
     */
    private List<Qlrxx> qlrxx;

    public String getZl() {
        return zl;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }

    public String getJzmj() {
        return jzmj;
    }

    public void setJzmj(String jzmj) {
        this.jzmj = jzmj;
    }

    public String getJysj() {
        return jysj;
    }

    public void setJysj(String jysj) {
        this.jysj = jysj;
    }

    public String getJyjg() {
        return jyjg;
    }

    public void setJyjg(String jyjg) {
        this.jyjg = jyjg;
    }

    public String getGhyt() {
        return ghyt;
    }

    public void setGhyt(String ghyt) {
        this.ghyt = ghyt;
    }

    public String getDjyy() {
        return djyy;
    }

    public void setDjyy(String djyy) {
        this.djyy = djyy;
    }

    public String getQlrlb() {
        return qlrlb;
    }

    public void setQlrlb(String qlrlb) {
        this.qlrlb = qlrlb;
    }

    public String getFwxz() {
        return fwxz;
    }

    public void setFwxz(String fwxz) {
        this.fwxz = fwxz;
    }

    public List<Qlrxx> getQlrxx() {
        return qlrxx;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through getQlrxx.
     */
    public void setQlrxx(List<Qlrxx> qlrxx) {
        this.qlrxx = qlrxx;
    }
}
