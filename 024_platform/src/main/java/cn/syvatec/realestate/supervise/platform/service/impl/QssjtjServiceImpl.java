/*
 * Builds the province-wide statistics table of registration counts for every supported city plus
 * one province total row. Both public methods run the same steps: load the city regions and the
 * province region, load the raw count rows, then have handData roll them up. handData calls
 * dealData once per city over the raw rows, then once more over the finished city rows to get the
 * province row. getTableData returns the rows with today's date. exportTableData works out which
 * column groups to show and hands the rows to ExportUtils. Nothing is kept between calls except
 * the two injected mappers.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.estateplat.utils.CalendarUtil;
import cn.syvatec.realestate.supervise.entity.XtRegion;
import cn.syvatec.realestate.supervise.platform.dao.QssjtjMapper;
import cn.syvatec.realestate.supervise.platform.dao.XtRegionMapper;
import cn.syvatec.realestate.supervise.platform.model.Qssjtj;
import cn.syvatec.realestate.supervise.platform.service.QssjtjService;
import cn.syvatec.realestate.supervise.platform.utils.DateUtil;
import cn.syvatec.realestate.supervise.platform.utils.ExportUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 不动产登记平台——全省数据统计 服务
 */
@Service
public class QssjtjServiceImpl implements QssjtjService {
    //全量明细
    private static final String QLMXSJ = "全量明细数据";
    //接入数据
    private static final String JRSJ = "接入数据";
    //汇交数据
    private static final String HJSJ = "汇交数据";
    //不一致数据
    private static final String BYZSJ = "不一致数据";

    /**
     * Supplies the raw count rows through getTableDate; each row's fdm links it to the qhdm of the
     * city it belongs to.
     */
    @Autowired
    private QssjtjMapper qssjtjMapper;
    /**
     * Source of the region list: getAllRegion gives the supported cities and getXtRegion gives the
     * single province region whose qhdm the city rows' fdm must equal.
     */
    @Autowired
    private XtRegionMapper xtRegionMapper;

    /**
     * 获取表格数据
     *
     * @return
     */
    @Override
    public Map<String, Object> getTableData() {
        //获取所有支持地区信息（支持统计的市级地区）
        List<XtRegion> xtRegions = xtRegionMapper.getAllRegion();
        //获取省级地区信息
        XtRegion xtRegion = xtRegionMapper.getXtRegion();

        //取统计数据
        List<Qssjtj> list = qssjtjMapper.getTableDate();
        //数据处理
        List<Qssjtj> result = handData(xtRegions, xtRegion, list);
        //查询日期
        String tjsj = CalendarUtil.formateToStrChinaYMDDate(DateUtil.now());

        // The caller reads "data", the province row followed by the city rows, and "tjsj", the
        // query date formatted as a Chinese year-month-day string.
        Map<String, Object> map = new HashMap<>();
        map.put("data", result);
        map.put("tjsj", tjsj);
        return map;
    }

    /**
     * 数据处理：根据统计sql得到的数据，结合所有支持地区信息，组装出所有支持地区的统计信息数据
     *
     * @param xtRegions 所有支持统计的市级地区信息
     * @param xtRegion  省级地区信息
     * @param list      根据统计sql得到的包含统计信息的市级地区数据
     * @return 满足页面展示要求的数据
     */
    private List<Qssjtj> handData(List<XtRegion> xtRegions, XtRegion xtRegion, List<Qssjtj> list) {
        //市级数据
        List<Qssjtj> resList = new LinkedList<>();
        // Gives one row per supported city, in the order getAllRegion returns them. A city with no
        // matching statistics still gets a row, so every supported city shows up in the table.
        for (XtRegion region : xtRegions) {
            dealData(region, list, resList);
        }
        //省级数据统计
        List<Qssjtj> result = new LinkedList<>();
        // Runs dealData again with the city rows as input: the province row sums those city rows
        // whose fdm equals the province qhdm. City rows left with a null dyaqqlsl are skipped, so
        // cities without data add nothing; for example, cities with dyaqqlsl 5, null and 7 give a
        // province value of 12.
        dealData(xtRegion, resList, result);
        // The province row goes first and the city rows follow, so the result holds one more row
        // than there are cities.
        result.addAll(resList);

        return result;
    }

    /**
     * Builds one summary row for region from the rows of list whose fdm equals region's qhdm and
     * appends it to reslist. If no row matches, every counter stays null and children stays empty.
     * A row whose dyaqqlsl is null, such as a summary row that matched nothing, is skipped. The
     * counters of every other matched row are unboxed in the additions, so none of them may be null.
     */
    private void dealData(XtRegion region, List<Qssjtj> list, List<Qssjtj> reslist) {
        // A new summary row is built on every call. The caller's list rows are only added to
        // children, never changed.
        Qssjtj tjxx = new Qssjtj();
        tjxx.setChildren(new LinkedList<Qssjtj>());
        tjxx.setQhmc(region.getQhmc());
        // The fdm is copied so that, in the province pass, this city row can be matched against
        // the province qhdm.
        tjxx.setFdm(region.getFdm());
        tjxx.setQhdm(region.getQhdm());
        for (Qssjtj tjsj : list) {
            if (StringUtils.equals(region.getQhdm(), tjsj.getFdm()) && null != tjsj.getDyaqqlsl()) {//将下级的数据累加，省级需要表格数据全是数字，不为null
                // A null total counts as 0, so the first match just takes the child's value. For
                // example, null plus 3 gives 3, and a second child with 4 brings it to 7.
                tjxx.setDyaqqlsl((null == tjxx.getDyaqqlsl() ? 0 : tjxx.getDyaqqlsl()) + tjsj.getDyaqqlsl());
                tjxx.setDyaqjrsl((null == tjxx.getDyaqjrsl() ? 0 : tjxx.getDyaqjrsl()) + tjsj.getDyaqjrsl());
                tjxx.setDyaqhjsl((null == tjxx.getDyaqhjsl() ? 0 : tjxx.getDyaqhjsl()) + tjsj.getDyaqhjsl());
                tjxx.setDyaqbyzsl((null == tjxx.getDyaqbyzsl() ? 0 : tjxx.getDyaqbyzsl()) + tjsj.getDyaqbyzsl());
                tjxx.setDyiqqlsl((null == tjxx.getDyiqqlsl() ? 0 : tjxx.getDyiqqlsl()) + tjsj.getDyiqqlsl());
                tjxx.setDyiqjrsl((null == tjxx.getDyiqjrsl() ? 0 : tjxx.getDyiqjrsl()) + tjsj.getDyiqjrsl());
                tjxx.setDyiqhjsl((null == tjxx.getDyiqhjsl() ? 0 : tjxx.getDyiqhjsl()) + tjsj.getDyiqhjsl());
                tjxx.setDyiqbyzsl((null == tjxx.getDyiqbyzsl() ? 0 : tjxx.getDyiqbyzsl()) + tjsj.getDyiqbyzsl());
                tjxx.setFdcq1qlsl((null == tjxx.getFdcq1qlsl() ? 0 : tjxx.getFdcq1qlsl()) + tjsj.getFdcq1qlsl());
                tjxx.setFdcq1jrsl((null == tjxx.getFdcq1jrsl() ? 0 : tjxx.getFdcq1jrsl()) + tjsj.getFdcq1jrsl());
                tjxx.setFdcq1hjsl((null == tjxx.getFdcq1hjsl() ? 0 : tjxx.getFdcq1hjsl()) + tjsj.getFdcq1hjsl());
                tjxx.setFdcq1byzsl((null == tjxx.getFdcq1byzsl() ? 0 : tjxx.getFdcq1byzsl()) + tjsj.getFdcq1byzsl());
                tjxx.setFdcq2qlsl((null == tjxx.getFdcq2qlsl() ? 0 : tjxx.getFdcq2qlsl()) + tjsj.getFdcq2qlsl());
                tjxx.setFdcq2jrsl((null == tjxx.getFdcq2jrsl() ? 0 : tjxx.getFdcq2jrsl()) + tjsj.getFdcq2jrsl());
                tjxx.setFdcq2hjsl((null == tjxx.getFdcq2hjsl() ? 0 : tjxx.getFdcq2hjsl()) + tjsj.getFdcq2hjsl());
                tjxx.setFdcq2byzsl((null == tjxx.getFdcq2byzsl() ? 0 : tjxx.getFdcq2byzsl()) + tjsj.getFdcq2byzsl());
                tjxx.setHqlsl((null == tjxx.getHqlsl() ? 0 : tjxx.getHqlsl()) + tjsj.getHqlsl());
                tjxx.setHjrsl((null == tjxx.getHjrsl() ? 0 : tjxx.getHjrsl()) + tjsj.getHjrsl());
                tjxx.setHhjsl((null == tjxx.getHhjsl() ? 0 : tjxx.getHhjsl()) + tjsj.getHhjsl());
                tjxx.setHbyzsl((null == tjxx.getHbyzsl() ? 0 : tjxx.getHbyzsl()) + tjsj.getHbyzsl());
                tjxx.setJsydsyqqlsl((null == tjxx.getJsydsyqqlsl() ? 0 : tjxx.getJsydsyqqlsl()) + tjsj.getJsydsyqqlsl());
                tjxx.setJsydsyqjrsl((null == tjxx.getJsydsyqjrsl() ? 0 : tjxx.getJsydsyqjrsl()) + tjsj.getJsydsyqjrsl());
                tjxx.setJsydsyqhjsl((null == tjxx.getJsydsyqhjsl() ? 0 : tjxx.getJsydsyqhjsl()) + tjsj.getJsydsyqhjsl());
                tjxx.setJsydsyqbyzsl((null == tjxx.getJsydsyqbyzsl() ? 0 : tjxx.getJsydsyqbyzsl()) + tjsj.getJsydsyqbyzsl());
                tjxx.setLqqlsl((null == tjxx.getLqqlsl() ? 0 : tjxx.getLqqlsl()) + tjsj.getLqqlsl());
                tjxx.setLqjrsl((null == tjxx.getLqjrsl() ? 0 : tjxx.getLqjrsl()) + tjsj.getLqjrsl());
                tjxx.setLqhjsl((null == tjxx.getLqhjsl() ? 0 : tjxx.getLqhjsl()) + tjsj.getLqhjsl());
                tjxx.setLqbyzsl((null == tjxx.getLqbyzsl() ? 0 : tjxx.getLqbyzsl()) + tjsj.getLqbyzsl());
                tjxx.setNydsyqqlsl((null == tjxx.getNydsyqqlsl() ? 0 : tjxx.getNydsyqqlsl()) + tjsj.getNydsyqqlsl());
                tjxx.setNydsyqjrsl((null == tjxx.getNydsyqjrsl() ? 0 : tjxx.getNydsyqjrsl()) + tjsj.getNydsyqjrsl());
                tjxx.setNydsyqhjsl((null == tjxx.getNydsyqhjsl() ? 0 : tjxx.getNydsyqhjsl()) + tjsj.getNydsyqhjsl());
                tjxx.setNydsyqbyzsl((null == tjxx.getNydsyqbyzsl() ? 0 : tjxx.getNydsyqbyzsl()) + tjsj.getNydsyqbyzsl());
                tjxx.setTdsyqqlsl((null == tjxx.getTdsyqqlsl() ? 0 : tjxx.getTdsyqqlsl()) + tjsj.getTdsyqqlsl());
                tjxx.setTdsyqjrsl((null == tjxx.getTdsyqjrsl() ? 0 : tjxx.getTdsyqjrsl()) + tjsj.getTdsyqjrsl());
                tjxx.setTdsyqhjsl((null == tjxx.getTdsyqhjsl() ? 0 : tjxx.getTdsyqhjsl()) + tjsj.getTdsyqhjsl());
                tjxx.setTdsyqbyzsl((null == tjxx.getTdsyqbyzsl() ? 0 : tjxx.getTdsyqbyzsl()) + tjsj.getTdsyqbyzsl());
                tjxx.setYgdjqlsl((null == tjxx.getYgdjqlsl() ? 0 : tjxx.getYgdjqlsl()) + tjsj.getYgdjqlsl());
                tjxx.setYgdjjrsl((null == tjxx.getYgdjjrsl() ? 0 : tjxx.getYgdjjrsl()) + tjsj.getYgdjjrsl());
                tjxx.setYgdjhjsl((null == tjxx.getYgdjhjsl() ? 0 : tjxx.getYgdjhjsl()) + tjsj.getYgdjhjsl());
                tjxx.setYgdjbyzsl((null == tjxx.getYgdjbyzsl() ? 0 : tjxx.getYgdjbyzsl()) + tjsj.getYgdjbyzsl());
                tjxx.setYydjqlsl((null == tjxx.getYydjqlsl() ? 0 : tjxx.getYydjqlsl()) + tjsj.getYydjqlsl());
                tjxx.setYydjjrsl((null == tjxx.getYydjjrsl() ? 0 : tjxx.getYydjjrsl()) + tjsj.getYydjjrsl());
                tjxx.setYydjhjsl((null == tjxx.getYydjhjsl() ? 0 : tjxx.getYydjhjsl()) + tjsj.getYydjhjsl());
                tjxx.setYydjbyzsl((null == tjxx.getYydjbyzsl() ? 0 : tjxx.getYydjbyzsl()) + tjsj.getYydjbyzsl());
                tjxx.setZdjbxxqlsl((null == tjxx.getZdjbxxqlsl() ? 0 : tjxx.getZdjbxxqlsl()) + tjsj.getZdjbxxqlsl());
                tjxx.setZdjbxxjrsl((null == tjxx.getZdjbxxjrsl() ? 0 : tjxx.getZdjbxxjrsl()) + tjsj.getZdjbxxjrsl());
                tjxx.setZdjbxxhjsl((null == tjxx.getZdjbxxhjsl() ? 0 : tjxx.getZdjbxxhjsl()) + tjsj.getZdjbxxhjsl());
                tjxx.setZdjbxxbyzsl((null == tjxx.getZdjbxxbyzsl() ? 0 : tjxx.getZdjbxxbyzsl()) + tjsj.getZdjbxxbyzsl());
                tjxx.setZrzqlsl((null == tjxx.getZrzqlsl() ? 0 : tjxx.getZrzqlsl()) + tjsj.getZrzqlsl());
                tjxx.setZrzjrsl((null == tjxx.getZrzjrsl() ? 0 : tjxx.getZrzjrsl()) + tjsj.getZrzjrsl());
                tjxx.setZrzhjsl((null == tjxx.getZrzhjsl() ? 0 : tjxx.getZrzhjsl()) + tjsj.getZrzhjsl());
                tjxx.setZrzbyzsl((null == tjxx.getZrzbyzsl() ? 0 : tjxx.getZrzbyzsl()) + tjsj.getZrzbyzsl());

                //下级数据合并到children
                if (!StringUtils.equals("省级", region.getQhjb())) {
                    tjxx.getChildren().add(tjsj);
                }
            }
        }
        // The row is appended even when nothing matched, which is what lets handData rely on one
        // row per region.
        reslist.add(tjxx);
    }

    /**
     * 导出表格数据
     *
     * @param zslx 展示类型，逗号分隔
     */
    @Override
    public void exportTableData(HttpServletResponse response, String zslx) {
        //获取所有支持地区信息（支持统计的市级地区）
        List<XtRegion> xtRegions = xtRegionMapper.getAllRegion();
        //获取省级地区信息
        XtRegion xtRegion = xtRegionMapper.getXtRegion();

        //取统计数据
        List<Qssjtj> list = qssjtjMapper.getTableDate();
        //数据处理
        List<Qssjtj> result = handData(xtRegions, xtRegion, list);

        // The number of column groups passed to the exporter; a blank zslx keeps it at 4.
        int tem = 4;
        //组装header
        List<String> list1 = new LinkedList<>();
        // Visibility flags in the fixed order full data, accessed, submitted, inconsistent
        // (indices 0 to 3); all start false and are switched on below.
        List<Boolean> list2 = new LinkedList<>();
        list2.add(false);
        list2.add(false);
        list2.add(false);
        list2.add(false);
        if (StringUtils.isBlank(zslx)) {
            tem = 4;
            //全量
            list1.add(QLMXSJ);
            list2.set(0, true);
            //接入
            list1.add(JRSJ);
            list2.set(1, true);
            //汇交
            list1.add(HJSJ);
            list2.set(2, true);
            //不一致
            list1.add(BYZSJ);
            list2.set(3, true);
        } else {
            String[] split = zslx.split(",");
            // The count is taken from every token, so unknown or repeated tokens are counted too.
            // For example, "jr,xx" gives 2 while only one header is added.
            tem = split.length;
            // Four separate passes put the headers in the fixed order ql, jr, hj, byz, whatever
            // order zslx uses; for example, "byz,ql" gives full data then inconsistent. Tokens are
            // not trimmed, so " jr" matches nothing.
            for (int i = 0; i < split.length; i++) {
                //全量
                if (StringUtils.equals("ql", split[i])) {
                    list1.add(QLMXSJ);
                    list2.set(0, true);
                }
            }
            for (int i = 0; i < split.length; i++) {
                //接入
                if (StringUtils.equals("jr", split[i])) {
                    list1.add(JRSJ);
                    list2.set(1, true);
                }
            }
            for (int i = 0; i < split.length; i++) {
                //汇交
                if (StringUtils.equals("hj", split[i])) {
                    list1.add(HJSJ);
                    list2.set(2, true);
                }
            }
            for (int i = 0; i < split.length; i++) {
                //不一致
                if (StringUtils.equals("byz", split[i])) {
                    list1.add(BYZSJ);
                    list2.set(3, true);
                }
            }
        }

        try {
            // The headers, flags and group count must line up with the column groups the exporter
            // writes for each row.
            ExportUtils.exportQstjsjData(response,result,tem,list1,list2);
        } catch (Exception e) {
            // Any export failure, checked or not, comes back as an AppException with the same
            // message and the cause attached.
            throw new AppException(e.getMessage(),e);
        }
    }
}
