/*
 * MyBatis mapper for resources, fetched as a list by example entity, singly by map or by id, and
 * written by insert, delete and update on the entity.
 */
package cn.syvatec.realestate.core.mapper;

import cn.syvatec.realestate.core.entity.PfResourceDo;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * @Title: PfResourceMapper
 * @package cn.syvatec.realestate.core.mapper
 * @Description: 资源操作mapper
 */
@Repository
public interface PfResourceMapper {

    List<PfResourceDo> getPfResourceDoList(PfResourceDo pfResourceDo);

    PfResourceDo getPfResourceInfo(Map params);

    PfResourceDo getPfResourceById(String rid);

    Boolean insertPfResource(PfResourceDo pfResourceDo);

    /**
     * Delete takes the whole entity rather than an id.
     */
    Boolean deletePfResource(PfResourceDo pfResourceDo);

    Boolean updatePfResource(PfResourceDo pfResourceDo);
}
