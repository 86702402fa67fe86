/*
 * Builds a two-level table of full-comparison record counts per region and streams it as an .xlsx
 * based on a template. `showTableData` resolves the child regions of a province- or city-level
 * code. `getTableData` makes one row per child holding a count for each of 13 table codes.
 * `getTableDataQx` builds that child's own sub-regions, which are attached as "children".
 * `exportExcel` reuses `showTableData(null)` and writes each parent row followed by its children
 * into the template's first sheet.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.platform.dao.QlbdtjMapper;
import cn.syvatec.realestate.supervise.platform.service.QlbdtjService;
import cn.syvatec.realestate.supervise.platform.utils.DateUtil;

import com.gtis.config.AppConfig;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class QlbdtjServiceImpl implements QlbdtjService {
    private static final Logger LOGGER = LoggerFactory.getLogger(QlbdtjServiceImpl.class);
    /**
     * Read once at class load; it selects how the template path is trimmed in `exportExcel`.
     */
    private final static String OSNAME=System.getProperty("os.name");
    @Autowired
    private QlbdtjMapper qlbdtjMapper;

    /**
     * Returns one map per child region, each with QHDM, QHMC, RKSJ, a "<code>SL" count for each
     * table code and a "children" list of sub-region maps.
     */
    @Override
    public List<Map<String, Object>> showTableData(String xzqdm) {
        List<Map<String, Object>> resultList = new ArrayList<>();
        // A null or empty code falls back to the configured "region.qhdm".
        if (StringUtils.isEmpty(xzqdm)) {
            xzqdm = AppConfig.getProperty("region.qhdm");
        }
        String qhjb = qlbdtjMapper.getQhjb(xzqdm);
        String[] mdbbms = {"DYAQ", "DYIQ", "FDCQ1", "FDCQ2", "H", "JSYDSYQ", "LQ", "NYDSYQ", "TDSYQ", "YGDJ", "YYDJ", "ZDJBXX", "ZRZ"};
        // Only the levels "省级" and "市级" load children; any other level leaves this list empty, so
        // the method returns an empty list.
        List<Map<String, String>> childrenXzq = new LinkedList<>();
        if (StringUtils.equals("省级", qhjb)) {
            childrenXzq = qlbdtjMapper.getChildrenXzq(xzqdm);
        } else if (StringUtils.equals("市级", qhjb)) {
            childrenXzq = qlbdtjMapper.getChildrenXzqByShi(xzqdm);
        }
        // Parent rows are built first so the loop below can attach sub-region lists to them.
        resultList = getTableData(resultList, childrenXzq, mdbbms);
        for (Map<String, String> region : childrenXzq) {
            List<Map<String, Object>> list = new LinkedList<>();
            list = getTableDataQx(list, region, mdbbms);
            for (Map<String, Object> resultItem : resultList) {
                // Parents are matched by region name rather than code, so every parent row whose
                // name matches receives the same list.
                if (StringUtils.equals(CommonUtil.formatEmptyValue(resultItem.get("QHMC")), region.get("QHMC"))) {
                    resultItem.put("children", list);

                }
            }
        }
        return resultList;
    }

    /**
     * Fills a copy of the template's first sheet with the unfiltered table and streams it as the
     * download. Errors after the workbook opens are logged and rethrown.
     */
    @Override
    public void exportExcel(HttpServletResponse response, String excelName) throws IOException{
        // The export always covers the default configured region, whatever filter the page used.
        List<Map<String, Object>> resultList = showTableData(null);

        String egovConf = AppConfig.getProperty("egov.conf");
        String filePath=egovConf + "/platform/model_sxqlbdtj.xlsx";
        // Trims the configured prefix from the path. On Windows everything up to and including the
        // first "/" is dropped; elsewhere everything up to and including the first ":" is dropped.
        // Example: "file:/opt/conf" becomes "/opt/conf/platform/model_sxqlbdtj.xlsx".
        if (OSNAME.contains("Windows")) {
            filePath = filePath.substring(filePath.indexOf("/") + 1);
        } else {
            filePath = filePath.substring(filePath.indexOf(":") + 1);
        }
        XSSFWorkbook wb;
        // The input stream is closed right after loading; the workbook is closed in the finally
        // block below.
        try (FileInputStream fis = new FileInputStream(filePath)) {
            wb = new XSSFWorkbook(fis);
        }
        // Errors from here on are logged and rethrown as `IllegalStateException`, and the workbook
        // is still closed.
        try{
            wb.setSheetName(0, excelName);
            XSSFSheet sheet = wb.getSheetAt(0);

            // Two bordered, centred styles: `styleFont` adds bold and is used only for the
            // region-name cell of parent rows.
            CellStyle style = wb.createCellStyle();
            CellStyle styleFont = wb.createCellStyle();
            style.setAlignment(HorizontalAlignment.CENTER);
            style.setVerticalAlignment(VerticalAlignment.CENTER);
            style.setBorderBottom(BorderStyle.THIN);
            style.setBorderTop(BorderStyle.THIN);
            style.setBorderLeft(BorderStyle.THIN);
            style.setBorderRight(BorderStyle.THIN);

            styleFont.setAlignment(HorizontalAlignment.CENTER);
            styleFont.setVerticalAlignment(VerticalAlignment.CENTER);
            styleFont.setBorderBottom(BorderStyle.THIN);
            styleFont.setBorderTop(BorderStyle.THIN);
            styleFont.setBorderLeft(BorderStyle.THIN);
            styleFont.setBorderRight(BorderStyle.THIN);

            XSSFFont font = wb.createFont();
            font.setBold(true);
            styleFont.setFont(font);
            // Row 0 is left to the template's header because `rows` is incremented before the
            // first `createRow`, so data starts at row 1.
            int rows = 0;
            for (Map<String, Object> item : resultList) {
                rows++;
                XSSFRow row = sheet.createRow(rows);
                row.createCell(0).setCellStyle(styleFont);
                row.getCell(0).setCellValue(CommonUtil.formatEmptyValue(item.get("QHMC")));
                excelData(item, row, style);

                // A child row follows its parent directly, with the same column layout but a name
                // cell that is not bold.
                if (item.containsKey("children") && item.get("children") instanceof List) {
                    List<Map<String, Object>> chirldList = (List) item.get("children");
                    for (Map<String, Object> child : chirldList) {
                        rows++;
                        row = sheet.createRow(rows);
                        row.createCell(0).setCellStyle(style);
                        row.getCell(0).setCellValue(CommonUtil.formatEmptyValue(child.get("QHMC")));
                        excelData(child, row, style);
                    }
                }
            }

            Date now = new Date();
            // The title's bytes in the platform's default charset are re-read as ISO-8859-1, so
            // each byte becomes one character in the header value; the timestamp makes each file
            // name unique to the second.
            String timeStr = new String("全量比对明细库数据统计".getBytes(), "iso-8859-1") + "_" + DateUtil.getDateFormat(now, "yyyyMMddHHmmss");
            response.setContentType("application/vnd.ms-excel");
            response.setHeader("Location", timeStr + ".xlsx");
            response.setHeader("Content-Disposition", "attachment; filename=" + timeStr + ".xlsx");
            OutputStream outputStream = response.getOutputStream();
            wb.write(outputStream);
            outputStream.close();
        }catch (Exception e){
            LOGGER.error("msg",e);
            throw new IllegalStateException(e);
        }finally {
            wb.close();
        }
    }

    /**
     * Fills columns 1 to 14: column 1 is RKSJ, then one count per table code in the same order as
     * `mdbbms`. For example, code "DYAQ" is stored under key "DYAQSL" and lands in column 2.
     */
    private void excelData(Map<String, Object> data, XSSFRow row, CellStyle style) {
        row.createCell(1).setCellStyle(style);
        row.getCell(1).setCellValue(CommonUtil.formatEmptyValue(data.get("RKSJ")));
        row.createCell(2).setCellStyle(style);
        row.getCell(2).setCellValue(CommonUtil.formatEmptyValue(data.get("DYAQSL")));
        row.createCell(3).setCellStyle(style);
        row.getCell(3).setCellValue(CommonUtil.formatEmptyValue(data.get("DYIQSL")));
        row.createCell(4).setCellStyle(style);
        row.getCell(4).setCellValue(CommonUtil.formatEmptyValue(data.get("FDCQ1SL")));
        row.createCell(5).setCellStyle(style);
        row.getCell(5).setCellValue(CommonUtil.formatEmptyValue(data.get("FDCQ2SL")));
        row.createCell(6).setCellStyle(style);
        row.getCell(6).setCellValue(CommonUtil.formatEmptyValue(data.get("HSL")));
        row.createCell(7).setCellStyle(style);
        row.getCell(7).setCellValue(CommonUtil.formatEmptyValue(data.get("JSYDSYQSL")));
        row.createCell(8).setCellStyle(style);
        row.getCell(8).setCellValue(CommonUtil.formatEmptyValue(data.get("LQSL")));
        row.createCell(9).setCellStyle(style);
        row.getCell(9).setCellValue(CommonUtil.formatEmptyValue(data.get("NYDSYQSL")));
        row.createCell(10).setCellStyle(style);
        row.getCell(10).setCellValue(CommonUtil.formatEmptyValue(data.get("TDSYQSL")));
        row.createCell(11).setCellStyle(style);
        row.getCell(11).setCellValue(CommonUtil.formatEmptyValue(data.get("YGDJSL")));
        row.createCell(12).setCellStyle(style);
        row.getCell(12).setCellValue(CommonUtil.formatEmptyValue(data.get("YYDJSL")));
        row.createCell(13).setCellStyle(style);
        row.getCell(13).setCellValue(CommonUtil.formatEmptyValue(data.get("ZDJBXXSL")));
        row.createCell(14).setCellStyle(style);
        row.getCell(14).setCellValue(CommonUtil.formatEmptyValue(data.get("ZRZSL")));

    }

    /**
     * Makes one map per child region from `getSjData`. Each table code starts at count "0" and
     * takes the SL of a row with the same name and QL code; when several rows match, the last one
     * wins.
     */
    private List<Map<String, Object>> getTableData(List<Map<String, Object>> resultList, List<Map<String, String>> childrenXzq, String[] mdbbms) {
        for (Map<String, String> region : childrenXzq) {
            Map<String, Object> resultMapSj = new HashMap<>();

            LinkedList<Map<String, String>> sjData = qlbdtjMapper.getSjData(CommonUtil.formatEmptyValue(region.get("QHDM")));
            resultMapSj.put("QHDM", region.get("QHDM"));
            resultMapSj.put("QHMC", region.get("QHMC"));
            for (int i = 0; i < mdbbms.length; i++) {
                resultMapSj.put(mdbbms[i] + "SL", "0");
                // RKSJ is reset to an empty string on each code pass and not filled from `sjData`,
                // so parent rows carry an empty RKSJ.
                resultMapSj.put("RKSJ", "");
                for (Map<String, String> sjRow : sjData) {
                    if (StringUtils.equals(CommonUtil.formatEmptyValue(resultMapSj.get("QHMC")), sjRow.get("QHMC")) && StringUtils.equals(mdbbms[i], CommonUtil.formatEmptyValue(sjRow.get("QL")))) {
                        resultMapSj.put(mdbbms[i] + "SL", sjRow.get("SL"));
                    }
                }
            }
            resultList.add(resultMapSj);
        }
        return resultList;
    }

    /**
     * Loads the counts for all of one region's sub-regions in one `getQxData` call and builds one
     * map per sub-region from `getChildrenXzq`. Matching uses the same name-and-code rule as
     * `getTableData`.
     */
    private List<Map<String, Object>> getTableDataQx(List<Map<String, Object>> resultList, Map<String, String> childrenXzq, String[] mdbbms) {
        Map<String, Object> resultMapSj = new HashMap<>();
        List<Map<String, String>> sjData = qlbdtjMapper.getQxData(childrenXzq.get("QHDM"));
        List<Map<String, String>> children = qlbdtjMapper.getChildrenXzq(childrenXzq.get("QHDM"));
        for (Map<String, String> child : children) {
            resultMapSj.put("QHDM", child.get("QHDM"));
            resultMapSj.put("QHMC", child.get("QHMC"));
            resultMapSj.put("RKSJ", "");
            for (int i = 0; i < mdbbms.length; i++) {
                resultMapSj.put(mdbbms[i] + "SL", "0");

                for (Map<String, String> sjRow : sjData) {
                    if (StringUtils.equals(CommonUtil.formatEmptyValue(resultMapSj.get("QHMC")), sjRow.get("QHMC")) && StringUtils.equals(mdbbms[i], CommonUtil.formatEmptyValue(sjRow.get("QL")))) {

                        resultMapSj.put(mdbbms[i] + "SL", sjRow.get("SL"));
                        // Here RKSJ takes the time of the last matching row across all codes, and
                        // stays empty when nothing matches.
                        resultMapSj.put("RKSJ", sjRow.get("RKSJ"));
                    }
                }
            }
            resultList.add(resultMapSj);
            // A fresh map per sub-region is needed because the previous map is already in
            // `resultList`; reusing it would overwrite the rows already added.
            resultMapSj = new HashMap<>();
        }

        return resultList;
    }
}
