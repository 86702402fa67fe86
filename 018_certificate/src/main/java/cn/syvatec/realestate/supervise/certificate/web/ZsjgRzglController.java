/*
 * Backs the certificate-supervision log page under /rzgl. The page handler loads all operation
 * types for a filter list. The JSON handler passes a date range and an operation filter to the
 * paged query "getZsjgLogByPage" through the generic Repo.
 */
package cn.syvatec.realestate.supervise.certificate.web;

import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.certificate.service.ZsZdCzlxService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/rzgl")
public class ZsjgRzglController {
    @Autowired
    private Repo repository;
    @Autowired
    private ZsZdCzlxService zsZdCzlxService;

    /**
     * 跳转至证书监管日志管理页面
     * @param model
     * @return
     */
    @RequestMapping("")
    public String zsJgRzgl(Model model){
        List<Map<String,String>> czlxList =  zsZdCzlxService.getAllZsZdCzlx();
        model.addAttribute("czlxList",czlxList);
        return "yw/rzgl";
    }

    @ResponseBody
    @RequestMapping("getZsjgLogPageJson")
    public Object getZsjgLogPageJson(Pageable pageable, String beginDate, String endDate, String logHandle) {
        // All three filters are stored even when null, so the named query receives null for any
        // filter that is absent. The dates are passed as raw strings.
        Map map = new HashMap();
        map.put("beginDate",beginDate);
        map.put("endDate",endDate);
        map.put("logHandle",logHandle);
        return repository.selectPaging("getZsjgLogByPage", map, pageable);
    }
}
