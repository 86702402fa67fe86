package cn.syvatec.realestate.supervise.platform.service.impl;
import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.platform.dao.JobQuarterMapper;
import cn.syvatec.realestate.supervise.platform.service.JobQuarterService;
import cn.syvatec.realestate.supervise.platform.utils.QuartzDateUtil;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * The handler writes its results into the caller's map under fixed key strings. Those key names
 * are what consumers of the map read, so renaming one breaks them.
 */
@Service
public class JobQuarterServiceImpl implements JobQuarterService {

    /**
     * Area codes are matched by exact string equality against QXDM. A row whose code matches none
     * of the four still counts toward the overall totals, but toward no per-area total.
     */
    private static String QCQ_QHDM = "341602";
    private static String GYX_QHDM = "341621";
    private static String MCX_QHDM = "341622";
    private static String LXX_QHDM = "341623";

    @Autowired
    private JobQuarterMapper jobQuarterMapper;

    /**
     * Sums house counts (ts) and areas (mj) for two windows: year to date, and the current quarter
     * (jd prefix). Each window has an overall total and four per-area totals, plus tb and hb
     * percentages. Six queries run and every result goes into dataMap; nothing is returned.
     * dataMap must be writable and monthQuery must have its month fields set.
     */
    private void handleXzczzzyddj(Map dataMap, MonthQuery monthQuery) {
        // Each month string later gets "-01" appended to form a query date. So these fields must
        // be year-month strings, e.g. "2024-04" becomes "2024-04-01".
        String yearStartMonth = monthQuery.yearStartMonth;
        String nowMonth = monthQuery.nowMonth;

        String lastYearStartMonth = monthQuery.lastYearStartMonth;
        String lastYearMonth1 = monthQuery.lastYearMonth1;
        String lastYearMonth2 = monthQuery.lastYearMonth2;

        String quarterStart = monthQuery.quarterStart;
        String quarterEnd = monthQuery.quarterEnd;
        String lastQuarterMonth = monthQuery.lastQuarterMonth;
        String lastMonthStr = monthQuery.lastMonthStr;

        /**
         * 现状存量住宅   1.存量住宅套数 2.存量住宅面积
         */
        int czzzts = 0;
        // Counts are summed as int and areas as double. An int sum wraps silently once it passes
        // Integer.MAX_VALUE.
        double czzzmj = 0;
        int tqCzzzts = 0;
        double tqCzzzmj = 0;
        int sqCzzzts = 0;
        double sqCzzzmj = 0;
        String czzztstb = "";
        String czzzmjtb = "";
        String czzztshb = "";
        String czzzmjhb = "";
        int sbjCzzzts = 0;
        double sbjCzzzmj = 0;
        int sbjtqCzzzts = 0;
        double sbjtqCzzzmj = 0;
        int sbjsqCzzzts = 0;
        double sbjsqCzzzmj = 0;
        String sbjCzzztstb = "";
        String sbjCzzzmjtb = "";
        String sbjCzzztshb = "";
        String sbjCzzzmjhb = "";
        int gyxCzzzts = 0;
        double gyxCzzzmj = 0;
        int gyxtqCzzzts = 0;
        double gyxtqCzzzmj = 0;
        int gyxsqCzzzts = 0;
        double gyxsqCzzzmj = 0;
        String gyxCzzztstb = "";
        String gyxCzzzmjtb = "";
        String gyxCzzztshb = "";
        String gyxCzzzmjhb = "";
        int mcxCzzzts = 0;
        double mcxCzzzmj = 0;
        int mcxtqCzzzts = 0;
        double mcxtqCzzzmj = 0;
        int mcxsqCzzzts = 0;
        double mcxsqCzzzmj = 0;
        String mcxCzzztstb = "";
        String mcxCzzzmjtb = "";
        String mcxCzzztshb = "";
        String mcxCzzzmjhb = "";
        int lxxCzzzts = 0;
        double lxxCzzzmj = 0;
        int lxxtqCzzzts = 0;
        double lxxtqCzzzmj = 0;
        int lxxsqCzzzts = 0;
        double lxxsqCzzzmj = 0;
        String lxxCzzztstb = "";
        String lxxCzzzmjtb = "";
        String lxxCzzztshb = "";
        String lxxCzzzmjhb = "";
        int jdczzzts = 0;
        double jdczzzmj = 0;
        int jdtqCzzzts = 0;
        double jdtqCzzzmj = 0;
        int jdsqCzzzts = 0;
        double jdsqCzzzmj = 0;
        String jdczzztstb = "";
        String jdczzzmjtb = "";
        String jdczzztshb = "";
        String jdczzzmjhb = "";
        int jdsbjCzzzts = 0;
        double jdsbjCzzzmj = 0;
        int jdsbjtqCzzzts = 0;
        double jdsbjtqCzzzmj = 0;
        int jdsbjsqCzzzts = 0;
        double jdsbjsqCzzzmj = 0;
        String jdsbjCzzztstb = "";
        String jdsbjCzzzmjtb = "";
        String jdsbjCzzztshb = "";
        String jdsbjCzzzmjhb = "";
        int jdgyxCzzzts = 0;
        double jdgyxCzzzmj = 0;
        int jdgyxtqCzzzts = 0;
        double jdgyxtqCzzzmj = 0;
        int jdgyxsqCzzzts = 0;
        double jdgyxsqCzzzmj = 0;
        String jdgyxCzzztstb = "";
        String jdgyxCzzzmjtb = "";
        String jdgyxCzzztshb = "";
        String jdgyxCzzzmjhb = "";
        int jdmcxCzzzts = 0;
        double jdmcxCzzzmj = 0;
        int jdmcxtqCzzzts = 0;
        double jdmcxtqCzzzmj = 0;
        int jdmcxsqCzzzts = 0;
        double jdmcxsqCzzzmj = 0;
        String jdmcxCzzztstb = "";
        String jdmcxCzzzmjtb = "";
        String jdmcxCzzztshb = "";
        String jdmcxCzzzmjhb = "";
        int jdlxxCzzzts = 0;
        double jdlxxCzzzmj = 0;
        int jdlxxtqCzzzts = 0;
        double jdlxxtqCzzzmj = 0;
        int jdlxxsqCzzzts = 0;
        double jdlxxsqCzzzmj = 0;
        String jdlxxCzzztstb = "";
        String jdlxxCzzzmjtb = "";
        String jdlxxCzzztshb = "";
        String jdlxxCzzzmjhb = "";

        List<Map<String, Object>> spfdjzlList = jobQuarterMapper.getXzczzzyddj(yearStartMonth + "-01", quarterEnd + "-01");
        List<Map<String, Object>> tqspfdjzlList = jobQuarterMapper.getXzczzzyddj(lastYearStartMonth + "-01", lastYearMonth2 + "-01");
        // The previous window runs from lastQuarterMonth to quarterStart. The quarter block below
        // queries this same range again, so the sq and jdsq sums come from identical arguments.
        // Year-to-date hb thus compares the whole year-to-date sum against that one window.
        List<Map<String, Object>> sqspfdjzlList = jobQuarterMapper.getXzczzzyddj(lastQuarterMonth + "-01", quarterStart + "-01");

        if (!CollectionUtils.isEmpty(spfdjzlList)) {
            for (Map<String, Object> map : spfdjzlList) {
                // The cast needs QXDM to come back as a String. Map keys are case-sensitive, so
                // QXDM, spfkclmj and spfzzdjts must match exactly the column names the mapper
                // returns.
                String areacode = (String) map.get("QXDM");
                double spfkclmj = CommonUtil.formatObjectToDouble(map.get("spfkclmj"));
                int spfzzdjts = CommonUtil.formatObjectToInteger(map.get("spfzzdjts"));
                // Added before the area check, so rows with a blank or unmatched QXDM still count
                // toward the overall total. The overall total can therefore exceed the sum of the
                // four area totals.
                czzzts += spfzzdjts;
                czzzmj += spfkclmj;
                if (StringUtils.isNotBlank(areacode)) {
                    // The else-if chain puts each row into at most one area bucket.
                    if (QCQ_QHDM.equals(areacode)) {
                        sbjCzzzts += spfzzdjts;
                        sbjCzzzmj += spfkclmj;
                    } else if (GYX_QHDM.equals(areacode)) {
                        gyxCzzzts += spfzzdjts;
                        gyxCzzzmj += spfkclmj;
                    } else if (MCX_QHDM.equals(areacode)) {
                        mcxCzzzts += spfzzdjts;
                        mcxCzzzmj += spfkclmj;
                    } else if (LXX_QHDM.equals(areacode)) {
                        lxxCzzzts += spfzzdjts;
                        lxxCzzzmj += spfkclmj;
                    }
                }
            }
        }

        // Same bucketing as the loop above, into the same-period-last-year (tq) sums.
        if (!CollectionUtils.isEmpty(tqspfdjzlList)) {
            for (Map<String, Object> map : tqspfdjzlList) {
                String areacode = (String) map.get("QXDM");
                double spfkclmj = CommonUtil.formatObjectToDouble(map.get("spfkclmj"));
                int spfzzdjts = CommonUtil.formatObjectToInteger(map.get("spfzzdjts"));
                tqCzzzts += spfzzdjts;
                tqCzzzmj += spfkclmj;
                if (StringUtils.isNotBlank(areacode)) {
                    if (QCQ_QHDM.equals(areacode)) {
                        sbjtqCzzzts += spfzzdjts;
                        sbjtqCzzzmj += spfkclmj;
                    } else if (GYX_QHDM.equals(areacode)) {
                        gyxtqCzzzts += spfzzdjts;
                        gyxtqCzzzmj += spfkclmj;
                    } else if (MCX_QHDM.equals(areacode)) {
                        mcxtqCzzzts += spfzzdjts;
                        mcxtqCzzzmj += spfkclmj;
                    } else if (LXX_QHDM.equals(areacode)) {
                        lxxtqCzzzts += spfzzdjts;
                        lxxtqCzzzmj += spfkclmj;
                    }
                }
            }
        }

        // Same bucketing, into the previous-window (sq) sums.
        if (!CollectionUtils.isEmpty(sqspfdjzlList)) {
            for (Map<String, Object> map : sqspfdjzlList) {
                String areacode = (String) map.get("QXDM");
                double spfkclmj = CommonUtil.formatObjectToDouble(map.get("spfkclmj"));
                int spfzzdjts = CommonUtil.formatObjectToInteger(map.get("spfzzdjts"));
                sqCzzzts += spfzzdjts;
                sqCzzzmj += spfkclmj;
                if (StringUtils.isNotBlank(areacode)) {
                    if (QCQ_QHDM.equals(areacode)) {
                        sbjsqCzzzts += spfzzdjts;
                        sbjsqCzzzmj += spfkclmj;
                    } else if (GYX_QHDM.equals(areacode)) {
                        gyxsqCzzzts += spfzzdjts;
                        gyxsqCzzzmj += spfkclmj;
                    } else if (MCX_QHDM.equals(areacode)) {
                        mcxsqCzzzts += spfzzdjts;
                        mcxsqCzzzmj += spfkclmj;
                    } else if (LXX_QHDM.equals(areacode)) {
                        lxxsqCzzzts += spfzzdjts;
                        lxxsqCzzzmj += spfkclmj;
                    }
                }
            }
        }
        // countYoy always gets the current value first and the comparison value second. tb pairs
        // compare against the window a year earlier; hb pairs compare against the previous window.
        // The percentages use the unrounded sums, because two-decimal formatting happens only when
        // writing to dataMap.
        czzztstb = QuartzDateUtil.countYoy(czzzts, tqCzzzts);//同比百分比
        czzzmjtb = QuartzDateUtil.countYoy(czzzmj, tqCzzzmj);//同比百分比
        czzztshb = QuartzDateUtil.countYoy(czzzts, sqCzzzts);//环比百分比
        czzzmjhb = QuartzDateUtil.countYoy(czzzmj, sqCzzzmj);//环比百分比
        sbjCzzztstb = QuartzDateUtil.countYoy(sbjCzzzts, sbjtqCzzzts);//同比百分比
        sbjCzzzmjtb = QuartzDateUtil.countYoy(sbjCzzzmj, sbjtqCzzzmj);//同比百分比
        sbjCzzztshb = QuartzDateUtil.countYoy(sbjCzzzts, sbjsqCzzzts);//环比百分比
        sbjCzzzmjhb = QuartzDateUtil.countYoy(sbjCzzzmj, sbjsqCzzzmj);//环比百分比
        gyxCzzztstb = QuartzDateUtil.countYoy(gyxCzzzts, gyxtqCzzzts);//同比百分比
        gyxCzzzmjtb = QuartzDateUtil.countYoy(gyxCzzzmj, gyxtqCzzzmj);//同比百分比
        gyxCzzztshb = QuartzDateUtil.countYoy(gyxCzzzts, gyxsqCzzzts);//环比百分比
        gyxCzzzmjhb = QuartzDateUtil.countYoy(gyxCzzzmj, gyxsqCzzzmj);//环比百分比
        mcxCzzztstb = QuartzDateUtil.countYoy(mcxCzzzts, mcxtqCzzzts);//同比百分比
        mcxCzzzmjtb = QuartzDateUtil.countYoy(mcxCzzzmj, mcxtqCzzzmj);//同比百分比
        mcxCzzztshb = QuartzDateUtil.countYoy(mcxCzzzts, mcxsqCzzzts);//环比百分比
        mcxCzzzmjhb = QuartzDateUtil.countYoy(mcxCzzzmj, mcxsqCzzzmj);//环比百分比
        lxxCzzztstb = QuartzDateUtil.countYoy(lxxCzzzts, lxxtqCzzzts);//同比百分比
        lxxCzzzmjtb = QuartzDateUtil.countYoy(lxxCzzzmj, lxxtqCzzzmj);//同比百分比
        lxxCzzztshb = QuartzDateUtil.countYoy(lxxCzzzts, lxxsqCzzzts);//环比百分比
        lxxCzzzmjhb = QuartzDateUtil.countYoy(lxxCzzzmj, lxxsqCzzzmj);//环比百分比

        // Quarter-only windows: the current quarter, lastYearMonth1 to lastYearMonth2 a year
        // earlier, and the same previous window as the year-to-date block. The quarter sums come
        // from their own queries, not from the year-to-date sums.
        List<Map<String, Object>> jdspfdjzlList = jobQuarterMapper.getXzczzzyddj(quarterStart + "-01", quarterEnd + "-01");
        List<Map<String, Object>> jdtqspfdjzlList = jobQuarterMapper.getXzczzzyddj(lastYearMonth1 + "-01", lastYearMonth2 + "-01");
        List<Map<String, Object>> jdsqspfdjzlList = jobQuarterMapper.getXzczzzyddj(lastQuarterMonth + "-01", quarterStart + "-01");

        // Same bucketing as the year-to-date loops, into the jd-prefixed current-quarter sums.
        if (!CollectionUtils.isEmpty(jdspfdjzlList)) {
            for (Map<String, Object> map : jdspfdjzlList) {
                String areacode = (String) map.get("QXDM");
                double spfkclmj = CommonUtil.formatObjectToDouble(map.get("spfkclmj"));
                int spfzzdjts = CommonUtil.formatObjectToInteger(map.get("spfzzdjts"));
                jdczzzts += spfzzdjts;
                jdczzzmj += spfkclmj;
                if (StringUtils.isNotBlank(areacode)) {
                    if (QCQ_QHDM.equals(areacode)) {
                        jdsbjCzzzts += spfzzdjts;
                        jdsbjCzzzmj += spfkclmj;
                    } else if (GYX_QHDM.equals(areacode)) {
                        jdgyxCzzzts += spfzzdjts;
                        jdgyxCzzzmj += spfkclmj;
                    } else if (MCX_QHDM.equals(areacode)) {
                        jdmcxCzzzts += spfzzdjts;
                        jdmcxCzzzmj += spfkclmj;
                    } else if (LXX_QHDM.equals(areacode)) {
                        jdlxxCzzzts += spfzzdjts;
                        jdlxxCzzzmj += spfkclmj;
                    }
                }
            }
        }

        if (!CollectionUtils.isEmpty(jdtqspfdjzlList)) {
            for (Map<String, Object> map : jdtqspfdjzlList) {
                String areacode = (String) map.get("QXDM");
                double spfkclmj = CommonUtil.formatObjectToDouble(map.get("spfkclmj"));
                int spfzzdjts = CommonUtil.formatObjectToInteger(map.get("spfzzdjts"));
                jdtqCzzzts += spfzzdjts;
                jdtqCzzzmj += spfkclmj;
                if (StringUtils.isNotBlank(areacode)) {
                    if (QCQ_QHDM.equals(areacode)) {
                        jdsbjtqCzzzts += spfzzdjts;
                        jdsbjtqCzzzmj += spfkclmj;
                    } else if (GYX_QHDM.equals(areacode)) {
                        jdgyxtqCzzzts += spfzzdjts;
                        jdgyxtqCzzzmj += spfkclmj;
                    } else if (MCX_QHDM.equals(areacode)) {
                        jdmcxtqCzzzts += spfzzdjts;
                        jdmcxtqCzzzmj += spfkclmj;
                    } else if (LXX_QHDM.equals(areacode)) {
                        jdlxxtqCzzzts += spfzzdjts;
                        jdlxxtqCzzzmj += spfkclmj;
                    }
                }
            }
        }

        if (!CollectionUtils.isEmpty(jdsqspfdjzlList)) {
            for (Map<String, Object> map : jdsqspfdjzlList) {
                String areacode = (String) map.get("QXDM");
                double spfkclmj = CommonUtil.formatObjectToDouble(map.get("spfkclmj"));
                int spfzzdjts = CommonUtil.formatObjectToInteger(map.get("spfzzdjts"));
                jdsqCzzzts += spfzzdjts;
                jdsqCzzzmj += spfkclmj;
                if (StringUtils.isNotBlank(areacode)) {
                    if (QCQ_QHDM.equals(areacode)) {
                        jdsbjsqCzzzts += spfzzdjts;
                        jdsbjsqCzzzmj += spfkclmj;
                    } else if (GYX_QHDM.equals(areacode)) {
                        jdgyxsqCzzzts += spfzzdjts;
                        jdgyxsqCzzzmj += spfkclmj;
                    } else if (MCX_QHDM.equals(areacode)) {
                        jdmcxsqCzzzts += spfzzdjts;
                        jdmcxsqCzzzmj += spfkclmj;
                    } else if (LXX_QHDM.equals(areacode)) {
                        jdlxxsqCzzzts += spfzzdjts;
                        jdlxxsqCzzzmj += spfkclmj;
                    }
                }
            }
        }
        // Quarter percentages keep the same argument order: current value first, comparison value
        // second.
        jdczzztstb = QuartzDateUtil.countYoy(jdczzzts, jdtqCzzzts);//同比百分比
        jdczzzmjtb = QuartzDateUtil.countYoy(jdczzzmj, jdtqCzzzmj);//同比百分比
        jdczzztshb = QuartzDateUtil.countYoy(jdczzzts, jdsqCzzzts);//环比百分比
        jdczzzmjhb = QuartzDateUtil.countYoy(jdczzzmj, jdsqCzzzmj);//环比百分比
        jdsbjCzzztstb = QuartzDateUtil.countYoy(jdsbjCzzzts, jdsbjtqCzzzts);//同比百分比
        jdsbjCzzzmjtb = QuartzDateUtil.countYoy(jdsbjCzzzmj, jdsbjtqCzzzmj);//同比百分比
        jdsbjCzzztshb = QuartzDateUtil.countYoy(jdsbjCzzzts, jdsbjsqCzzzts);//环比百分比
        jdsbjCzzzmjhb = QuartzDateUtil.countYoy(jdsbjCzzzmj, jdsbjsqCzzzmj);//环比百分比
        jdgyxCzzztstb = QuartzDateUtil.countYoy(jdgyxCzzzts, jdgyxtqCzzzts);//同比百分比
        jdgyxCzzzmjtb = QuartzDateUtil.countYoy(jdgyxCzzzmj, jdgyxtqCzzzmj);//同比百分比
        jdgyxCzzztshb = QuartzDateUtil.countYoy(jdgyxCzzzts, jdgyxsqCzzzts);//环比百分比
        jdgyxCzzzmjhb = QuartzDateUtil.countYoy(jdgyxCzzzmj, jdgyxsqCzzzmj);//环比百分比
        jdmcxCzzztstb = QuartzDateUtil.countYoy(jdmcxCzzzts, jdmcxtqCzzzts);//同比百分比
        jdmcxCzzzmjtb = QuartzDateUtil.countYoy(jdmcxCzzzmj, jdmcxtqCzzzmj);//同比百分比
        jdmcxCzzztshb = QuartzDateUtil.countYoy(jdmcxCzzzts, jdmcxsqCzzzts);//环比百分比
        jdmcxCzzzmjhb = QuartzDateUtil.countYoy(jdmcxCzzzmj, jdmcxsqCzzzmj);//环比百分比
        jdlxxCzzztstb = QuartzDateUtil.countYoy(jdlxxCzzzts, jdlxxtqCzzzts);//同比百分比
        jdlxxCzzzmjtb = QuartzDateUtil.countYoy(jdlxxCzzzmj, jdlxxtqCzzzmj);//同比百分比
        jdlxxCzzztshb = QuartzDateUtil.countYoy(jdlxxCzzzts, jdlxxsqCzzzts);//环比百分比
        jdlxxCzzzmjhb = QuartzDateUtil.countYoy(jdlxxCzzzmj, jdlxxsqCzzzmj);//环比百分比

        /**
         * 现状存量住宅总计
         */
        dataMap.put("czzzts", czzzts);
        // Only the current-period area is written as a string: two decimals plus the 平方米 suffix,
        // e.g. 1234.567 becomes "1234.57平方米". The tq and sq areas stay raw Double values and all
        // counts stay Integer, so readers of dataMap must expect a different type per key.
        // String.format uses the JVM default locale, which decides the decimal separator.
        dataMap.put("czzzmj", String.format("%.2f", czzzmj) + "平方米");
        dataMap.put("tqCzzzts", tqCzzzts);
        dataMap.put("tqCzzzmj", tqCzzzmj);
        dataMap.put("sqCzzzts", sqCzzzts);
        dataMap.put("sqCzzzmj", sqCzzzmj);
        dataMap.put("czzztstb", czzztstb);
        dataMap.put("czzzmjtb", czzzmjtb);
        dataMap.put("czzztshb", czzztshb);
        dataMap.put("czzzmjhb", czzzmjhb);

        // Per-area keys follow the pattern area prefix, then optional tq or sq, then the measure
        // name. The sbj group holds the rows whose code equals QCQ_QHDM.
        dataMap.put("sbjCzzzts", sbjCzzzts);
        dataMap.put("sbjCzzzmj", String.format("%.2f", sbjCzzzmj) + "平方米");
        dataMap.put("sbjtqCzzzts", sbjtqCzzzts);
        dataMap.put("sbjtqCzzzmj", sbjtqCzzzmj);
        dataMap.put("sbjsqCzzzts", sbjsqCzzzts);
        dataMap.put("sbjsqCzzzmj", sbjsqCzzzmj);
        dataMap.put("sbjCzzztstb", sbjCzzztstb);
        dataMap.put("sbjCzzzmjtb", sbjCzzzmjtb);
        dataMap.put("sbjCzzztshb", sbjCzzztshb);
        dataMap.put("sbjCzzzmjhb", sbjCzzzmjhb);

        dataMap.put("gyxCzzzts", gyxCzzzts);
        dataMap.put("gyxCzzzmj", String.format("%.2f", gyxCzzzmj) + "平方米");
        dataMap.put("gyxtqCzzzts", gyxtqCzzzts);
        dataMap.put("gyxtqCzzzmj", gyxtqCzzzmj);
        dataMap.put("gyxsqCzzzts", gyxsqCzzzts);
        dataMap.put("gyxsqCzzzmj", gyxsqCzzzmj);
        dataMap.put("gyxCzzztstb", gyxCzzztstb);
        dataMap.put("gyxCzzzmjtb", gyxCzzzmjtb);
        dataMap.put("gyxCzzztshb", gyxCzzztshb);
        dataMap.put("gyxCzzzmjhb", gyxCzzzmjhb);

        dataMap.put("mcxCzzzts", mcxCzzzts);
        dataMap.put("mcxCzzzmj", String.format("%.2f", mcxCzzzmj) + "平方米");
        dataMap.put("mcxtqCzzzts", mcxtqCzzzts);
        dataMap.put("mcxtqCzzzmj", mcxtqCzzzmj);
        dataMap.put("mcxsqCzzzts", mcxsqCzzzts);
        dataMap.put("mcxsqCzzzmj", mcxsqCzzzmj);
        dataMap.put("mcxCzzztstb", mcxCzzztstb);
        dataMap.put("mcxCzzzmjtb", mcxCzzzmjtb);
        dataMap.put("mcxCzzztshb", mcxCzzztshb);
        dataMap.put("mcxCzzzmjhb", mcxCzzzmjhb);

        dataMap.put("lxxCzzzts", lxxCzzzts);
        dataMap.put("lxxCzzzmj", String.format("%.2f", lxxCzzzmj) + "平方米");
        dataMap.put("lxxtqCzzzts", lxxtqCzzzts);
        dataMap.put("lxxtqCzzzmj", lxxtqCzzzmj);
        dataMap.put("lxxsqCzzzts", lxxsqCzzzts);
        dataMap.put("lxxsqCzzzmj", lxxsqCzzzmj);
        dataMap.put("lxxCzzztstb", lxxCzzztstb);
        dataMap.put("lxxCzzzmjtb", lxxCzzzmjtb);
        dataMap.put("lxxCzzztshb", lxxCzzztshb);
        dataMap.put("lxxCzzzmjhb", lxxCzzzmjhb);

        // Quarter keys repeat the year-to-date layout with a jd prefix; the current-quarter area
        // is formatted the same way.
        dataMap.put("jdczzzts", jdczzzts);
        dataMap.put("jdczzzmj", String.format("%.2f", jdczzzmj) + "平方米");
        dataMap.put("jdtqCzzzts", jdtqCzzzts);
        dataMap.put("jdtqCzzzmj", jdtqCzzzmj);
        dataMap.put("jdsqCzzzts", jdsqCzzzts);
        dataMap.put("jdsqCzzzmj", jdsqCzzzmj);
        dataMap.put("jdczzztstb", jdczzztstb);
        dataMap.put("jdczzzmjtb", jdczzzmjtb);
        dataMap.put("jdczzztshb", jdczzztshb);
        dataMap.put("jdczzzmjhb", jdczzzmjhb);

        dataMap.put("jdsbjCzzzts", jdsbjCzzzts);
        dataMap.put("jdsbjCzzzmj", String.format("%.2f", jdsbjCzzzmj) + "平方米");
        dataMap.put("jdsbjtqCzzzts", jdsbjtqCzzzts);
        dataMap.put("jdsbjtqCzzzmj", jdsbjtqCzzzmj);
        dataMap.put("jdsbjsqCzzzts", jdsbjsqCzzzts);
        dataMap.put("jdsbjsqCzzzmj", jdsbjsqCzzzmj);
        dataMap.put("jdsbjCzzztstb", jdsbjCzzztstb);
        dataMap.put("jdsbjCzzzmjtb", jdsbjCzzzmjtb);
        dataMap.put("jdsbjCzzztshb", jdsbjCzzztshb);
        dataMap.put("jdsbjCzzzmjhb", jdsbjCzzzmjhb);

        dataMap.put("jdgyxCzzzts", jdgyxCzzzts);
        dataMap.put("jdgyxCzzzmj", String.format("%.2f", jdgyxCzzzmj) + "平方米");
        dataMap.put("jdgyxtqCzzzts", jdgyxtqCzzzts);
        dataMap.put("jdgyxtqCzzzmj", jdgyxtqCzzzmj);
        dataMap.put("jdgyxsqCzzzts", jdgyxsqCzzzts);
        dataMap.put("jdgyxsqCzzzmj", jdgyxsqCzzzmj);
        dataMap.put("jdgyxCzzztstb", jdgyxCzzztstb);
        dataMap.put("jdgyxCzzzmjtb", jdgyxCzzzmjtb);
        dataMap.put("jdgyxCzzztshb", jdgyxCzzztshb);
        dataMap.put("jdgyxCzzzmjhb", jdgyxCzzzmjhb);

        dataMap.put("jdmcxCzzzts", jdmcxCzzzts);
        dataMap.put("jdmcxCzzzmj", String.format("%.2f", jdmcxCzzzmj) + "平方米");
        dataMap.put("jdmcxtqCzzzts", jdmcxtqCzzzts);
        dataMap.put("jdmcxtqCzzzmj", jdmcxtqCzzzmj);
        dataMap.put("jdmcxsqCzzzts", jdmcxsqCzzzts);
        dataMap.put("jdmcxsqCzzzmj", jdmcxsqCzzzmj);
        dataMap.put("jdmcxCzzztstb", jdmcxCzzztstb);
        dataMap.put("jdmcxCzzzmjtb", jdmcxCzzzmjtb);
        dataMap.put("jdmcxCzzztshb", jdmcxCzzztshb);
        dataMap.put("jdmcxCzzzmjhb", jdmcxCzzzmjhb);

        dataMap.put("jdlxxCzzzts", jdlxxCzzzts);
        dataMap.put("jdlxxCzzzmj", String.format("%.2f", jdlxxCzzzmj) + "平方米");
        dataMap.put("jdlxxtqCzzzts", jdlxxtqCzzzts);
        dataMap.put("jdlxxtqCzzzmj", jdlxxtqCzzzmj);
        dataMap.put("jdlxxsqCzzzts", jdlxxsqCzzzts);
        dataMap.put("jdlxxsqCzzzmj", jdlxxsqCzzzmj);
        dataMap.put("jdlxxCzzztstb", jdlxxCzzztstb);
        dataMap.put("jdlxxCzzzmjtb", jdlxxCzzzmjtb);
        dataMap.put("jdlxxCzzztshb", jdlxxCzzztshb);
        dataMap.put("jdlxxCzzzmjhb", jdlxxCzzzmjhb);
    }
}
