/*
 * Builds one BdcZhTjxx record of statistics for the current quarter and saves it with
 * entityMapper.saveOrUpdate. saveQuaterData sets a range from the first day of the quarter to an
 * end time derived from the quater.time property. It then fills the record from GetEstateTjService
 * and ComprehensiveQueryMapper in four ways: business totals and certificate counts matched by
 * code, proof and unit figures taken by row position, opening values, and mortgage figures for the
 * period and for its end, from which the period decrease is derived. One parameter map is shared
 * by most queries and gains a qmsj entry partway through.
 */
package cn.syvatec.realestate.supervise.platform.main;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.platform.dao.ComprehensiveQueryMapper;
import cn.syvatec.realestate.supervise.platform.model.querybdcmodel.BdcZhTjxx;
import cn.syvatec.realestate.supervise.platform.service.GetEstateTjService;
import cn.syvatec.realestate.supervise.platform.utils.DateUtil;

import com.alibaba.druid.util.StringUtils;
import com.gtis.config.AppConfig;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * @Description: 季度综合统计数据定时入库
 */

@Component
public class ComprehensiveQuery {
    private static final Logger LOGGER = LoggerFactory.getLogger(ComprehensiveQuery.class);
    /**
     * Static, so the property is read once when the class loads; later changes to quater.time are
     * not seen until restart.
     */
    public static final String ConfigTime =AppConfig.getProperty("quater.time");//定时统计时间

    @Autowired
    ComprehensiveQueryMapper comprehensiveQueryMapper;

    @Autowired
    GetEstateTjService getEstateTjService;

    @Autowired
    EntityMapper entityMapper;

    public void saveQuaterData() throws ParseException {
        LOGGER.info("定时统计每个季度并且入库开始。。。");
        BdcZhTjxx bdcZhTjxx = new BdcZhTjxx();  //综合实例化对象
        HashMap<String, String> paramMap = new HashMap<>();

        // The quarter start is formatted to year and month, and "-01" is appended, so the range
        // always begins on the first day of that month.
        String kssj = DateUtil.getDateFormat(DateUtil.getNowQuarterStartTime(), "yyyy-MM");
        paramMap.put("kssj", kssj + "-01");
        // The same end time is computed again for nfjd below, so both depend on this property.
        paramMap.put("jssj", DateUtil.getQuartzTime(ConfigTime));

        //不动产登记业务总量
        List<Map<String, String>> bdcdjywzl = getEstateTjService.EstateTj(paramMap);
        // Every one of the eight business codes starts at "0", so a code that no returned row
        // carries is still stored as "0".
        Map<String, String> bdcdjywzlmaps = new HashMap<String, String>() {{
            put("100", "0");
            put("200", "0");
            put("300", "0");
            put("400", "0");
            put("500", "0");
            put("600", "0");
            put("700", "0");
            put("800", "0");
        }};
        // For each code, all rows are scanned and a matching YWBM overwrites the value, so if two
        // rows share a code the later row wins. Rows whose code is not among the eight are
        // ignored.
        for (String key : bdcdjywzlmaps.keySet()) {
            for (int i = 0; i < bdcdjywzl.size(); i++) {
                if (StringUtils.equals(key, bdcdjywzl.get(i).get("YWBM"))) {
                    bdcdjywzlmaps.put(key, bdcdjywzl.get(i).get("ZS"));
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

        //不动产权证书量（按权利类型）
        List<Map<String, String>> bdcdjzsj = comprehensiveQueryMapper.countcertificate(paramMap);
        Map<String, String> bdcdjzsMaps = new HashMap<String, String>() {{
            put("1", "0");
            put("3", "0");
            put("4", "0");
            put("5", "0");
            put("6", "0");
            put("7", "0");
            put("8", "0");
            put("9", "0");
            put("10", "0");
            put("23", "0");
        }};
        for (String key : bdcdjzsMaps.keySet()) {
            for (int i = 0; i < bdcdjzsj.size(); i++) {
                // String.valueOf turns a null QLLX into "null", which matches no key, so such rows
                // are skipped instead of failing.
                if (StringUtils.equals(key, String.valueOf(bdcdjzsj.get(i).get("QLLX")))) {
                    bdcdjzsMaps.put(key, bdcdjzsj.get(i).get("ZS"));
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

        //不动产登记证明
        List<Map<String, String>> bdcdjzmtj = comprehensiveQueryMapper.countBdczmTj(paramMap);
        // Rows are read by position, so at least two rows are required; with fewer, get throws
        // IndexOutOfBoundsException.
        bdcZhTjxx.setBdcdiyadjzml(CommonUtil.formatEmptyValue(bdcdjzmtj.get(0).get("ZS")));
        bdcZhTjxx.setBdcdydiyizml(CommonUtil.formatEmptyValue(bdcdjzmtj.get(1).get("ZS")));

        //不动产单元
        List<Map<String, String>> bdcdydj = getEstateTjService.getBdcdydjTj(paramMap);
        // Needs at least six rows, mapped by position to the six setters in this order.
        bdcZhTjxx.setQndj(CommonUtil.formatEmptyValue(bdcdydj.get(0).get("ZS")));
        bdcZhTjxx.setQnmj(CommonUtil.formatEmptyValue(bdcdydj.get(1).get("ZS")));
        bdcZhTjxx.setQnje(CommonUtil.formatEmptyValue(bdcdydj.get(2).get("ZS")));
        bdcZhTjxx.setQmdj(CommonUtil.formatEmptyValue(bdcdydj.get(3).get("ZS")));
        bdcZhTjxx.setQmmj(CommonUtil.formatEmptyValue(bdcdydj.get(4).get("ZS")));
        bdcZhTjxx.setQmje(CommonUtil.formatEmptyValue(bdcdydj.get(5).get("ZS")));

        //期初数据
        String qcTime = DateUtil.getQuarter();
        // qmsj is added to the shared map, so countTdDJQc also receives kssj and jssj. When it
        // returns no rows, the opening fields stay unset and the subtractions below use "0".
        paramMap.put("qmsj",qcTime);
        List<Map<String, String>> qc =comprehensiveQueryMapper.countTdDJQc(paramMap);
        if (CollectionUtils.isNotEmpty(qc)) {
            bdcZhTjxx.setZsqc(CommonUtil.formatEmptyValue(qc.get(0).get("ZSQC")));
            bdcZhTjxx.setMjqc(CommonUtil.formatEmptyValue(qc.get(0).get("MJQC")));
            bdcZhTjxx.setDyjeqc(CommonUtil.formatEmptyValue(qc.get(0).get("DYJEQC")));
        }

        //抵押面积、金额、权利量统计参数（当前季度）
        Map<String, String> dymjParam = new HashMap<>();
        // A separate map carries sjlx, so the same kssj/jssj range can be queried under two modes
        // without touching paramMap.
        dymjParam.put("sjlx", "qnzj");
        dymjParam.put("kssj", paramMap.get("kssj"));
        dymjParam.put("jssj", paramMap.get("jssj"));
        //期内增加的抵押面积
        String dymjqnzj = comprehensiveQueryMapper.countTjDymj(dymjParam);
        //期内增加的抵押金额
        String dyjeqnzj = comprehensiveQueryMapper.countTjDyjeqnzj(dymjParam);
        //期内增加的抵押权利量
        String dyywlqnzj = comprehensiveQueryMapper.countTjDyywl(dymjParam);

        // Switching sjlx to "qm" reuses the same range. The area and count queries run twice, once
        // per mode, while the amount uses two different mapper methods.
        dymjParam.put("sjlx", "qm");
        //期末抵押面积
        String dymjqm = comprehensiveQueryMapper.countTjDymj(dymjParam);
        //期末抵押金额
        String dyjeqnqm = comprehensiveQueryMapper.countTjDyjeqm(dymjParam);
        //期末抵押权利量
        String dyywlqm = comprehensiveQueryMapper.countTjDyywl(dymjParam);

        // Each decrease is the end value minus the in-period increase minus the matching opening
        // value: area with MJQC, amount with DYJEQC, count with ZSQC. For example, an end area of
        // 500, an increase of 120 and an opening of 300 give "80.0". A null or non-numeric operand
        // makes parseDouble throw.
        String dymjqnjs = String.valueOf(Double.parseDouble(dymjqm) - Double.parseDouble(dymjqnzj)
                - Double.parseDouble(CollectionUtils.isNotEmpty(qc) ? qc.get(0).get("MJQC") : "0"));
        String dyjeqnjs = String.valueOf(Double.parseDouble(dyjeqnqm) - Double.parseDouble(dyjeqnzj)
                - Double.parseDouble(CollectionUtils.isNotEmpty(qc) ? qc.get(0).get("DYJEQC") : "0"));
        String dyywlqnjs = String.valueOf(Double.parseDouble(dyywlqm) - Double.parseDouble(dyywlqnzj)
                - Double.parseDouble(CollectionUtils.isNotEmpty(qc) ? qc.get(0).get("ZSQC") : "0"));

        bdcZhTjxx.setZsqnzj(dyywlqnzj);
        bdcZhTjxx.setMjqnzj(dymjqnzj);
        bdcZhTjxx.setDyjeqnzj(dyjeqnzj);
        bdcZhTjxx.setZsqnjs(dyywlqnjs);
        bdcZhTjxx.setMjqnjs(dymjqnjs);
        bdcZhTjxx.setDyjeqnjs(dyjeqnjs);
        bdcZhTjxx.setZsqm(dyywlqm);
        bdcZhTjxx.setMjjeqm(dymjqm);
        bdcZhTjxx.setDyjeqm(dyjeqnqm);

        // The first seven characters of the end time become nfjd, and nfjd is the key passed to
        // saveOrUpdate. A result shorter than seven characters makes substring throw.
        bdcZhTjxx.setNfjd(DateUtil.getQuartzTime(ConfigTime).substring(0, 7));

        //入库
        entityMapper.saveOrUpdate(bdcZhTjxx, bdcZhTjxx.getNfjd());
    }

}
