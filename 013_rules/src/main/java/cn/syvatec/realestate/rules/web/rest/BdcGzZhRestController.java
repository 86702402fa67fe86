/*
 * Serves rule combinations (BdcGzZhDO) over REST and runs rule checks that return prompt messages
 * (BdcGzyzTsxxDTO). Checks go to RulesService. A caller-built BdcGzZhQO is checked either as a
 * whole or for one ywgzid, or a BdcGzZhQO is first derived from a workflow instance id and then
 * checked the same way. Combination CRUD and the paged listing go to BdcGzZhService, and a raw
 * sjSql string goes to BdcGzYwgzService. The three services are injected by Spring, and the
 * controller holds no other state.
 */
package cn.syvatec.realestate.rules.web.rest;

import cn.syvatec.realestate.common.core.domain.rules.BdcGzZhDO;
import cn.syvatec.realestate.common.core.dto.rules.BdcGzyzTsxxDTO;
import cn.syvatec.realestate.common.core.dto.rules.GzZhResponseDTO;
import cn.syvatec.realestate.common.core.qo.rules.BdcGzZhQO;
import cn.syvatec.realestate.common.core.service.rest.rules.BdcGzZhRestService;
import cn.syvatec.realestate.rules.core.service.BdcGzYwgzService;
import cn.syvatec.realestate.rules.core.service.BdcGzZhService;
import cn.syvatec.realestate.rules.service.RulesService;
import cn.syvatec.realestate.rules.web.main.BaseController;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 不动产规则组合接口
 */
@RestController
@Api(tags = "不动产规则组合接口")
public class BdcGzZhRestController extends BaseController implements BdcGzZhRestService {

    /**
     * Used by all three check endpoints; in the processInsId flow it also builds the query object
     * that is then checked.
     */
    @Autowired
    private RulesService rulesService;

    /**
     * Handles combination paging, lookup, insert, update and delete.
     */
    @Autowired
    private BdcGzZhService bdcGzZhService;

    /**
     * Used here only by checkSjSql.
     */
    @Autowired
    private BdcGzYwgzService bdcGzYwgzService;

    @ApiOperation(value = "根据规则信息获取验证信息列表", notes = "根据不动产规则信息获取流程验证信息列表")
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "请求获取成功"),
            @ApiResponse(code = 500, message = "请求参数错误")
    })
    @ResponseStatus(HttpStatus.OK)
    @ApiImplicitParam(name = "bdcGzZhQO", value = "不动产规则组合信息", required = true, dataType = "BdcGzZhQO")
    public List<BdcGzyzTsxxDTO> listBdcGzyzTsxx(@RequestBody BdcGzZhQO bdcGzZhQO) {
        // The whole request body is forwarded; which rules run and what the list contains are
        // decided by RulesService.
        return rulesService.listBdcGzyzTsxx(bdcGzZhQO);
    }


    @ApiOperation(value = "根据规则信息和业务规则id获取单条验证信息", notes = "根据不动产规则信息和业务规则id获取单条验证信息", hidden = true)
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "请求获取成功"),
            @ApiResponse(code = 500, message = "请求参数错误")
    })
    @ApiImplicitParams({
            @ApiImplicitParam(name = "ywgzid", value = "业务规则ID", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "bdcGzZhQO", value = "不动产规则组合信息", required = true, dataType = "BdcGzZhQO")
    })
    @ResponseStatus(HttpStatus.OK)
    public List<BdcGzyzTsxxDTO> bdcGzyzTsxx(@PathVariable("ywgzid") String ywgzid, @RequestBody BdcGzZhQO bdcGzZhQO) {
        // Narrows the check to one ywgzid, read from the URL path, alongside the same BdcGzZhQO
        // body.
        return rulesService.bdcGzyzTsxx(ywgzid, bdcGzZhQO);
    }

    @ResponseStatus(code = HttpStatus.OK)
    @ApiOperation("分页查询规则组合信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "gzzhmc", value = "规则组合名称", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "zhid", value = "组合ID", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "page", value = "页数", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "size", value = "数量", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "sort", value = "排序", dataType = "string", paramType = "query")
    })
    public Page<GzZhResponseDTO> listBdcGzZhByPageJson(Pageable pageable,
                                                           @RequestParam(name = "gzzhmc", required = false) String gzzhmc,
                                                           @RequestParam(name = "zhid", required = false) String zhid) {
        // Uses the same filtering as the rule listing: only non-blank gzzhmc and zhid become keys.
        // For example, gzzhmc="x" with zhid="" gives {gzzhmc=x}, and blank values never reach the
        // service.
        Map<String, Object> map = new HashMap<>();
        if(StringUtils.isNotBlank(gzzhmc)) {
            map.put("gzzhmc", gzzhmc);
        }
        if(StringUtils.isNotBlank(zhid)) {
            map.put("zhid", zhid);
        }
        // The Pageable passes through unmodified together with the filter map.
        return bdcGzZhService.listBdcGzZhByPage(pageable, map);
    }

    @ResponseStatus(code = HttpStatus.OK)
    @ApiOperation("根据主键查询规则组合")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "zhid", value = "主键id", required = true, dataType = "String", paramType = "path")
    })
    public BdcGzZhDO queryBdcGzZhByZhid(@PathVariable("zhid") String zhid) {
        // Looks up a combination by the zhid taken from the path.
        return bdcGzZhService.queryBdcGzZhByZhid(zhid);
    }

    @ResponseStatus(code = HttpStatus.CREATED)
    @ApiOperation("新增规则组合信息")
    public BdcGzZhDO insertBdcGzZh(@RequestBody BdcGzZhDO bdcGzZhDO) {
        // Responds with 201 and the object the service returns.
        return bdcGzZhService.insertBdcGzZh(bdcGzZhDO);
    }

    @ResponseStatus(code = HttpStatus.OK)
    @ApiOperation("修改规则组合信息")
    public Integer updateBdcGzZh(@RequestBody BdcGzZhDO bdcGzZhDO) {
        // Responds with 200 and the service's Integer, not the record.
        return bdcGzZhService.updateBdcGzZh(bdcGzZhDO);
    }

    @ResponseStatus(code = HttpStatus.NO_CONTENT)
    @ApiOperation("删除规则组合信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "zhid", value = "主键id", required = true, dataType = "String", paramType = "path"),
    })
    public Integer deleteBdcGzZhByZhid(@PathVariable("zhid") String zhid) {
        // Deletes by zhid; the annotation fixes the status at 204.
        return bdcGzZhService.deleteBdcGzZhByZhid(zhid);
    }

    @ApiOperation(value = "根据processInsId获取验证返回提示信息", notes = "根据processInsId获取验证返回提示信息服务")
    @ApiImplicitParam(name = "processInsId", value = "工作流实例id", required = true, dataType = "String", paramType = "query")
    public List<BdcGzyzTsxxDTO> listBdcGzyzTsxxForTrans(@PathVariable("processInsId")String processInsId) {
        // The two steps must run in this order: the query object is built from processInsId first
        // because the check below consumes it. The check then runs exactly as it does in
        // listBdcGzyzTsxx.
        BdcGzZhQO bdcGzZhQO = rulesService.setBdcGzZhQO(processInsId);
        return rulesService.listBdcGzyzTsxx(bdcGzZhQO);
    }

    @ResponseStatus(code = HttpStatus.NO_CONTENT)
    @ApiOperation("验证sql语句合法性")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sjSql", value = "数据sql", required = true, dataType = "String", paramType = "path")
    })
    public List<Map> checkSjSql(@PathVariable("sjSql") String sjSql) {
        // The sjSql path segment is passed unchanged to listMapBySql, and each element of the
        // returned list is a Map.
        return bdcGzYwgzService.listMapBySql(sjSql);
    }
}
