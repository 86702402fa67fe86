/*
 * Collects per-region statistics rows and writes them into an Excel template for download.
 * getJxpgtjXx resolves regions either from the given codes or from the full list, and builds
 * region-specific table names through DataUtil. It queries JxpgtjMapper once per region and joins
 * the rows in region order. jxpgtjxxExport reuses that list, fills the template's date cell and
 * one bordered row per record, then streams the workbook to the HTTP response.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.entity.XtRegion;
import cn.syvatec.realestate.supervise.platform.dao.JxpgtjMapper;
import cn.syvatec.realestate.supervise.platform.dao.XtRegionMapper;
import cn.syvatec.realestate.supervise.platform.service.JxpgtjService;
import cn.syvatec.realestate.supervise.platform.utils.DataUtil;
import cn.syvatec.realestate.supervise.platform.utils.DateUtil;

import com.gtis.config.AppConfig;

import java.io.FileInputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Description：绩效评估统计
 */
@Service
public class JxpgtjServiceImpl implements JxpgtjService {
    /**
     * 当前操作系统的名称
     */
    private static final String OSNAME = System.getProperty("os.name");

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private JxpgtjMapper jxpgtjMapper;

    @Autowired
    private XtRegionMapper xtRegionMapper;


    /**
     * 获取绩效评估信息
     *
     * @param kssj 开始时间
     * @param jssj 结束时间
     * @param qhdms 区县列表
     * @return 被评估区县信息
     */
    @Override
    public List<Map<String, String>> getJxpgtjXx(String kssj, String jssj, List<String> qhdms) {
        List<Map<String, String>> resultMapList = new ArrayList<>();

        List<XtRegion> xtRegionList = new ArrayList<>();
        // Each requested code can expand to several regions, and the results are appended as
        // returned, so a region reached from two codes is queried twice. A null or empty list
        // selects every region from getNtXtRegionList.
        if (CollectionUtils.isNotEmpty(qhdms)) {
            for (String qhdm : qhdms) {
                xtRegionList.addAll(xtRegionMapper.getNtXtRegionByQhdm(qhdm));
            }
        } else {
            xtRegionList = xtRegionMapper.getNtXtRegionList();
        }
        for (XtRegion xtRegion : xtRegionList) {
            String qxdm = xtRegion.getQhdm();
            // Table names depend on the region code, so each region is queried against its own
            // tables. The names reach the mapper inside the parameter map, together with the
            // dates.
            String bdc_xm = DataUtil.getTableName(qxdm, "bdc_xm");
            String bdc_zs = DataUtil.getTableName(qxdm, "bdc_zs");
            String bdc_xm_zs_gx = DataUtil.getTableName(qxdm, "bdc_xm_zs_gx");
            Map<String, String> param = new HashMap<>();
            param.put("kssj", kssj);
            param.put("jssj", jssj);
            param.put("bdc_xm", bdc_xm);
            param.put("bdc_zs", bdc_zs);
            param.put("qxdm", qxdm);
            param.put("bdc_xm_zs_gx", bdc_xm_zs_gx);
            List<Map<String, String>> data = jxpgtjMapper.queryJxpgtjData(param);
            for (Map<String, String> map : data) {
                // Rows named "南通市" are relabelled "崇川区". StringUtils.equals keeps the comparison
                // null-safe.
                if (StringUtils.equals(CommonUtil.formatEmptyValue(map.get("QHMC")), "南通市")) {
                    map.put("QHMC", "崇川区");
                }
            }
            resultMapList.addAll(data);
        }
        return resultMapList;
    }

    /**
     * 绩效评估excel导出
     *
     * @param response 出参
     * @param kssj 开始时间
     * @param jssj 结束时间
     * @param qhdms 区县
     */
    @Override
    public void jxpgtjxxExport(HttpServletResponse response, String kssj, String jssj, List<String> qhdms) {
        // The whole result list is built in memory before the template is opened.
        List<Map<String, String>> dataList = getJxpgtjXx(kssj, jssj, qhdms);

        String excelName = "绩效评估统计";
        String egovConf = AppConfig.getProperty("egov.conf");
        String filePath = egovConf + "/platform/jxpgtj_model.xlsx";
        // The configured path is trimmed to suit the OS. On Windows everything through the first
        // "/" is dropped, and elsewhere everything through the first ":". For example,
        // "a:/b/platform/..." becomes "b/platform/..." on Windows and "/b/platform/..." elsewhere.
        // When the character is absent, indexOf returns -1 and the path is kept whole.
        if (OSNAME.contains("Windows")) {
            filePath = filePath.substring(filePath.indexOf("/") + 1);
        } else {
            filePath = filePath.substring(filePath.indexOf(":") + 1);
        }

        // The stream and the workbook close automatically. Any failure, including a missing
        // template file, is logged and rethrown as IllegalStateException.
        try (FileInputStream xlsFile = new FileInputStream(filePath);
             XSSFWorkbook wb = new XSSFWorkbook(xlsFile)) {
            XSSFSheet sheets1 = wb.getSheetAt(0);
            String dateStr = kssj + "-" + jssj;
            // Row 1, cell 0 must already exist in the template; it receives the period as
            // kssj-jssj.
            XSSFRow row0 = sheets1.getRow(1);
            XSSFCell cell0 = row0.getCell(0);
            cell0.setCellValue(dateStr);

            // Data starts at row index 3, below the template header, and createRow replaces any
            // template row at each index. One shared style gives every written cell thin borders
            // on all four sides.
            int rows = 3;
            CellStyle cellStyle = wb.createCellStyle();
            cellStyle.setBorderBottom(BorderStyle.THIN);
            cellStyle.setBorderLeft(BorderStyle.THIN);
            cellStyle.setBorderTop(BorderStyle.THIN);
            cellStyle.setBorderRight(BorderStyle.THIN);
            for (Map<String, String> vlog : dataList) {
                XSSFRow row1 = sheets1.createRow(rows);
                row1.createCell(0).setCellValue(CommonUtil.formatEmptyValue(vlog.get("QHMC")));
                row1.getCell(0).setCellStyle(cellStyle);
                row1.createCell(1).setCellValue(CommonUtil.formatEmptyValue(vlog.get("DJJG")));
                row1.getCell(1).setCellStyle(cellStyle);
                row1.createCell(2).setCellValue(CommonUtil.formatEmptyValue(vlog.get("XM")));
                row1.getCell(2).setCellStyle(cellStyle);
                row1.createCell(3).setCellValue(CommonUtil.formatEmptyValue(vlog.get("DBL")));
                row1.getCell(3).setCellStyle(cellStyle);
                row1.createCell(4).setCellValue(CommonUtil.formatEmptyValue(vlog.get("SJL")));
                row1.getCell(4).setCellStyle(cellStyle);
                row1.createCell(5).setCellValue(CommonUtil.formatEmptyValue(vlog.get("SZL")));
                row1.getCell(5).setCellStyle(cellStyle);
                rows += 1;
            }
            Date now = new Date();
            // The file name is the title's default-charset bytes re-read as ISO-8859-1, plus a
            // yyyyMMddHHmmss timestamp, so the non-ASCII title survives in the Content-Disposition
            // header.
            String timeStr = new String(excelName.getBytes(), "iso-8859-1") + "_" + DateUtil.getDateFormat(now, "yyyyMMddHHmmss");
            response.setContentType("application/vnd.ms-excel");
            response.setHeader("Location", timeStr + ".xlsx");
            response.setHeader("Content-Disposition", "attachment; filename=" + timeStr + ".xlsx");
            OutputStream outputStream = response.getOutputStream();
            // The headers are set before the body is written, and the output stream is closed here
            // because it is not one of the try resources.
            wb.write(outputStream);
            outputStream.close();
        } catch (Exception e) {
            logger.error("msg", e);
            throw new IllegalStateException("绩效评估统计导出失败", e);
        }
    }

}
