/*
 * Builds a region-by-region statistics table from mapper rows, and either returns it with
 * formatted dates or hands it to an export. Both public methods load every region, the single top
 * region and the rows for the date range, then call handData. handData runs dealData once per
 * region and once more for the top region, so counts roll up two levels. dealData writes ratio
 * strings onto the rows it groups, so input rows are changed in place and reused as children. The
 * export path then sorts the children's ratios into three bands per measure and passes these text
 * lists to ExportUtils with the table.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.estateplat.utils.CalendarUtil;
import cn.syvatec.realestate.supervise.entity.XtRegion;
import cn.syvatec.realestate.supervise.platform.dao.BdcdjZdfhtjMapper;
import cn.syvatec.realestate.supervise.platform.model.BdcdjZdfhtjxx;
import cn.syvatec.realestate.supervise.platform.service.BdcdjZdfhtjService;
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
public class BdcdjZdfhtjServiceImpl implements BdcdjZdfhtjService {

    @Autowired
    private BdcdjZdfhtjMapper bdcdjZdfhtjMapper;

    @Override
    public Map<String,Object> getQktjData(String kssj,String jssj) {
        // An empty end date becomes today's date in yyyy-MM-dd form. kssj is passed to the mapper
        // as given.
        if(StringUtils.isEmpty(jssj)){
            jssj = CalendarUtil.getNowTime("yyyy-MM-dd");
        }
        List<XtRegion> xtRegions = bdcdjZdfhtjMapper.getAllRegion();
        XtRegion xtRegion = bdcdjZdfhtjMapper.getXtRegion();
        List<BdcdjZdfhtjxx> list = bdcdjZdfhtjMapper.getFdcqData(kssj,jssj);
        // The first element of the result is the top region's row, followed by one summary row per
        // region in the order getAllRegion returned them.
        List<BdcdjZdfhtjxx> result = handData(xtRegions,xtRegion,list);
        // Unlike exportQktjData, this method formats kssj without first checking that it is empty.
        String kssj_ymd = CalendarUtil.formateToStrChinaYMDDate(CalendarUtil.formatDate(kssj));
        String jssj_ymd = CalendarUtil.formateToStrChinaYMDDate(CalendarUtil.formatDate(jssj));
        Map<String,Object> map = new HashMap<>();
        map.put("data",result);
        map.put("kssj",kssj_ymd);
        map.put("jssj",jssj_ymd);
        return map;
    }

    /**
     * Region summaries must all be finished before the top pass, because that pass reads their
     * totals. This is why resList is filled completely first and only then used as the input list
     * for xtRegion.
     */
    private List<BdcdjZdfhtjxx> handData(List<XtRegion> xtRegions,XtRegion xtRegion,List<BdcdjZdfhtjxx> list) {
        List<BdcdjZdfhtjxx> resList = new LinkedList<>();
        for(XtRegion region : xtRegions){
            dealData(region,list,resList);
        }
        List<BdcdjZdfhtjxx> result = new LinkedList<>();
        // In this pass the region summaries are the input rows. They match when their fdm equals
        // the top region's qhdm, and they receive their own ratio strings here from their
        // now-complete totals.
        dealData(xtRegion,resList,result);
        // The top row is placed ahead of the region rows, so callers can take index 0 as the
        // overall total.
        result.addAll(resList);
        return result;
    }

    /**
     * Appends exactly one summary row for the region to reslist. It sums the counts of every row
     * in list whose fdm equals the region's qhdm. With no match the row is still added, its counts
     * stay null and its children list stays empty.
     */
    private void dealData(XtRegion region, List<BdcdjZdfhtjxx> list, List<BdcdjZdfhtjxx> reslist) {
        BdcdjZdfhtjxx tjxx = new BdcdjZdfhtjxx();
        tjxx.setChildren(new LinkedList<>());
        tjxx.setQhmc(region.getQhmc());
        tjxx.setFdm(region.getFdm());
        tjxx.setQhdm(region.getQhdm());
        tjxx.setQhjb(region.getQhjb());
        for(BdcdjZdfhtjxx tjsj : list){
            if(StringUtils.equals(region.getQhdm(),tjsj.getFdm())){
                // Totals start as null and the first match treats null as 0. A null count on the
                // input row is also treated as 0.
                tjxx.setBdcqzsl((null==tjxx.getBdcqzsl()? 0 :tjxx.getBdcqzsl()) + (null==tjsj.getBdcqzsl()? 0 :tjsj.getBdcqzsl()));
                tjxx.setScdjzsl((null==tjxx.getScdjzsl()? 0 :tjxx.getScdjzsl()) + (null==tjsj.getScdjzsl()? 0 :tjsj.getScdjzsl()));
                tjxx.setQtghytsl((null==tjxx.getQtghytsl()? 0 :tjxx.getQtghytsl()) + (null==tjsj.getQtghytsl()? 0 :tjsj.getQtghytsl()));
                tjxx.setQtbdcqzhsl((null==tjxx.getQtbdcqzhsl()? 0 :tjxx.getQtbdcqzhsl()) + (null==tjsj.getQtbdcqzhsl()? 0 :tjsj.getQtbdcqzhsl()));
                tjxx.setQtqllxsl((null==tjxx.getQtqllxsl()? 0 :tjxx.getQtqllxsl()) + (null==tjsj.getQtqllxsl()? 0 :tjsj.getQtqllxsl()));
                tjxx.setQtdjlxsl((null==tjxx.getQtdjlxsl()? 0 :tjxx.getQtdjlxsl()) + (null==tjsj.getQtdjlxsl()? 0 :tjsj.getQtdjlxsl()));
                tjxx.setDyqzsl((null==tjxx.getDyqzsl()? 0 :tjxx.getDyqzsl()) + (null==tjsj.getDyqzsl()? 0 :tjsj.getDyqzsl()));
                tjxx.setDyqqtqtdjsl((null==tjxx.getDyqqtqtdjsl()? 0 :tjxx.getDyqqtqtdjsl()) + (null==tjsj.getDyqqtqtdjsl()? 0 :tjsj.getDyqqtqtdjsl()));

                // Ratios are stored on the matched input row itself, from its own counts. The
                // first two use scdjzsl as denominator, the next two use bdcqzsl, and the last
                // uses dyqzsl. Only that last pair is defaulted from null to 0 before
                // formatPercent is called.
                tjsj.setGhytzb(DataUtil.formatPercent(tjsj.getQtghytsl(), tjsj.getScdjzsl()));
                tjsj.setBdcqzhzb(DataUtil.formatPercent(tjsj.getQtbdcqzhsl(),tjsj.getScdjzsl()));
                tjsj.setQllxzb(DataUtil.formatPercent(tjsj.getQtqllxsl(),tjsj.getBdcqzsl()));
                tjsj.setDjlxzb(DataUtil.formatPercent(tjsj.getQtdjlxsl(),tjsj.getBdcqzsl()));
                tjsj.setDyqqtdjzb(DataUtil.formatPercent(null == tjsj.getDyqqtqtdjsl() ? 0 : tjsj.getDyqqtqtdjsl(), null == tjsj.getDyqzsl() ? 0 : tjsj.getDyqzsl()));
                // Rows matched by a province-level ("省级") region are summed but not kept as
                // children. For any other level the matched rows become the summary's children.
                if(!StringUtils.equals("省级",region.getQhjb()))
                    tjxx.getChildren().add(tjsj);
            }
        }
        // Only a province-level summary computes its ratios from its totals here. Summaries at
        // other levels get theirs if they are later matched as input rows in the top pass.
        if(StringUtils.equals("省级",region.getQhjb())){
            tjxx.setGhytzb(DataUtil.formatPercent(tjxx.getQtghytsl(), tjxx.getScdjzsl()));
            tjxx.setBdcqzhzb(DataUtil.formatPercent(tjxx.getQtbdcqzhsl(),tjxx.getScdjzsl()));
            tjxx.setQllxzb(DataUtil.formatPercent(tjxx.getQtqllxsl(),tjxx.getBdcqzsl()));
            tjxx.setDjlxzb(DataUtil.formatPercent(tjxx.getQtdjlxsl(),tjxx.getBdcqzsl()));
            tjxx.setDyqqtdjzb(DataUtil.formatPercent(null == tjxx.getDyqqtqtdjsl() ? 0 : tjxx.getDyqqtqtdjsl(), null == tjxx.getDyqzsl() ? 0 : tjxx.getDyqzsl()));
        }
        reslist.add(tjxx);
    }

    @Override
    public void exportQktjData(HttpServletResponse response,String kssj,String jssj) {
        if(StringUtils.isEmpty(jssj)){
            jssj = CalendarUtil.getNowTime("yyyy-MM-dd");
        }
        List<XtRegion> xtRegions = bdcdjZdfhtjMapper.getAllRegion();
        XtRegion xtRegion = bdcdjZdfhtjMapper.getXtRegion();
        List<BdcdjZdfhtjxx> list = bdcdjZdfhtjMapper.getFdcqData(kssj,jssj);
        List<BdcdjZdfhtjxx> result = handData(xtRegions,xtRegion,list);
        Map<String,String> collect = new HashMap<>();

        // There are fifteen keys: five measures, each with bands 1 to 3. Every value starts as
        // "/", which stands for an empty list and is later what the trim step looks for.
        collect.put("ghyt1","/");
        collect.put("ghyt2","/");
        collect.put("ghyt3","/");
        collect.put("bdcqzh1","/");
        collect.put("bdcqzh2","/");
        collect.put("bdcqzh3","/");
        collect.put("qllx1","/");
        collect.put("qllx2","/");
        collect.put("qllx3","/");
        collect.put("fdqtlx1","/");
        collect.put("fdqtlx2","/");
        collect.put("fdqtlx3","/");
        collect.put("dydjlx1","/");
        collect.put("dydjlx2","/");
        collect.put("dydjlx3","/");
        // Only children are examined. The top row's children are region summaries, and each
        // summary's children are input rows, unless that level is province-level and so kept no
        // children.
        for(BdcdjZdfhtjxx flag : result){
            for(BdcdjZdfhtjxx temp : flag.getChildren()){
                // Drops the last character of the ratio string and parses the rest, so a value
                // such as "12.5%" gives 12.5. The bands are (5,10], (10,30] and above 30. Values
                // of 5 or less are not listed. The same parsing and bands repeat for the other
                // four measures.
                String ghyt = temp.getGhytzb().substring(0,temp.getGhytzb().length()-1);
                Double ghytz = Double.valueOf(ghyt);
                if(5<ghytz&&ghytz<=10){
                    collect.put("ghyt1",collect.get("ghyt1")+temp.getQhmc()+temp.getGhytzb()+"、");
                }else if(10<ghytz&&ghytz<=30){
                    collect.put("ghyt2",collect.get("ghyt2")+temp.getQhmc()+temp.getGhytzb()+"、");
                }else if(30<ghytz){
                    collect.put("ghyt3",collect.get("ghyt3")+temp.getQhmc()+temp.getGhytzb()+"、");
                }
                // A null or unparseable ratio string on any child would throw here, and nothing in
                // this loop catches it.
                String bdcqzhzb = temp.getBdcqzhzb().substring(0,temp.getBdcqzhzb().length()-1);
                Double bdcqzhzbz = Double.valueOf(bdcqzhzb);
                if(5<bdcqzhzbz&&bdcqzhzbz<=10){
                    collect.put("bdcqzh1",collect.get("bdcqzh1")+temp.getQhmc()+temp.getBdcqzhzb()+"、");
                }else if(10<bdcqzhzbz&&bdcqzhzbz<=30){
                    collect.put("bdcqzh2",collect.get("bdcqzh2")+temp.getQhmc()+temp.getBdcqzhzb()+"、");
                }else if(30<bdcqzhzbz){
                    collect.put("bdcqzh3",collect.get("bdcqzh3")+temp.getQhmc()+temp.getBdcqzhzb()+"、");
                }

                String qllxzb = temp.getQllxzb().substring(0,temp.getQllxzb().length()-1);
                Double qllxzbz = Double.valueOf(qllxzb);
                if(5<qllxzbz&&qllxzbz<=10){
                    collect.put("qllx1",collect.get("qllx1")+temp.getQhmc()+temp.getQllxzb()+"、");
                }else if(10<qllxzbz&&qllxzbz<=30){
                    collect.put("qllx2",collect.get("qllx2")+temp.getQhmc()+temp.getQllxzb()+"、");
                }else if(30<qllxzbz){
                    collect.put("qllx3",collect.get("qllx3")+temp.getQhmc()+temp.getQllxzb()+"、");
                }

                String fddjlxzb = temp.getDjlxzb().substring(0,temp.getDjlxzb().length()-1);
                Double fddjlxzbz = Double.valueOf(fddjlxzb);
                if(5<fddjlxzbz&&fddjlxzbz<=10){
                    collect.put("fdqtlx1",collect.get("fdqtlx1")+temp.getQhmc()+temp.getDjlxzb()+"、");
                }else if(10<fddjlxzbz&&fddjlxzbz<=30){
                    collect.put("fdqtlx2",collect.get("fdqtlx2")+temp.getQhmc()+temp.getDjlxzb()+"、");
                }else if(30<fddjlxzbz){
                    collect.put("fdqtlx3",collect.get("fdqtlx3")+temp.getQhmc()+temp.getDjlxzb()+"、");
                }

                String dydjlxzb = temp.getDyqqtdjzb().substring(0,temp.getDyqqtdjzb().length()-1);
                Double dydjlxzbz = Double.valueOf(dydjlxzb);
                if(5<dydjlxzbz&&dydjlxzbz<=10){
                    collect.put("dydjlx1",collect.get("dydjlx1")+temp.getQhmc()+temp.getDyqqtdjzb()+"、");
                }else if(10<dydjlxzbz&&dydjlxzbz<=30){
                    collect.put("dydjlx2",collect.get("dydjlx2")+temp.getQhmc()+temp.getDyqqtdjzb()+"、");
                }else if(30<dydjlxzbz){
                    collect.put("dydjlx3",collect.get("dydjlx3")+temp.getQhmc()+temp.getDyqqtdjzb()+"、");
                }
            }
        }

        // Strips the leading "/" and the trailing "、". For example, "/A12.5%、B7%、" becomes
        // "A12.5%、B7%". Bands with no entries keep "/".
        if(!StringUtils.equals("/",collect.get("ghyt1")))
            collect.put("ghyt1",collect.get("ghyt1").substring(1,collect.get("ghyt1").length()-1));
        if(!StringUtils.equals("/",collect.get("ghyt2")))
            collect.put("ghyt2",collect.get("ghyt2").substring(1,collect.get("ghyt2").length()-1));
        if(!StringUtils.equals("/",collect.get("ghyt3")))
            collect.put("ghyt3",collect.get("ghyt3").substring(1,collect.get("ghyt3").length()-1));
        if(!StringUtils.equals("/",collect.get("bdcqzh1")))
            collect.put("bdcqzh1",collect.get("bdcqzh1").substring(1,collect.get("bdcqzh1").length()-1));
        if(!StringUtils.equals("/",collect.get("bdcqzh2")))
            collect.put("bdcqzh2",collect.get("bdcqzh2").substring(1,collect.get("bdcqzh2").length()-1));
        if(!StringUtils.equals("/",collect.get("bdcqzh3")))
            collect.put("bdcqzh3",collect.get("bdcqzh3").substring(1,collect.get("bdcqzh3").length()-1));
        if(!StringUtils.equals("/",collect.get("qllx1")))
            collect.put("qllx1",collect.get("qllx1").substring(1,collect.get("qllx1").length()-1));
        if(!StringUtils.equals("/",collect.get("qllx2")))
            collect.put("qllx2",collect.get("qllx2").substring(1,collect.get("qllx2").length()-1));
        if(!StringUtils.equals("/",collect.get("qllx3")))
            collect.put("qllx3",collect.get("qllx3").substring(1,collect.get("qllx3").length()-1));
        if(!StringUtils.equals("/",collect.get("fdqtlx1")))
            collect.put("fdqtlx1",collect.get("fdqtlx1").substring(1,collect.get("fdqtlx1").length()-1));
        if(!StringUtils.equals("/",collect.get("fdqtlx2")))
            collect.put("fdqtlx2",collect.get("fdqtlx2").substring(1,collect.get("fdqtlx2").length()-1));
        if(!StringUtils.equals("/",collect.get("fdqtlx3")))
            collect.put("fdqtlx3",collect.get("fdqtlx3").substring(1,collect.get("fdqtlx3").length()-1));
        if(!StringUtils.equals("/",collect.get("dydjlx1")))
            collect.put("dydjlx1",collect.get("dydjlx1").substring(1,collect.get("dydjlx1").length()-1));
        if(!StringUtils.equals("/",collect.get("dydjlx2")))
            collect.put("dydjlx2",collect.get("dydjlx2").substring(1,collect.get("dydjlx2").length()-1));
        if(!StringUtils.equals("/",collect.get("dydjlx3")))
            collect.put("dydjlx3",collect.get("dydjlx3").substring(1,collect.get("dydjlx3").length()-1));

        // The period text is "start至end" when kssj is present. Otherwise it is only the end date.
        try{
            String kssj_ymd = "";
            if(StringUtils.isNotEmpty(kssj))
                kssj_ymd = CalendarUtil.formateToStrChinaYMDDate(CalendarUtil.formatDate(kssj))+"至";
            String jssj_ymd = CalendarUtil.formateToStrChinaYMDDate(CalendarUtil.formatDate(jssj));
            String tjsj = kssj_ymd+jssj_ymd;
            ExportUtils.exportQktjData(response, result,tjsj,collect);
        }catch (Exception e) {
            // Any failure in date formatting or in the export is rethrown as AppException, keeping
            // its message and cause.
            throw new AppException(e.getMessage(), e);
        }
    }
}
