/*
 * Serves a paged query and an export of records from a region-specific table named JG_WXZBWXX_
 * followed by the configured region.qhdm. Both handlers build the same filter map from the
 * non-empty time range, qxdm and byzlx. County-level users have their qxdm replaced by their own
 * region code. The query pages through Repo.selectPaging with the statement id getBwByzBdXxByPage.
 * The export loads every matching row through the mapper method of the same name and hands the
 * list to the service to write. Without region.qhdm both handlers log an error: the query returns
 * null and the export writes nothing.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.common.BaseInfoController;
import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.platform.dao.JgXzbwxxMapper;
import cn.syvatec.realestate.supervise.platform.service.BwbyzbdXxService;

import com.gtis.config.AppConfig;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Controller
@RequestMapping("/api/v1/bwbyzbdxx")
public class BwbyzbdXxController extends BaseInfoController {

    /**
     * Table prefix; a region code of 123456 gives the table JG_WXZBWXX_123456.
     */
    private static String TABLE_WXZBWXX = "JG_WXZBWXX_";

    private Logger logger = LoggerFactory.getLogger(BwbyzbdXxController.class);

    @Autowired
    private Repo repository;

    @Autowired
    private JgXzbwxxMapper jgXzbwxxMapper;

    @Autowired
    private BwbyzbdXxService bwbyzbdXxService;

    @RequestMapping("/getBwByzBdXx")
    @ResponseBody
    public Object getBwByzBdXx(Pageable pageable, String kssj, String jssj, String qxdm , String byzlx,
                               HttpServletRequest request) {
        Map<String, String> param = new HashMap<>();
        // isNotEmpty lets whitespace-only values through, unlike isNotBlank.
        if(StringUtils.isNotEmpty(kssj)){
            param.put("kssj", kssj);
        }
        if(StringUtils.isNotEmpty(jssj)){
            param.put("jssj", jssj);
        }
        // 获取当前用户信息
        UserAuthDTO userAuthDTO = this.getCurrentUser(request);
        List<Map<String, Object>> regions = userAuthDTO.getRegions();
        if(CollectionUtils.isNotEmpty(regions)){
            Map<String, Object> regionMap = regions.get(0);
            String level = CommonUtil.formatEmptyValue(regionMap.get("level"));
            // The override runs before qxdm is checked, so a county user's own code always wins
            // over the requested one.
            if(StringUtils.equals(level, "县级")){
                qxdm = CommonUtil.formatEmptyValue(regionMap.get("qhdm"));
            }
        }

        if(StringUtils.isNotEmpty(qxdm)){
            param.put("qxdm", qxdm);
        }
        if(StringUtils.isNotEmpty(byzlx)){
            param.put("byzlx", byzlx);
        }
        // Read on every call, so the table follows the current configuration value.
        String regionQhdm = AppConfig.getProperty("region.qhdm");
        if (StringUtils.isNotEmpty(regionQhdm)) {
            String tablename = TABLE_WXZBWXX + regionQhdm;
            param.put("tablename", tablename);
            // The statement id and the tablename entry in the map tell the mapped query which
            // table to page through.
            return repository.selectPaging("getBwByzBdXxByPage", param, pageable);
        } else {
            logger.error("获取系统区划代码异常，请检查配置：region.qhdm");
            // A missing region code gives the client an empty body instead of an error status.
            return null;
        }
    }

    @RequestMapping("/exportBwByzBdXx")
    public void exportBwByzBdXx(HttpServletResponse response,String kssj, String jssj, String qxdm , String byzlx){
        Map<String, String> param = new HashMap<>();
        if(StringUtils.isNotEmpty(kssj)){
            param.put("kssj", kssj);
        }
        if(StringUtils.isNotEmpty(jssj)){
            param.put("jssj", jssj);
        }
        // 获取当前用户信息
        HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest();
        UserAuthDTO userAuthDTO = this.getCurrentUser(request);
        List<Map<String, Object>> regions = userAuthDTO.getRegions();
        if(CollectionUtils.isNotEmpty(regions)){
            Map<String, Object> regionMap = regions.get(0);
            String level = CommonUtil.formatEmptyValue(regionMap.get("level"));
            if(StringUtils.equals(level, "县级")){
                qxdm = CommonUtil.formatEmptyValue(regionMap.get("qhdm"));
            }
        }
        if(StringUtils.isNotEmpty(qxdm)){
            param.put("qxdm", qxdm);
        }
        if(StringUtils.isNotEmpty(byzlx)){
            param.put("byzlx", byzlx);
        }
        String regionQhdm = AppConfig.getProperty("region.qhdm");
        if (StringUtils.isNotEmpty(regionQhdm)) {
            String tablename = TABLE_WXZBWXX + regionQhdm;
            param.put("tablename", tablename);
            // Called without a Pageable, so every matching row is loaded for the export.
            List<Map<String, Object>> bwbyzbdxxList = jgXzbwxxMapper.getBwByzBdXxByPage(param);
            try {
                bwbyzbdXxService.exportBwByzBdXx(response, bwbyzbdxxList);
            } catch (IOException e) {
                logger.error(e.getMessage(), e);
                // Reset and 500 apply only if nothing has been committed to the client yet.
                if (!response.isCommitted()) {
                    response.reset();
                    response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
                }
            }
        } else {
            // No rows are loaded and nothing is written to the response.
            logger.error("获取系统区划代码异常，请检查配置：region.qhdm");
        }
    }
}
