/*
 * Builds XLSX downloads from a template workbook and streams them to an HTTP response. Both export
 * methods load exchange/model.xlsx under the egov.conf directory, rename its first sheet, fill
 * that sheet, and hand the workbook to downloadCommon, which sets the attachment headers and
 * writes it out. ExportExcelTop writes one numbered table driven by label/key pairs.
 * ExportExcelBottom writes two numbered district tables side by side, taken from the "cxxz" and
 * "cxfk" lists.
 */
package cn.syvatec.realestate.supervise.exchange.utils;

import cn.syvatec.realestate.core.support.ex.AppException;

import com.gtis.config.AppConfig;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class ExportUtils {
    public static void ExportExcelTop(HttpServletResponse response,String sheetName,List<String[]> headList,List<Map<String,String>> list)throws IOException{
        String egovConf= AppConfig.getProperty("egov.conf");
        String filePath= egovConf + "/exchange/model.xlsx";
        // Drops everything up to and including the first slash. For example, a configured value of
        // /data/egov yields the relative path data/egov/exchange/model.xlsx, which FileInputStream
        // resolves against the working directory.
        filePath=filePath.substring(filePath.indexOf("/")+1);
        FileInputStream fis = new FileInputStream(filePath);
        XSSFWorkbook wb;
        // The stream is closed once the workbook is read, whether or not parsing succeeded.
        try {
            wb = new XSSFWorkbook(fis);
        } finally {
            fis.close();
        }
        wb.setSheetName(0,sheetName);
        XSSFSheet sheet = wb.getSheetAt(0);
        XSSFCell cell;
        XSSFRow row = sheet.createRow(0);
        row.setHeightInPoints(30);//行高30磅
        //居中样式（2：水平居中，1：垂直居中）
        CellStyle style = wb.createCellStyle();
        style.setAlignment((short) 2);
        style.setVerticalAlignment((short) 1);

        // Uses <= because column 0 holds the 序号 sequence number and every headList entry is
        // shifted one column right; with 3 entries, columns 0 to 3 are written. Each entry is read
        // as [label, map key].
        for (int i = 0; i <= headList.size(); i++) {
            cell = row.createCell(i);
            if(i==0){
                cell.setCellValue("序号");
                cell.setCellStyle(style);
            }else{
                cell.setCellValue(headList.get(i-1)[0]);
                cell.setCellStyle(style);
            }
        }
        for (int i = 0; i < list.size(); i++) {
            row = sheet.createRow(i + 1);
            Map<String,String> map= list.get(i);
            for (int j = 0; j <= headList.size(); j++) {
                cell = row.createCell(j);
                if(j==0){
                    // Sequence numbers start at 1, and data rows start at sheet row 1, directly
                    // under the header row.
                    cell.setCellValue(i+1);
                    cell.setCellStyle(style);
                }else{
                    Object value=map.get(headList.get(j-1)[1]);
                    // A missing key produces an empty cell rather than the text "null".
                    cell.setCellValue(value==null?"":String.valueOf(value));
                    cell.setCellStyle(style);
                }
            }
        }
        // Only the first eight columns are auto-sized, whatever the number of headers.
        for (short i = 0; i < 8; i++) {
            sheet.autoSizeColumn(i);
        }
        downloadCommon(response,sheetName,wb);
    }

    public static void ExportExcelBottom(HttpServletResponse response,String sheetName,List<String> headList,Map<String,Object> dataMap)throws IOException{

        // Both lists are read from dataMap by fixed keys and are required; the casts are
        // unchecked.
        List<Map<String,String>> leftList= (List<Map<String, String>>) dataMap.get("cxxz");
        List<Map<String,String>> rightList=(List<Map<String, String>>) dataMap.get("cxfk");

        String egovConf= AppConfig.getProperty("egov.conf");
        String filePath= egovConf + "/exchange/model.xlsx";
        filePath=filePath.substring(filePath.indexOf("/")+1);
        FileInputStream fis = new FileInputStream(filePath);
        XSSFWorkbook wb;
        try {
            wb = new XSSFWorkbook(fis);
        } finally {
            fis.close();
        }
        wb.setSheetName(0,sheetName);
        XSSFSheet sheet = wb.getSheetAt(0);
        // The two merged title cells span columns 0–2 and 4–6, leaving column 3 as a blank gap.
        // The fixed titles and subheaders below line up with a headList of exactly two keys.
        sheet.addMergedRegion(new CellRangeAddress(0,0,0,2));
        sheet.addMergedRegion(new CellRangeAddress(0,0,4,6));

        //居中样式（2：水平居中，1：垂直居中）
        CellStyle cellStyle=wb.createCellStyle();
        cellStyle.setAlignment((short) 2);
        cellStyle.setVerticalAlignment((short) 1);

        XSSFRow row=sheet.createRow(0);
        row.setHeightInPoints(30);//行高30磅

        XSSFCell cell=row.createCell(0);
        cell.setCellValue("未获取请求的区县");
        cell.setCellStyle(cellStyle);

        cell=row.createCell(4);
        cell.setCellValue("未反馈结果的区县");
        cell.setCellStyle(cellStyle);

        row=sheet.createRow(1);
        row.setHeightInPoints(30);

        cell=row.createCell(0);
        cell.setCellValue("序号");
        cell.setCellStyle(cellStyle);

        cell=row.createCell(1);
        cell.setCellValue("行政区划代码");
        cell.setCellStyle(cellStyle);

        cell=row.createCell(2);
        cell.setCellValue("行政区划名称");
        cell.setCellStyle(cellStyle);

        cell=row.createCell(4);
        cell.setCellValue("序号");
        cell.setCellStyle(cellStyle);

        cell=row.createCell(5);
        cell.setCellValue("行政区划代码");
        cell.setCellStyle(cellStyle);

        cell=row.createCell(6);
        cell.setCellValue("行政区划名称");
        cell.setCellStyle(cellStyle);



        // Data for both tables starts at row 2, below the title row and the subheader row.
        int row_sub=2;

        for (int i = 0; i < leftList.size(); i++) {
            row = sheet.createRow(i + row_sub);
            Map<String,String> map= leftList.get(i);
            for (int j = 0; j <= headList.size(); j++) {
                cell = row.createCell(j);
                if(j==0){
                    cell.setCellValue(i+1);
                    cell.setCellStyle(cellStyle);
                }else{
                    // Here headList is a plain list of map keys, not the [label, key] pairs used
                    // by ExportExcelTop.
                    cell.setCellValue(map.get(headList.get(j-1)));
                    cell.setCellStyle(cellStyle);
                }
            }
        }

        for (int i = 0; i < rightList.size(); i++) {
            // Rows already created for the left table are reused so that both tables share them;
            // rows beyond the length of the left list are created here.
            row=sheet.getRow(i+row_sub);
            if(row==null){
                row=sheet.createRow(i+row_sub);
            }
            Map<String,String> map= rightList.get(i);
            for (int j = 0; j <= headList.size(); j++) {
                // The offset places the right table after the left table plus one gap column. With
                // two keys, j=0 lands in column 4 and the two keys land in columns 5 and 6.
                cell = row.createCell(j+headList.size()+2);
                if(j==0){
                    cell.setCellValue(i+1);
                    cell.setCellStyle(cellStyle);
                }else{
                    cell.setCellValue(map.get(headList.get(j-1)));
                    cell.setCellStyle(cellStyle);
                }
            }
        }
        for (short i = 0; i < 7; i++) {
            sheet.autoSizeColumn(i);
        }
        downloadCommon(response,sheetName,wb);

    }

    public static void downloadCommon(HttpServletResponse response,String sheetName,XSSFWorkbook wb) throws IOException {
        Date now = new Date();
        // The sheet name's default-charset bytes are re-read as ISO-8859-1, so each byte maps to
        // one header character. The date and epoch milliseconds are then appended, giving
        // name_yyyy-MM-dd_millis.
        String timeStr = new String(sheetName.getBytes(),"iso-8859-1")+"_"+ TimeUtils.getDateFormat(now,"yyyy-MM-dd")+"_"+now.getTime();
        try {
            response.setContentType("application/vnd.ms-excel");
            response.setHeader("Location",timeStr + ".xlsx");
            response.setHeader("Content-Disposition", "attachment; filename="+timeStr+".xlsx");
            OutputStream outputStream = response.getOutputStream();
            // Closing the output stream ends the response body. Any failure while setting headers
            // or writing is wrapped in an AppException with code 2001.
            wb.write(outputStream);
            outputStream.close();
        } catch (Exception e) {
            throw new AppException(e,2001);
        }
    }
}
