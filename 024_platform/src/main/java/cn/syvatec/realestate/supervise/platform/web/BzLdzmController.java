/*
 * Counts access records through BzLdzmMapper for an optional date range, splitting each date into
 * year, month and day keys for the query. countJrxx wraps its count in a map under "data", while
 * countJrSbxx returns the mapper result as it is.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.supervise.platform.dao.BzLdzmMapper;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/api/v1/bzLdzm")
public class BzLdzmController extends QueryBaseInfoController{
    @Autowired
    private BzLdzmMapper bzLdzmMapper;

    @ResponseBody
    @RequestMapping("/countJrxx")
    public Object countJrxx(String kssj, String jssj) {
        Map<String, String> sjMap = new HashMap<>();
        Map<String, Object> resultMap = new HashMap<>();
        // A kssj of "Y-M-D" gives tjnkssj=Y, tjykssj=M and tjrkssj=D. Fewer than three
        // dash-separated parts throws ArrayIndexOutOfBoundsException, extra parts are ignored, and
        // a blank bound leaves its keys out of the map.
        if(StringUtils.isNotBlank(kssj)){
            String[] kssjData = kssj.split("-");
            sjMap.put("tjnkssj", kssjData[0]);
            sjMap.put("tjykssj", kssjData[1]);
            sjMap.put("tjrkssj", kssjData[2]);
        }
        if(StringUtils.isNotBlank(jssj)){
            String[] jssjData = jssj.split("-");
            sjMap.put("tjnjssj", jssjData[0]);
            sjMap.put("tjyjssj", jssjData[1]);
            sjMap.put("tjrjssj", jssjData[2]);
        }
        resultMap.put("data", bzLdzmMapper.countJrxx(sjMap));
        return resultMap;
    }

    @ResponseBody
    @RequestMapping("/countJrSbxx")
    public Object countJrSbxx(String kssj, String jssj) {
        Map<String, String> sjMap = new HashMap<>();
        // Builds the same year, month and day keys as countJrxx from the same "Y-M-D" input.
        if(StringUtils.isNotBlank(kssj)){
            String[] kssjData = kssj.split("-");
            sjMap.put("tjnkssj", kssjData[0]);
            sjMap.put("tjykssj", kssjData[1]);
            sjMap.put("tjrkssj", kssjData[2]);
        }
        if(StringUtils.isNotBlank(jssj)){
            String[] jssjData = jssj.split("-");
            sjMap.put("tjnjssj", jssjData[0]);
            sjMap.put("tjyjssj", jssjData[1]);
            sjMap.put("tjrjssj", jssjData[2]);
        }
        return bzLdzmMapper.countJrSbxx(sjMap);
    }
}
