/*
 * MyBatis mapper for resource groups: listing, insert, delete and update take a group entity,
 * while a single group is fetched through a parameter map.
 */
package cn.syvatec.realestate.core.mapper;

import cn.syvatec.realestate.core.entity.PfResourceGroupDo;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * @Title: PfResourceGroupMapper
 * @package cn.syvatec.realestate.core.mapper
 * @Description: 资源组操作Mapper
 */
@Repository
public interface PfResourceGroupMapper {

    List<PfResourceGroupDo> getPfResourceGroupDoList(PfResourceGroupDo resourceGroupDo);

    Boolean insertPfResourceGroup(PfResourceGroupDo resourceGroupDo);

    Boolean deletePfResourceGroup(PfResourceGroupDo resourceGroupDo);

    /**
     * Returns null when no row matches, and MyBatis raises an error when more than one does.
     */
    PfResourceGroupDo getPfResourceGroupInfo(Map params);

    Boolean updatePfResourceGroup(PfResourceGroupDo resourceGroupDo);
}
