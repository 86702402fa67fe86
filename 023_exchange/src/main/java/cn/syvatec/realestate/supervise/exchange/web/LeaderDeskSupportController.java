/*
 * Answers the leader desk request for the number of property query applications. It shortens the
 * region code, asks LeaderDeskSupportService for a total and for counts grouped by query result,
 * and returns both nested as data.total and data.countList.
 */
package cn.syvatec.realestate.supervise.exchange.web;

import cn.syvatec.realestate.supervise.exchange.service.LeaderDeskSupportService;

import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 领导桌面 (公共中心)
 *
 */
@Controller
@RequestMapping("/leader-desk")
public class LeaderDeskSupportController {

    @Autowired
    private LeaderDeskSupportService leaderDeskSupportService;

    /**
     * 查询功能重要指标-不动产查询申请数量-按照查询结果分类
     * @param xzqhdm 行政区划代码
     * @param endDate 截止日期
     * @return Map<String, Object>
     */
    @ResponseBody
    @RequestMapping("/get-cxsq-count")
    public Map<String, Object> getCxsqCount(String xzqhdm, String endDate) {

        Map<String, Object> data = Maps.newHashMap();
        Map<String, Object> result = Maps.newHashMap();

        // A non-blank code is cut to its first four characters before both service calls, so
        // "320102" becomes "3201". A blank or null code is passed on as it is.
        if (StringUtils.isNotBlank(xzqhdm)) {
            xzqhdm = xzqhdm.substring(0, 4);
        }
        // 申请数量
        int total = leaderDeskSupportService.getCountCxsq(xzqhdm, endDate);
        // 按照查询结果分类
        List<Map<String, Object>> countList = leaderDeskSupportService.getCxsqCountGroupByCxjg(xzqhdm, endDate);
        result.put("total", total);
        result.put("countList", countList);
        data.put("data", result);
        return data;
    }
}
