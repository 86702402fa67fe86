/*
 * Mapper for GbXfdq rows, the per-county entries tied to a cxrwbh. It offers lookups by cxrwbh, by
 * qxdm with cxrwbh, by qxyh with cxrwbh, or by xfid. It also returns int counts per qxdm, string
 * lists per cxrwbh, and a filtered listing driven by an Object-valued map.
 */
package cn.syvatec.realestate.supervise.cadre.dao;

import cn.syvatec.realestate.supervise.cadre.entity.GbXfdq;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 任务下发的区县 (gb_xfdq)
 */
public interface XfdqMapper {

    List<Map<String, String>> countHcrwzs(Map<String, String> map);

    void deleteXfdqByZpch(String zpch);

    List<String> getCxrwbhByZpch(@Param("zpch") String zpch, @Param("qxdm") String qxdm);

    GbXfdq getFkQxById(String xfid);

    List<String> getFkqxBybh(String cxrwbh);

    List<String> getWfkqxBybh(String cxrwbh);

    int getWfksl(String qxdm);

    int getWjssl(String qxdm);

    GbXfdq getXfdqInfo(@Param("qxdm") String qxdm, @Param("cxrwbh") String cxrwbh);

    GbXfdq getYjsXfdqInfo(@Param("qxdm") String qxdm, @Param("cxrwbh") String cxrwbh);

    GbXfdq getXfid(@Param("qxyh") String qxyh, @Param("cxrwbh") String cxrwbh);

    List<Map<String, String>> getXfdqQkByBh(String cxrwbh);

    List<GbXfdq> getXfdqsByCxrwbh(String cxrwbh);

    List<GbXfdq> listXfdqInfo(Map<String, Object> param);
}
