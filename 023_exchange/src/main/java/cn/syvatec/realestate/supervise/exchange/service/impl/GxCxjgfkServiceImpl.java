/*
 * Serves feedback and query-statistics reads by delegating to the mapper, and assembles two export
 * views. exportTopData takes a page of districts, joins three district-keyed count lists onto each
 * row by XZQHDM, and derives a feedback rate. exportBottomData fetches the pending-query and
 * pending-feedback lists for a time window that defaults to a configured number of past days.
 */
package cn.syvatec.realestate.supervise.exchange.service.impl;

import cn.syvatec.realestate.supervise.exchange.dao.mapper.GxCxjgfkMapper;
import cn.syvatec.realestate.supervise.exchange.service.GxCxjgfkService;
import cn.syvatec.realestate.supervise.exchange.service.QxxxService;
import cn.syvatec.realestate.supervise.exchange.utils.AccountDate;

import com.gtis.config.AppConfig;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GxCxjgfkServiceImpl implements GxCxjgfkService {
    @Autowired
    private GxCxjgfkMapper gxCxjgfkMapper;

    /**
     * In exportTopData, getSjHqSl and getSjFkSl are called through this injected bean of the same
     * interface rather than on this directly.
     */
    @Autowired
    GxCxjgfkService gxCxjgfkService;

    @Autowired
    QxxxService qxxxService;

    @Override
    public List<Map<String, String>> getSjFkSl(Map map) {
        return gxCxjgfkMapper.getSjFkSl(map);
    }

    @Override
    public List<Map<String, String>> getSjHqSl(Map map) {
        return gxCxjgfkMapper.getSjHqSl(map);
    }

    @Override
    public List<Map<String, String>> getYfkSl(Map map) {
        return gxCxjgfkMapper.getYfkSl(map);
    }

    @Override
    public List<Map<String, String>> getNotCxxz(Map map) {
        return gxCxjgfkMapper.getNotCxxz(map);
    }

    @Override
    public List<Map<String, String>> getNotCxfk(Map map) {
        return gxCxjgfkMapper.getNotCxfk(map);
    }

    @Override
    public List<Map<String, String>> exportTopData(Map paraMap) {
        // Every qxxxList row and every row of the three count lists must carry a non-null XZQHDM,
        // because both sides are converted with toString. The count lists are fetched with empty
        // maps, so paraMap does not filter them.
        List<Map<String, String>> qxxxList = gxCxjgfkMapper.getQxdmmcByPage(paraMap);
        List<Map<String, String>> llFkSl = qxxxService.getFkLlSl(new HashMap<>());
        List<Map<String, String>> sjHqSl = gxCxjgfkService.getSjHqSl(new HashMap<>());
        List<Map<String, String>> sjFkSl = gxCxjgfkService.getSjFkSl(new HashMap<>());
        // The mapper's rows are changed in place and returned. For each count list, the first row
        // with an equal XZQHDM supplies the count; no match, or an empty list, sets the count to
        // 0.
        for (Map map : qxxxList) {
            if (llFkSl.size() != 0) {
                for (Map fkllsl : llFkSl) {
                    String xzqhdmOuter = map.get("XZQHDM").toString();
                    String xzqhdmInner = fkllsl.get("XZQHDM").toString();
                    if (xzqhdmOuter.equals(xzqhdmInner)) {
                        map.put("llCount", fkllsl.get("LLCOUNT"));
                        break;
                    }
                }
                boolean contains = map.containsKey("llCount");
                if (!contains) {
                    map.put("llCount", 0);
                }
            } else {
                map.put("llCount", 0);
            }
            if (sjHqSl.size() != 0) {
                for (Map sjhqsl : sjHqSl) {
                    String xzqhdmOuter = map.get("XZQHDM").toString();
                    String xzqhdmInner = sjhqsl.get("XZQHDM").toString();
                    if (xzqhdmOuter.equals(xzqhdmInner)) {
                        map.put("sjhqCount", sjhqsl.get("SJHQCOUNT"));
                        break;
                    }
                }
                boolean contains = map.containsKey("sjhqCount");
                if (!contains) {
                    map.put("sjhqCount", 0);
                }
            } else {
                map.put("sjhqCount", 0);
            }
            if (sjFkSl.size() != 0) {
                for (Map sjfksl : sjFkSl) {
                    String xzqhdmOuter = map.get("XZQHDM").toString();
                    String xzqhdmInner = sjfksl.get("XZQHDM").toString();
                    if (xzqhdmOuter.equals(xzqhdmInner)) {
                        map.put("sjCount", sjfksl.get("CGCOUNT"));
                        break;
                    }
                }
                boolean contains = map.containsKey("sjCount");
                if (!contains) {
                    map.put("sjCount", 0);
                }
            } else {
                map.put("sjCount", 0);
            }

            // fkl is sjCount × 100 ÷ sjhqCount to 2 decimals with rounding mode 4 (HALF_UP),
            // stored as a String. For example, sjCount 3 and sjhqCount 7 give 300/7 = 42.857…,
            // stored as "42.86". A zero sjhqCount skips the division and stores the Double 0.0.
            if (Integer.parseInt(map.get("sjhqCount").toString()) == 0) {
                map.put("fkl", 0.0);
            } else {
                BigDecimal sjCount = new BigDecimal(map.get("sjCount").toString());
                BigDecimal sjhqCount = new BigDecimal(map.get("sjhqCount").toString());
                BigDecimal sjCountn = sjCount.multiply(new BigDecimal(100));
                BigDecimal fkl = sjCountn.divide(sjhqCount, 2, 4);
                map.put("fkl", fkl.toString());
            }

        }
        return qxxxList;
    }

    @Override
    public Map<String, Object> exportBottomData(String kssj, String jssj) {
        // The qxcxmrts property is parsed on every call, even when dates are given, so it must be
        // set to an integer. The default window from AccountDate.getPastDays applies only when
        // both kssj and jssj are blank; if just one is blank, both are passed on as received.
        String qxcxmrts = AppConfig.getProperty("qxcxmrts");
        Map<String, String> pastDays = AccountDate.getPastDays(Integer.parseInt(qxcxmrts));
        if (StringUtils.isBlank(kssj) && StringUtils.isBlank(jssj)) {
            kssj = pastDays.get("begin");
            jssj = pastDays.get("end");
        }
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("kssj", kssj);
        paraMap.put("jssj", jssj);
        List<Map<String, String>> cxxzList = gxCxjgfkMapper.getNotCxxzByPage(paraMap);
        List<Map<String, String>> cxfkList = gxCxjgfkMapper.getNotCxfkByPage(paraMap);
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("cxxz", cxxzList);
        resultMap.put("cxfk", cxfkList);
        return resultMap;
    }
}
