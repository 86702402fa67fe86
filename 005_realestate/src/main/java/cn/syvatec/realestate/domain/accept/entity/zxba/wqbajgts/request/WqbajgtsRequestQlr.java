/*
 * Mutable value object describing one rights holder in a request, with nine string fields.
 * Equality, hashing and text output each cover all nine fields in declaration order. A field added
 * later has to be added to all three methods by hand to keep equals and hashCode consistent.
 */
package cn.syvatec.realestate.domain.accept.entity.zxba.wqbajgts.request;

public class WqbajgtsRequestQlr {

    private String qlrmc;//权利人名称
    private String qlrzjzl;//权利人证件种类
    private String qlrzjh;// 权利人身份证件号
    private String qlrlx;// 权利人类型
    /**
     * gyrbj and qlbl are plain strings, so this class enforces no format for the mark or the
     * share; callers decide what they hold.
     */
    private String gyrbj;//共有人标记
    private String qlbl;// 权利比例
    private String dz;// 地址
    private String gjdm;// 国籍代码
    private String lxdh;// 联系电话


    public String getQlrmc() {
        return qlrmc;
    }

    public String getQlrzjzl() {
        return qlrzjzl;
    }

    public String getQlrzjh() {
        return qlrzjh;
    }

    public String getQlrlx() {
        return qlrlx;
    }

    public String getGyrbj() {
        return gyrbj;
    }

    public String getQlbl() {
        return qlbl;
    }

    public String getDz() {
        return dz;
    }

    public String getGjdm() {
        return gjdm;
    }

    public String getLxdh() {
        return lxdh;
    }

    /**
     * Setters accept null and any text without checks, and the equals, hashCode and toString
     * methods below handle null fields.
     */
    public void setQlrmc(String qlrmc) {
        this.qlrmc = qlrmc;
    }

    public void setQlrzjzl(String qlrzjzl) {
        this.qlrzjzl = qlrzjzl;
    }

    public void setQlrzjh(String qlrzjh) {
        this.qlrzjh = qlrzjh;
    }

    public void setQlrlx(String qlrlx) {
        this.qlrlx = qlrlx;
    }

    public void setGyrbj(String gyrbj) {
        this.gyrbj = gyrbj;
    }

    public void setQlbl(String qlbl) {
        this.qlbl = qlbl;
    }

    public void setDz(String dz) {
        this.dz = dz;
    }

    public void setGjdm(String gjdm) {
        this.gjdm = gjdm;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof WqbajgtsRequestQlr)) return false;
        final WqbajgtsRequestQlr other = (WqbajgtsRequestQlr) o;
        // The instanceof test rejects null and unrelated types. The reversed canEqual call lets a
        // subclass refuse equality, so the relation stays symmetric.
        if (!other.canEqual(this)) return false;
        final Object this$qlrmc = this.getQlrmc();
        final Object other$qlrmc = other.getQlrmc();
        // Each field uses a null-safe comparison: two nulls match, one null against a value does
        // not, and otherwise String.equals decides, so case and surrounding spaces count.
        if (this$qlrmc == null ? other$qlrmc != null : !this$qlrmc.equals(other$qlrmc)) return false;
        final Object this$qlrzjzl = this.getQlrzjzl();
        final Object other$qlrzjzl = other.getQlrzjzl();
        if (this$qlrzjzl == null ? other$qlrzjzl != null : !this$qlrzjzl.equals(other$qlrzjzl)) return false;
        final Object this$qlrzjh = this.getQlrzjh();
        final Object other$qlrzjh = other.getQlrzjh();
        if (this$qlrzjh == null ? other$qlrzjh != null : !this$qlrzjh.equals(other$qlrzjh)) return false;
        final Object this$qlrlx = this.getQlrlx();
        final Object other$qlrlx = other.getQlrlx();
        if (this$qlrlx == null ? other$qlrlx != null : !this$qlrlx.equals(other$qlrlx)) return false;
        final Object this$gyrbj = this.getGyrbj();
        final Object other$gyrbj = other.getGyrbj();
        if (this$gyrbj == null ? other$gyrbj != null : !this$gyrbj.equals(other$gyrbj)) return false;
        final Object this$qlbl = this.getQlbl();
        final Object other$qlbl = other.getQlbl();
        if (this$qlbl == null ? other$qlbl != null : !this$qlbl.equals(other$qlbl)) return false;
        final Object this$dz = this.getDz();
        final Object other$dz = other.getDz();
        if (this$dz == null ? other$dz != null : !this$dz.equals(other$dz)) return false;
        final Object this$gjdm = this.getGjdm();
        final Object other$gjdm = other.getGjdm();
        if (this$gjdm == null ? other$gjdm != null : !this$gjdm.equals(other$gjdm)) return false;
        final Object this$lxdh = this.getLxdh();
        final Object other$lxdh = other.getLxdh();
        // Every field must match, and the first mismatch returns false without checking the
        // remaining fields.
        if (this$lxdh == null ? other$lxdh != null : !this$lxdh.equals(other$lxdh)) return false;
        return true;
    }

    /**
     * Accepts this class and any subclass; a subclass with extra fields that overrides it keeps
     * its instances unequal to plain ones.
     */
    protected boolean canEqual(Object other) {
        return other instanceof WqbajgtsRequestQlr;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $qlrmc = this.getQlrmc();
        // Each step multiplies by 59 and adds the field's hash, or 43 for null. Over nine steps
        // the int arithmetic can overflow and wrap, which changes only the value, not the rule
        // that equal objects get equal hashes.
        result = result * PRIME + ($qlrmc == null ? 43 : $qlrmc.hashCode());
        final Object $qlrzjzl = this.getQlrzjzl();
        result = result * PRIME + ($qlrzjzl == null ? 43 : $qlrzjzl.hashCode());
        final Object $qlrzjh = this.getQlrzjh();
        result = result * PRIME + ($qlrzjh == null ? 43 : $qlrzjh.hashCode());
        final Object $qlrlx = this.getQlrlx();
        result = result * PRIME + ($qlrlx == null ? 43 : $qlrlx.hashCode());
        final Object $gyrbj = this.getGyrbj();
        result = result * PRIME + ($gyrbj == null ? 43 : $gyrbj.hashCode());
        final Object $qlbl = this.getQlbl();
        result = result * PRIME + ($qlbl == null ? 43 : $qlbl.hashCode());
        final Object $dz = this.getDz();
        result = result * PRIME + ($dz == null ? 43 : $dz.hashCode());
        final Object $gjdm = this.getGjdm();
        result = result * PRIME + ($gjdm == null ? 43 : $gjdm.hashCode());
        final Object $lxdh = this.getLxdh();
        result = result * PRIME + ($lxdh == null ? 43 : $lxdh.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints every field verbatim, including the document number and phone, and shows null
        // fields as the word null.
        return "WqbajgtsRequestQlr(qlrmc=" + this.getQlrmc() + ", qlrzjzl=" + this.getQlrzjzl() + ", qlrzjh=" + this.getQlrzjh() + ", qlrlx=" + this.getQlrlx() + ", gyrbj=" + this.getGyrbj() + ", qlbl=" + this.getQlbl() + ", dz=" + this.getDz() + ", gjdm=" + this.getGjdm() + ", lxdh=" + this.getLxdh() + ")";
    }

}
