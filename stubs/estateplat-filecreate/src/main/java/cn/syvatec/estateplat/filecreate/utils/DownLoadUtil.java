/*
 * Stand-in for cn.syvatec.estateplat.filecreate.utils.DownLoadUtil, the maker's Excel download helper (not on Maven
 * Central): fills an Excel template with 026's ExportExcelUtil and sends it as an attachment.
 */
package cn.syvatec.estateplat.filecreate.utils;

import cn.syvatec.realestate.model.excel.ExportSheet;
import cn.syvatec.realestate.util.ExportExcelUtil;
import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;

import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

import javax.servlet.http.HttpServletResponse;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class DownLoadUtil {

    private DownLoadUtil() {
    }

    /** The template's first sheet filled with the rows. */
    public static void downExcel(HttpServletResponse response, String templatePath, String fileName, List<?> rows)
            throws IOException {
        send(response, fileName, ExportExcelUtil.exportExcel(templatePath, rows));
    }

    /** The template's first sheet filled with the rows, written as objects of the head class. */
    public static void downExcel(HttpServletResponse response, String templatePath, String fileName, List<?> rows,
                                 Class<?> headClass) throws IOException {
        ExportSheet sheet = new ExportSheet();
        sheet.setBodys(rows);
        sheet.setCls(headClass);
        send(response, fileName, ExportExcelUtil.exportExcel(templatePath, sheet));
    }

    /** The template's first sheet: the rows fill the list named bodyKey, the map fills the single fields. */
    public static void downExcel(HttpServletResponse response, String templatePath, String fileName, String bodyKey,
                                 List<?> rows, Map<?, ?> head) throws IOException {
        ExportSheet sheet = new ExportSheet();
        sheet.setBodyKey(bodyKey);
        sheet.setBodys(rows);
        sheet.setHead(head);
        send(response, fileName, ExportExcelUtil.exportExcel(templatePath, sheet));
    }

    /** Each named sheet of the template filled with the rows under its name. */
    public static void downExcel(HttpServletResponse response, String templatePath, String fileName,
                                 Map<String, ? extends List> rowsBySheet) throws IOException {
        List<ExportSheet> sheets = new ArrayList<>();
        for (Map.Entry<String, ? extends List> entry : rowsBySheet.entrySet()) {
            ExportSheet sheet = new ExportSheet();
            sheet.setSheetName(entry.getKey());
            sheet.setBodys(entry.getValue());
            sheets.add(sheet);
        }
        downSheetExcel(response, templatePath, fileName, sheets);
    }

    /** Several sheets of one template filled, each as its ExportSheet says; a sheet given by number alone is the
     *  template's sheet of that number. */
    public static void downSheetExcel(HttpServletResponse response, String templatePath, String fileName,
                                      List<ExportSheet> sheets) throws IOException {
        try (Workbook template = WorkbookFactory.create(new File(templatePath), null, true)) {
            for (ExportSheet sheet : sheets) {
                if (sheet.getSheetName() == null && sheet.getSheetNo() != null) {
                    sheet.setSheetName(template.getSheetName(sheet.getSheetNo()));
                }
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ExcelWriter writer = EasyExcel.write(bytes).withTemplate(templatePath).build();
        try {
            for (ExportSheet sheet : sheets) {
                ExportExcelUtil.WriteSheet(writer, sheet);
            }
        } finally {
            writer.finish();
        }
        send(response, fileName, bytes.toByteArray());
    }

    private static void send(HttpServletResponse response, String fileName, byte[] content) throws IOException {
        response.reset();
        response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        response.setCharacterEncoding("UTF-8");
        response.setHeader("Content-Disposition",
                "attachment;filename=" + URLEncoder.encode(fileName, "UTF-8").replace("+", "%20"));
        response.setContentLength(content.length);
        OutputStream out = response.getOutputStream();
        out.write(content);
        out.flush();
    }
}
