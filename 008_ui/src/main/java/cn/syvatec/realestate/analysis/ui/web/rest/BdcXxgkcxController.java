/*
 * Backs the public information query page. It offers a paged query forwarded to the Feign service
 * and a detail list posted as a JSON body. It also supplies the Layui table configuration:
 * columns, toolbar buttons, a checkbox option and a row tool. The paged query's Pageable comes
 * from the @LayuiPageable resolver that WebConfigBeans registers.
 */
package cn.syvatec.realestate.analysis.ui.web.rest;

import cn.syvatec.realestate.analysis.ui.web.main.BaseController;
import cn.syvatec.realestate.common.core.annotations.LayuiPageable;
import cn.syvatec.realestate.common.core.ex.MissingArgumentException;
import cn.syvatec.realestate.common.core.qo.analysis.BdcXxgkcxQO;
import cn.syvatec.realestate.common.core.service.feign.analysis.BdcXxgkcxFeignService;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

/**
 * 登记数据分析平台信息公开管理controller
 *
 */
@RestController
@RequestMapping("/xxgkcx")
public class BdcXxgkcxController extends BaseController {
    @Autowired
    private BdcXxgkcxFeignService bdcXxgkcxFeignService;

    /**
     * @param pageable 分页参数
     * @param xxgkcxQO 查询参数
     * @return 分页列表信息
     * @description 信息公开查询--列表
     */
    @GetMapping("/page")
    @ResponseStatus(value = HttpStatus.OK)
    public Object xxgkcxlist(@LayuiPageable Pageable pageable, BdcXxgkcxQO xxgkcxQO) {
        if (xxgkcxQO == null) {
            return new MissingArgumentException("查询参数");
        }
        // Overrides any client-supplied value of this flag with true before the query is
        // forwarded.
        xxgkcxQO.setQueryXzzzt(true);
        // The Pageable is unpacked into page number, page size and sort for the Feign call.
        return bdcXxgkcxFeignService.listXxgkcxByPage(pageable.getPageNumber(),pageable.getPageSize(),pageable.getSort(),xxgkcxQO);
    }

    /**
     * @param qo 查询参数
     * @return 详细列表信息
     * @description 信息公开查询-->详细列表
     */
    @PostMapping("/detail")
    @ResponseStatus(value = HttpStatus.OK)
    public Object xxgkcxlistExport(@RequestBody BdcXxgkcxQO qo) {
        // The body is bound from JSON and passed straight to the service with no checks here.
        return bdcXxgkcxFeignService.exportDetailList(qo);
    }

    /**
     * @return 信息公开配置
     * @description 信息公开查询--配置
     */
    @GetMapping(value = "/config",produces = "application/json")
    public Object xxgkcxConfig() {
        JSONObject result = new JSONObject();

        // The xmid column is hidden but present in the row data. bdcdyh and the two status columns
        // render through page-side templates, and the status columns, which have no field, are
        // pinned to the right edge.
        JSONArray gridArray = JSONArray.parseArray("[                                 " +
                        "{type:'checkbox', fixed: 'left'}                 " +
                        ",{field: 'xmid', title: 'XMID', hide: true}                " +
                        ",{field: 'bdcqzh', title: '不动产权证号', width: 200, align:'center'}                " +
                        ",{field: 'bdcdyh', title: '不动产单元号', width: 300, align:'center', templet:'#bdcdyhTemplte'}                " +
                        ",{field: 'qlr', title: '权利人', width: 150, align:'center'}                " +
                        ",{field: 'qlrzjh', title: '权利人证件号', width: 200, align:'center'}                " +
                        ",{field: 'zl', title: '坐落', width: 300, align:'center'}                " +
                        ",{fixed: 'right', title: '权属状态', width: 100, align:'center', templet:'#qsztTemplte'}                " +
                        ",{fixed: 'right', title: '限制状态', width: 100, align:'center', templet:'#xzztTemplte'} " +
                        "]"
        );
        result.put("grid", gridArray);

        // Each toolbar button carries the layEvent the page reacts to and, as plain text, the name
        // of a page-side renderer function.
        JSONArray toolbarArray = JSONArray.parseArray("[" +
                        "{type:'button', layEvent:'pldr', text:'导入查询', renderer:'multiImport()'}" +
                        "{type:'button', layEvent:'pldy', text:'出具证明', renderer:'multiPrint()', class:'bdc-table-second-btn'}" +
                        "]"
        );
        result.put("toolbar", toolbarArray);

        // A single checkbox option named cxfs, labelled as an exact query.
        JSONArray chkArray = JSONArray.parseArray("[{name:'cxfs', text: '精确查询'}]"
        );
        result.put("chk", chkArray);
        // The row tool fires the "info" event and names openFr3Win as its renderer.
        JSONArray toolArray = JSONArray.parseArray("[{layEvent:'info', text:'查看', renderer: 'openFr3Win'}]"
        );
        result.put("tool", toolArray);

        // The configuration is returned under four keys: grid, toolbar, chk and tool.
        return result;
    }
}
