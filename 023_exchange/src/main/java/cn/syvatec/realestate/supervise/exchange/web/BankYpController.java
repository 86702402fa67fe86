/*
 * Serves the bank mortgage query page and two JSON endpoints. getBankdyxx runs a paged query over
 * whichever filter fields are given. yhYpxxSpplementExtract hands a posted list of GxYhypcqqk
 * records, together with the current user, to ExtractExcuteService for a manual supplementary
 * extraction.
 */
package cn.syvatec.realestate.supervise.exchange.web;

import cn.syvatec.realestate.core.support.mybatis.page.repository.Repository;
import cn.syvatec.realestate.supervise.common.BaseController;
import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.exchange.entity.GxYhypcqqk;
import cn.syvatec.realestate.supervise.exchange.service.ExtractExcuteService;

import com.alibaba.fastjson.JSON;
import com.gtis.config.AppConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @description 银行抵押信息查询
 */
@Controller
@RequestMapping("/bankdyxx")
public class BankYpController extends BaseController {

    //交换平台URL
    private static final String exchangeUrl = AppConfig.getProperty("exchange.url");

    @Autowired
    private Repository repository;

    @Autowired
    private ExtractExcuteService extractExcuteService;

    @RequestMapping("index")
    public String showIndex(Model model) {
        // exchange.url is read once into a static field when the class initializes, so a changed
        // setting appears here only after a restart.
        model.addAttribute("exchangeUrl", exchangeUrl);
        return "/query/bankdy";
    }

    @ResponseBody
    @RequestMapping("getBankdyxx")
    public Object getBankxx(String zhdm, String kssj, String jssj, String cqr, String cqsj, String cqzt, String slxt, Pageable pageable) {
        // Only non-blank arguments become keys, so getGxYhypcqqkBatchByPage sees blank filters as
        // absent; for example, cqzt "1" with every other argument blank gives {cqzt=1}.
        Map<String, String> paramMap = new HashMap<>();

        if (StringUtils.isNotBlank(zhdm))
            paramMap.put("zhdm", zhdm);
        if (StringUtils.isNotBlank(kssj))
            paramMap.put("kssj", kssj);
        if (StringUtils.isNotBlank(jssj))
            paramMap.put("jssj", jssj);
        if (StringUtils.isNotBlank(cqr))
            paramMap.put("cqr", cqr);
        if (StringUtils.isNotBlank(cqsj))
            paramMap.put("cqsj", cqsj);
        if (StringUtils.isNotBlank(cqzt))
            paramMap.put("cqzt", cqzt);
        if (StringUtils.isNotBlank(slxt))
            paramMap.put("slxt", slxt);

        return repository.selectPaging("getGxYhypcqqkBatchByPage", paramMap, pageable);
    }

    @ResponseBody
    @RequestMapping("yhYpxxSpplementExtract")
    public Map<String, String> queryDateByZh(Model model, @RequestBody String data) {
        // The body must be a JSON array of GxYhypcqqk objects.
        List<GxYhypcqqk> gxYhypcqqkList = JSON.parseArray(data, GxYhypcqqk.class);
        // The user comes from the "users" model attribute; if nothing has set that attribute, null
        // is passed on to the service.
        UserAuthDTO userAuthDTO = (UserAuthDTO) model.asMap().get("users");
        return extractExcuteService.excutesSpplementExtractManual(userAuthDTO, gxYhypcqqkList);
    }

}
