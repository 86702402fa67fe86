/*
 * Maps selected spreadsheet columns to strings for EasyExcel reading. ExcelProperty indexes are
 * zero-based, so index 0 is the first column and 8 to 11 are the ninth to twelfth. Columns 1 to 7
 * and any past 11 have no field and are ignored.
 */
package cn.syvatec.realestate.supervise.platform.model.report;

import com.alibaba.excel.annotation.ExcelProperty;

public class YbbFzs {

    /**
     * Region code, taken from the first column, lets a row be matched to a district.
     */
    @ExcelProperty(index = 0)
    private String qhdm;
    @ExcelProperty(index = 8)
    private String ybbzdszs;
    @ExcelProperty(index = 9)
    private String ybbzdsfwysyq;
    /**
     * Indexes 8 to 11 are consecutive; shifting the sheet's columns means updating each index
     * here.
     */
    @ExcelProperty(index = 10)
    private String ybbzdmjzs;
    @ExcelProperty(index = 11)
    private String ybbzdmjfwsyq;

    public String getQhdm() {
        return qhdm;
    }

    public void setQhdm(String qhdm) {
        this.qhdm = qhdm;
    }

    public String getYbbzdszs() {
        return ybbzdszs;
    }

    public void setYbbzdszs(String ybbzdszs) {
        this.ybbzdszs = ybbzdszs;
    }

    public String getYbbzdsfwysyq() {
        return ybbzdsfwysyq;
    }

    public void setYbbzdsfwysyq(String ybbzdsfwysyq) {
        this.ybbzdsfwysyq = ybbzdsfwysyq;
    }

    public String getYbbzdmjzs() {
        return ybbzdmjzs;
    }

    public void setYbbzdmjzs(String ybbzdmjzs) {
        this.ybbzdmjzs = ybbzdmjzs;
    }

    public String getYbbzdmjfwsyq() {
        return ybbzdmjfwsyq;
    }

    public void setYbbzdmjfwsyq(String ybbzdmjfwsyq) {
        this.ybbzdmjfwsyq = ybbzdmjfwsyq;
    }
}
