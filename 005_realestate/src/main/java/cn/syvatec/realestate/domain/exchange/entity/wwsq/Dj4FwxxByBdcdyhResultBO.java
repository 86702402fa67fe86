/*
 * Holds one property unit's registration details as a mutable bean: codes, names, areas, date
 * strings and flag strings, each in its own field that a caller fills through setters and reads
 * through getters. The fields start as null. None are derived from others, and no setter checks
 * its value. equals and hashCode both walk the same fields in the same order, so two instances
 * with matching values act as one key in hash-based collections. toString prints every field in
 * that same order.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

/**
 * No constructor is declared, so the compiler supplies a public no-argument one and every field
 * starts as null. Callers build an instance by calling setters in any order. The fields have no
 * synchronization, so any thread that reads an instance relies on the caller for visibility of
 * another thread's writes.
 */
public class Dj4FwxxByBdcdyhResultBO {
    //区县代码
    private String qxdm;
    //不动产单元号
    private String bdcdyh;
    //坐落
    private String zl;
    //幢号
    private String zh;
    //房间号
    private String fjh;
    //建筑面积
    private Double jzmj;

    //房屋类型
    private String fwlx;

    //房屋类型名称
    private String fwlxmc;

    //竣工时间
    private String jgrq;

    //总层数
    private String zcs;
    //土地使用起始日期
    private String qsrq;

    //土地使用结束时间
    private String jsrq;
    //土地使用权类型
    private String tdsyqlx;
    //土地使用权类型名称
    private String tdsyqlxmc;

    //土地用途
    private String tdyt;

    //土地用途名称
    private String tdytmc;
    //宗地面积
    private Double zdmj;

    //是否共有
    private String sfgy;

    //是否抵押
    private String sfdy;

    //是否查封
    private String sfcf;

    //是否异议
    private String sfyy;

    //是否存在居住权
    private String sfczjzq;

    //规划用途
    private String ghyt;

    //规划用途名称
    private String ghytmc;

    //所在层
    private String szc;

    //宗地代码
    private String zddm;

    //地籍区
    private String djq;

    //地籍子区
    private String djzq;
    //房屋性质代码
    private String fwxzdm;

    //房屋性质名称
    private String fwxzmc;

    //房屋结构代码
    private String fwjgdm;

    //房屋结构名称
    private String fwjgmc;

    //套内建筑面积
    private Double tnjzmj;

    //附记
    private String fj;
    /**
     * Unlike its neighbours this field has no label, but it is handled like every other String
     * field: it is compared in equals, mixed into hashCode and printed in toString, each time
     * between fj and sfsd.
     */
    private String sfczzsdj;
    //是否锁定
    private String sfsd;
    //竣工日期
    private String jgrq2;

    //小区名称
    private String xqmc;

    //分摊土地面积
    private Double fttdmj;
    //自然幢号
    private String zrzh;
    //权利类型代码
    private String qllxdm;
    //权利类型名称
    private String qllxmc;
    //土地用途代码
    private String tdyt2;
    //土地用途名称
    private String tdytmc2;
    //土地用途代码
    private String tdyt3;
    //土地用途名称
    private String tdytmc3;
    //分摊建筑面积
    private Double ftjzmj;
    //所在名义层
    private String szmyc;
    //土地使用起始日期
    private String qsrq2;
    //土地使用结束时间
    private String jsrq2;
    //土地使用起始日期
    private String qsrq3;
    //土地使用结束时间
    private String jsrq3;


    /**
     * Each getter returns the stored reference as it is, so it returns null until the matching
     * setter has been called with a non-null value.
     */
    public String getQxdm() {
        return qxdm;
    }

    public String getBdcdyh() {
        return bdcdyh;
    }

    public String getZl() {
        return zl;
    }

    public String getZh() {
        return zh;
    }

    public String getFjh() {
        return fjh;
    }

    /**
     * Area values are boxed Double, not primitive double, so a missing value stays null instead of
     * becoming 0.0. Code that assigns the result to a double unboxes it and throws
     * NullPointerException when it is null.
     */
    public Double getJzmj() {
        return jzmj;
    }

    public String getFwlx() {
        return fwlx;
    }

    public String getFwlxmc() {
        return fwlxmc;
    }

    /**
     * jgrq and jgrq2 carry the same label yet are independent fields. Nothing copies one into the
     * other, and equals compares them separately, so two instances with the same jgrq but
     * different jgrq2 are unequal.
     */
    public String getJgrq() {
        return jgrq;
    }

    public String getZcs() {
        return zcs;
    }

    /**
     * Dates are kept as raw Strings with no parsing or format check. Comparing them, in equals or
     * anywhere else, is plain text comparison, so the same day written in two formats counts as
     * different.
     */
    public String getQsrq() {
        return qsrq;
    }

    public String getJsrq() {
        return jsrq;
    }

    public String getTdsyqlx() {
        return tdsyqlx;
    }

    public String getTdsyqlxmc() {
        return tdsyqlxmc;
    }

    public String getTdyt() {
        return tdyt;
    }

    public String getTdytmc() {
        return tdytmc;
    }

    /**
     * Like jzmj, zdmj is a nullable Double that holds whatever value was last set, including
     * negative numbers or NaN.
     */
    public Double getZdmj() {
        return zdmj;
    }

    /**
     * The flag fields are Strings, not booleans, so their set of allowed values is whatever the
     * code that fills them uses. equals and hashCode treat them as ordinary text.
     */
    public String getSfgy() {
        return sfgy;
    }

    public String getSfdy() {
        return sfdy;
    }

    public String getSfcf() {
        return sfcf;
    }

    public String getSfyy() {
        return sfyy;
    }

    public String getSfczjzq() {
        return sfczjzq;
    }

    public String getGhyt() {
        return ghyt;
    }

    public String getGhytmc() {
        return ghytmc;
    }

    public String getSzc() {
        return szc;
    }

    public String getZddm() {
        return zddm;
    }

    public String getDjq() {
        return djq;
    }

    public String getDjzq() {
        return djzq;
    }

    public String getFwxzdm() {
        return fwxzdm;
    }

    public String getFwxzmc() {
        return fwxzmc;
    }

    public String getFwjgdm() {
        return fwjgdm;
    }

    public String getFwjgmc() {
        return fwjgmc;
    }

    /**
     * tnjzmj is independent of jzmj and ftjzmj. Nothing here adds or checks one area against
     * another.
     */
    public Double getTnjzmj() {
        return tnjzmj;
    }

    public String getFj() {
        return fj;
    }

    public String getSfczzsdj() {
        return sfczzsdj;
    }

    public String getSfsd() {
        return sfsd;
    }

    public String getJgrq2() {
        return jgrq2;
    }

    public String getXqmc() {
        return xqmc;
    }

    /**
     * fttdmj is a nullable Double stored and returned without rounding, so values are compared
     * with exact Double equality in equals.
     */
    public Double getFttdmj() {
        return fttdmj;
    }

    public String getZrzh() {
        return zrzh;
    }

    public String getQllxdm() {
        return qllxdm;
    }

    public String getQllxmc() {
        return qllxmc;
    }

    /**
     * tdyt, tdyt2 and tdyt3, with their names tdytmc, tdytmc2 and tdytmc3, form three separate
     * code and name pairs. No code keeps a code and its name consistent with each other.
     */
    public String getTdyt2() {
        return tdyt2;
    }

    public String getTdytmc2() {
        return tdytmc2;
    }

    public String getTdyt3() {
        return tdyt3;
    }

    public String getTdytmc3() {
        return tdytmc3;
    }

    public Double getFtjzmj() {
        return ftjzmj;
    }

    public String getSzmyc() {
        return szmyc;
    }

    /**
     * qsrq2/jsrq2 and qsrq3/jsrq3 repeat the start and end date pattern of qsrq/jsrq as
     * independent Strings, one pair for each of the numbered tdyt fields in name only. Nothing
     * links them in code.
     */
    public String getQsrq2() {
        return qsrq2;
    }

    public String getJsrq2() {
        return jsrq2;
    }

    public String getQsrq3() {
        return qsrq3;
    }

    public String getJsrq3() {
        return jsrq3;
    }

    /**
     * Setters store the argument directly, with no trimming, validation or defensive copy. Passing
     * null clears the field. Changing a field after the instance is placed in a HashSet or used as
     * a HashMap key changes its hashCode, and the collection can no longer find it.
     */
    public void setQxdm(String qxdm) {
        this.qxdm = qxdm;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }

    public void setFjh(String fjh) {
        this.fjh = fjh;
    }

    /**
     * Accepts null and any Double, including NaN and negative values. See equals for how such
     * values compare.
     */
    public void setJzmj(Double jzmj) {
        this.jzmj = jzmj;
    }

    public void setFwlx(String fwlx) {
        this.fwlx = fwlx;
    }

    public void setFwlxmc(String fwlxmc) {
        this.fwlxmc = fwlxmc;
    }

    public void setJgrq(String jgrq) {
        this.jgrq = jgrq;
    }

    public void setZcs(String zcs) {
        this.zcs = zcs;
    }

    /**
     * The start date is set on its own. No check ties it to jsrq, so a start later than the end is
     * stored as given.
     */
    public void setQsrq(String qsrq) {
        this.qsrq = qsrq;
    }

    public void setJsrq(String jsrq) {
        this.jsrq = jsrq;
    }

    public void setTdsyqlx(String tdsyqlx) {
        this.tdsyqlx = tdsyqlx;
    }

    public void setTdsyqlxmc(String tdsyqlxmc) {
        this.tdsyqlxmc = tdsyqlxmc;
    }

    public void setTdyt(String tdyt) {
        this.tdyt = tdyt;
    }

    public void setTdytmc(String tdytmc) {
        this.tdytmc = tdytmc;
    }

    public void setZdmj(Double zdmj) {
        this.zdmj = zdmj;
    }

    public void setSfgy(String sfgy) {
        this.sfgy = sfgy;
    }

    public void setSfdy(String sfdy) {
        this.sfdy = sfdy;
    }

    public void setSfcf(String sfcf) {
        this.sfcf = sfcf;
    }

    public void setSfyy(String sfyy) {
        this.sfyy = sfyy;
    }

    public void setSfczjzq(String sfczjzq) {
        this.sfczjzq = sfczjzq;
    }

    public void setGhyt(String ghyt) {
        this.ghyt = ghyt;
    }

    public void setGhytmc(String ghytmc) {
        this.ghytmc = ghytmc;
    }

    public void setSzc(String szc) {
        this.szc = szc;
    }

    public void setZddm(String zddm) {
        this.zddm = zddm;
    }

    public void setDjq(String djq) {
        this.djq = djq;
    }

    public void setDjzq(String djzq) {
        this.djzq = djzq;
    }

    public void setFwxzdm(String fwxzdm) {
        this.fwxzdm = fwxzdm;
    }

    public void setFwxzmc(String fwxzmc) {
        this.fwxzmc = fwxzmc;
    }

    public void setFwjgdm(String fwjgdm) {
        this.fwjgdm = fwjgdm;
    }

    public void setFwjgmc(String fwjgmc) {
        this.fwjgmc = fwjgmc;
    }

    public void setTnjzmj(Double tnjzmj) {
        this.tnjzmj = tnjzmj;
    }

    public void setFj(String fj) {
        this.fj = fj;
    }

    /**
     * Like every other setter, it stores the value without checks. Its field takes part in equals
     * and hashCode right after fj.
     */
    public void setSfczzsdj(String sfczzsdj) {
        this.sfczzsdj = sfczzsdj;
    }

    public void setSfsd(String sfsd) {
        this.sfsd = sfsd;
    }

    public void setJgrq2(String jgrq2) {
        this.jgrq2 = jgrq2;
    }

    public void setXqmc(String xqmc) {
        this.xqmc = xqmc;
    }

    public void setFttdmj(Double fttdmj) {
        this.fttdmj = fttdmj;
    }

    public void setZrzh(String zrzh) {
        this.zrzh = zrzh;
    }

    public void setQllxdm(String qllxdm) {
        this.qllxdm = qllxdm;
    }

    public void setQllxmc(String qllxmc) {
        this.qllxmc = qllxmc;
    }

    public void setTdyt2(String tdyt2) {
        this.tdyt2 = tdyt2;
    }

    public void setTdytmc2(String tdytmc2) {
        this.tdytmc2 = tdytmc2;
    }

    public void setTdyt3(String tdyt3) {
        this.tdyt3 = tdyt3;
    }

    public void setTdytmc3(String tdytmc3) {
        this.tdytmc3 = tdytmc3;
    }

    public void setFtjzmj(Double ftjzmj) {
        this.ftjzmj = ftjzmj;
    }

    public void setSzmyc(String szmyc) {
        this.szmyc = szmyc;
    }

    public void setQsrq2(String qsrq2) {
        this.qsrq2 = qsrq2;
    }

    public void setJsrq2(String jsrq2) {
        this.jsrq2 = jsrq2;
    }

    public void setQsrq3(String qsrq3) {
        this.qsrq3 = qsrq3;
    }

    public void setJsrq3(String jsrq3) {
        this.jsrq3 = jsrq3;
    }

    /**
     * Compares the two objects field by field and returns false at the first difference. Every
     * declared field takes part, so adding a field without adding it here makes instances that
     * differ only in that field compare equal.
     */
    @Override
    public boolean equals(Object o) {
        // Same reference is equal at once, which skips every field comparison.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without any null
        // dereference later.
        if (!(o instanceof Dj4FwxxByBdcdyhResultBO)) return false;
        final Dj4FwxxByBdcdyhResultBO other = (Dj4FwxxByBdcdyhResultBO) o;
        // Asks the other object whether it accepts this one. If a subclass overrides canEqual to
        // accept only its own type, a base instance and a subclass instance are unequal in both
        // directions, which keeps equals symmetric.
        if (!other.canEqual(this)) return false;
        // Values are read through the getters, not the fields, so a subclass that overrides a
        // getter changes what is compared.
        final Object this$qxdm = this.getQxdm();
        final Object other$qxdm = other.getQxdm();
        // Null-safe comparison used for every field: both null counts as equal, one null and one
        // non-null as unequal, and otherwise the value's own equals decides. For example, qxdm
        // null on both sides passes, while null against "" fails.
        if (this$qxdm == null ? other$qxdm != null : !this$qxdm.equals(other$qxdm)) return false;
        final Object this$bdcdyh = this.getBdcdyh();
        final Object other$bdcdyh = other.getBdcdyh();
        if (this$bdcdyh == null ? other$bdcdyh != null : !this$bdcdyh.equals(other$bdcdyh)) return false;
        final Object this$zl = this.getZl();
        final Object other$zl = other.getZl();
        if (this$zl == null ? other$zl != null : !this$zl.equals(other$zl)) return false;
        final Object this$zh = this.getZh();
        final Object other$zh = other.getZh();
        if (this$zh == null ? other$zh != null : !this$zh.equals(other$zh)) return false;
        final Object this$fjh = this.getFjh();
        final Object other$fjh = other.getFjh();
        if (this$fjh == null ? other$fjh != null : !this$fjh.equals(other$fjh)) return false;
        final Object this$jzmj = this.getJzmj();
        final Object other$jzmj = other.getJzmj();
        // Double.equals compares bit patterns, so NaN equals NaN, while 0.0 and -0.0 are unequal.
        // Two areas that print alike can still compare unequal if they came from different
        // arithmetic.
        if (this$jzmj == null ? other$jzmj != null : !this$jzmj.equals(other$jzmj)) return false;
        final Object this$fwlx = this.getFwlx();
        final Object other$fwlx = other.getFwlx();
        if (this$fwlx == null ? other$fwlx != null : !this$fwlx.equals(other$fwlx)) return false;
        final Object this$fwlxmc = this.getFwlxmc();
        final Object other$fwlxmc = other.getFwlxmc();
        if (this$fwlxmc == null ? other$fwlxmc != null : !this$fwlxmc.equals(other$fwlxmc)) return false;
        final Object this$jgrq = this.getJgrq();
        final Object other$jgrq = other.getJgrq();
        if (this$jgrq == null ? other$jgrq != null : !this$jgrq.equals(other$jgrq)) return false;
        final Object this$zcs = this.getZcs();
        final Object other$zcs = other.getZcs();
        if (this$zcs == null ? other$zcs != null : !this$zcs.equals(other$zcs)) return false;
        final Object this$qsrq = this.getQsrq();
        final Object other$qsrq = other.getQsrq();
        if (this$qsrq == null ? other$qsrq != null : !this$qsrq.equals(other$qsrq)) return false;
        final Object this$jsrq = this.getJsrq();
        final Object other$jsrq = other.getJsrq();
        if (this$jsrq == null ? other$jsrq != null : !this$jsrq.equals(other$jsrq)) return false;
        final Object this$tdsyqlx = this.getTdsyqlx();
        final Object other$tdsyqlx = other.getTdsyqlx();
        if (this$tdsyqlx == null ? other$tdsyqlx != null : !this$tdsyqlx.equals(other$tdsyqlx)) return false;
        final Object this$tdsyqlxmc = this.getTdsyqlxmc();
        final Object other$tdsyqlxmc = other.getTdsyqlxmc();
        if (this$tdsyqlxmc == null ? other$tdsyqlxmc != null : !this$tdsyqlxmc.equals(other$tdsyqlxmc)) return false;
        final Object this$tdyt = this.getTdyt();
        final Object other$tdyt = other.getTdyt();
        if (this$tdyt == null ? other$tdyt != null : !this$tdyt.equals(other$tdyt)) return false;
        final Object this$tdytmc = this.getTdytmc();
        final Object other$tdytmc = other.getTdytmc();
        if (this$tdytmc == null ? other$tdytmc != null : !this$tdytmc.equals(other$tdytmc)) return false;
        final Object this$zdmj = this.getZdmj();
        final Object other$zdmj = other.getZdmj();
        // Same rule for zdmj: an exact Double match is needed, with no tolerance.
        if (this$zdmj == null ? other$zdmj != null : !this$zdmj.equals(other$zdmj)) return false;
        final Object this$sfgy = this.getSfgy();
        final Object other$sfgy = other.getSfgy();
        if (this$sfgy == null ? other$sfgy != null : !this$sfgy.equals(other$sfgy)) return false;
        final Object this$sfdy = this.getSfdy();
        final Object other$sfdy = other.getSfdy();
        if (this$sfdy == null ? other$sfdy != null : !this$sfdy.equals(other$sfdy)) return false;
        final Object this$sfcf = this.getSfcf();
        final Object other$sfcf = other.getSfcf();
        if (this$sfcf == null ? other$sfcf != null : !this$sfcf.equals(other$sfcf)) return false;
        final Object this$sfyy = this.getSfyy();
        final Object other$sfyy = other.getSfyy();
        if (this$sfyy == null ? other$sfyy != null : !this$sfyy.equals(other$sfyy)) return false;
        final Object this$sfczjzq = this.getSfczjzq();
        final Object other$sfczjzq = other.getSfczjzq();
        if (this$sfczjzq == null ? other$sfczjzq != null : !this$sfczjzq.equals(other$sfczjzq)) return false;
        final Object this$ghyt = this.getGhyt();
        final Object other$ghyt = other.getGhyt();
        if (this$ghyt == null ? other$ghyt != null : !this$ghyt.equals(other$ghyt)) return false;
        final Object this$ghytmc = this.getGhytmc();
        final Object other$ghytmc = other.getGhytmc();
        if (this$ghytmc == null ? other$ghytmc != null : !this$ghytmc.equals(other$ghytmc)) return false;
        final Object this$szc = this.getSzc();
        final Object other$szc = other.getSzc();
        if (this$szc == null ? other$szc != null : !this$szc.equals(other$szc)) return false;
        final Object this$zddm = this.getZddm();
        final Object other$zddm = other.getZddm();
        if (this$zddm == null ? other$zddm != null : !this$zddm.equals(other$zddm)) return false;
        final Object this$djq = this.getDjq();
        final Object other$djq = other.getDjq();
        if (this$djq == null ? other$djq != null : !this$djq.equals(other$djq)) return false;
        final Object this$djzq = this.getDjzq();
        final Object other$djzq = other.getDjzq();
        if (this$djzq == null ? other$djzq != null : !this$djzq.equals(other$djzq)) return false;
        final Object this$fwxzdm = this.getFwxzdm();
        final Object other$fwxzdm = other.getFwxzdm();
        if (this$fwxzdm == null ? other$fwxzdm != null : !this$fwxzdm.equals(other$fwxzdm)) return false;
        final Object this$fwxzmc = this.getFwxzmc();
        final Object other$fwxzmc = other.getFwxzmc();
        if (this$fwxzmc == null ? other$fwxzmc != null : !this$fwxzmc.equals(other$fwxzmc)) return false;
        final Object this$fwjgdm = this.getFwjgdm();
        final Object other$fwjgdm = other.getFwjgdm();
        if (this$fwjgdm == null ? other$fwjgdm != null : !this$fwjgdm.equals(other$fwjgdm)) return false;
        final Object this$fwjgmc = this.getFwjgmc();
        final Object other$fwjgmc = other.getFwjgmc();
        if (this$fwjgmc == null ? other$fwjgmc != null : !this$fwjgmc.equals(other$fwjgmc)) return false;
        final Object this$tnjzmj = this.getTnjzmj();
        final Object other$tnjzmj = other.getTnjzmj();
        if (this$tnjzmj == null ? other$tnjzmj != null : !this$tnjzmj.equals(other$tnjzmj)) return false;
        final Object this$fj = this.getFj();
        final Object other$fj = other.getFj();
        if (this$fj == null ? other$fj != null : !this$fj.equals(other$fj)) return false;
        final Object this$sfczzsdj = this.getSfczzsdj();
        final Object other$sfczzsdj = other.getSfczzsdj();
        // The unlabelled field is compared like the rest.
        if (this$sfczzsdj == null ? other$sfczzsdj != null : !this$sfczzsdj.equals(other$sfczzsdj)) return false;
        final Object this$sfsd = this.getSfsd();
        final Object other$sfsd = other.getSfsd();
        if (this$sfsd == null ? other$sfsd != null : !this$sfsd.equals(other$sfsd)) return false;
        final Object this$jgrq2 = this.getJgrq2();
        final Object other$jgrq2 = other.getJgrq2();
        if (this$jgrq2 == null ? other$jgrq2 != null : !this$jgrq2.equals(other$jgrq2)) return false;
        final Object this$xqmc = this.getXqmc();
        final Object other$xqmc = other.getXqmc();
        if (this$xqmc == null ? other$xqmc != null : !this$xqmc.equals(other$xqmc)) return false;
        final Object this$fttdmj = this.getFttdmj();
        final Object other$fttdmj = other.getFttdmj();
        if (this$fttdmj == null ? other$fttdmj != null : !this$fttdmj.equals(other$fttdmj)) return false;
        final Object this$zrzh = this.getZrzh();
        final Object other$zrzh = other.getZrzh();
        if (this$zrzh == null ? other$zrzh != null : !this$zrzh.equals(other$zrzh)) return false;
        final Object this$qllxdm = this.getQllxdm();
        final Object other$qllxdm = other.getQllxdm();
        if (this$qllxdm == null ? other$qllxdm != null : !this$qllxdm.equals(other$qllxdm)) return false;
        final Object this$qllxmc = this.getQllxmc();
        final Object other$qllxmc = other.getQllxmc();
        if (this$qllxmc == null ? other$qllxmc != null : !this$qllxmc.equals(other$qllxmc)) return false;
        final Object this$tdyt2 = this.getTdyt2();
        final Object other$tdyt2 = other.getTdyt2();
        if (this$tdyt2 == null ? other$tdyt2 != null : !this$tdyt2.equals(other$tdyt2)) return false;
        final Object this$tdytmc2 = this.getTdytmc2();
        final Object other$tdytmc2 = other.getTdytmc2();
        if (this$tdytmc2 == null ? other$tdytmc2 != null : !this$tdytmc2.equals(other$tdytmc2)) return false;
        final Object this$tdyt3 = this.getTdyt3();
        final Object other$tdyt3 = other.getTdyt3();
        if (this$tdyt3 == null ? other$tdyt3 != null : !this$tdyt3.equals(other$tdyt3)) return false;
        final Object this$tdytmc3 = this.getTdytmc3();
        final Object other$tdytmc3 = other.getTdytmc3();
        if (this$tdytmc3 == null ? other$tdytmc3 != null : !this$tdytmc3.equals(other$tdytmc3)) return false;
        final Object this$ftjzmj = this.getFtjzmj();
        final Object other$ftjzmj = other.getFtjzmj();
        if (this$ftjzmj == null ? other$ftjzmj != null : !this$ftjzmj.equals(other$ftjzmj)) return false;
        final Object this$szmyc = this.getSzmyc();
        final Object other$szmyc = other.getSzmyc();
        if (this$szmyc == null ? other$szmyc != null : !this$szmyc.equals(other$szmyc)) return false;
        final Object this$qsrq2 = this.getQsrq2();
        final Object other$qsrq2 = other.getQsrq2();
        if (this$qsrq2 == null ? other$qsrq2 != null : !this$qsrq2.equals(other$qsrq2)) return false;
        final Object this$jsrq2 = this.getJsrq2();
        final Object other$jsrq2 = other.getJsrq2();
        if (this$jsrq2 == null ? other$jsrq2 != null : !this$jsrq2.equals(other$jsrq2)) return false;
        final Object this$qsrq3 = this.getQsrq3();
        final Object other$qsrq3 = other.getQsrq3();
        if (this$qsrq3 == null ? other$qsrq3 != null : !this$qsrq3.equals(other$qsrq3)) return false;
        final Object this$jsrq3 = this.getJsrq3();
        final Object other$jsrq3 = other.getJsrq3();
        // jsrq3 is the last field declared, and reaching this check means every earlier field
        // matched.
        if (this$jsrq3 == null ? other$jsrq3 != null : !this$jsrq3.equals(other$jsrq3)) return false;
        // Only reached when every field matched under the null-safe rule above.
        return true;
    }

    /**
     * Returns true only for this class or its subclasses. It is protected so a subclass that adds
     * fields can override it to reject plain instances of this class.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof Dj4FwxxByBdcdyhResultBO;
    }

    /**
     * Combines the hash of every field that equals compares, in the same order, so equal instances
     * always produce the same hash. If a field is added to equals but not here, equal objects
     * still hash alike, but unequal ones collide more often.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running value by 59 and adds the field's hash, or 43 for null.
        // With qxdm and bdcdyh both null, the value goes 1 → 1×59+43 = 102 → 102×59+43 = 6061. int
        // arithmetic wraps on overflow without error, which is harmless for hashing.
        final int PRIME = 59;
        int result = 1;
        final Object $qxdm = this.getQxdm();
        // A null field adds 43 rather than 0, so a null and a field whose hash is 0 usually end up
        // with different totals.
        result = result * PRIME + ($qxdm == null ? 43 : $qxdm.hashCode());
        final Object $bdcdyh = this.getBdcdyh();
        result = result * PRIME + ($bdcdyh == null ? 43 : $bdcdyh.hashCode());
        final Object $zl = this.getZl();
        result = result * PRIME + ($zl == null ? 43 : $zl.hashCode());
        final Object $zh = this.getZh();
        result = result * PRIME + ($zh == null ? 43 : $zh.hashCode());
        final Object $fjh = this.getFjh();
        result = result * PRIME + ($fjh == null ? 43 : $fjh.hashCode());
        final Object $jzmj = this.getJzmj();
        // Double.hashCode is derived from the same bits Double.equals compares, so NaN hashes
        // consistently and 0.0 and -0.0 usually hash differently, which matches equals.
        result = result * PRIME + ($jzmj == null ? 43 : $jzmj.hashCode());
        final Object $fwlx = this.getFwlx();
        result = result * PRIME + ($fwlx == null ? 43 : $fwlx.hashCode());
        final Object $fwlxmc = this.getFwlxmc();
        result = result * PRIME + ($fwlxmc == null ? 43 : $fwlxmc.hashCode());
        final Object $jgrq = this.getJgrq();
        result = result * PRIME + ($jgrq == null ? 43 : $jgrq.hashCode());
        final Object $zcs = this.getZcs();
        result = result * PRIME + ($zcs == null ? 43 : $zcs.hashCode());
        final Object $qsrq = this.getQsrq();
        result = result * PRIME + ($qsrq == null ? 43 : $qsrq.hashCode());
        final Object $jsrq = this.getJsrq();
        result = result * PRIME + ($jsrq == null ? 43 : $jsrq.hashCode());
        final Object $tdsyqlx = this.getTdsyqlx();
        result = result * PRIME + ($tdsyqlx == null ? 43 : $tdsyqlx.hashCode());
        final Object $tdsyqlxmc = this.getTdsyqlxmc();
        result = result * PRIME + ($tdsyqlxmc == null ? 43 : $tdsyqlxmc.hashCode());
        final Object $tdyt = this.getTdyt();
        result = result * PRIME + ($tdyt == null ? 43 : $tdyt.hashCode());
        final Object $tdytmc = this.getTdytmc();
        result = result * PRIME + ($tdytmc == null ? 43 : $tdytmc.hashCode());
        final Object $zdmj = this.getZdmj();
        result = result * PRIME + ($zdmj == null ? 43 : $zdmj.hashCode());
        final Object $sfgy = this.getSfgy();
        result = result * PRIME + ($sfgy == null ? 43 : $sfgy.hashCode());
        final Object $sfdy = this.getSfdy();
        result = result * PRIME + ($sfdy == null ? 43 : $sfdy.hashCode());
        final Object $sfcf = this.getSfcf();
        result = result * PRIME + ($sfcf == null ? 43 : $sfcf.hashCode());
        final Object $sfyy = this.getSfyy();
        result = result * PRIME + ($sfyy == null ? 43 : $sfyy.hashCode());
        final Object $sfczjzq = this.getSfczjzq();
        result = result * PRIME + ($sfczjzq == null ? 43 : $sfczjzq.hashCode());
        final Object $ghyt = this.getGhyt();
        result = result * PRIME + ($ghyt == null ? 43 : $ghyt.hashCode());
        final Object $ghytmc = this.getGhytmc();
        result = result * PRIME + ($ghytmc == null ? 43 : $ghytmc.hashCode());
        final Object $szc = this.getSzc();
        result = result * PRIME + ($szc == null ? 43 : $szc.hashCode());
        final Object $zddm = this.getZddm();
        result = result * PRIME + ($zddm == null ? 43 : $zddm.hashCode());
        final Object $djq = this.getDjq();
        result = result * PRIME + ($djq == null ? 43 : $djq.hashCode());
        final Object $djzq = this.getDjzq();
        result = result * PRIME + ($djzq == null ? 43 : $djzq.hashCode());
        final Object $fwxzdm = this.getFwxzdm();
        result = result * PRIME + ($fwxzdm == null ? 43 : $fwxzdm.hashCode());
        final Object $fwxzmc = this.getFwxzmc();
        result = result * PRIME + ($fwxzmc == null ? 43 : $fwxzmc.hashCode());
        final Object $fwjgdm = this.getFwjgdm();
        result = result * PRIME + ($fwjgdm == null ? 43 : $fwjgdm.hashCode());
        final Object $fwjgmc = this.getFwjgmc();
        result = result * PRIME + ($fwjgmc == null ? 43 : $fwjgmc.hashCode());
        final Object $tnjzmj = this.getTnjzmj();
        result = result * PRIME + ($tnjzmj == null ? 43 : $tnjzmj.hashCode());
        final Object $fj = this.getFj();
        result = result * PRIME + ($fj == null ? 43 : $fj.hashCode());
        final Object $sfczzsdj = this.getSfczzsdj();
        // The unlabelled field contributes like the others, in its declared position.
        result = result * PRIME + ($sfczzsdj == null ? 43 : $sfczzsdj.hashCode());
        final Object $sfsd = this.getSfsd();
        result = result * PRIME + ($sfsd == null ? 43 : $sfsd.hashCode());
        final Object $jgrq2 = this.getJgrq2();
        result = result * PRIME + ($jgrq2 == null ? 43 : $jgrq2.hashCode());
        final Object $xqmc = this.getXqmc();
        result = result * PRIME + ($xqmc == null ? 43 : $xqmc.hashCode());
        final Object $fttdmj = this.getFttdmj();
        result = result * PRIME + ($fttdmj == null ? 43 : $fttdmj.hashCode());
        final Object $zrzh = this.getZrzh();
        result = result * PRIME + ($zrzh == null ? 43 : $zrzh.hashCode());
        final Object $qllxdm = this.getQllxdm();
        result = result * PRIME + ($qllxdm == null ? 43 : $qllxdm.hashCode());
        final Object $qllxmc = this.getQllxmc();
        result = result * PRIME + ($qllxmc == null ? 43 : $qllxmc.hashCode());
        final Object $tdyt2 = this.getTdyt2();
        result = result * PRIME + ($tdyt2 == null ? 43 : $tdyt2.hashCode());
        final Object $tdytmc2 = this.getTdytmc2();
        result = result * PRIME + ($tdytmc2 == null ? 43 : $tdytmc2.hashCode());
        final Object $tdyt3 = this.getTdyt3();
        result = result * PRIME + ($tdyt3 == null ? 43 : $tdyt3.hashCode());
        final Object $tdytmc3 = this.getTdytmc3();
        result = result * PRIME + ($tdytmc3 == null ? 43 : $tdytmc3.hashCode());
        final Object $ftjzmj = this.getFtjzmj();
        result = result * PRIME + ($ftjzmj == null ? 43 : $ftjzmj.hashCode());
        final Object $szmyc = this.getSzmyc();
        result = result * PRIME + ($szmyc == null ? 43 : $szmyc.hashCode());
        final Object $qsrq2 = this.getQsrq2();
        result = result * PRIME + ($qsrq2 == null ? 43 : $qsrq2.hashCode());
        final Object $jsrq2 = this.getJsrq2();
        result = result * PRIME + ($jsrq2 == null ? 43 : $jsrq2.hashCode());
        final Object $qsrq3 = this.getQsrq3();
        result = result * PRIME + ($qsrq3 == null ? 43 : $qsrq3.hashCode());
        final Object $jsrq3 = this.getJsrq3();
        // The last field mixed in, so its hash affects only the final multiply and add.
        result = result * PRIME + ($jsrq3 == null ? 43 : $jsrq3.hashCode());
        // The result depends on every field, so it changes whenever a setter changes any value.
        return result;
    }

    /**
     * Builds a one-line dump of every field in declaration order for logs and debugging.
     */
    @Override
    public String toString() {
        // String concatenation turns null fields into the text null and prints Double values in
        // Double.toString form, for example 89.5 or NaN. The output is not a parseable format, and
        // any field added later must be appended here by hand to appear.
        return "Dj4FwxxByBdcdyhResultBO(qxdm=" + this.getQxdm() + ", bdcdyh=" + this.getBdcdyh() + ", zl=" + this.getZl() + ", zh=" + this.getZh() + ", fjh=" + this.getFjh() + ", jzmj=" + this.getJzmj() + ", fwlx=" + this.getFwlx() + ", fwlxmc=" + this.getFwlxmc() + ", jgrq=" + this.getJgrq() + ", zcs=" + this.getZcs() + ", qsrq=" + this.getQsrq() + ", jsrq=" + this.getJsrq() + ", tdsyqlx=" + this.getTdsyqlx() + ", tdsyqlxmc=" + this.getTdsyqlxmc() + ", tdyt=" + this.getTdyt() + ", tdytmc=" + this.getTdytmc() + ", zdmj=" + this.getZdmj() + ", sfgy=" + this.getSfgy() + ", sfdy=" + this.getSfdy() + ", sfcf=" + this.getSfcf() + ", sfyy=" + this.getSfyy() + ", sfczjzq=" + this.getSfczjzq() + ", ghyt=" + this.getGhyt() + ", ghytmc=" + this.getGhytmc() + ", szc=" + this.getSzc() + ", zddm=" + this.getZddm() + ", djq=" + this.getDjq() + ", djzq=" + this.getDjzq() + ", fwxzdm=" + this.getFwxzdm() + ", fwxzmc=" + this.getFwxzmc() + ", fwjgdm=" + this.getFwjgdm() + ", fwjgmc=" + this.getFwjgmc() + ", tnjzmj=" + this.getTnjzmj() + ", fj=" + this.getFj() + ", sfczzsdj=" + this.getSfczzsdj() + ", sfsd=" + this.getSfsd() + ", jgrq2=" + this.getJgrq2() + ", xqmc=" + this.getXqmc() + ", fttdmj=" + this.getFttdmj() + ", zrzh=" + this.getZrzh() + ", qllxdm=" + this.getQllxdm() + ", qllxmc=" + this.getQllxmc() + ", tdyt2=" + this.getTdyt2() + ", tdytmc2=" + this.getTdytmc2() + ", tdyt3=" + this.getTdyt3() + ", tdytmc3=" + this.getTdytmc3() + ", ftjzmj=" + this.getFtjzmj() + ", szmyc=" + this.getSzmyc() + ", qsrq2=" + this.getQsrq2() + ", jsrq2=" + this.getJsrq2() + ", qsrq3=" + this.getQsrq3() + ", jsrq3=" + this.getJsrq3() + ")";
    }
}
