/*
 * Carries nineteen String values and a list of BdcJsydsyqQlrxxDTO entries through plain getters
 * and setters, and renders them all in toString. Nothing is converted or validated: each setter
 * stores its argument as given, null included, and each getter hands it back unchanged. No
 * constructor is declared, so every field, the list included, starts as null. Only xzqhszdm
 * carries a Swagger ApiModelProperty description, so it is the one field with a description in the
 * generated API model.
 */
package cn.syvatec.realestate.domain.exchange.entity.jsydsyqCx;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class BdcJsYdsyqResponse {
    private String bdcqzh;
    private String bdcdyh;
    private String zl;
    private String mj;
    private String syqmj;
    private String sfdy;
    private String zsly;
    private String sfcf;
    private String sfyy;
    private String sfsd;
    private String ghyt;
    private String xmid;
    private String qllx;
    private String qlqtzk;
    private String qlxz;
    private String qszt;
    private String tdsyksqx;
    private String tdsyjsqx;

    /**
     * The annotation only adds a description for Swagger documentation; it does not change how the
     * field is stored, read or printed.
     */
    @ApiModelProperty(value = "行政区划数字代码")
    private String xzqhszdm;

    /**
     * Null until setQlrlist runs. The getter and setter pass the same list reference through, so
     * entries added to or removed from that list after it is set show up both here and in
     * toString.
     */
    private List<BdcJsydsyqQlrxxDTO> qlrlist;

    public String getBdcqzh() {
        return bdcqzh;
    }

    public void setBdcqzh(String bdcqzh) {
        this.bdcqzh = bdcqzh;
    }

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public String getZl() {
        return zl;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }

    public String getMj() {
        return mj;
    }

    public void setMj(String mj) {
        this.mj = mj;
    }

    public String getSyqmj() {
        return syqmj;
    }

    public void setSyqmj(String syqmj) {
        this.syqmj = syqmj;
    }

    public String getSfdy() {
        return sfdy;
    }

    public void setSfdy(String sfdy) {
        this.sfdy = sfdy;
    }

    public String getZsly() {
        return zsly;
    }

    public void setZsly(String zsly) {
        this.zsly = zsly;
    }

    public String getSfcf() {
        return sfcf;
    }

    public void setSfcf(String sfcf) {
        this.sfcf = sfcf;
    }

    public String getSfyy() {
        return sfyy;
    }

    public void setSfyy(String sfyy) {
        this.sfyy = sfyy;
    }

    public String getSfsd() {
        return sfsd;
    }

    public void setSfsd(String sfsd) {
        this.sfsd = sfsd;
    }

    public String getGhyt() {
        return ghyt;
    }

    public void setGhyt(String ghyt) {
        this.ghyt = ghyt;
    }

    public String getXmid() {
        return xmid;
    }

    public void setXmid(String xmid) {
        this.xmid = xmid;
    }

    public String getQllx() {
        return qllx;
    }

    public void setQllx(String qllx) {
        this.qllx = qllx;
    }

    public String getQlqtzk() {
        return qlqtzk;
    }

    public void setQlqtzk(String qlqtzk) {
        this.qlqtzk = qlqtzk;
    }

    public String getQlxz() {
        return qlxz;
    }

    public void setQlxz(String qlxz) {
        this.qlxz = qlxz;
    }

    public String getQszt() {
        return qszt;
    }

    public void setQszt(String qszt) {
        this.qszt = qszt;
    }

    public String getTdsyksqx() {
        return tdsyksqx;
    }

    public void setTdsyksqx(String tdsyksqx) {
        this.tdsyksqx = tdsyksqx;
    }

    public String getTdsyjsqx() {
        return tdsyjsqx;
    }

    public void setTdsyjsqx(String tdsyjsqx) {
        this.tdsyjsqx = tdsyjsqx;
    }

    public List<BdcJsydsyqQlrxxDTO> getQlrlist() {
        return qlrlist;
    }

    public void setQlrlist(List<BdcJsydsyqQlrxxDTO> qlrlist) {
        this.qlrlist = qlrlist;
    }

    public String getXzqhszdm() {
        return xzqhszdm;
    }

    public void setXzqhszdm(String xzqhszdm) {
        this.xzqhszdm = xzqhszdm;
    }

    /**
     * Prints the String fields in declaration order, each quoted, with xzqhszdm printed last among
     * them, then qlrlist without quotes. The list part comes from the list's own toString, which
     * for the usual JDK lists calls each element's toString. One entry prints as
     * qlrlist=[BdcJsydsyqQlrxxDTO{qlr='...', ...}], an empty list as qlrlist=[] and an unset list
     * as qlrlist=null, with no quotes, unlike an unset String field.
     */
    @Override
    public String toString() {
        return "BdcJsYdsyqResponse{" +
                "bdcqzh='" + bdcqzh + '\'' +
                ", bdcdyh='" + bdcdyh + '\'' +
                ", zl='" + zl + '\'' +
                ", mj='" + mj + '\'' +
                ", syqmj='" + syqmj + '\'' +
                ", sfdy='" + sfdy + '\'' +
                ", zsly='" + zsly + '\'' +
                ", sfcf='" + sfcf + '\'' +
                ", sfyy='" + sfyy + '\'' +
                ", sfsd='" + sfsd + '\'' +
                ", ghyt='" + ghyt + '\'' +
                ", xmid='" + xmid + '\'' +
                ", qllx='" + qllx + '\'' +
                ", qlqtzk='" + qlqtzk + '\'' +
                ", qlxz='" + qlxz + '\'' +
                ", qszt='" + qszt + '\'' +
                ", tdsyksqx='" + tdsyksqx + '\'' +
                ", tdsyjsqx='" + tdsyjsqx + '\'' +
                ", xzqhszdm='" + xzqhszdm + '\'' +
                ", qlrlist=" + qlrlist +
                '}';
    }
}
