/*
 * Declares region-code lookups and summaries. Most methods take a parent code, a region or an
 * access code and return lists of string-valued or object-valued maps. One synchronization call
 * reports success as a boolean.
 */
package cn.syvatec.realestate.supervise.server.service;

import java.util.List;
import java.util.Map;

public interface XzqhInfoService {

    /**
     * @description 获取所有行政区划信息
     * @params
     * @return
     */
    List<Map<String, String>> getXzqhDatas(Map<String, String> fdm);

    /**
     * @description 根据父代码获取地市级别的行政区划信息及其经纬度
     * @params
     * @return
     */
    List<Map<String, Object>> getGeocoord(Map<String, Object> fdm);


    /**
     * Takes a basejrdm string and returns object-valued maps.
     */
    List<Map<String, Object>> getHztjxx(String basejrdm);

    /**
     * Returns a boolean for the given synchronization map, so callers can check the outcome.
     */
    boolean dataSynchronization(Map<String, Object> synDataMap);

    List<Map<String, Object>> getQxxxByFdm(String fdm);

    List<Map<String, Object>> getCityInfos(Map param);

    List<Map<String, String>> getJrdxx();

    Map<String, Object> getSbqkData(String jrdm);

    /**
     * @description 获取省行政区划的接入接口平台情况
     * @return
     */
    List<Map<String, Object>> getJrqkList(String fdm,String region);

    /**
     * The parameter is named qxdm, while the sibling method below names its parameter qdm.
     */
    List<Map<String, String>> getJrdxxByQhdm(String qxdm);

    List<Map<String, String>> getJrdQxxxByQhdm(String qdm);

    List<Map<String, String>> getXtregion();

    /**
     * Takes no parameters.
     */
    List<Map<String, Object>> getSbData();

    /**
     * 或取省内全程未接入数量和部分接入数量
     * @param fdm
     * @param region
     * @return
     */
    Map<String, Object> getIndexSx(String fdm, String region);

}
