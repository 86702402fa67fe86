/*
 * Provides insert, update and single-row lookup for GxCbrxx. The writes take raw Maps and return
 * int counts, and the lookup is keyed by one String.
 */
package cn.syvatec.realestate.supervise.exchange.dao.mapper;

import cn.syvatec.realestate.supervise.exchange.entity.GxCbrxx;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public interface GxCbrxxMapper {

    int insertCbrxx(Map map);

    int updateCbrxx(Map map);

    int updateCbrxxLj(Map cbrxxMap);

    GxCbrxx selectCbrxxByGzzbh(String gzzbh);
}
