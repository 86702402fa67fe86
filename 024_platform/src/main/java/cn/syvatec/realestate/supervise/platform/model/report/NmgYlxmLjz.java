/*
 * Describes one row of NMG_YLXM_LJZ, keyed by ljzid, that EasyExcel can also read or write by
 * column position. Twelve fields carry @ExcelProperty indices 0 to 11, while ljzid and xmxh carry
 * none.
 */
package cn.syvatec.realestate.supervise.platform.model.report;

import com.alibaba.excel.annotation.ExcelProperty;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "NMG_YLXM_LJZ")
public class NmgYlxmLjz implements Serializable{
    @Id
    private String ljzid;
    private String xmxh;
    /**
     * Columns are matched by index, not by header text, and index 0 is the first spreadsheet
     * column. Swapping two indices therefore swaps which cells land in xmmc and xzqmc.
     */
    @ExcelProperty(index = 0)
    private String xmmc;
    @ExcelProperty(index = 1)
    private String xzqmc;
    @ExcelProperty(index = 2)
    private String xzqdm;
    @ExcelProperty(index = 3)
    private String xh;
    @ExcelProperty(index = 4)
    private String dh;
    @ExcelProperty(index = 5)
    private String zl;
    @ExcelProperty(index = 6)
    private Integer fwzcs;
    @ExcelProperty(index = 7)
    private Integer fwzts;
    @ExcelProperty(index = 8)
    private Double jzmj;
    @ExcelProperty(index = 9)
    private String bz;
    /**
     * jgrq is a Date, so the cell at index 10 must convert to a date. getJgrq hands back the
     * stored Date object itself, so changing that object changes this record.
     */
    @ExcelProperty(index = 10)
    private Date jgrq;
    @ExcelProperty(index = 11)
    private String xqmc;

    /**
     * Declaring the one-argument constructor removes Java's implicit default one. This explicit
     * no-arg constructor keeps instantiation by reflection, as EasyExcel and bean mappers do it,
     * available.
     */
    public NmgYlxmLjz(){}

    /**
     * Sets only the key; every other field starts null.
     */
    public NmgYlxmLjz(String ljzid){
        this.ljzid = ljzid;
    }

    public String getLjzid() {
        return ljzid;
    }

    public void setLjzid(String ljzid) {
        this.ljzid = ljzid;
    }

    public String getXmxh() {
        return xmxh;
    }

    public void setXmxh(String xmxh) {
        this.xmxh = xmxh;
    }

    public String getXmmc() {
        return xmmc;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public String getXzqmc() {
        return xzqmc;
    }

    public void setXzqmc(String xzqmc) {
        this.xzqmc = xzqmc;
    }

    public String getXzqdm() {
        return xzqdm;
    }

    public void setXzqdm(String xzqdm) {
        this.xzqdm = xzqdm;
    }

    public String getXh() {
        return xh;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public String getDh() {
        return dh;
    }

    public void setDh(String dh) {
        this.dh = dh;
    }

    public String getZl() {
        return zl;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }

    public Integer getFwzcs() {
        return fwzcs;
    }

    public void setFwzcs(Integer fwzcs) {
        this.fwzcs = fwzcs;
    }

    public Integer getFwzts() {
        return fwzts;
    }

    public void setFwzts(Integer fwzts) {
        this.fwzts = fwzts;
    }

    public Double getJzmj() {
        return jzmj;
    }

    public void setJzmj(Double jzmj) {
        this.jzmj = jzmj;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public Date getJgrq() {
        return jgrq;
    }

    public void setJgrq(Date jgrq) {
        this.jgrq = jgrq;
    }

    public String getXqmc() {
        return xqmc;
    }

    public void setXqmc(String xqmc) {
        this.xqmc = xqmc;
    }
}
