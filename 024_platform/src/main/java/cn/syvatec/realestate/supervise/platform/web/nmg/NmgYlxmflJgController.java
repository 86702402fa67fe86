/*
 * Serves the legacy-project statistics pages and the JSON endpoints behind their charts: totals,
 * shares, per-district counts for a bar chart and a map, and a monthly handling trend. Every
 * statistic endpoint builds its query map through initYlxmParam, then hands the map to
 * NmgYlxmflJgService. initYlxmParam widens the date range to whole days and turns a city code into
 * its child districts, or an area code list into an array. The bar and map endpoints drop the city
 * and area filters and instead run four counts that differ only in their djlx and notdjlx values.
 */
package cn.syvatec.realestate.supervise.platform.web.nmg;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.estateplat.filecreate.utils.ResponseUtil;
import cn.syvatec.realestate.supervise.entity.XtRegion;
import cn.syvatec.realestate.supervise.platform.service.CqjgService;
import cn.syvatec.realestate.supervise.platform.service.nmg.NmgYlxmflJgService;
import cn.syvatec.realestate.supervise.platform.utils.DateUtil;
import cn.syvatec.realestate.supervise.platform.web.QueryBaseInfoController;
import cn.syvatec.realestate.supervise.service.SecuritySSOHandleService;
import cn.syvatec.realestate.supervise.service.impl.SecuritySSOHandleServiceImpl;

import com.gtis.config.AppConfig;

import java.util.ArrayList;
import java.util.Arrays;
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

/**
 * @description: 遗留项目统计页面
 */
@Controller
@RequestMapping("/ylxmfljg")
public class NmgYlxmflJgController extends QueryBaseInfoController {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * This instance is built with new rather than injected by Spring; initYlxmParam uses it to
     * list a city's child districts.
     */
    private SecuritySSOHandleService securitySSOHandleService = new SecuritySSOHandleServiceImpl();

    @Autowired
    EntityMapper entityMapper;

    @Autowired
    private CqjgService cqjgService;

    @Autowired
    private NmgYlxmflJgService nmgYlxmflJgService;

    private static final String qhdm = AppConfig.getProperty("region.qhdm");


    @RequestMapping(value = "/provost", method = RequestMethod.GET)
    public String provost(Model model) {
        model.addAttribute("cities", cqjgService.getRegion(qhdm));
        return "/query/nm/ylxmfl_jg";
    }


    @RequestMapping(value = "/ylxmflJgList", method = RequestMethod.GET)
    public String ylxmflJgList(Model model, String kssj, String jssj, String cityDwdm, String areaDwdm, String ylxmlx) {
        model.addAttribute("kssj", kssj);
        model.addAttribute("jssj", jssj);
        model.addAttribute("cityDwdm", cityDwdm);
        model.addAttribute("areaDwdm", areaDwdm);
        // When a city is chosen, the area dropdown is pre-filled with that city's regions;
        // otherwise it gets an empty list. getXzqhSelectData can still return null when the city
        // has no regions.
        if (StringUtils.isNotBlank(cityDwdm)) {
            model.addAttribute("areas", this.getXzqhSelectData(cityDwdm));
        } else {
            model.addAttribute("areas", Arrays.asList(new Object[]{}));
        }
        model.addAttribute("ylxmlx", ylxmlx);
        model.addAttribute("cities", cqjgService.getRegion(qhdm));
        return "/query/nm/ylxmfl_jg_list";
    }

    /**
     * Copies only QHMC and QHDM from each region row of cqjgService.getRegion into new maps. A
     * blank keyword or no rows gives null, not an empty list.
     */
    private List<Map> getXzqhSelectData(String keyword) {
        if (StringUtils.isNotBlank(keyword)) {
            List<Map> mapList = cqjgService.getRegion(keyword);
            if (CollectionUtils.isNotEmpty(mapList)) {
                List<Map> list = new ArrayList(2);
                for (Map map : mapList) {
                    Map region = new HashMap(2);
                    region.put("QHMC", MapUtils.getString(map, "QHMC"));
                    region.put("QHDM", MapUtils.getString(map, "QHDM"));
                    list.add(region);
                }
                return list;
            }
        }
        return null;
    }


    /**
     * 遗留项目总量统计
     */
    @ResponseBody
    @RequestMapping(value = "/countYlxmTotal", method = RequestMethod.GET)
    public Object countYlxmTotal(Model model, String kssj, String jssj, String cityDwdm, String areaDwdm) {
        logger.info("遗留项目总量统计,请求时间: {}, kssj: {},jssj: {},cityDwdm: {},areaDwdm: {}", DateUtil.convertDateToStr3(DateUtil.now()), kssj, jssj, cityDwdm, areaDwdm);
        // kssj, jssj, cityDwdm and areaDwdm go into the service map; the Model parameter is not
        // read.
        Map param = this.initYlxmParam(kssj, jssj, cityDwdm, areaDwdm);
        Map res = nmgYlxmflJgService.getCountYlxmTotal(param);
        return ResponseUtil.responseSuccess(res);
    }


    /**
     * 遗留项目占比统计
     */
    @ResponseBody
    @RequestMapping(value = "/countYlxmZb", method = RequestMethod.GET)
    public Object countYlxmZb(Model model, String kssj, String jssj, String cityDwdm, String areaDwdm) {
        logger.info("遗留项目占比统计,请求时间: {}, kssj: {},jssj: {},cityDwdm: {},areaDwdm: {}", DateUtil.convertDateToStr3(DateUtil.now()), kssj, jssj, cityDwdm, areaDwdm);
        Map param = this.initYlxmParam(kssj, jssj, cityDwdm, areaDwdm);
        Map res = nmgYlxmflJgService.countYlxmZb(param);
        return ResponseUtil.responseSuccess(res);
    }

    /**
     * 遗留项目数量统计柱状图
     */
    @ResponseBody
    @RequestMapping(value = "/countYlxmBar", method = RequestMethod.GET)
    public Object countYlxmBar(Model model, String kssj, String jssj, String cityDwdm, String areaDwdm) {
        logger.info("遗留项目数量统计柱状图,请求时间: {}, kssj: {},jssj: {},cityDwdm: {},areaDwdm: {}", DateUtil.convertDateToStr3(DateUtil.now()), kssj, jssj, cityDwdm, areaDwdm);
        Object[] xAxisData = null;
        // City and area are logged but passed as null, so param carries only the date bounds and
        // no region filter.
        Map param = this.initYlxmParam(kssj, jssj, null, null);
        // param is reused across the four calls, so their order matters. The first two carry djlx
        // alone, and once notdjlx is set for the third call it stays in the map and is
        // overwritten, not removed, for the fourth. Trace: {djlx=100}, {djlx=200}, {djlx=100,
        // notdjlx=200}, {djlx=200, notdjlx=100}.
        param.put("djlx", "100");
        List<Map> scData = nmgYlxmflJgService.getCountQxdmYlxmSl(param);
        param.put("djlx", "200");
        List<Map> fhData = nmgYlxmflJgService.getCountQxdmYlxmSl(param);
        param.put("djlx", "100");
        param.put("notdjlx", "200");
        List<Map> scwfhData = nmgYlxmflJgService.getCountQxdmYlxmSl(param);
        param.put("djlx", "200");
        param.put("notdjlx", "100");
        List<Map> fhwsbscData = nmgYlxmflJgService.getCountQxdmYlxmSl(param);
        // Axis labels come only from the name values of scData, in its order; the other three
        // series are not used for labels. When scData is empty, xAxisData stays null.
        if (CollectionUtils.isNotEmpty(scData)) {
            List<String> qhmcList = new ArrayList();
            for (Map map : scData) {
                qhmcList.add(MapUtils.getString(map, "name"));
            }

            if (CollectionUtils.isNotEmpty(qhmcList)) {
                xAxisData = qhmcList.toArray();
            }
        }

        // Keys match those of countYlxmMap, so both chart endpoints return the same result shape.
        Map res = new HashMap(2);
        res.put("xAxisData", xAxisData);
        res.put("scData", scData);
        res.put("scwfhData", scwfhData);
        res.put("fhData", fhData);
        res.put("fhwsbscData", fhwsbscData);
        return ResponseUtil.responseSuccess(res);
    }


    /**
     * 遗留项目地图统计
     */
    @ResponseBody
    @RequestMapping(value = "/countYlxmMap", method = RequestMethod.GET)
    public Object countYlxmMap(Model model, String kssj, String jssj, String cityDwdm, String areaDwdm) {
        logger.info("遗留项目数量统计地图,请求时间: {}, kssj: {},jssj: {},cityDwdm: {},areaDwdm: {}", DateUtil.convertDateToStr3(DateUtil.now()), kssj, jssj, cityDwdm, areaDwdm);
        //前端传入的城市编码和区域编码暂时不做处理
        Map param = this.initYlxmParam(kssj, jssj, null, null);
        // Runs the same four queries as countYlxmBar, with the same carried-over notdjlx ordering;
        // list_fwwsc is returned under fhwsbscData.
        param.put("djlx", "100");
        List<Map> list_sc = nmgYlxmflJgService.getCountQxdmYlxmSl(param);
        param.put("djlx", "200");
        List<Map> list_fh = nmgYlxmflJgService.getCountQxdmYlxmSl(param);
        param.put("djlx", "100");
        param.put("notdjlx", "200");
        List<Map> list_scwfh = nmgYlxmflJgService.getCountQxdmYlxmSl(param);
        param.put("djlx", "200");
        param.put("notdjlx", "100");
        List<Map> list_fwwsc = nmgYlxmflJgService.getCountQxdmYlxmSl(param);
        Object[] xAxisData = null;
        if (CollectionUtils.isNotEmpty(list_sc)) {
            List<String> qhmcList = new ArrayList();
            for (Map map : list_sc) {
                qhmcList.add(MapUtils.getString(map, "name"));
            }

            if (CollectionUtils.isNotEmpty(qhmcList)) {
                xAxisData = qhmcList.toArray();
            }
        }

        Map res = new HashMap(2);
        res.put("xAxisData", xAxisData);
        res.put("scData", list_sc);
        res.put("fhData", list_fh);
        res.put("scwfhData", list_scwfh);
        res.put("fhwsbscData", list_fwwsc);
        return ResponseUtil.responseSuccess(res);
    }


    /**
     * 遗留项目业务办理趋势
     */
    @ResponseBody
    @RequestMapping(value = "/countYlxmBlqs", method = RequestMethod.GET)
    public Object countYlxmBlqs(Model model, String kssj, String jssj, String cityDwdm, String areaDwdm) {
        logger.info("遗留项目业务办理趋势,请求时间: {}, kssj: {},jssj: {},cityDwdm: {},areaDwdm: {}", DateUtil.convertDateToStr3(DateUtil.now()), kssj, jssj, cityDwdm, areaDwdm);
        Map param = this.initYlxmParam(kssj, jssj, cityDwdm, areaDwdm);
        // Labels are fixed to twelve month names, whatever number of values the service returns.
        String[] xAxisData = {"一月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "十一月", "十二月"};
        List<Integer> seriesData = nmgYlxmflJgService.countYlxmBlqs(param);

        Map res = new HashMap(2);
        res.put("xAxisData", xAxisData);
        // A non-empty result is sent as an array; an empty or null list is passed through as it
        // is.
        res.put("seriesData", CollectionUtils.isNotEmpty(seriesData) ? seriesData.toArray() : seriesData);
        return ResponseUtil.responseSuccess(res);
    }

    /**
     * Builds the query map shared by the statistic endpoints; a blank argument simply leaves its
     * key out.
     */
    private Map initYlxmParam(String kssj, String jssj, String cityDwdm, String areaDwdm) {
        Map map = new HashMap();
        if (StringUtils.isNotBlank(kssj)) {
            // A day value d becomes "d 00:00:00" for the start and "d 23:59:59" for the end, so
            // both boundary days are counted in full.
            map.put("kssj", kssj + " 00:00:00");
        }
        if (StringUtils.isNotBlank(jssj)) {
            map.put("jssj", jssj + " 23:59:59");
        }

        //只传市级单位时，先查询出其下级所有区县单位再作为参数
        if (StringUtils.isNotBlank(cityDwdm) && StringUtils.isBlank(areaDwdm)) {
            List<XtRegion> xtRegionList = securitySSOHandleService.getXzqhNext(cityDwdm);
            // If the city has no child districts, no xtRegionList key is set and the query runs
            // with no region filter at all.
            if (CollectionUtils.isNotEmpty(xtRegionList)) {
                map.put("xtRegionList", xtRegionList);
            }
        }

        // A comma list such as "a,b" becomes the array [a, b]. When an area is given the city
        // branch above is skipped, so areaDwdmArr is the only region filter.
        if (StringUtils.isNotBlank(areaDwdm)) {
            map.put("areaDwdmArr", areaDwdm.split(","));
        }
        return map;
    }

}
