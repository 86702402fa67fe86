package cn.syvatec.realestate.supervise.platform.web;
import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.entity.TjXtjk;
import cn.syvatec.realestate.supervise.entity.XtRegion;
import cn.syvatec.realestate.supervise.platform.dao.TjBaHMapper;
import cn.syvatec.realestate.supervise.platform.dao.TjBdcxmMapper;
import cn.syvatec.realestate.supervise.platform.dao.ZdObjectMapper;
import cn.syvatec.realestate.supervise.platform.dao.ZrzFwxxMapper;
import cn.syvatec.realestate.supervise.platform.service.TjBdcxmService;
import cn.syvatec.realestate.supervise.platform.service.TjLcjktzService;
import cn.syvatec.realestate.supervise.platform.service.TjXtjkService;
import cn.syvatec.realestate.supervise.platform.utils.AESDecryptUtil;
import cn.syvatec.realestate.supervise.platform.utils.NmYwSm4DecryptUtil;
import cn.syvatec.realestate.supervise.platform.utils.QhjbEnum;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @menu 查询统计
 */
@Controller
@RequestMapping("/query")
public class QueryController extends QueryBaseController {
    @Autowired
    private Repo repository;

    @Autowired
    private TjBdcxmService tjBdcxmService;

    @Autowired
    private ZdObjectMapper zdObjectMapper;

    @Autowired
    private ZrzFwxxMapper zrzFwxxMapper;

    @Autowired
    TjBaHMapper tjBaHMapper;

    @Autowired
    TjXtjkService tjXtjkService;

    @Autowired
    TjLcjktzService tjLcjktzService;

    @Autowired
    TjBdcxmMapper tjBdcxmMapper;

    private final Logger logger = LoggerFactory.getLogger(this.getClass());


    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> getFwDataList(List<String> zds) {
        Map<String, Object> paramMap = new HashMap<>(1);
        if (CollectionUtils.isNotEmpty(zds)) {
            paramMap.put("fws", zds);
        }

        Map<String, Object> fwSlAndMj = tjBaHMapper.getHsSlAndMj(paramMap);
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

    public String getLdsl(List<String> zds) {
        Map<String, Object> paramMap = new HashMap<>(1);
        if (CollectionUtils.isNotEmpty(zds)) {
            paramMap.put("zds", zds);
        }
        return zrzFwxxMapper.getZdLdsl(paramMap);
    }

    public List<Map<String, String>> getZdBdcdySl(List<String> zds) {
        Map<String, Object> paramMap = new HashMap<>(1);
        if (CollectionUtils.isNotEmpty(zds)) {
            paramMap.put("zds", zds);
        }
        return zrzFwxxMapper.getZdBdcdySl(paramMap);
    }

    public List<Map<String, Object>> getZdQlSl(List<String> zds) {
        Map<String, Object> paramMap = new HashMap<>(1);
        if (CollectionUtils.isNotEmpty(zds)) {
            paramMap.put("fwdms", zds);
        }

        List<Map<String, Object>> resultMap = new ArrayList<>();

        List<Map<String, Object>> qlSl = zrzFwxxMapper.getZdQlSl2(paramMap);

        for (Map<String, Object> map : qlSl) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                if (entry.getKey() != null) {
                    resultMap.add(map);
                }
            }
        }

        return resultMap;
    }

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
        model.addAttribute("allLevelSubareaRegionJsonList", JSONArray.toJSONString(subareaRegionList));
        return "/320700/query/tjNodeBjl";
    }
    /**
     * 机关登记业务
     */
    @RequestMapping("jgdjyw")
    public String getDjyw(Model model) {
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
        model.addAttribute("xydjList", djlxList);
        //TODO 换个吧业务字典用的名称存json
        model.addAttribute("xydjJsonList",JSON.toJSON(djlxList).toString().replaceAll("FZ","DM").replaceAll("DJ","MC") );

        List<TjXtjk> jkList = tjXtjkService.getAllTjXtjk();
        //TODO 换个吧系统用的名称存json
        model.addAttribute("xtjkJsonList",JSON.toJSON(jkList).toString().replaceAll("xtbm","DM").replaceAll("xtmc","MC") );

        return "/320700/query/xtjktz";
    }

    @ResponseBody
    @RequestMapping("/updateXMByBdcdyh")
    public Integer updateXMByBdcdyh(String bdcdyh) {
        Integer flag = tjBdcxmMapper.updateXMByBdcdyh(bdcdyh);
        return flag;
    }

    @ResponseBody
    @RequestMapping("getBdcxmByJg")
    public Object getBdcxmByJg(Pageable pageable,String bdcdyh, String zl, String djkssj, String djjssj, String sqlx, String qxdm, String currRegion) {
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
                                String qlrmc = AESDecryptUtil.decrypt(name[i]);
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
        String flag = tjBdcxmMapper.seleteJgbsByBdcdyh(bdcdyh);
        return flag;
    }
}
