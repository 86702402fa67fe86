/*
 * Exposes certificate records over REST: single and list lookups and updates go to BdcZsService,
 * and paged search runs the "listBdcZsByPage" query through the repo inherited from
 * BaseController. Certificate number generation goes to BdcBdcqzhServiceImpl, either for one
 * project id or for every project that BdcXmFeignService finds for a workflow instance, with the
 * per-project results joined in one list.
 */
package cn.syvatec.realestate.certificate.web.rest;

import cn.syvatec.realestate.certificate.config.PropsConfig;
import cn.syvatec.realestate.certificate.core.service.BdcZsService;
import cn.syvatec.realestate.certificate.service.BdcZsPrintService;
import cn.syvatec.realestate.certificate.service.impl.BdcBdcqzhServiceImpl;
import cn.syvatec.realestate.certificate.web.BaseController;
import cn.syvatec.realestate.common.core.domain.BdcXmDO;
import cn.syvatec.realestate.common.core.domain.BdcZsDO;
import cn.syvatec.realestate.common.core.dto.certificate.BdcBdcqzhDTO;
import cn.syvatec.realestate.common.core.qo.certificate.BdcZsQO;
import cn.syvatec.realestate.common.core.qo.init.BdcXmQO;
import cn.syvatec.realestate.common.core.service.feign.init.BdcXmFeignService;
import cn.syvatec.realestate.common.core.service.rest.certificate.BdcZsRestService;
import cn.syvatec.realestate.common.core.vo.register.ui.BdcZsVO;
import cn.syvatec.realestate.common.util.IPPortUtils;

import com.alibaba.fastjson.JSONObject;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "不动产证书服务接口")
public class BdcZsRestController extends BaseController implements BdcZsRestService {


    /**
     * Literal path template text; a request whose xmid equals it unchanged is rejected in
     * generateBdcqzh.
     */
    private static final String DEFAULT_XMID = "{xmid}";

    @Autowired
    BdcZsService bdcZsService;
    @Autowired
    BdcZsPrintService bdcZsPrintService;
    @Autowired
    PropsConfig propsConfig;
    @Autowired
    IPPortUtils ipPortUtils;
    @Autowired
    BdcXmFeignService bdcXmFeignService;
    @Autowired
    private BdcBdcqzhServiceImpl bdcqzhService;

    @ResponseStatus(code = HttpStatus.OK)
    @ApiOperation(value = "根据证书id查询证书信息")
    @ApiImplicitParams(
            @ApiImplicitParam(name = "zsid", value = "证书ID", dataType = "string", paramType = "path")
    )
    public BdcZsDO queryBdcZs(@PathVariable(value = "zsid") String zsid) {
        // Returns whatever BdcZsService finds for the id, with no check on zsid here.
        return bdcZsService.queryBdcZs(zsid);
    }

    @ResponseStatus(code = HttpStatus.OK)
    @ApiOperation(value = "根据项目id查询证书信息")
    @ApiImplicitParams(
            @ApiImplicitParam(name = "xmid", value = "项目ID", dataType = "string", paramType = "path")
    )
    public List<BdcZsDO> queryBdcZsByXmid(@PathVariable(value = "xmid") String xmid) {
        // Lookup by project id is passed straight to the service, which returns the list.
        return bdcZsService.queryBdcZsByXmid(xmid);
    }

    @GetMapping("/realestate-certificate/rest/v1.0/zs/list")
    @ResponseStatus(code = HttpStatus.OK)
    @ApiOperation(value = "根据封装的证书查询对象查询证书信息")
    public List<BdcZsDO> listBdcZs(BdcZsQO bdcZsQO) {
        // The query object is bound from request parameters and passed on unchanged.
        return bdcZsService.listBdcZs(bdcZsQO);
    }

    @ResponseStatus(code = HttpStatus.OK)
    @ApiOperation(value = "分页查询证书信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "size", value = "一页显示几条", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "page", value = "第几页", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "sort", value = "排序", dataType = "string", paramType = "query")
    })
    public Page<BdcZsVO> bdcZsByPageJson(@RequestParam(name = "page") int page, @RequestParam(name = "size") int size,
                                         @RequestParam(name = "sort", required = false) Sort sort, @RequestBody BdcZsQO bdcZsQO) {

        // Starts empty, so a null query object sends the paging query no filter keys.
        Map<String, Object> map = new HashMap();
        // Spring Data pages start at zero, so page=0, size=10 asks for the first ten rows; a
        // missing sort becomes Sort.unsorted().
        Pageable pageable = new PageRequest(page, size, sort == null ? Sort.unsorted() : sort);
        if (bdcZsQO != null) {
            // A fastjson round trip turns the query object's properties into map keys for the
            // paged query; pageableSort then works the pageable into that map.
            String json = JSONObject.toJSONString(bdcZsQO);
            map = JSONObject.parseObject(json, HashMap.class);
            map = pageableSort(pageable, map);
        }
        // The paged query runs by statement name through the inherited repo, with the map as
        // parameters.
        return repo.selectPaging("listBdcZsByPage", map, pageable);
    }

    @ResponseStatus(code = HttpStatus.CREATED)
    @ApiOperation(value = "更新证书信息")
    public int updateBdcZs(@RequestBody BdcZsDO bdcZsDO) {
        // The int returned by the service is passed back as the response body.
        return bdcZsService.updateBdcZs(bdcZsDO);
    }

    @ResponseStatus(code = HttpStatus.OK)
    @ApiOperation(value = "生成不动产项目证书（明）号")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "xmid", value = "项目ID", required = true, dataType = "String", paramType = "path")
    })
    public List<BdcBdcqzhDTO> generateBdcqzh(@PathVariable("xmid") String xmid) {
        // Both a blank id and the literal template text fail with NullPointerException before any
        // number is generated.
        if (StringUtils.isBlank(xmid) || DEFAULT_XMID.equals(xmid)) {
            throw new NullPointerException("空参数");
        }
        return bdcqzhService.generateBdcqzh(xmid);
    }

    @Override
    @ResponseStatus(code = HttpStatus.OK)
    @ApiOperation(value = "流程关联项目生成证书（明）号")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "processInsId", value = "流程实例ID", required = true, dataType = "String", paramType = "query")
    })
    public List<BdcBdcqzhDTO> generateBdcqzhWithProcessInsId(@RequestParam("processInsId") String processInsId) {
        // Uses isEmpty, so unlike the xmid check a whitespace-only id passes this test.
        if (StringUtils.isEmpty(processInsId)) {
            throw new NullPointerException("空参数");
        }
        BdcXmQO bdcXmQO = new BdcXmQO();
        // Projects are matched on gzlslid set to the workflow instance id.
        bdcXmQO.setGzlslid(processInsId);
        List<BdcXmDO> bdcXmDOList = bdcXmFeignService.listBdcXm(bdcXmQO);
        // No matching project is not an error: a warning is logged and an empty list is returned.
        if (CollectionUtils.isEmpty(bdcXmDOList)) {
            LOGGER.warn("未查询到工作流实例ID对应项目！");
            return Collections.emptyList();
        }
        // Initial capacity of 100 only presizes the list; it grows when more numbers are added.
        List<BdcBdcqzhDTO> result = new ArrayList<>(100);
        for (BdcXmDO bdcXmDO : bdcXmDOList) {
            // Numbers are generated project by project in the order the feign service returned
            // them, and each project's list is appended in turn.
            List<BdcBdcqzhDTO> bdcBdcqzhs = bdcqzhService.generateBdcqzh(bdcXmDO.getXmid());
            result.addAll(bdcBdcqzhs);
        }

        return result;
    }

}
