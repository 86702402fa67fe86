/*
 * Backs two monitoring screens, consistency checks and interface calls, each with a paged query
 * endpoint and an export endpoint. Every endpoint copies only its non-blank request parameters
 * into a string map. The query endpoints pass that map to a named paged repository statement. The
 * exports pass the same keys to JgJkjkYzxdbService for the full list and give it, with a fixed
 * title list, to ExportUtils.exportExcel. A successful export is then recorded through
 * OperationalLogUtil; a failed one is logged and, if nothing has reached the client yet, answered
 * with status 500.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.platform.service.JgJkjkYzxdbService;
import cn.syvatec.realestate.supervise.platform.utils.ExportUtils;
import cn.syvatec.realestate.supervise.utils.OperationalLogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 接口监控相关请求处理类（一致性对比）
 *
 * */
@Controller
@RequestMapping("/api/v1/jgjkyzx")
public class JgJkjkYzxdbController {
    /**
     * Records the message and stack of a failed export.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(JgJkjkYzxdbController.class);

    /**
     * Executes getcheckResultByPage and getInterfaceMonitorDataByPage, the two paged statements of
     * this controller.
     */
    @Autowired
    private Repo repository;
    @Autowired
    private JgJkjkYzxdbService jgJkjkYzxdbService;

    /**
     * @Description: 获取核对信息
     */
    @RequestMapping("getcheckResult")
    @ResponseBody
    public Object getCheckResult(Pageable pageable,String qhdm, String bdcqzh, String kssj, String jssj, String sfjr){
        // Keys qhdm, bdcqzh, kssj, jssj and sfjr are set only when non-blank, so an empty form
        // field adds no key. Keep these keys in step with exportCheckResult so that the screen and
        // the file use the same filters.
        Map<String, String> map = new HashMap<String, String>(9);
        if (StringUtils.isNotBlank(qhdm)) {
            map.put("qhdm", qhdm);
        }
        if (StringUtils.isNotBlank(bdcqzh)) {
            map.put("bdcqzh", bdcqzh);
        }
        if (StringUtils.isNotBlank(kssj)) {
            map.put("kssj", kssj);
        }
        if (StringUtils.isNotBlank(jssj)) {
            map.put("jssj", jssj);
        }
        if (StringUtils.isNotBlank(sfjr)) {
            map.put("sfjr", sfjr);
        }
        // The Page from selectPaging is returned directly as the response body.
        return repository.selectPaging("getcheckResultByPage", map, pageable);
    }

    /**
     * @Description: 导出一致性对比结果信息
     */
    @RequestMapping("exportCheckResult")
    @ResponseBody
    public void exportCheckResult(HttpServletResponse response,String qhdm, String bdcqzh, String kssj, String jssj, String sfjr,HttpServletRequest request) {
        Map<String, String> map = new HashMap<String, String>(9);
        if (StringUtils.isNotBlank(qhdm)) {
            map.put("qhdm", qhdm);
        }
        if (StringUtils.isNotBlank(bdcqzh)) {
            map.put("bdcqzh", bdcqzh);
        }
        if (StringUtils.isNotBlank(kssj)) {
            map.put("kssj", kssj);
        }
        if (StringUtils.isNotBlank(jssj)) {
            map.put("jssj", jssj);
        }
        if (StringUtils.isNotBlank(sfjr)) {
            map.put("sfjr", sfjr);
        }
        // Uses the same five keys as getCheckResult but fetches without a Pageable, so the file
        // holds every matching record rather than one page.
        List<Map<String, String>> data = jgJkjkYzxdbService.getcheckResult(map);
        // Title order fixes column order. Each key names the field read from every data row and
        // each value is the header text, five columns in all.
        List<Map<String, String>> title = new ArrayList<>();
        Map<String, String> titleMap = new HashMap<String, String>(3);
        titleMap.put("key", "XH");
        titleMap.put("value", "序号");
        title.add(titleMap);

        titleMap = new HashMap<String, String>(3);
        titleMap.put("key", "QHMC");
        titleMap.put("value", "地区");
        title.add(titleMap);

        titleMap = new HashMap<String, String>(3);
        titleMap.put("key", "QQSJ");
        titleMap.put("value", "对比时间");
        title.add(titleMap);

        titleMap = new HashMap<String, String>(3);
        titleMap.put("key", "BDCQZH");
        titleMap.put("value", "不动产权证号");
        title.add(titleMap);

        titleMap = new HashMap<String, String>(3);
        titleMap.put("key", "SFJR");
        titleMap.put("value", "对比结果");
        title.add(titleMap);
        try {
            // The operation log is written only after exportExcel returns, so a failed export
            // leaves no log entry.
            ExportUtils.exportExcel(response, "一致性对比结果", title, data);
            OperationalLogUtil.log(request, "1", "一致性对比", "综合监管系统");
        } catch (IOException e) {
            LOGGER.error(e.getMessage());
            e.printStackTrace();
            // A committed response can no longer be reset, so the status is changed only when
            // nothing has been sent.
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        }
    }

    /**
     * @Description: 获取接口监控数据信息
     */
    @RequestMapping("getInterfaceMonitorData")
    @ResponseBody
    public Object getInterfaceMonitorData(Pageable pageable,String qhmc, String kssj, String jssj, String qqzt, String cxjg){
        // The filters kssj, jssj, qhmc, qqzt and cxjg follow the same non-blank rule as
        // getCheckResult and must match exportInterfaceMonitorData.
        Map<String, String> map = new HashMap<String, String>(8);
        if (StringUtils.isNotBlank(kssj)) {
            map.put("kssj", kssj);
        }
        if (StringUtils.isNotBlank(jssj)) {
            map.put("jssj", jssj);
        }
        if (StringUtils.isNotBlank(qhmc)) {
            map.put("qhmc", qhmc);
        }
        if (StringUtils.isNotBlank(qqzt)) {
            map.put("qqzt", qqzt);
        }
        if (StringUtils.isNotBlank(cxjg)) {
            map.put("cxjg", cxjg);
        }
        return repository.selectPaging("getInterfaceMonitorDataByPage", map, pageable);
    }

    /**
     * @Description: 导出接口监控数据信息
     */
    @RequestMapping("exportInterfaceMonitorData")
    @ResponseBody
    public void exportInterfaceMonitorData(HttpServletResponse response,String qhmc, String kssj, String jssj, String qqzt, String cxjg,HttpServletRequest request) {
        Map<String, String> map = new HashMap<String, String>(8);
        if (StringUtils.isNotBlank(kssj)) {
            map.put("kssj", kssj);
        }
        if (StringUtils.isNotBlank(jssj)) {
            map.put("jssj", jssj);
        }
        if (StringUtils.isNotBlank(qhmc)) {
            map.put("qhmc", qhmc);
        }
        if (StringUtils.isNotBlank(qqzt)) {
            map.put("qqzt", qqzt);
        }
        if (StringUtils.isNotBlank(cxjg)) {
            map.put("cxjg", cxjg);
        }
        // The service call receives only the filter map, no Pageable, and its whole result becomes
        // the file.
        List<Map<String, String>> data = jgJkjkYzxdbService.getInterfaceMonitorDataByPage(map);
        // Nine columns in all, with the response time header marked in seconds; CXCS and CXJG fill
        // the input and output columns.
        List<Map<String, String>> title = new ArrayList<>();
        Map<String, String> titleMap = new HashMap<String, String>(3);
        titleMap.put("key", "XH");
        titleMap.put("value", "序号");
        title.add(titleMap);

        titleMap = new HashMap<String, String>(3);
        titleMap.put("key", "DWDM");
        titleMap.put("value", "区县代码");
        title.add(titleMap);

        titleMap = new HashMap<String, String>(3);
        titleMap.put("key", "JKMC");
        titleMap.put("value", "接口名称");
        title.add(titleMap);

        titleMap = new HashMap<String, String>(3);
        titleMap.put("key", "JKDZ");
        titleMap.put("value", "接口地址");
        title.add(titleMap);

        titleMap = new HashMap<String, String>(3);
        titleMap.put("key", "CSSJ");
        titleMap.put("value", "调用时间");
        title.add(titleMap);

        titleMap = new HashMap<String, String>(3);
        titleMap.put("key", "WLYS");
        titleMap.put("value", "响应时间(s)");
        title.add(titleMap);

        titleMap = new HashMap<String, String>(3);
        titleMap.put("key", "CXCS");
        titleMap.put("value", "入参");
        title.add(titleMap);

        titleMap = new HashMap<String, String>(3);
        titleMap.put("key", "CXJG");
        titleMap.put("value", "出参");
        title.add(titleMap);

        titleMap = new HashMap<String, String>(3);
        titleMap.put("key", "QQZT");
        titleMap.put("value", "调用结果");
        title.add(titleMap);
        try {
            ExportUtils.exportExcel(response, "接口监控", title, data);
            // Logged with the same operation code 1 and system label as the consistency export,
            // but under the 接口监控 operation name.
            OperationalLogUtil.log(request, "1", "接口监控", "综合监管系统");
        } catch (IOException e) {
            LOGGER.error(e.getMessage());
            e.printStackTrace();
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        }
    }

}
