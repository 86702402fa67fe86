/*
 * A POI merge range whose first and last rows and columns are inclusive indexes, and which also
 * carries the string value of the cells it spans.
 */
package cn.syvatec.realestate.model.excel;

import org.apache.poi.ss.util.CellRangeAddress;

/**
 * 合并单元格区域, 带区域内单元格的值
 */
public class MergeCellRangeAddress extends CellRangeAddress {

    private final String cellValue;

    public MergeCellRangeAddress(int firstRow, int lastRow, int firstCol, int lastCol, String cellValue) {
        super(firstRow, lastRow, firstCol, lastCol);
        this.cellValue = cellValue;
    }

    public String getCellValue() {
        return cellValue;
    }
}
