/*
 * MyBatis mapper for roles and their links: role lists and single roles, role-menu and menu-node
 * rows as string maps, user-role link rows, and role lookup by user.
 */
package cn.syvatec.realestate.core.mapper;

import cn.syvatec.realestate.core.entity.PfRoleDo;
import cn.syvatec.realestate.core.entity.PfUserRoleRelDo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * @Title: PfRoleMapper
 * @package cn.syvatec.realestate.core.mapper
 * @Description: 角色MApper
 */
@Repository
public interface PfRoleMapper {

    List<PfRoleDo> getPfRoleList(Map params);

    PfRoleDo getPfRoleDoByRoleId(String roleId);

    /**
     * Rows come back as column-to-value maps rather than entities.
     */
    List<Map<String,String>> getPfRoleMenuList(Map params);

    List<PfUserRoleRelDo> getPfUserRoleRelList(Map params);

    /**
     * Link rows are added and removed one PfUserRoleRelDo at a time.
     */
    Boolean insertPfUserRoleRel(PfUserRoleRelDo pfUserRoleRelDo);

    Boolean deletePfUserRoleRel(PfUserRoleRelDo pfUserRoleRelDo);

    List<Map<String,String>> getMenuNodeList(Map params);

    Boolean insertPfRole(PfRoleDo pfRoleDo);

    Boolean updatePfRole(PfRoleDo pfRoleDo);

    Boolean deletePfRole(String id);

    /**
     * 根据用户Id获取角色
     * @param userId
     * @return
     */
    List<PfRoleDo> getRoleListByUserId(@Param("userId") String userId);

}
