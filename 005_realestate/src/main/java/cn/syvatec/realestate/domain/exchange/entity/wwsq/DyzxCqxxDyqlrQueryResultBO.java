/*
 * Holds thirteen String values in a mutable bean. Setters store any value, null or empty included,
 * getters return it unchanged, and no field depends on another. Equality, hashing and the text
 * form all read the thirteen fields through the getters in declaration order. Two instances are
 * therefore equal only when every field matches, with null matching only null.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

public class DyzxCqxxDyqlrQueryResultBO {
    /**
     * 权利人名称
     * 权利人证件种类
     * 权利人证件号
     * 权利人代理人名称
     * 权利人代理人证件种类
     * 权利人代理人证件号
     * 权利人联系电话
     * 权利人代理人联系电话
     * 权利人法定代表人（负责人或主要负责人）名称
     * 权利人法定代表人（负责人或主要负责人）证件种类
     * 权利人法定代表人（负责人或主要负责人）证件号
     * 权利人法定代表人（负责人或主要负责人）联系电话
     * 共有权利人共有方式
     */
    private String qlrmc;
    /**
     * Like qlrmc, this field and the ones after it start null, since no constructor sets them, and
     * they take any String through their setters.
     */
    private String qlrzjzl;
    private String qlrzjh;
    private String qlrdlrmc;
    private String qlrdlrzjzl;
    private String qlrdlrzjh;
    private String qlrlxdh;
    private String qlrdlrlxdh;
    private String qlrfddbrmc;
    private String qlrfddbrzjzl;
    private String qlrfddbrzjh;
    private String qlrfddbrdh;
    private String gyfs;

    public String getQlrmc() {
        return qlrmc;
    }

    public String getQlrzjzl() {
        return qlrzjzl;
    }

    public String getQlrzjh() {
        return qlrzjh;
    }

    public String getQlrdlrmc() {
        return qlrdlrmc;
    }

    public String getQlrdlrzjzl() {
        return qlrdlrzjzl;
    }

    public String getQlrdlrzjh() {
        return qlrdlrzjh;
    }

    public String getQlrlxdh() {
        return qlrlxdh;
    }

    public String getQlrdlrlxdh() {
        return qlrdlrlxdh;
    }

    public String getQlrfddbrmc() {
        return qlrfddbrmc;
    }

    public String getQlrfddbrzjzl() {
        return qlrfddbrzjzl;
    }

    public String getQlrfddbrzjh() {
        return qlrfddbrzjh;
    }

    public String getQlrfddbrdh() {
        return qlrfddbrdh;
    }

    public String getGyfs() {
        return gyfs;
    }

    /**
     * Stores the argument as given. Neither this setter nor any other one trims or validates its
     * value.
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

    public void setQlrdlrmc(String qlrdlrmc) {
        this.qlrdlrmc = qlrdlrmc;
    }

    public void setQlrdlrzjzl(String qlrdlrzjzl) {
        this.qlrdlrzjzl = qlrdlrzjzl;
    }

    public void setQlrdlrzjh(String qlrdlrzjh) {
        this.qlrdlrzjh = qlrdlrzjh;
    }

    public void setQlrlxdh(String qlrlxdh) {
        this.qlrlxdh = qlrlxdh;
    }

    public void setQlrdlrlxdh(String qlrdlrlxdh) {
        this.qlrdlrlxdh = qlrdlrlxdh;
    }

    public void setQlrfddbrmc(String qlrfddbrmc) {
        this.qlrfddbrmc = qlrfddbrmc;
    }

    public void setQlrfddbrzjzl(String qlrfddbrzjzl) {
        this.qlrfddbrzjzl = qlrfddbrzjzl;
    }

    public void setQlrfddbrzjh(String qlrfddbrzjh) {
        this.qlrfddbrzjh = qlrfddbrzjh;
    }

    public void setQlrfddbrdh(String qlrfddbrdh) {
        this.qlrfddbrdh = qlrfddbrdh;
    }

    public void setGyfs(String gyfs) {
        this.gyfs = gyfs;
    }

    /**
     * equals calls this on the other object. A subclass that overrides it to accept only its own
     * type then fails equality against a plain instance from both sides, which keeps equals
     * symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof DyzxCqxxDyqlrQueryResultBO;
    }

    @Override
    public boolean equals(final Object o) {
        // The same reference returns true before any field is compared.
        if (o == this) return true;
        // Null and other types fail here, since instanceof is false for null.
        if (!(o instanceof DyzxCqxxDyqlrQueryResultBO)) return false;
        final DyzxCqxxDyqlrQueryResultBO other = (DyzxCqxxDyqlrQueryResultBO) o;
        if (!other.canEqual(this)) return false;
        final Object this$qlrmc = this.getQlrmc();
        final Object other$qlrmc = other.getQlrmc();
        // Each field uses the same test: both null matches, exactly one null fails, and otherwise
        // String.equals decides, which is case-sensitive and does not trim. The method returns on
        // the first field that differs, checking qlrmc first and gyfs last.
        if (this$qlrmc == null ? other$qlrmc != null : !this$qlrmc.equals(other$qlrmc)) return false;
        final Object this$qlrzjzl = this.getQlrzjzl();
        final Object other$qlrzjzl = other.getQlrzjzl();
        if (this$qlrzjzl == null ? other$qlrzjzl != null : !this$qlrzjzl.equals(other$qlrzjzl)) return false;
        final Object this$qlrzjh = this.getQlrzjh();
        final Object other$qlrzjh = other.getQlrzjh();
        if (this$qlrzjh == null ? other$qlrzjh != null : !this$qlrzjh.equals(other$qlrzjh)) return false;
        final Object this$qlrdlrmc = this.getQlrdlrmc();
        final Object other$qlrdlrmc = other.getQlrdlrmc();
        if (this$qlrdlrmc == null ? other$qlrdlrmc != null : !this$qlrdlrmc.equals(other$qlrdlrmc)) return false;
        final Object this$qlrdlrzjzl = this.getQlrdlrzjzl();
        final Object other$qlrdlrzjzl = other.getQlrdlrzjzl();
        // This condition, and the long ones below it, wrap onto a second line only for width. The
        // return still belongs to the if.
        if (this$qlrdlrzjzl == null ? other$qlrdlrzjzl != null : !this$qlrdlrzjzl.equals(other$qlrdlrzjzl))
            return false;
        final Object this$qlrdlrzjh = this.getQlrdlrzjh();
        final Object other$qlrdlrzjh = other.getQlrdlrzjh();
        if (this$qlrdlrzjh == null ? other$qlrdlrzjh != null : !this$qlrdlrzjh.equals(other$qlrdlrzjh)) return false;
        final Object this$qlrlxdh = this.getQlrlxdh();
        final Object other$qlrlxdh = other.getQlrlxdh();
        if (this$qlrlxdh == null ? other$qlrlxdh != null : !this$qlrlxdh.equals(other$qlrlxdh)) return false;
        final Object this$qlrdlrlxdh = this.getQlrdlrlxdh();
        final Object other$qlrdlrlxdh = other.getQlrdlrlxdh();
        if (this$qlrdlrlxdh == null ? other$qlrdlrlxdh != null : !this$qlrdlrlxdh.equals(other$qlrdlrlxdh))
            return false;
        final Object this$qlrfddbrmc = this.getQlrfddbrmc();
        final Object other$qlrfddbrmc = other.getQlrfddbrmc();
        if (this$qlrfddbrmc == null ? other$qlrfddbrmc != null : !this$qlrfddbrmc.equals(other$qlrfddbrmc))
            return false;
        final Object this$qlrfddbrzjzl = this.getQlrfddbrzjzl();
        final Object other$qlrfddbrzjzl = other.getQlrfddbrzjzl();
        if (this$qlrfddbrzjzl == null ? other$qlrfddbrzjzl != null : !this$qlrfddbrzjzl.equals(other$qlrfddbrzjzl))
            return false;
        final Object this$qlrfddbrzjh = this.getQlrfddbrzjh();
        final Object other$qlrfddbrzjh = other.getQlrfddbrzjh();
        if (this$qlrfddbrzjh == null ? other$qlrfddbrzjh != null : !this$qlrfddbrzjh.equals(other$qlrfddbrzjh))
            return false;
        final Object this$qlrfddbrdh = this.getQlrfddbrdh();
        final Object other$qlrfddbrdh = other.getQlrfddbrdh();
        if (this$qlrfddbrdh == null ? other$qlrfddbrdh != null : !this$qlrfddbrdh.equals(other$qlrfddbrdh))
            return false;
        final Object this$gyfs = this.getGyfs();
        final Object other$gyfs = other.getGyfs();
        if (this$gyfs == null ? other$gyfs != null : !this$gyfs.equals(other$gyfs)) return false;
        // Reached only after all thirteen fields matched.
        return true;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each of the thirteen fields in declaration order, multiplies by 59
        // and adds the field's String.hashCode, or 43 when it is null. Int overflow wraps
        // silently, so large totals can turn negative without error.
        final int PRIME = 59;
        int result = 1;
        final Object $qlrmc = this.getQlrmc();
        // If qlrmc is "a", whose String.hashCode is 97, result becomes 1 * 59 + 97 = 156. If
        // qlrzjzl is null, the next step gives 156 * 59 + 43 = 9247.
        result = result * PRIME + ($qlrmc == null ? 43 : $qlrmc.hashCode());
        final Object $qlrzjzl = this.getQlrzjzl();
        result = result * PRIME + ($qlrzjzl == null ? 43 : $qlrzjzl.hashCode());
        final Object $qlrzjh = this.getQlrzjh();
        result = result * PRIME + ($qlrzjh == null ? 43 : $qlrzjh.hashCode());
        final Object $qlrdlrmc = this.getQlrdlrmc();
        result = result * PRIME + ($qlrdlrmc == null ? 43 : $qlrdlrmc.hashCode());
        final Object $qlrdlrzjzl = this.getQlrdlrzjzl();
        result = result * PRIME + ($qlrdlrzjzl == null ? 43 : $qlrdlrzjzl.hashCode());
        final Object $qlrdlrzjh = this.getQlrdlrzjh();
        result = result * PRIME + ($qlrdlrzjh == null ? 43 : $qlrdlrzjh.hashCode());
        final Object $qlrlxdh = this.getQlrlxdh();
        result = result * PRIME + ($qlrlxdh == null ? 43 : $qlrlxdh.hashCode());
        final Object $qlrdlrlxdh = this.getQlrdlrlxdh();
        result = result * PRIME + ($qlrdlrlxdh == null ? 43 : $qlrdlrlxdh.hashCode());
        final Object $qlrfddbrmc = this.getQlrfddbrmc();
        result = result * PRIME + ($qlrfddbrmc == null ? 43 : $qlrfddbrmc.hashCode());
        final Object $qlrfddbrzjzl = this.getQlrfddbrzjzl();
        result = result * PRIME + ($qlrfddbrzjzl == null ? 43 : $qlrfddbrzjzl.hashCode());
        final Object $qlrfddbrzjh = this.getQlrfddbrzjh();
        result = result * PRIME + ($qlrfddbrzjh == null ? 43 : $qlrfddbrzjh.hashCode());
        final Object $qlrfddbrdh = this.getQlrfddbrdh();
        result = result * PRIME + ($qlrfddbrdh == null ? 43 : $qlrfddbrdh.hashCode());
        final Object $gyfs = this.getGyfs();
        // Because equals and this method read the same fields, equal instances always share a
        // hash. Changing any field through a setter after the object enters a hash-based
        // collection changes its hash.
        result = result * PRIME + ($gyfs == null ? 43 : $gyfs.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints all thirteen fields by name in declaration order, with a null field shown as
        // null. Every stored value appears in the output, so any text built from it carries all of
        // them.
        return "DyzxCqxxDyqlrQueryResultBO(qlrmc=" + this.getQlrmc() + ", qlrzjzl=" + this.getQlrzjzl() + ", qlrzjh=" + this.getQlrzjh() + ", qlrdlrmc=" + this.getQlrdlrmc() + ", qlrdlrzjzl=" + this.getQlrdlrzjzl() + ", qlrdlrzjh=" + this.getQlrdlrzjh() + ", qlrlxdh=" + this.getQlrlxdh() + ", qlrdlrlxdh=" + this.getQlrdlrlxdh() + ", qlrfddbrmc=" + this.getQlrfddbrmc() + ", qlrfddbrzjzl=" + this.getQlrfddbrzjzl() + ", qlrfddbrzjh=" + this.getQlrfddbrzjh() + ", qlrfddbrdh=" + this.getQlrfddbrdh() + ", gyfs=" + this.getGyfs() + ")";
    }
}
