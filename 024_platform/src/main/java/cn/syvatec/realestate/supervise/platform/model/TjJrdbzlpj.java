/*
 * Holds one row of the TJ_JRDBZLPJ table: a region given by code, name and level, a set of
 * text-valued measures, a composite score and a statistics time. It is a plain mutable bean with
 * no logic; each getter returns its field as stored and each setter replaces it without checks or
 * conversion.
 */
package cn.syvatec.realestate.supervise.platform.model;

import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

@Table(name="TJ_JRDBZLPJ")
public class TjJrdbzlpj {
    /**
     * Marks id as the key of the mapped row; no generation strategy is declared here, so id holds
     * whatever value is set.
     */
    @Id
    private String id;
    /**
     * The region code, name and level are independent strings, and nothing here checks that they
     * describe the same region.
     */
    private String qhdm;//区域代码
    private String qhmc;//区域名称
    private String qhjb;//区划级别
    private String fdm;
    private String xzdbrzl;
    private String xzjrywl;
    private String sfzcscyw;
    private String sfwzcsbdbrz;
    private String xzjrbwl;
    private String xzhbhqls;
    private String sxyzxpf;
    private String kxlpf;
    /**
     * The score and the other measures are kept as String, so ordering or averaging them needs
     * parsing first; compared as text, "9" sorts after "10".
     */
    private String zhpf;//综合评分

    /**
     * A java.util.Date held by reference: getTjsj returns this same object, so changing the
     * returned Date changes this record too.
     */
    private Date tjsj;//统计时间

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQhdm() {
        return qhdm;
    }

    public void setQhdm(String qhdm) {
        this.qhdm = qhdm;
    }

    public String getQhmc() {
        return qhmc;
    }

    public void setQhmc(String qhmc) {
        this.qhmc = qhmc;
    }

    public String getQhjb() {
        return qhjb;
    }

    public void setQhjb(String qhjb) {
        this.qhjb = qhjb;
    }

    public String getFdm() {
        return fdm;
    }

    public void setFdm(String fdm) {
        this.fdm = fdm;
    }

    public String getXzdbrzl() {
        return xzdbrzl;
    }

    public void setXzdbrzl(String xzdbrzl) {
        this.xzdbrzl = xzdbrzl;
    }

    public String getXzjrywl() {
        return xzjrywl;
    }

    public void setXzjrywl(String xzjrywl) {
        this.xzjrywl = xzjrywl;
    }

    public String getSfzcscyw() {
        return sfzcscyw;
    }

    public void setSfzcscyw(String sfzcscyw) {
        this.sfzcscyw = sfzcscyw;
    }

    public String getSfwzcsbdbrz() {
        return sfwzcsbdbrz;
    }

    public void setSfwzcsbdbrz(String sfwzcsbdbrz) {
        this.sfwzcsbdbrz = sfwzcsbdbrz;
    }

    public String getXzjrbwl() {
        return xzjrbwl;
    }

    public void setXzjrbwl(String xzjrbwl) {
        this.xzjrbwl = xzjrbwl;
    }

    public String getXzhbhqls() {
        return xzhbhqls;
    }

    public void setXzhbhqls(String xzhbhqls) {
        this.xzhbhqls = xzhbhqls;
    }

    public String getSxyzxpf() {
        return sxyzxpf;
    }

    public void setSxyzxpf(String sxyzxpf) {
        this.sxyzxpf = sxyzxpf;
    }

    public String getKxlpf() {
        return kxlpf;
    }

    public void setKxlpf(String kxlpf) {
        this.kxlpf = kxlpf;
    }

    public String getZhpf() {
        return zhpf;
    }

    public void setZhpf(String zhpf) {
        this.zhpf = zhpf;
    }

    public Date getTjsj() {
        return tjsj;
    }

    public void setTjsj(Date tjsj) {
        this.tjsj = tjsj;
    }
}
