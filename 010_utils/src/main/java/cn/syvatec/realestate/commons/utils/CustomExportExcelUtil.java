/*
 * Writes one XLSX sheet to a stream from a CustomExportSheet description: header rows first, then
 * one data row per body item, then merged regions, and finally the workbook itself. A single
 * rowNum counter numbers all rows, so body rows start right after the last header row. Each header
 * cell gets its own style built from its CustomExportHead, while all body cells share one style
 * built from the body. A body cell's value comes from a Map entry, from the whole item when it is
 * a String, or from a field found by reflection up the class hierarchy.
 */
package cn.syvatec.realestate.commons.utils;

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

public class CustomExportExcelUtil {

    public static void exportExcelCustom(OutputStream outputStream, CustomExportSheet customExportSheet) throws IOException {
        XSSFWorkbook wb = new XSSFWorkbook();
        XSSFSheet sheet;
        // A null sheet name falls back to POI's default sheet name.
        if (null != customExportSheet.getSheetName()) {
            sheet = wb.createSheet(customExportSheet.getSheetName());
        } else {
            sheet = wb.createSheet();
        }
        XSSFCell cell;

        int rowNum = 0;

        //创建标题（如果有多行则创建多行）；
        List<CustomExportHeadRow> heads = customExportSheet.getHeads();
        if (CollectionUtils.isNotEmpty(heads)) {
            for (CustomExportHeadRow head : heads) {
                // Header rows take indexes 0 to n-1, and rowNum carries on from there into the
                // body.
                XSSFRow row = sheet.createRow(rowNum++);
                // POI's setHeight takes twentieths of a point, so a height of 400 gives a 20pt
                // row.
                if (null != head.getRowHeight()) {
                    row.setHeight(head.getRowHeight());
                }
                List<CustomExportHead> headCols = head.getHeadList();
                if (CollectionUtils.isNotEmpty(headCols)) {
                    for (int i = 0; i < headCols.size(); i++) {
                        CustomExportHead headCol = headCols.get(i);
                        cell = row.createCell(i);
                        cell.setCellValue(headCol.getTitle());
                        //列宽
                        if (null != headCol.getColWidth()) {
                            // Width is in 1/256ths of a character, so 5120 is about 20 characters.
                            // With several header rows, the last row that sets column i wins.
                            sheet.setColumnWidth(i, headCol.getColWidth());
                        }
                        //标题样式
                        cell.setCellStyle(createHeadCellStyle(wb, headCol));
                    }
                }
            }
        }

        //创建Body

        //需要导出的属性key
        String[] keys = null;
        List list = null;
        CustomExporBody body = customExportSheet.getBody();
        if (null != body) {
            keys = body.getKeys();
            list = body.getDatas();
        }
        // Rows are written only when both keys and datas are present. A null body leaves keys
        // null, so createContentCellStyle never receives a null body.
        if (null != keys && CollectionUtils.isNotEmpty(list)) {
            XSSFRow row;
            // One style object is shared by every body cell.
            CellStyle cellStyle = createContentCellStyle(wb, body);
            for (Object o : list) {
                row = sheet.createRow(rowNum++);
                for (int j = 0; j < keys.length; j++) {
                    cell = row.createCell(j);
                    String key = keys[j];
                    //通过反射或Map取值
                    Object value = null;
                    // Map items are looked up by key. A String item fills every key column with
                    // the same text. Any other object is read through the field named by the key.
                    if (o instanceof Map) {
                        Map map = (Map) o;
                        value = map.get(key);
                    } else if (o instanceof String) {
                        value = o;
                    } else {
                        try {
                            // A reflection failure is printed and leaves value null, which the
                            // blank-cell branch below then handles.
                            Field field = findField(o.getClass(), key);
                            if (null != field) {
                                field.setAccessible(true);
                                value = field.get(o);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // rowNum was already incremented, so the log shows the 1-based sheet row,
                    // while j is the 0-based column. Example: with one header row, the third body
                    // item sits at index 3 and is logged as row 4.
                    if (value == null) {
                        System.out.println("excel 导出，第 [" + rowNum + "] 行，第 [" + j + "] 列，key [" + key + "] 未获取到值！");
                        value = "";
                    }

                    String str;
                    // Every value is written as a string cell, so numbers end up as text, and
                    // dates use the fixed pattern shown.
                    if (value instanceof Date) {
                        str = DateUtils.format((Date) value, "yyyyMMdd HH:mm:ss");
                    } else {
                        str = String.valueOf(value);
                    }

                    cell.setCellValue(str);
                    //设置样式
                    cell.setCellStyle(cellStyle);
                }
            }
        }

        //合并单元格
        if (CollectionUtils.isNotEmpty(customExportSheet.getMerges())) {
            for (Integer[] merge : customExportSheet.getMerges()) {
                // The array is read as firstRow, lastRow, firstCol, lastCol, all 0-based;
                // {0,0,0,3} merges A1:D1. Arrays of any other length are skipped.
                if (merge.length == 4) {
                    sheet.addMergedRegion(new CellRangeAddress(merge[0], merge[1], merge[2], merge[3]));
                }
            }
        }

        // The workbook is closed in finally, so its resources are released even if writing to the
        // stream throws.
        try {
            wb.write(outputStream);
        } finally {
            wb.close();
        }
    }

    /**
     * Walks from clazz up through each superclass and returns the first declared field with that
     * name, so a subclass field hides a same-named superclass field. It returns null when no class
     * declares the name.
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
     * Alignment, an optional thin border on all four sides, boldness, font name and point size all
     * come from the head definition.
     */
    private static XSSFCellStyle createHeadCellStyle(XSSFWorkbook wb, CustomExportHead head) {
        XSSFCellStyle cellStyle = wb.createCellStyle();
        cellStyle.setAlignment(head.getHorizontalAlignment());
        cellStyle.setVerticalAlignment(head.getVerticalAlignment());
        if (head.isBorder()) {
            cellStyle.setBorderBottom(BorderStyle.THIN);
            cellStyle.setBorderLeft(BorderStyle.THIN);
            cellStyle.setBorderRight(BorderStyle.THIN);
            cellStyle.setBorderTop(BorderStyle.THIN);
        }
        XSSFFont headerFont = wb.createFont();
        headerFont.setBold(head.isBlod());
        headerFont.setFontName(head.getFontName());
        headerFont.setFontHeightInPoints(head.getFontSize());
        cellStyle.setFont(headerFont);
        return cellStyle;
    }

    /**
     * Body cells are always centred both ways with thin borders; only the font name and size come
     * from the body.
     */
    private static XSSFCellStyle createContentCellStyle(XSSFWorkbook wb, CustomExporBody body) {
        // 设置内容样式
        XSSFCellStyle cellStyle = wb.createCellStyle();
        cellStyle.setVerticalAlignment(VerticalAlignment.CENTER);
        cellStyle.setAlignment(HorizontalAlignment.CENTER);
        // 设置边框
        cellStyle.setBorderBottom(BorderStyle.THIN);
        cellStyle.setBorderLeft(BorderStyle.THIN);
        cellStyle.setBorderRight(BorderStyle.THIN);
        cellStyle.setBorderTop(BorderStyle.THIN);
        XSSFFont font = wb.createFont();
        font.setFontName(body.getFontName());
        font.setFontHeightInPoints(body.getFontSize());
        cellStyle.setFont(font);
        return cellStyle;
    }
}
