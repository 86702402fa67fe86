/*
 * Insert, update and update-Lj operations take raw untyped Maps and return an int; the lookup by
 * gzzbh returns a single GxCbrxx.
 */
package cn.syvatec.realestate.supervise.exchange.service;

import cn.syvatec.realestate.supervise.exchange.entity.GxCbrxx;

import java.util.Map;

public interface GxCbrxxService {
    int insertCbrxx(Map cbrxx);

    int updateCbrxx(Map cbrxx);

    int updateCbrxxLj(Map cbrxx);

    GxCbrxx selectCbrxxByGzzbh(String gzzbh);
}
