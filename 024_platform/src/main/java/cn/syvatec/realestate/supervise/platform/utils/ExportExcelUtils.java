/*
 * Fills fixed Excel templates with statistics rows and returns the filled workbook, and also opens
 * an .xls or .xlsx file chosen by its file name ending. Each export method builds a template path
 * from AppConfig properties and the OS name, and reads that template with XSSFWorkbook. Most of
 * them then append timeSlot to a sheet's title cell and write one row per list element below the
 * template's header rows. Elements become model beans through a fastjson round trip, and one list
 * is often written to two sheets: once with both region and planning-area columns, and once with
 * only the planning-area name. Styles come from createTextCellStyle and createTotalCellStyle, or
 * are built inline, once per workbook, and are shared by all its sheets. On IOException each
 * export logs the error and returns its workbook reference, which is still null if reading the
 * template failed.
 */
package cn.syvatec.realestate.supervise.platform.utils;

import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.platform.model.ycbdc.TjYcBdcBawq;
import cn.syvatec.realestate.supervise.platform.model.ycbdc.TjYcBdcDyqk;
import cn.syvatec.realestate.supervise.platform.model.ycbdc.TjYcBdcJbqk;
import cn.syvatec.realestate.supervise.platform.model.ycbdc.TjYcBdcXzdJbqk;
import cn.syvatec.realestate.supervise.platform.model.ycbdc.TjYcBdcYcfmx;
import cn.syvatec.realestate.supervise.platform.model.ycbdc.TjYcBdcZydj;

import com.alibaba.fastjson.JSON;
import com.gtis.config.AppConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds only static methods and constants and keeps no state between calls, so each export call
 * loads its own template and creates its own styles.
 */
public class ExportExcelUtils {

    /**
     * Row labels that switch a row to the bold style from createTotalCellStyle when the region
     * name or the planning-area name matches one of them. Only the zydj, bawq and jbqk exports
     * check it; the dyqk and ycfmx exports style every row the same way.
     */
    public static final String[] BOLD_ROW = {"小计","合计"};

    /**
     * Receives the IOException from template loading and filling in the export methods;
     * getWorkBook prints its exception instead of using this logger.
     */
    private static final Logger logger = LoggerFactory.getLogger(ExportExcelUtils.class);

    /**
     * 按模板导出：第一页按区划及规划片区，第二页按区划，第三页按规划片区
     * @param zydjList
     * @param zydjXzqList
     * @param timeSlot
     * @return
     */
    public static XSSFWorkbook exportZydjExcel(List zydjList, List zydjXzqList, String timeSlot){
        //导入模板文件
        XSSFWorkbook workbook = null;
        // Path building, template reading and all row writing share this one try, so an
        // IOException at any point falls through to the same log call and the method returns
        // whatever the workbook variable holds, which is null if the template read failed.
        try {
            //导入模板文件
            String egovConf = AppConfig.getProperty("egov.conf");
            // The OS name decides which prefix is stripped from the resolved path below.
            String osName = System.getProperty("os.name");
            String filePath = AppConfig.getProperty("ycjyfx.model.filepath");
            // When ycjyfx.model.filepath is set, zydj.xlsx is taken from the folder of that path.
            // The zydj.xlsx default under egov.conf applies only when that property is blank.
            if(StringUtils.isBlank(filePath)){
                // Nothing is inserted between egov.conf and the relative part, so egov.conf must
                // already end with a path separator for the result to point into its folder.
                filePath = egovConf + "platform/ycjyfx/zydj.xlsx";
            }else{
                // Example: a property value of /conf/ycjyfx/other.xlsx gives
                // /conf/ycjyfx/zydj.xlsx. If the value has no slash, lastIndexOf returns -1, the
                // kept prefix is empty and the path becomes the bare file name zydj.xlsx, resolved
                // against the working directory.
                filePath = filePath.substring(0, filePath.lastIndexOf('/') + 1) + "zydj.xlsx";
            }
            // On Windows everything up to and including the first slash is dropped, so
            // /D:/conf/zydj.xlsx becomes D:/conf/zydj.xlsx; elsewhere everything up to and
            // including the first colon is dropped, so file:/opt/conf/zydj.xlsx becomes
            // /opt/conf/zydj.xlsx. When the character is absent indexOf gives -1, the start
            // becomes 0 and the path is kept whole.
            if(osName.contains("Windows")){
                filePath = filePath.substring(filePath.indexOf('/') + 1);
            }else{
                filePath = filePath.substring(filePath.indexOf(':') + 1);
            }
            // try-with-resources closes the stream as soon as the workbook has been parsed;
            // XSSFWorkbook reads the whole stream into memory, so the writes that follow do not
            // need the file open.
            try (FileInputStream fis = new FileInputStream(filePath)) {
                workbook = new XSSFWorkbook(fis);
            }
            // Both styles are created once here and shared by every styled cell on all three
            // sheets; calling the helpers per cell would add a new font and style to the workbook
            // for each cell.
            CellStyle totalCellStyle = createTotalCellStyle(workbook);
            CellStyle textCellStyle = createTextCellStyle(workbook);

            // The template must have sheet 0 with a row 0 whose cell 0 holds text; getRow and
            // getCell return null for absent rows and cells, and the following call would then
            // throw a NullPointerException that the IOException handler does not catch.
            XSSFSheet sheet = workbook.getSheetAt(0);
            //添加时间
            XSSFRow row = sheet.getRow(0);
            XSSFCell cell = row.getCell(0);
            // The template's title text is kept and timeSlot is appended, so a title Report with
            // timeSlot (Q1) becomes Report(Q1); getStringCellValue throws on a numeric cell, so
            // the template cell must be a text cell.
            cell.setCellValue(cell.getStringCellValue() + timeSlot);

            // Data starts at zero-based row 3, leaving rows 0 to 2 of the template for the title
            // and column headers; index advances once per element and so always names the next row
            // to create.
            int index = 3;

            // Holds the region names of the current run of consecutive rows that share a region
            // name; its size tells how many rows the column-0 merge must cover when the run ends.
            List<String> xzqhList = new ArrayList<>();
            for (int i = 0; i < zydjList.size(); i++) {
                // Each element (a bean, or a JSON object from the cache) is turned into TjYcBdcZydj
                // through its JSON text, whose keys must match the bean's properties.
                TjYcBdcZydj zydj = JSON.parseObject(JSON.toJSONString(zydjList.get(i)), TjYcBdcZydj.class);
                // createRow replaces any row the template already has at this position, so
                // template rows below the header are overwritten by data.
                row = sheet.createRow(index);
                cell = row.createCell(0);
                // Column 0 takes its style from the region name alone, while columns 1 to 5 below
                // take theirs from the planning-area name, so a subtotal row can show a plain
                // region cell beside bold area and figure cells.
                if (CommonUtil.indexOfStrs(BOLD_ROW, CommonUtil.formatEmptyValue(zydj.getQhmc()))) {
                    cell.setCellStyle(totalCellStyle);
                }else{
                    cell.setCellStyle(textCellStyle);
                }
                cell.setCellValue(zydj.getQhmc());

                // Both branches write the same five cells in columns 1 to 5 and differ only in the
                // style; the sl getters go through intValue and the mj getters through
                // doubleValue, so all four must be non-null for every element or a
                // NullPointerException escapes the IOException handler.
                if (CommonUtil.indexOfStrs(BOLD_ROW, CommonUtil.formatEmptyValue(zydj.getGhpqmc()))) {
                    cell = row.createCell(1);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(zydj.getGhpqmc());
                    cell = row.createCell(2);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(zydj.getSpfsl().intValue());
                    cell = row.createCell(3);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(zydj.getSpfmj().doubleValue());
                    cell = row.createCell(4);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(zydj.getClfsl().intValue());
                    cell = row.createCell(5);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(zydj.getClfmj().doubleValue());
                } else {
                    cell = row.createCell(1);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(zydj.getGhpqmc());
                    cell = row.createCell(2);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(zydj.getSpfsl().intValue());
                    cell = row.createCell(3);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(zydj.getSpfmj().doubleValue());
                    cell = row.createCell(4);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(zydj.getClfsl().intValue());
                    cell = row.createCell(5);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(zydj.getClfmj().doubleValue());
                }

                //合并行
                if((CollectionUtils.isNotEmpty(xzqhList) && xzqhList.contains(zydj.getQhmc())) || CollectionUtils.isEmpty(xzqhList)){
                    // A run continues when the list is empty or already holds this name, and since
                    // the list only ever holds copies of one name, contains is a check against the
                    // current run. Example: names A, A, B at rows 3, 4, 5: row 3 adds A, row 4
                    // adds A, and row 5 finds no B and takes the else branch.
                    xzqhList.add(zydj.getQhmc());
                }else{
                    // The closed run ends on the previous row, index-1, and starts size rows back;
                    // in the A, A, B example, at index 5 the list holds two entries, so column 0
                    // of rows 3 to 4 is merged before B starts a new run. A name that reappears
                    // after a different name starts a fresh run and is not joined to its earlier
                    // rows.
                    CellRangeAddress cra = new CellRangeAddress(index-xzqhList.size(),index-1,0,0);
                    sheet.addMergedRegion(cra);
                    // Clearing before adding the current name makes this row the first row of the
                    // new run.
                    xzqhList.clear();
                    xzqhList.add(zydj.getQhmc());
                }
                // Incremented after the merge check because the check uses index as the row just
                // after the closed run.
                index ++;
            }
            // The loop only closes a run when a later name differs, so the run that ends with the
            // last element gets no column-0 merge; instead columns 0 and 1 of the last written
            // row, index-1, are merged into one cell. With an empty list index is still 3 and this
            // merge lands on row 2 of the template.
            CellRangeAddress cra = new CellRangeAddress(index-1,index-1,0,1);
            sheet.addMergedRegion(cra);

            // The second sheet is filled from zydjXzqList, one row per region with no
            // planning-area column, so each figure sits one column further left than on sheet 0
            // and no cells are merged.
            XSSFSheet sheet2 = workbook.getSheetAt(1);
            //添加时间
            row = sheet2.getRow(0);
            cell = row.getCell(0);
            cell.setCellValue(cell.getStringCellValue() + timeSlot);
            // The counter restarts at 3 because this sheet of the template has the same three
            // header rows as sheet 0.
            index = 3;
            for (int i = 0; i < zydjXzqList.size(); i++) {
                TjYcBdcZydj zydj = JSON.parseObject(JSON.toJSONString(zydjXzqList.get(i)), TjYcBdcZydj.class);
                row = sheet2.createRow(index);
                cell = row.createCell(0);
                // The region name alone decides plain or bold for all five cells of the row.
                if (CommonUtil.indexOfStrs(BOLD_ROW, CommonUtil.formatEmptyValue(zydj.getQhmc()))) {
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(zydj.getQhmc());
                    cell = row.createCell(1);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(zydj.getSpfsl().intValue());
                    cell = row.createCell(2);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(zydj.getSpfmj().doubleValue());
                    cell = row.createCell(3);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(zydj.getClfsl().intValue());
                    cell = row.createCell(4);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(zydj.getClfmj().doubleValue());
                }else{
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(zydj.getQhmc());
                    cell = row.createCell(1);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(zydj.getSpfsl().intValue());
                    cell = row.createCell(2);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(zydj.getSpfmj().doubleValue());
                    cell = row.createCell(3);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(zydj.getClfsl().intValue());
                    cell = row.createCell(4);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(zydj.getClfmj().doubleValue());
                }
                index ++ ;
            }

            // The third sheet walks zydjList again, the same elements as sheet 0, but puts the
            // planning-area name in column 0 in place of the region name, and it does no run
            // tracking or merging.
            XSSFSheet sheet3 = workbook.getSheetAt(2);
            //添加时间
            row = sheet3.getRow(0);
            cell = row.getCell(0);
            cell.setCellValue(cell.getStringCellValue() + timeSlot);
            index = 3;
            for (int i = 0; i < zydjList.size(); i++) {
                TjYcBdcZydj zydj = JSON.parseObject(JSON.toJSONString(zydjList.get(i)), TjYcBdcZydj.class);
                row = sheet3.createRow(index);
                cell = row.createCell(0);
                // Bold is chosen from the planning-area name only, so a row whose region name is a
                // subtotal label but whose area name is not is written in the plain style on this
                // sheet.
                if (CommonUtil.indexOfStrs(BOLD_ROW, CommonUtil.formatEmptyValue(zydj.getGhpqmc()))) {
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(zydj.getGhpqmc());
                    cell = row.createCell(1);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(zydj.getSpfsl().intValue());
                    cell = row.createCell(2);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(zydj.getSpfmj().doubleValue());
                    cell = row.createCell(3);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(zydj.getClfsl().intValue());
                    cell = row.createCell(4);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(zydj.getClfmj().doubleValue());
                }else{
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(zydj.getGhpqmc());
                    cell = row.createCell(1);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(zydj.getSpfsl().intValue());
                    cell = row.createCell(2);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(zydj.getSpfmj().doubleValue());
                    cell = row.createCell(3);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(zydj.getClfsl().intValue());
                    cell = row.createCell(4);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(zydj.getClfmj().doubleValue());
                }
                index ++ ;
            }
        } catch (IOException e) {
            // Only IOException is caught; a missing sheet, row or cell, or a null figure, raises
            // an unchecked exception that reaches the caller instead of ending here.
            logger.error(e.getMessage(), e);
        }
        // Callers get null when the template could not be opened, so they must check the result
        // before writing it out.
        return workbook;
    }

    /**
     * 按模板导出：第一页按区划及规划片区，第二页按区划，第三页按规划片区
     * @param list
     * @param xzqList
     * @return
     */
    public static XSSFWorkbook exportBawqExcel(List list, List xzqList, String timeSlot){
        //导入模板文件
        XSSFWorkbook workbook = null;
        // The template path is resolved here, outside the try. The rules are the same as in
        // exportZydjExcel: bawq.xlsx in the property's folder, otherwise under egov.conf, then the
        // OS-specific prefix strip.
        String egovConf = AppConfig.getProperty("egov.conf");
        String osName = System.getProperty("os.name");
        String filePath = AppConfig.getProperty("ycjyfx.model.filepath");
        if(StringUtils.isBlank(filePath)){
            filePath = egovConf + "platform/ycjyfx/bawq.xlsx";
        }else{
            filePath = filePath.substring(0, filePath.lastIndexOf('/') + 1) + "bawq.xlsx";
        }

        if(osName.contains("Windows")){
            filePath = filePath.substring(filePath.indexOf('/') + 1);
        }else{
            filePath = filePath.substring(filePath.indexOf(':') + 1);
        }
        // Only the template read and the filling are inside the IOException handler; the path has
        // already been fixed above.
        try {
            try (FileInputStream fis = new FileInputStream(filePath)) {
                workbook = new XSSFWorkbook(fis);
            }
            // As in exportZydjExcel, one plain and one bold style are created once and shared by
            // all three sheets.
            CellStyle totalCellStyle = createTotalCellStyle(workbook);
            CellStyle textCellStyle = createTextCellStyle(workbook);
            //sheet1 区划及规划片区页
            XSSFSheet sheet = workbook.getSheetAt(0);
            //添加时间
            XSSFRow row = sheet.getRow(0);
            XSSFCell cell = row.getCell(0);
            cell.setCellValue(cell.getStringCellValue() + timeSlot);

            // Data rows start at row 4 here, so this template keeps rows 0 to 3 for the title and
            // its header rows; the other two sheets of this template also start at row 4.
            int index = 4;
            List<String> xzqhList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                // Same JSON round trip as in exportZydjExcel, this time into TjYcBdcBawq.
                TjYcBdcBawq bawq = JSON.parseObject(JSON.toJSONString(list.get(i)), TjYcBdcBawq.class);
                row = sheet.createRow(index);
                cell = row.createCell(0);
                // Column 0 styling follows the region name; columns 1 to 13 follow the
                // planning-area name.
                if (CommonUtil.indexOfStrs(BOLD_ROW, CommonUtil.formatEmptyValue(bawq.getQhmc()))) {
                    cell.setCellStyle(totalCellStyle);
                }else{
                    cell.setCellStyle(textCellStyle);
                }
                cell.setCellValue(bawq.getQhmc());

                // Columns 2 to 7 take the six spf getters and columns 8 to 13 the six clf getters,
                // in the same order within each group; the sl and slzf getters go through intValue
                // and the others through doubleValue, so none of the twelve may be null.
                if (CommonUtil.indexOfStrs(BOLD_ROW, CommonUtil.formatEmptyValue(bawq.getGhpqmc()))) {
                    cell = row.createCell(1);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(bawq.getGhpqmc());
                    cell = row.createCell(2);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(bawq.getSpfsl().intValue());
                    cell = row.createCell(3);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(bawq.getSpfmj().doubleValue());
                    cell = row.createCell(4);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(bawq.getSpfje().doubleValue());
                    cell = row.createCell(5);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(bawq.getSpfslzf().intValue());
                    cell = row.createCell(6);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(bawq.getSpfmjzf().doubleValue());
                    cell = row.createCell(7);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(bawq.getSpfjezf().doubleValue());
                    cell = row.createCell(8);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(bawq.getClfsl().intValue());
                    cell = row.createCell(9);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(bawq.getClfmj().doubleValue());
                    cell = row.createCell(10);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(bawq.getClfje().doubleValue());
                    cell = row.createCell(11);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(bawq.getClfslzf().intValue());
                    cell = row.createCell(12);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(bawq.getClfmjzf().doubleValue());
                    cell = row.createCell(13);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(bawq.getClfjezf().doubleValue());
                } else {
                    cell = row.createCell(1);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(bawq.getGhpqmc());
                    cell = row.createCell(2);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(bawq.getSpfsl().intValue());
                    cell = row.createCell(3);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(bawq.getSpfmj().doubleValue());
                    cell = row.createCell(4);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(bawq.getSpfje().doubleValue());
                    cell = row.createCell(5);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(bawq.getSpfslzf().intValue());
                    cell = row.createCell(6);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(bawq.getSpfmjzf().doubleValue());
                    cell = row.createCell(7);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(bawq.getSpfjezf().doubleValue());
                    cell = row.createCell(8);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(bawq.getClfsl().intValue());
                    cell = row.createCell(9);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(bawq.getClfmj().doubleValue());
                    cell = row.createCell(10);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(bawq.getClfje().doubleValue());
                    cell = row.createCell(11);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(bawq.getClfslzf().intValue());
                    cell = row.createCell(12);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(bawq.getClfmjzf().doubleValue());
                    cell = row.createCell(13);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(bawq.getClfjezf().doubleValue());
                }
                //合并行
                if((CollectionUtils.isNotEmpty(xzqhList) && xzqhList.contains(bawq.getQhmc())) || CollectionUtils.isEmpty(xzqhList)){
                    // Same run tracking as in exportZydjExcel, counted from row 4: names A, A, A,
                    // B at rows 4 to 7 merge column 0 of rows 4 to 6 when B arrives, since 7 minus
                    // a run of 3 gives 4.
                    xzqhList.add(bawq.getQhmc());
                }else{
                    CellRangeAddress cra = new CellRangeAddress(index-xzqhList.size(),index-1,0,0);
                    sheet.addMergedRegion(cra);
                    xzqhList.clear();
                    xzqhList.add(bawq.getQhmc());
                }
                index ++;
            }
            // The final run is left unmerged in column 0, and columns 0 and 1 of the last written
            // row are joined; with an empty list this lands on row 3, the last header row of the
            // template.
            CellRangeAddress cra = new CellRangeAddress(index-1,index-1,0,1);
            sheet.addMergedRegion(cra);

            //sheet2 行政区页
            XSSFSheet sheet2 = workbook.getSheetAt(1);
            //添加时间
            row = sheet2.getRow(0);
            cell = row.getCell(0);
            cell.setCellValue(cell.getStringCellValue() + timeSlot);
            // Sheet 1 takes xzqList, one row per region, and writes the twelve figures in columns
            // 1 to 12 without any merges.
            index = 4;
            for (int i = 0; i < xzqList.size(); i++) {
                TjYcBdcBawq bawq = JSON.parseObject(JSON.toJSONString(xzqList.get(i)), TjYcBdcBawq.class);
                row = sheet2.createRow(index);
                cell = row.createCell(0);
                // The region name alone picks plain or bold for all thirteen cells of the row.
                if (CommonUtil.indexOfStrs(BOLD_ROW, CommonUtil.formatEmptyValue(bawq.getQhmc()))) {
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(bawq.getQhmc());
                    cell = row.createCell(1);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(bawq.getSpfsl().intValue());
                    cell = row.createCell(2);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(bawq.getSpfmj().doubleValue());
                    cell = row.createCell(3);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(bawq.getSpfje().doubleValue());
                    cell = row.createCell(4);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(bawq.getSpfslzf().intValue());
                    cell = row.createCell(5);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(bawq.getSpfmjzf().doubleValue());
                    cell = row.createCell(6);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(bawq.getSpfjezf().doubleValue());
                    cell = row.createCell(7);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(bawq.getClfsl().intValue());
                    cell = row.createCell(8);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(bawq.getClfmj().doubleValue());
                    cell = row.createCell(9);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(bawq.getClfje().doubleValue());
                    cell = row.createCell(10);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(bawq.getClfslzf().intValue());
                    cell = row.createCell(11);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(bawq.getClfmjzf().doubleValue());
                    cell = row.createCell(12);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(bawq.getClfjezf().doubleValue());
                }else{
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(bawq.getQhmc());
                    cell = row.createCell(1);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(bawq.getSpfsl().intValue());
                    cell = row.createCell(2);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(bawq.getSpfmj().doubleValue());
                    cell = row.createCell(3);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(bawq.getSpfje().doubleValue());
                    cell = row.createCell(4);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(bawq.getSpfslzf().intValue());
                    cell = row.createCell(5);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(bawq.getSpfmjzf().doubleValue());
                    cell = row.createCell(6);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(bawq.getSpfjezf().doubleValue());
                    cell = row.createCell(7);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(bawq.getClfsl().intValue());
                    cell = row.createCell(8);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(bawq.getClfmj().doubleValue());
                    cell = row.createCell(9);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(bawq.getClfje().doubleValue());
                    cell = row.createCell(10);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(bawq.getClfslzf().intValue());
                    cell = row.createCell(11);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(bawq.getClfmjzf().doubleValue());
                    cell = row.createCell(12);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(bawq.getClfjezf().doubleValue());
                }
                index ++ ;
            }

            //sheet3 规划片区页
            XSSFSheet sheet3 = workbook.getSheetAt(2);
            //添加时间
            row = sheet3.getRow(0);
            cell = row.getCell(0);
            cell.setCellValue(cell.getStringCellValue() + timeSlot);
            // Sheet 2 walks list again, keyed by planning-area name in column 0 with the figures
            // in columns 1 to 12; no run tracking or merging is done on this sheet.
            index = 4;
            for (int i = 0; i < list.size(); i++) {
                TjYcBdcBawq bawq = JSON.parseObject(JSON.toJSONString(list.get(i)), TjYcBdcBawq.class);
                row = sheet3.createRow(index);
                cell = row.createCell(0);
                // Bold comes from the planning-area name only, so a row that was bold in column 0
                // of sheet 0 because of its region name is plain here.
                if (CommonUtil.indexOfStrs(BOLD_ROW, CommonUtil.formatEmptyValue(bawq.getGhpqmc()))) {
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(bawq.getGhpqmc());
                    cell = row.createCell(1);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(bawq.getSpfsl().intValue());
                    cell = row.createCell(2);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(bawq.getSpfmj().doubleValue());
                    cell = row.createCell(3);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(bawq.getSpfje().doubleValue());
                    cell = row.createCell(4);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(bawq.getSpfslzf().intValue());
                    cell = row.createCell(5);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(bawq.getSpfmjzf().doubleValue());
                    cell = row.createCell(6);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(bawq.getSpfjezf().doubleValue());
                    cell = row.createCell(7);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(bawq.getClfsl().intValue());
                    cell = row.createCell(8);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(bawq.getClfmj().doubleValue());
                    cell = row.createCell(9);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(bawq.getClfje().doubleValue());
                    cell = row.createCell(10);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(bawq.getClfslzf().intValue());
                    cell = row.createCell(11);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(bawq.getClfmjzf().doubleValue());
                    cell = row.createCell(12);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(bawq.getClfjezf().doubleValue());
                }else{
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(bawq.getGhpqmc());
                    cell = row.createCell(1);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(bawq.getSpfsl().intValue());
                    cell = row.createCell(2);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(bawq.getSpfmj().doubleValue());
                    cell = row.createCell(3);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(bawq.getSpfje().doubleValue());
                    cell = row.createCell(4);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(bawq.getSpfslzf().intValue());
                    cell = row.createCell(5);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(bawq.getSpfmjzf().doubleValue());
                    cell = row.createCell(6);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(bawq.getSpfjezf().doubleValue());
                    cell = row.createCell(7);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(bawq.getClfsl().intValue());
                    cell = row.createCell(8);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(bawq.getClfmj().doubleValue());
                    cell = row.createCell(9);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(bawq.getClfje().doubleValue());
                    cell = row.createCell(10);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(bawq.getClfslzf().intValue());
                    cell = row.createCell(11);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(bawq.getClfmjzf().doubleValue());
                    cell = row.createCell(12);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(bawq.getClfjezf().doubleValue());
                }
                index ++ ;
            }
        } catch (IOException e) {
            // Only IOException is handled; unchecked exceptions from absent template cells or null
            // figures reach the caller.
            logger.error(e.getMessage(), e);
        }
        // null is returned when the template read failed.
        return workbook;
    }

    /**
     * 基本情况
     * @param list
     * @param xzqList
     * @return
     */
    public static XSSFWorkbook exportJbqkExcel(List list, List xzqList, List qtList, String timeSlot){
        //导入模板文件
        XSSFWorkbook workbook = null;
        // Same template-path rules as the other exports, with jbqk.xlsx as the file name.
        try {
            //导入模板文件
            String egovConf = AppConfig.getProperty("egov.conf");
            String osName = System.getProperty("os.name");
            String filePath = AppConfig.getProperty("ycjyfx.model.filepath");
            if(StringUtils.isBlank(filePath)){
                filePath = egovConf + "platform/ycjyfx/jbqk.xlsx";
            }else{
                filePath = filePath.substring(0, filePath.lastIndexOf('/') + 1) + "jbqk.xlsx";
            }
            if(osName.contains("Windows")){
                filePath = filePath.substring(filePath.indexOf('/') + 1);
            }else{
                filePath = filePath.substring(filePath.indexOf(':') + 1);
            }
            try (FileInputStream fis = new FileInputStream(filePath)) {
                workbook = new XSSFWorkbook(fis);
            }
            // These two styles serve all four sheets of this template.
            CellStyle totalCellStyle = createTotalCellStyle(workbook);
            CellStyle textCellStyle = createTextCellStyle(workbook);

            XSSFSheet sheet = workbook.getSheetAt(0);
            //添加时间
            XSSFRow row = sheet.getRow(0);
            XSSFCell cell = row.getCell(0);
            cell.setCellValue(cell.getStringCellValue() + timeSlot);

            // Sheets 0 to 2 of this template start their data at row 2, so they have two rows
            // above the data; sheet 3 below starts at row 3.
            int index = 2;

            // Run list for the column-0 merge on sheet 0; it is cleared and reused for sheet 3.
            List<String> xzqhList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                // Each element becomes a TjYcBdcJbqk; its three area figures are written through
                // doubleValue and must be non-null.
                TjYcBdcJbqk zydj = JSON.parseObject(JSON.toJSONString(list.get(i)), TjYcBdcJbqk.class);
                row = sheet.createRow(index);
                cell = row.createCell(0);
                if (CommonUtil.indexOfStrs(BOLD_ROW, CommonUtil.formatEmptyValue(zydj.getQhmc()))) {
                    cell.setCellStyle(totalCellStyle);
                }else{
                    cell.setCellStyle(textCellStyle);
                }
                cell.setCellValue(zydj.getQhmc());

                // Columns 2 to 4 take getWkftdmj, getDkftdmj and getLjksmj in that order, styled
                // by the planning-area name while column 0 was styled by the region name.
                if (CommonUtil.indexOfStrs(BOLD_ROW, CommonUtil.formatEmptyValue(zydj.getGhpqmc()))) {
                    cell = row.createCell(1);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(zydj.getGhpqmc());
                    cell = row.createCell(2);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(zydj.getWkftdmj().doubleValue());
                    cell = row.createCell(3);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(zydj.getDkftdmj().doubleValue());
                    cell = row.createCell(4);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(zydj.getLjksmj().doubleValue());
                } else {
                    cell = row.createCell(1);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(zydj.getGhpqmc());
                    cell = row.createCell(2);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(zydj.getWkftdmj().doubleValue());
                    cell = row.createCell(3);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(zydj.getDkftdmj().doubleValue());
                    cell = row.createCell(4);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(zydj.getLjksmj().doubleValue());
                }

                //合并行
                if((CollectionUtils.isNotEmpty(xzqhList) && xzqhList.contains(zydj.getQhmc())) || CollectionUtils.isEmpty(xzqhList)){
                    // Run tracking as in exportZydjExcel, counted from row 2: names A, A, B at
                    // rows 2, 3, 4 merge column 0 of rows 2 to 3 when B arrives, since 4 minus a
                    // run of 2 gives 2.
                    xzqhList.add(zydj.getQhmc());
                }else{
                    CellRangeAddress cra = new CellRangeAddress(index-xzqhList.size(),index-1,0,0);
                    sheet.addMergedRegion(cra);
                    xzqhList.clear();
                    xzqhList.add(zydj.getQhmc());
                }
                index ++;
            }
            // cra is declared here and reassigned for sheet 3 below. This merge joins columns 0
            // and 1 of the last row written to sheet 0; with an empty list it targets row 1 of the
            // template.
            CellRangeAddress cra = new CellRangeAddress(index-1,index-1,0,1);
            sheet.addMergedRegion(cra);

            XSSFSheet sheet2 = workbook.getSheetAt(1);
            //添加时间
            row = sheet2.getRow(0);
            cell = row.getCell(0);
            cell.setCellValue(cell.getStringCellValue() + timeSlot);
            // Sheet 1 writes xzqList with the region name in column 0 and the three figures in
            // columns 1 to 3, styled by the region name.
            index = 2;
            for (int i = 0; i < xzqList.size(); i++) {
                TjYcBdcJbqk zydj = JSON.parseObject(JSON.toJSONString(xzqList.get(i)), TjYcBdcJbqk.class);
                row = sheet2.createRow(index);
                cell = row.createCell(0);
                if (CommonUtil.indexOfStrs(BOLD_ROW, CommonUtil.formatEmptyValue(zydj.getQhmc()))) {
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(zydj.getQhmc());
                    cell = row.createCell(1);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(zydj.getWkftdmj().doubleValue());
                    cell = row.createCell(2);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(zydj.getDkftdmj().doubleValue());
                    cell = row.createCell(3);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(zydj.getLjksmj().doubleValue());
                }else{
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(zydj.getQhmc());
                    cell = row.createCell(1);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(zydj.getWkftdmj().doubleValue());
                    cell = row.createCell(2);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(zydj.getDkftdmj().doubleValue());
                    cell = row.createCell(3);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(zydj.getLjksmj().doubleValue());
                }
                index ++ ;
            }

            XSSFSheet sheet3 = workbook.getSheetAt(2);
            //添加时间
            row = sheet3.getRow(0);
            cell = row.getCell(0);
            cell.setCellValue(cell.getStringCellValue() + timeSlot);
            // Sheet 2 reuses list, keyed and styled by planning-area name, with the three figures
            // in columns 1 to 3.
            index = 2;
            for (int i = 0; i < list.size(); i++) {
                TjYcBdcJbqk zydj = JSON.parseObject(JSON.toJSONString(list.get(i)), TjYcBdcJbqk.class);
                row = sheet3.createRow(index);
                cell = row.createCell(0);
                if (CommonUtil.indexOfStrs(BOLD_ROW, CommonUtil.formatEmptyValue(zydj.getGhpqmc()))) {
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(zydj.getGhpqmc());
                    cell = row.createCell(1);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(zydj.getWkftdmj().doubleValue());
                    cell = row.createCell(2);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(zydj.getDkftdmj().doubleValue());
                    cell = row.createCell(3);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(zydj.getLjksmj().doubleValue());
                }else{
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(zydj.getGhpqmc());
                    cell = row.createCell(1);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(zydj.getWkftdmj().doubleValue());
                    cell = row.createCell(2);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(zydj.getDkftdmj().doubleValue());
                    cell = row.createCell(3);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(zydj.getLjksmj().doubleValue());
                }
                index ++ ;
            }

            // Without this clear the list would still hold the last run from sheet 0, and the
            // first qtList row with a different region name would close a merge sized from that
            // stale run, covering rows above the data on sheet 3.
            xzqhList.clear();
            XSSFSheet sheet4 = workbook.getSheetAt(3);
            //添加时间
            row = sheet4.getRow(0);
            cell = row.getCell(0);
            cell.setCellValue(cell.getStringCellValue() + timeSlot);
            // Sheet 3 starts its data at row 3 and takes qtList, converted to TjYcBdcXzdJbqk
            // rather than TjYcBdcJbqk.
            index = 3;
            for (int i = 0; i < qtList.size(); i++) {
                TjYcBdcXzdJbqk zydj = JSON.parseObject(JSON.toJSONString(qtList.get(i)), TjYcBdcXzdJbqk.class);
                row = sheet4.createRow(index);
                cell = row.createCell(0);
                if (CommonUtil.indexOfStrs(BOLD_ROW, CommonUtil.formatEmptyValue(zydj.getQhmc()))) {
                    cell.setCellStyle(totalCellStyle);
                }else{
                    cell.setCellStyle(textCellStyle);
                }
                cell.setCellValue(zydj.getQhmc());

                // Columns 2 to 5 take the four xzdk getters, all through doubleValue, so each must
                // be non-null; the planning-area name picks their style as on sheet 0.
                if (CommonUtil.indexOfStrs(BOLD_ROW, CommonUtil.formatEmptyValue(zydj.getGhpqmc()))) {
                    cell = row.createCell(1);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(zydj.getGhpqmc());
                    cell = row.createCell(2);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(zydj.getXzdkxzsl().doubleValue());
                    cell = row.createCell(3);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(zydj.getXzdkljsl().doubleValue());
                    cell = row.createCell(4);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(zydj.getXzdkxzmj().doubleValue());
                    cell = row.createCell(5);
                    cell.setCellStyle(totalCellStyle);
                    cell.setCellValue(zydj.getXzdkljmj().doubleValue());
                } else {
                    cell = row.createCell(1);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(zydj.getGhpqmc());
                    cell = row.createCell(2);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(zydj.getXzdkxzsl().doubleValue());
                    cell = row.createCell(3);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(zydj.getXzdkljsl().doubleValue());
                    cell = row.createCell(4);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(zydj.getXzdkxzmj().doubleValue());
                    cell = row.createCell(5);
                    cell.setCellStyle(textCellStyle);
                    cell.setCellValue(zydj.getXzdkljmj().doubleValue());
                }

                //合并行
                if((CollectionUtils.isNotEmpty(xzqhList) && xzqhList.contains(zydj.getQhmc())) || CollectionUtils.isEmpty(xzqhList)){
                    // Same run tracking and column-0 merge as sheet 0, applied to sheet4 with rows
                    // counted from 3.
                    xzqhList.add(zydj.getQhmc());
                }else{
                    cra = new CellRangeAddress(index-xzqhList.size(),index-1,0,0);
                    sheet4.addMergedRegion(cra);
                    xzqhList.clear();
                    xzqhList.add(zydj.getQhmc());
                }
                index ++;
            }
            // Closing merge of columns 0 and 1 on the last written row of sheet 3; with an empty
            // qtList it lands on row 2, the last header row of that sheet.
            cra = new CellRangeAddress(index-1,index-1,0,1);
            sheet4.addMergedRegion(cra);
        } catch (IOException e) {
            // Only IOException is caught here, as in the other exports.
            logger.error(e.getMessage(), e);
        }
        return workbook;
    }

    /**
     * 抵押权信息统计
     * @param list
     * @param xzqList
     * @param qtList
     * @return
     */
    public static XSSFWorkbook exportDyqkExcel(List list, List xzqList, List qtList, String timeSlot) {
        //导入模板文件
        XSSFWorkbook workbook = null;
        // Template-path rules match the other exports, with dyqk.xlsx as the file name.
        try {
            //导入模板文件
            String egovConf = AppConfig.getProperty("egov.conf");
            String osName = System.getProperty("os.name");
            String filePath = AppConfig.getProperty("ycjyfx.model.filepath");
            if (StringUtils.isBlank(filePath)) {
                filePath = egovConf + "platform/ycjyfx/dyqk.xlsx";
            } else {
                filePath = filePath.substring(0, filePath.lastIndexOf('/') + 1) + "dyqk.xlsx";
            }
            if (osName.contains("Windows")) {
                filePath = filePath.substring(filePath.indexOf('/') + 1);
            } else {
                filePath = filePath.substring(filePath.indexOf(':') + 1);
            }
            try (FileInputStream fis = new FileInputStream(filePath)) {
                workbook = new XSSFWorkbook(fis);
            }

            // This method builds a single style inline with the same font and border settings as
            // createTextCellStyle; there is no bold variant, so BOLD_ROW labels get no special
            // look in this export.
            XSSFFont xssfFont = workbook.createFont();
            CellStyle cellStyle = workbook.createCellStyle();
            xssfFont.setFontHeightInPoints((short) 9);
            xssfFont.setFontName("宋体");
            cellStyle.setFont(xssfFont);
            cellStyle.setAlignment(HorizontalAlignment.CENTER);
            cellStyle.setVerticalAlignment(VerticalAlignment.CENTER);
            cellStyle.setWrapText(true);
            cellStyle.setBorderBottom(BorderStyle.THIN);
            cellStyle.setBottomBorderColor(IndexedColors.BLACK.getIndex());
            cellStyle.setBorderLeft(BorderStyle.THIN);
            cellStyle.setLeftBorderColor(IndexedColors.BLACK.getIndex());
            cellStyle.setBorderRight(BorderStyle.THIN);
            cellStyle.setRightBorderColor(IndexedColors.BLACK.getIndex());
            cellStyle.setBorderTop(BorderStyle.THIN);
            cellStyle.setTopBorderColor(IndexedColors.BLACK.getIndex());

            // No title cell is changed on any of the four sheets here; data rows start at row 3 on
            // each.
            XSSFSheet sheet = workbook.getSheetAt(0);

            int index = 3;
            // Sheet 0 writes the region and planning-area names, then the four dq and qm figures
            // through doubleValue, so none may be null; no merges are made, so repeated region
            // names stay in separate cells.
            for (int i = 0; i < list.size(); i++) {
                TjYcBdcDyqk dyqk = JSON.parseObject(JSON.toJSONString(list.get(i)), TjYcBdcDyqk.class);
                XSSFRow row = sheet.createRow(index);
                XSSFCell cell = row.createCell(0);
                cell.setCellStyle(cellStyle);
                cell.setCellValue(dyqk.getQhmc());
                cell = row.createCell(1);
                cell.setCellStyle(cellStyle);
                cell.setCellValue(dyqk.getGhpqmc());
                cell = row.createCell(2);
                cell.setCellStyle(cellStyle);
                cell.setCellValue(dyqk.getDqdymj().doubleValue());
                cell = row.createCell(3);
                cell.setCellStyle(cellStyle);
                cell.setCellValue(dyqk.getDqdyje().doubleValue());
                cell = row.createCell(4);
                cell.setCellStyle(cellStyle);
                cell.setCellValue(dyqk.getQmdymj().doubleValue());
                cell = row.createCell(5);
                cell.setCellStyle(cellStyle);
                cell.setCellValue(dyqk.getQmdyje().doubleValue());
                index++;
            }

            // Sheet 1 takes xzqList with only the region name before the same four figures.
            XSSFSheet sheet2 = workbook.getSheetAt(1);
            index = 3;
            for (int i = 0; i < xzqList.size(); i++) {
                TjYcBdcDyqk dyqk = JSON.parseObject(JSON.toJSONString(xzqList.get(i)), TjYcBdcDyqk.class);
                XSSFRow row = sheet2.createRow(index);
                XSSFCell cell = row.createCell(0);
                cell.setCellStyle(cellStyle);
                cell.setCellValue(dyqk.getQhmc());
                cell = row.createCell(1);
                cell.setCellStyle(cellStyle);
                cell.setCellValue(dyqk.getDqdymj().doubleValue());
                cell = row.createCell(2);
                cell.setCellStyle(cellStyle);
                cell.setCellValue(dyqk.getDqdyje().doubleValue());
                cell = row.createCell(3);
                cell.setCellStyle(cellStyle);
                cell.setCellValue(dyqk.getQmdymj().doubleValue());
                cell = row.createCell(4);
                cell.setCellStyle(cellStyle);
                cell.setCellValue(dyqk.getQmdyje().doubleValue());
                index++;
            }

            // Sheet 2 reuses list with the planning-area name in column 0 in place of the region
            // name.
            XSSFSheet sheet3 = workbook.getSheetAt(2);
            index = 3;
            for (int i = 0; i < list.size(); i++) {
                TjYcBdcDyqk dyqk = JSON.parseObject(JSON.toJSONString(list.get(i)), TjYcBdcDyqk.class);
                XSSFRow row = sheet3.createRow(index);
                XSSFCell cell = row.createCell(0);
                cell.setCellStyle(cellStyle);
                cell.setCellValue(dyqk.getGhpqmc());
                cell = row.createCell(1);
                cell.setCellStyle(cellStyle);
                cell.setCellValue(dyqk.getDqdymj().doubleValue());
                cell = row.createCell(2);
                cell.setCellStyle(cellStyle);
                cell.setCellValue(dyqk.getDqdyje().doubleValue());
                cell = row.createCell(3);
                cell.setCellStyle(cellStyle);
                cell.setCellValue(dyqk.getQmdymj().doubleValue());
                cell = row.createCell(4);
                cell.setCellStyle(cellStyle);
                cell.setCellValue(dyqk.getQmdyje().doubleValue());
                index++;
            }

            // Sheet 3 takes qtList and puts the getXmmc and getZl text in columns 1 and 2, which
            // pushes the four figures to columns 3 to 6.
            XSSFSheet sheet4 = workbook.getSheetAt(3);
            index = 3;
            for (int i = 0; i < qtList.size(); i++) {
                TjYcBdcDyqk dyqk = JSON.parseObject(JSON.toJSONString(qtList.get(i)), TjYcBdcDyqk.class);
                XSSFRow row = sheet4.createRow(index);
                XSSFCell cell = row.createCell(0);
                cell.setCellStyle(cellStyle);
                cell.setCellValue(dyqk.getGhpqmc());
                cell = row.createCell(1);
                cell.setCellStyle(cellStyle);
                cell.setCellValue(dyqk.getXmmc());
                cell = row.createCell(2);
                cell.setCellStyle(cellStyle);
                cell.setCellValue(dyqk.getZl());
                cell = row.createCell(3);
                cell.setCellStyle(cellStyle);
                cell.setCellValue(dyqk.getDqdymj().doubleValue());
                cell = row.createCell(4);
                cell.setCellStyle(cellStyle);
                cell.setCellValue(dyqk.getDqdyje().doubleValue());
                cell = row.createCell(5);
                cell.setCellStyle(cellStyle);
                cell.setCellValue(dyqk.getQmdymj().doubleValue());
                cell = row.createCell(6);
                cell.setCellStyle(cellStyle);
                cell.setCellValue(dyqk.getQmdyje().doubleValue());
                index++;
            }

        } catch (IOException e) {
            // IOException from the template read is logged and the method falls through to return.
            logger.error(e.getMessage(), e);
        }
        // null when the template read failed; otherwise the workbook with all four sheets filled.
        return workbook;
    }

    /**
     * 异常房明细
     * @param list
     * @return
     */
    public static XSSFWorkbook exportYcfmxExcel(List list,String timeSlot) {
        //导入模板文件
        XSSFWorkbook workbook = null;
        // Template-path rules match the other exports, with ycfmx.xlsx as the file name.
        try {
            //导入模板文件
            String egovConf = AppConfig.getProperty("egov.conf");
            String osName = System.getProperty("os.name");
            String filePath = AppConfig.getProperty("ycjyfx.model.filepath");
            if (StringUtils.isBlank(filePath)) {
                filePath = egovConf + "platform/ycjyfx/ycfmx.xlsx";
            } else {
                filePath = filePath.substring(0, filePath.lastIndexOf('/') + 1) + "ycfmx.xlsx";
            }
            if (osName.contains("Windows")) {
                filePath = filePath.substring(filePath.indexOf('/') + 1);
            } else {
                filePath = filePath.substring(filePath.indexOf(':') + 1);
            }
            try (FileInputStream fis = new FileInputStream(filePath)) {
                workbook = new XSSFWorkbook(fis);
            }

            // Inline style with the same settings as the plain shared style, created once and
            // applied to every data cell.
            XSSFFont xssfFont = workbook.createFont();
            CellStyle cellStyle = workbook.createCellStyle();
            xssfFont.setFontHeightInPoints((short) 9);
            xssfFont.setFontName("宋体");
            cellStyle.setFont(xssfFont);
            cellStyle.setAlignment(HorizontalAlignment.CENTER);
            cellStyle.setVerticalAlignment(VerticalAlignment.CENTER);
            cellStyle.setWrapText(true);
            cellStyle.setBorderBottom(BorderStyle.THIN);
            cellStyle.setBottomBorderColor(IndexedColors.BLACK.getIndex());
            cellStyle.setBorderLeft(BorderStyle.THIN);
            cellStyle.setLeftBorderColor(IndexedColors.BLACK.getIndex());
            cellStyle.setBorderRight(BorderStyle.THIN);
            cellStyle.setRightBorderColor(IndexedColors.BLACK.getIndex());
            cellStyle.setBorderTop(BorderStyle.THIN);
            cellStyle.setTopBorderColor(IndexedColors.BLACK.getIndex());

            // Only sheet 0 is filled, starting at row 2, one row per element with six columns;
            // there is no title update, no bold rows and no merging.
            XSSFSheet sheet = workbook.getSheetAt(0);
            int index = 2;
            for (int i = 0; i < list.size(); i++) {
                TjYcBdcYcfmx ycfmx = JSON.parseObject(JSON.toJSONString(list.get(i)), TjYcBdcYcfmx.class);
                XSSFRow row = sheet.createRow(index);
                XSSFCell cell = row.createCell(0);
                cell.setCellStyle(cellStyle);
                cell.setCellValue(ycfmx.getQhmc());
                cell = row.createCell(1);
                cell.setCellStyle(cellStyle);
                cell.setCellValue(ycfmx.getGhpqmc());
                cell = row.createCell(2);
                cell.setCellStyle(cellStyle);
                cell.setCellValue(ycfmx.getXmmc());
                cell = row.createCell(3);
                cell.setCellStyle(cellStyle);
                cell.setCellValue(ycfmx.getZl());
                cell = row.createCell(4);
                cell.setCellStyle(cellStyle);
                // getCfmj and getCfcs are passed to setCellValue without conversion, so the
                // setCellValue overload chosen, and whether the cell holds text or a number,
                // follows the bean's declared types.
                cell.setCellValue(ycfmx.getCfmj());
                cell = row.createCell(5);
                cell.setCellStyle(cellStyle);
                cell.setCellValue(ycfmx.getCfcs());
                index++;
            }
        } catch (IOException e) {
            // IOException is logged and the method falls through to return.
            logger.error(e.getMessage(), e);
        }
        // null when the template read failed.
        return workbook;
    }

    /**
     * Plain style: a 9-point 宋体 font on the common centred, wrapped, thin-bordered style. Each
     * call adds a new font and a new style to the workbook, so the exports call it once per
     * workbook and share the result.
     */
    private static CellStyle createTextCellStyle(XSSFWorkbook workbook){
        XSSFFont xssfFont = workbook.createFont();
        xssfFont.setFontHeightInPoints((short) 9);
        xssfFont.setFontName("宋体");
        return createCommonCellStyle(workbook, xssfFont);
    }

    /**
     * Bold variant of the plain style for rows whose name is in BOLD_ROW; it differs only in
     * setBold(true).
     */
    private static CellStyle createTotalCellStyle(XSSFWorkbook workbook){
        XSSFFont xssfFont = workbook.createFont();
        xssfFont.setFontHeightInPoints((short) 9);
        xssfFont.setFontName("宋体");
        xssfFont.setBold(true);
        return createCommonCellStyle(workbook, xssfFont);
    }

    /**
     * Applies the given font plus the settings both styles share: centring on both axes, wrapped
     * text, and thin black borders on all four sides. The style belongs to the workbook passed in
     * and can only be applied to cells of that workbook.
     */
    private static CellStyle createCommonCellStyle(XSSFWorkbook workbook, XSSFFont xssfFont){
        CellStyle cellStyle = workbook.createCellStyle();
        cellStyle.setFont(xssfFont);

        // Vertical and horizontal centring place a merged column-0 region name in the middle of
        // its merged block.
        cellStyle.setAlignment(HorizontalAlignment.CENTER);
        cellStyle.setVerticalAlignment(VerticalAlignment.CENTER);
        cellStyle.setWrapText(true);
        cellStyle.setBorderBottom(BorderStyle.THIN);
        cellStyle.setBottomBorderColor(IndexedColors.BLACK.getIndex());
        cellStyle.setBorderLeft(BorderStyle.THIN);
        cellStyle.setLeftBorderColor(IndexedColors.BLACK.getIndex());
        cellStyle.setBorderRight(BorderStyle.THIN);
        cellStyle.setRightBorderColor(IndexedColors.BLACK.getIndex());
        cellStyle.setBorderTop(BorderStyle.THIN);
        cellStyle.setTopBorderColor(IndexedColors.BLACK.getIndex());
        return cellStyle;
    }

    /**
     * Opens a workbook of either format, choosing the class from the file name's ending:
     * HSSFWorkbook for names ending in xls and XSSFWorkbook for names ending in xlsx. The checks
     * are case-sensitive, so a name ending in XLS, or any other ending, leaves the result null.
     */
    public static Workbook getWorkBook(File file){
        //获得文件名
        String fileName = file.getName();
        //创建Workbook工作薄对象，表示整个excel
        Workbook workbook = null;
        // A missing or unreadable file makes the FileInputStream constructor throw
        // FileNotFoundException, an IOException, which is caught below, so the method returns null
        // instead of throwing.
        try {
            //获取excel文件的io流
            InputStream is = new FileInputStream(file);

            // Handing the opened stream to try-with-resources closes it on every path, including
            // when the name matches neither ending and the stream is never read. A name ending in
            // xlsx does not end in xls, so the two checks never both match.
            try (InputStream autoCloseCis = is) {
                //根据文件后缀名不同(xls和xlsx)获得不同的Workbook实现类对象
                if (fileName.endsWith("xls")) {
                    //2003
                    workbook = new HSSFWorkbook(autoCloseCis);
                } else if (fileName.endsWith("xlsx")) {
                    //2007
                    workbook = new XSSFWorkbook(autoCloseCis);
                }
            }
        } catch (IOException e){
            // The error goes to standard error rather than the class logger, and the method goes
            // on to return null.
            e.printStackTrace();
        }
        // null means the file could not be opened or read, or its name had neither supported
        // ending.
        return workbook;
    }
}
