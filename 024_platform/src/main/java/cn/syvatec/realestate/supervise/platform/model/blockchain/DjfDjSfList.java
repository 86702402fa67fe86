/*
 * Holds one flat record as private fields, each read and written only through a public get/set
 * pair that touches the field directly, with no checks, conversion or side effects. Text fields
 * start as null, the long fields as 0 and the double fields as 0.0 until a setter runs, so a
 * reader cannot tell an unset number from a real zero. The fields ywh, qxdm, ysdm, createtime and
 * updatetime appear with the same names and types in the other record classes of this package. No
 * equals, hashCode or toString is declared, so two instances holding identical values are still
 * unequal under equals.
 */
package cn.syvatec.realestate.supervise.platform.model.blockchain;

/**
 * Instances are mutable and have no synchronization, so if one is shared between threads, writes
 * made through the setters need outside coordination before other threads can rely on seeing them.
 */
public class DjfDjSfList {

    /**
     * A primitive long, so it reads 0 until setCreatetime is called; nothing in the class fills it
     * in or keeps it consistent with updatetime.
     */
    private long createtime;

    private String cztxmbh;

    private String fff;

    private String fffs;

    private String ffrwxbs;

    private String ffzd;

    private String hjck;

    private long jfrq;

    private String jfry;

    private String jfywh;

    private String jfzt;

    private String qxdm;

    private String sfdw;

    private String sfewsf;

    /**
     * This and the other double fields (sl, ssje, ysje, zkhysje) use binary floating point, so
     * decimal fractions are approximated: adding 0.1 and 0.2 read back from two such fields gives
     * 0.30000000000000004, not 0.3.
     */
    private double sfjs;

    private String sfkmmc;

    private String sflx;

    private long sfrq;

    private String sfry;

    private String sfxmid;

    private String sjffr;

    private double sl;

    /**
     * No code here ties ssje, ysje and zkhysje to one another or to sl; any relation among them
     * holds only if the caller sets them that way.
     */
    private double ssje;

    private long updatetime;

    private String yffr;

    private String ysdm;

    private double ysje;

    private String ywh;

    private double zkhysje;


    /**
     * Accepts any long, including 0 and negative values, and does not compare it with updatetime.
     */
    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public long getCreatetime() {
        return this.createtime;
    }

    public void setCztxmbh(String cztxmbh) {
        this.cztxmbh = cztxmbh;
    }

    public String getCztxmbh() {
        return this.cztxmbh;
    }

    /**
     * Every String setter stores the reference it is given, null or empty included, and the
     * matching getter returns that same reference; because String is immutable, the stored text
     * cannot be changed through it.
     */
    public void setFff(String fff) {
        this.fff = fff;
    }

    public String getFff() {
        return this.fff;
    }

    public void setFffs(String fffs) {
        this.fffs = fffs;
    }

    public String getFffs() {
        return this.fffs;
    }

    public void setFfrwxbs(String ffrwxbs) {
        this.ffrwxbs = ffrwxbs;
    }

    public String getFfrwxbs() {
        return this.ffrwxbs;
    }

    public void setFfzd(String ffzd) {
        this.ffzd = ffzd;
    }

    public String getFfzd() {
        return this.ffzd;
    }

    public void setHjck(String hjck) {
        this.hjck = hjck;
    }

    public String getHjck() {
        return this.hjck;
    }

    public void setJfrq(long jfrq) {
        this.jfrq = jfrq;
    }

    public long getJfrq() {
        return this.jfrq;
    }

    public void setJfry(String jfry) {
        this.jfry = jfry;
    }

    public String getJfry() {
        return this.jfry;
    }

    public void setJfywh(String jfywh) {
        this.jfywh = jfywh;
    }

    public String getJfywh() {
        return this.jfywh;
    }

    public void setJfzt(String jfzt) {
        this.jfzt = jfzt;
    }

    public String getJfzt() {
        return this.jfzt;
    }

    public void setQxdm(String qxdm) {
        this.qxdm = qxdm;
    }

    public String getQxdm() {
        return this.qxdm;
    }

    public void setSfdw(String sfdw) {
        this.sfdw = sfdw;
    }

    public String getSfdw() {
        return this.sfdw;
    }

    public void setSfewsf(String sfewsf) {
        this.sfewsf = sfewsf;
    }

    public String getSfewsf() {
        return this.sfewsf;
    }

    public void setSfjs(double sfjs) {
        this.sfjs = sfjs;
    }

    public double getSfjs() {
        return this.sfjs;
    }

    public void setSfkmmc(String sfkmmc) {
        this.sfkmmc = sfkmmc;
    }

    public String getSfkmmc() {
        return this.sfkmmc;
    }

    public void setSflx(String sflx) {
        this.sflx = sflx;
    }

    public String getSflx() {
        return this.sflx;
    }

    public void setSfrq(long sfrq) {
        this.sfrq = sfrq;
    }

    public long getSfrq() {
        return this.sfrq;
    }

    public void setSfry(String sfry) {
        this.sfry = sfry;
    }

    public String getSfry() {
        return this.sfry;
    }

    public void setSfxmid(String sfxmid) {
        this.sfxmid = sfxmid;
    }

    public String getSfxmid() {
        return this.sfxmid;
    }

    public void setSjffr(String sjffr) {
        this.sjffr = sjffr;
    }

    public String getSjffr() {
        return this.sjffr;
    }

    public void setSl(double sl) {
        this.sl = sl;
    }

    public double getSl() {
        return this.sl;
    }

    public void setSsje(double ssje) {
        this.ssje = ssje;
    }

    public double getSsje() {
        return this.ssje;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }

    public long getUpdatetime() {
        return this.updatetime;
    }

    public void setYffr(String yffr) {
        this.yffr = yffr;
    }

    public String getYffr() {
        return this.yffr;
    }

    public void setYsdm(String ysdm) {
        this.ysdm = ysdm;
    }

    public String getYsdm() {
        return this.ysdm;
    }

    public void setYsje(double ysje) {
        this.ysje = ysje;
    }

    public double getYsje() {
        return this.ysje;
    }

    public void setYwh(String ywh) {
        this.ywh = ywh;
    }

    public String getYwh() {
        return this.ywh;
    }

    public void setZkhysje(double zkhysje) {
        this.zkhysje = zkhysje;
    }

    public double getZkhysje() {
        return this.zkhysje;
    }

}
