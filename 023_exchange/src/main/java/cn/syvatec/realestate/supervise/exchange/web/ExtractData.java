/*
 * Copies rows from three source queries into a statistics table and then recomputes that table's
 * cdbdcql column, all inside extractData(). Each source row is upserted: it is looked up with
 * getTjGxywl, updated if found and inserted otherwise. The lists are applied in the fixed order
 * listZl, listYfk, listFkl, so a later list updates rows an earlier one inserted. A static flag
 * keeps a second call from starting while a run is in progress.
 */
package cn.syvatec.realestate.supervise.exchange.web;

import cn.syvatec.realestate.supervise.exchange.dao.mapper.ExtractDataMapper;

import com.google.common.collect.Maps;
import com.gtis.config.AppConfig;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataAccessException;
import org.springframework.stereotype.Component;

@Component("extractData")
public class ExtractData {
    private static final Logger LOGGER = LoggerFactory.getLogger(ExtractData.class);
    @Autowired
    private ExtractDataMapper extractDataMapper;
    //同步开关
    private String isOpen= AppConfig.getProperty("extract.data.isopen");

    /**
     * Static, so it is shared by every instance; it is set on entry and cleared at the end, and a
     * call that finds it set simply returns.
     */
    private static boolean flag=false;
    /**
     * @description 提取in库中户籍-存在、约访库、复核库得数据到统计表
     */
    public void extractData() {
        if(StringUtils.equals(isOpen,"true")&&!flag) {
            flag=true;
            LOGGER.warn(new Date() + "extractData begin");
            try {
                List<Map<String, Object>> zlList = extractDataMapper.listZl();
                List<Map<String, Object>> yfkList = extractDataMapper.listYfk();
                List<Map<String, Object>> fklList = extractDataMapper.listFkl();
                insertOrUpdateTj(zlList);
                insertOrUpdateTj(yfkList);
                insertOrUpdateTj(fklList);
                //计算tj_gxywl统计表中的户籍无cdbdcql字段值
                Map<String, Object> param = Maps.newHashMap();
                //需更新cdbdcql的字段
                List<Map<String, Object>> tjList = extractDataMapper.listTjGxywl(param);
                for (Map<String, Object> tjMap : tjList) {
                    // count ends as the number of sqdhAndCxws rows having at least one listQlb row
                    // with non-empty wsbh and bmc and a non-zero getQlCount; e.g. three rows where
                    // the first and third qualify give cdbdcql = 2.
                    int count = 0;
                    List<Map<String, Object>> sqdhAndCxwsList = extractDataMapper.listSqdhAndCxws(tjMap);
                    for (Map<String, Object> sqdhAndCxwsMap : sqdhAndCxwsList) {
                        List<Map<String, Object>> bmcList = extractDataMapper.listQlb(sqdhAndCxwsMap);
                        for (Map<String, Object> bmcMap : bmcList) {
                            if (StringUtils.isNotEmpty(MapUtils.getString(bmcMap, "wsbh")) && StringUtils.isNotEmpty(MapUtils.getString(bmcMap, "bmc")) && extractDataMapper.getQlCount(bmcMap) != 0) {
                                count++;
                                // Stops at the first qualifying row, so one sqdhAndCxws row adds
                                // at most 1.
                                break;
                            }
                        }
                    }
                    tjMap.put("cdbdcql", count);
                    extractDataMapper.updateTjGxywl(tjMap);
                }
            }catch(DataAccessException e){
                // Database errors are logged and the run still ends normally, reaching the flag
                // reset below.
                LOGGER.error(DataAccessException.class.getName(),e);
            }
            LOGGER.warn(new Date() + "extractData end");
            flag=false;
        }
    }

    private void insertOrUpdateTj(List<Map<String,Object>> dataList){
        // A null or empty list does nothing.
        if(CollectionUtils.isNotEmpty(dataList)){
            for(Map<String,Object> data:dataList){
                Map<String,Object> tjMap=extractDataMapper.getTjGxywl(data);
                if(MapUtils.isNotEmpty(tjMap)){
                    // The full source row is passed to update and insert, not the row returned by
                    // the lookup.
                    extractDataMapper.updateTjGxywl(data);
                }else{
                    extractDataMapper.insertTjGxywl(data);
                }
            }
        }

    }

}
