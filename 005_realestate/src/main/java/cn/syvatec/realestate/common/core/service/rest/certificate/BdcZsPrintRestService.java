/*
 * Declares three GET endpoints under /zs/print. zsPrinting and ewmStream take the
 * HttpServletResponse and return nothing, while zsPrintXml returns a String for the same xmid and
 * zslx.
 */
package cn.syvatec.realestate.common.core.service.rest.certificate;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;

/**
 * 不动产证书打印接口（证书服务 realestate-certificate）：URL 映射，由 BdcZsPrintRestController 实现
 */
public interface BdcZsPrintRestService {

    @GetMapping("/realestate-certificate/rest/v1.0/zs/print/{xmid}/{zslx}")
    void zsPrinting(@PathVariable(name = "xmid") String xmid, @PathVariable(name = "zslx") String zslx, HttpServletResponse response) throws IOException;

    @GetMapping("/realestate-certificate/rest/v1.0/zs/print/{xmid}/{zslx}/xml")
    String zsPrintXml(@PathVariable(name = "xmid") String xmid, @PathVariable(name = "zslx") String zslx);

    /**
     * A request ending in /ewm also fits the two-variable print pattern, but Spring prefers the
     * pattern with fewer variables, so such a request is handled here rather than by zsPrinting.
     */
    @GetMapping("/realestate-certificate/rest/v1.0/zs/print/{zsid}/ewm")
    void ewmStream(@PathVariable(name = "zsid") String zsid, HttpServletResponse response);
}
