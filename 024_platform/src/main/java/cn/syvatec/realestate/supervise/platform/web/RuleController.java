/*
 * Serves /rule/getRzByGzType. It builds one row per region from the ZD_YJXZQ dictionary, joining
 * rule-check log counts of the requested type with the rules defined for that type.
 * JgGzJcRzService supplies the counts, ZdObjectMapper the regions and JgGzxxService the rules. The
 * join happens in memory through nested loops, so the work grows with regions × rules × log rows.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.supervise.platform.dao.ZdObjectMapper;
import cn.syvatec.realestate.supervise.platform.model.JgGzxx;
import cn.syvatec.realestate.supervise.platform.service.JgGzJcRzService;
import cn.syvatec.realestate.supervise.platform.service.JgGzxxService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/rule")
public class RuleController extends QueryBaseController {

    @Autowired
    private JgGzJcRzService jgGzJcRzService;

    @Autowired
    private JgGzxxService jgGzxxService;

    @Autowired
    private ZdObjectMapper zdObjectMapper;

    @ResponseBody
    @RequestMapping("getRzByGzType")
    public List<Map<String, Map>> queryRegulation(String gzType) {
        List<Map<String, Map>> newResultLst = new ArrayList<Map<String, Map>>();
        // A blank or null gzType skips every query and returns an empty list.
        if (StringUtils.isNotBlank(gzType)) {
            Map<String, Object> parMap = new HashMap<>();
            parMap.put("jctype", gzType);
            List<Map<String, String>> jbrzLst = jgGzJcRzService.getRzByGzType(parMap);
            Map<String, String> queryMap = new HashMap<>();
            queryMap.put("tableName", "ZD_YJXZQ");
            List<Map> zdMapLst = zdObjectMapper.getAllZd(queryMap);
            List<JgGzxx> jgGzxxList = jgGzxxService.getGzxxByjcType(gzType);
            for (Map<String, String> zdMap: zdMapLst) {
                // Each row holds a TITLE entry with the region name and code, then one entry per
                // rule keyed by its tsxx text. Rules that share the same tsxx overwrite one
                // another in the row.
                Map<String,Map> newResultMap = new HashMap<String,Map>();
                Map<String,String> valueMap = new HashMap<String,String>();
                valueMap.put("MC",zdMap.get("MC"));
                valueMap.put("ID",zdMap.get("DM"));
                newResultMap.put("TITLE",valueMap);

                    for (JgGzxx jgGzxx :jgGzxxList) {
                         valueMap = new HashMap<String,String>();
                         // NUM defaults to "0" and is replaced by the count from any log row that
                         // matches both region code and rule id; the last match wins. For example,
                         // a row {YJXZQDM:X, GZID:G, NUM:"3"} gives region X's entry for rule G
                         // the values {NUM:"3", GZID:G}.
                         valueMap.put("NUM","0");
                        for (Map<String, String> resultMap: jbrzLst) {
                            if (resultMap.get("YJXZQDM").equals(zdMap.get("DM")) && resultMap.get("GZID").equals(jgGzxx.getGzid()) ) {
                                valueMap.put("NUM",resultMap.get("NUM"));
                            }
                        }
                        valueMap.put("GZID",jgGzxx.getGzid());
                        newResultMap.put(jgGzxx.getTsxx(),valueMap);
                    }
                // Rows are added in the order the dictionary query returned the regions.
                newResultLst.add(newResultMap);
            }
        }
        return newResultLst;
    }
}
