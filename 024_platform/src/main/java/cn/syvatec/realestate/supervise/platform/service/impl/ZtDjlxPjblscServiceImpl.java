/*
 * Builds, per administrative region, the case count and average handling time for each
 * registration type in ZtDjlxEnum, and exports the figures into an Excel template. getZtdjlxblsctj
 * picks the regions and runs one mapper query per region over the kssj–jssj range. handleData
 * folds each region's rows into a single map keyed by type code plus "bjl" or "pjblsc".
 * ztdjlxblsctjExport reruns that query, writes one sheet row per region and streams the workbook
 * to the HTTP response.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.entity.XtRegion;
import cn.syvatec.realestate.supervise.platform.dao.XtRegionMapper;
import cn.syvatec.realestate.supervise.platform.dao.ZtDjlxPjblscTjMapper;
import cn.syvatec.realestate.supervise.platform.service.ZtDjlxPjblscTjService;
import cn.syvatec.realestate.supervise.platform.utils.DateUtil;
import cn.syvatec.realestate.supervise.platform.utils.ZtDjlxEnum;

import com.gtis.config.AppConfig;

import java.io.FileInputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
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
public class ZtDjlxPjblscServiceImpl implements ZtDjlxPjblscTjService {

    /**
     * Read once when the class loads; it decides which prefix is cut from the template path in the
     * export.
     */
    private static final String OSNAME = System.getProperty("os.name");
    private Logger logger = LoggerFactory.getLogger(this.getClass());// 记录日志信息
    @Autowired
    private ZtDjlxPjblscTjMapper ztDjlxPjblscTjMapper;

    @Autowired
    private XtRegionMapper xtRegionMapper;

    /**
     * 按区划统计各登记类型的办件量与平均办理时长
     *
     * @param kssj 开始时间
     * @param jssj 结束时间
     * @param qhdm 区划代码
     * @return 统计列表
     */
    @Override
    public List<Map<String, String>> getZtdjlxblsctj(String kssj, String jssj, String qhdm) {
        // Holds one map per region, in the order the region mapper returns them.
        List<Map<String, String>> resultMapList = new ArrayList<>();
        List<XtRegion> xtRegionList;
        // A non-empty qhdm limits the result to the regions the mapper finds for that code; null
        // or "" falls back to every county-level region.
        if (StringUtils.isNotEmpty(qhdm)) {
            xtRegionList = xtRegionMapper.getRegionByQhdm(qhdm);
        } else {
            // 查询全部区县区划
            xtRegionList = xtRegionMapper.getAllQxRegion();
        }
        for (XtRegion xtRegion : xtRegionList) {
            String qhmc = xtRegion.getQhmc();
            String qxdm = xtRegion.getQhdm();
            // A fresh parameter map for each region; kssj, jssj and qxdm are the names the
            // statistics query reads.
            Map<String, String> param = new HashMap<>();
            param.put("kssj", kssj);
            param.put("jssj", jssj);
            param.put("qxdm", qxdm);
            // 查询办件量与平均办理时长统计信息
            List<Map<String, String>> pjblscMaps = ztDjlxPjblscTjMapper.queryBjPjblscByQhdm(param);
            // 按登记类型整理统计数据
            Map<String, String> data = handleData(pjblscMaps, qhmc);
            resultMapList.add(data);
        }

        return resultMapList;
    }

    /**
     * For every enum constant it looks for the first row whose DJLX equals the constant's mc (its
     * name), not its djlxdm. It stores that row's BJL and PJBLSC under djlxdm + "bjl" and djlxdm +
     * "pjblsc". A type with no row keeps "0" and "0.00", so every region map has the same keys.
     * For example, a row with BJL 12 and PJBLSC 3.5 matching a constant with code c gives cbjl=12
     * and cpjblsc=3.5.
     */
    private Map<String, String> handleData(List<Map<String, String>> pjblscMaps, String qhmc) {
        Map<String, String> data = new HashMap<>();

        for (ZtDjlxEnum ztDjlxEnum : ZtDjlxEnum.values()) {
            String djlxdm = ztDjlxEnum.getDjlxdm();
            String bjl = "0";
            String pjbjsc = "0.00";
            for (Map<String, String> pjblscMap : pjblscMaps) {
                if (StringUtils.equals(ztDjlxEnum.getMc(), CommonUtil.formatEmptyValue(pjblscMap.get("DJLX")))) {
                    bjl = CommonUtil.formatEmptyValue(pjblscMap.get("BJL"));
                    pjbjsc = CommonUtil.formatEmptyValue(pjblscMap.get("PJBLSC"));
                    // Only the first matching row counts; a later row with the same DJLX is
                    // ignored.
                    break;
                }
            }
            data.put(djlxdm + "bjl", bjl);
            data.put(djlxdm + "pjblsc", pjbjsc);
            // The region name goes into the same map under qhmc, which the export writes to column
            // 0.
            data.put("qhmc", qhmc);

        }
        return data;
    }

    @Override
    public void ztdjlxblsctjExport(HttpServletResponse response, String kssj, String jssj, String qhdm) {
        // The export does not take data from the caller; it runs the same statistics query again
        // with the same arguments.
        List<Map<String, String>> dataList = getZtdjlxblsctj(kssj, jssj, qhdm);
        String excelName = "昭通市不动产登记业务统计";
        // 解析配置文件
        String egovConf = AppConfig.getProperty("egov.conf");
        // The template is found under the directory named by the egov.conf property.
        String filePath = egovConf + "/platform/ztdjlxblsctj_model.xlsx";
        // On Windows, everything up to and including the first "/" is dropped; elsewhere,
        // everything up to and including the first ":" is. For example,
        // "file:/conf/platform/x.xlsx" becomes "/conf/platform/x.xlsx" on Linux. If the character
        // is absent, indexOf gives -1, so +1 is 0 and the whole path is kept.
        if (OSNAME.contains("Windows")) {
            filePath = filePath.substring(filePath.indexOf("/") + 1);
        } else {
            filePath = filePath.substring(filePath.indexOf(":") + 1);
        }
        // 用stream读取输出在内存中，获取workbook
        try (FileInputStream fis = new FileInputStream(filePath);
             XSSFWorkbook wb = new XSSFWorkbook(fis)) {
            // One style object is shared by every data cell: 9-point font, centred both ways,
            // wrapped text and thin black borders.
            CellStyle cellStyle = wb.createCellStyle();
            XSSFFont xssfFont = wb.createFont();
            xssfFont.setFontName("宋体");
            xssfFont.setFontHeightInPoints((short) 9);
            cellStyle.setFont(xssfFont);
            cellStyle.setAlignment(HorizontalAlignment.CENTER);// 水平居中
            cellStyle.setVerticalAlignment(VerticalAlignment.CENTER);// 垂直居中
            cellStyle.setWrapText(true);
            cellStyle.setBorderBottom(BorderStyle.THIN);
            cellStyle.setBottomBorderColor(IndexedColors.BLACK.getIndex());
            cellStyle.setBorderLeft(BorderStyle.THIN);
            cellStyle.setLeftBorderColor(IndexedColors.BLACK.getIndex());
            cellStyle.setBorderRight(BorderStyle.THIN);
            cellStyle.setRightBorderColor(IndexedColors.BLACK.getIndex());
            cellStyle.setBorderTop(BorderStyle.THIN);
            cellStyle.setTopBorderColor(IndexedColors.BLACK.getIndex());
            //获取sheet0,也可以用名称获取
            XSSFSheet sheet = wb.getSheetAt(0);
            // Data starts at row index 3, leaving rows 0 to 2 to the template's headers; createRow
            // replaces any row already at that index.
            int rows = 3;
            for (Map<String, String> rowData : dataList) {
                XSSFRow row = sheet.createRow(rows);
                //创建单元格并填值
                //行政区
                row.createCell(0).setCellValue(CommonUtil.formatEmptyValue(rowData.get("qhmc")));
                row.getCell(0).setCellStyle(cellStyle);
                //首次登记-办件量
                row.createCell(1).setCellValue(CommonUtil.formatEmptyValue(rowData.get("scdjbjl")));
                row.getCell(1).setCellStyle(cellStyle);
                //首次登记-平均办理时长
                row.createCell(2).setCellValue(CommonUtil.formatEmptyValue(rowData.get("scdjpjblsc")));
                row.getCell(2).setCellStyle(cellStyle);
                //转移登记-办件量
                row.createCell(3).setCellValue(CommonUtil.formatEmptyValue(rowData.get("zydjbjl")));
                row.getCell(3).setCellStyle(cellStyle);
                //转移登记-平均办理时长
                row.createCell(4).setCellValue(CommonUtil.formatEmptyValue(rowData.get("zydjpjblsc")));
                row.getCell(4).setCellStyle(cellStyle);
                //注销登记-办件量
                row.createCell(5).setCellValue(CommonUtil.formatEmptyValue(rowData.get("zxdjbjl")));
                row.getCell(5).setCellStyle(cellStyle);
                //注销登记-平均办理时长
                row.createCell(6).setCellValue(CommonUtil.formatEmptyValue(rowData.get("zxdjpjblsc")));
                row.getCell(6).setCellStyle(cellStyle);
                //变更登记-办件量
                row.createCell(7).setCellValue(CommonUtil.formatEmptyValue(rowData.get("bgdjbjl")));
                row.getCell(7).setCellStyle(cellStyle);
                //变更登记-平均办理时长
                row.createCell(8).setCellValue(CommonUtil.formatEmptyValue(rowData.get("bgdjpjblsc")));
                row.getCell(8).setCellStyle(cellStyle);
                //异议登记-办件量
                row.createCell(9).setCellValue(CommonUtil.formatEmptyValue(rowData.get("yydjbjl")));
                row.getCell(9).setCellStyle(cellStyle);
                //异议登记-平均办理时长
                row.createCell(10).setCellValue(CommonUtil.formatEmptyValue(rowData.get("yydjpjblsc")));
                row.getCell(10).setCellStyle(cellStyle);
                //预告登记-办件量
                row.createCell(11).setCellValue(CommonUtil.formatEmptyValue(rowData.get("ygdjbjl")));
                row.getCell(11).setCellStyle(cellStyle);
                //预告登记-平均办理时长
                row.createCell(12).setCellValue(CommonUtil.formatEmptyValue(rowData.get("ygdjpjblsc")));
                row.getCell(12).setCellStyle(cellStyle);
                //更正登记-办件量
                row.createCell(13).setCellValue(CommonUtil.formatEmptyValue(rowData.get("gzdjbjl")));
                row.getCell(13).setCellStyle(cellStyle);
                //更正登记-平均办理时长
                row.createCell(14).setCellValue(CommonUtil.formatEmptyValue(rowData.get("gzdjpjblsc")));
                row.getCell(14).setCellStyle(cellStyle);

                rows++;
            }
            // The download name is the report title plus a yyyyMMddHHmmss timestamp, such as
            // title_20240101093000.xlsx.
            Date now = new Date();
            // The title's bytes in the platform default charset are re-read as ISO-8859-1, so the
            // header carries those raw bytes and not Unicode characters.
            String timeStr = new String(excelName.getBytes(), "iso-8859-1") + "_" + DateUtil.getDateFormat(now, "yyyyMMddHHmmss");
            response.setContentType("application/vnd.ms-excel");
            response.setHeader("Location", timeStr + ".xlsx");
            response.setHeader("Content-Disposition", "attachment; filename=" + timeStr + ".xlsx");
            OutputStream outputStream = response.getOutputStream();
            // The whole workbook is written to the response before the stream is closed; nothing
            // is sent to the client before this point.
            wb.write(outputStream);
            outputStream.close();

        } catch (Exception e) {
            // Any failure, including a missing template, is logged and rethrown. The response may
            // already be partly written.
            logger.error("msg", e);
            throw new IllegalStateException(e);
        }
    }
}
