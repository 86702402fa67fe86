/*
 * Builds Excel workbooks for the supervision platform's statistics with Apache POI's XSSF classes
 * and streams each one to an HTTP response as a file download. Every public static method follows
 * the same path: it resolves a template under the platform folder of the egov.conf directory and
 * loads it into an XSSFWorkbook. It then either lays out rows from scratch or writes into rows and
 * cells the template already holds, sets the download headers and writes the workbook into the
 * response stream. The methods share no mutable state; only the logger and the operating-system
 * name read at class load are common to them.
 */
package cn.syvatec.realestate.supervise.platform.utils;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.estateplat.utils.CalendarUtil;
import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.platform.model.BdcdjZdfhtjxx;
import cn.syvatec.realestate.supervise.platform.model.BdcdjzlJrpj;
import cn.syvatec.realestate.supervise.platform.model.Ptjrjcfk;
import cn.syvatec.realestate.supervise.platform.model.Qssjtj;
import cn.syvatec.realestate.supervise.platform.model.TjYwblsj;

import com.gtis.config.AppConfig;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds only static methods, and none of them returns a value: the result is what gets written to
 * the response. Errors while loading the template are never caught here and reach the caller.
 * Later errors are rethrown wrapped in AppException with code 2001, only logged, or left to
 * propagate unchanged, depending on the method.
 */
public class ExportUtils {
    /**
     * Used only by the five methods that log failures instead of rethrowing them; the message is
     * the fixed string "msg" with the exception attached.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(ExportUtils.class);
    /**
     * Read once when the class loads; each method tests it for "Windows" to choose how the
     * configured directory is trimmed into a file path.
     */
    private static final String OSNAME = System.getProperty("os.name");

    /**
     * Writes a plain table from a list of maps: the keys of the first map become the header row in
     * row 0, and each map becomes one data row below it, with every cell read by those header
     * keys. The first map alone fixes the columns, so keys found only in later maps are dropped,
     * and an empty list throws at list.get(0) before any header is sent. Column order is the
     * iteration order of the first map's keySet, so a LinkedHashMap gives insertion order while a
     * HashMap does not.
     */
    public static void ExportExcel(HttpServletResponse response, String sheetName, List<Map<String, String>> list) throws IOException {
        // The egov.conf setting names the configuration directory; model.xlsx must exist in its
        // platform subfolder, and its first sheet is renamed and filled from row 0 onward.
        String egovConf = AppConfig.getProperty("egov.conf");
        String filePath = egovConf + "/platform/model.xlsx";
        //判断操作系统类型
        if (OSNAME.contains("Windows")) {
            // On Windows everything up to and including the first "/" is cut off; elsewhere
            // everything up to and including the first ":" is cut off. For example, file:/D:/conf
            // becomes D:/conf/platform/model.xlsx on Windows, and file:/opt/conf becomes
            // /opt/conf/platform/model.xlsx elsewhere. Outside Windows a path with no ":" is kept
            // whole, because indexOf returns -1 and substring(0) returns the full string. Every
            // method in this class repeats this trimming.
            filePath = filePath.substring(filePath.indexOf("/") + 1);
        } else {
            filePath = filePath.substring(filePath.indexOf(":") + 1);
        }
        XSSFWorkbook wb;
        // The try-with-resources closes the file stream once the workbook is parsed; a missing or
        // unreadable template fails here, and the exception goes straight to the caller before any
        // response header is set.
        try (FileInputStream fis = new FileInputStream(filePath)) {
            wb = new XSSFWorkbook(fis);
        }
        // Renames the template's first sheet; POI's setSheetName checks the name against Excel's
        // sheet-name rules and throws IllegalArgumentException for a name it rejects, such as one
        // longer than 31 characters.
        wb.setSheetName(0, sheetName);
        XSSFSheet sheet = wb.getSheetAt(0);
        XSSFRow row = sheet.createRow(0);
        // One centred style serves every header and data cell; creating it once, outside the
        // loops, keeps a single entry in the workbook's style table.
        CellStyle style = wb.createCellStyle();
        style.setAlignment(HorizontalAlignment.CENTER);
        Map<String, String> map = list.get(0);
        List<String> list1 = new ArrayList<>();
        // Copying the keys into a list gives each column a fixed index, so cell j of every row is
        // read with the same key, list1.get(j).
        for (String k : map.keySet()) {
            list1.add(k);
        }
        //设置列宽
        for (int i = 0; i < list1.size(); i++) {
            // Widths are in POI's unit of 1/256 of a character width; every column gets the same
            // width.
            sheet.setColumnWidth(i, 5304);
        }
        //创建首行
        for (int i = 0; i < list1.size(); i++) {
            // Header cell i shows the i-th key of the first map.
            XSSFCell cell = row.createCell(i);
            cell.setCellValue(list1.get(i));
            cell.setCellStyle(style);
        }
        //遍历添加数据：
        for (int i = 0; i < list.size(); i++) {
            //创建第 i+1行
            row = sheet.createRow(i + 1);
            // Data begins at row 1 because row 0 holds the headers, so list entry i lands on sheet
            // row i + 1, and the first map supplies both the headers (its keys) and the first data
            // row (its values). Example: [{a=1, b=2}, {a=3, b=4}] yields rows a|b, 1|2 and 3|4.
            Map<String, String> map2 = list.get(i);
            for (int j = 0; j < list1.size(); j++) {
                //创建第j列的值
                XSSFCell cell = row.createCell(j);
                // A map that lacks one of the header keys yields null here; the cell is still
                // created and styled.
                cell.setCellValue(map2.get(list1.get(j)));
                cell.setCellStyle(style);
            }
        }
        // 导出excel文件
        Date now = new Date();
        // The name's bytes in the platform default charset are reinterpreted as ISO-8859-1, one
        // character per byte, so the header carries those raw bytes unchanged. The date text from
        // DateUtil and the millisecond time from now.getTime() make each download name distinct.
        String timeStr = new String(sheetName.getBytes(), "iso-8859-1") + "_" + DateUtil.getDateFormat(now, "yyyy-MM-dd") + "_" + now.getTime();
        try {
            // The content type is application/vnd.ms-excel while the name ends in .xlsx; the
            // attachment disposition asks the browser to save the body as a file under that name.
            response.setContentType("application/vnd.ms-excel");
            response.setHeader("Location", timeStr + ".xlsx");
            response.setHeader("Content-Disposition", "attachment; filename=" + timeStr + ".xlsx");
            OutputStream outputStream = response.getOutputStream();
            // Headers are set before wb.write because writing the body can commit the response,
            // after which header changes no longer take effect.
            wb.write(outputStream);
            outputStream.close();
        } catch (Exception e) {
            // Any failure while setting headers or writing is wrapped in AppException with code
            // 2001 and rethrown.
            throw new AppException(e, 2001, new Object[0]);
        }
    }

    /**
     * 单位日报导出excel
     *
     * @param response
     * @param excelName 导出文件名称
     * @param title     标题
     * @param rowsList  值
     * @throws IOException
     */
    public static void exportExcel(HttpServletResponse response, String excelName, List<Map<String, String>> title, List<Map<String, String>> rowsList) throws IOException {
        // Writes a table whose columns are described by title: in list order, each title map gives
        // the header text under "value" and, under "key", the key to look up in every row map.
        // Rows start at row 1, every header and data cell shares one bordered, centred style, and
        // the download name gets a yyyyMMddHHmmss stamp. It uses the same model.xlsx template and
        // path trimming as ExportExcel. Failures after loading are logged and not rethrown, and
        // the workbook is closed in every case.
        String egovConf = AppConfig.getProperty("egov.conf");
        String filePath = egovConf + "/platform/model.xlsx";
        //判断操作系统类型
        if (OSNAME.contains("Windows")) {
            filePath = filePath.substring(filePath.indexOf("/") + 1);
        } else {
            filePath = filePath.substring(filePath.indexOf(":") + 1);
        }
        XSSFWorkbook wb;
        // The template is opened outside the try below, so a missing or unreadable file reaches
        // the caller as an IOException instead of being logged.
        try (FileInputStream fis = new FileInputStream(filePath)) {
            wb = new XSSFWorkbook(fis);
        }
        // From here on, the catch logs any Exception and the method returns normally, so the
        // caller gets no error for a failure in filling or writing.
        try {
            wb.setSheetName(0, excelName);
            XSSFSheet sheet = wb.getSheetAt(0);
            //默认样式
            CellStyle style = wb.createCellStyle();
            // 设置样式
            //居中显示
            style.setAlignment(HorizontalAlignment.CENTER);
            // Centring plus thin borders on all four sides make up the single style used for every
            // cell this method creates.
            style.setVerticalAlignment(VerticalAlignment.CENTER);
            //下边框
            style.setBorderBottom(BorderStyle.THIN);
            //上边框
            style.setBorderTop(BorderStyle.THIN);
            //左边框
            style.setBorderLeft(BorderStyle.THIN);
            //右边框
            style.setBorderRight(BorderStyle.THIN);
            // Row 0 is the header row even when title is empty; it is then left without cells.
            XSSFRow row = sheet.createRow(0);

            //获取标题头
            if (CollectionUtils.isNotEmpty(title)) {
                // With a null or empty title the header loop is skipped; otherwise header i shows
                // title.get(i).get("value").
                for (int i = 0; i < title.size(); i++) {
                    row.createCell(i).setCellValue(title.get(i).get("value"));
                    row.getCell(i).setCellStyle(style);
                }
            }
            // Serial number for columns keyed "XH"; it starts at 1 and is counted across the whole
            // export.
            int xh = 1;
            //获取实际数据
            if (CollectionUtils.isNotEmpty(rowsList)) {
                // Rows are built only when rowsList has entries; the inner loop runs over title,
                // which must then be non-null.
                for (int j = 0; j < rowsList.size(); j++) {
                    //创建行
                    Row datarow = sheet.createRow(j + 1);
                    //j条数据
                    for (int m = 0; m < title.size(); m++) {
                        //m列数据,如果是序号重新处理
                        String textValue = "";
                        // The cell's value is looked up by the column's key; a missing key or a
                        // null value leaves textValue as the empty string.
                        if (rowsList.get(j).get(title.get(m).get("key")) != null) {
                            //获取数据值类型
                            Object value = rowsList.get(j).get(title.get(m).get("key"));
                            // The maps are declared with String values, but erased generics let
                            // raw callers store other objects, so the type is checked at run time.
                            // A Date becomes yyyy-MM-dd HH:mm:ss text, a String is used as is, a
                            // BigDecimal gives its toString form, and any other type gives an
                            // empty cell.
                            if (value instanceof Date) {
                                Date date = (Date) value;
                                // A new formatter is created for each date cell; it uses the JVM's
                                // default time zone.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                textValue = sdf.format(date);
                            } else if (value instanceof String) {
                                textValue = (String) value;
                            } else if (value instanceof BigDecimal) {
                                textValue = String.valueOf(value);
                            } else {
                                textValue = "";
                            }
                        }
                        // A column keyed "XH" ignores the row map, gets the serial number as a
                        // numeric cell, and then advances the counter; with three data rows and
                        // one XH column, that column reads 1, 2, 3.
                        if ("XH".equals(title.get(m).get("key"))) {
                            datarow.createCell(m).setCellValue(xh);
                            xh++;
                        } else {
                            datarow.createCell(m).setCellValue(textValue);
                        }
                        // getCell(m) returns the cell created in whichever branch ran, so every
                        // data cell receives the bordered style.
                        datarow.getCell(m).setCellStyle(style);
                    }
                }
            }
            // 导出excel文件
            Date now = new Date();
            // Unlike ExportExcel, the stamp is a yyyyMMddHHmmss string with no millisecond suffix,
            // so two exports of the same name within one second get the same file name.
            String timeStr = new String(excelName.getBytes(), "iso-8859-1") + "_" + DateUtil.getDateFormat(now, "yyyyMMddHHmmss");
            //     直接输出
            response.setContentType("application/vnd.ms-excel");
            response.setHeader("Location", timeStr + ".xlsx");
            response.setHeader("Content-Disposition", "attachment; filename=" + timeStr + ".xlsx");
            OutputStream outputStream = response.getOutputStream();
            wb.write(outputStream);
            outputStream.close();
        } catch (Exception e) {
            // Logs with the fixed message "msg" and the stack trace; nothing is rethrown.
            LOGGER.error("msg", e);
        } finally {
            // Closes the workbook whether or not the write succeeded; the template file stream was
            // already closed after loading.
            wb.close();
        }
    }

    /**
     * 单位日报导出excel(文件名不带时间)
     *
     * @param response
     * @param excelName 导出文件名称
     * @param title     标题
     * @param rowsList  值
     * @throws IOException
     */
    public static void exportExcelNoFollowTime(HttpServletResponse response, String excelName, List<Map<String, String>> title, List<Map<String, String>> rowsList) throws IOException {
        // Uses the same table layout as exportExcel: "value"/"key" column maps, the "XH" serial
        // column, the Date, String and BigDecimal handling, and log-only error handling. The only
        // difference is that the download is named excelName alone, without a time stamp.
        String egovConf = AppConfig.getProperty("egov.conf");
        String filePath = egovConf + "/platform/model.xlsx";
        //判断操作系统类型
        if (OSNAME.contains("Windows")) {
            filePath = filePath.substring(filePath.indexOf("/") + 1);
        } else {
            filePath = filePath.substring(filePath.indexOf(":") + 1);
        }
        XSSFWorkbook wb;
        // As in exportExcel, a template that cannot be opened escapes to the caller; only later
        // errors are caught and logged.
        try (FileInputStream fis = new FileInputStream(filePath)) {
            wb = new XSSFWorkbook(fis);
        }
        try {
            wb.setSheetName(0, excelName);
            XSSFSheet sheet = wb.getSheetAt(0);
            //默认样式
            CellStyle style = wb.createCellStyle();
            // 设置样式
            //居中显示
            style.setAlignment(HorizontalAlignment.CENTER);
            //设置垂直居中。
            style.setVerticalAlignment(VerticalAlignment.CENTER);
            //下边框
            style.setBorderBottom(BorderStyle.THIN);
            //上边框
            style.setBorderTop(BorderStyle.THIN);
            //左边框
            style.setBorderLeft(BorderStyle.THIN);
            //右边框
            style.setBorderRight(BorderStyle.THIN);
            XSSFRow row = sheet.createRow(0);

            //获取标题头
            if (CollectionUtils.isNotEmpty(title)) {
                for (int i = 0; i < title.size(); i++) {
                    row.createCell(i).setCellValue(title.get(i).get("value"));
                    row.getCell(i).setCellStyle(style);
                }
            }
            // Serial number for "XH" columns, starting at 1 and counted over all data rows.
            int xh = 1;
            //获取实际数据
            if (CollectionUtils.isNotEmpty(rowsList)) {
                for (int j = 0; j < rowsList.size(); j++) {
                    //创建行
                    Row datarow = sheet.createRow(j + 1);
                    //j条数据
                    for (int m = 0; m < title.size(); m++) {
                        //m列数据,如果是序号重新处理
                        String textValue = "";
                        if (rowsList.get(j).get(title.get(m).get("key")) != null) {
                            //获取数据值类型
                            Object value = rowsList.get(j).get(title.get(m).get("key"));
                            if (value instanceof Date) {
                                Date date = (Date) value;
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                textValue = sdf.format(date);
                            } else if (value instanceof String) {
                                textValue = (String) value;
                            } else if (value instanceof BigDecimal) {
                                textValue = String.valueOf(value);
                            } else {
                                textValue = "";
                            }
                        }
                        // An "XH" column gets the running serial number instead of a map value.
                        if ("XH".equals(title.get(m).get("key"))) {
                            datarow.createCell(m).setCellValue(xh);
                            xh++;
                        } else {
                            datarow.createCell(m).setCellValue(textValue);
                        }
                        datarow.getCell(m).setCellStyle(style);
                    }
                }
            }
            // 导出excel文件
            new Date();
            // No time stamp is appended, so every export with the same excelName downloads under
            // the same file name.
            String timeStr = new String(excelName.getBytes(), "iso-8859-1");
            //     直接输出
            response.setContentType("application/vnd.ms-excel");
            response.setHeader("Location", timeStr + ".xlsx");
            response.setHeader("Content-Disposition", "attachment; filename=" + timeStr + ".xlsx");
            OutputStream outputStream = response.getOutputStream();
            wb.write(outputStream);
            outputStream.close();
        } catch (Exception e) {
            LOGGER.error("msg", e);
        } finally {
            wb.close();
        }
    }

    /**
     * 综合统计填充excel
     *
     * @param response
     * @param tjMap
     */
    public static void exportExcelZhTjSx(HttpServletResponse response, List<String> tjMap) throws IOException {
        // Writes a flat list of numeric strings into column index 3 (column D) of fixed rows in
        // the zhtjsx.xlsx template, and fills total rows for the first three sections. tjMap is
        // read purely by position and must hold at least 38 entries, indices 0 to 37; each entry
        // read must parse as a number, or the call throws NumberFormatException. The template must
        // already contain every row and cell touched, since POI's getRow and getCell return null
        // for absent ones. Nothing is caught, so any failure reaches the caller.
        String egovConf = AppConfig.getProperty("egov.conf");
        String filePath = egovConf + "/platform/zhtjsx.xlsx";
        if (OSNAME.contains("Windows")) {
            filePath = filePath.substring(filePath.indexOf("/") + 1);
        } else {
            filePath = filePath.substring(filePath.indexOf(":") + 1);
        }
        XSSFWorkbook wb;
        try (FileInputStream fis = new FileInputStream(filePath)) {
            wb = new XSSFWorkbook(fis);
        }

        // Only the first sheet is used; row indices are zero-based, so row 33 here is row 34 in
        // Excel.
        XSSFSheet sheet = wb.getSheetAt(0);

        //合计类型
        double djywzl = 0.00;
        // djywzl, djzsl and dlzml accumulate the sums written into the total rows of sections one
        // to three.
        double djzsl = 0.00;
        double dlzml = 0.00;
        double dydjqk = 0.00;
        double tddjqkqc = 0.00;
        double tddjqkqnzj = 0.00;
        double tddjqkqnjs = 0.00;
        double tddjqkqm = 0.00;

        //填充第一部分
        for (int i = 0; i < 8; i++) {
            // Section one: entries 0 to 7 go to rows 33 to 40, and their sum goes to row 32 above
            // them. Detail cells receive the string as given, while the total is stored as a
            // number.
            Row datarow = sheet.getRow(33 + i);
            datarow.getCell(3).setCellValue(tjMap.get(i));
            djywzl += Double.parseDouble(tjMap.get(i));
        }
        Row datarowdjywzl = sheet.getRow(32);
        // The total is written after the loop, into the row just above the section's details.
        datarowdjywzl.getCell(3).setCellValue(djywzl);

        //填充第二部分
        for (int i = 0; i < 10; i++) {
            // Section two: entries 8 to 17 go to rows 42 to 51, and their sum goes to row 41.
            Row datarow = sheet.getRow(42 + i);
            datarow.getCell(3).setCellValue(tjMap.get(i + 8));
            djzsl += Double.parseDouble(tjMap.get(i + 8));
        }
        Row datarowdjzsl = sheet.getRow(41);
        datarowdjzsl.getCell(3).setCellValue(djzsl);

        //填充第三部分
        for (int i = 0; i < 2; i++) {
            // Section three: entries 18 and 19 go to rows 53 and 54, and their sum goes to row 52.
            Row datarow = sheet.getRow(53 + i);
            datarow.getCell(3).setCellValue(tjMap.get(i + 8 + 10));
            dlzml += Double.parseDouble(tjMap.get(i + 8 + 10));
        }
        Row datarowdjzml = sheet.getRow(52);
        datarowdjzml.getCell(3).setCellValue(dlzml);

        //填充第四部分
        for (int i = 0; i < 6; i++) {
            // Section four: entries 20 to 25 go to rows 56 to 61.
            Row datarow = sheet.getRow(56 + i);
            datarow.getCell(3).setCellValue(tjMap.get(i + 8 + 10 + 2));
            BigDecimal bigDecimal = new BigDecimal(tjMap.get(i + 8 + 10 + 2));
            dydjqk += bigDecimal.setScale(2, 4).doubleValue();
        }

        //填充第五部分
        //土地登记情况期初
        for (int i = 0; i < 3; i++) {
            // Section five stores entries 26 to 37 as three groups of four, one group per land row
            // i, ordered opening, increase, decrease, closing; the four loops read offsets 0 to 3
            // within each group and write to separate row blocks. Opening figures go from index 26
            // + 4i to rows 64 to 66; for example, i = 1 reads index 30 into row 65.
            Row datarow = sheet.getRow(64 + i);
            int index = 8 + 10 + 2 + 6 + 4 * i;
            datarow.getCell(3).setCellValue(tjMap.get(index));
            BigDecimal bigDecimal = new BigDecimal(tjMap.get(index));
            tddjqkqc += bigDecimal.setScale(2, 4).doubleValue();
        }
        //土地登记情况期内增加
        for (int i = 0; i < 3; i++) {
            Row datarow = sheet.getRow(68 + i);
            // Increase figures: index 26 + 4i + 1 goes to rows 68 to 70; for example, i = 2 reads
            // index 35 into row 70.
            int index = 8 + 10 + 2 + 6 + 4 * i + 1;
            datarow.getCell(3).setCellValue(tjMap.get(index));
            BigDecimal bigDecimal = new BigDecimal(tjMap.get(index));
            tddjqkqnzj += bigDecimal.setScale(2, 4).doubleValue();
        }
        //土地登记情况期内减少
        for (int i = 0; i < 3; i++) {
            Row datarow = sheet.getRow(72 + i);
            // Decrease figures: index 26 + 4i + 2 goes to rows 72 to 74; for example, i = 0 reads
            // index 28 into row 72.
            int index = 8 + 10 + 2 + 6 + 4 * i + 2;
            datarow.getCell(3).setCellValue(tjMap.get(index));
            BigDecimal bigDecimal = new BigDecimal(tjMap.get(index));
            tddjqkqnjs += bigDecimal.setScale(2, 4).doubleValue();
        }
        //土地登记情况期末
        for (int i = 0; i < 3; i++) {
            Row datarow = sheet.getRow(76 + i);
            // Closing figures: index 26 + 4i + 3 goes to rows 76 to 78; i = 2 reads index 37, the
            // last entry used.
            int index = 8 + 10 + 2 + 6 + 4 * i + 3;
            datarow.getCell(3).setCellValue(tjMap.get(index));
            BigDecimal bigDecimal = new BigDecimal(tjMap.get(index));
            tddjqkqm += bigDecimal.setScale(2, 4).doubleValue();
        }

        // 导出excel文件
        new Date();
        // Fixed download name without a time stamp, put into the header the same way as in the
        // other methods.
        String excelName = "自然综合统计";
        String name = new String(excelName.getBytes(), "iso-8859-1");
        response.setContentType("application/vnd.ms-excel");
        response.setHeader("Location", name + ".xlsx");
        response.setHeader("Content-Disposition", "attachment; filename=" + name + ".xlsx");
        // The stream is closed after writing; there is no try here, so a failed write propagates
        // as IOException.
        OutputStream outputStream = response.getOutputStream();
        wb.write(outputStream);
        outputStream.close();
    }

    /**
     * Builds a 36-column registration summary from scratch on the model.xlsx template: a merged
     * title and subtitle taken from fileName, a three-row merged header in rows 2 to 4, and one
     * data row per map from row 5. Each map is read by fixed keys: xzqmc, zszl, zmzl and dbzl,
     * then zds-N, zdmj-N and fwmj-N for N = 1 to 10, and dyje-10 and dymj-10 for the last two
     * columns. Write failures are rethrown as AppException with code 2001.
     */
    public static void djDataExport(HttpServletResponse response, String fileName, List<Map<String, String>> djDataList) throws IOException {
        String egovConf = AppConfig.getProperty("egov.conf");
        String filePath = egovConf + "/platform/model.xlsx";
        if (OSNAME.contains("Windows")) {
            filePath = filePath.substring(filePath.indexOf("/") + 1);
        } else {
            filePath = filePath.substring(filePath.indexOf(":") + 1);
        }
        XSSFWorkbook wb;
        try (FileInputStream fis = new FileInputStream(filePath)) {
            wb = new XSSFWorkbook(fis);
        }

        XSSFRow row;
        XSSFCell cell = null;
        //文件名转到标题中
        int index = fileName.indexOf("（");
        // fileName must contain the full-width bracket （ and end with its closing character. The
        // text before the bracket becomes the sheet name and title, and the text between the
        // bracket and the last character becomes the subtitle. Example: 登记统计（全省） gives 登记统计 and
        // 全省. Without the bracket, indexOf returns -1 and substring(0, -1) throws
        // StringIndexOutOfBoundsException.
        String firstTitle = fileName.substring(0, index);
        String secondTitle = fileName.substring(index + 1, fileName.length() - 1);
        // 表格样式
        XSSFCellStyle titleStyle = wb.createCellStyle();
        //居中显示
        titleStyle.setAlignment(HorizontalAlignment.CENTER);
        //设置垂直居中。
        titleStyle.setVerticalAlignment(VerticalAlignment.CENTER);
        //标题样式
        Font ztFont = wb.createFont();
        //设置字体大小
        ztFont.setFontHeightInPoints((short) 16);
        //设置字体名字
        ztFont.setFontName("宋体");
        //设置粗体显示
        ztFont.setBold(true);
        // Four styles are built once and shared: a 16-point bold title, a plain subtitle, bold
        // header labels and plain content. All are centred in both directions and use the 宋体 font;
        // none sets borders.
        titleStyle.setFont(ztFont);
        //第二行数据
        CellStyle titileStyleSecond = wb.createCellStyle();
        //居中显示
        titileStyleSecond.setAlignment(HorizontalAlignment.CENTER);
        //设置垂直居中。
        titileStyleSecond.setVerticalAlignment(VerticalAlignment.CENTER);
        //字体
        Font titileFontSecond = wb.createFont();
        //设置字体名字
        titileFontSecond.setFontName("宋体");
        titileStyleSecond.setFont(titileFontSecond);

        //表头部分
        CellStyle btStyle = wb.createCellStyle();
        //居中显示
        btStyle.setAlignment(HorizontalAlignment.CENTER);
        //设置垂直居中。
        btStyle.setVerticalAlignment(VerticalAlignment.CENTER);
        //字体
        Font btFont = wb.createFont();
        //设置字体名字
        btFont.setFontName("宋体");
        //设置粗体显示
        btFont.setBold(true);
        btStyle.setFont(btFont);

        //内容部分
        CellStyle nrStyle = wb.createCellStyle();
        //居中显示
        nrStyle.setAlignment(HorizontalAlignment.CENTER);
        //设置垂直居中。
        nrStyle.setVerticalAlignment(VerticalAlignment.CENTER);
        //字体
        Font nrFont = wb.createFont();
        //设置字体名字
        nrFont.setFontName("宋体");
        nrStyle.setFont(nrFont);


        wb.getSheet(firstTitle);
        // The template's first sheet takes the title as its name, so the title must also pass
        // POI's sheet-name check; all data goes on this sheet.
        wb.setSheetName(0, firstTitle);// 设置工作表的名称
        XSSFSheet sheet1 = wb.getSheetAt(0);
        row = sheet1.createRow(0);
        cell = row.createCell(0);
        // 合并单元格，标题横跨全部36列
        sheet1.addMergedRegion(new CellRangeAddress(0, 0, 0, 35));
        // A merged region only groups cells; its text and style sit in the top-left cell, so only
        // column 0 is created for the title row.
        cell.setCellValue(firstTitle);
        cell.setCellStyle(titleStyle);
        // 设置列宽
        for (int i = 0; i < 36; i++) {
            // All 36 columns, indices 0 to 35, get the same width in 1/256-character units.
            sheet1.setColumnWidth(i, 5304);
        }
        //设置第二排标题数据，还是合并单元格
        row = sheet1.createRow(1);
        cell = row.createCell(0);
        // The subtitle spans the same 36 columns, on row 1.
        sheet1.addMergedRegion(new CellRangeAddress(1, 1, 0, 35));
        cell.setCellValue(secondTitle);
        cell.setCellStyle(titileStyleSecond);

        row = sheet1.createRow(2);
        cell = row.createCell(0);
        // Columns 0 to 3 each span header rows 2 to 4 vertically, so their cells in rows 3 and 4
        // are never created.
        sheet1.addMergedRegion(new CellRangeAddress(2, 4, 0, 0));
        cell.setCellValue("行政区名称");
        cell.setCellStyle(btStyle);

        cell = row.createCell(1);
        sheet1.addMergedRegion(new CellRangeAddress(2, 4, 1, 1));
        cell.setCellValue("证书总量");
        cell.setCellStyle(btStyle);

        cell = row.createCell(2);
        sheet1.addMergedRegion(new CellRangeAddress(2, 4, 2, 2));
        cell.setCellValue("证明总量");
        cell.setCellStyle(btStyle);

        cell = row.createCell(3);
        sheet1.addMergedRegion(new CellRangeAddress(2, 4, 3, 3));
        cell.setCellValue("登簿总量");
        cell.setCellStyle(btStyle);

        cell = row.createCell(4);
        // Columns 4 to 35 form one merged label on row 2; row 3 divides them into groups, and row
        // 4 names each column.
        sheet1.addMergedRegion(new CellRangeAddress(2, 2, 4, 35));
        cell.setCellValue("登簿总量                                                                            ");
        cell.setCellStyle(btStyle);
        //第一行标题
        row = sheet1.createRow(3);
        cell = row.createCell(4);
        // In row 3, nine registration types take three columns each from column 4: type k (counted
        // from 0) spans columns 4 + 3k to 6 + 3k. 抵押登记 takes the last five columns, 31 to 35. For
        // example, k = 3, 注销登记, spans columns 13 to 15.
        sheet1.addMergedRegion(new CellRangeAddress(3, 3, 4, 6));
        cell.setCellValue("首次登记");
        cell.setCellStyle(btStyle);

        cell = row.createCell(7);
        sheet1.addMergedRegion(new CellRangeAddress(3, 3, 7, 9));
        cell.setCellValue("转移登记");
        cell.setCellStyle(btStyle);

        cell = row.createCell(10);
        sheet1.addMergedRegion(new CellRangeAddress(3, 3, 10, 12));
        cell.setCellValue("变更登记");
        cell.setCellStyle(btStyle);

        cell = row.createCell(13);
        sheet1.addMergedRegion(new CellRangeAddress(3, 3, 13, 15));
        cell.setCellValue("注销登记");
        cell.setCellStyle(btStyle);

        cell = row.createCell(16);
        sheet1.addMergedRegion(new CellRangeAddress(3, 3, 16, 18));
        cell.setCellValue("更正登记");
        cell.setCellStyle(btStyle);

        cell = row.createCell(19);
        sheet1.addMergedRegion(new CellRangeAddress(3, 3, 19, 21));
        cell.setCellValue("异议登记");
        cell.setCellStyle(btStyle);

        cell = row.createCell(22);
        sheet1.addMergedRegion(new CellRangeAddress(3, 3, 22, 24));
        cell.setCellValue("预告登记");
        cell.setCellStyle(btStyle);

        cell = row.createCell(25);
        sheet1.addMergedRegion(new CellRangeAddress(3, 3, 25, 27));
        cell.setCellValue("查封登记");
        cell.setCellStyle(btStyle);

        cell = row.createCell(28);
        sheet1.addMergedRegion(new CellRangeAddress(3, 3, 28, 30));
        cell.setCellValue("其他登记");
        cell.setCellStyle(btStyle);

        cell = row.createCell(31);
        sheet1.addMergedRegion(new CellRangeAddress(3, 3, 31, 35));
        cell.setCellValue("抵押登记");
        cell.setCellStyle(btStyle);

        //第二行标题
        row = sheet1.createRow(4);
        // Row 4 repeats 宗地数, 宗地面积 and 房屋面积 under every group; the mortgage group adds 抵押金额 and
        // 抵押面积 in columns 34 and 35.
        cell = row.createCell(4);
        cell.setCellValue("宗地数");
        cell.setCellStyle(btStyle);

        cell = row.createCell(5);
        cell.setCellValue("宗地面积（平方米）");
        cell.setCellStyle(btStyle);

        cell = row.createCell(6);
        cell.setCellValue("房屋面积");
        cell.setCellStyle(btStyle);

        cell = row.createCell(7);
        cell.setCellValue("宗地数");
        cell.setCellStyle(btStyle);

        cell = row.createCell(8);
        cell.setCellValue("宗地面积（平方米）");
        cell.setCellStyle(btStyle);

        cell = row.createCell(9);
        cell.setCellValue("房屋面积");
        cell.setCellStyle(btStyle);

        cell = row.createCell(10);
        cell.setCellValue("宗地数");
        cell.setCellStyle(btStyle);

        cell = row.createCell(11);
        cell.setCellValue("宗地面积（平方米）");
        cell.setCellStyle(btStyle);

        cell = row.createCell(12);
        cell.setCellValue("房屋面积");
        cell.setCellStyle(btStyle);

        cell = row.createCell(13);
        cell.setCellValue("宗地数");
        cell.setCellStyle(btStyle);

        cell = row.createCell(14);
        cell.setCellValue("宗地面积（平方米）");
        cell.setCellStyle(btStyle);

        cell = row.createCell(15);
        cell.setCellValue("房屋面积");
        cell.setCellStyle(btStyle);

        cell = row.createCell(16);
        cell.setCellValue("宗地数");
        cell.setCellStyle(btStyle);

        cell = row.createCell(17);
        cell.setCellValue("宗地面积（平方米）");
        cell.setCellStyle(btStyle);

        cell = row.createCell(18);
        cell.setCellValue("房屋面积");
        cell.setCellStyle(btStyle);

        cell = row.createCell(19);
        cell.setCellValue("宗地数");
        cell.setCellStyle(btStyle);

        cell = row.createCell(20);
        cell.setCellValue("宗地面积（平方米）");
        cell.setCellStyle(btStyle);

        cell = row.createCell(21);
        cell.setCellValue("房屋面积");
        cell.setCellStyle(btStyle);

        cell = row.createCell(22);
        cell.setCellValue("宗地数");
        cell.setCellStyle(btStyle);

        cell = row.createCell(23);
        cell.setCellValue("宗地面积（平方米）");
        cell.setCellStyle(btStyle);

        cell = row.createCell(24);
        cell.setCellValue("房屋面积");
        cell.setCellStyle(btStyle);

        cell = row.createCell(25);
        cell.setCellValue("宗地数");
        cell.setCellStyle(btStyle);

        cell = row.createCell(26);
        cell.setCellValue("宗地面积（平方米）");
        cell.setCellStyle(btStyle);

        cell = row.createCell(27);
        cell.setCellValue("房屋面积");
        cell.setCellStyle(btStyle);

        cell = row.createCell(28);
        cell.setCellValue("宗地数");
        cell.setCellStyle(btStyle);

        cell = row.createCell(29);
        cell.setCellValue("宗地面积（平方米）");
        cell.setCellStyle(btStyle);

        cell = row.createCell(30);
        cell.setCellValue("房屋面积");
        cell.setCellStyle(btStyle);

        cell = row.createCell(31);
        cell.setCellValue("宗地数");
        cell.setCellStyle(btStyle);

        cell = row.createCell(32);
        cell.setCellValue("宗地面积（平方米）");
        cell.setCellStyle(btStyle);

        cell = row.createCell(33);
        cell.setCellValue("房屋面积");
        cell.setCellStyle(btStyle);

        cell = row.createCell(34);
        cell.setCellValue("抵押金额（万元）");
        cell.setCellStyle(btStyle);

        cell = row.createCell(35);
        cell.setCellValue("抵押面积");
        cell.setCellStyle(btStyle);


        //遍历添加数据：
        if (CollectionUtils.isNotEmpty(djDataList)) {
            // With a null or empty list, only the title and header rows are written.
            for (int i = 0; i < djDataList.size(); i++) {
                //创建第 i+5行
                row = sheet1.createRow(i + 5);
                Map<String, String> map2 = djDataList.get(i);
                //标准的录入
                cell = row.createCell(0);
                // Values are written as strings, so numeric figures end up as text cells; a
                // missing key gives null for the cell.
                cell.setCellValue(map2.get("xzqmc"));
                cell.setCellStyle(nrStyle);

                cell = row.createCell(1);
                cell.setCellValue(map2.get("zszl"));
                cell.setCellStyle(nrStyle);

                cell = row.createCell(2);
                cell.setCellValue(map2.get("zmzl"));
                cell.setCellStyle(nrStyle);

                cell = row.createCell(3);
                cell.setCellValue(map2.get("dbzl"));
                cell.setCellStyle(nrStyle);

                cell = row.createCell(4);
                // Header group N, for N = 1 to 10, reads zds-N, zdmj-N and fwmj-N into columns 4 +
                // 3(N - 1) to 6 + 3(N - 1). For example, zds-4 goes to column 13, under 注销登记, and
                // zds-10 goes to column 31, under 抵押登记.
                cell.setCellValue(map2.get("zds-1"));
                cell.setCellStyle(nrStyle);

                cell = row.createCell(5);
                cell.setCellValue(map2.get("zdmj-1"));
                cell.setCellStyle(nrStyle);

                cell = row.createCell(6);
                cell.setCellValue(map2.get("fwmj-1"));
                cell.setCellStyle(nrStyle);

                cell = row.createCell(7);
                cell.setCellValue(map2.get("zds-2"));
                cell.setCellStyle(nrStyle);

                cell = row.createCell(8);
                cell.setCellValue(map2.get("zdmj-2"));
                cell.setCellStyle(nrStyle);

                cell = row.createCell(9);
                cell.setCellValue(map2.get("fwmj-2"));
                cell.setCellStyle(nrStyle);

                cell = row.createCell(10);
                cell.setCellValue(map2.get("zds-3"));
                cell.setCellStyle(nrStyle);

                cell = row.createCell(11);
                cell.setCellValue(map2.get("zdmj-3"));
                cell.setCellStyle(nrStyle);

                cell = row.createCell(12);
                cell.setCellValue(map2.get("fwmj-3"));
                cell.setCellStyle(nrStyle);

                cell = row.createCell(13);
                cell.setCellValue(map2.get("zds-4"));
                cell.setCellStyle(nrStyle);

                cell = row.createCell(14);
                cell.setCellValue(map2.get("zdmj-4"));
                cell.setCellStyle(nrStyle);

                cell = row.createCell(15);
                cell.setCellValue(map2.get("fwmj-4"));
                cell.setCellStyle(nrStyle);

                cell = row.createCell(16);
                cell.setCellValue(map2.get("zds-5"));
                cell.setCellStyle(nrStyle);

                cell = row.createCell(17);
                cell.setCellValue(map2.get("zdmj-5"));
                cell.setCellStyle(nrStyle);

                cell = row.createCell(18);
                cell.setCellValue(map2.get("fwmj-5"));
                cell.setCellStyle(nrStyle);

                cell = row.createCell(19);
                cell.setCellValue(map2.get("zds-6"));
                cell.setCellStyle(nrStyle);

                cell = row.createCell(20);
                cell.setCellValue(map2.get("zdmj-6"));
                cell.setCellStyle(nrStyle);

                cell = row.createCell(21);
                cell.setCellValue(map2.get("fwmj-6"));
                cell.setCellStyle(nrStyle);

                cell = row.createCell(22);
                cell.setCellValue(map2.get("zds-7"));
                cell.setCellStyle(nrStyle);

                cell = row.createCell(23);
                cell.setCellValue(map2.get("zdmj-7"));
                cell.setCellStyle(nrStyle);

                cell = row.createCell(24);
                cell.setCellValue(map2.get("fwmj-7"));
                cell.setCellStyle(nrStyle);

                cell = row.createCell(25);
                cell.setCellValue(map2.get("zds-8"));
                cell.setCellStyle(nrStyle);

                cell = row.createCell(26);
                cell.setCellValue(map2.get("zdmj-8"));
                cell.setCellStyle(nrStyle);

                cell = row.createCell(27);
                cell.setCellValue(map2.get("fwmj-8"));
                cell.setCellStyle(nrStyle);

                cell = row.createCell(28);
                cell.setCellValue(map2.get("zds-9"));
                cell.setCellStyle(nrStyle);

                cell = row.createCell(29);
                cell.setCellValue(map2.get("zdmj-9"));
                cell.setCellStyle(nrStyle);

                cell = row.createCell(30);
                cell.setCellValue(map2.get("fwmj-9"));
                cell.setCellStyle(nrStyle);

                cell = row.createCell(31);
                cell.setCellValue(map2.get("zds-10"));
                cell.setCellStyle(nrStyle);

                cell = row.createCell(32);
                cell.setCellValue(map2.get("zdmj-10"));
                cell.setCellStyle(nrStyle);

                cell = row.createCell(33);
                cell.setCellValue(map2.get("fwmj-10"));
                cell.setCellStyle(nrStyle);

                cell = row.createCell(34);
                cell.setCellValue(map2.get("dyje-10"));
                cell.setCellStyle(nrStyle);

                cell = row.createCell(35);
                cell.setCellValue(map2.get("dymj-10"));
                cell.setCellStyle(nrStyle);
            }
        }
        // 导出excel文件
        Date now = new Date();
        // The download name is fileName, brackets included, plus the date text and the millisecond
        // time, after the same ISO-8859-1 reinterpretation used elsewhere.
        String timeStr = new String(fileName.getBytes(), "iso-8859-1") + "_" + DateUtil.getDateFormat(now, "yyyy-MM-dd") + "_" + now.getTime();

        // The stream is taken before the try, and the finally closes it whether or not writing
        // succeeded; write failures are wrapped in AppException with code 2001.
        OutputStream outputStream = response.getOutputStream();
        try {
            response.setContentType("application/vnd.ms-excel");
            response.setHeader("Location", timeStr + ".xlsx");
            response.setHeader("Content-Disposition", "attachment; filename=" + timeStr + ".xlsx");
            wb.write(outputStream);
        } catch (Exception e) {
            throw new AppException(e, 2001, new Object[0]);
        } finally {
            outputStream.close();
        }
    }

    /**
     * 监控类型数量统计导出
     *
     * @param response
     * @param excelName
     * @param rowsList
     * @throws IOException
     */
    public static void exportJdslTj(HttpServletResponse response, String excelName, List<Map> rowsList) throws IOException {
        // Writes one four-row block per region: column 0 holds the region name merged over the
        // block, column 1 a fixed label and column 2 a count. Each raw map must carry sub-maps
        // under TITLE (name under MC) and under TH, GQ, CQ and SC (count under SL). The casts are
        // checked only at run time, and a missing sub-map throws inside the try, where it is
        // logged. Failures after loading are logged, not rethrown.
        String egovConf = AppConfig.getProperty("egov.conf");
        String filePath = egovConf + "/platform/model.xlsx";
        //判断操作系统类型
        if (OSNAME.contains("Windows")) {
            filePath = filePath.substring(filePath.indexOf("/") + 1);
        } else {
            filePath = filePath.substring(filePath.indexOf(":") + 1);
        }
        XSSFWorkbook wb;
        try (FileInputStream fis = new FileInputStream(filePath)) {
            wb = new XSSFWorkbook(fis);
        }
        try {
            wb.setSheetName(0, excelName);
            XSSFSheet sheet = wb.getSheetAt(0);
            //默认样式
            CellStyle style = wb.createCellStyle();
            // 设置样式
            //居中显示
            style.setAlignment(HorizontalAlignment.CENTER);
            //设置垂直居中。
            style.setVerticalAlignment(VerticalAlignment.CENTER);
            //下边框
            style.setBorderBottom(BorderStyle.THIN);
            //上边框
            style.setBorderTop(BorderStyle.THIN);
            //左边框
            style.setBorderLeft(BorderStyle.THIN);
            //右边框
            style.setBorderRight(BorderStyle.THIN);
            XSSFRow row = sheet.createRow(0);


            row.createCell(0).setCellStyle(style);
            row.getCell(0).setCellValue("区县");
            row.createCell(1).setCellStyle(style);
            row.getCell(1).setCellValue("监控类型");
            row.createCell(2).setCellStyle(style);
            row.getCell(2).setCellValue("数量");


            XSSFRow sheetRow;
            int xh = 1;
            //获取实际数据
            if (CollectionUtils.isNotEmpty(rowsList)) {
                // xh is the first row of the current block. Blocks start at row 1 and step by
                // four, so region r, counted from 0, uses rows 4r + 1 to 4r + 4; for example, the
                // second region uses rows 5 to 8.
                for (Map flag : rowsList) {
                    //创建行
                    sheet.createRow(xh);
                    // All four rows are created before merging and filling, because getRow below
                    // returns only rows that already exist.
                    sheet.createRow(xh + 1);
                    sheet.createRow(xh + 2);
                    sheet.createRow(xh + 3);
                    //1、区域
                    sheet.addMergedRegion(new CellRangeAddress(xh, xh + 3, 0, 0));
                    // The region name is written once, into the top cell of the merged column 0;
                    // the three rows below get no cell in column 0.
                    sheetRow = sheet.getRow(xh);
                    sheetRow.createCell(0).setCellStyle(style);
                    sheetRow.getCell(0).setCellValue(CommonUtil.formatEmptyValue(((Map) flag.get("TITLE")).get("MC")));
                    //2、不会修改
                    sheetRow.createCell(1).setCellStyle(style);
                    // The four labels are fixed; their counts come from the TH, GQ, CQ and SC
                    // sub-maps in that order, one per row of the block.
                    sheetRow.getCell(1).setCellValue("退回办件次数");
                    sheetRow.createCell(2).setCellStyle(style);
                    sheetRow.getCell(2).setCellValue(CommonUtil.formatEmptyValue(((Map) flag.get("TH")).get("SL")));

                    sheetRow = sheet.getRow(xh + 1);
                    //3、不会修改
                    sheetRow.createCell(1).setCellStyle(style);
                    sheetRow.getCell(1).setCellValue("挂起办件次数");
                    sheetRow.createCell(2).setCellStyle(style);
                    sheetRow.getCell(2).setCellValue(CommonUtil.formatEmptyValue(((Map) flag.get("GQ")).get("SL")));


                    sheetRow = sheet.getRow(xh + 2);
                    //4、不会修改
                    sheetRow.createCell(1).setCellStyle(style);
                    sheetRow.getCell(1).setCellValue("超期办件次数");
                    sheetRow.createCell(2).setCellStyle(style);
                    sheetRow.getCell(2).setCellValue(CommonUtil.formatEmptyValue(((Map) flag.get("CQ")).get("SL")));


                    sheetRow = sheet.getRow(xh + 3);
                    //5、不会修改
                    sheetRow.createCell(1).setCellStyle(style);
                    sheetRow.getCell(1).setCellValue("删除办件次数");
                    sheetRow.createCell(2).setCellStyle(style);
                    sheetRow.getCell(2).setCellValue(CommonUtil.formatEmptyValue(((Map) flag.get("SC")).get("SL")));
                    //6、下移四行，开始写入下一个区域的统计结果信息
                    xh += 4;
                }
            }

            // 导出excel文件
            Date now = new Date();
            // The name is stamped with yyyyMMddHHmmss only, as in exportExcel.
            String timeStr = new String(excelName.getBytes(), "iso-8859-1") + "_" + DateUtil.getDateFormat(now, "yyyyMMddHHmmss");
            //     直接输出
            response.setContentType("application/vnd.ms-excel");
            response.setHeader("Location", timeStr + ".xlsx");
            response.setHeader("Content-Disposition", "attachment; filename=" + timeStr + ".xlsx");
            OutputStream outputStream = response.getOutputStream();
            wb.write(outputStream);
            outputStream.close();
        } catch (Exception e) {
            LOGGER.error("msg", e);
        } finally {
            wb.close();
        }
    }


    /**
     * 业务信息导出excel导出
     *
     * @param response
     * @param excelName
     * @param rowsList
     * @throws IOException
     */
    public static void exportYwbl(HttpServletResponse response, String excelName, List<Map> rowsList, int qhmds, int size) throws IOException {
        // Writes one row per map with QHMC, MC and SL, then merges column 0 into qhmds consecutive
        // blocks of size rows each, starting at row 1. The merge relies on the caller: rows must
        // be grouped by region with exactly size rows per region, or the blocks will not line up
        // with the names. Example: qhmds = 3 and size = 4 merge rows 1 to 4, 5 to 8 and 9 to 12,
        // and Excel shows the name from each block's first row. Failures after loading are logged,
        // not rethrown.
        String egovConf = AppConfig.getProperty("egov.conf");
        String filePath = egovConf + "/platform/model.xlsx";
        //判断操作系统类型
        if (OSNAME.contains("Windows")) {
            filePath = filePath.substring(filePath.indexOf("/") + 1);
        } else {
            filePath = filePath.substring(filePath.indexOf(":") + 1);
        }
        XSSFWorkbook wb;
        try (FileInputStream fis = new FileInputStream(filePath)) {
            wb = new XSSFWorkbook(fis);
        }
        try {
            wb.setSheetName(0, excelName);
            XSSFSheet sheet = wb.getSheetAt(0);
            //默认样式
            CellStyle style = wb.createCellStyle();
            // 设置样式
            //居中显示
            style.setAlignment(HorizontalAlignment.CENTER);
            //设置垂直居中。
            style.setVerticalAlignment(VerticalAlignment.CENTER);
            //下边框
            style.setBorderBottom(BorderStyle.THIN);
            //上边框
            style.setBorderTop(BorderStyle.THIN);
            //左边框
            style.setBorderLeft(BorderStyle.THIN);
            //右边框
            style.setBorderRight(BorderStyle.THIN);
            XSSFRow row = sheet.createRow(0);
            row.createCell(0).setCellStyle(style);
            row.getCell(0).setCellValue("区县");
            row.createCell(1).setCellStyle(style);
            row.getCell(1).setCellValue("办理类型");
            row.createCell(2).setCellStyle(style);
            row.getCell(2).setCellValue("数量");
            XSSFRow sheetRow;
            int xh = 1;
            //获取实际数据
            if (CollectionUtils.isNotEmpty(rowsList)) {
                // Each map becomes row xh, counted from 1, just below the header row.
                for (Map flag : rowsList) {
                    //创建行
                    sheet.createRow(xh);
                    sheetRow = sheet.getRow(xh);
                    //第一列qhmc
                    sheetRow.createCell(0).setCellStyle(style);
                    sheetRow.getCell(0).setCellValue(CommonUtil.formatEmptyValue(flag.get("QHMC")));
                    //第二列mc
                    sheetRow.createCell(1).setCellStyle(style);
                    sheetRow.getCell(1).setCellValue(CommonUtil.formatEmptyValue(flag.get("MC")));
                    //第三列sl
                    sheetRow.createCell(2).setCellStyle(style);
                    sheetRow.getCell(2).setCellValue(CommonUtil.formatEmptyValue(flag.get("SL")));
                    xh++;
                }
            }
            //每个区划按size行合并第一列
            int firstRow = 1;
            for (int i = 0; i < qhmds; i++) {
                // firstRow advances by size after each merge, so block i covers rows 1 + i·size to
                // i·size + size.
                sheet.addMergedRegion(new CellRangeAddress(firstRow, firstRow + size - 1, 0, 0));
                firstRow = firstRow + size;
            }
            // 导出excel文件
            Date now = new Date();
            String timeStr = new String(excelName.getBytes(), "iso-8859-1") + "_" + DateUtil.getDateFormat(now, "yyyyMMddHHmmss");
            //     直接输出
            response.setContentType("application/vnd.ms-excel");
            response.setHeader("Location", timeStr + ".xlsx");
            response.setHeader("Content-Disposition", "attachment; filename=" + timeStr + ".xlsx");
            OutputStream outputStream = response.getOutputStream();
            wb.write(outputStream);
            outputStream.close();
        } catch (Exception e) {
            LOGGER.error("msg", e);
        } finally {
            wb.close();
        }
    }


    /**
     * Uses the same three columns as exportYwbl, but merges column 0 by comparing each region name
     * with the row above. Runs of equal QHMC of any length are therefore merged without the caller
     * giving a block size. Rows with the same name must be adjacent; a name that reappears later
     * starts a new run. Failures after loading are logged, not rethrown.
     */
    public static void getBjlTj(HttpServletResponse response, String excelName, List<Map> rowsList) throws IOException {
        String egovConf = AppConfig.getProperty("egov.conf");
        String filePath = egovConf + "/platform/model.xlsx";
        //判断操作系统类型
        if (OSNAME.contains("Windows")) {
            filePath = filePath.substring(filePath.indexOf("/") + 1);
        } else {
            filePath = filePath.substring(filePath.indexOf(":") + 1);
        }
        XSSFWorkbook wb;
        try (FileInputStream fis = new FileInputStream(filePath)) {
            wb = new XSSFWorkbook(fis);
        }
        try {
            wb.setSheetName(0, excelName);
            XSSFSheet sheet = wb.getSheetAt(0);
            //默认样式
            CellStyle style = wb.createCellStyle();
            // 设置样式
            //居中显示
            style.setAlignment(HorizontalAlignment.CENTER);
            //设置垂直居中。
            style.setVerticalAlignment(VerticalAlignment.CENTER);
            //下边框
            style.setBorderBottom(BorderStyle.THIN);
            //上边框
            style.setBorderTop(BorderStyle.THIN);
            //左边框
            style.setBorderLeft(BorderStyle.THIN);
            //右边框
            style.setBorderRight(BorderStyle.THIN);
            XSSFRow row = sheet.createRow(0);
            row.createCell(0).setCellStyle(style);
            row.getCell(0).setCellValue("区县");
            row.createCell(1).setCellStyle(style);
            row.getCell(1).setCellValue("办件类型");
            row.createCell(2).setCellStyle(style);
            row.getCell(2).setCellValue("数量");
            XSSFRow sheetRow;
            int xh = 1;
            // rows holds the length of the current run of equal names, including the row just
            // written.
            int rows = 1;
            //获取实际数据
            if (CollectionUtils.isNotEmpty(rowsList)) {
                for (Map flag : rowsList) {
                    //创建行
                    sheet.createRow(xh);
                    sheetRow = sheet.getRow(xh);
                    //第一列qhmc
                    sheetRow.createCell(0).setCellStyle(style);
                    sheetRow.getCell(0).setCellValue(CommonUtil.formatEmptyValue(flag.get("QHMC")));
                    //第二列mc
                    sheetRow.createCell(1).setCellStyle(style);
                    sheetRow.getCell(1).setCellValue(CommonUtil.formatEmptyValue(flag.get("MC")));
                    //第三列sl
                    sheetRow.createCell(2).setCellStyle(style);
                    sheetRow.getCell(2).setCellValue(CommonUtil.formatEmptyValue(flag.get("SL")));
                    //1.与上一行的区划名称比较，相同则合并第一列
                    Boolean flag1 = StringUtils.equals(CommonUtil.formatEmptyValue(flag.get("QHMC")), CommonUtil.formatEmptyValue(sheet.getRow(xh - 1).getCell(0).getStringCellValue()));
                    if (flag1) {
                        // Trace for names A, A, B, B, B. Row 2 matches, so rows = 2. Row 3
                        // differs, so it merges rows 1 to 2 (xh - rows to xh - 1) and resets rows
                        // to 1. Rows 4 and 5 match and rows reaches 3; since row 5 is the last,
                        // rows 3 to 5 (xh - rows + 1 to xh) are merged.
                        rows++;
                        // A run still open at the last row has no later mismatch to close it,
                        // hence this check. It works because data row xh holds list entry xh - 1,
                        // so xh equals the list size on the last row.
                        if (xh == rowsList.size()) {
                            sheet.addMergedRegion(new CellRangeAddress(xh - rows + 1, xh, 0, 0));
                        }
                    } else {
                        // A run of one row needs no merged region, so only rows > 1 closes a
                        // region here.
                        if (rows > 1) {
                            sheet.addMergedRegion(new CellRangeAddress(xh - rows, xh - 1, 0, 0));
                            //重新赋值开始数据
                            rows = 1;
                        }
                    }
                    xh++;
                }
            }
            // 导出excel文件
            Date now = new Date();
            String timeStr = new String(excelName.getBytes(), "iso-8859-1") + "_" + DateUtil.getDateFormat(now, "yyyyMMddHHmmss");
            //     直接输出
            response.setContentType("application/vnd.ms-excel");
            response.setHeader("Location", timeStr + ".xlsx");
            response.setHeader("Content-Disposition", "attachment; filename=" + timeStr + ".xlsx");
            OutputStream outputStream = response.getOutputStream();
            wb.write(outputStream);
            outputStream.close();
        } catch (Exception e) {
            LOGGER.error("msg", e);
        } finally {
            wb.close();
        }
    }


    /**
     * 增量数据一致性比对销账进展统计表格导出
     *
     * @param response
     * @param map
     * @throws IOException
     */
    public static void ExportBwxzTjExcel(
            HttpServletResponse response, Map<String, List<Map<String, Object>>> map) throws IOException {
        // Fills two prebuilt sheets of bwxztj.xlsx: city figures from the sjxx list into sheet 0
        // and county figures from the qxxx list into sheet 1, both from row 5, with the same
        // fifteen fields. County columns sit one to the right, 3 to 17 instead of 2 to 16. The
        // template must already hold a row with cells for every list entry, since getRow and
        // getCell return null otherwise. Write failures are rethrown as AppException with code
        // 2001.
        String egovConf = AppConfig.getProperty("egov.conf");
        String filePath = egovConf + "/platform/bwxztj.xlsx";
        if (OSNAME.contains("Windows")) {
            filePath = filePath.substring(filePath.indexOf("/") + 1);
        } else {
            filePath = filePath.substring(filePath.indexOf(":") + 1);
        }
        XSSFWorkbook wb;
        try (FileInputStream fis = new FileInputStream(filePath)) {
            wb = new XSSFWorkbook(fis);
        }
        //当前日期
        String rq = CalendarUtil.formateToStrChinaYMDDate(new Date());
        String excelName = "全省增量数据一致性比对销账进展统计表";
        // The same title, with a line break before the date part, is written into cell A1 of both
        // sheets.
        String title = "全省增量数据一致性比对销账进展统计表\n（统计日期：" + rq + "）";


        //设置市级信息
        Sheet sheet1 = wb.getSheetAt(0);
        //获取市级数据
        List<Map<String, Object>> sjMapList = map.get("sjxx");

        //设置标题
        sheet1.getRow(0).getCell(0).setCellValue(title);

        //从第几行开始填充数据
        int row1 = 5;
        Row row;
        Cell cell;
        Map<String, Object> sjMap;
        // Rows are filled in list order; a null sjxx list throws here, while an empty one leaves
        // the sheet as the template has it.
        for (int i = 0; i < sjMapList.size(); i++) {
            sjMap = sjMapList.get(i);
            row = sheet1.getRow(row1);
            cell = row.getCell(2);
            // String.valueOf turns every value into text, so numbers land as text cells and a
            // missing key writes the text null.
            cell.setCellValue(String.valueOf(sjMap.get("xxzsl")));

            cell = row.getCell(3);
            cell.setCellValue(String.valueOf(sjMap.get("yxzsl")));

            cell = row.getCell(4);
            cell.setCellValue(String.valueOf(sjMap.get("yxzzb")));

            cell = row.getCell(5);
            cell.setCellValue(String.valueOf(sjMap.get("wxzsl")));

            cell = row.getCell(6);
            cell.setCellValue(String.valueOf(sjMap.get("wxzzb")));

            cell = row.getCell(7);
            cell.setCellValue(String.valueOf(sjMap.get("wcqwxzsl")));

            cell = row.getCell(8);
            cell.setCellValue(String.valueOf(sjMap.get("wcqzb")));

            cell = row.getCell(9);
            cell.setCellValue(String.valueOf(sjMap.get("cqwxzsl")));

            cell = row.getCell(10);
            cell.setCellValue(String.valueOf(sjMap.get("cqzb")));

            cell = row.getCell(11);
            cell.setCellValue(String.valueOf(sjMap.get("cqwxzslyi")));

            cell = row.getCell(12);
            cell.setCellValue(String.valueOf(sjMap.get("cqzbyi")));

            cell = row.getCell(13);
            cell.setCellValue(String.valueOf(sjMap.get("cqwxzsler")));

            cell = row.getCell(14);
            cell.setCellValue(String.valueOf(sjMap.get("cqzber")));

            cell = row.getCell(15);
            cell.setCellValue(String.valueOf(sjMap.get("cqwxzslsan")));

            cell = row.getCell(16);
            cell.setCellValue(String.valueOf(sjMap.get("cqzbsan")));
            row1++;
        }

        //设置区县信息
        Sheet sheet2 = wb.getSheetAt(1);

        // The county sheet shares the city sheet's title.
        sheet2.getRow(0).getCell(0).setCellValue(title);
        //获取区县数据
        List<Map<String, Object>> qxMapList = map.get("qxxx");
        //从第几行开始填充数据
        int row2 = 5;
        Row row_sheet2;
        Cell cell_sheet2;
        Map<String, Object> qxMap;
        // County rows likewise start at row 5 and follow the order of the qxxx list.
        for (int i = 0; i < qxMapList.size(); i++) {
            qxMap = qxMapList.get(i);
            row_sheet2 = sheet2.getRow(row2);

            cell_sheet2 = row_sheet2.getCell(3);
            // Column 3 here matches column 2 on the city sheet; each field is shifted one column
            // right.
            cell_sheet2.setCellValue(String.valueOf(qxMap.get("xxzsl")));

            cell_sheet2 = row_sheet2.getCell(4);
            cell_sheet2.setCellValue(String.valueOf(qxMap.get("yxzsl")));

            cell_sheet2 = row_sheet2.getCell(5);
            cell_sheet2.setCellValue(String.valueOf(qxMap.get("yxzzb")));

            cell_sheet2 = row_sheet2.getCell(6);
            cell_sheet2.setCellValue(String.valueOf(qxMap.get("wxzsl")));

            cell_sheet2 = row_sheet2.getCell(7);
            cell_sheet2.setCellValue(String.valueOf(qxMap.get("wxzzb")));

            cell_sheet2 = row_sheet2.getCell(8);
            cell_sheet2.setCellValue(String.valueOf(qxMap.get("wcqwxzsl")));

            cell_sheet2 = row_sheet2.getCell(9);
            cell_sheet2.setCellValue(String.valueOf(qxMap.get("wcqzb")));

            cell_sheet2 = row_sheet2.getCell(10);
            cell_sheet2.setCellValue(String.valueOf(qxMap.get("cqwxzsl")));

            cell_sheet2 = row_sheet2.getCell(11);
            cell_sheet2.setCellValue(String.valueOf(qxMap.get("cqzb")));

            cell_sheet2 = row_sheet2.getCell(12);
            cell_sheet2.setCellValue(String.valueOf(qxMap.get("cqwxzslyi")));

            cell_sheet2 = row_sheet2.getCell(13);
            cell_sheet2.setCellValue(String.valueOf(qxMap.get("cqzbyi")));

            cell_sheet2 = row_sheet2.getCell(14);
            cell_sheet2.setCellValue(String.valueOf(qxMap.get("cqwxzsler")));

            cell_sheet2 = row_sheet2.getCell(15);
            cell_sheet2.setCellValue(String.valueOf(qxMap.get("cqzber")));

            cell_sheet2 = row_sheet2.getCell(16);
            cell_sheet2.setCellValue(String.valueOf(qxMap.get("cqwxzslsan")));

            cell_sheet2 = row_sheet2.getCell(17);
            cell_sheet2.setCellValue(String.valueOf(qxMap.get("cqzbsan")));
            row2++;
        }


        // 导出excel文件
        Date now = new Date();
        String timeStr = new String(excelName.getBytes(), "iso-8859-1") + "_" + DateUtil.getDateFormat(now, "yyyy-MM-dd") + "_" + now.getTime();
        // Template problems have already surfaced as IOException; only header and write failures
        // are wrapped in AppException with code 2001 here.
        try {
            response.setContentType("application/vnd.ms-excel");
            response.setHeader("Location", timeStr + ".xlsx");
            response.setHeader("Content-Disposition", "attachment; filename=" + timeStr + ".xlsx");
            OutputStream outputStream = response.getOutputStream();
            wb.write(outputStream);
            outputStream.close();
        } catch (Exception e) {
            throw new AppException(e, 2001, new Object[0]);
        }
    }

    /**
     * 灌入登记类型统计表格
     *
     * @param response
     * @param tjMap
     * @param tjsj
     * @throws IOException
     */
    public static void ExportDjlxTjExcel(
            HttpServletResponse response,
            Map<String, List<Map<String, Object>>> tjMap,
            String tjsj) throws IOException {


        // Follows the same pattern as ExportBwxzTjExcel on the djlxtj.xlsx template. City figures
        // from the SJXX list go into sheet 0, columns 2 to 13, and county figures from QXXX into
        // sheet 1, columns 3 to 14, both starting at row 3. Each row has twelve fields read by
        // fixed upper-case keys. The caller supplies the date text tjsj for the title, and the
        // template must hold enough prebuilt rows and cells.
        String egovConf = AppConfig.getProperty("egov.conf");
        String filePath = egovConf + "/platform/djlxtj.xlsx";
        if (OSNAME.contains("Windows")) {
            filePath = filePath.substring(filePath.indexOf("/") + 1);
        } else {
            filePath = filePath.substring(filePath.indexOf(":") + 1);
        }
        XSSFWorkbook wb;
        try (FileInputStream fis = new FileInputStream(filePath)) {
            wb = new XSSFWorkbook(fis);
        }
        String excelName = "全省不动产登记业务办理数量情况统计表";
        // tjsj is placed in the title as given, after a line break, and the same title goes to
        // both sheets.
        String title = "全省不动产登记业务办理数量情况统计表\n（统计日期：" + tjsj + "）";


        //设置市级信息
        Sheet sheet1 = wb.getSheetAt(0);
        //获取市级数据
        List<Map<String, Object>> sjMapList = tjMap.get("SJXX");

        //设置标题
        sheet1.getRow(0).getCell(0).setCellValue(title);

        //从第几行开始填充数据
        int row1 = 3;
        Row row;
        Cell cell;
        Map<String, Object> sjMap;
        // A null SJXX list throws here; an empty one leaves the city sheet unfilled below its
        // title.
        for (int i = 0; i < sjMapList.size(); i++) {
            sjMap = sjMapList.get(i);
            row = sheet1.getRow(row1);
            cell = row.getCell(2);
            // Values become text via String.valueOf, so a missing key writes the text null.
            cell.setCellValue(String.valueOf(sjMap.get("ZSL")));

            cell = row.getCell(3);
            cell.setCellValue(String.valueOf(sjMap.get("SCDJ")));

            cell = row.getCell(4);
            cell.setCellValue(String.valueOf(sjMap.get("ZYDJ")));

            cell = row.getCell(5);
            cell.setCellValue(String.valueOf(sjMap.get("BGDJ")));

            cell = row.getCell(6);
            cell.setCellValue(String.valueOf(sjMap.get("ZXDJ")));

            cell = row.getCell(7);
            cell.setCellValue(String.valueOf(sjMap.get("GZDJ")));

            cell = row.getCell(8);
            cell.setCellValue(String.valueOf(sjMap.get("YYDJ")));

            cell = row.getCell(9);
            cell.setCellValue(String.valueOf(sjMap.get("YGDJ")));

            cell = row.getCell(10);
            cell.setCellValue(String.valueOf(sjMap.get("CFDJ")));

            cell = row.getCell(11);
            cell.setCellValue(String.valueOf(sjMap.get("QTDJ")));

            cell = row.getCell(12);
            cell.setCellValue(String.valueOf(sjMap.get("BZ")));

            cell = row.getCell(13);
            cell.setCellValue(String.valueOf(sjMap.get("HZ")));

            row1++;
        }

        //设置区县信息
        Sheet sheet2 = wb.getSheetAt(1);
        // Both sheets get the same title in their top-left cell.
        sheet2.getRow(0).getCell(0).setCellValue(title);
        //获取区县数据
        List<Map<String, Object>> qxMapList = tjMap.get("QXXX");
        //从第几行开始填充数据
        int row2 = 3;
        Row row_sheet2;
        Cell cell_sheet2;
        Map<String, Object> qxMap;
        // County rows follow the QXXX list order, one template row each from row 3.
        for (int i = 0; i < qxMapList.size(); i++) {
            qxMap = qxMapList.get(i);
            row_sheet2 = sheet2.getRow(row2);

            // The county sheet's fields start at column 3, one right of the city sheet.
            cell_sheet2 = row_sheet2.getCell(3);
            cell_sheet2.setCellValue(String.valueOf(qxMap.get("ZSL")));

            cell_sheet2 = row_sheet2.getCell(4);
            cell_sheet2.setCellValue(String.valueOf(qxMap.get("SCDJ")));

            cell_sheet2 = row_sheet2.getCell(5);
            cell_sheet2.setCellValue(String.valueOf(qxMap.get("ZYDJ")));

            cell_sheet2 = row_sheet2.getCell(6);
            cell_sheet2.setCellValue(String.valueOf(qxMap.get("BGDJ")));

            cell_sheet2 = row_sheet2.getCell(7);
            cell_sheet2.setCellValue(String.valueOf(qxMap.get("ZXDJ")));

            cell_sheet2 = row_sheet2.getCell(8);
            cell_sheet2.setCellValue(String.valueOf(qxMap.get("GZDJ")));

            cell_sheet2 = row_sheet2.getCell(9);
            cell_sheet2.setCellValue(String.valueOf(qxMap.get("YYDJ")));

            cell_sheet2 = row_sheet2.getCell(10);
            cell_sheet2.setCellValue(String.valueOf(qxMap.get("YGDJ")));

            cell_sheet2 = row_sheet2.getCell(11);
            cell_sheet2.setCellValue(String.valueOf(qxMap.get("CFDJ")));

            cell_sheet2 = row_sheet2.getCell(12);
            cell_sheet2.setCellValue(String.valueOf(qxMap.get("QTDJ")));

            cell_sheet2 = row_sheet2.getCell(13);
            cell_sheet2.setCellValue(String.valueOf(qxMap.get("BZ")));

            cell_sheet2 = row_sheet2.getCell(14);
            cell_sheet2.setCellValue(String.valueOf(qxMap.get("HZ")));
            row2++;
        }

        // 导出excel文件
        Date now = new Date();
        String timeStr = new String(excelName.getBytes(), "iso-8859-1") + "_" + DateUtil.getDateFormat(now, "yyyy-MM-dd") + "_" + now.getTime();
        try {
            response.setContentType("application/vnd.ms-excel");
            response.setHeader("Location", timeStr + ".xlsx");
            response.setHeader("Content-Disposition", "attachment; filename=" + timeStr + ".xlsx");
            OutputStream outputStream = response.getOutputStream();
            wb.write(outputStream);
            outputStream.close();
        } catch (Exception e) {
            throw new AppException(e, 2001, new Object[0]);
        }
    }

    /**
     * 导出业务办理时效统计信息
     *
     * @param response
     * @param tjYwblsjs
     * @throws IOException
     */
    public static void ExportYwblsxTjExcel(
            HttpServletResponse response, List<TjYwblsj> tjYwblsjs, String tjsj) throws IOException {
        // Fills model_ywblsxtj.xlsx from TjYwblsj objects: each top-level entry fills one row of
        // sheet 0 from row 3, and the children of all entries, in order, fill sheet 1 from row 3.
        // Each row gets five counts as integers and three durations as doubles; a getter returning
        // null throws NullPointerException when intValue or doubleValue is called on it. Write
        // failures are rethrown as AppException with code 2001.
        String egovConf = AppConfig.getProperty("egov.conf");
        String filePath = egovConf + "/platform/model_ywblsxtj.xlsx";
        if (OSNAME.contains("Windows")) {
            filePath = filePath.substring(filePath.indexOf("/") + 1);
        } else {
            filePath = filePath.substring(filePath.indexOf(":") + 1);
        }
        XSSFWorkbook wb;
        try (FileInputStream fis = new FileInputStream(filePath)) {
            wb = new XSSFWorkbook(fis);
        }
        String excelName = "全省不动产登记业务办理时间情况统计";
        String title = "全省不动产登记业务办理时间情况统计\n（" + tjsj + "）";
        //设置市级信息
        Sheet sheet1 = wb.getSheetAt(0);

        //设置标题
        sheet1.getRow(0).getCell(0).setCellValue(title);

        //从第几行开始填充数据
        int row1 = 3;
        Row row;
        // Every top-level entry takes a row here, whatever its level.
        for (TjYwblsj flag : tjYwblsjs) {
            row = sheet1.getRow(row1);
            // cell advances after each write, so the eight values fill columns 2 to 9: ywzl to
            // ywzlsi in 2 to 6, then pjblsx, zdblsx and zxblsx in 7 to 9.
            int cell = 2;
            row.getCell(cell++).setCellValue(flag.getYwzl().intValue());
            row.getCell(cell++).setCellValue(flag.getYwzlyi().intValue());
            row.getCell(cell++).setCellValue(flag.getYwzler().intValue());
            row.getCell(cell++).setCellValue(flag.getYwzlsan().intValue());
            row.getCell(cell++).setCellValue(flag.getYwzlsi().intValue());
            // The three duration values are written as doubles; the five counts before them are
            // cut to int.
            row.getCell(cell++).setCellValue(flag.getPjblsx().doubleValue());
            row.getCell(cell++).setCellValue(flag.getZdblsx().doubleValue());
            row.getCell(cell).setCellValue(flag.getZxblsx().doubleValue());
            row1++;
        }

        //设置区县信息
        Sheet sheet2 = wb.getSheetAt(1);

        sheet2.getRow(0).getCell(0).setCellValue(title);
        //获取区县数据
        //从第几行开始填充数据
        int row2 = 3;
        for (TjYwblsj temp : tjYwblsjs) {
            // An entry with null children adds no rows to the county sheet; an entry with children
            // adds one row per child, continuing from the previous entry's last row.
            if (null != temp.getChildren()) {
                for (TjYwblsj flag : temp.getChildren()) {
                    row = sheet2.getRow(row2);
                    // County columns start at 3, one right of the city sheet, so the same eight
                    // values fill columns 3 to 10.
                    int cell = 3;
                    row.getCell(cell++).setCellValue(flag.getYwzl().intValue());
                    row.getCell(cell++).setCellValue(flag.getYwzlyi().intValue());
                    row.getCell(cell++).setCellValue(flag.getYwzler().intValue());
                    row.getCell(cell++).setCellValue(flag.getYwzlsan().intValue());
                    row.getCell(cell++).setCellValue(flag.getYwzlsi().intValue());
                    row.getCell(cell++).setCellValue(flag.getPjblsx().doubleValue());
                    row.getCell(cell++).setCellValue(flag.getZdblsx().doubleValue());
                    row.getCell(cell).setCellValue(flag.getZxblsx().doubleValue());
                    row2++;
                }
            }
        }
        // 导出excel文件
        Date now = new Date();
        String timeStr = new String(excelName.getBytes(), "iso-8859-1") + "_" + DateUtil.getDateFormat(now, "yyyy-MM-dd") + "_" + now.getTime();
        try {
            response.setContentType("application/vnd.ms-excel");
            response.setHeader("Location", timeStr + ".xlsx");
            response.setHeader("Content-Disposition", "attachment; filename=" + timeStr + ".xlsx");
            OutputStream outputStream = response.getOutputStream();
            wb.write(outputStream);
            outputStream.close();
        } catch (Exception e) {
            throw new AppException(e, 2001, new Object[0]);
        }
    }

    /**
     * 生成关键字段统计
     *
     * @param response
     * @param result
     * @param tjsj
     * @param collect
     * @throws IOException
     */
    public static void exportQktjData(HttpServletResponse response, List<BdcdjZdfhtjxx> result, String tjsj, Map<String, String> collect) throws IOException {
        // Fills the three sheets of model_bdcdjzdfhtj.xlsx from BdcdjZdfhtjxx objects and a
        // summary map. Sheet 0 takes entries whose level (qhjb) is 市级, sheet 1 takes children
        // whose level is 县级, and sheet 2 takes fifteen values from collect. Entries of other
        // levels neither fill nor use a row, so row positions depend only on the matching entries.
        // Rows start at 3 on the first two sheets and must already exist in the template. Write
        // failures are rethrown as AppException with code 2001.
        String egovConf = AppConfig.getProperty("egov.conf");
        String filePath = egovConf + "/platform/model_bdcdjzdfhtj.xlsx";
        if (OSNAME.contains("Windows")) {
            filePath = filePath.substring(filePath.indexOf("/") + 1);
        } else {
            filePath = filePath.substring(filePath.indexOf(":") + 1);
        }
        XSSFWorkbook wb;
        try (FileInputStream fis = new FileInputStream(filePath)) {
            wb = new XSSFWorkbook(fis);
        }
        String excelName = "全省不动产登记关键字段信息复核情况统计表";
        String title = "全省不动产登记关键字段信息复核情况统计表\n（统计日期：" + tjsj + "）";
        // title1 heads the third sheet; the first two sheets share title.
        String title1 = "全省不动产登记增量数据使用“/”填充情况\n（统计日期：" + tjsj + "）";
        //设置市级信息
        Sheet sheet1 = wb.getSheetAt(0);

        //设置标题
        sheet1.getRow(0).getCell(0).setCellValue(title);

        //从第几行开始填充数据
        int row1 = 3;
        Row row;
        for (BdcdjZdfhtjxx flag : result) {
            row = sheet1.getRow(row1);
            // Only 市级 entries are written and advance row1; any other entry is skipped, and the
            // next city reuses the same row.
            if (StringUtils.equals("市级", flag.getQhjb())) {
                // A city without county rows has null counts; its row is left empty.
                if (null == flag.getScdjzsl()) {
                    // The blank row still counts, so the following cities stay on their own
                    // template rows.
                    row1++;
                    continue;
                }
                Cell cell2 = row.getCell(2);
                cell2.setCellValue(flag.getScdjzsl().intValue());

                Cell cell3 = row.getCell(3);
                cell3.setCellValue(flag.getQtghytsl().intValue());

                Cell cell4 = row.getCell(4);
                cell4.setCellValue(flag.getGhytzb());

                Cell cell5 = row.getCell(5);
                // Column 5 repeats scdjzsl, as column 2 does, and column 11 repeats bdcqzsl from
                // column 8.
                cell5.setCellValue(flag.getScdjzsl().intValue());

                Cell cell6 = row.getCell(6);
                cell6.setCellValue(flag.getQtbdcqzhsl().intValue());

                Cell cell7 = row.getCell(7);
                cell7.setCellValue(flag.getBdcqzhzb());

                Cell cell8 = row.getCell(8);
                cell8.setCellValue(flag.getBdcqzsl().intValue());

                Cell cell9 = row.getCell(9);
                cell9.setCellValue(flag.getQtqllxsl().intValue());

                Cell cell10 = row.getCell(10);
                cell10.setCellValue(flag.getQllxzb());

                Cell cell11 = row.getCell(11);
                cell11.setCellValue(flag.getBdcqzsl().intValue());

                Cell cell12 = row.getCell(12);
                cell12.setCellValue(flag.getQtdjlxsl().intValue());

                Cell cell13 = row.getCell(13);
                cell13.setCellValue(flag.getDjlxzb());

                Cell cell14 = row.getCell(14);
                cell14.setCellValue(flag.getDyqzsl().intValue());

                Cell cell15 = row.getCell(15);
                cell15.setCellValue(flag.getDyqqtqtdjsl().intValue());

                Cell cell16 = row.getCell(16);
                cell16.setCellValue(flag.getDyqqtdjzb());

                row1++;
            }
        }

        //设置区县信息
        Sheet sheet2 = wb.getSheetAt(1);

        sheet2.getRow(0).getCell(0).setCellValue(title);
        //获取区县数据
        //从第几行开始填充数据
        int row2 = 3;
        for (BdcdjZdfhtjxx temp : result) {
            // Children are read from every top-level entry without a null check, so each entry's
            // getChildren() must return a list.
            for (BdcdjZdfhtjxx flag : temp.getChildren()) {
                row = sheet2.getRow(row2);
                // Only 县级 children are written and advance row2; their cells sit one column right
                // of the city sheet, in columns 3 to 17.
                if (StringUtils.equals("县级", flag.getQhjb())) {
                    Cell cell2 = row.getCell(3);
                    cell2.setCellValue(flag.getScdjzsl().intValue());

                    Cell cell3 = row.getCell(4);
                    cell3.setCellValue(flag.getQtghytsl().intValue());

                    Cell cell4 = row.getCell(5);
                    cell4.setCellValue(flag.getGhytzb());

                    Cell cell5 = row.getCell(6);
                    cell5.setCellValue(flag.getScdjzsl().intValue());

                    Cell cell6 = row.getCell(7);
                    cell6.setCellValue(flag.getQtbdcqzhsl().intValue());

                    Cell cell7 = row.getCell(8);
                    cell7.setCellValue(flag.getBdcqzhzb());

                    Cell cell8 = row.getCell(9);
                    cell8.setCellValue(flag.getBdcqzsl().intValue());

                    Cell cell9 = row.getCell(10);
                    cell9.setCellValue(flag.getQtqllxsl().intValue());

                    Cell cell10 = row.getCell(11);
                    cell10.setCellValue(flag.getQllxzb());

                    Cell cell11 = row.getCell(12);
                    cell11.setCellValue(flag.getBdcqzsl().intValue());

                    Cell cell12 = row.getCell(13);
                    cell12.setCellValue(flag.getQtdjlxsl().intValue());

                    Cell cell13 = row.getCell(14);
                    cell13.setCellValue(flag.getDjlxzb());

                    Cell cell14 = row.getCell(15);
                    cell14.setCellValue(flag.getDyqzsl().intValue());

                    Cell cell15 = row.getCell(16);
                    cell15.setCellValue(flag.getDyqqtqtdjsl().intValue());

                    Cell cell16 = row.getCell(17);
                    cell16.setCellValue(flag.getDyqqtdjzb());

                    row2++;
                }
            }
        }

        Sheet sheet3 = wb.getSheetAt(2);
        sheet3.getRow(0).getCell(0).setCellValue(title1);
        row = sheet3.getRow(3);
        // Sheet 2 is a fixed grid: rows 3 to 7 take the ghyt, bdcqzh, qllx, fdqtlx and dydjlx
        // keys, and columns 1 to 3 the suffixes 1 to 3. For example, collect.get("qllx2") goes to
        // row 5, column 2. A missing key leaves null for that cell.
        row.getCell(1).setCellValue(collect.get("ghyt1"));
        row.getCell(2).setCellValue(collect.get("ghyt2"));
        row.getCell(3).setCellValue(collect.get("ghyt3"));

        row = sheet3.getRow(4);
        row.getCell(1).setCellValue(collect.get("bdcqzh1"));
        row.getCell(2).setCellValue(collect.get("bdcqzh2"));
        row.getCell(3).setCellValue(collect.get("bdcqzh3"));

        row = sheet3.getRow(5);
        row.getCell(1).setCellValue(collect.get("qllx1"));
        row.getCell(2).setCellValue(collect.get("qllx2"));
        row.getCell(3).setCellValue(collect.get("qllx3"));

        row = sheet3.getRow(6);
        row.getCell(1).setCellValue(collect.get("fdqtlx1"));
        row.getCell(2).setCellValue(collect.get("fdqtlx2"));
        row.getCell(3).setCellValue(collect.get("fdqtlx3"));

        row = sheet3.getRow(7);
        row.getCell(1).setCellValue(collect.get("dydjlx1"));
        row.getCell(2).setCellValue(collect.get("dydjlx2"));
        row.getCell(3).setCellValue(collect.get("dydjlx3"));

        // 导出excel文件
        Date now = new Date();
        String timeStr = new String(excelName.getBytes(), "iso-8859-1") + "_" + DateUtil.getDateFormat(now, "yyyy-MM-dd") + "_" + now.getTime();
        try {
            response.setContentType("application/vnd.ms-excel");
            response.setHeader("Location", timeStr + ".xlsx");
            response.setHeader("Content-Disposition", "attachment; filename=" + timeStr + ".xlsx");
            OutputStream outputStream = response.getOutputStream();
            wb.write(outputStream);
            outputStream.close();
        } catch (Exception e) {
            throw new AppException(e, 2001, new Object[0]);
        }

    }

    /**
     * 信息平台接入监测反馈导出
     *
     * @param response
     * @param result
     * @param tjsj
     * @throws IOException
     */
    public static void exportJrjcfkData(HttpServletResponse response, List<Ptjrjcfk> result, String tjsj) throws IOException {
        // Fills model_ptjrjcfk.xlsx from Ptjrjcfk objects: every top-level entry takes one row of
        // sheet 0 from row 3, columns 2 to 9, and every 县级 child takes one row of sheet 1 from row
        // 3, columns 3 to 10. Counts are written as ints, and cgl is written as given. Write
        // failures are rethrown as AppException with code 2001.
        String egovConf = AppConfig.getProperty("egov.conf");
        String filePath = egovConf + "/platform/model_ptjrjcfk.xlsx";
        if (OSNAME.contains("Windows")) {
            filePath = filePath.substring(filePath.indexOf("/") + 1);
        } else {
            filePath = filePath.substring(filePath.indexOf(":") + 1);
        }
        XSSFWorkbook wb;
        try (FileInputStream fis = new FileInputStream(filePath)) {
            wb = new XSSFWorkbook(fis);
        }
        String excelName = "全省信息平台接入监测反馈情况";
        String title = "全省信息平台接入监测反馈情况\n（统计日期：" + tjsj + "）";

        //设置市级信息
        Sheet sheet1 = wb.getSheetAt(0);

        //设置标题
        sheet1.getRow(0).getCell(0).setCellValue(title);

        //从第几行开始填充数据
        int row1 = 3;
        Row row;
        // Unlike exportQktjData, there is no level check here, so each entry of result uses one
        // city row.
        for (Ptjrjcfk flag : result) {
            row = sheet1.getRow(row1);
            // A city without county rows has null counters; its row is left empty.
            if (null == flag.getDbslwlts()) {
                // Skipping still advances row1, keeping later entries on their own template rows.
                row1++;
                continue;
            }
            Cell cell2 = row.getCell(2);
            cell2.setCellValue(flag.getDbslwlts().intValue());

            Cell cell3 = row.getCell(3);
            cell3.setCellValue(flag.getWasscdbrzts().intValue());

            Cell cell4 = row.getCell(4);
            cell4.setCellValue(flag.getWjrdbrzts().intValue());

            Cell cell5 = row.getCell(5);
            cell5.setCellValue(flag.getDbrzdblwlts().intValue());

            Cell cell6 = row.getCell(6);
            cell6.setCellValue(flag.getJrrzzsl().intValue());

            Cell cell7 = row.getCell(7);
            cell7.setCellValue(flag.getJrrzcgsl().intValue());

            Cell cell8 = row.getCell(8);
            cell8.setCellValue(flag.getJrrzsbsl().intValue());

            Cell cell9 = row.getCell(9);
            cell9.setCellValue(flag.getCgl());

            row1++;
        }

        //设置区县信息
        Sheet sheet2 = wb.getSheetAt(1);

        sheet2.getRow(0).getCell(0).setCellValue(title);
        //获取区县数据
        //从第几行开始填充数据
        int row2 = 3;
        for (Ptjrjcfk temp : result) {
            // Every top-level entry's children are iterated, so getChildren() must not return
            // null.
            for (Ptjrjcfk flag : temp.getChildren()) {
                row = sheet2.getRow(row2);

                // Only 县级 children fill a row and advance row2; other children are passed over
                // without using a row.
                if (StringUtils.equals("县级", flag.getQhjb())) {

                    Cell cell2 = row.getCell(3);
                    cell2.setCellValue(flag.getDbslwlts().intValue());

                    Cell cell3 = row.getCell(4);
                    cell3.setCellValue(flag.getWasscdbrzts().intValue());

                    Cell cell4 = row.getCell(5);
                    cell4.setCellValue(flag.getWjrdbrzts().intValue());

                    Cell cell5 = row.getCell(6);
                    cell5.setCellValue(flag.getDbrzdblwlts().intValue());

                    Cell cell6 = row.getCell(7);
                    cell6.setCellValue(flag.getJrrzzsl().intValue());

                    Cell cell7 = row.getCell(8);
                    cell7.setCellValue(flag.getJrrzcgsl().intValue());

                    Cell cell8 = row.getCell(9);
                    cell8.setCellValue(flag.getJrrzsbsl().intValue());

                    Cell cell9 = row.getCell(10);
                    cell9.setCellValue(flag.getCgl());

                    row2++;
                }
            }
        }

        // 导出excel文件
        Date now = new Date();
        String timeStr = new String(excelName.getBytes(), "iso-8859-1") + "_" + DateUtil.getDateFormat(now, "yyyy-MM-dd") + "_" + now.getTime();
        try {
            response.setContentType("application/vnd.ms-excel");
            response.setHeader("Location", timeStr + ".xlsx");
            response.setHeader("Content-Disposition", "attachment; filename=" + timeStr + ".xlsx");
            OutputStream outputStream = response.getOutputStream();
            wb.write(outputStream);
            outputStream.close();
        } catch (Exception e) {
            throw new AppException(e, 2001, new Object[0]);
        }


    }

    /**
     * 导出增量数据接入质量评价
     *
     * @param response
     * @param result
     * @param tjsj
     * @throws IOException
     */
    public static void exportZljrpjData(HttpServletResponse response, List<BdcdjzlJrpj> result, String tjsj) throws IOException {
        // Fills model_bdcdjzlsjjrzlpj.xlsx from BdcdjzlJrpj objects. Every top-level entry fills a
        // row of sheet 0 from row 3, columns 2 to 14. On sheet 1, from row 3, each entry
        // contributes itself when its level is 省级 and then all of its children, in columns 3 to
        // 15. No null check guards the counts, so a null count throws when intValue() is called.
        // Write failures are rethrown as AppException with code 2001.
        String egovConf = AppConfig.getProperty("egov.conf");
        String filePath = egovConf + "/platform/model_bdcdjzlsjjrzlpj.xlsx";
        if (OSNAME.contains("Windows")) {
            filePath = filePath.substring(filePath.indexOf("/") + 1);
        } else {
            filePath = filePath.substring(filePath.indexOf(":") + 1);
        }
        XSSFWorkbook wb;
        try (FileInputStream fis = new FileInputStream(filePath)) {
            wb = new XSSFWorkbook(fis);
        }
        String excelName = "全省不动产登记增量数据接入质量评价表";
        String title = "全省不动产登记增量数据接入质量评价表\n（统计日期：" + tjsj + "）";

        //设置市级信息
        Sheet sheet1 = wb.getSheetAt(0);

        //设置标题
        sheet1.getRow(0).getCell(0).setCellValue(title);

        //从第几行开始填充数据
        int row1 = 3;
        Row row;
        // Each entry takes a row regardless of level; thirteen values fill columns 2 to 14, counts
        // as ints and the remaining fields as given.
        for (BdcdjzlJrpj flag : result) {
            row = sheet1.getRow(row1);
            Cell cell2 = row.getCell(2);
            cell2.setCellValue(flag.getSjjrdbl().intValue());

            Cell cell3 = row.getCell(3);
            cell3.setCellValue(flag.getDbrzjzdbl().intValue());

            Cell cell4 = row.getCell(4);
            cell4.setCellValue(flag.getWsbdbrzxqs().intValue());

            Cell cell5 = row.getCell(5);
            cell5.setCellValue(flag.getWsbsjxqs().intValue());

            Cell cell6 = row.getCell(6);
            cell6.setCellValue(flag.getXcsl().intValue());

            Cell cell7 = row.getCell(7);
            cell7.setCellValue(flag.getXcslzb());

            Cell cell8 = row.getCell(8);
            cell8.setCellValue(flag.getJsxsx1().intValue());

            Cell cell9 = row.getCell(9);
            cell9.setCellValue(flag.getJsxsx1zb());

            Cell cell10 = row.getCell(10);
            cell10.setCellValue(flag.getJsxsx2().intValue());

            Cell cell11 = row.getCell(11);
            cell11.setCellValue(flag.getJsxsx2zb());

            Cell cell12 = row.getCell(12);
            cell12.setCellValue(flag.getJsxsx3().intValue());

            Cell cell13 = row.getCell(13);
            cell13.setCellValue(flag.getJsxsx3zb());

            Cell cell14 = row.getCell(14);
            cell14.setCellValue(flag.getSfjsxsx4());

            row1++;
        }

        //设置区县信息
        Sheet sheet2 = wb.getSheetAt(1);

        sheet2.getRow(0).getCell(0).setCellValue(title);
        //获取区县数据
        //从第几行开始填充数据
        int row2 = 3;
        for (BdcdjzlJrpj temp : result) {

            // A 省级 entry is written before its own children, so on sheet 1 the province row
            // directly precedes its children's rows; entries of other levels appear only through
            // their children. Example: result [P (省级) with children a, b; C (市级) with child c]
            // fills rows 3 to 6 with P, a, b, c.
            if (StringUtils.equals("省级", temp.getQhjb())) {

                row = sheet2.getRow(row2);
                Cell cell3 = row.getCell(3);
                cell3.setCellValue(temp.getSjjrdbl().intValue());

                Cell cell4 = row.getCell(4);
                cell4.setCellValue(temp.getDbrzjzdbl().intValue());

                Cell cell5 = row.getCell(5);
                cell5.setCellValue(temp.getWsbdbrzxqs().intValue());

                Cell cell6 = row.getCell(6);
                cell6.setCellValue(temp.getWsbsjxqs().intValue());

                Cell cell7 = row.getCell(7);
                cell7.setCellValue(temp.getXcsl().intValue());

                Cell cell8 = row.getCell(8);
                cell8.setCellValue(temp.getXcslzb());

                Cell cell9 = row.getCell(9);
                cell9.setCellValue(temp.getJsxsx1().intValue());

                Cell cell10 = row.getCell(10);
                cell10.setCellValue(temp.getJsxsx1zb());

                Cell cell11 = row.getCell(11);
                cell11.setCellValue(temp.getJsxsx2().intValue());

                Cell cell12 = row.getCell(12);
                cell12.setCellValue(temp.getJsxsx2zb());

                Cell cell13 = row.getCell(13);
                cell13.setCellValue(temp.getJsxsx3().intValue());

                Cell cell14 = row.getCell(14);
                cell14.setCellValue(temp.getJsxsx3zb());

                Cell cell15 = row.getCell(15);
                cell15.setCellValue(temp.getSfjsxsx4());
                row2++;
            }

            // Children are written without a level check, one row each, so getChildren() must not
            // return null.
            for (BdcdjzlJrpj flag : temp.getChildren()) {
                row = sheet2.getRow(row2);
                Cell cell3 = row.getCell(3);
                cell3.setCellValue(flag.getSjjrdbl().intValue());

                Cell cell4 = row.getCell(4);
                cell4.setCellValue(flag.getDbrzjzdbl().intValue());

                Cell cell5 = row.getCell(5);
                cell5.setCellValue(flag.getWsbdbrzxqs().intValue());

                Cell cell6 = row.getCell(6);
                cell6.setCellValue(flag.getWsbsjxqs().intValue());

                Cell cell7 = row.getCell(7);
                cell7.setCellValue(flag.getXcsl().intValue());

                Cell cell8 = row.getCell(8);
                cell8.setCellValue(flag.getXcslzb());

                Cell cell9 = row.getCell(9);
                cell9.setCellValue(flag.getJsxsx1().intValue());

                Cell cell10 = row.getCell(10);
                cell10.setCellValue(flag.getJsxsx1zb());

                Cell cell11 = row.getCell(11);
                cell11.setCellValue(flag.getJsxsx2().intValue());

                Cell cell12 = row.getCell(12);
                cell12.setCellValue(flag.getJsxsx2zb());

                Cell cell13 = row.getCell(13);
                cell13.setCellValue(flag.getJsxsx3().intValue());

                Cell cell14 = row.getCell(14);
                cell14.setCellValue(flag.getJsxsx3zb());

                Cell cell15 = row.getCell(15);
                cell15.setCellValue(flag.getSfjsxsx4());

                row2++;
            }
        }

        // 导出excel文件
        Date now = new Date();
        String timeStr = new String(excelName.getBytes(), "iso-8859-1") + "_" + DateUtil.getDateFormat(now, "yyyy-MM-dd") + "_" + now.getTime();
        try {
            response.setContentType("application/vnd.ms-excel");
            response.setHeader("Location", timeStr + ".xlsx");
            response.setHeader("Content-Disposition", "attachment; filename=" + timeStr + ".xlsx");
            OutputStream outputStream = response.getOutputStream();
            wb.write(outputStream);
            outputStream.close();
        } catch (Exception e) {
            throw new AppException(e, 2001, new Object[0]);
        }

    }

    /**
     * 导出业务办理数据情况
     *
     * @param response
     * @param resList
     * @throws IOException
     */
    public static void exportYwblscTJ(HttpServletResponse response, List<Map<String, String>> resList) throws IOException {
        // Lists business records on model_ywblsctj.xlsx: each map creates a row from row 2, with a
        // serial number in column 0 and eight fields in columns 1 to 8. All these cells share one
        // bordered, centred style. Write failures are rethrown as AppException with code 2001.
        String egovConf = AppConfig.getProperty("egov.conf");
        String filePath = egovConf + "/platform/model_ywblsctj.xlsx";
        if (OSNAME.contains("Windows")) {
            filePath = filePath.substring(filePath.indexOf("/") + 1);
        } else {
            filePath = filePath.substring(filePath.indexOf(":") + 1);
        }
        XSSFWorkbook wb;
        try (FileInputStream fis = new FileInputStream(filePath)) {
            wb = new XSSFWorkbook(fis);
        }
        String excelName = "不动产登记业务办理时间查询结果";

        // Rows are created here rather than fetched, so the template only needs its header rows
        // above row 2.
        Sheet sheet1 = wb.getSheetAt(0);

        //从第几行开始填充数据
        int row1 = 2;
        Row row;
        Cell cell;
        //默认样式
        CellStyle style = wb.createCellStyle();
        // 设置样式
        //居中显示
        style.setAlignment(HorizontalAlignment.CENTER);
        //设置垂直居中。
        style.setVerticalAlignment(VerticalAlignment.CENTER);
        //下边框
        style.setBorderBottom(BorderStyle.THIN);
        //上边框
        style.setBorderTop(BorderStyle.THIN);
        //左边框
        style.setBorderLeft(BorderStyle.THIN);
        //右边框
        style.setBorderRight(BorderStyle.THIN);
        // An empty resList leaves only the template's own rows.
        for (Map<String, String> flag : resList) {
            row = sheet1.createRow(row1);
            // Height is in twentieths of a point, so 480 gives 24-point rows.
            row.setHeight((short) 480);

            cell = row.createCell(0);
            cell.setCellStyle(style);
            // The serial number is the row index minus 1, so the first data row, row 2, shows 1.
            cell.setCellValue(row1 - 1);
            cell = row.createCell(1);
            cell.setCellStyle(style);
            cell.setCellValue(flag.get("YWH"));

            cell = row.createCell(2);
            cell.setCellStyle(style);
            cell.setCellValue(flag.get("DJLX"));

            cell = row.createCell(3);
            cell.setCellStyle(style);
            cell.setCellValue(flag.get("YWLX"));

            cell = row.createCell(4);
            cell.setCellStyle(style);
            cell.setCellValue(flag.get("QHMC"));

            cell = row.createCell(5);
            cell.setCellStyle(style);
            cell.setCellValue(flag.get("DJJG"));

            cell = row.createCell(6);
            cell.setCellStyle(style);
            cell.setCellValue(flag.get("SLSJ"));

            cell = row.createCell(7);
            cell.setCellStyle(style);
            cell.setCellValue(flag.get("DJSJ"));

            cell = row.createCell(8);
            cell.setCellStyle(style);
            // Only BLSC passes through CommonUtil.formatEmptyValue; the other fields are written
            // as the map returns them.
            cell.setCellValue(CommonUtil.formatEmptyValue(flag.get("BLSC")));

            row1++;
        }
        // 导出excel文件
        Date now = new Date();
        String timeStr = new String(excelName.getBytes(), "iso-8859-1") + "_" + DateUtil.getDateFormat(now, "yyyy-MM-dd") + "_" + now.getTime();
        try {
            response.setContentType("application/vnd.ms-excel");
            response.setHeader("Location", timeStr + ".xlsx");
            response.setHeader("Content-Disposition", "attachment; filename=" + timeStr + ".xlsx");
            OutputStream outputStream = response.getOutputStream();
            wb.write(outputStream);
            outputStream.close();
        } catch (Exception e) {
            throw new AppException(e, 2001, new Object[0]);
        }


    }

    /**
     * Fills the model_sxywtj.xlsx report: the title goes into row 1, column 0, and for each entry
     * k of keys, one row from row 4 gets six values from res in columns 3 to 8. The keys array
     * decides both which figures are read and the row order, and the template must hold row 1 and
     * enough rows from 4 onward. Write failures are rethrown as AppException with code 2001.
     */
    public static void exportYwtj(HttpServletResponse response, Map<String, Object> res, String title, String[] keys) throws IOException {
        String egovConf = AppConfig.getProperty("egov.conf");
        String filePath = egovConf + "/platform/model_sxywtj.xlsx";
        if (OSNAME.contains("Windows")) {
            filePath = filePath.substring(filePath.indexOf("/") + 1);
        } else {
            filePath = filePath.substring(filePath.indexOf(":") + 1);
        }
        XSSFWorkbook wb;
        try (FileInputStream fis = new FileInputStream(filePath)) {
            wb = new XSSFWorkbook(fis);
        }
        String excelName = "自然资源综合统计报表";

        Sheet sheet1 = wb.getSheetAt(0);

        //默认样式
        CellStyle style = wb.createCellStyle();
        // 设置样式
        //居中显示
        style.setAlignment(HorizontalAlignment.CENTER);
        //设置垂直居中。
        style.setVerticalAlignment(VerticalAlignment.CENTER);
        //下边框
        style.setBorderBottom(BorderStyle.THIN);
        //上边框
        style.setBorderTop(BorderStyle.THIN);
        //左边框
        style.setBorderLeft(BorderStyle.THIN);
        //右边框
        style.setBorderRight(BorderStyle.THIN);
        // createCell makes a fresh cell, replacing any template cell at that index, so the shared
        // bordered style is set on it before the title is written.
        Row row = sheet1.getRow(1);
        row.createCell(0).setCellStyle(style);
        row.getCell(0).setCellValue(title);

        int rows = 4;
        // The row for key k reads JDk, JDkHB, JDkTB, DNk, DNkHB and DNkTB into columns 3 to 8; for
        // k = A those are JDA, JDAHB, JDATB, DNA, DNAHB and DNATB. Each value passes through
        // CommonUtil.formatEmptyValue.
        for (String flag : keys) {
            row = sheet1.getRow(rows);
            row.createCell(3).setCellStyle(style);
            row.getCell(3).setCellValue(CommonUtil.formatEmptyValue(res.get("JD" + flag)));

            row.createCell(4).setCellStyle(style);
            row.getCell(4).setCellValue(CommonUtil.formatEmptyValue(res.get("JD" + flag + "HB")));

            row.createCell(5).setCellStyle(style);
            row.getCell(5).setCellValue(CommonUtil.formatEmptyValue(res.get("JD" + flag + "TB")));

            row.createCell(6).setCellStyle(style);
            row.getCell(6).setCellValue(CommonUtil.formatEmptyValue(res.get("DN" + flag)));

            row.createCell(7).setCellStyle(style);
            row.getCell(7).setCellValue(CommonUtil.formatEmptyValue(res.get("DN" + flag + "HB")));

            row.createCell(8).setCellStyle(style);
            row.getCell(8).setCellValue(CommonUtil.formatEmptyValue(res.get("DN" + flag + "TB")));
            rows++;
        }
        // 导出excel文件
        Date now = new Date();
        String timeStr = new String(excelName.getBytes(), "iso-8859-1") + "_" + DateUtil.getDateFormat(now, "yyyy-MM-dd") + "_" + now.getTime();
        try {
            response.setContentType("application/vnd.ms-excel");
            response.setHeader("Location", timeStr + ".xlsx");
            response.setHeader("Content-Disposition", "attachment; filename=" + timeStr + ".xlsx");
            OutputStream outputStream = response.getOutputStream();
            wb.write(outputStream);
            outputStream.close();
        } catch (Exception e) {
            throw new AppException(e, 2001, new Object[0]);
        }
    }

    /**
     * 导出全省数据统计信息
     *
     * @param response
     * @param result
     * @param tmp
     * @param titles
     * @param booleanList
     * @throws IOException
     */
    public static void exportQstjsjData(HttpServletResponse response, List<Qssjtj> result, int tmp, List<String> titles, List<Boolean> booleanList) throws IOException {
        // Fills a template whose name includes tmp, using Qssjtj objects. Thirteen metrics each
        // own a block of tmp adjacent columns, and booleanList turns on up to four series (the
        // qlsl, jrsl, hjsl and byzsl values); each enabled series takes the next free column
        // inside every block. City entries fill sheet 0 from column 1, and their children fill
        // sheet 1 from column 2, both from row 2. Write failures are rethrown as AppException with
        // code 2001.
        String egovConf = AppConfig.getProperty("egov.conf");
        // tmp is part of the template name, so a file must exist for each value passed; for
        // example, tmp = 2 opens model_qstjsj2.xlsx.
        String filePath = egovConf + "/platform/model_qstjsj" + tmp + ".xlsx";
        if (OSNAME.contains("Windows")) {
            filePath = filePath.substring(filePath.indexOf("/") + 1);
        } else {
            filePath = filePath.substring(filePath.indexOf(":") + 1);
        }
        XSSFWorkbook wb;
        try (FileInputStream fis = new FileInputStream(filePath)) {
            wb = new XSSFWorkbook(fis);
        }
        String excelName = "省级平台数据统计";

        //设置市级信息（第一个sheet）
        Sheet sheet1 = wb.getSheetAt(0);
        //创建表头
        Row row = sheet1.getRow(1);
        //当前标题在excel中的起始位置
        int cell = 1;
        // The header row repeats the whole titles list once per metric block, 13 times, from
        // column 1. It lines up with the data when titles.size() equals tmp and tmp equals the
        // number of true flags used below.
        int size = 13;
        //循环填充13次
        for (int i = 0; i < size; i++) {
            // cell keeps counting across all 13 repetitions, so title j of block b lands in column
            // 1 + b·titles.size() + j.
            for (int j = 0; j < titles.size(); j++) {
                row.getCell(cell).setCellValue(titles.get(j));
                cell++;
            }
        }
        // City rows start at row 2, one per top-level entry, with no level filter.
        int row1 = 2;
        for (Qssjtj flag : result) {
            row = sheet1.getRow(row1);
            // A city without county rows has null counters; its row is left empty.
            if (null == flag.getDyaqqlsl()) {
                // The blank row still counts, so later entries keep their own template rows.
                row1++;
                continue;
            }
            // start is the column of the current series inside the first block; metric m of that
            // series goes to column start + m·tmp.
            int start = 1;
            // booleanList must have at least four entries; get(0) to get(3) decide whether each
            // series is written. Example with tmp = 2 and flags true, false, true, false: the qlsl
            // values fill columns 1, 3, 5 up to 25, and the hjsl values, after start moves to 2,
            // fill columns 2, 4 up to 26.
            if (booleanList.get(0)) {
                int size1 = tmp;
                row.getCell(start).setCellValue(flag.getDyaqqlsl().intValue());
                // size1 steps by tmp before each further metric, so the thirteen writes land at
                // offsets 0, tmp, 2·tmp up to 12·tmp from start.
                row.getCell(size1 + start).setCellValue(flag.getDyiqqlsl().intValue());
                size1 += tmp;
                row.getCell(size1 + start).setCellValue(flag.getFdcq1qlsl().intValue());
                size1 += tmp;
                row.getCell(size1 + start).setCellValue(flag.getFdcq2qlsl().intValue());
                size1 += tmp;
                row.getCell(size1 + start).setCellValue(flag.getHqlsl().intValue());
                size1 += tmp;
                row.getCell(size1 + start).setCellValue(flag.getJsydsyqqlsl().intValue());
                size1 += tmp;
                row.getCell(size1 + start).setCellValue(flag.getLqqlsl().intValue());
                size1 += tmp;
                row.getCell(size1 + start).setCellValue(flag.getNydsyqqlsl().intValue());
                size1 += tmp;
                row.getCell(size1 + start).setCellValue(flag.getTdsyqqlsl().intValue());
                size1 += tmp;
                row.getCell(size1 + start).setCellValue(flag.getYgdjqlsl().intValue());
                size1 += tmp;
                row.getCell(size1 + start).setCellValue(flag.getYydjqlsl().intValue());
                size1 += tmp;
                row.getCell(size1 + start).setCellValue(flag.getZdjbxxqlsl().intValue());
                size1 += tmp;
                row.getCell(size1 + start).setCellValue(flag.getZrzqlsl().intValue());
                //2、完成一个批次的填写，起始列后移一列
                start++;
            }
            //3、更新参数进入下一步
            if (booleanList.get(1)) {
                // The same thirteen-metric pattern for the jrsl values, in whichever column start
                // has reached.
                int size1 = tmp;
                row.getCell(start).setCellValue(flag.getDyaqjrsl().intValue());
                row.getCell(size1 + start).setCellValue(flag.getDyiqjrsl().intValue());
                size1 += tmp;
                row.getCell(size1 + start).setCellValue(flag.getFdcq1jrsl().intValue());
                size1 += tmp;
                row.getCell(size1 + start).setCellValue(flag.getFdcq2jrsl().intValue());
                size1 += tmp;
                row.getCell(size1 + start).setCellValue(flag.getHjrsl().intValue());
                size1 += tmp;
                row.getCell(size1 + start).setCellValue(flag.getJsydsyqjrsl().intValue());
                size1 += tmp;
                row.getCell(size1 + start).setCellValue(flag.getLqjrsl().intValue());
                size1 += tmp;
                row.getCell(size1 + start).setCellValue(flag.getNydsyqjrsl().intValue());
                size1 += tmp;
                row.getCell(size1 + start).setCellValue(flag.getTdsyqjrsl().intValue());
                size1 += tmp;
                row.getCell(size1 + start).setCellValue(flag.getYgdjjrsl().intValue());
                size1 += tmp;
                row.getCell(size1 + start).setCellValue(flag.getYydjjrsl().intValue());
                size1 += tmp;
                row.getCell(size1 + start).setCellValue(flag.getZdjbxxjrsl().intValue());
                size1 += tmp;
                row.getCell(size1 + start).setCellValue(flag.getZrzjrsl().intValue());
                //4、完成一个批次的填写，起始列后移一列
                start++;
            }
            //5.更新参数进入下一步
            if (booleanList.get(2)) {
                // The same pattern for the hjsl values.
                int size1 = tmp;
                row.getCell(start).setCellValue(flag.getDyaqhjsl().intValue());
                row.getCell(size1 + start).setCellValue(flag.getDyiqhjsl().intValue());
                size1 += tmp;
                row.getCell(size1 + start).setCellValue(flag.getFdcq1hjsl().intValue());
                size1 += tmp;
                row.getCell(size1 + start).setCellValue(flag.getFdcq2hjsl().intValue());
                size1 += tmp;
                row.getCell(size1 + start).setCellValue(flag.getHhjsl().intValue());
                size1 += tmp;
                row.getCell(size1 + start).setCellValue(flag.getJsydsyqhjsl().intValue());
                size1 += tmp;
                row.getCell(size1 + start).setCellValue(flag.getLqhjsl().intValue());
                size1 += tmp;
                row.getCell(size1 + start).setCellValue(flag.getNydsyqhjsl().intValue());
                size1 += tmp;
                row.getCell(size1 + start).setCellValue(flag.getTdsyqhjsl().intValue());
                size1 += tmp;
                row.getCell(size1 + start).setCellValue(flag.getYgdjhjsl().intValue());
                size1 += tmp;
                row.getCell(size1 + start).setCellValue(flag.getYydjhjsl().intValue());
                size1 += tmp;
                row.getCell(size1 + start).setCellValue(flag.getZdjbxxhjsl().intValue());
                size1 += tmp;
                row.getCell(size1 + start).setCellValue(flag.getZrzhjsl().intValue());
                //6、完成一个批次的填写，起始列后移一列
                start++;
            }
            //7.更新参数进入下一步
            if (booleanList.get(3)) {
                // The same pattern for the byzsl values; by this point start has moved once for
                // each earlier flag that was true.
                int size1 = tmp;
                row.getCell(start).setCellValue(flag.getDyaqbyzsl().intValue());
                row.getCell(size1 + start).setCellValue(flag.getDyiqbyzsl().intValue());
                size1 += tmp;
                row.getCell(size1 + start).setCellValue(flag.getFdcq1byzsl().intValue());
                size1 += tmp;
                row.getCell(size1 + start).setCellValue(flag.getFdcq2byzsl().intValue());
                size1 += tmp;
                row.getCell(size1 + start).setCellValue(flag.getHbyzsl().intValue());
                size1 += tmp;
                row.getCell(size1 + start).setCellValue(flag.getJsydsyqbyzsl().intValue());
                size1 += tmp;
                row.getCell(size1 + start).setCellValue(flag.getLqbyzsl().intValue());
                size1 += tmp;
                row.getCell(size1 + start).setCellValue(flag.getNydsyqbyzsl().intValue());
                size1 += tmp;
                row.getCell(size1 + start).setCellValue(flag.getTdsyqbyzsl().intValue());
                size1 += tmp;
                row.getCell(size1 + start).setCellValue(flag.getYgdjbyzsl().intValue());
                size1 += tmp;
                row.getCell(size1 + start).setCellValue(flag.getYydjbyzsl().intValue());
                size1 += tmp;
                row.getCell(size1 + start).setCellValue(flag.getZdjbxxbyzsl().intValue());
                size1 += tmp;
                row.getCell(size1 + start).setCellValue(flag.getZrzbyzsl().intValue());
                //8、完成一个批次的填写，起始列后移一列
                start++;
            }

            row1++;
        }
        Sheet sheet2 = wb.getSheetAt(1);
        //创建表头
        row = sheet2.getRow(1);
        //当前标题在excel中的起始位置
        cell = 2;
        // The county sheet's header repeats titles 13 times from column 2, one column right of the
        // city sheet, matching its data, which also begins one column later.
        size = 13;
        //循环填充13次
        for (int i = 0; i < size; i++) {
            for (int j = 0; j < titles.size(); j++) {
                row.getCell(cell).setCellValue(titles.get(j));
                cell++;
            }
        }

        //设置区县信息
        int row2 = 2;
        //填写逻辑与市级一致，区县表的数据从第三列开始
        for (Qssjtj temp : result) {
            // The children of every top-level entry are written in order, one row each from row 2,
            // with no level filter and no null check on the counters; getChildren() must not
            // return null.
            for (Qssjtj flag : temp.getChildren()) {
                row = sheet2.getRow(row2);
                // County data starts at column 2, so metric m of the s-th enabled series, with s
                // counted from 0, goes to column 2 + s + m·tmp.
                int start = 2;
                if (booleanList.get(0)) {
                    int size1 = tmp;
                    row.getCell(start).setCellValue(flag.getDyaqqlsl().intValue());
                    row.getCell(size1 + start).setCellValue(flag.getDyiqqlsl().intValue());
                    size1 += tmp;
                    row.getCell(size1 + start).setCellValue(flag.getFdcq1qlsl().intValue());
                    size1 += tmp;
                    row.getCell(size1 + start).setCellValue(flag.getFdcq2qlsl().intValue());
                    size1 += tmp;
                    row.getCell(size1 + start).setCellValue(flag.getHqlsl().intValue());
                    size1 += tmp;
                    row.getCell(size1 + start).setCellValue(flag.getJsydsyqqlsl().intValue());
                    size1 += tmp;
                    row.getCell(size1 + start).setCellValue(flag.getLqqlsl().intValue());
                    size1 += tmp;
                    row.getCell(size1 + start).setCellValue(flag.getNydsyqqlsl().intValue());
                    size1 += tmp;
                    row.getCell(size1 + start).setCellValue(flag.getTdsyqqlsl().intValue());
                    size1 += tmp;
                    row.getCell(size1 + start).setCellValue(flag.getYgdjqlsl().intValue());
                    size1 += tmp;
                    row.getCell(size1 + start).setCellValue(flag.getYydjqlsl().intValue());
                    size1 += tmp;
                    row.getCell(size1 + start).setCellValue(flag.getZdjbxxqlsl().intValue());
                    size1 += tmp;
                    row.getCell(size1 + start).setCellValue(flag.getZrzqlsl().intValue());
                    //2、完成一个批次的填写，起始列后移一列
                    start++;
                }
                //3、更新参数进入下一步
                if (booleanList.get(1)) {
                    int size1 = tmp;
                    row.getCell(start).setCellValue(flag.getDyaqjrsl().intValue());
                    row.getCell(size1 + start).setCellValue(flag.getDyiqjrsl().intValue());
                    size1 += tmp;
                    row.getCell(size1 + start).setCellValue(flag.getFdcq1jrsl().intValue());
                    size1 += tmp;
                    row.getCell(size1 + start).setCellValue(flag.getFdcq2jrsl().intValue());
                    size1 += tmp;
                    row.getCell(size1 + start).setCellValue(flag.getHjrsl().intValue());
                    size1 += tmp;
                    row.getCell(size1 + start).setCellValue(flag.getJsydsyqjrsl().intValue());
                    size1 += tmp;
                    row.getCell(size1 + start).setCellValue(flag.getLqjrsl().intValue());
                    size1 += tmp;
                    row.getCell(size1 + start).setCellValue(flag.getNydsyqjrsl().intValue());
                    size1 += tmp;
                    row.getCell(size1 + start).setCellValue(flag.getTdsyqjrsl().intValue());
                    size1 += tmp;
                    row.getCell(size1 + start).setCellValue(flag.getYgdjjrsl().intValue());
                    size1 += tmp;
                    row.getCell(size1 + start).setCellValue(flag.getYydjjrsl().intValue());
                    size1 += tmp;
                    row.getCell(size1 + start).setCellValue(flag.getZdjbxxjrsl().intValue());
                    size1 += tmp;
                    row.getCell(size1 + start).setCellValue(flag.getZrzjrsl().intValue());
                    //4、完成一个批次的填写，起始列后移一列
                    start++;
                }
                //5.更新参数进入下一步
                if (booleanList.get(2)) {
                    int size1 = tmp;
                    row.getCell(start).setCellValue(flag.getDyaqhjsl().intValue());
                    row.getCell(size1 + start).setCellValue(flag.getDyiqhjsl().intValue());
                    size1 += tmp;
                    row.getCell(size1 + start).setCellValue(flag.getFdcq1hjsl().intValue());
                    size1 += tmp;
                    row.getCell(size1 + start).setCellValue(flag.getFdcq2hjsl().intValue());
                    size1 += tmp;
                    row.getCell(size1 + start).setCellValue(flag.getHhjsl().intValue());
                    size1 += tmp;
                    row.getCell(size1 + start).setCellValue(flag.getJsydsyqhjsl().intValue());
                    size1 += tmp;
                    row.getCell(size1 + start).setCellValue(flag.getLqhjsl().intValue());
                    size1 += tmp;
                    row.getCell(size1 + start).setCellValue(flag.getNydsyqhjsl().intValue());
                    size1 += tmp;
                    row.getCell(size1 + start).setCellValue(flag.getTdsyqhjsl().intValue());
                    size1 += tmp;
                    row.getCell(size1 + start).setCellValue(flag.getYgdjhjsl().intValue());
                    size1 += tmp;
                    row.getCell(size1 + start).setCellValue(flag.getYydjhjsl().intValue());
                    size1 += tmp;
                    row.getCell(size1 + start).setCellValue(flag.getZdjbxxhjsl().intValue());
                    size1 += tmp;
                    row.getCell(size1 + start).setCellValue(flag.getZrzhjsl().intValue());
                    //6、完成一个批次的填写，起始列后移一列
                    start++;
                }
                //7.更新参数进入下一步
                if (booleanList.get(3)) {
                    int size1 = tmp;
                    row.getCell(start).setCellValue(flag.getDyaqbyzsl().intValue());
                    row.getCell(size1 + start).setCellValue(flag.getDyiqbyzsl().intValue());
                    size1 += tmp;
                    row.getCell(size1 + start).setCellValue(flag.getFdcq1byzsl().intValue());
                    size1 += tmp;
                    row.getCell(size1 + start).setCellValue(flag.getFdcq2byzsl().intValue());
                    size1 += tmp;
                    row.getCell(size1 + start).setCellValue(flag.getHbyzsl().intValue());
                    size1 += tmp;
                    row.getCell(size1 + start).setCellValue(flag.getJsydsyqbyzsl().intValue());
                    size1 += tmp;
                    row.getCell(size1 + start).setCellValue(flag.getLqbyzsl().intValue());
                    size1 += tmp;
                    row.getCell(size1 + start).setCellValue(flag.getNydsyqbyzsl().intValue());
                    size1 += tmp;
                    row.getCell(size1 + start).setCellValue(flag.getTdsyqbyzsl().intValue());
                    size1 += tmp;
                    row.getCell(size1 + start).setCellValue(flag.getYgdjbyzsl().intValue());
                    size1 += tmp;
                    row.getCell(size1 + start).setCellValue(flag.getYydjbyzsl().intValue());
                    size1 += tmp;
                    row.getCell(size1 + start).setCellValue(flag.getZdjbxxbyzsl().intValue());
                    size1 += tmp;
                    row.getCell(size1 + start).setCellValue(flag.getZrzbyzsl().intValue());
                    //8、完成一个批次的填写，起始列后移一列
                    start++;
                }
                row2++;
            }
        }
        // 导出excel文件
        Date now = new Date();
        String timeStr = new String(excelName.getBytes(), "iso-8859-1") + "_" + DateUtil.getDateFormat(now, "yyyy-MM-dd") + "_" + now.getTime();
        try {
            response.setContentType("application/vnd.ms-excel");
            response.setHeader("Location", timeStr + ".xlsx");
            response.setHeader("Content-Disposition", "attachment; filename=" + timeStr + ".xlsx");
            OutputStream outputStream = response.getOutputStream();
            wb.write(outputStream);
            outputStream.close();
        } catch (Exception e) {
            throw new AppException(e, 2001, new Object[0]);
        }
    }
}
