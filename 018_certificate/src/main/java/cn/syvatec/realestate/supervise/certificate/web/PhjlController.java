/*
 * Serves the number-range record page and a paged query of those records by application number.
 */
package cn.syvatec.realestate.supervise.certificate.web;

import cn.syvatec.realestate.core.support.mybatis.page.repository.Repository;

import com.google.common.collect.Maps;
import com.gtis.config.AppConfig;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @description：批号记录
 */
@Controller
@RequestMapping("/phjl")
public class PhjlController {
    @Autowired
    private Repository repository;

    @RequestMapping("")
    public String init(Model model){
        // Read on every request and passed to the view as certificateUrl.
        String url = AppConfig.getProperty("certificate.url");
        model.addAttribute("certificateUrl",url);
        return "/yw/phjl";
    }

    /**
     * 根据编号查询批号记录
     */
    @RequestMapping("/queryPhjl")
    @ResponseBody
    public Object getPhjlBySqbh(String sqbh, Pageable pageable){
        // Runs the named statement getPhjlListBySqbh with sqbh as its only parameter, paged by
        // Pageable; a null sqbh is passed through as is.
        Map param = Maps.newHashMap();
        param.put("sqbh",sqbh);
        return repository.selectPaging("getPhjlListBySqbh",param,pageable);
    }

}
