/*
 * Declares a lookup of TjBmbjl records with no parameters and a map-filtered query that returns
 * Object-valued rows.
 */
package cn.syvatec.realestate.supervise.platform.service;

import cn.syvatec.realestate.supervise.entity.TjBmbjl;

import java.util.List;
import java.util.Map;

//部门办结量service
public interface TjBmbjlService {
    List<TjBmbjl> getBmbjlZdBmmc();

    List<Map<String,Object>> getBmbjlByBmDjlx(Map<String, Object> param);
}
