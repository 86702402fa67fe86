/*
 * Spring MVC controller under /api/v1/bdcdy for a quarterly mortgage ledger. It serves an Excel
 * template, takes an uploaded workbook or single records of three kinds, and returns paged query
 * results, an Excel export and a filtered region tree. Upload and save calls work only inside a
 * reporting window: the current month, as a string, must be in Constants.QUARTER_FIRST_MONTH and
 * the day must be 1–8. Saved records are stamped with the previous quarter. Query and export calls
 * build one filter map from getUserXzq, the request parameters, the same previous-quarter default
 * and the inherited platformXtjb value. getQuarterByMonth supplies the quarter for every
 * previous-quarter calculation.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.entity.TjBdcdydjsjhz;
import cn.syvatec.realestate.supervise.entity.TjGyczzzyddyjd;
import cn.syvatec.realestate.supervise.entity.TjZfrzptcbtddyjd;
import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.platform.service.JgDytzService;
import cn.syvatec.realestate.supervise.platform.service.JgLdzmService;
import cn.syvatec.realestate.supervise.platform.service.MonitorService;
import cn.syvatec.realestate.supervise.platform.utils.Constants;
import cn.syvatec.realestate.supervise.platform.utils.ParamMapKeyEnum;
import cn.syvatec.realestate.supervise.utils.CommonsMultipartFileUtil;
import cn.syvatec.realestate.supervise.utils.OperationalLogUtil;

import com.gtis.config.AppConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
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
 * 不动产抵押台账
 */
@Controller
@RequestMapping("/api/v1/bdcdy")
public class JgDytzController extends QueryBaseInfoController {

    /**
     * Shared by every handler to log I/O and save failures.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(JgDytzController.class);

    /**
     * Does the Excel parsing, the saves, the export and the region pairs used by getExcelRegion.
     */
    @Autowired
    private JgDytzService jgDytzService;

    /**
     * Runs the named paged queries that the three get*Data handlers fill from their filter maps.
     */
    @Autowired
    private Repo repository;

    /**
     * Used only by getUserXzq to look up the level of the user's first region.
     */
    @Autowired
    private MonitorService monitorService;

    /**
     * Used only by getExcelRegion to fetch the region tree for the inherited regionQhdm.
     */
    @Autowired
    private JgLdzmService jgLdzmService;

    /**
     * 下载不动产抵押登记数据Excel模板
     * @param response
     */
    @RequestMapping(value = "downloadExcelModal")
    @ResponseBody
    public void downloadExcelModal(HttpServletResponse response) throws IOException {
        // The template path is the egov.conf property plus /platform/model_dyjb.xlsx, with any
        // prefix cut off first. On Windows everything up to and including the first '/' is
        // removed; elsewhere everything up to and including the first ':' is removed. For example,
        // "file:/opt/conf" becomes "/opt/conf/platform/model_dyjb.xlsx" on Linux. With no ':' in
        // the path, indexOf returns -1 and substring(0) keeps the path whole.
        String osName = System.getProperty("os.name");
        String egovConf = AppConfig.getProperty("egov.conf");
        String filePath = egovConf + "/platform/model_dyjb.xlsx";
        if (osName.contains("Windows")) {
            filePath = filePath.substring(filePath.indexOf("/") + 1);
        }else {
            filePath = filePath.substring(filePath.indexOf(":") + 1);
        }
        File file = new File(filePath);
        String fileName = "不动产抵押登记数据统计季报.xlsx";
        // The name is encoded with the platform default charset and those bytes are read back as
        // ISO-8859-1, so each byte becomes one header character.
        fileName = new String(fileName.getBytes(), "iso-8859-1");
        // The stream is opened before the try, so a missing template file propagates as
        // IOException. Once the copy starts, read or write errors are logged and answered with
        // status 500 while nothing is sent yet, and the stream is still closed.
        InputStream inStream = new FileInputStream(file);// 文件的存放路径

        // Clears any buffered body and headers so that only the download headers set next are
        // sent.
        response.reset();
        response.setContentType("application/vnd.ms-excel");
        response.addHeader("Content-Disposition", "attachment; filename=\"" + fileName + "\"");

        // Copies in 100-byte chunks. read returns -1 at end of stream, so the loop stops on the
        // first non-positive count.
        byte[] b = new byte[100];
        int len;
        try {
            while ((len = inStream.read(b)) > 0)
                response.getOutputStream().write(b, 0, len);
        } catch (IOException e) {
            LOGGER.error("msg", e);
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        } finally {
            inStream.close();
        }
    }

    /**
     * 上传已填写好的Excel数据
     * @param file
     * @param request
     * @return
     */
    @RequestMapping(value = "importExcel")
    @ResponseBody
    public Map<String, String> importExcel(@RequestParam(value = "file", required = false) MultipartFile file, HttpServletRequest request, String tbr) {
        // Starts empty and is either filled with a fail message here or replaced by the map that
        // resolveExcel returns.
        Map<String, String> resultMap = new HashMap<>(5);
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so 1 is added to give 1–12 before the string is compared
        // with the quarter-first-month list.
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        List<String> quarterFirstMonthList = Constants.QUARTER_FIRST_MONTH;
        // The reporting window is open only on days 1 to 8 of a listed month. Outside it, nothing
        // is stored and a fail message is returned.
        if (quarterFirstMonthList.contains(String.valueOf(month)) && (day <= 8)) {
            String type = "xlsx";
            // 判断文件类型是否合法
            if (file == null || !CommonsMultipartFileUtil.checkFileIsAllowed(type, file.getOriginalFilename())) {
                // A missing file gets the same wrong-format message as a disallowed extension.
                resultMap.put("code", "fail");
                resultMap.put("msg", "文件格式不正确，请选择正确的模板文件上传！");
                return resultMap;
            }
            try {
                // The upload is saved under the web application's /upload directory, named with
                // the current time in milliseconds and an .xlsx suffix.
                String path = request.getSession().getServletContext().getRealPath("/upload");
                String fileName = System.currentTimeMillis() + ".xlsx";
                File targetFile = new File(path, fileName);
                if (!targetFile.exists()) {
                    targetFile.mkdirs();
                }
                file.transferTo(targetFile);

                //获取当前用户
                UserAuthDTO userAuthDTO = getCurrentUser(request);
                // Only a resolved non-admin user's upload is parsed, against that user's regions.
                // For an admin or when no user is found, the file is stored but resultMap stays
                // empty and is returned empty.
                if (userAuthDTO != null && !userAuthDTO.getIsAdmin()) {
                    List<Map<String, Object>> regionList = userAuthDTO.getRegions();
                    // The service's map replaces resultMap completely, so its code and msg entries
                    // are what the caller receives.
                    resultMap = jgDytzService.resolveExcel(targetFile.getAbsolutePath(), tbr, regionList);
                }

            } catch (IOException e) {
                // On an I/O failure the exception message is returned as msg, and the operation
                // log below is skipped.
                resultMap.put("code", "fail");
                resultMap.put("msg", e.getMessage());
                LOGGER.error("msg", e);
                return resultMap;
            }
            // Written only after the try block finishes, including the admin case where nothing
            // was parsed.
            OperationalLogUtil.log(request, "2", "不动产抵押台账(上报)", "综合监管系统");
        } else {
            resultMap.put("code", "fail");
            resultMap.put("msg", "请在上报时间内上报！");
        }
        return resultMap;
    }

    /**
     * 单个新增或修改
     * @return
     */
    @RequestMapping(value = "saveOrUpdateDyhz")
    @ResponseBody
    public Map<String, String> saveOrUpdateDyhz(TjBdcdydjsjhz tjBdcdydjsjhz, HttpServletRequest request) {
        Map<String, String> resultMap = new HashMap<>(5);
        // Uses the same reporting-window check as importExcel.
        Calendar cal = Calendar.getInstance();
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        List<String> quarterFirstMonthList = Constants.QUARTER_FIRST_MONTH;
        if (quarterFirstMonthList.contains(String.valueOf(month)) && (day <= 8)) {
            int year = cal.get(Calendar.YEAR);
            // The record is stamped with the quarter before the current one. In month 1 of year Y
            // this gives quarter 4 of Y-1; in month 4 it gives quarter 1 of Y.
            int jd = getQuarterByMonth(month);
            if (jd == 1) {
                jd = 4;
                year = year - 1;
            } else {
                jd = jd - 1;
            }
            // The fill time is now, and the year and quarter are stored as strings. These values
            // overwrite whatever the request bound into the entity.
            tjBdcdydjsjhz.setTbsj(new Date());
            tjBdcdydjsjhz.setTjn(String.valueOf(year));
            tjBdcdydjsjhz.setTjjd(String.valueOf(jd));
            try {
                jgDytzService.saveOrUpdateDyhz(tjBdcdydjsjhz);
                resultMap.put("code", "success");
                resultMap.put("msg", "新增成功!");
            } catch (Exception e) {
                resultMap.put("code", "fail");
                resultMap.put("msg", "新增失败!");
                LOGGER.error("新增失败!", e);
            }
        } else {
            resultMap.put("code", "fail");
            resultMap.put("msg", "请在上报时间内上报！");
        }
        return resultMap;
    }

    /**
     * 保存储备土地抵押季度数据
     * @param tjZfrzptcbtddyjd
     * @param request
     * @return
     */
    @RequestMapping(value = "saveOrUpdateZfcbdy")
    @ResponseBody
    public Map<String, String> saveOrUpdateZfcbdy(TjZfrzptcbtddyjd tjZfrzptcbtddyjd, HttpServletRequest request) {
        Map<String, String> resultMap = new HashMap<>(5);
        // Uses the same window check and previous-quarter stamping as saveOrUpdateDyhz, applied to
        // the reserve-land entity.
        Calendar cal = Calendar.getInstance();
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        List<String> quarterFirstMonthList = Constants.QUARTER_FIRST_MONTH;
        if (quarterFirstMonthList.contains(String.valueOf(month)) && (day <= 8)) {
            int year = cal.get(Calendar.YEAR);
            int jd = getQuarterByMonth(month);
            if (jd == 1) {
                jd = 4;
                year = year - 1;
            } else {
                jd = jd - 1;
            }
            tjZfrzptcbtddyjd.setTbsj(new Date());
            tjZfrzptcbtddyjd.setTjn(String.valueOf(year));
            tjZfrzptcbtddyjd.setTjjd(String.valueOf(jd));
            try {
                jgDytzService.saveOrUpdateZfcbdy(tjZfrzptcbtddyjd);
                resultMap.put("code", "success");
                resultMap.put("msg", "新增成功!");
            } catch (Exception e) {
                resultMap.put("code", "fail");
                resultMap.put("msg", "新增失败!");
                LOGGER.error("新增失败!", e);
            }
        } else {
            resultMap.put("code", "fail");
            resultMap.put("msg", "请在上报时间内上报！");
        }
        return resultMap;
    }

    /**
     * 保存抵押用地季度数据
     * @param tjGyczzzyddyjd
     * @param request
     * @return
     */
    @RequestMapping(value = "saveOrUpdateDyyd")
    @ResponseBody
    public Map<String, String> saveOrUpdateDyyd(TjGyczzzyddyjd tjGyczzzyddyjd, HttpServletRequest request) {
        Map<String, String> resultMap = new HashMap<>(5);
        // Uses the same window check and previous-quarter stamping as saveOrUpdateDyhz, applied to
        // the land-use entity.
        Calendar cal = Calendar.getInstance();
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        List<String> quarterFirstMonthList = Constants.QUARTER_FIRST_MONTH;
        if (quarterFirstMonthList.contains(String.valueOf(month)) && (day <= 8)) {
            int year = cal.get(Calendar.YEAR);
            int jd = getQuarterByMonth(month);
            if (jd == 1) {
                jd = 4;
                year = year - 1;
            } else {
                jd = jd - 1;
            }
            tjGyczzzyddyjd.setTbsj(new Date());
            tjGyczzzyddyjd.setTjn(String.valueOf(year));
            tjGyczzzyddyjd.setTjjd(String.valueOf(jd));
            try {
                jgDytzService.saveOrUpdateDyyd(tjGyczzzyddyjd);
                resultMap.put("code", "success");
                resultMap.put("msg", "新增成功!");
            } catch (Exception e) {
                resultMap.put("code", "fail");
                resultMap.put("msg", "新增失败!");
                LOGGER.error("新增失败!", e);
            }
        } else {
            resultMap.put("code", "fail");
            resultMap.put("msg", "请在上报时间内上报！");
        }
        return resultMap;
    }

    /**
     * 分页获取不动产抵押登记数据汇总
     * @param request
     * @param pageable
     * @param tjn
     * @param tjjd
     * @return
     */
    @RequestMapping(value = "getDyhzData")
    @ResponseBody
    public Map<String, Object> getDyhzData(HttpServletRequest request, Pageable pageable, String tjn, String tjjd,
            @RequestParam(value = "xzqList[]", required = false) List<String> xzqList) {
        Map<String, Object> resultMap = new HashMap<>(5);
        // Region restrictions from getUserXzq go in first, under the keys qhjb and xzq, which none
        // of the later puts overwrite.
        Map<String, Object> map = new HashMap<>(5);
        map.putAll(getUserXzq(request, xzqList));
        if (StringUtils.isNotBlank(tjn))
            map.put("tjn", tjn);
        if (StringUtils.isNotBlank(tjjd))
            map.put("tjjd", tjjd);
        if (CollectionUtils.isNotEmpty(xzqList))
            map.put("xzqList", xzqList);
        // Defaults to the previous quarter only when both tjn and tjjd are blank; these defaults
        // are stored as Integer, not String. If only one of them is given, the other is left out
        // of the map.
        if (StringUtils.isBlank(tjn) && StringUtils.isBlank(tjjd)) {
            Calendar cal = Calendar.getInstance();
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH) + 1;
            int jd = getQuarterByMonth(month);
            if (jd == 1) {
                jd = 4;
                map.put("tjn", year - 1);
            } else {
                jd = jd - 1;
                map.put("tjn", year);
            }
            map.put("tjjd", jd);
        }
        // Adds the inherited platform level, then runs the named query getDyhzDataByPage with this
        // map and the bound Pageable.
        map.put("xtjb", platformXtjb);
        resultMap.put("data", repository.selectPaging("getDyhzDataByPage", map, pageable));
        resultMap.put("code", "success");
        return resultMap;
    }

    /**
     * 分页获取储备土地抵押数据
     * @param request
     * @param pageable
     * @param tjn
     * @param tjjd
     * @return
     */
    @RequestMapping(value = "getZfcbdyData")
    @ResponseBody
    public Map<String, Object> getZfcbdyData(HttpServletRequest request, Pageable pageable, String tjn, String tjjd,
            @RequestParam(value = "xzqList[]", required = false) List<String> xzqList) {
        Map<String, Object> resultMap = new HashMap<>(5);
        // Builds the same filter map as getDyhzData, including the previous-quarter default, but
        // queries getZfcbdyDataByPage.
        Map<String, Object> map = new HashMap<>(7);
        map.putAll(getUserXzq(request, xzqList));
        if (StringUtils.isNotBlank(tjn))
            map.put("tjn", tjn);
        if (StringUtils.isNotBlank(tjjd))
            map.put("tjjd", tjjd);
        if (CollectionUtils.isNotEmpty(xzqList))
            map.put("xzqList", xzqList);
        if (StringUtils.isBlank(tjn) && StringUtils.isBlank(tjjd)) {
            Calendar cal = Calendar.getInstance();
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH) + 1;
            int jd = getQuarterByMonth(month);
            if (jd == 1) {
                jd = 4;
                map.put("tjn", year - 1);
            } else {
                jd = jd - 1;
                map.put("tjn", year);
            }
            map.put("tjjd", jd);
        }
        map.put("xtjb", platformXtjb);
        resultMap.put("data", repository.selectPaging("getZfcbdyDataByPage", map, pageable));
        resultMap.put("code", "success");
        return resultMap;
    }

    /**
     * 分页获取抵押用地数据
     * @param request
     * @param pageable
     * @param tjn
     * @param tjjd
     * @return
     */
    @RequestMapping(value = "getDyydData")
    @ResponseBody
    public Map<String, Object> getDyydData(HttpServletRequest request, Pageable pageable, String tjn, String tjjd,
            @RequestParam(value = "xzqList[]", required = false) List<String> xzqList) {
        Map<String, Object> resultMap = new HashMap<>(5);
        // Builds the same filter map as getDyhzData, including the previous-quarter default, but
        // queries getDyydDataByPage.
        Map<String, Object> map = new HashMap<>(7);
        map.putAll(getUserXzq(request, xzqList));
        if (StringUtils.isNotBlank(tjn))
            map.put("tjn", tjn);
        if (StringUtils.isNotBlank(tjjd))
            map.put("tjjd", tjjd);
        if (CollectionUtils.isNotEmpty(xzqList))
            map.put("xzqList", xzqList);
        if (StringUtils.isBlank(tjn) && StringUtils.isBlank(tjjd)) {
            Calendar cal = Calendar.getInstance();
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH) + 1;
            int jd = getQuarterByMonth(month);
            if (jd == 1) {
                jd = 4;
                map.put("tjn", year - 1);
            } else {
                jd = jd - 1;
                map.put("tjn", year);
            }
            map.put("tjjd", jd);
        }
        map.put("xtjb", platformXtjb);
        resultMap.put("data", repository.selectPaging("getDyydDataByPage", map, pageable));
        resultMap.put("code", "success");
        return resultMap;
    }

    /**
     * 导出不动产抵押台账
     * @param request
     * @param response
     * @param tjn
     * @param tjjd
     */
    @RequestMapping(value = "exportExcel")
    @ResponseBody
    public void exportExcel(HttpServletRequest request, HttpServletResponse response, String tjn, String tjjd, String xzq) {
        Map<String, Object> map = new HashMap<>(7);
        if (StringUtils.isNotBlank(tjn))
            map.put("tjn", tjn);
        if (StringUtils.isNotBlank(tjjd))
            map.put("tjjd", tjjd);
        // The comma-separated xzq is stored as a String array under xzqList. The same codes also
        // go to getUserXzq as a List, with an empty list when xzq is blank.
        if (StringUtils.isNotBlank(xzq))
            map.put("xzqList", xzq.split(","));
        List<String> xzqList;
        if (StringUtils.isBlank(xzq)) {
            xzqList = new ArrayList<>();
        }else {
            xzqList = Arrays.asList(xzq.split(","));
        }
        map.putAll(getUserXzq(request, xzqList));
        // Defaults to the previous quarter the same way the query handlers do.
        if (StringUtils.isBlank(tjn) && StringUtils.isBlank(tjjd)) {
            Calendar cal = Calendar.getInstance();
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH) + 1;
            int jd = getQuarterByMonth(month);
            if (jd == 1) {
                jd = 4;
                map.put("tjn", year - 1);
            } else {
                jd = jd - 1;
                map.put("tjn", year);
            }
            map.put("tjjd", jd);
        }
        map.put("xtjb", platformXtjb);
        try {
            // Nothing is written here when the export succeeds, so the service must fill the
            // response.
            jgDytzService.exportExcel(response, map);
            // A province-level platform logs the export under the plain ledger name; any other
            // level logs it under the reporting name.
            if (StringUtils.equals(platformXtjb, "省级")) {
                OperationalLogUtil.log(request, "1", "不动产抵押台账", "综合监管系统");
            }else {
                OperationalLogUtil.log(request, "1", "不动产抵押台账(上报)", "综合监管系统");
            }
        } catch (IOException e) {
            // Only the message is logged, and 500 is answered while nothing is sent yet.
            LOGGER.error(e.getMessage());
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        }
    }

    /**
     * 获取excel配置区域
     * @return
     */
    @RequestMapping(value = "getExcelRegion")
    @ResponseBody
    public Map<String, Object> getExcelRegion() {
        // Each inner list is used as a pair: element 0 is matched against a city name and element
        // 1 against a county name.
        List<List<String>> regionList = jgDytzService.getExcelRegion();
        // Fetches the region tree for the inherited regionQhdm under the parameter key from
        // ParamMapKeyEnum.XZQ.
        Map<String, String> map = new HashMap<>(2);
        map.put(ParamMapKeyEnum.XZQ.getParamKeyName(), regionQhdm);
        Map<String, Object> regionMap = jgLdzmService.getRegionInfo(map);
        List<Map<String, Object>> cityList = (List<Map<String, Object>>) regionMap.get("list");
        // At province level, each city's child list is rebuilt in place: first a "市本级" entry
        // carrying the city's own QHDM, then every county whose city and county names match a
        // configured pair.
        if ("省级".equals(regionMap.get("QHJB"))) {
            for (Map<String, Object> city: cityList) {
                List<Map<String, Object>> countryList = (List<Map<String, Object>>) city.get("list");
                List<Map<String, Object>> newData = new ArrayList<>();
                Map<String, Object> tempMap = new HashMap<>(3);
                String qhmc = city.get("QHMC").toString();
                String qhdm = city.get("QHDM").toString();
                tempMap.put("QHMC", "市本级");
                tempMap.put("QHDM", qhdm);
                newData.add(tempMap);
                // A county is added once for each matching pair, so duplicate pairs in the
                // configuration add the same county more than once.
                for(Map<String, Object> country :countryList) {
                    for(int i =0; i<regionList.size(); i++){
                        if(qhmc.equals(regionList.get(i).get(0))){
                            String countryName = country.get("QHMC").toString();
                            if(countryName.equals(regionList.get(i).get(1))){
                                newData.add(country);
                            }
                        }
                    }
                }
                city.put("list",newData);
            }
        }else{
            List<Map<String, Object>> newData = new ArrayList<>();
            Map<String, Object> tempMap = new HashMap<>(3);
            String qhmc = regionMap.get("QHMC").toString();
            String qhdm = regionMap.get("QHDM").toString();
            tempMap.put("QHMC", "市本级");
            tempMap.put("QHDM", qhdm);
            newData.add(tempMap);
            for(Map<String, Object> country :cityList) {
                for(int i =0; i<regionList.size(); i++){
                    if(qhmc.equals(regionList.get(i).get(0))){
                        String countryName = country.get("QHMC").toString();
                        if(countryName.equals(regionList.get(i).get(1))){
                            newData.add(country);
                        }
                    }
                }
            }
            regionMap.put("list", newData);
        }
        return regionMap;
    }

    /**
     * Builds region filter keys for a non-admin user who has at least one region. For an admin, an
     * unknown user or an empty region list, it returns an empty map and so adds no region filter.
     */
    public Map<String, Object> getUserXzq(HttpServletRequest request, List<String> xzqList) {
        Map<String, Object> map = new HashMap<>(5);
        UserAuthDTO userAuthDTO = getCurrentUser(request);
        if (null != userAuthDTO && !userAuthDTO.getIsAdmin()) {
            List<Map<String, Object>> regionList = userAuthDTO.getRegions();
            if (CollectionUtils.isNotEmpty(regionList)) {
                // Only the first region's code decides the level lookup and the derived codes
                // below.
                String xzqTemp = regionList.get(0).get("qhdm").toString();
                Map<String, String> param = new HashMap<>(3);
                param.put("qhdm", xzqTemp);
                Map<String, String> resultMap1 = monitorService.getXzq(param);
                // At county level, the xzq value is the list returned by getRegions, with extra
                // entries appended to it.
                if ("县级".equals(resultMap1.get("QHJB"))) {
                    map.put("qhjb", "县级");
                    if (CollectionUtils.isNotEmpty(xzqList)) {
                        for (String temp : xzqList) {
                            // A requested code is appended when characters 4–5 are "00" and its
                            // first four characters match the user's code. For example, user
                            // "320582" and request "320500" give "00" and prefix "3205", so it is
                            // appended.
                            if ("00".equals(temp.substring(4, 6)) && temp.startsWith(xzqTemp.substring(0, 4))) {
                                Map<String, Object> sbjMap = new HashMap<>(3);
                                sbjMap.put("qhdm", temp);
                                regionList.add(sbjMap);
                            }
                        }
                    } else if (regionList.size() > 1){
                        Map<String, Object> sbjMap = new HashMap<>(3);
                        sbjMap.put("qhdm", xzqTemp.substring(0, 4) + "00");
                        regionList.add(sbjMap);
                    }
                    map.put("xzq", regionList);
                }else if("市级".equals(resultMap1.get("QHJB"))){
                    map.put("qhjb", "市级");
                    List<Map<String, String>> list = new ArrayList<>();
                    Map<String, String> temp = new HashMap<>(2);
                    temp.put("qhdm", xzqTemp);
                    list.add(temp);
                    map.put("xzq", list);
                }
            }
        }
        return map;
    }

    //区分季度
    private static int getQuarterByMonth(int month) {
        // Maps months 1–3, 4–6, 7–9 and 10–12 to quarters 1–4. A month outside 1–12 matches no
        // range and keeps the default of 1.
        int quarter = 1;
        if (month >= 1 && month <= 3) {
            quarter = 1;
        }
        if (month >= 4 && month <= 6) {
            quarter = 2;
        }
        if (month >= 7 && month <= 9) {
            quarter = 3;
        }
        if (month >= 10 && month <= 12) {
            quarter = 4;
        }
        return quarter;
    }
}
