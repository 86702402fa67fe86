/*
 * Holds one flat record of text fields plus two long fields, each exposed by a get/set pair that
 * stores and returns the value directly. Most fields form two parallel groups that differ only in
 * prefix, qlr and ywr, each with the suffixes dh, dljg, dlrdh, dlrmc, frdh, frmc, mc, txdz, yb,
 * zjh and zjzl. Nothing in the class checks, links or copies values between the two groups, and
 * Strings stay null until set. ywh, qxdm, ysdm, createtime and updatetime recur in the sibling
 * record classes of this package.
 */
package cn.syvatec.realestate.supervise.platform.model.blockchain;

public class DjfDjSqrList {

    private String bz;

    /**
     * createtime and updatetime are primitive longs that read 0 until set; no code here keeps them
     * ordered or updates either one.
     */
    private long createtime;

    /**
     * First field of the qlr group; any field added to or removed from this group has a
     * same-suffix counterpart in the ywr group below, which should be changed to match so the two
     * sets stay parallel.
     */
    private String qlrdh;

    private String qlrdljg;

    private String qlrdlrdh;

    private String qlrdlrmc;

    private String qlrfrdh;

    private String qlrfrmc;

    private String qlrmc;

    private String qlrtxdz;

    private String qlryb;

    /**
     * zjh and zjzl are separate Strings; the class does not check one against the other, so any
     * combination, including one set and the other null, is stored as given.
     */
    private String qlrzjh;

    private String qlrzjzl;

    private String qxdm;

    private long updatetime;

    private String ysdm;

    private String ywh;

    /**
     * First field of the ywr group, which mirrors the qlr group suffix for suffix; setting a value
     * on one side leaves the matching field on the other side untouched.
     */
    private String ywrdh;

    private String ywrdljg;

    private String ywrdlrdh;

    private String ywrdlrmc;

    private String ywrfrdh;

    private String ywrfrmc;

    private String ywrmc;

    private String ywrtxdz;

    private String ywryb;

    private String ywrzjh;

    private String ywrzjzl;


    /**
     * Like every setter in the class, this stores the given reference with no trimming, null check
     * or length limit, and its getter returns that same reference.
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

    /**
     * The qlr and ywr accessors are independent pairs; copying one group into the other takes one
     * explicit get/set call per suffix, eleven in all.
     */
    public void setQlrdh(String qlrdh) {
        this.qlrdh = qlrdh;
    }

    public String getQlrdh() {
        return this.qlrdh;
    }

    public void setQlrdljg(String qlrdljg) {
        this.qlrdljg = qlrdljg;
    }

    public String getQlrdljg() {
        return this.qlrdljg;
    }

    public void setQlrdlrdh(String qlrdlrdh) {
        this.qlrdlrdh = qlrdlrdh;
    }

    public String getQlrdlrdh() {
        return this.qlrdlrdh;
    }

    public void setQlrdlrmc(String qlrdlrmc) {
        this.qlrdlrmc = qlrdlrmc;
    }

    public String getQlrdlrmc() {
        return this.qlrdlrmc;
    }

    public void setQlrfrdh(String qlrfrdh) {
        this.qlrfrdh = qlrfrdh;
    }

    public String getQlrfrdh() {
        return this.qlrfrdh;
    }

    public void setQlrfrmc(String qlrfrmc) {
        this.qlrfrmc = qlrfrmc;
    }

    public String getQlrfrmc() {
        return this.qlrfrmc;
    }

    public void setQlrmc(String qlrmc) {
        this.qlrmc = qlrmc;
    }

    public String getQlrmc() {
        return this.qlrmc;
    }

    public void setQlrtxdz(String qlrtxdz) {
        this.qlrtxdz = qlrtxdz;
    }

    public String getQlrtxdz() {
        return this.qlrtxdz;
    }

    public void setQlryb(String qlryb) {
        this.qlryb = qlryb;
    }

    public String getQlryb() {
        return this.qlryb;
    }

    public void setQlrzjh(String qlrzjh) {
        this.qlrzjh = qlrzjh;
    }

    public String getQlrzjh() {
        return this.qlrzjh;
    }

    public void setQlrzjzl(String qlrzjzl) {
        this.qlrzjzl = qlrzjzl;
    }

    public String getQlrzjzl() {
        return this.qlrzjzl;
    }

    public void setQxdm(String qxdm) {
        this.qxdm = qxdm;
    }

    public String getQxdm() {
        return this.qxdm;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }

    public long getUpdatetime() {
        return this.updatetime;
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

    public void setYwrdh(String ywrdh) {
        this.ywrdh = ywrdh;
    }

    public String getYwrdh() {
        return this.ywrdh;
    }

    public void setYwrdljg(String ywrdljg) {
        this.ywrdljg = ywrdljg;
    }

    public String getYwrdljg() {
        return this.ywrdljg;
    }

    public void setYwrdlrdh(String ywrdlrdh) {
        this.ywrdlrdh = ywrdlrdh;
    }

    public String getYwrdlrdh() {
        return this.ywrdlrdh;
    }

    public void setYwrdlrmc(String ywrdlrmc) {
        this.ywrdlrmc = ywrdlrmc;
    }

    public String getYwrdlrmc() {
        return this.ywrdlrmc;
    }

    public void setYwrfrdh(String ywrfrdh) {
        this.ywrfrdh = ywrfrdh;
    }

    public String getYwrfrdh() {
        return this.ywrfrdh;
    }

    public void setYwrfrmc(String ywrfrmc) {
        this.ywrfrmc = ywrfrmc;
    }

    public String getYwrfrmc() {
        return this.ywrfrmc;
    }

    public void setYwrmc(String ywrmc) {
        this.ywrmc = ywrmc;
    }

    public String getYwrmc() {
        return this.ywrmc;
    }

    public void setYwrtxdz(String ywrtxdz) {
        this.ywrtxdz = ywrtxdz;
    }

    public String getYwrtxdz() {
        return this.ywrtxdz;
    }

    public void setYwryb(String ywryb) {
        this.ywryb = ywryb;
    }

    public String getYwryb() {
        return this.ywryb;
    }

    public void setYwrzjh(String ywrzjh) {
        this.ywrzjh = ywrzjh;
    }

    public String getYwrzjh() {
        return this.ywrzjh;
    }

    public void setYwrzjzl(String ywrzjzl) {
        this.ywrzjzl = ywrzjzl;
    }

    public String getYwrzjzl() {
        return this.ywrzjzl;
    }

}
