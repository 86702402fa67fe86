package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.platform.dao.JobQuarterDyrzMapper;
import cn.syvatec.realestate.supervise.platform.service.JobQuarterService;
import cn.syvatec.realestate.supervise.platform.utils.QuartzDateUtil;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring service that fills a shared report map with mortgaged-parcel figures. For each scope it
 * compares this year against the same span of last year. The scopes are all regions plus four
 * region codes. Each scope has a total and three land-use breakdowns.
 */
@Service
public class JobQuarterServiceImpl implements JobQuarterService {
    /**
     * Region codes passed as the fourth argument of getDyZdxx. Each code pairs with a fixed key
     * prefix in dataMap: QCQ_QHDM with "sbj", GYX_QHDM with "gyx", MCX_QHDM with "mcx", LXX_QHDM
     * with "lxx". Changing a code here changes every figure under its prefix.
     */
    private static String QCQ_QHDM = "341602";
    private static String GYX_QHDM = "341621";
    private static String MCX_QHDM = "341622";
    private static String LXX_QHDM = "341623";
    @Autowired
    private JobQuarterDyrzMapper jobQuarterDyrzMapper;

    //抵押宗地统计：本年与去年同期的宗地数量、抵押金额及同比，按全部、用地类型和区划分别汇总
    private void handleDyZdxx(Map dataMap, MonthQuery monthQuery){
        // The current window runs from yearStartMonth to nowMonth, and the comparison window from
        // lastYearStartMonth to lastYearMonth2. Year-on-year figures are only comparable if
        // MonthQuery keeps both windows the same length. Five scopes, each with one total and
        // three land-use queries for two years, make 40 mapper calls per run.
        String yearStartMonth = monthQuery.yearStartMonth;//本年开始月份
        String nowMonth = monthQuery.nowMonth;//当月
        String lastYearMonth2 = monthQuery.lastYearMonth2;//去年同期
        String lastYearStartMonth = monthQuery.lastYearStartMonth;//去年开始时间

        //本年抵押宗地信息
        Map<String,Object> bndZdxxMap =jobQuarterDyrzMapper.getDyZdxx(yearStartMonth,nowMonth,"","");
        // The mapper result is read by the keys "ZDSL" (parcel count) and "DYJE" (mortgage
        // amount). Renaming either column alias in the query breaks every block below. The
        // returned map must be non-null, because get is called on it directly.
        int bndzdsl = CommonUtil.formatObjectToInteger(bndZdxxMap.get("ZDSL"));
        double bnddyje = CommonUtil.formatObjectToDouble(bndZdxxMap.get("DYJE"));
        // Counts go into dataMap as Integer, while amounts go in as formatted strings. Anything
        // reading the map sees mixed value types.
        dataMap.put("bndzdsl",bndzdsl);//本年宗地数量
        // Two decimals plus the 万元 suffix, e.g. 1234.5 becomes "1234.50万元". The stored value is
        // text, so it cannot feed later arithmetic.
        dataMap.put("bnddyje",String.format("%.2f", bnddyje)+"万元");//本年抵押金额
        //去年同期抵押宗地信息
        Map<String,Object> qnZdxxMap =jobQuarterDyrzMapper.getDyZdxx(lastYearStartMonth,lastYearMonth2,"","");
        //同比数据
        dataMap.put("bndzdslTb",QuartzDateUtil.countYoy(bndzdsl,CommonUtil.formatObjectToInteger(qnZdxxMap.get("ZDSL"))));
        // The year-on-year figure is computed from the unrounded double, not from the formatted
        // string stored above it.
        dataMap.put("bnddyjeTb",QuartzDateUtil.countYoy(bnddyje,CommonUtil.formatObjectToDouble(qnZdxxMap.get("DYJE"))));

        //本年抵押宗地信息-住宅用地
        Map<String,Object> bndZzydZdxxMap =jobQuarterDyrzMapper.getDyZdxx(yearStartMonth,nowMonth,"07","");
        //去年同期抵押宗地信息-住宅用地
        Map<String,Object> qnZzydzdxxMap =jobQuarterDyrzMapper.getDyZdxx(lastYearStartMonth,lastYearMonth2,"07","");
        //住宅用地数据
        double bndZzyddyje = CommonUtil.formatObjectToDouble(bndZzydZdxxMap.get("DYJE"));
        // Land-use blocks ("07", "05", "06") store only the amount and its year-on-year figure,
        // never a parcel count. The region filter is "" here, as in the overall total.
        dataMap.put("bndZzyddyje",String.format("%.2f", bndZzyddyje)+"万元");//住宅用地抵押金额
        dataMap.put("bndZzyddyjeTb",QuartzDateUtil.countYoy(bndZzyddyje,CommonUtil.formatObjectToDouble(qnZzydzdxxMap.get("DYJE"))));//住宅用地抵押金额同比

        //本年抵押宗地信息-商服用地
        Map<String,Object> bndSfydZdxxMap =jobQuarterDyrzMapper.getDyZdxx(yearStartMonth,nowMonth,"05","");
        //去年同期抵押宗地信息-商服用地
        Map<String,Object> qnSfydzdxxMap =jobQuarterDyrzMapper.getDyZdxx(lastYearStartMonth,lastYearMonth2,"05","");
        //商服用地数据
        double bndSfyddyje = CommonUtil.formatObjectToDouble(bndSfydZdxxMap.get("DYJE"));
        dataMap.put("bndSfyddyje",String.format("%.2f", bndSfyddyje)+"万元");//商服用地抵押金额
        dataMap.put("bndSfyddyjeTb",QuartzDateUtil.countYoy(bndSfyddyje,CommonUtil.formatObjectToDouble(qnSfydzdxxMap.get("DYJE"))));//商服用地抵押金额同比

        //本年抵押宗地信息-工矿仓储用地
        Map<String,Object> bndGkccZdxxMap =jobQuarterDyrzMapper.getDyZdxx(yearStartMonth,nowMonth,"06","");
        //去年同期抵押宗地信息-工矿仓储用地
        Map<String,Object> qnGkcczdxxMap =jobQuarterDyrzMapper.getDyZdxx(lastYearStartMonth,lastYearMonth2,"06","");
        //工矿仓储用地数据
        double bndGkccdyje = CommonUtil.formatObjectToDouble(bndGkccZdxxMap.get("DYJE"));
        dataMap.put("bndGkccdyje",String.format("%.2f", bndGkccdyje)+"万元");//工矿仓储用地抵押金额
        dataMap.put("bndGkccdyjeTb",QuartzDateUtil.countYoy(bndGkccdyje,CommonUtil.formatObjectToDouble(qnGkcczdxxMap.get("DYJE"))));//工矿仓储用地抵押金额同比

        //本年抵押宗地信息-QCQ_QHDM
        Map<String,Object> sbjbndZdxxMap =jobQuarterDyrzMapper.getDyZdxx(yearStartMonth,nowMonth,"",QCQ_QHDM);
        // Region QCQ_QHDM block. It uses the same eight queries and key pattern as the overall
        // block, with keys prefixed "sbj".
        int sbjbndzdsl = CommonUtil.formatObjectToInteger(sbjbndZdxxMap.get("ZDSL"));
        double sbjbnddyje = CommonUtil.formatObjectToDouble(sbjbndZdxxMap.get("DYJE"));
        // Same key name as the overall block plus the prefix. A template must use "sbjbndzdsl",
        // not "bndzdsl", to get this region.
        dataMap.put("sbjbndzdsl",sbjbndzdsl);//本年宗地数量
        dataMap.put("sbjbnddyje",String.format("%.2f", sbjbnddyje)+"万元");//本年抵押金额
        //去年同期抵押宗地信息-QCQ_QHDM
        Map<String,Object> sbjqnZdxxMap =jobQuarterDyrzMapper.getDyZdxx(lastYearStartMonth,lastYearMonth2,"",QCQ_QHDM);
        //同比数据
        dataMap.put("sbjbndzdslTb",QuartzDateUtil.countYoy(sbjbndzdsl,CommonUtil.formatObjectToInteger(sbjqnZdxxMap.get("ZDSL"))));
        dataMap.put("sbjbnddyjeTb",QuartzDateUtil.countYoy(sbjbnddyje,CommonUtil.formatObjectToDouble(sbjqnZdxxMap.get("DYJE"))));

        //本年抵押宗地信息-住宅用地-QCQ_QHDM
        Map<String,Object> sbjbndZzydZdxxMap =jobQuarterDyrzMapper.getDyZdxx(yearStartMonth,nowMonth,"07",QCQ_QHDM);
        //去年同期抵押宗地信息-住宅用地-QCQ_QHDM
        Map<String,Object> sbjqnZzydzdxxMap =jobQuarterDyrzMapper.getDyZdxx(lastYearStartMonth,lastYearMonth2,"07",QCQ_QHDM);
        //住宅用地数据
        double sbjbndZzyddyje = CommonUtil.formatObjectToDouble(sbjbndZzydZdxxMap.get("DYJE"));
        // Residential amount limited to region QCQ_QHDM, so it is part of the overall
        // "bndZzyddyje", not extra to it.
        dataMap.put("sbjbndZzyddyje",String.format("%.2f", sbjbndZzyddyje)+"万元");//住宅用地抵押金额
        dataMap.put("sbjbndZzyddyjeTb",QuartzDateUtil.countYoy(sbjbndZzyddyje,CommonUtil.formatObjectToDouble(sbjqnZzydzdxxMap.get("DYJE"))));//住宅用地抵押金额同比

        //本年抵押宗地信息-商服用地-QCQ_QHDM
        Map<String,Object> sbjbndSfydZdxxMap =jobQuarterDyrzMapper.getDyZdxx(yearStartMonth,nowMonth,"05",QCQ_QHDM);
        //去年同期抵押宗地信息-商服用地-QCQ_QHDM
        Map<String,Object> sbjqnSfydzdxxMap =jobQuarterDyrzMapper.getDyZdxx(lastYearStartMonth,lastYearMonth2,"05",QCQ_QHDM);
        //商服用地数据
        double sbjbndSfyddyje = CommonUtil.formatObjectToDouble(sbjbndSfydZdxxMap.get("DYJE"));
        dataMap.put("sbjbndSfyddyje",String.format("%.2f", sbjbndSfyddyje)+"万元");//商服用地抵押金额
        dataMap.put("sbjbndSfyddyjeTb",QuartzDateUtil.countYoy(sbjbndSfyddyje,CommonUtil.formatObjectToDouble(sbjqnSfydzdxxMap.get("DYJE"))));//商服用地抵押金额同比

        //本年抵押宗地信息-工矿仓储用地-QCQ_QHDM
        Map<String,Object> sbjbndGkccZdxxMap =jobQuarterDyrzMapper.getDyZdxx(yearStartMonth,nowMonth,"06",QCQ_QHDM);
        //去年同期抵押宗地信息-工矿仓储用地-QCQ_QHDM
        Map<String,Object> sbjqnGkcczdxxMap =jobQuarterDyrzMapper.getDyZdxx(lastYearStartMonth,lastYearMonth2,"06",QCQ_QHDM);
        //工矿仓储用地数据
        double sbjbndGkccdyje = CommonUtil.formatObjectToDouble(sbjbndGkccZdxxMap.get("DYJE"));
        dataMap.put("sbjbndGkccdyje",String.format("%.2f", sbjbndGkccdyje)+"万元");//工矿仓储用地抵押金额
        dataMap.put("sbjbndGkccdyjeTb",QuartzDateUtil.countYoy(sbjbndGkccdyje,CommonUtil.formatObjectToDouble(sbjqnGkcczdxxMap.get("DYJE"))));//工矿仓储用地抵押金额同比

        //本年抵押宗地信息-GYX_QHDM
        Map<String,Object> gyxbndZdxxMap =jobQuarterDyrzMapper.getDyZdxx(yearStartMonth,nowMonth,"",GYX_QHDM);
        // Region GYX_QHDM block, with keys prefixed "gyx".
        int gyxbndzdsl = CommonUtil.formatObjectToInteger(gyxbndZdxxMap.get("ZDSL"));
        double gyxbnddyje = CommonUtil.formatObjectToDouble(gyxbndZdxxMap.get("DYJE"));
        dataMap.put("gyxbndzdsl",gyxbndzdsl);//本年宗地数量
        dataMap.put("gyxbnddyje",String.format("%.2f", gyxbnddyje)+"万元");//本年抵押金额
        //去年同期抵押宗地信息-GYX_QHDM
        Map<String,Object> gyxqnZdxxMap =jobQuarterDyrzMapper.getDyZdxx(lastYearStartMonth,lastYearMonth2,"",GYX_QHDM);
        //同比数据
        dataMap.put("gyxbndzdslTb",QuartzDateUtil.countYoy(gyxbndzdsl,CommonUtil.formatObjectToInteger(gyxqnZdxxMap.get("ZDSL"))));
        dataMap.put("gyxbnddyjeTb",QuartzDateUtil.countYoy(gyxbnddyje,CommonUtil.formatObjectToDouble(gyxqnZdxxMap.get("DYJE"))));

        //本年抵押宗地信息-住宅用地-GYX_QHDM
        Map<String,Object> gyxbndZzydZdxxMap =jobQuarterDyrzMapper.getDyZdxx(yearStartMonth,nowMonth,"07",GYX_QHDM);
        //去年同期抵押宗地信息-住宅用地-GYX_QHDM
        Map<String,Object> gyxqnZzydzdxxMap =jobQuarterDyrzMapper.getDyZdxx(lastYearStartMonth,lastYearMonth2,"07",GYX_QHDM);
        //住宅用地数据
        double gyxbndZzyddyje = CommonUtil.formatObjectToDouble(gyxbndZzydZdxxMap.get("DYJE"));
        // Residential, commercial and industrial amounts for one region follow the same rule as
        // the overall ones: amount and year-on-year only, no count.
        dataMap.put("gyxbndZzyddyje",String.format("%.2f", gyxbndZzyddyje)+"万元");//住宅用地抵押金额
        dataMap.put("gyxbndZzyddyjeTb",QuartzDateUtil.countYoy(gyxbndZzyddyje,CommonUtil.formatObjectToDouble(gyxqnZzydzdxxMap.get("DYJE"))));//住宅用地抵押金额同比

        //本年抵押宗地信息-商服用地-GYX_QHDM
        Map<String,Object> gyxbndSfydZdxxMap =jobQuarterDyrzMapper.getDyZdxx(yearStartMonth,nowMonth,"05",GYX_QHDM);
        //去年同期抵押宗地信息-商服用地-GYX_QHDM
        Map<String,Object> gyxqnSfydzdxxMap =jobQuarterDyrzMapper.getDyZdxx(lastYearStartMonth,lastYearMonth2,"05",GYX_QHDM);
        //商服用地数据
        double gyxbndSfyddyje = CommonUtil.formatObjectToDouble(gyxbndSfydZdxxMap.get("DYJE"));
        dataMap.put("gyxbndSfyddyje",String.format("%.2f", gyxbndSfyddyje)+"万元");//商服用地抵押金额
        dataMap.put("gyxbndSfyddyjeTb",QuartzDateUtil.countYoy(gyxbndSfyddyje,CommonUtil.formatObjectToDouble(gyxqnSfydzdxxMap.get("DYJE"))));//商服用地抵押金额同比

        //本年抵押宗地信息-工矿仓储用地-GYX_QHDM
        Map<String,Object> gyxbndGkccZdxxMap =jobQuarterDyrzMapper.getDyZdxx(yearStartMonth,nowMonth,"06",GYX_QHDM);
        //去年同期抵押宗地信息-工矿仓储用地-GYX_QHDM
        Map<String,Object> gyxqnGkcczdxxMap =jobQuarterDyrzMapper.getDyZdxx(lastYearStartMonth,lastYearMonth2,"06",GYX_QHDM);
        //工矿仓储用地数据
        double gyxbndGkccdyje = CommonUtil.formatObjectToDouble(gyxbndGkccZdxxMap.get("DYJE"));
        dataMap.put("gyxbndGkccdyje",String.format("%.2f", gyxbndGkccdyje)+"万元");//工矿仓储用地抵押金额
        dataMap.put("gyxbndGkccdyjeTb",QuartzDateUtil.countYoy(gyxbndGkccdyje,CommonUtil.formatObjectToDouble(gyxqnGkcczdxxMap.get("DYJE"))));//工矿仓储用地抵押金额同比

        //本年抵押宗地信息-MCX_QHDM
        Map<String,Object> mcxbndZdxxMap =jobQuarterDyrzMapper.getDyZdxx(yearStartMonth,nowMonth,"",MCX_QHDM);
        // Region MCX_QHDM block, with keys prefixed "mcx".
        int mcxbndzdsl = CommonUtil.formatObjectToInteger(mcxbndZdxxMap.get("ZDSL"));
        double mcxbnddyje = CommonUtil.formatObjectToDouble(mcxbndZdxxMap.get("DYJE"));
        dataMap.put("mcxbndzdsl",mcxbndzdsl);//本年宗地数量
        dataMap.put("mcxbnddyje",String.format("%.2f", mcxbnddyje)+"万元");//本年抵押金额
        //去年同期抵押宗地信息-MCX_QHDM
        Map<String,Object> mcxqnZdxxMap =jobQuarterDyrzMapper.getDyZdxx(lastYearStartMonth,lastYearMonth2,"",MCX_QHDM);
        //同比数据
        dataMap.put("mcxbndzdslTb",QuartzDateUtil.countYoy(mcxbndzdsl,CommonUtil.formatObjectToInteger(mcxqnZdxxMap.get("ZDSL"))));
        dataMap.put("mcxbnddyjeTb",QuartzDateUtil.countYoy(mcxbnddyje,CommonUtil.formatObjectToDouble(mcxqnZdxxMap.get("DYJE"))));

        //本年抵押宗地信息-住宅用地-MCX_QHDM
        Map<String,Object> mcxbndZzydZdxxMap =jobQuarterDyrzMapper.getDyZdxx(yearStartMonth,nowMonth,"07",MCX_QHDM);
        //去年同期抵押宗地信息-住宅用地-MCX_QHDM
        Map<String,Object> mcxqnZzydzdxxMap =jobQuarterDyrzMapper.getDyZdxx(lastYearStartMonth,lastYearMonth2,"07",MCX_QHDM);
        //住宅用地数据
        double mcxbndZzyddyje = CommonUtil.formatObjectToDouble(mcxbndZzydZdxxMap.get("DYJE"));
        dataMap.put("mcxbndZzyddyje",String.format("%.2f", mcxbndZzyddyje)+"万元");//住宅用地抵押金额
        dataMap.put("mcxbndZzyddyjeTb",QuartzDateUtil.countYoy(mcxbndZzyddyje,CommonUtil.formatObjectToDouble(mcxqnZzydzdxxMap.get("DYJE"))));//住宅用地抵押金额同比

        //本年抵押宗地信息-商服用地-MCX_QHDM
        Map<String,Object> mcxbndSfydZdxxMap =jobQuarterDyrzMapper.getDyZdxx(yearStartMonth,nowMonth,"05",MCX_QHDM);
        //去年同期抵押宗地信息-商服用地-MCX_QHDM
        Map<String,Object> mcxqnSfydzdxxMap =jobQuarterDyrzMapper.getDyZdxx(lastYearStartMonth,lastYearMonth2,"05",MCX_QHDM);
        //商服用地数据
        double mcxbndSfyddyje = CommonUtil.formatObjectToDouble(mcxbndSfydZdxxMap.get("DYJE"));
        dataMap.put("mcxbndSfyddyje",String.format("%.2f", mcxbndSfyddyje)+"万元");//商服用地抵押金额
        dataMap.put("mcxbndSfyddyjeTb",QuartzDateUtil.countYoy(mcxbndSfyddyje,CommonUtil.formatObjectToDouble(mcxqnSfydzdxxMap.get("DYJE"))));//商服用地抵押金额同比

        //本年抵押宗地信息-工矿仓储用地-MCX_QHDM
        Map<String,Object> mcxbndGkccZdxxMap =jobQuarterDyrzMapper.getDyZdxx(yearStartMonth,nowMonth,"06",MCX_QHDM);
        //去年同期抵押宗地信息-工矿仓储用地-MCX_QHDM
        Map<String,Object> mcxqnGkcczdxxMap =jobQuarterDyrzMapper.getDyZdxx(lastYearStartMonth,lastYearMonth2,"06",MCX_QHDM);
        //工矿仓储用地数据
        double mcxbndGkccdyje = CommonUtil.formatObjectToDouble(mcxbndGkccZdxxMap.get("DYJE"));
        dataMap.put("mcxbndGkccdyje",String.format("%.2f", mcxbndGkccdyje)+"万元");//工矿仓储用地抵押金额
        dataMap.put("mcxbndGkccdyjeTb",QuartzDateUtil.countYoy(mcxbndGkccdyje,CommonUtil.formatObjectToDouble(mcxqnGkcczdxxMap.get("DYJE"))));//工矿仓储用地抵押金额同比

        //本年抵押宗地信息-LXX_QHDM
        Map<String,Object> lxxbndZdxxMap =jobQuarterDyrzMapper.getDyZdxx(yearStartMonth,nowMonth,"",LXX_QHDM);
        // Region LXX_QHDM block, with keys prefixed "lxx". It is the last region before the table
        // section is filled.
        int lxxbndzdsl = CommonUtil.formatObjectToInteger(lxxbndZdxxMap.get("ZDSL"));
        double lxxbnddyje = CommonUtil.formatObjectToDouble(lxxbndZdxxMap.get("DYJE"));
        dataMap.put("lxxbndzdsl",lxxbndzdsl);//本年宗地数量
        dataMap.put("lxxbnddyje",String.format("%.2f", lxxbnddyje)+"万元");//本年抵押金额
        //去年同期抵押宗地信息-LXX_QHDM
        Map<String,Object> lxxqnZdxxMap =jobQuarterDyrzMapper.getDyZdxx(lastYearStartMonth,lastYearMonth2,"",LXX_QHDM);
        //同比数据
        dataMap.put("lxxbndzdslTb",QuartzDateUtil.countYoy(lxxbndzdsl,CommonUtil.formatObjectToInteger(lxxqnZdxxMap.get("ZDSL"))));
        dataMap.put("lxxbnddyjeTb",QuartzDateUtil.countYoy(lxxbnddyje,CommonUtil.formatObjectToDouble(lxxqnZdxxMap.get("DYJE"))));

        //本年抵押宗地信息-住宅用地-LXX_QHDM
        Map<String,Object> lxxbndZzydZdxxMap =jobQuarterDyrzMapper.getDyZdxx(yearStartMonth,nowMonth,"07",LXX_QHDM);
        //去年同期抵押宗地信息-住宅用地-LXX_QHDM
        Map<String,Object> lxxqnZzydzdxxMap =jobQuarterDyrzMapper.getDyZdxx(lastYearStartMonth,lastYearMonth2,"07",LXX_QHDM);
        //住宅用地数据
        double lxxbndZzyddyje = CommonUtil.formatObjectToDouble(lxxbndZzydZdxxMap.get("DYJE"));
        dataMap.put("lxxbndZzyddyje",String.format("%.2f", lxxbndZzyddyje)+"万元");//住宅用地抵押金额
        dataMap.put("lxxbndZzyddyjeTb",QuartzDateUtil.countYoy(lxxbndZzyddyje,CommonUtil.formatObjectToDouble(lxxqnZzydzdxxMap.get("DYJE"))));//住宅用地抵押金额同比

        //本年抵押宗地信息-商服用地-LXX_QHDM
        Map<String,Object> lxxbndSfydZdxxMap =jobQuarterDyrzMapper.getDyZdxx(yearStartMonth,nowMonth,"05",LXX_QHDM);
        //去年同期抵押宗地信息-商服用地-LXX_QHDM
        Map<String,Object> lxxqnSfydzdxxMap =jobQuarterDyrzMapper.getDyZdxx(lastYearStartMonth,lastYearMonth2,"05",LXX_QHDM);
        //商服用地数据
        double lxxbndSfyddyje = CommonUtil.formatObjectToDouble(lxxbndSfydZdxxMap.get("DYJE"));
        dataMap.put("lxxbndSfyddyje",String.format("%.2f", lxxbndSfyddyje)+"万元");//商服用地抵押金额
        dataMap.put("lxxbndSfyddyjeTb",QuartzDateUtil.countYoy(lxxbndSfyddyje,CommonUtil.formatObjectToDouble(lxxqnSfydzdxxMap.get("DYJE"))));//商服用地抵押金额同比

        //本年抵押宗地信息-工矿仓储用地-LXX_QHDM
        Map<String,Object> lxxbndGkccZdxxMap =jobQuarterDyrzMapper.getDyZdxx(yearStartMonth,nowMonth,"06",LXX_QHDM);
        //去年同期抵押宗地信息-工矿仓储用地-LXX_QHDM
        Map<String,Object> lxxqnGkcczdxxMap =jobQuarterDyrzMapper.getDyZdxx(lastYearStartMonth,lastYearMonth2,"06",LXX_QHDM);
        //工矿仓储用地数据
        double lxxbndGkccdyje = CommonUtil.formatObjectToDouble(lxxbndGkccZdxxMap.get("DYJE"));
        dataMap.put("lxxbndGkccdyje",String.format("%.2f", lxxbndGkccdyje)+"万元");//工矿仓储用地抵押金额
        // Every put above replaces any earlier value under the same key. A key reused by the table
        // section that follows would overwrite one written here.
        dataMap.put("lxxbndGkccdyjeTb",QuartzDateUtil.countYoy(lxxbndGkccdyje,CommonUtil.formatObjectToDouble(lxxqnGkcczdxxMap.get("DYJE"))));//工矿仓储用地抵押金额同比
        
        //抵押宗地表信息
        handleDyzdTableXx(dataMap, monthQuery);
    }

}
