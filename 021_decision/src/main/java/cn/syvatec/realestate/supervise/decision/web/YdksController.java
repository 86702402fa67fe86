/*
 * Serves one paged table endpoint under /api/v1/ydks. It turns the optional nf and qhdm request
 * values into a filter map and hands it, with the page settings, to the shared paging repository.
 */
package cn.syvatec.realestate.supervise.decision.web;

import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 用地快审
 */
@Controller
@RequestMapping("/api/v1/ydks")
public class YdksController {

    @Autowired
    private Repo repository;

    /**
     * 用地快审分页页面数据
     * @param pageable
     * @param nf
     * @param qhdm
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "fetch-ydks-table-data")
    public Page<Map<String, String>> fetchYdksTableData(Pageable pageable,String nf,String qhdm) {
        Map<String, Object> param = new HashMap<>();

        // Blank values are left out of the map entirely, so the query named fetchYdksDataByPage
        // sees no key for an unset filter.
        if (StringUtils.isNotBlank(nf)) {
            param.put("nf", nf);
        }
        if (StringUtils.isNotBlank(qhdm)) {
            param.put("qhdm", qhdm);
        }
        return repository.selectPaging("fetchYdksDataByPage", param, pageable);
    }

}
