/*
 * Declares a Feign client that sends a list of BdcDysjDTO as one JSON array in a POST body to the
 * register service's printDatas endpoint. The response body comes back as a plain String rather
 * than a typed object.
 */
package cn.syvatec.realestate.common.core.service.feign.register;

import cn.syvatec.realestate.common.core.dto.register.BdcDysjDTO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 不动产打印 Feign 客户端
 */
@FeignClient(name = "${app.services.register-app:register-app}", contextId = "BdcPrintFeignService")
public interface BdcPrintFeignService {

    @PostMapping(value = "/realestate-register/rest/v1.0/bdcPrint/printDatas")
    String printDatas(@RequestBody List<BdcDysjDTO> bdcDysjDTOList);
}
