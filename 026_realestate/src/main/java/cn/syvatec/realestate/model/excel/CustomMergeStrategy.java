/*
 * Merges vertically adjacent cells in chosen columns when they hold the same text, while EasyExcel
 * writes a sheet. Each written cell goes through merge() to mergeCol, which reads its text with
 * getCellValue and keeps one open run of equal values per column in startRowMap. When the value
 * changes, or the last data row is reached, the run goes to mergeGroupColumn, which adds a merged
 * region only if it spans more than one row. The last row is found from the first row index seen
 * plus count, so count must equal the number of data rows written.
 */
package cn.syvatec.realestate.model.excel;

import com.alibaba.excel.metadata.Head;
import org.apache.commons.collections4.CollectionUtils;
import com.alibaba.excel.util.StringUtils;
import com.alibaba.excel.write.merge.AbstractMergeStrategy;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.CellRangeAddress;

/**
 * @description: 自定义合并单元格的策略
 */
public  class CustomMergeStrategy extends AbstractMergeStrategy {

    /**
     * 需要合并的列索引
     */
    private List<Integer> columnIndexs;
    /**
     * 起始行
     */
    private Integer startRow;
    /**
     * 总行数
     */
    private Integer count;

    /**
     * 合并单元格映射关系
     */
    private Map<Integer, MergeCellRangeAddress> startRowMap = new HashMap<>(2);


    /**
     * @param mergeColIndex 需要合并的列
     */
    public CustomMergeStrategy(Integer[] mergeColIndex,Integer count){
        // Arrays.asList wraps the given array, so mergeColIndex must not be null.
        this.columnIndexs = Arrays.asList(mergeColIndex);
        // count is the number of data rows, e.g. startRow 3 and count 4 make row 6 the last row.
        this.count = count;
    }
    @Override
    protected void merge(Sheet sheet, Cell cell, Head head, Integer relativeRowIndex) {
        mergeCol(sheet, cell);
    }
    /**
     * 合并单元格
     * @param sheet sheet
     * @param cell 当前单元格
     */
    private void mergeCol(Sheet sheet, Cell cell) {
        if (CollectionUtils.isEmpty(columnIndexs)) {
            return;
        }
        int rowIndex = cell.getRowIndex();
        int columIndex = cell.getColumnIndex();
        String cellValue = getCellValue(cell);
        // startRow is taken from the first cell this strategy sees and is then kept for every
        // later cell.
        if (null == startRow){
            startRow = rowIndex;
        }
        // 是否最后一行
        boolean lastRow =  startRow + count -1  == rowIndex ? true : false;
         // Only non-empty cells in a merge column start or extend a run; blank cells fall through
         // to the last-row check below.
         if (!StringUtils.isEmpty(cellValue) && (columnIndexs.contains(columIndex))){
            // 查询上一次合并单元格的数据
             MergeCellRangeAddress cellRangeAddress = startRowMap.get(columIndex);
             // The first value seen in this column opens a one-row run at this row.
             if (null == cellRangeAddress){// 初始化数据
                 startRowMap.put(columIndex,new MergeCellRangeAddress(rowIndex,rowIndex,columIndex,columIndex,cellValue));
             }else if (cellValue.equals(cellRangeAddress.getCellValue())){// 更新数据
                 // The same text as the open run stretches that run down to this row.
                 cellRangeAddress.setLastRow(rowIndex);
             }else{// 合并单元格
                 // Different text closes the previous run first; a new run is opened only when
                 // this is not the last row, because a one-row run there could never be merged.
                 mergeGroupColumn(sheet, cellRangeAddress);
                 startRowMap.remove(columIndex);
                 if (!lastRow){// 起始行为最后一行时不做初始化数据
                     startRowMap.put(columIndex,new MergeCellRangeAddress(rowIndex,rowIndex,columIndex,columIndex,cellValue));
                 }

             }
             // 处理最后行数据，值不同时上面已合并过
             if (null != cellRangeAddress && lastRow && cellValue.equals(cellRangeAddress.getCellValue())){
                 // No later cell will close a run that the last row just extended, so it is merged
                 // here; e.g. A, A, A in rows 3 to 5 with count 3 gives one region over rows 3 to
                 // 5.
                 mergeGroupColumn(sheet, cellRangeAddress);
             }
         }else if (lastRow && columnIndexs.contains(columIndex) && null != startRowMap.get(columIndex)){
             // An empty cell on the last row still closes the pending run, which ends at the row
             // above it.
             mergeGroupColumn(sheet, startRowMap.get(columIndex));
         }

    }

    /**
     * 列单元格合并
     * @param sheet sheet
     * @param cellRangeAddress 合并单元格映射关系
     */
    private void mergeGroupColumn(Sheet sheet, CellRangeAddress cellRangeAddress){
        // A run whose first and last rows are equal covers one cell and is skipped.
        if (cellRangeAddress.getLastRow() > cellRangeAddress.getFirstRow() ){
            // The unsafe variant adds the region without POI checking it for overlap with existing
            // merged regions.
            sheet.addMergedRegionUnsafe(cellRangeAddress);
        }
    }

    /**
     * 根据数据类型获取单元格数据
     */
    private String getCellValue(Cell cell) {
        String cellValue = "";
        // Cells are compared by this text, so formula cells match on their formula text rather
        // than their result, and error or unknown cells get fixed non-empty text that can form
        // runs with each other.
        switch (cell.getCellTypeEnum()) {
            case NUMERIC:
                if (DateUtil.isCellDateFormatted(cell)) {
                    cellValue = cell.toString();
                } else {
                    // For non-date numbers the formatter gives the text as displayed under the
                    // cell's number format.
                    DataFormatter dataFormatter = new DataFormatter();
                    cellValue = dataFormatter.formatCellValue(cell);
                }
                break;
            case STRING:
                cellValue = cell.getStringCellValue();
                break;
            case BOOLEAN:
                cellValue = cell.getBooleanCellValue() + "";
                break;
            case FORMULA:
                cellValue = cell.getCellFormula() + "";
                break;
            case BLANK:
                cellValue = "";
                break;
            case ERROR:
                cellValue = "非法字符";
                break;
            default:
                cellValue = "未知类型";
                break;
        }
        return cellValue;
    }
}
