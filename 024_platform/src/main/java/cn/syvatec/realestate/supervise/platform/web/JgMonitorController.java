/*
 * Spring MVC controller under /api/v1/monitorData that turns optional request parameters into
 * parameter maps and passes them to MonitorService, to named Repo paging queries or to
 * ZdObjectMapper, returning their results as response bodies. Several endpoints narrow results by
 * the current user's first region, using the QHJB level that monitorService.getXzq reports for it.
 * The level reported for the superclass field regionQhdm decides which paged rule-result query
 * runs. Dictionary endpoints resolve a table name against the configured list from
 * monitorService.getTableName before changing rows, and attachment endpoints store uploads under
 * the fileUploadPath setting, named by a UUIDGenerator id. Result exports build an ordered list of
 * key/header pairs and hand it with the rows to exportExcel, which fills the first sheet of a
 * template workbook and streams it back.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.entity.JgResult;
import cn.syvatec.realestate.supervise.entity.JgResultAttachment;
import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.platform.dao.ZdObjectMapper;
import cn.syvatec.realestate.supervise.platform.service.ExcelExportService;
import cn.syvatec.realestate.supervise.platform.service.MonitorService;
import cn.syvatec.realestate.supervise.platform.utils.DateUtil;
import cn.syvatec.realestate.supervise.platform.utils.ParamMapKeyEnum;
import cn.syvatec.realestate.supervise.utils.CommonsMultipartFileUtil;
import cn.syvatec.realestate.supervise.utils.OperationalLogUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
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
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/**
 * @Description: 监管数据controller
 **/
@Controller
@RequestMapping("/api/v1/monitorData")
public class JgMonitorController extends QueryBaseInfoController {

    /**
     * Receives the error traces of the caught service failures and the timing line written by
     * getRuleResult.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(MonitorDataController.class);

    /**
     * Runs a named paged statement from a statement id, a parameter object and the request's
     * Pageable; used by the log, rule-result, dictionary and check-result list endpoints.
     */
    @Autowired
    private Repo repository;

    /**
     * Handles nearly every lookup and write here: region levels, rule results, dictionary rows,
     * check results and attachments.
     */
    @Autowired
    private MonitorService monitorService;

    /**
     * Writes the rule-log export straight to the HTTP response.
     */
    @Autowired
    private ExcelExportService excelExportService;

    /**
     * Reads whole dictionary tables by a tableName parameter for the qllx and fwyt list endpoints.
     */
    @Autowired
    private ZdObjectMapper zdObjectMapper;


    /**
     * 查询执行日志
     * @param pageable
     * @param ruleType
     * @param kssj
     * @param jssj
     * @param ruleStatue
     * @return
     */
    @ResponseBody
    @RequestMapping("/getLog")
    public Object getLogPages(Pageable pageable, String ruleType,String kssj,String jssj,String ruleStatue) {
        // Blank filters are left out instead of being stored as empty strings, so
        // getJgRuleLogByPage sees a key only when the caller gave a value.
        Map<String, String> param = new HashMap<>(4);
        if(StringUtils.isNotBlank(ruleType)){
            param.put("ruleType",ruleType);
        }

        if(StringUtils.isNotBlank(kssj)){
            param.put("kssj",kssj);
        }

        if(StringUtils.isNotBlank(jssj)){
            param.put("jssj",jssj);
        }

        if(StringUtils.isNotBlank(ruleStatue)){
            param.put("ruleStatue",ruleStatue);
        }

        // page and size come from the Pageable bound from the request; the filter map is the
        // statement parameter.
        return repository.selectPaging("getJgRuleLogByPage",param, pageable);
    }


    /**
     * 导出执行日志列表
     * @param response
     * @param ruleType
     * @throws IOException
     */
    @ResponseBody
    @RequestMapping("/exportLog")
    public void exportRuleLog(HttpServletResponse response, String ruleType,String kssj,String jssj,String ruleStatue,HttpServletRequest request) throws IOException {

        // Uses the same four optional filters as getLogPages, so an export holds the same rows as
        // the list the user was viewing.
        Map<String,String> param = new HashMap<>(3);

        if(StringUtils.isNotBlank(ruleType)){
            param.put("ruleType",ruleType);
        }

        if(StringUtils.isNotBlank(kssj)){
            param.put("kssj",kssj);
        }

        if(StringUtils.isNotBlank(jssj)){
            param.put("jssj",jssj);
        }

        if(StringUtils.isNotBlank(ruleStatue)){
            param.put("ruleStatue",ruleStatue);
        }

        // The service writes the file into the response; the operational log is written
        // afterwards, so an IOException from the export skips the log entry.
        excelExportService.exportRuleLog(response,param);
        OperationalLogUtil.log(request, "1", "监管执行日志", "综合监管系统");

    }

    /**
     * 获取监管规则结果数据
     *
     * @param pageable
     * @param ruleType    规则类别
     * @param ruleName    规则名称
     * @param kssj        登簿开始时间
     * @param jssj        登簿结束时间
     * @param message     规则内容
     * @param qhdm        区划代码
     * @param isDetail    统计明细标识
     * @param resultState 规则状态
     * @return
     */
    @RequestMapping("/getRuleResult")
    @ResponseBody
    public Object getRuleResult(Pageable pageable, HttpServletRequest request, String ruleType, String ruleName, String kssj, String jssj, String message, String qhdm, String isDetail, String
            resultState, String city, String ruleLevel, String bdcdyh) {

        // start1, start2 and endtime are logged together at the end, separating the time spent
        // building the filter map from the time of the paged query.
        long start1 = System.currentTimeMillis();

        // getCurrentUser comes from the superclass; a null result is handled below by skipping the
        // region restriction.
        UserAuthDTO userAuthDTO = getCurrentUser(request);
        Map<String, Object> map = new HashMap<>(11);

        //非获取市级行政区划数据，则走以下判断
        if (StringUtils.isBlank(isDetail) && userAuthDTO != null && !userAuthDTO.getIsAdmin()) {

            // Reached only for non-admin users when isDetail is blank; the first region in the
            // list is treated as the user's own, and its QHJB from getXzq chooses the filter
            // shape.
            List<Map<String, Object>> regionList = userAuthDTO.getRegions();
            //不为空 则根据当前用户所属行政区划过滤
            if (CollectionUtils.isNotEmpty(regionList)) {
                Map<String, String> param = new HashMap<>(3);
                // The first region map must carry a qhdm entry, because toString() on a missing
                // value throws NullPointerException.
                String xzq = regionList.get(0).get("qhdm").toString();
                param.put("qhdm", xzq);
                Map<String, String> resultMap = monitorService.getXzq(param);
                //如果是县级行政用户
                if ("县级".equals(resultMap.get("QHJB"))) {
                    // A "县级" user passes the whole region list as xzq, so the query can match any
                    // region the user holds.
                    map.put("qhjb", "县级");
                    map.put("xzq", regionList);

                }
                else if ("市级".equals(resultMap.get("QHJB"))) {
                    //如果是市级行政用户，将全部县级查询出来进行过滤
                    map.put("qhjb", "市级");
                    // A "市级" user gets xzq as a one-element list holding just the user's own code,
                    // in the same list-of-maps shape the county branch uses; any other level adds
                    // neither qhjb nor xzq.
                    List<Map<String, String>> list = new ArrayList<>();
                    Map<String, String> temp = new HashMap<>(2);
                    temp.put("qhdm", xzq);
                    list.add(temp);
                    map.put("xzq", list);

                }
            }
        }

        //判断系统级别
        String xtjb = "";
        // The system level is read from regionQhdm in the superclass, not from the user; a QHJB
        // other than "省级" or "市级" leaves xtjb empty.
        Map<String, String> paramMap = new HashMap<>(3);
        paramMap.put("qhdm", regionQhdm);
        Map<String, String> result = monitorService.getXzq(paramMap);
        if ("省级".equals(result.get("QHJB"))) {

            //如果是省级系统
            xtjb = "省级";

        }
        else if ("市级".equals(result.get("QHJB"))) {

            //如果是市级系统
            xtjb = "市级";
        }
        // xtjb is always put, even when empty, so the statement can test it as well.
        map.put("xtjb", xtjb);

        // city goes in as fdm first; a qhdm whose level is "市级" overwrites fdm below, so qhdm wins
        // when both are sent.
        if (StringUtils.isNotBlank(city)) {
            map.put("fdm", city);
        }
        // qhdm is sorted by its own level: a "市级" code goes under fdm, a "县级" code under qhdm, and
        // a code of any other level adds no key at all.
        if (StringUtils.isNotBlank(qhdm)) {
            Map<String, String> param = new HashMap<>(3);
            param.put("qhdm", qhdm);
            Map<String, String> resultMap = monitorService.getXzq(param);
            if ("市级".equals(resultMap.get("QHJB"))) {
                map.put("fdm", qhdm);
            }
            else if ("县级".equals(resultMap.get("QHJB"))) {
                map.put("qhdm", qhdm);
            }
        }

        if (StringUtils.isNotBlank(ruleType)) {
            map.put("ruleType", ruleType);
        }



        // With isDetail set, the bounds go under dbkssj/dbjssj, and a value shorter than 10
        // characters gets "-01" appended, so a 7-character year-month turns into a 10-character
        // first day of that month.
        if (StringUtils.isNotBlank(isDetail)) {
            //如果获取DateBase数据  登簿时间暂时为string类型
            if (StringUtils.isNotBlank(kssj)) {
                if (kssj.length() < 10) {
                    kssj += "-01";
                }
                map.put("dbkssj", kssj);
            }
            if (StringUtils.isNotBlank(jssj)) {
                if (jssj.length() < 10) {
                    jssj += "-01";
                }
                map.put("dbjssj", jssj);
            }
        }
        else {
            //其他为date

            if (StringUtils.isNotBlank(kssj)) {
                // Without isDetail the raw strings go under the ParamMapKeyEnum KSSJ and JSSJ key
                // names, so the two modes feed different conditions in the statement.
                map.put(ParamMapKeyEnum.KSSJ.getParamKeyName(), kssj);
            }
            if (StringUtils.isNotBlank(jssj)) {
                map.put(ParamMapKeyEnum.JSSJ.getParamKeyName(), jssj);
            }

        }

        if (StringUtils.isNotBlank(message)) {
            map.put("message", message);
        }

        if (StringUtils.isNotBlank(ruleName)) {
            // ruleName is stored under the key ruleCode, so this parameter has to carry the rule's
            // code value.
            map.put("ruleCode", ruleName);
        }

        if (StringUtils.isNotBlank(resultState)) {
            map.put("resultState", resultState);
        }
        if (StringUtils.isNotBlank(bdcdyh)) {
            map.put("bdcdyh", bdcdyh);
        }
        //规则等级数据过滤
        if (StringUtils.isNotBlank(ruleLevel)) {
            map.put("ruleLevel", ruleLevel);
        }
        long start2 = System.currentTimeMillis();

        Object obj = null;
        // Only a "省级" system uses getRuleResultByPage; "市级" and an empty xtjb both fall through to
        // getCityRuleResultByPage.
        if (xtjb.equals("省级")) {

            obj = repository.selectPaging("getRuleResultByPage", map, pageable);
        }
        else {
            //市级系统获取view_db_result视图数据
            obj = repository.selectPaging("getCityRuleResultByPage", map, pageable);

        }

        long endtime = System.currentTimeMillis();

        // The three raw millisecond stamps are logged as they are, so the two durations are time2
        // minus time1 and time3 minus time2.
        LOGGER.info("监管执行结果时间记录，time1:{},time2:{},time3:{}", start1, start2, endtime);
        return obj;
    }


    /**
     * 获取监管规则
     *
     * @return
     */
    @RequestMapping("/getRule")
    @ResponseBody
    public List<Map<String, Object>> getRuleType() {

        // Passes the service's rule-type list through unchanged.
        return monitorService.getRuleType();
    }

    /**
     * 导出监管结果数据
     *
     * @param response
     * @param ruleType    规则类别
     * @param kssj        登簿开始时间
     * @param jssj        登簿结束时间
     * @param message     检查信息
     * @param qhdm        区划代码
     * @param ruleCode      规则名称
     * @param isDetail    统计明细标识
     * @param resultState 规则状态
     */
    @RequestMapping("/exportRuleResult")
    @ResponseBody
    public void exportRuleResult(HttpServletRequest request, HttpServletResponse response, String ruleType, String kssj, String jssj, String message, String qhdm, String ruleCode,
                                 String isDetail, String resultState, String city, String ruleLevel) {
        // Builds its map the same way getRuleResult does and then exports every matching row
        // instead of returning a page.
        UserAuthDTO userAuthDTO = getCurrentUser(request);
        Map<String, Object> map = new HashMap<>(3);
        String xzq = "";
        //非获取市级行政区划数据，则走以下判断
        if (StringUtils.isBlank(isDetail) && userAuthDTO != null && !userAuthDTO.getIsAdmin()) {

            List<Map<String, Object>> regionList = userAuthDTO.getRegions();
            //不为空 则根据当前用户所属行政区划过滤
            if (CollectionUtils.isNotEmpty(regionList)) {
                Map<String, String> param = new HashMap<>(3);
                // Unlike getRuleResult, the user's own code is kept in the outer xzq variable.
                xzq = regionList.get(0).get("qhdm").toString();
                param.put("qhdm", xzq);
                Map<String, String> resultMap = monitorService.getXzq(param);
                //如果是县级行政用户
                if ("县级".equals(resultMap.get("QHJB"))) {
                    map.put("qhjb", "县级");
                    map.put("xzq", regionList);

                }
                else if ("市级".equals(resultMap.get("QHJB"))) {
                    //如果是市级行政用户，将全部县级查询出来进行过滤
                    map.put("qhjb", "市级");
                    List<Map<String, String>> list = new ArrayList<>();
                    Map<String, String> temp = new HashMap<>(2);
                    temp.put("qhdm", xzq);
                    list.add(temp);
                    map.put("xzq", list);

                }
            }
        }


        //判断系统级别
        String xtjb = "";
        // Same system-level check as getRuleResult, again based on regionQhdm and not on the user.
        Map<String, String> paramMap = new HashMap<>(3);
        paramMap.put("qhdm", regionQhdm);
        Map<String, String> result = monitorService.getXzq(paramMap);
        if ("省级".equals(result.get("QHJB"))) {

            //如果是省级系统
            xtjb = "省级";

        }
        else if ("市级".equals(result.get("QHJB"))) {

            //如果是市级系统
            xtjb = "市级";
        }
        map.put("xtjb", xtjb);


        if (StringUtils.isNotBlank(ruleType)) {
            map.put("ruleType", ruleType);
        }
        // Unlike getRuleResult, the export pads kssj and jssj and stores them under dbkssj/dbjssj
        // whether or not isDetail is set.
        if (StringUtils.isNotBlank(kssj)) {
            if (kssj.length() < 10) {
                kssj += "-01";
            }
            map.put("dbkssj", kssj);
        }
        if (StringUtils.isNotBlank(jssj)) {
            if (jssj.length() < 10) {
                jssj += "-01";
            }
            map.put("dbjssj", jssj);
        }
        if (StringUtils.isNotBlank(message)) {
            map.put("message", message);
        }
        if (StringUtils.isNotBlank(ruleCode)) {
            map.put("ruleCode", ruleCode);
        }
        // city sets fdm first; a "市级" qhdm below overwrites it.
        if (StringUtils.isNotBlank(city)) {
            map.put("fdm", city);
        }
        if (StringUtils.isNotBlank(qhdm)) {
            Map<String, String> param = new HashMap<>(3);
            // Spaces are stripped from qhdm before the level lookup, and the stripped value is the
            // one stored.
            qhdm = qhdm.replace(" ", "");
            param.put("qhdm", qhdm);
            Map<String, String> resultMap = monitorService.getXzq(param);
            if ("市级".equals(resultMap.get("QHJB"))) {
                map.put("fdm", qhdm);
            }
            else if ("县级".equals(resultMap.get("QHJB"))) {
                map.put("qhdm", qhdm);
            }
        }
        if (StringUtils.isNotBlank(resultState)) {
            map.put("resultState", resultState);
        }
        //规则等级数据过滤
        if (StringUtils.isNotBlank(ruleLevel)) {
            map.put("ruleLevel", ruleLevel);
        }

        // The whole map, xtjb included, goes to monitorService.getRuleResult in one unpaged call,
        // so the export holds every matching row.
        List<Map<String, Object>> rows = monitorService.getRuleResult(map);
        String excelName;
        // isDetail only picks the sheet title and the time column here; it does not change the
        // filter keys.
        if (StringUtils.isBlank(isDetail)) {
            excelName = "规则结果";
        }
        else {
            excelName = "监管统计";
        }
        // Each title entry pairs a row-map key with its header text, and the list order is the
        // column order: CITY is column 0, QHMC column 1, and so on.
        List<Map<String, String>> title = new ArrayList<>();
        Map<String, String> titleMap = new HashMap<>(3);
        //生成标题栏
        titleMap.put("key", "CITY");
        titleMap.put("value", "地市");
        title.add(titleMap);
        titleMap = new HashMap<>(3);
        titleMap.put("key", "QHMC");
        titleMap.put("value", "区县");
        title.add(titleMap);
        titleMap = new HashMap<>(3);
        titleMap.put("key", "TYPE_NAME");
        titleMap.put("value", "规则类型");
        title.add(titleMap);
        titleMap = new HashMap<>(3);
        titleMap.put("key", "RULE_NAME");
        titleMap.put("value", "规则名称");
        title.add(titleMap);
        titleMap = new HashMap<>(3);
        titleMap.put("key", "RULE_LEVEL");
        titleMap.put("value", "规则等级");
        title.add(titleMap);

        titleMap = new HashMap<>(3);
        titleMap.put("key", "CHECK_MESSAGE");
        titleMap.put("value", "违规内容");
        title.add(titleMap);

        // The seventh column is DJSJ for detail exports and CHECK_TIME otherwise; only non-detail
        // exports add an eighth RULESTATEMC column, so a file has 7 or 8 columns.
        titleMap = new HashMap<>(3);
        if (StringUtils.isNotBlank(isDetail)) {
            titleMap.put("key", "DJSJ");
            titleMap.put("value", "登簿时间");
        }
        else {
            titleMap.put("key", "CHECK_TIME");
            titleMap.put("value", "检查时间");
        }
        title.add(titleMap);
        if (StringUtils.isBlank(isDetail)) {
            titleMap = new HashMap<>(3);
            titleMap.put("key", "RULESTATEMC");
            titleMap.put("value", "状态");
            title.add(titleMap);
        }
        // The operational log entry is written only after exportExcel returns; a failed export
        // throws AppException first.
        exportExcel(response, excelName, title, rows);
        OperationalLogUtil.log(request, "1", "监管执行结果", "综合监管系统");
    }

    /**
     * 维护意见
     *
     * @param id
     * @param opinion
     * @return
     */
    @RequestMapping("/editOpinion")
    @ResponseBody
    public String editOpinion(String id, String opinion) {
        // A blank id or opinion is left out of the map rather than passed as empty.
        Map<String, String> map = new HashMap<>(3);
        if (StringUtils.isNotBlank(id)) {
            map.put("id", id);
        }
        if (StringUtils.isNotBlank(opinion)) {
            map.put("opinion", opinion);
        }
        String result;

        // Any exception from the service is logged and turned into the string "false", so callers
        // must check for the text "true" rather than expect an error status.
        try {
            monitorService.editOpinion(map);
            result = "true";
        } catch (Exception e) {
            result = "false";
            LOGGER.error("msg", e);
        }


        return result;
    }

    /**
     * Opens the template workbook, writes one header row from title and one row per map in
     * rowsList into its first sheet, then streams it as an .xlsx download; each row cell looks up
     * its value by the key of the title at the same index.
     */
    public void exportExcel(HttpServletResponse response, String excelName, List<Map<String, String>> title, List<Map<String, Object>> rowsList) {
        // The template path is the egov.conf setting plus "/platform/model.xlsx"; on Windows
        // everything up to and including the first '/' is cut, elsewhere everything up to and
        // including the first ':', and when that character is absent indexOf returns -1 so nothing
        // is cut.
        String egovConf = AppConfig.getProperty("egov.conf");
        String filePath = egovConf + "/platform/model.xlsx";
        String osName = System.getProperty("os.name");
        if (osName.contains("Windows")) {
            filePath = filePath.substring(filePath.indexOf("/") + 1);
        }
        else {
            filePath = filePath.substring(filePath.indexOf(":") + 1);
        }
        FileInputStream fis = null;
        XSSFWorkbook wb = null;
        try {

            // The template has to exist at the computed path; a missing file becomes the
            // AppException with code 2001 from the catch block.
            fis = new FileInputStream(filePath);
            wb = new XSSFWorkbook(fis);
            XSSFSheet sheet = wb.getSheetAt(0);
            // 设置模板单元格样式
            CellStyle style = wb.createCellStyle();
            style.setAlignment(HorizontalAlignment.CENTER);
            style.setVerticalAlignment(VerticalAlignment.CENTER);
            style.setBorderBottom(BorderStyle.THIN); //下边框
            style.setBorderTop(BorderStyle.THIN);//上边框
            style.setBorderLeft(BorderStyle.THIN);//左边框
            style.setBorderRight(BorderStyle.THIN);//右边框
            // 新建title
            XSSFRow row = sheet.createRow(0);
            if (CollectionUtils.isNotEmpty(title)) {
                for (int i = 0; i < title.size(); i++) {
                    //创建第0行第i列
                    row.createCell(i).setCellValue(title.get(i).get("value"));
                    row.getCell(i).setCellStyle(style);
                }
            }
            // 新建标题外的行
            if (CollectionUtils.isNotEmpty(rowsList)) {
                // Data rows start at index 1 below the header; row j of the sheet gets rowsList
                // entry j-1 after the header offset.
                for (int j = 0; j < rowsList.size(); j++) {
                    Row datarow = sheet.createRow(j + 1);
                    // Columns follow title, so keys present in a row map but absent from title are
                    // not written.
                    for (int m = 0; m < title.size(); m++) {
                        String textValue = "";
                        if (rowsList.get(j).get(title.get(m).get("key")) != null) {
                            Object value = rowsList.get(j).get(title.get(m).get("key"));

                            // Date values become yyyy-MM-dd HH:mm:ss text, String and BigDecimal
                            // values become their text, and null or any other type, such as
                            // Integer or Long, becomes an empty cell.
                            if (value instanceof Date) {
                                Date date = (Date) value;
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                textValue = sdf.format(date);
                            }
                            else if (value instanceof String) {
                                textValue = (String) value;
                            }
                            else if (value instanceof BigDecimal) {
                                textValue = String.valueOf(value);
                            }
                            else {
                                textValue = "";
                            }
                        }
                        // A cell is created for every title column, even when empty, so each row
                        // has the same borders.
                        datarow.createCell(m).setCellValue(textValue);
                        datarow.getCell(m).setCellStyle(style);
                    }
                }
            }
            Date now = new Date();
            // The name's bytes in the default charset are re-read as ISO-8859-1 so the header
            // carries them byte for byte, and a 14-digit yyyyMMddHHmmss stamp follows an
            // underscore, giving names like 规则结果_ plus the stamp plus .xlsx.
            String timeStr = new String(excelName.getBytes(), "iso-8859-1") + "_" + DateUtil.getDateFormat(now, "yyyyMMddHHmmss");

            response.setContentType("application/vnd.ms-excel");
            response.setHeader("Location", timeStr + ".xlsx");
            // attachment in Content-Disposition makes the browser save the body as a file under
            // this name.
            response.setHeader("Content-Disposition", "attachment; filename=" + timeStr + ".xlsx");
            OutputStream outputStream = response.getOutputStream();
            // The workbook is written to the servlet output stream before the streams are closed.
            wb.write(outputStream);
            fis.close();
            outputStream.close();

        } catch (Exception e) {
            // Every failure, from a missing template to a write error, is wrapped in AppException
            // with code 2001.
            throw new AppException(e, 2001, new Object[0]);
        } finally {
            // The finally block closes the input stream and workbook on both paths; close errors
            // are only logged so they cannot replace the original exception.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    LOGGER.error("msg", e);
                }
            }
            if (wb != null) {
                try {
                    wb.close();
                } catch (IOException e) {
                    LOGGER.error("msg", e);
                }
            }
        }
    }

    /**
     * 查询行政区划数据
     *
     * @param xzq
     * @return
     */
    @RequestMapping("/getRegion")
    @ResponseBody
    public Map<String, Object> getRegion(String xzq) {
        // A blank xzq falls back to regionQhdm. The result holds the sub-regions of xzq under
        // regionList, while fdm and fdmmc (the QHMC from getXzq) always describe regionQhdm, even
        // when another xzq was asked for.
        Map<String, String> map = new HashMap<>(2);
        xzq = StringUtils.isNotBlank(xzq) ? xzq : regionQhdm;
        map.put(ParamMapKeyEnum.XZQ.getParamKeyName(), xzq);
        List<Map<String, String>> rigion = monitorService.getRegion(map);
        Map<String, Object> result = new HashMap<>(3);
        result.put("fdm", regionQhdm);
        result.put("regionList", rigion);
        Map<String, String> param = new HashMap<>(2);
        param.put("qhdm", regionQhdm);
        Map<String, String> region = monitorService.getXzq(param);
        result.put("fdmmc", region.get("QHMC"));

        return result;
    }

    @RequestMapping("/getRegionByName")
    @ResponseBody
    public List<Map<String, String>> getRegionByName(String regionName) {
        // regionName is passed on as qhmc even when blank or null; the service decides how to
        // match it.
        Map<String, String> map = new HashMap<>(2);
        map.put("qhmc", regionName);

        return monitorService.getRegionByName(map);
    }

    /**
     * 通过行政区划获取登记结果统计
     *
     * @param kssj   开始时间
     * @param jssj   结束时间
     * @param xzq   行政区代码
     * @param ruleType   规则类别
     * @param request
     * @return
     */
    @RequestMapping("/getDjjgdataByRegion")
    @ResponseBody
    public List<Map<String, Object>> getDjjgdataByRegion(String kssj, String jssj, String xzq, String ruleType, HttpServletRequest request) {

        // Optional kssj/jssj go under the ParamMapKeyEnum key names; xzq is always present because
        // it falls back to regionQhdm.
        Map<String, String> map = new HashMap<>(6);
        if (StringUtils.isNotBlank(kssj)) {
            map.put(ParamMapKeyEnum.KSSJ.getParamKeyName(), kssj);
        }
        if (StringUtils.isNotBlank(jssj)) {
            map.put(ParamMapKeyEnum.JSSJ.getParamKeyName(), jssj);
        }
        xzq = StringUtils.isNotBlank(xzq) ? xzq : regionQhdm;
        map.put(ParamMapKeyEnum.XZQ.getParamKeyName(), xzq);
        if (StringUtils.isNotBlank(ruleType)) {
            map.put("ruleType", ruleType);
        }

        // xzqdm stays empty unless the user's first region has level "县级"; this code expects
        // getCurrentUser to return a user, since getRegions is called on it directly.
        String xzqdm = "";
        UserAuthDTO userAuthDTO = getCurrentUser(request);
        List<Map<String, Object>> regions = userAuthDTO.getRegions();
        if(CollectionUtils.isNotEmpty(regions)&& regions.size() > 0){
            Map<String, Object> regionMap = regions.get(0);
            String level = CommonUtil.formatEmptyValue(regionMap.get("level"));
            if(StringUtils.equals(level,"县级")){
                xzqdm = CommonUtil.formatEmptyValue(regionMap.get("qhdm"));
            }
        }


        // The service returns one row per region followed by a summary row as the last element;
        // the empty check avoids indexing position -1 below.
        List<Map<String, Object>> result = monitorService.getDjjgdataByRegion(map,xzqdm);
        if(result.isEmpty()){
            return result;
        }
        // For a county user the trailing summary row is removed, leaving just that county's rows;
        // otherwise it is relabelled with QHDM regionQhdm, QHMC "全" plus regionLevel, and ALL true
        // to mark it.
        if(StringUtils.isNotEmpty(xzqdm)){
            //只保留具体的县级区划
            result.remove(result.size()-1);
        }else{
            //获取全部的区划时，最后一条为全部区划的总和
            Map<String, Object> totalMap = result.get(result.size() - 1);
            totalMap.put("QHDM",regionQhdm);
            totalMap.put("QHMC","全"+regionLevel);
            totalMap.put("ALL",true);
        }
        return result;
    }

    /**
     * 按规则获取登记结果统计
     * @param xzq
     * @param kssj
     * @param jssj
     * @return
     */
    @RequestMapping("/getDjjgDataByRuleName")
    @ResponseBody
    public List<Map<String, Object>> getDjjgDataByRuleName(String xzq, String ruleType, String kssj, String jssj, HttpServletRequest request) {

        // Same filter keys as getDjjgdataByRegion, but here xzq is left out when blank instead of
        // falling back to regionQhdm.
        Map<String, Object> map = new HashMap<>(8);

        if (StringUtils.isNotBlank(ruleType)) {
            map.put("ruleType", ruleType);
        }

        // A county user's own qhdm replaces any xzq from the request, so that user's statistics
        // are tied to their own region.
        UserAuthDTO userAuthDTO = getCurrentUser(request);
        List<Map<String, Object>> regions = userAuthDTO.getRegions();
        if(CollectionUtils.isNotEmpty(regions)&& regions.size() > 0){
            Map<String, Object> regionMap = regions.get(0);
            String level = CommonUtil.formatEmptyValue(regionMap.get("level"));
            if(StringUtils.equals(level,"县级")){
                xzq = CommonUtil.formatEmptyValue(regionMap.get("qhdm"));
            }
        }

        if (StringUtils.isNotBlank(xzq)) {
            map.put(ParamMapKeyEnum.XZQ.getParamKeyName(), xzq);
        }
        if (StringUtils.isNotBlank(kssj)) {
            map.put(ParamMapKeyEnum.KSSJ.getParamKeyName(), kssj);
        }
        if (StringUtils.isNotBlank(jssj)) {
            map.put(ParamMapKeyEnum.JSSJ.getParamKeyName(), jssj);
        }
        return monitorService.getDjjgDataByRuleName(map);
    }

    /**
     * 获取区县
     * @param city
     * @return
     */
    @RequestMapping("/getRegionList")
    @ResponseBody
    public List<Map<String, String>> getRegionList(String city, HttpServletRequest request) {
        // A county user gets a one-element list with QHDM and QHMC taken from the session region,
        // with no service call; everyone else gets the regions under city, or under regionQhdm
        // when city is blank.
        UserAuthDTO userAuthDTO = getCurrentUser(request);
        List<Map<String, Object>> regions = userAuthDTO.getRegions();
        if(CollectionUtils.isNotEmpty(regions)&& regions.size() > 0){
            Map<String, Object> regionMap = regions.get(0);
            String level = CommonUtil.formatEmptyValue(regionMap.get("level"));
            if(StringUtils.equals(level,"县级")){
                String qhdm = CommonUtil.formatEmptyValue(regionMap.get("qhdm"));
                String qhmc = CommonUtil.formatEmptyValue(regionMap.get("qhmc"));
                List<Map<String, String>> resultList = new ArrayList<>();
                Map<String,String> map = new HashMap<>();
                map.put("QHDM",qhdm);
                map.put("QHMC",qhmc);
                resultList.add(map);
                return resultList;
            }
        }

        Map<String, String> map = new HashMap<>(2);
        if (StringUtils.isBlank(city)) {
            city = regionQhdm;
        }
        map.put(ParamMapKeyEnum.XZQ.getParamKeyName(), city);
        return monitorService.getRegion(map);
    }

    /**
     * 获取区县，qsdm为true时排除320604、320698、320699
     * @param city
     * @return
     */
    @RequestMapping("/getNtRegionList")
    @ResponseBody
    public List<Map<String, String>> getNtRegionList(String city,final  String qsdm, HttpServletRequest request) {

        // Same county shortcut and city fallback as getRegionList, but the list comes from
        // monitorService.getNtRegionList and may be filtered below.
        UserAuthDTO userAuthDTO = getCurrentUser(request);
        List<Map<String, Object>> regions = userAuthDTO.getRegions();
        if(CollectionUtils.isNotEmpty(regions)&& regions.size() > 0){
            Map<String, Object> regionMap = regions.get(0);
            String level = CommonUtil.formatEmptyValue(regionMap.get("level"));
            if(StringUtils.equals(level,"县级")){
                String qhdm = CommonUtil.formatEmptyValue(regionMap.get("qhdm"));
                String qhmc = CommonUtil.formatEmptyValue(regionMap.get("qhmc"));
                List<Map<String, String>> resultList = new ArrayList<>();
                Map<String,String> map = new HashMap<>();
                map.put("QHDM",qhdm);
                map.put("QHMC",qhmc);
                resultList.add(map);
                return resultList;
            }
        }
        Map<String, String> map = new HashMap<>(2);
        if (StringUtils.isBlank(city)) {
            city = regionQhdm;
        }
        map.put(ParamMapKeyEnum.XZQ.getParamKeyName(), city);
        List<Map<String, String>> regionList = monitorService.getNtRegionList(map);

        //  排除320604、320698、320699区划
        if(StringUtils.isNotBlank(qsdm) &&  StringUtils.equals("true",qsdm)){
            // Removal goes through the Iterator so the list can be changed while it is being
            // walked; the list from the service has to support remove.
            Iterator<Map<String, String>> iterator = regionList.iterator();
            while (iterator.hasNext()){
                Map<String, String> next = iterator.next();
                if(StringUtils.equals("320604", CommonUtil.formatEmptyValue(next.get("QHDM")))
                        || StringUtils.equals("320698",CommonUtil.formatEmptyValue(next.get("QHDM")))
                        || StringUtils.equals("320699",CommonUtil.formatEmptyValue(next.get("QHDM")))){
                    iterator.remove();
                }
            }
        }
        return regionList;
    }

    /**
     * 通过宗地代码获取房屋信息
     * @return
     */
    @RequestMapping("/getLjzData")
    @ResponseBody
    public List<Map<String, Object>> getLjzData(String zddm) {
        // A blank zddm returns a new empty list without calling the service.
        Map<String, String> map = new HashMap<>(2);
        if (StringUtils.isNotBlank(zddm)) {
            map.put("zddm",zddm);
            return monitorService.getLjzData(map);
        }

        return new ArrayList<>();
    }

    @RequestMapping("/getDjb")
    @ResponseBody
    public List<Map<String, String>> getDjb(String bdcdyh) {
        // bdcdyh is passed to getQlzt as is, even when null or blank.
        Map<String, String> param = new HashMap<>(2);
        param.put("bdcdyh",bdcdyh);
        return monitorService.getQlzt(param);
    }

    /*
        获取字典表
    */
    @RequestMapping("/getTableName")
    @ResponseBody
    public List<Map<String, Object>> getTableName() {
        // An empty parameter map makes getTableName return every configured dictionary table.
        Map<String, String> map = new HashMap<>();

        return monitorService.getTableName(map);
    }

    /**
     * 字典表数据获取
     * @param pageable
     * @param tableName
     * @param dmField
     * @param mcField
     * @return
     */
    @RequestMapping("/getZdData")
    @ResponseBody
    public Object getZdData(Pageable pageable, String tableName, String dmField, String mcField) {
        // With a tableName, the statement gets the matching config rows (matched
        // case-insensitively, possibly none); without one, it gets every configured table row. The
        // parameter is a list, not a map.
        List<Map<String,Object>> param;
        if(StringUtils.isNotBlank(tableName)){
            param = getZdTables(tableName);
        }else{
            Map<String, String> temp = new HashMap<>(2);
            param = monitorService.getTableName(temp);
        }
        return repository.selectPaging("getZdDataByPage",param, pageable);
    }

    /**
     * 字典表新增
     * @param request
     * @param tableName
     * @param dm
     * @param mc
     * @param dmField
     * @param mcField
     * @return
     */
    @RequestMapping("/addZd")
    @ResponseBody
    public Map<String,String> addZd(HttpServletRequest request, String tableName, String dm, String mc,String dmField,String mcField) {
        // Responses use code "fail" or "success" with a message in msg.
        Map<String,String > resaltMap = new HashMap<>();
        Map<String, String> map = new HashMap<>(7);

        // A table name that matches no configured TABLENAME, ignoring case, returns fail before
        // any data is touched.
        List<Map<String, Object>> tables = getZdTables(tableName);
        if(tables.isEmpty()){
            resaltMap.put("code","fail");
            resaltMap.put("msg","该字典表不存在");
            return resaltMap;
        }
        // When several config rows match, each one overwrites the last, so the final match's
        // TABLENAME, DM and MC become tableName, dmField and mcField.
        for(Map<String, Object> temp:tables){
            map.put("tableName",temp.get("TABLENAME").toString());
            map.put("dmField",temp.get("DM").toString());
            map.put("mcField",temp.get("MC").toString());
        }
        if(StringUtils.isNotBlank(dm)){
            map.put("dm",dm);
        }
        if(StringUtils.isNotBlank(mc)){
            map.put("mc",mc);
        }
        // Duplicate guard: a non-null row from getZdbyCode for this dm/mc means the entry exists,
        // so nothing is inserted.
        Map<String, Object> result = monitorService.getZdbyCode(map);
        if(null!= result){
            resaltMap.put("code","fail");
            resaltMap.put("msg","该字典项已经存在");
            return resaltMap;
        }

        // An insert failure returns its exception message to the caller and skips the operational
        // log.
        try {
            monitorService.addZd(map);
        } catch (Exception e) {
            resaltMap.put("code","fail");
            resaltMap.put("msg",e.getMessage());
            LOGGER.error("新增失败!",e);
            return resaltMap;
        }

        // The operational log entry is written only after the insert succeeds.
        OperationalLogUtil.log(request, "4", "字典表管理", "基础支撑平台");
        resaltMap.put("code","success");
        resaltMap.put("msg","新增成功!");

        return resaltMap;
    }

    /**
     * 字典表数据编辑
     * @param request
     * @param tableName
     * @param dm
     * @param mc
     * @param dmField
     * @param mcField
     * @param oldDm
     * @param oldMc
     * @return
     */
    @RequestMapping("/updateZd")
    @ResponseBody
    public Map<String,String> updateZd(HttpServletRequest request, String tableName, String dm, String mc,String dmField,String mcField, String oldDm,String oldMc) {
        // No existence check here: an unknown table leaves tableName, dmField and mcField out of
        // the map, and the service is still called.
        Map<String,String > resaltMap = new HashMap<>();
        Map<String, String> map = new HashMap<>();
        List<Map<String, Object>> fieldList = getZdTables(tableName);
        for(Map<String, Object> temp:fieldList){
            map.put("tableName",temp.get("TABLENAME").toString());
            map.put("dmField",temp.get("DM").toString());
            map.put("mcField",temp.get("MC").toString());

        }
        if(StringUtils.isNotBlank(dm)){
            map.put("dm",dm);
        }
        if(StringUtils.isNotBlank(mc)){
            map.put("mc",mc);
        }
        // oldDm and oldMc are passed along with the new dm and mc for the service to locate the
        // row being changed.
        if(StringUtils.isNotBlank(oldDm)){
            map.put("oldDm",oldDm);
        }
        if(StringUtils.isNotBlank(oldMc)){
            map.put("oldMc",oldMc);
        }

        try {
            monitorService.updateZd(map);
        } catch (Exception e) {
            resaltMap.put("code","fail");
            resaltMap.put("msg",e.getMessage());
            LOGGER.error("修改失败!",e);
            return resaltMap;
        }

        // Logged only when updateZd returns normally.
        OperationalLogUtil.log(request, "6", "字典表管理", "基础支撑平台");
        resaltMap.put("code","success");
        resaltMap.put("msg","修改成功!");

        return resaltMap;
    }

    /**
     * 字典表数据删除
     * @param request
     * @param tableName
     * @param dm
     * @param mc
     * @return
     */
    @RequestMapping("/deleteZd")
    @ResponseBody
    public Map<String,String> deleteZd(HttpServletRequest request, String tableName, String dm, String mc) {
        // Like updateZd, an unknown table still reaches deleteZd with no table keys in the map.
        Map<String,String > resaltMap = new HashMap<>();
        Map<String, String> map = new HashMap<>();

        List<Map<String, Object>> fieldList = getZdTables(tableName);
        for(Map<String, Object> temp:fieldList){
            map.put("tableName",temp.get("TABLENAME").toString());
            map.put("dmField",temp.get("DM").toString());
            map.put("mcField",temp.get("MC").toString());

        }
        if(StringUtils.isNotBlank(dm)){
            map.put("dm",dm);
        }
        if(StringUtils.isNotBlank(mc)){
            map.put("mc",mc);
        }

        try {
            monitorService.deleteZd(map);
        } catch (Exception e) {
            resaltMap.put("code","fail");
            resaltMap.put("msg",e.getMessage());
            LOGGER.error("删除失败!",e);
            return resaltMap;
        }

        // Logged only when the delete returns normally.
        OperationalLogUtil.log(request, "5", "字典表管理", "基础支撑平台");
        resaltMap.put("code","success");
        resaltMap.put("msg","删除成功!");

        return resaltMap;
    }

    /**
     * 从字典表配置中获取指定表名的配置信息
     * @param tableName
     * @return
     */
    private List<Map<String, Object>> getZdTables(String tableName) {
        // A blank name returns an empty list without a query; otherwise every configured table
        // whose TABLENAME equals the name, ignoring case, is collected, so "ZD_X" and "zd_x" match
        // the same entry.
        List<Map<String, Object>> tables = new ArrayList<>();
        if(StringUtils.isBlank(tableName)){
            return tables;
        }
        for(Map<String, Object> table:monitorService.getTableName(new HashMap<String, String>())){
            if(StringUtils.equalsIgnoreCase(tableName, CommonUtil.formatEmptyValue(table.get("TABLENAME")))){
                tables.add(table);
            }
        }
        return tables;
    }

    /**
     * 规则结果反馈页面获取列表
     * @param pageable
     * @param request
     * @param qhdm
     * @param resultState
     * @return
     * */

    @RequestMapping("/getCheckResult")
    @ResponseBody
    public Object getCheckResult(HttpServletRequest request, Pageable pageable,String qhdm,String ruleType,String resultState) {
        // Unlike getRuleResult, any level other than "县级" is treated as "市级", and xzq is the
        // user's single code string rather than a list.
        UserAuthDTO userAuthDTO = getCurrentUser(request);
        Map<String, String> map = new HashMap<>(3);
        //非管理员用户，则走以下判断
        if (userAuthDTO != null && !userAuthDTO.getIsAdmin()) {

            List<Map<String, Object>> regionList = userAuthDTO.getRegions();
            //不为空 则根据当前用户所属行政区划过滤
            if (CollectionUtils.isNotEmpty(regionList)) {
                Map<String, String> param = new HashMap<>(3);
                String xzq = regionList.get(0).get("qhdm").toString();
                param.put("qhdm", xzq);
                Map<String, String> resultMap = monitorService.getXzq(param);
                //如果是县级行政用户
                if ("县级".equals(resultMap.get("QHJB"))) {
                    map.put("qhjb", "县级");

                }
                else {
                    //其他按市级处理
                    map.put("qhjb", "市级");
                }
                map.put("xzq",xzq);
            }
        }

        // The requested qhdm is added on top of the user's own xzq restriction, not in place of
        // it.
        if(StringUtils.isNotBlank(qhdm)){
            map.put("qhdm",qhdm);
        }
        if(StringUtils.isNotBlank(ruleType)){
            map.put("ruleType",ruleType);
        }
        if(StringUtils.isNotBlank(resultState)){
            map.put("resultState",resultState);
        }
        // Runs getCheckResultByPage with the collected keys and the request's Pageable.
        return repository.selectPaging("getCheckResultByPage", map, pageable);
    }

    /**
     * 根据id获取反馈结果信息
     * @param id
     * @return
     */
    @RequestMapping("/getCheckResultById")
    @ResponseBody
    public Map<String, Object> getCheckResultById(String id) {
        // The same id is used as id for the result and as resultId for its attachments; a blank id
        // returns null without any lookup.
        Map<String, String> map = new HashMap<>(2);
        Map<String, String> param = new HashMap<>(2);

        if (StringUtils.isNotBlank(id)) {
            map.put("id",id);
            param.put("resultId",id);
            JgResult jgResult = monitorService.getCheckResultById(map);
            List<JgResultAttachment> resultAttachment = monitorService.getAttachment(param);

            Map<String, Object> result = new HashMap<>(3);
            result.put("info",jgResult);
            result.put("attachment",resultAttachment);

            return result;
        }

        return null;
    }

    /**
     * 编辑规则结果信息
     * @param request
     * @param id
     * @param regionOpinion
     * @param resultState
     * @param handleUser
     * @param replayOpinion
     * @return
     */
    @RequestMapping("/editCheckResult")
    @ResponseBody
    public Map<String,String> editCheckResult(HttpServletRequest request, String id, String regionOpinion, String resultState, String handleUser,String replayOpinion) {
        // Builds the update map from the non-blank inputs; resultState drives extra checks and
        // stamps before it is stored.
        Map<String,String > resaltMap = new HashMap<>(6);
        Map<String, String> map = new HashMap<>(5);

        if(StringUtils.isNotBlank(id)){
            map.put("id",id);
        }

        if(StringUtils.isNotBlank(resultState)){

            //如果是取回，则需要判断该结果数据是否已被接收
            if("0".equals(resultState)){
                // Before state "0" is set, the stored record is reloaded, and if it is already "3"
                // the change is refused; the lookup relies on id having been put in the map above.
                JgResult jgResult = monitorService.getCheckResultById(map);
                if("3".equals(jgResult.getResultState())){
                    resaltMap.put("code","fail");
                    resaltMap.put("msg","该件已被接收，无法取回！");
                    return resaltMap;
                }
            }

            if("3".equals(resultState)){
                // State "3" adds handleUser from the session user's XtUser name and handleTime as
                // the current yyyy-MM-dd HH:mm:ss.
                UserAuthDTO userAuthDTO = getCurrentUser(request);
                map.put("handleUser",userAuthDTO.getXtUser().getUserName());
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                map.put("handleTime",sdf.format(new Date()));
            }
            // resultState itself is stored only after the checks and stamps above.
            map.put("resultState",resultState);
        }
        if(StringUtils.isNotBlank(regionOpinion)){
            map.put("regionOpinion",regionOpinion);
        }
        if(StringUtils.isNotBlank(replayOpinion)){
            map.put("replayOpinion",replayOpinion);
        }

        try {
            // Any exception becomes code fail with its message; success returns code success.
            monitorService.editCheckResult(map);
        } catch (Exception e) {
            resaltMap.put("msg", e.getMessage());
            resaltMap.put("code", "fail");
            LOGGER.error("msg", e);
            return resaltMap;
        }

        resaltMap.put("msg", "成功");
        resaltMap.put("code", "success");

        return resaltMap;
    }

    /**
     * 上传附件
     * @param request
     * @param resultId
     * @param file
     * @return
     */
    @RequestMapping("/uploadFiel")
    @ResponseBody
    public Map<String, String> uploadFiel(HttpServletRequest request,String resultId,@RequestParam("file") MultipartFile file) {
        // Checks the upload, stores it on disk, then saves an attachment record linked to resultId
        // and returns the stored id, name, URL and type.
        Map<String, String> resultMap = new HashMap<>(3);

        // A zero-byte upload is rejected before any file or record is written.
        if(file.isEmpty()){
            resultMap.put("code", "fail");
            resultMap.put("msg", "文件不能为空！");
            return resultMap;
        }

        //判断上传文件类型是否正确
        String type = "rar,zip,doc,docx,xls,xlsx,ppt,pptx,txt,jpg,jpeg,png,pdf";
        // Only the comma-separated extensions above pass
        // CommonsMultipartFileUtil.checkFileIsAllowed.
        if (!CommonsMultipartFileUtil.checkFileIsAllowed(type, file.getOriginalFilename())) {
            resultMap.put("code", "fail");
            resultMap.put("msg", "文件格式不正确，请选择正确的文件！");
            return resultMap;
        }

        // The name is split at the last '.', so "a.b.pdf" gives fileName "a.b" and fileType ".pdf"
        // with the dot kept.
        String fileName = file.getOriginalFilename().substring(0,file.getOriginalFilename().lastIndexOf('.'));
        String fileType = file.getOriginalFilename().substring(file.getOriginalFilename().lastIndexOf('.'));
        // The same uuid names the stored file and becomes the attachment id, which
        // deleteAttachment relies on to rebuild the file path.
        String uuid = UUIDGenerator.generate18();
        String name;

        try {
            //获取路径
            String realPath = AppConfig.getProperty("fileUploadPath");
            //创建连接的文件夹
            File uploadDir = new File(realPath);
            //判断文件夹是否存在
            if (!uploadDir.exists()) {
                //不存在则，创建
                uploadDir.mkdirs();

            }
            //设置文件存储名称,使用UUID

            name = uuid +fileType;

            // The stored file is fileUploadPath, a separator, then uuid plus fileType; the
            // original name is kept only in the record.
            String path = realPath + File.separator + name;
            File localFile = new File(path);
            file.transferTo(localFile);
        } catch (IOException e) {
            resultMap.put("code", "fail");
            resultMap.put("msg", e.getMessage());
            LOGGER.error("msg", e);
            return resultMap;
        }

        // The public URL is the base.url setting plus "/upload/" plus the stored name.
        String url = AppConfig.getProperty("base.url") + "/upload/" + name;

        // The record is saved only after the file has been written; a failure here returns fail
        // with the exception message.
        try {
            JgResultAttachment attachment = new JgResultAttachment();
            attachment.setFileName(fileName);
            attachment.setFileUrl(url);
            attachment.setFileType(fileType);
            attachment.setResultId(resultId);
            attachment.setUploadTime(new Date());
            attachment.setId(uuid);

            // The uploader name comes from getUsername on the session user.
            UserAuthDTO userAuthDTO = getCurrentUser(request);

            attachment.setUploadUser(userAuthDTO.getUsername());

            monitorService.saveAttachment(attachment);

            resultMap.put("id",uuid);
            resultMap.put("fileName",fileName);
            resultMap.put("fileUrl",url);
            resultMap.put("fileType",fileType);
        } catch (Exception e) {
            resultMap.put("code", "fail");
            resultMap.put("msg", e.getMessage());
            LOGGER.error("msg", e);
            return resultMap;
        }

        // The operational log is written only on full success.
        resultMap.put("code", "success");
        resultMap.put("msg", "成功");
        OperationalLogUtil.log(request, "2", "执行监管违规内容", "综合监管系统");

        return resultMap;
    }

    /**
     * 修改文件名称
     * @param id
     * @param fileName
     * @return
     */
    @RequestMapping("/editFileName")
    @ResponseBody
    public Map<String, String> editFileName(String id,String fileName) {
        // id and fileName are passed even when blank; the service decides what an empty value
        // does.
        Map<String, String> resultMap = new HashMap<>(3);
        Map<String, String> map = new HashMap<>(2);

        map.put("id",id);
        map.put("fileName",fileName);

        try {
            monitorService.editFileName(map);
        } catch (Exception e) {
            resultMap.put("code", "fail");
            resultMap.put("msg", e.getMessage());
            LOGGER.error("修改失败!",e);
            return resultMap;
        }

        resultMap.put("code", "success");
        resultMap.put("msg", "修改成功!");

        return resultMap;
    }

    /**
     * 删除附件
     * @param request
     * @param id
     * @return
     */
    @RequestMapping("/deleteAttachment")
    @ResponseBody
    public Map<String, String> deleteAttachment(HttpServletRequest request,String id) {
        // Deletes the stored files for the attachment first, then its record.
        Map<String, String> resultMap = new HashMap<>(3);
        Map<String, String> map = new HashMap<>(2);

        map.put("id",id);

        try {
            // Looks attachments up by key id, so this attachment alone is matched. Each file path
            // is rebuilt as fileUploadPath + "//" + id + fileType, the name uploadFiel gave it.
            List<JgResultAttachment> resultAttachment = monitorService.getAttachment(map);
            String realPath = AppConfig.getProperty("fileUploadPath");
            //删除文件夹下的文件
            for(JgResultAttachment attachment:resultAttachment){
                File file = new File(realPath+"//"+attachment.getId()+attachment.getFileType());
                //判断文件或目录是否存在
                if (file.exists()) {
                    // The result of File.delete is not checked, so a file that fails to delete
                    // still lets the record be removed.
                    file.delete();//删除文件
                }
            }
            // The record is deleted only if the lookup and file loop did not throw.
            monitorService.deleteAttachment(map);
        } catch (Exception e) {
            resultMap.put("code", "fail");
            resultMap.put("msg", e.getMessage());
            LOGGER.error("删除失败!",e);
            return resultMap;
        }

        resultMap.put("code", "success");
        resultMap.put("msg", "删除成功!");

        return resultMap;
    }

    /**
     * 判断是否是市级用户
     *
     * @return map
     */
    @RequestMapping("/checkQhjb")
    @ResponseBody
    public Map<String, Object> checkQhjb(HttpServletRequest request) {
        // Reports the system level (xtjb) and the caller's role level (qhjb), plus fdm and the
        // region list for non-admin users.
        UserAuthDTO userAuthDTO = getCurrentUser(request);
        Map<String, Object> map = new HashMap<>(11);

        Map<String, String> paramMap = new HashMap<>(3);
        paramMap.put("qhdm", regionQhdm);
        Map<String, String> result = monitorService.getXzq(paramMap);
        // xtjb starts as the raw QHJB of regionQhdm, so a level other than "省级" or "市级" is
        // returned as is.
        String xtjb = result.get("QHJB");
        map.put("xtjb", xtjb);

        //非超级管理员数据
        if (userAuthDTO != null && !userAuthDTO.getIsAdmin()) {
            List<Map<String, Object>> regionList = userAuthDTO.getRegions();
            if (CollectionUtils.isNotEmpty(regionList)) {
                Map<String, String> param = new HashMap<>(3);
                String xzq = regionList.get(0).get("qhdm").toString();
                param.put("qhdm", xzq);
                // fdm is the first four characters of the user's code plus "00", so "abcdef"
                // becomes "abcd00"; a code shorter than four characters throws.
                map.put("fdm", xzq.substring(0, 4) + "00");
                Map<String, String> resultMap = monitorService.getXzq(param);

                //如果当前是省级系统
                if ("省级".equals(xtjb)) {
                    //如果是市级行政用户
                    if ("省级".equals(resultMap.get("QHJB"))) {
                        // On a "省级" system a user whose own level is "省级" is reported as "市级", and
                        // every other user as "县级"; qhdm carries the full region list in both
                        // cases.
                        map.put("qhjb", "市级");
                        map.put("qhdm", regionList);
                    }
                    else {
                        map.put("qhjb", "县级");
                        map.put("qhdm", regionList);
                    }

                    map.put("xtjb", "省级");
                }
                //如果当前是市级系统
                else if ("市级".equals(xtjb)) {
                    // On a "市级" system "县级" users stay "县级" and every other level is reported as
                    // "市级".
                    if ("县级".equals(resultMap.get("QHJB"))) {
                        map.put("qhjb", "县级");
                        map.put("qhdm", regionList);
                    }
                    else {
                        map.put("qhjb", "市级");
                        map.put("qhdm", regionList);
                    }

                    map.put("xtjb", "市级");
                }

            }
        }
        else {
            // A null user and an admin are both reported as "管理员", with no fdm or qhdm.
            map.put("qhjb", "管理员");

        }


        return map;
    }

    /**
     * 批量下发规则
     *
     * @return map
     */
    @RequestMapping("batchForward")
    @ResponseBody
    public Map<String,String> batchForward(@RequestParam("idList[]") List<String> idList, String resultState, String replayOpinion) {
        // idList binds from the idList[] request parameter, which must be present; an empty list
        // is left out of the map.
        Map<String,String > resaltMap = new HashMap<>(6);
        Map<String, Object> map = new HashMap<>(5);

        if(CollectionUtils.isNotEmpty(idList)){
            map.put("idList",idList);
        }
        if(StringUtils.isNotBlank(resultState)){
            map.put("resultState",resultState);
        }
        if(StringUtils.isNotBlank(replayOpinion)){
            map.put("replayOpinion",replayOpinion);
        }

        try {
            // Any exception from the batch update becomes code fail with its message.
            monitorService.batchForward(map);
        } catch (Exception e) {
            resaltMap.put("msg", e.getMessage());
            resaltMap.put("code", "fail");
            LOGGER.error("msg", e);
            return resaltMap;
        }

        resaltMap.put("msg", "成功");
        resaltMap.put("code", "success");

        return resaltMap;
    }

    /**
     * 批量异常处理
     *
     * @return map
     */
    @RequestMapping("batchException")
    @ResponseBody
    public Map<String,String> batchException(@RequestParam("idList[]") List<String> idList, @RequestParam("ywh[]") List<String> ywh, String sflw, String replayOpinion) {
        // idList and replayOpinion go to the batch update, while ywh and sflw go to a separate
        // status check map.
        Map<String, String> resaltMap = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> statusMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(idList)) {
            map.put("idList", idList);
        }
        if (StringUtils.isNotBlank(replayOpinion)) {
            map.put("replayOpinion", replayOpinion);
        }

        if (CollectionUtils.isNotEmpty(ywh)) {
            statusMap.put("ywh", ywh);
        }
        if (StringUtils.isNotBlank(sflw)) {
            statusMap.put("sflw", sflw);
        }

        try {
            // batchException runs only when batchExceptionStatus returns true; a false result
            // skips the update but still reports success.
            if (monitorService.batchExceptionStatus(statusMap)) {
                monitorService.batchException(map);
            }
        } catch (Exception e) {
            resaltMap.put("msg", e.getMessage());
            resaltMap.put("code", "fail");
            LOGGER.error("msg", e);
            return resaltMap;
        }

        resaltMap.put("msg", "成功");
        resaltMap.put("code", "success");

        return resaltMap;
    }

    /**
     * 获取规则信息
     *
     * @return map
     */
    @ResponseBody
    @RequestMapping("/getRuleList")
    public List<Map<String,String>> getRuleList(String typeCode) {
        // A blank typeCode returns an empty list without calling the service.
        List<Map<String,String>> ruleList = new ArrayList<>();
        if(StringUtils.isNotBlank(typeCode)){
            ruleList = monitorService.getRuleList(typeCode);
        }
        return ruleList;
    }

    /**
     * 获取权利类型列表
     * @return
     */
    @ResponseBody
    @RequestMapping("/getQllxList")
    public Object getQllxList() {
        // The dictionary table name is fixed to zd_qllx; getAllZd returns all of its rows.
        Map<String, String> paramMap = new HashMap<>(1);
        paramMap.put("tableName","zd_qllx");

        return zdObjectMapper.getAllZd(paramMap);
    }

    /**
     * 获取房屋类型列表
     * @return
     */
    @ResponseBody
    @RequestMapping("/getFwlxList")
    public Object getFwlxList() {
        // Same lookup as getQllxList with the fixed table zd_fwyt.
        Map<String, String> paramMap = new HashMap<>(1);
        paramMap.put("tableName","zd_fwyt");

        return zdObjectMapper.getAllZd(paramMap);
    }

    /**
     * 获取认证处置人
     *
     * @return map
     */
    @ResponseBody
    @RequestMapping("/getRzczr")
    public Object getRzczr() {
        // Passes the service result through unchanged.
        return monitorService.getRzczr();
    }

    /**
     * 获取认证处置类别
     *
     * @return map
     */
    @ResponseBody
    @RequestMapping("/getRzczlb")
    public Object getRzczlb() {
        // Passes the service result through unchanged.
        return monitorService.getRzczlb();
    }
}
