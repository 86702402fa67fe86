/*
 * One row of four boxed Double figures, dqdymj, dqdyje, qmdymj and qmdyje. They are labelled by
 * qhmc and ghpqmc like the other ycbdc rows and, as in TjYcBdcYcfmx, also by xmmc and zl. All are
 * plain properties with no computation.
 */
package cn.syvatec.realestate.supervise.platform.model.ycbdc;

public class TjYcBdcDyqk {
    private String qhmc;
    /**
     * An unset figure stays null rather than 0, so it must be checked before any arithmetic or
     * unboxing.
     */
    private Double dqdymj;
    private Double dqdyje;
    private Double qmdymj;
    private Double qmdyje;
    private String ghpqmc;
    private String xmmc;
    private String zl;

    public String getQhmc() {
        return qhmc;
    }

    public void setQhmc(String qhmc) {
        this.qhmc = qhmc;
    }

    public Double getDqdymj() {
        return dqdymj;
    }

    public void setDqdymj(Double dqdymj) {
        this.dqdymj = dqdymj;
    }

    public Double getDqdyje() {
        return dqdyje;
    }

    public void setDqdyje(Double dqdyje) {
        this.dqdyje = dqdyje;
    }

    public Double getQmdymj() {
        return qmdymj;
    }

    public void setQmdymj(Double qmdymj) {
        this.qmdymj = qmdymj;
    }

    public Double getQmdyje() {
        return qmdyje;
    }

    public void setQmdyje(Double qmdyje) {
        this.qmdyje = qmdyje;
    }

    public String getGhpqmc() {
        return ghpqmc;
    }

    public void setGhpqmc(String ghpqmc) {
        this.ghpqmc = ghpqmc;
    }

    public String getXmmc() {
        return xmmc;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public String getZl() {
        return zl;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }
}
