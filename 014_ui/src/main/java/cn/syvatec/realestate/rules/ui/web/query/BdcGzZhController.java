/*
 * Serves the rule-combination pages and JSON endpoints, delegating to clients for combinations and
 * for their links to business rules. Links are separate relation records keyed by zhid. Deleting
 * removes each link by gxid before removing the combination. Saving validates the combination and
 * inserts or updates it, then clears all its links and recreates one for each comma-separated
 * ywgzid. Blank ids on the read endpoints give empty results without any remote call.
 */
package cn.syvatec.realestate.rules.ui.web.query;

import cn.syvatec.realestate.common.core.domain.rules.BdcGzZhDO;
import cn.syvatec.realestate.common.core.domain.rules.BdcGzZhGxDO;
import cn.syvatec.realestate.common.core.service.feign.rules.BdcGzZdbFeignService;
import cn.syvatec.realestate.common.core.service.feign.rules.BdcGzZhFeignService;
import cn.syvatec.realestate.common.core.service.feign.rules.BdcGzZhGxFeignService;
import cn.syvatec.realestate.common.core.service.rest.rules.BdcGzCheckRestService;
import cn.syvatec.realestate.rules.ui.web.main.BaseController;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("bdcGzZh")
public class BdcGzZhController extends BaseController{

    @Autowired
    BdcGzZhFeignService bdcGzZhFeignService;


    @Autowired
    BdcGzZhGxFeignService bdcGzZhGxFeignService;

    @Autowired
    BdcGzZdbFeignService bdcGzZdbFeignService;

    @Autowired
    BdcGzCheckRestService bdcGzCheckRestService;
    /**
     * 规则页面路由
     * @return
     */
    @RequestMapping("")
    public String index(){
        return "query/queryBdcGzZh";
    }

    /**
     * 新增/修改组合规则路由
     * @return
     */
    @RequestMapping("/addOrUpdateGzzh")
    public String addZhRules(Model model,String zhid){
        // zhid may be null, since the same route serves adding and editing.
        model.addAttribute("zhid",zhid);
        return "insert/insertBdcGzGzzh";
    }



    /**
     * 规则集查询
     * @param pageable
     * @return
     */
    @ResponseBody
    @RequestMapping("/listBdcGzZhByPageJson")
    public Object listBdcGzZhByPageJson(Pageable pageable,String gzzhmc,String zhid){
        // The Pageable is passed through the inherited delPageRequest, and the result is wrapped
        // by addLayUiCode.
        pageable = delPageRequest(pageable);
        return addLayUiCode(bdcGzZhFeignService.listBdcGzZhByPageJson(pageable,gzzhmc,zhid));
    }

    /**
     * 根据id删除组合规则
     * @param zhid
     * @return
     */
    @ResponseBody
    @RequestMapping("/deleteBdcGzZhByZhid")
    public Map deleteBdcGzZhByZhid(String zhid){
        Map map = Maps.newHashMap();
        // An empty zhid skips all deletion but still reports success.
        if(StringUtils.isNotEmpty(zhid)){
            List<BdcGzZhGxDO> listBdcGzZhGxDO = bdcGzZhGxFeignService.listBdcGzZhGxByZhid(zhid);
            if (CollectionUtils.isNotEmpty(listBdcGzZhGxDO)){
                for (BdcGzZhGxDO bdcGzZhGxDO:listBdcGzZhGxDO){
                    // Relations are removed before the combination so that none remain referencing
                    // a deleted zhid.
                    bdcGzZhGxFeignService.deleteBdcGzZhGxByGxid(bdcGzZhGxDO.getGxid());
                }
            }
            bdcGzZhFeignService.deleteBdcGzZhByZhid(zhid);
        }
        map.put("msg","success");
        return map;
    }
    @ResponseBody
    @RequestMapping("/saveOrUpdatGzZh")
    public Map saveOrUpdatGzZh(BdcGzZhDO bdcGzZhDO, String ywgzid){
        // Validation runs first; a non-empty result map is returned to the caller as it is, and
        // nothing is written.
        Map checkMap = bdcGzCheckRestService.checkBdcGzZhRules(bdcGzZhDO);
        if (checkMap.isEmpty()){
            if(StringUtils.isNotEmpty(bdcGzZhDO.getZhid())){
                bdcGzZhFeignService.updateBdcGzZh(bdcGzZhDO);
            }else{
                // On insert, the returned object replaces the input, so the zhid it carries is the
                // one used for the links below.
                bdcGzZhDO = bdcGzZhFeignService.insertBdcGzZh(bdcGzZhDO);
            }
            //新增或更新组合规则关系
            BdcGzZhGxDO bdcGzZhGxDO = new BdcGzZhGxDO();
            // If the insert returns null or no zhid, linking is skipped but success is still
            // returned.
            if(bdcGzZhDO != null && StringUtils.isNotBlank(bdcGzZhDO.getZhid())){
                //先删除后执行新增
                bdcGzZhGxFeignService.deleteBdcGzZhGxByZhid(bdcGzZhDO.getZhid());
                bdcGzZhGxDO.setZhid(bdcGzZhDO.getZhid());
                if(StringUtils.isNotBlank(ywgzid)){
                    // For ywgzid "a,b", two relations (zhid,a) and (zhid,b) are inserted by
                    // sending the same object with ywgzid changed each time. split keeps empty
                    // pieces between commas, so "a,,b" also inserts an empty ywgzid.
                    List<String> ywgzidList = Arrays.asList(ywgzid.split(","));
                    for (String ywgzids : ywgzidList) {
                        bdcGzZhGxDO.setYwgzid(ywgzids);
                        bdcGzZhGxFeignService.insertBdcGzZhGx(bdcGzZhGxDO);
                    }
                }
            }
            return returnSuccesResult(true,"提交成功");
        }else {
            return checkMap;
        }
    }

    /**
     * 修改规则查询回写
     * @param zhid
     * @return
     */
    @ResponseBody
    @RequestMapping("/queryGzzh")
    public BdcGzZhDO queryGzzh(String zhid){
        BdcGzZhDO bdcGzZhDO = new BdcGzZhDO();
        // A blank id returns an empty combination so the form can bind without a remote call.
        if(StringUtils.isNotBlank(zhid)) {
            bdcGzZhDO = bdcGzZhFeignService.queryBdcGzZhByZhid(zhid);
        }
        return bdcGzZhDO;
    }

    /**
     * 根据zhid查询关联关系
     * @param zhid
     * @return
     */
    @ResponseBody
    @RequestMapping("/listBdcGzZhGx")
    public String listBdcGzZhGx(String zhid){
        List<BdcGzZhGxDO> bdcGzZhGxDOList = new ArrayList<>();
        if(StringUtils.isNotBlank(zhid)){
            bdcGzZhGxDOList = bdcGzZhGxFeignService.listBdcGzZhGxByZhid(zhid);
        }
        // Serialized with fastjson; a blank zhid gives "[]".
        return JSON.toJSONString(bdcGzZhGxDOList);
    }
}
