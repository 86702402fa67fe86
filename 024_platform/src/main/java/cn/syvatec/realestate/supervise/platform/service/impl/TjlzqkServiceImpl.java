/*
 * Builds one row of registration counts per region. Regions come from zdObjectMapper and counts
 * from tjLzqkMapper, both using the same query map, and the two lists are joined in memory by
 * region code. Regions with no matching count row still appear with zeros, and output order
 * follows the region list.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.supervise.platform.dao.TjLzqkMapper;
import cn.syvatec.realestate.supervise.platform.dao.ZdObjectMapper;
import cn.syvatec.realestate.supervise.platform.service.TjLzqkService;
import cn.syvatec.realestate.supervise.platform.utils.MapKeyEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TjlzqkServiceImpl implements TjLzqkService {
    @Autowired
    private TjLzqkMapper tjLzqkMapper;
    @Autowired
    private ZdObjectMapper zdObjectMapper;

    @Override
    public List<Map<String, String>> getLzqkByMap(Map<String, Object> map) {
        List<Map> zdMapList = zdObjectMapper.getXtRegionByFdm(map);
        //根据条件查询数据
        List<Map<String,String>> lzqkList = tjLzqkMapper.getLzqkByMap(map);
        List<Map<String,String>> resultList = new ArrayList<>();
        // With no regions the result is empty even if count rows exist, and count rows whose code
        // matches no region are dropped.
        if (!zdMapList.isEmpty()) {
            for (Map region : zdMapList) {
                // Counts start as the string "0" so an unmatched region reports zeros, and the
                // row's YJXZQ key holds the region name, not its code.
                Map lzqkMap = new HashMap(4);
                lzqkMap.put(MapKeyEnum.DYZS.getKeyName(), "0");
                lzqkMap.put(MapKeyEnum.LZS.getKeyName(), "0");
                lzqkMap.put(MapKeyEnum.WLZS.getKeyName(), "0");
                lzqkMap.put(MapKeyEnum.YJXZQ.getKeyName(), region.get(MapKeyEnum.QHMC.getKeyName()));
                // Every count row is scanned for each region; if several share the region's code,
                // the last one's values win.
                for (Map tjLzqk : lzqkList) {
                    Boolean conditionTrue = StringUtils.equals(region.get(MapKeyEnum.QHDM.getKeyName()).toString(), tjLzqk.get(MapKeyEnum.YJXZQ.getKeyName()).toString());
                    if (conditionTrue) {
                        lzqkMap.put(MapKeyEnum.DYZS.getKeyName(), tjLzqk.get(MapKeyEnum.DYZS.getKeyName()));
                        lzqkMap.put(MapKeyEnum.LZS.getKeyName(), tjLzqk.get(MapKeyEnum.LZS.getKeyName()));
                        lzqkMap.put(MapKeyEnum.WLZS.getKeyName(), tjLzqk.get(MapKeyEnum.WLZS.getKeyName()));
                    }
                }
                resultList.add(lzqkMap);
            }

        }
        return  resultList;
    }
}
