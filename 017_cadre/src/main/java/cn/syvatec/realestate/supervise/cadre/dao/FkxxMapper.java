/*
 * Mapper for GbFkxx rows: deletes by zpch or by the cxrwbh and qxdm pair, and two list lookups by
 * xxid, one named effective and one uneffective.
 */
package cn.syvatec.realestate.supervise.cadre.dao;

import cn.syvatec.realestate.supervise.cadre.entity.GbFkxx;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 区县反馈信息 (gb_fkxx)
 */
public interface FkxxMapper {

    void deleteFkxxByZpch(String zpch);

    void deleteFkxxBydh(@Param("cxrwbh") String cxrwbh, @Param("qxdm") String qxdm);

    List<GbFkxx> getEffectiveFkxxByXxid(String xxid);

    List<GbFkxx> getUnEffectiveFkxxByXxid(String xxid);
}
