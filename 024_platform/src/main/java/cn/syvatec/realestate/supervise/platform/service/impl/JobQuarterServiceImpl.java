/*
 * Builds a quarterly statistics report and records it. createJdgzbg derives a set of month
 * strings, packs them into a MonthQuery, and runs three groups of handlers. Each handler queries a
 * mapper and writes numbers or display strings into one shared raw HashMap under fixed key names.
 * The filled map is rendered through ExportMyWord into a .doc, converted to .docx, and a
 * Babzjdbgxx record carrying the period number qs is saved for the next run to continue from. Most
 * handlers follow one pattern: sum rows into an overall total, split them by exact match on four
 * region codes, and pass current and base values to QuartzDateUtil.countYoy for Tb keys (same span
 * last year) and Hb keys (previous quarter).
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.platform.dao.BzYshjMapper;
import cn.syvatec.realestate.supervise.platform.dao.JobQuarterDyrzMapper;
import cn.syvatec.realestate.supervise.platform.dao.JobQuarterMapper;
import cn.syvatec.realestate.supervise.platform.dao.XtRegionMapper;
import cn.syvatec.realestate.supervise.platform.es.SearchService;
import cn.syvatec.realestate.supervise.platform.model.Babzjdbgxx;
import cn.syvatec.realestate.supervise.platform.service.JobQuarterService;
import cn.syvatec.realestate.supervise.platform.utils.AESDecryptUtil;
import cn.syvatec.realestate.supervise.platform.utils.DataUtil;
import cn.syvatec.realestate.supervise.platform.utils.ExportMyWord;
import cn.syvatec.realestate.supervise.platform.utils.NmYwSm4DecryptUtil;
import cn.syvatec.realestate.supervise.platform.utils.QuartzDateUtil;
import cn.syvatec.realestate.supervise.platform.utils.WordToPdfUtils;
import cn.syvatec.realestate.supervise.utils.AESSecutiryUtil;
import com.alibaba.fastjson.JSON;
import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;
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
 * Quarterly report job: gathers registration, market and mortgage statistics into a data map,
 * exports them to a Word document, converts that to DOCX and records the result.
 *
 * <p>
 * Spring singleton service. Its only state is the injected mapper and the region code constants,
 * so concurrent calls share nothing except the dataMap each caller passes in.
 *
 * <p>
 * Spring service; the mapper below is injected and is the only data source for the figures this
 * class builds.
 *
 * <p>
 * Spring service that fills a shared report map with mortgaged-parcel figures. For each scope it
 * compares this year against the same span of last year. The scopes are all regions plus four
 * region codes. Each scope has a total and three land-use breakdowns.
 *
 * <p>
 * Spring service that fills a report map with mortgage counts and amounts for four districts and
 * their totals for one quarter. Every figure comes from getDyZdxx on the mapper below.
 *
 * <p>
 * 定时任务服务方法
 *
 * <p>
 * Spring service bean. The mapper is field-injected, so an instance built with new has a null
 * jobQuarterMapper and fails on its first query.
 *
 * <p>
 * Fills a caller-supplied map with report figures: completion time and overrun rates by
 * registration type, and query counts by region and channel.
 *
 * <p>
 * Fills a caller-supplied map with quarterly summary figures. Each handler writes a fixed set of
 * keys whether or not data was found.
 *
 * <p>
 * The handler writes its results into the caller's map under fixed key strings. Those key names
 * are what consumers of the map read, so renaming one breaks them.
 *
 * <p>
 * This is a Spring singleton bean. handleCzspfcj keeps all its working state in local variables,
 * so concurrent calls share only the mapper.
 *
 * <p>
 * Fills the quarterly report data map with statistics in total and by district,
 * using the query dates held in a MonthQuery.
 *
 * <p>
 * Implements JobQuarterService. The mortgage handler here fills a caller-supplied map with
 * year-to-date, quarterly and growth figures, all-area and per area code.
 */
@Service
public class JobQuarterServiceImpl implements JobQuarterService {
    /**
     * Instance logger. MonthQuery is a non-static inner class and logs its construction through
     * this same field, as do the JSON handlers and handleDbl.
     */
    private Logger logger= LoggerFactory.getLogger(JobQuarterServiceImpl.class);
    /**
     * These region codes are passed to the mortgage queries to split the figures by district.
     * <p>
     * Each code is passed to the mapper as its third argument. Keys built from QCQ_QHDM use the
     * infix "sbj". Keys from the other three codes use "gyx", "mcx" and "lxx", matching their
     * constant names.
     * <p>
     * 行政区划代码
     * <p>
     * Region codes passed as the fourth argument of getDyZdxx. Each code pairs with a fixed key
     * prefix in dataMap: QCQ_QHDM with "sbj", GYX_QHDM with "gyx", MCX_QHDM with "mcx", LXX_QHDM
     * with "lxx". Changing a code here changes every figure under its prefix.
     * <p>
     * District codes go in as the last argument of getDyZdxx. Each code drives one block of three
     * type codes. Its results land under the key prefix sbj in dataMap.
     * <p>
     * 区,区县代码
     * <p>
     * Region codes used as keys into the query results in handleBdcdjcxcs.
     * <p>
     * 区划代码
     * <p>
     * Area codes are matched by exact string equality against QXDM. A row whose code matches none
     * of the four still counts toward the overall totals, but toward no per-area total.
     * <p>
     * Compared by exact string equality with the QXDM column of each mapper row. The four codes
     * must be distinct, or rows from one area are counted only under the first matching branch.
     * <p>
     * These region codes are matched exactly against each row's QXDM value to choose a regional
     * bucket.
     */
    private static String QCQ_QHDM="341602";
    /**
     * handleDbl matches the AREACODE column against this value instead of QCQ_QHDM, so the sbj
     * figures in that handler come only from rows whose code carries the -1 suffix. Every other
     * handler uses QCQ_QHDM for the sbj scope.
     */
    private static String QCQ_DBL_QHDM="341602-1";
    /**
     * These codes go in the mapper's third argument to limit a query to one district; the
     * all-district queries pass an empty string there.
     * <p>
     * Results for this code land under the key prefix gyx.
     * <p>
     * Compared with QXDM by exact string equality; a value with padding or another format falls
     * only into the totals.
     * <p>
     * Only these four codes are broken out in the report. Rows carrying any other code add only to
     * the overall totals.
     */
    private static String GYX_QHDM="341621";
    private static String MCX_QHDM="341622";
    private static String LXX_QHDM="341623";
    @Autowired
    SearchService searchService;
    /**
     * Supplies the per-region row lists used by most registration and market handlers, and the
     * previous report record. Its date arguments are built by appending "-01" to the month strings
     * held in MonthQuery.
     */
    @Autowired
    private JobQuarterMapper jobQuarterMapper;
    /**
     * Used only at the end of createJdgzbg, to persist the Babzjdbgxx record through saveOrUpdate
     * keyed by the freshly generated id.
     */
    @Autowired
    private EntityMapper entityMapper;
    @Autowired
    private XtRegionMapper xtRegionMapper;
    /**
     * Supplies rows that pair a region code DM with a JSON text WDZ. Both handleBdcdjcxcs and
     * handleBmgxcs call getBzJgsjtjFromDJkBuQhdm with an indicator name, "3" and an empty code,
     * and both rethrow any failure as a RuntimeException.
     */
    @Autowired
    private BzYshjMapper bzYshjMapper;
    /**
     * Supplies mortgage aggregates. Each call returns a single Map of totals for a date range,
     * with optional filters, and the values are read by upper-case column keys such as DYSL, DYJE
     * or ZDSL.
     */
    @Autowired
    private JobQuarterDyrzMapper jobQuarterDyrzMapper;

    public static void main(String[] args) {
        String year=QuartzDateUtil.getYearStr(1);
        String thisYear=QuartzDateUtil.getYear(0);
        String lastYear=QuartzDateUtil.getYear(1);
        String quarterStart=null;//本季度开始日期
        String nowMonth=null;//本月
        String lastQuarterMonth=null;//上季度开始日期
        String lastYearMonth1=null;//去年对应的季度开始日期
        String lastYearMonth2=null;//去年对应的季度结束日期
        String quarterEnd=null;//本季度的结束日期
        String yearStartMonth=null;
        String lastYearStartMonth=null;

        String lastMonthStr=null;//上个月日期
        try {
            quarterStart=QuartzDateUtil.getDate("",0,3);
            nowMonth=QuartzDateUtil.getDate("",0,0);
            lastQuarterMonth=QuartzDateUtil.getDate("",0,6);
            lastYearMonth1=QuartzDateUtil.getDate("",1,3);
            lastYearMonth2=QuartzDateUtil.getDate("",1,0);
            quarterEnd=QuartzDateUtil.getDate("",0,0);
            lastMonthStr=QuartzDateUtil.getLastMonthStr();
            String lastMonth="12";
            if(lastMonth.equals(lastMonthStr)){//上个月是12月时，年初日期取上一年
                yearStartMonth=QuartzDateUtil.getYearStartDate(1);
                lastYearStartMonth=QuartzDateUtil.getYearStartDate(2);
            }else {
                yearStartMonth=QuartzDateUtil.getYearStartDate(0);
                lastYearStartMonth=QuartzDateUtil.getYearStartDate(1);
            }
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        String month=quarterEnd.split("-")[1];
        System.out.println(month);
        System.out.println("quarterStart："+quarterStart);
        System.out.println("nowMonth："+nowMonth);
        System.out.println("lastQuarterMonth："+lastQuarterMonth);
        System.out.println("lastYearMonth1："+lastYearMonth1);
        System.out.println("lastYearMonth2："+lastYearMonth2);
        System.out.println("quarterEnd："+quarterEnd);
        System.out.println("yearStartMonth："+yearStartMonth);
        System.out.println("lastYearStartMonth："+lastYearStartMonth);
        System.out.println("lastMonthStr："+lastMonthStr);
        System.out.println("year："+year);
        System.out.println("thisYear："+thisYear);
        System.out.println("lastYear："+lastYear);

        if("01,02,03,04,05,06".contains(month)){
            System.out.println(lastYear+"-"+"07");
            System.out.println(thisYear+"-"+"01");
        }else if("7,8,9,10,11,12".contains(month)){
            System.out.println(thisYear+"-"+"01");
            System.out.println(thisYear+"-"+"07");
        }

        System.out.println(QuartzDateUtil.formatDouble2Str(0.5026));

        System.out.println(23.33);

        System.out.println(NmYwSm4DecryptUtil.decrypt("9cf25ef649ac5b46cb06ab2443bfbf91"));

        System.out.println(AESDecryptUtil.decrypt("9cf25ef649ac5b46cb06ab2443bfbf91"));

        System.out.println(AESSecutiryUtil.decrypt("e03b293a5c0c4ab5b1cc8d946866be583b5eeff5fd4b50ea3da9ae6bff13ed227f2511a417d1bd3f83a6c2ad6fac629da6e4360aac087fe18ef3c23a3f702198"));

        System.out.println(AESSecutiryUtil.encrypt("示例金融机构"));
    }

    /**
     * 生成季度报告并登记报告信息
     */
    @Override
    public void createJdgzbg(){
        // One raw map is shared by every handler and finally handed to the template. If two
        // handlers ever wrote the same key, the later one in call order would replace the earlier
        // value, so key names must stay distinct across all handlers.
        Map dataMap=new HashMap();
        // year reaches the report only as the key "year", written by handleBdcdjzm. thisYear and
        // lastYear are read only by handleQhzq to build its half-year window.
        String year=QuartzDateUtil.getYearStr(1);
        String thisYear=QuartzDateUtil.getYear(0);
        String lastYear=QuartzDateUtil.getYear(1);
        String quarterStart=null;//本季度开始日期
        String nowMonth=null;//本月
        String lastQuarterMonth=null;//上季度开始日期
        String lastYearMonth1=null;//去年对应的季度开始日期
        String lastYearMonth2=null;//去年对应的季度结束日期
        String quarterEnd=null;//本季度的结束日期
        String yearStartMonth=null;
        String lastYearStartMonth=null;

        String lastMonthStr=null;//上个月日期
        try {
            // quarterStart and lastQuarterMonth differ only in their last argument, 3 versus 6.
            // Every Hb base in the handlers runs from lastQuarterMonth to quarterStart, and every
            // current-quarter range runs from quarterStart to quarterEnd.
            quarterStart=QuartzDateUtil.getDate("",0,3);
            // nowMonth and quarterEnd receive identical arguments. Handlers use nowMonth as the
            // end of year-to-date and point-in-time totals, and quarterEnd as the end of quarter
            // and cumulative ranges.
            nowMonth=QuartzDateUtil.getDate("",0,0);
            lastQuarterMonth=QuartzDateUtil.getDate("",0,6);
            // These two use year offset 1 with the same month offsets as quarterStart and
            // quarterEnd. Together they bound every Tb base range, and lastYearMonth2 also closes
            // the last-year span that opens at lastYearStartMonth.
            lastYearMonth1=QuartzDateUtil.getDate("",1,3);
            lastYearMonth2=QuartzDateUtil.getDate("",1,0);
            quarterEnd=QuartzDateUtil.getDate("",0,0);
            // lastMonthStr is compared with "12" just below. handleBdcdjzm later uses it to name
            // the quarter, so it must be a two-digit month string.
            lastMonthStr=QuartzDateUtil.getLastMonthStr();
            String lastMonth="12";
            if(lastMonth.equals(lastMonthStr)){//上个月是12月时，年初日期取上一年
                // With lastMonthStr equal to "12", the offsets passed to getYearStartDate become 1
                // and 2 instead of 0 and 1. Both year starts therefore move one year back, so
                // every year-to-date span and its last-year base shift together.
                yearStartMonth=QuartzDateUtil.getYearStartDate(1);
                lastYearStartMonth=QuartzDateUtil.getYearStartDate(2);
            }else {
                yearStartMonth=QuartzDateUtil.getYearStartDate(0);
                lastYearStartMonth=QuartzDateUtil.getYearStartDate(1);
            }
        } catch (ParseException e) {
            // A ParseException from any date helper ends the job here. No query has run yet, and
            // no file or record is written.
            throw new RuntimeException(e);
        }
        // The constructor logs the values. After that, handlers only read the fields and nothing
        // assigns them again, so the order in which handlers run cannot change any date range.
        MonthQuery monthQuery=new MonthQuery(year,thisYear,lastYear,quarterStart,nowMonth,lastQuarterMonth,lastYearMonth1,lastYearMonth2,quarterEnd,yearStartMonth,lastYearStartMonth,lastMonthStr);
        String regionQhdm= AppConfig.getProperty("region.qhdm");
        xtRegionMapper.getQhmcByQhdm(regionQhdm);
        jobQuarterMapper.getXtRegion(regionQhdm);
        // The groups run in a fixed order: registration figures, then market figures, then
        // mortgage figures. Any exception thrown inside a handler stops the whole job before the
        // Word export.
        handleXnjgzt(dataMap, monthQuery);
        handleScjjzt(dataMap, monthQuery);
        handleDyrzzt(dataMap, monthQuery);

        // qs is the period number. It appears in both file names, is passed to the template as
        // "qs", and is stored on the new record; it stays 1 when no earlier record is found.
        int qs=1;
        Babzjdbgxx babzjdbgxx=getLastJdbgxx();
        // The earlier record counts only if it is non-null and its qs is non-empty after
        // formatEmptyValue. Example: a stored qs of 7 gives qs 8, and a file name containing 第8期.
        if(babzjdbgxx!=null&&StringUtils.isNotEmpty(CommonUtil.formatEmptyValue(babzjdbgxx.getQs()))){
            qs=babzjdbgxx.getQs()+1;
        }
        // Both the .doc name here and the .docx name below embed the same qs, so the two files
        // written by one run always carry the same period number.
        String fileName="不动产登记数据统计分析报告（第"+qs+"期）.doc";
        String savePath=AppConfig.getProperty("platform.jobQuarter.quartz.filePath");
        // savePath and the file name are joined with no separator in between, so the configured
        // path must end with one for the files to land inside that folder.
        String filePath=savePath+fileName;
        ExportMyWord exportMyWord=new ExportMyWord();
        // qs is added to the map only after all handlers have run, and just before rendering, so
        // the template can show the period number next to the statistics.
        dataMap.put("qs",qs);
        try {
            // Renders the whole map with the template named 季度报告_new into filePath. An IOException
            // here is wrapped and rethrown, so the job stops before conversion and no record is
            // saved.
            exportMyWord.createWord(dataMap,"季度报告_new",filePath);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        //word转docx
        String docxName="不动产登记数据统计分析报告（第"+qs+"期）.docx";
        // The .docx path uses the same folder and the same qs as the .doc file written above.
        String docxPath=savePath+docxName;
        // Converts the .doc just written into the .docx at docxPath. The record saved below stores
        // only the .docx name and path.
        WordToPdfUtils.xmlDocToDocx(filePath,docxPath);
        logger.info("亳州市季度报告导出成功");
        // The record for this run. createJdgzbg reads qs back through getLastJdbgxx on its next
        // run, so the qs stored here determines the next period number.
        Babzjdbgxx babzjdbgxx1=new Babzjdbgxx();
        // A new id from UUIDGenerator.generate18. saveOrUpdate below is keyed by this id, so each
        // run's record has its own key.
        babzjdbgxx1.setId(UUIDGenerator.generate18());
        babzjdbgxx1.setFileName(docxName);
        babzjdbgxx1.setCreateDate(new Date());
        babzjdbgxx1.setFilePath(docxPath);
        babzjdbgxx1.setQs(qs);
        babzjdbgxx1.setFileType("docx");
        // Persists the record last, only after the export and the conversion have both returned
        // without an exception.
        entityMapper.saveOrUpdate(babzjdbgxx1,babzjdbgxx1.getId());
    }

    /**
     * Registration group. It runs certificate counts, registrations and log entries, processing
     * time and overrun rates, query counts, and department sharing, in that order. The last two
     * parse JSON from bzYshjMapper, so a failure there also ends the job.
     */
    private void handleXnjgzt(Map dataMap, MonthQuery monthQuery) {
        //查询不动产登记证明数量
        handleBdcdjzm(dataMap,monthQuery);

        handleDbl(dataMap,monthQuery);

        handleYwPjbjsc(dataMap,monthQuery);

        handleBdcdjcxcs(dataMap,monthQuery);

        handleBmgxcs(dataMap,monthQuery);
    }


    /**
     * Market group. Each handler here reads its own jobQuarterMapper lists over ranges taken from
     * MonthQuery, and writes only its own keys.
     */
    private void handleScjjzt(Map dataMap,MonthQuery monthQuery){
        handleSpfkcl(dataMap,monthQuery);

        handleXzczzzyddj(dataMap,monthQuery);

        handleXzspfzz(dataMap,monthQuery);

        handleCzspfcj(dataMap,monthQuery);

        handleQhzq(dataMap,monthQuery);

        handleGfhxfx(dataMap,monthQuery);
        handleGfrqfx(dataMap,monthQuery);

        handleXzygdj(dataMap,monthQuery);
    }

    //抵押情况
    private void handleDyrzzt(Map dataMap,MonthQuery monthQuery){
        // Mortgage group. Apart from handleDybdcdj and handleXzDybdcdj, which read row lists from
        // jobQuarterMapper, its handlers read single aggregate Maps from jobQuarterDyrzMapper.
        handleDybdcdj(dataMap,monthQuery);

        //新增抵押不动产登记
        handleXzDybdcdj(dataMap,monthQuery);

        handleTdjzjjzwsl(dataMap,monthQuery);

        handleXztdZjjzwsl(dataMap,monthQuery);

        handleBdcdyDyxx(dataMap,monthQuery);

        // handleDyZdxx ends by calling handleDyzdTableXx, so the per-district table keys are also
        // written from this call.
        handleDyZdxx(dataMap,monthQuery);

        handleYhjrDyxx(dataMap,monthQuery);

        handleFdcDyxx(dataMap,monthQuery);

    }

    /**
     * Cumulative mortgage figures for two groups, TdJzw and Fw, each as a count, an area and an
     * amount. The start is empty and the end is quarterEnd. An empty third argument gives the
     * all-area figures, and each of the four codes repeats both queries under the sbj, gyx, mcx
     * and lxx prefixes.
     */
    private void handleTdjzjjzwsl(Map dataMap, MonthQuery monthQuery) {
        String quarterEnd=monthQuery.quarterEnd;
        // The returned Map is read by TDJZWDYSL, TDJZWDYMJ and TDJZWDYJE. The Fw queries use
        // FWDYSL, FWDYMJ and FWDYJE instead, so renaming a column in the mapper changes only the
        // matching get calls.
        Map<String,Object> tdJzwDyxxMap=jobQuarterDyrzMapper.getTdJzwDyXx("",quarterEnd,"");
        int tdjzwdysl=CommonUtil.formatObjectToInteger(tdJzwDyxxMap.get("TDJZWDYSL"));
        double tdjzwdymj=CommonUtil.formatObjectToDouble(tdJzwDyxxMap.get("TDJZWDYMJ"));
        double tdjzwdyje=CommonUtil.formatObjectToDouble(tdJzwDyxxMap.get("TDJZWDYJE"));
        dataMap.put("tdjzwdysl",tdjzwdysl);
        // Area and amount are stored as display strings with two decimals and a unit, while the
        // count stays an int. Example: TDJZWDYMJ 1234.5 becomes "1234.50平方米", and TDJZWDYJE 88
        // becomes "88.00万元".
        dataMap.put("tdjzwdymj",String.format("%.2f",tdjzwdymj)+"平方米");
        dataMap.put("tdjzwdyje",String.format("%.2f",tdjzwdyje)+"万元");

        // Same end date and scope as the TdJzw query above, but for the Fw group; its keys start
        // with fw instead of tdjzw.
        Map<String,Object> fwDyxxMap=jobQuarterDyrzMapper.getFwDyxx("",quarterEnd,"");
        int fwdysl=CommonUtil.formatObjectToInteger(fwDyxxMap.get("FWDYSL"));
        double fwdymj=CommonUtil.formatObjectToDouble(fwDyxxMap.get("FWDYMJ"));
        double fwdyje=CommonUtil.formatObjectToDouble(fwDyxxMap.get("FWDYJE"));
        dataMap.put("fwdysl",fwdysl);
        dataMap.put("fwdymj",String.format("%.2f",fwdymj)+"平方米");
        dataMap.put("fwdyje",String.format("%.2f",fwdyje)+"万元");

        // The same pair of queries, restricted to QCQ_QHDM; the keys take the sbj prefix and a
        // capital letter after it.
        Map<String,Object> sbjTdJzwDyxxMap=jobQuarterDyrzMapper.getTdJzwDyXx("",quarterEnd,QCQ_QHDM);
        int sbjTdjzwdysl=CommonUtil.formatObjectToInteger(sbjTdJzwDyxxMap.get("TDJZWDYSL"));
        double sbjTdjzwdymj=CommonUtil.formatObjectToDouble(sbjTdJzwDyxxMap.get("TDJZWDYMJ"));
        double sbjTdjzwdyje=CommonUtil.formatObjectToDouble(sbjTdJzwDyxxMap.get("TDJZWDYJE"));
        dataMap.put("sbjTdjzwdysl",sbjTdjzwdysl);
        dataMap.put("sbjTdjzwdymj",String.format("%.2f",sbjTdjzwdymj)+"平方米");
        dataMap.put("sbjTdjzwdyje",String.format("%.2f",sbjTdjzwdyje)+"万元");

        Map<String,Object> sbjFwDyxxMap=jobQuarterDyrzMapper.getFwDyxx("",quarterEnd,QCQ_QHDM);
        int sbjFwdysl=CommonUtil.formatObjectToInteger(sbjFwDyxxMap.get("FWDYSL"));
        double sbjFwdymj=CommonUtil.formatObjectToDouble(sbjFwDyxxMap.get("FWDYMJ"));
        double sbjFwdyje=CommonUtil.formatObjectToDouble(sbjFwDyxxMap.get("FWDYJE"));
        dataMap.put("sbjFwdysl",sbjFwdysl);
        dataMap.put("sbjFwdymj",String.format("%.2f",sbjFwdymj)+"平方米");
        dataMap.put("sbjFwdyje",String.format("%.2f",sbjFwdyje)+"万元");
        // The pair repeated for GYX_QHDM. Its six keys mirror the sbj ones under the gyx prefix.
        Map<String,Object> gyxTdJzwDyxxMap=jobQuarterDyrzMapper.getTdJzwDyXx("",quarterEnd,GYX_QHDM);
        int gyxTdjzwdysl=CommonUtil.formatObjectToInteger(gyxTdJzwDyxxMap.get("TDJZWDYSL"));
        double gyxTdjzwdymj=CommonUtil.formatObjectToDouble(gyxTdJzwDyxxMap.get("TDJZWDYMJ"));
        double gyxTdjzwdyje=CommonUtil.formatObjectToDouble(gyxTdJzwDyxxMap.get("TDJZWDYJE"));
        dataMap.put("gyxTdjzwdysl",gyxTdjzwdysl);
        dataMap.put("gyxTdjzwdymj",String.format("%.2f",gyxTdjzwdymj)+"平方米");
        dataMap.put("gyxTdjzwdyje",String.format("%.2f",gyxTdjzwdyje)+"万元");

        Map<String,Object> gyxFwDyxxMap=jobQuarterDyrzMapper.getFwDyxx("",quarterEnd,GYX_QHDM);
        int gyxFwdysl=CommonUtil.formatObjectToInteger(gyxFwDyxxMap.get("FWDYSL"));
        double gyxFwdymj=CommonUtil.formatObjectToDouble(gyxFwDyxxMap.get("FWDYMJ"));
        double gyxFwdyje=CommonUtil.formatObjectToDouble(gyxFwDyxxMap.get("FWDYJE"));
        dataMap.put("gyxFwdysl",gyxFwdysl);
        dataMap.put("gyxFwdymj",String.format("%.2f",gyxFwdymj)+"平方米");
        dataMap.put("gyxFwdyje",String.format("%.2f",gyxFwdyje)+"万元");
        // The pair repeated for MCX_QHDM under the mcx prefix.
        Map<String,Object> mcxTdJzwDyxxMap=jobQuarterDyrzMapper.getTdJzwDyXx("",quarterEnd,MCX_QHDM);
        int mcxTdjzwdysl=CommonUtil.formatObjectToInteger(mcxTdJzwDyxxMap.get("TDJZWDYSL"));
        double mcxTdjzwdymj=CommonUtil.formatObjectToDouble(mcxTdJzwDyxxMap.get("TDJZWDYMJ"));
        double mcxTdjzwdyje=CommonUtil.formatObjectToDouble(mcxTdJzwDyxxMap.get("TDJZWDYJE"));
        dataMap.put("mcxTdjzwdysl",mcxTdjzwdysl);
        dataMap.put("mcxTdjzwdymj",String.format("%.2f",mcxTdjzwdymj)+"平方米");
        dataMap.put("mcxTdjzwdyje",String.format("%.2f",mcxTdjzwdyje)+"万元");

        Map<String,Object> mcxFwDyxxMap=jobQuarterDyrzMapper.getFwDyxx("",quarterEnd,MCX_QHDM);
        int mcxFwdysl=CommonUtil.formatObjectToInteger(mcxFwDyxxMap.get("FWDYSL"));
        double mcxFwdymj=CommonUtil.formatObjectToDouble(mcxFwDyxxMap.get("FWDYMJ"));
        double mcxFwdyje=CommonUtil.formatObjectToDouble(mcxFwDyxxMap.get("FWDYJE"));
        dataMap.put("mcxFwdysl",mcxFwdysl);
        dataMap.put("mcxFwdymj",String.format("%.2f",mcxFwdymj)+"平方米");
        dataMap.put("mcxFwdyje",String.format("%.2f",mcxFwdyje)+"万元");
        // The pair repeated for LXX_QHDM under the lxx prefix. This handler writes no ratios, only
        // the raw counts and the formatted area and amount strings.
        Map<String,Object> lxxTdJzwDyxxMap=jobQuarterDyrzMapper.getTdJzwDyXx("",quarterEnd,LXX_QHDM);
        int lxxTdjzwdysl=CommonUtil.formatObjectToInteger(lxxTdJzwDyxxMap.get("TDJZWDYSL"));
        double lxxTdjzwdymj=CommonUtil.formatObjectToDouble(lxxTdJzwDyxxMap.get("TDJZWDYMJ"));
        double lxxTdjzwdyje=CommonUtil.formatObjectToDouble(lxxTdJzwDyxxMap.get("TDJZWDYJE"));
        dataMap.put("lxxTdjzwdysl",lxxTdjzwdysl);
        dataMap.put("lxxTdjzwdymj",String.format("%.2f",lxxTdjzwdymj)+"平方米");
        dataMap.put("lxxTdjzwdyje",String.format("%.2f",lxxTdjzwdyje)+"万元");

        Map<String,Object> lxxFwDyxxMap=jobQuarterDyrzMapper.getFwDyxx("",quarterEnd,LXX_QHDM);
        int lxxFwdysl=CommonUtil.formatObjectToInteger(lxxFwDyxxMap.get("FWDYSL"));
        double lxxFwdymj=CommonUtil.formatObjectToDouble(lxxFwDyxxMap.get("FWDYMJ"));
        double lxxFwdyje=CommonUtil.formatObjectToDouble(lxxFwDyxxMap.get("FWDYJE"));
        dataMap.put("lxxFwdysl",lxxFwdysl);
        dataMap.put("lxxFwdymj",String.format("%.2f",lxxFwdymj)+"平方米");
        dataMap.put("lxxFwdyje",String.format("%.2f",lxxFwdyje)+"万元");
    }

    /**
     * Writes three layers of the same TdJzw and Fw mortgage figures. The xz layer runs from the
     * year start to quarterEnd. The bjd layer covers the current quarter. For each of the four
     * areas, the bjd layer also gets a Tb ratio against last year's quarter and an Hb ratio
     * against the previous quarter.
     */
    private void handleXztdZjjzwsl(Map dataMap, MonthQuery monthQuery) {
        String yearStartMonth = monthQuery.yearStartMonth;
        String quarterEnd = monthQuery.quarterEnd;

        // yearStartMonth replaces the empty start that handleTdjzjjzwsl uses, so these figures
        // cover only the span from the year start to quarterEnd.
        Map<String, Object> tdJzwDyxxMap = jobQuarterDyrzMapper.getTdJzwDyXx(yearStartMonth, quarterEnd, "");

        int tdjzwdysl = CommonUtil.formatObjectToInteger(tdJzwDyxxMap.get("TDJZWDYSL"));
        double tdjzwdymj = CommonUtil.formatObjectToDouble(tdJzwDyxxMap.get("TDJZWDYMJ"));
        double tdjzwdyje = CommonUtil.formatObjectToDouble(tdJzwDyxxMap.get("TDJZWDYJE"));
        // Keys here put xz in front of the names handleTdjzjjzwsl uses, for example xztdjzwdysl
        // and xzsbjTdjzwdysl, so both layers can sit in the same map.
        dataMap.put("xztdjzwdysl", tdjzwdysl);
        dataMap.put("xztdjzwdymj", String.format("%.2f", tdjzwdymj)+"平方米");
        dataMap.put("xztdjzwdyje", String.format("%.2f", tdjzwdyje)+"万元");

        Map<String, Object> fwDyxxMap = jobQuarterDyrzMapper.getFwDyxx(yearStartMonth, quarterEnd, "");
        int fwdysl = CommonUtil.formatObjectToInteger(fwDyxxMap.get("FWDYSL"));
        double fwdymj = CommonUtil.formatObjectToDouble(fwDyxxMap.get("FWDYMJ"));
        double fwdyje = CommonUtil.formatObjectToDouble(fwDyxxMap.get("FWDYJE"));
        dataMap.put("xzfwdysl", fwdysl);
        dataMap.put("xzfwdymj", String.format("%.2f", fwdymj)+"平方米");
        dataMap.put("xzfwdyje", String.format("%.2f", fwdyje)+"万元");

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
        // These four bounds drive the bjd layer: current quarterStart–quarterEnd, Hb base
        // lastQuarterMonth–quarterStart, and Tb base lastYearMonth1–lastYearMonth2.
        String lastQuarterMonth = monthQuery.lastQuarterMonth;
        String lastYearMonth1 = monthQuery.lastYearMonth1;
        String lastYearMonth2 = monthQuery.lastYearMonth2;

        //本季度的抵押情况
        Map<String, Object> bjdtdJzwDyxxMap = jobQuarterDyrzMapper.getTdJzwDyXx(quarterStart, quarterEnd, "");
        // The all-area current-quarter block stores values and display strings only. No Tb or Hb
        // key is written for the all-area scope in this handler.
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

        // For each area, the current-quarter query comes first; its two base queries follow and
        // feed six ratio keys.
        Map<String, Object> bjdsbjTdJzwDyxxMap = jobQuarterDyrzMapper.getTdJzwDyXx(quarterStart, quarterEnd, QCQ_QHDM);
        int bjdsbjTdjzwdysl = CommonUtil.formatObjectToInteger(bjdsbjTdJzwDyxxMap.get("TDJZWDYSL"));
        double bjdsbjTdjzwdymj = CommonUtil.formatObjectToDouble(bjdsbjTdJzwDyxxMap.get("TDJZWDYMJ"));
        double bjdsbjTdjzwdyje = CommonUtil.formatObjectToDouble(bjdsbjTdJzwDyxxMap.get("TDJZWDYJE"));
        dataMap.put("bjdsbjTdjzwdysl", bjdsbjTdjzwdysl);
        dataMap.put("bjdsbjTdjzwdymj", String.format("%.2f", bjdsbjTdjzwdymj)+"平方米");
        dataMap.put("bjdsbjTdjzwdyje", String.format("%.2f", bjdsbjTdjzwdyje)+"万元");

        // Previous-quarter base for QCQ_QHDM. The Hb keys compare against this map.
        Map<String, Object> sjdsbjTdJzwDyxxMap = jobQuarterDyrzMapper.getTdJzwDyXx(lastQuarterMonth, quarterStart, QCQ_QHDM);

        // Base for the same quarter last year. The Tb keys compare against this map.
        Map<String, Object> qnsbjTdJzwDyxxMap = jobQuarterDyrzMapper.getTdJzwDyXx(lastYearMonth1, lastYearMonth2, QCQ_QHDM);


        // countYoy receives the current value first and the base second. Counts are passed as
        // ints, while areas and amounts are passed as the unformatted doubles rather than the
        // display strings written above.
        dataMap.put("bjdsbjTdjzwdyslTb", QuartzDateUtil.countYoy(bjdsbjTdjzwdysl, CommonUtil.formatObjectToInteger(qnsbjTdJzwDyxxMap.get("TDJZWDYSL"))));
        dataMap.put("bjdsbjTdjzwdyslHb", QuartzDateUtil.countYoy(bjdsbjTdjzwdysl, CommonUtil.formatObjectToInteger(sjdsbjTdJzwDyxxMap.get("TDJZWDYSL"))));
        dataMap.put("bjdsbjTdjzwdymjTb", QuartzDateUtil.countYoy(bjdsbjTdjzwdymj, CommonUtil.formatObjectToDouble(qnsbjTdJzwDyxxMap.get("TDJZWDYMJ"))));
        dataMap.put("bjdsbjTdjzwdymjHb", QuartzDateUtil.countYoy(bjdsbjTdjzwdymj, CommonUtil.formatObjectToDouble(sjdsbjTdJzwDyxxMap.get("TDJZWDYMJ"))));
        dataMap.put("bjdsbjTdjzwdyjeTb", QuartzDateUtil.countYoy(bjdsbjTdjzwdyje, CommonUtil.formatObjectToDouble(qnsbjTdJzwDyxxMap.get("TDJZWDYJE"))));
        dataMap.put("bjdsbjTdjzwdyjeHb", QuartzDateUtil.countYoy(bjdsbjTdjzwdyje, CommonUtil.formatObjectToDouble(sjdsbjTdJzwDyxxMap.get("TDJZWDYJE"))));

        // The Fw counterpart for QCQ_QHDM, with its own pair of base queries. Each area and group
        // combination costs three queries and writes nine keys.
        Map<String, Object> bjdsbjFwDyxxMap = jobQuarterDyrzMapper.getFwDyxx(quarterStart, quarterEnd, QCQ_QHDM);
        int bjdsbjFwdysl = CommonUtil.formatObjectToInteger(bjdsbjFwDyxxMap.get("FWDYSL"));
        double bjdsbjFwdymj = CommonUtil.formatObjectToDouble(bjdsbjFwDyxxMap.get("FWDYMJ"));
        double bjdsbjFwdyje = CommonUtil.formatObjectToDouble(bjdsbjFwDyxxMap.get("FWDYJE"));
        dataMap.put("bjdsbjFwdysl", bjdsbjFwdysl);
        dataMap.put("bjdsbjFwdymj", String.format("%.2f", bjdsbjFwdymj)+"平方米");
        dataMap.put("bjdsbjFwdyje", String.format("%.2f", bjdsbjFwdyje)+"万元");

        Map<String, Object> sjdbjdsbjFwDyxxMap = jobQuarterDyrzMapper.getFwDyxx(lastQuarterMonth, quarterStart, QCQ_QHDM);
        Map<String, Object> qnbjdsbjFwDyxxMap = jobQuarterDyrzMapper.getFwDyxx(lastYearMonth1, lastYearMonth2, QCQ_QHDM);
        dataMap.put("bjdsbjFwdyslTb", QuartzDateUtil.countYoy(bjdsbjFwdysl, CommonUtil.formatObjectToInteger(qnbjdsbjFwDyxxMap.get("FWDYSL"))));
        dataMap.put("bjdsbjFwdyslHb", QuartzDateUtil.countYoy(bjdsbjFwdysl, CommonUtil.formatObjectToInteger(sjdbjdsbjFwDyxxMap.get("FWDYSL"))));
        dataMap.put("bjdsbjFwdymjTb", QuartzDateUtil.countYoy(bjdsbjFwdymj, CommonUtil.formatObjectToDouble(qnbjdsbjFwDyxxMap.get("FWDYMJ"))));
        dataMap.put("bjdsbjFwdymjHb", QuartzDateUtil.countYoy(bjdsbjFwdymj, CommonUtil.formatObjectToDouble(sjdbjdsbjFwDyxxMap.get("FWDYMJ"))));
        dataMap.put("bjdsbjFwdyjeTb", QuartzDateUtil.countYoy(bjdsbjFwdyje, CommonUtil.formatObjectToDouble(qnbjdsbjFwDyxxMap.get("FWDYJE"))));
        dataMap.put("bjdsbjFwdyjeHb", QuartzDateUtil.countYoy(bjdsbjFwdyje, CommonUtil.formatObjectToDouble(sjdbjdsbjFwDyxxMap.get("FWDYJE"))));

        // The GYX_QHDM TdJzw block follows the same three-query, nine-key pattern under the bjdgyx
        // prefix.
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

        // The GYX_QHDM Fw block uses the same Tb and Hb bases as the TdJzw block above it.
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

        // The MCX_QHDM blocks, under the bjdmcx prefix.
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

        // The LXX_QHDM blocks, under the bjdlxx prefix. They are the last writes of this handler.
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


    /*
     * Fills the data map with mortgage statistics (counts and amounts) for the current month,
     * year-to-date, the current quarter with its year-on-year and quarter-on-quarter comparisons,
     * and per-district amounts.
     */
    private void handleBdcdyDyxx(Map dataMap, MonthQuery monthQuery) {
        // yearStartMonth and nowMonth bound the jn year figures. The current-quarter block further
        // down uses its own four bounds.
        String yearStartMonth = monthQuery.yearStartMonth;
        String nowMonth = monthQuery.nowMonth;

        //===========抵押信息相关===================
        Map<String, Object> qydyxxMap = jobQuarterDyrzMapper.getQyDyxx("", nowMonth, "");
        // An empty start with nowMonth as the end gives a cumulative total up to now, not a figure
        // for one month. getQyDyxx and getZrrDyxx are separate queries that return the same DYSL
        // and DYJE columns.
        int qydybdcdysl = CommonUtil.formatObjectToInteger(qydyxxMap.get("DYSL"));
        double qydyje = CommonUtil.formatObjectToDouble(qydyxxMap.get("DYJE"));
        dataMap.put("qydybdcdysl", qydybdcdysl);
        dataMap.put("qydyje", String.format("%.2f", qydyje) +"万元");

        // The zrr counterpart of the cumulative qy figures above, over the same span and with the
        // same formatting.
        Map<String, Object> zrrdyxxMap = jobQuarterDyrzMapper.getZrrDyxx("", nowMonth, "");
        int zrrdybdcdysl = CommonUtil.formatObjectToInteger(zrrdyxxMap.get("DYSL"));
        double zrrdyje = CommonUtil.formatObjectToDouble(zrrdyxxMap.get("DYJE"));
        dataMap.put("zrrdybdcdysl", zrrdybdcdysl);
        dataMap.put("zrrdyje", String.format("%.2f", zrrdyje) +"万元");

        // The jn figures start at yearStartMonth. jnqydybdcdysl is also the denominator of the
        // three duration shares computed next.
        Map<String, Object> jnqydyxxMap = jobQuarterDyrzMapper.getQyDyxx(yearStartMonth, nowMonth, "");
        int jnqydybdcdysl = CommonUtil.formatObjectToInteger(jnqydyxxMap.get("DYSL"));
        double jnqydyje = CommonUtil.formatObjectToDouble(jnqydyxxMap.get("DYJE"));
        dataMap.put("jnqydybdcdysl", jnqydybdcdysl);
        dataMap.put("jnqydyje", String.format("%.2f", jnqydyje) +"万元");

        // getQyDyOneYear, getQyDyOneToFiveYear and getQyDyFiveYear each return a DYSL count over
        // the same span. DataUtil.countPercent receives that count first and the year total
        // second, and formatDouble2Str turns the result into the stored string.
        Map<String, Object> oneyearQydyxxMap = jobQuarterDyrzMapper.getQyDyOneYear(yearStartMonth, nowMonth);
        double oneYearPercent = DataUtil.countPercent(CommonUtil.formatObjectToInteger(oneyearQydyxxMap.get("DYSL")),jnqydybdcdysl);
        dataMap.put("oneYearPercent", QuartzDateUtil.formatDouble2Str(oneYearPercent));

        Map<String, Object> oneToFiveYearQydyxxMap = jobQuarterDyrzMapper.getQyDyOneToFiveYear(yearStartMonth, nowMonth);
        double oneToFiveYearPercent = DataUtil.countPercent(CommonUtil.formatObjectToInteger(oneToFiveYearQydyxxMap.get("DYSL")),jnqydybdcdysl);
        dataMap.put("oneToFiveYearPercent", QuartzDateUtil.formatDouble2Str(oneToFiveYearPercent));

        Map<String, Object> fiveyearQydyxxMap = jobQuarterDyrzMapper.getQyDyFiveYear(yearStartMonth, nowMonth);
        double fiveYearPercent = DataUtil.countPercent(CommonUtil.formatObjectToInteger(fiveyearQydyxxMap.get("DYSL")),jnqydybdcdysl);
        dataMap.put("fiveYearPercent", QuartzDateUtil.formatDouble2Str(fiveYearPercent));

        // The year-to-date zrr figures. They get no duration split and no ratio.
        Map<String, Object> jnzrrdyxxMap = jobQuarterDyrzMapper.getZrrDyxx(yearStartMonth, nowMonth, "");
        int jnzrrdybdcdysl = CommonUtil.formatObjectToInteger(jnzrrdyxxMap.get("DYSL"));
        double jnzrrdyje = CommonUtil.formatObjectToDouble(jnzrrdyxxMap.get("DYJE"));
        dataMap.put("jnzrrdybdcdysl", jnzrrdybdcdysl);
        dataMap.put("jnzrrdyje", String.format("%.2f", jnzrrdyje) +"万元");

        // These bounds are read here only for the quarter block; the year figures above do not use
        // them.
        String quarterStart = monthQuery.quarterStart;
        String quarterEnd = monthQuery.quarterEnd;
        String lastQuarterMonth = monthQuery.lastQuarterMonth;
        String lastYearMonth1 = monthQuery.lastYearMonth1;
        String lastYearMonth2 = monthQuery.lastYearMonth2;
        // Current-quarter qy figures. The Tb and Hb keys below compare the raw count and amount
        // with last year's quarter and with the previous quarter.
        Map<String, Object> bjdqydyxxMap = jobQuarterDyrzMapper.getQyDyxx(quarterStart, quarterEnd, "");
        int bjdqydyxxsl = CommonUtil.formatObjectToInteger(bjdqydyxxMap.get("DYSL"));
        double bjdqydyxxje = CommonUtil.formatObjectToDouble(bjdqydyxxMap.get("DYJE"));
        dataMap.put("bjdqydyxxsl", bjdqydyxxsl);
        dataMap.put("bjdqydyxxje", String.format("%.2f", bjdqydyxxje) +"万元");

        // sjd is the previous quarter, lastQuarterMonth to quarterStart; qn is last year's
        // quarter, lastYearMonth1 to lastYearMonth2.
        Map<String, Object> sjdqydyxxMap = jobQuarterDyrzMapper.getQyDyxx(lastQuarterMonth, quarterStart, "");
        Map<String, Object> qnqydyxxMap = jobQuarterDyrzMapper.getQyDyxx(lastYearMonth1, lastYearMonth2, "");

        // countYoy is given the current value and then the base, once for the count and once for
        // the amount, against each base.
        dataMap.put("bjdqydyxxslTb", QuartzDateUtil.countYoy(bjdqydyxxsl, CommonUtil.formatObjectToInteger(qnqydyxxMap.get("DYSL")) ));
        dataMap.put("bjdqydyxxslHb", QuartzDateUtil.countYoy(bjdqydyxxsl, CommonUtil.formatObjectToInteger(sjdqydyxxMap.get("DYSL")) ));
        dataMap.put("bjdqydyxxjeTb", QuartzDateUtil.countYoy(bjdqydyxxje, CommonUtil.formatObjectToDouble(qnqydyxxMap.get("DYJE")) ));
        dataMap.put("bjdqydyxxjeHb", QuartzDateUtil.countYoy(bjdqydyxxje, CommonUtil.formatObjectToDouble(sjdqydyxxMap.get("DYJE")) ));

        // The zrr quarter figures repeat the qy pattern, with the same bases and the same four
        // ratio keys.
        Map<String, Object> bjdzrrdyxxMap = jobQuarterDyrzMapper.getZrrDyxx(quarterStart, quarterEnd, "");
        int bjdzrrdyxxsl = CommonUtil.formatObjectToInteger(bjdzrrdyxxMap.get("DYSL"));
        double bjdzrrdyxxje = CommonUtil.formatObjectToDouble(bjdzrrdyxxMap.get("DYJE"));
        dataMap.put("bjdzrrdyxxsl", bjdzrrdyxxsl);
        dataMap.put("bjdzrrdyxxje", String.format("%.2f", bjdzrrdyxxje) +"万元");

        Map<String, Object> sjdzrrdyxxMap = jobQuarterDyrzMapper.getZrrDyxx(lastQuarterMonth, quarterStart, "");
        Map<String, Object> qnzrrdyxxMap = jobQuarterDyrzMapper.getZrrDyxx(lastYearMonth1, lastYearMonth2, "");

        dataMap.put("bjdzrrdyxxslTb", QuartzDateUtil.countYoy(bjdzrrdyxxsl, CommonUtil.formatObjectToInteger(qnzrrdyxxMap.get("DYSL")) ));
        dataMap.put("bjdzrrdyxxslHb", QuartzDateUtil.countYoy(bjdzrrdyxxsl, CommonUtil.formatObjectToInteger(sjdzrrdyxxMap.get("DYSL")) ));
        dataMap.put("bjdzrrdyxxjeTb", QuartzDateUtil.countYoy(bjdzrrdyxxje, CommonUtil.formatObjectToDouble(qnzrrdyxxMap.get("DYJE")) ));
        dataMap.put("bjdzrrdyxxjeHb", QuartzDateUtil.countYoy(bjdzrrdyxxje, CommonUtil.formatObjectToDouble(sjdzrrdyxxMap.get("DYJE")) ));

        //市本级
        Map<String, Object> sbjbjdqydyxxMap = jobQuarterDyrzMapper.getQyDyxx(quarterStart, quarterEnd, QCQ_QHDM);
        // Per-area quarter amounts are stored as raw doubles with no unit, unlike the formatted
        // all-area strings above, so these keys hold numbers rather than display text.
        dataMap.put("sbjbjdqydyxxje", CommonUtil.formatObjectToDouble(sbjbjdqydyxxMap.get("DYJE")) );
        Map<String, Object> gyxbjdqydyxxMap = jobQuarterDyrzMapper.getQyDyxx(quarterStart, quarterEnd, GYX_QHDM);
        dataMap.put("gyxbjdqydyxxje", CommonUtil.formatObjectToDouble(gyxbjdqydyxxMap.get("DYJE")) );
        Map<String, Object> mcxbjdqydyxxMap = jobQuarterDyrzMapper.getQyDyxx(quarterStart, quarterEnd, MCX_QHDM);
        dataMap.put("mcxbjdqydyxxje", CommonUtil.formatObjectToDouble(mcxbjdqydyxxMap.get("DYJE")) );
        Map<String, Object> lxxbjdqydyxxMap = jobQuarterDyrzMapper.getQyDyxx(quarterStart, quarterEnd, LXX_QHDM);
        dataMap.put("lxxbjdqydyxxje", CommonUtil.formatObjectToDouble(lxxbjdqydyxxMap.get("DYJE")) );

        // Per-area zrr quarter amounts, also raw doubles. No counts or ratios are written per area
        // in this handler.
        Map<String, Object> sbjbjdzrrdyxxMap = jobQuarterDyrzMapper.getZrrDyxx(quarterStart, quarterEnd, QCQ_QHDM);
        dataMap.put("sbjbjdzrrdyxxje", CommonUtil.formatObjectToDouble(sbjbjdzrrdyxxMap.get("DYJE")) );
        Map<String, Object> gyxbjdzrrdyxxMap = jobQuarterDyrzMapper.getZrrDyxx(quarterStart, quarterEnd, GYX_QHDM);
        dataMap.put("gyxbjdzrrdyxxje", CommonUtil.formatObjectToDouble(gyxbjdzrrdyxxMap.get("DYJE")) );
        Map<String, Object> mcxbjdzrrdyxxMap = jobQuarterDyrzMapper.getZrrDyxx(quarterStart, quarterEnd, MCX_QHDM);
        dataMap.put("mcxbjdzrrdyxxje", CommonUtil.formatObjectToDouble(mcxbjdzrrdyxxMap.get("DYJE")) );
        Map<String, Object> lxxbjdzrrdyxxMap = jobQuarterDyrzMapper.getZrrDyxx(quarterStart, quarterEnd, LXX_QHDM);
        dataMap.put("lxxbjdzrrdyxxje", CommonUtil.formatObjectToDouble(lxxbjdzrrdyxxMap.get("DYJE")) );
    }

    //抵押宗地统计：本年与去年同期的宗地数量、抵押金额及同比，按全部、用地类型和区划分别汇总
    private void handleDyZdxx(Map dataMap, MonthQuery monthQuery){
        // All figures here compare the span from yearStartMonth to nowMonth with the span from
        // lastYearStartMonth to lastYearMonth2; no Hb is computed.
        String yearStartMonth = monthQuery.yearStartMonth;//本年开始月份
        String nowMonth = monthQuery.nowMonth;//当月
        String lastYearMonth2 = monthQuery.lastYearMonth2;//去年同期
        String lastYearStartMonth = monthQuery.lastYearStartMonth;//去年开始时间

        //本年抵押宗地信息
        Map<String,Object> bndZdxxMap =jobQuarterDyrzMapper.getDyZdxx(yearStartMonth,nowMonth,"","");
        // getDyZdxx takes a start, an end, a land-use code and a region code. The totals block
        // passes empty strings for both codes, and only blocks of that kind read the ZDSL count.
        int bndzdsl = CommonUtil.formatObjectToInteger(bndZdxxMap.get("ZDSL"));
        double bnddyje = CommonUtil.formatObjectToDouble(bndZdxxMap.get("DYJE"));
        dataMap.put("bndzdsl",bndzdsl);//本年宗地数量
        dataMap.put("bnddyje",String.format("%.2f", bnddyje)+"万元");//本年抵押金额
        //去年同期抵押宗地信息
        Map<String,Object> qnZdxxMap =jobQuarterDyrzMapper.getDyZdxx(lastYearStartMonth,lastYearMonth2,"","");
        //同比数据
        dataMap.put("bndzdslTb",QuartzDateUtil.countYoy(bndzdsl,CommonUtil.formatObjectToInteger(qnZdxxMap.get("ZDSL"))));
        // The Tb base map serves both the count and the amount ratio of the all-use block.
        dataMap.put("bnddyjeTb",QuartzDateUtil.countYoy(bnddyje,CommonUtil.formatObjectToDouble(qnZdxxMap.get("DYJE"))));

        //本年抵押宗地信息-住宅用地
        Map<String,Object> bndZzydZdxxMap =jobQuarterDyrzMapper.getDyZdxx(yearStartMonth,nowMonth,"07","");
        //去年同期抵押宗地信息-住宅用地
        Map<String,Object> qnZzydzdxxMap =jobQuarterDyrzMapper.getDyZdxx(lastYearStartMonth,lastYearMonth2,"07","");
        //住宅用地数据
        double bndZzyddyje = CommonUtil.formatObjectToDouble(bndZzydZdxxMap.get("DYJE"));
        // The land-use blocks write only an amount string and its Tb; no plot count is stored for
        // "07", "05" or "06".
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
        // Each area repeats the all-area pattern: ten keys in total, with the area prefix in front
        // of bnd, for example sbjbndzdsl and sbjbnddyjeTb.
        int sbjbndzdsl = CommonUtil.formatObjectToInteger(sbjbndZdxxMap.get("ZDSL"));
        double sbjbnddyje = CommonUtil.formatObjectToDouble(sbjbndZdxxMap.get("DYJE"));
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
        // The GYX_QHDM block, with the same ten keys under the gyx prefix.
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
        // The MCX_QHDM block, with ten keys under the mcx prefix.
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
        // The LXX_QHDM block, with ten keys under the lxx prefix. After it, the table method below
        // adds the quarter-based table keys.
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
        dataMap.put("lxxbndGkccdyjeTb",QuartzDateUtil.countYoy(lxxbndGkccdyje,CommonUtil.formatObjectToDouble(lxxqnGkcczdxxMap.get("DYJE"))));//工矿仓储用地抵押金额同比
        
        //抵押宗地表信息
        handleDyzdTableXx(dataMap, monthQuery);
    }


    /**
     * 按区县统计本季度抵押数量、金额及其同比、环比，并汇总合计，结果写入 dataMap
     */
    private void handleDyzdTableXx(Map dataMap, MonthQuery monthQuery) {
        //本期：quarterStart至quarterEnd；同比基数：去年同季度；环比基数：上季度
        String quarterEnd = monthQuery.quarterEnd;
        // For each area and each of the three land-use codes, three getDyZdxx calls run: the
        // current quarter, last year's quarter (the Tb base) and the previous quarter (the Hb
        // base). Per-area keys use the area prefix plus Table, and the bz keys hold the gated
        // sums.
        String quarterStart = monthQuery.quarterStart;
        // Local aliases: this one is lastYearMonth1, the next is lastYearMonth2, and
        // lastQuarterStart is lastQuarterMonth.
        String lastTheLastYearCurrentQuarter = monthQuery.lastYearMonth1;
        String lastYearCurrentQuarterEnd = monthQuery.lastYearMonth2;
        String lastQuarterStart = monthQuery.lastQuarterMonth;

        //合计的本期数量与金额，以及同比、环比基数（只计入去年同期数量大于0的区县）
        int bzTableZzyddysl = 0;
        // Each land use has six accumulators: the current count and amount, plus the Tb and Hb
        // bases for each. All of them start at zero, so an area that never passes the gate
        // contributes nothing.
        double bzTableZzyddyje = 0;
        double bzqnTableZzyddyje = 0;
        double bzsjdTableZzyddyje = 0;
        int bzqnTableZzyddysl = 0;
        int bzsjdTableZzyddysl = 0;


        int bzTableSfyddysl = 0;
        double bzTableSfyddyje = 0;
        double bzqnTableSfyddyje = 0;
        double bzSjdTableSfyddyje = 0;
        int bzqnTableSfyddysl = 0;
        int bzSjdTableSfyddysl = 0;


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
        // The current residential count for QCQ_QHDM; it is both written out and compared against
        // both bases.
        int sbjTableZzyddysl = CommonUtil.formatObjectToInteger(sbjTableZzydZdxxMap.get("ZDSL"));
        //本期数量
        double sbjTableZzyddyje = CommonUtil.formatObjectToDouble(sbjTableZzydZdxxMap.get("DYJE"));
        //本期抵押金额
        dataMap.put("sbjTableZzyddysl", sbjTableZzyddysl);
        // Table amounts are stored as raw doubles, unlike the 万元 strings written by handleDyZdxx.
        dataMap.put("sbjTableZzyddyje", sbjTableZzyddyje);
        dataMap.put("sbjTableZzyddyjeTb", QuartzDateUtil.countYoy(sbjTableZzyddyje, CommonUtil.formatObjectToDouble(sbjqnTableZzydzdxxMap.get("DYJE"))));
        //抵押金额同比
        dataMap.put("sbjTableZzyddyjeHb", QuartzDateUtil.countYoy(sbjTableZzyddyje, CommonUtil.formatObjectToDouble(sbjSjdTableZzydzdxxMap.get("DYJE"))));
        //抵押金额环比
        int sbjqnTableZzyddysl = CommonUtil.formatObjectToInteger(sbjqnTableZzydzdxxMap.get("ZDSL"));
        //同比数量基数
        int sbjSjdTableZzyddysl = CommonUtil.formatObjectToInteger(sbjSjdTableZzydzdxxMap.get("ZDSL"));
        //环比数量基数
        dataMap.put("sbjTableZzyddyslTb", QuartzDateUtil.countYoy(sbjTableZzyddysl, sbjqnTableZzyddysl));
        // The Hb ratios use the previous-quarter count read just above; the Tb ratio on the line
        // before uses last year's count.
        dataMap.put("sbjTableZzyddyslHb", QuartzDateUtil.countYoy(sbjTableZzyddysl, sbjSjdTableZzyddysl));
        // Example: sbj residential has 5 plots now and 0 last year. sbjTableZzyddyslTb is still
        // written, but none of its current, last-year or previous-quarter figures enter the bz
        // sums. An area with a last-year count of 2 adds all six values, so the bz Tb and Hb
        // compare only areas that have a last-year base.
        if (sbjqnTableZzyddysl > 0) {
            bzTableZzyddysl += sbjTableZzyddysl;
            bzTableZzyddyje += sbjTableZzyddyje;
            bzqnTableZzyddyje += CommonUtil.formatObjectToDouble(sbjqnTableZzydzdxxMap.get("DYJE"));
            bzsjdTableZzyddyje += CommonUtil.formatObjectToDouble(sbjSjdTableZzydzdxxMap.get("DYJE"));
            bzqnTableZzyddysl += sbjqnTableZzyddysl;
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
        // Commercial use ("05") for QCQ_QHDM, with the same six keys and the same gate.
        dataMap.put("sbjTableSfyddysl", sbjTableSfyddysl);
        dataMap.put("sbjTableSfyddyje", sbjTableSfyddyje);
        //抵押金额同比
        dataMap.put("sbjTableSfyddyjeTb", QuartzDateUtil.countYoy(sbjTableSfyddyje, CommonUtil.formatObjectToDouble(sbjqnTableSfydzdxxMap.get("DYJE"))));
        //抵押金额环比
        dataMap.put("sbjTableSfyddyjeHb", QuartzDateUtil.countYoy(sbjTableSfyddyje, CommonUtil.formatObjectToDouble(sbjSjdTableSfydzdxxMap.get("DYJE"))));
        dataMap.put("sbjTableSfyddyslTb", QuartzDateUtil.countYoy(sbjTableSfyddysl, CommonUtil.formatObjectToInteger(sbjqnTableSfydzdxxMap.get("ZDSL"))));
        dataMap.put("sbjTableSfyddyslHb", QuartzDateUtil.countYoy(sbjTableSfyddysl, CommonUtil.formatObjectToInteger(sbjSjdTableSfydzdxxMap.get("ZDSL"))));
        // The gate reads ZDSL from the last-year map directly instead of a local variable, but the
        // rule is the same: a last-year count above zero, or the area is left out of the
        // commercial totals.
        if (CommonUtil.formatObjectToInteger(sbjqnTableSfydzdxxMap.get("ZDSL")) > 0) {
            bzTableSfyddysl += sbjTableSfyddysl;
            bzTableSfyddyje += sbjTableSfyddyje;
            bzqnTableSfyddyje += CommonUtil.formatObjectToDouble(sbjqnTableSfydzdxxMap.get("DYJE"));
            bzSjdTableSfyddyje += CommonUtil.formatObjectToDouble(sbjSjdTableSfydzdxxMap.get("DYJE"));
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
        // Industrial use ("06") for QCQ_QHDM.
        dataMap.put("sbjTableGkccdysl", sbjTableGkccdysl);
        dataMap.put("sbjTableGkccdyje", sbjTableGkccdyje);
        //抵押金额同比
        dataMap.put("sbjTableGkccdyjeTb", QuartzDateUtil.countYoy(sbjTableGkccdyje, CommonUtil.formatObjectToDouble(sbjqnTableGkcczdxxMap.get("DYJE"))));
        //抵押金额环比
        dataMap.put("sbjTableGkccdyjeHb", QuartzDateUtil.countYoy(sbjTableGkccdyje, CommonUtil.formatObjectToDouble(sbjSjdTableGkcczdxxMap.get("DYJE"))));
        dataMap.put("sbjTableGkccdyslTb", QuartzDateUtil.countYoy(sbjTableGkccdysl, CommonUtil.formatObjectToInteger(sbjqnTableGkcczdxxMap.get("ZDSL"))));
        dataMap.put("sbjTableGkccdyslHb", QuartzDateUtil.countYoy(sbjTableGkccdysl, CommonUtil.formatObjectToInteger(sbjSjdTableGkcczdxxMap.get("ZDSL"))));
        // Industrial gate: as with the other two uses, areas whose last-year count is 0 are left
        // out of the industrial bz sums.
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

        // The gyx blocks mirror the sbj ones, write keys under the gyx prefix, and add into the
        // same bz sums when their last-year count is positive.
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
        // The gyx residential gate; a positive last-year count adds gyx's current figures and both
        // bases into the residential totals.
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

        // The gyx commercial block.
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

        // The gyx industrial block.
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

        // The mcx blocks follow the same gate and key pattern under the mcx prefix.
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

        // The mcx commercial block.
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

        // The mcx industrial block.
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

        // The lxx blocks, the last area before the totals.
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

        // The lxx commercial block.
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

        // The lxx industrial block.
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
        // bz values are the gated sums. When no area has a last-year count above zero for a land
        // use, every bz value for that use stays 0 and its ratios are computed from zeros.
        dataMap.put("bzTableZzyddyje", bzTableZzyddyje);
        // Totals' Tb and Hb come from the summed amounts, so an area left out by the gate affects
        // neither the current side nor the base side of the ratio.
        dataMap.put("bzTableZzyddyjeTb", QuartzDateUtil.countYoy(bzTableZzyddyje, bzqnTableZzyddyje));
        dataMap.put("bzTableZzyddyjeHb", QuartzDateUtil.countYoy(bzTableZzyddyje, bzsjdTableZzyddyje));
        dataMap.put("bzTableZzyddyslTb", QuartzDateUtil.countYoy(bzTableZzyddysl, bzqnTableZzyddysl));
        dataMap.put("bzTableZzyddyslHb", QuartzDateUtil.countYoy(bzTableZzyddysl, bzsjdTableZzyddysl));
        dataMap.put("bzTableSfyddysl", bzTableSfyddysl);
        dataMap.put("bzTableSfyddyje", bzTableSfyddyje);
        dataMap.put("bzTableSfyddyjeTb", QuartzDateUtil.countYoy(bzTableSfyddyje, bzqnTableSfyddyje));
        dataMap.put("bzTableSfyddyjeHb", QuartzDateUtil.countYoy(bzTableSfyddyje, bzSjdTableSfyddyje));
        dataMap.put("bzTableSfyddyslTb", QuartzDateUtil.countYoy(bzTableSfyddysl, bzqnTableSfyddysl));
        dataMap.put("bzTableSfyddyslHb", QuartzDateUtil.countYoy(bzTableSfyddysl, bzSjdTableSfyddysl));
        dataMap.put("bzTableGkccdysl", bzTableGkccdysl);
        dataMap.put("bzTableGkccdyje", bzTableGkccdyje);
        dataMap.put("bzTableGkccdyjeTb", QuartzDateUtil.countYoy(bzTableGkccdyje, bzqnTableGkccdyje));
        dataMap.put("bzTableGkccdyjeHb", QuartzDateUtil.countYoy(bzTableGkccdyje, bzSjdTableGkccdyje));
        dataMap.put("bzTableGkccdyslTb", QuartzDateUtil.countYoy(bzTableGkccdysl, bzqnTableGkccdysl));
        dataMap.put("bzTableGkccdyslHb", QuartzDateUtil.countYoy(bzTableGkccdysl, bzSjdTableGkccdysl));


    }



    /**
     * 银行机构抵押信息
     * @param dataMap
     */
    private void handleYhjrDyxx(Map dataMap, MonthQuery monthQuery) {
        // Compares figures for the holder type passed as "21" with the overall figures. It writes
        // the cumulative count, amount and share; the year and quarter figures, with Tb and Hb for
        // the quarter; year figures from getFjrjgDyXx; and the top holder of the quarter by count
        // and by amount.
        String yearStartMonth = monthQuery.yearStartMonth;
        String lastYearMonth1 = monthQuery.lastYearMonth1;
        String lastYearMonth2 = monthQuery.lastYearMonth2;
        String quarterStart = monthQuery.quarterStart;
        String quarterEnd = monthQuery.quarterEnd;
        String lastQuarterMonth = monthQuery.lastQuarterMonth;

        // The same query with an empty third argument. Its SL is used only as the denominator of
        // jrjgdyzb.
        Map<String, Object> dybdcMap = jobQuarterDyrzMapper.getDyqrDyXx("", quarterEnd, "");
        int bdcdyzs = CommonUtil.formatObjectToInteger(dybdcMap.get("SL"));
        //======================银行机构抵押信息========================
        Map<String, Object> dyqrDyxxMap = jobQuarterDyrzMapper.getDyqrDyXx("", quarterEnd, "21");
        // The literal "21" is passed as the third argument of every jrjg query in this method, so
        // it must change in all of them together.
        int jrjgdyzs = CommonUtil.formatObjectToInteger(dyqrDyxxMap.get("SL"));
        double jrjgdyje = CommonUtil.formatObjectToDouble(dyqrDyxxMap.get("DYJE"));
        dataMap.put("jrjgdyzs", jrjgdyzs);
        dataMap.put("jrjgdyje", String.format("%.2f", jrjgdyje) + "万元");
        // countPercent is given the "21" count first and the overall count second;
        // formatDouble2Str makes the stored string.
        dataMap.put("jrjgdyzb", QuartzDateUtil.formatDouble2Str(DataUtil.countPercent(jrjgdyzs, bdcdyzs)));
        //本年度银行机构
        Map<String, Object> bndjrjgDyxxMap = jobQuarterDyrzMapper.getDyqrDyXx(yearStartMonth,
                quarterEnd, "21");
        // Year figures run from yearStartMonth to quarterEnd, not to nowMonth.
        int bndjrjgdyzs = CommonUtil.formatObjectToInteger(bndjrjgDyxxMap.get("SL"));
        double bndjrjgdyje = CommonUtil.formatObjectToDouble(bndjrjgDyxxMap.get("DYJE"));
        dataMap.put("bndjrjgdyzs", bndjrjgdyzs);
        dataMap.put("bndjrjgdyje", String.format("%.2f", bndjrjgdyje) + "万元");

        Map<String, Object> bndFjrjgDyxxMap = jobQuarterDyrzMapper.getFjrjgDyXx(yearStartMonth,
                quarterEnd);
        // getFjrjgDyXx takes only the two dates; its SL and DYJE go to the bndfjrjg keys.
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
        // The current quarter is compared with the previous quarter (Hb) and with last year's
        // quarter (Tb), for both count and amount.
        int bjdjrjgdyzs = CommonUtil.formatObjectToInteger(bjdjrjgDyxxMap.get("SL"));
        double bjdjrjgdyje = CommonUtil.formatObjectToDouble(bjdjrjgDyxxMap.get("DYJE"));

        dataMap.put("bjdjrjgdyzs", bjdjrjgdyzs);
        dataMap.put("bjdjrjgdyje", String.format("%.2f", bjdjrjgdyje) + "万元");
        //环比、同比
        dataMap.put("bjdjrjgdyjeHb", QuartzDateUtil.countYoy(bjdjrjgdyje, CommonUtil.formatObjectToDouble(sjdjrjgDyxxMap.get("DYJE"))));
        // Amount ratios use the raw doubles, not the formatted string stored under bjdjrjgdyje.
        dataMap.put("bjdjrjgdyjeTb", QuartzDateUtil.countYoy(bjdjrjgdyje, CommonUtil.formatObjectToDouble(qnjrjgDyxxMap.get("DYJE"))));
        dataMap.put("bjdjrjgdyzsHb", QuartzDateUtil.countYoy(bjdjrjgdyzs, CommonUtil.formatObjectToInteger(sjdjrjgDyxxMap.get("SL"))));
        dataMap.put("bjdjrjgdyzsTb", QuartzDateUtil.countYoy(bjdjrjgdyzs, CommonUtil.formatObjectToInteger(qnjrjgDyxxMap.get("SL"))));

        //=====================查询抵押不动产证书最多的金融机构的不动产权及数量==========================
        Map<String, Object> zgBdcslMap = jobQuarterDyrzMapper.getZgBdcsl(quarterStart, quarterEnd);
        // Defaults used when the query finds nothing: an empty name and a count of 0.
        String qlrmc = "";
        int sl = 0;
        // Spring's CollectionUtils.isEmpty treats a null Map as empty, so a missing result leaves
        // the defaults in place, and the base queries below still run with "".
        if (!CollectionUtils.isEmpty(zgBdcslMap)) {
            qlrmc = CommonUtil.formatEmptyValue(zgBdcslMap.get("QLRMC"));
            sl = CommonUtil.formatObjectToInteger(zgBdcslMap.get("SL"));
        }

        String qlrmcDec = "";
        // The stored name is decrypted only for display. The comparison queries below pass the
        // still-encrypted qlrmc, in the same form the mapper returned it.
        if (StringUtils.isNotEmpty(qlrmc)){
            qlrmcDec = AESSecutiryUtil.decrypt(qlrmc);
        }

        //上季度及去年同期该银行抵押信息
        Map<String, Object> sjdQlrDyxxMap = jobQuarterDyrzMapper.getDyxxByQlrmc(lastQuarterMonth, quarterStart, qlrmc);
        // Hb and Tb follow that one holder: its count in the previous quarter and in last year's
        // quarter, compared with this quarter's sl.
        Map<String, Object> qnQlrDyxxMap = jobQuarterDyrzMapper.getDyxxByQlrmc(lastYearMonth1, lastYearMonth2, qlrmc);

        dataMap.put("zgbdcslYh", qlrmcDec);
        // zgbdcslYh holds the decrypted name, or "" when none was found.
        dataMap.put("zgbdcslHb", QuartzDateUtil.countYoy(sl, CommonUtil.formatObjectToInteger(sjdQlrDyxxMap.get("SL"))));
        dataMap.put("zgbdcslTb", QuartzDateUtil.countYoy(sl, CommonUtil.formatObjectToInteger(qnQlrDyxxMap.get("SL"))));

        //=====================查询抵押不动产金额最多的金融机构的不动产权及金额总和==========================
        Map<String, Object> zgBdcjeMap = jobQuarterDyrzMapper.getZgBdcje(quarterStart, quarterEnd);
        // The same sequence ranked by amount: getZgBdcje, decryption for display, then bases
        // looked up by the encrypted name.
        String qlrmc2 = "";
        double dyje = 0;
        if (!CollectionUtils.isEmpty(zgBdcjeMap)) {
            qlrmc2 = CommonUtil.formatEmptyValue(zgBdcjeMap.get("QLRMC"));
            dyje = CommonUtil.formatObjectToDouble(zgBdcjeMap.get("DYJE"));
        }

        String qlrmcDec2 = "";
        // Decryption happens only for a non-empty name, so an empty result never reaches
        // AESSecutiryUtil.
        if (StringUtils.isNotEmpty(qlrmc2)){
            qlrmcDec2 = AESSecutiryUtil.decrypt(qlrmc2);
        }
        //上季度及去年同期该银行抵押信息
        Map<String, Object> sjdQlrDyxxMap2 = jobQuarterDyrzMapper.getDyxxByQlrmc(lastQuarterMonth, quarterStart,  qlrmc2);
        // The previous-quarter and last-year amounts for the holder with the largest amount.
        Map<String, Object> qnQlrDyxxMap2 = jobQuarterDyrzMapper.getDyxxByQlrmc(lastYearMonth1, lastYearMonth2, qlrmc2);

        dataMap.put("zgbdcjeYh", qlrmcDec2);
        // The amount ratios compare dyje with the DYJE of each base map.
        dataMap.put("zgbdcjeHb", QuartzDateUtil.countYoy(dyje, CommonUtil.formatObjectToDouble(sjdQlrDyxxMap2.get("DYJE"))));
        dataMap.put("zgbdcjeTb", QuartzDateUtil.countYoy(dyje, CommonUtil.formatObjectToDouble(qnQlrDyxxMap2.get("DYJE"))));
    }

    /**
     * 房地产抵押信息
     * @param dataMap
     */
    private void handleFdcDyxx(Map dataMap, MonthQuery monthQuery) {
        // One getFdcDyxx query is run over three spans: cumulative from an empty start, the year
        // to quarterEnd, and the current quarter. Each result is read as SL, DYJE and DYMJ, and
        // the quarter also gets Tb and Hb for all three measures.
        String yearStartMonth = monthQuery.yearStartMonth;
        String lastYearMonth1 = monthQuery.lastYearMonth1;
        String lastYearMonth2 = monthQuery.lastYearMonth2;
        String quarterStart = monthQuery.quarterStart;
        String quarterEnd = monthQuery.quarterEnd;
        String lastQuarterMonth = monthQuery.lastQuarterMonth;

        //=========房地产抵押信息=======
        Map<String, Object> fdcdyxxMap = jobQuarterDyrzMapper.getFdcDyxx("", quarterEnd);
        // The cumulative figures: the count is stored as an int, the amount as a 万元 string and the
        // area as a 平方米 string.
        int fdcdysl = CommonUtil.formatObjectToInteger(fdcdyxxMap.get("SL"));
        double fdcdyje = CommonUtil.formatObjectToDouble(fdcdyxxMap.get("DYJE"));
        double fdcdymj = CommonUtil.formatObjectToDouble(fdcdyxxMap.get("DYMJ"));
        dataMap.put("fdcdysl", fdcdysl);
        dataMap.put("fdcdyje", String.format("%.2f", fdcdyje) + "万元");
        dataMap.put("fdcdymj", String.format("%.2f", fdcdymj) + "平方米");

        //本年度房地产抵押信息
        Map<String, Object> bndfdcdyxxMap = jobQuarterDyrzMapper.getFdcDyxx(yearStartMonth, quarterEnd);
        // Year figures from yearStartMonth to quarterEnd, with the same three keys prefixed bnd.
        int bndfdcdysl = CommonUtil.formatObjectToInteger(bndfdcdyxxMap.get("SL"));
        double bndfdcdyje = CommonUtil.formatObjectToDouble(bndfdcdyxxMap.get("DYJE"));
        double bndfdcdymj = CommonUtil.formatObjectToDouble(bndfdcdyxxMap.get("DYMJ"));
        dataMap.put("bndfdcdysl", bndfdcdysl);
        dataMap.put("bndfdcdyje", String.format("%.2f", bndfdcdyje) + "万元");
        dataMap.put("bndfdcdymj", String.format("%.2f", bndfdcdymj) + "平方米");

        //本季度房地产抵押信息
        Map<String, Object> bjdfdcdyxxMap = jobQuarterDyrzMapper.getFdcDyxx(quarterStart, quarterEnd);
        // Current-quarter figures. The two base queries below use lastQuarterMonth–quarterStart
        // and lastYearMonth1–lastYearMonth2.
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

        // Six ratios: count, amount and area, each against last year's quarter (Tb) and the
        // previous quarter (Hb).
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
        // Counts certificates (BDCQZS) and registration proofs (BDCDJZM) two ways: cumulative up
        // to quarterEnd, and for the year from yearStartMonth to nowMonth. It also writes the
        // year, the display month and the quarter label.
        String yearStartMonth = monthQuery.yearStartMonth;
        String nowMonth = monthQuery.nowMonth;
        String quarterEnd = monthQuery.quarterEnd;
        String lastMonthStr = monthQuery.lastMonthStr;
        String year = monthQuery.year;

        // These twenty counters must all start at 0. Rows only add to them, so an empty list
        // leaves every written count at 0.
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

        // The cumulative list uses an empty start. In both lists, "-01" is appended to each month
        // string to form the date bound.
        if (!CollectionUtils.isEmpty(ljBdcdjzsList)) {
            for (Map<String, Object>map : ljBdcdjzsList) {
                // The (String) cast needs QXDM to come back as text; any other type would throw
                // ClassCastException and end the job.
                String areacode = (String) map.get("QXDM");     //区县代码
                int bdcqzh = CommonUtil.formatObjectToInteger(map.get("BDCQZS"));
                int bdcdjzm = CommonUtil.formatObjectToInteger(map.get("BDCDJZM"));
                //截止到统计日统计的不动产数量
                bzBdcqzs += bdcqzh;
                // Every row adds to the overall totals, including rows whose code is blank or
                // matches none of the four.
                bzBdcqzm += bdcdjzm;
                //累计不动产信息
                if (StringUtils.isNotBlank(areacode)) {
                    // Area sums use +=, so several rows with the same code add up rather than
                    // replace each other.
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
            // The year list is processed the same way into the jn counters.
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
        // dqjd names the quarter from lastMonthStr. The contains tests on comma lists expect a
        // two-digit month: for example "09" matches "07,08,09" and gives 三. A value that matches
        // no list leaves dqjd empty.
        String dqjd = "";
        // The regex removes leading zeros but keeps a lone zero, so "09" becomes "9". This
        // unpadded form is what the report shows as lastMonthStr.
        String lastMonth = lastMonthStr.replaceFirst("^0+(?!$)", "");
        // "10,11,12" is tested first; no two-digit month from 01 to 09 occurs as a substring of
        // it, so the branches cannot overlap.
        if("10,11,12".contains(lastMonthStr)) {
            dqjd = "四";
        }else if("01,02,03".contains(lastMonthStr)){
            dqjd = "一";
        }else if("04,05,06".contains(lastMonthStr)){
            dqjd = "二";
        }else if("07,08,09".contains(lastMonthStr)){
            dqjd = "三";
        }
        // year is the value from QuartzDateUtil.getYearStr(1), computed in createJdgzbg.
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

    /**
     * 统计年度累计及季度登簿量、登簿日志量、同比环比及按登记类型的汇总，写入 dataMap
     */
    private void handleDbl(Map dataMap, MonthQuery monthQuery) {
        // Counts registrations (column dbl) and log entries (column dbrzl) by AREACODE, matching
        // sbj rows on QCQ_DBL_QHDM. Per-area dbl and dbrzl values are assigned rather than added,
        // so if one code appeared in two rows only the last value would remain, while the total
        // keeps both.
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
        // The year-to-date base from last year. Only dbl has a base; dbrzl is reported without
        // ratios.
        int qnljdbl = 0;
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
        // For the quarter, qn is last year's quarter (Tb) and sjd is the previous quarter (Hb).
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
        // bhz takes the last place in each type group and is added into every Total below.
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

        // Year to date runs from yearStartMonth to nowMonth. The lower-case column names dbl and
        // dbrzl, and the upper-case AREACODE, must match the mapper's result maps exactly.
        List<Map<String, Object>> dblList = jobQuarterMapper.getSumDblByDate(yearStartMonth + "-01", nowMonth + "-01");
        // The log text carries a fixed label; only the list that follows it reflects the actual
        // range.
        logger.info("1-10月累计登簿量：" + dblList);

        List<Map<String, Object>> dbrzlList = jobQuarterMapper.getSumDbrzlByDate(yearStartMonth + "-01", nowMonth + "-01");
        logger.info("1-10月累计登簿日志量：" + dbrzlList);

        // The base for the year-to-date Tb runs from lastYearStartMonth to lastYearMonth2.
        List<Map<String, Object>> lastYeaDdblList = jobQuarterMapper.getSumDblByDate(lastYearStartMonth + "-01", lastYearMonth2 + "-01");
        logger.info("去年1-10月累计登簿量：" + lastYeaDdblList);

        if (!CollectionUtils.isEmpty(dblList)) {
            for (Map<String, Object> map : dblList) {
                String areacode = (String) map.get("AREACODE");
                // The total uses +=, while the area variables below use =.
                int dbl = CommonUtil.formatObjectToInteger(map.get("dbl"));
                ljdbl += dbl;

                if (StringUtils.isNotBlank(areacode)) {
                    // QCQ_DBL_QHDM, not QCQ_QHDM: here the sbj figures come only from rows whose
                    // AREACODE carries the -1 suffix.
                    if (QCQ_DBL_QHDM.equals(areacode)) {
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

        // The log-entry list uses the same AREACODE routing; its values feed only the Dbrzl keys.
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
        // Last year's year-to-date rows fill the qn bases that the Tb calls below use.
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
        // Year-to-date Tb for the total and for each area. No Hb is computed for the year figures.
        ljdbltb = QuartzDateUtil.countYoy(ljdbl, qnljdbl);
        sbjLjdbltb = QuartzDateUtil.countYoy(sbjLjdbl, sbjQnljdbl);
        gyxLjdbltb = QuartzDateUtil.countYoy(gyxLjdbl, gyxQnljdbl);
        mcxLjdbltb = QuartzDateUtil.countYoy(mcxLjdbl, mcxQnljdbl);
        lxxLjdbltb = QuartzDateUtil.countYoy(lxxLjdbl, lxxQnljdbl);

        // Quarter lists: the current quarter for dbl and dbrzl, last year's quarter and the
        // previous quarter for dbl only.
        List<Map<String, Object>> jddblList = jobQuarterMapper.getSumDblByDate(quarterStart + "-01", quarterEnd + "-01");

        List<Map<String, Object>> jddbrzlList = jobQuarterMapper.getSumDbrzlByDate(quarterStart + "-01", quarterEnd + "-01");

        List<Map<String, Object>> lastYeaJdDdblList = jobQuarterMapper.getSumDblByDate(lastYearMonth1 + "-01", lastYearMonth2 + "-01");

        List<Map<String, Object>> lastJdDdblList = jobQuarterMapper.getSumDblByDate(lastQuarterMonth + "-01", quarterStart + "-01");

        // The quarter dbl rows are routed exactly like the year rows, into the jd variables.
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

        // Quarter Tb for the total and for each area; example: a current quarter of 300 against a
        // last-year base of 250 passes (300, 250).
        jdljdbltb = QuartzDateUtil.countYoy(jdljdbl, qnjdljdbl);
        sbjjdLjdbltb = QuartzDateUtil.countYoy(sbjjdLjdbl, sbjQnjdljdbl);
        gyxjdLjdbltb = QuartzDateUtil.countYoy(gyxjdLjdbl, gyxQnjdljdbl);
        mcxjdLjdbltb = QuartzDateUtil.countYoy(mcxjdLjdbl, mcxQnjdljdbl);
        lxxjdLjdbltb = QuartzDateUtil.countYoy(lxxjdLjdbl, lxxQnjdljdbl);
        // Quarter Hb uses the previous-quarter sums, lastQuarterMonth to quarterStart.
        jdljdblhb = QuartzDateUtil.countYoy(jdljdbl, sjdljdbl);
        sbjjdLjdblhb = QuartzDateUtil.countYoy(sbjjdLjdbl, sbjsjdLjdbl);
        gyxjdLjdblhb = QuartzDateUtil.countYoy(gyxjdLjdbl, gyxsjdLjdbl);
        mcxjdLjdblhb = QuartzDateUtil.countYoy(mcxjdLjdbl, mcxsjdLjdbl);
        lxxjdLjdblhb = QuartzDateUtil.countYoy(lxxjdLjdbl, lxxsjdLjdbl);

        // The log rows for the quarter are read again, this time for the per-type columns scdj
        // through bhz.
        List<Map<String, Object>> djlxList = jobQuarterMapper.getSumDbrzlByDate(quarterStart + "-01", quarterEnd + "-01");
        //按地区及登记类型汇总本季度数量
        if (!CollectionUtils.isEmpty(djlxList)) {
            for (Map<String, Object> map : djlxList) {
                String areacode = (String) map.get("AREACODE");

                // Nine lower-case type columns per row; the names must match the mapper's aliases
                // exactly.
                int scdj = CommonUtil.formatObjectToInteger(map.get("scdj"));
                int bgdj = CommonUtil.formatObjectToInteger(map.get("bgdj"));
                int zydj = CommonUtil.formatObjectToInteger(map.get("zydj"));
                int zxdj = CommonUtil.formatObjectToInteger(map.get("zxdj"));
                int ygdj = CommonUtil.formatObjectToInteger(map.get("ygdj"));
                int gzdj = CommonUtil.formatObjectToInteger(map.get("gzdj"));
                int cfdj = CommonUtil.formatObjectToInteger(map.get("cfdj"));
                int yydj = CommonUtil.formatObjectToInteger(map.get("yydj"));
                int bhz = CommonUtil.formatObjectToInteger(map.get("bhz"));

                // Per-type sums use += for both the totals and the areas, so repeated AREACODE
                // rows add up here, unlike the dbl assignments above.
                bzScdj = bzScdj + scdj;
                bzBgdj = bzBgdj + bgdj;
                bzZydj = bzZydj + zydj;
                bzZxdj = bzZxdj + zxdj;
                bzYgdj = bzYgdj + ygdj;
                bzGzdj = bzGzdj + gzdj;
                bzCfdj = bzCfdj + cfdj;
                bzYydj = bzYydj + yydj;
                bzBhz = bzBhz + bhz;

                if (StringUtils.isNotBlank(areacode)) {
                    // Again QCQ_DBL_QHDM routes the sbj share of the type counts.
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
        // Each Total is the sum of its nine type counts; example: scdj 10, zydj 20 and all others
        // 0 give bzTotal 30.
        bzTotal = bzScdj + bzBgdj + bzZydj + bzZxdj + bzYgdj + bzGzdj + bzCfdj + bzYydj + bzBhz;
        sbjTotal = sbjScdj + sbjBgdj + sbjZydj + sbjZxdj + sbjYgdjsl + sbjGzdj + sbjCfdj + sbjYydj + sbjBhz;
        gyxTotal = gyxScdj + gyxBgdj + gyxZydj + gyxZxdj + gyxYgdjsl + gyxGzdj + gyxCfdj + gyxYydj + gyxBhz;
        mcxTotal = mcxScdj + mcxBgdj + mcxZydj + mcxZxdj + mcxYgdjsl + mcxGzdj + mcxCfdj + mcxYydj + mcxBhz;
        lxxTotal = lxxScdj + lxxBgdj + lxxZydj + lxxZxdj + lxxYgdjsl + lxxGzdj + lxxCfdj + lxxYydj + lxxBhz;
        // The dbl counts are stored as ints and the ratios as the strings countYoy returned.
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
        // The all-area type counts; the sbj block uses the key sbjYgdjsl where the total uses
        // bzYgdj.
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


    private void handleYwPjbjsc(Map dataMap, MonthQuery monthQuery) {
        // Computes, for each registration type code, an average processing time and an overrun
        // rate, once for the year to nowMonth and once for the current quarter. A type without a
        // row keeps 0.0 and "0%".
        String yearStartMonth = monthQuery.yearStartMonth;
        String nowMonth = monthQuery.nowMonth;
        String quarterStart = monthQuery.quarterStart;
        String quarterEnd = monthQuery.quarterEnd;

        double scdjPjblsc = 0.0;
        //超时率
        String scdjCxl = "0%";
        // Every rate starts at the literal "0%", the same text that is used when a row has num2 0.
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

        // bhz pools two codes, so it has running sums (bhzBjl, bhzCql and bhzsc) in place of a
        // single row value.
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

        // Both lists come from the same query with different bounds; the second uses quarterStart
        // to quarterEnd.
        List<Map<String, Object>> pjbjscList = jobQuarterMapper.getSumYwPjblscByDate(yearStartMonth + "-01", nowMonth + "-01");
        List<Map<String, Object>> jdpjbjscList = jobQuarterMapper.getSumYwPjblscByDate(quarterStart + "-01", quarterEnd + "-01");

        if (!CollectionUtils.isEmpty(pjbjscList)) {
            for (Map<String, Object> map : pjbjscList) {
                String djlx = (String) map.get("DM");
                // toString on a missing NUM1, NUM2 or SC value throws NullPointerException, and a
                // non-numeric value throws NumberFormatException; either one ends the report run.
                int num1 = Integer.parseInt(map.get("NUM1").toString());
                int num2 = Integer.parseInt(map.get("NUM2").toString());
                int blsx = Integer.parseInt(map.get("BLSX").toString());
                double sc = Double.parseDouble(map.get("SC").toString());
                // A negative total duration is clamped to 0 before averaging, so it cannot pull an
                // average below zero.
                if (sc < 0) {
                    sc = 0;
                }
                String overrunRate = "0%";
                double pjbjsc = 0;
                // When num2 is 0, the rate stays "0%" and the average stays 0, with no division.
                // countOverrunRate receives num2 first and num1 second. Example of the average: sc
                // 25 over num2 4 is 6.25, which "%.1f" formats as "6.3" and parseDouble reads back
                // as 6.3.
                if (num2 > 0) {
                    //超时率
                    overrunRate = QuartzDateUtil.countOverrunRate(num2, num1);
                    //平均办结时长
                    pjbjsc = Double.parseDouble(String.format("%.1f",sc/num2));
                }

                // Each single type keeps the values from the last row with its code. Codes outside
                // the list, and blank codes, are ignored.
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
                        // Codes 901 and 902 are pooled. Their durations and counts are summed
                        // first, and the rate and average are computed once after the loop.
                        // Example: 10 over 2 and 20 over 3 give 30 over 5, an average of 6.0, not
                        // the mean of 5.0 and 6.67.
                        bhzsc += sc;
                        bhzBjl += num2;
                        bhzCql += num1;
                    }
                }
            }
            // The pooled rate and average are computed only when the pooled num2 sum is positive;
            // otherwise "0%" and 0.0 remain.
            if (bhzBjl > 0) {
                bhzCxl = QuartzDateUtil.countOverrunRate(bhzBjl, bhzCql);
                bhzPjblsc = Double.parseDouble(String.format("%.1f",bhzsc/bhzBjl));
            }
        }

        // The same logic for the quarter list, writing into the jd-prefixed variables and pooling
        // jdbhz the same way.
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

        // The averages are stored as doubles and the rates as strings; the year keys have no
        // prefix and the quarter keys below start with jd.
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
     * into 16 keys. A mapper failure is logged and rethrown, so no figures are written for a
     * failed lookup. Parsing errors below sit outside the try and propagate, and dataMap then
     * receives none of these keys.
     */
    private void handleBdcdjcxcs(Map dataMap, MonthQuery monthQuery) {
        // cxzl sums every value in every area. hlwcxl, zzjcxl and xxcxl sum only the three named
        // channels, so a value under any other channel name raises cxzl alone.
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

        // Maps region code to JSON text for that region.
        Map<String, String> results = new HashMap<>();
        try {
            // Each row pairs DM, the region code, with WDZ, the JSON text. Rows with blank WDZ are
            // skipped, and a repeated DM keeps the value from its last row.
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
            throw new RuntimeException(e);
        }
        // Logged after the try, once the query has returned.
        logger.info("查询量趋势接口响应汇总：" + JSON.toJSONString(results));

        // A region with no entry yields null text; JSON.parseArray returns null for it, and the
        // isEmpty check below then skips that region, leaving its keys at 0.
        if (!CollectionUtils.isEmpty(results)) {
            String sbjData = results.get(QCQ_QHDM);
            String gyxData = results.get(GYX_QHDM);
            String mcxData = results.get(MCX_QHDM);
            String lxxData = results.get(LXX_QHDM);

            // Expected shape: an array of objects, each with a name and a data array of objects
            // holding a value. Example: [{name: 互联网+, data: [{value: 3}, {value: 4}]}] adds 7 to
            // cxzl, hlwcxl and sbjhlwcxl.
            List<Map> sbjMaps = JSON.parseArray(sbjData, Map.class);
            if (!CollectionUtils.isEmpty(sbjMaps)) {
                for (Map map : sbjMaps) {
                    String name = CommonUtil.formatEmptyValue(map.get("name"));
                    // data is serialised and parsed again, so whatever fastjson type it arrived
                    // as, it is handled as a List of Map.
                    List<Map> datas = JSON.parseArray(JSON.toJSONString(map.get("data")), Map.class);
                    for (int j = 0; j < datas.size(); j++) {
                        Map data = datas.get(j);
                        // Integer.parseInt accepts only whole numbers, so a value written as 3.0
                        // fails at this point.
                        int value = Integer.parseInt(CommonUtil.formatEmptyValue(data.get("value")));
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

            // The gyx, mcx and lxx blocks repeat the sbj block, adding into the same three channel
            // totals and into their own area keys.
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

            // The mcx region's JSON.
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

            // The lxx region's JSON, the last one to be summed.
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

        // Every key is written even when results was empty; in that case all values are 0.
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

    //部门共享情况
    private void handleBmgxcs(Map dataMap, MonthQuery monthQuery) {
        // "3" and the empty code are passed as the second and third arguments, as in
        // handleBdcdjcxcs; only the indicator name differs here: 信息共享情况.
        String bdczlx = "3";
        String qhdm = "";

        //初始化
        int mz =0;//民政
        // Seven department totals plus seven values per area; all start at 0, so a missing
        // department writes 0.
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
        // The same DM-to-WDZ collection as the query handler. A mapper exception is logged and
        // rethrown, which ends the report run.
        try {
            List<Map<String, String>> list = bzYshjMapper.getBzJgsjtjFromDJkBuQhdm("信息共享情况",bdczlx,qhdm);
            for (Map<String, String> map : list) {
                String dm = map.get("DM");
                String resultStr = map.get("WDZ");
                if(StringUtils.isNotBlank(resultStr)){
                    results.put(dm,resultStr);
                }
            }
        } catch (Exception e) {
            logger.error(e.getMessage(),e);
            throw new RuntimeException(e);
        }

        // Logged only after a successful query, since a failure has already left the method.
        logger.info("部门共享情况接口响应汇总："+JSON.toJSONString(results));
        //分别对各部门进行数据汇总
        if(!CollectionUtils.isEmpty(results)) {
            // Only the four known codes are read from results; entries for any other region are
            // ignored.
            String sbjData = results.get(QCQ_QHDM);
            String gyxData = results.get(GYX_QHDM);
            String mcxData = results.get(MCX_QHDM);
            String lxxData = results.get(LXX_QHDM);
            // Here each array element carries a name and a value directly, with no nested data
            // array. A name outside the seven listed is ignored.
            List<Map> sbjMaps = JSON.parseArray(sbjData, Map.class);
            if(!CollectionUtils.isEmpty(sbjMaps)){
                for (int i = 0;i < sbjMaps.size(); i++){
                    Map map = sbjMaps.get(i);
                    String name = CommonUtil.formatEmptyValue(map.get("name"));
                    // A blank or non-numeric value throws NumberFormatException here, outside the
                    // try, and the method writes none of its keys.
                    int value = Integer.parseInt(CommonUtil.formatEmptyValue(map.get("value")));
                    // Department totals add across areas, but the area keys are assigned; a name
                    // repeated within one area's array keeps only its last value there, while the
                    // total counts both.
                    if("民政".equals(name)){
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
                        // The match text here is 税务局, and the result goes to the keys ending in
                        // sw.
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
            // The gyx array, matched with the same seven names.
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

        // All 35 keys are written every time; when no data arrived, each one is 0.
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
        // Sums the spfkclmj column of two lists up to quarterEnd: getSpfydjmj into the spfkcl keys
        // and getSpfdjmj into the zj-prefixed keys, overall and per area. The values are stored as
        // raw doubles with no unit.
        String quarterEnd = monthQuery.quarterEnd;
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
        // Appends "-01" to quarterEnd to form the date argument. There is no try here, so a
        // mapper exception propagates to the caller.
        List<Map<String, Object>> spfkclList = jobQuarterMapper.getSpfydjmj("",quarterEnd+"-01");
        // Both lists start from an empty date, so they are totals up to the end bound.
        List<Map<String, Object>> zjspfkclList = jobQuarterMapper.getSpfdjmj("",quarterEnd+"-01");
        // Each row adds to the overall sum first, and to an area sum only when QXDM matches one of
        // the codes exactly.
        if(!CollectionUtils.isEmpty(spfkclList)){
            for (Map<String, Object> map : spfkclList) {
                String areacode = (String)map.get("QXDM");
                double spfkclmj = CommonUtil.formatObjectToDouble(map.get("spfkclmj"));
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
        // The second list is read through the same column name, spfkclmj, so both mapper queries
        // must expose their area value under it.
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
        // Ten double values, five from each list.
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

    private void handleXzczzzyddj(Map dataMap, MonthQuery monthQuery) {
        // From getXzczzzyddj rows (a count spfzzdjts and an area spfkclmj, by QXDM), builds
        // figures from the year start to quarterEnd and for the current quarter. Each has a Tb
        // against the same span last year and an Hb against the previous quarter.
        String yearStartMonth = monthQuery.yearStartMonth;

        String lastYearStartMonth = monthQuery.lastYearStartMonth;
        String lastYearMonth1 = monthQuery.lastYearMonth1;
        String lastYearMonth2 = monthQuery.lastYearMonth2;

        String quarterStart = monthQuery.quarterStart;
        String quarterEnd = monthQuery.quarterEnd;
        String lastQuarterMonth = monthQuery.lastQuarterMonth;

        /**
         * 现状存量住宅   1.存量住宅套数 2.存量住宅面积
         */
        int czzzts = 0;
        // For each scope there are current, tq (last-year) and sq (previous-quarter) sums, and
        // four ratio strings: count and area for Tb and for Hb.
        double czzzmj = 0;
        int tqCzzzts = 0;
        double tqCzzzmj = 0;
        int sqCzzzts = 0;
        double sqCzzzmj = 0;
        String czzztstb = "";
        String czzzmjtb = "";
        String czzztshb = "";
        String czzzmjhb = "";
        int sbjCzzzts = 0;
        double sbjCzzzmj = 0;
        int sbjtqCzzzts = 0;
        double sbjtqCzzzmj = 0;
        int sbjsqCzzzts = 0;
        double sbjsqCzzzmj = 0;
        String sbjCzzztstb = "";
        String sbjCzzzmjtb = "";
        String sbjCzzztshb = "";
        String sbjCzzzmjhb = "";
        int gyxCzzzts = 0;
        double gyxCzzzmj = 0;
        int gyxtqCzzzts = 0;
        double gyxtqCzzzmj = 0;
        int gyxsqCzzzts = 0;
        double gyxsqCzzzmj = 0;
        String gyxCzzztstb = "";
        String gyxCzzzmjtb = "";
        String gyxCzzztshb = "";
        String gyxCzzzmjhb = "";
        int mcxCzzzts = 0;
        double mcxCzzzmj = 0;
        int mcxtqCzzzts = 0;
        double mcxtqCzzzmj = 0;
        int mcxsqCzzzts = 0;
        double mcxsqCzzzmj = 0;
        String mcxCzzztstb = "";
        String mcxCzzzmjtb = "";
        String mcxCzzztshb = "";
        String mcxCzzzmjhb = "";
        int lxxCzzzts = 0;
        double lxxCzzzmj = 0;
        int lxxtqCzzzts = 0;
        double lxxtqCzzzmj = 0;
        int lxxsqCzzzts = 0;
        double lxxsqCzzzmj = 0;
        String lxxCzzztstb = "";
        String lxxCzzzmjtb = "";
        String lxxCzzztshb = "";
        String lxxCzzzmjhb = "";
        int jdczzzts = 0;
        double jdczzzmj = 0;
        int jdtqCzzzts = 0;
        double jdtqCzzzmj = 0;
        int jdsqCzzzts = 0;
        double jdsqCzzzmj = 0;
        String jdczzztstb = "";
        String jdczzzmjtb = "";
        String jdczzztshb = "";
        String jdczzzmjhb = "";
        int jdsbjCzzzts = 0;
        double jdsbjCzzzmj = 0;
        int jdsbjtqCzzzts = 0;
        double jdsbjtqCzzzmj = 0;
        int jdsbjsqCzzzts = 0;
        double jdsbjsqCzzzmj = 0;
        String jdsbjCzzztstb = "";
        String jdsbjCzzzmjtb = "";
        String jdsbjCzzztshb = "";
        String jdsbjCzzzmjhb = "";
        int jdgyxCzzzts = 0;
        double jdgyxCzzzmj = 0;
        int jdgyxtqCzzzts = 0;
        double jdgyxtqCzzzmj = 0;
        int jdgyxsqCzzzts = 0;
        double jdgyxsqCzzzmj = 0;
        String jdgyxCzzztstb = "";
        String jdgyxCzzzmjtb = "";
        String jdgyxCzzztshb = "";
        String jdgyxCzzzmjhb = "";
        int jdmcxCzzzts = 0;
        double jdmcxCzzzmj = 0;
        int jdmcxtqCzzzts = 0;
        double jdmcxtqCzzzmj = 0;
        int jdmcxsqCzzzts = 0;
        double jdmcxsqCzzzmj = 0;
        String jdmcxCzzztstb = "";
        String jdmcxCzzzmjtb = "";
        String jdmcxCzzztshb = "";
        String jdmcxCzzzmjhb = "";
        int jdlxxCzzzts = 0;
        double jdlxxCzzzmj = 0;
        int jdlxxtqCzzzts = 0;
        double jdlxxtqCzzzmj = 0;
        int jdlxxsqCzzzts = 0;
        double jdlxxsqCzzzmj = 0;
        String jdlxxCzzztstb = "";
        String jdlxxCzzzmjtb = "";
        String jdlxxCzzztshb = "";
        String jdlxxCzzzmjhb = "";

        // The year block runs from yearStartMonth to quarterEnd.
        List<Map<String, Object>> spfdjzlList = jobQuarterMapper.getXzczzzyddj(yearStartMonth + "-01", quarterEnd + "-01");
        // The Tb base for the year block runs from lastYearStartMonth to lastYearMonth2.
        List<Map<String, Object>> tqspfdjzlList = jobQuarterMapper.getXzczzzyddj(lastYearStartMonth + "-01", lastYearMonth2 + "-01");
        // The Hb base for the year block is the previous quarter, lastQuarterMonth to
        // quarterStart, the same span the quarter block uses as its Hb base.
        List<Map<String, Object>> sqspfdjzlList = jobQuarterMapper.getXzczzzyddj(lastQuarterMonth + "-01", quarterStart + "-01");

        // All three lists are summed the same way: overall first, then the matching area, with +=
        // throughout.
        if (!CollectionUtils.isEmpty(spfdjzlList)) {
            for (Map<String, Object> map : spfdjzlList) {
                String areacode = (String) map.get("QXDM");
                double spfkclmj = CommonUtil.formatObjectToDouble(map.get("spfkclmj"));
                int spfzzdjts = CommonUtil.formatObjectToInteger(map.get("spfzzdjts"));
                czzzts += spfzzdjts;
                czzzmj += spfkclmj;
                if (StringUtils.isNotBlank(areacode)) {
                    if (QCQ_QHDM.equals(areacode)) {
                        sbjCzzzts += spfzzdjts;
                        sbjCzzzmj += spfkclmj;
                    } else if (GYX_QHDM.equals(areacode)) {
                        gyxCzzzts += spfzzdjts;
                        gyxCzzzmj += spfkclmj;
                    } else if (MCX_QHDM.equals(areacode)) {
                        mcxCzzzts += spfzzdjts;
                        mcxCzzzmj += spfkclmj;
                    } else if (LXX_QHDM.equals(areacode)) {
                        lxxCzzzts += spfzzdjts;
                        lxxCzzzmj += spfkclmj;
                    }
                }
            }
        }

        if (!CollectionUtils.isEmpty(tqspfdjzlList)) {
            for (Map<String, Object> map : tqspfdjzlList) {
                String areacode = (String) map.get("QXDM");
                double spfkclmj = CommonUtil.formatObjectToDouble(map.get("spfkclmj"));
                int spfzzdjts = CommonUtil.formatObjectToInteger(map.get("spfzzdjts"));
                tqCzzzts += spfzzdjts;
                tqCzzzmj += spfkclmj;
                if (StringUtils.isNotBlank(areacode)) {
                    if (QCQ_QHDM.equals(areacode)) {
                        sbjtqCzzzts += spfzzdjts;
                        sbjtqCzzzmj += spfkclmj;
                    } else if (GYX_QHDM.equals(areacode)) {
                        gyxtqCzzzts += spfzzdjts;
                        gyxtqCzzzmj += spfkclmj;
                    } else if (MCX_QHDM.equals(areacode)) {
                        mcxtqCzzzts += spfzzdjts;
                        mcxtqCzzzmj += spfkclmj;
                    } else if (LXX_QHDM.equals(areacode)) {
                        lxxtqCzzzts += spfzzdjts;
                        lxxtqCzzzmj += spfkclmj;
                    }
                }
            }
        }

        if (!CollectionUtils.isEmpty(sqspfdjzlList)) {
            for (Map<String, Object> map : sqspfdjzlList) {
                String areacode = (String) map.get("QXDM");
                double spfkclmj = CommonUtil.formatObjectToDouble(map.get("spfkclmj"));
                int spfzzdjts = CommonUtil.formatObjectToInteger(map.get("spfzzdjts"));
                sqCzzzts += spfzzdjts;
                sqCzzzmj += spfkclmj;
                if (StringUtils.isNotBlank(areacode)) {
                    if (QCQ_QHDM.equals(areacode)) {
                        sbjsqCzzzts += spfzzdjts;
                        sbjsqCzzzmj += spfkclmj;
                    } else if (GYX_QHDM.equals(areacode)) {
                        gyxsqCzzzts += spfzzdjts;
                        gyxsqCzzzmj += spfkclmj;
                    } else if (MCX_QHDM.equals(areacode)) {
                        mcxsqCzzzts += spfzzdjts;
                        mcxsqCzzzmj += spfkclmj;
                    } else if (LXX_QHDM.equals(areacode)) {
                        lxxsqCzzzts += spfzzdjts;
                        lxxsqCzzzmj += spfkclmj;
                    }
                }
            }
        }
        // countYoy receives the current value first and the base second. Counts and areas are
        // passed as their unformatted sums.
        czzztstb = QuartzDateUtil.countYoy(czzzts, tqCzzzts);//同比百分比
        czzzmjtb = QuartzDateUtil.countYoy(czzzmj, tqCzzzmj);//同比百分比
        // The Hb lines compare with the sq sums from the previous-quarter list.
        czzztshb = QuartzDateUtil.countYoy(czzzts, sqCzzzts);//环比百分比
        czzzmjhb = QuartzDateUtil.countYoy(czzzmj, sqCzzzmj);//环比百分比
        sbjCzzztstb = QuartzDateUtil.countYoy(sbjCzzzts, sbjtqCzzzts);//同比百分比
        sbjCzzzmjtb = QuartzDateUtil.countYoy(sbjCzzzmj, sbjtqCzzzmj);//同比百分比
        sbjCzzztshb = QuartzDateUtil.countYoy(sbjCzzzts, sbjsqCzzzts);//环比百分比
        sbjCzzzmjhb = QuartzDateUtil.countYoy(sbjCzzzmj, sbjsqCzzzmj);//环比百分比
        gyxCzzztstb = QuartzDateUtil.countYoy(gyxCzzzts, gyxtqCzzzts);//同比百分比
        gyxCzzzmjtb = QuartzDateUtil.countYoy(gyxCzzzmj, gyxtqCzzzmj);//同比百分比
        gyxCzzztshb = QuartzDateUtil.countYoy(gyxCzzzts, gyxsqCzzzts);//环比百分比
        gyxCzzzmjhb = QuartzDateUtil.countYoy(gyxCzzzmj, gyxsqCzzzmj);//环比百分比
        mcxCzzztstb = QuartzDateUtil.countYoy(mcxCzzzts, mcxtqCzzzts);//同比百分比
        mcxCzzzmjtb = QuartzDateUtil.countYoy(mcxCzzzmj, mcxtqCzzzmj);//同比百分比
        mcxCzzztshb = QuartzDateUtil.countYoy(mcxCzzzts, mcxsqCzzzts);//环比百分比
        mcxCzzzmjhb = QuartzDateUtil.countYoy(mcxCzzzmj, mcxsqCzzzmj);//环比百分比
        lxxCzzztstb = QuartzDateUtil.countYoy(lxxCzzzts, lxxtqCzzzts);//同比百分比
        lxxCzzzmjtb = QuartzDateUtil.countYoy(lxxCzzzmj, lxxtqCzzzmj);//同比百分比
        lxxCzzztshb = QuartzDateUtil.countYoy(lxxCzzzts, lxxsqCzzzts);//环比百分比
        lxxCzzzmjhb = QuartzDateUtil.countYoy(lxxCzzzmj, lxxsqCzzzmj);//环比百分比

        // The quarter block runs from quarterStart to quarterEnd, with Tb base
        // lastYearMonth1–lastYearMonth2 and Hb base lastQuarterMonth–quarterStart.
        List<Map<String, Object>> jdspfdjzlList = jobQuarterMapper.getXzczzzyddj(quarterStart + "-01", quarterEnd + "-01");
        List<Map<String, Object>> jdtqspfdjzlList = jobQuarterMapper.getXzczzzyddj(lastYearMonth1 + "-01", lastYearMonth2 + "-01");
        List<Map<String, Object>> jdsqspfdjzlList = jobQuarterMapper.getXzczzzyddj(lastQuarterMonth + "-01", quarterStart + "-01");

        if (!CollectionUtils.isEmpty(jdspfdjzlList)) {
            for (Map<String, Object> map : jdspfdjzlList) {
                String areacode = (String) map.get("QXDM");
                double spfkclmj = CommonUtil.formatObjectToDouble(map.get("spfkclmj"));
                int spfzzdjts = CommonUtil.formatObjectToInteger(map.get("spfzzdjts"));
                jdczzzts += spfzzdjts;
                jdczzzmj += spfkclmj;
                if (StringUtils.isNotBlank(areacode)) {
                    if (QCQ_QHDM.equals(areacode)) {
                        jdsbjCzzzts += spfzzdjts;
                        jdsbjCzzzmj += spfkclmj;
                    } else if (GYX_QHDM.equals(areacode)) {
                        jdgyxCzzzts += spfzzdjts;
                        jdgyxCzzzmj += spfkclmj;
                    } else if (MCX_QHDM.equals(areacode)) {
                        jdmcxCzzzts += spfzzdjts;
                        jdmcxCzzzmj += spfkclmj;
                    } else if (LXX_QHDM.equals(areacode)) {
                        jdlxxCzzzts += spfzzdjts;
                        jdlxxCzzzmj += spfkclmj;
                    }
                }
            }
        }

        if (!CollectionUtils.isEmpty(jdtqspfdjzlList)) {
            for (Map<String, Object> map : jdtqspfdjzlList) {
                String areacode = (String) map.get("QXDM");
                double spfkclmj = CommonUtil.formatObjectToDouble(map.get("spfkclmj"));
                int spfzzdjts = CommonUtil.formatObjectToInteger(map.get("spfzzdjts"));
                jdtqCzzzts += spfzzdjts;
                jdtqCzzzmj += spfkclmj;
                if (StringUtils.isNotBlank(areacode)) {
                    if (QCQ_QHDM.equals(areacode)) {
                        jdsbjtqCzzzts += spfzzdjts;
                        jdsbjtqCzzzmj += spfkclmj;
                    } else if (GYX_QHDM.equals(areacode)) {
                        jdgyxtqCzzzts += spfzzdjts;
                        jdgyxtqCzzzmj += spfkclmj;
                    } else if (MCX_QHDM.equals(areacode)) {
                        jdmcxtqCzzzts += spfzzdjts;
                        jdmcxtqCzzzmj += spfkclmj;
                    } else if (LXX_QHDM.equals(areacode)) {
                        jdlxxtqCzzzts += spfzzdjts;
                        jdlxxtqCzzzmj += spfkclmj;
                    }
                }
            }
        }

        if (!CollectionUtils.isEmpty(jdsqspfdjzlList)) {
            for (Map<String, Object> map : jdsqspfdjzlList) {
                String areacode = (String) map.get("QXDM");
                double spfkclmj = CommonUtil.formatObjectToDouble(map.get("spfkclmj"));
                int spfzzdjts = CommonUtil.formatObjectToInteger(map.get("spfzzdjts"));
                jdsqCzzzts += spfzzdjts;
                jdsqCzzzmj += spfkclmj;
                if (StringUtils.isNotBlank(areacode)) {
                    if (QCQ_QHDM.equals(areacode)) {
                        jdsbjsqCzzzts += spfzzdjts;
                        jdsbjsqCzzzmj += spfkclmj;
                    } else if (GYX_QHDM.equals(areacode)) {
                        jdgyxsqCzzzts += spfzzdjts;
                        jdgyxsqCzzzmj += spfkclmj;
                    } else if (MCX_QHDM.equals(areacode)) {
                        jdmcxsqCzzzts += spfzzdjts;
                        jdmcxsqCzzzmj += spfkclmj;
                    } else if (LXX_QHDM.equals(areacode)) {
                        jdlxxsqCzzzts += spfzzdjts;
                        jdlxxsqCzzzmj += spfkclmj;
                    }
                }
            }
        }
        // The quarter ratios use the jd sums and follow the same argument order as the year
        // ratios.
        jdczzztstb = QuartzDateUtil.countYoy(jdczzzts, jdtqCzzzts);//同比百分比
        jdczzzmjtb = QuartzDateUtil.countYoy(jdczzzmj, jdtqCzzzmj);//同比百分比
        jdczzztshb = QuartzDateUtil.countYoy(jdczzzts, jdsqCzzzts);//环比百分比
        jdczzzmjhb = QuartzDateUtil.countYoy(jdczzzmj, jdsqCzzzmj);//环比百分比
        jdsbjCzzztstb = QuartzDateUtil.countYoy(jdsbjCzzzts, jdsbjtqCzzzts);//同比百分比
        jdsbjCzzzmjtb = QuartzDateUtil.countYoy(jdsbjCzzzmj, jdsbjtqCzzzmj);//同比百分比
        jdsbjCzzztshb = QuartzDateUtil.countYoy(jdsbjCzzzts, jdsbjsqCzzzts);//环比百分比
        jdsbjCzzzmjhb = QuartzDateUtil.countYoy(jdsbjCzzzmj, jdsbjsqCzzzmj);//环比百分比
        jdgyxCzzztstb = QuartzDateUtil.countYoy(jdgyxCzzzts, jdgyxtqCzzzts);//同比百分比
        jdgyxCzzzmjtb = QuartzDateUtil.countYoy(jdgyxCzzzmj, jdgyxtqCzzzmj);//同比百分比
        jdgyxCzzztshb = QuartzDateUtil.countYoy(jdgyxCzzzts, jdgyxsqCzzzts);//环比百分比
        jdgyxCzzzmjhb = QuartzDateUtil.countYoy(jdgyxCzzzmj, jdgyxsqCzzzmj);//环比百分比
        jdmcxCzzztstb = QuartzDateUtil.countYoy(jdmcxCzzzts, jdmcxtqCzzzts);//同比百分比
        jdmcxCzzzmjtb = QuartzDateUtil.countYoy(jdmcxCzzzmj, jdmcxtqCzzzmj);//同比百分比
        jdmcxCzzztshb = QuartzDateUtil.countYoy(jdmcxCzzzts, jdmcxsqCzzzts);//环比百分比
        jdmcxCzzzmjhb = QuartzDateUtil.countYoy(jdmcxCzzzmj, jdmcxsqCzzzmj);//环比百分比
        jdlxxCzzztstb = QuartzDateUtil.countYoy(jdlxxCzzzts, jdlxxtqCzzzts);//同比百分比
        jdlxxCzzzmjtb = QuartzDateUtil.countYoy(jdlxxCzzzmj, jdlxxtqCzzzmj);//同比百分比
        jdlxxCzzztshb = QuartzDateUtil.countYoy(jdlxxCzzzts, jdlxxsqCzzzts);//环比百分比
        jdlxxCzzzmjhb = QuartzDateUtil.countYoy(jdlxxCzzzmj, jdlxxsqCzzzmj);//环比百分比

        /**
         * 现状存量住宅总计
         */
        dataMap.put("czzzts", czzzts);
        // Only the current area becomes a 平方米 string; the base counts and areas stay numbers.
        dataMap.put("czzzmj", String.format("%.2f", czzzmj) + "平方米");
        // The tq and sq sums are stored too, so the template can show the base values next to the
        // ratios.
        dataMap.put("tqCzzzts", tqCzzzts);
        dataMap.put("tqCzzzmj", tqCzzzmj);
        dataMap.put("sqCzzzts", sqCzzzts);
        dataMap.put("sqCzzzmj", sqCzzzmj);
        dataMap.put("czzztstb", czzztstb);
        dataMap.put("czzzmjtb", czzzmjtb);
        dataMap.put("czzztshb", czzztshb);
        dataMap.put("czzzmjhb", czzzmjhb);

        dataMap.put("sbjCzzzts", sbjCzzzts);
        dataMap.put("sbjCzzzmj", String.format("%.2f", sbjCzzzmj) + "平方米");
        dataMap.put("sbjtqCzzzts", sbjtqCzzzts);
        dataMap.put("sbjtqCzzzmj", sbjtqCzzzmj);
        dataMap.put("sbjsqCzzzts", sbjsqCzzzts);
        dataMap.put("sbjsqCzzzmj", sbjsqCzzzmj);
        dataMap.put("sbjCzzztstb", sbjCzzztstb);
        dataMap.put("sbjCzzzmjtb", sbjCzzzmjtb);
        dataMap.put("sbjCzzztshb", sbjCzzztshb);
        dataMap.put("sbjCzzzmjhb", sbjCzzzmjhb);

        dataMap.put("gyxCzzzts", gyxCzzzts);
        dataMap.put("gyxCzzzmj", String.format("%.2f", gyxCzzzmj) + "平方米");
        dataMap.put("gyxtqCzzzts", gyxtqCzzzts);
        dataMap.put("gyxtqCzzzmj", gyxtqCzzzmj);
        dataMap.put("gyxsqCzzzts", gyxsqCzzzts);
        dataMap.put("gyxsqCzzzmj", gyxsqCzzzmj);
        dataMap.put("gyxCzzztstb", gyxCzzztstb);
        dataMap.put("gyxCzzzmjtb", gyxCzzzmjtb);
        dataMap.put("gyxCzzztshb", gyxCzzztshb);
        dataMap.put("gyxCzzzmjhb", gyxCzzzmjhb);

        dataMap.put("mcxCzzzts", mcxCzzzts);
        dataMap.put("mcxCzzzmj", String.format("%.2f", mcxCzzzmj) + "平方米");
        dataMap.put("mcxtqCzzzts", mcxtqCzzzts);
        dataMap.put("mcxtqCzzzmj", mcxtqCzzzmj);
        dataMap.put("mcxsqCzzzts", mcxsqCzzzts);
        dataMap.put("mcxsqCzzzmj", mcxsqCzzzmj);
        dataMap.put("mcxCzzztstb", mcxCzzztstb);
        dataMap.put("mcxCzzzmjtb", mcxCzzzmjtb);
        dataMap.put("mcxCzzztshb", mcxCzzztshb);
        dataMap.put("mcxCzzzmjhb", mcxCzzzmjhb);

        dataMap.put("lxxCzzzts", lxxCzzzts);
        dataMap.put("lxxCzzzmj", String.format("%.2f", lxxCzzzmj) + "平方米");
        dataMap.put("lxxtqCzzzts", lxxtqCzzzts);
        dataMap.put("lxxtqCzzzmj", lxxtqCzzzmj);
        dataMap.put("lxxsqCzzzts", lxxsqCzzzts);
        dataMap.put("lxxsqCzzzmj", lxxsqCzzzmj);
        dataMap.put("lxxCzzztstb", lxxCzzztstb);
        dataMap.put("lxxCzzzmjtb", lxxCzzzmjtb);
        dataMap.put("lxxCzzztshb", lxxCzzztshb);
        dataMap.put("lxxCzzzmjhb", lxxCzzzmjhb);

        // The quarter keys mirror the year keys with a jd prefix.
        dataMap.put("jdczzzts", jdczzzts);
        dataMap.put("jdczzzmj", String.format("%.2f", jdczzzmj) + "平方米");
        dataMap.put("jdtqCzzzts", jdtqCzzzts);
        dataMap.put("jdtqCzzzmj", jdtqCzzzmj);
        dataMap.put("jdsqCzzzts", jdsqCzzzts);
        dataMap.put("jdsqCzzzmj", jdsqCzzzmj);
        dataMap.put("jdczzztstb", jdczzztstb);
        dataMap.put("jdczzzmjtb", jdczzzmjtb);
        dataMap.put("jdczzztshb", jdczzztshb);
        dataMap.put("jdczzzmjhb", jdczzzmjhb);

        dataMap.put("jdsbjCzzzts", jdsbjCzzzts);
        dataMap.put("jdsbjCzzzmj", String.format("%.2f", jdsbjCzzzmj) + "平方米");
        dataMap.put("jdsbjtqCzzzts", jdsbjtqCzzzts);
        dataMap.put("jdsbjtqCzzzmj", jdsbjtqCzzzmj);
        dataMap.put("jdsbjsqCzzzts", jdsbjsqCzzzts);
        dataMap.put("jdsbjsqCzzzmj", jdsbjsqCzzzmj);
        dataMap.put("jdsbjCzzztstb", jdsbjCzzztstb);
        dataMap.put("jdsbjCzzzmjtb", jdsbjCzzzmjtb);
        dataMap.put("jdsbjCzzztshb", jdsbjCzzztshb);
        dataMap.put("jdsbjCzzzmjhb", jdsbjCzzzmjhb);

        dataMap.put("jdgyxCzzzts", jdgyxCzzzts);
        dataMap.put("jdgyxCzzzmj", String.format("%.2f", jdgyxCzzzmj) + "平方米");
        dataMap.put("jdgyxtqCzzzts", jdgyxtqCzzzts);
        dataMap.put("jdgyxtqCzzzmj", jdgyxtqCzzzmj);
        dataMap.put("jdgyxsqCzzzts", jdgyxsqCzzzts);
        dataMap.put("jdgyxsqCzzzmj", jdgyxsqCzzzmj);
        dataMap.put("jdgyxCzzztstb", jdgyxCzzztstb);
        dataMap.put("jdgyxCzzzmjtb", jdgyxCzzzmjtb);
        dataMap.put("jdgyxCzzztshb", jdgyxCzzztshb);
        dataMap.put("jdgyxCzzzmjhb", jdgyxCzzzmjhb);

        dataMap.put("jdmcxCzzzts", jdmcxCzzzts);
        dataMap.put("jdmcxCzzzmj", String.format("%.2f", jdmcxCzzzmj) + "平方米");
        dataMap.put("jdmcxtqCzzzts", jdmcxtqCzzzts);
        dataMap.put("jdmcxtqCzzzmj", jdmcxtqCzzzmj);
        dataMap.put("jdmcxsqCzzzts", jdmcxsqCzzzts);
        dataMap.put("jdmcxsqCzzzmj", jdmcxsqCzzzmj);
        dataMap.put("jdmcxCzzztstb", jdmcxCzzztstb);
        dataMap.put("jdmcxCzzzmjtb", jdmcxCzzzmjtb);
        dataMap.put("jdmcxCzzztshb", jdmcxCzzztshb);
        dataMap.put("jdmcxCzzzmjhb", jdmcxCzzzmjhb);

        dataMap.put("jdlxxCzzzts", jdlxxCzzzts);
        dataMap.put("jdlxxCzzzmj", String.format("%.2f", jdlxxCzzzmj) + "平方米");
        dataMap.put("jdlxxtqCzzzts", jdlxxtqCzzzts);
        dataMap.put("jdlxxtqCzzzmj", jdlxxtqCzzzmj);
        dataMap.put("jdlxxsqCzzzts", jdlxxsqCzzzts);
        dataMap.put("jdlxxsqCzzzmj", jdlxxsqCzzzmj);
        dataMap.put("jdlxxCzzztstb", jdlxxCzzztstb);
        dataMap.put("jdlxxCzzzmjtb", jdlxxCzzzmjtb);
        dataMap.put("jdlxxCzzztshb", jdlxxCzzztshb);
        dataMap.put("jdlxxCzzzmjhb", jdlxxCzzzmjhb);
    }

    private void handleXzspfzz(Map dataMap, MonthQuery monthQuery) {
        // Builds spfzz registration figures from getSumXzspfzzByDate, for the span from the year
        // start to quarterEnd and for the current quarter. It writes counts and areas overall and
        // per area, each with a Tb against the same span last year; no Hb is computed here.
        String yearStartMonth = monthQuery.yearStartMonth;
        String lastYearStartMonth = monthQuery.lastYearStartMonth;
        String lastYearMonth1 = monthQuery.lastYearMonth1;
        String lastYearMonth2 = monthQuery.lastYearMonth2;
        String quarterStart = monthQuery.quarterStart;
        String quarterEnd = monthQuery.quarterEnd;


        // Each scope has a current count and area, a last-year count and area, and two Tb strings.
        int xzspfzzts = 0;
        double xzspfzzmj = 0;
        int tqSpfzzts = 0;
        double tqSpfzzmj = 0;
        String xzspfzztstb = "";
        String xzspfzzmjtb = "";
        int xzsbjSpfzzts = 0;
        double xzsbjSpfzzmj = 0;
        int sbjtqSpfzzts = 0;
        double sbjtqSpfzzmj = 0;
        String xzsbjSpfzztstb = "";
        String xzsbjSpfzzmjtb = "";
        int xzgyxSpfzzts = 0;
        double xzgyxSpfzzmj = 0;
        int gyxtqSpfzzts = 0;
        double gyxtqSpfzzmj = 0;
        String xzgyxSpfzztstb = "";
        String xzgyxSpfzzmjtb = "";
        int xzmcxSpfzzts = 0;
        double xzmcxSpfzzmj = 0;
        int mcxtqSpfzzts = 0;
        double mcxtqSpfzzmj = 0;
        String xzmcxSpfzztstb = "";
        String xzmcxSpfzzmjtb = "";
        int xzlxxSpfzzts = 0;
        double xzlxxSpfzzmj = 0;
        int lxxtqSpfzzts = 0;
        double lxxtqSpfzzmj = 0;
        String xzlxxSpfzztstb = "";
        String xzlxxSpfzzmjtb = "";


        int xzjdspfzzts = 0;
        double xzjdspfzzmj = 0;
        int jdtqSpfzzts = 0;
        double jdtqSpfzzmj = 0;
        String xzjdspfzztstb = "";
        String xzjdspfzzmjtb = "";
        int xzjdsbjSpfzzts = 0;
        double xzjdsbjSpfzzmj = 0;
        int jdsbjtqSpfzzts = 0;
        double jdsbjtqSpfzzmj = 0;
        String xzjdsbjSpfzztstb = "";
        String xzjdsbjSpfzzmjtb = "";
        int xzjdgyxSpfzzts = 0;
        double xzjdgyxSpfzzmj = 0;
        int jdgyxtqSpfzzts = 0;
        double jdgyxtqSpfzzmj = 0;
        String xzjdgyxSpfzztstb = "";
        String xzjdgyxSpfzzmjtb = "";
        int xzjdmcxSpfzzts = 0;
        double xzjdmcxSpfzzmj = 0;
        int jdmcxtqSpfzzts = 0;
        double jdmcxtqSpfzzmj = 0;
        String xzjdmcxSpfzztstb = "";
        String xzjdmcxSpfzzmjtb = "";
        int xzjdlxxSpfzzts = 0;
        double xzjdlxxSpfzzmj = 0;
        int jdlxxtqSpfzzts = 0;
        double jdlxxtqSpfzzmj = 0;
        String xzjdlxxSpfzztstb = "";
        String xzjdlxxSpfzzmjtb = "";
        //年初至季末，与上年同期对比
        List<Map<String, Object>> spfdjzlList = jobQuarterMapper.getSumXzspfzzByDate(yearStartMonth + "-01", quarterEnd + "-01");
        // The Tb base for the year block runs from lastYearStartMonth to lastYearMonth2.
        List<Map<String, Object>> tqspfdjzlList = jobQuarterMapper.getSumXzspfzzByDate(lastYearStartMonth + "-01", lastYearMonth2 + "-01");
        //合并各个区的数据
        if (!CollectionUtils.isEmpty(spfdjzlList)) {
            for (Map<String, Object> map : spfdjzlList) {
                String areacode = (String) map.get("QXDM");
                double spfkclmj = CommonUtil.formatObjectToDouble(map.get("spfkclmj"));
                int spfzzdjts = CommonUtil.formatObjectToInteger(map.get("spfzzdjts"));
                xzspfzzts += spfzzdjts;
                xzspfzzmj += spfkclmj;

                if (StringUtils.isNotBlank(areacode)) {
                    if (QCQ_QHDM.equals(areacode)) {
                        xzsbjSpfzzts += spfzzdjts;
                        xzsbjSpfzzmj += spfkclmj;
                    } else if (GYX_QHDM.equals(areacode)) {
                        xzgyxSpfzzts += spfzzdjts;
                        xzgyxSpfzzmj += spfkclmj;
                    } else if (MCX_QHDM.equals(areacode)) {
                        xzmcxSpfzzts += spfzzdjts;
                        xzmcxSpfzzmj += spfkclmj;
                    } else if (LXX_QHDM.equals(areacode)) {
                        xzlxxSpfzzts += spfzzdjts;
                        xzlxxSpfzzmj += spfkclmj;
                    }
                }
            }
        }
        // Last year's rows are routed by the same exact code match into the tq sums.
        if (!CollectionUtils.isEmpty(tqspfdjzlList)) {
            for (Map<String, Object> map : tqspfdjzlList) {
                String areacode = (String) map.get("QXDM");
                double spfkclmj = CommonUtil.formatObjectToDouble(map.get("spfkclmj"));
                int spfzzdjts = CommonUtil.formatObjectToInteger(map.get("spfzzdjts"));
                tqSpfzzts += spfzzdjts;
                tqSpfzzmj += spfkclmj;

                if (StringUtils.isNotBlank(areacode)) {
                    if (QCQ_QHDM.equals(areacode)) {
                        sbjtqSpfzzts += spfzzdjts;
                        sbjtqSpfzzmj += spfkclmj;
                    } else if (GYX_QHDM.equals(areacode)) {
                        gyxtqSpfzzts += spfzzdjts;
                        gyxtqSpfzzmj += spfkclmj;
                    } else if (MCX_QHDM.equals(areacode)) {
                        mcxtqSpfzzts += spfzzdjts;
                        mcxtqSpfzzmj += spfkclmj;
                    } else if (LXX_QHDM.equals(areacode)) {
                        lxxtqSpfzzts += spfzzdjts;
                        lxxtqSpfzzmj += spfkclmj;
                    }
                }
            }
        }
        // Ten Tb strings for the year block: count and area for the total and for each area.
        xzspfzztstb = QuartzDateUtil.countYoy(xzspfzzts, tqSpfzzts);
        xzspfzzmjtb = QuartzDateUtil.countYoy(xzspfzzmj, tqSpfzzmj);
        xzsbjSpfzztstb = QuartzDateUtil.countYoy(xzsbjSpfzzts, sbjtqSpfzzts);
        xzsbjSpfzzmjtb = QuartzDateUtil.countYoy(xzsbjSpfzzmj, sbjtqSpfzzmj);
        xzgyxSpfzztstb = QuartzDateUtil.countYoy(xzgyxSpfzzts, gyxtqSpfzzts);
        xzgyxSpfzzmjtb = QuartzDateUtil.countYoy(xzgyxSpfzzmj, gyxtqSpfzzmj);
        xzmcxSpfzztstb = QuartzDateUtil.countYoy(xzmcxSpfzzts, mcxtqSpfzzts);
        xzmcxSpfzzmjtb = QuartzDateUtil.countYoy(xzmcxSpfzzmj, mcxtqSpfzzmj);
        xzlxxSpfzztstb = QuartzDateUtil.countYoy(xzlxxSpfzzts, lxxtqSpfzzts);
        xzlxxSpfzzmjtb = QuartzDateUtil.countYoy(xzlxxSpfzzmj, lxxtqSpfzzmj);

        //本季度，与上年同季度对比
        List<Map<String, Object>> jdspfdjzlList = jobQuarterMapper.getSumXzspfzzByDate(quarterStart + "-01", quarterEnd + "-01");
        // The quarter Tb base runs from lastYearMonth1 to lastYearMonth2.
        List<Map<String, Object>> jdtqspfdjzlList = jobQuarterMapper.getSumXzspfzzByDate(lastYearMonth1 + "-01", lastYearMonth2 + "-01");
        //合并各个区的数据
        if (!CollectionUtils.isEmpty(jdspfdjzlList)) {
            for (Map<String, Object> map : jdspfdjzlList) {
                String areacode = (String) map.get("QXDM");
                double spfkclmj = CommonUtil.formatObjectToDouble(map.get("spfkclmj"));
                int spfzzdjts = CommonUtil.formatObjectToInteger(map.get("spfzzdjts"));
                xzjdspfzzts += spfzzdjts;
                xzjdspfzzmj += spfkclmj;

                if (StringUtils.isNotBlank(areacode)) {
                    if (QCQ_QHDM.equals(areacode)) {
                        xzjdsbjSpfzzts += spfzzdjts;
                        xzjdsbjSpfzzmj += spfkclmj;
                    } else if (GYX_QHDM.equals(areacode)) {
                        xzjdgyxSpfzzts += spfzzdjts;
                        xzjdgyxSpfzzmj += spfkclmj;
                    } else if (MCX_QHDM.equals(areacode)) {
                        xzjdmcxSpfzzts += spfzzdjts;
                        xzjdmcxSpfzzmj += spfkclmj;
                    } else if (LXX_QHDM.equals(areacode)) {
                        xzjdlxxSpfzzts += spfzzdjts;
                        xzjdlxxSpfzzmj += spfkclmj;
                    }
                }
            }
        }
        if (!CollectionUtils.isEmpty(jdtqspfdjzlList)) {
            for (Map<String, Object> map : jdtqspfdjzlList) {
                String areacode = (String) map.get("QXDM");
                double spfkclmj = CommonUtil.formatObjectToDouble(map.get("spfkclmj"));
                int spfzzdjts = CommonUtil.formatObjectToInteger(map.get("spfzzdjts"));
                jdtqSpfzzts += spfzzdjts;
                jdtqSpfzzmj += spfkclmj;

                if (StringUtils.isNotBlank(areacode)) {
                    if (QCQ_QHDM.equals(areacode)) {
                        jdsbjtqSpfzzts += spfzzdjts;
                        jdsbjtqSpfzzmj += spfkclmj;
                    } else if (GYX_QHDM.equals(areacode)) {
                        jdgyxtqSpfzzts += spfzzdjts;
                        jdgyxtqSpfzzmj += spfkclmj;
                    } else if (MCX_QHDM.equals(areacode)) {
                        jdmcxtqSpfzzts += spfzzdjts;
                        jdmcxtqSpfzzmj += spfkclmj;
                    } else if (LXX_QHDM.equals(areacode)) {
                        jdlxxtqSpfzzts += spfzzdjts;
                        jdlxxtqSpfzzmj += spfkclmj;
                    }
                }
            }
        }
        // The quarter Tb strings, computed from the jd sums.
        xzjdspfzztstb = QuartzDateUtil.countYoy(xzjdspfzzts, jdtqSpfzzts);
        xzjdspfzzmjtb = QuartzDateUtil.countYoy(xzjdspfzzmj, jdtqSpfzzmj);
        xzjdsbjSpfzztstb = QuartzDateUtil.countYoy(xzjdsbjSpfzzts, jdsbjtqSpfzzts);
        xzjdsbjSpfzzmjtb = QuartzDateUtil.countYoy(xzjdsbjSpfzzmj, jdsbjtqSpfzzmj);
        xzjdgyxSpfzztstb = QuartzDateUtil.countYoy(xzjdgyxSpfzzts, jdgyxtqSpfzzts);
        xzjdgyxSpfzzmjtb = QuartzDateUtil.countYoy(xzjdgyxSpfzzmj, jdgyxtqSpfzzmj);
        xzjdmcxSpfzztstb = QuartzDateUtil.countYoy(xzjdmcxSpfzzts, jdmcxtqSpfzzts);
        xzjdmcxSpfzzmjtb = QuartzDateUtil.countYoy(xzjdmcxSpfzzmj, jdmcxtqSpfzzmj);
        xzjdlxxSpfzztstb = QuartzDateUtil.countYoy(xzjdlxxSpfzzts, jdlxxtqSpfzzts);
        xzjdlxxSpfzzmjtb = QuartzDateUtil.countYoy(xzjdlxxSpfzzmj, jdlxxtqSpfzzmj);


        // Areas here are written as raw doubles without a unit, unlike the current areas in
        // handleXzczzzyddj.
        dataMap.put("xzspfzzts", xzspfzzts);
        dataMap.put("xzspfzzmj", xzspfzzmj);
        dataMap.put("tqSpfzzts", tqSpfzzts);
        dataMap.put("tqSpfzzmj", tqSpfzzmj);
        dataMap.put("xzspfzztstb", xzspfzztstb);
        dataMap.put("xzspfzzmjtb", xzspfzzmjtb);
        dataMap.put("xzsbjSpfzzts", xzsbjSpfzzts);
        dataMap.put("xzsbjSpfzzmj", xzsbjSpfzzmj);
        dataMap.put("sbjtqSpfzzts", sbjtqSpfzzts);
        dataMap.put("sbjtqSpfzzmj", sbjtqSpfzzmj);
        dataMap.put("xzsbjSpfzztstb", xzsbjSpfzztstb);
        dataMap.put("xzsbjSpfzzmjtb", xzsbjSpfzzmjtb);
        dataMap.put("xzgyxSpfzzts", xzgyxSpfzzts);
        dataMap.put("xzgyxSpfzzmj", xzgyxSpfzzmj);
        dataMap.put("gyxtqSpfzzts", gyxtqSpfzzts);
        dataMap.put("gyxtqSpfzzmj", gyxtqSpfzzmj);
        dataMap.put("xzgyxSpfzztstb", xzgyxSpfzztstb);
        dataMap.put("xzgyxSpfzzmjtb", xzgyxSpfzzmjtb);
        dataMap.put("xzmcxSpfzzts", xzmcxSpfzzts);
        dataMap.put("xzmcxSpfzzmj", xzmcxSpfzzmj);
        dataMap.put("mcxtqSpfzzts", mcxtqSpfzzts);
        dataMap.put("mcxtqSpfzzmj", mcxtqSpfzzmj);
        dataMap.put("xzmcxSpfzztstb", xzmcxSpfzztstb);
        dataMap.put("xzmcxSpfzzmjtb", xzmcxSpfzzmjtb);

        dataMap.put("xzlxxSpfzzts", xzlxxSpfzzts);
        dataMap.put("xzlxxSpfzzmj", xzlxxSpfzzmj);
        dataMap.put("lxxtqSpfzzts", lxxtqSpfzzts);
        dataMap.put("lxxtqSpfzzmj", lxxtqSpfzzmj);
        dataMap.put("xzlxxSpfzztstb", xzlxxSpfzztstb);
        dataMap.put("xzlxxSpfzzmjtb", xzlxxSpfzzmjtb);

        dataMap.put("xzjdspfzzts", xzjdspfzzts);
        dataMap.put("xzjdspfzzmj", xzjdspfzzmj);
        dataMap.put("jdtqSpfzzts", jdtqSpfzzts);
        dataMap.put("jdtqSpfzzmj", jdtqSpfzzmj);
        dataMap.put("xzjdspfzztstb", xzjdspfzztstb);
        dataMap.put("xzjdspfzzmjtb", xzjdspfzzmjtb);
        dataMap.put("xzjdsbjSpfzzts", xzjdsbjSpfzzts);
        dataMap.put("xzjdsbjSpfzzmj", xzjdsbjSpfzzmj);
        dataMap.put("jdsbjtqSpfzzts", jdsbjtqSpfzzts);
        dataMap.put("jdsbjtqSpfzzmj", jdsbjtqSpfzzmj);
        dataMap.put("xzjdsbjSpfzztstb", xzjdsbjSpfzztstb);
        dataMap.put("xzjdsbjSpfzzmjtb", xzjdsbjSpfzzmjtb);
        dataMap.put("xzjdgyxSpfzzts", xzjdgyxSpfzzts);
        dataMap.put("xzjdgyxSpfzzmj", xzjdgyxSpfzzmj);
        dataMap.put("jdgyxtqSpfzzts", jdgyxtqSpfzzts);
        dataMap.put("jdgyxtqSpfzzmj", jdgyxtqSpfzzmj);
        dataMap.put("xzjdgyxSpfzztstb", xzjdgyxSpfzztstb);
        dataMap.put("xzjdgyxSpfzzmjtb", xzjdgyxSpfzzmjtb);
        dataMap.put("xzjdmcxSpfzzts", xzjdmcxSpfzzts);
        dataMap.put("xzjdmcxSpfzzmj", xzjdmcxSpfzzmj);
        dataMap.put("jdmcxtqSpfzzts", jdmcxtqSpfzzts);
        dataMap.put("jdmcxtqSpfzzmj", jdmcxtqSpfzzmj);
        dataMap.put("xzjdmcxSpfzztstb", xzjdmcxSpfzztstb);
        dataMap.put("xzjdmcxSpfzzmjtb", xzjdmcxSpfzzmjtb);

        dataMap.put("xzjdlxxSpfzzts", xzjdlxxSpfzzts);
        dataMap.put("xzjdlxxSpfzzmj", xzjdlxxSpfzzmj);
        dataMap.put("jdlxxtqSpfzzts", jdlxxtqSpfzzts);
        dataMap.put("jdlxxtqSpfzzmj", jdlxxtqSpfzzmj);
        dataMap.put("xzjdlxxSpfzztstb", xzjdlxxSpfzztstb);
        dataMap.put("xzjdlxxSpfzzmjtb", xzjdlxxSpfzzmjtb);


    }

    private void handleCzspfcj(Map dataMap, MonthQuery monthQuery) {
        // Splits sales figures into ysf (rows from getSumCzspfcjqkYsfByDate with "1") and esf
        // (getSumCzspfcjqkEsfByDate with "0"); spf is their sum. Each scope keeps a count, an
        // area, an amount and an average price jj equal to amount over area. Year figures run to
        // quarterEnd; quarter figures also get Tb against last year's quarter.
        String yearStartMonth = monthQuery.yearStartMonth;
        String lastYearMonth1 = monthQuery.lastYearMonth1;
        String lastYearMonth2 = monthQuery.lastYearMonth2;
        String quarterStart = monthQuery.quarterStart;
        String quarterEnd = monthQuery.quarterEnd;

        //成交预售动态变量
        int spfzzts = 0;
        // Year-scope accumulators: spf, ysf and esf for the total and for each area, each with
        // count, area, amount and average price.
        double spfzzmj = 0.00; //住宅
        double spfzzje = 0.00;
        double spfzzjj = 0.00;
        int ysfzzts = 0;
        double ysfzzmj = 0.00; //住宅
        double ysfzzje = 0.00;
        double ysfzzjj = 0.00;
        int esfzzts = 0;
        double esfzzmj = 0.00; //住宅
        double esfzzje = 0.00;
        double esfzzjj = 0.00;
        int sbjSpfzzts = 0;
        double sbjSpfzzmj = 0.00; //住宅
        double sbjSpfzzje = 0.00;
        double sbjSpfzzjj = 0.00;
        int sbjYsfzzts = 0;
        double sbjYsfzzmj = 0.00; //住宅
        double sbjYsfzzje = 0.00;
        double sbjYsfzzjj = 0.00;
        int sbjEsfzzts = 0;
        double sbjEsfzzmj = 0.00; //住宅
        double sbjEsfzzje = 0.00;
        double sbjEsfzzjj = 0.00;
        int gyxSpfzzts = 0;
        double gyxSpfzzmj = 0.00; //住宅
        double gyxSpfzzje = 0.00;
        double gyxSpfzzjj = 0.00;
        int gyxYsfzzts = 0;
        double gyxYsfzzmj = 0.00; //住宅
        double gyxYsfzzje = 0.00;
        double gyxYsfzzjj = 0.00;
        int gyxEsfzzts = 0;
        double gyxEsfzzmj = 0.00; //住宅
        double gyxEsfzzje = 0.00;
        double gyxEsfzzjj = 0.00;
        int mcxSpfzzts = 0;
        double mcxSpfzzmj = 0.00; //住宅
        double mcxSpfzzje = 0.00;
        double mcxSpfzzjj = 0.00;
        int mcxYsfzzts = 0;
        double mcxYsfzzmj = 0.00; //住宅
        double mcxYsfzzje = 0.00;
        double mcxYsfzzjj = 0.00;
        int mcxEsfzzts = 0;
        double mcxEsfzzmj = 0.00; //住宅
        double mcxEsfzzje = 0.00;
        double mcxEsfzzjj = 0.00;
        int lxxSpfzzts = 0;
        double lxxSpfzzmj = 0.00; //住宅
        double lxxSpfzzje = 0.00;
        double lxxSpfzzjj = 0.00;
        int lxxYsfzzts = 0;
        double lxxYsfzzmj = 0.00; //住宅
        double lxxYsfzzje = 0.00;
        double lxxYsfzzjj = 0.00;
        int lxxEsfzzts = 0;
        double lxxEsfzzmj = 0.00; //住宅
        double lxxEsfzzje = 0.00;
        double lxxEsfzzjj = 0.00;

        // Quarter-scope accumulators. Each measure has a tq base and a Tb string, and the count,
        // area and amount sums can be reduced later by the last-year zero rule.
        int jdspfzzts = 0;
        int jdspfzztstq = 0;
        String jdspfzztstb = "";
        double jdspfzzmj = 0.00; //住宅
        double jdspfzzmjtq = 0.00; //住宅
        String jdspfzzmjtb = "";
        double jdspfzzje = 0.00;
        double jdspfzzjetq = 0.00;
        String jdspfzzjetb = "";
        double jdspfzzjj = 0.00;
        double jdspfzzjjtq = 0.00;
        String jdspfzzjjtb = "";
        int jdysfzzts = 0;
        int jdysfzztstq = 0;
        String jdysfzztstb = "";
        double jdysfzzmj = 0.00; //住宅
        double jdysfzzmjtq = 0.00; //住宅
        String jdysfzzmjtb = "";
        double jdysfzzje = 0.00;
        double jdysfzzjetq = 0.00;
        String jdysfzzjetb = "";
        double jdysfzzjj = 0.00;
        double jdysfzzjjtq = 0.00;
        String jdysfzzjjtb = "";
        int jdesfzzts = 0;
        int jdesfzztstq = 0;
        String jdesfzztstb = "";
        double jdesfzzmj = 0.00; //住宅
        double jdesfzzmjtq = 0.00; //住宅
        String jdesfzzmjtb = "";
        double jdesfzzje = 0.00;
        double jdesfzzjetq = 0.00;
        String jdesfzzjetb = "";
        double jdesfzzjj = 0.00;
        double jdesfzzjjtq = 0.00;
        String jdesfzzjjtb = "";
        int jdsbjSpfzzts = 0;
        int jdsbjSpfzztstq = 0;
        String jdsbjSpfzztstb = "";
        double jdsbjSpfzzmj = 0.00; //住宅
        double jdsbjSpfzzmjtq = 0.00; //住宅
        String jdsbjSpfzzmjtb = "";
        double jdsbjSpfzzje = 0.00;
        double jdsbjSpfzzjetq = 0.00;
        String jdsbjSpfzzjetb = "";
        double jdsbjSpfzzjj = 0.00;
        double jdsbjSpfzzjjtq = 0.00;
        String jdsbjSpfzzjjtb = "";
        int jdsbjYsfzzts = 0;
        int jdsbjYsfzztstq = 0;
        String jdsbjYsfzztstb = "";
        double jdsbjYsfzzmj = 0.00; //住宅
        double jdsbjYsfzzmjtq = 0.00; //住宅
        String jdsbjYsfzzmjtb = "";
        double jdsbjYsfzzje = 0.00;
        double jdsbjYsfzzjetq = 0.00;
        String jdsbjYsfzzjetb = "";
        double jdsbjYsfzzjj = 0.00;
        double jdsbjYsfzzjjtq = 0.00;
        String jdsbjYsfzzjjtb = "";
        int jdsbjEsfzzts = 0;
        int jdsbjEsfzztstq = 0;
        String jdsbjEsfzztstb = "";
        double jdsbjEsfzzmj = 0.00; //住宅
        double jdsbjEsfzzmjtq = 0.00; //住宅
        String jdsbjEsfzzmjtb = "";
        double jdsbjEsfzzje = 0.00;
        double jdsbjEsfzzjetq = 0.00;
        String jdsbjEsfzzjetb = "";
        double jdsbjEsfzzjj = 0.00;
        double jdsbjEsfzzjjtq = 0.00;
        String jdsbjEsfzzjjtb = "";
        int jdgyxSpfzzts = 0;
        int jdgyxSpfzztstq = 0;
        String jdgyxSpfzztstb = "";
        double jdgyxSpfzzmj = 0.00; //住宅
        double jdgyxSpfzzmjtq = 0.00; //住宅
        String jdgyxSpfzzmjtb = "";
        double jdgyxSpfzzje = 0.00;
        double jdgyxSpfzzjetq = 0.00;
        String jdgyxSpfzzjetb = "";
        double jdgyxSpfzzjj = 0.00;
        double jdgyxSpfzzjjtq = 0.00;
        String jdgyxSpfzzjjtb = "";
        int jdgyxYsfzzts = 0;
        int jdgyxYsfzztstq = 0;
        String jdgyxYsfzztstb = "";
        double jdgyxYsfzzmj = 0.00; //住宅
        double jdgyxYsfzzmjtq = 0.00; //住宅
        String jdgyxYsfzzmjtb = "";
        double jdgyxYsfzzje = 0.00;
        double jdgyxYsfzzjetq = 0.00;
        String jdgyxYsfzzjetb = "";
        double jdgyxYsfzzjj = 0.00;
        double jdgyxYsfzzjjtq = 0.00;
        String jdgyxYsfzzjjtb = "";
        int jdgyxEsfzzts = 0;
        int jdgyxEsfzztstq = 0;
        String jdgyxEsfzztstb = "";
        double jdgyxEsfzzmj = 0.00; //住宅
        double jdgyxEsfzzmjtq = 0.00; //住宅
        String jdgyxEsfzzmjtb = "";
        double jdgyxEsfzzje = 0.00;
        double jdgyxEsfzzjetq = 0.00;
        String jdgyxEsfzzjetb = "";
        double jdgyxEsfzzjj = 0.00;
        double jdgyxEsfzzjjtq = 0.00;
        String jdgyxEsfzzjjtb = "";
        int jdmcxSpfzzts = 0;
        int jdmcxSpfzztstq = 0;
        String jdmcxSpfzztstb = "";
        double jdmcxSpfzzmj = 0.00; //住宅
        double jdmcxSpfzzmjtq = 0.00; //住宅
        String jdmcxSpfzzmjtb = "";
        double jdmcxSpfzzje = 0.00;
        double jdmcxSpfzzjetq = 0.00;
        String jdmcxSpfzzjetb = "";
        double jdmcxSpfzzjj = 0.00;
        double jdmcxSpfzzjjtq = 0.00;
        String jdmcxSpfzzjjtb = "";
        int jdmcxYsfzzts = 0;
        int jdmcxYsfzztstq = 0;
        String jdmcxYsfzztstb = "";
        double jdmcxYsfzzmj = 0.00; //住宅
        double jdmcxYsfzzmjtq = 0.00; //住宅
        String jdmcxYsfzzmjtb = "";
        double jdmcxYsfzzje = 0.00;
        double jdmcxYsfzzjetq = 0.00;
        String jdmcxYsfzzjetb = "";
        double jdmcxYsfzzjj = 0.00;
        double jdmcxYsfzzjjtq = 0.00;
        String jdmcxYsfzzjjtb = "";
        int jdmcxEsfzzts = 0;
        int jdmcxEsfzztstq = 0;
        String jdmcxEsfzztstb = "";
        double jdmcxEsfzzmj = 0.00; //住宅
        double jdmcxEsfzzmjtq = 0.00; //住宅
        String jdmcxEsfzzmjtb = "";
        double jdmcxEsfzzje = 0.00;
        double jdmcxEsfzzjetq = 0.00;
        String jdmcxEsfzzjetb = "";
        double jdmcxEsfzzjj = 0.00;
        double jdmcxEsfzzjjtq = 0.00;
        String jdmcxEsfzzjjtb = "";
        int jdlxxSpfzzts = 0;
        int jdlxxSpfzztstq = 0;
        String jdlxxSpfzztstb = "";
        double jdlxxSpfzzmj = 0.00; //住宅
        double jdlxxSpfzzmjtq = 0.00; //住宅
        String jdlxxSpfzzmjtb = "";
        double jdlxxSpfzzje = 0.00;
        double jdlxxSpfzzjetq = 0.00;
        String jdlxxSpfzzjetb = "";
        double jdlxxSpfzzjj = 0.00;
        double jdlxxSpfzzjjtq = 0.00;
        String jdlxxSpfzzjjtb = "";
        int jdlxxYsfzzts = 0;
        int jdlxxYsfzztstq = 0;
        String jdlxxYsfzztstb = "";
        double jdlxxYsfzzmj = 0.00; //住宅
        double jdlxxYsfzzmjtq = 0.00; //住宅
        String jdlxxYsfzzmjtb = "";
        double jdlxxYsfzzje = 0.00;
        double jdlxxYsfzzjetq = 0.00;
        String jdlxxYsfzzjetb = "";
        double jdlxxYsfzzjj = 0.00;
        double jdlxxYsfzzjjtq = 0.00;
        String jdlxxYsfzzjjtb = "";
        int jdlxxEsfzzts = 0;
        int jdlxxEsfzztstq = 0;
        String jdlxxEsfzztstb = "";
        double jdlxxEsfzzmj = 0.00; //住宅
        double jdlxxEsfzzmjtq = 0.00; //住宅
        String jdlxxEsfzzmjtb = "";
        double jdlxxEsfzzje = 0.00;
        double jdlxxEsfzzjetq = 0.00;
        String jdlxxEsfzzjetb = "";
        double jdlxxEsfzzjj = 0.00;
        double jdlxxEsfzzjjtq = 0.00;
        String jdlxxEsfzzjjtb = "";

        jobQuarterMapper.getSumSpfDjByDate(yearStartMonth + "-01", quarterEnd + "-01", "1", "200", "", "", "1");
        // ysf rows for the year, from yearStartMonth to quarterEnd with the "1" argument.
        List<Map<String, Object>> ysfcjqkList = jobQuarterMapper.getSumCzspfcjqkYsfByDate(yearStartMonth + "-01", quarterEnd + "-01", "1");
        // esf rows for the same span, with the "0" argument.
        List<Map<String, Object>> esfcjqkList = jobQuarterMapper.getSumCzspfcjqkEsfByDate(yearStartMonth + "-01", quarterEnd + "-01", "0");

        // Each ysf row adds to both the spf and the ysf sums, overall and for its area.
        if (!CollectionUtils.isEmpty(ysfcjqkList)) {
            for (Map<String, Object> map : ysfcjqkList) {
                String areacode = (String) map.get("QXDM");
                double spfkclmj = CommonUtil.formatObjectToDouble(map.get("spfkclmj")); //住宅
                double spfcjje = CommonUtil.formatObjectToDouble(map.get("spfcjje"));
                int spfzzdjts = CommonUtil.formatObjectToInteger(map.get("spfzzdjts"));
                spfzzts += spfzzdjts;
                spfzzmj += spfkclmj;
                spfzzje += spfcjje;
                ysfzzts += spfzzdjts;
                ysfzzmj += spfkclmj;
                ysfzzje += spfcjje;
                if (StringUtils.isNotBlank(areacode)) {
                    if (QCQ_QHDM.equals(areacode)) {
                        sbjSpfzzts += spfzzdjts;
                        sbjSpfzzmj += spfkclmj;
                        sbjSpfzzje += spfcjje;
                        sbjYsfzzts += spfzzdjts;
                        sbjYsfzzmj += spfkclmj;
                        sbjYsfzzje += spfcjje;
                    } else if (GYX_QHDM.equals(areacode)) {
                        gyxSpfzzts += spfzzdjts;
                        gyxSpfzzmj += spfkclmj;
                        gyxSpfzzje += spfcjje;
                        gyxYsfzzts += spfzzdjts;
                        gyxYsfzzmj += spfkclmj;
                        gyxYsfzzje += spfcjje;
                    } else if (MCX_QHDM.equals(areacode)) {
                        mcxSpfzzts += spfzzdjts;
                        mcxSpfzzmj += spfkclmj;
                        mcxSpfzzje += spfcjje;
                        mcxYsfzzts += spfzzdjts;
                        mcxYsfzzmj += spfkclmj;
                        mcxYsfzzje += spfcjje;
                    } else if (LXX_QHDM.equals(areacode)) {
                        lxxSpfzzts += spfzzdjts;
                        lxxSpfzzmj += spfkclmj;
                        lxxSpfzzje += spfcjje;
                        lxxYsfzzts += spfzzdjts;
                        lxxYsfzzmj += spfkclmj;
                        lxxYsfzzje += spfcjje;
                    }

                }
            }
        }
        // esf rows add to spf and esf the same way, so at this point spf equals ysf plus esf for
        // every year scope.
        if (!CollectionUtils.isEmpty(esfcjqkList)) {
            for (Map<String, Object> map : esfcjqkList) {
                String areacode = (String) map.get("QXDM");
                double spfkclmj = CommonUtil.formatObjectToDouble(map.get("spfkclmj"));
                //住宅
                double spfcjje = CommonUtil.formatObjectToDouble(map.get("spfcjje"));
                int spfzzdjts = CommonUtil.formatObjectToInteger(map.get("spfzzdjts"));
                spfzzts += spfzzdjts;
                spfzzmj += spfkclmj;
                spfzzje += spfcjje;
                esfzzts += spfzzdjts;
                esfzzmj += spfkclmj;
                esfzzje += spfcjje;
                if (StringUtils.isNotBlank(areacode)) {
                    if (QCQ_QHDM.equals(areacode)) {
                        sbjSpfzzts += spfzzdjts;
                        sbjSpfzzmj += spfkclmj;
                        sbjSpfzzje += spfcjje;
                        sbjEsfzzts += spfzzdjts;
                        sbjEsfzzmj += spfkclmj;
                        sbjEsfzzje += spfcjje;
                    } else if (GYX_QHDM.equals(areacode)) {
                        gyxSpfzzts += spfzzdjts;
                        gyxSpfzzmj += spfkclmj;
                        gyxSpfzzje += spfcjje;
                        gyxEsfzzts += spfzzdjts;
                        gyxEsfzzmj += spfkclmj;
                        gyxEsfzzje += spfcjje;
                    } else if (MCX_QHDM.equals(areacode)) {
                        mcxSpfzzts += spfzzdjts;
                        mcxSpfzzmj += spfkclmj;
                        mcxSpfzzje += spfcjje;
                        mcxEsfzzts += spfzzdjts;
                        mcxEsfzzmj += spfkclmj;
                        mcxEsfzzje += spfcjje;
                    } else if (LXX_QHDM.equals(areacode)) {
                        lxxSpfzzts += spfzzdjts;
                        lxxSpfzzmj += spfkclmj;
                        lxxSpfzzje += spfcjje;
                        lxxEsfzzts += spfzzdjts;
                        lxxEsfzzmj += spfkclmj;
                        lxxEsfzzje += spfcjje;
                    }

                }
            }
        }

        // Average price uses BigDecimal division at scale 4 with rounding mode 4, which is
        // ROUND_HALF_UP. The area > 0 guard avoids an ArithmeticException on a zero divisor.
        // Example: an amount of 120 over an area of 1000 gives 0.1200.
        if (spfzzmj > 0.00) {
            // new BigDecimal(double) keeps the exact binary value of each sum, and the quotient is
            // turned back into a double.
            spfzzjj = new BigDecimal(spfzzje).divide(new BigDecimal(spfzzmj), 4, 4).doubleValue();
        }
        if (ysfzzmj > 0.00) {
            ysfzzjj = new BigDecimal(ysfzzje).divide(new BigDecimal(ysfzzmj), 4, 4).doubleValue();
        }
        if (esfzzmj > 0.00) {
            esfzzjj = new BigDecimal(esfzzje).divide(new BigDecimal(esfzzmj), 4, 4).doubleValue();
        }
        if (sbjSpfzzmj > 0.00) {
            sbjSpfzzjj = new BigDecimal(sbjSpfzzje).divide(new BigDecimal(sbjSpfzzmj), 4, 4).doubleValue();
        }
        if (sbjYsfzzmj > 0.00) {
            sbjYsfzzjj = new BigDecimal(sbjYsfzzje).divide(new BigDecimal(sbjYsfzzmj), 4, 4).doubleValue();
        }
        if (sbjEsfzzmj > 0.00) {
            sbjEsfzzjj = new BigDecimal(sbjEsfzzje).divide(new BigDecimal(sbjEsfzzmj), 4, 4).doubleValue();
        }
        if (gyxSpfzzmj > 0.00) {
            gyxSpfzzjj = new BigDecimal(gyxSpfzzje).divide(new BigDecimal(gyxSpfzzmj), 4, 4).doubleValue();
        }
        if (gyxYsfzzmj > 0.00) {
            gyxYsfzzjj = new BigDecimal(gyxYsfzzje).divide(new BigDecimal(gyxYsfzzmj), 4, 4).doubleValue();
        }
        if (gyxEsfzzmj > 0.00) {
            gyxEsfzzjj = new BigDecimal(gyxEsfzzje).divide(new BigDecimal(gyxEsfzzmj), 4, 4).doubleValue();
        }
        if (mcxSpfzzmj > 0.00) {
            mcxSpfzzjj = new BigDecimal(mcxSpfzzje).divide(new BigDecimal(mcxSpfzzmj), 4, 4).doubleValue();
        }
        if (mcxYsfzzmj > 0.00) {
            mcxYsfzzjj = new BigDecimal(mcxYsfzzje).divide(new BigDecimal(mcxYsfzzmj), 4, 4).doubleValue();
        }
        if (mcxEsfzzmj > 0.00) {
            mcxEsfzzjj = new BigDecimal(mcxEsfzzje).divide(new BigDecimal(mcxEsfzzmj), 4, 4).doubleValue();
        }
        if (lxxSpfzzmj > 0.00) {
            lxxSpfzzjj = new BigDecimal(lxxSpfzzje).divide(new BigDecimal(lxxSpfzzmj), 4, 4).doubleValue();
        }
        if (lxxYsfzzmj > 0.00) {
            lxxYsfzzjj = new BigDecimal(lxxYsfzzje).divide(new BigDecimal(lxxYsfzzmj), 4, 4).doubleValue();
        }
        if (lxxEsfzzmj > 0.00) {
            lxxEsfzzjj = new BigDecimal(lxxEsfzzje).divide(new BigDecimal(lxxEsfzzmj), 4, 4).doubleValue();

        }
        jobQuarterMapper.getSumSpfDjByDate(quarterStart + "-01", quarterEnd + "-01", "1", "200", "", "", "1");
        jobQuarterMapper.getSumSpfDjByDate(lastYearMonth1 + "-01", lastYearMonth2 + "-01", "1", "200", "", "", "1");
        // Current and last-year quarter rows for ysf; the esf pair follows. The "1" and "0"
        // arguments match those used for the year lists.
        List<Map<String, Object>> jdysfcjqkList = jobQuarterMapper.getSumCzspfcjqkYsfByDate(quarterStart + "-01", quarterEnd + "-01", "1");
        List<Map<String, Object>> tqysfcjqkList = jobQuarterMapper.getSumCzspfcjqkYsfByDate(lastYearMonth1 + "-01", lastYearMonth2 + "-01", "1");
        List<Map<String, Object>> jdesfcjqkList = jobQuarterMapper.getSumCzspfcjqkEsfByDate(quarterStart + "-01", quarterEnd + "-01", "0");
        List<Map<String, Object>> tqesfcjqkList = jobQuarterMapper.getSumCzspfcjqkEsfByDate(lastYearMonth1 + "-01", lastYearMonth2 + "-01", "0");

        // Current-quarter ysf rows. The ysf average prices are computed right after this loop,
        // before the last-year loop below adjusts the sums.
        if (!CollectionUtils.isEmpty(jdysfcjqkList)) {
            for (Map<String, Object> map : jdysfcjqkList) {
                String areacode = (String) map.get("QXDM");
                double spfkclmj = CommonUtil.formatObjectToDouble(map.get("spfkclmj")); //住宅
                double spfcjje = CommonUtil.formatObjectToDouble(map.get("spfcjje"));
                int spfzzdjts = CommonUtil.formatObjectToInteger(map.get("spfzzdjts"));
                jdspfzzts += spfzzdjts;
                jdspfzzmj += spfkclmj;
                jdspfzzje += spfcjje;
                jdysfzzts += spfzzdjts;
                jdysfzzmj += spfkclmj;
                jdysfzzje += spfcjje;
                if (StringUtils.isNotBlank(areacode)) {
                    if (QCQ_QHDM.equals(areacode)) {
                        jdsbjSpfzzts += spfzzdjts;
                        jdsbjSpfzzmj += spfkclmj;
                        jdsbjSpfzzje += spfcjje;
                        jdsbjYsfzzts += spfzzdjts;
                        jdsbjYsfzzmj += spfkclmj;
                        jdsbjYsfzzje += spfcjje;
                    } else if (GYX_QHDM.equals(areacode)) {
                        jdgyxSpfzzts += spfzzdjts;
                        jdgyxSpfzzmj += spfkclmj;
                        jdgyxSpfzzje += spfcjje;
                        jdgyxYsfzzts += spfzzdjts;
                        jdgyxYsfzzmj += spfkclmj;
                        jdgyxYsfzzje += spfcjje;
                    } else if (MCX_QHDM.equals(areacode)) {
                        jdmcxSpfzzts += spfzzdjts;
                        jdmcxSpfzzmj += spfkclmj;
                        jdmcxSpfzzje += spfcjje;
                        jdmcxYsfzzts += spfzzdjts;
                        jdmcxYsfzzmj += spfkclmj;
                        jdmcxYsfzzje += spfcjje;
                    } else if (LXX_QHDM.equals(areacode)) {
                        jdlxxSpfzzts += spfzzdjts;
                        jdlxxSpfzzmj += spfkclmj;
                        jdlxxSpfzzje += spfcjje;
                        jdlxxYsfzzts += spfzzdjts;
                        jdlxxYsfzzmj += spfkclmj;
                        jdlxxYsfzzje += spfcjje;
                    }

                }
            }
        }
        // The ysf quarter prices come from the unadjusted current sums.
        if (jdysfzzmj > 0.00) {
            jdysfzzjj = new BigDecimal(jdysfzzje).divide(new BigDecimal(jdysfzzmj), 4, 4).doubleValue();
        }
        if (jdsbjYsfzzmj > 0.00) {
            jdsbjYsfzzjj = new BigDecimal(jdsbjYsfzzje).divide(new BigDecimal(jdsbjYsfzzmj), 4, 4).doubleValue();
        }
        if (jdgyxYsfzzmj > 0.00) {
            jdgyxYsfzzjj = new BigDecimal(jdgyxYsfzzje).divide(new BigDecimal(jdgyxYsfzzmj), 4, 4).doubleValue();
        }
        if (jdmcxYsfzzmj > 0.00) {
            jdmcxYsfzzjj = new BigDecimal(jdmcxYsfzzje).divide(new BigDecimal(jdmcxYsfzzmj), 4, 4).doubleValue();
        }
        if (jdlxxYsfzzmj > 0.00) {
            jdlxxYsfzzjj = new BigDecimal(jdlxxYsfzzje).divide(new BigDecimal(jdlxxYsfzzmj), 4, 4).doubleValue();
        }
        // Last-year quarter ysf rows build the Tb bases. Inside each area branch, a zero in this
        // row (checked separately for count, area and amount) takes that area's current-quarter
        // ysf value off the overall spf and ysf sums and off the area's own spf sum.
        if (!CollectionUtils.isEmpty(tqysfcjqkList)) {
            for (Map<String, Object> map : tqysfcjqkList) {
                String areacode = (String) map.get("QXDM");
                double spfkclmj = CommonUtil.formatObjectToDouble(map.get("spfkclmj")); //住宅
                double spfcjje = CommonUtil.formatObjectToDouble(map.get("spfcjje"));
                int spfzzdjts = CommonUtil.formatObjectToInteger(map.get("spfzzdjts"));
                jdspfzztstq += spfzzdjts;
                jdspfzzmjtq += spfkclmj;
                jdspfzzjetq += spfcjje;
                jdysfzztstq += spfzzdjts;
                jdysfzzmjtq += spfkclmj;
                jdysfzzjetq += spfcjje;
                if (StringUtils.isNotBlank(areacode)) {
                    if (QCQ_QHDM.equals(areacode)) {
                        jdsbjSpfzztstq += spfzzdjts;
                        jdsbjSpfzzmjtq += spfkclmj;
                        jdsbjSpfzzjetq += spfcjje;
                        jdsbjYsfzztstq += spfzzdjts;
                        jdsbjYsfzzmjtq += spfkclmj;
                        jdsbjYsfzzjetq += spfcjje;

                        // Example: last year's sbj row has spfzzdjts 0 and the current sbj ysf
                        // count is 12. Then 12 is taken off jdspfzzts, jdysfzzts and jdsbjSpfzzts,
                        // while jdsbjYsfzzts keeps 12. An area with no row at all in the last-year
                        // list loses nothing.
                        if (spfzzdjts == 0) {
                            jdspfzzts -= jdsbjYsfzzts;
                            jdysfzzts -= jdsbjYsfzzts;
                            jdsbjSpfzzts -= jdsbjYsfzzts;

                        }
                        // The area and amount checks are independent of the count check, so a row
                        // with a count but zero area adjusts only the area sums.
                        if (spfkclmj == 0.00) {
                            jdspfzzmj -= jdsbjYsfzzmj;
                            jdysfzzmj -= jdsbjYsfzzmj;
                            jdsbjSpfzzmj -= jdsbjYsfzzmj;
                        }
                        if (spfcjje == 0.00) {
                            jdspfzzje -= jdsbjYsfzzje;
                            jdysfzzje -= jdsbjYsfzzje;
                            jdsbjSpfzzje -= jdsbjYsfzzje;
                        }
                    } else if (GYX_QHDM.equals(areacode)) {
                        jdgyxSpfzztstq += spfzzdjts;
                        jdgyxSpfzzmjtq += spfkclmj;
                        jdgyxSpfzzjetq += spfcjje;
                        jdgyxYsfzztstq += spfzzdjts;
                        jdgyxYsfzzmjtq += spfkclmj;
                        jdgyxYsfzzjetq += spfcjje;

                        if (spfzzdjts == 0) {
                            jdspfzzts -= jdgyxYsfzzts;
                            jdysfzzts -= jdgyxYsfzzts;
                            jdgyxSpfzzts -= jdgyxYsfzzts;
                        }
                        if (spfkclmj == 0.00) {
                            jdspfzzmj -= jdgyxYsfzzmj;
                            jdysfzzmj -= jdgyxYsfzzmj;
                            jdgyxSpfzzmj -= jdgyxYsfzzmj;
                        }
                        if (spfcjje == 0.00) {
                            jdspfzzje -= jdgyxYsfzzje;
                            jdysfzzje -= jdgyxYsfzzje;
                            jdgyxSpfzzje -= jdgyxYsfzzje;
                        }
                    } else if (MCX_QHDM.equals(areacode)) {
                        jdmcxSpfzztstq += spfzzdjts;
                        jdmcxSpfzzmjtq += spfkclmj;
                        jdmcxSpfzzjetq += spfcjje;
                        jdmcxYsfzztstq += spfzzdjts;
                        jdmcxYsfzzmjtq += spfkclmj;
                        jdmcxYsfzzjetq += spfcjje;

                        if (spfzzdjts == 0) {
                            jdspfzzts -= jdmcxYsfzzts;
                            jdysfzzts -= jdmcxYsfzzts;
                            jdmcxSpfzzts -= jdmcxYsfzzts;
                        }
                        if (spfkclmj == 0.00) {
                            jdspfzzmj -= jdmcxYsfzzmj;
                            jdysfzzmj -= jdmcxYsfzzmj;
                            jdmcxSpfzzmj -= jdmcxYsfzzmj;
                        }
                        if (spfcjje == 0.00) {
                            jdspfzzje -= jdmcxYsfzzje;
                            jdysfzzje -= jdmcxYsfzzje;
                            jdmcxSpfzzje -= jdmcxYsfzzje;
                        }
                    } else if (LXX_QHDM.equals(areacode)) {
                        jdlxxSpfzztstq += spfzzdjts;
                        jdlxxSpfzzmjtq += spfkclmj;
                        jdlxxSpfzzjetq += spfcjje;
                        jdlxxYsfzztstq += spfzzdjts;
                        jdlxxYsfzzmjtq += spfkclmj;
                        jdlxxYsfzzjetq += spfcjje;

                        if (spfzzdjts == 0) {
                            jdspfzzts -= jdlxxYsfzzts;
                            jdysfzzts -= jdlxxYsfzzts;
                            jdlxxSpfzzts -= jdlxxYsfzzts;
                        }
                        if (spfkclmj == 0.00) {
                            jdspfzzmj -= jdlxxYsfzzmj;
                            jdysfzzmj -= jdlxxYsfzzmj;
                            jdlxxSpfzzmj -= jdlxxYsfzzmj;
                        }
                        if (spfcjje == 0.00) {
                            jdspfzzje -= jdlxxYsfzzje;
                            jdysfzzje -= jdlxxYsfzzje;
                            jdlxxSpfzzje -= jdlxxYsfzzje;
                        }
                    }

                }
            }
        }

        // ysf Tb base prices, computed from the last-year sums.
        if (jdysfzzmjtq > 0.00) {
            jdysfzzjjtq = new BigDecimal(jdysfzzjetq).divide(new BigDecimal(jdysfzzmjtq), 4, 4).doubleValue();
        }

        if (jdsbjYsfzzmjtq > 0.00) {
            jdsbjYsfzzjjtq = new BigDecimal(jdsbjYsfzzjetq).divide(new BigDecimal(jdsbjYsfzzmjtq), 4, 4).doubleValue();
        }
        if (jdgyxYsfzzmjtq > 0.00) {
            jdgyxYsfzzjjtq = new BigDecimal(jdgyxYsfzzjetq).divide(new BigDecimal(jdgyxYsfzzmjtq), 4, 4).doubleValue();
        }
        if (jdmcxYsfzzmjtq > 0.00) {
            jdmcxYsfzzjjtq = new BigDecimal(jdmcxYsfzzjetq).divide(new BigDecimal(jdmcxYsfzzmjtq), 4, 4).doubleValue();
        }
        if (jdlxxYsfzzmjtq > 0.00) {
            jdlxxYsfzzjjtq = new BigDecimal(jdlxxYsfzzjetq).divide(new BigDecimal(jdlxxYsfzzmjtq), 4, 4).doubleValue();
        }
        // Current-quarter esf rows are added after the ysf adjustment, so the spf sums now hold
        // the adjusted ysf part plus esf.
        if (!CollectionUtils.isEmpty(jdesfcjqkList)) {
            for (Map<String, Object> map : jdesfcjqkList) {
                String areacode = (String) map.get("QXDM");
                double spfkclmj = CommonUtil.formatObjectToDouble(map.get("spfkclmj"));
                //住宅
                double spfcjje = CommonUtil.formatObjectToDouble(map.get("spfcjje"));
                int spfzzdjts = CommonUtil.formatObjectToInteger(map.get("spfzzdjts"));
                jdspfzzts += spfzzdjts;
                jdspfzzmj += spfkclmj;
                jdspfzzje += spfcjje;
                jdesfzzts += spfzzdjts;
                jdesfzzmj += spfkclmj;
                jdesfzzje += spfcjje;
                if (StringUtils.isNotBlank(areacode)) {
                    if (QCQ_QHDM.equals(areacode)) {
                        jdsbjSpfzzts += spfzzdjts;
                        jdsbjSpfzzmj += spfkclmj;
                        jdsbjSpfzzje += spfcjje;
                        jdsbjEsfzzts += spfzzdjts;
                        jdsbjEsfzzmj += spfkclmj;
                        jdsbjEsfzzje += spfcjje;
                    } else if (GYX_QHDM.equals(areacode)) {
                        jdgyxSpfzzts += spfzzdjts;
                        jdgyxSpfzzmj += spfkclmj;
                        jdgyxSpfzzje += spfcjje;
                        jdgyxEsfzzts += spfzzdjts;
                        jdgyxEsfzzmj += spfkclmj;
                        jdgyxEsfzzje += spfcjje;
                    } else if (MCX_QHDM.equals(areacode)) {
                        jdmcxSpfzzts += spfzzdjts;
                        jdmcxSpfzzmj += spfkclmj;
                        jdmcxSpfzzje += spfcjje;
                        jdmcxEsfzzts += spfzzdjts;
                        jdmcxEsfzzmj += spfkclmj;
                        jdmcxEsfzzje += spfcjje;
                    } else if (LXX_QHDM.equals(areacode)) {
                        jdlxxSpfzzts += spfzzdjts;
                        jdlxxSpfzzmj += spfkclmj;
                        jdlxxSpfzzje += spfcjje;
                        jdlxxEsfzzts += spfzzdjts;
                        jdlxxEsfzzmj += spfkclmj;
                        jdlxxEsfzzje += spfcjje;
                    }
                }
            }
        }

        // esf quarter prices come from the esf sums before the esf adjustment below.
        if (jdesfzzmj > 0.00) {
            jdesfzzjj = new BigDecimal(jdesfzzje).divide(new BigDecimal(jdesfzzmj), 4, 4).doubleValue();
        }
        if (jdsbjEsfzzmj > 0.00) {
            jdsbjEsfzzjj = new BigDecimal(jdsbjEsfzzje).divide(new BigDecimal(jdsbjEsfzzmj), 4, 4).doubleValue();
        }
        if (jdgyxEsfzzmj > 0.00) {
            jdgyxEsfzzjj = new BigDecimal(jdgyxEsfzzje).divide(new BigDecimal(jdgyxEsfzzmj), 4, 4).doubleValue();
        }
        if (jdmcxEsfzzmj > 0.00) {
            jdmcxEsfzzjj = new BigDecimal(jdmcxEsfzzje).divide(new BigDecimal(jdmcxEsfzzmj), 4, 4).doubleValue();
        }
        if (jdlxxEsfzzmj > 0.00) {
            jdlxxEsfzzjj = new BigDecimal(jdlxxEsfzzje).divide(new BigDecimal(jdlxxEsfzzmj), 4, 4).doubleValue();
        }
        // Last-year esf rows apply the same zero rule to the esf figures of their area.
        if (!CollectionUtils.isEmpty(tqesfcjqkList)) {
            for (Map<String, Object> map : tqesfcjqkList) {
                String areacode = (String) map.get("QXDM");
                double spfkclmj = CommonUtil.formatObjectToDouble(map.get("spfkclmj"));
                //住宅
                double spfcjje = CommonUtil.formatObjectToDouble(map.get("spfcjje"));
                int spfzzdjts = CommonUtil.formatObjectToInteger(map.get("spfzzdjts"));
                jdspfzztstq += spfzzdjts;
                jdspfzzmjtq += spfkclmj;
                jdspfzzjetq += spfcjje;
                jdesfzztstq += spfzzdjts;
                jdesfzzmjtq += spfkclmj;
                jdesfzzjetq += spfcjje;
                if (StringUtils.isNotBlank(areacode)) {
                    if (QCQ_QHDM.equals(areacode)) {
                        jdsbjSpfzztstq += spfzzdjts;
                        jdsbjSpfzzmjtq += spfkclmj;
                        jdsbjSpfzzjetq += spfcjje;
                        jdsbjEsfzztstq += spfzzdjts;
                        jdsbjEsfzzmjtq += spfkclmj;
                        jdsbjEsfzzjetq += spfcjje;

                        // The same subtraction as in the ysf loop, using the area's current esf
                        // values.
                        if (spfzzdjts == 0) {
                            jdspfzzts -= jdsbjEsfzzts;
                            jdesfzzts -= jdsbjEsfzzts;
                            jdsbjSpfzzts -= jdsbjEsfzzts;

                        }
                        if (spfkclmj == 0.00) {
                            jdspfzzmj -= jdsbjEsfzzmj;
                            jdesfzzmj -= jdsbjEsfzzmj;
                            jdsbjSpfzzmj -= jdsbjEsfzzmj;
                        }
                        if (spfcjje == 0.00) {
                            jdspfzzje -= jdsbjEsfzzje;
                            jdesfzzje -= jdsbjEsfzzje;
                            jdsbjSpfzzje -= jdsbjEsfzzje;
                        }
                    } else if (GYX_QHDM.equals(areacode)) {
                        jdgyxSpfzztstq += spfzzdjts;
                        jdgyxSpfzzmjtq += spfkclmj;
                        jdgyxSpfzzjetq += spfcjje;
                        jdgyxEsfzztstq += spfzzdjts;
                        jdgyxEsfzzmjtq += spfkclmj;
                        jdgyxEsfzzjetq += spfcjje;

                        if (spfzzdjts == 0) {
                            jdspfzzts -= jdgyxEsfzzts;
                            jdesfzzts -= jdgyxEsfzzts;
                            jdgyxSpfzzts -= jdgyxEsfzzts;
                        }
                        if (spfkclmj == 0.00) {
                            jdspfzzmj -= jdgyxEsfzzmj;
                            jdesfzzmj -= jdgyxEsfzzmj;
                            jdgyxSpfzzmj -= jdgyxEsfzzmj;
                        }
                        if (spfcjje == 0.00) {
                            jdspfzzje -= jdgyxEsfzzje;
                            jdesfzzje -= jdgyxEsfzzje;
                            jdgyxSpfzzje -= jdgyxEsfzzje;
                        }
                    } else if (MCX_QHDM.equals(areacode)) {
                        jdmcxSpfzztstq += spfzzdjts;
                        jdmcxSpfzzmjtq += spfkclmj;
                        jdmcxSpfzzjetq += spfcjje;
                        jdmcxEsfzztstq += spfzzdjts;
                        jdmcxEsfzzmjtq += spfkclmj;
                        jdmcxEsfzzjetq += spfcjje;

                        if (spfzzdjts == 0) {
                            jdspfzzts -= jdmcxEsfzzts;
                            jdesfzzts -= jdmcxEsfzzts;
                            jdmcxSpfzzts -= jdmcxEsfzzts;
                        }
                        if (spfkclmj == 0.00) {
                            jdspfzzmj -= jdmcxEsfzzmj;
                            jdesfzzmj -= jdmcxEsfzzmj;
                            jdmcxSpfzzmj -= jdmcxEsfzzmj;
                        }
                        if (spfcjje == 0.00) {
                            jdspfzzje -= jdmcxEsfzzje;
                            jdesfzzje -= jdmcxEsfzzje;
                            jdmcxSpfzzje -= jdmcxEsfzzje;
                        }
                    } else if (LXX_QHDM.equals(areacode)) {
                        jdlxxSpfzztstq += spfzzdjts;
                        jdlxxSpfzzmjtq += spfkclmj;
                        jdlxxSpfzzjetq += spfcjje;
                        jdlxxEsfzztstq += spfzzdjts;
                        jdlxxEsfzzmjtq += spfkclmj;
                        jdlxxEsfzzjetq += spfcjje;

                        if (spfzzdjts == 0) {
                            jdspfzzts -= jdlxxEsfzzts;
                            jdesfzzts -= jdlxxEsfzzts;
                            jdlxxSpfzzts -= jdlxxEsfzzts;
                        }
                        if (spfkclmj == 0.00) {
                            jdspfzzmj -= jdlxxEsfzzmj;
                            jdesfzzmj -= jdlxxEsfzzmj;
                            jdlxxSpfzzmj -= jdlxxEsfzzmj;
                        }
                        if (spfcjje == 0.00) {
                            jdspfzzje -= jdlxxEsfzzje;
                            jdesfzzje -= jdlxxEsfzzje;
                            jdlxxSpfzzje -= jdlxxEsfzzje;
                        }
                    }
                }
            }
        }

        if (jdesfzzmjtq > 0.00) {
            jdesfzzjjtq = new BigDecimal(jdesfzzjetq).divide(new BigDecimal(jdesfzzmjtq), 4, 4).doubleValue();
        }
        if (jdsbjEsfzzmjtq > 0.00) {
            jdsbjEsfzzjjtq = new BigDecimal(jdsbjEsfzzjetq).divide(new BigDecimal(jdsbjEsfzzmjtq), 4, 4).doubleValue();
        }
        if (jdgyxEsfzzmjtq > 0.00) {
            jdgyxEsfzzjjtq = new BigDecimal(jdgyxEsfzzjetq).divide(new BigDecimal(jdgyxEsfzzmjtq), 4, 4).doubleValue();
        }
        if (jdmcxEsfzzmjtq > 0.00) {
            jdmcxEsfzzjjtq = new BigDecimal(jdmcxEsfzzjetq).divide(new BigDecimal(jdmcxEsfzzmjtq), 4, 4).doubleValue();
        }
        if (jdlxxEsfzzmjtq > 0.00) {
            jdlxxEsfzzjjtq = new BigDecimal(jdlxxEsfzzjetq).divide(new BigDecimal(jdlxxEsfzzmjtq), 4, 4).doubleValue();
        }

        // spf prices are computed last, from the sums after both adjustments, while the ysf and
        // esf current prices were computed before their own adjustments.
        if (jdspfzzmj > 0.00) {
            jdspfzzjj = new BigDecimal(jdspfzzje).divide(new BigDecimal(jdspfzzmj), 4, 4).doubleValue();
        }
        if (jdsbjSpfzzmj > 0.00) {
            jdsbjSpfzzjj = new BigDecimal(jdsbjSpfzzje).divide(new BigDecimal(jdsbjSpfzzmj), 4, 4).doubleValue();
        }
        if (jdgyxSpfzzmj > 0.00) {
            jdgyxSpfzzjj = new BigDecimal(jdgyxSpfzzje).divide(new BigDecimal(jdgyxSpfzzmj), 4, 4).doubleValue();
        }
        if (jdmcxSpfzzmj > 0.00) {
            jdmcxSpfzzjj = new BigDecimal(jdmcxSpfzzje).divide(new BigDecimal(jdmcxSpfzzmj), 4, 4).doubleValue();
        }
        if (jdlxxSpfzzmj > 0.00) {
            jdlxxSpfzzjj = new BigDecimal(jdlxxSpfzzje).divide(new BigDecimal(jdlxxSpfzzmj), 4, 4).doubleValue();
        }
        // spf base prices come from the combined last-year sums, which the zero rule never
        // reduces.
        if (jdspfzzmjtq > 0.00) {
            jdspfzzjjtq = new BigDecimal(jdspfzzjetq).divide(new BigDecimal(jdspfzzmjtq), 4, 4).doubleValue();
        }
        if (jdsbjSpfzzmjtq > 0.00) {
            jdsbjSpfzzjjtq = new BigDecimal(jdsbjSpfzzjetq).divide(new BigDecimal(jdsbjSpfzzmjtq), 4, 4).doubleValue();
        }
        if (jdgyxSpfzzmjtq > 0.00) {
            jdgyxSpfzzjjtq = new BigDecimal(jdgyxSpfzzjetq).divide(new BigDecimal(jdgyxSpfzzmjtq), 4, 4).doubleValue();
        }
        if (jdmcxSpfzzmjtq > 0.00) {
            jdmcxSpfzzjjtq = new BigDecimal(jdmcxSpfzzjetq).divide(new BigDecimal(jdmcxSpfzzmjtq), 4, 4).doubleValue();
        }
        if (jdlxxSpfzzmjtq > 0.00) {
            jdlxxSpfzzjjtq = new BigDecimal(jdlxxSpfzzjetq).divide(new BigDecimal(jdlxxSpfzzmjtq), 4, 4).doubleValue();
        }


        // countYoy receives current and base in that order for count, area, amount and price.
        jdspfzztstb = QuartzDateUtil.countYoy(jdspfzzts, jdspfzztstq);
        jdspfzzmjtb = QuartzDateUtil.countYoy(jdspfzzmj, jdspfzzmjtq);
        jdspfzzjetb = QuartzDateUtil.countYoy(jdspfzzje, jdspfzzjetq);
        // The jj Tb compares two average prices, not totals.
        jdspfzzjjtb = QuartzDateUtil.countYoy(jdspfzzjj, jdspfzzjjtq);
        jdsbjSpfzztstb = QuartzDateUtil.countYoy(jdsbjSpfzzts, jdsbjSpfzztstq);
        jdsbjSpfzzmjtb = QuartzDateUtil.countYoy(jdsbjSpfzzmj, jdsbjSpfzzmjtq);
        jdsbjSpfzzjetb = QuartzDateUtil.countYoy(jdsbjSpfzzje, jdsbjSpfzzjetq);
        jdsbjSpfzzjjtb = QuartzDateUtil.countYoy(jdsbjSpfzzjj, jdsbjSpfzzjjtq);
        jdgyxSpfzztstb = QuartzDateUtil.countYoy(jdgyxSpfzzts, jdgyxSpfzztstq);
        jdgyxSpfzzmjtb = QuartzDateUtil.countYoy(jdgyxSpfzzmj, jdgyxSpfzzmjtq);
        jdgyxSpfzzjetb = QuartzDateUtil.countYoy(jdgyxSpfzzje, jdgyxSpfzzjetq);
        jdgyxSpfzzjjtb = QuartzDateUtil.countYoy(jdgyxSpfzzjj, jdgyxSpfzzjjtq);
        jdmcxSpfzztstb = QuartzDateUtil.countYoy(jdmcxSpfzzts, jdmcxSpfzztstq);
        jdmcxSpfzzmjtb = QuartzDateUtil.countYoy(jdmcxSpfzzmj, jdmcxSpfzzmjtq);
        jdmcxSpfzzjetb = QuartzDateUtil.countYoy(jdmcxSpfzzje, jdmcxSpfzzjetq);
        jdmcxSpfzzjjtb = QuartzDateUtil.countYoy(jdmcxSpfzzjj, jdmcxSpfzzjjtq);
        jdlxxSpfzztstb = QuartzDateUtil.countYoy(jdlxxSpfzzts, jdlxxSpfzztstq);
        jdlxxSpfzzmjtb = QuartzDateUtil.countYoy(jdlxxSpfzzmj, jdlxxSpfzzmjtq);
        jdlxxSpfzzjetb = QuartzDateUtil.countYoy(jdlxxSpfzzje, jdlxxSpfzzjetq);
        jdlxxSpfzzjjtb = QuartzDateUtil.countYoy(jdlxxSpfzzjj, jdlxxSpfzzjjtq);

        // The ysf quarter ratios.
        jdysfzztstb = QuartzDateUtil.countYoy(jdysfzzts, jdysfzztstq);
        jdysfzzmjtb = QuartzDateUtil.countYoy(jdysfzzmj, jdysfzzmjtq);
        jdysfzzjetb = QuartzDateUtil.countYoy(jdysfzzje, jdysfzzjetq);
        jdysfzzjjtb = QuartzDateUtil.countYoy(jdysfzzjj, jdysfzzjjtq);
        jdsbjYsfzztstb = QuartzDateUtil.countYoy(jdsbjYsfzzts, jdsbjYsfzztstq);
        jdsbjYsfzzmjtb = QuartzDateUtil.countYoy(jdsbjYsfzzmj, jdsbjYsfzzmjtq);
        jdsbjYsfzzjetb = QuartzDateUtil.countYoy(jdsbjYsfzzje, jdsbjYsfzzjetq);
        jdsbjYsfzzjjtb = QuartzDateUtil.countYoy(jdsbjYsfzzjj, jdsbjYsfzzjjtq);
        jdgyxYsfzztstb = QuartzDateUtil.countYoy(jdgyxYsfzzts, jdgyxYsfzztstq);
        jdgyxYsfzzmjtb = QuartzDateUtil.countYoy(jdgyxYsfzzmj, jdgyxYsfzzmjtq);
        jdgyxYsfzzjetb = QuartzDateUtil.countYoy(jdgyxYsfzzje, jdgyxYsfzzjetq);
        jdgyxYsfzzjjtb = QuartzDateUtil.countYoy(jdgyxYsfzzjj, jdgyxYsfzzjjtq);
        jdmcxYsfzztstb = QuartzDateUtil.countYoy(jdmcxYsfzzts, jdmcxYsfzztstq);
        jdmcxYsfzzmjtb = QuartzDateUtil.countYoy(jdmcxYsfzzmj, jdmcxYsfzzmjtq);
        jdmcxYsfzzjetb = QuartzDateUtil.countYoy(jdmcxYsfzzje, jdmcxYsfzzjetq);
        jdmcxYsfzzjjtb = QuartzDateUtil.countYoy(jdmcxYsfzzjj, jdmcxYsfzzjjtq);
        jdlxxYsfzztstb = QuartzDateUtil.countYoy(jdlxxYsfzzts, jdlxxYsfzztstq);
        jdlxxYsfzzmjtb = QuartzDateUtil.countYoy(jdlxxYsfzzmj, jdlxxYsfzzmjtq);
        jdlxxYsfzzjetb = QuartzDateUtil.countYoy(jdlxxYsfzzje, jdlxxYsfzzjetq);
        jdlxxYsfzzjjtb = QuartzDateUtil.countYoy(jdlxxYsfzzjj, jdlxxYsfzzjjtq);

        jdesfzztstb = QuartzDateUtil.countYoy(jdesfzzts, jdesfzztstq);
        jdesfzzmjtb = QuartzDateUtil.countYoy(jdesfzzmj, jdesfzzmjtq);
        jdesfzzjetb = QuartzDateUtil.countYoy(jdesfzzje, jdesfzzjetq);
        jdesfzzjjtb = QuartzDateUtil.countYoy(jdesfzzjj, jdesfzzjjtq);
        jdsbjEsfzztstb = QuartzDateUtil.countYoy(jdsbjEsfzzts, jdsbjEsfzztstq);
        jdsbjEsfzzmjtb = QuartzDateUtil.countYoy(jdsbjEsfzzmj, jdsbjEsfzzmjtq);
        jdsbjEsfzzjetb = QuartzDateUtil.countYoy(jdsbjEsfzzje, jdsbjEsfzzjetq);
        jdsbjEsfzzjjtb = QuartzDateUtil.countYoy(jdsbjEsfzzjj, jdsbjEsfzzjjtq);
        jdgyxEsfzztstb = QuartzDateUtil.countYoy(jdgyxEsfzzts, jdgyxEsfzztstq);
        jdgyxEsfzzmjtb = QuartzDateUtil.countYoy(jdgyxEsfzzmj, jdgyxEsfzzmjtq);
        jdgyxEsfzzjetb = QuartzDateUtil.countYoy(jdgyxEsfzzje, jdgyxEsfzzjetq);
        jdgyxEsfzzjjtb = QuartzDateUtil.countYoy(jdgyxEsfzzjj, jdgyxEsfzzjjtq);
        jdmcxEsfzztstb = QuartzDateUtil.countYoy(jdmcxEsfzzts, jdmcxEsfzztstq);
        jdmcxEsfzzmjtb = QuartzDateUtil.countYoy(jdmcxEsfzzmj, jdmcxEsfzzmjtq);
        jdmcxEsfzzjetb = QuartzDateUtil.countYoy(jdmcxEsfzzje, jdmcxEsfzzjetq);
        jdmcxEsfzzjjtb = QuartzDateUtil.countYoy(jdmcxEsfzzjj, jdmcxEsfzzjjtq);
        jdlxxEsfzztstb = QuartzDateUtil.countYoy(jdlxxEsfzzts, jdlxxEsfzztstq);
        jdlxxEsfzzmjtb = QuartzDateUtil.countYoy(jdlxxEsfzzmj, jdlxxEsfzzmjtq);
        jdlxxEsfzzjetb = QuartzDateUtil.countYoy(jdlxxEsfzzje, jdlxxEsfzzjetq);
        jdlxxEsfzzjjtb = QuartzDateUtil.countYoy(jdlxxEsfzzjj, jdlxxEsfzzjjtq);

        // Year figures become display strings: counts with 套, areas with 平方米, amounts and prices
        // in 万元, with prices to four decimals.
        dataMap.put("spfzzts", spfzzts + "套");
        dataMap.put("spfzzmj", String.format("%.2f", spfzzmj) + "平方米");
        dataMap.put("spfzzje", String.format("%.2f", spfzzje) + "万元");
        // Example: spfzzjj 0.12 is stored as "0.1200万元".
        dataMap.put("spfzzjj", String.format("%.4f", spfzzjj) + "万元");
        dataMap.put("ysfzzts", ysfzzts + "套");
        dataMap.put("ysfzzmj", String.format("%.2f", ysfzzmj) + "平方米");
        dataMap.put("ysfzzje", String.format("%.2f", ysfzzje) + "万元");
        dataMap.put("ysfzzjj", String.format("%.4f", ysfzzjj) + "万元");
        dataMap.put("esfzzts", esfzzts + "套");
        dataMap.put("esfzzmj", String.format("%.2f", esfzzmj) + "平方米");
        dataMap.put("esfzzje", String.format("%.2f", esfzzje) + "万元");
        dataMap.put("esfzzjj", String.format("%.4f", esfzzjj) + "万元");
        dataMap.put("sbjSpfzzts", sbjSpfzzts + "套");
        dataMap.put("sbjSpfzzmj", String.format("%.2f", sbjSpfzzmj) + "平方米");
        dataMap.put("sbjSpfzzje", String.format("%.2f", sbjSpfzzje) + "万元");
        dataMap.put("sbjSpfzzjj", String.format("%.4f", sbjSpfzzjj) + "万元");
        dataMap.put("sbjYsfzzts", sbjYsfzzts + "套");
        dataMap.put("sbjYsfzzmj", String.format("%.2f", sbjYsfzzmj) + "平方米");
        dataMap.put("sbjYsfzzje", String.format("%.2f", sbjYsfzzje) + "万元");
        dataMap.put("sbjYsfzzjj", String.format("%.4f", sbjYsfzzjj) + "万元");
        dataMap.put("sbjEsfzzts", sbjEsfzzts + "套");
        dataMap.put("sbjEsfzzmj", String.format("%.2f", sbjEsfzzmj) + "平方米");
        dataMap.put("sbjEsfzzje", String.format("%.2f", sbjEsfzzje) + "万元");
        dataMap.put("sbjEsfzzjj", String.format("%.4f", sbjEsfzzjj) + "万元");
        dataMap.put("gyxSpfzzts", gyxSpfzzts + "套");
        dataMap.put("gyxSpfzzmj", String.format("%.2f", gyxSpfzzmj) + "平方米");
        dataMap.put("gyxSpfzzje", String.format("%.2f", gyxSpfzzje) + "万元");
        dataMap.put("gyxSpfzzjj", String.format("%.4f", gyxSpfzzjj) + "万元");
        dataMap.put("gyxYsfzzts", gyxYsfzzts + "套");
        dataMap.put("gyxYsfzzmj", String.format("%.2f", gyxYsfzzmj) + "平方米");
        dataMap.put("gyxYsfzzje", String.format("%.2f", gyxYsfzzje) + "万元");
        dataMap.put("gyxYsfzzjj", String.format("%.4f", gyxYsfzzjj) + "万元");
        dataMap.put("gyxEsfzzts", gyxEsfzzts + "套");
        dataMap.put("gyxEsfzzmj", String.format("%.2f", gyxEsfzzmj) + "平方米");
        dataMap.put("gyxEsfzzje", String.format("%.2f", gyxEsfzzje) + "万元");
        dataMap.put("gyxEsfzzjj", String.format("%.4f", gyxEsfzzjj) + "万元");
        dataMap.put("mcxSpfzzts", mcxSpfzzts + "套");
        dataMap.put("mcxSpfzzmj", String.format("%.2f", mcxSpfzzmj) + "平方米");
        dataMap.put("mcxSpfzzje", String.format("%.2f", mcxSpfzzje) + "万元");
        dataMap.put("mcxSpfzzjj", String.format("%.4f", mcxSpfzzjj) + "万元");
        dataMap.put("mcxYsfzzts", mcxYsfzzts + "套");
        dataMap.put("mcxYsfzzmj", String.format("%.2f", mcxYsfzzmj) + "平方米");
        dataMap.put("mcxYsfzzje", String.format("%.2f", mcxYsfzzje) + "万元");
        dataMap.put("mcxYsfzzjj", String.format("%.4f", mcxYsfzzjj) + "万元");
        dataMap.put("mcxEsfzzts", mcxEsfzzts + "套");
        dataMap.put("mcxEsfzzmj", String.format("%.2f", mcxEsfzzmj) + "平方米");
        dataMap.put("mcxEsfzzje", String.format("%.2f", mcxEsfzzje) + "万元");
        dataMap.put("mcxEsfzzjj", String.format("%.4f", mcxEsfzzjj) + "万元");
        dataMap.put("lxxSpfzzts", lxxSpfzzts + "套");
        dataMap.put("lxxSpfzzmj", String.format("%.2f", lxxSpfzzmj) + "平方米");
        dataMap.put("lxxSpfzzje", String.format("%.2f", lxxSpfzzje) + "万元");
        dataMap.put("lxxSpfzzjj", String.format("%.4f", lxxSpfzzjj) + "万元");
        dataMap.put("lxxYsfzzts", lxxYsfzzts + "套");
        dataMap.put("lxxYsfzzmj", String.format("%.2f", lxxYsfzzmj) + "平方米");
        dataMap.put("lxxYsfzzje", String.format("%.2f", lxxYsfzzje) + "万元");
        dataMap.put("lxxYsfzzjj", String.format("%.4f", lxxYsfzzjj) + "万元");
        dataMap.put("lxxEsfzzts", lxxEsfzzts + "套");
        dataMap.put("lxxEsfzzmj", String.format("%.2f", lxxEsfzzmj) + "平方米");
        dataMap.put("lxxEsfzzje", String.format("%.2f", lxxEsfzzje) + "万元");
        dataMap.put("lxxEsfzzjj", String.format("%.4f", lxxEsfzzjj) + "万元");

        // Quarter figures are stored as raw numbers and ratio strings, without units.
        dataMap.put("jdspfzzts", jdspfzzts);
        dataMap.put("jdspfzzmj", jdspfzzmj);
        dataMap.put("jdspfzzje", jdspfzzje);
        dataMap.put("jdspfzzjj", jdspfzzjj);
        dataMap.put("jdspfzztstb", jdspfzztstb);
        dataMap.put("jdspfzzmjtb", jdspfzzmjtb);
        dataMap.put("jdspfzzjetb", jdspfzzjetb);
        dataMap.put("jdspfzzjjtb", jdspfzzjjtb);
        dataMap.put("jdysfzzts", jdysfzzts);
        dataMap.put("jdysfzzmj", jdysfzzmj);
        dataMap.put("jdysfzzje", jdysfzzje);
        dataMap.put("jdysfzzjj", jdysfzzjj);
        dataMap.put("jdysfzztstb", jdysfzztstb);
        dataMap.put("jdysfzzmjtb", jdysfzzmjtb);
        dataMap.put("jdysfzzjetb", jdysfzzjetb);
        dataMap.put("jdysfzzjjtb", jdysfzzjjtb);
        dataMap.put("jdesfzzts", jdesfzzts);
        dataMap.put("jdesfzzmj", jdesfzzmj);
        dataMap.put("jdesfzzje", jdesfzzje);
        dataMap.put("jdesfzzjj", jdesfzzjj);
        dataMap.put("jdesfzztstb", jdesfzztstb);
        dataMap.put("jdesfzzmjtb", jdesfzzmjtb);
        dataMap.put("jdesfzzjetb", jdesfzzjetb);
        dataMap.put("jdesfzzjjtb", jdesfzzjjtb);
        dataMap.put("jdsbjSpfzzts", jdsbjSpfzzts);
        dataMap.put("jdsbjSpfzzmj", jdsbjSpfzzmj);
        dataMap.put("jdsbjSpfzzje", jdsbjSpfzzje);
        dataMap.put("jdsbjSpfzzjj", jdsbjSpfzzjj);
        dataMap.put("jdsbjSpfzztstb", jdsbjSpfzztstb);
        dataMap.put("jdsbjSpfzzmjtb", jdsbjSpfzzmjtb);
        dataMap.put("jdsbjSpfzzjetb", jdsbjSpfzzjetb);
        dataMap.put("jdsbjSpfzzjjtb", jdsbjSpfzzjjtb);
        dataMap.put("jdsbjYsfzzts", jdsbjYsfzzts);
        dataMap.put("jdsbjYsfzzmj", jdsbjYsfzzmj);
        dataMap.put("jdsbjYsfzzje", jdsbjYsfzzje);
        dataMap.put("jdsbjYsfzzjj", jdsbjYsfzzjj);
        dataMap.put("jdsbjYsfzztstb", jdsbjYsfzztstb);
        dataMap.put("jdsbjYsfzzmjtb", jdsbjYsfzzmjtb);
        dataMap.put("jdsbjYsfzzjetb", jdsbjYsfzzjetb);
        dataMap.put("jdsbjYsfzzjjtb", jdsbjYsfzzjjtb);
        dataMap.put("jdsbjEsfzzts", jdsbjEsfzzts);
        dataMap.put("jdsbjEsfzzmj", jdsbjEsfzzmj);
        dataMap.put("jdsbjEsfzzje", jdsbjEsfzzje);
        dataMap.put("jdsbjEsfzzjj", jdsbjEsfzzjj);
        dataMap.put("jdsbjEsfzztstb", jdsbjEsfzztstb);
        dataMap.put("jdsbjEsfzzmjtb", jdsbjEsfzzmjtb);
        dataMap.put("jdsbjEsfzzjetb", jdsbjEsfzzjetb);
        dataMap.put("jdsbjEsfzzjjtb", jdsbjEsfzzjjtb);
        dataMap.put("jdgyxSpfzzts", jdgyxSpfzzts);
        dataMap.put("jdgyxSpfzzmj", jdgyxSpfzzmj);
        dataMap.put("jdgyxSpfzzje", jdgyxSpfzzje);
        dataMap.put("jdgyxSpfzzjj", jdgyxSpfzzjj);
        dataMap.put("jdgyxSpfzztstb", jdgyxSpfzztstb);
        dataMap.put("jdgyxSpfzzmjtb", jdgyxSpfzzmjtb);
        dataMap.put("jdgyxSpfzzjetb", jdgyxSpfzzjetb);
        dataMap.put("jdgyxSpfzzjjtb", jdgyxSpfzzjjtb);
        dataMap.put("jdgyxYsfzzts", jdgyxYsfzzts);
        dataMap.put("jdgyxYsfzzmj", jdgyxYsfzzmj);
        dataMap.put("jdgyxYsfzzje", jdgyxYsfzzje);
        dataMap.put("jdgyxYsfzzjj", jdgyxYsfzzjj);
        dataMap.put("jdgyxYsfzztstb", jdgyxYsfzztstb);
        dataMap.put("jdgyxYsfzzmjtb", jdgyxYsfzzmjtb);
        dataMap.put("jdgyxYsfzzjetb", jdgyxYsfzzjetb);
        dataMap.put("jdgyxYsfzzjjtb", jdgyxYsfzzjjtb);
        dataMap.put("jdgyxEsfzzts", jdgyxEsfzzts);
        dataMap.put("jdgyxEsfzzmj", jdgyxEsfzzmj);
        dataMap.put("jdgyxEsfzzje", jdgyxEsfzzje);
        dataMap.put("jdgyxEsfzzjj", jdgyxEsfzzjj);
        dataMap.put("jdgyxEsfzztstb", jdgyxEsfzztstb);
        dataMap.put("jdgyxEsfzzmjtb", jdgyxEsfzzmjtb);
        dataMap.put("jdgyxEsfzzjetb", jdgyxEsfzzjetb);
        dataMap.put("jdgyxEsfzzjjtb", jdgyxEsfzzjjtb);
        dataMap.put("jdmcxSpfzzts", jdmcxSpfzzts);
        dataMap.put("jdmcxSpfzzmj", jdmcxSpfzzmj);
        dataMap.put("jdmcxSpfzzje", jdmcxSpfzzje);
        dataMap.put("jdmcxSpfzzjj", jdmcxSpfzzjj);
        dataMap.put("jdmcxSpfzztstb", jdmcxSpfzztstb);
        dataMap.put("jdmcxSpfzzmjtb", jdmcxSpfzzmjtb);
        dataMap.put("jdmcxSpfzzjetb", jdmcxSpfzzjetb);
        dataMap.put("jdmcxSpfzzjjtb", jdmcxSpfzzjjtb);
        dataMap.put("jdmcxYsfzzts", jdmcxYsfzzts);
        dataMap.put("jdmcxYsfzzmj", jdmcxYsfzzmj);
        dataMap.put("jdmcxYsfzzje", jdmcxYsfzzje);
        dataMap.put("jdmcxYsfzzjj", jdmcxYsfzzjj);
        dataMap.put("jdmcxYsfzztstb", jdmcxYsfzztstb);
        dataMap.put("jdmcxYsfzzmjtb", jdmcxYsfzzmjtb);
        dataMap.put("jdmcxYsfzzjetb", jdmcxYsfzzjetb);
        dataMap.put("jdmcxYsfzzjjtb", jdmcxYsfzzjjtb);
        dataMap.put("jdmcxEsfzzts", jdmcxEsfzzts);
        dataMap.put("jdmcxEsfzzmj", jdmcxEsfzzmj);
        dataMap.put("jdmcxEsfzzje", jdmcxEsfzzje);
        dataMap.put("jdmcxEsfzzjj", jdmcxEsfzzjj);
        dataMap.put("jdmcxEsfzztstb", jdmcxEsfzztstb);
        dataMap.put("jdmcxEsfzzmjtb", jdmcxEsfzzmjtb);
        dataMap.put("jdmcxEsfzzjetb", jdmcxEsfzzjetb);
        dataMap.put("jdmcxEsfzzjjtb", jdmcxEsfzzjjtb);
        dataMap.put("jdlxxSpfzzts", jdlxxSpfzzts);
        dataMap.put("jdlxxSpfzzmj", jdlxxSpfzzmj);
        dataMap.put("jdlxxSpfzzje", jdlxxSpfzzje);
        dataMap.put("jdlxxSpfzzjj", jdlxxSpfzzjj);
        dataMap.put("jdlxxSpfzztstb", jdlxxSpfzztstb);
        dataMap.put("jdlxxSpfzzmjtb", jdlxxSpfzzmjtb);
        dataMap.put("jdlxxSpfzzjetb", jdlxxSpfzzjetb);
        dataMap.put("jdlxxSpfzzjjtb", jdlxxSpfzzjjtb);
        dataMap.put("jdlxxYsfzzts", jdlxxYsfzzts);
        dataMap.put("jdlxxYsfzzmj", jdlxxYsfzzmj);
        dataMap.put("jdlxxYsfzzje", jdlxxYsfzzje);
        dataMap.put("jdlxxYsfzzjj", jdlxxYsfzzjj);
        dataMap.put("jdlxxYsfzztstb", jdlxxYsfzztstb);
        dataMap.put("jdlxxYsfzzmjtb", jdlxxYsfzzmjtb);
        dataMap.put("jdlxxYsfzzjetb", jdlxxYsfzzjetb);
        dataMap.put("jdlxxYsfzzjjtb", jdlxxYsfzzjjtb);
        dataMap.put("jdlxxEsfzzts", jdlxxEsfzzts);
        dataMap.put("jdlxxEsfzzmj", jdlxxEsfzzmj);
        dataMap.put("jdlxxEsfzzje", jdlxxEsfzzje);
        dataMap.put("jdlxxEsfzzjj", jdlxxEsfzzjj);
        dataMap.put("jdlxxEsfzztstb", jdlxxEsfzztstb);
        dataMap.put("jdlxxEsfzzmjtb", jdlxxEsfzzmjtb);
        dataMap.put("jdlxxEsfzzjetb", jdlxxEsfzzjetb);
        dataMap.put("jdlxxEsfzzjjtb", jdlxxEsfzzjjtb);
    }

    private void handleQhzq(Map dataMap, MonthQuery monthQuery) {
        /** 起始时间 */
        String thisYear=monthQuery.thisYear;
        // Picks a half-year window from quarterEnd's month. Months 01–06 give July 1 of lastYear
        // to January 1 of thisYear; months 07–12 give January 1 to July 1 of thisYear.
        String lastYear=monthQuery.lastYear;
        String quarterEnd=monthQuery.quarterEnd;

        //1.区划周期
        String xhkssj="";
        String xhjssj="";
        /** 时间格式 **/
        String month=quarterEnd.split("-")[1];
        // quarterEnd must contain a "-", or split(...)[1] throws ArrayIndexOutOfBoundsException. A
        // month found in neither list leaves both bounds empty.
        if("01,02,03,04,05,06".contains(month)){
            xhkssj=lastYear+"-07-01";
            xhjssj=thisYear+"-01-01";
        }else if("07,08,09,10,11,12".contains(month)){
            xhkssj=thisYear+"-01-01";
            xhjssj=thisYear+"-07-01";
        }
        //区划周期
        String quzq=jobQuarterMapper.getQkczq("","","",xhkssj, xhjssj);
        // getQkczq returns a String. The all-area call above passes an empty region code, and
        // these calls pass one code each.
        String sbjQuzq=jobQuarterMapper.getQkczq("","",QCQ_QHDM,xhkssj, xhjssj);
        String gyxQuzq=jobQuarterMapper.getQkczq("","",GYX_QHDM,xhkssj, xhjssj);
        String mcxQuzq=jobQuarterMapper.getQkczq("","",MCX_QHDM,xhkssj, xhjssj);
        String lxxQuzq=jobQuarterMapper.getQkczq("","",LXX_QHDM,xhkssj, xhjssj);
        // A blank result becomes "/", so the report shows "/个月" instead of a number of months.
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
        // Every key gets "个月" appended, whether the result is a number or "/".
        dataMap.put("quzq",quzq+"个月");
        dataMap.put("sbjQuzq",sbjQuzq+"个月");
        dataMap.put("gyxQuzq",gyxQuzq+"个月");
        dataMap.put("mcxQuzq",mcxQuzq+"个月");
        dataMap.put("lxxQuzq",lxxQuzq+"个月");
    }

    private void handleGfhxfx(Map dataMap, MonthQuery monthQuery) {
        /** 起始时间 */
        String yearStartMonth=monthQuery.yearStartMonth;
        // From getSumGfhxfxByDate over yearStartMonth to quarterEnd, sums three counts (xhxts,
        // zhxts and dhxts) and a total zs, each split by area, then stores each count's share of
        // the total.
        String quarterEnd=monthQuery.quarterEnd;

        //2.购房后续风险
        int zts = 0;
        //2.1
        int xhxts = 0;
        // The share strings start empty and are always replaced after the loop by
        // countOverrunRate.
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
        // Rows carry zs, xhxts, zhxts and dhxts columns, by QXDM.
        List<Map<String, Object>> gfhxfxList=jobQuarterMapper.getSumGfhxfxByDate(yearStartMonth+"-01",quarterEnd+"-01");
        if(!CollectionUtils.isEmpty(gfhxfxList)){
            // The totals add every row, while the area values are assigned, so the last row for a
            // code wins.
            for(Map<String, Object> map : gfhxfxList){
                String areacode = (String) map.get("QXDM");
                int zs = CommonUtil.formatObjectToInteger(map.get("zs"));
                int dhxsl = CommonUtil.formatObjectToInteger(map.get("dhxts"));
                int zhxsl = CommonUtil.formatObjectToInteger(map.get("zhxts"));
                int xhxsl = CommonUtil.formatObjectToInteger(map.get("xhxts"));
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
        // countOverrunRate receives the total zs first and the group count second; zs itself is
        // not written to the map.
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
    private void handleGfrqfx(Map dataMap, MonthQuery monthQuery) {
        /** 起始时间 */
        String yearStartMonth=monthQuery.yearStartMonth;
        // One aggregate map over yearStartMonth to quarterEnd gives six age-band counts, local and
        // non-local counts, counts by sex, and ready-made ratio columns that formatDouble2Str
        // turns into strings.
        String quarterEnd=monthQuery.quarterEnd;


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
        // With an empty or null map, the counts stay 0 and the ratio strings stay "".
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
            // The ratio columns are taken from the query as computed; this method does not
            // recompute them from the counts.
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
        // Sixteen keys are always written.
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

    private void handleXzygdj(Map dataMap, MonthQuery monthQuery) {
        /** 起始时间 */
        String yearStartMonth=monthQuery.yearStartMonth;
        // From getSumYgdjByDate over yearStartMonth to quarterEnd, sums ygdjsl and dyqygdjsl and
        // computes the overall share. The area shares come ready-made from the dyqbl column.
        String quarterEnd=monthQuery.quarterEnd;

        //3.预告登记分析
        int zs = 0;
        // zs sums the total column; the overall share below uses ygdj and dyqygdj instead.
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
        // Each row carries QXDM, total, ygdjsl, dyqygdjsl and dyqbl.
        if(!CollectionUtils.isEmpty(ygdjList)){
            for(Map<String,Object> map : ygdjList){
                String areacode = (String) map.get("QXDM");
                int total = CommonUtil.formatObjectToInteger(map.get("total"));
                int ygdjsl = CommonUtil.formatObjectToInteger(map.get("ygdjsl"));
                int dyqygdjsl = CommonUtil.formatObjectToInteger(map.get("dyqygdjsl"));

                // Totals add every row.
                zs += total;
                ygdj += ygdjsl;
                dyqygdj += dyqygdjsl;
                if(StringUtils.isNotBlank(areacode)){
                    if(QCQ_QHDM.equals(areacode)){
                        // Area values are assigned, so the last row with that code supplies all
                        // three area keys.
                        sbjYgdj = ygdjsl;
                        sbjDyqygdj = dyqygdjsl;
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
        // dyqygbl comes from countOverrunRate with ygdj first and dyqygdj second. The bl key of an
        // area with no row stays "".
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

    private void handleDybdcdj(Map dataMap, MonthQuery monthQuery) {
        /** 起始时间 */
        String quarterEnd=monthQuery.quarterEnd;

        //4.抵押不动产单元
        int zs = 0;
        // Cumulative mortgage units up to quarterEnd, with an empty start and an empty third
        // argument: ts goes into zs, dyts into the unit count, plus mj and je, overall and per
        // area. The area ratios come from the dybl column.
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
        // The rows are read by the lower-case columns ts, dyts, mj, je and dybl.
        if(!CollectionUtils.isEmpty(dydjList)){
            for(Map<String,Object> map : dydjList){
                String areacode = (String) map.get("QXDM");
                int ts = CommonUtil.formatObjectToInteger(map.get("ts"));
                int dyts = CommonUtil.formatObjectToInteger(map.get("dyts"));
                double mj = CommonUtil.formatObjectToDouble(map.get("mj"));
                double je = CommonUtil.formatObjectToDouble(map.get("je"));
                double dysl = CommonUtil.formatObjectToDouble(map.get("dybl"));

                // The area sums use += here, unlike handleGfhxfx; the area ratio string is still
                // taken from the last matching row.
                zs += ts;
                dybdcdys += dyts;
                dymj += mj;
                dyje += je;
                if(StringUtils.isNotBlank(areacode)){
                    if(QCQ_QHDM.equals(areacode)){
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
        // The overall ratio comes from countOverrunRate with the total zs first and the mortgaged
        // count second.
        dybdcdysbl = QuartzDateUtil.countOverrunRate(zs,dybdcdys);

        //抵押不动产单元数、面积、金额
        dataMap.put("dybdcdys",dybdcdys);
        dataMap.put("dybdcdysbl",dybdcdysbl);
        // Areas are stored as raw doubles; only the amounts become 万元 strings.
        dataMap.put("dymj",dymj);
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

    /**
     * 处理抵押登记数据
     */
    private void handleXzDybdcdj(Map dataMap, MonthQuery monthQuery) {

        // Reads four lists from getSumDybdcdysByDate: the year to quarterEnd (xz keys), the
        // current quarter (jd), last year's quarter (the tq base) and the previous quarter (the sq
        // base). It writes counts, areas and amounts for xz, and counts, areas, Tb and Hb for the
        // quarter; amounts get no ratio.
        String yearStartMonth = monthQuery.yearStartMonth;
        //本月
        //上年初为开头时间
        //上年同期开始时间
        String lastYearMonth1 = monthQuery.lastYearMonth1;
        //上年同期结束时间
        String lastYearMonth2 = monthQuery.lastYearMonth2;
        //本季度开始时间
        String quarterStart = monthQuery.quarterStart;
        //本季度结束时间
        String quarterEnd = monthQuery.quarterEnd;
        //上季度开始时间
        String lastQuarterMonth = monthQuery.lastQuarterMonth;
        // xz accumulators hold year-to-date sums overall and per area.
        int xzdybdcdys = 0;
        double xzdymj = 0d;
        double xzdyje = 0d;
        int sbjxzDybdcdys = 0;
        double sbjxzDymj = 0d;
        double sbjxzDyje = 0d;
        int gyxxzDybdcdys = 0;
        double gyxxzDymj = 0d;
        double gyxxzDyje = 0d;
        int mcxxzDybdcdys = 0;
        double mcxxzDymj = 0d;
        double mcxxzDyje = 0d;
        int lxxxzDybdcdys = 0;
        double lxxxzDymj = 0d;
        double lxxxzDyje = 0d;
        // Quarter count accumulators with their two bases; the ratio strings are filled after all
        // four loops.
        int jddybdcdys = 0;
        int jdtqdybdcdys = 0;
        int jdsqdybdcdys = 0;
        String jddybdcdystb = "";
        String jddybdcdyshb = "";

        double jddymj = 0d;
        double jdtqdymj = 0d;
        double jdsqdymj = 0d;
        String jddymjtb = "";
        String jddymjhb = "";
        // Despite its name, jdsqdyje collects the current-quarter amount in the jd loop below, and
        // so do its area forms.
        double jdsqdyje = 0d;

        int sbjJddybdcdys = 0;
        int sbjJdtqdybdcdys = 0;
        int sbjJdsqdybdcdys = 0;
        String sbjJddybdcdystb = "";
        String sbjJddybdcdyshb = "";

        double sbjJddymj = 0d;
        double sbjJdtqdymj = 0d;
        double sbjJdsqdymj = 0d;
        String sbjJddymjtb = "";
        String sbjJddymjhb = "";
        double sbjJdsqdyje = 0d;

        int gyxJddybdcdys = 0;
        int gyxJdtqdybdcdys = 0;
        int gyxJdsqdybdcdys = 0;
        String gyxJddybdcdystb = "";
        String gyxJddybdcdyshb = "";

        double gyxJddymj = 0d;
        double gyxJdtqdymj = 0d;
        double gyxJdsqdymj = 0d;
        String gyxJddymjtb = "";
        String gyxJddymjhb = "";
        double gyxJdsqdyje = 0d;

        int mcxJddybdcdys = 0;
        int mcxJdtqdybdcdys = 0;
        int mcxJdsqdybdcdys = 0;
        String mcxJddybdcdystb = "";
        String mcxJddybdcdyshb = "";

        double mcxJddymj = 0d;
        double mcxJdtqdymj = 0d;
        double mcxJdsqdymj = 0d;
        String mcxJddymjtb = "";
        String mcxJddymjhb = "";
        double mcxJdsqdyje = 0d;

        int lxxJddybdcdys = 0;
        int lxxJdtqdybdcdys = 0;
        int lxxJdsqdybdcdys = 0;
        String lxxJddybdcdystb = "";
        String lxxJddybdcdyshb = "";

        double lxxJddymj = 0d;
        double lxxJdtqdymj = 0d;
        double lxxJdsqdymj = 0d;
        String lxxJddymjtb = "";
        String lxxJddymjhb = "";
        double lxxJdsqdyje = 0d;

        //获取新增抵押统计
        List<Map<String, Object>> dydjList = jobQuarterMapper.getSumDybdcdysByDate(yearStartMonth + "-01", quarterEnd + "-01", "");
        //获取季度抵押统计
        List<Map<String, Object>> jddydjList = jobQuarterMapper.getSumDybdcdysByDate(quarterStart + "-01", quarterEnd + "-01", "");
        //获取上年同期抵押
        List<Map<String, Object>> tqdydjList = jobQuarterMapper.getSumDybdcdysByDate(lastYearMonth1 + "-01", lastYearMonth2 + "-01", "");
        //获取上季度抵押
        List<Map<String, Object>> sqdydjList = jobQuarterMapper.getSumDybdcdysByDate(lastQuarterMonth + "-01", quarterStart + "-01", "");
        //处理新增抵押
        if (!CollectionUtils.isEmpty(dydjList)) {
            // The year rows add dyts, mj and je to the overall and area sums.
            for (Map<String, Object> map : dydjList) {
                String areacode = (String) map.get("QXDM");
                //宗地宗海数
                int ts = CommonUtil.formatObjectToInteger(map.get("ts")).intValue();
                //抵押宗数
                int dyts = CommonUtil.formatObjectToInteger(map.get("dyts"));
                //抵押面积
                double mj = CommonUtil.formatObjectToDouble(map.get("mj"));
                //抵押金额
                double je = CommonUtil.formatObjectToDouble(map.get("je"));
                //抵押比例
                double dybl = CommonUtil.formatObjectToDouble(map.get("dybl")).doubleValue();

                xzdybdcdys = xzdybdcdys + dyts;
                xzdymj = xzdymj + mj;
                xzdyje = xzdyje + je;
                if(StringUtils.isNotBlank(areacode)){
                    if (QCQ_QHDM.equals(areacode)) {
                        sbjxzDybdcdys = sbjxzDybdcdys + dyts;
                        sbjxzDymj = sbjxzDymj + mj;
                        sbjxzDyje = sbjxzDyje + je;
                    } else if (GYX_QHDM.equals(areacode)) {
                        gyxxzDybdcdys = gyxxzDybdcdys + dyts;
                        gyxxzDymj = gyxxzDymj + mj;
                        gyxxzDyje = gyxxzDyje + je;
                    } else if (MCX_QHDM.equals(areacode)) {
                        mcxxzDybdcdys = mcxxzDybdcdys + dyts;
                        mcxxzDymj = mcxxzDymj + mj;
                        mcxxzDyje = mcxxzDyje + je;
                    } else if (LXX_QHDM.equals(areacode)) {
                        lxxxzDybdcdys = lxxxzDybdcdys + dyts;
                        lxxxzDymj = lxxxzDymj + mj;
                        lxxxzDyje = lxxxzDyje + je;
                    }
                }
            }
        }
        //处理季度抵押
        if (!CollectionUtils.isEmpty(jddydjList)) {
            for (Map<String, Object> map : jddydjList) {
                String areacode = (String) map.get("QXDM");
                //宗地宗海数
                int ts = CommonUtil.formatObjectToInteger(map.get("ts")).intValue();
                //抵押宗数
                int dyts = CommonUtil.formatObjectToInteger(map.get("dyts"));
                //抵押面积
                double mj = CommonUtil.formatObjectToDouble(map.get("mj"));
                //抵押金额
                double je = CommonUtil.formatObjectToDouble(map.get("je"));
                //抵押比例
                double dybl = CommonUtil.formatObjectToDouble(map.get("dybl")).doubleValue();

                jddybdcdys = jddybdcdys + dyts;
                jddymj = jddymj + mj;
                // The current-quarter amount is accumulated here, in the jd list, not in the
                // previous-quarter loop.
                jdsqdyje = jdsqdyje + je;
                if(StringUtils.isNotBlank(areacode)){
                    if (QCQ_QHDM.equals(areacode)) {
                        sbjJddybdcdys = sbjJddybdcdys + dyts;
                        sbjJddymj = sbjJddymj + mj;
                        sbjJdsqdyje = sbjJdsqdyje + je;
                    } else if (GYX_QHDM.equals(areacode)) {
                        gyxJddybdcdys = gyxJddybdcdys + dyts;
                        gyxJddymj = gyxJddymj + mj;
                        gyxJdsqdyje = gyxJdsqdyje + je;
                    } else if (MCX_QHDM.equals(areacode)) {
                        mcxJddybdcdys = mcxJddybdcdys + dyts;
                        mcxJddymj = mcxJddymj + mj;
                        mcxJdsqdyje = mcxJdsqdyje + je;
                    } else if (LXX_QHDM.equals(areacode)) {
                        lxxJddybdcdys = lxxJddybdcdys + dyts;
                        lxxJddymj = lxxJddymj + mj;
                        lxxJdsqdyje = lxxJdsqdyje + je;
                    }
                }
            }
        }
        //处理同期抵押
        if (!CollectionUtils.isEmpty(tqdydjList)) {
            for (Map<String, Object> map : tqdydjList) {
                String areacode = (String) map.get("QXDM");
                //宗地宗海数
                int ts = CommonUtil.formatObjectToInteger(map.get("ts")).intValue();
                //抵押宗数
                int dyts = CommonUtil.formatObjectToInteger(map.get("dyts"));
                //抵押面积
                double mj = CommonUtil.formatObjectToDouble(map.get("mj"));
                //抵押金额
                double je = CommonUtil.formatObjectToDouble(map.get("je"));
                //抵押比例
                double dybl = CommonUtil.formatObjectToDouble(map.get("dybl")).doubleValue();

                // The last-year totals take every row before the per-area zero rule is applied.
                jdtqdybdcdys = jdtqdybdcdys + dyts;
                jdtqdymj = jdtqdymj + mj;

                //区县上年同期无数据时，从季度合计中扣除该区县本季度数据
                if(StringUtils.isNotBlank(areacode)){
                    if (QCQ_QHDM.equals(areacode)) {
                        sbjJdtqdybdcdys = sbjJdtqdybdcdys + dyts;
                        sbjJdtqdymj = sbjJdtqdymj + mj;
                        // The test reads the running area total after this row has been added;
                        // with one row per area, that equals the row's own value. Example: sbj
                        // last year 0 units and 8 this quarter removes 8 from jddybdcdys, while
                        // sbjJddybdcdys stays 8. An area absent from the tq list is never
                        // subtracted.
                        if(sbjJdtqdybdcdys == 0){
                            jddybdcdys = jddybdcdys - sbjJddybdcdys;
                        }
                        if(sbjJdtqdymj == 0){
                            jddymj = jddymj - sbjJddymj;
                        }
                    } else if (GYX_QHDM.equals(areacode)) {
                        gyxJdtqdybdcdys = gyxJdtqdybdcdys + dyts;
                        gyxJdtqdymj = gyxJdtqdymj + mj;
                        // The same rule for gyx; the count and area checks act independently.
                        if(gyxJdtqdybdcdys == 0){
                            jddybdcdys = jddybdcdys - gyxJddybdcdys;
                        }
                        if(gyxJdtqdymj == 0){
                            jddymj = jddymj - gyxJddymj;
                        }
                    } else if (MCX_QHDM.equals(areacode)) {
                        mcxJdtqdybdcdys = mcxJdtqdybdcdys + dyts;
                        mcxJdtqdymj = mcxJdtqdymj + mj;
                        if(mcxJdtqdybdcdys == 0){
                            jddybdcdys = jddybdcdys - mcxJddybdcdys;
                        }
                        if(mcxJdtqdymj == 0){
                            jddymj = jddymj - mcxJddymj;
                        }
                    } else if (LXX_QHDM.equals(areacode)) {
                        lxxJdtqdybdcdys = lxxJdtqdybdcdys + dyts;
                        lxxJdtqdymj = lxxJdtqdymj + mj;
                        if(lxxJdtqdybdcdys == 0){
                            jddybdcdys = jddybdcdys - lxxJddybdcdys;
                        }
                        if(lxxJdtqdymj == 0){
                            jddymj = jddymj - lxxJddymj;
                        }
                    }
                }
            }
        }
        //处理上季度抵押
        if (!CollectionUtils.isEmpty(sqdydjList)) {
            for (Map<String, Object> map : sqdydjList) {
                String areacode = (String) map.get("QXDM");
                //宗地宗海数
                int ts = CommonUtil.formatObjectToInteger(map.get("ts")).intValue();
                //抵押宗数
                int dyts = CommonUtil.formatObjectToInteger(map.get("dyts"));
                //抵押面积
                double mj = CommonUtil.formatObjectToDouble(map.get("mj"));
                //抵押金额
                double je = CommonUtil.formatObjectToDouble(map.get("je"));
                //抵押比例
                double dybl = CommonUtil.formatObjectToDouble(map.get("dybl")).doubleValue();

                // The previous-quarter sums feed only the Hb ratios.
                jdsqdybdcdys = jdsqdybdcdys + dyts;
                jdsqdymj = jdsqdymj + mj;

                if(StringUtils.isNotBlank(areacode)){
                    if (QCQ_QHDM.equals(areacode)) {
                        sbjJdsqdybdcdys = sbjJdsqdybdcdys + dyts;
                        sbjJdsqdymj = sbjJdsqdymj + mj;
                    } else if (GYX_QHDM.equals(areacode)) {
                        gyxJdsqdybdcdys = gyxJdsqdybdcdys + dyts;
                        gyxJdsqdymj = gyxJdsqdymj + mj;
                    } else if (MCX_QHDM.equals(areacode)) {
                        mcxJdsqdybdcdys = mcxJdsqdybdcdys + dyts;
                        mcxJdsqdymj = mcxJdsqdymj + mj;
                    } else if (LXX_QHDM.equals(areacode)) {
                        lxxJdsqdybdcdys = lxxJdsqdybdcdys + dyts;
                        lxxJdsqdymj = lxxJdsqdymj + mj;
                    }
                }
            }
        }

        //抵押宗地宗海同期增长
        jddybdcdystb = QuartzDateUtil.countYoy(jddybdcdys,jdtqdybdcdys);
        //抵押宗地宗海环期增长
        jddybdcdyshb = QuartzDateUtil.countYoy(jddybdcdys,jdsqdybdcdys);
        //抵押面积同期增长
        jddymjtb = QuartzDateUtil.countYoy(jddymj,jdtqdymj);
        //抵押面积环期增长
        jddymjhb = QuartzDateUtil.countYoy(jddymj,jdsqdymj);


        //抵押宗地宗海同期增长
        sbjJddybdcdystb = QuartzDateUtil.countYoy(sbjJddybdcdys,sbjJdtqdybdcdys);
        //抵押宗地宗海环期增长
        sbjJddybdcdyshb = QuartzDateUtil.countYoy(sbjJddybdcdys,sbjJdsqdybdcdys);
        //抵押面积同期增长
        sbjJddymjtb = QuartzDateUtil.countYoy(sbjJddymj,sbjJdtqdymj);
        //抵押面积环期增长
        sbjJddymjhb = QuartzDateUtil.countYoy(sbjJddymj,sbjJdsqdymj);

        //抵押宗地宗海同期增长
        gyxJddybdcdystb = QuartzDateUtil.countYoy(gyxJddybdcdys,gyxJdtqdybdcdys);
        //抵押宗地宗海环期增长
        gyxJddybdcdyshb = QuartzDateUtil.countYoy(gyxJddybdcdys,gyxJdsqdybdcdys);
        //抵押面积同期增长
        gyxJddymjtb = QuartzDateUtil.countYoy(gyxJddymj,gyxJdtqdymj);
        //抵押面积环期增长
        gyxJddymjhb = QuartzDateUtil.countYoy(gyxJddymj,gyxJdsqdymj);

        //抵押宗地宗海同期增长
        mcxJddybdcdystb = QuartzDateUtil.countYoy(mcxJddybdcdys,mcxJdtqdybdcdys);
        //抵押宗地宗海环期增长
        mcxJddybdcdyshb = QuartzDateUtil.countYoy(mcxJddybdcdys,mcxJdsqdybdcdys);
        //抵押面积同期增长
        mcxJddymjtb = QuartzDateUtil.countYoy(mcxJddymj,mcxJdtqdymj);
        //抵押面积环期增长
        mcxJddymjhb = QuartzDateUtil.countYoy(mcxJddymj,mcxJdsqdymj);

        //抵押宗地宗海同期增长
        lxxJddybdcdystb = QuartzDateUtil.countYoy(lxxJddybdcdys,lxxJdtqdybdcdys);
        //抵押宗地宗海环期增长
        lxxJddybdcdyshb = QuartzDateUtil.countYoy(lxxJddybdcdys,lxxJdsqdybdcdys);
        //抵押面积同期增长
        lxxJddymjtb = QuartzDateUtil.countYoy(lxxJddymj,lxxJdtqdymj);
        //抵押面积环期增长
        lxxJddymjhb = QuartzDateUtil.countYoy(lxxJddymj,lxxJdsqdymj);


        // xz figures are display strings with units; the quarter areas and amounts below are
        // stored as raw doubles.
        dataMap.put("xzdybdcdys",xzdybdcdys);
        dataMap.put("xzdymj",String.format("%.2f",xzdymj)+"平方米");
        dataMap.put("xzdyje",String.format("%.2f",xzdyje)+"万元");

        dataMap.put("sbjxzDybdcdys",sbjxzDybdcdys);
        dataMap.put("sbjxzDymj",String.format("%.2f",sbjxzDymj)+"平方米");
        dataMap.put("sbjxzDyje",String.format("%.2f",sbjxzDyje)+"万元");

        dataMap.put("gyxxzDybdcdys",gyxxzDybdcdys);
        dataMap.put("gyxxzDymj",String.format("%.2f",gyxxzDymj)+"平方米");
        dataMap.put("gyxxzDyje",String.format("%.2f",gyxxzDyje)+"万元");

        dataMap.put("mcxxzDybdcdys",mcxxzDybdcdys);
        dataMap.put("mcxxzDymj",String.format("%.2f",mcxxzDymj)+"平方米");
        dataMap.put("mcxxzDyje",String.format("%.2f",mcxxzDyje)+"万元");


        dataMap.put("lxxxzDybdcdys",lxxxzDybdcdys);
        dataMap.put("lxxxzDymj",String.format("%.2f",lxxxzDymj)+"平方米");
        dataMap.put("lxxxzDyje",String.format("%.2f",lxxxzDyje)+"万元");

        // jddybdcdys and jddymj hold the values after the last-year subtraction, while the area
        // keys keep their full quarter values.
        dataMap.put("jddybdcdys",jddybdcdys);
        dataMap.put("jddybdcdystb",jddybdcdystb);
        dataMap.put("jddybdcdyshb",jddybdcdyshb);
        dataMap.put("jddymj",jddymj);
        dataMap.put("jddymjtb",jddymjtb);
        dataMap.put("jddymjhb",jddymjhb);
        // The amount of the current quarter, despite the sq in the key name.
        dataMap.put("jdsqdyje",jdsqdyje);



        dataMap.put("sbjJddybdcdys",sbjJddybdcdys);
        dataMap.put("sbjJddybdcdystb",sbjJddybdcdystb);
        dataMap.put("sbjJddybdcdyshb",sbjJddybdcdyshb);
        dataMap.put("sbjJddymj",sbjJddymj);
        dataMap.put("sbjJddymjtb",sbjJddymjtb);
        dataMap.put("sbjJddymjhb",sbjJddymjhb);
        dataMap.put("sbjJdsqdyje",sbjJdsqdyje);


        dataMap.put("gyxJddybdcdys",gyxJddybdcdys);
        dataMap.put("gyxJddybdcdystb",gyxJddybdcdystb);
        dataMap.put("gyxJddybdcdyshb",gyxJddybdcdyshb);
        dataMap.put("gyxJddymj",gyxJddymj);
        dataMap.put("gyxJddymjtb",gyxJddymjtb);
        dataMap.put("gyxJddymjhb",gyxJddymjhb);
        dataMap.put("gyxJdsqdyje",gyxJdsqdyje);


        dataMap.put("mcxJddybdcdys",mcxJddybdcdys);
        dataMap.put("mcxJddybdcdystb",mcxJddybdcdystb);
        dataMap.put("mcxJddybdcdyshb",mcxJddybdcdyshb);
        dataMap.put("mcxJddymj",mcxJddymj);
        dataMap.put("mcxJddymjtb",mcxJddymjtb);
        dataMap.put("mcxJddymjhb",mcxJddymjhb);
        dataMap.put("mcxJdsqdyje",mcxJdsqdyje);


        dataMap.put("lxxJddybdcdys",lxxJddybdcdys);
        dataMap.put("lxxJddybdcdystb",lxxJddybdcdystb);
        dataMap.put("lxxJddybdcdyshb",lxxJddybdcdyshb);
        dataMap.put("lxxJddymj",lxxJddymj);
        dataMap.put("lxxJddymjtb",lxxJddymjtb);
        dataMap.put("lxxJddymjhb",lxxJddymjhb);
        dataMap.put("lxxJdsqdyje",lxxJdsqdyje);

    }

    /**
     * Returns whatever getBabzjdbgXx yields. createJdgzbg reads its qs to number the next report,
     * and a null result leaves qs at 1.
     */
    @Override
    public Babzjdbgxx getLastJdbgxx() {
        return jobQuarterMapper.getBabzjdbgXx();
    }

    /**
     * Holds the twelve month strings computed in createJdgzbg; nothing assigns its fields after
     * the constructor. Handlers read the private fields directly, which Java allows from the
     * enclosing class, and as a non-static inner class it can log through the outer logger.
     */
    private class MonthQuery {
        /**
         * year is shown in the report. The other fields are range bounds or labels that the
         * handlers read.
         */
        private String year;
        private String thisYear;
        private String lastYear;
        private String quarterStart;
        private String nowMonth;
        private String lastQuarterMonth;
        private String lastYearMonth1;
        private String lastYearMonth2;
        private String quarterEnd;
        private String yearStartMonth;
        private String lastYearStartMonth;
        private String lastMonthStr;

        /**
         * The argument order must match the call in createJdgzbg exactly. All twelve are Strings,
         * so a swapped pair would compile and shift date ranges without any error.
         */
        public MonthQuery(String year, String thisYear, String lastYear, String quarterStart, String nowMonth,
                          String lastQuarterMonth, String lastYearMonth1, String lastYearMonth2, String quarterEnd,
                          String yearStartMonth, String lastYearStartMonth, String lastMonthStr) {
            // Plain assignments with no checks, so null values pass through and only fail later,
            // where a handler uses them.
            this.year = year;
            this.thisYear = thisYear;
            this.lastYear = lastYear;
            this.quarterStart = quarterStart;
            this.nowMonth = nowMonth;
            this.lastQuarterMonth = lastQuarterMonth;
            this.lastYearMonth1 = lastYearMonth1;
            this.lastYearMonth2 = lastYearMonth2;
            this.quarterEnd = quarterEnd;
            this.yearStartMonth = yearStartMonth;
            this.lastYearStartMonth = lastYearStartMonth;
            this.lastMonthStr = lastMonthStr;

            // Logs each value except lastMonthStr, which is the only field not traced here.
            logger.info("year:" + year);
            logger.info("thisYear:" + thisYear);
            logger.info("lastYear:" + lastYear);

            logger.info("quarterStart : " + quarterStart);
            logger.info("nowMonth : " + nowMonth);
            logger.info("lastQuarterMonth : " + lastQuarterMonth);
            logger.info("quarterEnd : " + quarterEnd);
            logger.info("lastYearMonth1 : " + lastYearMonth1);
            logger.info("lastYearMonth2 : " + lastYearMonth2);
            logger.info("yearStartMonth : " + yearStartMonth);
            logger.info("lastYearStartMonth : " + lastYearStartMonth);
        }
    }
}
