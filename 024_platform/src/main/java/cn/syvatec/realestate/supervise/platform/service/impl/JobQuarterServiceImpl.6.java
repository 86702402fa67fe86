package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.platform.dao.JobQuarterDyrzMapper;
import cn.syvatec.realestate.supervise.platform.dao.JobQuarterMapper;
import cn.syvatec.realestate.supervise.platform.service.JobQuarterService;
import cn.syvatec.realestate.supervise.platform.utils.DataUtil;
import cn.syvatec.realestate.supervise.platform.utils.QuartzDateUtil;
import cn.syvatec.realestate.supervise.utils.AESSecutiryUtil;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

//* 定时任务服务方法
@Service
public class JobQuarterServiceImpl implements JobQuarterService {
    //区,区县代码
    private static String QCQ_QHDM = "341602";
    /**
     * Compared with QXDM by exact string equality; a value with padding or another format falls
     * only into the totals.
     */
    private static String GYX_QHDM = "341621";
    private static String MCX_QHDM = "341622";
    private static String LXX_QHDM = "341623";

    @Autowired
    private JobQuarterMapper jobQuarterMapper;

    @Autowired
    private JobQuarterDyrzMapper jobQuarterDyrzMapper;

    /**
     * 银行机构抵押信息
     * @param dataMap
     */
    private void handleYhjrDyxx(Map dataMap, MonthQuery monthQuery) {
        // Only the month fields this method reads are copied out of monthQuery.
        String yearStartMonth = monthQuery.yearStartMonth;
        String lastYearMonth1 = monthQuery.lastYearMonth1;
        String lastYearMonth2 = monthQuery.lastYearMonth2;
        String quarterStart = monthQuery.quarterStart;
        String quarterEnd = monthQuery.quarterEnd;
        String lastQuarterMonth = monthQuery.lastQuarterMonth;

        // Same call as the bank queries but with an empty type code. Its SL is the denominator for
        // the bank share put under jrjgdyzb.
        Map<String, Object> dybdcMap = jobQuarterDyrzMapper.getDyqrDyXx("", quarterEnd, "");
        int bdcdyzs = CommonUtil.formatObjectToInteger(dybdcMap.get("SL"));
        //======================银行机构抵押信息========================
        Map<String, Object> dyqrDyxxMap = jobQuarterDyrzMapper.getDyqrDyXx("", quarterEnd, "21");
        int jrjgdyzs = CommonUtil.formatObjectToInteger(dyqrDyxxMap.get("SL"));
        double jrjgdyje = CommonUtil.formatObjectToDouble(dyqrDyxxMap.get("DYJE"));
        dataMap.put("jrjgdyzs", jrjgdyzs);
        // Amounts are rendered with two decimals plus the unit, e.g. 1234.5 gives "1234.50万元".
        dataMap.put("jrjgdyje", String.format("%.2f", jrjgdyje) + "万元");
        // Share of type-21 mortgages among all mortgages up to quarterEnd.
        dataMap.put("jrjgdyzb", QuartzDateUtil.formatDouble2Str(DataUtil.countPercent(jrjgdyzs, bdcdyzs)));
        //本年度银行机构
        Map<String, Object> bndjrjgDyxxMap = jobQuarterDyrzMapper.getDyqrDyXx(yearStartMonth,
                quarterEnd, "21");
        int bndjrjgdyzs = CommonUtil.formatObjectToInteger(bndjrjgDyxxMap.get("SL"));
        double bndjrjgdyje = CommonUtil.formatObjectToDouble(bndjrjgDyxxMap.get("DYJE"));
        dataMap.put("bndjrjgdyzs", bndjrjgdyzs);
        dataMap.put("bndjrjgdyje", String.format("%.2f", bndjrjgdyje) + "万元");

        // Non-bank mortgages for the year, over the same range as the type-21 year query above.
        Map<String, Object> bndFjrjgDyxxMap = jobQuarterDyrzMapper.getFjrjgDyXx(yearStartMonth,
                quarterEnd);
        int bndfjrjgdyzs = CommonUtil.formatObjectToInteger(bndFjrjgDyxxMap.get("SL"));
        double bndfjrjgdyje = CommonUtil.formatObjectToDouble(bndFjrjgDyxxMap.get("DYJE"));
        dataMap.put("bndfjrjgdyzs", bndfjrjgdyzs);
        dataMap.put("bndfjrjgdyje", String.format("%.2f", bndfjrjgdyje) + "万元");
        //本季度银行机构
        Map<String, Object> bjdjrjgDyxxMap = jobQuarterDyrzMapper.getDyqrDyXx(quarterStart,
                quarterEnd, "21");
        //上季度银行机构
        Map<String, Object> sjdjrjgDyxxMap = jobQuarterDyrzMapper.getDyqrDyXx(lastQuarterMonth,
                quarterStart, "21");
        //去年季度银行机构
        Map<String, Object> qnjrjgDyxxMap = jobQuarterDyrzMapper.getDyqrDyXx(lastYearMonth1, lastYearMonth2, "21");
        // The quarter's count and amount are kept unformatted here because the comparisons below
        // need the raw numbers; only the dataMap copies get the unit text.
        int bjdjrjgdyzs = CommonUtil.formatObjectToInteger(bjdjrjgDyxxMap.get("SL"));
        double bjdjrjgdyje = CommonUtil.formatObjectToDouble(bjdjrjgDyxxMap.get("DYJE"));

        dataMap.put("bjdjrjgdyzs", bjdjrjgdyzs);
        dataMap.put("bjdjrjgdyje", String.format("%.2f", bjdjrjgdyje) + "万元");
        //环比、同比
        dataMap.put("bjdjrjgdyjeHb", QuartzDateUtil.countYoy(bjdjrjgdyje, CommonUtil.formatObjectToDouble(sjdjrjgDyxxMap.get("DYJE"))));
        dataMap.put("bjdjrjgdyjeTb", QuartzDateUtil.countYoy(bjdjrjgdyje, CommonUtil.formatObjectToDouble(qnjrjgDyxxMap.get("DYJE"))));
        dataMap.put("bjdjrjgdyzsHb", QuartzDateUtil.countYoy(bjdjrjgdyzs, CommonUtil.formatObjectToInteger(sjdjrjgDyxxMap.get("SL"))));
        dataMap.put("bjdjrjgdyzsTb", QuartzDateUtil.countYoy(bjdjrjgdyzs, CommonUtil.formatObjectToInteger(qnjrjgDyxxMap.get("SL"))));

        //=====================查询抵押不动产证书最多的金融机构的不动产权及数量==========================
        Map<String, Object> zgBdcslMap = jobQuarterDyrzMapper.getZgBdcsl(quarterStart, quarterEnd);
        String qlrmc = "";
        int sl = 0;
        // No row means no top bank: qlrmc stays empty and sl stays 0, which then feeds the
        // comparisons below.
        if (!CollectionUtils.isEmpty(zgBdcslMap)) {
            qlrmc = CommonUtil.formatEmptyValue(zgBdcslMap.get("QLRMC"));
            sl = CommonUtil.formatObjectToInteger(zgBdcslMap.get("SL"));
        }

        String qlrmcDec = "";
        // Decrypting only a non-empty name keeps the "no bank" case as an empty string in
        // zgbdcslYh.
        if (StringUtils.isNotEmpty(qlrmc)){
            qlrmcDec = AESSecutiryUtil.decrypt(qlrmc);
        }

        //上季度及去年同期该银行抵押信息
        Map<String, Object> sjdQlrDyxxMap = jobQuarterDyrzMapper.getDyxxByQlrmc(lastQuarterMonth, quarterStart, qlrmc);
        // Both lookups use the stored, still-encrypted qlrmc rather than qlrmcDec. The decrypted
        // name is only shown in the report. With no top bank found, qlrmc stays empty and these
        // queries still run.
        Map<String, Object> qnQlrDyxxMap = jobQuarterDyrzMapper.getDyxxByQlrmc(lastYearMonth1, lastYearMonth2, qlrmc);

        dataMap.put("zgbdcslYh", qlrmcDec);
        dataMap.put("zgbdcslHb", QuartzDateUtil.countYoy(sl, CommonUtil.formatObjectToInteger(sjdQlrDyxxMap.get("SL"))));
        dataMap.put("zgbdcslTb", QuartzDateUtil.countYoy(sl, CommonUtil.formatObjectToInteger(qnQlrDyxxMap.get("SL"))));

        //=====================查询抵押不动产金额最多的金融机构的不动产权及金额总和==========================
        Map<String, Object> zgBdcjeMap = jobQuarterDyrzMapper.getZgBdcje(quarterStart, quarterEnd);
        String qlrmc2 = "";
        double dyje = 0;
        // Same fallback as above: no row leaves qlrmc2 empty and dyje at 0.
        if (!CollectionUtils.isEmpty(zgBdcjeMap)) {
            qlrmc2 = CommonUtil.formatEmptyValue(zgBdcjeMap.get("QLRMC"));
            dyje = CommonUtil.formatObjectToDouble(zgBdcjeMap.get("DYJE"));
        }

        String qlrmcDec2 = "";
        if (StringUtils.isNotEmpty(qlrmc2)){
            qlrmcDec2 = AESSecutiryUtil.decrypt(qlrmc2);
        }
        //上季度及去年同期该银行抵押信息
        Map<String, Object> sjdQlrDyxxMap2 = jobQuarterDyrzMapper.getDyxxByQlrmc(lastQuarterMonth, quarterStart,  qlrmc2);
        Map<String, Object> qnQlrDyxxMap2 = jobQuarterDyrzMapper.getDyxxByQlrmc(lastYearMonth1, lastYearMonth2, qlrmc2);

        dataMap.put("zgbdcjeYh", qlrmcDec2);
        dataMap.put("zgbdcjeHb", QuartzDateUtil.countYoy(dyje, CommonUtil.formatObjectToDouble(sjdQlrDyxxMap2.get("DYJE"))));
        dataMap.put("zgbdcjeTb", QuartzDateUtil.countYoy(dyje, CommonUtil.formatObjectToDouble(qnQlrDyxxMap2.get("DYJE"))));
    }

    /**
     * 房地产抵押信息
     * @param dataMap
     */
    private void handleFdcDyxx(Map dataMap, MonthQuery monthQuery) {
        String yearStartMonth = monthQuery.yearStartMonth;
        String lastYearMonth1 = monthQuery.lastYearMonth1;
        String lastYearMonth2 = monthQuery.lastYearMonth2;
        String quarterStart = monthQuery.quarterStart;
        String quarterEnd = monthQuery.quarterEnd;
        String lastQuarterMonth = monthQuery.lastQuarterMonth;

        //=========房地产抵押信息=======
        Map<String, Object> fdcdyxxMap = jobQuarterDyrzMapper.getFdcDyxx("", quarterEnd);
        int fdcdysl = CommonUtil.formatObjectToInteger(fdcdyxxMap.get("SL"));
        double fdcdyje = CommonUtil.formatObjectToDouble(fdcdyxxMap.get("DYJE"));
        double fdcdymj = CommonUtil.formatObjectToDouble(fdcdyxxMap.get("DYMJ"));
        dataMap.put("fdcdysl", fdcdysl);
        dataMap.put("fdcdyje", String.format("%.2f", fdcdyje) + "万元");
        dataMap.put("fdcdymj", String.format("%.2f", fdcdymj) + "平方米");

        //本年度房地产抵押信息
        Map<String, Object> bndfdcdyxxMap = jobQuarterDyrzMapper.getFdcDyxx(yearStartMonth, quarterEnd);
        int bndfdcdysl = CommonUtil.formatObjectToInteger(bndfdcdyxxMap.get("SL"));
        double bndfdcdyje = CommonUtil.formatObjectToDouble(bndfdcdyxxMap.get("DYJE"));
        double bndfdcdymj = CommonUtil.formatObjectToDouble(bndfdcdyxxMap.get("DYMJ"));
        dataMap.put("bndfdcdysl", bndfdcdysl);
        dataMap.put("bndfdcdyje", String.format("%.2f", bndfdcdyje) + "万元");
        dataMap.put("bndfdcdymj", String.format("%.2f", bndfdcdymj) + "平方米");

        //本季度房地产抵押信息
        Map<String, Object> bjdfdcdyxxMap = jobQuarterDyrzMapper.getFdcDyxx(quarterStart, quarterEnd);
        int bjdfdcdysl = CommonUtil.formatObjectToInteger(bjdfdcdyxxMap.get("SL"));
        double bjdfdcdyje = CommonUtil.formatObjectToDouble(bjdfdcdyxxMap.get("DYJE"));
        double bjdfdcdymj = CommonUtil.formatObjectToDouble(bjdfdcdyxxMap.get("DYMJ"));
        dataMap.put("bjdfdcdysl", bjdfdcdysl);
        dataMap.put("bjdfdcdyje", String.format("%.2f", bjdfdcdyje) + "万元");
        dataMap.put("bjdfdcdymj", String.format("%.2f", bjdfdcdymj) + "平方米");
        //环比上季度
        Map<String, Object> sjdfdcdyxxMap = jobQuarterDyrzMapper.getFdcDyxx(lastQuarterMonth, quarterStart);
        //同比去年季度
        Map<String, Object> qnfdcdyxxMap = jobQuarterDyrzMapper.getFdcDyxx(lastYearMonth1, lastYearMonth2);

        // Same argument order as the bank figures: current quarter first, then last year's quarter
        // for Tb or the previous quarter for Hb.
        dataMap.put("bjdfdcdyslTb", QuartzDateUtil.countYoy(bjdfdcdysl, CommonUtil.formatObjectToInteger(qnfdcdyxxMap.get("SL"))));
        dataMap.put("bjdfdcdyslHb", QuartzDateUtil.countYoy(bjdfdcdysl, CommonUtil.formatObjectToInteger(sjdfdcdyxxMap.get("SL"))));
        dataMap.put("bjdfdcdyjeTb", QuartzDateUtil.countYoy(bjdfdcdyje, CommonUtil.formatObjectToDouble(qnfdcdyxxMap.get("DYJE"))));
        dataMap.put("bjdfdcdyjeHb", QuartzDateUtil.countYoy(bjdfdcdyje, CommonUtil.formatObjectToDouble(sjdfdcdyxxMap.get("DYJE"))));
        dataMap.put("bjdfdcdymjTb", QuartzDateUtil.countYoy(bjdfdcdymj, CommonUtil.formatObjectToDouble(qnfdcdyxxMap.get("DYMJ"))));
        dataMap.put("bjdfdcdymjHb", QuartzDateUtil.countYoy(bjdfdcdymj, CommonUtil.formatObjectToDouble(sjdfdcdyxxMap.get("DYMJ"))));

    }

    /**
     * 不动产登记证明包含房地产抵押证明
     * @param dataMap
     * @param monthQuery
     */
    private void handleBdcdjzm(Map dataMap, MonthQuery monthQuery) {
        String yearStartMonth = monthQuery.yearStartMonth;
        String nowMonth = monthQuery.nowMonth;
        String lastYearStartMonth = monthQuery.lastYearStartMonth;
        String lastYearMonth1 = monthQuery.lastYearMonth1;
        String lastYearMonth2 = monthQuery.lastYearMonth2;
        String quarterStart = monthQuery.quarterStart;
        String quarterEnd = monthQuery.quarterEnd;
        String lastQuarterMonth = monthQuery.lastQuarterMonth;
        String lastMonthStr = monthQuery.lastMonthStr;
        String year = monthQuery.year;

        // Every counter starts at 0, so an empty or null result list still writes zeros for every
        // key.
        int bzBdcqzs = 0;           //累计不动产权证书数量
        int bzBdcqzm = 0;           //累计不动产登记证明数量
        int sbjBdcqzs = 0;          //市本级不动产权证书数量
        int sbjBdcqzm = 0;          //市本级不动产登记证明数量
        int gyxBdcqzs = 0;          //GYX_QHDM区县不动产权证书数量
        int gyxBdcqzm = 0;          //GYX_QHDM区县不动产登记证明数量
        int mcxBdcqzs = 0;          //MCX_QHDM区县不动产权证书数量
        int mcxBdcqzm = 0;          //MCX_QHDM区县不动产登记证明数量
        int lxxBdcqzs = 0;          //LXX_QHDM区县不动产权证书数量
        int lxxBdcqzm = 0;          //LXX_QHDM区县不动产登记证明数量
        int jnbzBdcqzs = 0;         //本年不动产权证书数量
        int jnbzBdcqzm = 0;         //本年不动产登记证明数量
        int jnsbjBdcqzs = 0;        //本年市本级不动产权证书数量
        int jnsbjBdcqzm = 0;        //本年市本级不动产登记证明数量
        int jngyxBdcqzs = 0;        //本年GYX_QHDM区县不动产权证书数量
        int jngyxBdcqzm = 0;        //本年GYX_QHDM区县不动产登记证明数量
        int jnmcxBdcqzs = 0;        //本年MCX_QHDM区县不动产权证书数量
        int jnmcxBdcqzm = 0;        //本年MCX_QHDM区县不动产登记证明数量
        int jnlxxBdcqzs = 0;        //本年LXX_QHDM区县不动产权证书数量
        int jnlxxBdcqzm = 0;        //本年LXX_QHDM区县不动产登记证明数量

//===========累计======================
        //累计不动产登记总数
        List<Map<String, Object>> ljBdcdjzsList = jobQuarterMapper.getSumBdcDjzmByDate("", quarterEnd+"-01");
        //本年度不动产登记
        List<Map<String, Object>> jnBdcdjzsList = jobQuarterMapper.getSumBdcDjzmByDate(yearStartMonth + "-01", nowMonth + "-01");

        if (!CollectionUtils.isEmpty(ljBdcdjzsList)) {
            for (Map<String, Object>map : ljBdcdjzsList) {
                // QXDM is cast directly, so a non-String value in that column throws
                // ClassCastException.
                String areacode = (String) map.get("QXDM");     //区县代码
                int bdcqzh = CommonUtil.formatObjectToInteger(map.get("BDCQZS"));
                int bdcdjzm = CommonUtil.formatObjectToInteger(map.get("BDCDJZM"));
                //截止到统计日统计的不动产数量
                bzBdcqzs += bdcqzh;
                bzBdcqzm += bdcdjzm;
                //累计不动产信息
                if (StringUtils.isNotBlank(areacode)) {
                    // The codes are distinct, so at most one branch adds each row. QCQ_QHDM rows
                    // go to the sbj (市本级) counters.
                    if (QCQ_QHDM.equals(areacode)) {
                        sbjBdcqzs += bdcqzh;
                        sbjBdcqzm += bdcdjzm;
                    } else if (GYX_QHDM.equals(areacode)) {
                        gyxBdcqzs += bdcqzh;
                        gyxBdcqzm += bdcdjzm;
                    } else if (MCX_QHDM.equals(areacode)) {
                        mcxBdcqzs += bdcqzh;
                        mcxBdcqzm += bdcdjzm;
                    } else if (LXX_QHDM.equals(areacode)) {
                        lxxBdcqzs += bdcqzh;
                        lxxBdcqzm += bdcdjzm;
                    }
                }
            }
        }
        //本年累计不动产信息
        if (!CollectionUtils.isEmpty(jnBdcdjzsList)) {
            for (Map<String, Object> map : jnBdcdjzsList) {
                String areacode = (String) map.get("QXDM");     //区县代码
                int bdcqzh = CommonUtil.formatObjectToInteger(map.get("BDCQZS"));
                int bdcdjzm = CommonUtil.formatObjectToInteger(map.get("BDCDJZM"));
                //本年统计的不动产数量
                jnbzBdcqzs += bdcqzh;
                jnbzBdcqzm += bdcdjzm;
                //本年各区县不动产信息
                if (StringUtils.isNotBlank(areacode)) {
                    if (QCQ_QHDM.equals(areacode)) {
                        jnsbjBdcqzs += bdcqzh;
                        jnsbjBdcqzm += bdcdjzm;
                    } else if (GYX_QHDM.equals(areacode)) {
                        jngyxBdcqzs += bdcqzh;
                        jngyxBdcqzm += bdcdjzm;
                    } else if (MCX_QHDM.equals(areacode)) {
                        jnmcxBdcqzs += bdcqzh;
                        jnmcxBdcqzm += bdcdjzm;
                    } else if (LXX_QHDM.equals(areacode)) {
                        jnlxxBdcqzs += bdcqzh;
                        jnlxxBdcqzm += bdcdjzm;
                    }
                }
            }
        }
        // dqjd stays empty when lastMonthStr matches none of the lists.
        String dqjd = "";
        // Strips leading zeros but keeps at least one character, so "03" becomes "3", "10" stays
        // "10" and "00" becomes "0".
        String lastMonth = lastMonthStr.replaceFirst("^0+(?!$)", "");
        // The quarter is found by a substring test on a comma list, so lastMonthStr must be a
        // two-digit month such as "03" or "11". A single digit like "1" matches inside "10,11,12"
        // and yields 四 because that branch is checked first.
        if("10,11,12".contains(lastMonthStr)) {
            dqjd = "四";
        }else if("01,02,03".contains(lastMonthStr)){
            dqjd = "一";
        }else if("04,05,06".contains(lastMonthStr)){
            dqjd = "二";
        }else if("07,08,09".contains(lastMonthStr)){
            dqjd = "三";
        }
        // These keys are filled only from the two result lists above; the mortgage figures are
        // written by the other two methods into the same dataMap.
        dataMap.put("year", year);
        dataMap.put("lastMonthStr", lastMonth);
        dataMap.put("dqjd", dqjd);
        dataMap.put("bzBdcqzs", bzBdcqzs);
        dataMap.put("bzBdcqzm", bzBdcqzm);
        dataMap.put("sbjBdcqzs", sbjBdcqzs);
        dataMap.put("sbjBdcqzm", sbjBdcqzm);
        dataMap.put("gyxBdcqzs", gyxBdcqzs);
        dataMap.put("gyxBdcqzm", gyxBdcqzm);
        dataMap.put("mcxBdcqzs", mcxBdcqzs);
        dataMap.put("mcxBdcqzm", mcxBdcqzm);
        dataMap.put("lxxBdcqzs", lxxBdcqzs);
        dataMap.put("lxxBdcqzm", lxxBdcqzm);

        // Year-to-date counterparts of the cumulative keys, with the same jn prefix on every name.
        dataMap.put("jnbzBdcqzs", jnbzBdcqzs);
        dataMap.put("jnbzBdcqzm", jnbzBdcqzm);
        dataMap.put("jnsbjBdcqzs", jnsbjBdcqzs);
        dataMap.put("jnsbjBdcqzm", jnsbjBdcqzm);
        dataMap.put("jngyxBdcqzs", jngyxBdcqzs);
        dataMap.put("jngyxBdcqzm", jngyxBdcqzm);
        dataMap.put("jnmcxBdcqzs", jnmcxBdcqzs);
        dataMap.put("jnmcxBdcqzm", jnmcxBdcqzm);
        dataMap.put("jnlxxBdcqzs", jnlxxBdcqzs);
        dataMap.put("jnlxxBdcqzm", jnlxxBdcqzm);
    }
}
