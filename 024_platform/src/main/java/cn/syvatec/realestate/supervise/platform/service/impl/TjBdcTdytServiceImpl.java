/*
 * Builds land-use statistics rows by merging three TjBdcTdytMapper queries position by position
 * and dropping rows outside a year window. The window runs from 2011 to 2099 unless KSSJ or JSSJ
 * supply a start or end year in their first four characters. In each merged row, null counts,
 * areas and amounts are filled with zero text so the page can show them. Any key containing "nf"
 * is read as a year that decides whether the row is kept. Query or parse failures inside the try
 * are logged, and whatever rows were already collected are returned.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.supervise.platform.dao.TjBdcTdytMapper;
import cn.syvatec.realestate.supervise.platform.service.TjBdcTdytService;
import cn.syvatec.realestate.supervise.platform.utils.ParamMapKeyEnum;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 土地用途统计服务实现类
 */
@Service
public class TjBdcTdytServiceImpl implements TjBdcTdytService {
    private final static Logger logger = LoggerFactory.getLogger(TjBdcTdytServiceImpl.class);
    @Autowired
    private TjBdcTdytMapper tjBdcTdytMapper;

    @Override
    public List<Map<String, Object>> getTdytByMap(Map<String, String> map) {
        List<Map<String, Object>> resultList = new ArrayList<>();
        // 时间起始年份取2011年，截至年份取2099年
        int dropNfMin = 2011;
        int beginYear = 2011;
        int endYear = 2099;
        String kssj = map.get(ParamMapKeyEnum.KSSJ.getParamKeyName());
        String jssj = map.get(ParamMapKeyEnum.JSSJ.getParamKeyName());
        if (StringUtils.isNotBlank(kssj)) {
            // Only the first four characters are parsed, so "2015-03-01" gives 2015; a shorter or
            // non-numeric value throws here, outside the try, and so reaches the caller.
            beginYear = Integer.parseInt(kssj.substring(0, 4));
        }
        if (StringUtils.isNotBlank(jssj)) {
            endYear = Integer.parseInt(jssj.substring(0, 4));
        }

        try {
            List<Map<String, Object>> tdytForCtdList = tjBdcTdytMapper.getTdytByMapForCtd(map);
            List<Map<String, Object>> tdytForCtddyList = tjBdcTdytMapper.getTdytByMapForCtddy(map);
            List<Map<String, Object>> tdytForFwdyList = tjBdcTdytMapper.getTdytByMapForFwdy(map);
            int maxListSize = 0;
            // The loop runs to the length of the longest of the three lists so no row is lost;
            // shorter lists contribute empty maps at the tail.
            if (tdytForCtdList.size() >= tdytForCtddyList.size()) {
                maxListSize = tdytForCtdList.size();
            } else {
                maxListSize = tdytForCtddyList.size();
            }
            if (tdytForFwdyList.size() >= maxListSize) {
                maxListSize = tdytForFwdyList.size();
            }
            for (int i = 0; i < maxListSize; i++) {
                Map<String, Object> tdytForCtdTempMap = new HashMap<>();
                Map<String, Object> tdytForCtddyTempMap = new HashMap<>();
                Map<String, Object> tdytForFwdyTempMap = new HashMap<>();
                if (tdytForCtdList.size() > i) {
                    tdytForCtdTempMap = tdytForCtdList.get(i);
                }
                if (tdytForCtddyList.size() > i) {
                    tdytForCtddyTempMap = tdytForCtddyList.get(i);
                }
                if (tdytForFwdyList.size() > i) {
                    tdytForFwdyTempMap = tdytForFwdyList.get(i);
                }
                // Rows are joined by index, not by any key, and the merge writes into the row
                // object of the first list; on a key clash the FWDY value wins over CTDDY, which
                // wins over CTD.
                tdytForCtdTempMap.putAll(tdytForCtddyTempMap);
                tdytForCtdTempMap.putAll(tdytForFwdyTempMap);
                boolean isDeleteData = false;
                for (Map.Entry<String, Object> entry : tdytForCtdTempMap.entrySet()) {
                    // 对于数据不完备的情况, 手动设置值,保证页面显示
                    if (entry.getKey().contains("zdzs") && null == entry.getValue()) {
                        entry.setValue("0");
                    } else {
                        if ((entry.getKey().contains("zmj") || entry.getKey().contains("je")) && null == entry.getValue()) {
                            entry.setValue("0.00");
                        }
                    }
                    if (entry.getKey().contains("nf")) {
                        Object nfObj = entry.getValue();
                        if (null != nfObj) {
                            int nf = Integer.parseInt(nfObj.toString());
                            // The 2011 floor holds even when KSSJ asks for an earlier year: with
                            // KSSJ 2008, a row with nf 2009 is still dropped.
                            if (nf < dropNfMin) {
                                isDeleteData = true;
                            }
                            // Example: KSSJ 2015 and JSSJ 2018 keep a row with nf 2016 but drop
                            // one with 2019; a row whose nf is null is kept.
                            if (nf < beginYear || nf > endYear) {
                                isDeleteData = true;
                            }
                        }
                    }
                }
                if (!isDeleteData) {
                    resultList.add(tdytForCtdTempMap);
                }
            }
        } catch (Exception e) {
            logger.error("{}_{}", e.getMessage(), e);
        }

        // An empty result is logged at error level with the current time but is still returned as
        // an empty list.
        if (resultList.isEmpty()) {
            logger.error("统计各行政区土地用途 数据缺失不予展示，时间：{}", new Date());
        }

        return resultList;
    }
}
