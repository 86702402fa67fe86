package cn.syvatec.realestate.supervise.platform.service.impl;
import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.platform.dao.JobQuarterMapper;
import cn.syvatec.realestate.supervise.platform.service.JobQuarterService;
import cn.syvatec.realestate.supervise.platform.utils.QuartzDateUtil;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * This is a Spring singleton bean. handleCzspfcj keeps all its working state in local variables,
 * so concurrent calls share only the mapper.
 */
@Service
public class JobQuarterServiceImpl implements JobQuarterService {
    /**
     * These region codes are matched exactly against each row's QXDM value to choose a regional
     * bucket.
     */
    private static String QCQ_QHDM = "341602";
    private static String GYX_QHDM = "341621";
    private static String MCX_QHDM = "341622";
    private static String LXX_QHDM = "341623";

    @Autowired
    private JobQuarterMapper jobQuarterMapper;

    /**
     * This fills dataMap with year-to-date figures, current-quarter figures and their year-on-year
     * strings. Each appears as an overall total and for four regions, split into ysf and esf rows,
     * with Spf as their sum. The method only adds keys, so existing entries with the same names
     * are overwritten.
     */
    private void handleCzspfcj(Map dataMap, MonthQuery monthQuery) {
        // Only yearStartMonth, quarterStart, quarterEnd, lastYearMonth1 and lastYearMonth2 reach
        // the queries below. They define the year-to-date, quarter and comparison ranges.
        String yearStartMonth = monthQuery.yearStartMonth;
        String nowMonth = monthQuery.nowMonth;
        String lastYearStartMonth = monthQuery.lastYearStartMonth;
        String lastYearMonth1 = monthQuery.lastYearMonth1;
        String lastYearMonth2 = monthQuery.lastYearMonth2;
        String quarterStart = monthQuery.quarterStart;
        String quarterEnd = monthQuery.quarterEnd;
        String lastQuarterMonth = monthQuery.lastQuarterMonth;
        String lastMonthStr = monthQuery.lastMonthStr;

        //成交预售动态变量
        int spfzzts = 0;
        // These are the year-to-date accumulators. The ts counts are int, mj and je are double
        // sums, and jj is je divided by mj, which stays 0.00 when mj is not positive.
        double spfzzmj = 0.00; //住宅
        double spfzzje = 0.00;
        double spfzzjj = 0.00;
        int ysfzzts = 0;
        double ysfzzmj = 0.00; //住宅
        double ysfzzje = 0.00;
        double ysfzzjj = 0.00;
        int esfzzts = 0;
        double esfzzmj = 0.00; //住宅
        double esfzzje = 0.00;
        double esfzzjj = 0.00;
        int sbjSpfzzts = 0;
        double sbjSpfzzmj = 0.00; //住宅
        double sbjSpfzzje = 0.00;
        double sbjSpfzzjj = 0.00;
        int sbjYsfzzts = 0;
        double sbjYsfzzmj = 0.00; //住宅
        double sbjYsfzzje = 0.00;
        double sbjYsfzzjj = 0.00;
        int sbjEsfzzts = 0;
        double sbjEsfzzmj = 0.00; //住宅
        double sbjEsfzzje = 0.00;
        double sbjEsfzzjj = 0.00;
        int gyxSpfzzts = 0;
        double gyxSpfzzmj = 0.00; //住宅
        double gyxSpfzzje = 0.00;
        double gyxSpfzzjj = 0.00;
        int gyxYsfzzts = 0;
        double gyxYsfzzmj = 0.00; //住宅
        double gyxYsfzzje = 0.00;
        double gyxYsfzzjj = 0.00;
        int gyxEsfzzts = 0;
        double gyxEsfzzmj = 0.00; //住宅
        double gyxEsfzzje = 0.00;
        double gyxEsfzzjj = 0.00;
        int mcxSpfzzts = 0;
        double mcxSpfzzmj = 0.00; //住宅
        double mcxSpfzzje = 0.00;
        double mcxSpfzzjj = 0.00;
        int mcxYsfzzts = 0;
        double mcxYsfzzmj = 0.00; //住宅
        double mcxYsfzzje = 0.00;
        double mcxYsfzzjj = 0.00;
        int mcxEsfzzts = 0;
        double mcxEsfzzmj = 0.00; //住宅
        double mcxEsfzzje = 0.00;
        double mcxEsfzzjj = 0.00;
        int lxxSpfzzts = 0;
        double lxxSpfzzmj = 0.00; //住宅
        double lxxSpfzzje = 0.00;
        double lxxSpfzzjj = 0.00;
        int lxxYsfzzts = 0;
        double lxxYsfzzmj = 0.00; //住宅
        double lxxYsfzzje = 0.00;
        double lxxYsfzzjj = 0.00;
        int lxxEsfzzts = 0;
        double lxxEsfzzmj = 0.00; //住宅
        double lxxEsfzzje = 0.00;
        double lxxEsfzzjj = 0.00;

        // These are the quarter accumulators. Plain names hold quarter sums, the tq suffix holds
        // comparison-range sums, and the tb suffix holds the strings from QuartzDateUtil.countYoy.
        // The "" starting values are always replaced before output.
        int jdspfzzts = 0;
        int jdspfzztstq = 0;
        String jdspfzztstb = "";
        double jdspfzzmj = 0.00; //住宅
        double jdspfzzmjtq = 0.00; //住宅
        String jdspfzzmjtb = "";
        double jdspfzzje = 0.00;
        double jdspfzzjetq = 0.00;
        String jdspfzzjetb = "";
        double jdspfzzjj = 0.00;
        double jdspfzzjjtq = 0.00;
        String jdspfzzjjtb = "";
        int jdysfzzts = 0;
        int jdysfzztstq = 0;
        String jdysfzztstb = "";
        double jdysfzzmj = 0.00; //住宅
        double jdysfzzmjtq = 0.00; //住宅
        String jdysfzzmjtb = "";
        double jdysfzzje = 0.00;
        double jdysfzzjetq = 0.00;
        String jdysfzzjetb = "";
        double jdysfzzjj = 0.00;
        double jdysfzzjjtq = 0.00;
        String jdysfzzjjtb = "";
        int jdesfzzts = 0;
        int jdesfzztstq = 0;
        String jdesfzztstb = "";
        double jdesfzzmj = 0.00; //住宅
        double jdesfzzmjtq = 0.00; //住宅
        String jdesfzzmjtb = "";
        double jdesfzzje = 0.00;
        double jdesfzzjetq = 0.00;
        String jdesfzzjetb = "";
        double jdesfzzjj = 0.00;
        double jdesfzzjjtq = 0.00;
        String jdesfzzjjtb = "";
        int jdsbjSpfzzts = 0;
        int jdsbjSpfzztstq = 0;
        String jdsbjSpfzztstb = "";
        double jdsbjSpfzzmj = 0.00; //住宅
        double jdsbjSpfzzmjtq = 0.00; //住宅
        String jdsbjSpfzzmjtb = "";
        double jdsbjSpfzzje = 0.00;
        double jdsbjSpfzzjetq = 0.00;
        String jdsbjSpfzzjetb = "";
        double jdsbjSpfzzjj = 0.00;
        double jdsbjSpfzzjjtq = 0.00;
        String jdsbjSpfzzjjtb = "";
        int jdsbjYsfzzts = 0;
        int jdsbjYsfzztstq = 0;
        String jdsbjYsfzztstb = "";
        double jdsbjYsfzzmj = 0.00; //住宅
        double jdsbjYsfzzmjtq = 0.00; //住宅
        String jdsbjYsfzzmjtb = "";
        double jdsbjYsfzzje = 0.00;
        double jdsbjYsfzzjetq = 0.00;
        String jdsbjYsfzzjetb = "";
        double jdsbjYsfzzjj = 0.00;
        double jdsbjYsfzzjjtq = 0.00;
        String jdsbjYsfzzjjtb = "";
        int jdsbjEsfzzts = 0;
        int jdsbjEsfzztstq = 0;
        String jdsbjEsfzztstb = "";
        double jdsbjEsfzzmj = 0.00; //住宅
        double jdsbjEsfzzmjtq = 0.00; //住宅
        String jdsbjEsfzzmjtb = "";
        double jdsbjEsfzzje = 0.00;
        double jdsbjEsfzzjetq = 0.00;
        String jdsbjEsfzzjetb = "";
        double jdsbjEsfzzjj = 0.00;
        double jdsbjEsfzzjjtq = 0.00;
        String jdsbjEsfzzjjtb = "";
        int jdgyxSpfzzts = 0;
        int jdgyxSpfzztstq = 0;
        String jdgyxSpfzztstb = "";
        double jdgyxSpfzzmj = 0.00; //住宅
        double jdgyxSpfzzmjtq = 0.00; //住宅
        String jdgyxSpfzzmjtb = "";
        double jdgyxSpfzzje = 0.00;
        double jdgyxSpfzzjetq = 0.00;
        String jdgyxSpfzzjetb = "";
        double jdgyxSpfzzjj = 0.00;
        double jdgyxSpfzzjjtq = 0.00;
        String jdgyxSpfzzjjtb = "";
        int jdgyxYsfzzts = 0;
        int jdgyxYsfzztstq = 0;
        String jdgyxYsfzztstb = "";
        double jdgyxYsfzzmj = 0.00; //住宅
        double jdgyxYsfzzmjtq = 0.00; //住宅
        String jdgyxYsfzzmjtb = "";
        double jdgyxYsfzzje = 0.00;
        double jdgyxYsfzzjetq = 0.00;
        String jdgyxYsfzzjetb = "";
        double jdgyxYsfzzjj = 0.00;
        double jdgyxYsfzzjjtq = 0.00;
        String jdgyxYsfzzjjtb = "";
        int jdgyxEsfzzts = 0;
        int jdgyxEsfzztstq = 0;
        String jdgyxEsfzztstb = "";
        double jdgyxEsfzzmj = 0.00; //住宅
        double jdgyxEsfzzmjtq = 0.00; //住宅
        String jdgyxEsfzzmjtb = "";
        double jdgyxEsfzzje = 0.00;
        double jdgyxEsfzzjetq = 0.00;
        String jdgyxEsfzzjetb = "";
        double jdgyxEsfzzjj = 0.00;
        double jdgyxEsfzzjjtq = 0.00;
        String jdgyxEsfzzjjtb = "";
        int jdmcxSpfzzts = 0;
        int jdmcxSpfzztstq = 0;
        String jdmcxSpfzztstb = "";
        double jdmcxSpfzzmj = 0.00; //住宅
        double jdmcxSpfzzmjtq = 0.00; //住宅
        String jdmcxSpfzzmjtb = "";
        double jdmcxSpfzzje = 0.00;
        double jdmcxSpfzzjetq = 0.00;
        String jdmcxSpfzzjetb = "";
        double jdmcxSpfzzjj = 0.00;
        double jdmcxSpfzzjjtq = 0.00;
        String jdmcxSpfzzjjtb = "";
        int jdmcxYsfzzts = 0;
        int jdmcxYsfzztstq = 0;
        String jdmcxYsfzztstb = "";
        double jdmcxYsfzzmj = 0.00; //住宅
        double jdmcxYsfzzmjtq = 0.00; //住宅
        String jdmcxYsfzzmjtb = "";
        double jdmcxYsfzzje = 0.00;
        double jdmcxYsfzzjetq = 0.00;
        String jdmcxYsfzzjetb = "";
        double jdmcxYsfzzjj = 0.00;
        double jdmcxYsfzzjjtq = 0.00;
        String jdmcxYsfzzjjtb = "";
        int jdmcxEsfzzts = 0;
        int jdmcxEsfzztstq = 0;
        String jdmcxEsfzztstb = "";
        double jdmcxEsfzzmj = 0.00; //住宅
        double jdmcxEsfzzmjtq = 0.00; //住宅
        String jdmcxEsfzzmjtb = "";
        double jdmcxEsfzzje = 0.00;
        double jdmcxEsfzzjetq = 0.00;
        String jdmcxEsfzzjetb = "";
        double jdmcxEsfzzjj = 0.00;
        double jdmcxEsfzzjjtq = 0.00;
        String jdmcxEsfzzjjtb = "";
        int jdlxxSpfzzts = 0;
        int jdlxxSpfzztstq = 0;
        String jdlxxSpfzztstb = "";
        double jdlxxSpfzzmj = 0.00; //住宅
        double jdlxxSpfzzmjtq = 0.00; //住宅
        String jdlxxSpfzzmjtb = "";
        double jdlxxSpfzzje = 0.00;
        double jdlxxSpfzzjetq = 0.00;
        String jdlxxSpfzzjetb = "";
        double jdlxxSpfzzjj = 0.00;
        double jdlxxSpfzzjjtq = 0.00;
        String jdlxxSpfzzjjtb = "";
        int jdlxxYsfzzts = 0;
        int jdlxxYsfzztstq = 0;
        String jdlxxYsfzztstb = "";
        double jdlxxYsfzzmj = 0.00; //住宅
        double jdlxxYsfzzmjtq = 0.00; //住宅
        String jdlxxYsfzzmjtb = "";
        double jdlxxYsfzzje = 0.00;
        double jdlxxYsfzzjetq = 0.00;
        String jdlxxYsfzzjetb = "";
        double jdlxxYsfzzjj = 0.00;
        double jdlxxYsfzzjjtq = 0.00;
        String jdlxxYsfzzjjtb = "";
        int jdlxxEsfzzts = 0;
        int jdlxxEsfzztstq = 0;
        String jdlxxEsfzztstb = "";
        double jdlxxEsfzzmj = 0.00; //住宅
        double jdlxxEsfzzmjtq = 0.00; //住宅
        String jdlxxEsfzzmjtb = "";
        double jdlxxEsfzzje = 0.00;
        double jdlxxEsfzzjetq = 0.00;
        String jdlxxEsfzzjetb = "";
        double jdlxxEsfzzjj = 0.00;
        double jdlxxEsfzzjjtq = 0.00;
        String jdlxxEsfzzjjtb = "";

        // Month strings become first-of-month day strings by appending "-01", so each month field
        // must already be in year-month form such as "yyyy-MM". A null field would become the text
        // "null-01". The year-to-date range runs from yearStartMonth to quarterEnd.
        jobQuarterMapper.getSumSpfDjByDate(yearStartMonth + "-01", quarterEnd + "-01", "1", "200", "", "", "1");
        // Ysf rows are read with flag "1" and esf rows with "0". Both lists must hold rows with
        // the keys QXDM, spfkclmj, spfcjje and spfzzdjts, since one set of field names serves both
        // kinds.
        List<Map<String, Object>> ysfcjqkList = jobQuarterMapper.getSumCzspfcjqkYsfByDate(yearStartMonth + "-01", quarterEnd + "-01", "1");
        List<Map<String, Object>> esfcjqkList = jobQuarterMapper.getSumCzspfcjqkEsfByDate(yearStartMonth + "-01", quarterEnd + "-01", "0");

        // Every row adds to the overall spf totals and the ysf totals before any region routing.
        // As a result, spfzz* always equals ysfzz* plus esfzz* for the year-to-date range. The
        // four regional buckets together can be smaller than that total when rows carry other
        // codes. A null or empty list leaves all these sums at zero.
        if (!CollectionUtils.isEmpty(ysfcjqkList)) {
            for (Map<String, Object> map : ysfcjqkList) {
                // The cast throws ClassCastException if the mapper returns QXDM as anything other
                // than a String.
                String areacode = (String) map.get("QXDM");
                double spfkclmj = CommonUtil.formatObjectToDouble(map.get("spfkclmj")); //住宅
                double spfcjje = CommonUtil.formatObjectToDouble(map.get("spfcjje"));
                // Counts are summed as int, which wraps silently on overflow.
                int spfzzdjts = CommonUtil.formatObjectToInteger(map.get("spfzzdjts"));
                spfzzts += spfzzdjts;
                spfzzmj += spfkclmj;
                spfzzje += spfcjje;
                ysfzzts += spfzzdjts;
                ysfzzmj += spfkclmj;
                ysfzzje += spfcjje;
                // Blank codes, and codes that match none of the four constants, count toward the
                // overall totals only. Matching is exact, so a padded code also falls through.
                if (StringUtils.isNotBlank(areacode)) {
                    // Rows for QCQ_QHDM go to the sbj buckets; the other three codes go to the
                    // buckets named after their constants.
                    if (QCQ_QHDM.equals(areacode)) {
                        sbjSpfzzts += spfzzdjts;
                        sbjSpfzzmj += spfkclmj;
                        sbjSpfzzje += spfcjje;
                        sbjYsfzzts += spfzzdjts;
                        sbjYsfzzmj += spfkclmj;
                        sbjYsfzzje += spfcjje;
                    } else if (GYX_QHDM.equals(areacode)) {
                        gyxSpfzzts += spfzzdjts;
                        gyxSpfzzmj += spfkclmj;
                        gyxSpfzzje += spfcjje;
                        gyxYsfzzts += spfzzdjts;
                        gyxYsfzzmj += spfkclmj;
                        gyxYsfzzje += spfcjje;
                    } else if (MCX_QHDM.equals(areacode)) {
                        mcxSpfzzts += spfzzdjts;
                        mcxSpfzzmj += spfkclmj;
                        mcxSpfzzje += spfcjje;
                        mcxYsfzzts += spfzzdjts;
                        mcxYsfzzmj += spfkclmj;
                        mcxYsfzzje += spfcjje;
                    } else if (LXX_QHDM.equals(areacode)) {
                        lxxSpfzzts += spfzzdjts;
                        lxxSpfzzmj += spfkclmj;
                        lxxSpfzzje += spfcjje;
                        lxxYsfzzts += spfzzdjts;
                        lxxYsfzzmj += spfkclmj;
                        lxxYsfzzje += spfcjje;
                    }

                }
            }
        }
        // Esf rows feed the same overall spfzz* totals as the ysf loop, plus the esfzz* and
        // regional Esf buckets. No zero-removal happens in the year-to-date loops.
        if (!CollectionUtils.isEmpty(esfcjqkList)) {
            for (Map<String, Object> map : esfcjqkList) {
                String areacode = (String) map.get("QXDM");
                double spfkclmj = CommonUtil.formatObjectToDouble(map.get("spfkclmj"));
                //住宅
                double spfcjje = CommonUtil.formatObjectToDouble(map.get("spfcjje"));
                int spfzzdjts = CommonUtil.formatObjectToInteger(map.get("spfzzdjts"));
                spfzzts += spfzzdjts;
                spfzzmj += spfkclmj;
                spfzzje += spfcjje;
                esfzzts += spfzzdjts;
                esfzzmj += spfkclmj;
                esfzzje += spfcjje;
                if (StringUtils.isNotBlank(areacode)) {
                    if (QCQ_QHDM.equals(areacode)) {
                        sbjSpfzzts += spfzzdjts;
                        sbjSpfzzmj += spfkclmj;
                        sbjSpfzzje += spfcjje;
                        sbjEsfzzts += spfzzdjts;
                        sbjEsfzzmj += spfkclmj;
                        sbjEsfzzje += spfcjje;
                    } else if (GYX_QHDM.equals(areacode)) {
                        gyxSpfzzts += spfzzdjts;
                        gyxSpfzzmj += spfkclmj;
                        gyxSpfzzje += spfcjje;
                        gyxEsfzzts += spfzzdjts;
                        gyxEsfzzmj += spfkclmj;
                        gyxEsfzzje += spfcjje;
                    } else if (MCX_QHDM.equals(areacode)) {
                        mcxSpfzzts += spfzzdjts;
                        mcxSpfzzmj += spfkclmj;
                        mcxSpfzzje += spfcjje;
                        mcxEsfzzts += spfzzdjts;
                        mcxEsfzzmj += spfkclmj;
                        mcxEsfzzje += spfcjje;
                    } else if (LXX_QHDM.equals(areacode)) {
                        lxxSpfzzts += spfzzdjts;
                        lxxSpfzzmj += spfkclmj;
                        lxxSpfzzje += spfcjje;
                        lxxEsfzzts += spfzzdjts;
                        lxxEsfzzmj += spfkclmj;
                        lxxEsfzzje += spfcjje;
                    }

                }
            }
        }

        // The guard keeps divide from throwing ArithmeticException on a zero area. A zero or
        // negative area leaves the average at 0.00, and every average below follows the same rule.
        if (spfzzmj > 0.00) {
            // This uses scale 4 with rounding mode 4, which is BigDecimal.ROUND_HALF_UP. Example:
            // 150.0 / 1200.0 gives 0.1250, and 1.0 / 3.0 gives 0.3333. new BigDecimal(double)
            // keeps the exact binary value of each input, so the only rounding happens in the
            // quotient.
            spfzzjj = new BigDecimal(spfzzje).divide(new BigDecimal(spfzzmj), 4, 4).doubleValue();
        }
        if (ysfzzmj > 0.00) {
            ysfzzjj = new BigDecimal(ysfzzje).divide(new BigDecimal(ysfzzmj), 4, 4).doubleValue();
        }
        if (esfzzmj > 0.00) {
            esfzzjj = new BigDecimal(esfzzje).divide(new BigDecimal(esfzzmj), 4, 4).doubleValue();
        }
        if (sbjSpfzzmj > 0.00) {
            sbjSpfzzjj = new BigDecimal(sbjSpfzzje).divide(new BigDecimal(sbjSpfzzmj), 4, 4).doubleValue();
        }
        if (sbjYsfzzmj > 0.00) {
            sbjYsfzzjj = new BigDecimal(sbjYsfzzje).divide(new BigDecimal(sbjYsfzzmj), 4, 4).doubleValue();
        }
        if (sbjEsfzzmj > 0.00) {
            sbjEsfzzjj = new BigDecimal(sbjEsfzzje).divide(new BigDecimal(sbjEsfzzmj), 4, 4).doubleValue();
        }
        if (gyxSpfzzmj > 0.00) {
            gyxSpfzzjj = new BigDecimal(gyxSpfzzje).divide(new BigDecimal(gyxSpfzzmj), 4, 4).doubleValue();
        }
        if (gyxYsfzzmj > 0.00) {
            gyxYsfzzjj = new BigDecimal(gyxYsfzzje).divide(new BigDecimal(gyxYsfzzmj), 4, 4).doubleValue();
        }
        if (gyxEsfzzmj > 0.00) {
            gyxEsfzzjj = new BigDecimal(gyxEsfzzje).divide(new BigDecimal(gyxEsfzzmj), 4, 4).doubleValue();
        }
        if (mcxSpfzzmj > 0.00) {
            mcxSpfzzjj = new BigDecimal(mcxSpfzzje).divide(new BigDecimal(mcxSpfzzmj), 4, 4).doubleValue();
        }
        if (mcxYsfzzmj > 0.00) {
            mcxYsfzzjj = new BigDecimal(mcxYsfzzje).divide(new BigDecimal(mcxYsfzzmj), 4, 4).doubleValue();
        }
        if (mcxEsfzzmj > 0.00) {
            mcxEsfzzjj = new BigDecimal(mcxEsfzzje).divide(new BigDecimal(mcxEsfzzmj), 4, 4).doubleValue();
        }
        if (lxxSpfzzmj > 0.00) {
            lxxSpfzzjj = new BigDecimal(lxxSpfzzje).divide(new BigDecimal(lxxSpfzzmj), 4, 4).doubleValue();
        }
        if (lxxYsfzzmj > 0.00) {
            lxxYsfzzjj = new BigDecimal(lxxYsfzzje).divide(new BigDecimal(lxxYsfzzmj), 4, 4).doubleValue();
        }
        if (lxxEsfzzmj > 0.00) {
            lxxEsfzzjj = new BigDecimal(lxxEsfzzje).divide(new BigDecimal(lxxEsfzzmj), 4, 4).doubleValue();

        }
        jobQuarterMapper.getSumSpfDjByDate(quarterStart + "-01", quarterEnd + "-01", "1", "200", "", "", "1");
        jobQuarterMapper.getSumSpfDjByDate(lastYearMonth1 + "-01", lastYearMonth2 + "-01", "1", "200", "", "", "1");
        // Quarter figures use the quarterStart to quarterEnd range. The tq figures use the
        // lastYearMonth1 to lastYearMonth2 range.
        List<Map<String, Object>> jdysfcjqkList = jobQuarterMapper.getSumCzspfcjqkYsfByDate(quarterStart + "-01", quarterEnd + "-01", "1");
        List<Map<String, Object>> tqysfcjqkList = jobQuarterMapper.getSumCzspfcjqkYsfByDate(lastYearMonth1 + "-01", lastYearMonth2 + "-01", "1");
        List<Map<String, Object>> jdesfcjqkList = jobQuarterMapper.getSumCzspfcjqkEsfByDate(quarterStart + "-01", quarterEnd + "-01", "0");
        List<Map<String, Object>> tqesfcjqkList = jobQuarterMapper.getSumCzspfcjqkEsfByDate(lastYearMonth1 + "-01", lastYearMonth2 + "-01", "0");

        // This loop must stay before the tqysfcjqkList loop, which reads the regional ysf sums
        // built here.
        if (!CollectionUtils.isEmpty(jdysfcjqkList)) {
            for (Map<String, Object> map : jdysfcjqkList) {
                String areacode = (String) map.get("QXDM");
                double spfkclmj = CommonUtil.formatObjectToDouble(map.get("spfkclmj")); //住宅
                double spfcjje = CommonUtil.formatObjectToDouble(map.get("spfcjje"));
                int spfzzdjts = CommonUtil.formatObjectToInteger(map.get("spfzzdjts"));
                jdspfzzts += spfzzdjts;
                jdspfzzmj += spfkclmj;
                jdspfzzje += spfcjje;
                jdysfzzts += spfzzdjts;
                jdysfzzmj += spfkclmj;
                jdysfzzje += spfcjje;
                if (StringUtils.isNotBlank(areacode)) {
                    if (QCQ_QHDM.equals(areacode)) {
                        jdsbjSpfzzts += spfzzdjts;
                        jdsbjSpfzzmj += spfkclmj;
                        jdsbjSpfzzje += spfcjje;
                        jdsbjYsfzzts += spfzzdjts;
                        jdsbjYsfzzmj += spfkclmj;
                        jdsbjYsfzzje += spfcjje;
                    } else if (GYX_QHDM.equals(areacode)) {
                        jdgyxSpfzzts += spfzzdjts;
                        jdgyxSpfzzmj += spfkclmj;
                        jdgyxSpfzzje += spfcjje;
                        jdgyxYsfzzts += spfzzdjts;
                        jdgyxYsfzzmj += spfkclmj;
                        jdgyxYsfzzje += spfcjje;
                    } else if (MCX_QHDM.equals(areacode)) {
                        jdmcxSpfzzts += spfzzdjts;
                        jdmcxSpfzzmj += spfkclmj;
                        jdmcxSpfzzje += spfcjje;
                        jdmcxYsfzzts += spfzzdjts;
                        jdmcxYsfzzmj += spfkclmj;
                        jdmcxYsfzzje += spfcjje;
                    } else if (LXX_QHDM.equals(areacode)) {
                        jdlxxSpfzzts += spfzzdjts;
                        jdlxxSpfzzmj += spfkclmj;
                        jdlxxSpfzzje += spfcjje;
                        jdlxxYsfzzts += spfzzdjts;
                        jdlxxYsfzzmj += spfkclmj;
                        jdlxxYsfzzje += spfcjje;
                    }

                }
            }
        }
        // The quarter ysf averages are fixed here, before the comparison loop below can lower
        // jdysfzzmj and jdysfzzje. A later subtraction therefore changes the published ysf area
        // and amount but never jdysfzzjj or the regional ysf averages.
        if (jdysfzzmj > 0.00) {
            jdysfzzjj = new BigDecimal(jdysfzzje).divide(new BigDecimal(jdysfzzmj), 4, 4).doubleValue();
        }
        if (jdsbjYsfzzmj > 0.00) {
            jdsbjYsfzzjj = new BigDecimal(jdsbjYsfzzje).divide(new BigDecimal(jdsbjYsfzzmj), 4, 4).doubleValue();
        }
        if (jdgyxYsfzzmj > 0.00) {
            jdgyxYsfzzjj = new BigDecimal(jdgyxYsfzzje).divide(new BigDecimal(jdgyxYsfzzmj), 4, 4).doubleValue();
        }
        if (jdmcxYsfzzmj > 0.00) {
            jdmcxYsfzzjj = new BigDecimal(jdmcxYsfzzje).divide(new BigDecimal(jdmcxYsfzzmj), 4, 4).doubleValue();
        }
        if (jdlxxYsfzzmj > 0.00) {
            jdlxxYsfzzjj = new BigDecimal(jdlxxYsfzzje).divide(new BigDecimal(jdlxxYsfzzmj), 4, 4).doubleValue();
        }
        // This loop must run after the current-quarter ysf loop. When a comparison-range row for
        // one of the four regions has a zero count, area or amount, that region's current-quarter
        // ysf figure is removed from the quarter totals, so the regional ysf sums must already be
        // complete. Example: QCQ_QHDM had 5 units, 600.00 area and 90.00 amount this quarter, and
        // a comparison row for it has 0 units but non-zero area and amount. That row lowers
        // jdspfzzts, jdysfzzts and jdsbjSpfzzts by 5 and leaves area and amount alone.
        if (!CollectionUtils.isEmpty(tqysfcjqkList)) {
            for (Map<String, Object> map : tqysfcjqkList) {
                String areacode = (String) map.get("QXDM");
                double spfkclmj = CommonUtil.formatObjectToDouble(map.get("spfkclmj")); //住宅
                double spfcjje = CommonUtil.formatObjectToDouble(map.get("spfcjje"));
                int spfzzdjts = CommonUtil.formatObjectToInteger(map.get("spfzzdjts"));
                jdspfzztstq += spfzzdjts;
                jdspfzzmjtq += spfkclmj;
                jdspfzzjetq += spfcjje;
                jdysfzztstq += spfzzdjts;
                jdysfzzmjtq += spfkclmj;
                jdysfzzjetq += spfcjje;
                if (StringUtils.isNotBlank(areacode)) {
                    if (QCQ_QHDM.equals(areacode)) {
                        jdsbjSpfzztstq += spfzzdjts;
                        jdsbjSpfzzmjtq += spfkclmj;
                        jdsbjSpfzzjetq += spfcjje;
                        jdsbjYsfzztstq += spfzzdjts;
                        jdsbjYsfzzmjtq += spfkclmj;
                        jdsbjYsfzzjetq += spfcjje;

                        // Count, area and amount are checked independently. Each check runs again
                        // for every matching row, so two zero-count rows for this region subtract
                        // jdsbjYsfzzts twice. jdsbjYsfzzts itself is never reduced, so its own
                        // year-on-year figure still uses the full quarter value. A region with no
                        // comparison row at all triggers no subtraction.
                        if (spfzzdjts == 0) {
                            jdspfzzts -= jdsbjYsfzzts;
                            jdysfzzts -= jdsbjYsfzzts;
                            jdsbjSpfzzts -= jdsbjYsfzzts;

                        }
                        // This is an exact double comparison with 0.00. Only an area that converts
                        // to exactly zero matches; a tiny non-zero area does not.
                        if (spfkclmj == 0.00) {
                            jdspfzzmj -= jdsbjYsfzzmj;
                            jdysfzzmj -= jdsbjYsfzzmj;
                            jdsbjSpfzzmj -= jdsbjYsfzzmj;
                        }
                        // The amount rule mirrors the count and area rules. jdsbjYsfzzje keeps its
                        // full value here as well.
                        if (spfcjje == 0.00) {
                            jdspfzzje -= jdsbjYsfzzje;
                            jdysfzzje -= jdsbjYsfzzje;
                            jdsbjSpfzzje -= jdsbjYsfzzje;
                        }
                    } else if (GYX_QHDM.equals(areacode)) {
                        jdgyxSpfzztstq += spfzzdjts;
                        jdgyxSpfzzmjtq += spfkclmj;
                        jdgyxSpfzzjetq += spfcjje;
                        jdgyxYsfzztstq += spfzzdjts;
                        jdgyxYsfzzmjtq += spfkclmj;
                        jdgyxYsfzzjetq += spfcjje;

                        // This applies the same zero-removal rule as the QCQ_QHDM branch, here to
                        // the GYX_QHDM ysf buckets. The count, area and amount checks are
                        // independent and repeat per matching row.
                        if (spfzzdjts == 0) {
                            jdspfzzts -= jdgyxYsfzzts;
                            jdysfzzts -= jdgyxYsfzzts;
                            jdgyxSpfzzts -= jdgyxYsfzzts;
                        }
                        if (spfkclmj == 0.00) {
                            jdspfzzmj -= jdgyxYsfzzmj;
                            jdysfzzmj -= jdgyxYsfzzmj;
                            jdgyxSpfzzmj -= jdgyxYsfzzmj;
                        }
                        if (spfcjje == 0.00) {
                            jdspfzzje -= jdgyxYsfzzje;
                            jdysfzzje -= jdgyxYsfzzje;
                            jdgyxSpfzzje -= jdgyxYsfzzje;
                        }
                    } else if (MCX_QHDM.equals(areacode)) {
                        jdmcxSpfzztstq += spfzzdjts;
                        jdmcxSpfzzmjtq += spfkclmj;
                        jdmcxSpfzzjetq += spfcjje;
                        jdmcxYsfzztstq += spfzzdjts;
                        jdmcxYsfzzmjtq += spfkclmj;
                        jdmcxYsfzzjetq += spfcjje;

                        // This applies the same zero-removal rule, here to the MCX_QHDM ysf
                        // buckets. jdmcxYsfzz* themselves stay unreduced.
                        if (spfzzdjts == 0) {
                            jdspfzzts -= jdmcxYsfzzts;
                            jdysfzzts -= jdmcxYsfzzts;
                            jdmcxSpfzzts -= jdmcxYsfzzts;
                        }
                        if (spfkclmj == 0.00) {
                            jdspfzzmj -= jdmcxYsfzzmj;
                            jdysfzzmj -= jdmcxYsfzzmj;
                            jdmcxSpfzzmj -= jdmcxYsfzzmj;
                        }
                        if (spfcjje == 0.00) {
                            jdspfzzje -= jdmcxYsfzzje;
                            jdysfzzje -= jdmcxYsfzzje;
                            jdmcxSpfzzje -= jdmcxYsfzzje;
                        }
                    } else if (LXX_QHDM.equals(areacode)) {
                        jdlxxSpfzztstq += spfzzdjts;
                        jdlxxSpfzzmjtq += spfkclmj;
                        jdlxxSpfzzjetq += spfcjje;
                        jdlxxYsfzztstq += spfzzdjts;
                        jdlxxYsfzzmjtq += spfkclmj;
                        jdlxxYsfzzjetq += spfcjje;

                        // This applies the same zero-removal rule, here to the LXX_QHDM ysf
                        // buckets. jdlxxYsfzz* themselves stay unreduced.
                        if (spfzzdjts == 0) {
                            jdspfzzts -= jdlxxYsfzzts;
                            jdysfzzts -= jdlxxYsfzzts;
                            jdlxxSpfzzts -= jdlxxYsfzzts;
                        }
                        if (spfkclmj == 0.00) {
                            jdspfzzmj -= jdlxxYsfzzmj;
                            jdysfzzmj -= jdlxxYsfzzmj;
                            jdlxxSpfzzmj -= jdlxxYsfzzmj;
                        }
                        if (spfcjje == 0.00) {
                            jdspfzzje -= jdlxxYsfzzje;
                            jdysfzzje -= jdlxxYsfzzje;
                            jdlxxSpfzzje -= jdlxxYsfzzje;
                        }
                    }

                }
            }
        }

        // Comparison-range sums are never reduced, so these averages always reflect every row
        // returned for that range.
        if (jdysfzzmjtq > 0.00) {
            jdysfzzjjtq = new BigDecimal(jdysfzzjetq).divide(new BigDecimal(jdysfzzmjtq), 4, 4).doubleValue();
        }

        if (jdsbjYsfzzmjtq > 0.00) {
            jdsbjYsfzzjjtq = new BigDecimal(jdsbjYsfzzjetq).divide(new BigDecimal(jdsbjYsfzzmjtq), 4, 4).doubleValue();
        }
        if (jdgyxYsfzzmjtq > 0.00) {
            jdgyxYsfzzjjtq = new BigDecimal(jdgyxYsfzzjetq).divide(new BigDecimal(jdgyxYsfzzmjtq), 4, 4).doubleValue();
        }
        if (jdmcxYsfzzmjtq > 0.00) {
            jdmcxYsfzzjjtq = new BigDecimal(jdmcxYsfzzjetq).divide(new BigDecimal(jdmcxYsfzzmjtq), 4, 4).doubleValue();
        }
        if (jdlxxYsfzzmjtq > 0.00) {
            jdlxxYsfzzjjtq = new BigDecimal(jdlxxYsfzzjetq).divide(new BigDecimal(jdlxxYsfzzmjtq), 4, 4).doubleValue();
        }
        // This loop runs after the ysf subtractions. Its additions to jdspfzz* and the regional
        // Spf buckets stack on values that may already be reduced.
        if (!CollectionUtils.isEmpty(jdesfcjqkList)) {
            for (Map<String, Object> map : jdesfcjqkList) {
                String areacode = (String) map.get("QXDM");
                double spfkclmj = CommonUtil.formatObjectToDouble(map.get("spfkclmj"));
                //住宅
                double spfcjje = CommonUtil.formatObjectToDouble(map.get("spfcjje"));
                int spfzzdjts = CommonUtil.formatObjectToInteger(map.get("spfzzdjts"));
                jdspfzzts += spfzzdjts;
                jdspfzzmj += spfkclmj;
                jdspfzzje += spfcjje;
                jdesfzzts += spfzzdjts;
                jdesfzzmj += spfkclmj;
                jdesfzzje += spfcjje;
                if (StringUtils.isNotBlank(areacode)) {
                    if (QCQ_QHDM.equals(areacode)) {
                        jdsbjSpfzzts += spfzzdjts;
                        jdsbjSpfzzmj += spfkclmj;
                        jdsbjSpfzzje += spfcjje;
                        jdsbjEsfzzts += spfzzdjts;
                        jdsbjEsfzzmj += spfkclmj;
                        jdsbjEsfzzje += spfcjje;
                    } else if (GYX_QHDM.equals(areacode)) {
                        jdgyxSpfzzts += spfzzdjts;
                        jdgyxSpfzzmj += spfkclmj;
                        jdgyxSpfzzje += spfcjje;
                        jdgyxEsfzzts += spfzzdjts;
                        jdgyxEsfzzmj += spfkclmj;
                        jdgyxEsfzzje += spfcjje;
                    } else if (MCX_QHDM.equals(areacode)) {
                        jdmcxSpfzzts += spfzzdjts;
                        jdmcxSpfzzmj += spfkclmj;
                        jdmcxSpfzzje += spfcjje;
                        jdmcxEsfzzts += spfzzdjts;
                        jdmcxEsfzzmj += spfkclmj;
                        jdmcxEsfzzje += spfcjje;
                    } else if (LXX_QHDM.equals(areacode)) {
                        jdlxxSpfzzts += spfzzdjts;
                        jdlxxSpfzzmj += spfkclmj;
                        jdlxxSpfzzje += spfcjje;
                        jdlxxEsfzzts += spfzzdjts;
                        jdlxxEsfzzmj += spfkclmj;
                        jdlxxEsfzzje += spfcjje;
                    }
                }
            }
        }

        // The quarter esf averages are fixed before the esf comparison loop, so later subtractions
        // never reach jdesfzzjj or the regional esf averages.
        if (jdesfzzmj > 0.00) {
            jdesfzzjj = new BigDecimal(jdesfzzje).divide(new BigDecimal(jdesfzzmj), 4, 4).doubleValue();
        }
        if (jdsbjEsfzzmj > 0.00) {
            jdsbjEsfzzjj = new BigDecimal(jdsbjEsfzzje).divide(new BigDecimal(jdsbjEsfzzmj), 4, 4).doubleValue();
        }
        if (jdgyxEsfzzmj > 0.00) {
            jdgyxEsfzzjj = new BigDecimal(jdgyxEsfzzje).divide(new BigDecimal(jdgyxEsfzzmj), 4, 4).doubleValue();
        }
        if (jdmcxEsfzzmj > 0.00) {
            jdmcxEsfzzjj = new BigDecimal(jdmcxEsfzzje).divide(new BigDecimal(jdmcxEsfzzmj), 4, 4).doubleValue();
        }
        if (jdlxxEsfzzmj > 0.00) {
            jdlxxEsfzzjj = new BigDecimal(jdlxxEsfzzje).divide(new BigDecimal(jdlxxEsfzzmj), 4, 4).doubleValue();
        }
        // This applies the same zero-removal rule as the ysf comparison loop, now taking a
        // region's current-quarter esf figures out of jdspfzz*, jdesfzz* and that region's Spf
        // bucket. It must stay after the jdesfcjqkList loop, because it reads the regional esf
        // sums built there.
        if (!CollectionUtils.isEmpty(tqesfcjqkList)) {
            for (Map<String, Object> map : tqesfcjqkList) {
                String areacode = (String) map.get("QXDM");
                double spfkclmj = CommonUtil.formatObjectToDouble(map.get("spfkclmj"));
                //住宅
                double spfcjje = CommonUtil.formatObjectToDouble(map.get("spfcjje"));
                int spfzzdjts = CommonUtil.formatObjectToInteger(map.get("spfzzdjts"));
                jdspfzztstq += spfzzdjts;
                jdspfzzmjtq += spfkclmj;
                jdspfzzjetq += spfcjje;
                jdesfzztstq += spfzzdjts;
                jdesfzzmjtq += spfkclmj;
                jdesfzzjetq += spfcjje;
                if (StringUtils.isNotBlank(areacode)) {
                    if (QCQ_QHDM.equals(areacode)) {
                        jdsbjSpfzztstq += spfzzdjts;
                        jdsbjSpfzzmjtq += spfkclmj;
                        jdsbjSpfzzjetq += spfcjje;
                        jdsbjEsfzztstq += spfzzdjts;
                        jdsbjEsfzzmjtq += spfkclmj;
                        jdsbjEsfzzjetq += spfcjje;

                        // The subtraction repeats for every zero-count row of this region.
                        // jdsbjEsfzzts keeps its full value, so its year-on-year figure compares
                        // the unreduced quarter count.
                        if (spfzzdjts == 0) {
                            jdspfzzts -= jdsbjEsfzzts;
                            jdesfzzts -= jdsbjEsfzzts;
                            jdsbjSpfzzts -= jdsbjEsfzzts;

                        }
                        // This is an exact comparison with 0.00. Only an area that converts to
                        // exactly zero removes jdsbjEsfzzmj from the totals.
                        if (spfkclmj == 0.00) {
                            jdspfzzmj -= jdsbjEsfzzmj;
                            jdesfzzmj -= jdsbjEsfzzmj;
                            jdsbjSpfzzmj -= jdsbjEsfzzmj;
                        }
                        // The amount check is independent of the count and area checks above; any
                        // combination of them can fire for one row.
                        if (spfcjje == 0.00) {
                            jdspfzzje -= jdsbjEsfzzje;
                            jdesfzzje -= jdsbjEsfzzje;
                            jdsbjSpfzzje -= jdsbjEsfzzje;
                        }
                    } else if (GYX_QHDM.equals(areacode)) {
                        jdgyxSpfzztstq += spfzzdjts;
                        jdgyxSpfzzmjtq += spfkclmj;
                        jdgyxSpfzzjetq += spfcjje;
                        jdgyxEsfzztstq += spfzzdjts;
                        jdgyxEsfzzmjtq += spfkclmj;
                        jdgyxEsfzzjetq += spfcjje;

                        // This is the GYX_QHDM esf form of the same rule. jdgyxEsfzz* themselves
                        // stay unreduced.
                        if (spfzzdjts == 0) {
                            jdspfzzts -= jdgyxEsfzzts;
                            jdesfzzts -= jdgyxEsfzzts;
                            jdgyxSpfzzts -= jdgyxEsfzzts;
                        }
                        if (spfkclmj == 0.00) {
                            jdspfzzmj -= jdgyxEsfzzmj;
                            jdesfzzmj -= jdgyxEsfzzmj;
                            jdgyxSpfzzmj -= jdgyxEsfzzmj;
                        }
                        if (spfcjje == 0.00) {
                            jdspfzzje -= jdgyxEsfzzje;
                            jdesfzzje -= jdgyxEsfzzje;
                            jdgyxSpfzzje -= jdgyxEsfzzje;
                        }
                    } else if (MCX_QHDM.equals(areacode)) {
                        jdmcxSpfzztstq += spfzzdjts;
                        jdmcxSpfzzmjtq += spfkclmj;
                        jdmcxSpfzzjetq += spfcjje;
                        jdmcxEsfzztstq += spfzzdjts;
                        jdmcxEsfzzmjtq += spfkclmj;
                        jdmcxEsfzzjetq += spfcjje;

                        // This is the MCX_QHDM esf form of the same rule. jdmcxEsfzz* themselves
                        // stay unreduced.
                        if (spfzzdjts == 0) {
                            jdspfzzts -= jdmcxEsfzzts;
                            jdesfzzts -= jdmcxEsfzzts;
                            jdmcxSpfzzts -= jdmcxEsfzzts;
                        }
                        if (spfkclmj == 0.00) {
                            jdspfzzmj -= jdmcxEsfzzmj;
                            jdesfzzmj -= jdmcxEsfzzmj;
                            jdmcxSpfzzmj -= jdmcxEsfzzmj;
                        }
                        if (spfcjje == 0.00) {
                            jdspfzzje -= jdmcxEsfzzje;
                            jdesfzzje -= jdmcxEsfzzje;
                            jdmcxSpfzzje -= jdmcxEsfzzje;
                        }
                    } else if (LXX_QHDM.equals(areacode)) {
                        jdlxxSpfzztstq += spfzzdjts;
                        jdlxxSpfzzmjtq += spfkclmj;
                        jdlxxSpfzzjetq += spfcjje;
                        jdlxxEsfzztstq += spfzzdjts;
                        jdlxxEsfzzmjtq += spfkclmj;
                        jdlxxEsfzzjetq += spfcjje;

                        // This is the LXX_QHDM esf form of the same rule. jdlxxEsfzz* themselves
                        // stay unreduced.
                        if (spfzzdjts == 0) {
                            jdspfzzts -= jdlxxEsfzzts;
                            jdesfzzts -= jdlxxEsfzzts;
                            jdlxxSpfzzts -= jdlxxEsfzzts;
                        }
                        if (spfkclmj == 0.00) {
                            jdspfzzmj -= jdlxxEsfzzmj;
                            jdesfzzmj -= jdlxxEsfzzmj;
                            jdlxxSpfzzmj -= jdlxxEsfzzmj;
                        }
                        if (spfcjje == 0.00) {
                            jdspfzzje -= jdlxxEsfzzje;
                            jdesfzzje -= jdlxxEsfzzje;
                            jdlxxSpfzzje -= jdlxxEsfzzje;
                        }
                    }
                }
            }
        }

        if (jdesfzzmjtq > 0.00) {
            jdesfzzjjtq = new BigDecimal(jdesfzzjetq).divide(new BigDecimal(jdesfzzmjtq), 4, 4).doubleValue();
        }
        if (jdsbjEsfzzmjtq > 0.00) {
            jdsbjEsfzzjjtq = new BigDecimal(jdsbjEsfzzjetq).divide(new BigDecimal(jdsbjEsfzzmjtq), 4, 4).doubleValue();
        }
        if (jdgyxEsfzzmjtq > 0.00) {
            jdgyxEsfzzjjtq = new BigDecimal(jdgyxEsfzzjetq).divide(new BigDecimal(jdgyxEsfzzmjtq), 4, 4).doubleValue();
        }
        if (jdmcxEsfzzmjtq > 0.00) {
            jdmcxEsfzzjjtq = new BigDecimal(jdmcxEsfzzjetq).divide(new BigDecimal(jdmcxEsfzzmjtq), 4, 4).doubleValue();
        }
        if (jdlxxEsfzzmjtq > 0.00) {
            jdlxxEsfzzjjtq = new BigDecimal(jdlxxEsfzzjetq).divide(new BigDecimal(jdlxxEsfzzmjtq), 4, 4).doubleValue();
        }

        // The combined quarter averages are computed only after both comparison loops, so they
        // divide the adjusted amount by the adjusted area. If the subtractions bring an area to
        // zero or below, its average stays 0.00.
        if (jdspfzzmj > 0.00) {
            jdspfzzjj = new BigDecimal(jdspfzzje).divide(new BigDecimal(jdspfzzmj), 4, 4).doubleValue();
        }
        if (jdsbjSpfzzmj > 0.00) {
            jdsbjSpfzzjj = new BigDecimal(jdsbjSpfzzje).divide(new BigDecimal(jdsbjSpfzzmj), 4, 4).doubleValue();
        }
        if (jdgyxSpfzzmj > 0.00) {
            jdgyxSpfzzjj = new BigDecimal(jdgyxSpfzzje).divide(new BigDecimal(jdgyxSpfzzmj), 4, 4).doubleValue();
        }
        if (jdmcxSpfzzmj > 0.00) {
            jdmcxSpfzzjj = new BigDecimal(jdmcxSpfzzje).divide(new BigDecimal(jdmcxSpfzzmj), 4, 4).doubleValue();
        }
        if (jdlxxSpfzzmj > 0.00) {
            jdlxxSpfzzjj = new BigDecimal(jdlxxSpfzzje).divide(new BigDecimal(jdlxxSpfzzmj), 4, 4).doubleValue();
        }
        // The comparison Spf averages come from sums the zero-removal rule never touches.
        if (jdspfzzmjtq > 0.00) {
            jdspfzzjjtq = new BigDecimal(jdspfzzjetq).divide(new BigDecimal(jdspfzzmjtq), 4, 4).doubleValue();
        }
        if (jdsbjSpfzzmjtq > 0.00) {
            jdsbjSpfzzjjtq = new BigDecimal(jdsbjSpfzzjetq).divide(new BigDecimal(jdsbjSpfzzmjtq), 4, 4).doubleValue();
        }
        if (jdgyxSpfzzmjtq > 0.00) {
            jdgyxSpfzzjjtq = new BigDecimal(jdgyxSpfzzjetq).divide(new BigDecimal(jdgyxSpfzzmjtq), 4, 4).doubleValue();
        }
        if (jdmcxSpfzzmjtq > 0.00) {
            jdmcxSpfzzjjtq = new BigDecimal(jdmcxSpfzzjetq).divide(new BigDecimal(jdmcxSpfzzmjtq), 4, 4).doubleValue();
        }
        if (jdlxxSpfzzmjtq > 0.00) {
            jdlxxSpfzzjjtq = new BigDecimal(jdlxxSpfzzjetq).divide(new BigDecimal(jdlxxSpfzzmjtq), 4, 4).doubleValue();
        }


        // Every change rate is taken after all subtractions. It pairs the possibly reduced
        // current-quarter value as the first argument with the unreduced comparison value as the
        // second. Counts are passed as int; area, amount and average are passed as double.
        jdspfzztstb = QuartzDateUtil.countYoy(jdspfzzts, jdspfzztstq);
        jdspfzzmjtb = QuartzDateUtil.countYoy(jdspfzzmj, jdspfzzmjtq);
        jdspfzzjetb = QuartzDateUtil.countYoy(jdspfzzje, jdspfzzjetq);
        jdspfzzjjtb = QuartzDateUtil.countYoy(jdspfzzjj, jdspfzzjjtq);
        jdsbjSpfzztstb = QuartzDateUtil.countYoy(jdsbjSpfzzts, jdsbjSpfzztstq);
        jdsbjSpfzzmjtb = QuartzDateUtil.countYoy(jdsbjSpfzzmj, jdsbjSpfzzmjtq);
        jdsbjSpfzzjetb = QuartzDateUtil.countYoy(jdsbjSpfzzje, jdsbjSpfzzjetq);
        jdsbjSpfzzjjtb = QuartzDateUtil.countYoy(jdsbjSpfzzjj, jdsbjSpfzzjjtq);
        jdgyxSpfzztstb = QuartzDateUtil.countYoy(jdgyxSpfzzts, jdgyxSpfzztstq);
        jdgyxSpfzzmjtb = QuartzDateUtil.countYoy(jdgyxSpfzzmj, jdgyxSpfzzmjtq);
        jdgyxSpfzzjetb = QuartzDateUtil.countYoy(jdgyxSpfzzje, jdgyxSpfzzjetq);
        jdgyxSpfzzjjtb = QuartzDateUtil.countYoy(jdgyxSpfzzjj, jdgyxSpfzzjjtq);
        jdmcxSpfzztstb = QuartzDateUtil.countYoy(jdmcxSpfzzts, jdmcxSpfzztstq);
        jdmcxSpfzzmjtb = QuartzDateUtil.countYoy(jdmcxSpfzzmj, jdmcxSpfzzmjtq);
        jdmcxSpfzzjetb = QuartzDateUtil.countYoy(jdmcxSpfzzje, jdmcxSpfzzjetq);
        jdmcxSpfzzjjtb = QuartzDateUtil.countYoy(jdmcxSpfzzjj, jdmcxSpfzzjjtq);
        jdlxxSpfzztstb = QuartzDateUtil.countYoy(jdlxxSpfzzts, jdlxxSpfzztstq);
        jdlxxSpfzzmjtb = QuartzDateUtil.countYoy(jdlxxSpfzzmj, jdlxxSpfzzmjtq);
        jdlxxSpfzzjetb = QuartzDateUtil.countYoy(jdlxxSpfzzje, jdlxxSpfzzjetq);
        jdlxxSpfzzjjtb = QuartzDateUtil.countYoy(jdlxxSpfzzjj, jdlxxSpfzzjjtq);

        jdysfzztstb = QuartzDateUtil.countYoy(jdysfzzts, jdysfzztstq);
        jdysfzzmjtb = QuartzDateUtil.countYoy(jdysfzzmj, jdysfzzmjtq);
        jdysfzzjetb = QuartzDateUtil.countYoy(jdysfzzje, jdysfzzjetq);
        jdysfzzjjtb = QuartzDateUtil.countYoy(jdysfzzjj, jdysfzzjjtq);
        jdsbjYsfzztstb = QuartzDateUtil.countYoy(jdsbjYsfzzts, jdsbjYsfzztstq);
        jdsbjYsfzzmjtb = QuartzDateUtil.countYoy(jdsbjYsfzzmj, jdsbjYsfzzmjtq);
        jdsbjYsfzzjetb = QuartzDateUtil.countYoy(jdsbjYsfzzje, jdsbjYsfzzjetq);
        jdsbjYsfzzjjtb = QuartzDateUtil.countYoy(jdsbjYsfzzjj, jdsbjYsfzzjjtq);
        jdgyxYsfzztstb = QuartzDateUtil.countYoy(jdgyxYsfzzts, jdgyxYsfzztstq);
        jdgyxYsfzzmjtb = QuartzDateUtil.countYoy(jdgyxYsfzzmj, jdgyxYsfzzmjtq);
        jdgyxYsfzzjetb = QuartzDateUtil.countYoy(jdgyxYsfzzje, jdgyxYsfzzjetq);
        jdgyxYsfzzjjtb = QuartzDateUtil.countYoy(jdgyxYsfzzjj, jdgyxYsfzzjjtq);
        jdmcxYsfzztstb = QuartzDateUtil.countYoy(jdmcxYsfzzts, jdmcxYsfzztstq);
        jdmcxYsfzzmjtb = QuartzDateUtil.countYoy(jdmcxYsfzzmj, jdmcxYsfzzmjtq);
        jdmcxYsfzzjetb = QuartzDateUtil.countYoy(jdmcxYsfzzje, jdmcxYsfzzjetq);
        jdmcxYsfzzjjtb = QuartzDateUtil.countYoy(jdmcxYsfzzjj, jdmcxYsfzzjjtq);
        jdlxxYsfzztstb = QuartzDateUtil.countYoy(jdlxxYsfzzts, jdlxxYsfzztstq);
        jdlxxYsfzzmjtb = QuartzDateUtil.countYoy(jdlxxYsfzzmj, jdlxxYsfzzmjtq);
        jdlxxYsfzzjetb = QuartzDateUtil.countYoy(jdlxxYsfzzje, jdlxxYsfzzjetq);
        jdlxxYsfzzjjtb = QuartzDateUtil.countYoy(jdlxxYsfzzjj, jdlxxYsfzzjjtq);

        jdesfzztstb = QuartzDateUtil.countYoy(jdesfzzts, jdesfzztstq);
        jdesfzzmjtb = QuartzDateUtil.countYoy(jdesfzzmj, jdesfzzmjtq);
        jdesfzzjetb = QuartzDateUtil.countYoy(jdesfzzje, jdesfzzjetq);
        jdesfzzjjtb = QuartzDateUtil.countYoy(jdesfzzjj, jdesfzzjjtq);
        jdsbjEsfzztstb = QuartzDateUtil.countYoy(jdsbjEsfzzts, jdsbjEsfzztstq);
        jdsbjEsfzzmjtb = QuartzDateUtil.countYoy(jdsbjEsfzzmj, jdsbjEsfzzmjtq);
        jdsbjEsfzzjetb = QuartzDateUtil.countYoy(jdsbjEsfzzje, jdsbjEsfzzjetq);
        jdsbjEsfzzjjtb = QuartzDateUtil.countYoy(jdsbjEsfzzjj, jdsbjEsfzzjjtq);
        jdgyxEsfzztstb = QuartzDateUtil.countYoy(jdgyxEsfzzts, jdgyxEsfzztstq);
        jdgyxEsfzzmjtb = QuartzDateUtil.countYoy(jdgyxEsfzzmj, jdgyxEsfzzmjtq);
        jdgyxEsfzzjetb = QuartzDateUtil.countYoy(jdgyxEsfzzje, jdgyxEsfzzjetq);
        jdgyxEsfzzjjtb = QuartzDateUtil.countYoy(jdgyxEsfzzjj, jdgyxEsfzzjjtq);
        jdmcxEsfzztstb = QuartzDateUtil.countYoy(jdmcxEsfzzts, jdmcxEsfzztstq);
        jdmcxEsfzzmjtb = QuartzDateUtil.countYoy(jdmcxEsfzzmj, jdmcxEsfzzmjtq);
        jdmcxEsfzzjetb = QuartzDateUtil.countYoy(jdmcxEsfzzje, jdmcxEsfzzjetq);
        jdmcxEsfzzjjtb = QuartzDateUtil.countYoy(jdmcxEsfzzjj, jdmcxEsfzzjjtq);
        jdlxxEsfzztstb = QuartzDateUtil.countYoy(jdlxxEsfzzts, jdlxxEsfzztstq);
        jdlxxEsfzzmjtb = QuartzDateUtil.countYoy(jdlxxEsfzzmj, jdlxxEsfzzmjtq);
        jdlxxEsfzzjetb = QuartzDateUtil.countYoy(jdlxxEsfzzje, jdlxxEsfzzjetq);
        jdlxxEsfzzjjtb = QuartzDateUtil.countYoy(jdlxxEsfzzjj, jdlxxEsfzzjjtq);

        // Year-to-date values are stored as display strings. Counts get 套, area gets two decimals
        // plus 平方米, amount gets two decimals plus 万元, and averages get four decimals plus 万元.
        // String.format uses the JVM default locale, so the decimal separator follows it.
        dataMap.put("spfzzts", spfzzts + "套");
        dataMap.put("spfzzmj", String.format("%.2f", spfzzmj) + "平方米");
        dataMap.put("spfzzje", String.format("%.2f", spfzzje) + "万元");
        // %.4f matches the scale-4 division, so this formatting adds no further rounding.
        dataMap.put("spfzzjj", String.format("%.4f", spfzzjj) + "万元");
        dataMap.put("ysfzzts", ysfzzts + "套");
        dataMap.put("ysfzzmj", String.format("%.2f", ysfzzmj) + "平方米");
        dataMap.put("ysfzzje", String.format("%.2f", ysfzzje) + "万元");
        dataMap.put("ysfzzjj", String.format("%.4f", ysfzzjj) + "万元");
        dataMap.put("esfzzts", esfzzts + "套");
        dataMap.put("esfzzmj", String.format("%.2f", esfzzmj) + "平方米");
        dataMap.put("esfzzje", String.format("%.2f", esfzzje) + "万元");
        dataMap.put("esfzzjj", String.format("%.4f", esfzzjj) + "万元");
        dataMap.put("sbjSpfzzts", sbjSpfzzts + "套");
        dataMap.put("sbjSpfzzmj", String.format("%.2f", sbjSpfzzmj) + "平方米");
        dataMap.put("sbjSpfzzje", String.format("%.2f", sbjSpfzzje) + "万元");
        dataMap.put("sbjSpfzzjj", String.format("%.4f", sbjSpfzzjj) + "万元");
        dataMap.put("sbjYsfzzts", sbjYsfzzts + "套");
        dataMap.put("sbjYsfzzmj", String.format("%.2f", sbjYsfzzmj) + "平方米");
        dataMap.put("sbjYsfzzje", String.format("%.2f", sbjYsfzzje) + "万元");
        dataMap.put("sbjYsfzzjj", String.format("%.4f", sbjYsfzzjj) + "万元");
        dataMap.put("sbjEsfzzts", sbjEsfzzts + "套");
        dataMap.put("sbjEsfzzmj", String.format("%.2f", sbjEsfzzmj) + "平方米");
        dataMap.put("sbjEsfzzje", String.format("%.2f", sbjEsfzzje) + "万元");
        dataMap.put("sbjEsfzzjj", String.format("%.4f", sbjEsfzzjj) + "万元");
        dataMap.put("gyxSpfzzts", gyxSpfzzts + "套");
        dataMap.put("gyxSpfzzmj", String.format("%.2f", gyxSpfzzmj) + "平方米");
        dataMap.put("gyxSpfzzje", String.format("%.2f", gyxSpfzzje) + "万元");
        dataMap.put("gyxSpfzzjj", String.format("%.4f", gyxSpfzzjj) + "万元");
        dataMap.put("gyxYsfzzts", gyxYsfzzts + "套");
        dataMap.put("gyxYsfzzmj", String.format("%.2f", gyxYsfzzmj) + "平方米");
        dataMap.put("gyxYsfzzje", String.format("%.2f", gyxYsfzzje) + "万元");
        dataMap.put("gyxYsfzzjj", String.format("%.4f", gyxYsfzzjj) + "万元");
        dataMap.put("gyxEsfzzts", gyxEsfzzts + "套");
        dataMap.put("gyxEsfzzmj", String.format("%.2f", gyxEsfzzmj) + "平方米");
        dataMap.put("gyxEsfzzje", String.format("%.2f", gyxEsfzzje) + "万元");
        dataMap.put("gyxEsfzzjj", String.format("%.4f", gyxEsfzzjj) + "万元");
        dataMap.put("mcxSpfzzts", mcxSpfzzts + "套");
        dataMap.put("mcxSpfzzmj", String.format("%.2f", mcxSpfzzmj) + "平方米");
        dataMap.put("mcxSpfzzje", String.format("%.2f", mcxSpfzzje) + "万元");
        dataMap.put("mcxSpfzzjj", String.format("%.4f", mcxSpfzzjj) + "万元");
        dataMap.put("mcxYsfzzts", mcxYsfzzts + "套");
        dataMap.put("mcxYsfzzmj", String.format("%.2f", mcxYsfzzmj) + "平方米");
        dataMap.put("mcxYsfzzje", String.format("%.2f", mcxYsfzzje) + "万元");
        dataMap.put("mcxYsfzzjj", String.format("%.4f", mcxYsfzzjj) + "万元");
        dataMap.put("mcxEsfzzts", mcxEsfzzts + "套");
        dataMap.put("mcxEsfzzmj", String.format("%.2f", mcxEsfzzmj) + "平方米");
        dataMap.put("mcxEsfzzje", String.format("%.2f", mcxEsfzzje) + "万元");
        dataMap.put("mcxEsfzzjj", String.format("%.4f", mcxEsfzzjj) + "万元");
        dataMap.put("lxxSpfzzts", lxxSpfzzts + "套");
        dataMap.put("lxxSpfzzmj", String.format("%.2f", lxxSpfzzmj) + "平方米");
        dataMap.put("lxxSpfzzje", String.format("%.2f", lxxSpfzzje) + "万元");
        dataMap.put("lxxSpfzzjj", String.format("%.4f", lxxSpfzzjj) + "万元");
        dataMap.put("lxxYsfzzts", lxxYsfzzts + "套");
        dataMap.put("lxxYsfzzmj", String.format("%.2f", lxxYsfzzmj) + "平方米");
        dataMap.put("lxxYsfzzje", String.format("%.2f", lxxYsfzzje) + "万元");
        dataMap.put("lxxYsfzzjj", String.format("%.4f", lxxYsfzzjj) + "万元");
        dataMap.put("lxxEsfzzts", lxxEsfzzts + "套");
        dataMap.put("lxxEsfzzmj", String.format("%.2f", lxxEsfzzmj) + "平方米");
        dataMap.put("lxxEsfzzje", String.format("%.2f", lxxEsfzzje) + "万元");
        dataMap.put("lxxEsfzzjj", String.format("%.4f", lxxEsfzzjj) + "万元");

        // Quarter values are stored unformatted as boxed Integer or Double, next to the String tb
        // values. Readers of dataMap must not expect the year-to-date string form under the jd
        // keys.
        dataMap.put("jdspfzzts", jdspfzzts);
        dataMap.put("jdspfzzmj", jdspfzzmj);
        dataMap.put("jdspfzzje", jdspfzzje);
        dataMap.put("jdspfzzjj", jdspfzzjj);
        dataMap.put("jdspfzztstb", jdspfzztstb);
        dataMap.put("jdspfzzmjtb", jdspfzzmjtb);
        dataMap.put("jdspfzzjetb", jdspfzzjetb);
        dataMap.put("jdspfzzjjtb", jdspfzzjjtb);
        dataMap.put("jdysfzzts", jdysfzzts);
        dataMap.put("jdysfzzmj", jdysfzzmj);
        dataMap.put("jdysfzzje", jdysfzzje);
        dataMap.put("jdysfzzjj", jdysfzzjj);
        dataMap.put("jdysfzztstb", jdysfzztstb);
        dataMap.put("jdysfzzmjtb", jdysfzzmjtb);
        dataMap.put("jdysfzzjetb", jdysfzzjetb);
        dataMap.put("jdysfzzjjtb", jdysfzzjjtb);
        dataMap.put("jdesfzzts", jdesfzzts);
        dataMap.put("jdesfzzmj", jdesfzzmj);
        dataMap.put("jdesfzzje", jdesfzzje);
        dataMap.put("jdesfzzjj", jdesfzzjj);
        dataMap.put("jdesfzztstb", jdesfzztstb);
        dataMap.put("jdesfzzmjtb", jdesfzzmjtb);
        dataMap.put("jdesfzzjetb", jdesfzzjetb);
        dataMap.put("jdesfzzjjtb", jdesfzzjjtb);
        dataMap.put("jdsbjSpfzzts", jdsbjSpfzzts);
        dataMap.put("jdsbjSpfzzmj", jdsbjSpfzzmj);
        dataMap.put("jdsbjSpfzzje", jdsbjSpfzzje);
        dataMap.put("jdsbjSpfzzjj", jdsbjSpfzzjj);
        dataMap.put("jdsbjSpfzztstb", jdsbjSpfzztstb);
        dataMap.put("jdsbjSpfzzmjtb", jdsbjSpfzzmjtb);
        dataMap.put("jdsbjSpfzzjetb", jdsbjSpfzzjetb);
        dataMap.put("jdsbjSpfzzjjtb", jdsbjSpfzzjjtb);
        dataMap.put("jdsbjYsfzzts", jdsbjYsfzzts);
        dataMap.put("jdsbjYsfzzmj", jdsbjYsfzzmj);
        dataMap.put("jdsbjYsfzzje", jdsbjYsfzzje);
        dataMap.put("jdsbjYsfzzjj", jdsbjYsfzzjj);
        dataMap.put("jdsbjYsfzztstb", jdsbjYsfzztstb);
        dataMap.put("jdsbjYsfzzmjtb", jdsbjYsfzzmjtb);
        dataMap.put("jdsbjYsfzzjetb", jdsbjYsfzzjetb);
        dataMap.put("jdsbjYsfzzjjtb", jdsbjYsfzzjjtb);
        dataMap.put("jdsbjEsfzzts", jdsbjEsfzzts);
        dataMap.put("jdsbjEsfzzmj", jdsbjEsfzzmj);
        dataMap.put("jdsbjEsfzzje", jdsbjEsfzzje);
        dataMap.put("jdsbjEsfzzjj", jdsbjEsfzzjj);
        dataMap.put("jdsbjEsfzztstb", jdsbjEsfzztstb);
        dataMap.put("jdsbjEsfzzmjtb", jdsbjEsfzzmjtb);
        dataMap.put("jdsbjEsfzzjetb", jdsbjEsfzzjetb);
        dataMap.put("jdsbjEsfzzjjtb", jdsbjEsfzzjjtb);
        dataMap.put("jdgyxSpfzzts", jdgyxSpfzzts);
        dataMap.put("jdgyxSpfzzmj", jdgyxSpfzzmj);
        dataMap.put("jdgyxSpfzzje", jdgyxSpfzzje);
        dataMap.put("jdgyxSpfzzjj", jdgyxSpfzzjj);
        dataMap.put("jdgyxSpfzztstb", jdgyxSpfzztstb);
        dataMap.put("jdgyxSpfzzmjtb", jdgyxSpfzzmjtb);
        dataMap.put("jdgyxSpfzzjetb", jdgyxSpfzzjetb);
        dataMap.put("jdgyxSpfzzjjtb", jdgyxSpfzzjjtb);
        dataMap.put("jdgyxYsfzzts", jdgyxYsfzzts);
        dataMap.put("jdgyxYsfzzmj", jdgyxYsfzzmj);
        dataMap.put("jdgyxYsfzzje", jdgyxYsfzzje);
        dataMap.put("jdgyxYsfzzjj", jdgyxYsfzzjj);
        dataMap.put("jdgyxYsfzztstb", jdgyxYsfzztstb);
        dataMap.put("jdgyxYsfzzmjtb", jdgyxYsfzzmjtb);
        dataMap.put("jdgyxYsfzzjetb", jdgyxYsfzzjetb);
        dataMap.put("jdgyxYsfzzjjtb", jdgyxYsfzzjjtb);
        dataMap.put("jdgyxEsfzzts", jdgyxEsfzzts);
        dataMap.put("jdgyxEsfzzmj", jdgyxEsfzzmj);
        dataMap.put("jdgyxEsfzzje", jdgyxEsfzzje);
        dataMap.put("jdgyxEsfzzjj", jdgyxEsfzzjj);
        dataMap.put("jdgyxEsfzztstb", jdgyxEsfzztstb);
        dataMap.put("jdgyxEsfzzmjtb", jdgyxEsfzzmjtb);
        dataMap.put("jdgyxEsfzzjetb", jdgyxEsfzzjetb);
        dataMap.put("jdgyxEsfzzjjtb", jdgyxEsfzzjjtb);
        dataMap.put("jdmcxSpfzzts", jdmcxSpfzzts);
        dataMap.put("jdmcxSpfzzmj", jdmcxSpfzzmj);
        dataMap.put("jdmcxSpfzzje", jdmcxSpfzzje);
        dataMap.put("jdmcxSpfzzjj", jdmcxSpfzzjj);
        dataMap.put("jdmcxSpfzztstb", jdmcxSpfzztstb);
        dataMap.put("jdmcxSpfzzmjtb", jdmcxSpfzzmjtb);
        dataMap.put("jdmcxSpfzzjetb", jdmcxSpfzzjetb);
        dataMap.put("jdmcxSpfzzjjtb", jdmcxSpfzzjjtb);
        dataMap.put("jdmcxYsfzzts", jdmcxYsfzzts);
        dataMap.put("jdmcxYsfzzmj", jdmcxYsfzzmj);
        dataMap.put("jdmcxYsfzzje", jdmcxYsfzzje);
        dataMap.put("jdmcxYsfzzjj", jdmcxYsfzzjj);
        dataMap.put("jdmcxYsfzztstb", jdmcxYsfzztstb);
        dataMap.put("jdmcxYsfzzmjtb", jdmcxYsfzzmjtb);
        dataMap.put("jdmcxYsfzzjetb", jdmcxYsfzzjetb);
        dataMap.put("jdmcxYsfzzjjtb", jdmcxYsfzzjjtb);
        dataMap.put("jdmcxEsfzzts", jdmcxEsfzzts);
        dataMap.put("jdmcxEsfzzmj", jdmcxEsfzzmj);
        dataMap.put("jdmcxEsfzzje", jdmcxEsfzzje);
        dataMap.put("jdmcxEsfzzjj", jdmcxEsfzzjj);
        dataMap.put("jdmcxEsfzztstb", jdmcxEsfzztstb);
        dataMap.put("jdmcxEsfzzmjtb", jdmcxEsfzzmjtb);
        dataMap.put("jdmcxEsfzzjetb", jdmcxEsfzzjetb);
        dataMap.put("jdmcxEsfzzjjtb", jdmcxEsfzzjjtb);
        dataMap.put("jdlxxSpfzzts", jdlxxSpfzzts);
        dataMap.put("jdlxxSpfzzmj", jdlxxSpfzzmj);
        dataMap.put("jdlxxSpfzzje", jdlxxSpfzzje);
        dataMap.put("jdlxxSpfzzjj", jdlxxSpfzzjj);
        dataMap.put("jdlxxSpfzztstb", jdlxxSpfzztstb);
        dataMap.put("jdlxxSpfzzmjtb", jdlxxSpfzzmjtb);
        dataMap.put("jdlxxSpfzzjetb", jdlxxSpfzzjetb);
        dataMap.put("jdlxxSpfzzjjtb", jdlxxSpfzzjjtb);
        dataMap.put("jdlxxYsfzzts", jdlxxYsfzzts);
        dataMap.put("jdlxxYsfzzmj", jdlxxYsfzzmj);
        dataMap.put("jdlxxYsfzzje", jdlxxYsfzzje);
        dataMap.put("jdlxxYsfzzjj", jdlxxYsfzzjj);
        dataMap.put("jdlxxYsfzztstb", jdlxxYsfzztstb);
        dataMap.put("jdlxxYsfzzmjtb", jdlxxYsfzzmjtb);
        dataMap.put("jdlxxYsfzzjetb", jdlxxYsfzzjetb);
        dataMap.put("jdlxxYsfzzjjtb", jdlxxYsfzzjjtb);
        dataMap.put("jdlxxEsfzzts", jdlxxEsfzzts);
        dataMap.put("jdlxxEsfzzmj", jdlxxEsfzzmj);
        dataMap.put("jdlxxEsfzzje", jdlxxEsfzzje);
        dataMap.put("jdlxxEsfzzjj", jdlxxEsfzzjj);
        dataMap.put("jdlxxEsfzztstb", jdlxxEsfzztstb);
        dataMap.put("jdlxxEsfzzmjtb", jdlxxEsfzzmjtb);
        dataMap.put("jdlxxEsfzzjetb", jdlxxEsfzzjetb);
        dataMap.put("jdlxxEsfzzjjtb", jdlxxEsfzzjjtb);
    }
}
