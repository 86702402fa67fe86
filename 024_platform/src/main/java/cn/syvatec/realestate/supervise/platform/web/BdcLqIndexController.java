/*
 * Serves the statistics home page for forest rights and contracted land management rights. One GET
 * returns the view name, and five GETs pass a BzLqIndexMapper result straight back as the JSON
 * body. Two GETs build chart data per region: they fetch the regions for the configured code qhdm
 * through CqjgService and load two per-region stat lists from the mapper. For every region they
 * take the first stat row whose qhdm equals the region's QHDM, or 0 when none matches, using the
 * shared select helper for the lookup.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.estateplat.filecreate.utils.ResponseUtil;
import cn.syvatec.realestate.supervise.platform.dao.BzLqIndexMapper;
import cn.syvatec.realestate.supervise.platform.service.CqjgService;

import com.gtis.config.AppConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanPropertyValueEqualsPredicate;
import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 林权、承包经营权首页统计页面交互服务
 */
@Controller
@RequestMapping("/lqcbjyq")
public class BdcLqIndexController extends QueryBaseInfoController {
    @Autowired
    EntityMapper entityMapper;
    @Autowired
    private BzLqIndexMapper bzLqIndexMapper;
    @Autowired
    private CqjgService cqjgService;

    /**
     * Read once, when the class loads, from the region.qhdm setting; it is the only code passed to
     * getRegion, so both chart endpoints cover whatever regions that call yields.
     */
    private final static String qhdm = AppConfig.getProperty("region.qhdm");

    @RequestMapping(value = "/index", method = RequestMethod.GET)
    public String index(Model model) {
        return "/query/nm/lqcbjyq_index";
    }


    /**
     * 统计林权、承包经营权登记总量
     */
    @ResponseBody
    @RequestMapping(value = "/countLqCbjyq", method = RequestMethod.GET)
    public Object countLqCbjyq() {
        // The mapper result is returned as is and serialized by @ResponseBody, with no region
        // lookup and no ResponseUtil wrapper, unlike the two chart endpoints.
        return bzLqIndexMapper.countLqCbjyq();
    }

    /**
     * 统计林权、承包经营权证书证明总量
     */
    @ResponseBody
    @RequestMapping(value = "/countLqCbjyqZsZm", method = RequestMethod.GET)
    public Object countLqCbjyqZsZm() {
        return bzLqIndexMapper.countLqCbjyqZsZm();
    }

    /**
     * 统计权利类型
     */
    @ResponseBody
    @RequestMapping(value = "/countLqQllx", method = RequestMethod.GET)
    public Object countLqQllx() {
        return bzLqIndexMapper.countLqQllx();
    }

    /**
     * 统计不动产登记类型
     */
    @ResponseBody
    @RequestMapping(value = "/countLqDjlx", method = RequestMethod.GET)
    public Object countLqDjlx() {
        return bzLqIndexMapper.countLqDjlx();
    }

    /**
     * 按区域统计柱状图数据，每个区域只取第一条统计值
     */
    @ResponseBody
    @RequestMapping(value = "/countCbjyqGdCd", method = RequestMethod.GET)
    public Object countCbjyqGdCd() {
        // Region rows are read with the upper-case keys QHMC and QHDM, while stat rows are read
        // with the lower-case keys qhdm and value; renaming either side stops the lookup below
        // from matching.
        List<Map> regions = cqjgService.getRegion(qhdm);
        List<Map> listG = bzLqIndexMapper.countCbjyqGd();
        List<Map> listC = bzLqIndexMapper.countCbjyqCd();
        // With no regions the reply is responseFalse. Otherwise each of the three lists gains
        // exactly one entry per region, so index i of every series lines up with xAxisData at
        // index i.
        if (CollectionUtils.isNotEmpty(regions)) {
            Map result = new HashMap(2);
            List<String> xAxisData = new ArrayList<>();
            List<Integer> seriesDataG = new ArrayList<>();
            List<Integer> seriesDataC = new ArrayList<>();
            for (Map map : regions) {
                xAxisData.add(MapUtils.getString(map, "QHMC"));
                // select keeps the mapper's row order, so when one region has several stat rows
                // only the first one's value is charted.
                Collection<Map> gds = select(listG, "qhdm", MapUtils.getString(map, "QHDM"));
                if (CollectionUtils.isNotEmpty(gds)) {
                    Iterator<Map> gdIterator = gds.iterator();
                    if (gdIterator.hasNext()) {
                        Map gd = gdIterator.next();
                        // MapUtils.getInteger converts the value entry to an Integer; a missing or
                        // unparsable value adds null, unlike the 0 added when no row matches.
                        seriesDataG.add(MapUtils.getInteger(gd, "value"));
                    }
                }else {
                    // No matching row: chart 0 so the series still keeps one slot for this region.
                    seriesDataG.add(0);
                }
                Collection<Map> cds = select(listC, "qhdm", MapUtils.getString(map, "QHDM"));
                if (CollectionUtils.isNotEmpty(cds)) {
                    Iterator<Map> cdIterator = cds.iterator();
                    if (cdIterator.hasNext()) {
                        Map cd = cdIterator.next();
                        seriesDataC.add(MapUtils.getInteger(cd, "value"));
                    }
                }else {
                    seriesDataC.add(0);
                }
            }
            result.put("xAxisData", xAxisData);
            result.put("seriesDataG", seriesDataG);
            result.put("seriesDataC", seriesDataC);
            return ResponseUtil.responseSuccess(result);
        }
        return ResponseUtil.responseFalse();
    }

    /**
     * 按区域统计林权、承包经营权数量及合计，每个区域只取第一条统计值
     */
    @ResponseBody
    @RequestMapping(value = "/countLqCbjyqJrl", method = RequestMethod.GET)
    public Object countLqCbjyqJrl() {
        // Uses the same region and stat lookup as countCbjyqGdCd, plus a per-region total. For
        // example, a region whose first forest row has value 12 and first contract row has value 5
        // gives 12 in seriesDataL, 5 in seriesDataC and a seriesDataMap entry with value 17. A
        // region with no rows gives 0, 0 and 0.
        List<Map> regions = cqjgService.getRegion(qhdm);
        List<Map> listL = bzLqIndexMapper.countLqJrl();
        List<Map> listC = bzLqIndexMapper.countCbjyqJrl();
        if (CollectionUtils.isNotEmpty(regions)) {
            Map result = new HashMap(2);
            List<String> yAxisData = new ArrayList<>();
            List<Integer> seriesDataL = new ArrayList<>();
            List<Integer> seriesDataC = new ArrayList<>();
            List<Map> seriesDataMap = new ArrayList<>();
            for (Map map : regions) {
                int totalJrl = 0;
                String qhmc = MapUtils.getString(map, "QHMC");
                yAxisData.add(qhmc);
                Collection<Map> lqs = select(listL, "qhdm", MapUtils.getString(map, "QHDM"));
                if (CollectionUtils.isNotEmpty(lqs)) {
                    Iterator<Map> lqIterator = lqs.iterator();
                    if (lqIterator.hasNext()) {
                        Map lq = lqIterator.next();
                        int value = MapUtils.getInteger(lq, "value");
                        totalJrl += value;
                        seriesDataL.add(value);
                    }
                }else {
                    seriesDataL.add(0);
                }
                Collection<Map> cbjyqs = select(listC, "qhdm", MapUtils.getString(map, "QHDM"));
                if (CollectionUtils.isNotEmpty(cbjyqs)) {
                    Iterator<Map> cbjyqIterator = cbjyqs.iterator();
                    if (cbjyqIterator.hasNext()) {
                        Map cbjyq = cbjyqIterator.next();
                        int value = MapUtils.getInteger(cbjyq, "value");
                        totalJrl += value;
                        seriesDataC.add(value);
                    }
                }else {
                    seriesDataC.add(0);
                }
                // Pairs the region name with its two-value total, giving one name/value object per
                // region in region order.
                Map series = new HashMap(2);
                series.put("name", qhmc);
                series.put("value", totalJrl);
                seriesDataMap.add(series);
            }
            result.put("yAxisData", yAxisData);
            result.put("seriesDataL", seriesDataL);
            result.put("seriesDataC", seriesDataC);
            result.put("seriesDataMap", seriesDataMap);
            return ResponseUtil.responseSuccess(result);
        }
        return ResponseUtil.responseFalse();
    }

    /**
     * Returns the elements of c whose property field equals param; for Map elements the property
     * is read as the map key. It uses the commons-collections 3 CollectionUtils, not the imported
     * collections4 one, and fills a new list without touching c. Matching calls param.equals, so a
     * String region code does not match a numeric qhdm.
     */
    private static <T> Collection<T> select(
            final List<T> c,final String field,final Object param) {
        BeanPropertyValueEqualsPredicate predicate = new BeanPropertyValueEqualsPredicate(field, param);
        return org.apache.commons.collections.CollectionUtils.select(c, predicate);
    }

    /**
     * 月趋势图
     */
    @ResponseBody
    @RequestMapping(value = "/countLqCbjyqMonth", method = RequestMethod.GET)
    public Object countLqCbjyqMonth() {
        return bzLqIndexMapper.countLqCbjyqMonth();
    }


}
