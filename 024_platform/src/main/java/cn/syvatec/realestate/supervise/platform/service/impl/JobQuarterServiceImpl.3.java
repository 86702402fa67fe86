package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.platform.dao.JobQuarterDyrzMapper;
import cn.syvatec.realestate.supervise.platform.service.JobQuarterService;
import cn.syvatec.realestate.supervise.platform.utils.DataUtil;
import cn.syvatec.realestate.supervise.platform.utils.QuartzDateUtil;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring service; the mapper below is injected and is the only data source for the figures this
 * class builds.
 */
@Service
public class JobQuarterServiceImpl implements JobQuarterService {
    // 行政区划代码
    private static String QCQ_QHDM = "341602";
    /**
     * These codes go in the mapper's third argument to limit a query to one district; the
     * all-district queries pass an empty string there.
     */
    private static String GYX_QHDM = "341621";
    private static String MCX_QHDM = "341622";
    private static String LXX_QHDM = "341623";

    @Autowired
    private JobQuarterDyrzMapper jobQuarterDyrzMapper;

    /*
     * Fills the data map with mortgage statistics (counts and amounts) for the current month,
     * year-to-date, the current quarter with its year-on-year and quarter-on-quarter comparisons,
     * and per-district amounts.
     */
    private void handleBdcdyDyxx(Map dataMap, MonthQuery monthQuery) {
        String yearStartMonth = monthQuery.yearStartMonth;
        String nowMonth = monthQuery.nowMonth;

        //===========抵押信息相关===================
        Map<String, Object> qydyxxMap = jobQuarterDyrzMapper.getQyDyxx("", nowMonth, "");
        int qydybdcdysl = CommonUtil.formatObjectToInteger(qydyxxMap.get("DYSL"));
        double qydyje = CommonUtil.formatObjectToDouble(qydyxxMap.get("DYJE"));
        dataMap.put("qydybdcdysl", qydybdcdysl);
        // Amounts keep two decimals plus the unit suffix, for example 1234.5 becomes "1234.50万元".
        // String.format uses the default locale, which decides the decimal separator.
        dataMap.put("qydyje", String.format("%.2f", qydyje) +"万元");

        // This is the natural-person counterpart of the enterprise query above, over the same
        // window, and it stores both a count and a formatted amount.
        Map<String, Object> zrrdyxxMap = jobQuarterDyrzMapper.getZrrDyxx("", nowMonth, "");
        int zrrdybdcdysl = CommonUtil.formatObjectToInteger(zrrdyxxMap.get("DYSL"));
        double zrrdyje = CommonUtil.formatObjectToDouble(zrrdyxxMap.get("DYJE"));
        dataMap.put("zrrdybdcdysl", zrrdybdcdysl);
        dataMap.put("zrrdyje", String.format("%.2f", zrrdyje) +"万元");

        Map<String, Object> jnqydyxxMap = jobQuarterDyrzMapper.getQyDyxx(yearStartMonth, nowMonth, "");
        int jnqydybdcdysl = CommonUtil.formatObjectToInteger(jnqydyxxMap.get("DYSL"));
        double jnqydyje = CommonUtil.formatObjectToDouble(jnqydyxxMap.get("DYJE"));
        dataMap.put("jnqydybdcdysl", jnqydybdcdysl);
        dataMap.put("jnqydyje", String.format("%.2f", jnqydyje) +"万元");

        Map<String, Object> oneyearQydyxxMap = jobQuarterDyrzMapper.getQyDyOneYear(yearStartMonth, nowMonth);
        // The three term-band percentages all divide by the year-to-date enterprise count from
        // just above, so that query must stay ahead of them.
        double oneYearPercent = DataUtil.countPercent(CommonUtil.formatObjectToInteger(oneyearQydyxxMap.get("DYSL")),jnqydybdcdysl);
        dataMap.put("oneYearPercent", QuartzDateUtil.formatDouble2Str(oneYearPercent));

        Map<String, Object> oneToFiveYearQydyxxMap = jobQuarterDyrzMapper.getQyDyOneToFiveYear(yearStartMonth, nowMonth);
        double oneToFiveYearPercent = DataUtil.countPercent(CommonUtil.formatObjectToInteger(oneToFiveYearQydyxxMap.get("DYSL")),jnqydybdcdysl);
        dataMap.put("oneToFiveYearPercent", QuartzDateUtil.formatDouble2Str(oneToFiveYearPercent));

        Map<String, Object> fiveyearQydyxxMap = jobQuarterDyrzMapper.getQyDyFiveYear(yearStartMonth, nowMonth);
        double fiveYearPercent = DataUtil.countPercent(CommonUtil.formatObjectToInteger(fiveyearQydyxxMap.get("DYSL")),jnqydybdcdysl);
        dataMap.put("fiveYearPercent", QuartzDateUtil.formatDouble2Str(fiveYearPercent));

        // Year-to-date natural-person figures use the same yearStartMonth to nowMonth range as the
        // enterprise year-to-date query.
        Map<String, Object> jnzrrdyxxMap = jobQuarterDyrzMapper.getZrrDyxx(yearStartMonth, nowMonth, "");
        int jnzrrdybdcdysl = CommonUtil.formatObjectToInteger(jnzrrdyxxMap.get("DYSL"));
        double jnzrrdyje = CommonUtil.formatObjectToDouble(jnzrrdyxxMap.get("DYJE"));
        dataMap.put("jnzrrdybdcdysl", jnzrrdybdcdysl);
        dataMap.put("jnzrrdyje", String.format("%.2f", jnzrrdyje) +"万元");

        // The quarter bounds and comparison months all come from monthQuery; this method does no
        // date arithmetic of its own.
        String quarterStart = monthQuery.quarterStart;
        String quarterEnd = monthQuery.quarterEnd;
        String lastQuarterMonth = monthQuery.lastQuarterMonth;
        String lastYearMonth1 = monthQuery.lastYearMonth1;
        String lastYearMonth2 = monthQuery.lastYearMonth2;
        Map<String, Object> bjdqydyxxMap = jobQuarterDyrzMapper.getQyDyxx(quarterStart, quarterEnd, "");
        int bjdqydyxxsl = CommonUtil.formatObjectToInteger(bjdqydyxxMap.get("DYSL"));
        double bjdqydyxxje = CommonUtil.formatObjectToDouble(bjdqydyxxMap.get("DYJE"));
        dataMap.put("bjdqydyxxsl", bjdqydyxxsl);
        dataMap.put("bjdqydyxxje", String.format("%.2f", bjdqydyxxje) +"万元");

        // The previous-quarter window ends at quarterStart, the same value that opens the current
        // quarter's window.
        Map<String, Object> sjdqydyxxMap = jobQuarterDyrzMapper.getQyDyxx(lastQuarterMonth, quarterStart, "");
        Map<String, Object> qnqydyxxMap = jobQuarterDyrzMapper.getQyDyxx(lastYearMonth1, lastYearMonth2, "");

        // Tb compares this quarter with the same window a year earlier and Hb compares it with the
        // previous quarter. The current figure is always the first argument.
        dataMap.put("bjdqydyxxslTb", QuartzDateUtil.countYoy(bjdqydyxxsl, CommonUtil.formatObjectToInteger(qnqydyxxMap.get("DYSL")) ));
        dataMap.put("bjdqydyxxslHb", QuartzDateUtil.countYoy(bjdqydyxxsl, CommonUtil.formatObjectToInteger(sjdqydyxxMap.get("DYSL")) ));
        dataMap.put("bjdqydyxxjeTb", QuartzDateUtil.countYoy(bjdqydyxxje, CommonUtil.formatObjectToDouble(qnqydyxxMap.get("DYJE")) ));
        dataMap.put("bjdqydyxxjeHb", QuartzDateUtil.countYoy(bjdqydyxxje, CommonUtil.formatObjectToDouble(sjdqydyxxMap.get("DYJE")) ));

        Map<String, Object> bjdzrrdyxxMap = jobQuarterDyrzMapper.getZrrDyxx(quarterStart, quarterEnd, "");
        int bjdzrrdyxxsl = CommonUtil.formatObjectToInteger(bjdzrrdyxxMap.get("DYSL"));
        double bjdzrrdyxxje = CommonUtil.formatObjectToDouble(bjdzrrdyxxMap.get("DYJE"));
        dataMap.put("bjdzrrdyxxsl", bjdzrrdyxxsl);
        dataMap.put("bjdzrrdyxxje", String.format("%.2f", bjdzrrdyxxje) +"万元");

        Map<String, Object> sjdzrrdyxxMap = jobQuarterDyrzMapper.getZrrDyxx(lastQuarterMonth, quarterStart, "");
        Map<String, Object> qnzrrdyxxMap = jobQuarterDyrzMapper.getZrrDyxx(lastYearMonth1, lastYearMonth2, "");

        // Natural-person comparisons mirror the enterprise ones above, with the same key suffixes
        // and the same argument order.
        dataMap.put("bjdzrrdyxxslTb", QuartzDateUtil.countYoy(bjdzrrdyxxsl, CommonUtil.formatObjectToInteger(qnzrrdyxxMap.get("DYSL")) ));
        dataMap.put("bjdzrrdyxxslHb", QuartzDateUtil.countYoy(bjdzrrdyxxsl, CommonUtil.formatObjectToInteger(sjdzrrdyxxMap.get("DYSL")) ));
        dataMap.put("bjdzrrdyxxjeTb", QuartzDateUtil.countYoy(bjdzrrdyxxje, CommonUtil.formatObjectToDouble(qnzrrdyxxMap.get("DYJE")) ));
        dataMap.put("bjdzrrdyxxjeHb", QuartzDateUtil.countYoy(bjdzrrdyxxje, CommonUtil.formatObjectToDouble(sjdzrrdyxxMap.get("DYJE")) ));

        //市本级
        Map<String, Object> sbjbjdqydyxxMap = jobQuarterDyrzMapper.getQyDyxx(quarterStart, quarterEnd, QCQ_QHDM);
        // Per-district amounts are stored as raw doubles, not as "万元" strings like the totals
        // above, so anything reading these keys gets a number.
        dataMap.put("sbjbjdqydyxxje", CommonUtil.formatObjectToDouble(sbjbjdqydyxxMap.get("DYJE")) );
        Map<String, Object> gyxbjdqydyxxMap = jobQuarterDyrzMapper.getQyDyxx(quarterStart, quarterEnd, GYX_QHDM);
        dataMap.put("gyxbjdqydyxxje", CommonUtil.formatObjectToDouble(gyxbjdqydyxxMap.get("DYJE")) );
        Map<String, Object> mcxbjdqydyxxMap = jobQuarterDyrzMapper.getQyDyxx(quarterStart, quarterEnd, MCX_QHDM);
        dataMap.put("mcxbjdqydyxxje", CommonUtil.formatObjectToDouble(mcxbjdqydyxxMap.get("DYJE")) );
        Map<String, Object> lxxbjdqydyxxMap = jobQuarterDyrzMapper.getQyDyxx(quarterStart, quarterEnd, LXX_QHDM);
        dataMap.put("lxxbjdqydyxxje", CommonUtil.formatObjectToDouble(lxxbjdqydyxxMap.get("DYJE")) );

        // The same four districts are queried again for natural-person mortgages in the current
        // quarter.
        Map<String, Object> sbjbjdzrrdyxxMap = jobQuarterDyrzMapper.getZrrDyxx(quarterStart, quarterEnd, QCQ_QHDM);
        dataMap.put("sbjbjdzrrdyxxje", CommonUtil.formatObjectToDouble(sbjbjdzrrdyxxMap.get("DYJE")) );
        Map<String, Object> gyxbjdzrrdyxxMap = jobQuarterDyrzMapper.getZrrDyxx(quarterStart, quarterEnd, GYX_QHDM);
        dataMap.put("gyxbjdzrrdyxxje", CommonUtil.formatObjectToDouble(gyxbjdzrrdyxxMap.get("DYJE")) );
        Map<String, Object> mcxbjdzrrdyxxMap = jobQuarterDyrzMapper.getZrrDyxx(quarterStart, quarterEnd, MCX_QHDM);
        dataMap.put("mcxbjdzrrdyxxje", CommonUtil.formatObjectToDouble(mcxbjdzrrdyxxMap.get("DYJE")) );
        Map<String, Object> lxxbjdzrrdyxxMap = jobQuarterDyrzMapper.getZrrDyxx(quarterStart, quarterEnd, LXX_QHDM);
        dataMap.put("lxxbjdzrrdyxxje", CommonUtil.formatObjectToDouble(lxxbjdzrrdyxxMap.get("DYJE")) );
    }
}
