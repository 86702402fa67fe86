/*
 * Backs the bdcdyxx list page with a paged search passed to BdcdyXxCxFeignService and a fixed grid
 * and row-tool configuration for the front end. Unlike the other controllers here, it does not
 * extend BaseController.
 */
package cn.syvatec.realestate.analysis.ui.web.rest;

import cn.syvatec.realestate.common.core.annotations.LayuiPageable;
import cn.syvatec.realestate.common.core.qo.analysis.BdcdyxxQO;
import cn.syvatec.realestate.common.core.service.feign.analysis.BdcdyXxCxFeignService;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/bdcdyxx")
public class BdcdyXxCxController {
    @Autowired
    private BdcdyXxCxFeignService bdcdyXxCxFeignService;

    /**
     * No HTTP method is set on this mapping, so both GET and POST requests reach it.
     */
    @RequestMapping("/listbypage")
    public Object listBdcdyXxByPage(@LayuiPageable Pageable pageable, BdcdyxxQO bdcdyxxQO) {
        // The query object is serialized to a JSON string with fastjson and sent together with the
        // whole Pageable. It is not split into page number, size and sort.
        return bdcdyXxCxFeignService.listBdcdyByPage(pageable,JSONObject.toJSONString(bdcdyxxQO));
    }

    @GetMapping(value = "/config", produces = MediaType.APPLICATION_JSON_VALUE)
    public Object bdcdyCxConfig() {
        JSONObject result = new JSONObject();
        // The last column is fixed to the right and draws its buttons through the #barDemo
        // template. The bdclx, bdcdyh, xzzt and qszt cells use their own templates.
        JSONArray gridArray = JSONArray.parseArray("[" +
                "            {field: 'bdclx', title: '不动产类型',width:150,  templet:'#bdclxTpl'}, " +
                "            {field: 'bdcdyh', title: '不动产单元号', width: 400, align:'center',templet:'#bdcdyhTemplate'}, " +
                "            {field: 'qlr', title: '权利人', width: 150, align:'center'}, " +
                "            {field: 'zl', title: '坐落', width: 400, align:'center'}, " +
                "            {title: '限制状态',fixed: 'right', width: 90, align:'center', templet:'#xzztTemplate'}, " +
                "            {field: 'qszt', fixed: 'right',title: '权属状态',width: 90,  align:'center', templet:'#qsztTemplate'}, " +
                "            {fixed: 'right',title:'操作', align:'center', toolbar: '#barDemo'}]");
        result.put("grid", gridArray);
        // The single row tool, with event info, is handled by the front-end function named in
        // renderer.
        JSONArray toolArray = JSONArray.parseArray("[" +
                "{layEvent:'info', class:'bdc-major-btn', text:'查看', renderer: 'detailView'}]");
        result.put("tool", toolArray);
        return result;
    }
}
