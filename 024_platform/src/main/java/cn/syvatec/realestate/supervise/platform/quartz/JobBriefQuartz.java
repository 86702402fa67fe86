/*
 * Builds a monthly registration work brief and saves it as a Word document. execute works out
 * month boundary strings and fills one shared dataMap through a fixed sequence of handle steps.
 * Each step queries JobBriefMapper or the quality and empty-field services, then stores scalar
 * values and row lists under template keys. The reported period runs from the first day of the
 * previous month to the first day of the current month. It is compared with the month before it
 * and the same month a year earlier. handleZtxx must run before handleSjfxQllx, which reads the
 * qlzs value that handleZtxx stores.
 */
package cn.syvatec.realestate.supervise.platform.quartz;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.platform.dao.JobBriefMapper;
import cn.syvatec.realestate.supervise.platform.dao.XtRegionMapper;
import cn.syvatec.realestate.supervise.platform.es.SearchService;
import cn.syvatec.realestate.supervise.platform.model.Bagzjbxx;
import cn.syvatec.realestate.supervise.platform.service.JrdbzlpjService;
import cn.syvatec.realestate.supervise.platform.service.NewKxlService;
import cn.syvatec.realestate.supervise.platform.utils.Constants;
import cn.syvatec.realestate.supervise.platform.utils.ExportMyWord;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Registered as a Spring bean so the mappers and services below are injected. execute is the
 * public entry point that runs the whole export in one call.
 */
@Component
public class JobBriefQuartz {
    private Logger logger = LoggerFactory.getLogger(JobBriefQuartz.class);

    @Autowired
    private JobBriefMapper jobBriefMapper;
    @Autowired
    private EntityMapper entityMapper;
    @Autowired
    private JrdbzlpjService jrdbzlpjService;
    @Autowired
    private NewKxlService newKxlService;
    @Autowired
    private XtRegionMapper xtRegionMapper;

    @Autowired
    SearchService searchService;

    /**
     * Fixed area code passed as the region filter in handleClfzy and handleSpfzy. It produces the
     * separate bysq figures for one area, next to the whole-area and per-county figures.
     */
    private static String bz_sqdm = "341602";

    /**
     * Returns a yyyy-MM month string shifted back by the given number of years and months. The
     * shift starts from dateStr, or from the current date when dateStr is blank. execute calls it
     * with a blank dateStr five times to get every period boundary the handlers need. The handlers
     * append -01 to each result to form a day bound.
     */
    public static String getDate(String dateStr,int year,int month) throws ParseException {
        //实例化一个SimpleDataFormat用来格式化日期
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        Date date = new Date();
        // A non-blank dateStr must parse with the yyyy-MM pattern, otherwise parse throws
        // ParseException and the caller's run stops.
        if(StringUtils.isNotBlank(dateStr)){
            date = format.parse(dateStr);
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The day is set to 1 before shifting. From the 31st, stepping back into a 30-day month
        // would otherwise roll forward into the starting month and return the wrong month.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR)-year);
        // Calendar is lenient, so a negative month rolls into the previous year. From January of
        // year Y, month=1 gives December of Y-1, and month=2 gives November of Y-1.
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH)-month);
        date = calendar.getTime();
        return format.format(date);
    }

    /**
     * Formats the change of count1 against the baseline count2 as 增长 or 下降 followed by a
     * two-decimal percentage. Both directions divide by count2. Example: 150 against 100 gives
     * 增长50.00%, and 80 against 100 gives 下降20.00%. Callers use it for both year-on-year and
     * month-on-month figures by passing the matching baseline as count2.
     */
    private static String countYoy(int count1,int count2) {
        String result = "";
        double i = 0;
        if(count1 > count2){
            // A zero baseline cannot be divided by, so any rise from 0 returns the fixed text 增长
            // 0%, which contains a space.
            if(count2 == 0){
                result = "增长 0%";
                return result;
            }
            // The cast to double keeps the fraction. Integer division would turn 150 against 100
            // into 0 before the multiplication.
            i = (count1 - count2) / (double)count2 * 100;
            String str = String.format("%.2f", i);
            result = "增长" + str + "%";
        }else if(count1 < count2){
            // This check comes before the division. A current value of 0 against a positive
            // baseline therefore gives 下降 0% rather than 下降100.00%.
            if(count1 == 0){
                result = "下降 0%";
                return result;
            }
            i = (count2 - count1) / (double)count2 * 100;
            String str = String.format("%.2f", i);
            result = "下降" + str + "%";
        }else{
            // Equal values, including 0 against 0, concatenate the double 0. The text is 增长0.0%,
            // with one decimal and no space, unlike the other branches.
            i = 0;
            result = "增长" + i + "%";
        }
        return result;
    }

    /**
     * Double overload with the same rules, used for amounts, areas and average prices. Callers
     * pass Double mapper results, which are unboxed here, so those results must be non-null or a
     * NullPointerException is thrown. Example: 1.5 against 2.0 gives 下降25.00%.
     */
    private static String countYoy(double count1,double count2) {
        String result = "";
        double i = 0;
        if(count1 > count2){
            if(count2 == 0){
                result = "增长 0%";
                return result;
            }
            // Example: 616.29 against 39.74 goes through this branch: (616.29 - 39.74) / 39.74 *
            // 100, printed with two decimals, is roughly 增长1450.66%.
            i = (count1 - count2) / count2 * 100;
            String str = String.format("%.2f", i);
            result = "增长" + str + "%";
        }else if(count1 < count2){
            if(count1 == 0){
                result = "下降 0%";
                return result;
            }
            // The fall is measured against the baseline count2, not the current value. For
            // example, 50 against 200 gives 下降75.00%.
            i = (count2 - count1) / count2 * 100;
            String str = String.format("%.2f", i);
            result = "下降" + str + "%";
        }else{
            i = 0;
            result = "增长" + i + "%";
        }
        return result;
    }

    /**
     * Does nothing unless platform.jobBrief.quartz.flag is true. Any exception from a query, a
     * date helper or the document writer stops the run before the Bagzjbxx record is written,
     * because saving the record is the last step.
     */
    public void execute() throws ParseException, IOException {
        boolean flag = AppConfig.getBooleanProperty("platform.jobBrief.quartz.flag");
        if(flag){
            logger.info("示例市工作简报导出定时任务开始执行。。。");
            Map dataMap = new HashMap();
            // Taken from the previous month, so a January run reports the prior year together with
            // the December period.
            String year = getYearStr();
            // For a run in March of year Y: month is February Y and nowMonth is March Y (the
            // reported window). lastMonth is January Y (the window before). lastYearMonth1 and
            // lastYearMonth2 are February and March of Y-1 (the year-earlier window).
            String month = getDate("",0,1);
            String nowMonth = getDate("",0,0);
            String lastMonth = getDate("",0,2);
            String lastYearMonth1 = getDate("",1,1);
            String lastYearMonth2 = getDate("",1,0);

            //地区名
            String regionQhdm=AppConfig.getProperty("region.qhdm");
            // Display name of the configured region, used as the label of the whole-area row in
            // the mortgage and right-type tables.
            String regionQhmc = xtRegionMapper.getQhmcByQhdm(regionQhdm);

            logger.info("year:"+year);
            logger.info("month:"+month);
            logger.info("nowMonth:"+nowMonth);
            logger.info("lastMonth:"+lastMonth);
            logger.info("lastYearMonth1:"+lastYearMonth1);
            logger.info("lastYearMonth2:"+lastYearMonth2);
            // Issue date of the brief, built from the current day with the pattern yyyy年MM月dd日 and
            // stored under BirefDay by handleZtxx.
            String date = getFormatDate(new Date());

            //所有区县
            List<Map> regions = jobBriefMapper.getXtRegion(AppConfig.getProperty("region.qhdm"));

            //处理总体信息
            handleZtxx(dataMap,year,month,lastYearMonth1,lastYearMonth2,lastMonth,nowMonth,date);

            //处理数据分析的登记类型
            handleSjfxDjlx(dataMap,month,lastYearMonth1,lastYearMonth2,lastMonth,nowMonth,regions);

            //处理数据分析的权利类型
            handleSjfxQllx(dataMap,month,lastYearMonth1,lastYearMonth2,lastMonth,nowMonth,regions,regionQhmc);

            //处理数据分析的抵押分析
            handleSjfxDyfx(dataMap,month,lastYearMonth1,lastYearMonth2,lastMonth,nowMonth,regions,regionQhmc);

            //处理数据分析的房屋性质
            handleSjfxFwxz(dataMap,month,lastYearMonth1,lastYearMonth2,lastMonth,nowMonth,regions);

            //处理商品房住宅登记量
            handleSpfzzdjl(dataMap,year,month,lastYearMonth1,lastYearMonth2,lastMonth,nowMonth,regions);

            //处理商品房库存量
            handleSpfkcl(dataMap,month,lastMonth,nowMonth,regions);

            //处理商品房转移登记量
            handleSpfzy(dataMap,year,month,lastYearMonth1,lastYearMonth2,lastMonth,nowMonth,regions);

            //处理存量房转移登记
            handleClfzy(dataMap,year,month,lastYearMonth1,lastYearMonth2,lastMonth,nowMonth,regions);

            //处理房屋交易均价
            handleFwjyjj(dataMap,year,month,lastYearMonth1,lastYearMonth2,lastMonth,nowMonth,regions);

            //处理购房群体分析
            handleGfqtfx(dataMap);

            //期数
            int qs = 1;
            // The period number continues from the record returned by getBagzjbXx. Example: a
            // stored qs of 5 gives 6. With no record, or a qs that CommonUtil.formatEmptyValue
            // turns into an empty string, numbering starts at 1.
            Bagzjbxx bagzjbxx = getLastGzjbxx();
            if(bagzjbxx != null && StringUtils.isNotEmpty(CommonUtil.formatEmptyValue(bagzjbxx.getQs()))){
                qs = bagzjbxx.getQs() + 1;
            }
            // Example: with qs 6 this run writes 不动产登记工作简报（第6期）.doc. A second run in the same
            // month gets the next number rather than overwriting this file.
            String fileName = "不动产登记工作简报（第" + qs + "期）.doc";
            String savePath = AppConfig.getProperty("platform.jobBrief.quartz.filePath");
            // The configured directory and the file name are joined by plain concatenation, so
            // platform.jobBrief.quartz.filePath must end with a path separator.
            String filePath = savePath + fileName;
            ExportMyWord exportMyWord = new ExportMyWord();
            // qs is added last, after all handlers have filled their keys, so the template can
            // print the period number.
            dataMap.put("qs",qs);
            // createWord renders the template named 不动产登记工作简报 from dataMap. Every key the template
            // reads must be spelled exactly as the handlers put it.
            exportMyWord.createWord(dataMap,"不动产登记工作简报",filePath);
            logger.info("示例市工作简报导出成功");

            //导出信息存入数据库
            Bagzjbxx bagzjbxx1 = new Bagzjbxx();
            // The record keeps the same qs, file name and path used for the file. The next run
            // reads it back through getLastGzjbxx to continue the numbering.
            bagzjbxx1.setId(UUIDGenerator.generate18());
            bagzjbxx1.setFileName(fileName);
            bagzjbxx1.setCreateDate(new Date());
            bagzjbxx1.setFilePath(filePath);
            bagzjbxx1.setQs(qs);
            //文件类型默认为doc
            bagzjbxx1.setFileType("doc");
            // Stored through the generic entity mapper, keyed by the newly generated 18-character
            // id.
            entityMapper.saveOrUpdate(bagzjbxx1,bagzjbxx1.getId());
            logger.info("示例市工作简报导出定时任务开始结束。。。");
        }
    }

    /**
     * 处理购房群体分析
     * @param dataMap
     */
    private void handleGfqtfx(Map dataMap){
        //查询本地户籍购房人
        Map bdrMap = jobBriefMapper.getGfqtslBdr();

        //查询非本地户籍购房人
        Map fbdrMap = jobBriefMapper.getGfqtslFbdr();

        //查询户型
        List<Map> hxList = new ArrayList<>();
        // No query here takes a date or a region, so these figures cover whatever the mapper
        // statements select, not the reported window. Each returned map must be non-null. BL is
        // treated as a fraction and TS as a count. The age rows also carry an NL label and the
        // layout rows an HX label.
        Map dhxMap = jobBriefMapper.getGfqtslDhx();
        Map zhxMap = jobBriefMapper.getGfqtslZhx();
        Map xhxMap = jobBriefMapper.getGfqtslXhx();
        // The layout and age rows are put into lists only so they can be sorted to find the
        // largest group. The per-group keys below are still read from the original variables.
        hxList.add(dhxMap);
        hxList.add(zhxMap);
        hxList.add(xhxMap);

        //查询年龄
        List<Map> nlList = new ArrayList<>();
        Map nlMap1 = jobBriefMapper.getGfqtslNl1();
        Map nlMap2 = jobBriefMapper.getGfqtslNl2();
        Map nlMap3 = jobBriefMapper.getGfqtslNl3();
        Map nlMap4 = jobBriefMapper.getGfqtslNl4();
        nlList.add(nlMap1);
        nlList.add(nlMap2);
        nlList.add(nlMap3);
        nlList.add(nlMap4);

        //从查询结果中获取百分比和数量
        String bdrbl = formatDouble2Str(CommonUtil.formatObjectToDouble(bdrMap.get("BL"))) ;
        // formatDouble2Str multiplies by 100. For example, a BL of 0.4567 becomes 45.67%, while TS
        // stays a Double for the count fields.
        Double bdrsl = CommonUtil.formatObjectToDouble(bdrMap.get("TS"));

        String fbdrbl = formatDouble2Str(CommonUtil.formatObjectToDouble(fbdrMap.get("BL")));
        Double fbdrsl = CommonUtil.formatObjectToDouble(fbdrMap.get("TS"));

        String dhxbl = formatDouble2Str(CommonUtil.formatObjectToDouble(dhxMap.get("BL")));
        Double dhxsl = CommonUtil.formatObjectToDouble(dhxMap.get("TS"));

        String zhxbl = formatDouble2Str(CommonUtil.formatObjectToDouble(zhxMap.get("BL")));
        Double zhxsl = CommonUtil.formatObjectToDouble(zhxMap.get("TS"));

        String xhxbl = formatDouble2Str(CommonUtil.formatObjectToDouble(xhxMap.get("BL")));
        Double xhxsl = CommonUtil.formatObjectToDouble(xhxMap.get("TS"));

        String nlbl1 = formatDouble2Str(CommonUtil.formatObjectToDouble(nlMap1.get("BL")));
        Double nlsl1 = CommonUtil.formatObjectToDouble(nlMap1.get("TS"));

        String nlbl2 = formatDouble2Str(CommonUtil.formatObjectToDouble(nlMap2.get("BL")));
        Double nlsl2 = CommonUtil.formatObjectToDouble(nlMap2.get("TS"));

        String nlbl3 = formatDouble2Str(CommonUtil.formatObjectToDouble(nlMap3.get("BL")));
        Double nlsl3 = CommonUtil.formatObjectToDouble(nlMap3.get("TS"));

        String nlbl4 = formatDouble2Str(CommonUtil.formatObjectToDouble(nlMap4.get("BL")));
        Double nlsl4 = CommonUtil.formatObjectToDouble(nlMap4.get("TS"));

        String gfqt = "本地户籍";
        String gfqtzb ="";
        // The larger group by count is named in the summary sentence together with its share. On a
        // tie, including both being 0, 本地户籍 is kept.
        if(fbdrsl > bdrsl){
            gfqt = "非本地户籍";
            gfqtzb = fbdrbl;
        }else{
            gfqtzb = bdrbl;
        }

        dataMap.put("gfqt",gfqt);
        dataMap.put("gfqtzb",gfqtzb);

        //排序取最大的
        Collections.sort(nlList, new Comparator<Map>() {
            @Override
            public int compare(Map o1, Map o2) {
                // Descending order: comparing va2 to va1 puts the highest TS first.
                // Collections.sort is stable, so on equal counts the band queried first keeps its
                // place ahead.
                Double va1 = CommonUtil.formatObjectToDouble(o1.get("TS"));
                Double va2 = CommonUtil.formatObjectToDouble(o2.get("TS"));
                return va2.compareTo(va1);
            }
        });

        // After sorting, index 0 is the age band with the most buyers. Its NL label and its share
        // feed the summary sentence.
        String gfrynld = CommonUtil.formatEmptyValue(nlList.get(0).get("NL"));
        String gfrynldzb = formatDouble2Str(CommonUtil.formatObjectToDouble(nlList.get(0).get("BL")));

        dataMap.put("gfrynld",gfrynld);
        dataMap.put("gfrynldzb",gfrynldzb);

        //排序取户型最大的
        Collections.sort(hxList, new Comparator<Map>() {
            @Override
            public int compare(Map o1, Map o2) {
                // Same descending TS order for the layouts. On a tie, the list order dhx, zhx, xhx
                // decides which one is reported.
                Double va1 = CommonUtil.formatObjectToDouble(o1.get("TS"));
                Double va2 = CommonUtil.formatObjectToDouble(o2.get("TS"));
                return va2.compareTo(va1);
            }
        });

        // Index 0 is now the layout with the highest TS. Its HX label and share become gfhx and
        // hxzb.
        String gfhx = CommonUtil.formatEmptyValue(hxList.get(0).get("HX"));
        String hxzb = formatDouble2Str(CommonUtil.formatObjectToDouble(hxList.get(0).get("BL")));

        dataMap.put("gfhx",gfhx);
        dataMap.put("hxzb",hxzb);

        // Per-group keys for the template's buyer tables. Counts go in as Doubles and shares as
        // the formatted percentage strings.
        dataMap.put("bdsl",bdrsl);
        dataMap.put("bdzb",bdrbl);
        dataMap.put("fbdsl",fbdrsl);
        dataMap.put("fbdzb",fbdrbl);
        dataMap.put("dhxsl",dhxsl);
        dataMap.put("dhxzb",dhxbl);
        dataMap.put("zhxsl",zhxsl);
        dataMap.put("zhxzb",zhxbl);
        dataMap.put("xhxsl",xhxsl);
        dataMap.put("xhxzb",xhxbl);
        dataMap.put("nlsl1",nlsl1);
        dataMap.put("nlzb1",nlbl1);
        dataMap.put("nlsl2",nlsl2);
        dataMap.put("nlzb2",nlbl2);
        dataMap.put("nlsl3",nlsl3);
        dataMap.put("nlzb3",nlbl3);
        dataMap.put("nlsl4",nlsl4);
        dataMap.put("nlzb4",nlbl4);
    }

    /**
     * 处理房屋交易均价
     * @param dataMap
     * @param year
     * @param month
     * @param lastYearMonth1
     * @param lastYearMonth2
     * @param lastMonth
     * @param nowMonth
     * @param regions
     */
    private void handleFwjyjj(Map dataMap,String year, String month, String lastYearMonth1, String lastYearMonth2, String lastMonth, String nowMonth, List<Map> regions){
        // Average transfer prices for the whole area, which the code requests by passing an empty
        // region code. jn runs from January 1st of the report year to the current month's first
        // day, by covers the reported month, and qnty covers the same month a year earlier. Both
        // results are compared with the double countYoy.
        Double jnspfzyjj = jobBriefMapper.getSpfzyjj(year+"-01-01",nowMonth+"-01","");
        dataMap.put("jnspfzyjj",jnspfzyjj);
        Double byspfzyjj = jobBriefMapper.getSpfzyjj(month+"-01",nowMonth+"-01","");
        dataMap.put("byspfzyjj",byspfzyjj);
        Double qntyspfzyjj = jobBriefMapper.getSpfzyjj(lastYearMonth1+"-01",lastYearMonth2+"-01","");
        // Example: an average of 9000 this month against 8000 a year earlier gives 增长12.50%.
        String spfjjtb = countYoy(byspfzyjj,qntyspfzyjj);
        dataMap.put("spfjjtb",spfjjtb);

        Double jnclfzyjj = jobBriefMapper.getClfzyjj(year+"-01-01",nowMonth+"-01","");
        dataMap.put("jnclfzyjj",jnclfzyjj);
        Double byclfzyjj = jobBriefMapper.getClfzyjj(month+"-01",nowMonth+"-01","");
        dataMap.put("byclfzyjj",byclfzyjj);
        Double qntyclfzyjj = jobBriefMapper.getClfzyjj(lastYearMonth1+"-01",lastYearMonth2+"-01","");
        String clfjjtb = countYoy(byclfzyjj,qntyclfzyjj);
        logger.info("byclfzyjj:"+byclfzyjj);
        logger.info("qntyclfzyjj:"+qntyclfzyjj);
        dataMap.put("clfjjtb",clfjjtb);

        // Price table: the whole-area row first, then one row per county in getXtRegion order.
        // SPFSL and CLFSL hold the year-to-date averages, BYSPFSL and BYCLFSL the reported month's
        // averages, and SPFTB and CLFTB the year-on-year texts.
        List<Map> fwjyjjfxMaps = new ArrayList<>();
        Map fwjyjjfxMap = new HashMap();

        String dm = AppConfig.getProperty("region.qhdm");
        // The whole-area label comes from getQxmcByQxdm with region.qhdm. It is looked up
        // separately from the regionQhmc that execute fetched through XtRegionMapper.
        String mc = jobBriefMapper.getQxmcByQxdm(dm);
        Double spfjj = jobBriefMapper.getSpfzyjj(year + "-01-01", nowMonth + "-01", "");
        Double clfjj = jobBriefMapper.getClfzyjj(year + "-01-01", nowMonth + "-01", "");
        Double byspfjj = jobBriefMapper.getSpfzyjj(month + "-01", nowMonth + "-01", "");
        Double qntyspfjj = jobBriefMapper.getSpfzyjj(lastYearMonth1 + "-01", lastYearMonth2 + "-01", "");
        String spftb = countYoy(byspfjj, qntyspfjj);
        Double byclfjj = jobBriefMapper.getClfzyjj(month + "-01", nowMonth + "-01", "");
        Double qntyclfjj = jobBriefMapper.getClfzyjj(lastYearMonth1 + "-01", lastYearMonth2 + "-01", "");
        logger.info("byclfjj:"+byclfjj);
        logger.info("qntyclfjj:"+qntyclfjj);
        String clftb = countYoy(byclfjj, qntyclfjj);
        fwjyjjfxMap.put("XZQH",mc);
        fwjyjjfxMap.put("SPFSL",spfjj);
        fwjyjjfxMap.put("CLFSL",clfjj);
        fwjyjjfxMap.put("BYSPFSL",byspfjj);
        fwjyjjfxMap.put("SPFTB",spftb);
        fwjyjjfxMap.put("BYCLFSL",byclfjj);
        fwjyjjfxMap.put("CLFTB",clftb);
        fwjyjjfxMaps.add(fwjyjjfxMap);

        // Each county repeats the whole-area price queries with its QHDM as the filter: six
        // queries per county, giving two year-on-year comparisons.
        for(Map qxMap: regions){
            Map map = new HashMap();
            String qhdm = CommonUtil.formatEmptyValue(qxMap.get("QHDM"));
            String qhmc = CommonUtil.formatEmptyValue(qxMap.get("QHMC"));
            // County rows start on January 1st, like the region row.
            Double qxspfjj = jobBriefMapper.getSpfzyjj(year + "-01-01", nowMonth + "-01", qhdm);
            Double qxclfjj = jobBriefMapper.getClfzyjj(year + "-01-01", nowMonth + "-01", qhdm);
            Double qxbyspfjj = jobBriefMapper.getSpfzyjj(month + "-01", nowMonth + "-01", qhdm);
            Double qxqntyspfjj = jobBriefMapper.getSpfzyjj(lastYearMonth1 + "-01", lastYearMonth2 + "-01", qhdm);
            String qxspftb = countYoy(qxbyspfjj, qxqntyspfjj);
            Double qxbyclfjj = jobBriefMapper.getClfzyjj(month + "-01", nowMonth + "-01", qhdm);
            Double qxqntyclfjj = jobBriefMapper.getClfzyjj(lastYearMonth1 + "-01", lastYearMonth2 + "-01", qhdm);
            String qxclftb = countYoy(qxbyclfjj, qxqntyclfjj);

            map.put("XZQH",qhmc);
            map.put("SPFSL",qxspfjj);
            map.put("CLFSL",qxclfjj);
            map.put("BYSPFSL",qxbyspfjj);
            map.put("SPFTB",qxspftb);
            map.put("BYCLFSL",qxbyclfjj);
            map.put("CLFTB",qxclftb);
            fwjyjjfxMaps.add(map);
        }
        // Stored under fwjyjjfxTable. The template's price table reads the column keys set above.
        dataMap.put("fwjyjjfxTable",fwjyjjfxMaps);
    }

    /**
     * 处理存量房转移登记
     * @param dataMap
     * @param year
     * @param month
     * @param lastYearMonth1
     * @param lastYearMonth2
     * @param lastMonth
     * @param nowMonth
     * @param regions
     */
    private void handleClfzy(Map dataMap,String year, String month, String lastYearMonth1, String lastYearMonth2, String lastMonth, String nowMonth, List<Map> regions){
        // Existing-housing transfer areas for the whole area. jn runs from January 1st of the
        // report year, by covers the reported month, and sy covers the month before it. Each query
        // passes an empty region code.
        Double jnclfzydjmj = jobBriefMapper.getClfzydjmj(year+"-01-01",nowMonth+"-01","");
        dataMap.put("jnclfzydjmj",jnclfzydjmj);
        Double byclfzydjmj = jobBriefMapper.getClfzydjmj(month+"-01",nowMonth+"-01","");
        Double syclfzydjmj = jobBriefMapper.getClfzydjmj(lastMonth+"-01",month+"-01","");
        String byclfzydjqs = "下降";
        // The test is >=, so an unchanged area reports 上升. Only a strictly smaller current area
        // gives 下降.
        if(byclfzydjmj >= syclfzydjmj){
            byclfzydjqs = "上升";
        }
        dataMap.put("byclfzydjqs",byclfzydjqs);
        dataMap.put("byclfzydjmj",byclfzydjmj);

        Double qntyclfzydjmj = jobBriefMapper.getClfzydjmj(lastYearMonth1+"-01",lastYearMonth2+"-01","");
        logger.info("byclfzydjmj:"+byclfzydjmj);
        logger.info("qntyclfzydjmj:"+qntyclfzydjmj);
        String byclfzydjtb = countYoy(byclfzydjmj,qntyclfzydjmj);
        dataMap.put("byclfzydjtb",byclfzydjtb);

        // The bz_sqdm code replaces the empty filter to produce a separate single-area figure for
        // the reported month and its year-earlier counterpart.
        Double bysqclfzydjmj = jobBriefMapper.getClfzydjmj(month+"-01",nowMonth+"-01", bz_sqdm);
        dataMap.put("bysqclfzydjmj",bysqclfzydjmj);
        Double qntysqclfzydjmj = jobBriefMapper.getClfzydjmj(lastYearMonth1+"-01",lastYearMonth2+"-01",bz_sqdm);
        logger.info("bysqclfzydjmj:"+bysqclfzydjmj);
        logger.info("qntysqclfzydjmj:"+qntysqclfzydjmj);
        String bysqclfzydjtb = countYoy(bysqclfzydjmj,qntysqclfzydjmj);
        dataMap.put("bysqclfzydjtb",bysqclfzydjtb);

        // Table rows: the whole-area row first, then one per county. The MJ keys hold areas, the
        // TS keys hold counts, and each TB key holds the year-on-year text.
        List<Map> clfjyfxMaps = new ArrayList<>();
        //存量房交易市场分析中各区县的数据
        String dm = AppConfig.getProperty("region.qhdm");
        String mc = jobBriefMapper.getQxmcByQxdm(dm);
        Map clfjyfxMap = new HashMap();

        clfjyfxMap.put("XZQH",mc);
        clfjyfxMap.put("JNMJ",jnclfzydjmj);
        // Counts come from getClfzydjts over the same year-to-date, reported-month and
        // year-earlier windows used for the areas.
        Double jnclfzydjts = jobBriefMapper.getClfzydjts(year+"-01-01",nowMonth+"-01","");
        clfjyfxMap.put("JNTS",jnclfzydjts);
        clfjyfxMap.put("BYMJ",byclfzydjmj);
        logger.info("byclfzydjmj:"+byclfzydjmj);
        logger.info("qntyclfzydjmj:"+qntyclfzydjmj);
        String mjtb = countYoy(byclfzydjmj,qntyclfzydjmj);
        clfjyfxMap.put("MJTB",mjtb);
        Double byclfzydjts = jobBriefMapper.getClfzydjts(month+"-01",nowMonth+"-01","");
        clfjyfxMap.put("BYTS",byclfzydjts);
        Double qntyclfzydjts = jobBriefMapper.getClfzydjts(lastYearMonth1+"-01",lastYearMonth2+"-01","");
        logger.info("byclfzydjts:"+byclfzydjts);
        logger.info("qntyclfzydjts:"+qntyclfzydjts);
        String tstb = countYoy(byclfzydjts,qntyclfzydjts);
        clfjyfxMap.put("TSTB",tstb);
        clfjyfxMaps.add(clfjyfxMap);

        // Each county runs six queries with its QHDM as the filter: year-to-date area and count,
        // reported-month area and count, and the year-earlier area and count for the two
        // comparisons.
        for(Map qxMap: regions){
            Map map = new HashMap();
            String qhdm = CommonUtil.formatEmptyValue(qxMap.get("QHDM"));
            String qhmc = CommonUtil.formatEmptyValue(qxMap.get("QHMC"));
            Double qxjnclfzydjmj = jobBriefMapper.getClfzydjmj(year+"-01-01",nowMonth+"-01",qhdm);
            Double qxjnclfzydjts = jobBriefMapper.getClfzydjts(year+"-01-01",nowMonth+"-01",qhdm);
            Double qxbyclfzydjmj = jobBriefMapper.getClfzydjmj(month+"-01",nowMonth+"-01",qhdm);
            Double qxqntyclfzydjmj = jobBriefMapper.getClfzydjmj(lastYearMonth1+"-01",lastYearMonth2+"-01",qhdm);
            String qxmjtb = countYoy(qxbyclfzydjmj,qxqntyclfzydjmj);
            Double qxbyclfzydjts = jobBriefMapper.getClfzydjts(month+"-01",nowMonth+"-01",qhdm);
            Double qxqntyclfzydjts = jobBriefMapper.getClfzydjts(lastYearMonth1+"-01",lastYearMonth2+"-01",qhdm);
            String qxtstb = countYoy(qxbyclfzydjts,qxqntyclfzydjts);

            map.put("XZQH",qhmc);
            map.put("JNMJ",qxjnclfzydjmj);
            map.put("JNTS",qxjnclfzydjts);
            map.put("BYMJ",qxbyclfzydjmj);
            map.put("MJTB",qxmjtb);
            map.put("BYTS",qxbyclfzydjts);
            map.put("TSTB",qxtstb);
            clfjyfxMaps.add(map);
        }
        // Stored under clfjyfxTable, alongside the scalar keys put earlier in this step.
        dataMap.put("clfjyfxTable",clfjyfxMaps);
    }

    /**
     * 处理商品房转移登记
     * @param dataMap
     * @param year
     * @param month
     * @param lastYearMonth1
     * @param lastYearMonth2
     * @param lastMonth
     * @param nowMonth
     * @param regions
     */
    private void handleSpfzy(Map dataMap,String year, String month, String lastYearMonth1, String lastYearMonth2, String lastMonth, String nowMonth, List<Map> regions){
        // New-housing transfer figures, built the same way as in handleClfzy but with the getSpfzy
        // queries. jn is year-to-date, by is the reported month, and sy is the month before.
        Double jnspfzydjmj = jobBriefMapper.getSpfzydjmj(year+"-01-01",nowMonth+"-01","");
        dataMap.put("jnspfzydjmj",jnspfzydjmj);
        Double byspfzydjmj = jobBriefMapper.getSpfzydjmj(month+"-01",nowMonth+"-01","");
        Double syspfzydjmj = jobBriefMapper.getSpfzydjmj(lastMonth+"-01",month+"-01","");
        String byspfzydjqs = "下降";
        // The test is strictly greater-than, so an unchanged area reports 下降 here, while
        // handleClfzy reports 上升 for a tie.
        if(byspfzydjmj > syspfzydjmj){
            byspfzydjqs = "上升";
        }
        dataMap.put("byspfzydjqs",byspfzydjqs);
        dataMap.put("byspfzydjmj",byspfzydjmj);

        Double qntyspfzydjmj = jobBriefMapper.getSpfzydjmj(lastYearMonth1+"-01",lastYearMonth2+"-01","");
        logger.info("byspfzydjmj:"+byspfzydjmj);
        logger.info("qntyspfzydjmj:"+qntyspfzydjmj);
        String byspfzydjtb = countYoy(byspfzydjmj,qntyspfzydjmj);
        dataMap.put("byspfzydjtb",byspfzydjtb);

        // The bz_sqdm code is used as the region filter to produce the separate single-area figure
        // and its year-on-year text.
        Double bysqspfzydjmj = jobBriefMapper.getSpfzydjmj(month+"-01",nowMonth+"-01", bz_sqdm);
        dataMap.put("bysqspfzydjmj",bysqspfzydjmj);

        Double qntysqspfzydjmj = jobBriefMapper.getSpfzydjmj(lastYearMonth1+"-01",lastYearMonth2+"-01",bz_sqdm);
        logger.info("bysqspfzydjmj:"+bysqspfzydjmj);
        logger.info("qntysqspfzydjmj:"+qntysqspfzydjmj);
        String bysqspfzydjtb = countYoy(bysqspfzydjmj,qntysqspfzydjmj);
        dataMap.put("bysqspfzydjtb",bysqspfzydjtb);

        List<Map> spfjyfxMaps = new ArrayList<>();
        //商品房交易市场分析中各区县的数据
        String dm = AppConfig.getProperty("region.qhdm");
        String mc = jobBriefMapper.getQxmcByQxdm(dm);
        // Counts come from getSpfzydjts over the year-to-date, reported-month and year-earlier
        // windows, matching the area queries.
        Double jnspfzydjts = jobBriefMapper.getSpfzydjts(year+"-01-01",nowMonth+"-01","");
        Double byspfzydjts = jobBriefMapper.getSpfzydjts(month+"-01",nowMonth+"-01","");
        Double qntyspfzydjts = jobBriefMapper.getSpfzydjts(lastYearMonth1+"-01",lastYearMonth2+"-01","");
        logger.info("byspfzydjts:"+byspfzydjts);
        logger.info("qntyspfzydjts:"+qntyspfzydjts);

        String tstb = countYoy(byspfzydjts,qntyspfzydjts);

        Map spfjyfxMap = new HashMap();
        spfjyfxMap.put("XZQH",mc);
        spfjyfxMap.put("JNMJ",jnspfzydjmj);
        spfjyfxMap.put("JNTS",jnspfzydjts);
        spfjyfxMap.put("BYMJ",byspfzydjmj);
        logger.info("byspfzydjmj:"+byspfzydjmj);
        logger.info("qntyspfzydjmj:"+qntyspfzydjmj);
        String mjtb = countYoy(byspfzydjmj,qntyspfzydjmj);
        spfjyfxMap.put("MJTB",mjtb);
        spfjyfxMap.put("BYTS",byspfzydjts);
        spfjyfxMap.put("TSTB",tstb);
        spfjyfxMaps.add(spfjyfxMap);

        // Each county runs six queries with its QHDM as the filter, in the same order as the
        // whole-area row, giving the MJTB and TSTB texts.
        for(Map qxMap: regions){
            Map map = new HashMap();
            String qhdm = CommonUtil.formatEmptyValue(qxMap.get("QHDM"));
            String qhmc = CommonUtil.formatEmptyValue(qxMap.get("QHMC"));
            Double qxjnspfzydjmj = jobBriefMapper.getSpfzydjmj(year+"-01-01",nowMonth+"-01",qhdm);
            Double qxjnspfzydjts = jobBriefMapper.getSpfzydjts(year+"-01-01",nowMonth+"-01",qhdm);
            Double qxbyspfzydjmj = jobBriefMapper.getSpfzydjmj(month+"-01",nowMonth+"-01",qhdm);
            Double qxqntyspfzydjmj = jobBriefMapper.getSpfzydjmj(lastYearMonth1+"-01",lastYearMonth2+"-01",qhdm);
            String qxmjtb = countYoy(qxbyspfzydjmj,qxqntyspfzydjmj);
            //查询同比变量
            Double qxbyspfzydjts = jobBriefMapper.getSpfzydjts(month+"-01",nowMonth+"-01",qhdm);
            Double qxqntyspfzydjts = jobBriefMapper.getSpfzydjts(lastYearMonth1+"-01",lastYearMonth2+"-01",qhdm);
            String qxtstb = countYoy(qxbyspfzydjts,qxqntyspfzydjts);
            map.put("XZQH",qhmc);
            map.put("JNMJ",qxjnspfzydjmj);
            map.put("JNTS",qxjnspfzydjts);
            map.put("BYMJ",qxbyspfzydjmj);
            map.put("MJTB",qxmjtb);
            map.put("BYTS",qxbyspfzydjts);
            map.put("TSTB",qxtstb);
            spfjyfxMaps.add(map);
        }
        // Stored under spfjyfxTable for the template's new-housing transfer table.
        dataMap.put("spfjyfxTable",spfjyfxMaps);
    }




    /**
     * 处理商品房库存
     * @param dataMap
     * @param month
     * @param lastMonth
     * @param nowMonth
     * @param regions
     */
    private void handleSpfkcl(Map dataMap,String month, String lastMonth, String nowMonth, List<Map> regions){
        // Direction of the getSpfkcl figure, comparing the reported month with the month before.
        // The test is >=, so a tie reports 上升.
        Double byspfkcl = jobBriefMapper.getSpfkcl(month+"-01",nowMonth+"-01","");
        Double syspfkcl=jobBriefMapper.getSpfkcl(lastMonth+"-01",month+"-01","");
        String byspfkclqs="下降";
        if(byspfkcl>=syspfkcl){
            //本期比上期
            byspfkclqs="上升";
        }
        dataMap.put("byspfkclqs",byspfkclqs);
        //房库存面积
        Double byqspfzkclmj = jobBriefMapper.getSpfkcmj("", nowMonth + "-01", "");
        // The stock figures below pass an empty first argument instead of a period start, with
        // nowMonth-01 as the end bound. The key is byqsspfzkclmj while the variable is
        // byqspfzkclmj; the template reads the key.
        dataMap.put("byqsspfzkclmj",byqspfzkclmj);
        //商品房网签预售房面积
        Double byqsspfydjclspfmj = jobBriefMapper.getSpfydjmj("", nowMonth + "-01", "");
        dataMap.put("byqsspfydjclspfmj",byqsspfydjclspfmj);
        //商品房网签预售房套数
        Double byqsspfydjclspfts = jobBriefMapper.getSpfydjts("", nowMonth + "-01", "");
        dataMap.put("byqsspfydjclspfts",byqsspfydjclspfts);

        //商品房网签已售房面积
        Double byqsspfdjmj = jobBriefMapper.getSpfdjmj("", nowMonth + "-01", "");
        dataMap.put("byqsspfdjmj",byqsspfdjmj);
        //去化周期
        String qkczq = jobBriefMapper.getQkczq("",nowMonth+"-01","");
        // getQkczq returns the period value as a String, stored unchanged under qkczq and reused
        // as the QKCZQ cell of the whole-area row.
        dataMap.put("qkczq",qkczq);

        //《商品房库存分析》中各区县的数据
        String dm = AppConfig.getProperty("region.qhdm");
        String mc = jobBriefMapper.getQxmcByQxdm(dm);
        List<Map> spfkclMaps = new ArrayList<>();
        Map spfkclMap = new HashMap();
        // Whole-area row. KCTS takes the count from getSpfydjts, the same value stored above as
        // byqsspfydjclspfts.
        spfkclMap.put("XZQH",mc);
        spfkclMap.put("KCMJ",byqspfzkclmj);
        spfkclMap.put("KCTS",byqsspfydjclspfts);
        spfkclMap.put("QKCZQ",qkczq);
        spfkclMaps.add(spfkclMap);

        // Each county makes three queries with its QHDM, mirroring the whole-area row's area,
        // count and period columns.
        for(Map qxMap:regions){
            Map map = new HashMap();
            //获取各区县的区号和区名称
            String qhdm = CommonUtil.formatEmptyValue(qxMap.get("QHDM"));
            String qhmc = CommonUtil.formatEmptyValue(qxMap.get("QHMC"));
            Double qxspfkcmj = jobBriefMapper.getSpfkcmj("", nowMonth + "-01", qhdm);
            Double qxspfkcl = jobBriefMapper.getSpfydjts("", nowMonth + "-01",qhdm);
            String qxqkczq = jobBriefMapper.getQkczq("", nowMonth + "-01",qhdm);
            map.put("XZQH",qhmc);
            map.put("KCMJ",qxspfkcmj);
            map.put("KCTS",qxspfkcl);
            map.put("QKCZQ",qxqkczq);
            spfkclMaps.add(map);
        }
        dataMap.put("spfkclTable",spfkclMaps);
    }

    /**
     * 处理商品房住宅登记量
     * @param dataMap
     * @param year
     * @param month
     * @param lastYearMonth1
     * @param lastYearMonth2
     * @param lastMonth
     * @param nowMonth
     * @param regions
     */
    private void handleSpfzzdjl(Map dataMap,String year, String month, String lastYearMonth1, String lastYearMonth2, String lastMonth, String nowMonth, List<Map> regions){
        // Totals with an empty start argument and nowMonth-01 as the end feed the ZMJ and ZTS
        // columns. The jn queries below add January 1st of the report year as the start.
        Double spfzzzdjmj=jobBriefMapper.getSpfzzDjmj("",nowMonth+"-01","");
        dataMap.put("spfzzzdjmj",spfzzzdjmj);
        Double spfzzzdjts=jobBriefMapper.getSpfzzDjts("",nowMonth+"-01","");
        dataMap.put("spfzzzdjts",spfzzzdjts);

        //今年商品房住宅登记面积累计（从年初到本月初）
        Double jnspfzzdjmj = jobBriefMapper.getSpfzzDjmj(year+"-01-01",nowMonth+"-01","");
        dataMap.put("jnspfzzdjmj",jnspfzzdjmj);
        //今年商品房住宅登记套数累计（从年初到本月初）
        Double jnspfzzdjts = jobBriefMapper.getSpfzzDjts(year+"-01-01", nowMonth + "-01", "");
        dataMap.put("jnspfzzdjts", jnspfzzdjts);

        //本期商品房住宅登记的面积
        Double byspfzzdjmj = jobBriefMapper.getSpfzzDjmj(month+"-01",nowMonth+"-01","");
        dataMap.put("byspfzzdjmj",byspfzzdjmj);
        //本期商品房住宅登记的套数
        Double byspfzzdjts = jobBriefMapper.getSpfzzDjts(month+"-01", nowMonth + "-01", "");
        dataMap.put("byspfzzdjts", byspfzzdjts);

        //去年同期商品房住宅登记面积和套数
        Double qntyspfzzdjmj = jobBriefMapper.getSpfzzDjmj(lastYearMonth1+"-01",lastYearMonth2+"-01","");
        Double qntyspfzzdjts = jobBriefMapper.getSpfzzDjts(lastYearMonth1+"-01",lastYearMonth2+"-01","");
        logger.info("byspfzzdjmj:"+byspfzzdjmj);
        logger.info("qntyspfzzdjmj:"+qntyspfzzdjmj);
        // Example: an area of 12000 this month against 10000 a year earlier gives 增长20.00%.
        String spfzzdjmjtb=countYoy(byspfzzdjmj, qntyspfzzdjmj);
        dataMap.put("spfzzdjmjtb",spfzzdjmjtb);

        //商品房登记量分析市中下级区县的登记情况
        List<Map> spfzzdjlMaps = new ArrayList<>();
        Map spfzzdjlMap = new HashMap();

        String dm = AppConfig.getProperty("region.qhdm");
        String mc = jobBriefMapper.getQxmcByQxdm(dm);
        // Whole-area row. YOY holds the area change and MOM the count change. Both are measured
        // against lastYearMonth1 to lastYearMonth2, the same month a year earlier.
        spfzzdjlMap.put("XZQH",mc);
        spfzzdjlMap.put("ZMJ",spfzzzdjmj);
        spfzzdjlMap.put("ZTS",spfzzzdjts);
        spfzzdjlMap.put("BYDJMJ",byspfzzdjmj);
        String mjtb=countYoy(byspfzzdjmj, qntyspfzzdjmj);
        spfzzdjlMap.put("YOY",mjtb);
        spfzzdjlMap.put("BYDJTS",byspfzzdjts);
        String tstb=countYoy(byspfzzdjts, qntyspfzzdjts);
        spfzzdjlMap.put("MOM",tstb);
        spfzzdjlMaps.add(spfzzdjlMap);


        // Each county makes the same six queries as the whole-area figures with its QHDM as the
        // filter, and the results fill the same column keys.
        for(Map qxMap:regions){
            Map map = new HashMap();
            String qhdm = CommonUtil.formatEmptyValue(qxMap.get("QHDM"));
            String qhmc = CommonUtil.formatEmptyValue(qxMap.get("QHMC"));

            //查询累计数量
            Double qxspfzzzdjmj=jobBriefMapper.getSpfzzDjmj("",nowMonth+"-01",qhdm);
            Double qxspfzzzdjts=jobBriefMapper.getSpfzzDjts("",nowMonth+"-01",qhdm);

            //查询本月登记面积
            Double qxbyspfzzzdjmj=jobBriefMapper.getSpfzzDjmj(month+"-01",nowMonth+"-01",qhdm);
            //查询本月登记套数
            Double qxbyspfzzzdjts=jobBriefMapper.getSpfzzDjts(month+"-01",nowMonth+"-01",qhdm);

            //查询同比变量
            Double qntyspfzzzdjmj=jobBriefMapper.getSpfzzDjmj(lastYearMonth1+"-01",lastYearMonth2+"-01",qhdm);
            Double qntyspfzzzdjts=jobBriefMapper.getSpfzzDjts(lastYearMonth1+"-01",lastYearMonth2+"-01",qhdm);

            //查询同比
            String qxspfzzdjmjtb=countYoy(qxbyspfzzzdjmj, qntyspfzzzdjmj);
            String qxspfzzdjtstb=countYoy(qxbyspfzzzdjts, qntyspfzzzdjts);

            map.put("XZQH",qhmc);
            map.put("ZMJ",qxspfzzzdjmj);
            map.put("ZTS",qxspfzzzdjts);
            map.put("BYDJMJ",qxbyspfzzzdjmj);
            map.put("YOY",qxspfzzdjmjtb);
            map.put("BYDJTS",qxbyspfzzzdjts);
            map.put("MOM",qxspfzzdjtstb);
            spfzzdjlMaps.add(map);
        }
        dataMap.put("spfzzdjlTable",spfzzdjlMaps);
    }

    /**
     * 处理数据分析的房屋性质
     * @param dataMap
     * @param month
     * @param lastYearMonth1
     * @param lastYearMonth2
     * @param lastMonth
     * @param nowMonth
     * @param regions
     */
    private void handleSjfxFwxz(Map dataMap,String month,String lastYearMonth1,String lastYearMonth2,String lastMonth,String nowMonth,List<Map> regions) throws ParseException {
        // getCountFwdbl takes a start bound, an end bound and two filters. The code passes "0" as
        // the third argument for the spf and schspf figures and "10" as the fourth for the zz
        // figures, and leaves an unused filter empty. The first comparison is the reported month
        // against the month before.
        int spfCurrentSeasonNum = jobBriefMapper.getCountFwdbl(month + "-01", nowMonth + "-01","0","");
        int spfLastSeasonNum = jobBriefMapper.getCountFwdbl(lastMonth + "-01", month + "-01","0","");
        String spfSeasonCompare = "上升";
        // Only a strictly larger previous count gives 降低. A tie keeps 上升.
        if(spfLastSeasonNum > spfCurrentSeasonNum){
            spfSeasonCompare = "降低";
        }
        dataMap.put("spfSeasonCompare",spfSeasonCompare);

        int zzCurrentSeasonNum = jobBriefMapper.getCountFwdbl(month + "-01", nowMonth + "-01","","10");
        int zzLastSeasonNum = jobBriefMapper.getCountFwdbl(lastMonth + "-01", month + "-01","","10");
        String zzSeasonCompare = "上升";
        if(zzLastSeasonNum > zzCurrentSeasonNum){
            zzSeasonCompare = "降低";
        }
        dataMap.put("zzSeasonCompare",zzSeasonCompare);

        //房屋登记量（所有用途）
        int fwdbl = jobBriefMapper.getCountFwdbl(month+"-01",nowMonth+"-01","","");
        // fwdbl passes both filters empty. It is the denominator for the schspf and zz shares
        // computed next.
        dataMap.put("fwdbl",fwdbl);
        int schspfdbl = jobBriefMapper.getCountFwdbl(month+"-01",nowMonth+"-01","0","");
        dataMap.put("schspfdbl",schspfdbl);
        // Example: 25 of 200 gives 12.50%. When fwdbl is 0, formatPercent returns 0.00% instead of
        // dividing.
        String schspfZb = formatPercent(schspfdbl,fwdbl);
        int zzspfdbl = jobBriefMapper.getCountFwdbl(month+"-01",nowMonth+"-01","","10");
        dataMap.put("zzspfdbl",zzspfdbl);
        String zzZb = formatPercent(zzspfdbl,fwdbl);
        dataMap.put("schspfZb",schspfZb);
        dataMap.put("zzZb",zzZb);
        int sqSchspfdbl = jobBriefMapper.getCountFwdbl(lastMonth+"-01",month+"-01","0","");
        int sqZzspfdbl = jobBriefMapper.getCountFwdbl(lastMonth+"-01",month+"-01","","10");
        int tqSchspfdbl = jobBriefMapper.getCountFwdbl(lastYearMonth1+"-01",lastYearMonth2+"-01","0","");
        int tqZzspfdbl = jobBriefMapper.getCountFwdbl(lastYearMonth1+"-01",lastYearMonth2+"-01","","10");
        logger.info("schspfdbl:"+schspfdbl);
        logger.info("tqSchspfdbl:"+tqSchspfdbl);
        logger.info("zzspfdbl:"+zzspfdbl);
        logger.info("tqZzspfdbl:"+tqZzspfdbl);
        logger.info("sqSchspfdbl:"+sqSchspfdbl);
        logger.info("zzspfdbl:"+zzspfdbl);
        logger.info("sqZzspfdbl:"+sqZzspfdbl);
        // The Yoy texts compare with the same month a year earlier and the Mom texts with the
        // month before. All four use the int countYoy.
        String schspfYoy = countYoy(schspfdbl,tqSchspfdbl);
        String zzYoy = countYoy(zzspfdbl,tqZzspfdbl);
        String schspfMom = countYoy(schspfdbl,sqSchspfdbl);
        String zzMom = countYoy(zzspfdbl,sqZzspfdbl);
        dataMap.put("schspfYoy",schspfYoy);
        dataMap.put("zzYoy",zzYoy);
        dataMap.put("schspfMom",schspfMom);
        dataMap.put("zzMom",zzMom);

        // Every row of both lists is read for MC, which must be non-null, and NUM, whose text must
        // parse as an int.
        List<Map> fwxzMaps = jobBriefMapper.getFwxzCounts(month+"-01",nowMonth+"-01");
        List<Map> ghytMaps = jobBriefMapper.getGhytCounts(month+"-01",nowMonth+"-01");

        List<Map> fwxzTempMaps = new ArrayList<>();
        List<Map> ghytTempMaps = new ArrayList<>();

        int fwxzHj = 0;
        int ghytHj = 0;

        // The half-filled row must outlive a single iteration, so it is declared outside the loop.
        // The even index creates it and the next odd index completes it.
        Map tempFwxzMap = null;
        Map tempGhytMap = null;
        for(int i = 0;i < fwxzMaps.size();i++){
            String mc = fwxzMaps.get(i).get("MC").toString();
            int num = Integer.parseInt(fwxzMaps.get(i).get("NUM").toString());
            // Results are laid out two per table row. An even index starts a new row with MC/NUM,
            // and an odd index fills MC1/NUM1. A row is added to the table when its second slot
            // is filled, or after the loop when the last row holds only one result.
            if((i % 2) == 0){
                tempFwxzMap = new HashMap();
                tempFwxzMap.put("MC",mc);
                tempFwxzMap.put("NUM",num);
            }else{
                tempFwxzMap.put("MC1",mc);
                tempFwxzMap.put("NUM1",num);
                fwxzTempMaps.add(tempFwxzMap);
            }
            // fwxzHj sums every NUM, including one left alone in a final half row.
            fwxzHj += num;
        }
        // Example: three results A, B and C give the rows A|B and C. Without this final add, C
        // would be lost.
        if(fwxzMaps.size() % 2 == 1){
            fwxzTempMaps.add(tempFwxzMap);
        }

        // Same two-per-row layout and running total for ghytMaps.
        for(int i = 0;i < ghytMaps.size();i++){
            String mc = ghytMaps.get(i).get("MC").toString();
            int num = Integer.parseInt(ghytMaps.get(i).get("NUM").toString());
            if((i % 2) == 0){
                tempGhytMap = new HashMap();
                tempGhytMap.put("MC",mc);
                tempGhytMap.put("NUM",num);
            }else{
                tempGhytMap.put("MC1",mc);
                tempGhytMap.put("NUM1",num);
                ghytTempMaps.add(tempGhytMap);
            }
            ghytHj += num;
        }
        if(ghytMaps.size() % 2 == 1){
            ghytTempMaps.add(tempGhytMap);
        }
        // The templates read fwxzTable and ghytTable row by row through MC, NUM, MC1 and NUM1,
        // with the totals under fwxzHj and ghytHj.
        dataMap.put("fwxzTable",fwxzTempMaps);
        dataMap.put("ghytTable",ghytTempMaps);
        dataMap.put("fwxzHj",fwxzHj);
        dataMap.put("ghytHj",ghytHj);
    }

    /**
     * 数据分析抵押分析
     * @param dataMap
     * @param month
     * @param lastYearMonth1
     * @param lastYearMonth2
     * @param lastMonth
     * @param nowMonth
     * @param regions
     */
    private void handleSjfxDyfx(Map dataMap,String month,String lastYearMonth1,String lastYearMonth2,String lastMonth,String nowMonth,List<Map> regions,String regionQhmc){
        //本期抵押登记量
        int dydbl = jobBriefMapper.getDydblByDate(month+"-01",nowMonth+"-01","","");
        //本期抵押登记金额
        Map dyjeMap = jobBriefMapper.getDyjeByDate(month+"-01",nowMonth+"-01","","");
        // DYJE must be non-null, because toString is called on it. The amount is divided by 10000
        // and kept to two decimals; for example, 12345678 becomes 1234.57.
        String dyje = String.format("%.2f",Double.parseDouble(dyjeMap.get("DYJE").toString()) /10000);

        dataMap.put("dyfxdydbl",dydbl);
        dataMap.put("dyfxdyje",dyje);

        /*住宅*/
        //住宅抵押登记金额
        Map dydblMap1 = jobBriefMapper.getDyjeByDate(month+"-01",nowMonth+"-01","2","");
        //住宅注销抵押登记金额
        Map zxdyMap1 = jobBriefMapper.getZxDyjeByDate(month+"-01",nowMonth+"-01","2","");
        // Type code "2", marked 住宅 above, is passed as the third filter. Each figure is fetched
        // for the reported month, the same month a year earlier and the month before, for
        // registrations and cancellations (Zx).
        int dydbl1 = jobBriefMapper.getDydblByDate(month+"-01",nowMonth+"-01","2","");
        // The raw amount stays a double for the comparisons, while dyje1Str holds the scaled text
        // shown in the brief. Scaling both sides would not change the percentage anyway.
        double dyje1 = Double.valueOf(dydblMap1.get("DYJE").toString());
        String dyje1Str = String.format("%.2f",Double.parseDouble(dydblMap1.get("DYJE").toString()) /10000);

        //住宅注销抵押登记量
        int zxdydbl1 = jobBriefMapper.getZxDydblByDate(month+"-01",nowMonth+"-01","2","");
        double zxdyje1 = Double.valueOf(zxdyMap1.get("DYJE").toString());
        String zxdyje1Str = String.format("%.2f",Double.parseDouble(zxdyMap1.get("DYJE").toString()) /10000);

        //去年住宅抵押登记金额
        Map tqDydblMap1 = jobBriefMapper.getDyjeByDate(lastYearMonth1+"-01",lastYearMonth2+"-01","2","");
        //去年住宅注销抵押登记金额
        Map tqZxdyMap1 = jobBriefMapper.getZxDyjeByDate(lastYearMonth1+"-01",lastYearMonth2+"-01","2","");
        //去年抵押登记量
        int tqDydbl1 = jobBriefMapper.getDydblByDate(lastYearMonth1+"-01",lastYearMonth2+"-01","2","");
        //去年抵押登记金额
        double tqDyje1 = Double.valueOf(tqDydblMap1.get("DYJE").toString());
        //去年注销抵押登记量
        int tqZxDydbl1 = jobBriefMapper.getZxDydblByDate(lastYearMonth1+"-01",lastYearMonth2+"-01","2","");
        //去年注销抵押登记金额
        double tqZxDyje1 = Double.valueOf(tqZxdyMap1.get("DYJE").toString());

        //抵押登记量同比
        String dyfxDblYoy1 = countYoy(dydbl1,tqDydbl1);
        // The year-on-year amount change uses the double countYoy, while the count change just
        // above it uses the int version.
        String dyfxDbjeYoy1 = countYoy(dyje1,tqDyje1);
        //注销抵押登记量同比
        String dyfxzxDblYoy1 = countYoy(zxdydbl1,tqZxDydbl1);
        String dyfxzxDbjeYoy1 = countYoy(zxdyje1,tqZxDyje1);

        //上月住宅抵押登记金额
        Map sqDydblMap1 = jobBriefMapper.getDyjeByDate(lastMonth+"-01",month+"-01","2","");
        //上月住宅注销抵押登记金额
        Map sqZxdyMap1 = jobBriefMapper.getZxDyjeByDate(lastMonth+"-01",month+"-01","2","");
        //上月住宅抵押登记量
        int sqDydbl1 = jobBriefMapper.getDydblByDate(lastMonth+"-01",month+"-01","2","");
        //上月住宅抵押登记金额
        double sqDyje1 = Double.valueOf(sqDydblMap1.get("DYJE").toString());
        //上月住宅注销抵押登记量
        int sqZxDydbl1 = jobBriefMapper.getZxDydblByDate(lastMonth+"-01",month+"-01","2","");
        //上月住宅注销抵押登记金额
        double sqZxDyje1 = Double.valueOf(sqZxdyMap1.get("DYJE").toString());

        //抵押登记量环比
        String dyfxDblMom1 = countYoy(dydbl1,sqDydbl1);
        // The month-on-month texts reuse countYoy with the previous month's values as the
        // baseline.
        String dyfxDbjeMom1 = countYoy(dyje1,sqDyje1);
        //注销抵押登记量环比
        String dyfxzxDblMom1 = countYoy(zxdydbl1,sqZxDydbl1);
        String dyfxzxDbjeMom1 = countYoy(zxdyje1,sqZxDyje1);

        // Keys ending in 1 hold the "2" figures and keys ending in 2 hold the "4" figures. Amounts
        // go in as the scaled two-decimal strings.
        dataMap.put("dydbl1",dydbl1);
        dataMap.put("dyfxDblYoy1",dyfxDblYoy1);
        dataMap.put("dyfxDblMom1",dyfxDblMom1);
        dataMap.put("dyje1",dyje1Str);
        dataMap.put("dyfxDbjeYoy1",dyfxDbjeYoy1);
        dataMap.put("dyfxDbjeMom1",dyfxDbjeMom1);

        dataMap.put("zxdydbl1",zxdydbl1);
        dataMap.put("dyfxzxDblYoy1",dyfxzxDblYoy1);
        dataMap.put("dyfxzxDblMom1",dyfxzxDblMom1);
        dataMap.put("zxdyje1",zxdyje1Str);
        dataMap.put("dyfxzxDbjeYoy1",dyfxzxDbjeYoy1);
        dataMap.put("dyfxzxDbjeMom1",dyfxzxDbjeMom1);

        /*商业*/
        //本期商业抵押登记金额
        Map dydblMap2 = jobBriefMapper.getDyjeByDate(month+"-01",nowMonth+"-01","4","");
        //本期商业注销抵押登记金额
        Map zxdyMap2 = jobBriefMapper.getZxDyjeByDate(month+"-01",nowMonth+"-01","4","");
        // The same set of figures with type code "4", marked 商业 above. Every DYJE in these maps
        // must be non-null for toString and parsing.
        int dydbl2 = jobBriefMapper.getDydblByDate(month+"-01",nowMonth+"-01","4","");
        double dyje2 = Double.valueOf(dydblMap2.get("DYJE").toString());
        String dyje2Str = String.format("%.2f",Double.parseDouble(dydblMap2.get("DYJE").toString()) /10000);
        int zxdydbl2 = jobBriefMapper.getZxDydblByDate(month+"-01",nowMonth+"-01","4","");
        double zxdyje2 = Double.valueOf(zxdyMap2.get("DYJE").toString());
        String zxdyje2Str = String.format("%.2f",Double.parseDouble(zxdyMap2.get("DYJE").toString()) /10000);

        //去年商业抵押登记金额
        Map tqDydblMap2 = jobBriefMapper.getDyjeByDate(lastYearMonth1+"-01",lastYearMonth2+"-01","4","");
        //去年商业注销抵押登记金额
        Map tqZxdyMap2 = jobBriefMapper.getZxDyjeByDate(lastYearMonth1+"-01",lastYearMonth2+"-01","4","");
        //去年抵押登记量
        int tqDydbl2 = jobBriefMapper.getDydblByDate(lastYearMonth1+"-01",lastYearMonth2+"-01","4","");
        //去年抵押登记金额
        double tqDyje2 = Double.valueOf(tqDydblMap2.get("DYJE").toString());
        //去年注销抵押登记量
        int tqZxDydbl2 = jobBriefMapper.getZxDydblByDate(lastYearMonth1+"-01",lastYearMonth2+"-01","4","");
        //去年注销抵押登记金额
        double tqZxDyje2 = Double.valueOf(tqZxdyMap2.get("DYJE").toString());

        logger.info("tqDydbl2：",tqDydbl2);
        logger.info("dydbl2：",dydbl2);
        logger.info("tqDyje2：",tqDyje2);
        logger.info("dyje2：",dyje2);
        logger.info("tqZxDydbl2：",tqZxDydbl2);
        logger.info("zxdydbl2：",zxdydbl2);
        logger.info("tqZxDyje2：",tqZxDyje2);
        logger.info("zxdyje2：",zxdyje2);

        //抵押登记量同比
        String dyfxDblYoy2 = countYoy(dydbl2,tqDydbl2);
        String dyfxDbjeYoy2 = countYoy(dyje2,tqDyje2);
        //注销抵押登记量同比
        String dyfxzxDblYoy2 = countYoy(zxdydbl2,tqZxDydbl2);
        String dyfxzxDbjeYoy2 = countYoy(zxdyje2,tqZxDyje2);

        //上月商业抵押登记金额
        Map sqDydblMap2 = jobBriefMapper.getDyjeByDate(lastMonth+"-01",month+"-01","4","");
        //上月商业注销抵押登记金额
        Map sqZxdyMap2 = jobBriefMapper.getZxDyjeByDate(lastMonth+"-01",month+"-01","4","");
        //上月商业抵押登记量
        int sqDydbl2 = jobBriefMapper.getDydblByDate(lastMonth+"-01",month+"-01","4","");
        //上月商业抵押登记金额
        double sqDyje2 = Double.valueOf(sqDydblMap2.get("DYJE").toString());
        //上月商业注销抵押登记量
        int sqZxDydbl2 = jobBriefMapper.getZxDydblByDate(lastMonth+"-01",month+"-01","4","");
        //上月商业注销抵押登记金额
        double sqZxDyje2 = Double.valueOf(sqZxdyMap2.get("DYJE").toString());

        //抵押登记量环比
        String dyfxDblMom2 = countYoy(dydbl2,sqDydbl2);
        String dyfxDbjeMom2 = countYoy(dyje2,sqDyje2);
        //注销抵押登记量环比
        String dyfxzxDblMom2 = countYoy(zxdydbl2,sqZxDydbl2);
        String dyfxzxDbjeMom2 = countYoy(zxdyje2,sqZxDyje2);

        dataMap.put("dydbl2",dydbl2);
        dataMap.put("dyfxDblYoy2",dyfxDblYoy2);
        dataMap.put("dyfxDblMom2",dyfxDblMom2);
        dataMap.put("dyje2",dyje2Str);
        dataMap.put("dyfxDbjeYoy2",dyfxDbjeYoy2);
        dataMap.put("dyfxDbjeMom2",dyfxDbjeMom2);

        dataMap.put("zxdydbl2",zxdydbl2);
        dataMap.put("dyfxzxDblYoy2",dyfxzxDblYoy2);
        dataMap.put("dyfxzxDblMom2",dyfxzxDblMom2);
        dataMap.put("zxdyje2",zxdyje2Str);
        dataMap.put("dyfxzxDbjeYoy2",dyfxzxDbjeYoy2);
        dataMap.put("dyfxzxDbjeMom2",dyfxzxDbjeMom2);


        //查询数据表格
        List<Map> tableData = new ArrayList<>();
        // Two parallel tables: tableData holds registrations and tableData1 cancellations. Each
        // starts with the whole-area row, followed by one row per county in the same order.
        List<Map> tableData1 = new ArrayList<>();
        Map tempMapTemp1 = new HashMap();
        Map tempMapTemp2 = new HashMap();
        /*市*/
        //住宅
        Map jemapTemp1 = jobBriefMapper.getDyjeByDate(month+"-01",nowMonth+"-01","2","");
        Map mjmapTemp1 = jobBriefMapper.getDymjByDate(month+"-01",nowMonth+"-01","2","");
        int dblTemp1 = jobBriefMapper.getDydblByDate(month+"-01",nowMonth+"-01","2","");

        tempMapTemp1.put("dydjzs1",dblTemp1);
        // Table cells take DYMJ and DYJE as returned, without the ten-thousand scaling used for
        // the summary text.
        tempMapTemp1.put("dydjmj1",mjmapTemp1.get("DYMJ"));
        tempMapTemp1.put("dydjje1",jemapTemp1.get("DYJE"));
        //商业
        Map jemapTemp2 = jobBriefMapper.getDyjeByDate(month+"-01",nowMonth+"-01","4","");
        Map mjmapTemp2 = jobBriefMapper.getDymjByDate(month+"-01",nowMonth+"-01","4","");
        int dblTemp2 = jobBriefMapper.getDydblByDate(month+"-01",nowMonth+"-01","4","");

        tempMapTemp1.put("dydjzs2",dblTemp2);
        tempMapTemp1.put("dydjmj2",mjmapTemp2.get("DYMJ"));
        tempMapTemp1.put("dydjje2",jemapTemp2.get("DYJE"));

        //<------>
        /*市*/
        //住宅
        Map jemapTemp3 = jobBriefMapper.getZxDyjeByDate(month+"-01",nowMonth+"-01","2","");
        Map mjmapTemp3 = jobBriefMapper.getZxDymjByDate(month+"-01",nowMonth+"-01","2","");
        int dblTemp3 = jobBriefMapper.getZxDydblByDate(month+"-01",nowMonth+"-01","2","");
        tempMapTemp2.put("dyzxdjzs1",dblTemp3);
        tempMapTemp2.put("dyzxdjmj1",mjmapTemp3.get("DYMJ"));
        tempMapTemp2.put("dyzxdjje1",jemapTemp3.get("DYJE"));
        //商业
        Map jemapTemp4 = jobBriefMapper.getZxDyjeByDate(month+"-01",nowMonth+"-01","4","");
        Map mjmapTemp4 = jobBriefMapper.getZxDymjByDate(month+"-01",nowMonth+"-01","4","");
        int dblTemp4 = jobBriefMapper.getZxDydblByDate(month+"-01",nowMonth+"-01","4","");

        tempMapTemp2.put("dyzxdjzs2",dblTemp4);
        tempMapTemp2.put("dyzxdjmj2",mjmapTemp4.get("DYMJ"));
        tempMapTemp2.put("dyzxdjje2",jemapTemp4.get("DYJE"));

        //行政区划名称
        tempMapTemp1.put("qhmc",regionQhmc);
        // Both whole-area rows are labelled with the regionQhmc passed in from execute.
        tempMapTemp2.put("qhmc",regionQhmc);
        tableData.add(tempMapTemp1);
        tableData1.add(tempMapTemp2);

        /*区县*/
        for(Map region : regions){
            Map tempMap1 = new HashMap();
            Map tempMap2 = new HashMap();
            // QHDM and QHMC must be non-null here, because toString is called on them directly.
            String qhdm = region.get("QHDM").toString();
            String qhmc = region.get("QHMC").toString();
            //住宅
            Map jemap1 = jobBriefMapper.getDyjeByDate(month+"-01",nowMonth+"-01","2",qhdm);
            Map mjmap1 = jobBriefMapper.getDymjByDate(month+"-01",nowMonth+"-01","2",qhdm);
            int dbl1 = jobBriefMapper.getDydblByDate(month+"-01",nowMonth+"-01","2",qhdm);

            tempMap1.put("dydjzs1",dbl1);
            tempMap1.put("dydjmj1",mjmap1.get("DYMJ"));
            tempMap1.put("dydjje1",jemap1.get("DYJE"));
            //商业
            Map jemap2 = jobBriefMapper.getDyjeByDate(month+"-01",nowMonth+"-01","4",qhdm);
            Map mjmap2 = jobBriefMapper.getDymjByDate(month+"-01",nowMonth+"-01","4",qhdm);
            int dbl2 = jobBriefMapper.getDydblByDate(month+"-01",nowMonth+"-01","4",qhdm);

            tempMap1.put("dydjzs2",dbl2);
            tempMap1.put("dydjmj2",mjmap2.get("DYMJ"));
            tempMap1.put("dydjje2",jemap2.get("DYJE"));

            //<------------>
            /*区县*/
            //住宅
            Map jemap3 = jobBriefMapper.getZxDyjeByDate(month+"-01",nowMonth+"-01","2",qhdm);
            Map mjmap3 = jobBriefMapper.getZxDymjByDate(month+"-01",nowMonth+"-01","2",qhdm);
            int dbl3 = jobBriefMapper.getZxDydblByDate(month+"-01",nowMonth+"-01","2",qhdm);

            tempMap2.put("dyzxdjzs1",dbl3);
            tempMap2.put("dyzxdjmj1",mjmap3.get("DYMJ"));
            tempMap2.put("dyzxdjje1",jemap3.get("DYJE"));
            //商业
            Map jemap4 = jobBriefMapper.getZxDyjeByDate(month+"-01",nowMonth+"-01","4",qhdm);
            Map mjmap4 = jobBriefMapper.getZxDymjByDate(month+"-01",nowMonth+"-01","4",qhdm);
            int dbl4 = jobBriefMapper.getZxDydblByDate(month+"-01",nowMonth+"-01","4",qhdm);

            tempMap2.put("dyzxdjzs2",dbl4);
            tempMap2.put("dyzxdjmj2",mjmap4.get("DYMJ"));
            tempMap2.put("dyzxdjje2",jemap4.get("DYJE"));

            tempMap1.put("qhmc",qhmc);
            tempMap2.put("qhmc",qhmc);

            tableData.add(tempMap1);
            tableData1.add(tempMap2);
        }
        // The registration table goes under dyfxTable. The cancellation rows, built in the same
        // county order, go under dyfxTable1.
        dataMap.put("dyfxTable",tableData);

        //抵押注销表格
        dataMap.put("dyfxTable1",tableData1);
    }

    /**
     * 数据分析权利类型分析
     * @param dataMap
     * @param month
     * @param lastYearMonth1
     * @param lastYearMonth2
     * @param lastMonth
     * @param nowMonth
     * @param regions
     */
    private void handleSjfxQllx(Map dataMap,String month,String lastYearMonth1,String lastYearMonth2,String lastMonth,String nowMonth,List<Map> regions,String regionQhmc){
        //本期权利类型分析表
        List<Map> qllxMaps = jobBriefMapper.getQllxtjByDate(month+"-01",nowMonth+"-01");

        //最大占比的类型和量
        String qllxZdzbStr = "";
        // Rows from getQllxtjByDate are used by position: index 0 is reported as the top type and
        // index 1 as the second, so the query's order decides the text. Shares divide by qlzs,
        // which handleZtxx must already have put into dataMap; otherwise get returns null and
        // toString throws.
        int qllxZdzbNum = 0;
        String qllxZbStr = "";
        String qllxDezbStr = "";
        int qllxDezbNum = 0;
        String deqlZbStr = "";
        // With an empty list every field stays empty or 0 and no share is computed. With a single
        // row only the top type is filled.
        if(qllxMaps.size() > 0){
            qllxZdzbStr = qllxMaps.get(0).get("MC").toString();
            qllxZdzbNum = Integer.parseInt(qllxMaps.get(0).get("NUM").toString());
            // Example: 300 rights of the top type out of a qlzs of 1200 gives 25.00%.
            qllxZbStr = formatPercent(qllxZdzbNum,Integer.parseInt(dataMap.get("qlzs").toString()));
        }
        if(qllxMaps.size() > 1){
            qllxDezbStr = qllxMaps.get(1).get("MC").toString();
            qllxDezbNum = Integer.parseInt(qllxMaps.get(1).get("NUM").toString());
            deqlZbStr = formatPercent(qllxDezbNum,Integer.parseInt(dataMap.get("qlzs").toString()));
        }

        dataMap.put("qllxZdzbStr",qllxZdzbStr);
        dataMap.put("qllxZdzbNum",qllxZdzbNum);
        dataMap.put("qllxZbStr",qllxZbStr);
        dataMap.put("qllxDezbStr",qllxDezbStr);
        dataMap.put("qllxDezbNum",qllxDezbNum);
        dataMap.put("deqlZbStr",deqlZbStr);

        //上一月权利类型分析表
        List<Map> sqQllxMaps = jobBriefMapper.getQllxtjByDate(lastMonth+"-01",month+"-01");

        int sqZbzdlxNum = 0;
        int sqZbdedlxNum = 0;

        // Previous-month counts are found by matching MC against the two current names. A type
        // absent last month keeps 0, which countYoy turns into 增长 0%.
        for(Map sqMap : sqQllxMaps){
            if(StringUtils.equals(sqMap.get("MC").toString(),qllxZdzbStr)){
                sqZbzdlxNum = Integer.parseInt(sqMap.get("NUM").toString());
            }else if(StringUtils.equals(sqMap.get("MC").toString(),qllxDezbStr)){
                sqZbdedlxNum = Integer.parseInt(sqMap.get("NUM").toString());
            }
        }

        logger.info("sqZbzdlxNum：",sqZbzdlxNum);
        logger.info("qllxZdzbNum：",qllxZdzbNum);
        logger.info("sqZbdedlxNum：",sqZbdedlxNum);
        logger.info("qllxDezbNum：",qllxDezbNum);
        //环比
        String firstMoM = countYoy(qllxZdzbNum,sqZbzdlxNum);
        String secondMoM =countYoy(qllxDezbNum,sqZbdedlxNum);

        //去年权利类型分析表
        List<Map> tqQllxMaps = jobBriefMapper.getQllxtjByDate(lastYearMonth1+"-01",lastYearMonth2+"-01");

        int tqZbzdlxNum = 0;
        int tqZbdedlxNum = 0;

        // Year-earlier counts are matched the same way. MC must be non-null in every row, because
        // toString is called before comparing.
        for(Map tqMap : tqQllxMaps){
            if(StringUtils.equals(tqMap.get("MC").toString(),qllxZdzbStr)){
                tqZbzdlxNum = Integer.parseInt(tqMap.get("NUM").toString());
            }else if(StringUtils.equals(tqMap.get("MC").toString(),qllxDezbStr)){
                tqZbdedlxNum = Integer.parseInt(tqMap.get("NUM").toString());
            }
        }
        logger.info("tqZbzdlxNum：",tqZbzdlxNum);
        logger.info("qllxZdzbNum：",qllxZdzbNum);
        logger.info("tqZbdedlxNum：",tqZbdedlxNum);
        logger.info("qllxDezbNum：",qllxDezbNum);
        //同比
        String firstYoY = countYoy(qllxZdzbNum,tqZbzdlxNum);
        String secondYoY =countYoy(qllxDezbNum,tqZbdedlxNum);

        dataMap.put("qllxFirstMoM",firstMoM);
        dataMap.put("qllxSecondMoM",secondMoM);
        dataMap.put("qllxFirstYoY",firstYoY);
        dataMap.put("qllxSecondYoY",secondYoY);

        //查询数据表格
        List<Map> tableData = new ArrayList<>();
        //计算总和
        int bzQlzs = 0;
        //市
        Map<String,Object> bzmap = jobBriefMapper.getQllxByQxdm(month + "-01", nowMonth + "-01", "");
        // Every value in the returned map is summed as an int, so each column must hold numeric
        // text. QHMC and HJ are added only after the loop, otherwise the name would be parsed as a
        // number.
        for(String key : bzmap.keySet()){
            int num = Integer.parseInt(bzmap.get(key).toString());
            bzQlzs += num;
        }

        // The whole-area row is labelled with regionQhmc and placed first. The county rows follow
        // in getXtRegion order.
        bzmap.put("QHMC",regionQhmc);
        bzmap.put("HJ",bzQlzs);
        tableData.add(bzmap);
        //区县
        for(Map region : regions){
            String qhdm = region.get("QHDM").toString();
            String qhmc = region.get("QHMC").toString();
            // Each county's map gets the same summing, with its own total under HJ.
            Map<String,Object> map = jobBriefMapper.getQllxByQxdm(month + "-01", nowMonth + "-01",qhdm);
            int qxQlzs = 0;
            for(String key : map.keySet()){
                int num = Integer.parseInt(map.get(key).toString());
                qxQlzs += num;
            }
            map.put("QHMC",qhmc);
            map.put("HJ",qxQlzs);
            tableData.add(map);
        }
        logger.info("qllxTable:"+tableData);
        dataMap.put("qllxTable",tableData);
    }

    /**
     * 登记类型分析
     * @param dataMap
     * @param month
     * @param lastYearMonth1
     * @param lastYearMonth2
     * @param lastMonth
     * @param nowMonth
     * @param regions
     */
    private void handleSjfxDjlx(Map dataMap, String month, String lastYearMonth1, String lastYearMonth2, String lastMonth, String nowMonth, List<Map> regions){
        //本期登记类型分析表
        List<Map> djlxMaps = jobBriefMapper.getDjlxtjByDate(month+"-01",nowMonth+"-01");

        //最大占比的类型和量
        String zbzdLxStr = "";
        // Rows from getDjlxtjByDate are used by position: index 0 gives the total, index 1 the top
        // type, and index 2 the second. The list must hold at least one row or get(0) throws, and
        // a null NUM is read as 0.
        int zbzdlxNum = 0;
        String zbStr = "";
        String zbdedLxStr = "";
        int zbdedlxNum = 0;
        String dezbStr = "";

        // Example: the rows total 500, A 200 and B 100 give A with 40.00% and B with 20.00%.
        int totalNum = Integer.valueOf(djlxMaps.get(0).get("NUM") == null ? "0" : djlxMaps.get(0).get("NUM").toString());
        if(djlxMaps.size() > 1){
            zbzdLxStr = djlxMaps.get(1).get("MC").toString();
            zbzdlxNum = Integer.parseInt(djlxMaps.get(1).get("NUM") == null ? "0" : djlxMaps.get(1).get("NUM").toString());
            zbStr = formatPercent(zbzdlxNum,totalNum);
        }
        if(djlxMaps.size() > 2){
            zbdedLxStr = djlxMaps.get(2).get("MC").toString();
            zbdedlxNum = Integer.parseInt(djlxMaps.get(2).get("NUM") == null ? "0" : djlxMaps.get(2).get("NUM").toString());
            dezbStr = formatPercent(zbdedlxNum,totalNum);
        }

        dataMap.put("zbzdLxStr",zbzdLxStr);
        dataMap.put("zbzdlxNum",zbzdlxNum);
        dataMap.put("zbStr",zbStr);
        dataMap.put("zbdedLxStr",zbdedLxStr);
        dataMap.put("zbdedlxNum",zbdedlxNum);
        dataMap.put("dezbStr",dezbStr);

        //上一月登记类型分析表
        List<Map> sqDjlxMaps = jobBriefMapper.getDjlxtjByDate(lastMonth+"-01",month+"-01");

        int sqZbzdlxNum = 0;
        int sqZbdedlxNum = 0;
        // Two separate scans, so a row whose name matches both the first and second type fills
        // both counts.
        for(Map sqMap: sqDjlxMaps){
            if(StringUtils.equals(sqMap.get("MC").toString(),zbzdLxStr)){
                sqZbzdlxNum = Integer.parseInt(sqMap.get("NUM").toString());
            }
        }
        for(Map sqMap: sqDjlxMaps){
            if(StringUtils.equals(sqMap.get("MC").toString(),zbdedLxStr)){
                sqZbdedlxNum = Integer.parseInt(sqMap.get("NUM").toString());
            }
        }

        logger.info("sqZbzdlxNum：",sqZbzdlxNum);
        logger.info("zbzdlxNum：",zbzdlxNum);
        logger.info("sqZbdedlxNum：",sqZbdedlxNum);
        logger.info("zbdedlxNum：",zbdedlxNum);
        //环比
        String firstMoM = countYoy(zbzdlxNum,sqZbzdlxNum);
        String secondMoM =countYoy(zbdedlxNum,sqZbdedlxNum);

        //去年登记类型分析表
        List<Map> tqDjlxMaps = jobBriefMapper.getDjlxtjByDate(lastYearMonth1+"-01",lastYearMonth2+"-01");

        int tqZbzdlxNum = 0;
        int tqZbdedlxNum = 0;
        // The year-earlier lookup uses one scan with else-if, so a row matching the first name is
        // not also checked against the second.
        for(Map tqMap: tqDjlxMaps){
            if(StringUtils.equals(tqMap.get("MC").toString(),zbzdLxStr)){
                tqZbzdlxNum = Integer.parseInt(tqMap.get("NUM").toString());
            }else if(StringUtils.equals(tqMap.get("MC").toString(),zbdedLxStr)){
                tqZbdedlxNum = Integer.parseInt(tqMap.get("NUM").toString());
            }
        }
        logger.info("tqZbzdlxNum：",tqZbzdlxNum);
        logger.info("zbzdlxNum：",zbzdlxNum);
        logger.info("tqZbdedlxNum：",tqZbdedlxNum);
        logger.info("zbdedlxNum：",zbdedlxNum);
        //同比
        String firstYoY = countYoy(zbzdlxNum,tqZbzdlxNum);
        String secondYoY =countYoy(zbdedlxNum,tqZbdedlxNum);

        dataMap.put("firstMoM",firstMoM);
        dataMap.put("secondMoM",secondMoM);
        dataMap.put("firstYoY",firstYoY);
        dataMap.put("secondYoY",secondYoY);


        //查询数据表格
        List<Map> tableData = new ArrayList<>();
        // Only county rows are built here, without a whole-area row. Each map from getDjlxByQxdm
        // gets the county name and a QT count from getQtQlzs added.
        for(Map region : regions){
            String qhdm = region.get("QHDM").toString();
            String qhmc = region.get("QHMC").toString();
            Map map = jobBriefMapper.getDjlxByQxdm(month+"-01",nowMonth+"-01",qhdm);
            map.put("QHMC",qhmc);
            int qxQtQlzs = jobBriefMapper.getQtQlzs(month+"-01",nowMonth+"-01",qhdm);
            map.put("QT",qxQtQlzs);
            tableData.add(map);
        }
        logger.info("djlxTable:"+tableData);
        dataMap.put("djlxTable",tableData);
    }

    /**
     *处理总体信息
     * @param dataMap
     * @param date
     */
    private void handleZtxx(Map dataMap,String year,String month,String lastYearMonth1,String lastYearMonth2,String lastMonth,String nowMonth,String date) {

        //登簿总量
        int jrdbzl = jobBriefMapper.getSumJrdblByDate("", "");
        //今年登簿总量：从今年1月1日到本月初
        int jrdbzl2 = jobBriefMapper.getSumJrdblByDate(year+"-01-01", nowMonth+"-01");
        //本期登簿总量
        int jrdbzl3 = jobBriefMapper.getSumJrdblByDate(month+"-01", nowMonth+"-01");

        //同期登簿总量
        int tqJrdbzl = jobBriefMapper.getSumJrdblByDate(lastYearMonth1+"-01",lastYearMonth2+"-01");

        //上期登簿总量
        int sqJrdbzl = jobBriefMapper.getSumJrdblByDate(lastMonth+"-01",month+"-01");

        // The reported month's registration total is compared with the month before for mom and
        // with the same month a year earlier for yoy. The logs show the ratio behind each figure.
        String mom= countYoy(jrdbzl3,sqJrdbzl);
        logger.info("登簿量环比：（"+jrdbzl3+"-"+sqJrdbzl+")/"+sqJrdbzl+" * 100");
        String yoy= countYoy(jrdbzl3,tqJrdbzl);
        logger.info("登簿量同比：（"+jrdbzl3+"-"+tqJrdbzl+")/"+tqJrdbzl+" * 100");

        //本期抵押登簿量和金额
        Map bdcdyMap = jobBriefMapper.getDyaDblByDate(month+"-01",nowMonth+"-01");
        //本期抵押注销量
        int bydyzx = jobBriefMapper.getDyazxNum(month+"-01",nowMonth+"-01");
        //抵押登簿总量
        int dydbl = Integer.parseInt(bdcdyMap.get("DBL") == null ? "0" : bdcdyMap.get("DBL").toString()) + bydyzx;

        //抵押总金额，换算为万元
        Double dyje = Double.parseDouble(bdcdyMap.get("DYJE") == null ? "0" : bdcdyMap.get("DYJE").toString()) / 10000;
        // The mortgage count adds the getDyazxNum cancellations to DBL, and a null DBL or DYJE is
        // read as 0. Example: a DYJE of 25000000 gives a dyje of 2500.0 and a dyjeStr of 2500.00.
        String dyjeStr =String.format("%.2f",dyje);

        //上期抵押分析
        Map sqBdcdyMap = jobBriefMapper.getDyaDblByDate(lastMonth+"-01",month+"-01");
        //上期抵押注销量
        int sqBydyzx = jobBriefMapper.getDyazxNum(lastMonth+"-01",month+"-01");
        //做加法
        int sqDydbl = Integer.parseInt(sqBdcdyMap.get("DBL") == null ? "0" : sqBdcdyMap.get("DBL").toString()) + sqBydyzx;
        // The previous-month and year-earlier values are built with the same sum and scaling, so
        // the comparisons are like for like.
        Double sqDyje = Double.parseDouble(sqBdcdyMap.get("DYJE") == null ? "0" : sqBdcdyMap.get("DYJE").toString()) / 10000;

        //同期抵押分析
        Map tqBdcdyMap = jobBriefMapper.getDyaDblByDate(lastYearMonth1+"-01",lastYearMonth2+"-01");
        //同期抵押注销量
        int tqBydyzx = jobBriefMapper.getDyazxNum(lastYearMonth1+"-01",lastYearMonth2+"-01");
        //做加法
        int tqDydbl = Integer.parseInt(tqBdcdyMap.get("DBL") == null ? "0" : tqBdcdyMap.get("DBL").toString()) + tqBydyzx;
        Double tqDyje = Double.parseDouble(tqBdcdyMap.get("DYJE") == null ? "0" : tqBdcdyMap.get("DYJE").toString()) / 10000;

        logger.info("dydbl："+dydbl);
        logger.info("sqDydbl："+sqDydbl);
        String dydbMom = countYoy(dydbl,sqDydbl);
        logger.info("dydbl："+dydbl);
        logger.info("tqDydbl："+tqDydbl);
        String dydbYoy = countYoy(dydbl,tqDydbl);
        logger.info("dyje："+dyje);
        logger.info("sqDyje："+sqDyje);
        String dyjeMom = countYoy(dyje,sqDyje);
        logger.info("dyje："+dyje);
        logger.info("tqDyje："+tqDyje);
        String dyjeYoy = countYoy(dyje,tqDyje);

        //查询接入登簿质量评价
        Map paraMap = new HashMap();
        // The quality evaluation covers the reported month and the configured region. Row 0 of the
        // result supplies the overall score ZHPF, and the later rows are read per county.
        paraMap.put("kssj",month+"-01");
        paraMap.put("jssj",nowMonth+"-01");
        paraMap.put("qhdm",AppConfig.getProperty("region.qhdm"));
        List<Map<String,String>> maps =  jrdbzlpjService.getBzJrzlpjData(paraMap);
        String yzxStr = "";
        String dbrzscStr = "";
        String ywscStr = "";


        String zhpf = "";
        if(CollectionUtils.isNotEmpty(maps)){
            zhpf = maps.get(0).get("ZHPF");
            // The loop starts at index 1 to skip the overall row. Each county adds a numbered key,
            // qxjrdbl1, qxjrdbl2 and so on, holding the name and count, with a missing XZDBRZL
            // shown as 0.
            for(int i = 1;i<maps.size();i++){
                Map<String,String> map = maps.get(i);
                String qxJrdbl = map.get("XZDBRZL") == null ? "0" : map.get("XZDBRZL").toString();
                String qhmc = map.get("QHMC").toString();
                dataMap.put("qxjrdbl"+i,qhmc+"("+qxJrdbl+"次)");
                // An SXYZXPF other than the text 100 puts the county in the consistency sentence.
                // QHMC, SXYZXPF, SFWZCSBDBRZ and SFZCSCYW must be non-null, because toString is
                // called on them.
                if(!StringUtils.equals(map.get("SXYZXPF").toString(),"100")){
                    yzxStr = yzxStr+qhmc+",";
                }
                if(StringUtils.equals(map.get("SFWZCSBDBRZ").toString(),"是")){
                    dbrzscStr = dbrzscStr+qhmc+",";
                }
                if(StringUtils.equals(map.get("SFZCSCYW").toString(),"是")){
                    ywscStr = ywscStr+qhmc+",";
                }
                Map para = new HashMap();
                para.put("kssj",month+"-01");
                para.put("jssj",nowMonth+"-01");
                para.put("provinceDm",AppConfig.getProperty("region.qhdm"));
                para.put("qhdm",map.get("QHDM"));
            }
        }

        //查询空项
        String kxStr = "";
        // Only the first element's children list is used. Each child is one area's row of
        // percentage values keyed by field.
        List<Map<String, Object>> kxls = newKxlService.getKxlpf(month+"-01",nowMonth+"-01",AppConfig.getProperty("region.qhdm"));
        logger.info("kxls:"+kxls);
        List<Map<String, Object>> kxlList = new ArrayList<>();
        if(CollectionUtils.isNotEmpty(kxls)){
            // An empty result leaves kxlList empty, so no empty-field line is built and the
            // default sentence is used later.
            kxlList = (List<Map<String, Object>>) kxls.get(0).get("children");
        }
        for(Map<String, Object> kxlMap : kxlList){
            String zdStr = "";
            for(String key:kxlMap.keySet()){
                // A field is listed when its key ends in _KXL, its value is not exactly the string
                // 0.00%, and Constants.KXL_ZD_MAP has a display name for it.
                if(key.endsWith("_KXL") && !"0.00%".equals(kxlMap.get(key)) && Constants.KXL_ZD_MAP.get(key)!= null){
                    zdStr = zdStr + Constants.KXL_ZD_MAP.get(key)+",";
                }
            }
            if(StringUtils.isNotBlank(zdStr)){
                // The trailing comma of zdStr is dropped first. Area X with fields a and b then
                // adds Xa,b存在空项; followed by \n and \r, with no separator between the name and the
                // first field.
                kxStr = kxStr+kxlMap.get("QHMC").toString()+zdStr.substring(0,zdStr.length()-1)+"存在空项;\n"+"\r";
            }
        }
        if(StringUtils.isNotEmpty(kxStr)){
            // Drops the final \r. The else branch further down drops the remaining \n, so a single
            // area X ends as Xa,b存在空项;
            kxStr = kxStr.substring(0,kxStr.length()-1);
        }
        logger.info("kxStr:"+kxStr);

        // Each list ends with a comma from the loop, which is cut before the sentence is added.
        // With no county, yzxStr stays empty, while the other two get a sentence saying there is
        // no such case.
        if(StringUtils.isNotBlank(yzxStr) ){
            yzxStr = yzxStr.substring(0,yzxStr.length()-1)+"需提高接入报文和登簿日志的一致性";
        }
        if(StringUtils.isNotBlank(dbrzscStr)){
            dbrzscStr = dbrzscStr.substring(0,dbrzscStr.length()-1)+"存在未正常上传登簿日志的情况";
        }else{
            dbrzscStr = "无未正常上传登簿日志的情况";
        }
        if(StringUtils.isNotBlank(ywscStr)){
            ywscStr = ywscStr.substring(0,ywscStr.length()-1)+"存在未正常上传业务的情况";
        }else{
            ywscStr = "无未正常上传业务的情况";
        }
        if(StringUtils.isBlank(kxStr)){
            kxStr = "无报文空项的情况";
        }else{
            // Removes the \n left by the first trim, so the last line ends in the semicolon.
            kxStr=kxStr.substring(0,kxStr.length()-1);
        }

        //权利总数
        int qlzs = jobBriefMapper.getQlzs(month+"-01",nowMonth+"-01","");

        // BirefMonth is the previous month as MM, and BirefYear is the report year from execute.
        dataMap.put("BirefMonth",getLastMonthStr());
        dataMap.put("BirefYear",year);
        dataMap.put("BirefDay",date);
        dataMap.put("jrdbzl",jrdbzl);
        dataMap.put("jrdbzl2",jrdbzl2);
        dataMap.put("jrdbzl3",jrdbzl3);
        dataMap.put("yoy",yoy);
        dataMap.put("mom",mom);
        dataMap.put("dydbl",dydbl);
        dataMap.put("dyje",dyjeStr);
        dataMap.put("dydbYoy",dydbYoy);
        dataMap.put("dyjeYoy",dyjeYoy);
        dataMap.put("dydbMom",dydbMom);
        dataMap.put("dyjeMom",dyjeMom);
        dataMap.put("yzxStr",yzxStr);
        dataMap.put("dbrzscStr",dbrzscStr);
        dataMap.put("ywscStr",ywscStr);
        dataMap.put("kxStr",kxStr);
        dataMap.put("zhpf",zhpf);
        // zlpj passes the whole evaluation list to the template, including the overall row at
        // index 0.
        dataMap.put("zlpj",maps);
        // handleSjfxQllx reads qlzs back from dataMap as the denominator of its shares, so this
        // key must be present before that step runs.
        dataMap.put("qlzs",qlzs);


    }

    /**
     * Returns the record execute uses to continue the period numbering. execute treats a null
     * result as the first period.
     */
    public Bagzjbxx getLastGzjbxx(){
        return jobBriefMapper.getBagzjbXx();
    }

    /**
     * Two-digit number of the previous month, for example 02 in March and 12 in January. The day
     * is set to 1 first, and Calendar rolls a negative month into the previous year.
     */
    public String getLastMonthStr(){
        SimpleDateFormat format = new SimpleDateFormat("MM");
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH)-1);
        date = calendar.getTime();
        return format.format(date);
    }

    /**
     * Year of the previous month. Stepping one month back from any day can spill at most a few
     * days into the current month, so the returned year differs from the current one only for a
     * January run.
     */
    public String getYearStr(){
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH)-1);
        date = calendar.getTime();
        return format.format(date);
    }

    private String getFormatDate(Date date) {
        // The pattern yyyy年MM月dd日 zero-pads the month and day to two digits.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        return simpleDateFormat.format(date);
    }

    /**
     * Same arithmetic as countYoy but returns only the size of the change, with no direction word.
     * For example, 80 against 100 and 120 against 100 both give 20.00%.
     */
    private String countMjTb(double count1,double count2) {
        String result = "";
        double i = 0;
        if(count1 > count2){
            // A zero baseline on a rise, or a zero current value on a fall, returns the fixed text
            // 0%.
            if(count2 == 0){
                result = "0%";
                return result;
            }
            i = (count1 - count2) / count2 * 100;
            String str = String.format("%.2f", i);
            result = str + "%";
        }else if(count1 < count2){
            if(count1 == 0){
                result = "0%";
                return result;
            }
            i = (count2 - count1) / count2 * 100;
            String str = String.format("%.2f", i);
            result = str + "%";
        }else{
            i = 0;
            // Equal values concatenate the double 0 and give 0.0%.
            result = i + "%";
        }
        return result;
    }

    /**
     * Boxed Double variant of countMjTb with the same results. The comparisons unbox both
     * arguments, so neither may be null.
     */
    private String countTsTb(Double count1,Double count2) {
        String result = "";
        double i = 0;
        if(count1 > count2){
            if(count2 == 0){
                result = "0%";
                return result;
            }
            i = (count1 - count2) / count2 * 100;
            String str = String.format("%.2f", i);
            result = str + "%";
        }else if(count1 < count2){
            if(count1 == 0){
                result = "0%";
                return result;
            }
            i = (count2 - count1) / count2 * 100;
            String str = String.format("%.2f", i);
            result = str + "%";
        }else{
            i = 0;
            result = i + "%";
        }
        return result;
    }

    /**
     * 通过分子、分母格式化为百分数
     * @param numerator 分子
     * @param denominator 分母
     * @return
     */
    public String formatPercent( int numerator , int denominator ) {
        // Multiplies the numerator by 100 and divides by the denominator at scale 2 with rounding
        // mode 4, which is BigDecimal.ROUND_HALF_UP. Example: 1 of 3 gives 33.33% and 2 of 3 gives
        // 66.67%. A zero denominator returns 0.00% instead of throwing ArithmeticException.
        BigDecimal numeratorValue = BigDecimal.valueOf(numerator);
        BigDecimal denominatorValue = BigDecimal.valueOf(denominator);
        return denominatorValue == null ? "0.00%"
                : (denominatorValue.compareTo(new BigDecimal(0)) == 0 ? "0.00%"
                : (numeratorValue == null ? "0.00%"
                : (numeratorValue.multiply(new BigDecimal(100)).divide(denominatorValue , 2, 4) + "%")));
    }

    private String formatDouble2Str(Double value){
        // Treats the value as a fraction, so 0.4567 becomes 45.67%. The Double is unboxed for the
        // multiplication, so it must be non-null.
        return String.format("%.2f", value * 100) + '%';
    }

    public static void main(String[] arg){
        // Prints sample output of the double countYoy and of the trim that removes a last
        // character, as handleZtxx does for its lists. The second line prints the text without its
        // trailing semicolon.
        System.out.println(countYoy(616.29054341, 39.7436357));
        String kxStr = "示例区不动产证明坐落存在空项;";
        System.out.println(kxStr.substring(0,kxStr.length()-1));
    }


}
