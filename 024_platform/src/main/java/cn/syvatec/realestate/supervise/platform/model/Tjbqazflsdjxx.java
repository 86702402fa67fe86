/*
 * Maps one row of the Tj_bqazf_lsdjxx table: a region given by name, sxdm and level, a run of
 * Integer counters, a remark and the text fields xh and fxh. It is a passive holder with no logic;
 * every field has exactly one getter and one setter, and none of them checks input or applies a
 * default.
 */
package cn.syvatec.realestate.supervise.platform.model;

import cn.syvatec.realestate.supervise.core.reflect.id;

import javax.persistence.Table;

/**
 * @Description: 安置房历史登记信息统计实体类
 */
@Table(name = "Tj_bqazf_lsdjxx")
public class Tjbqazflsdjxx {
    /**
     * The key marker is the id annotation from the project's core reflect package, not
     * javax.persistence.Id, and no generation strategy is given, so tjid holds whatever value is
     * set.
     */
    @id
    private String tjid;

    /**
     * xh and fxh are String, so they compare as text: "10" sorts before "2" unless parsed first.
     */
    private String xh;
    /**
     * qhmc, sxdm and qhjb are independent strings; the class does not check that they describe the
     * same region.
     */
    private String qhmc;
    private String sxdm;
    /**
     * All counters are Integer and start as null, not 0; unboxing one that was never set, as in
     * getZtrks() + getTbrks(), throws NullPointerException. Nothing here rejects negative values.
     */
    private Integer ztrks;
    private Integer ztazzfts;
    private Integer jzazdgs;
    private Integer jzyfzts;
    private Integer jzazfts;
    private Integer jzsxdwsts;
    private Integer jzqsghts;
    private Integer jzqsydspts;
    private Integer jzqsjgysts;
    private Integer jzqtts;
    private Integer fsazfts;
    private Integer fsydjfzts;
    private Integer fsdwsts;
    private Integer tbrks;
    private Integer tbazfts;
    private Integer tbyfzts;
    /**
     * bz is unrestricted text at this level; no length or content rule is applied.
     */
    private String bz;
    private String qhjb;
    private String fxh;

    /**
     * Accessors follow for all 23 fields, in a different order from the declarations, so look a
     * name up rather than scanning in step with the field list.
     */
    public String getTjid() {
        return tjid;
    }

    public void setTjid(String tjid) {
        this.tjid = tjid;
    }

    public String getXh() {
        return xh;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public String getSxdm() {
        return sxdm;
    }

    public void setSxdm(String sxdm) {
        this.sxdm = sxdm;
    }

    public Integer getZtrks() {
        return ztrks;
    }

    public void setZtrks(Integer ztrks) {
        this.ztrks = ztrks;
    }

    public Integer getJzazdgs() {
        return jzazdgs;
    }

    public void setJzazdgs(Integer jzazdgs) {
        this.jzazdgs = jzazdgs;
    }

    public Integer getJzazfts() {
        return jzazfts;
    }

    public void setJzazfts(Integer jzazfts) {
        this.jzazfts = jzazfts;
    }

    public Integer getJzqsghts() {
        return jzqsghts;
    }

    public void setJzqsghts(Integer jzqsghts) {
        this.jzqsghts = jzqsghts;
    }

    public Integer getJzqsydspts() {
        return jzqsydspts;
    }

    public void setJzqsydspts(Integer jzqsydspts) {
        this.jzqsydspts = jzqsydspts;
    }

    public Integer getJzqsjgysts() {
        return jzqsjgysts;
    }

    public void setJzqsjgysts(Integer jzqsjgysts) {
        this.jzqsjgysts = jzqsjgysts;
    }

    public Integer getJzqtts() {
        return jzqtts;
    }

    public void setJzqtts(Integer jzqtts) {
        this.jzqtts = jzqtts;
    }

    public Integer getFsazfts() {
        return fsazfts;
    }

    public void setFsazfts(Integer fsazfts) {
        this.fsazfts = fsazfts;
    }

    public Integer getFsdwsts() {
        return fsdwsts;
    }

    public void setFsdwsts(Integer fsdwsts) {
        this.fsdwsts = fsdwsts;
    }

    public Integer getTbrks() {
        return tbrks;
    }

    public void setTbrks(Integer tbrks) {
        this.tbrks = tbrks;
    }

    public Integer getTbazfts() {
        return tbazfts;
    }

    public void setTbazfts(Integer tbazfts) {
        this.tbazfts = tbazfts;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public Integer getZtazzfts() {
        return ztazzfts;
    }

    public void setZtazzfts(Integer ztazzfts) {
        this.ztazzfts = ztazzfts;
    }

    public String getQhmc() {
        return qhmc;
    }

    public void setQhmc(String qhmc) {
        this.qhmc = qhmc;
    }

    public Integer getJzsxdwsts() {
        return jzsxdwsts;
    }

    public void setJzsxdwsts(Integer jzsxdwsts) {
        this.jzsxdwsts = jzsxdwsts;
    }

    public Integer getJzyfzts() {
        return jzyfzts;
    }

    public void setJzyfzts(Integer jzyfzts) {
        this.jzyfzts = jzyfzts;
    }

    public Integer getFsydjfzts() {
        return fsydjfzts;
    }

    public void setFsydjfzts(Integer fsydjfzts) {
        this.fsydjfzts = fsydjfzts;
    }

    public Integer getTbyfzts() {
        return tbyfzts;
    }

    public void setTbyfzts(Integer tbyfzts) {
        this.tbyfzts = tbyfzts;
    }

    public String getQhjb() {
        return qhjb;
    }

    public void setQhjb(String qhjb) {
        this.qhjb = qhjb;
    }

    public String getFxh() {
        return fxh;
    }

    public void setFxh(String fxh) {
        this.fxh = fxh;
    }
}
