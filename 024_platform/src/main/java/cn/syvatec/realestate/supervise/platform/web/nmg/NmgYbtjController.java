/*
 * Spring MVC controller that returns the monthly-report view names and answers two paged POST
 * queries, plus an Excel export that repeats both queries. The per-month rows are grouped by the
 * year prefix of DJSJ, and a total row is appended for each year. Every row then gets a display
 * label DJSJGSH and a sort key rq, and the list is sorted so each year total sits ahead of its
 * months. The per-region rows are summed into one total row placed first, labelled by
 * formatDate(String, String). The static date helpers build the "yyyy-MM" default range (January
 * of this year to this month) used by bdcdjqkdq and by the export's second sheet.
 */
package cn.syvatec.realestate.supervise.platform.web.nmg;

import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.model.excel.ExportSheet;
import cn.syvatec.estateplat.filecreate.utils.DownLoadUtil;
import cn.syvatec.estateplat.filecreate.utils.FileUtil;
import cn.syvatec.realestate.supervise.platform.utils.PublicUtil;
import cn.syvatec.realestate.supervise.platform.web.QueryBaseInfoController;

import com.gtis.config.AppConfig;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.joda.time.LocalDate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/NmgYbtj")
public class NmgYbtjController extends QueryBaseInfoController {
    /**
     * Runs the mapper statements by id; every call here goes through selectPaging with a parameter
     * map, a zero-based page index and a page size.
     */
    @Autowired
    private Repo repository;


    public NmgYbtjController() {
    }

    @RequestMapping(value = "/index",method = RequestMethod.GET)
    public String index(Model model) {
        return "query/nm/nmgYbtj";
    }
    
    /**
     * 不动产登记情况明细
     * @param model
     * @return
     */
    @RequestMapping(value = "/bdcdjqk",method = RequestMethod.GET)
    public String bdcdjqk(Model model) {
        return "query/nm/nmgYbtj_bdcdjqk";
    }
    /**
     * 不动产登记情况（分地区）
     * @param model
     * @return
     */
    @RequestMapping(value = "/bdcdjqkdq",method = RequestMethod.GET)
    public String bdcdjqkdq(Model model) {
        // Default range for the region page: kssj is January of the current year and jssj is the
        // current month.
        LocalDate currentDate = LocalDate.now();
        //获取当前年份
        int currentYear = currentDate.getYear();

        // 获取本年第一天
        Date startOfYear = getDate(currentYear, 1, 1);
        // 获取本月第一天
        Date startOfMonth = getStartOfMonth();

        // formatDate(Date) keeps only year and month, so both values are "yyyy-MM" strings; the
        // time of day that getStartOfMonth leaves in place is discarded here.
        model.addAttribute("kssj",formatDate(startOfYear));
        model.addAttribute("jssj",formatDate(startOfMonth));
        return "query/nm/nmgYbtj_bdcdjqkdq";
    }
    @ResponseBody
    @RequestMapping(value = "/getYbtjBdcdjQkByPage",method = RequestMethod.POST)
    public Object getYbtjBdcdjQkByPage(Pageable pageable, Integer page, Integer limit,String kssj, String jssj) {
        // The client sends a one-based page number, shifted here to the zero-based index
        // selectPaging takes; a missing page means the first one.
        if (null != page) {
            page -= 1;
        } else {
            page = 0;
        }
        Map preames = new HashMap<>();
        preames.put("kssj",kssj);
        preames.put("jssj",jssj);
        // limit is passed as sent, so the year totals built below cover only the rows of this one
        // page.
        Page<Map<String, Object>> dataPaging = repository.selectPaging("getYbtjBdcdjQkByPage", preames, page, limit);
        List<Map<String, Object>> list = dataPaging.getRows();
        List<Map> ndList = new ArrayList<>();
        List<Map<String, Object>> ndSjList = new ArrayList<>();
        // i stays in step with the loop so each row can be compared with the row before it.
        int i = 0;
        Map smap1 = new HashMap<>();
        // 非空校验
        if (CollectionUtils.isNotEmpty(list)) {
            // 获取年列表
            String nf1 = MapUtils.getString(list.get(0), "DJSJ");
            // DJSJ is read as a "yyyy-MM" string: chars 0-4 give the year here and chars 5-7 the
            // month further down; a shorter or null value throws.
            nf1 = nf1.substring(0,4);
            smap1.put("ND", nf1);
            ndList.add(smap1);
            // A year is added to ndList each time it differs from the previous row's year, so each
            // year appears once only when the query returns rows ordered by DJSJ; e.g. rows
            // 2023-11, 2023-12, 2024-01 give ND 2023 and 2024.
            for (Map itemMap : list) {
                String djsj = MapUtils.getString(itemMap, "DJSJ");
                String year = djsj.substring(0,4);
                if(i>0){
                    if (!StringUtils.equals(MapUtils.getString(itemMap, "DJSJ").substring(0,4), MapUtils.getString(list.get(i-1), "DJSJ").substring(0,4))){
                        Map smap = new HashMap<>();
                        smap.put("ND", year);
                        ndList.add(smap);
                    }
                }
                i++;
            }

            // 获取年数据列表
            for (Map ndMap : ndList) {
                String scdjsl2 = "0";
                String jsydsyqfwsyqsl2 = "0";
                String zssl2 = "0";
                String zmsl2 = "0";
                String dydjsl2 = "0";
                String ywzl2 = "0";
                for (Map sjMap : list) {
                    if (StringUtils.equals(MapUtils.getString(ndMap, "ND"), MapUtils.getString(sjMap, "DJSJ").substring(0,4))){
                        ywzl2 = String.valueOf(Integer.parseInt(ywzl2) + Integer.parseInt(MapUtils.getString(sjMap, "YWZL")));
                        scdjsl2 = String.valueOf(Integer.parseInt(scdjsl2) + Integer.parseInt(MapUtils.getString(sjMap, "SCDJSL")));
                        zssl2 = String.valueOf(Integer.parseInt(zssl2) + Integer.parseInt(MapUtils.getString(sjMap, "ZSSL")));
                        jsydsyqfwsyqsl2 = String.valueOf(Integer.parseInt(jsydsyqfwsyqsl2) + Integer.parseInt(MapUtils.getString(sjMap, "JSYDSYQFWSYQSL")));
                        zmsl2 = String.valueOf(Integer.parseInt(zmsl2) + Integer.parseInt(MapUtils.getString(sjMap, "ZMSL")));
                        dydjsl2 = String.valueOf(Integer.parseInt(dydjsl2) + Integer.parseInt(MapUtils.getString(sjMap, "DYDJSL")));
                    }
                }
                Map smap = new HashMap<>();
                // The year total stores just the year under DJSJ, so the labelling and sort steps
                // below handle it like a month row.
                smap.put("DJSJ", MapUtils.getString(ndMap,"ND"));
                smap.put("SCDJSL",scdjsl2);
                smap.put("ZSSL",zssl2);
                smap.put("JSYDSYQFWSYQSL",jsydsyqfwsyqsl2);
                smap.put("ZMSL",zmsl2);
                smap.put("DYDJSL",dydjsl2);
                smap.put("YWZL",ywzl2);
                ndSjList.add(smap);
            }

            // Month rows get a label such as "11月" from the month digits of DJSJ.
            for (Map itemMapgsrq : list) {
                itemMapgsrq.put("DJSJGSH", MapUtils.getString(itemMapgsrq, "DJSJ").substring(5,7)+"月");
            }

            // Year rows get a label such as "2023年".
            for (Map itemMapgesnrq : ndSjList) {
                itemMapgesnrq.put("DJSJGSH", MapUtils.getString(itemMapgesnrq, "DJSJ")+"年");
            }

            // 合并列表
            list.addAll(ndSjList);

            // rq turns "2023-11" into "2023.11"; year rows keep "2023".
            for (Map itemMap : list) {
                itemMap.put("rq",MapUtils.getString(itemMap, "DJSJ").replace("-","."));
            }

            // Plain string order puts "2023" before "2023.01" because a prefix sorts first, so
            // each year total precedes its months and years ascend, e.g. 2023, 2023.11, 2023.12,
            // 2024, 2024.01.
            Collections.sort(list, new Comparator<Map<String, Object>>() {
                @Override
                public int compare(Map<String, Object> map1, Map<String, Object> map2) {
                    String rq1 = (String) map1.get("rq");
                    String rq2 = (String) map2.get("rq");
                    return rq1.compareTo(rq2); // 升序排序
                }
            });
        }
        return dataPaging;
    }

    @ResponseBody
    @RequestMapping(value = "/getYbtjBdcdjQkforDqByPage",method = RequestMethod.POST)
    public Object getYbtjBdcdjQkforDqByPage(Pageable pageable, Integer page, Integer limit,String kssj, String jssj) {
        if (null != page) {
            page -= 1;
        } else {
            page = 0;
        }
        Map preames = new HashMap<>();
        preames.put("kssj",kssj);
        preames.put("jssj",jssj);
        // The page size is fixed at 17 and the limit argument is not used, so the total below
        // covers at most the 17 rows fetched.
        Page<Map> dataPaging = repository.selectPaging("getYbtjBdcdjQkforDqByPage", preames, page, 17);
        List<Map> list = dataPaging.getRows();
        // Running totals of the six count columns, kept as strings and re-parsed on each addition;
        // every column value must be an int string.
        String scdjsl2 = "0";
        String jsydsyqfwsyqsl2 = "0";
        String zssl2 = "0";
        String zmsl2 = "0";
        String dydjsl2 = "0";
        String ywzl2 = "0";
        // 非空校验
        if (CollectionUtils.isNotEmpty(list)) {
            for (Map map : list) {
                ywzl2 = String.valueOf(Integer.parseInt(ywzl2) + Integer.parseInt(MapUtils.getString(map, "YWZL")));
                scdjsl2 = String.valueOf(Integer.parseInt(scdjsl2) + Integer.parseInt(MapUtils.getString(map, "SCDJSL")));
                zssl2 = String.valueOf(Integer.parseInt(zssl2) + Integer.parseInt(MapUtils.getString(map, "ZSSL")));
                jsydsyqfwsyqsl2 = String.valueOf(Integer.parseInt(jsydsyqfwsyqsl2) + Integer.parseInt(MapUtils.getString(map, "JSYDSYQFWSYQSL")));
                zmsl2 = String.valueOf(Integer.parseInt(zmsl2) + Integer.parseInt(MapUtils.getString(map, "ZMSL")));
                dydjsl2 = String.valueOf(Integer.parseInt(dydjsl2) + Integer.parseInt(MapUtils.getString(map, "DYDJSL")));
            }
            Map smap = new HashMap<>();
            // The total row's QHMC holds the period label from formatDate(kssj, jssj); both values
            // must be "yyyy-MM" strings or parsing throws.
            smap.put("QHMC", formatDate(kssj,jssj));
            smap.put("SCDJSL",scdjsl2);
            smap.put("ZSSL",zssl2);
            smap.put("JSYDSYQFWSYQSL",jsydsyqfwsyqsl2);
            smap.put("ZMSL",zmsl2);
            smap.put("DYDJSL",dydjsl2);
            smap.put("YWZL",ywzl2);
            // Index 0 makes the total the first row; when the query returns no rows nothing is
            // added.
            list.add(0,smap);
        }
        return dataPaging;
    }

    // 导出月报情况
    @RequestMapping(value = "/exportAll",method = RequestMethod.GET)
    public void exportKxlAll(HttpServletResponse response,String kssj,
                             String jssj) {
        // Sheet 0 is built as in getYbtjBdcdjQkByPage, but from a single page of up to 10000 rows,
        // so the year totals span the whole requested range up to that count.
        Map preames = new HashMap<>();
        preames.put("kssj",kssj);
        preames.put("jssj",jssj);
        Page<Map<String, Object>> dataPaging = repository.selectPaging("getYbtjBdcdjQkByPage", preames, 0, 10000);
        List<Map<String, Object>> list = dataPaging.getRows();
        List<Map> ndList = new ArrayList<>();
        List<Map<String, Object>> ndSjList = new ArrayList<>();
        int i = 0;
        Map smap1 = new HashMap<>();
        // 获取年列表
        if (CollectionUtils.isNotEmpty(list)) {
            String nf1 = MapUtils.getString(list.get(0), "DJSJ");
            nf1 = nf1.substring(0,4);
            smap1.put("ND", nf1);
            ndList.add(smap1);
        }
        // This and the following loops sit outside the empty check; with no rows each does nothing
        // and sheet 0 gets an empty list.
        for (Map itemMap : list) {
            String djsj = MapUtils.getString(itemMap, "DJSJ");
            String year = djsj.substring(0,4);
            if(i>0){
                if (!StringUtils.equals(MapUtils.getString(itemMap, "DJSJ").substring(0,4), MapUtils.getString(list.get(i-1), "DJSJ").substring(0,4))){
                    Map smap = new HashMap<>();
                    smap.put("ND", year);
                    ndList.add(smap);
                }
            }
            i++;
        }

        // 获取年数据列表
        for (Map ndMap : ndList) {
            String scdjsl2 = "0";
            String jsydsyqfwsyqsl2 = "0";
            String zssl2 = "0";
            String zmsl2 = "0";
            String dydjsl2 = "0";
            String ywzl2 = "0";
            for (Map sjMap : list) {
                if (StringUtils.equals(MapUtils.getString(ndMap, "ND"), MapUtils.getString(sjMap, "DJSJ").substring(0,4))){
                    ywzl2 = String.valueOf(Integer.parseInt(ywzl2) + Integer.parseInt(MapUtils.getString(sjMap, "YWZL")));
                    scdjsl2 = String.valueOf(Integer.parseInt(scdjsl2) + Integer.parseInt(MapUtils.getString(sjMap, "SCDJSL")));
                    zssl2 = String.valueOf(Integer.parseInt(zssl2) + Integer.parseInt(MapUtils.getString(sjMap, "ZSSL")));
                    jsydsyqfwsyqsl2 = String.valueOf(Integer.parseInt(jsydsyqfwsyqsl2) + Integer.parseInt(MapUtils.getString(sjMap, "JSYDSYQFWSYQSL")));
                    zmsl2 = String.valueOf(Integer.parseInt(zmsl2) + Integer.parseInt(MapUtils.getString(sjMap, "ZMSL")));
                    dydjsl2 = String.valueOf(Integer.parseInt(dydjsl2) + Integer.parseInt(MapUtils.getString(sjMap, "DYDJSL")));
                }
            }
            Map smap = new HashMap<>();
            smap.put("DJSJ", MapUtils.getString(ndMap,"ND"));
            smap.put("SCDJSL",scdjsl2);
            smap.put("ZSSL",zssl2);
            smap.put("JSYDSYQFWSYQSL",jsydsyqfwsyqsl2);
            smap.put("ZMSL",zmsl2);
            smap.put("DYDJSL",dydjsl2);
            smap.put("YWZL",ywzl2);
            ndSjList.add(smap);
        }

        for (Map itemMapgsrq : list) {
            itemMapgsrq.put("DJSJGSH", MapUtils.getString(itemMapgsrq, "DJSJ").substring(5,7)+"月");
        }

        for (Map itemMapgesnrq : ndSjList) {
            itemMapgesnrq.put("DJSJGSH", MapUtils.getString(itemMapgesnrq, "DJSJ")+"年");
        }
        list.addAll(ndSjList);

        for (Map itemMap : list) {
            itemMap.put("rq",MapUtils.getString(itemMap, "DJSJ").replace("-","."));
        }

        Collections.sort(list, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> map1, Map<String, Object> map2) {
                String rq1 = (String) map1.get("rq");
                String rq2 = (String) map2.get("rq");
                return rq1.compareTo(rq2); // 升序排序
            }
        });
        // The second sheet ignores kssj and jssj and always covers January of the current year
        // through the current month, the same range bdcdjqkdq offers by default.
        Map preames2 = new HashMap<>();
        LocalDate currentDate = LocalDate.now();
        //获取当前年份
        int currentYear = currentDate.getYear();

        // 获取本年第一天
        Date startOfYear = getDate(currentYear, 1, 1);
        // 获取本月第一天
        Date startOfMonth = getStartOfMonth();
        preames2.put("kssj",formatDate(startOfYear));
        preames2.put("jssj",formatDate(startOfMonth));
        // Up to 17 region rows, as in the region endpoint, summed into a total row inserted first
        // with the period label in QHMC.
        Page<Map> dataPaging2 = repository.selectPaging("getYbtjBdcdjQkforDqByPage", preames2, 0, 17);
        List<Map> list2 = dataPaging2.getRows();
        String scdjsl22 = "0";
        String jsydsyqfwsyqsl22 = "0";
        String zssl22 = "0";
        String zmsl22 = "0";
        String dydjsl22 = "0";
        String ywzl22 = "0";
        for (Map map : list2) {
            ywzl22 = String.valueOf(Integer.parseInt(ywzl22) + Integer.parseInt(MapUtils.getString(map, "YWZL")));
            scdjsl22 = String.valueOf(Integer.parseInt(scdjsl22) + Integer.parseInt(MapUtils.getString(map, "SCDJSL")));
            zssl22 = String.valueOf(Integer.parseInt(zssl22) + Integer.parseInt(MapUtils.getString(map, "ZSSL")));
            jsydsyqfwsyqsl22 = String.valueOf(Integer.parseInt(jsydsyqfwsyqsl22) + Integer.parseInt(MapUtils.getString(map, "JSYDSYQFWSYQSL")));
            zmsl22 = String.valueOf(Integer.parseInt(zmsl22) + Integer.parseInt(MapUtils.getString(map, "ZMSL")));
            dydjsl22 = String.valueOf(Integer.parseInt(dydjsl22) + Integer.parseInt(MapUtils.getString(map, "DYDJSL")));
        }
        Map smap2 = new HashMap<>();
        smap2.put("QHMC", formatDate(formatDate(startOfYear),formatDate(startOfMonth)));
        smap2.put("SCDJSL",scdjsl22);
        smap2.put("ZSSL",zssl22);
        smap2.put("JSYDSYQFWSYQSL",jsydsyqfwsyqsl22);
        smap2.put("ZMSL",zmsl22);
        smap2.put("DYDJSL",dydjsl22);
        smap2.put("YWZL",ywzl22);
        list2.add(0,smap2);

        // Sheet 0 holds the monthly rows with their year totals, and sheet 1 holds the region rows
        // with their overall total.
        List<ExportSheet> data = new ArrayList<>();
        ExportSheet exportSheet1 = new ExportSheet();
        exportSheet1.setBodys(list);
        exportSheet1.setSheetName("不动产登记情况2");
        exportSheet1.setSheetNo(0);
        data.add(exportSheet1);


        ExportSheet exportSheet2 = new ExportSheet();
        exportSheet2.setBodys(list2);
        exportSheet2.setSheetName("不动产登记情况——按地区分类");
        exportSheet2.setSheetNo(1);
        data.add(exportSheet2);


        if (CollectionUtils.isNotEmpty(data)) {
            try {
                // The template path is built under the directory named by the egov.conf property,
                // and the download name ends with the current date string from PublicUtil.
                String filePath = FileUtil.getEgovFilePath(AppConfig.getProperty("egov.conf") + "platform" + File.separator + "nm_export_excel_tem" + File.separator + "export_ybtj_list.xlsx");
                DownLoadUtil.downSheetExcel(response, filePath, "月报统计导出结果" + PublicUtil.convertDateToStr2(new Date()) + ".xlsx", data);
            } catch (IOException e) {
                // An IOException is printed, and an error status is set if the response is not
                // yet committed.
                e.printStackTrace();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        }
    }

    /**
     * The "yyyy-MM" pattern reads only the leading year and month of the "yyyy-MM-dd" string, so
     * the result is midnight on the first of that month and day has no effect; e.g. (2024, 1, 15)
     * gives the start of 2024-01. On a parse failure the stack trace is printed and null is
     * returned.
     */
    public static Date getDate(int year, int month, int day) {
        //创建SimpleDateFormat对象用于解析日期（只取年月）
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        //定义日期对象
        Date date = null;
        try {
            // 拼接日期字符串并解析为日期对象
            String dateString = String.format("%04d-%02d-%02d", year, month, day);
            date= sdf.parse(dateString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 获取本月的第一天。
     * @return Date对象，代表本月第一天的日期。
     */
    public static Date getStartOfMonth() {
        // 创建一个Calendar对象，用于进行日期操作
        Calendar calendar = Calendar.getInstance();
        // 设置日历时间为本月第一天
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Only the day is reset; the time of day stays as now, which the callers here drop by
        // formatting to "yyyy-MM".
        return calendar.getTime();
    }

    /**
     * Formats in the default time zone to "yyyy-MM", the form formatDate(String, String) parses
     * back.
     */
    public static String formatDate(Date date) {
        // 创建一个SimpleDateFormat对象，用于格式化日期输出
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");

        // 使用SimpleDateFormat对象的format方法来格式化日期，并返回结果
        return sdf.format(date);
    }
    /**
     * 将“yyyy-MM”格式的起止月份转换为展示格式：
     * 起止为同一月份时显示某某年某某月，跨度不止1个月时显示某某年某某月-某某月
     * */
    public static String formatDate(String kssj, String jssj){
        String str1 = kssj;
        String str2 = jssj;


        // 解析字符串中的年份和月份
        int year1 = Integer.parseInt(str1.substring(0, 4));
        // substring(5) takes everything after "yyyy-", so "2024-03" yields 3; both inputs must
        // follow that layout.
        int month1 = Integer.parseInt(str1.substring(5));

        int year2 = Integer.parseInt(str2.substring(0, 4));
        int month2 = Integer.parseInt(str2.substring(5));

        // 创建Calendar实例并设置日期
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time fields so only the set year and month remain; for month1
        // in 1-12 the values read back equal year1 and month1.
        calendar.clear();
        calendar.set(Calendar.YEAR, year1);
        calendar.set(Calendar.MONTH, month1 - 1); // 注意：月份是从0开始的，所以要减1

        // 格式化日期为字符串
        StringBuilder formattedDateBuilder = new StringBuilder();
        formattedDateBuilder.append(calendar.get(Calendar.YEAR)).append("年");
        formattedDateBuilder.append(calendar.get(Calendar.MONTH)+1);

        // 计算月数差异
        int monthDiff = (year2 - year1) * 12 + (month2 - month1);

        // 如果月数差异大于等于1，则添加月份跨度信息
        if (monthDiff >= 1) {
            // The end month is appended, with its year when that differs. For example, "2024-01" to "2024-03" gives
            // "2024年1-3月", and equal months give "2024年3月".
            formattedDateBuilder.append("-");
            // The end year is written only across a year boundary, e.g. "2023-11" to "2024-02"
            // gives "2023年11-2024年2月".
            if (year2 != calendar.get(Calendar.YEAR)) {
                formattedDateBuilder.append(year2).append("年");
            }
            formattedDateBuilder.append(month2).append("月");
        } else {
            // A zero or negative difference prints only the start month, so an end before the
            // start still yields a single month such as "2024年5月".
            formattedDateBuilder.append("月");
        }
        return formattedDateBuilder.toString();
    }
    /**
     * 获取上个月的第一天。
     * @return Date对象，代表上个月第一天的日期。
     */
    public static Date getStartOfLastMonth() {
        // 创建一个Calendar对象，用于进行日期操作
        Calendar calendar = Calendar.getInstance();
        // 设置日历时间为当前时间的上一个月
        calendar.add(Calendar.MONTH, -1);
        // 设置日历时间为上个月的第一天
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // 清除时间，使其具体到日期
        resetTimeOfDate(calendar);

        // The month is moved back before the day is set to 1, and Calendar clamps a day the
        // shorter month lacks: a 31 March first becomes the last day of February, then the first
        // of February at 00:00:00.000.
        return calendar.getTime();
    }
    /**
     * 清除Calendar对象中的时间，使其只保留日期信息。
     * @param calendar Calendar对象，需要清除时间的Calendar实例。
     */
    private static void resetTimeOfDate(Calendar calendar) {
        // Zeroes the time fields in place on the caller's Calendar; HOUR_OF_DAY is used so
        // afternoon times also become midnight.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }
}
