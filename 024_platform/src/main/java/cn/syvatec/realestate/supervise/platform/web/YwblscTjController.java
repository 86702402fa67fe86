/*
 * Exposes a paged query and an export over the same five filters: dsqh, xjqh, kssj, jssj and blsc.
 * The query runs a named paging statement through Repo directly. The export is handed to
 * YwblscTjService, which writes to the response.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.platform.service.YwblscTjService;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/ywblsc")
public class YwblscTjController {
    @Autowired
    private Repo repository;
    @Autowired
    private YwblscTjService ywblscTjService;


    @ResponseBody
    @RequestMapping("getYwblscPages")
    public Object getYwblscPages(Pageable pageable, String dsqh, String xjqh, String kssj, String jssj, String blsc) {
        // The keys must match the names read by the getYwblscByPage statement. A request parameter
        // that is absent is stored here as null.
        Map map = new HashMap(5);
        map.put("dsqh", dsqh);
        map.put("xjqh", xjqh);
        map.put("kssj", kssj);
        map.put("jssj", jssj);
        map.put("blsc", blsc);
        // Page number, size and sort come from the pageable that Spring resolves from the request.
        return repository.selectPaging("getYwblscByPage", map, pageable);
    }

    @RequestMapping("/exportTableData")
    public void exportTableData(HttpServletResponse response, String dsqh, String xjqh, String kssj, String jssj, String blsc) {
        ywblscTjService.exportTableData(response, dsqh, xjqh, kssj, jssj, blsc);
    }
}
