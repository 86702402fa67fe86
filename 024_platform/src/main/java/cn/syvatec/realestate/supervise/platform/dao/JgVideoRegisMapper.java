/*
 * Declares MyBatis statements for JgDevice and JgRegisCenter records: single and list inserts,
 * edits, deletes and lookups, plus region and device-type lists. Many of them take a string map
 * whose keys the statement reads by name.
 */
package cn.syvatec.realestate.supervise.platform.dao;

import cn.syvatec.realestate.supervise.entity.JgDevice;
import cn.syvatec.realestate.supervise.entity.JgRegisCenter;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Statements of JgNtVideoRegisServiceImpl, JgVideoRegisController, JgVideoRegisServiceImpl, JgdpNtServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface JgVideoRegisMapper {
    Map<String, String> getRegion(Map<String, String> map);
    void addDevice(JgDevice device);
    /**
     * The statement iterates over the name list, and the whole list goes in one mapper call.
     */
    void addDeviceList(@Param("list") List<JgDevice> list);
    void deleteDevice(Map<String, String> param);
    void deleteRegisCenter(Map<String, String> map);
    void editDevice(JgDevice device);
    void editRegisCenter(JgRegisCenter regisCenter);
    JgDevice getDeviceById(Map<String, String> map);
    List<JgDevice> getDeviceByRegidId(Map<String, String> map);
    /**
     * Generics are erased at runtime, so the declared String values hold whatever object types the
     * driver returns for each column.
     */
    List<Map<String, String>> getDeviceType();
    List<Map<String, Object>> getRegionList(Map<String, String> regionParam);
    JgRegisCenter getRegisCenterById(Map<String, String> map);
    List<Map<String, String>> getRegiscenter(@Param("qhdm") String qhdm);
    void inertRegisCenter(JgRegisCenter regisCenter);
    List<JgRegisCenter> getRegisCenterByPage(Map<String, String> map);
}
