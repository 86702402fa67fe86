package cn.syvatec.realestate.supervise.platform.web;
import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.platform.dao.ZdObjectMapper;
import cn.syvatec.realestate.supervise.platform.dao.ZdzhxxMapper;
import cn.syvatec.realestate.supervise.platform.service.BaZdJbxxService;
import cn.syvatec.realestate.supervise.platform.service.TjBdcbjlService;
import cn.syvatec.realestate.supervise.platform.service.TjBdcdyService;
import cn.syvatec.realestate.supervise.platform.service.TjBdcqzmService;
import cn.syvatec.realestate.supervise.platform.service.TjBdcqzsService;
import cn.syvatec.realestate.supervise.platform.utils.QhjbEnum;
import cn.syvatec.realestate.supervise.utils.OperationalLogUtil;
import com.gtis.config.AppConfig;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Serves the supervision query pages: tab flags for a unit, right detail pages, region lists, and
 * the spreadsheet exports.
 */
@Controller
@RequestMapping("/query")
public class QueryController extends QueryBaseController {

    @Autowired
    private TjBdcbjlService tjBdcbjlService;

    @Autowired
    private TjBdcdyService tjBdcdyService;

    @Autowired
    private TjBdcqzsService tjBdcqzsService;

    @Autowired
    private TjBdcqzmService tjBdcqzmService;

    @Autowired
    private ZdObjectMapper zdObjectMapper;

    @Autowired
    private BaZdJbxxService baZdJbxxService;

    @Autowired
    ZdzhxxMapper zdzhxxMapper;

    /**
     * Fills the tab page for one unit. Parcel or zone tabs depend on what exists for the first 19
     * characters of bdcdyh, and right tabs depend on the comma-separated qlzts.
     */
    @RequestMapping("/searchTab")
    public String searchTab(Model model, String bdcdyh, String qlzts, String bdczl) {
        Map map = new HashMap(1);
        map.put("bdcdyh", bdcdyh);
        model.addAttribute("bdcdyh", bdcdyh);
        model.addAttribute("qlzts", qlzts);
        model.addAttribute("regionName", getRegionName());
        model.addAttribute("bdczl", bdczl);
        List<Map> zdZhjbxxList = null;
        List<Map> zhjbxxList = null;
        if (StringUtils.isNotBlank(bdcdyh)) {
            //截取不动产单元号 获取宗地户的信息
            zdZhjbxxList = baZdJbxxService.getZdxxByZddm(bdcdyh.substring(0, 19));
            zhjbxxList = zdzhxxMapper.getZhxxByZhdm(bdcdyh.substring(0, 19));
        }
        // Unit numbers containing "GH" or "GG" are judged by the zhjbxx list, all others by the
        // zdjbxx list. A blank bdcdyh leaves both lists null, so the else of the first branch
        // hides the parcel tabs.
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
        // All right-type flags, and isNmg, are set only when qlzts is non-blank. Otherwise the
        // view receives none of them.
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
            if (StringUtils.equals("150000", regionQhdm))
                model.addAttribute("isNmg", true);
            else
                model.addAttribute("isNmg", false);

        }
        return "/wf/djbTab3";
    }

    /**
     * Returns the regions whose fdm equals the given parent code, or the code looked up from a
     * region name.
     */
    @ResponseBody
    @RequestMapping("/getCountyByCity")
    public Object getCountyByCity(String yjxzq, String qhmc) {
        Map<String, String> map = new HashMap(1);
        String qhdm = "";
        if (StringUtils.isNotBlank(yjxzq)) {
            map.put("fdm", yjxzq);
        }
        // When both are given, the code looked up from qhmc replaces yjxzq as fdm. With neither,
        // the mapper is called with an empty map.
        if (StringUtils.isNotBlank(qhmc)) {
            qhdm = tjBdcbjlService.getQhdmByQhmc(qhmc);
            map.put("fdm", qhdm);
        }
        return zdObjectMapper.getXtRegionByFdm(map);
    }

    /**
     * Renders the first right record of table ly for one unit and right id, plus each dictionary
     * list its columns need. Without both ids the view gets no record data.
     */
    @RequestMapping("/getQlxx")
    public String getQlxxCf(Model model, String bdcdyh, String qlid, String ly) {
        Map map = new HashMap(3);
        // ly becomes both the view name and the table name passed to getQlxx, so only letters,
        // digits and underscores are allowed. An empty ly passes the check, and a null ly skips
        // it, which makes the view path "/wf/null".
        if (ly != null && !ly.matches("[A-Za-z0-9_]*")) {
            throw new IllegalArgumentException("ly");
        }
        String path = "/wf/" + ly;
        if (StringUtils.isNotBlank(bdcdyh) && StringUtils.isNotBlank(qlid)) {
            map.put("bdcdyh", bdcdyh);
            map.put("qlid", qlid);
            map.put("tableName", ly);
            List<Map> qlList = tjBdcdyService.getQlxx(map);
            // One query map serves every dictionary lookup, because each put replaces the previous
            // tableName.
            Map<String, String> queryMap = new HashMap<String, String>(1);
            if (CollectionUtils.isNotEmpty(qlList)) {
                // Only the first row returned is shown; any further rows are ignored.
                Map qlMap = qlList.get(0);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                for (Iterator<Map.Entry<String, Object>> it = qlMap.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry<String, Object> entry = it.next();

                    if (null != entry.getValue()) {
                        // Any key containing "SJ" is formatted as yyyy-MM-dd.
                        // SimpleDateFormat.format accepts only a Date or a Number, read as epoch
                        // milliseconds, and throws IllegalArgumentException for anything else,
                        // such as a String.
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
                        // Null columns still get an attribute, as "", so the view always finds
                        // every key of the row.
                        model.addAttribute(entry.getKey(), "");
                    }
                    if (StringUtils.equals(entry.getKey(), "DJLX")) {
                        queryMap.put("tableName", "ZD_DJLX");
                        List<Map> djlxList = zdObjectMapper.getAllZd(queryMap);
                        model.addAttribute("djlxList", djlxList);
                    }
                    // This uses contains rather than equals, so every column whose name holds
                    // "ZJZL" runs the lookup again and overwrites the same zjzlList.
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

    /**
     * Builds the filter map for the unit export and writes the file directly to the response.
     */
    @RequestMapping("/bdcdyExport")
    public void bdcdyExport(HttpServletResponse response, String qlrmc, String bdcdyh, String bdclx, String zl, String yjxzq, String currRegion, HttpServletRequest request) throws IOException {
        Map map = new HashMap(5);
        if (StringUtils.isNotBlank(StringUtils.deleteWhitespace(bdcdyh))) {
            // Under region 150000 the unit number is sent under a different key from "bdcdyh", so
            // the service receives only one of the two. Whitespace-only input counts as absent,
            // and inner spaces are removed.
            if (StringUtils.equals("150000", regionQhdm))
                map.put("bdcdyhjzcx", StringUtils.deleteWhitespace(bdcdyh));
            else
                map.put("bdcdyh", StringUtils.deleteWhitespace(bdcdyh));
        }
        if (StringUtils.isNotBlank(zl)) {
            map.put("zl", StringUtils.deleteWhitespace(zl));
        }
        if (StringUtils.isNotBlank(bdclx)) {
            // bdclx is passed unchanged here, while bdczmExport strips its whitespace.
            map.put("bdclx", bdclx);
        }
        if (StringUtils.isNotBlank(yjxzq)) {
            // These two codes always filter by yjxzq directly, with no level lookup. Line 296 also
            // keeps them out of the regions restriction.
            if (StringUtils.equals(yjxzq, "150781") || StringUtils.equals(yjxzq, "152501")) {
                map.put("yjxzq", yjxzq);
            } else {
                String qhjb = getQhjbByQhdm(yjxzq);
                // A city-level code is sent as fdm, the key that getCountyByCity also uses to list
                // regions under a parent. Any other level, or an unknown one, filters by yjxzq.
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
        // Only the exact value "true" turns this on. If the code list property is blank,
        // containsSxs is still sent but szxRegions is not.
        if (StringUtils.equals(containsSxs, "true")) {
            map.put("containsSxs", containsSxs);
            //获取市县一体的地方代码
            List<String> szxRegions = new ArrayList<>();
            String szxRegion = AppConfig.getProperty("sjpt.containsSxs.dwdm");
            if (StringUtils.isNotBlank(szxRegion)) {
                // The list is split on commas with no trimming, so spaces around the codes stay in
                // the values.
                String[] szxRegionArr = szxRegion.split(",");
                szxRegions.addAll(Arrays.asList(szxRegionArr));
                map.put("szxRegions", szxRegions);
            }
        }
        tjBdcdyService.bdcdyExport(response, map);
        // The log entry is written only after the export returns, so an export that throws is not
        // logged.
        OperationalLogUtil.log(request, "1", "不动产单元查询", "综合监管系统");
    }

    /**
     * Builds the filter map for the certificate export and writes the file to the response.
     */
    @RequestMapping("/bdczsExport")
    public void bdczsExport(HttpServletResponse response, String qlrmc, String bdcdyh, String xzzt, String zl, String yjxzq, String bdcqzh, String currRegion, HttpServletRequest request) throws IOException {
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
        // The blank check runs on the raw value, and whitespace is removed only when it is stored.
        if (StringUtils.isNotBlank(bdcqzh)) {
            if (StringUtils.equals("150000", regionQhdm))
                map.put("bdcqzhjqcx", StringUtils.deleteWhitespace(bdcqzh));
            else
                map.put("bdcqzh", StringUtils.deleteWhitespace(bdcqzh));
        }
        // xzzt is always put, even when null, unlike the optional filters around it.
        map.put("xzzt", xzzt);
        if (StringUtils.isNotBlank(yjxzq)) {
            String qhjb = getQhjbByQhdm(yjxzq);
            if (StringUtils.isNotBlank(qhjb) && qhjb.equals(QhjbEnum.QHJB_CITY.getQhjb())) {
                map.put("fdm", yjxzq);
            } else {
                map.put("yjxzq", yjxzq);
            }
        }
        // Unlike the other two exports, this one applies the regions restriction for every yjxzq.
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

    /**
     * Passes only the non-blank filters through to the certificate export.
     */
    @RequestMapping("/sxBdczsExport")
    public void sxBdczsExport(HttpServletResponse response, HttpServletRequest request, String kssj, String jssj, String qxdm, String fdm, String qszt,
                              String qllx, String tdyt, String fwyt) throws IOException {
        Map map = new HashMap(8);
        // The start and end times go to the service as the strings received, with no parsing here.
        if (StringUtils.isNotBlank(kssj)) {
            map.put("kssj", kssj);
        }
        if (StringUtils.isNotBlank(jssj)) {
            map.put("jssj", jssj);
        }
        if (StringUtils.isNotBlank(qxdm)) {
            // The county parameter qxdm is sent under the key "qhdm".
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

    /**
     * Builds the filter map for the proof export. Every text filter has its whitespace stripped
     * before use.
     */
    @RequestMapping("/bdczmExport")
    public void bdczmExport(HttpServletRequest request, HttpServletResponse response, String qlrmc, String bdcdyh, String zl, String yjxzq, String bdcqzh, String currRegion, String bdclx) throws IOException {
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
}
