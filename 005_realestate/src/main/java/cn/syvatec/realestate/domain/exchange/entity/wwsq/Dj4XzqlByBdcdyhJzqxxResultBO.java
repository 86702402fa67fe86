/*
 * Holds one residence-right record as ten String fields that callers fill through setters and read
 * back through getters. Value semantics come from equals, hashCode and toString, which all read
 * the fields through the getters in declaration order, so two instances holding the same ten
 * strings are equal and hash alike. Instances are the element type of the jzqxx list in
 * Dj4XzqlByBdcdyhXzxxResultBO, so that list's equality and hashing rest on the methods here.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

/**
 * @description: 居住权信息结果BO
 */
public class Dj4XzqlByBdcdyhJzqxxResultBO {
    //权利人名称
    private String qlrmc;

    //不动产证明号
    private String bdczmh;

    /**
     * Kept as raw text with no parsing or check; like every field it is compared in equals, mixed
     * into hashCode and printed by toString.
     */
    private String sfzs;

    //居住权起始时间
    private String jzqqssj;

    //居住权结束时间
    private String jzqjssj;

    //权利其他状况
    private String qlqtzk;

    /**
     * Stored as given, without validation, so equals compares the exact characters and two
     * spellings of one value count as different.
     */
    private String sdrq;

    //居住权面积
    private String jzqmj;

    /**
     * Plain text field; null is allowed and is handled as its own value by equals and hashCode.
     */
    private String jzfw;

    //附记
    private String fj;

    public String getQlrmc() {
        return qlrmc;
    }

    public String getBdczmh() {
        return bdczmh;
    }

    public String getSfzs() {
        return sfzs;
    }

    /**
     * Start and end times are Strings rather than date types, so nothing checks their format or
     * that the start comes before the end.
     */
    public String getJzqqssj() {
        return jzqqssj;
    }

    public String getJzqjssj() {
        return jzqjssj;
    }

    public String getQlqtzk() {
        return qlqtzk;
    }

    public String getSdrq() {
        return sdrq;
    }

    /**
     * The area is text, so "80" and "80.00" count as different values in equals and hashCode.
     */
    public String getJzqmj() {
        return jzqmj;
    }

    public String getJzfw() {
        return jzfw;
    }

    public String getFj() {
        return fj;
    }

    /**
     * Each setter stores its argument unchanged, null included; there is no trimming, so leading
     * or trailing spaces also change equality.
     */
    public void setQlrmc(String qlrmc) {
        this.qlrmc = qlrmc;
    }

    public void setBdczmh(String bdczmh) {
        this.bdczmh = bdczmh;
    }

    public void setSfzs(String sfzs) {
        this.sfzs = sfzs;
    }

    public void setJzqqssj(String jzqqssj) {
        this.jzqqssj = jzqqssj;
    }

    public void setJzqjssj(String jzqjssj) {
        this.jzqjssj = jzqjssj;
    }

    public void setQlqtzk(String qlqtzk) {
        this.qlqtzk = qlqtzk;
    }

    public void setSdrq(String sdrq) {
        this.sdrq = sdrq;
    }

    public void setJzqmj(String jzqmj) {
        this.jzqmj = jzqmj;
    }

    public void setJzfw(String jzfw) {
        this.jzfw = jzfw;
    }

    public void setFj(String fj) {
        this.fj = fj;
    }

    @Override
    public boolean equals(Object o) {
        // The same instance is equal without reading any field.
        if (o == this) return true;
        // A null argument fails this instanceof test, so equals(null) returns false.
        if (!(o instanceof Dj4XzqlByBdcdyhJzqxxResultBO)) return false;
        final Dj4XzqlByBdcdyhJzqxxResultBO other = (Dj4XzqlByBdcdyhJzqxxResultBO) o;
        // Asking the other object's canEqual keeps equality symmetric when a subclass overrides
        // canEqual to refuse plain instances of this class.
        if (!other.canEqual(this)) return false;
        final java.lang.Object this$qlrmc = this.getQlrmc();
        final java.lang.Object other$qlrmc = other.getQlrmc();
        // Null-safe field test: two nulls match, null against a value does not, otherwise
        // String.equals decides; the first mismatching field ends the comparison.
        if (this$qlrmc == null ? other$qlrmc != null : !this$qlrmc.equals(other$qlrmc)) return false;
        final java.lang.Object this$bdczmh = this.getBdczmh();
        final java.lang.Object other$bdczmh = other.getBdczmh();
        if (this$bdczmh == null ? other$bdczmh != null : !this$bdczmh.equals(other$bdczmh)) return false;
        final java.lang.Object this$sfzs = this.getSfzs();
        final java.lang.Object other$sfzs = other.getSfzs();
        if (this$sfzs == null ? other$sfzs != null : !this$sfzs.equals(other$sfzs)) return false;
        final java.lang.Object this$jzqqssj = this.getJzqqssj();
        final java.lang.Object other$jzqqssj = other.getJzqqssj();
        if (this$jzqqssj == null ? other$jzqqssj != null : !this$jzqqssj.equals(other$jzqqssj)) return false;
        final java.lang.Object this$jzqjssj = this.getJzqjssj();
        final java.lang.Object other$jzqjssj = other.getJzqjssj();
        if (this$jzqjssj == null ? other$jzqjssj != null : !this$jzqjssj.equals(other$jzqjssj)) return false;
        final java.lang.Object this$qlqtzk = this.getQlqtzk();
        final java.lang.Object other$qlqtzk = other.getQlqtzk();
        if (this$qlqtzk == null ? other$qlqtzk != null : !this$qlqtzk.equals(other$qlqtzk)) return false;
        final java.lang.Object this$sdrq = this.getSdrq();
        final java.lang.Object other$sdrq = other.getSdrq();
        if (this$sdrq == null ? other$sdrq != null : !this$sdrq.equals(other$sdrq)) return false;
        final java.lang.Object this$jzqmj = this.getJzqmj();
        final java.lang.Object other$jzqmj = other.getJzqmj();
        if (this$jzqmj == null ? other$jzqmj != null : !this$jzqmj.equals(other$jzqmj)) return false;
        final java.lang.Object this$jzfw = this.getJzfw();
        final java.lang.Object other$jzfw = other.getJzfw();
        if (this$jzfw == null ? other$jzfw != null : !this$jzfw.equals(other$jzfw)) return false;
        final java.lang.Object this$fj = this.getFj();
        final java.lang.Object other$fj = other.getFj();
        if (this$fj == null ? other$fj != null : !this$fj.equals(other$fj)) return false;
        return true;
    }

    /**
     * A subclass that adds state can override this to return false for the parent type, which
     * makes the check in equals fail in both directions.
     */
    protected boolean canEqual(final java.lang.Object other) {
        return other instanceof Dj4XzqlByBdcdyhJzqxxResultBO;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals, so instances that are equal get equal
        // hashes.
        final int PRIME = 59;
        int result = 1;
        final java.lang.Object $qlrmc = this.getQlrmc();
        // A null field adds 43; with qlrmc and bdczmh both null the running value is 1*59+43 =
        // 102, then 102*59+43 = 6061. Int overflow on later fields wraps silently, which only
        // matters for consistency, and that is kept.
        result = result * PRIME + ($qlrmc == null ? 43 : $qlrmc.hashCode());
        final java.lang.Object $bdczmh = this.getBdczmh();
        result = result * PRIME + ($bdczmh == null ? 43 : $bdczmh.hashCode());
        final java.lang.Object $sfzs = this.getSfzs();
        result = result * PRIME + ($sfzs == null ? 43 : $sfzs.hashCode());
        final java.lang.Object $jzqqssj = this.getJzqqssj();
        result = result * PRIME + ($jzqqssj == null ? 43 : $jzqqssj.hashCode());
        final java.lang.Object $jzqjssj = this.getJzqjssj();
        result = result * PRIME + ($jzqjssj == null ? 43 : $jzqjssj.hashCode());
        final java.lang.Object $qlqtzk = this.getQlqtzk();
        result = result * PRIME + ($qlqtzk == null ? 43 : $qlqtzk.hashCode());
        final java.lang.Object $sdrq = this.getSdrq();
        result = result * PRIME + ($sdrq == null ? 43 : $sdrq.hashCode());
        final java.lang.Object $jzqmj = this.getJzqmj();
        result = result * PRIME + ($jzqmj == null ? 43 : $jzqmj.hashCode());
        final java.lang.Object $jzfw = this.getJzfw();
        result = result * PRIME + ($jzfw == null ? 43 : $jzfw.hashCode());
        final java.lang.Object $fj = this.getFj();
        result = result * PRIME + ($fj == null ? 43 : $fj.hashCode());
        return result;
    }

    @Override
    public java.lang.String toString() {
        // Null fields print as the word null with no quotes, so a null field and the string "null"
        // look alike in the output.
        return "Dj4XzqlByBdcdyhJzqxxResultBO(qlrmc=" + this.getQlrmc() + ", bdczmh=" + this.getBdczmh() + ", sfzs=" + this.getSfzs() + ", jzqqssj=" + this.getJzqqssj() + ", jzqjssj=" + this.getJzqjssj() + ", qlqtzk=" + this.getQlqtzk() + ", sdrq=" + this.getSdrq() + ", jzqmj=" + this.getJzqmj() + ", jzfw=" + this.getJzfw() + ", fj=" + this.getFj() + ")";
    }
}
