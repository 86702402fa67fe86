/*
 * Declares realestate-certificate endpoints for BdcFzjlDTO. It offers an update and a query per
 * xmid, a single query and a list per gzlslid, and an updateFzr call keyed by gzlslid and userid.
 */
package cn.syvatec.realestate.common.core.service.rest.certificate;

import cn.syvatec.realestate.common.core.dto.certificate.BdcFzjlDTO;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 不动产发证记录接口（证书服务 realestate-certificate）：URL 映射，由 BdcFzjlRestController 实现
 */
public interface BdcFzjlRestService {

    /**
     * sfhb is a boolean path segment, so the URL contains true or false. The DTO goes in the body,
     * and the int result comes from the server.
     */
    @PostMapping("/realestate-certificate/rest/v1.0/bdcFzjl/updateFzjl/{xmid}/{sfhb}")
    int updateFzjl(@PathVariable(name = "xmid") String xmid, @PathVariable(name = "sfhb") boolean sfhb, @RequestBody BdcFzjlDTO bdcFzjlDTO);

    @GetMapping("/realestate-certificate/rest/v1.0/bdcFzjl/queryFzjl/{xmid}")
    BdcFzjlDTO queryFzjl(@PathVariable(name = "xmid") String xmid);

    @GetMapping("/realestate-certificate/rest/v1.0/bdcFzjl/queryHbFzjl/{gzlslid}")
    BdcFzjlDTO queryHbFzjl(@PathVariable(name = "gzlslid") String gzlslid);

    /**
     * gzlslid and the boolean sfhb are both path segments, and the result is a list rather than
     * the single DTO that queryHbFzjl returns.
     */
    @GetMapping("/realestate-certificate/rest/v1.0/bdcFzjl/listBdcFzjl/{gzlslid}/{sfhb}")
    List<BdcFzjlDTO> listBdcFzjl(@PathVariable(name = "gzlslid") String gzlslid, @PathVariable(name = "sfhb") boolean sfhb);

    /**
     * Although this is mapped to GET, it takes gzlslid from the path and userid as a required
     * query parameter, and it returns an int.
     */
    @GetMapping("/realestate-certificate/rest/v1.0/bdcFzjl/updateFzr/{gzlslid}")
    int updateFzr(@PathVariable(name = "gzlslid") String gzlslid, @RequestParam("userid") String userid);
}
