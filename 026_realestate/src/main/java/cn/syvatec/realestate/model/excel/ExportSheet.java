/*
 * Holds the settings for exporting one template sheet, which ExportExcelUtil.WriteSheet reads: the
 * target sheet number and name and whether to rename it, the list rows and an optional fill key, a
 * head object, column-merge options and an optional entity class for the writer.
 */
package cn.syvatec.realestate.model.excel;

import java.util.List;

public class ExportSheet{
    /**
     * sheet名字
     */
    private String sheetName;
    /**
     * sheet 编号从0开始
     */
    private Integer sheetNo;
    /**
     * sheet页中数据的填充key
     */
    private String bodyKey;
    /**
     * sheet页中数据
     */
    private List bodys ;
    /**
     * sheet页中头数据
     */
    private Object head ;
    /**
     * 是否更新sheet名字
     */
    private  boolean updateSheetName;

    /**
     * 是否合并单元格
     */
    private boolean mergeCol ;
    /**
     * 需要合并的列下标
     */
    private Integer[] mergeColIndexs ;
    /**
     * 导出实体类
     */
    private Class cls ;
    /**
     * sheet页中其它表格
     */
    private List<ExportSheetTable> sheetTables;

    public ExportSheet() {
    }

    /**
     * With updateSheetName true and a non-empty sheetName, WriteSheet targets sheetNo and
     * registers a handler that renames it.
     */
    public ExportSheet(String sheetName, Integer sheetNo, List bodys, Object head,boolean updateSheetName) {
        this.sheetName = sheetName;
        this.sheetNo = sheetNo;
        this.bodys = bodys;
        this.head = head;
        this.updateSheetName = updateSheetName;
    }

    /**
     * Leaves sheetName null, so WriteSheet builds a sheet with neither number nor name and sheetNo
     * is not passed on.
     */
    public ExportSheet(Integer sheetNo, List bodys, Object head) {
        this.sheetNo = sheetNo;
        this.bodys = bodys;
        this.head = head;
    }

    public String getSheetName() {
        return sheetName;
    }

    public void setSheetName(String sheetName) {
        this.sheetName = sheetName;
    }

    public Integer getSheetNo() {
        return sheetNo;
    }

    public void setSheetNo(Integer sheetNo) {
        this.sheetNo = sheetNo;
    }

    public List getBodys() {
        return bodys;
    }

    public void setBodys(List bodys) {
        this.bodys = bodys;
    }

    public Object getHead() {
        return head;
    }

    public void setHead(Object head) {
        this.head = head;
    }

    public boolean isUpdateSheetName() {
        return updateSheetName;
    }

    public void setUpdateSheetName(boolean updateSheetName) {
        this.updateSheetName = updateSheetName;
    }

    public boolean isMergeCol() {
        return mergeCol;
    }

    public void setMergeCol(boolean mergeCol) {
        this.mergeCol = mergeCol;
    }

    /**
     * Used only when mergeCol is true; each entry is compared with the column index of every
     * written cell.
     */
    public Integer[] getMergeColIndexs() {
        return mergeColIndexs;
    }

    /**
     * A null array here makes the merge strategy's constructor throw once mergeCol is true.
     */
    public void setMergeColIndexs(Integer[] mergeColIndexs) {
        this.mergeColIndexs = mergeColIndexs;
    }

    public String getBodyKey() {
        return bodyKey;
    }

    public void setBodyKey(String bodyKey) {
        this.bodyKey = bodyKey;
    }

    /**
     * When non-null, this class is given to EasyExcel.write as the head class for the workbook.
     */
    public Class getCls() {
        return cls;
    }

    public void setCls(Class cls) {
        this.cls = cls;
    }

    public List<ExportSheetTable> getSheetTables() {
        return sheetTables;
    }

    public void setSheetTables(List<ExportSheetTable> sheetTables) {
        this.sheetTables = sheetTables;
    }
}
