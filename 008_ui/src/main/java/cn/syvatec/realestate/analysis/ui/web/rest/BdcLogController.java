/*
 * Serves the log management page: a paged log list fetched through the log Feign service, and a
 * fixed Layui table column layout for displaying it.
 */
package cn.syvatec.realestate.analysis.ui.web.rest;

import cn.syvatec.realestate.analysis.ui.web.main.BaseController;
import cn.syvatec.realestate.common.core.qo.analysis.BdcLogQO;
import cn.syvatec.realestate.common.core.service.feign.analysis.BdcLogFeignService;
import cn.syvatec.realestate.common.core.vo.analysis.BdcLogVO;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

/**
 * 登记数据分析平台日志管理controller
 *
 */
@RestController
@RequestMapping("/log")
public class BdcLogController extends BaseController {
    @Autowired
    private BdcLogFeignService bdcLogFeignService;


    /**
     * @param pageable 分页参数
     * @param bdcLogQO  查询参数
     * @return 分页列表信息
     * @description 日志管理--列表
     */
    @GetMapping("/list")
    @ResponseStatus(value = HttpStatus.OK)
    public Page<BdcLogVO> logListByPage(Pageable pageable,BdcLogQO bdcLogQO) {
        // The query object is sent to the remote service as a fastjson JSON string alongside the
        // pageable, and the page it returns is passed through unchanged.
        return bdcLogFeignService.listLogByPage(pageable,JSONObject.toJSONString(bdcLogQO));
    }

    @GetMapping(value = "/config",produces = "application/json")
    public Object logListConfig() {
        JSONObject result = new JSONObject();

        // The columns are written as lenient JavaScript-style text with unquoted keys and single
        // quotes, which fastjson accepts; the padding spaces between entries are ignored. Layui
        // binds each column by its field, so every field name must match a property of BdcLogVO as
        // serialized. The id column is hidden, yet it still appears in the row data.
        JSONArray gridArray = JSONArray.parseArray("[                                 " +
                "{type:'checkbox', fixed: 'left'}                 " +
                ",{field: 'id', title: 'ID', hide:true}                " +
                ",{field: 'userName', title: '操作用户', width: 100, align:'center'}                " +
                ",{field: 'eventName', title: '操作事件', width: 200, align:'center'}                " +
                ",{field: 'requestUrl', title: '服务地址', width: 300, align:'center'}                " +
                ",{field: 'param', title: '查询参数', width: 300, align:'center'}                " +
                ",{field: 'response', title: '响应结果', width: 300, align:'center'}                " +
                ",{field: 'time', title: '操作时间', width: 200, align:'center'}" +
                "]"
        );
        // The response is a JSON object with the single key "grid", whose value is the parsed
        // column array.
        result.put("grid", gridArray);

        return result;
    }
}
