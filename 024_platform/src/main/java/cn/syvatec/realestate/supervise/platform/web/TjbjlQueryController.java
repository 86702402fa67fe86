/*
 * Spring MVC controller mapped under /tjbjl that serves real-estate registration statistics, both
 * as JSON and as downloadable .xlsx reports. Most handlers follow one pattern: a blank region code
 * falls back to regionQhdm, non-blank request values are copied into a parameter map under
 * ParamMapKeyEnum keys, and the map goes to one of the statistics services. Some handlers then
 * reshape the rows. Export handlers open an .xlsx template under the egov.conf directory, write
 * header and data rows with Apache POI, and stream the workbook back as an attachment, rethrowing
 * write failures as AppException code 2001. Apart from the injected services and the mapper, the
 * handlers keep no shared state.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.entity.TjBdcbjl;
import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.platform.dao.ZdObjectMapper;
import cn.syvatec.realestate.supervise.platform.service.TjBdcDyaqService;
import cn.syvatec.realestate.supervise.platform.service.TjBdcbjlService;
import cn.syvatec.realestate.supervise.platform.service.TjBdcdyService;
import cn.syvatec.realestate.supervise.platform.service.TjBdcqzsService;
import cn.syvatec.realestate.supervise.platform.service.TjBmbjlService;
import cn.syvatec.realestate.supervise.platform.utils.Constants;
import cn.syvatec.realestate.supervise.platform.utils.DateUtil;
import cn.syvatec.realestate.supervise.platform.utils.ExportUtils;
import cn.syvatec.realestate.supervise.platform.utils.ParamMapKeyEnum;
import cn.syvatec.realestate.supervise.utils.OperationalLogUtil;

import com.gtis.config.AppConfig;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 统计办件量查询接口
 */
@Controller
@RequestMapping("/tjbjl")
public class TjbjlQueryController extends QueryBaseController {

    /**
     * Service behind most endpoints here: counts by type, certificate figures, seizure and
     * daily-case statistics, and the year/quarter mortgage table that the mortgage export reads.
     */
    @Autowired
    private TjBdcbjlService tjBdcbjlService;

    /**
     * Supplies unit-level statistics: grouped counts, status breakdowns, task totals and
     * circulation figures.
     */
    @Autowired
    private TjBdcdyService tjBdcdyService;

    /**
     * Reads whole dictionary tables through the tableName key (ZD_YJXZQ, ZD_YWLX, ZD_DJLX,
     * XT_REGION). The sidx key, when present, sets the ordering.
     */
    @Autowired
    private ZdObjectMapper zdObjectMapper;

    @Autowired
    private TjBmbjlService tjBmbjlService;

    /**
     * Mortgage statistics. getBjlByTjlx also consults this service to overwrite rows whose DJLXDM
     * is 900.
     */
    @Autowired
    private TjBdcDyaqService tjBdcDyaqService;

    /**
     * Certificate usage data for getZssyqkData and exportZssyqk.
     */
    @Autowired
    private TjBdcqzsService tjBdcqzsService;

    /**
     * Returns one {name, value} pair per result row for regionQhdm, taking name from YJXZQ and
     * value from ZSL. An empty or null service result gives an empty list.
     */
    @ResponseBody
    @RequestMapping("getAll")
    public Object getAll() {
        Map<String, Object> tjx = new HashMap<>();
        tjx.put("tjx", "yjxzq");
        tjx.put("fdm", regionQhdm);
        List<Map<String, String>> resultLst = tjBdcbjlService.getAllBjlByMap(tjx);
        List<Map<String, String>> resultMapLst = new ArrayList<Map<String, String>>();
        if (CollectionUtils.isNotEmpty(resultLst)) {
            for (int i = 0; i < resultLst.size(); i++) {
                Map<String, String> tjBdcbjl = resultLst.get(i);
                Map<String, String> resultMap = new HashMap<>();
                resultMap.put("name", tjBdcbjl.get("YJXZQ"));
                resultMap.put("value", tjBdcbjl.get("ZSL"));
                resultMapLst.add(resultMap);
            }
        }

        return resultMapLst;
    }

    /**
     * 根据时间范围和区域代码
     *
     * @param xzq
     * @param kssj
     * @param jssj
     * @param request
     * @return
     */
    @ResponseBody
    @RequestMapping("getBjlByDjlx")
    public List<Map<String, String>> getBjlByTjlx(String xzq, String kssj, String jssj, String xtjb, HttpServletRequest request) {
        Map<String, Object> tjx = new HashMap<>(5);
        // A user whose first assigned region has level 县级 is pinned to that region's qhdm,
        // replacing any xzq the request sent. Other levels, and users with no regions, keep the
        // request value.
        UserAuthDTO userAuthDTO = getCurrentUser(request);
        List<Map<String, Object>> regions = userAuthDTO.getRegions();
        if (CollectionUtils.isNotEmpty(regions)) {
            // Only the first region of the user is consulted.
            Map<String, Object> regionMap = regions.get(0);
            String level = CommonUtil.formatEmptyValue(regionMap.get("level"));
            if (StringUtils.equals(level, "县级")) {
                xzq = CommonUtil.formatEmptyValue(regionMap.get("qhdm"));
            }
        }
        // A concrete district goes under qxdm. Without one, regionQhdm goes under the fdm key, so
        // only one of the two keys is set.
        if (StringUtils.isNotBlank(xzq)) {
            tjx.put("qxdm", xzq);
        } else {
            tjx.put(ParamMapKeyEnum.FDM.getParamKeyName(), regionQhdm);
        }
        tjx.put(ParamMapKeyEnum.XTJB.getParamKeyName(), xtjb);
        // The time window is applied only when both ends are present; a single bound is dropped.
        if (StringUtils.isNotBlank(kssj) && StringUtils.isNotBlank(jssj)) {
            tjx.put(ParamMapKeyEnum.KSSJ.getParamKeyName(), kssj);
            tjx.put(ParamMapKeyEnum.JSSJ.getParamKeyName(), jssj);
        }
        // This first result is returned only under the 610900 setting. Every other setting falls
        // through to a second query at the end.
        List<Map<String, String>> resultLists = tjBdcbjlService.getDjlxBjlByMap(tjx);
        // Post-processing depends on the region.qhdm setting. 610900 patches rows in place, 320600
        // adds the ntzs flag, and any other value returns the plain query.
        if (StringUtils.equals("610900", AppConfig.getProperty("region.qhdm"))) {
            for (Map<String, String> dataMap : resultLists) {
                // For DJLXDM 800, 400 and 600, SJMJ is replaced by the ZS count from getAkTjqk.
                // The query uses zd CF, ZX or YY respectively, plus the same district and time
                // bounds. A returned row matches when its BDCLX equals the row's DM; if several
                // rows match, the last one wins.
                if (StringUtils.equals(dataMap.get("DJLXDM"), "800") || StringUtils.equals(dataMap.get("DJLXDM"), "400") || StringUtils.equals(dataMap.get("DJLXDM"), "600")) {
                    Map<String, String> paramMap = new HashMap<>();
                    if (StringUtils.equals(dataMap.get("DJLXDM"), "800")) {
                        paramMap.put("zd", "CF");
                    }
                    if (StringUtils.equals(dataMap.get("DJLXDM"), "400")) {
                        paramMap.put("zd", "ZX");
                    }
                    if (StringUtils.equals(dataMap.get("DJLXDM"), "600")) {
                        paramMap.put("zd", "YY");
                    }
                    // The district is sent under both yjxzq and qxdm for this lookup.
                    if (StringUtils.isNotBlank(xzq)) {
                        paramMap.put("yjxzq", xzq);
                        paramMap.put("qxdm", xzq);
                    }
                    // Unlike the main query, each bound is added on its own here, so a lone kssj
                    // or jssj is still applied.
                    if (StringUtils.isNotBlank(kssj)) {
                        paramMap.put("kssj", kssj);
                    }
                    if (StringUtils.isNotBlank(jssj)) {
                        paramMap.put("jssj", jssj);
                    }
                    List<Map<String, String>> newCfxx = tjBdcbjlService.getAkTjqk(paramMap);
                    String DM = dataMap.get("DM");
                    for (Map<String, String> newCfmap : newCfxx) {
                        if (StringUtils.equals(DM, newCfmap.get("BDCLX"))) {
                            dataMap.put("SJMJ", newCfmap.get("ZS"));
                        }
                    }
                }
                // For DJLXDM 900 with a district chosen, SJMJ and BJL come from the city-level
                // mortgage table (xtjb 市级, fdm 610900). The row used is the one whose TITLE.ID
                // equals the district code. When DM is TD, group "1" supplies DYMJ and DYSL; any
                // other DM reads group "2".
                if (StringUtils.isNotBlank(xzq) && StringUtils.equals(dataMap.get("DJLXDM"), "900")) {
                    HashMap<String, String> paramMap = new HashMap<>();
                    paramMap.put("xtjb", "市级");
                    paramMap.put("fdm", "610900");
                    if (StringUtils.isNotBlank(kssj)) {
                        paramMap.put("kssj", kssj);
                    }
                    if (StringUtils.isNotBlank(jssj)) {
                        paramMap.put("jssj", jssj);
                    }

                    List<Map<String, Map>> tjbdcdyaq = tjBdcDyaqService.getBdcDyaqDataByTjlxMap(paramMap);
                    for (Map<String, Map> oneData : tjbdcdyaq) {
                        Map<String, String> titleMap = oneData.get("TITLE");
                        if (StringUtils.equals(xzq, titleMap.get("ID"))) {
                            if (StringUtils.equals(dataMap.get("DM"), "TD")) {
                                Map<String, String> td = oneData.get("1");
                                dataMap.put("SJMJ", td.get("DYMJ"));
                                dataMap.put("BJL", td.get("DYSL"));
                            } else {
                                Map<String, String> tdfw = oneData.get("2");
                                dataMap.put("SJMJ", tdfw.get("DYMJ"));
                                dataMap.put("BJL", tdfw.get("DYSL"));
                            }
                        }
                    }
                }
            }
            // Returns the same list the service produced, with its rows modified in place.
            return resultLists;
        }else if (StringUtils.equals("320600",AppConfig.getProperty("region.qhdm"))){
            // Adds ntzs=yes to the parameter map before the second query below.
            tjx.put("ntzs","yes");
        }
        // Reached under every setting except 610900; the service is queried again with the same
        // map.
        return tjBdcbjlService.getDjlxBjlByMap(tjx);
    }

    /**
     * 根据条件获取不动产证明办件量
     *
     * @param xzq
     * @param kssj
     * @param jssj
     * @param xtjb
     * @return
     */
    @ResponseBody
    @RequestMapping("getZszmBjlByMap")
    public List<Map<String, String>> getZszmBjlByMap(String xzq, String kssj, String jssj, String xtjb, String timeFormat) {
        Map<String, String> tjx = new HashMap<>(4);
        // A blank district falls back to regionQhdm, and that value is sent as fdm.
        xzq = StringUtils.isNotBlank(xzq) ? xzq : regionQhdm;
        tjx.put(ParamMapKeyEnum.FDM.getParamKeyName(),  xzq);
        tjx.put(ParamMapKeyEnum.XTJB.getParamKeyName(), xtjb);
        if (StringUtils.isNotBlank(kssj) && StringUtils.isNotBlank(jssj)) {
            // Both bounds are cut to a prefix: year-format keeps the first four characters,
            // month-format the first seven. A yyyy-MM-dd value therefore becomes yyyy or yyyy-MM.
            // A shorter input throws StringIndexOutOfBoundsException. Any other timeFormat leaves
            // the bounds whole.
            if ("year-format".equals(timeFormat)) {
                kssj = kssj.substring(0, 4);
                jssj = jssj.substring(0, 4);
            }
            if ("month-format".equals(timeFormat)) {
                kssj = kssj.substring(0, 7);
                jssj = jssj.substring(0, 7);
            }
            tjx.put(ParamMapKeyEnum.KSSJ.getParamKeyName(), kssj);
            tjx.put(ParamMapKeyEnum.JSSJ.getParamKeyName(),jssj);
        }
        // timeFormat is sent even when it is null or no time window was set.
        tjx.put("timeFormat",timeFormat);
        return tjBdcbjlService.getZszmBjlByMap(tjx);
    }


    /**
     * 统计证书证明办件量
     * @param xzq
     * @param kssj
     * @param jssj
     * @param xtjb
     * @param timeFormat
     * @return
     */
    @ResponseBody
    @RequestMapping("tsZszmBjlByMap")
    public Boolean tsZszmBjlByMap(String xzq, String kssj, String jssj, String xtjb, String timeFormat) {
        // Builds exactly the parameter map that getZszmBjlByMap builds, but returns the Boolean
        // from tsZszmBjlByMap instead of rows.
        Map<String, String> tjx = new HashMap<>(4);
        xzq = StringUtils.isNotBlank(xzq) ? xzq : regionQhdm;
        tjx.put(ParamMapKeyEnum.FDM.getParamKeyName(),  xzq);
        tjx.put(ParamMapKeyEnum.XTJB.getParamKeyName(), xtjb);
        if (StringUtils.isNotBlank(kssj) && StringUtils.isNotBlank(jssj)) {
            if ("year-format".equals(timeFormat)) {
                kssj = kssj.substring(0, 4);
                jssj = jssj.substring(0, 4);
            }
            if ("month-format".equals(timeFormat)) {
                kssj = kssj.substring(0, 7);
                jssj = jssj.substring(0, 7);
            }
            tjx.put(ParamMapKeyEnum.KSSJ.getParamKeyName(), kssj);
            tjx.put(ParamMapKeyEnum.JSSJ.getParamKeyName(),jssj);
        }
        tjx.put("timeFormat",timeFormat);
        return tjBdcbjlService.tsZszmBjlByMap(tjx);
    }


    /**
     * 获取证书证明剩余数量
     * @param xzq
     * @param xtjb
     * @return
     */
    @ResponseBody
    @RequestMapping("syZszmBjlByMap")
    public List<Map<String, String>> syZszmBjlByMap(String xzq, String xtjb) {
        // Only region and level are sent; no time bounds apply to this query.
        Map<String, String> tjx = new HashMap<>(4);
        xzq = StringUtils.isNotBlank(xzq) ? xzq : regionQhdm;
        tjx.put(ParamMapKeyEnum.FDM.getParamKeyName(), xzq);
        tjx.put(ParamMapKeyEnum.XTJB.getParamKeyName(), xtjb);
        return tjBdcbjlService.syZszmBjlByMap(tjx);
    }


    /**
     * 根据条件获取办件量
     *
     * @param xzq
     * @param kssj
     * @param jssj
     * @return
     */
    @ResponseBody
    @RequestMapping("getBjlByMap")
    public List<Map<String, String>> getBjlByMap(String xzq, String kssj, String jssj, String xtjb, String timeFormat) {
        // Uses the same region default and paired time window as the other handlers, with no
        // timeFormat truncation.
        Map<String, String> tjx = new HashMap<>(4);
        xzq = StringUtils.isNotBlank(xzq) ? xzq : regionQhdm;
        tjx.put(ParamMapKeyEnum.FDM.getParamKeyName(), xzq);
        tjx.put(ParamMapKeyEnum.XTJB.getParamKeyName(), xtjb);
        if (StringUtils.isNotBlank(kssj) && StringUtils.isNotBlank(jssj)) {
            tjx.put(ParamMapKeyEnum.KSSJ.getParamKeyName(), kssj);
            tjx.put(ParamMapKeyEnum.JSSJ.getParamKeyName(), jssj);
        }
        return tjBdcbjlService.getBjlByMap(tjx);
    }


    /**
     * 根据条件获取办件量
     *
     * @param tjlx      统计条件
     * @param param     查询参数
     * @param year      年份
     * @param jd        季度
     * @param region    区域
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @return
     */
    @ResponseBody
    @RequestMapping("getBjlBytjx")
    public List<Map<String, String>> getBjlBytjx(String tjlx, String param, String year, String jd, String region, String fdm, String timeFormat, String startTime, String endTime) {
        // Unlike most handlers, keys here are plain strings, and tjlx under tjx selects the
        // statistic that getAllBjlByMap returns.
        Map<String, Object> tjx = new HashMap<>();
        //添加条件
        tjx.put("tjx", tjlx);
        // A param of all is treated as no filter and left out.
        if (StringUtils.isNotBlank(param) && !StringUtils.equals(param, "all")) {
            tjx.put("param", param);
        }
        if (StringUtils.isNotBlank(year)) {
            tjx.put("year", year);
        }

        // The array that Constants.QUARTER_MONTH holds for the quarter code jd is stored under
        // month.
        if (StringUtils.isNotBlank(jd)) {
            String[] month = Constants.QUARTER_MONTH.get(jd);
            tjx.put("month", month);
        }
        if (StringUtils.isNotBlank(region)) {
            tjx.put("yjxzq", region);
        }
        // An fdm from the request wins; otherwise regionQhdm is used.
        if (StringUtils.isNotBlank(fdm)) {
            tjx.put("fdm", fdm);
        } else {
            tjx.put("fdm", regionQhdm);
        }

        // startTime is split on '-' into year, month and day parts. With no timeFormat all three
        // are read, so a value with fewer than three parts throws ArrayIndexOutOfBoundsException.
        // With a timeFormat, each '^'-separated token containing year, month or day copies the
        // matching part. For example, timeFormat year^month with a yyyy-MM-dd startTime sets
        // startYear and startMonth only.
        if(StringUtils.isNotBlank(startTime)){
            String[] time = startTime.split("-");
            if(StringUtils.isBlank(timeFormat)){
                tjx.put("startYear",time[0]);
                tjx.put("startMonth",time[1]);
                tjx.put("startDay",time[2]);
            }else{
                String[] dataFormat = timeFormat.split("\\^");
                for(int i=0;i<dataFormat.length;i++){
                    if(dataFormat[i].indexOf("year")!=-1){
                        tjx.put("startYear",time[0]);
                    }
                    if(dataFormat[i].indexOf("month")!=-1){
                        tjx.put("startMonth",time[1]);
                    }
                    if(dataFormat[i].indexOf("day")!=-1){
                        tjx.put("startDay",time[2]);
                    }
                }
            }

        }
        // Mirrors the startTime handling for endYear, endMonth and endDay.
        if(StringUtils.isNotBlank(endTime)){
            String[] time = endTime.split("-");
            if(StringUtils.isBlank(timeFormat)){
                tjx.put("endYear",time[0]);
                tjx.put("endMonth",time[1]);
                tjx.put("endDay",time[2]);
            }else{
                String [] dataFormat = timeFormat.split("\\^");
                for(int i=0;i<dataFormat.length;i++){
                    if(dataFormat[i].indexOf("year")!=-1){
                        tjx.put("endYear",time[0]);
                    }
                    if(dataFormat[i].indexOf("month")!=-1){
                        tjx.put("endMonth",time[1]);
                    }
                    if(dataFormat[i].indexOf("day")!=-1){
                        tjx.put("endDay",time[2]);
                    }
                }
            }

        }


        return tjBdcbjlService.getAllBjlByMap(tjx);
    }

    /**
     * 不动产登记统计
     *
     * @param tjlx  统计条件
     * @param param 查询条件
     * @return
     */
    @ResponseBody
    @RequestMapping("getBdcdyTjBytjlx")
    public List<Map<String, Object>> getBdcdyTjBytjlx(Model model, String tjlx, String param, String bdclx, String xzq, String jd, String xtjb, String kssj, String jssj) {
        Map<String, String> tjx = new HashMap<>(8);
        xzq = StringUtils.isNotBlank(xzq) ? xzq : regionQhdm;
        tjx.put(ParamMapKeyEnum.TJX.getParamKeyName(), tjlx);
        tjx.put(ParamMapKeyEnum.XTJB.getParamKeyName(), xtjb);
        tjx.put(ParamMapKeyEnum.FDM.getParamKeyName(), xzq);
        // The literal text undefined is skipped just like a blank param.
        if (StringUtils.isNotBlank(param) && !StringUtils.equals(param, "undefined")) {
            tjx.put("param", param);
        }
        if (StringUtils.isNotBlank(bdclx)) {
            tjx.put(ParamMapKeyEnum.BDCLX.getParamKeyName(), bdclx);
        }

        // xzq was already defaulted, so XZQ is set whenever xzq or regionQhdm is non-blank, and it
        // always carries the same code as FDM.
        if (StringUtils.isNotBlank(xzq)) {
            tjx.put(ParamMapKeyEnum.XZQ.getParamKeyName(), xzq);
        }

        // Each bound is added on its own here, not only as a pair.
        if (StringUtils.isNotBlank(kssj)) {
            tjx.put("kssj", kssj);
        }

        if (StringUtils.isNotBlank(jssj)) {
            tjx.put("jssj", jssj);
        }

        return tjBdcdyService.getBdcdyTjByMap(tjx);
    }


    /**
     * 根据不动产类型统计抵押权类型数据
     *
     * @param year 年份
     * @param jd   季度
     */
    @ResponseBody
    @RequestMapping("getBdcDyaByBdclx")
    public List<Map<String, String>> getBdcDyaByBdclx(String year, String jd) {

        // No fdm key is set for this statistic, unlike getBjlBytjx.
        Map<String, Object> tjx = new HashMap<>();
        tjx.put("tjx", "bdclx");
        if (StringUtils.isNotBlank(year)) {
            tjx.put("year", year);
        }
        if (StringUtils.isNotBlank(jd)) {
            String[] month = Constants.QUARTER_MONTH.get(jd);
            tjx.put("month", month);
        }
        List<Map<String, String>> resultLst = tjBdcbjlService.getAllBjlByMap(tjx);
        List<Map<String, String>> newResultLst = new ArrayList<Map<String, String>>();
        Map<String, String> resultMap;
        for (int i = 0; i < resultLst.size(); i++) {
            resultMap = resultLst.get(i);
            // Only rows whose BDCLX is "1", "2" or "4" are kept, in their original order. Rows
            // without BDCLX, or with a null value, are dropped.
            if (resultMap.containsKey("BDCLX") && null != resultMap.get("BDCLX") && (resultMap.get("BDCLX").equals("1") || resultMap.get("BDCLX").equals("2") || resultMap.get("BDCLX").equals("4"))) {
                newResultLst.add(resultMap);
            }
        }
        return newResultLst;
    }

    @ResponseBody
    @RequestMapping("getBdcDyaByDybdclx")
    public List<Map<String, String>> getBdcDyaByDyBdclx(String year, String jd, String xzq) {

        Map<String, Object> tjx = new HashMap<>(3);
        tjx.put("tjx", "dybdclx");
        // lastDate is the cut-off date. With year and jd it is DateUtil.getLastDayOfMonth(year,
        // jd); with year alone it is DateUtil.getCurrYearLast(year); without a year it is the
        // current time. A jd without a year is ignored. A non-numeric year or jd throws
        // NumberFormatException.
        Date lastDate = null;
        if (StringUtils.isNotBlank(year)) {
            if (StringUtils.isNotBlank(jd)) {
                lastDate = DateUtil.getLastDayOfMonth(Integer.parseInt(year), Integer.parseInt(jd));
            } else {
                lastDate = DateUtil.getCurrYearLast(Integer.parseInt(year));
            }
        }
        if(null == lastDate){
            lastDate = new Date(System.currentTimeMillis());
        }
        tjx.put("lastDate", lastDate);
        xzq = StringUtils.isNotBlank(xzq) ? xzq : regionQhdm;
        tjx.put("fdm", xzq);
        return tjBdcDyaqService.getBdcDyaqDataByMap(tjx);
    }

    /**
     * 根据行政区和不动产类型统计抵押权数据
     *
     * @param year 年份
     * @param jd   季度
     */
    @ResponseBody
    @RequestMapping("getBdcDyaByXzqBdclx")
    public List<Map<String, Map>> getBdcDyaByXzqBdclx(String year, String jd) {

        // year and jd pass straight through. No region default is applied here, unlike
        // getBdcDyaByXzqDyBdclx.
        return tjBdcbjlService.getBdcDyaByXzqBdclx(year, jd);
    }

    /**
     * 根据行政区和抵押不动产类型统计抵押权数据
     *
     * @param year 年份
     * @param jd   季度
     */
    @ResponseBody
    @RequestMapping("getBdcDyaByXzqDybdclx")
    public List<Map<String, Map>> getBdcDyaByXzqDyBdclx(String year, String jd, String xzq) {

        xzq = StringUtils.isNotBlank(xzq) ? xzq : regionQhdm;
        return tjBdcbjlService.getBdcDyaByXzqDybdclx(year, jd, xzq);
    }


    /**
     * 根据业务类型和行政区域来统计数据
     *
     * @param year
     * @param jd
     * @return
     */
    @ResponseBody
    @RequestMapping("getSxaByXzqBdclx")
    public List<Map<String, Map>> getSxaByXzqBdclx(String year, String jd) {
        // Rows from this statistic are read below by their YJXZQ, YWLX and PJBJSC keys; no region
        // filter is set.
        Map<String, Object> tjx = new HashMap<>(3);
        tjx.put("tjx", "yjxzqAndywlx");
        if (StringUtils.isNotBlank(year)) {
            tjx.put("year", year);
        }

        if (StringUtils.isNotBlank(jd)) {
            String[] month = Constants.QUARTER_MONTH.get(jd);
            tjx.put("month", month);
        }
        List<Map<String, String>> resultLst = tjBdcbjlService.getAllBjlByMap(tjx);

        //获取所有的一级行政区划和业务类型
        Map<String, String> queryMap = new HashMap<>();
        // The same queryMap is reused; the second put replaces tableName, so the two dictionary
        // reads are independent.
        queryMap.put("tableName", "ZD_YJXZQ");
        List<Map> zdMapLst = zdObjectMapper.getAllZd(queryMap);

        queryMap.put("tableName", "ZD_YWLX");
        List<Map> ywlxMapLst = zdObjectMapper.getAllZd(queryMap);

        //由于要重数据库查询到的结果转化为题目所需要的格式   所以组装数据
        List<Map<String, Map>> newResultLst = new ArrayList<Map<String, Map>>();
        // Builds a region-by-business-type grid with one map per ZD_YJXZQ entry. TITLE holds the
        // entry's MC, plus its DM as ID, and there is one entry per ZD_YWLX name holding PJBJSC. A
        // cell with no matching result row stays "0"; when several rows match, the last one wins.
        // Example: 3 regions and 4 types yield 3 maps of 5 entries each.
        for (Map<String, String> zdMap : zdMapLst) {
            Map<String, Map> newResultMap = new HashMap<>();
            Map<String, String> valueMap = new HashMap<String, String>();
            valueMap.put("MC", zdMap.get("MC"));
            valueMap.put("ID", zdMap.get("DM"));
            newResultMap.put("TITLE", valueMap);
            for (Map<String, String> bdclxMap : ywlxMapLst) {
                valueMap = new HashMap<String, String>();
                valueMap.put("PJBJSC", "0");
                for (Map<String, String> resultMap : resultLst) {
                    // equals is called on each result row's own YJXZQ and YWLX values, so every
                    // row must carry both keys.
                    if (resultMap.get("YJXZQ").equals(zdMap.get("DM")) && resultMap.get("YWLX").equals(bdclxMap.get("MC"))) {
                        valueMap.put("PJBJSC", resultMap.get("PJBJSC"));
                    }
                }
                newResultMap.put(bdclxMap.get("MC"), valueMap);
            }
            newResultLst.add(newResultMap);
        }
        return newResultLst;
    }

    @ResponseBody
    @RequestMapping("getBdcdyDataByZt")
    public List<Map<String, String>> getBdcdyDataByZt(String tjlx, String bdclx, String xzq, String kssj, String jssj, String xtjb, String xzqMc) {
        // xzqMc falls back to the inherited region name, so XZQMC is always set. FDM is set
        // whenever the defaulted code is non-blank, and the time window needs both ends.
        Map<String, String> tjx = new HashMap<>(7);
        xzq = StringUtils.isNotBlank(xzq) ? xzq : regionQhdm;
        tjx.put(ParamMapKeyEnum.TJX.getParamKeyName(), tjlx);
        tjx.put(ParamMapKeyEnum.BDCLX.getParamKeyName(), bdclx);
        tjx.put(ParamMapKeyEnum.XTJB.getParamKeyName(), xtjb);
        xzqMc = StringUtils.isNotBlank(xzqMc) ? xzqMc : super.getRegionName();
        tjx.put(ParamMapKeyEnum.XZQMC.getParamKeyName(), xzqMc);
        if (StringUtils.isNotBlank(xzq)) {
            tjx.put(ParamMapKeyEnum.FDM.getParamKeyName(), xzq);
        }
        if (StringUtils.isNotBlank(kssj) && StringUtils.isNotBlank(jssj)) {
            tjx.put(ParamMapKeyEnum.KSSJ.getParamKeyName(), kssj);
            tjx.put(ParamMapKeyEnum.JSSJ.getParamKeyName(), jssj);
        }
        return tjBdcdyService.getBdcdyDataByMap(tjx);
    }


    @ResponseBody
    @RequestMapping("getBdcdyDataByBdclx")
    public List<Map<String, String>> getBdcdyDataByBdclx(Model model, String tjlx, String xzq, String jd, String kssj, String jssj, String xtjb, String xzqMc) {
        // Sends the same keys as getBdcdyDataByZt except BDCLX, and both call getBdcdyDataByMap.
        Map<String, String> tjx = new HashMap<>(6);
        xzq = StringUtils.isNotBlank(xzq) ? xzq : regionQhdm;
        xzqMc = StringUtils.isNotBlank(xzqMc) ? xzqMc : super.getRegionName();
        tjx.put(ParamMapKeyEnum.XTJB.getParamKeyName(), xtjb);
        tjx.put(ParamMapKeyEnum.TJX.getParamKeyName(), tjlx);
        tjx.put(ParamMapKeyEnum.FDM.getParamKeyName(), xzq);
        tjx.put(ParamMapKeyEnum.XZQMC.getParamKeyName(), xzqMc);
        if (StringUtils.isNotBlank(kssj) && StringUtils.isNotBlank(jssj)) {
            tjx.put(ParamMapKeyEnum.KSSJ.getParamKeyName(), kssj);
            tjx.put(ParamMapKeyEnum.JSSJ.getParamKeyName(), jssj);
        }
        return tjBdcdyService.getBdcdyDataByMap(tjx);
    }

    @ResponseBody
    @RequestMapping("getZb")
    public Map<String,Object> getGeocoord(){
        Map<String,Object>  resultMap = new HashMap<>();
        HashMap map = new HashMap<>();
        // The service is called with an empty map, so no filter keys are sent.
        List<Map<String,Object>> mapList = tjBdcbjlService.getGeocoord(map);
        if(CollectionUtils.isNotEmpty(mapList)){
            // Maps each region name QHMC to a two-element list [x, y] taken from GEOCORDX and
            // GEOCORDY as strings, with "0" for a missing or null coordinate. A repeated QHMC
            // keeps the last row's pair, a null QHMC throws NullPointerException, and the HashMap
            // keeps no row order.
            for(Map map1 : mapList){
                List<String> zbLst = new ArrayList<>();
                if(map1.containsKey("GEOCORDX") && null != map1.get("GEOCORDX")){
                    zbLst.add(map1.get("GEOCORDX").toString());
                }else {
                    zbLst.add("0");
                }
                if(map1.containsKey("GEOCORDY") && null != map1.get("GEOCORDY")){
                    zbLst.add(map1.get("GEOCORDY").toString());
                }else {
                    zbLst.add("0");
                }
                resultMap.put(map1.get("QHMC").toString(),zbLst);
            }
        }
        return resultMap;
    }

    @ResponseBody
    @RequestMapping("getCqbjl")
    public List<Map<String,String>> getCqbjl(){
        return tjBdcbjlService.getCqBjl();
    }

    @RequestMapping("export")
    public void export(HttpServletRequest request, HttpServletResponse response,String year, String jd) throws IOException{

        // The template path is egov.conf plus /platform/model_jdtj.xlsx, with everything up to and
        // including the first '/' removed. For example, a setting of file:/d:/conf yields
        // d:/conf/platform/model_jdtj.xlsx.
        String egovConf = AppConfig.getProperty("egov.conf");
        String filePath = egovConf+"/platform/model_jdtj.xlsx";
        filePath = filePath.substring(filePath.indexOf("/") + 1);
        // The stream and the workbook are both closed when this block ends, including when an
        // AppException leaves it.
        try (FileInputStream fis = new FileInputStream(filePath);
             XSSFWorkbook wb = new XSSFWorkbook(fis)){
            wb.setSheetName(0, "不动产抵押登记季度数据统计汇总表");
            XSSFSheet sheet = wb.getSheetAt(0);

            //设置格式
            CellStyle style = wb.createCellStyle();
            style.setAlignment(HorizontalAlignment.CENTER);
            style.setVerticalAlignment(VerticalAlignment.CENTER);
            style.setBorderBottom(BorderStyle.THIN); //下边框
            style.setBorderTop(BorderStyle.THIN);//上边框
            style.setBorderLeft(BorderStyle.THIN);//左边框
            style.setBorderRight(BorderStyle.THIN);//右边框

            CellStyle styleBorder= wb.createCellStyle();
            styleBorder.setBorderBottom(BorderStyle.THIN); //下边框
            styleBorder.setBorderTop(BorderStyle.THIN);//上边框
            styleBorder.setBorderLeft(BorderStyle.THIN);//左边框
            styleBorder.setBorderRight(BorderStyle.THIN);//右边框

            // The data always uses regionQhdm, whatever region the request concerns.
            List<Map<String, Map>> list = tjBdcbjlService.getBdcDyaByXzqDybdclx(year, jd, regionQhdm);
            if(CollectionUtils.isNotEmpty(list)) {
                // Data rows start at sheet row 6, the seventh row, leaving the template rows above
                // untouched. Each row writes the region name and the TITLE.MC label. Columns 2–10
                // then hold SJMJ, BJL and SJJE for groups "1", "4" and "2", in that order. Every
                // one of these values must be non-null, since toString is called on it.
                for (int i = 0; i < list.size(); i++) {
                    //创建每一行
                    XSSFRow row = sheet.createRow(i + 6);
                    //创建每一个单元格
                    XSSFCell cell = row.createCell(0);
                    cell.setCellValue(super.getRegionName());
                    cell.setCellStyle(style);
                    cell = row.createCell(1);
                    cell.setCellValue(list.get(i).get("TITLE").get("MC").toString());
                    cell.setCellStyle(styleBorder);
                    cell = row.createCell(2);
                    cell.setCellValue(list.get(i).get("1").get("SJMJ").toString());
                    cell.setCellStyle(styleBorder);
                    cell = row.createCell(3);
                    cell.setCellValue(list.get(i).get("1").get("BJL").toString());
                    cell.setCellStyle(styleBorder);
                    cell = row.createCell(4);
                    cell.setCellValue(list.get(i).get("1").get("SJJE").toString());
                    cell.setCellStyle(styleBorder);
                    cell = row.createCell(5);
                    cell.setCellValue(list.get(i).get("4").get("SJMJ").toString());
                    cell.setCellStyle(styleBorder);
                    cell = row.createCell(6);
                    cell.setCellValue(list.get(i).get("4").get("BJL").toString());
                    cell.setCellStyle(styleBorder);
                    cell = row.createCell(7);
                    cell.setCellValue(list.get(i).get("4").get("SJJE").toString());
                    cell.setCellStyle(styleBorder);
                    cell = row.createCell(8);
                    cell.setCellValue(list.get(i).get("2").get("SJMJ").toString());
                    cell.setCellStyle(styleBorder);
                    cell = row.createCell(9);
                    cell.setCellValue(list.get(i).get("2").get("BJL").toString());
                    cell.setCellStyle(styleBorder);
                    cell = row.createCell(10);
                    cell.setCellValue(list.get(i).get("2").get("SJJE").toString());
                    cell.setCellStyle(styleBorder);
                }
            }
            //生成excel文件名称
            Date now = new Date();
            // The file name is the date formatted yyyy-MM-dd, an underscore and the epoch
            // milliseconds, so exports made at different milliseconds get different names.
            String timeStr = DateUtil.getDateFormat(now, "yyyy-MM-dd") + "_" + now.getTime();
            try {
                response.setContentType("application/vnd.ms-excel");
                response.setHeader("Location", timeStr + ".xlsx");
                response.setHeader("Content-Disposition", "attachment; filename=" + timeStr + ".xlsx");
                OutputStream outputStream = response.getOutputStream();
                wb.write(outputStream);
                outputStream.close();
            }catch (Exception e) {

                // A failure while writing the response is rethrown as AppException code 2001. A
                // failure to open the template propagates earlier as IOException.
                throw new AppException(e, 2001);

            }
        }
    }

    @ResponseBody
    @RequestMapping("getrwzltj")
    public List<Map<String, Object>> getRwzl(HttpServletRequest request,String kssj, String jssj,String xzq, String bdclx, String xtjb, String xzqMc) {
        Map<String, Object> param = new HashMap<String, Object>(7);
        if (StringUtils.isNotBlank(kssj)) {
            param.put(ParamMapKeyEnum.KSSJ.getParamKeyName(), kssj);
        }

        if (StringUtils.isNotBlank(jssj)) {
            param.put(ParamMapKeyEnum.JSSJ.getParamKeyName(), jssj);
        }
        // XZQ reflects only a district the request sent, while FDM below gets the defaulted code,
        // so a blank request sets FDM but not XZQ.
        if (StringUtils.isNotBlank(xzq)) {
            param.put(ParamMapKeyEnum.XZQ.getParamKeyName(), xzq);
        }
        if (StringUtils.isNotBlank(bdclx)) {
            param.put(ParamMapKeyEnum.BDCLX.getParamKeyName(), bdclx);
        }
        // isNoneBlank on a single value behaves as isNotBlank.
        xzq = StringUtils.isNoneBlank(xzq) ? xzq : regionQhdm;
        xzqMc = StringUtils.isNotBlank(xzqMc) ? xzqMc : super.getRegionName();
        param.put(ParamMapKeyEnum.XZQMC.getParamKeyName(), xzqMc);
        param.put(ParamMapKeyEnum.XTJB.getParamKeyName(), xtjb);
        param.put(ParamMapKeyEnum.FDM.getParamKeyName(), xzq);
        return tjBdcdyService.getBdcdyRwzlTjByMap(param);
    }


    /**
     * 根据行政区、不动产类型和查封类型统计查封信息
     * @param request
     * @param kssj
     * @param jssj
     * @param xzq
     * @param cfzt
     * @param bdclx
     * @param cflx
     * @return
     */
    @ResponseBody
    @RequestMapping("getCfxxByXzqBdclxCflx")
    public List<Map<String, Object>> getCfxxByXzqBdclxCflx(HttpServletRequest request,String kssj, String jssj,String xzq,String cfzt,String bdclx,String cflx,String format,String xtjb){
        Map<String, Object> param = new HashMap<String, Object>();

        if (StringUtils.isNotBlank(kssj)) {
            param.put(ParamMapKeyEnum.KSSJ.getParamKeyName(), kssj);
        }

        if (StringUtils.isNotBlank(jssj)) {
            param.put(ParamMapKeyEnum.JSSJ.getParamKeyName(), jssj);
        }

        // After defaulting, FDM and XZQ carry the same code.
        xzq = StringUtils.isNotBlank(xzq) ? xzq : regionQhdm;
        param.put(ParamMapKeyEnum.FDM.getParamKeyName(), xzq);
        param.put(ParamMapKeyEnum.XTJB.getParamKeyName(), xtjb);
        param.put(ParamMapKeyEnum.XZQ.getParamKeyName(),xzq);

        // bdclx and cflx are '^'-separated lists stored as String arrays; for example, bdclx 1^2
        // becomes {"1", "2"}.
        if(StringUtils.isNotBlank(bdclx)){
            String [] blclxArray = bdclx.split("\\^");
            param.put(ParamMapKeyEnum.BDCLX.getParamKeyName(),blclxArray);
        }
        if(StringUtils.isNotBlank(cflx)){
            String []cflxArray = cflx.split("\\^");
            param.put("cflx",cflxArray);
        }


        if (StringUtils.isNotBlank(kssj) && StringUtils.isNotBlank(jssj)) {
            param.put(ParamMapKeyEnum.KSSJ.getParamKeyName(), kssj);
            param.put(ParamMapKeyEnum.JSSJ.getParamKeyName(),jssj);
        }
        // format is sent even when it is null.
        param.put("format",format);
        return tjBdcbjlService.getCfxxByParam(param);
    }

    @RequestMapping("exportCfxx")
    public void exportCfxx(HttpServletResponse response,HttpServletRequest request, String kssj, String jssj,String xzq,String cfzt,String bdclx,String cflx,String format,String xtjb) throws IOException{

        // The template path is built as in export, with everything through the first '/' removed.
        String egovConf = AppConfig.getProperty("egov.conf");
        String filePath = egovConf+"/platform/model.xlsx";
        filePath = filePath.substring(filePath.indexOf("/") + 1);

        try (FileInputStream fis = new FileInputStream(filePath);
             XSSFWorkbook wb = new XSSFWorkbook(fis)) {
        wb.setSheetName(0, "日常办件统计");
        XSSFSheet sheet = wb.getSheetAt(0);

        //设置格式
        CellStyle style = wb.createCellStyle();
        style.setAlignment(HorizontalAlignment.CENTER);
        style.setVerticalAlignment(VerticalAlignment.CENTER);
        style.setBorderBottom(BorderStyle.THIN); //下边框
        style.setBorderTop(BorderStyle.THIN);//上边框
        style.setBorderLeft(BorderStyle.THIN);//左边框
        style.setBorderRight(BorderStyle.THIN);//右边框

        CellStyle styleBorder= wb.createCellStyle();
        styleBorder.setBorderBottom(BorderStyle.THIN); //下边框
        styleBorder.setBorderTop(BorderStyle.THIN);//上边框
        styleBorder.setBorderLeft(BorderStyle.THIN);//左边框
        styleBorder.setBorderRight(BorderStyle.THIN);//右边框

        xzq = StringUtils.isNotBlank(xzq) ? xzq : regionQhdm;

        // kssj and jssj are put even when blank or null, and no XZQ key is set, unlike
        // getCfxxByXzqBdclxCflx.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("kssj", kssj);
        param.put("jssj", jssj);
       if (StringUtils.isNotBlank(bdclx)) {
            String[] blclxArray = bdclx.split("\\^");
            param.put(ParamMapKeyEnum.BDCLX.getParamKeyName(), blclxArray);
        }
        if (StringUtils.isNotBlank(cflx)) {
            String[] cflxArray = cflx.split("\\^");
            param.put("cflx", cflxArray);
        }
        param.put("format", format);
        param.put(ParamMapKeyEnum.FDM.getParamKeyName(), xzq);
        param.put(ParamMapKeyEnum.XTJB.getParamKeyName(), xtjb);
        // The rows are cast to nested maps. Each region map holds TITLE (with MC) and cfxxlist1, a
        // list of status entries. Each status entry holds cfxxlist2, the seizure-type rows with
        // MC, ZS, ZXS and CFDQS.
        List<Map<String,Map>> list = (List<Map<String,Map>>) (List) tjBdcbjlService.getCfxxByParam(param);
        //动态修改EXCEL，因为涉及到三级嵌套

        int cfztRowspan = 0;//查封状态跨行数
        // Rows one region occupies: the sum over its status entries of each entry's type count,
        // counting 1 for an entry with no types.
        int cfxxRowspan = 0;//查封总数跨行数
        // Data starts on row 1, because row 0 holds the header written below.
        int start = 1;//起始行
        int thRowStart = start;//标题行起始行
        /***动态合并所属区域************/
        //循环将所属区域进行合并单元格
        for(int i=0;i<list.size();i++){
            // The first pass only merges column 0 over each region's rows, so the region name
            // spans all of its type rows. Example: statuses with 3 types and with none give 3 + 1
            // = 4 rows. With thRowStart 1 that merges rows 1–4, and the next region starts at row
            // 5. A span of 1 needs no merge.
            Map<String,Map> map = list.get(i);
            List<Map> cfztList = (List<Map>) map.get("cfxxlist1");
            cfxxRowspan = 0;
            for(int cfzti=0;cfzti<cfztList.size();cfzti++){
                List<Map> cflxList = cfztList.get(cfzti)!=null?(List<Map>)cfztList.get(cfzti).get("cfxxlist2"):null;
                cfztRowspan = CollectionUtils.isNotEmpty(cflxList)?cflxList.size():1;
                cfxxRowspan += cfztRowspan;
            }
            if (cfxxRowspan > 1) {
                CellRangeAddress cra =new CellRangeAddress(thRowStart,thRowStart+cfxxRowspan-1, 0, 0);
                sheet.addMergedRegion(cra);
            }
            thRowStart += cfxxRowspan;
        }

        /***动态写入数据************/
        //创建每一行
        cfxxRowspan = 0;//查封总数跨行数
        // The second pass writes the header in row 0 and then the data rows. cfxxRowspan, reset to
        // 0 just above, now counts data rows written so far.
        XSSFRow row = sheet.createRow(0);
        //创建每一个单元格
        XSSFCell cell = row.createCell(0);
        cell.setCellValue("行政区名称");
        cell.setCellStyle(style);
        cell = row.createCell(1);
        cell.setCellValue("查封类型");
        cell.setCellStyle(style);
        cell = row.createCell(2);
        cell.setCellValue("查封总数");
        cell.setCellStyle(style);
        cell = row.createCell(3);
        cell.setCellValue("已解封");
        cell.setCellStyle(style);
        cell = row.createCell(4);
        cell.setCellValue("已到期未解");
        cell.setCellStyle(style);
        //循环所属区域
        for(int i=0;i<list.size();i++){
            // Each region starts at row start plus the rows already written.
            Map<String,Map> map = list.get(i);
            //创建每一行
            row = sheet.createRow(cfxxRowspan+start);
            //创建每一个单元格
            cell = row.createCell(0);
            cell.setCellValue(String.valueOf(map.get("TITLE").get("MC")));
            cell.setCellStyle(style);
            //查封状态
            List<Map> cfztList =map.get("cfxxlist1")!=null?(List<Map>)map.get("cfxxlist1"):new ArrayList<Map>();
            for(int cfzti=0;cfzti<cfztList.size();cfzti++){
                // A later status entry opens a new row at cfxxRowspan + 1, which equals
                // cfxxRowspan + start because start is 1. Column 0 gets only the style, so the
                // merged area draws its border.
                if(cfzti>0){
                    //创建每一行
                    row = sheet.createRow(cfxxRowspan+1);
                    cell = row.createCell(0);
                    cell.setCellStyle(style);
                }
                //查封类型
                List<Map> cflxList = cfztList.get(cfzti)!=null?(List<Map>)cfztList.get(cfzti).get("cfxxlist2"):new ArrayList<Map>();
                // A status entry with no types still takes one row, with an empty type and zero
                // counts, matching the 1 counted in the merge pass.
                if(cflxList.isEmpty()){
                    cfxxRowspan++;
                    cell = row.createCell(1);
                    cell.setCellValue("");
                    cell.setCellStyle(style);
                    cell = row.createCell(2);
                    cell.setCellValue("0");
                    cell.setCellStyle(style);
                    cell = row.createCell(3);
                    cell.setCellValue("0");
                    cell.setCellStyle(style);
                    cell = row.createCell(4);
                    cell.setCellValue("0");
                    cell.setCellStyle(style);
                }
                // The second and later types also open a new row. cfxxRowspan advances once per
                // written row, keeping the row index in step with the spans merged in the first
                // pass.
                for(int cflxi=0;cflxi<cflxList.size();cflxi++){
                    if(cflxi>0){
                        //创建每一行
                        row = sheet.createRow(cfxxRowspan+1);
                        cell = row.createCell(0);
                        cell.setCellStyle(style);
                        cell = row.createCell(1);
                        cell.setCellStyle(style);
                    }
                    cfxxRowspan++;
                    cell = row.createCell(1);
                    // Values go through String.valueOf, so a missing key is written as the text
                    // null.
                    cell.setCellValue(String.valueOf(cflxList.get(cflxi).get("MC")));
                    cell.setCellStyle(style);
                    cell = row.createCell(2);
                    cell.setCellValue(String.valueOf(cflxList.get(cflxi).get("ZS")));
                    cell.setCellStyle(style);
                    cell = row.createCell(3);
                    cell.setCellValue(String.valueOf(cflxList.get(cflxi).get("ZXS")));
                    cell.setCellStyle(style);
                    cell = row.createCell(4);
                    cell.setCellValue(String.valueOf(cflxList.get(cflxi).get("CFDQS")));
                    cell.setCellStyle(style);
                }
            }
        }
        //生成excel文件名称
        Date now = new Date();
        String timeStr = DateUtil.getDateFormat(now, "yyyy-MM-dd") + "_" + now.getTime();
        try {
            response.setContentType("application/vnd.ms-excel");
            response.setHeader("Location", timeStr + ".xlsx");
            response.setHeader("Content-Disposition", "attachment; filename=" + timeStr + ".xlsx");
            OutputStream outputStream = response.getOutputStream();
            wb.write(outputStream);
            outputStream.close();
        }catch (Exception e) {

            throw new AppException(e, 2001);

        } finally{
            wb.close();
        }
        }
    }

    /**
     * 根据行政区获取日常办件信息
     * @param request
     * @param kssj
     * @param jssj
     * @param xzq
     * @return
     */
    @ResponseBody
    @RequestMapping("getRcbjByXzqBdclx")
    public List<Map<String,Object>> getRcbjByXzqBdclx(HttpServletRequest request,String kssj, String jssj,String xzq,String bdclx,String format,String xtjb){

        // Only region, level and each non-blank bound go to getRcbjxxByParam, and each bound is
        // added independently.
        Map<String, String> param = new HashMap<String,String>(5);
        xzq = StringUtils.isNotBlank(xzq) ? xzq : regionQhdm;
        param.put(ParamMapKeyEnum.FDM.getParamKeyName(), xzq);
        param.put(ParamMapKeyEnum.XTJB.getParamKeyName(), xtjb);
        if (StringUtils.isNotBlank(kssj)) {
            param.put(ParamMapKeyEnum.KSSJ.getParamKeyName(), kssj);
        }

        if (StringUtils.isNotBlank(jssj)) {
            param.put(ParamMapKeyEnum.JSSJ.getParamKeyName(), jssj);
        }

        return tjBdcbjlService.getRcbjxxByParam(param);
    }

    @RequestMapping("exportRcbj")
    public void exportRcbj(HttpServletResponse response,HttpServletRequest request, String kssj, String jssj,String xzq,String bdclx,String format)throws IOException{

        // The template path is built as in export, with everything through the first '/' removed.
        String egovConf = AppConfig.getProperty("egov.conf");
        String filePath = egovConf+"/platform/model.xlsx";
        filePath = filePath.substring(filePath.indexOf("/") + 1);

        try (FileInputStream fis = new FileInputStream(filePath);
             XSSFWorkbook wb = new XSSFWorkbook(fis)) {
        wb.setSheetName(0, "查封信息统计");
        XSSFSheet sheet = wb.getSheetAt(0);

        //设置格式
        CellStyle style = wb.createCellStyle();
        style.setAlignment(HorizontalAlignment.CENTER);
        style.setVerticalAlignment(VerticalAlignment.CENTER);
        style.setBorderBottom(BorderStyle.THIN); //下边框
        style.setBorderTop(BorderStyle.THIN);//上边框
        style.setBorderLeft(BorderStyle.THIN);//左边框
        style.setBorderRight(BorderStyle.THIN);//右边框

        CellStyle styleBorder= wb.createCellStyle();
        styleBorder.setBorderBottom(BorderStyle.THIN); //下边框
        styleBorder.setBorderTop(BorderStyle.THIN);//上边框
        styleBorder.setBorderLeft(BorderStyle.THIN);//左边框
        styleBorder.setBorderRight(BorderStyle.THIN);//右边框

        // The raw request values are passed, so a blank xzq reaches the service unchanged. A blank
        // xzq also makes the loop below append the total row.
        Map<String,Object> param = new HashMap<String,Object>(5);
        param.put("kssj",kssj);
        param.put("jssj",jssj);
        param.put("xzq",xzq);
        param.put("bdclx",bdclx);
        param.put("format",format);
        // Each row is a map with TITLE (holding MC) and numeric values under the keys listed in
        // titles below.
        List<Map<String,Map>>  list = (List<Map<String,Map>>) (List) tjBdcbjlService.getRcbjxxByParam(param);

        //合并单元格
        int start = 3;//起始行
        // The header takes two rows, 1 and 2. Column 0 and columns 10 and 11 merge vertically
        // across both rows. Columns 1–3, 4–6 and 7–9 merge horizontally in row 1 to group the
        // 接收/已办/未办 subheads written in row 2. Data starts at row 3.
        CellRangeAddress cra = new CellRangeAddress(1, 2, 0, 0);
        sheet.addMergedRegion(cra);
        cra = new CellRangeAddress(1, 1, 1, 3);
        sheet.addMergedRegion(cra);
        cra = new CellRangeAddress(1, 1, 4, 6);
        sheet.addMergedRegion(cra);
        cra = new CellRangeAddress(1, 1, 7, 9);
        sheet.addMergedRegion(cra);
        cra = new CellRangeAddress(1, 2, 10, 10);
        sheet.addMergedRegion(cra);
        cra = new CellRangeAddress(1, 2, 11, 11);
        sheet.addMergedRegion(cra);

        /****标题************/
        //创建每一行
        XSSFRow row = sheet.createRow(1);
        //创建每一个单元格
        XSSFCell cell = row.createCell(0);
        cell.setCellValue("市(盟)、县名称");
        cell.setCellStyle(style);
        cell = row.createCell(1);
        cell.setCellValue("受理环节");
        cell.setCellStyle(style);
        // Cells inside merged areas are created with the style only, so their borders are drawn.
        cell = row.createCell(2);
        cell.setCellStyle(style);
        cell = row.createCell(3);
        cell.setCellStyle(style);
        cell = row.createCell(4);
        cell.setCellValue("审核环节");
        cell.setCellStyle(style);
        cell = row.createCell(5);
        cell.setCellStyle(style);
        cell = row.createCell(6);
        cell.setCellStyle(style);
        cell = row.createCell(7);
        cell.setCellValue("登簿环节");
        cell.setCellStyle(style);
        cell = row.createCell(8);
        cell.setCellStyle(style);
        cell = row.createCell(9);
        cell.setCellStyle(style);
        cell = row.createCell(10);
        cell.setCellValue("接收制证");
        cell.setCellStyle(style);
        cell = row.createCell(11);
        cell.setCellValue("已发证书");
        cell.setCellStyle(style);

        //创建第二行
        row = sheet.createRow(2);
        cell = row.createCell(0);
        cell.setCellStyle(style);
        cell = row.createCell(1);
        cell.setCellValue("接收");
        cell.setCellStyle(style);
        cell = row.createCell(2);
        cell.setCellValue("已办");
        cell.setCellStyle(style);
        cell = row.createCell(3);
        cell.setCellValue("未办");
        cell.setCellStyle(style);
        cell = row.createCell(4);
        cell.setCellValue("接收");
        cell.setCellStyle(style);
        cell = row.createCell(5);
        cell.setCellValue("已办");
        cell.setCellStyle(style);
        cell = row.createCell(6);
        cell.setCellValue("未办");
        cell.setCellStyle(style);
        cell = row.createCell(7);
        cell.setCellValue("接收");
        cell.setCellStyle(style);
        cell = row.createCell(8);
        cell.setCellValue("已办");
        cell.setCellStyle(style);
        cell = row.createCell(9);
        cell.setCellValue("未办");
        cell.setCellStyle(style);
        cell = row.createCell(10);
        cell.setCellStyle(style);
        cell = row.createCell(11);
        cell.setCellStyle(style);

        //对应参数
        List<String> titles = Arrays.asList("TITLE,SL_JS,SL_YB,SL_WB,SH_JS,SH_YB,SH_WB,DB_JS,DB_YB,DB_WB,JSZZ,YFZS".split(","));
        //循环进行数据赋值，指定行政区时不生成合计行
        for(int i=0;i<=list.size() && (i!=list.size() || StringUtils.isBlank(xzq));i++){
            //创建每一行
            row = sheet.createRow(start+i);
            // titles fixes the column order: index 0 is TITLE, the region name, and 1–11 are the
            // numeric keys. The outer loop runs i up to list.size() inclusive. That last pass, the
            // total row, happens only when xzq is blank; with a region chosen, the loop stops
            // after the last data row.
            for(int index=0;index<titles.size();index++){
                //创建每一个单元格
                cell = row.createCell(index);
                //合计行
                if(i==list.size() && StringUtils.isBlank(xzq)){
                    // Only the extra final pass counts as the total row: column 0 reads 合计 and the
                    // other columns get a formula.
                    if(StringUtils.equals("TITLE",titles.get(index))){
                        cell.setCellValue("合计");
                    }else {
                        // The column letter is (char)(index + 65). The row numbers add 1 because
                        // spreadsheet formulas count rows from 1 while POI counts from 0. Example:
                        // start 3, five data rows and index 1 give SUM(B4:B8). The twelve titles
                        // map to letters A–L.
                        cell.setCellFormula("SUM("+(char) (index+65)+(start+1)+":"+(char) (index+65)+(start+list.size())+")");
                    }
                }else if(i<list.size()){
                    Map map = list.get(i);
                    //市（盟）、县名称
                    if(StringUtils.equals("TITLE",titles.get(index))){
                        cell.setCellValue(String.valueOf(((Map)map.get("TITLE")).get("MC")));
                    }else{
                        //数值类型
                        cell.setCellType(0);
                        // Cell type 0 is numeric in POI's legacy codes. The value is parsed from
                        // its string form with Integer.parseInt, so a null or non-integer value
                        // throws NumberFormatException.
                        cell.setCellValue(Integer.parseInt(String.valueOf(map.get(titles.get(index)))));
                    }
                }
                // Every cell in both data and total rows gets the bordered, centered style.
                cell.setCellStyle(style);
            }
        }
        //生成excel文件名称
        Date now = new Date();
        String timeStr = DateUtil.getDateFormat(now, "yyyy-MM-dd") + "_" + now.getTime();
        try {
            response.setContentType("application/vnd.ms-excel");
            response.setHeader("Location", timeStr + ".xlsx");
            response.setHeader("Content-Disposition", "attachment; filename=" + timeStr + ".xlsx");
            OutputStream outputStream = response.getOutputStream();
            wb.write(outputStream);
            outputStream.close();
        }catch (Exception e) {

            throw new AppException(e, 2001);

        } finally{
            wb.close();
        }
        }
    }

    @ResponseBody
    @RequestMapping("getZssyqkData")
    public List<Map<String,Object>> getZssyqkData(String kssj, String jssj, String xzq, String xtjb, String timeFormat){
        Map<String,String> param = new HashMap<String,String>(4);
        // Same parameter map as getZszmBjlByMap, including the timeFormat truncation, but sent to
        // tjBdcqzsService.
        xzq = StringUtils.isNotBlank(xzq) ? xzq : regionQhdm;
        param.put(ParamMapKeyEnum.FDM.getParamKeyName(), xzq);
        param.put(ParamMapKeyEnum.XTJB.getParamKeyName(),xtjb);
        if (StringUtils.isNotBlank(kssj) && StringUtils.isNotBlank(jssj)) {
            if ("year-format".equals(timeFormat)) {
                kssj = kssj.substring(0, 4);
                jssj = jssj.substring(0, 4);
            }
            if ("month-format".equals(timeFormat)) {
                kssj = kssj.substring(0, 7);
                jssj = jssj.substring(0, 7);
            }
            param.put(ParamMapKeyEnum.KSSJ.getParamKeyName(), kssj);
            param.put(ParamMapKeyEnum.JSSJ.getParamKeyName(),jssj);
        }
        param.put("timeFormat",timeFormat);

        return tjBdcqzsService.getZsysqkData(param);
    }

    @RequestMapping("exportZssyqk")
    public void exportZssyqk(HttpServletResponse response,HttpServletRequest request, String kssj, String jssj, String xzq, String xtjb)throws IOException{
        String egovConf = AppConfig.getProperty("egov.conf");
        String filePath = egovConf+"/platform/model.xlsx";
        // The template path is built as in export, with everything through the first '/' removed.
        filePath = filePath.substring(filePath.indexOf("/") + 1);

        try (FileInputStream fis = new FileInputStream(filePath);
             XSSFWorkbook wb = new XSSFWorkbook(fis)) {
        wb.setSheetName(0, "证书领用统计");
        XSSFSheet sheet = wb.getSheetAt(0);

        //设置格式
        CellStyle style = wb.createCellStyle();
        style.setAlignment(HorizontalAlignment.CENTER);
        style.setVerticalAlignment(VerticalAlignment.CENTER);
        style.setBorderBottom(BorderStyle.THIN); //下边框
        style.setBorderTop(BorderStyle.THIN);//上边框
        style.setBorderLeft(BorderStyle.THIN);//左边框
        style.setBorderRight(BorderStyle.THIN);//右边框

        CellStyle styleBorder= wb.createCellStyle();
        styleBorder.setBorderBottom(BorderStyle.THIN); //下边框
        styleBorder.setBorderTop(BorderStyle.THIN);//上边框
        styleBorder.setBorderLeft(BorderStyle.THIN);//左边框
        styleBorder.setBorderRight(BorderStyle.THIN);//右边框
        // Same region default and paired window as getZssyqkData, but the bounds are not truncated
        // and no timeFormat is sent.
        Map<String,String> param = new HashMap<String, String>(4);
        xzq = StringUtils.isNotBlank(xzq)?xzq:regionQhdm;
        param.put(ParamMapKeyEnum.FDM.getParamKeyName(),xzq);
        param.put(ParamMapKeyEnum.XTJB.getParamKeyName(),xtjb);
        if (StringUtils.isNotBlank(kssj) && StringUtils.isNotBlank(jssj)) {
            param.put(ParamMapKeyEnum.KSSJ.getParamKeyName(), kssj);
            param.put(ParamMapKeyEnum.JSSJ.getParamKeyName(),jssj);
        }
        // Rows are read by the lower-case keys qhmc, zsylqs, zmylqs, zsysys, zmysys, zsyzfs,
        // zmyzfs, zswsys and zmwsys.
        List<Map<String,Map>> list = (List<Map<String,Map>>) (List) tjBdcqzsService.getZsysqkData(param);

        //合并单元格
        int start = 2;//起始行
        // Tracks the row just after the last data row, where the total row goes. It starts at 2,
        // beneath the two header rows.
        int thRowStart = start;
        // Column 0 merges rows 0–1. In row 0, columns 1–2, 3–4, 5–6 and 7–8 pair up under the four
        // group labels, and row 1 holds the 证书/证明 subheads.
        CellRangeAddress cra = new CellRangeAddress(0, 1, 0, 0);
        sheet.addMergedRegion(cra);
        cra = new CellRangeAddress(0, 0, 1, 2);
        sheet.addMergedRegion(cra);
        cra = new CellRangeAddress(0, 0, 3, 4);
        sheet.addMergedRegion(cra);
        cra = new CellRangeAddress(0, 0, 5, 6);
        sheet.addMergedRegion(cra);
        cra = new CellRangeAddress(0, 0, 7, 8);
        sheet.addMergedRegion(cra);

        /****标题************/
        //创建每一行
        XSSFRow row = sheet.createRow(0);
        //创建每一个单元格
        XSSFCell cell = row.createCell(0);
        cell.setCellValue("行政区名称");
        cell.setCellStyle(style);
        cell = row.createCell(1);
        cell.setCellValue("领取数量");
        cell.setCellStyle(style);
        cell = row.createCell(3);
        cell.setCellValue("已用数量");
        cell.setCellStyle(style);
        cell = row.createCell(5);
        cell.setCellValue("作废数量");
        cell.setCellStyle(style);
        cell = row.createCell(7);
        cell.setCellValue("未用数量");
        cell.setCellStyle(style);

        //创建第二行
        row = sheet.createRow(1);
        cell = row.createCell(0);
        cell.setCellStyle(style);
        cell = row.createCell(1);
        cell.setCellValue("证书");
        cell.setCellStyle(style);
        cell = row.createCell(2);
        cell.setCellValue("证明");
        cell.setCellStyle(style);
        cell = row.createCell(3);
        cell.setCellValue("证书");
        cell.setCellStyle(style);
        cell = row.createCell(4);
        cell.setCellValue("证明");
        cell.setCellStyle(style);
        cell = row.createCell(5);
        cell.setCellValue("证书");
        cell.setCellStyle(style);
        cell = row.createCell(6);
        cell.setCellValue("证明");
        cell.setCellStyle(style);
        cell = row.createCell(7);
        cell.setCellValue("证书");
        cell.setCellStyle(style);
        cell = row.createCell(8);
        cell.setCellValue("证明");
        cell.setCellStyle(style);

        // Running column totals, kept as long.
        long zslq = 0l; long zmlq = 0l;
        long zsyy = 0l; long zmyy = 0l;
        long zszf = 0l; long zmzf = 0l;
        long zswy = 0l; long zmwy = 0l;
        for(int i=0;i<list.size();i++){
            Map map = list.get(i);
            row = sheet.createRow(start+i);
            //行政区名称
            cell = row.createCell(0);
            cell.setCellValue(String.valueOf(map.get("qhmc")));
            cell.setCellStyle(style);

            cell =  row.createCell(1);
            // A null value is shown and summed as 0. Any other value must parse as a long, or
            // Long.valueOf throws NumberFormatException. Cells are written as text, not numbers.
            cell.setCellValue(String.valueOf(map.get("zsylqs")== null?"0":map.get("zsylqs")));
            zslq += Long.valueOf(String.valueOf(map.get("zsylqs") == null?"0":map.get("zsylqs")));
            cell.setCellStyle(style);

            cell =  row.createCell(2);
            cell.setCellValue(String.valueOf(map.get("zmylqs")== null?"0":map.get("zmylqs")));
            zmlq += Long.valueOf(String.valueOf(map.get("zmylqs") == null?"0":map.get("zmylqs")));
            cell.setCellStyle(style);

            cell =  row.createCell(3);
            cell.setCellValue(String.valueOf(map.get("zsysys") == null?"0":map.get("zsysys")));
            zsyy += Long.valueOf(String.valueOf(map.get("zsysys")== null?"0":map.get("zsysys")));
            cell.setCellStyle(style);

            cell =  row.createCell(4);
            cell.setCellValue(String.valueOf(map.get("zmysys")== null?"0":map.get("zmysys")));
            zmyy += Long.valueOf(String.valueOf(map.get("zmysys")== null?"0":map.get("zmysys")));
            cell.setCellStyle(style);

            cell =  row.createCell(5);
            cell.setCellValue(String.valueOf(map.get("zsyzfs")== null?"0":map.get("zsyzfs")));
            zszf += Long.valueOf(String.valueOf(map.get("zsyzfs")== null?"0":map.get("zsyzfs")));
            cell.setCellStyle(style);

            cell =  row.createCell(6);
            cell.setCellValue(String.valueOf(map.get("zmyzfs")== null?"0":map.get("zmyzfs")));
            zmzf += Long.valueOf(String.valueOf(map.get("zmyzfs")== null?"0":map.get("zmyzfs")));
            cell.setCellStyle(style);

            cell =  row.createCell(7);
            cell.setCellValue(String.valueOf(map.get("zswsys")== null?"0":map.get("zswsys")));
            zswy += Long.valueOf(String.valueOf(map.get("zswsys")== null?"0":map.get("zswsys")));
            cell.setCellStyle(style);

            cell =  row.createCell(8);
            cell.setCellValue(String.valueOf(map.get("zmwsys")== null?"0":map.get("zmwsys")));
            zmwy += Long.valueOf(String.valueOf(map.get("zmwsys")== null?"0":map.get("zmwsys")));
            cell.setCellStyle(style);

            thRowStart ++;
        }

        // The total row follows the last data row; with an empty list it lands on row 2.
        row = sheet.createRow(thRowStart);
        cell = row.createCell(0);
        cell.setCellValue("合计");
        cell.setCellStyle(style);
        cell = row.createCell(1);
        cell.setCellValue(String.valueOf(zslq));
        cell.setCellStyle(style);
        cell = row.createCell(2);
        cell.setCellValue(String.valueOf(zmlq));
        cell.setCellStyle(style);
        cell = row.createCell(3);
        cell.setCellValue(String.valueOf(zsyy));
        cell.setCellStyle(style);
        cell = row.createCell(4);
        cell.setCellValue(String.valueOf(zmyy));
        cell.setCellStyle(style);
        cell = row.createCell(5);
        cell.setCellValue(String.valueOf(zszf));
        cell.setCellStyle(style);
        cell = row.createCell(6);
        cell.setCellValue(String.valueOf(zmzf));
        cell.setCellStyle(style);
        cell = row.createCell(7);
        cell.setCellValue(String.valueOf(zswy));
        cell.setCellStyle(style);
        cell = row.createCell(8);
        cell.setCellValue(String.valueOf(zmwy));
        cell.setCellStyle(style);

        Date now = new Date();
        String name = "证书领用情况";
        // The file name joins a yyyyMMddHHmmss stamp with the Chinese name. The name's bytes in
        // the platform default charset are reread as ISO-8859-1, so each byte passes into the
        // header as one character.
        String timeStr = DateUtil.getDateFormat(now, "yyyyMMddHHmmss") + "_" + new String(name.getBytes(),"iso-8859-1");
        try {
            response.setContentType("application/vnd.ms-excel");
            response.setHeader("Location", timeStr + ".xlsx");
            response.setHeader("Content-Disposition", "attachment; filename=" + timeStr + ".xlsx");
            OutputStream outputStream = response.getOutputStream();
            wb.write(outputStream);
            outputStream.close();
        }catch (Exception e) {
            throw new AppException(e, 2001);
        } finally{
            wb.close();
        }
        }


    }


    /**
     * 根据条件获取办件量变更信息统计
     */
    @ResponseBody
    @RequestMapping("getBjscData")
    public Map<String,Map<String,String>> getBjscData(String xzq, String kssj, String jssj, String year, String jd, String xtjb, String xzqMc) {

        Map<String,Object> param = new HashMap<>(5);
        // Both the region code and the region name default to the inherited values. The time
        // window is added only when both ends are present.
        xzq = StringUtils.isNoneBlank(xzq)?xzq:regionQhdm;
        xzqMc = StringUtils.isNotBlank(xzqMc)?xzqMc:super.getRegionName();
        param.put(ParamMapKeyEnum.FDM.getParamKeyName(),xzq);
        param.put(ParamMapKeyEnum.XTJB.getParamKeyName(),xtjb);
        param.put(ParamMapKeyEnum.XZQMC.getParamKeyName(),xzqMc);

        if (StringUtils.isNotBlank(kssj) && StringUtils.isNotBlank(jssj)) {
            param.put(ParamMapKeyEnum.KSSJ.getParamKeyName(),kssj);
            param.put(ParamMapKeyEnum.JSSJ.getParamKeyName(),jssj);
        }

        return tjBdcbjlService.getBjscDataByMap(param);
    }

    /**
     * 根据一级行政区获取办件量变更信息统计数据
     * @param yjxzq
     * @param kssj
     * @param jssj
     * @param xzq
     * @return
     */
    @ResponseBody
    @RequestMapping("getBjscByYjxzq")
    public Map<String,BigDecimal> getBjscByYjxzq(String yjxzq, String kssj, String jssj, String xzq){
        // fdm starts as regionQhdm and is replaced by xzq when one is given.
        Map<String,Object> param = new HashMap<>();
        param.put("fdm",regionQhdm);
        if(StringUtils.isNotBlank(xzq)){
            param.put("fdm",xzq);
        }
        if(StringUtils.isNotBlank(yjxzq)){
            param.put("yjxzq",yjxzq);
        }
        if(StringUtils.isNotBlank(kssj)){
            param.put("kssj",kssj);
        }
        if(StringUtils.isNotBlank(jssj)){
            param.put("jssj",jssj);
        }
        // getDataList returns regions keyed by name, each with its per-type TjBdcbjl list.
        Map<String,List<TjBdcbjl>> bjscmap = getDataList(param);

        Map<String,BigDecimal> map = new HashMap<String,BigDecimal>();
        // Only the list stored under exactly yjxzq is used, mapping each entry's getDjlx to
        // getPjbjsc; a repeated type keeps the last value. yjxzq is required: equals is called on
        // it, so null throws NullPointerException once any key exists. This match is
        // case-sensitive, while getDataList matches names ignoring case.
        for(String key : bjscmap.keySet()){
            if(yjxzq.equals(key)){
                for(TjBdcbjl tjBdcbjl : bjscmap.get(key)){
                    map.put(tjBdcbjl.getDjlx(),tjBdcbjl.getPjbjsc());
                }
            }
        }
        return map;
    }

    /**
     * 根据行政查询信息核查结果数据
     * @param xzq
     * @param kssj
     * @param jssj
     * @param xtjb
     * @param xzqMc
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "initXnjgData", method = RequestMethod.POST)
    public Map<String,Map<String,String>> initXnjgData(String xzq, String kssj, String jssj, String xtjb, String xzqMc){
        // Accepts POST only. Each bound is added independently, and both region values default to
        // the inherited ones.
        Map<String,Object> param = new HashMap<>(5);
        xzq = StringUtils.isNotBlank(xzq)?xzq:regionQhdm;
        xzqMc = StringUtils.isNotBlank(xzqMc)?xzqMc:super.getRegionName();
        param.put(ParamMapKeyEnum.FDM.getParamKeyName(),xzq);
        param.put(ParamMapKeyEnum.XZQMC.getParamKeyName(),xzqMc);
        param.put(ParamMapKeyEnum.XTJB.getParamKeyName(),xtjb);
        if(StringUtils.isNotBlank(kssj)){
            param.put(ParamMapKeyEnum.KSSJ.getParamKeyName(),kssj);
        }
        if(StringUtils.isNotBlank(jssj)){
            param.put(ParamMapKeyEnum.JSSJ.getParamKeyName(),jssj);
        }
        return tjBdcbjlService.getXnjgDataByMap(param);
    }

    /**
     * 按行政区划组装各登记类型的办件量统计数据，数据为随机生成
     *
     * @param param
     * @return
     */
    public Map<String,List<TjBdcbjl>> getDataList(Map<String,Object> param) {
        // fdm and yjxzq are read as strings; a missing key becomes an empty string.
        String fdm = param.get("fdm")!=null?param.get("fdm").toString():"";
        String yjxzq = param.get("yjxzq")!=null?param.get("yjxzq").toString():"";
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("tableName", "ZD_DJLX");
        // Loads the registration-type dictionary, then the region table ordered by qhdm. queryMap
        // is reused, so sidx applies only to the second read.
        List<Map> djlxMapLst = zdObjectMapper.getAllZd(queryMap);
        queryMap.put("tableName", "XT_REGION");
        queryMap.put("sidx", "qhdm");
        List<Map> zdMapLst = zdObjectMapper.getAllZd(queryMap);
        TjBdcbjl tjBdcbjl;
        Map<String, Object> map;

        // Given a region name, fdm becomes the QHDM of the region whose QHMC equals it ignoring
        // case. If several regions match, the last in qhdm order wins; if none matches, fdm keeps
        // its earlier value.
        if(StringUtils.isNotBlank(yjxzq)){
            for(Map xzqMap :zdMapLst){
                if(xzqMap.get("QHMC") !=null && StringUtils.equalsIgnoreCase(yjxzq,xzqMap.get("QHMC")!=null?xzqMap.get("QHMC").toString():"")){
                    fdm =xzqMap.get("QHDM")!=null?xzqMap.get("QHDM").toString():"";
                }
            }
        }
        Iterator<Map> iterator = zdMapLst.iterator();
        Map<String,List<TjBdcbjl>> bjscMap = new LinkedHashMap<>();
        // A region is included when its QHMC matches yjxzq or, failing that, when its FDM equals
        // fdm. Entries are keyed by QHMC in region order, and a later region with the same name
        // replaces the earlier list. Example: yjxzq naming a region includes that region and,
        // since fdm now holds its code, every region whose FDM is that code.
        while (iterator.hasNext()) {
            map = iterator.next();
            // When yjxzq is set, every region row must have a QHMC, since toString is called on
            // it.
            if(StringUtils.isNotBlank(yjxzq) && StringUtils.equalsIgnoreCase(yjxzq,map.get("QHMC").toString())){
                List<TjBdcbjl> djlxs = new ArrayList<TjBdcbjl>();
                for (Map djlx : djlxMapLst) {
                    // Each registration type gets freshly drawn values from Math.random: bjl is an
                    // int in 0–9999, cql an int in 0–3999, and the last argument a decimal in [0,
                    // 100). The year argument is a fixed string. Results differ from call to call.
                    int bjl = (int)(Math.random()*10000);
                    int cql = (int)(Math.random()*4000);
                    tjBdcbjl = new TjBdcbjl("2018",(djlx.get("MC")!=null?djlx.get("MC").toString():""),(map.get("QHMC")!=null?map.get("QHMC").toString():""),new BigDecimal(bjl),new BigDecimal(cql),BigDecimal.valueOf(Math.random()*100));
                    djlxs.add(tjBdcbjl);
                }
                bjscMap.put(map.get("QHMC").toString(), djlxs);
            }else if(map.get("FDM") !=null && StringUtils.equalsIgnoreCase(fdm,map.get("FDM").toString())){
                List<TjBdcbjl> djlxs = new ArrayList<TjBdcbjl>();
                for (Map djlx : djlxMapLst) {
                    int bjl = (int)(Math.random()*10000);
                    int cql = (int)(Math.random()*4000);
                    tjBdcbjl = new TjBdcbjl("2018",(djlx.get("MC")!=null?djlx.get("MC").toString():""),(map.get("QHMC")!=null?map.get("QHMC").toString():""),new BigDecimal(bjl),new BigDecimal(cql),BigDecimal.valueOf(Math.random()*100));
                    djlxs.add(tjBdcbjl);
                }
                bjscMap.put(map.get("QHMC").toString(), djlxs);
            }
        }
        return bjscMap;
    }
    @RequestMapping("/exportZsZm")
    public void exportZsly(HttpServletResponse response, HttpServletRequest request,String kssj,String jssj,String xzq,String timeFormat,String xtjb)throws IOException{

        //获取当前操作系统名称
        String osName = System.getProperty("os.name");
        String egovConf = AppConfig.getProperty("egov.conf");
        String filePath = egovConf+"/platform/model.xlsx";
        // On Windows the path is cut after the first '/', elsewhere after the first ':'. For
        // example, file:/d:/conf becomes d:/conf on Windows, and file:/opt/conf becomes /opt/conf
        // elsewhere.
        if (osName.contains("Windows")) {
            filePath = filePath.substring(filePath.indexOf("/") + 1);
        }
        else {
            filePath = filePath.substring(filePath.indexOf(":") + 1);
        }
        try (FileInputStream fis = new FileInputStream(filePath);
             XSSFWorkbook wb = new XSSFWorkbook(fis)) {
        String excelName = "不动产缮证情况汇总统计";
        wb.setSheetName(0, excelName);
        XSSFSheet sheet = wb.getSheetAt(0);

        //设置格式
        CellStyle style = wb.createCellStyle();
        style.setAlignment(HorizontalAlignment.CENTER);
        style.setVerticalAlignment(VerticalAlignment.CENTER);
        style.setBorderBottom(BorderStyle.THIN); //下边框
        style.setBorderTop(BorderStyle.THIN);//上边框
        style.setBorderLeft(BorderStyle.THIN);//左边框
        style.setBorderRight(BorderStyle.THIN);//右边框

        CellStyle style_border= wb.createCellStyle();
        style_border.setBorderBottom(BorderStyle.THIN); //下边框
        style_border.setBorderTop(BorderStyle.THIN);//上边框
        style_border.setBorderLeft(BorderStyle.THIN);//左边框
        style_border.setBorderRight(BorderStyle.THIN);//右边框
        // Same parameter map as getZszmBjlByMap, including the timeFormat truncation, so the sheet
        // holds that endpoint's rows.
        Map<String, String> param = new HashMap<>(4);
        xzq = StringUtils.isNotBlank(xzq) ? xzq : regionQhdm;
        param.put(ParamMapKeyEnum.FDM.getParamKeyName(),  xzq);
        param.put(ParamMapKeyEnum.XTJB.getParamKeyName(), xtjb);
        if (StringUtils.isNotBlank(kssj) && StringUtils.isNotBlank(jssj)) {
            if ("year-format".equals(timeFormat)) {
                kssj = kssj.substring(0, 4);
                jssj = jssj.substring(0, 4);
            }
            if ("month-format".equals(timeFormat)) {
                kssj = kssj.substring(0, 7);
                jssj = jssj.substring(0, 7);
            }
            param.put(ParamMapKeyEnum.KSSJ.getParamKeyName(), kssj);
            param.put(ParamMapKeyEnum.JSSJ.getParamKeyName(),jssj);
        }
        param.put("timeFormat",timeFormat);
        List<Map<String,String>> list = tjBdcbjlService.getZszmBjlByMap(param);

        /****标题************/
        int thRowStart = 1;
        //创建每一行
        XSSFRow row = sheet.createRow(0);
        // Header in row 0; data rows follow from row 1, one per result row.
        XSSFCell cell = row.createCell(0);
        cell.setCellValue("行政区名称");
        cell.setCellStyle(style);
        cell = row.createCell(1);
        cell.setCellValue("不动产权证书");
        cell.setCellStyle(style);
        cell = row.createCell(2);
        cell.setCellValue("不动产登记证明");
        cell.setCellStyle(style);

        long zsTotal = 0l;
        long zmTotal = 0l;
        for(int i=0;i<list.size();i++){
            Map<String,String> map = list.get(i);
            //创建每一行
            row = sheet.createRow(thRowStart);
            // A null ZSL or ZML counts as 0. Any other value must parse as a long for the totals,
            // or NumberFormatException is thrown.
            String zssl = map.get("ZSL") == null?"0":String.valueOf(map.get("ZSL"));
            String zmsl = map.get("ZML") == null?"0":String.valueOf(map.get("ZML"));
            //创建每一个单元格
            cell = row.createCell(0);
            cell.setCellValue(String.valueOf(map.get("QHMC")));
            cell.setCellStyle(style);
            cell = row.createCell(1);
            cell.setCellValue(zssl);
            cell.setCellStyle(style);
            cell = row.createCell(2);
            cell.setCellValue(zmsl);
            cell.setCellStyle(style);

            zsTotal += Long.parseLong(zssl);
            zmTotal += Long.parseLong(zmsl);
            thRowStart++;
        }

        // The total row follows the last data row.
        row = sheet.createRow(thRowStart);
        cell = row.createCell(0);
        cell.setCellValue("合计");
        cell.setCellStyle(style);
        cell = row.createCell(1);
        cell.setCellValue(String.valueOf(zsTotal));
        cell.setCellStyle(style);
        cell = row.createCell(2);
        cell.setCellValue(String.valueOf(zmTotal));
        cell.setCellStyle(style);

        //生成excel文件名称
        Date now = new Date();
        // As in exportZssyqk, the Chinese name's default-charset bytes are reread as ISO-8859-1
        // before being joined with the date and milliseconds.
        String timeStr = new String(excelName.getBytes(), "iso-8859-1") + "_" + DateUtil.getDateFormat(now, "yyyy-MM-dd") + "_" + now.getTime();
        try {
            response.setContentType("application/vnd.ms-excel");
            response.setHeader("Location", timeStr + ".xlsx");
            response.setHeader("Content-Disposition", "attachment; filename=" + timeStr + ".xlsx");
            OutputStream outputStream = response.getOutputStream();
            wb.write(outputStream);
            outputStream.close();
        }catch (Exception e) {
            throw new AppException(e, 2001);
        } finally{
            wb.close();
            // The operation log is written in finally, so it is recorded even when writing the
            // workbook fails.
            OperationalLogUtil.log(request,"1", "不动产证书/证明统计", "综合监管系统");
        }
        }


    }


    /**
     * 证书证明使用情况
     * @param xzq
     * @param kssj
     * @param jssj
     * @param xtjb
     * @param timeFormat
     * @return
     */
    @ResponseBody
    @RequestMapping("getZszmSyqk")
    public List<Map<String, String>> getZszmSyqk(String xzq, String kssj, String jssj, String xtjb, String timeFormat) {
        // Same map and truncation as getZszmBjlByMap, but the rows come from getZszmSyqk.
        Map<String, String> tjx = new HashMap<>(4);
        xzq = StringUtils.isNotBlank(xzq) ? xzq : regionQhdm;
        tjx.put(ParamMapKeyEnum.FDM.getParamKeyName(), xzq);
        tjx.put(ParamMapKeyEnum.XTJB.getParamKeyName(),xtjb);
        if (StringUtils.isNotBlank(kssj) && StringUtils.isNotBlank(jssj)) {
            if ("year-format".equals(timeFormat)) {
                kssj = kssj.substring(0, 4);
                jssj = jssj.substring(0, 4);
            }
            if ("month-format".equals(timeFormat)) {
                kssj = kssj.substring(0, 7);
                jssj = jssj.substring(0, 7);
            }
            tjx.put(ParamMapKeyEnum.KSSJ.getParamKeyName(), kssj);
            tjx.put(ParamMapKeyEnum.JSSJ.getParamKeyName(),jssj);
        }
        tjx.put("timeFormat",timeFormat);
        return tjBdcbjlService.getZszmSyqk(tjx);
    }

    /**
     * 导出证书证明使用情况
     * @param response
     * @param request
     * @param kssj
     * @param jssj
     * @param xzq
     * @param timeFormat
     * @param xtjb
     */
    @RequestMapping("/exportZsZmSyqk")
    public void exportZsZmSyqk(HttpServletResponse response, HttpServletRequest request,String kssj,String jssj,String xzq,String timeFormat,String xtjb){

        // Builds the same map as getZszmSyqk, then pivots the rows into one line per region for
        // ExportUtils.
        Map<String, String> tjx = new HashMap<>(4);
        xzq = StringUtils.isNotBlank(xzq) ? xzq : regionQhdm;
        tjx.put(ParamMapKeyEnum.FDM.getParamKeyName(), xzq);
        tjx.put(ParamMapKeyEnum.XTJB.getParamKeyName(),xtjb);
        if (StringUtils.isNotBlank(kssj) && StringUtils.isNotBlank(jssj)) {
            if ("year-format".equals(timeFormat)) {
                kssj = kssj.substring(0, 4);
                jssj = jssj.substring(0, 4);
            }
            if ("month-format".equals(timeFormat)) {
                kssj = kssj.substring(0, 7);
                jssj = jssj.substring(0, 7);
            }
            tjx.put(ParamMapKeyEnum.KSSJ.getParamKeyName(), kssj);
            tjx.put(ParamMapKeyEnum.JSSJ.getParamKeyName(),jssj);
        }
        tjx.put("timeFormat",timeFormat);
        // Each row carries QHMC, ZSLX (ZS or ZM) and the YSYS, YZFS and YLQS counts.
        List<Map<String, String>> quetyList = tjBdcbjlService.getZszmSyqk(tjx);

        // Distinct region names, in order of first appearance.
        List<String> regionList = new ArrayList<>();
        for (Map<String, String> map : quetyList) {
            if (!regionList.contains(map.get("QHMC"))) {
                regionList.add(map.get("QHMC"));
            }
        }

        List<Map<String, String>> newDateList = new ArrayList<>();

        long zssy = 0l; long zszf = 0l; long zslq = 0l;
        long zmsy = 0l; long zmzf = 0l; long zmlq = 0l;
        // Each region gets one output row. ZS rows fill ZSSY, ZSZF and ZSLQ, and ZM rows fill
        // ZMSY, ZMZF and ZMLQ; a kind with no row gets "0". If a region has several rows of one
        // kind, the output row keeps the last values, but all of them are added to the totals.
        // Example: a region with only a ZS row of YSYS 5 yields ZSSY 5 and ZMSY 0.
        for (String region : regionList) {
            Map<String, String> data = new HashMap<>(8);
            boolean zsFlag = false;
            boolean zmFlag = false;
            data.put("QHMC", region);
            for (Map<String, String> map : quetyList) {
                if (region.equals(map.get("QHMC"))) {
                    if ("ZS".equals(map.get("ZSLX"))) {
                        data.put("ZSSY", map.get("YSYS"));
                        data.put("ZSZF", map.get("YZFS"));
                        data.put("ZSLQ", map.get("YLQS"));

                        // Long.valueOf needs each count as a numeric string; null or text throws
                        // NumberFormatException.
                        zssy += Long.valueOf(map.get("YSYS"));
                        zszf += Long.valueOf(map.get("YZFS"));
                        zslq += Long.valueOf(map.get("YLQS"));
                        zsFlag = true;
                    }
                    if ("ZM".equals(map.get("ZSLX"))) {
                        data.put("ZMSY", map.get("YSYS"));
                        data.put("ZMZF", map.get("YZFS"));
                        data.put("ZMLQ", map.get("YLQS"));
                        zmsy += Long.valueOf(map.get("YSYS"));
                        zmzf += Long.valueOf(map.get("YZFS"));
                        zmlq += Long.valueOf(map.get("YLQS"));
                        zmFlag = true;
                    }
                }
            }
            if (!zsFlag) {
                data.put("ZSSY", "0");
                data.put("ZSZF", "0");
                data.put("ZSLQ", "0");
            }
            if (!zmFlag) {
                data.put("ZMSY", "0");
                data.put("ZMZF", "0");
                data.put("ZMLQ", "0");
            }
            newDateList.add(data);
        }

        // The totals row, labelled 合计, is appended last.
        Map<String, String> totalMap = new HashMap<>(8);
        totalMap.put("QHMC", "合计");
        totalMap.put("ZSSY", String.valueOf(zssy));
        totalMap.put("ZSZF", String.valueOf(zszf));
        totalMap.put("ZSLQ", String.valueOf(zslq));
        totalMap.put("ZMSY", String.valueOf(zmsy));
        totalMap.put("ZMZF", String.valueOf(zmzf));
        totalMap.put("ZMLQ", String.valueOf(zmlq));
        newDateList.add(totalMap);

        // Column order and headings for ExportUtils: each entry's key names the data field and its
        // value is the header text.
        List<Map<String, String>> titleList = new ArrayList<>();
        Map<String, String> title = new HashMap<>(3);
        title.put("key", "QHMC");
        title.put("value", "行政区");
        titleList.add(title);
        title = new HashMap<>(3);
        title.put("key", "ZSSY");
        title.put("value", "证书使用");
        titleList.add(title);
        title = new HashMap<>(3);
        title.put("key", "ZSZF");
        title.put("value", "证书作废");
        titleList.add(title);
        title = new HashMap<>(3);
        title.put("key", "ZSLQ");
        title.put("value", "证书领取");
        titleList.add(title);
        title = new HashMap<>(3);
        title.put("key", "ZMSY");
        title.put("value", "证明使用");
        titleList.add(title);
        title = new HashMap<>(3);
        title.put("key", "ZMZF");
        title.put("value", "证明作废");
        titleList.add(title);
        title = new HashMap<>(3);
        title.put("key", "ZMLQ");
        title.put("value", "证明领取");
        titleList.add(title);

        // The log entry is written only after exportExcel returns normally.
        try {
            ExportUtils.exportExcel(response, "不动产证书证明使用情况统计", titleList, newDateList);
            OperationalLogUtil.log(request,"1", "不动产证书证明使用情况统计", "综合监管系统");
        } catch (IOException e) {
            throw new AppException(e, 2001);
        }
    }

    /**
     * 根据权利类型获取流转统计
     * @param xzq
     * @param xtjb
     * @param qllx
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "/getLzTjForLq", method = RequestMethod.POST)
    public List<Map<String,Object>> getLzTjForLq(String xzq, String xtjb,String qllx){
        Map<String,String> tjx = new HashMap<>();
        // xzq is defaulted first, so XZQ is set whenever xzq or regionQhdm is non-blank, always
        // equal to FDM. qllx is put even when null.
        xzq = StringUtils.isNotBlank(xzq)?xzq:regionQhdm;
        tjx.put(ParamMapKeyEnum.XTJB.getParamKeyName(), xtjb);
        tjx.put(ParamMapKeyEnum.FDM.getParamKeyName(), xzq);
        tjx.put(ParamMapKeyEnum.QLLX.getParamKeyName(),qllx);

        if (StringUtils.isNotBlank(xzq)) {
            tjx.put(ParamMapKeyEnum.XZQ.getParamKeyName(), xzq);
        }

        return tjBdcdyService.getLzTjForLq(tjx);
    }
}
