/*
 * Holds one row of a per-district report as plain strings: a district name and code, then eight
 * attributes each stored twice, once in a field ending in kxl and once in a field ending in qsz,
 * plus a df value. The class only stores and returns what it is given and computes nothing. Any
 * pairing, totalling or formatting of the values is left to the code that fills and reads it.
 * Because every field is a String, an instance can be serialized whole.
 */
package cn.syvatec.realestate.supervise.platform.model.report;

import java.io.Serializable;

/**
 * All fields start as null and no setter checks its argument, so a reader must allow for null in
 * any column that was never set.
 */
public class TjKxlZm implements Serializable {

    private String qxmc; // 区县名称
    private String qxdm; // 区县代码

    /**
     * The kxl and qsz fields of each pair carry the same label and sit side by side; when adding
     * or renaming an attribute, change both fields and all four accessors so the pairs stay in
     * step.
     */
    private String qllxkxl; // 权利类型
    private String qllxqsz; // 权利类型

    private String qlrmckxl;    // 权利人名称
    private String qlrmcqsz;    // 权利人名称

    private String ywrmckxl;    // 义务人名称
    private String ywrmcqsz;    // 义务人名称

    private String zlkxl;       // 坐落
    private String zlqsz;       // 坐落

    private String bdcdyhkxl;   // 不动产单元号
    private String bdcdyhqsz;   // 不动产单元号

    private String djjgkxl;     // 登记机构
    private String djjgqsz;     // 登记机构

    private String djsjkxl;     // 登记时间
    private String djsjqsz;     // 登记时间

    private String bdcqzhkxl;   // 不动产权证号
    private String bdcqzhqsz;   // 不动产权证号

    /**
     * The score is kept as text rather than a number, so a value such as 87.5 is held as "87.5"
     * and any sum, average or comparison needs the caller to parse it first.
     */
    private String df;          // 得分

    /**
     * Accessors follow the getX/setX pattern for each field x, so code that binds by property name
     * finds them; renaming a field without its accessors breaks that link.
     */
    public String getQxmc() {
        return qxmc;
    }

    public void setQxmc(String qxmc) {
        this.qxmc = qxmc;
    }

    public String getQxdm() {
        return qxdm;
    }

    public void setQxdm(String qxdm) {
        this.qxdm = qxdm;
    }

    public String getQllxkxl() {
        return qllxkxl;
    }

    public void setQllxkxl(String qllxkxl) {
        this.qllxkxl = qllxkxl;
    }

    public String getQllxqsz() {
        return qllxqsz;
    }

    public void setQllxqsz(String qllxqsz) {
        this.qllxqsz = qllxqsz;
    }

    public String getQlrmckxl() {
        return qlrmckxl;
    }

    public void setQlrmckxl(String qlrmckxl) {
        this.qlrmckxl = qlrmckxl;
    }

    public String getQlrmcqsz() {
        return qlrmcqsz;
    }

    public void setQlrmcqsz(String qlrmcqsz) {
        this.qlrmcqsz = qlrmcqsz;
    }

    public String getYwrmckxl() {
        return ywrmckxl;
    }

    public void setYwrmckxl(String ywrmckxl) {
        this.ywrmckxl = ywrmckxl;
    }

    public String getYwrmcqsz() {
        return ywrmcqsz;
    }

    public void setYwrmcqsz(String ywrmcqsz) {
        this.ywrmcqsz = ywrmcqsz;
    }

    public String getZlkxl() {
        return zlkxl;
    }

    public void setZlkxl(String zlkxl) {
        this.zlkxl = zlkxl;
    }

    public String getZlqsz() {
        return zlqsz;
    }

    public void setZlqsz(String zlqsz) {
        this.zlqsz = zlqsz;
    }

    public String getBdcdyhkxl() {
        return bdcdyhkxl;
    }

    public void setBdcdyhkxl(String bdcdyhkxl) {
        this.bdcdyhkxl = bdcdyhkxl;
    }

    public String getBdcdyhqsz() {
        return bdcdyhqsz;
    }

    public void setBdcdyhqsz(String bdcdyhqsz) {
        this.bdcdyhqsz = bdcdyhqsz;
    }

    public String getDjjgkxl() {
        return djjgkxl;
    }

    public void setDjjgkxl(String djjgkxl) {
        this.djjgkxl = djjgkxl;
    }

    public String getDjjgqsz() {
        return djjgqsz;
    }

    public void setDjjgqsz(String djjgqsz) {
        this.djjgqsz = djjgqsz;
    }

    public String getDjsjkxl() {
        return djsjkxl;
    }

    public void setDjsjkxl(String djsjkxl) {
        this.djsjkxl = djsjkxl;
    }

    public String getDjsjqsz() {
        return djsjqsz;
    }

    public void setDjsjqsz(String djsjqsz) {
        this.djsjqsz = djsjqsz;
    }

    public String getBdcqzhkxl() {
        return bdcqzhkxl;
    }

    public void setBdcqzhkxl(String bdcqzhkxl) {
        this.bdcqzhkxl = bdcqzhkxl;
    }

    public String getBdcqzhqsz() {
        return bdcqzhqsz;
    }

    public void setBdcqzhqsz(String bdcqzhqsz) {
        this.bdcqzhqsz = bdcqzhqsz;
    }

    public String getDf() {
        return df;
    }

    /**
     * Stores the reference exactly as passed; passing null clears the score and an empty string is
     * kept as-is.
     */
    public void setDf(String df) {
        this.df = df;
    }
}
