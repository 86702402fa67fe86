package cn.syvatec.realestate.supervise.platform.service;

import java.util.List;
import java.util.Map;

/**
 * @Description: 领导大盘Service
 */
public interface JgLdzmService {

    /**
     * 获取日、周、月、年不动产单元消息
     *
     * @param paramMap
     * @return
     */
    List<Map<String, Object>> countBdcdy(Map<String, String> paramMap);

    /**
     * 获取日、周、月、年不动产单元消息合计数
     *
     * @param paramMap
     * @return
     */
    Map<String, Object> countBdcdyAll(Map<String, String> paramMap);

    /**
     * 获取首页分置情况
     *
     * @param map
     * @return
     */
    List<Map<String, Object>> countFzl(Map<String, String> map);

    /**
     * 获取首页当前分置情况
     *
     * @param map
     * @return
     */
    Map<String, Object> countAvgFzl(Map<String, String> map);

    /**
     * 获取单元规则结果数据
     *
     * @param paramMap
     * @return
     */
    List<Map<String, Object>> countRuleResultByRegion(Map<String, String> paramMap);

    /*
     * 获取规则结果合计数量
     *
     * @param paramMap
     * @return
     * */
    Map<String, Object> countRuleResultAll(Map<String, String> paramMap);

    /*
     * 根据条件获取备件率统计
     * */
    List<Map<String, Object>> countBjlByParam(Map<String, String> paramMap);

    /*
     * 获取总备件率统计
     * */
    Map<String, Object> countBjl(Map<String, String> paramMap);

    /**
     * 获取每天不动产单元查封模块消息
     *
     * @param paramMap
     * @return
     */
    Map<String, Object> countCfDy(Map<String, String> paramMap);

    /**
     * 获取首页分置情况
     * @param map
     * @return
     */
    List<Map<String, Object>> countFzlByRegion(Map<String, String> map);

    /**
     * 获取首页区平均分置率
     * @param map
     * @return
     */
    Map<String, Object> countFzlAverage(Map<String, String> map);

    /**
     * 获取首页总分置率
     * @param map
     * @return
     */
    Map<String, Object> countFzlTotal(Map<String, String> map);

    /**
     * 获取首页不动产登记分置情况
     * @param map
     * @return
     */
    List<Map<String, Object>> countFzlByBdclx(Map<String, String> map);

    /**
     * 获取规则库和监管平台批量数据校验结果
     * @param map
     * @return
     */
    List<Map<String, Object>> countRuleResultByRuleType(Map<String, String> map);

    /**
     * 获取当前市区对应数据

     * @param map
     * @return
     */

    Map<String, Object> getRegionInfo(Map<String, String> map);


    /**
     * 接入管线情况
     *
     * @param paramMap
     * @return
     */
    List<Map<String, Object>> countGxxxByJg(Map<String, String> paramMap);

    /**
     * 接入管线合计
     * @param paramMap
     * @return
     */
    Map<String, Object> countGxxxTotal(Map<String, String> paramMap);

    /**
     * 接入设备信息
     * @param paramMap
     * @return
     */
    List<Map<String, Object>> countJrSbxx(Map<String, Object> paramMap);

    /**
     * 领导大盘 接入信息
     * @param parammap
     * @return
     */
    public List<Map<String, Object>> countJrxxData(Map<String, String> parammap);

    /**
     * 领导大盘 接入信息 合计
     * @param parammap
     * @return
     */
    public Map<String,Object> countJrxxtotal(Map<String, String> parammap);

    /**
     * 获取展播接入信息
     * @param paramMap
     * @return
     */
    public Map<String,Object> getSpjrxx(Map<String, Object> paramMap);

    /**
     * 内网用
     * 获取规则结果
     *
     * @param paramMap 查询条件
     * @return
     */
    List<Map<String, Object>> getRuleResultByParam(Map<String, String> paramMap);

    /**
     * 登记中心备件率统计
     * @param paramMap
     * @return
     */
    List<Map<String, Object>> countDjzxBjl(Map<String, String> paramMap);

    /**
     * Total counterpart of countDjzxBjl. The same list/total pairing appears in
     * countBdcdy/countBdcdyAll, countRuleResultByRegion/countRuleResultAll,
     * countGxxxByJg/countGxxxTotal, countJrxxData/countJrxxtotal and countJxqk/countJxqkTotal. In
     * each pair, the list method returns rows for a Map<String, String> filter. The total method
     * takes the same filter type and returns a single Map<String, Object>.
     */
    Map<String, Object> countDjzxBjlTotal(Map<String, String> paramMap);
    /**
     * 评价信息
     * @param paramMap
     * @return
     */
    List<Map<String,Object>>  countPjxx(Map<String, String> paramMap);

    /**
     * 智能审核模块检查结果
     * @param paramMap
     * @return
     */
    List<Map<String, Object>> countJxqk(Map<String, String> paramMap);

    /**
     * 智能检查结果总数
     * @param paramMap
     * @return
     */
    Map<String, Object> countJxqkTotal(Map<String, String> paramMap);

    /**
     * 获取领导大盘链接
     * @return
     */
    List<Map<String, Object>> getLdzmUrl();
}
