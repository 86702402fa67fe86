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
import cn.syvatec.realestate.supervise.platform.utils.ExportMyWord;
import cn.syvatec.realestate.supervise.platform.utils.NmYwSm4DecryptUtil;
import cn.syvatec.realestate.supervise.platform.utils.QuartzDateUtil;
import cn.syvatec.realestate.supervise.platform.utils.WordToPdfUtils;
import cn.syvatec.realestate.supervise.utils.AESSecutiryUtil;
import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;

import java.io.IOException;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Quarterly report job: gathers registration, market and mortgage statistics into a data map,
 * exports them to a Word document, converts that to DOCX and records the result.
 */
@Service
public class JobQuarterServiceImpl implements JobQuarterService {
    private Logger logger= LoggerFactory.getLogger(JobQuarterServiceImpl.class);
    /**
     * These region codes are passed to the mortgage queries to split the figures by district.
     */
    private static String QCQ_QHDM="341602";
    private static String QCQ_DBL_QHDM="341602-1";
    private static String GYX_QHDM="341621";
    private static String MCX_QHDM="341622";
    private static String LXX_QHDM="341623";
    @Autowired
    SearchService searchService;
    @Autowired
    private JobQuarterMapper jobQuarterMapper;
    @Autowired
    private EntityMapper entityMapper;
    @Autowired
    private XtRegionMapper xtRegionMapper;
    @Autowired
    private BzYshjMapper bzYshjMapper;
    @Autowired
    private JobQuarterDyrzMapper jobQuarterDyrzMapper;

    /**
     * This repeats the date calculation of createJdgzbg and prints each value, so any change to
     * one copy should be made in the other.
     */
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
        // This expects quarterEnd to contain "-" with the month in the second part. A value
        // without "-" throws ArrayIndexOutOfBoundsException.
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
        Map dataMap=new HashMap();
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
            // nowMonth and quarterEnd are computed with the same arguments, so they hold the same
            // value.
            nowMonth=QuartzDateUtil.getDate("",0,0);
            lastQuarterMonth=QuartzDateUtil.getDate("",0,6);
            lastYearMonth1=QuartzDateUtil.getDate("",1,3);
            lastYearMonth2=QuartzDateUtil.getDate("",1,0);
            quarterEnd=QuartzDateUtil.getDate("",0,0);
            lastMonthStr=QuartzDateUtil.getLastMonthStr();
            String lastMonth="12";
            // When the previous month is December the year-start dates move back one year, so a
            // run in January covers the whole year just ended and compares it with the year before
            // that.
            if(lastMonth.equals(lastMonthStr)){//上个月是12月时，年初日期取上一年
                yearStartMonth=QuartzDateUtil.getYearStartDate(1);
                lastYearStartMonth=QuartzDateUtil.getYearStartDate(2);
            }else {
                yearStartMonth=QuartzDateUtil.getYearStartDate(0);
                lastYearStartMonth=QuartzDateUtil.getYearStartDate(1);
            }
        } catch (ParseException e) {
            // A date that cannot be parsed stops the whole report before any query runs.
            throw new RuntimeException(e);
        }
        // All dates are computed once and shared, so every section of the report uses the same
        // period.
        MonthQuery monthQuery=new MonthQuery(year,thisYear,lastYear,quarterStart,nowMonth,lastQuarterMonth,lastYearMonth1,lastYearMonth2,quarterEnd,yearStartMonth,lastYearStartMonth,lastMonthStr);
        String regionQhdm= AppConfig.getProperty("region.qhdm");
        xtRegionMapper.getQhmcByQhdm(regionQhdm);
        jobQuarterMapper.getXtRegion(regionQhdm);
        // Each section writes its own keys into dataMap, which becomes the data for the Word
        // template.
        handleXnjgzt(dataMap, monthQuery);
        handleScjjzt(dataMap, monthQuery);
        handleDyrzzt(dataMap, monthQuery);

        int qs=1;
        Babzjdbgxx babzjdbgxx=getLastJdbgxx();
        // The period number continues from the last saved report; with no earlier report, or one
        // without a period number, numbering starts at 1. If the last report was period 4, this
        // run writes "第5期".
        if(babzjdbgxx!=null&&StringUtils.isNotEmpty(CommonUtil.formatEmptyValue(babzjdbgxx.getQs()))){
            qs=babzjdbgxx.getQs()+1;
        }
        String fileName="不动产登记数据统计分析报告（第"+qs+"期）.doc";
        String savePath=AppConfig.getProperty("platform.jobQuarter.quartz.filePath");
        // The configured folder is joined to the file name with no separator, so the property
        // value has to end with one.
        String filePath=savePath+fileName;
        ExportMyWord exportMyWord=new ExportMyWord();
        // The template reads the period number from the same map as the statistics.
        dataMap.put("qs",qs);
        try {
            // Any template or write failure aborts the run here, before conversion and before any
            // record is saved.
            exportMyWord.createWord(dataMap,"季度报告_new",filePath);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        //word转docx
        String docxName="不动产登记数据统计分析报告（第"+qs+"期）.docx";
        String docxPath=savePath+docxName;
        // The .doc written above is converted to a .docx in the same folder with the same period
        // number. Only the .docx is recorded below.
        WordToPdfUtils.xmlDocToDocx(filePath,docxPath);
        logger.info("亳州市季度报告导出成功");
        // The record is saved only after both files exist, so the next run's period number counts
        // only completed reports.
        Babzjdbgxx babzjdbgxx1=new Babzjdbgxx();
        // A new id is generated on every run, so saveOrUpdate always adds a row rather than
        // replacing an earlier report.
        babzjdbgxx1.setId(UUIDGenerator.generate18());
        babzjdbgxx1.setFileName(docxName);
        babzjdbgxx1.setCreateDate(new Date());
        babzjdbgxx1.setFilePath(docxPath);
        babzjdbgxx1.setQs(qs);
        babzjdbgxx1.setFileType("docx");
        entityMapper.saveOrUpdate(babzjdbgxx1,babzjdbgxx1.getId());
    }

    /**
     * This groups the registration-work figures. The calls only add keys to the map, and no call
     * reads another's result.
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
     * This groups the market figures; every call writes into the same map.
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
        handleDybdcdj(dataMap,monthQuery);

        //新增抵押不动产登记
        handleXzDybdcdj(dataMap,monthQuery);

        handleTdjzjjzwsl(dataMap,monthQuery);

        handleXztdZjjzwsl(dataMap,monthQuery);

        handleBdcdyDyxx(dataMap,monthQuery);

        handleDyZdxx(dataMap,monthQuery);

        handleYhjrDyxx(dataMap,monthQuery);

        handleFdcDyxx(dataMap,monthQuery);

    }

    /**
     * This method puts mortgage counts, areas and amounts into the map: first the overall figures,
     * then one set per region code. Each figure has land-with-building and house variants.
     */
    private void handleTdjzjjzwsl(Map dataMap, MonthQuery monthQuery) {
        String quarterEnd=monthQuery.quarterEnd;
        // The region argument is empty here for the overall figures. The later calls differ only
        // in the region code they pass.
        Map<String,Object> tdJzwDyxxMap=jobQuarterDyrzMapper.getTdJzwDyXx("",quarterEnd,"");
        int tdjzwdysl=CommonUtil.formatObjectToInteger(tdJzwDyxxMap.get("TDJZWDYSL"));
        double tdjzwdymj=CommonUtil.formatObjectToDouble(tdJzwDyxxMap.get("TDJZWDYMJ"));
        double tdjzwdyje=CommonUtil.formatObjectToDouble(tdJzwDyxxMap.get("TDJZWDYJE"));
        dataMap.put("tdjzwdysl",tdjzwdysl);
        // Areas and amounts become text with two decimals and a unit, e.g. 1234.5 becomes
        // "1234.50平方米" and 12.345 becomes "12.35万元". The template therefore receives strings,
        // while counts stay integers.
        dataMap.put("tdjzwdymj",String.format("%.2f",tdjzwdymj)+"平方米");
        dataMap.put("tdjzwdyje",String.format("%.2f",tdjzwdyje)+"万元");

        Map<String,Object> fwDyxxMap=jobQuarterDyrzMapper.getFwDyxx("",quarterEnd,"");
        int fwdysl=CommonUtil.formatObjectToInteger(fwDyxxMap.get("FWDYSL"));
        double fwdymj=CommonUtil.formatObjectToDouble(fwDyxxMap.get("FWDYMJ"));
        double fwdyje=CommonUtil.formatObjectToDouble(fwDyxxMap.get("FWDYJE"));
        dataMap.put("fwdysl",fwdysl);
        dataMap.put("fwdymj",String.format("%.2f",fwdymj)+"平方米");
        dataMap.put("fwdyje",String.format("%.2f",fwdyje)+"万元");

        // The QCQ_QHDM figures are stored under keys prefixed "sbj", not "qcq"; the template must
        // use those names.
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
}
