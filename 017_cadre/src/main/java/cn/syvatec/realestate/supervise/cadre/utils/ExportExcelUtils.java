/*
 * Fills the cadre/model.xlsx template found under the egov.conf setting with one row per record,
 * from row index 3 on, in 13 fixed columns. The result is either streamed to an HTTP response as
 * an attachment or returned as a workbook. GbCxfhxx lists go through setWorkBook, which places
 * fields by name using reflection; GbFkHzxx lists are written directly from their getters. Each
 * export builds the same cell style: thin black borders, 9-point 宋体 font, centred wrapped text.
 * downloadFile sends an existing batch file only after isWithinDirectory confirms it lies under
 * the base directory. Checked I/O and reflection errors are logged, not thrown.
 */
package cn.syvatec.realestate.supervise.cadre.utils;

import cn.syvatec.realestate.supervise.cadre.model.GbCxfhxx;
import cn.syvatec.realestate.supervise.cadre.model.GbFkHzxx;

import com.gtis.config.AppConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.DataFormat;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * excel导出和下载
 */
public class ExportExcelUtils {

    private static final Logger logger = LoggerFactory.getLogger(ExportExcelUtils.class);

	/**
	 * Only static members are offered; the private constructor keeps the class from being
	 * instantiated.
	 */
	private ExportExcelUtils(){

	}

    /**
     * Loads the template, fills it with cxxxList through setWorkBook and writes it to response as
     * fileName.xlsx. If the template can't be read, the IOException is logged and nothing is
     * written to the response. Once the output stream has been obtained, the block after the try
     * flushes and closes it.
     */
    public static void  exportExcel(List<GbCxfhxx> cxxxList, String fileName, HttpServletResponse response) {
        OutputStream fOut = null;
        try {
            // The name's bytes in the platform default charset are reread as ISO-8859-1, so each
            // byte becomes one header character. The header therefore depends on the JVM's default
            // encoding, whereas exportSummary and downloadFile always start from UTF-8 bytes.
            String codedFileName = new String(fileName.getBytes(),"ISO8859-1");

            String egovConf = AppConfig.getProperty("egov.conf");

            String osName = System.getProperty("os.name");
            String filePath = egovConf+"cadre/model.xlsx";
            // Strips a URL-style prefix from the configured value: on Windows, everything through
            // the first '/'; elsewhere, everything through the first ':'. For example,
            // "file:/C:/egov/" gives "C:/egov/cadre/model.xlsx" on Windows, and "file:/opt/egov/"
            // gives "/opt/egov/cadre/model.xlsx" elsewhere. If the character is absent, indexOf
            // returns -1 and the whole string is kept.
            if (osName.contains("Windows")){
                filePath = filePath.substring(filePath.indexOf('/') +1);
            }else {
                filePath = filePath.substring(filePath.indexOf(':') +1);
            }


            XSSFWorkbook workbook;
            // The template is read fully into memory and the file stream is closed before any
            // editing. Rows 0–2 of sheet 0 are taken from the file and left as they are.
            try (FileInputStream fis = new FileInputStream(filePath)) {
                workbook = new XSSFWorkbook(fis);
            }
            workbook.setSheetName(0,"查询任务");
            XSSFSheet sheet = workbook.getSheetAt(0);
            // Width is counted in characters; setWorkBook converts it to the sheet's
            // 1/256-character units.
            int width = 20;
            // A single style object is shared by all data cells, so a later change to it, such as
            // the text format set in setWorkBook, reaches every cell that uses it.
            CellStyle cellStyle = workbook.createCellStyle();
            cellStyle.setBorderBottom(CellStyle.BORDER_THIN); //下边框
            cellStyle.setBottomBorderColor(IndexedColors.BLACK.getIndex());//边框颜色
            cellStyle.setBorderLeft(CellStyle.BORDER_THIN);//左边框
            cellStyle.setLeftBorderColor(IndexedColors.BLACK.getIndex());//边框颜色
            cellStyle.setBorderRight(CellStyle.BORDER_THIN);//右边框
            cellStyle.setRightBorderColor(IndexedColors.BLACK.getIndex());//边框颜色
            cellStyle.setBorderTop(CellStyle.BORDER_THIN);//上边框
            cellStyle.setTopBorderColor(IndexedColors.BLACK.getIndex());//边框颜色
            XSSFFont xssfFont = workbook.createFont();
            xssfFont.setFontHeightInPoints((short)9);
            xssfFont.setFontName("宋体");
            cellStyle.setFont(xssfFont);
            cellStyle.setAlignment(CellStyle.ALIGN_CENTER);
            cellStyle.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
            cellStyle.setWrapText(true);
            setWorkBook(sheet,cellStyle,workbook,width,cxxxList);

            // reset() clears headers and buffered body set earlier, so the attachment headers
            // below are the ones sent with the workbook bytes.
            response.reset();
            response.setHeader("content-disposition", "attachment;filename=" + codedFileName+".xlsx");
            response.setHeader("Location", codedFileName+".xlsx");
            fOut = response.getOutputStream();
            workbook.write(fOut);

        } catch (IOException ex) {
            logger.error("ExportExcelUtils.exportExcel IOException in !{}", ex);
        }
        // Runs whether or not an IOException was caught. fOut is still null unless getOutputStream
        // was reached.
        try {
            if (null != fOut) {
                fOut.flush();
                fOut.close();
            }
        } catch (IOException e) {
            logger.error("ExportExcelUtils.exportExcel IOException out !{}", e);
        }
    }


    /**
     * Writes one row per element, starting at row index 3. Each element's declared fields are read
     * by reflection and placed by name: xh→0, xm→1, xb→2, sfzh→3, fccxd→4, tbrq→5, fcly→6, jtdz→7,
     * jzmj→8, cqxz→9, jysj→10, jyjg→11, bz→12. Fields with other names are ignored, and a column
     * whose field is absent gets no cell in that row. workbook is used only to create the text
     * data format; width sizes columns 3, 5 and 7.
     */
    private static void setWorkBook(XSSFSheet sheet, CellStyle cellStyle, XSSFWorkbook workbook, int width, List<GbCxfhxx> list){

        try{
            // Index 3 is the fourth sheet row; for example, a 2-element list fills rows 3 and 4.
            int i =3;
            String name;
            String temp;
            XSSFCell hssfCell;
            DataFormat format;
            Object value;
            for (Object obj : list) {
                // The loop variable is typed Object, so the fields come from each element's
                // runtime class. getDeclaredFields excludes inherited fields, and its order
                // doesn't matter here because each name maps to a fixed column.
                Field[] fields = obj.getClass().getDeclaredFields();
                XSSFRow row = sheet.createRow(i);
                for (Field field : fields) {
                    // Needed so private fields can be read with field.get.
                    field.setAccessible(true);
                    name = field.getName();
                    if (StringUtils.equals("xh",name)) {
                        value = field.get(obj);
                        hssfCell = row.createCell(0);
                        // String.valueOf writes a null value as the text "null" in the xh, xm, xb,
                        // sfzh, fccxd and tbrq columns. The fcly through bz columns leave the cell
                        // empty instead.
                        hssfCell.setCellValue(String.valueOf(value));
                        hssfCell.setCellStyle(cellStyle);
                    }
                    if (StringUtils.equals("xm",name)) {
                        value = field.get(obj);
                        hssfCell = row.createCell(1);
                        hssfCell.setCellValue(String.valueOf(value));
                        hssfCell.setCellStyle(cellStyle);
                    }
                    if (StringUtils.equals("xb",name)) {
                        value = field.get(obj);
                        hssfCell = row.createCell(2);
                        hssfCell.setCellValue(String.valueOf(value));
                        hssfCell.setCellStyle(cellStyle);
                    }
                    if (StringUtils.equals("sfzh",name)) {
                        // Column widths are in 1/256 of a character: 256 * 20 + 184 = 5304, a
                        // little over 20 characters. It is reapplied on every row, with the same
                        // result each time.
                        sheet.setColumnWidth(3, 256 * width + 184);
                        format = workbook.createDataFormat();
                        // Sets the built-in text format "@" on the shared style. Because all data
                        // cells use cellStyle, the format reaches every one of them, including
                        // cells in earlier rows.
                        cellStyle.setDataFormat(format.getFormat("@"));
                        value = field.get(obj);
                        hssfCell = row.createCell(3);
                        hssfCell.setCellValue(String.valueOf(value));
                        hssfCell.setCellStyle(cellStyle);
                    }
                    if(StringUtils.equals("fccxd",name)){
                        value = field.get(obj);
                        temp = String.valueOf(value);
                        hssfCell = row.createCell(4);
                        hssfCell.setCellValue(temp);
                        hssfCell.setCellStyle(cellStyle);
                    }
                    if (StringUtils.equals("tbrq",name)) {
                        sheet.setColumnWidth(5, 256 * width + 184);
                        value = field.get(obj);
                        hssfCell = row.createCell(5);
                        hssfCell.setCellValue(String.valueOf(value));
                        hssfCell.setCellStyle(cellStyle);
                    }
                    if (StringUtils.equals("fcly",name)) {
                        value = field.get(obj);
                        hssfCell = row.createCell(6);
                        // The style is applied before the null check, so an empty cell still gets
                        // its borders.
                        hssfCell.setCellStyle(cellStyle);
                        if (null != value){
                            hssfCell.setCellValue(String.valueOf(value));
                        }
                    }
                    if (StringUtils.equals("jtdz",name)) {
                        sheet.setColumnWidth(7, 256 * width + 184);
                        value = field.get(obj);
                        hssfCell = row.createCell(7);
                        hssfCell.setCellStyle(cellStyle);
                        if (null != value) {
                            hssfCell.setCellValue(String.valueOf(value));
                        }
                    }
                    if (StringUtils.equals("jzmj",name)) {
                        value = field.get(obj);
                        hssfCell = row.createCell(8);
                        hssfCell.setCellStyle(cellStyle);
                        if (null != value){
                            hssfCell.setCellValue(String.valueOf(value));
                        }
                    }
                    if (StringUtils.equals("cqxz",name)) {
                        value = field.get(obj);
                        hssfCell = row.createCell(9);
                        hssfCell.setCellStyle(cellStyle);
                        if (null != value) {
                            hssfCell.setCellValue(String.valueOf(value));
                        }
                    }
                    if (StringUtils.equals("jysj",name)) {
                        value = field.get(obj);
                        hssfCell = row.createCell(10);
                        hssfCell.setCellStyle(cellStyle);
                        if (null != value) {
                            hssfCell.setCellValue(String.valueOf(value));
                        }
                    }
                    if (StringUtils.equals("jyjg",name)) {
                        value = field.get(obj);
                        hssfCell = row.createCell(11);
                        hssfCell.setCellStyle(cellStyle);
                        if (null != value) {
                            hssfCell.setCellValue(String.valueOf(value));
                        }
                    }
                    if (StringUtils.equals("bz",name)) {
                        value = field.get(obj);
                        hssfCell = row.createCell(12);
                        if (null != value) {
                            hssfCell.setCellValue(String.valueOf(value));
                        }
                        hssfCell.setCellStyle(cellStyle);
                    }
                }
                i++;
            }
        }catch (IllegalAccessException e){
            // An IllegalAccessException ends the loop at once. Rows already written stay in the
            // sheet, and the caller still goes on to send or return the workbook.
            logger.error("ExportExcelUtils.exportExcel IllegalAccessException in !{}", e);
        }


    }


    /**
     * Performs the same template load and fill as exportExcel, but returns the workbook instead of
     * writing it to a response. Returns null when the template can't be opened or parsed, so
     * callers have to check the result before use.
     */
    public static XSSFWorkbook exportExcelAll(List<GbCxfhxx> cxxxList) {
        XSSFWorkbook workbook = null;
        try {
            String egovConf = AppConfig.getProperty("egov.conf");

            String osName = System.getProperty("os.name");
            String filePath = egovConf+"cadre/model.xlsx";
            if (osName.contains("Windows")){
                filePath = filePath.substring(filePath.indexOf('/') +1);
            }else {
                filePath = filePath.substring(filePath.indexOf(':') +1);
            }


            try (FileInputStream fis = new FileInputStream(filePath)) {
                workbook = new XSSFWorkbook(fis);
            }
            workbook.setSheetName(0,"查询任务");
            XSSFSheet sheet = workbook.getSheetAt(0);
            int width = 20;
            CellStyle cellStyle = workbook.createCellStyle();
            cellStyle.setBorderBottom(CellStyle.BORDER_THIN); //下边框
            cellStyle.setBottomBorderColor(IndexedColors.BLACK.getIndex());//边框颜色
            cellStyle.setBorderLeft(CellStyle.BORDER_THIN);//左边框
            cellStyle.setLeftBorderColor(IndexedColors.BLACK.getIndex());//边框颜色
            cellStyle.setBorderRight(CellStyle.BORDER_THIN);//右边框
            cellStyle.setRightBorderColor(IndexedColors.BLACK.getIndex());//边框颜色
            cellStyle.setBorderTop(CellStyle.BORDER_THIN);//上边框
            cellStyle.setTopBorderColor(IndexedColors.BLACK.getIndex());//边框颜色
            XSSFFont xssfFont = workbook.createFont();
            xssfFont.setFontHeightInPoints((short)9);
            xssfFont.setFontName("宋体");
            
            cellStyle.setFont(xssfFont);
            cellStyle.setAlignment(CellStyle.ALIGN_CENTER);
            cellStyle.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
            cellStyle.setWrapText(true);
            setWorkBook(sheet,cellStyle,workbook,width,cxxxList);
        } catch (IOException ex) {
            logger.error("ExportExcelUtils.exportExcel IOException in !{}", ex);
        }

        return workbook;
    }

    /**
     * Fills the template from the getters of each GbFkHzxx, columns 0–12 from row index 3, then
     * streams it as fileName.xlsx with an Excel content type. Unlike setWorkBook, no column widths
     * or text format are set, and each value goes straight to the setCellValue overload matching
     * its getter's return type.
     */
    public static void exportSummary(List<GbFkHzxx> hzxxList, String fileName, HttpServletResponse response) {
        OutputStream fOut = null;
        String codedFileName = "";
        try {
            String osName = System.getProperty("os.name");
            // On every system, UTF-8 bytes are reinterpreted as ISO-8859-1 for the header, e.g. a
            // 2-character Chinese name becomes 6 header characters.
            if(osName.contains("Windows")){
                codedFileName = new String(fileName.getBytes("UTF-8"),"ISO8859-1");
            }else{
                codedFileName = new String(fileName.getBytes("UTF-8"),"ISO8859-1");
            }
            String egovConf = AppConfig.getProperty("egov.conf");

            String filePath = egovConf+"cadre/model.xlsx";
            if (osName.contains("Windows")){
                filePath = filePath.substring(filePath.indexOf('/') +1);
            }else {
                filePath = filePath.substring(filePath.indexOf(':') +1);
            }

            XSSFWorkbook workbook;
            try (FileInputStream fis = new FileInputStream(filePath)) {
                workbook = new XSSFWorkbook(fis);
            }
            CellStyle cellStyle = workbook.createCellStyle();
            XSSFFont xssfFont = workbook.createFont();
            xssfFont.setFontHeightInPoints((short)9);
            xssfFont.setFontName("宋体");
            cellStyle.setFont(xssfFont);
            cellStyle.setAlignment(CellStyle.ALIGN_CENTER);
            cellStyle.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
            cellStyle.setWrapText(true);
            cellStyle.setBorderBottom(CellStyle.BORDER_THIN); //下边框
            cellStyle.setBottomBorderColor(IndexedColors.BLACK.getIndex());//边框颜色
            cellStyle.setBorderLeft(CellStyle.BORDER_THIN);//左边框
            cellStyle.setLeftBorderColor(IndexedColors.BLACK.getIndex());//边框颜色
            cellStyle.setBorderRight(CellStyle.BORDER_THIN);//右边框
            cellStyle.setRightBorderColor(IndexedColors.BLACK.getIndex());//边框颜色
            cellStyle.setBorderTop(CellStyle.BORDER_THIN);//上边框
            cellStyle.setTopBorderColor(IndexedColors.BLACK.getIndex());//边框颜色
            workbook.setSheetName(0,"查询任务");
            XSSFSheet sheet = workbook.getSheetAt(0);
            
            XSSFCell hssfCell;
            int i =3;
            XSSFRow row;
            for (GbFkHzxx obj : hzxxList) {
                row = sheet.createRow(i);
                hssfCell = row.createCell(0);
                hssfCell.setCellStyle(cellStyle);
                hssfCell.setCellValue(obj.getXh());

                hssfCell = row.createCell(1);
                hssfCell.setCellStyle(cellStyle);
                hssfCell.setCellValue(obj.getXm());

                hssfCell = row.createCell(2);
                hssfCell.setCellStyle(cellStyle);
                hssfCell.setCellValue(obj.getXb());

                hssfCell = row.createCell(3);
                hssfCell.setCellStyle(cellStyle);
                hssfCell.setCellValue(obj.getSfzh());

                hssfCell = row.createCell(4);
                hssfCell.setCellStyle(cellStyle);
                hssfCell.setCellValue(obj.getFccxd());

                hssfCell = row.createCell(5);
                hssfCell.setCellStyle(cellStyle);
                hssfCell.setCellValue(obj.getTbrq());

                hssfCell = row.createCell(6);
                hssfCell.setCellValue(obj.getFcly());
                hssfCell.setCellStyle(cellStyle);

                hssfCell = row.createCell(7);
                hssfCell.setCellValue(obj.getJtdz());
                hssfCell.setCellStyle(cellStyle);

                hssfCell = row.createCell(8);
                hssfCell.setCellValue(obj.getJzmj());
                hssfCell.setCellStyle(cellStyle);

                hssfCell = row.createCell(9);
                hssfCell.setCellValue(obj.getCqxz());
                hssfCell.setCellStyle(cellStyle);

                hssfCell = row.createCell(10);
                hssfCell.setCellValue(obj.getJysj());
                hssfCell.setCellStyle(cellStyle);

                hssfCell = row.createCell(11);
                hssfCell.setCellValue(obj.getJyjg());
                hssfCell.setCellStyle(cellStyle);

                hssfCell = row.createCell(12);
                hssfCell.setCellValue(obj.getBz());
                hssfCell.setCellStyle(cellStyle);
                i++;
            }
            // Earlier headers are dropped before the content type, the UTF-8 character encoding
            // and the attachment headers are set.
            response.reset();
            response.setContentType("application/vnd.ms-excel");
            response.setCharacterEncoding("utf-8");
            response.setHeader("content-disposition", "attachment;filename=" + codedFileName+".xlsx");
            response.setHeader("Location", codedFileName+".xlsx");
            fOut = response.getOutputStream();
            workbook.write(fOut);
            // Closes the stream on success. The block after the try flushes and closes fOut as
            // well whenever it was obtained, including when an exception skipped this line.
            fOut.close();
        } catch (IOException ex) {
            logger.error("ExportExcelUtils.exportExcel IOException in !{}", ex);
        }
        try {
            if (null != fOut) {
                fOut.flush();
                fOut.close();
            }
        } catch (IOException e) {
            logger.error("ExportExcelUtils.exportExcel IOException out !{}", e);
        }
    }

    /**
     * Builds the same sheet as exportSummary and returns it without touching any response. It is
     * null only when the template can't be read, because no checked exception can arise once
     * loading has succeeded.
     */
    public static XSSFWorkbook exportSummaryWorkBook(List<GbFkHzxx> hzxxList) {
        XSSFWorkbook workbook = null;
        try {
            String egovConf = AppConfig.getProperty("egov.conf");

            String filePath = egovConf+"cadre/model.xlsx";
            String osName = System.getProperty("os.name");
            if (osName.contains("Windows")){
                filePath = filePath.substring(filePath.indexOf('/') +1);
            }else {
                filePath = filePath.substring(filePath.indexOf(':') +1);
            }

            try (FileInputStream fis = new FileInputStream(filePath)) {
                workbook = new XSSFWorkbook(fis);
            }
            CellStyle cellStyle = workbook.createCellStyle();
            XSSFFont xssfFont = workbook.createFont();
            xssfFont.setFontHeightInPoints((short)9);
            xssfFont.setFontName("宋体");
            cellStyle.setFont(xssfFont);
            cellStyle.setAlignment(CellStyle.ALIGN_CENTER);
            cellStyle.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
            cellStyle.setWrapText(true);
            cellStyle.setBorderBottom(CellStyle.BORDER_THIN); //下边框
            cellStyle.setBottomBorderColor(IndexedColors.BLACK.getIndex());//边框颜色
            cellStyle.setBorderLeft(CellStyle.BORDER_THIN);//左边框
            cellStyle.setLeftBorderColor(IndexedColors.BLACK.getIndex());//边框颜色
            cellStyle.setBorderRight(CellStyle.BORDER_THIN);//右边框
            cellStyle.setRightBorderColor(IndexedColors.BLACK.getIndex());//边框颜色
            cellStyle.setBorderTop(CellStyle.BORDER_THIN);//上边框
            cellStyle.setTopBorderColor(IndexedColors.BLACK.getIndex());//边框颜色
            workbook.setSheetName(0,"查询任务");
            XSSFSheet sheet = workbook.getSheetAt(0);

            XSSFCell hssfCell;
            int i =3;
            XSSFRow row;
            for (GbFkHzxx obj : hzxxList) {
                row = sheet.createRow(i);
                hssfCell = row.createCell(0);
                hssfCell.setCellStyle(cellStyle);
                hssfCell.setCellValue(obj.getXh());

                hssfCell = row.createCell(1);
                hssfCell.setCellStyle(cellStyle);
                hssfCell.setCellValue(obj.getXm());

                hssfCell = row.createCell(2);
                hssfCell.setCellStyle(cellStyle);
                hssfCell.setCellValue(obj.getXb());

                hssfCell = row.createCell(3);
                hssfCell.setCellStyle(cellStyle);
                hssfCell.setCellValue(obj.getSfzh());

                hssfCell = row.createCell(4);
                hssfCell.setCellStyle(cellStyle);
                hssfCell.setCellValue(obj.getFccxd());

                hssfCell = row.createCell(5);
                hssfCell.setCellStyle(cellStyle);
                hssfCell.setCellValue(obj.getTbrq());

                hssfCell = row.createCell(6);
                hssfCell.setCellValue(obj.getFcly());
                hssfCell.setCellStyle(cellStyle);

                hssfCell = row.createCell(7);
                hssfCell.setCellValue(obj.getJtdz());
                hssfCell.setCellStyle(cellStyle);

                hssfCell = row.createCell(8);
                hssfCell.setCellValue(obj.getJzmj());
                hssfCell.setCellStyle(cellStyle);

                hssfCell = row.createCell(9);
                hssfCell.setCellValue(obj.getCqxz());
                hssfCell.setCellStyle(cellStyle);

                hssfCell = row.createCell(10);
                hssfCell.setCellValue(obj.getJysj());
                hssfCell.setCellStyle(cellStyle);

                hssfCell = row.createCell(11);
                hssfCell.setCellValue(obj.getJyjg());
                hssfCell.setCellStyle(cellStyle);

                hssfCell = row.createCell(12);
                hssfCell.setCellValue(obj.getBz());
                hssfCell.setCellStyle(cellStyle);
                i++;
            }
        } catch (IOException ex) {
            logger.error("ExportExcelUtils.exportExcel IOException in !{}", ex);
        }

        return workbook;
    }

    /**
     * Sends filePath/pch/pch if that file exists, otherwise filePath/pch/fileName, as an
     * attachment named fileName. The chosen path is first checked against filePath with
     * isWithinDirectory. If it lies outside, or canonicalization fails, the problem is logged and
     * the method returns without writing to the response.
     */
    public static void downloadFile(String filePath, String pch, String fileName, HttpServletResponse response){
        OutputStream fOut = null;
        String osName = System.getProperty("os.name");
        String codedFileName = "";
        try {
            if(osName.contains("Windows")){
                codedFileName = new String(fileName.getBytes("UTF-8"),"ISO8859-1");
            }else{
                codedFileName = new String(fileName.getBytes("UTF-8"),"ISO8859-1");
            }
        } catch (UnsupportedEncodingException e) {
            logger.error("转码异常",e);
        }
        String filePathStr;
        // The separator follows the OS. For example, filePath "/data" and pch "b1" give
        // "/data/b1/b1" on non-Windows systems.
        if (osName.contains("Windows")) {
            filePathStr = filePath+"\\"+pch+"\\"+pch;
        }else{
            filePathStr = filePath+"/"+pch+"/"+pch;
        }
        File file = new File(filePathStr);
        // fileName becomes the last path segment only when that first candidate is absent, e.g.
        // "/data/b1/report.xlsx".
        if (!file.exists()) {
            if (osName.contains("Windows")) {
                filePathStr = filePath+"\\"+pch+"\\"+fileName;
            }else{
                filePathStr = filePath+"/"+pch+"/"+fileName;
            }

        }
        // isWithinDirectory re-canonicalizes this base, which drops the trailing separator, and
        // appends its own separator.
        String baseDirStr = osName.contains("Windows") ? filePath + "\\" : filePath + "/";
        try {
            // For example, fileName "../../etc/x" with filePath "/data" and pch "b1" resolves to
            // "/etc/x". That path doesn't start with "/data/", so nothing is sent.
            if (!isWithinDirectory(new File(baseDirStr), new File(filePathStr))) {
                logger.error("下载文件路径异常！{}", filePathStr);
                return;
            }
        } catch (IOException e) {
            logger.error("下载文件IO异常！",e);
            return;
        }
        try (FileInputStream fis=  new FileInputStream(filePathStr)){

            byte[] buffer = new byte[fis.available()];
            fis.read(buffer);
            // After the reset, only the attachment header is set; no content type is given for the
            // file.
            response.reset();
            response.setHeader("content-disposition", "attachment;filename=" + codedFileName);
            fOut = response.getOutputStream();
            fOut.write(buffer);
            fOut.flush();
            fOut.close();
        } catch (FileNotFoundException e) {
            logger.error("下载文件存在异常！",e);
        } catch (IOException e) {
            logger.error("下载文件IO异常！",e);

        }

    }

    /**
     * Compares canonical paths, which resolve "." and ".." segments, so each path is judged by
     * where it actually points. The separator is appended so that a sibling with the same prefix
     * fails: base "/data" becomes "/data/", so "/data2/x" is rejected while "/data/b1/x" passes.
     * The base directory itself also fails, since "/data" doesn't start with "/data/". An
     * IOException from canonicalization propagates to the caller.
     */
    private static boolean isWithinDirectory(File baseDir, File target) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        return target.getCanonicalPath().startsWith(basePath);
    }
}
