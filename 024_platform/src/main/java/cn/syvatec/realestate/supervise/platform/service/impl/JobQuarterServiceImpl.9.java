package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.platform.dao.BzYshjMapper;
import cn.syvatec.realestate.supervise.platform.dao.JobQuarterMapper;
import cn.syvatec.realestate.supervise.platform.service.JobQuarterService;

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
 * Fills a caller-supplied map with quarterly summary figures. Each handler writes a fixed set of
 * keys whether or not data was found.
 */
@Service
public class JobQuarterServiceImpl implements JobQuarterService {

    private Logger logger = LoggerFactory.getLogger(JobQuarterServiceImpl.class);

    @Autowired
    private JobQuarterMapper jobQuarterMapper;

    @Autowired
    private BzYshjMapper bzYshjMapper;

    //区划代码
    private static String QCQ_QHDM = "341602";
    private static String GYX_QHDM = "341621";
    private static String MCX_QHDM = "341622";
    private static String LXX_QHDM = "341623";


    //部门共享情况
    private void handleBmgxcs(Map dataMap, MonthQuery monthQuery) {
        String bdczlx = "3";
        String qhdm = "";
        String yearStartMonth = monthQuery.yearStartMonth;
        String nowMonth = monthQuery.nowMonth;
        String lastYearStartMonth = monthQuery.lastYearStartMonth;
        String lastYearMonth1 = monthQuery.lastYearMonth1;
        String lastYearMonth2 = monthQuery.lastYearMonth2;
        String quarterStart = monthQuery.quarterStart;
        String quarterEnd = monthQuery.quarterEnd;
        String lastQuarterMonth = monthQuery.lastQuarterMonth;
        String lastMonthStr = monthQuery.lastMonthStr;

        //初始化
        int mz =0;//民政
        int sf=0;//司法
        int ga=0;//公安
        int yh=0;//银保监会
        int sw=0;//税务
        int scjg=0;//市场监管
        int zrzy=0;//自然资源
        //各区划分项
        int sbjmz =0;
        int sbjsf=0;
        int sbjga=0;
        int sbjyh=0;
        int sbjsw=0;
        int sbjscjg=0;
        int sbjzrzy=0;
        int gyxmz =0;
        int gyxsf=0;
        int gyxga=0;
        int gyxyh=0;
        int gyxsw=0;
        int gyxscjg=0;
        int gyxzrzy=0;
        int mcxmz =0;
        int mcxsf=0;
        int mcxga=0;
        int mcxyh=0;
        int mcxsw=0;
        int mcxscjg=0;
        int mcxzrzy=0;
        int lxxmz =0;
        int lxxsf=0;
        int lxxga=0;
        int lxxyh=0;
        int lxxsw=0;
        int lxxscjg=0;
        int lxxzrzy=0;
        //获取接口返回数据，按区划代码存放
        Map<String,String> results = new HashMap<>();
        try {
            // Only the four region codes below are read from results. Rows under any other DM are
            // collected and logged but never counted.
            List<Map<String, String>> list = bzYshjMapper.getBzJgsjtjFromDJkBuQhdm("信息共享情况",bdczlx,qhdm);
            for (Map<String, String> map : list) {
                String dm = map.get("DM");
                String resultStr = map.get("WDZ");
                // Rows with a blank WDZ are dropped. If a DM repeats, the later row overwrites the
                // earlier one.
                if(StringUtils.isNotBlank(resultStr)){
                    results.put(dm,resultStr);
                }
            }
        } catch (Exception e) {
            logger.error(e.getMessage(),e);
        }

        // Logs the raw response string of every region, not just the four that are parsed.
        logger.info("部门共享情况接口响应汇总："+JSON.toJSONString(results));
        //分别对各部门进行数据汇总
        if(!CollectionUtils.isEmpty(results)) {
            String sbjData = results.get(QCQ_QHDM);
            String gyxData = results.get(GYX_QHDM);
            String mcxData = results.get(MCX_QHDM);
            String lxxData = results.get(LXX_QHDM);
            // Each region is parsed on its own. A code missing from results gives no list, and the
            // isEmpty check skips both null and empty lists, so that region's fields stay 0.
            List<Map> sbjMaps = JSON.parseArray(sbjData, Map.class);
            if(!CollectionUtils.isEmpty(sbjMaps)){
                for (int i = 0;i < sbjMaps.size(); i++){
                    Map map = sbjMaps.get(i);
                    String name = CommonUtil.formatEmptyValue(map.get("name"));
                    // A value that is not an integer string makes parseInt throw
                    // NumberFormatException. This loop is outside the try, so the method exits
                    // before any dataMap.put and none of the keys are written.
                    int value = Integer.parseInt(CommonUtil.formatEmptyValue(map.get("value")));
                    if("民政".equals(name)){
                        // Totals add with += while the region field is assigned with =. If one
                        // name appears twice in a region's list, the total counts both values but
                        // the region field keeps only the last.
                        mz+=value;
                        sbjmz = value;
                    }else if("司法".equals(name)){
                        sf += value;
                        sbjsf = value;
                    }else if("公安".equals(name)){
                        ga += value;
                        sbjga = value;
                    }else if("银保监会".equals(name)){
                        yh += value;
                        sbjyh = value;
                    }else if("税务局".equals(name)){
                        sw += value;
                        sbjsw = value;
                    }else if("市场监管".equals(name)){
                        scjg += value;
                        sbjscjg = value;
                    }else if("自然资源".equals(name)){
                        zrzy += value;
                        sbjzrzy = value;
                    }
                }
            }
            List<Map> gyxMaps = JSON.parseArray(gyxData, Map.class);
            if(!CollectionUtils.isEmpty(gyxMaps)){
                for (int i = 0;i < gyxMaps.size(); i++){
                    Map map = gyxMaps.get(i);
                    String name = CommonUtil.formatEmptyValue(map.get("name"));
                    int value = Integer.parseInt(CommonUtil.formatEmptyValue(map.get("value")));
                    if("民政".equals(name)){
                        mz+=value;
                        gyxmz = value;
                    }else if("司法".equals(name)){
                        sf += value;
                        gyxsf = value;
                    }else if("公安".equals(name)){
                        ga += value;
                        gyxga = value;
                    }else if("银保监会".equals(name)){
                        yh += value;
                        gyxyh = value;
                    }else if("税务局".equals(name)){
                        sw += value;
                        gyxsw = value;
                    }else if("市场监管".equals(name)){
                        scjg += value;
                        gyxscjg = value;
                    }else if("自然资源".equals(name)){
                        zrzy += value;
                        gyxzrzy = value;
                    }
                }
            }
            List<Map> mcxMaps = JSON.parseArray(mcxData, Map.class);
            if(!CollectionUtils.isEmpty(mcxMaps)){
                for (int i = 0;i < mcxMaps.size(); i++){
                    Map map = mcxMaps.get(i);
                    String name = CommonUtil.formatEmptyValue(map.get("name"));
                    int value = Integer.parseInt(CommonUtil.formatEmptyValue(map.get("value")));
                    if("民政".equals(name)){
                        mz+=value;
                        mcxmz = value;
                    }else if("司法".equals(name)){
                        sf += value;
                        mcxsf = value;
                    }else if("公安".equals(name)){
                        ga += value;
                        mcxga = value;
                    }else if("银保监会".equals(name)){
                        yh += value;
                        mcxyh = value;
                    }else if("税务局".equals(name)){
                        sw += value;
                        mcxsw = value;
                    }else if("市场监管".equals(name)){
                        scjg += value;
                        mcxscjg = value;
                    }else if("自然资源".equals(name)){
                        zrzy += value;
                        mcxzrzy = value;
                    }
                }
            }
            List<Map> lxxMaps = JSON.parseArray(lxxData, Map.class);
            if(!CollectionUtils.isEmpty(lxxMaps)){
                for (int i = 0;i < lxxMaps.size(); i++){
                    Map map = lxxMaps.get(i);
                    String name = CommonUtil.formatEmptyValue(map.get("name"));
                    int value = Integer.parseInt(CommonUtil.formatEmptyValue(map.get("value")));
                    if("民政".equals(name)){
                        mz+=value;
                        lxxmz = value;
                    }else if("司法".equals(name)){
                        sf += value;
                        lxxsf = value;
                    }else if("公安".equals(name)){
                        ga += value;
                        lxxga = value;
                    }else if("银保监会".equals(name)){
                        yh += value;
                        lxxyh = value;
                    }else if("税务局".equals(name)){
                        sw += value;
                        lxxsw = value;
                    }else if("市场监管".equals(name)){
                        scjg += value;
                        lxxscjg = value;
                    }else if("自然资源".equals(name)){
                        zrzy += value;
                        lxxzrzy = value;
                    }
                }
            }
        }

        // Totals cover only the four regions parsed above. For example, 民政 values 3, 5, absent and
        // 2 give mz = 10.
        dataMap.put("mz", mz);
        dataMap.put("sf", sf);
        dataMap.put("ga", ga);
        dataMap.put("yh", yh);
        dataMap.put("sw", sw);
        dataMap.put("scjg", scjg);
        dataMap.put("zrzy", zrzy);
        dataMap.put("sbjmz", sbjmz);
        dataMap.put("sbjsf", sbjsf);
        dataMap.put("sbjga", sbjga);
        dataMap.put("sbjyh", sbjyh);
        dataMap.put("sbjsw", sbjsw);
        dataMap.put("sbjscjg", sbjscjg);
        dataMap.put("sbjzrzy", sbjzrzy);
        dataMap.put("gyxmz", gyxmz);
        dataMap.put("gyxsf", gyxsf);
        dataMap.put("gyxga", gyxga);
        dataMap.put("gyxyh", gyxyh);
        dataMap.put("gyxsw", gyxsw);
        dataMap.put("gyxscjg", gyxscjg);
        dataMap.put("gyxzrzy", gyxzrzy);
        dataMap.put("mcxmz", mcxmz);
        dataMap.put("mcxsf", mcxsf);
        dataMap.put("mcxga", mcxga);
        dataMap.put("mcxyh", mcxyh);
        dataMap.put("mcxsw", mcxsw);
        dataMap.put("mcxscjg", mcxscjg);
        dataMap.put("mcxzrzy", mcxzrzy);
        dataMap.put("lxxmz", lxxmz);
        dataMap.put("lxxsf", lxxsf);
        dataMap.put("lxxga", lxxga);
        dataMap.put("lxxyh", lxxyh);
        dataMap.put("lxxsw", lxxsw);
        dataMap.put("lxxscjg", lxxscjg);
        dataMap.put("lxxzrzy", lxxzrzy);
    }

    //按区划代码分别累计两组面积
    private void handleSpfkcl(Map dataMap, MonthQuery monthQuery){
        String yearStartMonth = monthQuery.yearStartMonth;
        String nowMonth = monthQuery.nowMonth;
        String lastYearStartMonth = monthQuery.lastYearStartMonth;
        String lastYearMonth1 = monthQuery.lastYearMonth1;
        String lastYearMonth2 = monthQuery.lastYearMonth2;
        String quarterStart = monthQuery.quarterStart;
        String quarterEnd = monthQuery.quarterEnd;
        String lastQuarterMonth = monthQuery.lastQuarterMonth;
        String lastMonthStr = monthQuery.lastMonthStr;
        double spfkcl = 0.0;
        double sbjSpfkcl = 0.0;
        double gyxSpfkcl = 0.0;
        double mcxSpfkcl = 0.0;
        double lxxSpfkcl = 0.0;
        double zjspfkcl = 0.0;
        double zjsbjSpfkcl = 0.0;
        double zjgyxSpfkcl = 0.0;
        double zjmcxSpfkcl = 0.0;
        double zjlxxSpfkcl = 0.0;
        // Appends "-01" to quarterEnd to form the date argument. Unlike handleBmgxcs, there is no
        // try here, so a mapper exception propagates to the caller.
        List<Map<String, Object>> spfkclList = jobQuarterMapper.getSpfydjmj("",quarterEnd+"-01");
        List<Map<String, Object>> zjspfkclList = jobQuarterMapper.getSpfdjmj("",quarterEnd+"-01");
        if(!CollectionUtils.isEmpty(spfkclList)){
            for (Map<String, Object> map : spfkclList) {
                // QXDM must come back as a String. Any other type throws ClassCastException at
                // this cast.
                String areacode = (String)map.get("QXDM");
                double spfkclmj = CommonUtil.formatObjectToDouble(map.get("spfkclmj"));
                // The overall total adds every row, including rows whose QXDM is blank or outside
                // the four codes. It can exceed the sum of the region fields. For example, rows
                // 341602:10.5, 341621:4.0 and blank:2.0 give spfkcl 16.5, sbjSpfkcl 10.5,
                // gyxSpfkcl 4.0 and 0 for the other two.
                spfkcl += spfkclmj;
                if(StringUtils.isNotBlank(areacode)){
                    if(QCQ_QHDM.equals(areacode)){
                        sbjSpfkcl += spfkclmj;
                    }else if(GYX_QHDM.equals(areacode)){
                        gyxSpfkcl += spfkclmj;
                    }else if(MCX_QHDM.equals(areacode)){
                        mcxSpfkcl += spfkclmj;
                    }else if(LXX_QHDM.equals(areacode)){
                        lxxSpfkcl += spfkclmj;
                    }
                }
            }
        }
        // Same accumulation as above, but over the second query's rows. It reads the same
        // "spfkclmj" column, so both queries must return their area under that name.
        if(!CollectionUtils.isEmpty(zjspfkclList)){
            for (Map<String, Object> map : zjspfkclList) {
                String areacode = (String)map.get("QXDM");
                double spfkclmj = CommonUtil.formatObjectToDouble(map.get("spfkclmj"));
                zjspfkcl += spfkclmj;
                if(StringUtils.isNotBlank(areacode)){
                    if(QCQ_QHDM.equals(areacode)){
                        zjsbjSpfkcl += spfkclmj;
                    }else if(GYX_QHDM.equals(areacode)){
                        zjgyxSpfkcl += spfkclmj;
                    }else if(MCX_QHDM.equals(areacode)){
                        zjmcxSpfkcl += spfkclmj;
                    }else if(LXX_QHDM.equals(areacode)){
                        zjlxxSpfkcl += spfkclmj;
                    }
                }
            }
        }
        // All ten keys are always written. An empty result from either query leaves its five
        // values at 0.0.
        dataMap.put("spfkcl", spfkcl);
        dataMap.put("sbjSpfkcl", sbjSpfkcl);
        dataMap.put("gyxSpfkcl", gyxSpfkcl);
        dataMap.put("mcxSpfkcl", mcxSpfkcl);
        dataMap.put("lxxSpfkcl", lxxSpfkcl);
        dataMap.put("zjspfkcl", zjspfkcl);
        dataMap.put("zjsbjSpfkcl", zjsbjSpfkcl);
        dataMap.put("zjgyxSpfkcl", zjgyxSpfkcl);
        dataMap.put("zjmcxSpfkcl", zjmcxSpfkcl);
        dataMap.put("zjlxxSpfkcl", zjlxxSpfkcl);
    }
}
