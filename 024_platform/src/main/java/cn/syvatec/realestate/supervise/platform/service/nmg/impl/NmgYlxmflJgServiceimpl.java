/*
 * Gathers counts for the two DJLX codes 100 and 200 from JgYlxmflMapper. getCountYlxmTotal and
 * countYlxmZb each query twice, swapping djlx and notdjlx between the two codes in the caller's
 * param map. The other methods pass param straight to the mapper.
 */
package cn.syvatec.realestate.supervise.platform.service.nmg.impl;

import cn.syvatec.realestate.supervise.platform.dao.JgYlxmflMapper;
import cn.syvatec.realestate.supervise.platform.service.nmg.NmgYlxmflJgService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class NmgYlxmflJgServiceimpl implements NmgYlxmflJgService {
    @Autowired
    private JgYlxmflMapper jgYlxmflMapper;

    @Override
    public Map getCountYlxmTotal(Map param){
        Map retMap = new HashMap();
        List<Map> list = jgYlxmflMapper.getCountYlxmScAndFhTotal(param);

        //分户未申报总数
        param.put("djlx", "100");
        param.put("notdjlx", "200");
        Map fhwsbMap = jgYlxmflMapper.getCountYlxmWsbTotal(param);

        //首次未申报总数
        param.put("djlx", "200");
        param.put("notdjlx", "100");
        Map scwsbMap = jgYlxmflMapper.getCountYlxmWsbTotal(param);

        Integer scsl = 0,fhsl = 0;

        // A row with DJLX 100 sets scsl and a row with DJLX 200 sets fhsl. Other codes are
        // ignored, and a repeated code keeps the last row's SL. ylxmblsl is the sum of the two.
        if(CollectionUtils.isNotEmpty(list)){
            for(Map map : list){
                if(StringUtils.equals("100", MapUtils.getString(map, "DJLX"))){
                    scsl = MapUtils.getInteger(map, "SL");
                }else if(StringUtils.equals("200", MapUtils.getString(map, "DJLX"))){
                    fhsl = MapUtils.getInteger(map, "SL");
                }
            }
        }

        retMap.put("ylxmblsl", scsl + fhsl);
        retMap.put("scsl", scsl);
        retMap.put("fhsl", fhsl);
        // The djlx 100 result goes to scwfhsl and the djlx 200 result goes to fhwsbscsl. Each is
        // Integer 0 when the result is empty, and otherwise the SL value as a String.
        retMap.put("scwfhsl", MapUtils.isEmpty(fhwsbMap) ? 0 : MapUtils.getString(fhwsbMap, "SL"));
        retMap.put("fhwsbscsl", MapUtils.isEmpty(scwsbMap) ? 0 : MapUtils.getString(scwsbMap, "SL"));
        return retMap;
    }

    /*
    分户未上传首次，首次未分户上传
     */
    @Override
    public Map countYlxmZb(Map param){
        Map retMap = new HashMap();
        // Uses the same code swap as getCountYlxmTotal but returns lists: djlx 100 with notdjlx
        // 200 under scwfh, and the reverse under fhwsbsc. param keeps the second pair afterwards.
        param.put("djlx", "100");
        param.put("notdjlx", "200");
        List<Map> scwfhList = jgYlxmflMapper.getCountYlxmLxTotal(param);
        param.put("djlx", "200");
        param.put("notdjlx", "100");
        List<Map> fhwscList = jgYlxmflMapper.getCountYlxmLxTotal(param);

        retMap.put("scwfh", scwfhList);
        retMap.put("fhwsbsc", fhwscList);
        return retMap;
    }

    @Override
    public List<Integer> countYlxmBlqs(Map param){
        return jgYlxmflMapper.countYlxmBlqs(param);
    }

    @Override
    public List<Map> getCountQxdmYlxmSl(Map param){
        return jgYlxmflMapper.getCountQxdmYlxmSl(param);
    }

}
