/*
 * Backs the query-and-statistics page for certificate (证书) and proof (证明) applications. index
 * fills the view with department and unit lists. getCxtjData pages rows from the getCxtjByPage
 * statement, and getZsZmsl returns certificate and proof counts raised by configured carry-over
 * totals. exportCxtjData loads every matching row through ZsSqxxMapper, numbers the rows and
 * appends a grand-total row. It then passes the rows, with a fixed column order, to exportExcel,
 * which fills a template workbook and streams it as an attachment. The paging and export endpoints
 * build the same filter map, holding only the non-blank parameters.
 */
package cn.syvatec.realestate.supervise.certificate.web;

import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.certificate.dao.ZsCydwMapper;
import cn.syvatec.realestate.supervise.certificate.dao.ZsSqbmMapper;
import cn.syvatec.realestate.supervise.certificate.dao.ZsSqxxMapper;
import cn.syvatec.realestate.supervise.certificate.entity.ZsCydw;
import cn.syvatec.realestate.supervise.certificate.entity.ZsSqbm;
import cn.syvatec.realestate.supervise.certificate.service.ZsSqxxService;
import cn.syvatec.realestate.supervise.common.BaseController;

import com.gtis.config.AppConfig;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/cxtj")
public class CxTjController extends BaseController {
    private static final Logger LOGGER = LoggerFactory.getLogger(CxTjController.class);

    @Autowired
    private Repo repository;
    @Autowired
    private ZsSqxxService zsSqxxService;
    @Autowired
    private ZsSqbmMapper zsSqbmMapper;
    @Autowired
    private ZsCydwMapper zsCydwMapper;
    @Autowired
    private ZsSqxxMapper zsSqxxMapper;

    /**
     * Keys of the certificate and proof counts in the map returned by ZsSqxxService.getZsZmsl;
     * getZsZmsl reads and overwrites both entries.
     */
    private static final String ZSL = "ZSL";
    private static final String ZML = "ZML";

    @RequestMapping("/index")
    public String index(Model model) {
        // 获取申请单位
        String bmId = AppConfig.getProperty("certificate.bmid");
        // The configured department id goes to the mapper, and the two lists reach the yw/cxtj
        // view as sqbms and cydwxx.
        List<ZsSqbm> sqbmList = zsSqbmMapper.getAllBmInfos(bmId);
        List<ZsCydw> cydwList = zsCydwMapper.getCydwxx();
        model.addAttribute("sqbms", sqbmList);
        model.addAttribute("cydwxx", cydwList);
        return "yw/cxtj";
    }

    /**
     * 查询查询申请信息数据
     *
     * @param pageable 分页参数
     * @param sqkssj   查询参数 申请开始日期
     * @param sqdw     查询参数 申请单位编码
     * @param sqjssj   查询参数 申请结束日期
     * @param cydwbm   查询参数 查样单位编码
     * @return 查询结果
     */
    @ResponseBody
    @RequestMapping("/getCxtjPageJson")
    public Object getCxtjData(Pageable pageable, String sqkssj, String sqdw, String sqjssj, String cydwbm) {
        // Each filter is added only when non-blank, so a blank parameter leaves its key absent
        // rather than mapped to an empty string.
        Map<String, String> paraMap = new HashMap<>(2);
        // 申请开始时间
        if (StringUtils.isNotBlank(sqkssj)) {
            paraMap.put("sqkssj", sqkssj);
        }
        // 申请结束时间
        if (StringUtils.isNotBlank(sqjssj)) {
            paraMap.put("sqjssj", sqjssj);
        }
        // 申请单位
        if (StringUtils.isNotBlank(sqdw)) {
            paraMap.put("sqdw", sqdw);
        }
        // 查样单位编码
        if (StringUtils.isNotBlank(cydwbm)) {
            paraMap.put("cydwbm", cydwbm);

        }
        // Runs the named statement getCxtjByPage with the filter map and the page request;
        // exportCxtjData calls a mapper method of the same name without paging.
        return repository.selectPaging("getCxtjByPage", paraMap, pageable);
    }

    /**
     * 获取证书证明数量
     * @param sqkssj
     * @param sqjssj
     * @param sqdw
     * @return
     */
    @ResponseBody
    @RequestMapping("/getZsZmsl")
    public Map<String, Object> getZsZmsl(String sqkssj, String sqjssj, String sqdw) {
        // Optional configured starting counts; a blank or absent property leaves that count
        // exactly as the service returned it.
        String zstotal = AppConfig.getProperty("zstotal");
        String zmtotal = AppConfig.getProperty("zmtotal");
        Map<String, Object> resultMap = new HashMap<>(2);
        Map<String, String> paraMap = new HashMap<>(2);
        // Result map keyed by ZSL and ZML, whose values are BigDecimal counts.
        Map<String, BigDecimal> dataMap = zsSqxxService.getZsZmsl(paraMap);
        // 在原基础上加上证书老数据统计
        if (StringUtils.isNotBlank(zstotal)) {
            BigDecimal bdzs;
            try {
                // A value BigDecimal cannot parse is logged and treated as zero, so the response
                // still reports success.
                bdzs = new BigDecimal(zstotal);
            } catch (Exception e) {
                LOGGER.error(e.getClass().getName(), e);
                 bdzs = new BigDecimal(0);
            }
            BigDecimal zsl = dataMap.get(ZSL);
            // A missing ZSL entry counts as zero: with zstotal 1200 and no ZSL from the service,
            // ZSL becomes 1200; with ZSL 35 it becomes 1235.
            BigDecimal bdzsTotal = bdzs.add(zsl != null ? zsl : new BigDecimal(0));
            dataMap.put(ZSL, bdzsTotal);
        }
        if (StringUtils.isNotBlank(zmtotal)) {
            BigDecimal bdzm;
            try {
                bdzm = new BigDecimal(zmtotal);
            } catch (Exception e) {
                LOGGER.error(e.getClass().getName(), e);
                bdzm = new BigDecimal(0);
            }
            // Same rule as for ZSL: the configured zmtotal plus the service's ZML, or zero when
            // ZML is absent.
            BigDecimal zml = dataMap.get(ZML);
            BigDecimal bdzmTotal = bdzm.add(zml != null ? zml : new BigDecimal(0));
            dataMap.put(ZML, bdzmTotal);
        }
        // Whenever the method returns, result is success; a bad total only shows up in the log.
        resultMap.put("result", "success");
        resultMap.put("data", dataMap);
        return resultMap;
    }

    /**
     * 导出查询统计成功不动产权利证书证明申请
     *
     * @param response
     * @param sqkssj   查询参数 申请开始日期
     * @param sqdw     查询参数 申请单位编码
     * @param sqjssj   查询参数 申请结束日期
     * @param cydwbm   查询参数 查样单位编码
     */
    @ResponseBody
    @RequestMapping("/exportCxtjData")
    public void exportCxtjData(HttpServletResponse response, String sqkssj, String sqdw, String sqjssj, String cydwbm) {
        // Filters are built exactly as in getCxtjData, so the export holds the same rows as the
        // paged view, but all of them at once.
        Map<String, String> paraMap = new HashMap<>(7);
        // 申请开始时间
        if (StringUtils.isNotBlank(sqkssj)) {
            paraMap.put("sqkssj", sqkssj);
        }
        // 申请结束时间
        if (StringUtils.isNotBlank(sqjssj)) {
            paraMap.put("sqjssj", sqjssj);
        }
        // 申请单位
        if (StringUtils.isNotBlank(sqdw)) {
            paraMap.put("sqdw", sqdw);
        }
        // 查样单位编码
        if (StringUtils.isNotBlank(cydwbm)) {
            paraMap.put("cydwbm", cydwbm);
        }
        // Unpaged, so every matching row is held in memory for the export.
        List<Map<String,Object>> queryData = zsSqxxMapper.getCxtjByPage(paraMap);
        int num = 1;
        long zsl = 0;
        long zml = 0;
        // Each row must carry ZSSL and ZMSL whose string forms parse as long; the loop sums them.
        // XH is written as a String because exportExcel prints only String, Date and BigDecimal
        // values.
        for (Map<String,Object> map : queryData) {
            zsl += Long.valueOf(map.get("ZSSL").toString());
            zml += Long.valueOf(map.get("ZMSL").toString());
            map.put("XH", String.valueOf(num++));
        }
        // 增加一行统计行
        Map<String, Object> totalMap = new HashMap<>();
        // The total row fills only XH, ZSSL and ZMSL, so its other columns come out as empty
        // cells. Example: rows with ZSSL 3 and 5 give a ZSSL total of 8.
        totalMap.put("XH","总计");
        totalMap.put("ZSSL", String.valueOf(zsl));
        totalMap.put("ZMSL", String.valueOf(zml));

        // Appended last, so the total row is printed below all data rows.
        queryData.add(totalMap);
        // The order of this list fixes the column order: entry m is written to cell m, so it must
        // match the template's header columns. Each map needs only a key.
        List<Map<String, String>> titleList = new ArrayList<Map<String, String>>();
        Map<String, String> titleMap = new HashMap<String, String>(3);
        titleMap.put("key", "XH");
        titleList.add(titleMap);
        titleMap = new HashMap<String, String>(3);
        titleMap.put("key", "SQBH");
        titleList.add(titleMap);
        titleMap = new HashMap<String, String>(3);
        titleMap.put("key", "PHSJ");
        titleList.add(titleMap);
        titleMap = new HashMap<String, String>(3);
        titleMap.put("key", "SQDW");
        titleList.add(titleMap);
        titleMap = new HashMap<String, String>(3);
        titleMap.put("key", "ZSQSHD");
        titleList.add(titleMap);
        titleMap = new HashMap<String, String>(3);
        titleMap.put("key", "ZSSL");
        titleList.add(titleMap);
        titleMap = new HashMap<String, String>(3);
        titleMap.put("key", "ZSJSHD");
        titleList.add(titleMap);
        titleMap = new HashMap<String, String>(3);
        titleMap.put("key", "ZMQSHD");
        titleList.add(titleMap);
        titleMap = new HashMap<String, String>(3);
        titleMap.put("key", "ZMSL");
        titleList.add(titleMap);
        titleMap = new HashMap<String, String>(3);
        titleMap.put("key", "ZMJSHD");
        titleList.add(titleMap);
        titleMap = new HashMap<String, String>(3);
        titleMap.put("key", "CYDWMC");
        titleList.add(titleMap);
        // Used as both the sheet name and the download file name.
        String excelName = "不动产权证书证明申领";
        try {
            // An IOException from opening the template is only printed, and no error status is
            // sent for it.
            exportExcel(response, excelName, titleList, queryData);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 按模板导出Excel
     *
     * @param response
     * @param excelName
     * @param title
     * @param rowsList
     * @throws IOException
     */
    public void exportExcel(HttpServletResponse response, String excelName, List<Map<String, String>> title, List<Map<String, Object>> rowsList) throws IOException {
        // The template lives under certificate/cxtj_model.xlsx below the configured egov.conf
        // directory.
        String egovConf = AppConfig.getProperty("egov.conf");
        String filePath = egovConf + "/certificate/cxtj_model.xlsx";
        // Keeps only the part after the first '/' of the built path, and the template is opened
        // from that remainder.
        filePath = filePath.substring(filePath.indexOf("/") + 1);
        // Opened before the try, so a missing template throws IOException to the caller before
        // anything is written to the response.
        FileInputStream fis = new FileInputStream(filePath);
        XSSFWorkbook wb = null;
        try {
            wb = new XSSFWorkbook(fis);
            //设置excel导出的标题名
            wb.setSheetName(0, excelName);
            XSSFSheet sheet = wb.getSheetAt(0);
            XSSFRow row;
            //------------------设置表格样式------------------
            CellStyle style = wb.createCellStyle();
            style.setAlignment(CellStyle.ALIGN_CENTER);
            style.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
            style.setBorderBottom(CellStyle.BORDER_THIN);
            style.setBorderTop(CellStyle.BORDER_THIN);
            style.setBorderLeft(CellStyle.BORDER_THIN);
            style.setBorderRight(CellStyle.BORDER_THIN);
            // Data starts at row index 2, the third row, leaving the first two rows to the
            // template's headings.
            int startRow = 2;
            if (org.apache.commons.collections.CollectionUtils.isNotEmpty(rowsList)) {
                for (int j = 0; j < rowsList.size(); j++) {
                    row = sheet.createRow(j + startRow);
                    for (int m = 0; m < title.size(); m++) {
                        String textValue = "";
                        // Each cell's text comes from the row map under that column's key. Dates
                        // are formatted as yyyy-MM-dd HH:mm:ss, Strings and BigDecimals are
                        // written as they are, and any other type or a null value becomes an empty
                        // cell.
                        if (rowsList.get(j).get(title.get(m).get("key")) != null) {
                            Object value = rowsList.get(j).get(title.get(m).get("key"));
                            if(value instanceof Date){
                                Date date=(Date) value;
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                textValue = sdf.format(date);
                            }else if (value instanceof String) {
                                textValue = (String) value;
                            } else if(value instanceof BigDecimal){
                                textValue = String.valueOf(value);
                            }else{
                                textValue = "";
                            }
                        }
                        row.createCell(m).setCellValue(textValue);
                        row.getCell(m).setCellStyle(style);
                    }
                }
            }
            //------------------------创建流和下载------------------
            String timeStr = new String(excelName.getBytes("UTF-8"), "ISO8859-1");
            response.setContentType("application/vnd.ms-excel");
            response.setHeader("Location", timeStr + ".xlsx");
            response.setHeader("Content-Disposition", "attachment; filename=" + timeStr + ".xlsx");
            OutputStream outputStream = response.getOutputStream();
            wb.write(outputStream);
            fis.close();
            outputStream.close();
        } catch (Exception e) {
            LOGGER.error("exportExcel.Exception!{}", e);
            if (!response.isCommitted()) {
                response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        } finally {
            // The workbook is closed first; the inner finally still closes the template stream if
            // closing the workbook throws.
            try {
                if (wb != null) {
                    wb.close();
                }
            } finally {
                fis.close();
            }
        }
    }
}
