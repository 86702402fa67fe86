package cn.syvatec.realestate.common.core.service.rest.certificate;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * CertificateWorkflowRestService: URL mappings of the certificate service, implemented by CertificateWorkflowRestController
 */
public interface CertificateWorkflowRestService {

    @GetMapping("/realestate-certificate/rest/v1.0/certificateWorkflow/updateFzr")
    int updateFzr(@RequestParam("processInsId") String processInsId, @RequestParam("currentUserId") String currentUserId);
}
