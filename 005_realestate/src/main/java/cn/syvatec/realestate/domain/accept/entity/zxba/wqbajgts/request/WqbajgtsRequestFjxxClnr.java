/*
 * Mutable value object for one attachment content entry, holding a relative address and a name,
 * compared and hashed by both fields; its instances are the elements of the list in
 * WqbajgtsRequestFjxx.
 */
package cn.syvatec.realestate.domain.accept.entity.zxba.wqbajgts.request;

import io.swagger.annotations.ApiModelProperty;

public class WqbajgtsRequestFjxxClnr {
    @ApiModelProperty(value = "附件地址 除服务器地址以外的相对路径")
    private String fjurl;

    @ApiModelProperty(value = "附件名称")
    private String fjmc;

    public String getFjurl() {
        return fjurl;
    }

    public String getFjmc() {
        return fjmc;
    }

    public void setFjurl(String fjurl) {
        this.fjurl = fjurl;
    }

    public void setFjmc(String fjmc) {
        this.fjmc = fjmc;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof WqbajgtsRequestFjxxClnr)) return false;
        final WqbajgtsRequestFjxxClnr other = (WqbajgtsRequestFjxxClnr) o;
        // The reverse canEqual check lets a subclass decline equality, so a.equals(b) and
        // b.equals(a) give the same answer.
        if (!other.canEqual(this)) return false;
        final Object this$fjurl = this.getFjurl();
        final Object other$fjurl = other.getFjurl();
        if (this$fjurl == null ? other$fjurl != null : !this$fjurl.equals(other$fjurl)) return false;
        final Object this$fjmc = this.getFjmc();
        final Object other$fjmc = other.getFjmc();
        if (this$fjmc == null ? other$fjmc != null : !this$fjmc.equals(other$fjmc)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof WqbajgtsRequestFjxxClnr;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $fjurl = this.getFjurl();
        // With both fields null this gives 1*59+43 = 102, then 102*59+43 = 6061. Calling a setter
        // on an instance already stored in a hashed collection changes its hash and leaves it
        // filed under the old one.
        result = result * PRIME + ($fjurl == null ? 43 : $fjurl.hashCode());
        final Object $fjmc = this.getFjmc();
        result = result * PRIME + ($fjmc == null ? 43 : $fjmc.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // This text is embedded in the parent's toString output through its list, so changing this
        // format changes that output too.
        return "WqbajgtsRequestFjxxClnr(fjurl=" + this.getFjurl() + ", fjmc=" + this.getFjmc() + ")";
    }
}
