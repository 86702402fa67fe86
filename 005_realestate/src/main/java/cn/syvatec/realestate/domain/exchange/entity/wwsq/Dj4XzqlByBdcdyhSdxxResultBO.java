/*
 * Holds one lock record as six String fields, set and read through plain accessors. It is the
 * element type of the sdxx list in Dj4XzqlByBdcdyhXzxxResultBO, so that list's equality and
 * hashing depend on the equals and hashCode here, both of which walk the six fields in declaration
 * order.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

/**
 * @description: 锁定信息结果BO
 */
public class Dj4XzqlByBdcdyhSdxxResultBO {

    //不动产单元编号
    private String bdcdybh;

    //不动产单元号
    private String bdcdyh;

    //产权证号
    private String cqzh;

    //锁定人
    private String sdr;

    //锁定时间
    private String sdsj;

    //锁定原因
    private String sdyy;

    /**
     * The two unit keys bdcdybh and bdcdyh are stored separately and each takes part in equality,
     * so records that share one but differ in the other are not equal.
     */
    public String getBdcdybh() {
        return bdcdybh;
    }

    public String getBdcdyh() {
        return bdcdyh;
    }

    public String getCqzh() {
        return cqzh;
    }

    public String getSdr() {
        return sdr;
    }

    public String getSdsj() {
        return sdsj;
    }

    public String getSdyy() {
        return sdyy;
    }

    public void setBdcdybh(String bdcdybh) {
        this.bdcdybh = bdcdybh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public void setCqzh(String cqzh) {
        this.cqzh = cqzh;
    }

    public void setSdr(String sdr) {
        this.sdr = sdr;
    }

    /**
     * The time is kept as text; no format is enforced and equality is by exact characters.
     */
    public void setSdsj(String sdsj) {
        this.sdsj = sdsj;
    }

    /**
     * Setters accept null; a null field compares equal only to another null.
     */
    public void setSdyy(String sdyy) {
        this.sdyy = sdyy;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof Dj4XzqlByBdcdyhSdxxResultBO)) return false;
        final Dj4XzqlByBdcdyhSdxxResultBO other = (Dj4XzqlByBdcdyhSdxxResultBO) o;
        // Consults the other side's canEqual so a subclass can refuse equality in both directions.
        if (!other.canEqual(this)) return false;
        final java.lang.Object this$bdcdybh = this.getBdcdybh();
        final java.lang.Object other$bdcdybh = other.getBdcdybh();
        // Null-safe check; the first field that differs returns false without looking at the rest.
        if (this$bdcdybh == null ? other$bdcdybh != null : !this$bdcdybh.equals(other$bdcdybh)) return false;
        final java.lang.Object this$bdcdyh = this.getBdcdyh();
        final java.lang.Object other$bdcdyh = other.getBdcdyh();
        if (this$bdcdyh == null ? other$bdcdyh != null : !this$bdcdyh.equals(other$bdcdyh)) return false;
        final java.lang.Object this$cqzh = this.getCqzh();
        final java.lang.Object other$cqzh = other.getCqzh();
        if (this$cqzh == null ? other$cqzh != null : !this$cqzh.equals(other$cqzh)) return false;
        final java.lang.Object this$sdr = this.getSdr();
        final java.lang.Object other$sdr = other.getSdr();
        if (this$sdr == null ? other$sdr != null : !this$sdr.equals(other$sdr)) return false;
        final java.lang.Object this$sdsj = this.getSdsj();
        final java.lang.Object other$sdsj = other.getSdsj();
        if (this$sdsj == null ? other$sdsj != null : !this$sdsj.equals(other$sdsj)) return false;
        final java.lang.Object this$sdyy = this.getSdyy();
        final java.lang.Object other$sdyy = other.getSdyy();
        if (this$sdyy == null ? other$sdyy != null : !this$sdyy.equals(other$sdyy)) return false;
        return true;
    }

    protected boolean canEqual(final java.lang.Object other) {
        return other instanceof Dj4XzqlByBdcdyhSdxxResultBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final java.lang.Object $bdcdybh = this.getBdcdybh();
        // Each step multiplies by 59 and adds the field hash, or 43 for null. With all six null
        // the value runs 102, 6061, 357642, 21100921, 1244954382, and the last step passes the int
        // range and wraps to 437864549.
        result = result * PRIME + ($bdcdybh == null ? 43 : $bdcdybh.hashCode());
        final java.lang.Object $bdcdyh = this.getBdcdyh();
        result = result * PRIME + ($bdcdyh == null ? 43 : $bdcdyh.hashCode());
        final java.lang.Object $cqzh = this.getCqzh();
        result = result * PRIME + ($cqzh == null ? 43 : $cqzh.hashCode());
        final java.lang.Object $sdr = this.getSdr();
        result = result * PRIME + ($sdr == null ? 43 : $sdr.hashCode());
        final java.lang.Object $sdsj = this.getSdsj();
        result = result * PRIME + ($sdsj == null ? 43 : $sdsj.hashCode());
        final java.lang.Object $sdyy = this.getSdyy();
        result = result * PRIME + ($sdyy == null ? 43 : $sdyy.hashCode());
        return result;
    }

    @Override
    public java.lang.String toString() {
        // Prints fields in declaration order; null shows as null.
        return "Dj4XzqlByBdcdyhSdxxResultBO(bdcdybh=" + this.getBdcdybh() + ", bdcdyh=" + this.getBdcdyh() + ", cqzh=" + this.getCqzh() + ", sdr=" + this.getSdr() + ", sdsj=" + this.getSdsj() + ", sdyy=" + this.getSdyy() + ")";
    }
}
