/*
 * Holds two independent String values, fwzmt and fwzmturl, each stored and returned as given
 * through its getter and setter.
 */
package cn.syvatec.realestate.domain.exchange.entity.yfwfcx;

public class ZfcxResponse {
    private String fwzmt;
    private String fwzmturl;


    public String getFwzmt() {
        return fwzmt;
    }

    public void setFwzmt(String fwzmt) {
        this.fwzmt = fwzmt;
    }

    public String getFwzmturl() {
        return fwzmturl;
    }

    public void setFwzmturl(String fwzmturl) {
        this.fwzmturl = fwzmturl;
    }
}
