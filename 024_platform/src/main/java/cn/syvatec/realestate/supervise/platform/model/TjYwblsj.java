/*
 * Carries per-region statistics and nests itself through children, so a region's object can hold
 * sub-region objects of the same type and form a tree. Counts are Integer and time figures are
 * Double. The three-argument constructor sets the region identity and zeroes every number, while
 * the no-arg constructor leaves everything null.
 */
package cn.syvatec.realestate.supervise.platform.model;

import java.util.List;

/**
 * @description 业务办理时间统计对象
 */
public class TjYwblsj {
    private String qhdm;
    private String qhmc;
    private String fdm;
    private Integer ywzl;
    private Integer ywzlyi;
    private Integer ywzler;
    private Integer ywzlsan;
    private Integer ywzlsi;
    private Double pjblsx;
    private Double qbblsx;
    private Double zdblsx;
    private Double zxblsx;

    /**
     * Neither constructor sets children, so it stays null until setChildren is called; nothing
     * here ties a child's fdm to its parent's qhdm.
     */
    private List<TjYwblsj> children;

    public List<TjYwblsj> getChildren() {
        return children;
    }

    public void setChildren(List<TjYwblsj> children) {
        this.children = children;
    }

    public String getQhmc() {
        return qhmc;
    }

    public void setQhmc(String qhmc) {
        this.qhmc = qhmc;
    }

    public String getFdm() {
        return fdm;
    }

    public void setFdm(String fdm) {
        this.fdm = fdm;
    }

    public String getQhdm() {
        return qhdm;
    }

    public void setQhdm(String qhdm) {
        this.qhdm = qhdm;
    }

    public Integer getYwzl() {
        return ywzl;
    }

    public void setYwzl(Integer ywzl) {
        this.ywzl = ywzl;
    }

    public Integer getYwzlyi() {
        return ywzlyi;
    }

    public void setYwzlyi(Integer ywzlyi) {
        this.ywzlyi = ywzlyi;
    }

    public Integer getYwzler() {
        return ywzler;
    }

    public void setYwzler(Integer ywzler) {
        this.ywzler = ywzler;
    }

    public Integer getYwzlsan() {
        return ywzlsan;
    }

    public void setYwzlsan(Integer ywzlsan) {
        this.ywzlsan = ywzlsan;
    }

    public Integer getYwzlsi() {
        return ywzlsi;
    }

    public void setYwzlsi(Integer ywzlsi) {
        this.ywzlsi = ywzlsi;
    }

    public Double getPjblsx() {
        return pjblsx;
    }

    public void setPjblsx(Double pjblsx) {
        this.pjblsx = pjblsx;
    }

    public Double getQbblsx() {
        return qbblsx;
    }

    public void setQbblsx(Double qbblsx) {
        this.qbblsx = qbblsx;
    }

    public Double getZdblsx() {
        return zdblsx;
    }

    public void setZdblsx(Double zdblsx) {
        this.zdblsx = zdblsx;
    }

    public Double getZxblsx() {
        return zxblsx;
    }

    public void setZxblsx(Double zxblsx) {
        this.zxblsx = zxblsx;
    }

    /**
     * Leaves every field null, including the numbers, so each must be set before it is unboxed.
     */
    public TjYwblsj() {
    }

    /**
     * Starting every Integer at 0 and every Double at 0.0 lets callers add to them straight away:
     * with this constructor getYwzl() + 1 gives 1, whereas after the no-arg constructor the same
     * expression unboxes null and throws NullPointerException.
     */
    public TjYwblsj(String qhdm, String qhmc, String fdm) {
        this.qhdm = qhdm;
        this.qhmc = qhmc;
        this.fdm = fdm;
        this.ywzl = 0;
        this.ywzlyi = 0;
        this.ywzler = 0;
        this.ywzlsan = 0;
        this.ywzlsi = 0;
        this.pjblsx = 0.0;
        this.qbblsx = 0.0;
        this.zdblsx = 0.0;
        this.zxblsx = 0.0;
    }
}
