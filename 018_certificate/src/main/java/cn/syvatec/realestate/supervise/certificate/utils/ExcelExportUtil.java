/*
 * Sends spreadsheets and stored files to the browser as downloads. exportExcel builds an in-memory
 * xlsx with a bold title row, a header row and one row per map, looking up each cell by its header
 * text. downloadFile streams a file from disk unchanged. Both set the content type and the
 * attachment header before writing to the response stream.
 */
package cn.syvatec.realestate.supervise.certificate.utils;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Excel 导出与文件下载
 */
public class ExcelExportUtil {
    private ExcelExportUtil() {
    }

    /**
     * 导出 xlsx：首行为标题 sheetName，其下为表头 head，数据从第 startRow 行（从 0 数）起，每行按表头取值
     */
    public static void exportExcel(List<Map<String, String>> rows, String sheetName, List<String> head, int startRow,
                                   HttpServletResponse response) throws IOException {
        try (XSSFWorkbook workbook = new XSSFWorkbook()) {
            Sheet sheet = workbook.createSheet(sheetName);
            CellStyle titleStyle = workbook.createCellStyle();
            Font bold = workbook.createFont();
            bold.setBold(true);
            titleStyle.setFont(bold);
            Row title = sheet.createRow(0);
            title.createCell(0).setCellValue(sheetName);
            title.getCell(0).setCellStyle(titleStyle);
            if (head.size() > 1) {
                // The title is merged across all header columns; a single column needs no merge.
                sheet.addMergedRegion(new CellRangeAddress(0, 0, 0, head.size() - 1));
            }
            // The header sits directly above the data, so startRow must be at least 1. With
            // startRow 2 the layout is title in row 0, header in row 1 and data from row 2.
            Row headRow = sheet.createRow(startRow - 1);
            for (int c = 0; c < head.size(); c++) {
                Cell cell = headRow.createCell(c);
                cell.setCellValue(head.get(c));
                cell.setCellStyle(titleStyle);
                // POI measures width in 1/256 of a character, so each column is 20 characters
                // wide.
                sheet.setColumnWidth(c, 20 * 256);
            }
            for (int r = 0; r < rows.size(); r++) {
                Row row = sheet.createRow(startRow + r);
                for (int c = 0; c < head.size(); c++) {
                    // Values are looked up by header text. A map key that differs from its header
                    // by even one character leaves the cell empty, and keys that are not in head
                    // are ignored.
                    String value = rows.get(r).get(head.get(c));
                    row.createCell(c).setCellValue(value == null ? "" : value);
                }
            }
            response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            response.setHeader("Content-Disposition",
                    "attachment;filename=" + URLEncoder.encode(sheetName, "UTF-8") + ".xlsx");
            OutputStream out = response.getOutputStream();
            workbook.write(out);
            // try-with-resources closes the workbook after writing; the response stream itself is
            // not closed here.
            out.flush();
        }
    }

    /**
     * 把目录 dir 下的文件 id 作为附件 name 发出
     */
    public static void downloadFile(String dir, String id, String name, HttpServletResponse response) throws IOException {
        // id is joined to dir as a path. If the file is missing, Files.copy throws
        // NoSuchFileException after the headers have already been set.
        File file = new File(dir, id);
        response.setContentType("application/octet-stream");
        response.setHeader("Content-Disposition", "attachment;filename=" + URLEncoder.encode(name, "UTF-8"));
        OutputStream out = response.getOutputStream();
        Files.copy(file.toPath(), out);
        out.flush();
    }
}
