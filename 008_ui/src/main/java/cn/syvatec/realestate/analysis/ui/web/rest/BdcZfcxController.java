/*
 * Serves the house property query page with four endpoints: a paged search, fixed grid and toolbar
 * settings, the list of selectable areas, and an export passthrough. When the search names areas,
 * it reads the area configuration and the local area code from BdcConfigRestService. It then
 * queries the local Feign service for the local area, hands the other selected areas to
 * SourceUtil, and merges the rows and totals into one page. The query object is changed along the
 * way, so flags set for the local call are still set when it is copied for the remote areas.
 */
package cn.syvatec.realestate.analysis.ui.web.rest;

import cn.syvatec.gtc.starter.gcas.config.GTAutoConfiguration;
import cn.syvatec.realestate.analysis.ui.web.main.BaseController;
import cn.syvatec.realestate.common.core.annotations.LayuiPageable;
import cn.syvatec.realestate.common.core.dto.analysis.BdcInterfaceDTO;
import cn.syvatec.realestate.common.core.dto.analysis.BdcZfcxDTO;
import cn.syvatec.realestate.common.core.ex.MissingArgumentException;
import cn.syvatec.realestate.common.core.qo.analysis.BdcZfcxExportQO;
import cn.syvatec.realestate.common.core.qo.analysis.BdcZfcxQO;
import cn.syvatec.realestate.common.core.qo.analysis.config.ZfcxAreaConfig;
import cn.syvatec.realestate.common.core.service.feign.analysis.BdcZfcxFeignService;
import cn.syvatec.realestate.common.core.service.rest.analysis.BdcConfigRestService;
import cn.syvatec.realestate.common.util.SourceUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Maps;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.assertj.core.util.Lists;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.client.RestTemplate;

@RestController
@RequestMapping("/zfcx")
public class BdcZfcxController extends BaseController {

    @Autowired
    private BdcZfcxFeignService bdcZfcxFeignService;

    /**
     * Supplies both the configured areas and the code of the area this application serves. The
     * search compares the two to split local from remote areas.
     */
    @Autowired
    private BdcConfigRestService bdcConfigRestService;

    @Autowired
    private RestTemplate restTemplate;

    /**
     * 不动产房地产数据查询
     */
    @GetMapping("/page")
    public Object zfcxlist(@LayuiPageable Pageable pageable, BdcZfcxQO zfcxQO) {
        if (zfcxQO == null) {
            return new MissingArgumentException("查询参数");
        }
        // This is set before branching, so both the merged search and the single paged call carry
        // queryXzzt.
        zfcxQO.setQueryXzzt(true);
        Page<BdcZfcxDTO> page = null;
        if (StringUtils.isNotBlank(zfcxQO.getArea())) {
            List<ZfcxAreaConfig> areaList = bdcConfigRestService.getZfcxAreaConfig();
            String areacode = bdcConfigRestService.getApplicationAreacode();
            // With no configured areas nothing is queried and page stays null, so the response
            // body is empty.
            if (CollectionUtils.isNotEmpty(areaList)) {
                List<String> selAreaList = Arrays.asList(StringUtils.split(zfcxQO.getArea(), ","));
                LinkedHashMap<String, Map<String, String>> paramMap = new LinkedHashMap<String, Map<String, String>>();
                // Example: with area "A,B" and local code "A", the local service is queried and
                // only B goes to SourceUtil, provided B is configured.
                boolean queryBd = selAreaList.contains(areacode);

                for (ZfcxAreaConfig areaConfig : areaList) {
                    // Selected codes that are missing from the configuration are dropped silently.
                    // The local code is excluded so that it is not queried a second time as a
                    // remote area.
                    if (selAreaList.contains(areaConfig.getCode()) && !StringUtils.equals(areaConfig.getCode(), areacode)) {
                        Map<String, String> map = Maps.newHashMap();
                        map.put("url", areaConfig.getUrl());
                        map.put("client_secret", areaConfig.getClientSecret());
                        map.put("client_id", areaConfig.getClientId());
                        map.put("authUrl", areaConfig.getTokenUrl());
                        // The LinkedHashMap keeps remote areas in configuration order. Each value
                        // carries that area's endpoint, token URL and client credentials.
                        paramMap.put(areaConfig.getCode(), map);
                    }
                }

                List mainList = Lists.newArrayList();
                int mainSize = 0;
                BdcInterfaceDTO bdcInterfaceDTO = null;
                if (queryBd) {
                    // The first local call asks only for the total. The second call fetches the
                    // rows of the current page.
                    zfcxQO.setQueryTotal(true);
                    //  本地数据
                    bdcInterfaceDTO = bdcZfcxFeignService.listZfcxByNum(zfcxQO);
                    // If the count call returns null, no local rows are fetched and mainSize stays
                    // 0.
                    if (bdcInterfaceDTO != null) {
                        mainSize = bdcInterfaceDTO.getTotal();
                        zfcxQO.setQueryTotal(false);
                        // startNum is one-based: page index 2 with size 10 gives 2 * 10 + 1 = 21,
                        // so the request starts at row 21 and asks for 10 rows.
                        zfcxQO.setStartNum(pageable.getPageNumber() * pageable.getPageSize() + 1);
                        zfcxQO.setSourceSize(pageable.getPageSize());
                        bdcInterfaceDTO = bdcZfcxFeignService.listZfcxByNum(zfcxQO);
                        if (bdcInterfaceDTO != null && bdcInterfaceDTO.getData() != null) {
                            mainList.addAll((List) bdcInterfaceDTO.getData());
                        }
                    }
                }
                //  关联区县数据
                bdcInterfaceDTO = SourceUtil.queryListContainTotalByPage(paramMap, JSONObject.parseObject(JSONObject.toJSONString(zfcxQO)), pageable, mainSize, "xmid", BdcZfcxDTO.class);
                if (bdcInterfaceDTO != null) {
                    // The remote total is added to the local one. Remote rows are appended after
                    // the local rows, so local data comes first in the page.
                    mainSize += bdcInterfaceDTO.getTotal();
                    if (bdcInterfaceDTO.getData() != null) {
                        mainList.addAll((List) bdcInterfaceDTO.getData());
                    }
                }
                // The page is built from the merged rows and the combined total.
                page = new GTAutoConfiguration.DefaultPageImpl(mainList, pageable.getPageNumber(), pageable.getPageSize(), mainSize);
            }
        } else {
            // Without an area, the whole search, including pageable's sort, goes to one paged
            // Feign call. The area branch never passes sort.
            page = bdcZfcxFeignService.listZfcxByPage(pageable.getPageNumber(), pageable.getPageSize(), pageable.getSort(), zfcxQO);
        }
        return page;
    }

    /**
     * 不动产房地产数据查询配置
     */
    @GetMapping(value = "/config", produces = MediaType.APPLICATION_JSON_VALUE)
    public Object zfcxConfig() {
        // The grid columns and toolbar buttons are fixed JSON literals; fastjson's lenient parser
        // accepts their unquoted keys and single quotes. Templet values such as #bdcdyhTemplet
        // name templates that the page must define.
        JSONObject result = new JSONObject();
        JSONArray gridArray = JSONArray.parseArray("[" +
                "            {type:'checkbox', fixed: 'left'}, " +
                "            {field: 'xmid', title: 'XMID', hide: true}, " +
                "            {field: 'bdcdyh', title: '不动产单元号', width: 300, align:'center', templet: '#bdcdyhTemplet'}, " +
                "            {field: 'qlr', title: '权利人', width: 150, align:'center'}, " +
                "            {field: 'qlrzjh', title: '权利人证件号', width: 200, align:'center'}, " +
                "            {field: 'zl', title: '坐落', width: 300, align:'center'}, " +
                "            {field: 'bdcqzh', title: '不动产权证号', width: 200, align:'center'}, " +
                "            {field: 'mj', title: '面积', width: 200, align:'center'}, " +
                "            {field: 'sqlx', title: '申请类型', width: 200, align:'center'}, " +
                "            {field: 'yt', title: '用途', width: 200, align:'center'}, " +
                "            {field: 'djsj', title: '登记时间', width: 200, align:'center'}, " +
                "            {field: 'zslx', title: '证书类型', width: 100, align:'center'}, " +
                "            {field: 'jyjg', title: '交易价格（万元）', width: 200, align:'center'}, " +
                "            {fixed: 'right',title: '权属状态', width: 100, align:'center', templet:'#qsztTemplet'}, " +
                "            {fixed: 'right',title: '限制状态', width: 100, align:'center', templet:'#xzztTemplet'}]");
        result.put("grid", gridArray);
        // Each toolbar entry pairs a layEvent name with a renderer expression and a CSS class. The
        // three multiImport buttons differ only in the argument "1", "3" or "2".
        JSONArray toolbarArray = JSONArray.parseArray("[" +
                "{layEvent:'drcx', text:'导入查询', renderer:'multiImport(\"1\")', class:''}" +
                "{layEvent:'jtcx', text:'家庭查询', renderer:'multiImport(\"3\")', class:'bdc-table-second-btn'}," +
                "{layEvent:'grcx', text:'个人查询', renderer:'multiImport(\"2\")', class:'bdc-table-second-btn'}," +
                "{layEvent:'cjzm', text:'出具证明', renderer:'multiPrint()', class:'bdc-table-second-btn'}," +
                "{layEvent:'jgdc', text:'结果导出', renderer:'exportData()' , class:'bdc-table-second-btn'}]");
        result.put("toolbar", toolbarArray);
        return result;
    }

    /**
     * 房地产空间交易公共选择区域
     */
    @PostMapping(value = "/config/area", produces = MediaType.APPLICATION_JSON_VALUE)
    public Object listZfcxArea() {
        // Each configured area becomes an id/text pair built from its code and name. With no
        // configuration, an empty list is returned.
        List<ZfcxAreaConfig> configs = bdcConfigRestService.getZfcxAreaConfig();
        List<Map<String, String>> returnList = Lists.newArrayList();
        if (CollectionUtils.isNotEmpty(configs)) {
            configs.forEach(zfcxAreaConfig -> {
                Map map = Maps.newHashMap();
                map.put("id", zfcxAreaConfig.getCode());
                map.put("text", zfcxAreaConfig.getName());
                returnList.add(map);
            });
        }
        return returnList;
    }

    /**
     * 房地产查询导出
     */
    @PostMapping("/detail")
    public Object zfcxListExport(@RequestBody BdcZfcxExportQO exportQO) {
        // A null body yields a null response. Otherwise the export query goes to the Feign service
        // unchanged.
        if (exportQO != null) {
            return bdcZfcxFeignService.zfcxExport(exportQO);
        }
        return null;
    }
}
