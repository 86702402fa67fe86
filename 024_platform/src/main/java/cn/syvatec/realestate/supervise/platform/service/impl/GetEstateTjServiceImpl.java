/*
 * Collects registration statistics from ComprehensiveQueryMapper and from BdcZhTjxx rows read
 * through EntityMapper, and reshapes them into maps and lists for callers. EstateTj merges two
 * count queries by a shared code, and getBdcdydjTj runs the same three queries under two parameter
 * sets. getAllTj and exportZhTjSx share one procedure: seed an ordered map with "0" values,
 * overlay matching values from getTjData, scale the area and amount fields through
 * getFormatNumber, and then replace three opening values from the stored BdcZhTjxx row.
 * exportZhTjSx then passes the map's values, in key order, to ExportUtils together with the
 * response.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.core.support.mybatis.mapper.Example;
import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.platform.dao.ComprehensiveQueryMapper;
import cn.syvatec.realestate.supervise.platform.model.querybdcmodel.BdcZhTjxx;
import cn.syvatec.realestate.supervise.platform.service.GetEstateTjService;
import cn.syvatec.realestate.supervise.platform.utils.DateUtil;
import cn.syvatec.realestate.supervise.platform.utils.ExportUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GetEstateTjServiceImpl implements GetEstateTjService {
    @Autowired
    ComprehensiveQueryMapper comprehensiveQueryMapper;

    @Autowired
    EntityMapper entityMapper;

    /**
     * Adds each mortgage count to the business count whose YWBM equals the mortgage row's DJLX.
     * The business rows are changed in place and returned. For example, a business row with ZS 12
     * and a matching mortgage row with ZS 3 becomes ZS "15". Business rows with no match keep
     * their original ZS.
     */
    @Override
    public List<Map<String, String>> EstateTj(HashMap<String, String> paramMap) {
        List<Map<String, String>> BusinessTjs = comprehensiveQueryMapper.countBusiness(paramMap);
        List<Map<String, String>> MortgageTjs = comprehensiveQueryMapper.countMortgage(paramMap);
        if (CollectionUtils.isNotEmpty(BusinessTjs)) {
            for (int i = 0; i < BusinessTjs.size(); i++) {
                Map<String, String> oneDate = BusinessTjs.get(i);
                String ywbm = oneDate.get("YWBM").toString();
                // ZS is read as Object and passed through String.valueOf, so it parses whatever
                // runtime type the mapper put in the map. Each business row must carry YWBM and a
                // numeric ZS, or the parse throws.
                Object object = oneDate.get("ZS");
                Integer zs = Integer.parseInt(String.valueOf(object));
                if (CollectionUtils.isNotEmpty(MortgageTjs)) {
                    for (int j = 0; j < MortgageTjs.size(); j++) {
                        // Only the first matching mortgage row is added, because of the break. Any
                        // later rows with the same DJLX are ignored.
                        if (StringUtils.equals(ywbm, MortgageTjs.get(j).get("DJLX"))) {
                            Object objectzs = MortgageTjs.get(j).get("ZS");
                            zs += Integer.valueOf(String.valueOf(objectzs));
                            // The sum is stored back as a String, which keeps the declared
                            // Map<String, String> value type.
                            oneDate.put("ZS", String.valueOf(zs));
                            break;
                        }
                    }
                }

            }
        }
        return BusinessTjs;
    }

    /**
     * Returns six maps in a fixed order: the three "qn" results, then the three "qm" results.
     * Callers read the list by position.
     */
    @Override
    public List<Map<String, String>> getBdcdydjTj(HashMap<String, String> paramMap) {
        HashMap<String, String> paramMapqm = new HashMap<>();
        List<Map<String, String>> resultList = new ArrayList<>();
        // This writes into the caller's map, so the caller sees sjlx set to "qn" after the call.
        paramMap.put("sjlx", "qn");

        Map<String, String> dyywtjqn = comprehensiveQueryMapper.countdyywtj(paramMap);
        Map<String, String> dymjtjqn = comprehensiveQueryMapper.countQndymjtj(paramMap);
        Map<String, String> dyjeqn = comprehensiveQueryMapper.countQnybdyje(paramMap);

        // The second set of queries gets a fresh map holding only sjlx and djsj. Any other filters
        // from paramMap are not passed to it. paramMap must contain jssj, or toString() throws.
        paramMapqm.put("sjlx", "qm");
        paramMapqm.put("djsj", paramMap.get("jssj").toString());

        Map<String, String> dyywtjqm = comprehensiveQueryMapper.countdyywtj(paramMapqm);
        Map<String, String> dymjtjqm = comprehensiveQueryMapper.countQndymjtj(paramMapqm);
        Map<String, String> dyjeqm = comprehensiveQueryMapper.countQnybdyje(paramMapqm);

        // Null query results are still added, so the list always has six slots.
        resultList.add(dyywtjqn);
        resultList.add(dymjtjqn);
        resultList.add(dyjeqn);
        resultList.add(dyywtjqm);
        resultList.add(dymjtjqm);
        resultList.add(dyjeqm);
        return resultList;
    }

    @Override
    public LinkedHashMap<String, Object> getAllTj(String kssj) throws ParseException {
        // The keys are inserted in this order, and LinkedHashMap keeps that order. The order
        // decides the value sequence that exportZhTjSx passes to ExportUtils. Every key starts at
        // "0", so fields the query does not return stay "0".
        LinkedHashMap<String, Object> resultMap = new LinkedHashMap<String, Object>() {
            {
                this.put("scdj", "0");
                this.put("zydj", "0");
                this.put("bgdj", "0");
                this.put("zxdj", "0");
                this.put("gzdj", "0");
                this.put("yydj", "0");
                this.put("ygdj", "0");
                this.put("cfdj", "0");
                this.put("jttdsyq", "0");
                this.put("gyjsydsyq", "0");
                this.put("jtjsydsyq", "0");
                this.put("zjdsyq", "0");
                this.put("gyjsydsyqfwsyq", "0");
                this.put("jtjsydsyqfwsyq", "0");
                this.put("zjdsyqfwsyq", "0");
                this.put("gynydsyq", "0");
                this.put("tdcbjyqslsyq", "0");
                this.put("tdcbjyq", "0");
                this.put("bdcdiyadjzml", "0");
                this.put("bdcdydiyizml", "0");

                this.put("qndj", "0");
                this.put("qnmj", "0");
                this.put("qnje", "0");

                this.put("qmdj", "0");
                this.put("qmmj", "0");
                this.put("qmje", "0");

                this.put("zsqc", "0");
                this.put("zsqnzj", "0");
                this.put("zsqnjs", "0");
                this.put("zsqm", "0");

                this.put("mjqc", "0");
                this.put("mjqnzj", "0");
                this.put("mjqnjs", "0");
                this.put("mjjeqm", "0");

                this.put("dyjeqc", "0");
                this.put("dyjeqnzj", "0");
                this.put("dyjeqnjs", "0");
                this.put("dyjeqm", "0");
            }
        };
        String nfjd;
        Map<String, String> paramMap = new HashMap<>();
        // The period key is the first seven characters of kssj. A non-blank kssj shorter than
        // seven characters throws StringIndexOutOfBoundsException. A blank kssj falls back to
        // DateUtil.getQuarter().
        if (StringUtils.isNotBlank(kssj)) {
            nfjd = kssj.substring(0, 7);
        } else {
            nfjd = DateUtil.getQuarter();
        }
        paramMap.put("nfjd", nfjd);
        Map<String, String> DataMap = comprehensiveQueryMapper.getTjData(paramMap);
        // Each result key is upper-cased and compared with every DataMap key, so the query's
        // column names must be upper case to match. A value that CommonUtil.formatEmptyValue
        // reports as blank leaves the "0" default.
        for (String key : resultMap.keySet()) {
            if (null != DataMap) {
                for (String key1 : DataMap.keySet()) {
                    if (StringUtils.equals(key.toUpperCase(), key1) && StringUtils.isNotBlank(CommonUtil.formatEmptyValue(DataMap.get(key1)))) {
                        String data = DataMap.get(key1);
                        // Area fields are divided by 10000 and given two decimals. For example,
                        // 123456 becomes "12.35". The else branch below then writes the same
                        // formatted value again.
                        if (StringUtils.equals(key, "qnmj") || StringUtils.equals(key, "qmmj") || StringUtils.equals(key, "mjqc") || StringUtils.equals(key, "mjqnzj") || StringUtils.equals(key, "mjqnjs") || StringUtils.equals(key, "mjjeqm")) {
                            data = getFormatNumber(Double.valueOf(DataMap.get(key1)), "10000");
                            resultMap.put(key, data);
                        }
                        // Amount fields are divided by 1, so they are only rounded HALF_UP to two
                        // decimals. For example, 7.005 may become "7.01" or "7.00", depending on
                        // the double's exact binary value. All other fields keep the raw query
                        // string.
                        if (StringUtils.equals(key, "qnje") || StringUtils.equals(key, "qmje") || StringUtils.equals(key, "dyjeqc") || StringUtils.equals(key, "dyjeqnzj") || StringUtils.equals(key, "dyjeqnjs") || StringUtils.equals(key, "dyjeqm")) {
                            data = getFormatNumber(Double.valueOf(DataMap.get(key1)), "1");
                            resultMap.put(key, data);
                        } else {
                            resultMap.put(key, data);
                        }
                    }
                }
            }
        }

        Example example = new Example(BdcZhTjxx.class);
        // The opening figures are read for the same quarter as nfjd, and they overwrite any
        // zsqc, dyjeqc and mjqc values taken from DataMap.
        example.createCriteria().andEqualTo("nfjd", nfjd);
        List<BdcZhTjxx> bdcZhTjxxList = entityMapper.selectByExample(example);
        if (CollectionUtils.isNotEmpty(bdcZhTjxxList)) {
            // Only the first matching row is used. A null getter yields a numeric 0 rather than
            // the string "0", which is why the map's value type is Object.
            resultMap.put("zsqc", bdcZhTjxxList.get(0).getZsqc() == null ? Integer.valueOf(0) : bdcZhTjxxList.get(0).getZsqc());
            resultMap.put("dyjeqc", bdcZhTjxxList.get(0).getDyjeqc() == null ? 0: getFormatNumber(Double.valueOf(bdcZhTjxxList.get(0).getDyjeqc()), "1"));
            resultMap.put("mjqc", bdcZhTjxxList.get(0).getMjqc() == null ? 0: getFormatNumber(Double.valueOf(bdcZhTjxxList.get(0).getMjqc()), "10000"));
        }
        return resultMap;
    }

    /**
     * Builds the same map as getAllTj, then exports its values. Unlike getAllTj, a ParseException
     * from DateUtil.getQuarter is caught and printed. In that case nfjd stays null and both
     * queries run with a null period.
     */
    @Override
    public void exportZhTjSx(String kssj, HttpServletResponse response) throws IOException, ParseException {
        LinkedHashMap<String, Object> resultMap = new LinkedHashMap<String, Object>() {
            {
                this.put("scdj", "0");
                this.put("zydj", "0");
                this.put("bgdj", "0");
                this.put("zxdj", "0");
                this.put("gzdj", "0");
                this.put("yydj", "0");
                this.put("ygdj", "0");
                this.put("cfdj", "0");
                this.put("jttdsyq", "0");
                this.put("gyjsydsyq", "0");
                this.put("jtjsydsyq", "0");
                this.put("zjdsyq", "0");
                this.put("gyjsydsyqfwsyq", "0");
                this.put("jtjsydsyqfwsyq", "0");
                this.put("zjdsyqfwsyq", "0");
                this.put("gynydsyq", "0");
                this.put("tdcbjyqslsyq", "0");
                this.put("tdcbjyq", "0");
                this.put("bdcdiyadjzml", "0");
                this.put("bdcdydiyizml", "0");

                this.put("qndj", "0");
                this.put("qnmj", "0");
                this.put("qnje", "0");

                this.put("qmdj", "0");
                this.put("qmmj", "0");
                this.put("qmje", "0");

                this.put("zsqc", "0");
                this.put("zsqnzj", "0");
                this.put("zsqnjs", "0");
                this.put("zsqm", "0");

                this.put("mjqc", "0");
                this.put("mjqnzj", "0");
                this.put("mjqnjs", "0");
                this.put("mjjeqm", "0");

                this.put("dyjeqc", "0");
                this.put("dyjeqnzj", "0");
                this.put("dyjeqnjs", "0");
                this.put("dyjeqm", "0");
            }
        };
        String nfjd = null;
        Map<String, String> paramMap = new HashMap<>();
        if (StringUtils.isNotBlank(kssj)) {
            nfjd = kssj.substring(0, 7);
        } else {

            try {
                nfjd = DateUtil.getQuarter();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        paramMap.put("nfjd", nfjd);
        Map<String, String> DataMap = comprehensiveQueryMapper.getTjData(paramMap);
        // The matching and scaling rules are identical to getAllTj: upper-cased key match, area
        // values divided by 10000, amount values divided by 1, and blanks left as "0".
        for (String key : resultMap.keySet()) {
            System.out.println(key.toUpperCase());
            if (null != DataMap) {
                for (String key1 : DataMap.keySet()) {
                    if (StringUtils.equals(key.toUpperCase(), key1) && StringUtils.isNotBlank(CommonUtil.formatEmptyValue(DataMap.get(key1)))) {
                        String data = DataMap.get(key1);
                        if (StringUtils.equals(key, "qnmj") || StringUtils.equals(key, "qmmj") || StringUtils.equals(key, "mjqc") || StringUtils.equals(key, "mjqnzj") || StringUtils.equals(key, "mjqnjs") || StringUtils.equals(key, "mjjeqm")) {
                            data = getFormatNumber(Double.valueOf(DataMap.get(key1)), "10000");
                            resultMap.put(key, data);
                        }
                        if (StringUtils.equals(key, "qnje") || StringUtils.equals(key, "qmje") || StringUtils.equals(key, "dyjeqc") || StringUtils.equals(key, "dyjeqnzj") || StringUtils.equals(key, "dyjeqnjs") || StringUtils.equals(key, "dyjeqm")) {
                            data = getFormatNumber(Double.valueOf(DataMap.get(key1)), "1");
                            resultMap.put(key, data);
                        } else {
                            resultMap.put(key, data);
                        }
                    }
                }
            }
        }
        Example example = new Example(BdcZhTjxx.class);
        example.createCriteria().andEqualTo("nfjd", nfjd);
        List<BdcZhTjxx> bdcZhTjxxList = entityMapper.selectByExample(example);
        if (CollectionUtils.isNotEmpty(bdcZhTjxxList)) {
            resultMap.put("zsqc", bdcZhTjxxList.get(0).getZsqc() == null ? Integer.valueOf(0) : bdcZhTjxxList.get(0).getZsqc());
            resultMap.put("dyjeqc", bdcZhTjxxList.get(0).getDyjeqc() == null ? 0 : getFormatNumber(Double.valueOf(bdcZhTjxxList.get(0).getDyjeqc()), "1"));
            resultMap.put("mjqc", bdcZhTjxxList.get(0).getMjqc() == null ? 0 : getFormatNumber(Double.valueOf(bdcZhTjxxList.get(0).getMjqc()), "10000"));
        }

        // Values are listed in the map's insertion order and turned into text with toString().
        // This works for both the String and the Integer values put in above. ExportUtils receives
        // only this list, so it depends on that position order.
        List<String> tjdatalist = new ArrayList<>();
        for (String key : resultMap.keySet())
            tjdatalist.add(resultMap.get(key).toString());
        ExportUtils.exportExcelZhTjSx(response, tjdatalist);


    }

    /**
     * 数值除以 scale 后按四舍五入保留两位小数
     */
    public static String getFormatNumber(double value, String scale) {
        return getFormatObjValue(new BigDecimal(value), scale);
    }
    /**
     * Uses plain divide with no MathContext, which throws ArithmeticException for a quotient with
     * a non-terminating decimal expansion. The divisors used in this class, "1" and "10000",
     * always give exact quotients.
     */
    public static String getFormatObjValue(BigDecimal bigDecimal, String scale) {
        BigDecimal decimal = bigDecimal.divide(new BigDecimal(scale));
        // The pattern "#0.00" gives at least one integer digit, exactly two decimals and no
        // grouping. For example, 5 gives "5.00" and 0.5 gives "0.50".
        String format = "#0.00";
        DecimalFormat formater = new DecimalFormat(format);
        formater.setRoundingMode(RoundingMode.HALF_UP);
        return formater.format(decimal);
    }

}
