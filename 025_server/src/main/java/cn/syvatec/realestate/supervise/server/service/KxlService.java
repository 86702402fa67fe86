package cn.syvatec.realestate.supervise.server.service;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The listCityAndCountyXxx queries share one Map-in, List-of-Map-out shape. listCityAndCountyData
 * and listCityAndCountyDataFinal both also take an isFinal flag.
 */
public interface KxlService {

    /**
     * 根据城市 区县信息查询区县权属状态不一致的国有土地使用证信息表的数量
     * @param regionMap
     * @return
     */
    List<Map<String,Object>> listCityAndCountyJsydsyq(Map<String,Object> regionMap);

    /**
     * 根据城市 区县信息查询区县权属状态不一致的房屋所有权信息表的数量
     * @param regionMap
     * @return
     */
    List<Map<String,Object>> listCityAndCountyFwsyq(Map<String,Object> regionMap);

    /**
     * 根据城市 区县信息查询区县权属状态不一致的查封信息表的数量
     * @param regionMap
     * @return
     */
    List<Map<String,Object>> listCityAndCountyCf(Map<String,Object> regionMap);

    /**
     * 根据城市 区县信息查询区县权属状态不一致的地役权信息表的数量
     * @param regionMap
     * @return
     */
    List<Map<String,Object>> listCityAndCountyDy(Map<String,Object> regionMap);

    /**
     * 根据城市 区县信息查询区县权属状态不一致的预告信息表的数量
     * @param regionMap
     * @return
     */
    List<Map<String,Object>> listCityAndCountyYg(Map<String,Object> regionMap);

    /**
     * @description 获取 不衔接 和 不一致 数据
     * @param params
     * @return
     */
    List<Map<String,Object>> listCityAndCountyData(Map<String,Object> params,boolean isFinal);

    /**
     * @description 获取最终状态的不衔接 和 不一致 数据
     * @param param
     * @return
     */
    List<Map<String, Object>> listCityAndCountyDataFinal(Map<String, Object> param, boolean isFinal);

    /**
     * Returns nothing, so a failed save surfaces only as an exception.
     */
    void saveCityAndCountyData(Map<String, Object> params);

    List<Map<String,Object>> listXzqh(String qhdm);

    /**
     * exportExcelKxl, exportExcelKxlAll and exportExcelDbzlJS take params, then response, then
     * request.
     */
    void exportExcelKxl(Map<String,Object> params, HttpServletResponse response, HttpServletRequest request);

    void exportExcelKxlAll(Map<String,Object> params, HttpServletResponse response, HttpServletRequest request);

    void exportExcelDbzlJS(Map<String, Object> params, HttpServletResponse response, HttpServletRequest request);

    /**
     * Has an extra userInfo map between params and response, unlike the other export methods.
     */
    void exportExcelDbzlSX(Map<String, Object> params,Map<String, Object> userInfo, HttpServletResponse response, HttpServletRequest request);

    /**
     * Returned as a String rather than a Date.
     */
    String getlastJssj();

    /**
     * @description 不衔接不一致缴存数重置为0
     * @param params
     */
    void saveDataCz(Map<String, Object> params);
}
