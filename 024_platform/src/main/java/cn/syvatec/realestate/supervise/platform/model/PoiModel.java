/*
 * Pairs a String content with three boxed Integer positions, firstRow, lastRow and cellIndex,
 * through plain getters and setters.
 */
package cn.syvatec.realestate.supervise.platform.model;

public class PoiModel {
    private String content;
    /**
     * These three start as null, so unboxing one to int before its setter runs throws a
     * NullPointerException.
     */
    private Integer firstRow;
    private Integer lastRow;
    private Integer cellIndex;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getFirstRow() {
        return firstRow;
    }

    public void setFirstRow(Integer firstRow) {
        this.firstRow = firstRow;
    }

    public Integer getLastRow() {
        return lastRow;
    }

    public void setLastRow(Integer lastRow) {
        this.lastRow = lastRow;
    }

    public Integer getCellIndex() {
        return cellIndex;
    }

    public void setCellIndex(Integer cellIndex) {
        this.cellIndex = cellIndex;
    }
}
