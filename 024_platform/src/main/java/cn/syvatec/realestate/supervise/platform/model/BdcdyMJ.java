/*
 * Wraps one String, MJ, exposed through getMJ and setMJ.
 */
package cn.syvatec.realestate.supervise.platform.model;

public class BdcdyMJ {
    private String MJ;

    public String getMJ() {
        return MJ;
    }

    public void setMJ(String MJ) {
        this.MJ = MJ;
    }
}
