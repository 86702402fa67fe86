/*
 * Builds a per-region report of the feedback counts on `Ptjrjcfk` rows for a date range, either as
 * a map for display or as an exported file. Both public methods run the same pipeline: read the
 * regions, the system's own region and the period rows from the mapper. When the end date is today
 * or later, they add today's rows to the period rows. `handData` then groups the rows under their
 * regions and totals those regions into one system-level row. `dealData` does the grouping and
 * summing, and is applied once per region and then once more over the region summaries.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.estateplat.utils.CalendarUtil;
import cn.syvatec.realestate.supervise.entity.XtRegion;
import cn.syvatec.realestate.supervise.platform.dao.PtjrjcfkMapper;
import cn.syvatec.realestate.supervise.platform.model.Ptjrjcfk;
import cn.syvatec.realestate.supervise.platform.service.PtjrjcfkService;
import cn.syvatec.realestate.supervise.platform.utils.DataUtil;
import cn.syvatec.realestate.supervise.platform.utils.DateUtil;
import cn.syvatec.realestate.supervise.platform.utils.ExportUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description 金融机构反馈
 */
@Service
public class PtjrjcfkServiceImpl implements PtjrjcfkService {
    /**
     * Single data source for regions, period rows and today's rows; this class holds no other
     * state.
     */
    @Autowired
    private PtjrjcfkMapper  ptjrjcfkMapper;

    /**
     * Returns a map with "data" (system total first, then one summary per region) and
     * "kssj"/"jssj" as Chinese-style year-month-day strings; kssj is formatted unconditionally,
     * unlike the export path.
     */
    @Override
    public Map<String, Object> getTableData(String kssj, String jssj) {
        // An empty end date means "up to today", which also makes the today branch below run.
        if (StringUtils.isEmpty(jssj)) {
            jssj = CalendarUtil.getNowTime("yyyy-MM-dd");
        }
        //所有区市下辖信息
        List<XtRegion> xtRegions = ptjrjcfkMapper.getAllRegion();
        //系统区划本身信息
        XtRegion xtRegion = ptjrjcfkMapper.getXtRegion();
        //抵押备案一体化办件数 日志数
        List<Ptjrjcfk> list = ptjrjcfkMapper.getJrfkZqData(kssj, jssj);
        // 结束时间是今天的话，把今天的数据处理好，直接加上
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Formatting and re-parsing `now` drops the time of day, so the comparison below is by
        // calendar day only: an end date equal to today compares as 0, not as earlier.
        Date now = DateUtil.now();
        String nowStr = dateFormat.format(now);
        Date parse = null;
        try {
            parse = dateFormat.parse(jssj);
            now = dateFormat.parse(nowStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Today's counts are not inside the period query's result, so they are merged in only when
        // the range reaches today.
        if (parse.compareTo(now) >= 0) {
            List<Ptjrjcfk> listJr = ptjrjcfkMapper.getJrfkData(nowStr);
            // Rows are paired by position, so this relies on `getJrfkData` returning rows in the
            // same order as `getJrfkZqData`, with at least as many rows; each of the seven
            // counters is added field by field.
            for (int i = 0; i < list.size(); i++) {
                //这里需要做一次金融数据的累加
                list.get(i).setDbslwlts(list.get(i).getDbslwlts() + listJr.get(i).getDbslwlts());
                list.get(i).setWjrdbrzts(list.get(i).getWjrdbrzts() + listJr.get(i).getWjrdbrzts());
                list.get(i).setWasscdbrzts(list.get(i).getWasscdbrzts() + listJr.get(i).getWasscdbrzts());
                list.get(i).setDbrzdblwlts(list.get(i).getDbrzdblwlts() + listJr.get(i).getDbrzdblwlts());
                list.get(i).setJrrzzsl(list.get(i).getJrrzzsl() + listJr.get(i).getJrrzzsl());
                list.get(i).setJrrzcgsl(list.get(i).getJrrzcgsl() + listJr.get(i).getJrrzcgsl());
                list.get(i).setJrrzsbsl(list.get(i).getJrrzsbsl() + listJr.get(i).getJrrzsbsl());
            }
        }

        // Grouping happens after the merge so that summaries and success rates include today's
        // counts.
        List<Ptjrjcfk> result = handData(xtRegions, xtRegion, list);
        String kssj_ymd = CalendarUtil.formateToStrChinaYMDDate(CalendarUtil.formatDate(kssj));
        String jssj_ymd = CalendarUtil.formateToStrChinaYMDDate(CalendarUtil.formatDate(jssj));
        Map<String, Object> map = new HashMap<>();
        map.put("data", result);
        map.put("kssj", kssj_ymd);
        map.put("jssj", jssj_ymd);
        return map;
    }

    /**
     * Two passes. The first builds one summary per region from the raw rows, matched on row fdm =
     * region qhdm. The second treats those summaries as input rows for the system region, which
     * matches them on summary fdm = system qhdm. The system row is placed first and the region
     * summaries follow in mapper order.
     */
    private List<Ptjrjcfk> handData(List<XtRegion> xtRegions, XtRegion xtRegion, List<Ptjrjcfk> list) {
        List<Ptjrjcfk> resList = new LinkedList<>();
        for (XtRegion region : xtRegions) {
            dealData(region, list, resList);

        }
        List<Ptjrjcfk> result = new LinkedList<>();
        dealData(xtRegion, resList, result);
        // The region summaries are appended after the total, so they appear both here and, for a
        // non-"省级" system region, as children of the total.
        result.addAll(resList);
        return result;
    }

    /**
     * Creates one summary row for `region` and appends it to `reslist`. Every input row whose fdm
     * equals the region's qhdm is summed into the summary's seven counters. The summary starts
     * with null counters, so a region with no matching rows keeps null counts rather than zeros.
     */
    private void dealData(XtRegion region, List<Ptjrjcfk> list, List<Ptjrjcfk> reslist) {
        Ptjrjcfk tjxx = new Ptjrjcfk();
        tjxx.setChildren(new LinkedList<>());
        tjxx.setQhmc(region.getQhmc());//区划名称
        tjxx.setFdm(region.getFdm());
        tjxx.setQhdm(region.getQhdm());
        tjxx.setQhjb(region.getQhjb());
        for (Ptjrjcfk tjsj : list) {
            if (StringUtils.equals(region.getQhdm(), tjsj.getFdm())) {
                // Null on either side counts as 0. Example: matched rows with jrrzzsl 3, null and
                // 5 give the summary 0+3, then 3+0, then 3+5 = 8.
                tjxx.setDbslwlts((null == tjxx.getDbslwlts() ? 0 : tjxx.getDbslwlts()) + (null == tjsj.getDbslwlts() ? 0 : tjsj.getDbslwlts()));
                tjxx.setWjrdbrzts((null == tjxx.getWjrdbrzts() ? 0 : tjxx.getWjrdbrzts()) + (null == tjsj.getWjrdbrzts() ? 0 : tjsj.getWjrdbrzts()));
                tjxx.setWasscdbrzts((null == tjxx.getWasscdbrzts() ? 0 : tjxx.getWasscdbrzts()) + (null == tjsj.getWasscdbrzts() ? 0 : tjsj.getWasscdbrzts()));
                tjxx.setDbrzdblwlts((null == tjxx.getDbrzdblwlts() ? 0 : tjxx.getDbrzdblwlts()) + (null == tjsj.getDbrzdblwlts() ? 0 : tjsj.getDbrzdblwlts()));
                tjxx.setJrrzzsl((null == tjxx.getJrrzzsl() ? 0 : tjxx.getJrrzzsl()) + (null == tjsj.getJrrzzsl() ? 0 : tjsj.getJrrzzsl()));
                tjxx.setJrrzcgsl((null == tjxx.getJrrzcgsl() ? 0 : tjxx.getJrrzcgsl()) + (null == tjsj.getJrrzcgsl() ? 0 : tjsj.getJrrzcgsl()));
                tjxx.setJrrzsbsl((null == tjxx.getJrrzsbsl() ? 0 : tjxx.getJrrzsbsl()) + (null == tjsj.getJrrzsbsl() ? 0 : tjsj.getJrrzsbsl()));
                //计算成功率
                tjsj.setCgl(DataUtil.formatPercent(tjsj.getJrrzcgsl(), tjsj.getJrrzzsl()));
                // For a "省级" region, matched rows are summed but not kept as children; for any
                // other level they become its children.
                if (!StringUtils.equals("省级", region.getQhjb())) {
                    tjxx.getChildren().add(tjsj);
                }
            }
        }
        // Only a "省级" summary gets a rate computed from its own totals; other summaries get theirs
        // only when a later pass matches them as input rows.
        if (StringUtils.equals("省级", region.getQhjb())) {
            tjxx.setCgl(DataUtil.formatPercent(tjxx.getJrrzcgsl(), tjxx.getJrrzzsl()));
        }
        reslist.add(tjxx);
    }

    /**
     * Produces the same `result` as `getTableData` and streams it through `ExportUtils` with a
     * title built from the dates.
     */
    @Override
    public void exportTableData(HttpServletResponse response, String kssj, String jssj) {
        if (StringUtils.isEmpty(jssj)) {
            jssj = CalendarUtil.getNowTime("yyyy-MM-dd");
        }
        //所有区市下辖信息
        List<XtRegion> xtRegions = ptjrjcfkMapper.getAllRegion();
        //系统区划本身信息
        XtRegion xtRegion = ptjrjcfkMapper.getXtRegion();
        //抵押备案一体化办件数 日志数
        List<Ptjrjcfk> list = ptjrjcfkMapper.getJrfkZqData(kssj, jssj);
        // 结束时间是今天的话，把今天的数据处理好，直接加上
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date now = DateUtil.now();
        String nowStr = dateFormat.format(now);
        Date parse = null;
        try {
            parse = dateFormat.parse(jssj);
            now = dateFormat.parse(nowStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (parse.compareTo(now) >= 0) {
            List<Ptjrjcfk> listJr = ptjrjcfkMapper.getJrfkData(nowStr);
            for (int i = 0; i < list.size(); i++) {
                //这里需要做一次金融数据的累加
                list.get(i).setDbslwlts(list.get(i).getDbslwlts() + listJr.get(i).getDbslwlts());
                list.get(i).setWjrdbrzts(list.get(i).getWjrdbrzts() + listJr.get(i).getWjrdbrzts());
                list.get(i).setWasscdbrzts(list.get(i).getWasscdbrzts() + listJr.get(i).getWasscdbrzts());
                list.get(i).setDbrzdblwlts(list.get(i).getDbrzdblwlts() + listJr.get(i).getDbrzdblwlts());
                list.get(i).setJrrzzsl(list.get(i).getJrrzzsl() + listJr.get(i).getJrrzzsl());
                list.get(i).setJrrzcgsl(list.get(i).getJrrzcgsl() + listJr.get(i).getJrrzcgsl());
                list.get(i).setJrrzsbsl(list.get(i).getJrrzsbsl() + listJr.get(i).getJrrzsbsl());
            }
        }
        List<Ptjrjcfk> result = handData(xtRegions, xtRegion, list);
        try {
            String kssj_ymd = "";
            // With no start date the title is only the end date; otherwise it reads "start至end".
            if (StringUtils.isNotEmpty(kssj)) {
                kssj_ymd = CalendarUtil.formateToStrChinaYMDDate(CalendarUtil.formatDate(kssj)) + "至";
            }
            String jssj_ymd = CalendarUtil.formateToStrChinaYMDDate(CalendarUtil.formatDate(jssj));
            String tjsj = kssj_ymd + jssj_ymd;
            ExportUtils.exportJrjcfkData(response, result, tjsj);
        } catch (Exception e) {
            // Any formatting or export failure is rethrown as `AppException`, keeping the original
            // as the cause.
            throw new AppException(e.getMessage(), e);
        }
    }

}
