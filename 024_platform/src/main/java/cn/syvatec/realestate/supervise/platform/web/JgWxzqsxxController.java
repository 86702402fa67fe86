/*
 * Returns one page from a per-region table, built as JG_WXZQS_ followed by a region code. The rows
 * are filtered by whichever of qslx, zjh, rzy, xzy and xzqdm are non-blank. The parameter map and
 * the request Pageable go to Repo.selectPaging with the statement getJgWxzqsxxByPage.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;

import com.gtis.config.AppConfig;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/api/v1/JgWxzqsxx")
public class JgWxzqsxxController {
    private static final Logger logger = LoggerFactory.getLogger(JgWxzqsxxController.class);
    @Autowired
    private Repo repository;

    /**
     * @des 查询外限制权属信息
     * @param [pageable, qslx, zjh, rzy, xzy, area, xzqdm]
     * @return java.lang.Object
     */
    @RequestMapping("getWxzqsxx")
    @ResponseBody
    public Object getWxzqsxx(Pageable pageable, String qslx, String zjh, String rzy, String xzy,String area, String xzqdm){
        // Only non-blank filters get a key, so an omitted key leaves that condition out of the
        // query.
        Map<String,String> map = new HashMap<>(5);
        if(StringUtils.isNotBlank(qslx)){
            map.put("qslx",qslx);
        }
        if(StringUtils.isNotBlank(zjh)){
            map.put("zjh",zjh);
        }
        if(StringUtils.isNotBlank(rzy)){
            map.put("rzy",rzy);
        }
        if(StringUtils.isNotBlank(xzy)){
            map.put("xzy",xzy);
        }
        // area goes into the table name, so only plain word characters are accepted
        if(StringUtils.isNotBlank(area) && area.matches("\\w+")){
            String tableName = "JG_WXZQS_" + area;
            map.put("tableName",tableName);
        }else{
            String tableName = "JG_WXZQS_" + AppConfig.getProperty("region.qhdm");
            map.put("tableName",tableName);
        }
        if(StringUtils.isNotBlank(xzqdm)){
            map.put("xzqdm",xzqdm);
        }

        // The page is returned as is, with no code wrapper, and exceptions propagate to the
        // caller.
        return repository.selectPaging("getJgWxzqsxxByPage",map,pageable);
    }
}
