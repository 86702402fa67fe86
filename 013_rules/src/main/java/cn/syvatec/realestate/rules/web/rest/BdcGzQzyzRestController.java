/*
 * Returns forced-validation results for a rule combination. The query comes either from a
 * BdcGzZhQO in the request body or from one built from a workflow process instance ID. Both
 * handlers follow the same two steps: RulesQzyzService lists the check results, then removeLwData
 * filters that list against the same query. The filtered list is what gets returned.
 */
package cn.syvatec.realestate.rules.web.rest;

import cn.syvatec.realestate.common.core.dto.rules.BdcLwxxDTO;
import cn.syvatec.realestate.common.core.qo.rules.BdcGzZhQO;
import cn.syvatec.realestate.common.core.service.rest.rules.BdcGzQzyzRestService;
import cn.syvatec.realestate.rules.service.RulesQzyzService;
import cn.syvatec.realestate.rules.service.RulesService;
import cn.syvatec.realestate.rules.web.main.BaseController;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "不动产规则强制验证接口")
public class BdcGzQzyzRestController extends BaseController implements BdcGzQzyzRestService {
    @Autowired
    RulesQzyzService rulesQzyzService;
    /**
     * Used only to build the query object from a process instance ID.
     */
    @Autowired
    RulesService rulesService;

    @ResponseStatus(code = HttpStatus.OK)
    @ApiOperation(value = "根据规则信息获取验证信息", notes = "根据不动产规则信息获取强制验证信息")
    @ApiImplicitParam(name = "bdcGzZhQO", value = "不动产规则组合信息", required = true, dataType = "BdcGzZhQO")
    @Override
    public List<BdcLwxxDTO> listForceValidateCheckInfo(@RequestBody BdcGzZhQO bdcGzZhQO) {
        // Starts empty so that the response is an empty list, not null, when a step below is
        // skipped.
        List<BdcLwxxDTO> bdcLwxxDTOList = new ArrayList<>();
        List<BdcLwxxDTO> bdcGzyzTsxxDTOList = new ArrayList<>();
        if (bdcGzZhQO != null) {
            bdcGzyzTsxxDTOList = rulesQzyzService.listFoceValidateCheckInfo(bdcGzZhQO);
        }
        // isNotEmpty also covers a null result from the service, so removeLwData only runs on a
        // non-empty list.
        if (CollectionUtils.isNotEmpty(bdcGzyzTsxxDTOList)) {
            bdcLwxxDTOList = rulesQzyzService.removeLwData(bdcGzyzTsxxDTOList, bdcGzZhQO);
        }
        return bdcLwxxDTOList;
    }

    @ResponseStatus(code = HttpStatus.OK)
    @ApiOperation(value = "根据processInsId获取转发验证", notes = "根据processInsId获取转发验证服务")
    @ApiImplicitParam(name = "processInsId", value = "工作流实例id", required = true, dataType = "String", paramType = "query")
    public List<BdcLwxxDTO> listForceValidateCheckInfoForTrans(String processInsId) {
        // If this returns null, both later steps are skipped and an empty list is returned.
        BdcGzZhQO bdcGzZhQO = rulesService.setBdcGzZhQO(processInsId);
        List<BdcLwxxDTO> bdcLwxxDTOList = new ArrayList<>();
        List<BdcLwxxDTO> bdcGzyzTsxxDTOList = new ArrayList<>();
        if (bdcGzZhQO != null) {
            bdcGzyzTsxxDTOList = rulesQzyzService.listFoceValidateCheckInfo(bdcGzZhQO);
        }
        if (CollectionUtils.isNotEmpty(bdcGzyzTsxxDTOList)) {
            // Same filtering as the request-body variant, keyed on the query built from the
            // process instance.
            bdcLwxxDTOList = rulesQzyzService.removeLwData(bdcGzyzTsxxDTOList, bdcGzZhQO);
        }
        return bdcLwxxDTOList;
    }

}
