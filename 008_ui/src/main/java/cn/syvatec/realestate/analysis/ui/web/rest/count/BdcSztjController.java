/*
 * Backs a certificate-production statistics page. The count and detail endpoints bind request
 * parameters into BdcSztjQO and pass them unchanged to SztjFeignService, adding no logic of their
 * own. A third endpoint returns the static column layout the page's grid needs. The detail
 * endpoint splits the Pageable into page number, size and sort before forwarding.
 */
package cn.syvatec.realestate.analysis.ui.web.rest.count;

import cn.syvatec.realestate.common.core.annotations.LayuiPageable;
import cn.syvatec.realestate.common.core.dto.analysis.BdcqzsDto;
import cn.syvatec.realestate.common.core.dto.analysis.count.BdcCountDTO;
import cn.syvatec.realestate.common.core.qo.analysis.BdcSztjQO;
import cn.syvatec.realestate.common.core.service.feign.analysis.count.SztjFeignService;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/sztj")
public class BdcSztjController {

    @Autowired
    private SztjFeignService sztjFeignService;

    @GetMapping("/count/{type}")
    public List<BdcCountDTO> listSztjByType(@PathVariable("type") String type, BdcSztjQO param) {
        return sztjFeignService.listSztjByType(type,param);
    }

    @GetMapping("/list")
    public Page<BdcqzsDto> listSztjMx(BdcSztjQO param, @LayuiPageable Pageable pageable) {
        // Pageable is unpacked into its three parts because the client method takes them as
        // separate arguments.
        return sztjFeignService.listSztjMx(param ,pageable.getPageNumber(), pageable.getPageSize(),pageable.getSort());
    }



    @GetMapping(value = "/config",produces = "application/json")
    public Object bdcSztjTableConfig() {
        JSONObject result = new JSONObject();
        //拼装头部
        JSONArray gridArray = JSONArray.parseArray("[" +
                "            {field: 'zsid', title: 'ZSID', hide: true}, " +
                "            {field: 'zslx', title: 'ZSLX', hide: true}, " +
                "            {field: 'bdcqzh', title: '不动产权证号', width: 200, align:'center'}, " +
                "            {field: 'nf', title: '年份', width: 100, align:'center'}, " +
                "            {field: 'zhlsh', title: '证号流水号', width: 100, align:'center'}, " +
                "            {field: 'qxdm', title: '区县代码', width: 200, align:'center'}, " +
                "            {field: 'djlx', title: '登记类型', width: 200, align:'center',templet:'#djlxTemplet'}, " +
                "            {field: 'qllx', title: '权利类型', width: 200, align:'center',templet:'#qllxTemplet'}, " +
                "            {field: 'szr', title: '缮证人', width: 200, align:'center'}, " +
                "            {field: 'szsj', title: '缮证时间', width: 200, align:'center'}, " +
                "            {field: 'fzr', title: '发证人', width: 200, align:'center'}, " +
                "            {field: 'lzr', title: '领证人', width: 200, align:'center'}" +
                "]");
        result.put("grid", gridArray);
        return result;
    }
}
