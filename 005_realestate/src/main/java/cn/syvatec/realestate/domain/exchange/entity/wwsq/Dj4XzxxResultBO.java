/*
 * Pairs one String value with a list of Dj4XzxxResultBdcdyhBO entries; equals, hashCode and
 * toString cover both fields. The list is held by reference: the getter returns the stored list
 * and the setter keeps the caller's list, so later changes through either reach this object.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import java.util.List;

public class Dj4XzxxResultBO {
    private String qxdm;

    private List<Dj4XzxxResultBdcdyhBO> bdcdyhList;

    public String getQxdm() {
        return qxdm;
    }

    public List<Dj4XzxxResultBdcdyhBO> getBdcdyhList() {
        return bdcdyhList;
    }

    public void setQxdm(String qxdm) {
        this.qxdm = qxdm;
    }

    public void setBdcdyhList(List<Dj4XzxxResultBdcdyhBO> bdcdyhList) {
        this.bdcdyhList = bdcdyhList;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof Dj4XzxxResultBO;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof Dj4XzxxResultBO)) return false;
        final Dj4XzxxResultBO other = (Dj4XzxxResultBO) o;
        if (!other.canEqual(this)) return false;
        final Object this$qxdm = this.getQxdm();
        final Object other$qxdm = other.getQxdm();
        if (this$qxdm == null ? other$qxdm != null : !this$qxdm.equals(other$qxdm)) return false;
        final Object this$bdcdyhList = this.getBdcdyhList();
        final Object other$bdcdyhList = other.getBdcdyhList();
        // List.equals compares elements pairwise in order, each through
        // Dj4XzxxResultBdcdyhBO.equals, so the same entries in a different order are unequal.
        if (this$bdcdyhList == null ? other$bdcdyhList != null : !this$bdcdyhList.equals(other$bdcdyhList)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $qxdm = this.getQxdm();
        result = result * PRIME + ($qxdm == null ? 43 : $qxdm.hashCode());
        final Object $bdcdyhList = this.getBdcdyhList();
        // List.hashCode combines the element hashes, so editing the list while this object sits in
        // a hash-based collection changes its hash.
        result = result * PRIME + ($bdcdyhList == null ? 43 : $bdcdyhList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "Dj4XzxxResultBO(qxdm=" + this.getQxdm() + ", bdcdyhList=" + this.getBdcdyhList() + ")";
    }
}
