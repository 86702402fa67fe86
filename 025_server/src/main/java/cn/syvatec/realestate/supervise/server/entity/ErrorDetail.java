/*
 * Holds one mismatch found by a check, pairing a row number and file name with a unit code and the
 * differing content; it is filled through setters and read back through getters.
 */
package cn.syvatec.realestate.supervise.server.entity;

//工程检测结果
public class ErrorDetail {
    /**
     * Being an int, rownum reads as 0 until setRownum is called.
     */
    private int     rownum;             //行号
    private String  fileName;           //文件名
    private String  bdcdyh;             //不动产单元号
    private String  bwjcjg;             //检测不一致内容

    public int getRownum() {
        return rownum;
    }

    public String getFileName() {
        return fileName;
    }

    public String getBdcdyh() {
        return bdcdyh;
    }

    public String getBwjcjg() {
        return bwjcjg;
    }

    public void setRownum(int rownum) {
        this.rownum = rownum;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public void setBwjcjg(String bwjcjg) {
        this.bwjcjg = bwjcjg;
    }
}
