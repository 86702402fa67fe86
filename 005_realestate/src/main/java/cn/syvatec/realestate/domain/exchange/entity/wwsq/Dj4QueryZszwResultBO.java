/*
 * Holds one flat result record, where each field is an independent value set through its setter
 * and read back through its getter. According to the field Javadoc, a record describes a
 * real-estate unit, its certificate, the rights holder and the right itself, plus two nested lists
 * of mortgage and seizure entries. Nothing is computed or validated. equals, hashCode and toString
 * all read every field through the getters in the same fixed order, so adding a field means adding
 * it to all three to keep equal objects hashing alike.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import java.util.Date;
import java.util.List;

/**
 * Mutable value bean that relies on Java's default no-argument constructor, so every field starts
 * as null until a setter runs. Most descriptive fields, including areas, floor counts, years and
 * the right's start and end times, are typed String rather than numeric or date types. For those
 * fields, equality is textual: "88.5" and "88.50" are different values here even though they name
 * the same area.
 */
public class Dj4QueryZszwResultBO {
    /**
     * 申请项目主键
     */
    private String proid;
    /**
     * 不动产单元号
     */
    private String bdcdyh;
    /**
     * 不动产权证号
     */
    private String cqzh;
    /**
     * 不动产类型
     */
    private String bdclx;
    /**
     * 定着物用途
     */
    private String dzwyt;
    /**
     * 宗地宗海用途
     */
    private String zdzhyt;
    /**
     * 宗地宗海权利性质
     */
    private String zdzhqlxz;
    /**
     * 坐落
     */
    private String zl;
    /**
     * 定着物面积
     */
    private String dzwmj;
    /**
     * 行政区划代码
     */
    private String xzqhszdm;
    /**
     * 街道乡镇代码
     */
    private String jdxzdm;
    /**
     * 宗地宗海面积
     */
    private String zdzhmj;
    /**
     * 房屋性质
     */
    private String fwxz;
    /**
     * 房屋结构
     */
    private String fwjg;
    /**
     * 所在层
     */
    private String szc;
    /**
     * 总层数
     */
    private String zcs;
    /**
     * 物理层
     */
    private String wlc;
    /**
     * 房屋类型
     */
    private String fwlx;
    /**
     * 所在名义层
     */
    private String szmyc;
    /**
     * 层高
     */
    private String cg;
    /**
     * 自然幢号
     */
    private String zrzh;
    /**
     * 房间号
     */
    private String fjh;
    /**
     * 建筑面积
     */
    private String jzmj;
    /**
     * 套内面积
     */
    private String tnmj;
    /**
     * 朝向
     */
    private String cx;
    /**
     * 建筑年份
     */
    private String jznf;
    /**
     * 备注
     */
    private String bz;
    /**
     * 产权来源
     */
    private String cqly;
    /**
     * 房屋用途名称
     */
    private String fwytmc;
    /**
     * 房产证发证时间
     */
    private Date fczfzsj;
    /**
     * 执行标记
     */
    private String execmark;
    /**
     * Has no Javadoc of its own. It behaves like every other String field: it accepts null or any
     * text, is stored as given, and takes part in equals, hashCode and toString between execmark
     * and qlrmc.
     */
    private String certid;
    /**
     * 权利人名称
     */
    private String qlrmc;
    /**
     * 权利人证件号码
     */
    private String qlrzjhm;
    /**
     * 共有方式
     */
    private String gyfs;
    /**
     * 权利类型
     */
    private String qllx;
    /**
     * 权利性质
     */
    private String qlxz;
    /**
     * 权属状态
     */
    private String qszt;
    /**
     * 抵押信息
     */
    private List<Dj4QueryZszwDyxxResultBO> dyxx;
    /**
     * 查封信息
     */
    private List<Dj4QueryZszwCfxxResultBO> cfxx;
    /**
     * 权利其他状况
     */
    private String qlqtzk;
    /**
     * 宗地代码
     */
    private String zddm;
    /**
     * 地籍区
     */
    private String djq;
    /**
     * 地籍子区
     */
    private String djzq;
    /**
     * 使用期限
     */
    private String syqx;
    /**
     * 附记
     */
    private String fj;
    /**
     *权利期始时间
     */
    private String qlqssj;
    /**
     * 权利期终时间
     */
    private String qljssj;

    /**
     * Getters are more than plain accessors because equals, hashCode and toString call them rather
     * than reading fields directly. A subclass that overrides any getter therefore changes how
     * this object compares, hashes and prints.
     */
    public String getProid() {
        return proid;
    }

    public String getBdcdyh() {
        return bdcdyh;
    }

    public String getCqzh() {
        return cqzh;
    }

    public String getBdclx() {
        return bdclx;
    }

    public String getDzwyt() {
        return dzwyt;
    }

    public String getZdzhyt() {
        return zdzhyt;
    }

    public String getZdzhqlxz() {
        return zdzhqlxz;
    }

    public String getZl() {
        return zl;
    }

    /**
     * Returns the area text exactly as it was set. A caller that needs a number must parse it and
     * handle null, empty or non-numeric text itself, because nothing in this class checks the
     * format.
     */
    public String getDzwmj() {
        return dzwmj;
    }

    public String getXzqhszdm() {
        return xzqhszdm;
    }

    public String getJdxzdm() {
        return jdxzdm;
    }

    public String getZdzhmj() {
        return zdzhmj;
    }

    public String getFwxz() {
        return fwxz;
    }

    public String getFwjg() {
        return fwjg;
    }

    public String getSzc() {
        return szc;
    }

    public String getZcs() {
        return zcs;
    }

    public String getWlc() {
        return wlc;
    }

    public String getFwlx() {
        return fwlx;
    }

    public String getSzmyc() {
        return szmyc;
    }

    public String getCg() {
        return cg;
    }

    public String getZrzh() {
        return zrzh;
    }

    public String getFjh() {
        return fjh;
    }

    public String getJzmj() {
        return jzmj;
    }

    public String getTnmj() {
        return tnmj;
    }

    public String getCx() {
        return cx;
    }

    public String getJznf() {
        return jznf;
    }

    public String getBz() {
        return bz;
    }

    public String getCqly() {
        return cqly;
    }

    public String getFwytmc() {
        return fwytmc;
    }

    /**
     * This is the only java.util.Date field. The same Date instance that was stored is returned,
     * so calling setTime on the result changes this object's state, its equals outcome and its
     * hashCode.
     */
    public Date getFczfzsj() {
        return fczfzsj;
    }

    public String getExecmark() {
        return execmark;
    }

    public String getCertid() {
        return certid;
    }

    public String getQlrmc() {
        return qlrmc;
    }

    public String getQlrzjhm() {
        return qlrzjhm;
    }

    public String getGyfs() {
        return gyfs;
    }

    public String getQllx() {
        return qllx;
    }

    public String getQlxz() {
        return qlxz;
    }

    public String getQszt() {
        return qszt;
    }

    /**
     * Returns the stored list reference itself, or null if setDyxx was never called. Adding or
     * removing entries through the returned list changes this object directly, including its
     * hashCode, because hashCode reads the list's current contents.
     */
    public List<Dj4QueryZszwDyxxResultBO> getDyxx() {
        return dyxx;
    }

    /**
     * Behaves the same way as getDyxx for the seizure entries: it returns the live list or null.
     * Callers iterating over it must check for null first, because no empty-list default is ever
     * assigned.
     */
    public List<Dj4QueryZszwCfxxResultBO> getCfxx() {
        return cfxx;
    }

    public String getQlqtzk() {
        return qlqtzk;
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

    public String getSyqx() {
        return syqx;
    }

    public String getFj() {
        return fj;
    }

    /**
     * Unlike fczfzsj, the right's start time is kept as a String. Ordering or range checks against
     * qljssj are therefore text comparisons unless the caller parses both values in a consistent
     * format.
     */
    public String getQlqssj() {
        return qlqssj;
    }

    public String getQljssj() {
        return qljssj;
    }

    /**
     * Setters assign the argument as given, with no null check, trimming or copying. Passing null
     * is allowed and later compares equal only to another null in the same field.
     */
    public void setProid(String proid) {
        this.proid = proid;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public void setCqzh(String cqzh) {
        this.cqzh = cqzh;
    }

    public void setBdclx(String bdclx) {
        this.bdclx = bdclx;
    }

    public void setDzwyt(String dzwyt) {
        this.dzwyt = dzwyt;
    }

    public void setZdzhyt(String zdzhyt) {
        this.zdzhyt = zdzhyt;
    }

    public void setZdzhqlxz(String zdzhqlxz) {
        this.zdzhqlxz = zdzhqlxz;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }

    /**
     * Stores the area text unchanged. Because equality is textual, two records with the same area
     * written with different precision or whitespace will not be equal.
     */
    public void setDzwmj(String dzwmj) {
        this.dzwmj = dzwmj;
    }

    public void setXzqhszdm(String xzqhszdm) {
        this.xzqhszdm = xzqhszdm;
    }

    public void setJdxzdm(String jdxzdm) {
        this.jdxzdm = jdxzdm;
    }

    public void setZdzhmj(String zdzhmj) {
        this.zdzhmj = zdzhmj;
    }

    public void setFwxz(String fwxz) {
        this.fwxz = fwxz;
    }

    public void setFwjg(String fwjg) {
        this.fwjg = fwjg;
    }

    public void setSzc(String szc) {
        this.szc = szc;
    }

    public void setZcs(String zcs) {
        this.zcs = zcs;
    }

    public void setWlc(String wlc) {
        this.wlc = wlc;
    }

    public void setFwlx(String fwlx) {
        this.fwlx = fwlx;
    }

    public void setSzmyc(String szmyc) {
        this.szmyc = szmyc;
    }

    public void setCg(String cg) {
        this.cg = cg;
    }

    public void setZrzh(String zrzh) {
        this.zrzh = zrzh;
    }

    public void setFjh(String fjh) {
        this.fjh = fjh;
    }

    public void setJzmj(String jzmj) {
        this.jzmj = jzmj;
    }

    public void setTnmj(String tnmj) {
        this.tnmj = tnmj;
    }

    public void setCx(String cx) {
        this.cx = cx;
    }

    public void setJznf(String jznf) {
        this.jznf = jznf;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setCqly(String cqly) {
        this.cqly = cqly;
    }

    public void setFwytmc(String fwytmc) {
        this.fwytmc = fwytmc;
    }

    /**
     * Keeps a reference to the caller's Date rather than a copy. If the caller mutates that Date
     * afterward, this object's equals and hashCode change with it.
     */
    public void setFczfzsj(Date fczfzsj) {
        this.fczfzsj = fczfzsj;
    }

    public void setExecmark(String execmark) {
        this.execmark = execmark;
    }

    public void setCertid(String certid) {
        this.certid = certid;
    }

    public void setQlrmc(String qlrmc) {
        this.qlrmc = qlrmc;
    }

    public void setQlrzjhm(String qlrzjhm) {
        this.qlrzjhm = qlrzjhm;
    }

    public void setGyfs(String gyfs) {
        this.gyfs = gyfs;
    }

    public void setQllx(String qllx) {
        this.qllx = qllx;
    }

    public void setQlxz(String qlxz) {
        this.qlxz = qlxz;
    }

    public void setQszt(String qszt) {
        this.qszt = qszt;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show up
     * here. Passing null and passing an empty list are not the same: equals treats null as unequal
     * to an empty list, and hashCode contributes 43 for null but the empty list's own hash
     * otherwise.
     */
    public void setDyxx(List<Dj4QueryZszwDyxxResultBO> dyxx) {
        this.dyxx = dyxx;
    }

    /**
     * Stores the caller's seizure list by reference. The same rules as setDyxx apply: null and
     * empty lists differ in equals and hashCode, and external mutation is visible through this
     * object.
     */
    public void setCfxx(List<Dj4QueryZszwCfxxResultBO> cfxx) {
        this.cfxx = cfxx;
    }

    public void setQlqtzk(String qlqtzk) {
        this.qlqtzk = qlqtzk;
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

    public void setSyqx(String syqx) {
        this.syqx = syqx;
    }

    public void setFj(String fj) {
        this.fj = fj;
    }

    /**
     * Takes the start time as free text. Nothing checks that it parses as a date or that it comes
     * before qljssj.
     */
    public void setQlqssj(String qlqssj) {
        this.qlqssj = qlqssj;
    }

    /**
     * Takes the end time as free text, with no format or ordering check against qlqssj. It is the
     * last field compared in equals and the last one mixed into hashCode.
     */
    public void setQljssj(String qljssj) {
        this.qljssj = qljssj;
    }

    @Override
    public boolean equals(Object o) {
        // The identity shortcut returns true before any getter runs, so an object always equals
        // itself even while another thread is changing its fields.
        if (o == this) return true;
        // A null argument or an object of another type fails this instanceof test, so equals(null)
        // returns false instead of throwing.
        if (!(o instanceof Dj4QueryZszwResultBO)) return false;
        final Dj4QueryZszwResultBO other = (Dj4QueryZszwResultBO) o;
        // Asks the other object whether it accepts this one. If a subclass overrides canEqual to
        // require its own type, comparing a plain instance with that subclass returns false in
        // both directions, which keeps equals symmetric.
        if (!other.canEqual(this)) return false;
        // From here on, each field pair is compared in declaration order, and the method returns
        // false at the first mismatch. Two nulls count as equal, a null against a non-null counts
        // as unequal, and non-null values are compared with their own equals.
        final Object this$proid = this.getProid();
        final Object other$proid = other.getProid();
        if (this$proid == null ? other$proid != null : !this$proid.equals(other$proid)) return false;
        final Object this$bdcdyh = this.getBdcdyh();
        final Object other$bdcdyh = other.getBdcdyh();
        if (this$bdcdyh == null ? other$bdcdyh != null : !this$bdcdyh.equals(other$bdcdyh)) return false;
        final Object this$cqzh = this.getCqzh();
        final Object other$cqzh = other.getCqzh();
        if (this$cqzh == null ? other$cqzh != null : !this$cqzh.equals(other$cqzh)) return false;
        final Object this$bdclx = this.getBdclx();
        final Object other$bdclx = other.getBdclx();
        if (this$bdclx == null ? other$bdclx != null : !this$bdclx.equals(other$bdclx)) return false;
        final Object this$dzwyt = this.getDzwyt();
        final Object other$dzwyt = other.getDzwyt();
        if (this$dzwyt == null ? other$dzwyt != null : !this$dzwyt.equals(other$dzwyt)) return false;
        final Object this$zdzhyt = this.getZdzhyt();
        final Object other$zdzhyt = other.getZdzhyt();
        if (this$zdzhyt == null ? other$zdzhyt != null : !this$zdzhyt.equals(other$zdzhyt)) return false;
        final Object this$zdzhqlxz = this.getZdzhqlxz();
        final Object other$zdzhqlxz = other.getZdzhqlxz();
        if (this$zdzhqlxz == null ? other$zdzhqlxz != null : !this$zdzhqlxz.equals(other$zdzhqlxz)) return false;
        final Object this$zl = this.getZl();
        final Object other$zl = other.getZl();
        if (this$zl == null ? other$zl != null : !this$zl.equals(other$zl)) return false;
        final Object this$dzwmj = this.getDzwmj();
        final Object other$dzwmj = other.getDzwmj();
        if (this$dzwmj == null ? other$dzwmj != null : !this$dzwmj.equals(other$dzwmj)) return false;
        final Object this$xzqhszdm = this.getXzqhszdm();
        final Object other$xzqhszdm = other.getXzqhszdm();
        if (this$xzqhszdm == null ? other$xzqhszdm != null : !this$xzqhszdm.equals(other$xzqhszdm)) return false;
        final Object this$jdxzdm = this.getJdxzdm();
        final Object other$jdxzdm = other.getJdxzdm();
        if (this$jdxzdm == null ? other$jdxzdm != null : !this$jdxzdm.equals(other$jdxzdm)) return false;
        final Object this$zdzhmj = this.getZdzhmj();
        final Object other$zdzhmj = other.getZdzhmj();
        if (this$zdzhmj == null ? other$zdzhmj != null : !this$zdzhmj.equals(other$zdzhmj)) return false;
        final Object this$fwxz = this.getFwxz();
        final Object other$fwxz = other.getFwxz();
        if (this$fwxz == null ? other$fwxz != null : !this$fwxz.equals(other$fwxz)) return false;
        final Object this$fwjg = this.getFwjg();
        final Object other$fwjg = other.getFwjg();
        if (this$fwjg == null ? other$fwjg != null : !this$fwjg.equals(other$fwjg)) return false;
        final Object this$szc = this.getSzc();
        final Object other$szc = other.getSzc();
        if (this$szc == null ? other$szc != null : !this$szc.equals(other$szc)) return false;
        final Object this$zcs = this.getZcs();
        final Object other$zcs = other.getZcs();
        if (this$zcs == null ? other$zcs != null : !this$zcs.equals(other$zcs)) return false;
        final Object this$wlc = this.getWlc();
        final Object other$wlc = other.getWlc();
        if (this$wlc == null ? other$wlc != null : !this$wlc.equals(other$wlc)) return false;
        final Object this$fwlx = this.getFwlx();
        final Object other$fwlx = other.getFwlx();
        if (this$fwlx == null ? other$fwlx != null : !this$fwlx.equals(other$fwlx)) return false;
        final Object this$szmyc = this.getSzmyc();
        final Object other$szmyc = other.getSzmyc();
        if (this$szmyc == null ? other$szmyc != null : !this$szmyc.equals(other$szmyc)) return false;
        final Object this$cg = this.getCg();
        final Object other$cg = other.getCg();
        if (this$cg == null ? other$cg != null : !this$cg.equals(other$cg)) return false;
        final Object this$zrzh = this.getZrzh();
        final Object other$zrzh = other.getZrzh();
        if (this$zrzh == null ? other$zrzh != null : !this$zrzh.equals(other$zrzh)) return false;
        final Object this$fjh = this.getFjh();
        final Object other$fjh = other.getFjh();
        if (this$fjh == null ? other$fjh != null : !this$fjh.equals(other$fjh)) return false;
        final Object this$jzmj = this.getJzmj();
        final Object other$jzmj = other.getJzmj();
        if (this$jzmj == null ? other$jzmj != null : !this$jzmj.equals(other$jzmj)) return false;
        final Object this$tnmj = this.getTnmj();
        final Object other$tnmj = other.getTnmj();
        if (this$tnmj == null ? other$tnmj != null : !this$tnmj.equals(other$tnmj)) return false;
        final Object this$cx = this.getCx();
        final Object other$cx = other.getCx();
        if (this$cx == null ? other$cx != null : !this$cx.equals(other$cx)) return false;
        final Object this$jznf = this.getJznf();
        final Object other$jznf = other.getJznf();
        if (this$jznf == null ? other$jznf != null : !this$jznf.equals(other$jznf)) return false;
        final Object this$bz = this.getBz();
        final Object other$bz = other.getBz();
        if (this$bz == null ? other$bz != null : !this$bz.equals(other$bz)) return false;
        final Object this$cqly = this.getCqly();
        final Object other$cqly = other.getCqly();
        if (this$cqly == null ? other$cqly != null : !this$cqly.equals(other$cqly)) return false;
        final Object this$fwytmc = this.getFwytmc();
        final Object other$fwytmc = other.getFwytmc();
        if (this$fwytmc == null ? other$fwytmc != null : !this$fwytmc.equals(other$fwytmc)) return false;
        final Object this$fczfzsj = this.getFczfzsj();
        final Object other$fczfzsj = other.getFczfzsj();
        // Date equality compares millisecond instants, so two Dates built separately for the same
        // moment are equal here even though they are different instances.
        if (this$fczfzsj == null ? other$fczfzsj != null : !this$fczfzsj.equals(other$fczfzsj)) return false;
        final Object this$execmark = this.getExecmark();
        final Object other$execmark = other.getExecmark();
        if (this$execmark == null ? other$execmark != null : !this$execmark.equals(other$execmark)) return false;
        final Object this$certid = this.getCertid();
        final Object other$certid = other.getCertid();
        if (this$certid == null ? other$certid != null : !this$certid.equals(other$certid)) return false;
        final Object this$qlrmc = this.getQlrmc();
        final Object other$qlrmc = other.getQlrmc();
        if (this$qlrmc == null ? other$qlrmc != null : !this$qlrmc.equals(other$qlrmc)) return false;
        final Object this$qlrzjhm = this.getQlrzjhm();
        final Object other$qlrzjhm = other.getQlrzjhm();
        if (this$qlrzjhm == null ? other$qlrzjhm != null : !this$qlrzjhm.equals(other$qlrzjhm)) return false;
        final Object this$gyfs = this.getGyfs();
        final Object other$gyfs = other.getGyfs();
        if (this$gyfs == null ? other$gyfs != null : !this$gyfs.equals(other$gyfs)) return false;
        final Object this$qllx = this.getQllx();
        final Object other$qllx = other.getQllx();
        if (this$qllx == null ? other$qllx != null : !this$qllx.equals(other$qllx)) return false;
        final Object this$qlxz = this.getQlxz();
        final Object other$qlxz = other.getQlxz();
        if (this$qlxz == null ? other$qlxz != null : !this$qlxz.equals(other$qlxz)) return false;
        final Object this$qszt = this.getQszt();
        final Object other$qszt = other.getQszt();
        if (this$qszt == null ? other$qszt != null : !this$qszt.equals(other$qszt)) return false;
        final Object this$dyxx = this.getDyxx();
        final Object other$dyxx = other.getDyxx();
        // List.equals requires the same size and pairwise-equal elements in the same order. A
        // mortgage list holding the same entries in a different order therefore makes the whole
        // records unequal, and element equality relies on the entry class's own equals.
        if (this$dyxx == null ? other$dyxx != null : !this$dyxx.equals(other$dyxx)) return false;
        final Object this$cfxx = this.getCfxx();
        final Object other$cfxx = other.getCfxx();
        // Uses the same ordered, element-by-element comparison for the seizure lists. A null list
        // is unequal to an empty one, because the null branch is taken only when both sides are
        // null.
        if (this$cfxx == null ? other$cfxx != null : !this$cfxx.equals(other$cfxx)) return false;
        final Object this$qlqtzk = this.getQlqtzk();
        final Object other$qlqtzk = other.getQlqtzk();
        if (this$qlqtzk == null ? other$qlqtzk != null : !this$qlqtzk.equals(other$qlqtzk)) return false;
        final Object this$zddm = this.getZddm();
        final Object other$zddm = other.getZddm();
        if (this$zddm == null ? other$zddm != null : !this$zddm.equals(other$zddm)) return false;
        final Object this$djq = this.getDjq();
        final Object other$djq = other.getDjq();
        if (this$djq == null ? other$djq != null : !this$djq.equals(other$djq)) return false;
        final Object this$djzq = this.getDjzq();
        final Object other$djzq = other.getDjzq();
        if (this$djzq == null ? other$djzq != null : !this$djzq.equals(other$djzq)) return false;
        final Object this$syqx = this.getSyqx();
        final Object other$syqx = other.getSyqx();
        if (this$syqx == null ? other$syqx != null : !this$syqx.equals(other$syqx)) return false;
        final Object this$fj = this.getFj();
        final Object other$fj = other.getFj();
        if (this$fj == null ? other$fj != null : !this$fj.equals(other$fj)) return false;
        final Object this$qlqssj = this.getQlqssj();
        final Object other$qlqssj = other.getQlqssj();
        if (this$qlqssj == null ? other$qlqssj != null : !this$qlqssj.equals(other$qlqssj)) return false;
        final Object this$qljssj = this.getQljssj();
        final Object other$qljssj = other.getQljssj();
        if (this$qljssj == null ? other$qljssj != null : !this$qljssj.equals(other$qljssj)) return false;
        // Reached only when every field pair has matched, including both nested lists, so equality
        // here means full value equality across the whole record.
        return true;
    }

    /**
     * Hook used by equals to keep equality symmetric across subclasses. A subclass that adds its
     * own state should override this to test for its own type, so that plain instances and
     * subclass instances never compare equal.
     */
    protected boolean canEqual(Object other) {
        return other instanceof Dj4QueryZszwResultBO;
    }

    @Override
    public int hashCode() {
        // Mixes every field into one int with the rolling formula result = result * 59 +
        // fieldHash. Because it reads the same fields that equals compares, any two equal objects
        // get the same hash.
        final int PRIME = 59;
        // Starting at 1 rather than 0 means leading null fields still change the value. For
        // example, one null field gives 1 * 59 + 43 = 102, and a second gives 102 * 59 + 43 =
        // 6061.
        int result = 1;
        final Object $proid = this.getProid();
        // A null field contributes the constant 43 instead of calling hashCode on null, which
        // keeps the method from throwing when fields are unset. The multiplications overflow int
        // silently and wrap around, which is harmless for hashing.
        result = result * PRIME + ($proid == null ? 43 : $proid.hashCode());
        final Object $bdcdyh = this.getBdcdyh();
        result = result * PRIME + ($bdcdyh == null ? 43 : $bdcdyh.hashCode());
        final Object $cqzh = this.getCqzh();
        result = result * PRIME + ($cqzh == null ? 43 : $cqzh.hashCode());
        final Object $bdclx = this.getBdclx();
        result = result * PRIME + ($bdclx == null ? 43 : $bdclx.hashCode());
        final Object $dzwyt = this.getDzwyt();
        result = result * PRIME + ($dzwyt == null ? 43 : $dzwyt.hashCode());
        final Object $zdzhyt = this.getZdzhyt();
        result = result * PRIME + ($zdzhyt == null ? 43 : $zdzhyt.hashCode());
        final Object $zdzhqlxz = this.getZdzhqlxz();
        result = result * PRIME + ($zdzhqlxz == null ? 43 : $zdzhqlxz.hashCode());
        final Object $zl = this.getZl();
        result = result * PRIME + ($zl == null ? 43 : $zl.hashCode());
        final Object $dzwmj = this.getDzwmj();
        result = result * PRIME + ($dzwmj == null ? 43 : $dzwmj.hashCode());
        final Object $xzqhszdm = this.getXzqhszdm();
        result = result * PRIME + ($xzqhszdm == null ? 43 : $xzqhszdm.hashCode());
        final Object $jdxzdm = this.getJdxzdm();
        result = result * PRIME + ($jdxzdm == null ? 43 : $jdxzdm.hashCode());
        final Object $zdzhmj = this.getZdzhmj();
        result = result * PRIME + ($zdzhmj == null ? 43 : $zdzhmj.hashCode());
        final Object $fwxz = this.getFwxz();
        result = result * PRIME + ($fwxz == null ? 43 : $fwxz.hashCode());
        final Object $fwjg = this.getFwjg();
        result = result * PRIME + ($fwjg == null ? 43 : $fwjg.hashCode());
        final Object $szc = this.getSzc();
        result = result * PRIME + ($szc == null ? 43 : $szc.hashCode());
        final Object $zcs = this.getZcs();
        result = result * PRIME + ($zcs == null ? 43 : $zcs.hashCode());
        final Object $wlc = this.getWlc();
        result = result * PRIME + ($wlc == null ? 43 : $wlc.hashCode());
        final Object $fwlx = this.getFwlx();
        result = result * PRIME + ($fwlx == null ? 43 : $fwlx.hashCode());
        final Object $szmyc = this.getSzmyc();
        result = result * PRIME + ($szmyc == null ? 43 : $szmyc.hashCode());
        final Object $cg = this.getCg();
        result = result * PRIME + ($cg == null ? 43 : $cg.hashCode());
        final Object $zrzh = this.getZrzh();
        result = result * PRIME + ($zrzh == null ? 43 : $zrzh.hashCode());
        final Object $fjh = this.getFjh();
        result = result * PRIME + ($fjh == null ? 43 : $fjh.hashCode());
        final Object $jzmj = this.getJzmj();
        result = result * PRIME + ($jzmj == null ? 43 : $jzmj.hashCode());
        final Object $tnmj = this.getTnmj();
        result = result * PRIME + ($tnmj == null ? 43 : $tnmj.hashCode());
        final Object $cx = this.getCx();
        result = result * PRIME + ($cx == null ? 43 : $cx.hashCode());
        final Object $jznf = this.getJznf();
        result = result * PRIME + ($jznf == null ? 43 : $jznf.hashCode());
        final Object $bz = this.getBz();
        result = result * PRIME + ($bz == null ? 43 : $bz.hashCode());
        final Object $cqly = this.getCqly();
        result = result * PRIME + ($cqly == null ? 43 : $cqly.hashCode());
        final Object $fwytmc = this.getFwytmc();
        result = result * PRIME + ($fwytmc == null ? 43 : $fwytmc.hashCode());
        final Object $fczfzsj = this.getFczfzsj();
        result = result * PRIME + ($fczfzsj == null ? 43 : $fczfzsj.hashCode());
        final Object $execmark = this.getExecmark();
        result = result * PRIME + ($execmark == null ? 43 : $execmark.hashCode());
        final Object $certid = this.getCertid();
        result = result * PRIME + ($certid == null ? 43 : $certid.hashCode());
        final Object $qlrmc = this.getQlrmc();
        result = result * PRIME + ($qlrmc == null ? 43 : $qlrmc.hashCode());
        final Object $qlrzjhm = this.getQlrzjhm();
        result = result * PRIME + ($qlrzjhm == null ? 43 : $qlrzjhm.hashCode());
        final Object $gyfs = this.getGyfs();
        result = result * PRIME + ($gyfs == null ? 43 : $gyfs.hashCode());
        final Object $qllx = this.getQllx();
        result = result * PRIME + ($qllx == null ? 43 : $qllx.hashCode());
        final Object $qlxz = this.getQlxz();
        result = result * PRIME + ($qlxz == null ? 43 : $qlxz.hashCode());
        final Object $qszt = this.getQszt();
        result = result * PRIME + ($qszt == null ? 43 : $qszt.hashCode());
        final Object $dyxx = this.getDyxx();
        // A list's hash is built from its elements in order, so reordering the mortgage entries
        // changes this value. Mutating the list, or any entry in it, after this object is placed
        // in a HashMap or HashSet leaves it under a stale hash, where lookups can no longer find
        // it.
        result = result * PRIME + ($dyxx == null ? 43 : $dyxx.hashCode());
        final Object $cfxx = this.getCfxx();
        result = result * PRIME + ($cfxx == null ? 43 : $cfxx.hashCode());
        final Object $qlqtzk = this.getQlqtzk();
        result = result * PRIME + ($qlqtzk == null ? 43 : $qlqtzk.hashCode());
        final Object $zddm = this.getZddm();
        result = result * PRIME + ($zddm == null ? 43 : $zddm.hashCode());
        final Object $djq = this.getDjq();
        result = result * PRIME + ($djq == null ? 43 : $djq.hashCode());
        final Object $djzq = this.getDjzq();
        result = result * PRIME + ($djzq == null ? 43 : $djzq.hashCode());
        final Object $syqx = this.getSyqx();
        result = result * PRIME + ($syqx == null ? 43 : $syqx.hashCode());
        final Object $fj = this.getFj();
        result = result * PRIME + ($fj == null ? 43 : $fj.hashCode());
        final Object $qlqssj = this.getQlqssj();
        result = result * PRIME + ($qlqssj == null ? 43 : $qlqssj.hashCode());
        final Object $qljssj = this.getQljssj();
        result = result * PRIME + ($qljssj == null ? 43 : $qljssj.hashCode());
        // The result depends on the current field values, so it is only stable while the object is
        // not changed. Treat an instance as read-only while it is used as a key.
        return result;
    }

    @Override
    public String toString() {
        // Builds a single line in the form ClassName(field=value, ...) in the same order as
        // equals. Null fields print as the text null, the two lists print through List.toString
        // and their entries' own toString, and the Date prints through Date.toString in the JVM's
        // default time zone.
        return "Dj4QueryZszwResultBO(proid=" + this.getProid() + ", bdcdyh=" + this.getBdcdyh() + ", cqzh=" + this.getCqzh() + ", bdclx=" + this.getBdclx() + ", dzwyt=" + this.getDzwyt() + ", zdzhyt=" + this.getZdzhyt() + ", zdzhqlxz=" + this.getZdzhqlxz() + ", zl=" + this.getZl() + ", dzwmj=" + this.getDzwmj() + ", xzqhszdm=" + this.getXzqhszdm() + ", jdxzdm=" + this.getJdxzdm() + ", zdzhmj=" + this.getZdzhmj() + ", fwxz=" + this.getFwxz() + ", fwjg=" + this.getFwjg() + ", szc=" + this.getSzc() + ", zcs=" + this.getZcs() + ", wlc=" + this.getWlc() + ", fwlx=" + this.getFwlx() + ", szmyc=" + this.getSzmyc() + ", cg=" + this.getCg() + ", zrzh=" + this.getZrzh() + ", fjh=" + this.getFjh() + ", jzmj=" + this.getJzmj() + ", tnmj=" + this.getTnmj() + ", cx=" + this.getCx() + ", jznf=" + this.getJznf() + ", bz=" + this.getBz() + ", cqly=" + this.getCqly() + ", fwytmc=" + this.getFwytmc() + ", fczfzsj=" + this.getFczfzsj() + ", execmark=" + this.getExecmark() + ", certid=" + this.getCertid() + ", qlrmc=" + this.getQlrmc() + ", qlrzjhm=" + this.getQlrzjhm() + ", gyfs=" + this.getGyfs() + ", qllx=" + this.getQllx() + ", qlxz=" + this.getQlxz() + ", qszt=" + this.getQszt() + ", dyxx=" + this.getDyxx() + ", cfxx=" + this.getCfxx() + ", qlqtzk=" + this.getQlqtzk() + ", zddm=" + this.getZddm() + ", djq=" + this.getDjq() + ", djzq=" + this.getDjzq() + ", syqx=" + this.getSyqx() + ", fj=" + this.getFj() + ", qlqssj=" + this.getQlqssj() + ", qljssj=" + this.getQljssj() + ")";
    }
}
