/*
 * Backs the bdcqzscx search page. Paged queries go to BdcqzsCxFeignService with the Pageable split
 * into page number, size and sort. A config endpoint returns fixed column and row-tool definitions
 * as JSON for the front end.
 */
package cn.syvatec.realestate.analysis.ui.web.rest;

import cn.syvatec.realestate.analysis.ui.config.UrlConfig;
import cn.syvatec.realestate.analysis.ui.web.main.BaseController;
import cn.syvatec.realestate.common.core.annotations.LayuiPageable;
import cn.syvatec.realestate.common.core.qo.analysis.BdcqzsCxQo;
import cn.syvatec.realestate.common.core.service.feign.analysis.BdcqzsCxFeignService;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

@RequestMapping("/bdcqzscx")
@RestController
public class BdcqzsCxController extends BaseController {
    /**
     * The paged search is delegated entirely to this client.
     */
    @Autowired
    BdcqzsCxFeignService bdcqzsCxFeignService;
    @Autowired
    UrlConfig urlConfig;


    @RequestMapping("/page")
    @ResponseStatus(HttpStatus.OK)
    public Object bdcqzmcxlist(@LayuiPageable Pageable pageable, BdcqzsCxQo bdcqzsCxQo) {
        // The query bean is passed as bound by Spring, with no checks here. Sorting reaches the
        // remote service only through pageable.getSort().
        return bdcqzsCxFeignService.listBdcqzscxByPage(pageable.getPageNumber(), pageable.getPageSize(), pageable.getSort(), bdcqzsCxQo);
    }

    @GetMapping(value = "/config", produces = MediaType.APPLICATION_JSON_VALUE)
    public Object bdcqzmCxConfig() {
        // The first four columns are hidden, but xmid, gzlslid, zsid and zslx still stay in each
        // row's data.
        JSONObject result = new JSONObject();
        // The qszt column, the xzzt column and the action column are fixed to the right edge. The
        // bdcdyh, qszt and xzzt cells render through templates that the page must define.
        JSONArray gridArray = JSONArray.parseArray("[" +
                "            {field: 'xmid', title: 'XMID', hide: true}, " +
                "            {field: 'gzlslid', title: 'GZLSLID', hide: true}, " +
                "            {field: 'zsid', title: 'ZSID', hide: true}, " +
                "            {field: 'zslx', title: 'ZSLX', hide: true}, " +
                "            {field: 'bdcdyh', title: '不动产单元号', width: 300, align:'center',templet:'#bdcdyhTemplate'}, " +
                "            {field: 'zl', title: '坐落', width: 300, align:'center'}, " +
                "            {field: 'qlr', title: '权利人', width: 150, align:'center'}, " +
                "            {field: 'qlrzjh', title: '权利人证件号', width: 200, align:'center'}, " +
                "            {field: 'ywr', title: '义务人', width: 150, align:'center'}, " +
                "            {field: 'ywrzjh', title: '义务人证件号', width: 150, align:'center'}, " +
                "            {field: 'bdcqzh', title: '不动产权证号', width: 200, align:'center'}, " +
                "            {field: 'ycqzh', title: '原产权证号', width: 200, align:'center'}, " +
                "            {field: 'djsj', title: '登记时间', width: 100, align:'center'}, " +
                "            {field: 'qszt',fixed: 'right', title: '权属状态', width: 90, align:'center', templet:'#qsztTemplate'}, " +
                "            {field: 'xzzt',fixed: 'right', title: '限制状态', width: 90, align:'center', templet:'#xzztTemplate'}, " +
                "            {title:'操作',fixed: 'right', align:'center', width: 150, toolbar: '#bdcqzmTools'}]");
        result.put("grid", gridArray);
        // There are two row tools, seeZs and seeSlxx, and each names its handler in renderer.
        // Their buttons appear through the #bdcqzmTools template that the action column refers to.
        JSONArray toolArray = JSONArray.parseArray("[" +
                "{layEvent:'seeZs',class:'bdc-major-btn', text:'查看', renderer: 'seeZs'}," +
                "{layEvent:'seeSlxx',class:'bdc-secondary-btn', text:'受理信息', renderer: 'seeSlxx'}]");
        // The response holds grid and tool keys, the same shape as the bdcdyxx config endpoint
        // returns.
        result.put("tool", toolArray);
        return result;
    }
}
