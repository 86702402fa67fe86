/*
 * Builds handling statistics per registration type. For each ZD_DJLX dictionary entry, ordered by
 * dm, it gathers the department rows from TjBmbjlMapper whose DJLX equals the entry's DM. It then
 * totals their counts and averages their mean handling times. getBmbjlZdBmmc only returns the
 * department-name list from the mapper.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.supervise.entity.TjBmbjl;
import cn.syvatec.realestate.supervise.platform.dao.TjBmbjlMapper;
import cn.syvatec.realestate.supervise.platform.dao.ZdObjectMapper;
import cn.syvatec.realestate.supervise.platform.service.TjBmbjlService;
import cn.syvatec.realestate.supervise.platform.utils.MapKeyEnum;
import cn.syvatec.realestate.supervise.platform.utils.ParamMapKeyEnum;
import cn.syvatec.realestate.supervise.platform.utils.TableNameEnum;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TjBmbjlServiceImpl implements TjBmbjlService {
    @Autowired
    private TjBmbjlMapper tjBmbjlMapper;
    @Autowired
    private ZdObjectMapper zdObjectMapper;

    @Override
    public List<TjBmbjl> getBmbjlZdBmmc() {
        return tjBmbjlMapper.getAllBmmc();
    }

    @Override
    public List<Map<String, Object>> getBmbjlByBmDjlx(Map<String, Object> param) {
        // One result map is added per dictionary entry, in dictionary order, even when no
        // department row matches it.
        List<Map<String, Object>> resultList = new ArrayList<>();
        Map<String, String> queryMap = new HashMap<>(2);
        queryMap.put(ParamMapKeyEnum.TABLENAME.getParamKeyName(), TableNameEnum.ZD_DJLX.getTableName());
        queryMap.put(ParamMapKeyEnum.SIDX.getParamKeyName(), "dm");
        List<Map> djlxMapList = zdObjectMapper.getAllZd(queryMap);
        List<Map<String, Object>> bmbjlMapList = tjBmbjlMapper.getBmbjlByMap(param);
        if (djlxMapList != null && !djlxMapList.isEmpty()) {
            for (Map<String, String> djlxMap : djlxMapList) {
                Map<String, Object> newResultMap = new HashMap<>(4);
                newResultMap.put(MapKeyEnum.DJLX.getKeyName(), djlxMap.get(MapKeyEnum.MC.getKeyName()));
                JSONArray bms = new JSONArray();
                // If the mapper returns no rows, each result map holds only the DJLX name, without
                // the BMBJXX, BJZL or PJBJSC keys.
                if (!bmbjlMapList.isEmpty()) {
                    int zbmbjl = 0;
                    // Default average for a type with no matching department: 0.00.
                    BigDecimal pjbjsc = BigDecimal.valueOf(0.0).setScale(2, RoundingMode.UP);
                    double pjbjscSum = 0.0;

                    for (Map<String, Object> bmbjlMap : bmbjlMapList) {
                        // Every row needs a non-null DJLX, since it is read through toString;
                        // matched rows also need numeric BJL, DBL and PJBJSC values.
                        Boolean conditiontrue = org.apache.commons.lang3.StringUtils
                                .equals(djlxMap.get(MapKeyEnum.DM.getKeyName()), bmbjlMap.get(MapKeyEnum.DJLX.getKeyName()).toString());
                        if (conditiontrue) {

                            // Compound += narrows the double sum back to int, so the type total is
                            // BJL plus DBL over matched departments, e.g. (3+2)+(1+0) = 6.
                            zbmbjl += Double.valueOf(bmbjlMap.get(MapKeyEnum.BJL.getKeyName()).toString()) +
                                    Double.parseDouble(bmbjlMap.get(MapKeyEnum.DBL.getKeyName()).toString());
                            // Department average times are summed here; their plain mean is taken
                            // after the loop. Times 4 and 6 give (4+6)/2 = 5.
                            pjbjscSum += Double.valueOf(bmbjlMap.get(MapKeyEnum.PJBJSC.getKeyName()).toString());
                            JSONObject bmBjqk = new JSONObject();
                            bmBjqk.put(MapKeyEnum.BMMC.getKeyName(), bmbjlMap.get(MapKeyEnum.BMMC.getKeyName()));
                            bmBjqk.put(MapKeyEnum.BMBJL.getKeyName(), bmbjlMap.get(MapKeyEnum.BJL.getKeyName()));
                            // A department's received count is BJL plus DBL, stored as a string,
                            // e.g. 3 and 2 give "5"; non-integer text throws
                            // NumberFormatException.
                            Long bmsjl = Long.parseLong(bmbjlMap.get(MapKeyEnum.BJL.getKeyName()).toString())
                                    + Long.parseLong(bmbjlMap.get(MapKeyEnum.DBL.getKeyName()).toString());
                            bmBjqk.put(MapKeyEnum.BMSJL.getKeyName(), String.valueOf(bmsjl));
                            bms.add(bmBjqk);
                        }
                    }
                    if (!bms.isEmpty()) {
                        // The guard avoids dividing by zero for empty groups; RoundingMode.UP
                        // rounds away from zero, so times 1, 1 and 2 give 1.333... then 1.34.
                        pjbjsc = BigDecimal.valueOf(pjbjscSum / bms.size()).setScale(2, RoundingMode.UP);
                    }
                    newResultMap.put(MapKeyEnum.BMBJXX.getKeyName(), bms);
                    newResultMap.put(MapKeyEnum.BJZL.getKeyName(), zbmbjl);
                    newResultMap.put(MapKeyEnum.PJBJSC.getKeyName(), pjbjsc);
                }
                resultList.add(newResultMap);
            }
        }
        return resultList;
    }
}
