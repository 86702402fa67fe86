/*
 * Holds one flat record of seven fields plus ywh, with direct get/set pairs and no logic. Strings
 * default to null, wjzxfid to 0 and the two long time fields to 0, so unset numbers read as zero.
 */
package cn.syvatec.realestate.supervise.platform.model.blockchain;

public class FjFList {

    private long createtime;

    private String fjlx;

    private String fjmc;

    /**
     * fjnr and fjnrurl are separate Strings; nothing here keeps them consistent, so either, both
     * or neither may be set.
     */
    private String fjnr;

    private String fjnrurl;

    private long updatetime;

    /**
     * An int defaulting to 0; any int is accepted, negative included.
     */
    private int wjzxfid;

    private String ywh;


    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public long getCreatetime() {
        return this.createtime;
    }

    public void setFjlx(String fjlx) {
        this.fjlx = fjlx;
    }

    public String getFjlx() {
        return this.fjlx;
    }

    public void setFjmc(String fjmc) {
        this.fjmc = fjmc;
    }

    public String getFjmc() {
        return this.fjmc;
    }

    public void setFjnr(String fjnr) {
        this.fjnr = fjnr;
    }

    public String getFjnr() {
        return this.fjnr;
    }

    public void setFjnrurl(String fjnrurl) {
        this.fjnrurl = fjnrurl;
    }

    public String getFjnrurl() {
        return this.fjnrurl;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }

    public long getUpdatetime() {
        return this.updatetime;
    }

    public void setWjzxfid(int wjzxfid) {
        this.wjzxfid = wjzxfid;
    }

    public int getWjzxfid() {
        return this.wjzxfid;
    }

    public void setYwh(String ywh) {
        this.ywh = ywh;
    }

    public String getYwh() {
        return this.ywh;
    }
}
