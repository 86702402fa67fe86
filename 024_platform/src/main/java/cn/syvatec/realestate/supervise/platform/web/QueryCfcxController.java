/*
 * Serves the seizure query under /queryCfcx as a paged JSON search and as a matching export. Both
 * handlers build the same parameter map: the non-blank filters, the region list from
 * getCurrRegions and, when sjpt.containsSxs is exactly "true", that flag plus the codes listed in
 * sjpt.containsSxs.dwdm. The paged path runs getCfcxByPage through Repo.selectPaging; the export
 * hands the map to QueryCfcxService, which writes to the response. A change to the filters in one
 * handler needs the same change in the other, or exported rows will differ from the rows shown.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.platform.service.QueryCfcxService;
import cn.syvatec.realestate.supervise.platform.utils.Log;

import com.gtis.config.AppConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/queryCfcx")
public class QueryCfcxController extends QueryBaseController {

    @Autowired
    private Repo repository;

    @Autowired
    private QueryCfcxService queryCfcxService;

    /**
     * 查封查询
     * @param pageable
     * @param bdcdyh
     * @param cfwh
     * @param cfjg
     * @param cflx
     * @param qszt
     * @param dsqh
     * @param xjqh
     * @return
     */
    @Log(decription = "查封查询")
    @ResponseBody
    @RequestMapping("getCfcxPagesJson")
    public Object getbdcdyPages(Pageable pageable, String bdcdyh, String cfwh,
                                String cfjg, String cflx, String qszt,
                                String dsqh, String xjqh, String currRegion) {

        // A raw map, because the values mix strings and lists; the capacity of 10 is only a sizing
        // hint.
        Map map = new HashMap(10);
        // isNotBlank also drops whitespace-only values, unlike the isNotEmpty checks in
        // QlbdqsXxController.
        if (StringUtils.isNotBlank(bdcdyh)) {
            map.put("bdcdyh", bdcdyh);
        }
        if (StringUtils.isNotBlank(cfwh)) {
            map.put("cfwh", cfwh);
        }
        if (StringUtils.isNotBlank(cfjg)) {
            map.put("cfjg", cfjg);
        }
        if (StringUtils.isNotBlank(cflx)) {
            map.put("cflx", cflx);
        }
        if (StringUtils.isNotBlank(qszt)) {
            map.put("qszt", qszt);
        }
        if (StringUtils.isNotBlank(dsqh)) {
            map.put("dsqh", dsqh);
        }
        if (StringUtils.isNotBlank(xjqh)) {
            map.put("xjqh", xjqh);
        }
        // Always set and never empty, since getCurrRegions adds a placeholder when it finds no
        // regions.
        map.put("regions", this.getCurrRegions(currRegion));

        String containsSxs = AppConfig.getProperty("sjpt.containsSxs");
        // The match is case-sensitive, so any other value, including "TRUE" or null, leaves both
        // containsSxs and szxRegions out of the map.
        if(StringUtils.equals(containsSxs, "true")){
            //配置了省厅
            map.put("containsSxs", containsSxs);
            List<String> szxRegions = new ArrayList<>();
            String szxRegion = AppConfig.getProperty("sjpt.containsSxs.dwdm");
            if(StringUtils.isNotBlank(szxRegion)){
                // Split without trimming: "a,b" gives [a, b], "a, b" keeps " b" with its space,
                // and "a,,b" keeps an empty string in the middle.
                String[] szxRegionArr = szxRegion.split(",");
                szxRegions.addAll(Arrays.asList(szxRegionArr));
                map.put("szxRegions", szxRegions);
            }
        }

        return repository.selectPaging("getCfcxByPage", map, pageable);
    }


    /******************************查封查询****************************************/
    /**
     * 查封查询导出
     * @param response
     * @param bdcdyh
     * @param cfwh
     * @param cfjg
     * @param cflx
     * @param qszt
     * @param dsqh
     * @param xjqh
     * @throws IOException
     */
    @RequestMapping("cfcxExport")
    public void cfcxExport(HttpServletResponse response,String bdcdyh,String cfwh,
                                 String cfjg,String cflx,String qszt,
                                 String dsqh,String xjqh,String currRegion, HttpServletRequest request) throws IOException {

        Map map = new HashMap(10);
        if (StringUtils.isNotBlank(bdcdyh)) {
            map.put("bdcdyh", bdcdyh);
        }
        if (StringUtils.isNotBlank(cfwh)) {
            map.put("cfwh", cfwh);
        }
        if (StringUtils.isNotBlank(cfjg)) {
            map.put("cfjg", cfjg);
        }
        if (StringUtils.isNotBlank(cflx)) {
            map.put("cflx", cflx);
        }
        if (StringUtils.isNotBlank(qszt)) {
            map.put("qszt", qszt);
        }
        if (StringUtils.isNotBlank(dsqh)) {
            map.put("dsqh", dsqh);
        }
        if (StringUtils.isNotBlank(xjqh)) {
            map.put("xjqh", xjqh);
        }
        // Uses the same region resolution as the paged query, so the export covers the same
        // regions the user can page through.
        map.put("regions", this.getCurrRegions(currRegion));

        String containsSxs = AppConfig.getProperty("sjpt.containsSxs");
        if(StringUtils.equals(containsSxs, "true")){
            //配置了省厅
            map.put("containsSxs", containsSxs);
            List<String> szxRegions = new ArrayList<>();
            String szxRegion = AppConfig.getProperty("sjpt.containsSxs.dwdm");
            if(StringUtils.isNotBlank(szxRegion)){
                String[] szxRegionArr = szxRegion.split(",");
                szxRegions.addAll(Arrays.asList(szxRegionArr));
                map.put("szxRegions", szxRegions);
            }
        }

        // An IOException from the service is not caught here; it propagates through the declared
        // throws clause to Spring.
        queryCfcxService.cfcxExport(response,map);
    }

}
