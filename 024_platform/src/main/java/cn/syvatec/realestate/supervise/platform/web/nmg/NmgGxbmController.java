/*
 * Manages ZdGxBm records. The list view fetches pages through getGxbmPagesJson. The form view
 * loads an existing record or starts an empty one, and saving goes through NmgZdgxbmService.
 * Deletion goes straight to EntityMapper by primary key.
 */
package cn.syvatec.realestate.supervise.platform.web.nmg;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.entity.platform.ZdGxBm;
import cn.syvatec.realestate.supervise.platform.service.nmg.NmgZdgxbmService;
import cn.syvatec.realestate.supervise.platform.utils.Log;
import cn.syvatec.realestate.supervise.platform.web.QueryBaseController;

import com.gtis.config.AppConfig;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/nmgGxbm")
public class NmgGxbmController extends QueryBaseController {

    @Autowired
    private Repo repository;

    @Autowired
    EntityMapper entityMapper;

    @Autowired
    NmgZdgxbmService nmgZdgxbmService;

    @RequestMapping(value = "/list")
    public String queryBdczs(Model model) {
        return "/query/nm/gxbm_list";
    }

    @RequestMapping(value = "/form")
    public String form(Model model, String type, String dm) {
        // The record is loaded only when type is exactly "update" and dm is non-blank; any other
        // case gets an empty ZdGxBm, so create and update share one template.
        if (StringUtils.equals("update", type) && StringUtils.isNotBlank(dm))
            model.addAttribute("gxbm", entityMapper.selectByPrimaryKey(ZdGxBm.class, dm));
        else
            model.addAttribute("gxbm", new ZdGxBm());
        // The form also receives the RSA.PUBLIC_KEY configuration property as PUBLIC_KEY.
        model.addAttribute("PUBLIC_KEY", AppConfig.getProperty("RSA.PUBLIC_KEY"));
        return "/query/nm/gxbm_form";
    }

    @ResponseBody
    @RequestMapping("/saveOrUpdate")
    public Object saveOrUpdate(@RequestBody ZdGxBm zdGxBm) {
        // The JSON request body binds to ZdGxBm, and the service's return value becomes the
        // response unchanged.
        return nmgZdgxbmService.saveOrUpdate(zdGxBm);
    }

    @ResponseBody
    @RequestMapping("/delete")
    public Object delete(String dm) {
        // The result starts as fail and switches to success only when at least one row was
        // deleted, so a blank dm and an unknown key both answer fail.
        Map<String, String> resaltMap = new HashMap<>();
        resaltMap.put("code", "fail");
        if (StringUtils.isNotBlank(dm)) {
            int u = entityMapper.deleteByPrimaryKey(ZdGxBm.class, dm);
            if (u > 0) {
                resaltMap.put("code", "success");
            }
        }
        return resaltMap;
    }

    /**
     * 不动产共享部门查询
     */
    @Log(decription = "不动产共享部门查询")
    @ResponseBody
    @RequestMapping("getGxbmPagesJson")
    public Object getGxbmPagesJson(Pageable pageable, String mc, String dbName, Boolean loadTotal) {
        // Only non-blank filters are added, so the getGxbmByPage statement sees absent keys rather
        // than empty strings; loadTotal is passed as given and may be null.
        Map map = new HashMap(6);
        map.put("loadTotal", loadTotal);
        if (StringUtils.isNotBlank(mc))
            map.put("mc", mc);
        if (StringUtils.isNotBlank(dbName))
            map.put("dbName", dbName);
        return repository.selectPaging("getGxbmByPage", map, pageable);
    }

}
