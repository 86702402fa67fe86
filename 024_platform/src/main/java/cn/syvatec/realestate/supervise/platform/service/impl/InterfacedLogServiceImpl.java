/*
 * Reads interface log hits from the search service for a day range and turns each one into a map
 * of display strings: a log-type description, a formatted request time, the business key, the
 * request head and the request body.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.supervise.platform.es.SearchService;
import cn.syvatec.realestate.supervise.platform.model.LogTypeEnum;
import cn.syvatec.realestate.supervise.platform.service.InterfacedLogService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class InterfacedLogServiceImpl implements InterfacedLogService {

    /**
     * Shared pattern only; getData clones it per call because SimpleDateFormat keeps mutable state
     * and is not thread-safe.
     */
    private static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Autowired
    private SearchService searchService;

    @Override
    public Object getData(String kssj, String jssj, String logType, String businessKey) throws ParseException {
        List<Map<String, String>> resultList = new ArrayList<>();
        SimpleDateFormat sdf = (SimpleDateFormat) SDF.clone();
        // kssj and jssj must be yyyy-MM-dd. The range runs from the first second of the start day
        // to the last second of the end day, and malformed input throws ParseException.
        Date kssjDate = sdf.parse(kssj + " 00:00:00");
        Date jssjDate = sdf.parse(jssj + " 23:59:59");
        List<Map<String, Object>> dataList = searchService.mainGetData(kssjDate, jssjDate, logType, businessKey);
        if (CollectionUtils.isNotEmpty(dataList)) {
            for (Map<String, Object> map : dataList) {
                Map<String, String> dataMap = new HashMap<>();
                String logTypeTemp = map.get("logType").toString();
                // Translates the stored code into its description; an unknown code leaves logType
                // out of the map.
                for (LogTypeEnum logTypeEnum : LogTypeEnum.values()) {
                    if (StringUtils.equals(logTypeEnum.getLogType(), logTypeTemp)) {
                        dataMap.put("logType", logTypeEnum.getDescription());
                        break;
                    }
                }
                Date date;
                // requestDate may arrive as a Double, which is truncated to milliseconds, or as a
                // Long. Any other type fails the cast with ClassCastException.
                if(map.get("requestDate") instanceof Double){
                    Double requestDate = (Double)  map.get("requestDate");
                    date = new Date(requestDate.longValue());
                }else{
                    date = new Date((long) map.get("requestDate"));
                }
                String format = sdf.format(date);
                dataMap.put("requestDate", format);
                // businessKey, requestHead and requestBody must be present on every hit, since a
                // null one throws NullPointerException from toString.
                dataMap.put("businessKey", map.get("businessKey").toString());
                dataMap.put("requestHead", map.get("requestHead").toString());
                dataMap.put("requestBody", map.get("requestBody").toString());
                resultList.add(dataMap);
            }
        }
        return resultList;
    }

}
