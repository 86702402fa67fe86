package cn.syvatec.realestate.supervise.platform.service.impl;
import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.platform.dao.JobQuarterDyrzMapper;
import cn.syvatec.realestate.supervise.platform.service.JobQuarterService;
import cn.syvatec.realestate.supervise.platform.utils.QuartzDateUtil;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring singleton service. Its only state is the injected mapper and the region code constants,
 * so concurrent calls share nothing except the dataMap each caller passes in.
 */
@Service
public class JobQuarterServiceImpl implements JobQuarterService {

    /**
     * Each code is passed to the mapper as its third argument. Keys built from QCQ_QHDM use the
     * infix "sbj". Keys from the other three codes use "gyx", "mcx" and "lxx", matching their
     * constant names.
     */
    private static String QCQ_QHDM = "341602";
    private static String GYX_QHDM = "341621";
    private static String MCX_QHDM = "341622";
    private static String LXX_QHDM = "341623";

    @Autowired
    private JobQuarterDyrzMapper jobQuarterDyrzMapper;

    /**
     * Fills dataMap with TDJZWDY* and FWDY* figures for five scopes: the empty code plus the four
     * region codes. Keys starting with xz cover yearStartMonth to quarterEnd. Keys starting with
     * bjd cover quarterStart to quarterEnd, and only the four coded regions also get Tb and Hb
     * comparison keys. One call issues 36 mapper queries (10 for xz, 2 for the uncoded bjd scope,
     * 4 regions × 2 queries × 3 ranges). Any existing dataMap entries with the same key names are
     * overwritten.
     */
    private void handleXztdZjjzwsl(Map dataMap, MonthQuery monthQuery) {
        String yearStartMonth = monthQuery.yearStartMonth;
        String quarterEnd = monthQuery.quarterEnd;

        // The empty code is passed here, and its results land under keys with no region infix.
        // These figures get no Tb or Hb comparison; only the four coded regions do.
        Map<String, Object> tdJzwDyxxMap = jobQuarterDyrzMapper.getTdJzwDyXx(yearStartMonth, quarterEnd, "");

        // The mapper result is dereferenced directly, so every getTdJzwDyXx and getFwDyxx call
        // must return a map rather than null. Otherwise the get calls throw a
        // NullPointerException.
        int tdjzwdysl = CommonUtil.formatObjectToInteger(tdJzwDyxxMap.get("TDJZWDYSL"));
        double tdjzwdymj = CommonUtil.formatObjectToDouble(tdJzwDyxxMap.get("TDJZWDYMJ"));
        double tdjzwdyje = CommonUtil.formatObjectToDouble(tdJzwDyxxMap.get("TDJZWDYJE"));
        // Counts are stored as Integer, while area and amount are stored as strings with a unit
        // suffix. Readers of dataMap must therefore handle the sl keys differently from the mj and
        // je keys.
        dataMap.put("xztdjzwdysl", tdjzwdysl);
        // Rounds to two decimals, so 1234.567 becomes "1234.57平方米"; amounts get the "万元" suffix
        // the same way. %.2f uses the JVM default locale, so the decimal separator follows that
        // locale.
        dataMap.put("xztdjzwdymj", String.format("%.2f", tdjzwdymj)+"平方米");
        dataMap.put("xztdjzwdyje", String.format("%.2f", tdjzwdyje)+"万元");

        Map<String, Object> fwDyxxMap = jobQuarterDyrzMapper.getFwDyxx(yearStartMonth, quarterEnd, "");
        int fwdysl = CommonUtil.formatObjectToInteger(fwDyxxMap.get("FWDYSL"));
        double fwdymj = CommonUtil.formatObjectToDouble(fwDyxxMap.get("FWDYMJ"));
        double fwdyje = CommonUtil.formatObjectToDouble(fwDyxxMap.get("FWDYJE"));
        dataMap.put("xzfwdysl", fwdysl);
        dataMap.put("xzfwdymj", String.format("%.2f", fwdymj)+"平方米");
        dataMap.put("xzfwdyje", String.format("%.2f", fwdyje)+"万元");

        // The year-to-date QCQ_QHDM figures are stored under the "sbj" infix, not a "qcq" one.
        Map<String, Object> sbjTdJzwDyxxMap = jobQuarterDyrzMapper.getTdJzwDyXx(yearStartMonth, quarterEnd, QCQ_QHDM);
        int sbjTdjzwdysl = CommonUtil.formatObjectToInteger(sbjTdJzwDyxxMap.get("TDJZWDYSL"));
        double sbjTdjzwdymj = CommonUtil.formatObjectToDouble(sbjTdJzwDyxxMap.get("TDJZWDYMJ"));
        double sbjTdjzwdyje = CommonUtil.formatObjectToDouble(sbjTdJzwDyxxMap.get("TDJZWDYJE"));
        dataMap.put("xzsbjTdjzwdysl", sbjTdjzwdysl);
        dataMap.put("xzsbjTdjzwdymj", String.format("%.2f", sbjTdjzwdymj)+"平方米");
        dataMap.put("xzsbjTdjzwdyje", String.format("%.2f", sbjTdjzwdyje)+"万元");

        Map<String, Object> sbjFwDyxxMap = jobQuarterDyrzMapper.getFwDyxx(yearStartMonth, quarterEnd, QCQ_QHDM);
        int sbjFwdysl = CommonUtil.formatObjectToInteger(sbjFwDyxxMap.get("FWDYSL"));
        double sbjFwdymj = CommonUtil.formatObjectToDouble(sbjFwDyxxMap.get("FWDYMJ"));
        double sbjFwdyje = CommonUtil.formatObjectToDouble(sbjFwDyxxMap.get("FWDYJE"));
        dataMap.put("xzsbjFwdysl", sbjFwdysl);
        dataMap.put("xzsbjFwdymj", String.format("%.2f", sbjFwdymj)+"平方米");
        dataMap.put("xzsbjFwdyje", String.format("%.2f", sbjFwdyje)+"万元");

        Map<String, Object> gyxTdJzwDyxxMap = jobQuarterDyrzMapper.getTdJzwDyXx(yearStartMonth, quarterEnd, GYX_QHDM);
        int gyxTdjzwdysl = CommonUtil.formatObjectToInteger(gyxTdJzwDyxxMap.get("TDJZWDYSL"));
        double gyxTdjzwdymj = CommonUtil.formatObjectToDouble(gyxTdJzwDyxxMap.get("TDJZWDYMJ"));
        double gyxTdjzwdyje = CommonUtil.formatObjectToDouble(gyxTdJzwDyxxMap.get("TDJZWDYJE"));
        dataMap.put("xzgyxTdjzwdysl", gyxTdjzwdysl);
        dataMap.put("xzgyxTdjzwdymj", String.format("%.2f", gyxTdjzwdymj)+"平方米");
        dataMap.put("xzgyxTdjzwdyje", String.format("%.2f", gyxTdjzwdyje)+"万元");

        Map<String, Object> gyxFwDyxxMap = jobQuarterDyrzMapper.getFwDyxx(yearStartMonth, quarterEnd, GYX_QHDM);
        int gyxFwdysl = CommonUtil.formatObjectToInteger(gyxFwDyxxMap.get("FWDYSL"));
        double gyxFwdymj = CommonUtil.formatObjectToDouble(gyxFwDyxxMap.get("FWDYMJ"));
        double gyxFwdyje = CommonUtil.formatObjectToDouble(gyxFwDyxxMap.get("FWDYJE"));
        dataMap.put("xzgyxFwdysl", gyxFwdysl);
        dataMap.put("xzgyxFwdymj", String.format("%.2f", gyxFwdymj)+"平方米");
        dataMap.put("xzgyxFwdyje", String.format("%.2f", gyxFwdyje)+"万元");

        Map<String, Object> mcxTdJzwDyxxMap = jobQuarterDyrzMapper.getTdJzwDyXx(yearStartMonth, quarterEnd, MCX_QHDM);
        int mcxTdjzwdysl = CommonUtil.formatObjectToInteger(mcxTdJzwDyxxMap.get("TDJZWDYSL"));
        double mcxTdjzwdymj = CommonUtil.formatObjectToDouble(mcxTdJzwDyxxMap.get("TDJZWDYMJ"));
        double mcxTdjzwdyje = CommonUtil.formatObjectToDouble(mcxTdJzwDyxxMap.get("TDJZWDYJE"));
        dataMap.put("xzmcxTdjzwdysl", mcxTdjzwdysl);
        dataMap.put("xzmcxTdjzwdymj", String.format("%.2f", mcxTdjzwdymj)+"平方米");
        dataMap.put("xzmcxTdjzwdyje", String.format("%.2f", mcxTdjzwdyje)+"万元");

        Map<String, Object> mcxFwDyxxMap = jobQuarterDyrzMapper.getFwDyxx(yearStartMonth, quarterEnd, MCX_QHDM);
        int mcxFwdysl = CommonUtil.formatObjectToInteger(mcxFwDyxxMap.get("FWDYSL"));
        double mcxFwdymj = CommonUtil.formatObjectToDouble(mcxFwDyxxMap.get("FWDYMJ"));
        double mcxFwdyje = CommonUtil.formatObjectToDouble(mcxFwDyxxMap.get("FWDYJE"));
        dataMap.put("xzmcxFwdysl", mcxFwdysl);
        dataMap.put("xzmcxFwdymj", String.format("%.2f", mcxFwdymj)+"平方米");
        dataMap.put("xzmcxFwdyje", String.format("%.2f", mcxFwdyje)+"万元");

        Map<String, Object> lxxTdJzwDyxxMap = jobQuarterDyrzMapper.getTdJzwDyXx(yearStartMonth, quarterEnd, LXX_QHDM);
        // The year-to-date blocks store plain values only; comparisons are computed just for the
        // current-quarter ranges further down.
        int lxxTdjzwdysl = CommonUtil.formatObjectToInteger(lxxTdJzwDyxxMap.get("TDJZWDYSL"));
        double lxxTdjzwdymj = CommonUtil.formatObjectToDouble(lxxTdJzwDyxxMap.get("TDJZWDYMJ"));
        double lxxTdjzwdyje = CommonUtil.formatObjectToDouble(lxxTdJzwDyxxMap.get("TDJZWDYJE"));
        dataMap.put("xzlxxTdjzwdysl", lxxTdjzwdysl);
        dataMap.put("xzlxxTdjzwdymj", String.format("%.2f", lxxTdjzwdymj)+"平方米");
        dataMap.put("xzlxxTdjzwdyje", String.format("%.2f", lxxTdjzwdyje)+"万元");

        Map<String, Object> lxxFwDyxxMap = jobQuarterDyrzMapper.getFwDyxx(yearStartMonth, quarterEnd, LXX_QHDM);
        int lxxFwdysl = CommonUtil.formatObjectToInteger(lxxFwDyxxMap.get("FWDYSL"));
        double lxxFwdymj = CommonUtil.formatObjectToDouble(lxxFwDyxxMap.get("FWDYMJ"));
        double lxxFwdyje = CommonUtil.formatObjectToDouble(lxxFwDyxxMap.get("FWDYJE"));
        dataMap.put("xzlxxFwdysl", lxxFwdysl);
        dataMap.put("xzlxxFwdymj", String.format("%.2f", lxxFwdymj)+"平方米");
        dataMap.put("xzlxxFwdyje", String.format("%.2f", lxxFwdyje)+"万元");

        //与上季度比较和与上年同期比较
        String quarterStart = monthQuery.quarterStart;
        // Start of the previous-quarter range used for every Hb value.
        String lastQuarterMonth = monthQuery.lastQuarterMonth;
        // lastYearMonth1 and lastYearMonth2 bound the prior-year range used for every Tb value.
        String lastYearMonth1 = monthQuery.lastYearMonth1;
        String lastYearMonth2 = monthQuery.lastYearMonth2;

        //本季度的抵押情况
        Map<String, Object> bjdtdJzwDyxxMap = jobQuarterDyrzMapper.getTdJzwDyXx(quarterStart, quarterEnd, "");
        // The whole-scope current-quarter figures are stored only as plain values, with no
        // comparison keys.
        int bjdtdjzwdysl = CommonUtil.formatObjectToInteger(bjdtdJzwDyxxMap.get("TDJZWDYSL"));
        double bjdtdjzwdymj = CommonUtil.formatObjectToDouble(bjdtdJzwDyxxMap.get("TDJZWDYMJ"));
        double bjdtdjzwdyje = CommonUtil.formatObjectToDouble(bjdtdJzwDyxxMap.get("TDJZWDYJE"));
        dataMap.put("bjdtdjzwdysl", bjdtdjzwdysl);
        dataMap.put("bjdtdjzwdymj", String.format("%.2f", bjdtdjzwdymj)+"平方米");
        dataMap.put("bjdtdjzwdyje", String.format("%.2f", bjdtdjzwdyje)+"万元");

        Map<String, Object> bjdfwDyxxMap = jobQuarterDyrzMapper.getFwDyxx(quarterStart, quarterEnd, "");
        int bjdfwdysl = CommonUtil.formatObjectToInteger(bjdfwDyxxMap.get("FWDYSL"));
        double bjdfwdymj = CommonUtil.formatObjectToDouble(bjdfwDyxxMap.get("FWDYMJ"));
        double bjdfwdyje = CommonUtil.formatObjectToDouble(bjdfwDyxxMap.get("FWDYJE"));
        dataMap.put("bjdfwdysl", bjdfwdysl);
        dataMap.put("bjdfwdymj", String.format("%.2f", bjdfwdymj)+"平方米");
        dataMap.put("bjdfwdyje", String.format("%.2f", bjdfwdyje)+"万元");

        // From here on, each region follows the same order: read the current-quarter values into
        // locals, store them, then run the two comparison queries. The Tb and Hb entries reuse
        // those locals, so the current-quarter reads must come first.
        Map<String, Object> bjdsbjTdJzwDyxxMap = jobQuarterDyrzMapper.getTdJzwDyXx(quarterStart, quarterEnd, QCQ_QHDM);
        int bjdsbjTdjzwdysl = CommonUtil.formatObjectToInteger(bjdsbjTdJzwDyxxMap.get("TDJZWDYSL"));
        double bjdsbjTdjzwdymj = CommonUtil.formatObjectToDouble(bjdsbjTdJzwDyxxMap.get("TDJZWDYMJ"));
        double bjdsbjTdjzwdyje = CommonUtil.formatObjectToDouble(bjdsbjTdJzwDyxxMap.get("TDJZWDYJE"));
        dataMap.put("bjdsbjTdjzwdysl", bjdsbjTdjzwdysl);
        dataMap.put("bjdsbjTdjzwdymj", String.format("%.2f", bjdsbjTdjzwdymj)+"平方米");
        dataMap.put("bjdsbjTdjzwdyje", String.format("%.2f", bjdsbjTdjzwdyje)+"万元");

        // The previous-quarter range ends at quarterStart, the same value that opens the current
        // range. Whether that bound is counted in both ranges depends on how the mapper treats the
        // upper bound.
        Map<String, Object> sjdsbjTdJzwDyxxMap = jobQuarterDyrzMapper.getTdJzwDyXx(lastQuarterMonth, quarterStart, QCQ_QHDM);

        Map<String, Object> qnsbjTdJzwDyxxMap = jobQuarterDyrzMapper.getTdJzwDyXx(lastYearMonth1, lastYearMonth2, QCQ_QHDM);


        // Tb entries compare against the qn result (lastYearMonth1 to lastYearMonth2), and Hb
        // entries compare against the sjd result (lastQuarterMonth to quarterStart). countYoy
        // always receives the current-quarter value first and the comparison value second. The raw
        // int and double values are passed, not the two-decimal strings, so display rounding never
        // feeds into a comparison.
        dataMap.put("bjdsbjTdjzwdyslTb", QuartzDateUtil.countYoy(bjdsbjTdjzwdysl, CommonUtil.formatObjectToInteger(qnsbjTdJzwDyxxMap.get("TDJZWDYSL"))));
        dataMap.put("bjdsbjTdjzwdyslHb", QuartzDateUtil.countYoy(bjdsbjTdjzwdysl, CommonUtil.formatObjectToInteger(sjdsbjTdJzwDyxxMap.get("TDJZWDYSL"))));
        dataMap.put("bjdsbjTdjzwdymjTb", QuartzDateUtil.countYoy(bjdsbjTdjzwdymj, CommonUtil.formatObjectToDouble(qnsbjTdJzwDyxxMap.get("TDJZWDYMJ"))));
        dataMap.put("bjdsbjTdjzwdymjHb", QuartzDateUtil.countYoy(bjdsbjTdjzwdymj, CommonUtil.formatObjectToDouble(sjdsbjTdJzwDyxxMap.get("TDJZWDYMJ"))));
        dataMap.put("bjdsbjTdjzwdyjeTb", QuartzDateUtil.countYoy(bjdsbjTdjzwdyje, CommonUtil.formatObjectToDouble(qnsbjTdJzwDyxxMap.get("TDJZWDYJE"))));
        dataMap.put("bjdsbjTdjzwdyjeHb", QuartzDateUtil.countYoy(bjdsbjTdjzwdyje, CommonUtil.formatObjectToDouble(sjdsbjTdJzwDyxxMap.get("TDJZWDYJE"))));

        // The house figures for the same region follow the same pattern as its land-and-building
        // figures. Only the mapper method and the FW column names differ.
        Map<String, Object> bjdsbjFwDyxxMap = jobQuarterDyrzMapper.getFwDyxx(quarterStart, quarterEnd, QCQ_QHDM);
        int bjdsbjFwdysl = CommonUtil.formatObjectToInteger(bjdsbjFwDyxxMap.get("FWDYSL"));
        double bjdsbjFwdymj = CommonUtil.formatObjectToDouble(bjdsbjFwDyxxMap.get("FWDYMJ"));
        double bjdsbjFwdyje = CommonUtil.formatObjectToDouble(bjdsbjFwDyxxMap.get("FWDYJE"));
        dataMap.put("bjdsbjFwdysl", bjdsbjFwdysl);
        dataMap.put("bjdsbjFwdymj", String.format("%.2f", bjdsbjFwdymj)+"平方米");
        dataMap.put("bjdsbjFwdyje", String.format("%.2f", bjdsbjFwdyje)+"万元");

        // The sjd map here feeds the Hb keys and the qn map feeds the Tb keys, using the same
        // ranges as the land-and-building comparison above.
        Map<String, Object> sjdbjdsbjFwDyxxMap = jobQuarterDyrzMapper.getFwDyxx(lastQuarterMonth, quarterStart, QCQ_QHDM);
        Map<String, Object> qnbjdsbjFwDyxxMap = jobQuarterDyrzMapper.getFwDyxx(lastYearMonth1, lastYearMonth2, QCQ_QHDM);
        // Count comparisons pass ints, while area and amount comparisons below pass doubles.
        dataMap.put("bjdsbjFwdyslTb", QuartzDateUtil.countYoy(bjdsbjFwdysl, CommonUtil.formatObjectToInteger(qnbjdsbjFwDyxxMap.get("FWDYSL"))));
        dataMap.put("bjdsbjFwdyslHb", QuartzDateUtil.countYoy(bjdsbjFwdysl, CommonUtil.formatObjectToInteger(sjdbjdsbjFwDyxxMap.get("FWDYSL"))));
        dataMap.put("bjdsbjFwdymjTb", QuartzDateUtil.countYoy(bjdsbjFwdymj, CommonUtil.formatObjectToDouble(qnbjdsbjFwDyxxMap.get("FWDYMJ"))));
        dataMap.put("bjdsbjFwdymjHb", QuartzDateUtil.countYoy(bjdsbjFwdymj, CommonUtil.formatObjectToDouble(sjdbjdsbjFwDyxxMap.get("FWDYMJ"))));
        dataMap.put("bjdsbjFwdyjeTb", QuartzDateUtil.countYoy(bjdsbjFwdyje, CommonUtil.formatObjectToDouble(qnbjdsbjFwDyxxMap.get("FWDYJE"))));
        dataMap.put("bjdsbjFwdyjeHb", QuartzDateUtil.countYoy(bjdsbjFwdyje, CommonUtil.formatObjectToDouble(sjdbjdsbjFwDyxxMap.get("FWDYJE"))));

        // GYX_QHDM scope. Keys carry the "gyx" infix.
        Map<String, Object> bjdgyxTdJzwDyxxMap = jobQuarterDyrzMapper.getTdJzwDyXx(quarterStart, quarterEnd, GYX_QHDM);
        int bjdgyxTdjzwdysl = CommonUtil.formatObjectToInteger(bjdgyxTdJzwDyxxMap.get("TDJZWDYSL"));
        double bjdgyxTdjzwdymj = CommonUtil.formatObjectToDouble(bjdgyxTdJzwDyxxMap.get("TDJZWDYMJ"));
        double bjdgyxTdjzwdyje = CommonUtil.formatObjectToDouble(bjdgyxTdJzwDyxxMap.get("TDJZWDYJE"));
        dataMap.put("bjdgyxTdjzwdysl", bjdgyxTdjzwdysl);
        dataMap.put("bjdgyxTdjzwdymj", String.format("%.2f", bjdgyxTdjzwdymj)+"平方米");
        dataMap.put("bjdgyxTdjzwdyje", String.format("%.2f", bjdgyxTdjzwdyje)+"万元");

        Map<String, Object> sjdbjdgyxTdJzwDyxxMap = jobQuarterDyrzMapper.getTdJzwDyXx(lastQuarterMonth, quarterStart, GYX_QHDM);
        Map<String, Object> qnbjdgyxTdJzwDyxxMap = jobQuarterDyrzMapper.getTdJzwDyXx(lastYearMonth1, lastYearMonth2, GYX_QHDM);
        dataMap.put("bjdgyxTdjzwdyslTb", QuartzDateUtil.countYoy(bjdgyxTdjzwdysl, CommonUtil.formatObjectToInteger(qnbjdgyxTdJzwDyxxMap.get("TDJZWDYSL"))));
        dataMap.put("bjdgyxTdjzwdyslHb", QuartzDateUtil.countYoy(bjdgyxTdjzwdysl, CommonUtil.formatObjectToInteger(sjdbjdgyxTdJzwDyxxMap.get("TDJZWDYSL"))));
        dataMap.put("bjdgyxTdjzwdymjTb", QuartzDateUtil.countYoy(bjdgyxTdjzwdymj, CommonUtil.formatObjectToDouble(qnbjdgyxTdJzwDyxxMap.get("TDJZWDYMJ"))));
        dataMap.put("bjdgyxTdjzwdymjHb", QuartzDateUtil.countYoy(bjdgyxTdjzwdymj, CommonUtil.formatObjectToDouble(sjdbjdgyxTdJzwDyxxMap.get("TDJZWDYMJ"))));
        dataMap.put("bjdgyxTdjzwdyjeTb", QuartzDateUtil.countYoy(bjdgyxTdjzwdyje, CommonUtil.formatObjectToDouble(qnbjdgyxTdJzwDyxxMap.get("TDJZWDYJE"))));
        dataMap.put("bjdgyxTdjzwdyjeHb", QuartzDateUtil.countYoy(bjdgyxTdjzwdyje, CommonUtil.formatObjectToDouble(sjdbjdgyxTdJzwDyxxMap.get("TDJZWDYJE"))));

        Map<String, Object> bjdgyxFwDyxxMap = jobQuarterDyrzMapper.getFwDyxx(quarterStart, quarterEnd, GYX_QHDM);
        int bjdgyxFwdysl = CommonUtil.formatObjectToInteger(bjdgyxFwDyxxMap.get("FWDYSL"));
        double bjdgyxFwdymj = CommonUtil.formatObjectToDouble(bjdgyxFwDyxxMap.get("FWDYMJ"));
        double bjdgyxFwdyje = CommonUtil.formatObjectToDouble(bjdgyxFwDyxxMap.get("FWDYJE"));
        dataMap.put("bjdgyxFwdysl", bjdgyxFwdysl);
        dataMap.put("bjdgyxFwdymj", String.format("%.2f", bjdgyxFwdymj)+"平方米");
        dataMap.put("bjdgyxFwdyje", String.format("%.2f", bjdgyxFwdyje)+"万元");

        Map<String, Object> sjdbjdgyxFwDyxxMap = jobQuarterDyrzMapper.getFwDyxx(lastQuarterMonth, quarterStart, GYX_QHDM);
        Map<String, Object> qnbjdgyxFwDyxxMap = jobQuarterDyrzMapper.getFwDyxx(lastYearMonth1, lastYearMonth2, GYX_QHDM);
        dataMap.put("bjdgyxFwdyslTb", QuartzDateUtil.countYoy(bjdgyxFwdysl, CommonUtil.formatObjectToInteger(qnbjdgyxFwDyxxMap.get("FWDYSL"))));
        dataMap.put("bjdgyxFwdyslHb", QuartzDateUtil.countYoy(bjdgyxFwdysl, CommonUtil.formatObjectToInteger(sjdbjdgyxFwDyxxMap.get("FWDYSL"))));
        dataMap.put("bjdgyxFwdymjTb", QuartzDateUtil.countYoy(bjdgyxFwdymj, CommonUtil.formatObjectToDouble(qnbjdgyxFwDyxxMap.get("FWDYMJ"))));
        dataMap.put("bjdgyxFwdymjHb", QuartzDateUtil.countYoy(bjdgyxFwdymj, CommonUtil.formatObjectToDouble(sjdbjdgyxFwDyxxMap.get("FWDYMJ"))));
        dataMap.put("bjdgyxFwdyjeTb", QuartzDateUtil.countYoy(bjdgyxFwdyje, CommonUtil.formatObjectToDouble(qnbjdgyxFwDyxxMap.get("FWDYJE"))));
        dataMap.put("bjdgyxFwdyjeHb", QuartzDateUtil.countYoy(bjdgyxFwdyje, CommonUtil.formatObjectToDouble(sjdbjdgyxFwDyxxMap.get("FWDYJE"))));

        // MCX_QHDM scope. Keys carry the "mcx" infix.
        Map<String, Object> bjdmcxTdJzwDyxxMap = jobQuarterDyrzMapper.getTdJzwDyXx(quarterStart, quarterEnd, MCX_QHDM);
        int bjdmcxTdjzwdysl = CommonUtil.formatObjectToInteger(bjdmcxTdJzwDyxxMap.get("TDJZWDYSL"));
        double bjdmcxTdjzwdymj = CommonUtil.formatObjectToDouble(bjdmcxTdJzwDyxxMap.get("TDJZWDYMJ"));
        double bjdmcxTdjzwdyje = CommonUtil.formatObjectToDouble(bjdmcxTdJzwDyxxMap.get("TDJZWDYJE"));
        dataMap.put("bjdmcxTdjzwdysl", bjdmcxTdjzwdysl);
        dataMap.put("bjdmcxTdjzwdymj", String.format("%.2f", bjdmcxTdjzwdymj)+"平方米");
        dataMap.put("bjdmcxTdjzwdyje", String.format("%.2f", bjdmcxTdjzwdyje)+"万元");

        Map<String, Object> sjdbjdmcxTdJzwDyxxMap = jobQuarterDyrzMapper.getTdJzwDyXx(lastQuarterMonth, quarterStart, MCX_QHDM);
        Map<String, Object> qnbjdmcxTdJzwDyxxMap = jobQuarterDyrzMapper.getTdJzwDyXx(lastYearMonth1, lastYearMonth2, MCX_QHDM);
        dataMap.put("bjdmcxTdjzwdyslTb", QuartzDateUtil.countYoy(bjdmcxTdjzwdysl, CommonUtil.formatObjectToInteger(qnbjdmcxTdJzwDyxxMap.get("TDJZWDYSL"))));
        dataMap.put("bjdmcxTdjzwdyslHb", QuartzDateUtil.countYoy(bjdmcxTdjzwdysl, CommonUtil.formatObjectToInteger(sjdbjdmcxTdJzwDyxxMap.get("TDJZWDYSL"))));
        dataMap.put("bjdmcxTdjzwdymjTb", QuartzDateUtil.countYoy(bjdmcxTdjzwdymj, CommonUtil.formatObjectToDouble(qnbjdmcxTdJzwDyxxMap.get("TDJZWDYMJ"))));
        dataMap.put("bjdmcxTdjzwdymjHb", QuartzDateUtil.countYoy(bjdmcxTdjzwdymj, CommonUtil.formatObjectToDouble(sjdbjdmcxTdJzwDyxxMap.get("TDJZWDYMJ"))));
        dataMap.put("bjdmcxTdjzwdyjeTb", QuartzDateUtil.countYoy(bjdmcxTdjzwdyje, CommonUtil.formatObjectToDouble(qnbjdmcxTdJzwDyxxMap.get("TDJZWDYJE"))));
        dataMap.put("bjdmcxTdjzwdyjeHb", QuartzDateUtil.countYoy(bjdmcxTdjzwdyje, CommonUtil.formatObjectToDouble(sjdbjdmcxTdJzwDyxxMap.get("TDJZWDYJE"))));

        Map<String, Object> bjdmcxFwDyxxMap = jobQuarterDyrzMapper.getFwDyxx(quarterStart, quarterEnd, MCX_QHDM);
        int bjdmcxFwdysl = CommonUtil.formatObjectToInteger(bjdmcxFwDyxxMap.get("FWDYSL"));
        double bjdmcxFwdymj = CommonUtil.formatObjectToDouble(bjdmcxFwDyxxMap.get("FWDYMJ"));
        double bjdmcxFwdyje = CommonUtil.formatObjectToDouble(bjdmcxFwDyxxMap.get("FWDYJE"));
        dataMap.put("bjdmcxFwdysl", bjdmcxFwdysl);
        dataMap.put("bjdmcxFwdymj", String.format("%.2f", bjdmcxFwdymj)+"平方米");
        dataMap.put("bjdmcxFwdyje", String.format("%.2f", bjdmcxFwdyje)+"万元");

        Map<String, Object> sjdbjdmcxFwDyxxMap = jobQuarterDyrzMapper.getFwDyxx(lastQuarterMonth, quarterStart, MCX_QHDM);
        Map<String, Object> qnbjdmcxFwDyxxMap = jobQuarterDyrzMapper.getFwDyxx(lastYearMonth1, lastYearMonth2, MCX_QHDM);
        dataMap.put("bjdmcxFwdyslTb", QuartzDateUtil.countYoy(bjdmcxFwdysl, CommonUtil.formatObjectToInteger(qnbjdmcxFwDyxxMap.get("FWDYSL"))));
        dataMap.put("bjdmcxFwdyslHb", QuartzDateUtil.countYoy(bjdmcxFwdysl, CommonUtil.formatObjectToInteger(sjdbjdmcxFwDyxxMap.get("FWDYSL"))));
        dataMap.put("bjdmcxFwdymjTb", QuartzDateUtil.countYoy(bjdmcxFwdymj, CommonUtil.formatObjectToDouble(qnbjdmcxFwDyxxMap.get("FWDYMJ"))));
        dataMap.put("bjdmcxFwdymjHb", QuartzDateUtil.countYoy(bjdmcxFwdymj, CommonUtil.formatObjectToDouble(sjdbjdmcxFwDyxxMap.get("FWDYMJ"))));
        dataMap.put("bjdmcxFwdyjeTb", QuartzDateUtil.countYoy(bjdmcxFwdyje, CommonUtil.formatObjectToDouble(qnbjdmcxFwDyxxMap.get("FWDYJE"))));
        dataMap.put("bjdmcxFwdyjeHb", QuartzDateUtil.countYoy(bjdmcxFwdyje, CommonUtil.formatObjectToDouble(sjdbjdmcxFwDyxxMap.get("FWDYJE"))));

        // LXX_QHDM scope. Keys carry the "lxx" infix.
        Map<String, Object> bjdlxxTdJzwDyxxMap = jobQuarterDyrzMapper.getTdJzwDyXx(quarterStart, quarterEnd, LXX_QHDM);
        int bjdlxxTdjzwdysl = CommonUtil.formatObjectToInteger(bjdlxxTdJzwDyxxMap.get("TDJZWDYSL"));
        double bjdlxxTdjzwdymj = CommonUtil.formatObjectToDouble(bjdlxxTdJzwDyxxMap.get("TDJZWDYMJ"));
        double bjdlxxTdjzwdyje = CommonUtil.formatObjectToDouble(bjdlxxTdJzwDyxxMap.get("TDJZWDYJE"));
        dataMap.put("bjdlxxTdjzwdysl", bjdlxxTdjzwdysl);
        dataMap.put("bjdlxxTdjzwdymj", String.format("%.2f", bjdlxxTdjzwdymj)+"平方米");
        dataMap.put("bjdlxxTdjzwdyje", String.format("%.2f", bjdlxxTdjzwdyje)+"万元");
        Map<String, Object> sjdbjdlxxTdJzwDyxxMap = jobQuarterDyrzMapper.getTdJzwDyXx(lastQuarterMonth, quarterStart, LXX_QHDM);
        Map<String, Object> qnbjdlxxTdJzwDyxxMap = jobQuarterDyrzMapper.getTdJzwDyXx(lastYearMonth1, lastYearMonth2, LXX_QHDM);
        dataMap.put("bjdlxxTdjzwdyslTb", QuartzDateUtil.countYoy(bjdlxxTdjzwdysl, CommonUtil.formatObjectToInteger(qnbjdlxxTdJzwDyxxMap.get("TDJZWDYSL"))));
        dataMap.put("bjdlxxTdjzwdyslHb", QuartzDateUtil.countYoy(bjdlxxTdjzwdysl, CommonUtil.formatObjectToInteger(sjdbjdlxxTdJzwDyxxMap.get("TDJZWDYSL"))));
        dataMap.put("bjdlxxTdjzwdymjTb", QuartzDateUtil.countYoy(bjdlxxTdjzwdymj, CommonUtil.formatObjectToDouble(qnbjdlxxTdJzwDyxxMap.get("TDJZWDYMJ"))));
        dataMap.put("bjdlxxTdjzwdymjHb", QuartzDateUtil.countYoy(bjdlxxTdjzwdymj, CommonUtil.formatObjectToDouble(sjdbjdlxxTdJzwDyxxMap.get("TDJZWDYMJ"))));
        dataMap.put("bjdlxxTdjzwdyjeTb", QuartzDateUtil.countYoy(bjdlxxTdjzwdyje, CommonUtil.formatObjectToDouble(qnbjdlxxTdJzwDyxxMap.get("TDJZWDYJE"))));
        dataMap.put("bjdlxxTdjzwdyjeHb", QuartzDateUtil.countYoy(bjdlxxTdjzwdyje, CommonUtil.formatObjectToDouble(sjdbjdlxxTdJzwDyxxMap.get("TDJZWDYJE"))));

        Map<String, Object> bjdlxxFwDyxxMap = jobQuarterDyrzMapper.getFwDyxx(quarterStart, quarterEnd, LXX_QHDM);
        int bjdlxxFwdysl = CommonUtil.formatObjectToInteger(bjdlxxFwDyxxMap.get("FWDYSL"));
        double bjdlxxFwdymj = CommonUtil.formatObjectToDouble(bjdlxxFwDyxxMap.get("FWDYMJ"));
        double bjdlxxFwdyje = CommonUtil.formatObjectToDouble(bjdlxxFwDyxxMap.get("FWDYJE"));
        dataMap.put("bjdlxxFwdysl", bjdlxxFwdysl);
        dataMap.put("bjdlxxFwdymj", String.format("%.2f", bjdlxxFwdymj)+"平方米");
        dataMap.put("bjdlxxFwdyje", String.format("%.2f", bjdlxxFwdyje)+"万元");

        Map<String, Object> sjdbjdlxxFwDyxxMap = jobQuarterDyrzMapper.getFwDyxx(lastQuarterMonth, quarterStart, LXX_QHDM);
        Map<String, Object> qnbjdlxxFwDyxxMap = jobQuarterDyrzMapper.getFwDyxx(lastYearMonth1, lastYearMonth2, LXX_QHDM);
        dataMap.put("bjdlxxFwdyslTb", QuartzDateUtil.countYoy(bjdlxxFwdysl, CommonUtil.formatObjectToInteger(qnbjdlxxFwDyxxMap.get("FWDYSL"))));
        dataMap.put("bjdlxxFwdyslHb", QuartzDateUtil.countYoy(bjdlxxFwdysl, CommonUtil.formatObjectToInteger(sjdbjdlxxFwDyxxMap.get("FWDYSL"))));
        dataMap.put("bjdlxxFwdymjTb", QuartzDateUtil.countYoy(bjdlxxFwdymj, CommonUtil.formatObjectToDouble(qnbjdlxxFwDyxxMap.get("FWDYMJ"))));
        dataMap.put("bjdlxxFwdymjHb", QuartzDateUtil.countYoy(bjdlxxFwdymj, CommonUtil.formatObjectToDouble(sjdbjdlxxFwDyxxMap.get("FWDYMJ"))));
        dataMap.put("bjdlxxFwdyjeTb", QuartzDateUtil.countYoy(bjdlxxFwdyje, CommonUtil.formatObjectToDouble(qnbjdlxxFwDyxxMap.get("FWDYJE"))));
        dataMap.put("bjdlxxFwdyjeHb", QuartzDateUtil.countYoy(bjdlxxFwdyje, CommonUtil.formatObjectToDouble(sjdbjdlxxFwDyxxMap.get("FWDYJE"))));
    }

}
