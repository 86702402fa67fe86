/*
 * Serves the feedback-opinion page and its data. The index handler fills three dropdown lists from
 * mappers and returns the view. Two paging endpoints pass optional filters to named paged queries
 * through the shared Repo. Two GET export endpoints hand the same four filters to ZsFkyjService,
 * which writes its output to the servlet response.
 */
package cn.syvatec.realestate.supervise.certificate.web;

import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.certificate.dao.ZsCydwMapper;
import cn.syvatec.realestate.supervise.certificate.dao.ZsSqbmMapper;
import cn.syvatec.realestate.supervise.certificate.dao.ZsSqxxMapper;
import cn.syvatec.realestate.supervise.certificate.service.ZsFkyjService;

import com.gtis.config.AppConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Describe:反馈意见部分查询控制器
 *
 */
@Controller
@RequestMapping("fkyj")
public class FkyjController {

    @Autowired
    private Repo repository;

    @Autowired
    private ZsSqxxMapper zsSqxxMapper;
    @Autowired
    private ZsCydwMapper zsCydwMapper;
    @Autowired
    private ZsSqbmMapper zsSqbmMapper;

    @Autowired
    private ZsFkyjService zsFkyjService;

    /**
     * 初始化
     */
    @RequestMapping("/index")
    public String init(Model model) {
        // The department id comes from the certificate.bmid configuration property and goes
        // straight to the mapper to scope the department list.
        String bmId = AppConfig.getProperty("certificate.bmid");
        List<String> zsCydwList = zsCydwMapper.getDistinctCydwmc();
        List<String> zsSqbmList = zsSqbmMapper.getBmmcs(bmId);
        List<String> sqnfList = zsSqxxMapper.getAllSqsj();
        // These attribute names are the keys the view looks up for each list, so they must match
        // the names used in the template.
        model.addAttribute("cydwList", zsCydwList);
        model.addAttribute("sqdwList", zsSqbmList);
        model.addAttribute("sqnfList", sqnfList);
        return "/yw/fkyj";
    }

    /**
     * 分页获取反馈意见数据
     */
    @ResponseBody
    @RequestMapping("/getFkyjPageJson")
    public Object getCxtjData(Pageable pageable,String kssj,String jssj,String sqdw,String cydw) {
        // Only non-blank filters are added, so an omitted or whitespace-only parameter leaves its
        // key absent instead of mapped to a blank string; e.g. kssj=" " and cydw=A yields
        // {cydw=A}.
        Map<String, String> paraMap = new HashMap(2);
        if (StringUtils.isNotBlank(kssj)) {
            paraMap.put("kssj", kssj);
        }
        if (StringUtils.isNotBlank(jssj)) {
            paraMap.put("jssj", jssj);
        }
        if (StringUtils.isNotBlank(sqdw)) {
            paraMap.put("sqdw", sqdw);
        }
        if (StringUtils.isNotBlank(cydw)) {
            paraMap.put("cydw", cydw);
        }
        // The first argument names the statement to run, and Pageable carries page number, size
        // and sort bound from the request.
        return repository.selectPaging("getFkyjByPage", paraMap, pageable);
    }
    /**
     * 分页获取反馈意见数据（getWDFkyjByPage 查询）
     */
    @ResponseBody
    @RequestMapping("/getWDFkyjByPage")
    public Object getWdyjData(Pageable pageable,String kssj, String jssj, String sqdw, String cydw) {
        // Filtering matches getCxtjData; only the statement name passed to selectPaging differs.
        Map<String, String> paraMap = new HashMap(2);
        if (StringUtils.isNotBlank(kssj)) {
            paraMap.put("kssj", kssj);
        }
        if (StringUtils.isNotBlank(jssj)) {
            paraMap.put("jssj", jssj);
        }
        if (StringUtils.isNotBlank(sqdw)) {
            paraMap.put("sqdw", sqdw);
        }
        if (StringUtils.isNotBlank(cydw)) {
            paraMap.put("cydw", cydw);
        }
        return repository.selectPaging("getWDFkyjByPage", paraMap, pageable);
    }
    @RequestMapping(value = "/export",method = RequestMethod.GET)
    @ResponseBody
    public void export(String sqdw,String kssj,String jssj,String cydw, HttpServletResponse response) {
        // Unlike the paging endpoints, every key is put even when its value is null or blank, so
        // the export service always receives all four keys.
        Map<String,String> param = new HashMap<String,String>();
        param.put("sqdw",sqdw);
        param.put("kssj",kssj);
        param.put("jssj",jssj);
        param.put("cydw",cydw);
        try {
            zsFkyjService.exportFkyj(param,response);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }
    @RequestMapping(value = "/exportWdFkyj",method = RequestMethod.GET)
    @ResponseBody
    public void exportexportWdFkyj(String sqdw,String kssj,String jssj,String cydw, HttpServletResponse response) {
        // Builds the same four-key map as export; only the service method called differs.
        Map<String,String> param = new HashMap<String,String>();
        param.put("sqdw",sqdw);
        param.put("kssj",kssj);
        param.put("jssj",jssj);
        param.put("cydw",cydw);
        try {
            zsFkyjService.exportWdFkyj(param,response);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

}
