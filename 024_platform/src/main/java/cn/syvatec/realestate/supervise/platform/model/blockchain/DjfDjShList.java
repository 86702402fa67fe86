/*
 * Holds one flat record as private fields with plain get/set pairs and no logic, so every value
 * reads back exactly as last set. Strings default to null, the long fields to 0 and sxh to 0, so
 * an unset number is indistinguishable from a real zero. Like its sibling classes, it shares ywh,
 * qxdm, ysdm, createtime and updatetime with them.
 */
package cn.syvatec.realestate.supervise.platform.model.blockchain;

public class DjfDjShList {

    private long createtime;

    private String czjg;

    private String jdmc;

    private String proid;

    private String qxdm;

    /**
     * The class does not compare shjssj with shkssj; each long is stored as set, so either order,
     * equal values or 0 are all accepted.
     */
    private long shjssj;

    private long shkssj;

    private String shryxm;

    private String shyj;

    /**
     * An int, so it defaults to 0 and covers -2147483648 to 2147483647; passing a long requires an
     * explicit cast, which keeps only the low 32 bits, so 2147483648L becomes -2147483648.
     */
    private int sxh;

    private long updatetime;

    private String ysdm;

    private String ywh;


    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public long getCreatetime() {
        return this.createtime;
    }

    public void setCzjg(String czjg) {
        this.czjg = czjg;
    }

    public String getCzjg() {
        return this.czjg;
    }

    public void setJdmc(String jdmc) {
        this.jdmc = jdmc;
    }

    public String getJdmc() {
        return this.jdmc;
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

    public void setShjssj(long shjssj) {
        this.shjssj = shjssj;
    }

    public long getShjssj() {
        return this.shjssj;
    }

    public void setShkssj(long shkssj) {
        this.shkssj = shkssj;
    }

    public long getShkssj() {
        return this.shkssj;
    }

    public void setShryxm(String shryxm) {
        this.shryxm = shryxm;
    }

    public String getShryxm() {
        return this.shryxm;
    }

    public void setShyj(String shyj) {
        this.shyj = shyj;
    }

    public String getShyj() {
        return this.shyj;
    }

    /**
     * Does no range or duplicate check; two records may carry the same sxh and nothing here orders
     * them by it.
     */
    public void setSxh(int sxh) {
        this.sxh = sxh;
    }

    public int getSxh() {
        return this.sxh;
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

}
