/*
 * Mapper interface whose calls each take one string key, zpch or cxrwbh, and either delete rows or
 * return GbCxrw rows, GbCxRwKc views or plain strings.
 */
package cn.syvatec.realestate.supervise.cadre.dao;

import cn.syvatec.realestate.supervise.cadre.entity.GbCxrw;
import cn.syvatec.realestate.supervise.cadre.model.GbCxRwKc;

import java.util.List;

/**
 * 查询任务 (gb_cxrw)
 */
public interface CxrwMapper {

    void deleteCxrwByZpch(String zpch);

    GbCxrw getCxrwByCxrwbh(String cxrwbh);

    List<GbCxRwKc> getCxrwsByZpch(String zpch);

    List<GbCxrw> getUnDoCxrwsByZpch(String zpch);

    List<String> getWfkQxByZpch(String zpch);
}
