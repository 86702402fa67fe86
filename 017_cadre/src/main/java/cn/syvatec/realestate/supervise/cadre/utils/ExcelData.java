/*
 * Opens spreadsheet files as POI workbooks and turns single cells into display text.
 */
package cn.syvatec.realestate.supervise.cadre.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

/**
 * Excel 读取（xls、xlsx）
 */
public class ExcelData {

    /** 文件的工作簿；不是 Excel 时为 null。 */
    public static Workbook getWorkBook(File file) {
        // WorkbookFactory tells xls from xlsx by the stream's content, and try-with-resources
        // closes the file stream even when creation fails.
        try (InputStream in = new FileInputStream(file)) {
            return WorkbookFactory.create(in);
        } catch (Exception e) {
            // Every failure, including a missing file, comes back as null, so callers cannot tell
            // an unreadable file from a non-spreadsheet.
            return null;
        }
    }

    /** 单元格的文本：数字不带多余的小数位，日期为 yyyy-MM-dd，空单元格为空串。 */
    public static String getCellValue(Cell cell) {
        if (cell == null) {
            return "";
        }
        CellType type = cell.getCellTypeEnum();
        // A formula cell is read by its cached result type, so it reads like a typed cell and is
        // not re-evaluated.
        if (type == CellType.FORMULA) {
            type = cell.getCachedFormulaResultTypeEnum();
        }
        switch (type) {
            case STRING:
                return cell.getStringCellValue().trim();
            case NUMERIC:
                if (DateUtil.isCellDateFormatted(cell)) {
                    // A new formatter is made on each call and uses the JVM's default time zone.
                    return new SimpleDateFormat("yyyy-MM-dd").format(cell.getDateCellValue());
                }
                // Going through the double's string form, then stripTrailingZeros and
                // toPlainString, drops the ".0" without scientific notation: 3.0 gives "3", and
                // 1.0E7 gives "10000000".
                return new BigDecimal(String.valueOf(cell.getNumericCellValue())).stripTrailingZeros().toPlainString();
            case BOOLEAN:
                return String.valueOf(cell.getBooleanCellValue());
            default:
                return "";
        }
    }
}
