/*
 * Serves JSON statistics on property transactions and on query and evaluation counts, grouped by
 * administrative region, and also reports the current user's region level. Most endpoints follow
 * one path. A region code, or a region name resolved to a code through ZdObjectMapper, falls back
 * to the inherited regionQhdm when blank. The child regions of that code are listed with
 * getXtRegionByFdm, and TjBdcjylService is queried once per child, with each answer wrapped with
 * the child's name. A few endpoints pass straight through to TjBdcjylMapper. checkQhjb combines
 * the configured region's level with the first region granted to a non-admin user from
 * getCurrentUser.
 */
package cn.syvatec.realestate.supervise.decision.web;

import cn.syvatec.realestate.supervise.decision.config.Constant;
import cn.syvatec.realestate.supervise.decision.config.MapKeyEnum;
import cn.syvatec.realestate.supervise.decision.config.ParamMapKeyEnum;
import cn.syvatec.realestate.supervise.decision.dao.SourceBuyersMapper;
import cn.syvatec.realestate.supervise.decision.dao.TjBdcjylMapper;
import cn.syvatec.realestate.supervise.decision.dao.ZdObjectMapper;
import cn.syvatec.realestate.supervise.decision.service.TjBdcjylService;
import cn.syvatec.realestate.supervise.entity.UserAuthDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/bdcjy")
public class BdcjyQueryController extends QueryBaseInfoController {
    private static final Logger LOGGER = LoggerFactory.getLogger(BdcjyQueryController.class);

    /**
     * Per-region statistics queries, called once per child region in the loops below.
     */
    @Autowired
    private TjBdcjylService tjBdcjylService;

    @Autowired
    TjBdcjylMapper tjBdcjylMapper;

    @Autowired
    private ZdObjectMapper zdObjectMapper;

    /**
     * Used only by checkQhjb, to read a region's level through getXzq.
     */
    @Autowired
    private SourceBuyersMapper sourceBuyersMapper;
    /**
     * 按区域获取不动产交易信息量
     */
    @ResponseBody
    @RequestMapping(value = "getAll")
    public Object getAll(String xzq) {
        List<Map<String, Object>> resultLst = new ArrayList<>();
        Map<String, String> queryMap = new HashMap<>(1);
        // A blank or null code falls back to the inherited regionQhdm, so a bare request reports
        // on the children of the configured region.
        if (StringUtils.isBlank(xzq))
            xzq = regionQhdm;
        queryMap.put(ParamMapKeyEnum.FDM.getParamKeyName(), xzq);
        // Lists the child regions of xzq, and each child becomes one entry of the result. A region
        // with no children therefore yields an empty list here, not a report on xzq itself.
        List<Map<String, String>> zdMapLst = zdObjectMapper.getXtRegionByFdm(queryMap);
        if (!zdMapLst.isEmpty()) {
            for (Map<String, String> zdMap : zdMapLst) {
                Map<String, Object> tjx = new HashMap<>(3);
                Map<String, Object> qxresult = new HashMap<>(5);
                // The service receives the child's code under "fdm", so it is asked about the
                // child region, not about xzq.
                tjx.put("fdm", zdMap.get(MapKeyEnum.QHDM.getKeyName()));
                List<Map<String, String>> zdresultLst = tjBdcjylService.getAllJylByMap(tjx);
                // When the service returns an empty list, a single row with blank BHFD, DJSJ and
                // JYJJ is appended. Every TITLE then still carries one DATA row.
                if(CollectionUtils.isEmpty(zdresultLst)){
                    Map<String, String> zdresult = new HashMap<>(5);
                    zdresult.put("BHFD", "");
                    zdresult.put("DJSJ","");
                    zdresult.put("JYJJ","");
                    zdresultLst.add(zdresult);
                }
                // Each entry is {TITLE: the child's name, DATA: its rows}, and entries follow the
                // order returned by getXtRegionByFdm.
                qxresult.put("TITLE", zdMap.get(MapKeyEnum.QHMC.getKeyName()));
                qxresult.put("DATA", zdresultLst);
                resultLst.add(qxresult);
            }
        }
        return resultLst;
    }

    /**
     * 按区域名称获取不动产交易信息量
     */
    @ResponseBody
    @RequestMapping(value = "getAllbyXzqmc")
    public Object getAllbyXzqmc(String xzqmc) {
        List<Map<String, Object>> resultLst = new ArrayList<>();
        // Starts empty and stays empty when a non-blank name matches no region; the code is then
        // passed on as it is.
        String xzq = "";
        Map<String, String> queryMap = new HashMap<>(3);
        Map<String,String> mcMap = new HashMap<>(3);
        if (StringUtils.isBlank(xzqmc)) {
            xzq = regionQhdm;
        } else {
            mcMap.put("qhmc",xzqmc);
            // Looks the region code up by name under the "qhmc" key and takes QHDM from the first
            // match only, so duplicate names resolve to whichever row comes first.
            List<Map<String,String>> xzqlist = zdObjectMapper.getXtRegionDmByFdm(mcMap);
            if(CollectionUtils.isNotEmpty(xzqlist)){
                xzq = xzqlist.get(0).get("QHDM");
            }
        }
        queryMap.put(ParamMapKeyEnum.FDM.getParamKeyName(), xzq);
        List<Map<String, String>> zdMapLst = zdObjectMapper.getXtRegionByFdm(queryMap);
        // Same per-child loop as getAll.
        if (!zdMapLst.isEmpty()) {
            for (Map<String, String> zdMap : zdMapLst) {
                Map<String, Object> tjx = new HashMap<>(3);
                Map<String, Object> qxresult = new HashMap<>(3);
                tjx.put("fdm", zdMap.get(MapKeyEnum.QHDM.getKeyName()));
                List<Map<String, String>> zdresultLst = tjBdcjylService.getAllJylByMap(tjx);
                if(CollectionUtils.isEmpty(zdresultLst)){
                    Map<String, String> zdresult = new HashMap<>(5);
                    zdresult.put("BHFD", "");
                    zdresult.put("DJSJ","");
                    zdresult.put("JYJJ","");
                    zdresultLst.add(zdresult);
                }
                qxresult.put("TITLE", zdMap.get(MapKeyEnum.QHMC.getKeyName()));
                qxresult.put("DATA", zdresultLst);
                resultLst.add(qxresult);
            }
        }else{
            // When the resolved region has no children, the region itself is queried instead and
            // titled with the name exactly as passed, so a leaf region still returns one entry.
            // With a blank name the title is that blank name.
            Map<String, Object> tjx = new HashMap<>(3);
            Map<String, Object> qxresult = new HashMap<>(5);
            tjx.put("fdm", xzq);
            List<Map<String, String>> zdresultLst = tjBdcjylService.getAllJylByMap(tjx);
            if(CollectionUtils.isEmpty(zdresultLst)){
                Map<String, String> zdresult = new HashMap<>(5);
                zdresult.put("BHFD", "");
                zdresult.put("DJSJ","");
                zdresult.put("JYJJ","");
                zdresultLst.add(zdresult);
            }
            qxresult.put("TITLE", xzqmc);
            qxresult.put("DATA", zdresultLst);
            resultLst.add(qxresult);
        }
        return resultLst;
    }

    /**
     * 查询全部房屋、土地数据
     */
    @ResponseBody
    @RequestMapping(value = "getAllFwTd")
    public List<Map<String, String>> getAllFwTd() {
        // Returns the mapper's rows unchanged, with no region filter.
        return tjBdcjylMapper.getAllFwTd();
    }

    /**
     * 按区域获取查询与评价统计
     */
    @ResponseBody
    @RequestMapping(value = "getYqfx")
    public Object getYqfx(String xzq) {
        List<Map<String, Object>> resultLst = new ArrayList<>();
        Map<String, String> queryMap = new HashMap<>(1);
        if (StringUtils.isBlank(xzq))
            xzq = regionQhdm;
        queryMap.put(ParamMapKeyEnum.FDM.getParamKeyName(), xzq);
        List<Map<String, String>> zdMapLst = zdObjectMapper.getXtRegionByFdm(queryMap);
        if (!zdMapLst.isEmpty()) {
            for (Map<String, String> zdMap : zdMapLst) {
                Map<String, Object> tjx = new HashMap<>(3);
                Map<String, Object> qxresult = new HashMap<>(5);
                tjx.put("fdm", zdMap.get(MapKeyEnum.QHDM.getKeyName()));
                // Unlike getAll, no placeholder row is added, so DATA may be an empty list.
                List<Map<String, String>> zdresultLst = tjBdcjylService.getYqfxByMap(tjx);
                qxresult.put("TITLE", zdMap.get(MapKeyEnum.QHMC.getKeyName()));
                qxresult.put("DATA", zdresultLst);
                resultLst.add(qxresult);
            }
        }
        return resultLst;
    }

    /**
     * 按区域名称获取查询与评价统计
     */
    @ResponseBody
    @RequestMapping(value = "getYqfxbyXzqmc")
    public Object getYqfxbyXzqmc(String xzqmc) {
        List<Map<String, Object>> resultLst = new ArrayList<>();
        String xzq = "";
        Map<String, String> queryMap = new HashMap<>(3);
        Map<String, String> mcMap = new HashMap<>(3);
        if (StringUtils.isBlank(xzqmc)) {
            xzq = regionQhdm;
        } else {
            mcMap.put("qhmc",xzqmc);
            List<Map<String,String>> xzqlist = zdObjectMapper.getXtRegionDmByFdm(mcMap);
            if(CollectionUtils.isNotEmpty(xzqlist)){
                xzq =  xzqlist.get(0).get(MapKeyEnum.QHDM.getKeyName());
            }
        }

        queryMap.put(ParamMapKeyEnum.FDM.getParamKeyName(), xzq);
        List<Map<String, String>> zdMapLst = zdObjectMapper.getXtRegionByFdm(queryMap);
        // The entries here use the keys QHDM, QHMC and ruleList instead of TITLE and DATA. As in
        // getYqfx, a region without children yields an empty list.
        if (!zdMapLst.isEmpty()) {
            for (Map<String, String> zdMap : zdMapLst) {
                Map<String, Object> tjx = new HashMap<>(3);
                Map<String, Object> qxresult = new HashMap<>(6);
                tjx.put("fdm", zdMap.get(MapKeyEnum.QHDM.getKeyName()));
                List<Map<String, String>> zdresultLst = tjBdcjylService.getYqfxByMap(tjx);
                // Each statistic row is turned into {TYPE_NAME, TOTAL} entries by three passes
                // over its keys: CXSL first, then PJSL, GOODNUM and BADNUM in the row's key
                // iteration order, then NONUM last. For example, the row {CXSL=10, PJSL=6,
                // GOODNUM=5, BADNUM=1, NONUM=4} gives five entries, starting with 查询数量/10 and
                // ending with 未评价数量/4. Absent keys add nothing and other keys are ignored.
                List<Map<String, String>> ruleList = new ArrayList<>();
                for (Map<String, String> rulemap : zdresultLst) {
                    for (String key : rulemap.keySet()) {
                        Map<String, String> map = new HashMap<>(5);
                        if ("CXSL".equals(key)) {
                            map.put("TYPE_NAME", "查询数量");
                            map.put("TOTAL", rulemap.get(key));
                            ruleList.add(map);
                        }
                    }
                    for(String key:rulemap.keySet()){
                        Map<String, String> map = new HashMap<>(9);
                        if ("PJSL".equals(key)) {
                            map.put("TYPE_NAME", "评价数量");
                            map.put("TOTAL", rulemap.get(key));
                            ruleList.add(map);
                        }else if("GOODNUM".equals(key)){
                            map.put("TYPE_NAME", "好评数量");
                            map.put("TOTAL", rulemap.get(key));
                            ruleList.add(map);
                        }else if("BADNUM".equals(key)){
                            map.put("TYPE_NAME", "差评数量");
                            map.put("TOTAL", rulemap.get(key));
                            ruleList.add(map);
                        }
                    }

                    for(String key:rulemap.keySet()){
                        Map<String, String> map = new HashMap<>(5);
                        if ("NONUM".equals(key)) {
                            map.put("TYPE_NAME", "未评价数量");
                            map.put("TOTAL", rulemap.get(key));
                            ruleList.add(map);
                        }
                    }
                }
                // QHDM and QHMC are copied from the child region row, not from the statistics.
                qxresult.put("QHDM",zdMap.get(MapKeyEnum.QHDM.getKeyName()));
                qxresult.put("QHMC", zdMap.get(MapKeyEnum.QHMC.getKeyName()));
                qxresult.put("ruleList", ruleList);
                resultLst.add(qxresult);
            }
        }

        return resultLst;
    }

    /**
     * 获取产品反馈（点赞、差评综合）
     */
    @ResponseBody
    @RequestMapping(value = "getCpfb")
    public Object getCpfb() {
        // Returns the mapper's result unchanged; no region filter is applied.
        return tjBdcjylMapper.getcpfb();
    }

    /**
     * 获取交易热点数据
     *
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "getJyHot")
    public Object getJyhot() {
        // Returns the mapper's result unchanged.
        return tjBdcjylMapper.getjyhot();

    }

    /**
     *  按区域获取不动产交易信息量
     *  @param xzq
     */
    @ResponseBody
    @RequestMapping(value = "getDyForJy")
    public Object getDyForJy(String xzq,String xzqmc) {
        List<Map<String, Object>> resultLst = new ArrayList<>();
        if (StringUtils.isBlank(xzq))
            xzq = regionQhdm;
        // Queries xzq itself rather than its children, so the result always holds exactly one
        // entry. Its TITLE is xzqmc as passed, even when xzq fell back to regionQhdm.
        Map<String, Object> tjx = new HashMap<>(3);
        Map<String, Object> qxresult = new HashMap<>(5);
        tjx.put("fdm", xzq);
        List<Map<String, String>> zdresultLst = tjBdcjylService.getDyForJyByMap(tjx);
        // Same blank placeholder row as getAll when nothing is found.
        if(CollectionUtils.isEmpty(zdresultLst)){
            Map<String, String> zdresult = new HashMap<>(5);
            zdresult.put("BHFD", "");
            zdresult.put("DJSJ","");
            zdresult.put("JYJJ","");
            zdresultLst.add(zdresult);
        }
        qxresult.put("TITLE", xzqmc);
        qxresult.put("DATA", zdresultLst);
        resultLst.add(qxresult);
        return resultLst;
    }

    /**
      * @param request
     * 检查登陆人的行政级别
     * @return
     */
    @RequestMapping("/checkQhjb")
    @ResponseBody
    public Map<String, Object> checkQhjb(HttpServletRequest request){
        UserAuthDTO userAuthDTO = getCurrentUser(request);
        Map<String, Object> map = new HashMap<>(11);
        Map<String, String> paramMap = new HashMap<>(3);
        // xtjb is the QHJB level of the configured regionQhdm, and it is returned to every caller,
        // including admins.
        paramMap.put(ParamMapKeyEnum.QHDM.getParamKeyName(), this.regionQhdm);
        Map<String, String> result = sourceBuyersMapper.getXzq(paramMap);
        String xtjb = result.get("QHJB");
        map.put("xtjb",xtjb);
        // Only a non-admin user gets a derived level. A null user or an admin falls to the else
        // branch and is labelled 管理员, while a non-admin with no regions gets only xtjb.
        if(userAuthDTO!=null && userAuthDTO.getIsAdmin() == false){
            List<Map<String,Object>> regionList =  userAuthDTO.getRegions();
            if(CollectionUtils.isNotEmpty(regionList)) {

                Map<String,String> param = new HashMap<>(3);
                // Only the user's first granted region is used, and its code must have at least
                // four characters. The parent code is its first four characters plus "00", for
                // example 370102 becomes 370100.
                String xzq = regionList.get(0).get(ParamMapKeyEnum.QHDM.getParamKeyName()).toString();
                param.put(ParamMapKeyEnum.QHDM.getParamKeyName(), xzq);
                map.put(ParamMapKeyEnum.FDM.getParamKeyName(),xzq.substring(0,4)+"00");
                Map<String, String> resultMap = sourceBuyersMapper.getXzq(param);
                // On a province-level system, a user region at province level maps to CITY_LEVEL
                // and any other level to COUNTY_LEVEL. On a city-level system, a county region
                // maps to COUNTY_LEVEL and any other to CITY_LEVEL. Each of these branches also
                // returns the user's whole region list under qhdm.
                if (Constant.PROVINCE_LEVEL.equals(xtjb)) {
                    if (Constant.PROVINCE_LEVEL.equals(resultMap.get(MapKeyEnum.QHJB.getKeyName()))) {
                        map.put(ParamMapKeyEnum.QHJB.getParamKeyName(), Constant.CITY_LEVEL);
                        map.put("qhdm", regionList);
                    } else {
                        map.put(ParamMapKeyEnum.QHJB.getParamKeyName(), Constant.COUNTY_LEVEL);
                        map.put("qhdm", regionList);
                    }
                    map.put("xtjb",Constant.PROVINCE_LEVEL);
                } else if (Constant.CITY_LEVEL.equals(xtjb)) {
                    if (Constant.COUNTY_LEVEL.equals(resultMap.get(MapKeyEnum.QHJB.getKeyName()))) {
                        map.put("qhjb", Constant.COUNTY_LEVEL);
                        map.put("qhdm", regionList);
                    } else {
                        map.put("qhjb", Constant.CITY_LEVEL);
                        map.put("qhdm", regionList);
                    }
                    map.put("xtjb",Constant.CITY_LEVEL);
                }
            }
        }else {
            map.put("qhjb","管理员");
        }
        return map;
    }


    @RequestMapping("/getRegionList")
    @ResponseBody
    public List<Map<String,String>> getRegionList(String city){
        Map<String,String> map = new HashMap<>(2);
        // A blank city falls back to regionQhdm, and the result is that region's child regions as
        // returned by getXtRegionByFdm.
        if(StringUtils.isBlank(city)){
            city = this.regionQhdm;
        }
        map.put(ParamMapKeyEnum.FDM.getParamKeyName(), city);
        return zdObjectMapper.getXtRegionByFdm(map);
    }

}
