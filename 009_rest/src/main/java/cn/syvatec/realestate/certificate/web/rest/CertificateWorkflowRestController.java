/*
 * Exposes a query-parameter entry point for workflow callers that records the fzr on a workflow
 * instance. It logs the two ids and reuses BdcFzjlRestController.updateFzr. That method does the
 * user resolution and the service update, so the same rules apply here.
 */
package cn.syvatec.realestate.certificate.web.rest;

import cn.syvatec.realestate.common.core.service.rest.certificate.CertificateWorkflowRestService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "证书归档子系统工作流服务")
public class CertificateWorkflowRestController implements CertificateWorkflowRestService {

    /**
     * The other controller bean is called as a plain Java method, so no HTTP round trip or path
     * binding takes place.
     */
    @Autowired
    BdcFzjlRestController bdcFzjlRestController;

    protected final Logger LOGGER = LoggerFactory.getLogger(this.getClass());

    @Override
    @ResponseStatus(code = HttpStatus.OK)
    @ApiOperation(value = "更新发证人信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "processInsId", value = "工作流实例ID", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "currentUserId", value = "用户ID", dataType = "string", paramType = "query")
    })
    public int updateFzr(@RequestParam("processInsId") String processInsId, @RequestParam("currentUserId") String currentUserId){
        // No separator precedes "currentUserId", so in the log the process id runs straight into
        // that label.
        LOGGER.info("证书归档子系统工作流服务FZR，processInsId："+processInsId+"currentUserId"+currentUserId);
        // processInsId becomes the gzlslid. A blank currentUserId makes the delegate fall back to
        // the logged-in user.
        return bdcFzjlRestController.updateFzr(processInsId,currentUserId);
    }
}
