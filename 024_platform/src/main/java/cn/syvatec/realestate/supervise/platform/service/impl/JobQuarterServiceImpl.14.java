package cn.syvatec.realestate.supervise.platform.service.impl;
import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.platform.dao.JobQuarterMapper;
import cn.syvatec.realestate.supervise.platform.model.Babzjdbgxx;
import cn.syvatec.realestate.supervise.platform.service.JobQuarterService;
import cn.syvatec.realestate.supervise.platform.utils.QuartzDateUtil;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * Implements JobQuarterService. The mortgage handler here fills a caller-supplied map with
 * year-to-date, quarterly and growth figures, all-area and per area code.
 */
@Service
public class JobQuarterServiceImpl implements JobQuarterService {
    private Logger logger = LoggerFactory.getLogger(JobQuarterServiceImpl.class);

    //区划代码
    private static  String QCQ_QHDM = "341602";
    private static  String GYX_QHDM = "341621";
    private static  String MCX_QHDM = "341622";
    private static  String LXX_QHDM = "341623";

    @Autowired
    private JobQuarterMapper jobQuarterMapper;


    /**
     * 处理抵押登记数据
     */
    private void handleXzDybdcdj(Map dataMap, MonthQuery monthQuery) {

        // Four queries feed four passes: year start to quarter end, the current quarter, the same
        // span a year earlier, and the previous quarter. Each row adds to an all-area figure and,
        // when QXDM matches one of the four codes, also to that area's figure. Results go into the
        // caller's dataMap rather than being returned.
        String yearStartMonth = monthQuery.yearStartMonth;
        //本月
        String nowMonth = monthQuery.nowMonth;
        //上年初为开头时间
        String lastYearStartMonth = monthQuery.lastYearStartMonth;
        //上年同期开始时间
        String lastYearMonth1 = monthQuery.lastYearMonth1;
        //上年同期结束时间
        String lastYearMonth2 = monthQuery.lastYearMonth2;
        //本季度开始时间
        String quarterStart = monthQuery.quarterStart;
        //本季度结束时间
        String quarterEnd = monthQuery.quarterEnd;
        //上季度开始时间
        String lastQuarterMonth = monthQuery.lastQuarterMonth;
        String lastMonthStr = monthQuery.lastMonthStr;
        // The previous-quarter query ends at quarterStart, the same date the current-quarter query
        // starts from. The year-to-date and current-quarter queries both end at quarterEnd.
        // Whether a boundary day counts in one range or both depends on how getSumDybdcdysByDate
        // treats its end date. Every month string gets "-01" appended to make the first day of
        // that month.
        int xzdybdcdys = 0;
        double xzdymj = 0d;
        double xzdyje = 0d;
        int sbjxzDybdcdys = 0;
        double sbjxzDymj = 0d;
        double sbjxzDyje = 0d;
        int gyxxzDybdcdys = 0;
        double gyxxzDymj = 0d;
        double gyxxzDyje = 0d;
        int mcxxzDybdcdys = 0;
        double mcxxzDymj = 0d;
        double mcxxzDyje = 0d;
        int lxxxzDybdcdys = 0;
        double lxxxzDymj = 0d;
        double lxxxzDyje = 0d;
        int jddybdcdys = 0;
        int jdtqdybdcdys = 0;
        int jdsqdybdcdys = 0;
        String jddybdcdystb = "";
        String jddybdcdyshb = "";

        double jddymj = 0d;
        double jdtqdymj = 0d;
        double jdsqdymj = 0d;
        String jddymjtb = "";
        String jddymjhb = "";
        double jdsqdyje = 0d;

        int sbjJddybdcdys = 0;
        int sbjJdtqdybdcdys = 0;
        int sbjJdsqdybdcdys = 0;
        String sbjJddybdcdystb = "";
        String sbjJddybdcdyshb = "";

        double sbjJddymj = 0d;
        double sbjJdtqdymj = 0d;
        double sbjJdsqdymj = 0d;
        String sbjJddymjtb = "";
        String sbjJddymjhb = "";
        double sbjJdsqdyje = 0d;

        int gyxJddybdcdys = 0;
        int gyxJdtqdybdcdys = 0;
        int gyxJdsqdybdcdys = 0;
        String gyxJddybdcdystb = "";
        String gyxJddybdcdyshb = "";

        double gyxJddymj = 0d;
        double gyxJdtqdymj = 0d;
        double gyxJdsqdymj = 0d;
        String gyxJddymjtb = "";
        String gyxJddymjhb = "";
        double gyxJdsqdyje = 0d;

        int mcxJddybdcdys = 0;
        int mcxJdtqdybdcdys = 0;
        int mcxJdsqdybdcdys = 0;
        String mcxJddybdcdystb = "";
        String mcxJddybdcdyshb = "";

        double mcxJddymj = 0d;
        double mcxJdtqdymj = 0d;
        double mcxJdsqdymj = 0d;
        String mcxJddymjtb = "";
        String mcxJddymjhb = "";
        double mcxJdsqdyje = 0d;

        int lxxJddybdcdys = 0;
        int lxxJdtqdybdcdys = 0;
        int lxxJdsqdybdcdys = 0;
        String lxxJddybdcdystb = "";
        String lxxJddybdcdyshb = "";

        double lxxJddymj = 0d;
        double lxxJdtqdymj = 0d;
        double lxxJdsqdymj = 0d;
        String lxxJddymjtb = "";
        String lxxJddymjhb = "";
        double lxxJdsqdyje = 0d;

        //获取新增抵押统计
        List<Map<String, Object>> dydjList = jobQuarterMapper.getSumDybdcdysByDate(yearStartMonth + "-01", quarterEnd + "-01", "");
        //获取季度抵押统计
        List<Map<String, Object>> jddydjList = jobQuarterMapper.getSumDybdcdysByDate(quarterStart + "-01", quarterEnd + "-01", "");
        //获取上年同期抵押
        List<Map<String, Object>> tqdydjList = jobQuarterMapper.getSumDybdcdysByDate(lastYearMonth1 + "-01", lastYearMonth2 + "-01", "");
        //获取上季度抵押
        List<Map<String, Object>> sqdydjList = jobQuarterMapper.getSumDybdcdysByDate(lastQuarterMonth + "-01", quarterStart + "-01", "");
        //处理新增抵押
        if (!CollectionUtils.isEmpty(dydjList)) {
            for (Map<String, Object> map : dydjList) {
                // A QXDM that is not a String throws ClassCastException here. A blank or unknown
                // code still counts toward the all-area totals but toward no single area.
                String areacode = (String) map.get("QXDM");
                //宗地宗海数
                int ts = CommonUtil.formatObjectToInteger(map.get("ts")).intValue();
                //抵押宗数
                int dyts = CommonUtil.formatObjectToInteger(map.get("dyts"));
                //抵押面积
                double mj = CommonUtil.formatObjectToDouble(map.get("mj"));
                //抵押金额
                double je = CommonUtil.formatObjectToDouble(map.get("je"));
                //抵押比例
                double dybl = CommonUtil.formatObjectToDouble(map.get("dybl")).doubleValue();

                xzdybdcdys = xzdybdcdys + dyts;
                xzdymj = xzdymj + mj;
                xzdyje = xzdyje + je;
                // Codes are matched with equals and no trimming, so a value with surrounding
                // spaces passes the blank check yet matches none of the four areas.
                if(StringUtils.isNotBlank(areacode)){
                    if (QCQ_QHDM.equals(areacode)) {
                        sbjxzDybdcdys = sbjxzDybdcdys + dyts;
                        sbjxzDymj = sbjxzDymj + mj;
                        sbjxzDyje = sbjxzDyje + je;
                    } else if (GYX_QHDM.equals(areacode)) {
                        gyxxzDybdcdys = gyxxzDybdcdys + dyts;
                        gyxxzDymj = gyxxzDymj + mj;
                        gyxxzDyje = gyxxzDyje + je;
                    } else if (MCX_QHDM.equals(areacode)) {
                        mcxxzDybdcdys = mcxxzDybdcdys + dyts;
                        mcxxzDymj = mcxxzDymj + mj;
                        mcxxzDyje = mcxxzDyje + je;
                    } else if (LXX_QHDM.equals(areacode)) {
                        lxxxzDybdcdys = lxxxzDybdcdys + dyts;
                        lxxxzDymj = lxxxzDymj + mj;
                        lxxxzDyje = lxxxzDyje + je;
                    }
                }
            }
        }
        //处理季度抵押
        if (!CollectionUtils.isEmpty(jddydjList)) {
            // This pass must run before the same-period pass, which subtracts the per-area quarter
            // totals built here from the all-area quarter totals.
            for (Map<String, Object> map : jddydjList) {
                String areacode = (String) map.get("QXDM");
                //宗地宗海数
                int ts = CommonUtil.formatObjectToInteger(map.get("ts")).intValue();
                //抵押宗数
                int dyts = CommonUtil.formatObjectToInteger(map.get("dyts"));
                //抵押面积
                double mj = CommonUtil.formatObjectToDouble(map.get("mj"));
                //抵押金额
                double je = CommonUtil.formatObjectToDouble(map.get("je"));
                //抵押比例
                double dybl = CommonUtil.formatObjectToDouble(map.get("dybl")).doubleValue();

                jddybdcdys = jddybdcdys + dyts;
                jddymj = jddymj + mj;
                // The amount of the current-quarter rows accumulates into jdsqdyje, and the
                // per-area *Jdsqdyje values are filled the same way. No amount is summed for the
                // same-period or previous-quarter lists.
                jdsqdyje = jdsqdyje + je;
                if(StringUtils.isNotBlank(areacode)){
                    if (QCQ_QHDM.equals(areacode)) {
                        sbjJddybdcdys = sbjJddybdcdys + dyts;
                        sbjJddymj = sbjJddymj + mj;
                        sbjJdsqdyje = sbjJdsqdyje + je;
                    } else if (GYX_QHDM.equals(areacode)) {
                        gyxJddybdcdys = gyxJddybdcdys + dyts;
                        gyxJddymj = gyxJddymj + mj;
                        gyxJdsqdyje = gyxJdsqdyje + je;
                    } else if (MCX_QHDM.equals(areacode)) {
                        mcxJddybdcdys = mcxJddybdcdys + dyts;
                        mcxJddymj = mcxJddymj + mj;
                        mcxJdsqdyje = mcxJdsqdyje + je;
                    } else if (LXX_QHDM.equals(areacode)) {
                        lxxJddybdcdys = lxxJddybdcdys + dyts;
                        lxxJddymj = lxxJddymj + mj;
                        lxxJdsqdyje = lxxJdsqdyje + je;
                    }
                }
            }
        }
        //处理同期抵押
        if (!CollectionUtils.isEmpty(tqdydjList)) {
            for (Map<String, Object> map : tqdydjList) {
                String areacode = (String) map.get("QXDM");
                //宗地宗海数
                int ts = CommonUtil.formatObjectToInteger(map.get("ts")).intValue();
                //抵押宗数
                int dyts = CommonUtil.formatObjectToInteger(map.get("dyts"));
                //抵押面积
                double mj = CommonUtil.formatObjectToDouble(map.get("mj"));
                //抵押金额
                double je = CommonUtil.formatObjectToDouble(map.get("je"));
                //抵押比例
                double dybl = CommonUtil.formatObjectToDouble(map.get("dybl")).doubleValue();

                // The all-area same-period totals keep every row, including rows of areas whose
                // quarter figures are subtracted from the current totals.
                jdtqdybdcdys = jdtqdybdcdys + dyts;
                jdtqdymj = jdtqdymj + mj;

                //区县上年同期无数据时，从季度合计中扣除该区县本季度数据
                if(StringUtils.isNotBlank(areacode)){
                    if (QCQ_QHDM.equals(areacode)) {
                        sbjJdtqdybdcdys = sbjJdtqdybdcdys + dyts;
                        sbjJdtqdymj = sbjJdtqdymj + mj;
                        // This test runs after the row's count is added, so it fires only when
                        // this area has a row here and its running count is still zero. An area
                        // with no row in this list is never subtracted, and each further zero row
                        // for the same area subtracts its quarter count again. Example: with a
                        // total of 20 and this area's quarter count at 5, one row with dyts 0
                        // makes the total 15, and a second such row makes it 10.
                        if(sbjJdtqdybdcdys == 0){
                            jddybdcdys = jddybdcdys - sbjJddybdcdys;
                        }
                        // Areas are compared with exact double equality. This subtraction changes
                        // only the all-area quarter area, which feeds both area growth values.
                        if(sbjJdtqdymj == 0){
                            jddymj = jddymj - sbjJddymj;
                        }
                    } else if (GYX_QHDM.equals(areacode)) {
                        gyxJdtqdybdcdys = gyxJdtqdybdcdys + dyts;
                        gyxJdtqdymj = gyxJdtqdymj + mj;
                        if(gyxJdtqdybdcdys == 0){
                            jddybdcdys = jddybdcdys - gyxJddybdcdys;
                        }
                        if(gyxJdtqdymj == 0){
                            jddymj = jddymj - gyxJddymj;
                        }
                    } else if (MCX_QHDM.equals(areacode)) {
                        mcxJdtqdybdcdys = mcxJdtqdybdcdys + dyts;
                        mcxJdtqdymj = mcxJdtqdymj + mj;
                        if(mcxJdtqdybdcdys == 0){
                            jddybdcdys = jddybdcdys - mcxJddybdcdys;
                        }
                        if(mcxJdtqdymj == 0){
                            jddymj = jddymj - mcxJddymj;
                        }
                    } else if (LXX_QHDM.equals(areacode)) {
                        lxxJdtqdybdcdys = lxxJdtqdybdcdys + dyts;
                        lxxJdtqdymj = lxxJdtqdymj + mj;
                        if(lxxJdtqdybdcdys == 0){
                            jddybdcdys = jddybdcdys - lxxJddybdcdys;
                        }
                        if(lxxJdtqdymj == 0){
                            jddymj = jddymj - lxxJddymj;
                        }
                    }
                }
            }
        }
        //处理上季度抵押
        if (!CollectionUtils.isEmpty(sqdydjList)) {
            for (Map<String, Object> map : sqdydjList) {
                String areacode = (String) map.get("QXDM");
                //宗地宗海数
                int ts = CommonUtil.formatObjectToInteger(map.get("ts")).intValue();
                //抵押宗数
                int dyts = CommonUtil.formatObjectToInteger(map.get("dyts"));
                //抵押面积
                double mj = CommonUtil.formatObjectToDouble(map.get("mj"));
                //抵押金额
                double je = CommonUtil.formatObjectToDouble(map.get("je"));
                //抵押比例
                double dybl = CommonUtil.formatObjectToDouble(map.get("dybl")).doubleValue();

                // The previous-quarter pass does no subtraction. The all-area quarter count and
                // area used in the rates below may already be reduced, while the previous-quarter
                // and same-period totals they are compared with include every row.
                jdsqdybdcdys = jdsqdybdcdys + dyts;
                jdsqdymj = jdsqdymj + mj;

                if(StringUtils.isNotBlank(areacode)){
                    if (QCQ_QHDM.equals(areacode)) {
                        sbjJdsqdybdcdys = sbjJdsqdybdcdys + dyts;
                        sbjJdsqdymj = sbjJdsqdymj + mj;
                    } else if (GYX_QHDM.equals(areacode)) {
                        gyxJdsqdybdcdys = gyxJdsqdybdcdys + dyts;
                        gyxJdsqdymj = gyxJdsqdymj + mj;
                    } else if (MCX_QHDM.equals(areacode)) {
                        mcxJdsqdybdcdys = mcxJdsqdybdcdys + dyts;
                        mcxJdsqdymj = mcxJdsqdymj + mj;
                    } else if (LXX_QHDM.equals(areacode)) {
                        lxxJdsqdybdcdys = lxxJdsqdybdcdys + dyts;
                        lxxJdsqdymj = lxxJdsqdymj + mj;
                    }
                }
            }
        }

        //抵押宗地宗海同期增长
        jddybdcdystb = QuartzDateUtil.countYoy(jddybdcdys,jdtqdybdcdys);
        //抵押宗地宗海环期增长
        jddybdcdyshb = QuartzDateUtil.countYoy(jddybdcdys,jdsqdybdcdys);
        //抵押面积同期增长
        jddymjtb = QuartzDateUtil.countYoy(jddymj,jdtqdymj);
        //抵押面积环期增长
        jddymjhb = QuartzDateUtil.countYoy(jddymj,jdsqdymj);


        //抵押宗地宗海同期增长
        sbjJddybdcdystb = QuartzDateUtil.countYoy(sbjJddybdcdys,sbjJdtqdybdcdys);
        //抵押宗地宗海环期增长
        sbjJddybdcdyshb = QuartzDateUtil.countYoy(sbjJddybdcdys,sbjJdsqdybdcdys);
        //抵押面积同期增长
        sbjJddymjtb = QuartzDateUtil.countYoy(sbjJddymj,sbjJdtqdymj);
        //抵押面积环期增长
        sbjJddymjhb = QuartzDateUtil.countYoy(sbjJddymj,sbjJdsqdymj);

        //抵押宗地宗海同期增长
        gyxJddybdcdystb = QuartzDateUtil.countYoy(gyxJddybdcdys,gyxJdtqdybdcdys);
        //抵押宗地宗海环期增长
        gyxJddybdcdyshb = QuartzDateUtil.countYoy(gyxJddybdcdys,gyxJdsqdybdcdys);
        //抵押面积同期增长
        gyxJddymjtb = QuartzDateUtil.countYoy(gyxJddymj,gyxJdtqdymj);
        //抵押面积环期增长
        gyxJddymjhb = QuartzDateUtil.countYoy(gyxJddymj,gyxJdsqdymj);

        //抵押宗地宗海同期增长
        mcxJddybdcdystb = QuartzDateUtil.countYoy(mcxJddybdcdys,mcxJdtqdybdcdys);
        //抵押宗地宗海环期增长
        mcxJddybdcdyshb = QuartzDateUtil.countYoy(mcxJddybdcdys,mcxJdsqdybdcdys);
        //抵押面积同期增长
        mcxJddymjtb = QuartzDateUtil.countYoy(mcxJddymj,mcxJdtqdymj);
        //抵押面积环期增长
        mcxJddymjhb = QuartzDateUtil.countYoy(mcxJddymj,mcxJdsqdymj);

        //抵押宗地宗海同期增长
        lxxJddybdcdystb = QuartzDateUtil.countYoy(lxxJddybdcdys,lxxJdtqdybdcdys);
        //抵押宗地宗海环期增长
        lxxJddybdcdyshb = QuartzDateUtil.countYoy(lxxJddybdcdys,lxxJdsqdybdcdys);
        //抵押面积同期增长
        lxxJddymjtb = QuartzDateUtil.countYoy(lxxJddymj,lxxJdtqdymj);
        //抵押面积环期增长
        lxxJddymjhb = QuartzDateUtil.countYoy(lxxJddymj,lxxJdsqdymj);


        // Year-to-date figures are stored as text with two decimals and a unit suffix, e.g. 1234.5
        // becomes "1234.50平方米". String.format uses the default locale, so the decimal separator
        // follows it. Counts stay integers.
        dataMap.put("xzdybdcdys",xzdybdcdys);
        dataMap.put("xzdymj",String.format("%.2f",xzdymj)+"平方米");
        dataMap.put("xzdyje",String.format("%.2f",xzdyje)+"万元");

        dataMap.put("sbjxzDybdcdys",sbjxzDybdcdys);
        dataMap.put("sbjxzDymj",String.format("%.2f",sbjxzDymj)+"平方米");
        dataMap.put("sbjxzDyje",String.format("%.2f",sbjxzDyje)+"万元");

        dataMap.put("gyxxzDybdcdys",gyxxzDybdcdys);
        dataMap.put("gyxxzDymj",String.format("%.2f",gyxxzDymj)+"平方米");
        dataMap.put("gyxxzDyje",String.format("%.2f",gyxxzDyje)+"万元");

        dataMap.put("mcxxzDybdcdys",mcxxzDybdcdys);
        dataMap.put("mcxxzDymj",String.format("%.2f",mcxxzDymj)+"平方米");
        dataMap.put("mcxxzDyje",String.format("%.2f",mcxxzDyje)+"万元");


        dataMap.put("lxxxzDybdcdys",lxxxzDybdcdys);
        dataMap.put("lxxxzDymj",String.format("%.2f",lxxxzDymj)+"平方米");
        dataMap.put("lxxxzDyje",String.format("%.2f",lxxxzDyje)+"万元");

        // Quarter counts and areas go in as raw numbers. The growth values are the strings
        // returned by countYoy, so readers of dataMap get both types. The all-area count and area
        // here are the adjusted values; the per-area ones are never adjusted.
        dataMap.put("jddybdcdys",jddybdcdys);
        dataMap.put("jddybdcdystb",jddybdcdystb);
        dataMap.put("jddybdcdyshb",jddybdcdyshb);
        dataMap.put("jddymj",jddymj);
        dataMap.put("jddymjtb",jddymjtb);
        dataMap.put("jddymjhb",jddymjhb);
        dataMap.put("jdsqdyje",jdsqdyje);



        dataMap.put("sbjJddybdcdys",sbjJddybdcdys);
        dataMap.put("sbjJddybdcdystb",sbjJddybdcdystb);
        dataMap.put("sbjJddybdcdyshb",sbjJddybdcdyshb);
        dataMap.put("sbjJddymj",sbjJddymj);
        dataMap.put("sbjJddymjtb",sbjJddymjtb);
        dataMap.put("sbjJddymjhb",sbjJddymjhb);
        dataMap.put("sbjJdsqdyje",sbjJdsqdyje);


        dataMap.put("gyxJddybdcdys",gyxJddybdcdys);
        dataMap.put("gyxJddybdcdystb",gyxJddybdcdystb);
        dataMap.put("gyxJddybdcdyshb",gyxJddybdcdyshb);
        dataMap.put("gyxJddymj",gyxJddymj);
        dataMap.put("gyxJddymjtb",gyxJddymjtb);
        dataMap.put("gyxJddymjhb",gyxJddymjhb);
        dataMap.put("gyxJdsqdyje",gyxJdsqdyje);


        dataMap.put("mcxJddybdcdys",mcxJddybdcdys);
        dataMap.put("mcxJddybdcdystb",mcxJddybdcdystb);
        dataMap.put("mcxJddybdcdyshb",mcxJddybdcdyshb);
        dataMap.put("mcxJddymj",mcxJddymj);
        dataMap.put("mcxJddymjtb",mcxJddymjtb);
        dataMap.put("mcxJddymjhb",mcxJddymjhb);
        dataMap.put("mcxJdsqdyje",mcxJdsqdyje);


        dataMap.put("lxxJddybdcdys",lxxJddybdcdys);
        dataMap.put("lxxJddybdcdystb",lxxJddybdcdystb);
        dataMap.put("lxxJddybdcdyshb",lxxJddybdcdyshb);
        dataMap.put("lxxJddymj",lxxJddymj);
        dataMap.put("lxxJddymjtb",lxxJddymjtb);
        dataMap.put("lxxJddymjhb",lxxJddymjhb);
        dataMap.put("lxxJdsqdyje",lxxJdsqdyje);

    }

    @Override
    public Babzjdbgxx getLastJdbgxx() {
        return jobQuarterMapper.getBabzjdbgXx();
    }

    /**
     * Non-static inner class so its constructor can use the outer logger. Values are set only
     * through the constructor, and the handler reads the fields directly.
     */
    private class MonthQuery {
        private String year;
        private String thisYear;
        private String lastYear;
        private String quarterStart;
        private String nowMonth;
        private String lastQuarterMonth;
        private String lastYearMonth1;
        private String lastYearMonth2;
        private String quarterEnd;
        private String yearStartMonth;
        private String lastYearStartMonth;
        private String lastMonthStr;

        public MonthQuery(String year, String thisYear, String lastYear, String quarterStart, String nowMonth,
                          String lastQuarterMonth, String lastYearMonth1, String lastYearMonth2, String quarterEnd,
                          String yearStartMonth, String lastYearStartMonth, String lastMonthStr) {
            this.year = year;
            this.thisYear = thisYear;
            this.lastYear = lastYear;
            this.quarterStart = quarterStart;
            this.nowMonth = nowMonth;
            this.lastQuarterMonth = lastQuarterMonth;
            this.lastYearMonth1 = lastYearMonth1;
            this.lastYearMonth2 = lastYearMonth2;
            this.quarterEnd = quarterEnd;
            this.yearStartMonth = yearStartMonth;
            this.lastYearStartMonth = lastYearStartMonth;
            this.lastMonthStr = lastMonthStr;

            // Every constructor argument is logged except lastMonthStr.
            logger.info("year:" + year);
            logger.info("thisYear:" + thisYear);
            logger.info("lastYear:" + lastYear);

            logger.info("quarterStart : " + quarterStart);
            logger.info("nowMonth : " + nowMonth);
            logger.info("lastQuarterMonth : " + lastQuarterMonth);
            logger.info("quarterEnd : " + quarterEnd);
            logger.info("lastYearMonth1 : " + lastYearMonth1);
            logger.info("lastYearMonth2 : " + lastYearMonth2);
            logger.info("yearStartMonth : " + yearStartMonth);
            logger.info("lastYearStartMonth : " + lastYearStartMonth);
        }
    }
}
