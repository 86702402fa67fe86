/*
 * Builds quarterly registration-business statistics for a chosen year and quarter, with
 * comparisons against earlier periods, and exports them. getYwtjData runs six
 * DjywtjMapper.getDateByQuarter queries: the chosen quarter, the previous quarter, the same
 * quarter a year earlier, the year-to-date quarters, and two earlier windows for the year-to-date
 * total. It flattens the results into one map whose keys combine a prefix, a code from DMS and a
 * suffix. export calls getYwtjData, builds a header line and hands the map and DMS to ExportUtils.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.platform.dao.DjywtjMapper;
import cn.syvatec.realestate.supervise.platform.service.DjywtjService;
import cn.syvatec.realestate.supervise.platform.utils.DataUtil;
import cn.syvatec.realestate.supervise.platform.utils.ExportUtils;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DjywtjServiceImpl implements DjywtjService {
    /**
     * Column codes read from each mapper result. Each code yields six keys in the result map: JD,
     * JD…HB, JD…TB, DN, DN…HB and DN…TB. The same array is passed to the exporter, so the exporter
     * gets exactly the codes used to build the keys.
     */
    private static final String[] DMS = {"YWZL", "SCDJYWL", "ZYDJYWL", "BGDJYWL", "ZXDJYWL", "GZDJYWL", "YYDJYWL", "DYDJYWL",
        "YGDJYWL", "CFDJYWL", "QTDJYWL", "ZSL", "JTTDSYQZSL", "GYJSYDSYQZSL", "JTJSYDSYQZSL", "ZJDSYQZSL",
        "GYJSYDSYQFWSYQZSL", "JTJSYDSYQFWSYQZSL", "ZJDSYQFWSYQZSL", "LQZSL", "NCTDCBJYQZSL", "TDJYQZSL",
        "GYNYDSYQZSL", "ZML", "DYQZML", "DYZML", "YYZML", "YDZML"};

    @Autowired
    private DjywtjMapper djywtjMapper;

    @Override
    public Map<String, Object> getYwtjData(String year, String quarter) {
        Map<String, Object> mapBjd = djywtjMapper.getDateByQuarter(year, quarter.split(","));
        // With no row for the requested quarter the method stops and returns only a "fail"
        // message, so callers must check for that key before reading statistics.
        if (mapBjd.isEmpty()) {
            Map map = new HashMap();
            map.put("fail", "该季度未获取到数据，请联系管理员");
            return map;
        }
        String hbQuarter= "";     //环比季度
        String hbyear="";         //环比年份
        // quarter must parse as a single integer here, or NumberFormatException is thrown. Q1
        // wraps back to Q4 of the previous year, e.g. 2023 Q1 compares with 2022 Q4.
        int qu=Integer.parseInt(quarter);
        if(qu==1){
            hbQuarter= "4";
            hbyear=CommonUtil.formatEmptyValue(Integer.parseInt(year) -1);
        } else {
            hbQuarter= CommonUtil.formatEmptyValue(qu-1);
            hbyear=year;
        }
        Map<String, Object> mapBjdBb = djywtjMapper.getDateByQuarter(hbyear, hbQuarter.split(","));
        String tbYear = ""; //同比年份
        int yb=Integer.parseInt(year);
        tbYear = CommonUtil.formatEmptyValue(yb -1);
        Map<String, Object> mapBjdTb = djywtjMapper.getDateByQuarter(tbYear, quarter.split(","));

        // Year-to-date window is quarters 1 through the chosen one, e.g. quarter 3 gives "1,2,3".
        String dnQuarter=""; //当年季度
        if(qu==1){
            dnQuarter="1";
        }else if(qu==2){
            dnQuarter="1,2";
        }else if(qu==3){
            dnQuarter="1,2,3";
        }else if(qu==4){
            dnQuarter="1,2,3,4";
        }
        Map<String, Object> mapDnlj = djywtjMapper.getDateByQuarter(year, dnQuarter.split(","));
        // Comparison window for the year-to-date total is the previous year's last quarters, as
        // many as the year-to-date window holds. For example, 2023 Q2 compares Q1–Q2 of 2023 with
        // Q3–Q4 of 2022, and Q4 compares the two full years.
        String dnHbQuarter="";
        String dnHbyear=CommonUtil.formatEmptyValue(Integer.parseInt(year) -1);
        if(qu==1){
            dnHbQuarter="4";
        }else if(qu==2){
            dnHbQuarter="3,4";
        }else if(qu==3){
            dnHbQuarter="2,3,4";
        }else if(qu==4){
            dnHbQuarter="1,2,3,4";
        }
        Map<String, Object> mapDnHb = djywtjMapper.getDateByQuarter(dnHbyear, dnHbQuarter.split(","));
        // Same-period comparison for the year-to-date total uses quarters 1 through the chosen one
        // of the previous year.
        Map<String, Object> mapDnTb = djywtjMapper.getDateByQuarter(tbYear, dnQuarter.split(","));
        Map<String, Object> res = new HashMap<>();
        for (String flag : DMS) {
            res.put("JD" + flag, mapBjd.get(flag));
            // A comparison is shown as "-" when the earlier period returned nothing or its YWZL
            // column is null, which marks an earlier row without data. Otherwise the difference
            // (current minus earlier) and the earlier count go to DataUtil.formatPercent.
            if (mapBjdBb.isEmpty() || (mapBjdBb.containsKey("YWZL") && null == mapBjdBb.get("YWZL"))) {
                res.put("JD" + flag + "HB", "-");
            } else {
                res.put("JD" + flag + "HB", DataUtil.formatPercent(
                        Integer.parseInt(CommonUtil.formatEmptyValue(mapBjd.get(flag))) - Integer.parseInt(CommonUtil.formatEmptyValue(mapBjdBb.get(flag))),
                        Integer.parseInt(CommonUtil.formatEmptyValue(mapBjdBb.get(flag)))));
            }

            if (mapBjdTb.isEmpty() || (mapBjdTb.containsKey("YWZL") && null == mapBjdTb.get("YWZL"))) {
                res.put("JD" + flag + "TB", "-");
            } else {
                res.put("JD" + flag + "TB", DataUtil.formatPercent(
                        Integer.parseInt(CommonUtil.formatEmptyValue(mapBjd.get(flag))) - Integer.parseInt(CommonUtil.formatEmptyValue(mapBjdTb.get(flag))),
                        Integer.parseInt(CommonUtil.formatEmptyValue(mapBjdTb.get(flag)))));
            }

            // DN keys carry the year-to-date figures and are compared against mapDnHb and mapDnTb
            // in the same way as the JD keys.
            res.put("DN" + flag, mapDnlj.get(flag));
            if (mapDnHb.isEmpty() || (mapDnHb.containsKey("YWZL") && null == mapDnHb.get("YWZL"))) {
                res.put("DN" + flag + "HB", "-");
            } else {
                res.put("DN" + flag + "HB", DataUtil.formatPercent(
                        Integer.parseInt(CommonUtil.formatEmptyValue(mapDnlj.get(flag))) - Integer.parseInt(CommonUtil.formatEmptyValue(mapDnHb.get(flag))),
                        Integer.parseInt(CommonUtil.formatEmptyValue(mapDnHb.get(flag)))));
            }
            if (mapDnTb.isEmpty() || (mapDnTb.containsKey("YWZL") && null == mapDnTb.get("YWZL"))) {
                res.put("DN" + flag + "TB", "-");
            } else {
                res.put("DN" + flag + "TB", DataUtil.formatPercent(
                        Integer.parseInt(CommonUtil.formatEmptyValue(mapDnlj.get(flag))) - Integer.parseInt(CommonUtil.formatEmptyValue(mapDnTb.get(flag))),
                        Integer.parseInt(CommonUtil.formatEmptyValue(mapDnTb.get(flag)))));
            }
        }
        return res;
    }

    @Override
    public void export(HttpServletResponse response, String year, String quarter) {
        // If no data exists for the quarter, this map holds only the "fail" entry and is still
        // passed to the exporter.
        Map<String, Object> map = getYwtjData(year, quarter);
        // Header line for the exported sheet: fixed reporting-unit labels followed by the year and
        // quarter, e.g. "2023年2季度".
        String tjsj = "填报单位：登记局                        填报人：                       负责人：                 " + year + "年" + quarter + "季度";
        try {
            ExportUtils.exportYwtj(response, map, tjsj, DMS);
        } catch (Exception e) {
            // Any failure from the exporter is rethrown as AppException, keeping the original
            // exception as the cause.
            throw new AppException(e.getMessage(), e);
        }
    }
}
