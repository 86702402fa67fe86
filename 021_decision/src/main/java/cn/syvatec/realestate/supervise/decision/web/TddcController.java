/*
 * Serves three JSON endpoints under /api/v1/tddc. The first is a paged table query, run through
 * the shared paging repository by statement id. The second is a dictionary list read straight from
 * the mapper, and the third is chart data built by the service for one qhdm. No handler keeps
 * state between requests; the three injected beans are only read.
 */
package cn.syvatec.realestate.supervise.decision.web;

import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.decision.dao.TddcMapper;
import cn.syvatec.realestate.supervise.decision.service.TddcService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 土地调查controller
 */
@Controller
@RequestMapping("/api/v1/tddc")
public class TddcController {

    @Autowired
    private Repo repository;
    @Autowired
    private TddcMapper tddcMapper;
    @Autowired
    private TddcService tddcService;

    /**
     * 土地调查分页数据查询
     *
     * @param pageable
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "fetch-tddc-table-data")
    public Page<Map<String, String>> fetchTddcTableData(Pageable pageable, String nf, String qhdm, String yjldm) {
        // Only non-blank filters go into the parameter map, so a blank or missing nf, qhdm or
        // yjldm leaves its key absent rather than set to an empty string.
        Map<String, Object> param = new HashMap<>();
        if (StringUtils.isNotBlank(nf)) {
            param.put("nf", nf);
        }
        if (StringUtils.isNotBlank(qhdm)) {
            param.put("qhdm", qhdm);
        }
        if (StringUtils.isNotBlank(yjldm)) {
            param.put("yjldm", yjldm);
        }
        // The paging repository runs the statement named fetchTddcDataByPage with these parameters
        // and with the request's page and sort settings.
        return repository.selectPaging("fetchTddcDataByPage", param, pageable);
    }

    /**
     * 土地利用现状分类字典数据查询
     *
     * @return
     */
    @RequestMapping(value = "getZdTdlyxzflData")
    @ResponseBody
    public List<Map<String, String>> getZdTdlyxzflData() {
        return tddcMapper.getZdTdlyxzflData();
    }

    /**
     * 土地利用现状分类统计图表数据查询
     *
     * @return
     */
    @RequestMapping(value = "getTdlyxzflTjData")
    @ResponseBody
    public Map<String, Object> getTdlyxzflTjData(String qhdm) {
        return tddcService.getTdlyxzflTjData(qhdm);
    }

}
