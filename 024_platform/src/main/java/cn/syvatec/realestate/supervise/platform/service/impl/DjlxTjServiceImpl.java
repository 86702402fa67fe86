/*
 * Computes registration counts for a configured region and two lower levels of sub-regions, either
 * as a nested structure for display or as flat lists handed to ExportUtils for an Excel export.
 * Both public methods default the period the same way and walk the region tree from the
 * region.qhdm setting via getQhxxByFdm. Every count comes from the single mapper query
 * getDjlxTjDataAll, and the level is chosen by which code argument is set. Each row is the
 * mapper's map with QHMC overwritten by a region name.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.estateplat.utils.CalendarUtil;
import cn.syvatec.realestate.supervise.entity.XtRegion;
import cn.syvatec.realestate.supervise.platform.dao.DjlxTjMapper;
import cn.syvatec.realestate.supervise.platform.dao.XtRegionMapper;
import cn.syvatec.realestate.supervise.platform.service.DjlxTjService;
import cn.syvatec.realestate.supervise.platform.utils.ExportUtils;

import com.gtis.config.AppConfig;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DjlxTjServiceImpl implements DjlxTjService {
    private static final Logger LOGGER = LoggerFactory.getLogger(DjlxTjServiceImpl.class);
    @Autowired
    XtRegionMapper xtRegionMapper;
    @Autowired
    DjlxTjMapper djlxTjMapper;

    /**
     * Returns kssj and jssj as formatted date strings, plus data. Data is a list whose optional
     * first entry is the whole-region row; each further entry is one row per direct child region,
     * holding its own child rows under "children".
     */
    @Override
    public Map<String, Object> getDjlxTjTableData(String kssj, String jssj) {
        LOGGER.info("=======陕西省级_新增业务办理数量情况开始统计=======");
        Map<String,Object> rmap=new HashMap<>();
        // When both dates are empty, the start becomes one month before now, and an empty end
        // becomes today. A start given alone is kept and the period ends today; an end given alone
        // leaves the start empty.
        if(StringUtils.isEmpty(kssj) && StringUtils.isEmpty(jssj)){
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date());
            cal.add(Calendar.MONTH, -1); //当前日期减去一个月，即一个月前的时间
            kssj = CalendarUtil.formateDatetoStr(cal.getTime());
        }
        if(StringUtils.isEmpty(jssj)){
            jssj = CalendarUtil.getNowTime("yyyy-MM-dd");
        }
        List<Map<String,Object>> resultList = new ArrayList<>();
        String regionLevel= AppConfig.getProperty("region.level");
        String regionQhdm= AppConfig.getProperty("region.qhdm");
        // The whole-region row is added only when region.level equals the literal checked here, so
        // other settings get only child-region rows.
        if(StringUtils.equals("省级",regionLevel)){
            String regionName= djlxTjMapper.getQhmcByQhdm(regionQhdm);
            Map resultMap=getDjlxTjDataAll(kssj,jssj,regionName);
            resultList.add(resultMap);
        }
        List<XtRegion> zxqMaps =  xtRegionMapper.getQhxxByFdm(regionQhdm);
        for (XtRegion xtRegion : zxqMaps) {
            String sjdm = xtRegion.getQhdm();
            String sjmc = xtRegion.getQhmc();
            LOGGER.info("=======陕西省"+sjmc+"_新增业务办理数量情况统计开始=======");
            Map<String,Object> map = getDjlxTjDataBySjdm(kssj, jssj, sjdm, sjmc);
            LOGGER.info("=======陕西省"+sjmc+"_新增业务办理数量情况统计结束=======");
            //处理区县数据
            List<Map<String,Object>> qxList = new ArrayList<>();
            List<XtRegion> qxMaps = xtRegionMapper.getQhxxByFdm(sjdm);
            // "children" is set only when the child region has sub-regions of its own; otherwise
            // the key is absent rather than an empty list.
            if(CollectionUtils.isNotEmpty(qxMaps)){
                for (XtRegion qxMap : qxMaps) {
                    String qhdm = qxMap.getQhdm();
                    String qhmc = qxMap.getQhmc();
                    LOGGER.info("=======陕西省"+qhmc+"_新增业务办理数量情况统计开始=======");
                    Map<String, Object> qxmap = getDjlxTjDataByQxdm(kssj, jssj, qhdm, qhmc);
                    LOGGER.info("=======陕西省"+qhmc+"_新增业务办理数量情况统计结束=======");
                    qxList.add(qxmap);
                }
                map.put("children",qxList);
            }
            resultList.add(map);
        }
        String kssj_ymd = CalendarUtil.formateToStrChinaYMDDate(CalendarUtil.formatDate(kssj));//起始时间转字符串
        String jssj_ymd = CalendarUtil.formateToStrChinaYMDDate(CalendarUtil.formatDate(jssj));//结束时间转字符串
        rmap.put("kssj",kssj_ymd);
        rmap.put("jssj",jssj_ymd);
        rmap.put("data",resultList);
        LOGGER.info("=======陕西省级_新增业务办理数量情况结束统计=======");
        return rmap;
    }

    /**
     * Builds the same counts as getDjlxTjTableData but always includes the whole-region row,
     * whatever region.level says, and flattens them. SJXX holds the whole region followed by each
     * child region, and QXXX holds every grandchild region in walk order.
     */
    @Override
    public void exportDjlxTjTableData(HttpServletResponse response, String kssj, String jssj) {
        if(StringUtils.isEmpty(kssj) && StringUtils.isEmpty(jssj)){
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date());
            cal.add(Calendar.MONTH, -1); //当前日期减去一个月，即一个月前的时间
            kssj = CalendarUtil.formateDatetoStr(cal.getTime());
        }
        if(StringUtils.isEmpty(jssj)){
            jssj = CalendarUtil.getNowTime("yyyy-MM-dd");
        }
        Map<String,List<Map<String,Object>>> tjMap = new HashMap<>();
        List<Map<String,Object>> sjMapList = new ArrayList<>();
        List<Map<String,Object>> qxMapList = new ArrayList<>();
        String regionQhdm= AppConfig.getProperty("region.qhdm");
        String regionName= djlxTjMapper.getQhmcByQhdm(regionQhdm);
        Map resultMap=getDjlxTjDataAll(kssj,jssj,regionName);
        sjMapList.add(resultMap);
        List<XtRegion> zxqMaps =  xtRegionMapper.getQhxxByFdm(regionQhdm);
        for (XtRegion zxqMap : zxqMaps) {
            String sjdm = zxqMap.getQhdm();
            String sjmc = zxqMap.getQhmc();
            Map<String,Object> map = getDjlxTjDataBySjdm(kssj, jssj, sjdm, sjmc);
            sjMapList.add(map);
            //处理区县数据
            List<XtRegion> qxMaps = xtRegionMapper.getQhxxByFdm(sjdm);
            if(CollectionUtils.isNotEmpty(qxMaps)){
                for (XtRegion qxMap : qxMaps) {
                    String qhdm = qxMap.getQhdm();
                    String qhmc = qxMap.getQhmc();
                    Map<String, Object> qxmap = getDjlxTjDataByQxdm(kssj, jssj, qhdm, qhmc);
                    // A grandchild row's QHMC is replaced by its parent's name, so QXXX rows do
                    // not keep the grandchild's own name. In the nested result of
                    // getDjlxTjTableData, by contrast, these rows carry their own name.
                    qxmap.put("QHMC",sjmc);
                    qxMapList.add(qxmap);
                }
            }
        }
        tjMap.put("SJXX",sjMapList);
        tjMap.put("QXXX",qxMapList);
        try {
            // The period label is "start至end", or just the end date when no start was given.
            String kssj_ymd = "";
            if(StringUtils.isNotEmpty(kssj)){
                kssj_ymd = CalendarUtil.formateToStrChinaYMDDate(CalendarUtil.formatDate(kssj))+"至";
            }
            String jssj_ymd = CalendarUtil.formateToStrChinaYMDDate(CalendarUtil.formatDate(jssj));
            String tjsj = kssj_ymd+jssj_ymd;
            ExportUtils.ExportDjlxTjExcel(response,tjMap,tjsj);
        }catch (Exception e){
            throw new AppException(e.getMessage(),e);
        }
    }

    /**
     * The three helpers differ only in which code goes to getDjlxTjDataAll: neither code for the
     * whole region, sjdm for a first-level child, qxdm for a second-level child. Each writes QHMC
     * into the returned map, so the mapper must return a mutable, non-null map.
     */
    private  Map<String,Object> getDjlxTjDataAll(String kssj, String jssj,String qhmc) {
        Map<String,Object> djlxTjMap = djlxTjMapper.getDjlxTjDataAll(kssj,jssj,null,null);
        djlxTjMap.put("QHMC",qhmc);
        return djlxTjMap;
    }

    private  Map<String,Object> getDjlxTjDataBySjdm(String kssj, String jssj,String sjdm,String sjmc) {
        Map<String,Object> djlxTjMap = djlxTjMapper.getDjlxTjDataAll(kssj,jssj,null,sjdm);
        djlxTjMap.put("QHMC",sjmc);
        return djlxTjMap;
    }

    private  Map<String,Object> getDjlxTjDataByQxdm(String kssj, String jssj,String qxdm,String qxmc) {
        Map<String,Object> djlxTjMap = djlxTjMapper.getDjlxTjDataAll(kssj,jssj,qxdm,null);
        djlxTjMap.put("QHMC",qxmc);
        return djlxTjMap;
    }
}
