/*
 * Renders a dashboard page and records checkbox changes for it. The index handler builds five
 * category entries (ZSL, TDSL, QTSL, LQSL, FWSL), each checked unless its request parameter says
 * otherwise. It reduces them to a DM-to-TYPE map that filters most NmgGxTjService queries. It
 * serializes most results to JSON, keeping null-valued keys, and puts them in the model for the
 * nmgBdcGxSjAndIndex view. updateCheckBox forwards one code and its checked state to the service.
 */
package cn.syvatec.realestate.supervise.platform.web.nmg;

import cn.syvatec.realestate.supervise.platform.dao.BzLqIndexMapper;
import cn.syvatec.realestate.supervise.platform.dao.NmgGxTjMapper;
import cn.syvatec.realestate.supervise.platform.service.CqjgService;
import cn.syvatec.realestate.supervise.platform.service.nmg.NmgGxTjService;
import cn.syvatec.realestate.supervise.platform.web.QueryBaseController;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/NmgGxSj")
public class NmgGxSjIndexController extends QueryBaseController {

    @Autowired
    private CqjgService cqjgService;

    @Autowired
    BzLqIndexMapper bzLqIndexMapper;

    @Autowired
    NmgGxTjMapper nmgGxTjMapper;

    @Autowired
    private NmgGxTjService nmgLqGxTjService;

    @RequestMapping("/Index")
    public String GxSj(Model model, String FWSL, String TDSL, String LQSL, String QTSL) {
        // Entries are added in the order ZSL, TDSL, QTSL, LQSL, FWSL, and the view receives them
        // in that order through both checkBox and checkBoxString.
        List<Map> checkBoxList = new ArrayList<>();
        // A blank or absent parameter counts as checked, so a first visit with no query string
        // selects every category; any value other than the literal "true", e.g. "false", leaves
        // that category unchecked below.
        if (StringUtils.isBlank(FWSL))  FWSL = "true";
        if (StringUtils.isBlank(TDSL))  TDSL = "true";
        if (StringUtils.isBlank(LQSL))  LQSL = "true";
        if (StringUtils.isBlank(QTSL))  QTSL = "true";
        Map mapFwSl = new HashMap();
        mapFwSl.put("DM", "FWSL");
        mapFwSl.put("MC", "房屋数据");
        mapFwSl.put("TYPE", FWSL);
        Map mapTdSl = new HashMap();
        mapTdSl.put("DM", "TDSL");
        mapTdSl.put("MC", "土地数据");
        mapTdSl.put("TYPE", TDSL);
        Map mapLQSl = new HashMap();
        mapLQSl.put("DM", "LQSL");
        mapLQSl.put("MC", "林权数据");
        mapLQSl.put("TYPE", LQSL);
        Map mapQtSl = new HashMap();
        mapQtSl.put("DM", "QTSL");
        mapQtSl.put("MC", "其他数据");
        mapQtSl.put("TYPE", QTSL);
        // ZSL takes no request parameter and is always "true", so it always appears in
        // checkBoxListTrue.
        Map mapBdcSl = new HashMap();
        mapBdcSl.put("DM", "ZSL");
        mapBdcSl.put("MC", "总数据");
        mapBdcSl.put("TYPE", "true");
        checkBoxList.add(mapBdcSl);
        checkBoxList.add(mapTdSl);
        checkBoxList.add(mapQtSl);
        checkBoxList.add(mapLQSl);
        checkBoxList.add(mapFwSl);
        // CheckMap maps each DM to its TYPE string, e.g. {ZSL=true, TDSL=true, QTSL=false,
        // LQSL=true, FWSL=true}; the same map is the filter for every CheckMap-taking service call
        // below.
        Map CheckMap = new HashMap();
        for (Map itemMap:checkBoxList) {
            CheckMap.put(MapUtils.getString(itemMap, "DM"), MapUtils.getString(itemMap, "TYPE"));
        }

        // Read before the loop at 96, which copies counts out of this map by DM code.
        Map LqZgxAndZgx = nmgLqGxTjService.getLqZgxAndZgx();
        // WriteMapNullValue keeps keys with null values in the JSON instead of dropping them.
        String LqZgxAndZgxString = JSON.toJSONString(LqZgxAndZgx, SerializerFeature.WriteMapNullValue);
        List<Map> GxSjTop = nmgLqGxTjService.getGxSjTop(CheckMap);
        String GxSjTopString = JSON.toJSONString(GxSjTop, SerializerFeature.WriteMapNullValue);
        //查询详情
        List<Map> GxSjXq = nmgLqGxTjService.getGxSjXq(CheckMap);

        List<Map> GxSjZb = nmgLqGxTjService.getGxSjZb(CheckMap);
        String GxSjZbString = JSON.toJSONString(GxSjZb, SerializerFeature.WriteMapNullValue);

        List<Map> GxSjZqs = nmgLqGxTjService.getGxSjZqs(CheckMap);
        String GxSjZqsString = JSON.toJSONString(GxSjZqs, SerializerFeature.WriteMapNullValue);

        // Takes no CheckMap, so this result does not change with the checkbox selection.
        List<Map> getGxSjLx = nmgLqGxTjService.getGxSjLx();
        String getGxSjLxsString = JSON.toJSONString(getGxSjLx, SerializerFeature.WriteMapNullValue);

        List<Map> checkBoxListTrue = new ArrayList<>();
        // SL is set on the same map objects held in checkBoxList, so checkBox and checkBoxString
        // also carry SL; a DM with no entry in LqZgxAndZgx gets a null SL.
        for (Map itemMap:checkBoxList) {
            itemMap.put("SL", MapUtils.getString(LqZgxAndZgx, MapUtils.getString(itemMap, "DM")));
            if (StringUtils.equals(MapUtils.getString(itemMap, "TYPE"), "true")) {
                checkBoxListTrue.add(itemMap);
            }
        }

        // Called with no arguments, so CheckMap does not filter this list.
        List<Map> AllData = nmgGxTjMapper.getAllData();
        String AllDataString = JSON.toJSONString(AllData, SerializerFeature.WriteMapNullValue);

        // Serialized after the SL loop, so the JSON includes each entry's SL value.
        String checkBoxString = JSON.toJSONString(checkBoxList, SerializerFeature.WriteMapNullValue);
        //根据筛选条件显示整体入库数据
        model.addAttribute("AllData", AllDataString);
        //根据筛选条件显示整体入库数据数量
        model.addAttribute("checkBox", checkBoxList);
        model.addAttribute("checkBoxListTrue", checkBoxListTrue);
        model.addAttribute("checkBoxString", checkBoxString);
        model.addAttribute("LqZgxAndZgxString", LqZgxAndZgxString);
        model.addAttribute("LqZgxAndZgx", LqZgxAndZgx);
        model.addAttribute("GxSjTop", GxSjTopString);
        // GxSjXq and checkBoxListTrue go to the model as raw lists rather than JSON strings,
        // unlike most neighbouring attributes.
        model.addAttribute("GxSjXq", GxSjXq);
        model.addAttribute("GxSjZb", GxSjZbString);
        model.addAttribute("GxSjZqs", GxSjZqsString);
        model.addAttribute("getGxSjLx", getGxSjLxsString);

        return "/query/nm/nmgBdcGxSjAndIndex";
    }

    /**
     * The response is code 200 with "success" whenever the service call returns; an exception from
     * updateCheckBox is not caught here and propagates out of the handler.
     */
    @RequestMapping("/updateCheckBox")
    @ResponseBody
    public Object updateCheckBox(String value, String isChecked) {
        Map map = new HashMap();
        map.put("dm", value);
        map.put("type", isChecked);
        nmgLqGxTjService.updateCheckBox(map);
        Map resMap = new HashMap();
        resMap.put("code", 200);
        resMap.put("msg", "success");
        return resMap;
    }
}
