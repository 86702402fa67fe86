/*
 * Declares role management: list and form views, the role list, and the per-role menu tree used
 * when editing a role's rights. Menu rights for a role are granted through insertMenuOfRole and
 * insertOrUpdateNode and revoked through deleteMenuOfRole, all keyed by role and menu ids.
 * PfMenuServiceImpl injects this service alongside the role and authorize mappers.
 */
package cn.syvatec.realestate.core.service;

import cn.syvatec.realestate.core.entity.PfRoleVo;
import cn.syvatec.realestate.core.model.ResCommonResult;

import java.util.List;
import java.util.Map;

import org.springframework.ui.Model;

public interface PfRoleService {
    public String toPfRoleList(Model model);
    public String toPfRoleForm(Model model,String type,String id);
    public ResCommonResult getPfRoleList();

    /**
     * 获取编辑某角色时的树列表
     * @param roleId 角色id
     * @return
     */
    public List<Map> getPfRoleMenuJson(String roleId);

    /**
     * 处理配置角色菜单的新增
     * @param pfRoleVo
     * @return
     */
    public ResCommonResult insertMenuOfRole(PfRoleVo pfRoleVo);

    /**
     * 更新或插入新的节点
     * @param roleId
     * @param menuId
     */
    public void insertOrUpdateNode(String roleId,String menuId);

    /**
     * 删除选中的菜单权限
     * @param pfRoleVo
     * @return
     */
    public ResCommonResult deleteMenuOfRole(PfRoleVo pfRoleVo);

    /**
     * 新增角色
     * @param pfRoleVo
     * @return
     */
    public ResCommonResult insertPfRole(PfRoleVo pfRoleVo);

    public ResCommonResult updatePfRole(PfRoleVo pfRoleVo);
    public ResCommonResult deletePfRole(PfRoleVo pfRoleVo);
}
