/*
 * Serves the query-count statistics page, filled with the institution list from CxcstqServiceImpl.
 * It also offers a paged search through getCxsqListByPage, filtered by cxjgbs, sqdh, kssj and
 * jssj.
 */
package cn.syvatec.realestate.supervise.exchange.web;

import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.exchange.entity.GxJg;
import cn.syvatec.realestate.supervise.exchange.service.impl.CxcstqServiceImpl;

import com.google.common.collect.Maps;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 *@description  查询次数统计
 */
@Controller
@RequestMapping("cxcstq")
public class CxcstqController {

   @Autowired
   private CxcstqServiceImpl cxcstqService;

   @Autowired
   private Repo repository;

    @RequestMapping("")
    public String init(Model model){
        List<GxJg> gxJgList=cxcstqService.getJgxxList();
        model.addAttribute("gxJgList",gxJgList);
        return "/query/tqcxcs";
    }

    /**
     * 获取申请记录
     */
    @ResponseBody
    @RequestMapping("queryGxCxsq")
    public Object queryGxCxsq(Pageable pageable,String cxjgbs,Date kssj,Date jssj,String sqdh){
        Map<String, Object> param = Maps.newHashMap();
        // With a single argument, isNoneBlank behaves like isNotBlank, so only non-blank strings
        // become filters.
        if (StringUtils.isNoneBlank(cxjgbs)){
            param.put("cxjgbs",cxjgbs);
        }
        if (StringUtils.isNoneBlank(sqdh)){
            param.put("sqdh",sqdh);
        }
        // Dates are added only when the request supplied them; an omitted bound is simply absent
        // from the map.
        if (null!=kssj){
            param.put("kssj",kssj);
        }
        if (null!=jssj){
            param.put("jssj",jssj);
        }
        // Paging comes from the Pageable bound from the request.
        return repository.selectPaging("getCxsqListByPage", param, pageable);
    }
}
