/*
 * Carries the data returned by one query as a mutable bean of String fields, each with a direct
 * getter and setter. Areas, years and dates are all kept as unparsed text, so the class performs
 * no conversion or validation. Its ApiModel description uses the same interface section number as
 * BdcTrqlcxRequest, and zl, bdcdyh, bdcqzh, zh and fjh appear in both classes under the same
 * names.
 */
package cn.syvatec.realestate.domain.exchange.entity.bdcTrqlCx;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "3.4.1    查询他人权利信息接口返回data")
public class BdcTrcxResponse {

    /**
     * Every field starts as null because there is no constructor or initializer, so a reader must
     * expect any value to be missing.
     */
    @ApiModelProperty(value = "房屋用途")
    private String fwyt;
    /**
     * mj is a String, so a value such as "89.5" stays as text, and a caller must parse it before
     * doing any arithmetic.
     */
    @ApiModelProperty(value = "房屋面积")
    private String mj;
    @ApiModelProperty(value = "抵押情况")
    private String dyqk;
    @ApiModelProperty(value = "查封情况")
    private String cfqk;
    /**
     * jcnf is text, so nothing checks that it holds a valid year.
     */
    @ApiModelProperty(value = "建成年份")
    private String jcnf;
    @ApiModelProperty(value = "共有情况")
    private String gyqk;
    @ApiModelProperty(value = "坐落")
    private String zl;
    @ApiModelProperty(value = "异议情况")
    private String yyqk;
    @ApiModelProperty(value = "不动产单元号")
    private String bdcdyh;
    @ApiModelProperty(value = "不动产权证号")
    private String bdcqzh;
    @ApiModelProperty(value = "不动产权证号")
    private String zh;
    @ApiModelProperty(value = "不动产权证号")
    private String fjh;
    @ApiModelProperty(value = "不动产权证号")
    private String jzmj;
    @ApiModelProperty(value = "不动产权证号")
    private String zcs;
    @ApiModelProperty(value = "不动产权证号")
    private String szc;
    /**
     * fwlx is also a field of BdcHsxxInfoDTO, but the two classes are not linked, and copying
     * between them has to be done by hand through the getters and setters.
     */
    @ApiModelProperty(value = "不动产权证号")
    private String fwlx;
    /**
     * jgrq, ksrq and jsrq are stored as unparsed strings. No format is enforced, and nothing
     * checks that ksrq comes before jsrq.
     */
    @ApiModelProperty(value = "不动产权证号")
    private String jgrq;
    @ApiModelProperty(value = "不动产权证号")
    private String tdsyqlx;
    @ApiModelProperty(value = "不动产权证号")
    private String tdyt;
    @ApiModelProperty(value = "不动产权证号")
    private String zdmj;
    @ApiModelProperty(value = "不动产权证号")
    private String ksrq;
    @ApiModelProperty(value = "不动产权证号")
    private String jsrq;


    public String getFwyt() {
        return fwyt;
    }

    public void setFwyt(String fwyt) {
        this.fwyt = fwyt;
    }

    public String getMj() {
        return mj;
    }

    public void setMj(String mj) {
        this.mj = mj;
    }

    public String getDyqk() {
        return dyqk;
    }

    public void setDyqk(String dyqk) {
        this.dyqk = dyqk;
    }

    public String getCfqk() {
        return cfqk;
    }

    public void setCfqk(String cfqk) {
        this.cfqk = cfqk;
    }

    public String getJcnf() {
        return jcnf;
    }

    public void setJcnf(String jcnf) {
        this.jcnf = jcnf;
    }

    public String getGyqk() {
        return gyqk;
    }

    public void setGyqk(String gyqk) {
        this.gyqk = gyqk;
    }

    public String getZl() {
        return zl;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }

    public String getYyqk() {
        return yyqk;
    }

    public void setYyqk(String yyqk) {
        this.yyqk = yyqk;
    }

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public String getBdcqzh() {
        return bdcqzh;
    }

    public void setBdcqzh(String bdcqzh) {
        this.bdcqzh = bdcqzh;
    }

    public String getZh() {
        return zh;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }

    public String getFjh() {
        return fjh;
    }

    public void setFjh(String fjh) {
        this.fjh = fjh;
    }

    public String getJzmj() {
        return jzmj;
    }

    public void setJzmj(String jzmj) {
        this.jzmj = jzmj;
    }

    public String getZcs() {
        return zcs;
    }

    public void setZcs(String zcs) {
        this.zcs = zcs;
    }

    public String getSzc() {
        return szc;
    }

    public void setSzc(String szc) {
        this.szc = szc;
    }

    public String getFwlx() {
        return fwlx;
    }

    public void setFwlx(String fwlx) {
        this.fwlx = fwlx;
    }

    public String getJgrq() {
        return jgrq;
    }

    public void setJgrq(String jgrq) {
        this.jgrq = jgrq;
    }

    public String getTdsyqlx() {
        return tdsyqlx;
    }

    public void setTdsyqlx(String tdsyqlx) {
        this.tdsyqlx = tdsyqlx;
    }

    public String getTdyt() {
        return tdyt;
    }

    public void setTdyt(String tdyt) {
        this.tdyt = tdyt;
    }

    public String getZdmj() {
        return zdmj;
    }

    public void setZdmj(String zdmj) {
        this.zdmj = zdmj;
    }

    public String getKsrq() {
        return ksrq;
    }

    public void setKsrq(String ksrq) {
        this.ksrq = ksrq;
    }

    public String getJsrq() {
        return jsrq;
    }

    public void setJsrq(String jsrq) {
        this.jsrq = jsrq;
    }

    @Override
    public String toString() {
        // Each value is printed inside single quotes, so an unset field prints as 'null', the same
        // as the literal text "null". All fields, including zl and bdcqzh, appear in full in the
        // output.
        return "BdcTrcxResponse{" +
                "fwyt='" + fwyt + '\'' +
                ", mj='" + mj + '\'' +
                ", dyqk='" + dyqk + '\'' +
                ", cfqk='" + cfqk + '\'' +
                ", jcnf='" + jcnf + '\'' +
                ", gyqk='" + gyqk + '\'' +
                ", zl='" + zl + '\'' +
                ", yyqk='" + yyqk + '\'' +
                ", bdcdyh='" + bdcdyh + '\'' +
                ", bdcqzh='" + bdcqzh + '\'' +
                ", zh='" + zh + '\'' +
                ", fjh='" + fjh + '\'' +
                ", jzmj='" + jzmj + '\'' +
                ", zcs='" + zcs + '\'' +
                ", szc='" + szc + '\'' +
                ", fwlx='" + fwlx + '\'' +
                ", jgrq='" + jgrq + '\'' +
                ", tdsyqlx='" + tdsyqlx + '\'' +
                ", tdyt='" + tdyt + '\'' +
                ", zdmj='" + zdmj + '\'' +
                ", ksrq='" + ksrq + '\'' +
                ", jsrq='" + jsrq + '\'' +
                '}';
    }
}
