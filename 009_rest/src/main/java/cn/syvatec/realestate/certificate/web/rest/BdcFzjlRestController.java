/*
 * Spring REST controller that reads and updates BdcFzjl data by handing each request to
 * BdcFzjlService. Reads and merged views are keyed by a project id (xmid) or a workflow instance
 * id (gzlslid). The two update endpoints return affected-row counts from the service. updateFzr
 * first resolves the user through UserManagerUtils, either from an explicit userid or from the
 * current session.
 */
package cn.syvatec.realestate.certificate.web.rest;

import cn.syvatec.gtc.sso.domain.dto.UserDto;
import cn.syvatec.realestate.certificate.service.BdcFzjlService;
import cn.syvatec.realestate.common.core.dto.certificate.BdcFzjlDTO;
import cn.syvatec.realestate.common.core.service.rest.certificate.BdcFzjlRestService;
import cn.syvatec.realestate.common.util.UserManagerUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "发证记录服务接口")
public class BdcFzjlRestController implements BdcFzjlRestService {

    /**
     * Every endpoint delegates to this service; the controller itself holds no record state.
     */
    @Autowired
    BdcFzjlService bdcFzjlService;

    /**
     * Used only by updateFzr to turn a userid, or the current session, into a UserDto.
     */
    @Autowired
    UserManagerUtils userManagerUtils;

    /**
     * getClass() means a subclass logs under its own class name, not this one.
     */
    protected final Logger LOGGER = LoggerFactory.getLogger(this.getClass());


    @Override
    @ResponseStatus(code = HttpStatus.OK)
    @ApiOperation(value = "保存发证记录领证人信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "xmid", value = "项目ID", dataType = "string", paramType = "path", required = true),
            @ApiImplicitParam(name = "sfhb", value = "是否合并批量更新", dataType = "boolean", paramType = "path", required = true),
            @ApiImplicitParam(name = "bdcFzjlDTO", value = "发证记录信息", dataType = "BdcFzjlDTO", paramType = "body", required = true)
    })
    public int updateFzjl(@PathVariable(name = "xmid") String xmid, @PathVariable(name = "sfhb") boolean sfhb, @RequestBody BdcFzjlDTO bdcFzjlDTO) {
        // The returned count is the sum of two service calls, and both always run. For example, 3
        // lzr rows from the DTO list plus 1 bz update returns 4.
        int result = bdcFzjlService.updateFzjlLzr(bdcFzjlDTO.getBdcFzjlZsDTOList());
        // sfhb is passed through unchanged. Whether the bz update is merged across a batch is
        // decided inside the service, not here.
        result += bdcFzjlService.updateFzjlBz(xmid, sfhb, bdcFzjlDTO.getBz());
        return result;
    }

    @Override
    @ResponseStatus(code = HttpStatus.OK)
    @ApiOperation(value = "查询当前项目发证记录信息")
    @ApiImplicitParams(
            @ApiImplicitParam(name = "xmid", value = "项目ID", dataType = "string", paramType = "path")
    )
    public BdcFzjlDTO queryFzjl(@PathVariable(name = "xmid") String xmid) {
        return bdcFzjlService.queryFzjl(xmid);
    }

    @ResponseStatus(code = HttpStatus.OK)
    @ApiOperation(value = "合并显示流程的发证记录")
    @ApiImplicitParams(
            @ApiImplicitParam(name = "gzlslid", value = "工作流实例ID", dataType = "string", paramType = "path")
    )
    @Override
    public BdcFzjlDTO queryHbFzjl(@PathVariable(name = "gzlslid") String gzlslid) {
        return bdcFzjlService.queryHbFzjl(gzlslid);
    }

    @Override
    @ResponseStatus(code = HttpStatus.OK)
    @ApiOperation(value = "查询流程所有项目发证记录信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "gzlslid", value = "工作流实例ID", dataType = "string", paramType = "path"),
            @ApiImplicitParam(name = "sfhb", value = "是否合并显示", dataType = "boolean", paramType = "path")
    })
    public List<BdcFzjlDTO> listBdcFzjl(@PathVariable(name = "gzlslid") String gzlslid, @PathVariable(name = "sfhb") boolean sfhb) {
        // sfhb selects between the merged and per-project result shapes, as the service interprets
        // it.
        return bdcFzjlService.queryListBdcFzjl(gzlslid, sfhb);
    }

    @Override
    @ResponseStatus(code = HttpStatus.OK)
    @ApiOperation(value = "保存发证人信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "gzlslid", value = "工作流实例ID", dataType = "string", paramType = "path"),
            @ApiImplicitParam(name = "userid", value = "用户ID", dataType = "string", paramType = "query")
    })
    public int updateFzr(@PathVariable(name = "gzlslid") String gzlslid, @RequestParam("userid") String userid) {
        // This initial instance is always replaced by one of the branches below.
        UserDto user = new UserDto();
        // A null, empty or whitespace-only userid falls back to the logged-in user. This lets
        // callers omit a real id and still record whoever is acting.
        if (StringUtils.isBlank(userid)) {
            user = userManagerUtils.getCurrentUser();
        } else {
            user = userManagerUtils.getUserByUserid(userid);
        }
        // Logs the resolved user before the update so the chosen identity can be traced.
        LOGGER.info(user.toString());
        return bdcFzjlService.updateFzr(gzlslid, user);
    }
}
