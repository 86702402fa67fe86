/*
 * Builds real-estate transaction statistics from YcBdcJyfxMapper query results and stores each
 * result list in Redis as JSON. The grouped queries insert a 小计 subtotal row after each district's
 * rows and end with a 合计 grand-total row. Each query caches its list under a key that cacheKey
 * builds from a prefix, the optional qxdm and ghpq filters, and the start and end days. The
 * matching export method reads the same keys first and reruns a query only when its entry is
 * missing or unreadable. It then renders the lists into an .xlsx workbook through ExportExcelUtils
 * and writes that workbook as one entry of a ZipOutputStream supplied by the caller. The
 * DecimalFormat and SimpleDateFormat fields are shared by every call on this bean, so their use is
 * serialized.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.estateplat.utils.CalendarUtil;
import cn.syvatec.realestate.supervise.platform.dao.YcBdcJyfxMapper;
import cn.syvatec.realestate.supervise.platform.model.ycbdc.TjYcBdcBawq;
import cn.syvatec.realestate.supervise.platform.model.ycbdc.TjYcBdcDyqk;
import cn.syvatec.realestate.supervise.platform.model.ycbdc.TjYcBdcJbqk;
import cn.syvatec.realestate.supervise.platform.model.ycbdc.TjYcBdcXzdJbqk;
import cn.syvatec.realestate.supervise.platform.model.ycbdc.TjYcBdcYcfmx;
import cn.syvatec.realestate.supervise.platform.model.ycbdc.TjYcBdcZydj;
import cn.syvatec.realestate.supervise.platform.service.BdcJyfxService;
import cn.syvatec.realestate.supervise.platform.utils.ExportExcelUtils;
import cn.syvatec.realestate.supervise.utils.JedisPoolUtil;

import com.alibaba.fastjson.JSON;

import java.io.ByteArrayOutputStream;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import redis.clients.jedis.Jedis;

/**
 * 不动产交易分析信息接口
 */
@Service
public class BdcJyfxServiceImpl implements BdcJyfxService {
    /**
     * Formats a value to two decimal places, and callers parse the text back with Double.valueOf,
     * so 1234.5678 becomes 1234.57 and 3 becomes 3.0. DecimalFormat.format(double) delegates to
     * the overload overridden below. Marking that overload synchronized therefore serializes all
     * formatting on this single shared instance, which DecimalFormat does not make thread-safe on
     * its own.
     */
    DecimalFormat decimalFormat = new DecimalFormat("#0.00") {
        @Override
        public synchronized StringBuffer format(double number, StringBuffer result, FieldPosition fieldPosition) {
            return super.format(number, result, fieldPosition);
        }
    };

    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Output layout for cache keys. cacheKey parses a yyyy-MM-dd day with sdf_HM and reprints it
     * here, so each day becomes its midnight timestamp, ending in six zeros. Both formatters are
     * shared mutable fields and are used only inside the sdf_HM lock in cacheKey.
     */
    private SimpleDateFormat sdf_hms = new SimpleDateFormat("yyyyMMddHHmmss");
    private SimpleDateFormat sdf_HM = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Source of every statistics list. Each query method below calls exactly one mapper method and
     * then post-processes the rows it returns.
     */
    @Autowired
    private YcBdcJyfxMapper ycBdcJyfxMapper;

    /**
     * 查询现房商品房咨询登记规划用途图形信息
     */
    @Override
    public List<TjYcBdcZydj> getXjspfZydj(String kssj, String jssj, String qxdm,String ghpq) {
        // Rows are treated as grouped by qhmc. A group closes whenever a row's district name
        // differs from the name held in qhmcList, so a district that reappears after another
        // district gets a second, separate subtotal.
        List<TjYcBdcZydj> tjList = ycBdcJyfxMapper.getXjspfZydj(kssj, jssj, qxdm,ghpq);
        List<TjYcBdcZydj> tjArr = new ArrayList<>();

        // These hold the grand totals over all rows for the 合计 row. The ...Temp variables below
        // hold only the subtotal of the district that is currently open.
        int spfsl = 0;
        double spfmj = 0;
        int clfsl = 0;
        double clfmj = 0;

        int spfslTemp = 0;
        double spfmjTemp = 0;
        int clfslTemp = 0;
        double clfmjTemp = 0;

        // Holds at most one entry: the name of the district whose subtotal is being built. It is
        // empty only before the first row, which is how the first branch below recognises that
        // row.
        List<String> qhmcList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(tjList)) {
            for (int i = 0; i < tjList.size(); i++) {
                TjYcBdcZydj tjycbdczydj = tjList.get(i);
                // Each area is rounded to two decimals before it is added. Subtotals and the grand
                // total are therefore sums of the same rounded values the rows display.
                tjycbdczydj.setSpfmj(Double.valueOf(decimalFormat.format(tjycbdczydj.getSpfmj())));
                tjycbdczydj.setClfmj(Double.valueOf(decimalFormat.format(tjycbdczydj.getClfmj())));
                spfsl += tjycbdczydj.getSpfsl();
                spfmj += tjycbdczydj.getSpfmj();

                clfsl += tjycbdczydj.getClfsl();
                clfmj += tjycbdczydj.getClfmj();
                if (CollectionUtils.isEmpty(qhmcList)) {
                    qhmcList.add(tjycbdczydj.getQhmc());
                    spfslTemp += tjycbdczydj.getSpfsl();
                    spfmjTemp += tjycbdczydj.getSpfmj();
                    clfslTemp += tjycbdczydj.getClfsl();
                    clfmjTemp += tjycbdczydj.getClfmj();
                    // Rows are appended as JSON round-trip copies, so later changes to the source
                    // object cannot reach the returned list.
                    tjArr.add(JSON.parseObject(JSON.toJSONString(tjycbdczydj), TjYcBdcZydj.class));
                } else {
                    if (qhmcList.contains(tjycbdczydj.getQhmc())) {
                        spfslTemp += tjycbdczydj.getSpfsl();
                        spfmjTemp += tjycbdczydj.getSpfmj();
                        clfslTemp += tjycbdczydj.getClfsl();
                        clfmjTemp += tjycbdczydj.getClfmj();
                        tjArr.add(JSON.parseObject(JSON.toJSONString(tjycbdczydj), TjYcBdcZydj.class));
                    } else {
                        // The district changed. The previous district's subtotal is emitted first,
                        // then the current row, and then the subtotal restarts from this row.
                        // Example with rows A1, A2, B1: the output is A1, A2, 小计 A, B1, and at the
                        // end 小计 B and 合计.
                        TjYcBdcZydj tjYcBdcZydjTemp = new TjYcBdcZydj();
                        tjYcBdcZydjTemp.setQhmc(qhmcList.get(0));
                        tjYcBdcZydjTemp.setSpfsl(spfslTemp);
                        tjYcBdcZydjTemp.setSpfmj(Double.valueOf(decimalFormat.format(spfmjTemp)));
                        tjYcBdcZydjTemp.setClfsl(clfslTemp);
                        tjYcBdcZydjTemp.setClfmj(Double.valueOf(decimalFormat.format(clfmjTemp)));
                        tjYcBdcZydjTemp.setGhpqmc("小计");
                        tjArr.add(JSON.parseObject(JSON.toJSONString(tjYcBdcZydjTemp), TjYcBdcZydj.class));
                        tjArr.add(JSON.parseObject(JSON.toJSONString(tjycbdczydj), TjYcBdcZydj.class));
                        qhmcList.clear();
                        qhmcList.add(tjycbdczydj.getQhmc());
                        spfslTemp = 0;
                        spfmjTemp = 0;
                        clfslTemp = 0;
                        clfmjTemp = 0;
                        spfslTemp += tjycbdczydj.getSpfsl();
                        spfmjTemp += tjycbdczydj.getSpfmj();
                        clfslTemp += tjycbdczydj.getClfsl();
                        clfmjTemp += tjycbdczydj.getClfmj();
                    }
                }
                // The last row closes whichever group is open. This also covers a last row that
                // has just started a new group, which then gets a subtotal of its own.
                if (i==(tjList.size()-1)){
                    TjYcBdcZydj tjYcBdcZydjTemp = new TjYcBdcZydj();
                    tjYcBdcZydjTemp.setQhmc(qhmcList.get(0));
                    tjYcBdcZydjTemp.setSpfsl(spfslTemp);
                    tjYcBdcZydjTemp.setSpfmj(Double.valueOf(decimalFormat.format(spfmjTemp)));
                    tjYcBdcZydjTemp.setClfsl(clfslTemp);
                    tjYcBdcZydjTemp.setClfmj(Double.valueOf(decimalFormat.format(clfmjTemp)));
                    tjYcBdcZydjTemp.setGhpqmc("小计");
                    tjArr.add(JSON.parseObject(JSON.toJSONString(tjYcBdcZydjTemp), TjYcBdcZydj.class));
                }
            }
        }
        // The 合计 row is appended even when the mapper returns no rows, so an empty result still
        // yields one row of zeros.
        TjYcBdcZydj tjYcBdcZydj = new TjYcBdcZydj();
        tjYcBdcZydj.setSpfsl(spfsl);
        tjYcBdcZydj.setSpfmj(Double.valueOf(decimalFormat.format(spfmj)));
        tjYcBdcZydj.setClfsl(clfsl);
        tjYcBdcZydj.setClfmj(Double.valueOf(decimalFormat.format(clfmj)));
        tjYcBdcZydj.setGhpqmc("合计");
        tjYcBdcZydj.setQhmc("合计");
        tjArr.add(JSON.parseObject(JSON.toJSONString(tjYcBdcZydj), TjYcBdcZydj.class));

        // Caching failures are only logged, and the computed list is returned either way. This
        // includes a ParseException or other error from cacheKey when kssj or jssj is blank or not
        // a yyyy-MM-dd day.
        try {
            String key = "zydj_";
            setCache(kssj, jssj, qxdm, ghpq,key, tjArr);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        return tjArr;

    }


    /**
     * 查询现房商品房咨询登记规划用途图形信息(辖区统计)
     */
    @Override
    public List<TjYcBdcZydj> getXjspfZydjByXzq(String kssj, String jssj, String qxdm,String ghpq) {
        // No subtotals are built here. Each mapper row is copied through with rounded areas, and a
        // single 合计 row sums them.
        List<TjYcBdcZydj> tjList = ycBdcJyfxMapper.getXjspfZydjByxzq(kssj, jssj, qxdm);
        List<TjYcBdcZydj> tjArr = new ArrayList<>();

        int spfslTemp = 0;
        double spfmjTemp = 0;
        int clfslTemp = 0;
        double clfmjTemp = 0;
        if (CollectionUtils.isNotEmpty(tjList)) {
            for (int i = 0; i < tjList.size(); i++) {
                TjYcBdcZydj tjycbdczydj = tjList.get(i);
                tjycbdczydj.setSpfmj(Double.valueOf(decimalFormat.format(tjycbdczydj.getSpfmj())));
                tjycbdczydj.setClfmj(Double.valueOf(decimalFormat.format(tjycbdczydj.getClfmj())));

                // The sums take the areas after the rounding above, so the total matches the
                // displayed rows.
                spfslTemp += tjycbdczydj.getSpfsl();
                spfmjTemp += tjycbdczydj.getSpfmj();
                clfslTemp += tjycbdczydj.getClfsl();
                clfmjTemp += tjycbdczydj.getClfmj();
                tjArr.add(JSON.parseObject(JSON.toJSONString(tjycbdczydj), TjYcBdcZydj.class));
            }
        }
        TjYcBdcZydj tjYcBdcZydjTemp = new TjYcBdcZydj();
        tjYcBdcZydjTemp.setSpfsl(spfslTemp);
        tjYcBdcZydjTemp.setSpfmj(Double.valueOf(decimalFormat.format(spfmjTemp)));
        tjYcBdcZydjTemp.setClfsl(clfslTemp);
        tjYcBdcZydjTemp.setClfmj(Double.valueOf(decimalFormat.format(clfmjTemp)));
        tjYcBdcZydjTemp.setGhpqmc("合计");
        tjYcBdcZydjTemp.setQhmc("合计");
        tjArr.add(JSON.parseObject(JSON.toJSONString(tjYcBdcZydjTemp), TjYcBdcZydj.class));
        try {
            String key = "zydj_xzq_";
            setCache(kssj, jssj, qxdm, ghpq,key, tjArr);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        return tjArr;
    }


    /**
     * 查询现房商品房不动产权分析图形信息
     */
    @Override
    public List<TjYcBdcBawq> getXjspfBawq(String kssj, String jssj, String qxdm,String ghpq) {
        // Uses the same grouping scheme as getXjspfZydj, with six measures on each of the spf and
        // clf sides. The je columns change meaning along the way: the mapper supplies amounts, but
        // every output row shows amount divided by area, rounded to a whole number.
        List<TjYcBdcBawq> tjList = ycBdcJyfxMapper.getXjspfBawq(kssj, jssj, qxdm,ghpq);
        List<TjYcBdcBawq> tjArr = new ArrayList<>();

        int spfsl = 0;
        double spfmj = 0;
        double spfje = 0;
        int spfslzf = 0;
        double spfmjzf = 0;
        double spfjezf = 0;
        int clfsl = 0;
        double clfmj = 0;
        double clfje = 0;
        int clfslzf = 0;
        double clfmjzf = 0;
        double clfjezf = 0;

        int spfslTemp = 0;
        double spfmjTemp = 0;
        double spfjeTemp = 0;
        int spfslzfTemp = 0;
        double spfmjzfTemp = 0;
        double spfjezfTemp = 0;
        int clfslTemp = 0;
        double clfmjTemp = 0;
        double clfjeTemp = 0;
        int clfslzfTemp = 0;
        double clfmjzfTemp = 0;
        double clfjezfTemp = 0;
        if (CollectionUtils.isNotEmpty(tjList)) {
            List<String> qhmcList = new ArrayList<>();
            for (int i = 0; i < tjList.size(); i++) {
                TjYcBdcBawq tjYcBdcBawq = tjList.get(i);

                // Areas are rounded before anything is summed or divided, so every unit price in
                // this method divides by a rounded area.
                tjYcBdcBawq.setSpfmj(Double.valueOf(decimalFormat.format(tjYcBdcBawq.getSpfmj())));
                tjYcBdcBawq.setSpfmjzf(Double.valueOf(decimalFormat.format(tjYcBdcBawq.getSpfmjzf())));
                tjYcBdcBawq.setClfmj(Double.valueOf(decimalFormat.format(tjYcBdcBawq.getClfmj())));
                tjYcBdcBawq.setClfmjzf(Double.valueOf(decimalFormat.format(tjYcBdcBawq.getClfmjzf())));

                spfsl += tjYcBdcBawq.getSpfsl();
                spfmj += tjYcBdcBawq.getSpfmj();
                spfje += tjYcBdcBawq.getSpfje();
                spfslzf += tjYcBdcBawq.getSpfslzf();
                spfmjzf += tjYcBdcBawq.getSpfmjzf();
                spfjezf += tjYcBdcBawq.getSpfjezf();
                clfsl += tjYcBdcBawq.getClfsl();
                clfmj += tjYcBdcBawq.getClfmj();
                clfje += tjYcBdcBawq.getClfje();
                clfslzf += tjYcBdcBawq.getClfslzf();
                clfmjzf += tjYcBdcBawq.getClfmjzf();
                clfjezf += tjYcBdcBawq.getClfjezf();
                if (CollectionUtils.isEmpty(qhmcList)) {
                    qhmcList.add(tjYcBdcBawq.getQhmc());
                    // Raw amounts must be accumulated before the setters below overwrite them with
                    // unit prices. Reversing the order would sum prices instead of amounts and
                    // distort every subtotal.
                    spfslTemp += tjYcBdcBawq.getSpfsl();
                    spfmjTemp += tjYcBdcBawq.getSpfmj();
                    spfjeTemp += tjYcBdcBawq.getSpfje();
                    spfslzfTemp += tjYcBdcBawq.getSpfslzf();
                    spfmjzfTemp += tjYcBdcBawq.getSpfmjzf();
                    spfjezfTemp += tjYcBdcBawq.getSpfjezf();
                    clfslTemp += tjYcBdcBawq.getClfsl();
                    clfmjTemp += tjYcBdcBawq.getClfmj();
                    clfjeTemp += tjYcBdcBawq.getClfje();
                    clfslzfTemp += tjYcBdcBawq.getClfslzf();
                    clfmjzfTemp += tjYcBdcBawq.getClfmjzf();
                    clfjezfTemp += tjYcBdcBawq.getClfjezf();

                    // A zero area yields 0 instead of a division by zero. Example: an amount of
                    // 200000 over an area of 100 gives 2000.
                    tjYcBdcBawq.setSpfje(tjYcBdcBawq.getSpfmj() > 0 ? Double.valueOf(Math.round(tjYcBdcBawq.getSpfje() / tjYcBdcBawq.getSpfmj())) : 0);
                    tjYcBdcBawq.setSpfjezf(tjYcBdcBawq.getSpfmjzf() > 0 ? Double.valueOf(Math.round(tjYcBdcBawq.getSpfjezf() / tjYcBdcBawq.getSpfmjzf())) : 0);
                    tjYcBdcBawq.setClfje(tjYcBdcBawq.getClfmj() > 0 ? Double.valueOf(Math.round(tjYcBdcBawq.getClfje() / tjYcBdcBawq.getClfmj())) : 0);
                    tjYcBdcBawq.setClfjezf(tjYcBdcBawq.getClfmjzf() > 0 ? Double.valueOf(Math.round(tjYcBdcBawq.getClfjezf() / tjYcBdcBawq.getClfmjzf())) : 0);

                    tjArr.add(JSON.parseObject(JSON.toJSONString(tjYcBdcBawq), TjYcBdcBawq.class));
                } else {
                    if (qhmcList.contains(tjYcBdcBawq.getQhmc())) {
                        spfslTemp += tjYcBdcBawq.getSpfsl();
                        spfmjTemp += tjYcBdcBawq.getSpfmj();
                        spfjeTemp += tjYcBdcBawq.getSpfje();
                        spfslzfTemp += tjYcBdcBawq.getSpfslzf();
                        spfmjzfTemp += tjYcBdcBawq.getSpfmjzf();
                        spfjezfTemp += tjYcBdcBawq.getSpfjezf();
                        clfslTemp += tjYcBdcBawq.getClfsl();
                        clfmjTemp += tjYcBdcBawq.getClfmj();
                        clfjeTemp += tjYcBdcBawq.getClfje();
                        clfslzfTemp += tjYcBdcBawq.getClfslzf();
                        clfmjzfTemp += tjYcBdcBawq.getClfmjzf();
                        clfjezfTemp += tjYcBdcBawq.getClfjezf();
                        tjYcBdcBawq.setSpfje(tjYcBdcBawq.getSpfmj() > 0 ? Double.valueOf(Math.round(tjYcBdcBawq.getSpfje() / tjYcBdcBawq.getSpfmj())) : 0);
                        tjYcBdcBawq.setSpfjezf(tjYcBdcBawq.getSpfmjzf() > 0 ? Double.valueOf(Math.round(tjYcBdcBawq.getSpfjezf() / tjYcBdcBawq.getSpfmjzf())) : 0);
                        tjYcBdcBawq.setClfje(tjYcBdcBawq.getClfmj() > 0 ? Double.valueOf(Math.round(tjYcBdcBawq.getClfje() / tjYcBdcBawq.getClfmj())) : 0);
                        tjYcBdcBawq.setClfjezf(tjYcBdcBawq.getClfmjzf() > 0 ? Double.valueOf(Math.round(tjYcBdcBawq.getClfjezf() / tjYcBdcBawq.getClfmjzf())) : 0);

                        tjArr.add(JSON.parseObject(JSON.toJSONString(tjYcBdcBawq), TjYcBdcBawq.class));
                    } else {
                        TjYcBdcBawq tjYcBdcBawqTemp = new TjYcBdcBawq();
                        // The subtotal price is total amount over total area, which is a weighted
                        // average. Rows of 200000/100 and 450000/150 show 2000 and 3000, while
                        // their subtotal shows 650000/250 = 2600, not 2500. These variables are
                        // reset right after this, so overwriting them with prices does not affect
                        // later sums.
                        spfjeTemp = spfmjTemp > 0 ? Double.valueOf(Math.round(spfjeTemp / spfmjTemp)) : 0;
                        spfjezfTemp =spfmjzfTemp>0?Double.valueOf(Math.round(spfjezfTemp / spfmjzfTemp)):0;
                        clfjeTemp =clfmjTemp>0?Double.valueOf(Math.round(clfjeTemp / clfmjTemp)):0;
                        clfjezfTemp = clfmjzfTemp>0?Double.valueOf(Math.round(clfjezfTemp / clfmjzfTemp)):0;

                        tjYcBdcBawqTemp.setQhmc(qhmcList.get(0));
                        tjYcBdcBawqTemp.setSpfsl(spfslTemp);
                        tjYcBdcBawqTemp.setSpfmj(Double.valueOf(decimalFormat.format(spfmjTemp)));
                        tjYcBdcBawqTemp.setSpfje(spfjeTemp);
                        tjYcBdcBawqTemp.setSpfslzf(spfslzfTemp);
                        tjYcBdcBawqTemp.setSpfmjzf(Double.valueOf(decimalFormat.format(spfmjzfTemp)));
                        tjYcBdcBawqTemp.setSpfjezf(spfjezfTemp);
                        tjYcBdcBawqTemp.setClfsl(clfslTemp);
                        tjYcBdcBawqTemp.setClfmj(Double.valueOf(decimalFormat.format(clfmjTemp)));
                        tjYcBdcBawqTemp.setClfje(clfjeTemp);
                        tjYcBdcBawqTemp.setClfslzf(clfslzfTemp);
                        tjYcBdcBawqTemp.setClfmjzf(Double.valueOf(decimalFormat.format(clfmjzfTemp)));
                        tjYcBdcBawqTemp.setClfjezf(clfjezfTemp);
                        tjYcBdcBawqTemp.setGhpqmc("小计");
                        tjArr.add(JSON.parseObject(JSON.toJSONString(tjYcBdcBawqTemp), TjYcBdcBawq.class));

                        qhmcList.clear();
                        qhmcList.add(tjYcBdcBawq.getQhmc());
                        // Restart the subtotal and seed it with the current row's raw values,
                        // before that row's je fields are turned into prices below.
                        spfslTemp = 0;
                        spfmjTemp = 0;
                        spfjeTemp = 0;
                        spfslzfTemp = 0;
                        spfmjzfTemp = 0;
                        spfjezfTemp = 0;
                        clfslTemp = 0;
                        clfmjTemp = 0;
                        clfjeTemp = 0;
                        clfslzfTemp = 0;
                        clfmjzfTemp = 0;
                        clfjezfTemp = 0;
                        spfslTemp += tjYcBdcBawq.getSpfsl();
                        spfmjTemp += tjYcBdcBawq.getSpfmj();
                        spfjeTemp += tjYcBdcBawq.getSpfje();
                        spfslzfTemp += tjYcBdcBawq.getSpfslzf();
                        spfmjzfTemp += tjYcBdcBawq.getSpfmjzf();
                        spfjezfTemp += tjYcBdcBawq.getSpfjezf();
                        clfslTemp += tjYcBdcBawq.getClfsl();
                        clfmjTemp += tjYcBdcBawq.getClfmj();
                        clfjeTemp += tjYcBdcBawq.getClfje();
                        clfslzfTemp += tjYcBdcBawq.getClfslzf();
                        clfmjzfTemp += tjYcBdcBawq.getClfmjzf();
                        clfjezfTemp += tjYcBdcBawq.getClfjezf();

                        tjYcBdcBawq.setSpfje(tjYcBdcBawq.getSpfmj() > 0 ? Double.valueOf(Math.round(tjYcBdcBawq.getSpfje() / tjYcBdcBawq.getSpfmj())) : 0);
                        tjYcBdcBawq.setSpfjezf(tjYcBdcBawq.getSpfmjzf() > 0 ? Double.valueOf(Math.round(tjYcBdcBawq.getSpfjezf() / tjYcBdcBawq.getSpfmjzf())) : 0);
                        tjYcBdcBawq.setClfje(tjYcBdcBawq.getClfmj() > 0 ? Double.valueOf(Math.round(tjYcBdcBawq.getClfje() / tjYcBdcBawq.getClfmj())) : 0);
                        tjYcBdcBawq.setClfjezf(tjYcBdcBawq.getClfmjzf() > 0 ? Double.valueOf(Math.round(tjYcBdcBawq.getClfjezf() / tjYcBdcBawq.getClfmjzf())) : 0);
                        tjArr.add(JSON.parseObject(JSON.toJSONString(tjYcBdcBawq), TjYcBdcBawq.class));
                    }
                }
                // Closes the final group with the same weighted-price conversion as a mid-list
                // district change.
                if (i==(tjList.size()-1)){
                    TjYcBdcBawq tjYcBdcBawqTemp = new TjYcBdcBawq();
                    spfjeTemp = spfmjTemp>0?Double.valueOf(Math.round(spfjeTemp / spfmjTemp)):0;
                    spfjezfTemp =spfmjzfTemp>0?Double.valueOf(Math.round(spfjezfTemp / spfmjzfTemp)):0;
                    clfjeTemp =clfmjTemp>0?Double.valueOf(Math.round(clfjeTemp / clfmjTemp)):0;
                    clfjezfTemp = clfmjzfTemp>0?Double.valueOf(Math.round(clfjezfTemp / clfmjzfTemp)):0;
                    tjYcBdcBawqTemp.setQhmc(qhmcList.get(0));
                    tjYcBdcBawqTemp.setSpfsl(spfslTemp);
                    tjYcBdcBawqTemp.setSpfmj(Double.valueOf(decimalFormat.format(spfmjTemp)));
                    tjYcBdcBawqTemp.setSpfje(spfjeTemp);
                    tjYcBdcBawqTemp.setSpfslzf(spfslzfTemp);
                    tjYcBdcBawqTemp.setSpfmjzf(Double.valueOf(decimalFormat.format(spfmjzfTemp)));
                    tjYcBdcBawqTemp.setSpfjezf(spfjezfTemp);
                    tjYcBdcBawqTemp.setClfsl(clfslTemp);
                    tjYcBdcBawqTemp.setClfmj(Double.valueOf(decimalFormat.format(clfmjTemp)));
                    tjYcBdcBawqTemp.setClfje(clfjeTemp);
                    tjYcBdcBawqTemp.setClfslzf(clfslzfTemp);
                    tjYcBdcBawqTemp.setClfmjzf(Double.valueOf(decimalFormat.format(clfmjzfTemp)));
                    tjYcBdcBawqTemp.setClfjezf(clfjezfTemp);
                    tjYcBdcBawqTemp.setGhpqmc("小计");
                    tjArr.add(JSON.parseObject(JSON.toJSONString(tjYcBdcBawqTemp), TjYcBdcBawq.class));
                }
            }
        }
        // The grand-total prices are the overall amount over the overall area, with the same
        // zero-area guard. They are not an average of the subtotal prices.
        TjYcBdcBawq tjYcBdcBawq = new TjYcBdcBawq();
        tjYcBdcBawq.setSpfsl(spfsl);
        tjYcBdcBawq.setSpfmj(Double.valueOf(decimalFormat.format(spfmj)));
        tjYcBdcBawq.setSpfje(spfmj>0?Double.valueOf(Math.round(spfje / spfmj)):0);
        tjYcBdcBawq.setSpfslzf(spfslzf);
        tjYcBdcBawq.setSpfmjzf(Double.valueOf(decimalFormat.format(spfmjzf)));
        tjYcBdcBawq.setSpfjezf(spfmjzf>0?Double.valueOf(Math.round(spfjezf / spfmjzf)):0);
        tjYcBdcBawq.setClfsl(clfsl);
        tjYcBdcBawq.setClfmj(Double.valueOf(decimalFormat.format(clfmj)));
        tjYcBdcBawq.setClfje(clfmj>0?Double.valueOf(Math.round(clfje / clfmj)):0);
        tjYcBdcBawq.setClfslzf(clfslzf);
        tjYcBdcBawq.setClfmjzf(Double.valueOf(decimalFormat.format(clfmjzf)));
        tjYcBdcBawq.setClfjezf(clfmjzf>0?Double.valueOf(Math.round(clfjezf / clfmjzf)):0);
        tjYcBdcBawq.setGhpqmc("合计");
        tjYcBdcBawq.setQhmc("合计");
        tjArr.add(JSON.parseObject(JSON.toJSONString(tjYcBdcBawq), TjYcBdcBawq.class));
        try {
            String key = "bawq_";
            setCache(kssj, jssj, qxdm, ghpq,key, tjArr);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        return tjArr;
    }


    /**
     * 查询现房商品房不动产权分析图形信息(辖区统计)
     */
    @Override
    public List<TjYcBdcBawq> getXjspfBawqByXzq(String kssj, String jssj, String qxdm,String ghpq) {
        // One row per district and no subtotals. The sums use raw areas and amounts. Each row's
        // unit price is computed before its areas are rounded, so here the price divides by the
        // unrounded area, unlike in getXjspfBawq.
        List<TjYcBdcBawq> tjList = ycBdcJyfxMapper.getXjspfBawqByxzq(kssj, jssj, qxdm,ghpq);
        List<TjYcBdcBawq> tjArr = new ArrayList<>();

        int spfslTemp = 0;
        double spfmjTemp = 0;
        double spfjeTemp = 0;
        int spfslzfTemp = 0;
        double spfmjzfTemp = 0;
        double spfjezfTemp = 0;
        int clfslTemp = 0;
        double clfmjTemp = 0;
        double clfjeTemp = 0;
        int clfslzfTemp = 0;
        double clfmjzfTemp = 0;
        double clfjezfTemp = 0;

        if (CollectionUtils.isNotEmpty(tjList)) {
            for (int i = 0; i < tjList.size(); i++) {
                TjYcBdcBawq tjYcBdcBawq = tjList.get(i);
                spfslTemp += tjYcBdcBawq.getSpfsl();
                spfmjTemp += tjYcBdcBawq.getSpfmj();
                spfjeTemp += tjYcBdcBawq.getSpfje();
                spfslzfTemp += tjYcBdcBawq.getSpfslzf();
                spfmjzfTemp += tjYcBdcBawq.getSpfmjzf();
                spfjezfTemp += tjYcBdcBawq.getSpfjezf();
                clfslTemp += tjYcBdcBawq.getClfsl();
                clfmjTemp += tjYcBdcBawq.getClfmj();
                clfjeTemp += tjYcBdcBawq.getClfje();
                clfslzfTemp += tjYcBdcBawq.getClfslzf();
                clfmjzfTemp += tjYcBdcBawq.getClfmjzf();
                clfjezfTemp += tjYcBdcBawq.getClfjezf();

                // Example: an amount of 300000 over an area of 120.004 prints as 2500, and only
                // after that is the area rounded to 120.0.
                tjYcBdcBawq.setSpfje(tjYcBdcBawq.getSpfmj() > 0 ? Double.valueOf(Math.round(tjYcBdcBawq.getSpfje() / tjYcBdcBawq.getSpfmj())) : 0);
                tjYcBdcBawq.setSpfjezf(tjYcBdcBawq.getSpfmjzf() > 0 ? Double.valueOf(Math.round(tjYcBdcBawq.getSpfjezf() / tjYcBdcBawq.getSpfmjzf())) : 0);
                tjYcBdcBawq.setClfje(tjYcBdcBawq.getClfmj() > 0 ? Double.valueOf(Math.round(tjYcBdcBawq.getClfje() / tjYcBdcBawq.getClfmj())) : 0);
                tjYcBdcBawq.setClfjezf(tjYcBdcBawq.getClfmjzf() > 0 ? Double.valueOf(Math.round(tjYcBdcBawq.getClfjezf() / tjYcBdcBawq.getClfmjzf())) : 0);
                tjYcBdcBawq.setSpfmj(Double.valueOf(decimalFormat.format(tjYcBdcBawq.getSpfmj())));
                tjYcBdcBawq.setSpfmjzf(Double.valueOf(decimalFormat.format(tjYcBdcBawq.getSpfmjzf())));
                tjYcBdcBawq.setClfmj(Double.valueOf(decimalFormat.format(tjYcBdcBawq.getClfmj())));
                tjYcBdcBawq.setClfmjzf(Double.valueOf(decimalFormat.format(tjYcBdcBawq.getClfmjzf())));

                tjArr.add(JSON.parseObject(JSON.toJSONString(tjYcBdcBawq), TjYcBdcBawq.class));
            }
        }
        // The total prices are weighted by area: total amount over total area, or 0 when that area
        // is zero.
        TjYcBdcBawq tjYcBdcBawqTemp = new TjYcBdcBawq();
        tjYcBdcBawqTemp.setSpfsl(spfslTemp);
        tjYcBdcBawqTemp.setSpfmj(Double.valueOf(decimalFormat.format(spfmjTemp)));
        tjYcBdcBawqTemp.setSpfje(spfmjTemp>0?Double.valueOf(Math.round(spfjeTemp / spfmjTemp)):0);
        tjYcBdcBawqTemp.setSpfslzf(spfslzfTemp);
        tjYcBdcBawqTemp.setSpfmjzf(Double.valueOf(decimalFormat.format(spfmjzfTemp)));
        tjYcBdcBawqTemp.setSpfjezf(spfmjzfTemp>0?Double.valueOf(Math.round(spfjezfTemp / spfmjzfTemp)):0);
        tjYcBdcBawqTemp.setClfsl(clfslTemp);
        tjYcBdcBawqTemp.setClfmj(Double.valueOf(decimalFormat.format(clfmjTemp)));
        tjYcBdcBawqTemp.setClfje(clfmjTemp>0?Double.valueOf(Math.round(clfjeTemp / clfmjTemp)):0);
        tjYcBdcBawqTemp.setClfslzf(clfslzfTemp);
        tjYcBdcBawqTemp.setClfmjzf(Double.valueOf(decimalFormat.format(clfmjzfTemp)));
        tjYcBdcBawqTemp.setClfjezf(clfmjzfTemp>0?Double.valueOf(Math.round(clfjezfTemp / clfmjzfTemp)):0);
        tjYcBdcBawqTemp.setGhpqmc("合计");
        tjYcBdcBawqTemp.setQhmc("合计");
        tjArr.add(JSON.parseObject(JSON.toJSONString(tjYcBdcBawqTemp), TjYcBdcBawq.class));
        try {
            String key = "bawq_xzq_";
            setCache(kssj, jssj, qxdm, ghpq,key, tjArr);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        return tjArr;
    }


    /**
     * 查询商品房存量基本情况
     */
    @Override
    public List<TjYcBdcJbqk> getSpfkcJbqk(String kssj, String jssj, String qxdm, String ghpq) {
        // Groups rows by district as getXjspfZydj does, over three area measures.
        List<TjYcBdcJbqk> tjList = ycBdcJyfxMapper.getSpfkcJbqk(kssj, jssj, qxdm,ghpq);
        List<TjYcBdcJbqk> tjArr = new ArrayList<>();

        double wkftdmjTemp = 0;
        double dkftdmjTemp = 0;
        double ljksmjTemp = 0;

        double wkftdmj = 0;
        double dkftdmj = 0;
        double ljksmj = 0;
        List<String> qhmcList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(tjList)) {
            for (int i = 0; i < tjList.size(); i++) {
                TjYcBdcJbqk tjYcBdcJbqk = tjList.get(i);
                // The grand totals add the raw areas because they are taken before rounding. The
                // subtotals further down add the rounded row values, so the two can differ in the
                // last decimal.
                wkftdmj += tjYcBdcJbqk.getWkftdmj();
                dkftdmj += tjYcBdcJbqk.getDkftdmj();
                ljksmj += tjYcBdcJbqk.getLjksmj();

                tjYcBdcJbqk.setWkftdmj(Double.valueOf(decimalFormat.format(tjYcBdcJbqk.getWkftdmj())));
                tjYcBdcJbqk.setDkftdmj(Double.valueOf(decimalFormat.format(tjYcBdcJbqk.getDkftdmj())));
                tjYcBdcJbqk.setLjksmj(Double.valueOf(decimalFormat.format(tjYcBdcJbqk.getLjksmj())));
                // The first row opens the first group.
                if (CollectionUtils.isEmpty(qhmcList)) {
                    qhmcList.add(tjYcBdcJbqk.getQhmc());
                    wkftdmjTemp += tjYcBdcJbqk.getWkftdmj();
                    dkftdmjTemp += tjYcBdcJbqk.getDkftdmj();
                    ljksmjTemp += tjYcBdcJbqk.getLjksmj();
                    tjArr.add(JSON.parseObject(JSON.toJSONString(tjYcBdcJbqk), TjYcBdcJbqk.class));
                } else {
                    if (qhmcList.contains(tjYcBdcJbqk.getQhmc())) {
                        wkftdmjTemp += tjYcBdcJbqk.getWkftdmj();
                        dkftdmjTemp += tjYcBdcJbqk.getDkftdmj();
                        ljksmjTemp += tjYcBdcJbqk.getLjksmj();
                        tjArr.add(JSON.parseObject(JSON.toJSONString(tjYcBdcJbqk), TjYcBdcJbqk.class));
                    } else {
                        // The district changed: emit the previous subtotal, then start the new one
                        // from this row.
                        TjYcBdcJbqk tjYcBdcJbqkTemp = new TjYcBdcJbqk();
                        tjYcBdcJbqkTemp.setQhmc(qhmcList.get(0));
                        tjYcBdcJbqkTemp.setGhpqmc("小计");
                        tjYcBdcJbqkTemp.setWkftdmj(Double.valueOf(decimalFormat.format(wkftdmjTemp)));
                        tjYcBdcJbqkTemp.setDkftdmj(Double.valueOf(decimalFormat.format(dkftdmjTemp)));
                        tjYcBdcJbqkTemp.setLjksmj(Double.valueOf(decimalFormat.format(ljksmjTemp)));
                        tjArr.add(JSON.parseObject(JSON.toJSONString(tjYcBdcJbqkTemp), TjYcBdcJbqk.class));
                        qhmcList.clear();
                        qhmcList.add(tjYcBdcJbqk.getQhmc());
                        wkftdmjTemp = 0;
                        dkftdmjTemp = 0;
                        ljksmjTemp = 0;
                        wkftdmjTemp += tjYcBdcJbqk.getWkftdmj();
                        dkftdmjTemp += tjYcBdcJbqk.getDkftdmj();
                        ljksmjTemp += tjYcBdcJbqk.getLjksmj();
                        tjArr.add(JSON.parseObject(JSON.toJSONString(tjYcBdcJbqk), TjYcBdcJbqk.class));
                    }
                }
                // The final row closes the open group.
                if (i==(tjList.size()-1)){
                    TjYcBdcJbqk tjYcBdcJbqkTemp = new TjYcBdcJbqk();
                    tjYcBdcJbqkTemp.setQhmc(qhmcList.get(0));
                    tjYcBdcJbqkTemp.setGhpqmc("小计");
                    tjYcBdcJbqkTemp.setWkftdmj(Double.valueOf(decimalFormat.format(wkftdmjTemp)));
                    tjYcBdcJbqkTemp.setDkftdmj(Double.valueOf(decimalFormat.format(dkftdmjTemp)));
                    tjYcBdcJbqkTemp.setLjksmj(Double.valueOf(decimalFormat.format(ljksmjTemp)));
                    tjArr.add(JSON.parseObject(JSON.toJSONString(tjYcBdcJbqkTemp), TjYcBdcJbqk.class));
                }
            }
        }
        TjYcBdcJbqk tjYcBdcJbqk = new TjYcBdcJbqk();
        tjYcBdcJbqk.setWkftdmj(Double.valueOf(decimalFormat.format(wkftdmj)));
        tjYcBdcJbqk.setDkftdmj(Double.valueOf(decimalFormat.format(dkftdmj)));
        tjYcBdcJbqk.setLjksmj(Double.valueOf(decimalFormat.format(ljksmj)));
        tjYcBdcJbqk.setGhpqmc("合计");
        tjYcBdcJbqk.setQhmc("合计");
        tjArr.add(JSON.parseObject(JSON.toJSONString(tjYcBdcJbqk), TjYcBdcJbqk.class));
        try {
            String key = "jbqk_";
            setCache(kssj, jssj, qxdm, ghpq,key, tjArr);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        return tjArr;
    }


    /**
     * 查询商品房存量基本情况(辖区统计)
     */
    @Override
    public List<TjYcBdcJbqk> getSpfkcJbqkByXzq(String kssj, String jssj, String qxdm, String ghpq) {
        // One row per district with no subtotals. The total adds each raw area before that row is
        // rounded.
        List<TjYcBdcJbqk> tjList = ycBdcJyfxMapper.getSpfkcJbqkByXzq(kssj, jssj, qxdm,ghpq);
        List<TjYcBdcJbqk> tjArr = new ArrayList<>();

        double wkftdmjTemp = 0;
        double dkftdmjTemp = 0;
        double ljksmjTemp = 0;
        TjYcBdcJbqk tjYcBdcJbqkTemp = new TjYcBdcJbqk();
        for (int i = 0; i < tjList.size(); i++) {
            TjYcBdcJbqk tjYcBdcJbqk = tjList.get(i);
            wkftdmjTemp += tjYcBdcJbqk.getWkftdmj();
            dkftdmjTemp += tjYcBdcJbqk.getDkftdmj();
            ljksmjTemp += tjYcBdcJbqk.getLjksmj();
            tjYcBdcJbqk.setWkftdmj(Double.valueOf(decimalFormat.format(tjYcBdcJbqk.getWkftdmj())));
            tjYcBdcJbqk.setDkftdmj(Double.valueOf(decimalFormat.format(tjYcBdcJbqk.getDkftdmj())));
            tjYcBdcJbqk.setLjksmj(Double.valueOf(decimalFormat.format(tjYcBdcJbqk.getLjksmj())));
            tjArr.add(JSON.parseObject(JSON.toJSONString(tjYcBdcJbqk), TjYcBdcJbqk.class));

        }
        tjYcBdcJbqkTemp.setDkftdmj(Double.valueOf(decimalFormat.format(dkftdmjTemp)));
        tjYcBdcJbqkTemp.setWkftdmj(Double.valueOf(decimalFormat.format(wkftdmjTemp)));
        tjYcBdcJbqkTemp.setLjksmj(Double.valueOf(decimalFormat.format(ljksmjTemp)));
        tjYcBdcJbqkTemp.setGhpqmc("合计");
        tjYcBdcJbqkTemp.setQhmc("合计");
        tjArr.add(JSON.parseObject(JSON.toJSONString(tjYcBdcJbqkTemp), TjYcBdcJbqk.class));
        try {
            String key = "jbqk_xzq_";
            setCache(kssj, jssj, qxdm, ghpq,key, tjArr);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        return tjArr;
    }


    /**
     * 查询不动产证书和证明信息基本情况
     */
    @Override
    public List<TjYcBdcXzdJbqk> getZsxzdJbqk(String kssj, String jssj, String qxdm, String ghpq) {
        // Groups rows by district over two counts and two areas, with the counts held in doubles.
        // Unlike the other grouped queries, the 合计 row is added only when the mapper returned
        // rows, so an empty result is cached and returned as an empty list.
        List<TjYcBdcXzdJbqk> tjList = ycBdcJyfxMapper.getZsxzdJbqk(kssj, jssj, qxdm,ghpq);
        List<TjYcBdcXzdJbqk> tjArr = new ArrayList<>();

        double xzdxzsl = 0;
        double xzdljsl = 0;
        double xzdxzmj = 0;
        double xzdljmj = 0;

        double xzdxzslTemp = 0;
        double xzdljslTemp = 0;
        double xzdxzmjTemp = 0;
        double xzdljmjTemp = 0;
        List<String> qhmcList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(tjList)) {
            for (int i = 0; i < tjList.size(); i++) {
                TjYcBdcXzdJbqk tjYcBdcXzdJbqk = tjList.get(i);
                // The grand totals take the raw areas, before the rounding on the next lines. The
                // subtotals take the rounded areas.
                xzdxzsl += tjYcBdcXzdJbqk.getXzdkxzsl();
                xzdljsl += tjYcBdcXzdJbqk.getXzdkljsl();
                xzdxzmj += tjYcBdcXzdJbqk.getXzdkxzmj();
                xzdljmj += tjYcBdcXzdJbqk.getXzdkljmj();

                tjYcBdcXzdJbqk.setXzdkxzmj(Double.valueOf(decimalFormat.format(tjYcBdcXzdJbqk.getXzdkxzmj())));
                tjYcBdcXzdJbqk.setXzdkljmj(Double.valueOf(decimalFormat.format(tjYcBdcXzdJbqk.getXzdkljmj())));
                if (CollectionUtils.isEmpty(qhmcList)) {
                    qhmcList.add(tjYcBdcXzdJbqk.getQhmc());
                    xzdxzslTemp += tjYcBdcXzdJbqk.getXzdkxzsl();
                    xzdljslTemp += tjYcBdcXzdJbqk.getXzdkljsl();
                    xzdxzmjTemp += tjYcBdcXzdJbqk.getXzdkxzmj();
                    xzdljmjTemp += tjYcBdcXzdJbqk.getXzdkljmj();
                    tjArr.add(JSON.parseObject(JSON.toJSONString(tjYcBdcXzdJbqk), TjYcBdcXzdJbqk.class));
                } else {
                    // Same district: the row joins the open subtotal.
                    if (qhmcList.contains(tjYcBdcXzdJbqk.getQhmc())) {
                        qhmcList.add(tjYcBdcXzdJbqk.getQhmc());
                        xzdxzslTemp += tjYcBdcXzdJbqk.getXzdkxzsl();
                        xzdljslTemp += tjYcBdcXzdJbqk.getXzdkljsl();
                        xzdxzmjTemp += tjYcBdcXzdJbqk.getXzdkxzmj();
                        xzdljmjTemp += tjYcBdcXzdJbqk.getXzdkljmj();
                        tjArr.add(JSON.parseObject(JSON.toJSONString(tjYcBdcXzdJbqk), TjYcBdcXzdJbqk.class));
                    } else {
                        // The district changed: close the previous group and open a new one seeded
                        // from this row.
                        TjYcBdcXzdJbqk tjYcBdcXzdJbqkTemp = new TjYcBdcXzdJbqk();
                        tjYcBdcXzdJbqkTemp.setQhmc(qhmcList.get(0));
                        tjYcBdcXzdJbqkTemp.setGhpqmc("小计");
                        tjYcBdcXzdJbqkTemp.setXzdkxzsl(xzdxzslTemp);
                        tjYcBdcXzdJbqkTemp.setXzdkljsl(xzdljslTemp);
                        tjYcBdcXzdJbqkTemp.setXzdkxzmj(Double.valueOf(decimalFormat.format(xzdxzmjTemp)));
                        tjYcBdcXzdJbqkTemp.setXzdkljmj(Double.valueOf(decimalFormat.format(xzdljmjTemp)));
                        tjArr.add(JSON.parseObject(JSON.toJSONString(tjYcBdcXzdJbqkTemp), TjYcBdcXzdJbqk.class));
                        qhmcList.clear();
                        qhmcList.add(tjYcBdcXzdJbqk.getQhmc());
                        xzdxzslTemp = 0;
                        xzdljslTemp = 0;
                        xzdxzmjTemp = 0;
                        xzdljmjTemp = 0;
                        xzdxzslTemp += tjYcBdcXzdJbqk.getXzdkxzsl();
                        xzdljslTemp += tjYcBdcXzdJbqk.getXzdkljsl();
                        xzdxzmjTemp += tjYcBdcXzdJbqk.getXzdkxzmj();
                        xzdljmjTemp += tjYcBdcXzdJbqk.getXzdkljmj();
                        tjArr.add(JSON.parseObject(JSON.toJSONString(tjYcBdcXzdJbqk), TjYcBdcXzdJbqk.class));
                    }
                }
                // The last row closes the open group.
                if (i==(tjList.size()-1)){
                    TjYcBdcXzdJbqk tjYcBdcXzdJbqkTemp = new TjYcBdcXzdJbqk();
                    tjYcBdcXzdJbqkTemp.setQhmc(qhmcList.get(0));
                    tjYcBdcXzdJbqkTemp.setGhpqmc("小计");
                    tjYcBdcXzdJbqkTemp.setXzdkxzsl(xzdxzslTemp);
                    tjYcBdcXzdJbqkTemp.setXzdkljsl(xzdljslTemp);
                    tjYcBdcXzdJbqkTemp.setXzdkxzmj(Double.valueOf(decimalFormat.format(xzdxzmjTemp)));
                    tjYcBdcXzdJbqkTemp.setXzdkljmj(Double.valueOf(decimalFormat.format(xzdljmjTemp)));
                    tjArr.add(JSON.parseObject(JSON.toJSONString(tjYcBdcXzdJbqkTemp), TjYcBdcXzdJbqk.class));
                }
            }
            // The grand total is built inside the non-empty branch, so it exists only when at
            // least one row came back.
            TjYcBdcXzdJbqk tjYcBdcXzdJbqk = new TjYcBdcXzdJbqk();
            tjYcBdcXzdJbqk.setQhmc("合计");
            tjYcBdcXzdJbqk.setGhpqmc("合计");
            tjYcBdcXzdJbqk.setXzdkxzsl(xzdxzsl);
            tjYcBdcXzdJbqk.setXzdkljsl(xzdljsl);
            tjYcBdcXzdJbqk.setXzdkxzmj(Double.valueOf(decimalFormat.format(xzdxzmj)));
            tjYcBdcXzdJbqk.setXzdkljmj(Double.valueOf(decimalFormat.format(xzdljmj)));
            tjArr.add(JSON.parseObject(JSON.toJSONString(tjYcBdcXzdJbqk), TjYcBdcXzdJbqk.class));
        }
        try {
            String key = "jbqk_xzd_";
            setCache(kssj, jssj, qxdm, ghpq,key, tjArr);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        return tjArr;
    }


    /**
     * 查询商品房项目抵押情况
     */
    @Override
    public List<TjYcBdcDyqk> getSpfXmDyqk(String kssj, String jssj, String qxdm, String ghpq) {
        // Produces the same layout of rows, 小计 rows and a 合计 row, with different bookkeeping. qxmc
        // holds the previous row's district. dqdymj, dqdyje, qmdymj and qmdyje hold the open
        // district's subtotal, and the four ...Temp variables hold the grand total. No values are
        // rounded in this method.
        List<TjYcBdcDyqk> tjList = ycBdcJyfxMapper.getSpfXmDyqk(kssj, jssj, qxdm,ghpq);
        List<TjYcBdcDyqk> tjArr = new ArrayList<>();

        String qxmc = "";
        String qhmcTemp = "";
        Double dqdymj = 0.0, dqdyje = 0.0, qmdymj = 0.0, qmdyje = 0.0;
        Double dqdymjTemp = 0.0, dqdyjeTemp = 0.0, qmdymjTemp = 0.0, qmdyjeTemp = 0.0;
        // One scratch object serves every subtotal and the final total. Reusing it works only
        // because each use is copied into tjArr before the next overwrite.
        TjYcBdcDyqk tjYcBdcDyqkTemp = new TjYcBdcDyqk();
        for (int i = 0; i < tjList.size(); i++) {
            TjYcBdcDyqk tjYcBdcDyqk = tjList.get(i);
            // The first row seeds both the open subtotal and the grand total.
            if (i == 0) {
                qxmc = tjYcBdcDyqk.getQhmc();
                dqdymj = tjYcBdcDyqk.getDqdymj();
                dqdyje = tjYcBdcDyqk.getDqdyje();
                qmdymj = tjYcBdcDyqk.getQmdymj();
                qmdyje = tjYcBdcDyqk.getQmdyje();
                dqdymjTemp += dqdymj;
                dqdyjeTemp += dqdyje;
                qmdymjTemp += qmdymj;
                qmdyjeTemp += qmdyje;
                tjArr.add(JSON.parseObject(JSON.toJSONString(tjYcBdcDyqk), TjYcBdcDyqk.class));
            } else {
                qhmcTemp = tjYcBdcDyqk.getQhmc();
                // Same district as the previous row: add the row to the subtotal and to the grand
                // total.
                if (qxmc.equals(qhmcTemp)) {
                    dqdymj += tjYcBdcDyqk.getDqdymj();
                    dqdyje += tjYcBdcDyqk.getDqdyje();
                    qmdymj += tjYcBdcDyqk.getQmdymj();
                    qmdyje += tjYcBdcDyqk.getQmdyje();
                    dqdymjTemp += tjYcBdcDyqk.getDqdymj();
                    dqdyjeTemp += tjYcBdcDyqk.getDqdyje();
                    qmdymjTemp += tjYcBdcDyqk.getQmdymj();
                    qmdyjeTemp += tjYcBdcDyqk.getQmdyje();
                    tjArr.add(JSON.parseObject(JSON.toJSONString(tjYcBdcDyqk), TjYcBdcDyqk.class));
                } else {
                    tjYcBdcDyqkTemp.setQhmc(qxmc);
                    tjYcBdcDyqkTemp.setDqdymj(dqdymj);
                    tjYcBdcDyqkTemp.setDqdyje(dqdyje);
                    tjYcBdcDyqkTemp.setQmdymj(qmdymj);
                    tjYcBdcDyqkTemp.setQmdyje(qmdyje);
                    tjYcBdcDyqkTemp.setGhpqmc("小计");
                    // The JSON copy matters here. Without it, every 小计 row and the 合计 row would be
                    // one shared object showing the last values written.
                    tjArr.add(JSON.parseObject(JSON.toJSONString(tjYcBdcDyqkTemp), TjYcBdcDyqk.class));
                    tjArr.add(JSON.parseObject(JSON.toJSONString(tjYcBdcDyqk), TjYcBdcDyqk.class));
                    // 新辖区的小计从当前记录开始累计
                    dqdymj = tjYcBdcDyqk.getDqdymj();
                    dqdyje = tjYcBdcDyqk.getDqdyje();
                    qmdymj = tjYcBdcDyqk.getQmdymj();
                    qmdyje = tjYcBdcDyqk.getQmdyje();
                    dqdymjTemp += tjYcBdcDyqk.getDqdymj();
                    dqdyjeTemp += tjYcBdcDyqk.getDqdyje();
                    qmdymjTemp += tjYcBdcDyqk.getQmdymj();
                    qmdyjeTemp += tjYcBdcDyqk.getQmdyje();
                }
                // Runs for every row after the first, so the next comparison is always against the
                // row just processed.
                qxmc = qhmcTemp;
            }
        }
        // After the loop, the open district is closed, and the same scratch object is then
        // refilled with the grand totals for the 合计 row. Example with dqdymj values A 10, A 5, B
        // 7: the output is A, A, 小计 A 15, B, 小计 B 7, 合计 22.
        tjYcBdcDyqkTemp.setQhmc(qxmc);
        tjYcBdcDyqkTemp.setDqdymj(dqdymj);
        tjYcBdcDyqkTemp.setDqdyje(dqdyje);
        tjYcBdcDyqkTemp.setQmdymj(qmdymj);
        tjYcBdcDyqkTemp.setQmdyje(qmdyje);
        tjYcBdcDyqkTemp.setGhpqmc("小计");
        tjArr.add(JSON.parseObject(JSON.toJSONString(tjYcBdcDyqkTemp), TjYcBdcDyqk.class));
        tjYcBdcDyqkTemp.setDqdymj(dqdymjTemp);
        tjYcBdcDyqkTemp.setDqdyje(dqdyjeTemp);
        tjYcBdcDyqkTemp.setQmdymj(qmdymjTemp);
        tjYcBdcDyqkTemp.setQmdyje(qmdyjeTemp);
        tjYcBdcDyqkTemp.setGhpqmc("合计");
        tjYcBdcDyqkTemp.setQhmc("合计");
        tjArr.add(JSON.parseObject(JSON.toJSONString(tjYcBdcDyqkTemp), TjYcBdcDyqk.class));

        try {
            String key = "dyqk_";
            setCache(kssj, jssj, qxdm, ghpq,key, tjArr);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        return tjArr;
    }


    /**
     * 查询商品房项目抵押情况(辖区统计)
     */
    @Override
    public List<TjYcBdcDyqk> getSpfXmDyqkByXzq(String kssj, String jssj, String qxdm, String ghpq) {
        // One row per district, copied through unrounded, plus a 合计 row that sums the four
        // measures.
        List<TjYcBdcDyqk> tjList = ycBdcJyfxMapper.getSpfXmDyqkByXzq(kssj, jssj, qxdm,ghpq);
        List<TjYcBdcDyqk> tjArr = new ArrayList<>();

        Double dqdymjTemp = 0.0;
        Double dqdyjeTemp = 0.0;
        Double qmdymjTemp = 0.0;
        Double qmdyjeTemp = 0.0;
        TjYcBdcDyqk tjYcBdcDyqkTemp = new TjYcBdcDyqk();
        for (int i = 0; i < tjList.size(); i++) {
            TjYcBdcDyqk tjYcBdcDyqk = tjList.get(i);

            dqdymjTemp += tjYcBdcDyqk.getDqdymj();
            dqdyjeTemp += tjYcBdcDyqk.getDqdyje();
            qmdymjTemp += tjYcBdcDyqk.getQmdymj();
            qmdyjeTemp += tjYcBdcDyqk.getQmdyje();

            tjArr.add(JSON.parseObject(JSON.toJSONString(tjYcBdcDyqk), TjYcBdcDyqk.class));

        }

        tjYcBdcDyqkTemp.setDqdymj(dqdymjTemp);
        tjYcBdcDyqkTemp.setDqdyje(dqdyjeTemp);
        tjYcBdcDyqkTemp.setQmdymj(qmdymjTemp);
        tjYcBdcDyqkTemp.setQmdyje(qmdyjeTemp);
        tjYcBdcDyqkTemp.setGhpqmc("合计");
        tjYcBdcDyqkTemp.setQhmc("合计");
        tjArr.add(JSON.parseObject(JSON.toJSONString(tjYcBdcDyqkTemp), TjYcBdcDyqk.class));
        try {
            String key = "dyqk_xzq_";
            setCache(kssj, jssj, qxdm, ghpq,key, tjArr);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        return tjArr;
    }


    /**
     * 查询商品房项目抵押情况(按项目名称统计)
     */
    @Override
    public List<TjYcBdcDyqk> getSpfXmDyqkByXmmc(String kssj, String jssj, String qxdm, String ghpq) {
        // The mapper rows are cached and returned as they are, with no subtotal or total rows.
        List<TjYcBdcDyqk> tjList = ycBdcJyfxMapper.getSpfXmDyqkByXmmc(kssj, jssj, qxdm,ghpq);
        try {
            String key = "dyqk_xmmc_";
            setCache(kssj, jssj, qxdm, ghpq,key, tjList);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        return tjList;
    }


    /**
     * 查询现房商品房预测房面积清册
     */
    @Override
    public List<TjYcBdcYcfmx> getXjspfYcfmx(String kssj, String jssj, String qxdm, String ghpq) {
        // This is the only query that fills in blank dates itself, using the same CalendarUtil
        // defaults as the export methods. Its cache key therefore matches the one exportYcfmx
        // looks up, and cacheKey can parse the dates. The other queries build their keys from the
        // dates exactly as passed.
        if (StringUtils.isBlank(kssj)) {
            kssj = CalendarUtil.getFirstDayOfMonth();
        }
        if (StringUtils.isBlank(jssj)) {
            jssj = CalendarUtil.getDefaultDay();
        }
        List<TjYcBdcYcfmx> tjList = ycBdcJyfxMapper.getXjspfYcfmx(kssj, jssj, qxdm, ghpq);
        try {
            String key = "cfmx_";
            setCache(kssj, jssj, qxdm, ghpq,key, tjList);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        return tjList;
    }


    /**
     * 导出现房现售商品房查询登记规划用途统计
     */
    @Override
    public void exportZydj(String kssj, String jssj, String qxdm,String ghpq, ZipOutputStream zos, String fileName) {
        // Blank dates are replaced before the cache lookup. This way the key matches what a query
        // run with the same defaults stored, and the period label below has real dates.
        if (StringUtils.isBlank(kssj)) {
            kssj = CalendarUtil.getFirstDayOfMonth();
        }
        if (StringUtils.isBlank(jssj)) {
            jssj = CalendarUtil.getDefaultDay();
        }
        List tjList;
        List tjList_xzq;
        String tjData = "";
        String tjData_xzq = "";
        // A Redis or key error leaves the data strings empty, which sends both lists to
        // recomputation below.
        try {
            String key = "zydj_";
            tjData = getCache(kssj, jssj, qxdm, ghpq,key);
            key = "zydj_xzq_";
            tjData_xzq = getCache(kssj, jssj, qxdm, ghpq,key);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        // A miss, whether null or empty, reruns the query, which also stores the result for the
        // next export. A hit is parsed into an untyped list of JSON objects rather than
        // TjYcBdcZydj instances, so the workbook code receives either form.
        if (StringUtils.isEmpty(tjData)) {
            tjList = getXjspfZydj(kssj, jssj, qxdm,ghpq);
        } else {
            tjList = JSON.parseObject(tjData, List.class);
        }
        if (StringUtils.isEmpty(tjData_xzq)) {
            tjList_xzq = getXjspfZydjByXzq(kssj, jssj, qxdm,ghpq);
        } else {
            tjList_xzq = JSON.parseObject(tjData_xzq, List.class);
        }
        // The workbook is written into memory first and then copied into the zip entry. The entry
        // is not closed and zos is not closed here: the caller owns the stream, so several exports
        // can add entries to one archive.
        ByteArrayOutputStream bos = null;
        try {
            bos = new ByteArrayOutputStream();
            zos.putNextEntry(new ZipEntry(fileName + ".xlsx"));
            // The period label is the two dates as rendered by CalendarUtil, joined by 至 inside
            // full-width parentheses.
            String timeSlot = "（" + CalendarUtil.formateToStrChinaYMDDate(CalendarUtil.formatDate(kssj)) + "至" + CalendarUtil.formateToStrChinaYMDDate(CalendarUtil.formatDate(jssj)) + "）";
            ExportExcelUtils.exportZydjExcel(tjList, tjList_xzq, timeSlot).write(bos);
            bos.writeTo(zos);
        } catch (Exception e) {
            // Errors are logged and not rethrown. A failed workbook can leave a partial or empty
            // entry, and the caller cannot detect this from the method's result.
            logger.error(e.getMessage(), e);
        } finally {
            try {
                bos.close();
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
            }
        }
    }

    /**
     * 导出现房现售商品房备案网签统计
     */
    @Override
    public void exportBawq(String kssj, String jssj, String qxdm,String ghpq, ZipOutputStream zos, String fileName) {
        // Follows the same flow as exportZydj, using the bawq_ and bawq_xzq_ cache entries and
        // their two queries.
        if (StringUtils.isBlank(kssj)) {
            kssj = CalendarUtil.getFirstDayOfMonth();
        }
        if (StringUtils.isBlank(jssj)) {
            jssj = CalendarUtil.getDefaultDay();
        }
        List tjList;
        List tjList_xzq;
        String tjData = "";
        String tjData_xzq = "";
        try {
            String key = "bawq_";
            tjData = getCache(kssj, jssj, qxdm, ghpq,key);
            key = "bawq_xzq_";
            tjData_xzq = getCache(kssj, jssj, qxdm, ghpq,key);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        // A cache miss recomputes, and the recomputation re-caches the result.
        if (StringUtils.isEmpty(tjData)) {
            tjList = getXjspfBawq(kssj, jssj, qxdm, ghpq);
        } else {
            tjList = JSON.parseObject(tjData, List.class);
        }
        if (StringUtils.isEmpty(tjData_xzq)) {
            tjList_xzq = getXjspfBawqByXzq(kssj, jssj, qxdm,ghpq);
        } else {
            tjList_xzq = JSON.parseObject(tjData_xzq, List.class);
        }
        ByteArrayOutputStream bos = null;
        try {
            bos = new ByteArrayOutputStream();
            zos.putNextEntry(new ZipEntry(fileName + ".xlsx"));
            String timeSlot = "（" + CalendarUtil.formateToStrChinaYMDDate(CalendarUtil.formatDate(kssj)) + "至" + CalendarUtil.formateToStrChinaYMDDate(CalendarUtil.formatDate(jssj)) + "）";
            ExportExcelUtils.exportBawqExcel(tjList, tjList_xzq, timeSlot).write(bos);
            bos.writeTo(zos);
            bos.close();
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        } finally {
            try {
                bos.close();
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
            }
        }
    }

    /**
     * 导出商品房存量案件、证书和证明信息基本情况
     */
    @Override
    public void exportJbqk(String kssj, String jssj, String qxdm,String ghpq, ZipOutputStream zos, String fileName) {
        // Follows the same flow with three data sets: the grouped rows, the per-district rows, and
        // the certificate rows from getZsxzdJbqk. They are stored under jbqk_, jbqk_xzq_ and
        // jbqk_xzd_.
        if (StringUtils.isBlank(kssj)) {
            kssj = CalendarUtil.getFirstDayOfMonth();
        }
        if (StringUtils.isBlank(jssj)) {
            jssj = CalendarUtil.getDefaultDay();
        }
        List tjList;
        List tjList_xzq;
        List tjList_xzd;
        String tjData = "";
        String tjData_xzq = "";
        String tjData_xzd = "";
        // The three lookups share one try block. A failure on an early lookup skips the later
        // ones, leaves their data empty and forces those lists to be recomputed.
        try {
            String key = "jbqk_";
            tjData = getCache(kssj, jssj, qxdm, ghpq,key);
            key = "jbqk_xzq_";
            tjData_xzq = getCache(kssj, jssj, qxdm, ghpq,key);
            key = "jbqk_xzd_";
            tjData_xzd = getCache(kssj, jssj, qxdm, ghpq,key);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        if (StringUtils.isEmpty(tjData)) {
            tjList = getSpfkcJbqk(kssj, jssj, qxdm,ghpq);
        } else {
            tjList = JSON.parseObject(tjData, List.class);
        }
        if (StringUtils.isEmpty(tjData_xzq)) {
            tjList_xzq = getSpfkcJbqkByXzq(kssj, jssj, qxdm,ghpq);
        } else {
            tjList_xzq = JSON.parseObject(tjData_xzq, List.class);
        }
        if (StringUtils.isEmpty(tjData_xzd)) {
            tjList_xzd = getZsxzdJbqk(kssj, jssj, qxdm,ghpq);
        } else {
            tjList_xzd = JSON.parseObject(tjData_xzd, List.class);
        }
        ByteArrayOutputStream bos = null;
        try {
            bos = new ByteArrayOutputStream();
            zos.putNextEntry(new ZipEntry(fileName + ".xlsx"));
            String timeSlot = "（" + CalendarUtil.formateToStrChinaYMDDate(CalendarUtil.formatDate(kssj)) + "至" + CalendarUtil.formateToStrChinaYMDDate(CalendarUtil.formatDate(jssj)) + "）";
            // The workbook takes the three lists in this order; whether each one arrives typed or
            // as JSON objects depends on the cache hits above.
            ExportExcelUtils.exportJbqkExcel(tjList, tjList_xzq, tjList_xzd, timeSlot).write(bos);
            bos.writeTo(zos);
            bos.close();
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        } finally {
            try {
                bos.close();
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
            }
        }

    }

    /**
     * 导出商品房存量项目抵押情况
     */
    @Override
    public void exportDyqk(String kssj, String jssj, String qxdm,String ghpq, ZipOutputStream zos, String fileName) {
        // Follows the same flow for the mortgage data: the grouped list, the per-district list and
        // the per-project list under dyqk_, dyqk_xzq_ and dyqk_xmmc_.
        if (StringUtils.isBlank(kssj)) {
            kssj = CalendarUtil.getFirstDayOfMonth();
        }
        if (StringUtils.isBlank(jssj)) {
            jssj = CalendarUtil.getDefaultDay();
        }
        List tjList;
        List tjList_xzq;
        List tjList_xmmc;
        String tjData = "";
        String tjData_xzq = "";
        String tjData_xmmc = "";
        try {
            String key = "dyqk_";
            tjData = getCache(kssj, jssj, qxdm, ghpq,key);
            key = "dyqk_xzq_";
            tjData_xzq = getCache(kssj, jssj, qxdm, ghpq,key);
            key = "dyqk_xmmc_";
            tjData_xmmc = getCache(kssj, jssj, qxdm, ghpq,key);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        if (StringUtils.isEmpty(tjData)) {
            tjList = getSpfXmDyqk(kssj, jssj, qxdm,ghpq);
        } else {
            tjList = JSON.parseObject(tjData, List.class);
        }
        if (StringUtils.isEmpty(tjData_xzq)) {
            tjList_xzq = getSpfXmDyqkByXzq(kssj, jssj, qxdm,ghpq);
        } else {
            tjList_xzq = JSON.parseObject(tjData_xzq, List.class);
        }
        // The per-project list is cached unchanged by getSpfXmDyqkByXmmc, so a hit parses back the
        // same rows the mapper returned.
        if (StringUtils.isEmpty(tjData_xmmc)) {
            tjList_xmmc = getSpfXmDyqkByXmmc(kssj, jssj, qxdm,ghpq);
        } else {
            tjList_xmmc = JSON.parseObject(tjData_xmmc, List.class);
        }
        ByteArrayOutputStream bos = null;
        try {
            bos = new ByteArrayOutputStream();
            zos.putNextEntry(new ZipEntry(fileName + ".xlsx"));
            String timeSlot = "（" + CalendarUtil.formateToStrChinaYMDDate(CalendarUtil.formatDate(kssj)) + "至" + CalendarUtil.formateToStrChinaYMDDate(CalendarUtil.formatDate(jssj)) + "）";
            ExportExcelUtils.exportDyqkExcel(tjList, tjList_xzq, tjList_xmmc, timeSlot).write(bos);
            bos.writeTo(zos);
            bos.close();
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        } finally {
            try {
                bos.close();
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
            }
        }
    }

    /**
     * 导出现房现售商品房预测房面积清册
     */
    @Override
    public void exportYcfmx(String kssj, String jssj, String qxdm,String ghpq, ZipOutputStream zos, String fileName) {
        // Follows the same flow with a single list under the cfmx_ prefix. After defaulting, its
        // dates match the ones getXjspfYcfmx would substitute.
        if (StringUtils.isBlank(kssj)) {
            kssj = CalendarUtil.getFirstDayOfMonth();
        }
        if (StringUtils.isBlank(jssj)) {
            jssj = CalendarUtil.getDefaultDay();
        }
        List tjList;
        String tjData = "";
        try {
            String key = "cfmx_";
            tjData = getCache(kssj, jssj, qxdm, ghpq,key);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        if (StringUtils.isEmpty(tjData)) {
            tjList = getXjspfYcfmx(kssj, jssj, qxdm,ghpq);
        } else {
            tjList = JSON.parseObject(tjData, List.class);
        }
        ByteArrayOutputStream bos = null;
        try {
            bos = new ByteArrayOutputStream();
            zos.putNextEntry(new ZipEntry(fileName + ".xlsx"));
            String timeSlot = "（" + CalendarUtil.formateToStrChinaYMDDate(CalendarUtil.formatDate(kssj)) + "至" + CalendarUtil.formateToStrChinaYMDDate(CalendarUtil.formatDate(jssj)) + "）";
            ExportExcelUtils.exportYcfmxExcel(tjList, timeSlot).write(bos);
            bos.writeTo(zos);
            bos.close();
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        } finally {
            try {
                bos.close();
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
            }
        }
    }

    /**
     * Stores the list as a JSON array string under the key from cacheKey, replacing any earlier
     * value; no expiry is set here. A bad date throws from cacheKey before a connection is taken.
     * Once a connection is taken, it goes back to the pool in finally even if the write fails.
     */
    private void setCache(String kssj, String jssj, String qxdm, String ghpq,String key, List tjArr) throws ParseException {
        String cacheKey = cacheKey(kssj, jssj, qxdm, ghpq, key);
        Jedis jedis = JedisPoolUtil.getJedis();
        try {
            jedis.watch(cacheKey);
            jedis.set(cacheKey, JSON.toJSONString(tjArr));
        } finally {
            jedis.close();
        }

    }

    /**
     * Returns null when the key is absent.
     */
    private String getCache(String kssj, String jssj, String qxdm, String ghpq,String key) throws ParseException {
        // Uses the same key builder as setCache so that lookups and stores agree. The connection
        // is returned in finally, and callers treat null and an empty string alike as a miss.
        String cacheKey = cacheKey(kssj, jssj, qxdm, ghpq, key);
        Jedis jedis = JedisPoolUtil.getJedis();
        try {
            return jedis.get(cacheKey);
        } finally {
            jedis.close();
        }
    }

    /**
     * Key layout: prefix, then qxdm_ if not blank, then ghpq_ if not blank, then start and end.
     * For example, prefix "dyqk_" with qxdm "Q" and a blank ghpq gives "dyqk_Q_<start>_<end>".
     * setCache and getCache both build their key here, so an export finds what its query stored.
     */
    private String cacheKey(String kssj, String jssj, String qxdm, String ghpq, String key) throws ParseException {
        // Parsing and formatting run under one lock on sdf_HM, which also covers sdf_hms, because
        // both are shared SimpleDateFormat instances that hold mutable state. Both days are parsed
        // before anything is appended, so a blank or malformed day throws and no key is produced.
        String ksjc;
        String jsjc;
        synchronized (sdf_HM) {
            ksjc = sdf_hms.format(sdf_HM.parse(kssj));
            jsjc = sdf_hms.format(sdf_HM.parse(jssj));
        }
        // Blank filters are skipped entirely, so a null qxdm, an empty one and a whitespace-only
        // one all map to the same key.
        if (StringUtils.isNotBlank(qxdm)) {
            key += qxdm;
            key += "_";
        }
        if (StringUtils.isNotBlank(ghpq)){
            key += ghpq;
            key += "_";
        }
        return key + ksjc + "_" + jsjc;
    }


}
