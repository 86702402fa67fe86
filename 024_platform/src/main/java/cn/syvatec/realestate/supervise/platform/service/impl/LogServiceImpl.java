/*
 * Exports system log records to an Excel download. Each method queries log rows through LogMapper
 * with the caller's filter map and turns every XtLog into a map keyed by Chinese column headers.
 * It then hands the list to ExportUtils.ExportExcel, which writes to the servlet response. The
 * class is annotated transactional, so each export query runs inside a Spring-managed transaction.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.entity.XtLog;
import cn.syvatec.realestate.supervise.platform.dao.LogMapper;
import cn.syvatec.realestate.supervise.platform.service.LogService;
import cn.syvatec.realestate.supervise.platform.utils.ExportUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class LogServiceImpl implements LogService {


    @Autowired
    private LogMapper logMapper;

    @Override
    public void LogExport(HttpServletResponse response, Map map) throws IOException {
        // Date-only pattern. A new formatter is built per call rather than shared, since
        // SimpleDateFormat is not thread-safe.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        // The caller's filter map is passed through unchanged, so any paging or filter keys must
        // already be set in it.
        List<XtLog> list = logMapper.getLogByPage(map);
        List<Map<String, String>> list2 = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                Map<String, String> map2 = new HashMap<>();
                map2.put("操作", list.get(i).getLogHandle());
                map2.put("操作用户", list.get(i).getLoginUser());
                Date date = list.get(i).getHandleTime();
                String handleTime = formatter.format(date);
                map2.put("操作时间", handleTime);
                map2.put("日志参数", list.get(i).getLogArgs());
                map2.put("日志信息", list.get(i).getLogMsg());
                list2.add(map2);
            }
        } else {
            // With no matching rows, a single row of empty strings is exported, so the sheet still
            // carries the same five column keys as a populated export.
            Map<String, String> map2 = new HashMap<>();
            map2.put("操作", "");
            map2.put("操作用户", "");
            map2.put("操作时间", "");
            map2.put("日志参数", "");
            map2.put("日志信息", "");
            list2.add(map2);
        }

        ExportUtils.ExportExcel(response, "日志列表", list2);
    }

    @Override
    public void LogExportNt(HttpServletResponse response, Map map) throws IOException {
        // Marks the query as an export before calling getNtLogByPage. This writes into the
        // caller's map, so the flag stays set after the method returns.
        map.put("export", true);
        // Unlike LogExport, this layout keeps the time of day down to seconds.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        List<XtLog> list = logMapper.getNtLogByPage(map);
        List<Map<String, String>> list2 = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                Map<String, String> map2 = new HashMap<>();
                // Row numbers are 1-based: the first record gets 1, the tenth gets 10.
                map2.put("序号", CommonUtil.formatEmptyValue(i + 1));
                Date date = list.get(i).getHandleTime();
                String handleTime = formatter.format(date);
                map2.put("日志时间", handleTime);
                map2.put("操作人", list.get(i).getLoginUser());
                map2.put("操作类型", list.get(i).getLogHandle());
                list2.add(map2);
            }
        } else {
            // The placeholder row has the four keys of this layout, including an empty row number.
            Map<String, String> map2 = new HashMap<>();
            map2.put("序号", "");
            map2.put("日志时间", "");
            map2.put("操作人", "");
            map2.put("操作类型", "");

            list2.add(map2);
        }
        ExportUtils.ExportExcel(response, "日志列表", list2);
    }
}
