/*
 * Groups one sheet row's header cells with an optional row height; the export writes each list
 * entry to the column index equal to its list position.
 */
package cn.syvatec.realestate.model.excel;

import java.util.List;

/**
 * 导出Head定义
 */
public class CustomExportHeadRow {

    private List<CustomExportHead> headList;
    /**
     * Row height in twips (1/20 point), as POI's setHeight expects; null keeps the default height.
     */
    private Short rowHeight;

    public CustomExportHeadRow() {
    }

    public CustomExportHeadRow(List<CustomExportHead> headList) {
        this.headList = headList;
    }

    public CustomExportHeadRow(List<CustomExportHead> headList, Short rowHeight) {
        this.headList = headList;
        this.rowHeight = rowHeight;
    }

    public List<CustomExportHead> getHeadList() {
        return headList;
    }

    public void setHeadList(List<CustomExportHead> headList) {
        this.headList = headList;
    }

    public Short getRowHeight() {
        return rowHeight;
    }

    public void setRowHeight(Short rowHeight) {
        this.rowHeight = rowHeight;
    }
}
