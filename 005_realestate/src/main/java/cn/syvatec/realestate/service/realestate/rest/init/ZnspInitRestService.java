/*
 * Declares one POST endpoint under the init path that returns a ZnshBjxxResponse for a gzlslid.
 */
package cn.syvatec.realestate.service.realestate.rest.init;

import cn.syvatec.realestate.domain.init.entity.znspBjxx.ZnshBjxxResponse;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;

public interface ZnspInitRestService {

    /**
     * gzlslid is bound from a request parameter rather than the body.
     */
    @PostMapping(value = "/init/rest/v1.0/znsp/bjxx")
    public ZnshBjxxResponse getZnspBjxx(@RequestParam(name = "gzlslid")String gzlslid);
}
