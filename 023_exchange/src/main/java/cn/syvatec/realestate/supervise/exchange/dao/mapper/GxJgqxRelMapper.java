/*
 * Maintains GxJgqxRel links through batch insert, single insert and delete, and reads GxQx
 * statistics filtered by a TjxxObject, the same filter type GxTjhqxxMapper uses.
 */
package cn.syvatec.realestate.supervise.exchange.dao.mapper;

import cn.syvatec.realestate.supervise.exchange.entity.GxJgqxRel;
import cn.syvatec.realestate.supervise.exchange.entity.GxQx;
import cn.syvatec.realestate.supervise.exchange.entity.TjxxObject;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public interface GxJgqxRelMapper {

    /**
     * 批量插入机构区县关联信息
     * @param gxJgqxrel
     * @return
     */
    int insertGxJgqxByBatch(Map gxJgqxrel);

    /**
     * This single-row counterpart of the batch insert takes a typed GxJgqxRel instead of a raw
     * Map.
     */
    int insertGxjgqxRel(GxJgqxRel gxJgqxRel);

    int deleteById(Map params);

    /**
     * 获取区县统计信息
     * @param tjxxObject
     * @return
     */
    List<GxQx> getQxxxList(TjxxObject tjxxObject);
}
