/*
 * Writes one CustomExportSheet to a caller-supplied stream as a single-sheet .xlsx workbook.
 * exportExcelCustom fills rows top-down with one running row counter: header rows come first, each
 * cell styled from its CustomExportHead, then one row per body element. For each body cell, the
 * key picks the value from a Map entry, the whole String, or a field found by findField. Merged
 * regions are added after all rows, and the workbook is then written and closed, leaving the
 * stream open.
 */
package cn.syvatec.realestate.util;

import cn.syvatec.realestate.model.excel.CustomExporBody;
import cn.syvatec.realestate.model.excel.CustomExportHead;
import cn.syvatec.realestate.model.excel.CustomExportHeadRow;
import cn.syvatec.realestate.model.excel.CustomExportSheet;

import com.alibaba.excel.util.DateUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * 导出excel
 * 参数为固定定义 @see cn.syvatec.realestate.model.excel.CustomExportSheet
 */
public class CustomExportExcelUtil {

    /**
     * 导出excel,带样式
     *
     * @param outputStream
     * @param customExportSheet
     * @throws IOException
     */
    public static void exportExcelCustom(OutputStream outputStream, CustomExportSheet customExportSheet) throws IOException {

        //创建一个workbook 对应一个excel应用文件
        XSSFWorkbook wb = new XSSFWorkbook();
        XSSFSheet sheet;
        if (null != customExportSheet.getSheetName())
            sheet = wb.createSheet(customExportSheet.getSheetName());
        else sheet = wb.createSheet();

        // Shared by the header and body loops, so with two header rows the first data row lands at
        // index 2.
        int rowNum = 0;
        List<CustomExportHeadRow> customExportHeadRows = customExportSheet.getHeads();
        if (CollectionUtils.isNotEmpty(customExportHeadRows)) {
            // 循环头行
            for (CustomExportHeadRow customExportHeadRow : customExportHeadRows) {
                // 在sheet表中添加表头第rowNum行
                XSSFRow row = sheet.createRow(rowNum++);
                // row定义了单元格(一行)
                if (null != customExportHeadRow.getRowHeight()) {
                    row.setHeight(customExportHeadRow.getRowHeight());
                }

                List<CustomExportHead> headCols = customExportHeadRow.getHeadList();
                if (CollectionUtils.isNotEmpty(headCols)) {
                    // Cell index equals list position, so a header list needs one entry per
                    // column, starting at column 0.
                    for (int i = 0; i < headCols.size(); i++) {
                        CustomExportHead headCol = headCols.get(i);

                        // 单元格,第i列
                        XSSFCell cell = row.createCell(i);
                        // 在单元格中输入一些内容
                        cell.setCellValue(headCol.getTitle());

                        // Column width applies to the whole sheet, so when several header rows set
                        // a width for the same column, the last row processed wins.
                        if (null != headCol.getColWidth()) {
                            sheet.setColumnWidth(i, headCol.getColWidth());
                        }
                        cell.setCellStyle(createHeadCellStyle(wb, headCol));
                    }
                }
            }
        }

        // 内容列
        CustomExporBody customExporBody = customExportSheet.getBody();
        String[] keys = null;
        List list = null;
        if (null != customExporBody) {
            keys = customExporBody.getKeys();
            list = customExporBody.getDatas();
        }

        // Body rows are written only when the keys array is non-null and the data list is
        // non-empty.
        if (null != keys && CollectionUtils.isNotEmpty(list)) {
            // 设置单元格样式(水平+垂直居中)
            CellStyle cellStyle = createContentCellStyle(wb, customExporBody);

            for (Object object : list) {
                // 在sheet表中添加内容第rowNum行
                XSSFRow row = sheet.createRow(rowNum++);

                for (int j = 0; j < keys.length; j++) {
                    // 单元格,第j列
                    XSSFCell cell = row.createCell(j);

                    String key = keys[j];

                    Object value = null;
                    // Lookup depends on the element type: a Map is read with get(key), a String is
                    // copied into every column of its row, and any other object is read field by
                    // field through reflection.
                    if (object instanceof Map) {
                        Map map = (Map) object;
                        value = map.get(key);
                    } else if (object instanceof String) {
                        value = object;
                    } else {
                        try {
                            // Fields declared on the element's class or a superclass are found;
                            // a missing field leaves the value null.
                            Field field = findField(object.getClass(), key);
                            if (null != field) {
                                field.setAccessible(true);
                                value = field.get(object);
                            }
                        } catch (Exception e) {
                            // Reflection failures are only printed; value stays null and the cell
                            // is written blank below.
                            e.printStackTrace();
                        }
                    }

                    if (null == value) {
                        // rowNum was already incremented, so the logged row is one-based while
                        // column j is zero-based; e.g. the first data cell after one header row
                        // logs row 2, column 0.
                        System.out.println("excel 导出，第 [" + rowNum + "] 行，第 [" + j + "] 列，key [" + key + "] 未获取到值！");
                        // A blank string replaces null so String.valueOf does not write the text
                        // "null".
                        value = "";
                    }

                    String str = "";
                    // Dates become text in this pattern through EasyExcel's DateUtils; other
                    // values, e.g. the Double 12.5, become their String.valueOf text, so every
                    // body cell holds a string rather than a number.
                    if (value instanceof Date) {
                        str = DateUtils.format((Date) value, "yyyyMMdd HH:mm:ss");
                    } else {
                        str = String.valueOf(value);
                    }
                    // 在单元格中输入一些内容
                    cell.setCellValue(str);
                    cell.setCellStyle(cellStyle);
                }
            }
        }

        if (CollectionUtils.isNotEmpty(customExportSheet.getMerges())) {
            for (Integer[] merge : customExportSheet.getMerges()) {
                if (merge.length != 4) continue;
                sheet.addMergedRegion(new CellRangeAddress(merge[0], merge[1], merge[2], merge[3]));
            }
        }
        // 输出Excel文件
        try {
            // close runs in finally so the workbook's resources are released even when writing
            // fails; outputStream itself is not closed here.
            wb.write(outputStream);
        } finally {
            wb.close();
        }
    }

    /**
     * Walks from clazz up through its superclasses until getSuperclass returns null and returns
     * the first declared field with that name, so a subclass field hides a same-named one higher
     * up. It returns null when none matches, and interfaces are not searched.
     */
    private static Field findField(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // 继续查找父类
            }
        }
        return null;
    }

    /**
     * 设置表头样式
     *
     * @param wb
     * @param head
     * @return
     */
    private static XSSFCellStyle createHeadCellStyle(XSSFWorkbook wb, CustomExportHead head) {
        XSSFFont headerFont;

        //添加样式(对齐方式由head定义)
        XSSFCellStyle cellStyle = wb.createCellStyle();
        cellStyle.setAlignment(head.getHorizontalAlignment());
        cellStyle.setVerticalAlignment(head.getVerticalAlignment());
        // Thin borders go on all four sides only when border is true; otherwise the cell keeps
        // POI's default of no border.
        if (head.isBorder()) {
            cellStyle.setBorderBottom(BorderStyle.THIN);
            cellStyle.setBorderLeft(BorderStyle.THIN);
            cellStyle.setBorderRight(BorderStyle.THIN);
            cellStyle.setBorderTop(BorderStyle.THIN);
        }

        headerFont = wb.createFont();
        headerFont.setBold(head.isBlod());
        headerFont.setFontName(head.getFontName());
        headerFont.setFontHeightInPoints(head.getFontSize());

        cellStyle.setFont(headerFont);

        return cellStyle;
    }

    /**
     * Builds the single body style: alignment and thin borders are fixed, and only the font name
     * and size come from the body definition.
     */
    private static XSSFCellStyle createContentCellStyle(XSSFWorkbook wb, CustomExporBody customExporBody) {
        //添加样式(水平+垂直居中)
        XSSFCellStyle cellStyle = wb.createCellStyle();
        cellStyle.setVerticalAlignment(VerticalAlignment.CENTER);
        cellStyle.setAlignment(HorizontalAlignment.CENTER);

        cellStyle.setBorderBottom(BorderStyle.THIN);
        cellStyle.setBorderLeft(BorderStyle.THIN);
        cellStyle.setBorderRight(BorderStyle.THIN);
        cellStyle.setBorderTop(BorderStyle.THIN);

        XSSFFont font = wb.createFont();
        font.setFontName(customExporBody.getFontName());
        font.setFontHeightInPoints(customExporBody.getFontSize());
        cellStyle.setFont(font);

        return cellStyle;
    }

}
