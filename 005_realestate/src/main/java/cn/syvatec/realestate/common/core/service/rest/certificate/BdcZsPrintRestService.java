package cn.syvatec.realestate.common.core.service.rest.certificate;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;

/**
 * BdcZsPrintRestService: URL mappings of the certificate service, implemented by BdcZsPrintRestController
 */
public interface BdcZsPrintRestService {

    @GetMapping("/realestate-certificate/rest/v1.0/bdcZsPrint/zsPrinting/{xmid}/{zslx}")
    void zsPrinting(@PathVariable(name = "xmid") String xmid, @PathVariable(name = "zslx") String zslx, HttpServletResponse response) throws IOException;

    @GetMapping("/realestate-certificate/rest/v1.0/bdcZsPrint/zsPrintXml/{xmid}/{zslx}")
    String zsPrintXml(@PathVariable(name = "xmid") String xmid, @PathVariable(name = "zslx") String zslx);

    @GetMapping("/realestate-certificate/rest/v1.0/zs/print/{zsid}/ewm")
    void ewmStream(@PathVariable(name = "zsid") String zsid, HttpServletResponse response);
}
