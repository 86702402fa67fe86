package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.platform.dao.BzYshjMapper;
import cn.syvatec.realestate.supervise.platform.dao.JobQuarterMapper;
import cn.syvatec.realestate.supervise.platform.service.JobQuarterService;
import cn.syvatec.realestate.supervise.platform.utils.QuartzDateUtil;

import com.alibaba.fastjson.JSON;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * Fills a caller-supplied map with report figures: completion time and overrun rates by
 * registration type, and query counts by region and channel.
 */
@Service
public class JobQuarterServiceImpl implements JobQuarterService {
    private Logger logger = LoggerFactory.getLogger(JobQuarterServiceImpl.class);

    /**
     * Region codes used as keys into the query results in handleBdcdjcxcs.
     */
    private static String QCQ_QHDM = "341602";

    private static String GYX_QHDM = "341621";

    private static String MCX_QHDM = "341622";

    private static String LXX_QHDM = "341623";

    @Autowired
    private JobQuarterMapper jobQuarterMapper;

    @Autowired
    private BzYshjMapper bzYshjMapper;

    /**
     * Writes 36 keys to dataMap. For types 100 to 800 and the pooled 901/902 group it stores mean
     * completion time (…Pjblsc) and overrun rate (…Cxl) for the year to date, and the same under a
     * jd prefix for the quarter. Every key is written even when a query returns nothing,
     * defaulting to 0.0 and "0%". Mapper exceptions are not caught here.
     */
    private void handleYwPjbjsc(Map dataMap, MonthQuery monthQuery) {
        String yearStartMonth = monthQuery.yearStartMonth;
        String nowMonth = monthQuery.nowMonth;
        String lastYearStartMonth = monthQuery.lastYearStartMonth;
        String lastYearMonth1 = monthQuery.lastYearMonth1;
        String lastYearMonth2 = monthQuery.lastYearMonth2;
        String quarterStart = monthQuery.quarterStart;
        String quarterEnd = monthQuery.quarterEnd;
        String lastQuarterMonth = monthQuery.lastQuarterMonth;
        String lastMonthStr = monthQuery.lastMonthStr;

        double scdjPjblsc = 0.0;
        //超时率
        String scdjCxl = "0%";
        double bgdjPjblsc = 0.0;
        //超时率
        String bgdjCxl = "0%";
        double zydjPjblsc = 0.0;
        //超时率
        String zydjCxl = "0%";
        double zxdjPjblsc = 0.0;
        //超时率
        String zxdjCxl = "0%";
        double ygdjPjblsc = 0.0;
        //超时率
        String ygdjCxl = "0%";
        double gzdjPjblsc = 0.0;
        //超时率
        String gzdjCxl = "0%";
        double cfdjPjblsc = 0.0;
        //超时率
        String cfdjCxl = "0%";
        double yydjPjblsc = 0.0;
        //超时率
        String yydjCxl = "0%";

        double bhzPjblsc = 0.0;
        //超时率
        String bhzCxl = "0%";
        int bhzBjl = 0;
        int bhzCql = 0;
        double bhzsc = 0.0;

        double jdscdjPjblsc = 0.0;
        //超时率
        String jdscdjCxl = "0%";
        double jdbgdjPjblsc = 0.0;
        //超时率
        String jdbgdjCxl = "0%";
        double jdzydjPjblsc = 0.0;
        //超时率
        String jdzydjCxl = "0%";
        double jdzxdjPjblsc = 0.0;
        //超时率
        String jdzxdjCxl = "0%";
        double jdygdjPjblsc = 0.0;
        //超时率
        String jdygdjCxl = "0%";
        double jdgzdjPjblsc = 0.0;
        //超时率
        String jdgzdjCxl = "0%";
        double jdcfdjPjblsc = 0.0;
        //超时率
        String jdcfdjCxl = "0%";
        double jdyydjPjblsc = 0.0;
        //超时率
        String jdyydjCxl = "0%";

        double jdbhzPjblsc = 0.0;
        //超时率
        String jdbhzCxl = "0%";
        int jdbhzBjl = 0;
        int jdbhzCql = 0;
        double jdbhzsc = 0.0;

        // The first query covers the year to date and the second the quarter. Both append "-01",
        // so the month fields must hold year-month text without a day.
        List<Map<String, Object>> pjbjscList = jobQuarterMapper.getSumYwPjblscByDate(yearStartMonth + "-01", nowMonth + "-01");
        List<Map<String, Object>> jdpjbjscList = jobQuarterMapper.getSumYwPjblscByDate(quarterStart + "-01", quarterEnd + "-01");

        if (!CollectionUtils.isEmpty(pjbjscList)) {
            for (Map<String, Object> map : pjbjscList) {
                String djlx = (String) map.get("DM");
                // Every row must carry non-null NUM1, NUM2, BLSX and SC. A null throws
                // NullPointerException, and NUM1, NUM2 or BLSX text that is not an integer throws
                // NumberFormatException. Either way the method exits with nothing written to
                // dataMap.
                int num1 = Integer.parseInt(map.get("NUM1").toString());
                int num2 = Integer.parseInt(map.get("NUM2").toString());
                int blsx = Integer.parseInt(map.get("BLSX").toString());
                double sc = Double.parseDouble(map.get("SC").toString());
                // Negative total time is clamped to zero before averaging or pooling, so a mean is
                // never below zero.
                if (sc < 0) {
                    sc = 0;
                }
                String overrunRate = "0%";
                double pjbjsc = 0;
                // With no completed cases the type keeps "0%" and 0, which also avoids dividing by
                // zero. countOverrunRate takes the completed count first and the overrun count
                // second, and the pooled call after the loop must keep that order. The mean is
                // rounded to one decimal through text, e.g. SC 100 over 3 cases gives 33.333 and
                // stores 33.3.
                if (num2 > 0) {
                    //超时率
                    overrunRate = QuartzDateUtil.countOverrunRate(num2, num1);
                    //平均办结时长
                    pjbjsc = Double.parseDouble(String.format("%.1f",sc/num2));
                }

                if (StringUtils.isNotBlank(djlx)) {
                    //首次登记
                    if ("100".equals(djlx)) {
                        scdjPjblsc = pjbjsc;
                        scdjCxl = overrunRate;
                    } else if ("300".equals(djlx)) {
                        //变更登记
                        bgdjPjblsc = pjbjsc;
                        bgdjCxl = overrunRate;
                    } else if ("200".equals(djlx)) {
                        //转移登记
                        zydjPjblsc = pjbjsc;
                        zydjCxl = overrunRate;
                    } else if ("400".equals(djlx)) {
                        //注销登记
                        zxdjPjblsc = pjbjsc;
                        zxdjCxl = overrunRate;
                    } else if ("700".equals(djlx)) {
                        //预告登记
                        ygdjPjblsc = pjbjsc;
                        ygdjCxl = overrunRate;
                    } else if ("500".equals(djlx)) {
                        //更正登记
                        gzdjPjblsc = pjbjsc;
                        gzdjCxl = overrunRate;
                    } else if ("800".equals(djlx)) {
                        //查封登记
                        cfdjPjblsc = pjbjsc;
                        cfdjCxl = overrunRate;
                    } else if ("600".equals(djlx)) {
                        //异议登记
                        yydjPjblsc = pjbjsc;
                        yydjCxl = overrunRate;
                    } else if ("901".equals(djlx) || "902".equals(djlx)) {
                        // 901 and 902 rows are pooled: time, completed and overrun counts are
                        // summed and divided once after the loop, so the mean is weighted by
                        // count. Example: 901 with SC 60 over 3 cases and 902 with SC 6 over 1
                        // case gives 66/4 = 16.5, not 13.0, the mean of 20 and 6. Rows with zero
                        // NUM2 still add their overrun count and time here.
                        bhzsc += sc;
                        bhzBjl += num2;
                        bhzCql += num1;
                    }
                }
            }
            if (bhzBjl > 0) {
                bhzCxl = QuartzDateUtil.countOverrunRate(bhzBjl, bhzCql);
                bhzPjblsc = Double.parseDouble(String.format("%.1f",bhzsc/bhzBjl));
            }
        }

        // This loop mirrors the year-to-date loop above. Change both together or the two periods
        // stop matching.
        if (!CollectionUtils.isEmpty(jdpjbjscList)) {
            for (Map<String, Object> map : jdpjbjscList) {
                String djlx = (String) map.get("DM");
                int num1 = Integer.parseInt(map.get("NUM1").toString());
                int num2 = Integer.parseInt(map.get("NUM2").toString());
                int blsx = Integer.parseInt(map.get("BLSX").toString());
                double sc = Double.parseDouble(map.get("SC").toString());
                if (sc < 0) {
                    sc = 0;
                }
                String overrunRate = "0%";
                double pjbjsc = 0;
                if (num2 > 0) {
                    //超时率
                    overrunRate = QuartzDateUtil.countOverrunRate(num2, num1);
                    //平均办结时长
                    pjbjsc = Double.parseDouble(String.format("%.1f",sc/num2));
                }

                if (StringUtils.isNotBlank(djlx)) {
                    //首次登记
                    if ("100".equals(djlx)) {
                        jdscdjPjblsc = pjbjsc;
                        jdscdjCxl = overrunRate;
                    } else if ("300".equals(djlx)) {
                        //变更登记
                        jdbgdjPjblsc = pjbjsc;
                        jdbgdjCxl = overrunRate;
                    } else if ("200".equals(djlx)) {
                        //转移登记
                        jdzydjPjblsc = pjbjsc;
                        jdzydjCxl = overrunRate;
                    } else if ("400".equals(djlx)) {
                        //注销登记
                        jdzxdjPjblsc = pjbjsc;
                        jdzxdjCxl = overrunRate;
                    } else if ("700".equals(djlx)) {
                        //预告登记
                        jdygdjPjblsc = pjbjsc;
                        jdygdjCxl = overrunRate;
                    } else if ("500".equals(djlx)) {
                        //更正登记
                        jdgzdjPjblsc = pjbjsc;
                        jdgzdjCxl = overrunRate;
                    } else if ("800".equals(djlx)) {
                        //查封登记
                        jdcfdjPjblsc = pjbjsc;
                        jdcfdjCxl = overrunRate;
                    } else if ("600".equals(djlx)) {
                        //异议登记
                        jdyydjPjblsc = pjbjsc;
                        jdyydjCxl = overrunRate;
                    } else if ("901".equals(djlx) || "902".equals(djlx)) {
                        jdbhzsc += sc;
                        jdbhzBjl += num2;
                        jdbhzCql += num1;
                    }
                }
            }
            if (jdbhzBjl > 0) {
                jdbhzCxl = QuartzDateUtil.countOverrunRate(jdbhzBjl, jdbhzCql);
                jdbhzPjblsc = Double.parseDouble(String.format("%.1f",jdbhzsc/jdbhzBjl));
            }
        }

        dataMap.put("scdjPjblsc", scdjPjblsc);
        dataMap.put("scdjCxl", scdjCxl);
        dataMap.put("bgdjPjblsc", bgdjPjblsc);
        dataMap.put("bgdjCxl", bgdjCxl);
        dataMap.put("zydjPjblsc", zydjPjblsc);
        dataMap.put("zydjCxl", zydjCxl);
        dataMap.put("zxdjPjblsc", zxdjPjblsc);
        dataMap.put("zxdjCxl", zxdjCxl);
        dataMap.put("ygdjPjblsc", ygdjPjblsc);
        dataMap.put("ygdjCxl", ygdjCxl);
        dataMap.put("gzdjPjblsc", gzdjPjblsc);
        dataMap.put("gzdjCxl", gzdjCxl);
        dataMap.put("cfdjPjblsc", cfdjPjblsc);
        dataMap.put("cfdjCxl", cfdjCxl);
        dataMap.put("yydjPjblsc", yydjPjblsc);
        dataMap.put("yydjCxl", yydjCxl);
        dataMap.put("bhzPjblsc", bhzPjblsc);
        dataMap.put("bhzCxl", bhzCxl);

        dataMap.put("jdscdjPjblsc", jdscdjPjblsc);
        dataMap.put("jdscdjCxl", jdscdjCxl);
        dataMap.put("jdbgdjPjblsc", jdbgdjPjblsc);
        dataMap.put("jdbgdjCxl", jdbgdjCxl);
        dataMap.put("jdzydjPjblsc", jdzydjPjblsc);
        dataMap.put("jdzydjCxl", jdzydjCxl);
        dataMap.put("jdzxdjPjblsc", jdzxdjPjblsc);
        dataMap.put("jdzxdjCxl", jdzxdjCxl);
        dataMap.put("jdygdjPjblsc", jdygdjPjblsc);
        dataMap.put("jdygdjCxl", jdygdjCxl);
        dataMap.put("jdgzdjPjblsc", jdgzdjPjblsc);
        dataMap.put("jdgzdjCxl", jdgzdjCxl);
        dataMap.put("jdcfdjPjblsc", jdcfdjPjblsc);
        dataMap.put("jdcfdjCxl", jdcfdjCxl);
        dataMap.put("jdyydjPjblsc", jdyydjPjblsc);
        dataMap.put("jdyydjCxl", jdyydjCxl);
        dataMap.put("jdbhzPjblsc", jdbhzPjblsc);
        dataMap.put("jdbhzCxl", jdbhzCxl);
    }

    /**
     * Sums query counts per channel for four region codes, plus overall and per-channel totals,
     * into 16 keys. A mapper failure is caught and logged, leaving results empty so every key is
     * 0. Parsing errors below sit outside the try and propagate, and dataMap then receives none of
     * these keys.
     */
    private void handleBdcdjcxcs(Map dataMap, MonthQuery monthQuery) {
        int cxzl = 0;
        int hlwcxl = 0;
        int sbjhlwcxl = 0;
        int gyxhlwcxl = 0;
        int mcxhlwcxl = 0;
        int lxxhlwcxl = 0;

        int zzjcxl = 0;
        int sbjzzjcxl = 0;
        int gyxzzjcxl = 0;
        int mcxzzjcxl = 0;
        int lxxzzjcxl = 0;

        int xxcxl = 0;
        int sbjxxcxl = 0;
        int gyxxxcxl = 0;
        int mcxxxcxl = 0;
        int lxxxxcxl = 0;

        Map<String, String> results = new HashMap<>();
        try {
            // DM is the region code and WDZ a JSON text. Rows with blank WDZ are skipped, and a
            // repeated DM keeps its last row.
            List<Map<String, String>> list = bzYshjMapper.getBzJgsjtjFromDJkBuQhdm("查询量", "3","");
            for (Map<String, String> map : list) {
                String dm = map.get("DM");
                String resultStr = map.get("WDZ");
                if (StringUtils.isNotBlank(resultStr)) {
                    results.put(dm, resultStr);
                }
            }
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        // Logged after the try, so the summary appears even when the query failed.
        logger.info("查询量趋势接口响应汇总：" + JSON.toJSONString(results));

        if (!CollectionUtils.isEmpty(results)) {
            // Only these four codes are read, and other region rows are ignored. The sbj counters
            // are filled from the QCQ_QHDM entry.
            String sbjData = results.get(QCQ_QHDM);
            String gyxData = results.get(GYX_QHDM);
            String mcxData = results.get(MCX_QHDM);
            String lxxData = results.get(LXX_QHDM);

            // WDZ must be a JSON array of objects with "name" and a "data" array whose items carry
            // an integer "value". A region with no entry is skipped by the isEmpty check.
            List<Map> sbjMaps = JSON.parseArray(sbjData, Map.class);
            if (!CollectionUtils.isEmpty(sbjMaps)) {
                for (Map map : sbjMaps) {
                    String name = CommonUtil.formatEmptyValue(map.get("name"));
                    List<Map> datas = JSON.parseArray(JSON.toJSONString(map.get("data")), Map.class);
                    for (int j = 0; j < datas.size(); j++) {
                        Map data = datas.get(j);
                        int value = Integer.parseInt(CommonUtil.formatEmptyValue(data.get("value")));
                        // Every value is added to cxzl before the channel match, so names other
                        // than the three channels count toward the total but toward no channel.
                        // cxzl can therefore exceed hlwcxl + zzjcxl + xxcxl.
                        cxzl += value;
                        if ("互联网+".equals(name)) {
                            hlwcxl += value;
                            sbjhlwcxl += value;
                        } else if ("自助查询机".equals(name)) {
                            zzjcxl += value;
                            sbjzzjcxl += value;
                        } else if ("线下".equals(name)) {
                            xxcxl += value;
                            sbjxxcxl += value;
                        }
                    }
                }
            }

            // Same as the block above, differing only in the per-region counters. Keep the four
            // blocks in step.
            List<Map> gyxMaps = JSON.parseArray(gyxData, Map.class);
            if (!CollectionUtils.isEmpty(gyxMaps)) {
                for (Map map : gyxMaps) {
                    String name = CommonUtil.formatEmptyValue(map.get("name"));
                    List<Map> datas = JSON.parseArray(JSON.toJSONString(map.get("data")), Map.class);
                    for (int j = 0; j < datas.size(); j++) {
                        Map data = datas.get(j);
                        int value = Integer.parseInt(CommonUtil.formatEmptyValue(data.get("value")));
                        cxzl += value;
                        if ("互联网+".equals(name)) {
                            hlwcxl += value;
                            gyxhlwcxl += value;
                        } else if ("自助查询机".equals(name)) {
                            zzjcxl += value;
                            gyxzzjcxl += value;
                        } else if ("线下".equals(name)) {
                            xxcxl += value;
                            gyxxxcxl += value;
                        }
                    }
                }
            }

            List<Map> mcxMaps = JSON.parseArray(mcxData, Map.class);
            if (!CollectionUtils.isEmpty(mcxMaps)) {
                for (Map map : mcxMaps) {
                    String name = CommonUtil.formatEmptyValue(map.get("name"));
                    List<Map> datas = JSON.parseArray(JSON.toJSONString(map.get("data")), Map.class);
                    for (int j = 0; j < datas.size(); j++) {
                        Map data = datas.get(j);
                        int value = Integer.parseInt(CommonUtil.formatEmptyValue(data.get("value")));
                        cxzl += value;
                        if ("互联网+".equals(name)) {
                            hlwcxl += value;
                            mcxhlwcxl += value;
                        } else if ("自助查询机".equals(name)) {
                            zzjcxl += value;
                            mcxzzjcxl += value;
                        } else if ("线下".equals(name)) {
                            xxcxl += value;
                            mcxxxcxl += value;
                        }
                    }
                }
            }

            List<Map> lxxMaps = JSON.parseArray(lxxData, Map.class);
            if (!CollectionUtils.isEmpty(lxxMaps)) {
                for (Map map : lxxMaps) {
                    String name = CommonUtil.formatEmptyValue(map.get("name"));
                    List<Map> datas = JSON.parseArray(JSON.toJSONString(map.get("data")), Map.class);
                    for (int j = 0; j < datas.size(); j++) {
                        Map data = datas.get(j);
                        int value = Integer.parseInt(CommonUtil.formatEmptyValue(data.get("value")));
                        cxzl += value;
                        if ("互联网+".equals(name)) {
                            hlwcxl += value;
                            lxxhlwcxl += value;
                        } else if ("自助查询机".equals(name)) {
                            zzjcxl += value;
                            lxxzzjcxl += value;
                        } else if ("线下".equals(name)) {
                            xxcxl += value;
                            lxxxxcxl += value;
                        }
                    }
                }
            }

        }

        dataMap.put("cxzl", cxzl);
        dataMap.put("hlwcxl", hlwcxl);
        dataMap.put("zzjcxl", zzjcxl);
        dataMap.put("xxcxl", xxcxl);

        dataMap.put("sbjhlwcxl", sbjhlwcxl);
        dataMap.put("gyxhlwcxl", gyxhlwcxl);
        dataMap.put("mcxhlwcxl", mcxhlwcxl);
        dataMap.put("lxxhlwcxl", lxxhlwcxl);

        dataMap.put("sbjzzjcxl", sbjzzjcxl);
        dataMap.put("gyxzzjcxl", gyxzzjcxl);
        dataMap.put("mcxzzjcxl", mcxzzjcxl);
        dataMap.put("lxxzzjcxl", lxxzzjcxl);


        dataMap.put("sbjxxcxl", sbjxxcxl);
        dataMap.put("gyxxxcxl", gyxxxcxl);
        dataMap.put("mcxxxcxl", mcxxxcxl);
        dataMap.put("lxxxxcxl", lxxxxcxl);
    }
}
