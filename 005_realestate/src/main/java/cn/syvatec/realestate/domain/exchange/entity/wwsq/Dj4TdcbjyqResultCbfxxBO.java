/*
 * Carries one result record of ten text values plus a list of nested records as a plain mutable
 * object. Setters fill it and getters read it, with no validation. equals and hashCode cover all
 * eleven fields, including the nested list, so equality of two instances also depends on how the
 * nested element type defines its own equals and hashCode. toString prints the list through the
 * list's own toString, which renders each element with that element's toString.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import java.util.List;

/**
 * No constructor is declared, so every field starts null, including the list, and callers must set
 * the list before iterating over it.
 */
public class Dj4TdcbjyqResultCbfxxBO {
    /**
     * 承包方名称
     */
    private String cbfmc;
    /**
     * 承包方证件种类
     */
    private String cbfzjzldm;
    /**
     * 承包方证件种类名称
     */
    private String cbfzjzlmc;
    /**
     * 承包方证件号
     */
    private String cbfzjh;
    /**
     * 承包方编码
     */
    private String cbfbm;
    /**
     * 联系电话
     */
    private String lxdh;
    /**
     * 通讯地址
     */
    private String txdz;
    /**
     * 共有方式
     */
    private String gyfsdm;
    /**
     * 共有比例
     */
    private String gybl;
    /**
     * 共有方式名称
     */
    private String gyfsmc;
    /**
     * 家庭成员信息
     */
    private List<Dj4TdcbjyqResultJtcyxxBO> jtcyxx;

    public String getCbfmc() {
        return cbfmc;
    }

    public String getCbfzjzldm() {
        return cbfzjzldm;
    }

    public String getCbfzjzlmc() {
        return cbfzjzlmc;
    }

    public String getCbfzjh() {
        return cbfzjh;
    }

    public String getCbfbm() {
        return cbfbm;
    }

    public String getLxdh() {
        return lxdh;
    }

    public String getTxdz() {
        return txdz;
    }

    public String getGyfsdm() {
        return gyfsdm;
    }

    /**
     * The ratio is held as text, so equals compares spelling rather than numeric value: 0.5 and
     * 0.50 count as different.
     */
    public String getGybl() {
        return gybl;
    }

    public String getGyfsmc() {
        return gyfsmc;
    }

    /**
     * Returns the stored list itself, not a copy, or null when it was never set. Changes a caller
     * makes to the returned list show up in this object's equals, hashCode and toString.
     */
    public List<Dj4TdcbjyqResultJtcyxxBO> getJtcyxx() {
        return jtcyxx;
    }

    public void setCbfmc(String cbfmc) {
        this.cbfmc = cbfmc;
    }

    public void setCbfzjzldm(String cbfzjzldm) {
        this.cbfzjzldm = cbfzjzldm;
    }

    public void setCbfzjzlmc(String cbfzjzlmc) {
        this.cbfzjzlmc = cbfzjzlmc;
    }

    public void setCbfzjh(String cbfzjh) {
        this.cbfzjh = cbfzjh;
    }

    public void setCbfbm(String cbfbm) {
        this.cbfbm = cbfbm;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public void setTxdz(String txdz) {
        this.txdz = txdz;
    }

    public void setGyfsdm(String gyfsdm) {
        this.gyfsdm = gyfsdm;
    }

    public void setGybl(String gybl) {
        this.gybl = gybl;
    }

    public void setGyfsmc(String gyfsmc) {
        this.gyfsmc = gyfsmc;
    }

    /**
     * Stores the caller's list reference as given, without copying or checking, so the caller and
     * this object share one list. An empty list and null stay distinct and compare unequal.
     */
    public void setJtcyxx(List<Dj4TdcbjyqResultJtcyxxBO> jtcyxx) {
        this.jtcyxx = jtcyxx;
    }

    /**
     * Compares the ten text fields and then the list for value equality, stopping at the first
     * mismatch. The identity, type and canEqual checks come first, as in Dj4TdcbjyqResultBdcxxBO.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof Dj4TdcbjyqResultCbfxxBO)) return false;
        final Dj4TdcbjyqResultCbfxxBO other = (Dj4TdcbjyqResultCbfxxBO) o;
        // The other side's canEqual must accept this object too, which keeps the result symmetric
        // if a subclass narrows canEqual.
        if (!other.canEqual(this)) return false;
        final Object this$cbfmc = this.getCbfmc();
        final Object other$cbfmc = other.getCbfmc();
        if (this$cbfmc == null ? other$cbfmc != null : !this$cbfmc.equals(other$cbfmc)) return false;
        final Object this$cbfzjzldm = this.getCbfzjzldm();
        final Object other$cbfzjzldm = other.getCbfzjzldm();
        if (this$cbfzjzldm == null ? other$cbfzjzldm != null : !this$cbfzjzldm.equals(other$cbfzjzldm)) return false;
        final Object this$cbfzjzlmc = this.getCbfzjzlmc();
        final Object other$cbfzjzlmc = other.getCbfzjzlmc();
        if (this$cbfzjzlmc == null ? other$cbfzjzlmc != null : !this$cbfzjzlmc.equals(other$cbfzjzlmc)) return false;
        final Object this$cbfzjh = this.getCbfzjh();
        final Object other$cbfzjh = other.getCbfzjh();
        if (this$cbfzjh == null ? other$cbfzjh != null : !this$cbfzjh.equals(other$cbfzjh)) return false;
        final Object this$cbfbm = this.getCbfbm();
        final Object other$cbfbm = other.getCbfbm();
        if (this$cbfbm == null ? other$cbfbm != null : !this$cbfbm.equals(other$cbfbm)) return false;
        final Object this$lxdh = this.getLxdh();
        final Object other$lxdh = other.getLxdh();
        if (this$lxdh == null ? other$lxdh != null : !this$lxdh.equals(other$lxdh)) return false;
        final Object this$txdz = this.getTxdz();
        final Object other$txdz = other.getTxdz();
        if (this$txdz == null ? other$txdz != null : !this$txdz.equals(other$txdz)) return false;
        final Object this$gyfsdm = this.getGyfsdm();
        final Object other$gyfsdm = other.getGyfsdm();
        if (this$gyfsdm == null ? other$gyfsdm != null : !this$gyfsdm.equals(other$gyfsdm)) return false;
        final Object this$gybl = this.getGybl();
        final Object other$gybl = other.getGybl();
        if (this$gybl == null ? other$gybl != null : !this$gybl.equals(other$gybl)) return false;
        final Object this$gyfsmc = this.getGyfsmc();
        final Object other$gyfsmc = other.getGyfsmc();
        if (this$gyfsmc == null ? other$gyfsmc != null : !this$gyfsmc.equals(other$gyfsmc)) return false;
        final Object this$jtcyxx = this.getJtcyxx();
        final Object other$jtcyxx = other.getJtcyxx();
        // List.equals compares sizes and then elements pairwise in order, so the same members in a
        // different order make two instances unequal.
        if (this$jtcyxx == null ? other$jtcyxx != null : !this$jtcyxx.equals(other$jtcyxx)) return false;
        return true;
    }

    /**
     * Accepts any instance of this class or a subclass. equals calls it on the other object, not
     * on this one.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof Dj4TdcbjyqResultCbfxxBO;
    }

    /**
     * Hashes the same eleven fields in the same order as equals. It starts at 1, multiplies by 59
     * per field and adds 43 for each null field.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $cbfmc = this.getCbfmc();
        result = result * PRIME + ($cbfmc == null ? 43 : $cbfmc.hashCode());
        final Object $cbfzjzldm = this.getCbfzjzldm();
        result = result * PRIME + ($cbfzjzldm == null ? 43 : $cbfzjzldm.hashCode());
        final Object $cbfzjzlmc = this.getCbfzjzlmc();
        result = result * PRIME + ($cbfzjzlmc == null ? 43 : $cbfzjzlmc.hashCode());
        final Object $cbfzjh = this.getCbfzjh();
        result = result * PRIME + ($cbfzjh == null ? 43 : $cbfzjh.hashCode());
        final Object $cbfbm = this.getCbfbm();
        result = result * PRIME + ($cbfbm == null ? 43 : $cbfbm.hashCode());
        final Object $lxdh = this.getLxdh();
        result = result * PRIME + ($lxdh == null ? 43 : $lxdh.hashCode());
        final Object $txdz = this.getTxdz();
        result = result * PRIME + ($txdz == null ? 43 : $txdz.hashCode());
        final Object $gyfsdm = this.getGyfsdm();
        result = result * PRIME + ($gyfsdm == null ? 43 : $gyfsdm.hashCode());
        final Object $gybl = this.getGybl();
        result = result * PRIME + ($gybl == null ? 43 : $gybl.hashCode());
        final Object $gyfsmc = this.getGyfsmc();
        result = result * PRIME + ($gyfsmc == null ? 43 : $gyfsmc.hashCode());
        final Object $jtcyxx = this.getJtcyxx();
        // List.hashCode folds each element's hash in order, so this step walks the whole nested
        // list. The result changes whenever the list's contents change, including through a
        // reference the caller kept.
        result = result * PRIME + ($jtcyxx == null ? 43 : $jtcyxx.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // A null list prints as null and an empty one as [], so the two cases stay distinguishable
        // in logs.
        return "Dj4TdcbjyqResultCbfxxBO(cbfmc=" + this.getCbfmc() + ", cbfzjzldm=" + this.getCbfzjzldm() + ", cbfzjzlmc=" + this.getCbfzjzlmc() + ", cbfzjh=" + this.getCbfzjh() + ", cbfbm=" + this.getCbfbm() + ", lxdh=" + this.getLxdh() + ", txdz=" + this.getTxdz() + ", gyfsdm=" + this.getGyfsdm() + ", gybl=" + this.getGybl() + ", gyfsmc=" + this.getGyfsmc() + ", jtcyxx=" + this.getJtcyxx() + ")";
    }
}
