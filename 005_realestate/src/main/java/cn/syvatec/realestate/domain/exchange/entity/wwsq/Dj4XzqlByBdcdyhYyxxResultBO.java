/*
 * Carries eleven String values as a mutable bean. With no declared constructor, the default one
 * leaves every field null, and each setter stores its argument as given, with no check for null,
 * empty or format. Getters and setters can be called in any order. Equality, hashing and the text
 * form all read the fields through the getters and cover all eleven. Two instances therefore act
 * as the same map key or set member only when every field matches, with null matching only null.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

public class Dj4XzqlByBdcdyhYyxxResultBO {
    //不动产单元编号
    private String bdcdybh;
    //不动产单元号
    private String bdcdyh;
    //异议事项
    private String yysx;

    /**
     * Like the fields above, this field and the ones below accept any String, including null or
     * empty, and nothing here ties one field's value to another's.
     */
    private String djsj;

    private String qszt;

    private String fj;

    private String yysqr;

    private String yysqrzjhm;

    private String yyzmh;

    private String qlqssj;

    private String qljssj;


    public String getBdcdybh() {
        return bdcdybh;
    }

    public String getBdcdyh() {
        return bdcdyh;
    }

    public String getYysx() {
        return yysx;
    }

    public String getDjsj() {
        return djsj;
    }

    public String getQszt() {
        return qszt;
    }

    public String getFj() {
        return fj;
    }

    public String getYysqr() {
        return yysqr;
    }

    public String getYysqrzjhm() {
        return yysqrzjhm;
    }

    public String getYyzmh() {
        return yyzmh;
    }

    public String getQlqssj() {
        return qlqssj;
    }

    public String getQljssj() {
        return qljssj;
    }

    public void setBdcdybh(String bdcdybh) {
        this.bdcdybh = bdcdybh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public void setYysx(String yysx) {
        this.yysx = yysx;
    }

    public void setDjsj(String djsj) {
        this.djsj = djsj;
    }

    public void setQszt(String qszt) {
        this.qszt = qszt;
    }

    public void setFj(String fj) {
        this.fj = fj;
    }

    public void setYysqr(String yysqr) {
        this.yysqr = yysqr;
    }

    public void setYysqrzjhm(String yysqrzjhm) {
        this.yysqrzjhm = yysqrzjhm;
    }

    public void setYyzmh(String yyzmh) {
        this.yyzmh = yyzmh;
    }

    public void setQlqssj(String qlqssj) {
        this.qlqssj = qlqssj;
    }

    public void setQljssj(String qljssj) {
        this.qljssj = qljssj;
    }

    /**
     * equals calls this on the other object. A subclass that overrides it to accept only its own
     * type makes equality fail in both directions against a plain instance, which keeps equals
     * symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof Dj4XzqlByBdcdyhYyxxResultBO;
    }

    @Override
    public boolean equals(final Object o) {
        // The same reference returns true at once, without reading any field.
        if (o == this) return true;
        // Rejects null and unrelated types, since instanceof is false for null.
        if (!(o instanceof Dj4XzqlByBdcdyhYyxxResultBO)) return false;
        final Dj4XzqlByBdcdyhYyxxResultBO other = (Dj4XzqlByBdcdyhYyxxResultBO) o;
        if (!other.canEqual(this)) return false;
        final Object this$bdcdybh = this.getBdcdybh();
        final Object other$bdcdybh = other.getBdcdybh();
        // Every field uses this null-safe test. Two nulls match, and one null against a value
        // fails; otherwise String.equals decides, so case and surrounding spaces matter. The first
        // mismatch returns false, and later fields are not read.
        if (this$bdcdybh == null ? other$bdcdybh != null : !this$bdcdybh.equals(other$bdcdybh)) return false;
        final Object this$bdcdyh = this.getBdcdyh();
        final Object other$bdcdyh = other.getBdcdyh();
        if (this$bdcdyh == null ? other$bdcdyh != null : !this$bdcdyh.equals(other$bdcdyh)) return false;
        final Object this$yysx = this.getYysx();
        final Object other$yysx = other.getYysx();
        if (this$yysx == null ? other$yysx != null : !this$yysx.equals(other$yysx)) return false;
        final Object this$djsj = this.getDjsj();
        final Object other$djsj = other.getDjsj();
        if (this$djsj == null ? other$djsj != null : !this$djsj.equals(other$djsj)) return false;
        final Object this$qszt = this.getQszt();
        final Object other$qszt = other.getQszt();
        if (this$qszt == null ? other$qszt != null : !this$qszt.equals(other$qszt)) return false;
        final Object this$fj = this.getFj();
        final Object other$fj = other.getFj();
        if (this$fj == null ? other$fj != null : !this$fj.equals(other$fj)) return false;
        final Object this$yysqr = this.getYysqr();
        final Object other$yysqr = other.getYysqr();
        if (this$yysqr == null ? other$yysqr != null : !this$yysqr.equals(other$yysqr)) return false;
        final Object this$yysqrzjhm = this.getYysqrzjhm();
        final Object other$yysqrzjhm = other.getYysqrzjhm();
        if (this$yysqrzjhm == null ? other$yysqrzjhm != null : !this$yysqrzjhm.equals(other$yysqrzjhm)) return false;
        final Object this$yyzmh = this.getYyzmh();
        final Object other$yyzmh = other.getYyzmh();
        if (this$yyzmh == null ? other$yyzmh != null : !this$yyzmh.equals(other$yyzmh)) return false;
        final Object this$qlqssj = this.getQlqssj();
        final Object other$qlqssj = other.getQlqssj();
        if (this$qlqssj == null ? other$qlqssj != null : !this$qlqssj.equals(other$qlqssj)) return false;
        final Object this$qljssj = this.getQljssj();
        final Object other$qljssj = other.getQljssj();
        if (this$qljssj == null ? other$qljssj != null : !this$qljssj.equals(other$qljssj)) return false;
        // Reached only when all eleven fields matched.
        return true;
    }

    @Override
    public int hashCode() {
        // Folds each field into result as result * 59 + fieldHash in declaration order, using 43
        // for a null field. With every field null, the first step gives 1 * 59 + 43 = 102 and the
        // second gives 102 * 59 + 43 = 6061. The int arithmetic wraps on overflow and stays
        // deterministic. Equal instances always hash alike, because equals and this method read
        // the same eleven fields.
        final int PRIME = 59;
        int result = 1;
        final Object $bdcdybh = this.getBdcdybh();
        result = result * PRIME + ($bdcdybh == null ? 43 : $bdcdybh.hashCode());
        final Object $bdcdyh = this.getBdcdyh();
        result = result * PRIME + ($bdcdyh == null ? 43 : $bdcdyh.hashCode());
        final Object $yysx = this.getYysx();
        result = result * PRIME + ($yysx == null ? 43 : $yysx.hashCode());
        final Object $djsj = this.getDjsj();
        result = result * PRIME + ($djsj == null ? 43 : $djsj.hashCode());
        final Object $qszt = this.getQszt();
        result = result * PRIME + ($qszt == null ? 43 : $qszt.hashCode());
        final Object $fj = this.getFj();
        result = result * PRIME + ($fj == null ? 43 : $fj.hashCode());
        final Object $yysqr = this.getYysqr();
        result = result * PRIME + ($yysqr == null ? 43 : $yysqr.hashCode());
        final Object $yysqrzjhm = this.getYysqrzjhm();
        result = result * PRIME + ($yysqrzjhm == null ? 43 : $yysqrzjhm.hashCode());
        final Object $yyzmh = this.getYyzmh();
        result = result * PRIME + ($yyzmh == null ? 43 : $yyzmh.hashCode());
        final Object $qlqssj = this.getQlqssj();
        result = result * PRIME + ($qlqssj == null ? 43 : $qlqssj.hashCode());
        final Object $qljssj = this.getQljssj();
        result = result * PRIME + ($qljssj == null ? 43 : $qljssj.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Lists every field by name in declaration order. A null field prints as the text null, so
        // the output cannot tell null apart from the string "null".
        return "Dj4XzqlByBdcdyhYyxxResultBO(bdcdybh=" + this.getBdcdybh() + ", bdcdyh=" + this.getBdcdyh() + ", yysx=" + this.getYysx() + ", djsj=" + this.getDjsj() + ", qszt=" + this.getQszt() + ", fj=" + this.getFj() + ", yysqr=" + this.getYysqr() + ", yysqrzjhm=" + this.getYysqrzjhm() + ", yyzmh=" + this.getYyzmh() + ", qlqssj=" + this.getQlqssj() + ", qljssj=" + this.getQljssj() + ")";
    }
}
