/*
 * Queries sign-off comparison records, either as one page of JSON or as an export of every
 * matching row. Both handlers build the same parameter map: each filter is added only when it is
 * non-empty, then three table names derived from the configured region.qhdm are added as well. The
 * paged path runs the getQlbdqsXxByPage statement through Repo.selectPaging. The export calls the
 * mapper method of that name directly, without paging, and passes the rows to
 * QlbdqsXxService.export. If region.qhdm is empty, neither query runs.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.platform.dao.QlbdqsXxMapper;
import cn.syvatec.realestate.supervise.platform.service.QlbdqsXxService;

import com.gtis.config.AppConfig;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
 * describe 全量比对签收信息controller
 **/
@Controller
@RequestMapping("/api/v1/qlbdqsXx")
public class QlbdqsXxController {
    /**
     * These prefixes are completed with the region code at request time; for region.qhdm ABC the
     * three tables become JG_WXZDFQS_ABC, JG_WXZQS_ABC and JG_WXZZTBYZ_ABC.
     */
    private static String TABLE_WXZDFQS = "JG_WXZDFQS_";
    private static String TABLE_WXZQS = "JG_WXZQS_";
    private static String TABLE_WXZZTBYZ = "JG_WXZZTBYZ_";

    private Logger logger = LoggerFactory.getLogger(BwbyzbdXxController.class);

    @Autowired
    private Repo repository;

    @Autowired
    private QlbdqsXxMapper qlbdqsXxMapper;

    @Autowired
    private QlbdqsXxService qlbdqsXxService;

    /**
     * 获取比对详细信息
     *
     * @param pageable
     * @param kssj
     * @param jssj
     * @return
     */
    @RequestMapping("/getQlbdXx")
    @ResponseBody
    public Object getBwByzBdXx(Pageable pageable, String kssj, String jssj, String qxdm, String qslx, String qslxh) {
        Map<String, String> param = new HashMap<>();

        // isNotEmpty keeps whitespace-only values, so a filter of a single space is still passed
        // to the query; only null and empty strings are dropped.
        if (StringUtils.isNotEmpty(kssj)) {
            param.put("kssj", kssj);
        }
        if (StringUtils.isNotEmpty(jssj)) {
            param.put("jssj", jssj);
        }
        if (StringUtils.isNotEmpty(qxdm)) {
            param.put("qxdm", qxdm);
        }

        if (StringUtils.isNotEmpty(qslx)) {
            param.put("qslx", qslx);
        }

        if (StringUtils.isNotEmpty(qslxh)) {
            param.put("qslxh", qslxh);
        }

        // Looked up on each call here rather than held in a static field.
        String regionQhdm = AppConfig.getProperty("region.qhdm");
        if (StringUtils.isNotEmpty(regionQhdm)) {
            String tablenameDfqs = TABLE_WXZDFQS + regionQhdm;
            String tablenameQs = TABLE_WXZQS + regionQhdm;
            String tablenameZtbyz = TABLE_WXZZTBYZ + regionQhdm;
            param.put("tablenameDfqs", tablenameDfqs);
            param.put("tablenameQs", tablenameQs);
            param.put("tablenameZtbyz", tablenameZtbyz);
            return repository.selectPaging("getQlbdqsXxByPage", param, pageable);
        } else {
            logger.error("获取系统区划代码异常，请检查配置：region.qhdm");
            // The client then receives an empty body rather than an error status, and the missing
            // setting shows only in the log.
            return null;
        }
    }

    /**
     * @param response
     * @param kssj
     * @param jssj
     * @param qxdm
     */
    @RequestMapping("/export")
    public void export(HttpServletResponse response, String kssj, String jssj, String qxdm, String qslx, String qslxh) {
        Map<String, String> param = new HashMap<>();
        if (StringUtils.isNotEmpty(kssj)) {
            param.put("kssj", kssj);
        }
        if (StringUtils.isNotEmpty(jssj)) {
            param.put("jssj", jssj);
        }
        if (StringUtils.isNotEmpty(qxdm)) {
            param.put("qxdm", qxdm);
        }
        if (StringUtils.isNotEmpty(qslx)) {
            param.put("qslx", qslx);
        }

        if (StringUtils.isNotEmpty(qslxh)) {
            param.put("qslxh", qslxh);
        }

        String regionQhdm = AppConfig.getProperty("region.qhdm");
        if (StringUtils.isNotEmpty(regionQhdm)) {
            String tablenameDfqs = TABLE_WXZDFQS + regionQhdm;
            String tablenameQs = TABLE_WXZQS + regionQhdm;
            String tablenameZtbyz = TABLE_WXZZTBYZ + regionQhdm;
            param.put("tablenameDfqs", tablenameDfqs);
            param.put("tablenameQs", tablenameQs);
            param.put("tablenameZtbyz", tablenameZtbyz);
            // Uses the same statement id as the paged query but is called without a Pageable, so
            // the export holds every matching row at once.
            List<Map<String, Object>> resList = qlbdqsXxMapper.getQlbdqsXxByPage(param);

            try {
                qlbdqsXxService.export(response, resList);
            } catch (IOException e) {
                logger.error(e.getMessage(), e);
                // A reset and a 500 status are only possible before any bytes have been committed;
                // once the export has started streaming, the failure is only logged.
                if (!response.isCommitted()) {
                    response.reset();
                    response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
                }
            }
        } else {
            // Nothing is written to the response in this case, so the client gets an empty reply.
            logger.error("获取系统区划代码异常，请检查配置：region.qhdm");
        }
    }
}
