/*
 * Carries three String query keys, bdcdyh, bdcdybh and cqzh, as a mutable bean whose equals,
 * hashCode and toString cover all three. None is required: each may stay null, and nothing here
 * checks that at least one is set.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

/**
 * @description: 查询参数BO
 */
public class Dj4XzqlByBdcdyhQueryBO {

    //不动产单元号
    private String bdcdyh;

    //不动产单元编号
    private String bdcdybh;

    //产权证号
    private String cqzh;

    public String getBdcdyh() {
        return bdcdyh;
    }

    public String getBdcdybh() {
        return bdcdybh;
    }

    public String getCqzh() {
        return cqzh;
    }

    /**
     * Setters keep the value as passed; a blank string and null are distinct and give different
     * hashes.
     */
    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public void setBdcdybh(String bdcdybh) {
        this.bdcdybh = bdcdybh;
    }

    public void setCqzh(String cqzh) {
        this.cqzh = cqzh;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof Dj4XzqlByBdcdyhQueryBO)) return false;
        final Dj4XzqlByBdcdyhQueryBO other = (Dj4XzqlByBdcdyhQueryBO) o;
        // Defers to the other object's canEqual so a subclass can keep equality symmetric.
        if (!other.canEqual(this)) return false;
        final java.lang.Object this$bdcdyh = this.getBdcdyh();
        final java.lang.Object other$bdcdyh = other.getBdcdyh();
        // Keys are compared in the order bdcdyh, bdcdybh, cqzh with null-safe String equality,
        // stopping at the first difference.
        if (this$bdcdyh == null ? other$bdcdyh != null : !this$bdcdyh.equals(other$bdcdyh)) return false;
        final java.lang.Object this$bdcdybh = this.getBdcdybh();
        final java.lang.Object other$bdcdybh = other.getBdcdybh();
        if (this$bdcdybh == null ? other$bdcdybh != null : !this$bdcdybh.equals(other$bdcdybh)) return false;
        final java.lang.Object this$cqzh = this.getCqzh();
        final java.lang.Object other$cqzh = other.getCqzh();
        if (this$cqzh == null ? other$cqzh != null : !this$cqzh.equals(other$cqzh)) return false;
        return true;
    }

    protected boolean canEqual(final java.lang.Object other) {
        return other instanceof Dj4XzqlByBdcdyhQueryBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final java.lang.Object $bdcdyh = this.getBdcdyh();
        // Worked case with all three keys null: 1*59+43 = 102, 102*59+43 = 6061, 6061*59+43 =
        // 357642, the hash of an empty query.
        result = result * PRIME + ($bdcdyh == null ? 43 : $bdcdyh.hashCode());
        final java.lang.Object $bdcdybh = this.getBdcdybh();
        result = result * PRIME + ($bdcdybh == null ? 43 : $bdcdybh.hashCode());
        final java.lang.Object $cqzh = this.getCqzh();
        result = result * PRIME + ($cqzh == null ? 43 : $cqzh.hashCode());
        return result;
    }

    @Override
    public java.lang.String toString() {
        // Null keys print as the word null.
        return "Dj4XzqlByBdcdyhQueryBO(bdcdyh=" + this.getBdcdyh() + ", bdcdybh=" + this.getBdcdybh() + ", cqzh=" + this.getCqzh() + ")";
    }
}
