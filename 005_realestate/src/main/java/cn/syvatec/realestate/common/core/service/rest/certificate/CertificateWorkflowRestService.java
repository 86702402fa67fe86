/*
 * Declares one GET callback that takes a process instance id and the current user id, both as
 * required query parameters, and returns an int.
 */
package cn.syvatec.realestate.common.core.service.rest.certificate;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 证书工作流回调接口（证书服务 realestate-certificate）：URL 映射，由 CertificateWorkflowRestController 实现
 */
public interface CertificateWorkflowRestService {

    @GetMapping("/realestate-certificate/rest/v1.0/certificateWorkflow/updateFzr")
    int updateFzr(@RequestParam("processInsId") String processInsId, @RequestParam("currentUserId") String currentUserId);
}
