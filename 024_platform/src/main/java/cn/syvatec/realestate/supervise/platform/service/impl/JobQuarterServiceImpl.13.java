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

/*
 * Fills the quarterly report data map with statistics in total and by district,
 * using the query dates held in a MonthQuery.
 */
@Service
public class JobQuarterServiceImpl implements JobQuarterService {

    @Autowired
    private JobQuarterMapper jobQuarterMapper;
    //区划代码
    private static String QCQ_QHDM="341602";
    /**
     * Only these four codes are broken out in the report. Rows carrying any other code add only to
     * the overall totals.
     */
    private static String GYX_QHDM="341621";
    private static String MCX_QHDM="341622";
    private static String LXX_QHDM="341623";

    /**
     * Writes the region-cycle value in months for the whole area and for each of the four district
     * codes. The half-year window depends on which half of the year quarterEnd falls in.
     */
    private void handleQhzq(Map dataMap, MonthQuery monthQuery) {
        /** 起始时间 */
        String year=monthQuery.year;
        String thisYear=monthQuery.thisYear;
        String lastYear=monthQuery.lastYear;
        String yearStartMonth=monthQuery.yearStartMonth;
        String nowMonth=monthQuery.nowMonth;
        String lastYearStartMonth=monthQuery.lastYearStartMonth;
        String lastYearMonth1=monthQuery.lastYearMonth1;
        String lastYearMonth2=monthQuery.lastYearMonth2;
        String quarterStart=monthQuery.quarterStart;
        String quarterEnd=monthQuery.quarterEnd;
        String lastQuarterMonth=monthQuery.lastQuarterMonth;
        String lastMonthStr=monthQuery.lastMonthStr;

        //1.区划周期
        String xhkssj="";
        String xhjssj="";
        /** 时间格式 **/
        String month=quarterEnd.split("-")[1];
        // The month is matched against the first six or the last six months of the year. A quarter
        // ending in the first half (say "2024-06") reads the previous half-year, 2023-07-01 to
        // 2024-01-01. A quarter in the second half reads 2024-01-01 to 2024-07-01. If the month is
        // in neither list, both bounds stay empty strings when passed to the mapper.
        if("01,02,03,04,05,06".contains(month)){
            xhkssj=lastYear+"-07-01";
            xhjssj=thisYear+"-01-01";
        }else if("07,08,09,10,11,12".contains(month)){
            xhkssj=thisYear+"-01-01";
            xhjssj=thisYear+"-07-01";
        }
        //区划周期
        String quzq=jobQuarterMapper.getQkczq("","","",xhkssj, xhjssj);
        String sbjQuzq=jobQuarterMapper.getQkczq("","",QCQ_QHDM,xhkssj, xhjssj);
        String gyxQuzq=jobQuarterMapper.getQkczq("","",GYX_QHDM,xhkssj, xhjssj);
        String mcxQuzq=jobQuarterMapper.getQkczq("","",MCX_QHDM,xhkssj, xhjssj);
        String lxxQuzq=jobQuarterMapper.getQkczq("","",LXX_QHDM,xhkssj, xhjssj);
        // A blank result is shown as "/", so the report cell reads "/个月" rather than a bare unit.
        if(StringUtils.isBlank(quzq)){
            quzq="/";
        }
        if(StringUtils.isBlank(sbjQuzq)){
            sbjQuzq="/";
        }
        if(StringUtils.isBlank(gyxQuzq)){
            gyxQuzq="/";
        }
        if(StringUtils.isBlank(mcxQuzq)){
            mcxQuzq="/";
        }
        if(StringUtils.isBlank(lxxQuzq)){
            lxxQuzq="/";
        }
        // The unit suffix is added to every value, including the "/" placeholder.
        dataMap.put("quzq",quzq+"个月");
        dataMap.put("sbjQuzq",sbjQuzq+"个月");
        dataMap.put("gyxQuzq",gyxQuzq+"个月");
        dataMap.put("mcxQuzq",mcxQuzq+"个月");
        dataMap.put("lxxQuzq",lxxQuzq+"个月");
    }

    /**
     * Sums the three follow-up risk counts from the year start to quarterEnd. Each share is taken
     * against the overall row total, and the counts are split by the four district codes.
     */
    private void handleGfhxfx(Map dataMap, MonthQuery monthQuery) {
        /** 起始时间 */
        String yearStartMonth=monthQuery.yearStartMonth;
        String nowMonth=monthQuery.nowMonth;
        String lastYearStartMonth=monthQuery.lastYearStartMonth;
        String lastYearMonth1=monthQuery.lastYearMonth1;
        String lastYearMonth2=monthQuery.lastYearMonth2;
        String quarterStart=monthQuery.quarterStart;
        String quarterEnd=monthQuery.quarterEnd;
        String lastQuarterMonth=monthQuery.lastQuarterMonth;
        String lastMonthStr=monthQuery.lastMonthStr;

        //2.购房后续风险
        int zts = 0;
        //2.1
        int xhxts = 0;
        String xhxzb = "";
        int sbjXhxts = 0;
        int gyxXhxts = 0;
        int mcxXhxts = 0;
        int lxxXhxts = 0;
        //2.2
        int zhxts = 0;
        String zhxzb = "";
        int sbjZhxts = 0;
        int gyxZhxts = 0;
        int mcxZhxts = 0;
        int lxxZhxts = 0;
        //2.3
        int dhxts = 0;
        String dhxzb = "";
        int sbjDhxts = 0;
        int gyxDhxts = 0;
        int mcxDhxts = 0;
        int lxxDhxts = 0;
        // Both bounds are "yyyy-MM" values turned into first-of-month dates. With yearStartMonth
        // "2024-01" and quarterEnd "2024-06", the query gets "2024-01-01" and "2024-06-01".
        List<Map<String, Object>> gfhxfxList=jobQuarterMapper.getSumGfhxfxByDate(yearStartMonth+"-01",quarterEnd+"-01");
        if(!CollectionUtils.isEmpty(gfhxfxList)){
            for(Map<String, Object> map : gfhxfxList){
                String areacode = (String) map.get("QXDM");
                int zs = CommonUtil.formatObjectToInteger(map.get("zs"));
                int dhxsl = CommonUtil.formatObjectToInteger(map.get("dhxts"));
                int zhxsl = CommonUtil.formatObjectToInteger(map.get("zhxts"));
                int xhxsl = CommonUtil.formatObjectToInteger(map.get("xhxts"));
                // The totals include every row, even rows whose QXDM is blank or none of the four
                // codes. The district values are assigned rather than added, so if a code appears
                // in more than one row, the last row wins.
                zts +=zs;
                xhxts +=xhxsl;
                zhxts +=zhxsl;
                dhxts +=dhxsl;
                if(StringUtils.isNotBlank(areacode)){
                    if(QCQ_QHDM.equals(areacode)){
                        sbjXhxts = xhxsl;
                        sbjZhxts = zhxsl;
                        sbjDhxts = dhxsl;
                    }else if(GYX_QHDM.equals(areacode)){
                        gyxXhxts = xhxsl;
                        gyxZhxts = zhxsl;
                        gyxDhxts = dhxsl;
                    }else if(MCX_QHDM.equals(areacode)){
                        mcxXhxts = xhxsl;
                        mcxZhxts = zhxsl;
                        mcxDhxts = dhxsl;
                    }else if(LXX_QHDM.equals(areacode)){
                        lxxXhxts = xhxsl;
                        lxxZhxts = zhxsl;
                        lxxDhxts = dhxsl;
                    }
                }
            }
        }
        //占比
        xhxzb = QuartzDateUtil.countOverrunRate(zts,xhxts);
        zhxzb = QuartzDateUtil.countOverrunRate(zts,zhxts);
        dhxzb = QuartzDateUtil.countOverrunRate(zts,dhxts);
        //2.1
        dataMap.put("xhxts",xhxts);
        dataMap.put("xhxzb",xhxzb);
        dataMap.put("sbjXhxts",sbjXhxts);
        dataMap.put("gyxXhxts",gyxXhxts);
        dataMap.put("mcxXhxts",mcxXhxts);
        dataMap.put("lxxXhxts",lxxXhxts);
        //2.2
        dataMap.put("zhxts",zhxts);
        dataMap.put("zhxzb",zhxzb);
        dataMap.put("sbjZhxts",sbjZhxts);
        dataMap.put("gyxZhxts",gyxZhxts);
        dataMap.put("mcxZhxts",mcxZhxts);
        dataMap.put("lxxZhxts",lxxZhxts);
        //2.3
        dataMap.put("dhxts",dhxts);
        dataMap.put("dhxzb",dhxzb);
        dataMap.put("sbjDhxts",sbjDhxts);
        dataMap.put("gyxDhxts",gyxDhxts);
        dataMap.put("mcxDhxts",mcxDhxts);
        dataMap.put("lxxDhxts",lxxDhxts);
    }
    /**
     * Copies age-band, household-registration and gender counts and ratios from one summary row
     * for the year start to quarterEnd. Nothing here is split by district.
     */
    private void handleGfrqfx(Map dataMap, MonthQuery monthQuery) {
        /** 起始时间 */
        String yearStartMonth=monthQuery.yearStartMonth;
        String nowMonth=monthQuery.nowMonth;
        String lastYearStartMonth=monthQuery.lastYearStartMonth;
        String lastYearMonth1=monthQuery.lastYearMonth1;
        String lastYearMonth2=monthQuery.lastYearMonth2;
        String quarterStart=monthQuery.quarterStart;
        String quarterEnd=monthQuery.quarterEnd;
        String lastQuarterMonth=monthQuery.lastQuarterMonth;
        String lastMonthStr=monthQuery.lastMonthStr;


        //2.2购房人群分析
        int man = 0;
        int woman = 0;
        //年龄段人数
        int sn = 0;
        int qsn = 0;
        int qn = 0;
        int zn = 0;
        int zln = 0;
        int ln = 0;
        //年龄段占比
        String snzb = "";
        String qsnzb = "";
        String qnzb = "";
        String znzb = "";
        String zlnzb = "";
        String lnzb = "";
        //本地户籍占比
        int bdhj = 0;
        String bdhjzb = "";
        //非本地户籍占比
        int fbdhj = 0;
        String fbdhjzb = "";

        //2.2 购房人群分析
        Map<String,Object> map=jobQuarterMapper.getSumGfrqfxByDate(yearStartMonth+"-01",quarterEnd+"-01");
        // A null or empty result leaves every count at zero and every share as an empty string.
        // The shares are read from the query's own ratio columns, not computed from the counts.
        if(!CollectionUtils.isEmpty(map)){
            //年龄段人数
            sn = CommonUtil.formatObjectToInteger(map.get("snrs"));
            qsn = CommonUtil.formatObjectToInteger(map.get("qsnrs"));
            qn = CommonUtil.formatObjectToInteger(map.get("qnrs"));
            zn = CommonUtil.formatObjectToInteger(map.get("znrs"));
            zln = CommonUtil.formatObjectToInteger(map.get("zlnrs"));
            ln = CommonUtil.formatObjectToInteger(map.get("lnrs"));
            //本地户籍
            bdhj = CommonUtil.formatObjectToInteger(map.get("bdhjrs"));
            //非本地户籍
            fbdhj = CommonUtil.formatObjectToInteger(map.get("fbdhjrs"));
            //男
            man = CommonUtil.formatObjectToInteger(map.get("man"));
            //女
            woman = CommonUtil.formatObjectToInteger(map.get("woman"));
            //年龄段占比
            snzb = QuartzDateUtil.formatDouble2Str(CommonUtil.formatObjectToDouble(map.get("snbl")));
            qsnzb = QuartzDateUtil.formatDouble2Str(CommonUtil.formatObjectToDouble(map.get("qsnbl")));
            qnzb = QuartzDateUtil.formatDouble2Str(CommonUtil.formatObjectToDouble(map.get("qnbl")));
            znzb = QuartzDateUtil.formatDouble2Str(CommonUtil.formatObjectToDouble(map.get("znbl")));
            zlnzb = QuartzDateUtil.formatDouble2Str(CommonUtil.formatObjectToDouble(map.get("zlnbl")));
            lnzb = QuartzDateUtil.formatDouble2Str(CommonUtil.formatObjectToDouble(map.get("lnbl")));
            //本地户籍
            bdhjzb = QuartzDateUtil.formatDouble2Str(CommonUtil.formatObjectToDouble(map.get("bdhjbl")));
            //非本地户籍
            fbdhjzb = QuartzDateUtil.formatDouble2Str(CommonUtil.formatObjectToDouble(map.get("fbdhjbl")));
        }

        //年龄段人数
        dataMap.put("sn",sn);
        dataMap.put("qsn",qsn);
        dataMap.put("qn",qn);
        dataMap.put("zn",zn);
        dataMap.put("zln",zln);
        dataMap.put("ln",ln);
        //本地户籍
        dataMap.put("bdhj",bdhj);
        dataMap.put("fbdhj",fbdhj);
        //性别相关
        dataMap.put("man",man);
        dataMap.put("woman",woman);
        //年龄段占比
        dataMap.put("snzb",snzb);
        dataMap.put("qsnzb",qsnzb);
        dataMap.put("qnzb",qnzb);
        dataMap.put("znzb",znzb);
        dataMap.put("zlnzb",zlnzb);
        dataMap.put("lnzb",lnzb);
        //本地户籍
        dataMap.put("bdhjzb",bdhjzb);
        dataMap.put("fbdhjzb",fbdhjzb);

    }

    /**
     * Sums advance-registration counts by district from the year start to quarterEnd. District
     * shares come from the query rows; the overall share is computed from the sums.
     */
    private void handleXzygdj(Map dataMap, MonthQuery monthQuery) {
        /** 起始时间 */
        String yearStartMonth=monthQuery.yearStartMonth;
        String nowMonth=monthQuery.nowMonth;
        String lastYearStartMonth=monthQuery.lastYearStartMonth;
        String lastYearMonth1=monthQuery.lastYearMonth1;
        String lastYearMonth2=monthQuery.lastYearMonth2;
        String quarterStart=monthQuery.quarterStart;
        String quarterEnd=monthQuery.quarterEnd;
        String lastQuarterMonth=monthQuery.lastQuarterMonth;
        String lastMonthStr=monthQuery.lastMonthStr;

        //3.预告登记分析
        int zs = 0;
        int ygdj = 0;
        int dyqygdj = 0;
        String dyqygbl = "";
        int sbjYgdj = 0;
        int sbjDyqygdj = 0;
        String sbjDyqygbl = "";
        int gyxYgdj = 0;
        int gyxDyqygdj = 0;
        String gyxDyqygbl = "";
        int mcxYgdj = 0;
        int mcxDyqygdj = 0;
        String mcxDyqygbl = "";
        int lxxYgdj = 0;
        int lxxDyqygdj = 0;
        String lxxDyqygbl = "";


        //3.1预告登记
        List<Map<String,Object>> ygdjList=jobQuarterMapper.getSumYgdjByDate(yearStartMonth+"-01",quarterEnd+"-01");
        if(!CollectionUtils.isEmpty(ygdjList)){
            for(Map<String,Object> map : ygdjList){
                String areacode = (String) map.get("QXDM");
                int total = CommonUtil.formatObjectToInteger(map.get("total"));
                int ygdjsl = CommonUtil.formatObjectToInteger(map.get("ygdjsl"));
                int dyqygdjsl = CommonUtil.formatObjectToInteger(map.get("dyqygdjsl"));

                zs += total;
                ygdj += ygdjsl;
                dyqygdj += dyqygdjsl;
                if(StringUtils.isNotBlank(areacode)){
                    if(QCQ_QHDM.equals(areacode)){
                        sbjYgdj = ygdjsl;
                        sbjDyqygdj = dyqygdjsl;
                        // The district share is taken as given from the row's dyqbl column and
                        // formatted, not derived from ygdjsl and dyqygdjsl.
                        sbjDyqygbl = QuartzDateUtil.formatDouble2Str(CommonUtil.formatObjectToDouble(map.get("dyqbl")));
                    }else if(GYX_QHDM.equals(areacode)){
                        gyxYgdj = ygdjsl;
                        gyxDyqygdj = dyqygdjsl;
                        gyxDyqygbl = QuartzDateUtil.formatDouble2Str(CommonUtil.formatObjectToDouble(map.get("dyqbl")));
                    }else if(MCX_QHDM.equals(areacode)){
                        mcxYgdj = ygdjsl;
                        mcxDyqygdj = dyqygdjsl;
                        mcxDyqygbl = QuartzDateUtil.formatDouble2Str(CommonUtil.formatObjectToDouble(map.get("dyqbl")));
                    }else if(LXX_QHDM.equals(areacode)){
                        lxxYgdj = ygdjsl;
                        lxxDyqygdj = dyqygdjsl;
                        lxxDyqygbl = QuartzDateUtil.formatDouble2Str(CommonUtil.formatObjectToDouble(map.get("dyqbl")));
                    }
                }
            }
        }
        //3.1预告登记-抵押权预告登记占比
        dyqygbl = QuartzDateUtil.countOverrunRate(ygdj,dyqygdj);


        //3.1预告登记
        dataMap.put("ygdj",ygdj);
        dataMap.put("dyqygdj",dyqygdj);
        //3.1预告登记-抵押权预告登记占比
        dataMap.put("dyqygbl",dyqygbl);
        dataMap.put("sbjYgdj",sbjYgdj);
        dataMap.put("sbjDyqygdj",sbjDyqygdj);
        dataMap.put("sbjDyqygbl",sbjDyqygbl);
        dataMap.put("gyxYgdj",gyxYgdj);
        dataMap.put("gyxDyqygdj",gyxDyqygdj);
        dataMap.put("gyxDyqygbl",gyxDyqygbl);
        dataMap.put("mcxYgdj",mcxYgdj);
        dataMap.put("mcxDyqygdj",mcxDyqygdj);
        dataMap.put("mcxDyqygbl",mcxDyqygbl);
        dataMap.put("lxxYgdj",lxxYgdj);
        dataMap.put("lxxDyqygdj",lxxDyqygdj);
        dataMap.put("lxxDyqygbl",lxxDyqygbl);

    }

    /**
     * Sums mortgaged unit counts, areas and amounts, overall and for the four district codes. All
     * bounds except quarterEnd are left empty.
     */
    private void handleDybdcdj(Map dataMap, MonthQuery monthQuery) {
        /** 起始时间 */
        String yearStartMonth=monthQuery.yearStartMonth;
        String nowMonth=monthQuery.nowMonth;
        String lastYearStartMonth=monthQuery.lastYearStartMonth;
        String lastYearMonth1=monthQuery.lastYearMonth1;
        String lastYearMonth2=monthQuery.lastYearMonth2;
        String quarterStart=monthQuery.quarterStart;
        String quarterEnd=monthQuery.quarterEnd;
        String lastQuarterMonth=monthQuery.lastQuarterMonth;
        String lastMonthStr=monthQuery.lastMonthStr;

        //4.抵押不动产单元
        int zs = 0;
        int dybdcdys = 0;
        String dybdcdysbl = "";
        double dymj = 0d;
        double dyje = 0d;
        int sbjdybdcdys = 0;
        String sbjDybdcdysbl = "";
        double sbjDymj = 0d;
        double sbjDyje = 0d;
        int gyxDybdcdys = 0;
        String gyxDybdcdysbl = "";
        double gyxDymj = 0d;
        double gyxDyje = 0d;
        int mcxDybdcdys = 0;
        String mcxDybdcdysbl = "";
        double mcxDymj = 0d;
        double mcxDyje = 0d;
        int lxxDybdcdys = 0;
        String lxxDybdcdysbl = "";
        double lxxDymj = 0d;
        double lxxDyje = 0d;

        //4.抵押不动产单元
        List<Map<String,Object>> dydjList=jobQuarterMapper.getSumDybdcdysByDate("",quarterEnd+"-01","");
        if(!CollectionUtils.isEmpty(dydjList)){
            for(Map<String,Object> map : dydjList){
                String areacode = (String) map.get("QXDM");
                int ts = CommonUtil.formatObjectToInteger(map.get("ts"));
                int dyts = CommonUtil.formatObjectToInteger(map.get("dyts"));
                double mj = CommonUtil.formatObjectToDouble(map.get("mj"));
                double je = CommonUtil.formatObjectToDouble(map.get("je"));
                double dysl = CommonUtil.formatObjectToDouble(map.get("dybl"));

                zs += ts;
                dybdcdys += dyts;
                dymj += mj;
                dyje += je;
                if(StringUtils.isNotBlank(areacode)){
                    if(QCQ_QHDM.equals(areacode)){
                        // Unlike the other sections, district figures here are added up, so
                        // repeated rows for one code are summed. The district ratio is still taken
                        // from the last such row's dybl column.
                        sbjdybdcdys += dyts;
                        sbjDymj += mj;
                        sbjDyje += je;
                        sbjDybdcdysbl = QuartzDateUtil.formatDouble2Str(CommonUtil.formatObjectToDouble(map.get("dybl")));
                    }else if(GYX_QHDM.equals(areacode)){
                        gyxDybdcdys += dyts;
                        gyxDymj += mj;
                        gyxDyje += je;
                        gyxDybdcdysbl =QuartzDateUtil.formatDouble2Str( CommonUtil.formatObjectToDouble(map.get("dybl")));
                    }else if(MCX_QHDM.equals(areacode)){
                        mcxDybdcdys += dyts;
                        mcxDymj += mj;
                        mcxDyje += je;
                        mcxDybdcdysbl = QuartzDateUtil.formatDouble2Str( CommonUtil.formatObjectToDouble(map.get("dybl")));
                    }else if(LXX_QHDM.equals(areacode)){
                        lxxDybdcdys += dyts;
                        lxxDymj += mj;
                        lxxDyje += je;
                        lxxDybdcdysbl = QuartzDateUtil.formatDouble2Str( CommonUtil.formatObjectToDouble(map.get("dybl")));
                    }
                }
            }
        } //抵押不动产单元数占比
        // This share is based on the summed ts, so it is dybdcdys out of all units, not out of
        // mortgaged units.
        dybdcdysbl = QuartzDateUtil.countOverrunRate(zs,dybdcdys);

        //抵押不动产单元数、面积、金额
        dataMap.put("dybdcdys",dybdcdys);
        dataMap.put("dybdcdysbl",dybdcdysbl);
        dataMap.put("dymj",dymj);
        // Amounts are rounded to two decimals with the 万元 unit, so 1234.5 becomes "1234.50万元".
        // Areas are stored as raw doubles with no rounding.
        dataMap.put("dyje", String.format("%.2f",dyje)+"万元");
        dataMap.put("sbjdybdcdys",sbjdybdcdys);
        dataMap.put("sbjDybdcdysbl",sbjDybdcdysbl);
        dataMap.put("sbjDymj",sbjDymj);
        dataMap.put("sbjDyje",String.format("%.2f",sbjDyje)+"万元");
        dataMap.put("gyxDybdcdys",gyxDybdcdys);
        dataMap.put("gyxDybdcdysbl",gyxDybdcdysbl);
        dataMap.put("gyxDymj",gyxDymj);
        dataMap.put("gyxDyje",String.format("%.2f",gyxDyje)+"万元");
        dataMap.put("mcxDybdcdys",mcxDybdcdys);
        dataMap.put("mcxDybdcdysbl",mcxDybdcdysbl);
        dataMap.put("mcxDymj",mcxDymj);
        dataMap.put("mcxDyje",String.format("%.2f",mcxDyje)+"万元");
        dataMap.put("lxxDybdcdys",lxxDybdcdys);
        dataMap.put("lxxDybdcdysbl",lxxDybdcdysbl);
        dataMap.put("lxxDymj",lxxDymj);
        dataMap.put("lxxDyje",String.format("%.2f",lxxDyje)+"万元");
    }
}
