/*
 * Builds per-region statistics: two counts (YXZSL and WXZSL), four WXZSL buckets, and a percentage
 * share for each, plus an Excel export with one sheet per region. getNmgXzJgDataByMap fetches all
 * rows once and matches them to the given regions. It rolls child rows (those whose FDM equals a
 * region code) into region totals and a provincial total. getXzDateCount adds the share strings to
 * every row it returns. Rows with QHDM 150781 or 152501 are held apart and appended last. Rows are
 * the mapper's own maps, changed in place and returned.
 */
package cn.syvatec.realestate.supervise.platform.service.nmg.impl;

import cn.syvatec.realestate.model.excel.ExportSheet;
import cn.syvatec.realestate.supervise.entity.XtRegion;
import cn.syvatec.realestate.supervise.platform.dao.NmgXzCqJgMapper;
import cn.syvatec.realestate.supervise.platform.service.nmg.NmgXzCqJgService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description 内蒙行政确权接口实现
 */
@Service
public class NmgXzCqJgServcieImpl implements NmgXzCqJgService {

    @Autowired
    private NmgXzCqJgMapper nmgXzCqJgMapper;

    @Override
    public List<Map> getNmgXzJgDataByMap(Map map, List<XtRegion> qhdmList, boolean detailed,boolean export) {
        String fdm=MapUtils.getString(map,"fdm");
        String qxdm=MapUtils.getString(map,"qxdm");
        List<Map> list = new ArrayList<>();
        List<Map> data_list = nmgXzCqJgMapper.getNmgXzJgDataByMap(map);
        if (CollectionUtils.isNotEmpty(data_list) && CollectionUtils.isNotEmpty(qhdmList)) {
            Map mzlMap = new HashMap();
            Map elhtMap = new HashMap();
            //计算内蒙合计值
            int nm_sum_xxzzsl = 0;
            int nm_sum_yxzsl = 0;
            int nm_sum_wxzsl = 0;
            int nm_sum_wxzsl3 = 0;
            int nm_sum_wxzsl35 = 0;
            int nm_sum_wxzsl5 = 0;
            int nm_sum_wxzsl10 = 0;
            List<Map> ds_list=new  ArrayList<>();

            // Every row is tested for every region, so each row must carry non-null FDM and QHDM,
            // because equals is called on both.
            for (XtRegion xtRegion : qhdmList) {
                for (Map mapDs : data_list) {
                    int sum_xxzzsl=0;
                    int sum_yxzsl=0;
                    int sum_wxzsl=0;
                    int sum_wxzsl3=0;
                    int sum_wxzsl35=0;
                    int sum_wxzsl5=0;
                    int sum_wxzsl10=0;
                    // With qxdm empty, a row passes only if its QHDM is the region code, meaning
                    // the region's own row. With qxdm set, it passes only if its FDM is the region
                    // code, meaning a child of the region.
                    if ((StringUtils.isNoneBlank(qxdm)
                            && !MapUtils.getString(mapDs, "FDM").equals(xtRegion.getQhdm()))
                            || (!MapUtils.getString(mapDs, "QHDM").equals(xtRegion.getQhdm())&&StringUtils.isEmpty(qxdm)))
                    {
                        continue;
                    }
                    // For these two codes the row gets XXZZSL = YXZSL + WXZSL and its shares. The
                    // break then stops scanning further rows for this region, so no child
                    // aggregation is done for it.
                    if(MapUtils.getString(mapDs, "QHDM").equals("150781")){
                        mapDs.put("QHMC",MapUtils.getString(mapDs, "QHMC"));
                        mzlMap=mapDs;
                        //行政总数量
                        mzlMap.put("XXZZSL",MapUtils.getIntValue(mapDs, "YXZSL")+MapUtils.getIntValue(mapDs, "WXZSL"));
                        mzlMap=getXzDateCount(mzlMap);
                        break;
                    }
                    if(MapUtils.getString(mapDs, "QHDM").equals("152501")){
                        mapDs.put("QHMC",MapUtils.getString(mapDs, "QHMC"));
                        elhtMap=mapDs;
                        //行政总数量
                        elhtMap.put("XXZZSL",MapUtils.getIntValue(mapDs, "YXZSL")+MapUtils.getIntValue(mapDs, "WXZSL"));
                        elhtMap=getXzDateCount(elhtMap);
                        break;
                    }

                    // qx_list is rebuilt for every passing row. Each child row gets XXZZSL and its
                    // shares written onto it, while its counts feed the region sums.
                    List<Map> qx_list = new ArrayList<>();
                    for (Map mapQx : data_list) {
                        //查询所有的该区域下所有区县数据
                        if (MapUtils.getString(mapQx, "FDM").equals(xtRegion.getQhdm())){
                            sum_xxzzsl+=MapUtils.getIntValue(mapQx, "YXZSL")+MapUtils.getIntValue(mapQx, "WXZSL");
                            sum_yxzsl+=MapUtils.getIntValue(mapQx, "YXZSL");
                            sum_wxzsl+=MapUtils.getIntValue(mapQx, "WXZSL");
                            sum_wxzsl3+=MapUtils.getIntValue(mapQx, "WXZSL3");
                            sum_wxzsl35+=MapUtils.getIntValue(mapQx, "WXZSL35");
                            sum_wxzsl5+=MapUtils.getIntValue(mapQx, "WXZSL5");
                            sum_wxzsl10+=MapUtils.getIntValue(mapQx, "WXZSL10");
                            int qx_xxzzsl=0;//区县 行政总数量
                            qx_xxzzsl=MapUtils.getIntValue(mapQx, "YXZSL")+MapUtils.getIntValue(mapQx, "WXZSL");
                            mapQx.put("XXZZSL",qx_xxzzsl);
                            mapQx=getXzDateCount(mapQx);
                            qx_list.add(mapQx);
                        }
                    }
                    // Only when qxdm is empty, the region's own row is overwritten with its
                    // children's sums, so its queried counts are discarded. For example, children
                    // with YXZSL 3 and 5 give the region YXZSL 8. In export mode the name gets the
                    // suffix "(合计)".
                    if(StringUtils.isEmpty(qxdm)){
                        if (export){
                            mapDs.put("QHMC",MapUtils.getString(mapDs, "QHMC")+"(合计)");
                        }else{
                            mapDs.put("QHMC",MapUtils.getString(mapDs, "QHMC"));
                        }

                        mapDs.put("XXZZSL",sum_xxzzsl);
                        mapDs.put("YXZSL",sum_yxzsl);
                        mapDs.put("WXZSL",sum_wxzsl);
                        mapDs.put("WXZSL3",sum_wxzsl3);
                        mapDs.put("WXZSL35",sum_wxzsl35);
                        mapDs.put("WXZSL5",sum_wxzsl5);
                        mapDs.put("WXZSL10",sum_wxzsl10);
                        mapDs=getXzDateCount(mapDs);
                        nm_sum_xxzzsl+=sum_xxzzsl;
                        nm_sum_yxzsl+=sum_yxzsl;
                        nm_sum_wxzsl+=sum_wxzsl;
                        nm_sum_wxzsl3+=sum_wxzsl3;
                        nm_sum_wxzsl35+=sum_wxzsl35;
                        nm_sum_wxzsl5+=sum_wxzsl5;
                        nm_sum_wxzsl10+=sum_wxzsl10;
                        ds_list.add(mapDs);
                    }
                    // With qxdm set, every child passes the filter and rebuilds the same qx_list.
                    // Comparing mapDs by identity with the first child appends the children only
                    // once; this works because getXzDateCount returns the same map. With qxdm
                    // empty, the isEmpty test short-circuits, so get(0) is never reached.
                    if (detailed && (StringUtils.isEmpty(qxdm) || mapDs == qx_list.get(0))){
                        ds_list.addAll(qx_list);
                    }
                }

            }
            // The provincial row uses fixed codes QHDM 1500001 and FDM 000000. Its sums come only
            // from the region totals, so they stay zero when qxdm is set.
            if(StringUtils.isBlank(fdm)||StringUtils.equals(fdm,"150000")){
                Map mapNm=new HashMap();
                mapNm.put("QHMC","内蒙古");
                mapNm.put("QHDM","1500001");
                mapNm.put("FDM","000000");
                mapNm.put("XXZZSL",nm_sum_xxzzsl);
                mapNm.put("YXZSL",nm_sum_yxzsl);
                mapNm.put("WXZSL",nm_sum_wxzsl);
                mapNm.put("WXZSL3",nm_sum_wxzsl3);
                mapNm.put("WXZSL35",nm_sum_wxzsl35);
                mapNm.put("WXZSL5",nm_sum_wxzsl5);
                mapNm.put("WXZSL10",nm_sum_wxzsl10);
                mapNm=getXzDateCount(mapNm);
                list.add(mapNm);
            }
            if(CollectionUtils.isNotEmpty(ds_list)){
                list.addAll(ds_list);
            }
            // These rows go after the provincial and region rows, and only if their code matched a
            // row.
            if(MapUtils.isNotEmpty(mzlMap)){
                list.add(mzlMap);
            }
            if(MapUtils.isNotEmpty(elhtMap)){
                list.add(elhtMap);
            }
        }
        return list;
    }

    @Override
    public List<ExportSheet> getNmgXzJgDataToExcleByMap(Map map, List<XtRegion> qhdmList,String kssj,String jssj) {
        List<ExportSheet> exportSheetsList=new ArrayList<>();
        int i=0;
        for(XtRegion qhdm:qhdmList){
            map.put("qxdm",qhdm.getQhdm());
            List<Map> data_list=nmgXzCqJgMapper.getNmgXzJgDataToExcleByMap(map);
            ExportSheet exportSheet_qt = new ExportSheet();
            exportSheet_qt.setSheetName(qhdm.getQhmc());
            exportSheet_qt.setSheetNo(i);
            exportSheet_qt.setBodys(data_list);//明细
            exportSheet_qt.setUpdateSheetName(true);
            Map headqtMap = new HashMap();
            headqtMap.put("kssj",kssj);
            headqtMap.put("jssj",jssj);
            headqtMap.put("qxmc",qhdm.getQhmc());
            exportSheet_qt.setHead(headqtMap);
            exportSheetsList.add(exportSheet_qt);
            i++;
        }
        return exportSheetsList;
    }

    /**
     * 计算各数量的百分比占比，写回 map
     * @param map 统计数据
     * @return 含占比字段的 map
     */
    private Map getXzDateCount(Map map){
        // A zero total cannot be divided, so when YXZSL and WXZSL are both 0 the row reads 100%
        // for YXZSLZB and 0% for every other share.
        if((MapUtils.getIntValue(map,"YXZSL")+MapUtils.getIntValue(map,"WXZSL"))==0){
            map.put("YXZSLZB","100%");
            map.put("WXZSLZB","0%");
            map.put("WXZSL3ZB","0%");
            map.put("WXZSL35ZB","0%");
            map.put("WXZSL5ZB","0%");
            map.put("WXZSL10ZB","0%");
        }else{
            // YXZSLZB and WXZSLZB are shares of YXZSL + WXZSL, while the four bucket shares are
            // shares of WXZSL alone. Each quotient is rounded half-up to 4 places before it is
            // multiplied by 100. For example, YXZSL 1 and WXZSL 2 give 0.3333 → "33.33%" and
            // 0.6667 → "66.67%". A 1 of 2 split gives 0.5000 → "50.0%", because doubleValue drops
            // the extra zeros but keeps one decimal.
            BigDecimal xxzzl_BigDecimal=BigDecimal.valueOf(MapUtils.getIntValue(map,"YXZSL")+MapUtils.getIntValue(map,"WXZSL"));
            BigDecimal wxzzl_BigDecimal=BigDecimal.valueOf(MapUtils.getIntValue(map,"WXZSL"));//未行政总量
            map.put("YXZSLZB",MapUtils.getIntValue(map,"YXZSL")>0 ? BigDecimal.valueOf(MapUtils.getIntValue(map,"YXZSL"))
                    .divide(xxzzl_BigDecimal,4, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).doubleValue()+"%" :"0%");
            map.put("WXZSLZB",MapUtils.getIntValue(map,"WXZSL")>0? BigDecimal.valueOf(MapUtils.getIntValue(map,"WXZSL"))
                    .divide(xxzzl_BigDecimal,4, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).doubleValue()+"%" :"0%");
            // A count of 0 short-circuits to "0%". A positive bucket with WXZSL 0 would make
            // divide throw ArithmeticException, so bucket counts must be positive only when WXZSL
            // is.
            map.put("WXZSL3ZB",MapUtils.getIntValue(map,"WXZSL3")>0? BigDecimal.valueOf(MapUtils.getIntValue(map,"WXZSL3"))
                    .divide(wxzzl_BigDecimal,4, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).doubleValue()+"%" :"0%");
            map.put("WXZSL35ZB",MapUtils.getIntValue(map,"WXZSL35")>0? BigDecimal.valueOf(MapUtils.getIntValue(map,"WXZSL35"))
                    .divide(wxzzl_BigDecimal,4, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).doubleValue()+"%" :"0%");
            map.put("WXZSL5ZB",MapUtils.getIntValue(map,"WXZSL5")>0? BigDecimal.valueOf(MapUtils.getIntValue(map,"WXZSL5"))
                    .divide(wxzzl_BigDecimal,4, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).doubleValue()+"%" :"0%");
            map.put("WXZSL10ZB",MapUtils.getIntValue(map,"WXZSL10")>0? BigDecimal.valueOf(MapUtils.getIntValue(map,"WXZSL10"))
                    .divide(wxzzl_BigDecimal,4, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).doubleValue()+"%" :"0%");

        }

        return map;
    }


}
