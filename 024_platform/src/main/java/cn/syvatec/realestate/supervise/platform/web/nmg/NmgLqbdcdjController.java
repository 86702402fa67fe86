/*
 * Serves a 林地、耕地、草地 registration statistics page, a data-sharing page, and one JSON endpoint that
 * totals case counts and areas. countYlxmBlqs builds a filter map with initParam, runs three
 * mapper queries, and sends each returned row to initResult. initResult adds the row's BJL and MJ
 * into per-category arrays of four slots (首次, 转移, 变更 and 抵押 registration) and tracks the largest
 * total seen. That running maximum lives in the instance fields maxBjl and maxMj, which
 * countYlxmBlqs resets at the start of each call before any initResult update. The two page
 * handlers only load data into the Model and return view names.
 */
package cn.syvatec.realestate.supervise.platform.web.nmg;

import cn.syvatec.estateplat.filecreate.utils.ResponseUtil;
import cn.syvatec.realestate.supervise.entity.XtRegion;
import cn.syvatec.realestate.supervise.platform.dao.BzLqIndexMapper;
import cn.syvatec.realestate.supervise.platform.service.CqjgService;
import cn.syvatec.realestate.supervise.platform.service.nmg.NmgLqGxTjService;
import cn.syvatec.realestate.supervise.platform.utils.DateUtil;
import cn.syvatec.realestate.supervise.platform.web.QueryBaseController;
import cn.syvatec.realestate.supervise.service.SecuritySSOHandleService;
import cn.syvatec.realestate.supervise.service.impl.SecuritySSOHandleServiceImpl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.gtis.config.AppConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/NmgLqbdcdj")
public class NmgLqbdcdjController extends QueryBaseController {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Created with new rather than injected; initParam uses it to fetch the next-level regions of
     * a city code.
     */
    private SecuritySSOHandleService securitySSOHandleService = new SecuritySSOHandleServiceImpl();

    /**
     * Read from AppConfig once, when the class is initialized, and passed by count to
     * cqjgService.getRegion.
     */
    private static final String qhdm = AppConfig.getProperty("region.qhdm");

    @Autowired
    private CqjgService cqjgService;

    @Autowired
    BzLqIndexMapper bzLqIndexMapper;

    @Autowired
    private NmgLqGxTjService nmgLqGxTjService;

    /**
     * Running maxima over every category and slot of the current countYlxmBlqs call, shared with
     * initResult as instance state. Because they are shared, countYlxmBlqs is synchronized and
     * resets them before it starts totalling.
     */
    private Integer maxBjl = 0;
    private Double maxMj = 0.0;


    /**
     * 林地、耕地、草地不动产业务办理情况统计查看页面
     */
    @RequestMapping("/count")
    public String count(Model model) {
        // The list returned for the configured code is exposed to the view as "cities".
        List cities = cqjgService.getRegion(qhdm);
        model.addAttribute("cities", cities);
        return "/query/nm/nmlqbdcdj_count";
    }

    @RequestMapping("/GxSj")
    public String GxSj(Model model) {
        Map LqZgxAndZgx = nmgLqGxTjService.getLqZgxAndZgx();
        // WriteMapNullValue keeps keys whose value is null in the JSON instead of dropping them.
        String LqZgxAndZgxString = JSON.toJSONString(LqZgxAndZgx, new SerializerFeature[]{SerializerFeature.WriteMapNullValue});
        List<Map> GxSjTop = nmgLqGxTjService.getGxSjTop();
        String GxSjTopString = JSON.toJSONString(GxSjTop, new SerializerFeature[]{SerializerFeature.WriteMapNullValue});
        // GxSjXq is the only list given to the view without JSON conversion; LqZgxAndZgx is given
        // both as a map and as JSON.
        List<Map> GxSjXq = nmgLqGxTjService.getGxSjXq();
        List<Map> GxSjZb = nmgLqGxTjService.getGxSjZb();
        String GxSjZbString = JSON.toJSONString(GxSjZb, new SerializerFeature[]{SerializerFeature.WriteMapNullValue});
        List<Map> GxSjZqs = nmgLqGxTjService.getGxSjZqs();
        String GxSjZqsString = JSON.toJSONString(GxSjZqs, new SerializerFeature[]{SerializerFeature.WriteMapNullValue});
        List<Map> getGxSjLx = nmgLqGxTjService.getGxSjLx();
        String getGxSjLxsString = JSON.toJSONString(getGxSjLx, new SerializerFeature[]{SerializerFeature.WriteMapNullValue});
        model.addAttribute("LqZgxAndZgxString",LqZgxAndZgxString);
        model.addAttribute("LqZgxAndZgx",LqZgxAndZgx);
        model.addAttribute("GxSjTop",GxSjTopString);
        model.addAttribute("GxSjXq",GxSjXq);
        model.addAttribute("GxSjZb",GxSjZbString);
        model.addAttribute("GxSjZqs",GxSjZqsString);
        model.addAttribute("getGxSjLx",getGxSjLxsString);
        return "/query/nm/nmgLqBdcGxSj";
    }

    /**
     * 林地、耕地、草地业务类型办理情况-业务类型办件量统计
     */
    @ResponseBody
    @RequestMapping(value = "/countYlxmBlqs", method = RequestMethod.POST)
    public synchronized Object countYlxmBlqs(Model model, String kssj, String jssj, String cityDwdm, String areaDwdm) {
        logger.info("林地、耕地、草地不动产业务办理情况统计,请求时间: {}, kssj: {},jssj: {},cityDwdm: {},areaDwdm: {}", DateUtil.convertDateToStr3(DateUtil.now()), kssj, jssj, cityDwdm, areaDwdm);
        List<Map> tableList = new ArrayList<Map>();
        // Each array's four slots match the table rows built below: index 0 is 首次登记 (DJLX 100), 1
        // is 转移登记 (200), 2 is 变更登记 (300), and 3 is 抵押登记, filled from the mortgage query.
        Integer[] listLdBjl = new Integer[]{0, 0, 0, 0};
        Integer[] listGdBjl = new Integer[]{0, 0, 0, 0};
        Integer[] listCdBjl = new Integer[]{0, 0, 0, 0};
        Double[] listLdMj = new Double[]{0.0, 0.0, 0.0, 0.0};
        Double[] listGdMj = new Double[]{0.0, 0.0, 0.0, 0.0};
        Double[] listCdMj = new Double[]{0.0, 0.0, 0.0, 0.0};
        // Reset on every call so the previous request's maxima do not carry into this result;
        // synchronized stops two requests from resetting and updating these fields at the same
        // time.
        maxBjl = 0;
        maxMj = 0.0;

        Map param = initParam(kssj, jssj, cityDwdm, areaDwdm);

        // tzmArr restricts the forest query to TZM L and E; it is removed before the farmland and
        // mortgage queries run.
        param.put("tzmArr", new String[]{"L", "E"});
        List<Map> ldList = bzLqIndexMapper.countTjBaLqByMap(param);
        if (CollectionUtils.isNotEmpty(ldList)) {
            for (Map map : ldList) {
                // Each row is wrapped in a one-element list because initResult takes a list; rows
                // whose DJLX is not 100, 200 or 300 are not counted.
                List<Map> listLd = new ArrayList<Map>();
                listLd.add(map);
                if (MapUtils.getString(map, "DJLX").equals("100")) {
                    initResult(listLd, listLdBjl, listLdMj, "sc");
                } else if (MapUtils.getString(map, "DJLX").equals("200")) {
                    initResult(listLd, listLdBjl, listLdMj, "zy");
                } else if (MapUtils.getString(map, "DJLX").equals("300")) {
                    initResult(listLd, listLdBjl, listLdMj, "bg");
                }
            }
        }

        // With tzmArr removed, the next two queries are not limited to L and E, and the loops
        // below split the rows by TZM themselves.
        param.remove("tzmArr");
        List<Map> gdList = bzLqIndexMapper.countTjBaNydsyqByMap(param);
        if (CollectionUtils.isNotEmpty(gdList)) {
            for (Map map : gdList) {
                // Only rows with TZM D or F are counted from this query; other TZM values are
                // skipped.
                if (MapUtils.getString(map, "TZM").equals("D")) { //耕地
                    List<Map> listGd = new ArrayList<Map>();
                    listGd.add(map);
                    if (MapUtils.getString(map, "DJLX").equals("100")) {
                        initResult(listGd, listGdBjl, listGdMj, "sc");
                    } else if (MapUtils.getString(map, "DJLX").equals("200")) {
                        initResult(listGd, listGdBjl, listGdMj, "zy");
                    } else if (MapUtils.getString(map, "DJLX").equals("300")) {
                        initResult(listGd, listGdBjl, listGdMj, "bg");
                    }
                } else if (MapUtils.getString(map, "TZM").equals("F")) { //草地
                    List<Map> listCd = new ArrayList<Map>();
                    listCd.add(map);
                    if (MapUtils.getString(map, "DJLX").equals("100")) {
                        initResult(listCd, listCdBjl, listCdMj, "sc");
                    } else if (MapUtils.getString(map, "DJLX").equals("200")) {
                        initResult(listCd, listCdBjl, listCdMj, "zy");
                    } else if (MapUtils.getString(map, "DJLX").equals("300")) {
                        initResult(listCd, listCdBjl, listCdMj, "bg");
                    }
                }
            }
        }

        // Every mortgage row goes to slot 3, and TZM picks the category: L or E goes to 林地, D to
        // 耕地, and F to 草地.
        List<Map> dyList = bzLqIndexMapper.countTjBaDyaqByMap(param);
        if (CollectionUtils.isNotEmpty(dyList)) {
            for (Map map : dyList) {
                List<Map> listDy = new ArrayList<Map>();
                listDy.add(map);
                if (MapUtils.getString(map, "TZM").equals("L") || MapUtils.getString(map, "TZM").equals("E")) {
                    initResult(listDy, listLdBjl, listLdMj, "dy");
                } else if (MapUtils.getString(map, "TZM").equals("D")) {
                    initResult(listDy, listGdBjl, listGdMj, "dy");
                } else if (MapUtils.getString(map, "TZM").equals("F")) {
                    initResult(listDy, listCdBjl, listCdMj, "dy");
                }
            }
        }

        // Builds one table row per slot, pairing its label with the count and area of each of the
        // three categories at that index.
        for (int i = 0; i < 4; i++) {
            String ywlx = null;
            if (i == 0) {
                ywlx = "首次登记";
            } else if (i == 1) {
                ywlx = "转移登记";
            } else if (i == 2) {
                ywlx = "变更登记";
            } else if (i == 3) {
                ywlx = "抵押登记";
            }
            Map table = new HashMap(2);
            table.put("ywlx", ywlx);
            table.put("ldbjl", listLdBjl[i]);
            table.put("ldmj", listLdMj[i]);
            table.put("gdbjl", listGdBjl[i]);
            table.put("gdmj", listGdMj[i]);
            table.put("cdbjl", listCdBjl[i]);
            table.put("cdmj", listCdMj[i]);
            tableList.add(table);
        }

        Map res = new HashMap(2);
        res.put("tableList", tableList);
        // The raw arrays are returned beside the table so each series is also available on its
        // own.
        res.put("listLdBjl", listLdBjl);
        res.put("listGdBjl", listGdBjl);
        res.put("listCdBjl", listCdBjl);
        res.put("listLdMj", listLdMj);
        res.put("listGdMj", listGdMj);
        res.put("listCdMj", listCdMj);
        // Raises each maximum to the next multiple of 5, always strictly above it. A maxBjl of 12
        // gives 12 + (5 - 2) = 15, 15 gives 15 + 5 = 20, and 0 gives 5. A maxMj of 7.3 gives 7.3 +
        // 2.7 = 10.0, subject to double rounding.
        res.put("maxBjl", maxBjl + (5 - maxBjl % 5));
        res.put("maxMj", maxMj + (5 - maxMj % 5));
        return ResponseUtil.responseSuccess(res);
    }

    /**
     * Adds every row's BJL and MJ into the slot named by lx (sc 0, zy 1, bg 2, dy 3), changing the
     * caller's arrays in place; any other lx changes nothing. maxBjl and maxMj are compared across
     * all categories and slots, so after the three queries they hold the largest single total in
     * the whole result.
     */
    public void initResult(List<Map> list, Integer[] listBjl, Double[] listMj, String lx) {
        if (CollectionUtils.isNotEmpty(list)) {
            for (Map map : list) {
                Integer bjl = MapUtils.getInteger(map, "BJL");
                Double mj = MapUtils.getDouble(map, "MJ");
                // A missing MJ counts as zero area.
                BigDecimal mjDic = mj == null ? new BigDecimal(0) : new BigDecimal(mj);
                if (StringUtils.equals("sc", lx)) {
                    listBjl[0] += bjl;
                    // The sum is made in BigDecimal from the two doubles and stored back as a
                    // double; for example, a slot holding 1.5 plus a row area of 2.25 stores 3.75.
                    BigDecimal mjDicSc = new BigDecimal(listMj[0]);
                    listMj[0] = mjDicSc.add(mjDic).doubleValue();
                    // The comparison is with the shared maximum, not a per-array one, so a 耕地
                    // total can raise the value that a 林地 total must then exceed.
                    if (maxBjl < listBjl[0]) {
                        maxBjl = listBjl[0];
                    }
                    if (maxMj < listMj[0]) {
                        maxMj = listMj[0];
                    }
                } else if (StringUtils.equals("zy", lx)) {
                    listBjl[1] += bjl;
                    BigDecimal mjDicSc = new BigDecimal(listMj[1]);
                    listMj[1] = mjDicSc.add(mjDic).doubleValue();
                    if (maxBjl < listBjl[1]) {
                        maxBjl = listBjl[1];
                    }
                    if (maxMj < listMj[1]) {
                        maxMj = listMj[1];
                    }
                } else if (StringUtils.equals("bg", lx)) {
                    listBjl[2] += bjl;
                    BigDecimal mjDicSc = new BigDecimal(listMj[2]);
                    listMj[2] = mjDicSc.add(mjDic).doubleValue();
                    if (maxBjl < listBjl[2]) {
                        maxBjl = listBjl[2];
                    }
                    if (maxMj < listMj[2]) {
                        maxMj = listMj[2];
                    }
                } else if (StringUtils.equals("dy", lx)) {
                    listBjl[3] += bjl;
                    BigDecimal mjDicSc = new BigDecimal(listMj[3]);
                    listMj[3] = mjDicSc.add(mjDic).doubleValue();
                    if (maxBjl < listBjl[3]) {
                        maxBjl = listBjl[3];
                    }
                    if (maxMj < listMj[3]) {
                        maxMj = listMj[3];
                    }
                }
            }
        }
    }

    /**
     * Builds the filter map that all three queries share; a blank input adds no key.
     */
    private Map initParam(String kssj, String jssj, String cityDwdm, String areaDwdm) {
        Map map = new HashMap();
        if (StringUtils.isNotBlank(kssj)) {
            // A date-only start is widened to the start of its day, and the end below to its last
            // second, so both boundary days are fully included.
            map.put("kssj", kssj + " 00:00:00");
        }

        if (StringUtils.isNotBlank(jssj)) {
            map.put("jssj", jssj + " 23:59:59");
        }
        // A city is expanded into its next-level regions only when no district is given; an empty
        // lookup result adds no key.
        if (StringUtils.isNotBlank(cityDwdm) && StringUtils.isBlank(areaDwdm)) {
            List<XtRegion> xtRegionList = securitySSOHandleService.getXzqhNext(cityDwdm);
            if (CollectionUtils.isNotEmpty(xtRegionList)) {
                map.put("xtRegionList", xtRegionList);
            }
        }
        if (StringUtils.isNotBlank(areaDwdm)) {
            // Comma-separated district codes become an array, so "a,b" gives two entries;
            // String.split keeps empty entries in the middle but drops trailing ones.
            map.put("areaDwdmArr", areaDwdm.split(","));
        }
        return map;
    }

}
