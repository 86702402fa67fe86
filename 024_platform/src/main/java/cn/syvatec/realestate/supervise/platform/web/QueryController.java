package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.estateplat.utils.CalendarUtil;
import cn.syvatec.realestate.supervise.entity.XtRegion;
import cn.syvatec.realestate.supervise.platform.dao.TjBaHMapper;
import cn.syvatec.realestate.supervise.platform.dao.TjBdcdyMapper;
import cn.syvatec.realestate.supervise.platform.dao.TjBdcqzsMapper;
import cn.syvatec.realestate.supervise.platform.dao.TjBdcxmMapper;
import cn.syvatec.realestate.supervise.platform.dao.ZdObjectMapper;
import cn.syvatec.realestate.supervise.platform.dao.ZdzhxxMapper;
import cn.syvatec.realestate.supervise.platform.dao.ZrzFwxxMapper;
import cn.syvatec.realestate.supervise.platform.service.BaZdJbxxService;
import cn.syvatec.realestate.supervise.platform.service.LogService;
import cn.syvatec.realestate.supervise.platform.service.TjBdcbjlService;
import cn.syvatec.realestate.supervise.platform.service.TjBdcdyService;
import cn.syvatec.realestate.supervise.platform.service.TjBdcqzmService;
import cn.syvatec.realestate.supervise.platform.service.TjBdcqzsService;
import cn.syvatec.realestate.supervise.platform.service.TjBdcxmService;
import cn.syvatec.realestate.supervise.platform.service.TjBmbjlService;
import cn.syvatec.realestate.supervise.platform.service.TjLcjktzService;
import cn.syvatec.realestate.supervise.platform.service.TjXtjkService;
import cn.syvatec.realestate.supervise.platform.service.TjZfqkService;
import cn.syvatec.realestate.supervise.platform.service.TjZyxxService;
import cn.syvatec.realestate.supervise.platform.service.ZhcxService;
import com.alibaba.fastjson.JSONArray;
import com.gtis.config.AppConfig;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Page controller under /query. Each handler fills the model and returns a view name.
 */
@Controller
@RequestMapping("/query")
public class QueryController extends QueryBaseController {
    @Autowired
    private EntityMapper entityMapper;
    @Autowired
    private Repo repository;
    @Autowired
    private LogService logService;
    @Autowired
    private TjBdcbjlService tjBdcbjlService;
    @Autowired
    private TjBdcdyService tjBdcdyService;
    @Autowired
    private TjZyxxService tjZyxxService;
    @Autowired
    private TjBdcqzsService tjBdcqzsService;
    @Autowired
    private TjBdcqzmService tjBdcqzmService;
    @Autowired
    private TjBdcxmService tjBdcxmService;
    @Autowired
    private TjZfqkService tjZfqkService;
    @Autowired
    private ZdObjectMapper zdObjectMapper;
    @Autowired
    private ZrzFwxxMapper zrzFwxxMapper;
    @Autowired
    private BaZdJbxxService baZdJbxxService;
    @Autowired
    TjBaHMapper tjBaHMapper;
    @Autowired
    ZdzhxxMapper zdzhxxMapper;
    @Autowired
    TjBmbjlService tjBmbjlService;
    @Autowired
    TjXtjkService tjXtjkService;
    @Autowired
    TjLcjktzService tjLcjktzService;
    @Autowired
    private ZhcxService zhcxService;
    @Autowired
    TjBdcxmMapper tjBdcxmMapper;
    @Autowired
    TjBdcqzsMapper tjBdcqzsMapper;
    @Autowired
    TjBdcdyMapper tjBdcdyMapper;

    /**
     * These figures are fields of the controller, not locals, so they keep the last values loaded.
     * When a lookup below returns nothing or skips its assignment, the page shows the figure from
     * an earlier request. Before any load has run, the figure is null.
     */
    private BigDecimal bdcdys;
    private String bjlSum;
    private String bdczsSum;
    private String bdczmSum;
    private String sjzmj;
    private String sjzje;
    private BigDecimal dybjl;
    private BigDecimal zyxxBakSum;
    private BigDecimal zyxxBakUsed;
    private BigDecimal zyxxJgkSum;
    private BigDecimal zyxxJgkUsed;
    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Root dashboard. It fills the summary figures and returns the 01OA view. The /index handler
     * repeats these steps but differs in rounding, the amount unit and the source of maxNum.
     */
    @RequestMapping("")
    public String queryIndex(Model model) {
        List<Map<String, Object>> bdcdyMapLst = tjBdcdyService.getBdcdyTjByMap(new HashMap());
        if (CollectionUtils.isNotEmpty(bdcdyMapLst)) {
            // Only the first row of the unit statistics is used, and only if it has a NUM column.
            Map<String, Object> bdcdyMap = bdcdyMapLst.get(0);
            if (bdcdyMap.containsKey("NUM")) {
                bdcdys = new BigDecimal(bdcdyMap.get("NUM").toString());
            }
        }
        Map<String, Object> parMap = new HashMap<>(1);
        parMap.put("tjx", "all");
        List<Map<String, String>> resultLst = tjBdcbjlService.getAllBjlByMap(parMap);
        if (null != resultLst) {
            bjlSum = resultLst.get(0).get("BJL");
            bdczsSum = resultLst.get(0).get("ZSL");
            bdczmSum = resultLst.get(0).get("ZML");
            sjzmj = resultLst.get(0).get("SJMJ");
        }
        // The same parameter map is reused, so the "tjx" key is overwritten and "all" is not sent
        // with this second query.
        parMap.put("tjx", "djlx");
        List<Map<String, String>> resultDya = tjBdcbjlService.getAllBjlByMap(parMap);
        if (null != resultDya) {
            for (Map<String, String> mapTemp : resultDya) {
                // When several rows carry DJLXDM "900" with a non-null SJJE, the last such row
                // wins. Rows without a DJLXDM are ignored.
                if (mapTemp.containsKey("DJLXDM") && null != mapTemp.get("DJLXDM")) {
                    if (StringUtils.equals(mapTemp.get("DJLXDM"), "900")) {
                        if (null != mapTemp.get("SJJE")) {
                            sjzje = mapTemp.get("SJJE");
                        }
                    }
                }
            }
        }
        // This is a fixed value and is not read from any query.
        dybjl = new BigDecimal(644);

        // Tablespace figures are read only when both names are set. Otherwise the four zyxx fields
        // are not touched here.
        if (StringUtils.isNotBlank(TABLESPACE_NAME_BAK) && StringUtils.isNotBlank(TABLESPACE_NAME_JGK)) {
            zyxxBakSum = tjZyxxService.getAllZyxx(TABLESPACE_NAME_BAK).setScale(2, BigDecimal.ROUND_HALF_UP);
            zyxxBakUsed = tjZyxxService.getUsedZyxx(TABLESPACE_NAME_BAK).setScale(2, BigDecimal.ROUND_HALF_UP);
            zyxxJgkSum = tjZyxxService.getAllZyxx(TABLESPACE_NAME_JGK).setScale(2, BigDecimal.ROUND_HALF_UP);
            zyxxJgkUsed = tjZyxxService.getUsedZyxx(TABLESPACE_NAME_JGK).setScale(2, BigDecimal.ROUND_HALF_UP);
        }

        model.addAttribute("bdcdys", turnBigVal(bdcdys));
        model.addAttribute("bjlSum", turnStrVal(bjlSum));
        model.addAttribute("bdczsSum", turnStrVal(bdczsSum));
        model.addAttribute("bdczmSum", turnStrVal(bdczmSum));
        model.addAttribute("sjzmj", turnStrVal(sjzmj));
        model.addAttribute("sjzje", turnStrVal(sjzje));
        model.addAttribute("dybjl", turnBigVal(dybjl));
        model.addAttribute("zyxxBakUsed", turnBigVal(zyxxBakUsed));
        model.addAttribute("zyxxBakSum", turnBigVal(zyxxBakSum));
        model.addAttribute("zyxxJgkUsed", turnBigVal(zyxxJgkUsed));
        model.addAttribute("zyxxJgkSum", turnBigVal(zyxxJgkSum));
        model.addAttribute("regionName", getRegionName());
        model.addAttribute("maxNum", maxNumber);
        return "/query/01OA_index";
    }
    @RequestMapping("/index")
    public String querycxxtIndex(Model model) {
        List<Map<String, Object>> bdcdyMapLst = tjBdcdyService.getBdcdyTjByMap(new HashMap());
        if (CollectionUtils.isNotEmpty(bdcdyMapLst)) {
            Map<String, Object> bdcdyMap = bdcdyMapLst.get(0);
            if (bdcdyMap.containsKey("NUM")) {
                bdcdys = new BigDecimal(bdcdyMap.get("NUM").toString());
            }
        }
        Map<String, Object> parMap = new HashMap<>(1);
        parMap.put("tjx", "all");
        List<Map<String, String>> resultLst = tjBdcbjlService.getAllBjlByMap(parMap);
        if (null != resultLst) {
            bjlSum = resultLst.get(0).get("BJL");
            bdczsSum = resultLst.get(0).get("ZSL");
            bdczmSum = resultLst.get(0).get("ZML");
            sjzmj = resultLst.get(0).get("SJMJ");
        }
        parMap.put("tjx", "djlx");
        List<Map<String, String>> resultDya = tjBdcbjlService.getAllBjlByMap(parMap);
        if (null != resultDya) {
            for (Map<String, String> mapTemp : resultDya) {
                if (mapTemp.containsKey("DJLXDM") && null != mapTemp.get("DJLXDM")) {
                    if (StringUtils.equals(mapTemp.get("DJLXDM"), "900")) {
                        if (null != mapTemp.get("SJJE")) {
                            sjzje = mapTemp.get("SJJE");
                        }
                    }
                }
            }
        }
        dybjl = new BigDecimal(644);

        if (StringUtils.isNotBlank(TABLESPACE_NAME_BAK) && StringUtils.isNotBlank(TABLESPACE_NAME_JGK)) {
            // This page rounds tablespace totals up to whole units, for example 12.01 becomes 13.
            // Used space is rounded half-up to two decimals, for example 3.456 becomes 3.46. The
            // root page keeps both at two decimals.
            zyxxBakSum = tjZyxxService.getAllZyxx(TABLESPACE_NAME_BAK).setScale(0, BigDecimal.ROUND_UP);
            zyxxBakUsed = tjZyxxService.getUsedZyxx(TABLESPACE_NAME_BAK).setScale(2, BigDecimal.ROUND_HALF_UP);
            zyxxJgkSum = tjZyxxService.getAllZyxx(TABLESPACE_NAME_JGK).setScale(0, BigDecimal.ROUND_UP);
            zyxxJgkUsed = tjZyxxService.getUsedZyxx(TABLESPACE_NAME_JGK).setScale(2, BigDecimal.ROUND_HALF_UP);
        }
        // If no maximum is returned, or it is blank, the configured maxNumber is used instead.
        String maxZsl = tjBdcbjlService.getMaxZslByEjxzq();
        if(StringUtils.isBlank(maxZsl)){
            maxZsl = maxNumber;
        }
        model.addAttribute("bdcdys", turnBigVal(bdcdys));
        model.addAttribute("bjlSum", turnStrVal(bjlSum));
        model.addAttribute("bdczsSum", turnStrVal(bdczsSum));
        model.addAttribute("bdczmSum", turnStrVal(bdczmSum));
        model.addAttribute("sjzmj", turnStrVal(sjzmj));
        // The amount is divided by 10000 before display, so an SJJE of 1250000 is shown as 125.0.
        model.addAttribute("sjzje", turnStrVal(sjzje)=="" ? 0 : Double.valueOf(sjzje)/10000);
        model.addAttribute("dybjl", turnBigVal(dybjl));
        model.addAttribute("zyxxBakUsed", turnBigVal(zyxxBakUsed));
        model.addAttribute("zyxxBakSum", turnBigVal(zyxxBakSum));
        model.addAttribute("zyxxJgkUsed", turnBigVal(zyxxJgkUsed));
        model.addAttribute("zyxxJgkSum", turnBigVal(zyxxJgkSum));
        model.addAttribute("regionName", getRegionName());
        model.addAttribute("maxNum", maxZsl);
        return "/query/cxxt_index";
    }

    @RequestMapping("/analysis")
    public String queryAnalysis(Model model) {
        return "/query/04OA_index";
    }

    /*
    不动产单元统计
     */
    @RequestMapping("/tjbdcdy")
    public String querytjbdcdy(Model model, HttpServletResponse response) {
        model.addAttribute("regionName", getRegionName());
        List<XtRegion> regionList = getRegionLst();
        model.addAttribute("regionList", regionList);
        List<XtRegion> subareaRegionList = new ArrayList<XtRegion>();
        // Regions whose parent code equals the configured regionQhdm become the sub-area list. The
        // region whose own code equals it only supplies XTJB. Because this is an else-if, a region
        // matching both ways goes only to the list. If no region matches by its own code, XTJB is
        // not set.
        for (XtRegion xtRegion : regionList) {
            if (StringUtils.equals(xtRegion.getFdm(), regionQhdm)) {
                subareaRegionList.add(xtRegion);
            } else if (StringUtils.equals(xtRegion.getQhdm(), regionQhdm)) {
                // 获取xt区行级别
                model.addAttribute("XTJB", xtRegion.getQhjb());
            }
        }
        model.addAttribute("subareaRegionJsonList", JSONArray.toJSONString(subareaRegionList));
        // 昭通定制
        if (StringUtils.equals("530600", AppConfig.getProperty("region.qhdm"))) {
            return "/query/zhaotong/tjbdcdy_zt";
        } else {
            return "/query/tjbdcdy";
        }
    }

    /*
    登记情况统计
     */
    @RequestMapping("/tjdjqk")
    public String querytjdjqk(Model model) {
        model.addAttribute("regionName", getRegionName());
        List<XtRegion> regionList = getRegionLst();
        List<XtRegion> subareaRegionList = new ArrayList<XtRegion>();
        for (XtRegion xtRegion : regionList) {
            if (StringUtils.equals(xtRegion.getFdm(), regionQhdm)) {
                subareaRegionList.add(xtRegion);
            } else if (StringUtils.equals(xtRegion.getQhdm(), regionQhdm)) {
                // 获取xt区行级别
                model.addAttribute("XTJB", xtRegion.getQhjb());
            }
        }
        model.addAttribute("subareaRegionJsonList", JSONArray.toJSONString(subareaRegionList));
        // fdm gives the page the parent code that the sub-area list was filtered by.
        model.addAttribute("fdm", regionQhdm);

        return "/query/tjdjqk";
    }

    /*
    抵押情况统计
     */
    @RequestMapping("/tjdyaq")
    public String querytjdyaq(Model model) {
        model.addAttribute("regionName", getRegionName());
        List<XtRegion> regionList = getRegionLst();
        List<XtRegion> subareaRegionList = new ArrayList<XtRegion>();
        for (XtRegion xtRegion : regionList) {
            if (StringUtils.equals(xtRegion.getFdm(), regionQhdm)) {
                subareaRegionList.add(xtRegion);
            } else if (StringUtils.equals(xtRegion.getQhdm(), regionQhdm)) {
                // 获取xt区行级别
                model.addAttribute("XTJB", xtRegion.getQhjb());
            }
        }
        model.addAttribute("subareaRegionJsonList", JSONArray.toJSONString(subareaRegionList));
        // 昭通定制
        if (StringUtils.equals("530600", AppConfig.getProperty("region.qhdm"))) {
            return "/query/zhaotong/tjdyaq";
        } else {
            return "/query/tjdyaq";
        }
    }

    /*
    证书证明统计
     */
    @RequestMapping("/tjzszm")
    public String querytjzszm(Model model) {
        model.addAttribute("regionName", getRegionName());
        List<XtRegion> regionList = getRegionLst();
        List<XtRegion> subareaRegionList = new ArrayList<XtRegion>();
        for (XtRegion xtRegion : regionList) {
            if (StringUtils.equals(xtRegion.getFdm(), regionQhdm)) {
                subareaRegionList.add(xtRegion);
            } else if (StringUtils.equals(xtRegion.getQhdm(), regionQhdm)) {
                // 获取xt区行级别
                model.addAttribute("XTJB", xtRegion.getQhjb());
            }
        }
        model.addAttribute("subareaRegionJsonList", JSONArray.toJSONString(subareaRegionList));

        Map<String, String> paramMap = new HashMap<>(1);
        paramMap.put("bdclx", "TD");
        List<Map> zdytList = zdObjectMapper.getZdYt(paramMap);
        model.addAttribute("zdytList", zdytList);
        // The map is cleared so that "bdclx" is not sent along with the dictionary-table query.
        paramMap.clear();
        paramMap.put("tableName", "zd_qllx");
        List<Map> qllxList = zdObjectMapper.getAllZd(paramMap);
        model.addAttribute("qllxList", qllxList);

        // The default query range ends now and starts one calendar year earlier. On the 29th of
        // February, Calendar.add moves the start to the 28th of February of the previous year.
        String cxsjJssj = CalendarUtil.formatDateToString(new Date());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.YEAR, -1);
        String cxsjKssj = CalendarUtil.formatDateToString(calendar.getTime());
        model.addAttribute("cxsjJssj", cxsjJssj);
        model.addAttribute("cxsjKssj", cxsjKssj);
        // 昭通定制
        if (StringUtils.equals("530600", AppConfig.getProperty("region.qhdm"))) {
            return "/query/zhaotong/tjzszm";
        } else {
            return "/query/tjzszm";
        }

    }

    @RequestMapping("/rwzl")
    public String queryrwzl(Model model) {
        Map<String, String> queryMap = new HashMap<>(1);
        queryMap.put("tableName", "ZD_DYBDCLX");
        List<Map> dybdclxList = zdObjectMapper.getAllZd(queryMap);
        model.addAttribute("bdclxList", dybdclxList);
        // The same list is given to the page twice, once as objects and once as a JSON string.
        model.addAttribute("bdclxJsonList", JSONArray.toJSONString(dybdclxList));
        model.addAttribute("regionName", getRegionName());
        List<XtRegion> regionList = getRegionLst();
        List<XtRegion> subareaRegionList = new ArrayList<XtRegion>();
        for (XtRegion xtRegion : regionList) {
            if (StringUtils.equals(xtRegion.getFdm(), regionQhdm)) {
                subareaRegionList.add(xtRegion);
            } else if (StringUtils.equals(xtRegion.getQhdm(), regionQhdm)) {
                // 获取xt区行级别
                model.addAttribute("XTJB", xtRegion.getQhjb());
            }
        }
        model.addAttribute("subareaRegionJsonList", JSONArray.toJSONString(subareaRegionList));
        return "/query/rwzl";
    }

    /*
     查封统计
     */
    @RequestMapping("/cfxx")
    public String querycfxx(Model model) {
        Map<String, String> queryMap = new HashMap<>(2);
        queryMap.put("tableName", "ZD_CFLX");
        List<Map> cflxList = zdObjectMapper.getAllZd(queryMap);
        model.addAttribute("cflxList", cflxList);
        model.addAttribute("cflxJsonList", JSONArray.toJSONString(cflxList));
        // Only tableName is present, so overwriting it is enough to switch the dictionary table.
        queryMap.put("tableName", "ZD_DYBDCLX");
        List<Map> dybdclxList = zdObjectMapper.getAllZd(queryMap);
        model.addAttribute("bdclxList", dybdclxList);
        model.addAttribute("bdclxJsonList", JSONArray.toJSONString(dybdclxList));
        // The list order fixes the order of DM codes "1" to "4" shown on the page.
        List<Map> cfztList = new ArrayList<>();
        // The map is cleared before it is reused, so tableName does not appear in the first status
        // entry.
        queryMap.clear();
        queryMap.put("DM", "1");
        queryMap.put("MC", "法院");
        cfztList.add(queryMap);
        // The map filled just above is already the first entry of cfztList. Each further entry
        // needs a new map, because clearing and refilling it would overwrite that first entry.
        queryMap = new HashMap<String, String>(2);
        queryMap.put("DM", "2");
        queryMap.put("MC", "检查院");
        cfztList.add(queryMap);
        queryMap = new HashMap<String, String>(2);
        queryMap.put("DM", "3");
        queryMap.put("MC", "公安部门");
        cfztList.add(queryMap);
        queryMap = new HashMap<String, String>(2);
        queryMap.put("DM", "4");
        queryMap.put("MC", "司法部门");
        cfztList.add(queryMap);
        model.addAttribute("cfztList", cfztList);
        model.addAttribute("cfztJsonList", JSONArray.toJSONString(cfztList));
        model.addAttribute("regionName", getRegionName());
        List<XtRegion> regionList = getRegionLst();
        List<XtRegion> subareaRegionList = new ArrayList<XtRegion>();
        for (XtRegion xtRegion : regionList) {
            if (StringUtils.equals(xtRegion.getFdm(), regionQhdm)) {
                subareaRegionList.add(xtRegion);
            } else if (StringUtils.equals(xtRegion.getQhdm(), regionQhdm)) {
                // 获取xt区行级别
                model.addAttribute("XTJB", xtRegion.getQhjb());
            }
        }
        model.addAttribute("subareaRegionJsonList", JSONArray.toJSONString(subareaRegionList));
        return "/query/tjcfxx";
    }

    /**
     * 日常办件
     */
    @RequestMapping("/rcbj")
    public String queryrcbj(Model model) {
        Map<String, String> queryMap = new HashMap<>(1);
        queryMap.put("tableName", "ZD_DYBDCLX");
        List<Map> dybdclxList = zdObjectMapper.getAllZd(queryMap);
        model.addAttribute("bdclxList", dybdclxList);
        model.addAttribute("bdclxJsonList", JSONArray.toJSONString(dybdclxList));
        model.addAttribute("regionName", getRegionName());
        List<XtRegion> regionList = getRegionLst();
        List<XtRegion> subareaRegionList = new ArrayList<XtRegion>();
        for (XtRegion xtRegion : regionList) {
            if (StringUtils.equals(xtRegion.getFdm(), regionQhdm)) {
                subareaRegionList.add(xtRegion);
            } else if (StringUtils.equals(xtRegion.getQhdm(), regionQhdm)) {
                // 获取xt区行级别
                model.addAttribute("XTJB", xtRegion.getQhjb());
            }
        }
        model.addAttribute("subareaRegionJsonList", JSONArray.toJSONString(subareaRegionList));
        return "/query/tjrcbj";
    }
}
