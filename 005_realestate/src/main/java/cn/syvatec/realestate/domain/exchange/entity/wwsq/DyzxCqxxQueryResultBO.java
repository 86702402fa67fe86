/*
 * Holds one query result record as a mutable bag of values: forty-six private fields, each read
 * and written only through its own getter and setter, with no constructor, validation or derived
 * state. Callers create an instance with the implicit no-argument constructor, so every field
 * starts null, and then fill it through setters. Two fields hold lists of nested result objects,
 * two hold boxed Double values, and the rest are Strings. The equals, hashCode and toString
 * methods all walk the same fields in declaration order through the getters, so they stay
 * consistent only while each field is added to all three together. Because every field is mutable
 * and feeds hashCode, an instance's hash changes whenever a setter changes a value.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import java.util.List;

/**
 * No constructor is declared, so Java's default no-argument constructor is the only way to create
 * an instance; every field, both lists included, begins as null rather than empty, and readers
 * must check for null before iterating.
 */
public class DyzxCqxxQueryResultBO {

    /**
     * Each field below takes part in equality, hashing and the string form; a field added here but
     * left out of equals, hashCode or toString would let two instances that differ only in it
     * compare equal and print alike.
     */
    private String fczh;
    private String bdcdyh;
    private String zl;
    private String bdcdjzmh;
    /**
     * Kept as a String, so equality is textual: "100" and "100.00" are unequal here even if they
     * denote the same number, and nothing parses or checks the format when it is set.
     */
    private String dyje;
    private String dyjelx;
    private String dyfs;
    private String dyfw;
    private String dykssj;
    private String dyjssj;
    private String fj;
    /**
     * A null list and an empty list are distinct states: equals treats one null and one non-null
     * list as unequal, and hashCode adds 43 for null but the list's own hash (1 for an empty List)
     * otherwise.
     */
    private List<DyzxCqxxQlrQueryResultBO> qlr;
    /**
     * Same null-versus-empty rule as qlr; list equality also depends on element order and on the
     * element class's own equals.
     */
    private List<DyzxCqxxDyqlrQueryResultBO> dyqlr;
    private String zmxmid;
    private String zmly;
    private String bdcdybh;
    private String zsxmid;
    private String xzqhszdm;
    private String bdclx;
    private String bdclxmc;
    private String dbfw;
    private String sfjzdyqjdywzrdm;
    private String sfjzdyqjdywzrmc;
    private String zmqlhsx;
    private String roomid;
    /**
     * Boxed Double, so it may be null; equality uses Double.equals, which compares bit patterns,
     * making NaN equal to NaN but 0.0 unequal to -0.0.
     */
    private Double zgzqe;
    /**
     * Same boxed-Double rules as zgzqe; a caller that auto-unboxes a null value here into a double
     * gets a NullPointerException.
     */
    private Double dywjz;
    private String xzqdm;
    private String bzdm;
    private String bzmc;
    private String qlqtzk;
    private String zsdycs;
    private String jzmj;
    private String ghyt;
    private String ghytmc;
    private String zdyt;
    private String zdytmc;
    private String zdzhmj;
    private String djsj;
    private String dkfs;
    private String dysw;
    private String qllx;
    private String zmlxdm;
    private String zmlxmc;
    private String sfsd;
    /**
     * Last declared field and the last one equals, hashCode and toString visit; keeping those
     * three methods in this same order makes them easy to check against the field list.
     */
    private String slbh;

    /**
     * Getters return the field as stored; equals, hashCode and toString read fields through them,
     * so a subclass overriding a getter changes all three at once.
     */
    public String getFczh() {
        return fczh;
    }

    public String getBdcdyh() {
        return bdcdyh;
    }

    public String getZl() {
        return zl;
    }

    public String getBdcdjzmh() {
        return bdcdjzmh;
    }

    public String getDyje() {
        return dyje;
    }

    public String getDyjelx() {
        return dyjelx;
    }

    public String getDyfs() {
        return dyfs;
    }

    public String getDyfw() {
        return dyfw;
    }

    public String getDykssj() {
        return dykssj;
    }

    public String getDyjssj() {
        return dyjssj;
    }

    public String getFj() {
        return fj;
    }

    /**
     * Returns the stored list itself, not a copy; adding to or removing from it changes this
     * object's equality and hash without any setter call.
     */
    public List<DyzxCqxxQlrQueryResultBO> getQlr() {
        return qlr;
    }

    /**
     * Same live-reference behaviour as getQlr: edits made through the returned list change this
     * object.
     */
    public List<DyzxCqxxDyqlrQueryResultBO> getDyqlr() {
        return dyqlr;
    }

    public String getZmxmid() {
        return zmxmid;
    }

    public String getZmly() {
        return zmly;
    }

    public String getBdcdybh() {
        return bdcdybh;
    }

    public String getZsxmid() {
        return zsxmid;
    }

    public String getXzqhszdm() {
        return xzqhszdm;
    }

    public String getBdclx() {
        return bdclx;
    }

    public String getBdclxmc() {
        return bdclxmc;
    }

    public String getDbfw() {
        return dbfw;
    }

    public String getSfjzdyqjdywzrdm() {
        return sfjzdyqjdywzrdm;
    }

    public String getSfjzdyqjdywzrmc() {
        return sfjzdyqjdywzrmc;
    }

    public String getZmqlhsx() {
        return zmqlhsx;
    }

    public String getRoomid() {
        return roomid;
    }

    /**
     * Returns null when never set; unboxing the result straight into a double throws
     * NullPointerException.
     */
    public Double getZgzqe() {
        return zgzqe;
    }

    public Double getDywjz() {
        return dywjz;
    }

    public String getXzqdm() {
        return xzqdm;
    }

    public String getBzdm() {
        return bzdm;
    }

    public String getBzmc() {
        return bzmc;
    }

    public String getQlqtzk() {
        return qlqtzk;
    }

    public String getZsdycs() {
        return zsdycs;
    }

    public String getJzmj() {
        return jzmj;
    }

    public String getGhyt() {
        return ghyt;
    }

    public String getGhytmc() {
        return ghytmc;
    }

    public String getZdyt() {
        return zdyt;
    }

    public String getZdytmc() {
        return zdytmc;
    }

    public String getZdzhmj() {
        return zdzhmj;
    }

    public String getDjsj() {
        return djsj;
    }

    public String getDkfs() {
        return dkfs;
    }

    public String getDysw() {
        return dysw;
    }

    public String getQllx() {
        return qllx;
    }

    public String getZmlxdm() {
        return zmlxdm;
    }

    public String getZmlxmc() {
        return zmlxmc;
    }

    public String getSfsd() {
        return sfsd;
    }

    /**
     * Getters carry no logic, so reading any field before its setter has run yields null.
     */
    public String getSlbh() {
        return slbh;
    }

    /**
     * Setters assign without checks; null, empty strings and any format are accepted and stored as
     * given.
     */
    public void setFczh(String fczh) {
        this.fczh = fczh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }

    public void setBdcdjzmh(String bdcdjzmh) {
        this.bdcdjzmh = bdcdjzmh;
    }

    public void setDyje(String dyje) {
        this.dyje = dyje;
    }

    public void setDyjelx(String dyjelx) {
        this.dyjelx = dyjelx;
    }

    public void setDyfs(String dyfs) {
        this.dyfs = dyfs;
    }

    public void setDyfw(String dyfw) {
        this.dyfw = dyfw;
    }

    public void setDykssj(String dykssj) {
        this.dykssj = dykssj;
    }

    public void setDyjssj(String dyjssj) {
        this.dyjssj = dyjssj;
    }

    public void setFj(String fj) {
        this.fj = fj;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up in
     * this object too.
     */
    public void setQlr(List<DyzxCqxxQlrQueryResultBO> qlr) {
        this.qlr = qlr;
    }

    /**
     * Same as setQlr; passing null afterwards makes equals and hashCode treat the list as absent,
     * which differs from an empty list.
     */
    public void setDyqlr(List<DyzxCqxxDyqlrQueryResultBO> dyqlr) {
        this.dyqlr = dyqlr;
    }

    public void setZmxmid(String zmxmid) {
        this.zmxmid = zmxmid;
    }

    public void setZmly(String zmly) {
        this.zmly = zmly;
    }

    public void setBdcdybh(String bdcdybh) {
        this.bdcdybh = bdcdybh;
    }

    public void setZsxmid(String zsxmid) {
        this.zsxmid = zsxmid;
    }

    public void setXzqhszdm(String xzqhszdm) {
        this.xzqhszdm = xzqhszdm;
    }

    public void setBdclx(String bdclx) {
        this.bdclx = bdclx;
    }

    public void setBdclxmc(String bdclxmc) {
        this.bdclxmc = bdclxmc;
    }

    public void setDbfw(String dbfw) {
        this.dbfw = dbfw;
    }

    public void setSfjzdyqjdywzrdm(String sfjzdyqjdywzrdm) {
        this.sfjzdyqjdywzrdm = sfjzdyqjdywzrdm;
    }

    public void setSfjzdyqjdywzrmc(String sfjzdyqjdywzrmc) {
        this.sfjzdyqjdywzrmc = sfjzdyqjdywzrmc;
    }

    public void setZmqlhsx(String zmqlhsx) {
        this.zmqlhsx = zmqlhsx;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    /**
     * Accepts null as well as any double, including NaN and infinities, with no range check.
     */
    public void setZgzqe(Double zgzqe) {
        this.zgzqe = zgzqe;
    }

    /**
     * Like setZgzqe, stores the boxed value exactly as given, null included.
     */
    public void setDywjz(Double dywjz) {
        this.dywjz = dywjz;
    }

    public void setXzqdm(String xzqdm) {
        this.xzqdm = xzqdm;
    }

    public void setBzdm(String bzdm) {
        this.bzdm = bzdm;
    }

    public void setBzmc(String bzmc) {
        this.bzmc = bzmc;
    }

    public void setQlqtzk(String qlqtzk) {
        this.qlqtzk = qlqtzk;
    }

    public void setZsdycs(String zsdycs) {
        this.zsdycs = zsdycs;
    }

    public void setJzmj(String jzmj) {
        this.jzmj = jzmj;
    }

    public void setGhyt(String ghyt) {
        this.ghyt = ghyt;
    }

    public void setGhytmc(String ghytmc) {
        this.ghytmc = ghytmc;
    }

    public void setZdyt(String zdyt) {
        this.zdyt = zdyt;
    }

    public void setZdytmc(String zdytmc) {
        this.zdytmc = zdytmc;
    }

    public void setZdzhmj(String zdzhmj) {
        this.zdzhmj = zdzhmj;
    }

    public void setDjsj(String djsj) {
        this.djsj = djsj;
    }

    public void setDkfs(String dkfs) {
        this.dkfs = dkfs;
    }

    public void setDysw(String dysw) {
        this.dysw = dysw;
    }

    public void setQllx(String qllx) {
        this.qllx = qllx;
    }

    public void setZmlxdm(String zmlxdm) {
        this.zmlxdm = zmlxdm;
    }

    public void setZmlxmc(String zmlxmc) {
        this.zmlxmc = zmlxmc;
    }

    public void setSfsd(String sfsd) {
        this.sfsd = sfsd;
    }

    public void setSlbh(String slbh) {
        this.slbh = slbh;
    }

    /**
     * Two instances are equal when each passes the other's type checks and every one of the
     * forty-six fields matches, with null matching only null; the comparison stops at the first
     * field that differs.
     */
    @Override
    public boolean equals(Object o) {
        // The same reference is equal without reading any field, so comparing an object with
        // itself costs nothing.
        if (o == this) return true;
        // Rejects null and any object that is not this type or a subtype, since instanceof is
        // false for null.
        if (!(o instanceof DyzxCqxxQueryResultBO)) return false;
        final DyzxCqxxQueryResultBO other = (DyzxCqxxQueryResultBO) o;
        // Asks the other object whether it accepts this one; a subclass that overrides canEqual to
        // require its own type then refuses equality in both directions, keeping equals symmetric.
        if (!other.canEqual(this)) return false;
        final Object this$fczh = this.getFczh();
        final Object other$fczh = other.getFczh();
        // Null-safe pattern used for every field: both null counts as a match, exactly one null is
        // a mismatch, and otherwise the value's own equals decides.
        if (this$fczh == null ? other$fczh != null : !this$fczh.equals(other$fczh)) return false;
        final Object this$bdcdyh = this.getBdcdyh();
        final Object other$bdcdyh = other.getBdcdyh();
        // Each further block repeats the pattern in declaration order; because a mismatch returns
        // at once, fields nearer the top are compared first.
        if (this$bdcdyh == null ? other$bdcdyh != null : !this$bdcdyh.equals(other$bdcdyh)) return false;
        final Object this$zl = this.getZl();
        final Object other$zl = other.getZl();
        if (this$zl == null ? other$zl != null : !this$zl.equals(other$zl)) return false;
        final Object this$bdcdjzmh = this.getBdcdjzmh();
        final Object other$bdcdjzmh = other.getBdcdjzmh();
        if (this$bdcdjzmh == null ? other$bdcdjzmh != null : !this$bdcdjzmh.equals(other$bdcdjzmh)) return false;
        final Object this$dyje = this.getDyje();
        final Object other$dyje = other.getDyje();
        if (this$dyje == null ? other$dyje != null : !this$dyje.equals(other$dyje)) return false;
        final Object this$dyjelx = this.getDyjelx();
        final Object other$dyjelx = other.getDyjelx();
        if (this$dyjelx == null ? other$dyjelx != null : !this$dyjelx.equals(other$dyjelx)) return false;
        final Object this$dyfs = this.getDyfs();
        final Object other$dyfs = other.getDyfs();
        if (this$dyfs == null ? other$dyfs != null : !this$dyfs.equals(other$dyfs)) return false;
        final Object this$dyfw = this.getDyfw();
        final Object other$dyfw = other.getDyfw();
        if (this$dyfw == null ? other$dyfw != null : !this$dyfw.equals(other$dyfw)) return false;
        final Object this$dykssj = this.getDykssj();
        final Object other$dykssj = other.getDykssj();
        if (this$dykssj == null ? other$dykssj != null : !this$dykssj.equals(other$dykssj)) return false;
        final Object this$dyjssj = this.getDyjssj();
        final Object other$dyjssj = other.getDyjssj();
        if (this$dyjssj == null ? other$dyjssj != null : !this$dyjssj.equals(other$dyjssj)) return false;
        final Object this$fj = this.getFj();
        final Object other$fj = other.getFj();
        if (this$fj == null ? other$fj != null : !this$fj.equals(other$fj)) return false;
        final Object this$qlr = this.getQlr();
        final Object other$qlr = other.getQlr();
        // List.equals compares size and then elements pairwise in order, so the same records in
        // another order make the two results unequal.
        if (this$qlr == null ? other$qlr != null : !this$qlr.equals(other$qlr)) return false;
        final Object this$dyqlr = this.getDyqlr();
        final Object other$dyqlr = other.getDyqlr();
        if (this$dyqlr == null ? other$dyqlr != null : !this$dyqlr.equals(other$dyqlr)) return false;
        final Object this$zmxmid = this.getZmxmid();
        final Object other$zmxmid = other.getZmxmid();
        if (this$zmxmid == null ? other$zmxmid != null : !this$zmxmid.equals(other$zmxmid)) return false;
        final Object this$zmly = this.getZmly();
        final Object other$zmly = other.getZmly();
        if (this$zmly == null ? other$zmly != null : !this$zmly.equals(other$zmly)) return false;
        final Object this$bdcdybh = this.getBdcdybh();
        final Object other$bdcdybh = other.getBdcdybh();
        if (this$bdcdybh == null ? other$bdcdybh != null : !this$bdcdybh.equals(other$bdcdybh)) return false;
        final Object this$zsxmid = this.getZsxmid();
        final Object other$zsxmid = other.getZsxmid();
        if (this$zsxmid == null ? other$zsxmid != null : !this$zsxmid.equals(other$zsxmid)) return false;
        final Object this$xzqhszdm = this.getXzqhszdm();
        final Object other$xzqhszdm = other.getXzqhszdm();
        if (this$xzqhszdm == null ? other$xzqhszdm != null : !this$xzqhszdm.equals(other$xzqhszdm)) return false;
        final Object this$bdclx = this.getBdclx();
        final Object other$bdclx = other.getBdclx();
        if (this$bdclx == null ? other$bdclx != null : !this$bdclx.equals(other$bdclx)) return false;
        final Object this$bdclxmc = this.getBdclxmc();
        final Object other$bdclxmc = other.getBdclxmc();
        if (this$bdclxmc == null ? other$bdclxmc != null : !this$bdclxmc.equals(other$bdclxmc)) return false;
        final Object this$dbfw = this.getDbfw();
        final Object other$dbfw = other.getDbfw();
        if (this$dbfw == null ? other$dbfw != null : !this$dbfw.equals(other$dbfw)) return false;
        final Object this$sfjzdyqjdywzrdm = this.getSfjzdyqjdywzrdm();
        final Object other$sfjzdyqjdywzrdm = other.getSfjzdyqjdywzrdm();
        // Split over two lines only because of its length; the check is the same null-safe pattern
        // as for every other field.
        if (this$sfjzdyqjdywzrdm == null ? other$sfjzdyqjdywzrdm != null : !this$sfjzdyqjdywzrdm.equals(other$sfjzdyqjdywzrdm))
            return false;
        final Object this$sfjzdyqjdywzrmc = this.getSfjzdyqjdywzrmc();
        final Object other$sfjzdyqjdywzrmc = other.getSfjzdyqjdywzrmc();
        if (this$sfjzdyqjdywzrmc == null ? other$sfjzdyqjdywzrmc != null : !this$sfjzdyqjdywzrmc.equals(other$sfjzdyqjdywzrmc))
            return false;
        final Object this$zmqlhsx = this.getZmqlhsx();
        final Object other$zmqlhsx = other.getZmqlhsx();
        if (this$zmqlhsx == null ? other$zmqlhsx != null : !this$zmqlhsx.equals(other$zmqlhsx)) return false;
        final Object this$roomid = this.getRoomid();
        final Object other$roomid = other.getRoomid();
        if (this$roomid == null ? other$roomid != null : !this$roomid.equals(other$roomid)) return false;
        final Object this$zgzqe = this.getZgzqe();
        final Object other$zgzqe = other.getZgzqe();
        // Double.equals compares bit patterns, so it differs from == on primitives for NaN and for
        // signed zero.
        if (this$zgzqe == null ? other$zgzqe != null : !this$zgzqe.equals(other$zgzqe)) return false;
        final Object this$dywjz = this.getDywjz();
        final Object other$dywjz = other.getDywjz();
        if (this$dywjz == null ? other$dywjz != null : !this$dywjz.equals(other$dywjz)) return false;
        final Object this$xzqdm = this.getXzqdm();
        final Object other$xzqdm = other.getXzqdm();
        if (this$xzqdm == null ? other$xzqdm != null : !this$xzqdm.equals(other$xzqdm)) return false;
        final Object this$bzdm = this.getBzdm();
        final Object other$bzdm = other.getBzdm();
        if (this$bzdm == null ? other$bzdm != null : !this$bzdm.equals(other$bzdm)) return false;
        final Object this$bzmc = this.getBzmc();
        final Object other$bzmc = other.getBzmc();
        if (this$bzmc == null ? other$bzmc != null : !this$bzmc.equals(other$bzmc)) return false;
        final Object this$qlqtzk = this.getQlqtzk();
        final Object other$qlqtzk = other.getQlqtzk();
        if (this$qlqtzk == null ? other$qlqtzk != null : !this$qlqtzk.equals(other$qlqtzk)) return false;
        final Object this$zsdycs = this.getZsdycs();
        final Object other$zsdycs = other.getZsdycs();
        if (this$zsdycs == null ? other$zsdycs != null : !this$zsdycs.equals(other$zsdycs)) return false;
        final Object this$jzmj = this.getJzmj();
        final Object other$jzmj = other.getJzmj();
        if (this$jzmj == null ? other$jzmj != null : !this$jzmj.equals(other$jzmj)) return false;
        final Object this$ghyt = this.getGhyt();
        final Object other$ghyt = other.getGhyt();
        if (this$ghyt == null ? other$ghyt != null : !this$ghyt.equals(other$ghyt)) return false;
        final Object this$ghytmc = this.getGhytmc();
        final Object other$ghytmc = other.getGhytmc();
        if (this$ghytmc == null ? other$ghytmc != null : !this$ghytmc.equals(other$ghytmc)) return false;
        final Object this$zdyt = this.getZdyt();
        final Object other$zdyt = other.getZdyt();
        if (this$zdyt == null ? other$zdyt != null : !this$zdyt.equals(other$zdyt)) return false;
        final Object this$zdytmc = this.getZdytmc();
        final Object other$zdytmc = other.getZdytmc();
        if (this$zdytmc == null ? other$zdytmc != null : !this$zdytmc.equals(other$zdytmc)) return false;
        final Object this$zdzhmj = this.getZdzhmj();
        final Object other$zdzhmj = other.getZdzhmj();
        if (this$zdzhmj == null ? other$zdzhmj != null : !this$zdzhmj.equals(other$zdzhmj)) return false;
        final Object this$djsj = this.getDjsj();
        final Object other$djsj = other.getDjsj();
        if (this$djsj == null ? other$djsj != null : !this$djsj.equals(other$djsj)) return false;
        final Object this$dkfs = this.getDkfs();
        final Object other$dkfs = other.getDkfs();
        if (this$dkfs == null ? other$dkfs != null : !this$dkfs.equals(other$dkfs)) return false;
        final Object this$dysw = this.getDysw();
        final Object other$dysw = other.getDysw();
        if (this$dysw == null ? other$dysw != null : !this$dysw.equals(other$dysw)) return false;
        final Object this$qllx = this.getQllx();
        final Object other$qllx = other.getQllx();
        if (this$qllx == null ? other$qllx != null : !this$qllx.equals(other$qllx)) return false;
        final Object this$zmlxdm = this.getZmlxdm();
        final Object other$zmlxdm = other.getZmlxdm();
        if (this$zmlxdm == null ? other$zmlxdm != null : !this$zmlxdm.equals(other$zmlxdm)) return false;
        final Object this$zmlxmc = this.getZmlxmc();
        final Object other$zmlxmc = other.getZmlxmc();
        if (this$zmlxmc == null ? other$zmlxmc != null : !this$zmlxmc.equals(other$zmlxmc)) return false;
        final Object this$sfsd = this.getSfsd();
        final Object other$sfsd = other.getSfsd();
        if (this$sfsd == null ? other$sfsd != null : !this$sfsd.equals(other$sfsd)) return false;
        final Object this$slbh = this.getSlbh();
        final Object other$slbh = other.getSlbh();
        // Last field check; adding a field means adding a block here, a term in hashCode and a
        // part in toString.
        if (this$slbh == null ? other$slbh != null : !this$slbh.equals(other$slbh)) return false;
        // Reached only when all forty-six fields matched.
        return true;
    }

    /**
     * Hook for symmetric equality: it returns true for any instance of this type or a subclass,
     * and a subclass that adds fields can override it to accept only its own type.
     */
    protected boolean canEqual(Object other) {
        return other instanceof DyzxCqxxQueryResultBO;
    }

    /**
     * Built from the same fields as equals, so equal instances always get equal hashes; unequal
     * ones may still collide.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running result by 59 and adds the field's hash, so field order
        // matters and swapping two fields' values usually changes the result.
        final int PRIME = 59;
        // Seed value; with all fields null the first step gives 1 × 59 + 43 = 102 and the second
        // gives 102 × 59 + 43 = 6061.
        int result = 1;
        // Reads through the getter just as equals does, so an overriding getter keeps equals and
        // hashCode in step.
        final Object $fczh = this.getFczh();
        // A null field contributes the fixed value 43 instead of calling hashCode, so nulls never
        // throw here; int arithmetic wraps silently on overflow, which only scrambles the value
        // further and does not break the equals contract.
        result = result * PRIME + ($fczh == null ? 43 : $fczh.hashCode());
        final Object $bdcdyh = this.getBdcdyh();
        result = result * PRIME + ($bdcdyh == null ? 43 : $bdcdyh.hashCode());
        final Object $zl = this.getZl();
        result = result * PRIME + ($zl == null ? 43 : $zl.hashCode());
        final Object $bdcdjzmh = this.getBdcdjzmh();
        result = result * PRIME + ($bdcdjzmh == null ? 43 : $bdcdjzmh.hashCode());
        final Object $dyje = this.getDyje();
        result = result * PRIME + ($dyje == null ? 43 : $dyje.hashCode());
        final Object $dyjelx = this.getDyjelx();
        result = result * PRIME + ($dyjelx == null ? 43 : $dyjelx.hashCode());
        final Object $dyfs = this.getDyfs();
        result = result * PRIME + ($dyfs == null ? 43 : $dyfs.hashCode());
        final Object $dyfw = this.getDyfw();
        result = result * PRIME + ($dyfw == null ? 43 : $dyfw.hashCode());
        final Object $dykssj = this.getDykssj();
        result = result * PRIME + ($dykssj == null ? 43 : $dykssj.hashCode());
        final Object $dyjssj = this.getDyjssj();
        result = result * PRIME + ($dyjssj == null ? 43 : $dyjssj.hashCode());
        final Object $fj = this.getFj();
        result = result * PRIME + ($fj == null ? 43 : $fj.hashCode());
        final Object $qlr = this.getQlr();
        // Uses List.hashCode, which folds in every element's hash in order, so a long list makes
        // this call slower and any element change moves the hash.
        result = result * PRIME + ($qlr == null ? 43 : $qlr.hashCode());
        final Object $dyqlr = this.getDyqlr();
        result = result * PRIME + ($dyqlr == null ? 43 : $dyqlr.hashCode());
        final Object $zmxmid = this.getZmxmid();
        result = result * PRIME + ($zmxmid == null ? 43 : $zmxmid.hashCode());
        final Object $zmly = this.getZmly();
        result = result * PRIME + ($zmly == null ? 43 : $zmly.hashCode());
        final Object $bdcdybh = this.getBdcdybh();
        result = result * PRIME + ($bdcdybh == null ? 43 : $bdcdybh.hashCode());
        final Object $zsxmid = this.getZsxmid();
        result = result * PRIME + ($zsxmid == null ? 43 : $zsxmid.hashCode());
        final Object $xzqhszdm = this.getXzqhszdm();
        result = result * PRIME + ($xzqhszdm == null ? 43 : $xzqhszdm.hashCode());
        final Object $bdclx = this.getBdclx();
        result = result * PRIME + ($bdclx == null ? 43 : $bdclx.hashCode());
        final Object $bdclxmc = this.getBdclxmc();
        result = result * PRIME + ($bdclxmc == null ? 43 : $bdclxmc.hashCode());
        final Object $dbfw = this.getDbfw();
        result = result * PRIME + ($dbfw == null ? 43 : $dbfw.hashCode());
        final Object $sfjzdyqjdywzrdm = this.getSfjzdyqjdywzrdm();
        result = result * PRIME + ($sfjzdyqjdywzrdm == null ? 43 : $sfjzdyqjdywzrdm.hashCode());
        final Object $sfjzdyqjdywzrmc = this.getSfjzdyqjdywzrmc();
        result = result * PRIME + ($sfjzdyqjdywzrmc == null ? 43 : $sfjzdyqjdywzrmc.hashCode());
        final Object $zmqlhsx = this.getZmqlhsx();
        result = result * PRIME + ($zmqlhsx == null ? 43 : $zmqlhsx.hashCode());
        final Object $roomid = this.getRoomid();
        result = result * PRIME + ($roomid == null ? 43 : $roomid.hashCode());
        final Object $zgzqe = this.getZgzqe();
        // Double.hashCode mixes the value's 64-bit pattern, consistent with Double.equals, so NaN
        // values hash alike.
        result = result * PRIME + ($zgzqe == null ? 43 : $zgzqe.hashCode());
        final Object $dywjz = this.getDywjz();
        result = result * PRIME + ($dywjz == null ? 43 : $dywjz.hashCode());
        final Object $xzqdm = this.getXzqdm();
        result = result * PRIME + ($xzqdm == null ? 43 : $xzqdm.hashCode());
        final Object $bzdm = this.getBzdm();
        result = result * PRIME + ($bzdm == null ? 43 : $bzdm.hashCode());
        final Object $bzmc = this.getBzmc();
        result = result * PRIME + ($bzmc == null ? 43 : $bzmc.hashCode());
        final Object $qlqtzk = this.getQlqtzk();
        result = result * PRIME + ($qlqtzk == null ? 43 : $qlqtzk.hashCode());
        final Object $zsdycs = this.getZsdycs();
        result = result * PRIME + ($zsdycs == null ? 43 : $zsdycs.hashCode());
        final Object $jzmj = this.getJzmj();
        result = result * PRIME + ($jzmj == null ? 43 : $jzmj.hashCode());
        final Object $ghyt = this.getGhyt();
        result = result * PRIME + ($ghyt == null ? 43 : $ghyt.hashCode());
        final Object $ghytmc = this.getGhytmc();
        result = result * PRIME + ($ghytmc == null ? 43 : $ghytmc.hashCode());
        final Object $zdyt = this.getZdyt();
        result = result * PRIME + ($zdyt == null ? 43 : $zdyt.hashCode());
        final Object $zdytmc = this.getZdytmc();
        result = result * PRIME + ($zdytmc == null ? 43 : $zdytmc.hashCode());
        final Object $zdzhmj = this.getZdzhmj();
        result = result * PRIME + ($zdzhmj == null ? 43 : $zdzhmj.hashCode());
        final Object $djsj = this.getDjsj();
        result = result * PRIME + ($djsj == null ? 43 : $djsj.hashCode());
        final Object $dkfs = this.getDkfs();
        result = result * PRIME + ($dkfs == null ? 43 : $dkfs.hashCode());
        final Object $dysw = this.getDysw();
        result = result * PRIME + ($dysw == null ? 43 : $dysw.hashCode());
        final Object $qllx = this.getQllx();
        result = result * PRIME + ($qllx == null ? 43 : $qllx.hashCode());
        final Object $zmlxdm = this.getZmlxdm();
        result = result * PRIME + ($zmlxdm == null ? 43 : $zmlxdm.hashCode());
        final Object $zmlxmc = this.getZmlxmc();
        result = result * PRIME + ($zmlxmc == null ? 43 : $zmlxmc.hashCode());
        final Object $sfsd = this.getSfsd();
        result = result * PRIME + ($sfsd == null ? 43 : $sfsd.hashCode());
        final Object $slbh = this.getSlbh();
        // Final term; for an instance with only slbh set, the result is the all-null chain up to
        // this point, times 59, plus that string's hash, wrapped to int.
        result = result * PRIME + ($slbh == null ? 43 : $slbh.hashCode());
        // Since every field is mutable, an instance used as a HashMap key or HashSet member must
        // not be changed afterwards, or lookups will miss it.
        return result;
    }

    /**
     * Lists every field in declaration order as name=value inside "DyzxCqxxQueryResultBO(...)"; a
     * null field prints as the word null.
     */
    @Override
    public String toString() {
        // List fields print through List.toString, which calls each element's toString, so the
        // output grows with the nested records; with all fields null the text begins
        // "DyzxCqxxQueryResultBO(fczh=null, bdcdyh=null".
        return "DyzxCqxxQueryResultBO(fczh=" + this.getFczh() + ", bdcdyh=" + this.getBdcdyh() + ", zl=" + this.getZl() + ", bdcdjzmh=" + this.getBdcdjzmh() + ", dyje=" + this.getDyje() + ", dyjelx=" + this.getDyjelx() + ", dyfs=" + this.getDyfs() + ", dyfw=" + this.getDyfw() + ", dykssj=" + this.getDykssj() + ", dyjssj=" + this.getDyjssj() + ", fj=" + this.getFj() + ", qlr=" + this.getQlr() + ", dyqlr=" + this.getDyqlr() + ", zmxmid=" + this.getZmxmid() + ", zmly=" + this.getZmly() + ", bdcdybh=" + this.getBdcdybh() + ", zsxmid=" + this.getZsxmid() + ", xzqhszdm=" + this.getXzqhszdm() + ", bdclx=" + this.getBdclx() + ", bdclxmc=" + this.getBdclxmc() + ", dbfw=" + this.getDbfw() + ", sfjzdyqjdywzrdm=" + this.getSfjzdyqjdywzrdm() + ", sfjzdyqjdywzrmc=" + this.getSfjzdyqjdywzrmc() + ", zmqlhsx=" + this.getZmqlhsx() + ", roomid=" + this.getRoomid() + ", zgzqe=" + this.getZgzqe() + ", dywjz=" + this.getDywjz() + ", xzqdm=" + this.getXzqdm() + ", bzdm=" + this.getBzdm() + ", bzmc=" + this.getBzmc() + ", qlqtzk=" + this.getQlqtzk() + ", zsdycs=" + this.getZsdycs() + ", jzmj=" + this.getJzmj() + ", ghyt=" + this.getGhyt() + ", ghytmc=" + this.getGhytmc() + ", zdyt=" + this.getZdyt() + ", zdytmc=" + this.getZdytmc() + ", zdzhmj=" + this.getZdzhmj() + ", djsj=" + this.getDjsj() + ", dkfs=" + this.getDkfs() + ", dysw=" + this.getDysw() + ", qllx=" + this.getQllx() + ", zmlxdm=" + this.getZmlxdm() + ", zmlxmc=" + this.getZmlxmc() + ", sfsd=" + this.getSfsd() + ", slbh=" + this.getSlbh() + ")";
    }
}
