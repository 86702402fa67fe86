/*
 * Plain holder of three String settings named qhdm, tokenurl and djburl, with no defaults or
 * checks; every field stays null until its setter runs.
 */
package cn.syvatec.realestate.supervise.platform.model;

public class DjbPz {
    private String qhdm;
    private String tokenurl;
    private String djburl;

    public String getQhdm() {
        return qhdm;
    }

    public void setQhdm(String qhdm) {
        this.qhdm = qhdm;
    }

    public String getTokenurl() {
        return tokenurl;
    }

    public void setTokenurl(String tokenurl) {
        this.tokenurl = tokenurl;
    }

    public String getDjburl() {
        return djburl;
    }

    public void setDjburl(String djburl) {
        this.djburl = djburl;
    }
}
