/*
 * Builds the "/tjMdbRzjl/fetch-data" table of report times (BSSJ, RKSJ, BBSJ) per region.
 * fetchData lists the regions from getAllArea, which is filtered by fdm when that is given. It
 * attaches each region's county rows from getQxxx as children numbered by setXh. The region's own
 * three times come from getLastData, which returns either "" or a map of the three maximum times.
 * When qxdm is given, that tree is thrown away and only the first matching county row is returned,
 * numbered "1".
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.supervise.platform.dao.TjMdbRzjlMapper;

import com.google.common.collect.Maps;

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
@RequestMapping("/tjMdbRzjl")
public class TjMdbRzjlController extends QueryBaseController {

    @Autowired
    private TjMdbRzjlMapper tjMdbRzjlMapper;

    @ResponseBody
    @RequestMapping(value = "fetch-data")
    public Map<String, Object> fetchData(String fdm, String qxdm) {
        Map<String, Object> data = Maps.newHashMap();
        List<Map<String, Object>> resultData = new ArrayList<>();
        Map<String,String> paramMap=new HashMap<>();
        if(StringUtils.isNotBlank(fdm)){
            paramMap.put("qhdm",fdm);
        }
        List<Map<String,String>> allAreaMap=tjMdbRzjlMapper.getAllArea(paramMap);
        for(int i=0;i<allAreaMap.size();i++){
            Map<String, Object> mapDS = new HashMap<>();
            mapDS.put("XH", i + 1);
            mapDS.put("QHMC", allAreaMap.get(i).get("QHMC"));
            Map<String,String> qxParamMap=new HashMap<>();
            qxParamMap.put("fdm",allAreaMap.get(i).get("QHDM"));
            List<Map<String,Object>> childrenData=tjMdbRzjlMapper.getQxxx(qxParamMap);
            mapDS.put("children",setXh(childrenData));
            // The reference comparison matches because getLastData returns the literal "", and
            // identical string literals are the same interned object. When the result is not "",
            // getLastData is called again and its three max queries run a second time.
            if (getLastData(childrenData, allAreaMap.get(i).get("QHDM")) == "") {
                mapDS.put("BSSJ", "");
                mapDS.put("RKSJ", "");
                mapDS.put("BBSJ", "");
            }else{
                Map<String, Object> maxQxxx=(Map<String, Object>)getLastData(childrenData, allAreaMap.get(i).get("QHDM"));
                mapDS.put("BSSJ", maxQxxx.get("BSSJ"));
                mapDS.put("RKSJ", maxQxxx.get("RKSJ"));
                mapDS.put("BBSJ", maxQxxx.get("BBSJ"));
            }
            resultData.add(mapDS);
        }
        // The per-region loop above has already run in full; this branch clears its output and
        // keeps a single county row instead.
        if(StringUtils.isNotBlank(qxdm)){
            paramMap.clear();
            resultData.clear();
            paramMap.put("qhdm",qxdm);
            List<Map<String, Object>> qxxx=tjMdbRzjlMapper.getQxxx(paramMap);
            if(!qxxx.isEmpty()){
                // XH is stored here as the String "1", while the region rows above carry an
                // Integer XH.
                qxxx.get(0).put("XH","1");
                resultData.add(qxxx.get(0));
            }
        }

        data.put("data", resultData);
        return data;
    }

    /**
     * Returns "" as soon as any child has BSZT null, "" or "0". An empty child list sets no flag,
     * so the max queries still run. BSZT must be a String or null, because it is cast. fdm must
     * have at least two characters: a six-character code keeps its first four, which are passed on
     * as xzqdm.
     */
    public Object getLastData(List<Map<String, Object>> childrenData, String fdm){
        Boolean isallNull=false;
        String paramMapMaxQx="";
        Map<String, Object> MaxQx=new HashMap<>();
        String maxBSSJ="";
        String maxRKSJ="";
        String maxBBSJ="";
        //只要有一个区县的BSZT为空或为0，就不取最大时间
        for(Map<String, Object> oneData:childrenData){
            String bst = (String)(oneData.get("BSZT"));
            if(null==oneData.get("BSZT")||"".equals(oneData.get("BSZT"))||StringUtils.equals("0",bst)){
                isallNull=true;
                break;
            }
        }
        if(isallNull){
            return "";
        }else{
            //去掉fdm的后面两位
            fdm=fdm.substring(0,fdm.length()-2);
            Map<String,String> paramMap=new HashMap<>();
            //赋值区县代码
            paramMap.put("xzqdm",fdm);
            //赋值开始查询的field
            paramMapMaxQx="BSSJ";
            // One parameter map is reused, and only "field" changes between the three queries,
            // which run in the order BSSJ, RKSJ, BBSJ.
            paramMap.put("field",paramMapMaxQx);
            //把最大的BSSJ赋值
            maxBSSJ=tjMdbRzjlMapper.getMaxQxxx(paramMap);
            MaxQx.put("BSSJ",maxBSSJ);
            paramMapMaxQx="RKSJ";
            paramMap.put("field",paramMapMaxQx);
            maxRKSJ=tjMdbRzjlMapper.getMaxQxxx(paramMap);
            MaxQx.put("RKSJ",maxRKSJ);
            paramMapMaxQx="BBSJ";
            paramMap.put("field",paramMapMaxQx);
            maxBBSJ=tjMdbRzjlMapper.getMaxQxxx(paramMap);
            MaxQx.put("BBSJ",maxBBSJ);
            return MaxQx;
        }
    }

    /**
     * Numbers the rows in place and returns the same list: indexes 0–8 get "01"–"09", and index 9
     * onward gets plain "10", "11" and so on.
     */
    public List<Map<String, Object>> setXh(List<Map<String, Object>> childrenData) {
        for (int i = 0; i < childrenData.size(); i++) {
            Map<String, Object> qxxx = childrenData.get(i);
            if (i >= 0 && i < 9) {
                qxxx.put("XH", setNewXh(i + 1));
            } else {
                qxxx.put("XH", String.valueOf(i + 1));
            }
        }
        return childrenData;
    }

    /**
     * Only prefixes "0", so it gives two characters just for 1–9, the only range setXh passes it.
     */
    public String setNewXh(Integer xh) {
        String newXH = "";
        newXH = "0" + xh;
        return newXH;
    }


}
