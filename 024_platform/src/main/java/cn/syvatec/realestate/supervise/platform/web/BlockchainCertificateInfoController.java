/*
 * Passes an electronic certificate lookup to the service. Only the criteria that are filled in go
 * into a string map, together with the paging request, and the service's map is returned as the
 * JSON body.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.supervise.platform.service.BlockchainCertificateInfoService;

import com.gtis.config.AppConfig;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/api/v1/bcci")
public class BlockchainCertificateInfoController {
    @Autowired
    private BlockchainCertificateInfoService blockchainCertificateInfoService;

    private Logger log = LoggerFactory.getLogger(BlockchainCertificateInfoController.class);

    /**
     * Read from configuration when the controller instance is created.
     */
    String jkdz = AppConfig.getProperty("BlockchainCertificateInterfaceAddress");

    /**
     * 电子证照信息查询
     */
    @ResponseBody
    @RequestMapping("/fetch-zscx-table-data")
    public Map<String, Object> getBlockchainCertificateInfo(String bdcdyh, String bdcqzh, String qlrzjh, String ywh, Pageable pageable) {

        // Only non-blank criteria are added, so blank fields are absent rather than present as
        // empty keys. With every field blank, the service receives an empty map.
        Map<String, String> paramMap = new HashMap<>();
        if (StringUtils.isNotBlank(bdcdyh)) {
            paramMap.put("bdcdyh", bdcdyh);
        }
        if (StringUtils.isNotBlank(bdcqzh)) {
            paramMap.put("bdcqzh", bdcqzh);
        }
        if (StringUtils.isNotBlank(qlrzjh)) {
            paramMap.put("qlrzjh", qlrzjh);
        }
        if (StringUtils.isNotBlank(ywh)) {
            paramMap.put("ywh", ywh);
        }
        return blockchainCertificateInfoService.getBlockchainCertificateInfo(paramMap, pageable);
    }
}
