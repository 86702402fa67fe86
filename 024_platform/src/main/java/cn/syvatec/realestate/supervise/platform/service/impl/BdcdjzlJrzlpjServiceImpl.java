/*
 * Builds a two-level statistics table of registration counts by administrative region over a date
 * range, either returning it as a map or streaming it to an HTTP response. Both entry points take
 * the same path: default the end date to today, load all regions, the single top region and the
 * mapper rows, then pass them to handData. handData calls dealData once per region and once more
 * for the top region. dealData sums matching rows into a new node and fills the rows' derived
 * counts and percentages.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.estateplat.utils.CalendarUtil;
import cn.syvatec.realestate.supervise.entity.XtRegion;
import cn.syvatec.realestate.supervise.platform.dao.BdcdjzlJrzlpjMapper;
import cn.syvatec.realestate.supervise.platform.dao.XtRegionMapper;
import cn.syvatec.realestate.supervise.platform.model.BdcdjzlJrpj;
import cn.syvatec.realestate.supervise.platform.service.BdcdjzlJrpjService;
import cn.syvatec.realestate.supervise.platform.utils.DataUtil;
import cn.syvatec.realestate.supervise.platform.utils.ExportUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BdcdjzlJrzlpjServiceImpl implements BdcdjzlJrpjService {

    /**
     * Region mapper supplies both the region list and the single top region used as the table's
     * root.
     */
    @Autowired
    private BdcdjzlJrzlpjMapper bdcdjzlJrzlpjMapper;
    @Autowired
    private XtRegionMapper xtRegionMapper;

    @Override
    public Map<String, Object> getTableData(String kssj, String jssj) {
        // An empty end date means the range runs up to today, formatted the same way the mapper
        // query expects.
        if (StringUtils.isEmpty(jssj)) {
            jssj = CalendarUtil.getNowTime("yyyy-MM-dd");
        }
        List<XtRegion> xtRegions = xtRegionMapper.getAllRegion();
        XtRegion xtRegion = xtRegionMapper.getXtRegion();
        List<BdcdjzlJrpj> list = bdcdjzlJrzlpjMapper.getJrpjData(kssj, jssj);
        List<BdcdjzlJrpj> result = handData(xtRegions, xtRegion, list);
        // The start date is formatted without an emptiness check, unlike the export path below.
        String kssj_ymd = CalendarUtil.formateToStrChinaYMDDate(CalendarUtil.formatDate(kssj));
        String jssj_ymd = CalendarUtil.formateToStrChinaYMDDate(CalendarUtil.formatDate(jssj));
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("data", result);
        map.put("kssj", kssj_ymd);
        map.put("jssj", jssj_ymd);
        return map;
    }

    /**
     * First pass turns each raw row into a child of the region whose qhdm equals the row's fdm.
     * Rows matching no region are dropped. The second pass treats the region nodes as rows under
     * the top region.
     */
    private List<BdcdjzlJrpj> handData(List<XtRegion> xtRegions, XtRegion xtRegion, List<BdcdjzlJrpj> list) {
        List<BdcdjzlJrpj> resList = new LinkedList<BdcdjzlJrpj>();
        for (XtRegion region : xtRegions) {
            dealData(region, list, resList);
        }
        List<BdcdjzlJrpj> result = new LinkedList<BdcdjzlJrpj>();
        // Because the region nodes are the inputs here, their own xcsl, percentages and sfjsxsx4
        // are only filled in this pass, and only for nodes whose fdm equals the top region's qhdm.
        dealData(xtRegion, resList, result);
        // Output order is the top-region node first, followed by every region node in getAllRegion
        // order.
        result.addAll(resList);
        return result;
    }

    /**
     * Creates one summary node for the region, adds it to reslist, and also mutates each matched
     * row in list by writing its derived fields.
     */
    private void dealData(XtRegion region, List<BdcdjzlJrpj> list, List<BdcdjzlJrpj> reslist) {
        BdcdjzlJrpj tjxx = new BdcdjzlJrpj();
        tjxx.setChildren(new LinkedList<BdcdjzlJrpj>());
        tjxx.setQhmc(region.getQhmc());
        tjxx.setFdm(region.getFdm());
        tjxx.setQhdm(region.getQhdm());
        tjxx.setQhjb(region.getQhjb());
        // Starting every total at 0 means an unmatched region still appears with zero counts
        // rather than nulls.
        tjxx.setSjjrdbl(0);
        tjxx.setDbrzjzdbl(0);
        tjxx.setWsbdbrzxqs(0);
        tjxx.setWsbsjxqs(0);
        tjxx.setJsxsx1(0);
        tjxx.setJsxsx2(0);
        tjxx.setJsxsx3(0);
        tjxx.setJsxsx4(0);
        for (BdcdjzlJrpj tjsj : list) {
            if (StringUtils.equals(region.getQhdm(), tjsj.getFdm())) {
                // A null count on a matched row fails when unboxed. The node's own totals start
                // at 0.
                tjxx.setSjjrdbl((null == tjxx.getSjjrdbl() ? 0 : (int)tjxx.getSjjrdbl()) + (int)tjsj.getSjjrdbl());
                tjxx.setDbrzjzdbl((null == tjxx.getDbrzjzdbl() ? 0 : (int)tjxx.getDbrzjzdbl()) + (int)tjsj.getDbrzjzdbl());
                tjxx.setWsbdbrzxqs((null == tjxx.getWsbdbrzxqs() ? 0 : (int)tjxx.getWsbdbrzxqs()) + (int)tjsj.getWsbdbrzxqs());
                tjxx.setWsbsjxqs((null == tjxx.getWsbsjxqs() ? 0 : (int)tjxx.getWsbsjxqs())+ (int)tjsj.getWsbsjxqs());
                tjxx.setJsxsx1((null == tjxx.getJsxsx1() ? 0 : (int)tjxx.getJsxsx1())+ (int)tjsj.getJsxsx1() );
                tjxx.setJsxsx2((null == tjxx.getJsxsx2() ? 0 : (int)tjxx.getJsxsx2())+ (int)tjsj.getJsxsx2() );
                tjxx.setJsxsx3((null == tjxx.getJsxsx3() ? 0 : (int)tjxx.getJsxsx3())+ (int)tjsj.getJsxsx3() );
                tjxx.setJsxsx4((null == tjxx.getJsxsx4() ? 0 : (int)tjxx.getJsxsx4())+ (int)tjsj.getJsxsx4() );
                // xcsl is dbrzjzdbl minus sjjrdbl; for example 10 and 7 give 3, and xcslzb is
                // formatPercent(3, 10).
                tjsj.setXcsl((int) tjsj.getDbrzjzdbl() - (int)tjsj.getSjjrdbl());
                tjsj.setXcslzb(DataUtil.formatPercent(tjsj.getXcsl(),tjsj.getDbrzjzdbl()));
                // The total covers only jsxsx1 to jsxsx3; jsxsx4 is excluded. For example, 2, 3
                // and 5 give 10 regardless of jsxsx4.
                tjsj.setJsxsxzsl((int) tjsj.getJsxsx1() + (int)tjsj.getJsxsx2() + (int)tjsj.getJsxsx3());
                tjsj.setJsxsx1zb(DataUtil.formatPercent(tjsj.getJsxsx1(),tjsj.getJsxsxzsl()));
                tjsj.setJsxsx2zb(DataUtil.formatPercent(tjsj.getJsxsx2(),tjsj.getJsxsxzsl()));
                tjsj.setJsxsx3zb(DataUtil.formatPercent(tjsj.getJsxsx3(),tjsj.getJsxsxzsl()));
                double jsxsx4zb = DataUtil.countPercent(tjsj.getJsxsx4(),tjsj.getJsxsxzsl());
                // The flag is "是" when countPercent(jsxsx4, jsxsxzsl) is at least 0.7, otherwise
                // "否".
                if(jsxsx4zb>=0.7){
                    tjsj.setSfjsxsx4("是");
                }else{
                    tjsj.setSfjsxsx4("否");
                }
                // Rows under a "省级" region are summed but not kept as children, so that node
                // carries totals only.
                if(!StringUtils.equals("省级",region.getQhjb())){
                    tjxx.getChildren().add(tjsj);
                }
            }
        }
        // Only a "省级" node computes derived fields from its own sums here. Other nodes get them if
        // they are later matched as rows.
        if(StringUtils.equals("省级",region.getQhjb())){
            tjxx.setXcsl((int) tjxx.getDbrzjzdbl() - (int)tjxx.getSjjrdbl());
            tjxx.setXcslzb(DataUtil.formatPercent(tjxx.getXcsl(),tjxx.getDbrzjzdbl()));
            tjxx.setJsxsxzsl((int) tjxx.getJsxsx1() + (int)tjxx.getJsxsx2() + (int)tjxx.getJsxsx3());
            tjxx.setJsxsx1zb(DataUtil.formatPercent(tjxx.getJsxsx1(),tjxx.getJsxsxzsl()));
            tjxx.setJsxsx2zb(DataUtil.formatPercent(tjxx.getJsxsx2(), tjxx.getJsxsxzsl()));
            tjxx.setJsxsx3zb(DataUtil.formatPercent(tjxx.getJsxsx3(), tjxx.getJsxsxzsl()));
            double jsxsx4zb = DataUtil.countPercent(tjxx.getJsxsx4(),tjxx.getJsxsxzsl());
            if(jsxsx4zb >= 0.7){
                tjxx.setSfjsxsx4("是");
            }else{
                tjxx.setSfjsxsx4("否");
            }
        }
        reslist.add(tjxx);
    }

    @Override
    public void exportTableData(HttpServletResponse response, String kssj, String jssj) {
        if (StringUtils.isEmpty(jssj)) {
            jssj = CalendarUtil.getNowTime("yyyy-MM-dd");
        }
        List<XtRegion> xtRegions = xtRegionMapper.getAllRegion();
        XtRegion xtRegion = xtRegionMapper.getXtRegion();
        List<BdcdjzlJrpj> list = bdcdjzlJrzlpjMapper.getJrpjData(kssj, jssj);
        List<BdcdjzlJrpj> result = handData(xtRegions, xtRegion, list);
        try {
            // Without a start date the export label is just the end date; otherwise it reads start
            // date, "至", end date.
            String kssj_ymd = "";
            if(StringUtils.isNotEmpty(kssj)){
                kssj_ymd = CalendarUtil.formateToStrChinaYMDDate(CalendarUtil.formatDate(kssj))+"至";
            }
            String jssj_ymd = CalendarUtil.formateToStrChinaYMDDate(CalendarUtil.formatDate(jssj));
            String tjsj = kssj_ymd + jssj_ymd;
            ExportUtils.exportZljrpjData(response, result, tjsj);
        } catch (Exception e) {
            throw new AppException(e.getMessage(), e);
        }
    }
}
