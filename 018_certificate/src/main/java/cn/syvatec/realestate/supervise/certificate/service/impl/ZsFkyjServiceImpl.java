/*
 * Turns feedback rows from the mapper into a six-column spreadsheet written to the HTTP response.
 * Both export methods follow the same procedure and differ only in the mapper query they run with
 * the caller's param map. Each row map is read by upper-case column keys, nulls become empty
 * strings, the FKSJ value is formatted as text, and the row goes into a list of ordered maps whose
 * keys match the header list. The finished list, the sheet title and the headers are then handed
 * to ExcelExportUtil.exportExcel together with the response.
 */
package cn.syvatec.realestate.supervise.certificate.service.impl;

import cn.syvatec.realestate.supervise.certificate.dao.ZsFkyjMapper;
import cn.syvatec.realestate.supervise.certificate.service.ZsFkyjService;
import cn.syvatec.realestate.supervise.certificate.utils.ExcelExportUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ZsFkyjServiceImpl implements ZsFkyjService {
    @Autowired
    private ZsFkyjMapper zsFkyjMapper;

    @Override
    public void exportFkyj(Map<String, String> param, HttpServletResponse response) throws IOException {
        // param goes to the mapper unchanged; rows come back as raw maps keyed by column names
        // such as FKSJ, SQSJ and SQBH.
        List<Map<String, String>> fkyjList = zsFkyjMapper.getFkyjByPage(param);
        List<Map<String, String>> exportList = new ArrayList<>();
        List<String> headList = Arrays.asList("年份", "承印单位", "申请单位", "任务名称", "反馈时间", "反馈记录");
        if (CollectionUtils.isNotEmpty(fkyjList)) {
            for (Map map : fkyjList
            ) {
                // LinkedHashMap keeps put order, and the puts below follow headList, so each value
                // lines up with its header column.
                Map<String, String> exportMap = new LinkedHashMap<>();
                Date fksj = (Date) map.get("FKSJ");
                // The single-letter M and d fields print month and day without leading zeros.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月d日");
                String fkTime = "";
                // A null FKSJ makes format throw; the catch turns that into an empty cell instead
                // of aborting the whole export.
                try {
                    fkTime = sdf.format(fksj);
                } catch (Exception e) {
                    fkTime = "";
                }
                Object sqsj = map.get("SQSJ");
                Object bmmc = map.get("BMMC");
                Object cydwmc = map.get("CYDWMC");
                Object sqbhValue = map.get("SQBH");
                Object fkyj = map.get("FKYJ");
                // Missing columns become empty strings, so the String.valueOf calls below never
                // put the text "null" into a cell.
                sqsj = (sqsj == null ? "" : sqsj.toString());
                bmmc = (bmmc == null ? "" : bmmc.toString());
                cydwmc = (cydwmc == null ? "" : cydwmc.toString());
                sqbhValue = (sqbhValue == null ? "" : sqbhValue.toString());
                fkyj = (fkyj == null ? "" : String.valueOf(fkyj));
                exportMap.put("年份", String.valueOf(sqsj));
                exportMap.put("承印单位", String.valueOf(cydwmc));
                exportMap.put("申请单位", String.valueOf(bmmc));
                String sqbh = String.valueOf(sqbhValue);
                // The first character of SQBH is dropped for the task-name column, so "A102"
                // becomes "102"; the length check matters because substring(1) on an empty string
                // throws.
                exportMap.put("任务名称", sqbh.length() > 0 ? sqbh.substring(1) : "");
                exportMap.put("反馈时间", fkTime);
                exportMap.put("反馈记录", String.valueOf(fkyj));
                exportList.add(exportMap);
            }
        } else {
            // With no rows the sheet still gets one row of blank cells under the headers.
            Map<String, String> exportMap = new LinkedHashMap<>();
            exportMap.put("年份", "");
            exportMap.put("承印单位", "");
            exportMap.put("申请单位", "");
            exportMap.put("任务名称", "");
            exportMap.put("反馈时间", "");
            exportMap.put("反馈记录", "");
            exportList.add(exportMap);
        }
        ExcelExportUtil.exportExcel(exportList, "反馈意见信息", headList, 2, response);
    }

    @Override
    public void exportWdFkyj(Map<String, String> param, HttpServletResponse response) throws IOException {
        // Same row conversion as exportFkyj, but the rows come from getWDFkyjByPage with the same
        // param map.
        List<Map<String, String>> fkyjList = zsFkyjMapper.getWDFkyjByPage(param);
        List<Map<String, String>> exportList = new ArrayList<>();
        List<String> headList = Arrays.asList("年份", "承印单位", "申请单位", "任务名称", "反馈时间", "反馈记录");
        if (CollectionUtils.isNotEmpty(fkyjList)) {
            for (Map map : fkyjList
            ) {
                Map<String, String> exportMap = new LinkedHashMap<>();
                Date fksj = (Date) map.get("FKSJ");
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月d日");
                String fkTime = "";
                try {
                    // A null FKSJ throws here and is caught, leaving the cell empty.
                    fkTime = sdf.format(fksj);
                } catch (Exception e) {
                    fkTime = "";
                }
                Object sqsj = map.get("SQSJ");
                Object bmmc = map.get("BMMC");
                Object cydwmc = map.get("CYDWMC");
                Object sqbhValue = map.get("SQBH");
                Object fkyj = map.get("FKYJ");
                sqsj = (sqsj == null ? "" : sqsj.toString());
                bmmc = (bmmc == null ? "" : bmmc.toString());
                cydwmc = (cydwmc == null ? "" : cydwmc.toString());
                sqbhValue = (sqbhValue == null ? "" : sqbhValue.toString());
                fkyj = (fkyj == null ? "" : String.valueOf(fkyj));
                exportMap.put("年份", String.valueOf(sqsj));
                exportMap.put("承印单位", String.valueOf(cydwmc));
                exportMap.put("申请单位", String.valueOf(bmmc));
                String sqbh = String.valueOf(sqbhValue);
                // Drops the first character of SQBH, as in exportFkyj; an empty value stays empty.
                exportMap.put("任务名称", sqbh.length() > 0 ? sqbh.substring(1) : "");
                exportMap.put("反馈时间", fkTime);
                exportMap.put("反馈记录", String.valueOf(fkyj));
                exportList.add(exportMap);
            }
        } else {
            // The empty-result fallback writes one blank row, as in exportFkyj.
            Map<String, String> exportMap = new LinkedHashMap<>();
            exportMap.put("年份", "");
            exportMap.put("承印单位", "");
            exportMap.put("申请单位", "");
            exportMap.put("任务名称", "");
            exportMap.put("反馈时间", "");
            exportMap.put("反馈记录", "");
            exportList.add(exportMap);
        }
        ExcelExportUtil.exportExcel(exportList, "反馈意见信息", headList, 2, response);
    }
}
