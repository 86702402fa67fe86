/*
 * Maps selected spreadsheet columns to strings for EasyExcel reading, with zero-based indexes:
 * index 0 holds the region code and 9 and 11 to 14 hold the counts. Columns 1 to 8, 10 and any
 * past 14 are not read into this class.
 */
package cn.syvatec.realestate.supervise.platform.model.report;

import com.alibaba.excel.annotation.ExcelProperty;

public class ZjdYbb {

    @ExcelProperty(index = 0)
    private String qhdm;
    /**
     * Index 9 is the tenth column, and index 10 is skipped before the next field.
     */
    @ExcelProperty(index = 9)
    private String ybbydjfzzds;
    /**
     * The gap means the eleventh column is never bound; reading it would need a new field with
     * index = 10 set explicitly.
     */
    @ExcelProperty(index = 11)
    private String ybbydjfzzdszs;
    @ExcelProperty(index = 12)
    private String ybbwdjfzzds;
    @ExcelProperty(index = 13)
    private String ybbydjfzzdsfwyt;
    /**
     * Values stay strings, so any count summed across rows must be parsed first.
     */
    @ExcelProperty(index = 14)
    private String ybbydjfzzdsfzl;

    public String getQhdm() {
        return qhdm;
    }

    public void setQhdm(String qhdm) {
        this.qhdm = qhdm;
    }

    public String getYbbydjfzzds() {
        return ybbydjfzzds;
    }

    public void setYbbydjfzzds(String ybbydjfzzds) {
        this.ybbydjfzzds = ybbydjfzzds;
    }

    public String getYbbydjfzzdszs() {
        return ybbydjfzzdszs;
    }

    public void setYbbydjfzzdszs(String ybbydjfzzdszs) {
        this.ybbydjfzzdszs = ybbydjfzzdszs;
    }

    public String getYbbwdjfzzds() {
        return ybbwdjfzzds;
    }

    public void setYbbwdjfzzds(String ybbwdjfzzds) {
        this.ybbwdjfzzds = ybbwdjfzzds;
    }

    public String getYbbydjfzzdsfwyt() {
        return ybbydjfzzdsfwyt;
    }

    public void setYbbydjfzzdsfwyt(String ybbydjfzzdsfwyt) {
        this.ybbydjfzzdsfwyt = ybbydjfzzdsfwyt;
    }

    public String getYbbydjfzzdsfzl() {
        return ybbydjfzzdsfzl;
    }

    public void setYbbydjfzzdsfzl(String ybbydjfzzdsfzl) {
        this.ybbydjfzzdsfzl = ybbydjfzzdsfzl;
    }
}
