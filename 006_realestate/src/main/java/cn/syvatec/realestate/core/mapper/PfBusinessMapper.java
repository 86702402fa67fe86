/*
 * MyBatis mapper for business records: list by example object, fetch one through a parameter map,
 * add, delete and update.
 */
package cn.syvatec.realestate.core.mapper;

import cn.syvatec.realestate.core.entity.PfBusinessDo;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public interface PfBusinessMapper {

    List<PfBusinessDo> getPfBusinessList(PfBusinessDo pfBusinessDo);

    PfBusinessDo getPfBusiness(Map params);

    Boolean add(PfBusinessDo pfBusinessDo);

    Boolean deletePfBusiness(PfBusinessDo pfBusinessDo);

    /**
     * Unlike updatePfBusiness, this returns nothing, so callers get no success flag.
     */
    void updateById(PfBusinessDo pfBusinessDo);

    Boolean updatePfBusiness(PfBusinessDo pfBusiness);
}
