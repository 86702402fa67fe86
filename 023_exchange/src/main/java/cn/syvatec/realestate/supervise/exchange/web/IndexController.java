/*
 * Controller under /index that renders the dashboard page and serves chart and table data as JSON.
 * The two chart endpoints each return a legendData list, an xAxisData list and a seriesData map.
 * seriesData holds one list of counts per legend name, aligned with the axis labels. arrangeData
 * fills these lists from rows that IndexService returns. The three table endpoints wrap a service
 * list as {data, code: 0}.
 */
package cn.syvatec.realestate.supervise.exchange.web;

import cn.syvatec.realestate.supervise.exchange.service.IndexService;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.gtis.config.AppConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("index")
public class IndexController
{
    private static final Logger LOGGER = LoggerFactory.getLogger(IndexController.class);

    @Autowired
    private IndexService indexService;

    /**
     * Response keys shared by both chart endpoints, so that the page reads the same three names
     * from either one.
     */
    private static final String LEGENDDATA = "legendData";
    private static final String XAXISDATA = "xAxisData";
    private static final String SERIESDATA = "seriesData";

    @RequestMapping("view")
    public String view(Model model)
    {
        String exchangeUrl = AppConfig.getProperty("exchange.url");
        model.addAttribute("exchangeUrl", exchangeUrl);
        Calendar calendar = Calendar.getInstance();
        String year = String.valueOf(calendar.get(Calendar.YEAR));
        String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        model.addAttribute("year", year);
        model.addAttribute("month", month);
        return "index/index";
    }

    @ResponseBody
    @RequestMapping("fetch-echarts-qsfxdata")
    public Map<String,Object> fetchEchartsQsfxData()
    {
        // Legend names come from each row's cxjgmc, and rows where it is missing or empty are
        // skipped. Each name gets a fresh empty list that arrangeData will fill. A name that
        // appears twice is listed twice in the legend, but it shares one series list, which then
        // receives entries once for each time the name appears.
        Map<String, Object> resultMap = Maps.newHashMap();
        List<String> jgmcList = Lists.newArrayList();
        Map<String, Object> seriesData = Maps.newHashMap();
        List<Map<String, Object>> jgList = indexService.listJgxx();
        if (CollectionUtils.isNotEmpty(jgList)) {
            for (Map<String,Object> jg : jgList) {
                if(StringUtils.isNotEmpty(MapUtils.getString(jg, "cxjgmc"))) {
                    jgmcList.add(MapUtils.getString(jg, "cxjgmc"));
                    seriesData.put(MapUtils.getString(jg, "cxjgmc"), Lists.newArrayList());
                }
            }
        }
        // This builds a rolling twelve months that ends with the current one, oldest first. In May
        // (MONTH = 4), i = 0 gives modMonth(4) = 5, "六月"/"06", and i = 11 gives
        // modMonth(15) = 16 % 12 = 4, "五月"/"05". The labels carry no year.
        String[] months = new String[12];
        String[] monthStrs = new String[12];
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH);
        for (int i = 0;i < 12;i++) {
            switch (modMonth(month + i)) {
                case 0:
                    months[i] = "一月";
                    monthStrs[i] = "01";
                    break;
                case 1:
                    months[i] = "二月";
                    monthStrs[i] = "02";
                    break;
                case 2:
                    months[i] = "三月";
                    monthStrs[i] = "03";
                    break;
                case 3:
                    months[i] = "四月";
                    monthStrs[i] = "04";
                    break;
                case 4:
                    months[i] = "五月";
                    monthStrs[i] = "05";
                    break;
                case 5:
                    months[i] = "六月";
                    monthStrs[i] = "06";
                    break;
                case 6:
                    months[i] = "七月";
                    monthStrs[i] = "07";
                    break;
                case 7:
                    months[i] = "八月";
                    monthStrs[i] = "08";
                    break;
                case 8:
                    months[i] = "九月";
                    monthStrs[i] = "09";
                    break;
                case 9:
                    months[i] = "十月";
                    monthStrs[i] = "10";
                    break;
                case 10:
                    months[i] = "十一月";
                    monthStrs[i] = "11";
                    break;
                case 11:
                    months[i] = "十二月";
                    monthStrs[i] = "12";
                    break;
                default:
                    break;
            }
        }
        List<String> monthList = Arrays.asList(months);
        List<String> monthStrList = Arrays.asList(monthStrs);
        // Rows are matched by value against the legend names and the two-digit strings "01" to
        // "12", whatever the column names are.
        List<Map<String, Object>> dataMapList = indexService.listCxjgMonthRc();
        arrangeData(jgmcList, monthStrList, dataMapList, seriesData);
        resultMap.put(LEGENDDATA, jgmcList);
        resultMap.put(XAXISDATA, monthList);
        resultMap.put(SERIESDATA, seriesData);
        return resultMap;
    }

    @ResponseBody
    @RequestMapping("fetch-echarts-sjfxdata")
    public Map<String,Object> fetchEchartsSjfxData()
    {
        Map<String, Object> resultMap = Maps.newHashMap();
        Map<String, Object> seriesData = Maps.newHashMap();
        // The fixed list of thirteen cities is the x axis, and its order sets the order of the
        // counts in every series.
        String[] regions = {"南京市", "无锡市", "徐州市", "常州市", "苏州市", "南通市", "连云港市", "淮安市", "盐城市", "扬州市", "镇江市", "泰州市", "宿迁市"};
        List<String> regionList = Arrays.asList(regions);
        // Each category name gets an empty ArrayList before arrangeData runs, because arrangeData
        // casts and appends to the entry for every legend name.
        List<String> cxyelbList = indexService.getYwlbmcList();
        if (CollectionUtils.isNotEmpty(cxyelbList)) {
            for (String cxyelb : cxyelbList) {
                seriesData.put(cxyelb, Lists.newArrayList());
            }
        }
        List<Map<String, Object>> dataMapList = indexService.listSjfxRegionRc();
        arrangeData(cxyelbList, regionList, dataMapList, seriesData);
        resultMap.put(LEGENDDATA, cxyelbList);
        resultMap.put(XAXISDATA, regionList);
        resultMap.put(SERIESDATA, seriesData);
        return resultMap;
    }

    /**
     * For every legend name and then every axis value, in order, each row that holds both values
     * anywhere among its columns adds its rc, read with MapUtils.getInteger, to that name's list.
     * If no row matches, a single 0 is added. Example: names ["A"], axis ["01","02"], one row
     * whose values include "A", "02" and rc 3 give A = [0, 3]. Two matching rows for one pair add
     * two entries and shift the alignment. If there are no rows at all, the method returns early
     * and every list stays empty rather than zero-filled.
     */
    private void arrangeData(List<String> arr, List<String> opt, List<Map<String,Object>> dataMapList, Map<String,Object> seriesData) {
        if (CollectionUtils.isEmpty(dataMapList)) {
            return;
        }
        for (String arrStr : arr) {
            for (String optStr : opt) {
                boolean flag = false;
                for (Map<String,Object> dataMap : dataMapList) {
                    if (dataMap.containsValue(arrStr) && dataMap.containsValue(optStr)) {
                        Object tempList = MapUtils.getObject(seriesData, arrStr);
                        ((ArrayList) tempList).add(MapUtils.getInteger(dataMap, "rc"));
                        flag = true;
                    }
                }
                if (!flag) {
                    Object tempList = MapUtils.getObject(seriesData, arrStr);
                    ((ArrayList) tempList).add(0);
                }
            }
        }
    }

    /**
     * Callers pass the 0-based current month plus an offset from 0 to 11, so the result is always
     * between 0 and 11. In December (11), i = 0 gives 12 % 12 = 0, which is January.
     */
    private int modMonth(int month) {
        return (month + 1) % 12;
    }

    @ResponseBody
    @RequestMapping("fetch-qsfx-data")
    public Map<String,Object> fetchQsfxData()
    {
        // Wraps the service list, which may be empty, in a map with a constant code of 0. The
        // other two table endpoints below follow the same shape.
        Map<String, Object> resultMap = Maps.newHashMap();
        List<Map<String, Object>> data = indexService.listTableCxjgMonthRc();
        resultMap.put("data", data);
        resultMap.put("code", 0);
        return resultMap;
    }

    @ResponseBody
    @RequestMapping("fetch-sjfx-data")
    public Map<String,Object> fetchSjfxData()
    {
        Map<String, Object> resultMap = Maps.newHashMap();
        List<Map<String, Object>> data = indexService.getYwlxZj();
        resultMap.put("data", data);
        resultMap.put("code", 0);
        return resultMap;
    }

    @ResponseBody
    @RequestMapping("fetch-sjfx-data-ywlb")
    public Map<String,Object> fetchSjfxYwlbData()
    {
        Map<String, Object> resultMap = Maps.newHashMap();
        List<Map<String, Object>> data = indexService.listYwlbAndYwlbmc();
        resultMap.put("data", data);
        resultMap.put("code", 0);
        return resultMap;
    }

}
