/*
 * Plain bean with four string fields, czzt, czztdm, czztdmlxdm and czztdmlx, plus getters, setters
 * and two constructors.
 */
package cn.syvatec.realestate.model.test;

public class DzzzZzxxCzzt {

    private String czzt;
    private String czztdm;
    private String czztdmlxdm;
    private String czztdmlx;

    /**
     * Leaves all four fields null until the setters run.
     */
    public DzzzZzxxCzzt(){}

    /**
     * All parameters are strings, so swapping two still compiles; keep the declared field order.
     */
    public DzzzZzxxCzzt(String czzt, String czztdm, String czztdmlxdm, String czztdmlx) {
        this.czzt = czzt;
        this.czztdm = czztdm;
        this.czztdmlxdm = czztdmlxdm;
        this.czztdmlx = czztdmlx;
    }

    public String getCzzt() {
        return czzt;
    }

    public void setCzzt(String czzt) {
        this.czzt = czzt;
    }

    public String getCzztdm() {
        return czztdm;
    }

    public void setCzztdm(String czztdm) {
        this.czztdm = czztdm;
    }

    public String getCzztdmlxdm() {
        return czztdmlxdm;
    }

    public void setCzztdmlxdm(String czztdmlxdm) {
        this.czztdmlxdm = czztdmlxdm;
    }

    public String getCzztdmlx() {
        return czztdmlx;
    }

    public void setCzztdmlx(String czztdmlx) {
        this.czztdmlx = czztdmlx;
    }
}
