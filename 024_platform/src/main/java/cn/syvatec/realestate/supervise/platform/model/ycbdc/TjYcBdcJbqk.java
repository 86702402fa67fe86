/*
 * Holds three boxed Double figures whose names end in mj (wkftdmj, dkftdmj and ljksmj), with the
 * text labels qhmc and ghpqmc. Values are stored and returned exactly as set.
 */
package cn.syvatec.realestate.supervise.platform.model.ycbdc;

public class TjYcBdcJbqk {
    /**
     * Null until set; nothing here defaults it to zero.
     */
    private Double wkftdmj;
    private Double dkftdmj;
    private Double ljksmj;
    private String qhmc;
    private String ghpqmc;

    public Double getWkftdmj() {
        return wkftdmj;
    }

    public void setWkftdmj(Double wkftdmj) {
        this.wkftdmj = wkftdmj;
    }

    public Double getDkftdmj() {
        return dkftdmj;
    }

    public void setDkftdmj(Double dkftdmj) {
        this.dkftdmj = dkftdmj;
    }

    public Double getLjksmj() {
        return ljksmj;
    }

    public void setLjksmj(Double ljksmj) {
        this.ljksmj = ljksmj;
    }

    public String getQhmc() {
        return qhmc;
    }

    public void setQhmc(String qhmc) {
        this.qhmc = qhmc;
    }

    public String getGhpqmc() {
        return ghpqmc;
    }

    public void setGhpqmc(String ghpqmc) {
        this.ghpqmc = ghpqmc;
    }
}
