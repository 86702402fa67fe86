package cn.syvatec.realestate.supervise.server.service;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 监控大厅service
 */
public interface MonitorService {

    /**
     * @description 接入率概况接口
     * @return 接入率数据集合
     */
    List<Map<String,String>> getJrslData(Map<String,String> params);

    /**
     * @description 接入方案、卡口实施情况接口
     * @params jrdm 接入单位代码
     * @return 接入方案、卡口实施情况
     */
    List<Map<String,String>> getJrqkData(Map<String,String> params);

    /**
     * @description 接入情况接口
     * @params jrdm 接入单位代码
     * @return 接入情况
     */
    List<LinkedHashMap<String,String>> getJrsl(Map<String,String> params);

    /**
     * @description 上报率概况接口
     * @params fdm 平台的父代码
     * @return 上报率数据集合
     */
    List<Map<String,String>> getSbslData(Map<String,String> params);

    /**
     * @description 上报文件束接口-区县
     * @params fdm 父代码
     * @return 上报文件束集合
     */
    List<Map<String,String>> getSbqkData(Map<String,String> params);

    /**
     * @description 同步区县接口接入信息
     * @params
     * @return
     */
    boolean synQxjrjkxx(Map<String,Object> qjrxxMap,String baseUrl);

    /**
     * @description 同步区县接入上报接口
     * @params qsbxxMap区县上报信息
     * @return
     */
    boolean synQxsbjkxx(Map<String,Object> qsbxxMap,String baseUrl);


    /**
     * @description 根据父代码获取旗下的接口信息
     * @params fdm父代码
     * @return 区县接口集合
     */
    List<Map<String,String>> getQxxxByFdm(Map<String,String> params);

    /**
     * @description 根据父代码获取旗下的数据上报信息
     * @params params：包含父代码，上报文件起始时间、结束时间
     * @return 区县的上报数据集合
     */
    List<Map<String,String>> getQxSbslByFdm(Map<String,String> params);

    /**
     * @description 接入上报率情况
     * @params fdm：父代码
     * @return 上报率情况集合
     */
    List<Map<String,String>> getJrsbslData(Map<String,String> params);

    /**
     * @description 市的上报率情况
     * @params
     * @return 上报率情况集合
     */
    List<Map<String,String>> getJrsbslByFdm(Map<String,String> params);

    /**
     * @description 省上报情况
     * @params
     * @return 省上报情况
     */
    List<Map<String,String>> getJrsbqkData(Map<String,String> params);
}
