/*
 * Wraps one Dj4XzqlByBdcdyhXzxxResultBO as the top-level query result and passes equality, hashing
 * and text form through to that nested object.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

/**
 * @description: 查询结果BO
 */
public class Dj4XzqlByBdcdyhResultBO {

    /**
     * May be null; equals then matches only another wrapper with a null xzxx, and hashCode gives
     * 1*59+43 = 102.
     */
    private Dj4XzqlByBdcdyhXzxxResultBO xzxx;

    public Dj4XzqlByBdcdyhXzxxResultBO getXzxx() {
        return xzxx;
    }

    public void setXzxx(Dj4XzqlByBdcdyhXzxxResultBO xzxx) {
        this.xzxx = xzxx;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof Dj4XzqlByBdcdyhResultBO)) return false;
        final Dj4XzqlByBdcdyhResultBO other = (Dj4XzqlByBdcdyhResultBO) o;
        if (!other.canEqual(this)) return false;
        final java.lang.Object this$xzxx = this.getXzxx();
        final java.lang.Object other$xzxx = other.getXzxx();
        // Delegates to Dj4XzqlByBdcdyhXzxxResultBO.equals, so two results are equal only when
        // every field and list inside matches.
        if (this$xzxx == null ? other$xzxx != null : !this$xzxx.equals(other$xzxx)) return false;
        return true;
    }

    protected boolean canEqual(final java.lang.Object other) {
        return other instanceof Dj4XzqlByBdcdyhResultBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final java.lang.Object $xzxx = this.getXzxx();
        result = result * PRIME + ($xzxx == null ? 43 : $xzxx.hashCode());
        return result;
    }

    @Override
    public java.lang.String toString() {
        return "Dj4XzqlByBdcdyhResultBO(xzxx=" + this.getXzxx() + ")";
    }
}
