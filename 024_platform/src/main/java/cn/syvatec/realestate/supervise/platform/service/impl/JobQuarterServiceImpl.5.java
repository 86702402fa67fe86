package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.platform.dao.JobQuarterDyrzMapper;
import cn.syvatec.realestate.supervise.platform.service.JobQuarterService;
import cn.syvatec.realestate.supervise.platform.utils.QuartzDateUtil;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring service that fills a report map with mortgage counts and amounts for four districts and
 * their totals for one quarter. Every figure comes from getDyZdxx on the mapper below.
 */
@Service
public class JobQuarterServiceImpl implements JobQuarterService {

    /**
     * Each call covers one district, one type code and one period. A full run therefore makes 36
     * calls: 4 districts times 3 type codes times 3 periods.
     */
    @Autowired
    private JobQuarterDyrzMapper jobQuarterDyrzMapper;

    /**
     * District codes go in as the last argument of getDyZdxx. Each code drives one block of three
     * type codes. Its results land under the key prefix sbj in dataMap.
     */
    private static String QCQ_QHDM = "341602";

    /**
     * Results for this code land under the key prefix gyx.
     */
    private static String GYX_QHDM = "341621";

    /**
     * Results for this code land under the key prefix mcx.
     */
    private static String MCX_QHDM = "341622";

    /**
     * Results for this code land under the key prefix lxx.
     */
    private static String LXX_QHDM = "341623";

    /**
     * 按区县统计本季度抵押数量、金额及其同比、环比，并汇总合计，结果写入 dataMap
     */
    private void handleDyzdTableXx(Map dataMap, MonthQuery monthQuery) {
        //本期：quarterStart至quarterEnd；同比基数：去年同季度；环比基数：上季度
        String yearMonth = monthQuery.yearStartMonth;
        String quarterEnd = monthQuery.quarterEnd;
        // quarterStart also closes the previous-quarter range used for every Hb value below.
        String quarterStart = monthQuery.quarterStart;
        // lastYearMonth1 and lastYearMonth2 bound the year-on-year base period. The local names
        // differ from the fields they read, so follow the field when changing this.
        String lastTheLastYearCurrentQuarter = monthQuery.lastYearMonth1;
        String lastYearCurrentQuarterEnd = monthQuery.lastYearMonth2;
        // Only a start is read for the previous quarter, because its end is quarterStart.
        String lastQuarterStart = monthQuery.lastQuarterMonth;

        //合计的本期数量与金额，以及同比、环比基数（只计入去年同期数量大于0的区县）
        int bzTableZzyddysl = 0;
        // Each group of six holds the totals for one type code: current count and amount,
        // year-on-year base count and amount, and previous-quarter base count and amount. This
        // group is for type code "07".
        double bzTableZzyddyje = 0;
        double bzqnTableZzyddyje = 0;
        double bzsjdTableZzyddyje = 0;
        int bzqnTableZzyddysl = 0;
        int bzsjdTableZzyddysl = 0;


        // The same six totals, for type code "05".
        int bzTableSfyddysl = 0;
        double bzTableSfyddyje = 0;
        double bzqnTableSfyddyje = 0;
        double bzSjdTableSfyddyje = 0;
        int bzqnTableSfyddysl = 0;
        int bzSjdTableSfyddysl = 0;


        // The same six totals, for type code "06".
        int bzTableGkccdysl = 0;
        double bzTableGkccdyje = 0;
        double bzqnTableGkccdyje = 0;
        double bzSjdTableGkccdyje = 0;
        int bzqnTableGkccdysl = 0;
        int bzSjdTableGkccdysl = 0;


        //本期统计
        Map<String, Object> sbjTableZzydZdxxMap = jobQuarterDyrzMapper
                .getDyZdxx(quarterStart, quarterEnd, "07", QCQ_QHDM);
        //同比基数
        Map<String, Object> sbjqnTableZzydzdxxMap = jobQuarterDyrzMapper
                .getDyZdxx(lastTheLastYearCurrentQuarter, lastYearCurrentQuarterEnd, "07", QCQ_QHDM);

        //环比基数
        Map<String, Object> sbjSjdTableZzydzdxxMap = jobQuarterDyrzMapper
                .getDyZdxx(lastQuarterStart, quarterStart, "07", QCQ_QHDM);
        // ZDSL and DYJE are the keys read from every mapper result. A null result map throws
        // NullPointerException at the first get.
        int sbjTableZzyddysl = CommonUtil.formatObjectToInteger(sbjTableZzydZdxxMap.get("ZDSL"));
        //本期数量
        double sbjTableZzyddyje = CommonUtil.formatObjectToDouble(sbjTableZzydZdxxMap.get("DYJE"));
        //本期抵押金额
        dataMap.put("sbjTableZzyddysl", sbjTableZzyddysl);
        // dataMap is filled in place, and put replaces any entry already stored under these keys.
        dataMap.put("sbjTableZzyddyje", sbjTableZzyddyje);
        // countYoy takes the current value first and the base second. The next put uses the same
        // helper against the previous quarter; only the base changes.
        dataMap.put("sbjTableZzyddyjeTb", QuartzDateUtil.countYoy(sbjTableZzyddyje, CommonUtil.formatObjectToDouble(sbjqnTableZzydzdxxMap.get("DYJE"))));
        //抵押金额同比
        dataMap.put("sbjTableZzyddyjeHb", QuartzDateUtil.countYoy(sbjTableZzyddyje, CommonUtil.formatObjectToDouble(sbjSjdTableZzydzdxxMap.get("DYJE"))));
        //抵押金额环比
        int sbjqnTableZzyddysl = CommonUtil.formatObjectToInteger(sbjqnTableZzydzdxxMap.get("ZDSL"));
        //同比数量基数
        int sbjSjdTableZzyddysl = CommonUtil.formatObjectToInteger(sbjSjdTableZzydzdxxMap.get("ZDSL"));
        //环比数量基数
        dataMap.put("sbjTableZzyddyslTb", QuartzDateUtil.countYoy(sbjTableZzyddysl, sbjqnTableZzyddysl));
        // Keys ending in Tb hold the comparison with the same quarter last year, and keys ending
        // in Hb the comparison with the previous quarter. Every district and total key follows
        // this pattern.
        dataMap.put("sbjTableZzyddyslHb", QuartzDateUtil.countYoy(sbjTableZzyddysl, sbjSjdTableZzyddysl));
        // A district joins the totals only when its count for the same quarter last year is above
        // zero. When it joins, its current figures and both base figures are added, so the totals
        // and their bases cover the same districts. Example: 10 now against 5 last year here, and
        // 4 now against 0 elsewhere, gives a total of 10 against a base of 5, not 14 against 5.
        if (sbjqnTableZzyddysl > 0) {
            bzTableZzyddysl += sbjTableZzyddysl;
            bzTableZzyddyje += sbjTableZzyddyje;
            // Amounts are admitted by the count check, not by the amount. A district with a
            // positive count but a zero amount last year still adds its amounts.
            bzqnTableZzyddyje += CommonUtil.formatObjectToDouble(sbjqnTableZzydzdxxMap.get("DYJE"));
            bzsjdTableZzyddyje += CommonUtil.formatObjectToDouble(sbjSjdTableZzydzdxxMap.get("DYJE"));
            bzqnTableZzyddysl += sbjqnTableZzyddysl;
            // The previous-quarter base is added even when it is zero, because the gate looks only
            // at last year.
            bzsjdTableZzyddysl += sbjSjdTableZzyddysl;
        }


        //本期统计
        Map<String, Object> sbjTableSfydZdxxMap = jobQuarterDyrzMapper
                .getDyZdxx(quarterStart, quarterEnd, "05", QCQ_QHDM);
        //同比基数
        Map<String, Object> sbjqnTableSfydzdxxMap = jobQuarterDyrzMapper
                .getDyZdxx(lastTheLastYearCurrentQuarter, lastYearCurrentQuarterEnd, "05", QCQ_QHDM);

        //环比基数
        Map<String, Object> sbjSjdTableSfydzdxxMap = jobQuarterDyrzMapper
                .getDyZdxx(lastQuarterStart, quarterStart, "05", QCQ_QHDM);
        //本期数量
        int sbjTableSfyddysl = CommonUtil.formatObjectToInteger(sbjTableSfydZdxxMap.get("ZDSL"));
        //本期抵押金额
        double sbjTableSfyddyje = CommonUtil.formatObjectToDouble(sbjTableSfydZdxxMap.get("DYJE"));
        dataMap.put("sbjTableSfyddysl", sbjTableSfyddysl);
        dataMap.put("sbjTableSfyddyje", sbjTableSfyddyje);
        //抵押金额同比
        dataMap.put("sbjTableSfyddyjeTb", QuartzDateUtil.countYoy(sbjTableSfyddyje, CommonUtil.formatObjectToDouble(sbjqnTableSfydzdxxMap.get("DYJE"))));
        //抵押金额环比
        dataMap.put("sbjTableSfyddyjeHb", QuartzDateUtil.countYoy(sbjTableSfyddyje, CommonUtil.formatObjectToDouble(sbjSjdTableSfydzdxxMap.get("DYJE"))));
        dataMap.put("sbjTableSfyddyslTb", QuartzDateUtil.countYoy(sbjTableSfyddysl, CommonUtil.formatObjectToInteger(sbjqnTableSfydzdxxMap.get("ZDSL"))));
        dataMap.put("sbjTableSfyddyslHb", QuartzDateUtil.countYoy(sbjTableSfyddysl, CommonUtil.formatObjectToInteger(sbjSjdTableSfydzdxxMap.get("ZDSL"))));
        // This is the same gate as the block above, but it reads ZDSL again instead of keeping it
        // in a local variable.
        if (CommonUtil.formatObjectToInteger(sbjqnTableSfydzdxxMap.get("ZDSL")) > 0) {
            bzTableSfyddysl += sbjTableSfyddysl;
            bzTableSfyddyje += sbjTableSfyddyje;
            bzqnTableSfyddyje += CommonUtil.formatObjectToDouble(sbjqnTableSfydzdxxMap.get("DYJE"));
            bzSjdTableSfyddyje += CommonUtil.formatObjectToDouble(sbjSjdTableSfydzdxxMap.get("DYJE"));
            // The count is read through formatObjectToDouble here. Compound assignment narrows the
            // double back to int, dropping any fraction, and the same happens in every "05" total
            // block.
            bzqnTableSfyddysl += CommonUtil.formatObjectToDouble(sbjqnTableSfydzdxxMap.get("ZDSL"));
            bzSjdTableSfyddysl += CommonUtil.formatObjectToDouble(sbjSjdTableSfydzdxxMap.get("ZDSL"));
        }


        //本期统计
        Map<String, Object> sbjTableGkccZdxxMap = jobQuarterDyrzMapper
                .getDyZdxx(quarterStart, quarterEnd, "06", QCQ_QHDM);
        //同比基数
        Map<String, Object> sbjqnTableGkcczdxxMap = jobQuarterDyrzMapper
                .getDyZdxx(lastTheLastYearCurrentQuarter, lastYearCurrentQuarterEnd, "06", QCQ_QHDM);

        //环比基数
        Map<String, Object> sbjSjdTableGkcczdxxMap = jobQuarterDyrzMapper
                .getDyZdxx(lastQuarterStart, quarterStart, "06", QCQ_QHDM);
        //本期数量
        int sbjTableGkccdysl = CommonUtil.formatObjectToInteger(sbjTableGkccZdxxMap.get("ZDSL"));
        //本期抵押金额
        double sbjTableGkccdyje = CommonUtil.formatObjectToDouble(sbjTableGkccZdxxMap.get("DYJE"));
        dataMap.put("sbjTableGkccdysl", sbjTableGkccdysl);
        dataMap.put("sbjTableGkccdyje", sbjTableGkccdyje);
        //抵押金额同比
        dataMap.put("sbjTableGkccdyjeTb", QuartzDateUtil.countYoy(sbjTableGkccdyje, CommonUtil.formatObjectToDouble(sbjqnTableGkcczdxxMap.get("DYJE"))));
        //抵押金额环比
        dataMap.put("sbjTableGkccdyjeHb", QuartzDateUtil.countYoy(sbjTableGkccdyje, CommonUtil.formatObjectToDouble(sbjSjdTableGkcczdxxMap.get("DYJE"))));
        dataMap.put("sbjTableGkccdyslTb", QuartzDateUtil.countYoy(sbjTableGkccdysl, CommonUtil.formatObjectToInteger(sbjqnTableGkcczdxxMap.get("ZDSL"))));
        dataMap.put("sbjTableGkccdyslHb", QuartzDateUtil.countYoy(sbjTableGkccdysl, CommonUtil.formatObjectToInteger(sbjSjdTableGkcczdxxMap.get("ZDSL"))));
        // Same gate for type code "06". Its counts are added through formatObjectToInteger, as in
        // the "07" blocks.
        if (CommonUtil.formatObjectToInteger(sbjqnTableGkcczdxxMap.get("ZDSL")) > 0) {
            bzTableGkccdysl += sbjTableGkccdysl;
            bzTableGkccdyje += sbjTableGkccdyje;
            bzqnTableGkccdyje += CommonUtil.formatObjectToDouble(sbjqnTableGkcczdxxMap.get("DYJE"));
            bzSjdTableGkccdyje += CommonUtil.formatObjectToDouble(sbjSjdTableGkcczdxxMap.get("DYJE"));
            bzqnTableGkccdysl += CommonUtil.formatObjectToInteger(sbjqnTableGkcczdxxMap.get("ZDSL"));
            bzSjdTableGkccdysl += CommonUtil.formatObjectToInteger(sbjSjdTableGkcczdxxMap.get("ZDSL"));
        }

        /////////////////////////////////////////////////////GYX_QHDM/////////////////////////////////////////////////////////////////////////
        //本期统计
        Map<String, Object> gyxTableZzydZdxxMap = jobQuarterDyrzMapper
                .getDyZdxx(quarterStart, quarterEnd, "07", GYX_QHDM);

        //去年同比基数
        Map<String, Object> gyxqnTableZzydzdxxMap = jobQuarterDyrzMapper
                .getDyZdxx(lastTheLastYearCurrentQuarter, lastYearCurrentQuarterEnd, "07", GYX_QHDM);

        //上季度环比基数
        Map<String, Object> gyxSjdTableZzydzdxxMap = jobQuarterDyrzMapper
                .getDyZdxx(lastQuarterStart, quarterStart, "07", GYX_QHDM);

        // This block repeats the sbj layout for the next district code, with keys prefixed gyx.
        int gyxTableZzyddysl = CommonUtil.formatObjectToInteger(gyxTableZzydZdxxMap.get("ZDSL"));
        double gyxTableZzyddyje = CommonUtil.formatObjectToDouble(gyxTableZzydZdxxMap.get("DYJE"));
        dataMap.put("gyxTableZzyddysl", gyxTableZzyddysl);
        dataMap.put("gyxTableZzyddyje", gyxTableZzyddyje);
        //抵押金额同比
        dataMap.put("gyxTableZzyddyjeTb", QuartzDateUtil.countYoy(gyxTableZzyddyje, CommonUtil.formatObjectToDouble(gyxqnTableZzydzdxxMap.get("DYJE"))));
        //抵押金额环比
        dataMap.put("gyxTableZzyddyjeHb", QuartzDateUtil.countYoy(gyxTableZzyddyje, CommonUtil.formatObjectToDouble(gyxSjdTableZzydzdxxMap.get("DYJE"))));
        dataMap.put("gyxTableZzyddyslTb", QuartzDateUtil.countYoy(gyxTableZzyddysl, CommonUtil.formatObjectToInteger(gyxqnTableZzydzdxxMap.get("ZDSL"))));
        dataMap.put("gyxTableZzyddyslHb", QuartzDateUtil.countYoy(gyxTableZzyddysl, CommonUtil.formatObjectToInteger(gyxSjdTableZzydzdxxMap.get("ZDSL"))));
        // Same last-year gate. This district's figures feed the same totals as every other
        // district with the same type code.
        if (CommonUtil.formatObjectToInteger(gyxqnTableZzydzdxxMap.get("ZDSL")) > 0) {
            bzTableZzyddysl += gyxTableZzyddysl;
            bzTableZzyddyje += gyxTableZzyddyje;
            bzqnTableZzyddyje += CommonUtil.formatObjectToDouble(gyxqnTableZzydzdxxMap.get("DYJE"));
            bzsjdTableZzyddyje += CommonUtil.formatObjectToDouble(gyxSjdTableZzydzdxxMap.get("DYJE"));
            bzqnTableZzyddysl += CommonUtil.formatObjectToInteger(gyxqnTableZzydzdxxMap.get("ZDSL"));
            bzsjdTableZzyddysl += CommonUtil.formatObjectToInteger(gyxSjdTableZzydzdxxMap.get("ZDSL"));
        }


        //本期统计
        Map<String, Object> gyxTableSfydZdxxMap = jobQuarterDyrzMapper
                .getDyZdxx(quarterStart, quarterEnd, "05", GYX_QHDM);

        //去年同比基数
        Map<String, Object> gyxqnTableSfydzdxxMap = jobQuarterDyrzMapper
                .getDyZdxx(lastTheLastYearCurrentQuarter, lastYearCurrentQuarterEnd, "05", GYX_QHDM);

        //上季度环比基数
        Map<String, Object> gyxSjdTableSfydzdxxMap = jobQuarterDyrzMapper
                .getDyZdxx(lastQuarterStart, quarterStart, "05", GYX_QHDM);

        int gyxTableSfyddysl = CommonUtil.formatObjectToInteger(gyxTableSfydZdxxMap.get("ZDSL"));
        double gyxTableSfyddyje = CommonUtil.formatObjectToDouble(gyxTableSfydZdxxMap.get("DYJE"));
        dataMap.put("gyxTableSfyddysl", gyxTableSfyddysl);
        dataMap.put("gyxTableSfyddyje", gyxTableSfyddyje);
        //抵押金额同比
        dataMap.put("gyxTableSfyddyjeTb", QuartzDateUtil.countYoy(gyxTableSfyddyje, CommonUtil.formatObjectToDouble(gyxqnTableSfydzdxxMap.get("DYJE"))));
        //抵押金额环比
        dataMap.put("gyxTableSfyddyjeHb", QuartzDateUtil.countYoy(gyxTableSfyddyje, CommonUtil.formatObjectToDouble(gyxSjdTableSfydzdxxMap.get("DYJE"))));
        dataMap.put("gyxTableSfyddyslTb", QuartzDateUtil.countYoy(gyxTableSfyddysl, CommonUtil.formatObjectToInteger(gyxqnTableSfydzdxxMap.get("ZDSL"))));
        dataMap.put("gyxTableSfyddyslHb", QuartzDateUtil.countYoy(gyxTableSfyddysl, CommonUtil.formatObjectToInteger(gyxSjdTableSfydzdxxMap.get("ZDSL"))));
        if (CommonUtil.formatObjectToInteger(gyxqnTableSfydzdxxMap.get("ZDSL")) > 0) {
            bzTableSfyddysl += gyxTableSfyddysl;
            bzTableSfyddyje += gyxTableSfyddyje;
            bzqnTableSfyddyje += CommonUtil.formatObjectToDouble(gyxqnTableSfydzdxxMap.get("DYJE"));
            bzSjdTableSfyddyje += CommonUtil.formatObjectToDouble(gyxSjdTableSfydzdxxMap.get("DYJE"));
            // Same narrowing from double to int as in the first "05" block.
            bzqnTableSfyddysl += CommonUtil.formatObjectToDouble(gyxqnTableSfydzdxxMap.get("ZDSL"));
            bzSjdTableSfyddysl += CommonUtil.formatObjectToDouble(gyxSjdTableSfydzdxxMap.get("ZDSL"));
        }


        //本期统计
        Map<String, Object> gyxTableGkccZdxxMap = jobQuarterDyrzMapper
                .getDyZdxx(quarterStart, quarterEnd, "06", GYX_QHDM);

        //去年基数
        Map<String, Object> gyxqnTableGkcczdxxMap = jobQuarterDyrzMapper
                .getDyZdxx(lastTheLastYearCurrentQuarter, lastYearCurrentQuarterEnd, "06", GYX_QHDM);

        //上季度基数
        Map<String, Object> gyxSjdTableGkcczdxxMap = jobQuarterDyrzMapper
                .getDyZdxx(lastQuarterStart, quarterStart, "06", GYX_QHDM);

        int gyxTableGkccdysl = CommonUtil.formatObjectToInteger(gyxTableGkccZdxxMap.get("ZDSL"));

        double gyxTableGkccdyje = CommonUtil.formatObjectToDouble(gyxTableGkccZdxxMap.get("DYJE"));

        dataMap.put("gyxTableGkccdysl", gyxTableGkccdysl);
        dataMap.put("gyxTableGkccdyje", gyxTableGkccdyje);
        //抵押金额同比
        dataMap.put("gyxTableGkccdyjeTb", QuartzDateUtil.countYoy(gyxTableGkccdyje, CommonUtil.formatObjectToDouble(gyxqnTableGkcczdxxMap.get("DYJE"))));
        //抵押金额环比
        dataMap.put("gyxTableGkccdyjeHb", QuartzDateUtil.countYoy(gyxTableGkccdyje, CommonUtil.formatObjectToDouble(gyxSjdTableGkcczdxxMap.get("DYJE"))));
        dataMap.put("gyxTableGkccdyslTb", QuartzDateUtil.countYoy(gyxTableGkccdysl, CommonUtil.formatObjectToInteger(gyxqnTableGkcczdxxMap.get("ZDSL"))));
        dataMap.put("gyxTableGkccdyslHb", QuartzDateUtil.countYoy(gyxTableGkccdysl, CommonUtil.formatObjectToInteger(gyxSjdTableGkcczdxxMap.get("ZDSL"))));
        if (CommonUtil.formatObjectToInteger(gyxqnTableGkcczdxxMap.get("ZDSL")) > 0) {
            bzTableGkccdysl += gyxTableGkccdysl;
            bzTableGkccdyje += gyxTableGkccdyje;
            bzqnTableGkccdyje += CommonUtil.formatObjectToDouble(gyxqnTableGkcczdxxMap.get("DYJE"));
            bzSjdTableGkccdyje += CommonUtil.formatObjectToDouble(gyxSjdTableGkcczdxxMap.get("DYJE"));
            bzqnTableGkccdysl += CommonUtil.formatObjectToInteger(gyxqnTableGkcczdxxMap.get("ZDSL"));
            bzSjdTableGkccdysl += CommonUtil.formatObjectToInteger(gyxSjdTableGkcczdxxMap.get("ZDSL"));
        }

        ////////////////////////////////////////////////////////////MCX_QHDM////////////////////////////////////////////
        //本期统计
        Map<String, Object> mcxTableZzydZdxxMap = jobQuarterDyrzMapper
                .getDyZdxx(quarterStart, quarterEnd, "07", MCX_QHDM);

        //去年同比基数
        Map<String, Object> mcxqnTableZzydzdxxMap = jobQuarterDyrzMapper
                .getDyZdxx(lastTheLastYearCurrentQuarter, lastYearCurrentQuarterEnd, "07", MCX_QHDM);

        //上季度环比基数
        Map<String, Object> mcxSjdTableZzydzdxxMap = jobQuarterDyrzMapper
                .getDyZdxx(lastQuarterStart, quarterStart, "07", MCX_QHDM);

        // This block repeats the layout for the third district code, with keys prefixed mcx.
        int mcxTableZzyddysl = CommonUtil.formatObjectToInteger(mcxTableZzydZdxxMap.get("ZDSL"));
        double mcxTableZzyddyje = CommonUtil.formatObjectToDouble(mcxTableZzydZdxxMap.get("DYJE"));
        dataMap.put("mcxTableZzyddysl", mcxTableZzyddysl);
        dataMap.put("mcxTableZzyddyje", mcxTableZzyddyje);
        //抵押金额同比
        dataMap.put("mcxTableZzyddyjeTb", QuartzDateUtil.countYoy(mcxTableZzyddyje, CommonUtil.formatObjectToDouble(mcxqnTableZzydzdxxMap.get("DYJE"))));
        //抵押金额环比
        dataMap.put("mcxTableZzyddyjeHb", QuartzDateUtil.countYoy(mcxTableZzyddyje, CommonUtil.formatObjectToDouble(mcxSjdTableZzydzdxxMap.get("DYJE"))));
        dataMap.put("mcxTableZzyddyslTb", QuartzDateUtil.countYoy(mcxTableZzyddysl, CommonUtil.formatObjectToInteger(mcxqnTableZzydzdxxMap.get("ZDSL"))));
        dataMap.put("mcxTableZzyddyslHb", QuartzDateUtil.countYoy(mcxTableZzyddysl, CommonUtil.formatObjectToInteger(mcxSjdTableZzydzdxxMap.get("ZDSL"))));
        // Same last-year gate for this district's "07" figures.
        if (CommonUtil.formatObjectToInteger(mcxqnTableZzydzdxxMap.get("ZDSL")) > 0) {
            bzTableZzyddysl += mcxTableZzyddysl;
            bzTableZzyddyje += mcxTableZzyddyje;
            bzqnTableZzyddyje += CommonUtil.formatObjectToDouble(mcxqnTableZzydzdxxMap.get("DYJE"));
            bzsjdTableZzyddyje += CommonUtil.formatObjectToDouble(mcxSjdTableZzydzdxxMap.get("DYJE"));
            bzqnTableZzyddysl += CommonUtil.formatObjectToInteger(mcxqnTableZzydzdxxMap.get("ZDSL"));
            bzsjdTableZzyddysl += CommonUtil.formatObjectToInteger(mcxSjdTableZzydzdxxMap.get("ZDSL"));
        }


        //本期统计
        Map<String, Object> mcxTableSfydZdxxMap = jobQuarterDyrzMapper
                .getDyZdxx(quarterStart, quarterEnd, "05", MCX_QHDM);

        //去年同比基数
        Map<String, Object> mcxqnTableSfydzdxxMap = jobQuarterDyrzMapper
                .getDyZdxx(lastTheLastYearCurrentQuarter, lastYearCurrentQuarterEnd, "05", MCX_QHDM);

        //上季度环比基数
        Map<String, Object> mcxSjdTableSfydzdxxMap = jobQuarterDyrzMapper
                .getDyZdxx(lastQuarterStart, quarterStart, "05", MCX_QHDM);

        int mcxTableSfyddysl = CommonUtil.formatObjectToInteger(mcxTableSfydZdxxMap.get("ZDSL"));
        double mcxTableSfyddyje = CommonUtil.formatObjectToDouble(mcxTableSfydZdxxMap.get("DYJE"));
        dataMap.put("mcxTableSfyddysl", mcxTableSfyddysl);
        dataMap.put("mcxTableSfyddyje", mcxTableSfyddyje);
        //抵押金额同比
        dataMap.put("mcxTableSfyddyjeTb", QuartzDateUtil.countYoy(mcxTableSfyddyje, CommonUtil.formatObjectToDouble(mcxqnTableSfydzdxxMap.get("DYJE"))));
        //抵押金额环比
        dataMap.put("mcxTableSfyddyjeHb", QuartzDateUtil.countYoy(mcxTableSfyddyje, CommonUtil.formatObjectToDouble(mcxSjdTableSfydzdxxMap.get("DYJE"))));
        dataMap.put("mcxTableSfyddyslTb", QuartzDateUtil.countYoy(mcxTableSfyddysl, CommonUtil.formatObjectToInteger(mcxqnTableSfydzdxxMap.get("ZDSL"))));
        dataMap.put("mcxTableSfyddyslHb", QuartzDateUtil.countYoy(mcxTableSfyddysl, CommonUtil.formatObjectToInteger(mcxSjdTableSfydzdxxMap.get("ZDSL"))));
        if (CommonUtil.formatObjectToInteger(mcxqnTableSfydzdxxMap.get("ZDSL")) > 0) {
            bzTableSfyddysl += mcxTableSfyddysl;
            bzTableSfyddyje += mcxTableSfyddyje;
            bzqnTableSfyddyje += CommonUtil.formatObjectToDouble(mcxqnTableSfydzdxxMap.get("DYJE"));
            bzSjdTableSfyddyje += CommonUtil.formatObjectToDouble(mcxSjdTableSfydzdxxMap.get("DYJE"));
            bzqnTableSfyddysl += CommonUtil.formatObjectToDouble(mcxqnTableSfydzdxxMap.get("ZDSL"));
            bzSjdTableSfyddysl += CommonUtil.formatObjectToDouble(mcxSjdTableSfydzdxxMap.get("ZDSL"));
        }
        //本期统计

        Map<String, Object> mcxTableGkccZdxxMap = jobQuarterDyrzMapper
                .getDyZdxx(quarterStart, quarterEnd, "06", MCX_QHDM);

        //去年基数
        Map<String, Object> mcxqnTableGkcczdxxMap = jobQuarterDyrzMapper
                .getDyZdxx(lastTheLastYearCurrentQuarter, lastYearCurrentQuarterEnd, "06", MCX_QHDM);

        //上季度基数
        Map<String, Object> mcxSjdTableGkcczdxxMap = jobQuarterDyrzMapper
                .getDyZdxx(lastQuarterStart, quarterStart, "06", MCX_QHDM);

        int mcxTableGkccdysl = CommonUtil.formatObjectToInteger(mcxTableGkccZdxxMap.get("ZDSL"));

        double mcxTableGkccdyje = CommonUtil.formatObjectToDouble(mcxTableGkccZdxxMap.get("DYJE"));

        dataMap.put("mcxTableGkccdysl", mcxTableGkccdysl);
        dataMap.put("mcxTableGkccdyje", mcxTableGkccdyje);
        //抵押金额同比
        dataMap.put("mcxTableGkccdyjeTb", QuartzDateUtil.countYoy(mcxTableGkccdyje, CommonUtil.formatObjectToDouble(mcxqnTableGkcczdxxMap.get("DYJE"))));
        //抵押金额环比
        dataMap.put("mcxTableGkccdyjeHb", QuartzDateUtil.countYoy(mcxTableGkccdyje, CommonUtil.formatObjectToDouble(mcxSjdTableGkcczdxxMap.get("DYJE"))));
        dataMap.put("mcxTableGkccdyslTb", QuartzDateUtil.countYoy(mcxTableGkccdysl, CommonUtil.formatObjectToInteger(mcxqnTableGkcczdxxMap.get("ZDSL"))));
        dataMap.put("mcxTableGkccdyslHb", QuartzDateUtil.countYoy(mcxTableGkccdysl, CommonUtil.formatObjectToInteger(mcxSjdTableGkcczdxxMap.get("ZDSL"))));
        if (CommonUtil.formatObjectToInteger(mcxqnTableGkcczdxxMap.get("ZDSL")) > 0) {
            bzTableGkccdysl += mcxTableGkccdysl;
            bzTableGkccdyje += mcxTableGkccdyje;
            bzqnTableGkccdyje += CommonUtil.formatObjectToDouble(mcxqnTableGkcczdxxMap.get("DYJE"));
            bzSjdTableGkccdyje += CommonUtil.formatObjectToDouble(mcxSjdTableGkcczdxxMap.get("DYJE"));
            bzqnTableGkccdysl += CommonUtil.formatObjectToInteger(mcxqnTableGkcczdxxMap.get("ZDSL"));
            bzSjdTableGkccdysl += CommonUtil.formatObjectToInteger(mcxSjdTableGkcczdxxMap.get("ZDSL"));
        }


        ////////////////////////////////////////////////LXX_QHDM/////////////////////////////////
        //本期统计
        Map<String, Object> lxxTableZzydZdxxMap = jobQuarterDyrzMapper
                .getDyZdxx(quarterStart, quarterEnd, "07", LXX_QHDM);

        //去年同比基数
        Map<String, Object> lxxqnTableZzydzdxxMap = jobQuarterDyrzMapper
                .getDyZdxx(lastTheLastYearCurrentQuarter, lastYearCurrentQuarterEnd, "07", LXX_QHDM);

        //上季度环比基数
        Map<String, Object> lxxSjdTableZzydzdxxMap = jobQuarterDyrzMapper
                .getDyZdxx(lastQuarterStart, quarterStart, "07", LXX_QHDM);

        // This block repeats the layout for the fourth district code, with keys prefixed lxx.
        int lxxTableZzyddysl = CommonUtil.formatObjectToInteger(lxxTableZzydZdxxMap.get("ZDSL"));
        double lxxTableZzyddyje = CommonUtil.formatObjectToDouble(lxxTableZzydZdxxMap.get("DYJE"));
        dataMap.put("lxxTableZzyddysl", lxxTableZzyddysl);
        dataMap.put("lxxTableZzyddyje", lxxTableZzyddyje);
        //抵押金额同比
        dataMap.put("lxxTableZzyddyjeTb", QuartzDateUtil.countYoy(lxxTableZzyddyje, CommonUtil.formatObjectToDouble(lxxqnTableZzydzdxxMap.get("DYJE"))));
        //抵押金额环比
        dataMap.put("lxxTableZzyddyjeHb", QuartzDateUtil.countYoy(lxxTableZzyddyje, CommonUtil.formatObjectToDouble(lxxSjdTableZzydzdxxMap.get("DYJE"))));
        dataMap.put("lxxTableZzyddyslTb", QuartzDateUtil.countYoy(lxxTableZzyddysl, CommonUtil.formatObjectToInteger(lxxqnTableZzydzdxxMap.get("ZDSL"))));
        dataMap.put("lxxTableZzyddyslHb", QuartzDateUtil.countYoy(lxxTableZzyddysl, CommonUtil.formatObjectToInteger(lxxSjdTableZzydzdxxMap.get("ZDSL"))));
        // Same last-year gate. This is the last district added before the totals are written.
        if (CommonUtil.formatObjectToInteger(lxxqnTableZzydzdxxMap.get("ZDSL")) > 0) {
            bzTableZzyddysl += lxxTableZzyddysl;
            bzTableZzyddyje += lxxTableZzyddyje;
            bzqnTableZzyddyje += CommonUtil.formatObjectToDouble(lxxqnTableZzydzdxxMap.get("DYJE"));
            bzsjdTableZzyddyje += CommonUtil.formatObjectToDouble(lxxSjdTableZzydzdxxMap.get("DYJE"));
            bzqnTableZzyddysl += CommonUtil.formatObjectToInteger(lxxqnTableZzydzdxxMap.get("ZDSL"));
            bzsjdTableZzyddysl += CommonUtil.formatObjectToInteger(lxxSjdTableZzydzdxxMap.get("ZDSL"));
        }


        //本期统计
        Map<String, Object> lxxTableSfydZdxxMap = jobQuarterDyrzMapper
                .getDyZdxx(quarterStart, quarterEnd, "05", LXX_QHDM);

        //去年同比基数
        Map<String, Object> lxxqnTableSfydzdxxMap = jobQuarterDyrzMapper
                .getDyZdxx(lastTheLastYearCurrentQuarter, lastYearCurrentQuarterEnd, "05", LXX_QHDM);

        //上季度环比基数
        Map<String, Object> lxxSjdTableSfydzdxxMap = jobQuarterDyrzMapper
                .getDyZdxx(lastQuarterStart, quarterStart, "05", LXX_QHDM);

        int lxxTableSfyddysl = CommonUtil.formatObjectToInteger(lxxTableSfydZdxxMap.get("ZDSL"));
        double lxxTableSfyddyje = CommonUtil.formatObjectToDouble(lxxTableSfydZdxxMap.get("DYJE"));
        dataMap.put("lxxTableSfyddysl", lxxTableSfyddysl);
        dataMap.put("lxxTableSfyddyje", lxxTableSfyddyje);
        //抵押金额同比
        dataMap.put("lxxTableSfyddyjeTb", QuartzDateUtil.countYoy(lxxTableSfyddyje, CommonUtil.formatObjectToDouble(lxxqnTableSfydzdxxMap.get("DYJE"))));
        //抵押金额环比
        dataMap.put("lxxTableSfyddyjeHb", QuartzDateUtil.countYoy(lxxTableSfyddyje, CommonUtil.formatObjectToDouble(lxxSjdTableSfydzdxxMap.get("DYJE"))));
        dataMap.put("lxxTableSfyddyslTb", QuartzDateUtil.countYoy(lxxTableSfyddysl, CommonUtil.formatObjectToInteger(lxxqnTableSfydzdxxMap.get("ZDSL"))));
        dataMap.put("lxxTableSfyddyslHb", QuartzDateUtil.countYoy(lxxTableSfyddysl, CommonUtil.formatObjectToInteger(lxxSjdTableSfydzdxxMap.get("ZDSL"))));
        if (CommonUtil.formatObjectToInteger(lxxqnTableSfydzdxxMap.get("ZDSL")) > 0) {
            bzTableSfyddysl += lxxTableSfyddysl;
            bzTableSfyddyje += lxxTableSfyddyje;
            bzqnTableSfyddyje += CommonUtil.formatObjectToDouble(lxxqnTableSfydzdxxMap.get("DYJE"));
            bzSjdTableSfyddyje += CommonUtil.formatObjectToDouble(lxxSjdTableSfydzdxxMap.get("DYJE"));
            bzqnTableSfyddysl += CommonUtil.formatObjectToDouble(lxxqnTableSfydzdxxMap.get("ZDSL"));
            bzSjdTableSfyddysl += CommonUtil.formatObjectToDouble(lxxSjdTableSfydzdxxMap.get("ZDSL"));
        }


        //本期统计
        Map<String, Object> lxxTableGkccZdxxMap = jobQuarterDyrzMapper
                .getDyZdxx(quarterStart, quarterEnd, "06", LXX_QHDM);

        //去年基数
        Map<String, Object> lxxqnTableGkcczdxxMap = jobQuarterDyrzMapper
                .getDyZdxx(lastTheLastYearCurrentQuarter, lastYearCurrentQuarterEnd, "06", LXX_QHDM);

        //上季度基数
        Map<String, Object> lxxSjdTableGkcczdxxMap = jobQuarterDyrzMapper
                .getDyZdxx(lastQuarterStart, quarterStart, "06", LXX_QHDM);

        int lxxTableGkccdysl = CommonUtil.formatObjectToInteger(lxxTableGkccZdxxMap.get("ZDSL"));

        double lxxTableGkccdyje = CommonUtil.formatObjectToDouble(lxxTableGkccZdxxMap.get("DYJE"));

        dataMap.put("lxxTableGkccdysl", lxxTableGkccdysl);
        dataMap.put("lxxTableGkccdyje", lxxTableGkccdyje);
        //抵押金额同比
        dataMap.put("lxxTableGkccdyjeTb", QuartzDateUtil.countYoy(lxxTableGkccdyje, CommonUtil.formatObjectToDouble(lxxqnTableGkcczdxxMap.get("DYJE"))));
        //抵押金额环比
        dataMap.put("lxxTableGkccdyjeHb", QuartzDateUtil.countYoy(lxxTableGkccdyje, CommonUtil.formatObjectToDouble(lxxSjdTableGkcczdxxMap.get("DYJE"))));
        dataMap.put("lxxTableGkccdyslTb", QuartzDateUtil.countYoy(lxxTableGkccdysl, CommonUtil.formatObjectToInteger(lxxqnTableGkcczdxxMap.get("ZDSL"))));
        dataMap.put("lxxTableGkccdyslHb", QuartzDateUtil.countYoy(lxxTableGkccdysl, CommonUtil.formatObjectToInteger(lxxSjdTableGkcczdxxMap.get("ZDSL"))));
        if (CommonUtil.formatObjectToInteger(lxxqnTableGkcczdxxMap.get("ZDSL")) > 0) {
            bzTableGkccdysl += lxxTableGkccdysl;
            bzTableGkccdyje += lxxTableGkccdyje;
            bzqnTableGkccdyje += CommonUtil.formatObjectToDouble(lxxqnTableGkcczdxxMap.get("DYJE"));
            bzSjdTableGkccdyje += CommonUtil.formatObjectToDouble(lxxSjdTableGkcczdxxMap.get("DYJE"));
            bzqnTableGkccdysl += CommonUtil.formatObjectToInteger(lxxqnTableGkcczdxxMap.get("ZDSL"));
            bzSjdTableGkccdysl += CommonUtil.formatObjectToInteger(lxxSjdTableGkcczdxxMap.get("ZDSL"));
        }


        /////////////////////////////////////////////// 总计/////////////////////////////


        dataMap.put("bzTableZzyddysl", bzTableZzyddysl);
        // Totals hold only the gated sums. A district left out by the last-year check still has
        // its own keys above but adds nothing here, so a total can be lower than the sum of the
        // four district values.
        dataMap.put("bzTableZzyddyje", bzTableZzyddyje);
        // Total comparisons are computed from the summed values and summed bases, not from the
        // district ratios. Example: 10 against 5 and 30 against 30 give 40 against 35, not the
        // mean of the two district results.
        dataMap.put("bzTableZzyddyjeTb", QuartzDateUtil.countYoy(bzTableZzyddyje, bzqnTableZzyddyje));
        dataMap.put("bzTableZzyddyjeHb", QuartzDateUtil.countYoy(bzTableZzyddyje, bzsjdTableZzyddyje));
        // The year-on-year count base for this type code is zero only when no district passed the
        // gate, since each admitted district adds a positive count.
        dataMap.put("bzTableZzyddyslTb", QuartzDateUtil.countYoy(bzTableZzyddysl, bzqnTableZzyddysl));
        // The previous-quarter base can be zero even when districts were admitted, because the
        // gate checks only last year. countYoy receives that zero as it is.
        dataMap.put("bzTableZzyddyslHb", QuartzDateUtil.countYoy(bzTableZzyddysl, bzsjdTableZzyddysl));
        dataMap.put("bzTableSfyddysl", bzTableSfyddysl);
        dataMap.put("bzTableSfyddyje", bzTableSfyddyje);
        dataMap.put("bzTableSfyddyjeTb", QuartzDateUtil.countYoy(bzTableSfyddyje, bzqnTableSfyddyje));
        dataMap.put("bzTableSfyddyjeHb", QuartzDateUtil.countYoy(bzTableSfyddyje, bzSjdTableSfyddyje));
        // For type code "05" the base counts were summed after narrowing from double, so they
        // equal the whole counts that passed the gate.
        dataMap.put("bzTableSfyddyslTb", QuartzDateUtil.countYoy(bzTableSfyddysl, bzqnTableSfyddysl));
        dataMap.put("bzTableSfyddyslHb", QuartzDateUtil.countYoy(bzTableSfyddysl, bzSjdTableSfyddysl));
        dataMap.put("bzTableGkccdysl", bzTableGkccdysl);
        dataMap.put("bzTableGkccdyje", bzTableGkccdyje);
        dataMap.put("bzTableGkccdyjeTb", QuartzDateUtil.countYoy(bzTableGkccdyje, bzqnTableGkccdyje));
        dataMap.put("bzTableGkccdyjeHb", QuartzDateUtil.countYoy(bzTableGkccdyje, bzSjdTableGkccdyje));
        dataMap.put("bzTableGkccdyslTb", QuartzDateUtil.countYoy(bzTableGkccdysl, bzqnTableGkccdysl));
        dataMap.put("bzTableGkccdyslHb", QuartzDateUtil.countYoy(bzTableGkccdysl, bzSjdTableGkccdysl));


    }


}
