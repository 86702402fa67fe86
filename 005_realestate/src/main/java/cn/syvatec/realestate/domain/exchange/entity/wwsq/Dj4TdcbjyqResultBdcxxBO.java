/*
 * Carries one result record of 22 values as a plain mutable object. Every field starts null, is
 * filled only through its setter and is read back through its getter, with no validation or
 * conversion on either side. equals, hashCode and toString each cover all 22 fields through the
 * getters, so two instances match exactly when every field matches, including matching nulls.
 * Every field is mutable and feeds hashCode, so an instance held in a hash-based set or used as a
 * map key must not be changed through a setter while it is stored there.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

/**
 * No constructor is declared, so only the implicit no-argument one exists and callers build an
 * instance by calling setters one by one. The class is not final and has no synchronization, so
 * one instance shared across threads while setters run needs outside locking.
 */
public class Dj4TdcbjyqResultBdcxxBO {
    /**
     * 不动产单元号
     */
    private String bdcdyh;
    /**
     * 坐落
     */
    private String zl;
    /**
     * 权利性质
     */
    private String zdqlxzdm;
    /**
     * 权利性质名称
     */
    private String zdqlxzmc;
    /**
     * 宗地面积
     */
    private Double zdmj;
    /**
     * 土地用途
     */
    private String zdytdm;
    /**
     * 土地用途名称
     */
    private String zdytmc;
    /**
     * 土地所有权性质
     */
    private String tdsyqxzdm;
    /**
     * 土地所有权性质名称
     */
    private String tdsyqxzmc;
    /**
     * 是否基本农田
     */
    private String sfjbntdm;
    /**
     * 实测面积
     */
    private Double scmj;
    /**
     * 地块编码
     */
    private String dkbm;
    /**
     * 是否基本农田名称
     */
    private String sfjbntmc;
    /**
     * 承包面积
     */
    private Double cbmj;
    /**
     * 地块名称
     */
    private String dkmc;
    /**
     * 承包地地力等级
     */
    private String cbdldj;
    /**
     * 确权情况
     */
    private String qqqk;
    /**
     * 项目ID
     */
    private String xmid;
    /**
     * 北至
     */
    private String zdszb;
    /**
     * 东至
     */
    private String zdszd;
    /**
     * 南至
     */
    private String zdszn;
    /**
     * 西至
     */
    private String zdszx;

    public String getBdcdyh() {
        return bdcdyh;
    }

    public String getZl() {
        return zl;
    }

    public String getZdqlxzdm() {
        return zdqlxzdm;
    }

    public String getZdqlxzmc() {
        return zdqlxzmc;
    }

    /**
     * Area values are boxed Doubles, so null means unset and stays distinct from 0.0. A caller
     * that unboxes this into a primitive double gets a NullPointerException when the value was
     * never set.
     */
    public Double getZdmj() {
        return zdmj;
    }

    public String getZdytdm() {
        return zdytdm;
    }

    public String getZdytmc() {
        return zdytmc;
    }

    public String getTdsyqxzdm() {
        return tdsyqxzdm;
    }

    public String getTdsyqxzmc() {
        return tdsyqxzmc;
    }

    public String getSfjbntdm() {
        return sfjbntdm;
    }

    /**
     * Like the other two area getters, this returns the stored Double as is, with no rounding or
     * unit conversion.
     */
    public Double getScmj() {
        return scmj;
    }

    public String getDkbm() {
        return dkbm;
    }

    public String getSfjbntmc() {
        return sfjbntmc;
    }

    public Double getCbmj() {
        return cbmj;
    }

    public String getDkmc() {
        return dkmc;
    }

    public String getCbdldj() {
        return cbdldj;
    }

    public String getQqqk() {
        return qqqk;
    }

    public String getXmid() {
        return xmid;
    }

    public String getZdszb() {
        return zdszb;
    }

    public String getZdszd() {
        return zdszd;
    }

    public String getZdszn() {
        return zdszn;
    }

    public String getZdszx() {
        return zdszx;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }

    public void setZdqlxzdm(String zdqlxzdm) {
        this.zdqlxzdm = zdqlxzdm;
    }

    public void setZdqlxzmc(String zdqlxzmc) {
        this.zdqlxzmc = zdqlxzmc;
    }

    /**
     * Null, negative, NaN and infinite values are all accepted, since nothing here checks range.
     */
    public void setZdmj(Double zdmj) {
        this.zdmj = zdmj;
    }

    public void setZdytdm(String zdytdm) {
        this.zdytdm = zdytdm;
    }

    public void setZdytmc(String zdytmc) {
        this.zdytmc = zdytmc;
    }

    public void setTdsyqxzdm(String tdsyqxzdm) {
        this.tdsyqxzdm = tdsyqxzdm;
    }

    public void setTdsyqxzmc(String tdsyqxzmc) {
        this.tdsyqxzmc = tdsyqxzmc;
    }

    public void setSfjbntdm(String sfjbntdm) {
        this.sfjbntdm = sfjbntdm;
    }

    public void setScmj(Double scmj) {
        this.scmj = scmj;
    }

    public void setDkbm(String dkbm) {
        this.dkbm = dkbm;
    }

    public void setSfjbntmc(String sfjbntmc) {
        this.sfjbntmc = sfjbntmc;
    }

    public void setCbmj(Double cbmj) {
        this.cbmj = cbmj;
    }

    public void setDkmc(String dkmc) {
        this.dkmc = dkmc;
    }

    public void setCbdldj(String cbdldj) {
        this.cbdldj = cbdldj;
    }

    public void setQqqk(String qqqk) {
        this.qqqk = qqqk;
    }

    public void setXmid(String xmid) {
        this.xmid = xmid;
    }

    public void setZdszb(String zdszb) {
        this.zdszb = zdszb;
    }

    public void setZdszd(String zdszd) {
        this.zdszd = zdszd;
    }

    public void setZdszn(String zdszn) {
        this.zdszn = zdszn;
    }

    public void setZdszx(String zdszx) {
        this.zdszx = zdszx;
    }

    /**
     * Compares all 22 fields for value equality in declaration order and stops at the first field
     * that differs.
     */
    @Override
    public boolean equals(final Object o) {
        // Comparing an instance with itself returns true without reading any field.
        if (o == this) return true;
        // The instanceof test also rejects null, so equals(null) returns false instead of
        // throwing.
        if (!(o instanceof Dj4TdcbjyqResultBdcxxBO)) return false;
        final Dj4TdcbjyqResultBdcxxBO other = (Dj4TdcbjyqResultBdcxxBO) o;
        // Asking the other object's canEqual keeps equals symmetric when a subclass overrides
        // canEqual to accept only its own type. A plain instance and such a subclass instance then
        // compare unequal from either side.
        if (!other.canEqual(this)) return false;
        final Object this$bdcdyh = this.getBdcdyh();
        final Object other$bdcdyh = other.getBdcdyh();
        // Each field pair is compared null-safely. Two nulls count as equal, and one null against
        // a value counts as different. Otherwise the value's own equals decides, so string fields
        // compare case-sensitively and by exact text.
        if (this$bdcdyh == null ? other$bdcdyh != null : !this$bdcdyh.equals(other$bdcdyh)) return false;
        final Object this$zl = this.getZl();
        final Object other$zl = other.getZl();
        if (this$zl == null ? other$zl != null : !this$zl.equals(other$zl)) return false;
        final Object this$zdqlxzdm = this.getZdqlxzdm();
        final Object other$zdqlxzdm = other.getZdqlxzdm();
        if (this$zdqlxzdm == null ? other$zdqlxzdm != null : !this$zdqlxzdm.equals(other$zdqlxzdm)) return false;
        final Object this$zdqlxzmc = this.getZdqlxzmc();
        final Object other$zdqlxzmc = other.getZdqlxzmc();
        if (this$zdqlxzmc == null ? other$zdqlxzmc != null : !this$zdqlxzmc.equals(other$zdqlxzmc)) return false;
        final Object this$zdmj = this.getZdmj();
        final Object other$zdmj = other.getZdmj();
        // Double.equals compares bit patterns, so here NaN equals NaN while 0.0 and -0.0 are
        // unequal, which is the reverse of the == operator on primitives.
        if (this$zdmj == null ? other$zdmj != null : !this$zdmj.equals(other$zdmj)) return false;
        final Object this$zdytdm = this.getZdytdm();
        final Object other$zdytdm = other.getZdytdm();
        if (this$zdytdm == null ? other$zdytdm != null : !this$zdytdm.equals(other$zdytdm)) return false;
        final Object this$zdytmc = this.getZdytmc();
        final Object other$zdytmc = other.getZdytmc();
        if (this$zdytmc == null ? other$zdytmc != null : !this$zdytmc.equals(other$zdytmc)) return false;
        final Object this$tdsyqxzdm = this.getTdsyqxzdm();
        final Object other$tdsyqxzdm = other.getTdsyqxzdm();
        if (this$tdsyqxzdm == null ? other$tdsyqxzdm != null : !this$tdsyqxzdm.equals(other$tdsyqxzdm)) return false;
        final Object this$tdsyqxzmc = this.getTdsyqxzmc();
        final Object other$tdsyqxzmc = other.getTdsyqxzmc();
        if (this$tdsyqxzmc == null ? other$tdsyqxzmc != null : !this$tdsyqxzmc.equals(other$tdsyqxzmc)) return false;
        final Object this$sfjbntdm = this.getSfjbntdm();
        final Object other$sfjbntdm = other.getSfjbntdm();
        if (this$sfjbntdm == null ? other$sfjbntdm != null : !this$sfjbntdm.equals(other$sfjbntdm)) return false;
        final Object this$scmj = this.getScmj();
        final Object other$scmj = other.getScmj();
        if (this$scmj == null ? other$scmj != null : !this$scmj.equals(other$scmj)) return false;
        final Object this$dkbm = this.getDkbm();
        final Object other$dkbm = other.getDkbm();
        if (this$dkbm == null ? other$dkbm != null : !this$dkbm.equals(other$dkbm)) return false;
        final Object this$sfjbntmc = this.getSfjbntmc();
        final Object other$sfjbntmc = other.getSfjbntmc();
        if (this$sfjbntmc == null ? other$sfjbntmc != null : !this$sfjbntmc.equals(other$sfjbntmc)) return false;
        final Object this$cbmj = this.getCbmj();
        final Object other$cbmj = other.getCbmj();
        if (this$cbmj == null ? other$cbmj != null : !this$cbmj.equals(other$cbmj)) return false;
        final Object this$dkmc = this.getDkmc();
        final Object other$dkmc = other.getDkmc();
        if (this$dkmc == null ? other$dkmc != null : !this$dkmc.equals(other$dkmc)) return false;
        final Object this$cbdldj = this.getCbdldj();
        final Object other$cbdldj = other.getCbdldj();
        if (this$cbdldj == null ? other$cbdldj != null : !this$cbdldj.equals(other$cbdldj)) return false;
        final Object this$qqqk = this.getQqqk();
        final Object other$qqqk = other.getQqqk();
        if (this$qqqk == null ? other$qqqk != null : !this$qqqk.equals(other$qqqk)) return false;
        final Object this$xmid = this.getXmid();
        final Object other$xmid = other.getXmid();
        if (this$xmid == null ? other$xmid != null : !this$xmid.equals(other$xmid)) return false;
        final Object this$zdszb = this.getZdszb();
        final Object other$zdszb = other.getZdszb();
        if (this$zdszb == null ? other$zdszb != null : !this$zdszb.equals(other$zdszb)) return false;
        final Object this$zdszd = this.getZdszd();
        final Object other$zdszd = other.getZdszd();
        if (this$zdszd == null ? other$zdszd != null : !this$zdszd.equals(other$zdszd)) return false;
        final Object this$zdszn = this.getZdszn();
        final Object other$zdszn = other.getZdszn();
        if (this$zdszn == null ? other$zdszn != null : !this$zdszn.equals(other$zdszn)) return false;
        final Object this$zdszx = this.getZdszx();
        final Object other$zdszx = other.getZdszx();
        if (this$zdszx == null ? other$zdszx != null : !this$zdszx.equals(other$zdszx)) return false;
        // Reached only when all 22 pairs matched.
        return true;
    }

    /**
     * equals calls this hook, which returns true for any instance of this class or a subclass. A
     * subclass that overrides it can narrow the match.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof Dj4TdcbjyqResultBdcxxBO;
    }

    /**
     * Combines the same 22 fields that equals compares, in the same order, so equal objects always
     * produce equal hash codes.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running result by 59 and adds the field's hash. int overflow
        // wraps silently, which leaves the equals/hashCode contract intact because only
        // consistency matters.
        final int PRIME = 59;
        // The result starts at 1 and each null adds a non-zero marker, so a run of leading null
        // fields still changes the result.
        int result = 1;
        final Object $bdcdyh = this.getBdcdyh();
        // A null field contributes the constant 43. For example, with bdcdyh null the result
        // becomes 1*59+43=102, and if zl is also null it becomes 102*59+43=6061.
        result = result * PRIME + ($bdcdyh == null ? 43 : $bdcdyh.hashCode());
        final Object $zl = this.getZl();
        result = result * PRIME + ($zl == null ? 43 : $zl.hashCode());
        final Object $zdqlxzdm = this.getZdqlxzdm();
        result = result * PRIME + ($zdqlxzdm == null ? 43 : $zdqlxzdm.hashCode());
        final Object $zdqlxzmc = this.getZdqlxzmc();
        result = result * PRIME + ($zdqlxzmc == null ? 43 : $zdqlxzmc.hashCode());
        final Object $zdmj = this.getZdmj();
        // Double.hashCode mixes the two halves of the value's bit pattern, which matches the
        // bit-based Double.equals used for this field.
        result = result * PRIME + ($zdmj == null ? 43 : $zdmj.hashCode());
        final Object $zdytdm = this.getZdytdm();
        result = result * PRIME + ($zdytdm == null ? 43 : $zdytdm.hashCode());
        final Object $zdytmc = this.getZdytmc();
        result = result * PRIME + ($zdytmc == null ? 43 : $zdytmc.hashCode());
        final Object $tdsyqxzdm = this.getTdsyqxzdm();
        result = result * PRIME + ($tdsyqxzdm == null ? 43 : $tdsyqxzdm.hashCode());
        final Object $tdsyqxzmc = this.getTdsyqxzmc();
        result = result * PRIME + ($tdsyqxzmc == null ? 43 : $tdsyqxzmc.hashCode());
        final Object $sfjbntdm = this.getSfjbntdm();
        result = result * PRIME + ($sfjbntdm == null ? 43 : $sfjbntdm.hashCode());
        final Object $scmj = this.getScmj();
        result = result * PRIME + ($scmj == null ? 43 : $scmj.hashCode());
        final Object $dkbm = this.getDkbm();
        result = result * PRIME + ($dkbm == null ? 43 : $dkbm.hashCode());
        final Object $sfjbntmc = this.getSfjbntmc();
        result = result * PRIME + ($sfjbntmc == null ? 43 : $sfjbntmc.hashCode());
        final Object $cbmj = this.getCbmj();
        result = result * PRIME + ($cbmj == null ? 43 : $cbmj.hashCode());
        final Object $dkmc = this.getDkmc();
        result = result * PRIME + ($dkmc == null ? 43 : $dkmc.hashCode());
        final Object $cbdldj = this.getCbdldj();
        result = result * PRIME + ($cbdldj == null ? 43 : $cbdldj.hashCode());
        final Object $qqqk = this.getQqqk();
        result = result * PRIME + ($qqqk == null ? 43 : $qqqk.hashCode());
        final Object $xmid = this.getXmid();
        result = result * PRIME + ($xmid == null ? 43 : $xmid.hashCode());
        final Object $zdszb = this.getZdszb();
        result = result * PRIME + ($zdszb == null ? 43 : $zdszb.hashCode());
        final Object $zdszd = this.getZdszd();
        result = result * PRIME + ($zdszd == null ? 43 : $zdszd.hashCode());
        final Object $zdszn = this.getZdszn();
        result = result * PRIME + ($zdszn == null ? 43 : $zdszn.hashCode());
        final Object $zdszx = this.getZdszx();
        result = result * PRIME + ($zdszx == null ? 43 : $zdszx.hashCode());
        // The value depends on mutable fields, so it changes after any setter call that alters a
        // field's value.
        return result;
    }

    /**
     * Builds a single line naming the class and each of the 22 fields in declaration order. Unset
     * fields print as the text null.
     */
    @Override
    public String toString() {
        // String concatenation turns each getter result into text via String.valueOf, so null
        // never throws here. Double values print in Java's default form, such as 120.5, or 1.0E7
        // for values of ten million and above.
        return "Dj4TdcbjyqResultBdcxxBO(bdcdyh=" + this.getBdcdyh() + ", zl=" + this.getZl() + ", zdqlxzdm=" + this.getZdqlxzdm() + ", zdqlxzmc=" + this.getZdqlxzmc() + ", zdmj=" + this.getZdmj() + ", zdytdm=" + this.getZdytdm() + ", zdytmc=" + this.getZdytmc() + ", tdsyqxzdm=" + this.getTdsyqxzdm() + ", tdsyqxzmc=" + this.getTdsyqxzmc() + ", sfjbntdm=" + this.getSfjbntdm() + ", scmj=" + this.getScmj() + ", dkbm=" + this.getDkbm() + ", sfjbntmc=" + this.getSfjbntmc() + ", cbmj=" + this.getCbmj() + ", dkmc=" + this.getDkmc() + ", cbdldj=" + this.getCbdldj() + ", qqqk=" + this.getQqqk() + ", xmid=" + this.getXmid() + ", zdszb=" + this.getZdszb() + ", zdszd=" + this.getZdszd() + ", zdszn=" + this.getZdszn() + ", zdszx=" + this.getZdszx() + ")";
    }
}
