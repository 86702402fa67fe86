/*
 * Builds a per-region tree of business handling-time statistics and exports it to Excel. tjBlsj
 * reads period totals from the mapper and, when the end date is today, folds today's live rows
 * into them. It then walks every region and adds the rows into a new summary node per region
 * through dealData. dealData is the single merge step: it adds counts and total time into its
 * first argument, recomputes the average, and widens the max/min. export reuses tjBlsj and only
 * adds the title text and the file write.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.estateplat.utils.CalendarUtil;
import cn.syvatec.realestate.supervise.entity.XtRegion;
import cn.syvatec.realestate.supervise.platform.dao.TjYwblsjMapper;
import cn.syvatec.realestate.supervise.platform.model.TjYwblsj;
import cn.syvatec.realestate.supervise.platform.service.TjYwblsjService;
import cn.syvatec.realestate.supervise.platform.utils.DateUtil;
import cn.syvatec.realestate.supervise.platform.utils.ExportUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TjYwblsjServiceImpl implements TjYwblsjService {
    @Autowired
    private TjYwblsjMapper tjYwblsjMapper;

    /**
     * 统计办理数据
     *
     * @param kssj 开始时间
     * @param jssj 结束时间
     * @return List<TjYwblsj>
     */
    @Override
    public List<TjYwblsj> tjBlsj(String kssj, String jssj) {
        // Today's date in the same yyyy-MM-dd text form as jssj, because the live-data check below
        // is a plain string comparison; a jssj written in another format never triggers the merge.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date now = DateUtil.now();
        String nowStr = dateFormat.format(now);
        if (StringUtils.isBlank(jssj)) {
            jssj = nowStr;
        }
        List<TjYwblsj> res = tjYwblsjMapper.getTjBlsj(kssj,jssj);

        //结束时间是当天的时候 才合并实时数据
        if(StringUtils.equals(nowStr,jssj)) {
            // Each live row is added in place into the historical row with the same region code; a
            // live row with no historical row of that code is dropped.
            List<TjYwblsj> nowRes = tjYwblsjMapper.getTjJrBlsj(nowStr);
            for (TjYwblsj flag : res) {
                for (TjYwblsj vlog : nowRes) {
                    if (StringUtils.equals(flag.getQhdm(), vlog.getQhdm())) {
                        dealData(flag, vlog);
                    }
                }
            }
        }
        List<XtRegion> regions = tjYwblsjMapper.getAllRegion();
        List<TjYwblsj> result = new LinkedList<>();
        // Each region's fresh summary node comes first in the result; for a region that is neither
        // 省级 nor 市级, its matching raw rows follow it directly in the flat list, while city-level
        // rows are nested under children instead.
        for(XtRegion tmp:regions){
            TjYwblsj tjYwblsj = new TjYwblsj(tmp.getQhdm(),tmp.getQhmc(),tmp.getFdm());
            result.add(tjYwblsj);
            List<TjYwblsj> children=new LinkedList<>();
            // Only city-level nodes get a children list attached; the list is still filled below
            // for other levels but stays unreachable.
            if (StringUtils.equals(tmp.getQhjb(),"市级")){
                tjYwblsj.setChildren(children);
            }
            for(TjYwblsj flag:res) {
                //省级统计
                if(StringUtils.equals(tmp.getQhjb(),"省级")){
                    // Province level sums every row regardless of its code.
                    dealData(tjYwblsj, flag);
                }else if(StringUtils.equals(tmp.getQhjb(),"市级")){
                    // City level takes the rows whose parent code is this region, so it aggregates
                    // its districts.
                    if (StringUtils.equals(tmp.getQhdm(),flag.getFdm())){
                        dealData(tjYwblsj,flag);
                        children.add(flag);
                    }
                }else{
                    if(StringUtils.equals(tmp.getQhdm(),flag.getQhdm())){
                        dealData(tjYwblsj,flag);
                        result.add(flag);
                    }
                }
            }
        }
        return result;
    }

    /**
     * 导出业务办理时效统计表
     *
     * @param response http
     * @param kssj     开始时间
     * @param jssj     结束时间
     */
    @Override
    public void export(HttpServletResponse response, String kssj, String jssj) {
        // The end date is defaulted here too, so the title below always has a date even when the
        // caller gave none.
        if (StringUtils.isEmpty(jssj)) {
            jssj = CalendarUtil.getNowTime("yyyy-MM-dd");
        }

        List<TjYwblsj> tjYwblsjs = tjBlsj(kssj, jssj);
        try {
            String kssj_ymd = "";
            if (StringUtils.isNotEmpty(kssj)) {
                // The title reads start至end in Chinese year-month-day form, or only the end date
                // when kssj is empty.
                kssj_ymd = CalendarUtil.formateToStrChinaYMDDate(CalendarUtil.formatDate(kssj)) + "至";
            }
            String jssj_ymd = CalendarUtil.formateToStrChinaYMDDate(CalendarUtil.formatDate(jssj));
            String tjsj = kssj_ymd + jssj_ymd;
            ExportUtils.ExportYwblsxTjExcel(response, tjYwblsjs, tjsj);
        } catch (Exception e) {
            // Any parse or write failure is rethrown as AppException carrying the original
            // message.
            throw new AppException(e.getMessage(), e);
        }
    }

    /**
     * 因为是聚合数据  所以要算平均数(总办理时效/总数量)
     *
     * @param tjYwblsj
     * @param flag
     */
    private void dealData(TjYwblsj tjYwblsj, TjYwblsj flag) {
        tjYwblsj.setYwzl(tjYwblsj.getYwzl() + flag.getYwzl());
        tjYwblsj.setYwzlyi(tjYwblsj.getYwzlyi() + flag.getYwzlyi());
        tjYwblsj.setYwzler(tjYwblsj.getYwzler() + flag.getYwzler());
        tjYwblsj.setYwzlsan(tjYwblsj.getYwzlsan() + flag.getYwzlsan());
        tjYwblsj.setYwzlsi(tjYwblsj.getYwzlsi() + flag.getYwzlsi());
        BigDecimal dec1 = new BigDecimal(tjYwblsj.getQbblsx());
        BigDecimal dec2 = new BigDecimal(flag.getQbblsx());
        BigDecimal dec = dec1.add(dec2);
        // Read after ywzl has been incremented, so the average uses the merged count; e.g. times
        // 10 and 5 with counts 2 and 4 give 15 / 6 = 2.500.
        BigDecimal dec3 = new BigDecimal(tjYwblsj.getYwzl());

        // A zero total count gives an average of 0 rather than a division error.
        if (BigDecimal.ZERO.compareTo(dec3) == 0){
            tjYwblsj.setPjblsx(0d);
        }else{
            tjYwblsj.setPjblsx((dec.divide(dec3, 3, RoundingMode.HALF_UP)).doubleValue());
        }
        tjYwblsj.setQbblsx(dec.doubleValue());
        // Maximum and minimum keep the extremes over all rows merged so far.
        if (tjYwblsj.getZdblsx()<flag.getZdblsx()){
            tjYwblsj.setZdblsx(flag.getZdblsx());
        }
        if (tjYwblsj.getZxblsx()>flag.getZxblsx()){
            tjYwblsj.setZxblsx(flag.getZxblsx());
        }
    }
}
