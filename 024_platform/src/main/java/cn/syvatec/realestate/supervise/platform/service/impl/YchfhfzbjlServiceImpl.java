/*
 * Counts completed items per region, split into online (线上), offline (线下) and total (总量), and
 * writes them into an .xlsx template streamed to the HTTP response. getHtbjltj chooses the regions
 * and queries each one through one of two mapper queries. dealArr turns each region's rows into
 * one result map while adding to a total map shared across regions. ychfExport calls getHtbjltj
 * and fills template rows with the result, and region codes decide both the query used and,
 * through configuration, the schema that prefixes table names.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.platform.dao.HlwbdcdjywltjMapper;
import cn.syvatec.realestate.supervise.platform.dao.YchfhfzbjlMapper;
import cn.syvatec.realestate.supervise.platform.service.YchfhfzbjlService;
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

@EnableAspectJAutoProxy(exposeProxy = true, proxyTargetClass = true)
@Service
public class YchfhfzbjlServiceImpl implements YchfhfzbjlService {

    private static final Logger LOGGER = LoggerFactory.getLogger(YchfhfzbjlServiceImpl.class);

    private static final String OSNAME = System.getProperty("os.name");

    @Autowired
    private HlwbdcdjywltjMapper hlwbdcdjywltjMapper;

    @Autowired
    private YchfhfzbjlMapper ychfhfzbjlMapper;

    /**
     * 统计
     * @param kssj
     * @param jssj
     * @param qhdm
     * @return
     */
    @Override
    public List<Map<String, Object>> getHtbjltj(String kssj, String jssj, String qhdm) {
        List<Map<String,Object>> resultList = new LinkedList<>();
        List<Map<String, String>> xtRegion = new ArrayList<>();
        // A single code selects that region, and "all" selects the regions returned by
        // selectQxByFdm for the configured code; a blank value or a comma-separated list falls
        // back to the configured code itself.
        if(!StringUtils.isBlank(qhdm) && qhdm.split(",").length <= 1){
            if(StringUtils.equals("all",qhdm)){
                xtRegion = hlwbdcdjywltjMapper.selectQxByFdm(AppConfig.getProperty("region.qhdm"));
            }else{
                xtRegion = hlwbdcdjywltjMapper.selectQxByQhdm(qhdm);
            }
        }else{
            xtRegion = hlwbdcdjywltjMapper.selectQxByQhdm(AppConfig.getProperty("region.qhdm"));
        }
        // Running totals shared with dealArr across every region; they are appended as the 合计 row
        // only when qhdm is null or empty, so "all" or a single code yields no total row.
        Map sumMap = new HashMap();
        sumMap.put("qhmc","合计");
        sumMap.put("xssl",0);
        sumMap.put("xxsl",0);
        sumMap.put("zsl",0);
        for (Map<String, String> flag : xtRegion) {
            // Code 320602 is reported as 320600 with a fixed name, and the rewritten code is what
            // the later query and schema lookup use.
            if(StringUtils.isNotBlank(flag.get("QHDM"))
                    && StringUtils.equals("320602",flag.get("QHDM"))){
                flag.put("QHDM", "320600");
                flag.put("QHMC", "崇川区");
            }
            List<Map<String, Object>> array ;
            // Region 320612 uses selectTzList with only the date range, while every other region
            // passes its code and schema-qualified table names to selectTjList.
            if (StringUtils.equals(flag.get("QHDM"), "320612")) {
                Map param = new HashMap<>();
                // Dates are converted from hyphen to slash form, so yyyy-MM-dd becomes yyyy/MM/dd,
                // and blank bounds become null.
                param.put("kssj",StringUtils.isBlank(kssj)?null:kssj.replaceAll("-","/"));
                param.put("jssj",StringUtils.isBlank(jssj)?null:jssj.replaceAll("-","/"));
                array = ychfhfzbjlMapper.selectTzList(param);
            } else {
                Map param = new HashMap<>();
                param.put("kssj",StringUtils.isBlank(kssj)?null:kssj.replaceAll("-","/"));
                param.put("jssj",StringUtils.isBlank(jssj)?null:jssj.replaceAll("-","/"));
                param.put("qxdm",flag.get("QHDM"));
                String bdc_xmfb = getTableName(flag.get("QHDM"),"bdc_xmfb");
                String bdc_xm = getTableName(flag.get("QHDM"),"bdc_xm");
                param.put("bdc_xmfb",bdc_xmfb);
                param.put("bdc_xm",bdc_xm);
                array = selectTjList(param);
            }
            dealArr(resultList,array,flag.get("QHMC"),sumMap);
        }
        if(resultList.size()>0 && StringUtils.isEmpty(qhdm)){
            resultList.add(sumMap);
        }
        return resultList;
    }

    /**
     * Reads nt.qhdm.schema.rel as a JSON object mapping region code to schema on every call; if
     * the code maps to s1, bdc_xm becomes s1.bdc_xm, otherwise the bare table name is returned.
     */
    private String getTableName(String qhdm,String tableName){
        String ntQhdmSchemaRelStr = AppConfig.getProperty("nt.qhdm.schema.rel");
        JSONObject ntQhdmSchemaRelJson = JSON.parseObject(ntQhdmSchemaRelStr);
        String schemaStr = ntQhdmSchemaRelJson.getString(qhdm);
        if (StringUtils.isNotEmpty(schemaStr)){
            return schemaStr + "." + tableName;
        }
        return tableName;
    }

    public List<Map<String,Object>> selectTjList(Map param){
        return ychfhfzbjlMapper.selectTjList(param);
    }

    /**
     * Adds exactly one map per region to resultList, and a type missing from the rows leaves its
     * key absent, which ychfExport reads as 0. Each matched SL is parsed as an int and added to
     * the same key in sumMap, so one region with 3 online and another with 5 online give a total
     * xssl of 8.
     */
    private void dealArr(List<Map<String,Object>> resultList,List<Map<String, Object>> array,String qhmc,Map sumMap){
        Map map = new HashMap();
        map.put("qhmc", qhmc);
        for (Map<String, Object> tmp : array) {
            if (tmp instanceof Map) {
                if (StringUtils.equals("线上", CommonUtil.formatEmptyValue(tmp.get("LX")))) {
                    map.put("xssl", CommonUtil.formatEmptyValue(tmp.get("SL")));
                    sumMap.put("xssl",Integer.parseInt(CommonUtil.formatEmptyValue(sumMap.get("xssl")))+Integer.parseInt(CommonUtil.formatEmptyValue((map.get("xssl")))));
                }
                if (StringUtils.equals("线下", CommonUtil.formatEmptyValue(tmp.get("LX")))) {
                    map.put("xxsl", CommonUtil.formatEmptyValue(tmp.get("SL")));
                    sumMap.put("xxsl",Integer.parseInt(CommonUtil.formatEmptyValue(sumMap.get("xxsl")))+Integer.parseInt(CommonUtil.formatEmptyValue((map.get("xxsl")))));
                }
                if (StringUtils.equals("总量", CommonUtil.formatEmptyValue(tmp.get("LX")))) {
                    map.put("zsl", CommonUtil.formatEmptyValue(tmp.get("SL")));
                    sumMap.put("zsl",Integer.parseInt(CommonUtil.formatEmptyValue(sumMap.get("zsl")))+Integer.parseInt(CommonUtil.formatEmptyValue((map.get("zsl")))));
                }
            }
        }
        resultList.add(map);
    }



    /**
     * 导出
     * @param response
     * @param kssj
     * @param jssj
     * @param qhdm
     */
    @Override
    public void ychfExport(HttpServletResponse response, String kssj, String jssj, String qhdm) throws IOException {
        List<Map<String,Object>> resList = getHtbjltj(kssj,jssj,qhdm);
        String excelName = "一次收费后台分账办结量统计";
        String egovConf = AppConfig.getProperty("egov.conf");
        String filePath = egovConf + "/platform/model_ycshhtfzbjtj.xlsx";
        // The configured path may carry a scheme prefix. On Windows everything up to the first
        // slash is cut, so file:/D:/conf/... becomes D:/conf/...; elsewhere everything up to the
        // first colon is cut, so file:/etc/conf/... becomes /etc/conf/..., and a path without a
        // colon stays unchanged.
        if(OSNAME.contains("Windows")){
            filePath = filePath.substring(filePath.indexOf("/") + 1);
        }else {
            filePath = filePath.substring(filePath.indexOf(":") + 1);
        }
        // The input stream is closed as soon as the workbook is parsed, whether or not parsing
        // succeeds.
        FileInputStream fis = new FileInputStream(filePath);
        XSSFWorkbook wb;
        try {
            wb = new XSSFWorkbook(fis);
        } finally {
            fis.close();
        }
        try {
            XSSFSheet sheet = wb.getSheetAt(0);
            XSSFRow row = sheet.getRow(1);
            // Data starts at the third sheet row. The template must already contain a row with
            // cells 0 to 3 for every result, since rows and cells are only read here, not created.
            int rows = 2;
            CellStyle style = wb.createCellStyle();
            style.setAlignment(HorizontalAlignment.CENTER); // 居中
            style.setVerticalAlignment(VerticalAlignment.CENTER);
            style.setBorderBottom(BorderStyle.THIN); //下边框
            style.setBorderTop(BorderStyle.THIN);//上边框
            style.setBorderLeft(BorderStyle.THIN);//左边框
            style.setBorderRight(BorderStyle.THIN);//右边框

            // Columns are region name, offline count, online count and total, so offline comes
            // before online in the sheet.
            for (Map<String, Object> vlog : resList) {
                row = sheet.getRow(rows);
                row.getCell(0).setCellStyle(style);
                row.getCell(0).setCellValue(CommonUtil.formatEmptyValue(vlog.get("qhmc")));
                row.getCell(1).setCellStyle(style);
                row.getCell(1).setCellValue(CommonUtil.formatEmptyValue(vlog.containsKey("xxsl")?vlog.get("xxsl"):0));
                row.getCell(2).setCellStyle(style);
                row.getCell(2).setCellValue(CommonUtil.formatEmptyValue(vlog.containsKey("xssl")?vlog.get("xssl"):0));
                row.getCell(3).setCellStyle(style);
                row.getCell(3).setCellValue(CommonUtil.formatEmptyValue(vlog.containsKey("zsl")?vlog.get("zsl"):0));
                rows++;
            }
            Date now = new Date();
            // The file name's bytes in the platform default charset are re-read as ISO-8859-1, so
            // the Chinese name passes through the header as raw bytes, and the export timestamp
            // keeps successive files distinct.
            String timeStr = new String(excelName.getBytes(), "iso-8859-1") + "_"
                    + DateUtil.getDateFormat(now, "yyyyMMddHHmmss");//按导出时间区分文件名称
            response.setContentType("application/vnd.ms-excel");
            response.setHeader("Location", timeStr + ".xlsx");
            response.setHeader("Content-Disposition", "attachment; filename=" + timeStr + ".xlsx");

            //获得输出流
            OutputStream outputStream = response.getOutputStream();
            //写入内容
            wb.write(outputStream);
            //关闭输出流
            outputStream.close();
        } catch (Exception e) {
            // Failures while filling or writing the workbook are logged and rethrown, and the
            // workbook is still closed in finally.
            LOGGER.error("msg", e);
            throw new IllegalStateException(e);
        } finally {
            wb.close();
        }
    }
}
