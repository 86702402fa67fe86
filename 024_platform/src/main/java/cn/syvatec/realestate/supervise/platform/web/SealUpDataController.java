/*
 * Serves /queryCfData statistics on seizures. One handler builds a grid of seizure counts and
 * areas for each sub-region and seizure type; the other returns the raw area rows. Both build the
 * same parameter map: the region defaults to the inherited regionQhdm when xzq is blank, and kssj
 * and jssj are added only when non-blank. The grid handler loads sub-regions, the ZD_CFLX type
 * dictionary, count rows and area rows, then matches them in memory by region code and type code.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.supervise.platform.dao.BzCfTjMapper;
import cn.syvatec.realestate.supervise.platform.dao.ZdObjectMapper;
import cn.syvatec.realestate.supervise.platform.utils.MapKeyEnum;
import cn.syvatec.realestate.supervise.platform.utils.ParamMapKeyEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @ClassName: SealUpDataController
 * @Description 查封数据统计的controller
 */
@Controller
@RequestMapping("/queryCfData")
public class SealUpDataController extends QueryBaseController {

    @Autowired
    private ZdObjectMapper zdObjectMapper;

    @Autowired
    private BzCfTjMapper bzCfTjMapper;

    /**
     * @return java.lang.Object
     * @Description 按区县、查封类型统计查封数量及面积(xzq为空时取默认行政区，kssj、jssj可空)
     * @Param [xzq, xtjb, kssj, jssj]
     */
    @ResponseBody
    @RequestMapping("/querySealUpDataByTjlx")
    public Object querySealUpDataByTjlx(String xzq,
                                        String xtjb,
                                        String kssj, String jssj) {

        // A blank xzq falls back to regionQhdm from QueryBaseController. Unlike the optional
        // dates, xtjb is stored even when null.
        xzq = StringUtils.isNotBlank(xzq) ? xzq : regionQhdm;
        Map<String, String> param = new HashMap<>(4);
        param.put(ParamMapKeyEnum.FDM.getParamKeyName(), xzq);
        param.put(ParamMapKeyEnum.XTJB.getParamKeyName(), xtjb);
        if (StringUtils.isNotBlank(kssj)) {
            param.put(ParamMapKeyEnum.KSSJ.getParamKeyName(), kssj);
        }
        if (StringUtils.isNotBlank(jssj)) {
            param.put(ParamMapKeyEnum.JSSJ.getParamKeyName(), jssj);
        }
        //区县集合
        List<Map> zdMapLst = zdObjectMapper.getXtRegionByFdm(param);

        //查封类型集合
        Map<String, String> queryMap = new HashMap<>(1);
        queryMap.put("tableName", "ZD_CFLX");
        List<Map> bdclxMapLst = zdObjectMapper.getAllZd(queryMap);

        // These values are only initial HashMap and ArrayList capacities. The fallback of 16
        // applies when a list is empty and has no effect on the content returned.
        int resultMapSize = 16;
        if (!bdclxMapLst.isEmpty()) {
            resultMapSize = bdclxMapLst.size() + 2;
        }

        int resultListSize = 16;
        if (!zdMapLst.isEmpty()) {
            resultListSize = zdMapLst.size();
        }
        List<Map<String, String>> cfDataList = bzCfTjMapper.getBzCfTjData(param);
        //统计查封面积
        List<Map<String, String>>  mjList = bzCfTjMapper.getBzCfTjMj(param);
        List<Map<String, Map>> newResultLst = new ArrayList<Map<String, Map>>(resultListSize);
        // Rows follow the order returned by getXtRegionByFdm. Each holds a TITLE entry with the
        // region name and code, then one entry per seizure type keyed by its DM code.
        for (Map<String, String> zdMap : zdMapLst) {
            Map<String, Map> newResultMap = new HashMap<String, Map>(resultMapSize);
            Map<String, String> valueMap = new HashMap<String, String>(2);
            valueMap.put(MapKeyEnum.MC.getKeyName(), zdMap.get(MapKeyEnum.QHMC.getKeyName()));
            valueMap.put(MapKeyEnum.ID.getKeyName(), zdMap.get(MapKeyEnum.QHDM.getKeyName()));
            newResultMap.put(MapKeyEnum.TITLE.getKeyName(), valueMap);
            for (Map<String, String> bdclxMap : bdclxMapLst) {
                // All four figures start at "0", so a region with no data for a type still gets a
                // complete entry.
                valueMap = new HashMap<String, String>(6);
                valueMap.put(MapKeyEnum.CFSL.getKeyName(), "0");
                valueMap.put(MapKeyEnum.CFMJ.getKeyName(), "0");
                valueMap.put(MapKeyEnum.ZXCFSL.getKeyName(), "0");
                valueMap.put(MapKeyEnum.ZXCFMJ.getKeyName(), "0");


                for (Map<String, String> resultMap : cfDataList) {
                    // StringUtils.equals is null-safe and treats two nulls as equal, so a count
                    // row and a dictionary entry that both lack a code would still match.
                    Boolean conditiontrue = StringUtils.equals(resultMap.get(MapKeyEnum.QXDM.getKeyName()),
                            zdMap.get(MapKeyEnum.QHDM.getKeyName())) && StringUtils.equals(resultMap.get(MapKeyEnum.CFLX.getKeyName()),
                            bdclxMap.get(MapKeyEnum.DM.getKeyName()));
                    if (conditiontrue) {
                        // When several count rows match, the CFSL and ZXCFSL of the last one are
                        // kept.
                        valueMap.put(MapKeyEnum.CFSL.getKeyName(), resultMap.get(MapKeyEnum.CFSL.getKeyName()));
                        // Area figures are looked up only for a matched count row, using the same
                        // QXDM and CFLX pair, so area rows without a matching count row never
                        // reach the result. Example: a count row (Q, T, CFSL 5) with an area row
                        // (Q, T, CFMJ 120) gives region Q's entry for type T CFSL 5 and CFMJ 120.
                        for (Map<String, String> mjMap : mjList) {
                            if(StringUtils.equals(resultMap.get(MapKeyEnum.QXDM.getKeyName()),
                                    mjMap.get(MapKeyEnum.QXDM.getKeyName())) && StringUtils.equals(resultMap.get(MapKeyEnum.CFLX.getKeyName()),
                                    mjMap.get(MapKeyEnum.CFLX.getKeyName()))) {
                                valueMap.put(MapKeyEnum.CFMJ.getKeyName(), mjMap.get(MapKeyEnum.CFMJ.getKeyName()));
                                valueMap.put(MapKeyEnum.ZXCFMJ.getKeyName(), mjMap.get(MapKeyEnum.ZXCFMJ.getKeyName()));
                            }
                        }
                        valueMap.put(MapKeyEnum.ZXCFSL.getKeyName(), resultMap.get(MapKeyEnum.ZXCFSL.getKeyName()));
                    }
                }
                // The type code becomes the key, alongside the TITLE key in the same row map.
                newResultMap.put(bdclxMap.get(MapKeyEnum.DM.getKeyName()), valueMap);
            }
            newResultLst.add(newResultMap);
        }

        return newResultLst;
    }

    /**
     * @return java.util.List
     * @Description 查询查封面积统计数据(xzq为空时取默认行政区，kssj、jssj可空)
     * @Param [xzq, kssj, jssj, xtjb]
     */
    @ResponseBody
    @RequestMapping("/queryCfMjData")
    public List<Map<String, String>> queryDyaqDataByDyBdclx(String xzq,String kssj,String jssj, String xtjb) {
        // Builds the same parameters as querySealUpDataByTjlx and returns the rows from
        // getBzCfTjMj unchanged, without grouping them by region or type.
        xzq = StringUtils.isNotBlank(xzq) ? xzq : regionQhdm;
        Map<String, String> param = new HashMap<>(4);
        param.put(ParamMapKeyEnum.FDM.getParamKeyName(), xzq);
        param.put(ParamMapKeyEnum.XTJB.getParamKeyName(), xtjb);
        if (StringUtils.isNotBlank(kssj)) {
            param.put(ParamMapKeyEnum.KSSJ.getParamKeyName(), kssj);
        }
        if (StringUtils.isNotBlank(jssj)) {
            param.put(ParamMapKeyEnum.JSSJ.getParamKeyName(), jssj);
        }
        return bzCfTjMapper.getBzCfTjMj(param);
    }

}
