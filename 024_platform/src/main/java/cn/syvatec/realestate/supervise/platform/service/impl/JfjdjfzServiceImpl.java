/*
 * Builds a per-region count table for the two certificate categories labelled 交地即发证 and 交房即发证, and
 * can write that table into an Excel template sent as an HTTP download. getJfjdjfzTable chooses
 * the regions from qhdm. For each region it resolves schema-qualified table names with
 * getTableName and queries counts through selectTjList. complement then turns those counts into
 * three fixed rows, and dealArr flattens them into one output row. Rows for the codes 320600,
 * 320699 and 320698 also add into a shared total row, which is appended only when at least three
 * such regions were seen. export reuses getJfjdjfzTable and fills the template from row index 4.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.platform.dao.HlwbdcdjywltjMapper;
import cn.syvatec.realestate.supervise.platform.dao.JfjdjfzMapper;
import cn.syvatec.realestate.supervise.platform.service.JfjdjfzService;
import cn.syvatec.realestate.supervise.platform.utils.DateUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gtis.config.AppConfig;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.MapUtils;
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

@EnableAspectJAutoProxy(exposeProxy = true, proxyTargetClass = true)
@Service
public class JfjdjfzServiceImpl implements JfjdjfzService {

    private static final Logger LOGGER = LoggerFactory.getLogger(ZydytjServiceImpl.class);
    /**
     * Read once at class load; export uses it to decide how to trim the configured template path.
     */
    private static final String OSNAME = System.getProperty("os.name");

    @Autowired
    private HlwbdcdjywltjMapper hlwbdcdjywltjMapper;

    @Autowired
    private JfjdjfzMapper jfjdjfzMapper;

    @Override
    public List<Map<String, Object>> getJfjdjfzTable(String kssj, String jssj, String qhdm) {
        List<Map<String, Object>> resultList = new LinkedList<>();
        List<Map<String, String>> xtRegion = new ArrayList<>();
        // A blank qhdm, or a comma list such as "320611,320612" (two parts after split), falls
        // back to the configured region.qhdm, so the individual listed codes are not used. "all"
        // queries by the configured code through selectQxByFdm, and any other single code is
        // looked up directly.
        if (StringUtils.isBlank(qhdm) || (qhdm.split(",").length > 1)) {
            xtRegion = hlwbdcdjywltjMapper.selectQxByQhdm(AppConfig.getProperty("region.qhdm"));
        } else {
            if (StringUtils.equals("all", qhdm)) {
                xtRegion = hlwbdcdjywltjMapper.selectQxByFdm(AppConfig.getProperty("region.qhdm"));
            } else {
                xtRegion = hlwbdcdjywltjMapper.selectQxByQhdm(qhdm);
            }
        }
        // The total row starts with sort "1" so it sorts first, and with zero counts so the first
        // Integer.parseInt in dealArr has a number to add to.
        Map sumMap = new HashMap<>();
        sumMap.put("qhmc", "市本级合计");
        sumMap.put("sort", "1");
        sumMap.put("jdjjzywl", 0);
        sumMap.put("jdjjzzsl", 0);
        sumMap.put("jfjjzywl", 0);
        sumMap.put("jfjjzzsl", 0);
        sumMap.put("hjywl", 0);
        sumMap.put("hjzsl", 0);
        // The three summed regions get sort keys 2, 3, 4 in the order they arrive, and all other
        // regions get 5 upward, so they follow the total and the summed regions.
        int sortSbj = 2;
        int sort = 5;
        int sbjQhdms = 0;
        for (Map<String, String> region : xtRegion) {
            boolean sfhj = false;
            if (StringUtils.isNotBlank(region.get("QHDM"))) {
                // The region map is rewritten in place, before the check below, so 320602 is
                // treated as 320600 and joins the summed regions.
                if (StringUtils.equals("320602",region.get("QHDM"))){
                    region.put("QHDM","320600");
                    region.put("QHMC","崇川区");
                }
                if (StringUtils.equals("320600", region.get("QHDM")) || StringUtils.equals("320699", region.get("QHDM"))
                        || StringUtils.equals("320698", region.get("QHDM"))) {
                    // Counts matches, not distinct codes, so two rows carrying the same code would
                    // each count.
                    sbjQhdms++;
                    sfhj = true;
                    region.put("sort", String.valueOf(sortSbj++));
                } else {
                    region.put("sort", String.valueOf(sort++));
                }
            }
            Map data = new HashMap<>();
            // A blank bound becomes null and a dash-separated date becomes slash-separated before
            // it goes to the mapper.
            data.put("kssj", StringUtils.isBlank(kssj) ? null : kssj.replaceAll("-", "/"));
            data.put("jssj", StringUtils.isBlank(jssj) ? null : jssj.replaceAll("-", "/"));
            data.put("qxdm", region.get("QHDM"));
            // Each call re-reads and re-parses the schema mapping, four times per region.
            String bdc_xmfb = getTableName(region.get("QHDM"), "bdc_xmfb");
            String bdc_xm = getTableName(region.get("QHDM"), "bdc_xm");
            String bdc_xm_zs_gx = getTableName(region.get("QHDM"), "bdc_xm_zs_gx");
            String bdc_zs = getTableName(region.get("QHDM"), "bdc_zs");
            data.put("bdc_xmfb", bdc_xmfb);
            data.put("bdc_xm", bdc_xm);
            data.put("bdc_xm_zs_gx", bdc_xm_zs_gx);
            data.put("bdc_zs", bdc_zs);
            List<Map<String, Object>> array = selectTjList(data);
            LOGGER.info("getJfjdjfzTable array：" + JSON.toJSONString(array));
            List<Map<String, Object>> arrayRes = new ArrayList<>();
            complement(array, arrayRes);
            LOGGER.info("getJfjdjfzTable resultList：" + JSON.toJSONString(resultList));
            LOGGER.info("getJfjdjfzTable arrayRes：" + JSON.toJSONString(arrayRes));
            LOGGER.info("getJfjdjfzTable sumMap：" + JSON.toJSONString(sumMap));
            LOGGER.info("getJfjdjfzTable QHMC：" + region.get("QHMC"));
            dealArr(resultList, arrayRes, region.get("QHMC"), sumMap, sfhj, region.get("sort"));
        }
        // With fewer than three summed regions the accumulated sumMap is dropped, even though
        // dealArr still added to it.
        if (sbjQhdms >= 3) {
            resultList.add(sumMap);
        }
        // Keys are compared as doubles scaled by 100 and truncated to int. For "2" against "5"
        // this gives 200 - 500 = -300, so "2" comes first.
        Collections.sort(resultList, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> o1, Map<String, Object> o2) {
                Double dm1 = Double.parseDouble(MapUtils.getString(o1, "sort"));
                Double dm2 = Double.parseDouble(MapUtils.getString(o2, "sort"));
                return new Double(dm1 * 100 - dm2 * 100).intValue();
            }
        });
        return resultList;
    }

    /**
     * Passes the query parameters straight to the mapper, which returns rows keyed LX, ZSL and YWL
     * in upper case.
     */
    public List<Map<String, Object>> selectTjList(Map data) {
        return jfjdjfzMapper.selectTjList(data);
    }

    /**
     * Always yields exactly three rows, in this order: the two categories defaulting to zero, then
     * 合计数据. A category missing from the query result therefore still appears with zero counts.
     */
    private void complement(List<Map<String, Object>> array, List<Map<String, Object>> arrayRes) {
        Map map = new HashMap<>();
        map.put("lx", "交地即发证");
        map.put("zsl", 0);
        map.put("ywl", 0);
        arrayRes.add(map);
        map = new HashMap<>();
        map.put("lx", "交房即发证");
        map.put("zsl", 0);
        map.put("ywl", 0);
        arrayRes.add(map);
        int hjzsl = 0;
        int hjywl = 0;
        // Query rows whose LX matches neither label are ignored. If LX is duplicated, the last row
        // wins for the category, but both rows are added to the totals.
        for (Map<String, Object> tmp : array) {
            for (Map<String, Object> target : arrayRes) {
                if (StringUtils.equals(CommonUtil.formatEmptyValue(target.get("lx")), CommonUtil.formatEmptyValue(tmp.get("LX")))) {
                    target.put("zsl", tmp.get("ZSL"));
                    target.put("ywl", tmp.get("YWL"));
                    hjzsl += Integer.parseInt(CommonUtil.formatEmptyValue(tmp.get("ZSL")));
                    hjywl += Integer.parseInt(CommonUtil.formatEmptyValue(tmp.get("YWL")));
                }
            }
        }
        map = new HashMap<>();
        map.put("lx", "合计数据");
        // Totals are summed from the query values, not from the category rows. For ZSL 3 and 5 the
        // total row gets zsl 8.
        map.put("zsl", hjzsl);
        map.put("ywl", hjywl);
        arrayRes.add(map);
    }

    /**
     * Maps each category row onto column keys of one output row, storing the values as strings.
     * When sfhj is set, each value is parsed and added to the matching total in sumMap.
     */
    private void dealArr(List<Map<String, Object>> resultList, List<Map<String, Object>> array, String qhmc, Map sumMap, boolean sfhj, String sort) {
        Map map = new HashMap<>();
        map.put("qhmc", qhmc);
        map.put("sort", sort);
        for (Map<String, Object> tmp : array) {
            if (StringUtils.equals("交地即发证", CommonUtil.formatEmptyValue(tmp.get("lx")))) {
                map.put("jdjjzywl", CommonUtil.formatEmptyValue(tmp.get("ywl")));
                map.put("jdjjzzsl", CommonUtil.formatEmptyValue(tmp.get("zsl")));
                if (sfhj) {
                    sumMap.put("jdjjzywl", Integer.parseInt(CommonUtil.formatEmptyValue(sumMap.get("jdjjzywl"))) + Integer.parseInt(CommonUtil.formatEmptyValue(map.get("jdjjzywl"))));
                    sumMap.put("jdjjzzsl", Integer.parseInt(CommonUtil.formatEmptyValue(sumMap.get("jdjjzzsl"))) + Integer.parseInt(CommonUtil.formatEmptyValue(map.get("jdjjzzsl"))));
                }
            }
            if (StringUtils.equals("交房即发证", CommonUtil.formatEmptyValue(tmp.get("lx")))) {
                map.put("jfjjzywl", CommonUtil.formatEmptyValue(tmp.get("ywl")));
                map.put("jfjjzzsl", CommonUtil.formatEmptyValue(tmp.get("zsl")));
                if (sfhj) {
                    sumMap.put("jfjjzywl", Integer.parseInt(CommonUtil.formatEmptyValue(sumMap.get("jfjjzywl"))) + Integer.parseInt(CommonUtil.formatEmptyValue(map.get("jfjjzywl"))));
                    sumMap.put("jfjjzzsl", Integer.parseInt(CommonUtil.formatEmptyValue(sumMap.get("jfjjzzsl"))) + Integer.parseInt(CommonUtil.formatEmptyValue(map.get("jfjjzzsl"))));
                }
            }
            if (StringUtils.equals("合计数据", CommonUtil.formatEmptyValue(tmp.get("lx")))) {
                map.put("hjywl", CommonUtil.formatEmptyValue(tmp.get("ywl")));
                map.put("hjzsl", CommonUtil.formatEmptyValue(tmp.get("zsl")));
                if (sfhj) {
                    sumMap.put("hjywl", Integer.parseInt(CommonUtil.formatEmptyValue(sumMap.get("hjywl"))) + Integer.parseInt(CommonUtil.formatEmptyValue(map.get("hjywl"))));
                    sumMap.put("hjzsl", Integer.parseInt(CommonUtil.formatEmptyValue(sumMap.get("hjzsl"))) + Integer.parseInt(CommonUtil.formatEmptyValue(map.get("hjzsl"))));
                }
            }
        }
        // One row is added per region whatever the counts, so resultList has one entry per region
        // plus the optional total.
        resultList.add(map);
    }

    @Override
    public void export(HttpServletResponse response, String kssj, String jssj, String qhdm) throws IOException {
        List<Map<String, Object>> resList = getJfjdjfzTable(kssj, jssj, qhdm);
        String excelName = "交房交地即发证";
        String tjsj = "";
        // A missing bound is shown as "~", giving for example "统计日期：(~-~)" when neither bound is
        // set.
        if (StringUtils.isBlank(kssj)) {
            kssj = "~";
        }
        if (StringUtils.isBlank(jssj)) {
            jssj = "~";
        }
        tjsj = "统计日期：(" + kssj + "-" + jssj + ")";
        String egovConf = AppConfig.getProperty("egov.conf");
        // On Windows everything up to and including the first "/" is cut off. Elsewhere everything
        // up to and including the first ":" is cut off, so "file:/etc/egov" becomes
        // "/etc/egov/platform/model_jfjdjfz.xlsx". Without that character, indexOf gives -1 and
        // the path is kept whole.
        String filePath = egovConf + "/platform/model_jfjdjfz.xlsx";
        if (OSNAME.contains("Windows")) {
            filePath = filePath.substring(filePath.indexOf("/") + 1);
        } else {
            filePath = filePath.substring(filePath.indexOf(":") + 1);
        }
        XSSFWorkbook wb;
        // The input stream is closed as soon as the workbook is loaded; the workbook itself is
        // closed in the finally block below.
        try (FileInputStream fis = new FileInputStream(filePath)) {
            wb = new XSSFWorkbook(fis);
        }
        // One shared style, centred with thin borders, is applied to every data cell written
        // below.
        CellStyle style = wb.createCellStyle();
        style.setAlignment(HorizontalAlignment.CENTER);
        style.setVerticalAlignment(VerticalAlignment.CENTER);
        style.setBorderBottom(BorderStyle.THIN);
        style.setBorderTop(BorderStyle.THIN);
        style.setBorderLeft(BorderStyle.THIN);
        style.setBorderRight(BorderStyle.THIN);
        try {
            XSSFSheet sheet = wb.getSheetAt(0);
            XSSFRow row;
            // Row 1 cell 0 holds the date range. Data starts at row index 4, and each row used
            // must already exist in the template because getRow is called, not createRow.
            row = sheet.getRow(1);
            row.getCell(0).setCellValue(tjsj);
            int rows = 4;
            for (Map<String, Object> vlog : resList) {
                row = sheet.getRow(rows);
                row.createCell(0).setCellStyle(style);
                row.getCell(0).setCellValue(CommonUtil.formatEmptyValue(vlog.get("qhmc")));
                row.createCell(1).setCellStyle(style);
                // Keys absent from a row are written as 0.
                row.getCell(1).setCellValue(CommonUtil.formatEmptyValue(vlog.containsKey("jdjjzywl") ? vlog.get("jdjjzywl") : 0));
                row.createCell(2).setCellStyle(style);
                row.getCell(2).setCellValue(CommonUtil.formatEmptyValue(vlog.containsKey("jdjjzzsl") ? vlog.get("jdjjzzsl") : 0));
                row.createCell(3).setCellStyle(style);
                row.getCell(3).setCellValue(CommonUtil.formatEmptyValue(vlog.containsKey("jfjjzywl") ? vlog.get("jfjjzywl") : 0));
                row.createCell(4).setCellStyle(style);
                row.getCell(4).setCellValue(CommonUtil.formatEmptyValue(vlog.containsKey("jfjjzzsl") ? vlog.get("jfjjzzsl") : 0));
                row.createCell(5).setCellStyle(style);
                row.getCell(5).setCellValue(CommonUtil.formatEmptyValue(vlog.containsKey("hjywl") ? vlog.get("hjywl") : 0));
                row.createCell(6).setCellStyle(style);
                row.getCell(6).setCellValue(CommonUtil.formatEmptyValue(vlog.containsKey("hjzsl") ? vlog.get("hjzsl") : 0));
                rows++;
            }

            Date now = new Date();
            // The name's bytes in the platform default charset are reinterpreted as ISO-8859-1, so
            // the header carries the raw bytes. A yyyyMMddHHmmss timestamp is then appended.
            String timeStr = new String(excelName.getBytes(), "iso-8859-1") + "_" + DateUtil.getDateFormat(now, "yyyyMMddHHmmss");
            response.setContentType("application/vnd.ms-excel");
            response.setHeader("Location", timeStr + ".xlsx");
            response.setHeader("Content-Disposition", "attachment; filename=" + timeStr + ".xlsx");
            OutputStream outputStream = response.getOutputStream();
            wb.write(outputStream);
            outputStream.close();
        } catch (Exception e) {
            LOGGER.error("msg", e);
            throw new IllegalStateException(e);
        } finally {
            wb.close();
        }
    }

    /**
     * The nt.qhdm.schema.rel property is parsed as a JSON object keyed by region code. With
     * {"320600":"s1"}, table bdc_xm becomes "s1.bdc_xm"; a code without an entry keeps the bare
     * table name.
     */
    private String getTableName(String qhdm, String tableName) {
        String ntQhdmSchemaRelStr = AppConfig.getProperty("nt.qhdm.schema.rel");
        JSONObject ntQhdmSchemaRelJson = JSON.parseObject(ntQhdmSchemaRelStr);
        String schemaStr = ntQhdmSchemaRelJson.getString(qhdm);
        if (StringUtils.isNotEmpty(schemaStr)) {
            return schemaStr + "." + tableName;
        }
        return tableName;
    }
}
