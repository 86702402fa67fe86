/*
 * Serves four static JgRule configuration views, and configureInfo updates a JgRule. It
 * Base64-decodes ruleSql and requires non-blank ruleMessage and id. editSingleJgRule calls
 * JgRuleService.editJgRule and turns the outcome into a code/msg map.
 */
package cn.syvatec.realestate.supervise.platform.web.nmg;

import cn.syvatec.realestate.supervise.entity.JgRule;
import cn.syvatec.realestate.supervise.platform.service.JgRuleService;
import cn.syvatec.realestate.supervise.platform.utils.Base64Util;
import cn.syvatec.realestate.supervise.platform.web.QueryBaseController;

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
@RequestMapping("/NmgJgRule")
public class NmgJgRuleController extends QueryBaseController {


    @Autowired
    private JgRuleService jgRuleService;

    @RequestMapping("/LqBdcWzxTj")
    public String LqBdcWzxTj(Model model) {
        return "/query/nm/nmgLqBdcWzxTj";
    }

    @RequestMapping("/LqBdcJgpz")
    public String LqBdcJgpz(Model model) {
        return "/query/nm/nmgLqBdcJgpz";
    }

    @RequestMapping("/LqBdcJgpzAdd")
    public String LqBdcJgpzAdd(Model model) {
        return "/query/nm/nmgLqBdcJgpzAdd";
    }

    @RequestMapping("/LqBdcJgpzEdit")
    public String LqBdcJgpzEdit(Model model) {
        return "/query/nm/nmgLqBdcJgpzEdit";
    }

    @RequestMapping(value ="configureInfo", method = RequestMethod.POST)
    @ResponseBody
    public Map<String,String> configureJgRule(JgRule jgRule) {

        Map<String, String> resaltMap = new HashMap<>();

        //ruleSql经过了Base64编码，此处需要解码还原
        jgRule.setRuleSql(Base64Util.decodeBase64StrToStr(jgRule.getRuleSql()));

        // A blank ruleMessage or id answers fail with a message and skips the service call
        // entirely.
        if (null == jgRule || StringUtils.isBlank(jgRule.getRuleMessage()) || StringUtils.isBlank(jgRule.getId())) {
            resaltMap.put("code", "fail");
            resaltMap.put("msg", "参数不全!");
            return resaltMap;
        }
        return editSingleJgRule(jgRule);
    }



    /**
     * Any exception from editJgRule becomes code fail with that exception's message; only a normal
     * return gives success.
     */
    private Map<String, String> editSingleJgRule(JgRule jgRule) {
        Map<String, String> resaltMap = new HashMap<>();
        try {
            jgRuleService.editJgRule(jgRule);
        } catch (Exception e) {
            resaltMap.put("code", "fail");
            resaltMap.put("msg", e.getMessage());
            return resaltMap;
        }
        resaltMap.put("code", "success");
        resaltMap.put("msg", "修改成功!");
        return resaltMap;
    }
}
