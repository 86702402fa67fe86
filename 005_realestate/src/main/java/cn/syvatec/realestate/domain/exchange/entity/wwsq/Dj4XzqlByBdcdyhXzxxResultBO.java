/*
 * Groups the restriction results for one query: two String identifiers plus nine lists, one per
 * record kind, each typed by its own result class. Dj4XzqlByBdcdyhResultBO holds one instance of
 * it, and its sdxx and jzqxx lists hold types defined alongside it. The class only stores what
 * setters pass in. Equals, hashCode and toString walk all eleven fields in declaration order and
 * delegate to List, and so to each element's own methods.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import java.util.List;

/**
 * @description: 限制信息结果BO
 */
public class Dj4XzqlByBdcdyhXzxxResultBO {

    //项目ID
    private String xmid;

    //行政区代码
    private String xzqdm;

    //抵押信息
    private List<Dj4XzqlByBdcdyhDyxxResultBO> dyxx;

    //查封信息
    private List<Dj4XzqlByBdcdyhCfxxResultBO> cfxx;

    //异议信息
    private List<Dj4XzqlByBdcdyhYyxxResultBO> yyxx;

    //锁定信息
    private List<Dj4XzqlByBdcdyhSdxxResultBO> sdxx;

    //预抵押信息
    private List<Dj4XzqlByBdcdyhYdyxxResultBO> ydyxx;

    //预告信息
    private List<Dj4XzqlByBdcdyhYgxxResultBO> ygxx;

    //居住权信息
    private List<Dj4XzqlByBdcdyhJzqxxResultBO> jzqxx;

    //登记信息
    private List<Dj4XzqlByBdcdyhDjxxResultBO> djxx;

    //地役权信息
    private List<Dj4XzqlByBdcdyhDiyixxResultBO> diyixx;

    /**
     * xmid and xzqdm are the only scalar fields; both are plain text compared by exact characters.
     */
    public String getXmid() {
        return xmid;
    }

    public String getXzqdm() {
        return xzqdm;
    }

    /**
     * Getters return the stored list itself, so adding or removing elements through the result
     * changes this object's equals and hashCode.
     */
    public List<Dj4XzqlByBdcdyhDyxxResultBO> getDyxx() {
        return dyxx;
    }

    public List<Dj4XzqlByBdcdyhCfxxResultBO> getCfxx() {
        return cfxx;
    }

    public List<Dj4XzqlByBdcdyhYyxxResultBO> getYyxx() {
        return yyxx;
    }

    public List<Dj4XzqlByBdcdyhSdxxResultBO> getSdxx() {
        return sdxx;
    }

    public List<Dj4XzqlByBdcdyhYdyxxResultBO> getYdyxx() {
        return ydyxx;
    }

    public List<Dj4XzqlByBdcdyhYgxxResultBO> getYgxx() {
        return ygxx;
    }

    public List<Dj4XzqlByBdcdyhJzqxxResultBO> getJzqxx() {
        return jzqxx;
    }

    public List<Dj4XzqlByBdcdyhDjxxResultBO> getDjxx() {
        return djxx;
    }

    public List<Dj4XzqlByBdcdyhDiyixxResultBO> getDiyixx() {
        return diyixx;
    }

    public void setXmid(String xmid) {
        this.xmid = xmid;
    }

    public void setXzqdm(String xzqdm) {
        this.xzqdm = xzqdm;
    }

    /**
     * The setter keeps the caller's list reference, so later changes the caller makes to that list
     * show up here too. Null is accepted and left as null rather than turned into an empty list.
     */
    public void setDyxx(List<Dj4XzqlByBdcdyhDyxxResultBO> dyxx) {
        this.dyxx = dyxx;
    }

    public void setCfxx(List<Dj4XzqlByBdcdyhCfxxResultBO> cfxx) {
        this.cfxx = cfxx;
    }

    public void setYyxx(List<Dj4XzqlByBdcdyhYyxxResultBO> yyxx) {
        this.yyxx = yyxx;
    }

    public void setSdxx(List<Dj4XzqlByBdcdyhSdxxResultBO> sdxx) {
        this.sdxx = sdxx;
    }

    public void setYdyxx(List<Dj4XzqlByBdcdyhYdyxxResultBO> ydyxx) {
        this.ydyxx = ydyxx;
    }

    public void setYgxx(List<Dj4XzqlByBdcdyhYgxxResultBO> ygxx) {
        this.ygxx = ygxx;
    }

    public void setJzqxx(List<Dj4XzqlByBdcdyhJzqxxResultBO> jzqxx) {
        this.jzqxx = jzqxx;
    }

    public void setDjxx(List<Dj4XzqlByBdcdyhDjxxResultBO> djxx) {
        this.djxx = djxx;
    }

    public void setDiyixx(List<Dj4XzqlByBdcdyhDiyixxResultBO> diyixx) {
        this.diyixx = diyixx;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof Dj4XzqlByBdcdyhXzxxResultBO)) return false;
        final Dj4XzqlByBdcdyhXzxxResultBO other = (Dj4XzqlByBdcdyhXzxxResultBO) o;
        // Using the other side's canEqual keeps equality symmetric if a subclass overrides it.
        if (!other.canEqual(this)) return false;
        final java.lang.Object this$xmid = this.getXmid();
        final java.lang.Object other$xmid = other.getXmid();
        if (this$xmid == null ? other$xmid != null : !this$xmid.equals(other$xmid)) return false;
        final java.lang.Object this$xzqdm = this.getXzqdm();
        final java.lang.Object other$xzqdm = other.getXzqdm();
        if (this$xzqdm == null ? other$xzqdm != null : !this$xzqdm.equals(other$xzqdm)) return false;
        final java.lang.Object this$dyxx = this.getDyxx();
        final java.lang.Object other$dyxx = other.getDyxx();
        // List.equals requires the same size and pairwise equal elements in the same order, so two
        // lists holding the same records in another order are unequal. A null list never equals an
        // empty one.
        if (this$dyxx == null ? other$dyxx != null : !this$dyxx.equals(other$dyxx)) return false;
        final java.lang.Object this$cfxx = this.getCfxx();
        final java.lang.Object other$cfxx = other.getCfxx();
        if (this$cfxx == null ? other$cfxx != null : !this$cfxx.equals(other$cfxx)) return false;
        final java.lang.Object this$yyxx = this.getYyxx();
        final java.lang.Object other$yyxx = other.getYyxx();
        if (this$yyxx == null ? other$yyxx != null : !this$yyxx.equals(other$yyxx)) return false;
        final java.lang.Object this$sdxx = this.getSdxx();
        final java.lang.Object other$sdxx = other.getSdxx();
        // Elements here are Dj4XzqlByBdcdyhSdxxResultBO, compared by its six-field equals.
        if (this$sdxx == null ? other$sdxx != null : !this$sdxx.equals(other$sdxx)) return false;
        final java.lang.Object this$ydyxx = this.getYdyxx();
        final java.lang.Object other$ydyxx = other.getYdyxx();
        if (this$ydyxx == null ? other$ydyxx != null : !this$ydyxx.equals(other$ydyxx)) return false;
        final java.lang.Object this$ygxx = this.getYgxx();
        final java.lang.Object other$ygxx = other.getYgxx();
        if (this$ygxx == null ? other$ygxx != null : !this$ygxx.equals(other$ygxx)) return false;
        final java.lang.Object this$jzqxx = this.getJzqxx();
        final java.lang.Object other$jzqxx = other.getJzqxx();
        // Residence-right elements compare by all ten fields of Dj4XzqlByBdcdyhJzqxxResultBO.
        if (this$jzqxx == null ? other$jzqxx != null : !this$jzqxx.equals(other$jzqxx)) return false;
        final java.lang.Object this$djxx = this.getDjxx();
        final java.lang.Object other$djxx = other.getDjxx();
        if (this$djxx == null ? other$djxx != null : !this$djxx.equals(other$djxx)) return false;
        final java.lang.Object this$diyixx = this.getDiyixx();
        final java.lang.Object other$diyixx = other.getDiyixx();
        if (this$diyixx == null ? other$diyixx != null : !this$diyixx.equals(other$diyixx)) return false;
        return true;
    }

    protected boolean canEqual(final java.lang.Object other) {
        return other instanceof Dj4XzqlByBdcdyhXzxxResultBO;
    }

    @Override
    public int hashCode() {
        // Hashes the same eleven fields in the same order as equals, so the hash agrees with
        // equality as long as each element class keeps that rule.
        final int PRIME = 59;
        int result = 1;
        final java.lang.Object $xmid = this.getXmid();
        result = result * PRIME + ($xmid == null ? 43 : $xmid.hashCode());
        final java.lang.Object $xzqdm = this.getXzqdm();
        result = result * PRIME + ($xzqdm == null ? 43 : $xzqdm.hashCode());
        final java.lang.Object $dyxx = this.getDyxx();
        // List.hashCode of an empty list is 1 while a null list adds 43, matching the rule in
        // equals that null and empty differ. With xmid and xzqdm null the value is 6061; an empty
        // dyxx then gives 6061*59+1 = 357600, and a null one gives 357642.
        result = result * PRIME + ($dyxx == null ? 43 : $dyxx.hashCode());
        final java.lang.Object $cfxx = this.getCfxx();
        result = result * PRIME + ($cfxx == null ? 43 : $cfxx.hashCode());
        final java.lang.Object $yyxx = this.getYyxx();
        result = result * PRIME + ($yyxx == null ? 43 : $yyxx.hashCode());
        final java.lang.Object $sdxx = this.getSdxx();
        result = result * PRIME + ($sdxx == null ? 43 : $sdxx.hashCode());
        final java.lang.Object $ydyxx = this.getYdyxx();
        result = result * PRIME + ($ydyxx == null ? 43 : $ydyxx.hashCode());
        final java.lang.Object $ygxx = this.getYgxx();
        result = result * PRIME + ($ygxx == null ? 43 : $ygxx.hashCode());
        final java.lang.Object $jzqxx = this.getJzqxx();
        result = result * PRIME + ($jzqxx == null ? 43 : $jzqxx.hashCode());
        final java.lang.Object $djxx = this.getDjxx();
        result = result * PRIME + ($djxx == null ? 43 : $djxx.hashCode());
        final java.lang.Object $diyixx = this.getDiyixx();
        // Overflow past the int range wraps silently; the result only needs to be consistent with
        // equals.
        result = result * PRIME + ($diyixx == null ? 43 : $diyixx.hashCode());
        return result;
    }

    @Override
    public java.lang.String toString() {
        // Lists print through List.toString as bracketed sequences of each element's toString;
        // null lists print as null, empty ones as [].
        return "Dj4XzqlByBdcdyhXzxxResultBO(xmid=" + this.getXmid() + ", xzqdm=" + this.getXzqdm() + ", dyxx=" + this.getDyxx() + ", cfxx=" + this.getCfxx() + ", yyxx=" + this.getYyxx() + ", sdxx=" + this.getSdxx() + ", ydyxx=" + this.getYdyxx() + ", ygxx=" + this.getYgxx() + ", jzqxx=" + this.getJzqxx() + ", djxx=" + this.getDjxx() + ", diyixx=" + this.getDiyixx() + ")";
    }
}
