/*
 * Returns satisfaction statistics from the evaluation system for a kssj to jssj range. They are
 * grouped either by area within the current user's region or by a given window code. Both branches
 * query TjPjxtMapper and pass the rows through PjxtmydService.getnewmyd before returning them.
 */
package cn.syvatec.realestate.supervise.decision.web;

import cn.syvatec.realestate.supervise.common.BaseController;
import cn.syvatec.realestate.supervise.decision.config.Constant;
import cn.syvatec.realestate.supervise.decision.dao.TjPjxtMapper;
import cn.syvatec.realestate.supervise.decision.service.PjxtmydService;
import cn.syvatec.realestate.supervise.entity.UserAuthDTO;

import com.gtis.config.AppConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/pjxtmyd")
public class TJPjxtmydController extends BaseController {

    @Autowired
    private TjPjxtMapper tjPjxtMapper;
    @Autowired
    private PjxtmydService pjxtmydService;

    private String evaluationQueryUrl = AppConfig.getProperty("evaluation.url");


    /**
     * 查询评价系统满意度，按地区或窗口统计
     *
     * @return
     */
    @ResponseBody
    @RequestMapping("get-myd-jigou")
    public List<Map<String,String>>  getMydAndJigou(String kssj,String jssj,String leve,String wddm,HttpServletRequest request) throws IOException {
        List<Map<String,String>>  areaorcitymapList =new ArrayList<Map<String,String>>();
        List<Map<String,String>>  newareaormapList =new ArrayList<Map<String,String>>();
        Map<String, String> paraMap = new HashMap<String, String>();
        paraMap.put("kssj",kssj);
        paraMap.put("jssj",jssj);
        // leve must not be null, since equals is called on it; any value other than area selects
        // the window branch.
        if(leve.equals("area")){
            UserAuthDTO userInfos = getCurrentUser(request);
            List<Map<String, Object>> regions = userInfos.getRegions();
            String xzqhdm;
            // Only the user's first region decides the scope, so regions must not be empty. A
            // province-level user gets a fixed code instead of their own.
            if(regions.get(0).get("level").toString().equals(Constant.PROVINCE_LEVEL)){
                xzqhdm="320100";
            }else{
                xzqhdm= regions.get(0).get("qhdm").toString();
            }
            // Only the first four characters of the region code are sent as xzqdm; for example,
            // 123456 becomes 1234.
            paraMap.put("xzqdm",xzqhdm.substring(0,4));
            areaorcitymapList = tjPjxtMapper.getAreaPjmyd(paraMap);
            newareaormapList = pjxtmydService.getnewmyd(areaorcitymapList);

        }else{
            // wddm is passed as given, including null.
            paraMap.put("wddm",wddm);
            areaorcitymapList = tjPjxtMapper.getCityPjmyd(paraMap);
            newareaormapList = pjxtmydService.getnewmyd(areaorcitymapList);
        }
        return newareaormapList;

    }




}
