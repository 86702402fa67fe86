/*
 * Builds trend chart data for indicator scores. The standard value comes from the qsfx.pjfz.bzz
 * setting, and the x axis lists every year from the earliest to the latest evaluation date. The y
 * axis holds one entry per indicator, with one score per x-axis year. Each score is a separate
 * query, so the number of queries is indicators times years.
 */
package cn.syvatec.realestate.supervise.decision.service.impl;

import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.decision.dao.QsfxMapper;
import cn.syvatec.realestate.supervise.decision.service.QsfxService;

import com.google.common.collect.Maps;
import com.gtis.config.AppConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class QsfxServiceImpl implements QsfxService {
    @Autowired
    private QsfxMapper qsfxMapper;

    @Override
    public Map<String, Object> getQsfxTjData() {
        Map<String ,Object> resultMap = Maps.newHashMap();
        String qsfxPjfzBzz = AppConfig.getProperty("qsfx.pjfz.bzz");
        resultMap.put("standard", qsfxPjfzBzz);
        List<Map<String, Object>> yAxisDataList = new ArrayList<Map<String, Object>>();

        //取评价时间最小值及最大值，根据年份间隔取全部年份
        Map<String, String> minMaxDateMap = qsfxMapper.getMinMaxDate();
        List<String> dateList = new ArrayList<String>();
        if(minMaxDateMap != null){
            int minDate = CommonUtil.formatObjectToInteger(minMaxDateMap.get("MINDATE"));
            int maxDate = CommonUtil.formatObjectToInteger(minMaxDateMap.get("MAXDATE"));
            // The range is inclusive: MINDATE 2018 and MAXDATE 2020 give "2018", "2019" and
            // "2020". With no min/max row the list stays empty.
            for(int i = minDate; i < maxDate + 1; i++){
                dateList.add(CommonUtil.formatEmptyValue(i));
            }

        }
        resultMap.put("xAxis", dateList);

        //查询评价指标
        List<String> zpjzbList = qsfxMapper.getPjzbData();
        if(CollectionUtils.isNotEmpty(zpjzbList)){
            for(String pjzb : zpjzbList){
                List<Double> pjfzList = new ArrayList<Double>();
                for(String date : dateList){
                    Map param = Maps.newHashMap();
                    param.put("pjsj",date);
                    param.put("pjzbmc",pjzb);
                    Double pjfz = qsfxMapper.getQsfxTjData(param);
                    // The result is added even when null, so each list lines up position by
                    // position with xAxis.
                    pjfzList.add(pjfz);
                }
                Map<String,Object> yAxisData = Maps.newHashMap();
                // Each indicator gets its own single-key map, keyed by the indicator text.
                yAxisData.put(pjzb,pjfzList);
                yAxisDataList.add(yAxisData);
            }
        }
        resultMap.put("yAxis", yAxisDataList);
        return resultMap;
    }
}
