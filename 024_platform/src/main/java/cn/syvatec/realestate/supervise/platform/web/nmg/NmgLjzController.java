/*
 * Shows a list view keyed by zddm and serves paged rows for that code, with a configuration
 * property choosing between two query ids.
 */
package cn.syvatec.realestate.supervise.platform.web.nmg;

import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.platform.web.QueryBaseInfoController;

import com.gtis.config.AppConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/NmgLjz")
public class NmgLjzController extends QueryBaseInfoController {

    @Autowired
    private Repo repository;

    /**
     * 跳转到列表页面，未传zddm时使用默认值
     *
     * @param model
     * @return
     */
    @RequestMapping(value = "/list", method = RequestMethod.GET)
    public String getFdcYlxmList(Model model, String zddm) {
        // A blank or missing zddm is replaced with a fixed default code before the view is
        // rendered.
        if (StringUtils.isNotBlank(zddm)) {
            model.addAttribute("zddm", zddm);
        } else {
            model.addAttribute("zddm", "112233");
        }
        return "query/nm/nmgljz";
    }


    /**
     * 按zddm分页查询
     *
     * @param page
     * @param limit
     * @param zddm
     * @return
     */
    @RequestMapping("/getLjzData")
    @ResponseBody
    public Object getLjzData(Integer page, Integer limit, String zddm, Boolean loadTotal) {
        // Converts the client's 1-based page to the 0-based index selectPaging expects; a null
        // page means the first page.
        if (null != page) {
            page = page - 1;
        } else {
            page = 0;
        }
        Map map = new HashMap(4);
        // Without a zddm no query runs and an empty list is returned instead of a Page.
        if (StringUtils.isNotBlank(zddm)) {
            map.put("zddm", zddm);
            // loadTotal is passed on as given and may be null; the query decides what it means.
            map.put("loadTotal", loadTotal);

            //根据配置nmg.ljzcx.type决定使用哪个查询
            String ljzcx = AppConfig.getProperty("nmg.ljzcx.type");
            // Only the exact value BSM selects getLjzDataNmByPage; any other value, or a missing
            // property, falls back to getLjzDataByPage.
            if (StringUtils.equals(ljzcx, "BSM") && StringUtils.isNotBlank(ljzcx)) {
                return repository.selectPaging("getLjzDataNmByPage", map, page, limit);
            } else {
                return repository.selectPaging("getLjzDataByPage", map, page, limit);
            }
        }

        return new ArrayList<>();
    }
}
