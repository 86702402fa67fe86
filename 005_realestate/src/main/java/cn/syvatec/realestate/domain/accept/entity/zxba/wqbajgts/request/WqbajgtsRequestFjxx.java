/*
 * Mutable value object for one attachment group in a request: a name, a list of
 * WqbajgtsRequestFjxxClnr content entries and two counts, with equality, hashing and text output
 * over all four fields. Because the list is one of those fields, equality and hashing also depend
 * on each entry's own equals and hashCode.
 */
package cn.syvatec.realestate.domain.accept.entity.zxba.wqbajgts.request;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class WqbajgtsRequestFjxx {
    @ApiModelProperty(value = "材料名称")
    private String clmc;

    @ApiModelProperty(value = "材料内容")
    private List<WqbajgtsRequestFjxxClnr> clnr;

    @ApiModelProperty(value = "页数")
    private String ys;

    @ApiModelProperty(value = "份数")
    private String fs;

    public String getClmc() {
        return clmc;
    }

    public List<WqbajgtsRequestFjxxClnr> getClnr() {
        return clnr;
    }

    public String getYs() {
        return ys;
    }

    public String getFs() {
        return fs;
    }

    public void setClmc(String clmc) {
        this.clmc = clmc;
    }

    public void setClnr(List<WqbajgtsRequestFjxxClnr> clnr) {
        this.clnr = clnr;
    }

    public void setYs(String ys) {
        this.ys = ys;
    }

    public void setFs(String fs) {
        this.fs = fs;
    }
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof WqbajgtsRequestFjxx)) return false;
        final WqbajgtsRequestFjxx other = (WqbajgtsRequestFjxx) o;
        // Asking the other object's canEqual lets a subclass that overrides it refuse equality, so
        // equals stays symmetric.
        if (!other.canEqual(this)) return false;
        final Object this$clmc = this.getClmc();
        final Object other$clmc = other.getClmc();
        if (this$clmc == null ? other$clmc != null : !this$clmc.equals(other$clmc)) return false;
        final Object this$clnr = this.getClnr();
        final Object other$clnr = other.getClnr();
        // Lists compare element by element in order, so the same entries in a different order make
        // two objects unequal.
        if (this$clnr == null ? other$clnr != null : !this$clnr.equals(other$clnr)) return false;
        final Object this$ys = this.getYs();
        final Object other$ys = other.getYs();
        if (this$ys == null ? other$ys != null : !this$ys.equals(other$ys)) return false;
        final Object this$fs = this.getFs();
        final Object other$fs = other.getFs();
        if (this$fs == null ? other$fs != null : !this$fs.equals(other$fs)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof WqbajgtsRequestFjxx;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $clmc = this.getClmc();
        // Each null field adds 43, so with all four fields null the hash runs 1, 102, 6061,
        // 357642, 21100921.
        result = result * PRIME + ($clmc == null ? 43 : $clmc.hashCode());
        final Object $clnr = this.getClnr();
        result = result * PRIME + ($clnr == null ? 43 : $clnr.hashCode());
        final Object $ys = this.getYs();
        result = result * PRIME + ($ys == null ? 43 : $ys.hashCode());
        final Object $fs = this.getFs();
        result = result * PRIME + ($fs == null ? 43 : $fs.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "WqbajgtsRequestFjxx(clmc=" + this.getClmc() + ", clnr=" + this.getClnr() + ", ys=" + this.getYs() + ", fs=" + this.getFs() + ")";
    }

}
