/*
 * Holds one property-unit record as thirty mutable String fields, each described for Swagger docs
 * by its ApiModelProperty text. House use, nature and structure each come as a code plus a
 * separately stored name. The other fields cover land and building areas, mortgage, seizure and
 * objection status, years and dates, floor data, unit number, location, certificate and permit
 * numbers, a project id, and a flag annotated as a concurrent transfer registration application.
 * Numbers, dates and statuses are all text, so no field is parsed, range-checked or cross-checked
 * against another. Every field starts null until set.
 */
package cn.syvatec.realestate.domain.exchange.entity.bdcscdjzmCx;

import io.swagger.annotations.ApiModelProperty;

public class BdcscdjzmCxDTO {

    @ApiModelProperty(value = "房屋用途")
    private String fwyt;

    /**
     * Set independently of fwyt, and nothing here derives this name from the code, so the two can
     * disagree unless the caller fills both; the same holds for fwxzmc and fwxz, and for fwjgmc
     * and fwjg.
     */
    @ApiModelProperty(value = "房屋用途mc")
    private String fwytmc;

    /**
     * This area, like jzmj, zdzhmj, ggftmj, dytdmj and snjzmj, is text, so it must be parsed
     * before it is compared or added; compared as strings, "120" sorts before "90.5" because '1'
     * precedes '9'.
     */
    @ApiModelProperty(value = "分摊土地面积")
    private String fttdmj;

    @ApiModelProperty(value = "抵押情况")
    private String dyqk;

    @ApiModelProperty(value = "查封情况")
    private String cfqk;

    /**
     * Years and dates here, in zzrq and in jgsj are free text with no enforced format, so callers
     * comparing or sorting them must agree on a format first.
     */
    @ApiModelProperty(value = "建成年份")
    private String jcnf;

    @ApiModelProperty(value = "不动产单元号")
    private String bdcdyh;

    @ApiModelProperty(value = "异议情况")
    private String yyqk;

    @ApiModelProperty(value = "坐落")
    private String zl;

    @ApiModelProperty(value = "房屋性质")
    private String fwxz;

    @ApiModelProperty(value = "房屋性质mc")
    private String fwxzmc;

    /**
     * Carries the same annotation text as bdcqzh in BdcqzsCxQlrDTO but a different name, so
     * copying between the two classes by matching property names would not pair them; they must be
     * mapped by hand.
     */
    @ApiModelProperty(value = "不动产权证号")
    private String fczh;

    @ApiModelProperty(value = "房屋结构")
    private String fwjg;

    @ApiModelProperty(value = "房屋结构mc")
    private String fwjgmc;

    @ApiModelProperty(value = "终止日期")
    private String zzrq;

    /**
     * zcs and szc both hold floor numbers as text, so a check such as szc not exceeding zcs must
     * parse both; nothing here performs it.
     */
    @ApiModelProperty(value = "总层数")
    private String zcs;

    @ApiModelProperty(value = "权利类型")
    private String qllx;

    @ApiModelProperty(value = "竣工时间")
    private String jgsj;

    @ApiModelProperty(value = "土地用途")
    private String zdzhyt;

    @ApiModelProperty(value = "建筑面积")
    private String jzmj;

    @ApiModelProperty(value = "宗地面积")
    private String zdzhmj;

    @ApiModelProperty(value = "公共分摊面积")
    private String ggftmj;

    @ApiModelProperty(value = "独用土地面积")
    private String dytdmj;

    @ApiModelProperty(value = "室内建筑面积")
    private String snjzmj;

    @ApiModelProperty(value = "地籍号")
    private String djh;

    @ApiModelProperty(value = "使用权性质")
    private String zdzhqlxz;

    @ApiModelProperty(value = "预售许可证号")
    private String ysxkzh;

    @ApiModelProperty(value = "项目id")
    private String proid;

    @ApiModelProperty(value = "所在层")
    private String szc;

    /**
     * A free String with no restriction to particular values, so code that writes it and code that
     * reads it must agree on its encoding.
     */
    @ApiModelProperty(value = "同步申请商品房转移登记")
    private String zydjybsq;

    public String getFwytmc() {
        return fwytmc;
    }

    public void setFwytmc(String fwytmc) {
        this.fwytmc = fwytmc;
    }

    public String getFwxzmc() {
        return fwxzmc;
    }

    public void setFwxzmc(String fwxzmc) {
        this.fwxzmc = fwxzmc;
    }

    public String getFwjgmc() {
        return fwjgmc;
    }

    public void setFwjgmc(String fwjgmc) {
        this.fwjgmc = fwjgmc;
    }

    public String getFwyt() {
        return fwyt;
    }

    public void setFwyt(String fwyt) {
        this.fwyt = fwyt;
    }

    public String getFttdmj() {
        return fttdmj;
    }

    public void setFttdmj(String fttdmj) {
        this.fttdmj = fttdmj;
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

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public String getYyqk() {
        return yyqk;
    }

    public void setYyqk(String yyqk) {
        this.yyqk = yyqk;
    }

    public String getZl() {
        return zl;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }

    public String getFwxz() {
        return fwxz;
    }

    public void setFwxz(String fwxz) {
        this.fwxz = fwxz;
    }

    public String getFczh() {
        return fczh;
    }

    public void setFczh(String fczh) {
        this.fczh = fczh;
    }

    public String getFwjg() {
        return fwjg;
    }

    public void setFwjg(String fwjg) {
        this.fwjg = fwjg;
    }

    public String getZzrq() {
        return zzrq;
    }

    public void setZzrq(String zzrq) {
        this.zzrq = zzrq;
    }

    public String getZcs() {
        return zcs;
    }

    public void setZcs(String zcs) {
        this.zcs = zcs;
    }

    public String getQllx() {
        return qllx;
    }

    public void setQllx(String qllx) {
        this.qllx = qllx;
    }

    public String getJgsj() {
        return jgsj;
    }

    public void setJgsj(String jgsj) {
        this.jgsj = jgsj;
    }

    public String getZdzhyt() {
        return zdzhyt;
    }

    public void setZdzhyt(String zdzhyt) {
        this.zdzhyt = zdzhyt;
    }

    public String getJzmj() {
        return jzmj;
    }

    public void setJzmj(String jzmj) {
        this.jzmj = jzmj;
    }

    public String getZdzhmj() {
        return zdzhmj;
    }

    public void setZdzhmj(String zdzhmj) {
        this.zdzhmj = zdzhmj;
    }

    public String getGgftmj() {
        return ggftmj;
    }

    public void setGgftmj(String ggftmj) {
        this.ggftmj = ggftmj;
    }

    public String getDytdmj() {
        return dytdmj;
    }

    public void setDytdmj(String dytdmj) {
        this.dytdmj = dytdmj;
    }

    public String getSnjzmj() {
        return snjzmj;
    }

    public void setSnjzmj(String snjzmj) {
        this.snjzmj = snjzmj;
    }

    public String getDjh() {
        return djh;
    }

    public void setDjh(String djh) {
        this.djh = djh;
    }

    public String getZdzhqlxz() {
        return zdzhqlxz;
    }

    public void setZdzhqlxz(String zdzhqlxz) {
        this.zdzhqlxz = zdzhqlxz;
    }

    public String getYsxkzh() {
        return ysxkzh;
    }

    public void setYsxkzh(String ysxkzh) {
        this.ysxkzh = ysxkzh;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getSzc() {
        return szc;
    }

    public void setSzc(String szc) {
        this.szc = szc;
    }

    public String getZydjybsq() {
        return zydjybsq;
    }

    public void setZydjybsq(String zydjybsq) {
        this.zydjybsq = zydjybsq;
    }

    @Override
    public String toString() {
        // Prints all thirty fields in declaration order with every value quoted, so a mostly empty
        // record still yields a long run of ='null' entries.
        return "BdcscdjzmCxDTO{" +
                "fwyt='" + fwyt + '\'' +
                ", fwytmc='" + fwytmc + '\'' +
                ", fttdmj='" + fttdmj + '\'' +
                ", dyqk='" + dyqk + '\'' +
                ", cfqk='" + cfqk + '\'' +
                ", jcnf='" + jcnf + '\'' +
                ", bdcdyh='" + bdcdyh + '\'' +
                ", yyqk='" + yyqk + '\'' +
                ", zl='" + zl + '\'' +
                ", fwxz='" + fwxz + '\'' +
                ", fwxzmc='" + fwxzmc + '\'' +
                ", fczh='" + fczh + '\'' +
                ", fwjg='" + fwjg + '\'' +
                ", fwjgmc='" + fwjgmc + '\'' +
                ", zzrq='" + zzrq + '\'' +
                ", zcs='" + zcs + '\'' +
                ", qllx='" + qllx + '\'' +
                ", jgsj='" + jgsj + '\'' +
                ", zdzhyt='" + zdzhyt + '\'' +
                ", jzmj='" + jzmj + '\'' +
                ", zdzhmj='" + zdzhmj + '\'' +
                ", ggftmj='" + ggftmj + '\'' +
                ", dytdmj='" + dytdmj + '\'' +
                ", snjzmj='" + snjzmj + '\'' +
                ", djh='" + djh + '\'' +
                ", zdzhqlxz='" + zdzhqlxz + '\'' +
                ", ysxkzh='" + ysxkzh + '\'' +
                ", proid='" + proid + '\'' +
                ", szc='" + szc + '\'' +
                ", zydjybsq='" + zydjybsq + '\'' +
                '}';
    }
}
