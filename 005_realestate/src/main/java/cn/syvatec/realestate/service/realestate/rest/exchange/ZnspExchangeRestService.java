/*
 * Declares one POST endpoint under the exchange path that takes a gzlslid and returns a
 * ZnspDsfcxResponse.
 */
package cn.syvatec.realestate.service.realestate.rest.exchange;

import cn.syvatec.realestate.domain.exchange.entity.znspDsfcx.ZnspDsfcxResponse;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;

public interface ZnspExchangeRestService {

    /**
     * gzlslid is sent as a request parameter, not a JSON body.
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/znsp/dsfcx")
    ZnspDsfcxResponse znspDsfcx(@RequestParam(name = "gzlslid")String gzlslid);
}
