/*
 * Serves the quality-check extraction pages. A request picks registration types, regions, a date
 * range and a ratio; the controller turns these into one parameter map per extraction process,
 * writes an extraction log row and passes the processes to the service. Clients then poll process
 * state by code, page the extracted rows by type, batch number and time, and record a check
 * verdict per row, which is inserted or updated depending on whether one already exists. Check
 * results and extraction logs can be paged with optional filters or exported, and the log export
 * builds its workbook here from a template file. The extraction response carries the log id, time
 * and batch number that the later paging and export calls send back.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.platform.service.JgDataExtractionService;
import cn.syvatec.realestate.supervise.platform.utils.DateUtil;
import cn.syvatec.realestate.supervise.platform.utils.XmlUtil;
import cn.syvatec.realestate.supervise.utils.OperationalLogUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gtis.common.util.UUIDGenerator;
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

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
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
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
* @description: 数据抽取（质检接口）
*/
@RequestMapping("/api/v1/data/extraction")
@Controller
public class JgDataExtractionController extends QueryBaseInfoController {
    private static final Logger logger = LoggerFactory.getLogger(JgDataExtractionController.class);

    @Autowired
    private JgDataExtractionService jgDataExtractionService;
    @Autowired
    private Repo repository;

    /**
     * @description：抽取数据接口
     */
    @RequestMapping(value = "/dataExtraction")
    @ResponseBody
    public Map<String,String> dataExtraction(HttpServletRequest request, String param) {
        // The param JSON must carry djlxList, kssj, jssj, cqbl and qhdm; a missing qhdm, cqbl or
        // djlxList makes the split, the Double parse or the loop fail with an exception.
        JSONObject object = JSONObject.parseObject(param);
        JSONArray djlxArray = object.getJSONArray("djlxList");
        Map<String, Map<String,String>> excuteTrans = new HashMap<>();
        Map<String,String> map = new HashMap<>();
        map.put("kssj", object.getString("kssj"));
        map.put("jssj", object.getString("jssj"));
        map.put("cqbl", object.getString("cqbl"));
        // Region codes are joined into the form an IN list needs once it is wrapped in outer
        // quotes: "3201,,3202" skips the blank entry and becomes "3201','3202".
        String[] qhdmArray = object.getString("qhdm").split(",");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < qhdmArray.length; i++) {
            if (StringUtils.isNotBlank(qhdmArray[i])) {
                //单引号转义，防止拼接进SQL时被注入
                sb.append(qhdmArray[i].replace("'", "''")).append("','");
            }
        }
        String qhdm = sb.toString();
        // Drops the trailing three-character separator "','". At least one non-blank code is
        // needed, or the end index goes negative and substring throws.
        qhdm = qhdm.substring(0, qhdm.length() - 3);
        map.put("qhdm", qhdm);
        // The time part uses hyphens too. This exact string is returned to the client and comes
        // back to getExtractionData as the cqsj filter, so it has to return unchanged.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");
        String cqsj = sdf.format(new Date());
        map.put("cqsj", cqsj);
        SimpleDateFormat sd = new SimpleDateFormat("yyyyMMdd");
        String cqpcSeq = jgDataExtractionService.getCqpcSequence();
        // The batch number is today's date as yyyyMMdd followed by the service's sequence value,
        // so batches from the same day share the date prefix.
        String cqpc = sd.format(new Date())+cqpcSeq;
        map.put("cqpc",cqpc);
        Map<String,Object> logMap = new HashMap<>(6);
        String zdcqs = object.getString("zdcqs");
        // A blank maximum count means no limit: the processes get Integer.MAX_VALUE (2147483647),
        // while the log entry gets null.
        if(StringUtils.isBlank(zdcqs)){
            zdcqs = String.valueOf(Integer.MAX_VALUE);
            logMap.put("zdcqs",null);
        }else {
            logMap.put("zdcqs",zdcqs);
        }
        map.put("zdcqs",zdcqs);
        String cqtj = "";
        // One entry per registration type, keyed by its transCode, so two types sharing a
        // transCode leave only the later one. Type names are concatenated with no separator into
        // the log's cqtj.
        for (int i = 0; i < djlxArray.size(); i++) {
            JSONObject jo = djlxArray.getJSONObject(i);
            //每个抽取流程使用各自的参数副本
            Map<String,String> transParam = new HashMap<>(map);
            transParam.put("djlx", jo.getString("djlx"));
            cqtj = cqtj + jo.getString("djlxmc");
            excuteTrans.put(jo.getString("transCode"), transParam);
        }
        //保存抽取日志-质检抽取
        UserAuthDTO userAuthDTO = getCurrentUser(request);
        String id = UUIDGenerator.generate18();
        logMap.put("id",id);
        logMap.put("czsj",object.getString("kssj")+"~"+object.getString("jssj"));
        logMap.put("cqtj",cqtj);
        logMap.put("ip",getIpAddr(request));
        // Requires a logged-in user, since the user name is read straight from getCurrentUser's
        // result.
        logMap.put("czyh",userAuthDTO.getXtUser().getUserName());
        logMap.put("cqpc",cqpc);
        logMap.put("cqsj",cqsj);
        logMap.put("xzq",object.getString("qhmc"));
        // cqbl arrives as a fraction and is logged as a percentage string: "0.5" gives 0.5*100 =
        // 50.0 and is stored as "50.0%".
        logMap.put("cqbl",Double.valueOf(object.getString("cqbl"))*100+"%");
        // The log row is written before the processes start, so it exists even if the extraction
        // itself fails. Its cqzl total is filled in later by getExtractionData.
        jgDataExtractionService.insertZjLog(logMap);
        Map<String,String> result = jgDataExtractionService.dataExtraction(excuteTrans);
        // The log id, time and batch number are added to the service's result so the client can
        // pass them to the paging and export calls.
        result.put("id",id);
        result.put("cqsj",cqsj);
        result.put("cqpc",cqpc);
        return result;
    }

    /**
     * @description：判断抽取流程是成功结束
     */
    @RequestMapping(value = "/volidTrans")
    @ResponseBody
    public Map<String, Boolean> getTransState(String param) {
        JSONObject object = JSONObject.parseObject(param);
        JSONArray array = object.getJSONArray("transCodes");
        List<String> transCodesList = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            // Each element is taken in its string form, so numeric codes work as well as strings.
            transCodesList.add(array.get(i).toString());
        }
        return jgDataExtractionService.getTransState(transCodesList);
    }
    /**
     * @description：根据登记类型获取抽取数据
     */
    @RequestMapping(value = "/getExtractionData")
    @ResponseBody
    public Object getExtractionData(Pageable pageable, String djlx,  String cqsj,String id, String cqpc) {
        Map<String,String> map = new HashMap<>(5);
        map.put("djlx", djlx);
        map.put("cqsj",cqsj);
        map.put("cqpc",cqpc);
        // Every page request recounts the batch and writes the TOTAL value into the log row with
        // the given id, so the log's cqzl holds the most recent count.
        Map<String,String> totalMap = jgDataExtractionService.countDataExtraction(map);
        Map<String, Object>  logMap = new HashMap<>(4);
        logMap.put("cqzl",totalMap.get("TOTAL"));
        logMap.put("id",id);
        jgDataExtractionService.updateZjlog(logMap);
        return repository.selectPaging("getExtractionDataByPage", map, pageable);
    }
     /**
     * @description：根据业务号获取检查结果
     */
    @RequestMapping(value = "/getJcjgByYwh")
    @ResponseBody
    public Object getExtractionData(String id) {
        // A blank id returns null without calling the service.
        if(StringUtils.isBlank(id)){
            return null;
        }
        Map<String, String> map = new HashMap<>(1);
        map.put("id", id);
        return jgDataExtractionService.getJcjgByYwh(map);
    }
    /**
     * @description：获取检查结果
     */
    @RequestMapping(value = "/getChechResult")
    @ResponseBody
    public Object getChechResult(Pageable pageable, String bh, String djlx, String qhdm, String zl, String zjr,
                                 String zjzt,  String kssj, String jssj, String cqpc, String qlr) {
        // Only non-blank filters enter the map. djlx is split on commas into an array, so "a,b"
        // gives two types.
        Map<String,Object> map = new HashMap<>(10);
        if(StringUtils.isNotBlank(bh)){
            map.put("bh",bh);
        }
        if(StringUtils.isNotBlank(djlx)){
            String[] djlxArray = djlx.split(",");
            map.put("djlx",djlxArray);
        }
        if(StringUtils.isNotBlank(qhdm)){
            map.put("qhdm",qhdm);
        }
        if(StringUtils.isNotBlank(zl)){
            map.put("zl",zl);
        }
        if(StringUtils.isNotBlank(zjr)){
            map.put("zjr",zjr);
        }
        if(StringUtils.isNotBlank(zjzt)){
            map.put("zjzt",zjzt);
        }
        if(StringUtils.isNotBlank(kssj)){
            map.put("kssj",kssj);
        }
        if(StringUtils.isNotBlank(jssj)){
            map.put("jssj",jssj);
        }
        if(StringUtils.isNotBlank(cqpc)){
            map.put("cqpc",cqpc);
        }
        if(StringUtils.isNotBlank(qlr)){
            map.put("qlr",qlr);
        }
        return repository.selectPaging("getChechResultByPage", map, pageable);
    }

    /**
     * @description：根据ID获取检查结果
     */
    @RequestMapping(value = "/getCheckResultById")
    @ResponseBody
    public Map<String,Object> getCheckResultById(String id) {
        Map<String, Object> map = new HashMap<>(2);
        map.put("id", id);
        // A blank id returns null before the service is called.
        if(StringUtils.isBlank(id)){
            return null;
        }
        return jgDataExtractionService.getCheckResultById(map);
    }
    /**
     * @description：保存检查结果
     */
    @RequestMapping(value = "/saveCheckInfo")
    @ResponseBody
    public Map<String, String> saveCheckInfo(HttpServletRequest request, String id, String zjzt, String zjyj) {
        Map<String, String> result = new HashMap<>(3);
        //获取登录用户
        UserAuthDTO userAuthDTO = getCurrentUser(request);
        Map<String, Object> map = new HashMap<>(6);
        map.put("id", id);
        map.put("zjzt", zjzt);
        map.put("zjyj", zjyj);
        map.put("zjsj", new Date());
        map.put("zjr", userAuthDTO.getXtUser().getUserName());
        //获取检查信息
        Map<String,Object> resultMap = jgDataExtractionService.getCheckInfoById(map);
        if(resultMap==null){
            //保存检查信息
            try {
                jgDataExtractionService.saveCheckInfo(map);
            } catch (Exception e) {
                result.put("code", "fail");
                result.put("msg", "失败");
                logger.error("msg",e);
                return result;
            }
        }else{
            //更新检查信息
            try {
                jgDataExtractionService.editCheckInfoById(map);
            } catch (Exception e) {
                result.put("code", "fail");
                result.put("msg", "失败");
                logger.error("msg",e);
                return result;
            }
        }
        result.put("code", "success");
        result.put("msg", "成功");
        return result;
    }
    /**
     * @description：根据登记类型导出抽取数据
     */
    @RequestMapping(value = "/exportExtractionData")
    @ResponseBody
    public void exportExtractionData(HttpServletResponse response, String djlx, String cqpc, String djlxmc, HttpServletRequest request) throws IOException{
        jgDataExtractionService.exportExtractionData(response,djlx,cqpc,djlxmc);
        // The operation log is written only when the service export returns without throwing.
        OperationalLogUtil.log(request, "1", "质检抽取", "综合监管系统");

    }
    /**
     * @description：质检结果导出
     */
    @RequestMapping(value = "/exportCheckResult")
    @ResponseBody
    public void exportCheckResult(HttpServletResponse response, String bh, String djlx, String qhdm, String zl, String zjr,
                                  String zjzt, String kssj,  String jssj, String cqpc, String djlxmc, String qlr){
        // Same filters as getChechResult, plus djlxmc, which is also split on commas into an
        // array.
        Map<String,Object> map = new HashMap<>(10);
        if(StringUtils.isNotBlank(bh)){
            map.put("bh",bh);
        }
        if(StringUtils.isNotBlank(djlx)){
            String[] djlxArray = djlx.split(",");
            map.put("djlx",djlxArray);
        }
        if(StringUtils.isNotBlank(djlxmc)){
            String[] djlxmcArray = djlxmc.split(",");
            map.put("djlxmc",djlxmcArray);
        }
        if(StringUtils.isNotBlank(qhdm)){
            map.put("qhdm",qhdm);
        }
        if(StringUtils.isNotBlank(zl)){
            map.put("zl",zl);
        }
        if(StringUtils.isNotBlank(zjr)){
            map.put("zjr",zjr);
        }
        if(StringUtils.isNotBlank(zjzt)){
            map.put("zjzt",zjzt);
        }
        if(StringUtils.isNotBlank(kssj)){
            map.put("kssj",kssj);
        }
        if(StringUtils.isNotBlank(jssj)){
            map.put("jssj",jssj);
        }
        if(StringUtils.isNotBlank(cqpc)){
            map.put("cqpc",cqpc);
        }
        if(StringUtils.isNotBlank(qlr)){
            map.put("qlr",qlr);
        }
        try {
            jgDataExtractionService.exportCheckData(response,map);
        } catch (IOException e) {
            logger.error("msg",e);
            // Once part of the file has been sent the status can no longer change, so reset and
            // 500 apply only to an uncommitted response.
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        }
    }


    /**
     * Fills the first sheet of the template model.xlsx under the egov.conf directory. Each title
     * entry gives header text under "value" and a row-map key under "key". Row 0 holds the
     * headers, and row map j fills row j+1, with column m taking the value of the m-th title key.
     */
    public void exportExcel(HttpServletResponse response, String excelName, List<Map<String,String>> title, List<Map<String,Object>> rowsList) throws IOException {
        String egovConf = AppConfig.getProperty("egov.conf");
        String filePath = egovConf + "/platform/model.xlsx";
        filePath = XmlUtil.localPath(filePath);
        //建立对于这个文件的对应模板文件
        XSSFWorkbook wb;
        // The template stream is closed as soon as the workbook is loaded. A missing or unreadable
        // template throws IOException here, before the try whose finally closes the workbook.
        try (FileInputStream fis = new FileInputStream(filePath)) {
            wb = new XSSFWorkbook(fis);
        }
        try {
            //修改sheet名称
            wb.setSheetName(0, excelName);
            XSSFSheet sheet = wb.getSheetAt(0);
            //样式设置
            CellStyle style = wb.createCellStyle();
            style.setAlignment(HorizontalAlignment.CENTER); // 左右居中
            style.setVerticalAlignment(VerticalAlignment.CENTER); // 上下居中
            //设置边框
            style.setBorderBottom(BorderStyle.THIN); //下边框
            style.setBorderTop(BorderStyle.THIN);//上边框
            style.setBorderLeft(BorderStyle.THIN);//左边框
            style.setBorderRight(BorderStyle.THIN);//右边框
            XSSFRow row;
            row = sheet.createRow(0);
            //添加标题栏
            if(CollectionUtils.isNotEmpty(title)){
                for(int i=0;i<title.size();i++){
                    row.createCell(i).setCellValue(title.get(i).get("value"));
                    row.getCell(i).setCellStyle(style);
                }
            }
            if(CollectionUtils.isNotEmpty(rowsList)) {
                // 创建行  创建列
                for (int j = 0; j < rowsList.size(); j++) {
                    Row datarow = sheet.createRow(j + 1);
                    // Columns follow the title list, so title must be non-empty whenever there are
                    // rows.
                    for (int m = 0; m < title.size(); m++) {
                        String textValue = "";
                        if (rowsList.get(j).get(title.get(m).get("key")) != null) {
                            Object value = rowsList.get(j).get(title.get(m).get("key"));
                            // 判断值的类型后进行强制类型转换
                            if (value instanceof Date) {
                                Date date = (Date) value;
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                textValue = sdf.format(date);
                            } else if (value instanceof String) {
                                textValue = (String) value;
                            } else if (value instanceof BigDecimal) {
                                textValue = String.valueOf(value);
                            } else {
                                textValue = "";
                            }
                        }
                        datarow.createCell(m).setCellValue(textValue);
                        datarow.getCell(m).setCellStyle(style);
                    }
                }
            }
            Date now  = new Date();
            // The name's bytes in the platform default charset are re-read as ISO-8859-1 so
            // non-ASCII characters pass into the header byte for byte. A yyyyMMddHHmmss timestamp
            // is then appended after an underscore.
            String timeStr = new String(excelName.getBytes(), "iso-8859-1") +"_"+ DateUtil.getDateFormat(now,"yyyyMMddHHmmss");
            response.setContentType("application/vnd.ms-excel");
            response.setHeader("Location", timeStr + ".xlsx");
            response.setHeader("Content-Disposition", "attachment; filename=" + timeStr + ".xlsx");
            OutputStream outputStream = response.getOutputStream();
            wb.write(outputStream);//写入excel
            outputStream.close();//关闭数据流
        } catch (Exception e) {
            logger.error("msg",e);
            throw new IOException(e);
        } finally {
            wb.close();
        }
    }

    /**
     * @description: 获取登记类型
     */
    @ResponseBody
    @RequestMapping(value = "/getDjlx")
    public List<Map<String,String>> getDjlx(){
        return jgDataExtractionService.getDjlx();
    }

    /**
     * @description：获取质检日志
     */
    @RequestMapping(value = "/getSjzjjLog")
    @ResponseBody
    public Object getSjzjjLog(Pageable pageable, String param, String czsj, String cqsj,String cqpc,String czyh,String ip,String cqtj) {
        // Only non-blank filters are added, and exportLog builds the same map.
        Map<String,String> map = new HashMap<>(2);
        if(StringUtils.isNotBlank(param)){
            map.put("param", param);
        }
        if(StringUtils.isNotBlank(czsj)){
            map.put("czsj", czsj);
        }
        if(StringUtils.isNotBlank(cqsj)){
            map.put("cqsj",cqsj);
        }
        if(StringUtils.isNotBlank(cqpc)){
            map.put("cqpc",cqpc);
        }
        if(StringUtils.isNotBlank(czyh)){
            map.put("czyh",czyh);
        }
        if(StringUtils.isNotBlank(ip)){
            map.put("ip",ip);
        }
        if(StringUtils.isNotBlank(cqtj)){
            map.put("cqtj",cqtj);
        }
        return repository.selectPaging("getSjzjLogByPage", map, pageable);
    }
    /**
     * @description：导出质检日志
     */
    @RequestMapping(value = "/exportLog")
    @ResponseBody
    public void exportLog(HttpServletResponse response, String param, String czsj, String cqsj,String cqpc,String czyh,String ip,String cqtj, HttpServletRequest request) {
        Map<String,String> map = new HashMap<>(2);
        if(StringUtils.isNotBlank(param)){
            map.put("param", param);
        }
        if(StringUtils.isNotBlank(czsj)){
            map.put("czsj", czsj);
        }
        if(StringUtils.isNotBlank(cqsj)){
            map.put("cqsj",cqsj);
        }
        if(StringUtils.isNotBlank(cqpc)){
            map.put("cqpc",cqpc);
        }
        if(StringUtils.isNotBlank(czyh)){
            map.put("czyh",czyh);
        }
        if(StringUtils.isNotBlank(ip)){
            map.put("ip",ip);
        }
        if(StringUtils.isNotBlank(cqtj)){
            map.put("cqtj",cqtj);
        }
        // Keys are upper-case because they must equal the column keys in the maps returned by
        // getSjzjLog; a key that does not match leaves that column empty in every row.
        List<Map<String,String>> title= new ArrayList<>();
        Map<String,String > titleMap = new HashMap<>(3);
        titleMap= new HashMap<>(3);
        titleMap.put("key","CQPC");
        titleMap.put("value","抽取批次号");
        title.add(titleMap);
        titleMap = new HashMap<>(3);
        titleMap.put("key","CQSJ");
        titleMap.put("value","操作时间");
        title.add(titleMap);
        titleMap = new HashMap<>(3);
        titleMap.put("key","CQTJ");
        titleMap.put("value","登记类型");
        title.add(titleMap);
        titleMap = new HashMap<>(3);
        titleMap.put("key","XZQ");
        titleMap.put("value","行政区");
        title.add(titleMap);
        titleMap = new HashMap<>(3);
        titleMap.put("key","CZSJ");
        titleMap.put("value","登簿时间段");
        title.add(titleMap);
        titleMap = new HashMap<>(3);
        titleMap.put("key","CQBL");
        titleMap.put("value","抽取比例");
        title.add(titleMap);
        titleMap = new HashMap<>(3);
        titleMap.put("key","ZDCQS");
        titleMap.put("value","最大抽取数");
        title.add(titleMap);
        titleMap = new HashMap<>(3);
        titleMap.put("key","CQZL");
        titleMap.put("value","结果总量");
        title.add(titleMap);
        titleMap = new HashMap<>(3);
        titleMap.put("key","CZYH");
        titleMap.put("value","操作用户");
        title.add(titleMap);
        titleMap = new HashMap<>(3);
        titleMap.put("key","IP");
        titleMap.put("value","登录IP地址");
        title.add(titleMap);
        String excelName = "质检日志";
        List<Map<String,Object>> rowsList = jgDataExtractionService.getSjzjLog(map);
        // The operation log is recorded only after the workbook was written. On failure an
        // uncommitted response is reset to status 500.
        try {
            exportExcel(response,excelName,title,rowsList);
            OperationalLogUtil.log(request, "1", "质检日志", "综合监管系统");
        }catch (IOException e){
            logger.error("msg",e);
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        }
    }



    /**
     * 获取登录请求ip
     * @param request
     * @return
     */
    public static String getIpAddr(HttpServletRequest request){
        // Headers are tried in the order x-forwarded-for, Proxy-Client-IP, WL-Proxy-Client-IP,
        // each skipped when null, empty or "unknown" in any case, then the socket address is used.
        // An x-forwarded-for holding several comma-separated addresses is returned whole.
        String ip = request.getHeader("x-forwarded-for");
        if(ip == null || ip.length() == 0 || "unknown".equalsIgnoreCase(ip)) {
            ip = request.getHeader("Proxy-Client-IP");
        }
        if(ip == null || ip.length() == 0 || "unknown".equalsIgnoreCase(ip)) {
            ip = request.getHeader("WL-Proxy-Client-IP");
        }
        if(ip == null || ip.length() == 0 || "unknown".equalsIgnoreCase(ip)) {
            ip = request.getRemoteAddr();
        }
        return ip;
    }
}
