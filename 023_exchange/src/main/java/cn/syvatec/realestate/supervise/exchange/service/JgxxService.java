/*
 * Declares CRUD over GxJg keyed by a String id, the Map-driven jgxxSp and jgxxSpn, a jgbs match
 * count, and lookups by id or jgbs.
 */
package cn.syvatec.realestate.supervise.exchange.service;

import cn.syvatec.realestate.supervise.exchange.entity.GxJg;

import java.util.List;
import java.util.Map;

public interface JgxxService {

    int deleteById(String id);

    int addInfo(GxJg gxJg);

    int updateInfo(GxJg gxJg);

    int jgxxSp(Map params);

    int jgxxSpn(Map params);

    int matchJgbsCount(String jgbs);

    GxJg selectById(String id);

    List<GxJg> getJgmc();

    GxJg getGxjgByCxjgbs(String jgbs);
}
