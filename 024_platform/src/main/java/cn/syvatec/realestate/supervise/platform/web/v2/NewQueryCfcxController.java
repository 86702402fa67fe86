/*
 * Two endpoints serve records from the "sy_cfdj" index. The paged JSON endpoint turns request
 * parameters into a match map and wraps it in a QueryIndexReq. It returns the index service's rows
 * and total as a PageImpl. The export endpoint gathers the raw parameters, the caller's regions
 * from the inherited getCurrRegions and optional config-driven region codes into one map, and
 * passes that map with the servlet response to QueryCfcxService. The two paths key the region
 * codes differently (sjdm/qxdm versus dsqh/xjqh), so a change to one filter does not carry over to
 * the other.
 */
package cn.syvatec.realestate.supervise.platform.web.v2;

import cn.syvatec.realestate.core.support.mybatis.page.model.PageImpl;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.platform.model.v2.QueryIndexReq;
import cn.syvatec.realestate.supervise.platform.model.v2.QueryIndexResp;
import cn.syvatec.realestate.supervise.platform.model.v2.SyCfdj;
import cn.syvatec.realestate.supervise.platform.service.QueryCfcxService;
import cn.syvatec.realestate.supervise.platform.service.v2.QueryIndexService;
import cn.syvatec.realestate.supervise.platform.utils.Log;
import cn.syvatec.realestate.supervise.platform.web.QueryBaseController;

import com.google.common.collect.Maps;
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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @Description 查封查询(新，使用新索引服务)
 */
@Controller
@RequestMapping("/queryCfcx/v2")
public class NewQueryCfcxController extends QueryBaseController {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private Repo repository;

    /**
     * Used only by the export path.
     */
    @Autowired
    private QueryCfcxService queryCfcxService;

    /**
     * Supplies the paged results; the export does not go through it.
     */
    @Autowired
    private QueryIndexService queryIndexService;

    /**
     * 获取查封信息
     * @param pageable
     * @param bdcdyh
     * @param cfwh
     * @param cfjg
     * @param cflx
     * @param qszt
     * @param dsqh
     * @param xjqh
     * @param currRegion
     * @return
     */
    @Log(decription = "\u67e5\u5c01\u67e5\u8be2")
    @ResponseBody
    @RequestMapping("getCfcxPagesJson")
    public Object getbdcdyPages(Pageable pageable,String bdcdyh, String cfwh, String cfjg, String cflx, String qszt, String dsqh, String xjqh, String currRegion) {

        Map<String, Object> matchMap = Maps.newHashMap();
        // deleteWhitespace removes every whitespace character, not just the ends, so " 3201 02 "
        // becomes "320102", and an input of only spaces adds no condition.
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(bdcdyh))){
            matchMap.put("bdcdyh",StringUtils.deleteWhitespace(bdcdyh));
        }
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(cfwh))){
            matchMap.put("cfwh",StringUtils.deleteWhitespace(cfwh));
        }
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(cfjg))){
            matchMap.put("cfjg",StringUtils.deleteWhitespace(cfjg));
        }
        //查封类型
        if (StringUtils.isNotBlank(cflx)){
            matchMap.put("cflx",cflx);
        }
        //权属状态
        if (StringUtils.isNotBlank(qszt)){
            matchMap.put("qszt",qszt);
        }
        //市级代码
        if (StringUtils.isNotBlank(dsqh)){
            // The city code goes under the index field "sjdm" and the county code below under
            // "qxdm", not under the parameter names.
            matchMap.put("sjdm",dsqh);
        }
        //县级代码
        if (StringUtils.isNotBlank(xjqh)){
            matchMap.put("qxdm",xjqh);
        }

        // rangeMap and sortMapList are sent empty, so the request carries no range or sort
        // conditions.
        Map<String,List<Map<String,String>>> rangeMap = new HashMap<>();
        List<Map<String, String>> dateList = new ArrayList<>();
        Map<String, String> dateTempMap = new HashMap<>();
        dateList.add(dateTempMap);

        List<Map<String,String>> sortMapList=new ArrayList<>();

        //调用索引查询
        QueryIndexReq queryIndexReq = new QueryIndexReq();
        queryIndexReq.setMatchMap(matchMap);
        queryIndexReq.setRangeMap(rangeMap);
        // Page number and size come straight from Spring's Pageable, unchanged.
        queryIndexReq.setPage(pageable.getPageNumber());
        queryIndexReq.setSize(pageable.getPageSize());
        queryIndexReq.setSortMapList(sortMapList);
        // The index name, the SyCfdj template and the id and qxdm key names tie this request to
        // the sy_cfdj index and its row type; the statement is set to empty.
        queryIndexReq.setIndexName("sy_cfdj");
        queryIndexReq.setIndexTableObject(new SyCfdj());
        queryIndexReq.setIdKeyName("id");
        queryIndexReq.setQxdmKeyName("qxdm");
        queryIndexReq.setStatement("");

        QueryIndexResp queryIndexResp = queryIndexService.queryIndexByPage(queryIndexReq);
        // The response rows become the page content, getRecords() supplies the total count and
        // pageable supplies the page number and size.
        return new PageImpl<>(queryIndexResp.getRows(), queryIndexResp.getRecords(), pageable);
    }

    /**
     * 导出查封查询信息导excel
     *
     * @param response
     * @param bdcdyh
     * @param cfwh
     * @param cfjg
     * @param cflx
     * @param qszt
     * @param dsqh
     * @param xjqh
     * @param currRegion
     * @param request
     * @throws IOException
     */
    @RequestMapping("cfcxExport")
    public void cfcxExport(HttpServletResponse response, String bdcdyh, String cfwh, String cfjg, String cflx, String qszt, String dsqh, String xjqh, String currRegion, HttpServletRequest request) throws IOException {
        // Unlike the paged query, values are added unchanged, with no whitespace stripping, and
        // the region codes keep their parameter names dsqh and xjqh.
        Map map = new HashMap<>(10);
        if (StringUtils.isNotBlank(bdcdyh)) map.put("bdcdyh", bdcdyh);
        if (StringUtils.isNotBlank(cfwh)) map.put("cfwh", cfwh);
        if (StringUtils.isNotBlank(cfjg)) map.put("cfjg", cfjg);
        if (StringUtils.isNotBlank(cflx)) map.put("cflx", cflx);
        if (StringUtils.isNotBlank(qszt)) map.put("qszt", qszt);
        if (StringUtils.isNotBlank(dsqh)) map.put("dsqh", dsqh);
        if (StringUtils.isNotBlank(xjqh)) map.put("xjqh", xjqh);
        // regions is set on every call, whatever currRegion holds.
        map.put("regions", getCurrRegions(currRegion));

        //根据配置追加 containsSxs 及 szxRegions 查询条件
        String containsSxs = AppConfig.getProperty("sjpt.containsSxs");
        // StringUtils.equals is null-safe and case-sensitive, so only the exact string "true"
        // enables this block; a missing property or "TRUE" leaves it off.
        if(StringUtils.equals(containsSxs,"true")){
            map.put("containsSxs",containsSxs);
            List<String> szxRegions = new ArrayList<>();
            String szxRegion = AppConfig.getProperty("sjpt.containsSxs.dwdm");
            if(StringUtils.isNotBlank(szxRegion)){
                // The split on commas does no trimming, so "a,b" gives [a, b] but "a, b" keeps a
                // leading space; when the property is blank, containsSxs is still set but
                // szxRegions is absent.
                String[] szxRegionArr = szxRegion.split(",");
                szxRegions.addAll(Arrays.asList(szxRegionArr));
                map.put("szxRegions",szxRegions);
            }
        }
        // The service writes the export straight to the response; this method returns nothing
        // itself.
        queryCfcxService.cfcxExport(response, map);
    }
}
