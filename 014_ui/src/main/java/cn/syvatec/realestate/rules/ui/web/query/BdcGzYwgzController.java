/*
 * Serves the business-rule pages and JSON endpoints: two routes return view names, and the other
 * handlers forward list, query, delete and save requests to the rule service clients. Saving is
 * the involved path: an SQL data source is syntax-checked first, the prompt fields become a
 * rule-code snippet stored as tsxx, and the rule is validated. Only an empty check result lets the
 * rule be inserted or updated, chosen by whether ywgzid is present. toStringLiteralContent escapes
 * user text so that it fits inside the snippet's quoted strings.
 */
package cn.syvatec.realestate.rules.ui.web.query;

import cn.syvatec.realestate.common.core.domain.rules.BdcGzYwgzDO;
import cn.syvatec.realestate.common.core.service.feign.rules.BdcGzYwgzFeignService;
import cn.syvatec.realestate.common.core.service.feign.rules.BdcGzZdbFeignService;
import cn.syvatec.realestate.common.core.service.rest.rules.BdcGzCheckRestService;
import cn.syvatec.realestate.common.core.service.rest.rules.BdcGzZhRestService;
import cn.syvatec.realestate.rules.ui.web.main.BaseController;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Maps;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("bdcGzYwgz")
public class BdcGzYwgzController extends BaseController{

    @Autowired
    BdcGzYwgzFeignService bdcGzYwgzFeignService;

    @Autowired
    BdcGzZdbFeignService bdcGzZdbFeignService;

    @Autowired
    BdcGzZhRestService bdcGzZhRestService;

    @Autowired
    BdcGzCheckRestService bdcGzCheckRestService;
    /**
     * 规则页面路由
     * @return
     */
    @RequestMapping("")
    public String index(){
        return "query/queryBdcGzYwgz";
    }
    /**
     * 新增/修改业务规则路由
     * @return
     */
    @RequestMapping("/addOrUpdateYwgz")
    public String updateBdcGzYwgzByYwgzid(Model model, String ywgzid){
        // ywgzid reaches the view unchanged and may be null, since one route serves both adding
        // and editing.
        model.addAttribute("ywgzid",ywgzid);
        return "insert/insertBdcGzYwgz";
    }

    /**
     * 规则集查询
     * @param pageable
     * @return
     */
    @ResponseBody
    @RequestMapping("/listBdcGzYwgzByPageJson")
    public Object listBdcGzYwgzByPageJson(Pageable pageable,String gzmc,String ywgzid){
        // The Pageable is passed through the inherited delPageRequest before the remote call, and
        // the result is wrapped by addLayUiCode.
        pageable = delPageRequest(pageable);
        return addLayUiCode(bdcGzYwgzFeignService.listBdcGzYwgzByPageJson(pageable,gzmc,ywgzid));
    }


    /**
     * 根据id删除业务规则
     * @param ywgzid
     * @return
     */
    @ResponseBody
    @RequestMapping("/deleteBdcGzYwgzByYwgzid")
    public Map deleteBdcGzYwgzByYwgzid(String ywgzid){
        Map map = Maps.newHashMap();
        // The reply reports success once the remote delete returns; an exception from that call
        // propagates instead of producing a message.
        bdcGzYwgzFeignService.deleteBdcGzYwgzByYwgzid(ywgzid);
        map.put("msg","success");
        return map;
    }

    @ResponseBody
    @RequestMapping("/saveOrUpdateYwgz")
    public Map saveOrUpdateYwgz(BdcGzYwgzDO bdcGzYwgzDO,  String tsxxTsxx, String tsxxYzsjid){
        Map map = Maps.newHashMap();
        try {
            // Only data-source type "1" is SQL-checked; every '#' is removed first, so "select #a#
            // from t" is checked as "select a from t".
            if(StringUtils.equals(bdcGzYwgzDO.getSjlylx(),"1")){
                String sjsql = bdcGzYwgzDO.getSjsql().replaceAll("#","");
                bdcGzZhRestService.checkSjSql(sjsql);
            }
            // 拼接提示信息的规则代码片段
            StringBuffer tsxx = new StringBuffer();
            // The snippet builds a prompt object and copies yzms from $bdcGzZhQO, then adds the
            // object to bdcGzyzTsxxList; it declares neither of those names. A null tsxxTsxx
            // appends as the text null, giving setTsxx("null").
            tsxx.append("BdcGzyzTsxxDTO bdcGzyzTsxx = new BdcGzyzTsxxDTO();     bdcGzyzTsxx.setTsxx(\"")
                    .append(toStringLiteralContent(tsxxTsxx)).append("\"); bdcGzyzTsxx.setYzxsjid(\"").append(toStringLiteralContent(tsxxYzsjid))
                    .append("\");  bdcGzyzTsxx.setYzms($bdcGzZhQO.getYzms()); bdcGzyzTsxxList.add(bdcGzyzTsxx);");
            bdcGzYwgzDO.setTsxx(tsxx.toString());
            //检测规则在模版生成阶段可能存在的问题
            Map checkMap = bdcGzCheckRestService.checkBdcGzRules(bdcGzYwgzDO);
            // An empty map means no problems were found; otherwise its msg entry is returned and
            // nothing is saved.
            if(checkMap.isEmpty()){
                // A non-blank ywgzid means edit; a blank or missing id means insert.
                if(StringUtils.isNotBlank(bdcGzYwgzDO.getYwgzid())){
                    bdcGzYwgzFeignService.updateBdcGzYwgz(bdcGzYwgzDO);
                } else {
                    bdcGzYwgzFeignService.insertBdcGzYwgz(bdcGzYwgzDO);
                }
                map.put("msg", "提交成功");
            } else {
                map.put("msg",checkMap.get("msg"));
            }
        }catch (Exception e){
            // Any exception raised in the block, including one from the check or save calls, is
            // answered with this same message.
            map.put("msg", "SQL语句出错，请核对后再进行保存！");
            e.getMessage();
        }
        return  map;
    }


    /**
     * 修改规则查询回写
     * @param ywgzid
     * @return
     */
    @ResponseBody
    @RequestMapping("/queryYwgz")
    public BdcGzYwgzDO queryYwgz(String ywgzid){
        BdcGzYwgzDO bdcGzYwgzDO = new BdcGzYwgzDO();
        // A blank id returns an empty rule so the form can bind without a remote call.
        if(StringUtils.isNotBlank(ywgzid)) {
            bdcGzYwgzDO = bdcGzYwgzFeignService.queryBdcGzYwgzByYwgzid(ywgzid);
        }
        return bdcGzYwgzDO;
    }

    @ResponseBody
    @RequestMapping("/listBdcGzywgzMcAndId")
    public String listBdcGzywgzMcAndId(){
        List<HashMap> mcAndIdList = bdcGzYwgzFeignService.listBdcGzywgzMcAndId();
        // The list is serialized to a JSON string with fastjson, not through Spring's message
        // conversion.
        return JSON.toJSONString(mcAndIdList);
    }

    /**
     * 转义字符串，使其可作为规则代码中双引号字符串的内容
     * @param value
     * @return
     */
    private static String toStringLiteralContent(String value){
        // Null is passed through, and the caller's append then writes the text null.
        if(value == null){
            return null;
        }
        // Backslashes are doubled first so that the backslashes added for quotes and line breaks
        // are not doubled again. For example, C:\x becomes C:\\x, a"b becomes a\"b, and a newline
        // becomes the two characters \n.
        return value.replace("\\", "\\\\").replace("\"", "\\\"")
                .replace("\r", "\\r").replace("\n", "\\n");
    }
}
