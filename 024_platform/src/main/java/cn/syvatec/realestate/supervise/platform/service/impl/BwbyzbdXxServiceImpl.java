/*
 * Converts a list of comparison-mismatch records into spreadsheet rows and hands them to
 * ExportUtils.ExportExcel. Each record becomes an insertion-ordered map from a Chinese column
 * header to a display string, with the date formatted as a date-time. An empty input list becomes
 * a single row of blank values.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.estateplat.utils.CalendarUtil;
import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.platform.service.BwbyzbdXxService;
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

@Service
public class BwbyzbdXxServiceImpl implements BwbyzbdXxService {

    @Override
    public void exportBwByzBdXx(HttpServletResponse response, List<Map<String, Object>> bwbyzbdxxList) throws IOException {
        List<Map<String, String>> list2 = new ArrayList<>();
        if (!bwbyzbdxxList.isEmpty()) {
            for (Map<String, Object> bwbyzbdxx : bwbyzbdxxList) {
                // LinkedHashMap keeps insertion order, so the column order of each row follows the
                // order of the puts below.
                final Map<String, String> map2 = new LinkedHashMap<>(10);
                map2.put("行政区划", CommonUtil.formatEmptyValue(bwbyzbdxx.get("QHMC")));
                map2.put("报文ID", CommonUtil.formatEmptyValue(bwbyzbdxx.get("BWID")));
                map2.put("不动产单元号", CommonUtil.formatEmptyValue(bwbyzbdxx.get("BDCDYH")));
                map2.put("证书证明号", CommonUtil.formatEmptyValue(bwbyzbdxx.get("ZSZMH")));
                // The emptiness test goes through formatEmptyValue. When the value is present, the
                // cast assumes RQ holds a java.util.Date.
                if (StringUtils.isNotEmpty(CommonUtil.formatEmptyValue(bwbyzbdxx.get("RQ")))) {
                    map2.put("日期", CalendarUtil.formatDateTime((Date) bwbyzbdxx.get("RQ")));
                } else {
                    map2.put("日期", "");
                }
                map2.put("不一致类型", CommonUtil.formatEmptyValue(bwbyzbdxx.get("XZBWLX")));
                list2.add(map2);
            }
        } else {
            // An empty input still yields one row with the same six keys, all blank, so the
            // exporter never receives an empty list.
            final Map<String, String> map2 = new LinkedHashMap<>(6);
            map2.put("行政区划", "");
            map2.put("报文ID", "");
            map2.put("不动产单元号", "");
            map2.put("证书证明号", "");
            map2.put("日期", "");
            map2.put("不一致类型", "");
            list2.add(map2);
        }
        ExportUtils.ExportExcel(response, "数据比对结果",list2);
    }
}
