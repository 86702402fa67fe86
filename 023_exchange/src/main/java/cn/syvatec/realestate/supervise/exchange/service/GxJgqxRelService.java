/*
 * Declares a batch insert, a single insert and a delete, all returning an int; the batch insert
 * and the delete take untyped Map parameters.
 */
package cn.syvatec.realestate.supervise.exchange.service;

import cn.syvatec.realestate.supervise.exchange.entity.GxJgqxRel;

import java.util.Map;

public interface GxJgqxRelService {
    int insertGxJgqxByBatch(Map params);
    //rc任务分解时插入数据
    int insertGxjgqxRel(GxJgqxRel gxJgqxRel);
    //按照政务服务码删除数据
    int deleteById(Map params);
}
