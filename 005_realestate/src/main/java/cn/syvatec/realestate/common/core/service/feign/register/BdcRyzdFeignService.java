/*
 * Declares a Feign client for three register-service calls that return nothing. Two are keyed by a
 * gzlslid and one takes a list of BdcQlrXmDTO. Because nothing is returned, callers only notice
 * failure through the FeignException that Feign's default error handling raises on an error
 * status.
 */
package cn.syvatec.realestate.common.core.service.feign.register;

import cn.syvatec.realestate.common.core.dto.register.BdcQlrXmDTO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 不动产冗余字段 Feign 客户端
 */
@FeignClient(name = "${app.services.register-app:register-app}", contextId = "BdcRyzdFeignService")
public interface BdcRyzdFeignService {

    /**
     * gzlslid is optional in the mapping (required = false) for this call and the next one, so the
     * server must also cope with a request that carries no value.
     */
    @GetMapping(value = "/realestate-register/rest/v1.0/bdcRyzd/updateGyqkWithGzlslid")
    void updateGyqkWithGzlslid(@RequestParam(name = "gzlslid", required = false) String gzlslid);

    @GetMapping(value = "/realestate-register/rest/v1.0/bdcRyzd/updateRyzdQlrWithProcessInstId")
    void updateRyzdQlrWithProcessInstId(@RequestParam(name = "gzlslid", required = false) String gzlslid);

    /**
     * The whole list travels as one JSON array in the body, so every item reaches the server in a
     * single request instead of one call per entry.
     */
    @PostMapping(value = "/realestate-register/rest/v1.0/bdcRyzd/updateRyzdQlrXm")
    void updateRyzdQlrXm(@RequestBody List<BdcQlrXmDTO> bdcQlrXmDTOList);
}
