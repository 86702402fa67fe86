/*
 * Tests ExportExcelUtil.exportExcel against one temporary template. That template has a {title}
 * cell in row 0 and the list placeholders {.qx} and {.mj} in row 1. The tests check three things:
 * head values and data rows are filled in, equal runs in a merge column become one merged region,
 * and the sheet is renamed.
 */
package cn.syvatec.realestate.util;

import static org.junit.Assert.assertEquals;

import cn.syvatec.realestate.model.excel.ExportSheet;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.BeforeClass;
import org.junit.Test;

public class ExportExcelUtilTest {

    private static String template;

    @BeforeClass
    public static void template() throws Exception {
        File file = File.createTempFile("template", ".xlsx");
        try (XSSFWorkbook wb = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
            Sheet sheet = wb.createSheet("模板");
            // "{title}" is filled from the head map. The row-1 placeholders repeat once per data
            // row, so data starts in row 1.
            sheet.createRow(0).createCell(0).setCellValue("{title}");
            Row row = sheet.createRow(1);
            row.createCell(0).setCellValue("{.qx}");
            row.createCell(1).setCellValue("{.mj}");
            wb.write(out);
        }
        template = file.getPath();
    }

    /**
     * Takes alternating qx and mj values, so rows("道里区", "12.5", "南岗区", "3") yields two maps. The
     * argument count must therefore be even.
     */
    private static List<Map<String, Object>> rows(String... qxMj) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < qxMj.length; i += 2) {
            Map<String, Object> m = new HashMap<>();
            m.put("qx", qxMj[i]);
            m.put("mj", qxMj[i + 1]);
            list.add(m);
        }
        return list;
    }

    @Test
    public void templateIsFilledWithHeadAndRows() throws Exception {
        Map<String, Object> head = new HashMap<>();
        head.put("title", "集体建设用地统计");
        // The second data map lands in sheet row 2, which is why "3" is expected at row 2, column
        // 1.
        byte[] bytes = ExportExcelUtil.exportExcel(template, rows("道里区", "12.5", "南岗区", "3"), head);
        try (Workbook wb = new XSSFWorkbook(new ByteArrayInputStream(bytes))) {
            Sheet sheet = wb.getSheetAt(0);
            assertEquals("集体建设用地统计", sheet.getRow(0).getCell(0).getStringCellValue());
            assertEquals("道里区", sheet.getRow(1).getCell(0).getStringCellValue());
            assertEquals("3", sheet.getRow(2).getCell(1).getStringCellValue());
        }
    }

    @Test
    public void equalRunsInMergeColumnsAreMergedAndSheetRenamed() throws Exception {
        // Data rows fill sheet rows 1 to 4: three 道里区 rows, then one 南岗区. Column 0 should get a
        // single region over rows 1 to 3, and the lone 南岗区 row stays unmerged.
        ExportSheet exportSheet = new ExportSheet("汇总", 0, rows("道里区", "1", "道里区", "2", "道里区", "3", "南岗区", "4"), null, true);
        exportSheet.setMergeCol(true);
        exportSheet.setMergeColIndexs(new Integer[]{0});
        byte[] bytes = ExportExcelUtil.exportExcel(template, exportSheet);
        try (Workbook wb = new XSSFWorkbook(new ByteArrayInputStream(bytes))) {
            Sheet sheet = wb.getSheetAt(0);
            assertEquals("汇总", sheet.getSheetName());
            assertEquals(1, sheet.getNumMergedRegions());
            assertEquals(Arrays.asList(1, 3), Arrays.asList(sheet.getMergedRegion(0).getFirstRow(), sheet.getMergedRegion(0).getLastRow()));
        }
    }

    @Test
    public void openRunIsMergedWhenTheLastRowIsEmpty() throws Exception {
        // After two 道里区 rows, the third row's qx is null. The run that is still open at that empty
        // cell must still be merged, over rows 1 to 2.
        ExportSheet exportSheet = new ExportSheet(0, rows("道里区", "1", "道里区", "2", null, "3"), null);
        exportSheet.setMergeCol(true);
        exportSheet.setMergeColIndexs(new Integer[]{0});
        byte[] bytes = ExportExcelUtil.exportExcel(template, exportSheet);
        try (Workbook wb = new XSSFWorkbook(new ByteArrayInputStream(bytes))) {
            Sheet sheet = wb.getSheetAt(0);
            assertEquals(1, sheet.getNumMergedRegions());
            assertEquals(Arrays.asList(1, 2), Arrays.asList(sheet.getMergedRegion(0).getFirstRow(), sheet.getMergedRegion(0).getLastRow()));
        }
    }
}
