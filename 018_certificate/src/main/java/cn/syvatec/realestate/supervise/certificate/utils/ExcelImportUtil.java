/*
 * Reads the first sheet of an uploaded workbook into rows of trimmed display text, dropping the
 * header row and any row that holds no text.
 */
package cn.syvatec.realestate.supervise.certificate.utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

/**
 * Excel 导入
 */
public class ExcelImportUtil {
    private ExcelImportUtil() {
    }

    /**
     * 读第一张表（xls 或 xlsx）表头（首行）以下的每一行，单元格为显示的文字；空行略过
     */
    public static ArrayList<ArrayList<String>> readXls(InputStream in) throws IOException {
        ArrayList<ArrayList<String>> rows = new ArrayList<>();
        DataFormatter formatter = new DataFormatter();
        // WorkbookFactory tells xls from xlsx by the stream content, not by any file name.
        try (Workbook workbook = WorkbookFactory.create(in)) {
            Sheet sheet = workbook.getSheetAt(0);
            for (Row row : sheet) {
                // The header is the first row that physically exists, not necessarily row 0. The
                // iterator skips rows that were never created.
                if (row.getRowNum() == sheet.getFirstRowNum()) {
                    continue;
                }
                ArrayList<String> cells = new ArrayList<>();
                boolean blank = true;
                // getLastCellNum is one past the last cell and -1 for a row without cells. Such a
                // row adds nothing, stays blank and is skipped. Row lists may differ in length.
                for (int c = 0; c < row.getLastCellNum(); c++) {
                    Cell cell = row.getCell(c);
                    // DataFormatter returns the text as displayed, so a numeric cell 3001 reads
                    // "3001", not "3001.0". Missing cells become empty strings so that later cells
                    // keep their column positions.
                    String text = cell == null ? "" : formatter.formatCellValue(cell).trim();
                    blank &= text.isEmpty();
                    cells.add(text);
                }
                if (!blank) {
                    rows.add(cells);
                }
            }
        } catch (InvalidFormatException e) {
            throw new IOException(e);
        }
        return rows;
    }
}
