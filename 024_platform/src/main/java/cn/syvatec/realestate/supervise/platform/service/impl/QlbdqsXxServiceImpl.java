/*
 * Turns full-comparison result rows into ordered string maps keyed by Chinese column titles and
 * passes them to `ExportUtils.ExportExcel` under the title "全量比对结果". Each input map is read
 * through upper-case keys. Codes are translated to labels and dates to text.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.estateplat.utils.CalendarUtil;
import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.platform.service.QlbdqsXxService;
import cn.syvatec.realestate.supervise.platform.utils.ExportUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * @description 全量比对结果导出
 */
@Service
public class QlbdqsXxServiceImpl implements QlbdqsXxService {

    /**
     * Column order in the output follows the insertion order of each `LinkedHashMap`: 行政区划, 比对类型,
     * 比对类型号, 比对日期.
     */
    @Override
    public void export(HttpServletResponse response, List<Map<String, Object>> resList) throws IOException {
        List<Map<String, String>> list2 = new ArrayList<>();
        if(!resList.isEmpty()){
            for(Map<String, Object> item :resList){
                Map<String, String> rowMap = new LinkedHashMap<>(10);
                rowMap.put("行政区划", CommonUtil.formatEmptyValue(item.get("QHMC")));
                // QSLX codes "1", "2" and "3" map to the three number kinds; any other value,
                // including a missing one, gives an empty type.
                if("1".equals(CommonUtil.formatEmptyValue(item.get("QSLX")))){
                    rowMap.put("比对类型","不动产单元号");
                }else if("2".equals(CommonUtil.formatEmptyValue(item.get("QSLX")))){
                    rowMap.put("比对类型","不动产证明号");
                }else if("3".equals(CommonUtil.formatEmptyValue(item.get("QSLX")))){
                    rowMap.put("比对类型","不动产权证号");
                }else {
                    rowMap.put("比对类型","");
                }
                rowMap.put("比对类型号",CommonUtil.formatEmptyValue(item.get("QSLXH")));
                // BDSJ is formatted only when non-empty and is cast to `Date`, so a non-empty
                // value must be a `Date` object.
                if(StringUtils.isNotEmpty(CommonUtil.formatEmptyValue(item.get("BDSJ")))){
                    rowMap.put("比对日期",CalendarUtil.formatDateTime((Date)item.get("BDSJ")));
                }else{
                    rowMap.put("比对日期","");
                }

                list2.add(rowMap);
            }


        }else{
            // With no input rows, one row of empty values with the same four keys is still
            // exported.
            Map<String, String> rowMap = new LinkedHashMap<>(6);
            rowMap.put("行政区划", "");
            rowMap.put("比对类型","");
            rowMap.put("比对类型号","");
            rowMap.put("比对日期","");

            list2.add(rowMap);
        }

        ExportUtils.ExportExcel(response, "全量比对结果", list2);

    }
}
