/*
 * Maps one row of nmg_ylxm_150000, keyed by the String id. The row carries an xzqdm and xzqmc
 * pair, a Float xh, project text fields, a block of Integer counts, several String fields whose
 * names end in fhl, and a remark bz. Accessors only store and return values, with no checks or
 * conversion. Every numeric field is a boxed type, so null stays distinct from zero: a missing
 * count reads back as null, and unboxing it into an int would throw a NullPointerException.
 */
package cn.syvatec.realestate.supervise.platform.model.report;

import java.io.Serializable;

import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "nmg_ylxm_150000")
public class NmgYlxm150000 implements Serializable {

    /**
     * id, not xh or xmxh, is the row identifier; xh and xmxh are ordinary fields, and nothing here
     * keeps them unique.
     */
    @Id
    private String id;
    /**
     * xh is a Float, which holds whole numbers exactly only up to 16777216 (2 to the 24th); a
     * value such as 16777217 would be stored as 16777216.
     */
    private Float xh;
    private String xzqdm;

    public String getXzqmc() {
        return xzqmc;
    }

    public void setXzqmc(String xzqmc) {
        this.xzqmc = xzqmc;
    }


    /**
     * xzqmc is declared below its accessors, but field position in the source has no effect on the
     * accessors above, which compile against it regardless.
     */
    private String xzqmc;

    public Float getXh() {
        return xh;
    }

    public void setXh(Float xh) {
        this.xh = xh;
    }

    private String xmxh;
    private String qxq;
    private String xmmc;
    private String sfwcsc;
    /**
     * scdjts through qtts are boxed Integer counts; nothing here checks that they are non-negative
     * or that the smaller counts add up to any total.
     */
    private Integer scdjts;
    private Integer fhdjts;
    private Integer wblfhts;
    private Integer yzwyyblts;
    private Integer wcsts;
    private Integer bsjgrcqwxfhts;
    private Integer ckhspts;
    private Integer tdfwdycfts;
    private Integer wjnfkts;
    private Integer kfsbphts;
    private Integer qtts;
    /**
     * sjfhl, jygfhl, wygfhl, yygfhl and llfhl are text, not numbers, so ordering them compares
     * characters: "9" sorts after "10". NmgYlxm150000Qo adds Double fields named after sjfhl and
     * llfhl that sit beside these.
     */
    private String sjfhl;
    private String jygfhl;
    private String wygfhl;
    private String yygfhl;
    /**
     * The same four names and Integer types, bdcfhsl through wsbsl, reappear on NmgYlxmLjzQo.
     */
    private Integer bdcfhsl;
    private Integer bdcygfhsl;
    private Integer fcfhsl;
    private Integer wsbsl;
    private String bz;
    private String llfhl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getXmxh() {
        return xmxh;
    }

    public void setXmxh(String xmxh) {
        this.xmxh = xmxh;
    }

    public String getQxq() {
        return qxq;
    }

    public void setQxq(String qxq) {
        this.qxq = qxq;
    }

    public String getXmmc() {
        return xmmc;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public String getSfwcsc() {
        return sfwcsc;
    }

    public void setSfwcsc(String sfwcsc) {
        this.sfwcsc = sfwcsc;
    }

    public Integer getScdjts() {
        return scdjts;
    }

    public void setScdjts(Integer scdjts) {
        this.scdjts = scdjts;
    }

    public Integer getFhdjts() {
        return fhdjts;
    }

    public void setFhdjts(Integer fhdjts) {
        this.fhdjts = fhdjts;
    }

    public Integer getWblfhts() {
        return wblfhts;
    }

    public void setWblfhts(Integer wblfhts) {
        this.wblfhts = wblfhts;
    }

    public Integer getYzwyyblts() {
        return yzwyyblts;
    }

    public void setYzwyyblts(Integer yzwyyblts) {
        this.yzwyyblts = yzwyyblts;
    }

    public Integer getWcsts() {
        return wcsts;
    }

    public void setWcsts(Integer wcsts) {
        this.wcsts = wcsts;
    }

    public Integer getBsjgrcqwxfhts() {
        return bsjgrcqwxfhts;
    }

    public void setBsjgrcqwxfhts(Integer bsjgrcqwxfhts) {
        this.bsjgrcqwxfhts = bsjgrcqwxfhts;
    }

    public Integer getCkhspts() {
        return ckhspts;
    }

    public void setCkhspts(Integer ckhspts) {
        this.ckhspts = ckhspts;
    }

    public Integer getTdfwdycfts() {
        return tdfwdycfts;
    }

    public void setTdfwdycfts(Integer tdfwdycfts) {
        this.tdfwdycfts = tdfwdycfts;
    }

    public Integer getWjnfkts() {
        return wjnfkts;
    }

    public void setWjnfkts(Integer wjnfkts) {
        this.wjnfkts = wjnfkts;
    }

    public Integer getKfsbphts() {
        return kfsbphts;
    }

    public void setKfsbphts(Integer kfsbphts) {
        this.kfsbphts = kfsbphts;
    }

    public Integer getQtts() {
        return qtts;
    }

    public void setQtts(Integer qtts) {
        this.qtts = qtts;
    }

    public String getSjfhl() {
        return sjfhl;
    }

    public void setSjfhl(String sjfhl) {
        this.sjfhl = sjfhl;
    }

    public String getJygfhl() {
        return jygfhl;
    }

    public void setJygfhl(String jygfhl) {
        this.jygfhl = jygfhl;
    }

    public String getWygfhl() {
        return wygfhl;
    }

    public void setWygfhl(String wygfhl) {
        this.wygfhl = wygfhl;
    }

    public String getYygfhl() {
        return yygfhl;
    }

    public void setYygfhl(String yygfhl) {
        this.yygfhl = yygfhl;
    }

    public Integer getBdcfhsl() {
        return bdcfhsl;
    }

    public void setBdcfhsl(Integer bdcfhsl) {
        this.bdcfhsl = bdcfhsl;
    }

    public Integer getBdcygfhsl() {
        return bdcygfhsl;
    }

    public void setBdcygfhsl(Integer bdcygfhsl) {
        this.bdcygfhsl = bdcygfhsl;
    }

    public Integer getFcfhsl() {
        return fcfhsl;
    }

    public void setFcfhsl(Integer fcfhsl) {
        this.fcfhsl = fcfhsl;
    }

    public Integer getWsbsl() {
        return wsbsl;
    }

    public void setWsbsl(Integer wsbsl) {
        this.wsbsl = wsbsl;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getXzqdm() {
        return xzqdm;
    }

    public void setXzqdm(String xzqdm) {
        this.xzqdm = xzqdm;
    }

    public String getLlfhl() {
        return llfhl;
    }

    public void setLlfhl(String llfhl) {
        this.llfhl = llfhl;
    }
}
