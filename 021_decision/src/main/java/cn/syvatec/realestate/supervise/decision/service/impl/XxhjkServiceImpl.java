/*
 * Builds exception statistics for display as nested maps. Exception names come from the mapper's
 * getSexYcid query, and the list is padded to six entries when it is short. For each of four type
 * codes, every name is sent with that code to getSumYcResult. The result maps each type code to an
 * inner map from exception name to the summed value returned for it.
 */
package cn.syvatec.realestate.supervise.decision.service.impl;

import cn.syvatec.realestate.supervise.decision.dao.XxhjkMapper;
import cn.syvatec.realestate.supervise.decision.service.XxhjkService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class XxhjkServiceImpl implements XxhjkService {

    @Autowired
    XxhjkMapper xxhjkMapper;

    /**
     * @param
     * @return java.util.Map<java.lang.String   ,   java.lang.Object>
     * @Description ${取出异常查询最大的6个字段的异常编号,以异常类型作为最外层map KEY,内层对其编号出对应的异常资源数累加}
     */
    @Override
    public Map<String, Object> getSixYcid() {
        // These four codes become the outer keys of the result and are also sent to the mapper as
        // "yclx".
        String[] YCLX = {"ZD","SJK","FWQ","JK"};
        //取出异常查询最大的六个字段
        List<String> resultYcidList = xxhjkMapper.getSexYcid();
        Map<String,Object> resultmap= new HashMap<String,Object>(5);
        // One parameter map is reused for every query. "yclx" and "ycmc" are overwritten before
        // each call, so nothing carries over between calls.
        Map<String,String> parammap= new HashMap<String,String>(5);
        int SixYcxx=6;
        // Only lists of five or fewer are padded. Four names gain two "0" entries, and lists of
        // six or more are left as they are. Padding adds to the list returned by the mapper
        // itself.
        if (resultYcidList.size()<=5) {
            int padding = SixYcxx-resultYcidList.size();
            for (int i = 0; i < padding; i++) {
                resultYcidList.add("0");
            }
        }
        // Each code matches exactly one of the four blocks, and the blocks differ only in their
        // key. Because the inner map is keyed by name, repeated names and all padded "0" entries
        // fold into a single key, so an inner map can hold fewer than six entries.
        for (int i = 0; i < YCLX.length; i++) {
            if (YCLX[i].equals("ZD")){
                parammap.put("yclx",YCLX[i]);
                Map<String,String> map= new HashMap<>(5);
                for (int j = 0; j < resultYcidList.size(); j++) {
                    parammap.put("ycmc",resultYcidList.get(j));
                    String yclxsum = xxhjkMapper.getSumYcResult(parammap);
                    map.put(resultYcidList.get(j),yclxsum);
                    resultmap.put("ZD",map);
                }
            }
            if (YCLX[i].equals("SJK")){
                parammap.put("yclx",YCLX[i]);
                Map<String,String> map= new HashMap<>(5);
                for (int j = 0; j < resultYcidList.size(); j++) {
                    parammap.put("ycmc",resultYcidList.get(j));
                    String yclxsum = xxhjkMapper.getSumYcResult(parammap);
                    map.put(resultYcidList.get(j),yclxsum);
                    resultmap.put("SJK",map);
                }
            }
            if (YCLX[i].equals("FWQ")){
                parammap.put("yclx",YCLX[i]);
                Map<String,String> map= new HashMap<>(5);
                for (int j = 0; j < resultYcidList.size(); j++) {
                    parammap.put("ycmc",resultYcidList.get(j));
                    String yclxsum = xxhjkMapper.getSumYcResult(parammap);
                    map.put(resultYcidList.get(j),yclxsum);
                    resultmap.put("FWQ",map);
                }
            }
            if (YCLX[i].equals("JK")){
                parammap.put("yclx",YCLX[i]);
                Map<String,String> map= new HashMap<>(5);
                for (int j = 0; j < resultYcidList.size(); j++) {
                    parammap.put("ycmc",resultYcidList.get(j));
                    String yclxsum = xxhjkMapper.getSumYcResult(parammap);
                    map.put(resultYcidList.get(j),yclxsum);
                    resultmap.put("JK",map);
                }
            }
        }
        return resultmap;
    }

    /**
     * @return java.util.List<java.lang.String>
     * @Description ${返回六个出现最多的异常内容}
     */
    @Override
    public List<String> getSixYcName() {
        //取出异常查询最大的六个字段
        List<String> resultYcidList = xxhjkMapper.getSexYcid();
        // Pads with "" here, while getSixYcid pads with "0", so a padded slot has a different name
        // in this list than its key in getSixYcid's maps.
        int SixYcxx=6;
        if (resultYcidList.size()<=5) {
            int padding = SixYcxx-resultYcidList.size();
            for (int i = 0; i < padding; i++) {
                resultYcidList.add("");
            }
        }
        return resultYcidList;
    }

}
