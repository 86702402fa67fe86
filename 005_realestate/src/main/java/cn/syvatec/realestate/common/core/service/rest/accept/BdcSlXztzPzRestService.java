/*
 * Declares realestate-accept endpoints that read, save and delete BdcSlXztzPzDO configuration by
 * gzldyid. Gzldyid is a required query parameter on the read and delete calls, while save posts
 * the whole object as a body.
 */
package cn.syvatec.realestate.common.core.service.rest.accept;

import cn.syvatec.realestate.common.core.domain.accept.BdcSlXztzPzDO;
import cn.syvatec.realestate.common.core.dto.accept.BdcSlXztzPzDTO;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 不动产受理选择台账配置接口（受理服务 realestate-accept）：URL 映射，由 BdcSlXztzPzRestController 实现
 */
public interface BdcSlXztzPzRestService {

    @GetMapping("/realestate-accept/rest/v1.0/bdcSlXztzPz/queryBdcSlXztzPzDOByGzldyid")
    BdcSlXztzPzDO queryBdcSlXztzPzDOByGzldyid(@RequestParam("gzldyid")String gzldyid);

    @PostMapping("/realestate-accept/rest/v1.0/bdcSlXztzPz/saveBdcSlXztzPzDO")
    int saveBdcSlXztzPzDO(@RequestBody BdcSlXztzPzDO bdcSlXztzPzDO);

    /**
     * Deletion is keyed only by gzldyid, and the int result comes from the server.
     */
    @DeleteMapping("/realestate-accept/rest/v1.0/bdcSlXztzPz/deleteBdcSlXztzPzDOByGzldyid")
    int deleteBdcSlXztzPzDOByGzldyid(@RequestParam("gzldyid")String gzldyid);

    /**
     * This uses the same key as queryBdcSlXztzPzDOByGzldyid but a different path, and it returns a
     * BdcSlXztzPzDTO instead of the DO.
     */
    @GetMapping("/realestate-accept/rest/v1.0/bdcSlXztzPz/queryBdcSlXztzPzDTOByGzldyid")
    BdcSlXztzPzDTO queryBdcSlXztzPzDTOByGzldyid(@RequestParam("gzldyid")String gzldyid);
}
