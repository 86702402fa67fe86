/*
 * Collects optional filters for a house query: lists of ljzids and hids, single string criteria
 * such as xkid, xmid, zl, fjh, dyh and ysc, a string isPaged flag and a LayPageable page. It is a
 * mutable bean whose equals, hashCode and toString cover all eleven fields in declared order
 * through the getters. Setters store references unchanged, and every field except qjgldm starts
 * null.
 */
package cn.syvatec.realestate.domain.building.dto;

import cn.syvatec.realestate.domain.building.model.LayPageable;

import java.util.List;

public class QHsParamDto {

    /**
     * Both id lists are stored as given. Equality between two instances depends on element order
     * and duplicates, because List.equals compares element by element.
     */
    private List<String> ljzids;

    private List<String> hids;

    private String xkid;

    private String xmid;

    private String zl;

    private String fjh;

    private String dyh;

    private String  ysc;

    /**
     * isPaged is a String kept separately from page. Nothing here ties the two together, so a
     * caller may set either one without the other.
     */
    private String isPaged;

    private LayPageable page;

    /**
     * The only preset value. Two new instances already agree on it, and it becomes null only after
     * setQjgldm(null).
     */
    private String qjgldm="chaohu";

    public List<String> getLjzids() {
        return ljzids;
    }

    public List<String> getHids() {
        return hids;
    }

    public String getXkid() {
        return xkid;
    }

    public String getXmid() {
        return xmid;
    }

    public String getZl() {
        return zl;
    }

    public String getFjh() {
        return fjh;
    }

    public String getDyh() {
        return dyh;
    }

    public String getYsc() {
        return ysc;
    }

    public String getIsPaged() {
        return isPaged;
    }

    public LayPageable getPage() {
        return page;
    }

    public String getQjgldm() {
        return qjgldm;
    }

    public void setLjzids(List<String> ljzids) {
        this.ljzids = ljzids;
    }

    public void setHids(List<String> hids) {
        this.hids = hids;
    }

    public void setXkid(String xkid) {
        this.xkid = xkid;
    }

    public void setXmid(String xmid) {
        this.xmid = xmid;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }

    public void setFjh(String fjh) {
        this.fjh = fjh;
    }

    public void setDyh(String dyh) {
        this.dyh = dyh;
    }

    public void setYsc(String ysc) {
        this.ysc = ysc;
    }

    public void setIsPaged(String isPaged) {
        this.isPaged = isPaged;
    }

    public void setPage(LayPageable page) {
        this.page = page;
    }

    public void setQjgldm(String qjgldm) {
        this.qjgldm = qjgldm;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // Rejects null and unrelated types before the cast on the next line, so the cast cannot
        // throw.
        if (!(o instanceof QHsParamDto)) return false;
        QHsParamDto other = (QHsParamDto) o;
        // Lets a subclass that narrows canEqual refuse equality from both directions, which keeps
        // equals symmetric.
        if (!other.canEqual(this)) return false;
        Object this$ljzids = this.getLjzids();
        Object other$ljzids = other.getLjzids();
        // Both null counts as a match, exactly one null is a mismatch, and otherwise the field's
        // equals decides; the remaining fields repeat this check.
        if (this$ljzids == null ? other$ljzids != null : !this$ljzids.equals(other$ljzids)) return false;
        Object this$hids = this.getHids();
        Object other$hids = other.getHids();
        if (this$hids == null ? other$hids != null : !this$hids.equals(other$hids)) return false;
        Object this$xkid = this.getXkid();
        Object other$xkid = other.getXkid();
        if (this$xkid == null ? other$xkid != null : !this$xkid.equals(other$xkid)) return false;
        Object this$xmid = this.getXmid();
        Object other$xmid = other.getXmid();
        if (this$xmid == null ? other$xmid != null : !this$xmid.equals(other$xmid)) return false;
        Object this$zl = this.getZl();
        Object other$zl = other.getZl();
        if (this$zl == null ? other$zl != null : !this$zl.equals(other$zl)) return false;
        Object this$fjh = this.getFjh();
        Object other$fjh = other.getFjh();
        if (this$fjh == null ? other$fjh != null : !this$fjh.equals(other$fjh)) return false;
        Object this$dyh = this.getDyh();
        Object other$dyh = other.getDyh();
        if (this$dyh == null ? other$dyh != null : !this$dyh.equals(other$dyh)) return false;
        Object this$ysc = this.getYsc();
        Object other$ysc = other.getYsc();
        if (this$ysc == null ? other$ysc != null : !this$ysc.equals(other$ysc)) return false;
        Object this$isPaged = this.getIsPaged();
        Object other$isPaged = other.getIsPaged();
        if (this$isPaged == null ? other$isPaged != null : !this$isPaged.equals(other$isPaged)) return false;
        Object this$page = this.getPage();
        Object other$page = other.getPage();
        // page is compared through LayPageable's own equals, which is not defined here.
        if (this$page == null ? other$page != null : !this$page.equals(other$page)) return false;
        Object this$qjgldm = this.getQjgldm();
        Object other$qjgldm = other.getQjgldm();
        if (this$qjgldm == null ? other$qjgldm != null : !this$qjgldm.equals(other$qjgldm)) return false;
        return true;
    }

    /**
     * Subclasses that add fields should override this together with equals.
     */
    protected boolean canEqual(Object other) {
        return other instanceof QHsParamDto;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field computes result*59 plus the field's hash, or 43 if
        // null. For a new instance the first two null fields give 1*59+43 = 102, then 102*59+43 =
        // 6061. Int overflow wraps silently.
        final int PRIME = 59;
        int result = 1;
        Object $ljzids = this.getLjzids();
        result = result * PRIME + ($ljzids == null ? 43 : $ljzids.hashCode());
        Object $hids = this.getHids();
        result = result * PRIME + ($hids == null ? 43 : $hids.hashCode());
        Object $xkid = this.getXkid();
        result = result * PRIME + ($xkid == null ? 43 : $xkid.hashCode());
        Object $xmid = this.getXmid();
        result = result * PRIME + ($xmid == null ? 43 : $xmid.hashCode());
        Object $zl = this.getZl();
        result = result * PRIME + ($zl == null ? 43 : $zl.hashCode());
        Object $fjh = this.getFjh();
        result = result * PRIME + ($fjh == null ? 43 : $fjh.hashCode());
        Object $dyh = this.getDyh();
        result = result * PRIME + ($dyh == null ? 43 : $dyh.hashCode());
        Object $ysc = this.getYsc();
        result = result * PRIME + ($ysc == null ? 43 : $ysc.hashCode());
        Object $isPaged = this.getIsPaged();
        result = result * PRIME + ($isPaged == null ? 43 : $isPaged.hashCode());
        Object $page = this.getPage();
        result = result * PRIME + ($page == null ? 43 : $page.hashCode());
        Object $qjgldm = this.getQjgldm();
        result = result * PRIME + ($qjgldm == null ? 43 : $qjgldm.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as "null", and page is rendered by whatever LayPageable.toString
        // returns.
        return "QHsParamDto(ljzids=" + this.getLjzids() + ", hids=" + this.getHids() + ", xkid=" + this.getXkid() + ", xmid=" + this.getXmid() + ", zl=" + this.getZl() + ", fjh=" + this.getFjh() + ", dyh=" + this.getDyh() + ", ysc=" + this.getYsc() + ", isPaged=" + this.getIsPaged() + ", page=" + this.getPage() + ", qjgldm=" + this.getQjgldm() + ")";
    }
}
