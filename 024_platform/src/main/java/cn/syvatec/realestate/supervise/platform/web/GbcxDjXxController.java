/*
 * Serves the split-household initial registration records under /api/v1/gbcxdjxx through
 * GbcxDjXxService. It offers a paged query, an Excel import and an Excel export. The query and the
 * export build their filter map the same way, so the two filter identically only while those
 * blocks are kept in step.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.supervise.platform.service.GbcxDjXxService;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/**
 * @description:分封拆户初始登记信息控制层接口
 */
@Controller
@RequestMapping("/api/v1/gbcxdjxx")
public class GbcxDjXxController {
    @Autowired
    private GbcxDjXxService gbcxDjXxService;

    @RequestMapping("/getGbcxDjxxByPage")
    @ResponseBody
    public Object getGbcxDjxxByPage(Pageable pageable, String xzqdm, String cxrmc, String cxrzjh, String pch) {
        // Only non-empty parameters enter the map, so an empty or absent value means no filter
        // rather than a match on an empty string. xzqdm is stored under the key qxdm.
        Map param = new HashMap<>();
        if (StringUtils.isNotEmpty(xzqdm)) {
            param.put("qxdm", xzqdm);
        }
        if (StringUtils.isNotEmpty(cxrmc)) {
            param.put("cxrmc", cxrmc);
        }
        if (StringUtils.isNotEmpty(cxrzjh)) {
            param.put("cxrzjh", cxrzjh);
        }
        if (StringUtils.isNotEmpty(pch)) {
            param.put("pch", pch);
        }
        return gbcxDjXxService.getGbcxDjxxByPage(pageable, param);
    }

    @RequestMapping("importExcel")
    @ResponseBody
    public Object importExcel(@RequestParam("theFile") MultipartFile file) {
        // The upload arrives in the multipart field theFile and is handed to the service as
        // received; the service's result becomes the JSON body.
        return gbcxDjXxService.importExcel(file);
    }

    @RequestMapping("exportExcel")
    public void exportExcel(String xzqdm, String cxrmc, String cxrzjh, String pch, HttpServletResponse httpServletResponse) {
        // Builds the same filter map as getGbcxDjxxByPage but with no paging, and the service
        // writes the file into the response.
        Map param = new HashMap<>();
        if (StringUtils.isNotEmpty(xzqdm)) {
            param.put("qxdm", xzqdm);
        }
        if (StringUtils.isNotEmpty(cxrmc)) {
            param.put("cxrmc", cxrmc);
        }
        if (StringUtils.isNotEmpty(cxrzjh)) {
            param.put("cxrzjh", cxrzjh);
        }
        if (StringUtils.isNotEmpty(pch)) {
            param.put("pch", pch);
        }
        gbcxDjXxService.exportExcel(param,httpServletResponse);
    }
}
