/*
 * One statistics row of twelve boxed figures, labelled by the strings qhmc and ghpqmc. The figures
 * form two mirrored groups, spf and clf, each with mj, sl and je, and every figure has a zf
 * companion. The sl figures and their slzf companions are Integer, and all the others are Double.
 * Nothing is computed here: each value is set and read as given.
 */
package cn.syvatec.realestate.supervise.platform.model.ycbdc;

public class TjYcBdcBawq {
    /**
     * Boxed, so an unset figure is null. Unboxing it into a double throws NullPointerException, so
     * callers summing rows must check it first.
     */
    private Double spfmj;
    private Double spfmjzf;
    private Double clfmj;
    private Double clfmjzf;
    private Integer spfsl;
    private Double spfje;
    private Integer spfslzf;
    private Double spfjezf;
    private Integer clfsl;
    private Double clfje;
    private Integer clfslzf;
    private Double clfjezf;
    /**
     * qhmc and ghpqmc are free text; this class does not tie them to each other or to the figures.
     */
    private String qhmc;
    private String ghpqmc;

    public Double getSpfmj() {
        return spfmj;
    }

    public void setSpfmj(Double spfmj) {
        this.spfmj = spfmj;
    }

    public Double getSpfmjzf() {
        return spfmjzf;
    }

    public void setSpfmjzf(Double spfmjzf) {
        this.spfmjzf = spfmjzf;
    }

    public Double getClfmj() {
        return clfmj;
    }

    public void setClfmj(Double clfmj) {
        this.clfmj = clfmj;
    }

    public Double getClfmjzf() {
        return clfmjzf;
    }

    public void setClfmjzf(Double clfmjzf) {
        this.clfmjzf = clfmjzf;
    }

    public Integer getSpfsl() {
        return spfsl;
    }

    public void setSpfsl(Integer spfsl) {
        this.spfsl = spfsl;
    }

    public Double getSpfje() {
        return spfje;
    }

    public void setSpfje(Double spfje) {
        this.spfje = spfje;
    }

    public Integer getSpfslzf() {
        return spfslzf;
    }

    public void setSpfslzf(Integer spfslzf) {
        this.spfslzf = spfslzf;
    }

    public Double getSpfjezf() {
        return spfjezf;
    }

    public void setSpfjezf(Double spfjezf) {
        this.spfjezf = spfjezf;
    }

    public Integer getClfsl() {
        return clfsl;
    }

    public void setClfsl(Integer clfsl) {
        this.clfsl = clfsl;
    }

    public Double getClfje() {
        return clfje;
    }

    public void setClfje(Double clfje) {
        this.clfje = clfje;
    }

    public Integer getClfslzf() {
        return clfslzf;
    }

    public void setClfslzf(Integer clfslzf) {
        this.clfslzf = clfslzf;
    }

    public Double getClfjezf() {
        return clfjezf;
    }

    public void setClfjezf(Double clfjezf) {
        this.clfjezf = clfjezf;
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
