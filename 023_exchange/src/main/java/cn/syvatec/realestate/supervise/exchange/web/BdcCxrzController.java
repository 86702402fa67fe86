/*
 * Serves the query-log page and its paged data. index fills the view with the getJgQx list, the
 * operation-type dictionary, the system users and the exchange URL. getCxrzPagesJson pages log
 * rows filtered by time range, user and czlxbm.
 */
package cn.syvatec.realestate.supervise.exchange.web;

import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.BdcCxrzMapper;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.ZdObjectMapper;
import cn.syvatec.realestate.supervise.exchange.entity.GxZdCzlx;
import cn.syvatec.realestate.supervise.exchange.service.RemoteService;

import com.gtis.config.AppConfig;
import com.mangofactory.swagger.annotations.ApiIgnore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @description 查询日志查询
 */
@Controller
@ApiIgnore
@RequestMapping("cxrz")
public class BdcCxrzController {
    @Autowired
    private Repo repository;
    @Autowired
    private BdcCxrzMapper bdcCxrzMapper;
    @Autowired
    private ZdObjectMapper zdObjectMapper;
    @Autowired
    private RemoteService remoteService;


    @RequestMapping("")
    public String index(Model model, HttpServletRequest request) {
        //交换平台URL
        String exchangeUrl = AppConfig.getProperty("exchange.url");
        // All three lookups run on every page load; nothing is cached here.
        List<String> jgqxList = bdcCxrzMapper.getJgQx();
        List<GxZdCzlx> czlxList = zdObjectMapper.getCzlxZd();
        // The caller's cookies are forwarded to fetch the user list; getCookies returns null when
        // the request carries none.
        Cookie[] cookies = request.getCookies();
        List<Map> userList = remoteService.getAllXtUser(cookies);

        model.addAttribute("czlxList", czlxList);
        model.addAttribute("jgqxList", jgqxList);
        model.addAttribute("userList", userList);
        model.addAttribute("exchangeUrl", exchangeUrl);
        return "query/gxRzCx";
    }

    @ResponseBody
    @RequestMapping("getCxrzPagesJson")
    public Object getCxrzPagesJson(Pageable pageable, String startTime, String endTime, String user, String czlxbm) {
        // Blank filters are left out of the map rather than passed as empty strings, so
        // getCxrzByPage gets only the criteria actually given; with just czlxbm set, the map holds
        // one key.
        HashMap paraMap = new HashMap();
        if (StringUtils.isNotBlank(startTime))
            paraMap.put("startTime", startTime);
        if (StringUtils.isNotBlank(endTime))
            paraMap.put("endTime", endTime);
        if (StringUtils.isNotBlank(user))
            paraMap.put("user", user);
        if (StringUtils.isNotBlank(czlxbm))
            paraMap.put("czlxbm", czlxbm);
        // Paging comes from the Pageable bound from the request.
        return repository.selectPaging("getCxrzByPage", paraMap, pageable);
    }
}
