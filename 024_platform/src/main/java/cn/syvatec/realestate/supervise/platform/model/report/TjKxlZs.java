/*
 * Holds one row of a per-district report in the same shape as TjKxlZm, with thirteen paired
 * attributes instead of eight: each attribute has a field ending in kxl and one ending in qsz,
 * followed by a single df value. Only the district fields, the location, unit number, right type,
 * agency, time and certificate pairs overlap with TjKxlZm. Neither class extends the other, so
 * code that handles both must map each one separately. Every value is a String, set and returned
 * unchanged, with nothing derived inside the class.
 */
package cn.syvatec.realestate.supervise.platform.model.report;

import java.io.Serializable;

/**
 * Fields default to null and setters accept any value, including null and empty strings, so
 * readers must not assume a pair is filled on both sides.
 */
public class TjKxlZs implements Serializable {

    private String qxmc; // 区县名称
    private String qxdm; // 区县代码

    /**
     * Each kxl/qsz pair shares one label; keep both halves and their four accessors together when
     * editing an attribute.
     */
    private String qlrmckxl;    // 权利人名称
    private String qlrmcqsz;    // 权利人名称

    /**
     * Holds the right holder's identity number as text, so leading zeros and trailing letters
     * survive, which a numeric type would not keep.
     */
    private String qlrzjhkxl;   // 权利人证件号
    private String qlrzjhqsz;   // 权利人证件号

    private String gyqkkxl;     // 共有情况
    private String gyqkqsz;     // 共有情况

    private String zlkxl;       // 坐落
    private String zlqsz;       // 坐落

    private String bdcdyhkxl;   // 不动产单元号
    private String bdcdyhqsz;   // 不动产单元号

    private String qllxkxl;   // 权利类型
    private String qllxqsz;   // 权利类型

    private String qlxzkxl;   // 权利性质
    private String qlxzqsz;   // 权利性质

    private String ytkxl;   // 用途
    private String ytqsz;   // 用途

    /**
     * Area is text here, so a value such as 120.50 stays "120.50" with its trailing zero, and
     * totals across rows need the caller to parse each side first.
     */
    private String mjkxl;   // 面积
    private String mjqsz;   // 面积

    /**
     * No date or duration type is used, so the format of the period is whatever the filling code
     * wrote and comparisons on it are plain string comparisons unless parsed.
     */
    private String syqxkxl; // 使用期限
    private String syqxqsz; // 使用期限

    private String djjgkxl;     // 登记机构
    private String djjgqsz;     // 登记机构

    /**
     * Registration time is also stored as text, so sorting two values with compareTo orders them
     * character by character, not by time.
     */
    private String djsjkxl;     // 登记时间
    private String djsjqsz;     // 登记时间

    private String bdcqzhkxl;   // 不动产权证号
    private String bdcqzhqsz;   // 不动产权证号

    /**
     * The score is text like every other field; the class does not derive it from the pairs above.
     */
    private String df;          // 得分

    /**
     * Accessors pair one-to-one with fields by the getX/setX pattern.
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

    public String getQlrzjhkxl() {
        return qlrzjhkxl;
    }

    public void setQlrzjhkxl(String qlrzjhkxl) {
        this.qlrzjhkxl = qlrzjhkxl;
    }

    public String getQlrzjhqsz() {
        return qlrzjhqsz;
    }

    public void setQlrzjhqsz(String qlrzjhqsz) {
        this.qlrzjhqsz = qlrzjhqsz;
    }

    public String getGyqkkxl() {
        return gyqkkxl;
    }

    public void setGyqkkxl(String gyqkkxl) {
        this.gyqkkxl = gyqkkxl;
    }

    public String getGyqkqsz() {
        return gyqkqsz;
    }

    public void setGyqkqsz(String gyqkqsz) {
        this.gyqkqsz = gyqkqsz;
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

    public String getQlxzkxl() {
        return qlxzkxl;
    }

    public void setQlxzkxl(String qlxzkxl) {
        this.qlxzkxl = qlxzkxl;
    }

    public String getQlxzqsz() {
        return qlxzqsz;
    }

    public void setQlxzqsz(String qlxzqsz) {
        this.qlxzqsz = qlxzqsz;
    }

    public String getYtkxl() {
        return ytkxl;
    }

    public void setYtkxl(String ytkxl) {
        this.ytkxl = ytkxl;
    }

    public String getYtqsz() {
        return ytqsz;
    }

    public void setYtqsz(String ytqsz) {
        this.ytqsz = ytqsz;
    }

    public String getMjkxl() {
        return mjkxl;
    }

    public void setMjkxl(String mjkxl) {
        this.mjkxl = mjkxl;
    }

    public String getMjqsz() {
        return mjqsz;
    }

    public void setMjqsz(String mjqsz) {
        this.mjqsz = mjqsz;
    }

    public String getSyqxkxl() {
        return syqxkxl;
    }

    public void setSyqxkxl(String syqxkxl) {
        this.syqxkxl = syqxkxl;
    }

    public String getSyqxqsz() {
        return syqxqsz;
    }

    public void setSyqxqsz(String syqxqsz) {
        this.syqxqsz = syqxqsz;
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
     * Stores the value unchanged; null or an empty string is kept as given.
     */
    public void setDf(String df) {
        this.df = df;
    }
}
