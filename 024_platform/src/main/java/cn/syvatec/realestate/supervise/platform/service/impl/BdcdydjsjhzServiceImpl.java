/*
 * Builds a per-region summary of mortgage registration statistics and can export it as an Excel
 * sheet. getXxcxByPage first works out the list of regions from the selection and the
 * configuration. For each region it runs one or two mapper queries with a shared parameter map,
 * whose table names carry a schema prefix from getTableName. The returned rows are filtered back
 * to that region, laid over zero defaults from dealData and copied as strings into one Bdcdydjsjhz
 * per region, with amount-per-area ratios from getFormatObjValue. jdsjExport runs that lookup,
 * fills a template workbook chosen by dclx starting at row index 3, and streams it to the response
 * as an attachment.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.platform.dao.BdcdydjsjhzMapper;
import cn.syvatec.realestate.supervise.platform.dao.HlwbdcdjywltjMapper;
import cn.syvatec.realestate.supervise.platform.model.Bdcdydjsjhz;
import cn.syvatec.realestate.supervise.platform.service.BdcdydjsjhzService;
import cn.syvatec.realestate.supervise.platform.utils.DateUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gtis.config.AppConfig;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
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
 * exposeProxy lets the current Spring proxy be looked up through AopContext during a call, and
 * proxyTargetClass makes class-based proxies rather than interface-based ones.
 */
@EnableAspectJAutoProxy(exposeProxy = true, proxyTargetClass = true)
@Service
public class BdcdydjsjhzServiceImpl implements BdcdydjsjhzService {

    private static final Logger LOGGER = LoggerFactory.getLogger(BdcdydjsjhzServiceImpl.class);

    /**
     * Read once when the class loads; jdsjExport uses it to decide how the configured template
     * path is trimmed.
     */
    private static final String OSNAME = System.getProperty("os.name");

    @Autowired
    private HlwbdcdjywltjMapper hlwbdcdjywltjMapper;

    @Autowired
    private BdcdydjsjhzMapper bdcdydjsjhzMapper;


    /**
     * 两数相除，结果保留一位小数；除数为空或为0时返回"0"
     */
    private static String getFormatObjValue(String scale1, String scale) {
        // Any divisor numerically equal to zero counts as zero here. Non-numeric text makes the
        // BigDecimal constructor throw NumberFormatException.
        if (StringUtils.isEmpty(scale1) || StringUtils.isEmpty(scale) || new BigDecimal(scale).signum() == 0) {
            return "0";
        }
        // Worked example: scale1 "1000" and scale "3" give 1000/3 rounded half-up to two places,
        // 333.33, which the one-decimal pattern below turns into "333.3".
        BigDecimal bigDecimal = new BigDecimal(scale1);
        BigDecimal decimal = bigDecimal.divide(new BigDecimal(scale),2,BigDecimal.ROUND_HALF_UP);
        // The pattern has no grouping separator and drops a trailing zero: 10/4 gives 2.50,
        // printed "2.5", and 10/5 gives 2.00, printed "2".
        String format = "###.#";
        DecimalFormat formater = new DecimalFormat(format);
        //设置舍入模式
        formater.setRoundingMode(RoundingMode.HALF_UP);
        return formater.format(decimal);
    }

    /**
     * Returns one Bdcdydjsjhz per region, in the order the region list holds them. table "1" runs
     * only the type-based query and "2" only the usage-based one. Any other value, including null,
     * runs both. A set that is not queried keeps its zero defaults.
     */
    @Override
    public List<Bdcdydjsjhz> getXxcxByPage(String kssj,String jssj,String selectCity,String table) {
        List<Bdcdydjsjhz> res = new ArrayList<>();
        List<Map<String,String>> xtRegion = new ArrayList<>();
        // A blank selection, or a comma-separated list of several codes, is not queried code by
        // code; the configured region.qhdm is used instead. "all" goes through selectQxByFdm with
        // that same configured code, and a single code is passed straight to selectQxByQhdm.
        if(StringUtils.isBlank(selectCity) || selectCity.split(",").length > 1){
            xtRegion = hlwbdcdjywltjMapper.selectQxByQhdm(AppConfig.getProperty("region.qhdm"));
        }else{
            if(StringUtils.equals("all",selectCity)) {
                xtRegion = hlwbdcdjywltjMapper.selectQxByFdm(AppConfig.getProperty("region.qhdm"));
            }else{
                xtRegion = hlwbdcdjywltjMapper.selectQxByQhdm(selectCity);
            }
        }
        // The exclusion runs only when more than one region came back, so a lone selected region
        // is never dropped. Iterator.remove is used so entries can be removed while the list is
        // being walked.
        if(xtRegion.size() > 1){
            Iterator<Map<String,String>> iterator = xtRegion.iterator();
            while (iterator.hasNext()) {
                Map<String,String> next = iterator.next();
                if (StringUtils.equals("320604", CommonUtil.formatEmptyValue(next.get("QHDM"))) || StringUtils.equals("320698", CommonUtil.formatEmptyValue(next.get("QHDM"))) || StringUtils.equals("320699", CommonUtil.formatEmptyValue(next.get("QHDM")))) {  //排除320604、320698、320699
                    iterator.remove();
                }
            }
        }
        // Raw map shared by every pass of the loop below. The date bounds stay fixed, while qxdm
        // and both table names are overwritten for each region before its queries run. Blank dates
        // become null rather than empty strings.
        Map param = new HashMap();
        param.put("qssj", StringUtils.isBlank(kssj) ? null : kssj);
        param.put("jssj", StringUtils.isBlank(jssj) ? null : jssj);
        for(Map<String,String> flag : xtRegion) {
            if(StringUtils.equals(flag.get("QHDM"),"320602")){
                param.put("qxdm", "320600");  //320602按320600查询
            }else {
                param.put("qxdm", flag.get("QHDM"));
            }
            // Both table names are looked up by the region's own QHDM, not by the remapped qxdm,
            // so 320602 still gets its own schema prefix.
            String bdc_dyaq = getTableName(flag.get("QHDM"), "bdc_dyaq");
            String bdc_xm = getTableName(flag.get("QHDM"), "bdc_xm");
            param.put("bdc_dyaq", bdc_dyaq);
            param.put("bdc_xm", bdc_xm);
            List<Map<String, Object>> listRes = new ArrayList<>();
            List<Map<String, Object>> mapList = new ArrayList<>();
            if(StringUtils.equals("1",table)) {
                listRes = listBdcHzdytj(param);
            }else if(StringUtils.equals("2",table)){
                mapList = listGylZzltj(param);
            }else{
                listRes = listBdcHzdytj(param);
                mapList = listGylZzltj(param);
            }
            // Keeps only rows whose QXDM equals this region's code. For 320602, rows with QXDM
            // 320600 are also kept, matching the remapped query parameter. A row cannot meet both
            // conditions, so no row is added twice.
            List<Map<String, Object>> listBdcHzdytj = new ArrayList<>();
            for (Map<String, Object> temp : listRes){
                if(StringUtils.equals(flag.get("QHDM"), CommonUtil.formatEmptyValue(temp.get("QXDM")))){
                    listBdcHzdytj.add(temp);
                }
                if(StringUtils.equals(flag.get("QHDM"),"320602") && StringUtils.equals("320600", CommonUtil.formatEmptyValue(temp.get("QXDM")))){
                    listBdcHzdytj.add(temp);
                }
            }

            List<Map<String, Object>> listGylZzltj = new ArrayList<>();
            for(Map<String,Object> tmp: mapList){
                if(StringUtils.equals(flag.get("QHDM"), CommonUtil.formatEmptyValue(tmp.get("QXDM")))){
                    listGylZzltj.add(tmp);
                }
                if(StringUtils.equals(flag.get("QHDM"),"320602") && StringUtils.equals("320600", CommonUtil.formatEmptyValue(tmp.get("QXDM")))){
                    listGylZzltj.add(tmp);
                }
            }

            Bdcdydjsjhz result = new Bdcdydjsjhz();
            Map dataMap = new HashMap(); // 数据内容
            // Seeds every statistic key with a zero-valued map, so the lookups in step 3 always
            // find a map even when no row matched; without this, the data.get calls would run on a
            // null map.
            dealData(dataMap);
            LOGGER.info("listBdcHzdytj：" + JSON.toJSONString(listBdcHzdytj));
            //1、重组 cttdytj, zjgcdytj, zjjzwdymj 数据
            for (Map<String, Object> tmp : listBdcHzdytj) {
                // DYBDCLX values "1", "4" and "2" replace the default maps for cttdytj, zjgcdytj
                // and zjjzwdymj. Rows with any other value are ignored, and a later row of the
                // same type replaces an earlier one.
                if (StringUtils.equals("1", CommonUtil.formatEmptyValue(tmp.get("DYBDCLX")))) {
                    dataMap.put("cttdytj", tmp);
                }
                if (StringUtils.equals("4", CommonUtil.formatEmptyValue(tmp.get("DYBDCLX")))) {
                    dataMap.put("zjgcdytj", tmp);
                }
                if (StringUtils.equals("2", CommonUtil.formatEmptyValue(tmp.get("DYBDCLX")))) {
                    dataMap.put("zjjzwdymj", tmp);
                }
            }

            LOGGER.info("dataMap：" + JSON.toJSONString(dataMap));
            //2、重组 zzldytj, gyldytj 数据
            String gylArr = AppConfig.getProperty("jgpt.gylArr");
            String zzlArr = AppConfig.getProperty("jgpt.zzlArr");
            Map zzldytj = new HashMap();
            Map gyldytj = new HashMap();
            for (Map<String, Object> tmp : listGylZzltj) {
                if (StringUtils.equals(zzlArr, CommonUtil.formatEmptyValue(tmp.get("YT")))) {
                    zzldytj.put("ZS", tmp.get("ZS"));
                    zzldytj.put("DYJE", tmp.get("DYJE"));
                    zzldytj.put("ZJMJ", tmp.get("ZJMJ"));
                    zzldytj.put("YJGMJ", tmp.get("YJGMJ"));
                    dataMap.put("zzldytj", zzldytj);
                }
                if (StringUtils.equals(gylArr, CommonUtil.formatEmptyValue(tmp.get("YT")))) {
                    gyldytj.put("ZS", tmp.get("ZS"));
                    gyldytj.put("DYJE", tmp.get("DYJE"));
                    gyldytj.put("ZJMJ", tmp.get("ZJMJ"));
                    gyldytj.put("YJGMJ", tmp.get("YJGMJ"));
                    gyldytj.put("TDDYMJ", tmp.get("TDDYMJ"));
                    dataMap.put("gyldytj", gyldytj);
                }
            }

            //3、填充内容
            Map data = (Map) dataMap.get("cttdytj");
            result.setQhmc(flag.get("QHMC"));
            // The per-area amount is computed from the strings just set, so a DYJE of 500 over a
            // DYMJ of 200 stores "2.5".
            result.setCttdytjZs(CommonUtil.formatEmptyValue(data.get("ZS")));
            result.setCttdytjDyje(CommonUtil.formatEmptyValue(data.get("DYJE")));
            result.setCttdytjDymj(CommonUtil.formatEmptyValue(data.get("DYMJ")));
            result.setCttdytjDwmjdyje(getFormatObjValue(result.getCttdytjDyje(), result.getCttdytjDymj()));

            // Same pattern for in-progress construction mortgages; the area read from DYMJ is
            // stored as the in-progress building area and is used as the divisor.
            data = (Map) dataMap.get("zjgcdytj");    //在建工程抵押
            result.setZjgcdytjZs(CommonUtil.formatEmptyValue(data.get("ZS")));
            result.setZjgcdytjDyje(CommonUtil.formatEmptyValue(data.get("DYJE")));
            result.setZjgcdytjZjjzwdymj(CommonUtil.formatEmptyValue(data.get("DYMJ")));
            result.setZjgcdytjDwmjdyje(getFormatObjValue(result.getZjgcdytjDyje(), result.getZjgcdytjZjjzwdymj()));

            data = (Map) dataMap.get("zjjzwdymj");
            result.setYjjzwdytjZjjzwdymj(CommonUtil.formatEmptyValue(data.get("DYMJ")));
            result.setYjjzwdytjDyje(CommonUtil.formatEmptyValue(data.get("DYJE")));
            result.setYjjzwdytjZs(CommonUtil.formatEmptyValue((data.get("ZS"))));
            result.setYjjzwdytjDwmjdyje(getFormatObjValue(result.getYjjzwdytjDyje(), result.getYjjzwdytjZjjzwdymj()));

            // The usage-based sets carry no per-area ratio; only counts, amounts and the separate
            // area fields are copied.
            data = (Map) dataMap.get("gyldytj");
            result.setGyldytjTddymj(CommonUtil.formatEmptyValue(data.get("TDDYMJ")));
            result.setGyldytjYjgjzwdymj(CommonUtil.formatEmptyValue(data.get("YJGMJ")));
            result.setGyldytjZjjzwdymj(CommonUtil.formatEmptyValue(data.get("ZJMJ")));
            result.setGyldytjZs(CommonUtil.formatEmptyValue((data.get("ZS"))));
            result.setGyldytjDyje(CommonUtil.formatEmptyValue(data.get("DYJE")));

            data = (Map) dataMap.get("zzldytj");
            result.setZzldytjZs(CommonUtil.formatEmptyValue((data.get("ZS"))));
            result.setZzldytjYjgjzwdymj(CommonUtil.formatEmptyValue(data.get("YJGMJ")));
            result.setZzldytjDyje(CommonUtil.formatEmptyValue(data.get("DYJE")));
            result.setZzldytjZjjzwDymj(CommonUtil.formatEmptyValue(data.get("ZJMJ")));

            res.add(result);
        }
        return res;
    }


    /**
     * 按用途查询抵押数量、金额及面积统计
     */
    public List<Map<String, Object>> listGylZzltj(Map param) {
        // Passes the shared map straight to the mapper; in getXxcxByPage it holds qssj, jssj,
        // qxdm, bdc_dyaq and bdc_xm. The rows are expected to carry QXDM, YT, ZS, DYJE, ZJMJ,
        // YJGMJ and TDDYMJ.
        return bdcdydjsjhzMapper.listGylZzltj(param);
    }

    /**
     * Rows from this query are split by QXDM and DYBDCLX in getXxcxByPage, which reads ZS, DYJE
     * and DYMJ from each of them.
     */
    public List<Map<String, Object>> listBdcHzdytj(Map param) {
        return bdcdydjsjhzMapper.listBdcHzdytj(param);
    }

    /**
     * Uses the same column names the query rows carry, so any key can later be replaced by a row
     * map without changing the reads in getXxcxByPage.
     */
    private void dealData(Map dataMap) {
        Map<String, Object> cttdytj = new HashMap<>();
        cttdytj.put("ZS",0);
        cttdytj.put("DYJE",0);
        cttdytj.put("DYMJ",0);  //抵押面积
        cttdytj.put("DYMJDYJE",0);
        dataMap.put("cttdytj",cttdytj);

        Map<String, Object> zjgcdytj = new HashMap<>();  //在建工程抵押
        zjgcdytj.put("ZS",0);
        zjgcdytj.put("DYJE",0);
        zjgcdytj.put("DYMJ",0);  //抵押面积
        zjgcdytj.put("DYMJDYJE",0);
        dataMap.put("zjgcdytj",zjgcdytj);

        Map<String, Object> zjjzwdymj = new HashMap<>();
        zjjzwdymj.put("ZS",0);
        zjjzwdymj.put("DYJE",0);
        zjjzwdymj.put("DYMJ",0);  //抵押面积
        zjjzwdymj.put("DYMJDYJE",0);
        dataMap.put("zjjzwdymj",zjjzwdymj);


        Map<String, Object> zzldytj = new HashMap<>();
        zzldytj.put("ZS",0);
        zzldytj.put("DYJE",0);
        zzldytj.put("ZJMJ",0);
        zzldytj.put("YJGMJ",0);
        dataMap.put("zzldytj",zzldytj);


        Map<String, Object> gyldytj = new HashMap<>();
        gyldytj.put("ZS",0);
        gyldytj.put("DYJE",0);
        gyldytj.put("TDDYMJ",0);
        gyldytj.put("ZJMJ",0);
        gyldytj.put("YJGMJ",0);
        dataMap.put("gyldytj",gyldytj);


    }

    /**
     * Passing a null table makes getXxcxByPage run both queries, whatever dclx is. dclx then picks
     * the template and the columns: "1" writes the type-based figures and "2" the usage-based
     * ones.
     */
    @Override
    public void jdsjExport(HttpServletResponse response,String kssj, String jssj, String selectCity, String dclx) throws IOException {
        String excelName = "不动产抵押登记数据汇总季度报表";
        List<Bdcdydjsjhz> list = getXxcxByPage(kssj, jssj, selectCity, null);
        // 导入模板
        String egovConf = AppConfig.getProperty("egov.conf");
        String filePath = "";
        // With any other dclx, the path stays empty and the template cannot be opened.
        if (StringUtils.equals("1", dclx)) {
            filePath = egovConf + "/platform/model_bdcdydjsjhzjdbb.xlsx";
        }
        if (StringUtils.equals("2", dclx)) {
            filePath = egovConf + "/platform/model_bdcdydjsjhzzxb.xlsx";
        }
        // Strips everything up to and including the first "/" on Windows, or up to the first ":"
        // elsewhere. For example, if egov.conf is "file:/opt/egov", Linux gets
        // "/opt/egov/platform/..."; if it is "file:/D:/egov", Windows gets "D:/egov/platform/...".
        if(OSNAME.contains("Windows")){
            filePath = filePath.substring(filePath.indexOf("/") + 1);
        }else{
            filePath = filePath.substring(filePath.indexOf(":") + 1);
        }
        //读取Excel使用model
        XSSFWorkbook wb;
        // The template stream is closed as soon as the workbook is loaded. An IOException here
        // propagates directly. Failures after this point are logged and rethrown as
        // IllegalStateException, and the workbook is closed in finally either way.
        try (FileInputStream fis = new FileInputStream(filePath)) {
            wb = new XSSFWorkbook(fis);
        }
        try {
            //修改sheet名称
            wb.setSheetName(0, excelName);
            XSSFSheet sheet = wb.getSheetAt(0);
            //创建样式
            CellStyle style = wb.createCellStyle();
            style.setAlignment(HorizontalAlignment.CENTER);
            style.setVerticalAlignment(VerticalAlignment.CENTER);

            //设置四个都为细边框
            style.setBorderBottom(BorderStyle.THIN);
            //设置四个都为细边框
            style.setBorderTop(BorderStyle.THIN);
            //设置四个都为细边框
            style.setBorderLeft(BorderStyle.THIN);
            //设置四个都为细边框
            style.setBorderRight(BorderStyle.THIN);
            // Rows 0 to 2 of the template are not touched; data starts at index 3 and moves down
            // one row per region, in list order.
            int rows = 3;
            if (StringUtils.equals("1", dclx)) {
                for (Bdcdydjsjhz flag : list) {
                    XSSFRow row = sheet.createRow(rows);
                    row.createCell(0).setCellStyle(style);//单元格样式
                    row.getCell(0).setCellValue(flag.getQhmc());
                    row.createCell(1).setCellStyle(style);//单元格样式
                    row.getCell(1).setCellValue(flag.getCttdytjZs());
                    row.createCell(2).setCellStyle(style);//单元格样式
                    row.getCell(2).setCellValue(flag.getCttdytjDymj());
                    row.createCell(3).setCellStyle(style);//单元格样式
                    row.getCell(3).setCellValue(flag.getCttdytjDyje());
                    row.createCell(4).setCellStyle(style);//单元格样式
                    row.getCell(4).setCellValue(flag.getCttdytjDwmjdyje());
                    row.createCell(5).setCellStyle(style);//单元格样式
                    row.getCell(5).setCellValue(flag.getZjgcdytjZs());
                    row.createCell(6).setCellStyle(style);//单元格样式
                    row.getCell(6).setCellValue(flag.getZjgcdytjZjjzwdymj());
                    row.createCell(7).setCellStyle(style);//单元格样式
                    row.getCell(7).setCellValue(flag.getZjgcdytjDyje());
                    row.createCell(8).setCellStyle(style);//单元格样式
                    row.getCell(8).setCellValue(flag.getZjgcdytjDwmjdyje());
                    row.createCell(9).setCellStyle(style);//单元格样式
                    row.getCell(9).setCellValue(flag.getYjjzwdytjZs());
                    row.createCell(10).setCellStyle(style);//单元格样式
                    row.getCell(10).setCellValue(flag.getYjjzwdytjZjjzwdymj());
                    row.createCell(11).setCellStyle(style);//单元格样式
                    row.getCell(11).setCellValue(flag.getYjjzwdytjDyje());
                    row.createCell(12).setCellStyle(style);//单元格样式
                    row.getCell(12).setCellValue(flag.getYjjzwdytjDwmjdyje());
                    rows++;
                }
            }
            if (StringUtils.equals("2", dclx)) {
                for (Bdcdydjsjhz flag : list) {
                    XSSFRow row = sheet.createRow(rows);
                    row.createCell(0).setCellStyle(style);//单元格样式
                    row.getCell(0).setCellValue(flag.getQhmc());
                    row.createCell(1).setCellStyle(style);//单元格样式
                    row.getCell(1).setCellValue(flag.getGyldytjZs());
                    row.createCell(2).setCellStyle(style);//单元格样式
                    row.getCell(2).setCellValue(flag.getGyldytjTddymj());
                    row.createCell(3).setCellStyle(style);//单元格样式
                    row.getCell(3).setCellValue(flag.getGyldytjZjjzwdymj());
                    row.createCell(4).setCellStyle(style);//单元格样式
                    row.getCell(4).setCellValue(flag.getGyldytjYjgjzwdymj());
                    row.createCell(5).setCellStyle(style);//单元格样式
                    row.getCell(5).setCellValue(flag.getGyldytjDyje());
                    row.createCell(6).setCellStyle(style);//单元格样式
                    row.getCell(6).setCellValue(flag.getZzldytjZs());
                    row.createCell(7).setCellStyle(style);//单元格样式
                    row.getCell(7).setCellValue(flag.getZzldytjZjjzwDymj());
                    row.createCell(8).setCellStyle(style);//单元格样式
                    row.getCell(8).setCellValue(flag.getZzldytjYjgjzwdymj());
                    row.createCell(9).setCellStyle(style);//单元格样式
                    row.getCell(9).setCellValue(flag.getZzldytjDyje());
                    rows++;
                }
            }
            Date now = new Date();
            // The sheet name's bytes in the platform default charset are reread as ISO-8859-1 for
            // the header. A yyyyMMddHHmmss timestamp is then appended, so exports made in
            // different seconds get different names.
            String timeStr = new String(excelName.getBytes(), "iso-8859-1") + "_" + DateUtil.getDateFormat(now,"yyyyMMddHHmmss");
            //输出Excel文件
            response.setContentType("application/vnd.ms-excel");
            response.setHeader("Location", timeStr + ".xlsx");
            response.setHeader("Content-Disposition", "attachment; filename=" + timeStr + ".xlsx");
            OutputStream outputStream = response.getOutputStream();
            // The workbook is written straight into the response stream; the finally block still
            // closes the workbook after the stream is closed.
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
     * Parses the nt.qhdm.schema.rel JSON on every call. If it maps "320602" to "s1", then
     * ("320602", "bdc_xm") gives "s1.bdc_xm"; a code with no entry or with an empty value gives
     * plain "bdc_xm".
     */
    private String getTableName(String qhdm, String tableName) {
        String ntQhdmSchemaRelStr = AppConfig.getProperty("nt.qhdm.schema.rel");
        JSONObject ntQhdmSchemaRelJson = JSON.parseObject(ntQhdmSchemaRelStr);
        String schemaStr = ntQhdmSchemaRelJson.getString(qhdm);
        if(StringUtils.isNotEmpty(schemaStr)) {
            return schemaStr + '.' + tableName;
        }else{
            return tableName;
        }
    }
}
