/*
 * Holds spfmj, clfmj, spfsl and clfsl with the same names and types as in TjYcBdcBawq, plus the
 * labels qhmc and ghpqmc, but none of the je or zf figures.
 */
package cn.syvatec.realestate.supervise.platform.model.ycbdc;

public class TjYcBdcZydj {
    private Double spfmj;
    private Double clfmj;
    /**
     * The two sl figures are Integer; an unset one is null, not 0.
     */
    private Integer spfsl;
    private Integer clfsl;
    private String qhmc;
    private String ghpqmc;

    public Double getSpfmj() {
        return spfmj;
    }

    public void setSpfmj(Double spfmj) {
        this.spfmj = spfmj;
    }

    public Double getClfmj() {
        return clfmj;
    }

    public void setClfmj(Double clfmj) {
        this.clfmj = clfmj;
    }

    public Integer getSpfsl() {
        return spfsl;
    }

    public void setSpfsl(Integer spfsl) {
        this.spfsl = spfsl;
    }

    public Integer getClfsl() {
        return clfsl;
    }

    public void setClfsl(Integer clfsl) {
        this.clfsl = clfsl;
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
