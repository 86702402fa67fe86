/*
 * Serves mortgage statistics from TjBdcDyaqMapper and uses ZdObjectMapper for the region list and
 * the mortgage property type dictionary. getBdcDyaqDataByMap keeps only area rows whose DYBDCLX is
 * one of three DyBdclxEnum codes. getBdcDyaqDataByTjlxMap builds one map per region. Each map has
 * a TITLE entry with the region name and code, plus one entry per dictionary type code that holds
 * six counts, amounts and areas. Each figure starts at "0" and is overwritten from the mortgage
 * and area queries when both region and type match.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.supervise.platform.dao.TjBdcDyaqMapper;
import cn.syvatec.realestate.supervise.platform.dao.ZdObjectMapper;
import cn.syvatec.realestate.supervise.platform.service.TjBdcDyaqService;
import cn.syvatec.realestate.supervise.platform.utils.DyBdclxEnum;
import cn.syvatec.realestate.supervise.platform.utils.MapKeyEnum;
import cn.syvatec.realestate.supervise.platform.utils.ParamMapKeyEnum;
import cn.syvatec.realestate.supervise.platform.utils.TableNameEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 不动产抵押权统计查询服务实现
 *
 */
@Service
public class TjBdcDyaqServiceImpl implements TjBdcDyaqService {

    @Autowired
    private TjBdcDyaqMapper tjBdcDyaqMapper;
    @Autowired
    private ZdObjectMapper zdObjectMapper;

    @Override
    public List<Map<String, String>> getBdcDyaqDataByMap(Map map) {

        List<Map<String, String>> newResultLst = new ArrayList<>();
        List<Map<String, String>> resultLst = tjBdcDyaqMapper.getBdcdyMjByBdclx(map);

        if(CollectionUtils.isNotEmpty(resultLst)) {
            for (int i=0; i< resultLst.size(); i++) {
                Map<String, String> resultMap = resultLst.get(i);
                // Rows lacking DYBDCLX or holding null there are dropped; a null or empty query
                // result yields an empty list.
                if(resultMap.containsKey(MapKeyEnum.DYBDCLX.getKeyName()) && null != resultMap.get(MapKeyEnum.DYBDCLX.getKeyName())) {
                    String dybdclx = resultMap.get(MapKeyEnum.DYBDCLX.getKeyName());
                    // The codes come from the enum side of equals, so an unknown type code simply
                    // fails all three tests.
                    Boolean conditionTrue =  DyBdclxEnum.DY_BDCLX_TD.getDyBdclx().equals(dybdclx) || DyBdclxEnum.DY_BDCLX_TDFW.getDyBdclx().equals(dybdclx) || DyBdclxEnum.DY_BDCLX_ZJJZW.getDyBdclx().equals(dybdclx);
                    if(conditionTrue) {
                        newResultLst.add(resultMap);
                    }
                }
            }
        }

        return newResultLst;
    }

    @Override
    public List<Map<String, Map>> getBdcDyaqDataByTjlxMap(Map map) {

        //获取行政区
        List<Map> zdMapLst = zdObjectMapper.getXtRegionByFdm(map);

        //获取抵押不动产类型
        Map<String, String> queryMap = new HashMap<>(1);
        // The dictionary query is told which table to read through the TABLENAME parameter, here
        // the mortgage property type table.
        queryMap.put(ParamMapKeyEnum.TABLENAME.getParamKeyName(), TableNameEnum.ZD_DYBDCLX.getTableName());
        List<Map> bdclxMapLst = zdObjectMapper.getAllZd(queryMap);

        // These are only initial capacities: with 3 dictionary types a region map starts at 5,
        // enough for TITLE plus 3 type entries; 16 is used when a list is empty.
        int resultMapSize = 16;
        if(!bdclxMapLst.isEmpty()) {
            resultMapSize = bdclxMapLst.size() + 2 ;
        }
        int resultListSize = 16;
        if(!zdMapLst.isEmpty()) {
            resultListSize = zdMapLst.size();
        }

        // Both lists are fetched once and rescanned for every region and type, so the work grows
        // with regions × types × rows.
        List<Map<String, String>> dyDataList = tjBdcDyaqMapper.getBdcDyaqDataByXzqDybdclx(map);
        List<Map<String, String>> mjList = tjBdcDyaqMapper.getBdcdyMj(map);

        List<Map<String, Map>> newResultLst = new ArrayList<>(resultListSize);

        for(Map<String, String> zdMap: zdMapLst) {
            Map<String, Map> newResultMap = new HashMap<>(resultMapSize);

            // valueMap first serves as the TITLE entry and is then replaced by a fresh map for
            // each type, so no two entries share a map.
            Map<String, String> valueMap = new HashMap<>(2);
            valueMap.put(MapKeyEnum.MC.getKeyName(), zdMap.get(MapKeyEnum.QHMC.getKeyName()));
            valueMap.put(MapKeyEnum.ID.getKeyName(), zdMap.get(MapKeyEnum.QHDM.getKeyName()));
            newResultMap.put(MapKeyEnum.TITLE.getKeyName(), valueMap);

            for(Map<String, String> bdclxMap: bdclxMapLst) {

                valueMap = new HashMap<>(6);
                // These defaults keep every type present with zero values even when no query row
                // matches the region.
                valueMap.put(MapKeyEnum.DYSL.getKeyName(), "0");
                valueMap.put(MapKeyEnum.DYJE.getKeyName(), "0");
                valueMap.put(MapKeyEnum.DYMJ.getKeyName(), "0");
                valueMap.put(MapKeyEnum.ZXDYSL.getKeyName(), "0");
                valueMap.put(MapKeyEnum.ZXDYJE.getKeyName(), "0");
                valueMap.put(MapKeyEnum.ZXDYMJ.getKeyName(), "0");

                for(Map<String, String> resultMap: dyDataList) {

                    /* qxdm */
                    Boolean conditiontrue = StringUtils.equals(resultMap.get(MapKeyEnum.QXDM.getKeyName()), zdMap.get(MapKeyEnum.QHDM.getKeyName()))
                            /* dybdclx */
                            && StringUtils.equals(resultMap.get(MapKeyEnum.DYBDCLX.getKeyName()), bdclxMap.get(MapKeyEnum.DM.getKeyName()));

                    if(conditiontrue) {
                        valueMap.put(MapKeyEnum.DYSL.getKeyName(), resultMap.get(MapKeyEnum.DYSL.getKeyName()));
                        valueMap.put(MapKeyEnum.DYJE.getKeyName(), resultMap.get(MapKeyEnum.DYJE.getKeyName()));

                        // Area comes from a separate query joined on the same two keys; with no
                        // matching row DYMJ and ZXDYMJ stay "0", and with several matching rows
                        // the last one wins.
                        for(Map<String, String> mjMap: mjList) {
                            if(StringUtils.equals(resultMap.get(MapKeyEnum.QXDM.getKeyName()), mjMap.get(MapKeyEnum.QXDM.getKeyName()))
                                    && StringUtils.equals(resultMap.get(MapKeyEnum.DYBDCLX.getKeyName()), mjMap.get(MapKeyEnum.DYBDCLX.getKeyName()))) {

                                valueMap.put(MapKeyEnum.DYMJ.getKeyName(), mjMap.get(MapKeyEnum.DYMJ.getKeyName()));
                                valueMap.put(MapKeyEnum.ZXDYMJ.getKeyName(), mjMap.get(MapKeyEnum.ZXDYMJ.getKeyName()));
                            }
                        }


                        valueMap.put(MapKeyEnum.ZXDYSL.getKeyName(), resultMap.get(MapKeyEnum.ZXDYSL.getKeyName()));
                        valueMap.put(MapKeyEnum.ZXDYJE.getKeyName(), resultMap.get(MapKeyEnum.ZXDYJE.getKeyName()));
                    }
                }

                // Entries are keyed by the dictionary DM code, so two dictionary rows with the
                // same code leave only the later entry.
                newResultMap.put(bdclxMap.get(MapKeyEnum.DM.getKeyName()), valueMap);
            }

            newResultLst.add(newResultMap);
        }

        return newResultLst;
    }

}
