/*
 * MyBatis mapper for organizations: the full list, lookups by id or by user, the ids of an
 * organization's descendants, and insert, update and delete.
 */
package cn.syvatec.realestate.core.mapper;

import cn.syvatec.realestate.core.entity.PfOrganDo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * @Title: PfOrganMapper
 * @package cn.syvatec.realestate.core.mapper
 * @Description: 用户组织操作models
 */
@Repository
public interface PfOrganMapper {
    /**
     * Takes no parameters, so callers cannot pass any filter.
     */
    List<PfOrganDo> getPfOrganList();

    /**
     * Delete criteria arrive as a string-to-string map.
     */
    Boolean deletePfOrgan(Map<String,String> param);

    Boolean insertPfOrgan(PfOrganDo pfOrganDo);

    Boolean updatePfOrgan(PfOrganDo pfOrganDo);

    /**
     * 根据用户Id获取组织信息
     *
     * @param userId
     * @return
     */
    List<PfOrganDo> getPfOrganListByUserId(@Param("userId") String userId);

    /**
     * 根据组织Id，获取子孙节点
     *
     * @param organId
     * @return
     */
    List<String> getChildrenOrganList(String organId);

    /**
     * 根据组织Id，获取组织信息
     *
     * @param organId
     * @return
     */
    PfOrganDo getPfOrganById(String organId);
}
