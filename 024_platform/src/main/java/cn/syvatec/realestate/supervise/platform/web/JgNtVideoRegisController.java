/*
 * Returns the registration-centre and region data for a video registration screen, chosen by the
 * logged-in user's region level. getRegionInfo reads the user's first region, decides which region
 * code to look up through JgNtVideoRegisService, and reports the resolved code and name under
 * province or city keys, together with the level.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.platform.dao.JgVideoRegisMapper;
import cn.syvatec.realestate.supervise.platform.service.JgNtVideoRegisService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 视频登记根据权限区划及权限返回结果集
 */
@Controller
@RequestMapping(value = "/api/v1/jgNtVideo")
public class JgNtVideoRegisController  extends QueryBaseInfoController {

    private static final Logger LOGGER = LoggerFactory.getLogger(JgNtVideoRegisController.class);
    @Autowired
    JgVideoRegisMapper jgVideoRegisMapper;
    @Autowired
    private JgNtVideoRegisService jgNtVideoRegisService;

    /**
     * 根据当前登录用户的区划级别获取登记中心及区划信息
     *
     * @return
     */
    @RequestMapping("/getRegionInfo")
    @ResponseBody
    public Map<String, Object> getRegionInfo(HttpServletRequest request) {
        UserAuthDTO userAuthDTO = getCurrentUser(request);
        // Only the first of the user's regions is used; any others are ignored.
        Map<String, Object> regionMap = userAuthDTO.getRegions().get(0);
        //当前登录用户区划级别
        String level = CommonUtil.formatEmptyValue(regionMap.get("level"));
        //当前登录用户区划代码
        String qhdm = CommonUtil.formatEmptyValue(regionMap.get("qhdm"));
        //当前登录用户区划名称
        String qhmc = CommonUtil.formatEmptyValue(regionMap.get("qhmc"));
        Map<String, Object> resultMap = new HashMap<>(3);
        Map<String, String> map = new HashMap<>(2);
        // Every level other than 县级, unrecognised ones included, gets the regisCenter list
        // (fetched with an empty argument) and a lookup of the user's own qhdm. 县级 users get no
        // regisCenter key, and their lookup uses the configured regionQhdm instead.
        if (!StringUtils.equals(level, "县级")) {
            List<Map<String, Object>> result = jgNtVideoRegisService.getRegionInfo("");
            resultMap.put("regisCenter", result);
            map.put("qhdm", qhdm);
        } else {
            map.put("qhdm", regionQhdm);
        }
        Map<String, String> qhdmMap = jgNtVideoRegisService.getRegion(map);

        // For 省级 and 市级 users the code and name come from the lookup of their own qhdm, for 县级
        // users from the lookup of the configured region. Any other level returns the user's own
        // qhdm and qhmc under the city keys, so qhdmMap is unused in that case.
        if ("省级".equals(level)) {
            resultMap.put("provinceQhdm", qhdmMap.get("QHDM"));
            resultMap.put("provinceQhmc", qhdmMap.get("QHMC"));
        } else if ("市级".equals(level) || "县级".equals(level)) {
            resultMap.put("cityQhdm", qhdmMap.get("QHDM"));
            resultMap.put("cityQhmc", qhdmMap.get("QHMC"));
        } else {
            resultMap.put("cityQhdm", qhdm);
            resultMap.put("cityQhmc", qhmc);
        }
        // qhjb carries the raw level string, so the caller can tell whether the province keys or
        // the city keys are filled.
        resultMap.put("qhjb", level);
        return resultMap;
    }
}
