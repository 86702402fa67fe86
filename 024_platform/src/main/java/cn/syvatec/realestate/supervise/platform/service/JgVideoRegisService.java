/*
 * Manages JgRegisCenter records and their JgDevice entries: centers are inserted, edited, fetched
 * and deleted, devices are added or edited singly or as lists, and getDeviceByRegisId links
 * devices to a center through a string parameter map.
 */
package cn.syvatec.realestate.supervise.platform.service;

import cn.syvatec.realestate.supervise.entity.JgDevice;
import cn.syvatec.realestate.supervise.entity.JgRegisCenter;

import java.util.List;
import java.util.Map;

/**
 * @description 视频接入
 */
public interface JgVideoRegisService {
    /**
     * 首次加载所有字典
     * @return
     */
    Map<String, Object> getProvinceAndCity(Map<String, String> paramMap);

    void deleteRegisCenterById(String registerId);

    void inertRegisCenter(JgRegisCenter jgRegisCenter);

    void editRegisCenter(JgRegisCenter jgRegisCenter);

    JgRegisCenter getRegisCenterById(Map<String, String> paramMap);

    void addDevice(JgDevice jgDevice);

    /**
     * List overload of addDevice; Java picks between the two overloads by static argument type.
     */
    void addDevice(List<JgDevice> jgDeviceList);

    void editDevice(JgDevice jgDevice);

    void editDevice(List<JgDevice> jgDeviceList);

    JgDevice getDeviceById(Map<String, String> paramMap);

    void deleteDevice(Map<String, String> paramMap);

    List<JgDevice> getDeviceByRegisId(Map<String, String> paramMap);

    List<Map<String, Object>> getRegiscenter(String regionCode);

    Map<String, String> getRegion(Map<String, String> paramMap);

    List<Map<String, String>> getDeviceType();
}
