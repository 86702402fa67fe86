/*
 * Builds dashboard statistics by querying JgLdzmMapper and, for several charts, padding the
 * results so every expected category appears. Most methods return the mapper's result unchanged.
 * The padding methods take a reference list: child regions from ZdObjectMapper, rule types from
 * MonitorMapper, the last nine days, or the hours from 8 onward. They then emit one entry per
 * reference item, copying matching query rows and inserting zero-valued rows for gaps. In the
 * region, rule-type and day padding, output order follows the reference list, and query rows that
 * match no reference item are dropped. getXzq turns a flat region list into a nested tree by
 * recursion.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.supervise.platform.dao.JgLdzmMapper;
import cn.syvatec.realestate.supervise.platform.dao.MonitorMapper;
import cn.syvatec.realestate.supervise.platform.dao.ZdObjectMapper;
import cn.syvatec.realestate.supervise.platform.service.JgLdzmService;
import cn.syvatec.realestate.supervise.platform.utils.ParamMapKeyEnum;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 联动指挥实现类
 */
@Service
public class JgLdzmServiceImpl implements JgLdzmService {

    /**
     * Each interface method in this class reads its statistics from this mapper.
     */
    @Autowired
    private JgLdzmMapper jgLdzmMapper;
    /**
     * Supplies the child-region list used as the reference set when padding results by region.
     */
    @Autowired
    private ZdObjectMapper zdObjectMapper;
    /**
     * Supplies the full rule-type list used to pad rule-type results and per-region rule results.
     */
    @Autowired
    private MonitorMapper monitorMapper;

    /**
     * 统计不动产单元
     *
     * @param req
     * @return
     */
    @Override
    public List<Map<String, Object>> countBdcdy(Map<String, String> req) {
        return jgLdzmMapper.countBdcdy(req);
    }

    /**
     * 统计不动产单元
     *
     * @param req
     * @return
     */
    @Override
    public Map<String, Object> countBdcdyAll(Map<String, String> req) {
        return jgLdzmMapper.countBdcdyAll(req);
    }

    /**
     * 统计发证量
     *
     * @param req
     * @return
     */
    @Override
    public List<Map<String, Object>> countFzl(Map<String, String> req) {
        return jgLdzmMapper.countFzl(req);
    }

    /**
     * 统计平均发证量
     *
     * @param req
     * @return
     */
    @Override
    public Map<String, Object> countAvgFzl(Map<String, String> req) {
        return jgLdzmMapper.countAvgFzl(req);
    }



    /**
     * 根据行政区获取统计结果
     * @param req
     * @return
     */
    @Override
    public List<Map<String, Object>> countRuleResultByRegion(Map<String,String> req) {

        List<Map<String, Object>> queryData = jgLdzmMapper.countRuleResultByRegion(req);

        //获取系统级别
        String xtjb = req.get("xtjb");

        // At city level with an explicit region code, the raw rows are returned without padding,
        // so this case can yield fewer rows than the region list would.
        if ("市级".equals(xtjb) && req.containsKey(ParamMapKeyEnum.XZQ.getParamKeyName())) {
            return queryData;
        }
        // The parent code for the region lookup comes from FDM, but XZQ overrides it when both
        // keys are present; with neither, an empty string is passed.
        String fdm = "";
        //获取参数map的父代码
        if (req.containsKey(ParamMapKeyEnum.FDM.getParamKeyName())) {
            fdm = req.get(ParamMapKeyEnum.FDM.getParamKeyName());
        }
        //获取参数map的行政区代码
        if (req.containsKey(ParamMapKeyEnum.XZQ.getParamKeyName())) {
            fdm = req.get(ParamMapKeyEnum.XZQ.getParamKeyName());
        }
        Map<String, String> regionParam = new HashMap<>(2);
        regionParam.put(ParamMapKeyEnum.FDM.getParamKeyName(),fdm);
        //根据父代码获取其行政区
        List<Map>  regionList = zdObjectMapper.getXtRegionByFdm(regionParam);

        //存储新的数据
        List<Map<String, Object>> newData = new ArrayList<>();

        //标记
        boolean flag = true;

        // For each child region, every query row with the same QHDM is copied, duplicates
        // included; otherwise one zero row is inserted. For example, regions A and B with rows
        // only for A give [A's row, {QHDM B, QHMC, TOTAL 0}].
        for (Map regionMap : regionList) {

            for (Map data : queryData) {

                if (regionMap.get("QHDM").equals(data.get("QHDM"))) {
                    newData.add(data);
                    flag = false;
                }

            }

            if (flag) {
                Map<String, Object> temp = new HashMap<>(5);
                temp.put("QHDM",regionMap.get("QHDM"));
                temp.put("QHMC",regionMap.get("QHMC"));
                temp.put("TOTAL",0);
                newData.add(temp);
            }

            // Resetting per region is required; without it, one match would suppress the zero row
            // for every later unmatched region.
            flag = true;

        }

        return newData;
    }

    /**
     * 根据行政区和xtjb返回规则总数
     * @param req
     * @return
     */
    @Override
    public Map<String, Object> countRuleResultAll(Map<String, String> req) {
        return jgLdzmMapper.countRuleResultAll(req);
    }

    /**
     * 不均率统计
     *
     * @param req
     * @return
     */
    @Override
    public List<Map<String, Object>> countBjlByParam(Map<String, String> req) {
        return jgLdzmMapper.countBjlByParam(req);
    }

    /**
     * 不均率统计
     *
     * @param req
     * @return
     */
    @Override
    public Map<String, Object> countBjl(Map<String, String> req) {
        return jgLdzmMapper.countBjl(req);
    }

    /**
     * 查封与抵押统计
     *
     * @return
     */
    @Override
    public Map<String, Object> countCfDy(Map<String, String> req) {
        Map<String, Object> resultMap = new HashMap<>(5);
        Map<String, Object> cfzj = jgLdzmMapper.countCfAll(req);
        Map<String, Object> dyzj = jgLdzmMapper.countDyAll(req);
        // Only the BJL value of each total map is kept, stored as cfzj and dyzj beside the two
        // detail lists stored under cf and dy.
        resultMap.put("cfzj",cfzj.get("BJL"));
        resultMap.put("dyzj",dyzj.get("BJL"));
        resultMap.put("cf",jgLdzmMapper.countCf(req));
        resultMap.put("dy",jgLdzmMapper.countDy(req));
        return resultMap;
    }

    /**
     * 根据行政区范围统计发证量
     *
     * @param req
     * @return
     */
    @Override
    public List<Map<String, Object>> countFzlByRegion(Map<String, String> req) {
        List<Map<String, Object>> queryData = jgLdzmMapper.countFzlByRegion(req);

        //获取系统级别
        String xtjb = req.get("xtjb");

        // Same padding as countRuleResultByRegion, but the zero rows carry ZSL and ZML instead of
        // TOTAL.
        if ("市级".equals(xtjb) && req.containsKey(ParamMapKeyEnum.XZQ.getParamKeyName())) {
            return queryData;
        }
        String fdm = "";
        //获取参数map的父代码
        if (req.containsKey(ParamMapKeyEnum.FDM.getParamKeyName())) {
            fdm = req.get(ParamMapKeyEnum.FDM.getParamKeyName());
        }
        //获取参数map的行政区代码
        if (req.containsKey(ParamMapKeyEnum.XZQ.getParamKeyName())) {
            fdm = req.get(ParamMapKeyEnum.XZQ.getParamKeyName());
        }
        Map<String, String> regionParam = new HashMap<>(2);
        regionParam.put(ParamMapKeyEnum.FDM.getParamKeyName(),fdm);
        //根据父代码获取其行政区
        List<Map>  regionList = zdObjectMapper.getXtRegionByFdm(regionParam);

        //存储新的数据
        List<Map<String, Object>> newData = new ArrayList<>();

        //标记
        boolean flag = true;

        for (Map regionMap : regionList) {

            for (Map data : queryData) {

                if (regionMap.get("QHDM").equals(data.get("QHDM"))) {
                    newData.add(data);
                    flag = false;
                }

            }

            if (flag) {
                Map<String, Object> temp = new HashMap<>(5);
                temp.put("QHDM",regionMap.get("QHDM"));
                temp.put("QHMC",regionMap.get("QHMC"));
                temp.put("ZSL",0);
                temp.put("ZML",0);
                newData.add(temp);
            }

            flag = true;

        }

        return newData;

    }

    /**
     * 统计发证量
     *
     * @param req
     * @return
     */
    @Override
    public Map<String, Object> countFzlTotal(Map<String, String> req) {
        return jgLdzmMapper.countFzlTotal(req);
    }

    /**
     * 根据不动产类型统计发证量
     * @param req
     * @return
     */
    @Override
    public List<Map<String, Object>> countFzlByBdclx(Map<String, String> req) {
        return jgLdzmMapper.countFzlByBdclx(req);
    }

    /**
     * 根据规则类型和行政区获取规则结果
     * @param req
     * @return
     */
    @Override
    public List<Map<String, Object>> countRuleResultByRuleType(Map<String, String> req) {
        List<Map<String, Object>> resultList = new ArrayList<>();

        //查询所有的规则类型
        List<Map<String, Object>> ruleTypeList = monitorMapper.getRuleType();

        //根据查询条件查询结果集
        List<Map<String, Object>> queryList = jgLdzmMapper.countRuleResultByRuleType(req);
        boolean flag = true;

        for (Map<String, Object> ruleType : ruleTypeList) {

            for (Map<String, Object> data : queryList) {

                if (ruleType.get("TYPE_NAME").equals(data.get("TYPE_NAME"))) {
                    resultList.add(data);
                    flag = false;
                }

            }

            // A rule type with no query row gets TOTAL 0, so the result holds at least one entry
            // for each type.
            if (flag) {
                Map<String, Object> temp = new HashMap<>(3);
                temp.put("TYPE_NAME",ruleType.get("TYPE_NAME"));
                temp.put("TOTAL", 0);
                resultList.add(temp);
            }

            flag = true;
        }


        return resultList;
    }

    /**
     * 统计平均发证量
     *
     * @param req
     * @return
     */
    @Override
    public Map<String, Object> countFzlAverage(Map<String, String> req) {
        return jgLdzmMapper.countFzlAverage(req);
    }

    /**
     * 获取行政区信息
     * @param req
     * @return
     */
    @Override
    public Map<String, Object> getRegionInfo(Map<String, String> req) {

        //作数据处理
        List<Map<String, Object>> queryData = jgLdzmMapper.getRegionInfo(req);

        // The xzq value must be non-null, because getXzq calls equals on it; it becomes the root
        // of the returned tree.
        return getXzq(req.get("xzq"),queryData);

    }

    /**
     * 获取下级区域信息
     * @param xzqdm
     * @return
     */
    public Map<String, Object> getXzq(String xzqdm, List<Map<String, Object>> data) {
        // Builds a node for xzqdm. Its own fields come from the row whose QHDM equals xzqdm, and
        // each row whose FDM equals xzqdm becomes a child, built by a recursive call over the same
        // flat list. For example, rows R (QHDM r), C1 (FDM r) and C2 (FDM r) yield {R's fields,
        // list: [C1 node, C2 node]}. With non-empty data, a leaf gets an empty list; if data is
        // empty, no keys are set at all.
        Map<String, Object> resultMap = new HashMap<>(12);
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> map : data) {
            if (xzqdm.equals(map.get("QHDM"))) {
                resultMap.put("QHDM",map.get("QHDM"));
                resultMap.put("QHMC",map.get("QHMC"));
                resultMap.put("QHJB",map.get("QHJB"));
                resultMap.put("GEOCORDX",map.get("GEOCORDX"));
                resultMap.put("GEOCORDY",map.get("GEOCORDY"));

            }
            if (xzqdm.equals(map.get("FDM"))) {
                Map<String,Object> temp = getXzq(map.get("QHDM").toString(), data);
                result.add(temp);
            }
            // The same list object is put again on every iteration, so the caller sees whatever
            // children it holds after the loop.
            resultMap.put("list",result);
        }
        return resultMap;
    }

    /**
     * 根据节点统计工作信息
     * @param req
     * @return
     */
    @Override
    public List<Map<String, Object>> countGxxxByJg(Map<String, String> req) {
        return jgLdzmMapper.countGxxxByJg(req);
    }

    /**
     * 统计工作信息总数
     *
     * @param req
     * @return
     */
    @Override
    public Map<String, Object> countGxxxTotal(Map<String, String> req) {
        return jgLdzmMapper.countGxxxTotal(req);
    }

    /**
     * 近9日接入及上报信息统计
     *
     * @param req
     * @return
     */
    @Override
    public List<Map<String, Object>> countJrSbxx(Map<String, Object> req) {
        List<Map<String, Object>> resultList = new ArrayList<>();


        // Nine yyyy-MM-dd strings, oldest first and ending yesterday; they fix the output to nine
        // rows in that order.
        List<String> timeList = getBeforeTime();

        // The caller's map is changed here: timeList is added to it before the query runs.
        req.put("timeList", timeList);

        List<Map<String, Object>> queryData = jgLdzmMapper.countJrSbxx(req);


        boolean flag = true;


        if (CollectionUtils.isNotEmpty(queryData)) {

            for (String time: timeList) {

                for (Map<String, Object> data : queryData) {

                    // The date string is compared to SJ, then the row's SJ is trimmed in place to
                    // MM-dd by dropping its first five characters. The break keeps only the first
                    // row for each date.
                    if (time.equals(data.get("SJ"))) {
                        data.put("SJ", data.get("SJ").toString().substring(5));
                        resultList.add(data);
                        flag = false;
                        break;
                    }

                }

                // A date without a row gets zero JRS, SBS and CGL under the same MM-dd label.
                if (flag) {
                    Map<String, Object> dataMap = new HashMap<>(8);
                    dataMap.put("JRS", 0);
                    dataMap.put("SBS", 0);
                    dataMap.put("CGL", 0);
                    dataMap.put("SJ",time.substring(5));
                    resultList.add(dataMap);
                }

                flag = true;
            }

        }else {
            // With no query rows, each of the nine days becomes a zero row.
            for (String time: timeList) {
                Map<String, Object> dataMap = new HashMap<>(8);
                dataMap.put("JRS", 0);
                dataMap.put("SBS", 0);
                dataMap.put("CGL", 0);
                dataMap.put("SJ",time.substring(5));
                resultList.add(dataMap);
            }
        }

        return resultList;
    }

    /**
     * 获取当前之前的时间
     * @return
     */
    public List<String> getBeforeTime() {

        List<String> timeList = new ArrayList<>();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        // i runs from 9 down to 1, which gives the oldest date first and leaves today out.
        for (int i = 9; i >= 1; i--) {

            // A fresh Calendar each pass keeps the offsets from adding up. When DAY_OF_MONTH is
            // set below 1, the default lenient Calendar rolls back into the previous month; on the
            // 3rd, for instance, 3 - 9 = -6 becomes a day late in the prior month.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - i);

            timeList.add(sdf.format(calendar.getTime()));

        }

        return timeList;

    }

    /**
     * 接入信息
     *
     * @param req
     * @return
     */

    @Override
    public List<Map<String, Object>> countJrxxData(Map<String, String> req) {
        // Rows carry TJS (the hour) and JRS; zero rows are appended to this same list returned by
        // the mapper.
        List<Map<String, Object>> result = jgLdzmMapper.countJrxx(req);
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);

        // With no rows, hours 8 through the current hour are filled with zeros. Outside 8 to 18
        // the range becomes 8 to 18 and hour itself is changed to 18, so the check below finds it;
        // at 21:00 this yields eleven zero rows, TJS 8 to 18.
        if (CollectionUtils.isEmpty(result)) {
            if (hour < 8 || hour > 18){
                hour = 18;
            }

            for (int i = 8; i <= hour; i++) {
                Map<String, Object> temp = new HashMap<>(3);
                temp.put("JRS",0);
                temp.put("TJS",i);
                result.add(temp);
            }

        }

        boolean flag = false;

        // Looks for a row whose TJS, read as a string, equals the current hour. At 10:00 with rows
        // only for 8 and 9, none matches, so a zero row for 10 is appended at the end. When rows
        // existed, hour was not clamped, so at 21:00 a missing 21 is appended too.
        for (int i = 0; i < result.size(); i++) {
            if (StringUtils.equals(MapUtils.getString(result.get(i),"TJS"),String.valueOf(hour))) {
                flag = true;
                break;
            }
        }

        if (!flag) {
            Map<String, Object> temp = new HashMap<>(3);
            temp.put("JRS",0);
            temp.put("TJS",hour);
            result.add(temp);
        }

        return result;
    }

    /**
     * 接入信息总数
     *
     * @param req
     * @return
     */
    @Override
    public Map<String, Object> countJrxxtotal(Map<String, String> req) {
        return jgLdzmMapper.countJrxxTotal(req);
    }

    /**
     * 设备接入信息
     *
     * @param req
     * @return
     */
    @Override
    public Map<String, Object> getSpjrxx(Map<String, Object> req) {
        Map<String, Object> resultMap = new HashMap<>(3);

        // Three separate queries fill the device TOTAL, the region-center TOTAL and the detail
        // list, stored under total, centerTotal and data.
        resultMap.put("total",jgLdzmMapper.countDevice().get("TOTAL"));
        resultMap.put("centerTotal",jgLdzmMapper.countRegionCenter().get("TOTAL"));
        resultMap.put("data",jgLdzmMapper.getSpjrxx(req));

        return resultMap;
    }

    /**
     * 根据条件查询各行政区的规则结果
     * @param req
     * @return
     */
    @Override
    public List<Map<String, Object>> getRuleResultByParam(Map<String, String> req) {

        List<Map<String, Object>> newDate = new ArrayList<>();

        List<Map<String, Object>> queryData = jgLdzmMapper.getRuleResultByParam(req);

        Map<String, String> regionParam = new HashMap<>(2);
        // Only FDM from req selects the regions here; unlike the region-padding methods above, XZQ
        // is not consulted.
        regionParam.put(ParamMapKeyEnum.FDM.getParamKeyName(),req.get(ParamMapKeyEnum.FDM.getParamKeyName()));

        List<Map>  regionList = zdObjectMapper.getXtRegionByFdm(regionParam);

        List<Map<String, Object>> ruleTypeList = monitorMapper.getRuleType();

        boolean mark = true;

        // Each output entry is one child region with QHDM, QHMC and a ruleList holding one entry
        // per rule type, in rule-type order.
        for (Map region : regionList) {

            Map<String, Object> dataMap = new HashMap<>(10);

            dataMap.put("QHDM",region.get("QHDM"));
            dataMap.put("QHMC",region.get("QHMC"));

            List<Map<String, Object>> ruleList;

            for (Map<String, Object> data : queryData) {

                // This loop only tests whether the region has any row. getRuleList then rescans
                // all of queryData for that region's per-type totals, and the break avoids
                // building it again.
                if (region.get("QHDM").equals(data.get("QHDM"))) {
                    ruleList = getRuleList(ruleTypeList,region,queryData);
                    dataMap.put("ruleList",ruleList);
                    mark = false;
                    break;
                }
            }

            // A region with no rows still gets a full ruleList of zero totals, so every region
            // lists the same rule types.
            if (mark) {
                ruleList = new ArrayList<>();
                for (Map<String, Object> ruleType : ruleTypeList) {
                    Map<String, Object> temp = new HashMap<>(5);
                    temp.put("TYPE_CODE",ruleType.get("TYPE_CODE"));
                    temp.put("TYPE_NAME",ruleType.get("TYPE_NAME"));
                    temp.put("TOTAL",0);
                    ruleList.add(temp);
                }
                dataMap.put("ruleList",ruleList);
            }

            newDate.add(dataMap);
            // Reset per region, so an earlier match does not skip the zero list for a later
            // region.
            mark = true;
        }

        return newDate;
    }

    /**
     * 获取结果集
     * @param ruleTypeList
     * @param region
     * @param queryData
     * @return
     */
    public List<Map<String, Object>> getRuleList(List<Map<String, Object>> ruleTypeList,Map region, List<Map<String, Object>> queryData) {

        // For each rule type, TOTAL is taken from the first query row that has both the region's
        // QHDM and that TYPE_CODE, or set to 0 if none does. For example, types X and Y with one
        // row (region, X, 4) give [{X, TOTAL 4}, {Y, TOTAL 0}].
        List<Map<String, Object>> ruleList = new ArrayList<>();

        boolean flag = true;

        for (Map<String, Object> ruleType : ruleTypeList) {

            Map<String, Object> temp = new HashMap<>(5);

            temp.put("TYPE_CODE",ruleType.get("TYPE_CODE"));
            temp.put("TYPE_NAME",ruleType.get("TYPE_NAME"));

            for (Map<String, Object> queryMap : queryData) {

                if (region.get("QHDM").equals(queryMap.get("QHDM"))) {

                    if (ruleType.get("TYPE_CODE").equals(queryMap.get("TYPE_CODE"))) {

                        temp.put("TOTAL",queryMap.get("TOTAL"));
                        flag = false;
                        break;

                    }
                }
            }

            if (flag) {
                temp.put("TOTAL",0);
            }

            ruleList.add(temp);
            // Reset per type, so a hit for one type does not block the zero default for the next.
            flag = true;

        }

        return ruleList;
    }

    /**
     * 登记中心不均率统计
     *
     * @param req
     * @return
     */
    @Override
    public List<Map<String, Object>> countDjzxBjl(Map<String, String> req) {
        return jgLdzmMapper.countDjzxBjl(req);
    }

    /**
     * 评价信息
     *
     * @param req
     * @return
     */
    @Override
    public List<Map<String, Object>> countPjxx(Map<String, String> req) {
        return jgLdzmMapper.countPjxx(req);
    }

    /**
     * 登记中心不均率统计总统计
     *
     * @param req
     * @return
     */
    @Override
    public Map<String, Object> countDjzxBjlTotal(Map<String, String> req) {
        return jgLdzmMapper.countDjzxBjlTotal(req);
    }

    /**
     * 系统监管情况查询
     *
     * @param req 查询条件
     * @return
     */

    @Override
    public List<Map<String, Object>> countJxqk(Map<String, String> req) {
        return jgLdzmMapper.countJxqk(req);
    }

    /**
     * 系统监管情况查询总统计
     *
     * @param req
     * @return
     */
    @Override
    public Map<String, Object> countJxqkTotal(Map<String, String> req) {
        return jgLdzmMapper.countJxqkTotal(req);
    }

    /**
     * 获取联动指挥大屏URL地址
     *
     * @return
     */
    @Override
    public List<Map<String, Object>> getLdzmUrl() {
        // Unlike the other queries, this one takes no request map, so its result does not depend
        // on region or system level.
        return jgLdzmMapper.getLdzmUrl();
    }
}
