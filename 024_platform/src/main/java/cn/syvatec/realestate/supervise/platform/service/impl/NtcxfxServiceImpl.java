/*
 * Spring service for analysis charts that passes filters to NtcxfxMapper and turns its rows into
 * entries shaped {TITLE:{MC:label}, BJL:{SL:count}}. getWlryfx and getNldfx return the mapper rows
 * unchanged. getQyfx, getSjdfx and getKfsfx reshape their rows. getSjdfx also sums yearly counts
 * into buckets of tjnx years, running from the kssj year to the current year.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.platform.dao.NtcxfxMapper;
import cn.syvatec.realestate.supervise.platform.service.NtcxfxService;
import cn.syvatec.realestate.supervise.platform.utils.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class NtcxfxServiceImpl implements NtcxfxService {

    @Autowired
    private NtcxfxMapper ntcxfxMapper;

    //外来人员分析
    @Override
    public List getWlryfx(String kssj, String jssj) {
        // The date range goes to the mapper as a parameter map, and its rows are returned without
        // reshaping.
        Map map = new HashMap();
        map.put("kssj",kssj);
        map.put("jssj",jssj);
        return ntcxfxMapper.getWlryfx(map);
    }

    //年龄段分析
    @Override
    public List getNldfx(String kssj, String jssj) {
        Map map = new HashMap();
        map.put("kssj",kssj);
        map.put("jssj",jssj);
        return ntcxfxMapper.getNldfx(map);
    }

    //各区域分析
    @Override
    public List getQyfx() {
        // Rows carry QHMC and SL; SL must parse as an integer or the method throws
        // NumberFormatException.
        List<Map<String, String>> list = ntcxfxMapper.getQyfx();
        List resList = new ArrayList();
        Map map = null;
        Map mapRes = null;
        for(Map<String, String> flag :list){
            mapRes = new HashMap();
            map = new HashMap();
            map.put("MC",flag.get("QHMC"));
            mapRes.put("TITLE",map);
            map = new HashMap();
            map.put("SL", Integer.parseInt(CommonUtil.formatEmptyValue(flag.get("SL"))));
            mapRes.put("BJL",map);
            resList.add(mapRes);
        }

        return resList;
    }

    //时间段分析
    @Override
    public List getSjdfx(String tjnx,String kssj) {
        Map param = new HashMap();
        param.put("kssj",kssj);
        // Rows carry NF, a year, and SL; both are parsed as integers below.
        List<Map<String, String>> list = ntcxfxMapper.getSjdfx(param);

        String year = DateUtil.getDateFormat(DateUtil.now(), "yyyy");
        // kssj must be a year number and tjnx the bucket width in years.
        int startYear = Integer.parseInt(kssj);
        int endYear = Integer.parseInt(year)+1;
        int dateSplite = Integer.parseInt(tjnx);
        // col is the number of full-width buckets. If the span from startYear through the current
        // year Y is 7 years and the width is 3, col = 7/3 = 2. A width of 0 throws
        // ArithmeticException here.
        int col = (endYear-startYear)/dateSplite;

        List resList = new ArrayList();
        Map map = null;
        Map mapRes = null;

        boolean tmp = false;//判断是否需要补充最后一段范围数据 true-需要，false-不需要
        // True when the full buckets end before or at the current year. In the 7-year, width-3
        // case, startYear+6 equals Y, so a one-year final bucket is added.
        if((startYear + col*dateSplite) <= Integer.parseInt(year)){
            tmp = true;
        }

        // Only widths above 1 are bucketed; otherwise each row becomes its own entry, labelled by
        // its NF, in mapper order.
        if(dateSplite>1){
            for (int i=1;i<=col;i++){
                mapRes = new HashMap();
                map = new HashMap();
                // The label is an inclusive year range; the first bucket with width 3 reads
                // startYear to startYear+2.
                map.put("MC",(startYear+dateSplite*(i-1))+"-"+(startYear+dateSplite*i-1));
                mapRes.put("TITLE",map);
                map = new HashMap();
                for(Map<String, String> flag :list){
                    // Rows with NF in [bucket start, bucket start + width) have their SL summed. A
                    // bucket without rows gets a BJL map with no SL key.
                    if(Integer.parseInt(flag.get("NF")) < (startYear+(dateSplite*i)) && Integer.parseInt(flag.get("NF")) >= startYear+(dateSplite*(i-1))){
                        if(map.containsKey("SL")){
                            map.put("SL",Integer.parseInt(CommonUtil.formatEmptyValue(map.get("SL"))) + Integer.parseInt(CommonUtil.formatEmptyValue(flag.get("SL"))));
                        }else {
                            map.put("SL", Integer.parseInt(CommonUtil.formatEmptyValue(flag.get("SL"))));
                        }
                    }
                }
                mapRes.put("BJL",map);
                resList.add(mapRes);
            }

            if(tmp){
                mapRes = new HashMap();
                map = new HashMap();
                // The final partial bucket runs from the end of the full buckets to the current
                // year and takes NF values up to endYear-1.
                map.put("MC",(startYear+dateSplite*(col))+"-"+Integer.parseInt(year));
                mapRes.put("TITLE",map);
                map = new HashMap();
                for(Map<String, String> flag :list){
                    if(Integer.parseInt(flag.get("NF")) < endYear && Integer.parseInt(flag.get("NF")) >= startYear+(dateSplite*col)){
                        if(map.containsKey("SL")){
                            map.put("SL",Integer.parseInt(CommonUtil.formatEmptyValue(map.get("SL"))) + Integer.parseInt(CommonUtil.formatEmptyValue(flag.get("SL"))));
                        }else {
                            map.put("SL", Integer.parseInt(CommonUtil.formatEmptyValue(flag.get("SL"))));
                        }
                    }
                }
                mapRes.put("BJL",map);
                resList.add(mapRes);
            }
        }else {
            for(Map<String, String> flag :list){
                mapRes = new HashMap();
                map = new HashMap();
                map.put("MC",flag.get("NF"));
                mapRes.put("TITLE",map);
                map = new HashMap();
                map.put("SL", Integer.parseInt(CommonUtil.formatEmptyValue(flag.get("SL"))));
                mapRes.put("BJL",map);
                resList.add(mapRes);
            }
        }

        return resList;
    }

    //开发商分析
    @Override
    public List getKfsfx(String kfsmc, String kssj) {
        // kfsmc and kssj are passed to the mapper as query parameters.
        Map map1 = new HashMap();
        map1.put("kfsmc",kfsmc);
        map1.put("kssj",kssj);
        List<Map<String, String>> list = ntcxfxMapper.getKfsfx(map1);
        List resList = new ArrayList();
        Map map = null;
        Map mapRes = null;
        for(Map<String, String> flag :list){
            mapRes = new HashMap();
            map = new HashMap();

            // QSZT values "0", "1" and "2" become the labels 现势, 历史 and 注销; any other value leaves
            // the TITLE map empty while still adding the count.
            if(StringUtils.equals("0",flag.get("QSZT"))){
                map.put("MC","现势");
            }else if(StringUtils.equals("1",flag.get("QSZT"))){
                map.put("MC","历史");
            }else if(StringUtils.equals("2",flag.get("QSZT"))){
                map.put("MC","注销");
            }

            mapRes.put("TITLE",map);
            map = new HashMap();
            map.put("SL", Integer.parseInt(CommonUtil.formatEmptyValue(flag.get("SL"))));
            mapRes.put("BJL",map);
            resList.add(mapRes);
        }

        return resList;
    }
}
