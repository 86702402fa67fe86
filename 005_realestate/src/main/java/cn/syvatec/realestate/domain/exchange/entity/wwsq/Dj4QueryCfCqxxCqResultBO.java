/*
 * Holds one property record from an aggregated sealing query as a mutable bean, filled field by
 * field through setters in any order and read back through getters. Every field is a String except
 * gltdzxx, a nested land-certificate object, and qlrlist, a list of right-holder objects, so
 * codes, areas, flags, floors and times all arrive as raw text with no parsing or checks. No
 * constructor is declared, so the implicit no-argument one leaves every field null. equals,
 * hashCode and toString each read the same 45 fields through their getters in declaration order,
 * so a new field must be added to all three to keep them in step.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import java.util.List;

/**
 * desc:聚合查封接口（权利主要信息）
 */
public class Dj4QueryCfCqxxCqResultBO {
    /**证书证明号*/
    private String cqzh;
    /**不动产单元号*/
    private String bdcdyh;
    /**坐落*/
    private String zl;
    /**面积*/
    private String mj;
    /**是否抵押*/
    private String sfdy;
    /**是否查封*/
    private String sfcf;
    /**不动产编号*/
    private String bdcdybh;
    /**
     * xmid has no description here; like every other field it takes part in equals, hashCode and
     * toString, so two records that differ only in this value are unequal and almost always hash
     * differently.
     */
    private String xmid;
    /**证书来源*/
    private String zsly;
    /**权利类型代码*/
    private String qllx;
    /**权利类型名称*/
    private String qllxmc;
    /**宗地宗海面积*/
    private String zdzhmj;
    /**宗地宗海用途代码*/
    private String zdyt;
    /**宗地宗海用途名称*/
    private String zdytmc;
    /**宗地宗海权利性质代码*/
    private String zdqlxz;
    /**宗地宗海权利性质名称*/
    private String zdqlxzmc;
    /**房屋结构代码*/
    private String fwjg;
    /**房屋结构名称*/
    private String fwjgmc;
    /**总层数*/
    private String zcs;
    /**所在层*/
    private String szc;
    /**房屋性质代码*/
    private String fwxz;
    /**房屋性质名称*/
    private String fwxzmc;
    /**房屋类型代码*/
    private String fwlx;
    /**房屋类型名称*/
    private String fwlxmc;
    /**规划用途代码*/
    private String ghyt;
    /**规划用途名称*/
    private String ghytmc;
    /**不动产类型代码*/
    private String bdclx;
    /**不动产类型名称*/
    private String bdclxmc;
    /**关联土地证信息*/
    private Dj4QueryCfCqxxTdzxxBO gltdzxx;
    /**行政区代码*/
    private String xzqdm;
    /**
     * qszt is kept as free text; its setter stores whatever it receives, null included, so any
     * meaning of its values lives with the code that reads it.
     */
    private String qszt;
    /**登记时间*/
    private String djsj;
    /**附记*/
    private String fj;
    /**
     * Like sfdy and sfcf above, this and the next field are Strings rather than booleans, so null
     * is a third state that equals keeps apart from any set value.
     */
    private String sfyy;
    private String sfsd;
    /**是否预告（是：1，否：0）*/
    private String sfyg;
    /**
     * sfcdgh, djq and djzq are plain text with no checks; their place between sfyg and tdsyqssj
     * fixes where they enter the hash and where they appear in toString.
     */
    private String sfcdgh;
    private String djq;
    private String djzq;
    /**土地使用起始时间*/
    private String tdsyqssj;
    /**土地使用结束时间*/
    private String tdsyjssj;
    /**
     * These last three String fields come just before qlrlist, so they are the final scalar values
     * folded into the hash.
     */
    private String sfydy;
    private String zzbs;
    private String sfczjzq;
    /**权利人列表*/
    private List<Dj4QueryCfCqxxQlrResultBO> qlrlist;

    /**
     * 证书证明号
     */
    public String getCqzh() {
        return cqzh;
    }

    /**
     * Setters across the class store the argument as given, with no trimming, validation or null
     * check, so leading or trailing spaces survive and later affect equals.
     */
    public void setCqzh(String cqzh) {
        this.cqzh = cqzh;
    }

    /**
     * 不动产单元号
     */
    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    /**
     * 坐落
     */
    public String getZl() {
        return zl;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }

    /**
     * 面积
     */
    public String getMj() {
        return mj;
    }

    /**
     * The area is stored as text, so equals compares it by characters: "12.5" and "12.50" make two
     * records unequal even though the numbers match.
     */
    public void setMj(String mj) {
        this.mj = mj;
    }

    /**
     * 是否抵押
     */
    public String getSfdy() {
        return sfdy;
    }

    public void setSfdy(String sfdy) {
        this.sfdy = sfdy;
    }

    /**
     * 是否查封
     */
    public String getSfcf() {
        return sfcf;
    }

    public void setSfcf(String sfcf) {
        this.sfcf = sfcf;
    }

    /**
     * 不动产编号
     */
    public String getBdcdybh() {
        return bdcdybh;
    }

    public void setBdcdybh(String bdcdybh) {
        this.bdcdybh = bdcdybh;
    }

    public String getXmid() {
        return xmid;
    }

    public void setXmid(String xmid) {
        this.xmid = xmid;
    }

    /**
     * 证书来源
     */
    public String getZsly() {
        return zsly;
    }

    public void setZsly(String zsly) {
        this.zsly = zsly;
    }

    /**
     * 权利类型代码
     */
    public String getQllx() {
        return qllx;
    }

    public void setQllx(String qllx) {
        this.qllx = qllx;
    }

    /**
     * 权利类型名称
     */
    public String getQllxmc() {
        return qllxmc;
    }

    public void setQllxmc(String qllxmc) {
        this.qllxmc = qllxmc;
    }

    /**
     * 宗地宗海面积
     */
    public String getZdzhmj() {
        return zdzhmj;
    }

    public void setZdzhmj(String zdzhmj) {
        this.zdzhmj = zdzhmj;
    }

    /**
     * 宗地宗海用途代码
     */
    public String getZdyt() {
        return zdyt;
    }

    public void setZdyt(String zdyt) {
        this.zdyt = zdyt;
    }

    /**
     * 宗地宗海用途名称
     */
    public String getZdytmc() {
        return zdytmc;
    }

    public void setZdytmc(String zdytmc) {
        this.zdytmc = zdytmc;
    }

    /**
     * 宗地宗海权利性质代码
     */
    public String getZdqlxz() {
        return zdqlxz;
    }

    public void setZdqlxz(String zdqlxz) {
        this.zdqlxz = zdqlxz;
    }

    /**
     * 宗地宗海权利性质名称
     */
    public String getZdqlxzmc() {
        return zdqlxzmc;
    }

    public void setZdqlxzmc(String zdqlxzmc) {
        this.zdqlxzmc = zdqlxzmc;
    }

    /**
     * 房屋结构代码
     */
    public String getFwjg() {
        return fwjg;
    }

    public void setFwjg(String fwjg) {
        this.fwjg = fwjg;
    }

    /**
     * 房屋结构名称
     */
    public String getFwjgmc() {
        return fwjgmc;
    }

    public void setFwjgmc(String fwjgmc) {
        this.fwjgmc = fwjgmc;
    }

    /**
     * 总层数
     */
    public String getZcs() {
        return zcs;
    }

    /**
     * The total and current floor fields are independent Strings; nothing checks that szc lies
     * within zcs or that either holds a number.
     */
    public void setZcs(String zcs) {
        this.zcs = zcs;
    }

    /**
     * 所在层
     */
    public String getSzc() {
        return szc;
    }

    public void setSzc(String szc) {
        this.szc = szc;
    }

    /**
     * 房屋性质代码
     */
    public String getFwxz() {
        return fwxz;
    }

    public void setFwxz(String fwxz) {
        this.fwxz = fwxz;
    }

    /**
     * 房屋性质名称
     */
    public String getFwxzmc() {
        return fwxzmc;
    }

    public void setFwxzmc(String fwxzmc) {
        this.fwxzmc = fwxzmc;
    }

    /**
     * 房屋类型代码
     */
    public String getFwlx() {
        return fwlx;
    }

    public void setFwlx(String fwlx) {
        this.fwlx = fwlx;
    }

    /**
     * 房屋类型名称
     */
    public String getFwlxmc() {
        return fwlxmc;
    }

    public void setFwlxmc(String fwlxmc) {
        this.fwlxmc = fwlxmc;
    }

    /**
     * 规划用途代码
     */
    public String getGhyt() {
        return ghyt;
    }

    public void setGhyt(String ghyt) {
        this.ghyt = ghyt;
    }

    /**
     * 规划用途名称
     */
    public String getGhytmc() {
        return ghytmc;
    }

    public void setGhytmc(String ghytmc) {
        this.ghytmc = ghytmc;
    }

    /**
     * 不动产类型代码
     */
    public String getBdclx() {
        return bdclx;
    }

    public void setBdclx(String bdclx) {
        this.bdclx = bdclx;
    }

    /**
     * 不动产类型名称
     */
    public String getBdclxmc() {
        return bdclxmc;
    }

    public void setBdclxmc(String bdclxmc) {
        this.bdclxmc = bdclxmc;
    }

    /**
     * 关联土地证信息
     */
    public Dj4QueryCfCqxxTdzxxBO getGltdzxx() {
        // Returns the held nested object itself, so changes made through the returned reference
        // alter this record's equals and hashCode results.
        return gltdzxx;
    }

    /**
     * Stores the reference it receives; the caller and this record then share one object.
     */
    public void setGltdzxx(Dj4QueryCfCqxxTdzxxBO gltdzxx) {
        this.gltdzxx = gltdzxx;
    }

    /**
     * 行政区代码
     */
    public String getXzqdm() {
        return xzqdm;
    }

    public void setXzqdm(String xzqdm) {
        this.xzqdm = xzqdm;
    }

    public String getQszt() {
        return qszt;
    }

    public void setQszt(String qszt) {
        this.qszt = qszt;
    }

    /**
     * 登记时间
     */
    public String getDjsj() {
        return djsj;
    }

    public void setDjsj(String djsj) {
        this.djsj = djsj;
    }

    /**
     * 附记
     */
    public String getFj() {
        return fj;
    }

    public void setFj(String fj) {
        this.fj = fj;
    }

    public String getSfyy() {
        return sfyy;
    }

    public void setSfyy(String sfyy) {
        this.sfyy = sfyy;
    }

    public String getSfsd() {
        return sfsd;
    }

    public void setSfsd(String sfsd) {
        this.sfsd = sfsd;
    }

    /**
     * 是否预告（是：1，否：0）
     */
    public String getSfyg() {
        return sfyg;
    }

    /**
     * The setter does not enforce the 1 and 0 values named in the field comment; any text is kept,
     * so a reader checking for yes compares with the text "1".
     */
    public void setSfyg(String sfyg) {
        this.sfyg = sfyg;
    }

    public String getSfcdgh() {
        return sfcdgh;
    }

    public void setSfcdgh(String sfcdgh) {
        this.sfcdgh = sfcdgh;
    }

    public String getDjq() {
        return djq;
    }

    public void setDjq(String djq) {
        this.djq = djq;
    }

    public String getDjzq() {
        return djzq;
    }

    public void setDjzq(String djzq) {
        this.djzq = djzq;
    }

    /**
     * 土地使用起始时间
     */
    public String getTdsyqssj() {
        return tdsyqssj;
    }

    /**
     * Start and end of land use are separate Strings; no ordering between tdsyqssj and tdsyjssj is
     * checked, and either may stay null.
     */
    public void setTdsyqssj(String tdsyqssj) {
        this.tdsyqssj = tdsyqssj;
    }

    /**
     * 土地使用结束时间
     */
    public String getTdsyjssj() {
        return tdsyjssj;
    }

    public void setTdsyjssj(String tdsyjssj) {
        this.tdsyjssj = tdsyjssj;
    }

    public String getSfydy() {
        return sfydy;
    }

    public void setSfydy(String sfydy) {
        this.sfydy = sfydy;
    }

    public String getZzbs() {
        return zzbs;
    }

    public void setZzbs(String zzbs) {
        this.zzbs = zzbs;
    }

    public String getSfczjzq() {
        return sfczjzq;
    }

    public void setSfczjzq(String sfczjzq) {
        this.sfczjzq = sfczjzq;
    }

    /**
     * 权利人列表
     */
    public List<Dj4QueryCfCqxxQlrResultBO> getQlrlist() {
        // Returns the stored list itself, not a copy, so adding or removing right holders through
        // it changes this record in place.
        return qlrlist;
    }

    /**
     * Keeps the caller's list reference; if that list is changed later while this record is a key
     * in a HashMap or an element of a HashSet, its hash shifts and lookups can miss it.
     */
    public void setQlrlist(List<Dj4QueryCfCqxxQlrResultBO> qlrlist) {
        this.qlrlist = qlrlist;
    }

    /**
     * Compares by value across all 45 fields rather than by identity, so two records built
     * separately from the same data are equal.
     */
    @Override
    public boolean equals(Object o) {
        // The same reference returns true before any field is read.
        if (o == this) return true;
        // instanceof is false for null, so a null argument returns false here without an
        // exception; objects of unrelated types are rejected the same way.
        if (!(o instanceof Dj4QueryCfCqxxCqResultBO)) return false;
        final Dj4QueryCfCqxxCqResultBO other = (Dj4QueryCfCqxxCqResultBO) o;
        // Asking the other object's canEqual keeps the test symmetric: if a subclass overrides
        // canEqual to accept only its own type, both a.equals(b) and b.equals(a) return false
        // instead of only one of them.
        if (!other.canEqual(this)) return false;
        final Object this$cqzh = this.getCqzh();
        final Object other$cqzh = other.getCqzh();
        // Every field uses this null-safe test: two nulls match, null against a value fails,
        // otherwise String.equals decides, which is case-sensitive and counts spaces, so "A" and
        // "a " differ.
        if (this$cqzh == null ? other$cqzh != null : !this$cqzh.equals(other$cqzh)) return false;
        final Object this$bdcdyh = this.getBdcdyh();
        final Object other$bdcdyh = other.getBdcdyh();
        if (this$bdcdyh == null ? other$bdcdyh != null : !this$bdcdyh.equals(other$bdcdyh)) return false;
        final Object this$zl = this.getZl();
        final Object other$zl = other.getZl();
        if (this$zl == null ? other$zl != null : !this$zl.equals(other$zl)) return false;
        final Object this$mj = this.getMj();
        final Object other$mj = other.getMj();
        if (this$mj == null ? other$mj != null : !this$mj.equals(other$mj)) return false;
        final Object this$sfdy = this.getSfdy();
        final Object other$sfdy = other.getSfdy();
        if (this$sfdy == null ? other$sfdy != null : !this$sfdy.equals(other$sfdy)) return false;
        final Object this$sfcf = this.getSfcf();
        final Object other$sfcf = other.getSfcf();
        if (this$sfcf == null ? other$sfcf != null : !this$sfcf.equals(other$sfcf)) return false;
        final Object this$bdcdybh = this.getBdcdybh();
        final Object other$bdcdybh = other.getBdcdybh();
        if (this$bdcdybh == null ? other$bdcdybh != null : !this$bdcdybh.equals(other$bdcdybh)) return false;
        final Object this$xmid = this.getXmid();
        final Object other$xmid = other.getXmid();
        if (this$xmid == null ? other$xmid != null : !this$xmid.equals(other$xmid)) return false;
        final Object this$zsly = this.getZsly();
        final Object other$zsly = other.getZsly();
        if (this$zsly == null ? other$zsly != null : !this$zsly.equals(other$zsly)) return false;
        final Object this$qllx = this.getQllx();
        final Object other$qllx = other.getQllx();
        if (this$qllx == null ? other$qllx != null : !this$qllx.equals(other$qllx)) return false;
        final Object this$qllxmc = this.getQllxmc();
        final Object other$qllxmc = other.getQllxmc();
        if (this$qllxmc == null ? other$qllxmc != null : !this$qllxmc.equals(other$qllxmc)) return false;
        final Object this$zdzhmj = this.getZdzhmj();
        final Object other$zdzhmj = other.getZdzhmj();
        if (this$zdzhmj == null ? other$zdzhmj != null : !this$zdzhmj.equals(other$zdzhmj)) return false;
        final Object this$zdyt = this.getZdyt();
        final Object other$zdyt = other.getZdyt();
        if (this$zdyt == null ? other$zdyt != null : !this$zdyt.equals(other$zdyt)) return false;
        final Object this$zdytmc = this.getZdytmc();
        final Object other$zdytmc = other.getZdytmc();
        if (this$zdytmc == null ? other$zdytmc != null : !this$zdytmc.equals(other$zdytmc)) return false;
        final Object this$zdqlxz = this.getZdqlxz();
        final Object other$zdqlxz = other.getZdqlxz();
        if (this$zdqlxz == null ? other$zdqlxz != null : !this$zdqlxz.equals(other$zdqlxz)) return false;
        final Object this$zdqlxzmc = this.getZdqlxzmc();
        final Object other$zdqlxzmc = other.getZdqlxzmc();
        if (this$zdqlxzmc == null ? other$zdqlxzmc != null : !this$zdqlxzmc.equals(other$zdqlxzmc)) return false;
        final Object this$fwjg = this.getFwjg();
        final Object other$fwjg = other.getFwjg();
        if (this$fwjg == null ? other$fwjg != null : !this$fwjg.equals(other$fwjg)) return false;
        final Object this$fwjgmc = this.getFwjgmc();
        final Object other$fwjgmc = other.getFwjgmc();
        if (this$fwjgmc == null ? other$fwjgmc != null : !this$fwjgmc.equals(other$fwjgmc)) return false;
        final Object this$zcs = this.getZcs();
        final Object other$zcs = other.getZcs();
        if (this$zcs == null ? other$zcs != null : !this$zcs.equals(other$zcs)) return false;
        final Object this$szc = this.getSzc();
        final Object other$szc = other.getSzc();
        if (this$szc == null ? other$szc != null : !this$szc.equals(other$szc)) return false;
        final Object this$fwxz = this.getFwxz();
        final Object other$fwxz = other.getFwxz();
        if (this$fwxz == null ? other$fwxz != null : !this$fwxz.equals(other$fwxz)) return false;
        final Object this$fwxzmc = this.getFwxzmc();
        final Object other$fwxzmc = other.getFwxzmc();
        if (this$fwxzmc == null ? other$fwxzmc != null : !this$fwxzmc.equals(other$fwxzmc)) return false;
        final Object this$fwlx = this.getFwlx();
        final Object other$fwlx = other.getFwlx();
        if (this$fwlx == null ? other$fwlx != null : !this$fwlx.equals(other$fwlx)) return false;
        final Object this$fwlxmc = this.getFwlxmc();
        final Object other$fwlxmc = other.getFwlxmc();
        if (this$fwlxmc == null ? other$fwlxmc != null : !this$fwlxmc.equals(other$fwlxmc)) return false;
        final Object this$ghyt = this.getGhyt();
        final Object other$ghyt = other.getGhyt();
        if (this$ghyt == null ? other$ghyt != null : !this$ghyt.equals(other$ghyt)) return false;
        final Object this$ghytmc = this.getGhytmc();
        final Object other$ghytmc = other.getGhytmc();
        if (this$ghytmc == null ? other$ghytmc != null : !this$ghytmc.equals(other$ghytmc)) return false;
        final Object this$bdclx = this.getBdclx();
        final Object other$bdclx = other.getBdclx();
        if (this$bdclx == null ? other$bdclx != null : !this$bdclx.equals(other$bdclx)) return false;
        final Object this$bdclxmc = this.getBdclxmc();
        final Object other$bdclxmc = other.getBdclxmc();
        if (this$bdclxmc == null ? other$bdclxmc != null : !this$bdclxmc.equals(other$bdclxmc)) return false;
        final Object this$gltdzxx = this.getGltdzxx();
        final Object other$gltdzxx = other.getGltdzxx();
        // The nested land-certificate object is compared through its own equals, so how that type
        // defines equality decides the result for this field.
        if (this$gltdzxx == null ? other$gltdzxx != null : !this$gltdzxx.equals(other$gltdzxx)) return false;
        final Object this$xzqdm = this.getXzqdm();
        final Object other$xzqdm = other.getXzqdm();
        if (this$xzqdm == null ? other$xzqdm != null : !this$xzqdm.equals(other$xzqdm)) return false;
        final Object this$qszt = this.getQszt();
        final Object other$qszt = other.getQszt();
        if (this$qszt == null ? other$qszt != null : !this$qszt.equals(other$qszt)) return false;
        final Object this$djsj = this.getDjsj();
        final Object other$djsj = other.getDjsj();
        if (this$djsj == null ? other$djsj != null : !this$djsj.equals(other$djsj)) return false;
        final Object this$fj = this.getFj();
        final Object other$fj = other.getFj();
        if (this$fj == null ? other$fj != null : !this$fj.equals(other$fj)) return false;
        final Object this$sfyy = this.getSfyy();
        final Object other$sfyy = other.getSfyy();
        if (this$sfyy == null ? other$sfyy != null : !this$sfyy.equals(other$sfyy)) return false;
        final Object this$sfsd = this.getSfsd();
        final Object other$sfsd = other.getSfsd();
        if (this$sfsd == null ? other$sfsd != null : !this$sfsd.equals(other$sfsd)) return false;
        final Object this$sfyg = this.getSfyg();
        final Object other$sfyg = other.getSfyg();
        if (this$sfyg == null ? other$sfyg != null : !this$sfyg.equals(other$sfyg)) return false;
        final Object this$sfcdgh = this.getSfcdgh();
        final Object other$sfcdgh = other.getSfcdgh();
        if (this$sfcdgh == null ? other$sfcdgh != null : !this$sfcdgh.equals(other$sfcdgh)) return false;
        final Object this$djq = this.getDjq();
        final Object other$djq = other.getDjq();
        if (this$djq == null ? other$djq != null : !this$djq.equals(other$djq)) return false;
        final Object this$djzq = this.getDjzq();
        final Object other$djzq = other.getDjzq();
        if (this$djzq == null ? other$djzq != null : !this$djzq.equals(other$djzq)) return false;
        final Object this$tdsyqssj = this.getTdsyqssj();
        final Object other$tdsyqssj = other.getTdsyqssj();
        if (this$tdsyqssj == null ? other$tdsyqssj != null : !this$tdsyqssj.equals(other$tdsyqssj)) return false;
        final Object this$tdsyjssj = this.getTdsyjssj();
        final Object other$tdsyjssj = other.getTdsyjssj();
        if (this$tdsyjssj == null ? other$tdsyjssj != null : !this$tdsyjssj.equals(other$tdsyjssj)) return false;
        final Object this$sfydy = this.getSfydy();
        final Object other$sfydy = other.getSfydy();
        if (this$sfydy == null ? other$sfydy != null : !this$sfydy.equals(other$sfydy)) return false;
        final Object this$zzbs = this.getZzbs();
        final Object other$zzbs = other.getZzbs();
        if (this$zzbs == null ? other$zzbs != null : !this$zzbs.equals(other$zzbs)) return false;
        final Object this$sfczjzq = this.getSfczjzq();
        final Object other$sfczjzq = other.getSfczjzq();
        if (this$sfczjzq == null ? other$sfczjzq != null : !this$sfczjzq.equals(other$sfczjzq)) return false;
        final Object this$qlrlist = this.getQlrlist();
        final Object other$qlrlist = other.getQlrlist();
        // List.equals compares element by element in order, so the same right holders listed in
        // another order make the records unequal; an empty list and null are also unequal by the
        // test above.
        if (this$qlrlist == null ? other$qlrlist != null : !this$qlrlist.equals(other$qlrlist)) return false;
        // Reached only after every one of the 45 fields has matched.
        return true;
    }

    /**
     * Accepts this type and its subclasses; a subclass that adds fields can override this to
     * narrow equality to its own type, which equals consults on the other side.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof Dj4QueryCfCqxxCqResultBO;
    }

    /**
     * Reads the same fields with the same null handling as equals, so two equal records always get
     * the same hash.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running total by 59 and adds the field's hash, or 43 for null.
        // With every field null the total goes 1, then 1*59+43 = 102, then 102*59+43 = 6061, and
        // so on for 45 steps; int overflow wraps without error, which only scatters the value.
        final int PRIME = 59;
        int result = 1;
        final Object $cqzh = this.getCqzh();
        // Because each step folds in the previous total, field order matters: swapping the values
        // of cqzh and bdcdyh generally yields a different hash.
        result = result * PRIME + ($cqzh == null ? 43 : $cqzh.hashCode());
        final Object $bdcdyh = this.getBdcdyh();
        result = result * PRIME + ($bdcdyh == null ? 43 : $bdcdyh.hashCode());
        final Object $zl = this.getZl();
        result = result * PRIME + ($zl == null ? 43 : $zl.hashCode());
        final Object $mj = this.getMj();
        result = result * PRIME + ($mj == null ? 43 : $mj.hashCode());
        final Object $sfdy = this.getSfdy();
        result = result * PRIME + ($sfdy == null ? 43 : $sfdy.hashCode());
        final Object $sfcf = this.getSfcf();
        result = result * PRIME + ($sfcf == null ? 43 : $sfcf.hashCode());
        final Object $bdcdybh = this.getBdcdybh();
        result = result * PRIME + ($bdcdybh == null ? 43 : $bdcdybh.hashCode());
        final Object $xmid = this.getXmid();
        result = result * PRIME + ($xmid == null ? 43 : $xmid.hashCode());
        final Object $zsly = this.getZsly();
        result = result * PRIME + ($zsly == null ? 43 : $zsly.hashCode());
        final Object $qllx = this.getQllx();
        result = result * PRIME + ($qllx == null ? 43 : $qllx.hashCode());
        final Object $qllxmc = this.getQllxmc();
        result = result * PRIME + ($qllxmc == null ? 43 : $qllxmc.hashCode());
        final Object $zdzhmj = this.getZdzhmj();
        result = result * PRIME + ($zdzhmj == null ? 43 : $zdzhmj.hashCode());
        final Object $zdyt = this.getZdyt();
        result = result * PRIME + ($zdyt == null ? 43 : $zdyt.hashCode());
        final Object $zdytmc = this.getZdytmc();
        result = result * PRIME + ($zdytmc == null ? 43 : $zdytmc.hashCode());
        final Object $zdqlxz = this.getZdqlxz();
        result = result * PRIME + ($zdqlxz == null ? 43 : $zdqlxz.hashCode());
        final Object $zdqlxzmc = this.getZdqlxzmc();
        result = result * PRIME + ($zdqlxzmc == null ? 43 : $zdqlxzmc.hashCode());
        final Object $fwjg = this.getFwjg();
        result = result * PRIME + ($fwjg == null ? 43 : $fwjg.hashCode());
        final Object $fwjgmc = this.getFwjgmc();
        result = result * PRIME + ($fwjgmc == null ? 43 : $fwjgmc.hashCode());
        final Object $zcs = this.getZcs();
        result = result * PRIME + ($zcs == null ? 43 : $zcs.hashCode());
        final Object $szc = this.getSzc();
        result = result * PRIME + ($szc == null ? 43 : $szc.hashCode());
        final Object $fwxz = this.getFwxz();
        result = result * PRIME + ($fwxz == null ? 43 : $fwxz.hashCode());
        final Object $fwxzmc = this.getFwxzmc();
        result = result * PRIME + ($fwxzmc == null ? 43 : $fwxzmc.hashCode());
        final Object $fwlx = this.getFwlx();
        result = result * PRIME + ($fwlx == null ? 43 : $fwlx.hashCode());
        final Object $fwlxmc = this.getFwlxmc();
        result = result * PRIME + ($fwlxmc == null ? 43 : $fwlxmc.hashCode());
        final Object $ghyt = this.getGhyt();
        result = result * PRIME + ($ghyt == null ? 43 : $ghyt.hashCode());
        final Object $ghytmc = this.getGhytmc();
        result = result * PRIME + ($ghytmc == null ? 43 : $ghytmc.hashCode());
        final Object $bdclx = this.getBdclx();
        result = result * PRIME + ($bdclx == null ? 43 : $bdclx.hashCode());
        final Object $bdclxmc = this.getBdclxmc();
        result = result * PRIME + ($bdclxmc == null ? 43 : $bdclxmc.hashCode());
        final Object $gltdzxx = this.getGltdzxx();
        // The nested object contributes through its own hashCode, which must agree with its equals
        // for this method to stay consistent.
        result = result * PRIME + ($gltdzxx == null ? 43 : $gltdzxx.hashCode());
        final Object $xzqdm = this.getXzqdm();
        result = result * PRIME + ($xzqdm == null ? 43 : $xzqdm.hashCode());
        final Object $qszt = this.getQszt();
        result = result * PRIME + ($qszt == null ? 43 : $qszt.hashCode());
        final Object $djsj = this.getDjsj();
        result = result * PRIME + ($djsj == null ? 43 : $djsj.hashCode());
        final Object $fj = this.getFj();
        result = result * PRIME + ($fj == null ? 43 : $fj.hashCode());
        final Object $sfyy = this.getSfyy();
        result = result * PRIME + ($sfyy == null ? 43 : $sfyy.hashCode());
        final Object $sfsd = this.getSfsd();
        result = result * PRIME + ($sfsd == null ? 43 : $sfsd.hashCode());
        final Object $sfyg = this.getSfyg();
        result = result * PRIME + ($sfyg == null ? 43 : $sfyg.hashCode());
        final Object $sfcdgh = this.getSfcdgh();
        result = result * PRIME + ($sfcdgh == null ? 43 : $sfcdgh.hashCode());
        final Object $djq = this.getDjq();
        result = result * PRIME + ($djq == null ? 43 : $djq.hashCode());
        final Object $djzq = this.getDjzq();
        result = result * PRIME + ($djzq == null ? 43 : $djzq.hashCode());
        final Object $tdsyqssj = this.getTdsyqssj();
        result = result * PRIME + ($tdsyqssj == null ? 43 : $tdsyqssj.hashCode());
        final Object $tdsyjssj = this.getTdsyjssj();
        result = result * PRIME + ($tdsyjssj == null ? 43 : $tdsyjssj.hashCode());
        final Object $sfydy = this.getSfydy();
        result = result * PRIME + ($sfydy == null ? 43 : $sfydy.hashCode());
        final Object $zzbs = this.getZzbs();
        result = result * PRIME + ($zzbs == null ? 43 : $zzbs.hashCode());
        final Object $sfczjzq = this.getSfczjzq();
        result = result * PRIME + ($sfczjzq == null ? 43 : $sfczjzq.hashCode());
        final Object $qlrlist = this.getQlrlist();
        // By the List contract an empty list hashes to 1 while null contributes 43, matching
        // equals, which treats the two as different. The value is recomputed on every call, so any
        // mutation of a field or of the list changes it.
        result = result * PRIME + ($qlrlist == null ? 43 : $qlrlist.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints every field as name=value in declaration order; null fields print as "null", the
        // nested object uses its own toString and the list prints as bracketed, comma-separated
        // elements. The output carries the full record, including location, notes and right-holder
        // data, into any log that prints this object.
        return "Dj4QueryCfCqxxCqResultBO(cqzh=" + this.getCqzh() + ", bdcdyh=" + this.getBdcdyh() + ", zl=" + this.getZl() + ", mj=" + this.getMj() + ", sfdy=" + this.getSfdy() + ", sfcf=" + this.getSfcf() + ", bdcdybh=" + this.getBdcdybh() + ", xmid=" + this.getXmid() + ", zsly=" + this.getZsly() + ", qllx=" + this.getQllx() + ", qllxmc=" + this.getQllxmc() + ", zdzhmj=" + this.getZdzhmj() + ", zdyt=" + this.getZdyt() + ", zdytmc=" + this.getZdytmc() + ", zdqlxz=" + this.getZdqlxz() + ", zdqlxzmc=" + this.getZdqlxzmc() + ", fwjg=" + this.getFwjg() + ", fwjgmc=" + this.getFwjgmc() + ", zcs=" + this.getZcs() + ", szc=" + this.getSzc() + ", fwxz=" + this.getFwxz() + ", fwxzmc=" + this.getFwxzmc() + ", fwlx=" + this.getFwlx() + ", fwlxmc=" + this.getFwlxmc() + ", ghyt=" + this.getGhyt() + ", ghytmc=" + this.getGhytmc() + ", bdclx=" + this.getBdclx() + ", bdclxmc=" + this.getBdclxmc() + ", gltdzxx=" + this.getGltdzxx() + ", xzqdm=" + this.getXzqdm() + ", qszt=" + this.getQszt() + ", djsj=" + this.getDjsj() + ", fj=" + this.getFj() + ", sfyy=" + this.getSfyy() + ", sfsd=" + this.getSfsd() + ", sfyg=" + this.getSfyg() + ", sfcdgh=" + this.getSfcdgh() + ", djq=" + this.getDjq() + ", djzq=" + this.getDjzq() + ", tdsyqssj=" + this.getTdsyqssj() + ", tdsyjssj=" + this.getTdsyjssj() + ", sfydy=" + this.getSfydy() + ", zzbs=" + this.getZzbs() + ", sfczjzq=" + this.getSfczjzq() + ", qlrlist=" + this.getQlrlist() + ")";
    }
}
