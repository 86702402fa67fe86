/*
 * Holds four boxed Double figures, xzdkxzsl, xzdkljsl, xzdkxzmj and xzdkljmj, with the labels qhmc
 * and ghpqmc, as plain properties.
 */
package cn.syvatec.realestate.supervise.platform.model.ycbdc;

public class TjYcBdcXzdJbqk {
    /**
     * The sl figures are Double here, while TjYcBdcBawq and TjYcBdcZydj keep their sl figures as
     * Integer, so values moved between these types need an explicit conversion.
     */
    private Double xzdkxzsl;
    private Double xzdkljsl;
    private Double xzdkxzmj;
    private Double xzdkljmj;
    private String qhmc;
    private String ghpqmc;

    public Double getXzdkxzsl() {
        return xzdkxzsl;
    }

    public void setXzdkxzsl(Double xzdkxzsl) {
        this.xzdkxzsl = xzdkxzsl;
    }

    public Double getXzdkljsl() {
        return xzdkljsl;
    }

    public void setXzdkljsl(Double xzdkljsl) {
        this.xzdkljsl = xzdkljsl;
    }

    public Double getXzdkxzmj() {
        return xzdkxzmj;
    }

    public void setXzdkxzmj(Double xzdkxzmj) {
        this.xzdkxzmj = xzdkxzmj;
    }

    public Double getXzdkljmj() {
        return xzdkljmj;
    }

    public void setXzdkljmj(Double xzdkljmj) {
        this.xzdkljmj = xzdkljmj;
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
