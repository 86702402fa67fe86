/*
 * Talks to an external ETL service and to the database through DataExtractionMapper, and builds
 * Excel exports. dataExtraction and getTransState serialize their argument to JSON, post it with
 * sendHttpClient to a path under the etl.url property, and flatten the JSON object that comes back
 * into a map, yielding an empty map when the call fails. The remaining data methods pass their
 * arguments straight to the mapper. exportExtractionData and exportCheckData load the model.xlsx
 * template, call exportExcel once per djlx code with consecutive sheet numbers counting from 1,
 * take column layouts from getChecekExportField, drop the template sheet and write the workbook to
 * the HTTP response.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.supervise.platform.dao.DataExtractionMapper;
import cn.syvatec.realestate.supervise.platform.service.JgDataExtractionService;
import cn.syvatec.realestate.supervise.platform.utils.DateUtil;
import cn.syvatec.realestate.supervise.platform.utils.XmlUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.gtis.config.AppConfig;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.RequestEntity;
import org.apache.commons.httpclient.methods.StringRequestEntity;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class JgDataExtractionServiceImpl implements JgDataExtractionService {
    private static final Logger logger = LoggerFactory.getLogger(JgDataExtractionServiceImpl.class);
    /**
     * Injected by Spring; every database read and write in this class goes through it, including
     * the row queries behind both exports.
     */
    @Autowired
    private DataExtractionMapper dataExtractionMapper;

    /**
     * Starts a batch on the ETL service: the nested map is posted as a JSON object, and each
     * top-level key of the JSON reply is copied into the result with its value converted by
     * fastjson's getString.
     */
    @Override
    public Map<String, String> dataExtraction(Map<String, Map<String, String>> map) {
        Map<String, String> result = new HashMap<>(16);
        // The endpoint is the configured etl.url base plus a fixed path; getTransState uses the
        // same base with a different path.
        String url = AppConfig.getProperty("etl.url") + "/etlCenter/startEtlTransBatch";
        String jsonString = "";
        try {
            jsonString = sendHttpClient(url, map);
        } catch (Exception e) {
            logger.error(e.getMessage());
        }
        // sendHttpClient returns null rather than throwing when the request fails, and
        // StringUtils.isNotEmpty treats null and "" alike, so a failed or empty reply gives an
        // empty result map instead of a parse error.
        if(StringUtils.isNotEmpty(jsonString)){
            JSONObject jo=JSON.parseObject(jsonString);
            Set<String> set=jo.keySet();
            for(String key:set){
                result.put(key, jo.getString(key));
            }
        }
        return result;
    }

    /**
     * Asks the ETL service about a list of transform codes, posted as a JSON array, and reads back
     * a JSON object whose values are converted with getBoolean; for example a reply
     * {"t1":true,"t2":false} becomes a map with those two entries. A failed call yields an empty
     * map, the same result as a reply with no keys.
     */
    @Override
    public Map<String, Boolean> getTransState(List<String> transCodes) {
        String url = AppConfig.getProperty("etl.url") + "/etlCenter/volidTrans";
        String result = "";
        try {
            result = sendHttpClient(url, transCodes);
        } catch (Exception e) {
            logger.error(e.getMessage());
        }
        Map<String, Boolean> map = new HashMap<>();
        if(StringUtils.isNotEmpty(result)){
            JSONObject jo=JSON.parseObject(result);
            Set<String> set=jo.keySet();
            for(String key:set){
                map.put(key, jo.getBoolean(key));
            }
        }
        return map;
    }

    /**
     * Posts param as a Gson-built JSON body in UTF-8 and returns the whole response body as one
     * string. Lines are read with readLine and appended without separators, so line breaks in the
     * reply are dropped, which leaves a JSON document's meaning unchanged. Any exception is logged
     * and turns into a null return.
     */
    private String sendHttpClient(String url, Object param) {
        HttpClient httpClient = new HttpClient();
        PostMethod postMethod = new PostMethod(url);
        try {
            postMethod.setRequestHeader("Content-Type", "application/json;charset=UTF-8");
            Gson gson = new Gson();
            // Gson turns a Map into a JSON object and a List into a JSON array, matching what
            // dataExtraction and getTransState pass in.
            String parameter = gson.toJson(param);
            RequestEntity requestEntity = new StringRequestEntity(parameter,"application/json","UTF-8");
            postMethod.setRequestEntity(requestEntity);
            // The returned status code is not examined here; whatever body the server sends back
            // is read and handed to the caller's JSON parse.
            httpClient.executeMethod(postMethod);
            InputStream inputStream = postMethod.getResponseBodyAsStream();
            BufferedReader br = new BufferedReader(new InputStreamReader(inputStream,"UTF-8"));
            StringBuffer json = new StringBuffer();
            String str = "";
            while((str = br.readLine())!=null){
                json.append(str);
            }
            return json.toString();
        } catch (Exception e) {
            logger.error(e.getMessage());
        } finally {
            // Runs on both paths; on success the return value has already been built from the
            // fully read body before the connection is released.
            postMethod.releaseConnection();
        }
        return null;
    }

    @Override
    public Map<String, Object> getCheckResultById(Map<String, Object> map) {
        return  dataExtractionMapper.getCheckResultById(map);
    }

    @Override
    public void saveCheckInfo(Map<String, Object> map) {
        dataExtractionMapper.saveCheckInfo(map);
    }

    /**
     * Uses the same mapper query that exportCheckData runs once per djlx code, so the list and the
     * check export read rows the same way.
     */
    @Override
    public List<Map<String, Object>> getCheckResult(Map<String, Object> map) {
        return  dataExtractionMapper.getChechResultByPage(map);
    }

    /**
     * Exports extracted data, one sheet per code in the comma-separated djlx string, named by the
     * entry at the same position in djlxmc; for example djlx "100,200" with djlxmc "A,B" yields
     * sheets A and B filled from the cqpc batch. Columns come from getChecekExportField with flag
     * false, so no batch or quality-check columns appear, and unlike exportCheckData a sheet is
     * added even when a code has no rows.
     */
    @Override
    public void exportExtractionData(HttpServletResponse response, String djlx, String cqpc, String djlxmc) throws IOException{
        // split keeps positions aligned, so the i-th name labels the i-th code; both strings must
        // list the same number of entries.
        String[] djlxArray = djlx.split(",");
        String[] djlxmcArray = djlxmc.split(",");
        String egovConf = AppConfig.getProperty("egov.conf");
        //获得Excel模板地址
        String filePath = egovConf + "/platform/model.xlsx";
        filePath = XmlUtil.localPath(filePath);
        XSSFWorkbook wb;
        // The file stream only needs to live while POI parses it, so try-with-resources closes it
        // before any sheet work; the workbook itself is closed in the outer finally.
        try (FileInputStream fis = new FileInputStream(filePath)) {
            wb = new XSSFWorkbook(fis);
        }
        try {
        // One map is reused for every query: djlx is overwritten on each pass while cqpc stays the
        // same.
        Map<String, String> map =new HashMap<>(3);
        List<Map<String, String>> title;
        List<Map<String, Object>> rowsList;
        // Sheet 0 is the template that exportExcel clones, so sheetNum is the index the next clone
        // will occupy.
        int sheetNum = 1;//从第二个sheet页开始设置数据
        for(int i=0;i<djlxArray.length;i++) {
            map.put("djlx", djlxArray[i]);
            map.put("cqpc", cqpc);
            title=getChecekExportField(djlxArray[i],false);
            //获取表格内数据
            rowsList=dataExtractionMapper.getExtractionDataByPage(map);
            // exportExcel returns the same workbook it was given, so this reassignment keeps the
            // reference unchanged.
            wb=exportExcel(wb,djlxmcArray[i],title,rowsList,sheetNum);
            sheetNum++;
        }
        // The template is removed only after all clones exist, because each exportExcel call
        // copies sheet 0; removal shifts the data sheets down to start at index 0.
        wb.removeSheetAt(0);
        Date now = new Date();
        // 新文件名
        String excelName = "检查结果";
        // getBytes encodes the name with the platform default charset and the bytes are re-read as
        // ISO-8859-1, so each byte becomes one header character; the name is followed by an
        // underscore and a 14-digit yyyyMMddHHmmss timestamp.
        String timeStr = new String(excelName.getBytes(), "iso-8859-1") + "_" +
                DateUtil.getDateFormat(now, "yyyyMMddHHmmss");
        response.setContentType("application/vnd.ms-excel");
        response.setHeader("Location", timeStr + ".xlsx");
        response.setHeader("Content-Disposition", "attachment; filename=" + timeStr + ".xlsx");
        // The output stream is closed after writing; the workbook is closed separately in finally,
        // even if writing throws.
        OutputStream outputStream = response.getOutputStream();
        wb.write(outputStream);
        outputStream.close();
        } finally {
            wb.close();
        }
    }

    /**
     * Appends one filled sheet: clones the template at index 0, names the clone, writes the title
     * values as headers in row 0 and one record per row below. The clone must land at index
     * sheetNum, which holds when the workbook has the template plus sheetNum-1 earlier clones,
     * because cloneSheet appends at the end; callers keep this by counting up from 1 and advancing
     * only after a clone is added. Any exception is printed and the workbook is returned as it
     * stands, possibly with a partly filled sheet.
     */
    public XSSFWorkbook exportExcel(XSSFWorkbook wb,String excelName,List<Map<String, String>> title,List<Map<String, Object>> rowsList,int sheetNum){
        try {
            //复制模板sheet
            XSSFSheet sheet = wb.cloneSheet(0);
            //设置页名
            wb.setSheetName(sheetNum,excelName);
            //单元格样式
            CellStyle style = wb.createCellStyle();
            // 设置这些样式
            style.setAlignment(HorizontalAlignment.CENTER);
            // One style object is created per call and shared by every header and data cell of
            // this sheet, so each added sheet adds one style to the workbook.
            style.setVerticalAlignment(VerticalAlignment.CENTER);
            style.setBorderBottom(BorderStyle.THIN);
            style.setBorderTop(BorderStyle.THIN);
            style.setBorderLeft(BorderStyle.THIN);
            style.setBorderRight(BorderStyle.THIN);
            // Row 0 holds the headers; the j-th record goes to row j+1, so the first record is in
            // row 1.
            XSSFRow row = sheet.createRow(0);
            if(CollectionUtils.isNotEmpty(title)) {
                for (int i = 0; i < title.size(); i++) {
                    row.createCell(i).setCellValue(title.get(i).get("value"));
                    row.getCell(i).setCellStyle(style);
                }
            }
            if (CollectionUtils.isNotEmpty(rowsList)) {
                for (int j = 0; j < rowsList.size(); j++) {
                    Row datarow = sheet.createRow(j+1);
                    // Columns follow title order: for column m the record is looked up by the key
                    // of title m, so a record without that key gives an empty cell.
                    for (int m=0;m<title.size();m++) {
                        String textValue ="";
                        // Only three value types are rendered: a Date as yyyy-MM-dd, a String as
                        // is, and a BigDecimal through String.valueOf, so 12.50 stays "12.50". Any
                        // other non-null type, such as a Long, becomes an empty cell, as does
                        // null; java.sql.Timestamp values also match Date and lose their time
                        // part.
                        if(rowsList.get(j).get(title.get(m).get("key"))!=null ){
                            Object value =rowsList.get(j).get(title.get(m).get("key"));
                            if (value instanceof Date) {
                                Date date = (Date) value;
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                textValue = sdf.format(date);
                            } else if (value instanceof String) {
                                textValue = (String) value;
                            }else if(value instanceof BigDecimal){
                                textValue = String.valueOf(value);
                            }
                            else {
                                textValue = "";
                            }
                        }
                        // Every column gets a cell, even an empty one, so the bordered style
                        // covers the whole table width.
                        datarow.createCell(m).setCellValue(textValue);
                        datarow.getCell(m).setCellStyle(style);
                    }
                }
            }
            return wb;
        }catch (Exception e){
            e.printStackTrace();
        }
        return wb;
    }
    @Override
    public Map<String, Object> getCheckInfoById(Map<String, Object> map) {
        return dataExtractionMapper.getCheckInfoById(map);
    }

    @Override
    public void editCheckInfoById(Map<String, Object> map) {
        dataExtractionMapper.editCheckInfoById(map);
    }

    /**
     * Supplies the rows whose DM and MC entries exportCheckData uses as sheet codes and names when
     * no djlx filter is given.
     */
    @Override
    public List<Map<String, String>> getDjlx() {
        return dataExtractionMapper.getDjlx();
    }

    @Override
    public List<Map<String, Object>> getSjzjLog(Map<String, String> map) {
        return  dataExtractionMapper.getSjzjLogByPage(map);
    }

    @Override
    public void insertZjLog(Map<String, Object> map) {
        dataExtractionMapper.insertZjLog(map);
    }

    @Override
    public void updateZjlog(Map<String, Object> map) {
         dataExtractionMapper.updateZjlog(map);
    }

    @Override
    public Map<String, String> countDataExtraction(Map<String, String> map) {
        return dataExtractionMapper.countDataExtraction(map);
    }

    @Override
    public String getCqpcSequence() {
        return dataExtractionMapper.getCqpcSequence();
    }

    @Override
    public Map<String, Object> getJcjgByYwh(Map<String, String> paraMap) {
        return dataExtractionMapper.getJcjgByYwh(paraMap);
    }

    /**
     * Exports check results. If map contains djlx, it must hold parallel String arrays under djlx
     * and djlxmc (codes and sheet names); otherwise every row from getDjlx is used. For each code
     * the query runs with a one-element djlx array, and a sheet is added only when rows come back.
     * Columns come from getChecekExportField with flag true.
     */
    @Override
    public void exportCheckData(HttpServletResponse response, Map<String, Object> map) throws IOException {
        String[] djlx=null;
        String egovConf = AppConfig.getProperty("egov.conf");
        //获得Excel模板地址
        String filePath = egovConf + "/platform/model.xlsx";
        filePath = XmlUtil.localPath(filePath);
        XSSFWorkbook wb;
        try (FileInputStream fis = new FileInputStream(filePath)) {
            wb = new XSSFWorkbook(fis);
        }
        try {
        List<Map<String, Object>> rowsList;
        // A single one-element array is reused for every query, so the mapper sees only the
        // current code. The caller's map is modified: after the call its djlx entry is this array
        // holding the last code tried.
        String[] djlxArray = new String[1];
        List<Map<String, String>> title=null;
        if(map.containsKey("djlx")){
            // The cast requires a String[]; a List or a comma-joined String under this key raises
            // ClassCastException.
            djlx=(String[])map.get("djlx");
            String[] djlxmc=(String[])map.get("djlxmc");
            int sheetNum = 1;//从第二个sheet页开始设置数据
            for (int i=0;i<djlx.length;i++){
                djlxArray[0]=djlx[i];
                map.put("djlx",djlxArray);
                rowsList = dataExtractionMapper.getChechResultByPage(map);
                // Skipping empty results keeps sheetNum equal to the next clone's index, since no
                // clone is made; for codes 100, 200 and 300 where only 200 and 300 have rows,
                // sheets land at indexes 1 and 2.
                if(!CollectionUtils.isEmpty(rowsList)){
                    title = getChecekExportField(djlx[i],true);
                    wb=exportExcel(wb,djlxmc[i], title, rowsList,sheetNum);
                    sheetNum++;
                }
            }
        }else{
            // Without a filter, each row of the code list supplies its DM value as the query code
            // and its MC value as the sheet name.
            List<Map<String, String>> djlxList = dataExtractionMapper.getDjlx();
            int sheetNum = 1;//从第二个sheet页开始设置数据
            for (int i=0;i<djlxList.size();i++){
                Map<String, String> temp = djlxList.get(i);
                djlxArray[0]= temp.get("DM");
                map.put("djlx",djlxArray);
                rowsList = dataExtractionMapper.getChechResultByPage(map);
                if(!CollectionUtils.isEmpty(rowsList)){
                    title = getChecekExportField(djlxArray[0],true);
                    wb=exportExcel(wb,temp.get("MC"), title, rowsList,sheetNum);
                    sheetNum++;
                }
            }
        }
        // The template is kept when it is the only sheet, that is when no code returned rows, so
        // the download is then the unfilled template.
        if (wb.getNumberOfSheets()>1) {
            wb.removeSheetAt(0);
        }
        Date now = new Date();
        // 新文件名
        String excelName = "质检结果";
        // Same filename encoding as exportExtractionData, with a different base name.
        String timeStr = new String(excelName.getBytes(), "iso-8859-1") + "_" +
                DateUtil.getDateFormat(now, "yyyyMMddHHmmss");
        response.setContentType("application/vnd.ms-excel");
        response.setHeader("Location", timeStr + ".xlsx");
        response.setHeader("Content-Disposition", "attachment; filename=" + timeStr + ".xlsx");
        OutputStream outputStream = response.getOutputStream();
        wb.write(outputStream);
        outputStream.close();
        } finally {
            wb.close();
        }
    }

    /**
     * @param djlx 登记类型
     * @param flag 是否包括质检信息
     */
    public List<Map<String, String>> getChecekExportField(String djlx, boolean flag) {
        // Builds the column layout as an ordered list of two-entry maps: key names the field read
        // from each record map and value is the header text. Order is an optional CQPC column when
        // flag is true, eight columns shared by all codes, the code-specific columns from the
        // switch, then four quality-check columns when flag is true. For djlx "300" with flag true
        // that is 1 + 8 + 5 + 4 = 18 columns; with flag false it is 13.
        List<Map<String, String>> title = new ArrayList<>();
        Map<String, String> titleMap = new HashMap<>(3);
        if(flag) {
            titleMap = new HashMap<>(3);
            titleMap.put("key", "CQPC");
            titleMap.put("value", "抽取批次号");
            title.add(titleMap);
        }
        // A fresh map is made before each column; reusing one map would make every list entry the
        // same object and every header identical.
        titleMap = new HashMap<>(3);
        titleMap.put("key", "QHMC");
        titleMap.put("value", "行政区");
        title.add(titleMap);
        titleMap = new HashMap<>(3);
        titleMap.put("key", "BH");
        titleMap.put("value", "受理号");
        title.add(titleMap);
        titleMap = new HashMap<>(3);
        titleMap.put("key", "BDCDYH");
        titleMap.put("value", "不动产单元号");
        title.add(titleMap);
        //业务信息-权利人
        titleMap = new HashMap<>(3);
        titleMap.put("key", "QLR");
        titleMap.put("value", "权利人");
        title.add(titleMap);
        //业务信息-权利人证件号
        titleMap = new HashMap<>(3);
        titleMap.put("key", "ZJH");
        titleMap.put("value", "权利人证件号");
        title.add(titleMap);
        //申请类型
        titleMap = new HashMap<>(3);
        titleMap.put("key", "SQLXMC");
        titleMap.put("value", "申请类型");
        title.add(titleMap);
        //登簿人
        titleMap = new HashMap<>(3);
        titleMap.put("key", "DBR");
        titleMap.put("value", "登簿人");
        title.add(titleMap);
        titleMap = new HashMap<>(3);
        //登记时间djsj
        titleMap.put("key", "DJSJ");
        titleMap.put("value", "登记时间");
        title.add(titleMap);
        // A switch on a String calls hashCode, so a null djlx throws NullPointerException here; an
        // unrecognized code falls to the empty default and adds no extra columns.
        switch (djlx) {
            case "100":
                titleMap = new HashMap<>(3);
                titleMap.put("key", "QLLXMC");
                titleMap.put("value", "权利类型");
                title.add(titleMap);
                titleMap = new HashMap<>(3);
                titleMap.put("key", "ZL");
                titleMap.put("value", "坐落");
                title.add(titleMap);
                titleMap = new HashMap<>(3);
                titleMap.put("key", "BDCQZH");
                titleMap.put("value", "不动产权证号");
                title.add(titleMap);
                //坐落
                titleMap = new HashMap<>(3);
                titleMap.put("key", "ZL");
                titleMap.put("value", "坐落");
                title.add(titleMap);
                titleMap = new HashMap<>(3);
                //受理时间
                titleMap.put("key", "SLSJ");
                titleMap.put("value", "受理时间");
                title.add(titleMap);
                titleMap = new HashMap<>(3);
                //办结时间
                titleMap.put("key", "BJSJ");
                titleMap.put("value", "办结时间");
                title.add(titleMap);
                break;
            case "200":
                //义务人
                titleMap = new HashMap<>(3);
                titleMap.put("key", "YWR");
                titleMap.put("value", "义务人");
                title.add(titleMap);
                titleMap = new HashMap<>(3);
                titleMap.put("key", "YWRZJH");
                titleMap.put("value", "义务人证件号");
                title.add(titleMap);
                titleMap = new HashMap<>(3);
                titleMap.put("key", "BDCQZH");
                titleMap.put("value", "不动产权证号");
                title.add(titleMap);
                //权利类型
                titleMap = new HashMap<>(3);
                titleMap.put("key", "QLLXMC");
                titleMap.put("value", "权利类型");
                title.add(titleMap);
                //坐落
                titleMap = new HashMap<>(3);
                titleMap.put("key", "ZL");
                titleMap.put("value", "坐落");
                title.add(titleMap);
                titleMap = new HashMap<>(3);
                //证书编号
                titleMap.put("key", "ZSBH");
                titleMap.put("value", "证书编号");
                title.add(titleMap);
                titleMap = new HashMap<>(3);
                //受理时间
                titleMap.put("key", "SLSJ");
                titleMap.put("value", "受理时间");
                title.add(titleMap);
                titleMap = new HashMap<>(3);
                //办结时间
                titleMap.put("key", "BJSJ");
                titleMap.put("value", "办结时间");
                title.add(titleMap);
                break;
            case "300":
                titleMap = new HashMap<>(3);
                titleMap.put("key", "QLLXMC");
                titleMap.put("value", "权利类型");
                title.add(titleMap);
                titleMap = new HashMap<>(3);
                titleMap.put("key", "BDCQZH");
                titleMap.put("value", "不动产权证号");
                title.add(titleMap);
                titleMap = new HashMap<>(3);
                //证书编号
                titleMap.put("key", "ZSBH");
                titleMap.put("value", "证书编号");
                title.add(titleMap);
                titleMap = new HashMap<>(3);
                //受理时间
                titleMap.put("key", "SLSJ");
                titleMap.put("value", "受理时间");
                title.add(titleMap);
                titleMap = new HashMap<>(3);
                //办结时间
                titleMap.put("key", "BJSJ");
                titleMap.put("value", "办结时间");
                title.add(titleMap);
                break;
            case "400":
                titleMap = new HashMap<>(3);
                titleMap.put("key", "QLLXMC");
                titleMap.put("value", "权利类型");
                title.add(titleMap);
                titleMap = new HashMap<>(3);
                titleMap.put("key", "ZL");
                titleMap.put("value", "坐落");
                title.add(titleMap);
                titleMap = new HashMap<>(3);
                titleMap.put("key", "BDCQZH");
                titleMap.put("value", "不动产权证号");
                title.add(titleMap);
                //受理时间
                titleMap = new HashMap<>(3);
                titleMap.put("key", "SLSJ");
                titleMap.put("value", "受理时间");
                title.add(titleMap);
                titleMap = new HashMap<>(3);
                //办结时间
                titleMap.put("key", "BJSJ");
                titleMap.put("value", "办结时间");
                title.add(titleMap);
                break;
            case "500":
                titleMap = new HashMap<>(3);
                titleMap.put("key", "QLLXMC");
                titleMap.put("value", "权利类型");
                title.add(titleMap);
                titleMap = new HashMap<>(3);
                //坐落
                titleMap.put("key", "ZL");
                titleMap.put("value", "坐落");
                title.add(titleMap);
                titleMap = new HashMap<>(3);
                titleMap.put("key", "BDCQZH");
                titleMap.put("value", "不动产权证号");
                title.add(titleMap);
                titleMap = new HashMap<>(3);
                //证书编号
                titleMap.put("key", "ZSBH");
                titleMap.put("value", "证书编号");
                title.add(titleMap);
                titleMap = new HashMap<>(3);
                //受理时间
                titleMap.put("key", "SLSJ");
                titleMap.put("value", "受理时间");
                title.add(titleMap);
                titleMap = new HashMap<>(3);
                //办结时间
                titleMap.put("key", "BJSJ");
                titleMap.put("value", "办结时间");
                title.add(titleMap);
                break;
            case "600":
                titleMap = new HashMap<>(3);
                titleMap.put("key", "QLLXMC");
                titleMap.put("value", "权利类型");
                title.add(titleMap);
                titleMap = new HashMap<>(3);
                //坐落
                titleMap.put("key", "ZL");
                titleMap.put("value", "坐落");
                title.add(titleMap);
                titleMap = new HashMap<>(3);
                titleMap.put("key", "BDCQZH");
                titleMap.put("value", "不动产权证号");
                title.add(titleMap);
                titleMap = new HashMap<>(3);
                //证书编号
                titleMap.put("key", "ZSBH");
                titleMap.put("value", "证书编号");
                title.add(titleMap);
                titleMap = new HashMap<>(3);
                //受理时间
                titleMap.put("key", "SLSJ");
                titleMap.put("value", "受理时间");
                title.add(titleMap);
                titleMap = new HashMap<>(3);
                //办结时间
                titleMap.put("key", "BJSJ");
                titleMap.put("value", "办结时间");
                title.add(titleMap);
                break;
            case "700":
                titleMap = new HashMap<>(3);
                titleMap.put("key", "QLLXMC");
                titleMap.put("value", "权利类型");
                title.add(titleMap);
                titleMap = new HashMap<>(3);
                //坐落
                titleMap.put("key", "ZL");
                titleMap.put("value", "坐落");
                title.add(titleMap);
                titleMap = new HashMap<>(3);
                titleMap.put("key", "BDCQZH");
                titleMap.put("value", "不动产权证号");
                title.add(titleMap);
                titleMap = new HashMap<>(3);
                //证书编号
                titleMap.put("key", "ZSBH");
                titleMap.put("value", "证书编号");
                title.add(titleMap);
                titleMap = new HashMap<>(3);
                //受理时间
                titleMap.put("key", "SLSJ");
                titleMap.put("value", "受理时间");
                title.add(titleMap);
                titleMap = new HashMap<>(3);
                //办结时间
                titleMap.put("key", "BJSJ");
                titleMap.put("value", "办结时间");
                title.add(titleMap);
                break;
            // This case is the only one without SLSJ and BJSJ columns; it adds eleven
            // code-specific keys, six beginning with CF and five beginning with JF.
            case "800":
                //查封机关CFJG
                titleMap = new HashMap<>(3);
                titleMap.put("key", "CFJG");
                titleMap.put("value", "查封机关");
                title.add(titleMap);
                //查封范围CFFW
                titleMap = new HashMap<>(3);
                titleMap.put("key", "CFFW");
                titleMap.put("value", "查封范围");
                title.add(titleMap);
                titleMap = new HashMap<>(3);
                //查封文件
                titleMap.put("key", "CFWJ");
                titleMap.put("value", "查封文件");
                title.add(titleMap);
                titleMap = new HashMap<>(3);
                //查封文号CFWH
                titleMap.put("key", "CFWH");
                titleMap.put("value", "查封文号");
                title.add(titleMap);
                //查封期始时间CFQSSJ
                titleMap = new HashMap<>(3);
                titleMap.put("key", "CFQSSJ");
                titleMap.put("value", "查封开始时间");
                title.add(titleMap);
                //查封结束时间CFJSSJ
                titleMap = new HashMap<>(3);
                titleMap.put("key", "CFJSSJ");
                titleMap.put("value", "查封结束时间");
                title.add(titleMap);



                titleMap = new HashMap<>(3);
                //解封机关JFJG
                titleMap.put("key", "JFJG");
                titleMap.put("value", "解封机关");
                title.add(titleMap);
                titleMap = new HashMap<>(3);
                //解封文件 JFWJ
                titleMap.put("key", "JFWJ");
                titleMap.put("value", "解封文件");
                title.add(titleMap);
                titleMap = new HashMap<>(3);
                //解封文号JFWH
                titleMap.put("key", "JFWH");
                titleMap.put("value", "解封文号");
                title.add(titleMap);
                titleMap = new HashMap<>(3);
                //解封登簿人JFDBR
                titleMap.put("key", "JFDBR");
                titleMap.put("value", "解封登簿人");
                title.add(titleMap);
                titleMap = new HashMap<>(3);
                //解封登簿时间JFDJSJ
                titleMap.put("key", "JFDJSJ");
                titleMap.put("value", "解封登簿时间");
                title.add(titleMap);
                break;
            case "900":
                titleMap = new HashMap<>(3);
                titleMap.put("key", "QLLXMC");
                titleMap.put("value", "权利类型");
                title.add(titleMap);
                titleMap = new HashMap<>(3);
                titleMap.put("key", "ZL");
                titleMap.put("value", "坐落");
                title.add(titleMap);
                titleMap = new HashMap<>(3);
                titleMap.put("key", "BDCQZH");
                titleMap.put("value", "不动产权证号");
                title.add(titleMap);
                //证书编号
                titleMap = new HashMap<>(3);
                titleMap.put("key", "ZSBH");
                titleMap.put("value", "证书编号");
                title.add(titleMap);
                titleMap = new HashMap<>(3);
                //受理时间
                titleMap.put("key", "SLSJ");
                titleMap.put("value", "受理时间");
                title.add(titleMap);
                titleMap = new HashMap<>(3);
                //办结时间
                titleMap.put("key", "BJSJ");
                titleMap.put("value", "办结时间");
                title.add(titleMap);
                break;
            // DYJR is rendered by exportExcel only when the record holds a String or BigDecimal;
            // other numeric types print as an empty cell, and DYKSSJ and DYJSSJ print as
            // yyyy-MM-dd when they hold Date values.
            case "1000":
                //义务
                titleMap = new HashMap<>(3);
                titleMap.put("key", "YWR");
                titleMap.put("value", "义务人");
                title.add(titleMap);
                titleMap = new HashMap<>(3);
                titleMap.put("key", "YWRZJH");
                titleMap.put("value", "义务人证件号");
                title.add(titleMap);
                //抵押方式 DYFSMC
                titleMap = new HashMap<>(3);
                titleMap.put("key", "DYFSMC");
                titleMap.put("value", "抵押方式");
                title.add(titleMap);
                //抵押金额DYJR
                titleMap = new HashMap<>(3);
                titleMap.put("key", "DYJR");
                titleMap.put("value", "抵押金额");
                title.add(titleMap);
                //抵押开始 DYKSSJ
                titleMap = new HashMap<>(3);
                titleMap.put("key", "DYKSSJ");
                titleMap.put("value", "抵押开始日期");
                title.add(titleMap);
                //抵押结束 DYJSSJ
                titleMap = new HashMap<>(3);
                titleMap.put("key", "DYJSSJ");
                titleMap.put("value", "抵押结束日期");
                title.add(titleMap);
                titleMap = new HashMap<>(3);
                titleMap.put("key", "BDCDJZMH");
                titleMap.put("value", "不动产登记证明号");
                title.add(titleMap);

                //坐落
                titleMap = new HashMap<>(3);
                titleMap.put("key", "ZL");
                titleMap.put("value", "坐落");
                title.add(titleMap);
                //证书编号
                titleMap = new HashMap<>(3);
                titleMap.put("key", "ZSBH");
                titleMap.put("value", "证书编号");
                title.add(titleMap);
                titleMap = new HashMap<>(3);
                //受理时间
                titleMap.put("key", "SLSJ");
                titleMap.put("value", "受理时间");
                title.add(titleMap);
                titleMap = new HashMap<>(3);
                //办结时间
                titleMap.put("key", "BJSJ");
                titleMap.put("value", "办结时间");
                title.add(titleMap);
                break;
            default:
        }
        // The check columns come after any code-specific ones, so their position in the sheet
        // shifts with djlx.
        if(flag) {
            titleMap = new HashMap<>(3);
            titleMap.put("key", "ZJR");
            titleMap.put("value", "质检人");
            title.add(titleMap);
            titleMap = new HashMap<>(3);
            titleMap.put("key", "ZJSJ");
            titleMap.put("value", "质检时间");
            title.add(titleMap);
            titleMap = new HashMap<>(3);
            titleMap.put("key", "ZJYJ");
            titleMap.put("value", "质检意见");
            title.add(titleMap);
            titleMap = new HashMap<>(3);
            titleMap.put("key", "ZJZTMC");
            titleMap.put("value", "质检状态");
            title.add(titleMap);
        }
        return title;
    }

}
