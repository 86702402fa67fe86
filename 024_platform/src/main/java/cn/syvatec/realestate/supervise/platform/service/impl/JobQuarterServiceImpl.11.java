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

@Service
public class JobQuarterServiceImpl implements JobQuarterService {

    /**
     * Compared by exact string equality with the QXDM column of each mapper row. The four codes
     * must be distinct, or rows from one area are counted only under the first matching branch.
     */
    private static String QCQ_QHDM = "341602";
    private static String GYX_QHDM = "341621";
    private static String MCX_QHDM = "341622";
    private static String LXX_QHDM = "341623";

    @Autowired
    private JobQuarterMapper jobQuarterMapper;

    /**
     * Writes two sets of figures into dataMap: year start to quarter end against the same span
     * last year, and the current quarter against the same quarter last year. Each set has a total
     * plus four per-area counts, areas and comparison rates.
     */
    private void handleXzspfzz(Map dataMap, MonthQuery monthQuery) {
        String yearStartMonth = monthQuery.yearStartMonth;
        String nowMonth = monthQuery.nowMonth;
        String lastYearStartMonth = monthQuery.lastYearStartMonth;
        String lastYearMonth1 = monthQuery.lastYearMonth1;
        String lastYearMonth2 = monthQuery.lastYearMonth2;
        String quarterStart = monthQuery.quarterStart;
        String quarterEnd = monthQuery.quarterEnd;
        String lastQuarterMonth = monthQuery.lastQuarterMonth;
        String lastMonthStr = monthQuery.lastMonthStr;


        // All sums start at zero, so an empty or null query result still produces zero figures,
        // and every key is still written to dataMap.
        int xzspfzzts = 0;
        double xzspfzzmj = 0;
        int tqSpfzzts = 0;
        double tqSpfzzmj = 0;
        String xzspfzztstb = "";
        String xzspfzzmjtb = "";
        int xzsbjSpfzzts = 0;
        double xzsbjSpfzzmj = 0;
        int sbjtqSpfzzts = 0;
        double sbjtqSpfzzmj = 0;
        String xzsbjSpfzztstb = "";
        String xzsbjSpfzzmjtb = "";
        int xzgyxSpfzzts = 0;
        double xzgyxSpfzzmj = 0;
        int gyxtqSpfzzts = 0;
        double gyxtqSpfzzmj = 0;
        String xzgyxSpfzztstb = "";
        String xzgyxSpfzzmjtb = "";
        int xzmcxSpfzzts = 0;
        double xzmcxSpfzzmj = 0;
        int mcxtqSpfzzts = 0;
        double mcxtqSpfzzmj = 0;
        String xzmcxSpfzztstb = "";
        String xzmcxSpfzzmjtb = "";
        int xzlxxSpfzzts = 0;
        double xzlxxSpfzzmj = 0;
        int lxxtqSpfzzts = 0;
        double lxxtqSpfzzmj = 0;
        String xzlxxSpfzztstb = "";
        String xzlxxSpfzzmjtb = "";


        int xzjdspfzzts = 0;
        double xzjdspfzzmj = 0;
        int jdtqSpfzzts = 0;
        double jdtqSpfzzmj = 0;
        String xzjdspfzztstb = "";
        String xzjdspfzzmjtb = "";
        int xzjdsbjSpfzzts = 0;
        double xzjdsbjSpfzzmj = 0;
        int jdsbjtqSpfzzts = 0;
        double jdsbjtqSpfzzmj = 0;
        String xzjdsbjSpfzztstb = "";
        String xzjdsbjSpfzzmjtb = "";
        int xzjdgyxSpfzzts = 0;
        double xzjdgyxSpfzzmj = 0;
        int jdgyxtqSpfzzts = 0;
        double jdgyxtqSpfzzmj = 0;
        String xzjdgyxSpfzztstb = "";
        String xzjdgyxSpfzzmjtb = "";
        int xzjdmcxSpfzzts = 0;
        double xzjdmcxSpfzzmj = 0;
        int jdmcxtqSpfzzts = 0;
        double jdmcxtqSpfzzmj = 0;
        String xzjdmcxSpfzztstb = "";
        String xzjdmcxSpfzzmjtb = "";
        int xzjdlxxSpfzzts = 0;
        double xzjdlxxSpfzzmj = 0;
        int jdlxxtqSpfzzts = 0;
        double jdlxxtqSpfzzmj = 0;
        String xzjdlxxSpfzztstb = "";
        String xzjdlxxSpfzzmjtb = "";
        //年初至季末，与上年同期对比
        List<Map<String, Object>> spfdjzlList = jobQuarterMapper.getSumXzspfzzByDate(yearStartMonth + "-01", quarterEnd + "-01");
        // The prior window must be the current window shifted back one year for the comparison to
        // hold. lastYearStartMonth mirrors yearStartMonth and lastYearMonth2 mirrors quarterEnd.
        // lastYearMonth2 is also the end of the prior quarter window, so it feeds both
        // comparisons.
        List<Map<String, Object>> tqspfdjzlList = jobQuarterMapper.getSumXzspfzzByDate(lastYearStartMonth + "-01", lastYearMonth2 + "-01");
        //合并各个区的数据
        if (!CollectionUtils.isEmpty(spfdjzlList)) {
            for (Map<String, Object> map : spfdjzlList) {
                // The cast requires QXDM to be a String or null; any other type throws
                // ClassCastException and aborts the whole method before dataMap is filled.
                String areacode = (String) map.get("QXDM");
                double spfkclmj = CommonUtil.formatObjectToDouble(map.get("spfkclmj"));
                int spfzzdjts = CommonUtil.formatObjectToInteger(map.get("spfzzdjts"));
                // Every row counts toward the overall total, including rows whose area code is
                // blank or not one of the four constants, so the overall total can exceed the sum
                // of the four area totals. Example: rows (341602, 10), (341621, 5) and (null, 3)
                // give an overall count of 18 but area counts of only 10 and 5.
                xzspfzzts += spfzzdjts;
                xzspfzzmj += spfkclmj;

                // Matching is exact and case-sensitive, so a code with surrounding spaces is
                // counted only in the overall total. Repeated rows for the same code are added
                // together, not replaced.
                if (StringUtils.isNotBlank(areacode)) {
                    if (QCQ_QHDM.equals(areacode)) {
                        xzsbjSpfzzts += spfzzdjts;
                        xzsbjSpfzzmj += spfkclmj;
                    } else if (GYX_QHDM.equals(areacode)) {
                        xzgyxSpfzzts += spfzzdjts;
                        xzgyxSpfzzmj += spfkclmj;
                    } else if (MCX_QHDM.equals(areacode)) {
                        xzmcxSpfzzts += spfzzdjts;
                        xzmcxSpfzzmj += spfkclmj;
                    } else if (LXX_QHDM.equals(areacode)) {
                        xzlxxSpfzzts += spfzzdjts;
                        xzlxxSpfzzmj += spfkclmj;
                    }
                }
            }
        }
        // The prior-year pass mirrors the current pass exactly. Any change to area matching or
        // column names must be made in all four loops, or the current and prior figures stop being
        // comparable.
        if (!CollectionUtils.isEmpty(tqspfdjzlList)) {
            for (Map<String, Object> map : tqspfdjzlList) {
                String areacode = (String) map.get("QXDM");
                double spfkclmj = CommonUtil.formatObjectToDouble(map.get("spfkclmj"));
                int spfzzdjts = CommonUtil.formatObjectToInteger(map.get("spfzzdjts"));
                tqSpfzzts += spfzzdjts;
                tqSpfzzmj += spfkclmj;

                if (StringUtils.isNotBlank(areacode)) {
                    if (QCQ_QHDM.equals(areacode)) {
                        sbjtqSpfzzts += spfzzdjts;
                        sbjtqSpfzzmj += spfkclmj;
                    } else if (GYX_QHDM.equals(areacode)) {
                        gyxtqSpfzzts += spfzzdjts;
                        gyxtqSpfzzmj += spfkclmj;
                    } else if (MCX_QHDM.equals(areacode)) {
                        mcxtqSpfzzts += spfzzdjts;
                        mcxtqSpfzzmj += spfkclmj;
                    } else if (LXX_QHDM.equals(areacode)) {
                        lxxtqSpfzzts += spfzzdjts;
                        lxxtqSpfzzmj += spfkclmj;
                    }
                }
            }
        }
        // Each rate is computed from the current figure first and the prior-period figure second;
        // swapping the arguments reverses the comparison. Counts use the int form and areas the
        // double form.
        xzspfzztstb = QuartzDateUtil.countYoy(xzspfzzts, tqSpfzzts);
        xzspfzzmjtb = QuartzDateUtil.countYoy(xzspfzzmj, tqSpfzzmj);
        xzsbjSpfzztstb = QuartzDateUtil.countYoy(xzsbjSpfzzts, sbjtqSpfzzts);
        xzsbjSpfzzmjtb = QuartzDateUtil.countYoy(xzsbjSpfzzmj, sbjtqSpfzzmj);
        xzgyxSpfzztstb = QuartzDateUtil.countYoy(xzgyxSpfzzts, gyxtqSpfzzts);
        xzgyxSpfzzmjtb = QuartzDateUtil.countYoy(xzgyxSpfzzmj, gyxtqSpfzzmj);
        xzmcxSpfzztstb = QuartzDateUtil.countYoy(xzmcxSpfzzts, mcxtqSpfzzts);
        xzmcxSpfzzmjtb = QuartzDateUtil.countYoy(xzmcxSpfzzmj, mcxtqSpfzzmj);
        xzlxxSpfzztstb = QuartzDateUtil.countYoy(xzlxxSpfzzts, lxxtqSpfzzts);
        xzlxxSpfzzmjtb = QuartzDateUtil.countYoy(xzlxxSpfzzmj, lxxtqSpfzzmj);

        //本季度，与上年同季度对比
        List<Map<String, Object>> jdspfdjzlList = jobQuarterMapper.getSumXzspfzzByDate(quarterStart + "-01", quarterEnd + "-01");
        // lastYearMonth1 must mirror quarterStart one year back; if it does not, the quarter
        // figures are compared against a window of a different length.
        List<Map<String, Object>> jdtqspfdjzlList = jobQuarterMapper.getSumXzspfzzByDate(lastYearMonth1 + "-01", lastYearMonth2 + "-01");
        //合并各个区的数据
        if (!CollectionUtils.isEmpty(jdspfdjzlList)) {
            for (Map<String, Object> map : jdspfdjzlList) {
                String areacode = (String) map.get("QXDM");
                double spfkclmj = CommonUtil.formatObjectToDouble(map.get("spfkclmj"));
                int spfzzdjts = CommonUtil.formatObjectToInteger(map.get("spfzzdjts"));
                xzjdspfzzts += spfzzdjts;
                xzjdspfzzmj += spfkclmj;

                if (StringUtils.isNotBlank(areacode)) {
                    if (QCQ_QHDM.equals(areacode)) {
                        xzjdsbjSpfzzts += spfzzdjts;
                        xzjdsbjSpfzzmj += spfkclmj;
                    } else if (GYX_QHDM.equals(areacode)) {
                        xzjdgyxSpfzzts += spfzzdjts;
                        xzjdgyxSpfzzmj += spfkclmj;
                    } else if (MCX_QHDM.equals(areacode)) {
                        xzjdmcxSpfzzts += spfzzdjts;
                        xzjdmcxSpfzzmj += spfkclmj;
                    } else if (LXX_QHDM.equals(areacode)) {
                        xzjdlxxSpfzzts += spfzzdjts;
                        xzjdlxxSpfzzmj += spfkclmj;
                    }
                }
            }
        }
        if (!CollectionUtils.isEmpty(jdtqspfdjzlList)) {
            for (Map<String, Object> map : jdtqspfdjzlList) {
                String areacode = (String) map.get("QXDM");
                double spfkclmj = CommonUtil.formatObjectToDouble(map.get("spfkclmj"));
                int spfzzdjts = CommonUtil.formatObjectToInteger(map.get("spfzzdjts"));
                jdtqSpfzzts += spfzzdjts;
                jdtqSpfzzmj += spfkclmj;

                if (StringUtils.isNotBlank(areacode)) {
                    if (QCQ_QHDM.equals(areacode)) {
                        jdsbjtqSpfzzts += spfzzdjts;
                        jdsbjtqSpfzzmj += spfkclmj;
                    } else if (GYX_QHDM.equals(areacode)) {
                        jdgyxtqSpfzzts += spfzzdjts;
                        jdgyxtqSpfzzmj += spfkclmj;
                    } else if (MCX_QHDM.equals(areacode)) {
                        jdmcxtqSpfzzts += spfzzdjts;
                        jdmcxtqSpfzzmj += spfkclmj;
                    } else if (LXX_QHDM.equals(areacode)) {
                        jdlxxtqSpfzzts += spfzzdjts;
                        jdlxxtqSpfzzmj += spfkclmj;
                    }
                }
            }
        }
        xzjdspfzztstb = QuartzDateUtil.countYoy(xzjdspfzzts, jdtqSpfzzts);
        xzjdspfzzmjtb = QuartzDateUtil.countYoy(xzjdspfzzmj, jdtqSpfzzmj);
        xzjdsbjSpfzztstb = QuartzDateUtil.countYoy(xzjdsbjSpfzzts, jdsbjtqSpfzzts);
        xzjdsbjSpfzzmjtb = QuartzDateUtil.countYoy(xzjdsbjSpfzzmj, jdsbjtqSpfzzmj);
        xzjdgyxSpfzztstb = QuartzDateUtil.countYoy(xzjdgyxSpfzzts, jdgyxtqSpfzzts);
        xzjdgyxSpfzzmjtb = QuartzDateUtil.countYoy(xzjdgyxSpfzzmj, jdgyxtqSpfzzmj);
        xzjdmcxSpfzztstb = QuartzDateUtil.countYoy(xzjdmcxSpfzzts, jdmcxtqSpfzzts);
        xzjdmcxSpfzzmjtb = QuartzDateUtil.countYoy(xzjdmcxSpfzzmj, jdmcxtqSpfzzmj);
        xzjdlxxSpfzztstb = QuartzDateUtil.countYoy(xzjdlxxSpfzzts, jdlxxtqSpfzzts);
        xzjdlxxSpfzzmjtb = QuartzDateUtil.countYoy(xzjdlxxSpfzzmj, jdlxxtqSpfzzmj);


        // Each key repeats its variable name. Renaming one changes the entry a reader of dataMap
        // sees, and put replaces any value the caller already stored under that key.
        dataMap.put("xzspfzzts", xzspfzzts);
        dataMap.put("xzspfzzmj", xzspfzzmj);
        dataMap.put("tqSpfzzts", tqSpfzzts);
        dataMap.put("tqSpfzzmj", tqSpfzzmj);
        dataMap.put("xzspfzztstb", xzspfzztstb);
        dataMap.put("xzspfzzmjtb", xzspfzzmjtb);
        dataMap.put("xzsbjSpfzzts", xzsbjSpfzzts);
        dataMap.put("xzsbjSpfzzmj", xzsbjSpfzzmj);
        dataMap.put("sbjtqSpfzzts", sbjtqSpfzzts);
        dataMap.put("sbjtqSpfzzmj", sbjtqSpfzzmj);
        dataMap.put("xzsbjSpfzztstb", xzsbjSpfzztstb);
        dataMap.put("xzsbjSpfzzmjtb", xzsbjSpfzzmjtb);
        dataMap.put("xzgyxSpfzzts", xzgyxSpfzzts);
        dataMap.put("xzgyxSpfzzmj", xzgyxSpfzzmj);
        dataMap.put("gyxtqSpfzzts", gyxtqSpfzzts);
        dataMap.put("gyxtqSpfzzmj", gyxtqSpfzzmj);
        dataMap.put("xzgyxSpfzztstb", xzgyxSpfzztstb);
        dataMap.put("xzgyxSpfzzmjtb", xzgyxSpfzzmjtb);
        dataMap.put("xzmcxSpfzzts", xzmcxSpfzzts);
        dataMap.put("xzmcxSpfzzmj", xzmcxSpfzzmj);
        dataMap.put("mcxtqSpfzzts", mcxtqSpfzzts);
        dataMap.put("mcxtqSpfzzmj", mcxtqSpfzzmj);
        dataMap.put("xzmcxSpfzztstb", xzmcxSpfzztstb);
        dataMap.put("xzmcxSpfzzmjtb", xzmcxSpfzzmjtb);

        dataMap.put("xzlxxSpfzzts", xzlxxSpfzzts);
        dataMap.put("xzlxxSpfzzmj", xzlxxSpfzzmj);
        dataMap.put("lxxtqSpfzzts", lxxtqSpfzzts);
        dataMap.put("lxxtqSpfzzmj", lxxtqSpfzzmj);
        dataMap.put("xzlxxSpfzztstb", xzlxxSpfzztstb);
        dataMap.put("xzlxxSpfzzmjtb", xzlxxSpfzzmjtb);

        dataMap.put("xzjdspfzzts", xzjdspfzzts);
        dataMap.put("xzjdspfzzmj", xzjdspfzzmj);
        dataMap.put("jdtqSpfzzts", jdtqSpfzzts);
        dataMap.put("jdtqSpfzzmj", jdtqSpfzzmj);
        dataMap.put("xzjdspfzztstb", xzjdspfzztstb);
        dataMap.put("xzjdspfzzmjtb", xzjdspfzzmjtb);
        dataMap.put("xzjdsbjSpfzzts", xzjdsbjSpfzzts);
        dataMap.put("xzjdsbjSpfzzmj", xzjdsbjSpfzzmj);
        dataMap.put("jdsbjtqSpfzzts", jdsbjtqSpfzzts);
        dataMap.put("jdsbjtqSpfzzmj", jdsbjtqSpfzzmj);
        dataMap.put("xzjdsbjSpfzztstb", xzjdsbjSpfzztstb);
        dataMap.put("xzjdsbjSpfzzmjtb", xzjdsbjSpfzzmjtb);
        dataMap.put("xzjdgyxSpfzzts", xzjdgyxSpfzzts);
        dataMap.put("xzjdgyxSpfzzmj", xzjdgyxSpfzzmj);
        dataMap.put("jdgyxtqSpfzzts", jdgyxtqSpfzzts);
        dataMap.put("jdgyxtqSpfzzmj", jdgyxtqSpfzzmj);
        dataMap.put("xzjdgyxSpfzztstb", xzjdgyxSpfzztstb);
        dataMap.put("xzjdgyxSpfzzmjtb", xzjdgyxSpfzzmjtb);
        dataMap.put("xzjdmcxSpfzzts", xzjdmcxSpfzzts);
        dataMap.put("xzjdmcxSpfzzmj", xzjdmcxSpfzzmj);
        dataMap.put("jdmcxtqSpfzzts", jdmcxtqSpfzzts);
        dataMap.put("jdmcxtqSpfzzmj", jdmcxtqSpfzzmj);
        dataMap.put("xzjdmcxSpfzztstb", xzjdmcxSpfzztstb);
        dataMap.put("xzjdmcxSpfzzmjtb", xzjdmcxSpfzzmjtb);

        dataMap.put("xzjdlxxSpfzzts", xzjdlxxSpfzzts);
        dataMap.put("xzjdlxxSpfzzmj", xzjdlxxSpfzzmj);
        dataMap.put("jdlxxtqSpfzzts", jdlxxtqSpfzzts);
        dataMap.put("jdlxxtqSpfzzmj", jdlxxtqSpfzzmj);
        dataMap.put("xzjdlxxSpfzztstb", xzjdlxxSpfzztstb);
        dataMap.put("xzjdlxxSpfzzmjtb", xzjdlxxSpfzzmjtb);


    }
}
