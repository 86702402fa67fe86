/*
 * Builds a per-region table of transfer and mortgage registration counts and streams it as an
 * Excel download. getTzsj resolves the regions, then for each one queries counts per process name,
 * pads them to six fixed process names through complement, and flattens them into one row through
 * dealArr, which also adds every count into a shared totals row. export calls getTzsj and writes
 * those rows into a template workbook read from the configured directory. getTableName prefixes
 * the queried table with a schema looked up per region code in configuration.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.platform.dao.HlwbdcdjywltjMapper;
import cn.syvatec.realestate.supervise.platform.dao.ZydytjMapper;
import cn.syvatec.realestate.supervise.platform.service.ZydytjService;
import cn.syvatec.realestate.supervise.platform.utils.DateUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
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
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.EnableAspectJAutoProxy;
import org.springframework.stereotype.Service;

/**
 * 转移抵押统计
 */
@EnableAspectJAutoProxy(exposeProxy = true, proxyTargetClass = true)
@Service
public class ZydytjServiceImpl implements ZydytjService {
    private static final Logger LOGGER = LoggerFactory.getLogger(ZydytjServiceImpl.class);
    /**
     * Read once when the class loads; export uses it to choose how to trim the template path.
     */
    private static final String OSNAME = System.getProperty("os.name");

    /**
     * Used only to look up the list of regions; the counts come from zydytjMapper.
     */
    @Autowired
    private HlwbdcdjywltjMapper hlwbdcdjywltjMapper;
    @Autowired
    private ZydytjMapper zydytjMapper;

    /**
     * Returns one row per region plus, when qhdm ends up empty, a totals row, each row holding
     * qhmc and six count keys.
     */
    @Override
    public List<Map<String, Object>> getTzsj(String kssj,String jssj,String qhdm) {
        List<Map<String, Object>> resultList = new LinkedList<>();
        List<Map<String, String>> xtRegion = new ArrayList<>();
        // A blank qhdm, or one holding several comma-separated codes, takes the regions of the
        // configured region.qhdm instead of the codes passed in.
        if (StringUtils.isBlank(qhdm) || qhdm.split(",").length > 1) {
            xtRegion = hlwbdcdjywltjMapper.selectQxByQhdm(AppConfig.getProperty("region.qhdm"));
        } else if (StringUtils.equals("all", qhdm)) {
            // Clearing qhdm here is what later lets the totals row be appended for the "all"
            // request.
            qhdm = "";
            xtRegion = hlwbdcdjywltjMapper.selectQxByFdm(AppConfig.getProperty("region.qhdm"));
        } else {
            xtRegion = hlwbdcdjywltjMapper.selectQxByQhdm(qhdm);
        }
        // Totals row shared with dealArr; its keys match the region rows so export reads both the
        // same way, and each starting 0 is replaced by an Integer sum.
        Map sumMap = new HashMap();
        sumMap.put("qhmc", "合计");
        sumMap.put("spfzydjywl", 0);
        sumMap.put("clfzydjywl", 0);
        sumMap.put("spfzyddyywl", 0);
        sumMap.put("clfzyddyywl", 0);
        sumMap.put("spfzhajywl", 0);
        sumMap.put("clfzhajywl", 0);
        for (Map<String, String> flag : xtRegion) {
            // Code 320602 is rewritten in place to 320600 with a fixed name, so the schema lookup,
            // the query parameter and the filter below all use 320600.
            if (StringUtils.isNotBlank(flag.get("QHDM")) && StringUtils.equals("320602", flag.get("QHDM"))) {
                flag.put("QHDM", "320600");
                flag.put("QHMC", "崇川区");
            }
            Map param = new HashMap();
            // Blank bounds become null; otherwise dashes become slashes, so yyyy-MM-dd is passed
            // as yyyy/MM/dd.
            param.put("kssj", StringUtils.isBlank(kssj)?null:kssj.replaceAll("-","/"));
            param.put("jssj",StringUtils.isBlank(jssj)?null:jssj.replaceAll("-","/"));
            param.put("qxdm", flag.get("QHDM"));
            String bdc_xm = getTableName(flag.get("QHDM"),"bdc_xm");
            param.put("bdc_xm", bdc_xm);
            List<Map<String, Object>> resList = selectTjList(param);
            List<Map<String, Object>> array = new ArrayList<>();
            for (Map<String, Object> temp : resList) {
                // Keeps only result rows whose QXDM equals the current region code, comparing both
                // as strings.
                if (StringUtils.equals(flag.get("QHDM"), CommonUtil.formatEmptyValue(temp.get("QXDM")))) {
                    array.add(temp);
                }
            }
            List<Map<String, Object>> arrayRes = new ArrayList<>();
            // After this arrayRes always holds exactly six entries, so every region row gets all
            // six keys.
            complement(array, arrayRes);
            dealArr(resultList, arrayRes, flag.get("QHMC"), sumMap);
        }
        // No totals row for a single-code or comma-list request, nor when no region was found.
        if (resultList.size() > 0 && StringUtils.isEmpty(qhdm)) {
            resultList.add(sumMap);
        }
        return resultList;
    }

    /**
     * Passes the parameter map (kssj, jssj, qxdm, bdc_xm) straight to the mapper.
     */
    public List<Map<String, Object>> selectTjList(Map param) {
        return zydytjMapper.selectTjList(param);
    }

    /**
     * Seeds arrayRes with the six process names at sl 0, then copies SL from each query row whose
     * LCMC matches a name exactly. Query rows with other names are dropped, and if two rows share
     * a name the later one wins. Input keys are upper case (LCMC, SL), output keys lower case.
     */
    private void complement(List<Map<String, Object>> array, List<Map<String, Object>> arrayRes) {
        Map map = new HashMap();
        map.put("lcmc", "存量房买卖转移登记");
        map.put("sl", 0);
        arrayRes.add(map);

        map = new HashMap();
        map.put("lcmc", "组合按揭（存量房）");
        map.put("sl", 0);
        arrayRes.add(map);

        map = new HashMap();
        map.put("lcmc", "商品房买卖转移登记");
        map.put("sl", 0);
        arrayRes.add(map);

        map = new HashMap();
        map.put("lcmc", "组合按揭（商品房）");
        map.put("sl", 0);
        arrayRes.add(map);

        map = new HashMap();
        map.put("lcmc", "商品房按揭");
        map.put("sl", 0);
        arrayRes.add(map);

        map = new HashMap();
        map.put("lcmc", "存量房按揭");
        map.put("sl", 0);
        arrayRes.add(map);

        for (Map<String, Object> tmp : array) {
            for (Map<String, Object> flag : arrayRes) {
                if (StringUtils.equals(CommonUtil.formatEmptyValue(flag.get("lcmc")), CommonUtil.formatEmptyValue(tmp.get("LCMC")))) {
                    // Stores the raw query value; dealArr turns it into a string and parses it.
                    flag.put("sl", tmp.get("SL"));
                }
            }
        }
    }

    /**
     * Maps each process name to a fixed output key, stores its count as a string in the region
     * row, and adds it to the same key in sumMap. Integer.parseInt requires integer text,
     * otherwise NumberFormatException ends the whole call. Example: regions with 3 and 5 for
     * 商品房买卖转移登记 leave sumMap spfzydjywl at 8.
     */
    private void dealArr(List<Map<String, Object>> resultList, List<Map<String, Object>> array, String qhmc, Map sumMap) {
        Map map = new HashMap();
        map.put("qhmc", qhmc);
        for (Map<String, Object> tmp : array) {
            if (StringUtils.equals("商品房买卖转移登记", CommonUtil.formatEmptyValue(tmp.get("lcmc")))) {
                map.put("spfzydjywl", CommonUtil.formatEmptyValue(tmp.get("sl")));
                sumMap.put("spfzydjywl", Integer.parseInt(CommonUtil.formatEmptyValue(sumMap.get("spfzydjywl"))) + Integer.parseInt(CommonUtil.formatEmptyValue(map.get("spfzydjywl"))));
            }
            if (StringUtils.equals("存量房买卖转移登记", CommonUtil.formatEmptyValue(tmp.get("lcmc")))) {
                map.put("clfzydjywl", CommonUtil.formatEmptyValue(tmp.get("sl")));
                sumMap.put("clfzydjywl", Integer.parseInt(CommonUtil.formatEmptyValue(sumMap.get("clfzydjywl"))) + Integer.parseInt(CommonUtil.formatEmptyValue(map.get("clfzydjywl"))));
            }
            if (StringUtils.equals("商品房按揭", CommonUtil.formatEmptyValue(tmp.get("lcmc")))) {
                map.put("spfzyddyywl", CommonUtil.formatEmptyValue(tmp.get("sl")));
                sumMap.put("spfzyddyywl", Integer.parseInt(CommonUtil.formatEmptyValue(sumMap.get("spfzyddyywl"))) + Integer.parseInt(CommonUtil.formatEmptyValue(map.get("spfzyddyywl"))));
            }
            if (StringUtils.equals("存量房按揭", CommonUtil.formatEmptyValue(tmp.get("lcmc")))) {
                map.put("clfzyddyywl", CommonUtil.formatEmptyValue(tmp.get("sl")));
                sumMap.put("clfzyddyywl", Integer.parseInt(CommonUtil.formatEmptyValue(sumMap.get("clfzyddyywl"))) + Integer.parseInt(CommonUtil.formatEmptyValue(map.get("clfzyddyywl"))));
            }
            if (StringUtils.equals("组合按揭（商品房）", CommonUtil.formatEmptyValue(tmp.get("lcmc")))) {
                map.put("spfzhajywl", CommonUtil.formatEmptyValue(tmp.get("sl")));
                sumMap.put("spfzhajywl", Integer.parseInt(CommonUtil.formatEmptyValue(sumMap.get("spfzhajywl"))) + Integer.parseInt(CommonUtil.formatEmptyValue(map.get("spfzhajywl"))));
            }
            if (StringUtils.equals("组合按揭（存量房）", CommonUtil.formatEmptyValue(tmp.get("lcmc")))) {
                map.put("clfzhajywl", CommonUtil.formatEmptyValue(tmp.get("sl")));
                sumMap.put("clfzhajywl", Integer.parseInt(CommonUtil.formatEmptyValue(sumMap.get("clfzhajywl"))) + Integer.parseInt(CommonUtil.formatEmptyValue(map.get("clfzhajywl"))));
            }
        }
        // Exactly one row is appended per region, after all six names are handled.
        resultList.add(map);
    }

    /**
     * The response gets the filled template; rows are written in the order getTzsj returns them,
     * totals last.
     */
    @Override
    public void export(HttpServletResponse response, String kssj,String jssj,String qhdm) throws IOException{
        List<Map<String, Object>> resList = getTzsj(kssj,jssj,qhdm);
        String excelName = "转移抵押统计";
        String egovConf = AppConfig.getProperty("egov.conf");
        String filePath = egovConf + "/platform/model_zydytj.xlsx";
        // Trims everything up to the first "/" on Windows, otherwise up to the first ":"; for
        // example "file:/opt/conf/platform/model_zydytj.xlsx" becomes
        // "/opt/conf/platform/model_zydytj.xlsx" on Linux.
        if (OSNAME.contains("Windows")) {
            filePath = filePath.substring(filePath.indexOf("/") + 1);
        } else {
            filePath = filePath.substring(filePath.indexOf(":") + 1);
        }
        XSSFWorkbook wb;
        // The file stream closes once the workbook is read; the workbook itself is closed in the
        // finally block below.
        try (FileInputStream fis = new FileInputStream(filePath)) {
            wb = new XSSFWorkbook(fis);
        }
        try {
            XSSFSheet sheet = wb.getSheetAt(0);
            XSSFRow row = sheet.getRow(1);
            // Data starts at the third sheet row (index 2). The template must already contain a
            // row with cells 0 to 6 for every result line, because POI's getRow and getCell return
            // null for rows or cells that do not exist.
            int rows = 2;
            CellStyle style = wb.createCellStyle();
            style.setAlignment(HorizontalAlignment.CENTER);
            style.setVerticalAlignment(VerticalAlignment.CENTER);
            style.setBorderBottom(BorderStyle.THIN);
            style.setBorderTop(BorderStyle.THIN);
            style.setBorderLeft(BorderStyle.THIN);
            style.setBorderRight(BorderStyle.THIN);
            for (Map<String, Object> vlog : resList) {
                row = sheet.getRow(rows);
                row.getCell(0).setCellStyle(style);
                row.getCell(0).setCellValue(CommonUtil.formatEmptyValue(vlog.get("qhmc")));
                row.getCell(1).setCellStyle(style);
                // A missing key is written as 0; every value is written as cell text, not as a
                // number.
                row.getCell(1).setCellValue(CommonUtil.formatEmptyValue(vlog.containsKey("spfzydjywl") ? vlog.get("spfzydjywl") : 0));
                row.getCell(2).setCellStyle(style);
                row.getCell(2).setCellValue(CommonUtil.formatEmptyValue(vlog.containsKey("clfzydjywl") ? vlog.get("clfzydjywl") : 0));
                row.getCell(3).setCellStyle(style);
                row.getCell(3).setCellValue(CommonUtil.formatEmptyValue(vlog.containsKey("spfzyddyywl") ? vlog.get("spfzyddyywl") : 0));
                row.getCell(4).setCellStyle(style);
                row.getCell(4).setCellValue(CommonUtil.formatEmptyValue(vlog.containsKey("clfzyddyywl") ? vlog.get("clfzyddyywl") : 0));
                row.getCell(5).setCellStyle(style);
                row.getCell(5).setCellValue(CommonUtil.formatEmptyValue(vlog.containsKey("spfzhajywl") ? vlog.get("spfzhajywl") : 0));
                row.getCell(6).setCellStyle(style);
                row.getCell(6).setCellValue(CommonUtil.formatEmptyValue(vlog.containsKey("clfzhajywl") ? vlog.get("clfzhajywl") : 0));
                rows++;
            }
            Date now = new Date();
            // The name is encoded with the platform charset and re-read as ISO-8859-1 so those
            // bytes pass through the header unchanged; a yyyyMMddHHmmss timestamp keeps each
            // download name distinct.
            String timeStr = new String(excelName.getBytes(), "iso-8859-1") + "_" + DateUtil.getDateFormat(now, "yyyyMMddHHmmss");
            response.setContentType("application/vnd.ms-excel");
            response.setHeader("Location", timeStr + ".xlsx");
            response.setHeader("Content-Disposition", "attachment; filename=" + timeStr + ".xlsx");
            OutputStream outputStream = response.getOutputStream();
            wb.write(outputStream);
            outputStream.close();
        } catch (Exception e) {
            // Any failure while filling or writing is logged and rethrown as
            // IllegalStateException, and the workbook is still closed.
            LOGGER.error("msg", e);
            throw new IllegalStateException(e);
        } finally {
            wb.close();
        }
    }

    /**
     * Parses the JSON in nt.qhdm.schema.rel on every call and looks up the region code as a key.
     * If the mapping gives "abc" for the code, "bdc_xm" becomes "abc.bdc_xm"; a code with no
     * entry, or an empty one, returns the bare table name.
     */
    private String getTableName(String qhdm,String tableName) {
        String ntQhdmSchemaRelStr = AppConfig.getProperty("nt.qhdm.schema.rel");
        JSONObject ntQhdmSchemaRelJson = JSON.parseObject(ntQhdmSchemaRelStr);
        String schemaStr = ntQhdmSchemaRelJson.getString(qhdm);
        if (StringUtils.isNotEmpty(schemaStr)) {
            return schemaStr+"."+tableName;
        } else {
            return tableName;
        }
    }
}
