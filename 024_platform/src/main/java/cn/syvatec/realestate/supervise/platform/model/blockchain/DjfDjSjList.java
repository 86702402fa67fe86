/*
 * Holds one flat record as private fields behind direct get/set pairs, with no validation, derived
 * values or defaults other than Java's: null for Strings, 0 for the long and int fields. ywh,
 * qxdm, ysdm, createtime and updatetime recur with the same types in the other record classes
 * here. Without equals or hashCode, instances compare by identity, so putting two value-identical
 * copies in a HashSet keeps both.
 */
package cn.syvatec.realestate.supervise.platform.model.blockchain;

public class DjfDjSjList {

    private String bz;

    private long createtime;

    private String proid;

    private String qxdm;

    private String sfbcsj;

    private String sfewsj;

    private String sfsjsy;

    private String sjid;

    private String sjlx;

    private String sjmc;

    /**
     * A primitive long like createtime and updatetime; 0 is both the default and a storable value,
     * so callers cannot detect that it was never set.
     */
    private long sjsj;

    /**
     * Kept as a String, unlike the int fields wjzxid and ys, so sorting it compares text: "10"
     * sorts before "9".
     */
    private String sjsl;

    private long updatetime;

    /**
     * Both int fields here default to 0 and accept any int, negative included; no code links
     * wjzxid or ys to any other field.
     */
    private int wjzxid;

    private int ys;

    private String ysdm;

    private String ywh;


    /**
     * As with every setter in this class, the argument is stored unchanged, with no trimming, null
     * check or length limit.
     */
    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getBz() {
        return this.bz;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public long getCreatetime() {
        return this.createtime;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getProid() {
        return this.proid;
    }

    public void setQxdm(String qxdm) {
        this.qxdm = qxdm;
    }

    public String getQxdm() {
        return this.qxdm;
    }

    public void setSfbcsj(String sfbcsj) {
        this.sfbcsj = sfbcsj;
    }

    public String getSfbcsj() {
        return this.sfbcsj;
    }

    public void setSfewsj(String sfewsj) {
        this.sfewsj = sfewsj;
    }

    public String getSfewsj() {
        return this.sfewsj;
    }

    public void setSfsjsy(String sfsjsy) {
        this.sfsjsy = sfsjsy;
    }

    public String getSfsjsy() {
        return this.sfsjsy;
    }

    public void setSjid(String sjid) {
        this.sjid = sjid;
    }

    public String getSjid() {
        return this.sjid;
    }

    public void setSjlx(String sjlx) {
        this.sjlx = sjlx;
    }

    public String getSjlx() {
        return this.sjlx;
    }

    public void setSjmc(String sjmc) {
        this.sjmc = sjmc;
    }

    public String getSjmc() {
        return this.sjmc;
    }

    public void setSjsj(long sjsj) {
        this.sjsj = sjsj;
    }

    public long getSjsj() {
        return this.sjsj;
    }

    public void setSjsl(String sjsl) {
        this.sjsl = sjsl;
    }

    public String getSjsl() {
        return this.sjsl;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }

    public long getUpdatetime() {
        return this.updatetime;
    }

    public void setWjzxid(int wjzxid) {
        this.wjzxid = wjzxid;
    }

    public int getWjzxid() {
        return this.wjzxid;
    }

    public void setYs(int ys) {
        this.ys = ys;
    }

    public int getYs() {
        return this.ys;
    }

    public void setYsdm(String ysdm) {
        this.ysdm = ysdm;
    }

    public String getYsdm() {
        return this.ysdm;
    }

    public void setYwh(String ywh) {
        this.ywh = ywh;
    }

    public String getYwh() {
        return this.ywh;
    }
}
