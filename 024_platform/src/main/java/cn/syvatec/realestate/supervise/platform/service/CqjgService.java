package cn.syvatec.realestate.supervise.platform.service;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.data.domain.Pageable;

/**
 * Statistics for project, node, flow and case views. Most queries take one shared conditionMap, so
 * a table and its export read the same filters.
 */
public interface CqjgService {

    /**
     * 获取项目列表
     * @return
     */
    List<Map<String,String>> fetchXmList();

    /**
     * 获取节点名称列表
     * @return
     */
    List<Map<String,String>> fetchJdmcList();

    /**
     * 获取节点 table1
     * @param conditionMap
     * @return
     */
    List<Map<String,String>> fetchJdtjTable1(Map<String,Object> conditionMap);

    /**
     * 获取节点 table2
     * @param conditionMap
     * @return
     */
    List<Map<String,String>> fetchJdtjTable2(Map<String,Object> conditionMap);


    /**
     * 获取节点 table3
     * @param conditionMap
     * @return
     */
    List<Map<String,String>> fetchJdtjTable3(Map<String,Object> conditionMap);

    /**
     * 获取节点 图表1
     * @param conditionMap
     * @return
     */
    List<Map<String,String>> fetchJdtjChart1(Map<String,Object> conditionMap);

    /**
     * 获取流程统计 table1
     * @param conditionMap
     * @return
     */
    List<Map<String,String>> fetchLctjTable1(Map<String,Object> conditionMap);

    /**
     *  流程统计 table1 导出
     * @param conditionMap
     * @param response
     */
    void exportLctjTable1(Map<String,Object> conditionMap, HttpServletResponse response);

    /**
     * 获取 流程图表1
     * @param conditionMap
     * @return
     */
    List<Map<String,String>> fetchLctjChart1(Map<String,Object> conditionMap);

    /**
     * 获取案件统计 table1
     * @param conditionMap
     * @return
     */
    List<Map<String,String>> fetchajtjTable1(Map<String,Object> conditionMap);
    /**
     * Exports the data of fetchajtjTable1 using the same conditionMap.
     */
    void exportExcelajtj1(Map<String,Object> conditionMap, HttpServletResponse response);
    /**
     * 获取案件统计 table2
     * @param conditionMap
     * @return
     */
    List<Map<String,String>> fetchajtjTable2(Map<String,Object> conditionMap);
    /**
     * Exports the data of fetchajtjTable2 using the same conditionMap.
     */
    void exportExcelajtj2(Map<String,Object> conditionMap, HttpServletResponse response);
    /**
     * 获取案件统计 图表1
     * @param conditionMap
     * @return
     */
    List<Map<String,String>> fetchajtjChart1(Map<String,Object> conditionMap);

    /**
     * 处理百分比代码
     * @param dataList
     * @param molecule
     * @param denominator
     */
    void calculateBl(List<Map<String,String>> dataList, String molecule, String denominator);

    /**
     * 导出 流程统计 — excel
     * @param conditionMap
     * @param response
     */
    void exportExcel1(Map<String,Object> conditionMap, HttpServletResponse response);

    /**
     * 导出 案件统计 — excel
     * @param conditionMap
     * @param response
     */
    void exportExcel2(Map<String,Object> conditionMap, HttpServletResponse response);

    /**
     * 导出 节点统计 — excel
     * @param conditionMap
     * @param response
     */
    void exportExcel3(Map<String,Object> conditionMap, HttpServletResponse response);

    /**
     * enableHigh is passed as a string, not a boolean.
     */
    List<Map> getRegion(String enableHigh);

    Map<String, String> getRegionByQhdm(Map<String, String> param);

    /**
     * Returns nothing, so any replacement can only appear through changes to the list passed in.
     */
    void replaclSbj(List<Map<String,String>> Listdata, String[] mctArr);

    void exportExcelAjthltj(Map<String, Object> param, HttpServletResponse response);

    Map<String, Object> getNtCqjgInfo(String region);

    /***
     * 转换后的数据
     * @param region
     * @param wdmc
     * @param startTime
     * @param endTime
     * @return
     */
    List<Map<String, String>> getNtCqjgTableInfo(String region, String wdmc, String startTime, String endTime);
    /**
     * Returns a plain Object, so callers must know the concrete type.
     */
    Object getNtCqjgDetail(Pageable pageable, String region, String wdmc, String status, String message);
    /**
     * Returns the wdmc values that the region's NtCqjg methods accept.
     */
    List<Map<String,String>> getWdmcList(String region);

}
