/*
 * Pages rows from a per-region table whose name is built at request time, with the other non-blank
 * query values passed as filters.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;

import com.gtis.config.AppConfig;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/api/v1/JgDfqsxx")
public class JgDfqsxxController {

    @Autowired
    private Repo repository;

    /**
     * @description：分页查询JG_WXZDFQS_区划表数据
     */
    @RequestMapping(value = "getJgDfqsxx")
    @ResponseBody
    public Object getJgDfqsxx(Pageable pageable, String qslx, String zjh, String rzy, String xzy, String area, String xzqdm) {
        // Only non-blank filters enter the map, while tableName is always set.
        Map<String,String> map = new HashMap<>(5);
        if(StringUtils.isNotBlank(qslx)){
            map.put("qslx", qslx);
        }
        if(StringUtils.isNotBlank(zjh)){
            map.put("zjh", zjh);
        }
        if(StringUtils.isNotBlank(rzy)){
            map.put("rzy", rzy);
        }
        if(StringUtils.isNotBlank(xzy)){
            map.put("xzy", xzy);
        }
        // An area such as "32-01" reduces to "3201", naming JG_WXZDFQS_3201.
        if(StringUtils.isNotBlank(area)){
            //表名拼接进SQL，只保留字母、数字和下划线
            String tableName = "JG_WXZDFQS_"+area.replaceAll("[^0-9A-Za-z_]", "");
            map.put("tableName",tableName);
        }else{
            // Without an area, the region.qhdm setting picks the table and is appended without
            // filtering.
            String tableName = "JG_WXZDFQS_"+ AppConfig.getProperty("region.qhdm");
            map.put("tableName",tableName);
        }
        if(StringUtils.isNotBlank(xzqdm)){
            map.put("xzqdm", xzqdm);
        }
        return repository.selectPaging("getJgDfqByPage", map, pageable);
    }


}
