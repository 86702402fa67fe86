package cn.syvatec.realestate.supervise.platform.service;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

public interface JgDataExtractionService {

    /**
     * 数据清洗按钮
     * @param paramMap
     * @return
     */
    public Map<String, String> dataExtraction(Map<String, Map<String, String>> paramMap);

    /**
     * Takes a list of sqid values and returns Boolean flags keyed by String.
     */
    Map<String, Boolean> getTransState(List<String> sqid);

    /**
     * 内网查询抽取信息按钮
     * @param paramMap
     * @return
     */
    public Map<String, Object> getCheckResultById(Map<String, Object> paramMap);

    /**
     * The check-info save, lookup, edit and list calls all take Map<String, Object> parameters.
     */
    void saveCheckInfo(Map<String, Object> requestMap);

    Map<String, Object> getCheckInfoById(Map<String, Object> paramMap);

    void editCheckInfoById(Map<String, Object> paramMap);

    List<Map<String, Object>> getCheckResult(Map<String, Object> paramMap);

    /**
     *数据清洗结果导出
     * @param response
     * @param startDate 起始日期
     * @param endDate 终点日期
     * @param regionCode 区域编码
     * @return
     */
    void exportExtractionData(HttpServletResponse response, String startDate, String endDate, String regionCode) throws IOException;

    /**
    * 获取前端登记类型的下拉框的选择
    * @return
    * */
    List<Map<String, String>> getDjlx();

    /**
     * 获取抽取批次记录
     * @param paramMap
     * @return
     */
    List<Map<String, Object>> getSjzjLog(Map<String, String> paramMap);

    /**
     * 插入抽取批次记录
     * @param paramMap
     */
    void insertZjLog(Map<String, Object> paramMap);

    /**
     * 更新抽取批次记录
     * @param paramMap
     */
    void updateZjlog(Map<String, Object> paramMap);

    /**
     * Counting takes and returns String-valued maps, unlike the Object-valued maps used for check
     * info.
     */
    Map<String, String> countDataExtraction(Map<String, String> paramMap);

    String getCqpcSequence();

    /**
     * Takes a String-valued map, while getCheckResultById takes an Object-valued one.
     */
    Map<String, Object> getJcjgByYwh(Map<String, String> map);

    /**
     * 数据检查导出
     * @param response
     * @param paramMap
     * @return
     */
    public void exportCheckData(HttpServletResponse response, Map<String, Object> paramMap) throws IOException;
}
