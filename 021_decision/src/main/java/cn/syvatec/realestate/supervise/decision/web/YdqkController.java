/*
 * Answers lookups under /api/v1/ydqk. It serves a paged table filtered by ydlx and djlx through
 * the paging repository, plus two dictionary lists and a region list read straight from the
 * mapper. getRegion is the only handler that reads configuration, taking its parent code from the
 * region.qhdm property.
 */
package cn.syvatec.realestate.supervise.decision.web;

import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.decision.dao.YdqkMapper;

import com.gtis.config.AppConfig;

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
 * 用地情况
 */
@Controller
@RequestMapping("/api/v1/ydqk")
public class YdqkController {

    @Autowired
    private Repo repository;
    @Autowired
    private YdqkMapper ydqkMapper;

    /**
     * 用地情况分页数据
     *
     * @param pageable
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "fetch-ydqk-table-data")
    public Page<Map<String, String>> fetchYdksTableData(Pageable pageable, String ydlx, String djlx) {
        Map<String, Object> param = new HashMap<>();
        // Only non-blank ydlx and djlx are added, so an unset filter is absent from the map given
        // to fetchYdqkDataByPage.
        if (StringUtils.isNotBlank(ydlx)) {
            param.put("ydlx", ydlx);
        }
        if (StringUtils.isNotBlank(djlx)) {
            param.put("djlx", djlx);
        }
        return repository.selectPaging("fetchYdqkDataByPage", param, pageable);
    }

    /**
     * 登记类型
     *
     * @return
     */
    @RequestMapping(value = "getZdDjlxData")
    @ResponseBody
    public List<Map<String, String>> getZdDjlxData() {
        return ydqkMapper.getZdDjlxData();
    }


    /**
     * 用地类型
     *
     * @return
     */
    @RequestMapping(value = "getZdYdlxData")
    @ResponseBody
    public List<Map<String, String>> getZdYdlxData() {
        return ydqkMapper.getZdYdlxData();
    }


    /**
     * 获取配置区划代码下的行政区划
     *
     * @return
     */
    @RequestMapping(value = "getRegion")
    @ResponseBody
    public List<Map<String, String>> getRegion() {
        // The configured region.qhdm value is passed under the key fdm. The handler takes no
        // request input, so every caller gets the regions for the same configured code.
        String qhdm = AppConfig.getProperty("region.qhdm");
        Map<String, String> regionParam = new HashMap<>(2);
        regionParam.put("fdm", qhdm);
        return ydqkMapper.getXtRegion(regionParam);
    }

}
