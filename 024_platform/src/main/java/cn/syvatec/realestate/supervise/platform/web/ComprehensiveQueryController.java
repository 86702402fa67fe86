/*
 * Exposes statistics, quarter lookup and export endpoints. It also has one endpoint that builds
 * and saves a combined statistics record. getTjData and exportZhTjSx pass kssj to
 * GetEstateTjService, and getQuarter formats today's date through DateUtil. getAllData builds a
 * paramMap with kssj and jssj and runs several service and mapper counts with it. It copies each
 * count into a BdcZhTjxx, derives three net figures, and stores the record through
 * EntityMapper.saveOrUpdate. The endpoints share only the injected collaborators and keep no state
 * between calls.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.platform.dao.ComprehensiveQueryMapper;
import cn.syvatec.realestate.supervise.platform.model.querybdcmodel.BdcZhTjxx;
import cn.syvatec.realestate.supervise.platform.service.GetEstateTjService;
import cn.syvatec.realestate.supervise.platform.utils.DateUtil;

import com.alibaba.druid.util.StringUtils;

import java.io.IOException;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 综合查询
 */
@Controller
@RequestMapping("/ComprehensiveQuery")
public class ComprehensiveQueryController {
    /**
     * Runs the certificate, proof, opening-balance and area or amount counts used by getAllData.
     */
    @Autowired
    ComprehensiveQueryMapper comprehensiveQueryMapper;
    @Autowired
    GetEstateTjService getEstateTjService;
    /**
     * Used only for the final save in getAllData.
     */
    @Autowired
    EntityMapper entityMapper;

    @ResponseBody
    @RequestMapping("/getTjData")
    public Object getTjData(String kssj) throws ParseException {
        // kssj is passed through unchanged and is null when the request omits it.
        return getEstateTjService.getAllTj(kssj);
    }

    @ResponseBody
    @RequestMapping("/getQuarter")
    public Object getQuarter() throws ParseException {
        System.out.println(DateUtil.GetQuarterByDate(DateUtil.getDateFormat(new Date(),"yyyy-MM-dd")).substring(1,2));
        // Returns the single character at index 1 of the string from GetQuarterByDate. A result
        // shorter than two characters makes substring throw.
        return DateUtil.GetQuarterByDate(DateUtil.getDateFormat(new Date(),"yyyy-MM-dd")).substring(1,2);
    }

    /**
     * 导出
     */
    @RequestMapping("/exportZhTjSx")
    public void exportExcel(String kssj, HttpServletResponse response) throws ParseException,IOException {
        // The service writes the export straight to the response, so this handler returns no view
        // or body.
        getEstateTjService.exportZhTjSx(kssj,response);
    }


    /**
     * 生成综合统计
     * @throws ParseException
     */
    @RequestMapping("/getAllData")
    public void getAllData() throws ParseException {
        BdcZhTjxx bdcZhTjxx = new BdcZhTjxx();

        HashMap<String, String> paramMap = new HashMap<>();
        // The start time is cut to yyyy-MM and "-01" is appended on the next line. kssj is
        // therefore the first day of that month, whatever day the start time falls on.
        String kssj = DateUtil.getDateFormat(DateUtil.getNowQuarterStartTime(),"yyyy-MM");

        paramMap.put("kssj",kssj + "-01");
        paramMap.put("jssj", DateUtil.getQuartzTime(""));
        // 统计不动产登记业务受理情况
        List<Map<String, String>> bdcdjywzl = getEstateTjService.EstateTj(paramMap);

        // Seeds "0" for eight YWBM codes, so a code with no matching row still gives "0". Rows
        // with other codes are ignored.
        Map<String, String> bdcdjywzlmaps = new HashMap<String, String>(){{
            put ("100", "0");
            put ("200", "0");
            put ("300", "0");
            put ("400", "0");
            put ("500", "0");
            put ("600", "0");
            put ("700", "0");
            put ("800", "0");
        }};

        // For each key, every row is scanned and the last row with that YWBM wins. For example,
        // rows [{YWBM:"200",ZS:"5"}] set "200" to "5" and leave the rest at "0". A null ZS becomes
        // the text "null" in the setters.
        for(String key : bdcdjywzlmaps.keySet()) {
            for (int i = 0; i < bdcdjywzl.size(); i++) {
                if (StringUtils.equals (key,bdcdjywzl.get(i).get("YWBM"))){
                    bdcdjywzlmaps.put(key,bdcdjywzl.get(i).get("ZS"));
                }
            }
        }
        bdcZhTjxx.setScdj(String.valueOf(bdcdjywzlmaps.get("100")));
        bdcZhTjxx.setZydj(String.valueOf(bdcdjywzlmaps.get("200")));
        bdcZhTjxx.setBgdj(String.valueOf(bdcdjywzlmaps.get("300")));
        bdcZhTjxx.setZxdj(String.valueOf(bdcdjywzlmaps.get("400")));
        bdcZhTjxx.setGzdj(String.valueOf(bdcdjywzlmaps.get("500")));
        bdcZhTjxx.setYydj(String.valueOf(bdcdjywzlmaps.get("600")));
        bdcZhTjxx.setYgdj(String.valueOf(bdcdjywzlmaps.get("700")));
        bdcZhTjxx.setCfdj(String.valueOf(bdcdjywzlmaps.get("800")));

        // 按权利类型统计不动产登记证书数量
        List<Map<String,String>> bdcdjzsj = comprehensiveQueryMapper.countcertificate(paramMap);
        Map<String, String> bdcdjzsMaps = new HashMap<String, String>(){{
            put ("1", "0");
            put ("3", "0");
            put ("4", "0");
            put ("5", "0");
            put ("6", "0");
            put ("7", "0");
            put ("8", "0");
            put ("9", "0");
            put ("10", "0");
            put ("23", "0");
        }};

        for(String key : bdcdjzsMaps.keySet()) {
            for (int i = 0; i < bdcdjzsj.size(); i++) {
                // QLLX goes through String.valueOf, so a numeric 3 from the mapper still matches
                // key "3".
                if (StringUtils.equals (key,String.valueOf(bdcdjzsj.get(i).get("QLLX")))){
                    bdcdjzsMaps.put(key,bdcdjzsj.get(i).get("ZS"));
                }
            }
        }

        bdcZhTjxx.setJttdsyq(String.valueOf(bdcdjzsMaps.get("1")));
        bdcZhTjxx.setGyjsydsyq(String.valueOf(bdcdjzsMaps.get("3")));
        bdcZhTjxx.setGyjsydsyqfwsyq(String.valueOf(bdcdjzsMaps.get("4")));
        bdcZhTjxx.setZjdsyq(String.valueOf(bdcdjzsMaps.get("5")));
        bdcZhTjxx.setZjdsyqfwsyq(String.valueOf(bdcdjzsMaps.get("6")));
        bdcZhTjxx.setJtjsydsyq(String.valueOf(bdcdjzsMaps.get("7")));
        bdcZhTjxx.setJtjsydsyqfwsyq(String.valueOf(bdcdjzsMaps.get("8")));
        bdcZhTjxx.setTdcbjyq(String.valueOf(bdcdjzsMaps.get("9")));
        bdcZhTjxx.setTdcbjyqslsyq(String.valueOf(bdcdjzsMaps.get("10")));
        bdcZhTjxx.setGynydsyq(String.valueOf(bdcdjzsMaps.get("23")));


        // 统计不动产登记证明数量
        List<Map<String, String>> bdcdjzmtj = comprehensiveQueryMapper.countBdczmTj(paramMap);
        // The rows are read by position, not by key. With fewer than two rows, get throws, and
        // getAllData stops before saving.
        bdcZhTjxx.setBdcdiyadjzml(CommonUtil.formatEmptyValue(bdcdjzmtj.get(0).get("ZS")));
        bdcZhTjxx.setBdcdydiyizml(CommonUtil.formatEmptyValue(bdcdjzmtj.get(1).get("ZS")));

        //统计不动产登记情况
        List<Map<String, String>> bdcdydj = getEstateTjService.getBdcdydjTj(paramMap);
        // Needs at least six rows in a fixed order. Row i feeds the i-th field regardless of its
        // content.
        bdcZhTjxx.setQndj(CommonUtil.formatEmptyValue(bdcdydj.get(0).get("ZS")));
        bdcZhTjxx.setQnmj(CommonUtil.formatEmptyValue(bdcdydj.get(1).get("ZS")));
        bdcZhTjxx.setQnje(CommonUtil.formatEmptyValue(bdcdydj.get(2).get("ZS")));
        bdcZhTjxx.setQmdj(CommonUtil.formatEmptyValue(bdcdydj.get(3).get("ZS")));
        bdcZhTjxx.setQmmj(CommonUtil.formatEmptyValue(bdcdydj.get(4).get("ZS")));
        bdcZhTjxx.setQmje(CommonUtil.formatEmptyValue(bdcdydj.get(5).get("ZS")));


        // qmsj is added only after the earlier queries ran. Of the later calls, only countTdDJQc
        // receives paramMap.
        String qcTime = DateUtil.getQuarter();
        paramMap.put("qmsj", qcTime);
        // 统计期初信息
        List<Map<String, String>> qc = comprehensiveQueryMapper.countTdDJQc(paramMap);
        if (CollectionUtils.isNotEmpty(qc)) {
            bdcZhTjxx.setZsqc(CommonUtil.formatEmptyValue(qc.get(0).get("ZSQC")));
            bdcZhTjxx.setMjqc(CommonUtil.formatEmptyValue(qc.get(0).get("MJQC")));
            bdcZhTjxx.setDyjeqc(CommonUtil.formatEmptyValue(qc.get(0).get("DYJEQC")));

        }

        // 统计年度累计实发信息（面积、抵押金额、证书）及期末信息
        Map<String, String> dymjParam = new HashMap<>();
        // A separate map drives the area, amount and count queries. The same countTjDymj and
        // countTjDyywl are called once with sjlx "qnzj" and again with "qm".
        dymjParam.put("sjlx", "qnzj");
        dymjParam.put("kssj", paramMap.get("kssj"));
        dymjParam.put("jssj", paramMap.get("jssj"));

        String dymjqnzj = comprehensiveQueryMapper.countTjDymj(dymjParam);
        String dyjeqnzj = comprehensiveQueryMapper.countTjDyjeqnzj(dymjParam);
        String dyywlqnzj = comprehensiveQueryMapper.countTjDyywl(dymjParam);

        dymjParam.put("sjlx", "qm");
        String dymjqm = comprehensiveQueryMapper.countTjDymj(dymjParam);
        String dyjeqnqm = comprehensiveQueryMapper.countTjDyjeqm(dymjParam);
        String dyywlqm = comprehensiveQueryMapper.countTjDyywl(dymjParam);

        // Net is qm minus qnzj minus the opening value. For example, 500 - 120 - 300 gives "80.0",
        // and the result always has a decimal part. A null or non-numeric input makes parseDouble
        // throw, so nothing is saved.
        String dymjqnjs = String.valueOf(Double.parseDouble(dymjqm) - Double.parseDouble(dymjqnzj) - Double.parseDouble(CollectionUtils.isNotEmpty(qc) ? qc.get(0).get("MJQC") : "0"));
        String dyjeqnjs = String.valueOf(Double.parseDouble(dyjeqnqm) - Double.parseDouble(dyjeqnzj) - Double.parseDouble(CollectionUtils.isNotEmpty(qc) ? qc.get(0).get("DYJEQC") : "0"));
        String dyywlqnjs = String.valueOf(Double.parseDouble(dyywlqm) - Double.parseDouble(dyywlqnzj) - Double.parseDouble(CollectionUtils.isNotEmpty(qc) ? qc.get(0).get("ZSQC") : "0"));

        bdcZhTjxx.setZsqnzj(dyywlqnzj);
        bdcZhTjxx.setMjqnzj(dymjqnzj);
        bdcZhTjxx.setDyjeqnzj(dyjeqnzj);

        // 计算年度累计净收-证书
        bdcZhTjxx.setZsqnjs(dyywlqnjs);

        // 计算年度累计净收-面积
        bdcZhTjxx.setMjqnjs(dymjqnjs);

        // 计算年度累计净收-抵押金额
        bdcZhTjxx.setDyjeqnjs(dyjeqnjs);

        bdcZhTjxx.setZsqm(dyywlqm);
        bdcZhTjxx.setMjjeqm(dymjqm);
        bdcZhTjxx.setDyjeqm(dyjeqnqm);

        // The first seven characters of getQuartzTime("") become nfjd, which is also passed as the
        // second argument to saveOrUpdate.
        bdcZhTjxx.setNfjd(DateUtil.getQuartzTime("").substring(0, 7));
        // 生成统计数据
        entityMapper.saveOrUpdate(bdcZhTjxx, bdcZhTjxx.getNfjd());
    }

}
