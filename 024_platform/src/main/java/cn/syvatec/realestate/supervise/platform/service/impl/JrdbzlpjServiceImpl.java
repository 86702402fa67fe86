/*
 * Scores regions from counts returned by several mappers, and also holds helpers for formatting
 * and for clearing rows in a POI sheet. getBzJrzlpjData first gets per-region deductions from
 * NewKxlService. It then lists the child regions of the requested code and, for each one, pulls
 * three counts from JobBriefMapper and two flag counts from JrdbzlpjMapper, turning them into a
 * band score, a deduction and a combined score. Index 0 of the returned list is a summary row,
 * filled after the loop from running sums. getProportion scores one prepared row map in place,
 * summing child rows when the row is city level.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.estateplat.utils.CalendarUtil;
import cn.syvatec.realestate.supervise.entity.XtRegion;
import cn.syvatec.realestate.supervise.platform.dao.JobBriefMapper;
import cn.syvatec.realestate.supervise.platform.dao.JrdbzlpjMapper;
import cn.syvatec.realestate.supervise.platform.dao.XtRegionMapper;
import cn.syvatec.realestate.supervise.platform.service.JrdbzlpjService;
import cn.syvatec.realestate.supervise.platform.service.NewKxlService;

import com.gtis.config.AppConfig;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class JrdbzlpjServiceImpl implements JrdbzlpjService {

    /**
     * Read from AppConfig once, when the bean instance is constructed.
     */
    String region = AppConfig.getProperty("region.qhdm");

    private Logger LOGGER = LoggerFactory.getLogger(JrdbzlpjServiceImpl.class);

    @Autowired
    private JrdbzlpjMapper jrdbzlpjMapper;

    @Autowired
    private NewKxlService newKxlService;

    @Autowired
    private XtRegionMapper xtRegionMapper;

    @Autowired
    private JobBriefMapper jobBriefMapper;

    /**
     * Returns a as a percentage of b with exactly two decimals, e.g. a=1, b=3 gives "33.33".
     * Multiplying by 100.0 first makes the division floating point, and b of zero returns "0"
     * instead of dividing.
     */
    public static String txfloat(int a, int b) {
        if (b == 0){
            return "0";
        }
        DecimalFormat df = new DecimalFormat("0.00");// 格式化小数，不足的补0
        String filesize = df.format(a * 100.0 / b);// 返回的是String类型的
        return filesize;
    }

    /**
     * Keeps the first mergedCount merged regions by deleting index mergedCount repeatedly, since
     * each removal shifts later regions down. It then blanks columns 0 to all_num-1 in every row
     * from bt_num on and removes rows past bt_num+insert_num-1. Every such row and cell must
     * exist, because getRow and getCell results are used without null checks.
     */
    private static void emptyRow(Sheet xssfSheet, int bt_num, int mergedCount, int all_num, int insert_num) {
        int total_num = xssfSheet.getPhysicalNumberOfRows();
        int mergerow = xssfSheet.getNumMergedRegions();
        for (int i = 0; i < mergerow - mergedCount; i++) {
            xssfSheet.removeMergedRegion(mergedCount);
        }
        for (int j = bt_num; j < total_num; j++) {
            Row row_xssf = xssfSheet.getRow(j);
            for (int k = 0; k < all_num; k++) {
                Cell cell_xssf = row_xssf.getCell(k);
                cell_xssf.setCellValue("");
            }
            if (j > bt_num + insert_num - 1) {
                xssfSheet.removeRow(row_xssf);
            }
        }
    }

    /**
     * Clears the sheet like emptyRow, but with a fixed header of four rows and fixed merged-region
     * removals instead of a kept count.
     */
    private static void hbRegion(XSSFWorkbook xssfWorkbook, Sheet xssfSheet, int all_num, int insert_num) {
        //设置普通单元格样式：水平居中  垂直居中  自动换行  边框是细边框...
        CellStyle cellStyle = xssfWorkbook.createCellStyle();
        cellStyle.setAlignment(HorizontalAlignment.CENTER);
        cellStyle.setVerticalAlignment(VerticalAlignment.CENTER);
        //自动换行
        cellStyle.setWrapText(true);
        cellStyle.setBorderBottom(BorderStyle.THIN);
        cellStyle.setBottomBorderColor(IndexedColors.BLACK.getIndex());

        cellStyle.setBorderLeft(BorderStyle.THIN);
        cellStyle.setLeftBorderColor(IndexedColors.BLACK.getIndex());

        cellStyle.setBorderRight(BorderStyle.THIN);
        cellStyle.setRightBorderColor(IndexedColors.BLACK.getIndex());

        cellStyle.setBorderTop(BorderStyle.THIN);
        cellStyle.setTopBorderColor(IndexedColors.BLACK.getIndex());

        CellStyle style7 = cellStyle;
        style7.setBorderBottom(BorderStyle.MEDIUM);

        CellStyle style8 = cellStyle;
        style8.setBorderBottom(BorderStyle.MEDIUM);
        style8.setBorderRight(BorderStyle.MEDIUM);


        int bt_num = 4;
        int total_num = xssfSheet.getPhysicalNumberOfRows();
        //移除合并单元格  由表头决定
        xssfSheet.removeMergedRegion(16);
        // Removing index 2 ten times deletes the regions that sat at indices 2 to 11, because the
        // list closes up after each removal. Index 16 was removed first, so this shift does not
        // affect it.
        for (int i = 2; i < 12; i++) {
            xssfSheet.removeMergedRegion(2);//移除合并单元格
        }
        //清空多余行对应的列的内容
        for (int j = bt_num; j < total_num; j++) {
            Row row_xssf = xssfSheet.getRow(j);
            for (int k = 0; k < all_num; k++) {
                Cell cell_xssf = row_xssf.getCell(k);
                cell_xssf.setCellValue("");
            }
            // Rows past the first insert_num data rows are dropped. With insert_num 3, rows 4 to 6
            // stay blank and row 7 onward is removed.
            if (j > bt_num + insert_num - 1) {
                xssfSheet.removeRow(row_xssf);//移除整行
            }
        }

    }

    /**
     * Expects keys kssj, jssj and qhdm in the map. The summary row's name is looked up from qhdm,
     * and the child regions are those whose parent code is qhdm.
     */
    @Override
    public List<Map<String, String>> getBzJrzlpjData(Map<String, String> map) {
        List<Map<String, String>> resultList = new ArrayList<>();
        String kssj = map.get("kssj");
        String jssj = map.get("jssj");
        String regionQhdm = map.get("qhdm");
        String regionQhmc = xtRegionMapper.getQhmcByQhdm(regionQhdm);
        List<Map<String, Object>> kxls = newKxlService.getKxlpf(kssj, jssj, map.get("qhdm"));
        Map<String, Integer> kxlMap = new HashMap<>();
        // Only the first list entry is read. Its CITY_QHDM and KFQK seed the map, and each child
        // adds its COUNTY_QHDM and KFQK, so regions later look up deductions by code. An empty
        // result leaves every deduction at zero.
        if (CollectionUtils.isNotEmpty(kxls)) {
            String qhdm = kxls.get(0).get("CITY_QHDM").toString();
            int kfqk = Integer.valueOf(kxls.get(0).get("KFQK").toString());
            kxlMap.put(qhdm, kfqk);
            List<Map> kxlList = (List<Map>) kxls.get(0).get("children");
            if (CollectionUtils.isNotEmpty(kxlList)) {
                for (Map temp : kxlList) {
                    String qhdmTemp = temp.get("COUNTY_QHDM").toString();
                    int kfqkTemp = Integer.valueOf(temp.get("KFQK").toString());
                    kxlMap.put(qhdmTemp, kfqkTemp);
                }
            }
        }
        List<XtRegion> qhdms = xtRegionMapper.getQhxxByFdm(regionQhdm);

        int xzjrbwlSum = 0;
        int xzdbrzlSum = 0;
        int xzjrywlSum = 0;
        int sfzcscyw = 0;
        int sfwzcsbdbrz = 0;
        int sxyzxpfSum = 0;
        int kxlpfSum = 0;
        int zhpfSum = 0;

        // Placeholder summary row kept at index 0 so the child rows follow it. Its counts stay
        // blank unless at least one child region exists.
        Map<String, String> bzMap = new HashMap<>();
        bzMap.put("QHMC", regionQhmc);
        bzMap.put("XZJRBWL", "");
        bzMap.put("XZDBRZL", "");
        bzMap.put("XZJRYWL", "");
        bzMap.put("SFZCSCYW", "");
        bzMap.put("SFWZCSBDBRZ", "");
        bzMap.put("SXYZXPF", "");
        bzMap.put("KXLPF", "");
        bzMap.put("ZHPF", "");
        resultList.add(bzMap);

        for (XtRegion xtRegion : qhdms) {
            Map<String, String> qxMap = new HashMap<>();
            String qhdm = xtRegion.getQhdm();
            String qhmc = xtRegion.getQhmc();
            qxMap.put("QHMC", qhmc);
            int xzjrbwl = jobBriefMapper.getJrbwlByQhdm(kssj, jssj, qhdm);
            qxMap.put("XZJRBWL", String.valueOf(xzjrbwl));
            xzjrbwlSum += xzjrbwl;
            int xzywl = jobBriefMapper.getXzywlByQhdm(kssj, jssj, qhdm);
            qxMap.put("XZJRYWL", String.valueOf(xzywl));
            xzjrywlSum += xzywl;
            int xzdbl = jobBriefMapper.getXzdblByQhdm(kssj, jssj, qhdm);
            qxMap.put("XZDBRZL", String.valueOf(xzdbl));
            xzdbrzlSum += xzdbl;

            // Both flag counts come from one mapper row. A null row or a null column would throw
            // when toString is called.
            Map<String, Object> ztMap = jrdbzlpjMapper.getBzZlsjzlByQhdm(kssj, jssj, qhdm);
            int sfzcscywsl = Integer.valueOf(ztMap.get("SFZCSCYWSL").toString());
            int sfwzcsbdbrzsl = Integer.valueOf(ztMap.get("SFWZCSBDBRZSL").toString());
            double yzxpf = 0.0; //新增接入报文量与新增登簿量之比
            // With zero registrations the ratio stays 0.0 and falls into the lowest band.
            if (xzdbl > 0) {
                yzxpf = (double) xzjrbwl / xzdbl;
            }
            String yzxpfStr = "0";
            // The ratio is banded around 1: 0.9 to 1.1 scores 100, 0.6 to 0.9 or 1.1 to 1.4 scores
            // 70, 0.3 to 0.6 or 1.4 to 1.7 scores 40, and anything else scores 10. For example, 45
            // messages over 50 registrations gives 0.9 and 100, while 80 over 50 gives 1.6 and 40.
            if ((yzxpf >= 0.9 && yzxpf <= 1) || (yzxpf >= 1.0 && yzxpf <= 1.1)) {
                yzxpfStr = "100";
            } else if ((yzxpf >= 0.6 && yzxpf < 0.9) || (yzxpf > 1.1 && yzxpf <= 1.4)) {
                yzxpfStr = "70";
            } else if ((yzxpf >= 0.3 && yzxpf < 0.6) || (yzxpf > 1.4 && yzxpf <= 1.7)) {
                yzxpfStr = "40";
            } else if ((yzxpf < 0.3 || yzxpf > 1.7)) {
                yzxpfStr = "10";
            }
            qxMap.put("SXYZXPF", yzxpfStr);
            sxyzxpfSum += Integer.parseInt(yzxpfStr);
            int kfqk = 0;
            if (kxlMap.get(qhdm) != null) {
                kfqk = kxlMap.get(qhdm);
            }
            // The combined score starts as the band score minus the deduction, but a deduction of
            // 100 or more leaves it at 0 before the flag penalties. For example, band 70 with
            // deduction 15 gives 55, which drops to 45 when both flag counts are zero.
            int zhpf = 0;
            if (kfqk < 100) {
                zhpf = Integer.valueOf(yzxpfStr) - kfqk;
            }
            String kfqkStr = "0";
            // A positive deduction is shown as a negative string such as "-15", while the positive
            // value is what goes into kxlpfSum.
            if (kfqk > 0) {
                kfqkStr = "-" + kfqk;
            }
            qxMap.put("KXLPF", kfqkStr);
            kxlpfSum += kfqk;
            // A zero count sets the flag to "是" and costs 5 points; any other count gives "否" with
            // no penalty.
            if (sfzcscywsl == 0) {
                zhpf = zhpf - 5;
                qxMap.put("SFZCSCYW", "是");
            } else {
                qxMap.put("SFZCSCYW", "否");
            }
            sfzcscyw += sfzcscywsl;
            if (sfwzcsbdbrzsl == 0) {
                zhpf = zhpf - 5;
                qxMap.put("SFWZCSBDBRZ", "是");
            } else {
                qxMap.put("SFWZCSBDBRZ", "否");
            }
            sfwzcsbdbrz += sfwzcsbdbrzsl;
            qxMap.put("ZHPF", String.valueOf(zhpf));
            zhpfSum += zhpf;
            resultList.add(qxMap);
        }
        // 第一行为汇总行，需存在下级区划才能求平均
        if (resultList.size() > 1) {
            resultList.get(0).put("XZJRBWL", String.valueOf(xzjrbwlSum));
            resultList.get(0).put("XZDBRZL", String.valueOf(xzdbrzlSum));
            resultList.get(0).put("XZJRYWL", String.valueOf(xzjrywlSum));
            // The summary flags apply the county rule to the summed counts: "是" when none came in.
            if (sfzcscyw == 0) {
                resultList.get(0).put("SFZCSCYW", "是");
            } else {
                resultList.get(0).put("SFZCSCYW", "否");
            }
            if (sfwzcsbdbrz == 0) {
                resultList.get(0).put("SFWZCSBDBRZ", "是");
            } else {
                resultList.get(0).put("SFWZCSBDBRZ", "否");
            }
            // Averages divide by the child count (list size minus the summary row) using integer
            // division, so they truncate: 175 over 2 regions gives 87.
            resultList.get(0).put("SXYZXPF", String.valueOf(sxyzxpfSum / (resultList.size() - 1)));
            String kxlpf = "0";
            // The average deduction is negated for display only when it truncates to at least 1.
            // For example, a sum of 1 over 2 regions averages 0 and shows "0".
            if (kxlpfSum / (resultList.size() - 1) > 0) {
                kxlpf = "-" + kxlpfSum / (resultList.size() - 1);
            }
            resultList.get(0).put("KXLPF", kxlpf);
            // Combined scores can be negative, and integer division truncates toward zero, so -5
            // over 2 regions gives -2.
            resultList.get(0).put("ZHPF", String.valueOf(zhpfSum / (resultList.size() - 1)));
        }
        return resultList;
    }

    /**
     * Converts the input with CalendarUtil.formatDate and renders only the month and day with 月
     * and 日 markers. A new SimpleDateFormat is built per call because that class is not
     * thread-safe.
     */
    private String formatDate(String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日");
        return simpleDateFormat.format(CalendarUtil.formatDate(date));
    }

    /**
     * 从汇总数据中获取指定区划代码对应的数据
     *
     * @param jrhz 汇总数据
     * @param qhdm 区划代码
     * @return 数据信息
     */
    private Map<String, String> getHzData(List<Map<String, String>> jrhz, String qhdm) {
        // Falls back to an empty map rather than null when no entry's QHDM matches. A matching
        // entry is the list's own map object, and qhdm must be non-null because equals is called
        // on it.
        Map<String, String> result = new HashMap<>(3);
        for (Map<String, String> map : jrhz) {
            if (qhdm.equals(map.get("QHDM"))) {
                result = map;
                break;
            }
        }
        return result;
    }

    /**
     * @param data                           基础数据
     * @param queryData                      下级区划数据
     * @return Map
     */
    public Map<String, String> getProportion(Map<String, String> data,Map<String, String> map, List<Map<String, String>> wscsjqx, List<Map<String, String>> wdbqxsl,
                                             List<Map<String, String>> queryData) {
        // DBRZDBL and JRDBL are parsed with Integer.valueOf, so a missing or non-numeric value
        // throws. The data map is updated in place and also returned.
        String dbrzdbl = data.get("DBRZDBL");
        String jrdbl = data.get("JRDBL");
        String jrdbl1 = data.get("JRDBL1");
        String jrdbl2 = data.get("JRDBL2");
        String jrdbl3 = data.get("JRDBL3");
        int wscsjsl = 0;
        int wscdbqxsl = 0;
        // The unsuccessful count is DBRZDBL minus JRDBL; for example, 100 and 90 give "10".
        String wcgjrdbl = String.valueOf(Integer.valueOf(dbrzdbl) - Integer.valueOf(jrdbl));

        // A zero DBRZDBL sets the share to -1. The later score term then stays 0, and the exported
        // share reads "-100.00%". The three segment shares fall back to 0 when JRDBL is zero.
        double wcgjrzb = Integer.valueOf(dbrzdbl) == 0 ? -1 : Double.valueOf(wcgjrdbl) / Integer.valueOf(dbrzdbl);
        double jrdbl1Zb = Integer.valueOf(jrdbl) == 0 ? 0 : Double.valueOf(jrdbl1) / Integer.valueOf(jrdbl);
        double jrdbl2Zb = Integer.valueOf(jrdbl) == 0 ? 0 : Double.valueOf(jrdbl2) / Integer.valueOf(jrdbl);
        double jrdbl3Zb = Integer.valueOf(jrdbl) == 0 ? 0 : Double.valueOf(jrdbl3) / Integer.valueOf(jrdbl);

        int wscdf;
        int wsbdf;
        data.put("WCGJRDBL", wcgjrdbl);
        String qhdmStr = data.get("QHDM");
        // A city-level row sums the two missing counts over queryData rows whose FDM equals its
        // QHDM. Each score is then 10 minus a sum, floored at 0, so a sum of 3 scores 7.
        if ("市级".equals(data.get("QHJB"))) {
            for (Map<String, String> temp : queryData) {
                if (qhdmStr.equals(temp.get("FDM"))) {
                    wscsjsl += Integer.valueOf(temp.get("WSCSJSL"));
                    wscdbqxsl += Integer.valueOf(temp.get("WSCDBQXSL"));
                }
            }
            if (wscdbqxsl >= 10){
                wscdf = 0;
            }
            else {
                wscdf = 10 - wscdbqxsl;
            }
            if (wscsjsl >= 10){
                wsbdf = 0;
            }
            else {
                wsbdf = 10 - wscsjsl;
            }
        }
        else {
            // Other rows read their own counts, where exactly 1 scores 0 and any other value
            // scores the full 10.
            wscsjsl = Integer.valueOf(data.get("WSCSJSL"));
            wscdbqxsl = Integer.valueOf(data.get("WSCDBQXSL"));
            if (wscsjsl == 1) {
                wscdf = 0;
            }
            else {
                wscdf =  10;
            }
            if (wscdbqxsl == 1){
                wsbdf = 0;
            }
            else {
                wsbdf = 10;
            }
        }
        // The summed or read counts are written back, so city rows carry their totals.
        data.put("WSCDBQXSL",String.valueOf(wscdbqxsl));
        data.put("WSCSJSL",String.valueOf(wscsjsl));

        // 得分：40*（1-wcgjrzb），占比无效时为0
        double wcgjrdbdf = 0;
        // With 10 unsuccessful out of 100, the share is 0.1 and this term is 36.
        if (wcgjrzb >= 0) {
            wcgjrdbdf =  40 - 40 * wcgjrzb;
        }

        //分段总比例  40*分段比1+30*分段比2+10*分段比3
        double fdzbdf = 40 * jrdbl1Zb + 30 * jrdbl2Zb + 10 * jrdbl3Zb;

        //总分 = 各项得分之和
        double zf = wscdf + wsbdf + wcgjrdbdf + fdzbdf;

        // 结果输出
        data.put("DF", String.format("%.2f", zf));
        // Shares are rendered as percentages with two decimals, so 0.1 gives "10.00%".
        data.put("WCGJRZB", String.format("%.2f", wcgjrzb * 100)+"%");
        data.put("JRDBL1ZB", String.format("%.2f", jrdbl1Zb * 100)+"%");
        data.put("JRDBL2ZB", String.format("%.2f", jrdbl2Zb * 100)+"%");
        data.put("JRDBL3ZB", String.format("%.2f", jrdbl3Zb * 100)+"%");
        return data;
    }


}
