/*
 * Holds one real-estate unit row for statistics as a plain bean of string fields plus a boxed
 * area, with one getter and one setter per field and no logic between them. Values go in and come
 * out unchanged, so any checking or formatting happens in the code that fills or reads the object.
 */
package cn.syvatec.realestate.supervise.entity;

/**
 * 产权税系小包括逻辑幢和宗地
 */
public class TjSxBdcdy {
    /**不动产单元ID*/
    private String bdcdyid;
    /**不动产单元号*/
    private String bdcdyh;
    /**
     * Unlike its neighbours this field has no descriptive comment, and its getter and setter sit
     * at the end of the class rather than after those of bdcdyh.
     */
    private String bdclx;
    /**区县名称(缩写)*/
    private String yjxzq;
    /**座落*/
    private String zl;
    /**面积*/
    private Double mj;
    /**用途*/
    private String yt;
    /**坐落土至*/
    private String zdtz;
    /**地上坐落土至*/
    private String dzwtz;
    /**登记状态*/
    private String djzt;
    /**限制状态*/
    private String xzzt;
    /**是否共有*/
    private String sfgy;
    /**是否抵押已预抵押*/
    private String sfdyygyy;
    /**是否现状*/
    private String sfxz;

    public String getBdcdyid() {
        return bdcdyid;
    }

    public void setBdcdyid(String bdcdyid) {
        this.bdcdyid = bdcdyid;
    }

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public String getYjxzq() {
        return yjxzq;
    }

    public void setYjxzq(String yjxzq) {
        this.yjxzq = yjxzq;
    }

    public String getZl() {
        return zl;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }

    /**
     * Returns the area as a boxed Double, so an unset area comes back as null rather than 0.0, and
     * a caller that unboxes it into a primitive double gets a NullPointerException.
     */
    public Double getMj() {
        return mj;
    }

    /**
     * Accepts null, which clears an area set earlier.
     */
    public void setMj(Double mj) {
        this.mj = mj;
    }

    public String getYt() {
        return yt;
    }

    public void setYt(String yt) {
        this.yt = yt;
    }

    public String getZdtz() {
        return zdtz;
    }

    public void setZdtz(String zdtz) {
        this.zdtz = zdtz;
    }

    public String getDzwtz() {
        return dzwtz;
    }

    public void setDzwtz(String dzwtz) {
        this.dzwtz = dzwtz;
    }

    public String getDjzt() {
        return djzt;
    }

    public void setDjzt(String djzt) {
        this.djzt = djzt;
    }

    public String getXzzt() {
        return xzzt;
    }

    public void setXzzt(String xzzt) {
        this.xzzt = xzzt;
    }

    public String getSfgy() {
        return sfgy;
    }

    public void setSfgy(String sfgy) {
        this.sfgy = sfgy;
    }

    public String getSfdyygyy() {
        return sfdyygyy;
    }

    public void setSfdyygyy(String sfdyygyy) {
        this.sfdyygyy = sfdyygyy;
    }

    public String getSfxz() {
        return sfxz;
    }

    public void setSfxz(String sfxz) {
        this.sfxz = sfxz;
    }

    public String getBdclx() {
        return bdclx;
    }

    public void setBdclx(String bdclx) {
        this.bdclx = bdclx;
    }
}
