package cn.syvatec.realestate.supervise.platform.service.impl;
import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.platform.dao.JobQuarterMapper;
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
 * Spring service bean. The mapper is field-injected, so an instance built with new has a null
 * jobQuarterMapper and fails on its first query.
 */
@Service
public class JobQuarterServiceImpl implements JobQuarterService {
    private Logger logger = LoggerFactory.getLogger(JobQuarterServiceImpl.class);

    /**
     * Area codes are compared with equals against the AREACODE value, so they must match it
     * character for character, suffix included. A row whose code matches none of the four still
     * counts toward the whole-city figures.
     */
    private static String QCQ_DBL_QHDM = "341602-1";
    private static String GYX_QHDM = "341621";
    private static String MCX_QHDM = "341622";
    private static String LXX_QHDM = "341623";

    @Autowired
    private JobQuarterMapper jobQuarterMapper;

    /**
     * 统计年度累计及季度登簿量、登簿日志量、同比环比及按登记类型的汇总，写入 dataMap
     */
    private void handleDbl(Map dataMap, MonthQuery monthQuery) {
        // Every month field below gets "-01" appended, so each is expected as year-month text.
        // Each query window then runs from the first day of one month to the first day of another.
        String yearStartMonth = monthQuery.yearStartMonth;
        String nowMonth = monthQuery.nowMonth;
        String lastYearStartMonth = monthQuery.lastYearStartMonth;
        String lastYearMonth1 = monthQuery.lastYearMonth1;
        String lastYearMonth2 = monthQuery.lastYearMonth2;
        String quarterStart = monthQuery.quarterStart;
        String quarterEnd = monthQuery.quarterEnd;
        String lastQuarterMonth = monthQuery.lastQuarterMonth;
        //累计登簿量
        int ljdbl = 0;
        int qnljdbl = 0;
        // Each area has a current count, a comparison-period count and a ratio string. The ""
        // defaults never reach dataMap, because countYoy overwrites every one of them before the
        // puts.
        String ljdbltb = "";
        //累计登簿日志量
        int ljdbrzl = 0;
        //市本级累计登簿量
        int sbjLjdbl = 0;
        int sbjQnljdbl = 0;
        String sbjLjdbltb = "";
        //市本级累计登簿日志量
        int sbjDbrzl = 0;
        //涡阳县累计登簿量
        int gyxLjdbl = 0;
        int gyxQnljdbl = 0;
        String gyxLjdbltb = "";
        //涡阳县累计登簿日志量
        int gyxDbrzl = 0;
        //蒙城县累计登簿量
        int mcxLjdbl = 0;
        int mcxQnljdbl = 0;
        String mcxLjdbltb = "";
        //蒙城县累计登簿日志量
        int mcxDbrzl = 0;
        //利辛县累计登簿量
        int lxxLjdbl = 0;
        int lxxQnljdbl = 0;
        String lxxLjdbltb = "";
        //利辛县累计登簿日志量
        int lxxDbrzl = 0;

        //季度累计登簿量
        int jdljdbl = 0;
        int qnjdljdbl = 0;
        int sjdljdbl = 0;
        String jdljdbltb = "";
        String jdljdblhb = "";
        //季度累计登簿日志量
        int jdljdbrzl = 0;
        //市本级季度累计登簿量
        int sbjjdLjdbl = 0;
        int sbjQnjdljdbl = 0;
        int sbjsjdLjdbl = 0;
        String sbjjdLjdbltb = "";
        String sbjjdLjdblhb = "";
        //市本级季度累计登簿日志量
        int sbjjdDbrzl = 0;
        //涡阳县累计季度登簿量
        int gyxjdLjdbl = 0;
        int gyxQnjdljdbl = 0;
        int gyxsjdLjdbl = 0;
        String gyxjdLjdbltb = "";
        String gyxjdLjdblhb = "";
        //涡阳县季度累计登簿日志量
        int gyxjdDbrzl = 0;

        //蒙城县累计季度登簿量
        int mcxjdLjdbl = 0;
        int mcxQnjdljdbl = 0;
        int mcxsjdLjdbl = 0;
        String mcxjdLjdbltb = "";
        String mcxjdLjdblhb = "";
        //蒙城县季度累计登簿日志量
        int mcxjdDbrzl = 0;
        //利辛县累计季度登簿量
        int lxxjdLjdbl = 0;
        int lxxQnjdljdbl = 0;
        int lxxsjdLjdbl = 0;
        String lxxjdLjdbltb = "";
        String lxxjdLjdblhb = "";
        //利辛县季度累计登簿日志量
        int lxxjdDbrzl = 0;

        //全市登记类型信息首次登记
        int bzScdj = 0;
        //变更登记
        int bzBgdj = 0;
        //转移登记
        int bzZydj = 0;
        //注销登记
        int bzZxdj = 0;
        //预告登记
        int bzYgdj = 0;
        //更正登记
        int bzGzdj = 0;
        //查封登记
        int bzCfdj = 0;
        //异议登记
        int bzYydj = 0;
        int bzBhz = 0;
        int bzTotal = 0;

        //市本级首次登记
        int sbjScdj = 0;
        //变更登记
        int sbjBgdj = 0;
        //转移登记
        int sbjZydj = 0;
        //注销登记
        int sbjZxdj = 0;
        //预告登记
        int sbjYgdjsl = 0;
        //更正登记
        int sbjGzdj = 0;
        //查封登记
        int sbjCfdj = 0;
        //异议登记
        int sbjYydj = 0;
        int sbjBhz = 0;
        int sbjTotal = 0;

        //涡阳县首次登记
        int gyxScdj = 0;
        //变更登记
        int gyxBgdj = 0;
        //转移登记
        int gyxZydj = 0;
        //注销登记
        int gyxZxdj = 0;
        //预告登记
        int gyxYgdjsl = 0;
        //更正登记
        int gyxGzdj = 0;
        //查封登记
        int gyxCfdj = 0;
        //异议登记
        int gyxYydj = 0;
        int gyxBhz = 0;
        int gyxTotal = 0;

        //蒙城县首次登记
        int mcxScdj = 0;
        //变更登记
        int mcxBgdj = 0;
        //转移登记
        int mcxZydj = 0;
        //注销登记
        int mcxZxdj = 0;
        //预告登记
        int mcxYgdjsl = 0;
        //更正登记
        int mcxGzdj = 0;
        //查封登记
        int mcxCfdj = 0;
        //异议登记
        int mcxYydj = 0;
        int mcxBhz = 0;
        int mcxTotal = 0;

        //利辛县首次登记
        int lxxScdj = 0;
        //变更登记
        int lxxBgdj = 0;
        //转移登记
        int lxxZydj = 0;
        //注销登记
        int lxxZxdj = 0;
        //预告登记
        int lxxYgdjsl = 0;
        //更正登记
        int lxxGzdj = 0;
        //查封登记
        int lxxCfdj = 0;
        //异议登记
        int lxxYydj = 0;
        int lxxBhz = 0;
        int lxxTotal = 0;

        // Each result row holds an AREACODE plus a count column. Map keys are case sensitive, so
        // the mixed spelling "AREACODE" and "dbl" must match exactly what the mapper returns.
        List<Map<String, Object>> dblList = jobQuarterMapper.getSumDblByDate(yearStartMonth + "-01", nowMonth + "-01");
        logger.info("1-10月累计登簿量：" + dblList);

        List<Map<String, Object>> dbrzlList = jobQuarterMapper.getSumDbrzlByDate(yearStartMonth + "-01", nowMonth + "-01");
        logger.info("1-10月累计登簿日志量：" + dbrzlList);

        // The last-year cumulative window ends at lastYearMonth2, the same end date as the
        // last-year quarter window below.
        List<Map<String, Object>> lastYeaDdblList = jobQuarterMapper.getSumDblByDate(lastYearStartMonth + "-01", lastYearMonth2 + "-01");
        logger.info("去年1-10月累计登簿量：" + lastYeaDdblList);

        // A null or empty list leaves every counter fed by this loop at 0.
        if (!CollectionUtils.isEmpty(dblList)) {
            for (Map<String, Object> map : dblList) {
                // This cast throws ClassCastException if the mapper returns an area code that is
                // not a String.
                String areacode = (String) map.get("AREACODE");
                int dbl = CommonUtil.formatObjectToInteger(map.get("dbl"));
                // The whole-city total adds every row, including blank and unmatched area codes,
                // so it can exceed the sum of the four named areas.
                ljdbl += dbl;

                if (StringUtils.isNotBlank(areacode)) {
                    if (QCQ_DBL_QHDM.equals(areacode)) {
                        // Per-area counts are assigned, not added. If one code appears in several
                        // rows, only the last row's value is kept, while the whole-city total
                        // still includes all of them.
                        sbjLjdbl = dbl;
                    } else if (GYX_QHDM.equals(areacode)) {
                        gyxLjdbl = dbl;
                    } else if (MCX_QHDM.equals(areacode)) {
                        mcxLjdbl = dbl;
                    } else if (LXX_QHDM.equals(areacode)) {
                        lxxLjdbl = dbl;
                    }
                }
            }
        }

        if (!CollectionUtils.isEmpty(dbrzlList)) {
            for (Map<String, Object> map : dbrzlList) {
                String areacode = (String) map.get("AREACODE");
                int dbrzl = CommonUtil.formatObjectToInteger(map.get("dbrzl"));
                ljdbrzl += dbrzl;

                if (StringUtils.isNotBlank(areacode)) {
                    if (QCQ_DBL_QHDM.equals(areacode)) {
                        sbjDbrzl = dbrzl;
                    } else if (GYX_QHDM.equals(areacode)) {
                        gyxDbrzl = dbrzl;
                    } else if (MCX_QHDM.equals(areacode)) {
                        mcxDbrzl = dbrzl;
                    } else if (LXX_QHDM.equals(areacode)) {
                        lxxDbrzl = dbrzl;
                    }
                }
            }
        }
        if (!CollectionUtils.isEmpty(lastYeaDdblList)) {
            for (Map<String, Object> map : lastYeaDdblList) {
                String areacode = (String) map.get("AREACODE");
                int dbl = CommonUtil.formatObjectToInteger(map.get("dbl"));
                qnljdbl += dbl;
                if (StringUtils.isNotBlank(areacode)) {
                    if (QCQ_DBL_QHDM.equals(areacode)) {
                        sbjQnljdbl = dbl;
                    } else if (GYX_QHDM.equals(areacode)) {
                        gyxQnljdbl = dbl;
                    } else if (MCX_QHDM.equals(areacode)) {
                        mcxQnljdbl = dbl;
                    } else if (LXX_QHDM.equals(areacode)) {
                        lxxQnljdbl = dbl;
                    }
                }
            }
        }
        // Ratios are computed only after both the current and the last-year loops have finished.
        // Moving these calls earlier would compare partial sums.
        ljdbltb = QuartzDateUtil.countYoy(ljdbl, qnljdbl);
        sbjLjdbltb = QuartzDateUtil.countYoy(sbjLjdbl, sbjQnljdbl);
        gyxLjdbltb = QuartzDateUtil.countYoy(gyxLjdbl, gyxQnljdbl);
        mcxLjdbltb = QuartzDateUtil.countYoy(mcxLjdbl, mcxQnljdbl);
        lxxLjdbltb = QuartzDateUtil.countYoy(lxxLjdbl, lxxQnljdbl);

        List<Map<String, Object>> jddblList = jobQuarterMapper.getSumDblByDate(quarterStart + "-01", quarterEnd + "-01");

        List<Map<String, Object>> jddbrzlList = jobQuarterMapper.getSumDbrzlByDate(quarterStart + "-01", quarterEnd + "-01");

        List<Map<String, Object>> lastYeaJdDdblList = jobQuarterMapper.getSumDblByDate(lastYearMonth1 + "-01", lastYearMonth2 + "-01");

        // The previous-quarter window ends at quarterStart, the same date the current quarter
        // window begins. Changing quarterStart shifts both periods together.
        List<Map<String, Object>> lastJdDdblList = jobQuarterMapper.getSumDblByDate(lastQuarterMonth + "-01", quarterStart + "-01");

        if (!CollectionUtils.isEmpty(jddblList)) {
            for (Map<String, Object> map : jddblList) {
                String areacode = (String) map.get("AREACODE");
                int dbl = CommonUtil.formatObjectToInteger(map.get("dbl"));
                jdljdbl += dbl;
                if (StringUtils.isNotBlank(areacode)) {
                    if (QCQ_DBL_QHDM.equals(areacode)) {
                        sbjjdLjdbl = dbl;
                    } else if (GYX_QHDM.equals(areacode)) {
                        gyxjdLjdbl = dbl;
                    } else if (MCX_QHDM.equals(areacode)) {
                        mcxjdLjdbl = dbl;
                    } else if (LXX_QHDM.equals(areacode)) {
                        lxxjdLjdbl = dbl;
                    }
                }
            }
        }

        if (!CollectionUtils.isEmpty(jddbrzlList)) {
            for (Map<String, Object> map : jddbrzlList) {
                String areacode = (String) map.get("AREACODE");
                int dbrzl = CommonUtil.formatObjectToInteger(map.get("dbrzl"));
                jdljdbrzl += dbrzl;
                if (StringUtils.isNotBlank(areacode)) {
                    if (QCQ_DBL_QHDM.equals(areacode)) {
                        sbjjdDbrzl = dbrzl;
                    } else if (GYX_QHDM.equals(areacode)) {
                        gyxjdDbrzl = dbrzl;
                    } else if (MCX_QHDM.equals(areacode)) {
                        mcxjdDbrzl = dbrzl;
                    } else if (LXX_QHDM.equals(areacode)) {
                        lxxjdDbrzl = dbrzl;
                    }
                }
            }
        }
        if (!CollectionUtils.isEmpty(lastYeaJdDdblList)) {
            for (Map<String, Object> map : lastYeaJdDdblList) {
                String areacode = (String) map.get("AREACODE");
                int dbl = CommonUtil.formatObjectToInteger(map.get("dbl"));
                qnjdljdbl += dbl;
                if (StringUtils.isNotBlank(areacode)) {
                    if (QCQ_DBL_QHDM.equals(areacode)) {
                        sbjQnjdljdbl = dbl;
                    } else if (GYX_QHDM.equals(areacode)) {
                        gyxQnjdljdbl = dbl;
                    } else if (MCX_QHDM.equals(areacode)) {
                        mcxQnjdljdbl = dbl;
                    } else if (LXX_QHDM.equals(areacode)) {
                        lxxQnjdljdbl = dbl;
                    }
                }
            }
        }
        if (!CollectionUtils.isEmpty(lastJdDdblList)) {
            for (Map<String, Object> map : lastJdDdblList) {
                String areacode = (String) map.get("AREACODE");
                int dbl = CommonUtil.formatObjectToInteger(map.get("dbl"));
                sjdljdbl += dbl;
                if (StringUtils.isNotBlank(areacode)) {
                    if (QCQ_DBL_QHDM.equals(areacode)) {
                        sbjsjdLjdbl = dbl;
                    } else if (GYX_QHDM.equals(areacode)) {
                        gyxsjdLjdbl = dbl;
                    } else if (MCX_QHDM.equals(areacode)) {
                        mcxsjdLjdbl = dbl;
                    } else if (LXX_QHDM.equals(areacode)) {
                        lxxsjdLjdbl = dbl;
                    }
                }
            }
        }

        jdljdbltb = QuartzDateUtil.countYoy(jdljdbl, qnjdljdbl);
        sbjjdLjdbltb = QuartzDateUtil.countYoy(sbjjdLjdbl, sbjQnjdljdbl);
        gyxjdLjdbltb = QuartzDateUtil.countYoy(gyxjdLjdbl, gyxQnjdljdbl);
        mcxjdLjdbltb = QuartzDateUtil.countYoy(mcxjdLjdbl, mcxQnjdljdbl);
        lxxjdLjdbltb = QuartzDateUtil.countYoy(lxxjdLjdbl, lxxQnjdljdbl);
        // The quarter-on-quarter ("hb") figures reuse countYoy, with the previous-quarter sums as
        // the base in place of last year's.
        jdljdblhb = QuartzDateUtil.countYoy(jdljdbl, sjdljdbl);
        sbjjdLjdblhb = QuartzDateUtil.countYoy(sbjjdLjdbl, sbjsjdLjdbl);
        gyxjdLjdblhb = QuartzDateUtil.countYoy(gyxjdLjdbl, gyxsjdLjdbl);
        mcxjdLjdblhb = QuartzDateUtil.countYoy(mcxjdLjdbl, mcxsjdLjdbl);
        lxxjdLjdblhb = QuartzDateUtil.countYoy(lxxjdLjdbl, lxxsjdLjdbl);

        // Per-type columns (scdj, bgdj and so on) are read from these rows. A column absent from a
        // row comes back from map.get as null and is passed on to formatObjectToInteger as such.
        List<Map<String, Object>> djlxList = jobQuarterMapper.getSumDbrzlByDate(quarterStart + "-01", quarterEnd + "-01");
        //按地区及登记类型汇总本季度数量
        if (!CollectionUtils.isEmpty(djlxList)) {
            for (Map<String, Object> map : djlxList) {
                String areacode = (String) map.get("AREACODE");

                int scdj = CommonUtil.formatObjectToInteger(map.get("scdj"));
                int bgdj = CommonUtil.formatObjectToInteger(map.get("bgdj"));
                int zydj = CommonUtil.formatObjectToInteger(map.get("zydj"));
                int zxdj = CommonUtil.formatObjectToInteger(map.get("zxdj"));
                int ygdj = CommonUtil.formatObjectToInteger(map.get("ygdj"));
                int gzdj = CommonUtil.formatObjectToInteger(map.get("gzdj"));
                int cfdj = CommonUtil.formatObjectToInteger(map.get("cfdj"));
                int yydj = CommonUtil.formatObjectToInteger(map.get("yydj"));
                int bhz = CommonUtil.formatObjectToInteger(map.get("bhz"));

                // Whole-city type counts include rows with blank or unmatched area codes, as the
                // cumulative totals above do.
                bzScdj = bzScdj + scdj;
                bzBgdj = bzBgdj + bgdj;
                bzZydj = bzZydj + zydj;
                bzZxdj = bzZxdj + zxdj;
                bzYgdj = bzYgdj + ygdj;
                bzGzdj = bzGzdj + gzdj;
                bzCfdj = bzCfdj + cfdj;
                bzYydj = bzYydj + yydj;
                bzBhz = bzBhz + bhz;

                // Unlike the loops above, per-area type counts are accumulated here, so repeated
                // rows for one code add up instead of overwriting each other.
                if (StringUtils.isNotBlank(areacode)) {
                    if (QCQ_DBL_QHDM.equals(areacode)) {
                        sbjScdj = sbjScdj + scdj;
                        sbjBgdj = sbjBgdj + bgdj;
                        sbjZydj = sbjZydj + zydj;
                        sbjZxdj = sbjZxdj + zxdj;
                        sbjYgdjsl = sbjYgdjsl + ygdj;
                        sbjGzdj = sbjGzdj + gzdj;
                        sbjCfdj = sbjCfdj + cfdj;
                        sbjYydj = sbjYydj + yydj;
                        sbjBhz = sbjBhz + bhz;
                    } else if (GYX_QHDM.equals(areacode)) {
                        gyxScdj = gyxScdj + scdj;
                        gyxBgdj = gyxBgdj + bgdj;
                        gyxZydj = gyxZydj + zydj;
                        gyxZxdj = gyxZxdj + zxdj;
                        gyxYgdjsl = gyxYgdjsl + ygdj;
                        gyxGzdj = gyxGzdj + gzdj;
                        gyxCfdj = gyxCfdj + cfdj;
                        gyxYydj = gyxYydj + yydj;
                        gyxBhz = gyxBhz + bhz;
                    } else if (MCX_QHDM.equals(areacode)) {
                        mcxScdj = mcxScdj + scdj;
                        mcxBgdj = mcxBgdj + bgdj;
                        mcxZydj = mcxZydj + zydj;
                        mcxZxdj = mcxZxdj + zxdj;
                        mcxYgdjsl = mcxYgdjsl + ygdj;
                        mcxGzdj = mcxGzdj + gzdj;
                        mcxCfdj = mcxCfdj + cfdj;
                        mcxYydj = mcxYydj + yydj;
                        mcxBhz = mcxBhz + bhz;
                    } else if (LXX_QHDM.equals(areacode)) {
                        lxxScdj = lxxScdj + scdj;
                        lxxBgdj = lxxBgdj + bgdj;
                        lxxZydj = lxxZydj + zydj;
                        lxxZxdj = lxxZxdj + zxdj;
                        lxxYgdjsl = lxxYgdjsl + ygdj;
                        lxxGzdj = lxxGzdj + gzdj;
                        lxxCfdj = lxxCfdj + cfdj;
                        lxxYydj = lxxYydj + yydj;
                        lxxBhz = lxxBhz + bhz;
                    }
                }
            }
        }
        // Each total is the sum of all nine type counts, bhz included. For example, scdj 10, bgdj
        // 5, bhz 2 and the rest 0 give a total of 17. All values are int, so a sum beyond
        // Integer.MAX_VALUE wraps silently.
        bzTotal = bzScdj + bzBgdj + bzZydj + bzZxdj + bzYgdj + bzGzdj + bzCfdj + bzYydj + bzBhz;
        sbjTotal = sbjScdj + sbjBgdj + sbjZydj + sbjZxdj + sbjYgdjsl + sbjGzdj + sbjCfdj + sbjYydj + sbjBhz;
        gyxTotal = gyxScdj + gyxBgdj + gyxZydj + gyxZxdj + gyxYgdjsl + gyxGzdj + gyxCfdj + gyxYydj + gyxBhz;
        mcxTotal = mcxScdj + mcxBgdj + mcxZydj + mcxZxdj + mcxYgdjsl + mcxGzdj + mcxCfdj + mcxYydj + mcxBhz;
        lxxTotal = lxxScdj + lxxBgdj + lxxZydj + lxxZxdj + lxxYgdjsl + lxxGzdj + lxxCfdj + lxxYydj + lxxBhz;
        // dataMap is filled in place under exactly these key names. A consumer that looks up a
        // renamed key gets null.
        dataMap.put("ljdbl", ljdbl);
        dataMap.put("ljdbltb", ljdbltb);
        dataMap.put("ljdbrzl", ljdbrzl);
        dataMap.put("sbjLjdbl", sbjLjdbl);
        dataMap.put("sbjLjdbltb", sbjLjdbltb);
        dataMap.put("sbjDbrzl", sbjDbrzl);
        dataMap.put("gyxLjdbl", gyxLjdbl);
        dataMap.put("gyxLjdbltb", gyxLjdbltb);
        dataMap.put("gyxDbrzl", gyxDbrzl);
        dataMap.put("mcxLjdbl", mcxLjdbl);
        dataMap.put("mcxLjdbltb", mcxLjdbltb);
        dataMap.put("mcxDbrzl", mcxDbrzl);
        dataMap.put("lxxLjdbl", lxxLjdbl);
        dataMap.put("lxxLjdbltb", lxxLjdbltb);
        dataMap.put("lxxDbrzl", lxxDbrzl);
        dataMap.put("jdljdbl", jdljdbl);
        dataMap.put("jdljdbltb", jdljdbltb);
        dataMap.put("jdljdblhb", jdljdblhb);
        dataMap.put("jdljdbrzl", jdljdbrzl);
        dataMap.put("sbjjdLjdbl", sbjjdLjdbl);
        dataMap.put("sbjjdLjdbltb", sbjjdLjdbltb);
        dataMap.put("sbjjdLjdblhb", sbjjdLjdblhb);
        dataMap.put("sbjjdDbrzl", sbjjdDbrzl);
        dataMap.put("gyxjdLjdbl", gyxjdLjdbl);
        dataMap.put("gyxjdLjdbltb", gyxjdLjdbltb);
        dataMap.put("gyxjdLjdblhb", gyxjdLjdblhb);
        dataMap.put("gyxjdDbrzl", gyxjdDbrzl);
        dataMap.put("mcxjdLjdbl", mcxjdLjdbl);
        dataMap.put("mcxjdLjdbltb", mcxjdLjdbltb);
        dataMap.put("mcxjdLjdblhb", mcxjdLjdblhb);
        dataMap.put("mcxjdDbrzl", mcxjdDbrzl);
        dataMap.put("lxxjdLjdbl", lxxjdLjdbl);
        dataMap.put("lxxjdLjdbltb", lxxjdLjdbltb);
        dataMap.put("lxxjdLjdblhb", lxxjdLjdblhb);
        dataMap.put("lxxjdDbrzl", lxxjdDbrzl);
        //全市
        dataMap.put("bzScdj", bzScdj);
        dataMap.put("bzBgdj", bzBgdj);
        dataMap.put("bzZydj", bzZydj);
        dataMap.put("bzZxdj", bzZxdj);
        dataMap.put("bzYgdj", bzYgdj);
        dataMap.put("bzGzdj", bzGzdj);
        dataMap.put("bzCfdj", bzCfdj);
        dataMap.put("bzYydj", bzYydj);
        dataMap.put("bzBhz", bzBhz);
        dataMap.put("bzTotal", bzTotal);
        //市本级
        dataMap.put("sbjScdj", sbjScdj);
        dataMap.put("sbjBgdj", sbjBgdj);
        dataMap.put("sbjZydj", sbjZydj);
        dataMap.put("sbjZxdj", sbjZxdj);
        dataMap.put("sbjYgdjsl", sbjYgdjsl);
        dataMap.put("sbjGzdj", sbjGzdj);
        dataMap.put("sbjCfdj", sbjCfdj);
        dataMap.put("sbjYydj", sbjYydj);
        dataMap.put("sbjBhz", sbjBhz);
        dataMap.put("sbjTotal", sbjTotal);
        //涡阳县
        dataMap.put("gyxScdj", gyxScdj);
        dataMap.put("gyxBgdj", gyxBgdj);
        dataMap.put("gyxZydj", gyxZydj);
        dataMap.put("gyxZxdj", gyxZxdj);
        dataMap.put("gyxYgdjsl", gyxYgdjsl);
        dataMap.put("gyxGzdj", gyxGzdj);
        dataMap.put("gyxCfdj", gyxCfdj);
        dataMap.put("gyxYydj", gyxYydj);
        dataMap.put("gyxBhz", gyxBhz);
        dataMap.put("gyxTotal", gyxTotal);
        //蒙城县
        dataMap.put("mcxScdj", mcxScdj);
        dataMap.put("mcxBgdj", mcxBgdj);
        dataMap.put("mcxZydj", mcxZydj);
        dataMap.put("mcxZxdj", mcxZxdj);
        dataMap.put("mcxYgdjsl", mcxYgdjsl);
        dataMap.put("mcxGzdj", mcxGzdj);
        dataMap.put("mcxCfdj", mcxCfdj);
        dataMap.put("mcxYydj", mcxYydj);
        dataMap.put("mcxBhz", mcxBhz);
        dataMap.put("mcxTotal", mcxTotal);
        //利辛县
        dataMap.put("lxxScdj", lxxScdj);
        dataMap.put("lxxBgdj", lxxBgdj);
        dataMap.put("lxxZydj", lxxZydj);
        dataMap.put("lxxZxdj", lxxZxdj);
        dataMap.put("lxxYgdjsl", lxxYgdjsl);
        dataMap.put("lxxGzdj", lxxGzdj);
        dataMap.put("lxxCfdj", lxxCfdj);
        dataMap.put("lxxYydj", lxxYydj);
        dataMap.put("lxxBhz", lxxBhz);
        dataMap.put("lxxTotal", lxxTotal);
    }

}
