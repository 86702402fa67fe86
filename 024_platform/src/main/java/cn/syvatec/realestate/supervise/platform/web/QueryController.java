/*
 * Serves the query section of a Spring MVC web app: page handlers fill a Model and return a view
 * path, @ResponseBody handlers return pages or maps as JSON, and export handlers pass a filter map
 * to a service that writes into the HttpServletResponse. Many search handlers follow one path:
 * collect non-blank, whitespace-stripped parameters into a map, narrow it by region through the
 * inherited helpers and the sjpt.containsSxs settings, run a named statement through
 * Repo.selectPaging, then decrypt and optionally mask the comma-joined QLRMC and QLRZJH values of
 * each row. Which cipher is used depends on NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4; when it is on,
 * each SM4 block opens the connection with getConnect and releases it with getClose in a finally
 * block. Filter values for encrypted columns are encrypted with the same cipher before the query.
 * The map-view handlers split bdcdyh codes by the character at index 19 and feed the prefixes to
 * the public statistics helpers near the end of the class.
 */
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
import cn.syvatec.realestate.supervise.entity.TjBdcdy;
import cn.syvatec.realestate.supervise.entity.TjBmbjl;
import cn.syvatec.realestate.supervise.platform.utils.NmYwSm4DecryptUtil;
import com.alibaba.fastjson.JSONObject;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import org.springframework.web.bind.annotation.ResponseBody;
import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.supervise.entity.TjBdcqzs;
import cn.syvatec.realestate.supervise.platform.utils.AESDecryptUtil;
import cn.syvatec.realestate.supervise.platform.utils.Log;
import cn.syvatec.realestate.supervise.platform.utils.PublicUtil;
import cn.syvatec.realestate.supervise.platform.utils.QhjbEnum;
import java.util.Arrays;
import org.springframework.data.domain.Pageable;
import cn.syvatec.realestate.supervise.entity.TjBdcqzm;
import cn.syvatec.realestate.supervise.entity.TjSxBdcqzs;
import java.text.ParseException;
import java.util.GregorianCalendar;
import org.apache.commons.collections.MapUtils;
import cn.syvatec.realestate.supervise.entity.TjZfqk;
import cn.syvatec.realestate.supervise.entity.XtLog;
import cn.syvatec.realestate.supervise.utils.OperationalLogUtil;
import javax.servlet.http.HttpServletRequest;
import cn.syvatec.estateplat.utils.CommonUtil;
import java.io.IOException;
import java.util.Iterator;
import cn.syvatec.realestate.supervise.entity.XtLogSign;
import cn.syvatec.realestate.supervise.platform.utils.CellFormat;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import cn.syvatec.realestate.supervise.entity.TjXtjk;
import com.alibaba.fastjson.JSON;
import cn.syvatec.realestate.supervise.entity.TjSxBdcqzm;

/**
 * Handlers map under /query. regionQhdm, maxNumber, the two tablespace names and the helpers
 * getRegionName, getRegionLst, getQhjbByQhdm, getCurrRegions and encryptStored are not declared
 * here and come from QueryBaseController; each handler reads them again on every call, so a change
 * there changes every page and search below.
 */
@Controller
@RequestMapping("/query")
public class QueryController extends QueryBaseController {
    /**
     * Used only by nmgSm2VerifySign, which loads an XtLogSign row and an XtLog row by the same
     * logid primary key.
     */
    @Autowired
    private EntityMapper entityMapper;
    /**
     * Runs named paged statements: selectPaging takes the statement name, the filter map a handler
     * built and the Pageable, and returns a Page whose rows the handlers then rewrite in place
     * before returning the same Page object.
     */
    @Autowired
    private Repo repository;
    /**
     * Reached only from LogExport and LogExportNt, which hand it the response so the export is
     * written straight into it.
     */
    @Autowired
    private LogService logService;
    /**
     * Supplies the totals rows for both index pages, the largest per-region count for
     * querycxxtIndex and the qhdm lookup by name in getCountyByCity.
     */
    @Autowired
    private TjBdcbjlService tjBdcbjlService;
    /**
     * Counts units for the index pages, loads one record for getQlxxCf and writes the unit exports
     * of bdcdyExport, bdcdyExportForLq, dpBdcdyExport and sxBdcdyExport.
     */
    @Autowired
    private TjBdcdyService tjBdcdyService;
    /**
     * getAllZyxx and getUsedZyxx take a tablespace name and return BigDecimal values that the
     * index pages round with setScale; a null return would throw there.
     */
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
    /**
     * Dictionary access: getAllZd receives a map whose tableName entry picks the dictionary table,
     * with optional sidx and sord as in getXtjktz; other methods serve the use lookups, the region
     * children and the row-level use name in getZfPages and getGbPages.
     */
    @Autowired
    private ZdObjectMapper zdObjectMapper;
    @Autowired
    private ZrzFwxxMapper zrzFwxxMapper;
    /**
     * Used only by searchTab, to find the zd base record from the first 19 characters of bdcdyh.
     */
    @Autowired
    private BaZdJbxxService baZdJbxxService;
    /**
     * getBdcdySBy24 returns the bdcdyh list that replaces the one parsed from a request, given
     * fwdms or zddms; getHsSlAndMj and getHsxxByZddms feed getFwDataList.
     */
    @Autowired
    TjBaHMapper tjBaHMapper;
    /**
     * getZhxxByZhdm serves searchTab; tjZdxxByZddms and getZdZmj feed the ratios in getZdDataList.
     */
    @Autowired
    ZdzhxxMapper zdzhxxMapper;
    @Autowired
    TjBmbjlService tjBmbjlService;
    @Autowired
    TjXtjkService tjXtjkService;
    @Autowired
    TjLcjktzService tjLcjktzService;
    /**
     * Used only by the JSON searchTab overload, which returns its map unchanged.
     */
    @Autowired
    private ZhcxService zhcxService;
    @Autowired
    TjBdcxmMapper tjBdcxmMapper;
    @Autowired
    TjBdcqzsMapper tjBdcqzsMapper;
    /**
     * Holds the batch lookup for region 320900 in getbdcdyPages, the QLZT lookup of getQlzt and
     * the list of getSxZdtzList.
     */
    @Autowired
    TjBdcdyMapper tjBdcdyMapper;

    /**
     * Summary values for the two index pages. queryIndex and querycxxtIndex write them before
     * adding them to the model; when a query returns nothing the value left by an earlier call
     * stays in the field, and a field never set is null and is turned into 0 or a blank by
     * turnBigVal or turnStrVal.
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
    /**
     * Instance logger named after the runtime class; used for error logs of the paged searches and
     * the map-view request dumps.
     */
    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Dashboard for /query: reads the unit count, the overall totals row, the SJJE of the DJLXDM
     * 900 row and the tablespace figures, and renders 01OA_index. Every value goes through
     * turnBigVal or turnStrVal, so the view receives 0 or a blank instead of null.
     */
    @RequestMapping("")
    public String queryIndex(Model model) {
        // Only the first row's NUM is read, via toString, so any numeric type works; an empty list
        // or a row without NUM leaves bdcdys as it was.
        List<Map<String, Object>> bdcdyMapLst = tjBdcdyService.getBdcdyTjByMap(new HashMap());
        if (CollectionUtils.isNotEmpty(bdcdyMapLst)) {
            Map<String, Object> bdcdyMap = bdcdyMapLst.get(0);
            if (bdcdyMap.containsKey("NUM")) {
                bdcdys = new BigDecimal(bdcdyMap.get("NUM").toString());
            }
        }
        // The same map is reused: tjx=all asks for the single totals row, then the put below
        // replaces it with tjx=djlx for rows per DJLXDM.
        Map<String, Object> parMap = new HashMap<>(1);
        parMap.put("tjx", "all");
        List<Map<String, String>> resultLst = tjBdcbjlService.getAllBjlByMap(parMap);
        // Only a null list is checked; BJL, ZSL, ZML and SJMJ are read from the first row into the
        // fields, and a missing key gives null, which turnStrVal later shows as a space.
        if (null != resultLst) {
            bjlSum = resultLst.get(0).get("BJL");
            bdczsSum = resultLst.get(0).get("ZSL");
            bdczmSum = resultLst.get(0).get("ZML");
            sjzmj = resultLst.get(0).get("SJMJ");
        }
        parMap.put("tjx", "djlx");
        List<Map<String, String>> resultDya = tjBdcbjlService.getAllBjlByMap(parMap);
        // Scans every row; the last row whose DJLXDM equals "900" and whose SJJE is non-null sets
        // sjzje, so with two such rows the later one wins, and with none the earlier value stays.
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
        // A fixed value of 644, set on every call rather than read from a query.
        dybjl = new BigDecimal(644);

        // Tablespace figures are read only when both inherited tablespace names are non-blank;
        // otherwise the four fields keep earlier values or stay null and render as 0. All four are
        // rounded to two decimals half-up here, e.g. 12.345 becomes 12.35.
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
        // maxNum comes straight from the inherited maxNumber, unlike querycxxtIndex, which prefers
        // the service's largest per-region count.
        model.addAttribute("maxNum", maxNumber);
        return "/query/01OA_index";
    }
    /**
     * Same data path as queryIndex for the cxxt_index view, with three differences: the tablespace
     * totals are rounded up to whole numbers, sjzje is shown divided by 10000, and maxNum comes
     * from getMaxZslByEjxzq when that is non-blank.
     */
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
            // Totals use scale 0 with ROUND_UP, so 12.01 becomes 13, while the used figures keep
            // two decimals half-up; a used figure can therefore never exceed a rounded total by
            // rounding alone.
            zyxxBakSum = tjZyxxService.getAllZyxx(TABLESPACE_NAME_BAK).setScale(0, BigDecimal.ROUND_UP);
            zyxxBakUsed = tjZyxxService.getUsedZyxx(TABLESPACE_NAME_BAK).setScale(2, BigDecimal.ROUND_HALF_UP);
            zyxxJgkSum = tjZyxxService.getAllZyxx(TABLESPACE_NAME_JGK).setScale(0, BigDecimal.ROUND_UP);
            zyxxJgkUsed = tjZyxxService.getUsedZyxx(TABLESPACE_NAME_JGK).setScale(2, BigDecimal.ROUND_HALF_UP);
        }
        // Falls back to the inherited maxNumber when the service returns null, an empty string or
        // whitespace.
        String maxZsl = tjBdcbjlService.getMaxZslByEjxzq();
        if(StringUtils.isBlank(maxZsl)){
            maxZsl = maxNumber;
        }
        model.addAttribute("bdcdys", turnBigVal(bdcdys));
        model.addAttribute("bjlSum", turnStrVal(bjlSum));
        model.addAttribute("bdczsSum", turnStrVal(bdczsSum));
        model.addAttribute("bdczmSum", turnStrVal(bdczmSum));
        model.addAttribute("sjzmj", turnStrVal(sjzmj));
        // A blank sjzje becomes the integer 0; otherwise Double.valueOf is divided by 10000, e.g.
        // "25000" gives 2.5. A non-numeric SJJE would throw NumberFormatException and fail the
        // page.
        model.addAttribute("sjzje", StringUtils.isBlank(sjzje) ? 0 : Double.valueOf(sjzje)/10000);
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
        // Plain navigation: nothing is added to the model.
        return "/query/04OA_index";
    }

    /*
    不动产单元统计
     */
    @RequestMapping("/tjbdcdy")
    public String querytjbdcdy(Model model, HttpServletResponse response) {
        // Besides regionName and the XTJB level, this page is the only one here that also puts the
        // full regionList into the model.
        model.addAttribute("regionName", getRegionName());
        List<XtRegion> regionList = getRegionLst();
        model.addAttribute("regionList", regionList);
        List<XtRegion> subareaRegionList = new ArrayList<XtRegion>();
        // One pass splits the region list: entries whose fdm equals regionQhdm become the
        // sub-areas sent as JSON, and the entry whose own qhdm equals regionQhdm supplies XTJB
        // from its qhjb. Because of the else-if an entry matching both goes only to the sub-areas,
        // and if none matches on qhdm XTJB is never set.
        for (XtRegion xtRegion : regionList) {
            if (StringUtils.equals(xtRegion.getFdm(), regionQhdm)) {
                subareaRegionList.add(xtRegion);
            } else if (StringUtils.equals(xtRegion.getQhdm(), regionQhdm)) {
                // 获取xt区行级别
                model.addAttribute("XTJB", xtRegion.getQhjb());
            }
        }
        // fastjson serialises the XtRegion beans through their getters, so the page receives every
        // bean property of each sub-area.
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
        // Same region setup as querytjbdcdy; this page also receives regionQhdm itself as fdm.
        model.addAttribute("regionName", getRegionName());
        List<XtRegion> regionList = getRegionLst();
        List<XtRegion> subareaRegionList = new ArrayList<XtRegion>();
        // Same sub-area split as querytjbdcdy: fdm match goes to the list, own qhdm match sets
        // XTJB.
        for (XtRegion xtRegion : regionList) {
            if (StringUtils.equals(xtRegion.getFdm(), regionQhdm)) {
                subareaRegionList.add(xtRegion);
            } else if (StringUtils.equals(xtRegion.getQhdm(), regionQhdm)) {
                // 获取xt区行级别
                model.addAttribute("XTJB", xtRegion.getQhjb());
            }
        }
        model.addAttribute("subareaRegionJsonList", JSONArray.toJSONString(subareaRegionList));
        model.addAttribute("fdm", regionQhdm);

        return "/query/tjdjqk";
    }

    /*
    抵押情况统计
     */
    @RequestMapping("/tjdyaq")
    public String querytjdyaq(Model model) {
        // Mortgage statistics page with the shared region setup; the template again depends on
        // AppConfig region.qhdm.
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
        // Certificate statistics page: shared region setup, two dictionaries and a default query
        // range from one year ago to today.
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

        // paramMap is reused: bdclx=TD goes to getZdYt, then clear removes it so only
        // tableName=zd_qllx reaches getAllZd.
        Map<String, String> paramMap = new HashMap<>(1);
        paramMap.put("bdclx", "TD");
        List<Map> zdytList = zdObjectMapper.getZdYt(paramMap);
        model.addAttribute("zdytList", zdytList);
        paramMap.clear();
        paramMap.put("tableName", "zd_qllx");
        List<Map> qllxList = zdObjectMapper.getAllZd(paramMap);
        model.addAttribute("qllxList", qllxList);

        // Both ends are formatted by CalendarUtil.formatDateToString; Calendar.add with YEAR -1
        // keeps month and day and clamps to the last valid day of that month when needed.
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
        // Loads the ZD_DYBDCLX dictionary once and passes it both as a list and as a JSON string,
        // then adds the shared region setup.
        Map<String, String> queryMap = new HashMap<>(1);
        queryMap.put("tableName", "ZD_DYBDCLX");
        List<Map> dybdclxList = zdObjectMapper.getAllZd(queryMap);
        model.addAttribute("bdclxList", dybdclxList);
        model.addAttribute("bdclxJsonList", JSONArray.toJSONString(dybdclxList));
        model.addAttribute("regionName", getRegionName());
        List<XtRegion> regionList = getRegionLst();
        List<XtRegion> subareaRegionList = new ArrayList<XtRegion>();
        for (XtRegion xtRegion : regionList) {
            // Same sub-area split as the other statistic pages.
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
        // queryMap serves three roles in turn: the tableName lookup for ZD_CFLX, the one for
        // ZD_DYBDCLX, and finally the first DM/MC entry of the fixed cfzt list.
        Map<String, String> queryMap = new HashMap<>(2);
        queryMap.put("tableName", "ZD_CFLX");
        List<Map> cflxList = zdObjectMapper.getAllZd(queryMap);
        model.addAttribute("cflxList", cflxList);
        model.addAttribute("cflxJsonList", JSONArray.toJSONString(cflxList));
        queryMap.put("tableName", "ZD_DYBDCLX");
        List<Map> dybdclxList = zdObjectMapper.getAllZd(queryMap);
        model.addAttribute("bdclxList", dybdclxList);
        model.addAttribute("bdclxJsonList", JSONArray.toJSONString(dybdclxList));
        List<Map> cfztList = new ArrayList<>();
        // Clearing the map removes tableName, so the first cfzt entry holds only DM=1 and MC. Each
        // later entry is a fresh HashMap, because adding this same instance again would make every
        // list element one object showing the last values.
        queryMap.clear();
        queryMap.put("DM", "1");
        queryMap.put("MC", "法院");
        cfztList.add(queryMap);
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
        // The four fixed entries, codes 1 to 4, go out both as a list and as a JSON string with
        // the same content.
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
        // Same dictionary and region setup as queryrwzl, rendering tjrcbj.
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

    @RequestMapping("/bmbjl")
    public String queryBmbjl(Model model){
        // Both DM and MC are set to bmmc, so the code the page sends back is the same text it
        // shows.
        List<TjBmbjl> bmmcList = tjBmbjlService.getBmbjlZdBmmc();
        JSONArray array = new JSONArray();
        for(TjBmbjl tjBmbjl : bmmcList){
            JSONObject bm = new JSONObject();
            bm.put("MC", tjBmbjl.getBmmc());
            bm.put("DM", tjBmbjl.getBmmc());
            array.add(bm);
        }

        model.addAttribute("regionName", getRegionName());
        List<XtRegion> regionList = getRegionLst();
        List<XtRegion> subareaRegionList = new ArrayList<>();
        // Same split as the other statistic pages, written as a nested if instead of else-if.
        for (XtRegion xtRegion : regionList) {
            if (StringUtils.equals(xtRegion.getFdm(), regionQhdm)) {
                subareaRegionList.add(xtRegion);
            } else {
                if (StringUtils.equals(xtRegion.getQhdm(), regionQhdm)) {
                    model.addAttribute("XTJB",xtRegion.getQhjb());
                }
            }
        }
        model.addAttribute("subareaRegionJsonList", JSONArray.toJSONString(subareaRegionList));
        // The JSON list keeps the order returned by getBmbjlZdBmmc, duplicates included.
        model.addAttribute("bmmcListJson", array.toJSONString());
        return "/query/tjbmbjl";
    }

    @RequestMapping("/map")
    public String queryMap(Model model) {
        // Plain navigation: nothing is added to the model.
        return "/query/02OA_index";
    }

    @RequestMapping("/resource")
    public String queryResource(Model model) {
        return "/query/05OA_index";
    }


    /**
     * Values come from AppConfig ptName and sbtj.url plus the level of regionQhdm from
     * getQhjbByQhdm; the declared return type is Object but the value is always the jcpt view
     * name.
     */
    @RequestMapping("/base")
    public Object basePlatform(Model model) {
            String ptName = AppConfig.getProperty("ptName");
            String sbtjUrl = AppConfig.getProperty("sbtj.url");
            model.addAttribute("regionName", getRegionName());
            model.addAttribute("ptName", ptName);
            model.addAttribute("sbtjUrl",sbtjUrl);
            String xtjb = getQhjbByQhdm(regionQhdm);
            model.addAttribute("XTJB",xtjb);
            return "/query/jcpt";
    }


    /**
     * Same values as basePlatform with platform.url instead of sbtj.url; regionQhdm 540100 selects
     * a separate menu template and every other value the default one.
     */
    @RequestMapping("/basemenu")
    public Object basePlatformMenu(Model model) {
        String ptName = AppConfig.getProperty("ptName");
        String platformUrl = AppConfig.getProperty("platform.url");
        model.addAttribute("regionName", getRegionName());
        model.addAttribute("ptName", ptName);
        model.addAttribute("platformUrl", platformUrl);
        String xtjb = getQhjbByQhdm(regionQhdm);
        model.addAttribute("XTJB",xtjb);
        if(StringUtils.equals("540100", regionQhdm)){
            return "/query/lasa/jcpt_menu";
        }
        return "/query/jcpt_menu";
    }

    @RequestMapping("/log")
    public String queryLog(Model model) {
        return "/query/06OA_index";
    }

    @RequestMapping("/querylog")
    public String querycxxtLog(Model model) {
        // The static SM4 flag is passed to the log page as the text "true" or "false".
        model.addAttribute("verifySign", String.valueOf(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4));
        return "/query/log_index";
    }

    @RequestMapping("/showBox")
    public String showBox(Model model, String data) {
        // The one-argument URLDecoder.decode uses the platform default charset; the decoded value
        // is placed in the model as url together with the nmg.gj.kjsxlhcx.url setting.
        model.addAttribute("url", URLDecoder.decode(data));
        model.addAttribute("kjsxlhcx", AppConfig.getProperty("nmg.gj.kjsxlhcx.url"));
        return "/query/showBox";
    }


    /**
     * Map-view entry that takes a JSON array: it logs the raw data, classifies each BDCDYH and
     * passes only counts, zddmList and a timestamp to the bdctj view. The lists themselves are
     * computed by the getFwDataList, getZdBdcdySl, getZdQlSl, getZdBdcqzSl and getZdDataList
     * endpoints that take the same JSON.
     */
    @RequestMapping("/bdctj1")
    public String bdcTj1(Model model, String data) {
        logger.info("-----------------------------------------***一张图数据开始***------------------------------");
        logger.info(data);
        logger.info("-----------------------------------------***一张图数据结束***------------------------------");
        //房屋宗地编码集合
        List<String> fwBdcdyhList = new ArrayList<String>();
        //宗地编码集合
        List<String> zddmList = new ArrayList<String>();

        // data must be a JSON array of objects; an element that is not an object makes the cast
        // throw ClassCastException and fails the request.
        if (StringUtils.isNotEmpty(data)) {
            JSONArray ja = JSONArray.parseArray(data);
            //宗地不动产单元号
            List<String> zdBdcdyhList = new ArrayList<String>();
            List<String> fwdmList = new ArrayList<String>();
            for (int i = 0; i < ja.size(); i++) {
                JSONObject jsonObject = (JSONObject) ja.get(i);
                String fwOrTd = "";
                String bdcdyh ="";
                // Codes of 24 characters or fewer are skipped. For a longer code the character at
                // index 19 decides: e.g. a 28-character code with 'W' there adds its first 19
                // characters to zddmList, any other character adds its first 24 characters to
                // fwdmList. An element without BDCDYH keeps bdcdyh empty and is dropped by the
                // blank check below.
                if (jsonObject.containsKey("BDCDYH") && null != jsonObject.get("BDCDYH")) {
                    bdcdyh = jsonObject.get("BDCDYH").toString();
                    if(bdcdyh.length()>24) {
                        fwOrTd = bdcdyh.substring(19, 20);//W:土地   F:房屋
                    }else {
                        continue;
                    }
                }
                if(StringUtils.isNotBlank(bdcdyh)){
                    if(StringUtils.equals(fwOrTd, "W")){
                        zdBdcdyhList.add(bdcdyh);
                        zddmList.add(bdcdyh.substring(0, 19));
                    }else{
                        fwBdcdyhList.add(bdcdyh);
                        fwdmList.add(bdcdyh.substring(0, 24));
                    }
                }

            }
            //查询房屋宗地不动产单元号
            if (CollectionUtils.isNotEmpty(fwdmList)) {
                HashMap paraMap = new HashMap(1);
                paraMap.put("fwdms", fwdmList);
            }

            //房屋数量相关
            int ldsl = fwdmList.size();
            int zdnum = zdBdcdyhList.size();

            // LDZS is the size of fwdmList, duplicates included, so two codes sharing their first
            // 24 characters count twice; ZDNUM counts the 'W' codes the same way. Neither is set
            // when data is empty.
            model.addAttribute("LDZS",ldsl);
            model.addAttribute("ZDNUM", zdnum);
        }
        // zddmList is added even when data is empty, as an empty list.
        model.addAttribute("zddmList", zddmList);
        //设置宗地赋码时间
        Date date = new Date();
        // TDSLTJSL is the current server time as yyyy-MM-dd HH:mm:ss; a local SimpleDateFormat is
        // created per request because instances of that class are not thread-safe.
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        model.addAttribute("TDSLTJSL", time.format(date.getTime()));
        return "/query/bdctj";
    }

    @ResponseBody
    @RequestMapping("getFwDataList")
    public Object getFwDataList(String data) {
        //房屋宗地编码集合
        List<String> fwBdcdyhList = new ArrayList<String>();
        List<String> fwdmList = new ArrayList<String>();
        //房屋分割户数据集合
        List<Map<String, Object>> fwList = new ArrayList<Map<String, Object>>();

        if (StringUtils.isNotEmpty(data)) {
            JSONArray ja = JSONArray.parseArray(data);
            for (int i = 0; i < ja.size(); i++) {
                JSONObject jsonObject = (JSONObject) ja.get(i);
                String fwOrTd = "";
                String bdcdyh ="";
                if (jsonObject.containsKey("BDCDYH") && null != jsonObject.get("BDCDYH")) {
                    bdcdyh = jsonObject.get("BDCDYH").toString();
                    if(bdcdyh.length()>24) {
                        fwOrTd = bdcdyh.substring(19, 20);//W:土地   F:房屋
                    }else {
                        continue;
                    }
                }
                // Only 'F' codes are kept; their 24-character prefixes are what the lookup below
                // receives, while the full codes are discarded when the lookup runs.
                if(StringUtils.isNotBlank(bdcdyh) && StringUtils.equals(fwOrTd, "F")){
                    fwBdcdyhList.add(bdcdyh);
                    fwdmList.add(bdcdyh.substring(0, 24));
                }

            }
            //查询房屋宗地不动产单元号
            if (CollectionUtils.isNotEmpty(fwdmList)) {
                // With no 'F' codes the lookup is skipped, fwBdcdyhList stays empty and fwsl is 0;
                // otherwise fwsl counts the looked-up list, not the codes sent in the request.
                HashMap paraMap = new HashMap(1);
                paraMap.put("fwdms", fwdmList);
                //根据不动产单元号查询房屋所有信息
                fwBdcdyhList = tjBaHMapper.getBdcdySBy24(paraMap);
            }

            // getFwDataList(List) is reached only with a non-empty list from here, so its fws
            // filter is always set on this path.
            if (CollectionUtils.isNotEmpty(fwBdcdyhList)) {
                fwList = getFwDataList(fwBdcdyhList);
            }
        }

        int FWZS = fwBdcdyhList.size();

        // Raw HashMap serialised as JSON with the keys fwList and fwsl.
        Map resMap = new HashMap();
        resMap.put("fwList", fwList);
        resMap.put("fwsl", FWZS);
        return resMap;
    }

    @ResponseBody
    @RequestMapping("getZdBdcdySl")
    public Object getZdBdcdySl(String data) {
        //宗地所有数量
        List<Map<String, String>> bdclxSlList = new ArrayList<Map<String, String>>();
        //宗地不动产单元号
        List<String> zdBdcdyhList = new ArrayList<String>();
        //宗地代码
        List<String> zddmList = new ArrayList<String>();
        if (StringUtils.isNotEmpty(data)) {
            JSONArray ja = JSONArray.parseArray(data);
            for (int i = 0; i < ja.size(); i++) {
                JSONObject jsonObject = (JSONObject) ja.get(i);
                String fwOrTd = "";
                String bdcdyh ="";
                if (jsonObject.containsKey("BDCDYH") && null != jsonObject.get("BDCDYH")) {
                    bdcdyh = jsonObject.get("BDCDYH").toString();
                    if(bdcdyh.length()>24) {
                        fwOrTd = bdcdyh.substring(19, 20);//W:土地   F:房屋
                    }else {
                        continue;
                    }
                }
                if(StringUtils.isNotBlank(bdcdyh) && StringUtils.equals(fwOrTd, "W")){
                    zdBdcdyhList.add(bdcdyh);
                        zddmList.add(bdcdyh.substring(0, 19));
                }

            }

            //根据宗地宗地代码获取宗地所有量数据集合
            if (CollectionUtils.isNotEmpty(zddmList)) {
                // The helper is called only with at least one prefix, so its zds filter is always
                // set here.
                bdclxSlList = getZdBdcdySl(zddmList);
            }
        }

        Map resMap = new HashMap();
        resMap.put("bdclxSlList", bdclxSlList);
        return resMap;
    }

    @ResponseBody
    @RequestMapping("getZdQlSl")
    public Object getZdQlSl(String data) {
        //构筑物权利数量

        List<Map<String, Object>> qlSlList = new ArrayList<Map<String, Object>>();
        //宗地不动产单元号
        List<String> zdBdcdyhList = new ArrayList<String>();
        //宗地代码
        List<String> zddmList = new ArrayList<String>();
        if (StringUtils.isNotEmpty(data)) {
            JSONArray ja = JSONArray.parseArray(data);
            for (int i = 0; i < ja.size(); i++) {
                JSONObject jsonObject = (JSONObject) ja.get(i);
                String fwOrTd = "";
                String bdcdyh ="";
                if (jsonObject.containsKey("BDCDYH") && null != jsonObject.get("BDCDYH")) {
                    bdcdyh = jsonObject.get("BDCDYH").toString();
                    if(bdcdyh.length()>24) {
                        fwOrTd = bdcdyh.substring(19, 20);//W:土地   F:房屋
                    }else {
                        continue;
                    }
                }
                if(StringUtils.isNotBlank(bdcdyh) && StringUtils.equals(fwOrTd, "W")){
                    zdBdcdyhList.add(bdcdyh);
                    zddmList.add(bdcdyh.substring(0, 19));
                }

            }

            //根据宗地宗地代码获取宗地所有量数据集合
            if (CollectionUtils.isNotEmpty(zddmList)) {
                qlSlList = getZdQlSl(zddmList);
            }
        }


        Map resMap = new HashMap();

        // With no rows the response is an empty map without a qlSlMap key, so a client must check
        // for the key instead of reading an empty object.
        if (CollectionUtils.isNotEmpty(qlSlList)) {
            Map<String, Object> qlSlMap = qlSlList.get(0);
            resMap.put("qlSlMap", qlSlMap);
        }

        return resMap;
    }

    @ResponseBody
    @RequestMapping("getZdBdcqzSl")
    public Object getZdBdcqzSl(String data) {
        //不动产权证数量
        List<Map<String, String>> bdcqzSlList = new ArrayList<Map<String, String>>();
        //宗地不动产单元号
        List<String> zdBdcdyhList = new ArrayList<String>();
        //宗地代码
        List<String> zddmList = new ArrayList<String>();
        if (StringUtils.isNotEmpty(data)) {
            JSONArray ja = JSONArray.parseArray(data);
            for (int i = 0; i < ja.size(); i++) {
                JSONObject jsonObject = (JSONObject) ja.get(i);
                String fwOrTd = "";
                String bdcdyh ="";
                if (jsonObject.containsKey("BDCDYH") && null != jsonObject.get("BDCDYH")) {
                    bdcdyh = jsonObject.get("BDCDYH").toString();
                    if(bdcdyh.length()>24) {
                        fwOrTd = bdcdyh.substring(19, 20);//W:土地   F:房屋
                    }else {
                        continue;
                    }
                }
                if(StringUtils.isNotBlank(bdcdyh) && StringUtils.equals(fwOrTd, "W")){
                    zdBdcdyhList.add(bdcdyh);
                    zddmList.add(bdcdyh.substring(0, 19));
                }

            }

            //根据宗地宗地代码获取宗地所有量数据集合
            if (CollectionUtils.isNotEmpty(zddmList)) {
                // The 19-character zddm list goes to getZdBdcqzSl(List), which files it under the
                // fwdms key.
                bdcqzSlList = getZdBdcqzSl(zddmList);
            }
        }

        Map resMap = new HashMap();
        resMap.put("bdcqzSlList", bdcqzSlList);
        return resMap;
    }

    @ResponseBody
    @RequestMapping("getZdDataList")
    public Object getZdDataList(String data) {
        //所有宗地信息
        List<Map<String, Object>> zdList = new ArrayList<Map<String, Object>>();
        //宗地不动产单元号
        List<String> zdBdcdyhList = new ArrayList<String>();
        //宗地代码
        List<String> zddmList = new ArrayList<String>();
        if (StringUtils.isNotEmpty(data)) {
            JSONArray ja = JSONArray.parseArray(data);
            for (int i = 0; i < ja.size(); i++) {
                JSONObject jsonObject = (JSONObject) ja.get(i);
                String fwOrTd = "";
                String bdcdyh ="";
                if (jsonObject.containsKey("BDCDYH") && null != jsonObject.get("BDCDYH")) {
                    bdcdyh = jsonObject.get("BDCDYH").toString();
                    if(bdcdyh.length()>24) {
                        fwOrTd = bdcdyh.substring(19, 20);//W:土地   F:房屋
                    }else {
                        continue;
                    }
                }
                if(StringUtils.isNotBlank(bdcdyh) && StringUtils.equals(fwOrTd, "W")){
                    zdBdcdyhList.add(bdcdyh);
                    zddmList.add(bdcdyh.substring(0, 19));
                }

            }

            //根据宗地宗地代码获取宗地所有量数据集合
            if (CollectionUtils.isNotEmpty(zddmList)) {
                zdList = getZdDataList(zddmList);
            }
        }

        Map resMap = new HashMap();
        // Sent under tdList, the same key bdcTj2 uses in its model, so one view template can read
        // both.
        resMap.put("tdList", zdList);
        return resMap;
    }




    /**
     * Server-rendered variant of the map view: takes a comma-separated bdcdyh string instead of
     * JSON and computes every list in one request before rendering bdctj.
     */
    @RequestMapping("/bdctj2")
    public String bdcTj2(Model model, String bdcdyh) {
        logger.info("-----------------------------------------***一张图数据开始***------------------------------");
        logger.info(bdcdyh);
        logger.info("-----------------------------------------***一张图数据结束***------------------------------");
        //房屋分割户数据集合
        List<Map<String, Object>> fwList = new ArrayList<Map<String, Object>>();
        //宗地所有数据集合
        List<Map<String, Object>> zdList = new ArrayList<Map<String, Object>>();
        //构筑物数量
        List<Map<String, String>> bdclxSlList = new ArrayList<Map<String, String>>();
        //构筑物权利数量
        List<Map<String, Object>> qlSlList = new ArrayList<Map<String, Object>>();
        //不动产权证数量
        List<Map<String, String>> bdcqzSlList = new ArrayList<Map<String, String>>();

        if (StringUtils.isNotEmpty(bdcdyh)) {
           // split on "," keeps inner empty pieces, which the length check below drops; trailing
           // empty pieces are removed by split itself.
           String[] bdcdyhList=bdcdyh.split(",");
            //宗地代码集合
            List<String> zddmList = new ArrayList<String>();
            //宗地编码集合
            List<String> zdBdcdyhList = new ArrayList<String>();
            List<String> fwdmList = new ArrayList<String>();
            //房屋编码集合
            List<String> fwBdcdyhList = new ArrayList<String>();

            for (String bdcdyhTemp:bdcdyhList){
                String fwOrTd = "";
                // Unlike the JSON endpoints, any character other than 'W' at index 19 counts as a
                // building code, so 'F' and every other letter go to fwdmList.
                if(bdcdyhTemp.length()>24) {
                    fwOrTd = bdcdyhTemp.substring(19, 20);//W:宗地   F:房屋
                    if(StringUtils.equals(fwOrTd, "W")){
                        zdBdcdyhList.add(bdcdyhTemp);
                        zddmList.add(bdcdyhTemp.substring(0, 19));
                    }else{
                        fwBdcdyhList.add(bdcdyhTemp);
                        fwdmList.add(bdcdyhTemp.substring(0, 24));
                    }
                }
            }
            // Building prefixes take priority: with any fwdm only fwdms is sent, and zddms is used
            // only when the request had no building codes, so a mixed request looks up buildings
            // by fwdm alone.
            HashMap paraMap = new HashMap(1);
            if (CollectionUtils.isNotEmpty(fwdmList)) {
                paraMap.put("fwdms", fwdmList);
                //根据不动产单元号查询房屋所有信息
                fwBdcdyhList = tjBaHMapper.getBdcdySBy24(paraMap);
            }else if(CollectionUtils.isNotEmpty(zddmList)){
                paraMap.put("zddms", zddmList);
                //根据不动产单元号查询房屋所有信息
                fwBdcdyhList = tjBaHMapper.getBdcdySBy24(paraMap);
            }
            //获取房屋所有数据集合
            fwList = getFwDataList(fwBdcdyhList);
            //根据宗地代码获取宗地所有量数据集合
            zdList = getZdDataList(zddmList);
            //根据宗地代码获取宗地所有量数据集合
            bdclxSlList = getZdBdcdySl(zddmList);
            //根据宗地代码获取宗地所有量数据集合
            qlSlList = getZdQlSl(zddmList);
            //根据宗地代码获取宗地所有量数据集合
            bdcqzSlList = getZdBdcqzSl(zddmList);

            //房屋数量相关

            int ldsl = fwdmList.size();
            // FWZS counts the looked-up list. When no code is longer than 24 characters, all
            // counts are 0 and the statistic helpers still run with empty lists, which leaves
            // their filter keys unset.
            int fwsl = fwBdcdyhList.size();
            int zdnum = zdBdcdyhList.size();
            model.addAttribute("LDZS", ldsl);
            model.addAttribute("FWZS", fwsl);
            model.addAttribute("ZDNUM", zdnum);



        }
        // These lists are added even for an empty bdcdyh, as the empty lists created at the top.
        model.addAttribute("fwList", fwList);
        model.addAttribute("tdList", zdList);
        model.addAttribute("bdclxSlList", bdclxSlList);
        // Only the first qlSl row is exposed, the same rule as the getZdQlSl endpoint.
        if (CollectionUtils.isNotEmpty(qlSlList)) {
            Map<String,Object> qlSlMap =qlSlList.get(0);
            model.addAttribute("qlSlMap",qlSlMap);
        }
        model.addAttribute("bdcqzSlList", bdcqzSlList);
        //设置宗地赋码时间
        Date date = new Date();
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        model.addAttribute("TDSLTJSL",time.format(date.getTime()));
        return "/query/bdctj";
    }


    @RequestMapping("/search")
    public String search(Model model) {
        //选中的不动产单元号集合
        List<TjBdcdy> bdcdyhList = new ArrayList<TjBdcdy>();
        //选中的不动产权证号集合
        List bdcqzList = new ArrayList();
        model.addAttribute("bdcdyhList", bdcdyhList);
        model.addAttribute("bdcqzList", bdcqzList);
        Map<String, String> queryMap = new HashMap<String, String>(1);
        queryMap.put("tableName", "ZD_YWLX");
        List<Map> sqlxList = zdObjectMapper.getAllZd(queryMap);
        model.addAttribute("sqlxList", sqlxList);
        queryMap.put("tableName", "ZD_BDCLX");
        List<Map> bdclxList = zdObjectMapper.getAllZd(queryMap);
        model.addAttribute("bdclxList", bdclxList);
        return "/query/03OA_index";
    }

    /**
     * Paged unit search on getBdcdyByPage, or on getAreaBdcdyByPage when areaCode is given. After
     * the query each row's QLRMC and QLRZJH are decrypted unless platform.qlrmc.mw is true and
     * masked when platform.field.desensitization is true; for region.qhdm 320900 both are then
     * rebuilt from a separate lookup.
     */
    @Log(decription = "不动产单元查询")
    @ResponseBody
    @RequestMapping(value = "getBdcdyPagesJson")
    public Object getbdcdyPages(Pageable pageable, String bdcdyh, String zl , String bdclx,String yjxzq ,String currRegion,String areaCode,Boolean loadTotal,String qlrmcCx,String qlrzjhCx) {
        Map map = new HashMap(8);
        // loadTotal is passed through as given and may be null when the request omits it.
        map.put("loadTotal",loadTotal);
        // deleteWhitespace strips every whitespace character, inner ones too, so "12 34" searches
        // as "1234". With regionQhdm 150000 the value goes under bdcdyhjzcx instead of bdcdyh.
        if(StringUtils.isNotBlank(StringUtils.deleteWhitespace(bdcdyh))){
            if(StringUtils.equals("150000",regionQhdm)){
                map.put("bdcdyhjzcx", StringUtils.deleteWhitespace(bdcdyh));
            }else {
                map.put("bdcdyh", StringUtils.deleteWhitespace(bdcdyh));
            }
        }
        if(StringUtils.isNotBlank(StringUtils.deleteWhitespace(zl))){
            map.put("zl", StringUtils.deleteWhitespace(zl));
        }
        if(StringUtils.isNotBlank(bdclx)){
            map.put("bdclx", bdclx);
        }
        if(StringUtils.isNotBlank(StringUtils.deleteWhitespace(qlrmcCx))&&StringUtils.isNotBlank(StringUtils.deleteWhitespace(qlrmcCx))){
            qlrmcCx = StringUtils.deleteWhitespace(qlrmcCx);
            // Result rows carry encrypted names that are decrypted below. So the search value is
            // encrypted with the same cipher as the stored values to be compared in its stored form.
            qlrmcCx = encryptStored(qlrmcCx);
            map.put("qlrmcCx", qlrmcCx);
            // The ID value is stripped and encrypted in the same branch as the name, and both are
            // sent together.
            qlrzjhCx = StringUtils.deleteWhitespace(qlrzjhCx);
            qlrzjhCx = encryptStored(qlrzjhCx);
            map.put("qlrzjhCx",qlrzjhCx);
            // jzcxqlr=true is added only on this branch, alongside both encrypted values.
            map.put("jzcxqlr",true);
        }
        // Codes 150781 and 152501 always filter by yjxzq directly. Any other code is looked up: a
        // city level (QHJB_CITY) filters by fdm, every other level or an unknown code by yjxzq,
        // e.g. a city code puts fdm and a county code puts yjxzq.
        if(StringUtils.isNotBlank(yjxzq)){
            if(StringUtils.equals(yjxzq,"150781")||StringUtils.equals(yjxzq,"152501")){
                //满洲里和二连以一级行政区代码作为检索条件
                map.put("yjxzq", yjxzq);
            }else {
                String qhjb=getQhjbByQhdm(yjxzq);
                if(StringUtils.isNotBlank(qhjb)&&qhjb.equals(QhjbEnum.QHJB_CITY.getQhjb())){
                    map.put("fdm",yjxzq);
                }else {
                    map.put("yjxzq",yjxzq);
                }
            }
        }
        // The region list from getCurrRegions is added for every yjxzq except those two codes, a
        // blank or missing yjxzq included.
        if (!StringUtils.equals(yjxzq,"150781")&&!StringUtils.equals(yjxzq,"152501")){
            map.put("regions",getCurrRegions(currRegion));
        }
        // Only the exact text "true" enables this. sjpt.containsSxs.dwdm is split on commas into
        // szxRegions, e.g. "a,b" becomes [a, b]; spaces around commas are kept, and a blank
        // setting leaves szxRegions out while containsSxs is still sent.
        String containsSxs = AppConfig.getProperty("sjpt.containsSxs");
        if (StringUtils.equals(containsSxs,"true")) {
            map.put("containsSxs",containsSxs);
            List<String> szxRegions = new ArrayList<String>();
            String szxRegion = AppConfig.getProperty("sjpt.containsSxs.dwdm");
            if (StringUtils.isNotBlank(szxRegion)) {
                String[] szxRegionArr = szxRegion.split(",");
                szxRegions.addAll(Arrays.asList(szxRegionArr));
                map.put("szxRegions", szxRegions);
            }
        }
        Page<TjBdcdy> dataPaging = null;
        if (StringUtils.isEmpty(areaCode)){
           dataPaging = repository.selectPaging("getBdcdyByPage", map, pageable);
        } else {
            // The area query gets a fresh map holding only areaCode; loadTotal, region scope and
            // the other filters go only to the default statement.
            Map queryParam = new HashMap();
            queryParam.put("areaCode", areaCode);
            dataPaging = repository.selectPaging("getAreaBdcdyByPage", queryParam, pageable);
        }

        if (null != dataPaging) {
            List<TjBdcdy> bdcdyList = dataPaging.getRows();
            if (CollectionUtils.isNotEmpty(bdcdyList)) {
                // With mw "true" the stored values are left as they are; masking below still runs.
                String mw = AppConfig.getProperty("platform.qlrmc.mw");
                if(!"true".equals(mw)) {
                    try {
                        // The SM4 connection is opened once for the whole page and closed in the
                        // finally block, also when a row fails.
                        if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                            NmYwSm4DecryptUtil.getConnect();
                        }
                        for (TjBdcdy bdcdy : bdcdyList) {
                            if (null != bdcdy.getQlrmc()) {
                                // Each value is a comma-joined list: every piece is decrypted on
                                // its own and rejoined, e.g. "c1,c2" becomes "p1,p2", and the
                                // substring drops the trailing comma. An exception stops the loop,
                                // so later rows keep their stored values.
                                String[] name = bdcdy.getQlrmc().split(",");
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < name.length; i++) {
                                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                        String qlrmc = NmYwSm4DecryptUtil.decrypt(name[i]);
                                        sb.append(qlrmc + ',');
                                    } else {
                                        String qlrmc = AESDecryptUtil.decrypt(name[i]);
                                        sb.append(qlrmc + ',');
                                    }
                                }
                                String qlrmcs = sb.substring(0, sb.length() - 1);
                                bdcdy.setQlrmc(qlrmcs);
                            }
                            if (null != bdcdy.getQlrzjh()) {
                                String[] zjh = bdcdy.getQlrzjh().split(",");
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < zjh.length; i++) {
                                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                        String qlrzjh = NmYwSm4DecryptUtil.decrypt(zjh[i]);
                                        sb.append(qlrzjh + ',');
                                    } else {
                                        String qlrzjh = AESDecryptUtil.decrypt(zjh[i]);
                                        sb.append(qlrzjh + ',');
                                    }
                                }
                                String qlrzjhs = sb.substring(0, sb.length() - 1);
                                bdcdy.setQlrzjh(qlrzjhs);
                            }
                        }
                    } catch (Exception e) {
                        // Errors here go to printStackTrace, not the logger, and the page is still
                        // returned.
                        e.printStackTrace();
                    } finally {
                        if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                            NmYwSm4DecryptUtil.getClose();
                        }
                    }
                }
                // Masking runs after decryption and regardless of mw, piece by piece with the
                // QLRMC or QLRZJH rule of PublicUtil.desensitization.
                String tm = AppConfig.getProperty("platform.field.desensitization");
                if ("true".equals(tm)) {
                    for (TjBdcdy bdcdy : bdcdyList) {
                        if (null != bdcdy.getQlrmc()) {
                            String[] name = bdcdy.getQlrmc().split(",");
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < name.length; i++) {
                                String qlrmc = PublicUtil.desensitization(name[i],"QLRMC");
                                sb.append(qlrmc + ',');
                            }
                            String qlrmcs = sb.substring(0, sb.length() - 1);
                            bdcdy.setQlrmc(qlrmcs);
                        }
                        if (null != bdcdy.getQlrzjh()) {
                            String[] zjh = bdcdy.getQlrzjh().split(",");
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < zjh.length; i++) {
                                String qlrzjh = PublicUtil.desensitization(zjh[i],"QLRZJH");
                                sb.append(qlrzjh + ',');
                            }
                            String qlrzjhs = sb.substring(0, sb.length() - 1);
                            bdcdy.setQlrzjh(qlrzjhs);
                        }
                    }
                }
            }
        }
        //盐城需求处理
        String qhdm = AppConfig.getProperty("region.qhdm");
        // Only region.qhdm 320900 continues past this return; it reads AppConfig, not the
        // inherited regionQhdm.
        if(!StringUtils.equals(qhdm,"320900")){
            return dataPaging;
        }
        logger.info("----------------进入盐城逻辑开始-----------------------");
        List<String> bdcdyhLists=new ArrayList<>();
        // Collects the bdcdyh of every row on the page, nulls included, for one batch lookup.
        for(TjBdcdy tjBdcdy:dataPaging.getRows()){
            String bdcdyh_yc=tjBdcdy.getBdcdyh();
            bdcdyhLists.add(bdcdyh_yc);
        }
        if (CollectionUtils.isNotEmpty(bdcdyhLists)){
            // The bdcdqcx setting names the table handed to selectZjhQrlmcByBdcdyh.
            String tableName = AppConfig.getProperty("bdcdqcx");
            List<Map<String,String>> qlrxx =tjBdcdyMapper.selectZjhQrlmcByBdcdyh(tableName,bdcdyhLists);
            // For each page row, every lookup row with the same BDCDYH contributes one decrypted
            // QLRMC and ZJH, joined by commas, e.g. two matches give "a,b". The SM4 connection is
            // opened and closed once per page row here, not once per page.
            for(TjBdcdy tjBdcdy:dataPaging.getRows()){
                String qlrmc="";
                String zjh="";
                try {
                    if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                        NmYwSm4DecryptUtil.getConnect();
                    }
                    for (Map<String,String> qlr:qlrxx){
                        if (StringUtils.equals(tjBdcdy.getBdcdyh(),qlr.get("BDCDYH"))){

                            if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                String newQlrmc = NmYwSm4DecryptUtil.decrypt(qlr.get("QLRMC"));
                                String newQlrzjh = NmYwSm4DecryptUtil.decrypt(qlr.get("ZJH"));
                                qlrmc +=newQlrmc+",";
                                zjh +=newQlrzjh+",";
                            } else {
                                String newQlrmc = AESDecryptUtil.decrypt(qlr.get("QLRMC"));
                                String newQlrzjh = AESDecryptUtil.decrypt(qlr.get("ZJH"));
                                qlrmc +=newQlrmc+",";
                                zjh +=newQlrzjh+",";
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                        NmYwSm4DecryptUtil.getClose();
                    }
                }
                // A field is replaced only when at least one value was collected; otherwise the
                // result of the first pass stays.
                if (StringUtils.isNotBlank(qlrmc)){
                    tjBdcdy.setQlrmc(qlrmc.substring(0,qlrmc.length()-1));
                }
                if (StringUtils.isNotBlank(zjh)){
                    tjBdcdy.setQlrzjh(zjh.substring(0,zjh.length()-1));
                }
            }
        }
        logger.info("----------------进入盐城逻辑结束-----------------------");
        return dataPaging;
    }
    @ResponseBody
    @RequestMapping(value = "getQlzt")
    public Object getQlzt(String bdcdyh){
        // Joins the QLZT values for one bdcdyh with commas under data, e.g. [A, B] gives "A,B"; no
        // rows give an empty string.
        String qlzts="";
        Map<String,String> resultMap=new HashMap<>();
        Map<String,String> paramMap=new HashMap<>();
        paramMap.put("bdcdyh",bdcdyh);
       List<String> qlztList=tjBdcdyMapper.getQlztByBdcdyh(paramMap);
        if(CollectionUtils.isNotEmpty(qlztList)){
            for(String qlzt:qlztList){
                qlzts+=qlzt+",";
            }
        }
        if(StringUtils.isNotBlank(qlzts)){
            qlzts=qlzts.substring(0,qlzts.length()-1);
        }
        resultMap.put("data",qlzts);
        return resultMap;
    }





    /**
     * Paged certificate search on getBdcdyzsByPage. Filters follow getbdcdyPages with bdcqzh, xzzt
     * and qszt added, but yjxzq has no special codes and always goes through the level lookup.
     */
    @Log(decription = "不动产权证书查询")
    @ResponseBody
    @RequestMapping(value = "getBdcdyzsPagesJson")
    public Object getbdcdyzsPages(Pageable pageable, String bdcdyh, String zl , String xzzt,String yjxzq,String ejxzq,String bdcqzh,String currRegion,String qszt,Boolean loadTotal) {
        Map map = new HashMap(6);
        map.put("loadTotal",loadTotal);
        if(StringUtils.isNotBlank(StringUtils.deleteWhitespace(bdcdyh))){
            if(StringUtils.equals("150000",regionQhdm)){
                // With regionQhdm 150000 the keys are bdcdyhjqxc and, below, bdcqzhjqcx; other
                // regions use bdcdyh and bdcqzh.
                map.put("bdcdyhjqxc", StringUtils.deleteWhitespace(bdcdyh));
            }else {
                map.put("bdcdyh", StringUtils.deleteWhitespace(bdcdyh));
            }
        }
        if(StringUtils.isNotBlank(StringUtils.deleteWhitespace(zl))){
            map.put("zl", StringUtils.deleteWhitespace(zl));
        }
        if(StringUtils.isNotBlank(bdcqzh)){
            if(StringUtils.equals("150000",regionQhdm)){
                map.put("bdcqzhjqcx", StringUtils.deleteWhitespace(bdcqzh));
            }else {
                map.put("bdcqzh", StringUtils.deleteWhitespace(bdcqzh));
            }
        }
        if(StringUtils.isNotBlank(xzzt)){
            map.put("xzzt", xzzt);
        }
        if(StringUtils.isNotBlank(qszt)){
            map.put("qszt",qszt);
        }
        if(StringUtils.isNotBlank(yjxzq)){
            String qhjb=getQhjbByQhdm(yjxzq);
            if(StringUtils.isNotBlank(qhjb)&&qhjb.equals(QhjbEnum.QHJB_CITY.getQhjb())){
                map.put("fdm",yjxzq);
            }else {
                map.put("yjxzq",yjxzq);
            }
        }
        String containsSxs = AppConfig.getProperty("sjpt.containsSxs");
        if (StringUtils.equals(containsSxs,"true")) {
            map.put("containsSxs",containsSxs);
            List<String> szxRegions = new ArrayList<String>();
            String szxRegion = AppConfig.getProperty("sjpt.containsSxs.dwdm");
            if (StringUtils.isNotBlank(szxRegion)) {
                String[] szxRegionArr = szxRegion.split(",");
                szxRegions.addAll(Arrays.asList(szxRegionArr));
                map.put("szxRegions", szxRegions);
            }
        }
        // No areaCode branch exists here; the one statement receives the whole map.
        Page<TjBdcqzs> dataPaging = repository.selectPaging("getBdcdyzsByPage", map, pageable);

        if (null != dataPaging) {
            List<TjBdcqzs> bdcqzsList = dataPaging.getRows();
            if (CollectionUtils.isNotEmpty(bdcqzsList)) {
                String mw = AppConfig.getProperty("platform.qlrmc.mw");
                String tm = AppConfig.getProperty("platform.field.desensitization");
                // Decryption, masking and the YT lookup share one try; a failure in any row is
                // logged and the page returns with the rows processed before it.
                try {
                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                        NmYwSm4DecryptUtil.getConnect();
                    }
                    for (TjBdcqzs bdcqzs : bdcqzsList) {
                        // mw and tm are tested per row, so each row gets the same sequence:
                        // decrypt when mw is not "true", then mask when tm is "true".
                        if (!"true".equals(mw)) {
                            if (null != bdcqzs.getQlrmc()) {
                                String[] name = bdcqzs.getQlrmc().split(",");
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < name.length; i++) {
                                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                        String qlrmc = NmYwSm4DecryptUtil.decrypt(name[i]);
                                        sb.append(qlrmc + ',');
                                    } else {
                                        String qlrmc = AESDecryptUtil.decrypt(name[i]);
                                        sb.append(qlrmc + ',');
                                    }
                                }
                                String qlrmcs = sb.substring(0, sb.length() - 1);
                                bdcqzs.setQlrmc(qlrmcs);
                            }
                            if (null != bdcqzs.getQlrzjh()) {
                                String[] zjh = bdcqzs.getQlrzjh().split(",");
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < zjh.length; i++) {
                                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                        String qlrzjh = NmYwSm4DecryptUtil.decrypt(zjh[i]);
                                        sb.append(qlrzjh + ',');
                                    } else {
                                        String qlrzjh = AESDecryptUtil.decrypt(zjh[i]);
                                        sb.append(qlrzjh + ',');
                                    }
                                }
                                String qlrzjhs = sb.substring(0, sb.length() - 1);
                                bdcqzs.setQlrzjh(qlrzjhs);
                            }
                        }
                        if ("true".equals(tm)) {
                            if (null != bdcqzs.getQlrmc()) {
                                String[] name = bdcqzs.getQlrmc().split(",");
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < name.length; i++) {
                                    String qlrmc = PublicUtil.desensitization(name[i], "QLRMC");
                                    sb.append(qlrmc + ',');
                                }
                                String qlrmcs = sb.substring(0, sb.length() - 1);
                                bdcqzs.setQlrmc(qlrmcs);
                            }
                            if (null != bdcqzs.getQlrzjh()) {
                                String[] zjh = bdcqzs.getQlrzjh().split(",");
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < zjh.length; i++) {
                                    String qlrzjh = PublicUtil.desensitization(zjh[i], "QLRZJH");
                                    sb.append(qlrzjh + ',');
                                }
                                String qlrzjhs = sb.substring(0, sb.length() - 1);
                                bdcqzs.setQlrzjh(qlrzjhs);
                            }
                        }
                        // YT becomes the MC of the first row getBdcYt returns for the stored YT
                        // and bdcdyh, or an empty string when either is null or nothing matches.
                        if(bdcqzs.getYt()!=null&&bdcqzs.getBdcdyh()!=null){
                            List<Map<String, String>> temp = tjBdcqzsService.getBdcYt(bdcqzs.getYt(), bdcqzs.getBdcdyh());
                            if(CollectionUtils.isNotEmpty(temp)){
                                bdcqzs.setYt(tjBdcqzsService.getBdcYt(bdcqzs.getYt(),bdcqzs.getBdcdyh()).get(0).get("MC"));
                            }else{
                                bdcqzs.setYt("");
                            }
                        }else{
                            bdcqzs.setYt("");
                        }
                    }
                } catch (Exception e) {
                    logger.error(e.toString() + "_" + e.getMessage(), e);
                    return dataPaging;
                } finally {
                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                        NmYwSm4DecryptUtil.getClose();
                    }
                }
            }
        }
        return dataPaging;
    }






	/**
	 * @param kssj 发证开始时间
	 * @param jssj 发证结束时间
	 */
	@ResponseBody
    @RequestMapping(value = "getSxBdcdyzsPagesJson")
    public Object getSxBdcdyzsPages(Pageable pageable,String kssj,String jssj,String qxdm,String fdm,String qszt,String qllx,String tdyt,String fwyt) {
    	// Filters go in only when non-blank; qxdm is stored under the key qhdm. Decryption here
    	// uses AES only and opens no SM4 connection, and only QLRMC is rewritten.
    	Map map=new HashMap(8);
    	if(StringUtils.isNotBlank(kssj)){
    		map.put("kssj",kssj);
    	}
    	if (StringUtils.isNotBlank(jssj)) {
    		map.put("jssj",jssj);
		}
    	if(StringUtils.isNotBlank(qxdm)){
			map.put("qhdm",qxdm);
		}
    	if(StringUtils.isNotBlank(fdm)){
    		map.put("fdm",fdm);
		}
		if(StringUtils.isNotBlank(qszt)){
            map.put("qszt",qszt);
        }
		if(StringUtils.isNotBlank(qllx)){
            map.put("qllx",qllx);
        }
		if(StringUtils.isNotBlank(tdyt)){
            map.put("tdyt",tdyt);
        }
		if(StringUtils.isNotBlank(fwyt)){
            map.put("fwyt",fwyt);
        }
        // No loadTotal or region list is sent; the request's own qhdm and fdm are the only region
        // filters.
        Page<TjSxBdcqzs> dataPaging = repository.selectPaging("getSxBdcdyzsByPage", map, pageable);
        if (null != dataPaging) {
            List<TjSxBdcqzs> bdcqzsList = dataPaging.getRows();
            if(CollectionUtils.isNotEmpty(bdcqzsList)){
                String mw = AppConfig.getProperty("platform.qlrmc.mw");
                //开启脱敏
                String tm = AppConfig.getProperty("platform.field.desensitization");
                for (TjSxBdcqzs bdcqzs : bdcqzsList) {
                    if (!"true".equals(mw) && null != bdcqzs.getQlrmc()) {
                        String[] name = bdcqzs.getQlrmc().split(",");
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < name.length; i++) {
                            String qlrmc = AESDecryptUtil.decrypt(name[i]);
                            sb.append(qlrmc + ',');
                        }
                        String qlrmcs = sb.substring(0, sb.length() - 1);
                        bdcqzs.setQlrmc(qlrmcs);
                    }
                    //脱敏
                    if ("true".equals(tm) && null != bdcqzs.getQlrmc()) {
                        String[] name = bdcqzs.getQlrmc().split(",");
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < name.length; i++) {
                            String qlrmc= PublicUtil.desensitization(name[i],"QLRMC");
                            sb.append(qlrmc + ',');
                        }
                        String qlrmcs = sb.substring(0, sb.length() - 1);
                        bdcqzs.setQlrmc(qlrmcs);
                    }
                    // YT combines both uses: tdyt "A" with fwyt "B" gives "A / B", a blank tdyt
                    // gives fwyt alone, which may be null, and a non-blank tdyt with a null fwyt
                    // gives "A / null".
                    String yt = bdcqzs.getTdyt();
                    if (StringUtils.isNotBlank(yt)) {
                        yt = yt + " / " + bdcqzs.getFwyt();
                    } else {
                        yt = bdcqzs.getFwyt();
                    }
                    bdcqzs.setYt(yt);
                    // SYQX is set only when both dates are non-blank, as start + "起至" + end + "止",
                    // each date parsed and reformatted by CalendarUtil.
                    if (StringUtils.isNotBlank(bdcqzs.getSyqssj()) && StringUtils.isNotBlank(bdcqzs.getSyjssj())) {
                        String syqssj = CalendarUtil.formateToStrChinaYMDDate(CalendarUtil.formatDate(bdcqzs.getSyqssj()));
                        String syjssj = CalendarUtil.formateToStrChinaYMDDate(CalendarUtil.formatDate(bdcqzs.getSyjssj()));
                        bdcqzs.setSyqx(syqssj + "起至" + syjssj + "止");
                    }
                }
            }
        }
        return dataPaging;
    }
    

    /**
     * 不动产证明查询
     * @param pageable 分页参数
     * @param bdcdyh 不动产单元号
     * @param zl 坐落
     * @param bdcqzh 不动产权证号
     */
	@Log(decription = "不动产证明查询")
    @ResponseBody
    @RequestMapping(value = "getBdcdyzmPagesJson")
    public Object getbdcdyzmPages(Pageable pageable,String bdcdyh,String zl,String xzzt,String yjxzq,String bdcqzh,String currRegion,String qszt,Boolean loadTotal) {
        Map map = new HashMap(8);
        map.put("loadTotal",loadTotal);
        //不动产单元号
        if(StringUtils.isNotBlank(StringUtils.deleteWhitespace(bdcdyh))){
            if(StringUtils.equals("150000",regionQhdm)){
                // With regionQhdm 150000 the keys are bdcdyhjqcx and bdcqzhjqcx, spelled
                // differently from the unit search's bdcdyhjzcx.
                map.put("bdcdyhjqcx", StringUtils.deleteWhitespace(bdcdyh));
            }else{
                map.put("bdcdyh",StringUtils.deleteWhitespace(bdcdyh));
            }
        }
        if(StringUtils.isNotBlank(StringUtils.deleteWhitespace(zl))){
            map.put("zl",StringUtils.deleteWhitespace(zl));
        }
        if(StringUtils.isNotBlank(StringUtils.deleteWhitespace(bdcqzh))){
            if(StringUtils.equals("150000",regionQhdm)){
                map.put("bdcqzhjqcx", StringUtils.deleteWhitespace(bdcqzh));
            }else{
                map.put("bdcqzh",StringUtils.deleteWhitespace(bdcqzh));
            }
        }

        if(StringUtils.isNotBlank(xzzt)){
            map.put("xzzt",xzzt);
        }
        if(StringUtils.isNotBlank(qszt)){
            map.put("qszt",qszt);
        }
        if(StringUtils.isNotBlank(yjxzq)){


            if(StringUtils.equals(yjxzq,"150781")||StringUtils.equals(yjxzq,"152501")){
                map.put("yjxzq",yjxzq);
            }else{
                String qhjb = getQhjbByQhdm(yjxzq);
                if(StringUtils.isNotBlank(qhjb)&&qhjb.equals(QhjbEnum.QHJB_CITY.getQhjb())){
                    map.put("fdm",yjxzq);
                }else{
                    map.put("yjxzq",yjxzq);
                }
            }
        }

        // Unlike getbdcdyPages, the region list is added even for the codes 150781 and 152501.
        map.put("regions", getCurrRegions(currRegion));


        String containsSxs = AppConfig.getProperty("sjpt.containsSxs");
        if(StringUtils.equals(containsSxs,"true")){
            map.put("containsSxs",containsSxs);
            //配置数据为逗号分隔的单位代码
            List<String> szxRegions = new ArrayList<>();
            String szxRegion = AppConfig.getProperty("sjpt.containsSxs.dwdm");
            if(StringUtils.isNotBlank(szxRegion)){
                String[] szxRegionArr = szxRegion.split(",");
                szxRegions.addAll(Arrays.asList(szxRegionArr));
                map.put("szxRegions",szxRegions);
            }
        }
        Page<TjBdcqzm> dataPaging = repository.selectPaging("getBdcdyzmByPage", map, pageable);
        if (null != dataPaging) {
            List<TjBdcqzm> bdcqzmList = dataPaging.getRows();
            if (CollectionUtils.isNotEmpty(bdcqzmList)) {
                String mw = AppConfig.getProperty("platform.qlrmc.mw");
                //开启脱敏
                String tm = AppConfig.getProperty("platform.field.desensitization");
                try {
                    if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                        NmYwSm4DecryptUtil.getConnect();
                    }
                    // Decryption covers four fields per row, each a comma-joined list handled
                    // piece by piece with the active cipher.
                    for (TjBdcqzm bdcqzm : bdcqzmList) {
                        if (!"true".equals(mw)) {
                            if (null != bdcqzm.getQlrmc()) {
                                String[] name = bdcqzm.getQlrmc().split(",");
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < name.length; i++) {
                                    if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                                        String qlrmc = NmYwSm4DecryptUtil.decrypt(name[i]);
                                        sb.append(qlrmc + ',');
                                    }else{
                                        String qlrmc = AESDecryptUtil.decrypt(name[i]);
                                        sb.append(qlrmc + ',');
                                    }
                                }
                                String qlrmcs = sb.substring(0, sb.length() - 1);
                                bdcqzm.setQlrmc(qlrmcs);
                            }
                            if (null != bdcqzm.getQlrzjh()) {
                                String[] name = bdcqzm.getQlrzjh().split(",");
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < name.length; i++) {
                                    if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                                        String ywrmc = NmYwSm4DecryptUtil.decrypt(name[i]);
                                        sb.append(ywrmc + ',');
                                    }else{
                                        String ywrmc = AESDecryptUtil.decrypt(name[i]);
                                        sb.append(ywrmc + ',');
                                    }
                                }
                                String ywrmcs = sb.substring(0, sb.length() - 1);
                                bdcqzm.setQlrzjh(ywrmcs);
                            }
                            if (null != bdcqzm.getYwrmc()) {
                                String[] name = bdcqzm.getYwrmc().split(",");
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < name.length; i++) {
                                    if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                                        String ywrmc = NmYwSm4DecryptUtil.decrypt(name[i]);
                                        sb.append(ywrmc + ',');
                                    }else{
                                        String ywrmc = AESDecryptUtil.decrypt(name[i]);
                                        sb.append(ywrmc + ',');
                                    }
                                }
                                String ywrmcs = sb.substring(0, sb.length() - 1);
                                bdcqzm.setYwrmc(ywrmcs);
                            }
                            if (null != bdcqzm.getYwrzjh()) {
                                String[] name = bdcqzm.getYwrzjh().split(",");
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < name.length; i++) {
                                    if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                                        String ywrmc = NmYwSm4DecryptUtil.decrypt(name[i]);
                                        sb.append(ywrmc + ',');
                                    }else{
                                        String ywrmc = AESDecryptUtil.decrypt(name[i]);
                                        sb.append(ywrmc + ',');
                                    }
                                }
                                String ywrmcs = sb.substring(0, sb.length() - 1);
                                bdcqzm.setYwrzjh(ywrmcs);
                            }
                        }
                        // Masking rules: QLRMC and YWRMC use the QLRMC rule, QLRZJH and YWRZJH the
                        // QLRZJH rule.
                        if ("true".equals(tm)) {
                            if (null != bdcqzm.getQlrmc()) {
                                String[] name = bdcqzm.getQlrmc().split(",");
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < name.length; i++) {
                                    String qlrmc= PublicUtil.desensitization(name[i],"QLRMC");
                                    sb.append(qlrmc + ',');
                                }
                                String qlrmcs = sb.substring(0, sb.length() - 1);
                                bdcqzm.setQlrmc(qlrmcs);
                            }
                            if (null != bdcqzm.getQlrzjh()) {
                                String[] name = bdcqzm.getQlrzjh().split(",");
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < name.length; i++) {
                                    String ywrmc= PublicUtil.desensitization(name[i],"QLRZJH");
                                    sb.append(ywrmc + ',');
                                }
                                String ywrmcs = sb.substring(0, sb.length() - 1);
                                bdcqzm.setQlrzjh(ywrmcs);
                            }
                            if (null != bdcqzm.getYwrmc()) {
                                String[] name = bdcqzm.getYwrmc().split(",");
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < name.length; i++) {
                                    String ywrmc= PublicUtil.desensitization(name[i],"QLRMC");
                                    sb.append(ywrmc + ',');
                                }
                                String ywrmcs = sb.substring(0, sb.length() - 1);
                                bdcqzm.setYwrmc(ywrmcs);
                            }
                            if (null != bdcqzm.getYwrzjh()) {
                                String[] name = bdcqzm.getYwrzjh().split(",");
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < name.length; i++) {
                                    String ywrmc= PublicUtil.desensitization(name[i],"QLRZJH");
                                    sb.append(ywrmc + ',');
                                }
                                String ywrmcs = sb.substring(0, sb.length() - 1);
                                bdcqzm.setYwrzjh(ywrmcs);
                            }
                        }
                    }
                }catch (Exception e){
                    logger.error(e.toString() + "_" + e.getMessage(), e);
                    return dataPaging;
                }finally {
                    if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                        NmYwSm4DecryptUtil.getClose();
                    }
                }
            }
        }
        return dataPaging;
    }

    /**
     * Paged case search on getBdcxmByPage. After paging, each row's QLRMC and QLRZJH are filled
     * from one batch getQlr call matched on YWH and BDCDYH, then decrypted unless regionQhdm is
     * 320600.
     */
    @Log(decription = "不动产登记案件查询")
    @ResponseBody
    @RequestMapping(value = "getBdcxmPagesJson")
    public Object getbdcxmPages(Pageable pageable, String bdcdyh, String zl, String djkssj, String djjssj, String sqlx, String qxdm, String currRegion, Boolean loadTotal) {
        @SuppressWarnings({"rawtypes", "unchecked"})
        Map map = new HashMap(7);
        map.put("loadTotal",loadTotal);
        //不动产单元号
        if(StringUtils.isNotBlank(StringUtils.deleteWhitespace(bdcdyh))){
            map.put("bdcdyh", StringUtils.deleteWhitespace(bdcdyh));
        }
        if(StringUtils.isNotBlank(StringUtils.deleteWhitespace(zl))){
            map.put("zl",StringUtils.deleteWhitespace(zl));
        }

        // djkssj passes through as given; djjssj is moved one day later further down.
        if(StringUtils.isNotBlank(djkssj)){
            map.put("djkssj",djkssj);
        }

        if(StringUtils.isNotBlank(sqlx)){
            map.put("sqlx",sqlx);
        }

        // A city-level qxdm filters by fdm, anything else by qxdm; because equals is called on the
        // enum value, a null level also falls to qxdm.
        if(StringUtils.isNotBlank(qxdm)){
            String qhjb = getQhjbByQhdm(qxdm);
            if(QhjbEnum.QHJB_CITY.getQhjb().equals(qhjb)){
                map.put("fdm",qxdm);
            }else{
                map.put("qxdm",qxdm);
            }
        }

        map.put("regions", getCurrRegions(currRegion));

        // 结束日期加一天
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date jssj = null;
        try {
            // An end date is moved forward one calendar day with GregorianCalendar, e.g. the last
            // day of a month becomes the first day of the next. An unparsable value is logged and
            // sent unchanged; a blank one is sent as is.
            if (StringUtils.isNotBlank(djjssj)) {
                jssj = sdf.parse(djjssj);
                Calendar calendar = new GregorianCalendar();
                calendar.setTime(jssj);
                calendar.add(Calendar.DATE, 1);
                jssj = calendar.getTime();
                djjssj = sdf.format(jssj);
            }
        } catch (ParseException e) {
            logger.error(e.toString() + "_" + e.getMessage(), e);
        }
        map.put("djjssj", djjssj);
        Page<Map<String,Object>> dataPaging = repository.selectPaging("getBdcxmByPage", map, pageable);

        // Rows are changed in place by the put calls below; dataPaging is used without a null
        // check.
        List<Map<String,Object>> rows = dataPaging.getRows();
        List<String> ywhs = new ArrayList<>();
        List<String> bdcdyhs = new ArrayList<>();
        String bdcdyhStr = "BDCDYH";
        String ywhStr = "YWH";
        String qlrmcStr = "QLRMC";
        String qlrzjhStr = "QLRZJH";
        // ywhs and bdcdyhs are built in row order and may hold nulls or repeats; both are sent in
        // one getQlr call.
        for (int i = 0; i < rows.size(); i++) {
            ywhs.add(MapUtils.getString(rows.get(i),ywhStr));
            bdcdyhs.add(MapUtils.getString(rows.get(i),bdcdyhStr));
        }

        if(CollectionUtils.isNotEmpty(ywhs)&&CollectionUtils.isNotEmpty(bdcdyhs)){
            Map<String,Object> params = new HashMap<>();
            params.put("ywhs",ywhs);
            params.put("bdcdyhs",bdcdyhs);
            List<Map<String,Object>> qlrList = tjBdcxmService.getQlr(params);
            // Each row is compared with every getQlr row, so work grows as rows times results;
            // when several match, the last match's QLRMC and QLRZJH win.
            for (int i = 0; i < rows.size(); i++) {
                for (int j = 0; j < qlrList.size(); j++) {
                    if(StringUtils.equals(MapUtils.getString(rows.get(i),ywhStr),MapUtils.getString(qlrList.get(j),ywhStr)) && StringUtils.equals(MapUtils.getString(rows.get(i),bdcdyhStr),MapUtils.getString(qlrList.get(j),bdcdyhStr))){
                        rows.get(i).put(qlrmcStr,MapUtils.getString(qlrList.get(j),qlrmcStr));
                        rows.get(i).put(qlrzjhStr,MapUtils.getString(qlrList.get(j),qlrzjhStr));

                    }
                }
            }
        }

        List<Map<String,Object>> dataPagingRows = dataPaging.getRows();
        // Region 320600 skips decryption and returns the values exactly as getQlr supplied them.
        if (CollectionUtils.isNotEmpty(dataPagingRows)&&!StringUtils.equals(regionQhdm,"320600")) {
            try {
                if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                    NmYwSm4DecryptUtil.getConnect();
                }
                for (Map<String,Object> data : dataPagingRows) {
                    if (null != data.get("QLRMC")) {
                        String[] name = data.get("QLRMC").toString().split(",");
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < name.length; i++) {
                            if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                                String qlrmc = NmYwSm4DecryptUtil.decrypt(name[i]);
                                sb.append(qlrmc + ',');
                            }else{
                                String qlrmc = AESDecryptUtil.decrypt(name[i]);
                                sb.append(qlrmc + ',');
                            }
                        }
                        String qlrmcs = sb.substring(0, sb.length() - 1);
                        data.put("QLRMC", qlrmcs);
                    }
                    if (null != data.get("QLRZJH")) {
                        String[] name = data.get("QLRZJH").toString().split(",");
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < name.length; i++) {
                            if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                                String qlrzjh = NmYwSm4DecryptUtil.decrypt(name[i]);
                                sb.append(qlrzjh + ',');
                            }else{
                                String qlrzjh = AESDecryptUtil.decrypt(name[i]);
                                sb.append(qlrzjh + ',');
                            }
                        }
                        String qlrzjhs = sb.substring(0, sb.length() - 1);
                        data.put("QLRZJH", qlrzjhs);
                    }
                }
            }catch (Exception e){
                logger.error(e.toString() + "_" + e.getMessage(), e);
                return dataPaging;
            }finally {
                if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                    NmYwSm4DecryptUtil.getClose();
                }
            }
        }
        return dataPaging;
    }

    /**
     * 不动产登记案件查询功能
     *
     * @param pageable pageable
     * @return Page
     */
    @Log(decription = "不动产登记案件查询")
    @ResponseBody
    @RequestMapping(value = "getBdcqllxPagesJson")
    public Object getbdcqllxPages(Pageable pageable, String bdcdyh, String djjg, String djkssj, String djjssj, String qllx, String qxdm, String currRegion) {
        // Paged search on getBdcqllxByPage with no decryption and no region list. djjssj gets the
        // one-day shift of getbdcxmPages, but here only null or "" skip it, so a value of spaces
        // reaches parse, is logged as a ParseException and is sent unchanged.
        Map map = new HashMap(7);
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(bdcdyh))) {
            map.put("bdcdyh", StringUtils.deleteWhitespace(bdcdyh));
        }
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(djjg))) {
            map.put("djjg", StringUtils.deleteWhitespace(djjg));
        }
        if (StringUtils.isNotBlank(djkssj)) {
            map.put("djkssj", djkssj);
        }
        if (StringUtils.isNotBlank(qllx)) {
            map.put("qllx", qllx);
        }
        if (StringUtils.isNotBlank(qxdm)) {
            String qhjb = getQhjbByQhdm(qxdm);
            if (QhjbEnum.QHJB_CITY.getQhjb().equals(qhjb)) {
                map.put("fdm", qxdm);
            } else {
                map.put("qxdm", qxdm);
            }
        }
        //获取登记结束时间的后一天
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date jssj = null;
        try {
            if (!(djjssj == null || "".equals(djjssj))) {
                jssj = sdf.parse(djjssj);
                //获取日历类，判断年份、月、日
                Calendar rightNow = new GregorianCalendar();
                rightNow.setTime(jssj);
                rightNow.add(Calendar.DATE, 1);//放入修改过的时间，调用日期加1添加一天
                jssj = rightNow.getTime();//使用getTime方法输出加1天后的日期时间。
                djjssj = sdf.format(jssj);
            }
        } catch (ParseException e) {
            logger.error(e.toString() + "_" + e.getMessage(), e);
        }
        map.put("djjssj", djjssj);
        return repository.selectPaging("getBdcqllxByPage", map, pageable);
    }


    /**
     * 住房情况查询
     * @param pageable
     * @param qlrmc
     * @param qlrzjh
     * @param currRegion
     * @param yjxzq
     * @param loadTotal
     * @return
     */
    @Log(decription = "住房情况查询")
    @ResponseBody
    @RequestMapping(value = "getZfPagesJson")
    public Object getZfPages(Pageable pageable, String qlrmc, String qlrzjh, String currRegion, String yjxzq, Boolean loadTotal) {
        // Housing search on getZfByPage: qlrmc and qlrzjh go into the filter encrypted with the
        // active cipher, region scope follows yjxzq and getCurrRegions, and each result row is
        // decrypted and has its YT codes turned into names.
        Map map = new HashMap(6);
        map.put("loadTotal",loadTotal);
        try{
            if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){//升级存储密钥流程开关
                NmYwSm4DecryptUtil.getConnect();
            }
            //加密
            if(StringUtils.isNotBlank(qlrmc)){
                if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){//升级存储密钥流程开关
                    qlrmc = NmYwSm4DecryptUtil.encrypt(qlrmc);
                }else {
                    qlrmc = AESDecryptUtil.encrypt(qlrmc);
                }
            }
            // A blank qlrmc is put unencrypted, null or empty as it arrived, and so is a blank
            // qlrzjh below.
            map.put("qlrmc",qlrmc);
            if (StringUtils.isNotBlank(qlrzjh)) {
                if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){//升级存储密钥流程开关
                    qlrzjh = NmYwSm4DecryptUtil.encrypt(qlrzjh);
                }else {
                    qlrzjh = AESDecryptUtil.encrypt(qlrzjh);
                }
            }
            // If an encrypt call throws, the exception is rethrown and the query does not run.
            map.put("qlrzjh",qlrzjh);
        }catch (Exception e){
            throw new IllegalStateException(e);
        }finally {
            if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){//升级存储密钥流程开关
                NmYwSm4DecryptUtil.getClose();
            }
        }
        if (StringUtils.isNotBlank(yjxzq)) {
            String qhjb = getQhjbByQhdm(yjxzq);
            if (StringUtils.isNotBlank(qhjb) && qhjb.equals(QhjbEnum.QHJB_CITY.getQhjb())) {
               map.put("fdm",yjxzq);
            }else{
                map.put("yjxzq", yjxzq);
            }
         }

        // Regions are added regardless of yjxzq; there are no special codes in this search.
        map.put("regions",getCurrRegions(currRegion));

        String containsSxs = AppConfig.getProperty("sjpt.containsSxs");
        if (StringUtils.equals(containsSxs, "true")) {
            map.put("containsSxs", containsSxs);

            List<String> szxRegions = new ArrayList<String>();
            String szxRegion = AppConfig.getProperty("sjpt.containsSxs.dwdm");
            if (StringUtils.isNotBlank(szxRegion)) {
                String[] szxRegionArr = szxRegion.split(",");
                szxRegions.addAll(Arrays.asList(szxRegionArr));
                map.put("szxRegions",szxRegions);
            }
        }

        Page<TjZfqk> dataPaging = repository.selectPaging("getZfByPage", map, pageable);

        if(null != dataPaging){
            List<TjZfqk> zfqkLst = dataPaging.getRows();
            //解密
            if(CollectionUtils.isNotEmpty(zfqkLst)){
                // This pass has no mw or masking switch. The SM4 connection opened for encryption
                // was already closed in the finally above, so it is opened again here.
                try{
                    if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){//升级存储密钥流程开关
                        NmYwSm4DecryptUtil.getConnect();
                    }
                    for (TjZfqk tjZfqk : zfqkLst) {
                        if(null != tjZfqk.getQlrmc()){
                            String[] name = tjZfqk.getQlrmc().split(",");
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < name.length; i++) {
                                if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){//升级存储密钥流程开关
                                    sb.append(NmYwSm4DecryptUtil.decrypt(name[i]) + ',');
                                }else {
                                    sb.append(AESDecryptUtil.decrypt(name[i]) + ',');
                                }
                            }
                            String qlrmcs = sb.substring(0, sb.length() - 1);//群权利人名称
                            tjZfqk.setQlrmc(qlrmcs);
                        }
                        if(null != tjZfqk.getQlrzjh()){
                            String[] zjh = tjZfqk.getQlrzjh().split(",");
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < zjh.length; i++) {
                                if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){//升级存储密钥流程开关
                                    sb.append(NmYwSm4DecryptUtil.decrypt(zjh[i]) + ',');
                                }else {
                                    sb.append(AESDecryptUtil.decrypt(zjh[i]) + ',');
                                }
                            }
                            String qlrzjhs = sb.substring(0, sb.length() - 1);//群权利人证件号
                            tjZfqk.setQlrzjh(qlrzjhs);
                        }
                        //转换用途，多个情况下逗号转顿号
                        if(StringUtils.isNotBlank(tjZfqk.getYt()) && !StringUtils.equals(tjZfqk.getYt(),"/")){
                            // YT that is blank or exactly "/" is left alone. Otherwise each
                            // comma-separated code is looked up with the row's bdcdyh and the
                            // names are joined with "、", e.g. "a,b" becomes name(a)、name(b).
                            String[] ytArr = tjZfqk.getYt().split(",");
                            StringBuilder sb = new StringBuilder();
                            for (String yt:ytArr){
                                 sb.append(zdObjectMapper.getZdYtmcByDmAndBdcdyh(yt,tjZfqk.getBdcdyh())+"、");
                            }
                            String ytmc = sb.substring(0, sb.length() - 1);
                            tjZfqk.setYt(ytmc);
                        }

                    }
                }catch (Exception e){
                    // Errors are logged without an early return; the method falls through and
                    // returns the page with the rows done so far.
                    logger.error(e.toString() + "_" + e.getMessage(), e);
                }finally {
                    if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){//升级存储密钥流程开关
                        NmYwSm4DecryptUtil.getClose();
                    }
                }
            }

        }
        return dataPaging;
    }

    /**
     * 干部查询功能
     *
     * @param pageable
     * @return
     */
    @Log(decription = "干部查询")
    @ResponseBody
    @RequestMapping(value = "getGbPagesJson")
    public Object getGbPages(Pageable pageable, String qlrmc, String qlrzjh, String currRegion, String yjxzq) {
        // Same encrypt, query and decrypt path as getZfPages on getGbByPage, without loadTotal;
        // here the region list is added before the yjxzq filters.
        Map map = new HashMap(4);
        try{
            if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){//升级存储密钥流程开关
                NmYwSm4DecryptUtil.getConnect();
            }
            //加密
            if(StringUtils.isNotBlank(qlrmc)){
                if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){//升级存储密钥流程开关
                    qlrmc = NmYwSm4DecryptUtil.encrypt(qlrmc);
                }else {
                    qlrmc = AESDecryptUtil.encrypt(qlrmc);
                }
            }
            map.put("qlrmc",qlrmc);
            if (StringUtils.isNotBlank(qlrzjh)) {
                if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){//升级存储密钥流程开关
                    qlrzjh = NmYwSm4DecryptUtil.encrypt(qlrzjh);
                }else {
                    qlrzjh = AESDecryptUtil.encrypt(qlrzjh);
                }
            }
        }catch (Exception e){
            throw new IllegalStateException(e);
        }finally {
            if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){//升级存储密钥流程开关
                NmYwSm4DecryptUtil.getClose();
            }
        }
        // Put outside the try. Encryption failures are rethrown above, so it is only reached with
        // the encrypted value.
        map.put("qlrzjh",qlrzjh);
        map.put("regions",getCurrRegions(currRegion));
        if (StringUtils.isNotBlank(yjxzq)) {
            String qhjb = getQhjbByQhdm(yjxzq);
            if (StringUtils.isNotBlank(qhjb) && qhjb.equals(QhjbEnum.QHJB_CITY.getQhjb())) {
                map.put("fdm", yjxzq);
            } else {
                map.put("yjxzq", yjxzq);
            }
        }

        String containsSxs = AppConfig.getProperty("sjpt.containsSxs");
        if (StringUtils.equals(containsSxs, "true")) {
            map.put("containsSxs", containsSxs);

            List<String> szxRegions = new ArrayList<String>();
            String szxRegion = AppConfig.getProperty("sjpt.containsSxs.dwdm");
            if (StringUtils.isNotBlank(szxRegion)) {
                String[] szxRegionArr = szxRegion.split(",");
                szxRegions.addAll(Arrays.asList(szxRegionArr));
                map.put("szxRegions", szxRegions);
            }
        }

        // The result rows are TjZfqk objects, so the decryption and use-name logic is the same as
        // in getZfPages.
        Page<TjZfqk> dataPaging = repository.selectPaging("getGbByPage", map, pageable);

        if(null != dataPaging){
            List<TjZfqk> zfqkLst = dataPaging.getRows();
            //解密
            if(CollectionUtils.isNotEmpty(zfqkLst)){
                try{
                    if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){//升级存储密钥流程开关
                        NmYwSm4DecryptUtil.getConnect();
                    }
                    for (TjZfqk tjZfqk : zfqkLst) {
                        if(null != tjZfqk.getQlrmc()){
                            String[] name = tjZfqk.getQlrmc().split(",");
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < name.length; i++) {
                                if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){//升级存储密钥流程开关
                                    sb.append(NmYwSm4DecryptUtil.decrypt(name[i]) + ',');
                                }else {
                                    sb.append(AESDecryptUtil.decrypt(name[i]) + ',');
                                }
                            }
                            String qlrmcs = sb.substring(0, sb.length() - 1);//群权利人名称
                            tjZfqk.setQlrmc(qlrmcs);
                        }
                        if(null != tjZfqk.getQlrzjh()){
                            String[] zjh = tjZfqk.getQlrzjh().split(",");
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < zjh.length; i++) {
                                if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){//升级存储密钥流程开关
                                    sb.append(NmYwSm4DecryptUtil.decrypt(zjh[i]) + ',');
                                }else {
                                    sb.append(AESDecryptUtil.decrypt(zjh[i]) + ',');
                                }
                            }
                            String qlrzjhs = sb.substring(0, sb.length() - 1);//群权利人证件号
                            tjZfqk.setQlrzjh(qlrzjhs);
                        }
                        //转换用途，多个情况下逗号转顿号
                        if(StringUtils.isNotBlank(tjZfqk.getYt()) && !StringUtils.equals(tjZfqk.getYt(),"/")){
                            // Same use-name conversion as getZfPages: codes looked up per row and
                            // joined with "、".
                            String[] ytArr = tjZfqk.getYt().split(",");
                            StringBuilder sb = new StringBuilder();
                            for (String yt:ytArr){
                                sb.append(zdObjectMapper.getZdYtmcByDmAndBdcdyh(yt,tjZfqk.getBdcdyh())+"、");
                            }
                            String ytmc = sb.substring(0, sb.length() - 1);
                            tjZfqk.setYt(ytmc);
                        }
                    }
                }catch (Exception e){
                    logger.error(e.toString() + "_" + e.getMessage(), e);
                }finally {
                    if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){//升级存储密钥流程开关
                        NmYwSm4DecryptUtil.getClose();
                    }
                }
            }

        }
        return dataPaging;
    }

    @ResponseBody
    @RequestMapping(value = "exPortMbxz")
    public Object exPortMbxz(HttpServletRequest request,String zylj) {
        // Only writes an operation log entry for a template download: zylj gbcx or zfcx picks the
        // text, any other value logs nothing, and any exception turns the reply into "fail".
        String msg = "success";
        try{
            if (StringUtils.equals(zylj, "gbcx")){
                OperationalLogUtil.log(request, "1", "干部查询--模板下载", "综合监管系统");
            }
            if (StringUtils.equals(zylj, "zfcx")){
                OperationalLogUtil.log(request, "1", "住房查询--模板下载", "综合监管系统");
            }
        }catch (Exception ex){
            msg = "fail";
        }
        return msg;
    }

    /**
     * 查询日志list
     *
     * @param pageable
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "getLogPagesJson")
    public Object getLogPages(Pageable pageable, String beginDate, String endDate, String loginUser
            , String logHandle, Boolean loadTotal) {
        // Passes the four filters as given, nulls included, to getLogByPage.
        Map map = new HashMap(4);
        map.put("loadTotal", loadTotal);
        map.put("beginDate", beginDate);
        map.put("endDate", endDate);
        map.put("loginUser", loginUser);
        map.put("logHandle", logHandle);
        return repository.selectPaging("getLogByPage", map, pageable);
    }

    /**
     * 操作日志查询，登录用户与操作类型可用逗号分隔多个
     *
     * @param pageable
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "getNtLogPagesJson")
    public Object getNtLogPagesJson(Pageable pageable, String beginDate, String endDate, String loginUser, String logHandle, Boolean loadTotal) {

        // loginUser and logHandle are split on commas into arrays, e.g. "u1,u2" becomes [u1, u2];
        // blank ones are left out, while both dates are always put.
        Map map = new HashMap(4);
        map.put("loadTotal",loadTotal);
        map.put("beginDate", beginDate);
        map.put("endDate", endDate);
        if (StringUtils.isNotBlank(loginUser)) {
            String[] loginUserList =loginUser.split(",");
            map.put("loginUser", loginUserList);
        }

        if (StringUtils.isNotBlank(logHandle)) {
            String[] logHandleList = logHandle.split(",");
            map.put("logHandle", logHandleList);
        }
        return repository.selectPaging("getNtLogByPage", map, pageable);
    }


    @RequestMapping("/searchTab")
    public String searchTab(Model model, String bdcdyh, String qlzts, String bdczl) {
        // Renders the register tab page: flags choose which base-info block and which right tabs
        // the view shows for one bdcdyh and its QLZT list.
        Map map = new HashMap(1);
        map.put("bdcdyh", bdcdyh);
        model.addAttribute("bdcdyh", bdcdyh);
        model.addAttribute("qlzts", qlzts);
        model.addAttribute("regionName", getRegionName());
        model.addAttribute("bdczl", bdczl);
        List<Map> zdZhjbxxList = null;
        List<Map> zhjbxxList = null;
        // Both lookups use the first 19 characters, so a non-blank bdcdyh must have at least 19
        // characters or substring throws StringIndexOutOfBoundsException.
        if (StringUtils.isNotBlank(bdcdyh)) {
            //截取不动产单元号 获取宗地户的信息
            zdZhjbxxList = baZdJbxxService.getZdxxByZddm(bdcdyh.substring(0, 19));
            zhjbxxList = zdzhxxMapper.getZhxxByZhdm(bdcdyh.substring(0, 19));
        }
        // Codes containing GH or GG decide on the zhxx result, all others on the zdxx result;
        // hideZdZh is "true" when the chosen list is empty or was never loaded. A null bdcdyh
        // takes the first branch because contains returns false.
        if (!(StringUtils.contains(bdcdyh, "GH") || StringUtils.contains(bdcdyh, "GG"))) {
            if (CollectionUtils.isNotEmpty(zdZhjbxxList)) {
                model.addAttribute("zdjbxx", true);
                model.addAttribute("zhjbxx", false);
                model.addAttribute("hideZdZh", "false");
            } else {
                model.addAttribute("zdjbxx", false);
                model.addAttribute("zhjbxx", false);
                model.addAttribute("hideZdZh", "true");
            }
        } else {
            if (CollectionUtils.isNotEmpty(zhjbxxList)) {
                model.addAttribute("zhjbxx", true);
                model.addAttribute("zdjbxx", false);
                model.addAttribute("hideZdZh", "false");
            } else {
                model.addAttribute("zhjbxx", false);
                model.addAttribute("zdjbxx", false);
                model.addAttribute("hideZdZh", "true");
            }
        }
        // Each flag is true when the comma-split qlzts contains the named table per
        // CommonUtil.indexOfStrs; with a blank qlzts none of these flags, nor isNmg, is set at
        // all.
        if (StringUtils.isNotBlank(qlzts)) {
            String[] qlztArry = qlzts.split(",");
            //求本权利类型信息
            if (CommonUtil.indexOfStrs(qlztArry, "BA_FDCQ1")) {
                model.addAttribute("fdcq1", true);
            } else
                model.addAttribute("fdcq1", false);
            //求本权利类型信息
            if (CommonUtil.indexOfStrs(qlztArry, "BA_NYDSYQ")) {
                model.addAttribute("nydsyq", true);
            } else
                model.addAttribute("nydsyq", false);
            //求本权利类型信息
            if (CommonUtil.indexOfStrs(qlztArry, "BA_FDCQ2")) {
                model.addAttribute("fdcq2", true);
            } else
                model.addAttribute("fdcq2", false);
            //求本权利类型信息
            if (CommonUtil.indexOfStrs(qlztArry, "BA_FDCQXM")) {
                model.addAttribute("fdcqxm", true);
            } else
                model.addAttribute("fdcqxm", false);
            //求本权利类型信息
            if (CommonUtil.indexOfStrs(qlztArry, "BA_CFDJ")) {
                model.addAttribute("cfxx", true);
            } else
                model.addAttribute("cfxx", false);
            //求本权利类型信息
            if (CommonUtil.indexOfStrs(qlztArry, "BA_YGDJ")) {
                model.addAttribute("ygxx", true);
            } else
                model.addAttribute("ygxx", false);
            //求本权利类型信息
            if (CommonUtil.indexOfStrs(qlztArry, "BA_DYAQ")) {
                model.addAttribute("dyxx", true);
            } else
                model.addAttribute("dyxx", false);
            //求本权利类型信息
            if (CommonUtil.indexOfStrs(qlztArry, "BA_DYIQ")) {
                model.addAttribute("dyixx", true);
            } else
                model.addAttribute("dyixx", false);
            //求本权利类型信息
            if (CommonUtil.indexOfStrs(qlztArry, "BA_YYDJ")) {
                model.addAttribute("yyxx", true);
            } else
                model.addAttribute("yyxx", false);
            //求本权利类型信息
            if (CommonUtil.indexOfStrs(qlztArry, "BA_HYSYQ")) {
                model.addAttribute("hysyq", true);
            } else
                model.addAttribute("hysyq", false);
            //求本权利类型信息
            if (CommonUtil.indexOfStrs(qlztArry, "BA_TDSYQ")) {
                model.addAttribute("tdsyq", true);
            } else
                model.addAttribute("tdsyq", false);
            //求本权利类型信息
            if (CommonUtil.indexOfStrs(qlztArry, "BA_JSYDSYQ")) {
                model.addAttribute("jsyd", true);
            } else
                model.addAttribute("jsyd", false);
            //求本权利类型信息
            if (CommonUtil.indexOfStrs(qlztArry, "BA_LQ")) {
                model.addAttribute("lq", true);
            } else
                model.addAttribute("lq", false);
            //求本权利类型信息
            if (CommonUtil.indexOfStrs(qlztArry, "BA_GJZWSYQ"))
                model.addAttribute("gjzw", true);
            else
                model.addAttribute("gjzw", false);
            // isNmg is true only for regionQhdm 150000.
            if (StringUtils.equals("150000", regionQhdm))
                model.addAttribute("isNmg", true);
            else
                model.addAttribute("isNmg", false);

        }
        return "/wf/djbTab3";
    }

    @ResponseBody
    @RequestMapping("/getCountyByCity")
    public Object getCountyByCity(String yjxzq, String qhmc) {
        // When both are given qhmc wins: its looked-up qhdm replaces yjxzq as fdm, even when the
        // lookup returns null. With neither, the map is empty.
        Map<String, String> map = new HashMap(1);
        String qhdm = "";
        if (StringUtils.isNotBlank(yjxzq)) {
            map.put("fdm", yjxzq);
        }
        if (StringUtils.isNotBlank(qhmc)) {
            qhdm = tjBdcbjlService.getQhdmByQhmc(qhmc);
            map.put("fdm", qhdm);
        }
        return zdObjectMapper.getXtRegionByFdm(map);
    }

    /**
     * Renders one record: ly names both the view under /wf/ and the table queried, so it is held
     * to letters, digits and underscores; each column of the first result row becomes a model
     * attribute, and some columns also load a dictionary list.
     */
    @RequestMapping("/getQlxx")
    public String getQlxxCf(Model model, String bdcdyh, String qlid, String ly) {
        Map map = new HashMap(3);
        // An empty ly passes the pattern and yields the path "/wf/"; a null ly skips the check.
        if (ly != null && !ly.matches("[A-Za-z0-9_]*")) {
            throw new IllegalArgumentException("ly");
        }
        String path = "/wf/" + ly;
        // Without both bdcdyh and qlid the view is rendered with no record attributes.
        if (StringUtils.isNotBlank(bdcdyh) && StringUtils.isNotBlank(qlid)) {
            map.put("bdcdyh", bdcdyh);
            map.put("qlid", qlid);
            map.put("tableName", ly);
            List<Map> qlList = tjBdcdyService.getQlxx(map);
            Map<String, String> queryMap = new HashMap<String, String>(1);
            if (CollectionUtils.isNotEmpty(qlList)) {
                Map qlMap = qlList.get(0);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // Formatting follows the column name: keys containing SJ are formatted as
                // yyyy-MM-dd, which needs a Date or Number value or format throws
                // IllegalArgumentException; keys containing MJ keep toString; others lose all
                // whitespace; null becomes an empty string.
                for (Iterator<Map.Entry<String, Object>> it = qlMap.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry<String, Object> entry = it.next();

                    if (null != entry.getValue()) {
                        if (StringUtils.contains(entry.getKey(), "SJ")) {
                            String data = sdf.format(entry.getValue());
                            model.addAttribute(entry.getKey(), data);
                        } else if (StringUtils.contains(entry.getKey(), "MJ")) {
                            String data = entry.getValue().toString();
                            model.addAttribute(entry.getKey(), data);
                        } else {
                            model.addAttribute(entry.getKey(), StringUtils.deleteWhitespace(entry.getValue().toString()));
                        }
                    } else {
                        model.addAttribute(entry.getKey(), "");
                    }
                    // queryMap is reused, so each lookup only swaps tableName; ZJZL is matched by
                    // contains, so several ZJZL columns reload the same list.
                    if (StringUtils.equals(entry.getKey(), "DJLX")) {
                        queryMap.put("tableName", "ZD_DJLX");
                        List<Map> djlxList = zdObjectMapper.getAllZd(queryMap);
                        model.addAttribute("djlxList", djlxList);
                    }
                    if (StringUtils.contains(entry.getKey(), "ZJZL")) {
                        queryMap.put("tableName", "BDC_ZD_ZJLX");
                        List<Map> zjzlList = zdObjectMapper.getAllZd(queryMap);
                        model.addAttribute("zjzlList", zjzlList);
                    }
                    if (StringUtils.equals(entry.getKey(), "GHYT")) {
                        queryMap.put("tableName", "ZD_YT");
                        List<Map> ghytList = zdObjectMapper.getAllZd(queryMap);
                        model.addAttribute("ghytList", ghytList);
                    }
                    if (StringUtils.equals(entry.getKey(), "FWXZ")) {
                        queryMap.put("tableName", "BDC_ZD_FWLX");
                        List<Map> fwxzList = zdObjectMapper.getAllZd(queryMap);
                        model.addAttribute("fwxzList", fwxzList);
                    }
                    if (StringUtils.equals(entry.getKey(), "CFLX")) {
                        queryMap.put("tableName", "BDC_ZD_CFLX");
                        List<Map> cflxList = zdObjectMapper.getAllZd(queryMap);
                        model.addAttribute("cflxList", cflxList);
                    }
                    if (StringUtils.equals(entry.getKey(), "DYBDCLX")) {
                        queryMap.put("tableName", "BDC_ZD_DYBDCLX");
                        List<Map> dybdclxList = zdObjectMapper.getAllZd(queryMap);
                        model.addAttribute("dybdclxList", dybdclxList);
                    }
                    if (StringUtils.equals(entry.getKey(), "FWJG")) {
                        queryMap.put("tableName", "BDC_ZD_FWJG");
                        List<Map> fwjgList = zdObjectMapper.getAllZd(queryMap);
                        model.addAttribute("fwjgList", fwjgList);
                    }
                    if (StringUtils.equals(entry.getKey(), "YGDJZL")) {
                        queryMap.put("tableName", "BDC_ZD_YGDJLX");
                        List<Map> ygzlList = zdObjectMapper.getAllZd(queryMap);
                        model.addAttribute("ygzlList", ygzlList);
                    }
                }
            }
        }
        return path;
    }

    @RequestMapping("/bdcdyExport")
    public void bdcdyExport(HttpServletResponse response, String qlrmc, String bdcdyh, String bdclx, String zl, String yjxzq, String currRegion, HttpServletRequest request) throws IOException {
        // Builds the filter map of getbdcdyPages without paging, the encrypted name filters or
        // areaCode, passes it to the export service and then writes the operation log.
        Map map = new HashMap(5);
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(bdcdyh))) {
            if (StringUtils.equals("150000", regionQhdm))
                map.put("bdcdyhjzcx", StringUtils.deleteWhitespace(bdcdyh));
            else
                map.put("bdcdyh", StringUtils.deleteWhitespace(bdcdyh));
        }
        if (StringUtils.isNotBlank(zl)) {
            map.put("zl", StringUtils.deleteWhitespace(zl));
        }
        if (StringUtils.isNotBlank(bdclx)) {
            map.put("bdclx", bdclx);
        }
        if (StringUtils.isNotBlank(yjxzq)) {
            // The same two codes as in getbdcdyPages filter by yjxzq directly and skip the region
            // list below.
            if (StringUtils.equals(yjxzq, "150781") || StringUtils.equals(yjxzq, "152501")) {
                map.put("yjxzq", yjxzq);
            } else {
                String qhjb = getQhjbByQhdm(yjxzq);
                if (StringUtils.isNotBlank(qhjb) && qhjb.equals(QhjbEnum.QHJB_CITY.getQhjb())) {
                    map.put("fdm", yjxzq);
                } else {
                    map.put("yjxzq", yjxzq);
                }
            }
        }
        if (!(StringUtils.equals(yjxzq, "150781") || StringUtils.equals(yjxzq, "152501"))) {
            map.put("regions", getCurrRegions(currRegion));
        }
        String containsSxs = AppConfig.getProperty("sjpt.containsSxs");
        if (StringUtils.equals(containsSxs, "true")) {
            map.put("containsSxs", containsSxs);
            //获取市县一体的地方代码
            List<String> szxRegions = new ArrayList<>();
            String szxRegion = AppConfig.getProperty("sjpt.containsSxs.dwdm");
            if (StringUtils.isNotBlank(szxRegion)) {
                String[] szxRegionArr = szxRegion.split(",");
                szxRegions.addAll(Arrays.asList(szxRegionArr));
                map.put("szxRegions", szxRegions);
            }
        }
        tjBdcdyService.bdcdyExport(response, map);
        // The log entry is written only after the export returns; an IOException from the export
        // skips it.
        OperationalLogUtil.log(request, "1", "不动产单元查询", "综合监管系统");
    }

    @RequestMapping("/bdczsExport")
    public void bdczsExport(HttpServletResponse response, String qlrmc, String bdcdyh, String xzzt, String zl, String yjxzq, String bdcqzh, String currRegion, HttpServletRequest request) throws IOException {
        // Certificate export with the filters of getbdcdyzsPages, plus the region list; xzzt is
        // put even when blank or null.
        Map map = new HashMap(6);
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(bdcdyh))) {
            if (StringUtils.equals("150000", regionQhdm))
                map.put("bdcdyhjqxc", StringUtils.deleteWhitespace(bdcdyh));
            else
                map.put("bdcdyh", StringUtils.deleteWhitespace(bdcdyh));
        }
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(zl))) {
            map.put("zl", StringUtils.deleteWhitespace(zl));
        }
        if (StringUtils.isNotBlank(bdcqzh)) {
            if (StringUtils.equals("150000", regionQhdm))
                map.put("bdcqzhjqcx", StringUtils.deleteWhitespace(bdcqzh));
            else
                map.put("bdcqzh", StringUtils.deleteWhitespace(bdcqzh));
        }
        map.put("xzzt", xzzt);
        if (StringUtils.isNotBlank(yjxzq)) {
            String qhjb = getQhjbByQhdm(yjxzq);
            if (StringUtils.isNotBlank(qhjb) && qhjb.equals(QhjbEnum.QHJB_CITY.getQhjb())) {
                map.put("fdm", yjxzq);
            } else {
                map.put("yjxzq", yjxzq);
            }
        }
        map.put("regions", getCurrRegions(currRegion));
        String containsSxs = AppConfig.getProperty("sjpt.containsSxs");
        if (StringUtils.equals(containsSxs, "true")) {
            map.put("containsSxs", containsSxs);
            //获取市县一体的地方代码
            List<String> szxRegions = new ArrayList<>();
            String szxRegion = AppConfig.getProperty("sjpt.containsSxs.dwdm");
            if (StringUtils.isNotBlank(szxRegion)) {
                String[] szxRegionArr = szxRegion.split(",");
                szxRegions.addAll(Arrays.asList(szxRegionArr));
                map.put("szxRegions", szxRegions);
            }
        }
        tjBdcqzsService.bdcqzsExport(response, map);
        OperationalLogUtil.log(request, "1", "不动产证书查询", "综合监管系统");
    }

    @RequestMapping("/sxBdczsExport")
    public void sxBdczsExport(HttpServletResponse response, HttpServletRequest request, String kssj, String jssj, String qxdm, String fdm, String qszt,
                              String qllx, String tdyt, String fwyt) throws IOException {
        // Same filter keys as getSxBdcdyzsPages, including qxdm stored as qhdm.
        Map map = new HashMap(8);
        if (StringUtils.isNotBlank(kssj)) {
            map.put("kssj", kssj);
        }
        if (StringUtils.isNotBlank(jssj)) {
            map.put("jssj", jssj);
        }
        if (StringUtils.isNotBlank(qxdm)) {
            map.put("qhdm", qxdm);
        }
        if (StringUtils.isNotBlank(fdm)) {
            map.put("fdm", fdm);
        }
        if (StringUtils.isNotBlank(qszt)) {
            map.put("qszt", qszt);
        }
        if (StringUtils.isNotBlank(qllx)) {
            map.put("qllx", qllx);
        }
        if (StringUtils.isNotBlank(tdyt)) {
            map.put("tdyt", tdyt);
        }
        if (StringUtils.isNotBlank(fwyt)) {
            map.put("fwyt", fwyt);
        }
        tjBdcqzsService.sxBdcqzsExport(response, map);
        OperationalLogUtil.log(request, "1", "不动产证书查询", "综合监管系统");
    }

    @RequestMapping("/bdczmExport")
    public void bdczmExport(HttpServletRequest request, HttpServletResponse response, String qlrmc, String bdcdyh, String zl, String yjxzq, String bdcqzh, String currRegion, String bdclx) throws IOException {
        // Filters as in getbdcdyzmPages plus a whitespace-stripped bdclx; xzzt and qszt are not
        // parameters here, so the export never receives them.
        Map map = new HashMap(9);
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(bdcdyh))) {
            if (StringUtils.equals("150000", regionQhdm))
                map.put("bdcdyhjqcx", StringUtils.deleteWhitespace(bdcdyh));
            else
                map.put("bdcdyh", StringUtils.deleteWhitespace(bdcdyh));
        }
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(zl))) {
            map.put("zl", StringUtils.deleteWhitespace(zl));
        }
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(bdcqzh))) {
            if (StringUtils.equals("150000", regionQhdm))
                map.put("bdcqzhjqcx", StringUtils.deleteWhitespace(bdcqzh));
            else
                map.put("bdcqzh", StringUtils.deleteWhitespace(bdcqzh));
        }
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(bdclx))) {
            map.put("bdclx", StringUtils.deleteWhitespace(bdclx));
        }
        if (StringUtils.isNotBlank(yjxzq)) {
            if (StringUtils.equals(yjxzq, "150781") || StringUtils.equals(yjxzq, "152501")) {
                map.put("yjxzq", yjxzq);
            } else {
                String qhjb = getQhjbByQhdm(yjxzq);
                if (StringUtils.isNotBlank(qhjb) && qhjb.equals(QhjbEnum.QHJB_CITY.getQhjb())) {
                    map.put("fdm", yjxzq);
                } else {
                    map.put("yjxzq", yjxzq);
                }
            }
        }
        map.put("regions", getCurrRegions(currRegion));
        String containsSxs = AppConfig.getProperty("sjpt.containsSxs");
        if (StringUtils.equals(containsSxs, "true")) {
            map.put("containsSxs", containsSxs);
            //获取市县一体的地方代码
            List<String> szxRegions = new ArrayList<>();
            String szxRegion = AppConfig.getProperty("sjpt.containsSxs.dwdm");
            if (StringUtils.isNotBlank(szxRegion)) {
                String[] szxRegionArr = szxRegion.split(",");
                szxRegions.addAll(Arrays.asList(szxRegionArr));
                map.put("szxRegions", szxRegions);
            }
        }
        tjBdcqzmService.bdcqzmExport(response, map);
        OperationalLogUtil.log(request, "1", "不动产证明查询", "综合监管系统");

    }

    /**
     * 不动产证明
     * @param response
     * @throws IOException
     */
    @RequestMapping("/sxBdczmExport")
    public void sxBdczmExport(HttpServletRequest request,HttpServletResponse response, String startTime, String endTime, String qhdm, String fdm) throws IOException {
        // startTime and endTime are stored as kssj and jssj, the keys getSxBdcdyzmByPage also
        // uses.
        Map map = new HashMap(4);
        if (StringUtils.isNotBlank(startTime)) {
            map.put("kssj", startTime);
        }
        if (StringUtils.isNotBlank(endTime)) {
            map.put("jssj", endTime);
        }
        if (StringUtils.isNotBlank(qhdm)) {
            map.put("qhdm", qhdm);
        }
        if (StringUtils.isNotBlank(fdm)){
            map.put("fdm",fdm);
        }
        tjBdcqzmService.sxBdcqzmExport(response,map) ;
        OperationalLogUtil.log(request,"1","不动产证明查询", "综合监管系统");
    }

    /**
     * 不动产项目
     * @param response
     * @throws IOException
     */
    @RequestMapping("/bdcxmExport")
    public void bdcxmExport(HttpServletRequest request,HttpServletResponse response, String sqlx, String bdcdyh, String zl, String djkssj, String djjssj, String qxdm,String currRegion) throws IOException {
        // sqlx and djkssj are put even when null; djjssj gets the one-day shift of getbdcxmPages
        // when it parses.
        Map map =new HashMap(7);
        if(StringUtils.isNotBlank(bdcdyh)){
            map.put("bdcdyh", org.apache.commons.lang3.StringUtils.deleteWhitespace(bdcdyh));
        }
        if(StringUtils.isNotBlank(org.apache.commons.lang3.StringUtils.deleteWhitespace(zl))){
            map.put("zl", org.apache.commons.lang3.StringUtils.deleteWhitespace(zl));
        }
        map.put("sqlx", sqlx);
        map.put("djkssj", djkssj);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date jssj =null;
        try {
            if(djjssj!=null && djjssj!=""){
                jssj = sdf.parse(djjssj) ;
                Calendar calendar   =   new   GregorianCalendar();
                calendar.setTime(jssj);
                calendar.add(calendar.DATE,1);
                jssj=calendar.getTime();
                djjssj = sdf.format(jssj);
            }
        } catch (ParseException e) {
            logger.error(e.toString()+"_"+e.getMessage(),e);
        }
        map.put("djjssj", djjssj);
        if(StringUtils.isNotBlank(qxdm)){
            String qhjb  = getQhjbByQhdm(qxdm);
            if(QhjbEnum.QHJB_CITY.getQhjb().equals(qhjb)){
                map.put("fdm", qxdm);
            }else {
                map.put("qxdm", qxdm);
            }
        }
        map.put("regions", getCurrRegions(currRegion));
        tjBdcxmService.bdcxmExport(response,map) ;
        OperationalLogUtil.log(request,"1","不动产项目查询", "综合监管系统");
    }

    /**
     * 权利类型
     * @param response
     * @throws IOException
     */
    @RequestMapping("/bdcqllxExport")
    public void bdcqllxExport(HttpServletRequest request,HttpServletResponse response, String qllx, String bdcdyh, String djjg, String djkssj, String djjssj, String qxdm,String currRegion) throws IOException {
        // Builds the qllx filters and hands them to tjBdcxmService.bdcxmExport, the same export
        // bdcxmExport calls, then logs under its own title.
        Map map =new HashMap(7);
        if(StringUtils.isNotBlank(bdcdyh)){
            map.put("bdcdyh", org.apache.commons.lang3.StringUtils.deleteWhitespace(bdcdyh));
        }
        if(StringUtils.isNotBlank(org.apache.commons.lang3.StringUtils.deleteWhitespace(djjg))){
            map.put("djjg", org.apache.commons.lang3.StringUtils.deleteWhitespace(djjg));
        }
        map.put("qllx", qllx);
        map.put("djkssj", djkssj);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date jssj =null;
        try {
            if(djjssj!=null && djjssj!=""){
                jssj = sdf.parse(djjssj) ;
                Calendar calendar   =   new   GregorianCalendar();
                calendar.setTime(jssj);
                calendar.add(calendar.DATE,1);
                jssj=calendar.getTime();
                djjssj = sdf.format(jssj);
            }
        } catch (ParseException e) {
            logger.error(e.toString()+"_"+e.getMessage(),e);
        }
        map.put("djjssj", djjssj);
        if(StringUtils.isNotBlank(qxdm)){
            String qhjb  = getQhjbByQhdm(qxdm);
            if(QhjbEnum.QHJB_CITY.getQhjb().equals(qhjb)){
                map.put("fdm", qxdm);
            }else {
                map.put("qxdm", qxdm);
            }
        }
        map.put("regions", getCurrRegions(currRegion));
        tjBdcxmService.bdcxmExport(response,map) ;
        OperationalLogUtil.log(request,"1","不动产权利类型查询", "综合监管系统");
    }


    /**
     * 住房查询导出
     * @param response
     * @throws IOException
     */
    @RequestMapping("/bdcZfExport")
    public void bdcZfExport(HttpServletRequest request,HttpServletResponse response, String qlrmc, String qlrzjh, String yjxzq,String currRegion) throws IOException {
        // Encrypts qlrmc and qlrzjh as getZfPages does; the SM4 connection is closed before the
        // region filters are built and the export runs.
        Map map =new HashMap(6);
        try {
            if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                NmYwSm4DecryptUtil.getConnect();
            }
            if(StringUtils.isNotBlank(qlrmc)){
                if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                    qlrmc = NmYwSm4DecryptUtil.encrypt(qlrmc);
                }else{
                    qlrmc = AESDecryptUtil.encrypt(qlrmc);
                }
            }
            map.put("qlrmc", qlrmc);
            if(StringUtils.isNotBlank(qlrzjh)){
                if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                    qlrzjh = NmYwSm4DecryptUtil.encrypt(qlrzjh);
                }else{
                    qlrzjh = AESDecryptUtil.encrypt(qlrzjh);
                }
            }
            map.put("qlrzjh", qlrzjh);
        }catch (Exception e){
            throw new IllegalStateException(e);
        }finally {
            if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                NmYwSm4DecryptUtil.getClose();
            }
        }
        if(StringUtils.isNotBlank(yjxzq)){
            String qhjb  = getQhjbByQhdm(yjxzq);
            if(StringUtils.isNotBlank(qhjb) &&  qhjb.equals(QhjbEnum.QHJB_CITY.getQhjb())){
                map.put("fdm", yjxzq);
            }else {
                map.put("yjxzq",yjxzq);
            }
        }
        map.put("regions", getCurrRegions(currRegion));
        String containsSxs = AppConfig.getProperty("sjpt.containsSxs");
        if(StringUtils.equals(containsSxs,"true")){
            map.put("containsSxs",containsSxs);
            List<String> szxRegions = new ArrayList<>();
            String szxRegion = AppConfig.getProperty("sjpt.containsSxs.dwdm");
            if(StringUtils.isNotBlank(szxRegion)){
                String[] szxRegionArr = szxRegion.split(",");
                szxRegions.addAll(Arrays.asList(szxRegionArr));
                map.put("szxRegions",szxRegions);
            }
        }
        tjZfqkService.zfqkExport(response,map) ;
    }

    /**
     * 按上传的Excel批量导出查询结果
     * @param request
     * @param response
     * @param fileName
     * @param qszt
     * @param yjxzq
     * @param currRegion
     */
    @RequestMapping("/bdcZfExportByExc")
    public void bdcZfExportByExc(HttpServletRequest request,HttpServletResponse response,String fileName,String qszt,String yjxzq,String currRegion){
        // Batch export from an uploaded workbook: fileName is resolved under the web app's /upload
        // folder, and each data row gives a name and ID pair that is encrypted and joined as name
        // + "_" + id into qlrs. A non-blank qszt selects zfqkExport, otherwise gbExport.
        if(StringUtils.isNotBlank(fileName)) {
            String path = request.getSession().getServletContext()
                    .getRealPath("/upload");
            String filePath = path + File.separator + fileName;
            // isInsideFolder compares canonical paths, so a name such as "../x.xlsx" is logged and
            // the method returns without writing anything to the response.
            if(!isInsideFolder(path, filePath)){
                logger.error("文件路径不在上传目录内：" + fileName);
                return;
            }
            // Stream and workbook are closed by try-with-resources before the finally block runs;
            // only the first sheet is read.
            try(InputStream inputStream  = new FileInputStream(filePath) ;XSSFWorkbook wb = new XSSFWorkbook(inputStream);){
                if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                    NmYwSm4DecryptUtil.getConnect();
                }
                List<String> qlrs =new ArrayList<>();
                Map map =new HashMap(4);
                //第一个sheet
                XSSFSheet sheet = wb.getSheetAt(0);
                // getLastRowNum is zero-based, so k runs over every row after header row 0;
                // missing rows are skipped.
                int rowheight = sheet.getLastRowNum();
                for (int k = 1; k <= rowheight; k++) {
                    XSSFRow row = sheet.getRow(k);
                    if(null==row){
                        continue;
                    }
                    XSSFCell cell = row.getCell(0);
                    //权利人名称
                    String qlrmc = CellFormat.getCellFormatValue(cell);
                    cell = row.getCell(1);
                    //权利人证件号
                    String qlrzjh = CellFormat.getCellFormatValue(cell);
                    // The first row with an empty column A or B ends the scan, so rows after such
                    // a gap are ignored.
                    if(StringUtils.isEmpty(qlrzjh) || StringUtils.isEmpty(qlrmc)){
                        break;
                    }
                    if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                        qlrs.add(NmYwSm4DecryptUtil.encrypt(qlrmc)+"_"+NmYwSm4DecryptUtil.encrypt(qlrzjh));
                    }else{
                        qlrs.add(AESDecryptUtil.encrypt(qlrmc)+"_"+AESDecryptUtil.encrypt(qlrzjh));
                    }
                }
                // qszt, yjxzq and regions are put as given, without the city-level fdm mapping the
                // paged searches apply.
                map.put("qlrs", qlrs);
                map.put("qszt", qszt);
                map.put("yjxzq",yjxzq);
                map.put("regions", getCurrRegions(currRegion));
                if(StringUtils.isNotBlank(qszt)){
                    tjZfqkService.zfqkExport(response,map) ;
                    OperationalLogUtil.log(request,"1","住房查询", "综合监管系统");
                }else{
                    tjZfqkService.gbExport(response,map) ;
                    OperationalLogUtil.log(request,"1","干部查询", "综合监管系统");
                }
            }catch(Exception e){
                // Any failure, including an unreadable workbook or a failed encryption, is logged
                // only and the response is left as it stands.
                logger.error(e.toString()+"_"+e.getMessage(),e);
            }finally {
                if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                    NmYwSm4DecryptUtil.getClose();
                }
            }
        }
    }

    /**
     * Canonical paths resolve "..", "." and symbolic links before the prefix test. E.g. base
     * /srv/upload and file /srv/upload/../x.xlsx give /srv/x.xlsx, which lacks the prefix
     * /srv/upload/ and returns false. The added separator keeps /srv/upload2/a.xlsx out, and the
     * base itself also returns false. Null input or an IOException returns false.
     */
    private static boolean isInsideFolder(String basePath, String filePath) {
        if (basePath == null || filePath == null) {
            return false;
        }
        try {
            String base = new File(basePath).getCanonicalPath();
            String target = new File(filePath).getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 干部信息档案
     * @param response
     * @param qlrmc
     * @param qlrzjh
     * @param yjxzq
     * @param currRegion
     * @throws IOException
     */
    @RequestMapping("/gBExport")
    public void gBExport(HttpServletResponse response, String qlrmc, String qlrzjh, String yjxzq,String currRegion) throws IOException {
        Map map =new HashMap(4);
        try {
            // Encrypts the same way as the housing query. The map is filled after the finally
            // block; an encryption failure is rethrown, so it is only reached with encrypted values.
            if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                // The SM4 connection is opened only for these two encrypt calls.
                NmYwSm4DecryptUtil.getConnect();
            }
            if(StringUtils.isNotBlank(qlrmc)){
                if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                    qlrmc = NmYwSm4DecryptUtil.encrypt(qlrmc);
                }else{
                    qlrmc = AESDecryptUtil.encrypt(qlrmc);
                }
            }
            if(StringUtils.isNotBlank(qlrzjh)){
                if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                    qlrzjh = NmYwSm4DecryptUtil.encrypt(qlrzjh);
                }else{
                    qlrzjh = AESDecryptUtil.encrypt(qlrzjh);
                }
            }
        }catch (Exception e){
            throw new IllegalStateException(e);
        }finally {
            if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                NmYwSm4DecryptUtil.getClose();
            }
        }
        // yjxzq is put as given, without the city-level mapping that getGbPages applies.
        map.put("qlrmc", qlrmc);
        map.put("qlrzjh", qlrzjh);
        map.put("yjxzq",yjxzq);
        map.put("regions", getCurrRegions(currRegion));
        tjZfqkService.gbExport(response,map) ;
    }

    /**
     * 导出日志
     * @param response
     * @param beginDate
     * @param endDate
     * @param loginUser
     * @param logHandle
     * @throws IOException
     */
    @RequestMapping("/LogExport")
    public void LogExport(HttpServletResponse response,String beginDate,String endDate,String loginUser,String logHandle,HttpServletRequest request) throws IOException {
        // Same four raw filters as getLogPages; the operation log entry is written after the
        // export completes.
        Map map =new HashMap(4);
        map.put("beginDate", beginDate);
        map.put("endDate", endDate);
        map.put("loginUser", loginUser);
        map.put("logHandle", logHandle);
        logService.LogExport(response,map) ;
        OperationalLogUtil.log(request,"1","日志查看", "综合监管系统");
    }

    @RequestMapping("/LogExportNt")
    public void LogExportNt(HttpServletResponse response,String beginDate,String endDate,String loginUser,String logHandle,HttpServletRequest request) throws IOException {
        // Filters are comma-split arrays as in getNtLogPagesJson.
        Map map =new HashMap(5);
        map.put("beginDate", beginDate);
        map.put("endDate", endDate);
        if(StringUtils.isNotBlank(loginUser)){
            String[] loginUserList = loginUser.split(",");
            map.put("loginUser", loginUserList);
        }
        if(StringUtils.isNotBlank(logHandle)){
            String[] logHandleList = logHandle.split(",");
            map.put("logHandle", logHandleList);
        }
        logService.LogExportNt(response,map) ;
        OperationalLogUtil.log(request,"1","日志查看", "综合监管系统");
    }
    /**
     * 内蒙签名验证
     * @param logid
     * @return 核验结果
     */
    @RequestMapping("nmgSm2VerifySign")
    @ResponseBody
    public String nmgSm2VerifySign(String logid){
        // Returns one of four fixed messages. With the SM4 flag off nothing is checked and the
        // initial failure text is returned. Otherwise the signed data is logHandle followed by
        // loginUser with no separator, e.g. "h1" and "u1" give "h1u1", and sm2VerifySign checks it
        // against the stored hex signature.
        String msg = "核验失败";
        try {
            if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                NmYwSm4DecryptUtil.getConnect();
                XtLogSign xtLogSign = entityMapper.selectByPrimaryKey(XtLogSign.class, logid);
                if (xtLogSign != null) {
                    XtLog xtLog = entityMapper.selectByPrimaryKey(XtLog.class, logid);
                    // A missing XtLog row leaves the initial failure message; only a missing sign
                    // row gets its own message.
                    if (xtLogSign != null && xtLog != null) {
                        String sm2InData = xtLog.getLogHandle() + xtLog.getLoginUser();
                        String sm2SignHexData = xtLogSign.getSign();

                        Boolean signJg = NmYwSm4DecryptUtil.sm2VerifySign(sm2InData, sm2SignHexData);

                        // A null Boolean from sm2VerifySign would throw on unboxing; the catch
                        // logs it and the failure message is returned.
                        if (signJg) {
                            msg = "签名验证通过";
                        } else {
                            msg = "签名验证不通过,请检查！";
                        }
                    }
                } else {
                    msg = "无签名信息，无法核验";
                }
            }
        }catch (Exception e){
            logger.error("内蒙古鱼翁加密机-日志签名异常，异常信息：",e);
        }finally {
            if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                NmYwSm4DecryptUtil.getClose();
            }
        }
        return msg;
    }

    /**
     * 当值为空是填充空值
     * @param value
     * @return
     */
    public Object turnStrVal( Object value){
        // Null becomes a single space, not an empty string; any other value, "" included, passes
        // through.
        if(null ==value){
            value=" ";
        }
        return  value;
    }

    /**
     * 当值为空是填充0
     * @param value
     * @return
     */
    public Object turnBigVal( Object value){
        // Null becomes BigDecimal zero; any other value passes through unchanged, whatever its
        // type.
        if(null ==value){
            value=new BigDecimal(0);
        }
        return  value;
    }

    /**
     * 统计宗地数量、面积及登记占比
     * @param zds  宗地
     * @return
     */
    public List<Map<String,Object>> getZdDataList(List<String> zds){
        // Adds ratio strings to each row from zdzhxxMapper: SLZB is ZDSL over the number of codes
        // passed, YDJSLBL is DJZDSL over ZDSL, MJZB is ZDMJ over the total from getZdZmj, YDJMJBL
        // is DJZDMJ over ZDMJ. Each division keeps 4 decimals with rounding mode 4, which is
        // ROUND_HALF_UP.
        HashMap paramMap=new HashMap(1);
        // An empty or null list leaves zddmList out of the map, so both mapper calls run without
        // that filter.
        if (CollectionUtils.isNotEmpty(zds)) {
            paramMap.put("zddmList", zds);
        }
        List<Map<String, Object>> zdList = zdzhxxMapper.tjZdxxByZddms(paramMap);
        String zmj= zdzhxxMapper.getZdZmj(paramMap);
        // The total area defaults to 1 when the mapper returns blank, which makes MJZB equal to
        // the area itself, e.g. ZDMJ 250 gives 250.0000.
        BigDecimal zdZmj=new BigDecimal(1);
        if (StringUtils.isNotBlank(zmj)) {
            zdZmj=new BigDecimal(zmj);
        }
        if (CollectionUtils.isNotEmpty(zdList)) {
            for (Map<String, Object> map: zdList) {
                if(null !=map.get("ZDSL")){
                    // The divisor is the count of codes passed in, duplicates included, e.g. ZDSL
                    // 3 with 8 codes gives 0.3750. An empty input list, a ZDSL of 0 with a DJZDSL,
                    // or a zero ZDMJ with a DJZDMJ makes divide throw ArithmeticException.
                    BigDecimal zsl=new BigDecimal(zds.size());//宗地总数
                    BigDecimal slzb = new BigDecimal(map.get("ZDSL").toString()).divide(zsl, 4, 4);
                    map.put("SLZB",slzb.toString());
                    if(null !=map.get("DJZDSL")){
                        BigDecimal ydjslbl= new BigDecimal(map.get("DJZDSL").toString()).divide(new BigDecimal(map.get("ZDSL").toString()),4,4);
                        map.put("YDJSLBL", ydjslbl.toString());
                    }else{
                        map.put("YDJSLBL", "0");
                    }
                }
                if(null !=map.get("ZDMJ")){
                    BigDecimal zdmj = new BigDecimal(map.get("ZDMJ").toString());
                    BigDecimal mjzb = zdmj.divide(zdZmj,4,4);
                    map.put("MJZB",mjzb.toString());
                    if(null !=map.get("DJZDMJ")){
                        BigDecimal djzdmj= new BigDecimal(map.get("DJZDMJ").toString());
                        BigDecimal mjbl= djzdmj.divide(zdmj,4,4);
                        map.put("YDJMJBL", mjbl.toString());
                    }else{
                        map.put("YDJMJBL", "0");
                    }
                }
            }
        }
        return  zdList;
    }

    /*
     * @menu 查询统计
     */
    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> getFwDataList(List<String> zds) {
        // Same ratios for buildings from tjBaHMapper: SLZB is FWSL over the total ZSL, YDJSLBL is
        // DJFWSL over FWSL, MJZB is FWMJ over ZMJ and YDJMJBL is DJFWMJ over FWMJ, each to 4
        // decimals half-up. The totals come from getHsSlAndMj, not from the input size.
        Map<String, Object> paramMap = new HashMap<>(1);
        if (CollectionUtils.isNotEmpty(zds)) {
            paramMap.put("fws", zds);
        }

        Map<String, Object> fwSlAndMj = tjBaHMapper.getHsSlAndMj(paramMap);
        // Totals default to 1 only when the mapper returns no map. ZSL and ZMJ must be BigDecimal
        // values, and non-null whenever a row has FWSL or FWMJ, or the cast or divide fails.
        BigDecimal fwZsl = new BigDecimal(1);
        BigDecimal fwZmj = new BigDecimal(1);
        if (null != fwSlAndMj) {
            fwZsl = (BigDecimal) fwSlAndMj.get("ZSL");
            fwZmj = (BigDecimal) fwSlAndMj.get("ZMJ");
        }

        List<Map<String, Object>> fwList = tjBaHMapper.getHsxxByZddms(paramMap);
        if (CollectionUtils.isNotEmpty(fwList)) {
            for (Map<String, Object> map : fwList) {
                if (null != map.get("FWSL")) {
                    BigDecimal slzb = new BigDecimal(map.get("FWSL").toString()).divide(fwZsl, 4, BigDecimal.ROUND_HALF_UP);
                    map.put("SLZB", slzb.toString());

                    // DJFWSL and DJFWMJ are read without a null check, so they must be present
                    // whenever FWSL or FWMJ is, e.g. FWSL 40 with DJFWSL 30 gives YDJSLBL 0.7500.
                    BigDecimal ydjslbl = new BigDecimal(map.get("DJFWSL").toString()).divide(new BigDecimal(map.get("FWSL").toString()), 4, BigDecimal.ROUND_HALF_UP);
                    map.put("YDJSLBL", ydjslbl.toString());
                }
                if (null != map.get("FWMJ")) {
                    BigDecimal fwmj = new BigDecimal(map.get("FWMJ").toString());

                    BigDecimal mjzb = fwmj.divide(fwZmj, 4, BigDecimal.ROUND_HALF_UP);
                    map.put("MJZB", mjzb.toString());
                    BigDecimal djfwmj = new BigDecimal(map.get("DJFWMJ").toString());
                    BigDecimal mjbl = djfwmj.divide(fwmj, 4, BigDecimal.ROUND_HALF_UP);

                    map.put("YDJMJBL", mjbl.toString());
                }
            }
        }


        return fwList;
    }

    /**
     * Returns getZdLdsl's value as is; an empty list leaves the zds filter out.
     */
    public String getLdsl(List<String> zds) {
        Map<String, Object> paramMap = new HashMap<>(1);
        if (CollectionUtils.isNotEmpty(zds)) {
            paramMap.put("zds", zds);
        }
        return zrzFwxxMapper.getZdLdsl(paramMap);
    }

    /**
     * The zds key is sent only for a non-empty list, so an empty list queries without that filter.
     */
    public List<Map<String, String>> getZdBdcdySl(List<String> zds) {
        Map<String, Object> paramMap = new HashMap<>(1);
        if (CollectionUtils.isNotEmpty(zds)) {
            paramMap.put("zds", zds);
        }
        return zrzFwxxMapper.getZdBdcdySl(paramMap);
    }

    /**
     * Files the codes under fwdms for getZdQlSl2, even though callers pass 19-character zddm
     * prefixes; the rows are then copied into resultList, of which both callers read only the
     * first element.
     */
    public List<Map<String, Object>> getZdQlSl(List<String> zds) {
        Map<String, Object> paramMap = new HashMap<>(1);
        if (CollectionUtils.isNotEmpty(zds)) {
            paramMap.put("fwdms", zds);
        }

        List<Map<String, Object>> resultList = new ArrayList<>();

        List<Map<String, Object>> qlSl = zrzFwxxMapper.getZdQlSl2(paramMap);

        for (Map<String, Object> map : qlSl) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                if (entry.getKey() != null) {
                    resultList.add(map);
                }
            }
        }

        return resultList;
    }

    /**
     * Also sends the 19-character zddm prefixes under the fwdms key, as getZdQlSl does.
     */
    public List<Map<String, String>> getZdBdcqzSl(List<String> zds) {
        Map<String, Object> paramMap = new HashMap<>(1);
        if (CollectionUtils.isNotEmpty(zds)) {
            paramMap.put("fwdms", zds);
        }
        return zrzFwxxMapper.getZdBdcqzSl(paramMap);
    }


    /**
     * 注销登记、异议登记、查封登记、预告登记、抵押权登记、地役权登记
     */
    @RequestMapping("lzqk")
    public String getLztj(Model model) {
        // Shared region setup only; no dictionaries are loaded for this page.
        model.addAttribute("regionName", getRegionName());
        List<XtRegion> regionList = getRegionLst();
        //分管区域的行政区代码
        List<XtRegion> subareaRegionList = new ArrayList<>();
        for (XtRegion xtRegion : regionList) {
            if (StringUtils.equals(xtRegion.getFdm(), regionQhdm)) {
                subareaRegionList.add(xtRegion);
            } else if (StringUtils.equals(xtRegion.getQhdm(), regionQhdm)) {
                model.addAttribute("XTJB", xtRegion.getQhjb());
            }
        }
        model.addAttribute("subareaRegionJsonList", JSONArray.toJSONString(subareaRegionList));

        return "/query/lzqk";
    }

    /**
     * 注销登记、异议登记、查封登记、预告登记、抵押权登记、地役权登记
     */
    @RequestMapping("zssyqk")
    public String getZssyqk(Model model) {
        // Same region setup as getLztj, rendering zssyqk.
        model.addAttribute("regionName", getRegionName());
        List<XtRegion> regionList = getRegionLst();
        //分管区域的行政区代码
        List<XtRegion> subareaRegionList = new ArrayList<>();
        for (XtRegion xtRegion : regionList) {
            if (StringUtils.equals(xtRegion.getFdm(), regionQhdm)) {
                subareaRegionList.add(xtRegion);
            } else if (StringUtils.equals(xtRegion.getQhdm(), regionQhdm)) {
                model.addAttribute("XTJB", xtRegion.getQhjb());
            }
        }
        model.addAttribute("subareaRegionJsonList", JSONArray.toJSONString(subareaRegionList));

        return "/query/zssyqk";
    }


    /**
     * 不动产视窗
     */
    @RequestMapping("bjsc")
    public String getBjscjk(Model model) {
        // Adds the ZD_DJLX dictionary to the shared region setup.
        Map<String, String> queryMap = new HashMap<>(1);
        queryMap.put("tableName", "ZD_DJLX");
        List<Map> djlxList = zdObjectMapper.getAllZd(queryMap);
        model.addAttribute("djlxList", djlxList);
        model.addAttribute("regionName", getRegionName());
        List<XtRegion> regionList = getRegionLst();
        //分管区域的行政区代码
        List<XtRegion> subareaRegionList = new ArrayList<>();
        for (XtRegion xtRegion : regionList) {
            if (StringUtils.equals(xtRegion.getFdm(), regionQhdm)) {
                subareaRegionList.add(xtRegion);
            } else if (StringUtils.equals(xtRegion.getQhdm(), regionQhdm)) {
                model.addAttribute("XTJB", xtRegion.getQhjb());
            }
        }
        //所有下级行政区
        model.addAttribute("subareaRegionJsonList", JSONArray.toJSONString(subareaRegionList));

        return "/query/bjsc";
    }


    /**
     * 办件量统计
     */
    @RequestMapping("bjl")
    public String getBjl(Model model) {
        // Shared region setup; the template depends on regionQhdm.
        model.addAttribute("regionName", getRegionName());
        List<XtRegion> regionList = getRegionLst();
        //分管区域的行政区代码
        List<XtRegion> subareaRegionList = new ArrayList<>();
        for (XtRegion xtRegion : regionList) {
            if (StringUtils.equals(xtRegion.getFdm(), regionQhdm)) {
                subareaRegionList.add(xtRegion);
            } else if (StringUtils.equals(xtRegion.getQhdm(), regionQhdm)) {
                model.addAttribute("XTJB", xtRegion.getQhjb());
            }
        }
        //所有下级行政区
        model.addAttribute("subareaRegionJsonList", JSONArray.toJSONString(subareaRegionList));
        //行政区代码为320700时，跳转到其定制页面
        if (StringUtils.isNotBlank(regionQhdm) && StringUtils.equals(regionQhdm, "320700")) {
            // regionQhdm 320700 gets a custom template with the current year and a 1-based month;
            // Calendar.MONTH counts from 0, hence the + 1, e.g. MONTH 0 gives 1.
            Calendar now = Calendar.getInstance();
            model.addAttribute("year", now.get(Calendar.YEAR));
            model.addAttribute("month", now.get(Calendar.MONTH) + 1);
            return "/320700/query/tjbjl";
        } else {
            return "/query/tjbjl";
        }
    }

    /**
     * 颁证数量和登簿数量
     */
    @RequestMapping("jgzsqk")
    public String getZsqk(Model model) {
        model.addAttribute("regionName", getRegionName());
        List<XtRegion> regionList = getRegionLst();
        //分管区域的行政区代码
        List<XtRegion> subareaRegionList = new ArrayList<>();
        for (XtRegion xtRegion : regionList) {
            if (StringUtils.equals(xtRegion.getFdm(), regionQhdm)) {
                subareaRegionList.add(xtRegion);
            } else if (StringUtils.equals(xtRegion.getQhdm(), regionQhdm)) {
                model.addAttribute("XTJB", xtRegion.getQhjb());
            }
        }
        //所有下级行政区
        model.addAttribute("subareaRegionJsonList", JSONArray.toJSONString(subareaRegionList));
        return "/query/jgzsqk";
    }

    /**
     * 登记时效
     */
    @RequestMapping("xnjg")
    public String getXnjg(Model model) {
        model.addAttribute("regionName", getRegionName());
        List<XtRegion> regionList = getRegionLst();
        //分管区域的行政区代码
        List<XtRegion> subareaRegionList = new ArrayList<>();
        for (XtRegion xtRegion : regionList) {
            if (StringUtils.equals(xtRegion.getFdm(), regionQhdm)) {
                subareaRegionList.add(xtRegion);
            } else if (StringUtils.equals(xtRegion.getQhdm(), regionQhdm)) {
                model.addAttribute("XTJB", xtRegion.getQhjb());
            }
        }
        //所有下级行政区
        model.addAttribute("subareaRegionJsonList", JSONArray.toJSONString(subareaRegionList));
        return "/query/xnjg";
    }

    /**
     * 获取节点办理量
     */
    @RequestMapping("/tjNodeBjl")
    public String getNodeBjl(Model model) {
        // Every entry of the map from getLcjkZdData becomes a model attribute through
        // addAllAttributes, so a key in it can overwrite regionName set just before.
        model.addAttribute("regionName", getRegionName());
        Map<String, Object> zdData = tjLcjktzService.getLcjkZdData();
        model.addAllAttributes(zdData);

        List<XtRegion> regionList = getRegionLst();
        //分管区域的行政区代码
        List<XtRegion> subareaRegionList = new ArrayList<>();
        for (XtRegion xtRegion : regionList) {
            if (StringUtils.equals(xtRegion.getFdm(), regionQhdm)) {
                subareaRegionList.add(xtRegion);
            } else if (StringUtils.equals(xtRegion.getQhdm(), regionQhdm)) {
                model.addAttribute("XTJB", xtRegion.getQhjb());
            }
        }
        // The sub-areas go out as allLevelSubareaRegionJsonList, a name no other handler here
        // uses; the view is always the 320700 template.
        model.addAttribute("allLevelSubareaRegionJsonList", JSONArray.toJSONString(subareaRegionList));
        return "/320700/query/tjNodeBjl";
    }
    /**
     * 机关登记业务
     */
    @RequestMapping("jgdjyw")
    public String getDjyw(Model model) {
        // Shared region setup, rendering jgdjyw.
        model.addAttribute("regionName", getRegionName());
        List<XtRegion> regionList = getRegionLst();
        //分管区域的行政区代码
        List<XtRegion> subareaRegionList = new ArrayList<>();
        for (XtRegion xtRegion : regionList) {
            if (StringUtils.equals(xtRegion.getFdm(), regionQhdm)) {
                subareaRegionList.add(xtRegion);
            } else if (StringUtils.equals(xtRegion.getQhdm(), regionQhdm)) {
                model.addAttribute("XTJB", xtRegion.getQhjb());
            }
        }
        //所有下级行政区
        model.addAttribute("subareaRegionJsonList", JSONArray.toJSONString(subareaRegionList));
        return "/query/jgdjyw";
    }


    @RequestMapping("/lcjktz")
    public String getLcjktz(Model model) {
        // Shared region setup; always renders the 320700 template, whatever the region.
        model.addAttribute("regionName", getRegionName());
        List<XtRegion> regionList = getRegionLst();
        //分管区域的行政区代码
        List<XtRegion> subareaRegionList = new ArrayList<>();
        for (XtRegion xtRegion : regionList) {
            if (StringUtils.equals(xtRegion.getFdm(), regionQhdm)) {
                subareaRegionList.add(xtRegion);
            } else if (StringUtils.equals(xtRegion.getQhdm(), regionQhdm)) {
                model.addAttribute("XTJB", xtRegion.getQhjb());
            }
        }
        //所有下级行政区
        model.addAttribute("subareaRegionJsonList", JSONArray.toJSONString(subareaRegionList));
        return "/320700/query/lcjktz";
    }

    /**
     * 系统监控台账页面，字典与系统列表转为 DM/MC 形式的 json
     */
    @RequestMapping("/xtjktz")
    public String getXtjktz(Model model) {
        model.addAttribute("regionName", getRegionName());
        Map<String, String> queryMap = new HashMap<>(3);
        queryMap.put("tableName", "ZD_XYDJ");
        queryMap.put("sidx", "fz");
        queryMap.put("sord", "desc");
        List<Map> djlxList = zdObjectMapper.getAllZd(queryMap);
        // The JSON variant renames keys by text replacement over the whole string: every FZ
        // becomes DM and every DJ becomes MC, inside values as well, so a value containing DJ
        // changes too.
        model.addAttribute("xydjList", djlxList);
        //TODO 换个吧业务字典用的名称存json
        model.addAttribute("xydjJsonList",JSON.toJSON(djlxList).toString().replaceAll("FZ","DM").replaceAll("DJ","MC") );

        // Same text replacement for the system list: every xtbm becomes DM and every xtmc becomes
        // MC.
        List<TjXtjk> jkList = tjXtjkService.getAllTjXtjk();
        //TODO 换个吧系统用的名称存json
        model.addAttribute("xtjkJsonList",JSON.toJSON(jkList).toString().replaceAll("xtbm","DM").replaceAll("xtmc","MC") );

        return "/320700/query/xtjktz";
    }

    @ResponseBody
    @RequestMapping("/updateXMByBdcdyh")
    public Integer updateXMByBdcdyh(String bdcdyh) {
        // Returns the mapper's Integer unchanged as the response body.
        return tjBdcxmMapper.updateXMByBdcdyh(bdcdyh);
    }

    @ResponseBody
    @RequestMapping("getBdcxmByJg")
    public Object getBdcxmByJg(Pageable pageable,String bdcdyh, String zl, String djkssj, String djjssj, String sqlx, String qxdm, String currRegion) {
        // Like getbdcxmPages on getBdcxmByJg, but only QLRMC is copied from getQlr and decrypted,
        // and no region is exempt from decryption; loadTotal is not sent.
        Map map = new HashMap<>(7);
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(bdcdyh))) {
            map.put("bdcdyh", StringUtils.deleteWhitespace(bdcdyh));
        }
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(zl))) {
            map.put("zl", StringUtils.deleteWhitespace(zl));
        }
        if (StringUtils.isNotBlank(djkssj)) {
            map.put("djkssj", djkssj);
        }
        if (StringUtils.isNotBlank(sqlx)) {
            map.put("sqlx", sqlx);
        }
        if (StringUtils.isNotBlank(qxdm)) {
            String qhjb = getQhjbByQhdm(qxdm);
            if (QhjbEnum.QHJB_CITY.getQhjb().equals(qhjb)) {
                map.put("fdm", qxdm);
            } else {
                map.put("qxdm", qxdm);
            }
        }
        //当前用户所有权限下的区域代码
        map.put("regions", getCurrRegions(currRegion));
        // Same one-day shift of djjssj as getbdcxmPages, tested with null or "".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date jssj = null;
        try {
            if (djjssj != null && !"".equals(djjssj)) {
                jssj = sdf.parse(djjssj);
                Calendar calendar = new GregorianCalendar();
                calendar.setTime(jssj);
                calendar.add(Calendar.DATE, 1);
                jssj = calendar.getTime();
                djjssj = sdf.format(jssj);
            }
        } catch (ParseException e) {
            logger.error(e.toString() + "_" + e.getMessage(), e);
        }
        map.put("djjssj", djjssj);
        Page<Map<String, Object>> dataPaging = repository.selectPaging("getBdcxmByJg", map, pageable);
        // 根据ywh, bdcdyh 赋值其权利人 因为有的有多个权利人
        List<Map<String,Object>> rows = dataPaging.getRows();
        // Row order is kept; the last matching getQlr row sets QLRMC, as in getbdcxmPages.
        List<String> ywhs = new ArrayList<>();
        List<String> bdcdyhs = new ArrayList<>();
        String BDCDYH = "BDCDYH";
        String YWH = "YWH";
        String QLRMC = "QLRMC";
        for (int i = 0; i < rows.size(); i++) {
            ywhs.add(MapUtils.getString(rows.get(i), YWH));
            bdcdyhs.add(MapUtils.getString(rows.get(i), BDCDYH));
        }
        if(CollectionUtils.isNotEmpty(ywhs) && CollectionUtils.isNotEmpty(bdcdyhs)){
            Map<String,Object> params = new HashMap<>();
            params.put("ywhs",ywhs);
            params.put("bdcdyhs",bdcdyhs);
            List<Map<String,Object>> qlrList = tjBdcxmService.getQlr(params);
            for (int i = 0; i < rows.size(); i++) {
                for (int j = 0; j < qlrList.size(); j++) {
                    if (StringUtils.equals(MapUtils.getString(rows.get(i), YWH), MapUtils.getString(qlrList.get(j), YWH))
                            && StringUtils.equals(MapUtils.getString(rows.get(i), BDCDYH), MapUtils.getString(qlrList.get(j), BDCDYH))) {
                        rows.get(i).put(QLRMC, MapUtils.getString(qlrList.get(j), QLRMC));
                    }
                }
            }
        }
        List<Map<String, Object>> dataPagingRows = dataPaging.getRows();
        if (CollectionUtils.isNotEmpty(dataPagingRows)) {
            try {
                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                    NmYwSm4DecryptUtil.getConnect();
                }
                for (Map<String, Object> data : dataPagingRows) {
                    if (null != data.get("QLRMC")) {
                        String[] name = data.get("QLRMC").toString().split(",");
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < name.length; i++) {
                            if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                String qlrmc = NmYwSm4DecryptUtil.decrypt(name[i]);
                                sb.append(qlrmc + ',');
                            }else {
                                String qlrmc = AESDecryptUtil.decrypt(name[i]);
                                sb.append(qlrmc + ',');
                            }
                        }
                        String qlrmcs = sb.substring(0, sb.length() - 1);
                        data.put("QLRMC", qlrmcs);
                    }
                }
            } catch (Exception e){
                logger.error(e.toString() + "_" + e.getMessage(), e);
                return dataPaging;
            }
            finally {
                if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                    NmYwSm4DecryptUtil.getClose();
                }
            }
        }
        return dataPaging;
    }

    @ResponseBody
    @RequestMapping("seleteJgbsByBdcdyh")
    public String seleteJgbsByBdcdyh(String bdcdyh) {
        // Returns the mapper's String unchanged as the body.
        return tjBdcxmMapper.seleteJgbsByBdcdyh(bdcdyh);
    }

    /*
     * Description: 综合查询
     */
    /**
     * 不动产单元查询（林权证）
     *
     * @param pageable
     * @return
     */

    @ResponseBody
    @RequestMapping("/getBdcdyForLq")
    public Object getBdcdyForLq(Pageable pageable, String bdcdyh,String zl, String bdclx,String yjxzq,String qlrmc,String currRegion) {
        // Paged search on getBdcdyForLqByPage: qlrmc is trimmed and encrypted to match stored
        // values, and the QLRMC of each result row is decrypted unless mw is "true"; no masking is
        // applied.
        Map<String, Object> map = new HashMap<String, Object>();
        // bdcdyh and zl lose all whitespace, while qlrmc is only trimmed at the ends, so inner
        // spaces stay in the encrypted value.
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(bdcdyh)))
            map.put("bdcdyh", StringUtils.deleteWhitespace(bdcdyh));
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(zl)))
            map.put("zl", StringUtils.deleteWhitespace(zl));
        if (StringUtils.isNotBlank(bdclx)) {
            map.put("bdclx", bdclx);
        }
        if(StringUtils.isNotBlank(yjxzq)){
            String qhjb = getQhjbByQhdm(yjxzq);
            if(StringUtils.isNotBlank(qhjb)&&qhjb.equals(QhjbEnum.QHJB_CITY.getQhjb())){
                map.put("fdm",yjxzq);
            }else{
                map.put("yjxzq",yjxzq);
            }
        }
        try {
            // The SM4 connection is opened only for the name filter and released in the finally
            // block, even when encryption throws. If encryption throws, the exception is rethrown
            // and the query does not run.
            if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                NmYwSm4DecryptUtil.getConnect();
            }
            if (StringUtils.isNotBlank(qlrmc)) {
                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                    map.put("qlrmc", NmYwSm4DecryptUtil.encrypt(qlrmc.trim()));
                } else {
                    map.put("qlrmc", AESDecryptUtil.encrypt(qlrmc.trim()));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                NmYwSm4DecryptUtil.getClose();
            }
        }
        map.put("regions", getCurrRegions(currRegion));
        String containsSxs = AppConfig.getProperty("sjpt.containsSxs");
        if (StringUtils.equals(containsSxs,"true")) {
            map.put("containsSxs",containsSxs);
            List<String> szxRegions = new ArrayList<String>();
            String szxRegion = AppConfig.getProperty("sjpt.containsSxs.dwdm");
            if (StringUtils.isNotBlank(szxRegion)) {
                String[] szxRegionArr = szxRegion.split(",");
                szxRegions.addAll(Arrays.asList(szxRegionArr));
                map.put("szxRegions",szxRegions);
            }
        }
        Page<Map<String, Object>> dataPaging = repository.selectPaging("getBdcdyForLqByPage", map, pageable);
        if (null != dataPaging) {
            List<Map<String, Object>> tjBdcdyList = dataPaging.getRows();
            if (CollectionUtils.isNotEmpty(tjBdcdyList)) {
                // needDecrypt is computed once for the whole page from platform.qlrmc.mw.
                boolean needDecrypt = false;
                String mw = AppConfig.getProperty("platform.qlrmc.mw");
                if (!"true".equals(mw)) {
                    needDecrypt = true;
                }
                try {
                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                        NmYwSm4DecryptUtil.getConnect();
                    }
                    for (Map tjBdcdy : tjBdcdyList) {
                        if (needDecrypt&&null!=tjBdcdy.get("QLRMC")) {
                            String[] name = tjBdcdy.get("QLRMC").toString().split(",");
                            StringBuilder sb = new StringBuilder();
                            for (String s : name) {
                                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                    String qlrmcDecrypt = NmYwSm4DecryptUtil.decrypt(s);
                                    sb.append(qlrmcDecrypt + ',');
                                } else {
                                    String qlrmcDecrypt = AESDecryptUtil.decrypt(s);
                                    sb.append(qlrmcDecrypt + ',');
                                }
                            }
                            String qlrmcs = sb.substring(0, sb.length() - 1);
                            tjBdcdy.put("QLRMC", qlrmcs);
                        }
                    }
                } catch (Exception e) {
                    // A decryption failure is logged, ends the loop and returns the page as it stands.
                    // Earlier rows are already decrypted, and the failing row and the rows after
                    // it keep cipher text.
                    logger.error(e.toString() + "_" + e.getMessage(), e);
                    return dataPaging;
                } finally {
                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                        NmYwSm4DecryptUtil.getClose();
                    }
                }
            }
        }
        return dataPaging;
    }

    @RequestMapping("/bdcdyExportForLq")
    public void bdcdyExportForLq(HttpServletResponse response, String qlrmc, String bdcdyh, String bdclx, String zl,String yjxzq,String currRegion, HttpServletRequest request) throws IOException {
        // Export with the filters of getBdcdyForLq; the encrypted qlrmc is put before regions and
        // the containsSxs settings are added.
        Map map = new HashMap();
        if (StringUtils.isNotBlank(bdcdyh))
            map.put("bdcdyh", StringUtils.deleteWhitespace(bdcdyh));
        if (StringUtils.isNotBlank(zl))
            map.put("zl", StringUtils.deleteWhitespace(zl));
        if (StringUtils.isNotBlank(bdclx)) {
            map.put("bdclx", bdclx);
        }
        if(StringUtils.isNotBlank(yjxzq)){
            String qhjb = getQhjbByQhdm(yjxzq);
            if(StringUtils.isNotBlank(qhjb)&&qhjb.equals(QhjbEnum.QHJB_CITY.getQhjb())){
                map.put("fdm",yjxzq);
            }else{
                map.put("yjxzq",yjxzq);
            }
        }

        try {
            if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                NmYwSm4DecryptUtil.getConnect();
            }
            if (StringUtils.isNotBlank(qlrmc)) {
                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                    map.put("qlrmc", NmYwSm4DecryptUtil.encrypt(qlrmc.trim()));
                } else {
                    map.put("qlrmc", AESDecryptUtil.encrypt(qlrmc.trim()));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                NmYwSm4DecryptUtil.getClose();
            }
        }
        map.put("regions", getCurrRegions(currRegion));
        String containsSxs = AppConfig.getProperty("sjpt.containsSxs");
        if (StringUtils.equals(containsSxs,"true")) {
            map.put("containsSxs",containsSxs);
            List<String> szxRegions = new ArrayList<String>();
            String szxRegion = AppConfig.getProperty("sjpt.containsSxs.dwdm");
            if (StringUtils.isNotBlank(szxRegion)) {
                String[] szxRegionArr = szxRegion.split(",");
                szxRegions.addAll(Arrays.asList(szxRegionArr));
                map.put("szxRegions",szxRegions);
            }
        }
        tjBdcdyService.bdcdyExportForLq(response, map);
        OperationalLogUtil.log(request,"1","不动产单元林权查询excel导出","综合监管系统");
    }

    /**
     * 综合查询 全部选项卡数量（权籍、预测、权证、抵押、查封、异议、土地账）
     *
     * @param bdcdyh
     * @return
     */
    @RequestMapping(value = "zhcx/searchTab")
    @ResponseBody
    public Map searchTab(String bdcdyh, String qhdm, String qllx, String page) {
        // Delegates to ZhcxService.searchTab and returns its map as JSON; the other searchTab
        // above renders a page.
        return zhcxService.searchTab(bdcdyh, qhdm, qllx, page);
    }

    /**
     * @param args main方法
     */
    public static void main(String[] args) {
        // Command-line check of the AES helper: decrypts a fixed hex string and encrypts a fixed
        // text, printing both.
        String result = AESDecryptUtil.decrypt("666b24ef54748a8524a4221afb133c5480df18ba34f7cfd25aa4649bc2d162d0e801cc26c577c1a5a8d7ddc1530b2633a23184c4d5a88893b3b366e1db8dc590");
        System.out.println(result);
        String result1 = AESDecryptUtil.encrypt("江苏长江");
        System.out.println(result1);
    }

    /**
     * 界面上导出范围查询的不动产单元
     * 
     * @param response
     * @param yjxzq
     * @param areaCode
     */
    @RequestMapping("/dpBdcdyExport")
    public void dpBdcdyExport(HttpServletResponse response,String yjxzq, String areaCode) throws IOException {
        // Both values are put as given, nulls included.
        Map map = new HashMap();
        map.put("yjxzq", yjxzq);
        map.put("areaCode", areaCode);
        tjBdcdyService.dpbdcdyExport(response, map);
    }

    /**
     * 双控不动产单元选择框
     *
     * @param pageable
     * @param qhdm
     * @param fdm
     * @param kssj
     * @param jssj
     * @return
     */
    @ResponseBody
    @RequestMapping("getSxBdcdyzmByPage")
    public Object getSxBdcdyzmByPage(Pageable pageable, String qhdm, String fdm, String kssj, String jssj) {
        // Paged search on getSxBdcdyzmByPage: QLRMC and YWRMC are decrypted with the active cipher
        // unless mw is "true", then both masked with the QLRMC rule when tm is "true".
        Map map = new HashMap<String, Object>(4);
        if (StringUtils.isNotBlank(kssj)) {
            map.put("kssj", kssj);
        }
        if (StringUtils.isNotBlank(jssj)) {
            map.put("jssj", jssj);
        }
        if (StringUtils.isNotBlank(qhdm)) {
            map.put("qhdm",qhdm);
        }
        if(StringUtils.isNotBlank(fdm)){
            map.put("fdm",fdm);
        }
        Page<TjSxBdcqzm> dataPaging = repository.selectPaging("getSxBdcdyzmByPage", map, pageable);
        if (null != dataPaging) {
            List<TjSxBdcqzm> bdcqzmList = dataPaging.getRows();
            if (CollectionUtils.isNotEmpty(bdcqzmList)) {
                try {
                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                        NmYwSm4DecryptUtil.getConnect();
                    }
                    // mw and tm are read inside the try, after the SM4 connection is opened, and
                    // apply to every row.
                    String mw = AppConfig.getProperty("platform.qlrmc.mw");
                    String tm = AppConfig.getProperty("platform.field.desensitization");
                    for (TjSxBdcqzm bdcqzm : bdcqzmList) {

                        if (!"true".equals(mw)) {

                            if(null!=bdcqzm.getQlrmc()) {
                                String[] name = bdcqzm.getQlrmc().split(",");
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < name.length; i++) {
                                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {

                                        String qlrmc = NmYwSm4DecryptUtil.decrypt(name[i]);
                                        sb.append(qlrmc + ',');

                                    } else {
                                        String qlrmc = AESDecryptUtil.decrypt(name[i]);
                                        sb.append(qlrmc + ',');
                                    }
                                }
                                String qlrmcs = sb.substring(0, sb.length() - 1);
                                bdcqzm.setQlrmc(qlrmcs);
                            }
                            if(null!=bdcqzm.getYwrmc()) {
                                String[] name = bdcqzm.getYwrmc().split(",");
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < name.length; i++) {
                                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {

                                        String ywrmc = NmYwSm4DecryptUtil.decrypt(name[i]);
                                        sb.append(ywrmc + ',');

                                    } else {
                                        String ywrmc = AESDecryptUtil.decrypt(name[i]);
                                        sb.append(ywrmc + ',');
                                    }
                                }
                                String ywrmcs = sb.substring(0, sb.length() - 1);
                                bdcqzm.setYwrmc(ywrmcs);
                            }
                        }
                        if("true".equals(tm)) {
                            if(null!=bdcqzm.getQlrmc()) {
                                String[] name = bdcqzm.getQlrmc().split(",");
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < name.length; i++) {

                                    String qlrmc = PublicUtil.desensitization(name[i], "QLRMC");
                                    sb.append(qlrmc + ',');
                                }
                                String qlrmcs = sb.substring(0, sb.length() - 1);
                                bdcqzm.setQlrmc(qlrmcs);
                            }
                            if(null!=bdcqzm.getYwrmc()) {
                                String[] name = bdcqzm.getYwrmc().split(",");
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < name.length; i++) {

                                    String ywrmc = PublicUtil.desensitization(name[i], "QLRMC");
                                    sb.append(ywrmc + ',');

                                }
                                String ywrmcs = sb.substring(0, sb.length() - 1);
                                bdcqzm.setYwrmc(ywrmcs);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any failure during decryption or masking is logged and returns the page with the
                    // rows processed so far. The remaining rows keep their stored values.
                    logger.error(e.toString() + "_" + e.getMessage(), e);
                    return dataPaging;
                } finally {
                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                        NmYwSm4DecryptUtil.getClose();
                    }
                }
            }
        }
        return dataPaging;
    }

    /**
     * 获取双控下拉
     *
     * @return
     */
    @ResponseBody
    @RequestMapping("getSxQllxList")
    public List<Map<String, String>> getSxQllxList() {
        // Returns the mapper's list unchanged.
        return tjBdcqzsMapper.getQllxList();
    }

    /**
     * 获取土地用途
     *
     * @return
     */
    @ResponseBody
    @RequestMapping("getSxTdytList")
    public List<Map<String, String>> getSxTdytList() {
        // Passes the code "TD" to getYtList; getSxFwytList below passes "TDFW" to the same method.
        return tjBdcqzsMapper.getYtList("TD");
    }

    /**
     * 获取房屋用途
     * @return
     */
    @ResponseBody
    @RequestMapping("getSxFwytList")
    public List<Map<String, String>> getSxFwytList() {
        return tjBdcqzsMapper.getYtList("TDFW");
    }

    /**
     * 获取图斑
     * @return
     */
    @ResponseBody
    @RequestMapping("getSxZdtzList")
    public List<Map<String, String>> getSxZdtzList() {
        return tjBdcdyMapper.getZdtzList();
    }

    /**
     * 获取双控不动产集成单元分页
     *
     * @param pageable
     * @param bdcdyh
     * @param fdm
     * @param qhdm
     * @param zl
     * @param tdyt
     * @param fwyt
     * @param zhzdtzm
     * @param dzwtzm
     * @param sfxz
     * @return
     */
    @ResponseBody
    @RequestMapping("getSxBdcdyPagesJson")
    public Object getSxBdcdyPagesJson(Pageable pageable, String bdcdyh,String fdm, String qhdm, String zl, String tdyt,
                                      String fwyt, String zhzdtzm, String dzwtzm, String sfxz) {
        // Filters only; no decryption, masking or region list is applied to this search.
        Map<String, Object> map = new HashMap<String, Object>();
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(bdcdyh))) {
            map.put("bdcdyh", StringUtils.deleteWhitespace(bdcdyh));
        }
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(zl))) {
            map.put("zl", StringUtils.deleteWhitespace(zl));
        }
        if (StringUtils.isNotBlank(qhdm)) {
            map.put("qhdm", qhdm);
        }
        if (StringUtils.isNotBlank(fdm)) {
            map.put("fdm", fdm);
        }
        if (StringUtils.isNotBlank(zhzdtzm)) {
            map.put("zhzdtzm", zhzdtzm);
        }
        if (StringUtils.isNotBlank(dzwtzm)) {
            map.put("dzwtzm", dzwtzm);
        }
        if (StringUtils.isNotBlank(tdyt)) {
            map.put("tdyt", tdyt);
        }
        if (StringUtils.isNotBlank(fwyt)) {
            map.put("fwyt", fwyt);
        }
        // sfxz "1" adds xz and "0" adds fxz; any other value adds neither key.
        if (StringUtils.isNotBlank(sfxz) && StringUtils.equals(sfxz, "1")) {
            map.put("xz", sfxz);
        }
        if (StringUtils.isNotBlank(sfxz) && StringUtils.equals(sfxz, "0")) {
            map.put("fxz", sfxz);
        }
        return repository.selectPaging("getSxBdcdyByPage", map, pageable);
    }

    @RequestMapping("/sxBdcdyExport")
    public void sxBdcdyExport(HttpServletResponse response, String bdcdyh, String fdm, String qhdm,
                              String zl, String tdyt, String fwyt, String zhzdtzm, String dzwtzm, String sfxz,
                              HttpServletRequest request)
            throws IOException {
        // Same map as getSxBdcdyPagesJson, then the export and an operation log entry.
        Map map = new HashMap();
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(bdcdyh)))
            map.put("bdcdyh", StringUtils.deleteWhitespace(bdcdyh));
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(zl)))
            map.put("zl", StringUtils.deleteWhitespace(zl));
        if (StringUtils.isNotBlank(qhdm)) {
            map.put("qhdm", qhdm);
        }
        if (StringUtils.isNotBlank(fdm)) {
            map.put("fdm", fdm);
        }
        if (StringUtils.isNotBlank(zhzdtzm)) {
            map.put("zhzdtzm", zhzdtzm);
        }
        if (StringUtils.isNotBlank(dzwtzm)) {
            map.put("dzwtzm", dzwtzm);
        }
        if (StringUtils.isNotBlank(tdyt)) {
            map.put("tdyt", tdyt);
        }
        if (StringUtils.isNotBlank(fwyt)) {
            map.put("fwyt", fwyt);
        }
        if (StringUtils.isNotBlank(sfxz) && StringUtils.equals(sfxz, "1")) {
            map.put("xz", sfxz);
        }
        if (StringUtils.isNotBlank(sfxz) && StringUtils.equals(sfxz, "0")) {
            map.put("fxz", sfxz);
        }

        tjBdcdyService.sxBdcdyExport(response, map);
        OperationalLogUtil.log(request,"1","不动产单元查询","综合监管系统");
    }
}
