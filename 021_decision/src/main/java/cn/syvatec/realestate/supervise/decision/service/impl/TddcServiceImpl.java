/*
 * Builds chart data for land use classification areas in one region. The x axis lists every year
 * from the earliest to the latest survey year. The y axis holds one entry per classification row,
 * keyed by its MC name, with one area per x-axis year. Each area comes from a separate query
 * filtered by region code, year and DM code.
 */
package cn.syvatec.realestate.supervise.decision.service.impl;

import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.decision.dao.TddcMapper;
import cn.syvatec.realestate.supervise.decision.service.TddcService;

import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TddcServiceImpl implements TddcService {
    @Autowired
    private TddcMapper tddcMapper;

    @Override
    public Map<String, Object> getTdlyxzflTjData(String qhdm) {
        Map<String ,Object> resultMap = Maps.newHashMap();
        List<Map<String, Object>> yAxisDataList = new ArrayList<Map<String, Object>>();


        //取地籍调查时间最小值及最大值，根据年份间隔取全部年份
        Map<String, String> minMaxYearMap = tddcMapper.getMinMaxYear();
        List<String> yearList = new ArrayList<String>();
        if(minMaxYearMap != null){
            int minYear = CommonUtil.formatObjectToInteger(minMaxYearMap.get("MINYEAR"));
            int maxYear = CommonUtil.formatObjectToInteger(minMaxYearMap.get("MAXYEAR"));
            // The range is inclusive: MINYEAR 2015 and MAXYEAR 2017 give three years. Without a
            // min/max row the list stays empty, and so does every area list.
            for(int i = minYear; i < maxYear + 1; i++){
                yearList.add(CommonUtil.formatEmptyValue(i));
            }

        }
        resultMap.put("xAxis", yearList);

        //查询土地利用现状分类
        List<Map<String,String>> zdTdlyxzflMapList = tddcMapper.getZdTdlyxzflData();
        if(CollectionUtils.isNotEmpty(zdTdlyxzflMapList)){
            for(Map<String,String> zdTdlyxzflMap : zdTdlyxzflMapList){
                String yjldm = CommonUtil.formatEmptyValue(zdTdlyxzflMap.get("DM"));
                String yjlmc = CommonUtil.formatEmptyValue(zdTdlyxzflMap.get("MC"));
                List<Integer> tdmjList = new ArrayList<Integer>();
                for(String year : yearList){
                    Map param = Maps.newHashMap();
                    // The region code goes into every query unchanged, even when null.
                    param.put("qhdm",qhdm);
                    param.put("nf",year);
                    param.put("yjldm",yjldm);
                    Integer tdmj = tddcMapper.getTdlyxzflMjData(param);
                    // Added even when null, so positions match xAxis.
                    tdmjList.add(tdmj);
                }
                Map<String,Object> yAxisData = Maps.newHashMap();
                // Keyed by MC while the queries filter by DM. Two classes sharing a name still get
                // separate single-key maps.
                yAxisData.put(yjlmc,tdmjList);
                yAxisDataList.add(yAxisData);
            }
        }
        resultMap.put("yAxis", yAxisDataList);
        return resultMap;
    }
}
