/*
 * Answers two region lookups: getRegion passes the condition map straight to JgVideoRegisMapper,
 * and getRegionInfo reshapes the XtRegion list from XtRegionMapper into plain maps.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.supervise.entity.XtRegion;
import cn.syvatec.realestate.supervise.platform.dao.JgVideoRegisMapper;
import cn.syvatec.realestate.supervise.platform.dao.XtRegionMapper;
import cn.syvatec.realestate.supervise.platform.service.JgNtVideoRegisService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class JgNtVideoRegisServiceImpl implements JgNtVideoRegisService {

    @Autowired
    private JgVideoRegisMapper videoRegisMapper;
    @Autowired
    private XtRegionMapper xtRegionMapper;

    @Override
    public Map<String, String> getRegion(Map<String, String> conditionMap) {
        return videoRegisMapper.getRegion(conditionMap);
    }

    @Override
    public List<Map<String, Object>> getRegionInfo(String qhdm) {
        List<Map<String, Object>> resultList = new ArrayList<>();
        List<XtRegion> xtRegionList = xtRegionMapper.getNtXtRegionList();

        // Each XtRegion becomes a map with its code under qhdm and its name under title, in the
        // mapper's order; an empty region list gives an empty result.
        for(XtRegion xtRegion : xtRegionList){
            String qhmc = xtRegion.getQhmc();
            String qxdm = xtRegion.getQhdm();
            Map<String,Object> resultMap = new HashMap<>();
            resultMap.put("qhdm",qxdm);
            resultMap.put("title",qhmc);
            resultList.add(resultMap);
        }

        return resultList;
    }
}
