/*
 * Serves the fkrz page and a paged JSON query for it. getFkrzInfo copies each non-blank filter
 * (zpch, dypch, starttime, endtime) into a parameter map. It then passes that map, with the page
 * request, to the repository's queryFkrzByPage statement.
 */
package cn.syvatec.realestate.supervise.cadre.web;

import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repository;

import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("fkrz")
public class FkrzController {

    @Autowired
    private Repository repository;


    @RequestMapping("")
    public String index(){
        return "fkrz/fkrz";
    }

    @ResponseBody
    @RequestMapping("get-fkrz-info")
    public Page<List<Map<String,String>>> getFkrzInfo(String zpch,String dypch,String starttime,String endtime, Pageable pageable){
        // Blank filters are left out of the map rather than stored as empty values. The query
        // therefore only sees the parameters the caller actually supplied, and with all four blank
        // it runs unfiltered apart from paging.
        Map<String,Object> param = Maps.newHashMap();
        if(StringUtils.isNotBlank(zpch)){
            param.put("zpch",zpch);
        }
        if(StringUtils.isNotBlank(dypch)){
            param.put("dypch",dypch);
        }
        if(StringUtils.isNotBlank(starttime)){
            param.put("starttime",starttime);
        }
        if(StringUtils.isNotBlank(endtime)){
            param.put("endtime",endtime);
        }
        return repository.selectPaging("queryFkrzByPage",param,pageable);
    }

}
