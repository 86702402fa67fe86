/*
 * Handles role configuration: the page handler decides which admin flags the view gets, the add
 * and update endpoints validate role names through ZsJsService before writing, and two endpoints
 * read and reassign the stages linked to a role. Each JSON reply is a small map whose "result"
 * entry is "success" or a message from the service or a caught exception, so callers must check
 * that string.
 */
package cn.syvatec.realestate.supervise.certificate.web;

import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.certificate.entity.ZsJs;
import cn.syvatec.realestate.supervise.certificate.service.ZsJsService;
import cn.syvatec.realestate.supervise.certificate.service.ZsRyService;
import cn.syvatec.realestate.supervise.common.BaseController;
import cn.syvatec.realestate.supervise.entity.UserAuthDTO;

import com.gtis.common.util.UUIDGenerator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * @description：角色配置
 */

@Controller
@RequestMapping("/jspz")
public class JsPzController extends BaseController {
    @Autowired
    private Repo repo;

    @Autowired
    ZsJsService zsJsService;
    @Autowired
    private ZsRyService zsRyService;


    /**
     * Key of the status entry in the add, delete and update replies; checkJds and updateJds write
     * the same key as a literal.
     */
    static String RESULT = "result";

    @RequestMapping("")
    public String turnToZsJs(Model model) {
        // The request is taken from the thread-bound context, so this works only on a
        // request-handling thread.
        HttpServletRequest req = ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest();
        UserAuthDTO userAuthDTO = super.getCurrentUser(req);
        String handleUser = userAuthDTO.getUsername();
        // Each flag is added only when true, so for a non-admin the attribute is absent rather
        // than "false".
        if (zsRyService.isAdmin(handleUser, "")) {
            model.addAttribute("certificateAdmin", "true");
        }
        if (userAuthDTO.getIsAdmin()) {
            model.addAttribute("platformAdmin", "true");
        }
        return "pz/jspz";
    }

    @ResponseBody
    @RequestMapping("/getZsJsData")
    public Object getZsJsData(Pageable pageable, String jsmc) {
        // jsmc is put even when null or blank, leaving the named query to handle an empty filter.
        Map<String, String> paraMap = new HashMap(1);
        paraMap.put("jsmc", jsmc);
        return repo.selectPaging("getZsJsByPage", paraMap, pageable);
    }

    @ResponseBody
    @RequestMapping("/addZsjs")
    public Map<String, String> addZsJs(ZsJs zsJs) {
        Map<String, String> resultMap = new HashMap(1);
        // The name check's return doubles as the outcome: anything other than "success" is sent
        // back unchanged and nothing is inserted.
        String back = zsJsService.checkJsmc(zsJs);
        if (StringUtils.equals(back, "success")) {
            // The id is generated only after validation passes, and it overwrites any jsid the
            // client sent.
            zsJs.setJsid(UUIDGenerator.generate18());
            back = zsJsService.addZsJs(zsJs);
        }
        resultMap.put(RESULT, back);
        return resultMap;
    }

    @ResponseBody
    @RequestMapping("/delZsjs")
    public Map<String, String> delZsJs(String jsids) {
        Map<String, String> resultMap = new HashMap(1);
        String back = zsJsService.delZsJs(jsids);
        resultMap.put(RESULT, back);
        return resultMap;
    }

    @ResponseBody
    @RequestMapping("/updZsjs")
    public Map<String, String> updZsJs(ZsJs zsJs) {
        Map<String, String> resultMap = new HashMap(1);
        // Update reuses the name check but keeps the submitted jsid, which identifies the row
        // being edited.
        String back = zsJsService.checkJsmc(zsJs);
        if (StringUtils.equals(back, "success")) {
            back = zsJsService.updZsJs(zsJs);
        }
        resultMap.put(RESULT, back);
        return resultMap;
    }

    /**
     * 获取某个角色配置的环节
     * @param jsid 角色id
     */
    @ResponseBody
    @RequestMapping("/checkJds")
    public Map<String, Object> checkJds(String jsid) {
        Map<String, Object> resultMap = new HashMap(1);
        List<Map> zsjdList = null;
        String back = "success";
        // On failure the map holds only result, set to the exception message, with no data entry.
        try {
            zsjdList = zsJsService.getAllJds(jsid);
            resultMap.put("data", zsjdList);
        } catch (Exception e) {
            back = e.getMessage();
            e.printStackTrace();
        }
        resultMap.put("result", back);
        return resultMap;
    }

    /**
     * 分配当前选中的环节给某一角色
     * @param jdids 逗号分隔的环节id
     * @param jsid 角色id
     */
    @ResponseBody
    @RequestMapping("/updateJds")
    public Map<String, String> updateJds(String jdids, String jsid) {
        Map<String, String> resultMap = new HashMap(1);
        String back = "success";
        // A blank jsid skips the update entirely yet still reports success.
        if (StringUtils.isNotBlank(jsid)) {
            try {
                // Splitting on commas turns "a,b" into [a, b] and an empty string into a single
                // empty id; a null jdids throws here and is reported through the catch like a
                // service failure.
                String[] jdidss = jdids.split(",");
                zsJsService.updateJds(jdidss, jsid);
            } catch (Exception e) {
                back = e.getMessage();
                e.printStackTrace();
            }
        }

        resultMap.put("result", back);
        return resultMap;
    }
}
